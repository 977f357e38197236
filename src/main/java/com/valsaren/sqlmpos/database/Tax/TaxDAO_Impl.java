/*
 * Implements TaxDAO on a RoomDatabase. Writes go through adapters that bind TaxEntity fields to
 * numbered statement parameters, and each write runs in its own transaction that commits only when
 * setTransactionSuccessful is reached. Reads run fixed SELECTs and rebuild TaxEntity objects
 * column by column from a cursor. Booleans are stored as 0 or 1, and null strings are stored as
 * SQL NULL. Each SQL column list must match its bind positions, and the cursor mapping looks
 * columns up by name, so a new TaxEntity field must be added in each of these places.
 */
package com.valsaren.sqlmpos.database.Tax;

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
public final class TaxDAO_Impl implements TaxDAO {
  // Passed in by the caller; every statement and transaction here runs on it, and this class never
  // closes it.
  private final RoomDatabase __db;

  // Holds the INSERT text and its binding; the same adapter handles both one entity and a list.
  private final EntityInsertionAdapter<TaxEntity> __insertionAdapterOfTaxEntity;

  // Deletes by rowid only.
  private final EntityDeletionOrUpdateAdapter<TaxEntity> __deletionAdapterOfTaxEntity;

  private final EntityDeletionOrUpdateAdapter<TaxEntity> __updateAdapterOfTaxEntity;

  // Shared DELETE-all statement: it must be acquired before use and released afterwards so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeletAll;

