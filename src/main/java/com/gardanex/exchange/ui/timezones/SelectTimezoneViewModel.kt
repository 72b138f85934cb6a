/*
 * Loads all city time zones once when created, then filters them in memory as the query changes.
 * Each query event filters the full list again rather than the previous result.
 */
package com.gardanex.exchange.ui.timezones

import androidx.lifecycle.viewModelScope
import com.gardanex.exchange.domain.usecase.ZonesUseCase
import com.gardanex.exchange.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class SelectTimezoneViewModel(
    private val zonesUseCase: ZonesUseCase
) : BaseViewModel<SelectTimezoneEvent, SelectTimezoneState, SelectTimezoneEffect>() {

    init {
        // Loading runs asynchronously, so queries that arrive before it finishes filter an empty
        // list.
        viewModelScope.launch {
            val list = zonesUseCase()
            setState {
                // Resets the filter to the full list, so a query typed before loading finished is
                // not applied.
                copy(timezoneList = list, filteredTimezoneList = list)
            }
        }
    }

    override fun createInitialState(): SelectTimezoneState {
        return SelectTimezoneState()
    }

    override fun handleEvent(event: SelectTimezoneEvent) {
        when (event) {
            is SelectTimezoneEvent.OnQueryChange -> {
                // Trimmed only for matching; the untrimmed text is stored below so the field keeps
                // what was typed.
                val query = event.query.trim()
                val filtered = this.currentState.timezoneList.filter {
                    // Case-insensitive substring match on either name; an empty query matches
                    // every entry.
                    it.countryName.contains(query, true) || it.zoneName.contains(query, true)
                }
                setState {
                    copy(query = event.query, filteredTimezoneList = filtered)
                }
            }
        }
    }
}
