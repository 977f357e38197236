/*
 * Stores and reads counter records in the CB_HD table of a Room database, mapping each row to a
 * CounterEntity. The constructor prepares three entity adapters and one shared statement against a
 * single RoomDatabase. Each write method then runs in its own transaction, which commits only if
 * no exception escapes. Each read method builds a fresh query and resolves every column index by
 * name. It copies each row field by field into a new CounterEntity, then closes the cursor and
 * releases the query in a finally block. Several queries filter or sort by comparing the time
 * columns as text, so their results depend on all stored strings sharing one layout.
 */
package com.valsaren.sqlmpos.database.Counter;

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
 * Implements CounterDAO on top of the adapters below. Every field is final and set once in the
 * constructor, so an instance only works against the RoomDatabase it was built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CounterDAO_Impl implements CounterDAO {
  // This one handle is used by every query, adapter and transaction in this class. The begin/end
  // pairs in the write methods wrap the adapter calls because both act on the same database.
  private final RoomDatabase __db;

  // Builds one INSERT per CounterEntity. Its bind method must fill the 23 placeholders in exactly
  // the order the column names appear in createQuery.
  private final EntityInsertionAdapter<CounterEntity> __insertionAdapterOfCounterEntity;

  // Deletes by rowid alone. Every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<CounterEntity> __deletionAdapterOfCounterEntity;

  // Rewrites all 23 columns of the row whose rowid matches the entity's rowid.
  private final EntityDeletionOrUpdateAdapter<CounterEntity> __updateAdapterOfCounterEntity;

  // A single prepared UPDATE shared across calls to setAllUnpostBySpecificTime. Each call must
  // acquire it before binding and release it afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfSetAllUnpostBySpecificTime;

  // Only wires the adapters and the shared statement to __db. No SQL runs while the object is
  // being constructed.
  public CounterDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCounterEntity = new EntityInsertionAdapter<CounterEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite picks a new rowid itself. For
        // example, an entity with rowid 0 gets the next free id, while one with rowid 5 is stored
        // as 5. If rowid 5 already exists, OR ABORT stops the statement and the insert throws
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `CB_HD` (`rowid`,`CLOSENO`,`OPENCASHIER`,`CLOSECASHIER`,`CLOSED`,`OPENTIME`,`CLOSETIME`,`DURATION`,`TOTALBILLNUMBER`,`OPENBALANCE`,`COLLECTION`,`DRAWERBALANCE`,`MANUALINOUT`,`MANUALINOUTCOUNT`,`TOTALSALES`,`TOTALVOID`,`TOTALAMT`,`TOTALEXCLUDEDTAX`,`TOTALTAX`,`TOTALDISCOUNT`,`COLLECTEDPAYMENT`,`POSTED`,`POSTEDDATETIME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CounterEntity value) {
        // The rowid goes first because it fills the nullif placeholder, which is the first column
        // in the list.
        stmt.bindLong(1, value.rowid);
        // Android's bindString does not accept null, so each nullable text field is bound as SQL
        // NULL explicitly. The column then reads back as NULL rather than an empty string.
        if (value.closeNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.closeNo);
        }
        if (value.openCashier == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.openCashier);
        }
        if (value.closeCashier == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.closeCashier);
        }
        // SQLite has no boolean type, so closed is stored as 1 for true and 0 for false.
        // getAllNotPosted and getAllOrderBySpecificTime filter on CLOSED = 1, so true must be
        // written as exactly 1.
        final int _tmp;
        _tmp = value.closed ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.openTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.openTime);
        }
        if (value.closeTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.closeTime);
        }
        if (value.duration == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.duration);
        }
        // The int bill count is widened to long for bindLong. Any int value fits without loss.
        stmt.bindLong(9, value.totalBillNum);
        // The money and amount fields are bound as REAL doubles. No rounding happens here, so they
        // are stored exactly as the doubles hold them.
        stmt.bindDouble(10, value.openBalance);
        stmt.bindDouble(11, value.colection);
        stmt.bindDouble(12, value.drawerBalance);
        stmt.bindDouble(13, value.manualInOut);
        // manualInOutCount is an int count like totalBillNum, so it goes through bindLong rather
        // than bindDouble.
        stmt.bindLong(14, value.manualInOutCount);
        stmt.bindDouble(15, value.totalSales);
        stmt.bindDouble(16, value.totalVoid);
        stmt.bindDouble(17, value.totalAmount);
        stmt.bindDouble(18, value.totalExcludedTax);
        stmt.bindDouble(19, value.totalTax);
        stmt.bindDouble(20, value.totalDiscount);
        // collectedPayment is stored as plain text. This adapter does not parse it or check its
        // contents.
        if (value.collectedPayment == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.collectedPayment);
        }
        // posted is written as 1 or 0. getAllNotPosted selects POSTED = 0, so a false flag must
        // always be stored as 0 for the row to show up there.
        final int _tmp_1;
        _tmp_1 = value.posted ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        // The last of the 23 placeholders. Adding a column means adding both a name in createQuery
        // and a bind step here, in the same position.
        if (value.postDatetime == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.postDatetime);
        }
      }
    };
    this.__deletionAdapterOfCounterEntity = new EntityDeletionOrUpdateAdapter<CounterEntity>(__db) {
      @Override
      public String createQuery() {
        // If no row has this rowid, the statement changes nothing and no error is raised.
        return "DELETE FROM `CB_HD` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CounterEntity value) {
        // Only placeholder 1 is bound. An entity with rowid 0 matches nothing unless a row was
        // stored with id 0.
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfCounterEntity = new EntityDeletionOrUpdateAdapter<CounterEntity>(__db) {
      @Override
      public String createQuery() {
        // SET `rowid` = ? receives the same value as the WHERE clause, so the row keeps its id. If
        // a constraint fails, OR ABORT undoes just this statement and the call throws.
        return "UPDATE OR ABORT `CB_HD` SET `rowid` = ?,`CLOSENO` = ?,`OPENCASHIER` = ?,`CLOSECASHIER` = ?,`CLOSED` = ?,`OPENTIME` = ?,`CLOSETIME` = ?,`DURATION` = ?,`TOTALBILLNUMBER` = ?,`OPENBALANCE` = ?,`COLLECTION` = ?,`DRAWERBALANCE` = ?,`MANUALINOUT` = ?,`MANUALINOUTCOUNT` = ?,`TOTALSALES` = ?,`TOTALVOID` = ?,`TOTALAMT` = ?,`TOTALEXCLUDEDTAX` = ?,`TOTALTAX` = ?,`TOTALDISCOUNT` = ?,`COLLECTEDPAYMENT` = ?,`POSTED` = ?,`POSTEDDATETIME` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CounterEntity value) {
        // Placeholders 1 to 23 are bound exactly as in the insertion adapter. The two bind methods
        // must be kept in step whenever a column changes.
        stmt.bindLong(1, value.rowid);
        if (value.closeNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.closeNo);
        }
        if (value.openCashier == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.openCashier);
        }
        if (value.closeCashier == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.closeCashier);
        }
        // Same 1/0 encoding as on insert, so an updated row still matches the CLOSED = 1 filters
        // when closed is true.
        final int _tmp;
        _tmp = value.closed ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.openTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.openTime);
        }
        if (value.closeTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.closeTime);
        }
        if (value.duration == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.duration);
        }
        stmt.bindLong(9, value.totalBillNum);
        stmt.bindDouble(10, value.openBalance);
        stmt.bindDouble(11, value.colection);
        stmt.bindDouble(12, value.drawerBalance);
        stmt.bindDouble(13, value.manualInOut);
        stmt.bindLong(14, value.manualInOutCount);
        stmt.bindDouble(15, value.totalSales);
        stmt.bindDouble(16, value.totalVoid);
        stmt.bindDouble(17, value.totalAmount);
        stmt.bindDouble(18, value.totalExcludedTax);
        stmt.bindDouble(19, value.totalTax);
        stmt.bindDouble(20, value.totalDiscount);
        if (value.collectedPayment == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.collectedPayment);
        }
        // Writing posted false here sets POSTED to 0, which puts a closed row back into
        // getAllNotPosted.
        final int _tmp_1;
        _tmp_1 = value.posted ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        if (value.postDatetime == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.postDatetime);
        }
        // The 24th placeholder feeds the WHERE clause. An entity whose rowid is not in the table
        // updates nothing, and no new row is inserted.
        stmt.bindLong(24, value.rowid);
      }
    };
    this.__preparedStmtOfSetAllUnpostBySpecificTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first ten characters of CLOSETIME are compared as text, in both directions. Callers
        // bind From, To, To, From, so the range works in either order. With From "b" and To "d",
        // the first BETWEEN matches "c". With From "d" and To "b", the first test is empty, but
        // the second (b to d) still matches "c". A NULL CLOSETIME never matches, because SUBSTR of
        // NULL is NULL.
        final String _query = "UPDATE CB_HD SET POSTED = 0  WHERE SUBSTR(CLOSETIME, 1, 10) BETWEEN ? AND ?  OR SUBSTR(CLOSETIME, 1, 10)  BETWEEN ? AND ? ";
        return _query;
      }
    };
  }

  // Inserts one row. A duplicate nonzero rowid throws through the OR ABORT clause.
  @Override
  public void insert(final CounterEntity counter) {
    // Room raises an error here if the call happens inside a suspending transaction. A blocking
    // call there could wait on a lock that transaction holds.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is only reached if the insert did not throw. endTransaction in the
    // finally block then commits or rolls back accordingly.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCounterEntity.insert(counter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every given entity in one transaction, so a failure keeps none of them.
  @Override
  public void insertAll(final CounterEntity... counterlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the entities one by one. For example, with three entities where the
      // second has a rowid that already exists, the exception skips setTransactionSuccessful. The
      // first entity's row is then rolled back as well.
      __insertionAdapterOfCounterEntity.insert(counterlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row that shares this entity's rowid, inside its own transaction.
  @Override
  public void delete(final CounterEntity counter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method discards it. Callers cannot
      // tell whether a row was found.
      __deletionAdapterOfCounterEntity.handle(counter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the entity's rowid. Fields left at their defaults in
  // the entity are written as they are.
  @Override
  public void update(final CounterEntity counter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the changed-row count from handle is dropped. Updating a missing rowid is
      // silent.
      __updateAdapterOfCounterEntity.handle(counter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets POSTED to 0 on each row whose CLOSETIME prefix falls between the two bounds, in either
  // order. Unlike the read by range, this statement does not require CLOSED = 1.
  @Override
  public void setAllUnpostBySpecificTime(final String From, final String To) {
    __db.assertNotSuspendingTransaction();
    // Binding starts from the acquired statement. The release in the finally block must run after
    // every acquire, or the shared statement is not returned for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllUnpostBySpecificTime.acquire();
    int _argIndex = 1;
    // A null bound falls through to SQL NULL. Any BETWEEN with a NULL end is not true, so a null
    // From or To can only match through the other clause, if at all.
    if (From == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, To);
    }
    // Positions 3 and 4 take To and From in swapped order. This is what lets the second BETWEEN
    // cover a reversed range.
    _argIndex = 3;
    if (To == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, To);
    }
    _argIndex = 4;
    if (From == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, From);
    }
    // The binding happens outside the transaction. Only the execution is wrapped, so a failed
    // update rolls back as a whole.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were changed, but this method discards the
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // endTransaction runs before the release, so the statement is only handed back once the
      // transaction has finished.
      __preparedStmtOfSetAllUnpostBySpecificTime.release(_stmt);
    }
  }

  // Returns every row, newest first.
  @Override
  public List<CounterEntity> getAll() {
    // Rows sort by close time, falling back to open time when the close time is NULL, so open
    // counters sit among closed ones by their start. Ties are broken by CLOSENO as a number: "10"
    // comes before "9", whereas text order would put "9" first. Rows where both times are NULL
    // sort last.
    final String _sql = "SELECT * FROM CB_HD ORDER BY COALESCE(CLOSETIME, OPENTIME) DESC, CAST(CLOSENO AS INTEGER) DESC";
    // The query takes no arguments, so it is acquired with 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs outside any explicit transaction, as a single SELECT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, by the names SELECT * returns.
      // getColumnIndexOrThrow throws if a column is renamed or missing, rather than reading the
      // wrong field.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfOpenCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENCASHIER");
      final int _cursorIndexOfCloseCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSECASHIER");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENTIME");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSETIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfTotalBillNum = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALBILLNUMBER");
      final int _cursorIndexOfOpenBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENBALANCE");
      final int _cursorIndexOfColection = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION");
      final int _cursorIndexOfDrawerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "DRAWERBALANCE");
      final int _cursorIndexOfManualInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUT");
      final int _cursorIndexOfManualInOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUTCOUNT");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALSALES");
      final int _cursorIndexOfTotalVoid = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALVOID");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALAMT");
      final int _cursorIndexOfTotalExcludedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALEXCLUDEDTAX");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALTAX");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALDISCOUNT");
      final int _cursorIndexOfCollectedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTEDPAYMENT");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTEDDATETIME");
      // getCount sizes the list up front, so adding rows does not grow it. An empty table gives an
      // empty list, not null.
      final List<CounterEntity> _result = new ArrayList<CounterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CounterEntity _item;
        // CloseNo, OpenCashier, OpenTime and OpenBalance are read first because CounterEntity's
        // constructor takes those four values. Every other field is assigned after the object
        // exists.
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCloseNo)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCloseNo);
        }
        final String _tmpOpenCashier;
        if (_cursor.isNull(_cursorIndexOfOpenCashier)) {
          _tmpOpenCashier = null;
        } else {
          _tmpOpenCashier = _cursor.getString(_cursorIndexOfOpenCashier);
        }
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        final double _tmpOpenBalance;
        _tmpOpenBalance = _cursor.getDouble(_cursorIndexOfOpenBalance);
        // The constructor gets the four values read above, in this order. Any other field the
        // constructor sets is then overwritten from the row below.
        _item = new CounterEntity(_tmpCloseNo,_tmpOpenCashier,_tmpOpenTime,_tmpOpenBalance);
        final long _tmpRowid;
        // rowid is not a constructor argument, so it is assigned directly. A later update or
        // delete of this object targets that same row.
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        if (_cursor.isNull(_cursorIndexOfCloseCashier)) {
          _item.closeCashier = null;
        } else {
          _item.closeCashier = _cursor.getString(_cursorIndexOfCloseCashier);
        }
        final int _tmp;
        // Any nonzero stored value reads as true, not just 1. Only exactly 1 passes the CLOSED = 1
        // filters in the other queries.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _item.closed = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCloseTime)) {
          _item.closeTime = null;
        } else {
          _item.closeTime = _cursor.getString(_cursorIndexOfCloseTime);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        // Numeric columns are read without a null check, so they come back as primitives with no
        // way to signal a NULL.
        _item.totalBillNum = _cursor.getInt(_cursorIndexOfTotalBillNum);
        _item.colection = _cursor.getDouble(_cursorIndexOfColection);
        _item.drawerBalance = _cursor.getDouble(_cursorIndexOfDrawerBalance);
        _item.manualInOut = _cursor.getDouble(_cursorIndexOfManualInOut);
        _item.manualInOutCount = _cursor.getInt(_cursorIndexOfManualInOutCount);
        _item.totalSales = _cursor.getDouble(_cursorIndexOfTotalSales);
        _item.totalVoid = _cursor.getDouble(_cursorIndexOfTotalVoid);
        _item.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item.totalExcludedTax = _cursor.getDouble(_cursorIndexOfTotalExcludedTax);
        _item.totalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        _item.totalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        if (_cursor.isNull(_cursorIndexOfCollectedPayment)) {
          _item.collectedPayment = null;
        } else {
          _item.collectedPayment = _cursor.getString(_cursorIndexOfCollectedPayment);
        }
        // Same nonzero-is-true rule as for closed, applied to the posted flag.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _item.posted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _item.postDatetime = null;
        } else {
          _item.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _result.add(_item);
      }
      // Rows come back in the cursor's order, which is the ORDER BY above.
      return _result;
    } finally {
      // The finally block closes the cursor and releases the query even if a column lookup throws
      // part way through.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists closed counters that still wait to be posted, newest first.
  @Override
  public List<CounterEntity> getAllNotPosted() {
    // Only rows with CLOSED exactly 1 and POSTED exactly 0 pass. The sort is the same two-key
    // order as getAll: close time, else open time, then numeric CLOSENO.
    final String _sql = "SELECT * FROM CB_HD WHERE CLOSED = 1 AND POSTED = 0 ORDER BY COALESCE(CLOSETIME, OPENTIME) DESC, CAST(CLOSENO AS INTEGER) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups match getAll's. A schema change must be reflected in each query
      // method's index block.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfOpenCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENCASHIER");
      final int _cursorIndexOfCloseCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSECASHIER");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENTIME");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSETIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfTotalBillNum = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALBILLNUMBER");
      final int _cursorIndexOfOpenBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENBALANCE");
      final int _cursorIndexOfColection = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION");
      final int _cursorIndexOfDrawerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "DRAWERBALANCE");
      final int _cursorIndexOfManualInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUT");
      final int _cursorIndexOfManualInOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUTCOUNT");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALSALES");
      final int _cursorIndexOfTotalVoid = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALVOID");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALAMT");
      final int _cursorIndexOfTotalExcludedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALEXCLUDEDTAX");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALTAX");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALDISCOUNT");
      final int _cursorIndexOfCollectedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTEDPAYMENT");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTEDDATETIME");
      final List<CounterEntity> _result = new ArrayList<CounterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CounterEntity _item;
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCloseNo)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCloseNo);
        }
        final String _tmpOpenCashier;
        if (_cursor.isNull(_cursorIndexOfOpenCashier)) {
          _tmpOpenCashier = null;
        } else {
          _tmpOpenCashier = _cursor.getString(_cursorIndexOfOpenCashier);
        }
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        final double _tmpOpenBalance;
        _tmpOpenBalance = _cursor.getDouble(_cursorIndexOfOpenBalance);
        // The fields are mapped in the same order as in getAll. A new CounterEntity field needs a
        // matching read in every copy of this mapping.
        _item = new CounterEntity(_tmpCloseNo,_tmpOpenCashier,_tmpOpenTime,_tmpOpenBalance);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        if (_cursor.isNull(_cursorIndexOfCloseCashier)) {
          _item.closeCashier = null;
        } else {
          _item.closeCashier = _cursor.getString(_cursorIndexOfCloseCashier);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        // Because of the WHERE clause, closed is always true and posted always false for the rows
        // returned here.
        _item.closed = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCloseTime)) {
          _item.closeTime = null;
        } else {
          _item.closeTime = _cursor.getString(_cursorIndexOfCloseTime);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.totalBillNum = _cursor.getInt(_cursorIndexOfTotalBillNum);
        _item.colection = _cursor.getDouble(_cursorIndexOfColection);
        _item.drawerBalance = _cursor.getDouble(_cursorIndexOfDrawerBalance);
        _item.manualInOut = _cursor.getDouble(_cursorIndexOfManualInOut);
        _item.manualInOutCount = _cursor.getInt(_cursorIndexOfManualInOutCount);
        _item.totalSales = _cursor.getDouble(_cursorIndexOfTotalSales);
        _item.totalVoid = _cursor.getDouble(_cursorIndexOfTotalVoid);
        _item.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item.totalExcludedTax = _cursor.getDouble(_cursorIndexOfTotalExcludedTax);
        _item.totalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        _item.totalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        if (_cursor.isNull(_cursorIndexOfCollectedPayment)) {
          _item.collectedPayment = null;
        } else {
          _item.collectedPayment = _cursor.getString(_cursorIndexOfCollectedPayment);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _item.posted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _item.postDatetime = null;
        } else {
          _item.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _result.add(_item);
      }
      // Yields an empty list when every closed counter has POSTED set to a nonzero value.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the counter with the highest CLOSENO, or null when the table is empty.
  @Override
  public CounterEntity getLastCounter() {
    // CLOSENO is ranked as an integer, so "12" beats "9". Two rows with the same number are
    // decided by the larger rowid. Text that does not begin with digits casts to 0, and NULL sorts
    // below every value, so such rows only come back when nothing ranks higher.
    final String _sql = "SELECT * FROM CB_HD ORDER BY CAST(CLOSENO AS INTEGER) DESC, rowid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfOpenCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENCASHIER");
      final int _cursorIndexOfCloseCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSECASHIER");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENTIME");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSETIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfTotalBillNum = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALBILLNUMBER");
      final int _cursorIndexOfOpenBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENBALANCE");
      final int _cursorIndexOfColection = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION");
      final int _cursorIndexOfDrawerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "DRAWERBALANCE");
      final int _cursorIndexOfManualInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUT");
      final int _cursorIndexOfManualInOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUTCOUNT");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALSALES");
      final int _cursorIndexOfTotalVoid = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALVOID");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALAMT");
      final int _cursorIndexOfTotalExcludedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALEXCLUDEDTAX");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALTAX");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALDISCOUNT");
      final int _cursorIndexOfCollectedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTEDPAYMENT");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTEDDATETIME");
      final CounterEntity _result;
      // moveToFirst is false on an empty result, which sends control to the null branch rather
      // than reading from a cursor with no rows.
      if (_cursor.moveToFirst()) {
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCloseNo)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCloseNo);
        }
        final String _tmpOpenCashier;
        if (_cursor.isNull(_cursorIndexOfOpenCashier)) {
          _tmpOpenCashier = null;
        } else {
          _tmpOpenCashier = _cursor.getString(_cursorIndexOfOpenCashier);
        }
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        final double _tmpOpenBalance;
        _tmpOpenBalance = _cursor.getDouble(_cursorIndexOfOpenBalance);
        // The object is built only when a row exists, and it is filled the same way as in the list
        // queries.
        _result = new CounterEntity(_tmpCloseNo,_tmpOpenCashier,_tmpOpenTime,_tmpOpenBalance);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.rowid = _tmpRowid;
        if (_cursor.isNull(_cursorIndexOfCloseCashier)) {
          _result.closeCashier = null;
        } else {
          _result.closeCashier = _cursor.getString(_cursorIndexOfCloseCashier);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _result.closed = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCloseTime)) {
          _result.closeTime = null;
        } else {
          _result.closeTime = _cursor.getString(_cursorIndexOfCloseTime);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _result.duration = null;
        } else {
          _result.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        _result.totalBillNum = _cursor.getInt(_cursorIndexOfTotalBillNum);
        _result.colection = _cursor.getDouble(_cursorIndexOfColection);
        _result.drawerBalance = _cursor.getDouble(_cursorIndexOfDrawerBalance);
        _result.manualInOut = _cursor.getDouble(_cursorIndexOfManualInOut);
        _result.manualInOutCount = _cursor.getInt(_cursorIndexOfManualInOutCount);
        _result.totalSales = _cursor.getDouble(_cursorIndexOfTotalSales);
        _result.totalVoid = _cursor.getDouble(_cursorIndexOfTotalVoid);
        _result.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _result.totalExcludedTax = _cursor.getDouble(_cursorIndexOfTotalExcludedTax);
        _result.totalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        _result.totalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        if (_cursor.isNull(_cursorIndexOfCollectedPayment)) {
          _result.collectedPayment = null;
        } else {
          _result.collectedPayment = _cursor.getString(_cursorIndexOfCollectedPayment);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _result.posted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _result.postDatetime = null;
        } else {
          _result.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
      } else {
        // A null return means no counter rows exist at all, not that a read failed.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one counter by exact CLOSENO text.
  @Override
  public CounterEntity getByColesdNo(final String ClosedNo) {
    // The match is text equality, so "7" does not find "07". Without ORDER BY, which row comes
    // back when several share a CLOSENO is up to SQLite.
    final String _sql = "SELECT * FROM CB_HD WHERE CLOSENO = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and CLOSENO = NULL is never true, so the result is then null.
    if (ClosedNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ClosedNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfOpenCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENCASHIER");
      final int _cursorIndexOfCloseCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSECASHIER");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENTIME");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSETIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfTotalBillNum = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALBILLNUMBER");
      final int _cursorIndexOfOpenBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENBALANCE");
      final int _cursorIndexOfColection = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION");
      final int _cursorIndexOfDrawerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "DRAWERBALANCE");
      final int _cursorIndexOfManualInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUT");
      final int _cursorIndexOfManualInOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUTCOUNT");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALSALES");
      final int _cursorIndexOfTotalVoid = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALVOID");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALAMT");
      final int _cursorIndexOfTotalExcludedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALEXCLUDEDTAX");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALTAX");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALDISCOUNT");
      final int _cursorIndexOfCollectedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTEDPAYMENT");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTEDDATETIME");
      final CounterEntity _result;
      // Only the first row is read. LIMIT 1 keeps the cursor from holding more.
      if (_cursor.moveToFirst()) {
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCloseNo)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCloseNo);
        }
        final String _tmpOpenCashier;
        if (_cursor.isNull(_cursorIndexOfOpenCashier)) {
          _tmpOpenCashier = null;
        } else {
          _tmpOpenCashier = _cursor.getString(_cursorIndexOfOpenCashier);
        }
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        final double _tmpOpenBalance;
        _tmpOpenBalance = _cursor.getDouble(_cursorIndexOfOpenBalance);
        _result = new CounterEntity(_tmpCloseNo,_tmpOpenCashier,_tmpOpenTime,_tmpOpenBalance);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.rowid = _tmpRowid;
        if (_cursor.isNull(_cursorIndexOfCloseCashier)) {
          _result.closeCashier = null;
        } else {
          _result.closeCashier = _cursor.getString(_cursorIndexOfCloseCashier);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _result.closed = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCloseTime)) {
          _result.closeTime = null;
        } else {
          _result.closeTime = _cursor.getString(_cursorIndexOfCloseTime);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _result.duration = null;
        } else {
          _result.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        _result.totalBillNum = _cursor.getInt(_cursorIndexOfTotalBillNum);
        _result.colection = _cursor.getDouble(_cursorIndexOfColection);
        _result.drawerBalance = _cursor.getDouble(_cursorIndexOfDrawerBalance);
        _result.manualInOut = _cursor.getDouble(_cursorIndexOfManualInOut);
        _result.manualInOutCount = _cursor.getInt(_cursorIndexOfManualInOutCount);
        _result.totalSales = _cursor.getDouble(_cursorIndexOfTotalSales);
        _result.totalVoid = _cursor.getDouble(_cursorIndexOfTotalVoid);
        _result.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _result.totalExcludedTax = _cursor.getDouble(_cursorIndexOfTotalExcludedTax);
        _result.totalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        _result.totalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        if (_cursor.isNull(_cursorIndexOfCollectedPayment)) {
          _result.collectedPayment = null;
        } else {
          _result.collectedPayment = _cursor.getString(_cursorIndexOfCollectedPayment);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _result.posted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _result.postDatetime = null;
        } else {
          _result.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
      } else {
        // Returned when no row has that CLOSENO.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists closed counters whose close-time prefix falls between the two bounds, in either order,
  // newest first.
  @Override
  public List<CounterEntity> getAllOrderBySpecificTime(final String From, final String To) {
    // The parentheses keep CLOSED = 1 applied to both BETWEEN tests. Rows are compared on the
    // first ten characters of CLOSETIME as text, so the bounds must use the same layout as the
    // stored strings to compare correctly.
    final String _sql = "SELECT * FROM CB_HD WHERE CLOSED = 1 AND (SUBSTR(CLOSETIME, 1, 10) BETWEEN ? AND ? OR SUBSTR(CLOSETIME, 1, 10) BETWEEN ? AND ?) ORDER BY COALESCE(CLOSETIME, OPENTIME) DESC, CAST(CLOSENO AS INTEGER) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bound as From, To, To, From, just as in setAllUnpostBySpecificTime. A reversed pair
    // therefore still selects the same rows.
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    _argIndex = 3;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    _argIndex = 4;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    // The check runs after binding and before the cursor is opened, so a misuse fails before any
    // read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfOpenCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENCASHIER");
      final int _cursorIndexOfCloseCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSECASHIER");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENTIME");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSETIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfTotalBillNum = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALBILLNUMBER");
      final int _cursorIndexOfOpenBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENBALANCE");
      final int _cursorIndexOfColection = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION");
      final int _cursorIndexOfDrawerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "DRAWERBALANCE");
      final int _cursorIndexOfManualInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUT");
      final int _cursorIndexOfManualInOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUTCOUNT");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALSALES");
      final int _cursorIndexOfTotalVoid = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALVOID");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALAMT");
      final int _cursorIndexOfTotalExcludedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALEXCLUDEDTAX");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALTAX");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALDISCOUNT");
      final int _cursorIndexOfCollectedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTEDPAYMENT");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTEDDATETIME");
      final List<CounterEntity> _result = new ArrayList<CounterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CounterEntity _item;
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCloseNo)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCloseNo);
        }
        final String _tmpOpenCashier;
        if (_cursor.isNull(_cursorIndexOfOpenCashier)) {
          _tmpOpenCashier = null;
        } else {
          _tmpOpenCashier = _cursor.getString(_cursorIndexOfOpenCashier);
        }
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        final double _tmpOpenBalance;
        _tmpOpenBalance = _cursor.getDouble(_cursorIndexOfOpenBalance);
        _item = new CounterEntity(_tmpCloseNo,_tmpOpenCashier,_tmpOpenTime,_tmpOpenBalance);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        if (_cursor.isNull(_cursorIndexOfCloseCashier)) {
          _item.closeCashier = null;
        } else {
          _item.closeCashier = _cursor.getString(_cursorIndexOfCloseCashier);
        }
        final int _tmp;
        // The WHERE clause only admits CLOSED = 1, so this is always true for the returned rows.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _item.closed = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCloseTime)) {
          _item.closeTime = null;
        } else {
          _item.closeTime = _cursor.getString(_cursorIndexOfCloseTime);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.totalBillNum = _cursor.getInt(_cursorIndexOfTotalBillNum);
        _item.colection = _cursor.getDouble(_cursorIndexOfColection);
        _item.drawerBalance = _cursor.getDouble(_cursorIndexOfDrawerBalance);
        _item.manualInOut = _cursor.getDouble(_cursorIndexOfManualInOut);
        _item.manualInOutCount = _cursor.getInt(_cursorIndexOfManualInOutCount);
        _item.totalSales = _cursor.getDouble(_cursorIndexOfTotalSales);
        _item.totalVoid = _cursor.getDouble(_cursorIndexOfTotalVoid);
        _item.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item.totalExcludedTax = _cursor.getDouble(_cursorIndexOfTotalExcludedTax);
        _item.totalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        _item.totalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        if (_cursor.isNull(_cursorIndexOfCollectedPayment)) {
          _item.collectedPayment = null;
        } else {
          _item.collectedPayment = _cursor.getString(_cursorIndexOfCollectedPayment);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _item.posted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _item.postDatetime = null;
        } else {
          _item.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _result.add(_item);
      }
      // Returns an empty list when no closed counter's close-time prefix lies in the range, or
      // when both bounds are null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists counters whose open-to-close span overlaps the given range, including counters that are
  // still open.
  @Override
  public List<CounterEntity> getCashDrawerCountersInRange(final String dateFromStart,
      final String dateToEnd) {
    // A row is kept if it opened on or before the end bound, and it either closed on or after the
    // start bound, is still open (CLOSED = 0), or has no close time. REPLACE turns '-' into '/' on
    // both sides, so "x-y" and "x/y" compare as equal. A NULL OPENTIME becomes '', which sorts
    // below any non-null bound and so passes the first test.
    final String _sql = "SELECT * FROM CB_HD WHERE COALESCE(REPLACE(OPENTIME, '-', '/'), '') <= REPLACE(?, '-', '/') AND (COALESCE(REPLACE(CLOSETIME, '-', '/'), '') >= REPLACE(?, '-', '/') OR CLOSED = 0 OR COALESCE(CLOSETIME, '') = '') ORDER BY CAST(CLOSENO AS INTEGER) DESC, rowid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The first placeholder is the upper bound. dateToEnd is bound here even though it is the
    // method's second parameter.
    int _argIndex = 1;
    // With dateToEnd null, the first comparison is never true, so the whole result is empty.
    if (dateToEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateToEnd);
    }
    // The second placeholder takes dateFromStart. If it is null, only rows with CLOSED = 0 or an
    // empty or NULL close time can pass.
    _argIndex = 2;
    if (dateFromStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFromStart);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfOpenCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENCASHIER");
      final int _cursorIndexOfCloseCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSECASHIER");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENTIME");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSETIME");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "DURATION");
      final int _cursorIndexOfTotalBillNum = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALBILLNUMBER");
      final int _cursorIndexOfOpenBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "OPENBALANCE");
      final int _cursorIndexOfColection = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTION");
      final int _cursorIndexOfDrawerBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "DRAWERBALANCE");
      final int _cursorIndexOfManualInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUT");
      final int _cursorIndexOfManualInOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "MANUALINOUTCOUNT");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALSALES");
      final int _cursorIndexOfTotalVoid = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALVOID");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALAMT");
      final int _cursorIndexOfTotalExcludedTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALEXCLUDEDTAX");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALTAX");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTALDISCOUNT");
      final int _cursorIndexOfCollectedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "COLLECTEDPAYMENT");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTEDDATETIME");
      // The list follows the ORDER BY: highest numeric CLOSENO first, then the larger rowid on
      // ties.
      final List<CounterEntity> _result = new ArrayList<CounterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CounterEntity _item;
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCloseNo)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCloseNo);
        }
        final String _tmpOpenCashier;
        if (_cursor.isNull(_cursorIndexOfOpenCashier)) {
          _tmpOpenCashier = null;
        } else {
          _tmpOpenCashier = _cursor.getString(_cursorIndexOfOpenCashier);
        }
        final String _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getString(_cursorIndexOfOpenTime);
        }
        final double _tmpOpenBalance;
        _tmpOpenBalance = _cursor.getDouble(_cursorIndexOfOpenBalance);
        _item = new CounterEntity(_tmpCloseNo,_tmpOpenCashier,_tmpOpenTime,_tmpOpenBalance);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        if (_cursor.isNull(_cursorIndexOfCloseCashier)) {
          _item.closeCashier = null;
        } else {
          _item.closeCashier = _cursor.getString(_cursorIndexOfCloseCashier);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        // Unlike the other range query, open counters are included here, so closed can be false.
        _item.closed = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfCloseTime)) {
          _item.closeTime = null;
        } else {
          _item.closeTime = _cursor.getString(_cursorIndexOfCloseTime);
        }
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _item.duration = null;
        } else {
          _item.duration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.totalBillNum = _cursor.getInt(_cursorIndexOfTotalBillNum);
        _item.colection = _cursor.getDouble(_cursorIndexOfColection);
        _item.drawerBalance = _cursor.getDouble(_cursorIndexOfDrawerBalance);
        _item.manualInOut = _cursor.getDouble(_cursorIndexOfManualInOut);
        _item.manualInOutCount = _cursor.getInt(_cursorIndexOfManualInOutCount);
        _item.totalSales = _cursor.getDouble(_cursorIndexOfTotalSales);
        _item.totalVoid = _cursor.getDouble(_cursorIndexOfTotalVoid);
        _item.totalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item.totalExcludedTax = _cursor.getDouble(_cursorIndexOfTotalExcludedTax);
        _item.totalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        _item.totalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        if (_cursor.isNull(_cursorIndexOfCollectedPayment)) {
          _item.collectedPayment = null;
        } else {
          _item.collectedPayment = _cursor.getString(_cursorIndexOfCollectedPayment);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _item.posted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _item.postDatetime = null;
        } else {
          _item.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _result.add(_item);
      }
      // An empty list means no counter overlaps the range, or the end bound was null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this class needs no type converters. Every CounterEntity field is a string,
  // number or boolean that is bound and read directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
