/*
 * Fetches the custom keyboard button list from the repository and returns it as given.
 */
package com.gardanex.exchange.domain.usecase

import com.gardanex.exchange.data.local.model.CustomKeyboardButton
import com.gardanex.exchange.domain.repository.MainRepository

class CustomKeyboardListUseCase(private val mainRepository: MainRepository) {
    suspend operator fun invoke(): List<CustomKeyboardButton> {
        return mainRepository.getKeyBoardButtonsKeys()
    }
}
