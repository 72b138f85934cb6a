/*
 * Immutable splash-screen UI state; defaults start it loading, button hidden and interstitial
 * marked loaded.
 */
package com.gardanex.exchange.ui.splash

import com.gardanex.exchange.ui.base.UiState

data class SplashScreenState(
    val isLoading: Boolean = true,
    val showButton: Boolean = false,
    val loadingState: Int = 0,
    val isFirstRun: Boolean = false,
    val isInterstitialLoaded: Boolean = true,
): UiState
