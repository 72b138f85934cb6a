/*
 * Defines the worksans font family, which offers only the medium weight from its one resource.
 */
package com.gardanex.exchange.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.gardanex.exchange.R

val worksans = FontFamily(
    Font(R.font.worksans_medium, FontWeight.Medium)

)
