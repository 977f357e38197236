/*
 * Carries out the price-tag DAO against a RoomDatabase. The constructor prepares four statement
 * holders on the same database: insert, delete and update adapters, and a shared delete-all
 * statement. Each write runs its statement inside a transaction that is committed only when no
 * exception occurs. Each read acquires a pooled RoomSQLiteQuery and runs it through DBUtil. It
 * maps every row to a PriceTagEntity, then closes the cursor and releases the query in finally.
 */
package com.valsaren.sqlmpos.database.PriceTag;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PriceTagDAO_Impl implements PriceTagDAO {
  // Database shared by every adapter and query below; all transactions begin and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PriceTagEntity> __insertionAdapterOfPriceTagEntity;

  private final EntityDeletionOrUpdateAdapter<PriceTagEntity> __deletionAdapterOfPriceTagEntity;

  private final EntityDeletionOrUpdateAdapter<PriceTagEntity> __updateAdapterOfPriceTagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeletAll;

  public PriceTagDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPriceTagEntity = new EntityInsertionAdapter<PriceTagEntity>(__db) {
      @Override
      public String createQuery() {
        // A rowid of 0, as a freshly constructed entity holds, passes through nullif as NULL, so
        // SQLite assigns the next rowid. Any other value is stored as given, and a clash with an
        // existing rowid aborts.
        return "INSERT OR ABORT INTO `PriceTag_table` (`rowid`,`PRICETAG`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final PriceTagEntity value) {
        stmt.bindLong(1, value.rowid);
        // A null tag is bound as SQL NULL rather than as text.
        if (value.priceTag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.priceTag);
        }
      }
    };
    this.__deletionAdapterOfPriceTagEntity = new EntityDeletionOrUpdateAdapter<PriceTagEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by rowid alone, so the entity must carry the rowid read back from the
        // table; the tag text plays no part.
        return "DELETE FROM `PriceTag_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final PriceTagEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfPriceTagEntity = new EntityDeletionOrUpdateAdapter<PriceTagEntity>(__db) {
      @Override
      public String createQuery() {
        // Binds rowid twice, as the new value and as the WHERE key, so the row keeps its rowid and
        // only PRICETAG changes. An entity whose rowid matches no row updates nothing.
        return "UPDATE OR ABORT `PriceTag_table` SET `rowid` = ?,`PRICETAG` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final PriceTagEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.priceTag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.priceTag);
        }
        stmt.bindLong(3, value.rowid);
      }
    };
    this.__preparedStmtOfDeletAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PriceTag_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PriceTagEntity priceTagEntity) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns. endTransaction in finally
    // then commits; otherwise it rolls back and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceTagEntity.insert(priceTagEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<PriceTagEntity> priceTagArrayList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction, so a failure on any item rolls back the ones already
      // inserted in this call.
      __insertionAdapterOfPriceTagEntity.insert(priceTagArrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PriceTagEntity priceTagEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPriceTagEntity.handle(priceTagEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PriceTagEntity priceTagEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPriceTagEntity.handle(priceTagEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is handed back for reuse even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletAll.release(_stmt);
    }
  }

  @Override
  public List<PriceTagEntity> getAll() {
    final String _sql = "SELECT * FROM PriceTag_table";
    // Zero arguments are bound; the query object is pooled and is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if the result lacks either column.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final List<PriceTagEntity> _result = new ArrayList<PriceTagEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriceTagEntity _item;
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        // The constructor takes only the tag; rowid is set afterwards from the row.
        _item = new PriceTagEntity(_tmpPriceTag);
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
  public PriceTagEntity getPriceTag(final String priceTag) {
    final String _sql = "SELECT * FROM PriceTag_table WHERE PRICETAG = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag is bound as NULL, and since PRICETAG = NULL is never true in SQL, the lookup then
    // returns null.
    if (priceTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, priceTag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final PriceTagEntity _result;
      // Only the first row is read; an empty result yields null, not an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        _result = new PriceTagEntity(_tmpPriceTag);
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

  // No type converters are needed because the table holds only a long and a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
