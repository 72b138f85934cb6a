/*
 * Pairs two country-and-currency rows as the from and to selection.
 */
package com.gardanex.exchange.data.local.model

import androidx.compose.runtime.Stable

@Stable
data class SelectedCurrency(
    val from: CountryAndCurrency,
    val to: CountryAndCurrency,
)
