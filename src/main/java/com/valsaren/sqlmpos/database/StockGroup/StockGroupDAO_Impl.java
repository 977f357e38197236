/*
 * Implements the stock-group DAO on a Room database: it binds entity fields and arguments as
 * SQLite parameters and maps result cursors back into entities. The constructor builds four
 * reusable statement holders (insert, delete, update, delete-all), all tied to the same database.
 * Each write method wraps its holder call in a begin, mark-successful, end transaction, so an
 * exception skips the success mark and the work is rolled back. Read methods acquire a pooled
 * query, bind arguments, find cursor columns by name, and close the cursor and release the query
 * in a finally block.
 */
package com.valsaren.sqlmpos.database.StockGroup;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsaren.sqlmpos.database.Product.ProductEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockGroupDAO_Impl implements StockGroupDAO {
  // Database shared by every adapter and query below; all transactions and cursors come from it.
  private final RoomDatabase __db;

  // Reused by both insert and insertAll; its bind writes rowid and then the three data columns, in
  // the order of the SQL placeholders.
  private final EntityInsertionAdapter<StockGroupEntity> __insertionAdapterOfStockGroupEntity;

  // Used only by delete, and keyed on rowid alone.
  private final EntityDeletionOrUpdateAdapter<StockGroupEntity> __deletionAdapterOfStockGroupEntity;

  private final EntityDeletionOrUpdateAdapter<StockGroupEntity> __updateAdapterOfStockGroupEntity;

  // One DELETE statement reused across deleteAll calls; every acquire must be matched by a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StockGroupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockGroupEntity = new EntityInsertionAdapter<StockGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a rowid of 0 into NULL so SQLite assigns the next rowid. An entity built
        // with the three-argument constructor has rowid 0 and gets a fresh id. A rowid of 7 is
        // inserted as 7, and if 7 already exists, OR ABORT fails the statement with a constraint
        // error.
        return "INSERT OR ABORT INTO `ST_GROUP` (`rowid`,`CODE`,`DESCRIPTION`,`COSTINGMETHOD`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockGroupEntity value) {
        // rowid is always bound, even when it is 0; the nullif in the SQL handles that case.
        stmt.bindLong(1, value.rowid);
        // A null string is bound as SQL NULL rather than passed to bindString.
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
        stmt.bindLong(4, value.costingMethod);
      }
    };
    this.__deletionAdapterOfStockGroupEntity = new EntityDeletionOrUpdateAdapter<StockGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // Only rowid identifies the row, so the entity's other fields have no effect. A rowid that
        // matches no row deletes nothing and raises no error.
        return "DELETE FROM `ST_GROUP` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockGroupEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfStockGroupEntity = new EntityDeletionOrUpdateAdapter<StockGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // rowid is both written (parameter 1) and matched (parameter 5) with the same value, so an
        // update never moves a row to a new rowid. An entity whose rowid is absent from the table
        // changes nothing.
        return "UPDATE OR ABORT `ST_GROUP` SET `rowid` = ?,`CODE` = ?,`DESCRIPTION` = ?,`COSTINGMETHOD` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockGroupEntity value) {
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
        stmt.bindLong(4, value.costingMethod);
        // Parameter 5 feeds the WHERE clause and must carry the same value as parameter 1.
        stmt.bindLong(5, value.rowid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ST_GROUP";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StockGroupEntity stockGroup) {
    // Room check that rejects this blocking call when it is made inside a suspending transaction;
    // every method below repeats it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockGroupEntity.insert(stockGroup);
      // Reached only when the insert did not throw; otherwise endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<StockGroupEntity> stockGroupEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction. If the third of five entities fails a
      // constraint, the first two are rolled back as well; an empty list commits nothing.
      __insertionAdapterOfStockGroupEntity.insert(stockGroupEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StockGroupEntity stockGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the rowid-keyed DELETE; the transaction makes it all-or-nothing.
      __deletionAdapterOfStockGroupEntity.handle(stockGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StockGroupEntity stockGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the rowid-keyed UPDATE; a constraint failure under OR ABORT throws, and the
      // transaction is rolled back.
      __updateAdapterOfStockGroupEntity.handle(stockGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it is returned on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public StockGroupEntity getByCode(final String code) {
    final String _sql = "SELECT * FROM ST_GROUP WHERE CODE = ? LIMIT 1";
    // Pooled query with one argument slot; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL, and CODE = NULL is never true in SQL. A null argument therefore
    // always gives a null result, even when rows have a NULL CODE.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so if any of these four columns is missing, this throws before
      // any row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfCostingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "COSTINGMETHOD");
      final StockGroupEntity _result;
      // With LIMIT 1 and moveToFirst, only one row is returned when several share a CODE. Which
      // row comes first is not fixed, because the query has no ORDER BY.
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
        final int _tmpCostingMethod;
        _tmpCostingMethod = _cursor.getInt(_cursorIndexOfCostingMethod);
        _result = new StockGroupEntity(_tmpCode,_tmpDescription,_tmpCostingMethod);
        // rowid is not a constructor parameter, so it is copied on afterwards. Without this, the
        // entity would carry rowid 0, and later update or delete calls would miss its row.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
      } else {
        // No matching row gives null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductEntity getProductByStockGroup(final String stockGroup) {
    final String _sql = "SELECT * FROM Product_table WHERE STOCKGROUP = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getByCode, a null argument matches nothing, so the result is null.
    if (stockGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stockGroup);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDOCKEY = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfPRODUCT = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDESCRIPTION = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfIRBMCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
      final int _cursorIndexOfSTOCKGROUP = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
      final int _cursorIndexOfSTOCKCONTROL = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
      final int _cursorIndexOfISACTIVE = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
      // The SLTAX column is read into the value passed as the ProductEntity tax argument.
      final int _cursorIndexOfSSTAX = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
      final int _cursorIndexOfTARIFF = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfMINPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
      final int _cursorIndexOfCOST = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
      final int _cursorIndexOfISBASE = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
      final int _cursorIndexOfQOH = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
      final int _cursorIndexOfISNEW = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
      final int _cursorIndexOfPOSTED = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final ProductEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpDOCKEY;
        _tmpDOCKEY = _cursor.getInt(_cursorIndexOfDOCKEY);
        final String _tmpPRODUCT;
        if (_cursor.isNull(_cursorIndexOfPRODUCT)) {
          _tmpPRODUCT = null;
        } else {
          _tmpPRODUCT = _cursor.getString(_cursorIndexOfPRODUCT);
        }
        final String _tmpDESCRIPTION;
        if (_cursor.isNull(_cursorIndexOfDESCRIPTION)) {
          _tmpDESCRIPTION = null;
        } else {
          _tmpDESCRIPTION = _cursor.getString(_cursorIndexOfDESCRIPTION);
        }
        final String _tmpIRBMClassification;
        if (_cursor.isNull(_cursorIndexOfIRBMCLASSIFICATION)) {
          _tmpIRBMClassification = null;
        } else {
          _tmpIRBMClassification = _cursor.getString(_cursorIndexOfIRBMCLASSIFICATION);
        }
        final String _tmpSTOCKGROUP;
        if (_cursor.isNull(_cursorIndexOfSTOCKGROUP)) {
          _tmpSTOCKGROUP = null;
        } else {
          _tmpSTOCKGROUP = _cursor.getString(_cursorIndexOfSTOCKGROUP);
        }
        // Boolean columns are stored as integers, and any non-zero value reads as true: 1 or -1
        // become true, 0 becomes false.
        final boolean _tmpSTOCKCONTROL;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSTOCKCONTROL);
        _tmpSTOCKCONTROL = _tmp != 0;
        final boolean _tmpISACTIVE;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfISACTIVE);
        _tmpISACTIVE = _tmp_1 != 0;
        final String _tmpSSTAX;
        if (_cursor.isNull(_cursorIndexOfSSTAX)) {
          _tmpSSTAX = null;
        } else {
          _tmpSSTAX = _cursor.getString(_cursorIndexOfSSTAX);
        }
        final String _tmpTARIFF;
        if (_cursor.isNull(_cursorIndexOfTARIFF)) {
          _tmpTARIFF = null;
        } else {
          _tmpTARIFF = _cursor.getString(_cursorIndexOfTARIFF);
        }
        final double _tmpPRICE;
        _tmpPRICE = _cursor.getDouble(_cursorIndexOfPRICE);
        final double _tmpMINPRICE;
        _tmpMINPRICE = _cursor.getDouble(_cursorIndexOfMINPRICE);
        final double _tmpCOST;
        _tmpCOST = _cursor.getDouble(_cursorIndexOfCOST);
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        final double _tmpUOMrate;
        _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        final boolean _tmpISBASE;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfISBASE);
        _tmpISBASE = _tmp_2 != 0;
        final double _tmpQOH;
        _tmpQOH = _cursor.getDouble(_cursorIndexOfQOH);
        final boolean _tmpISNEW;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfISNEW);
        _tmpISNEW = _tmp_3 != 0;
        final boolean _tmpPOSTED;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPOSTED);
        _tmpPOSTED = _tmp_4 != 0;
        // Arguments follow the constructor's parameter order, not the order the columns were read
        // above. Any change to that constructor must be mirrored here.
        _result = new ProductEntity(_tmpDOCKEY,_tmpPRODUCT,_tmpPRICE,_tmpMINPRICE,_tmpCOST,_tmpUOM,_tmpUOMrate,_tmpISBASE,_tmpDESCRIPTION,_tmpQOH,_tmpSTOCKGROUP,_tmpSTOCKCONTROL,_tmpIRBMClassification,_tmpISACTIVE,_tmpSSTAX,_tmpTARIFF,_tmpISNEW,_tmpPOSTED);
        // As in getByCode, rowid is set after construction so the product keeps its row identity.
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
  public List<StockGroupEntity> getAll() {
    final String _sql = "SELECT * FROM ST_GROUP";
    // The query takes no arguments, so it has zero binding slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfCostingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "COSTINGMETHOD");
      // Pre-sized to the row count; an empty table gives an empty list, never null.
      final List<StockGroupEntity> _result = new ArrayList<StockGroupEntity>(_cursor.getCount());
      // Rows arrive in whatever order SQLite returns, because the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final StockGroupEntity _item;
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
        final int _tmpCostingMethod;
        _tmpCostingMethod = _cursor.getInt(_cursorIndexOfCostingMethod);
        _item = new StockGroupEntity(_tmpCode,_tmpDescription,_tmpCostingMethod);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field maps directly to a built-in SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
