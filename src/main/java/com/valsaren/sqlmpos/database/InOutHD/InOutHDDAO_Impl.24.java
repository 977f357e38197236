package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  @Override
  public List<SalesReport> getDailySales(final String From, final String To) {
    // Only rows with VOID = 0 are summed, and they are grouped by the first 10 characters of
    // DATETIME. With text such as yyyy-MM-dd HH:mm:ss, that gives one row per day. BETWEEN
    // includes both ends and compares text. A 10-character To sorts before any longer value that
    // starts with it, so that day's timed rows fall outside the range.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 10) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND  (DATETIME BETWEEN ? AND ?)  GROUP BY SUBSTR(DATETIME, 1, 10)";
    // The second argument must equal the number of ? placeholders, here 2. Binding indexes start
    // at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound makes BETWEEN yield NULL for every row, so a null From or To returns an empty
    // list, not all rows.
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
    // Fails at once if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so this call blocks until the
    // query ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count. An empty range gives an empty list, never null.
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      // There is no ORDER BY, so callers should not rely on the order of the groups.
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        // Columns are read by position, which follows the SELECT order: showTag, total,
        // description. Reordering the SELECT breaks this mapping.
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        // total goes into a primitive double with no null check.
        _item.total = _cursor.getDouble(1);
        // The SELECT always yields NULL as description, so this branch always stores null.
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getMonthlySales(final String Date) {
    // The argument is compared with the first 4 characters of DATETIME, so only a 4-character
    // value can match. A longer or shorter value, or null, gives an empty list. Groups are the
    // first 7 characters, which is one row per month with yyyy-MM text.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 7) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND SUBSTR(DATETIME, 1, 4) = ? GROUP BY SUBSTR(DATETIME, 1, 7)";
    // There is one placeholder, so the count is 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Date);
    }
    // Fails at once if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        // Columns are mapped by position, as in getDailySales.
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        // total goes into a primitive double with no null check.
        _item.total = _cursor.getDouble(1);
        // description is always NULL from the SELECT.
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getMonthlySales(final String From, final String To) {
    // Rows are filtered on the full DATETIME but grouped by month. When From or To falls inside a
    // month, that month's row sums only the part within the range. A 10-character To excludes that
    // day's timed rows, as in getDailySales.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 7) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND  (DATETIME BETWEEN ? AND ?)  GROUP BY SUBSTR(DATETIME, 1, 7)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound matches no rows, giving an empty list.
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
    // Fails at once if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        // Columns are mapped by position, following the SELECT order.
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillEntity getFirstBySpecificTime(final String From) {
    // This query has no VOID filter, so a voided bill can be returned. The day prefix is compared
    // with >=, so every bill on the From day counts, whatever its time. The earliest such bill by
    // DATETIME is the one returned.
    final String _sql = "SELECT * FROM InOutHD WHERE SUBSTR(DATETIME, 1, 10) >= ? ORDER BY DATETIME ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null From the comparison is NULL for every row, so the method returns null.
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the table, even before any row is read.
      // Every column named here must exist.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromTo = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUNDING");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTaxAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfReceieveAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE");
      final int _cursorIndexOfPayBy = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYBY");
      final int _cursorIndexOfReceiveBy = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIVEBY");
      final int _cursorIndexOfAccountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTCODE");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTNAME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENTID");
      final int _cursorIndexOfTransBatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSBATNO");
      final int _cursorIndexOfTransVouNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSVOUNO");
      final int _cursorIndexOfTransRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSREFNO");
      final int _cursorIndexOfTransOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSOUTORDERNO");
      final int _cursorIndexOfTransQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSQRCODE");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfVoidRespone = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDRESPONSE");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfVoided = CursorUtil.getColumnIndexOrThrow(_cursor, "VOID");
      final int _cursorIndexOfVoidCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDCASHIER");
      final int _cursorIndexOfVoidPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDPOSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTDATETIME");
      final int _cursorIndexOfVoidDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDDATETIME");
      final int _cursorIndexOfVoidPostedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDPOSTEDDATETIME");
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final int _cursorIndexOfIRBMSubmitCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMITCASHIER");
      final int _cursorIndexOfIRBMCancelCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELCASHIER");
      final int _cursorIndexOfIRBMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUS");
      final int _cursorIndexOfIRBMInternalID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_INTERNALID");
      final int _cursorIndexOfIRBMUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_UUID");
      final int _cursorIndexOfIRBMLongID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_LONGID");
      final int _cursorIndexOfIRBMSubmissionUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONUID");
      final int _cursorIndexOfIRBMSbmittedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIRBMValidatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIRBMRejectedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_REJECTDATETIME");
      final int _cursorIndexOfIRBMCancelDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIRBMStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      final BillEntity _result;
      // Only the first row is read. LIMIT 1 ensures there is at most one, and no row gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpProject;
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfProject);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpFromTo;
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _tmpFromTo = null;
        } else {
          _tmpFromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCloseNo)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCloseNo);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        // Numeric columns are read without null checks into primitives.
        final double _tmpRounding;
        _tmpRounding = _cursor.getDouble(_cursorIndexOfRounding);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpTaxAmt;
        _tmpTaxAmt = _cursor.getDouble(_cursorIndexOfTaxAmt);
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final String _tmpPromoter;
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _tmpPromoter = null;
        } else {
          _tmpPromoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        final double _tmpReceieveAmt;
        _tmpReceieveAmt = _cursor.getDouble(_cursorIndexOfReceieveAmt);
        final double _tmpChange;
        _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
        final String _tmpPayBy;
        if (_cursor.isNull(_cursorIndexOfPayBy)) {
          _tmpPayBy = null;
        } else {
          _tmpPayBy = _cursor.getString(_cursorIndexOfPayBy);
        }
        final String _tmpReceiveBy;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpReceiveBy = null;
        } else {
          _tmpReceiveBy = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        final String _tmpAccountCode;
        if (_cursor.isNull(_cursorIndexOfAccountCode)) {
          _tmpAccountCode = null;
        } else {
          _tmpAccountCode = _cursor.getString(_cursorIndexOfAccountCode);
        }
        final String _tmpAccountName;
        if (_cursor.isNull(_cursorIndexOfAccountName)) {
          _tmpAccountName = null;
        } else {
          _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        }
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        // The constructor order is not the column order. It starts with CloseNo and BillNo, while
        // the columns start with Project. Many arguments share a type, so swapping two of them
        // still compiles but fills the wrong fields.
        _result = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompany,_tmpDateTime,_tmpPromoter,_tmpPriceTag,_tmpItemCount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxAmt,_tmpPayBy,_tmpReceiveBy,_tmpAccountCode,_tmpAccountName,_tmpCashier,_tmpReceieveAmt,_tmpChange,_tmpResponse);
        // rowid and the fields below are not constructor parameters. They are set on the built
        // object.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        // Booleans are stored as integers. Any value other than 0 reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _result.closed = _tmpClosed;
        // paymentId and the IRBM submission type and status are read as ints with no null check.
        _result.paymentId = _cursor.getInt(_cursorIndexOfPaymentId);
        if (_cursor.isNull(_cursorIndexOfTransBatNo)) {
          _result.transBatNo = null;
        } else {
          _result.transBatNo = _cursor.getString(_cursorIndexOfTransBatNo);
        }
        if (_cursor.isNull(_cursorIndexOfTransVouNo)) {
          _result.transVouNo = null;
        } else {
          _result.transVouNo = _cursor.getString(_cursorIndexOfTransVouNo);
        }
        if (_cursor.isNull(_cursorIndexOfTransRefNo)) {
          _result.transRefNo = null;
        } else {
          _result.transRefNo = _cursor.getString(_cursorIndexOfTransRefNo);
        }
        if (_cursor.isNull(_cursorIndexOfTransOutOrderNo)) {
          _result.transOutOrderNo = null;
        } else {
          _result.transOutOrderNo = _cursor.getString(_cursorIndexOfTransOutOrderNo);
        }
        if (_cursor.isNull(_cursorIndexOfTransQrCode)) {
          _result.transQrCode = null;
        } else {
          _result.transQrCode = _cursor.getString(_cursorIndexOfTransQrCode);
        }
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _result.mid = null;
        } else {
          _result.mid = _cursor.getString(_cursorIndexOfMid);
        }
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _result.tid = null;
        } else {
          _result.tid = _cursor.getString(_cursorIndexOfTid);
        }
        if (_cursor.isNull(_cursorIndexOfVoidRespone)) {
          _result.void_respone = null;
        } else {
          _result.void_respone = _cursor.getString(_cursorIndexOfVoidRespone);
        }
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _result.posted = _tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoided);
        _tmpVoided = _tmp_2 != 0;
        _result.voided = _tmpVoided;
        if (_cursor.isNull(_cursorIndexOfVoidCashier)) {
          _result.voidCashier = null;
        } else {
          _result.voidCashier = _cursor.getString(_cursorIndexOfVoidCashier);
        }
        final boolean _tmpVoidPosted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVoidPosted);
        _tmpVoidPosted = _tmp_3 != 0;
        _result.voidPosted = _tmpVoidPosted;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _result.postDatetime = null;
        } else {
          _result.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        if (_cursor.isNull(_cursorIndexOfVoidDatetime)) {
          _result.voidDatetime = null;
        } else {
          _result.voidDatetime = _cursor.getString(_cursorIndexOfVoidDatetime);
        }
        if (_cursor.isNull(_cursorIndexOfVoidPostedDatetime)) {
          _result.voidPostedDatetime = null;
        } else {
          _result.voidPostedDatetime = _cursor.getString(_cursorIndexOfVoidPostedDatetime);
        }
        _result.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        if (_cursor.isNull(_cursorIndexOfIRBMSubmitCashier)) {
          _result.IRBM_SubmitCashier = null;
        } else {
          _result.IRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIRBMSubmitCashier);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMCancelCashier)) {
          _result.IRBM_CancelCashier = null;
        } else {
          _result.IRBM_CancelCashier = _cursor.getString(_cursorIndexOfIRBMCancelCashier);
        }
        _result.IRBM_Status = _cursor.getInt(_cursorIndexOfIRBMStatus);
        if (_cursor.isNull(_cursorIndexOfIRBMInternalID)) {
          _result.IRBM_InternalID = null;
        } else {
          _result.IRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMInternalID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMUUID)) {
          _result.IRBM_UUID = null;
        } else {
          _result.IRBM_UUID = _cursor.getString(_cursorIndexOfIRBMUUID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMLongID)) {
          _result.IRBM_LongID = null;
        } else {
          _result.IRBM_LongID = _cursor.getString(_cursorIndexOfIRBMLongID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionUID)) {
          _result.IRBM_SubmissionUID = null;
        } else {
          _result.IRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIRBMSubmissionUID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSbmittedDateTime)) {
          _result.IRBM_SubmissionDateTime = null;
        } else {
          _result.IRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSbmittedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMValidatedDateTime)) {
          _result.IRBM_ValidatedDateTime = null;
        } else {
          _result.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMValidatedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMRejectedDateTime)) {
          _result.IRBM_RejectDateTime = null;
        } else {
          _result.IRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMRejectedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMCancelDateTime)) {
          _result.IRBM_CancelDateTime = null;
        } else {
          _result.IRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIRBMCancelDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMStatusReason)) {
          _result.IRBM_StatusReason = null;
        } else {
          _result.IRBM_StatusReason = _cursor.getString(_cursorIndexOfIRBMStatusReason);
        }
      } else {
        // No row matched, so the caller gets null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and then the statement are freed, even if building the BillEntity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
