/*
 * Renders the percent key as a keypad-coloured text button that sends CalculatorAction.Percent to
 * the view model on each tap.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class PercentKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // Modifier.weight needs a ColumnScope receiver, which the stored columnScope supplies
         // here.
         with(columnScope) {
            PercentKey()
        }
    }

    @Composable
    fun ColumnScope.PercentKey(){
        // weight(1f) shares the column's free height evenly with other weighted keys. The
        // remembered lambda is rebuilt only when viewModel changes.
        TextButton(
            modifier = Modifier.weight(1f),
            text = "%", buttonColor = ButtonColor.KeyPad,
            onClick = remember(viewModel){
                {
                    viewModel.onAction(CalculatorAction.Percent)
                }
            },
        )
    }
}
