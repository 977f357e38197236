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

  @Override
  public List<BillEntity> searchBillsInRange(final String From, final String To, final String pattern) {
    // The second BETWEEN has its bounds swapped, To then From, so a row matches whichever order
    // the caller passes the two bounds in. Only the first ten characters of DATETIME are compared,
    // as text, so times of day are ignored and both bounds count as inclusive days.
    final String _sql = "SELECT * FROM InOutHD WHERE (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ? OR SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?) AND LOWER(BILLNO) LIKE ? ORDER BY DATETIME DESC LIMIT 500";
    // The 5 must equal the number of ? placeholders in the query. Slots are numbered from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null bound binds SQL NULL, and BETWEEN against NULL never matches. With From or To null,
    // neither range clause can match, so the method returns an empty list.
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
    // Slot 3 takes To and slot 4 takes From. This reversal makes the second BETWEEN the swapped
    // range, so keep it when editing the bindings.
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
    _argIndex = 5;
    // The pattern is bound exactly as given. No wildcards are added here, so the caller must
    // supply any % or _. A null pattern makes LIKE yield NULL, so no rows are returned.
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    // This check runs before the query is issued, so a disallowed call fails before the database
    // is touched.
    __db.assertNotSuspendingTransaction();
    // Passing false reads the cursor in place rather than copying it. Passing null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns rowid only if the table declares a column by that name. Each lookup
      // throws if its column is missing, so a renamed or dropped column fails here before any row
      // is read.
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
      // At most 500 rows come back because of the LIMIT, so this presizing stays bounded.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      // Rows arrive newest first by full DATETIME text. When more than 500 match, only the 500
      // latest are kept.
      while (_cursor.moveToNext()) {
        final BillEntity _item;
        final String _tmpPROJECT;
        if (_cursor.isNull(_cursorIndexOfPROJECT)) {
          _tmpPROJECT = null;
        } else {
          _tmpPROJECT = _cursor.getString(_cursorIndexOfPROJECT);
        }
        final String _tmpLOCATION;
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _tmpLOCATION = null;
        } else {
          _tmpLOCATION = _cursor.getString(_cursorIndexOfLOCATION);
        }
        final String _tmpFROMTO;
        if (_cursor.isNull(_cursorIndexOfFROMTO)) {
          _tmpFROMTO = null;
        } else {
          _tmpFROMTO = _cursor.getString(_cursorIndexOfFROMTO);
        }
        final String _tmpCOMPANY;
        if (_cursor.isNull(_cursorIndexOfCOMPANY)) {
          _tmpCOMPANY = null;
        } else {
          _tmpCOMPANY = _cursor.getString(_cursorIndexOfCOMPANY);
        }
        final String _tmpBILLNO;
        if (_cursor.isNull(_cursorIndexOfBILLNO)) {
          _tmpBILLNO = null;
        } else {
          _tmpBILLNO = _cursor.getString(_cursorIndexOfBILLNO);
        }
        final String _tmpCLOSENO;
        if (_cursor.isNull(_cursorIndexOfCLOSENO)) {
          _tmpCLOSENO = null;
        } else {
          _tmpCLOSENO = _cursor.getString(_cursorIndexOfCLOSENO);
        }
        final String _tmpDATETIME;
        if (_cursor.isNull(_cursorIndexOfDATETIME)) {
          _tmpDATETIME = null;
        } else {
          _tmpDATETIME = _cursor.getString(_cursorIndexOfDATETIME);
        }
        // Numeric columns are read without a null check, so a NULL ROUNDING, AMOUNT or TAXAMT
        // becomes 0.0 rather than null.
        final double _tmpROUNDING;
        _tmpROUNDING = _cursor.getDouble(_cursorIndexOfROUNDING);
        final double _tmpAMOUNT;
        _tmpAMOUNT = _cursor.getDouble(_cursorIndexOfAMOUNT);
        final double _tmpTAXAMT;
        _tmpTAXAMT = _cursor.getDouble(_cursorIndexOfTAXAMT);
        final String _tmpPRICETAG;
        if (_cursor.isNull(_cursorIndexOfPRICETAG)) {
          _tmpPRICETAG = null;
        } else {
          _tmpPRICETAG = _cursor.getString(_cursorIndexOfPRICETAG);
        }
        final String _tmpPROMOTER;
        if (_cursor.isNull(_cursorIndexOfPROMOTER)) {
          _tmpPROMOTER = null;
        } else {
          _tmpPROMOTER = _cursor.getString(_cursorIndexOfPROMOTER);
        }
        final double _tmpRECEIEVEAMT;
        _tmpRECEIEVEAMT = _cursor.getDouble(_cursorIndexOfRECEIEVEAMT);
        final double _tmpCHANGE;
        _tmpCHANGE = _cursor.getDouble(_cursorIndexOfCHANGE);
        final String _tmpPAYBY;
        if (_cursor.isNull(_cursorIndexOfPAYBY)) {
          _tmpPAYBY = null;
        } else {
          _tmpPAYBY = _cursor.getString(_cursorIndexOfPAYBY);
        }
        final String _tmpRECEIVEBY;
        if (_cursor.isNull(_cursorIndexOfRECEIVEBY)) {
          _tmpRECEIVEBY = null;
        } else {
          _tmpRECEIVEBY = _cursor.getString(_cursorIndexOfRECEIVEBY);
        }
        final String _tmpACCOUNTCODE;
        if (_cursor.isNull(_cursorIndexOfACCOUNTCODE)) {
          _tmpACCOUNTCODE = null;
        } else {
          _tmpACCOUNTCODE = _cursor.getString(_cursorIndexOfACCOUNTCODE);
        }
        final String _tmpACCOUNTNAME;
        if (_cursor.isNull(_cursorIndexOfACCOUNTNAME)) {
          _tmpACCOUNTNAME = null;
        } else {
          _tmpACCOUNTNAME = _cursor.getString(_cursorIndexOfACCOUNTNAME);
        }
        final String _tmpCASHIER;
        if (_cursor.isNull(_cursorIndexOfCASHIER)) {
          _tmpCASHIER = null;
        } else {
          _tmpCASHIER = _cursor.getString(_cursorIndexOfCASHIER);
        }
        final double _tmpQUANTITY;
        _tmpQUANTITY = _cursor.getDouble(_cursorIndexOfQUANTITY);
        // A NULL ITEMCOUNT reads as 0, the same way a NULL QUANTITY reads as 0.0.
        final int _tmpITEMCOUNT;
        _tmpITEMCOUNT = _cursor.getInt(_cursorIndexOfITEMCOUNT);
        final String _tmpRESPONSE;
        if (_cursor.isNull(_cursorIndexOfRESPONSE)) {
          _tmpRESPONSE = null;
        } else {
          _tmpRESPONSE = _cursor.getString(_cursorIndexOfRESPONSE);
        }
        // The argument order follows the BillEntity constructor, not the column order of the
        // query. A new column added here must go in the constructor's position for it.
        _item = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // The fields from here on are assigned after construction, because the constructor does
        // not take them.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpCLOSED;
        // CLOSED is stored as an integer. Any nonzero value reads as true, and NULL reads as 0 and
        // so as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCLOSED);
        _tmpCLOSED = _tmp != 0;
        _item.closed = _tmpCLOSED;
        // A NULL PAYMENTID reads as 0.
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
          _item.void_respone = null;
        } else {
          _item.void_respone = _cursor.getString(_cursorIndexOfVOIDRESPONSE);
        }
        // POSTED, VOID and VOIDPOSTED follow the same rule as CLOSED: nonzero is true, and 0 or
        // NULL is false.
        final boolean _tmpPosted;
        final int _tmp_1;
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
        // IRBM_SUBMISSIONTYPE is read as an int with no null check, so NULL becomes 0.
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
        // IRBM_STATUS is read the same way, so a NULL status also reads as 0.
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
      return _result;
    } finally {
      // The cursor is closed and the statement is handed back to its pool even when a lookup
      // throws. After release, _statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }
}
