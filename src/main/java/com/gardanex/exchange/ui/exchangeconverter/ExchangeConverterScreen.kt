/*
 * Draws the converter from an ExchangeConverterState and sends user actions out through setEvent
 * or navController, without changing the state itself. Tapping a currency card first sends
 * OnFromExchangeClick or OnToExchangeClick, then opens the currency list for that card's code. The
 * swap button only sends OnSwapClick. Keypad keys come from state.keyboardButtonsList and are
 * drawn by CustomKeyBoardButtonItem in a four-lane grid. A tap on a key sends OnKeyboardButtonTap,
 * except for the key whose value is "chart", which opens the graph screen just as View chart does.
 */
package com.gardanex.exchange.ui.exchangeconverter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.gardanex.exchange.R
import com.gardanex.exchange.data.local.model.CustomKeyboardButton
import com.gardanex.exchange.ui.MainActivity
import com.gardanex.exchange.ui.Screen
import com.gardanex.exchange.ui.components.ButtonColor
import com.gardanex.exchange.ui.components.IconButton
import com.gardanex.exchange.ui.components.VerticalSpacer
import com.gardanex.exchange.ui.theme.LIGHT_GRAY
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.dimens
import com.gardanex.exchange.ui.utils.noRippleClickable
import com.gardanex.exchange.ui.utils.sdp
import com.gardanex.exchange.ui.utils.toFormattedString
import com.gardanex.exchange.ui.utils.toFormattedStringWithDotCheck
import com.gardanex.exchange.ui.components.TextButton as KeyTextButton

/**
 * The two currencies with their amounts and the swap button, the rate with the last update and
 * View chart, then the keypad. The keypad is measured first, so the part above scrolls when the
 * screen is short.
 */
@Composable
fun ExchangeConverterScreen(
    navController: NavController,
    state: ExchangeConverterState,
    activity: MainActivity,
    setEvent: (ExchangeConverterEvent) -> Unit,
) {
    // The from and to codes are appended as two path segments, so with USD and EUR the route is
    // the graph route plus "/USD/EUR". Both View chart and the chart key use this.
    val openChart = {
        navController.navigate(Screen.CurrencyGraphScreen.route + "/${state.fromCurrency}/${state.toCurrency}")
    }
    Column(Modifier.fillMaxSize()) {
        // verticalScroll comes after weight, so the weighted height bounds the viewport and taller
        // content inside it scrolls.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.sdp)
        ) {
            VerticalSpacer(MaterialTheme.dimens.small1)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the two cards all the width the swap button leaves, with 6 dp
                // between them.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The event marks which side the pick from the list is for.
                    CurrencyCard(state.fromCurrency, state.fromCountryName, state.fromValue.toFormattedStringWithDotCheck()) {
                        // The event is sent before navigating. The route ends with the current
                        // code, for example "/USD".
                        setEvent(ExchangeConverterEvent.OnFromExchangeClick)
                        navController.navigate(Screen.CurrencyListScreen.route + "/" + state.fromCurrency)
                    }
                    // The to amount is formatted with toFormattedString, not the dot-check variant
                    // used for the from amount.
                    CurrencyCard(state.toCurrency, state.toCountryName, state.toValue.toFormattedString()) {
                        setEvent(ExchangeConverterEvent.OnToExchangeClick)
                        navController.navigate(Screen.CurrencyListScreen.route + "/" + state.toCurrency)
                    }
                }
                // The button only reports the tap, and any swap is left to whoever handles
                // setEvent. RoundedCornerShape(25) rounds each corner by 25 percent of the size.
                FloatingActionButton(
                    onClick = { setEvent(ExchangeConverterEvent.OnSwapClick) },
                    modifier = Modifier.padding(start = 8.dp),
                    shape = RoundedCornerShape(25),
                    containerColor = MY_BLUE,
                    contentColor = Color.White,
                    content = ExchangeConverterContents.swapButtonIcon
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // Built from state.rate's string form, for example "1 USD = 0.92 EUR".
                    Text(
                        "1 ${state.fromCurrency} = ${state.rate} ${state.toCurrency}",
                        color = Color.Black,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // While isLoading is true, the updating text takes the place of the timestamp
                    // after the label.
                    Text(
                        stringResource(R.string.last_update) + " " +
                            if (state.isLoading) stringResource(R.string.updating) else state.timeStamp,
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Fully qualified because the plain name TextButton would resolve to this file's
                // own keypad function, and the components one is imported as KeyTextButton.
                androidx.compose.material3.TextButton(onClick = openChart, content = ExchangeConverterContents.viewChartButtonContent)
            }
        }
        VerticalSpacer(6.dp)
        // The chart key is two keys tall, so the grid puts the last row's keys beside it.
        val keys = state.keyboardButtonsList
        // A key whose value is "chart" is handled here and is never sent to the view model.
        val onButtonTap = { button: CustomKeyboardButton ->
            if (button.value == "chart") openChart()
            else setEvent(ExchangeConverterEvent.OnKeyboardButtonTap(button))
        }
        // Built again on each recomposition from the current keys and tap handler. The grid calls
        // it once for each index.
        val item = CustomKeyBoardButtonItem(keys, onButtonTap)
        // Four fixed lanes, with the same 6 dp gap vertically and horizontally. userScrollEnabled
        // is false, so the keypad never scrolls on its own.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(4),
            modifier = Modifier.padding(start = 20.sdp, end = 20.sdp, bottom = 6.dp),
            verticalItemSpacing = 6.dp,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            userScrollEnabled = false
        ) {
            // Keys are derived from each button's value through CustomKeyBoardButtonKey. Lazy
            // grids need unique item keys, so two buttons with the same value would clash.
            items(
                count = keys.size,
                key = CustomKeyBoardButtonKey({ it.value }, keys),
                contentType = CustomKeyBoardButtonContentType(keys),
                span = CustomKeyBoardButtonSpan({ StaggeredGridItemSpan.SingleLane }, keys),
                // Called through a lambda: the class has no Function4 bridge the grid could call.
                itemContent = { index -> item.invoke(this, index) }
            )
        }
    }
}

