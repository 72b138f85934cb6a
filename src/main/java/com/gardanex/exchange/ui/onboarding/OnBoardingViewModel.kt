/*
 * Marks onboarding as done by switching off the first-run flag in the injected preferences.
 */
package com.gardanex.exchange.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gardanex.exchange.data.local.util.MyPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingViewModel(private val preferences: MyPreferences) : ViewModel() {
    suspend fun disableFirstRun() {
        // The write runs in viewModelScope on Dispatchers.IO, so it ends with the ViewModel and
        // the call returns before the write completes.
        viewModelScope.launch(Dispatchers.IO) {
            preferences.disableFirstRun()
        }
    }
}
