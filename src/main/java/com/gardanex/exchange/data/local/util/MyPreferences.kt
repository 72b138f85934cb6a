/*
 * Stores the user's currency pair, chosen language position and a first-run flag in a Preferences
 * DataStore. Each read function maps the store's data flow to one key and substitutes a default
 * when that key has never been written, so collectors receive a fresh value after every change.
 * Each write function switches to the IO dispatcher and sets a single key inside edit, which
 * applies the change atomically.
 */
package com.gardanex.exchange.data.local.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class MyPreferences(val context: Context) {
    /**
     * The delegate keeps every key below in one file named settings.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    fun readFromSelectedCurrency(): Flow<String> = context.dataStore.data.map {
        it[FROM_SELECTED_CURRENCY]?: "USD"
    }

    fun readToSelectedCurrency(): Flow<String> = context.dataStore.data.map {
        it[TO_SELECTED_CURRENCY]?: "GBP"
    }

    suspend fun writeToSelectedCurrency(currency: String) = withContext(Dispatchers.IO) {
        context.dataStore.edit {
            it[TO_SELECTED_CURRENCY] = currency
        }
    }
    suspend fun writeFromSelectedCurrency(currency: String) = withContext(Dispatchers.IO) {
        context.dataStore.edit {
            it[FROM_SELECTED_CURRENCY] = currency
        }
    }

    // -1 means no language has been selected yet
    fun readSelectedLanguagePosition(): Flow<Int> = context.dataStore.data.map {
        it[SELECTED_LANGUAGE] ?: -1
    }

    suspend fun writeSelectedLanguagePosition(position: Int) = withContext(Dispatchers.IO) {
        context.dataStore.edit {
            it[SELECTED_LANGUAGE] = position
        }
    }

    fun isFirstRun(): Flow<Boolean> = context.dataStore.data.map {
        // Comparing with false, rather than reading the stored value, makes a missing key count as
        // a first run until disableFirstRun stores false.
        it[FIRST_RUN] != false
    }

    suspend fun disableFirstRun() = withContext(Dispatchers.IO) {
        context.dataStore.edit {
            it[FIRST_RUN] = false
        }
    }

    
    companion object{
        private val FROM_SELECTED_CURRENCY = stringPreferencesKey(name = "from_selected_currency")
        private val TO_SELECTED_CURRENCY = stringPreferencesKey(name = "to_selected_currency")
        private val SELECTED_LANGUAGE = intPreferencesKey(name = "selected_language")

        /**
         * Renaming any of these key strings would leave values already stored under the old name
         * unread.
         */
        private val FIRST_RUN = booleanPreferencesKey("KEY_FIRST_RUN")
    }
}
