/*
 * Renders the sign-toggle key as a keypad-coloured button that sends CalculatorAction.PlusMinus to
 * the view model on each tap. It shows a drawable icon instead of a text label.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.R
import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.IconButton

class PlusMinusKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // Entering the stored columnScope gives the extension composable the ColumnScope receiver
         // that Modifier.weight requires.
         with(columnScope) {
            PlusMinusKey()
        }
    }

    @Composable
    fun ColumnScope.PlusMinusKey(){
        // IconButton takes a drawable resource id, R.drawable.icon_plus_minus, where the other
        // keys pass text. The click lambda is remembered per viewModel.
        IconButton(
            modifier = Modifier.weight(1f),
            icon = R.drawable.icon_plus_minus, buttonColor = ButtonColor.KeyPad,
            onClick = remember(viewModel){
                {
                    viewModel.onAction(CalculatorAction.PlusMinus)
                }
            },
        )
    }
}
