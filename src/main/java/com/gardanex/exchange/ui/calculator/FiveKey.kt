/*
 * Draws the 5 key as a keypad-coloured TextButton that forwards each tap to the
 * CalculatorViewModel given at construction.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

/**
 * Digit key that sends Number(5) on each tap.
 */
class FiveKey(
    private val column: ColumnScope,
    private val viewModel: CalculatorViewModel
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // column.run supplies the ColumnScope receiver that Modifier.weight needs; weight 1 shares
        // the column's height equally with other weighted siblings.
        TextButton(
            modifier = column.run { Modifier.weight(1f) },
            text = "5",
            onClick = { viewModel.onAction(CalculatorAction.Number(5)) },
            buttonColor = ButtonColor.KeyPad
        )
    }
}
