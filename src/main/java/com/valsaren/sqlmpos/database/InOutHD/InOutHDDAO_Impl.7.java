package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  /**
   * Reads the most recent bill row from the InOutHD table and maps its columns onto a
   * BillEntity, or returns null when the table is empty.
   */
  @Override
  public BillEntity getLast() {
    // The row with the largest rowid is taken as the latest bill, and LIMIT 1 keeps the result to
    // at most one row. "Latest" therefore depends on rowid order, not on DATETIME.
    final String _sql = " SELECT * FROM InOutHD order by rowid desc limit 1";
    // The query has no placeholders, so the statement is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room checks that this blocking read is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the read cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before the cursor moves. A column missing from the table
      // throws here, even when the table is empty. These names must match the table's column names
      // exactly, spelling included.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromto = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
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
      // Assigned exactly once on each branch below.
      final BillEntity _result;
      // moveToFirst returns false only for an empty table, which leads to the null result at the
      // end. Only this first row is ever read.
      if(_cursor.moveToFirst()) {
        final String _tmpPROJECT;
        // Each text column is checked for SQL NULL first, so a NULL arrives in the entity as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpPROJECT = null;
        } else {
          _tmpPROJECT = _cursor.getString(_cursorIndexOfProject);
        }
        final String _tmpLOCATION;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLOCATION = null;
        } else {
          _tmpLOCATION = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpFROMTO;
        if (_cursor.isNull(_cursorIndexOfFromto)) {
          _tmpFROMTO = null;
        } else {
          _tmpFROMTO = _cursor.getString(_cursorIndexOfFromto);
        }
        final String _tmpCOMPANY;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCOMPANY = null;
        } else {
          _tmpCOMPANY = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpBILLNO;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBILLNO = null;
        } else {
          _tmpBILLNO = _cursor.getString(_cursorIndexOfBillNo);
        }
        final String _tmpCLOSENO;
        if (_cursor.isNull(_cursorIndexOfCloseNo)) {
          _tmpCLOSENO = null;
        } else {
          _tmpCLOSENO = _cursor.getString(_cursorIndexOfCloseNo);
        }
        final String _tmpDATETIME;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDATETIME = null;
        } else {
          _tmpDATETIME = _cursor.getString(_cursorIndexOfDateTime);
        }
        final double _tmpROUNDING;
        // Numeric columns are read straight into primitives with no NULL check, so these fields
        // can never hold null.
        _tmpROUNDING = _cursor.getDouble(_cursorIndexOfRounding);
        final double _tmpAMOUNT;
        _tmpAMOUNT = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpTAXAMT;
        _tmpTAXAMT = _cursor.getDouble(_cursorIndexOfTaxAmt);
        final String _tmpPRICETAG;
        if (_cursor.isNull(_cursorIndexOfPriceTag)) {
          _tmpPRICETAG = null;
        } else {
          _tmpPRICETAG = _cursor.getString(_cursorIndexOfPriceTag);
        }
        final String _tmpPROMOTER;
        if (_cursor.isNull(_cursorIndexOfPromoter)) {
          _tmpPROMOTER = null;
        } else {
          _tmpPROMOTER = _cursor.getString(_cursorIndexOfPromoter);
        }
        final double _tmpRECEIEVEAMT;
        _tmpRECEIEVEAMT = _cursor.getDouble(_cursorIndexOfReceieveAmt);
        final double _tmpCHANGE;
        _tmpCHANGE = _cursor.getDouble(_cursorIndexOfChange);
        final String _tmpPAYBY;
        if (_cursor.isNull(_cursorIndexOfPayBy)) {
          _tmpPAYBY = null;
        } else {
          _tmpPAYBY = _cursor.getString(_cursorIndexOfPayBy);
        }
        final String _tmpRECEIVEBY;
        if (_cursor.isNull(_cursorIndexOfReceiveBy)) {
          _tmpRECEIVEBY = null;
        } else {
          _tmpRECEIVEBY = _cursor.getString(_cursorIndexOfReceiveBy);
        }
        final String _tmpACCOUNTCODE;
        if (_cursor.isNull(_cursorIndexOfAccountCode)) {
          _tmpACCOUNTCODE = null;
        } else {
          _tmpACCOUNTCODE = _cursor.getString(_cursorIndexOfAccountCode);
        }
        final String _tmpACCOUNTNAME;
        if (_cursor.isNull(_cursorIndexOfAccountName)) {
          _tmpACCOUNTNAME = null;
        } else {
          _tmpACCOUNTNAME = _cursor.getString(_cursorIndexOfAccountName);
        }
        final String _tmpCASHIER;
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCASHIER = null;
        } else {
          _tmpCASHIER = _cursor.getString(_cursorIndexOfCashier);
        }
        final double _tmpQUANTITY;
        _tmpQUANTITY = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpITEMCOUNT;
        // ITEMCOUNT is read as an int, while QUANTITY is read as a double.
        _tmpITEMCOUNT = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpRESPONSE;
        if (_cursor.isNull(_cursorIndexOfRespone)) {
          _tmpRESPONSE = null;
        } else {
          _tmpRESPONSE = _cursor.getString(_cursorIndexOfRespone);
        }
        // The constructor's parameter order differs from the order the columns were read above.
        // CLOSENO comes before BILLNO, and PROMOTER comes before PRICETAG. Any change to either
        // side must keep each value in its matching position.
        _result = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // rowid is not a constructor parameter, so it is set on the built object afterwards.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        // CLOSED is stored as an integer. Any nonzero value means true, for example 1 → true and 0
        // → false.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _result.closed = _tmpClosed;
        // paymentId is read as a plain int, with no NULL check.
        _result.paymentId = _cursor.getInt(_cursorIndexOfPaymentId);
        // The remaining text fields are assigned directly on the entity after construction. Each
        // one still maps SQL NULL to a Java null.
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
        // POSTED, VOID and VOIDPOSTED follow the same integer-to-boolean rule as CLOSED, where any
        // nonzero value means true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _result.posted = _tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoid);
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
        // IRBM_SUBMISSIONTYPE and IRBM_STATUS are read as plain ints with no NULL check. The IRBM
        // text columns around them keep the NULL-to-null mapping.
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
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionDateTime)) {
          _result.IRBM_SubmissionDateTime = null;
        } else {
          _result.IRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSubmissionDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMValidatedDateTime)) {
          _result.IRBM_ValidatedDateTime = null;
        } else {
          _result.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMValidatedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMRejectDateTime)) {
          _result.IRBM_RejectDateTime = null;
        } else {
          _result.IRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMRejectDateTime);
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
        // An empty table yields null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // This runs on both a normal return and an exception. The cursor is closed first, then the
      // statement is released back for reuse. Neither one may be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

}
