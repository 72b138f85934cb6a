/*
 * Draws a centred row of dots, one for each pager page, with the current page's dot in blue and
 * the others in gray.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.MY_GRAY
import com.gardanex.exchange.ui.utils.sdp

@ExperimentalFoundationApi
@Composable
fun PagerIndicator(modifier: Modifier = Modifier, pagerState: PagerState) {

    // The row is aligned to Center, which overrides the Box's TopStart default, so the dots stay
    // centred in whatever size the caller's modifier gives.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(8.sdp), // spaces out the row
            verticalAlignment = Alignment.Top,
        ) {
            // Reading pageCount and currentPage from the state makes the dots recompose as pages
            // change. For example, with 3 pages on page 1 the dots are gray, blue, gray.
            repeat(pagerState.pageCount) { iteration ->
                val color = if(pagerState.currentPage == iteration ) MY_BLUE else MY_GRAY
                // Clipping comes before the background so the fill is drawn as a circle.
                Box(modifier = Modifier
                    .clip(CircleShape)
                    .background(color)
                    .size(10.sdp))
            }
        }
    }

}
