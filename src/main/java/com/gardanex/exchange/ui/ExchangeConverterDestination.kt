/*
 * Navigation destination for the converter screen. Each composition shows the bottom bar, obtains
 * the view model from Koin and renders ExchangeConverterScreen with the current state. A one-time
 * effect applies any currency left in the entry's saved state and may preload the main
 * interstitial.
 */
package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardanex.exchange.CurrencyConverterApp
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.ui.exchangeconverter.ExchangeConverterEvent
import com.gardanex.exchange.ui.exchangeconverter.ExchangeConverterScreen
import com.gardanex.exchange.ui.exchangeconverter.ExchangeConverterViewModel
import org.koin.androidx.compose.koinViewModel

internal class ExchangeConverterDestination(
    private val onBottomBarVisibilityChanged: (visible: Boolean) -> Unit,
    private val navController: NavHostController,
    private val activity: MainActivity,
) : AppAnimatedComposable {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navBackResult: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // This runs on every recomposition, not just the first, so the bottom bar is re-shown
        // whenever this destination redraws.
        onBottomBarVisibilityChanged(true)
        val viewModel: ExchangeConverterViewModel = koinViewModel()
        // The Unit key keeps this block from restarting on recomposition; it runs once each time
        // the destination enters composition.
        LaunchedEffect(key1 = Unit) {
            // The "SelectedCurrency" value is read from this entry's own saved state; a null or
            // empty value sends no event.
            val selected = navBackResult.savedStateHandle.get<String>("SelectedCurrency")
            if (!selected.isNullOrEmpty()) {
                viewModel.setEvent(
                    ExchangeConverterEvent.OnExchangeSelected(
                        currency = selected
                    )
                )
            }
            // The flag is checked once, when the effect starts, so the ad loads only if the main
            // interstitial is not yet marked as watched.
            if (!RemoteConstant.isMainInterstitialWatched) {
                (activity.application as CurrencyConverterApp).loadInterstitial(
                    whichAd = "main",
                    adId = RemoteConstant.ADMOB_MAIN_INTERSTITIAL_ID
                )
            }
        }
        // The current uiState value and the view model's setEvent are passed down, so screen
        // actions go back through the same view model.
        ExchangeConverterScreen(
            navController = navController,
            state = viewModel.uiState.value,
            activity = activity,
            setEvent = viewModel::setEvent,
        )
    }
}
