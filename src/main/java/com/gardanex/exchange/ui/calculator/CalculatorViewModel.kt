package com.gardanex.exchange.ui.calculator

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.gardanex.exchange.data.local.model.CalculatorOperator
import java.math.MathContext

class CalculatorViewModel : ViewModel() {

    // Compose state, so the screen recomposes on every change.
    var state by mutableStateOf(CalculatorState())
        private set

    fun onAction(action: CalculatorAction) {
        when (action) {
            is CalculatorAction.Number -> editCurrent { if (it == "0") "${action.number}" else "$it${action.number}" }
            is CalculatorAction.Operator -> enterOperator(action.operator)
            CalculatorAction.Clear -> state = CalculatorState()
            CalculatorAction.Delete -> delete()
            CalculatorAction.Decimal -> editCurrent { if ("." in it) it else "${it.ifEmpty { "0" }}." }
            CalculatorAction.Calculate -> calculate()
            CalculatorAction.Percent -> editCurrent { n -> n.toDoubleOrNull()?.let { format(it / 100) } ?: n }
            CalculatorAction.PlusMinus -> editCurrent { if (it.startsWith("-")) it.drop(1) else if (it.isEmpty()) it else "-$it" }
        }
    }

    // The current number is number2 once an operator is chosen, number1 before.
    private fun editCurrent(change: (String) -> String) {
        state = if (state.operator == null) state.copy(number1 = change(state.number1))
        else state.copy(number2 = change(state.number2))
    }

    // With a full expression the result becomes number1 first, so 12 + 7 + goes on from 19.
    private fun enterOperator(operator: CalculatorOperator) {
        if (state.number2.isNotEmpty()) calculate()
        if (state.number1.toDoubleOrNull() != null && state.number2.isEmpty()) state = state.copy(operator = operator)
    }

    private fun delete() {
        state = when {
            state.number2.isNotEmpty() -> state.copy(number2 = state.number2.dropLast(1))
            state.operator != null -> state.copy(operator = null)
            else -> state.copy(number1 = state.number1.dropLast(1))
        }
    }

    // A result that is not finite (division by zero) leaves the expression as it is.
    private fun calculate() {
        val a = state.number1.toDoubleOrNull() ?: return
        val b = state.number2.toDoubleOrNull() ?: return
        val result = when (state.operator ?: return) {
            CalculatorOperator.Plus -> a + b
            CalculatorOperator.Minus -> a - b
            CalculatorOperator.Multiply -> a * b
            CalculatorOperator.Divide -> a / b
        }
        if (result.isFinite()) state = CalculatorState(number1 = format(result))
    }

    // 19.0 shows as 19 and 0.1 + 0.2 as 0.3: 15 significant digits, no trailing zeros, no exponent.
    private fun format(value: Double) =
        value.toBigDecimal().round(MathContext(15)).stripTrailingZeros().toPlainString()
}
