package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * The pieces CalculatorMainScreen calls: the expression display, its scroll to the newest entry
 * and the twenty keypad items in grid order (C, +/-, %, ÷ / 7, 8, 9, × / 4, 5, 6, - / 1, 2, 3, +
 * / ., 0, delete, =).
 */
@Composable
internal fun selectionContent(state: CalculatorState, scrollState: ScrollState) = ExpressionText(state, scrollState)()

internal suspend fun calculatorScrollEffect(scrollState: ScrollState) = scrollState.animateScrollTo(scrollState.maxValue)

@Composable
internal fun LazyGridItemScope.calculatorItem1(column: ColumnScope, model: CalculatorViewModel) = ClearKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem2(column: ColumnScope, model: CalculatorViewModel) = PlusMinusKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem3(column: ColumnScope, model: CalculatorViewModel) = PercentKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem4(column: ColumnScope, model: CalculatorViewModel) = DivideKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem5(column: ColumnScope, model: CalculatorViewModel) = SevenKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem6(column: ColumnScope, model: CalculatorViewModel) = EightKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem7(column: ColumnScope, model: CalculatorViewModel) = NineKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem8(column: ColumnScope, model: CalculatorViewModel) = MultiplyKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem9(column: ColumnScope, model: CalculatorViewModel) = Key4(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem10(column: ColumnScope, model: CalculatorViewModel) = Key5(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem11(column: ColumnScope, model: CalculatorViewModel) = Key6(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem12(column: ColumnScope, model: CalculatorViewModel) = MinusKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem13(column: ColumnScope, model: CalculatorViewModel) = Key1(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem14(column: ColumnScope, model: CalculatorViewModel) = Key2(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem15(column: ColumnScope, model: CalculatorViewModel) = Key3(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem16(column: ColumnScope, model: CalculatorViewModel) = PlusKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem17(column: ColumnScope, model: CalculatorViewModel) = DecimalKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem18(column: ColumnScope, model: CalculatorViewModel) = ZeroKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem19(column: ColumnScope, model: CalculatorViewModel) = DeleteKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.calculatorItem20(column: ColumnScope, model: CalculatorViewModel) = EqualsKey(column, model)(this)
