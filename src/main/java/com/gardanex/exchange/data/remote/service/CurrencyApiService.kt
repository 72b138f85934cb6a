/*
 * Declares the Retrofit endpoints for current and historical exchange rates. Each call sends the
 * token in the AUTHORIZATION header and the base currency as a query parameter.
 */
package com.gardanex.exchange.data.remote.service

import com.gardanex.exchange.data.remote.model.ExchangeHistoryResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CurrencyApiService {
    @GET("Gardanex/ExchangeRate")
    suspend fun getCurrentExchangeRates(
        @Header("AUTHORIZATION") token: String,
        @Query("base_currency") baseCurrency: String
    ): Response<JsonObject>

    /**
     * The date range goes as plain strings, so the date format is set by whoever builds the
     * request.
     */
    @GET("Gardanex/ExchangeHistory")
    suspend fun getExchangeHistory(
        @Header("AUTHORIZATION") token: String,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("base_currency") baseCurrency: String
    ): Response<ExchangeHistoryResponse>
}
