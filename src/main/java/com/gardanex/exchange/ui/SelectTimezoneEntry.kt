package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gardanex.exchange.ui.timezones.SelectTimezoneScreen
import com.gardanex.exchange.ui.timezones.SelectTimezoneViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Создаёт содержимое `composable` для экрана выбора часового пояса.
 *
 * @param navController контроллер навигации.
 * @param onBottomBarVisibilityChanged событие изменения видимости нижней навигационной панели.
 */
internal fun SelectTimezoneEntry(
    navController: NavHostController,
    onBottomBarVisibilityChanged: (visible: Boolean) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackResult ->
    val countryCode = navBackResult.arguments?.getString("countryCode").orEmpty()
    onBottomBarVisibilityChanged(false)

    val viewModel: SelectTimezoneViewModel = koinViewModel()
    val state = viewModel.uiState.value

    SelectTimezoneScreen(
        countryCode = countryCode,
        navController = navController,
        state = state,
        onEvent = viewModel::setEvent,
    )
}
