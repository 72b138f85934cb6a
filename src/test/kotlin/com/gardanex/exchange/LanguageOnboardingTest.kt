/*
 * Covers the first-run flow after a language is chosen. choose taps a language and Apply, then
 * waits for the first onboarding page. Each test then checks what was stored in the Koin-provided
 * preferences and where the walk through the onboarding pages ends.
 */
package com.gardanex.exchange

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gardanex.exchange.data.local.util.MyPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class LanguageOnboardingTest {
    private val app = AppRule()

    @get:Rule
    val rules: RuleChain = app.chain()

    /**
     * As a getter, Koin is queried on each use, after the rules have run, rather than when the
     * test object is built.
     */
    private val preferences get() = GlobalContext.get().get<MyPreferences>()

    private fun choose(language: String) {
        app.tap(language)
        app.tap("Apply")
        app.compose.waitUntilAtLeastOneExists(hasText("Convert currencies with ease"), 15_000)
    }

    @Test
    fun applyingALanguageStoresItsPositionAndOpensOnboardingOnAFirstRun() {
        choose("Azerbaijani")
        // Azerbaijani is expected at position 1; the write is polled because it may land after the
        // screen has changed.
        app.idleUntil { runBlocking { preferences.readSelectedLanguagePosition().first() } == 1 }
        app.compose.onNodeWithText("Choose language").assertDoesNotExist()
        // Recreating the activity checks that the choice survives it: the new activity's view
        // model must report the az locale.
        app.compose.activityRule.scenario.recreate()
        app.compose.activityRule.scenario.onActivity { assertEquals("az", it.viewModel.selectedLocale.value) }
    }

    @Test
    fun onboardingWalksItsThreePagesToTheConverterAndEndsTheFirstRun() {
        choose("English")
        app.tap("What's next")
        app.compose.waitUntilAtLeastOneExists(hasText("Calculate on the go"), 5_000)
        // The first run is expected to end as soon as the second page shows, before the tutorial
        // is finished.
        assertFalse(runBlocking { preferences.isFirstRun().first() })
        app.tap("What's next")
        app.tap("Finish tutorial")
        app.compose.waitUntilAtLeastOneExists(hasText("View chart"), 15_000)
        // The third page title must be gone once the converter shows.
        app.compose.onNodeWithText("Keep track of time").assertDoesNotExist()
    }

    @Test
    fun swipingToTheLastPageAndFinishingAlsoEndsTheFirstRun() {
        choose("English")
        listOf("Convert currencies with ease", "Calculate on the go").forEach { title ->
            app.compose.waitUntilAtLeastOneExists(hasText(title), 5_000)
            // Each of the first two pages is swiped left once its title is visible, reaching the
            // third page without the next button.
            app.compose.onNodeWithText(title).performTouchInput { swipeLeft() }
        }
        app.tap("Finish tutorial")
        app.compose.waitUntilAtLeastOneExists(hasText("View chart"), 15_000)
        // The flag is polled here, because nothing before this waits for the write.
        app.idleUntil { !runBlocking { preferences.isFirstRun().first() } }
    }
}
