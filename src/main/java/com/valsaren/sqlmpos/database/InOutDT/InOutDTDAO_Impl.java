/*
 * Stores and reads bill detail rows in the SQLite table InOutDT through Room, turning each row
 * into a BillDetailEntity and back. The constructor builds three entity adapters (insert, delete
 * by rowid, full update) and two reusable statements (delete by bill number, rename a product
 * code) over one RoomDatabase. Each write method runs its statement inside a transaction that is
 * marked successful only after the statement returns, so a thrown error rolls the write back. Each
 * read method binds its arguments into a pooled RoomSQLiteQuery, opens a cursor, finds column
 * positions by name, copies rows into new entities, and closes the cursor and releases the query
 * in a finally block. The position of each bound value must match the column order written in that
 * statement's SQL text.
 */
package com.valsaren.sqlmpos.database.InOutDT;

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
public final class InOutDTDAO_Impl implements InOutDTDAO {
  // Database handle passed in by the caller; every adapter and statement below is built on it, and
  // every method opens and ends its transactions through it.
  private final RoomDatabase __db;

  // Insert adapter whose bind method fills all 26 columns of one entity; it backs both insert and
  // insertAll.
  private final EntityInsertionAdapter<BillDetailEntity> __insertionAdapterOfBillDetailEntity;

  // Delete adapter that uses only the entity's rowid, so every other field of the passed entity is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<BillDetailEntity> __deletionAdapterOfBillDetailEntity;

  // Update adapter that rewrites every column of the row whose rowid equals the entity's rowid.
  private final EntityDeletionOrUpdateAdapter<BillDetailEntity> __updateAdapterOfBillDetailEntity;

  // Reusable statement for deleting all lines of one bill. Each use goes through acquire and then
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithBillNo;

  // Reusable statement that replaces one product code with another on every matching row.
  private final SharedSQLiteStatement __preparedStmtOfChangeProductCode;

