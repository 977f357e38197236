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
 * Read-only queries over the InOutHD bill headers. Each method blocks the calling thread, takes a
 * pooled statement, and hands it back in its finally block.
 */
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  @Override
  public BillEntity getLastBySpecificTime(final String To) {
    // Only the first ten characters of DATETIME are compared with To, as text. So every row whose
    // date part sorts at or before To qualifies, whatever its time. The DESC order with LIMIT 1
    // keeps just the latest such row. Text comparison only matches time order when the stored
    // strings are zero-padded with the largest unit first.
    final String _sql = "SELECT * FROM InOutHD WHERE SUBSTR(DATETIME, 1, 10) <= ? ORDER BY DATETIME DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null To binds SQL NULL. Any comparison with NULL is never true, so no row matches and the
    // method returns null.
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    // Room throws here if the thread is inside a suspending transaction, rather than running a
    // blocking query there.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up before any row is read. A column missing from the result
      // throws here, and the finally block still closes the cursor.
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
      final BillEntity _result;
      // LIMIT 1 means there is at most one row, so only the first is read.
      if(_cursor.moveToFirst()) {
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
        // Number columns have no null check. A NULL in the table reads back as 0 here.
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
        // The constructor takes its arguments in its own order, not the column order. CLOSENO goes
        // first and BILLNO second. Keep this list in step with the BillEntity constructor, because
        // swapping two String arguments still compiles.
        _result = new BillEntity(_tmpCLOSENO, _tmpBILLNO, _tmpPROJECT, _tmpLOCATION, _tmpFROMTO, _tmpCOMPANY, _tmpDATETIME, _tmpPROMOTER, _tmpPRICETAG, _tmpITEMCOUNT, _tmpQUANTITY, _tmpROUNDING, _tmpAMOUNT, _tmpTAXAMT, _tmpPAYBY, _tmpRECEIVEBY, _tmpACCOUNTCODE, _tmpACCOUNTNAME, _tmpCASHIER, _tmpRECEIEVEAMT, _tmpCHANGE, _tmpRESPONSE);
        // Fields outside the constructor are set afterwards, straight from the same row.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCLOSED);
        // Flags are stored as integers. Any non-zero value reads as true, and NULL reads as false.
        _result.closed = _tmp != 0;
        // A NULL in this column reads as 0, the same as in the other integer columns read without
        // a null check.
        _result.paymentId = _cursor.getInt(_cursorIndexOfPAYMENTID);
        if (_cursor.isNull(_cursorIndexOfTRANSBATNO)) {
          _result.transBatNo = null;
        } else {
          _result.transBatNo = _cursor.getString(_cursorIndexOfTRANSBATNO);
        }
        if (_cursor.isNull(_cursorIndexOfTRANSVOUNO)) {
          _result.transVouNo = null;
        } else {
          _result.transVouNo = _cursor.getString(_cursorIndexOfTRANSVOUNO);
        }
        if (_cursor.isNull(_cursorIndexOfTRANSREFNO)) {
          _result.transRefNo = null;
        } else {
          _result.transRefNo = _cursor.getString(_cursorIndexOfTRANSREFNO);
        }
        if (_cursor.isNull(_cursorIndexOfTRANSOUTORDERNO)) {
          _result.transOutOrderNo = null;
        } else {
          _result.transOutOrderNo = _cursor.getString(_cursorIndexOfTRANSOUTORDERNO);
        }
        if (_cursor.isNull(_cursorIndexOfTRANSQRCODE)) {
          _result.transQrCode = null;
        } else {
          _result.transQrCode = _cursor.getString(_cursorIndexOfTRANSQRCODE);
        }
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _result.mid = null;
        } else {
          _result.mid = _cursor.getString(_cursorIndexOfMID);
        }
        if (_cursor.isNull(_cursorIndexOfTID)) {
          _result.tid = null;
        } else {
          _result.tid = _cursor.getString(_cursorIndexOfTID);
        }
        if (_cursor.isNull(_cursorIndexOfVOIDRESPONSE)) {
          // The VOIDRESPONSE column fills the void_respone field.
          _result.void_respone = null;
        } else {
          _result.void_respone = _cursor.getString(_cursorIndexOfVOIDRESPONSE);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPOSTED);
        _result.posted = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVOID);
        _result.voided = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfVOIDCASHIER)) {
          _result.voidCashier = null;
        } else {
          _result.voidCashier = _cursor.getString(_cursorIndexOfVOIDCASHIER);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVOIDPOSTED);
        _result.voidPosted = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfPOSTDATETIME)) {
          _result.postDatetime = null;
        } else {
          _result.postDatetime = _cursor.getString(_cursorIndexOfPOSTDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfVOIDDATETIME)) {
          _result.voidDatetime = null;
        } else {
          _result.voidDatetime = _cursor.getString(_cursorIndexOfVOIDDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfVOIDPOSTEDDATETIME)) {
          _result.voidPostedDatetime = null;
        } else {
          _result.voidPostedDatetime = _cursor.getString(_cursorIndexOfVOIDPOSTEDDATETIME);
        }
        // A NULL in this column reads as 0.
        _result.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSUBMISSIONTYPE);
        if (_cursor.isNull(_cursorIndexOfIRBMSUBMITCASHIER)) {
          _result.IRBM_SubmitCashier = null;
        } else {
          _result.IRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIRBMSUBMITCASHIER);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMCANCELCASHIER)) {
          _result.IRBM_CancelCashier = null;
        } else {
          _result.IRBM_CancelCashier = _cursor.getString(_cursorIndexOfIRBMCANCELCASHIER);
        }
        _result.IRBM_Status = _cursor.getInt(_cursorIndexOfIRBMSTATUS);
        if (_cursor.isNull(_cursorIndexOfIRBMINTERNALID)) {
          _result.IRBM_InternalID = null;
        } else {
          _result.IRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMINTERNALID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMUUID)) {
          _result.IRBM_UUID = null;
        } else {
          _result.IRBM_UUID = _cursor.getString(_cursorIndexOfIRBMUUID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMLONGID)) {
          _result.IRBM_LongID = null;
        } else {
          _result.IRBM_LongID = _cursor.getString(_cursorIndexOfIRBMLONGID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSUBMISSIONUID)) {
          _result.IRBM_SubmissionUID = null;
        } else {
          _result.IRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIRBMSUBMISSIONUID);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSUBMISSIONDATETIME)) {
          _result.IRBM_SubmissionDateTime = null;
        } else {
          _result.IRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSUBMISSIONDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMVALIDATEDDATETIME)) {
          _result.IRBM_ValidatedDateTime = null;
        } else {
          _result.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMVALIDATEDDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMREJECTDATETIME)) {
          _result.IRBM_RejectDateTime = null;
        } else {
          _result.IRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMREJECTDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMCANCELDATETIME)) {
          _result.IRBM_CancelDateTime = null;
        } else {
          _result.IRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIRBMCANCELDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMSTATUSREASON)) {
          _result.IRBM_StatusReason = null;
        } else {
          _result.IRBM_StatusReason = _cursor.getString(_cursorIndexOfIRBMSTATUSREASON);
        }
      } else {
        // No row at or before To gives null. Callers must handle that case.
        _result = null;
      }
      return _result;
    } finally {
      // This runs on both return and exception. The statement goes back to Room's pool only after
      // the cursor is closed, and must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getProductSales(final String From, final String To) {
    // Sales per product. Detail lines are joined to their header by BILLNO. Lines whose header has
    // VOID set to anything but 0 are left out. BETWEEN is inclusive at both ends and compares the
    // full DATETIME strings as text. A To holding only a date part therefore sorts before every
    // time on that day. The description is cut to its first 40 characters. Products come back with
    // the highest total first.
    final String _sql = "SELECT  DT.PRODUCT as showTag , SUM(DT.AMOUNT) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT" +
            " ORDER BY total DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound binds NULL. BETWEEN with NULL never matches, so the result is an empty list.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. With no matching rows it comes back empty, never
      // null.
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        // Columns are read by position: 0 is showTag, 1 is total and 2 is description. Reordering
        // the SELECT list without changing these indexes mixes up the fields.
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        // A NULL sum, such as a group whose AMOUNT values are all NULL, reads as 0.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getProductProfit(final String From, final String To) {
    // Profit per product is the sum over its lines of AMOUNT minus QUANTITY times COST. For
    // example, a line with AMOUNT 30, QUANTITY 3 and COST 7 adds 30 - 21 = 9. A line with a NULL
    // COST or QUANTITY gives a NULL term, and SUM skips it. The join, the void filter, the
    // inclusive text range and the ordering are the same as in getProductSales.
    final String _sql = "SELECT  DT.PRODUCT as showTag, (SUM(DT.AMOUNT - (DT.QUANTITY * DT.COST))) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLN" +
            "O = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound binds NULL, which matches no row and gives an empty list.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        // The positional reads depend on the SELECT order showTag, total, description, as in
        // getProductSales.
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        // A group whose terms are all NULL sums to NULL, and that reads as 0 here.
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
      _cursor.close();
      _statement.release();
    }
  }
}
