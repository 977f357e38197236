package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  // Returns one page of bills whose DATETIME date falls between From and To, newest first. For
  // example, limit 20 with offset 40 gives the 41st to 60th rows of that order. A null From or To
  // leaves neither BETWEEN true, so the list comes back empty rather than unbounded.
  @Override
  public List<BillEntity> getBillsInRangePaged(final String From, final String To, final int limit,
      final int offset) {
    // The date range matches whichever order From and To are given in.
    final String _sql = "SELECT * FROM InOutHD WHERE SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ? OR SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ? ORDER BY DATETIME DESC LIMIT ? OFFSET ?";
    // The 6 must equal the number of placeholders in _sql. Adding a filter means raising it and
    // binding the new slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    // Slots 3 and 4 take the bounds swapped (To, then From), so the second BETWEEN covers the
    // reversed range. Keep this pairing if the bindings are edited.
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    _argIndex = 3;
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
    // Paging relies on the ORDER BY above being applied before LIMIT and OFFSET.
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    // The query blocks the calling thread. Room checks here that it is not made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly instead of copying it first. null means the query takes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent from the result. SELECT * returns "rowid" only
      // because the table defines a column of that name, so renaming or dropping any of these
      // columns breaks every call.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromTo = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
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
      // Sizing by getCount() avoids regrowth. With LIMIT in place this is at most limit entries.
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
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _tmpFromto = null;
        } else {
          _tmpFromto = _cursor.getString(_cursorIndexOfFromTo);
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
        // Numeric columns are read without a null check, so a NULL stored there arrives as 0 or
        // 0.0 and cannot be told apart from a real zero.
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
        // Arguments follow BillEntity's constructor order, not the column order above. Many are
        // adjacent Strings or doubles, so a swap still compiles and silently puts values in the
        // wrong fields.
        final BillEntity _item = new BillEntity(_tmpCloseno,_tmpBillno,_tmpProject,_tmpLocation,_tmpFromto,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPricetag,_tmpItemcount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxamt,_tmpPayby,_tmpReceiveby,_tmpAccountcode,_tmpAccountname,_tmpCashier,_tmpReceieveamt,_tmpChange,_tmpRespone);
        // Fields outside the constructor are set directly after the object is built.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        // Flags are stored as integers. Any nonzero value reads as true.
        final boolean _tmpClosed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        _item.paymentId = _cursor.getInt(_cursorIndexOfPaymentId);
        if (_cursor.isNull(_cursorIndexOfTransBatNo)) {
          _item.transBatNo = null;
        } else {
          _item.transBatNo = _cursor.getString(_cursorIndexOfTransBatNo);
        }
        if (_cursor.isNull(_cursorIndexOfTransVouNo)) {
          _item.transVouNo = null;
        } else {
          _item.transVouNo = _cursor.getString(_cursorIndexOfTransVouNo);
        }
        if (_cursor.isNull(_cursorIndexOfTransRefNo)) {
          _item.transRefNo = null;
        } else {
          _item.transRefNo = _cursor.getString(_cursorIndexOfTransRefNo);
        }
        if (_cursor.isNull(_cursorIndexOfTransOutOrderNo)) {
          _item.transOutOrderNo = null;
        } else {
          _item.transOutOrderNo = _cursor.getString(_cursorIndexOfTransOutOrderNo);
        }
        if (_cursor.isNull(_cursorIndexOfTransQrCode)) {
          _item.transQrCode = null;
        } else {
          _item.transQrCode = _cursor.getString(_cursorIndexOfTransQrCode);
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
        // IRBM_SubmissionType and IRBM_Status are read as ints with no null check, so NULL arrives
        // as 0.
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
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
        _item.IRBM_Status = _cursor.getInt(_cursorIndexOfIRBMStatus);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
