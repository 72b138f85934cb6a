/*
 * Settings screen events; the only one carries a notification on/off flag.
 */
package com.gardanex.exchange.ui.settings

import com.gardanex.exchange.ui.base.UiEvent

sealed class SettingsEvent : UiEvent {
    data class Notification(val isEnable: Boolean) : SettingsEvent()
}
