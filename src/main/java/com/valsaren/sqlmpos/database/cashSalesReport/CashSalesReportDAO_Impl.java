/*
 * Runs read-only report queries over the InOutHD table and, for line-based reports, the InOutDT
 * rows joined to it on BILLNO, returning lists of plain row objects. Every query method follows
 * the same path: build one SQL string, acquire a pooled RoomSQLiteQuery, bind each argument to its
 * positional slot, run the query through DBUtil.query on the held RoomDatabase, and copy each
 * cursor row into a new row object by fixed column index. Every query keeps only InOutHD rows with
 * VOID = 0, and every query applies the same date range and the same optional promoter, cashier
 * and customer filters. Queries that read only InOutHD count and sum InOutHD rows and their
 * AMOUNT, while the InOutDT-based ones sum line AMOUNT, QUANTITY, TAXAMT or QUANTITY times COST.
 * The cursor is closed and the statement released in a finally block on every path, so no state
 * carries over between calls.
 */
package com.valsaren.sqlmpos.database.cashSalesReport;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the database handle. Each call acquires its own statement and cursor, so calls share
 * no per-query state beyond that handle.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class CashSalesReportDAO_Impl implements CashSalesReportDAO {
  // Database that every query runs on. It is set once in the constructor and never reassigned.
  private final RoomDatabase db;

  // Takes the RoomDatabase all report queries will use. Nothing is queried or validated here, so a
  // bad handle only shows up on the first query.
  public CashSalesReportDAO_Impl(final RoomDatabase __db) {
    this.db = __db;
  }

  // Returns one CashBillListingRow per non-voided InOutHD row, ordered by BILLNO. A row must have
  // DATETIME between fromDt and toDt (both ends inclusive) and pass the filters. An empty string
  // switches a filter off. A null for any argument turns its comparison into NULL, which WHERE
  // treats as false, so the method returns an empty list.
  @Override
  public List<CashBillListingRow> loadBillListing(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // docDate is the first ten characters of DATETIME. docTime is characters 12 to 16, taken only
    // when the value is at least 16 characters long: a 16-character value gives its last five
    // characters, and a 10-character value gives ''. The customer text matches anywhere inside
    // COMPANY or FROMTO, and LIKE treats any '%' or '_' in it as wildcards.
    final String _sql = "SELECT HD.BILLNO AS billNo, SUBSTR(HD.DATETIME,1,10) AS docDate,  CASE WHEN LENGTH(HD.DATETIME) >= 16 THEN SUBSTR(HD.DATETIME, 12, 5) ELSE '' END AS docTime,  HD.AMOUNT AS amount, HD.PROMOTER AS agent, HD.COMPANY AS companyName, HD.PAYBY AS payBy  FROM InOutHD HD WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') ORDER BY HD.BILLNO";
    // The 9 is the count of '?' placeholders in the SQL and must change together with the SQL and
    // the bind calls below. The statement comes from Room's pool and goes back to it through
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // Slots 1 and 2 are the inclusive DATETIME bounds. bindNull stores a null argument as SQL
    // NULL, which matches no rows, so a missing bound never widens the range.
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    // Each '?' is its own positional slot, so fPromoter is bound twice: at 3 for the '' test and
    // at 4 for the equality test. Leaving either slot unbound changes how the filter behaves.
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    // fCashier fills slots 5 and 6 the same way: the first decides whether the filter is active,
    // the second is compared with HD.CASHIER.
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    // fCustomer fills slots 7, 8 and 9, in order: the '' test, the COMPANY pattern and the FROMTO
    // pattern. Swapping the order would compare the wrong column.
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    // Room's guard before a blocking query. It fails fast when called from inside a suspending
    // transaction instead of running outside it.
    this.db.assertNotSuspendingTransaction();
    // Runs the bound statement with no cancellation signal. From here on the try/finally owns both
    // the cursor and the statement.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // These positions follow the SELECT list order, with billNo at 0 and payBy at 6. Adding,
      // removing or reordering a column in the SQL means renumbering these constants.
      final int _cursorIndexOfBillNo = 0;
      final int _cursorIndexOfDocDate = 1;
      final int _cursorIndexOfDocTime = 2;
      final int _cursorIndexOfAmount = 3;
      final int _cursorIndexOfAgent = 4;
      final int _cursorIndexOfCompanyName = 5;
      final int _cursorIndexOfPayBy = 6;
      // Sized to the cursor's row count. When no rows match, the method returns an empty list,
      // never null.
      final List<CashBillListingRow> _result = new ArrayList<CashBillListingRow>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once, in the ORDER BY
      // BILLNO order of the SQL.
      while (_cursor.moveToNext()) {
        final CashBillListingRow _item;
        _item = new CashBillListingRow();
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _item.billNo = null;
        } else {
          _item.billNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        if (_cursor.isNull(_cursorIndexOfDocDate)) {
          _item.docDate = null;
        } else {
          _item.docDate = _cursor.getString(_cursorIndexOfDocDate);
        }
        // The CASE has an ELSE '' branch, so a short DATETIME arrives here as '', not NULL. This
        // isNull test therefore does not turn short values into null.
        if (_cursor.isNull(_cursorIndexOfDocTime)) {
          _item.docTime = null;
        } else {
          _item.docTime = _cursor.getString(_cursorIndexOfDocTime);
        }
        // Numeric columns are read straight with getDouble and no isNull test, unlike the text
        // columns around them.
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        if (_cursor.isNull(_cursorIndexOfAgent)) {
          _item.agent = null;
        } else {
          _item.agent = _cursor.getString(_cursorIndexOfAgent);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item.companyName = null;
        } else {
          _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfPayBy)) {
          _item.payBy = null;
        } else {
          _item.payBy = _cursor.getString(_cursorIndexOfPayBy);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one CashJoinedLineRow per InOutDT line of each matching non-voided bill, ordered by
  // BILLNO and then by line SEQ, with the InOutHD fields repeated on every line. The INNER JOIN
  // drops bills that have no lines, so such a bill appears in loadBillListing but not here.
  @Override
  public List<CashJoinedLineRow> loadBillWithDetailLines(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // billDate is the first ten characters of DATETIME, while billDateTime carries the whole
    // value. billAmount comes from InOutHD, and quantity, unitPrice and lineAmount come from the
    // line. Summing billAmount over these rows counts each bill once per line: a bill of 10 with
    // three lines adds up to 30.
    final String _sql = "SELECT HD.BILLNO AS billNo, SUBSTR(HD.DATETIME,1,10) AS billDate, HD.DATETIME AS billDateTime,  HD.AMOUNT AS billAmount, HD.PROMOTER AS promoter, HD.COMPANY AS companyName,  DT.PRODUCT AS productCode, DT.DESCRIPTION AS description, DT.QUANTITY AS quantity, DT.PRICE AS unitPrice,  DT.AMOUNT AS lineAmount, DT.SEQ AS lineSeq  FROM InOutHD HD INNER JOIN InOutDT DT ON HD.BILLNO = DT.BILLNO  WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') ORDER BY HD.BILLNO, DT.SEQ";
    // Nine slots again, with the same filter SQL and binding order as loadBillListing. A change to
    // one filter has to be made in every method's SQL and bindings to keep the reports consistent.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    // Slots 3 and 4 both take fPromoter. With '' the first test is true and the promoter is
    // ignored.
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    // Slots 7 to 9 repeat fCustomer for the '' test and the two LIKE patterns on COMPANY and
    // FROMTO.
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    // Same query call as the listing method. The joined result can be several times larger, since
    // it returns one row per line.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Twelve fixed positions: InOutHD columns at 0 to 5, then InOutDT columns at 6 to 11,
      // matching the SELECT list.
      final int _cursorIndexOfBillNo = 0;
      final int _cursorIndexOfBillDate = 1;
      final int _cursorIndexOfBillDateTime = 2;
      final int _cursorIndexOfBillAmount = 3;
      final int _cursorIndexOfPromoter = 4;
      final int _cursorIndexOfCompanyName = 5;
      final int _cursorIndexOfProductCode = 6;
      final int _cursorIndexOfDescription = 7;
      final int _cursorIndexOfQuantity = 8;
      final int _cursorIndexOfUnitPrice = 9;
      final int _cursorIndexOfLineAmount = 10;
      final int _cursorIndexOfLineSeq = 11;
      final List<CashJoinedLineRow> _result = new ArrayList<CashJoinedLineRow>(_cursor.getCount());
      // Rows arrive in BILLNO, SEQ order, so all lines of one bill are consecutive and a caller
      // can group them by watching billNo change.
      while (_cursor.moveToNext()) {
        final CashJoinedLineRow _item;
        _item = new CashJoinedLineRow();
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _item.billNo = null;
        } else {
          _item.billNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        if (_cursor.isNull(_cursorIndexOfBillDate)) {
          _item.billDate = null;
        } else {
          _item.billDate = _cursor.getString(_cursorIndexOfBillDate);
        }
        if (_cursor.isNull(_cursorIndexOfBillDateTime)) {
          _item.billDateTime = null;
        } else {
          _item.billDateTime = _cursor.getString(_cursorIndexOfBillDateTime);
        }
        // billAmount is the InOutHD total, read the same way on every line of the bill.
        _item.billAmount = _cursor.getDouble(_cursorIndexOfBillAmount);
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _item.promoter = null;
        } else {
          _item.promoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item.companyName = null;
        } else {
          _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _item.productCode = null;
        } else {
          _item.productCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // quantity, unitPrice and lineAmount are read as doubles, so fractional quantities keep
        // their fraction.
        _item.quantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.unitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.lineAmount = _cursor.getDouble(_cursorIndexOfLineAmount);
        // lineSeq comes from DT.SEQ and is read with getInt.
        _item.lineSeq = _cursor.getInt(_cursorIndexOfLineSeq);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Groups matching non-voided InOutHD rows by the first ten characters of DATETIME, returning for
  // each group the count of rows and the summed AMOUNT. The SQL has no ORDER BY, so the order of
  // the groups is whatever SQLite's GROUP BY produces.
  @Override
  public List<CashGroupSalesRow> loadGroupSalesDaily(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // COUNT(*) counts InOutHD rows; with no InOutDT join each bill counts once, however many lines
    // it has. Example: three bills sharing their first ten DATETIME characters, with amounts 5, 7
    // and 8, give cnt 3 and amount 20.
    final String _sql = "SELECT SUBSTR(HD.DATETIME,1,10) AS groupLabel, COUNT(*) AS cnt, SUM(HD.AMOUNT) AS amount  FROM InOutHD HD WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY SUBSTR(HD.DATETIME,1,10)";
    // The same nine-slot filter binding follows. The date bounds are compared against the full
    // DATETIME, not the ten-character label.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    // Checked before running, like every other query here.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Three columns at positions 0 to 2: groupLabel, cnt and amount, in SELECT order.
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfCnt = 1;
      final int _cursorIndexOfAmount = 2;
      final List<CashGroupSalesRow> _result = new ArrayList<CashGroupSalesRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashGroupSalesRow _item;
        _item = new CashGroupSalesRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // cnt is read with getInt from COUNT(*), which is never NULL for a group that exists.
        _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool only after the cursor is closed.
      _statement.release();
    }
  }

  // Same as loadGroupSalesDaily, but grouped by the first seven characters of DATETIME, so all
  // rows that share those seven characters fall into one group.
  @Override
  public List<CashGroupSalesRow> loadGroupSalesMonthly(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // Only the SUBSTR length differs from the daily query: 7 here, 10 there. The SELECT and GROUP
    // BY expressions are written the same so that each groupLabel names exactly its group.
    final String _sql = "SELECT SUBSTR(HD.DATETIME,1,7) AS groupLabel, COUNT(*) AS cnt, SUM(HD.AMOUNT) AS amount  FROM InOutHD HD WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY SUBSTR(HD.DATETIME,1,7)";
    // Nine slots, bound in the same order as every other header-only query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions match the daily query, so both fill CashGroupSalesRow the same way.
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfCnt = 1;
      final int _cursorIndexOfAmount = 2;
      final List<CashGroupSalesRow> _result = new ArrayList<CashGroupSalesRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashGroupSalesRow _item;
        _item = new CashGroupSalesRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // For this grouping, cnt is the number of matching bills in each seven-character period.
        _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts and totals matching non-voided bills per PRICETAG, with the key trimmed and blank
  // values collected under one label.
  @Override
  public List<CashGroupSalesRow> loadGroupSalesCollection(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // COALESCE(NULLIF(TRIM(x), ''), '----') folds null, empty and all-space values into one '----'
    // group. For example, '  ' trims to '', NULLIF turns '' into NULL, and COALESCE supplies
    // '----'. Because the key is trimmed, ' A' and 'A' fall into the same group.
    final String _sql = "SELECT COALESCE(NULLIF(TRIM(HD.PRICETAG), ''), '----') AS groupLabel, COUNT(*) AS cnt, SUM(HD.AMOUNT) AS amount  FROM InOutHD HD WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY COALESCE(NULLIF(TRIM(HD.PRICETAG), ''), '----')";
    // The PRICETAG grouping has no filter slot of its own; only the nine shared filters are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfCnt = 1;
      final int _cursorIndexOfAmount = 2;
      final List<CashGroupSalesRow> _result = new ArrayList<CashGroupSalesRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashGroupSalesRow _item;
        _item = new CashGroupSalesRow();
        // COALESCE ends in the literal '----', so this column is never NULL here and the null
        // branch is not taken.
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // cnt and amount are per PRICETAG group, summed over InOutHD AMOUNT, not over line
        // amounts.
        _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Per-promoter counts and totals, with blank promoters under '----'. When fPromoter is
  // non-empty, WHERE keeps only rows whose PROMOTER equals it exactly, so the result holds at most
  // one group.
  @Override
  public List<CashGroupSalesRow> loadGroupSalesPromoter(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // The filter compares the raw PROMOTER, but the group key is trimmed. A promoter stored as 'A
    // ' is found only by the filter value 'A ', yet it is listed under 'A'.
    final String _sql = "SELECT COALESCE(NULLIF(TRIM(HD.PROMOTER), ''), '----') AS groupLabel, COUNT(*) AS cnt, SUM(HD.AMOUNT) AS amount  FROM InOutHD HD WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY COALESCE(NULLIF(TRIM(HD.PROMOTER), ''), '----')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    // Slot 4 is the exact-match value for PROMOTER. The grouping key does not use it.
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same three positions as every CashGroupSalesRow query.
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfCnt = 1;
      final int _cursorIndexOfAmount = 2;
      final List<CashGroupSalesRow> _result = new ArrayList<CashGroupSalesRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashGroupSalesRow _item;
        _item = new CashGroupSalesRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Per-cashier counts and totals of matching non-voided bills, with blank cashiers under '----'.
  // A non-empty fCashier narrows the result to at most one group, since only rows whose CASHIER
  // equals it survive the WHERE.
  @Override
  public List<CashGroupSalesRow> loadGroupSalesCashier(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // The group key trims CASHIER and defaults it to '----', while the filter at slot 6 compares
    // the untrimmed column.
    final String _sql = "SELECT COALESCE(NULLIF(TRIM(HD.CASHIER), ''), '----') AS groupLabel, COUNT(*) AS cnt, SUM(HD.AMOUNT) AS amount  FROM InOutHD HD WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY COALESCE(NULLIF(TRIM(HD.CASHIER), ''), '----')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    // fCashier feeds slots 5 and 6; with '' every cashier is kept and each forms its own group.
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfCnt = 1;
      final int _cursorIndexOfAmount = 2;
      final List<CashGroupSalesRow> _result = new ArrayList<CashGroupSalesRow>(_cursor.getCount());
      // Each cursor row becomes one CashGroupSalesRow labelled with the cashier or '----'.
      while (_cursor.moveToNext()) {
        final CashGroupSalesRow _item;
        _item = new CashGroupSalesRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Per-company counts and totals of matching non-voided bills. The fCustomer filter is a
  // substring match on COMPANY or FROMTO, so a bill matched only through FROMTO still lands under
  // its own COMPANY label, or under '----' if COMPANY is blank.
  @Override
  public List<CashGroupSalesRow> loadGroupSalesCustomer(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // Several COMPANY values can match one fCustomer pattern, so this can return many groups even
    // when the filter is set, unlike the promoter and cashier groupings.
    final String _sql = "SELECT COALESCE(NULLIF(TRIM(HD.COMPANY), ''), '----') AS groupLabel, COUNT(*) AS cnt, SUM(HD.AMOUNT) AS amount  FROM InOutHD HD WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY COALESCE(NULLIF(TRIM(HD.COMPANY), ''), '----')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    // fCustomer goes into slot 7 for the '' test and into slots 8 and 9 inside '%' ... '%'
    // patterns.
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfCnt = 1;
      final int _cursorIndexOfAmount = 2;
      final List<CashGroupSalesRow> _result = new ArrayList<CashGroupSalesRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashGroupSalesRow _item;
        _item = new CashGroupSalesRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // cnt counts bills per company label after trimming; values differing only in surrounding
        // spaces are merged.
        _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sales per stock group, taken from line amounts. cnt is COUNT(DISTINCT HD.BILLNO), so a bill
  // with lines in two stock groups adds 1 to each group's cnt while its line amounts are split
  // between them. Summing cnt over all groups can therefore exceed the number of bills.
  @Override
  public List<CashGroupSalesRow> loadGroupSalesStockGroup(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // VOID = 0 sits in the INNER JOIN condition, which filters the same way it would in WHERE. The
    // LEFT JOIN on both PRODUCT and UOM keeps lines with no matching Product_table row; their
    // STOCKGROUP is NULL, so they go to '----'. A line that matches more than one product row is
    // summed once per match.
    final String _sql = "SELECT COALESCE(NULLIF(TRIM(P.STOCKGROUP), ''), '----') AS groupLabel,  COUNT(DISTINCT HD.BILLNO) AS cnt, SUM(DT.AMOUNT) AS amount  FROM InOutDT DT INNER JOIN InOutHD HD ON DT.BILLNO = HD.BILLNO AND HD.VOID = 0  LEFT JOIN Product_table P ON DT.PRODUCT = P.PRODUCT AND DT.UOM = P.UOM  WHERE HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY COALESCE(NULLIF(TRIM(P.STOCKGROUP), ''), '----')";
    // The placeholders sit in the same order as in the header-only queries even though FROM starts
    // at InOutDT, so the binding code is identical.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // groupLabel is the stock group or '----', cnt the distinct bill count, and amount the sum
      // of DT.AMOUNT.
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfCnt = 1;
      final int _cursorIndexOfAmount = 2;
      final List<CashGroupSalesRow> _result = new ArrayList<CashGroupSalesRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashGroupSalesRow _item;
        _item = new CashGroupSalesRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // cnt comes from COUNT(DISTINCT ...), a whole number, and is read with getInt.
        _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Per-product quantity and amount totals across the lines of matching non-voided bills. Grouping
  // is by PRODUCT alone, so MAX(DESCRIPTION) picks the greatest description text when one code has
  // several: lines described 'Tea' and 'Tea 2' report 'Tea 2'.
  @Override
  public List<CashGroupItemRow> loadGroupItems(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // amount sums each line's stored AMOUNT; it is not recomputed from quantity and price.
    final String _sql = "SELECT DT.PRODUCT AS itemcode, MAX(DT.DESCRIPTION) AS description, SUM(DT.QUANTITY) AS qty, SUM(DT.AMOUNT) AS amount  FROM InOutDT DT INNER JOIN InOutHD HD ON DT.BILLNO = HD.BILLNO AND HD.VOID = 0  WHERE HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY DT.PRODUCT";
    // Same nine slots; no product narrowing is offered here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Four positions: itemcode, description, qty and amount, in SELECT order.
      final int _cursorIndexOfItemcode = 0;
      final int _cursorIndexOfDescription = 1;
      final int _cursorIndexOfQty = 2;
      final int _cursorIndexOfAmount = 3;
      final List<CashGroupItemRow> _result = new ArrayList<CashGroupItemRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashGroupItemRow _item;
        _item = new CashGroupItemRow();
        if (_cursor.isNull(_cursorIndexOfItemcode)) {
          _item.itemcode = null;
        } else {
          _item.itemcode = _cursor.getString(_cursorIndexOfItemcode);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // qty is SUM(DT.QUANTITY) read as a double, so fractional quantities add up without
        // rounding.
        _item.qty = _cursor.getDouble(_cursorIndexOfQty);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like loadGroupItems but split by unit price, with an optional exact productFilter. Example: a
  // product sold as 2 units at 1.50 and 1 unit at 2.00 gives two rows, with qty 2 and qty 1, each
  // with its own summed line amount. productFilter '' means every product; null makes the filter
  // NULL, and the list comes back empty.
  @Override
  public List<CashItemPriceRow> loadGroupItemsByProductAndPrice(final String fromDt,
      final String toDt, final String fPromoter, final String fCashier, final String fCustomer,
      final String productFilter) {
    // GROUP BY DT.PRODUCT, DT.PRICE means prices that differ by any amount form separate rows. The
    // product test is exact equality, not a LIKE match.
    final String _sql = "SELECT DT.PRODUCT AS itemcode, MAX(DT.DESCRIPTION) AS description, DT.PRICE AS unitPrice,  SUM(DT.QUANTITY) AS qty, SUM(DT.AMOUNT) AS amount  FROM InOutDT DT INNER JOIN InOutHD HD ON DT.BILLNO = HD.BILLNO AND HD.VOID = 0  WHERE HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') AND (? = '' OR DT.PRODUCT = ?)  GROUP BY DT.PRODUCT, DT.PRICE";
    // Eleven slots: the usual nine, followed by productFilter at 10 (the '' test) and at 11 (the
    // equality with DT.PRODUCT).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    // The two productFilter slots come last because their test is the final condition in the WHERE
    // clause.
    _argIndex = 10;
    if (productFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productFilter);
    }
    _argIndex = 11;
    if (productFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productFilter);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfItemcode = 0;
      final int _cursorIndexOfDescription = 1;
      // unitPrice sits at position 2, between description and qty, matching the SELECT list.
      final int _cursorIndexOfUnitPrice = 2;
      final int _cursorIndexOfQty = 3;
      final int _cursorIndexOfAmount = 4;
      final List<CashItemPriceRow> _result = new ArrayList<CashItemPriceRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashItemPriceRow _item;
        _item = new CashItemPriceRow();
        if (_cursor.isNull(_cursorIndexOfItemcode)) {
          _item.itemcode = null;
        } else {
          _item.itemcode = _cursor.getString(_cursorIndexOfItemcode);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        // unitPrice is the grouped DT.PRICE itself, identical for every line in the group.
        _item.unitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        _item.qty = _cursor.getDouble(_cursorIndexOfQty);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For each matching non-voided bill that has lines, sums line AMOUNT, TAXAMT and QUANTITY times
  // COST, ordered by BILLNO. Sales, tax and cost are returned separately; no profit value is
  // computed here.
  @Override
  public List<CashProfitRow> loadProfitByBill(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // Worked example: lines (qty 2, cost 1.5, amount 4, tax NULL) and (qty 1, cost 3, amount 5,
    // tax 0.5) give salesAmt 9, taxAmt 0.5 and costAmt 6. TAXAMT is wrapped in COALESCE but
    // QUANTITY * COST is not, so a line with a NULL COST drops out of costAmt only.
    final String _sql = "SELECT HD.BILLNO AS groupLabel, SUM(DT.AMOUNT) AS salesAmt, SUM(COALESCE(DT.TAXAMT,0)) AS taxAmt,  SUM(DT.QUANTITY * DT.COST) AS costAmt FROM InOutDT DT INNER JOIN InOutHD HD ON DT.BILLNO = HD.BILLNO AND HD.VOID = 0  WHERE HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY HD.BILLNO ORDER BY HD.BILLNO";
    // Nine slots in the shared filter order; none of them feeds the grouping.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // groupLabel carries the bill number here; salesAmt, taxAmt and costAmt follow at positions
      // 1 to 3.
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfSalesAmt = 1;
      final int _cursorIndexOfTaxAmt = 2;
      final int _cursorIndexOfCostAmt = 3;
      final List<CashProfitRow> _result = new ArrayList<CashProfitRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashProfitRow _item;
        _item = new CashProfitRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // The three sums are read as doubles. Each is a per-bill total of line values, not InOutHD
        // AMOUNT.
        _item.salesAmt = _cursor.getDouble(_cursorIndexOfSalesAmt);
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.costAmt = _cursor.getDouble(_cursorIndexOfCostAmt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Profit figures grouped by PRODUCT and DESCRIPTION together, labelled as the code, a space,
  // then the description. One code recorded under two descriptions gives two rows.
  @Override
  public List<CashProfitRow> loadProfitByProduct(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // If PRODUCT or DESCRIPTION is NULL, the || concatenation is NULL. That group then reaches the
    // mapping below with a NULL label.
    final String _sql = "SELECT (DT.PRODUCT || ' ' || DT.DESCRIPTION) AS groupLabel, SUM(DT.AMOUNT) AS salesAmt, SUM(COALESCE(DT.TAXAMT,0)) AS taxAmt,  SUM(DT.QUANTITY * DT.COST) AS costAmt FROM InOutDT DT INNER JOIN InOutHD HD ON DT.BILLNO = HD.BILLNO AND HD.VOID = 0  WHERE HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY DT.PRODUCT, DT.DESCRIPTION";
    // The filter binding follows the same nine-slot pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfSalesAmt = 1;
      final int _cursorIndexOfTaxAmt = 2;
      final int _cursorIndexOfCostAmt = 3;
      final List<CashProfitRow> _result = new ArrayList<CashProfitRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashProfitRow _item;
        _item = new CashProfitRow();
        // This is where a NULL concatenated label becomes a null groupLabel.
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // Tax and cost are summed per product and description pair with the same NULL rules as
        // loadProfitByBill.
        _item.salesAmt = _cursor.getDouble(_cursorIndexOfSalesAmt);
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.costAmt = _cursor.getDouble(_cursorIndexOfCostAmt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sales, tax and cost per stock group, using the same Product_table LEFT JOIN on PRODUCT and UOM
  // as loadGroupSalesStockGroup. Lines without a match, or with a blank group, fall under '----'.
  @Override
  public List<CashProfitRow> loadProfitByStockGroup(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // The costAmt here uses InOutDT COST and QUANTITY; the joined Product_table supplies only the
    // grouping key.
    final String _sql = "SELECT COALESCE(NULLIF(TRIM(P.STOCKGROUP), ''), '----') AS groupLabel, SUM(DT.AMOUNT) AS salesAmt, SUM(COALESCE(DT.TAXAMT,0)) AS taxAmt,  SUM(DT.QUANTITY * DT.COST) AS costAmt FROM InOutDT DT INNER JOIN InOutHD HD ON DT.BILLNO = HD.BILLNO AND HD.VOID = 0  LEFT JOIN Product_table P ON DT.PRODUCT = P.PRODUCT AND DT.UOM = P.UOM  WHERE HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY COALESCE(NULLIF(TRIM(P.STOCKGROUP), ''), '----')";
    // Nine slots; the join adds no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same four-column layout as the other profit queries, so they all fill CashProfitRow alike.
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfSalesAmt = 1;
      final int _cursorIndexOfTaxAmt = 2;
      final int _cursorIndexOfCostAmt = 3;
      final List<CashProfitRow> _result = new ArrayList<CashProfitRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashProfitRow _item;
        _item = new CashProfitRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // A line matched to two product rows adds its amount, tax and cost to that group twice.
        _item.salesAmt = _cursor.getDouble(_cursorIndexOfSalesAmt);
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.costAmt = _cursor.getDouble(_cursorIndexOfCostAmt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Line-level sales, tax and cost grouped by the first seven characters of DATETIME. Each line is
  // grouped by the DATETIME of the InOutHD row it joins to.
  @Override
  public List<CashProfitRow> loadProfitMonthly(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // The grouping expression matches loadGroupSalesMonthly, so the labels of the two reports line
    // up period for period.
    final String _sql = "SELECT SUBSTR(HD.DATETIME,1,7) AS groupLabel, SUM(DT.AMOUNT) AS salesAmt, SUM(COALESCE(DT.TAXAMT,0)) AS taxAmt,  SUM(DT.QUANTITY * DT.COST) AS costAmt FROM InOutDT DT INNER JOIN InOutHD HD ON DT.BILLNO = HD.BILLNO AND HD.VOID = 0  WHERE HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY SUBSTR(HD.DATETIME,1,7)";
    // Nine slots in the usual order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // groupLabel is the seven-character period, followed by the three sums.
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfSalesAmt = 1;
      final int _cursorIndexOfTaxAmt = 2;
      final int _cursorIndexOfCostAmt = 3;
      final List<CashProfitRow> _result = new ArrayList<CashProfitRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashProfitRow _item;
        _item = new CashProfitRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        _item.salesAmt = _cursor.getDouble(_cursorIndexOfSalesAmt);
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.costAmt = _cursor.getDouble(_cursorIndexOfCostAmt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as loadProfitMonthly but keyed on the first ten characters of DATETIME.
  @Override
  public List<CashProfitRow> loadProfitDaily(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // The ten-character key matches loadGroupSalesDaily, so the two daily reports share labels.
    final String _sql = "SELECT SUBSTR(HD.DATETIME,1,10) AS groupLabel, SUM(DT.AMOUNT) AS salesAmt, SUM(COALESCE(DT.TAXAMT,0)) AS taxAmt,  SUM(DT.QUANTITY * DT.COST) AS costAmt FROM InOutDT DT INNER JOIN InOutHD HD ON DT.BILLNO = HD.BILLNO AND HD.VOID = 0  WHERE HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY SUBSTR(HD.DATETIME,1,10)";
    // Nine slots, bound like every other filter-only query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Positions 0 to 3 follow the SELECT list: label, sales, tax, cost.
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfSalesAmt = 1;
      final int _cursorIndexOfTaxAmt = 2;
      final int _cursorIndexOfCostAmt = 3;
      final List<CashProfitRow> _result = new ArrayList<CashProfitRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashProfitRow _item;
        _item = new CashProfitRow();
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // Sums are read as doubles with no isNull test.
        _item.salesAmt = _cursor.getDouble(_cursorIndexOfSalesAmt);
        _item.taxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        _item.costAmt = _cursor.getDouble(_cursorIndexOfCostAmt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts and totals matching non-voided bills per raw PAYBY value. Unlike the other group
  // queries, the key is neither trimmed nor defaulted, so ' CASH' and 'CASH' form separate groups,
  // and NULL PAYBY values form one group whose groupLabel is null.
  @Override
  public List<CashGroupSalesRow> loadBillsByPayBy(final String fromDt, final String toDt,
      final String fPromoter, final String fCashier, final String fCustomer) {
    // The SQL has no ORDER BY, so the groups come back in whatever order SQLite's GROUP BY
    // produces.
    final String _sql = "SELECT HD.PAYBY AS groupLabel, COUNT(*) AS cnt, SUM(HD.AMOUNT) AS amount  FROM InOutHD HD WHERE HD.VOID = 0 AND HD.DATETIME >= ? AND HD.DATETIME <= ?  AND (? = '' OR HD.PROMOTER = ?) AND (? = '' OR HD.CASHIER = ?) AND (? = '' OR HD.COMPANY LIKE '%' || ? || '%' OR HD.FROMTO LIKE '%' || ? || '%') GROUP BY HD.PAYBY";
    // Nine slots, shared with every other header-only report.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fromDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDt);
    }
    _argIndex = 2;
    if (toDt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDt);
    }
    _argIndex = 3;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 4;
    if (fPromoter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fPromoter);
    }
    _argIndex = 5;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 6;
    if (fCashier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCashier);
    }
    _argIndex = 7;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 8;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    _argIndex = 9;
    if (fCustomer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fCustomer);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupLabel = 0;
      final int _cursorIndexOfCnt = 1;
      final int _cursorIndexOfAmount = 2;
      final List<CashGroupSalesRow> _result = new ArrayList<CashGroupSalesRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CashGroupSalesRow _item;
        _item = new CashGroupSalesRow();
        // Unlike the COALESCE-based groupings, this branch is reached for the group of bills whose
        // PAYBY is NULL.
        if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
          _item.groupLabel = null;
        } else {
          _item.groupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
        }
        // cnt is the number of bills using each payment value; amount sums their InOutHD AMOUNT.
        _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Always returns an empty list: every column here maps through plain cursor getters, so no type
  // converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
