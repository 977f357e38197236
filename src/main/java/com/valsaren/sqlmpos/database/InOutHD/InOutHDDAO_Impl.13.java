package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the InOutHD table to BillEntity objects. Each column is located by name, not
 * position.
 */
@SuppressWarnings("unchecked")
public final class InOutHDDAO_Impl implements InOutHDDAO {
  /**
   * This database is used for the transaction-state check and to run the query.
   */
  private final RoomDatabase __db;

  /**
   * Reads every voided bill, newest first, from the cursor into BillEntity objects.
   */
  @Override
  public List<BillEntity> getAllVoidOrderByTime() {
    // DATETIME is read as a String. DESC therefore sorts by SQLite's value comparison, which gives
    // chronological order only if stored timestamps use one sortable text format.
    final String _sql = "SELECT * FROM InOutHD WHERE VOID = 1 ORDER BY DATETIME DESC ";
    // The query has no bind parameters, so the statement is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read. The check stops it from running inside a suspending transaction,
    // where it could run on a different connection than that transaction.
    __db.assertNotSuspendingTransaction();
    // The null argument means the query has no cancellation signal. Once started, the read runs to
    // completion or fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are looked up once, before the row loop. If any named column is absent
      // from the result, this throws before a single row is read, instead of returning a partial
      // list.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfDocKey = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfClose = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUNDING");
      final int _cursorIndexOfNetTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoterId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      // Column names here must match the table exactly, including the RECEIEVEAMT spelling.
      // Several columns map to differently named fields (FROMTO to transType, COMPANY to account,
      // BILLNO to docKey, CLOSENO to receipt, AMOUNT to netTotal, PRICETAG to style, RECEIVEBY to
      // remark, RESPONSE to distributorCode). A rename on either side must be made in both places.
      final int _cursorIndexOfTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYBY");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIVEBY");
      final int _cursorIndexOfCustRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTCODE");
      final int _cursorIndexOfCustName = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTNAME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
      final int _cursorIndexOfDistributorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE");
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
      // Presizing to the row count avoids regrowth. With no voided bills the method returns an
      // empty list, never null.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpProject;
        // Text columns keep SQL NULL as Java null rather than an empty string, so callers must
        // null-check every String field.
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
        final String _tmpTransType;
        if (_cursor.isNull(_cursorIndexOfTransType)) {
          _tmpTransType = null;
        } else {
          _tmpTransType = _cursor.getString(_cursorIndexOfTransType);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpDocKey;
        if (_cursor.isNull(_cursorIndexOfDocKey)) {
          _tmpDocKey = null;
        } else {
          _tmpDocKey = _cursor.getString(_cursorIndexOfDocKey);
        }
        final String _tmpReceipt;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmpReceipt = null;
        } else {
          _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        // Numeric columns skip the isNull check. A NULL ROUNDING, AMOUNT, TAXAMT, RECEIEVEAMT,
        // CHANGE or QUANTITY reaches the entity as 0.0, and there is no way to tell it apart from
        // a stored zero.
        final double _tmpRounding;
        _tmpRounding = _cursor.getDouble(_cursorIndexOfRounding);
        final double _tmpNetTotal;
        _tmpNetTotal = _cursor.getDouble(_cursorIndexOfNetTotal);
        final double _tmpTax;
        _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
        final String _tmpStyle;
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _tmpStyle = null;
        } else {
          _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        }
        final String _tmpPromoterId;
        if (_cursor.isNull(_cursorIndexOfPromoterId)) {
          _tmpPromoterId = null;
        } else {
          _tmpPromoterId = _cursor.getString(_cursorIndexOfPromoterId);
        }
        final double _tmpTendered;
        _tmpTendered = _cursor.getDouble(_cursorIndexOfTendered);
        final double _tmpChange;
        _tmpChange = _cursor.getDouble(_cursorIndexOfChange);
        final String _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null;
        } else {
          _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpCustRef;
        if (_cursor.isNull(_cursorIndexOfCustRef)) {
          _tmpCustRef = null;
        } else {
          _tmpCustRef = _cursor.getString(_cursorIndexOfCustRef);
        }
        final String _tmpCustName;
        if (_cursor.isNull(_cursorIndexOfCustName)) {
          _tmpCustName = null;
        } else {
          _tmpCustName = _cursor.getString(_cursorIndexOfCustName);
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
        // A NULL ITEMCOUNT comes back as 0, the same as an empty bill.
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpDistributorCode;
        if (_cursor.isNull(_cursorIndexOfDistributorCode)) {
          _tmpDistributorCode = null;
        } else {
          _tmpDistributorCode = _cursor.getString(_cursorIndexOfDistributorCode);
        }
        // Receipt (CLOSENO) goes first and docKey (BILLNO) second, which is not the order the
        // columns are read in. Both are Strings, so swapping any two same-typed arguments here
        // still compiles but silently puts values in the wrong fields. Keep this list matched to
        // the BillEntity constructor signature.
        final BillEntity _item = new BillEntity(_tmpReceipt,_tmpDocKey,_tmpProject,_tmpLocation,_tmpTransType,_tmpAccount,_tmpDateTime,_tmpPromoterId,_tmpStyle,_tmpItemCount,_tmpQuantity,_tmpRounding,_tmpNetTotal,_tmpTax,_tmpPaymentMethod,_tmpRemark,_tmpCustRef,_tmpCustName,_tmpCashier,_tmpTendered,_tmpChange,_tmpDistributorCode);
        // Rowid and everything after it are not constructor parameters. They are assigned as
        // fields on the already-built item, so this part has no ordering constraint against the
        // constructor call.
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid=_tmpRowid;
        final boolean _tmpClosed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClose);
        // Any nonzero integer counts as true. A NULL CLOSED reads as 0 and therefore as false.
        _tmpClosed = _tmp != 0;
        _item.closed=_tmpClosed;
        final int _tmpPaymentId;
        // A NULL PAYMENTID becomes 0, so callers cannot tell a missing payment id from id 0.
        _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.paymentId=_tmpPaymentId;
        final String _tmpTransBatNo;
        if (_cursor.isNull(_cursorIndexOfTransBatNo)) {
          _tmpTransBatNo = null;
        } else {
          _tmpTransBatNo = _cursor.getString(_cursorIndexOfTransBatNo);
        }
        _item.transBatNo=_tmpTransBatNo;
        final String _tmpTransVouNo;
        if (_cursor.isNull(_cursorIndexOfTransVouNo)) {
          _tmpTransVouNo = null;
        } else {
          _tmpTransVouNo = _cursor.getString(_cursorIndexOfTransVouNo);
        }
        _item.transVouNo=_tmpTransVouNo;
        final String _tmpTransRefNo;
        if (_cursor.isNull(_cursorIndexOfTransRefNo)) {
          _tmpTransRefNo = null;
        } else {
          _tmpTransRefNo = _cursor.getString(_cursorIndexOfTransRefNo);
        }
        _item.transRefNo=_tmpTransRefNo;
        final String _tmpTransOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfTransOutOrderNo)) {
          _tmpTransOutOrderNo = null;
        } else {
          _tmpTransOutOrderNo = _cursor.getString(_cursorIndexOfTransOutOrderNo);
        }
        _item.transOutOrderNo=_tmpTransOutOrderNo;
        final String _tmpTransQrCode;
        if (_cursor.isNull(_cursorIndexOfTransQrCode)) {
          _tmpTransQrCode = null;
        } else {
          _tmpTransQrCode = _cursor.getString(_cursorIndexOfTransQrCode);
        }
        _item.transQrCode=_tmpTransQrCode;
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _item.mid=_tmpMid;
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.tid=_tmpTid;
        final String _tmpVoid_respone;
        if (_cursor.isNull(_cursorIndexOfVoidRespone)) {
          _tmpVoid_respone = null;
        } else {
          _tmpVoid_respone = _cursor.getString(_cursorIndexOfVoidRespone);
        }
        // The column is VOIDRESPONSE but the field keeps the name void_respone. Only the column
        // name has to match the schema.
        _item.void_respone=_tmpVoid_respone;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item.posted=_tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        // The WHERE clause only admits rows with VOID = 1, so every item in this list has voided
        // set to true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoided);
        _tmpVoided = _tmp_2 != 0;
        _item.voided=_tmpVoided;
        final String _tmpVoidCashier;
        if (_cursor.isNull(_cursorIndexOfVoidCashier)) {
          _tmpVoidCashier = null;
        } else {
          _tmpVoidCashier = _cursor.getString(_cursorIndexOfVoidCashier);
        }
        _item.voidCashier=_tmpVoidCashier;
        final boolean _tmpVoidPosted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVoidPosted);
        _tmpVoidPosted = _tmp_3 != 0;
        _item.voidPosted=_tmpVoidPosted;
        final String _tmpPostDatetime;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _tmpPostDatetime = null;
        } else {
          _tmpPostDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _item.postDatetime=_tmpPostDatetime;
        final String _tmpVoidDatetime;
        if (_cursor.isNull(_cursorIndexOfVoidDatetime)) {
          _tmpVoidDatetime = null;
        } else {
          _tmpVoidDatetime = _cursor.getString(_cursorIndexOfVoidDatetime);
        }
        _item.voidDatetime=_tmpVoidDatetime;
        final String _tmpVoidPostedDatetime;
        if (_cursor.isNull(_cursorIndexOfVoidPostedDatetime)) {
          _tmpVoidPostedDatetime = null;
        } else {
          _tmpVoidPostedDatetime = _cursor.getString(_cursorIndexOfVoidPostedDatetime);
        }
        _item.voidPostedDatetime=_tmpVoidPostedDatetime;
        // IRBM_SUBMISSIONTYPE and IRBM_STATUS are plain ints. A NULL in either column arrives as
        // 0, not as an absent value.
        final int _tmpIRBM_SubmissionType;
        _tmpIRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _item.IRBM_SubmissionType=_tmpIRBM_SubmissionType;
        final String _tmpIRBM_SubmitCashier;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmitCashier)) {
          _tmpIRBM_SubmitCashier = null;
        } else {
          _tmpIRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIRBMSubmitCashier);
        }
        _item.IRBM_SubmitCashier=_tmpIRBM_SubmitCashier;
        final String _tmpIRBM_CancelCashier;
        if (_cursor.isNull(_cursorIndexOfIRBMCancelCashier)) {
          _tmpIRBM_CancelCashier = null;
        } else {
          _tmpIRBM_CancelCashier = _cursor.getString(_cursorIndexOfIRBMCancelCashier);
        }
        _item.IRBM_CancelCashier=_tmpIRBM_CancelCashier;
        final int _tmpIRBM_Status;
        _tmpIRBM_Status = _cursor.getInt(_cursorIndexOfIRBMStatus);
        _item.IRBM_Status=_tmpIRBM_Status;
        final String _tmpIRBM_InternalID;
        if (_cursor.isNull(_cursorIndexOfIRBMInternalID)) {
          _tmpIRBM_InternalID = null;
        } else {
          _tmpIRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMInternalID);
        }
        _item.IRBM_InternalID=_tmpIRBM_InternalID;
        final String _tmpIRBM_UUID;
        if (_cursor.isNull(_cursorIndexOfIRBMUUID)) {
          _tmpIRBM_UUID = null;
        } else {
          _tmpIRBM_UUID = _cursor.getString(_cursorIndexOfIRBMUUID);
        }
        _item.IRBM_UUID=_tmpIRBM_UUID;
        final String _tmpIRBM_LongID;
        if (_cursor.isNull(_cursorIndexOfIRBMLongID)) {
          _tmpIRBM_LongID = null;
        } else {
          _tmpIRBM_LongID = _cursor.getString(_cursorIndexOfIRBMLongID);
        }
        _item.IRBM_LongID=_tmpIRBM_LongID;
        final String _tmpIRBM_SubmissionUID;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionUID)) {
          _tmpIRBM_SubmissionUID = null;
        } else {
          _tmpIRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIRBMSubmissionUID);
        }
        _item.IRBM_SubmissionUID=_tmpIRBM_SubmissionUID;
        final String _tmpIRBM_SubmissionDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionDateTime)) {
          _tmpIRBM_SubmissionDateTime = null;
        } else {
          _tmpIRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSubmissionDateTime);
        }
        _item.IRBM_SubmissionDateTime=_tmpIRBM_SubmissionDateTime;
        final String _tmpIRBM_ValidatedDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMValidatedDateTime)) {
          _tmpIRBM_ValidatedDateTime = null;
        } else {
          _tmpIRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMValidatedDateTime);
        }
        _item.IRBM_ValidatedDateTime=_tmpIRBM_ValidatedDateTime;
        final String _tmpIRBM_RejectDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMRejectDateTime)) {
          _tmpIRBM_RejectDateTime = null;
        } else {
          _tmpIRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMRejectDateTime);
        }
        _item.IRBM_RejectDateTime=_tmpIRBM_RejectDateTime;
        final String _tmpIRBM_CancelDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMCancelDateTime)) {
          _tmpIRBM_CancelDateTime = null;
        } else {
          _tmpIRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIRBMCancelDateTime);
        }
        _item.IRBM_CancelDateTime=_tmpIRBM_CancelDateTime;
        final String _tmpIRBM_StatusReason;
        if (_cursor.isNull(_cursorIndexOfIRBMStatusReason)) {
          _tmpIRBM_StatusReason = null;
        } else {
          _tmpIRBM_StatusReason = _cursor.getString(_cursorIndexOfIRBMStatusReason);
        }
        _item.IRBM_StatusReason=_tmpIRBM_StatusReason;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen in finally, so a throw from a column
      // lookup or a read still frees both. The cursor is closed first, while the statement is
      // still held.
      _cursor.close();
      // After release the statement goes back to the shared pool and must not be touched again.
      _statement.release();
    }
  }

}
