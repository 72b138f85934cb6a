/*
 * Renders an exchange-rate history screen from one CurrencyGraphState: a top bar to pick or swap
 * the two currencies, a card with today's rate, and a card holding the date range, the range
 * options and a line chart of the state's points, with an optional native ad below. The
 * composables only read the state they are given. User actions leave as CurrencyGraphEvent values
 * through onEvent, and the currency buttons also navigate to the currency list themselves. The
 * chart is an MPAndroidChart LineChart hosted through AndroidView and rebuilt from pointsData on
 * each update. A spinner or a message takes the chart's place only while there are no points.
 */
package com.gardanex.exchange.ui.graph

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import com.gardanex.exchange.R
import com.gardanex.exchange.advertisement.AdmobNativeAdView
import com.gardanex.exchange.advertisement.AdmobNative
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.ui.Screen
import com.gardanex.exchange.ui.components.HorizontalSpacer
import com.gardanex.exchange.ui.components.VerticalSpacer
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.MY_GRAY
import com.gardanex.exchange.ui.theme.LIGHT_GRAY
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.theme.dimens
import com.gardanex.exchange.ui.utils.sdp
import com.gardanex.exchange.ui.utils.format
import com.gardanex.exchange.ui.utils.noRippleClickable
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

@Composable
fun CurrencyGraphScreen(
    navController: NavController,
    uiState: CurrencyGraphState,
    onEvent: (CurrencyGraphEvent) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No weights here: inside the scroll they would split only the screen's height and clip
        // the chart; each part takes its own height and the page scrolls.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The sections stack in a fixed order (top bar, rate card, chart card), separated by
            // theme spacing so the gaps scale with the device dimens.
            VerticalSpacer(MaterialTheme.dimens.small2)
            TopBar(
                controller = navController,
                state = uiState,
                onEvent = onEvent,
            )
            VerticalSpacer(MaterialTheme.dimens.small2)
            CurrentRateInfo(
                uiState = uiState
            )
            VerticalSpacer(MaterialTheme.dimens.small2)
            // The card colour is the same light grey that Graph's update sets as the chart
            // background, so the chart has no visible edge inside the card.
            Card(
                modifier = Modifier.padding(horizontal = 20.sdp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xFFF8F8F8)
                )
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center
                ) {
                    SelectedRangeInfo(uiState)
                    VerticalSpacer(12.sdp)
                    DateOptions(
                        uiState = uiState,
                        onOptionClick = { option ->
                            // Range changes are ignored while a request is in progress
                            if (!uiState.loading) {
                                // Nothing is selected locally; the highlight in DateOptions only
                                // moves once the caller passes a uiState with a new
                                // selectedOption.
                                onEvent(CurrencyGraphEvent.OnOptionSelectedChanged(option))
                            }
                        }
                    )
                    VerticalSpacer(8.sdp)
                    Graph(
                        uiState = uiState
                    )
                    VerticalSpacer(10.sdp)
                }
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The native ad is only shown when a remote ad unit id is configured
            if (RemoteConstant.ADMOB_GRAPH_NATIVE_ID.isNotEmpty()) {
                // remember has no key, so the same ad view object survives every recomposition and
                // scroll instead of a new ad being built each time.
                var adView by remember {
                    mutableStateOf(
                        AdmobNativeAdView(
                            RemoteConstant.ADMOB_GRAPH_NATIVE_ID,
                            context,
                            "Language"
                        )
                    )
                }
                // The remembered view is handed to AdmobNative to place in the layout.
                AdmobNative(nativeAd = adView)
            }
        }

    }
}

/**
 * Chooses one of three outcomes. With no points and loading it shows a spinner, and with no points
 * and not loading it shows a no-data message. With any points it draws the chart, even while
 * loading, so on a reload the old line stays until pointsData changes.
 */
