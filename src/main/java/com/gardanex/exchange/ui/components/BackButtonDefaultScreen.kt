/*
 * Builds a full-screen layout with a back-button toolbar above the caller's content, after tinting
 * the status and navigation bars. Colors, title, back handler and optional toolbar actions all
 * come from parameters.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gardanex.exchange.ui.utils.applySystemBarsPadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun BackButtonDefaultScreen(
    modifier : Modifier = Modifier,
    onBackPress : ( ) -> Unit, title : String,
    statusBarColor: Color = Color.White,
    backgroundColor: Color = Color.White,
    navigationBarColor: Color = Color.White,
    toolbarActions: (@Composable RowScope.() -> Unit)? = null,
    content : @Composable ColumnScope.() -> Unit) {
    val systemUiController = rememberSystemUiController()
    // This runs on every recomposition, and dark icons are always requested, so light bar colors
    // keep the icons readable.
    systemUiController.setStatusBarColor(
        color = statusBarColor, darkIcons = true
    )
    systemUiController.setNavigationBarColor(
        color = navigationBarColor, darkIcons = true
    )
    Box(modifier = Modifier
        .applySystemBarsPadding()
        .fillMaxSize()
        .background(backgroundColor).then(modifier)
       ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The toolbar comes first in the top-aligned column, so the content always renders
            // beneath it.
            Toolbar(title = title, onBackPress,toolbarActions)
            content()
        }
    }
}
