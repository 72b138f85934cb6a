/*
 * Models each keypad press as one action value, with digits and operators carrying their payload
 * and the other keys as singletons.
 */
package com.gardanex.exchange.ui.calculator

import com.gardanex.exchange.data.local.model.CalculatorOperator

/**
 * What the keypad sends to CalculatorViewModel.onAction.
 */
sealed class CalculatorAction {
    /**
     * A single digit, appended to the current number; a lone 0 is replaced by it.
     */
    data class Number(val number: Int) : CalculatorAction()
    data class Operator(val operator: CalculatorOperator) : CalculatorAction()
    data object Clear : CalculatorAction()
    data object Delete : CalculatorAction()
    data object Decimal : CalculatorAction()
    data object Calculate : CalculatorAction()
    data object Percent : CalculatorAction()
    data object PlusMinus : CalculatorAction()
}
