/*
 * Draws the keypad's plus button, which sends an Operator action with CalculatorOperator.Plus to
 * the view model on click.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.gardanex.exchange.data.local.model.CalculatorOperator
import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class PlusKey(
    private val column: ColumnScope,
    private val viewModel: CalculatorViewModel
) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // Modifier.weight exists only inside ColumnScope, so the stored column is entered with run
        // to give this key an equal share of the column's height.
        TextButton(
            modifier = column.run { Modifier.weight(1f) },
            text = "+",
            onClick = { viewModel.onAction(CalculatorAction.Operator(CalculatorOperator.Plus)) },
            buttonColor = ButtonColor.Operator
        )
    }
}
