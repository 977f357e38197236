package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  /**
   * Loads the non-void bills whose date falls within the given range and whose
   * submission type and status match one of the enabled flags, newest first.
   */
  @Override
  public List<BillEntity> getEInvoiceSubmissionMatchBill(String From, String To, boolean draft,
      boolean EInvoice, boolean Consolidate, boolean pending, boolean invalid, boolean cancelled) {
    // Dates are compared as text on the first 10 characters of DATETIME, so From and To must use
    // the same fixed-width, most-significant-first format as that prefix (for example yyyy-MM-dd).
    // BETWEEN includes both ends, so From equal to To selects a single day. The eight placeholders
    // are bound by position: From, To, then the three type flags, then the three status flags.
    final String _sql = "SELECT * FROM InOutHD  WHERE VOID = 0 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?) AND (((IRBM_SubmissionType = 0)AND ?) OR ((IRBM_SubmissionType = 17)AND ?) OR ((IRBM_SubmissionType = 18)AND ?)) AND (((IRBM_Status = 0) AND ?) OR ((IRBM_Status = 3)AND ?) OR ((IRBM_Status = 4)AND ?)) ORDER BY DATETIME DESC";
    // The argument count must equal the number of placeholders in the SQL. Adding or reordering a
    // placeholder means changing both this count and the bind sequence below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // A null bound here makes BETWEEN evaluate to NULL, which filters out every row, so a null
    // From or To yields an empty list rather than an open-ended range.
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
    // SQLite has no boolean type, so each flag is bound as the integer the SQL multiplies against
    // with AND.
    final int _tmp = draft ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = EInvoice ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    final int _tmp_2 = Consolidate ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 6;
    final int _tmp_3 = pending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 7;
    final int _tmp_4 = invalid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 8;
    final int _tmp_5 = cancelled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    // This guards against running this blocking query inside a suspending transaction, where it
    // would not share that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the query cannot be
    // cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every lookup throws IllegalArgumentException if the result has no column of that exact
      // name. The names, including RECEIEVEAMT and rowid, must match the table as written, and
      // SELECT * has to return a column named rowid for this line to pass.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromto = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUNDING");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTaxamt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPricetag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfRecieveamt = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE");
      final int _cursorIndexOfPayby = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYBY");
      final int _cursorIndexOfReceiveby = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIVEBY");
      final int _cursorIndexOfAccountcode = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTCODE");
      final int _cursorIndexOfAccountname = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTNAME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemcount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
      final int _cursorIndexOfRespone = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE");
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
      // getCount makes SQLite step through the whole result to count it. The count is used only to
      // presize the list.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // Integer flag columns become true for any nonzero value, not just 1.
        final boolean _tmpClosed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp_6 != 0;
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        // Numeric columns are read without a null check, so they are assumed to hold numbers.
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
        final double _tmpRecieveamt;
        _tmpRecieveamt = _cursor.getDouble(_cursorIndexOfRecieveamt);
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
        // The arguments follow BillEntity's constructor order, not the column order above: close
        // number comes before bill number, and promoter comes before price tag. Swapping two
        // String arguments still compiles but silently stores values in the wrong fields.
        final BillEntity _item = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromto,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPricetag,_tmpItemcount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxamt,_tmpPayby,_tmpReceiveby,_tmpAccountcode,_tmpAccountname,_tmpCashier,_tmpRecieveamt,_tmpChange,_tmpRespone);
        // Columns the constructor does not take are assigned to public fields after construction.
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        _item.closed = _tmpClosed;
        final int _tmpPaymentId;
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_7 != 0;
        _item.posted = _tmpPosted;
        // Because the WHERE clause requires VOID = 0, voided is always false for rows returned by
        // this method.
        final boolean _tmpVoided;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfVoid);
        _tmpVoided = _tmp_8 != 0;
        _item.voided = _tmpVoided;
        final String _tmpVoidCashier;
        if (_cursor.isNull(_cursorIndexOfVoidCashier)) {
          _tmpVoidCashier = null;
        } else {
          _tmpVoidCashier = _cursor.getString(_cursorIndexOfVoidCashier);
        }
        _item.voidCashier = _tmpVoidCashier;
        final boolean _tmpVoidPosted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfVoidPosted);
        _tmpVoidPosted = _tmp_9 != 0;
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
        // Only 0, 17 or 18 can appear here, since the WHERE clause admits no other submission
        // type.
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
        // Only 0, 3 or 4 can appear here, for the same reason as the submission type.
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
      // The list is never null. It is empty when nothing matches.
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the shared pool. Neither may
      // be used after this point, and both run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
