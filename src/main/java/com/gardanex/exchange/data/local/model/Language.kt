/*
 * Room entity for a language keyed by langCode, with every field defaulting to an empty string.
 */
package com.gardanex.exchange.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Language(
    val countryCode: String = "",
    @PrimaryKey
    val langCode: String = "",
    val displayName: String = "",
)
