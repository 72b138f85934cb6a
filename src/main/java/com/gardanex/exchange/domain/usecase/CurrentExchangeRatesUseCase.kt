/*
 * Passes a rate request straight to the repository and returns its APIResponseHelper holding a raw
 * JsonObject, which the caller must unwrap and parse.
 */
package com.gardanex.exchange.domain.usecase

import com.gardanex.exchange.data.remote.model.APIResponseHelper
import com.gardanex.exchange.data.remote.model.ExchangeRateRequest
import com.gardanex.exchange.domain.repository.MainRepository
import com.google.gson.JsonObject

class CurrentExchangeRatesUseCase(private val mainRepository: MainRepository) {
    suspend operator fun invoke(request: ExchangeRateRequest): APIResponseHelper<JsonObject> {
        return mainRepository.getCurrentExchangeRates(request)
    }
}
