package com.gardanex.exchange.ui

import androidx.navigation.NavBackStackEntry
import com.gardanex.exchange.ui.worldclock.WorldClockEvent
import com.gardanex.exchange.ui.worldclock.WorldClockViewModel

/**
 * Передаёт во [viewModel] валюту, выбранную на другом экране, если она есть.
 *
 * @param backStackEntry запись стека навигации, из которой читается выбранная валюта.
 */
internal suspend fun worldClockCurrencyEffect(
    backStackEntry: NavBackStackEntry,
    viewModel: WorldClockViewModel,
) {
    // The key must match the one the selecting screen writes. A missing value and an empty string
    // both send no event.
    val currencyCode: String? = backStackEntry.savedStateHandle["SelectedCurrency"]
    if (!currencyCode.isNullOrEmpty()) {
        viewModel.setEvent(WorldClockEvent.OnCurrencySelected(currencyCode))
    }
}