@Composable
fun Graph(
    uiState: CurrencyGraphState
) {
    if (uiState.pointsData.isEmpty()) {
        // The placeholder uses the same 300.sdp height as the chart, so the card keeps its size
        // when the chart replaces the spinner or the message.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.sdp),
            contentAlignment = Alignment.Center
        ) {
            if (uiState.loading) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(48.sdp),
                        color = MY_BLUE,
                        trackColor = Color.White
                    )
                    VerticalSpacer(height = 32.dp)
                    // Text merges its explicit parameters over the style, so the 16.sp fontSize
                    // here takes precedence over any size the style carries.
                    Text(
                        text = stringResource(id = R.string.loading_wait),
                        modifier = Modifier.padding(start = 25.sdp),
                        fontSize = 16.sp,
                        style = customTextStyle(Color.Black, 14, FontWeight.SemiBold)
                    )
                }
            } else
                Text(
                    text = stringResource(id = R.string.no_data_available),
                    modifier = Modifier.padding(start = 25.sdp),
                    style = customTextStyle(Color.Black, 15, FontWeight.SemiBold)
                )
        }
    } else {
        // lineWidth takes dp (the chart converts it to pixels itself), so it gets 0.4 as it is.
        val lineStrokeWidth = 0.4f
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.sdp)
                .padding(end = 14.sdp),
            contentAlignment = Alignment.TopStart
        ) {
            // factory runs once to create the LineChart, while update runs after creation and
            // again whenever the state it reads changes. That is why every setting lives in update
            // and is reapplied on each pass.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.sdp),
                factory = {
                    LineChart(it)
                },
                update = {
                    val entryList = buildList {
                        // Each point becomes an Entry with its description stored as the entry's
                        // data object, kept in pointsData order. The chart library expects entries
                        // sorted by ascending x, so the caller must supply them in that order.
                        uiState.pointsData.forEach {
                            add(Entry(it.x, it.y, it.description))
                        }
                    }
                    val colorCode = android.graphics.Color.parseColor("#F8F8F8")

                    it.setBackgroundColor(colorCode)
                    it.description.isEnabled = false
                    it.setTouchEnabled(false)
                    it.setDrawGridBackground(false)

                    val xAxis = it.xAxis
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    xAxis.setLabelCount(7, true)
                    xAxis.enableGridDashedLine(10f, 10f, 0f)

                    val yAxis = it.axisRight
                    yAxis.isEnabled = false

                    if (it.data != null && it.data.dataSetCount > 0) {
                        (it.data.clearValues())
                    }

                    val lineDataSet = LineDataSet(
                        entryList,
                        ""
                    ).apply {
                        // Icons, value labels and point circles are all turned off, so only the
                        // line and its filled area are drawn.
                        setDrawIcons(false)
                        setDrawValues(false)
                        setDrawCircles(false)
                        // LegendForm.NONE removes the coloured key shape for this data set from
                        // the legend.
                        form = Legend.LegendForm.NONE
                        valueTextSize = 9f
                        enableDashedHighlightLine(10f, 5f, 0f)
                        // Filling is turned on here, and the drawable set below supplies the
                        // gradient painted under the line.
                        setDrawFilled(true)
                        // The fill runs from the line down to the left axis minimum, which the
                        // chart reads at draw time after scaling to the new data, not down to
                        // zero. For example, rates between 0.91 and 0.95 with an axis minimum of
                        // 0.905 fill down to 0.905, so the gradient always reaches the chart's
                        // bottom edge instead of being cut off.
                        this.fillFormatter =
                            IFillFormatter { _, _ -> it.axisLeft.axisMinimum }
                    }

                    val drawable = ContextCompat.getDrawable(context, R.drawable.graph_gradient)

                    lineDataSet.color = android.graphics.Color.parseColor("#3F7CD4")
                    lineDataSet.lineWidth = lineStrokeWidth
                    lineDataSet.fillDrawable = drawable
                    val dataSets = buildList<ILineDataSet> { add(lineDataSet) }
                    it.data = LineData(dataSets)

                    it.invalidate()
                }
            )
        }
    }
}

/**
 * Shows the selected range as a centred pill with a calendar icon.
 */
