package com.gardanex.exchange.ui.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/**
 * Holder for the pager page lambda of the onboarding screen.
 */
internal object OnboardingScreenContents {
     /**
      * The page index selects from list, so list needs an entry for every page the pager shows.
      */
     val pageContent :  @Composable (PagerScope.(Int) -> Unit) = {
         OnBoardingPage(list[it].titleFirst , list[it].description , list[it].icon)
    }
}
