/*
 * Exercises the currency converter from the screen and from its view model. The screen test reads
 * the live rate through shownRate and types an amount with the keypad. It then refreshes while a
 * java.util.logging handler captures OkHttp's log and the shadow vibrator is watched, swaps the
 * pair and opens its chart. The keypad test feeds characters to the Koin view model through press,
 * so each call continues from the state the previous one left. The failure test builds fresh view
 * models with converterAt against a local JDK HttpServer and checks each with
 * assertFailedButTyping.
 */
package com.gardanex.exchange

import android.os.VibratorManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gardanex.exchange.domain.usecase.CurrentExchangeRatesUseCase
import com.gardanex.exchange.domain.usecase.CustomKeyboardListUseCase
import com.gardanex.exchange.domain.usecase.SelectedCurrencyUseCase
import com.gardanex.exchange.ui.exchangeconverter.ExchangeConverterEvent
import com.gardanex.exchange.ui.exchangeconverter.ExchangeConverterViewModel
import com.gardanex.exchange.ui.utils.toFormattedString
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ExchangeConverterTest {
    private val app = AppRule(firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    /**
     * Finds the one clickable key whose text or content description equals name, so keys shown as
     * text and keys shown with a description are both found; onNode fails if several match.
     */
    private fun key(name: String) =
        app.compose.onNode(hasClickAction() and (hasText(name) or hasContentDescription(name)))

    /** Runs the main looper, where fetches end, until [done]. */
    /** Waits until a fetch has set the rate, then reads r from "1 [from] = r [to]". */
    private fun shownRate(from: String, to: String): Double {
        // Example: a node reading 1 USD = 0.77 GBP gives 0.77; matchEntire needs the whole text to
        // have this shape, and firstNotNullOf throws when no text entry of the node fits.
        val row = Regex("""1 $from = ([\d.]+) $to""")
        fun read() = app.compose.onNode(hasText("1 $from = ", substring = true)).fetchSemanticsNode()
            .config[SemanticsProperties.Text].firstNotNullOf { row.matchEntire(it.text) }.groupValues[1].toDouble()
        // Reading inside runCatching turns a missing node or a non-matching text into false. The
        // loop keeps polling until no Updating… text is left and a positive rate shows, or fails
        // after 15 seconds.
        app.compose.waitUntil(15_000) {
            app.compose.onAllNodes(hasText("Updating…", substring = true)).fetchSemanticsNodes().isEmpty() &&
                runCatching { read() > 0 }.getOrDefault(false)
        }
        return read()
    }

    @Test
    fun convertsTypedAmountRefreshesSwapsAndOpensTheChartOfThePair() {
        app.compose.waitUntilAtLeastOneExists(hasText("United Kingdom"), 15_000)
        // The pair, every digit and the named keys must be present before typing; key fails the
        // assertion if a name matches no clickable node.
        listOf("USD", "United States", "GBP").forEach { app.compose.onNodeWithText(it).assertExists() }
        (('0'..'9').map { "$it" } + listOf(".", "c", "refresh", "remove", "chart")).forEach { key(it).assertExists() }
        val rate = shownRate("USD", "GBP")

        "12.5.".forEach { key("$it").performClick() }
        // The second dot typed above is ignored, so the field reads 12.5; the converted value must
        // be 12.5 times the rate read earlier, formatted as the screen formats it.
        app.compose.onNodeWithText("12.5").assertExists()
        app.compose.onNodeWithText((12.5 * rate).toFormattedString()).assertExists()

        // The HTTP log (java.util.logging off a device) names the AUTHORIZATION header but not the token.
        val httpLog = mutableListOf<String>()
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            // Records may arrive on the thread making the request, so the list is only touched
            // under its own lock, here and in the final checks.
            override fun publish(record: LogRecord) { synchronized(httpLog) { httpLog += record.message } }
            override fun flush() {}
            override fun close() {}
        }
        logger.addHandler(handler)
        // Only a refresh the user asks for vibrates, once its fetch has succeeded.
        val vibrator = shadowOf(app.compose.activity.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        // The handler is attached before the refresh so that the request's log lines are captured,
        // and removed once the update time shows.
        key("refresh").performClick()
        // idleUntil keeps running the app until the shadow vibrator records a vibration of this
        // length.
        app.idleUntil { vibrator.milliseconds == 500L }
        // The update stamp must be a 12-hour time with AM or PM, matched against the whole text of
        // a node.
        app.compose.onNode(matchesText(Regex("""Last update \d\d:\d\d [AP]M"""))).assertExists()
        logger.removeHandler(handler)
        val token = app.compose.activity.getString(R.string.API_TOKEN)
        synchronized(httpLog) {
            // At least one line must start with the header name, and no line may contain the token
            // value.
            assertTrue(httpLog.any { it.startsWith("AUTHORIZATION:") })
            assertTrue(httpLog.none { token in it })
        }

        // The floating button swaps the pair, so the shown rate becomes GBP to USD and must be the
        // reciprocal within 0.01: a rate of 0.77 gives about 1.299.
        app.compose.onNodeWithContentDescription("Floating action button.").performClick()
        assertEquals(1 / rate, shownRate("GBP", "USD"), 0.01)

        // The chart screen is awaited by a node reading exactly 1 GBP, the from side after the
        // swap.
        key("chart").performClick()
        app.compose.waitUntilAtLeastOneExists(hasText("1 GBP"), 15_000)
    }

    private fun matchesText(regex: Regex) = SemanticsMatcher("text matches $regex") { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { regex.matches(it.text) }
    }

    /**
     * Maps C to the clear key, < to the remove key and any other character to the key of that
     * value. It taps them in order and returns the typed amount; first throws if the keyboard list
     * has no such key.
     */
    private fun ExchangeConverterViewModel.press(keys: String): String {
        keys.forEach { k ->
            val value = when (k) { 'C' -> "c"; '<' -> "remove"; else -> "$k" }
            setEvent(ExchangeConverterEvent.OnKeyboardButtonTap(uiState.value.keyboardButtonsList.first { it.value == value }))
        }
        return uiState.value.fromValue
    }

    @Test
    fun keypadReplacesZeroTakesOneDotTwoDecimalsAndThirteenCharactersAndRemovesDownToZero() {
        val model = GlobalContext.get().get<ExchangeConverterViewModel>()
        // Trace: 0 on 0 leaves 0 and 5 replaces it. Then .2.5 gives 5.25, as the second dot is
        // dropped, and a third decimal 7 replaces the last one, giving 5.27. After clearing, the
        // fourteenth digit is refused at thirteen characters. Removing from a single digit, or
        // from 0, leaves 0, and a cleared amount converts to 0.0.
        assertEquals("5", model.press("05"))
        assertEquals("5.25", model.press(".2.5"))
        assertEquals("5.27", model.press("7"))
        assertEquals("1234567890123", model.press("C12345678901234"))
        assertEquals("123456789012", model.press("<"))
        assertEquals("0", model.press("C"))
        assertEquals(0.0, model.uiState.value.toValue, 0.0)
        assertEquals("0", model.press("8<"))
        assertEquals("0", model.press("<"))
    }

    /** A converter over the real use cases and repository, its Retrofit pointed at [baseUrl]. */
    private fun converterAt(baseUrl: String): ExchangeConverterViewModel {
        // Only the repository is rebuilt around baseUrl; the last two constructor arguments are
        // taken from Koin as they are.
        val koin = GlobalContext.get()
        val repository = AppRule.repositoryAt(baseUrl)
        return ExchangeConverterViewModel(
            CustomKeyboardListUseCase(repository), CurrentExchangeRatesUseCase(repository),
            SelectedCurrencyUseCase(repository), koin.get(), koin.get()
        )
    }

    /** Waits for the fetch to fail and loading to end, checks that no rate came and that the keypad types; returns the error. */
    private fun assertFailedButTyping(model: ExchangeConverterViewModel): String {
        // Waits on the model's own state, as no screen shows this model. A rate of 0.0 means
        // nothing was applied, and a fresh model must turn 7 into 7.
        app.idleUntil { model.uiState.value.run { exception != null && !isLoading } }
        assertEquals(0.0, model.uiState.value.rate, 0.0)
        assertEquals("7", model.press("7"))
        return model.uiState.value.exception!!
    }

    @Test
    fun aServerErrorAnUnreachableServerOrAMissingRateFailWithoutACrashAndTheKeypadStillWorks() {
        // Answers 200 under /partial/ with a single rate; any other path is a 404.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/partial/") { exchange ->
            val body = """{"success":true,"base":"USD","rates":{"USD":1.0}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The server was created on port 0, so the system picked a free port, which is read back
        // here.
        val url = "http://127.0.0.1:${server.address.port}/"

        // The root path matches no context, so the JDK server answers 404 and the expected error
        // is its reason text.
        assertEquals("Not Found", assertFailedButTyping(converterAt(url)))
        // The rate of the second listed currency (AED) is missing from the answer.
        assertTrue(assertFailedButTyping(converterAt(url + "partial/")).contains("JsonObject.get"))
        // After stop the port refuses connections, so the third model fails before any answer
        // arrives.
        server.stop(0)
        assertTrue(assertFailedButTyping(converterAt(url)).startsWith("Failed to connect"))
    }
}
