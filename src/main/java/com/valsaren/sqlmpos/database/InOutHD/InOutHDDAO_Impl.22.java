package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

// Room DAO implementation for the InOutHD table.
// Holds the query that fetches bills matching a search term and maps each row into a BillEntity.
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;



  /**
   * Returns at most 1000 non-voided bills whose lowercased BILLNO matches the LIKE pattern, newest
   * DATETIME first. The argument is bound exactly as given, so the caller must add any % or _
   * wildcards and pass lowercase text, because LOWER is applied only to the column. A null search
   * binds NULL, LIKE NULL is never true, and the result is an empty list.
   */
  @Override
  public List<BillEntity> getAllDealOrderBySearch(final String search) {
    // DATETIME is read back as a string, so the ORDER BY compares the stored values as SQLite
    // orders them. The order is chronological only if every row uses one fixed-width, year-first
    // format. LIMIT 1000 caps both the list size and the capacity passed to it.
    final String _sql = "SELECT * FROM InOutHD WHERE VOID = 0 AND  LOWER(BILLNO) Like ? ORDER BY DATETIME DESC LIMIT 1000";
    // The statement comes from Room's shared pool sized for one bind argument. It must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Room rejects this blocking query when it runs inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first. null means no cancellation signal,
    // so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if SELECT * does not return that exact column
      // name, including the spellings RECEIEVEAMT and VOIDRESPONSE. SELECT * never returns
      // SQLite's implicit rowid, so the table must declare a column named rowid for this first
      // lookup to succeed. All indexes are resolved once here rather than per row.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromTo = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfBillno = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfCloseno = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUNDING");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTaxAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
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
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENTID");
      final int _cursorIndexOfTransbatno = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSBATNO");
      final int _cursorIndexOfTransvouno = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSVOUNO");
      final int _cursorIndexOfTransrefno = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSREFNO");
      final int _cursorIndexOfTransoutorderno = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSOUTORDERNO");
      final int _cursorIndexOfTransqrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSQRCODE");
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
      // For example, 37 matching rows gives capacity 37, and the cap keeps it at or below 1000.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Text columns are null-checked so that SQL NULL becomes Java null. The numeric columns
        // further down are read directly, and Android's cursor returns 0 for a NULL there.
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
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        // A NULL ROUNDING, AMOUNT, TAXAMT, RECEIEVEAMT, CHANGE or QUANTITY becomes 0.0 and cannot
        // be told apart from a stored zero.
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
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        // The arguments are positional and follow the constructor's order, not the column order:
        // CLOSENO comes before BILLNO, and PROMOTER before PRICETAG. Most are Strings, so swapping
        // two of them still compiles but fills the wrong fields. Fields not taken by the
        // constructor are assigned below.
        final BillEntity _item = new BillEntity(_tmpCloseno,_tmpBillno,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompany,_tmpDateTime,_tmpPromoter,_tmpPriceTag,_tmpItemcount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxAmt,_tmpPayby,_tmpReceiveby,_tmpAccountcode,_tmpAccountname,_tmpCashier,_tmpReceieveamt,_tmpChange,_tmpResponse);
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        // Booleans are stored as integers: any non-zero value is true, and 0 or NULL is false.
        final boolean _tmpClosed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        final int _tmpPaymentId;
        _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.paymentId = _tmpPaymentId;
        if (_cursor.isNull(_cursorIndexOfTransbatno)) {
          _item.transBatNo = null;
        } else {
          _item.transBatNo = _cursor.getString(_cursorIndexOfTransbatno);
        }
        if (_cursor.isNull(_cursorIndexOfTransvouno)) {
          _item.transVouNo = null;
        } else {
          _item.transVouNo = _cursor.getString(_cursorIndexOfTransvouno);
        }
        if (_cursor.isNull(_cursorIndexOfTransrefno)) {
          _item.transRefNo = null;
        } else {
          _item.transRefNo = _cursor.getString(_cursorIndexOfTransrefno);
        }
        if (_cursor.isNull(_cursorIndexOfTransoutorderno)) {
          _item.transOutOrderNo = null;
        } else {
          _item.transOutOrderNo = _cursor.getString(_cursorIndexOfTransoutorderno);
        }
        if (_cursor.isNull(_cursorIndexOfTransqrcode)) {
          _item.transQrCode = null;
        } else {
          _item.transQrCode = _cursor.getString(_cursorIndexOfTransqrcode);
        }
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _item.mid = null;
        } else {
          _item.mid = _cursor.getString(_cursorIndexOfMid);
        }
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _item.tid = null;
        } else {
          _item.tid = _cursor.getString(_cursorIndexOfTid);
        }
        if (_cursor.isNull(_cursorIndexOfVoidRespone)) {
          _item.void_respone = null;
        } else {
          _item.void_respone = _cursor.getString(_cursorIndexOfVoidRespone);
        }
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item.posted = _tmpPosted;
        // The WHERE clause keeps only rows with VOID = 0, so voided is always false for bills
        // returned here.
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoid);
        _tmpVoided = _tmp_2 != 0;
        _item.voided = _tmpVoided;
        if (_cursor.isNull(_cursorIndexOfVoidCashier)) {
          _item.voidCashier = null;
        } else {
          _item.voidCashier = _cursor.getString(_cursorIndexOfVoidCashier);
        }
        final boolean _tmpVoidPosted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVoidPosted);
        _tmpVoidPosted = _tmp_3 != 0;
        _item.voidPosted = _tmpVoidPosted;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _item.postDatetime = null;
        } else {
          _item.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        if (_cursor.isNull(_cursorIndexOfVoidDatetime)) {
          _item.voidDatetime = null;
        } else {
          _item.voidDatetime = _cursor.getString(_cursorIndexOfVoidDatetime);
        }
        if (_cursor.isNull(_cursorIndexOfVoidPostedDatetime)) {
          _item.voidPostedDatetime = null;
        } else {
          _item.voidPostedDatetime = _cursor.getString(_cursorIndexOfVoidPostedDatetime);
        }
        // IRBM_SUBMISSIONTYPE and IRBM_STATUS are read as int without a null check, so NULL
        // arrives as 0.
        final int _tmpIRBM_SubmissionType;
        _tmpIRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _item.IRBM_SubmissionType = _tmpIRBM_SubmissionType;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmitCashier)) {
          _item.IRBM_SubmitCashier = null;
        } else {
          _item.IRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIRBMSubmitCashier);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMCancelCashier)) {
          _item.IRBM_CancelCashier = null;
        } else {
          _item.IRBM_CancelCashier = _cursor.getString(_cursorIndexOfIRBMCancelCashier);
        }
        final int _tmpIRBM_Status;
        _tmpIRBM_Status = _cursor.getInt(_cursorIndexOfIRBMStatus);
        _item.IRBM_Status = _tmpIRBM_Status;
        if (_cursor.isNull(_cursorIndexOfIRBMInternalID)) {
          _item.IRBM_InternalID = null;
        } else {
          _item.IRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMInternalID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMUUID)) {
          _item.IRBM_UUID = null;
        } else {
          _item.IRBM_UUID = _cursor.getString(_cursorIndexOfIRBMUUID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMLongID)) {
          _item.IRBM_LongID = null;
        } else {
          _item.IRBM_LongID = _cursor.getString(_cursorIndexOfIRBMLongID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionUID)) {
          _item.IRBM_SubmissionUID = null;
        } else {
          _item.IRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIRBMSubmissionUID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionDateTime)) {
          _item.IRBM_SubmissionDateTime = null;
        } else {
          _item.IRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSubmissionDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMValidatedDateTime)) {
          _item.IRBM_ValidatedDateTime = null;
        } else {
          _item.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMValidatedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMRejectDateTime)) {
          _item.IRBM_RejectDateTime = null;
        } else {
          _item.IRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMRejectDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMCancelDateTime)) {
          _item.IRBM_CancelDateTime = null;
        } else {
          _item.IRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIRBMCancelDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMStatusReason)) {
          _item.IRBM_StatusReason = null;
        } else {
          _item.IRBM_StatusReason = _cursor.getString(_cursorIndexOfIRBMStatusReason);
        }
        _result.add(_item);
      }
      // When nothing matches, this is an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool and must not be touched after this call.
      _statement.release();
    }
  }

}
