/*
 * Suspending effect that reads a currency code stored under "SelectedCurrency" in a back-stack
 * entry's saved state and, when one is there, hands it to the graph view model as a selection
 * event.
 */
package com.gardanex.exchange.ui

import androidx.navigation.NavBackStackEntry
import com.gardanex.exchange.ui.graph.CurrencyGraphEvent
import com.gardanex.exchange.ui.graph.CurrencyGraphViewModel
import kotlinx.coroutines.CoroutineScope

internal class CurrencyGraphSelectionEffect(
    private val navBackResult: NavBackStackEntry,
    private val viewModel: CurrencyGraphViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val selected = navBackResult.savedStateHandle.get<String>("SelectedCurrency")
        // A missing key (null) and an empty string are both skipped, so no event is sent.
        if (!selected.isNullOrEmpty()) {
            viewModel.setEvent(
                CurrencyGraphEvent.OnCurrencySelected(
                    selectedCurrency = selected
                )
            )
        }
    }
}
