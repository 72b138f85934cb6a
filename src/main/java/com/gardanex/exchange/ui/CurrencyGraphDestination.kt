package com.gardanex.exchange.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardanex.exchange.ui.graph.CurrencyGraphScreen
import com.gardanex.exchange.ui.graph.CurrencyGraphViewModel
import org.koin.androidx.compose.koinViewModel

class CurrencyGraphDestination(private val onBottomBarVisibilityChanged: (Boolean) -> Unit, private val navController: NavHostController) :
    AppAnimatedComposable {
    @SuppressLint("UnusedContentLambdaTargetStateParameter")
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Called on every recomposition, so the bottom bar stays hidden while this screen is
        // shown.
        onBottomBarVisibilityChanged(false)
        // If the "from" or "to" argument is absent, the graph falls back to USD to INR.
        val fromNavArgs = backStackEntry.arguments?.getString("from") ?: "USD"
        val toNavArgs = backStackEntry.arguments?.getString("to") ?: "INR"
        val viewModel: CurrencyGraphViewModel = koinViewModel()
        // The key never changes, so the load runs once when this destination enters composition,
        // not on recomposition.
        LaunchedEffect(key1 = true) {
            viewModel.load(fromNavArgs, toNavArgs)
        }
        LaunchedEffect(Unit) {
            // Null values are skipped, so only set values reach the view model.
            backStackEntry.getLiveData<String?>("selected_button").observeForever {
                if (it != null) {
                    viewModel.getExchangeRate(it)
                }
            }
            backStackEntry.getLiveData<String?>("start_duration").observeForever {
                if (it != null) {
                    viewModel.setStartDuration(it)
                }
            }
        }

        CurrencyGraphScreen(navController, viewModel.uiState.value, event = viewModel::setEvent)
    }
}
