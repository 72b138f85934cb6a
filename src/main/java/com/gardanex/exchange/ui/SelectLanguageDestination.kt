/*
 * Supplies the language picker's destination content: it turns the bottom bar off, gets its view
 * model from Koin and hands both the model and its current state to the screen.
 */
package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardanex.exchange.ui.selectlanguage.SelectLanguageScreen
import com.gardanex.exchange.ui.selectlanguage.SelectLanguageViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Content for the language picker. Like onboarding, it hides the bottom bar.
 */
internal class SelectLanguageDestination(
    private val onBottomBarVisibilityChanged: (visible: Boolean) -> Unit,
    private val navController: NavHostController,
) : AppAnimatedComposable {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Called on every composition of this destination, so the bar stays hidden while it is
        // shown.
        onBottomBarVisibilityChanged(false)
        // koinViewModel scopes the model to the nearest ViewModelStoreOwner, normally this back
        // stack entry, so it survives recomposition.
        val viewModel: SelectLanguageViewModel = koinViewModel()
        // Reading uiState.value here subscribes this composable to it, so a state change
        // recomposes the screen.
        SelectLanguageScreen(
            navController = navController,
            model = viewModel,
            uiState = viewModel.uiState.value,
        )
    }
}
