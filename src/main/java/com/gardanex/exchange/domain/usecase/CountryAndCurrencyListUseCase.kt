/*
 * Forwards to the repository and returns the full country and currency list unchanged.
 */
package com.gardanex.exchange.domain.usecase

import com.gardanex.exchange.data.local.model.CountryAndCurrency
import com.gardanex.exchange.domain.repository.MainRepository

class CountryAndCurrencyListUseCase(private val repository: MainRepository) {
    suspend operator fun invoke(): List<CountryAndCurrency> {
        return repository.getCountryAndCurrencyList()
    }
}
