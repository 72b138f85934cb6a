/*
 * Returns the repository's full list of city time zones, with no filtering or sorting.
 */
package com.gardanex.exchange.domain.usecase

import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.domain.repository.MainRepository

class ZonesUseCase(private val mainRepository: MainRepository) {
    suspend operator fun invoke(): List<CityTimeZone> {
        return mainRepository.getZones()
    }
}
