/*
 * Checks the splash with the Compose clock held by startPaused: a loading text shows first, and
 * the language screen appears once the clock runs.
 */
package com.gardanex.exchange

import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LaunchTest {
    private val app = AppRule(startPaused = true)

    @get:Rule
    val rules: RuleChain = app.chain()

    @Test
    fun splashShowsItsLoadingTextThenOpensTheLanguageScreenOnAFirstRun() {
        val loadingTexts = listOf("Checking consent…", "Initializing…", "Loading…", "Updating…")
        // One matcher ORs hasText over the four texts, so any one of them satisfies it.
        app.compose.onNode(loadingTexts.map(::hasText).reduce { a, b -> a or b }).assertExists()
        app.compose.mainClock.autoAdvance = true
        app.compose.waitUntilAtLeastOneExists(hasText("Choose language"), 15_000)
    }
}
