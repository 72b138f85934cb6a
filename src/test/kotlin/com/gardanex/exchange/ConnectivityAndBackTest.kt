/*
 * Checks two activity-level behaviours on the home screen. A lost connection brings up a
 * no-internet dialog that stays until the network returns. Back exits only on a second press soon
 * after the first. Network changes are made by swapping the shadow ConnectivityManager's active
 * network info and then calling each registered network callback directly.
 */
package com.gardanex.exchange

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ConnectivityAndBackTest {
    private val app = AppRule(firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    private val context get() = ApplicationProvider.getApplicationContext<CurrencyConverterApp>()

    @Test
    fun losingTheConnectionShowsTheDialogWhoseButtonOpensWifiSettingsUntilItComesBack() {
        app.compose.waitUntilAtLeastOneExists(hasText("View chart"), 15_000)
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // Kept so the connection can be restored later.
        val online = manager.activeNetworkInfo
        val network = ShadowNetwork.newInstance(7)
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        app.tap("Check it")
        // The dialog's button starts an activity with the Wi-Fi settings action, which the shadow
        // context records.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(context).nextStartedActivity.action)
        connectivity.setActiveNetworkInfo(online)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        // The dialog is gone once no node reads "No internet connection".
        app.compose.waitUntil(15_000) { app.compose.onAllNodes(hasText("No internet connection")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun backTwiceWithinOneAndAHalfSecondsExitsAndOnceOnlyShowsTheHint() {
        app.compose.waitUntilAtLeastOneExists(hasText("View chart"), 15_000)
        app.compose.activityRule.scenario.onActivity { activity ->
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
            // 1.6 s is past the 1.5 s window, so the next press only repeats the hint, giving the
            // second toast. The press right after that one finishes the activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
            activity.onBackPressedDispatcher.onBackPressed()
            assertFalse(activity.isFinishing)
            assertEquals(2, ShadowToast.shownToastCount())
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }
}
