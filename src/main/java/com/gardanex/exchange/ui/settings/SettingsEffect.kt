/*
 * Effect type with no data, filling the settings view model's effect slot.
 */
package com.gardanex.exchange.ui.settings

import com.gardanex.exchange.ui.base.UiEffect

class SettingsEffect : UiEffect
