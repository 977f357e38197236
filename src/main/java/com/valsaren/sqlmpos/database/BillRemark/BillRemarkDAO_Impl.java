/*
 * Stores bill remark records in the SQLite table BillRemark_table through Room, implementing
 * BillRemarkDAO with statements whose parameters are bound by hand. The constructor prepares four
 * reusable statements on the shared RoomDatabase: an insert, a delete and a full-row update keyed
 * by rowid, and a bulk rewrite of the FROMTO column. Each write method runs its statement inside a
 * database transaction that is committed only if the statement finishes without throwing. The
 * three read methods bind a pooled query, map all 24 columns by name into BillRemarkEntity
 * objects, then close the cursor and hand the query back to the pool. Every call blocks the
 * calling thread until SQLite is done.
 */
package com.valsaren.sqlmpos.database.BillRemark;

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
 * Room DAO implementation over one RoomDatabase; the adapters and the shared statement are created
 * once in the constructor and reused for the life of the instance, so a DAO object should be
 * shared rather than rebuilt per call.
 */
public final class BillRemarkDAO_Impl implements BillRemarkDAO {
  /**
   * Database that owns the connection and the transaction state; every adapter and statement below
   * is tied to it, and each method opens and closes its transactions through it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds one entity at a time into it; used by both insert and
   * insertAll.
   */
  private final EntityInsertionAdapter<BillRemarkEntity> __insertionAdapterOfBillRemarkEntity;

  /**
   * Deletes by rowid only, so any other field values on the entity passed in are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BillRemarkEntity> __deletionAdapterOfBillRemarkEntity;

  /**
   * Rewrites every column of the row whose rowid matches the entity's rowid.
   */
  private final EntityDeletionOrUpdateAdapter<BillRemarkEntity> __updateAdapterOfBillRemarkEntity;

