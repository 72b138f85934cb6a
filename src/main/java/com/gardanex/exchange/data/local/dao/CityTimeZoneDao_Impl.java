/*
 * Stores and reads CityTimeZone rows in the time_zone table through Room. The constructor builds
 * one insertion adapter that holds the INSERT OR REPLACE statement and binds an entity's five
 * fields, and insertAll runs it over a whole list inside a single transaction. get and getAll each
 * acquire a pooled query, map cursor rows by column name into CityTimeZone, and release the cursor
 * and query in finally. All three go through CoroutinesRoom.execute, which suspends the caller
 * until the database work finishes.
 */
package com.gardanex.exchange.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardanex.exchange.data.local.model.CityTimeZone;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method returns Object and takes a Continuation, which is how a Kotlin suspend function of
 * CityTimeZoneDao appears in Java.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityTimeZoneDao_Impl implements CityTimeZoneDao {
  private final RoomDatabase __db;

  // Created once per DAO and shared by every insertAll call.
  private final EntityInsertionAdapter<CityTimeZone> __insertionAdapterOfCityTimeZone;

  public CityTimeZoneDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityTimeZone = new EntityInsertionAdapter<CityTimeZone>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The five columns and placeholders line up with bind indices 1 to 5 below; OR REPLACE
        // makes a row that clashes with an existing key overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `time_zone` (`zoneName`,`countryName`,`countryCode`,`gmtOffset`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CityTimeZone entity) {
        statement.bindString(1, entity.getZoneName());
        statement.bindString(2, entity.getCountryName());
        statement.bindString(3, entity.getCountryCode());
        statement.bindLong(4, entity.getGmtOffset());
        statement.bindLong(5, entity.getTimestamp());
      }
    };
  }

  @Override
  public Object insertAll(final List<CityTimeZone> zones,
      final Continuation<? super Unit> $completion) {
    // true tells Room this work is a transaction, matching the explicit begin and end below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list: if any row's insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every earlier row. An
        // empty list commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCityTimeZone.insert(zones);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String countryCode,
      final Continuation<? super CityTimeZone> $completion) {
    // There is no ORDER BY, so when several rows share a countryCode, which one comes back is not
    // defined.
    final String _sql = "SELECT * FROM time_zone WHERE countryCode = ? LIMIT 1";
    // Pooled statement with one argument slot; it has to be released, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, countryCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CityTimeZone>() {
      @Override
      public CityTimeZone call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a column missing from the table throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "gmtOffset");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final CityTimeZone _result;
          // No matching row leaves the cursor empty, so the result is null.
          if (_cursor.moveToFirst()) {
            _result = new CityTimeZone(_cursor.getString(_cursorIndexOfZoneName), _cursor.getString(_cursorIndexOfCountryName), _cursor.getString(_cursorIndexOfCountryCode), _cursor.getLong(_cursorIndexOfGmtOffset), _cursor.getLong(_cursorIndexOfTimestamp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on success and on exception alike, closing the cursor and returning the statement
          // to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<CityTimeZone>> $completion) {
    final String _sql = "SELECT * FROM time_zone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CityTimeZone>>() {
      @Override
      @NonNull
      public List<CityTimeZone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneName");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "gmtOffset");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count up front; moveToNext starts before the first row, so an empty
          // table yields an empty list, never null.
          final List<CityTimeZone> _result = new ArrayList<CityTimeZone>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CityTimeZone _item = new CityTimeZone(_cursor.getString(_cursorIndexOfZoneName), _cursor.getString(_cursorIndexOfCountryName), _cursor.getString(_cursorIndexOfCountryCode), _cursor.getLong(_cursorIndexOfGmtOffset), _cursor.getLong(_cursorIndexOfTimestamp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column is read and written as a string or a long.
    return Collections.emptyList();
  }
}
