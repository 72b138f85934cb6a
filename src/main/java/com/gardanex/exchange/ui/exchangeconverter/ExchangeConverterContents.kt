/*
 * Holds ready-made Compose content lambdas for the converter screen's buttons: a swap icon, a
 * chart icon with a label, and a chart drawable. Each is stored as a value, so callers pass it
 * straight into a content slot. Two need a RowScope receiver, so they only fit row-based slots.
 */
package com.gardanex.exchange.ui.exchangeconverter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardanex.exchange.R

object ExchangeConverterContents {
    /**
     * A slot with no receiver; its content description is fixed English text, not a string
     * resource.
     */
    internal val swapButtonIcon: @Composable () -> Unit =
        {
            Icon(Icons.Filled.SwapVert, contentDescription = "Floating action button.")
        }

    /**
     * An 18 dp icon sits beside an 11 sp label from string resources, so the label follows the
     * device locale.
     */
    internal val viewChartButtonContent: @Composable RowScope.() -> Unit =
        {
            Icon(
                Icons.Filled.BarChart,
                contentDescription = "BarChart button.",
                modifier = Modifier.size(18.dp),
            )
            Text(stringResource(R.string.view_chart), fontSize = 11.sp)
        }

    /**
     * The tint makes the drawable white whatever its own colours are.
     */
    internal val chartKeyContent: @Composable RowScope.() -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_chart),
                contentDescription = "",
                tint = Color.White,
            )
        }
}
