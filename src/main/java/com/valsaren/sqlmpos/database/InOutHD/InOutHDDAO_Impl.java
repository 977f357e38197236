package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Applies to the whole class, so warnings from any added method stay hidden too.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InOutHDDAO_Impl implements InOutHDDAO {
  // All adapters and statements below run against this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillEntity> __insertionAdapterOfBillEntity;

  private final EntityDeletionOrUpdateAdapter<BillEntity> __deletionAdapterOfBillEntity;

  // Same adapter type as the delete adapter above; which field a call goes through decides whether
  // the row is updated or removed, so the two must not be swapped.
  private final EntityDeletionOrUpdateAdapter<BillEntity> __updateAdapterOfBillEntity;

  // Each SharedSQLiteStatement keeps one compiled statement that is reused across calls; it must
  // be acquired before binding and released after running, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInDateRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBillRemarkInDateRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailsInDateRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSettlementInDateRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStockTransInDateRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConsolidateEInvoiceInDateRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCashDrawerInDateRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCashDrawerKickInDateRange;

  private final SharedSQLiteStatement __preparedStmtOfSetPosted;

  private final SharedSQLiteStatement __preparedStmtOfSetVoidPosted;

  private final SharedSQLiteStatement __preparedStmtOfSetAllUnpostBySpecificTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyTo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEInvoiceSubmissionType;

  private final SharedSQLiteStatement __preparedStmtOfSetNeedsRepost;

  private final SharedSQLiteStatement __preparedStmtOfEInvoiceChangeToProduction;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubmittedAcceptedEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubmittedAcceptedConsolidateEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubmittedRejectedEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGetSubmissionEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGetSubmissionConsolidateEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCanceledEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCanceledConsolidateEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfChangeCustomerCode;

  // The constructor only defines statement text and bindings. Nothing runs against the database
  // here.
  public InOutHDDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillEntity = new EntityInsertionAdapter<BillEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid; any other value is
        // inserted as given. With OR ABORT, a rowid that already exists fails the statement
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `InOutHD` (`rowid`,`PROJECT`,`LOCATION`,`FROMTO`,`COMPANY`,`BILLNO`,`CLOSENO`,`CLOSED`,`DATETIME`,`ROUNDING`,`AMOUNT`,`TAXAMT`,`PRICETAG`,`PROMOTER`,`RECEIEVEAMT`,`CHANGE`,`PAYBY`,`RECEIVEBY`,`ACCOUNTCODE`,`ACCOUNTNAME`,`CASHIER`,`QUANTITY`,`ITEMCOUNT`,`RESPONSE`,`PAYMENTID`,`TRANSBATNO`,`TRANSVOUNO`,`TRANSREFNO`,`TRANSOUTORDERNO`,`TRANSQRCODE`,`MID`,`TID`,`VOIDRESPONSE`,`POSTED`,`VOID`,`VOIDCASHIER`,`VOIDPOSTED`,`POSTDATETIME`,`VOIDDATETIME`,`VOIDPOSTEDDATETIME`,`IRBM_SUBMISSIONTYPE`,`IRBM_SUBMITCASHIER`,`IRBM_CANCELCASHIER`,`IRBM_STATUS`,`IRBM_INTERNALID`,`IRBM_UUID`,`IRBM_LONGID`,`IRBM_SUBMISSIONUID`,`IRBM_SUBMISSIONDATETIME`,`IRBM_VALIDATEDDATETIME`,`IRBM_REJECTDATETIME`,`IRBM_CANCELDATETIME`,`IRBM_STATUSREASON`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillEntity value) {
        // Position 1 is rowid, and every later index must line up with the column list in
        // createQuery, 53 in all. Shifting one binding writes every following value into the wrong
        // column.
        stmt.bindLong(1, value.rowid);
        if (value.project == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.project);
        }
        if (value.location == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.location);
        }
        if (value.fromTo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fromTo);
        }
        if (value.companyTo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.companyTo);
        }
        if (value.billNo == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.billNo);
        }
        if (value.closeNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.closeNo);
        }
        // Booleans are stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.closed ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.dateTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.dateTime);
        }
        // Primitive doubles and ints cannot be null, so these columns always receive a value, 0
        // when unset.
        stmt.bindDouble(10, value.rounding);
        stmt.bindDouble(11, value.amount);
        stmt.bindDouble(12, value.taxAmt);
        if (value.priceTag == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.priceTag);
        }
        if (value.promoter == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.promoter);
        }
        stmt.bindDouble(15, value.receieveAmt);
        stmt.bindDouble(16, value.change);
        if (value.payBy == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.payBy);
        }
        if (value.receiveBy == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.receiveBy);
        }
        if (value.accountCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.accountCode);
        }
        if (value.accountName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.accountName);
        }
        if (value.cashier == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.cashier);
        }
        stmt.bindDouble(22, value.quantity);
        stmt.bindLong(23, value.itemcount);
        // The field respone writes the RESPONSE column; likewise void_respone goes to VOIDRESPONSE
        // and voided goes to VOID.
        if (value.respone == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.respone);
        }
        stmt.bindLong(25, value.paymentId);
        if (value.transBatNo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.transBatNo);
        }
        if (value.transVouNo == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.transVouNo);
        }
        if (value.transRefNo == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.transRefNo);
        }
        if (value.transOutOrderNo == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.transOutOrderNo);
        }
        if (value.transQrCode == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.transQrCode);
        }
        if (value.mid == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.mid);
        }
        if (value.tid == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.tid);
        }
        if (value.void_respone == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.void_respone);
        }
        final int _tmp_1;
        _tmp_1 = value.posted ? 1 : 0;
        stmt.bindLong(34, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.voided ? 1 : 0;
        stmt.bindLong(35, _tmp_2);
        if (value.voidCashier == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.voidCashier);
        }
        final int _tmp_3;
        _tmp_3 = value.voidPosted ? 1 : 0;
        stmt.bindLong(37, _tmp_3);
        if (value.postDatetime == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.postDatetime);
        }
        if (value.voidDatetime == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.voidDatetime);
        }
        if (value.voidPostedDatetime == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.voidPostedDatetime);
        }
        // IRBM_SubmissionType and IRBM_Status are primitives, so they are always bound and never
        // NULL.
        stmt.bindLong(41, value.IRBM_SubmissionType);
        if (value.IRBM_SubmitCashier == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.IRBM_SubmitCashier);
        }
        if (value.IRBM_CancelCashier == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.IRBM_CancelCashier);
        }
        stmt.bindLong(44, value.IRBM_Status);
        if (value.IRBM_InternalID == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.IRBM_InternalID);
        }
        if (value.IRBM_UUID == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.IRBM_UUID);
        }
        if (value.IRBM_LongID == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.IRBM_LongID);
        }
        if (value.IRBM_SubmissionUID == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.IRBM_SubmissionUID);
        }
        if (value.IRBM_SubmissionDateTime == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.IRBM_SubmissionDateTime);
        }
        if (value.IRBM_ValidatedDateTime == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.IRBM_ValidatedDateTime);
        }
        if (value.IRBM_RejectDateTime == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.IRBM_RejectDateTime);
        }
        if (value.IRBM_CancelDateTime == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.IRBM_CancelDateTime);
        }
        if (value.IRBM_StatusReason == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.IRBM_StatusReason);
        }
      }
    };
    // Only rowid is bound, so the entity's other fields have no effect on which row is removed.
    this.__deletionAdapterOfBillEntity = new EntityDeletionOrUpdateAdapter<BillEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InOutHD` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    // This statement takes 54 parameters. The first 53 follow the insert's column order, and the
    // 54th is the WHERE key. Both positions bind value.rowid, so an update never moves a row to a
    // different rowid.
    this.__updateAdapterOfBillEntity = new EntityDeletionOrUpdateAdapter<BillEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `InOutHD` SET `rowid` = ?,`PROJECT` = ?,`LOCATION` = ?,`FROMTO` = ?,`COMPANY` = ?,`BILLNO` = ?,`CLOSENO` = ?,`CLOSED` = ?,`DATETIME` = ?,`ROUNDING` = ?,`AMOUNT` = ?,`TAXAMT` = ?,`PRICETAG` = ?,`PROMOTER` = ?,`RECEIEVEAMT` = ?,`CHANGE` = ?,`PAYBY` = ?,`RECEIVEBY` = ?,`ACCOUNTCODE` = ?,`ACCOUNTNAME` = ?,`CASHIER` = ?,`QUANTITY` = ?,`ITEMCOUNT` = ?,`RESPONSE` = ?,`PAYMENTID` = ?,`TRANSBATNO` = ?,`TRANSVOUNO` = ?,`TRANSREFNO` = ?,`TRANSOUTORDERNO` = ?,`TRANSQRCODE` = ?,`MID` = ?,`TID` = ?,`VOIDRESPONSE` = ?,`POSTED` = ?,`VOID` = ?,`VOIDCASHIER` = ?,`VOIDPOSTED` = ?,`POSTDATETIME` = ?,`VOIDDATETIME` = ?,`VOIDPOSTEDDATETIME` = ?,`IRBM_SUBMISSIONTYPE` = ?,`IRBM_SUBMITCASHIER` = ?,`IRBM_CANCELCASHIER` = ?,`IRBM_STATUS` = ?,`IRBM_INTERNALID` = ?,`IRBM_UUID` = ?,`IRBM_LONGID` = ?,`IRBM_SUBMISSIONUID` = ?,`IRBM_SUBMISSIONDATETIME` = ?,`IRBM_VALIDATEDDATETIME` = ?,`IRBM_REJECTDATETIME` = ?,`IRBM_CANCELDATETIME` = ?,`IRBM_STATUSREASON` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillEntity value) {
        stmt.bindLong(1, value.rowid);
        if (value.project == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.project);
        }
        if (value.location == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.location);
        }
        if (value.fromTo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fromTo);
        }
        if (value.companyTo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.companyTo);
        }
        if (value.billNo == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.billNo);
        }
        if (value.closeNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.closeNo);
        }
        final int _tmp;
        _tmp = value.closed ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.dateTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.dateTime);
        }
        stmt.bindDouble(10, value.rounding);
        stmt.bindDouble(11, value.amount);
        stmt.bindDouble(12, value.taxAmt);
        if (value.priceTag == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.priceTag);
        }
        if (value.promoter == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.promoter);
        }
        stmt.bindDouble(15, value.receieveAmt);
        stmt.bindDouble(16, value.change);
        if (value.payBy == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.payBy);
        }
        if (value.receiveBy == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.receiveBy);
        }
        if (value.accountCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.accountCode);
        }
        if (value.accountName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.accountName);
        }
        if (value.cashier == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.cashier);
        }
        stmt.bindDouble(22, value.quantity);
        stmt.bindLong(23, value.itemcount);
        if (value.respone == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.respone);
        }
        stmt.bindLong(25, value.paymentId);
        if (value.transBatNo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.transBatNo);
        }
        if (value.transVouNo == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.transVouNo);
        }
        if (value.transRefNo == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.transRefNo);
        }
        if (value.transOutOrderNo == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.transOutOrderNo);
        }
        if (value.transQrCode == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.transQrCode);
        }
        if (value.mid == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.mid);
        }
        if (value.tid == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.tid);
        }
        if (value.void_respone == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.void_respone);
        }
        final int _tmp_1;
        _tmp_1 = value.posted ? 1 : 0;
        stmt.bindLong(34, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.voided ? 1 : 0;
        stmt.bindLong(35, _tmp_2);
        if (value.voidCashier == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.voidCashier);
        }
        final int _tmp_3;
        _tmp_3 = value.voidPosted ? 1 : 0;
        stmt.bindLong(37, _tmp_3);
        if (value.postDatetime == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.postDatetime);
        }
        if (value.voidDatetime == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.voidDatetime);
        }
        if (value.voidPostedDatetime == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.voidPostedDatetime);
        }
        stmt.bindLong(41, value.IRBM_SubmissionType);
        if (value.IRBM_SubmitCashier == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.IRBM_SubmitCashier);
        }
        if (value.IRBM_CancelCashier == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.IRBM_CancelCashier);
        }
        stmt.bindLong(44, value.IRBM_Status);
        if (value.IRBM_InternalID == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.IRBM_InternalID);
        }
        if (value.IRBM_UUID == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.IRBM_UUID);
        }
        if (value.IRBM_LongID == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.IRBM_LongID);
        }
        if (value.IRBM_SubmissionUID == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.IRBM_SubmissionUID);
        }
        if (value.IRBM_SubmissionDateTime == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.IRBM_SubmissionDateTime);
        }
        if (value.IRBM_ValidatedDateTime == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.IRBM_ValidatedDateTime);
        }
        if (value.IRBM_RejectDateTime == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.IRBM_RejectDateTime);
        }
        if (value.IRBM_CancelDateTime == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.IRBM_CancelDateTime);
        }
        if (value.IRBM_StatusReason == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.IRBM_StatusReason);
        }
        // If no row has this rowid, nothing changes and no error is raised.
        stmt.bindLong(54, value.rowid);
      }
    };
    // Only closed bills are removed. SUBSTR takes the first ten characters of DATETIME and
    // compares them as text, so both bounds must use that same textual form. BETWEEN includes both
    // ends, and a NULL DATETIME never matches.
    this.__preparedStmtOfDeleteInDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM InOutHD WHERE CLOSED = 1 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?)";
      }
    };
    // This selects the bills to clear from InOutHD itself, so it and the InOutDT delete must run
    // before the header delete. Once the headers are gone the subquery finds no bill numbers and
    // these remarks stay behind.
    this.__preparedStmtOfDeleteBillRemarkInDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM BillRemark_table WHERE BILLNO IN (SELECT BILLNO FROM InOutHD WHERE CLOSED = 1 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?))";
      }
    };
    // This has the same dependency as the remark delete. It must run while the matching closed
    // InOutHD rows still exist, or their detail lines are left without a header.
    this.__preparedStmtOfDeleteDetailsInDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM InOutDT WHERE BILLNO IN (SELECT BILLNO FROM InOutHD WHERE CLOSED = 1 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?))";
      }
    };
    // Settlements are filtered on CLOSETIME rather than DATETIME, and only closed ones are
    // removed.
    this.__preparedStmtOfDeleteSettlementInDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CB_HD WHERE CLOSED = 1 AND (SUBSTR(CLOSETIME, 1, 10) BETWEEN ? AND ?)";
      }
    };
    // There is no SUBSTR here, so the whole stored DATE text is compared against the bounds.
    this.__preparedStmtOfDeleteStockTransInDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ST_TR WHERE DATE BETWEEN ? AND ?";
      }
    };
    // This is not limited to closed rows. A row with a NULL submission time gives a NULL SUBSTR
    // and never matches.
    this.__preparedStmtOfDeleteConsolidateEInvoiceInDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ConsolidateEInvoice_table WHERE SUBSTR(IRBM_SUBMISSIONDATETIME, 1, 10) BETWEEN ? AND ?";
      }
    };
    // || binds tighter than >= and <=, so each bound is the given day text with a time appended.
    // One pair of day strings therefore spans from the start of the first day to the last second
    // of the second, compared as text.
    this.__preparedStmtOfDeleteCashDrawerInDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CashDrawer_table WHERE DATETIME >= ? || ' 00:00:00' AND DATETIME <= ? || ' 23:59:59'";
      }
    };
    // This finds drawer rows through the same time window as the drawer delete, so it has to run
    // first. After the drawer rows are deleted, no kick rows match.
    this.__preparedStmtOfDeleteCashDrawerKickInDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CashDrawerKick_table WHERE CASHDRAWER_ROWID IN (SELECT rowid FROM CashDrawer_table WHERE DATETIME >= ? || ' 00:00:00' AND DATETIME <= ? || ' 23:59:59')";
      }
    };
    // Parameters in order: post time, then rowid.
    this.__preparedStmtOfSetPosted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET POSTED = 1, POSTDATETIME = ? WHERE rowid = ?";
      }
    };
    // This also sets POSTED, so a posted void counts as posted too. Parameters in order: post
    // time, void-posted time, rowid.
    this.__preparedStmtOfSetVoidPosted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET POSTED = 1, VOIDPOSTED = 1, POSTDATETIME = ?, VOIDPOSTEDDATETIME = ? WHERE rowid = ?";
      }
    };
    // This takes four parameters: two inclusive date ranges joined by OR, and a bill in either
    // range is reset. Unlike the date-range deletes, it has no CLOSED filter.
    this.__preparedStmtOfSetAllUnpostBySpecificTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET POSTED = 0 , VOIDPOSTED = 0 WHERE SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?  OR SUBSTR(DATETIME, 1, 10)  BETWEEN ? AND ? ";
      }
    };
    // The entity field companyTo maps to the COMPANY column. Changing it also clears POSTED.
    this.__preparedStmtOfUpdateCompanyTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET COMPANY = ?, POSTED = 0 WHERE BILLNO = ?";
      }
    };
    // Changing the submission type also clears POSTED.
    this.__preparedStmtOfUpdateEInvoiceSubmissionType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_SubmissionType = ?, POSTED = 0 WHERE BILLNO = ?";
      }
    };
    // Every row with this BILLNO is affected, not just one.
    this.__preparedStmtOfSetNeedsRepost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET POSTED = 0 WHERE BILLNO = ?";
      }
    };
    // There is no WHERE clause, so every bill in InOutHD gets status 0 and its e-invoice text
    // fields set to empty strings, not NULL. IRBM_SubmissionType and POSTED are left unchanged.
    this.__preparedStmtOfEInvoiceChangeToProduction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_Status = 0 , IRBM_LongID = '', IRBM_CancelCashier = '', IRBM_CancelDateTime ='', IRBM_StatusReason = '', IRBM_RejectDateTime = '', IRBM_ValidatedDateTime = '', IRBM_InternalID = '', IRBM_SubmissionDateTime = '' , IRBM_SubmissionUID = '' , IRBM_UUID = '', IRBM_SubmitCashier = '' ";
      }
    };
    // Like every e-invoice update below, this clears POSTED, so each status change leaves the bill
    // marked unposted. Parameters in order: submission type, status, submission time, submission
    // uid, uuid, submit cashier, bill number.
    this.__preparedStmtOfUpdateSubmittedAcceptedEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_SubmissionType = ? , IRBM_Status = ? , IRBM_LongID = '', IRBM_CancelCashier = '', IRBM_CancelDateTime ='', IRBM_StatusReason = '', IRBM_RejectDateTime = '', IRBM_ValidatedDateTime = '', IRBM_InternalID = '', POSTED = 0, IRBM_SubmissionDateTime = ? , IRBM_SubmissionUID = ? , IRBM_UUID = ?, IRBM_SubmitCashier =? WHERE BILLNO = ?";
      }
    };
    // The single-bill accepted update blanks IRBM_InternalID, but this one stores the bound
    // internal id; the consolidated status and cancel updates later match on that id. Parameters
    // in order: submission type, status, submission time, submission uid, uuid, submit cashier,
    // internal id, bill number.
    this.__preparedStmtOfUpdateSubmittedAcceptedConsolidateEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_SubmissionType = ? , IRBM_Status = ? , IRBM_LongID = '', IRBM_CancelCashier = '', IRBM_CancelDateTime ='', IRBM_StatusReason = '', IRBM_RejectDateTime = '', IRBM_ValidatedDateTime = '', POSTED = 0, IRBM_SubmissionDateTime = ? , IRBM_SubmissionUID = ? , IRBM_UUID = ?, IRBM_SubmitCashier =?, IRBM_InternalID = ?  WHERE BILLNO = ?";
      }
    };
    // This records only the attempt time, uid, reason and cashier. IRBM_Status, IRBM_UUID and
    // IRBM_InternalID keep their previous values.
    this.__preparedStmtOfUpdateSubmittedRejectedEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_SubmissionDateTime = ? , IRBM_SubmissionUID = ? , IRBM_StatusReason = ?, IRBM_SubmitCashier =?, POSTED = 0 WHERE BILLNO = ?";
      }
    };
    // Parameters in order: status, long id, submission time, validated time, reject time, cancel
    // time, reason, bill number.
    this.__preparedStmtOfUpdateGetSubmissionEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_Status = ?, IRBM_LongID = ?, IRBM_SubmissionDateTime = ? , IRBM_ValidatedDateTime = ? , IRBM_RejectDateTime = ? , IRBM_CancelDateTime = ? , IRBM_StatusReason = ?, POSTED = 0 WHERE BILLNO = ?";
      }
    };
    // This matches on IRBM_InternalID instead of BILLNO, so all bills sharing one internal id
    // change together. Unlike the single-bill version, it leaves IRBM_RejectDateTime untouched.
    this.__preparedStmtOfUpdateGetSubmissionConsolidateEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_Status = ?, IRBM_LongID = ?, IRBM_SubmissionDateTime = ? , IRBM_ValidatedDateTime = ?  , IRBM_CancelDateTime = ? , IRBM_StatusReason = ?, POSTED = 0 WHERE  IRBM_InternalID = ?";
      }
    };
    // Parameters in order: status, cancel time, reason, cancel cashier, bill number.
    this.__preparedStmtOfUpdateCanceledEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_Status = ?, IRBM_CancelDateTime = ?, IRBM_StatusReason = ?, IRBM_CancelCashier = ?, POSTED = 0  WHERE BILLNO = ?";
      }
    };
    // Like the consolidated status update, this matches on IRBM_InternalID, so one call cancels
    // every bill carrying that id.
    this.__preparedStmtOfUpdateCanceledConsolidateEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET IRBM_Status = ?, IRBM_CancelDateTime = ?, IRBM_StatusReason = ?, IRBM_CancelCashier = ?, POSTED = 0 WHERE  IRBM_InternalID = ?";
      }
    };
    // This renames a customer code on every bill that carries it, not on one bill. The new code is
    // the first parameter and the old code the second.
    this.__preparedStmtOfChangeCustomerCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET FROMTO = ?  WHERE FROMTO =?";
      }
    };
  }

  @Override
  public void insert(final BillEntity bill) {
    // Throws if called from inside a coroutine-bound transaction, where a blocking write on this
    // thread could deadlock against it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillEntity.insert(bill);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws. Without setTransactionSuccessful the transaction rolls
      // back, so no partial write is kept.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final BillEntity... billlist) {
    // Every bill in the array is written in one transaction, so one failing row rolls back the
    // whole batch. An empty array commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillEntity.insert(billlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BillEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBillEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BillEntity bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBillEntity.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ArrayList<BillEntity> billList) {
    // All updates share one transaction and commit or roll back together.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBillEntity.handleMultiple(billList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean insertIfBillNoAbsent(final BillEntity bill) {
    // Wraps the interface's default method in one outer transaction. Any DAO calls it makes nest
    // inside this one and commit together, or not at all if the method throws. This method skips
    // the suspending-transaction assertion.
    __db.beginTransaction();
    try {
      boolean _result = InOutHDDAO.super.insertIfBillNoAbsent(bill);
      __db.setTransactionSuccessful();
      // The result is returned only after the transaction is marked successful. An exception skips
      // both steps, and the finally block rolls back.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCashSalesRecordInRange(final String dateFrom, final String dateTo) {
    // Same outer-transaction wrapping as insertIfBillNoAbsent. The default method's work is atomic
    // as a whole instead of one commit per statement.
    __db.beginTransaction();
    try {
      InOutHDDAO.super.deleteAllCashSalesRecordInRange(dateFrom, dateTo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound only after acquire(), because the shared statement may still hold values
    // from an earlier call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInDateRange.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL through bindNull, because bindString rejects null. The
    // same pattern appears in every method below.
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    // Each range delete commits on its own. Clearing several tables as one unit needs an outer
    // transaction, like the one deleteAllCashSalesRecordInRange opens around its default method.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteInDateRange.release(_stmt);
    }
  }

  @Override
  public void deleteBillRemarkInDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBillRemarkInDateRange.acquire();
    int _argIndex = 1;
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBillRemarkInDateRange.release(_stmt);
    }
  }

  @Override
  public void deleteDetailsInDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailsInDateRange.acquire();
    int _argIndex = 1;
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDetailsInDateRange.release(_stmt);
    }
  }

  @Override
  public void deleteSettlementInDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSettlementInDateRange.acquire();
    int _argIndex = 1;
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSettlementInDateRange.release(_stmt);
    }
  }

  @Override
  public void deleteStockTransInDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStockTransInDateRange.acquire();
    int _argIndex = 1;
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStockTransInDateRange.release(_stmt);
    }
  }

  @Override
  public void deleteConsolidateEInvoiceInDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConsolidateEInvoiceInDateRange.acquire();
    int _argIndex = 1;
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConsolidateEInvoiceInDateRange.release(_stmt);
    }
  }

  @Override
  public void deleteCashDrawerInDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCashDrawerInDateRange.acquire();
    int _argIndex = 1;
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCashDrawerInDateRange.release(_stmt);
    }
  }

  @Override
  public void deleteCashDrawerKickInDateRange(final String dateFrom, final String dateTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCashDrawerKickInDateRange.acquire();
    int _argIndex = 1;
    if (dateFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCashDrawerKickInDateRange.release(_stmt);
    }
  }

  @Override
  public void setPosted(final long rowid, final String dateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPosted.acquire();
    // Bind order must match the placeholder order in the query: dateTime at 1, rowid at 2.
    // Swapping them would write the row id into the date column.
    int _argIndex = 1;
    if (dateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTime);
    }
    _argIndex = 2;
    // rowid is a primitive long, so it needs no null branch.
    _stmt.bindLong(_argIndex, rowid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPosted.release(_stmt);
    }
  }

  @Override
  public void setVoidPosted(final long rowid, final String dateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetVoidPosted.acquire();
    // The same dateTime fills two placeholders, 1 and 2, and rowid moves to 3. Removing one of
    // these binds would shift rowid into the wrong slot.
    int _argIndex = 1;
    if (dateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTime);
    }
    _argIndex = 2;
    if (dateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTime);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rowid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetVoidPosted.release(_stmt);
    }
  }

  @Override
  public void setAllUnpostBySpecificTime(final String From, final String To) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllUnpostBySpecificTime.acquire();
    // The query takes four placeholders in the order From, To, To, From. For From = "A" and To =
    // "B" the binds are ?1 = A, ?2 = B, ?3 = B, ?4 = A. Reordering them changes which rows the
    // range covers.
    int _argIndex = 1;
    if (From == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, To);
    }
    _argIndex = 3;
    if (To == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, To);
    }
    _argIndex = 4;
    if (From == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, From);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllUnpostBySpecificTime.release(_stmt);
    }
  }

  @Override
  public void updateCompanyTo(final String billNo, final String companyTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyTo.acquire();
    // companyTo fills the first placeholder and billNo the second. The new value precedes the key.
    int _argIndex = 1;
    if (companyTo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, companyTo);
    }
    _argIndex = 2;
    if (billNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCompanyTo.release(_stmt);
    }
  }

  @Override
  public void updateEInvoiceSubmissionType(final String billNo, final int eInvoiceSubmissionType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEInvoiceSubmissionType.acquire();
    int _argIndex = 1;
    // The int is widened to long by bindLong, with no loss of value.
    _stmt.bindLong(_argIndex, eInvoiceSubmissionType);
    _argIndex = 2;
    if (billNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEInvoiceSubmissionType.release(_stmt);
    }
  }

  @Override
  public void setNeedsRepost(final String billNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNeedsRepost.acquire();
    // Only billNo is bound, so the statement's other values are fixed in the query itself.
    int _argIndex = 1;
    if (billNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNeedsRepost.release(_stmt);
    }
  }

  @Override
  public void EInvoiceChangeToProduction() {
    __db.assertNotSuspendingTransaction();
    // Takes no arguments. The statement runs with no bindings and affects whatever rows its fixed
    // query matches.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEInvoiceChangeToProduction.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfEInvoiceChangeToProduction.release(_stmt);
    }
  }

  @Override
  public void updateSubmittedAcceptedEInvoiceField(final String billNo, final int eInvoiceSubmissionType,
      final int eInvoiceStatus, final String eInvoiceSubmissionDateTime, final String submissionUID, final String UUID,
      final String submitCashier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmittedAcceptedEInvoiceField.acquire();
    // Seven placeholders are bound in order: submission type, status, submission date-time,
    // submission UID, UUID, cashier, then billNo last.
    int _argIndex = 1;
    // Both int codes go in through bindLong and never bind NULL. The string fields may each bind
    // NULL.
    _stmt.bindLong(_argIndex, eInvoiceSubmissionType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, eInvoiceStatus);
    _argIndex = 3;
    if (eInvoiceSubmissionDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eInvoiceSubmissionDateTime);
    }
    _argIndex = 4;
    if (submissionUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, submissionUID);
    }
    _argIndex = 5;
    if (UUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, UUID);
    }
    _argIndex = 6;
    if (submitCashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, submitCashier);
    }
    _argIndex = 7;
    // billNo is bound after all the value columns, at position 7. Adding a column before it shifts
    // it to a higher index.
    if (billNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubmittedAcceptedEInvoiceField.release(_stmt);
    }
  }

  @Override
  public void updateSubmittedAcceptedConsolidateEInvoiceField(final String billNo,
      final int eInvoiceSubmissionType, final int eInvoiceStatus, final String eInvoiceSubmissionDateTime,
      final String submissionUID, final String UUID, final String submitCashier, final String internalID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmittedAcceptedConsolidateEInvoiceField.acquire();
    // Same order as updateSubmittedAcceptedEInvoiceField, with internalID inserted at position 7.
    // This pushes billNo to position 8.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eInvoiceSubmissionType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, eInvoiceStatus);
    _argIndex = 3;
    if (eInvoiceSubmissionDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eInvoiceSubmissionDateTime);
    }
    _argIndex = 4;
    if (submissionUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, submissionUID);
    }
    _argIndex = 5;
    if (UUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, UUID);
    }
    _argIndex = 6;
    if (submitCashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, submitCashier);
    }
    _argIndex = 7;
    if (internalID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, internalID);
    }
    _argIndex = 8;
    // billNo stays last here too, so a null billNo binds NULL at the final slot rather than
    // failing.
    if (billNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally on every path, matching the single acquire() above.
      __preparedStmtOfUpdateSubmittedAcceptedConsolidateEInvoiceField.release(_stmt);
    }
  }

  @Override
  public void updateSubmittedRejectedEInvoiceField(final String newBillNo,
      final String einvoiceSubmissionDatetime, final String einvoiceSubmissionUUID,
      final String einvoiceStatusRemark, final String submitCashier) {
    // Room refuses this blocking call inside a suspending transaction, whose connection belongs to
    // another thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubmittedRejectedEInvoiceField.acquire();
    int _argIndex = 1;
    if (einvoiceSubmissionDatetime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, einvoiceSubmissionDatetime);
    }
    _argIndex = 2;
    if (einvoiceSubmissionUUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, einvoiceSubmissionUUID);
    }
    _argIndex = 3;
    if (einvoiceStatusRemark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, einvoiceStatusRemark);
    }
    _argIndex = 4;
    if (submitCashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, submitCashier);
    }
    // Placeholders are positional. The bill number goes in slot 5, after the four values it sets,
    // not in its place in the parameter list, so reordering parameters must not move these
    // indexes.
    _argIndex = 5;
    if (newBillNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newBillNo);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the update back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends so later calls can reuse it.
      // Skipping this leaves it marked in use, and each later call has to prepare a new one.
      __preparedStmtOfUpdateSubmittedRejectedEInvoiceField.release(_stmt);
    }
  }

  @Override
  public void updateGetSubmissionEInvoiceField(final String newBillNo, final int irbmStatus,
      final String irbmLongID, final String irbmSubmissionDateTime,
      final String irbmDateTimeValidated, final String irbmDateTimeRejectRequest,
      final String irbmCancelDateTime, final String irbmDocumentStatusReason) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGetSubmissionEInvoiceField.acquire();
    int _argIndex = 1;
    // The status is a primitive int widened to long, so it has no null case, unlike the string
    // arguments.
    _stmt.bindLong(_argIndex, irbmStatus);
    _argIndex = 2;
    if (irbmLongID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmLongID);
    }
    _argIndex = 3;
    if (irbmSubmissionDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmSubmissionDateTime);
    }
    _argIndex = 4;
    if (irbmDateTimeValidated == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmDateTimeValidated);
    }
    _argIndex = 5;
    if (irbmDateTimeRejectRequest == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmDateTimeRejectRequest);
    }
    _argIndex = 6;
    if (irbmCancelDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmCancelDateTime);
    }
    _argIndex = 7;
    if (irbmDocumentStatusReason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmDocumentStatusReason);
    }
    // The bill number again takes the last slot, after the seven values it sets.
    _argIndex = 8;
    if (newBillNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newBillNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGetSubmissionEInvoiceField.release(_stmt);
    }
  }

  @Override
  public void updateGetSubmissionConsolidateEInvoiceField(final String internalID,
      final int irbmStatus, final String irbmLongID, final String irbmSubmissionDateTime,
      final String irbmDateTimeValidated, final String irbmCancelDateTime,
      final String irbmDocumentStatusReason) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGetSubmissionConsolidateEInvoiceField.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, irbmStatus);
    _argIndex = 2;
    if (irbmLongID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmLongID);
    }
    _argIndex = 3;
    if (irbmSubmissionDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmSubmissionDateTime);
    }
    _argIndex = 4;
    if (irbmDateTimeValidated == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmDateTimeValidated);
    }
    _argIndex = 5;
    if (irbmCancelDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmCancelDateTime);
    }
    _argIndex = 6;
    if (irbmDocumentStatusReason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmDocumentStatusReason);
    }
    // Consolidated rows are matched by internalID, which takes the last slot.
    _argIndex = 7;
    if (internalID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, internalID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGetSubmissionConsolidateEInvoiceField.release(_stmt);
    }
  }

  @Override
  public void updateCanceledEInvoiceField(final String newBillNo, final int irbmStatus,
      final String irbmCancelDateTime, final String irbmTaxPayerRemark, final String cancelCashier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCanceledEInvoiceField.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, irbmStatus);
    _argIndex = 2;
    if (irbmCancelDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmCancelDateTime);
    }
    _argIndex = 3;
    if (irbmTaxPayerRemark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmTaxPayerRemark);
    }
    _argIndex = 4;
    if (cancelCashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cancelCashier);
    }
    _argIndex = 5;
    if (newBillNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newBillNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCanceledEInvoiceField.release(_stmt);
    }
  }

  @Override
  public void updateCanceledConsolidateEInvoiceField(final String internalID, final int irbmStatus,
      final String irbmCancelDateTime, final String irbmTaxPayerRemark, final String cancelCashier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCanceledConsolidateEInvoiceField.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, irbmStatus);
    _argIndex = 2;
    if (irbmCancelDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmCancelDateTime);
    }
    _argIndex = 3;
    if (irbmTaxPayerRemark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, irbmTaxPayerRemark);
    }
    _argIndex = 4;
    if (cancelCashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cancelCashier);
    }
    _argIndex = 5;
    if (internalID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, internalID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCanceledConsolidateEInvoiceField.release(_stmt);
    }
  }

  @Override
  public void changeCustomerCode(final String oriCustomerCode, final String newCustomerCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCustomerCode.acquire();
    // The new code fills slot 1 and the original code slot 2. Swapping them would match on the new
    // code instead.
    int _argIndex = 1;
    if (newCustomerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newCustomerCode);
    }
    _argIndex = 2;
    if (oriCustomerCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oriCustomerCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeCustomerCode.release(_stmt);
    }
  }

  @Override
  public int countClosedBillsInDateRange(final String dateFrom, final String dateTo) {
    // Only the first 10 characters of DATETIME are compared, so any time of day counts. BETWEEN is
    // inclusive at both ends and compares text, so the bound strings must use the same
    // zero-padded, year-first form as those 10 characters. A null bound makes BETWEEN yield NULL,
    // and the count is 0.
    final String _sql = "SELECT COUNT(*) FROM InOutHD WHERE CLOSED = 1 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?)";
    // The 2 is the number of bind arguments. The pooled query must be released in finally to go
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so it must be closed here
    // before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 fallback covers only an empty cursor.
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
  public int countDetailsInDateRange(final String dateFrom, final String dateTo) {
    // IN matches each detail row at most once, even if several closed headers share its BILLNO.
    // Headers are still filtered by their own DATETIME, not by any date on the detail row.
    final String _sql = "SELECT COUNT(*) FROM InOutDT WHERE BILLNO IN (SELECT BILLNO FROM InOutHD WHERE CLOSED = 1 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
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
  public int countBillRemarksInDateRange(final String dateFrom, final String dateTo) {
    // Same header filter as the detail count, applied to remarks through BILLNO.
    final String _sql = "SELECT COUNT(*) FROM BillRemark_table WHERE BILLNO IN (SELECT BILLNO FROM InOutHD WHERE CLOSED = 1 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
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
  public int countSettlementsInDateRange(final String dateFrom, final String dateTo) {
    // Settlements are dated by CLOSETIME, not by a DATETIME column, so a settlement falls in the
    // day it was closed.
    final String _sql = "SELECT COUNT(*) FROM CB_HD WHERE CLOSED = 1 AND (SUBSTR(CLOSETIME, 1, 10) BETWEEN ? AND ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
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
  public int countConsolidateEInvoicesInDateRange(final String dateFrom, final String dateTo) {
    // Unlike the other counts there is no CLOSED filter, and the range is taken from the
    // submission time. Rows whose submission time is NULL are never counted.
    final String _sql = "SELECT COUNT(*) FROM ConsolidateEInvoice_table WHERE SUBSTR(IRBM_SUBMISSIONDATETIME, 1, 10) BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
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
  public int countCashDrawerInDateRange(final String dateFrom, final String dateTo) {
    // Textual range with whole-day bounds: each bound has a time appended before comparing, since
    // || binds tighter than >= and <=. A stored time carrying anything past 23:59:59 on the last
    // day, such as a fractional second, sorts above the upper bound and is not counted. A null
    // bound makes the concatenation NULL, so the result is 0.
    final String _sql = "SELECT COUNT(*) FROM CashDrawer_table WHERE DATETIME >= ? || ' 00:00:00' AND DATETIME <= ? || ' 23:59:59'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex = 2;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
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
  public List<BillEntity> getAll() {
    // SELECT * is safe against column reordering because every value below is looked up by column
    // name, not by position. Columns with no lookup below are ignored.
    final String _sql = "SELECT * FROM InOutHD";
    // The query has no bind arguments, hence 0. The statement comes from a shared pool and must be
    // released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read, so the database refuses it if it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so it cannot be interrupted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is absent from the result. A table missing any one of
      // these columns makes the whole call fail before any row is read. The names must match the
      // table's column names exactly as spelled, including RECEIEVEAMT and VOIDRESPONSE.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromTo = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUNDING");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTaxAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfReceieveamt = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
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
      // Sized from the row count so the list does not grow while rows are added.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BillEntity _item;
        final String _tmpProject;
        // Text columns keep SQL NULL as Java null rather than reading it as a string.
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
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        // Numeric columns are read with no NULL check. The entity holds them as primitives, so a
        // NULL here cannot reach it as null and arrives as whatever the cursor returns for NULL.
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
        final double _tmpRECEIEVEAMT;
        _tmpRECEIEVEAMT = _cursor.getDouble(_cursorIndexOfReceieveamt);
        final double _tmpCHANGE;
        _tmpCHANGE = _cursor.getDouble(_cursorIndexOfChange);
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
        final double _tmpQUANTITY;
        _tmpQUANTITY = _cursor.getDouble(_cursorIndexOfQuantity);
        // ITEMCOUNT is read as an int, so a fractional value stored in this column is not kept.
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        // Arguments are passed by position, in BillEntity's constructor order, not column order.
        // CloseNo comes before BillNo, and Promoter before PriceTag. Swapping two arguments of the
        // same type would still compile but fill the wrong fields.
        _item = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPriceTag,_tmpItemCount,_tmpQUANTITY,_tmpRounding,_tmpAmount,_tmpTaxAmt,_tmpPayBy,_tmpReceiveBy,_tmpAccountCode,_tmpAccountName,_tmpCashier,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpResponse);
        // rowid and every field from here on are not constructor arguments, so they are assigned
        // after construction.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        // Flags are stored as integers. Any nonzero value reads as true, so 1, -1 and 2 all give
        // closed = true, and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        // Like the other int columns, PAYMENTID has no NULL check, so an absent payment id cannot
        // be told apart from the value the cursor returns for NULL.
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
        // The VOIDRESPONSE column feeds the field void_respone, so a search by either spelling
        // misses the other.
        if (_cursor.isNull(_cursorIndexOfVoidRespone)) {
          _item.void_respone = null;
        } else {
          _item.void_respone = _cursor.getString(_cursorIndexOfVoidRespone);
        }
        // Same integer-to-boolean rule as CLOSED.
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item.posted = _tmpPosted;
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
        // IRBM_SUBMISSIONTYPE and IRBM_STATUS are plain ints with no NULL handling, the same as
        // PAYMENTID.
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
      // Runs on both the normal return and any exception from a column lookup or read, so the
      // cursor is never left open. The statement goes back to the pool only after the cursor is
      // closed, and must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillEntity> getAllNotPosted() {
    // Selects every row whose sale is not yet posted, plus every voided row whose void is not yet
    // posted. A row with POSTED = 1, VOID = 1 and VOIDPOSTED = 0 is returned again so its void can
    // be posted. A row with POSTED = 0 comes back whatever its void flags hold.
    final String _sql = "SELECT * FROM InOutHD  WHERE POSTED = 0 OR (VOID = 1 AND VOIDPOSTED = 0)";
    // No arguments are bound, since the query has no placeholders. The statement comes from a
    // shared pool and must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the calling thread is inside a suspending transaction. This blocking
    // read must not run there.
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of copying the rows first, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop. A missing column throws here, before
      // any row is built. Each name must match the table's column name exactly as spelled, as
      // RECEIEVEAMT does.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromto = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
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
      final int _cursorIndexOfRECEIEVEAMT = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
      final int _cursorIndexOfCHANGE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANGE");
      final int _cursorIndexOfPayby = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYBY");
      final int _cursorIndexOfReceiveby = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIVEBY");
      final int _cursorIndexOfACCOUNTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTCODE");
      final int _cursorIndexOfACCOUNTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTNAME");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "QUANTITY");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEMCOUNT");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE");
      final int _cursorIndexOfPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENTID");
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
      // getCount makes the cursor run the whole query before the loop starts, so the list is sized
      // exactly. If no row matches, an empty list is returned, never null.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillEntity _item;
        final String _tmpProject;
        // Nullable text columns keep null instead of receiving a value.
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
        final String _tmpFromtotable;
        if (_cursor.isNull(_cursorIndexOfFromto)) {
          _tmpFromtotable = null;
        } else {
          _tmpFromtotable = _cursor.getString(_cursorIndexOfFromto);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillno)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillno);
        }
        final String _tmpCloseNo;
        if (_cursor.isNull(_cursorIndexOfCloseno)) {
          _tmpCloseNo = null;
        } else {
          _tmpCloseNo = _cursor.getString(_cursorIndexOfCloseno);
        }
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        final double _tmpRounding;
        // getDouble turns a NULL column into 0.0, so a NULL amount cannot be told apart from a
        // stored zero. The same holds for every double and int read below that has no isNull
        // check.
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
        final double _tmpRecieveamt;
        // RECEIEVEAMT goes into the received-amount argument. A NULL becomes 0.0.
        _tmpRecieveamt = _cursor.getDouble(_cursorIndexOfRECEIEVEAMT);
        final double _tmpChange;
        _tmpChange = _cursor.getDouble(_cursorIndexOfCHANGE);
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
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _tmpCashier = null;
        } else {
          _tmpCashier = _cursor.getString(_cursorIndexOfCashier);
        }
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final int _tmpItemCount;
        // ITEMCOUNT is read as an int, while QUANTITY above is a double. Fractional quantities
        // survive, but a fractional item count would be cut off.
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpResponse;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmpResponse = null;
        } else {
          _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
        }
        // The constructor's argument order differs from the order the columns were read. CLOSENO
        // is passed before BILLNO, and PROMOTER before PRICETAG. Most arguments are Strings or
        // doubles, so swapping two of them still compiles but silently puts values in the wrong
        // fields.
        _item = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromtotable,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPricetag,_tmpItemCount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxamt,_tmpPayby,_tmpReceiveby,_tmpAccountCode,_tmpAccountName,_tmpCashier,_tmpRecieveamt,_tmpChange,_tmpResponse);
        // rowid is not a constructor argument, so it is assigned afterwards. SELECT * only returns
        // it if the table declares a column named rowid. Otherwise the index lookup above throws
        // before any row is read.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        // Flags are stored as integers. Any nonzero value reads as true, and NULL reads as 0, so
        // it becomes false.
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        // A NULL PAYMENTID becomes 0.
        _item.paymentId = _cursor.getInt(_cursorIndexOfPaymentID);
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
        // POSTED and VOIDPOSTED are decoded the same way as CLOSED. These are the flags the WHERE
        // clause tests, so every returned row has POSTED false, or both voided true and voidPosted
        // false.
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item.posted = _tmpPosted;
        final boolean _tmpVoid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoided);
        _tmpVoid = _tmp_2 != 0;
        _item.voided = _tmpVoid;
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
        // A NULL IRBM_SUBMISSIONTYPE becomes 0, the same as a stored 0.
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
        // A NULL IRBM_STATUS becomes 0, the same as a stored 0.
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

  @Override
  public BillEntity findMaxNumberOfPrefix(final String prefix) {
    // Matches bills whose BILLNO starts with the prefix and sorts by the numeric value of the
    // rest, so with prefix "INV" the bill "INV10" (suffix 10) ranks above "INV9" (suffix 9); a
    // plain text sort would put "INV9" first. LENGTH(?) + 1 is needed because SUBSTR is 1-based: a
    // prefix of length 3 gives a suffix that starts at character 4. A suffix with no leading
    // digits casts to 0, and one like "12A" casts to 12. Any '%' or '_' inside the prefix also
    // acts as a LIKE wildcard.
    final String _sql = "SELECT * FROM InOutHD WHERE BILLNO LIKE ? || '%' ORDER BY CAST(SUBSTR(BILLNO, LENGTH(?) + 1) AS INTEGER) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    // The prefix is bound twice, once for LIKE and once for LENGTH, and the 2 passed to acquire
    // must match the placeholder count. A null prefix makes "NULL || '%'" NULL, so LIKE matches no
    // row and the method returns null.
    _argIndex = 2;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    // Room's guard against running this blocking query while a suspending transaction is open on
    // the database; it throws in that case instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // The query runs without cancellation support and without copying the cursor, so the cursor
    // must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up before any row is read, so a column missing from the InOutHD
      // table throws even when no bill matches.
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
      final int _cursorIndexOfTaxAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPriceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfReceiveamt = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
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
      final BillEntity _result;
      // LIMIT 1 yields at most one row, so only the first row is read. When nothing matches, the
      // result is null instead of an empty entity.
      if(_cursor.moveToFirst()) {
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
        final double _tmpRounding;
        // Numeric columns are read without a null check, so a NULL AMOUNT, ROUNDING, TAXAMT,
        // QUANTITY, ITEMCOUNT and similar columns come back as 0.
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
        final double _tmpReceiveamt;
        _tmpReceiveamt = _cursor.getDouble(_cursorIndexOfReceiveamt);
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
        final String _tmpRespone;
        if (_cursor.isNull(_cursorIndexOfRespone)) {
          _tmpRespone = null;
        } else {
          _tmpRespone = _cursor.getString(_cursorIndexOfRespone);
        }
        // Only these columns go through the constructor. rowid, flags, payment, void and IRBM
        // fields are assigned after construction, so they hold the row's values only once the
        // assignments below have run.
        _result = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompany,_tmpDateTime,_tmpPromoter,_tmpPriceTag,_tmpItemCount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxAmt,_tmpPayBy,_tmpReceiveBy,_tmpAccountCode,_tmpAccountName,_tmpCashier,_tmpReceiveamt,_tmpChange,_tmpRespone);
        // rowid is SQLite's implicit row id, which SELECT * does not list, so it is named as a
        // column in the lookup above.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        // Boolean columns are stored as integers, and any non-zero value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _result.closed = _tmpClosed;
        _result.paymentId = _cursor.getInt(_cursorIndexOfPaymentId);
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _result.posted = _tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoided);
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
        // IRBM_SUBMISSIONTYPE and IRBM_STATUS are read as plain ints, so a NULL in either becomes
        // 0.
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
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when a column lookup throws. The cursor is closed first, and
      // then the statement is released so its slot can be reused by later acquire calls.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Looks up a single bill by its bill number, mapping the columns of the InOutHD
   * table onto a BillEntity. Returns null when no row matches.
   */
  @Override
  public BillEntity findWithBillNo(final String billNo) {
    final String _sql = "SELECT * FROM InOutHD WHERE BILLNO = ? LIMIT 1";
    // The statement comes from a shared pool sized for one bound argument. It must be released
    // exactly once, which the finally block does, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bill number is bound as SQL NULL. "BILLNO = NULL" is never true in SQL, so a null
    // argument always gives a null result, not the rows whose BILLNO is NULL.
    if (billNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billNo);
    }
    // Fails fast if this blocking read is called while a suspending transaction is open, instead
    // of running outside it.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are looked up before checking for a row. A renamed or dropped column
      // therefore throws even when no bill matches. The names must match the table exactly,
      // including the spelling RECEIEVEAMT and the IRBM_ prefixes.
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
      // LIMIT 1 keeps at most one row. If several rows share a bill number, the query has no ORDER
      // BY, so which row is returned is not defined.
      final BillEntity _result;
      if (_cursor.moveToFirst()) {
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
        // The numeric columns are read into primitives without an isNull check. A NULL in
        // ROUNDING, AMOUNT, TAXAMT, RECEIEVEAMT, CHANGE, QUANTITY or ITEMCOUNT cannot come back as
        // null. Whatever the cursor yields for it is used as the value.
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
        // Arguments follow BillEntity's constructor order, not the column order above: CLOSENO
        // comes before BILLNO, and PRICETAG after PROMOTER. Most of them are Strings, so swapping
        // two would still compile but fill the wrong fields.
        _result = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // rowid is not a constructor argument and is set on the built object. The same applies to
        // every field assigned from here on.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final int _tmp;
        // CLOSED is stored as an integer. Any nonzero value reads as true and only 0 reads as
        // false. POSTED, VOID and VOIDPOSTED below follow the same rule.
        _tmp = _cursor.getInt(_cursorIndexOfCLOSED);
        _result.closed = _tmp != 0;
        // PAYMENTID has no null check. The same holds for IRBM_SUBMISSIONTYPE and IRBM_STATUS
        // further down, so NULL in those columns is not kept apart from a stored number.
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
          // The VOIDRESPONSE column is stored in the field void_respone. A search by column name
          // will not find the field under the same spelling.
          _result.void_respone = null;
        } else {
          _result.void_respone = _cursor.getString(_cursorIndexOfVOIDRESPONSE);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPOSTED);
        _result.posted = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVOID);
        // The VOID column maps to the field voided.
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
        // IRBM_SubmissionType and IRBM_Status are ints read as stored. This method applies no
        // range check to them.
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
        // No matching row yields null rather than an empty BillEntity, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // This runs on every path, including when a column lookup throws. The cursor is closed
      // before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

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

  /*
   * Reads every bill row from the InOutHD table, newest first, and maps
   * each row to a BillEntity.
   */
  @Override
  public List<BillEntity> getAllOrderByTime() {
    // DATETIME is read back as a String. SQLite sorts text values character by character, so
    // "newest first" only holds if the stored format sorts that way, for example with the year
    // first and zero-padded fields.
    final String _sql = "SELECT * FROM InOutHD ORDER BY DATETIME DESC";
    // The SQL has no placeholders, so the statement is acquired with zero bind arguments and
    // nothing is bound before the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read, so Room refuses to run it inside a suspending transaction and
    // throws instead.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into a separate window and no cancellation signal is passed, so the
    // query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once, before any row is read. If one named column is
      // missing from the result set, the whole call throws and returns no rows. Since the query is
      // SELECT *, "rowid" has to be a real column of the table.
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
      // The list is sized from the row count up front. An empty table gives an empty list, never
      // null.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillEntity _item;
        final String _tmpPROJECT;
        // Text columns are checked with isNull first, so an SQL NULL becomes a Java null rather
        // than a string.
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
        // ROUNDING, AMOUNT and TAXAMT are read without a null check, so a NULL in the row is not
        // kept as null. It comes back as whatever the cursor returns for NULL, which is 0.0 with
        // the standard SQLite cursor.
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
        // RECEIEVEAMT keeps its spelling because it must match the table's column name exactly for
        // the index lookup.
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
        // QUANTITY is a double while ITEMCOUNT is an int. Both are read without a null check, so a
        // NULL in either becomes 0.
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
        // Arguments go in BillEntity's constructor order, not column order (CLOSENO comes before
        // BILLNO here). Most of them are Strings or doubles, so swapping two of them still
        // compiles and silently stores values in the wrong fields.
        _item = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // rowid and the remaining fields are not constructor parameters, so they are assigned on
        // the object after it is built.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        // CLOSED is stored as an integer. Any nonzero value reads as true (1 or 2 both give true),
        // and only 0 gives false. A NULL reads as 0 through getInt, so it also gives false.
        _tmp = _cursor.getInt(_cursorIndexOfCLOSED);
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        // paymentId has no null check, so a NULL PAYMENTID becomes 0, the same as a stored 0.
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
          // The VOIDRESPONSE column lands in the field void_respone, whose spelling is used as it
          // stands.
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
        // IRBM_SubmissionType and IRBM_Status are plain ints, so a NULL in either column cannot be
        // told apart from 0.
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
      // Every row in the table is loaded into memory in one list, so the cost grows with the table
      // size.
      return _result;
    } finally {
      // The finally block runs on success and on any throw, including a missing column. The
      // statement goes back to RoomSQLiteQuery's shared pool here, so it must not be touched after
      // release.
      _cursor.close();
      _statement.release();
    }
  }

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

  @Override
  public List<BillEntity> getAllOrderBySpecificTimeLimit1000(final String From, final String To) {
    // Only the first ten characters of DATETIME are compared, as text, so the bounds must use the
    // same layout and padding as the stored values. BETWEEN includes both ends, so a To of the
    // last day covers that whole day. Rows past the newest 1000 by DATETIME are dropped with no
    // signal to the caller.
    final String _sql = "SELECT * FROM InOutHD WHERE SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?  OR SUBSTR(DATETIME, 1, 10)  BETWEEN ? AND ?  ORDER BY DATETIME DESC LIMIT 1000";
    // Four placeholders are needed because each bound appears twice, once in each BETWEEN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null bound binds SQL NULL, and BETWEEN with NULL is never true, so a null From or To
    // returns an empty list.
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
    // The second BETWEEN takes the bounds in reverse, To then From, so a swapped range still
    // matches. With From later than To, the first BETWEEN matches nothing and the second matches
    // the same days.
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
    // Room check that this blocking read is not issued from inside a suspending transaction; it
    // throws there instead of querying.
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed in the finally block below, including when mapping throws partway
    // through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name before any row is read, so a missing or renamed column
      // fails the whole call with an exception rather than leaving fields at their defaults. The
      // table must expose a column named "rowid" in SELECT *.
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
      // Sized from the row count, which the LIMIT keeps at 1000 or fewer.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // The numeric columns are read without a null check, so a NULL in ROUNDING, AMOUNT,
        // TAXAMT, RECEIEVEAMT, CHANGE, QUANTITY or ITEMCOUNT arrives as zero. It cannot be told
        // apart from a stored zero.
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
        final BillEntity _item;
        // Arguments follow the BillEntity constructor's parameter order, not the column order
        // above. CLOSENO comes before BILLNO, and ITEMCOUNT before QUANTITY, so reordering here
        // swaps values of the same type without any compile error.
        _item = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // The fields from here on are not constructor parameters, so they are set on the built
        // object after construction.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final int _tmpCLOSED;
        _tmpCLOSED = _cursor.getInt(_cursorIndexOfCLOSED);
        // Any nonzero stored value counts as true, so 2 or -1 read as closed; the same rule
        // applies to POSTED, VOID and VOIDPOSTED below.
        _item.closed = _tmpCLOSED != 0;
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
        final int _tmpPOSTED;
        _tmpPOSTED = _cursor.getInt(_cursorIndexOfPOSTED);
        _item.posted = _tmpPOSTED != 0;
        final int _tmpVoided;
        _tmpVoided = _cursor.getInt(_cursorIndexOfVOID);
        _item.voided = _tmpVoided != 0;
        if (_cursor.isNull(_cursorIndexOfVOIDCASHIER)) {
          _item.voidCashier = null;
        } else {
          _item.voidCashier = _cursor.getString(_cursorIndexOfVOIDCASHIER);
        }
        final int _tmpVoidPosted;
        _tmpVoidPosted = _cursor.getInt(_cursorIndexOfVOIDPOSTED);
        _item.voidPosted = _tmpVoidPosted != 0;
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
        // Like the other int reads here, a NULL IRBM_SUBMISSIONTYPE or IRBM_STATUS reads as 0.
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
      // Closing first and then releasing returns the pooled statement for reuse even if reading
      // failed; neither object may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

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

  /**
   * Returns bills whose DATETIME starts with a day inside the window, newest first. It returns an
   * empty list when nothing matches, and also when either bound is null, because BETWEEN with a
   * NULL bound is never true.
   */
  @Override
  public List<BillEntity> getAllBillsInRange(final String From, final String To) {
    // The first 10 characters of DATETIME are compared as text, so BETWEEN is inclusive at both
    // ends and follows string order, not calendar order. Bounds must use the same fixed-width,
    // year-first layout as the stored prefix. The second BETWEEN takes the bounds reversed, so a
    // window given backwards still matches: with From "B" and To "A", the first clause finds
    // nothing and the second covers A..B.
    final String _sql = "SELECT * FROM InOutHD WHERE SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ? OR SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ? ORDER BY DATETIME DESC";
    // The 4 is the placeholder count. It must equal the number of ? marks in the SQL, because the
    // pooled statement is sized from it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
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
    // Placeholders 3 and 4 hold To and then From, which makes the second BETWEEN the reversed
    // window. Swapping these two bindings back would duplicate the first clause and drop backward
    // windows.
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
    // Blocking call. Room throws here if it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, and there is no cancellation signal, so the query runs to
    // completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns "rowid" only when the table declares it as a real column, because
      // SQLite's hidden rowid is not part of *. Each lookup throws if its column is missing, so
      // renaming or dropping a column in InOutHD fails here before any row is read.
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
      // The row count is known up front, so the list is sized once.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final double _tmpROUNDING;
        // Numeric columns are read without a null check. A NULL in ROUNDING, AMOUNT, TAXAMT,
        // RECEIEVEAMT, CHANGE, QUANTITY or ITEMCOUNT comes back as 0, not as an error.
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
        // Arguments are positional and follow the BillEntity constructor's parameter order, not
        // the column order above. Most of them are Strings, so swapping two still compiles and
        // silently stores data in the wrong fields.
        final BillEntity _item = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // rowid and every field set below are assigned after construction. They are not
        // constructor parameters.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final int _tmpCLOSED;
        _tmpCLOSED = _cursor.getInt(_cursorIndexOfCLOSED);
        // Any nonzero stored value counts as true, and NULL reads as 0, which gives false. POSTED,
        // VOID and VOIDPOSTED follow the same rule.
        _item.closed = _tmpCLOSED != 0;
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
        final int _tmpPOSTED;
        _tmpPOSTED = _cursor.getInt(_cursorIndexOfPOSTED);
        _item.posted = _tmpPOSTED != 0;
        final int _tmpVOID;
        _tmpVOID = _cursor.getInt(_cursorIndexOfVOID);
        _item.voided = _tmpVOID != 0;
        if (_cursor.isNull(_cursorIndexOfVOIDCASHIER)) {
          _item.voidCashier = null;
        } else {
          _item.voidCashier = _cursor.getString(_cursorIndexOfVOIDCASHIER);
        }
        final int _tmpVOIDPOSTED;
        _tmpVOIDPOSTED = _cursor.getInt(_cursorIndexOfVOIDPOSTED);
        _item.voidPosted = _tmpVOIDPOSTED != 0;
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
        // IRBM_SubmissionType, IRBM_Status and paymentId are plain ints, so a NULL in those
        // columns also becomes 0.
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
      // The cursor is closed before the statement goes back to the pool. This runs on every path,
      // including a throw from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows that getAllBillsInRange would return for the same bounds, with the same null
   * and reversed-window behaviour.
   */
  @Override
  public int countBillsInRange(final String From, final String To) {
    // This WHERE clause must stay identical to the one in getAllBillsInRange, or the count and the
    // list will disagree. No ORDER BY is needed for a count.
    final String _sql = "SELECT COUNT(*) FROM InOutHD WHERE SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ? OR SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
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
    // As in the list query, the fourth placeholder takes From so that the second BETWEEN runs from
    // To to From.
    _argIndex = 4;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, even over an empty table, so the fallback to 0 is only
      // reached if the cursor is empty.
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

  // Returns unposted rows whose date part lies between the two bounds, newest first. The bounds
  // may be given in either order.
  @Override
  public List<BillEntity> getAllNeedPostBySpecificTime(final String From, final String To) {
    // The first 10 characters of DATETIME are compared as text, so "YYYY-MM-DD hh:mm:ss" becomes
    // "YYYY-MM-DD". This only works if the stored values and both bounds use the same zero-padded
    // layout. BETWEEN includes both ends. The second BETWEEN takes the bounds reversed, so From
    // later than To still matches the same days. A null bound makes both tests NULL, and the
    // result is an empty list.
    final String _sql = "SELECT * FROM InOutHD WHERE POSTED = 0 AND (SUBSTR(DATETIME, 1, 10)  BETWEEN ? AND ? OR SUBSTR(DATETIME, 1, 10)  BETWEEN ? AND ? )ORDER BY DATETIME DESC";
    // The 4 must equal the number of ? placeholders. Each bound is used twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind indices start at 1. Slots 1 and 2 hold From then To for the first BETWEEN.
    int _argIndex = 1;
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
    // Slots 3 and 4 hold To then From. This reversal lets a swapped range still match. Keep it in
    // step with the SQL if either changes.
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
    // Room checks that this blocking query is not running inside a suspending transaction, and
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed. The cursor is read directly rather than copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every lookup throws if its column is missing from the SELECT * result. A renamed or
      // dropped column fails here before any row is read.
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
      // getCount sizes the list up front. If no rows match, an empty list is returned, never null.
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
        // Numeric columns are read without a null check. A NULL value is not told apart from a
        // number here.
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
        // ITEMCOUNT is read as an int. A larger stored value does not fit this type.
        _tmpITEMCOUNT = _cursor.getInt(_cursorIndexOfITEMCOUNT);
        final String _tmpRESPONSE;
        if (_cursor.isNull(_cursorIndexOfRESPONSE)) {
          _tmpRESPONSE = null;
        } else {
          _tmpRESPONSE = _cursor.getString(_cursorIndexOfRESPONSE);
        }
        // The arguments follow the BillEntity constructor's parameter order, not the column read
        // order above. For example, CLOSENO comes before BILLNO and PROJECT. Reordering them
        // silently swaps string fields with no compile error.
        _item = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // The columns below are assigned as fields after construction, since the constructor does
        // not take them.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        // Flags are stored as integers. Any nonzero value reads as true.
        _item.closed = _cursor.getInt(_cursorIndexOfCLOSED) != 0;
        // PAYMENTID is read with getInt and no null check, unlike the text columns around it.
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
        // The WHERE clause keeps only POSTED = 0, so this is always false for rows returned here.
        _item.posted = _cursor.getInt(_cursorIndexOfPOSTED) != 0;
        _item.voided = _cursor.getInt(_cursorIndexOfVOID) != 0;
        if (_cursor.isNull(_cursorIndexOfVOIDCASHIER)) {
          _item.voidCashier = null;
        } else {
          _item.voidCashier = _cursor.getString(_cursorIndexOfVOIDCASHIER);
        }
        _item.voidPosted = _cursor.getInt(_cursorIndexOfVOIDPOSTED) != 0;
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
        // IRBM_SUBMISSIONTYPE and IRBM_STATUS are read as plain ints. The meaning of each value is
        // set outside this method.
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
      // The finally block still runs after this return, so the cursor and statement are freed
      // before the caller gets the list.
      return _result;
    } finally {
      // Closing here also runs when a column lookup or row read throws, so no cursor is left open.
      _cursor.close();
      // The statement came from acquire, so it goes back to Room's shared pool. It must not be
      // used after this line.
      _statement.release();
    }
  }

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

  @Override
  public List<BillEntity> getAllVoidOrderBySpecificTime(final String From, final String To) {
    // The second BETWEEN swaps the bounds, so a range given backwards still matches. With bounds A
    // < B, the call (A, B) matches through the first test and the call (B, A) through the second.
    // Both tests compare text, so values order by character, not by calendar. Rows with VOID = 1
    // only, so every returned item has voided set to true.
    final String _sql = "SELECT * FROM InOutHD WHERE VOID = 1 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ? OR SUBSTR(DATETIME, 1, 10)  BETWEEN ? AND ? ) ORDER BY DATETIME DESC";
    // The count of 4 must equal the number of placeholders in the SQL. Indices 1 to 4 below bind
    // From, To, To, From, which matches the placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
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
    // Placeholders 3 and 4 are the swapped pair for the second BETWEEN, so To comes before From
    // here.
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
    // Room checks the calling thread's transaction state before running a blocking query.
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor is read in place and closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column named here must exist in the result set. A missing one throws before any row
      // is read, so renaming a column needs the matching change here.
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
      // Presized to the row count so adding items does not resize the list.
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
        // Numeric columns are read without a null check. A NULL in ROUNDING, AMOUNT, TAXAMT,
        // RECEIEVEAMT, CHANGE, QUANTITY or ITEMCOUNT comes back as zero.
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
        // The argument order follows the BillEntity constructor, not the column order. Many
        // arguments share the type String or double, so two swapped arguments would still compile
        // and silently mix fields.
        _item = new BillEntity(_tmpCLOSENO,_tmpBILLNO,_tmpPROJECT,_tmpLOCATION,_tmpFROMTO,_tmpCOMPANY,_tmpDATETIME,_tmpPROMOTER,_tmpPRICETAG,_tmpITEMCOUNT,_tmpQUANTITY,_tmpROUNDING,_tmpAMOUNT,_tmpTAXAMT,_tmpPAYBY,_tmpRECEIVEBY,_tmpACCOUNTCODE,_tmpACCOUNTNAME,_tmpCASHIER,_tmpRECEIEVEAMT,_tmpCHANGE,_tmpRESPONSE);
        // rowid and all fields below are set after construction because the constructor does not
        // take them.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        // Integer flags map to true for any nonzero value. A NULL reads as 0 and becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfCLOSED);
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        // paymentId, IRBM_SubmissionType and IRBM_Status are read as plain ints, so a NULL in any
        // of them becomes 0.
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
          // The VOIDRESPONSE column is stored in void_respone. That field name must stay in step
          // with the entity.
          _item.void_respone = _cursor.getString(_cursorIndexOfVOIDRESPONSE);
        }
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPOSTED);
        _tmpPosted = _tmp_1 != 0;
        _item.posted = _tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        // Always true for this query, because the WHERE clause keeps only rows with VOID = 1.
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
      // Runs on success and on any exception. release() returns the statement to Room's shared
      // pool, so it must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillEntity> getAllOrderBySearch(final String search) {
    // The parameter is bound without any change, so the caller has to supply the pattern itself:
    // add % wildcards for a partial match, and make it lowercase so it lines up with
    // LOWER(BILLNO). Only the 1000 rows with the highest DATETIME come back. DATETIME is read back
    // as a string, so newest-first holds only if the stored text sorts in date order.
    final String _sql = "SELECT * FROM InOutHD WHERE LOWER(BILLNO) Like ? ORDER BY DATETIME DESC LIMIT 1000";
    // The statement comes from a shared pool and is sized for exactly one argument. It must be
    // released in the finally block below, or the pooled object is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds SQL NULL. LIKE NULL is never true, so a null search returns an empty
    // list rather than every bill.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Room rejects this blocking query when it runs inside a suspending transaction, so this check
    // comes before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every lookup throws if the column is missing from the result, so a renamed or dropped
      // column fails here before any row is read. SELECT * only returns "rowid" when the table
      // declares it as a real column.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromto = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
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
      // The column name is spelled "RECEIEVEAMT" in the table. The lookup must match that spelling
      // exactly.
      final int _cursorIndexOfReceievamt = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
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
      final int _cursorIndexOfTransBatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSBATNO");
      final int _cursorIndexOfTransVouNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSVOUNO");
      final int _cursorIndexOfTransRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSREFNO");
      final int _cursorIndexOfTransOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSOUTORDERNO");
      final int _cursorIndexOfTransQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSQRCODE");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      // The column "VOIDRESPONSE" is stored in the field void_respone, spelled as it stands.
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
      // The list is presized to the row count, which is at most 1000 because of the LIMIT.
      final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillEntity _item;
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
        if (_cursor.isNull(_cursorIndexOfFromto)) {
          _tmpFromto = null;
        } else {
          _tmpFromto = _cursor.getString(_cursorIndexOfFromto);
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
        // Numeric columns are read without an isNull check, so a NULL in ROUNDING, AMOUNT, TAXAMT,
        // RECEIEVEAMT, CHANGE, QUANTITY or ITEMCOUNT comes back as 0 and cannot be told apart from
        // a stored zero.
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
        final double _tmpReceievamt;
        _tmpReceievamt = _cursor.getDouble(_cursorIndexOfReceievamt);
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
        // The arguments follow the constructor's parameter order, not the column order. CLOSENO
        // comes before BILLNO, and PROMOTER comes before PRICETAG. Swapping two String arguments
        // still compiles, so a wrong order would only show up as data in the wrong field.
        _item = new BillEntity(_tmpCloseno,_tmpBillno,_tmpProject,_tmpLocation,_tmpFromto,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPricetag,_tmpItemcount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxamt,_tmpPayby,_tmpReceiveby,_tmpAccountcode,_tmpAccountname,_tmpCashier,_tmpReceievamt,_tmpChange,_tmpResponse);
        // These values are not constructor arguments, so they are assigned to fields after the
        // object is built.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        // Flags are stored as integers. Any nonzero value reads as true, and a NULL reads as 0 and
        // so as false. For example, 2 becomes true.
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        // The payment id has no null check, so a NULL in PAYMENTID becomes 0.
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
        // A NULL submission type reads as 0, the same as a stored 0.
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
        // A NULL status reads as 0, so a missing status and a status of 0 look the same.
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
        // Rows are added in cursor order, so the list keeps the query's DATETIME DESC order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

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

  @Override
  public List<BillEntity> getAllVoidOrderBySearch(String val) {
    // The search value is bound exactly as passed, but BILLNO is lower-cased first. Callers must
    // pass lower-case text and add their own % wildcards, or mixed-case and partial bill numbers
    // will not match. A null value binds SQL NULL, and LIKE NULL matches no rows, so the result is
    // empty. DATETIME is ordered as text, so newest-first holds only if its format sorts
    // lexically. At most 1000 rows come back.
    final String _sql = "SELECT * FROM InOutHD WHERE VOID = 1 AND  LOWER(BILLNO) Like ? ORDER BY DATETIME DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (val == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val);
    }
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be cancelled part way.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. A renamed or dropped column
      // fails the whole call rather than leaving a field at its default.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromto = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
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
      // The RESPONSE column feeds the constructor argument held in _tmpRespone.
      final int _cursorIndexOfRespone = CursorUtil.getColumnIndexOrThrow(_cursor, "RESPONSE");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENTID");
      final int _cursorIndexOfTransBatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSBATNO");
      final int _cursorIndexOfTransVouNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSVOUNO");
      final int _cursorIndexOfTransRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSREFNO");
      final int _cursorIndexOfTransOutOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSOUTORDERNO");
      final int _cursorIndexOfTransQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "TRANSQRCODE");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "MID");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "TID");
      // VOIDRESPONSE ends up in the void_respone field.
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
      // The list is sized to the row count up front.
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
        if (_cursor.isNull(_cursorIndexOfFromto)) {
          _tmpFromto = null;
        } else {
          _tmpFromto = _cursor.getString(_cursorIndexOfFromto);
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
        // Numeric columns are read without a null check. A SQL NULL in ROUNDING, AMOUNT, TAXAMT,
        // RECEIEVEAMT, CHANGE, QUANTITY or ITEMCOUNT arrives as 0, so null and zero cannot be told
        // apart.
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
        // Constructor arguments follow the BillEntity parameter order, not the column order:
        // CLOSENO comes before BILLNO, and PROMOTER before PRICETAG. Reordering either side
        // without the other silently swaps values of the same type.
        final BillEntity _item = new BillEntity(_tmpCloseno,_tmpBillno,_tmpProject,_tmpLocation,_tmpFromto,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPricetag,_tmpItemcount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxamt,_tmpPayby,_tmpReceiveby,_tmpAccountcode,_tmpAccountname,_tmpCashier,_tmpReceieveamt,_tmpChange,_tmpRespone);
        // The columns below have no constructor parameter and are assigned to fields after
        // construction.
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        final boolean _tmpClosed;
        final int _tmp;
        // Boolean columns are stored as integers: any non-zero value reads as true, and NULL reads
        // as 0 and so false.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _item.closed = _tmpClosed;
        final int _tmpPaymentId;
        // PAYMENTID, IRBM_SUBMISSIONTYPE and IRBM_STATUS are read as int with no null check, so
        // NULL becomes 0.
        _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.paymentId = _tmpPaymentId;
        final String _tmpTransBatNo;
        if (_cursor.isNull(_cursorIndexOfTransBatNo)) {
          _tmpTransBatNo = null;
        } else {
          _tmpTransBatNo = _cursor.getString(_cursorIndexOfTransBatNo);
        }
        _item.transBatNo = _tmpTransBatNo;
        final String _tmpTransVouNo;
        if (_cursor.isNull(_cursorIndexOfTransVouNo)) {
          _tmpTransVouNo = null;
        } else {
          _tmpTransVouNo = _cursor.getString(_cursorIndexOfTransVouNo);
        }
        _item.transVouNo = _tmpTransVouNo;
        final String _tmpTransRefNo;
        if (_cursor.isNull(_cursorIndexOfTransRefNo)) {
          _tmpTransRefNo = null;
        } else {
          _tmpTransRefNo = _cursor.getString(_cursorIndexOfTransRefNo);
        }
        _item.transRefNo = _tmpTransRefNo;
        final String _tmpTransOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfTransOutOrderNo)) {
          _tmpTransOutOrderNo = null;
        } else {
          _tmpTransOutOrderNo = _cursor.getString(_cursorIndexOfTransOutOrderNo);
        }
        _item.transOutOrderNo = _tmpTransOutOrderNo;
        final String _tmpTransQrCode;
        if (_cursor.isNull(_cursorIndexOfTransQrCode)) {
          _tmpTransQrCode = null;
        } else {
          _tmpTransQrCode = _cursor.getString(_cursorIndexOfTransQrCode);
        }
        _item.transQrCode = _tmpTransQrCode;
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _item.mid = _tmpMid;
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.tid = _tmpTid;
        final String _tmpVoid_respone;
        if (_cursor.isNull(_cursorIndexOfVoidRespone)) {
          _tmpVoid_respone = null;
        } else {
          _tmpVoid_respone = _cursor.getString(_cursorIndexOfVoidRespone);
        }
        _item.void_respone = _tmpVoid_respone;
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
        final String _tmpVoidCashier;
        if (_cursor.isNull(_cursorIndexOfVoidCashier)) {
          _tmpVoidCashier = null;
        } else {
          _tmpVoidCashier = _cursor.getString(_cursorIndexOfVoidCashier);
        }
        _item.voidCashier = _tmpVoidCashier;
        final boolean _tmpVoidPosted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVoidPosted);
        _tmpVoidPosted = _tmp_3 != 0;
        _item.voidPosted = _tmpVoidPosted;
        final String _tmpPostDatetime;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _tmpPostDatetime = null;
        } else {
          _tmpPostDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _item.postDatetime = _tmpPostDatetime;
        final String _tmpVoidDatetime;
        if (_cursor.isNull(_cursorIndexOfVoidDatetime)) {
          _tmpVoidDatetime = null;
        } else {
          _tmpVoidDatetime = _cursor.getString(_cursorIndexOfVoidDatetime);
        }
        _item.voidDatetime = _tmpVoidDatetime;
        final String _tmpVoidPostedDatetime;
        if (_cursor.isNull(_cursorIndexOfVoidPostedDatetime)) {
          _tmpVoidPostedDatetime = null;
        } else {
          _tmpVoidPostedDatetime = _cursor.getString(_cursorIndexOfVoidPostedDatetime);
        }
        _item.voidPostedDatetime = _tmpVoidPostedDatetime;
        final int _tmpIRBM_SubmissionType;
        _tmpIRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _item.IRBM_SubmissionType = _tmpIRBM_SubmissionType;
        final String _tmpIRBM_SubmitCashier;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmitCashier)) {
          _tmpIRBM_SubmitCashier = null;
        } else {
          _tmpIRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIRBMSubmitCashier);
        }
        _item.IRBM_SubmitCashier = _tmpIRBM_SubmitCashier;
        final String _tmpIRBM_CancelCashier;
        if (_cursor.isNull(_cursorIndexOfIRBMCancelCashier)) {
          _tmpIRBM_CancelCashier = null;
        } else {
          _tmpIRBM_CancelCashier = _cursor.getString(_cursorIndexOfIRBMCancelCashier);
        }
        _item.IRBM_CancelCashier = _tmpIRBM_CancelCashier;
        final int _tmpIRBM_Status;
        _tmpIRBM_Status = _cursor.getInt(_cursorIndexOfIRBMStatus);
        _item.IRBM_Status = _tmpIRBM_Status;
        final String _tmpIRBM_InternalID;
        if (_cursor.isNull(_cursorIndexOfIRBMInternalID)) {
          _tmpIRBM_InternalID = null;
        } else {
          _tmpIRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMInternalID);
        }
        _item.IRBM_InternalID = _tmpIRBM_InternalID;
        final String _tmpIRBM_UUID;
        if (_cursor.isNull(_cursorIndexOfIRBMUUID)) {
          _tmpIRBM_UUID = null;
        } else {
          _tmpIRBM_UUID = _cursor.getString(_cursorIndexOfIRBMUUID);
        }
        _item.IRBM_UUID = _tmpIRBM_UUID;
        final String _tmpIRBM_LongID;
        if (_cursor.isNull(_cursorIndexOfIRBMLongID)) {
          _tmpIRBM_LongID = null;
        } else {
          _tmpIRBM_LongID = _cursor.getString(_cursorIndexOfIRBMLongID);
        }
        _item.IRBM_LongID = _tmpIRBM_LongID;
        final String _tmpIRBM_SubmissionUID;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionUID)) {
          _tmpIRBM_SubmissionUID = null;
        } else {
          _tmpIRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIRBMSubmissionUID);
        }
        _item.IRBM_SubmissionUID = _tmpIRBM_SubmissionUID;
        final String _tmpIRBM_SubmissionDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionDateTime)) {
          _tmpIRBM_SubmissionDateTime = null;
        } else {
          _tmpIRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSubmissionDateTime);
        }
        _item.IRBM_SubmissionDateTime = _tmpIRBM_SubmissionDateTime;
        final String _tmpIRBM_ValidatedDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMValidatedDateTime)) {
          _tmpIRBM_ValidatedDateTime = null;
        } else {
          _tmpIRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMValidatedDateTime);
        }
        _item.IRBM_ValidatedDateTime = _tmpIRBM_ValidatedDateTime;
        final String _tmpIRBM_RejectDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMRejectDateTime)) {
          _tmpIRBM_RejectDateTime = null;
        } else {
          _tmpIRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMRejectDateTime);
        }
        _item.IRBM_RejectDateTime = _tmpIRBM_RejectDateTime;
        final String _tmpIRBM_CancelDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMCancelDateTime)) {
          _tmpIRBM_CancelDateTime = null;
        } else {
          _tmpIRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIRBMCancelDateTime);
        }
        _item.IRBM_CancelDateTime = _tmpIRBM_CancelDateTime;
        final String _tmpIRBM_StatusReason;
        if (_cursor.isNull(_cursorIndexOfIRBMStatusReason)) {
          _tmpIRBM_StatusReason = null;
        } else {
          _tmpIRBM_StatusReason = _cursor.getString(_cursorIndexOfIRBMStatusReason);
        }
        _item.IRBM_StatusReason = _tmpIRBM_StatusReason;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is not
      // handed back while still in use.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getHourlySales(String val) {
    // Sums non-voided AMOUNT per hour of one day. The first 10 characters of DATETIME are compared
    // to the day, and the first 13 group by hour. For a value shaped "YYYY-MM-DD HH:MM:SS", val
    // must be "YYYY-MM-DD" and each showTag is "YYYY-MM-DD HH". A val of any other length never
    // matches, and a null val returns no rows.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 13) as showTag, SUM(AMOUNT) as total ,null as description FROM InOutHD WHERE VOID = 0 AND SUBSTR(DATETIME, 1, 10) = ? GROUP BY SUBSTR(DATETIME, 1, 13)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (val == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position, which must match the order showTag, total, description in
      // the SELECT.
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        final String _tmpShowTag;
        // Every row comes from a group with at least one row, so showTag is null only when
        // DATETIME itself is NULL.
        if (_cursor.isNull(0)) {
          _tmpShowTag = null;
        } else {
          _tmpShowTag = _cursor.getString(0);
        }
        _item.showTag = _tmpShowTag;
        final double _tmpTotal;
        // SUM over a group whose AMOUNT values are all NULL gives NULL, which is read here as 0.
        _tmpTotal = _cursor.getDouble(1);
        _item.total = _tmpTotal;
        final String _tmpDescription;
        // The query always selects a literal null for description, so this field always ends up
        // null.
        if (_cursor.isNull(2)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(2);
        }
        _item.description = _tmpDescription;
        _result.add(_item);
      }
      // The SQL has no ORDER BY, so the order of the hours is not fixed by the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getHourlySales(String val, String val2) {
    // Same hourly grouping, but the range is an inclusive text comparison on the full DATETIME. An
    // upper bound holding only a day sorts before every time on that day. A prefix compares lower
    // than any longer string that starts with it, so "YYYY-MM-DD" excludes "YYYY-MM-DD 09:00:00".
    // Pass the end of the day as the bound to include it. If either bound is null, no rows come
    // back.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 13) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND (DATETIME BETWEEN ? AND ?) GROUP BY SUBSTR(DATETIME, 1, 13)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (val == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val);
    }
    // The second placeholder takes the upper bound. Swapping the bounds yields an empty range and
    // no rows.
    _argIndex = 2;
    if (val2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        final String _tmpShowTag;
        if (_cursor.isNull(0)) {
          _tmpShowTag = null;
        } else {
          _tmpShowTag = _cursor.getString(0);
        }
        _item.showTag = _tmpShowTag;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(1);
        _item.total = _tmpTotal;
        final String _tmpDescription;
        if (_cursor.isNull(2)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(2);
        }
        _item.description = _tmpDescription;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getDailySales(String val) {
    // Sums non-voided AMOUNT per day of one month. The first 7 characters of DATETIME must equal
    // val, and rows group on the first 10. For "YYYY-MM-DD HH:MM:SS", val is "YYYY-MM" and each
    // showTag is "YYYY-MM-DD". A null val returns no rows.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 10) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND SUBSTR(DATETIME, 1, 7) = ? GROUP BY SUBSTR(DATETIME, 1, 10)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (val == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, val);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        final String _tmpShowTag;
        if (_cursor.isNull(0)) {
          _tmpShowTag = null;
        } else {
          _tmpShowTag = _cursor.getString(0);
        }
        _item.showTag = _tmpShowTag;
        final double _tmpTotal;
        // A day whose AMOUNT values are all NULL reports a total of 0.
        _tmpTotal = _cursor.getDouble(1);
        _item.total = _tmpTotal;
        final String _tmpDescription;
        if (_cursor.isNull(2)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(2);
        }
        _item.description = _tmpDescription;
        _result.add(_item);
      }
      // There is no ORDER BY here either, so callers needing days in sequence must sort the list
      // themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getDailySales(final String From, final String To) {
    // Only rows with VOID = 0 are summed, and they are grouped by the first 10 characters of
    // DATETIME. With text such as yyyy-MM-dd HH:mm:ss, that gives one row per day. BETWEEN
    // includes both ends and compares text. A 10-character To sorts before any longer value that
    // starts with it, so that day's timed rows fall outside the range.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 10) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND  (DATETIME BETWEEN ? AND ?)  GROUP BY SUBSTR(DATETIME, 1, 10)";
    // The second argument must equal the number of ? placeholders, here 2. Binding indexes start
    // at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound makes BETWEEN yield NULL for every row, so a null From or To returns an empty
    // list, not all rows.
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
    // Fails at once if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so this call blocks until the
    // query ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count. An empty range gives an empty list, never null.
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      // There is no ORDER BY, so callers should not rely on the order of the groups.
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        // Columns are read by position, which follows the SELECT order: showTag, total,
        // description. Reordering the SELECT breaks this mapping.
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        // total goes into a primitive double with no null check.
        _item.total = _cursor.getDouble(1);
        // The SELECT always yields NULL as description, so this branch always stores null.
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
  public List<SalesReport> getMonthlySales(final String Date) {
    // The argument is compared with the first 4 characters of DATETIME, so only a 4-character
    // value can match. A longer or shorter value, or null, gives an empty list. Groups are the
    // first 7 characters, which is one row per month with yyyy-MM text.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 7) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND SUBSTR(DATETIME, 1, 4) = ? GROUP BY SUBSTR(DATETIME, 1, 7)";
    // There is one placeholder, so the count is 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Date);
    }
    // Fails at once if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        // Columns are mapped by position, as in getDailySales.
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        // total goes into a primitive double with no null check.
        _item.total = _cursor.getDouble(1);
        // description is always NULL from the SELECT.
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
  public List<SalesReport> getMonthlySales(final String From, final String To) {
    // Rows are filtered on the full DATETIME but grouped by month. When From or To falls inside a
    // month, that month's row sums only the part within the range. A 10-character To excludes that
    // day's timed rows, as in getDailySales.
    final String _sql = "SELECT SUBSTR(DATETIME, 1, 7) as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND  (DATETIME BETWEEN ? AND ?)  GROUP BY SUBSTR(DATETIME, 1, 7)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound matches no rows, giving an empty list.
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
    // Fails at once if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        // Columns are mapped by position, following the SELECT order.
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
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
      // The cursor is closed before the statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillEntity getFirstBySpecificTime(final String From) {
    // This query has no VOID filter, so a voided bill can be returned. The day prefix is compared
    // with >=, so every bill on the From day counts, whatever its time. The earliest such bill by
    // DATETIME is the one returned.
    final String _sql = "SELECT * FROM InOutHD WHERE SUBSTR(DATETIME, 1, 10) >= ? ORDER BY DATETIME ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null From the comparison is NULL for every row, so the method returns null.
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the table, even before any row is read.
      // Every column named here must exist.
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
      final int _cursorIndexOfIRBMSubmissionType = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONTYPE");
      final int _cursorIndexOfIRBMSubmitCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMITCASHIER");
      final int _cursorIndexOfIRBMCancelCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELCASHIER");
      final int _cursorIndexOfIRBMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUS");
      final int _cursorIndexOfIRBMInternalID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_INTERNALID");
      final int _cursorIndexOfIRBMUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_UUID");
      final int _cursorIndexOfIRBMLongID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_LONGID");
      final int _cursorIndexOfIRBMSubmissionUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONUID");
      final int _cursorIndexOfIRBMSbmittedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIRBMValidatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIRBMRejectedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_REJECTDATETIME");
      final int _cursorIndexOfIRBMCancelDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIRBMStatusReason = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      final BillEntity _result;
      // Only the first row is read. LIMIT 1 ensures there is at most one, and no row gives null.
      if(_cursor.moveToFirst()) {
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
        // Numeric columns are read without null checks into primitives.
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
        final double _tmpReceieveAmt;
        _tmpReceieveAmt = _cursor.getDouble(_cursorIndexOfReceieveAmt);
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
        // The constructor order is not the column order. It starts with CloseNo and BillNo, while
        // the columns start with Project. Many arguments share a type, so swapping two of them
        // still compiles but fills the wrong fields.
        _result = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompany,_tmpDateTime,_tmpPromoter,_tmpPriceTag,_tmpItemCount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxAmt,_tmpPayBy,_tmpReceiveBy,_tmpAccountCode,_tmpAccountName,_tmpCashier,_tmpReceieveAmt,_tmpChange,_tmpResponse);
        // rowid and the fields below are not constructor parameters. They are set on the built
        // object.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        final boolean _tmpClosed;
        final int _tmp;
        // Booleans are stored as integers. Any value other than 0 reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp != 0;
        _result.closed = _tmpClosed;
        // paymentId and the IRBM submission type and status are read as ints with no null check.
        _result.paymentId = _cursor.getInt(_cursorIndexOfPaymentId);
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _result.posted = _tmpPosted;
        final boolean _tmpVoided;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVoided);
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
        if (_cursor.isNull(_cursorIndexOfIRBMSbmittedDateTime)) {
          _result.IRBM_SubmissionDateTime = null;
        } else {
          _result.IRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSbmittedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMValidatedDateTime)) {
          _result.IRBM_ValidatedDateTime = null;
        } else {
          _result.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMValidatedDateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMRejectedDateTime)) {
          _result.IRBM_RejectDateTime = null;
        } else {
          _result.IRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMRejectedDateTime);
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
        // No row matched, so the caller gets null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and then the statement are freed, even if building the BillEntity throws.
      _cursor.close();
      _statement.release();
    }
  }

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

  @Override
  public List<SalesReport> getProductCost(final String From, final String To) {
    // Only lines whose bill header has VOID = 0 and a DATETIME inside the range are summed.
    // BETWEEN includes both ends and compares bound strings as text, so From and To must sort the
    // same way as the stored DATETIME values. A line whose BILLNO matches two headers is summed
    // twice. DESCRIPTION is not aggregated, so SQLite takes it from one of the product's rows and
    // keeps its first 40 characters.
    final String _sql = "SELECT  DT.PRODUCT as showTag, (SUM((DT.QUANTITY * DT.COST))) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes start at 1 and follow the order of the ? marks. From is the lower bound of
    // BETWEEN and To the upper, so swapping them returns no rows.
    int _argIndex = 1;
    // If either bound is null, BETWEEN evaluates to NULL for every row, so the query finds nothing
    // and the method returns an empty list.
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
    // Room throws here if this blocking query is called from inside a suspending transaction,
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizing the list from getCount makes the cursor count every result row before the loop
      // starts.
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        // The reads use cursor indexes 0, 1 and 2, which follow the SELECT column order, so
        // reordering the SQL means changing them too. total is read without a null check, unlike
        // the two text columns.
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
  public List<SalesReport> getProductQuantity(final String From, final String To) {
    // Each line's quantity is scaled before summing. QUANTITY 3 at UOMRATE 12 adds 36 to the
    // product's total.
    final String _sql = "SELECT  DT.PRODUCT as showTag, SUM((DT.QUANTITY * DT.UOMRATE)) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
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
  public List<SalesReport> getProductSalesASC(final String From, final String To) {
    // ORDER BY with no direction sorts ascending, smallest total first. Products with equal totals
    // come back in no fixed order.
    final String _sql = "SELECT  DT.PRODUCT as showTag, SUM(DT.AMOUNT) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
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
  public List<SalesReport> getProductProfitASC(final String From, final String To) {
    // Profit is worked out per line and then summed. A line with AMOUNT 100, QUANTITY 2 and COST
    // 30 adds 100 - 60 = 40 to the product's total, and a negative total sorts first here.
    final String _sql = "SELECT  DT.PRODUCT as showTag, (SUM(DT.AMOUNT - (DT.QUANTITY * DT.COST))) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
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
  public List<SalesReport> getProductCostASC(final String From, final String To) {
    final String _sql = "SELECT  DT.PRODUCT as showTag, (SUM((DT.QUANTITY * DT.COST))) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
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
  public List<SalesReport> getProductQuantityASC(final String From, final String To) {
    final String _sql = "SELECT  DT.PRODUCT as showTag, SUM((DT.QUANTITY * DT.UOMRATE)) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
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
  public List<SalesReport> getPromoterSales(final String From, final String To) {
    // This sums the header AMOUNT, so each bill counts once, whatever lines it has. Bills with a
    // null PROMOTER form a single group whose showTag is null. description is always null for
    // these rows.
    final String _sql = "SELECT PROMOTER as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND  (DATETIME BETWEEN ? AND ?)  GROUP BY PROMOTER ORDER BY total DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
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
  public List<SalesReport> getPromoterSalesASC(final String From, final String To) {
    // Same as getPromoterSales but with the smallest promoter total first.
    final String _sql = "SELECT PROMOTER as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND  (DATETIME BETWEEN ? AND ?)  GROUP BY PROMOTER ORDER BY total";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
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

  /**
   * Loads the non-void bills whose date falls within the given range and whose
   * submission type and status match one of the enabled flags, newest first.
   */
  @Override
  public List<BillEntity> getEInvoiceSubmissionMatchBill(String From, String To, boolean draft,
      boolean EInvoice, boolean Consolidate, boolean pending, boolean invalid, boolean cancelled) {
    // Dates are compared as text on the first 10 characters of DATETIME, so From and To must use
    // the same fixed-width, most-significant-first format as that prefix (for example yyyy-MM-dd).
    // BETWEEN includes both ends, so From equal to To selects a single day. The eight placeholders
    // are bound by position: From, To, then the three type flags, then the three status flags.
    final String _sql = "SELECT * FROM InOutHD  WHERE VOID = 0 AND (SUBSTR(DATETIME, 1, 10) BETWEEN ? AND ?) AND (((IRBM_SubmissionType = 0)AND ?) OR ((IRBM_SubmissionType = 17)AND ?) OR ((IRBM_SubmissionType = 18)AND ?)) AND (((IRBM_Status = 0) AND ?) OR ((IRBM_Status = 3)AND ?) OR ((IRBM_Status = 4)AND ?)) ORDER BY DATETIME DESC";
    // The argument count must equal the number of placeholders in the SQL. Adding or reordering a
    // placeholder means changing both this count and the bind sequence below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // A null bound here makes BETWEEN evaluate to NULL, which filters out every row, so a null
    // From or To yields an empty list rather than an open-ended range.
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
    // SQLite has no boolean type, so each flag is bound as the integer the SQL multiplies against
    // with AND.
    final int _tmp = draft ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = EInvoice ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
    final int _tmp_2 = Consolidate ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 6;
    final int _tmp_3 = pending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 7;
    final int _tmp_4 = invalid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 8;
    final int _tmp_5 = cancelled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    // This guards against running this blocking query inside a suspending transaction, where it
    // would not share that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the query cannot be
    // cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every lookup throws IllegalArgumentException if the result has no column of that exact
      // name. The names, including RECEIEVEAMT and rowid, must match the table as written, and
      // SELECT * has to return a column named rowid for this line to pass.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfFromto = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLNO");
      final int _cursorIndexOfCloseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSENO");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSED");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "DATETIME");
      final int _cursorIndexOfRounding = CursorUtil.getColumnIndexOrThrow(_cursor, "ROUNDING");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfTaxamt = CursorUtil.getColumnIndexOrThrow(_cursor, "TAXAMT");
      final int _cursorIndexOfPricetag = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICETAG");
      final int _cursorIndexOfPromoter = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMOTER");
      final int _cursorIndexOfRecieveamt = CursorUtil.getColumnIndexOrThrow(_cursor, "RECEIEVEAMT");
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
      // getCount makes SQLite step through the whole result to count it. The count is used only to
      // presize the list.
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
        final String _tmpFromto;
        if (_cursor.isNull(_cursorIndexOfFromto)) {
          _tmpFromto = null;
        } else {
          _tmpFromto = _cursor.getString(_cursorIndexOfFromto);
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
        // Integer flag columns become true for any nonzero value, not just 1.
        final boolean _tmpClosed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp_6 != 0;
        final String _tmpDatetime;
        if (_cursor.isNull(_cursorIndexOfDatetime)) {
          _tmpDatetime = null;
        } else {
          _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        }
        // Numeric columns are read without a null check, so they are assumed to hold numbers.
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
        final double _tmpRecieveamt;
        _tmpRecieveamt = _cursor.getDouble(_cursorIndexOfRecieveamt);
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
        // The arguments follow BillEntity's constructor order, not the column order above: close
        // number comes before bill number, and promoter comes before price tag. Swapping two
        // String arguments still compiles but silently stores values in the wrong fields.
        final BillEntity _item = new BillEntity(_tmpCloseNo,_tmpBillNo,_tmpProject,_tmpLocation,_tmpFromto,_tmpCompany,_tmpDatetime,_tmpPromoter,_tmpPricetag,_tmpItemcount,_tmpQuantity,_tmpRounding,_tmpAmount,_tmpTaxamt,_tmpPayby,_tmpReceiveby,_tmpAccountcode,_tmpAccountname,_tmpCashier,_tmpRecieveamt,_tmpChange,_tmpRespone);
        // Columns the constructor does not take are assigned to public fields after construction.
        final long _tmpRowid;
        _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.rowid = _tmpRowid;
        _item.closed = _tmpClosed;
        final int _tmpPaymentId;
        _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.paymentId = _tmpPaymentId;
        final String _tmpTransBatNo;
        if (_cursor.isNull(_cursorIndexOfTransBatNo)) {
          _tmpTransBatNo = null;
        } else {
          _tmpTransBatNo = _cursor.getString(_cursorIndexOfTransBatNo);
        }
        _item.transBatNo = _tmpTransBatNo;
        final String _tmpTransVouNo;
        if (_cursor.isNull(_cursorIndexOfTransVouNo)) {
          _tmpTransVouNo = null;
        } else {
          _tmpTransVouNo = _cursor.getString(_cursorIndexOfTransVouNo);
        }
        _item.transVouNo = _tmpTransVouNo;
        final String _tmpTransRefNo;
        if (_cursor.isNull(_cursorIndexOfTransRefNo)) {
          _tmpTransRefNo = null;
        } else {
          _tmpTransRefNo = _cursor.getString(_cursorIndexOfTransRefNo);
        }
        _item.transRefNo = _tmpTransRefNo;
        final String _tmpTransOutOrderNo;
        if (_cursor.isNull(_cursorIndexOfTransOutOrderNo)) {
          _tmpTransOutOrderNo = null;
        } else {
          _tmpTransOutOrderNo = _cursor.getString(_cursorIndexOfTransOutOrderNo);
        }
        _item.transOutOrderNo = _tmpTransOutOrderNo;
        final String _tmpTransQrCode;
        if (_cursor.isNull(_cursorIndexOfTransQrCode)) {
          _tmpTransQrCode = null;
        } else {
          _tmpTransQrCode = _cursor.getString(_cursorIndexOfTransQrCode);
        }
        _item.transQrCode = _tmpTransQrCode;
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        _item.mid = _tmpMid;
        final String _tmpTid;
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _tmpTid = null;
        } else {
          _tmpTid = _cursor.getString(_cursorIndexOfTid);
        }
        _item.tid = _tmpTid;
        final String _tmpVoid_respone;
        if (_cursor.isNull(_cursorIndexOfVoidRespone)) {
          _tmpVoid_respone = null;
        } else {
          _tmpVoid_respone = _cursor.getString(_cursorIndexOfVoidRespone);
        }
        _item.void_respone = _tmpVoid_respone;
        final boolean _tmpPosted;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_7 != 0;
        _item.posted = _tmpPosted;
        // Because the WHERE clause requires VOID = 0, voided is always false for rows returned by
        // this method.
        final boolean _tmpVoided;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfVoid);
        _tmpVoided = _tmp_8 != 0;
        _item.voided = _tmpVoided;
        final String _tmpVoidCashier;
        if (_cursor.isNull(_cursorIndexOfVoidCashier)) {
          _tmpVoidCashier = null;
        } else {
          _tmpVoidCashier = _cursor.getString(_cursorIndexOfVoidCashier);
        }
        _item.voidCashier = _tmpVoidCashier;
        final boolean _tmpVoidPosted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfVoidPosted);
        _tmpVoidPosted = _tmp_9 != 0;
        _item.voidPosted = _tmpVoidPosted;
        final String _tmpPostDatetime;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _tmpPostDatetime = null;
        } else {
          _tmpPostDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _item.postDatetime = _tmpPostDatetime;
        final String _tmpVoidDatetime;
        if (_cursor.isNull(_cursorIndexOfVoidDatetime)) {
          _tmpVoidDatetime = null;
        } else {
          _tmpVoidDatetime = _cursor.getString(_cursorIndexOfVoidDatetime);
        }
        _item.voidDatetime = _tmpVoidDatetime;
        final String _tmpVoidPostedDatetime;
        if (_cursor.isNull(_cursorIndexOfVoidPostedDatetime)) {
          _tmpVoidPostedDatetime = null;
        } else {
          _tmpVoidPostedDatetime = _cursor.getString(_cursorIndexOfVoidPostedDatetime);
        }
        _item.voidPostedDatetime = _tmpVoidPostedDatetime;
        // Only 0, 17 or 18 can appear here, since the WHERE clause admits no other submission
        // type.
        final int _tmpIRBM_SubmissionType;
        _tmpIRBM_SubmissionType = _cursor.getInt(_cursorIndexOfIRBMSubmissionType);
        _item.IRBM_SubmissionType = _tmpIRBM_SubmissionType;
        final String _tmpIRBM_SubmitCashier;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmitCashier)) {
          _tmpIRBM_SubmitCashier = null;
        } else {
          _tmpIRBM_SubmitCashier = _cursor.getString(_cursorIndexOfIRBMSubmitCashier);
        }
        _item.IRBM_SubmitCashier = _tmpIRBM_SubmitCashier;
        final String _tmpIRBM_CancelCashier;
        if (_cursor.isNull(_cursorIndexOfIRBMCancelCashier)) {
          _tmpIRBM_CancelCashier = null;
        } else {
          _tmpIRBM_CancelCashier = _cursor.getString(_cursorIndexOfIRBMCancelCashier);
        }
        _item.IRBM_CancelCashier = _tmpIRBM_CancelCashier;
        // Only 0, 3 or 4 can appear here, for the same reason as the submission type.
        final int _tmpIRBM_Status;
        _tmpIRBM_Status = _cursor.getInt(_cursorIndexOfIRBMStatus);
        _item.IRBM_Status = _tmpIRBM_Status;
        final String _tmpIRBM_InternalID;
        if (_cursor.isNull(_cursorIndexOfIRBMInternalID)) {
          _tmpIRBM_InternalID = null;
        } else {
          _tmpIRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMInternalID);
        }
        _item.IRBM_InternalID = _tmpIRBM_InternalID;
        final String _tmpIRBM_UUID;
        if (_cursor.isNull(_cursorIndexOfIRBMUUID)) {
          _tmpIRBM_UUID = null;
        } else {
          _tmpIRBM_UUID = _cursor.getString(_cursorIndexOfIRBMUUID);
        }
        _item.IRBM_UUID = _tmpIRBM_UUID;
        final String _tmpIRBM_LongID;
        if (_cursor.isNull(_cursorIndexOfIRBMLongID)) {
          _tmpIRBM_LongID = null;
        } else {
          _tmpIRBM_LongID = _cursor.getString(_cursorIndexOfIRBMLongID);
        }
        _item.IRBM_LongID = _tmpIRBM_LongID;
        final String _tmpIRBM_SubmissionUID;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionUID)) {
          _tmpIRBM_SubmissionUID = null;
        } else {
          _tmpIRBM_SubmissionUID = _cursor.getString(_cursorIndexOfIRBMSubmissionUID);
        }
        _item.IRBM_SubmissionUID = _tmpIRBM_SubmissionUID;
        final String _tmpIRBM_SubmissionDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMSubmissionDateTime)) {
          _tmpIRBM_SubmissionDateTime = null;
        } else {
          _tmpIRBM_SubmissionDateTime = _cursor.getString(_cursorIndexOfIRBMSubmissionDateTime);
        }
        _item.IRBM_SubmissionDateTime = _tmpIRBM_SubmissionDateTime;
        final String _tmpIRBM_ValidatedDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMValidatedDateTime)) {
          _tmpIRBM_ValidatedDateTime = null;
        } else {
          _tmpIRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMValidatedDateTime);
        }
        _item.IRBM_ValidatedDateTime = _tmpIRBM_ValidatedDateTime;
        final String _tmpIRBM_RejectDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMRejectDateTime)) {
          _tmpIRBM_RejectDateTime = null;
        } else {
          _tmpIRBM_RejectDateTime = _cursor.getString(_cursorIndexOfIRBMRejectDateTime);
        }
        _item.IRBM_RejectDateTime = _tmpIRBM_RejectDateTime;
        final String _tmpIRBM_CancelDateTime;
        if (_cursor.isNull(_cursorIndexOfIRBMCancelDateTime)) {
          _tmpIRBM_CancelDateTime = null;
        } else {
          _tmpIRBM_CancelDateTime = _cursor.getString(_cursorIndexOfIRBMCancelDateTime);
        }
        _item.IRBM_CancelDateTime = _tmpIRBM_CancelDateTime;
        final String _tmpIRBM_StatusReason;
        if (_cursor.isNull(_cursorIndexOfIRBMStatusReason)) {
          _tmpIRBM_StatusReason = null;
        } else {
          _tmpIRBM_StatusReason = _cursor.getString(_cursorIndexOfIRBMStatusReason);
        }
        _item.IRBM_StatusReason = _tmpIRBM_StatusReason;
        _result.add(_item);
      }
      // The list is never null. It is empty when nothing matches.
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the shared pool. Neither may
      // be used after this point, and both run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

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
