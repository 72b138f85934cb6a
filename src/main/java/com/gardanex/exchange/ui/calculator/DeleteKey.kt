/*
 * Renders the delete key as a keypad-coloured text button labelled with the erase-to-the-left
 * symbol. Each tap sends CalculatorAction.Delete to the view model.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class DeleteKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
        // Modifier.weight is only reachable with a ColumnScope receiver, so the stored columnScope
        // is entered before drawing.
        with(columnScope) {
            DeleteKey()
        }
    }

    @Composable
    fun ColumnScope.DeleteKey(){
        // weight(1f) gives this key an equal share of the column's free height with the other
        // weighted siblings.
        TextButton(
            modifier = Modifier.weight(1f),
            text = "\u232B", buttonColor = ButtonColor.KeyPad,
            onClick = remember(viewModel){
                {
                    viewModel.onAction(CalculatorAction.Delete)
                }
            },
        )
    }
}
