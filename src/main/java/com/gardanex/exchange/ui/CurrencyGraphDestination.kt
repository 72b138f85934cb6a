/*
 * Shows the currency graph destination. It hides the bottom bar, reads the "from" and "to" codes
 * from the back stack entry's arguments, gets the view model from Koin and draws the graph screen
 * from the view model's current UI state. A one-time effect sets the starting pair only while the
 * view model has no source code, then runs the selection effect for this back stack entry.
 */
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
        onBottomBarVisibilityChanged(false)
        // A missing argument bundle or key falls back to USD here and to INR on the next line.
        val fromNavArgs = backStackEntry.arguments?.getString("from") ?: "USD"
        val toNavArgs = backStackEntry.arguments?.getString("to") ?: "INR"
        val viewModel: CurrencyGraphViewModel = koinViewModel()
        // The key never changes, so the load runs when this destination enters composition, not on
        // recomposition; coming back from the currency list keeps the loaded pair.
        LaunchedEffect(key1 = true) {
            // If a source code is already set, seeding is skipped, so the navigation arguments
            // cannot overwrite a pair the user chose.
            if (viewModel.currentState.fromCountryCode == null) CurrencyGraphInitialPairEffect(viewModel, fromNavArgs, toNavArgs)(this)
            // This runs in the same coroutine after the seeding call, whether or not seeding
            // happened.
            CurrencyGraphSelectionEffect(backStackEntry, viewModel)(this)
        }

        CurrencyGraphScreen(navController, viewModel.uiState.value, CurrencyGraphEventReference(viewModel))
    }
}
