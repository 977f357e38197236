/*
 * Implements the template-detail DAO on one RoomDatabase. The constructor builds an insertion
 * adapter, deletion and update adapters keyed on rowid, and one reusable statement per bulk write.
 * Each write asserts it is not inside a suspending transaction, binds its arguments, and runs
 * between beginTransaction and endTransaction, so a throw before setTransactionSuccessful rolls it
 * back. Shared statements are acquired before and released after every call, so they are reused
 * rather than rebuilt. Reads acquire a RoomSQLiteQuery, walk the cursor into entity lists, and
 * close the cursor and release the query in finally.
 */
package com.valsaren.sqlmpos.database.TemplateDetail;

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
public final class TemplateDetailDAO_Impl implements TemplateDetailDAO {
  // Database that every adapter and statement below is bound to; it also owns the transactions
  // each method opens.
  private final RoomDatabase __db;

  // Insert statement reused by both insert and insertAll.
  private final EntityInsertionAdapter<TemplateDetailEntity> __insertionAdapterOfTemplateDetailEntity;

  // Deletion and update adapters both find their target row by rowid alone.
  private final EntityDeletionOrUpdateAdapter<TemplateDetailEntity> __deletionAdapterOfTemplateDetailEntity;

  private final EntityDeletionOrUpdateAdapter<TemplateDetailEntity> __updateAdapterOfTemplateDetailEntity;

  // One cached statement per bulk write; each method takes its statement with acquire and hands it
  // back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCodeAndUOM;

  private final SharedSQLiteStatement __preparedStmtOfChangeProductCode;

