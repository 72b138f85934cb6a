package com.gardanex.exchange.data.remote.model

/**
 * This is the request format for the exchange rate API
 *
 * @param token API token to access the API
 * @param base_currency base currency for converting
 */
data class ExchangeRateRequest(
    val token: String,
    val base_currency: String
)
