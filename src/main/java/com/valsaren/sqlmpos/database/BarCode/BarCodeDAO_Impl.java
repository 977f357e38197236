/*
 * Implements the barcode DAO on a RoomDatabase: each write binds its arguments to a prepared
 * statement and runs it inside a transaction that is committed only if no exception escapes, and
 * each read binds a pooled query, walks the cursor and maps every row into an entity. Entity-level
 * insert, delete and update go through adapters built once in the constructor, while the fixed
 * deletes and the product-code update use shared statements that are acquired and released in
 * pairs. The two barcode-to-product lookups read joined rows by fixed column position, so their
 * mapping is tied to the exact order of their SELECT lists.
 */
package com.valsaren.sqlmpos.database.BarCode;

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

public final class BarCodeDAO_Impl implements BarCodeDAO {
  /**
   * Database that every adapter, shared statement and query runs against; it also supplies
   * beginTransaction, setTransactionSuccessful and endTransaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BarCodeEntity> __insertionAdapterOfBarCodeEntity;

  private final EntityDeletionOrUpdateAdapter<BarCodeEntity> __deletionAdapterOfBarCodeEntity;

  private final EntityDeletionOrUpdateAdapter<BarCodeEntity> __updateAdapterOfBarCodeEntity;

  /**
   * Each shared statement holds one SQL string for reuse across calls; acquire hands out the
   * statement and release gives it back, so every acquire below is paired with a release in a
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBarcode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCodeAndUOM;

  private final SharedSQLiteStatement __preparedStmtOfChangeProductCode;

  /**
   * Only SQL text and binding rules are set up here; nothing touches the database until a method
   * is called.
   */
  public BarCodeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBarCodeEntity = new EntityInsertionAdapter<BarCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL so SQLite assigns a fresh rowid: a new entity
        // left at rowid 0 gets the next free id, while one carrying rowid 42 is stored as 42. OR
        // ABORT makes a constraint clash fail the statement and throw.
        return "INSERT OR ABORT INTO `BarCode_table` (`rowid`,`BARCODE`,`PRODUCT`,`UOM`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BarCodeEntity value) {
        // Parameters are 1-based and follow the column list rowid, BARCODE, PRODUCT, UOM; each
        // null string is bound as SQL NULL through bindNull instead of bindString.
        stmt.bindLong(1, value.rowid);
        if (value.barcode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.barcode);
        }
        if (value.product == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.product);
        }
        if (value.UOM == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.UOM);
        }
      }
    };
    this.__deletionAdapterOfBarCodeEntity = new EntityDeletionOrUpdateAdapter<BarCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on rowid alone, so the entity's barcode, product and UOM are ignored; a
        // rowid not in the table deletes nothing.
        return "DELETE FROM `BarCode_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BarCodeEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfBarCodeEntity = new EntityDeletionOrUpdateAdapter<BarCodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all four columns of the row whose rowid matches; rowid is bound both as the new
        // value and as the WHERE key, so the key itself stays the same.
        return "UPDATE OR ABORT `BarCode_table` SET `rowid` = ?,`BARCODE` = ?,`PRODUCT` = ?,`UOM` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BarCodeEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.barcode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.barcode);
        }
        if (value.product == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.product);
        }
        if (value.UOM == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.UOM);
        }
        // Parameter 5 is the WHERE key; an entity whose rowid is not in the table updates nothing.
        stmt.bindLong(5, value.rowid);
      }
    };
    this.__preparedStmtOfDeletAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarCode_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBarcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarCode_table WHERE BARCODE = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarCode_table WHERE PRODUCT = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductCodeAndUOM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarCode_table WHERE PRODUCT = ? AND UOM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes before the WHERE placeholder, so the new code is parameter 1
        // and the original code parameter 2.
        final String _query = "UPDATE BarCode_table SET PRODUCT = ?  WHERE PRODUCT =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BarCodeEntity barcode) {
    // Room's check that this blocking call is not made inside a suspending transaction, done
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBarCodeEntity.insert(barcode);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<BarCodeEntity> barcodelist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one transaction, so if any row aborts, the exception skips
      // setTransactionSuccessful and none of the list is kept; an empty list commits nothing.
      __insertionAdapterOfBarCodeEntity.insert(barcodelist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BarCodeEntity barcode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's rowid and runs the delete; the success mark below then commits
      // it.
      __deletionAdapterOfBarCodeEntity.handle(barcode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BarCodeEntity barcode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBarCodeEntity.handle(barcode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it is returned to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every link row in BarCode_table; product rows are not affected.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletAll.release(_stmt);
    }
  }

  @Override
  public void deleteByBarcode(final String barcode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBarcode.acquire();
    int _argIndex = 1;
    // A null barcode binds SQL NULL, and BARCODE = NULL is never true in SQL, so the call then
    // deletes nothing.
    if (barcode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, barcode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBarcode.release(_stmt);
    }
  }

  @Override
  public void deleteByProductCode(final String productCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCode.acquire();
    int _argIndex = 1;
    // As with the barcode delete, a null product code matches no row and nothing is removed.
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
  public void deleteByProductCodeAndUOM(final String productCode, final String UOM) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCodeAndUOM.acquire();
    int _argIndex = 1;
    if (productCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productCode);
    }
    // Binding positions follow the placeholders in the SQL: PRODUCT is 1, UOM is 2. Both must
    // match for a row to be deleted, so a product's links under other UOMs remain.
    _argIndex = 2;
    if (UOM == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, UOM);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProductCodeAndUOM.release(_stmt);
    }
  }

  @Override
  public void changeProductCode(final String oriProductCode, final String newProductCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeProductCode.acquire();
    // The Java arguments are original then new, but the SQL needs the new code first, so binding
    // runs in reverse order. Example: changeProductCode("A1", "B2") binds 1 = "B2" and 2 = "A1",
    // which moves rows from A1 to B2.
    int _argIndex = 1;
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
  public List<BarCodeEntity> getAll() {
    // SELECT * gives no column order fixed in this code, so the indices below are looked up by
    // name; getColumnIndexOrThrow throws if a column is missing.
    final String _sql = "SELECT * FROM BarCode_table";
    // The 0 is the number of bind arguments. The query object comes from a pool and is returned by
    // release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "BARCODE");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      // getCount presizes the list to the number of result rows; an empty table returns an empty
      // list, never null.
      final List<BarCodeEntity> _result = new ArrayList<BarCodeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BarCodeEntity _item;
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        // The constructor takes only the three strings, so rowid is read from its own column and
        // assigned afterward.
        _item = new BarCodeEntity(_tmpBarcode,_tmpProduct,_tmpUOM);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> findActiveWithBarcode(final String barcode) {
    // The SELECT order fixes every index read below: 0 rowid, 1 dockey, 2 PRODUCT, 3
    // IRBM_Classification, 4 PRICE, 5 MINPRICE, 6 COST, 7 UOM, 8 UOMrate, 9 ISBASE, through 18
    // POSTED. Reordering this column list without changing the indices would put values into the
    // wrong fields.
    final String _sql = "SELECT prd.rowid, prd.dockey, prd.PRODUCT, prd.IRBM_Classification,  prd.PRICE, prd.MINPRICE, prd.COST, prd.UOM, prd.UOMrate, prd.ISBASE, prd.DESCRIPTION, prd.QOH, prd.STOCKGROUP, prd.STOCKCONTROL, prd.ISACTIVE, prd.SLTAX, prd.TARIFF, prd.ISNEW, prd.POSTED FROM Product_table AS prd  INNER JOIN BarCode_table AS bc ON bc.BARCODE = ? AND bc.PRODUCT = prd.PRODUCT AND bc.UOM = prd.UOM AND prd.ISACTIVE = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    __db.assertNotSuspendingTransaction();
    // No column names are looked up here, unlike getAll; the joined rows are read purely by
    // position.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpDockey;
        _tmpDockey = _cursor.getInt(1);
        final String _tmpProduct;
        if (_cursor.isNull(2)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(2);
        }
        final String _tmpIRBM_Classification;
        if (_cursor.isNull(3)) {
          _tmpIRBM_Classification = null;
        } else {
          _tmpIRBM_Classification = _cursor.getString(3);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(4);
        final double _tmpMinprice;
        _tmpMinprice = _cursor.getDouble(5);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(6);
        final String _tmpUOM;
        if (_cursor.isNull(7)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(7);
        }
        final double _tmpUOMrate;
        _tmpUOMrate = _cursor.getDouble(8);
        final boolean _tmpISBASE;
        final int _tmp;
        _tmp = _cursor.getInt(9);
        // Stored integers become booleans by comparing with 0, so 1 or any other nonzero value
        // reads as true and 0 as false.
        _tmpISBASE = _tmp != 0;
        final String _tmpDESCRIPTION;
        if (_cursor.isNull(10)) {
          _tmpDESCRIPTION = null;
        } else {
          _tmpDESCRIPTION = _cursor.getString(10);
        }
        final double _tmpQOH;
        _tmpQOH = _cursor.getDouble(11);
        final String _tmpSTOCKGROUP;
        if (_cursor.isNull(12)) {
          _tmpSTOCKGROUP = null;
        } else {
          _tmpSTOCKGROUP = _cursor.getString(12);
        }
        final boolean _tmpSTOCKCONTROL;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(13);
        _tmpSTOCKCONTROL = _tmp_1 != 0;
        final boolean _tmpISACTIVE;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(14);
        _tmpISACTIVE = _tmp_2 != 0;
        final String _tmpSLTAX;
        if (_cursor.isNull(15)) {
          _tmpSLTAX = null;
        } else {
          _tmpSLTAX = _cursor.getString(15);
        }
        final String _tmpTARIFF;
        if (_cursor.isNull(16)) {
          _tmpTARIFF = null;
        } else {
          _tmpTARIFF = _cursor.getString(16);
        }
        final boolean _tmpISNEW;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(17);
        _tmpISNEW = _tmp_3 != 0;
        final boolean _tmpPOSTED;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(18);
        _tmpPOSTED = _tmp_4 != 0;
        // Arguments follow the ProductEntity constructor's order, not the column order:
        // IRBM_Classification, read from column 3, is passed after STOCKCONTROL.
        _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinprice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpISBASE,_tmpDESCRIPTION,_tmpQOH,_tmpSTOCKGROUP,_tmpSTOCKCONTROL,_tmpIRBM_Classification,_tmpISACTIVE,_tmpSLTAX,_tmpTARIFF,_tmpISNEW,_tmpPOSTED);
        final long _tmpRowid;
        // rowid is column 0 and, as with barcode rows, is set after construction because the
        // constructor does not take it.
        _tmpRowid = _cursor.getLong(0);
        _item.rowid = _tmpRowid;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductEntity> findWithBarcode(final String barcode) {
    // Here IRBM_Classification is last, at index 18, so each column after PRODUCT sits one
    // position earlier than in the active query: PRICE is read from 3 instead of 4, and POSTED
    // from 17 instead of 18.
    final String _sql = "SELECT prd.rowid, prd.dockey, prd.PRODUCT, prd.PRICE, prd.MINPRICE, prd.COST, prd.UOM, prd.UOMrate, prd.ISBASE, prd.DESCRIPTION, prd.QOH, prd.STOCKGROUP, prd.STOCKCONTROL, prd.ISACTIVE, prd.SLTAX, prd.TARIFF, prd.ISNEW, prd.POSTED, prd.IRBM_Classification FROM Product_table AS prd  INNER JOIN BarCode_table AS bc ON bc.BARCODE = ? AND bc.PRODUCT = prd.PRODUCT AND bc.UOM = prd.UOM ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpDockey;
        _tmpDockey = _cursor.getInt(1);
        final String _tmpProduct;
        if (_cursor.isNull(2)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(2);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(3);
        final double _tmpMinprice;
        _tmpMinprice = _cursor.getDouble(4);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(5);
        final String _tmpUOM;
        if (_cursor.isNull(6)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(6);
        }
        final double _tmpUOMrate;
        _tmpUOMrate = _cursor.getDouble(7);
        final boolean _tmpISBASE;
        final int _tmp;
        _tmp = _cursor.getInt(8);
        _tmpISBASE = _tmp != 0;
        final String _tmpDESCRIPTION;
        if (_cursor.isNull(9)) {
          _tmpDESCRIPTION = null;
        } else {
          _tmpDESCRIPTION = _cursor.getString(9);
        }
        final double _tmpQOH;
        _tmpQOH = _cursor.getDouble(10);
        final String _tmpSTOCKGROUP;
        if (_cursor.isNull(11)) {
          _tmpSTOCKGROUP = null;
        } else {
          _tmpSTOCKGROUP = _cursor.getString(11);
        }
        final boolean _tmpSTOCKCONTROL;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(12);
        _tmpSTOCKCONTROL = _tmp_1 != 0;
        final boolean _tmpISACTIVE;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(13);
        _tmpISACTIVE = _tmp_2 != 0;
        final String _tmpSLTAX;
        if (_cursor.isNull(14)) {
          _tmpSLTAX = null;
        } else {
          _tmpSLTAX = _cursor.getString(14);
        }
        final String _tmpTARIFF;
        if (_cursor.isNull(15)) {
          _tmpTARIFF = null;
        } else {
          _tmpTARIFF = _cursor.getString(15);
        }
        final boolean _tmpISNEW;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(16);
        _tmpISNEW = _tmp_3 != 0;
        final boolean _tmpPOSTED;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(17);
        _tmpPOSTED = _tmp_4 != 0;
        final String _tmpIRBM_Classification;
        if (_cursor.isNull(18)) {
          _tmpIRBM_Classification = null;
        } else {
          _tmpIRBM_Classification = _cursor.getString(18);
        }
        // The same constructor order as the active lookup, so only the cursor positions differ
        // between the two methods.
        _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinprice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpISBASE,_tmpDESCRIPTION,_tmpQOH,_tmpSTOCKGROUP,_tmpSTOCKCONTROL,_tmpIRBM_Classification,_tmpISACTIVE,_tmpSLTAX,_tmpTARIFF,_tmpISNEW,_tmpPOSTED);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(0);
        _item.rowid = _tmpRowid;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BarCodeEntity findOneWithBarcode(final String barcode) {
    // A miss leaves moveToFirst false and the method returns null, so callers must check for it; a
    // null barcode always misses.
    final String _sql = "SELECT * FROM BarCode_table WHERE BARCODE =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "BARCODE");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final BarCodeEntity _result;
      // moveToFirst reads at most the one row that LIMIT 1 allows.
      if (_cursor.moveToFirst()) {
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        _result = new BarCodeEntity(_tmpBarcode,_tmpProduct,_tmpUOM);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.rowid = _tmpRowid;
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
  public List<BarCodeEntity> findWithProductCode(final String productCode) {
    // Returns an empty list, not null, when no row carries the product code or when the code is
    // null.
    final String _sql = "SELECT *  FROM BarCode_table WHERE PRODUCT = ?";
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
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "BARCODE");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final List<BarCodeEntity> _result = new ArrayList<BarCodeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BarCodeEntity _item;
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        _item = new BarCodeEntity(_tmpBarcode,_tmpProduct,_tmpUOM);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters; every column maps directly to a long or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
