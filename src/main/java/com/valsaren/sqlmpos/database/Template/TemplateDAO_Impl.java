/*
 * Runs TemplateDAO's SQL against ST_ITEM_TPL through Room's support SQLite API. The constructor
 * builds one reusable insert adapter, update adapter and delete adapter over the given
 * RoomDatabase, plus a shared statement for deleteAll. Each write method wraps one of these in
 * beginTransaction and endTransaction, so a thrown exception skips setTransactionSuccessful and
 * rolls the write back. Each of the five reads takes a pooled RoomSQLiteQuery, binds its arguments
 * and runs it through DBUtil.query. It then maps every cursor row to a TemplateEntity with the
 * same column-to-field code.
 */
package com.valsaren.sqlmpos.database.Template;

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
 * Room implementation of TemplateDAO over ST_ITEM_TPL. Each write runs in its own transaction;
 * each read closes its cursor and releases its query in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemplateDAO_Impl implements TemplateDAO {
  // The adapters and the shared statement built in the constructor belong to this same database,
  // and every method uses it for its transactions and queries.
  private final RoomDatabase __db;

  // Compiles its INSERT once and reuses it for insert and for every element of insertAll.
  private final EntityInsertionAdapter<TemplateEntity> __insertionAdapterOfTemplateEntity;

  // Reads only the entity's rowid and ignores its other fields.
  private final EntityDeletionOrUpdateAdapter<TemplateEntity> __deletionAdapterOfTemplateEntity;

  // Rewrites every column of the row whose rowid equals the entity's rowid.
  private final EntityDeletionOrUpdateAdapter<TemplateEntity> __updateAdapterOfTemplateEntity;

  // Holds the compiled DELETE for deleteAll; each acquire must be paired with a release so the
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The constructor only creates the adapter objects; the SQL text from each createQuery is not
  // compiled here.
  public TemplateDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateEntity = new EntityInsertionAdapter<TemplateEntity>(__db) {
      // With OR ABORT, a constraint violation throws and undoes this statement; the enclosing
      // transaction then ends without setTransactionSuccessful, so the whole write rolls back.
      @Override
      public String createQuery() {
        // A rowid of 0 becomes NULL through nullif, so SQLite assigns the next rowid.

        return "INSERT OR ABORT INTO `ST_ITEM_TPL` (`rowid`,`CODE`,`DESCRIPTION`,`REFPRICE`,`ISACTIVE`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateEntity value) {
        // For an entity from the four-argument constructor, rowid is 0 and nullif turns it into an
        // auto-assigned key. A nonzero rowid such as 5 is inserted as given, and the insert aborts
        // if row 5 already exists.
        stmt.bindLong(1, value.rowid);
        // A null code or description is stored as SQL NULL, not as an empty string.
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        stmt.bindDouble(4, value.refPrice);
        final int _tmp;
        // SQLite has no boolean type, so isActive is written as 1 or 0, and the reads turn any
        // nonzero value back into true.
        _tmp = value.isActive ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // rowid is the primary key, so this removes at most one row.
        return "DELETE FROM `ST_ITEM_TPL` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    // rowid is both assigned and matched, so an update keeps the row's key.
    this.__updateAdapterOfTemplateEntity = new EntityDeletionOrUpdateAdapter<TemplateEntity>(__db) {
      @Override
      public String createQuery() {
        // handle's count of changed rows is discarded by update, so a rowid that matches no row
        // changes nothing and raises no error.
        return "UPDATE OR ABORT `ST_ITEM_TPL` SET `rowid` = ?,`CODE` = ?,`DESCRIPTION` = ?,`REFPRICE` = ?,`ISACTIVE` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        stmt.bindDouble(4, value.refPrice);
        final int _tmp;
        _tmp = value.isActive ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Bound last because the WHERE placeholder comes after the five SET placeholders in the
        // SQL text.
        stmt.bindLong(6, value.rowid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running it removes every row of ST_ITEM_TPL.
        final String _query = "DELETE FROM ST_ITEM_TPL";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TemplateEntity template) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If a transaction is already open on this thread, this one nests inside it, and the outer
    // transaction decides whether anything is committed.
    __db.beginTransaction();
    try {
      // An aborted insert throws here, so setTransactionSuccessful is skipped and endTransaction
      // rolls back.
      __insertionAdapterOfTemplateEntity.insert(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<TemplateEntity> templates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the one compiled INSERT for the elements in list order inside a single transaction,
      // so a failure on the third of five leaves none added. An empty list commits nothing.
      __insertionAdapterOfTemplateEntity.insert(templates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TemplateEntity template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's row count is not returned, so the caller cannot tell whether the rowid matched a
      // row.
      __updateAdapterOfTemplateEntity.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TemplateEntity template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only value.rowid is used, so a TemplateEntity freshly built with the four-argument
      // constructor still has rowid 0 and deletes nothing.
      __deletionAdapterOfTemplateEntity.handle(template);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and is released in finally, after
    // the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // This runs even when the delete throws; if it were skipped, the shared statement would stay
      // marked as in use and later calls would compile a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TemplateEntity getByCode(final String code) {
    // There is no ORDER BY, so when several rows share a code, which one LIMIT 1 returns is not
    // defined.
    final String _sql = "SELECT * FROM ST_ITEM_TPL WHERE CODE = ? LIMIT 1";
    // Takes a pooled query sized for one argument; the finally releases it, and it must not be
    // used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and CODE = NULL is never true in SQL, so getByCode(null) returns
    // null even when rows with a null CODE exist.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory and null means there is no cancellation
    // signal, so rows are read straight from the open cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "REFPRICE");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      final TemplateEntity _result;
      // moveToFirst is false for an empty result, and that case yields null below.
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpRefPrice;
        // REFPRICE and ISACTIVE are read without isNull checks because the entity stores them in
        // primitive fields.
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        // The constructor has no rowid parameter, so rowid is filled in right after; without it, a
        // later update or delete of this object would target rowid 0 and change nothing.
        _result = new TemplateEntity(_tmpCode,_tmpDescription,_tmpRefPrice,_tmpIsActive);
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
  public List<TemplateEntity> getAll() {
    // Has no WHERE or ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM ST_ITEM_TPL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "REFPRICE");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      // Sized to the row count so adding the rows never grows the list; an empty table gives an
      // empty list, not null.
      final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final TemplateEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item = new TemplateEntity(_tmpCode,_tmpDescription,_tmpRefPrice,_tmpIsActive);
        // Each item is a new object, so changing it has no effect on the table until update is
        // called with it.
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
  public List<TemplateEntity> getAllActive() {
    final String _sql = "SELECT * FROM ST_ITEM_TPL WHERE ISACTIVE = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "REFPRICE");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item = new TemplateEntity(_tmpCode,_tmpDescription,_tmpRefPrice,_tmpIsActive);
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
  public List<TemplateEntity> getAllBySearch(final String search) {
    // Matching uses LOWER, but ORDER BY uses the raw CODE, so "B1" sorts before "a1"; NULL codes
    // sort first.
    final String _sql = "SELECT * FROM ST_ITEM_TPL WHERE LOWER(CODE) LIKE ? OR LOWER(DESCRIPTION) LIKE ? ORDER BY CODE ASC";
    // Needs two arguments because the pattern appears twice in the SQL, once for each LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same search value is bound to both placeholders; a null search makes both LIKE tests
    // NULL, so no row matches and the list is empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "REFPRICE");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item = new TemplateEntity(_tmpCode,_tmpDescription,_tmpRefPrice,_tmpIsActive);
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
  public List<TemplateEntity> getAllActiveBySearch(final String search) {
    // The parentheses apply the ISACTIVE test to both LIKE branches; without them AND would bind
    // tighter, and inactive rows whose code matched would be returned.
    final String _sql = "SELECT * FROM ST_ITEM_TPL WHERE (LOWER(CODE) LIKE ? OR LOWER(DESCRIPTION) LIKE ?) AND ISACTIVE = 1 ORDER BY CODE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding follows getAllBySearch, with one value for both placeholders.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfRefPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "REFPRICE");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      final List<TemplateEntity> _result = new ArrayList<TemplateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpRefPrice;
        _tmpRefPrice = _cursor.getDouble(_cursorIndexOfRefPrice);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item = new TemplateEntity(_tmpCode,_tmpDescription,_tmpRefPrice,_tmpIsActive);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a String, double, long or boolean, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
