/*
 * Draws a calculator screen: a display of the current expression above a four-column keypad, with
 * the font size for values chosen by text length. The screen reads its state from a
 * CalculatorViewModel and passes both that state and the same model to the display and to every
 * key composable. A single scroll state is shared between the display and a launched effect that
 * reacts whenever the display's scrollable range changes.
 */
package com.gardanex.exchange.ui.calculator

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel

/**
 * Picks the size from the string length alone, and the three ranges cover every possible length:
 * for example "12345" (5) gives 96.sp, "1234567890" (10) gives 70.sp and an 11-character value
 * gives 30.sp.
 */
internal fun textSize(value: String): TextUnit {
    // Logs the length at debug level under the tag "TAG" on every call, including every
    // recomposition that calls it.
    Log.d("TAG", "textSize: ${value.length}")
    // Longer values get a smaller font so they still fit on screen.
    return when (value.length) {
        in 0..6 -> 96.sp
        in 7..10 -> 70.sp
        else -> 30.sp
    }
}

@Preview(showBackground = true)
@Composable
fun CalculatorMainScreenPreview(
    modifier: Modifier = Modifier,
) {
    // Renders the screen with its default model, which koinViewModel() resolves from Koin.
    CalculatorMainScreen()
}

@Composable
fun CalculatorMainScreen(
    model: CalculatorViewModel = koinViewModel(),
) {
    // The same state object goes to the display, and the model itself goes to each key.
    val uiState = model.state
    // Remembered across recompositions, so the display keeps its scroll position. The same object
    // is the key of the LaunchedEffect below.
    val historyScrollState = rememberScrollState()

    Surface(
        color = Color.White,
        modifier = Modifier
    ) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 10.dp, end = 10.dp, top = 12.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Bottom arrangement pushes the display and keypad toward the lower edge whenever
                // they are shorter than the available height.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Lets the user select and copy the text shown by expressionContent.
                    SelectionContainer {
                        // Gets the shared scroll state, so its maxValue changes as the displayed
                        // content grows or shrinks.
                        expressionContent(uiState, historyScrollState)
                    }

                    Spacer(Modifier.height(12.dp))

                    // With four fixed columns, the twenty items below form five rows of four,
                    // filled left to right. Their order is therefore the keypad layout: moving an
                    // item moves the key.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {

                        item {
                            // Each key receives the enclosing Column scope through this@Column,
                            // plus the view model so that a press can act on it.
                            clearKeyItem(this@Column, model)
                        }

                        item {
                            plusMinusKeyItem(this@Column, model)
                        }

                        item {
                            percentKeyItem(this@Column, model)
                        }

                        item {
                            divideKeyItem(this@Column, model)
                        }

                        item {
                            sevenKeyItem(this@Column, model)
                        }

                        item {
                            eightKeyItem(this@Column, model)
                        }

                        item {
                            nineKeyItem(this@Column, model)
                        }

                        item {
                            multiplyKeyItem(this@Column, model)
                        }

                        item {
                            fourKeyItem(this@Column, model)
                        }

                        item {
                            fiveKeyItem(this@Column, model)
                        }

                        item {
                            sixKeyItem(this@Column, model)
                        }

                        item {
                            minusKeyItem(this@Column, model)
                        }

                        item {
                            oneKeyItem(this@Column, model)
                        }

                        item {
                            twoKeyItem(this@Column, model)
                        }

                        item {
                            threeKeyItem(this@Column, model)
                        }

                        item {
                            plusKeyItem(this@Column, model)
                        }

                        item {
                            decimalKeyItem(this@Column, model)
                        }

                        item {
                            zeroKeyItem(this@Column, model)
                        }

                        item {
                            deleteKeyItem(this@Column, model)
                        }

                        item {
                            equalsKeyItem(this@Column, model)
                        }

                    }

                    // Keyed on maxValue, so the effect restarts each time the scrollable range
                    // changes, and any run still in progress is cancelled first.
                    LaunchedEffect(historyScrollState.maxValue) {
                        calculatorScrollEffect(historyScrollState)
                    }
                }
            }
        }
    }
}
