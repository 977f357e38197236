/*
 * Stores, changes and reads the rows of OnHoldBillDetail_table, each row mapped to one
 * OnHoldBillDetailEntity, behind the OnHoldBillDetailDAO interface. The constructor prepares the
 * SQL for each write once and keeps it in adapter and shared-statement fields that later calls
 * reuse against the same RoomDatabase. Each of the six write methods opens a transaction, runs its
 * statement, marks success and ends the transaction in a finally block, so an exception before the
 * success mark leaves the table as it was. Each of the four read methods binds its arguments, runs
 * a SELECT *, looks up column positions by name once and copies every row field by field into a
 * new entity. On the way in, TAXINCLUSIVE is turned from a boolean into 1 or 0, and on the way out
 * back into a boolean.
 */
package com.valsaren.sqlmpos.database.OnHoldBillDetail;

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

@SuppressWarnings("unchecked")
public final class OnHoldBillDetailDAO_Impl implements OnHoldBillDetailDAO {
  /**
   * The database that every adapter, shared statement and query in this class runs against. It
   * also supplies the begin, success and end calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT built in the constructor for one entity or for a list. It fills the statement
   * through the bind override below, so the column order in the SQL and bind indices 1 to 26 have
   * to stay in step.
   */
  private final EntityInsertionAdapter<OnHoldBillDetailEntity> __insertionAdapterOfOnHoldBillDetailEntity;

  /**
   * Deletes a row matched only on the entity's rowid. Every other field of the passed entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OnHoldBillDetailEntity> __deletionAdapterOfOnHoldBillDetailEntity;

  /**
   * Rewrites all 26 columns of the row whose rowid equals the entity's rowid.
   */
  private final EntityDeletionOrUpdateAdapter<OnHoldBillDetailEntity> __updateAdapterOfOnHoldBillDetailEntity;

