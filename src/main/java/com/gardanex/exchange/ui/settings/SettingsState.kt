/*
 * Settings screen state; defaults to the first language-list entry with the notification service
 * off.
 */
package com.gardanex.exchange.ui.settings

import com.gardanex.exchange.data.local.model.Language
import com.gardanex.exchange.data.local.util.Lists
import com.gardanex.exchange.ui.base.UiState

data class SettingsState(
    val language: Language = Lists.languageList[0],
    val isNotificationServiceRunning: Boolean = false
) : UiState
