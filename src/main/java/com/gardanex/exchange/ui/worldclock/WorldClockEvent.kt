/*
 * One event type carries a selected code, which the view model resolves to a time zone.
 */
package com.gardanex.exchange.ui.worldclock

import com.gardanex.exchange.ui.base.UiEvent

sealed class WorldClockEvent : UiEvent {
    data class OnCurrencySelected(val code: String) : WorldClockEvent()
}
