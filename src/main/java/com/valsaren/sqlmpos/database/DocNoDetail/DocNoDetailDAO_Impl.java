/*
 * Implements the DAO on one RoomDatabase. Writes go through insertion, deletion and update
 * adapters, or through shared prepared statements that the constructor creates, and each write
 * runs inside its own transaction. Reads bind arguments to a pooled RoomSQLiteQuery and walk the
 * Cursor column by column. They rebuild each entity with the three-argument constructor and then
 * set rowid. Every method first asserts that it is not inside a suspending transaction, and
 * releases its cursor or statement in a finally block, so a failing query still returns them for
 * reuse.
 */
package com.valsaren.sqlmpos.database.DocNoDetail;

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

/**
 * Its only state is final fields. Each SharedSQLiteStatement-based field hands out its cached
 * compiled statement when that statement is free, and a fresh one while it is in use.
 */
public final class DocNoDetailDAO_Impl implements DocNoDetailDAO {
  /**
   * The one database handle that all adapters, statements and transactions in this class use.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and reuses it for both the single-row and the list insert.
   */
  private final EntityInsertionAdapter<DocNoDetailEntity> __insertionAdapterOfDocNoDetailEntity;

  /**
   * Deletes by rowid alone, so the other fields of the entity passed in have no effect on which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter<DocNoDetailEntity> __deletionAdapterOfDocNoDetailEntity;

  /**
   * Rewrites a whole row located by rowid; see the update query below.
   */
  private final EntityDeletionOrUpdateAdapter<DocNoDetailEntity> __updateAdapterOfDocNoDetailEntity;

