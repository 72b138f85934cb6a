/*
 * Dimens sets for screen size buckets, from the smallest compact set up to the expanded one, each
 * built once and shared by whatever screen picks it. Most sizes grow from set to set, but not all:
 * medium1 is 36 dp in MediumDimens and only 30 dp in ExpandedDimens. In every set
 * calculatorButtonWidth equals large and splashImage equals onBoardingImage, so changing one of a
 * pair alone breaks that match.
 */
package com.gardanex.exchange.ui.theme

import androidx.compose.ui.unit.dp

/**
 * The only set where small1 (5 dp) is below extraSmall (6 dp).
 */
val CompactSmallDimens = Dimens(
    extraSmall = 6.dp,
    small1 = 5.dp,
    small2 = 8.dp,
    small3 = 15.dp,
    medium1 = 26.dp,
    medium2 = 30.dp,
    medium3 = 45.dp,
    logoSize = 40.dp,
    large = 58.dp,
    calculatorButtonWidth = 58.dp,
    calculatorButtonHeight = 53.dp,
    containerHeight = 60.dp,
    buttonHeight = 36.dp,
    splashImage = 150.dp,
    onBoardingImage = 150.dp,
)

val CompactMediumDimens = Dimens(
    extraSmall = 8.dp,
    small1 = 13.dp,
    small2 = 17.dp,
    small3 = 25.dp,
    medium1 = 30.dp,
    medium2 = 35.dp,
    medium3 = 65.dp,
    logoSize = 43.dp,
    large = 80.dp,
    calculatorButtonWidth = 80.dp,
    calculatorButtonHeight = 73.dp,
    containerHeight = 70.dp,
    buttonHeight = 46.dp,
    splashImage = 216.dp,
    onBoardingImage = 216.dp,

    )

/**
 * Used only when a Compact width class reports 599 dp. buttonHeight is not passed here, so
 * the Dimens default applies.
 */
val CompactDimens = Dimens(
    extraSmall = 10.dp,
    small1 = 15.dp,
    small2 = 20.dp,
    small3 = 30.dp,
    medium1 = 36.dp,
    medium2 = 40.dp,
    medium3 = 80.dp,
    logoSize = 46.dp,
    large = 100.dp,
    calculatorButtonWidth = 100.dp,
    calculatorButtonHeight = 87.dp,
    containerHeight = 72.dp,
    splashImage = 266.dp,
    onBoardingImage = 266.dp,


    )

/**
 * Its spacing from extraSmall to medium2 matches CompactDimens; medium3 and the image and button
 * sizes are what grow.
 */
val MediumDimens = Dimens(
    extraSmall = 10.dp,
    small1 = 15.dp,
    small2 = 20.dp,
    small3 = 30.dp,
    medium1 = 36.dp,
    medium2 = 40.dp,
    medium3 = 110.dp,
    logoSize = 46.dp,
    large = 120.dp,
    calculatorButtonWidth = 120.dp,
    calculatorButtonHeight = 101.dp,
    containerHeight = 86.dp,
    buttonHeight = 55.dp,
    splashImage = 366.dp,
    onBoardingImage = 366.dp,
)
/**
 * Every field but medium1 is at least as large here as in the sets above that set it.
 */
val ExpandedDimens = Dimens(
    extraSmall = 15.dp,
    small1 = 20.dp,
    small2 = 25.dp,
    small3 = 35.dp,
    medium1 = 30.dp,
    medium2 = 45.dp,
    medium3 = 130.dp,
    logoSize = 51.dp,
    large = 145.dp,
    calculatorButtonWidth = 145.dp,
    calculatorButtonHeight = 123.dp,
    containerHeight = 103.dp,
    buttonHeight = 72.dp,
    splashImage = 433.dp,
    onBoardingImage = 433.dp,

    )