  /**
   * Shared statement that rewrites FROMTO from one value to another across all matching rows; it
   * must be acquired before binding and released afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeCustomerCode;

  /**
   * Builds the adapters against the given database but runs no SQL here; each query string is
   * compiled only when its adapter or statement is first used.
   */
  public BillRemarkDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillRemarkEntity = new EntityInsertionAdapter<BillRemarkEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, which makes SQLite assign the next free
        // rowid. For example, an entity with rowid 0 lands as rowid 8 if 7 is currently the
        // highest, while an entity with rowid 5 is stored as 5. If rowid 5 already exists, OR
        // ABORT raises a constraint error and the enclosing transaction is rolled back.
        return "INSERT OR ABORT INTO `BillRemark_table` (`rowid`,`BILLNO`,`FROMTO`,`COMPANYNAME`,`TIN`,`IDTYPE`,`IDNO`,`SSTRN`,`OUTSTANDING`,`ADDRESS1`,`ADDRESS2`,`ADDRESS3`,`ADDRESS4`,`POSTCODE`,`CITY`,`STATE`,`COUNTRY`,`CUSTOMERNAME`,`EMAIL`,`MOBILE`,`PHONE`,`REF1`,`REF2`,`REF3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillRemarkEntity value) {
        // Parameter positions follow the column list of the INSERT exactly, so adding or
        // reordering a column means renumbering every bind below.
        stmt.bindLong(1, value.rowid);
        // String fields bind NULL when they are null, because bindString would not accept a null
        // value; the same pattern repeats for each text column.
        if (value.billNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.billNo);
        }
        if (value.fromTo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fromTo);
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
        // idType and outstanding are primitives, so they are always bound and can never be stored
        // as NULL by this adapter.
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
        // Bound as a SQLite REAL, so the stored amount keeps the usual floating-point rounding of
        // a Java double.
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
        if (value.ref1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.ref1);
        }
        if (value.ref2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.ref2);
        }
        if (value.ref3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.ref3);
        }
      }
    };
    // The delete statement has a single parameter, the entity's rowid; a rowid that matches no row
    // deletes nothing and raises no error.
    this.__deletionAdapterOfBillRemarkEntity = new EntityDeletionOrUpdateAdapter<BillRemarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BillRemark_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillRemarkEntity value) {
        // Only the key is bound, so a caller can pass an entity whose only meaningful value is
        // rowid.
        stmt.bindLong(1, value.rowid);
      }
    };
    // The update binds all 24 columns and then repeats rowid as the 25th parameter for the WHERE
    // clause.
    this.__updateAdapterOfBillRemarkEntity = new EntityDeletionOrUpdateAdapter<BillRemarkEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation on any column stops the statement, and the
        // surrounding transaction then rolls back without applying any change.
        return "UPDATE OR ABORT `BillRemark_table` SET `rowid` = ?,`BILLNO` = ?,`FROMTO` = ?,`COMPANYNAME` = ?,`TIN` = ?,`IDTYPE` = ?,`IDNO` = ?,`SSTRN` = ?,`OUTSTANDING` = ?,`ADDRESS1` = ?,`ADDRESS2` = ?,`ADDRESS3` = ?,`ADDRESS4` = ?,`POSTCODE` = ?,`CITY` = ?,`STATE` = ?,`COUNTRY` = ?,`CUSTOMERNAME` = ?,`EMAIL` = ?,`MOBILE` = ?,`PHONE` = ?,`REF1` = ?,`REF2` = ?,`REF3` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillRemarkEntity value) {
        // rowid is written back to itself, so this statement can never move a row to a different
        // key; changing rowid on the entity just targets a different row.
        stmt.bindLong(1, value.rowid);
        if (value.billNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.billNo);
        }
        if (value.fromTo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fromTo);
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
        if (value.ref1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.ref1);
        }
        if (value.ref2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.ref2);
        }
        if (value.ref3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.ref3);
        }
        // The WHERE parameter comes from the same field as parameter 1; a rowid with no matching
        // row updates nothing, and update does not report that case.
        stmt.bindLong(25, value.rowid);
      }
    };
    // Compiled once and then lent out through acquire and release, so concurrent callers do not
    // each compile their own copy.
    this.__preparedStmtOfChangeCustomerCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new value and the second the old one, which is the reverse
        // of the argument order of changeCustomerCode.
        final String _query = "UPDATE BillRemark_table SET FROMTO = ?  WHERE FROMTO =?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity in its own transaction; if the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls it back.
   */
  @Override
  public void insert(final BillRemarkEntity billRemark) {
    // Room check that this blocking call is not made from inside a suspending coroutine
    // transaction, where running it could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillRemarkEntity.insert(billRemark);
      // Marks the transaction as one to commit; this must come after the insert so that a failure
      // leaves the transaction unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends, committing if marked and otherwise rolling
      // back, even when an exception propagates.
      __db.endTransaction();
    }
  }

  /**
   * Inserts all given entities in one transaction, so the batch is all or nothing. For example,
   * with three entities where the second reuses an existing non-zero rowid, the abort on the
   * second rolls back the first and none are stored. An empty array commits a transaction that
   * inserted nothing.
   */
  @Override
  public void insertAll(final BillRemarkEntity... billRemarkList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array, rebinding the same compiled statement for each element.
      __insertionAdapterOfBillRemarkEntity.insert(billRemarkList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose rowid equals billRemark.rowid, inside its own transaction.
   */
  @Override
  public void delete(final BillRemarkEntity billRemark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the rowid and executes the DELETE; the affected-row count it reports is
      // discarded here.
      __deletionAdapterOfBillRemarkEntity.handle(billRemark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row matching billRemark.rowid with the entity's current values,
   * including null strings, which clear the stored text.
   */
  @Override
  public void update(final BillRemarkEntity billRemark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded, so a caller cannot tell from this method whether
      // any row matched.
      __updateAdapterOfBillRemarkEntity.handle(billRemark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces FROMTO on every row equal to oriCustomerCode. For example, changeCustomerCode("C001",
   * "C002") turns each row whose FROMTO is C001 into C002 and leaves all other rows unchanged. A
   * null oriCustomerCode matches no rows, because FROMTO = NULL is never true in SQL.
   */
  @Override
  public void changeCustomerCode(final String oriCustomerCode, final String newCustomerCode) {
    __db.assertNotSuspendingTransaction();
    // Acquiring takes the shared statement for this call; the finally block below must release it,
    // or later callers would not get it back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCustomerCode.acquire();
    // newCustomerCode goes to position 1 because the SET placeholder comes first in the SQL.
    int _argIndex = 1;
    if (newCustomerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newCustomerCode);
    }
    // Position 2 is the WHERE placeholder that selects which rows to rewrite.
    _argIndex = 2;
    if (oriCustomerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oriCustomerCode);
    }
    // The binds happen before the transaction opens; the transaction then covers only the
    // execution, so all matching rows change together or not at all.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows changed, but the value is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the same finally, so the statement goes back for reuse
      // even when the update throws.
      __preparedStmtOfChangeCustomerCode.release(_stmt);
    }
  }

  /**
   * Reads every row of BillRemark_table in the order SQLite returns them, with no ORDER BY, and
   * returns them as a new list; an empty table yields an empty list rather than null.
   */
  @Override
  public List<BillRemarkEntity> getAll() {
    final String _sql = "SELECT * FROM BillRemark_table";
    // The query takes zero arguments; acquire draws a RoomSQLiteQuery from Room's pool, which is
    // why it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The flags mean no copy of the cursor is made and no cancellation signal is used, so the
    // cursor stays open and tied to the database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; if the table lacks any
      // expected column, getColumnIndexOrThrow throws before a single row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfFromTo = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME");
      final int _cursorIndexOfTIN = CursorUtil.getColumnIndexOrThrow(_cursor, "TIN");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "IDTYPE");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "IDNO");
      final int _cursorIndexOfSSTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSTRN");
      final int _cursorIndexOfOutstanding = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTSTANDING");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfAddress4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS4");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      // getCount sizes the list up front so adding one entity per row never makes the list grow.
      final List<BillRemarkEntity> _result = new ArrayList<BillRemarkEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and runs zero
      // times on an empty result.
      while (_cursor.moveToNext()) {
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        final String _tmpFromTo;
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _tmpFromTo = null;
        } else {
          _tmpFromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        final String _tmpTIN;
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _tmpTIN = null;
        } else {
          _tmpTIN = _cursor.getString(_cursorIndexOfTIN);
        }
        final int _tmpIdType;
        // Read without a null check because idType is an int; a NULL stored in IDTYPE comes back
        // from the cursor as 0.
        _tmpIdType = _cursor.getInt(_cursorIndexOfIdType);
        final String _tmpIdNo;
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _tmpIdNo = null;
        } else {
          _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        final String _tmpSSTRN;
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _tmpSSTRN = null;
        } else {
          _tmpSSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        final double _tmpOutstanding;
        // Like IDTYPE, a NULL in OUTSTANDING reads as 0.0 rather than failing.
        _tmpOutstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        final String _tmpAddress1;
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _tmpAddress1 = null;
        } else {
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        final String _tmpAddress2;
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _tmpAddress2 = null;
        } else {
          _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        final String _tmpAddress3;
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _tmpAddress3 = null;
        } else {
          _tmpAddress3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        final String _tmpAddress4;
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _tmpAddress4 = null;
        } else {
          _tmpAddress4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpRef1;
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _tmpRef1 = null;
        } else {
          _tmpRef1 = _cursor.getString(_cursorIndexOfRef1);
        }
        final String _tmpRef2;
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _tmpRef2 = null;
        } else {
          _tmpRef2 = _cursor.getString(_cursorIndexOfRef2);
        }
        final String _tmpRef3;
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _tmpRef3 = null;
        } else {
          _tmpRef3 = _cursor.getString(_cursorIndexOfRef3);
        }
        // The values are passed to the constructor positionally, so this argument order has to
        // stay in step with the constructor's parameter order.
        final BillRemarkEntity _item = new BillRemarkEntity(_tmpBillNo,_tmpFromTo,_tmpCompanyName,_tmpTIN,_tmpIdType,_tmpIdNo,_tmpSSTRN,_tmpOutstanding,_tmpAddress1,_tmpAddress2,_tmpAddress3,_tmpAddress4,_tmpPostcode,_tmpCity,_tmpState,_tmpCountry,_tmpCustomerName,_tmpEmail,_tmpPhone,_tmpMobile,_tmpRef1,_tmpRef2,_tmpRef3);
        // rowid is not a constructor argument, so it is copied onto the entity afterwards; without
        // it, a later update or delete of this object would target rowid 0.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      // The list is returned after the loop but before the finally block closes the cursor, so
      // every value has already been copied out.
      return _result;
    } finally {
      // Closing the cursor frees its window and the underlying statement; the pooled query is then
      // returned for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose BILLNO equals billNo, or null when none matches. With duplicate
   * bill numbers, which row counts as first is up to SQLite, since there is no ORDER BY.
   */
  @Override
  public BillRemarkEntity findWithBillNo(final String billNo) {
    // LIMIT 1 stops SQLite after the first match, so duplicates are not scanned into the cursor.
    final String _sql = "SELECT * FROM BillRemark_table WHERE BILLNO = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null billNo binds NULL, and BILLNO = NULL is never true, so the method then returns null
    // even if rows with a NULL BILLNO exist.
    if (billNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfFromTo = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME");
      final int _cursorIndexOfTIN = CursorUtil.getColumnIndexOrThrow(_cursor, "TIN");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "IDTYPE");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "IDNO");
      final int _cursorIndexOfSSTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSTRN");
      final int _cursorIndexOfOutstanding = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTSTANDING");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfAddress4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS4");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final BillRemarkEntity _result;
      // moveToFirst returns false on an empty cursor, which is the only path to a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        final String _tmpFromTo;
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _tmpFromTo = null;
        } else {
          _tmpFromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        final String _tmpTIN;
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _tmpTIN = null;
        } else {
          _tmpTIN = _cursor.getString(_cursorIndexOfTIN);
        }
        final int _tmpIdType;
        _tmpIdType = _cursor.getInt(_cursorIndexOfIdType);
        final String _tmpIdNo;
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _tmpIdNo = null;
        } else {
          _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        final String _tmpSSTRN;
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _tmpSSTRN = null;
        } else {
          _tmpSSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        final double _tmpOutstanding;
        _tmpOutstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        final String _tmpAddress1;
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _tmpAddress1 = null;
        } else {
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        final String _tmpAddress2;
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _tmpAddress2 = null;
        } else {
          _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        final String _tmpAddress3;
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _tmpAddress3 = null;
        } else {
          _tmpAddress3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        final String _tmpAddress4;
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _tmpAddress4 = null;
        } else {
          _tmpAddress4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpRef1;
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _tmpRef1 = null;
        } else {
          _tmpRef1 = _cursor.getString(_cursorIndexOfRef1);
        }
        final String _tmpRef2;
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _tmpRef2 = null;
        } else {
          _tmpRef2 = _cursor.getString(_cursorIndexOfRef2);
        }
        final String _tmpRef3;
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _tmpRef3 = null;
        } else {
          _tmpRef3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _result = new BillRemarkEntity(_tmpBillNo,_tmpFromTo,_tmpCompanyName,_tmpTIN,_tmpIdType,_tmpIdNo,_tmpSSTRN,_tmpOutstanding,_tmpAddress1,_tmpAddress2,_tmpAddress3,_tmpAddress4,_tmpPostcode,_tmpCity,_tmpState,_tmpCountry,_tmpCustomerName,_tmpEmail,_tmpPhone,_tmpMobile,_tmpRef1,_tmpRef2,_tmpRef3);
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
      } else {
        // Null here means no row matched; callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as findWithBillNo but matched on FROMTO, the column that changeCustomerCode
   * rewrites; it returns the first matching row or null.
   */
  @Override
  public BillRemarkEntity findWithCusCode(final String fromTo) {
    // LIMIT 1 means only one row comes back even if many share the same FROMTO value.
    final String _sql = "SELECT * FROM BillRemark_table WHERE FROMTO =  ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fromTo can never match, because a comparison with NULL is not true in SQL.
    if (fromTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromTo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfFromTo = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME");
      final int _cursorIndexOfTIN = CursorUtil.getColumnIndexOrThrow(_cursor, "TIN");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "IDTYPE");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "IDNO");
      final int _cursorIndexOfSSTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSTRN");
      final int _cursorIndexOfOutstanding = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTSTANDING");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfAddress4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS4");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final BillRemarkEntity _result;
      // The cursor holds at most one row, so only the first position is checked.
      if(_cursor.moveToFirst()) {
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        final String _tmpFromTo;
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _tmpFromTo = null;
        } else {
          _tmpFromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        final String _tmpTIN;
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _tmpTIN = null;
        } else {
          _tmpTIN = _cursor.getString(_cursorIndexOfTIN);
        }
        final int _tmpIdType;
        _tmpIdType = _cursor.getInt(_cursorIndexOfIdType);
        final String _tmpIdNo;
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _tmpIdNo = null;
        } else {
          _tmpIdNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        final String _tmpSSTRN;
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _tmpSSTRN = null;
        } else {
          _tmpSSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        final double _tmpOutstanding;
        _tmpOutstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        final String _tmpAddress1;
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _tmpAddress1 = null;
        } else {
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        final String _tmpAddress2;
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _tmpAddress2 = null;
        } else {
          _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        final String _tmpAddress3;
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _tmpAddress3 = null;
        } else {
          _tmpAddress3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        final String _tmpAddress4;
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _tmpAddress4 = null;
        } else {
          _tmpAddress4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        final String _tmpPostcode;
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _tmpPostcode = null;
        } else {
          _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpRef1;
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _tmpRef1 = null;
        } else {
          _tmpRef1 = _cursor.getString(_cursorIndexOfRef1);
        }
        final String _tmpRef2;
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _tmpRef2 = null;
        } else {
          _tmpRef2 = _cursor.getString(_cursorIndexOfRef2);
        }
        final String _tmpRef3;
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _tmpRef3 = null;
        } else {
          _tmpRef3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _result = new BillRemarkEntity(_tmpBillNo,_tmpFromTo,_tmpCompanyName,_tmpTIN,_tmpIdType,_tmpIdNo,_tmpSSTRN,_tmpOutstanding,_tmpAddress1,_tmpAddress2,_tmpAddress3,_tmpAddress4,_tmpPostcode,_tmpCity,_tmpState,_tmpCountry,_tmpCustomerName,_tmpEmail,_tmpPhone,_tmpMobile,_tmpRef1,_tmpRef2,_tmpRef3);
        // The key is copied from the cursor after construction, exactly as in getAll, so the
        // returned entity can be passed straight to update or delete.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
      } else {
        // The same null result as findWithBillNo when no FROMTO matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is stored as a plain string, int, long or double,
   * so no type converters are needed to read or write this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