  // Supplies only the SQL text and the bind logic for each adapter and statement. All five are
  // created here once and then shared by every call on this instance.
  public InOutDTDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillDetailEntity = new EntityInsertionAdapter<BillDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite picks the key itself; any other
        // rowid is stored as given. For example, rowid 0 inserts with a key chosen by SQLite,
        // while rowid 7 inserts as 7. With OR ABORT, a clash with an existing key aborts the
        // statement and throws.
        return "INSERT OR ABORT INTO `InOutDT` (`rowid`,`BILLNO`,`SEQ`,`BARCODE`,`DOCKEY`,`PRODUCT`,`DESCRIPTION`,`IRBM_CLASSIFICATION`,`QUANTITY`,`COST`,`ORGPRICE`,`PRICE`,`MINPRICE`,`UOM`,`UOMRATE`,`QOH`,`DISCOUNT`,`DISCOUNTVALUE`,`TAX`,`TARIFF`,`TAXRATE`,`TAXINCLUSIVE`,`TAXAMT`,`SUBTOTAL`,`AMOUNT`,`REMARK`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillDetailEntity value) {
        // Positions 1 to 26 follow the column list in the INSERT text. Position 1 is the raw
        // rowid, which the nullif in the SQL then filters.
        stmt.bindLong(1, value.rowid);
        // Each nullable string is bound with bindNull when absent, because bindString rejects a
        // null value. The same pattern repeats for every String field below.
        if (value.billNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.billNo);
        }
        stmt.bindLong(3, value.seq);
        if (value.barcode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.barcode);
        }
        // dockey and seq are primitive ints bound as longs, so they have no null case.
        stmt.bindLong(5, value.dockey);
        if (value.product == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.product);
        }
        if (value.description == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.description);
        }
        if (value.IRBM_Classification == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.IRBM_Classification);
        }
        // The money and quantity fields are primitive doubles and are always bound as numbers,
        // never NULL.
        stmt.bindDouble(9, value.quantity);
        stmt.bindDouble(10, value.cost);
        stmt.bindDouble(11, value.orgPrice);
        stmt.bindDouble(12, value.price);
        stmt.bindDouble(13, value.minPrice);
        if (value.UOM == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.UOM);
        }
        // The unit rate and quantity on hand come between UOM (14) and DISCOUNT (17), matching the
        // column list order.
        stmt.bindDouble(15, value.UOMrate);
        stmt.bindDouble(16, value.qoh);
        if (value.discount == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.discount);
        }
        // discValue goes to column DISCOUNTVALUE. The field and column names differ, so only the
        // position links them.
        stmt.bindDouble(18, value.discValue);
        if (value.tax == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.tax);
        }
        if (value.tariff == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.tariff);
        }
        if (value.taxRate == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.taxRate);
        }
        // SQLite has no boolean type, so taxInclusive is stored as 1 for true and 0 for false. The
        // read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.taxInclusive ? 1 : 0;
        stmt.bindLong(22, _tmp);
        // taxAmt, subTotal and amount fill positions 23 to 25. On read they are set after
        // construction, not passed to the constructor.
        stmt.bindDouble(23, value.taxAmt);
        stmt.bindDouble(24, value.subTotal);
        stmt.bindDouble(25, value.amount);
        if (value.remark == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.remark);
        }
      }
    };
    // Builds the delete adapter. Its single parameter is the row key, so deleting needs nothing
    // from the entity but rowid.
    this.__deletionAdapterOfBillDetailEntity = new EntityDeletionOrUpdateAdapter<BillDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most one row. An entity whose rowid matches no row deletes nothing and raises
        // no error.
        return "DELETE FROM `InOutDT` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillDetailEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfBillDetailEntity = new EntityDeletionOrUpdateAdapter<BillDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all 26 columns, including rowid itself, and finds the row through the 27th
        // parameter. OR ABORT makes a constraint clash throw instead of silently changing data.
        return "UPDATE OR ABORT `InOutDT` SET `rowid` = ?,`BILLNO` = ?,`SEQ` = ?,`BARCODE` = ?,`DOCKEY` = ?,`PRODUCT` = ?,`DESCRIPTION` = ?,`IRBM_CLASSIFICATION` = ?,`QUANTITY` = ?,`COST` = ?,`ORGPRICE` = ?,`PRICE` = ?,`MINPRICE` = ?,`UOM` = ?,`UOMRATE` = ?,`QOH` = ?,`DISCOUNT` = ?,`DISCOUNTVALUE` = ?,`TAX` = ?,`TARIFF` = ?,`TAXRATE` = ?,`TAXINCLUSIVE` = ?,`TAXAMT` = ?,`SUBTOTAL` = ?,`AMOUNT` = ?,`REMARK` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillDetailEntity value) {
        // Positions 1 to 26 are bound exactly as in the insert adapter, so any column added to the
        // SQL must be added in both bind methods at the same position.
        stmt.bindLong(1, value.rowid);
        if (value.billNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.billNo);
        }
        stmt.bindLong(3, value.seq);
        if (value.barcode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.barcode);
        }
        stmt.bindLong(5, value.dockey);
        if (value.product == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.product);
        }
        if (value.description == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.description);
        }
        if (value.IRBM_Classification == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.IRBM_Classification);
        }
        stmt.bindDouble(9, value.quantity);
        stmt.bindDouble(10, value.cost);
        stmt.bindDouble(11, value.orgPrice);
        stmt.bindDouble(12, value.price);
        stmt.bindDouble(13, value.minPrice);
        if (value.UOM == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.UOM);
        }
        stmt.bindDouble(15, value.UOMrate);
        stmt.bindDouble(16, value.qoh);
        if (value.discount == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.discount);
        }
        stmt.bindDouble(18, value.discValue);
        if (value.tax == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.tax);
        }
        if (value.tariff == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.tariff);
        }
        if (value.taxRate == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.taxRate);
        }
        final int _tmp;
        _tmp = value.taxInclusive ? 1 : 0;
        stmt.bindLong(22, _tmp);
        stmt.bindDouble(23, value.taxAmt);
        stmt.bindDouble(24, value.subTotal);
        stmt.bindDouble(25, value.amount);
        if (value.remark == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.remark);
        }
        // The WHERE rowid also comes from value.rowid, the same source as position 1. The row is
        // therefore found by its current key and keeps that key; this adapter cannot move a row to
        // a new rowid.
        stmt.bindLong(27, value.rowid);
      }
    };
    this.__preparedStmtOfDeleteWithBillNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every line carrying the given bill number. If the bound value is NULL, "BILLNO =
        // NULL" is never true in SQL, so nothing is deleted.
        final String _query = "DELETE FROM InOutDT WHERE BILLNO = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new code and parameter 2 is the old code being matched. Every row
        // with the old code changes, not just the first.
        final String _query = "UPDATE InOutDT SET PRODUCT = ?  WHERE PRODUCT =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BillDetailEntity item) {
    // Room's check, made before any work, that this blocking call is not made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The single insert still runs in its own transaction so a failure leaves no partial state. It
    // also lets this call join an outer transaction already open on the thread.
    __db.beginTransaction();
    try {
      // Throws if the insert hits a constraint under OR ABORT. The exception skips
      // setTransactionSuccessful, so the finally block rolls back.
      __insertionAdapterOfBillDetailEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. It commits only if setTransactionSuccessful was reached,
      // otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<BillDetailEntity> itemlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is bound with the same insert adapter, so items with rowid 0 each get their own
      // key from SQLite.
      __insertionAdapterOfBillDetailEntity.insert(itemlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BillDetailEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but that count is dropped here. Callers cannot
      // tell whether a row was actually deleted.
      __deletionAdapterOfBillDetailEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BillDetailEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is discarded.
      __updateAdapterOfBillDetailEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithBillNo(final String billNo) {
    __db.assertNotSuspendingTransaction();
    // The statement from acquire must be given back through release, which happens in the finally
    // block below, so later calls can use it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithBillNo.acquire();
    // Binding happens before the transaction opens. Only execution needs to be inside it.
    if (billNo == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, billNo);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is ignored. A bill number with no lines is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and even on failure, so an exception never keeps the shared
      // statement checked out.
      __preparedStmtOfDeleteWithBillNo.release(_stmt);
    }
  }

  @Override
  public void changeProductCode(final String oriProductCode, final String newProductCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeProductCode.acquire();
    // A null new code writes NULL into PRODUCT on each matched row.
    if (newProductCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newProductCode);
    }
    // A null old code binds NULL to the WHERE, which matches no row, so the update changes
    // nothing.
    if (oriProductCode == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, oriProductCode);
    }
    __db.beginTransaction();
    try {
      // Runs the rename in one transaction, so either every matching row changes or, on an
      // exception, none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeProductCode.release(_stmt);
    }
  }

  @Override
  public List<BillDetailEntity> getAll() {
    final String _sql = "SELECT * FROM InOutDT";
    // Takes a query object from Room's pool with zero argument slots. It is returned in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is used as returned and no cancellation signal
    // is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns in
      // SELECT * does not matter. A missing column throws before any row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "BARCODE");
      final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ORGPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMRATE");
      final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDiscValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNTVALUE");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TAX");
      final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRATE");
      final int _cursorIndexOfTaxInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXINCLUSIVE");
      final int _cursorIndexOfTaxAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBTOTAL");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      // Pre-sizes the list to the row count the cursor reports.
      final List<BillDetailEntity> _result = new ArrayList<BillDetailEntity>(_cursor.getCount());
      // Each pass reads one row. A table with no rows skips the loop and returns an empty list,
      // never null.
      while(_cursor.moveToNext()) {
        // Nullable text columns are checked with isNull first, so a NULL comes back as a Java
        // null. The same pattern repeats for each String field.
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        // Integer and double columns are read without a null check because the matching entity
        // fields are primitives.
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final int _tmpDockey;
        _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIRBM_Classification;
        if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
          _tmpIRBM_Classification = null;
        } else {
          _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        final double _tmpOrgPrice;
        _tmpOrgPrice = _cursor.getDouble(_cursorIndexOfOrgPrice);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        final double _tmpUOMrate;
        _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        final double _tmpQoh;
        _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getString(_cursorIndexOfTax);
        }
        final String _tmpTariff;
        if (_cursor.isNull(_cursorIndexOfTariff)) {
          _tmpTariff = null;
        } else {
          _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
        }
        final String _tmpTaxRate;
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _tmpTaxRate = null;
        } else {
          _tmpTaxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        // TAXINCLUSIVE is read as an int and compared with 0. For example, 1 or 2 gives true and 0
        // gives false.
        final boolean _tmpTaxInclusive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        _tmpTaxInclusive = _tmp != 0;
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        // The constructor takes 21 values in this exact order. rowid, discValue, taxAmt, subTotal
        // and amount are not among them and are filled in next.
        final BillDetailEntity _item = new BillDetailEntity(_tmpBillNo,_tmpSeq,_tmpBarcode,_tmpDockey,_tmpProduct,_tmpDescription,_tmpIRBM_Classification,_tmpQuantity,_tmpCost,_tmpOrgPrice,_tmpPrice,_tmpMinPrice,_tmpUOM,_tmpUOMrate,_tmpQoh,_tmpDiscount,_tmpTax,_tmpTariff,_tmpTaxRate,_tmpTaxInclusive,_tmpRemark);
        // The five fields set after construction overwrite whatever the constructor put in them,
        // so the stored values always win.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.discValue = _cursor.getDouble(_cursorIndexOfDiscValue);
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.subTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if a column lookup or read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillDetailEntity> findBillItemWithBillNo(final String billNo) {
    final String _sql = "SELECT * FROM InOutDT WHERE BILLNO = ?";
    // One argument slot for the bill number. It is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (billNo == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, billNo);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds only rows of this bill. Their order is again unspecified because the SQL
    // has no ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "BARCODE");
      final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ORGPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMRATE");
      final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDiscValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNTVALUE");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TAX");
      final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRATE");
      final int _cursorIndexOfTaxInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXINCLUSIVE");
      final int _cursorIndexOfTaxAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBTOTAL");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      // Sized from the filtered count, so a bill with three lines gives a list built for three
      // entities.
      final List<BillDetailEntity> _result = new ArrayList<BillDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final int _tmpDockey;
        _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIRBM_Classification;
        if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
          _tmpIRBM_Classification = null;
        } else {
          _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        final double _tmpOrgPrice;
        _tmpOrgPrice = _cursor.getDouble(_cursorIndexOfOrgPrice);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        final double _tmpUOMrate;
        _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        final double _tmpQoh;
        _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getString(_cursorIndexOfTax);
        }
        final String _tmpTariff;
        if (_cursor.isNull(_cursorIndexOfTariff)) {
          _tmpTariff = null;
        } else {
          _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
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
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        // Builds each line entity with the same constructor order used in getAll, then sets the
        // five post-construction fields.
        final BillDetailEntity _item = new BillDetailEntity(_tmpBillNo,_tmpSeq,_tmpBarcode,_tmpDockey,_tmpProduct,_tmpDescription,_tmpIRBM_Classification,_tmpQuantity,_tmpCost,_tmpOrgPrice,_tmpPrice,_tmpMinPrice,_tmpUOM,_tmpUOMrate,_tmpQoh,_tmpDiscount,_tmpTax,_tmpTariff,_tmpTaxRate,_tmpTaxInclusive,_tmpRemark);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.discValue = _cursor.getDouble(_cursorIndexOfDiscValue);
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.subTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      // The caller gets a fresh list; changing its entities does not touch the database until
      // update is called.
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, as in every read method, so the pool gets the query back even on
      // failure.
      _statement.release();
    }
  }

  @Override
  public BillDetailEntity findByProduct(final String productCode) {
    final String _sql = "SELECT * FROM InOutDT WHERE PRODUCT = ? LIMIT 1";
    // One argument slot; a null code binds NULL, which matches no row, so the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (productCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "BARCODE");
      final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ORGPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMRATE");
      final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDiscValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNTVALUE");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TAX");
      final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRATE");
      final int _cursorIndexOfTaxInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXINCLUSIVE");
      final int _cursorIndexOfTaxAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBTOTAL");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      // Declared final and assigned on exactly one branch of the if below, so every path sets it
      // once.
      final BillDetailEntity _result;
      // moveToFirst is false when the query found nothing, which leads to the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final int _tmpDockey;
        _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIRBM_Classification;
        if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
          _tmpIRBM_Classification = null;
        } else {
          _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        final double _tmpOrgPrice;
        _tmpOrgPrice = _cursor.getDouble(_cursorIndexOfOrgPrice);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        final double _tmpUOMrate;
        _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        final double _tmpQoh;
        _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getString(_cursorIndexOfTax);
        }
        final String _tmpTariff;
        if (_cursor.isNull(_cursorIndexOfTariff)) {
          _tmpTariff = null;
        } else {
          _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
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
        // The same nonzero-is-true rule as the list queries applies to the single-row result.
        _tmpTaxInclusive = _tmp != 0;
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        // Built with the same 21-argument constructor order as the list queries.
        _result = new BillDetailEntity(_tmpBillNo,_tmpSeq,_tmpBarcode,_tmpDockey,_tmpProduct,_tmpDescription,_tmpIRBM_Classification,_tmpQuantity,_tmpCost,_tmpOrgPrice,_tmpPrice,_tmpMinPrice,_tmpUOM,_tmpUOMrate,_tmpQoh,_tmpDiscount,_tmpTax,_tmpTariff,_tmpTaxRate,_tmpTaxInclusive,_tmpRemark);
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.discValue = _cursor.getDouble(_cursorIndexOfDiscValue);
        _result.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _result.subTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
      } else {
        // No match is reported as null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillDetailEntity findByProductAndUOM(final String productCode, final String UOM) {
    final String _sql = "SELECT * FROM InOutDT WHERE PRODUCT = ? AND UOM = ? LIMIT 1";
    // Two argument slots, bound in the order the placeholders appear: product first, then UOM.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (productCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productCode);
    }
    if (UOM == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, UOM);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "BARCODE");
      final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ORGPRICE");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
      final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
      final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMRATE");
      final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNT");
      final int _cursorIndexOfDiscValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DISCOUNTVALUE");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TAX");
      final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXRATE");
      final int _cursorIndexOfTaxInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXINCLUSIVE");
      final int _cursorIndexOfTaxAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBTOTAL");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
      final BillDetailEntity _result;
      // At most one row is read because of LIMIT 1. If the query returns no row, the method
      // returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final int _tmpDockey;
        _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIRBM_Classification;
        if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
          _tmpIRBM_Classification = null;
        } else {
          _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpCost;
        _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
        final double _tmpOrgPrice;
        _tmpOrgPrice = _cursor.getDouble(_cursorIndexOfOrgPrice);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        final String _tmpUOM;
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _tmpUOM = null;
        } else {
          _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        }
        final double _tmpUOMrate;
        _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        final double _tmpQoh;
        _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        final String _tmpTax;
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _tmpTax = null;
        } else {
          _tmpTax = _cursor.getString(_cursorIndexOfTax);
        }
        final String _tmpTariff;
        if (_cursor.isNull(_cursorIndexOfTariff)) {
          _tmpTariff = null;
        } else {
          _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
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
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        // The rowid is set right after construction, so the entity returned can be passed straight
        // to update or delete.
        _result = new BillDetailEntity(_tmpBillNo,_tmpSeq,_tmpBarcode,_tmpDockey,_tmpProduct,_tmpDescription,_tmpIRBM_Classification,_tmpQuantity,_tmpCost,_tmpOrgPrice,_tmpPrice,_tmpMinPrice,_tmpUOM,_tmpUOMrate,_tmpQoh,_tmpDiscount,_tmpTax,_tmpTariff,_tmpTaxRate,_tmpTaxInclusive,_tmpRemark);
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.discValue = _cursor.getDouble(_cursorIndexOfDiscValue);
        _result.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _result.subTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
      } else {
        // No row for this product and unit pair gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since every entity field maps directly to an SQLite text, integer or
  // real value without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
