/*
 * Navigation destination for onboarding: it hides the bottom bar and renders OnboardingScreen with
 * the shared nav controller.
 */
package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardanex.exchange.ui.onboarding.OnboardingScreen
import kotlinx.coroutines.launch

internal class OnboardingDestination(
    private val onBottomBarVisibilityChanged: (visible: Boolean) -> Unit,
    private val navController: NavHostController,
    private val activity: MainActivity,
) : AppAnimatedComposable {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // This runs on every recomposition, so the bottom bar stays hidden while onboarding is
        // shown.
        onBottomBarVisibilityChanged(false)
        // The constant key means the launch happens once per entry into composition. The inner
        // coroutine belongs to the activity's lifecycleScope, so it outlives this effect.
        LaunchedEffect(true) {
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                }
            }
        }
        OnboardingScreen(navController)
    }
}
