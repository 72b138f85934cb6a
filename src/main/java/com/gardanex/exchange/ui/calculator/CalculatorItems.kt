/*
 * Wraps the expression display and each keypad class in a top-level function, so the grid builds a
 * key by constructing its class with the column scope and view model, then invoking it with the
 * grid item scope. Every key is constructed anew on each composition of its item.
 */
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
internal fun expressionContent(state: CalculatorState, scrollState: ScrollState) = ExpressionText(state, scrollState)()

/**
 * Scrolls to maxValue, the end of the content, so the newest characters of a long expression stay
 * in view; it suspends until the animation ends, so it must run in a coroutine such as a
 * LaunchedEffect.
 */
internal suspend fun calculatorScrollEffect(scrollState: ScrollState) = scrollState.animateScrollTo(scrollState.maxValue)

/**
 * The same pattern repeats for each key below: the grid item scope goes in as this, while the
 * column scope and model go to the key's constructor.
 */
@Composable
internal fun LazyGridItemScope.clearKeyItem(column: ColumnScope, model: CalculatorViewModel) = ClearKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.plusMinusKeyItem(column: ColumnScope, model: CalculatorViewModel) = PlusMinusKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.percentKeyItem(column: ColumnScope, model: CalculatorViewModel) = PercentKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.divideKeyItem(column: ColumnScope, model: CalculatorViewModel) = DivideKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.sevenKeyItem(column: ColumnScope, model: CalculatorViewModel) = SevenKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.eightKeyItem(column: ColumnScope, model: CalculatorViewModel) = EightKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.nineKeyItem(column: ColumnScope, model: CalculatorViewModel) = NineKey(column, model)(this)

/**
 * Multiply sends the Multiply operator; with a full expression on screen the view model first
 * folds it into number1, so 2 × 3 × gives 6 ×.
 */
@Composable
internal fun LazyGridItemScope.multiplyKeyItem(column: ColumnScope, model: CalculatorViewModel) = MultiplyKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.fourKeyItem(column: ColumnScope, model: CalculatorViewModel) = FourKey(column, model)(this)

/**
 * Digit keys such as this one append to the current number; pressing 5 after 0 gives 5, not 05,
 * because a lone zero is replaced.
 */
@Composable
internal fun LazyGridItemScope.fiveKeyItem(column: ColumnScope, model: CalculatorViewModel) = FiveKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.sixKeyItem(column: ColumnScope, model: CalculatorViewModel) = SixKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.minusKeyItem(column: ColumnScope, model: CalculatorViewModel) = MinusKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.oneKeyItem(column: ColumnScope, model: CalculatorViewModel) = OneKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.twoKeyItem(column: ColumnScope, model: CalculatorViewModel) = TwoKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.threeKeyItem(column: ColumnScope, model: CalculatorViewModel) = ThreeKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.plusKeyItem(column: ColumnScope, model: CalculatorViewModel) = PlusKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.decimalKeyItem(column: ColumnScope, model: CalculatorViewModel) = DecimalKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.zeroKeyItem(column: ColumnScope, model: CalculatorViewModel) = ZeroKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.deleteKeyItem(column: ColumnScope, model: CalculatorViewModel) = DeleteKey(column, model)(this)

@Composable
internal fun LazyGridItemScope.equalsKeyItem(column: ColumnScope, model: CalculatorViewModel) = EqualsKey(column, model)(this)
