/*
 * Room DAO implementation for the ST_TR table. The constructor builds reusable insert, update and
 * delete adapters plus shared prepared statements. Each write method binds its arguments, runs
 * inside its own begin/commit/end transaction, and returns any shared statement afterwards. Each
 * read method binds a RoomSQLiteQuery, walks the cursor into entities or a scalar, and closes the
 * cursor and releases the query in a finally block.
 */
package com.valsaren.sqlmpos.database.Stock;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsaren.sqlmpos.ui.productMgmt.productStockBalance.StockSettlementResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockTransDAO_Impl implements StockTransDAO {
  // The database every adapter and statement below is bound to; all transactions begin and end on
  // it.
  private final RoomDatabase __db;

  // Reused for single and list inserts, so both share one INSERT statement and one bind order.
  private final EntityInsertionAdapter<StockTransEntity> __insertionAdapterOfStockTransEntity;

  private final EntityDeletionOrUpdateAdapter<StockTransEntity> __deletionAdapterOfStockTransEntity;

  private final EntityDeletionOrUpdateAdapter<StockTransEntity> __updateAdapterOfStockTransEntity;

  // Shared by deleteByProductCode and deleteAll, which run the same DELETE.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCashSalesWithDocNo;

  private final SharedSQLiteStatement __preparedStmtOfChangeProductCode;

  public StockTransDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the INSERT must match the bind indexes 1–9 below.
    this.__insertionAdapterOfStockTransEntity = new EntityInsertionAdapter<StockTransEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns a rowid of 0 into NULL, so SQLite assigns a fresh key; a non-zero
        // rowid is inserted as given. OR ABORT makes a key clash fail the statement and throw.
        return "INSERT OR ABORT INTO `ST_TR` (`rowid`,`CODE`,`DATE`,`TYPE`,`DOCNO`,`QUANTITY`,`COST`,`PRICE`,`DESCRIPTION`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTransEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.date);
        }
        stmt.bindLong(4, value.type);
        if (value.docNo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.docNo);
        }
        stmt.bindDouble(6, value.quantity);
        stmt.bindDouble(7, value.cost);
        stmt.bindDouble(8, value.price);
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
      }
    };
    this.__deletionAdapterOfStockTransEntity = new EntityDeletionOrUpdateAdapter<StockTransEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on rowid only, so an entity whose rowid is not in the table deletes nothing.
        return "DELETE FROM `ST_TR` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTransEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfStockTransEntity = new EntityDeletionOrUpdateAdapter<StockTransEntity>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites all nine columns, rowid included. The WHERE clause uses the tenth
        // parameter.
        return "UPDATE OR ABORT `ST_TR` SET `rowid` = ?,`CODE` = ?,`DATE` = ?,`TYPE` = ?,`DOCNO` = ?,`QUANTITY` = ?,`COST` = ?,`PRICE` = ?,`DESCRIPTION` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTransEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.date);
        }
        stmt.bindLong(4, value.type);
        if (value.docNo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.docNo);
        }
        stmt.bindDouble(6, value.quantity);
        stmt.bindDouble(7, value.cost);
        stmt.bindDouble(8, value.price);
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        // Binds the same rowid into the WHERE clause, so the row is found by its current key and
        // the key stays unchanged.
        stmt.bindLong(10, value.rowid);
      }
    };
    // SharedSQLiteStatement hands out one compiled statement for reuse; callers must release it
    // after each use.
    this.__preparedStmtOfDeleteByProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ST_TR WHERE CODE = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCashSalesWithDocNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ST_TR WHERE DOCNO = ? AND TYPE = 1";
        return _query;
      }
    };
    this.__preparedStmtOfChangeProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ST_TR SET CODE = ?  WHERE CODE =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StockTransEntity stock) {
    // Room check that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful runs only if the insert does not throw; otherwise endTransaction
      // rolls the insert back.
      __insertionAdapterOfStockTransEntity.insert(stock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<StockTransEntity> stockArrayList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure on any element rolls back every
      // earlier element of the same call.
      __insertionAdapterOfStockTransEntity.insert(stockArrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StockTransEntity stock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStockTransEntity.handle(stock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StockTransEntity stock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStockTransEntity.handle(stock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProductCode(final String productCode) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound to the shared statement before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCode.acquire();
    int _argIndex = 1;
    // A null code binds NULL, and `CODE = NULL` matches no row, so nothing is deleted.
    if (productCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the delete throws.
      __preparedStmtOfDeleteByProductCode.release(_stmt);
    }
  }

  @Override
  public void deleteCashSalesWithDocNo(final String docNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCashSalesWithDocNo.acquire();
    int _argIndex = 1;
    if (docNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, docNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCashSalesWithDocNo.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final String productCode) {
    __db.assertNotSuspendingTransaction();
    // Borrows the deleteByProductCode statement because the SQL is identical.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCode.acquire();
    int _argIndex = 1;
    if (productCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProductCode.release(_stmt);
    }
  }

  @Override
  public void changeProductCode(final String oriProductCode, final String newProductCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeProductCode.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 the WHERE value, so the new code binds first. For
    // example, ori "A" and new "B" turns every CODE 'A' into 'B'.
    if (newProductCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newProductCode);
    }
    _argIndex = 2;
    if (oriProductCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oriProductCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeProductCode.release(_stmt);
    }
  }

  @Override
  public List<StockTransEntity> getAll() {
    final String _sql = "SELECT * FROM ST_TR";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without cancellation support, reading every row into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here instead
      // of producing wrong data.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfDocNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCNO");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      // Sized from the row count so the list does not regrow while filling.
      final List<StockTransEntity> _result = new ArrayList<StockTransEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTransEntity _item;
        final String _tmpCode;
        // Text columns keep SQL NULL as Java null, while numeric columns are read directly.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDocNo;
        if (_cursor.isNull(_cursorIndexOfDocNo)) {
          _tmpDocNo = null;
        } else {
          _tmpDocNo = _cursor.getString(_cursorIndexOfDocNo);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // The constructor has no rowid parameter, so the key is set on the next line.
        _item = new StockTransEntity(_tmpCode,_tmpDate,_tmpType,_tmpDocNo,_tmpQuantity,_tmpCost,_tmpPrice,_tmpDescription);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StockTransEntity> getProductRecord(final String product) {
    // The LIMIT keeps the result to at most 1000 rows, newest first by DATE text.
    final String _sql = "SELECT * FROM ST_TR WHERE CODE = ? ORDER BY DATE DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null product binds NULL and so yields an empty list.
    if (product == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, product);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfDocNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCNO");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final List<StockTransEntity> _result = new ArrayList<StockTransEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTransEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDocNo;
        if (_cursor.isNull(_cursorIndexOfDocNo)) {
          _tmpDocNo = null;
        } else {
          _tmpDocNo = _cursor.getString(_cursorIndexOfDocNo);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new StockTransEntity(_tmpCode,_tmpDate,_tmpType,_tmpDocNo,_tmpQuantity,_tmpCost,_tmpPrice,_tmpDescription);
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
  public double getProductStockBalance(final String product) {
    final String _sql = "SELECT SUM(QUANTITY) FROM ST_TR WHERE CODE = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (product == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, product);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // An aggregate without GROUP BY yields one row even when no row matches, its SUM then being
      // SQL NULL. The else branch covers only a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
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
  public double getTotalProfit(final String productCode) {
    // Example: rows (price 5, cost 3, quantity 2) and (price 5, cost 3, quantity −1) give 10 − 5 =
    // 5 minus 6 − 3 = 3, which is 2.
    final String _sql = "SELECT SUM(PRICE * QUANTITY) - SUM(COST * quantity) AS result FROM ST_TR WHERE CODE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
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
  public StockSettlementResult getStockSettlement(final String productCode) {
    final String _sql = "SELECT SUM(price * quantity) - SUM(cost * quantity) AS totalProfit, SUM(quantity) AS totalQuantity FROM ST_TR WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final StockSettlementResult _result;
      // The aggregate returns one row, so a result object is normally built; the two values are
      // read by position 0 and 1.
      if(_cursor.moveToFirst()) {
        _result = new StockSettlementResult();
        _result.totalProfit = _cursor.getDouble(0);
        _result.totalQuantity = _cursor.getDouble(1);
      } else {
        // Only a cursor with no rows reaches this branch, which returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is a primitive or String, so the DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
