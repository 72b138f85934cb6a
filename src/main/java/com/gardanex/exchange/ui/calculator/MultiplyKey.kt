/*
 * Draws the multiply key in operator colours; a tap asks CalculatorViewModel to make Multiply the
 * pending operator.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.data.local.model.CalculatorOperator
import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class MultiplyKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // with(columnScope) supplies the ColumnScope receiver the extension below needs for
         // Modifier.weight.
         with(columnScope) {
            MultiplyKey()
        }
    }

    @Composable
    fun ColumnScope.MultiplyKey(){
        // remember(viewModel) keeps the same click lambda across recompositions while the model is
        // unchanged.
        TextButton(
            modifier = Modifier.weight(1f),
            text = "\u00D7", buttonColor = ButtonColor.Operator,
            onClick = remember(viewModel){
                {
                    // Has no effect while number1 is empty or not a number, since enterOperator
                    // sets an operator only after a parsable first number.
                    viewModel.onAction(CalculatorAction.Operator(CalculatorOperator.Multiply))
                }
            },
        )
    }
}
