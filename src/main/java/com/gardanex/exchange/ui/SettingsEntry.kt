package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardanex.exchange.ui.settings.SettingsScreen
import com.gardanex.exchange.ui.settings.SettingsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Создаёт содержимое `composable` для экрана настроек приложения.
 *
 * @param navController контроллер навигации.
 * @param onBottomBarVisibilityChanged событие изменения видимости нижней навигационной панели.
 */
internal fun SettingsEntry(
    navController: NavHostController,
    onBottomBarVisibilityChanged: (visible: Boolean) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    onBottomBarVisibilityChanged(true)

    val viewModel: SettingsViewModel = koinViewModel()
    val state = viewModel.uiState.value

    SettingsScreen(
        navController = navController,
        state = state,
        uiEvent = SettingsEventReference(viewModel),
    )
}
