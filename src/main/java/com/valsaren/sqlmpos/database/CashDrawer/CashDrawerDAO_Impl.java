/*
 * Implements the cash drawer data access interface on Room: each write opens its own transaction
 * on the shared RoomDatabase, and each read runs a query, maps each cursor row column by column
 * into a CashDrawerEntity, then closes the cursor. Whole-entity writes go through adapters built
 * once in the constructor. The confirm and range-delete writes reuse shared prepared statements
 * that each call acquires, binds and releases. Timestamps are stored as text, so every range
 * filter and ordering compares DATETIME after turning each '-' into '/', which lets dash and slash
 * forms match. The close-number lookups join CB_HD to bound entries by a counter's open and close
 * times.
 */
package com.valsaren.sqlmpos.database.CashDrawer;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class CashDrawerDAO_Impl implements CashDrawerDAO {
  /**
   * Database that every statement here runs on; each write method wraps its work in this
   * database's begin and end transaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert; binds all nine columns in the order of its column list.
   */
  private final EntityInsertionAdapter<CashDrawerEntity> __insertionAdapterOfCashDrawerEntity;

  /**
   * Used only by delete; it matches rows purely on the entity's rowid.
   */
  private final EntityDeletionOrUpdateAdapter<CashDrawerEntity> __deletionAdapterOfCashDrawerEntity;

  /**
   * Used only by update; it rewrites every column of the row whose rowid equals the entity's
   * rowid.
   */
  private final EntityDeletionOrUpdateAdapter<CashDrawerEntity> __updateAdapterOfCashDrawerEntity;

  /**
   * One compiled UPDATE shared by confirmAmount calls: acquire hands it out and release must
   * return it after each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfConfirmAmount;

  /**
   * Shared statement for confirmManual, used with the same acquire and release pairing as the one
   * above.
   */
  private final SharedSQLiteStatement __preparedStmtOfConfirmManual;

  /**
   * Shared DELETE for deleteByClosedCounterDateRange; its day-widened predicate matches the one in
   * countByClosedCounterDateRange.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClosedCounterDateRange;

  /**
   * Builds the adapters and shared statements once per DAO instance, all tied to the same
   * database, so the methods below reuse their SQL rather than rebuilding it on every call.
   */
  public CashDrawerDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashDrawerEntity = new EntityInsertionAdapter<CashDrawerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns the next rowid for a new
        // entity. Any other value is stored as that exact rowid. OR ABORT makes a clash with an
        // existing rowid fail the statement with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `CashDrawer_table` (`rowid`,`BILLNO`,`DATETIME`,`CASHIER`,`SOURCE_TYPE`,`DIRECTION`,`AMOUNT`,`REASON`,`CONFIRMED`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CashDrawerEntity entity) {
        // Placeholder numbers must follow the column list in createQuery: rowid first, then BILLNO
        // through CONFIRMED.
        statement.bindLong(1, entity.rowid);
        // Each nullable String column binds SQL NULL when its field is null, because bindString
        // does not accept a null value.
        if (entity.billNo == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.billNo);
        }
        if (entity.dateTime == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.dateTime);
        }
        if (entity.cashier == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.cashier);
        }
        if (entity.sourceType == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.sourceType);
        }
        if (entity.direction == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.direction);
        }
        // amount is a primitive double, so it is bound directly and the stored value is never
        // NULL.
        statement.bindDouble(7, entity.amount);
        if (entity.reason == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.reason);
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers below treat any non-zero value as true.
        _tmp = entity.confirmed ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfCashDrawerEntity = new EntityDeletionOrUpdateAdapter<CashDrawerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `CashDrawer_table` WHERE `rowid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CashDrawerEntity entity) {
        // Only the rowid is bound. An entity whose rowid matches no row deletes nothing and raises
        // no error.
        statement.bindLong(1, entity.rowid);
      }
    };
    this.__updateAdapterOfCashDrawerEntity = new EntityDeletionOrUpdateAdapter<CashDrawerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The first and tenth placeholders both receive entity.rowid. The row therefore keeps its
        // key while every other column is replaced, and null fields overwrite stored values with
        // NULL.
        return "UPDATE OR ABORT `CashDrawer_table` SET `rowid` = ?,`BILLNO` = ?,`DATETIME` = ?,`CASHIER` = ?,`SOURCE_TYPE` = ?,`DIRECTION` = ?,`AMOUNT` = ?,`REASON` = ?,`CONFIRMED` = ? WHERE `rowid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CashDrawerEntity entity) {
        // Binding follows the SET order. It must stay aligned with the column list, or values land
        // in the wrong columns.
        statement.bindLong(1, entity.rowid);
        if (entity.billNo == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.billNo);
        }
        if (entity.dateTime == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.dateTime);
        }
        if (entity.cashier == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.cashier);
        }
        if (entity.sourceType == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.sourceType);
        }
        if (entity.direction == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.direction);
        }
        statement.bindDouble(7, entity.amount);
        if (entity.reason == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.reason);
        }
        final int _tmp;
        _tmp = entity.confirmed ? 1 : 0;
        statement.bindLong(9, _tmp);
        // The WHERE key comes after the nine SET values; moving it would pair the key with the
        // wrong placeholder.
        statement.bindLong(10, entity.rowid);
      }
    };
    this.__preparedStmtOfConfirmAmount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Marks an existing entry confirmed while storing the counted amount, time and cashier.
        // BILLNO, SOURCE_TYPE, DIRECTION and REASON keep their stored values.
        final String _query = "UPDATE CashDrawer_table SET AMOUNT = ?, DATETIME = ?, CASHIER = ?, CONFIRMED = 1 WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfConfirmManual = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Works like the amount confirmation but also rewrites DIRECTION and REASON, so a manually
        // entered movement can change its direction when it is confirmed.
        final String _query = "UPDATE CashDrawer_table SET DIRECTION = ?, AMOUNT = ?, REASON = ?, DATETIME = ?, CASHIER = ?, CONFIRMED = 1 WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClosedCounterDateRange = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bounds are whole days. Each bound gets ' 00:00:00' or ' 23:59:59' appended, then both
        // sides have '-' swapped for '/'. As a result, from and to values of the same yyyy-MM-dd
        // day cover that whole day inclusively. Because the comparison is text order, it matches
        // correctly only while stored DATETIME values share that zero-padded year-month-day time
        // layout.
        final String _query = "DELETE FROM CashDrawer_table WHERE REPLACE(DATETIME, '-', '/') >= REPLACE(? || ' 00:00:00', '-', '/') AND REPLACE(DATETIME, '-', '/') <= REPLACE(? || ' 23:59:59', '-', '/')";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CashDrawerEntity e) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite gave the row; it is a freshly assigned key when entity.rowid was
      // 0.
      final long _result = __insertionAdapterOfCashDrawerEntity.insertAndReturnId(e);
      // Marking success before endTransaction commits the work. If the insert throws, this line is
      // skipped and endTransaction rolls the transaction back. Every write method below uses the
      // same pattern.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CashDrawerEntity e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but that count is dropped here, so callers
      // cannot tell whether any row matched.
      __deletionAdapterOfCashDrawerEntity.handle(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CashDrawerEntity e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose rowid is not in the table updates nothing, and no error is raised.
      __updateAdapterOfCashDrawerEntity.handle(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void confirmAmount(final long rowid, final double amount, final String datetime,
      final String cashier) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement while it is free. If the finally block did
    // not release it, later calls would each get a newly compiled statement instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfConfirmAmount.acquire();
    // Placeholders are numbered from 1 in the order they appear in the UPDATE: amount, datetime,
    // cashier, then rowid.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 2;
    if (datetime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, datetime);
    }
    _argIndex = 3;
    if (cashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cashier);
    }
    _argIndex = 4;
    // rowid is bound last because the WHERE placeholder follows the three SET values.
    _stmt.bindLong(_argIndex, rowid);
    // Bindings are made before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The changed-row count is ignored, so a rowid that matches nothing is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, even when execution threw, so the statement is handed
      // out again only once this call is done with it.
      __preparedStmtOfConfirmAmount.release(_stmt);
    }
  }

  @Override
  public void confirmManual(final long rowid, final String direction, final double amount,
      final String reason, final String datetime, final String cashier) {
    __db.assertNotSuspendingTransaction();
    // Binding follows the SQL: direction, amount, reason, datetime, cashier, then the rowid in the
    // WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfConfirmManual.acquire();
    int _argIndex = 1;
    if (direction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, direction);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 3;
    if (reason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reason);
    }
    _argIndex = 4;
    if (datetime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, datetime);
    }
    _argIndex = 5;
    if (cashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cashier);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, rowid);
    __db.beginTransaction();
    try {
      // The row count is ignored here too, so a missing rowid leaves the table unchanged without
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfConfirmManual.release(_stmt);
    }
  }

  @Override
  public void deleteByClosedCounterDateRange(final String from, final String to) {
    __db.assertNotSuspendingTransaction();
    // A null from or to makes the '? || ...' expression NULL. Every comparison then yields NULL,
    // and nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClosedCounterDateRange.acquire();
    int _argIndex = 1;
    if (from == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, from);
    }
    _argIndex = 2;
    if (to == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, to);
    }
    __db.beginTransaction();
    try {
      // Every row in the day range is removed, whatever its CONFIRMED state or source type.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByClosedCounterDateRange.release(_stmt);
    }
  }

  @Override
  public List<CashDrawerEntity> getAll() {
    // Ties on the normalized DATETIME fall back to rowid DESC, so among entries with the same
    // timestamp the later-inserted one comes first.
    final String _sql = "SELECT * FROM CashDrawer_table ORDER BY REPLACE(DATETIME, '-', '/') DESC, rowid DESC";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "SOURCE_TYPE");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "DIRECTION");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "REASON");
      final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIRMED");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<CashDrawerEntity> _result = new ArrayList<CashDrawerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashDrawerEntity _item;
        _item = new CashDrawerEntity();
        // rowid and amount are primitives and are read without a null check.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _item.billNo = null;
        } else {
          _item.billNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _item.dateTime = null;
        } else {
          _item.dateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _item.cashier = null;
        } else {
          _item.cashier = _cursor.getString(_cursorIndexOfCashier);
        }
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _item.sourceType = null;
        } else {
          _item.sourceType = _cursor.getString(_cursorIndexOfSourceType);
        }
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _item.direction = null;
        } else {
          _item.direction = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _item.reason = null;
        } else {
          _item.reason = _cursor.getString(_cursorIndexOfReason);
        }
        final int _tmp;
        // Any non-zero integer counts as confirmed.
        _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
        _item.confirmed = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both are returned even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CashDrawerEntity> getByCloseNo(final String closeNo) {
    // Pairs each drawer entry with the CB_HD row whose CLOSENO matches and keeps entries from that
    // row's OPENTIME onward. The upper bound is CLOSETIME only when CLOSED = 1 and CLOSETIME is
    // non-empty. Otherwise the far-future literal applies, so an open counter collects everything
    // after it opened. A null closeNo matches no row and yields an empty list. If several CB_HD
    // rows share the closeNo, an entry appears once per matching row.
    final String _sql = "SELECT CD.* FROM CashDrawer_table CD, CB_HD CB WHERE CB.CLOSENO = ? AND REPLACE(CD.DATETIME, '-', '/') >= REPLACE(CB.OPENTIME, '-', '/') AND REPLACE(CD.DATETIME, '-', '/') <= CASE WHEN CB.CLOSED = 1 AND COALESCE(CB.CLOSETIME, '') != '' THEN REPLACE(CB.CLOSETIME, '-', '/') ELSE '9999/12/31 23:59:59' END ORDER BY REPLACE(CD.DATETIME, '-', '/') DESC, CD.rowid DESC";
    // One bind slot, for the close number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (closeNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, closeNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "SOURCE_TYPE");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "DIRECTION");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "REASON");
      final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIRMED");
      final List<CashDrawerEntity> _result = new ArrayList<CashDrawerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashDrawerEntity _item;
        _item = new CashDrawerEntity();
        // The mapping repeats the one in getAll, so the column reads must stay in step if the
        // entity gains a field.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _item.billNo = null;
        } else {
          _item.billNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _item.dateTime = null;
        } else {
          _item.dateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _item.cashier = null;
        } else {
          _item.cashier = _cursor.getString(_cursorIndexOfCashier);
        }
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _item.sourceType = null;
        } else {
          _item.sourceType = _cursor.getString(_cursorIndexOfSourceType);
        }
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _item.direction = null;
        } else {
          _item.direction = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _item.reason = null;
        } else {
          _item.reason = _cursor.getString(_cursorIndexOfReason);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
        _item.confirmed = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CashDrawerEntity> getByDateTimeRange(final String fromStart, final String toEnd) {
    // Both bounds are compared as given, after the '-' to '/' swap, with no time appended, so
    // callers must pass full timestamps. A bare yyyy-MM-dd as toEnd sorts before every time on
    // that day, because a text prefix orders first, so that day's entries are excluded.
    final String _sql = "SELECT * FROM CashDrawer_table WHERE REPLACE(DATETIME, '-', '/') >= REPLACE(?, '-', '/') AND REPLACE(DATETIME, '-', '/') <= REPLACE(?, '-', '/') ORDER BY REPLACE(DATETIME, '-', '/') DESC, rowid DESC";
    // Two bind slots: the lower and upper bounds, both inclusive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fromStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromStart);
    }
    _argIndex = 2;
    if (toEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "SOURCE_TYPE");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "DIRECTION");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "REASON");
      final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIRMED");
      // Newest-first order matches getAll, so a range result reads as a slice of the full list.
      final List<CashDrawerEntity> _result = new ArrayList<CashDrawerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashDrawerEntity _item;
        _item = new CashDrawerEntity();
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _item.billNo = null;
        } else {
          _item.billNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _item.dateTime = null;
        } else {
          _item.dateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _item.cashier = null;
        } else {
          _item.cashier = _cursor.getString(_cursorIndexOfCashier);
        }
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _item.sourceType = null;
        } else {
          _item.sourceType = _cursor.getString(_cursorIndexOfSourceType);
        }
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _item.direction = null;
        } else {
          _item.direction = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _item.reason = null;
        } else {
          _item.reason = _cursor.getString(_cursorIndexOfReason);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
        _item.confirmed = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByCloseNo(final String closeNo) {
    // Uses the same join and time window as getByCloseNo without the ordering, so the count equals
    // that list's size. Any change to one predicate should be mirrored in the other.
    final String _sql = "SELECT COUNT(*) FROM CashDrawer_table CD, CB_HD CB WHERE CB.CLOSENO = ? AND REPLACE(CD.DATETIME, '-', '/') >= REPLACE(CB.OPENTIME, '-', '/') AND REPLACE(CD.DATETIME, '-', '/') <= CASE WHEN CB.CLOSED = 1 AND COALESCE(CB.CLOSETIME, '') != '' THEN REPLACE(CB.CLOSETIME, '-', '/') ELSE '9999/12/31 23:59:59' END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (closeNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, closeNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY returns one row, so the zero fallback only covers an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CashDrawerEntity getLatestPending(final String sourceType, final String billNo) {
    // Picks the most recently inserted unconfirmed entry for the bill and source, judged by rowid
    // rather than DATETIME. A null argument matches nothing because '= NULL' is never true, and
    // the method then returns null.
    final String _sql = "SELECT * FROM CashDrawer_table WHERE SOURCE_TYPE = ? AND BILLNO = ? AND CONFIRMED = 0 ORDER BY rowid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceType);
    }
    _argIndex = 2;
    if (billNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "SOURCE_TYPE");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "DIRECTION");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "REASON");
      final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIRMED");
      final CashDrawerEntity _result;
      // Only the first row is read; LIMIT 1 means there is at most one.
      if (_cursor.moveToFirst()) {
        _result = new CashDrawerEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _result.billNo = null;
        } else {
          _result.billNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _result.dateTime = null;
        } else {
          _result.dateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _result.cashier = null;
        } else {
          _result.cashier = _cursor.getString(_cursorIndexOfCashier);
        }
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _result.sourceType = null;
        } else {
          _result.sourceType = _cursor.getString(_cursorIndexOfSourceType);
        }
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _result.direction = null;
        } else {
          _result.direction = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _result.reason = null;
        } else {
          _result.reason = _cursor.getString(_cursorIndexOfReason);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
        _result.confirmed = _tmp != 0;
      } else {
        // No pending entry yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CashDrawerEntity getLatestByBill(final String sourceType, final String billNo) {
    // Like getLatestPending but without the CONFIRMED filter, so it returns the newest entry for
    // the bill whether it is confirmed or not.
    final String _sql = "SELECT * FROM CashDrawer_table WHERE SOURCE_TYPE = ? AND BILLNO = ? ORDER BY rowid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceType);
    }
    _argIndex = 2;
    if (billNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "SOURCE_TYPE");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "DIRECTION");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "REASON");
      final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "CONFIRMED");
      final CashDrawerEntity _result;
      // An empty result leaves _result null, in the same way as in getLatestPending.
      if (_cursor.moveToFirst()) {
        _result = new CashDrawerEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _result.billNo = null;
        } else {
          _result.billNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _result.dateTime = null;
        } else {
          _result.dateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _result.cashier = null;
        } else {
          _result.cashier = _cursor.getString(_cursorIndexOfCashier);
        }
        if (_cursor.isNull(_cursorIndexOfSourceType)) {
          _result.sourceType = null;
        } else {
          _result.sourceType = _cursor.getString(_cursorIndexOfSourceType);
        }
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _result.direction = null;
        } else {
          _result.direction = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _result.reason = null;
        } else {
          _result.reason = _cursor.getString(_cursorIndexOfReason);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
        _result.confirmed = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByBillSource(final String sourceType, final String billNo) {
    // Counts entries of every CONFIRMED state for the bill and source; a null argument gives 0.
    final String _sql = "SELECT COUNT(*) FROM CashDrawer_table WHERE SOURCE_TYPE = ? AND BILLNO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceType);
    }
    _argIndex = 2;
    if (billNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByClosedCounterDateRange(final String from, final String to) {
    // Uses the same whole-day predicate as deleteByClosedCounterDateRange. With equal arguments
    // and no writes in between, it counts exactly the rows that delete would remove.
    final String _sql = "SELECT COUNT(*) FROM CashDrawer_table WHERE REPLACE(DATETIME, '-', '/') >= REPLACE(? || ' 00:00:00', '-', '/') AND REPLACE(DATETIME, '-', '/') <= REPLACE(? || ' 23:59:59', '-', '/')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    _argIndex = 2;
    if (to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A null bound still yields one row holding 0, since no entry can satisfy a NULL comparison.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converters, as every mapped field is a String, long, double or boolean.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
