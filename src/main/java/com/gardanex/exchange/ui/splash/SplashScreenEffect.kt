/*
 * Splash-screen one-shot UiEffects: show the interstitial, or open the localization or converter
 * screen.
 */
package com.gardanex.exchange.ui.splash

import com.gardanex.exchange.ui.base.UiEffect

sealed class SplashScreenEffect: UiEffect {

    data object ShowInterstitial : SplashScreenEffect()

    data object ToLocalizationScreen : SplashScreenEffect()

    data object ExchangeConverterScreen : SplashScreenEffect()
}
