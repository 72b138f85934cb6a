/*
 * Exercises the chart screen opened from home: the first one-month range, each range chip
 * refetching from its own start date, the chart height on a short screen, a failed history fetch,
 * and ExchangeHistoryMapper on its own. The chart is an MPAndroidChart LineChart in the View tree,
 * so it is found by walking views from the window's decor view. A range counts as loaded when the
 * chart's single data set holds one entry per day. The failure test builds its own view model over
 * a repository aimed at a local server with no handlers.
 */
package com.gardanex.exchange

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gardanex.exchange.data.remote.model.ExchangeHistory
import com.gardanex.exchange.data.remote.model.ExchangeHistoryResponse
import com.gardanex.exchange.domain.mapper.ExchangeHistoryMapper
import com.gardanex.exchange.domain.usecase.SelectedCurrencyUseCase
import com.gardanex.exchange.domain.usecase.TimeSeriesUseCase
import com.gardanex.exchange.ui.graph.CurrencyGraphViewModel
import com.gardanex.exchange.ui.utils.format
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class CurrencyGraphTest {
    private val app = AppRule(firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    private val today = LocalDate.now()

    /**
     * Searches depth first and returns the first LineChart found, or null if there is none.
     */
    private fun chart(): LineChart? {
        fun find(view: View): LineChart? = view as? LineChart
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(app.compose.activity.window.decorView)
    }

    /** The chart's entry count, or -1 while no LineChart with data is on screen. */
    private fun chartPoints(): Int {
        // Also -1 while a chart exists without data, so waiting continues.
        val data = chart()?.data ?: return -1
        // single() throws if the chart ever holds more than one data set.
        return (data.dataSets.single() as LineDataSet).entries.size
    }

    /** Waits until the range [start] - today shows and the chart holds one point per day of it. */
    private fun awaitRange(start: LocalDate) {
        // Both ends count: a week ago to today is 7 + 1 = 8 points.
        val days = ChronoUnit.DAYS.between(start, today).toInt() + 1
        app.compose.waitUntil(20_000) { chartPoints() == days }
        app.compose.onNodeWithText("${start.format()} - ${today.format()}").assertExists()
    }

    @Test
    fun viewChartOpensTheMonthOfUsdToGbpAndEachRangeRefetchesFromItsStartDate() {
        app.tap("View chart")
        awaitRange(today.minusMonths(1))
        // Each currency button holds its flag and its arrow, both described as "Country Flag".
        val flagAndArrow = SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("Country Flag", "Country Flag"))
        // A node with this text and those two descriptions is a currency button, so each currency
        // must sit on one.
        listOf("USD", "GBP").forEach { app.compose.onNode(hasText(it) and flagAndArrow).assertExists() }
        app.compose.onNodeWithText("1 USD").assertExists()
        // The rate line: a GBP amount of 0, a point and at least one digit, for 1 USD.
        app.compose.onNode(matchesText(Regex("""0\.\d+ GBP"""))).assertExists()
        // Today's date as dd/MMM/yyyy in the default locale, found inside some node's text.
        val day = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault()).format(Date())
        app.compose.onNode(hasText(day, substring = true)).assertExists()

        // Ending on 1m after 1y checks that going back to the first range fetches its data again.
        listOf(
            "1w" to today.minusWeeks(1),
            "3d" to today.minusDays(3),
            "3m" to today.minusMonths(3),
            "6m" to today.minusMonths(6),
            "1y" to today.minusYears(1),
            "1m" to today.minusMonths(1),
        ).forEach { (chip, start) ->
            app.tap(chip)
            awaitRange(start)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun onAShortScreenTheChartKeepsItsFullHeightInsideTheScrollingPage() {
        app.tap("View chart")
        // The height is read only after the month's data has arrived.
        awaitRange(today.minusMonths(1))
        // 300.sdp: 300 / 1.55 rounds to 194 dp, as no sdp dimension resource exists.
        assertEquals((194 * app.compose.activity.resources.displayMetrics.density).toInt(), chart()!!.height)
    }

    @Test
    fun aFailedHistoryFetchEndsLoadingSoNoDataShowsInsteadOfTheSpinner() {
        // Answers 404 for every path.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        val koin = GlobalContext.get()
        // Built like the app's repository but fetching from the local server, so every history
        // request fails. The database still comes from Koin.
        val repository = AppRule.repositoryAt("http://127.0.0.1:${server.address.port}/")
        val model = CurrencyGraphViewModel(TimeSeriesUseCase(repository), SelectedCurrencyUseCase(repository), koin.get(), koin.get())
        model.setInitialState("USD", "GBP")
        // Loading must end even though the fetch failed.
        app.idleUntil { !model.uiState.value.loading }
        server.stop(0)
        assertTrue(model.uiState.value.pointsData.isEmpty())
    }

    /**
     * Matches when any of the node's text entries matches the whole regex. A node without text
     * never matches.
     */
    private fun matchesText(regex: Regex) = SemanticsMatcher("text matches $regex") { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { regex.matches(it.text) }
    }

    @Test
    fun mapperLabelsDatesBlanksADateWithoutTheTargetAndTakesTheLastDatesRateAsToday() {
        // GBP is missing on the middle date and EUR on the last one.
        val response = ExchangeHistoryResponse(
            "USD", "2026-11-29", "2026-12-01", true, true,
            mapOf(
                "2026-11-29" to mapOf("EUR" to "0.91", "GBP" to "0.78"),
                "2026-11-30" to mapOf("EUR" to "0.92"),
                "2026-12-01" to mapOf("GBP" to "0.79"),
            )
        )
        // single() checks that the mapper calls back exactly once.
        fun map(to: String) = mutableListOf<ExchangeHistory>().also { out -> ExchangeHistoryMapper(response, to) { out += it } }.single()
        // For GBP, each date becomes MM/dd with its rate, and the date without GBP becomes a blank
        // pair. Today's rate is the one on the last date.
        assertEquals(
            ExchangeHistory("2026-11-29", "2026-12-01", "USD", "GBP", 0.79f, listOf("11/29" to "0.78", "" to "", "12/01" to "0.79")),
            map("GBP")
        )
        // Without a rate on the last date there is no rate for today.
        assertEquals(listOf("11/29" to "0.91", "11/30" to "0.92", "" to "") to 0f, map("EUR").let { it.rates to it.todayRate })
    }
}
