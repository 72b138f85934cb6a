/*
 * Pairs a fill color with a stroke color for three button roles: Equal uses one blue for both, and
 * KeyPad has a transparent stroke.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.ui.graphics.Color
import com.gardanex.exchange.ui.theme.MY_GRAY

sealed class ButtonColor(
    val color: Color,
    val stroke : Color,
) {
    data object Equal : ButtonColor(Color(0xFF4585E6), Color(0xFF4585E6))
    data object KeyPad :ButtonColor(MY_GRAY, Color.Transparent)
    data object Operator : ButtonColor(Color(0xFFE4EFFF), Color(0xFF4585E6))
}
