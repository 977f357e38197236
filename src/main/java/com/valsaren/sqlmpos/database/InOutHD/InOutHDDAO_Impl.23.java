package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation over the InOutHD table. Each query binds its arguments, reads a cursor
 * into plain objects and always closes the cursor and releases the statement in a finally block,
 * even when mapping throws.
 */
public final class InOutHDDAO_Impl implements InOutHDDAO {
  /**
   * Database every query runs against; each method checks it is not inside a suspending
   * transaction before querying.
   */
  private final RoomDatabase __db;

  @Override
  public List<BillEntity> getAllVoidOrderBySearch(String val) {
    // The search value is bound exactly as passed, but BILLNO is lower-cased first. Callers must
    // pass lower-case text and add their own % wildcards, or mixed-case and partial bill numbers
    // will not match. A null value binds SQL NULL, and LIKE NULL matches no rows, so the result is
    // empty. DATETIME is ordered as text, so newest-first holds only if its format sorts
    // lexically. At most 1000 rows come back.
    final String _sql = "SELECT * FROM InOutHD WHERE VOID = 1 AND  LOWER(BILLNO) Like ? ORDER BY DATETIME DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (val == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val);
    }
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be cancelled part way.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. A renamed or dropped column
      // fails the whole call rather than leaving a field at its default.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromto = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfCloseno = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUNDING");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTaxamt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPricetag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfReceieveamt = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE");
      final int _cursorIndexOfPayby = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYBY");
      final int _cursorIndexOfReceiveby = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIVEBY");
      final int _cursorIndexOfAccountcode = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTCODE");
      final int _cursorIndexOfAccountname = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTNAME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemcount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
      // The RESPONSE column feeds the constructor argument held in _tmpRespone.
      final int _cursorIndexOfRespone = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENTID");
      final int _cursorIndexOfTransBatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSBATNO");
      final int _cursorIndexOfTransVouNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSVOUNO");
      final int _cursorIndexOfTransRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSREFNO");
      final int _cursorIndexOfTransOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSOUTORDERNO");
      final int _cursorIndexOfTransQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSQRCODE");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      // VOIDRESPONSE ends up in the void_respone field.
      final int _cursorIndexOfVoidRespone = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDRESPONSE");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfVoid = CursorUtil.getColumnIndexOrThrow(_cursor, "VOID");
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
      final int _cursorIndexOfIRBMSubmissionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIRBMValidatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIRBMRejectDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_REJECTDATETIME");
      final int _cursorIndexOfIRBMCancelDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIRBMStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      // The list is sized to the row count up front.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final String _tmpFromto;
        if (_cursor.isNull(_cursorIndexOfFromto)) {
          _tmpFromto = null;
        } else {
          _tmpFromto = _cursor.getString(_cursorIndexOfFromto);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpBillno;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillno = null;
        } else {
          _tmpBillno = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpCloseno;
        if (_cursor.isNull(_cursorIndexOfCloseno)) {
          _tmpCloseno = null;
        } else {
          _tmpCloseno = _cursor.getString(_cursorIndexOfCloseno);
        }
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        // Numeric columns are read without a null check. A SQL NULL in ROUNDING, AMOUNT, TAXAMT,
        // RECEIEVEAMT, CHANGE, QUANTITY or ITEMCOUNT arrives as 0, so null and zero cannot be told
        // apart.
        final double _tmpRounding;
        _tmpRounding = _cursor.getDouble(_cursorIndexOfRounding);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpTaxamt;
        _tmpTaxamt = _cursor.getDouble(_cursorIndexOfTaxamt);
        final String _tmpPricetag;
        if (_cursor.isNull(_cursorIndexOfPricetag)) {
          _tmpPricetag = null;
        } else {
          _tmpPricetag = _cursor.getString(_cursorIndexOfPricetag);
        }
        final String _tmpPromoter;
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _tmpPromoter = null;
        } else {
          _tmpPromoter = _cursor.getString(_cursorIndexOfPromoter);
        }
        final double _tmpReceieveamt;
        _tmpReceieveamt = _cursor.getDouble(_cursorIndexOfReceieveamt);
        final double _tmpChange;
        _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
        final String _tmpPayby;
        if (_cursor.isNull(_cursorIndexOfPayby)) {
          _tmpPayby = null;
        } else {
          _tmpPayby = _cursor.getString(_cursorIndexOfPayby);
        }
        final String _tmpReceiveby;
        if (_cursor.isNull(_cursorIndexOfReceiveby)) {
          _tmpReceiveby = null;
        } else {
          _tmpReceiveby = _cursor.getString(_cursorIndexOfReceiveby);
        }
        final String _tmpAccountcode;
        if (_cursor.isNull(_cursorIndexOfAccountcode)) {
          _tmpAccountcode = null;
        } else {
          _tmpAccountcode = _cursor.getString(_cursorIndexOfAccountcode);
        }
        final String _tmpAccountname;
        if (_cursor.isNull(_cursorIndexOfAccountname)) {
          _tmpAccountname = null;
        } else {
          _tmpAccountname = _cursor.getString(_cursorIndexOfAccountname);
        }
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpItemcount;
        _tmpItemcount = _cursor.getInt(_cursorIndexOfItemcount);
        final String _tmpRespone;
        if (_cursor.isNull(_cursorIndexOfRespone)) {
          _tmpRespone = null;
        } else {
          _tmpRespone = _cursor.getString(_cursorIndexOfRespone);
        }
        // Constructor arguments follow the BillEntity parameter order, not the column order:
        // CLOSENO comes before BILLNO, and PROMOTER before PRICETAG. Reordering either side
        // without the other silently swaps values of the same type.
        final BillEntity _item = new BillEntity(_tmpCloseno,_tmpBillno,_tmpProject,_tmpLocation,_tmpFromto,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPricetag,_tmpItemcount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxamt,_tmpPayby,_tmpReceiveby,_tmpAccountcode,_tmpAccountname,_tmpCashier,_tmpReceieveamt,_tmpChange,_tmpRespone);
        // The columns below have no constructor parameter and are assigned to fields after
        // construction.
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        final boolean _tmpClosed;
        final int _tmp;
        // Boolean columns are stored as integers: any non-zero value reads as true, and NULL reads
        // as 0 and so false.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        final int _tmpPaymentId;
        // PAYMENTID, IRBM_SUBMISSIONTYPE and IRBM_STATUS are read as int with no null check, so
        // NULL becomes 0.
        _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.paymentId = _tmpPaymentId;
        final String _tmpTransBatNo;
        if (_cursor.isNull(_cursorIndexOfTransBatNo)) {
          _tmpTransBatNo = null;
        } else {
          _tmpTransBatNo = _cursor.getString(_cursorIndexOfTransBatNo);
        }
        _item.transBatNo = _tmpTransBatNo;
        final String _tmpTransVouNo;
        if (_cursor.isNull(_cursorIndexOfTransVouNo)) {
          _tmpTransVouNo = null;
        } else {
          _tmpTransVouNo = _cursor.getString(_cursorIndexOfTransVouNo);
        }
        _item.transVouNo = _tmpTransVouNo;
        final String _tmpTransRefNo;
        if (_cursor.isNull(_cursorIndexOfTransRefNo)) {
          _tmpTransRefNo = null;
        } else {
          _tmpTransRefNo = _cursor.getString(_cursorIndexOfTransRefNo);
        }
        _item.transRefNo = _tmpTransRefNo;
        final String _tmpTransOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfTransOutOrderNo)) {
          _tmpTransOutOrderNo = null;
        } else {
          _tmpTransOutOrderNo = _cursor.getString(_cursorIndexOfTransOutOrderNo);
        }
        _item.transOutOrderNo = _tmpTransOutOrderNo;
        final String _tmpTransQrCode;
        if (_cursor.isNull(_cursorIndexOfTransQrCode)) {
          _tmpTransQrCode = null;
        } else {
          _tmpTransQrCode = _cursor.getString(_cursorIndexOfTransQrCode);
        }
        _item.transQrCode = _tmpTransQrCode;
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _item.mid = _tmpMid;
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.tid = _tmpTid;
        final String _tmpVoid_respone;
        if (_cursor.isNull(_cursorIndexOfVoidRespone)) {
          _tmpVoid_respone = null;
        } else {
          _tmpVoid_respone = _cursor.getString(_cursorIndexOfVoidRespone);
        }
        _item.void_respone = _tmpVoid_respone;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item.posted = _tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoid);
        _tmpVoided = _tmp_2 != 0;
        _item.voided = _tmpVoided;
        final String _tmpVoidCashier;
        if (_cursor.isNull(_cursorIndexOfVoidCashier)) {
          _tmpVoidCashier = null;
        } else {
          _tmpVoidCashier = _cursor.getString(_cursorIndexOfVoidCashier);
        }
        _item.voidCashier = _tmpVoidCashier;
        final boolean _tmpVoidPosted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVoidPosted);
        _tmpVoidPosted = _tmp_3 != 0;
        _item.voidPosted = _tmpVoidPosted;
        final String _tmpPostDatetime;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _tmpPostDatetime = null;
        } else {
          _tmpPostDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _item.postDatetime = _tmpPostDatetime;
        final String _tmpVoidDatetime;
        if (_cursor.isNull(_cursorIndexOfVoidDatetime)) {
          _tmpVoidDatetime = null;
        } else {
          _tmpVoidDatetime = _cursor.getString(_cursorIndexOfVoidDatetime);
        }
        _item.voidDatetime = _tmpVoidDatetime;
        final String _tmpVoidPostedDatetime;
        if (_cursor.isNull(_cursorIndexOfVoidPostedDatetime)) {
          _tmpVoidPostedDatetime = null;
        } else {
          _tmpVoidPostedDatetime = _cursor.getString(_cursorIndexOfVoidPostedDatetime);
        }
        _item.voidPostedDatetime = _tmpVoidPostedDatetime;
        final int _tmpIRBM_SubmissionType;
        _tmpIRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _item.IRBM_SubmissionType = _tmpIRBM_SubmissionType;
        final String _tmpIRBM_SubmitCashier;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmitCashier)) {
          _tmpIRBM_SubmitCashier = null;
        } else {
          _tmpIRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIRBMSubmitCashier);
        }
        _item.IRBM_SubmitCashier = _tmpIRBM_SubmitCashier;
        final String _tmpIRBM_CancelCashier;
        if (_cursor.isNull(_cursorIndexOfIRBMCancelCashier)) {
          _tmpIRBM_CancelCashier = null;
        } else {
          _tmpIRBM_CancelCashier = _cursor.getString(_cursorIndexOfIRBMCancelCashier);
        }
        _item.IRBM_CancelCashier = _tmpIRBM_CancelCashier;
        final int _tmpIRBM_Status;
        _tmpIRBM_Status = _cursor.getInt(_cursorIndexOfIRBMStatus);
        _item.IRBM_Status = _tmpIRBM_Status;
        final String _tmpIRBM_InternalID;
        if (_cursor.isNull(_cursorIndexOfIRBMInternalID)) {
          _tmpIRBM_InternalID = null;
        } else {
          _tmpIRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMInternalID);
        }
        _item.IRBM_InternalID = _tmpIRBM_InternalID;
        final String _tmpIRBM_UUID;
        if (_cursor.isNull(_cursorIndexOfIRBMUUID)) {
          _tmpIRBM_UUID = null;
        } else {
          _tmpIRBM_UUID = _cursor.getString(_cursorIndexOfIRBMUUID);
        }
        _item.IRBM_UUID = _tmpIRBM_UUID;
        final String _tmpIRBM_LongID;
        if (_cursor.isNull(_cursorIndexOfIRBMLongID)) {
          _tmpIRBM_LongID = null;
        } else {
          _tmpIRBM_LongID = _cursor.getString(_cursorIndexOfIRBMLongID);
        }
        _item.IRBM_LongID = _tmpIRBM_LongID;
        final String _tmpIRBM_SubmissionUID;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionUID)) {
          _tmpIRBM_SubmissionUID = null;
        } else {
          _tmpIRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIRBMSubmissionUID);
        }
        _item.IRBM_SubmissionUID = _tmpIRBM_SubmissionUID;
        final String _tmpIRBM_SubmissionDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionDateTime)) {
          _tmpIRBM_SubmissionDateTime = null;
        } else {
          _tmpIRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSubmissionDateTime);
        }
        _item.IRBM_SubmissionDateTime = _tmpIRBM_SubmissionDateTime;
        final String _tmpIRBM_ValidatedDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMValidatedDateTime)) {
          _tmpIRBM_ValidatedDateTime = null;
        } else {
          _tmpIRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMValidatedDateTime);
        }
        _item.IRBM_ValidatedDateTime = _tmpIRBM_ValidatedDateTime;
        final String _tmpIRBM_RejectDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMRejectDateTime)) {
          _tmpIRBM_RejectDateTime = null;
        } else {
          _tmpIRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMRejectDateTime);
        }
        _item.IRBM_RejectDateTime = _tmpIRBM_RejectDateTime;
        final String _tmpIRBM_CancelDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMCancelDateTime)) {
          _tmpIRBM_CancelDateTime = null;
        } else {
          _tmpIRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIRBMCancelDateTime);
        }
        _item.IRBM_CancelDateTime = _tmpIRBM_CancelDateTime;
        final String _tmpIRBM_StatusReason;
        if (_cursor.isNull(_cursorIndexOfIRBMStatusReason)) {
          _tmpIRBM_StatusReason = null;
        } else {
          _tmpIRBM_StatusReason = _cursor.getString(_cursorIndexOfIRBMStatusReason);
        }
        _item.IRBM_StatusReason = _tmpIRBM_StatusReason;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is not
      // handed back while still in use.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getHourlySales(String val) {
    // Sums non-voided AMOUNT per hour of one day. The first 10 characters of DATETIME are compared
    // to the day, and the first 13 group by hour. For a value shaped "YYYY-MM-DD HH:MM:SS", val
    // must be "YYYY-MM-DD" and each showTag is "YYYY-MM-DD HH". A val of any other length never
    // matches, and a null val returns no rows.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 13) as showTag, SUM(AMOUNT) as total ,null as description FROM InOutHD WHERE VOID = 0 AND SUBSTR(DATETIME, 1, 10) = ? GROUP BY SUBSTR(DATETIME, 1, 13)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (val == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position, which must match the order showTag, total, description in
      // the SELECT.
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        final String _tmpShowTag;
        // Every row comes from a group with at least one row, so showTag is null only when
        // DATETIME itself is NULL.
        if (_cursor.isNull(0)) {
          _tmpShowTag = null;
        } else {
          _tmpShowTag = _cursor.getString(0);
        }
        _item.showTag = _tmpShowTag;
        final double _tmpTotal;
        // SUM over a group whose AMOUNT values are all NULL gives NULL, which is read here as 0.
        _tmpTotal = _cursor.getDouble(1);
        _item.total = _tmpTotal;
        final String _tmpDescription;
        // The query always selects a literal null for description, so this field always ends up
        // null.
        if (_cursor.isNull(2)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(2);
        }
        _item.description = _tmpDescription;
        _result.add(_item);
      }
      // The SQL has no ORDER BY, so the order of the hours is not fixed by the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getHourlySales(String val, String val2) {
    // Same hourly grouping, but the range is an inclusive text comparison on the full DATETIME. An
    // upper bound holding only a day sorts before every time on that day. A prefix compares lower
    // than any longer string that starts with it, so "YYYY-MM-DD" excludes "YYYY-MM-DD 09:00:00".
    // Pass the end of the day as the bound to include it. If either bound is null, no rows come
    // back.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 13) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND (DATETIME BETWEEN ? AND ?) GROUP BY SUBSTR(DATETIME, 1, 13)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (val == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val);
    }
    // The second placeholder takes the upper bound. Swapping the bounds yields an empty range and
    // no rows.
    _argIndex = 2;
    if (val2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        final String _tmpShowTag;
        if (_cursor.isNull(0)) {
          _tmpShowTag = null;
        } else {
          _tmpShowTag = _cursor.getString(0);
        }
        _item.showTag = _tmpShowTag;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(1);
        _item.total = _tmpTotal;
        final String _tmpDescription;
        if (_cursor.isNull(2)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(2);
        }
        _item.description = _tmpDescription;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getDailySales(String val) {
    // Sums non-voided AMOUNT per day of one month. The first 7 characters of DATETIME must equal
    // val, and rows group on the first 10. For "YYYY-MM-DD HH:MM:SS", val is "YYYY-MM" and each
    // showTag is "YYYY-MM-DD". A null val returns no rows.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 10) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND SUBSTR(DATETIME, 1, 7) = ? GROUP BY SUBSTR(DATETIME, 1, 10)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (val == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        final String _tmpShowTag;
        if (_cursor.isNull(0)) {
          _tmpShowTag = null;
        } else {
          _tmpShowTag = _cursor.getString(0);
        }
        _item.showTag = _tmpShowTag;
        final double _tmpTotal;
        // A day whose AMOUNT values are all NULL reports a total of 0.
        _tmpTotal = _cursor.getDouble(1);
        _item.total = _tmpTotal;
        final String _tmpDescription;
        if (_cursor.isNull(2)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(2);
        }
        _item.description = _tmpDescription;
        _result.add(_item);
      }
      // There is no ORDER BY here either, so callers needing days in sequence must sort the list
      // themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  }
