package com.valsaren.sqlmpos.database.InOutHD;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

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
}
