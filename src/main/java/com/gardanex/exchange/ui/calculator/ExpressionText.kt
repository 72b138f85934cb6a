/*
 * Renders the current calculator expression as one right-aligned line, built from the state's two
 * operands and optional operator, and scrolls it sideways through the caller's scroll state when
 * it is too wide.
 */
package com.gardanex.exchange.ui.calculator

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.gardanex.exchange.ui.theme.worksans

class ExpressionText(
    private val state: CalculatorState,
    private val expressionScrollState: ScrollState
) {

    @Composable
    operator fun invoke() {
        // A null operator adds an empty string, so before an operator is chosen only number1 and
        // number2 appear side by side.
        val expressionText = "${state.number1}${state.operator?.symbol ?: ""}${state.number2}"
        // The font size comes from textSize, applied to this same string; maxLines 1 keeps long
        // input on one line, reached by scrolling.
        Text(
            text = expressionText,
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(expressionScrollState),
            color = Color.Black,
            fontSize = textSize(expressionText),
            fontWeight = FontWeight.Light,
            fontFamily = worksans,
            textAlign = TextAlign.End,
            lineHeight = 96.sp,
            maxLines = 1
        )
    }
}
