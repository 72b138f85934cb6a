/*
 * Launches past onboarding and visits each bottom tab in turn. For each tab it checks that the
 * tab's screen content appears and that the tab's own selectable node is the selected one. It then
 * checks that system back returns to Home and marks it.
 */
package com.gardanex.exchange

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BottomBarTest {
    private val app = AppRule(firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    /**
     * Matching both the text and isSelectable picks the bar item itself rather than other text
     * with the same words.
     */
    private fun open(tab: String, shows: String) {
        app.tap(tab)
        app.compose.waitUntilAtLeastOneExists(hasText(shows), 15_000)
        app.compose.onNode(hasText(tab) and isSelectable()).assertIsSelected()
    }

    @Test
    fun eachTabOpensItsScreenAndMarksItselfAndBackReturnsHome() {
        app.compose.waitUntilAtLeastOneExists(hasText("View chart"), 15_000)
        app.compose.onNode(hasText("Home") and isSelectable()).assertIsSelected()
        open("Calculator", "÷")
        open("World clock", "Timezone")
        open("Setting", "Settings")
        app.compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.compose.waitUntilAtLeastOneExists(hasText("View chart"), 15_000)
        app.compose.onNode(hasText("Home") and isSelectable()).assertIsSelected()
    }
}
