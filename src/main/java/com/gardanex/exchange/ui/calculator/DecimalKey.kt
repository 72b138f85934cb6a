/*
 * Renders the decimal-point key as a keypad-coloured text button that sends
 * CalculatorAction.Decimal to the view model on each tap. It is drawn inside the ColumnScope held
 * by the instance.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class DecimalKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // Entering the stored columnScope lets the extension composable use Modifier.weight,
         // which exists only on a ColumnScope receiver.
         with(columnScope) {
            DecimalKey()
        }
    }

    @Composable
    fun ColumnScope.DecimalKey(){
        // remember keyed on viewModel keeps one click lambda across recompositions until the view
        // model instance changes.
        TextButton(
            modifier = Modifier.weight(1f),
            text = ".", buttonColor = ButtonColor.KeyPad,
            onClick = remember(viewModel){
                {
                    viewModel.onAction(CalculatorAction.Decimal)
                }
            },
        )
    }
}
