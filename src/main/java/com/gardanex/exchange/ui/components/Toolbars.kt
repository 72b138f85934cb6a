/*
 * Builds a 56 sdp top bar as one row: a square back icon that calls onBackPress when tapped,
 * without a ripple; the title in bold 22-size black text; then optional trailing actions pushed to
 * the right edge. The actions lambda runs inside the Row's RowScope, so it can lay out its own
 * items and use row modifiers such as weight. ToolbarPreview shows the bar with power, theme and
 * menu icons as its actions.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.utils.noRippleClickable
import com.gardanex.exchange.ui.utils.sdp

@Composable
fun Toolbar(title: String, onBackPress: () -> Unit, actions: @Composable (RowScope.() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 22 sdp gap at the start, matched by the spacer after the actions at the end.
        Spacer(modifier = Modifier.width(22.sdp))
        Image(
            painter = painterResource(id = R.drawable.ic_square_back),
            contentDescription = "Back Button",
            modifier = Modifier
                .size(45.sdp)
                .noRippleClickable(onBackPress),
        )
        Spacer(modifier = Modifier.width(12.sdp))
        Text(text = title, style = customTextStyle(color = Color.Black, fontSize = 22, fontWeight = FontWeight.Bold))
        // The weighted spacer takes all the leftover width, which pushes the actions to the end.
        // When actions is null, it simply fills the space after the title.
        Spacer(modifier = Modifier.weight(1f))
        // Passing this gives the actions lambda the Row's RowScope as its receiver. Nothing is
        // drawn when actions is null.
        actions?.invoke(this)
        Spacer(modifier = Modifier.width(22.sdp))
    }
}

@Composable
fun ToolbarPreview() {
    // The title comes from a string resource. The three action icons have no click handlers, so
    // only the back button reacts to taps.
    Toolbar(
        onBackPress = {},
        title = stringResource(R.string.currency_converter),
        actions = {
            Image(
                painter = painterResource(id = R.drawable.ic_power),
                contentDescription = "Power Button",
                modifier = Modifier.size(26.sdp),
            )
            Spacer(modifier = Modifier.width(12.sdp))

            Image(
                painter = painterResource(id = R.drawable.ic_theme),
                contentDescription = "Theme Toggle Button",
                modifier = Modifier.size(26.sdp),
            )
            Spacer(modifier = Modifier.width(22.sdp))

            Spacer(modifier = Modifier.width(10.sdp))
            Image(
                painter = painterResource(id = R.drawable.ic_menu),
                contentDescription = "Menu Button",
                modifier = Modifier.size(26.sdp),
            )
        }
    )
}
