package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation of InOutHDDAO. The method binds its arguments to a pooled statement,
 * runs the query on __db and maps every row into a BillEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  // Loads non-voided bills whose date lies between From and To, in either order.
  @Override
  public List<BillEntity> getAllDealOrderBySpecificTime(final String From, final String To) {
    // Only the first ten characters of DATETIME are compared, and the comparison is on text. The
    // bounds must therefore use the same ten-character form and must sort the way the stored
    // prefix sorts. BETWEEN includes both ends. When From and To differ, only one of the two
    // clauses can match; when they are equal, both clauses match the same rows, and OR still
    // returns each row once.
    final String _sql = "SELECT * FROM InOutHD WHERE VOID = 0 AND (SUBSTR(DATETIME, 1, 10)  BETWEEN ? AND ? OR SUBSTR(DATETIME, 1, 10)  BETWEEN ? AND ? )ORDER BY DATETIME DESC";
    // The count of 4 must equal the number of ? placeholders in _sql. The statement is taken from
    // a shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The binding order is From, To, To, From. With From = "Z", To = "A" and a stored prefix "M",
    // the first clause is M BETWEEN Z AND A, which is false. The second clause is M BETWEEN A AND
    // Z, which is true, so the row is returned.
    int _argIndex = 1;
    // If either bound is null, every BETWEEN in the query compares with NULL and never yields
    // true. In that case the method returns an empty list, not an error.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, so renaming a column breaks
      // this at run time. SELECT * only yields "rowid" when the table declares a column with that
      // name.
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
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      // The lookup name must match the stored column name exactly, character for character, as
      // written here.
      final int _cursorIndexOfReceiveAmtount = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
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
      final int _cursorIndexOfIrbmSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final int _cursorIndexOfIrbmSubmitCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMITCASHIER");
      final int _cursorIndexOfIrbmCancelCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELCASHIER");
      final int _cursorIndexOfIrbmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUS");
      final int _cursorIndexOfIrbmInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_INTERNALID");
      final int _cursorIndexOfIrbmUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_UUID");
      final int _cursorIndexOfIrbmLongId = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_LONGID");
      final int _cursorIndexOfIrbmSubmissionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONUID");
      final int _cursorIndexOfIrbmSubmissionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIrbmValidatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIrbmRejectDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_REJECTDATETIME");
      final int _cursorIndexOfIrbmCancelDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIrbmStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      // The list is pre-sized to the row count. With no matching rows it stays empty and is still
      // returned, never null.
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
        // Numeric columns are read without a null check, so these primitive fields cannot
        // represent a missing value.
        final double _tmpRounding;
        _tmpRounding = _cursor.getDouble(_cursorIndexOfRounding);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpTaxAmount;
        _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount);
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
        final double _tmpReceiveAmtount;
        _tmpReceiveAmtount = _cursor.getDouble(_cursorIndexOfReceiveAmtount);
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
        // The arguments follow the BillEntity constructor's parameter order, not the order the
        // columns were read above. Swapping two arguments of the same type, such as two Strings or
        // two doubles, would still compile but put the values in the wrong fields.
        final BillEntity _item = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompany,_tmpDateTime,_tmpPromoter,_tmpPriceTag,_tmpItemCount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxAmount,_tmpPayBy,_tmpReceiveBy,_tmpAccountCode,_tmpAccountName,_tmpCashier,_tmpReceiveAmtount,_tmpChange,_tmpResponse);
        // Fields that the constructor does not take are assigned directly after construction.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        // Flags are stored as integers, and any nonzero value reads as true.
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
        // Because the query filters on VOID = 0, this flag is false for every row this method
        // returns.
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoided);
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
        // IRBM_SubmissionType and IRBM_Status are read as plain ints with no null check, the same
        // way as the numeric columns above.
        _item.IRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIrbmSubmissionType);
        if (_cursor.isNull(_cursorIndexOfIrbmSubmitCashier)) {
          _item.IRBM_SubmitCashier = null;
        } else {
          _item.IRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIrbmSubmitCashier);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmCancelCashier)) {
          _item.IRBM_CancelCashier = null;
        } else {
          _item.IRBM_CancelCashier = _cursor.getString(_cursorIndexOfIrbmCancelCashier);
        }
        _item.IRBM_Status = _cursor.getInt(_cursorIndexOfIrbmStatus);
        if (_cursor.isNull(_cursorIndexOfIrbmInternalId)) {
          _item.IRBM_InternalID = null;
        } else {
          _item.IRBM_InternalID = _cursor.getString(_cursorIndexOfIrbmInternalId);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmUuid)) {
          _item.IRBM_UUID = null;
        } else {
          _item.IRBM_UUID = _cursor.getString(_cursorIndexOfIrbmUuid);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmLongId)) {
          _item.IRBM_LongID = null;
        } else {
          _item.IRBM_LongID = _cursor.getString(_cursorIndexOfIrbmLongId);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmSubmissionUid)) {
          _item.IRBM_SubmissionUID = null;
        } else {
          _item.IRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIrbmSubmissionUid);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmSubmissionDateTime)) {
          _item.IRBM_SubmissionDateTime = null;
        } else {
          _item.IRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIrbmSubmissionDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmValidatedDateTime)) {
          _item.IRBM_ValidatedDateTime = null;
        } else {
          _item.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIrbmValidatedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmRejectDateTime)) {
          _item.IRBM_RejectDateTime = null;
        } else {
          _item.IRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIrbmRejectDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmCancelDateTime)) {
          _item.IRBM_CancelDateTime = null;
        } else {
          _item.IRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIrbmCancelDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIrbmStatusReason)) {
          _item.IRBM_StatusReason = null;
        } else {
          _item.IRBM_StatusReason = _cursor.getString(_cursorIndexOfIrbmStatusReason);
        }
        _result.add(_item);
      }
      // The rows come back in DATETIME order, newest first, compared as text on the full value
      // rather than on the ten-character prefix used for filtering.
      return _result;
    } finally {
      // This runs even when a column lookup or a read throws. The cursor is closed first, then the
      // statement goes back to the pool, and it must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

}
