/*
 * Binds one keyboard button to a tap callback, so a no-argument call passes that button on.
 */
package com.gardanex.exchange.ui.exchangeconverter

import com.gardanex.exchange.data.local.model.CustomKeyboardButton

internal class ChartButtonTapAction(
    private val onButtonTap: (CustomKeyboardButton) -> Unit,
    private val button: CustomKeyboardButton,
) : () -> Unit {
    override fun invoke() {
        onButtonTap.invoke(button)
    }
}