  public TemplateDetailDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateDetailEntity = new EntityInsertionAdapter<TemplateDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns the next rowid to an entity
        // still holding the default 0. A nonzero rowid is stored as given, and if that rowid
        // already exists, OR ABORT fails the statement with an exception.
        return "INSERT OR ABORT INTO `ST_ITEM_TPLDTL` (`rowid`,`CODE`,`PRODUCTCODE`,`DESCRIPTION`,`QUANTITY`,`UOM`,`PRICE`,`DISCOUNT`,`AMOUNT`,`REMARK`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateDetailEntity value) {
        // Parameter positions follow the column list: 1 is rowid, 2 CODE, through 10 REMARK.
        // String fields bind NULL when the Java field is null, while the doubles are bound
        // directly.
        stmt.bindLong(1, value.rowid);
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.productCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.productCode);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindDouble(5, value.quantity);
        if (value.UOM == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.UOM);
        }
        stmt.bindDouble(7, value.price);
        // DISCOUNT is stored as text, so a value such as "10%" round-trips unchanged.
        if (value.discount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.discount);
        }
        stmt.bindDouble(9, value.amount);
        if (value.remark == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.remark);
        }
      }
    };
    this.__deletionAdapterOfTemplateDetailEntity = new EntityDeletionOrUpdateAdapter<TemplateDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Only rowid decides which row goes; every other field of the passed entity is ignored,
        // and a rowid absent from the table deletes nothing.
        return "DELETE FROM `ST_ITEM_TPLDTL` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateDetailEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfTemplateDetailEntity = new EntityDeletionOrUpdateAdapter<TemplateDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // All ten columns are overwritten from the entity, rowid included with its own value, for
        // the row whose rowid equals the entity's. An entity still holding rowid 0 matches no
        // stored row.
        return "UPDATE OR ABORT `ST_ITEM_TPLDTL` SET `rowid` = ?,`CODE` = ?,`PRODUCTCODE` = ?,`DESCRIPTION` = ?,`QUANTITY` = ?,`UOM` = ?,`PRICE` = ?,`DISCOUNT` = ?,`AMOUNT` = ?,`REMARK` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateDetailEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.productCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.productCode);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindDouble(5, value.quantity);
        if (value.UOM == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.UOM);
        }
        stmt.bindDouble(7, value.price);
        if (value.discount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.discount);
        }
        stmt.bindDouble(9, value.amount);
        if (value.remark == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.remark);
        }
        // Parameter 11 feeds the WHERE clause, so it carries the same rowid as parameter 1.
        stmt.bindLong(11, value.rowid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ST_ITEM_TPLDTL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ST_ITEM_TPLDTL WHERE CODE = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ST_ITEM_TPLDTL SET CODE = ?  WHERE CODE = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ST_ITEM_TPLDTL WHERE PRODUCTCODE = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductCodeAndUOM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ST_ITEM_TPLDTL WHERE PRODUCTCODE = ? AND UOM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ST_ITEM_TPLDTL SET PRODUCTCODE = ?  WHERE PRODUCTCODE =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TemplateDetailEntity bill) {
    // Throws if called from inside a suspending transaction; otherwise the insert runs in its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateDetailEntity.insert(bill);
      // Reached only when the insert did not throw; without it, endTransaction rolls the new row
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<TemplateDetailEntity> billlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if any row aborts, for instance on a
      // duplicate rowid, none of the list is kept.
      __insertionAdapterOfTemplateDetailEntity.insert(billlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TemplateDetailEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's rowid and runs the DELETE; the number of rows removed is not
      // returned to the caller.
      __deletionAdapterOfTemplateDetailEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TemplateDetailEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same transaction pattern as insert, and the UPDATE touches at most the one row
      // with this rowid.
      __updateAdapterOfTemplateDetailEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in finally after
    // endTransaction, so it returns to the cache even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every line of every template.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByCode(final String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
    int _argIndex = 1;
    // A null code binds NULL, and CODE = NULL is never true in SQL, so passing null deletes no
    // rows.
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCode.release(_stmt);
    }
  }

  @Override
  public void updateCode(final String code, final String newcode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCode.acquire();
    int _argIndex = 1;
    // newcode takes parameter 1 because SET precedes WHERE in the SQL. updateCode("A", "B") binds
    // "B" first and "A" second, so rows coded A become B; swapping the two binds would rename the
    // wrong group.
    if (newcode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newcode);
    }
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCode.release(_stmt);
    }
  }

  @Override
  public void deleteByProductCode(final String productCode) {
    // Removes the product's lines from every template and for every UOM.
    __db.assertNotSuspendingTransaction();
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
  public void deleteByProductCodeAndUOM(final String productCode, final String UOM) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCodeAndUOM.acquire();
    int _argIndex = 1;
    // Both product code and UOM must match, so other units of the same product keep their lines. A
    // null for either argument matches nothing.
    if (productCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productCode);
    }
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
    int _argIndex = 1;
    // As in updateCode, the new value is bound first: changeProductCode("P1", "P2") binds "P2" to
    // SET and "P1" to WHERE.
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
  public List<TemplateDetailEntity> getAll() {
    final String _sql = "SELECT * FROM ST_ITEM_TPLDTL";
    // Acquired with zero bind slots because this query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call; a missing column throws here, before
      // any row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCTCODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      // Sized to the row count, so an empty table yields an empty list rather than null.
      final List<TemplateDetailEntity> _result = new ArrayList<TemplateDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateDetailEntity _item;
        final String _tmpCode;
        // String columns are null-checked, while the double columns below are read straight with
        // getDouble.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        // The nine-argument constructor takes no rowid, so rowid is assigned right after it.
        // Without that line every loaded entity would hold 0, and update or delete keyed on it
        // would miss the stored row.
        _item = new TemplateDetailEntity(_tmpCode,_tmpProductCode,_tmpDescription,_tmpQuantity,_tmpUOM,_tmpPrice,_tmpDiscount,_tmpAmount,_tmpRemark);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TemplateDetailEntity> getAllByCode(final String code) {
    final String _sql = "SELECT * FROM ST_ITEM_TPLDTL WHERE CODE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, so it returns an empty list.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCTCODE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final List<TemplateDetailEntity> _result = new ArrayList<TemplateDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateDetailEntity _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item = new TemplateDetailEntity(_tmpCode,_tmpProductCode,_tmpDescription,_tmpQuantity,_tmpUOM,_tmpPrice,_tmpDiscount,_tmpAmount,_tmpRemark);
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
  public List<ProductEntity> findActiveProductWithTemplateCode(final String code) {
    // Both joined tables share column names, so rows are read by position below. Index 0 is
    // prd.rowid and index 18 is IRBM_Classification, in SELECT order, so reordering the SELECT
    // shifts every read. PRICE at index 3 comes from the template line, not the product.
    final String _sql = "SELECT prd.rowid, prd.dockey, prd.PRODUCT, tpldtl.PRICE , prd.MINPRICE, prd.COST, prd.UOM, prd.UOMrate, prd.ISBASE, prd.DESCRIPTION, prd.QOH, prd.STOCKGROUP, prd.STOCKCONTROL, prd.ISACTIVE, prd.SLTAX, prd.TARIFF, prd.ISNEW, prd.POSTED, prd.IRBM_Classification FROM Product_table AS prd  INNER JOIN ST_ITEM_TPLDTL AS tpldtl ON tpldtl.CODE = ? AND prd.PRODUCT = tpldtl.PRODUCTCODE AND  prd.UOM = tpldtl.UOM AND prd.ISACTIVE = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A product appears once per matching template line, so a template listing the same product
      // and UOM twice returns it twice.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpDockey;
        // Index 0 (rowid) is skipped here and set on the item after construction.
        _tmpDockey = _cursor.getInt(1);
        final String _tmpProduct;
        if (_cursor.isNull(2)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(2);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(3);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(4);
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
        final boolean _tmpIsBase;
        final int _tmp;
        // Integer flags become booleans by != 0, so 1 or any other nonzero stored value reads as
        // true.
        _tmp = _cursor.getInt(8);
        _tmpIsBase = _tmp != 0;
        final String _tmpDescription;
        if (_cursor.isNull(9)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(9);
        }
        final double _tmpQoh;
        _tmpQoh = _cursor.getDouble(10);
        final String _tmpStockGroup;
        if (_cursor.isNull(11)) {
          _tmpStockGroup = null;
        } else {
          _tmpStockGroup = _cursor.getString(11);
        }
        final boolean _tmpStockControl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(12);
        _tmpStockControl = _tmp_1 != 0;
        final boolean _tmpIsActive;
        final int _tmp_2;
        // Because of the join's ISACTIVE = 1 condition, this is true for every returned row.
        _tmp_2 = _cursor.getInt(13);
        _tmpIsActive = _tmp_2 != 0;
        final String _tmpSltax;
        if (_cursor.isNull(14)) {
          _tmpSltax = null;
        } else {
          _tmpSltax = _cursor.getString(14);
        }
        final String _tmpTariff;
        if (_cursor.isNull(15)) {
          _tmpTariff = null;
        } else {
          _tmpTariff = _cursor.getString(15);
        }
        final boolean _tmpIsNew;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(16);
        _tmpIsNew = _tmp_3 != 0;
        final boolean _tmpPosted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(17);
        _tmpPosted = _tmp_4 != 0;
        final String _tmpIRBM_Classification;
        if (_cursor.isNull(18)) {
          _tmpIRBM_Classification = null;
        } else {
          _tmpIRBM_Classification = _cursor.getString(18);
        }
        // Constructor arguments do not follow column order: IRBM_Classification is passed before
        // the isActive, sltax, tariff, isNew and posted values.
        _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSltax,_tmpTariff,_tmpIsNew,_tmpPosted);
        _item.rowid = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since every column maps to a primitive, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
