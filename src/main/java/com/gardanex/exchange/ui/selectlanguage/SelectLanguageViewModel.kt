/*
 * Keeps the language-picker screen's state in step with stored preferences and saves the choice
 * when the user moves on. Two coroutines started at construction collect the stored language
 * position and the first-run flag into state. A language click only changes state, and only the
 * next click writes the position back to preferences.
 */
package com.gardanex.exchange.ui.selectlanguage

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.gardanex.exchange.data.local.util.MyPreferences
import com.gardanex.exchange.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class SelectLanguageViewModel(
    private val myPreferences: MyPreferences
) : BaseViewModel<SelectLanguageEvent, SelectLanguageState, SelectLanguageEffect>() {

    init {
        viewModelScope.launch {
            myPreferences.readSelectedLanguagePosition().collect {
                // -1 means no language has been stored yet
                if (it != -1) {
                    setState {
                        copy(selectedLanguagePosition = it)
                    }
                }
            }
        }

        viewModelScope.launch {
            myPreferences.isFirstRun().collect {
                Log.d("Language", "$:isFirstRun $it")
                setState {
                    copy(isFirstRun = it)
                }
            }
        }
    }

    /**
     * Starts with isFirstRun true, so the screen acts as a first run until the preference flow
     * emits.
     */
    override fun createInitialState(): SelectLanguageState = SelectLanguageState(isFirstRun = true)

    override fun handleEvent(event: SelectLanguageEvent) {
        when (event) {
            is SelectLanguageEvent.OnLanguageClick -> {
                setState { copy(selectedLanguagePosition = event.position) }
            }

            SelectLanguageEvent.OnNextClick -> {
                viewModelScope.launch {
                    // Read when the coroutine runs, so this saves the last clicked position or
                    // else the one loaded in init.
                    val selectedLanguage = uiState.value.selectedLanguagePosition
                    myPreferences.writeSelectedLanguagePosition(
                        selectedLanguage
                    )
                }
            }
        }
    }
}
