/*
 * Holds the query, the full loaded list and the subset of it that matches the query.
 */
package com.gardanex.exchange.ui.currencylist

import com.gardanex.exchange.data.local.model.CountryAndCurrency
import com.gardanex.exchange.ui.base.UiState

data class CurrencyListState(
    val query: String = "",
    val countryInfoList: List<CountryAndCurrency> = emptyList(),
    val filteredCountryInfoList: List<CountryAndCurrency> = countryInfoList
): UiState
