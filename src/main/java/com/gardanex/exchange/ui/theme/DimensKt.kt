package com.gardanex.exchange.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Used when the width class is Compact and screenWidthDp is 360 or less, as chosen in
 * CurrencyConverterTheme.
 */
val CompactSmallDimens = Dimens(
    tinyPadding = 6.dp,
    extraSmallPadding = 5.dp,
    smallPadding = 8.dp,
    mediumPadding = 15.dp,
    largePadding = 26.dp,
    extraLargePadding = 30.dp,
    extraExtraLarge = 45.dp,
    iconSize = 40.dp,
    categoryCard = 58.dp,
    bannerHeight = 53.dp,
    homeLabel = 60.dp,
    blankContentHeight = 36.dp,
    profileMenuHeight = 150.dp,
    profileMenuHeightEdit = 150.dp,
)

/**
 * Used for Compact widths from 361 to 598 dp.
 */
val CompactMediumDimens = Dimens(
    tinyPadding = 8.dp,
    extraSmallPadding = 13.dp,
    smallPadding = 17.dp,
    mediumPadding = 25.dp,
    largePadding = 30.dp,
    extraLargePadding = 35.dp,
    extraExtraLarge = 65.dp,
    iconSize = 43.dp,
    categoryCard = 80.dp,
    bannerHeight = 73.dp,
    homeLabel = 70.dp,
    blankContentHeight = 46.dp,
    profileMenuHeight = 216.dp,
    profileMenuHeightEdit = 216.dp,

    )

/**
 * Used only when a Compact width class reports 599 dp. blankContentHeight is not passed here, so
 * the Dimens default applies.
 */
val CompactDimens = Dimens(
    tinyPadding = 10.dp,
    extraSmallPadding = 15.dp,
    smallPadding = 20.dp,
    mediumPadding = 30.dp,
    largePadding = 36.dp,
    extraLargePadding = 40.dp,
    extraExtraLarge = 80.dp,
    iconSize = 46.dp,
    categoryCard = 100.dp,
    bannerHeight = 87.dp,
    homeLabel = 72.dp,
    profileMenuHeight = 266.dp,
    profileMenuHeightEdit = 266.dp,


    )

/**
 * Used for the Medium width class.
 */
val MediumDimens = Dimens(
    tinyPadding = 10.dp,
    extraSmallPadding = 15.dp,
    smallPadding = 20.dp,
    mediumPadding = 30.dp,
    largePadding = 36.dp,
    extraLargePadding = 40.dp,
    extraExtraLarge = 110.dp,
    iconSize = 46.dp,
    categoryCard = 120.dp,
    bannerHeight = 101.dp,
    homeLabel = 86.dp,
    blankContentHeight = 55.dp,
    profileMenuHeight = 366.dp,
    profileMenuHeightEdit = 366.dp,
)
/**
 * Used for Expanded and for any width class not matched above.
 */
val ExpandedDimens = Dimens(
    tinyPadding = 15.dp,
    extraSmallPadding = 20.dp,
    smallPadding = 25.dp,
    mediumPadding = 35.dp,
    largePadding = 30.dp,
    extraLargePadding = 45.dp,
    extraExtraLarge = 130.dp,
    iconSize = 51.dp,
    categoryCard = 145.dp,
    bannerHeight = 123.dp,
    homeLabel = 103.dp,
    blankContentHeight = 72.dp,
    profileMenuHeight = 433.dp,
    profileMenuHeightEdit = 433.dp,

    )
