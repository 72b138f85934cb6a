/*
 * Defines the rate-us button's contents as a RowScope lambda, so any Row-based composable such as
 * a Button can take it as content. It lays out an icon, a 12.sdp horizontal gap, then the
 * localized label.
 */
package com.gardanex.exchange.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.components.HorizontalSpacer
import com.gardanex.exchange.ui.utils.sdp

internal val rateUsButtonContent: @Composable RowScope.() -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_rate_us),
          contentDescription = "",
      )
      HorizontalSpacer(12.sdp)
      Text(stringResource(R.string.rate_us))
  }