@Composable
private fun SelectedRangeInfo(
    state: CurrencyGraphState
) {
    Row(
        modifier = Modifier
            .padding(14.sdp)
            .fillMaxWidth()
            .background(MY_GRAY, RoundedCornerShape(7.2.dp)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This spacer and the one at the end have equal weights and share the leftover width,
        // which centres the icon and text in the row.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.ic_calendar_rate),
            contentDescription = "image description",
            contentScale = ContentScale.None
        )
        HorizontalSpacer(width = 10.sdp)

        // Both dates pass through the format extension, which gives a single "start - end" line.
        Text(
            modifier = Modifier.padding(vertical = 10.sdp),
            text = "${state.startDate.format()} - ${state.endDate.format()}",
            style = customTextStyle(Color.Black, 14, FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Shows the conversion as "1 FROM → rate TO", with a last-update line under it. It uses the same
 * containerHeight from the theme dimens as TopBar, so the two blocks have matching heights.
 */
@Composable
private fun CurrentRateInfo(uiState: CurrencyGraphState) {
    val height = MaterialTheme.dimens.containerHeight
    val modifier = Modifier
        .padding(horizontal = 20.sdp)
    Card(
        modifier = modifier
            .height(height)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = LIGHT_GRAY
        )
    ) {
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "1 ${uiState.fromCurrency}",
                    modifier = Modifier.padding(start = 8.sdp, top = 8.sdp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    style = TextStyle(fontWeight = FontWeight.Normal)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_long_arrow_right),
                    contentDescription = "Next arrow",
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 6.dp, top = 4.dp),
                    tint = Color.Black
                )
                // todayRate is interpolated through its string form with no rounding here, so any
                // display formatting must already be in the state.
                Text(
                    text = "${uiState.todayRate} ${uiState.toCurrency}",
                    modifier = Modifier.padding(start = 12.sdp, top = 12.sdp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    style = TextStyle(fontWeight = FontWeight.Normal)
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.last_update),
                    modifier = Modifier.padding(start = 12.sdp),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    style = TextStyle(fontWeight = FontWeight.Normal)
                )
                // The timestamp is shown exactly as the state provides it.
                Text(
                    text = uiState.timeStamp,
                    modifier = Modifier.padding(start = 12.sdp),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    style = TextStyle(fontWeight = FontWeight.Normal)
                )
            }

        }
    }
}

/**
 * Lays out the from button, the swap button and the to button in one row of containerHeight. Each
 * currency button reports which side was tapped before opening the currency list.
 */
@Composable
private fun TopBar(
    controller: NavController,
    state: CurrencyGraphState,
    onEvent: (CurrencyGraphEvent) -> Unit
) {
    val height = MaterialTheme.dimens.containerHeight
    val modifier = Modifier
        .fillMaxWidth()
        .height(height)
        .padding(horizontal = 20.sdp)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The event goes out first and then the app navigates. The list route is the
        // CurrencyListScreen route plus "/" and the current code, so a from currency of EUR
        // appends "/EUR". The two buttons build the same shape of route, so only the event type
        // tells the from side from the to side.
        val onItemClick = {
            onEvent(CurrencyGraphEvent.OnFromCurrencyClick)
            controller.navigate(Screen.CurrencyListScreen.route + "/" + state.fromCurrency)
        }
        CurrencyButton(
            state.fromCountryCode,
            state.fromCurrency,
            onItemClick
        )
        HorizontalSpacer(12.sdp)
        // Swap only emits an event. The two buttons show the exchanged currencies once a new state
        // arrives with fromCurrency and toCurrency swapped.
        FloatingActionButton(
            onClick = { onEvent(CurrencyGraphEvent.OnSwapClick) },
            modifier = Modifier,
            shape = RoundedCornerShape(25),
            containerColor = MY_BLUE,
            contentColor = Color.White,
            content = CurrencyGraphScreenContents.swapButtonIcon
        )
        HorizontalSpacer(12.sdp)
        // Mirrors the from button but sends OnToCurrencyClick and puts toCurrency in the route.
        CurrencyButton(
            state.toCountryCode,
            state.toCurrency,
            onClick = {
                onEvent(CurrencyGraphEvent.OnToCurrencyClick)
                controller.navigate(Screen.CurrencyListScreen.route + "/" + state.toCurrency)
            }
        )
    }
}

