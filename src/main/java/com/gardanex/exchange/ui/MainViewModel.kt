/*
 * Turns the stored language position into a language code that observers can collect as a
 * StateFlow. The flow starts empty until preferences report a chosen position.
 */
package com.gardanex.exchange.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardanex.exchange.data.local.util.Lists
import com.gardanex.exchange.data.local.util.MyPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel(myPreferences: MyPreferences) : ViewModel() {

    private val _selectedLocale = MutableStateFlow("")
    val selectedLocale: StateFlow<String> = _selectedLocale.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest runs in viewModelScope, so collection stops when the view model is
            // cleared.
            myPreferences.readSelectedLanguagePosition().collectLatest { selectedLocalePosition ->
                // -1 means no language has been selected yet
                if (selectedLocalePosition != -1) {
                    // The stored position indexes languageList directly, so an out-of-range value
                    // throws.
                    _selectedLocale.value = Lists.languageList[selectedLocalePosition].langCode
                }
            }

        }
    }
}
