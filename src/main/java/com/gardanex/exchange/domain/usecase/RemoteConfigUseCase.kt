/*
 * Forwards the remote config fetch, and isFetched runs when the repository reports completion.
 */
package com.gardanex.exchange.domain.usecase

import com.gardanex.exchange.domain.repository.MainRepository

class RemoteConfigUseCase(private val mainRepository: MainRepository) {
    suspend operator fun invoke(isFetched: () -> Unit) {
        return mainRepository.getRemoteConfigValues(isFetched)
    }
}
