/*
 * Builds the world clock destination content: it shows the bottom bar, gets the view model from
 * Koin, reads its current UI state and renders the screen with events sent to the view model. A
 * launched effect passes on any currency another screen left in this entry's saved state.
 */
package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardanex.exchange.ui.worldclock.WorldClockScreen
import com.gardanex.exchange.ui.worldclock.WorldClockViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Создаёт содержимое `composable` для экрана мирового времени.
 *
 * @param navController контроллер навигации.
 * @param onBottomBarVisibilityChanged событие изменения видимости нижней навигационной панели.
 */
internal fun WorldClockEntry(
    navController: NavHostController,
    onBottomBarVisibilityChanged: (visible: Boolean) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackResult ->
    onBottomBarVisibilityChanged(true)

    val viewModel: WorldClockViewModel = koinViewModel()
    val state = viewModel.uiState.value

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this check runs when the content enters composition and is not
        // repeated on recomposition; an absent or empty saved value sends no event.
        worldClockCurrencyEffect(navBackResult, viewModel)
    }

    WorldClockScreen(
        navController = navController,
        uiState = state,
        onEvent = WorldClockEventReference(viewModel),
    )
}
