/*
 * Fully opaque ARGB colour constants, alpha FF, for the app's theme.
 */
package com.gardanex.exchange.ui.theme

import androidx.compose.ui.graphics.Color

val MY_BLUE = Color(0xFF3F7CD4)
val HALF_BLUE = Color(0xFFE4EFFF)
val MY_GRAY = Color(0xFFF3F3F3)
val LIGHT_GRAY = Color(0xFFF2F2F2)
val MY_GRAY_DARK = Color(0xFF6E6F76)
