/*
 * Implements CategoryDAO on top of Room's runtime helpers. The constructor prepares an insertion
 * adapter and one reusable statement per write query. Each write acquires its statement, binds the
 * arguments in placeholder order, runs inside a transaction and releases the statement. Each read
 * acquires a pooled query, walks a cursor into CategoryEntity objects and then closes both. The
 * three edit queries set POSTED to 0 and updateSync sets it to 1, which is how getAllNeedPost
 * finds the rows still to send.
 */
package com.valsaren.sqlmpos.database.Category;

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

/**
 * Room implementation of CategoryDAO over Category_table. Each write runs in its own transaction;
 * each read closes its cursor and releases its query in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDAO_Impl implements CategoryDAO {
  // Every statement below is compiled against this database, and every transaction is opened on
  // it.
  private final RoomDatabase __db;

  // Turns a CategoryEntity into the bound INSERT below and is used for both single and batch
  // inserts.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  // Each SharedSQLiteStatement holds one compiled statement that acquire hands out and release
  // returns, so repeated calls reuse it instead of compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSeq;

  private final SharedSQLiteStatement __preparedStmtOfUpdateColors;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSync;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRowId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT once; for a list it binds and executes it once per entity.
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // A rowid of 0 becomes NULL through nullif, so SQLite assigns the next rowid.
        return "INSERT OR ABORT INTO `Category_table` (`rowid`,`OLDCATEGORY`,`SEQ`,`CATEGORY`,`NAME`,`BUTTONCOLOR`,`TEXTCOLOR`,`ISNEW`,`POSTED`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Binds in the INSERT's column order: rowid 1, OLDCATEGORY 2, SEQ 3, CATEGORY 4, NAME 5,
      // BUTTONCOLOR 6, TEXTCOLOR 7, ISNEW 8, POSTED 9. Reordering either list without the other
      // writes values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.rowid);
        // A null text field binds SQL NULL, because bindString does not accept null.
        if (value.oldCategory == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.oldCategory);
        }
        stmt.bindLong(3, value.seq);
        if (value.category == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.category);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        stmt.bindLong(6, value.btnColor);
        stmt.bindLong(7, value.textColor);
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0.
        _tmp = value.isNew ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.posted ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__preparedStmtOfUpdateSeq = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Category_table SET SEQ = ?, POSTED = 0 WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateColors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Category_table SET BUTTONCOLOR = ?, TEXTCOLOR = ?, POSTED = 0 WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Category_table SET CATEGORY = ?, NAME = ?, POSTED = 0 WHERE rowid = ?";
        return _query;
      }
    };
    // This is the only UPDATE in the class that sets POSTED to 1.
    this.__preparedStmtOfUpdateSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Category_table SET OLDCATEGORY = ?, ISNEW = 0, POSTED = 1 WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRowId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category_table WHERE rowid = ?";
        return _query;
      }
    };
    // It has no WHERE clause, so every row in the table is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Category_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CategoryEntity categoryEntity) {
    // Room's guard against running this blocking call inside a suspending transaction; in that
    // case it throws instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under INSERT OR ABORT, a constraint failure such as a rowid already in use throws here.
      // endTransaction then rolls back, because setTransactionSuccessful was skipped.
      __insertionAdapterOfCategoryEntity.insert(categoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<CategoryEntity> categoryEntities) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in inside one transaction; one failing row rolls back the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSeq(final long rowId, final int seq) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released in finally so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeq.acquire();
    int _argIndex = 1;
    // Placeholders are numbered from 1 in SQL order, so SEQ is 1 and the rowid in the WHERE clause
    // is 2.
    _stmt.bindLong(_argIndex, seq);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      // A rowid that matches no row updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in finally, so the statement returns to the pool even
      // when execution throws.
      __preparedStmtOfUpdateSeq.release(_stmt);
    }
  }

  @Override
  public void updateColors(final long rowId, final int btnColor, final int textColor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColors.acquire();
    int _argIndex = 1;
    // btnColor binds to 1, textColor to 2 and rowId to 3; swapping two of these bind lines would
    // swap the stored colours.
    _stmt.bindLong(_argIndex, btnColor);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, textColor);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateColors.release(_stmt);
    }
  }

  @Override
  public void updateCategoryName(final long rowId, final String category, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryName.acquire();
    int _argIndex = 1;
    // A null category or name writes SQL NULL into its column.
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryName.release(_stmt);
    }
  }

  @Override
  public void updateSync(final long rowId, final String oldCategory) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSync.acquire();
    int _argIndex = 1;
    // A null oldCategory stores NULL in OLDCATEGORY and still marks the row as posted.
    if (oldCategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldCategory);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSync.release(_stmt);
    }
  }

  @Override
  public void deleteByRowId(final long rowId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRowId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      // Removes at most one row, since rowid is unique.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRowId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in a single statement inside one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CategoryEntity> getAllOrderBySeq() {
    final String _sql = "SELECT * FROM Category_table ORDER BY SEQ ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if any of them is missing from the result.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOldCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDCATEGORY");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfBtnColor = CursorUtil.getColumnIndexOrThrow(_cursor, "BUTTONCOLOR");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "TEXTCOLOR");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final String _tmpOldCategory;
        // A NULL text column becomes a null field on the entity.
        if (_cursor.isNull(_cursorIndexOfOldCategory)) {
          _tmpOldCategory = null;
        } else {
          _tmpOldCategory = _cursor.getString(_cursorIndexOfOldCategory);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpBtnColor;
        _tmpBtnColor = _cursor.getInt(_cursorIndexOfBtnColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        // Any non-zero value reads as true, so a stored 2 would still mean new.
        _tmpIsNew = _tmp != 0;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        // The constructor takes every column except rowid, which is set on the object afterwards.
        _item = new CategoryEntity(_tmpOldCategory,_tmpSeq,_tmpCategory,_tmpName,_tmpBtnColor,_tmpTextColor,_tmpIsNew,_tmpPosted);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      // Rows come in SEQ order; rows that share a SEQ value come in an order SQLite does not fix.
      return _result;
    } finally {
      // The cursor is closed before the query is released, even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> getAllNeedPost() {
    // Only rows with POSTED = 0 qualify, which includes rows inserted with posted false.
    final String _sql = "SELECT * FROM Category_table WHERE POSTED = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOldCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDCATEGORY");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfBtnColor = CursorUtil.getColumnIndexOrThrow(_cursor, "BUTTONCOLOR");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "TEXTCOLOR");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final String _tmpOldCategory;
        if (_cursor.isNull(_cursorIndexOfOldCategory)) {
          _tmpOldCategory = null;
        } else {
          _tmpOldCategory = _cursor.getString(_cursorIndexOfOldCategory);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpBtnColor;
        _tmpBtnColor = _cursor.getInt(_cursorIndexOfBtnColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item = new CategoryEntity(_tmpOldCategory,_tmpSeq,_tmpCategory,_tmpName,_tmpBtnColor,_tmpTextColor,_tmpIsNew,_tmpPosted);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      // Empty when every row has been posted.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryEntity getByCategory(final String category) {
    final String _sql = "SELECT * FROM Category_table WHERE CATEGORY = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null category the query compares CATEGORY = NULL, which matches no row in SQL, so the
    // method returns null.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOldCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDCATEGORY");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfBtnColor = CursorUtil.getColumnIndexOrThrow(_cursor, "BUTTONCOLOR");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "TEXTCOLOR");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final CategoryEntity _result;
      // LIMIT 1 and moveToFirst take a single row; if two rows share a CATEGORY, which one comes
      // back is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpOldCategory;
        if (_cursor.isNull(_cursorIndexOfOldCategory)) {
          _tmpOldCategory = null;
        } else {
          _tmpOldCategory = _cursor.getString(_cursorIndexOfOldCategory);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpBtnColor;
        _tmpBtnColor = _cursor.getInt(_cursorIndexOfBtnColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _result = new CategoryEntity(_tmpOldCategory,_tmpSeq,_tmpCategory,_tmpName,_tmpBtnColor,_tmpTextColor,_tmpIsNew,_tmpPosted);
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
      } else {
        // A missing code gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a String, int, long or boolean, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
