/*
 * Shows the loading card inside a dialog that ignores back presses and outside taps.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun LoadingAdDialog() {
    Dialog(onDismissRequest = {}) {
        LoadingAdDialogContents.loadingCard()
    }
}
