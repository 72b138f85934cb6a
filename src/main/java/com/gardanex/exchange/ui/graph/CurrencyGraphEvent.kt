/*
 * Sealed set of graph-screen user actions: swap and picker clicks carry nothing, while range and
 * currency choices carry the chosen value.
 */
package com.gardanex.exchange.ui.graph

import com.gardanex.exchange.ui.base.UiEvent

sealed class CurrencyGraphEvent : UiEvent {
  data object OnSwapClick : CurrencyGraphEvent()

  data object OnFromCurrencyClick : CurrencyGraphEvent()

  data object OnToCurrencyClick : CurrencyGraphEvent()

  data class OnOptionSelectedChanged(
    val selectedOption: RangeOption,
  ) : CurrencyGraphEvent()

  data class OnCurrencySelected(
    val selectedCurrency: String,
  ) : CurrencyGraphEvent()
}
