/*
 * Tests the world clock screen and what lies behind it. It covers picking a zone through the
 * searchable picker and a ticking clock driven by a manually advanced Compose clock. It also
 * checks Helper.convertTimeZoneToDate, the Koin view model under an unknown country code, and the
 * Room DAO that the zones from the zones.json asset are seeded into. The default time zone and the
 * thread's uncaught exception handler are process-wide, so the test that changes them puts each
 * back before its assertion.
 */
package com.gardanex.exchange

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gardanex.exchange.data.local.AppDatabase
import com.gardanex.exchange.ui.utils.Helper
import com.gardanex.exchange.ui.worldclock.WorldClockEvent
import com.gardanex.exchange.ui.worldclock.WorldClockViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class WorldClockTest {
    private val app = AppRule(firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    @Test
    fun addingACityFromThePickerShowsThatZoneOnTheClock() {
        app.tap("World clock")
        app.tap("Timezone")
        app.compose.waitUntilAtLeastOneExists(hasText("Europe/Andorra"), 15_000)
        app.compose.onNode(hasSetTextAction()).performTextInput("tokyo")
        // Searching tokyo must hide other zones first; Japan Standard Time appears only after
        // Asia/Tokyo is picked.
        app.compose.waitUntilDoesNotExist(hasText("Europe/Andorra"), 5_000)
        app.compose.onNodeWithText("Japan Standard Time").assertDoesNotExist()
        app.tap("Asia/Tokyo")
        app.compose.waitUntilAtLeastOneExists(hasText("Japan Standard Time"), 15_000)
    }

    @Test
    fun theClockTicksOverAMinuteWithoutShowingSixty() {
        app.tap("World clock")
        app.compose.waitUntilAtLeastOneExists(hasText(" : ", substring = true), 15_000)
        val shown = Regex("""(\d+) : (\d+) : (\d\d)""")
        // With autoAdvance off, time moves only through advanceTimeBy, one second per step.
        app.compose.mainClock.autoAdvance = false
        // 62 one-second steps make the seconds roll over at least once; every reading must stay
        // below 24, 60 and 60.
        repeat(62) {
            app.compose.mainClock.advanceTimeBy(1000)
            // All nodes containing a spaced colon are scanned, and the first text that is wholly H
            // : M : S is read.
            val text = app.compose.onAllNodes(hasText(" : ", substring = true)).fetchSemanticsNodes()
                .flatMap { it.config[SemanticsProperties.Text] }.firstNotNullOf { shown.matchEntire(it.text) }
            val (hour, minute, second) = text.destructured
            assertTrue(text.value, hour.toInt() < 24 && minute.toInt() < 60 && second.toInt() < 60)
        }
    }

    @Test
    fun aZonesDateIsTheCitysOwnAndAnUnknownCountryCodeCrashesNothing() {
        val default = TimeZone.getDefault()
        // The device zone is set a day away from the city, so a result formatted in the device's
        // zone would give the other day; finally restores it even if the assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        // UTC+14 on the device and UTC-11 in the city: always a day apart.
        val cityDay = SimpleDateFormat("E, MM/dd", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("Pacific/Pago_Pago") }.format(Date())
        try {
            // The expected text was built with the same pattern and locale but in the city's own
            // zone.
            assertEquals(cityDay, Helper.convertTimeZoneToDate("Pacific/Pago_Pago"))
        } finally {
            TimeZone.setDefault(default)
        }

        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Exceptions reaching this thread's handler are collected instead of ending the run; the
        // previous handler is put back before the check.
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        val model = GlobalContext.get().get<WorldClockViewModel>()
        // ZZ is sent before the valid JP event, and the test then waits for Asia/Tokyo to be
        // applied.
        model.setEvent(WorldClockEvent.OnCurrencySelected("ZZ"))
        model.setEvent(WorldClockEvent.OnCurrencySelected("JP"))
        app.idleUntil { model.uiState.value.timeZone.id == "Asia/Tokyo" }
        thread.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun roomSeedsTheZonesFromTheAssetAndReplacesARowWithTheSameCountryCode() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The expected row count comes from the zones array of the asset itself.
        val rows = JSONObject(context.assets.open("zones.json").reader().readText()).getJSONArray("zones").length()
        val dao = GlobalContext.get().get<AppDatabase>().cityTimeZoneDao()
        // Seeding runs on the IO dispatcher from Room's onCreate callback.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 seconds, then asserts, so a slow or short seed fails with
        // both counts shown.
        while (dao.getAll().size < rows && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(rows, dao.getAll().size)

        val japan = dao.get("JP")
        assertEquals("Asia/Tokyo", japan.zoneName)
        // Inserting a JP row with a new timestamp must keep the count and replace the stored row,
        // so the country code acts as the conflict key.
        dao.insertAll(listOf(japan.copy(timestamp = 1)))
        assertEquals(rows, dao.getAll().size)
        assertEquals(1L, dao.get("JP").timestamp)
    }
}
