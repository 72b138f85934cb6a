/*
 * Room database implementation for one `time_zone` table keyed by countryCode, at schema version
 * 1. createOpenHelper builds an open-helper whose delegate creates, drops, validates and opens
 * that table and passes lifecycle events to any registered callbacks. onOpen stores the connection
 * and starts invalidation tracking, which watches the same table, while clearAllTables empties it
 * inside a transaction. The DAO is built lazily once and then shared by all callers.
 */
package com.gardanex.exchange.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.gardanex.exchange.data.local.dao.CityTimeZoneDao;
import com.gardanex.exchange.data.local.dao.CityTimeZoneDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked first check in cityTimeZoneDao sees a fully built instance
  // published by another thread.
  private volatile CityTimeZoneDao _cityTimeZoneDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version; changing the table without raising it
    // and adding a migration makes validation fail for databases that already exist.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // countryCode is the primary key, so each country holds at most one row in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_zone` (`zoneName` TEXT NOT NULL, `countryName` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `gmtOffset` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`countryCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row holding the identity hash,
        // which must equal the first hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '222f7780f8b379f8f86bac720ff7fad9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `time_zone`");
        // Callbacks are told of the destructive migration only after the table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Assigned before invalidation tracking starts and before callbacks run, so both can
        // already use the open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 5 matches the five columns declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCityTimeZone = new HashMap<String, TableInfo.Column>(5);
        // Primary-key position 1 marks countryCode as the only key column. A value of 0 means the
        // column is not part of the key.
        _columnsCityTimeZone.put("zoneName", new TableInfo.Column("zoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTimeZone.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTimeZone.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTimeZone.put("gmtOffset", new TableInfo.Column("gmtOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTimeZone.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityTimeZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityTimeZone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityTimeZone = new TableInfo("time_zone", _columnsCityTimeZone, _foreignKeysCityTimeZone, _indicesCityTimeZone);
        // Reads the table's actual shape from SQLite; any difference in column names, types,
        // nullability, key positions, foreign keys or indices makes the equality check fail.
        final TableInfo _existingCityTimeZone = TableInfo.read(db, "time_zone");
        if (!_infoCityTimeZone.equals(_existingCityTimeZone)) {
          // Reports the mismatch with both the expected and the found schema in the message rather
          // than throwing here; RoomOpenHelper acts on the invalid result.
          return new RoomOpenHelper.ValidationResult(false, "time_zone(com.gardanex.exchange.data.local.model.CityTimeZone).\n"
                  + " Expected:\n" + _infoCityTimeZone + "\n"
                  + " Found:\n" + _existingCityTimeZone);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "222f7780f8b379f8f86bac720ff7fad9", "a87de9d4a456c672d6f744da03f1e8eb");
    // The helper is built with the configured database name and the callback above, so every open,
    // create and migration goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only `time_zone` is observed for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "time_zone");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `time_zone`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended so the write-ahead log is copied into the main file
      // before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO needs, so Room can check that each one was supplied when the
    // database was built.
    _typeConvertersMap.put(CityTimeZoneDao.class, CityTimeZoneDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CityTimeZoneDao cityTimeZoneDao() {
    // Double-checked locking: the common path reads without the lock, and the second null check
    // inside the lock stops two racing threads from each building a DAO.
    if (_cityTimeZoneDao != null) {
      return _cityTimeZoneDao;
    } else {
      synchronized(this) {
        if(_cityTimeZoneDao == null) {
          _cityTimeZoneDao = new CityTimeZoneDao_Impl(this);
        }
        return _cityTimeZoneDao;
      }
    }
  }
}
