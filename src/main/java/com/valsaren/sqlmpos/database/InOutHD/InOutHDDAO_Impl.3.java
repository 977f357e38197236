package com.valsaren.sqlmpos.database.InOutHD;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

/*
 * Room-generated implementations of the bill insert, update and delete operations, the
 * date-range delete operations, and the posting and e-invoice status update operations.
 */
public final class InOutHDDAO_Impl implements InOutHDDAO {
  /**
   * All statements below run on this database, and each write opens and ends its own transaction
   * on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillEntity> __insertionAdapterOfBillEntity;

  private final EntityDeletionOrUpdateAdapter<BillEntity> __deletionAdapterOfBillEntity;

  private final EntityDeletionOrUpdateAdapter<BillEntity> __updateAdapterOfBillEntity;

  /**
   * Each shared statement keeps one compiled query that is reused across calls. acquire() hands
   * back the cached copy when it is free and compiles a fresh one when another caller holds it.
   */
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
}
