/*
 * Names every navigation destination as an object of one sealed class that holds its route string,
 * and defines the interface each destination's content implements.
 */
package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * Being sealed, a when over Screen can be exhaustive, and adding an object makes each such when
 * handle it.
 */
sealed class Screen(val route: String) {
    data object SplashScreen : Screen("splash_screen")
    data object SelectLanguageScreen : Screen("select_language_screen")
    data object OnboardingScreen : Screen("onboarding_screen")
    data object ExchangeConverterScreen : Screen("exchange_converter_screen")
    data object CurrencyGraphScreen : Screen("currency_graph_screen")
    data object CurrencyListScreen : Screen("currency_list_screen")
    data object SelectTimezoneScreen : Screen("select_timezone_screen")
    data object WorldClockScreen : Screen("world_clock_screen")
    data object CalculationScreen : Screen("calculation_screen")
    data object SettingsScreen : Screen("settings_screen")
}

/** The content of one destination of the nav graph. */
interface AppAnimatedComposable {
    /**
     * Receives the back stack entry, from which saved-state results can be read.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int)
}