  public TaxDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxEntity = new EntityInsertionAdapter<TaxEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL so SQLite assigns a fresh key. For example, a
        // new TaxEntity() has rowid 0 and gets the next free id, while rowid 7 is inserted as 7.
        // OR ABORT makes a clash with an existing rowid throw instead of replacing that row.
        return "INSERT OR ABORT INTO `Tax_table` (`rowid`,`CODE`,`DESCRIPTION`,`TAXTYPE`,`TAXACCOUNT`,`TAXRETURNACCOUNT`,`TAXRATE`,`TAXINCLUSIVE`,`ISDEFAULT`,`ISACTIVE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxEntity value) {
        // Positions 1 to 10 follow the column list above in order. Swapping two binds would
        // silently store values in the wrong columns.
        stmt.bindLong(1, value.rowid);
        // Nullable String fields get bindNull, so a null code is stored as SQL NULL rather than
        // failing.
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
        // taxType is a primitive long, so it needs no null check.
        stmt.bindLong(4, value.taxType);
        if (value.taxAccount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.taxAccount);
        }
        if (value.taxReturnAccount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.taxReturnAccount);
        }
        if (value.taxRate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.taxRate);
        }
        final int _tmp;
        // Booleans become 1 or 0, the values that the ISACTIVE = 1 and ISDEFAULT = 1 filters
        // compare against.
        _tmp = value.taxInclusive ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfTaxEntity = new EntityDeletionOrUpdateAdapter<TaxEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's rowid matters here; its other fields are ignored, and a rowid that
        // matches no row deletes nothing without error.
        return "DELETE FROM `Tax_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfTaxEntity = new EntityDeletionOrUpdateAdapter<TaxEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose rowid matches. An entity with rowid 0, or a key
        // not in the table, updates nothing.
        return "UPDATE OR ABORT `Tax_table` SET `rowid` = ?,`CODE` = ?,`DESCRIPTION` = ?,`TAXTYPE` = ?,`TAXACCOUNT` = ?,`TAXRETURNACCOUNT` = ?,`TAXRATE` = ?,`TAXINCLUSIVE` = ?,`ISDEFAULT` = ?,`ISACTIVE` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxEntity value) {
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
        stmt.bindLong(4, value.taxType);
        if (value.taxAccount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.taxAccount);
        }
        if (value.taxReturnAccount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.taxReturnAccount);
        }
        if (value.taxRate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.taxRate);
        }
        final int _tmp;
        _tmp = value.taxInclusive ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The eleventh parameter is the WHERE key; it is the same value bound at position 1, so
        // the key is written back to itself.
        stmt.bindLong(11, value.rowid);
      }
    };
    // Takes no parameters, so one compiled statement can serve every deletAll call.
    this.__preparedStmtOfDeletAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Tax_table";
      }
    };
  }

  @Override
  public void insert(final TaxEntity ent) {
    // Room throws here if this blocking call is made inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful ran first. If
    // the ABORT insert throws, the transaction rolls back and the exception still reaches the
    // caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaxEntity.insert(ent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<TaxEntity> ents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and still commits. A failing row rolls back every row before
      // it in the same call.
      __insertionAdapterOfTaxEntity.insert(ents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TaxEntity ent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the rowid-keyed DELETE bound by the deletion adapter.
      __deletionAdapterOfTaxEntity.handle(ent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaxEntity ent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all eleven parameters through the update adapter and runs the UPDATE.
      __updateAdapterOfTaxEntity.handle(ent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement is returned even when the delete throws.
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
  public List<TaxEntity> getAll() {
    // The query has no placeholders, hence the argument count of 0 passed to acquire.
    final String _sql = "SELECT * FROM Tax_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop. If any of the ten columns is missing,
      // this throws before any row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXTYPE");
      final int _cursorIndexOfTaxAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXACCOUNT");
      final int _cursorIndexOfTaxReturnAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRETURNACCOUNT");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRATE");
      final int _cursorIndexOfTaxInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXINCLUSIVE");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "ISDEFAULT");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      // Sized to the row count up front. An empty table yields an empty list, never null.
      final List<TaxEntity> _result = new ArrayList<TaxEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxEntity _item;
        final String _tmpCode;
        // Each nullable text column is checked first, so SQL NULL comes back as a Java null rather
        // than a string.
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
        final long _tmpTaxType;
        // Read with no NULL check because the field is a primitive long.
        _tmpTaxType = _cursor.getLong(_cursorIndexOfTaxType);
        final String _tmpTaxAccount;
        if (_cursor.isNull(_cursorIndexOfTaxAccount)) {
          _tmpTaxAccount = null;
        } else {
          _tmpTaxAccount = _cursor.getString(_cursorIndexOfTaxAccount);
        }
        final String _tmpTaxReturnAccount;
        if (_cursor.isNull(_cursorIndexOfTaxReturnAccount)) {
          _tmpTaxReturnAccount = null;
        } else {
          _tmpTaxReturnAccount = _cursor.getString(_cursorIndexOfTaxReturnAccount);
        }
        final String _tmpTaxRate;
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _tmpTaxRate = null;
        } else {
          _tmpTaxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        final boolean _tmpTaxInclusive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        // Any nonzero value maps to true. For example, a stored 2 reads as inclusive or active
        // here, yet would not match the ISACTIVE = 1 filter in getAllActive.
        _tmpTaxInclusive = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        // The nine-argument constructor has no rowid parameter, so the key is assigned right after
        // construction.
        _item = new TaxEntity(_tmpCode,_tmpDescription,_tmpTaxType,_tmpTaxAccount,_tmpTaxReturnAccount,_tmpTaxRate,_tmpTaxInclusive,_tmpIsDefault,_tmpIsActive);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query object released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaxEntity> getAllActive() {
    // Same mapping as getAll, but only rows whose ISACTIVE is exactly 1 are returned.
    final String _sql = "SELECT * FROM Tax_table WHERE ISACTIVE = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXTYPE");
      final int _cursorIndexOfTaxAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXACCOUNT");
      final int _cursorIndexOfTaxReturnAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRETURNACCOUNT");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRATE");
      final int _cursorIndexOfTaxInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXINCLUSIVE");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "ISDEFAULT");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      final List<TaxEntity> _result = new ArrayList<TaxEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxEntity _item;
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
        final long _tmpTaxType;
        _tmpTaxType = _cursor.getLong(_cursorIndexOfTaxType);
        final String _tmpTaxAccount;
        if (_cursor.isNull(_cursorIndexOfTaxAccount)) {
          _tmpTaxAccount = null;
        } else {
          _tmpTaxAccount = _cursor.getString(_cursorIndexOfTaxAccount);
        }
        final String _tmpTaxReturnAccount;
        if (_cursor.isNull(_cursorIndexOfTaxReturnAccount)) {
          _tmpTaxReturnAccount = null;
        } else {
          _tmpTaxReturnAccount = _cursor.getString(_cursorIndexOfTaxReturnAccount);
        }
        final String _tmpTaxRate;
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _tmpTaxRate = null;
        } else {
          _tmpTaxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        final boolean _tmpTaxInclusive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        _tmpTaxInclusive = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item = new TaxEntity(_tmpCode,_tmpDescription,_tmpTaxType,_tmpTaxAccount,_tmpTaxReturnAccount,_tmpTaxRate,_tmpTaxInclusive,_tmpIsDefault,_tmpIsActive);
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
  public TaxEntity getDefaultTax() {
    // At most one row comes back because of LIMIT 1.
    final String _sql = "SELECT * FROM Tax_table WHERE ISDEFAULT = 1 AND ISACTIVE = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXTYPE");
      final int _cursorIndexOfTaxAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXACCOUNT");
      final int _cursorIndexOfTaxReturnAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRETURNACCOUNT");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRATE");
      final int _cursorIndexOfTaxInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXINCLUSIVE");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "ISDEFAULT");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      final TaxEntity _result;
      // moveToFirst is false on an empty result. That branch returns null, so callers must handle
      // the case where no active default tax exists.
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
        final long _tmpTaxType;
        _tmpTaxType = _cursor.getLong(_cursorIndexOfTaxType);
        final String _tmpTaxAccount;
        if (_cursor.isNull(_cursorIndexOfTaxAccount)) {
          _tmpTaxAccount = null;
        } else {
          _tmpTaxAccount = _cursor.getString(_cursorIndexOfTaxAccount);
        }
        final String _tmpTaxReturnAccount;
        if (_cursor.isNull(_cursorIndexOfTaxReturnAccount)) {
          _tmpTaxReturnAccount = null;
        } else {
          _tmpTaxReturnAccount = _cursor.getString(_cursorIndexOfTaxReturnAccount);
        }
        final String _tmpTaxRate;
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _tmpTaxRate = null;
        } else {
          _tmpTaxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        final boolean _tmpTaxInclusive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        _tmpTaxInclusive = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        // Built the same way as in the list queries, with rowid set after construction.
        _result = new TaxEntity(_tmpCode,_tmpDescription,_tmpTaxType,_tmpTaxAccount,_tmpTaxReturnAccount,_tmpTaxRate,_tmpTaxInclusive,_tmpIsDefault,_tmpIsActive);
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
  public TaxEntity getTaxByCode(final String taxCode) {
    final String _sql = "SELECT * FROM Tax_table WHERE CODE = ? LIMIT 1";
    // One bind slot, for the code placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and CODE = NULL is never true in SQL. So a null argument always
    // returns null, even if some row has a NULL CODE.
    if (taxCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taxCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXTYPE");
      final int _cursorIndexOfTaxAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXACCOUNT");
      final int _cursorIndexOfTaxReturnAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRETURNACCOUNT");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRATE");
      final int _cursorIndexOfTaxInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXINCLUSIVE");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "ISDEFAULT");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      final TaxEntity _result;
      // If several rows share the code, LIMIT 1 picks one in no fixed order; otherwise the result
      // is null.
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
        final long _tmpTaxType;
        _tmpTaxType = _cursor.getLong(_cursorIndexOfTaxType);
        final String _tmpTaxAccount;
        if (_cursor.isNull(_cursorIndexOfTaxAccount)) {
          _tmpTaxAccount = null;
        } else {
          _tmpTaxAccount = _cursor.getString(_cursorIndexOfTaxAccount);
        }
        final String _tmpTaxReturnAccount;
        if (_cursor.isNull(_cursorIndexOfTaxReturnAccount)) {
          _tmpTaxReturnAccount = null;
        } else {
          _tmpTaxReturnAccount = _cursor.getString(_cursorIndexOfTaxReturnAccount);
        }
        final String _tmpTaxRate;
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _tmpTaxRate = null;
        } else {
          _tmpTaxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        final boolean _tmpTaxInclusive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        _tmpTaxInclusive = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        // Same field order as the constructor parameters; a mismatch here would shift values into
        // the wrong fields.
        _result = new TaxEntity(_tmpCode,_tmpDescription,_tmpTaxType,_tmpTaxAccount,_tmpTaxReturnAccount,_tmpTaxRate,_tmpTaxInclusive,_tmpIsDefault,_tmpIsActive);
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

  // Lists the type converters this DAO needs: none, because every field is a long, boolean or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
