/*
 * Loads the country and currency list once when the view model is created, then filters it as the
 * query changes. The load runs in viewModelScope. Each query change rebuilds the filtered list
 * from the full list in currentState, so earlier filters never narrow later ones.
 */
package com.gardanex.exchange.ui.currencylist

import androidx.lifecycle.viewModelScope

import com.gardanex.exchange.domain.usecase.CountryAndCurrencyListUseCase
import com.gardanex.exchange.ui.base.BaseViewModel

import kotlinx.coroutines.launch

class CurrencyListViewModel(
    private val countryAndCurrency: CountryAndCurrencyListUseCase
): BaseViewModel<CurrencyListEvent, CurrencyListState, CurrencyListEffect>() {

    init {
        viewModelScope.launch {
            val list = countryAndCurrency()
            // Stores the loaded data, then filters it by the query, which may have been typed
            // before loading finished (a blank one keeps every entry).
            setState { copy(countryInfoList = list) }
            handleEvent(CurrencyListEvent.OnQueryChange(currentState.query))
        }
    }

    override fun createInitialState(): CurrencyListState = CurrencyListState()

    override fun handleEvent(event: CurrencyListEvent) {
        when (event) {
            is CurrencyListEvent.OnQueryChange -> {
                // Trimming makes " eur " match like "eur". An empty query keeps every entry, since
                // contains("") is true.
                val query = event.query.trim()
                val list = currentState.countryInfoList.filter { info ->
                    info.country.contains(query, true) ||
                            info.currency.contains(query, true)
                }
                // Stores the query untrimmed, exactly as typed, while the filter used the trimmed
                // text.
                setState { copy(query = event.query, filteredCountryInfoList = list) }
            }
        }
    }

}
