/*
 * Defines a Room database with one CityTimeZone table and gives out a single shared instance
 * through createDB. The first call builds it under a lock. When Room first creates the database
 * file, a callback starts a background coroutine that reads zones.json through readFile. The
 * coroutine parses the file with Gson and inserts the zones through the DAO. Seeding depends on
 * INSTANCE already being assigned by the time that coroutine runs.
 */
package com.gardanex.exchange.data.local

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gardanex.exchange.data.local.dao.CityTimeZoneDao
import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.ui.utils.readFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(entities = [CityTimeZone::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun cityTimeZoneDao(): CityTimeZoneDao

    companion object {
        /**
         * Makes the unlocked read in createDB see an instance that another thread wrote inside the
         * synchronized block.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null
        private val dbName = "DecentConverter"
        private const val CITY_TIME_ZONE = "zones.json"

        fun createDB(context: Context): AppDatabase {
            // The fast path skips the lock once the instance exists. The second null check inside
            // the lock stops two threads that raced past the first check from each building a
            // database.
            return INSTANCE ?: synchronized(this) {
                val temp = INSTANCE ?: buildDatabase(context)
                INSTANCE = temp
                temp
            }
        }


        private fun buildDatabase(context: Context): AppDatabase {
            Log.e("Database", "onCreate: start here")
            return INSTANCE ?: run {
                Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    dbName
                ).addCallback(object : RoomDatabase.Callback() {
                    // Seeds the city time zones when the database is first created.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)

                        // Runs in a new IO scope that nothing holds or cancels, so onCreate
                        // returns before any rows are inserted.
                        CoroutineScope(Dispatchers.IO).launch {
                            Log.e("Database", "onCreate: db created")
                            // INSTANCE is read when the coroutine runs, not when the callback
                            // fires; if it is still null then, no zones are inserted.
                            INSTANCE?.let { appDatabase ->
                                val cityDao = appDatabase.cityTimeZoneDao()
                                cityDao.insertAll(getZones(context))
                            }
                        }
                    }
                }).fallbackToDestructiveMigration().build()
            }
        }

        fun getZones(context: Context): List<CityTimeZone> {
            val str = context.readFile(CITY_TIME_ZONE)
            return toZones(str)
        }

        /**
         * Expects a top-level JSON object. For {"zones":[...],"other":...}, only the "zones" array
         * is returned; a missing key or a null value gives an empty list.
         */
        private fun toZones(json: String): List<CityTimeZone> {
            val listType = object : TypeToken<Map<String, List<CityTimeZone>>>() {}.type
            val gson = Gson()
            val inputMap: Map<String, List<CityTimeZone>> = gson.fromJson(json, listType)

            if (inputMap != null && inputMap.containsKey("zones")) {
                val dataList = inputMap["zones"]
                return dataList ?: listOf()
            } else {
                return listOf()
            }
        }

    }
}
