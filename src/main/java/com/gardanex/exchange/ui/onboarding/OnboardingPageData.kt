/*
 * Holds one onboarding page as three Int values: title, description and icon.
 */
package com.gardanex.exchange.ui.onboarding

data class OnboardingPageData(
    val titleFirst: Int,
    val description: Int,
    val icon: Int
)
