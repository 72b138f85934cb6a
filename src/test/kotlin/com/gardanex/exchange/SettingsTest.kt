/*
 * Checks what each settings row starts, read from the Robolectric shadow of the application, and
 * that rows whose intents no activity can take show a toast instead.
 */
package com.gardanex.exchange

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    private val app = AppRule(firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    /**
     * As a getter, the shadow is taken on each use, from the application context current at that
     * time.
     */
    private val application get() = shadowOf(ApplicationProvider.getApplicationContext<CurrencyConverterApp>())

    private fun openSettings() {
        app.tap("Setting")
        app.compose.waitUntilAtLeastOneExists(hasText("Settings"), 15_000)
    }

    @Test
    fun eachRowStartsItsIntentOrToastAndTheLanguageCardOpensTheLanguageScreen() {
        openSettings()
        app.tap("Share app")
        // nextStartedActivity removes the intent it returns, so each check sees only the intent of
        // the tap just made.
        val chooser = application.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT, whose type must be plain text.
        assertEquals("text/plain", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        app.tap("App version (1.3.7)")
        assertEquals("You are currently using 1.3.7 of the app", ShadowToast.getTextOfLatestToast())
        for (row in listOf("Privacy policy", "More apps", "Rate us")) {
            app.tap(row)
            // The row name is the failure message, so a failing row identifies itself.
            assertEquals(row, Intent.ACTION_VIEW, application.nextStartedActivity.action)
        }
        app.tap("English")
        app.compose.waitUntilAtLeastOneExists(hasText("Choose language"), 15_000)
    }

    @Test
    fun withNoAppToTakeTheAddressesAToastShowsInsteadOfACrash() {
        openSettings()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // no registered activity resolves, and the app must turn these into the toasts below.
        application.checkActivities(true)
        app.tap("Rate us")
        assertEquals("Playstore not available for rating", ShadowToast.getTextOfLatestToast())
        app.tap("Privacy policy")
        assertEquals(
            "Browser not found for viewing url -> https://sites.google.com/view/example-developer/home",
            ShadowToast.getTextOfLatestToast(),
        )
    }
}
