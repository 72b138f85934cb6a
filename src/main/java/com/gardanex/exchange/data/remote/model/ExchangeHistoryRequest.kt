package com.gardanex.exchange.data.remote.model

/**
 * This is the request format for the exchange history API
 *
 * @param token API token to access the API
 * @param baseCurrency base currency for converting
 * @param fromDate start date of the requested period
 * @param toDate end date of the requested period
 */
data class ExchangeHistoryRequest(
    val token: String,
    val baseCurrency: String,
    val fromDate: String,
    val toDate: String,
)
