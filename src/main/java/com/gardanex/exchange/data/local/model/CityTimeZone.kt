/*
 * Room entity for the time_zone table, keyed by countryCode, so each country code holds at most
 * one zone row.
 */
package com.gardanex.exchange.data.local.model

import androidx.compose.runtime.Stable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Stable
@Entity(tableName = "time_zone")
data class CityTimeZone(
    val zoneName: String,
    val countryName: String,

    @PrimaryKey
    val countryCode: String,
    val gmtOffset: Long,
    val timestamp: Long
)
