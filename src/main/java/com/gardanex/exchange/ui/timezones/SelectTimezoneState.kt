/*
 * Immutable screen state holding the typed query, the full zone list and the subset currently
 * shown.
 */
package com.gardanex.exchange.ui.timezones

import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.ui.base.UiState

data class SelectTimezoneState(
    val query: String = "",
    val timezoneList: List<CityTimeZone> = emptyList(),
    val filteredTimezoneList: List<CityTimeZone> = timezoneList
) : UiState
