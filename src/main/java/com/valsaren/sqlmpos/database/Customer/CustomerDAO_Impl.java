/*
 * Stores, changes and reads customer rows in Customer_table through a Room database handle,
 * mapping each row to and from a CustomerEntity. Write methods each open their own transaction,
 * run one statement or adapter and mark the transaction successful only if nothing throws, so a
 * failure rolls the change back. Four fixed-text writes reuse shared compiled statements, which
 * are acquired before the transaction and released in the finally block after it ends. Read
 * methods bind their arguments into a pooled RoomSQLiteQuery, open a cursor, look up every column
 * index by name and copy each row into a new CustomerEntity. Both the cursor and the pooled query
 * are given back in a finally block, so a failed read does not hold them.
 */
package com.valsaren.sqlmpos.database.Customer;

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
 * Each method blocks the calling thread until its SQL has run, and every write is committed or
 * rolled back before the method returns.
 */
public final class CustomerDAO_Impl implements CustomerDAO {
  /**
   * The one database every adapter and shared statement below is built on; all transactions and
   * queries in this class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 22-column insert for a single entity or a list of entities.
   */
  private final EntityInsertionAdapter<CustomerEntity> __insertionAdapterOfCustomerEntity;

  /**
   * Deletes a row chosen only by the entity's rowid, so no other field of the entity is checked.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerEntity> __deletionAdapterOfCustomerEntity;

  /**
   * Rewrites every column of the row whose rowid matches the entity's rowid.
   */
  private final EntityDeletionOrUpdateAdapter<CustomerEntity> __updateAdapterOfCustomerEntity;

