/*
 * Looks up the city time zone for a country code by forwarding to the repository.
 */
package com.gardanex.exchange.domain.usecase

import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.domain.repository.MainRepository

class ZoneUseCase(private val mainRepository: MainRepository) {
    suspend operator fun invoke(countryCode: String): CityTimeZone {
        return mainRepository.getZone(countryCode)
    }
}