  /**
   * These four statements take no arguments, so running one needs only acquire, execute and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCashSalesNoDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConsolidateEInvoiceNoDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOnHoldNoDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only query text and binding logic are supplied here; each statement is compiled when it is
   * first acquired.
   */
  public DocNoDetailDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocNoDetailEntity = new EntityInsertionAdapter<DocNoDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0, the default for a fresh entity, into NULL so SQLite
        // assigns the next rowid. For example, new DocNoDetailEntity("CS", d, "1") has rowid 0 and
        // gets a new id, while an entity with rowid 7 is inserted as 7 and aborts if row 7 already
        // exists.
        return "INSERT OR ABORT INTO `DocNoDetail_table` (`rowid`,`DOCTYPE`,`DATE`,`NEXTNO`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocNoDetailEntity entity) {
        // Index 1 is the rowid placeholder; rowid is a primitive long, so it never needs a null
        // branch.
        statement.bindLong(1, entity.rowid);
        // Null strings are bound with bindNull because Android's bindString rejects a null value;
        // a null field is stored as SQL NULL.
        if (entity.docType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.docType);
        }
        if (entity.date == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.date);
        }
        if (entity.nextNo == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.nextNo);
        }
      }
    };
    this.__deletionAdapterOfDocNoDetailEntity = new EntityDeletionOrUpdateAdapter<DocNoDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the entity's rowid matches no row, nothing is deleted and no error is raised.
        return "DELETE FROM `DocNoDetail_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocNoDetailEntity entity) {
        statement.bindLong(1, entity.rowid);
      }
    };
    this.__updateAdapterOfDocNoDetailEntity = new EntityDeletionOrUpdateAdapter<DocNoDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All four columns are overwritten from the entity, so a field left null in the object
        // becomes NULL in the row. Setting rowid to the same value it is matched on leaves the key
        // unchanged, and a rowid with no matching row updates nothing.
        return "UPDATE OR ABORT `DocNoDetail_table` SET `rowid` = ?,`DOCTYPE` = ?,`DATE` = ?,`NEXTNO` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocNoDetailEntity entity) {
        statement.bindLong(1, entity.rowid);
        if (entity.docType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.docType);
        }
        if (entity.date == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.date);
        }
        if (entity.nextNo == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.nextNo);
        }
        // Placeholder 5 is the WHERE rowid; it gets the same value as placeholder 1.
        statement.bindLong(5, entity.rowid);
      }
    };
    // Deletes only rows whose type is exactly 'CS'; the same pattern follows for 'CI' and 'OH'.
    this.__preparedStmtOfDeleteAllCashSalesNoDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocNoDetail_table WHERE  DOCTYPE = 'CS'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllConsolidateEInvoiceNoDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocNoDetail_table WHERE  DOCTYPE = 'CI'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOnHoldNoDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocNoDetail_table WHERE  DOCTYPE = 'OH'";
        return _query;
      }
    };
    // Has no WHERE clause, so it empties the table whatever the type.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DocNoDetail_table";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
   * transaction back.
   */
  @Override
  public void insert(final DocNoDetailEntity docNoDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocNoDetailEntity.insert(docNoDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list shares one transaction, so a conflict on any element also undoes the elements
   * inserted before it. An empty list commits nothing.
   */
  @Override
  public void insertAll(final List<DocNoDetailEntity> docNoDetailList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocNoDetailEntity.insert(docNoDetailList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocNoDetailEntity docNoDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected; it is discarded here, so the caller cannot
      // tell whether a row matched.
      __deletionAdapterOfDocNoDetailEntity.handle(docNoDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocNoDetailEntity docNo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so an update of a missing rowid passes
      // silently.
      __updateAdapterOfDocNoDetailEntity.handle(docNo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCashSalesNoDetail() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays locked to this call for the whole transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCashSalesNoDetail.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is handed
      // back even when the delete throws.
      __preparedStmtOfDeleteAllCashSalesNoDetail.release(_stmt);
    }
  }

  @Override
  public void deleteAllConsolidateEInvoiceNoDetail() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConsolidateEInvoiceNoDetail.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConsolidateEInvoiceNoDetail.release(_stmt);
    }
  }

  @Override
  public void deleteAllOnHoldNoDetail() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOnHoldNoDetail.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOnHoldNoDetail.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Same acquire, execute and release pattern as the per-type deletes, but it removes every row.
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

  /**
   * Returns every 'CS' row in no guaranteed order, since the query has no ORDER BY.
   */
  @Override
  public List<DocNoDetailEntity> getAllCashSalesNoDetail() {
    final String _sql = "SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'CS'";
    // Takes a pooled query object sized for zero arguments; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned as is, not copied, and null means no cancellation signal
    // is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // rather than reading the wrong index.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfNextNo = CursorUtil.getColumnIndexOrThrow(_cursor, "NEXTNO");
      // Sized from the row count; with no matching rows, the loop never runs and an empty list,
      // not null, is returned.
      final List<DocNoDetailEntity> _result = new ArrayList<DocNoDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoDetailEntity _item;
        final String _tmpDocType;
        // Each column is null-checked first so that SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpNextNo;
        if (_cursor.isNull(_cursorIndexOfNextNo)) {
          _tmpNextNo = null;
        } else {
          _tmpNextNo = _cursor.getString(_cursorIndexOfNextNo);
        }
        // The constructor does not take rowid, so it is copied from the cursor afterwards;
        // otherwise the object would keep 0 and a later update or delete would target rowid 0.
        _item = new DocNoDetailEntity(_tmpDocType,_tmpDate,_tmpNextNo);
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
  public List<DocNoDetailEntity> getAllCashSalesNoDetailByOrder() {
    // Same mapping as the unordered read. SQLite treats NULL as smaller than any value, so rows
    // with a NULL DATE come last under DESC.
    final String _sql = "SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'CS' ORDER BY DATE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfNextNo = CursorUtil.getColumnIndexOrThrow(_cursor, "NEXTNO");
      final List<DocNoDetailEntity> _result = new ArrayList<DocNoDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoDetailEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpNextNo;
        if (_cursor.isNull(_cursorIndexOfNextNo)) {
          _tmpNextNo = null;
        } else {
          _tmpNextNo = _cursor.getString(_cursorIndexOfNextNo);
        }
        _item = new DocNoDetailEntity(_tmpDocType,_tmpDate,_tmpNextNo);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row that matches both type and date, or null. A null argument binds SQL
   * NULL, and "= NULL" is never true, so a null type or date always yields null.
   */
  @Override
  public DocNoDetailEntity findByDocTypeAndDate(final String docType, final String date) {
    final String _sql = "SELECT * FROM DocNoDetail_table WHERE DOCTYPE = ? AND DATE = ? LIMIT 1";
    // The 2 is the placeholder count; arguments are bound by 1-based index in query order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (docType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docType);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfNextNo = CursorUtil.getColumnIndexOrThrow(_cursor, "NEXTNO");
      final DocNoDetailEntity _result;
      // LIMIT 1 gives at most one row. If several rows share the type and date, which one comes
      // back is not defined because there is no ORDER BY. An empty cursor yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpNextNo;
        if (_cursor.isNull(_cursorIndexOfNextNo)) {
          _tmpNextNo = null;
        } else {
          _tmpNextNo = _cursor.getString(_cursorIndexOfNextNo);
        }
        _result = new DocNoDetailEntity(_tmpDocType,_tmpDate,_tmpNextNo);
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

  /**
   * Matches on type alone and ignores DATE, so it returns some row of that type whatever its date.
   * Without ORDER BY, which row is not defined when several exist. A null type returns null, as in
   * the lookup above.
   */
  @Override
  public DocNoDetailEntity findByDocTypeNeverReset(final String docType) {
    final String _sql = "SELECT * FROM DocNoDetail_table WHERE DOCTYPE = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (docType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfNextNo = CursorUtil.getColumnIndexOrThrow(_cursor, "NEXTNO");
      final DocNoDetailEntity _result;
      // moveToFirst is false when nothing matched, and the method then returns null instead of an
      // entity.
      if (_cursor.moveToFirst()) {
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpNextNo;
        if (_cursor.isNull(_cursorIndexOfNextNo)) {
          _tmpNextNo = null;
        } else {
          _tmpNextNo = _cursor.getString(_cursorIndexOfNextNo);
        }
        _result = new DocNoDetailEntity(_tmpDocType,_tmpDate,_tmpNextNo);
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

  /**
   * Unordered read of every 'CI' row, mapped exactly like the 'CS' read.
   */
  @Override
  public List<DocNoDetailEntity> getAllConsolidateEInvoiceNoDetail() {
    final String _sql = "SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'CI'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfNextNo = CursorUtil.getColumnIndexOrThrow(_cursor, "NEXTNO");
      final List<DocNoDetailEntity> _result = new ArrayList<DocNoDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoDetailEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpNextNo;
        if (_cursor.isNull(_cursorIndexOfNextNo)) {
          _tmpNextNo = null;
        } else {
          _tmpNextNo = _cursor.getString(_cursorIndexOfNextNo);
        }
        _item = new DocNoDetailEntity(_tmpDocType,_tmpDate,_tmpNextNo);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Newest-first by DATE text for 'CI' rows; NULL dates come last.
   */
  @Override
  public List<DocNoDetailEntity> getAllConsolidateEInvoiceNoDetailByOrder() {
    final String _sql = "SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'CI' ORDER BY DATE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfNextNo = CursorUtil.getColumnIndexOrThrow(_cursor, "NEXTNO");
      final List<DocNoDetailEntity> _result = new ArrayList<DocNoDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoDetailEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpNextNo;
        if (_cursor.isNull(_cursorIndexOfNextNo)) {
          _tmpNextNo = null;
        } else {
          _tmpNextNo = _cursor.getString(_cursorIndexOfNextNo);
        }
        _item = new DocNoDetailEntity(_tmpDocType,_tmpDate,_tmpNextNo);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unordered read of every 'OH' row.
   */
  @Override
  public List<DocNoDetailEntity> getAllOnHoldNoDetail() {
    final String _sql = "SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'OH'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfNextNo = CursorUtil.getColumnIndexOrThrow(_cursor, "NEXTNO");
      final List<DocNoDetailEntity> _result = new ArrayList<DocNoDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoDetailEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpNextNo;
        if (_cursor.isNull(_cursorIndexOfNextNo)) {
          _tmpNextNo = null;
        } else {
          _tmpNextNo = _cursor.getString(_cursorIndexOfNextNo);
        }
        _item = new DocNoDetailEntity(_tmpDocType,_tmpDate,_tmpNextNo);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 'OH' rows ordered by DATE descending as text.
   */
  @Override
  public List<DocNoDetailEntity> getAllOnHoldNoDetailByOrder() {
    final String _sql = "SELECT * FROM DocNoDetail_table WHERE DOCTYPE = 'OH' ORDER BY DATE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTYPE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfNextNo = CursorUtil.getColumnIndexOrThrow(_cursor, "NEXTNO");
      final List<DocNoDetailEntity> _result = new ArrayList<DocNoDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DocNoDetailEntity _item;
        final String _tmpDocType;
        if (_cursor.isNull(_cursorIndexOfDocType)) {
          _tmpDocType = null;
        } else {
          _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpNextNo;
        if (_cursor.isNull(_cursorIndexOfNextNo)) {
          _tmpNextNo = null;
        } else {
          _tmpNextNo = _cursor.getString(_cursorIndexOfNextNo);
        }
        _item = new DocNoDetailEntity(_tmpDocType,_tmpDate,_tmpNextNo);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a long or a String, which need no type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
