package com.gardanex.exchange.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * This is the success response of the exchange history API
 *
 * @param fromCountry base country to exchange from
 * @param startDate start date of the API request
 * @param endDate end date of the API request
 * @param success success status of the API request
 * @param timeseries whether the response is a time series
 * @param rates exchange rates of each country in multiple dates
 */
data class ExchangeHistoryResponse(

    @SerializedName("base")
    val fromCountry: String,

    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("timeseries")
    val timeseries: Boolean,

    @SerializedName("rates")
    val rates: Map<String, Map<String, String>>

)
