/*
 * Holds a currency string and its rate; either may be null.
 */
package com.gardanex.exchange.ui.exchangeconverter

data class CurrentRates(
    val currency: String?,
    val rate: Double?,
)
