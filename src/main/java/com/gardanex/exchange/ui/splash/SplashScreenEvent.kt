/*
 * Splash-screen UiEvents; the start click is the only event defined.
 */
package com.gardanex.exchange.ui.splash

import com.gardanex.exchange.ui.base.UiEvent

sealed class SplashScreenEvent: UiEvent {

    data object OnStartClick: SplashScreenEvent()

}
