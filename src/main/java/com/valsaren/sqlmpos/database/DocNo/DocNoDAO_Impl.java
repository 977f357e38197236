/*
 * Stores and reads DocNo_table rows through a RoomDatabase. Every write method runs one statement
 * inside its own transaction, and every read method runs a SELECT and maps each cursor row into a
 * DocNoEntity. Entity-level insert, update and delete go through adapters that bind the entity's
 * fields. Bulk deletes and format/mode changes use shared prepared statements filtered by DOCTYPE
 * 'CS', 'CI' or 'OH'. Each shared statement is acquired before its transaction and released in a
 * finally block after the transaction ends, so the same compiled statement is reused across calls.
 * Reads return null or an empty list when no row matches.
 */
package com.valsaren.sqlmpos.database.DocNo;

import android.database.Cursor;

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

/**
 * Implements DocNoDAO over one database handle. All adapters and shared statements are built once
 * in the constructor and kept for the object's lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocNoDAO_Impl implements DocNoDAO {
  // The database that every adapter and statement is bound to. Every method asserts against it,
  // and the write methods open their transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocNoEntity> __insertionAdapterOfDocNoEntity;

  private final EntityDeletionOrUpdateAdapter<DocNoEntity> __deletionAdapterOfDocNoEntity;

  private final EntityDeletionOrUpdateAdapter<DocNoEntity> __updateAdapterOfDocNoEntity;

  // Statements shared across calls for fixed per-DOCTYPE deletes and updates. Each is taken with
  // acquire() and must be handed back with release() after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCashSalesNoFormat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConsolidateEInvoiceNoFormat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOnHoldNoFormat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfChangeCashSalesNoFormatAndMode;

  private final SharedSQLiteStatement __preparedStmtOfChangeConsolidateEInvoiceNoFormatAndMode;

  private final SharedSQLiteStatement __preparedStmtOfChangeOnHoldNoFormatAndMode;

  public DocNoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The rowid is bound through nullif(?, 0), so a new entity whose rowid is still 0 stores NULL
    // and SQLite assigns the next rowid. For example, new DocNoEntity("CS", f, 1) is inserted with
    // a fresh key. OR ABORT makes a constraint conflict throw and undo that statement.
    this.__insertionAdapterOfDocNoEntity = new EntityInsertionAdapter<DocNoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DocNo_table` (`rowid`,`DOCTYPE`,`FORMAT`,`MODE`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocNoEntity value) {
        // Parameter positions follow the column list in the query: rowid, DOCTYPE, FORMAT, MODE.
        stmt.bindLong(1, value.rowid);
        // A null string field is bound with bindNull rather than passed to bindString, so the
        // column stores SQL NULL.
        if (value.docType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.docType);
        }
        if (value.format == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.format);
        }
        // mode is a primitive int, so MODE is never NULL when written from an entity.
        stmt.bindLong(4, value.mode);
      }
    };
    // Matches on rowid alone, so the other fields of the passed entity do not matter. An unknown
    // rowid deletes nothing.
    this.__deletionAdapterOfDocNoEntity = new EntityDeletionOrUpdateAdapter<DocNoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DocNo_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocNoEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    // Rewrites all four columns of the row whose rowid equals the entity's rowid. Because the same
    // value is bound to SET rowid and to WHERE, the key stays the same. Null string fields
    // overwrite the stored values with NULL.
    this.__updateAdapterOfDocNoEntity = new EntityDeletionOrUpdateAdapter<DocNoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DocNo_table` SET `rowid` = ?,`DOCTYPE` = ?,`FORMAT` = ?,`MODE` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocNoEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.docType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.docType);
        }
        if (value.format == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.format);
        }
        stmt.bindLong(4, value.mode);
        // The fifth parameter is the WHERE key, so the entity must carry the rowid it was read
        // with.
        stmt.bindLong(5, value.rowid);
      }
    };
    // Takes no parameters and removes every row whose DOCTYPE is 'CS', however many there are.
    this.__preparedStmtOfDeleteAllCashSalesNoFormat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocNo_table WHERE DOCTYPE = 'CS'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllConsolidateEInvoiceNoFormat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocNo_table WHERE DOCTYPE = 'CI'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOnHoldNoFormat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocNo_table WHERE DOCTYPE = 'OH'";
        return _query;
      }
    };
    // Has no WHERE clause and empties the whole table, including rows of any other DOCTYPE.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocNo_table";
        return _query;
      }
    };
    // Parameter 1 is FORMAT and parameter 2 is MODE. The update touches every 'CS' row, not only
    // the one the single-row getter returns.
    this.__preparedStmtOfChangeCashSalesNoFormatAndMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DocNo_table SET FORMAT = ?, MODE = ? WHERE DOCTYPE ='CS'";
        return _query;
      }
    };
    this.__preparedStmtOfChangeConsolidateEInvoiceNoFormatAndMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DocNo_table SET FORMAT = ?, MODE = ? WHERE DOCTYPE ='CI'";
        return _query;
      }
    };
    this.__preparedStmtOfChangeOnHoldNoFormatAndMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DocNo_table SET FORMAT = ?, MODE = ? WHERE DOCTYPE ='OH'";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DocNoEntity docNo) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction in
    // finally either commits or rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocNoEntity.insert(docNo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<DocNoEntity> docNoEntityArrayList) {
    // The whole list is inserted in one transaction, so one aborted row rolls back the entire
    // batch. An empty list inserts nothing and commits.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocNoEntity.insert(docNoEntityArrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocNoEntity docNo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's rowid within the transaction opened above.
      __deletionAdapterOfDocNoEntity.handle(docNo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocNoEntity docNo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates by the entity's rowid. No row is created if that rowid is absent.
      __updateAdapterOfDocNoEntity.handle(docNo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCashSalesNoFormat() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally after
    // endTransaction, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCashSalesNoFormat.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCashSalesNoFormat.release(_stmt);
    }
  }

  // Same pattern as the 'CS' delete, applied to DOCTYPE 'CI'.
  @Override
  public void deleteAllConsolidateEInvoiceNoFormat() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConsolidateEInvoiceNoFormat.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConsolidateEInvoiceNoFormat.release(_stmt);
    }
  }

  // Same pattern as the 'CS' delete, applied to DOCTYPE 'OH'.
  @Override
  public void deleteAllOnHoldNoFormat() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOnHoldNoFormat.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOnHoldNoFormat.release(_stmt);
    }
  }

  // Clears every row using the same acquire, transact and release order as the filtered deletes.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Changes FORMAT and MODE on existing 'CS' rows only. When no 'CS' row exists, the update
  // affects zero rows and nothing is inserted, so a row must be inserted first for the change to
  // be stored.
  @Override
  public void changeCashSalesNoFormatAndMode(final String format, final int mode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCashSalesNoFormatAndMode.acquire();
    int _argIndex = 1;
    // A null format is written as SQL NULL.
    if (format == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, format);
    }
    _argIndex = 2;
    // Parameters are bound before the transaction starts, because the acquired statement keeps its
    // bindings until it runs.
    _stmt.bindLong(_argIndex, mode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeCashSalesNoFormatAndMode.release(_stmt);
    }
  }

  // Same as the 'CS' change, applied to DOCTYPE 'CI' rows.
  @Override
  public void changeConsolidateEInvoiceNoFormatAndMode(final String format, final int mode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeConsolidateEInvoiceNoFormatAndMode.acquire();
    int _argIndex = 1;
    if (format == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, format);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeConsolidateEInvoiceNoFormatAndMode.release(_stmt);
    }
  }

  // Same as the 'CS' change, applied to DOCTYPE 'OH' rows.
  @Override
  public void changeOnHoldNoFormatAndMode(final String format, final int mode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeOnHoldNoFormatAndMode.acquire();
    int _argIndex = 1;
    if (format == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, format);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, mode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeOnHoldNoFormatAndMode.release(_stmt);
    }
  }

  @Override
  public List<DocNoEntity> getAll() {
    // Reads every row of any DOCTYPE, with no ordering clause.
    final String _sql = "SELECT * FROM DocNo_table";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of failing per row.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "FORMAT");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      // The list is pre-sized from the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<DocNoEntity> _result = new ArrayList<DocNoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        // The constructor takes only DOCTYPE, FORMAT and MODE, so rowid is assigned afterwards
        // from the cursor.
        _item = new DocNoEntity(_tmpDocType,_tmpFormat,_tmpMode);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DocNoEntity getCashSalesNoFormat() {
    // LIMIT 1 without ORDER BY: when several 'CS' rows exist, which one is returned is left to
    // SQLite.
    final String _sql = "SELECT * FROM DocNo_table WHERE DOCTYPE = 'CS' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "FORMAT");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final DocNoEntity _result;
      // moveToFirst returns false on an empty result, and the method then returns null instead of
      // an entity.
      if(_cursor.moveToFirst()) {
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _result = new DocNoEntity(_tmpDocType,_tmpFormat,_tmpMode);
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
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
  public List<DocNoEntity> getAllCashSalesNoFormat() {
    // Returns every 'CS' row, or an empty list when there are none.
    final String _sql = "SELECT * FROM DocNo_table WHERE DOCTYPE = 'CS'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "FORMAT");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final List<DocNoEntity> _result = new ArrayList<DocNoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _item = new DocNoEntity(_tmpDocType,_tmpFormat,_tmpMode);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DocNoEntity getConsolidateEInvoiceNoFormat() {
    // Single-row read for DOCTYPE 'CI'. It returns null when no row matches, and its choice among
    // several rows is unordered.
    final String _sql = "SELECT * FROM DocNo_table WHERE DOCTYPE = 'CI' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "FORMAT");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final DocNoEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _result = new DocNoEntity(_tmpDocType,_tmpFormat,_tmpMode);
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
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
  public List<DocNoEntity> getAllConsolidateEInvoiceNoFormat() {
    // Returns every 'CI' row, or an empty list.
    final String _sql = "SELECT * FROM DocNo_table WHERE DOCTYPE = 'CI'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "FORMAT");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final List<DocNoEntity> _result = new ArrayList<DocNoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _item = new DocNoEntity(_tmpDocType,_tmpFormat,_tmpMode);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DocNoEntity getOnHoldNoFormat() {
    // Single-row read for DOCTYPE 'OH'. It returns null when no row matches, and its choice among
    // several rows is unordered.
    final String _sql = "SELECT * FROM DocNo_table WHERE DOCTYPE = 'OH' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "FORMAT");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final DocNoEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _result = new DocNoEntity(_tmpDocType,_tmpFormat,_tmpMode);
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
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
  public List<DocNoEntity> getAllOnHoldNoFormat() {
    // Returns every 'OH' row, or an empty list.
    final String _sql = "SELECT * FROM DocNo_table WHERE DOCTYPE = 'OH'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "FORMAT");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "MODE");
      final List<DocNoEntity> _result = new ArrayList<DocNoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _item = new DocNoEntity(_tmpDocType,_tmpFormat,_tmpMode);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because DocNoEntity's columns are only long, String and int, which need no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