  /**
   * Reusable DELETE that removes every row sharing one ONHOLDNO value in a single statement.
   * deletAllwithOnHoldNo acquires it, binds it and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletAllwithOnHoldNo;

  /**
   * Reusable UPDATE that replaces one PRODUCT value with another across all rows at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeProductCode;

  /**
   * Only builds the SQL holders; no row is read or written until a DAO method runs. Passing the
   * same __db to each adapter and statement ties them all to this one database.
   */
  public OnHoldBillDetailDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnHoldBillDetailEntity = new EntityInsertionAdapter<OnHoldBillDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL so that SQLite picks the key itself, while any
        // other rowid is written as given. OR ABORT makes a row that breaks a table constraint
        // stop the statement with an exception rather than replace anything. That exception rolls
        // back the enclosing transaction in insert or insertAll.
        return "INSERT OR ABORT INTO `OnHoldBillDetail_table` (`rowid`,`ONHOLDNO`,`SEQ`,`BARCODE`,`DOCKEY`,`PRODUCT`,`DESCRIPTION`,`IRBM_CLASSIFICATION`,`QUANTITY`,`COST`,`ORGPRICE`,`PRICE`,`MINPRICE`,`UOM`,`UOMRATE`,`QOH`,`DISCOUNT`,`DISCOUNTVALUE`,`TAX`,`TARIFF`,`TAXRATE`,`TAXINCLUSIVE`,`TAXAMT`,`SUBTOTAL`,`AMOUNT`,`REMARK`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnHoldBillDetailEntity value) {
        // Position 1 feeds the nullif above. Leaving rowid at 0 on a new entity is how a caller
        // asks for a fresh key; for example, rowid 0 binds 0, nullif yields NULL, and SQLite
        // assigns the key.
        stmt.bindLong(1, value.rowid);
        // Each nullable String field binds SQL NULL when it is null rather than an empty string.
        // The query methods read that NULL back as null, so a null survives a round trip.
        if (value.onHoldNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.onHoldNo);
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
        // Quantities and money values bind as Java doubles and are stored exactly as the doubles
        // hold them. No rounding to a fixed number of decimal places happens anywhere in this
        // class.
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
        // SQLite has no boolean type, so taxInclusive is stored as the integer 1 for true and 0
        // for false. The read methods map any non-zero value back to true.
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
      }
    };
    // The deletion adapter binds a single value. An entity whose rowid matches no row deletes
    // nothing and raises no error.
    this.__deletionAdapterOfOnHoldBillDetailEntity = new EntityDeletionOrUpdateAdapter<OnHoldBillDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OnHoldBillDetail_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnHoldBillDetailEntity value) {
        // rowid is the only key used for deletes and updates. An entity that was read from the
        // table carries the right rowid; a new one still at 0 matches no row unless a row with
        // rowid 0 exists.
        stmt.bindLong(1, value.rowid);
      }
    };
    // The update adapter binds the same 26 fields as the insert plus the key for the WHERE clause.
    this.__updateAdapterOfOnHoldBillDetailEntity = new EntityDeletionOrUpdateAdapter<OnHoldBillDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET clause includes rowid = ? bound from the same value as the WHERE, so the key is
        // rewritten with itself and the row keeps its rowid. A rowid with no matching row updates
        // nothing and does not fail.
        return "UPDATE OR ABORT `OnHoldBillDetail_table` SET `rowid` = ?,`ONHOLDNO` = ?,`SEQ` = ?,`BARCODE` = ?,`DOCKEY` = ?,`PRODUCT` = ?,`DESCRIPTION` = ?,`IRBM_CLASSIFICATION` = ?,`QUANTITY` = ?,`COST` = ?,`ORGPRICE` = ?,`PRICE` = ?,`MINPRICE` = ?,`UOM` = ?,`UOMRATE` = ?,`QOH` = ?,`DISCOUNT` = ?,`DISCOUNTVALUE` = ?,`TAX` = ?,`TARIFF` = ?,`TAXRATE` = ?,`TAXINCLUSIVE` = ?,`TAXAMT` = ?,`SUBTOTAL` = ?,`AMOUNT` = ?,`REMARK` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnHoldBillDetailEntity value) {
        // Indices 1 to 26 mirror the insert binding but without nullif. Here rowid 0 is written as
        // 0 rather than turned into a request for a new key.
        stmt.bindLong(1, value.rowid);
        if (value.onHoldNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.onHoldNo);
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
        // Same 1/0 encoding as on insert, so the stored form of taxInclusive does not depend on
        // whether the row was inserted or updated.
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
        // Index 27 is the WHERE placeholder. It takes the same rowid as index 1, which is what
        // keeps the row at its existing key.
        stmt.bindLong(27, value.rowid);
      }
    };
    // Binding NULL into this statement removes nothing, because ONHOLDNO = NULL is never true in
    // SQL.
    this.__preparedStmtOfDeletAllwithOnHoldNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OnHoldBillDetail_table WHERE ONHOLDNO = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new code for the SET, and the second is the old code for
        // the WHERE. changeProductCode binds its arguments in that crossed order.
        final String _query = "UPDATE OnHoldBillDetail_table SET PRODUCT = ?  WHERE PRODUCT =?";
        return _query;
      }
    };
  }

  /**
   * Runs the single-row INSERT inside its own transaction. If binding or the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the row back. When a caller
   * already holds a transaction on __db, this one nests inside it.
   */
  @Override
  public void insert(final OnHoldBillDetailEntity bill) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    // It runs before beginTransaction, so a failure here leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnHoldBillDetailEntity.insert(bill);
      // Marking success has to come after the insert and before endTransaction; endTransaction
      // commits only if this mark was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list as one transaction, so a constraint failure on any element throws and
   * rolls back every row of the list, not just the failing one. Each element with rowid 0 gets its
   * own fresh key. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(final ArrayList<OnHoldBillDetailEntity> billlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnHoldBillDetailEntity.insert(billlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose rowid equals bill.rowid, inside a transaction. The count of affected
   * rows is not returned, so the caller cannot tell whether anything was deleted.
   */
  @Override
  public void delete(final OnHoldBillDetailEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOnHoldBillDetailEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row with bill.rowid, inside a transaction. Because all 26
   * fields are written, a field left unset on the entity replaces the stored value with its
   * default: null for Strings, 0 for numbers, false for taxInclusive.
   */
  @Override
  public void update(final OnHoldBillDetailEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOnHoldBillDetailEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row carrying the given ONHOLDNO in one statement; for example, "H001" removes
   * all rows whose ONHOLDNO is "H001" and leaves the others untouched. A null argument binds NULL
   * and removes nothing.
   */
  @Override
  public void deletAllwithOnHoldNo(final String OnHoldNo) {
    __db.assertNotSuspendingTransaction();
    // acquire() obtains the prepared statement held by the field, and it is bound before
    // beginTransaction. release() in the finally block hands it back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletAllwithOnHoldNo.acquire();
    if (OnHoldNo == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, OnHoldNo);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that number is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned only once the transaction
      // has committed or rolled back.
      __preparedStmtOfDeletAllwithOnHoldNo.release(_stmt);
    }
  }

  /**
   * Replaces oriProductCode with newProductCode in the PRODUCT column of every row; for example,
   * ("A100", "B200") turns every A100 row into B200 and leaves rows with other codes alone. The
   * arguments are crossed against the placeholders: newProductCode feeds index 1 for the SET and
   * oriProductCode feeds index 2 for the WHERE.
   */
  @Override
  public void changeProductCode(final String oriProductCode, final String newProductCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeProductCode.acquire();
    if (newProductCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newProductCode);
    }
    // A null oriProductCode matches no row, so nothing changes. A null newProductCode sets PRODUCT
    // to NULL on every matched row.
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
      // Hands the shared UPDATE back for the next changeProductCode call, whether the update
      // succeeded or threw.
      __preparedStmtOfChangeProductCode.release(_stmt);
    }
  }

  /**
   * Reads the whole table in one query. With no ORDER BY, the list order is whatever SQLite
   * returns. An empty table gives an empty list, not null.
   */
  @Override
  public List<OnHoldBillDetailEntity> getAll() {
    final String _sql = "SELECT * FROM OnHoldBillDetail_table";
    // RoomSQLiteQuery objects come from a shared pool; 0 is the number of bind arguments.
    // release() in the finally block returns this one to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db with no cancellation signal and returns a cursor over every row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, rather than for every row.
      // getColumnIndexOrThrow throws if a named column is missing from the result, instead of
      // reading the wrong column.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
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
      // getCount presizes the list to the number of rows, so adding to it never has to grow the
      // backing array.
      final List<OnHoldBillDetailEntity> _result = new ArrayList<OnHoldBillDetailEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. The loop
      // ends when moveToNext returns false after the last row.
      while (_cursor.moveToNext()) {
        final OnHoldBillDetailEntity _item;
        _item = new OnHoldBillDetailEntity();
        // rowid is read as a long, matching the long bind on write. seq and dockey are read with
        // getInt into int fields.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        // isNull is checked first, so a NULL column becomes a null field in the entity.
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _item.onHoldNo = null;
        } else {
          _item.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        _item.seq = _cursor.getInt(_cursorIndexOfSeq);
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.dockey = _cursor.getInt(_cursorIndexOfDockey);
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _item.product = null;
        } else {
          _item.product = _cursor.getString(_cursorIndexOfProduct);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
          _item.IRBM_Classification = null;
        } else {
          _item.IRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
        }
        // The double fields are primitives and have no null, so they are read without an isNull
        // check. Writes through this class bind these fields as doubles and never store NULL in
        // them.
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.cost = _cursor.getDouble(_cursorIndexOfCost);
        _item.orgPrice = _cursor.getDouble(_cursorIndexOfOrgPrice);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.minPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _item.UOM = null;
        } else {
          _item.UOM = _cursor.getString(_cursorIndexOfUOM);
        }
        _item.UOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        _item.qoh = _cursor.getDouble(_cursorIndexOfQoh);
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _item.discount = null;
        } else {
          _item.discount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _item.discValue = _cursor.getDouble(_cursorIndexOfDiscValue);
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _item.tax = null;
        } else {
          _item.tax = _cursor.getString(_cursorIndexOfTax);
        }
        if (_cursor.isNull(_cursorIndexOfTariff)) {
          _item.tariff = null;
        } else {
          _item.tariff = _cursor.getString(_cursorIndexOfTariff);
        }
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _item.taxRate = null;
        } else {
          _item.taxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        // Reverses the encoding used in bind: any non-zero integer, not only 1, becomes true, and
        // 0 becomes false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        _item.taxInclusive = _tmp != 0;
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.subTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        // Each row becomes a new entity, so changing an item in the returned list does not touch
        // the table until update is called with it.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even when a lookup or read
      // throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose ONHOLDNO equals the argument, in no fixed order. The result is a new
   * list that is empty when nothing matches. A null argument matches nothing, because ONHOLDNO =
   * NULL is never true.
   */
  @Override
  public List<OnHoldBillDetailEntity> findBillItemWithOnHoldNo(final String OnHoldNo) {
    final String _sql = "SELECT * FROM OnHoldBillDetail_table WHERE ONHOLDNO = ?";
    // The 1 reserves one bind slot, which is filled just below at index 1 with the ONHOLDNO value
    // or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (OnHoldNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, OnHoldNo);
    }
    // The check runs after binding but before any database access, so a rejected call leaves the
    // table untouched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name-to-position lookup and field-by-field copy appear in getAll, findByProduct
      // and findByProductAndUOM, so a column change has to be made in each of them and in both
      // write bindings.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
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
      // Presized to the number of matching rows; with no match it is an empty list of capacity 0.
      final List<OnHoldBillDetailEntity> _result = new ArrayList<OnHoldBillDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OnHoldBillDetailEntity _item;
        _item = new OnHoldBillDetailEntity();
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _item.onHoldNo = null;
        } else {
          _item.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        _item.seq = _cursor.getInt(_cursorIndexOfSeq);
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _item.barcode = null;
        } else {
          _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.dockey = _cursor.getInt(_cursorIndexOfDockey);
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _item.product = null;
        } else {
          _item.product = _cursor.getString(_cursorIndexOfProduct);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
          _item.IRBM_Classification = null;
        } else {
          _item.IRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
        }
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.cost = _cursor.getDouble(_cursorIndexOfCost);
        _item.orgPrice = _cursor.getDouble(_cursorIndexOfOrgPrice);
        _item.price = _cursor.getDouble(_cursorIndexOfPrice);
        _item.minPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _item.UOM = null;
        } else {
          _item.UOM = _cursor.getString(_cursorIndexOfUOM);
        }
        _item.UOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        _item.qoh = _cursor.getDouble(_cursorIndexOfQoh);
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _item.discount = null;
        } else {
          _item.discount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _item.discValue = _cursor.getDouble(_cursorIndexOfDiscValue);
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _item.tax = null;
        } else {
          _item.tax = _cursor.getString(_cursorIndexOfTax);
        }
        if (_cursor.isNull(_cursorIndexOfTariff)) {
          _item.tariff = null;
        } else {
          _item.tariff = _cursor.getString(_cursorIndexOfTariff);
        }
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _item.taxRate = null;
        } else {
          _item.taxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        // Same 1/0 to boolean mapping as in getAll.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        _item.taxInclusive = _tmp != 0;
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.subTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.add(_item);
      }
      // Returned before the finally block runs; the entities are already copied out, so closing
      // the cursor does not affect them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose PRODUCT equals productCode, or null when none does. With LIMIT 1 and no
   * ORDER BY, when several rows share the product, which one comes back is up to SQLite.
   */
  @Override
  public OnHoldBillDetailEntity findByProduct(final String productCode) {
    final String _sql = "SELECT * FROM OnHoldBillDetail_table WHERE PRODUCT = ? LIMIT 1";
    // One bind slot, for the product code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    __db.assertNotSuspendingTransaction();
    // LIMIT 1 keeps the cursor to at most one row, so only moveToFirst is needed below, not a
    // loop.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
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
      // before the return.
      final OnHoldBillDetailEntity _result;
      // moveToFirst is false for an empty result, and that is the only way this method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new OnHoldBillDetailEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _result.onHoldNo = null;
        } else {
          _result.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        _result.seq = _cursor.getInt(_cursorIndexOfSeq);
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.dockey = _cursor.getInt(_cursorIndexOfDockey);
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _result.product = null;
        } else {
          _result.product = _cursor.getString(_cursorIndexOfProduct);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
          _result.IRBM_Classification = null;
        } else {
          _result.IRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
        }
        _result.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.cost = _cursor.getDouble(_cursorIndexOfCost);
        _result.orgPrice = _cursor.getDouble(_cursorIndexOfOrgPrice);
        _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        _result.minPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _result.UOM = null;
        } else {
          _result.UOM = _cursor.getString(_cursorIndexOfUOM);
        }
        _result.UOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        _result.qoh = _cursor.getDouble(_cursorIndexOfQoh);
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _result.discount = null;
        } else {
          _result.discount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _result.discValue = _cursor.getDouble(_cursorIndexOfDiscValue);
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _result.tax = null;
        } else {
          _result.tax = _cursor.getString(_cursorIndexOfTax);
        }
        if (_cursor.isNull(_cursorIndexOfTariff)) {
          _result.tariff = null;
        } else {
          _result.tariff = _cursor.getString(_cursorIndexOfTariff);
        }
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _result.taxRate = null;
        } else {
          _result.taxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        _result.taxInclusive = _tmp != 0;
        _result.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _result.subTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _result.remark = null;
        } else {
          _result.remark = _cursor.getString(_cursorIndexOfRemark);
        }
      } else {
        // No match. Callers get null here instead of an empty entity, so they have to check for it
        // before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs on both the found and the not-found path, and on any exception while reading the row.
      _statement.release();
    }
  }

  /**
   * Works like findByProduct but needs both PRODUCT and UOM to match; for example, ("A100", "U1")
   * skips an A100 row whose UOM is "U2". A null for either argument makes that condition never
   * true, so the method returns null.
   */
  @Override
  public OnHoldBillDetailEntity findByProductAndUOM(final String productCode, final String UOM) {
    final String _sql = "SELECT * FROM OnHoldBillDetail_table WHERE PRODUCT = ? AND UOM = ? LIMIT 1";
    // 2 is the number of placeholders: index 1 takes PRODUCT and index 2 takes UOM, set explicitly
    // through _argIndex.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    // Moves to the second placeholder. Swapping the two binds would compare the product code
    // against UOM.
    _argIndex = 2;
    if (UOM == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, UOM);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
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
      final OnHoldBillDetailEntity _result;
      // Reads at most the single row that LIMIT 1 allows; the mapping matches findByProduct field
      // for field.
      if(_cursor.moveToFirst()) {
        _result = new OnHoldBillDetailEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _result.onHoldNo = null;
        } else {
          _result.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        _result.seq = _cursor.getInt(_cursorIndexOfSeq);
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _result.barcode = null;
        } else {
          _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.dockey = _cursor.getInt(_cursorIndexOfDockey);
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _result.product = null;
        } else {
          _result.product = _cursor.getString(_cursorIndexOfProduct);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
          _result.IRBM_Classification = null;
        } else {
          _result.IRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
        }
        _result.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.cost = _cursor.getDouble(_cursorIndexOfCost);
        _result.orgPrice = _cursor.getDouble(_cursorIndexOfOrgPrice);
        _result.price = _cursor.getDouble(_cursorIndexOfPrice);
        _result.minPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        if (_cursor.isNull(_cursorIndexOfUOM)) {
          _result.UOM = null;
        } else {
          _result.UOM = _cursor.getString(_cursorIndexOfUOM);
        }
        _result.UOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
        _result.qoh = _cursor.getDouble(_cursorIndexOfQoh);
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _result.discount = null;
        } else {
          _result.discount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _result.discValue = _cursor.getDouble(_cursorIndexOfDiscValue);
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _result.tax = null;
        } else {
          _result.tax = _cursor.getString(_cursorIndexOfTax);
        }
        if (_cursor.isNull(_cursorIndexOfTariff)) {
          _result.tariff = null;
        } else {
          _result.tariff = _cursor.getString(_cursorIndexOfTariff);
        }
        if (_cursor.isNull(_cursorIndexOfTaxRate)) {
          _result.taxRate = null;
        } else {
          _result.taxRate = _cursor.getString(_cursorIndexOfTaxRate);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTaxInclusive);
        _result.taxInclusive = _tmp != 0;
        _result.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _result.subTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _result.remark = null;
        } else {
          _result.remark = _cursor.getString(_cursorIndexOfRemark);
        }
      } else {
        // Reached when no row has both values, including when either argument was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column needs a type converter: Strings and numbers bind
   * directly, and the one boolean is converted inline to 1 or 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
