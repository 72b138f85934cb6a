/*
 * Holds everything the converter screen shows as one immutable value, which the view model changes
 * only through copy inside setState. It starts as USD to GBP with amount "0" and rate 0.0.
 */
package com.gardanex.exchange.ui.exchangeconverter

import com.gardanex.exchange.data.local.model.CountryAndCurrency
import com.gardanex.exchange.data.local.model.CustomKeyboardButton
import com.gardanex.exchange.data.local.util.Lists
import com.gardanex.exchange.ui.base.SelectCurrencyType
import com.gardanex.exchange.ui.base.UiState

/**
 * fromValue is the amount as typed text and toValue is the computed Double; angle runs from 0 to
 * 360 while a refresh animates.
 */
data class ExchangeConverterState(
    val isLoading: Boolean = false,
    val keyboardButtonsList: List<CustomKeyboardButton> = emptyList(),
    val countryAndCurrency: List<CountryAndCurrency> = Lists.countryAndCurrencyList,
    val fromCurrency: String = "USD",
    val fromCountryCode: String = "us",
    val fromCountryName: String = "US Dollar",
    val fromValue: String = "0",
    val toCountryName: String = "United Kingdom",
    val toCurrency: String = "GBP",
    val toCountryCode: String = "uk",
    val toValue: Double = 0.0,
    val rate: Double = 0.0,
    val selectCurrencyType: SelectCurrencyType? = null,
    val timeStamp: String = "",
    val exception: String? = null,
    val angle: Float = 0f,
) : UiState
