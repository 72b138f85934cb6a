/*
 * The four calculator operators are singletons, each carrying its display symbol; being sealed,
 * they let a when expression be exhaustive.
 */
package com.gardanex.exchange.data.local.model

import androidx.compose.runtime.Stable

@Stable
sealed class CalculatorOperator(val symbol: String) {
    data object Plus : CalculatorOperator("+")

    data object Minus : CalculatorOperator("-")

    data object Multiply : CalculatorOperator("×")

    data object Divide : CalculatorOperator("÷")
}
