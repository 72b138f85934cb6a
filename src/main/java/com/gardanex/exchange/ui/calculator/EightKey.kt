/*
 * Renders the digit-eight key as a keypad-coloured text button that sends
 * CalculatorAction.Number(8) to the view model on each tap.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class EightKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // Entering columnScope makes the ColumnScope extension below callable and gives it access
         // to Modifier.weight.
         with(columnScope) {
            EightKey()
        }
    }

    @Composable
    fun ColumnScope.EightKey(){
        // weight(1f) splits the column's free height evenly among weighted keys.
        // remember(viewModel) keeps the click lambda stable across recompositions.
        TextButton(
            modifier = Modifier.weight(1f),
            text = "8", buttonColor = ButtonColor.KeyPad,
            onClick = remember(viewModel){
                {
                    viewModel.onAction(CalculatorAction.Number(8))
                }
            },
        )
    }
}
