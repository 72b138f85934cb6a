/*
 * Empty effect type that fills the base view model's effect slot and carries nothing.
 */
package com.gardanex.exchange.ui.timezones

import com.gardanex.exchange.ui.base.UiEffect

class SelectTimezoneEffect : UiEffect
