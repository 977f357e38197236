/*
 * Implements the profile DAO on top of a RoomDatabase. The constructor builds three entity
 * adapters and two reusable statements once, and every later call shares them through the same
 * database handle. Each write runs its statement inside its own transaction, which commits only if
 * the statement returns normally. Each read acquires a RoomSQLiteQuery and runs it through
 * DBUtil.query. It then maps the first cursor row, if there is one, and closes the cursor and
 * releases the query in a finally block. That way pooled objects are returned even when mapping
 * throws.
 */
package com.valsaren.sqlmpos.database.EInvoiceProfile;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EInvoiceProfileDAO_Impl implements EInvoiceProfileDAO {
  // The single database handle behind every adapter, statement, transaction and query in this
  // class.
  private final RoomDatabase __db;

  // Writes all 22 columns of a new row. The adapter is built once in the constructor and reused
  // for every insert call.
  private final EntityInsertionAdapter<EInvoiceProfileEntity> __insertionAdapterOfEInvoiceProfileEntity;

  private final EntityDeletionOrUpdateAdapter<EInvoiceProfileEntity> __deletionAdapterOfEInvoiceProfileEntity;

  private final EntityDeletionOrUpdateAdapter<EInvoiceProfileEntity> __updateAdapterOfEInvoiceProfileEntity;

  // SharedSQLiteStatement keeps one compiled statement for reuse. Each acquire must be paired with
  // a release, as done in the finally blocks below.
  private final SharedSQLiteStatement __preparedStmtOfEInvoiceChangeToProduction;

  private final SharedSQLiteStatement __preparedStmtOfSetMyInvoisPortal;

  public EInvoiceProfileDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEInvoiceProfileEntity = new EntityInsertionAdapter<EInvoiceProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid. For example,
        // a new entity with rowid 0 gets the next free id. An entity with rowid 5 is inserted as
        // 5, and OR ABORT makes the insert fail if row 5 already exists.
        return "INSERT OR ABORT INTO `EInvoiceProfile_table` (`rowid`,`ISPRODUCTION`,`CLIENTID`,`CLIENTSECRET1`,`CLIENTSECRET2`,`NAME`,`TIN`,`IDTYPE`,`IDNO`,`SSTRN`,`TOURISMTAXRN`,`CONTACTNO`,`EMAIL`,`MSIC`,`BIZACTDESC`,`ADDRESS1`,`ADDRESS2`,`ADDRESS3`,`POSTCODE`,`CITY`,`STATE`,`COUNTRY`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EInvoiceProfileEntity value) {
        // The parameter indexes follow the column list in createQuery: 1 is rowid, 2 is
        // ISPRODUCTION, and so on up to 22 for COUNTRY. Reordering either the list or these binds
        // would shift values into the wrong columns.
        stmt.bindLong(1, value.rowid);
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. The reads below convert
        // any nonzero value back to true.
        _tmp = value.isProduction ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // bindString is only given non-null values; a null field is written as SQL NULL instead.
        // The same pattern repeats for every String column.
        if (value.clientId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.clientId);
        }
        if (value.clientSecret1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.clientSecret1);
        }
        if (value.clientSecret2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.clientSecret2);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.TIN == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TIN);
        }
        // idType is a primitive int, so it has no null case and is always bound as a number.
        stmt.bindLong(8, value.idType);
        if (value.idNo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.idNo);
        }
        if (value.SSTRN == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.SSTRN);
        }
        if (value.tourismTaxRN == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.tourismTaxRN);
        }
        if (value.contactNo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.contactNo);
        }
        if (value.email == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.email);
        }
        if (value.MSIC == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.MSIC);
        }
        if (value.bizActDesc == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.bizActDesc);
        }
        if (value.address1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.address3);
        }
        if (value.postcode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.postcode);
        }
        if (value.city == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.state);
        }
        if (value.country == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.country);
        }
      }
    };
    this.__deletionAdapterOfEInvoiceProfileEntity = new EntityDeletionOrUpdateAdapter<EInvoiceProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on rowid alone, so the other fields of the passed entity do not affect which row
        // is removed. If no row has that rowid, nothing is deleted.
        return "DELETE FROM `EInvoiceProfile_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EInvoiceProfileEntity value) {
        // Only the primary key is bound; an entity with rowid 0 matches no row created through
        // insert, because nullif never stores 0.
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfEInvoiceProfileEntity = new EntityDeletionOrUpdateAdapter<EInvoiceProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose rowid equals the last parameter. Because
        // parameter 1 and parameter 23 are both bound from value.rowid, the key itself stays
        // unchanged.
        return "UPDATE OR ABORT `EInvoiceProfile_table` SET `rowid` = ?,`ISPRODUCTION` = ?,`CLIENTID` = ?,`CLIENTSECRET1` = ?,`CLIENTSECRET2` = ?,`NAME` = ?,`TIN` = ?,`IDTYPE` = ?,`IDNO` = ?,`SSTRN` = ?,`TOURISMTAXRN` = ?,`CONTACTNO` = ?,`EMAIL` = ?,`MSIC` = ?,`BIZACTDESC` = ?,`ADDRESS1` = ?,`ADDRESS2` = ?,`ADDRESS3` = ?,`POSTCODE` = ?,`CITY` = ?,`STATE` = ?,`COUNTRY` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EInvoiceProfileEntity value) {
        // The binds for parameters 1 to 22 match the insert adapter's order, so a change to the
        // column list has to be made in both places.
        stmt.bindLong(1, value.rowid);
        final int _tmp;
        _tmp = value.isProduction ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.clientId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.clientId);
        }
        if (value.clientSecret1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.clientSecret1);
        }
        if (value.clientSecret2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.clientSecret2);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.TIN == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TIN);
        }
        stmt.bindLong(8, value.idType);
        if (value.idNo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.idNo);
        }
        if (value.SSTRN == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.SSTRN);
        }
        if (value.tourismTaxRN == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.tourismTaxRN);
        }
        if (value.contactNo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.contactNo);
        }
        if (value.email == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.email);
        }
        if (value.MSIC == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.MSIC);
        }
        if (value.bizActDesc == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.bizActDesc);
        }
        if (value.address1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.address3);
        }
        if (value.postcode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.postcode);
        }
        if (value.city == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.state);
        }
        if (value.country == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.country);
        }
        // Parameter 23 feeds the WHERE clause. If no row has this rowid, the update changes
        // nothing and raises no error.
        stmt.bindLong(23, value.rowid);
      }
    };
    this.__preparedStmtOfEInvoiceChangeToProduction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table has ISPRODUCTION set to 1.
        final String _query = "UPDATE EInvoiceProfile_table SET ISPRODUCTION = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfSetMyInvoisPortal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three placeholders are filled positionally by setMyInvoisPortal: client id, then
        // secret 1, then secret 2.
        final String _query = "UPDATE EInvoiceProfile_table SET CLIENTID = ?, CLIENTSECRET1 = ?, CLIENTSECRET2 = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EInvoiceProfileEntity info) {
    // Room's guard that stops this blocking call from running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful runs. If the adapter throws, for
    // example on an OR ABORT conflict, endTransaction rolls the insert back and the exception
    // propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEInvoiceProfileEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EInvoiceProfileEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed; this method discards it, so a delete that
      // matches nothing is silent.
      __deletionAdapterOfEInvoiceProfileEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EInvoiceProfileEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is ignored, so the caller cannot tell whether a row
      // with that rowid existed.
      __updateAdapterOfEInvoiceProfileEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void EInvoiceChangeToProduction() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction in the finally block. It therefore goes back to the shared slot whether the
    // update commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEInvoiceChangeToProduction.acquire();
    __db.beginTransaction();
    try {
      // Runs against every row of the table; on an empty table it changes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfEInvoiceChangeToProduction.release(_stmt);
    }
  }

  @Override
  public void setMyInvoisPortal(final String clientID, final String clientSecret1,
      final String clientSecret2) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMyInvoisPortal.acquire();
    // Each argument is bound before the transaction opens, with null mapped to SQL NULL. Because
    // the shared statement is reused, all three indexes must be bound on every call.
    if (clientID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, clientID);
    }
    if (clientSecret1 == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, clientSecret1);
    }
    if (clientSecret2 == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, clientSecret2);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the shared statement for the next setMyInvoisPortal
      // call, even when execution failed.
      __preparedStmtOfSetMyInvoisPortal.release(_stmt);
    }
  }

  @Override
  public EInvoiceProfileEntity getInfo() {
    final String _sql = "SELECT * FROM EInvoiceProfile_table LIMIT 1";
    // The query has no placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first, and no cancellation
    // signal is supplied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name from the SELECT * result. getColumnIndexOrThrow
      // throws if the table lacks any of the 22 expected columns.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfIsProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "ISPRODUCTION");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENTID");
      final int _cursorIndexOfClientSecret1 = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENTSECRET1");
      final int _cursorIndexOfClientSecret2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CLIENTSECRET2");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTIN = CursorUtil.getColumnIndexOrThrow(_cursor, "TIN");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "IDTYPE");
      final int _cursorIndexOfIdNo = CursorUtil.getColumnIndexOrThrow(_cursor, "IDNO");
      final int _cursorIndexOfSSTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "SSTRN");
      final int _cursorIndexOfTourismTaxRN = CursorUtil.getColumnIndexOrThrow(_cursor, "TOURISMTAXRN");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTACTNO");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfMSIC = CursorUtil.getColumnIndexOrThrow(_cursor, "MSIC");
      final int _cursorIndexOfBizActDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "BIZACTDESC");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final EInvoiceProfileEntity _result;
      // An empty table skips all mapping and yields null, so callers must handle a null profile.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        final String _tmpTourismTaxRN;
        if (_cursor.isNull(_cursorIndexOfTourismTaxRN)) {
          _tmpTourismTaxRN = null;
        } else {
          _tmpTourismTaxRN = _cursor.getString(_cursorIndexOfTourismTaxRN);
        }
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpMSIC;
        if (_cursor.isNull(_cursorIndexOfMSIC)) {
          _tmpMSIC = null;
        } else {
          _tmpMSIC = _cursor.getString(_cursorIndexOfMSIC);
        }
        final String _tmpBizActDesc;
        if (_cursor.isNull(_cursorIndexOfBizActDesc)) {
          _tmpBizActDesc = null;
        } else {
          _tmpBizActDesc = _cursor.getString(_cursorIndexOfBizActDesc);
        }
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
        // The constructor covers only the 17 profile fields. It also sets the three credential
        // strings to "" and isProduction to false, so the lines below must run after it to replace
        // those defaults with the stored values.
        _result = new EInvoiceProfileEntity(_tmpName,_tmpTIN,_tmpIdType,_tmpIdNo,_tmpSSTRN,_tmpTourismTaxRN,_tmpContactNo,_tmpEmail,_tmpMSIC,_tmpBizActDesc,_tmpAddress1,_tmpAddress2,_tmpAddress3,_tmpPostcode,_tmpCity,_tmpState,_tmpCountry);
        // rowid is read into the int field as-is, so a later update or delete of this object
        // targets the same row.
        _result.rowid = _cursor.getInt(_cursorIndexOfRowid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProduction);
        // Any nonzero stored value becomes true; for example, 1 written by
        // EInvoiceChangeToProduction reads back as true.
        _result.isProduction = _tmp != 0;
        // A stored NULL is restored as null here, replacing the "" the constructor put in place.
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _result.clientId = null;
        } else {
          _result.clientId = _cursor.getString(_cursorIndexOfClientId);
        }
        if (_cursor.isNull(_cursorIndexOfClientSecret1)) {
          _result.clientSecret1 = null;
        } else {
          _result.clientSecret1 = _cursor.getString(_cursorIndexOfClientSecret1);
        }
        if (_cursor.isNull(_cursorIndexOfClientSecret2)) {
          _result.clientSecret2 = null;
        } else {
          _result.clientSecret2 = _cursor.getString(_cursorIndexOfClientSecret2);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTIN() {
    final String _sql = "SELECT TIN FROM EInvoiceProfile_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The SELECT returns a single column, so index 0 is used directly rather than looked up by
        // name.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // An empty table and a NULL TIN both give null, so a caller cannot tell the two cases
        // apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getClientID() {
    final String _sql = "SELECT CLIENTID FROM EInvoiceProfile_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // As with getTIN, null means either that no row exists or that CLIENTID is NULL in the
        // first row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getClientSecret1() {
    final String _sql = "SELECT CLIENTSECRET1 FROM EInvoiceProfile_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // null can mean an empty table or a NULL CLIENTSECRET1; a profile built by the entity
        // constructor and never given credentials reads as "" instead.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getClientSecret2() {
    final String _sql = "SELECT CLIENTSECRET2 FROM EInvoiceProfile_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // The same null rule applies: no row, or a NULL CLIENTSECRET2 in the row returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean getEnvironment() {
    final String _sql = "SELECT ISPRODUCTION FROM EInvoiceProfile_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        // A boxed Integer keeps a NULL column distinct from 0. The result is null for an empty
        // table or a NULL value, false for 0, and true for any other number.
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a primitive or String without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
