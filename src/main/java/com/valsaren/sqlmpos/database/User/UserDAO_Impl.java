/*
 * Implements the user data-access interface over a Room database by running fixed SQL against
 * User_table. The constructor prepares reusable helpers: insertion, deletion and update adapters
 * that bind entity fields to numbered placeholders, plus shared statements for clearing the table
 * and changing a password. Each write method runs its statement in its own transaction, committed
 * only if the statement returns without throwing. Each read method binds any argument into a
 * pooled query, walks the cursor, rebuilds UserEntity objects column by column, then closes the
 * cursor and hands the query back to its pool.
 */
package com.valsaren.sqlmpos.database.User;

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
 * Holds one database handle and five statement helpers, all assigned once in the constructor and
 * final afterwards, so every call on an instance works against the same database.
 */
@SuppressWarnings("unchecked")
public final class UserDAO_Impl implements UserDAO {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll, so its column list in createQuery and the placeholder order in
   * bind must stay in step.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Removes the row whose rowid equals the entity's rowid; no other field takes part.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  /**
   * Rewrites every column of the row identified by the entity's rowid.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  /**
   * Reused by deleteAll; each use is bracketed by acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reused by changePasswordByLoginId; its two placeholders are rebound on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangePasswordByLoginId;

  /**
   * Each helper gets its SQL text from its createQuery override; placeholders are filled per call,
   * by the adapters' bind methods or, for the shared statements, inside the DAO methods.
   */
  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) passes NULL instead of a rowid of 0, so an entity still holding rowid 0
        // does not claim key 0; a nonzero rowid such as 7 is written as given, and if it clashes
        // with an existing row OR ABORT fails the statement.
        return "INSERT OR ABORT INTO `User_table` (`rowid`,`NAME`,`LOGINID`,`PASSWORD`,`ISCASHIER`,`ISPROMOTER`,`CANVOID`,`CANCLOSECOUNT`,`CANSETTING`,`MAXDISCPERC`,`DISCMINPRICE`,`SETPRODUCT`,`SETCOST`,`VIEWCOST`,`SETPRICE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Placeholder numbers follow the column list in createQuery: 1 is rowid, 2 to 4 the three
        // text fields, 5 to 15 the permission flags and discount settings.
        stmt.bindLong(1, value.rowid);
        // A null text field is bound as SQL NULL, so it reads back as Java null later.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.loginId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.loginId);
        }
        if (value.password == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.password);
        }
        final int _tmp;
        // Flags are written as 1 or 0 only; getAllPromoter and getAllCashier test for exactly 1,
        // which matches every true flag this binding writes.
        _tmp = value.isCashier ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPromoter ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.canvoid ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canCloseCounter ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.canSetting ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        // Bound as a double, so a fractional percent such as 12.5 keeps its decimal part.
        stmt.bindDouble(10, value.canMaxDiscPercent);
        final int _tmp_5;
        _tmp_5 = value.canDiscMinPrice ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.setProduct ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.setCost ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.viewCost ? 1 : 0;
        stmt.bindLong(14, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.setPrice ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
      }
    };
    // Deletion looks only at rowid, so an entity whose other fields differ from the stored row
    // still deletes it, and one whose rowid matches no row deletes nothing.
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // rowid appears both in SET and in WHERE, and both get the same entity rowid, so the
        // statement never moves a row to a new key; it only rewrites the row already holding that
        // rowid.
        return "UPDATE OR ABORT `User_table` SET `rowid` = ?,`NAME` = ?,`LOGINID` = ?,`PASSWORD` = ?,`ISCASHIER` = ?,`ISPROMOTER` = ?,`CANVOID` = ?,`CANCLOSECOUNT` = ?,`CANSETTING` = ?,`MAXDISCPERC` = ?,`DISCMINPRICE` = ?,`SETPRODUCT` = ?,`SETCOST` = ?,`VIEWCOST` = ?,`SETPRICE` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.loginId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.loginId);
        }
        if (value.password == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.password);
        }
        final int _tmp;
        _tmp = value.isCashier ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPromoter ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.canvoid ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canCloseCounter ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.canSetting ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        stmt.bindDouble(10, value.canMaxDiscPercent);
        final int _tmp_5;
        _tmp_5 = value.canDiscMinPrice ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.setProduct ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.setCost ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.viewCost ? 1 : 0;
        stmt.bindLong(14, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.setPrice ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        // Placeholder 16 feeds the WHERE clause; left unbound it would be NULL and match no row.
        stmt.bindLong(16, value.rowid);
      }
    };
    // Clears the table in one statement, so no rows have to be loaded to delete them.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM User_table";
        return _query;
      }
    };
    this.__preparedStmtOfChangePasswordByLoginId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new password and 2 the login ID, the reverse of the method's
        // parameter order; changePasswordByLoginId binds them that way.
        final String _query = "UPDATE User_table SET PASSWORD = ? WHERE LOGINID = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert in its own transaction. If the insert throws, for instance on an ABORT
   * conflict, setTransactionSuccessful is skipped, so endTransaction rolls the work back and the
   * exception reaches the caller.
   */
  @Override
  public void insert(final UserEntity user) {
    // Asks Room to reject this blocking call when a suspending transaction is in progress, before
    // the method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is never left open after the method
      // returns or throws.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction, so it is all or nothing: with three users where
   * the second clashes, the first is rolled back too and none are stored. An empty list commits an
   * empty transaction.
   */
  @Override
  public void insertAll(final ArrayList<UserEntity> userlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(userlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the entity's row in its own transaction; the count of removed rows is discarded, so
   * deleting a user that is already gone looks the same as a successful delete.
   */
  @Override
  public void delete(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like delete, discards the affected-row count, so updating an entity whose rowid is not in the
   * table changes nothing without any error. A constraint conflict aborts the statement and the
   * transaction is rolled back.
   */
  @Override
  public void update(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it only after ending
   * it, so the statement is handed back even when the delete throws.
   */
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
      // Hands the shared statement back so a later call can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Sets the password on every row whose LOGINID equals loginid; if several users share that login
   * ID all of them change, and if none match nothing happens and no error is raised.
   */
  @Override
  public void changePasswordByLoginId(final String loginid, final String password) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangePasswordByLoginId.acquire();
    // A null loginid is bound as NULL, and LOGINID = NULL is never true in SQL, so the call then
    // updates no rows; a null password is stored as NULL on the matching rows.
    if (password == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, password);
    }
    if (loginid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, loginid);
    }
    // Values are bound before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangePasswordByLoginId.release(_stmt);
    }
  }

  /**
   * Reads every row into a new list; an empty table yields an empty list, never null. Unlike the
   * write methods it opens no transaction of its own.
   */
  @Override
  public List<UserEntity> getAll() {
    final String _sql = "SELECT * FROM User_table";
    // Takes a query object from Room's pool with zero bind arguments; the finally block gives it
    // back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied and null passes no cancellation signal, so rows
    // are read straight from this cursor, which is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGINID");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "PASSWORD");
      final int _cursorIndexOfIsCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "ISCASHIER");
      final int _cursorIndexOfIsPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPROMOTER");
      final int _cursorIndexOfCanvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "CANVOID");
      final int _cursorIndexOfCanCloseCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "CANCLOSECOUNT");
      final int _cursorIndexOfCanSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "CANSETTING");
      final int _cursorIndexOfCanMaxDiscPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "MAXDISCPERC");
      final int _cursorIndexOfCanDiscMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCMINPRICE");
      final int _cursorIndexOfSetProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "SETPRODUCT");
      final int _cursorIndexOfSetCost = CursorUtil.getColumnIndexOrThrow(_cursor, "SETCOST");
      final int _cursorIndexOfViewCost = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEWCOST");
      final int _cursorIndexOfSetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SETPRICE");
      // Sized from the cursor's row count so the list does not have to grow while it fills.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        // Text columns are checked for NULL first so a missing name, login ID or password comes
        // back as Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLoginId;
        if (_cursor.isNull(_cursorIndexOfLoginId)) {
          _tmpLoginId = null;
        } else {
          _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final boolean _tmpIsCashier;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashier);
        // Any nonzero value reads as true, so a stored 2 becomes true just as 1 does, although the
        // promoter and cashier filters match only 1.
        _tmpIsCashier = _tmp != 0;
        final boolean _tmpIsPromoter;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPromoter);
        _tmpIsPromoter = _tmp_1 != 0;
        final boolean _tmpCanvoid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanvoid);
        _tmpCanvoid = _tmp_2 != 0;
        final boolean _tmpCanCloseCounter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanCloseCounter);
        _tmpCanCloseCounter = _tmp_3 != 0;
        final boolean _tmpCanSetting;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanSetting);
        _tmpCanSetting = _tmp_4 != 0;
        final double _tmpCanMaxDiscPercent;
        _tmpCanMaxDiscPercent = _cursor.getDouble(_cursorIndexOfCanMaxDiscPercent);
        final boolean _tmpCanDiscMinPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanDiscMinPrice);
        _tmpCanDiscMinPrice = _tmp_5 != 0;
        final boolean _tmpSetProduct;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSetProduct);
        _tmpSetProduct = _tmp_6 != 0;
        final boolean _tmpSetCost;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSetCost);
        _tmpSetCost = _tmp_7 != 0;
        final boolean _tmpViewCost;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfViewCost);
        _tmpViewCost = _tmp_8 != 0;
        final boolean _tmpSetPrice;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSetPrice);
        _tmpSetPrice = _tmp_9 != 0;
        // Constructor order differs from column order: the discount percent and minimum-price flag
        // come right after isPromoter, before canvoid. Most arguments are booleans, so reordering
        // them by mistake still compiles but mixes up permissions.
        final UserEntity _item = new UserEntity(_tmpName,_tmpLoginId,_tmpPassword,_tmpIsCashier,_tmpIsPromoter,_tmpCanMaxDiscPercent,_tmpCanDiscMinPrice,_tmpCanvoid,_tmpCanCloseCounter,_tmpCanSetting,_tmpSetProduct,_tmpSetCost,_tmpViewCost,_tmpSetPrice);
        // rowid is not a constructor argument, so it is set afterwards; update and delete find
        // their row by this value, so it must be copied from the cursor.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAll, narrowed by SQL to rows whose ISPROMOTER is exactly 1; a user
   * flagged as both promoter and cashier appears here and in getAllCashier.
   */
  @Override
  public List<UserEntity> getAllPromoter() {
    final String _sql = "SELECT * FROM User_table WHERE ISPROMOTER = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGINID");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "PASSWORD");
      final int _cursorIndexOfIsCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "ISCASHIER");
      final int _cursorIndexOfIsPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPROMOTER");
      final int _cursorIndexOfCanvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "CANVOID");
      final int _cursorIndexOfCanCloseCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "CANCLOSECOUNT");
      final int _cursorIndexOfCanSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "CANSETTING");
      final int _cursorIndexOfCanMaxDiscPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "MAXDISCPERC");
      final int _cursorIndexOfCanDiscMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCMINPRICE");
      final int _cursorIndexOfSetProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "SETPRODUCT");
      final int _cursorIndexOfSetCost = CursorUtil.getColumnIndexOrThrow(_cursor, "SETCOST");
      final int _cursorIndexOfViewCost = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEWCOST");
      final int _cursorIndexOfSetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SETPRICE");
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLoginId;
        if (_cursor.isNull(_cursorIndexOfLoginId)) {
          _tmpLoginId = null;
        } else {
          _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final boolean _tmpIsCashier;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashier);
        _tmpIsCashier = _tmp != 0;
        final boolean _tmpIsPromoter;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPromoter);
        _tmpIsPromoter = _tmp_1 != 0;
        final boolean _tmpCanvoid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanvoid);
        _tmpCanvoid = _tmp_2 != 0;
        final boolean _tmpCanCloseCounter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanCloseCounter);
        _tmpCanCloseCounter = _tmp_3 != 0;
        final boolean _tmpCanSetting;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanSetting);
        _tmpCanSetting = _tmp_4 != 0;
        final double _tmpCanMaxDiscPercent;
        _tmpCanMaxDiscPercent = _cursor.getDouble(_cursorIndexOfCanMaxDiscPercent);
        final boolean _tmpCanDiscMinPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanDiscMinPrice);
        _tmpCanDiscMinPrice = _tmp_5 != 0;
        final boolean _tmpSetProduct;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSetProduct);
        _tmpSetProduct = _tmp_6 != 0;
        final boolean _tmpSetCost;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSetCost);
        _tmpSetCost = _tmp_7 != 0;
        final boolean _tmpViewCost;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfViewCost);
        _tmpViewCost = _tmp_8 != 0;
        final boolean _tmpSetPrice;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSetPrice);
        _tmpSetPrice = _tmp_9 != 0;
        final UserEntity _item = new UserEntity(_tmpName,_tmpLoginId,_tmpPassword,_tmpIsCashier,_tmpIsPromoter,_tmpCanMaxDiscPercent,_tmpCanDiscMinPrice,_tmpCanvoid,_tmpCanCloseCounter,_tmpCanSetting,_tmpSetProduct,_tmpSetCost,_tmpViewCost,_tmpSetPrice);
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
   * Selects rows with ISCASHIER exactly 1 and maps them as getAll does; a user flagged as neither
   * cashier nor promoter shows up only in getAll.
   */
  @Override
  public List<UserEntity> getAllCashier() {
    final String _sql = "SELECT * FROM User_table WHERE ISCASHIER = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGINID");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "PASSWORD");
      final int _cursorIndexOfIsCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "ISCASHIER");
      final int _cursorIndexOfIsPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPROMOTER");
      final int _cursorIndexOfCanvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "CANVOID");
      final int _cursorIndexOfCanCloseCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "CANCLOSECOUNT");
      final int _cursorIndexOfCanSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "CANSETTING");
      final int _cursorIndexOfCanMaxDiscPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "MAXDISCPERC");
      final int _cursorIndexOfCanDiscMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCMINPRICE");
      final int _cursorIndexOfSetProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "SETPRODUCT");
      final int _cursorIndexOfSetCost = CursorUtil.getColumnIndexOrThrow(_cursor, "SETCOST");
      final int _cursorIndexOfViewCost = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEWCOST");
      final int _cursorIndexOfSetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SETPRICE");
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLoginId;
        if (_cursor.isNull(_cursorIndexOfLoginId)) {
          _tmpLoginId = null;
        } else {
          _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final boolean _tmpIsCashier;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashier);
        _tmpIsCashier = _tmp != 0;
        final boolean _tmpIsPromoter;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPromoter);
        _tmpIsPromoter = _tmp_1 != 0;
        final boolean _tmpCanvoid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanvoid);
        _tmpCanvoid = _tmp_2 != 0;
        final boolean _tmpCanCloseCounter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanCloseCounter);
        _tmpCanCloseCounter = _tmp_3 != 0;
        final boolean _tmpCanSetting;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanSetting);
        _tmpCanSetting = _tmp_4 != 0;
        final double _tmpCanMaxDiscPercent;
        _tmpCanMaxDiscPercent = _cursor.getDouble(_cursorIndexOfCanMaxDiscPercent);
        final boolean _tmpCanDiscMinPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanDiscMinPrice);
        _tmpCanDiscMinPrice = _tmp_5 != 0;
        final boolean _tmpSetProduct;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSetProduct);
        _tmpSetProduct = _tmp_6 != 0;
        final boolean _tmpSetCost;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSetCost);
        _tmpSetCost = _tmp_7 != 0;
        final boolean _tmpViewCost;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfViewCost);
        _tmpViewCost = _tmp_8 != 0;
        final boolean _tmpSetPrice;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSetPrice);
        _tmpSetPrice = _tmp_9 != 0;
        final UserEntity _item = new UserEntity(_tmpName,_tmpLoginId,_tmpPassword,_tmpIsCashier,_tmpIsPromoter,_tmpCanMaxDiscPercent,_tmpCanDiscMinPrice,_tmpCanvoid,_tmpCanCloseCounter,_tmpCanSetting,_tmpSetProduct,_tmpSetCost,_tmpViewCost,_tmpSetPrice);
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
   * Returns the first row whose LOGINID matches, or null when none does; it never returns an empty
   * placeholder object.
   */
  @Override
  public UserEntity findUserByLoginId(final String loginid) {
    final String _sql = "SELECT * FROM User_table WHERE LOGINID = ? LIMIT 1";
    // Pooled query with one bind argument, filled at index 1 below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null loginid binds NULL, which LOGINID = ? never matches, so the method then returns null.
    if (loginid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGINID");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "PASSWORD");
      final int _cursorIndexOfIsCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "ISCASHIER");
      final int _cursorIndexOfIsPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPROMOTER");
      final int _cursorIndexOfCanvoid = CursorUtil.getColumnIndexOrThrow(_cursor, "CANVOID");
      final int _cursorIndexOfCanCloseCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "CANCLOSECOUNT");
      final int _cursorIndexOfCanSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "CANSETTING");
      final int _cursorIndexOfCanMaxDiscPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "MAXDISCPERC");
      final int _cursorIndexOfCanDiscMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCMINPRICE");
      final int _cursorIndexOfSetProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "SETPRODUCT");
      final int _cursorIndexOfSetCost = CursorUtil.getColumnIndexOrThrow(_cursor, "SETCOST");
      final int _cursorIndexOfViewCost = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEWCOST");
      final int _cursorIndexOfSetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SETPRICE");
      final UserEntity _result;
      // moveToFirst is false for an empty result, which sends the not-found case to the null
      // branch below.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLoginId;
        if (_cursor.isNull(_cursorIndexOfLoginId)) {
          _tmpLoginId = null;
        } else {
          _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final boolean _tmpIsCashier;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCashier);
        _tmpIsCashier = _tmp != 0;
        final boolean _tmpIsPromoter;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPromoter);
        _tmpIsPromoter = _tmp_1 != 0;
        final boolean _tmpCanvoid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanvoid);
        _tmpCanvoid = _tmp_2 != 0;
        final boolean _tmpCanCloseCounter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanCloseCounter);
        _tmpCanCloseCounter = _tmp_3 != 0;
        final boolean _tmpCanSetting;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanSetting);
        _tmpCanSetting = _tmp_4 != 0;
        final double _tmpCanMaxDiscPercent;
        _tmpCanMaxDiscPercent = _cursor.getDouble(_cursorIndexOfCanMaxDiscPercent);
        final boolean _tmpCanDiscMinPrice;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanDiscMinPrice);
        _tmpCanDiscMinPrice = _tmp_5 != 0;
        final boolean _tmpSetProduct;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSetProduct);
        _tmpSetProduct = _tmp_6 != 0;
        final boolean _tmpSetCost;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSetCost);
        _tmpSetCost = _tmp_7 != 0;
        final boolean _tmpViewCost;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfViewCost);
        _tmpViewCost = _tmp_8 != 0;
        final boolean _tmpSetPrice;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSetPrice);
        _tmpSetPrice = _tmp_9 != 0;
        _result = new UserEntity(_tmpName,_tmpLoginId,_tmpPassword,_tmpIsCashier,_tmpIsPromoter,_tmpCanMaxDiscPercent,_tmpCanDiscMinPrice,_tmpCanvoid,_tmpCanCloseCounter,_tmpCanSetting,_tmpSetProduct,_tmpSetCost,_tmpViewCost,_tmpSetPrice);
        // As in the list readers, rowid is copied after construction so a later update or delete
        // on this object targets the right row.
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
   * Reports that this implementation needs no type converters; every field is bound and read as
   * text, an integer or a double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
