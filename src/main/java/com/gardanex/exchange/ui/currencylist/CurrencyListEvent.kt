/*
 * The only event carries the raw query text, which is trimmed only when filtering.
 */
package com.gardanex.exchange.ui.currencylist

import com.gardanex.exchange.ui.base.UiEvent

sealed class CurrencyListEvent : UiEvent {
    data class OnQueryChange(val query: String) : CurrencyListEvent()
}
