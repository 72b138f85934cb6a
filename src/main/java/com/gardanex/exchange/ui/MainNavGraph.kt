/*
 * Builds the app's navigation host, which starts at the splash route and registers each screen
 * route with the same scale-and-fade transitions. Every destination goes through appComposable,
 * which attaches enter, exit and pop transitions built by scaleIntoContainer and
 * scaleOutOfContainer. Destinations receive the nav controller, often the activity, and a callback
 * that shows or hides the bottom bar. The splash destination listens for view model effects,
 * navigates onward and removes itself from the back stack.
 */
package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.gardanex.exchange.ui.splash.SplashScreen
import com.gardanex.exchange.ui.splash.SplashScreenEffect
import com.gardanex.exchange.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel

@Composable
fun NavigationGraph(
    modifier: Modifier,
    activity: MainActivity,
    navController: NavHostController,
    onBottomBarVisibilityChanged: (Boolean) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = Screen.SplashScreen.route,
        modifier = modifier
    ) {
        appComposable(
            route = Screen.SplashScreen.route
        ) {
            // This runs in the destination body, so the bottom bar is hidden again each time this
            // content recomposes, not only on first entry.
            onBottomBarVisibilityChanged(false)
            val viewModel: SplashViewModel = koinViewModel()
            SplashScreen(
                state = viewModel.uiState.value,
                onEvent = viewModel::setEvent
            )
            // Keyed on Unit, so one collector starts when the splash enters composition and is
            // cancelled when it leaves. collectLatest cancels handling of an effect if a newer one
            // arrives first.
            LaunchedEffect(Unit) {
                viewModel.effect.collectLatest { effect ->
                    when (effect) {
                        is SplashScreenEffect.ToLocalizationScreen -> navController.navigate(
                            Screen.SelectLanguageScreen.route) {
                            // Inclusive popUpTo drops the splash entry itself, so pressing back
                            // from the language screen does not return to the splash.
                            popUpTo(Screen.SplashScreen.route) { inclusive = true }
                        }
                        is SplashScreenEffect.ExchangeConverterScreen -> navController.navigate(
                            Screen.ExchangeConverterScreen.route
                        ) {
                            popUpTo(Screen.SplashScreen.route) { inclusive = true }
                        }
                        // The interstitial needs the activity, which is why NavigationGraph takes
                        // MainActivity as a parameter.
                        SplashScreenEffect.ShowInterstitial -> viewModel.showInterstitialAd(activity)
                    }
                }
            }
        }
        appComposable(route = Screen.OnboardingScreen.route) {
            // Each destination value is called directly with this scope, the back stack entry, the
            // current composer and 0, not through a composable call.
            OnboardingDestination(onBottomBarVisibilityChanged, navController, activity).invoke(this, it, currentComposer, 0)
        }
        appComposable(route = Screen.SelectLanguageScreen.route) {
            SelectLanguageDestination(onBottomBarVisibilityChanged, navController).invoke(this, it, currentComposer, 0)
        }
        appComposable(route = Screen.ExchangeConverterScreen.route) {
            ExchangeConverterDestination(onBottomBarVisibilityChanged, navController, activity).invoke(this, it, currentComposer, 0)
        }
        // Both placeholders are filled from the path, so navigating to the graph route plus
        // "/USD/EUR" yields from = "USD" and to = "EUR" as strings.
        appComposable(
            route = Screen.CurrencyGraphScreen.route + "/{from}/{to}",
            arguments = listOf(
                navArgument("from") { type = NavType.StringType },
                navArgument("to") { type = NavType.StringType },
            )) {
            CurrencyGraphDestination(onBottomBarVisibilityChanged, navController).invoke(this, it, currentComposer, 0)
        }
        // The currency code is the single path segment after the list route.
        appComposable(
            route = Screen.CurrencyListScreen.route + "/{currency}",
            arguments = listOf(navArgument("currency") { type = NavType.StringType })
        ) {
            CurrencyListDestination(onBottomBarVisibilityChanged, navController, activity).invoke(this, it, currentComposer, 0)
        }
        appComposable(
            route = Screen.SelectTimezoneScreen.route + "/{countryCode}",
            arguments = listOf(navArgument("countryCode") { type = NavType.StringType })
        ) {
            // These entry functions return a lambda, which is then invoked with this scope and the
            // back stack entry.
            SelectTimezoneEntry(navController, onBottomBarVisibilityChanged)(this, it)
        }
        appComposable(route = Screen.WorldClockScreen.route) {
            WorldClockEntry(navController, onBottomBarVisibilityChanged)(this, it)
        }
        appComposable(route = Screen.CalculationScreen.route) {
            CalculatorEntry(onBottomBarVisibilityChanged)(this, it)
        }
        appComposable(route = Screen.SettingsScreen.route) {
            SettingsEntry(navController, onBottomBarVisibilityChanged)(this, it)
        }
    }
}

/**
 * On forward navigation the incoming screen shrinks from 1.1 to full size while the outgoing one
 * shrinks to 0.9. On back navigation the returning screen grows from 0.9 and the popped screen
 * grows to 1.1, so the motion reverses.
 */
fun NavGraphBuilder.appComposable(
    route: String,
    arguments: List<NamedNavArgument> = listOf(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = composable(
    route = route,
    arguments = arguments,
    enterTransition = {
        scaleIntoContainer()
    },
    exitTransition = {
        scaleOutOfContainer(ScaleTransitionDirection.INWARDS)
    },
    popEnterTransition = {
        scaleIntoContainer(ScaleTransitionDirection.OUTWARDS)
    },
    popExitTransition = {
        scaleOutOfContainer()
    },
    content = content
)

/**
 * The default initialScale depends on direction only when the caller passes no scale: INWARDS
 * gives 1.1 and OUTWARDS gives 0.9. Scale and fade each run 220 ms after a 90 ms delay and are
 * combined with +.
 */
fun scaleIntoContainer(
    direction: ScaleTransitionDirection = ScaleTransitionDirection.INWARDS,
    initialScale: Float = if (direction == ScaleTransitionDirection.OUTWARDS) 0.9f else 1.1f,
): EnterTransition {
    return scaleIn(
        animationSpec = tween(
            220,
            delayMillis = 90
        ),
        initialScale = initialScale
    ) + fadeIn(
        animationSpec = tween(
            220,
            delayMillis = 90
        )
    )
}

/**
 * This mirrors scaleIntoContainer, but INWARDS here gives 0.9 and OUTWARDS gives 1.1, since the
 * screen scales toward the target rather than from it.
 */
fun scaleOutOfContainer(
    direction: ScaleTransitionDirection = ScaleTransitionDirection.OUTWARDS,
    targetScale: Float = if (direction == ScaleTransitionDirection.INWARDS) 0.9f else 1.1f,
): ExitTransition {
    // Only the scale tween sets a 220 ms duration, so the scale and fade timings can differ.
    return scaleOut(
        animationSpec = tween(
            220,
            delayMillis = 90
        ),
        targetScale = targetScale
    ) + fadeOut(
        // default duration, only the delay is set
        animationSpec = tween(
            delayMillis = 90
        )
    )
}
