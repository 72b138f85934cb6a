/*
 * Checks the calculator in two ways: through the Calculator tab, tapping keys until the sum shows,
 * and through CalculatorViewModel alone, where each key character becomes an action. Within a view
 * model test the presses build on one another, so each assert starts from the state the previous
 * one left.
 */
package com.gardanex.exchange

import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gardanex.exchange.data.local.model.CalculatorOperator
import com.gardanex.exchange.ui.calculator.CalculatorAction
import com.gardanex.exchange.ui.calculator.CalculatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CalculatorTest {
    private val app = AppRule(firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    @Test
    fun calculatorTabAddsTwelveAndSeven() {
        app.tap("Calculator")
        app.compose.waitUntilAtLeastOneExists(hasText("÷"), 15_000)
        listOf("1", "2", "+", "7", "=").forEach { app.tap(it) }
        app.compose.waitUntilAtLeastOneExists(hasText("19"), 5_000)
    }
}

/** The view model's rules, keyed as on the pad: ± sign, < delete, C clear. */
class CalculatorViewModelTest {
    private val model = CalculatorViewModel()

    /** Presses [keys], then returns the expression as the display shows it. */
    private fun press(keys: String): String {
        keys.forEach {
            model.onAction(
                when (it) {
                    '+' -> CalculatorAction.Operator(CalculatorOperator.Plus)
                    '-' -> CalculatorAction.Operator(CalculatorOperator.Minus)
                    '×' -> CalculatorAction.Operator(CalculatorOperator.Multiply)
                    '÷' -> CalculatorAction.Operator(CalculatorOperator.Divide)
                    '.' -> CalculatorAction.Decimal
                    '=' -> CalculatorAction.Calculate
                    '<' -> CalculatorAction.Delete
                    '%' -> CalculatorAction.Percent
                    '±' -> CalculatorAction.PlusMinus
                    'C' -> CalculatorAction.Clear
                    else -> CalculatorAction.Number(it.digitToInt())
                }
            )
        }
        // Shows number1, then the operator symbol if one is set, then number2: "7÷0" is 7, ÷ and
        // 0.
        return model.state.run { "$number1${operator?.symbol ?: ""}$number2" }
    }

    @Test
    fun operatorsCalculateChainAndLeaveDivisionByZeroAlone() {
        assertEquals("36", press("9×4="))
        assertEquals("3.5", press("C7÷2="))
        assertEquals("-3", press("C5-8="))
        assertEquals("0.3", press("C0.1+0.2="))
        // A second operator first computes the pending pair: 12+7 then + shows 19+. The × pressed
        // after it replaces the +.
        assertEquals("19+", press("C12+7+"))
        assertEquals("19×", press("×"))
        // An operator with no first number is ignored.
        assertEquals("", press("C+"))
        // Dividing by zero leaves the input as typed. Deleting the 0 and typing 2 then gives 3.5.
        assertEquals("7÷0", press("7÷0="))
        assertEquals("3.5", press("<2="))
    }

    @Test
    fun decimalPointOnceAndDeleteStepsBack() {
        assertEquals("0.", press("."))
        assertEquals("0.5", press("5."))
        // A leading zero is dropped.
        assertEquals("7", press("C07"))
        // A second point in the same number is ignored. The two deletes that follow remove "." and
        // then "0".
        assertEquals("7+0.", press("+.."))
        assertEquals("7+", press("<<"))
        assertEquals("7", press("<"))
        assertEquals("", press("<<"))
    }

    @Test
    fun percentAndSignChangeTheCurrentNumber() {
        assertEquals("", press("±"))
        // Percent divides the number being typed by 100, and ± flips its sign. Once an operator is
        // set, both act on number2: 20 becomes 0.2, then -0.2, and 0.5 + -0.2 gives 0.3.
        assertEquals("0.5", press("50%"))
        assertEquals("-0.5", press("±"))
        assertEquals("0.5", press("±"))
        assertEquals("0.5+-0.2", press("+20%±"))
        assertEquals("0.3", press("="))
    }
}
