/*
 * Offers two repository lookups: invoke fetches both chosen currencies together, while
 * getSelectedCurrency looks up the country and currency record for a single currency.
 */
package com.gardanex.exchange.domain.usecase

import com.gardanex.exchange.data.local.model.CountryAndCurrency
import com.gardanex.exchange.data.local.model.SelectedCurrency
import com.gardanex.exchange.domain.repository.MainRepository

class SelectedCurrencyUseCase(private val mainRepository: MainRepository) {
    suspend operator fun invoke(fromCurrency: String, toCurrency: String): SelectedCurrency {
        return mainRepository.getSelectedCurrencies(fromCurrency, toCurrency)
    }

    /**
     * Takes one currency, unlike invoke, which needs both sides.
     */
    suspend fun getSelectedCurrency(currency: String): CountryAndCurrency {
        return mainRepository.getCurrentCurrency(currency)
    }
}
