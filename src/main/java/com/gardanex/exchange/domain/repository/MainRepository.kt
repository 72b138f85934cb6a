/*
 * Declares the suspend data calls each use case forwards to: rate and history calls come wrapped
 * in APIResponseHelper, while the rest return models directly.
 */
package com.gardanex.exchange.domain.repository

import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.data.local.model.CountryAndCurrency
import com.gardanex.exchange.data.local.model.CustomKeyboardButton
import com.gardanex.exchange.data.local.model.SelectedCurrency
import com.gardanex.exchange.data.remote.model.APIResponseHelper
import com.gardanex.exchange.data.remote.model.ExchangeHistoryRequest
import com.gardanex.exchange.data.remote.model.ExchangeHistoryResponse
import com.gardanex.exchange.data.remote.model.ExchangeRateRequest
import com.google.gson.JsonObject

interface MainRepository {
    /**
     * Rates come back as a raw JsonObject, so parsing is left to the caller.
     */
    suspend fun getCurrentExchangeRates(request: ExchangeRateRequest): APIResponseHelper<JsonObject>
    suspend fun getCurrentCurrency(currency: String): CountryAndCurrency
    /**
     * One call answers for both currency codes together.
     */
    suspend fun getSelectedCurrencies(from: String, to: String): SelectedCurrency
    suspend fun getCountryAndCurrencyList(): List<CountryAndCurrency>
    suspend fun getZones(): List<CityTimeZone>
    suspend fun getZone(countryCode: String): CityTimeZone
    suspend fun getExchangeHistory(request: ExchangeHistoryRequest): APIResponseHelper<ExchangeHistoryResponse?>
    suspend fun getKeyBoardButtonsKeys(): List<CustomKeyboardButton>
    /**
     * Completion is reported by calling isFetched, not by a return value.
     */
    suspend fun getRemoteConfigValues(isFetched: () -> Unit)
}
