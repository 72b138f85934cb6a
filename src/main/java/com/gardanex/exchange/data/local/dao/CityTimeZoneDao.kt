/*
 * Room data access for the time_zone table: fetch one row by country code, read all rows, or
 * bulk-insert rows.
 */
package com.gardanex.exchange.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardanex.exchange.data.local.model.CityTimeZone

@Dao
interface CityTimeZoneDao {
    @Query("SELECT * FROM time_zone WHERE countryCode = :countryCode LIMIT 1")
    suspend fun get( countryCode:String): CityTimeZone

    @Query("SELECT * FROM time_zone")
    suspend fun getAll(): List<CityTimeZone>

    /**
     * An inserted row whose countryCode already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(zones: List<CityTimeZone>)
}
