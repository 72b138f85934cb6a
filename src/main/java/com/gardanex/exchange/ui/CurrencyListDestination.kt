/*
 * Shows the currency list destination. It hides the bottom bar, reads the "currency" argument with
 * USD as the fallback, and gets the list view model from Koin. It asks the application to load a
 * list interstitial once, then draws the list screen with the view model's state and sends screen
 * events to setEvent.
 */
package com.gardanex.exchange.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardanex.exchange.CurrencyConverterApp
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.ui.currencylist.CurrencyListScreen
import com.gardanex.exchange.ui.currencylist.CurrencyListViewModel
import org.koin.androidx.compose.koinViewModel

class CurrencyListDestination(
    private val onBottomBarVisibilityChanged: (Boolean) -> Unit,
    private val navController: NavHostController, private val activity: MainActivity,
) :
    AppAnimatedComposable {
    @SuppressLint("UnusedContentLambdaTargetStateParameter")
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val navArgs = backStackEntry.arguments?.getString("currency") ?: "USD"
        onBottomBarVisibilityChanged(false)
        val viewModel: CurrencyListViewModel = koinViewModel()
        // With a constant key, the ad load is requested when the destination enters composition,
        // not on recompositions. The cast fails if the application is not CurrencyConverterApp.
        LaunchedEffect(key1 = true) {
            (activity.application as CurrencyConverterApp).loadInterstitial(
                "currency", RemoteConstant.ADMOB_CURRENCY_LIST_INTERSTITIAL_ID
            )
        }
        CurrencyListScreen(navArgs, navController, viewModel.uiState.value, onEvent = viewModel::setEvent)
    }

}
