/*
 * Persists and queries on-hold bills in the SQLite table OnHoldBill_table through Room, mapping
 * each row to an OnHoldBillEntity with 33 columns keyed by rowid. Writes go through three entity
 * adapters (insert, delete by rowid, full-row update) and two shared prepared statements (delete
 * by ONHOLDNO, rewrite FROMTO). Each write runs inside its own transaction, which is not committed
 * if the statement throws. Reads acquire a pooled RoomSQLiteQuery, open a cursor, look up every
 * column index by name, copy each row field by field into a new entity, and then close the cursor
 * and release the query in a finally block. Every database method blocks the calling thread and
 * uses the one RoomDatabase passed to the constructor.
 */
package com.valsaren.sqlmpos.database.OnHoldBill;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
 * Holds only final references assigned once in the constructor. All per-call state lives in the
 * local statements, cursors and entities that each method creates and frees itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnHoldDAO_Impl implements OnHoldDAO {
  // The database that every adapter and statement below is bound to. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls frame each write, and DBUtil.query runs each
  // read against it.
  private final RoomDatabase __db;

  // Compiles the INSERT once and reuses it for both insert and insertAll. Any change to the column
  // list in its SQL needs matching changes to the bind positions in its bind method.
  private final EntityInsertionAdapter<OnHoldBillEntity> __insertionAdapterOfOnHoldBillEntity;

  // Deletes a row by rowid alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<OnHoldBillEntity> __deletionAdapterOfOnHoldBillEntity;

  // Rewrites all 33 columns of the row whose rowid matches the entity's rowid.
  private final EntityDeletionOrUpdateAdapter<OnHoldBillEntity> __updateAdapterOfOnHoldBillEntity;

  // Reusable DELETE keyed on ONHOLDNO, acquired and released around each deleteWithOnHoldNo call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithOnHoldNo;

  // Reusable UPDATE that replaces one FROMTO value with another across all rows; in this class
  // only changeCustomerCode uses it.
  private final SharedSQLiteStatement __preparedStmtOfChangeCustomerCode;

  // Only builds the adapters and statements. Nothing is sent to SQLite here, because Room calls
  // each createQuery when the statement is first acquired.
  public OnHoldDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the bind step. Room's base class owns
    // the compiled statement and executes it once per entity.
    this.__insertionAdapterOfOnHoldBillEntity = new EntityInsertionAdapter<OnHoldBillEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, and inserting NULL into rowid makes SQLite
        // choose a fresh key, usually one more than the current largest. So an entity left at
        // rowid 0 gets a new key, while any other value is stored as given. OR ABORT makes a clash
        // with an existing rowid throw instead of replacing that row.
        return "INSERT OR ABORT INTO `OnHoldBill_table` (`rowid`,`ONHOLDTYPE`,`NAME`,`ONHOLDNO`,`PRICETAG`,`PROMOTER`,`CREATEDDATETIME`,`AMOUNT`,`QUANTITY`,`ITEMCOUNT`,`FROMTO`,`COMPANYNAME`,`TIN`,`IDTYPE`,`IDNO`,`SSTRN`,`OUTSTANDING`,`ADDRESS1`,`ADDRESS2`,`ADDRESS3`,`ADDRESS4`,`CUSTOMERNAME`,`POSTCODE`,`CITY`,`STATE`,`COUNTRY`,`EMAIL`,`PHONE`,`MOBILE`,`REF1`,`REF2`,`REF3`,`IRBM_SUBMISSIONTYPE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OnHoldBillEntity value) {
        // Position 1 feeds nullif, so it must hold the rowid. Positions 2 to 33 follow the column
        // list in createQuery one for one.
        stmt.bindLong(1, value.rowid);
        stmt.bindLong(2, value.onHoldType);
        // Nullable text fields take a separate bindNull branch because Android's statement binding
        // rejects a null String in bindString. The same pattern repeats for every text column
        // below.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // onHoldNo is stored exactly as given. deleteWithOnHoldNo and findWithOnHoldNo later match
        // on it by plain equality.
        if (value.onHoldNo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.onHoldNo);
        }
        if (value.priceTag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.priceTag);
        }
        if (value.promoter == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.promoter);
        }
        // createdDatetime is stored as the string supplied. The three typed list queries sort on
        // this text, so its format decides their order.
        if (value.createdDatetime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createdDatetime);
        }
        // Numeric fields have no null branch. amount and quantity are bound as REAL and itemcount
        // as INTEGER.
        stmt.bindDouble(8, value.amount);
        stmt.bindDouble(9, value.quantity);
        stmt.bindLong(10, value.itemcount);
        if (value.fromTo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fromTo);
        }
        if (value.companyName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.companyName);
        }
        if (value.TIN == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.TIN);
        }
        // idType sits between the text columns TIN and IDNO, so its position, 14, must stay in
        // step with the column list.
        stmt.bindLong(14, value.idType);
        if (value.idNo == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.idNo);
        }
        if (value.SSTRN == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.SSTRN);
        }
        stmt.bindDouble(17, value.outstanding);
        if (value.address1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.address3);
        }
        if (value.address4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.address4);
        }
        if (value.customerName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.customerName);
        }
        if (value.postcode == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.postcode);
        }
        if (value.city == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.state);
        }
        if (value.country == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.country);
        }
        if (value.email == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.email);
        }
        if (value.phone == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.phone);
        }
        if (value.mobile == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.mobile);
        }
        if (value.ref1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.ref1);
        }
        if (value.ref2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.ref2);
        }
        if (value.ref3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.ref3);
        }
        // The last position, 33, matches IRBM_SUBMISSIONTYPE, the final name in the column list.
        // Adding a column means adding both a placeholder in the SQL and a bind here.
        stmt.bindLong(33, value.IRBM_SubmissionType);
      }
    };
    // Same pattern as the insertion adapter: Room compiles createQuery once and calls bind for
    // each entity it handles.
    this.__deletionAdapterOfOnHoldBillEntity = new EntityDeletionOrUpdateAdapter<OnHoldBillEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the rowid identifies the row. An entity whose rowid is 0, or is absent from the
        // table, deletes nothing.
        return "DELETE FROM `OnHoldBill_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OnHoldBillEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    // Room compiles this UPDATE once and calls bind for each entity handed to the update adapter.
    this.__updateAdapterOfOnHoldBillEntity = new EntityDeletionOrUpdateAdapter<OnHoldBillEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SET includes rowid itself, bound to the same value as the WHERE clause, so the key never
        // changes. If no row has that rowid, nothing is updated and no error is raised. OR ABORT
        // makes a constraint failure throw.
        return "UPDATE OR ABORT `OnHoldBill_table` SET `rowid` = ?,`ONHOLDTYPE` = ?,`NAME` = ?,`ONHOLDNO` = ?,`PRICETAG` = ?,`PROMOTER` = ?,`CREATEDDATETIME` = ?,`AMOUNT` = ?,`QUANTITY` = ?,`ITEMCOUNT` = ?,`FROMTO` = ?,`COMPANYNAME` = ?,`TIN` = ?,`IDTYPE` = ?,`IDNO` = ?,`SSTRN` = ?,`OUTSTANDING` = ?,`ADDRESS1` = ?,`ADDRESS2` = ?,`ADDRESS3` = ?,`ADDRESS4` = ?,`CUSTOMERNAME` = ?,`POSTCODE` = ?,`CITY` = ?,`STATE` = ?,`COUNTRY` = ?,`EMAIL` = ?,`PHONE` = ?,`MOBILE` = ?,`REF1` = ?,`REF2` = ?,`REF3` = ?,`IRBM_SUBMISSIONTYPE` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OnHoldBillEntity value) {
        // Positions 1 to 33 repeat the insert binding exactly, so both bind methods must be kept
        // in step whenever columns change.
        stmt.bindLong(1, value.rowid);
        stmt.bindLong(2, value.onHoldType);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.onHoldNo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.onHoldNo);
        }
        if (value.priceTag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.priceTag);
        }
        if (value.promoter == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.promoter);
        }
        if (value.createdDatetime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createdDatetime);
        }
        stmt.bindDouble(8, value.amount);
        stmt.bindDouble(9, value.quantity);
        stmt.bindLong(10, value.itemcount);
        if (value.fromTo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fromTo);
        }
        if (value.companyName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.companyName);
        }
        if (value.TIN == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.TIN);
        }
        stmt.bindLong(14, value.idType);
        if (value.idNo == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.idNo);
        }
        if (value.SSTRN == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.SSTRN);
        }
        stmt.bindDouble(17, value.outstanding);
        if (value.address1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.address3);
        }
        if (value.address4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.address4);
        }
        if (value.customerName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.customerName);
        }
        if (value.postcode == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.postcode);
        }
        if (value.city == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.state);
        }
        if (value.country == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.country);
        }
        if (value.email == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.email);
        }
        if (value.phone == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.phone);
        }
        if (value.mobile == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.mobile);
        }
        if (value.ref1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.ref1);
        }
        if (value.ref2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.ref2);
        }
        if (value.ref3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.ref3);
        }
        stmt.bindLong(33, value.IRBM_SubmissionType);
        // Position 34 is the WHERE rowid. Binding the same rowid as position 1 is what keeps the
        // key unchanged by the update.
        stmt.bindLong(34, value.rowid);
      }
    };
    // SharedSQLiteStatement compiles the SQL on first acquire and keeps it for later calls. The
    // SQL text must therefore not depend on call arguments; values go in only through binds.
    this.__preparedStmtOfDeleteWithOnHoldNo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row whose ONHOLDNO equals the argument, however many rows that is.
        final String _query = "DELETE FROM OnHoldBill_table WHERE ONHOLDNO = ?";
        return _query;
      }
    };
    // Built the same way as the delete statement above. changeCustomerCode binds its two
    // placeholders in SET-then-WHERE order.
    this.__preparedStmtOfChangeCustomerCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every row whose FROMTO equals the second placeholder receives the first placeholder's
        // value. The new value comes first in the SQL even though changeCustomerCode takes the old
        // value as its first parameter.
        final String _query = "UPDATE OnHoldBill_table SET FROMTO = ?  WHERE FROMTO =?";
        return _query;
      }
    };
  }

  // Wraps the single insert in its own transaction. If the adapter throws, for example on a
  // duplicate rowid under OR ABORT, setTransactionSuccessful is skipped and endTransaction rolls
  // the write back. The new rowid is not returned or written back, so an entity inserted with
  // rowid 0 still holds 0 afterwards.
  @Override
  public void insert(final OnHoldBillEntity bill) {
    // Room's check that this blocking call is not made from inside a suspending coroutine
    // transaction; it throws if it is.
    __db.assertNotSuspendingTransaction();
    // Room rejects beginTransaction, like the queries below, on the main thread unless the
    // database was built to allow main-thread queries.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnHoldBillEntity.insert(bill);
      // This must be the last step in the try. Anything that throws before it leaves the
      // transaction unmarked, and endTransaction then discards the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the varargs in array order inside one transaction. If any element fails, the elements
  // already inserted in this call are undone too. An empty array just commits an empty
  // transaction.
  @Override
  public void insertAll(final OnHoldBillEntity... billlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for the whole array and rebinds it for each
      // element.
      __insertionAdapterOfOnHoldBillEntity.insert(billlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the entity's rowid in its own transaction. The affected-row count from handle is
  // ignored, so a call for a row that is already gone completes silently.
  @Override
  public void delete(final OnHoldBillEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOnHoldBillEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the matching row with the entity's current field values. A text
  // field the caller left null is written as NULL rather than kept from the stored row. Nothing is
  // written if the rowid is not in the table.
  @Override
  public void update(final OnHoldBillEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOnHoldBillEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by ONHOLDNO using the shared statement. The argument is bound before the transaction
  // opens, and release in finally hands the statement back for reuse even when the delete throws.
  @Override
  public void deleteWithOnHoldNo(final String OnHoldNo) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free. If another call holds it, a
    // new statement is compiled just for this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithOnHoldNo.acquire();
    int _argIndex = 1;
    // A null number binds NULL. Since ONHOLDNO = NULL is never true in SQL, no row is deleted in
    // that case.
    if (OnHoldNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, OnHoldNo);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to its shared slot even after an exception.
      // Without it, later calls would each have to compile a fresh statement.
      __preparedStmtOfDeleteWithOnHoldNo.release(_stmt);
    }
  }

  // Replaces FROMTO value oriCustomerCode with newCustomerCode across all rows, using one
  // statement in one transaction. Example: rows with FROMTO values A, A and B, after a call with
  // (A, C), hold C, C and B. A null oriCustomerCode matches no row. A null newCustomerCode sets
  // FROMTO to NULL on the matched rows.
  @Override
  public void changeCustomerCode(final String oriCustomerCode, final String newCustomerCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCustomerCode.acquire();
    int _argIndex = 1;
    // newCustomerCode goes to placeholder 1 because SET precedes WHERE in the SQL, the reverse of
    // the parameter order.
    if (newCustomerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newCustomerCode);
    }
    _argIndex = 2;
    if (oriCustomerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oriCustomerCode);
    }
    __db.beginTransaction();
    try {
      // As in deleteWithOnHoldNo, the count of changed rows is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeCustomerCode.release(_stmt);
    }
  }

  // Returns every row as a new entity, in whatever order SQLite yields them, since the query has
  // no ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<OnHoldBillEntity> getAll() {
    final String _sql = "SELECT * FROM OnHoldBill_table";
    // The second argument is the number of ? placeholders, here none. The query object comes from
    // Room's pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, so a table missing any of these 33
      // names fails here rather than yielding partly filled entities.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDTYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfCreatedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATEDDATETIME");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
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
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      // Sizing the list to getCount avoids regrowing it. For an empty cursor the capacity is 0 and
      // the loop below never runs.
      final List<OnHoldBillEntity> _result = new ArrayList<OnHoldBillEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads exactly one row, and the loop
      // stops after the last.
      while (_cursor.moveToNext()) {
        final OnHoldBillEntity _item;
        _item = new OnHoldBillEntity();
        // Integer and real columns are read without an isNull check, so a NULL stored there comes
        // back as 0 or 0.0.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.onHoldType = _cursor.getInt(_cursorIndexOfOnHoldType);
        // Text columns check isNull first, so a stored NULL maps explicitly to a null field in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _item.onHoldNo = null;
        } else {
          _item.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _item.priceTag = null;
        } else {
          _item.priceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _item.promoter = null;
        } else {
          _item.promoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDatetime)) {
          _item.createdDatetime = null;
        } else {
          _item.createdDatetime = _cursor.getString(_cursorIndexOfCreatedDatetime);
        }
        // amount and quantity are read as double and itemcount as int, matching how insert and
        // update bind them.
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.itemcount = _cursor.getInt(_cursorIndexOfItemCount);
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _item.fromTo = null;
        } else {
          _item.fromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item.companyName = null;
        } else {
          _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _item.TIN = null;
        } else {
          _item.TIN = _cursor.getString(_cursorIndexOfTIN);
        }
        _item.idType = _cursor.getInt(_cursorIndexOfIdType);
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _item.idNo = null;
        } else {
          _item.idNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _item.SSTRN = null;
        } else {
          _item.SSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        _item.outstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _item.address1 = null;
        } else {
          _item.address1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _item.address2 = null;
        } else {
          _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _item.address3 = null;
        } else {
          _item.address3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _item.address4 = null;
        } else {
          _item.address4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customerName = null;
        } else {
          _item.customerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _item.postcode = null;
        } else {
          _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null;
        } else {
          _item.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item.country = null;
        } else {
          _item.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _item.ref1 = null;
        } else {
          _item.ref1 = _cursor.getString(_cursorIndexOfRef1);
        }
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _item.ref2 = null;
        } else {
          _item.ref2 = _cursor.getString(_cursorIndexOfRef2);
        }
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _item.ref3 = null;
        } else {
          _item.ref3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        // Each entity is a fresh object. Callers may change the returned items without affecting
        // the table until they pass one to update.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when a column
      // lookup or a read throws midway.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose ONHOLDNO equals the argument. It returns null when nothing matches
  // or the argument is null. LIMIT 1 with no ORDER BY means that if several rows share the number,
  // which one is returned is not fixed.
  @Override
  public OnHoldBillEntity findWithOnHoldNo(final String OnHoldNo) {
    final String _sql = "SELECT * FROM OnHoldBill_table WHERE ONHOLDNO = ? LIMIT 1";
    // There is one placeholder, so the pooled query is acquired with an argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (OnHoldNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, OnHoldNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same name-based index lookup as getAll. All 33 columns must exist even though at
      // most one row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDTYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfCreatedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATEDDATETIME");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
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
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      // _result is final and is assigned on both branches, so each path sets it exactly once
      // before the return.
      final OnHoldBillEntity _result;
      // moveToFirst returns false on an empty result, which is the only path to a null return.
      // When it returns true, the entity is filled from that single row.
      if (_cursor.moveToFirst()) {
        _result = new OnHoldBillEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.onHoldType = _cursor.getInt(_cursorIndexOfOnHoldType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _result.onHoldNo = null;
        } else {
          _result.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _result.priceTag = null;
        } else {
          _result.priceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _result.promoter = null;
        } else {
          _result.promoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDatetime)) {
          _result.createdDatetime = null;
        } else {
          _result.createdDatetime = _cursor.getString(_cursorIndexOfCreatedDatetime);
        }
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.itemcount = _cursor.getInt(_cursorIndexOfItemCount);
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _result.fromTo = null;
        } else {
          _result.fromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _result.companyName = null;
        } else {
          _result.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _result.TIN = null;
        } else {
          _result.TIN = _cursor.getString(_cursorIndexOfTIN);
        }
        _result.idType = _cursor.getInt(_cursorIndexOfIdType);
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _result.idNo = null;
        } else {
          _result.idNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _result.SSTRN = null;
        } else {
          _result.SSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        _result.outstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _result.address1 = null;
        } else {
          _result.address1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _result.address2 = null;
        } else {
          _result.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _result.address3 = null;
        } else {
          _result.address3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _result.address4 = null;
        } else {
          _result.address4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customerName = null;
        } else {
          _result.customerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _result.postcode = null;
        } else {
          _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.state = null;
        } else {
          _result.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _result.country = null;
        } else {
          _result.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.mobile = null;
        } else {
          _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _result.ref1 = null;
        } else {
          _result.ref1 = _cursor.getString(_cursorIndexOfRef1);
        }
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _result.ref2 = null;
        } else {
          _result.ref2 = _cursor.getString(_cursorIndexOfRef2);
        }
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _result.ref3 = null;
        } else {
          _result.ref3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _result.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
      } else {
        _result = null;
      }
      // Callers get a detached copy; changing it does nothing to the table until update is called
      // with it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only rows with ONHOLDTYPE 0, sorted by CREATEDDATETIME descending. The values are
  // bound as strings, so the sort is text comparison. It follows time order only when every stored
  // value uses one fixed-width, most-significant-first format. Under DESC, SQLite puts rows with a
  // NULL CREATEDDATETIME last.
  @Override
  public List<OnHoldBillEntity> getAllNormalOrderByTime() {
    // The type filter is a literal in the SQL, so the query takes no arguments.
    // getAllTableOrderByTime and getAllTakeawayOrderByTime differ from it only in this literal.
    final String _sql = "SELECT * FROM OnHoldBill_table WHERE ONHOLDTYPE = 0 ORDER BY CREATEDDATETIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDTYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfCreatedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATEDDATETIME");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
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
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      // A type with no rows gives an empty list, so callers need no null check.
      final List<OnHoldBillEntity> _result = new ArrayList<OnHoldBillEntity>(_cursor.getCount());
      // Appending in cursor order keeps the descending sort that the SQL applied.
      while (_cursor.moveToNext()) {
        final OnHoldBillEntity _item;
        _item = new OnHoldBillEntity();
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        // onHoldType is still read back from the row even though the filter here means it always
        // holds 0.
        _item.onHoldType = _cursor.getInt(_cursorIndexOfOnHoldType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _item.onHoldNo = null;
        } else {
          _item.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _item.priceTag = null;
        } else {
          _item.priceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _item.promoter = null;
        } else {
          _item.promoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDatetime)) {
          _item.createdDatetime = null;
        } else {
          _item.createdDatetime = _cursor.getString(_cursorIndexOfCreatedDatetime);
        }
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.itemcount = _cursor.getInt(_cursorIndexOfItemCount);
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _item.fromTo = null;
        } else {
          _item.fromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item.companyName = null;
        } else {
          _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _item.TIN = null;
        } else {
          _item.TIN = _cursor.getString(_cursorIndexOfTIN);
        }
        _item.idType = _cursor.getInt(_cursorIndexOfIdType);
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _item.idNo = null;
        } else {
          _item.idNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _item.SSTRN = null;
        } else {
          _item.SSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        _item.outstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _item.address1 = null;
        } else {
          _item.address1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _item.address2 = null;
        } else {
          _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _item.address3 = null;
        } else {
          _item.address3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _item.address4 = null;
        } else {
          _item.address4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customerName = null;
        } else {
          _item.customerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _item.postcode = null;
        } else {
          _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null;
        } else {
          _item.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item.country = null;
        } else {
          _item.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _item.ref1 = null;
        } else {
          _item.ref1 = _cursor.getString(_cursorIndexOfRef1);
        }
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _item.ref2 = null;
        } else {
          _item.ref2 = _cursor.getString(_cursorIndexOfRef2);
        }
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _item.ref3 = null;
        } else {
          _item.ref3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so callers never see the cursor itself.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as getAllNormalOrderByTime, but keeps rows with ONHOLDTYPE 1, again sorted by the
  // CREATEDDATETIME string descending.
  @Override
  public List<OnHoldBillEntity> getAllTableOrderByTime() {
    // A row whose ONHOLDTYPE is not 0, 1 or 2 appears in none of the three typed lists. It is
    // reached only through getAll and the find methods.
    final String _sql = "SELECT * FROM OnHoldBill_table WHERE ONHOLDTYPE = 1 ORDER BY CREATEDDATETIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDTYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfCreatedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATEDDATETIME");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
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
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final List<OnHoldBillEntity> _result = new ArrayList<OnHoldBillEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OnHoldBillEntity _item;
        _item = new OnHoldBillEntity();
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.onHoldType = _cursor.getInt(_cursorIndexOfOnHoldType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _item.onHoldNo = null;
        } else {
          _item.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _item.priceTag = null;
        } else {
          _item.priceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _item.promoter = null;
        } else {
          _item.promoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDatetime)) {
          _item.createdDatetime = null;
        } else {
          _item.createdDatetime = _cursor.getString(_cursorIndexOfCreatedDatetime);
        }
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.itemcount = _cursor.getInt(_cursorIndexOfItemCount);
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _item.fromTo = null;
        } else {
          _item.fromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item.companyName = null;
        } else {
          _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _item.TIN = null;
        } else {
          _item.TIN = _cursor.getString(_cursorIndexOfTIN);
        }
        _item.idType = _cursor.getInt(_cursorIndexOfIdType);
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _item.idNo = null;
        } else {
          _item.idNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _item.SSTRN = null;
        } else {
          _item.SSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        _item.outstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _item.address1 = null;
        } else {
          _item.address1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _item.address2 = null;
        } else {
          _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _item.address3 = null;
        } else {
          _item.address3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _item.address4 = null;
        } else {
          _item.address4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customerName = null;
        } else {
          _item.customerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _item.postcode = null;
        } else {
          _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null;
        } else {
          _item.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item.country = null;
        } else {
          _item.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _item.ref1 = null;
        } else {
          _item.ref1 = _cursor.getString(_cursorIndexOfRef1);
        }
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _item.ref2 = null;
        } else {
          _item.ref2 = _cursor.getString(_cursorIndexOfRef2);
        }
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _item.ref3 = null;
        } else {
          _item.ref3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps rows with ONHOLDTYPE 2, sorted like the other two typed lists. Rows with equal
  // CREATEDDATETIME strings come back in an order the query does not fix.
  @Override
  public List<OnHoldBillEntity> getAllTakeawayOrderByTime() {
    final String _sql = "SELECT * FROM OnHoldBill_table WHERE ONHOLDTYPE = 2 ORDER BY CREATEDDATETIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDTYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfCreatedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATEDDATETIME");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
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
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final List<OnHoldBillEntity> _result = new ArrayList<OnHoldBillEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OnHoldBillEntity _item;
        _item = new OnHoldBillEntity();
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.onHoldType = _cursor.getInt(_cursorIndexOfOnHoldType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _item.onHoldNo = null;
        } else {
          _item.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _item.priceTag = null;
        } else {
          _item.priceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _item.promoter = null;
        } else {
          _item.promoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDatetime)) {
          _item.createdDatetime = null;
        } else {
          _item.createdDatetime = _cursor.getString(_cursorIndexOfCreatedDatetime);
        }
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.itemcount = _cursor.getInt(_cursorIndexOfItemCount);
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _item.fromTo = null;
        } else {
          _item.fromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item.companyName = null;
        } else {
          _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _item.TIN = null;
        } else {
          _item.TIN = _cursor.getString(_cursorIndexOfTIN);
        }
        _item.idType = _cursor.getInt(_cursorIndexOfIdType);
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _item.idNo = null;
        } else {
          _item.idNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _item.SSTRN = null;
        } else {
          _item.SSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        _item.outstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _item.address1 = null;
        } else {
          _item.address1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _item.address2 = null;
        } else {
          _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _item.address3 = null;
        } else {
          _item.address3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _item.address4 = null;
        } else {
          _item.address4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _item.customerName = null;
        } else {
          _item.customerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _item.postcode = null;
        } else {
          _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _item.city = null;
        } else {
          _item.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null;
        } else {
          _item.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item.country = null;
        } else {
          _item.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item.mobile = null;
        } else {
          _item.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _item.ref1 = null;
        } else {
          _item.ref1 = _cursor.getString(_cursorIndexOfRef1);
        }
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _item.ref2 = null;
        } else {
          _item.ref2 = _cursor.getString(_cursorIndexOfRef2);
        }
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _item.ref3 = null;
        } else {
          _item.ref3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by FROMTO, the same column that changeCustomerCode rewrites. Several bills can
  // share one FROMTO value, and with LIMIT 1 and no ORDER BY only one is returned, with no rule
  // for which. A null argument or no match gives null.
  @Override
  public OnHoldBillEntity findWithCusCode(final String fromTo) {
    final String _sql = "SELECT * FROM OnHoldBill_table WHERE FROMTO =  ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fromTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromTo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The position of columns in the cursor does not matter, since each index is resolved from
      // its name.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDTYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfCreatedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATEDDATETIME");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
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
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final OnHoldBillEntity _result;
      // Only the first matching row is mapped; LIMIT 1 means the cursor holds at most one.
      if (_cursor.moveToFirst()) {
        _result = new OnHoldBillEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.onHoldType = _cursor.getInt(_cursorIndexOfOnHoldType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _result.onHoldNo = null;
        } else {
          _result.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _result.priceTag = null;
        } else {
          _result.priceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _result.promoter = null;
        } else {
          _result.promoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDatetime)) {
          _result.createdDatetime = null;
        } else {
          _result.createdDatetime = _cursor.getString(_cursorIndexOfCreatedDatetime);
        }
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.itemcount = _cursor.getInt(_cursorIndexOfItemCount);
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _result.fromTo = null;
        } else {
          _result.fromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _result.companyName = null;
        } else {
          _result.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _result.TIN = null;
        } else {
          _result.TIN = _cursor.getString(_cursorIndexOfTIN);
        }
        _result.idType = _cursor.getInt(_cursorIndexOfIdType);
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _result.idNo = null;
        } else {
          _result.idNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _result.SSTRN = null;
        } else {
          _result.SSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        _result.outstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _result.address1 = null;
        } else {
          _result.address1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _result.address2 = null;
        } else {
          _result.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _result.address3 = null;
        } else {
          _result.address3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _result.address4 = null;
        } else {
          _result.address4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customerName = null;
        } else {
          _result.customerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _result.postcode = null;
        } else {
          _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.state = null;
        } else {
          _result.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _result.country = null;
        } else {
          _result.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.mobile = null;
        } else {
          _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _result.ref1 = null;
        } else {
          _result.ref1 = _cursor.getString(_cursorIndexOfRef1);
        }
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _result.ref2 = null;
        } else {
          _result.ref2 = _cursor.getString(_cursorIndexOfRef2);
        }
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _result.ref3 = null;
        } else {
          _result.ref3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _result.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the row whose ONHOLDNO starts with prefix and has the largest numeric tail. Example:
  // with ONHOLDNO values H2, H9 and H10 and prefix H, SUBSTR from position LENGTH(H)+1 = 2 gives
  // 2, 9 and 10. Ordering these as integers returns H10, whereas plain text ordering would have
  // returned H9. The method returns null if no row starts with the prefix.
  @Override
  public OnHoldBillEntity findMaxNumberOfPrefix(final String prefix) {
    // SQLite's CAST to INTEGER takes the leading digits of the text and yields 0 when there are
    // none. So a tail like 12A ranks as 12, and an empty or non-numeric tail ranks as 0. LIKE
    // ignores case for ASCII letters by default, so prefix h also matches H10, while SUBSTR still
    // cuts purely by length.
    final String _sql = "SELECT * FROM OnHoldBill_table WHERE ONHOLDNO LIKE ? || '%' ORDER BY CAST(SUBSTR(ONHOLDNO, LENGTH(?) + 1) AS INTEGER) DESC LIMIT 1";
    // There are two placeholders because prefix is used twice, once in the LIKE pattern and once
    // in LENGTH. Both are bound to the same value below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null prefix, the pattern NULL || '%' is NULL, so LIKE matches no row and the method
    // returns null.
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    // Placeholder 2 feeds LENGTH(?) + 1, the 1-based position where the numeric tail starts.
    _argIndex = 2;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the top row is used, but SQLite must still compute the sort key for every row
      // matching the prefix. The cost therefore grows with the number of such rows.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOnHoldType = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDTYPE");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ONHOLDNO");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfCreatedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATEDDATETIME");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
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
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMERNAME");
      final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTCODE");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "PHONE");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfRef1 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF1");
      final int _cursorIndexOfRef2 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF2");
      final int _cursorIndexOfRef3 = CursorUtil.getColumnIndexOrThrow(_cursor, "REF3");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final OnHoldBillEntity _result;
      // Only the top-ranked row is read. If tails tie, for example H7 and H007 both ranking 7,
      // which of them comes back is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new OnHoldBillEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.onHoldType = _cursor.getInt(_cursorIndexOfOnHoldType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfOnHoldNo)) {
          _result.onHoldNo = null;
        } else {
          _result.onHoldNo = _cursor.getString(_cursorIndexOfOnHoldNo);
        }
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _result.priceTag = null;
        } else {
          _result.priceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _result.promoter = null;
        } else {
          _result.promoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedDatetime)) {
          _result.createdDatetime = null;
        } else {
          _result.createdDatetime = _cursor.getString(_cursorIndexOfCreatedDatetime);
        }
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _result.itemcount = _cursor.getInt(_cursorIndexOfItemCount);
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _result.fromTo = null;
        } else {
          _result.fromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _result.companyName = null;
        } else {
          _result.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfTIN)) {
          _result.TIN = null;
        } else {
          _result.TIN = _cursor.getString(_cursorIndexOfTIN);
        }
        _result.idType = _cursor.getInt(_cursorIndexOfIdType);
        if (_cursor.isNull(_cursorIndexOfIdNo)) {
          _result.idNo = null;
        } else {
          _result.idNo = _cursor.getString(_cursorIndexOfIdNo);
        }
        if (_cursor.isNull(_cursorIndexOfSSTRN)) {
          _result.SSTRN = null;
        } else {
          _result.SSTRN = _cursor.getString(_cursorIndexOfSSTRN);
        }
        _result.outstanding = _cursor.getDouble(_cursorIndexOfOutstanding);
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _result.address1 = null;
        } else {
          _result.address1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _result.address2 = null;
        } else {
          _result.address2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _result.address3 = null;
        } else {
          _result.address3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _result.address4 = null;
        } else {
          _result.address4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _result.customerName = null;
        } else {
          _result.customerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        if (_cursor.isNull(_cursorIndexOfPostcode)) {
          _result.postcode = null;
        } else {
          _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        }
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _result.city = null;
        } else {
          _result.city = _cursor.getString(_cursorIndexOfCity);
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.state = null;
        } else {
          _result.state = _cursor.getString(_cursorIndexOfState);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _result.country = null;
        } else {
          _result.country = _cursor.getString(_cursorIndexOfCountry);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _result.phone = null;
        } else {
          _result.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.mobile = null;
        } else {
          _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfRef1)) {
          _result.ref1 = null;
        } else {
          _result.ref1 = _cursor.getString(_cursorIndexOfRef1);
        }
        if (_cursor.isNull(_cursorIndexOfRef2)) {
          _result.ref2 = null;
        } else {
          _result.ref2 = _cursor.getString(_cursorIndexOfRef2);
        }
        if (_cursor.isNull(_cursorIndexOfRef3)) {
          _result.ref3 = null;
        } else {
          _result.ref3 = _cursor.getString(_cursorIndexOfRef3);
        }
        _result.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
      } else {
        _result = null;
      }
      // Returns either a new, detached entity or null; the caller decides what to do with an
      // absent prefix.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a string or number binding, so
  // this DAO needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
