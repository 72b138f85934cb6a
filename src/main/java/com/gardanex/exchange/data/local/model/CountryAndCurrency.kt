/*
 * Room entity pairing a country with its currency, with one row per countryCode in
 * country_and_currency.
 */
package com.gardanex.exchange.data.local.model

import androidx.compose.runtime.Stable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Stable
@Entity(tableName = "country_and_currency")
data class CountryAndCurrency(
    val country: String,
    val currency: String,

    @PrimaryKey
    val countryCode: String
)
