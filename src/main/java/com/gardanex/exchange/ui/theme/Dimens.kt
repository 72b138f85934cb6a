/*
 * Sizing values that composables read through LocalAppDimens.
 */
package com.gardanex.exchange.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Five sizes have no default and must be given per screen class, while the spacing steps default
 * to 0.dp.
 */
data class Dimens(
    val extraSmall: Dp = 0.dp,
    val small1: Dp = 0.dp,
    val small2: Dp = 0.dp,
    val small3: Dp = 0.dp,
    val medium1: Dp = 0.dp,
    val medium2: Dp = 0.dp,
    val medium3: Dp = 0.dp,
    val large: Dp = 0.dp,
    val buttonHeight: Dp = 40.dp,
    val calculatorButtonWidth: Dp,
    val calculatorButtonHeight: Dp,
    val containerHeight: Dp,
    val logoSize: Dp = 42.dp,
    val splashImage: Dp,
    val onBoardingImage: Dp,
)
