/*
 * Gathers the converter screen's events into one sealed UiEvent hierarchy, so a `when` over them
 * can cover every case.
 */
package com.gardanex.exchange.ui.exchangeconverter

import com.gardanex.exchange.data.local.model.CustomKeyboardButton
import com.gardanex.exchange.ui.base.UiEvent

sealed class ExchangeConverterEvent : UiEvent {
    data object CheckingUpdateRate : ExchangeConverterEvent()

    data class OnExchangeSelected(
        val currency: String,
    ) : ExchangeConverterEvent()

    data object OnFromExchangeClick : ExchangeConverterEvent()

    /**
     * Carries the value as an unparsed String, so any number parsing is left to whoever handles
     * the event.
     */
    data class OnFromValueChanged(
        val fromValue: String,
    ) : ExchangeConverterEvent()

    data class OnKeyboardButtonTap(
        val btn: CustomKeyboardButton,
    ) : ExchangeConverterEvent()

    data object OnSwapClick : ExchangeConverterEvent()

    data object OnToExchangeClick : ExchangeConverterEvent()
}
