/*
 * Loads every city zone once when the view model is created, and on each code selection looks up
 * that zone and replaces the shown time and zone. Both paths run in viewModelScope and write state
 * through setState copies.
 */
package com.gardanex.exchange.ui.worldclock

import androidx.lifecycle.viewModelScope
import com.gardanex.exchange.domain.usecase.ZoneUseCase
import com.gardanex.exchange.domain.usecase.ZonesUseCase
import com.gardanex.exchange.ui.base.BaseViewModel
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlinx.coroutines.launch

class WorldClockViewModel(
    private val zoneUseCase: ZoneUseCase,
    private val zonesUseCase: ZonesUseCase
) : BaseViewModel<WorldClockEvent, WorldClockState, WorldClockEffect>() {

    init {
        viewModelScope.launch {

            // The zones list stays empty until this call returns.
            val list = zonesUseCase.invoke()

            setState {
                copy(
                    zones = list
                )
            }

        }
    }

    override fun createInitialState(): WorldClockState = WorldClockState()

    override fun handleEvent(event: WorldClockEvent) {
        when (event) {

            is WorldClockEvent.OnCurrencySelected -> {
                // Each selection starts its own coroutine, so overlapping selections may finish in
                // any order, and the last to finish sets the state.
                viewModelScope.launch {
                    // The lookup runs inside the coroutine, so the catch below must be there too.
                    try {
                        val zone = zoneUseCase.invoke(event.code)
                        // TimeZone.getTimeZone returns GMT for an unknown ID instead of throwing.
                        val tZone = TimeZone.getTimeZone(zone.zoneName)
                        val ldt = ZonedDateTime.now(tZone.toZoneId())
                        setState {
                            copy(
                                localTime = ldt,
                                timeZone = tZone
                            )
                        }
                    } catch (ex: Exception) {
                        // On any failure the previous time and zone stay in state.
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

}
