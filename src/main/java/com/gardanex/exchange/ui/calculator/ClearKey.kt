/*
 * Draws the keypad's C button, which on click sends CalculatorAction.Clear to the view model; the
 * stored column scope supplies its weight modifier.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class ClearKey(
    private val column: ColumnScope,
    private val viewModel: CalculatorViewModel
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // Weight 1f gives this button an equal share of the column's height with other weighted
        // siblings.
        TextButton(
            modifier = column.run { Modifier.weight(1f) },
            text = "C",
            onClick = { viewModel.onAction(CalculatorAction.Clear) },
            buttonColor = ButtonColor.KeyPad
        )
    }
}
