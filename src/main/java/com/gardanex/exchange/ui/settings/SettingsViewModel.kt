/*
 * Drives the settings screen's state from the stored language preference. At construction it
 * collects the stored position and maps it to an entry of the language list, replacing the default
 * first entry. State starts from the SettingsState defaults until the first value arrives.
 */
package com.gardanex.exchange.ui.settings

import androidx.lifecycle.viewModelScope
import com.gardanex.exchange.data.local.util.Lists
import com.gardanex.exchange.data.local.util.MyPreferences
import com.gardanex.exchange.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val myPreferences: MyPreferences
) : BaseViewModel<SettingsEvent, SettingsState, SettingsEffect>() {

    init {
        viewModelScope.launch {
            myPreferences.readSelectedLanguagePosition().collect {
                setState {
                    copy(
                        language = Lists.languageList[it]
                    )
                }
            }
        }
    }


    override fun createInitialState(): SettingsState {
        return SettingsState()
    }

    override fun handleEvent(event: SettingsEvent) {
    }
}
