/*
 * Immutable screen state holding the loaded zones, the selected zones, and the shown clock with
 * its zone.
 */
package com.gardanex.exchange.ui.worldclock

import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.ui.base.UiState
import java.time.ZonedDateTime
import java.util.TimeZone

data class WorldClockState(
    val zones: List<CityTimeZone> = emptyList(),
    val selectedTimeZone: List<CityTimeZone> = emptyList(),
    val localTime: ZonedDateTime = ZonedDateTime.now(),
    val timeZone: TimeZone = TimeZone.getDefault(),
    val minute: Int = 0
) : UiState
