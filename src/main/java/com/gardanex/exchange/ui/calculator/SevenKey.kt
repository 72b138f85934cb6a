/*
 * Renders the digit-seven key as a keypad-coloured text button that sends
 * CalculatorAction.Number(7) to the view model on each tap.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class SevenKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // The stored columnScope supplies the receiver that the ColumnScope extension and
         // Modifier.weight depend on.
         with(columnScope) {
            SevenKey()
        }
    }

    @Composable
    fun ColumnScope.SevenKey(){
        // weight(1f) gives this key an equal share of the column's free height.
        // remember(viewModel) keeps its click lambda stable across recompositions.
        TextButton(
            modifier = Modifier.weight(1f),
            text = "7", buttonColor = ButtonColor.KeyPad,
            onClick = remember(viewModel){
                {
                    viewModel.onAction(CalculatorAction.Number(7))
                }
            },
        )
    }
}
