/*
 * Implements CashDrawerKickDAO on a RoomDatabase. Inserts go through an insertion adapter that
 * binds each entity field, the range delete reuses one shared prepared statement, and the read
 * maps cursor columns back to entities by name. Both writes run inside a transaction opened and
 * ended here, while the read opens none. Every acquired statement and cursor is released in a
 * finally block, so it is given back even when the SQL throws.
 */
package com.valsaren.sqlmpos.database.CashDrawer;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CashDrawerKickDAO_Impl implements CashDrawerKickDAO {
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity; created once in the constructor and reused by
  // every insert call.
  private final EntityInsertionAdapter<CashDrawerKickEntity> __insertionAdapterOfCashDrawerKickEntity;

  // One DELETE statement shared across calls; each acquire must be paired with a release, as
  // deleteByClosedCounterDateRange does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClosedCounterDateRange;

  public CashDrawerKickDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashDrawerKickEntity = new EntityInsertionAdapter<CashDrawerKickEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT fails on a key clash instead of replacing. nullif(?, 0) turns a rowid of
        // 0 into NULL, so a default entity gets a fresh id from SQLite, while rowid 5 is inserted
        // as 5 and aborts if 5 already exists.
        return "INSERT OR ABORT INTO `CashDrawerKick_table` (`rowid`,`CASHDRAWER_ROWID`,`PRINTER_ROWID`,`PRINTER_NAME`,`CONNECT_TYPE`,`DEVICE_CODE`,`KICK_STATUS`,`MESSAGE`,`DATETIME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashDrawerKickEntity value) {
        // Bind indexes follow the column list in createQuery: 1 is rowid and 9 is DATETIME.
        stmt.bindLong(1, value.rowid);
        stmt.bindLong(2, value.cashDrawerRowId);
        stmt.bindLong(3, value.printerRowId);
        // Null strings are bound as SQL NULL; the entity's full constructor normally supplies
        // empty strings instead.
        if (value.printerName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.printerName);
        }
        stmt.bindLong(5, value.connectType);
        if (value.deviceCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.deviceCode);
        }
        if (value.kickStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.kickStatus);
        }
        if (value.message == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.message);
        }
        if (value.dateTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.dateTime);
        }
      }
    };
    this.__preparedStmtOfDeleteByClosedCounterDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CashDrawerKick_table WHERE CASHDRAWER_ROWID IN (SELECT rowid FROM CashDrawer_table WHERE DATETIME >= ? || ' 00:00:00' AND DATETIME <= ? || ' 23:59:59')";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CashDrawerKickEntity kick) {
    __db.assertNotSuspendingTransaction();
    // Commits only if setTransactionSuccessful runs; if the insert throws, endTransaction rolls
    // back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      // Returns the new row's rowid, which for a rowid of 0 is the id SQLite chose.
      final long _result = __insertionAdapterOfCashDrawerKickEntity.insertAndReturnId(kick);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByClosedCounterDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClosedCounterDateRange.acquire();
    // Placeholders are 1-based, in the order the two ? appear in the query.
    int _argIndex = 1;
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfDeleteByClosedCounterDateRange.release(_stmt);
    }
  }

  @Override
  public List<CashDrawerKickEntity> getByCashDrawerRowId(final long cashDrawerRowId) {
    final String _sql = "SELECT * FROM CashDrawerKick_table WHERE CASHDRAWER_ROWID = ? ORDER BY rowid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cashDrawerRowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCashDrawerRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHDRAWER_ROWID");
      final int _cursorIndexOfPrinterRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTER_ROWID");
      final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTER_NAME");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONNECT_TYPE");
      final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_CODE");
      final int _cursorIndexOfKickStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "KICK_STATUS");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "MESSAGE");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      // Sized to the row count; no matches give an empty list, not null.
      final List<CashDrawerKickEntity> _result = new ArrayList<CashDrawerKickEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashDrawerKickEntity _item;
        _item = new CashDrawerKickEntity();
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.cashDrawerRowId = _cursor.getLong(_cursorIndexOfCashDrawerRowId);
        _item.printerRowId = _cursor.getLong(_cursorIndexOfPrinterRowId);
        // Text columns keep SQL NULL as Java null.
        if (_cursor.isNull(_cursorIndexOfPrinterName)) {
          _item.printerName = null;
        } else {
          _item.printerName = _cursor.getString(_cursorIndexOfPrinterName);
        }
        _item.connectType = _cursor.getInt(_cursorIndexOfConnectType);
        if (_cursor.isNull(_cursorIndexOfDeviceCode)) {
          _item.deviceCode = null;
        } else {
          _item.deviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
        }
        if (_cursor.isNull(_cursorIndexOfKickStatus)) {
          _item.kickStatus = null;
        } else {
          _item.kickStatus = _cursor.getString(_cursorIndexOfKickStatus);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _item.dateTime = null;
        } else {
          _item.dateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query object are released whether or not mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every field is a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
