package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads InOutHD rows through Room and maps every column of a row onto one BillEntity. Every column
 * named in the lookups must exist in the table, or the query fails as a whole.
 */
public final class InOutHDDAO_Impl implements InOutHDDAO {

  private final RoomDatabase __db;

  /**
   * Reads all non-voided bills, newest first, and maps each row into a BillEntity.
   */
  @Override
  public List<BillEntity> getAllDealOrderByTime() {
    // Only rows whose VOID equals 0 are returned. A NULL VOID fails the comparison and is left out
    // as well, so the voided flag set further down is false on every returned item. DATETIME is
    // read back as text, so DESC gives newest first only while the stored text sorts in time
    // order.
    final String _sql = "SELECT * FROM InOutHD WHERE VOID = 0 ORDER BY DATETIME DESC ";
    // The statement takes no bind arguments, hence the count of 0. It is taken from a shared pool
    // and has to be handed back through release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This throws if the blocking query is run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first. Rows are read through it one
    // by one, so it must stay open until the loop ends.
    final Cursor _cursor_ = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent from the SELECT *
      // result, before any row is read. Renaming a column in the table without changing its name
      // here breaks the whole query. That includes "rowid", which must appear in the result under
      // that name.
      final int _rowIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "rowid");
      final int projectIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "PROJECT");
      final int locationIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "LOCATION");
      final int fromToIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "FROMTO");
      // The COMPANY column feeds _tmpCompany, even though the index is named after customer.
      final int customerIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "COMPANY");
      final int billNoIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "BILLNO");
      final int closeNoIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "CLOSENO");
      final int closedIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "CLOSED");
      final int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "DATETIME");
      final int roundingIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "ROUNDING");
      final int totalAmtIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "AMOUNT");
      final int totalTaxIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "TAXAMT");
      final int priceTagIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "PRICETAG");
      final int promoterIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "PROMOTER");
      // The column name is spelled "RECEIEVEAMT". It has to match the table exactly, so correcting
      // the spelling here alone makes the lookup throw.
      final int receivedAmtIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "RECEIEVEAMT");
      final int changeIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "CHANGE");
      final int payByIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "PAYBY");
      final int receiveByIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "RECEIVEBY");
      final int accountCodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "ACCOUNTCODE");
      final int accountNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "ACCOUNTNAME");
      final int cashierIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "CASHIER");
      final int itemQtyIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "QUANTITY");
      final int itemCountIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "ITEMCOUNT");
      final int responseIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "RESPONSE");
      final int paymentIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "PAYMENTID");
      final int transBatNoIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "TRANSBATNO");
      final int transVouNoIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "TRANSVOUNO");
      final int transRefNoIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "TRANSREFNO");
      final int transOutOrderNoIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "TRANSOUTORDERNO");
      final int transQrCodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "TRANSQRCODE");
      final int midIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "MID");
      final int tidIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "TID");
      final int voidResponseIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "VOIDRESPONSE");
      final int postedIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "POSTED");
      final int voidedIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "VOID");
      final int voidCashierIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "VOIDCASHIER");
      final int voidPostedIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "VOIDPOSTED");
      final int postDateTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "POSTDATETIME");
      final int voidDateTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "VOIDDATETIME");
      final int voidPostedDateTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "VOIDPOSTEDDATETIME");
      final int irbm_SubmissionTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_SUBMISSIONTYPE");
      final int irbm_SubmitCashierIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_SUBMITCASHIER");
      final int irbm_CancelCashierIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_CANCELCASHIER");
      final int irbm_StatusIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_STATUS");
      final int irbm_InternalIDIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_INTERNALID");
      final int irbm_UUIDIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_UUID");
      final int irbm_LongIDIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_LONGID");
      final int irbm_SubmissionUIDIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_SUBMISSIONUID");
      final int irbm_SubmDateIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_SUBMISSIONDATETIME");
      final int irbm_ValidDateIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_VALIDATEDDATETIME");
      final int irbm_RejectDateIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_REJECTDATETIME");
      final int irbm_CancelDateIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_CANCELDATETIME");
      final int irbm_StatusReasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor_, "IRBM_STATUSREASON");

      // The list is sized from the row count up front. No matching rows gives an empty list, never
      // null.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor_.getCount());
      // Each pass maps one row. String columns keep NULL as null; only numeric and flag columns
      // turn NULL into 0 or false.
      while(_cursor_.moveToNext()) {
        String _tmpProject;
        if (_cursor_.isNull(projectIndex)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor_.getString(projectIndex);
        }
        String _tmpLocation;
        if (_cursor_.isNull(locationIndex)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor_.getString(locationIndex);
        }
        String _tmpFromTo;
        if (_cursor_.isNull(fromToIndex)) {
          _tmpFromTo = null;
        } else {
          _tmpFromTo = _cursor_.getString(fromToIndex);
        }
        String _tmpCompany;
        if (_cursor_.isNull(customerIndex)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor_.getString(customerIndex);
        }
        String _tmpBillNo;
        if (_cursor_.isNull(billNoIndex)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor_.getString(billNoIndex);
        }
        String _tmpCloseNo;
        if (_cursor_.isNull(closeNoIndex)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor_.getString(closeNoIndex);
        }
        String _tmpDateTime;
        if (_cursor_.isNull(dateTimeIndex)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor_.getString(dateTimeIndex);
        }
        // Numeric columns are read without an isNull check. A NULL in ROUNDING, AMOUNT, TAXAMT,
        // RECEIEVEAMT, CHANGE, QUANTITY, ITEMCOUNT or PAYMENTID comes back from the SQLite cursor
        // as 0, the same as a stored 0.
        final double _tmpRounding;
        _tmpRounding = _cursor_.getDouble(roundingIndex);
        final double _tmpTotalAmt;
        _tmpTotalAmt = _cursor_.getDouble(totalAmtIndex);
        final double _tmpTotalTax;
        _tmpTotalTax = _cursor_.getDouble(totalTaxIndex);
        String _tmpPriceTag;
        if (_cursor_.isNull(priceTagIndex)) {
          _tmpPriceTag = null;
        } else {
          _tmpPriceTag = _cursor_.getString(priceTagIndex);
        }
        String _tmpPromoter;
        if (_cursor_.isNull(promoterIndex)) {
          _tmpPromoter = null;
        } else {
          _tmpPromoter = _cursor_.getString(promoterIndex);
        }
        final double _tmpReceivedAmt;
        _tmpReceivedAmt = _cursor_.getDouble(receivedAmtIndex);
        final double _tmpChange;
        _tmpChange = _cursor_.getDouble(changeIndex);
        String _tmpPayBy;
        if (_cursor_.isNull(payByIndex)) {
          _tmpPayBy = null;
        } else {
          _tmpPayBy = _cursor_.getString(payByIndex);
        }
        String _tmpReceiveBy;
        if (_cursor_.isNull(receiveByIndex)) {
          _tmpReceiveBy = null;
        } else {
          _tmpReceiveBy = _cursor_.getString(receiveByIndex);
        }
        String _tmpAccountCode;
        if (_cursor_.isNull(accountCodeIndex)) {
          _tmpAccountCode = null;
        } else {
          _tmpAccountCode = _cursor_.getString(accountCodeIndex);
        }
        String _tmpAccountName;
        if (_cursor_.isNull(accountNameIndex)) {
          _tmpAccountName = null;
        } else {
          _tmpAccountName = _cursor_.getString(accountNameIndex);
        }
        String _tmpCashier;
        if (_cursor_.isNull(cashierIndex)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor_.getString(cashierIndex);
        }
        final double _tmpItemQty;
        _tmpItemQty = _cursor_.getDouble(itemQtyIndex);
        final int _tmpItemCount;
        _tmpItemCount = _cursor_.getInt(itemCountIndex);
        String _tmpResponse;
        if (_cursor_.isNull(responseIndex)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor_.getString(responseIndex);
        }
        final BillEntity _item;
        // The argument order here is not the order the columns are read: close number comes before
        // bill number, promoter before price tag, and item count before item quantity. It must
        // match BillEntity's constructor exactly. Many neighbouring parameters are Strings or
        // doubles, so a swap still compiles and silently puts values into the wrong fields.
        _item = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompany,_tmpDateTime,_tmpPromoter,_tmpPriceTag,_tmpItemCount,_tmpItemQty,_tmpRounding,_tmpTotalAmt,_tmpTotalTax,_tmpPayBy,_tmpReceiveBy,_tmpAccountCode,_tmpAccountName,_tmpCashier,_tmpReceivedAmt,_tmpChange,_tmpResponse);
        // Fields the constructor does not take are assigned after construction. A value placed
        // only here never reaches the constructor.
        final long _tmpRowid;
        _tmpRowid = _cursor_.getLong(_rowIdIndex);
        _item.rowid = _tmpRowid;
        final boolean _tmpClosed;
        final int _tmp;
        _tmp = _cursor_.getInt(closedIndex);
        // Flags are stored as integers: any non-zero value is true, and 0 or NULL is false. For
        // example, a stored 2 reads as true.
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        final int _tmpPaymentId;
        _tmpPaymentId = _cursor_.getInt(paymentIdIndex);
        _item.paymentId = _tmpPaymentId;
        String _tmpTransBatNo;
        if (_cursor_.isNull(transBatNoIndex)) {
          _tmpTransBatNo = null;
        } else {
          _tmpTransBatNo = _cursor_.getString(transBatNoIndex);
        }
        _item.transBatNo = _tmpTransBatNo;
        String _tmpTransVouNo;
        if (_cursor_.isNull(transVouNoIndex)) {
          _tmpTransVouNo = null;
        } else {
          _tmpTransVouNo = _cursor_.getString(transVouNoIndex);
        }
        _item.transVouNo = _tmpTransVouNo;
        String _tmpTransRefNo;
        if (_cursor_.isNull(transRefNoIndex)) {
          _tmpTransRefNo = null;
        } else {
          _tmpTransRefNo = _cursor_.getString(transRefNoIndex);
        }
        _item.transRefNo = _tmpTransRefNo;
        String _tmpTransOutOrderNo;
        if (_cursor_.isNull(transOutOrderNoIndex)) {
          _tmpTransOutOrderNo = null;
        } else {
          _tmpTransOutOrderNo = _cursor_.getString(transOutOrderNoIndex);
        }
        _item.transOutOrderNo = _tmpTransOutOrderNo;
        String _tmpTransQrCode;
        if (_cursor_.isNull(transQrCodeIndex)) {
          _tmpTransQrCode = null;
        } else {
          _tmpTransQrCode = _cursor_.getString(transQrCodeIndex);
        }
        _item.transQrCode = _tmpTransQrCode;
        String _tmpMid;
        if (_cursor_.isNull(midIndex)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor_.getString(midIndex);
        }
        _item.mid = _tmpMid;
        String _tmpTid;
        if (_cursor_.isNull(tidIndex)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor_.getString(tidIndex);
        }
        _item.tid = _tmpTid;
        String _tmpVoid_respone;
        if (_cursor_.isNull(voidResponseIndex)) {
          _tmpVoid_respone = null;
        } else {
          _tmpVoid_respone = _cursor_.getString(voidResponseIndex);
        }
        // The column VOIDRESPONSE is written to the field named void_respone.
        _item.void_respone = _tmpVoid_respone;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor_.getInt(postedIndex);
        _tmpPosted = _tmp_1 != 0;
        _item.posted = _tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor_.getInt(voidedIndex);
        _tmpVoided = _tmp_2 != 0;
        _item.voided = _tmpVoided;
        String _tmpVoidCashier;
        if (_cursor_.isNull(voidCashierIndex)) {
          _tmpVoidCashier = null;
        } else {
          _tmpVoidCashier = _cursor_.getString(voidCashierIndex);
        }
        _item.voidCashier = _tmpVoidCashier;
        final boolean _tmpVoidPosted;
        final int _tmp_3;
        _tmp_3 = _cursor_.getInt(voidPostedIndex);
        _tmpVoidPosted = _tmp_3 != 0;
        _item.voidPosted = _tmpVoidPosted;
        String _tmpPostDatetime;
        if (_cursor_.isNull(postDateTimeIndex)) {
          _tmpPostDatetime = null;
        } else {
          _tmpPostDatetime = _cursor_.getString(postDateTimeIndex);
        }
        _item.postDatetime = _tmpPostDatetime;
        String _tmpVoidDatetime;
        if (_cursor_.isNull(voidDateTimeIndex)) {
          _tmpVoidDatetime = null;
        } else {
          _tmpVoidDatetime = _cursor_.getString(voidDateTimeIndex);
        }
        _item.voidDatetime = _tmpVoidDatetime;
        String _tmpVoidPostedDatetime;
        if (_cursor_.isNull(voidPostedDateTimeIndex)) {
          _tmpVoidPostedDatetime = null;
        } else {
          _tmpVoidPostedDatetime = _cursor_.getString(voidPostedDateTimeIndex);
        }
        _item.voidPostedDatetime = _tmpVoidPostedDatetime;
        final int _tmpIRBM_SubmissionType;
        // A NULL submission type or status also reads as 0 here, so callers cannot tell "never
        // set" from a stored 0.
        _tmpIRBM_SubmissionType = _cursor_.getInt(irbm_SubmissionTypeIndex);
        _item.IRBM_SubmissionType = _tmpIRBM_SubmissionType;
        String _tmpIRBM_SubmitCashier;
        if (_cursor_.isNull(irbm_SubmitCashierIndex)) {
          _tmpIRBM_SubmitCashier = null;
        } else {
          _tmpIRBM_SubmitCashier = _cursor_.getString(irbm_SubmitCashierIndex);
        }
        _item.IRBM_SubmitCashier = _tmpIRBM_SubmitCashier;
        String _tmpIRBM_CancelCashier;
        if (_cursor_.isNull(irbm_CancelCashierIndex)) {
          _tmpIRBM_CancelCashier = null;
        } else {
          _tmpIRBM_CancelCashier = _cursor_.getString(irbm_CancelCashierIndex);
        }
        _item.IRBM_CancelCashier = _tmpIRBM_CancelCashier;
        final int _tmpIRBM_Status;
        _tmpIRBM_Status = _cursor_.getInt(irbm_StatusIndex);
        _item.IRBM_Status = _tmpIRBM_Status;
        String _tmpIRBM_InternalID;
        if (_cursor_.isNull(irbm_InternalIDIndex)) {
          _tmpIRBM_InternalID = null;
        } else {
          _tmpIRBM_InternalID = _cursor_.getString(irbm_InternalIDIndex);
        }
        _item.IRBM_InternalID = _tmpIRBM_InternalID;
        String _tmpIRBM_UUID;
        if (_cursor_.isNull(irbm_UUIDIndex)) {
          _tmpIRBM_UUID = null;
        } else {
          _tmpIRBM_UUID = _cursor_.getString(irbm_UUIDIndex);
        }
        _item.IRBM_UUID = _tmpIRBM_UUID;
        String _tmpIRBM_LongID;
        if (_cursor_.isNull(irbm_LongIDIndex)) {
          _tmpIRBM_LongID = null;
        } else {
          _tmpIRBM_LongID = _cursor_.getString(irbm_LongIDIndex);
        }
        _item.IRBM_LongID = _tmpIRBM_LongID;
        String _tmpIRBM_SubmissionUID;
        if (_cursor_.isNull(irbm_SubmissionUIDIndex)) {
          _tmpIRBM_SubmissionUID = null;
        } else {
          _tmpIRBM_SubmissionUID = _cursor_.getString(irbm_SubmissionUIDIndex);
        }
        _item.IRBM_SubmissionUID = _tmpIRBM_SubmissionUID;
        String _tmpIRBM_SubmissionDateTime;
        if (_cursor_.isNull(irbm_SubmDateIndex)) {
          _tmpIRBM_SubmissionDateTime = null;
        } else {
          _tmpIRBM_SubmissionDateTime = _cursor_.getString(irbm_SubmDateIndex);
        }
        _item.IRBM_SubmissionDateTime = _tmpIRBM_SubmissionDateTime;
        String _tmpIRBM_ValidatedDateTime;
        if (_cursor_.isNull(irbm_ValidDateIndex)) {
          _tmpIRBM_ValidatedDateTime = null;
        } else {
          _tmpIRBM_ValidatedDateTime = _cursor_.getString(irbm_ValidDateIndex);
        }
        _item.IRBM_ValidatedDateTime = _tmpIRBM_ValidatedDateTime;
        String _tmpIRBM_RejectDateTime;
        if (_cursor_.isNull(irbm_RejectDateIndex)) {
          _tmpIRBM_RejectDateTime = null;
        } else {
          _tmpIRBM_RejectDateTime = _cursor_.getString(irbm_RejectDateIndex);
        }
        _item.IRBM_RejectDateTime = _tmpIRBM_RejectDateTime;
        String _tmpIRBM_CancelDateTime;
        if (_cursor_.isNull(irbm_CancelDateIndex)) {
          _tmpIRBM_CancelDateTime = null;
        } else {
          _tmpIRBM_CancelDateTime = _cursor_.getString(irbm_CancelDateIndex);
        }
        _item.IRBM_CancelDateTime = _tmpIRBM_CancelDateTime;
        String _tmpIRBM_StatusReason;
        if (_cursor_.isNull(irbm_StatusReasonIndex)) {
          _tmpIRBM_StatusReason = null;
        } else {
          _tmpIRBM_StatusReason = _cursor_.getString(irbm_StatusReasonIndex);
        }
        _item.IRBM_StatusReason = _tmpIRBM_StatusReason;
        _result.add(_item);
      }
      return _result;
    } finally {
      // This also runs when a column lookup or a read throws. The cursor is closed before the
      // statement goes back to the pool, and neither may be used after this block.
      _cursor_.close();
      _statement.release();
    }
  }
}
