/*
 * An empty effect type with no data, filling the view model's effect slot.
 */
package com.gardanex.exchange.ui.worldclock

import com.gardanex.exchange.ui.base.UiEffect

class WorldClockEffect : UiEffect