/**
 * The currency code and name open the currency list; the amount sits at the end.
 */
@Composable
private fun CurrencyCard(currency: String, name: String, amount: String, onClick: () -> Unit) {
    // A fixed 48 dp row on a light grey background with corners rounded by 20 percent.
    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(LIGHT_GRAY, RoundedCornerShape(20)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this column is clickable. The amount sits outside it, so a tap on the amount does
        // nothing.
        Column(
            Modifier
                .weight(1f)
                .padding(start = 12.dp)
                .noRippleClickable(onClick)
        ) {
            Text(currency, color = Color.Black, style = MaterialTheme.typography.titleMedium)
            // Kept to one line, so a long name is cut off rather than wrapped inside the
            // fixed-height row.
            Text(name, color = Color.Gray, style = MaterialTheme.typography.bodySmall, maxLines = 1)
        }
        // The amount is also kept to one line, at the row's end after the weighted column.
        Text(
            amount,
            Modifier.padding(horizontal = 12.dp),
            color = Color.Black,
            style = MaterialTheme.typography.titleLarge,
            maxLines = 1
        )
    }
}

/**
 * A keypad key: the icon when the button has one, named by value, else value as text.
 */
@Composable
fun TextButton(value: String?, resId: Int?, onButtonTap: () -> Unit, buttonColor: ButtonColor) {
    // fillMaxWidth makes the key fill its grid lane.
    val modifier = Modifier.fillMaxWidth()
    // An icon resource takes priority over text. value becomes the icon's content description, and
    // a null value becomes an empty string.
    if (resId != null)
        IconButton(modifier.semantics { contentDescription = value.orEmpty() }, resId, onButtonTap, buttonColor)
    else
        KeyTextButton(modifier, value.orEmpty(), onButtonTap, buttonColor)
}

/**
 * The chart key, two keys and one gap tall.
 */
@Composable
fun ChartButton(onButtonTap: () -> Unit) {
    // The colour comes from ButtonColor.Equal, and the accessibility description "chart" is fixed
    // here rather than taken from the button data.
    Button(
        onClick = onButtonTap,
        modifier = Modifier
            .fillMaxWidth()
            .height(126.dp)
            .semantics { contentDescription = "chart" },
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = ButtonColor.Equal.color),
        content = ExchangeConverterContents.chartKeyContent
    )
}
