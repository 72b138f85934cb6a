/*
 * Turns a history response into an ExchangeHistory for one currency: each date becomes a
 * short-date label with that currency's rate, and the last rate becomes the current one.
 */
package com.gardanex.exchange.domain.mapper

import com.gardanex.exchange.data.remote.model.ExchangeHistory
import com.gardanex.exchange.data.remote.model.ExchangeHistoryResponse
import com.gardanex.exchange.ui.utils.format
import com.gardanex.exchange.ui.utils.toDate

object ExchangeHistoryMapper {
    operator fun invoke(
        response: ExchangeHistoryResponse,
        toCurrency: String,
        timeSeries: ((ExchangeHistory) -> Unit),
    ) {
        val list = response.rates.map {
            val date = it.key.toDate().format("MM/dd")
            // Stays ("", "") when the date has no entry for toCurrency, and that empty pair is
            // still kept in the list.
            var rates = Pair("", "")
            it.value.forEach {
                if (toCurrency == it.key) {
                    rates = Pair(date, it.value)
                }
            }
            rates
        }
        // With no date in rates, or no rate for toCurrency on the last date, today's rate is 0.
        val lastRate = list.lastOrNull()?.second
        val successResponse = ExchangeHistory(
            response.startDate,
            response.endDate,
            response.fromCountry,
            toCurrency,
            lastRate?.toFloatOrNull() ?: 0f,
            list,
        )
        // The result goes only to the callback, and the method itself returns Unit.
        return timeSeries.invoke(successResponse)
    }
}
