/*
 * Gives the lazy grid a key for each index by passing the button at that index to key.
 */
package com.gardanex.exchange.ui.exchangeconverter

import com.gardanex.exchange.data.local.model.CustomKeyboardButton

class CustomKeyBoardButtonKey(
    private val key: (CustomKeyboardButton) -> Any,
    private val items: List<CustomKeyboardButton>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
