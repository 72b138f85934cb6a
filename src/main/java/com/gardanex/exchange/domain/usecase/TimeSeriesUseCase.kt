package com.gardanex.exchange.domain.usecase

import com.gardanex.exchange.data.remote.model.APIResponseHelper
import com.gardanex.exchange.data.remote.model.ExchangeHistoryRequest
import com.gardanex.exchange.data.remote.model.ExchangeHistoryResponse
import com.gardanex.exchange.domain.repository.MainRepository

class TimeSeriesUseCase(private val mainRepository: MainRepository) {
    /**
     * A nullable history body is passed back without checks; the caller skips a null one, as
     * ExchangeHistoryMapper expects a non-null response.
     */
    suspend operator fun invoke(request: ExchangeHistoryRequest): APIResponseHelper<ExchangeHistoryResponse?> {
        return mainRepository.getExchangeHistory(request)
    }
}
