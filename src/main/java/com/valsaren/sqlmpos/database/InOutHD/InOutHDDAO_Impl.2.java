package com.valsaren.sqlmpos.database.InOutHD;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sets up the Room adapters and prepared statements that back the bill (InOutHD)
 * data access object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillEntity> __insertionAdapterOfBillEntity;

  private final EntityDeletionOrUpdateAdapter<BillEntity> __deletionAdapterOfBillEntity;

  private final EntityDeletionOrUpdateAdapter<BillEntity> __updateAdapterOfBillEntity;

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
    // time, void time, rowid.
    this.__preparedStmtOfSetVoidPosted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE InOutHD SET POSTED = 1, VOIDPOSTED = 1, POSTDATETIME = ?, VOIDDATETIME = ? WHERE rowid = ?";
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
}
