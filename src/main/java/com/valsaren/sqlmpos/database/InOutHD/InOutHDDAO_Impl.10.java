package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the InOutHD table. Each query borrows a pooled statement and a cursor, and hands
 * both back before returning or throwing.
 */
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  // Looks up bill records by their closing number, mapping each row to a BillEntity.
  @Override
  public List<BillEntity> findWithClosedNo(final String closedNo) {
    final String _sql = "SELECT * FROM InOutHD WHERE CLOSENO = ?";
    // The argument count passed to acquire must match the number of ? placeholders in _sql. Adding
    // a condition means raising it and binding the extra index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes are 1-based, matching the first ? in the query.
    int _argIndex = 1;
    // A null closedNo binds SQL NULL, and "CLOSENO = NULL" is never true in SQL, so a null
    // argument always yields an empty list rather than rows whose CLOSENO is NULL.
    if (closedNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, closedNo);
    }
    // Fails fast if called inside a suspending transaction, where this blocking read must not run.
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal: rows are read straight from the live cursor, and
    // the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column positions are resolved once, before the loop. If any listed column is missing,
      // getColumnIndexOrThrow throws, so the whole call fails even when no row matches. "rowid" is
      // SQLite's implicit row id, which is not stored as an ordinary column.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfPROJECT = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLOCATION = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFROMTO = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCOMPANY = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfBILLNO = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfCLOSENO = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfCLOSED = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfROUNDING = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUNDING");
      final int _cursorIndexOfAMOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTAXAMT = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPRICETAG = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPROMOTER = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfRECEIEVEAMT = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
      final int _cursorIndexOfCHANGE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE");
      final int _cursorIndexOfPAYBY = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYBY");
      final int _cursorIndexOfRECEIVEBY = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIVEBY");
      final int _cursorIndexOfACCOUNTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTCODE");
      final int _cursorIndexOfACCOUNTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTNAME");
      final int _cursorIndexOfCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfQUANTITY = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfITEMCOUNT = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
      final int _cursorIndexOfRESPONSE = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE");
      final int _cursorIndexOfPAYMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENTID");
      final int _cursorIndexOfTRANSBATNO = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSBATNO");
      final int _cursorIndexOfTRANSVOUNO = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSVOUNO");
      final int _cursorIndexOfTRANSREFNO = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSREFNO");
      final int _cursorIndexOfTRANSOUTORDERNO = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSOUTORDERNO");
      final int _cursorIndexOfTRANSQRCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSQRCODE");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTID = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      final int _cursorIndexOfVOIDRESPONSE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDRESPONSE");
      final int _cursorIndexOfPOSTED = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfVOID = CursorUtil.getColumnIndexOrThrow(_cursor, "VOID");
      final int _cursorIndexOfVOIDCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDCASHIER");
      final int _cursorIndexOfVOIDPOSTED = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDPOSTED");
      final int _cursorIndexOfPOSTDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTDATETIME");
      final int _cursorIndexOfVOIDDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDDATETIME");
      final int _cursorIndexOfVOIDPOSTEDDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDPOSTEDDATETIME");
      final int _cursorIndexOfIRBMSUBMISSIONTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final int _cursorIndexOfIRBMSUBMITCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMITCASHIER");
      final int _cursorIndexOfIRBMCANCELCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELCASHIER");
      final int _cursorIndexOfIRBMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUS");
      final int _cursorIndexOfIRBMINTERNALID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_INTERNALID");
      final int _cursorIndexOfIRBMUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_UUID");
      final int _cursorIndexOfIRBMLONGID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_LONGID");
      final int _cursorIndexOfIRBMSUBMISSIONUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONUID");
      final int _cursorIndexOfIRBMSUBMISSIONDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIRBMVALIDATEDDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIRBMREJECTDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_REJECTDATETIME");
      final int _cursorIndexOfIRBMCANCELDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIRBMSTATUSREASON = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      // Pre-sized to the row count. With no matching rows, the result is an empty list, never
      // null.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillEntity _item;
        final String _tmpProject;
        // Text columns are null-checked so that SQL NULL becomes Java null instead of relying on
        // getString for NULL.
        if (_cursor.isNull(_cursorIndexOfPROJECT)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfPROJECT);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLOCATION);
        }
        final String _tmpFromTo;
        if (_cursor.isNull(_cursorIndexOfFROMTO)) {
          _tmpFromTo = null;
        } else {
          _tmpFromTo = _cursor.getString(_cursorIndexOfFROMTO);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCOMPANY)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCOMPANY);
        }
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBILLNO)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBILLNO);
        }
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCLOSENO)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCLOSENO);
        }
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDATETIME)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDATETIME);
        }
        // Numeric columns are read without an isNull check, so a NULL amount comes back as 0.0 and
        // cannot be told apart from a real zero.
        final double _tmpRounding;
        _tmpRounding = _cursor.getDouble(_cursorIndexOfROUNDING);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAMOUNT);
        final double _tmpTaxAmt;
        _tmpTaxAmt = _cursor.getDouble(_cursorIndexOfTAXAMT);
        final String _tmpPriceTag;
        if (_cursor.isNull(_cursorIndexOfPRICETAG)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor.getString(_cursorIndexOfPRICETAG);
        }
        final String _tmpPromoter;
        if (_cursor.isNull(_cursorIndexOfPROMOTER)) {
          _tmpPromoter = null;
        } else {
          _tmpPromoter = _cursor.getString(_cursorIndexOfPROMOTER);
        }
        final double _tmpReceieveAmt;
        _tmpReceieveAmt = _cursor.getDouble(_cursorIndexOfRECEIEVEAMT);
        final double _tmpChange;
        _tmpChange = _cursor.getDouble(_cursorIndexOfCHANGE);
        final String _tmpPayby;
        if (_cursor.isNull(_cursorIndexOfPAYBY)) {
          _tmpPayby = null;
        } else {
          _tmpPayby = _cursor.getString(_cursorIndexOfPAYBY);
        }
        final String _tmpReceiveby;
        if (_cursor.isNull(_cursorIndexOfRECEIVEBY)) {
          _tmpReceiveby = null;
        } else {
          _tmpReceiveby = _cursor.getString(_cursorIndexOfRECEIVEBY);
        }
        final String _tmpAccountCode;
        if (_cursor.isNull(_cursorIndexOfACCOUNTCODE)) {
          _tmpAccountCode = null;
        } else {
          _tmpAccountCode = _cursor.getString(_cursorIndexOfACCOUNTCODE);
        }
        final String _tmpAccountName;
        if (_cursor.isNull(_cursorIndexOfACCOUNTNAME)) {
          _tmpAccountName = null;
        } else {
          _tmpAccountName = _cursor.getString(_cursorIndexOfACCOUNTNAME);
        }
        final String _tmpCashier;
        if (_cursor.isNull(_cursorIndexOfCASHIER)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCASHIER);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQUANTITY);
        final int _tmpItemCount;
        // ITEMCOUNT is read as an int without a null check, so NULL comes back as 0.
        _tmpItemCount = _cursor.getInt(_cursorIndexOfITEMCOUNT);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfRESPONSE)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfRESPONSE);
        }
        // Arguments are positional and many share a type (String, double), so reordering the
        // BillEntity constructor parameters would silently put values in the wrong fields without
        // a compile error. The order here differs from the column order: CLOSENO comes first, then
        // BILLNO.
        _item = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPriceTag,_tmpItemCount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxAmt,_tmpPayby,_tmpReceiveby,_tmpAccountCode,_tmpAccountName,_tmpCashier,_tmpReceieveAmt,_tmpChange,_tmpResponse);
        // rowid is not a constructor parameter, so it is assigned to the public field after
        // construction. The same applies to every field set below.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        // Booleans are stored as integers, and any non-zero value counts as true. For example, 0
        // gives false, while 1 or 2 give true. A NULL reads as 0 and so gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCLOSED);
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        // paymentId is read without a null check, so a NULL becomes 0.
        _item.paymentId = _cursor.getInt(_cursorIndexOfPAYMENTID);
        if (_cursor.isNull(_cursorIndexOfTRANSBATNO)) {
          _item.transBatNo = null;
        } else {
          _item.transBatNo = _cursor.getString(_cursorIndexOfTRANSBATNO);
        }
        if (_cursor.isNull(_cursorIndexOfTRANSVOUNO)) {
          _item.transVouNo = null;
        } else {
          _item.transVouNo = _cursor.getString(_cursorIndexOfTRANSVOUNO);
        }
        if (_cursor.isNull(_cursorIndexOfTRANSREFNO)) {
          _item.transRefNo = null;
        } else {
          _item.transRefNo = _cursor.getString(_cursorIndexOfTRANSREFNO);
        }
        if (_cursor.isNull(_cursorIndexOfTRANSOUTORDERNO)) {
          _item.transOutOrderNo = null;
        } else {
          _item.transOutOrderNo = _cursor.getString(_cursorIndexOfTRANSOUTORDERNO);
        }
        if (_cursor.isNull(_cursorIndexOfTRANSQRCODE)) {
          _item.transQrCode = null;
        } else {
          _item.transQrCode = _cursor.getString(_cursorIndexOfTRANSQRCODE);
        }
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _item.mid = null;
        } else {
          _item.mid = _cursor.getString(_cursorIndexOfMID);
        }
        if (_cursor.isNull(_cursorIndexOfTID)) {
          _item.tid = null;
        } else {
          _item.tid = _cursor.getString(_cursorIndexOfTID);
        }
        if (_cursor.isNull(_cursorIndexOfVOIDRESPONSE)) {
          // The field name void_respone is used as declared on BillEntity.
          _item.void_respone = null;
        } else {
          _item.void_respone = _cursor.getString(_cursorIndexOfVOIDRESPONSE);
        }
        final boolean _tmpPosted;
        final int _tmp_1;
        // POSTED, VOID and VOIDPOSTED follow the same non-zero-is-true rule as CLOSED.
        _tmp_1 = _cursor.getInt(_cursorIndexOfPOSTED);
        _tmpPosted = _tmp_1 != 0;
        _item.posted = _tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVOID);
        _tmpVoided = _tmp_2 != 0;
        _item.voided = _tmpVoided;
        if (_cursor.isNull(_cursorIndexOfVOIDCASHIER)) {
          _item.voidCashier = null;
        } else {
          _item.voidCashier = _cursor.getString(_cursorIndexOfVOIDCASHIER);
        }
        final boolean _tmpVoidPosted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVOIDPOSTED);
        _tmpVoidPosted = _tmp_3 != 0;
        _item.voidPosted = _tmpVoidPosted;
        if (_cursor.isNull(_cursorIndexOfPOSTDATETIME)) {
          _item.postDatetime = null;
        } else {
          _item.postDatetime = _cursor.getString(_cursorIndexOfPOSTDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfVOIDDATETIME)) {
          _item.voidDatetime = null;
        } else {
          _item.voidDatetime = _cursor.getString(_cursorIndexOfVOIDDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfVOIDPOSTEDDATETIME)) {
          _item.voidPostedDatetime = null;
        } else {
          _item.voidPostedDatetime = _cursor.getString(_cursorIndexOfVOIDPOSTEDDATETIME);
        }
        // IRBM_SubmissionType and IRBM_Status are plain ints, so a NULL in either column becomes 0
        // and cannot be told apart from a stored 0.
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSUBMISSIONTYPE);
        if (_cursor.isNull(_cursorIndexOfIRBMSUBMITCASHIER)) {
          _item.IRBM_SubmitCashier = null;
        } else {
          _item.IRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIRBMSUBMITCASHIER);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMCANCELCASHIER)) {
          _item.IRBM_CancelCashier = null;
        } else {
          _item.IRBM_CancelCashier = _cursor.getString(_cursorIndexOfIRBMCANCELCASHIER);
        }
        _item.IRBM_Status = _cursor.getInt(_cursorIndexOfIRBMSTATUS);
        if (_cursor.isNull(_cursorIndexOfIRBMINTERNALID)) {
          _item.IRBM_InternalID = null;
        } else {
          _item.IRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMINTERNALID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMUUID)) {
          _item.IRBM_UUID = null;
        } else {
          _item.IRBM_UUID = _cursor.getString(_cursorIndexOfIRBMUUID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMLONGID)) {
          _item.IRBM_LongID = null;
        } else {
          _item.IRBM_LongID = _cursor.getString(_cursorIndexOfIRBMLONGID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSUBMISSIONUID)) {
          _item.IRBM_SubmissionUID = null;
        } else {
          _item.IRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIRBMSUBMISSIONUID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSUBMISSIONDATETIME)) {
          _item.IRBM_SubmissionDateTime = null;
        } else {
          _item.IRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSUBMISSIONDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMVALIDATEDDATETIME)) {
          _item.IRBM_ValidatedDateTime = null;
        } else {
          _item.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMVALIDATEDDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMREJECTDATETIME)) {
          _item.IRBM_RejectDateTime = null;
        } else {
          _item.IRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMREJECTDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMCANCELDATETIME)) {
          _item.IRBM_CancelDateTime = null;
        } else {
          _item.IRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIRBMCANCELDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSTATUSREASON)) {
          _item.IRBM_StatusReason = null;
        } else {
          _item.IRBM_StatusReason = _cursor.getString(_cursorIndexOfIRBMSTATUSREASON);
        }
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to the pool on every path, including
      // when a column lookup throws. The statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }
}
