/*
 * Holds reusable composable content for the graph screen; the swap lambda is created once with the
 * object and draws the horizontal-swap drawable.
 */
package com.gardanex.exchange.ui.graph

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gardanex.exchange.R

object CurrencyGraphScreenContents {
  // Content of the swap floating action button
  internal val swapButtonIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_swap_horizontal), contentDescription = "Floating action button.")
  }
}
