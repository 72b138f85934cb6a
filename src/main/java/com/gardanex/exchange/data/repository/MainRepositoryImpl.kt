/*
 * Implements MainRepository by drawing on three sources. Rate requests go through
 * CurrencyApiService, and RetrofitHelper.safeApiCall turns each one into an APIResponseHelper.
 * Time-zone lookups go through the AppDatabase's city time-zone DAO, while currency and keypad
 * data come from in-memory lists. Currency lookups fall back to fixed positions in
 * Lists.countryAndCurrencyList instead of failing when a code has no match. Remote Config results
 * are written into the shared RemoteConstant object, so code that reads ad IDs should wait for the
 * isFetched callback.
 */
package com.gardanex.exchange.data.repository

import android.util.Log
import com.gardanex.exchange.R
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.data.local.AppDatabase
import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.data.local.model.CountryAndCurrency
import com.gardanex.exchange.data.local.model.CustomKeyboardButton
import com.gardanex.exchange.data.local.model.SelectedCurrency
import com.gardanex.exchange.data.local.util.Lists
import com.gardanex.exchange.data.remote.helper.RetrofitHelper
import com.gardanex.exchange.data.remote.model.APIResponseHelper
import com.gardanex.exchange.data.remote.model.ExchangeHistoryRequest
import com.gardanex.exchange.data.remote.model.ExchangeHistoryResponse
import com.gardanex.exchange.data.remote.model.ExchangeRateRequest
import com.gardanex.exchange.data.remote.service.CurrencyApiService
import com.gardanex.exchange.domain.repository.MainRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.JsonObject

class MainRepositoryImpl(
    private val currencyApiService: CurrencyApiService,
    private val appDatabase: AppDatabase
) : MainRepository {

    private val TAG = "MainRepositoryImpl"

    /**
     * Only the base currency is logged; the token is passed to the service but not written to the
     * log.
     */
    override suspend fun getCurrentExchangeRates(request: ExchangeRateRequest): APIResponseHelper<JsonObject> {
        Log.d(TAG, "getCurrentExchangeRates: request" + request.base_currency)
        return RetrofitHelper.safeApiCall {
            currencyApiService.getCurrentExchangeRates(
                token = request.token,
                baseCurrency = request.base_currency
            )
        }
    }

    /**
     * The request fields go straight to the service with no checks, so an empty date or currency
     * is sent as it is.
     */
    override suspend fun getExchangeHistory(request: ExchangeHistoryRequest): APIResponseHelper<ExchangeHistoryResponse> {
        return RetrofitHelper.safeApiCall {
            currencyApiService.getExchangeHistory(
                token = request.token,
                fromDate = request.fromDate,
                toDate = request.toDate,
                baseCurrency = request.baseCurrency
            )
        }
    }

    /**
     * Returns whatever the DAO yields for this country code; this method adds no fallback.
     */
    override suspend fun getZone(countryCode: String): CityTimeZone =
        appDatabase.cityTimeZoneDao().get(countryCode)

    override suspend fun getZones(): List<CityTimeZone> = appDatabase.cityTimeZoneDao().getAll()

    override suspend fun getCountryAndCurrencyList(): List<CountryAndCurrency> {
        return Lists.countryAndCurrencyList
    }

    /**
     * Each side falls back on its own: an unmatched from uses list entry 0 and an unmatched to
     * uses entry 1. For example, from = "XYZ" with to matched gives entry 0 paired with the match.
     * The list needs at least two entries whenever a code is unmatched.
     */
    override suspend fun getSelectedCurrencies(from: String, to: String): SelectedCurrency {
        return SelectedCurrency(
            Lists.countryAndCurrencyList
                .find { it.currency == from } ?: Lists.countryAndCurrencyList[0],
            Lists.countryAndCurrencyList
                .find { it.currency == to } ?: Lists.countryAndCurrencyList[1]
        )

    }


    /**
     * With an empty list this throws instead of returning a default, because of the index 0
     * fallback.
     */
    override suspend fun getCurrentCurrency(currency: String): CountryAndCurrency {
        return Lists.countryAndCurrencyList
            .find { it.currency == currency } ?: Lists.countryAndCurrencyList[0]
    }

    /**
     * Icon keys use containerType = 1 with no label, so their value is the only thing that tells them
     * apart.
     */
    override suspend fun getKeyBoardButtonsKeys(): List<CustomKeyboardButton> = listOf(
        CustomKeyboardButton("7", value = "7"),
        CustomKeyboardButton("8", value = "8"),
        CustomKeyboardButton("9", value = "9"),
        CustomKeyboardButton(image = R.drawable.ic_c, containerType = 1, value = "c"),
        CustomKeyboardButton("4", value = "4"),
        CustomKeyboardButton("5", value = "5"),
        CustomKeyboardButton("6", value = "6"),
        CustomKeyboardButton(image = R.drawable.ic_refresh, containerType = 1, value = "refresh"),
        CustomKeyboardButton("1", value = "1"),
        CustomKeyboardButton("2", value = "2"),
        CustomKeyboardButton("3", value = "3"),
        CustomKeyboardButton(image = R.drawable.ic_chart, containerType = 1, value = "chart"),
        CustomKeyboardButton(".", value = "."),
        CustomKeyboardButton("0", value = "0"),
        CustomKeyboardButton(image = R.drawable.ic_cancel, containerType = 1, value = "remove"),
    )

    /**
     * The function returns as soon as the fetch starts and does not wait for the result. Callers
     * must wait for isFetched, not for this suspend call, before they read RemoteConstant.
     */
    override suspend fun getRemoteConfigValues(isFetched: () -> Unit) {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Within one hour of a successful fetch, calls reuse cached values and do not go to
            // the server.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            fetchAndActivate()
                .addOnCompleteListener { updated ->
                    if (updated.isSuccessful) {
                        RemoteConstant.ADMOB_MAIN_SWITCH =
                            remoteConfig.getBoolean("ADMOB_MAIN_SWITCH")
                        RemoteConstant.apply {
                            // When the switch is false, the ad ID fields keep their earlier values
                            // and are not cleared.
                            if (ADMOB_MAIN_SWITCH) {
                                ADMOB_SPLASH_SCREEN_INTERSTITIAL_ID =
                                    remoteConfig.getString("ADMOB_SPLASH_SCREEN_INTERSTITIAL_ID")
                                ADMOB_MAIN_INTERSTITIAL_ID =
                                    remoteConfig.getString("ADMOB_MAIN_INTERSTITIAL_ID")
                                ADMOB_CURRENCY_LIST_INTERSTITIAL_ID =
                                    remoteConfig.getString("ADMOB_GRAPH_INTERSTITIAL_ID")
                                ADMOB_LOCALIZATION_NATIVE_ID =
                                    remoteConfig.getString("ADMOB_LOCALIZATION_NATIVE_ID")
                                ADMOB_GRAPH_NATIVE_ID =
                                    remoteConfig.getString("ADMOB_GRAPH_NATIVE_ID")
                            }
                        }
                        // The callback fires on both success and failure, so startup is never
                        // blocked. After a failure RemoteConstant keeps whatever values it held
                        // before.
                        isFetched()
                    } else {
                        isFetched()
                    }
                }
        }

    }

}
