/*
 * Provides a Dimens set to a composable subtree through LocalAppDimens and reads the current
 * screen orientation.
 */
package com.gardanex.exchange.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Readers with no provider above them fall back to CompactDimens.
 */
val LocalAppDimens: ProvidableCompositionLocal<Dimens> = compositionLocalOf { CompactDimens }

@Composable
fun ProvideAppUtils(
    appDimens: Dimens,
    content: @Composable () -> Unit
) {
    // With no key, remember keeps the first appDimens, so a different value passed on
    // recomposition is not provided.
    val dimens = remember { appDimens }

    CompositionLocalProvider(
        LocalAppDimens provides dimens,
        content = content
    )
}

@Composable
fun getScreenOrientation(): Int {
    // Returns the Configuration orientation constant, and callers recompose when the configuration
    // changes.
    return LocalConfiguration.current.orientation
}
