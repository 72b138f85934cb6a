/*
 * Checks the currency picker in two ways. Through the screen, tapping the shown GBP opens the
 * picker, a search narrows its rows, and picking JPY returns to the converter and is written to
 * preferences. The second test works directly on the list view model from Koin: each query event
 * is followed at once by a read of the filtered list, so it relies on setEvent updating uiState
 * before it returns.
 */
package com.gardanex.exchange

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gardanex.exchange.data.local.util.Lists
import com.gardanex.exchange.data.local.util.MyPreferences
import com.gardanex.exchange.ui.currencylist.CurrencyListEvent
import com.gardanex.exchange.ui.currencylist.CurrencyListViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AndroidJUnit4::class)
class CurrencyListTest {
    private val app = AppRule(firstRun = false)

    @get:Rule
    val rules: RuleChain = app.chain()

    @Test
    fun toCurrencyOpensTheListWithGbpCheckedAndAPickedJpyComesBackAndIsStored() {
        // The test expects GBP to be the current to currency, so tapping it opens the picker for
        // that side.
        app.tap("GBP")
        app.compose.waitUntilAtLeastOneExists(hasText("Select currency"), 15_000)
        // Only one node may take text input on this screen, so this is the search field; onNode
        // fails if the matcher finds none or several.
        val search = app.compose.onNode(hasSetTextAction())
        search.performTextReplacement("gb")
        app.compose.waitUntilAtLeastOneExists(hasText("United Kingdom"), 5_000)
        // The check icon of the current currency has an empty description.
        app.compose.onNode(hasContentDescription("")).assertExists()
        search.performTextReplacement("jp")
        // Replacing the query with jp must drop the United Kingdom row.
        app.compose.onNodeWithText("United Kingdom").assertDoesNotExist()
        app.tap("JPY")
        app.compose.waitUntilAtLeastOneExists(hasText("Japan"), 15_000)
        app.compose.onNodeWithText("JPY").assertExists()
        app.compose.onNodeWithText("USD").assertExists()
        val preferences = GlobalContext.get().get<MyPreferences>()
        // The stored value is polled because the write may finish after the screen has already
        // changed; first() reads the current value of the preference flow.
        app.compose.waitUntil(5_000) { runBlocking { preferences.readToSelectedCurrency().first() } == "JPY" }
    }

    @Test
    fun searchMatchesCountryOrCodeInEitherCaseAndABlankSearchShowsAll() {
        val model = GlobalContext.get().get<CurrencyListViewModel>()
        // Sends the query and reads back the currency codes of the filtered rows.
        fun search(query: String): List<String> {
            model.setEvent(CurrencyListEvent.OnQueryChange(query))
            return model.uiState.value.filteredCountryInfoList.map { it.currency }
        }
        // jp matches a code and JAPAN a country name in upper case; a single space counts as blank
        // and gives the whole list in its original order.
        assertEquals(listOf("JPY"), search("jp"))
        assertEquals(listOf("JPY"), search("JAPAN"))
        assertEquals(listOf("GBP"), search("kingdom"))
        assertEquals(Lists.countryAndCurrencyList.map { it.currency }, search(" "))
    }
}
