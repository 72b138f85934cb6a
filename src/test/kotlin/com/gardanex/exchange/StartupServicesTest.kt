/*
 * Starts the app on a first run and, once the language screen shows, checks the side effects of
 * startup through the test-visible state of Firebase, OneSignal and the Room database.
 */
package com.gardanex.exchange

import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gardanex.exchange.data.local.AppDatabase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class StartupServicesTest {
    private val app = AppRule()

    @get:Rule
    val rules: RuleChain = app.chain()

    @Test
    fun startingInitialisesTheServicesSeedsTheZonesAsksForNotificationsAndLogsEachRouteOnce() {
        app.compose.waitUntilAtLeastOneExists(hasText("Choose language"), 15_000)
        // Waits for exactly one notification permission request and for an app id to be set, as
        // both may happen after the screen shows.
        app.idleUntil { OneSignal.Notifications.permissionRequests == 1 && OneSignal.appId != null }
        assertTrue(FirebaseApp.initialized)
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId)
        val zones = runBlocking { GlobalContext.get().get<AppDatabase>().cityTimeZoneDao().getAll() }
        assertEquals(247, zones.size)
        // At least two events are awaited, then the list must be exactly these two in order, so a
        // repeated screen event fails.
        app.idleUntil { Firebase.analytics.loggedEvents.size >= 2 }
        assertEquals(listOf("splash_screen", "select_language_screen"), Firebase.analytics.loggedEvents)
    }
}
