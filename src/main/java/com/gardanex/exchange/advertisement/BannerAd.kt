/*
 * Compose wrappers for banner ads: BannerAd places a caller-supplied AdView in a bordered white
 * box, and BannerLoadingAdContainer shows a fixed-height placeholder painted with shimmerBrush and
 * a loading label.
 */
package com.gardanex.exchange.advertisement

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.components.shimmerBrush
import com.gardanex.exchange.ui.theme.MY_GRAY_DARK
import com.google.android.gms.ads.AdView

private const val TAG = "BannerAd"

@Composable
fun BannerAd(
    adView: AdView
) {
    // The 2dp padding comes last in the chain, so the AdView is inset within the bordered white
    // area.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .border(
                1.dp,
                MY_GRAY_DARK,
                shape = RoundedCornerShape(6)
            )
            .background(color = Color.White)
            .padding(2.dp),
        contentAlignment = Alignment.Center
    ) {
        // AndroidView calls the factory only when it is first placed, so passing a different
        // AdView on a later recomposition does not replace the one already shown.
        AndroidView(
            factory = { adView },
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )
    }
}


@Composable
fun BannerLoadingAdContainer() {
    // The fixed 52dp height keeps the placeholder the same size whatever the label's length.
    Box(
        modifier = Modifier
            .height(52.dp)
            .fillMaxWidth()
            .background(brush = shimmerBrush())
            .padding(horizontal = 2.dp),
        contentAlignment = Alignment.Center

    ) {
        // Start padding combined with centre alignment moves the label right of true centre by
        // half the padding: 12dp of padding gives a 6dp shift.
        Text(
            text = stringResource(R.string.loading_advertisement),
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.Center),
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default

        )
    }
}
