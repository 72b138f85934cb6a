/*
 * Pairs a keyboard button with the tap callback; calling it with no arguments hands that button to
 * the callback.
 */
package com.gardanex.exchange.ui.exchangeconverter

import com.gardanex.exchange.data.local.model.CustomKeyboardButton

internal class TextButtonTapAction(
    private val onButtonTap: (CustomKeyboardButton) -> Unit,
    private val button: CustomKeyboardButton,
) : () -> Unit {
    override fun invoke() {
        onButtonTap.invoke(button)
    }
}
