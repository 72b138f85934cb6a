package com.gardanex.exchange.ui.exchangeconverter

import com.gardanex.exchange.data.local.model.CustomKeyboardButton

/**
 * Returns null for every index, so all buttons share one content type.
 */
class CustomKeyBoardButtonContentType(
    private val items: List<CustomKeyboardButton>,
) : (Int) -> Any? {
    // Items have no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
