/*
 * Supplies the apply button's row content as a fixed composable lambda that shows a white
 * localized label, a small gap and a forward arrow.
 */
package com.gardanex.exchange.ui.selectlanguage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.gardanex.exchange.R
import com.gardanex.exchange.ui.theme.getDimens

/**
 * Holder for the content lambda of the apply button on the language selection screen.
 */
internal object SelectLanguageScreenContents {
    /**
     * The lambda runs in the button's RowScope, so the label, spacer and icon sit side by side.
     * The gap width comes from the theme's small2 dimension. The auto-mirrored arrow flips in
     * right-to-left layouts. The label reads the apply string resource for the current locale.
     */
    val applyButtonContent:  @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.apply),
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.width(MaterialTheme.getDimens().small2))
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "Done Button"
        )
    }
}
