/*
 * Draws the 9 key; each tap appends 9 to whichever number is being typed.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.TextButton

class NineKey(
    val columnScope: ColumnScope,
    val viewModel: CalculatorViewModel
) {
    @Composable
    operator fun invoke(keyPadItemScope: LazyGridItemScope) {
         // Enters the column scope so the extension below can use Modifier.weight.
         with(columnScope) {
            NineKey()
        }
    }

    @Composable
    fun ColumnScope.NineKey(){
        // The click lambda is remembered per viewModel, so recomposition passes the same instance
        // to TextButton.
        TextButton(
            modifier = Modifier.weight(1f),
            text = "9", buttonColor = ButtonColor.KeyPad,
            onClick = remember(viewModel){
                {
                    // With an operator set this edits number2, otherwise number1; a lone 0 becomes
                    // 9.
                    viewModel.onAction(CalculatorAction.Number(9))
                }
            },
        )
    }
}
