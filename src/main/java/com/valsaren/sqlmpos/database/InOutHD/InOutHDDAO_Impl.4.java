package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write runs in its own transaction. Each count returns one integer and closes its cursor
 * before returning.
 */
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubmittedRejectedEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGetSubmissionEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGetSubmissionConsolidateEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCanceledEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCanceledConsolidateEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfChangeCustomerCode;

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
}
