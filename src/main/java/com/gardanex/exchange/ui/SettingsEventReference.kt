package com.gardanex.exchange.ui

import com.gardanex.exchange.ui.settings.SettingsEvent
import com.gardanex.exchange.ui.settings.SettingsViewModel

/**
 * Класс-обертка, предоставляющий ссылку для доступа к [SettingsViewModel.setEvent].
 *
 * Данный класс в Composable-функции передаётся в следующем формате:
 *
 *     onEvent = SettingsEventReference(viewModel)
 */
internal class SettingsEventReference(
    private val viewModel: SettingsViewModel,
) : (@JvmSuppressWildcards SettingsEvent) -> Unit by {
    /**
     * Forwards every settings event to the view model given at construction. No filtering or
     * buffering happens here.
     */
    viewModel.setEvent(it)
}
