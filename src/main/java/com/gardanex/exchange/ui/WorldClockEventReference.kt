package com.gardanex.exchange.ui

import com.gardanex.exchange.ui.worldclock.WorldClockEvent
import com.gardanex.exchange.ui.worldclock.WorldClockViewModel

/**
 * Класс-обертка, предоставляющий ссылку для доступа к [WorldClockViewModel.setEvent].
 *
 * Данный класс в Composable-функции передаётся в следующем формате:
 *
 *     onEvent = WorldClockEventReference(viewModel)
 */
internal class WorldClockEventReference(
    private val viewModel: WorldClockViewModel,
) : (@JvmSuppressWildcards WorldClockEvent) -> Unit by {
    viewModel.setEvent(it)
}
