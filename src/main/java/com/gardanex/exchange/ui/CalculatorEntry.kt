package com.gardanex.exchange.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gardanex.exchange.ui.calculator.CalculatorMainScreen
import com.gardanex.exchange.ui.calculator.CalculatorViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Создаёт содержимое `composable` для экрана калькулятора.
 *
 * @param onBottomBarVisibilityChanged событие изменения видимости нижней навигационной панели.
 */
internal fun CalculatorEntry(
    onBottomBarVisibilityChanged: (visible: Boolean) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    onBottomBarVisibilityChanged(true)

    val viewModel: CalculatorViewModel = koinViewModel()
    CalculatorMainScreen(model = viewModel)
}
