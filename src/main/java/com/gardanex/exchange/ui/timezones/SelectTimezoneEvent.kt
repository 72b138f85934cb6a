/*
 * Events the timezone screen can send; a search-query change is the only one.
 */
package com.gardanex.exchange.ui.timezones

import com.gardanex.exchange.ui.base.UiEvent

sealed class SelectTimezoneEvent : UiEvent {

    data class OnQueryChange(val query: String) : SelectTimezoneEvent()
}
