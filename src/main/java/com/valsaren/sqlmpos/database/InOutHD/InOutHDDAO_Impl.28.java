package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads InOutHD rows into BillEntity objects, bill numbers or counts. Every method runs its query
 * synchronously and releases the cursor and statement before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InOutHDDAO_Impl implements InOutHDDAO {

  private final RoomDatabase __db;

  @Override
  @NonNull
  public List<BillEntity> getAllByInternalID(@Nullable final String internalID) {
    // Binding a null internalID produces "IRBM_InternalID = NULL". In SQL that comparison is never
    // true, so a null argument always yields an empty list rather than the rows whose ID is null.
    // SQLite matches column names case-insensitively, so this filter and the IRBM_INTERNALID read
    // below refer to the same column. DATETIME is compared as stored, so newest-first holds only
    // if the stored text sorts in time order.
    final String _sql = "SELECT * FROM InOutHD WHERE IRBM_InternalID  = ? ORDER BY DATETIME DESC";
    // The second argument is the number of ? placeholders in the SQL, and it has to match the
    // binds that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, not 0.
    int _argIndex = 1;
    if (internalID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, internalID);
    }
    // This read blocks the calling thread. The assertion rejects running it from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory first. null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop, instead of per row. Each lookup
      // throws if the result set lacks that column name, so renaming or dropping a column fails
      // here before any row is read.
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
      // The list is sized from the row count up front. With no matching rows it is returned empty,
      // never null.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // Numeric columns are read with no isNull check because the target types are primitive. A
        // NULL in the row cannot be told apart from whatever the cursor returns for it.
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
        final int _tmpITEMCOUNT;
        _tmpITEMCOUNT = _cursor.getInt(_cursorIndexOfITEMCOUNT);
        final String _tmpRESPONSE;
        if (_cursor.isNull(_cursorIndexOfRESPONSE)) {
          _tmpRESPONSE = null;
        } else {
          _tmpRESPONSE = _cursor.getString(_cursorIndexOfRESPONSE);
        }
        // The argument order here follows the BillEntity constructor's parameter list, not the
        // order the columns were read in. Reordering either side silently swaps same-typed values,
        // for example BILLNO and CLOSENO, or AMOUNT and TAXAMT.
        _item = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // rowid and every field after it are assigned after construction, so they are not
        // constructor parameters and can be set in any order.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCLOSED);
        // Any nonzero stored integer counts as true. Only 0 reads as false.
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        // paymentId is read as an int with no null check, the same as IRBM_SubmissionType and
        // IRBM_Status below.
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
          // The field name void_respone is used exactly as BillEntity declares it.
          _item.void_respone = null;
        } else {
          _item.void_respone = _cursor.getString(_cursorIndexOfVOIDRESPONSE);
        }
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
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws. After release
      // the statement goes back to the pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @NonNull
  public List<String> getAllBillNoByInternalID(@Nullable final String internalID) {
    // Only BILLNO is selected, so it is read from column index 0. A row whose BILLNO is NULL adds
    // a null entry to the list rather than being skipped.
    final String _sql = "SELECT BILLNO FROM InOutHD WHERE IRBM_InternalID  = ? ORDER BY DATETIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (internalID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, internalID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
  public int getDraftCount() {
    // COUNT(*) always returns exactly one row, so the moveToFirst fallback to 0 only guards
    // against an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM InOutHD WHERE IRBM_SubmissionType = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEInvoiceNotSubmittedCount() {
    // Counts only rows with submission type 17 whose status is 0, 3 or 4. The parentheses keep the
    // three ORs inside the AND, so rows of other submission types never match. The status list
    // must stay in step with the one in the type-18 count below.
    final String _sql = "SELECT COUNT(*) FROM InOutHD WHERE  IRBM_SubmissionType = 17 AND (((IRBM_Status = 0)) OR ((IRBM_Status = 3)) OR ((IRBM_Status = 4)))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getConsolidateEInvoiceNotSubmittedCount() {
    // Same status filter as the type-17 count, applied to submission type 18. A change to one
    // status list needs the same change in the other.
    final String _sql = "SELECT COUNT(*) FROM InOutHD WHERE  IRBM_SubmissionType = 18 AND (((IRBM_Status = 0)) OR ((IRBM_Status = 3)) OR ((IRBM_Status = 4)))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps straight to a String, int, long, double or boolean, so no type converters
    // are needed.
    return Collections.emptyList();
  }
}
