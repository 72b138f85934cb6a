/*
 * Renders one keypad button of a lazy staggered grid from its index in items and sends its tap to
 * onButtonTap along with that button. The button whose value is "chart" becomes a ChartButton.
 * Every other one becomes a TextButton labelled by its title or value, with its image and a colour
 * chosen from containerType.
 */
package com.gardanex.exchange.ui.exchangeconverter

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.gardanex.exchange.data.local.model.CustomKeyboardButton
import com.gardanex.exchange.ui.components.ButtonColor

class CustomKeyBoardButtonItem(
    private val items: List<CustomKeyboardButton>,
    private val onButtonTap: (CustomKeyboardButton) -> Unit,
) : @Composable (LazyStaggeredGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyStaggeredGridItemScope,
        index: Int,
    ) {
        val button = items[index]
        if (button.value == "chart")
            // remember is keyed on the callback and the button, so each pair keeps one tap action
            // across recompositions and gets a new one when either changes.
            ChartButton(
                onButtonTap = remember(onButtonTap, button) {
                    ChartButtonTapAction(onButtonTap, button)
                }
            )
        else {
            // An icon key has no title, so its value names it.
            val value = button.title ?: button.value
            val resId = button.image
            // containerType 0 gives KeyPad colours, 2 gives Equal, and any other value gives
            // Operator.
            TextButton(
                value = value,
                resId = resId,
                onButtonTap = remember(onButtonTap, button) {
                    TextButtonTapAction(onButtonTap, button)
                },
                buttonColor =
                if (button.containerType == 0) ButtonColor.KeyPad
                else if (button.containerType == 2) ButtonColor.Equal
                else ButtonColor.Operator
            )
        }
    }
}
