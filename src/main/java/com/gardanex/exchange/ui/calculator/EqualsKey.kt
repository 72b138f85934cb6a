/*
 * Renders the equals key as a text button styled with ButtonColor.Equal. Each tap sends
 * CalculatorAction.Calculate to the view model.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class EqualsKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // The stored columnScope provides the receiver required by the ColumnScope extension and
         // Modifier.weight.
         with(columnScope) {
            EqualsKey()
        }
    }

    @Composable
    fun ColumnScope.EqualsKey(){
        // Only this key uses the Equal colour. remember keyed on viewModel reuses one click lambda
        // until the view model instance changes.
        TextButton(
            modifier = Modifier.weight(1f),
            text = "=", buttonColor = ButtonColor.Equal,
            onClick = remember(viewModel){
                {
                    viewModel.onAction(CalculatorAction.Calculate)
                }
            },
        )
    }
}
