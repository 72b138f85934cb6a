package com.gardanex.exchange.ui.calculator

import com.gardanex.exchange.data.local.model.CalculatorOperator

/**
 * The expression on screen: number1, then the operator's symbol, then number2. Each number is kept
 * as the text the user typed.
 */
data class CalculatorState(
    val number1: String = "",
    val number2: String = "",
    val operator: CalculatorOperator? = null,
)
