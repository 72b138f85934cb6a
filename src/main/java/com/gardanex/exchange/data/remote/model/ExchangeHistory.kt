package com.gardanex.exchange.data.remote.model

import kotlin.Pair

/**
 * This is the summarized exchange history response
 *
 * @param startDate start date of API request
 * @param endDate end date of API request
 * @param fromCurrency base currency code
 * @param toCurrency target currency code
 * @param todayRate exchange rate of today
 * @param rates daily exchange rates of each date
 * */
data class ExchangeHistory(
    val startDate: String,
    val endDate: String,
    val fromCurrency: String,
    val toCurrency: String,
    val todayRate: Float,
    val rates: List<Pair<String, String>>
)