  /**
   * Shared compiled statement that empties the table; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared compiled statement that removes rows whose CODE equals the single bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

  /**
   * Shared compiled statement that blanks PRICETAG on rows that hold the bound tag.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPriceTagByPriceTag;

  /**
   * Shared compiled statement that replaces one CODE value with another; the new code goes in the
   * first slot and the old code in the second.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeCustomerCode;

  /**
   * Only builds the adapters and statement factories; no SQL is compiled or run until a method
   * first uses one.
   */
  public CustomerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The same adapter serves insert and insertAll, so any change to the column list must be kept
    // in step with bind and with the update adapter.
    this.__insertionAdapterOfCustomerEntity = new EntityInsertionAdapter<CustomerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, which lets SQLite choose a new rowid, while
        // any other value is inserted as given. OR ABORT makes a constraint violation throw, and
        // the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `Customer_table` (`rowid`,`CODE`,`PRICETAG`,`COMPANYNAME`,`TIN`,`IDTYPE`,`IDNO`,`SSTRN`,`OUTSTANDING`,`ADDRESS1`,`ADDRESS2`,`ADDRESS3`,`ADDRESS4`,`POSTCODE`,`CITY`,`STATE`,`COUNTRY`,`CUSTOMERNAME`,`EMAIL`,`MOBILE`,`PHONE`,`IRBM_SUBMISSIONTYPE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        // Slot 1 is always bound, even for new entities. An entity left at rowid 0 gets a fresh
        // rowid through the nullif in the insert text, and an entity with rowid 5 is stored at
        // rowid 5.
        stmt.bindLong(1, value.rowid);
        // Each nullable String field is bound as SQL NULL when it is null and as text otherwise,
        // so a null field is written as NULL rather than as an empty string.
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.priceTag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.priceTag);
        }
        if (value.companyName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.companyName);
        }
        if (value.TIN == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TIN);
        }
        // idType is a primitive and is bound directly as a number, with no null branch.
        stmt.bindLong(6, value.idType);
        if (value.idNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.idNo);
        }
        if (value.SSTRN == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SSTRN);
        }
        // outstanding is written as a REAL, so the stored balance keeps the double's precision and
        // not a rounded or text form.
        stmt.bindDouble(9, value.outstanding);
        if (value.address1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.address3);
        }
        if (value.address4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.address4);
        }
        if (value.postcode == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.postcode);
        }
        if (value.city == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.state);
        }
        if (value.country == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.country);
        }
        if (value.customerName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.customerName);
        }
        if (value.email == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.email);
        }
        if (value.mobile == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.mobile);
        }
        if (value.phone == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.phone);
        }
        // Slot 22 is the last placeholder; the count of ? marks in the insert text must match
        // these 22 bind calls.
        stmt.bindLong(22, value.IRBM_SubmissionType);
      }
    };
    // Deletion needs only the key, so bind writes nothing but the rowid.
    this.__deletionAdapterOfCustomerEntity = new EntityDeletionOrUpdateAdapter<CustomerEntity>(__db) {
      @Override
      public String createQuery() {
        // A rowid with no matching row deletes nothing and raises no error.
        return "DELETE FROM `Customer_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    // Every column, the rowid included, is set from the entity, so a field that is null on the
    // entity overwrites the stored value with NULL.
    this.__updateAdapterOfCustomerEntity = new EntityDeletionOrUpdateAdapter<CustomerEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE rowid = ? decides which row is changed; an entity whose rowid matches no row
        // updates nothing. OR ABORT makes a constraint violation throw instead of skipping the
        // row.
        return "UPDATE OR ABORT `Customer_table` SET `rowid` = ?,`CODE` = ?,`PRICETAG` = ?,`COMPANYNAME` = ?,`TIN` = ?,`IDTYPE` = ?,`IDNO` = ?,`SSTRN` = ?,`OUTSTANDING` = ?,`ADDRESS1` = ?,`ADDRESS2` = ?,`ADDRESS3` = ?,`ADDRESS4` = ?,`POSTCODE` = ?,`CITY` = ?,`STATE` = ?,`COUNTRY` = ?,`CUSTOMERNAME` = ?,`EMAIL` = ?,`MOBILE` = ?,`PHONE` = ?,`IRBM_SUBMISSIONTYPE` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerEntity value) {
        // Slots 1 to 22 bind in the same order as the insert adapter and fill the SET list.
        stmt.bindLong(1, value.rowid);
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.priceTag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.priceTag);
        }
        if (value.companyName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.companyName);
        }
        if (value.TIN == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.TIN);
        }
        stmt.bindLong(6, value.idType);
        if (value.idNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.idNo);
        }
        if (value.SSTRN == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SSTRN);
        }
        stmt.bindDouble(9, value.outstanding);
        if (value.address1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.address3);
        }
        if (value.address4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.address4);
        }
        if (value.postcode == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.postcode);
        }
        if (value.city == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.state);
        }
        if (value.country == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.country);
        }
        if (value.customerName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.customerName);
        }
        if (value.email == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.email);
        }
        if (value.mobile == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.mobile);
        }
        if (value.phone == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.phone);
        }
        stmt.bindLong(22, value.IRBM_SubmissionType);
        // Slot 23 fills the WHERE clause with the same rowid, so the row keeps its key and is
        // found by it. For example, an entity with rowid 12 sets rowid to 12 on the row that
        // already has rowid 12.
        stmt.bindLong(23, value.rowid);
      }
    };
    // Empties the table and leaves its schema in place.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Customer_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL bound, CODE = NULL is never true in SQL, so nothing is deleted.
        final String _query = "DELETE FROM Customer_table WHERE CODE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearPriceTagByPriceTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the tag to an empty string, not NULL, so cleared rows hold '' afterwards.
        final String _query = "UPDATE Customer_table SET PRICETAG = '' WHERE PRICETAG = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCustomerCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows that already hold the new code are left alone, and every row holding the old code
        // is changed, so two customers can end up with the same code if the new one is already in
        // use.
        final String _query = "UPDATE Customer_table SET CODE = ?  WHERE CODE =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CustomerEntity customer) {
    // Room's check that this blocking call is not made from inside a transaction that Room runs
    // for suspending work.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction explicitly keeps the insert atomic and lets a thrown exception skip
    // setTransactionSuccessful, which rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerEntity.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached, and it runs on
      // every path so the database is not left inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<CustomerEntity> customerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in turn through the one adapter, and each is bound by the same
      // bind method as a single insert.
      __insertionAdapterOfCustomerEntity.insert(customerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CustomerEntity customerRemark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the rowid and runs the DELETE; a rowid that matches no row leaves the table
      // unchanged.
      __deletionAdapterOfCustomerEntity.handle(customerRemark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomerEntity customerRemark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 23 slots and runs the UPDATE inside this method's transaction.
      __updateAdapterOfCustomerEntity.handle(customerRemark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement and prepares it on first use. It is taken
    // before the transaction opens and is handed back only after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows removed, and that count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release must follow every acquire, and it sits in finally so a failed delete still returns
      // the statement to its owner.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByCode(final String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
    int _argIndex = 1;
    // A null code is bound as NULL, and the statement then matches no rows.
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      // Deletes zero, one or many rows, depending on how many share the code.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCode.release(_stmt);
    }
  }

  @Override
  public void clearPriceTagByPriceTag(final String priceTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPriceTagByPriceTag.acquire();
    int _argIndex = 1;
    // Passing null matches nothing, because PRICETAG = NULL is never true.
    if (priceTag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, priceTag);
    }
    __db.beginTransaction();
    try {
      // Runs inside this method's own transaction, so the rows either all change or none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPriceTagByPriceTag.release(_stmt);
    }
  }

  @Override
  public void changeCustomerCode(final String oriCustomerCode, final String newCustomerCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCustomerCode.acquire();
    int _argIndex = 1;
    // Slot 1 takes the new code. For example, changeCustomerCode("C001", "C100") binds "C100"
    // here.
    if (newCustomerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newCustomerCode);
    }
    // Slot 2 takes the original code, "C001" in the same example, so rows holding "C001" become
    // "C100".
    _argIndex = 2;
    if (oriCustomerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oriCustomerCode);
    }
    __db.beginTransaction();
    try {
      // Changes every row whose CODE equals the original code. If none does, the table is left as
      // it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeCustomerCode.release(_stmt);
    }
  }

  @Override
  public List<CustomerEntity> getAll() {
    final String _sql = "SELECT * FROM Customer_table";
    // The second argument is the number of bind slots, which is zero because this query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal is used; rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop, and the lookup throws if the SELECT *
      // result lacks that column name.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfPRICETAG = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfCOMPANYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME");
      final int _cursorIndexOfTIN = CursorUtil.getColumnIndexOrThrow(_cursor, "TIN");
      final int _cursorIndexOfIDTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IDTYPE");
      final int _cursorIndexOfIDNO = CursorUtil.getColumnIndexOrThrow(_cursor, "IDNO");
      final int _cursorIndexOfSSTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSTRN");
      final int _cursorIndexOfOUTSTANDING = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTSTANDING");
      final int _cursorIndexOfADDRESS1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfADDRESS2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfADDRESS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfADDRESS4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS4");
      final int _cursorIndexOfPOSTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCITY = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfSTATE = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCOUNTRY = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfCUSTOMERNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfMOBILE = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      // getCount sizes the list up front, so adding rows never makes it grow.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and does nothing
      // for an empty cursor.
      while(_cursor.moveToNext()) {
        // Text columns are checked with isNull first, so a stored NULL becomes a null field rather
        // than going through getString.
        final String _tmpCODE;
        if (_cursor.isNull(_cursorIndexOfCODE)) {
          _tmpCODE = null;
        } else {
          _tmpCODE = _cursor.getString(_cursorIndexOfCODE);
        }
        final String _tmpPRICETAG;
        if (_cursor.isNull(_cursorIndexOfPRICETAG)) {
          _tmpPRICETAG = null;
        } else {
          _tmpPRICETAG = _cursor.getString(_cursorIndexOfPRICETAG);
        }
        final String _tmpCOMPANYNAME;
        if (_cursor.isNull(_cursorIndexOfCOMPANYNAME)) {
          _tmpCOMPANYNAME = null;
        } else {
          _tmpCOMPANYNAME = _cursor.getString(_cursorIndexOfCOMPANYNAME);
        }
        final String _tmpTIN;
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _tmpTIN = null;
        } else {
          _tmpTIN = _cursor.getString(_cursorIndexOfTIN);
        }
        // IDTYPE is read with getInt and no null check; a NULL stored here comes back as 0.
        final int _tmpIDTYPE;
        _tmpIDTYPE = _cursor.getInt(_cursorIndexOfIDTYPE);
        final String _tmpIDNO;
        if (_cursor.isNull(_cursorIndexOfIDNO)) {
          _tmpIDNO = null;
        } else {
          _tmpIDNO = _cursor.getString(_cursorIndexOfIDNO);
        }
        final String _tmpSSTRN;
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _tmpSSTRN = null;
        } else {
          _tmpSSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        // OUTSTANDING is read with getDouble and no null check, so a NULL comes back as 0.0.
        final double _tmpOUTSTANDING;
        _tmpOUTSTANDING = _cursor.getDouble(_cursorIndexOfOUTSTANDING);
        final String _tmpADDRESS1;
        if (_cursor.isNull(_cursorIndexOfADDRESS1)) {
          _tmpADDRESS1 = null;
        } else {
          _tmpADDRESS1 = _cursor.getString(_cursorIndexOfADDRESS1);
        }
        final String _tmpADDRESS2;
        if (_cursor.isNull(_cursorIndexOfADDRESS2)) {
          _tmpADDRESS2 = null;
        } else {
          _tmpADDRESS2 = _cursor.getString(_cursorIndexOfADDRESS2);
        }
        final String _tmpADDRESS3;
        if (_cursor.isNull(_cursorIndexOfADDRESS3)) {
          _tmpADDRESS3 = null;
        } else {
          _tmpADDRESS3 = _cursor.getString(_cursorIndexOfADDRESS3);
        }
        final String _tmpADDRESS4;
        if (_cursor.isNull(_cursorIndexOfADDRESS4)) {
          _tmpADDRESS4 = null;
        } else {
          _tmpADDRESS4 = _cursor.getString(_cursorIndexOfADDRESS4);
        }
        final String _tmpPOSTCODE;
        if (_cursor.isNull(_cursorIndexOfPOSTCODE)) {
          _tmpPOSTCODE = null;
        } else {
          _tmpPOSTCODE = _cursor.getString(_cursorIndexOfPOSTCODE);
        }
        final String _tmpCITY;
        if (_cursor.isNull(_cursorIndexOfCITY)) {
          _tmpCITY = null;
        } else {
          _tmpCITY = _cursor.getString(_cursorIndexOfCITY);
        }
        final String _tmpSTATE;
        if (_cursor.isNull(_cursorIndexOfSTATE)) {
          _tmpSTATE = null;
        } else {
          _tmpSTATE = _cursor.getString(_cursorIndexOfSTATE);
        }
        final String _tmpCOUNTRY;
        if (_cursor.isNull(_cursorIndexOfCOUNTRY)) {
          _tmpCOUNTRY = null;
        } else {
          _tmpCOUNTRY = _cursor.getString(_cursorIndexOfCOUNTRY);
        }
        final String _tmpCUSTOMERNAME;
        if (_cursor.isNull(_cursorIndexOfCUSTOMERNAME)) {
          _tmpCUSTOMERNAME = null;
        } else {
          _tmpCUSTOMERNAME = _cursor.getString(_cursorIndexOfCUSTOMERNAME);
        }
        final String _tmpEMAIL;
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _tmpEMAIL = null;
        } else {
          _tmpEMAIL = _cursor.getString(_cursorIndexOfEMAIL);
        }
        final String _tmpMOBILE;
        if (_cursor.isNull(_cursorIndexOfMOBILE)) {
          _tmpMOBILE = null;
        } else {
          _tmpMOBILE = _cursor.getString(_cursorIndexOfMOBILE);
        }
        final String _tmpPHONE;
        if (_cursor.isNull(_cursorIndexOfPHONE)) {
          _tmpPHONE = null;
        } else {
          _tmpPHONE = _cursor.getString(_cursorIndexOfPHONE);
        }
        // The constructor receives the twenty read column values in its parameter order, which has
        // to be kept in step with CustomerEntity's constructor.
        final CustomerEntity _item = new CustomerEntity(_tmpCODE,_tmpPRICETAG,_tmpCOMPANYNAME,_tmpTIN,_tmpIDTYPE,_tmpIDNO,_tmpSSTRN,_tmpOUTSTANDING,_tmpADDRESS1,_tmpADDRESS2,_tmpADDRESS3,_tmpADDRESS4,_tmpPOSTCODE,_tmpCITY,_tmpSTATE,_tmpCOUNTRY,_tmpCUSTOMERNAME,_tmpEMAIL,_tmpPHONE,_tmpMOBILE);
        // rowid and IRBM_SubmissionType are not constructor arguments, so they are set on the new
        // object afterwards. Without these lines the entity would keep the defaults its
        // constructor leaves, and update or delete would then target the wrong rowid.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both normal return and exception;
      // releasing first would let the pool reuse the query while the cursor still refers to it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomerEntity findWithCode(final String code) {
    final String _sql = "SELECT * FROM Customer_table WHERE CODE = ? LIMIT 1";
    // The pool hands out a query sized for one bind slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, the comparison is never true, and the method then returns null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfPRICETAG = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfCOMPANYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME");
      final int _cursorIndexOfTIN = CursorUtil.getColumnIndexOrThrow(_cursor, "TIN");
      final int _cursorIndexOfIDTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IDTYPE");
      final int _cursorIndexOfIDNO = CursorUtil.getColumnIndexOrThrow(_cursor, "IDNO");
      final int _cursorIndexOfSSTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSTRN");
      final int _cursorIndexOfOUTSTANDING = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTSTANDING");
      final int _cursorIndexOfADDRESS1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfADDRESS2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfADDRESS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfADDRESS4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS4");
      final int _cursorIndexOfPOSTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCITY = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfSTATE = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCOUNTRY = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfCUSTOMERNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfMOBILE = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final CustomerEntity _result;
      // moveToFirst returns false on an empty result, which takes the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpCODE;
        if (_cursor.isNull(_cursorIndexOfCODE)) {
          _tmpCODE = null;
        } else {
          _tmpCODE = _cursor.getString(_cursorIndexOfCODE);
        }
        final String _tmpPRICETAG;
        if (_cursor.isNull(_cursorIndexOfPRICETAG)) {
          _tmpPRICETAG = null;
        } else {
          _tmpPRICETAG = _cursor.getString(_cursorIndexOfPRICETAG);
        }
        final String _tmpCOMPANYNAME;
        if (_cursor.isNull(_cursorIndexOfCOMPANYNAME)) {
          _tmpCOMPANYNAME = null;
        } else {
          _tmpCOMPANYNAME = _cursor.getString(_cursorIndexOfCOMPANYNAME);
        }
        final String _tmpTIN;
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _tmpTIN = null;
        } else {
          _tmpTIN = _cursor.getString(_cursorIndexOfTIN);
        }
        final int _tmpIDTYPE;
        _tmpIDTYPE = _cursor.getInt(_cursorIndexOfIDTYPE);
        final String _tmpIDNO;
        if (_cursor.isNull(_cursorIndexOfIDNO)) {
          _tmpIDNO = null;
        } else {
          _tmpIDNO = _cursor.getString(_cursorIndexOfIDNO);
        }
        final String _tmpSSTRN;
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _tmpSSTRN = null;
        } else {
          _tmpSSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        final double _tmpOUTSTANDING;
        _tmpOUTSTANDING = _cursor.getDouble(_cursorIndexOfOUTSTANDING);
        final String _tmpADDRESS1;
        if (_cursor.isNull(_cursorIndexOfADDRESS1)) {
          _tmpADDRESS1 = null;
        } else {
          _tmpADDRESS1 = _cursor.getString(_cursorIndexOfADDRESS1);
        }
        final String _tmpADDRESS2;
        if (_cursor.isNull(_cursorIndexOfADDRESS2)) {
          _tmpADDRESS2 = null;
        } else {
          _tmpADDRESS2 = _cursor.getString(_cursorIndexOfADDRESS2);
        }
        final String _tmpADDRESS3;
        if (_cursor.isNull(_cursorIndexOfADDRESS3)) {
          _tmpADDRESS3 = null;
        } else {
          _tmpADDRESS3 = _cursor.getString(_cursorIndexOfADDRESS3);
        }
        final String _tmpADDRESS4;
        if (_cursor.isNull(_cursorIndexOfADDRESS4)) {
          _tmpADDRESS4 = null;
        } else {
          _tmpADDRESS4 = _cursor.getString(_cursorIndexOfADDRESS4);
        }
        final String _tmpPOSTCODE;
        if (_cursor.isNull(_cursorIndexOfPOSTCODE)) {
          _tmpPOSTCODE = null;
        } else {
          _tmpPOSTCODE = _cursor.getString(_cursorIndexOfPOSTCODE);
        }
        final String _tmpCITY;
        if (_cursor.isNull(_cursorIndexOfCITY)) {
          _tmpCITY = null;
        } else {
          _tmpCITY = _cursor.getString(_cursorIndexOfCITY);
        }
        final String _tmpSTATE;
        if (_cursor.isNull(_cursorIndexOfSTATE)) {
          _tmpSTATE = null;
        } else {
          _tmpSTATE = _cursor.getString(_cursorIndexOfSTATE);
        }
        final String _tmpCOUNTRY;
        if (_cursor.isNull(_cursorIndexOfCOUNTRY)) {
          _tmpCOUNTRY = null;
        } else {
          _tmpCOUNTRY = _cursor.getString(_cursorIndexOfCOUNTRY);
        }
        final String _tmpCUSTOMERNAME;
        if (_cursor.isNull(_cursorIndexOfCUSTOMERNAME)) {
          _tmpCUSTOMERNAME = null;
        } else {
          _tmpCUSTOMERNAME = _cursor.getString(_cursorIndexOfCUSTOMERNAME);
        }
        final String _tmpEMAIL;
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _tmpEMAIL = null;
        } else {
          _tmpEMAIL = _cursor.getString(_cursorIndexOfEMAIL);
        }
        final String _tmpMOBILE;
        if (_cursor.isNull(_cursorIndexOfMOBILE)) {
          _tmpMOBILE = null;
        } else {
          _tmpMOBILE = _cursor.getString(_cursorIndexOfMOBILE);
        }
        final String _tmpPHONE;
        if (_cursor.isNull(_cursorIndexOfPHONE)) {
          _tmpPHONE = null;
        } else {
          _tmpPHONE = _cursor.getString(_cursorIndexOfPHONE);
        }
        _result = new CustomerEntity(_tmpCODE,_tmpPRICETAG,_tmpCOMPANYNAME,_tmpTIN,_tmpIDTYPE,_tmpIDNO,_tmpSSTRN,_tmpOUTSTANDING,_tmpADDRESS1,_tmpADDRESS2,_tmpADDRESS3,_tmpADDRESS4,_tmpPOSTCODE,_tmpCITY,_tmpSTATE,_tmpCOUNTRY,_tmpCUSTOMERNAME,_tmpEMAIL,_tmpPHONE,_tmpMOBILE);
        // The rowid read here is what update and delete need, so an entity returned by this method
        // can be passed straight to them.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
      } else {
        // No matching code gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEInvoiceSubmissionTypeWithCode(final String code) {
    // SQLite column names are not case-sensitive, so IRBM_SubmissionType here selects the
    // IRBM_SUBMISSIONTYPE column.
    final String _sql = "SELECT IRBM_SubmissionType FROM Customer_table WHERE CODE = ? LIMIT 1";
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
      final int _result;
      if (_cursor.moveToFirst()) {
        // The result has one column, so it is read at index 0 and is not looked up by name.
        _result = _cursor.getInt(0);
      } else {
        // The method also returns 0 when no customer has the code, or when the code is null, so
        // the result is 0 both for a missing customer and for a stored value of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled query is handed back even if reading the cursor throws.
      _statement.release();
    }
  }

  @Override
  public List<CustomerEntity> getAllBySearch(final String target) {
    // LOWER is applied only to the columns, so a target with capital letters finds matches only
    // where SQLite's LIKE already ignores ASCII case. Any single matching column is enough for the
    // row to be returned.
    final String _sql = "SELECT * FROM Customer_table WHERE LOWER(CODE) Like ? OR LOWER(COMPANYNAME) Like ? OR LOWER(CUSTOMERNAME) Like ? OR LOWER(MOBILE) Like ? OR LOWER(PHONE) Like ?";
    // Five bind slots, one per LIKE, all filled with the same value below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null target binds NULL into every slot; LIKE NULL is never true, so the result is an empty
    // list.
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    _argIndex = 2;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    _argIndex = 3;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    _argIndex = 4;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    // The fifth slot belongs to the PHONE comparison, the last one in the WHERE clause.
    _argIndex = 5;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    __db.assertNotSuspendingTransaction();
    // Rows come back in no defined order, since the query has no ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfPRICETAG = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfCOMPANYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME");
      final int _cursorIndexOfTIN = CursorUtil.getColumnIndexOrThrow(_cursor, "TIN");
      final int _cursorIndexOfIDTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IDTYPE");
      final int _cursorIndexOfIDNO = CursorUtil.getColumnIndexOrThrow(_cursor, "IDNO");
      final int _cursorIndexOfSSTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSTRN");
      final int _cursorIndexOfOUTSTANDING = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTSTANDING");
      final int _cursorIndexOfADDRESS1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfADDRESS2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfADDRESS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfADDRESS4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS4");
      final int _cursorIndexOfPOSTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCITY = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfSTATE = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCOUNTRY = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfCUSTOMERNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfMOBILE = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      // The list is sized from the count of matching rows, and an empty list comes back when
      // nothing matches.
      final List<CustomerEntity> _result = new ArrayList<CustomerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpCODE;
        if (_cursor.isNull(_cursorIndexOfCODE)) {
          _tmpCODE = null;
        } else {
          _tmpCODE = _cursor.getString(_cursorIndexOfCODE);
        }
        final String _tmpPRICETAG;
        if (_cursor.isNull(_cursorIndexOfPRICETAG)) {
          _tmpPRICETAG = null;
        } else {
          _tmpPRICETAG = _cursor.getString(_cursorIndexOfPRICETAG);
        }
        final String _tmpCOMPANYNAME;
        if (_cursor.isNull(_cursorIndexOfCOMPANYNAME)) {
          _tmpCOMPANYNAME = null;
        } else {
          _tmpCOMPANYNAME = _cursor.getString(_cursorIndexOfCOMPANYNAME);
        }
        final String _tmpTIN;
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _tmpTIN = null;
        } else {
          _tmpTIN = _cursor.getString(_cursorIndexOfTIN);
        }
        final int _tmpIDTYPE;
        _tmpIDTYPE = _cursor.getInt(_cursorIndexOfIDTYPE);
        final String _tmpIDNO;
        if (_cursor.isNull(_cursorIndexOfIDNO)) {
          _tmpIDNO = null;
        } else {
          _tmpIDNO = _cursor.getString(_cursorIndexOfIDNO);
        }
        final String _tmpSSTRN;
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _tmpSSTRN = null;
        } else {
          _tmpSSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        final double _tmpOUTSTANDING;
        _tmpOUTSTANDING = _cursor.getDouble(_cursorIndexOfOUTSTANDING);
        final String _tmpADDRESS1;
        if (_cursor.isNull(_cursorIndexOfADDRESS1)) {
          _tmpADDRESS1 = null;
        } else {
          _tmpADDRESS1 = _cursor.getString(_cursorIndexOfADDRESS1);
        }
        final String _tmpADDRESS2;
        if (_cursor.isNull(_cursorIndexOfADDRESS2)) {
          _tmpADDRESS2 = null;
        } else {
          _tmpADDRESS2 = _cursor.getString(_cursorIndexOfADDRESS2);
        }
        final String _tmpADDRESS3;
        if (_cursor.isNull(_cursorIndexOfADDRESS3)) {
          _tmpADDRESS3 = null;
        } else {
          _tmpADDRESS3 = _cursor.getString(_cursorIndexOfADDRESS3);
        }
        final String _tmpADDRESS4;
        if (_cursor.isNull(_cursorIndexOfADDRESS4)) {
          _tmpADDRESS4 = null;
        } else {
          _tmpADDRESS4 = _cursor.getString(_cursorIndexOfADDRESS4);
        }
        final String _tmpPOSTCODE;
        if (_cursor.isNull(_cursorIndexOfPOSTCODE)) {
          _tmpPOSTCODE = null;
        } else {
          _tmpPOSTCODE = _cursor.getString(_cursorIndexOfPOSTCODE);
        }
        final String _tmpCITY;
        if (_cursor.isNull(_cursorIndexOfCITY)) {
          _tmpCITY = null;
        } else {
          _tmpCITY = _cursor.getString(_cursorIndexOfCITY);
        }
        final String _tmpSTATE;
        if (_cursor.isNull(_cursorIndexOfSTATE)) {
          _tmpSTATE = null;
        } else {
          _tmpSTATE = _cursor.getString(_cursorIndexOfSTATE);
        }
        final String _tmpCOUNTRY;
        if (_cursor.isNull(_cursorIndexOfCOUNTRY)) {
          _tmpCOUNTRY = null;
        } else {
          _tmpCOUNTRY = _cursor.getString(_cursorIndexOfCOUNTRY);
        }
        final String _tmpCUSTOMERNAME;
        if (_cursor.isNull(_cursorIndexOfCUSTOMERNAME)) {
          _tmpCUSTOMERNAME = null;
        } else {
          _tmpCUSTOMERNAME = _cursor.getString(_cursorIndexOfCUSTOMERNAME);
        }
        final String _tmpEMAIL;
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _tmpEMAIL = null;
        } else {
          _tmpEMAIL = _cursor.getString(_cursorIndexOfEMAIL);
        }
        final String _tmpMOBILE;
        if (_cursor.isNull(_cursorIndexOfMOBILE)) {
          _tmpMOBILE = null;
        } else {
          _tmpMOBILE = _cursor.getString(_cursorIndexOfMOBILE);
        }
        final String _tmpPHONE;
        if (_cursor.isNull(_cursorIndexOfPHONE)) {
          _tmpPHONE = null;
        } else {
          _tmpPHONE = _cursor.getString(_cursorIndexOfPHONE);
        }
        // Each matching row becomes one new entity, filled the same way as in getAll.
        final CustomerEntity _item = new CustomerEntity(_tmpCODE,_tmpPRICETAG,_tmpCOMPANYNAME,_tmpTIN,_tmpIDTYPE,_tmpIDNO,_tmpSSTRN,_tmpOUTSTANDING,_tmpADDRESS1,_tmpADDRESS2,_tmpADDRESS3,_tmpADDRESS4,_tmpPOSTCODE,_tmpCITY,_tmpSTATE,_tmpCOUNTRY,_tmpCUSTOMERNAME,_tmpEMAIL,_tmpPHONE,_tmpMOBILE);
        // The rowid is copied so callers can update or delete a row they found by search.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _result.add(_item);
      }
      // The list is built in full before it is returned; nothing stays linked to the cursor, which
      // is closed next.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomerEntity findMaxNumberOfPrefix(final String prefix) {
    // The prefix fills three slots: one for LIKE, and one for each LENGTH that finds where the
    // number starts. The CAST sorts by number, so "10" ranks above "9", which plain text order
    // would reverse. GLOB '[0-9]*' checks only the first character after the prefix, and CAST
    // reads just the leading digits, so "C12A" sorts as 12. LIKE is not case-sensitive for ASCII
    // and treats % or _ in the prefix as wildcards.
    final String _sql = "SELECT * FROM Customer_table WHERE CODE LIKE ? || '%' AND SUBSTR(CODE, LENGTH(?) + 1) GLOB '[0-9]*' ORDER BY CAST(SUBSTR(CODE, LENGTH(?) + 1) AS INTEGER) DESC LIMIT 1";
    // Three bind slots, all filled with the same prefix below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null prefix makes the LIKE and LENGTH terms NULL, so no row passes the WHERE clause and
    // the method returns null.
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    _argIndex = 2;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    _argIndex = 3;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    __db.assertNotSuspendingTransaction();
    // LIMIT 1 after the descending sort leaves at most the single highest-numbered code.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "CODE");
      final int _cursorIndexOfPRICETAG = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfCOMPANYNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME");
      final int _cursorIndexOfTIN = CursorUtil.getColumnIndexOrThrow(_cursor, "TIN");
      final int _cursorIndexOfIDTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IDTYPE");
      final int _cursorIndexOfIDNO = CursorUtil.getColumnIndexOrThrow(_cursor, "IDNO");
      final int _cursorIndexOfSSTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSTRN");
      final int _cursorIndexOfOUTSTANDING = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTSTANDING");
      final int _cursorIndexOfADDRESS1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfADDRESS2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfADDRESS3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfADDRESS4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS4");
      final int _cursorIndexOfPOSTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCITY = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfSTATE = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCOUNTRY = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfCUSTOMERNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfEMAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfMOBILE = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfPHONE = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final CustomerEntity _result;
      // An empty result takes the else branch and returns null. This happens when no code has the
      // prefix followed by a digit.
      if (_cursor.moveToFirst()) {
        final String _tmpCODE;
        if (_cursor.isNull(_cursorIndexOfCODE)) {
          _tmpCODE = null;
        } else {
          _tmpCODE = _cursor.getString(_cursorIndexOfCODE);
        }
        final String _tmpPRICETAG;
        if (_cursor.isNull(_cursorIndexOfPRICETAG)) {
          _tmpPRICETAG = null;
        } else {
          _tmpPRICETAG = _cursor.getString(_cursorIndexOfPRICETAG);
        }
        final String _tmpCOMPANYNAME;
        if (_cursor.isNull(_cursorIndexOfCOMPANYNAME)) {
          _tmpCOMPANYNAME = null;
        } else {
          _tmpCOMPANYNAME = _cursor.getString(_cursorIndexOfCOMPANYNAME);
        }
        final String _tmpTIN;
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _tmpTIN = null;
        } else {
          _tmpTIN = _cursor.getString(_cursorIndexOfTIN);
        }
        final int _tmpIDTYPE;
        _tmpIDTYPE = _cursor.getInt(_cursorIndexOfIDTYPE);
        final String _tmpIDNO;
        if (_cursor.isNull(_cursorIndexOfIDNO)) {
          _tmpIDNO = null;
        } else {
          _tmpIDNO = _cursor.getString(_cursorIndexOfIDNO);
        }
        final String _tmpSSTRN;
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _tmpSSTRN = null;
        } else {
          _tmpSSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        final double _tmpOUTSTANDING;
        _tmpOUTSTANDING = _cursor.getDouble(_cursorIndexOfOUTSTANDING);
        final String _tmpADDRESS1;
        if (_cursor.isNull(_cursorIndexOfADDRESS1)) {
          _tmpADDRESS1 = null;
        } else {
          _tmpADDRESS1 = _cursor.getString(_cursorIndexOfADDRESS1);
        }
        final String _tmpADDRESS2;
        if (_cursor.isNull(_cursorIndexOfADDRESS2)) {
          _tmpADDRESS2 = null;
        } else {
          _tmpADDRESS2 = _cursor.getString(_cursorIndexOfADDRESS2);
        }
        final String _tmpADDRESS3;
        if (_cursor.isNull(_cursorIndexOfADDRESS3)) {
          _tmpADDRESS3 = null;
        } else {
          _tmpADDRESS3 = _cursor.getString(_cursorIndexOfADDRESS3);
        }
        final String _tmpADDRESS4;
        if (_cursor.isNull(_cursorIndexOfADDRESS4)) {
          _tmpADDRESS4 = null;
        } else {
          _tmpADDRESS4 = _cursor.getString(_cursorIndexOfADDRESS4);
        }
        final String _tmpPOSTCODE;
        if (_cursor.isNull(_cursorIndexOfPOSTCODE)) {
          _tmpPOSTCODE = null;
        } else {
          _tmpPOSTCODE = _cursor.getString(_cursorIndexOfPOSTCODE);
        }
        final String _tmpCITY;
        if (_cursor.isNull(_cursorIndexOfCITY)) {
          _tmpCITY = null;
        } else {
          _tmpCITY = _cursor.getString(_cursorIndexOfCITY);
        }
        final String _tmpSTATE;
        if (_cursor.isNull(_cursorIndexOfSTATE)) {
          _tmpSTATE = null;
        } else {
          _tmpSTATE = _cursor.getString(_cursorIndexOfSTATE);
        }
        final String _tmpCOUNTRY;
        if (_cursor.isNull(_cursorIndexOfCOUNTRY)) {
          _tmpCOUNTRY = null;
        } else {
          _tmpCOUNTRY = _cursor.getString(_cursorIndexOfCOUNTRY);
        }
        final String _tmpCUSTOMERNAME;
        if (_cursor.isNull(_cursorIndexOfCUSTOMERNAME)) {
          _tmpCUSTOMERNAME = null;
        } else {
          _tmpCUSTOMERNAME = _cursor.getString(_cursorIndexOfCUSTOMERNAME);
        }
        final String _tmpEMAIL;
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _tmpEMAIL = null;
        } else {
          _tmpEMAIL = _cursor.getString(_cursorIndexOfEMAIL);
        }
        final String _tmpMOBILE;
        if (_cursor.isNull(_cursorIndexOfMOBILE)) {
          _tmpMOBILE = null;
        } else {
          _tmpMOBILE = _cursor.getString(_cursorIndexOfMOBILE);
        }
        final String _tmpPHONE;
        if (_cursor.isNull(_cursorIndexOfPHONE)) {
          _tmpPHONE = null;
        } else {
          _tmpPHONE = _cursor.getString(_cursorIndexOfPHONE);
        }
        _result = new CustomerEntity(_tmpCODE,_tmpPRICETAG,_tmpCOMPANYNAME,_tmpTIN,_tmpIDTYPE,_tmpIDNO,_tmpSSTRN,_tmpOUTSTANDING,_tmpADDRESS1,_tmpADDRESS2,_tmpADDRESS3,_tmpADDRESS4,_tmpPOSTCODE,_tmpCITY,_tmpSTATE,_tmpCOUNTRY,_tmpCUSTOMERNAME,_tmpEMAIL,_tmpPHONE,_tmpMOBILE);
        // The rowid and submission type are copied here exactly as in findWithCode, so the result
        // can be updated or deleted directly.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
      } else {
        // Null tells the caller that no numbered code with this prefix exists yet.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String, int, long or double and needs no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
