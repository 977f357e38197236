/*
 * Saves, changes, removes and looks up promotion rows in the SQLite table Promotions_table through
 * a Room database handle. The constructor builds an insert adapter, a delete adapter and an update
 * adapter keyed on rowid, plus six reusable statements for bulk deletes and code renames. Every
 * write method runs its statement inside a transaction, so a throw leaves the table as it was.
 * Every read method binds its arguments into a pooled RoomSQLiteQuery, turns each cursor row into
 * a PromotionsEntity column by column, and closes the cursor and releases the query in a finally
 * block. The three single-row finders return the promotion tier with the largest QUANTITY not
 * above the given quantity, and only inside a date window.
 */
package com.valsaren.sqlmpos.database.Promotions;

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

public final class PromotionsDAO_Impl implements PromotionsDAO {
  /**
   * Database handle that all adapters and statements are bound to; it supplies the transactions
   * and runs the queries for every method.
   */
  private final RoomDatabase __db;

  /**
   * Inserts whole entities; its statement and bind order must stay in step with the column list in
   * its query text.
   */
  private final EntityInsertionAdapter<PromotionsEntity> __insertionAdapterOfPromotionsEntity;

  /**
   * Deletes one entity by its rowid alone; no other field takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<PromotionsEntity> __deletionAdapterOfPromotionsEntity;

  /**
   * Rewrites every column of the row whose rowid equals the entity's rowid.
   */
  private final EntityDeletionOrUpdateAdapter<PromotionsEntity> __updateAdapterOfPromotionsEntity;

