/*
 * Renders a pill-shaped search field whose text belongs to the caller. The field displays query
 * and reports each edit through onQueryChange, so the caller must pass the new text back in as
 * query for typing to appear. The decoration box lays out one row: a leading gap, the text with a
 * placeholder overlay, a flexible spacer and a trailing search icon. The preview draws the bar
 * with fixed text and an empty callback.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gardanex.exchange.R
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.MY_GRAY
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.utils.clearFocusOnKeyboardDismiss
import com.gardanex.exchange.ui.utils.sdp

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit
) {
    // Clipping comes before the background, so the white fill is cut to the circle shape, and the
    // border uses the same shape so the outline and fill line up. singleLine is false, so long
    // text wraps onto more lines inside the pill. Sentences capitalization asks the keyboard to
    // capitalize the first letter of each sentence.
    BasicTextField(modifier = modifier
        .fillMaxWidth()
        .clip(CircleShape)
        .border(
            1.sdp,
            MY_GRAY,
            CircleShape
        )
        .background(Color.White)
        .clearFocusOnKeyboardDismiss(),
        value = query,
        onValueChange = {
            onQueryChange(it)
        },
        textStyle = customTextStyle(color = Color.Gray, fontSize = 14, fontWeight = FontWeight.SemiBold),
        singleLine = false,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        cursorBrush = SolidColor(MY_BLUE),
        decorationBox = @Composable { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                HorizontalSpacer(27.sdp)

                // The placeholder and innerTextField are stacked in the same box, so the hint sits
                // under the caret and disappears as soon as one character is typed.
                Box(contentAlignment = Alignment.TopStart) {
                    // Placeholder shown while the field is empty
                    if (query.isEmpty()) {
                        Text(
                            text = stringResource(R.string.search_here),
                            style = customTextStyle(color = Color.Gray, fontSize = 14, fontWeight = FontWeight.SemiBold),
                        )
                    }
                    // innerTextField is the editable text itself and must be called in the
                    // decoration box, or what the user types would not be drawn.
                    innerTextField()
                }

                // The weighted spacer takes all remaining width, which keeps the icon at the right
                // edge however long the text is.
                Spacer(Modifier.weight(1f))

                // The icon has no click handler. Its 16 units of padding above and below a 22-unit
                // icon make the row at least 54 units tall.
                Image(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = "Search Icon",
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 16.sdp)
                        .padding(end = 18.sdp)
                        .size(22.sdp),
                    contentScale = ContentScale.Inside
                )
            }
        },
    )
}

@Preview
@Composable
fun SearchBarPreview() {
    // Because the preview text is not empty, the placeholder stays hidden, and the no-op callback
    // means edits in an interactive preview are not kept.
    SearchBar(query = "Search here", onQueryChange = {})
}
