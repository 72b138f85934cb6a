/*
 * Holds a reassignable composable row-actions lambda that draws nothing by default.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ToolbarContents {
    internal var emptyActions: @Composable RowScope.() -> Unit = {}
}
