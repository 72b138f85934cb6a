/*
 * Provides a reusable row content slot that renders the localized timezone label as bold white
 * text.
 */
package com.gardanex.exchange.ui.worldclock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.theme.customTextStyle

/**
 * As a RowScope lambda it can be passed as the content of any composable that takes row content;
 * maxLines = 1 keeps the label on one line.
 */
internal val timezoneButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.timezone),
        maxLines = 1,
        style = customTextStyle(
            color = Color.White,
            fontSize = 12,
            fontWeight = FontWeight.Bold,
        ),
    )
}
