/*
 * One custom keyboard key, with an optional text title or drawable image and a required value
 * string.
 */
package com.gardanex.exchange.data.local.model

import androidx.annotation.DrawableRes

data class CustomKeyboardButton(
    val title: String? = null,
    @DrawableRes
    val image: Int? = null,
    val containerType: Int = 0,
    val value: String
)
