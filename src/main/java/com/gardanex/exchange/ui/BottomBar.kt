/*
 * Renders the rounded four-tab navigation bar and decides, on each tab tap, whether to navigate at
 * once or to show a full-screen interstitial ad first. The selected tab follows the nav
 * controller's current back stack entry. Tap handling reads and writes shared flags in
 * RemoteConstant. Until an interstitial has been watched, it asks the application to load one.
 * Every actual navigation goes through moveToBottomNav, which avoids a duplicate top entry and
 * saves and restores each tab's state.
 */
package com.gardanex.exchange.ui

import android.app.Application
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.gardanex.exchange.CurrencyConverterApp
import com.gardanex.exchange.advertisement.Interstitial
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.MY_GRAY_DARK
import kotlinx.coroutines.launch

@Composable
fun BottomBar(
    navController: NavHostController,
    application: Application,
    activity: MainActivity,
    modifier: Modifier = Modifier,
) {
    val bottomNavigationItems = listOf(
        BottomNavItem.Home,
        BottomNavItem.Calculator,
        BottomNavItem.WorldClock,
        BottomNavItem.Setting
    )

    // The border is drawn before the clip, and both use a 35 percent corner shape, so at the 65 dp
    // height the corners round by about 22.75 dp.
    NavigationBar(
        modifier = modifier
            .padding(horizontal = 6.dp, vertical = 0.dp)
            .padding(bottom = 4.dp)
            .border(1.dp, Color.LightGray, shape = RoundedCornerShape(35))
            .fillMaxWidth()
            .height(65.dp)
            .clip(RoundedCornerShape(35)),
        containerColor = Color.White,
    ) {
        // Reading the back stack entry as state makes this block recompose after each navigation,
        // so the selected flags stay in step with the route.
        val currentDestination = navController.currentBackStackEntryAsState().value
        val currentRoute = currentDestination?.destination?.route
        val scope = rememberCoroutineScope()
        bottomNavigationItems.forEach { screen ->
            val colors = NavigationBarItemDefaults.colors(
                selectedIconColor = MY_BLUE,
                selectedTextColor = MY_BLUE,
                indicatorColor = Color.White,
                unselectedIconColor = MY_GRAY_DARK,
                unselectedTextColor = MY_GRAY_DARK,
            )
            NavigationBarItem(
                selected = currentRoute == screen.route,
                onClick = {
                    RemoteConstant.USER_INTERACTION = true
                    if (currentRoute != screen.route) {
                        if (!RemoteConstant.isMainInterstitialWatched) {
                            // The load runs in the composition's coroutine scope and is requested
                            // on each route-changing tap until isMainInterstitialWatched becomes
                            // true.
                            scope.launch {
                                (application as CurrencyConverterApp).loadInterstitial("main", RemoteConstant.ADMOB_MAIN_INTERSTITIAL_ID)
                            }
                        }
                        // At any value other than 1, a tap navigates and increments the counter,
                        // and at 1 an ad may be shown. Example: at counter 0, tapping Calculator
                        // navigates and sets the counter to 1; then tapping World Clock with an ad
                        // loaded shows the ad, and its callback resets the counter to 0.
                        if (RemoteConstant.interstitialCounter == 1) {
                            // Going to Settings, or having no loaded ad, navigates without
                            // touching the counter, so it stays at 1 and the next eligible tap can
                            // still show the ad.
                            if (screen.route != Screen.SettingsScreen.route && Interstitial.mInterstitialAd != null) {
                                // Navigation for this tap happens only inside the callback passed
                                // to showInterstitial, together with the counter reset and
                                // clearing USER_INTERACTION.
                                CurrencyConverterApp.interstitial.showInterstitial(activity) {
                                    RemoteConstant.interstitialCounter = 0
                                    RemoteConstant.isMainInterstitialWatched = true
                                    moveToBottomNav(navController, screen)
                                    RemoteConstant.USER_INTERACTION = false
                                }
                            } else {
                                moveToBottomNav(navController, screen)
                            }
                        } else {
                            moveToBottomNav(navController, screen)
                            RemoteConstant.interstitialCounter++
                        }
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(id = screen.icon),
                        contentDescription = "",
                        modifier = Modifier.size(18.dp)
                    )
                },
                label = {
                    Text(text = stringResource(id = screen.label), fontSize = 12.sp, textAlign = TextAlign.Center, maxLines = 1)
                },
                colors = colors,
            )
        }
    }
}

private fun moveToBottomNav(
    navController: NavHostController, screen: BottomNavItem
) {
    navController.navigate(screen.route) {
        // Prevents a second copy of the tab's destination when it is already on top of the back
        // stack.
        launchSingleTop = true

        // Pop up to the home screen and save state to avoid building up
        // a large stack of destinations as users select items
        popUpTo(Screen.ExchangeConverterScreen.route) {
            saveState = true
        }

        // Restore state when reselecting a previously selected item
        restoreState = true

    }
}
