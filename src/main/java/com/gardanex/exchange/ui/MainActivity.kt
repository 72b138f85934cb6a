package com.gardanex.exchange.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

private const val TAG = "MainActivity"

/**
 * Preview functions take no arguments, so BottomBar's dependencies are not passed here.
 */
@Preview
@Composable
fun CustomBottomNavigationPreview() {
}