/**
 * Draws every option in uiState.options as a tappable label, spaced evenly across the row.
 */
@Composable
fun DateOptions(
    uiState: CurrencyGraphState,
    onOptionClick: (RangeOption) -> Unit
) {
    val options = uiState.options
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {

        options.forEach { dateOption ->
            var modifier: Modifier
            // The selected option gets a blue rounded background. Both branches use the same
            // horizontal padding, so selecting an option does not change its width and the row
            // does not shift. If selectedOption matches none of the options, nothing is
            // highlighted.
            if (dateOption == uiState.selectedOption) {
                modifier = Modifier
                    .background(MY_BLUE, RoundedCornerShape(20.dp))
                    .padding(horizontal = 8.sdp)
            } else {
                modifier = Modifier
                    .padding(horizontal = 8.sdp)
            }
            // The click modifier comes first in the chain, before the background and padding. This
            // makes the tappable area cover the whole padded pill, not only the text.
            modifier = Modifier
                .noRippleClickable { onOptionClick.invoke(dateOption) }
                .then(modifier)
            Text(
                text = dateOption.value,
                modifier = modifier,
                style = customTextStyle(
                    if (uiState.selectedOption == dateOption) Color.White else Color.Black,
                    14, fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

/**
 * Shows the six range options in the design preview with a state built from defaults apart from
 * options.
 */
@Preview(showBackground = true)
@Composable
fun DateOptionsPreview() {
    DateOptions(
        uiState = CurrencyGraphState(
            options = listOf(
                RangeOption.ThreeDays,
                RangeOption.OneWeek,
                RangeOption.OneMonth,
                RangeOption.ThreeMonth,
                RangeOption.SixMonth,
                RangeOption.OneYear,
            )
        ),
        {}
    )
}

/**
 * A currency picker pill that shows an optional circular flag, the currency code and a down arrow,
 * with the whole row clickable.
 */
@Composable
fun CurrencyButton(
    countryCode: String?, currencyCode: String, onClick: () -> Unit
) {
    // fillMaxHeight makes the pill as tall as its parent, which in TopBar is the containerHeight
    // row.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .background(LIGHT_GRAY, RoundedCornerShape(25))
            .noRippleClickable(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When countryCode is null the flag is skipped, and only the code text and the arrow are
        // shown.
        countryCode?.let {
            val context = LocalContext.current
            // The ImageLoader is remembered so it is built once for each button instance instead
            // of on every recomposition. Registering the SVG decoder lets it decode the flag
            // files.
            val imageLoader =remember {
                ImageLoader.Builder(context)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()
            }
            // The request path comes from the lowercased country code, so "US" requests us.svg.
            // The SVG decoder is also set on the request itself.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(data = "https://hatscripts.github.io/circle-flags/flags/${it.lowercase()}.svg")
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                imageLoader = imageLoader
            )
            Image(
                painter = painter,
                contentDescription = "Country Flag",
                modifier = Modifier
                    .padding(horizontal = 18.sdp, vertical = 11.sdp)
                    .clip(CircleShape)
                    .size(MaterialTheme.dimens.medium3),
                contentScale = ContentScale.Crop
            )
        }
        Text(
            text = currencyCode,
            color = Color.Black,
            style = MaterialTheme.typography.labelLarge
        )
        HorizontalSpacer(16.sdp)
        // The arrow is only decorative; the click belongs to the enclosing row.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = "Country Flag",
            modifier = Modifier.size(10.sdp),
            contentScale = ContentScale.Crop
        )
        HorizontalSpacer(17.sdp)
    }
}

@Preview(showBackground = true)
@Composable
fun CurrencyButtonPreview() {
    // Previews the pill with a flag, a code and a no-op click.
    CurrencyButton(countryCode = "us", currencyCode = "USD",{})
}

@Preview(showBackground = true)
@Composable
fun CurrencyGraphScreenPreview() {
    // The preview builds a NavController from the preview context and passes an empty options
    // list, so no range labels appear in it.
    val context = LocalContext.current
    CurrencyGraphScreen(
        navController = NavController(context),
        uiState = CurrencyGraphState(
            options = listOf()
        ),
        {}
    )
}