  /**
   * Each SharedSQLiteStatement below holds one compiled statement for reuse; every acquire must be
   * paired with a release, or later callers get a fresh compile instead of the shared one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCodeAndUOM;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPriceTag;

  /**
   * Renames a product code in every row that has it, not only in one promotion.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeProductCode;

  /**
   * Renames a value in the COMPANY column across all rows, even though the method that uses it
   * speaks of customer codes.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeCustomerCode;

  public PromotionsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionsEntity = new EntityInsertionAdapter<PromotionsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. nullif(?, 0) turns a
        // rowid of 0 into NULL, so SQLite assigns the next free rowid: an entity with rowid 0 gets
        // a new row, while one with rowid 7 is stored as row 7 and throws if row 7 already exists.
        return "INSERT OR ABORT INTO `Promotions_table` (`rowid`,`DTLKEY`,`PRODUCT`,`UOM`,`COMPANY`,`PRICETAG`,`CHANGEPRICE`,`PRICE`,`QUANTITY`,`DISCOUNT`,`DATEFROM`,`DATETO`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionsEntity value) {
        // Bind indexes follow the column order in the INSERT text, 1 for rowid through 12 for
        // DATETO; adding or moving a column means renumbering every later index.
        stmt.bindLong(1, value.rowid);
        stmt.bindLong(2, value.dtlKey);
        // Each nullable String field binds SQL NULL when null; otherwise bindString would be
        // handed a null value.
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
        if (value.company == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.company);
        }
        if (value.priceTag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.priceTag);
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; readers turn any nonzero value back into
        // true.
        _tmp = value.changePrice ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // price and quantity are primitive doubles, so they never need a null branch and always
        // bind a number.
        stmt.bindDouble(8, value.price);
        stmt.bindDouble(9, value.quantity);
        if (value.discount == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.discount);
        }
        if (value.dateFrom == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.dateFrom);
        }
        if (value.dateTo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.dateTo);
        }
      }
    };
    this.__deletionAdapterOfPromotionsEntity = new EntityDeletionOrUpdateAdapter<PromotionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the rowid is bound. An entity whose rowid matches no row deletes nothing and raises
        // no error.
        return "DELETE FROM `Promotions_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionsEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfPromotionsEntity = new EntityDeletionOrUpdateAdapter<PromotionsEntity>(__db) {
      @Override
      public String createQuery() {
        // SET writes rowid too, but it gets the same value as the WHERE key, so the row keeps its
        // id. OR ABORT throws on a constraint conflict.
        return "UPDATE OR ABORT `Promotions_table` SET `rowid` = ?,`DTLKEY` = ?,`PRODUCT` = ?,`UOM` = ?,`COMPANY` = ?,`PRICETAG` = ?,`CHANGEPRICE` = ?,`PRICE` = ?,`QUANTITY` = ?,`DISCOUNT` = ?,`DATEFROM` = ?,`DATETO` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionsEntity value) {
        // Indexes 1 to 12 repeat the insert binding; any change to one binder must be mirrored in
        // the other.
        stmt.bindLong(1, value.rowid);
        stmt.bindLong(2, value.dtlKey);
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
        if (value.company == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.company);
        }
        if (value.priceTag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.priceTag);
        }
        final int _tmp;
        _tmp = value.changePrice ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindDouble(8, value.price);
        stmt.bindDouble(9, value.quantity);
        if (value.discount == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.discount);
        }
        if (value.dateFrom == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.dateFrom);
        }
        if (value.dateTo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.dateTo);
        }
        // The thirteenth placeholder is the WHERE key. It is bound from the same rowid as
        // placeholder 1, which is why an update can never move a row to a new id.
        stmt.bindLong(13, value.rowid);
      }
    };
    this.__preparedStmtOfDeletAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the statement empties the whole table.
        final String _query = "DELETE FROM Promotions_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Comparing with a bound NULL is never true in SQL, so a null product code deletes
        // nothing.
        final String _query = "DELETE FROM Promotions_table WHERE PRODUCT = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductCodeAndUOM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns must match. A product with several units of measure loses only the row for
        // the given unit.
        final String _query = "DELETE FROM Promotions_table WHERE PRODUCT = ? AND UOM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPriceTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this price tag, across all products and companies.
        final String _query = "DELETE FROM Promotions_table WHERE PRICETAG = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new value and placeholder 2 the old one, because SET comes before
        // WHERE in the text; the caller passes them the other way round.
        final String _query = "UPDATE Promotions_table SET PRODUCT = ?  WHERE PRODUCT =?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCustomerCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same layout as the product rename: new COMPANY value first, old value second.
        final String _query = "UPDATE Promotions_table SET COMPANY = ?  WHERE COMPANY =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PromotionsEntity promotions) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionsEntity.insert(promotions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<PromotionsEntity> promotionslist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no INSERT and commits an empty transaction.
      __insertionAdapterOfPromotionsEntity.insert(promotionslist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PromotionsEntity promotions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromotionsEntity.handle(promotions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PromotionsEntity promotions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromotionsEntity.handle(promotions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and handed back in finally, so it
    // is returned even when the delete throws.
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
  public void deleteByProductCode(final String productCode) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound after acquire and before the transaction, because the acquired statement
    // is the one that will run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCode.acquire();
    if (productCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, productCode);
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
    if (productCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, productCode);
    }
    if (UOM == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, UOM);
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
  public void deleteByPriceTag(final String priceTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPriceTag.acquire();
    if (priceTag == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, priceTag);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPriceTag.release(_stmt);
    }
  }

  @Override
  public void changeProductCode(final String oriProductCode, final String newProductCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeProductCode.acquire();
    // newProductCode is bound to placeholder 1, the SET value, even though it is the second
    // parameter.
    if (newProductCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newProductCode);
    }
    // The original code fills the WHERE placeholder; a null here matches no row, so nothing
    // changes.
    if (oriProductCode == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, oriProductCode);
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
  public void changeCustomerCode(final String oriCustomerCode, final String newCustomerCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCustomerCode.acquire();
    if (newCustomerCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newCustomerCode);
    }
    if (oriCustomerCode == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, oriCustomerCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeCustomerCode.release(_stmt);
    }
  }

  @Override
  public List<PromotionsEntity> getAll() {
    final String _sql = "SELECT * FROM Promotions_table";
    // A pooled query with 0 arguments; it must be released in finally to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read straight from the database; the false flag means it is not wrapped in a
    // cancellation signal check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and the call throws if the
      // table lacks a column.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDtlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "DTLKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGEPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DATEFROM");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETO");
      // Sizes the list to the cursor's row count up front; an empty table returns an empty list,
      // never null.
      final List<PromotionsEntity> _result = new ArrayList<PromotionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PromotionsEntity _item;
        final int _tmpDtlKey;
        // DTLKEY is read as an int, while rowid below is read as a long.
        _tmpDtlKey = _cursor.getInt(_cursorIndexOfDtlKey);
        final String _tmpProduct;
        // Each text column is checked for NULL first, so a NULL cell becomes a null field instead
        // of a value from getString.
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
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final boolean _tmpChangePrice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangePrice);
        // Reverses the 1/0 encoding used by the binders: any nonzero value gives true.
        _tmpChangePrice = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        // The constructor takes every column except rowid, so rowid is set on the object right
        // after it is built.
        _item = new PromotionsEntity(_tmpDtlKey,_tmpProduct,_tmpUOM,_tmpCompany,_tmpPriceTag,_tmpChangePrice,_tmpPrice,_tmpQuantity,_tmpDiscount,_tmpDateFrom,_tmpDateTo);
        // Copying rowid back lets a later update or delete of this object hit the same row.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, and both happen even when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PromotionsEntity> findByCodeAndPriceTag(final String fromTo, final String priceTag,
      final String product, final String UOM) {
    // Arguments are bound in placeholder order: product, UOM, then fromTo into COMPANY, then
    // priceTag. So the first parameter fills the third slot.
    final String _sql = "SELECT * FROM Promotions_table WHERE (PRODUCT =? AND UOM = ?) AND COMPANY = ? AND PRICETAG = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (product == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, product);
    }
    if (UOM == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, UOM);
    }
    // fromTo is compared with COMPANY; a null matches nothing, because NULL never equals a value
    // in SQL.
    if (fromTo == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, fromTo);
    }
    if (priceTag == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, priceTag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDtlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "DTLKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGEPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DATEFROM");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETO");
      // The loop maps matches the same way as getAll; with no match the result is an empty list.
      final List<PromotionsEntity> _result = new ArrayList<PromotionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PromotionsEntity _item;
        final int _tmpDtlKey;
        _tmpDtlKey = _cursor.getInt(_cursorIndexOfDtlKey);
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
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final boolean _tmpChangePrice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangePrice);
        _tmpChangePrice = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        _item = new PromotionsEntity(_tmpDtlKey,_tmpProduct,_tmpUOM,_tmpCompany,_tmpPriceTag,_tmpChangePrice,_tmpPrice,_tmpQuantity,_tmpDiscount,_tmpDateFrom,_tmpDateTo);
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
  public List<PromotionsEntity> findByDefaultCodeAndPriceTag(final String fromTo,
      final String priceTag, final String product, final String UOM) {
    // With fromTo set to C1, rows with COMPANY C1 and rows with COMPANY '' both come back,
    // unordered. Rows whose COMPANY is NULL match neither test.
    final String _sql = "SELECT * FROM Promotions_table WHERE (PRODUCT =? AND UOM = ?) AND (COMPANY = ? OR COMPANY = '') AND PRICETAG = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (product == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, product);
    }
    if (UOM == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, UOM);
    }
    // Only one placeholder is bound for COMPANY; the empty-string branch is written into the SQL
    // text.
    if (fromTo == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, fromTo);
    }
    if (priceTag == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, priceTag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDtlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "DTLKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGEPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DATEFROM");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETO");
      // Both company-specific and blank-company rows land in one list, so the caller must tell
      // them apart by the company field.
      final List<PromotionsEntity> _result = new ArrayList<PromotionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PromotionsEntity _item;
        final int _tmpDtlKey;
        _tmpDtlKey = _cursor.getInt(_cursorIndexOfDtlKey);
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
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final boolean _tmpChangePrice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangePrice);
        _tmpChangePrice = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        _item = new PromotionsEntity(_tmpDtlKey,_tmpProduct,_tmpUOM,_tmpCompany,_tmpPriceTag,_tmpChangePrice,_tmpPrice,_tmpQuantity,_tmpDiscount,_tmpDateFrom,_tmpDateTo);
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
  public PromotionsEntity findByCusCode(final String fromTo, final String product,
      final String UOM, final double quantity, final String nowDate) {
    // Tiers at QUANTITY 1, 10 and 50 with a quantity of 12: only 1 and 10 pass the ? >= QUANTITY
    // test, and DESC with LIMIT 1 picks 10. BETWEEN includes both ends and compares text, so
    // nowDate, DATEFROM and DATETO must share a format whose text order matches date order. A NULL
    // at either end of the window drops the row.
    final String _sql = "SELECT * FROM Promotions_table WHERE (PRODUCT =? AND UOM = ?) AND COMPANY = ? AND ? >= QUANTITY  AND (? BETWEEN DATEFROM AND DATETO) ORDER BY QUANTITY DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    if (product == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, product);
    }
    if (UOM == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, UOM);
    }
    if (fromTo == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, fromTo);
    }
    // The quantity is bound as a double to the fourth placeholder; it is the threshold, not a
    // stored value.
    _statement.bindDouble(4, quantity);
    // A null nowDate makes the BETWEEN test unknown for every row, so the method returns null.
    if (nowDate == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, nowDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDtlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "DTLKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGEPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DATEFROM");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETO");
      final PromotionsEntity _result;
      // LIMIT 1 leaves at most one row, so a single moveToFirst replaces the loop used by the list
      // methods.
      if(_cursor.moveToFirst()) {
        final int _tmpDtlKey;
        _tmpDtlKey = _cursor.getInt(_cursorIndexOfDtlKey);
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
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final boolean _tmpChangePrice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangePrice);
        _tmpChangePrice = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        _result = new PromotionsEntity(_tmpDtlKey,_tmpProduct,_tmpUOM,_tmpCompany,_tmpPriceTag,_tmpChangePrice,_tmpPrice,_tmpQuantity,_tmpDiscount,_tmpDateFrom,_tmpDateTo);
        // rowid is copied here too, so the chosen tier can be updated or deleted directly.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
      } else {
        // No qualifying tier gives a null return, not an exception; callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PromotionsEntity findByPriceTag(final String priceTag, final String product,
      final String UOM, final double quantity, final String nowDate) {
    // QUANTITY <= ? is the same threshold test as in the company lookup, written the other way
    // round. The date window and the largest-tier-first ordering work the same way.
    final String _sql = "SELECT * FROM Promotions_table WHERE (PRODUCT =? AND UOM = ?) AND  PRICETAG = ? AND COMPANY = ''  AND QUANTITY <= ? AND (? BETWEEN DATEFROM AND DATETO) ORDER BY QUANTITY DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    if (product == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, product);
    }
    if (UOM == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, UOM);
    }
    // priceTag fills placeholder 3. COMPANY has no placeholder because its empty value is fixed in
    // the SQL.
    if (priceTag == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, priceTag);
    }
    _statement.bindDouble(4, quantity);
    if (nowDate == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, nowDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDtlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "DTLKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGEPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DATEFROM");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETO");
      final PromotionsEntity _result;
      // Mapping of the single row matches the company lookup; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpDtlKey;
        _tmpDtlKey = _cursor.getInt(_cursorIndexOfDtlKey);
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
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final boolean _tmpChangePrice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangePrice);
        _tmpChangePrice = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        _result = new PromotionsEntity(_tmpDtlKey,_tmpProduct,_tmpUOM,_tmpCompany,_tmpPriceTag,_tmpChangePrice,_tmpPrice,_tmpQuantity,_tmpDiscount,_tmpDateFrom,_tmpDateTo);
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
  public PromotionsEntity findByDefault(final String product, final String UOM,
      final double quantity, final String nowDate) {
    // Only four placeholders, product, UOM, quantity and date, because both blank columns are
    // fixed in the SQL. NULL in either column does not count as blank.
    final String _sql = "SELECT * FROM Promotions_table WHERE (PRODUCT =? AND UOM = ?) AND COMPANY = '' AND  PRICETAG = '' AND (? >= QUANTITY)AND (? BETWEEN DATEFROM AND DATETO) ORDER BY QUANTITY DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (product == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, product);
    }
    if (UOM == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, UOM);
    }
    // With tiers at QUANTITY 5 and 20 and a quantity of 3, no tier qualifies and the result is
    // null.
    _statement.bindDouble(3, quantity);
    if (nowDate == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, nowDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDtlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "DTLKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGEPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DATEFROM");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETO");
      final PromotionsEntity _result;
      // At most one row comes back; null when no default tier covers this quantity and date.
      if(_cursor.moveToFirst()) {
        final int _tmpDtlKey;
        _tmpDtlKey = _cursor.getInt(_cursorIndexOfDtlKey);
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
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final boolean _tmpChangePrice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangePrice);
        _tmpChangePrice = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        _result = new PromotionsEntity(_tmpDtlKey,_tmpProduct,_tmpUOM,_tmpCompany,_tmpPriceTag,_tmpChangePrice,_tmpPrice,_tmpQuantity,_tmpDiscount,_tmpDateFrom,_tmpDateTo);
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
  public List<PromotionsEntity> findByProduct(final String product) {
    // No ORDER BY, so rows for different units or companies come back in no set order.
    final String _sql = "SELECT * FROM Promotions_table WHERE PRODUCT =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (product == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, product);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfDtlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "DTLKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGEPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DATEFROM");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETO");
      // An unknown product gives an empty list, and so does a null product, since NULL never
      // equals a value in SQL.
      final List<PromotionsEntity> _result = new ArrayList<PromotionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PromotionsEntity _item;
        final int _tmpDtlKey;
        _tmpDtlKey = _cursor.getInt(_cursorIndexOfDtlKey);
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
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final boolean _tmpChangePrice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangePrice);
        _tmpChangePrice = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
        }
        final String _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
        }
        _item = new PromotionsEntity(_tmpDtlKey,_tmpProduct,_tmpUOM,_tmpCompany,_tmpPriceTag,_tmpChangePrice,_tmpPrice,_tmpQuantity,_tmpDiscount,_tmpDateFrom,_tmpDateTo);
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
   * No entity field needs a type converter here, since the boolean is mapped by hand, so the list
   * is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
