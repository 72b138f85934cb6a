/*
 * Renders the digit-zero key as a keypad-coloured text button that sends
 * CalculatorAction.Number(0) to the view model on each tap.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class ZeroKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // Entering columnScope is what makes Modifier.weight available to the extension
         // composable below.
         with(columnScope) {
            ZeroKey()
        }
    }

    @Composable
    fun ColumnScope.ZeroKey(){
        // weight(1f) splits the column's free height evenly with other weighted keys. The
        // remembered click lambda is replaced only when viewModel changes.
        TextButton(
            modifier = Modifier.weight(1f),
            text = "0", buttonColor = ButtonColor.KeyPad,
            onClick = remember(viewModel){
                {
                    viewModel.onAction(CalculatorAction.Number(0))
                }
            },
        )
    }
}
