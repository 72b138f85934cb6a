/*
 * Defines the four bottom bar tabs, each pairing a screen route with the resource IDs of its
 * drawable icon and string label. BottomBar uses the route both to navigate and to mark the
 * selected tab.
 */
package com.gardanex.exchange.ui

import com.gardanex.exchange.R

sealed class BottomNavItem(val route: String, val icon: Int, val label: Int) {
    data object Home : BottomNavItem(Screen.ExchangeConverterScreen.route, R.drawable.ic_home, label = R.string.home)
    data object Calculator : BottomNavItem(Screen.CalculationScreen.route, R.drawable.ic_calculator_, label = R.string.calculator)
    data object WorldClock : BottomNavItem(Screen.WorldClockScreen.route, R.drawable.ic_world_clock_, label = R.string.world_clock)
    data object Setting : BottomNavItem(Screen.SettingsScreen.route, R.drawable.ic_setting, label = R.string.setting)
}
