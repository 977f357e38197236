/*
 * Stores and reads rows of ConsolidateEInvoice_table through a Room database, implementing
 * ConsolidateEInvoiceDAO with hand-written SQL bindings and cursor mapping. The constructor builds
 * an insert adapter, delete and update adapters keyed on rowid, and five reusable shared
 * statements. Every write method asserts it is not inside a suspending transaction, wraps its work
 * in a transaction on __db, and marks it successful only after the statement runs, so an exception
 * rolls the work back. Shared statements are acquired before binding and released in a finally
 * block after the transaction ends. The four query methods run SQL through DBUtil, map each column
 * by name into a ConsolidateEInvoiceEntity, turn POSTED back into a boolean, and close the cursor
 * and release the query object in finally.
 */
package com.valsaren.sqlmpos.database.ConsolidateEInvoice;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsolidateEInvoiceDAO_Impl implements ConsolidateEInvoiceDAO {
  // Database that every adapter and shared statement is built against; all transactions in this
  // class begin and end on it, so the adapters and statements must not be used with another
  // database.
  private final RoomDatabase __db;

  // Inserts whole entities with INSERT OR ABORT: a constraint failure aborts the statement and
  // throws, which leaves the surrounding transaction unmarked and makes it roll back.
  private final EntityInsertionAdapter<ConsolidateEInvoiceEntity> __insertionAdapterOfConsolidateEInvoiceEntity;

  // Deletes by rowid alone; every other field of the entity passed in is ignored when choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<ConsolidateEInvoiceEntity> __deletionAdapterOfConsolidateEInvoiceEntity;

  // Rewrites every stored column of the row whose rowid matches the entity, so fields left null or
  // zero on the entity overwrite what was stored.
  private final EntityDeletionOrUpdateAdapter<ConsolidateEInvoiceEntity> __updateAdapterOfConsolidateEInvoiceEntity;

  // Reusable compiled statements; each call pairs acquire() with release() so a statement is never
  // handed to two callers at once and is returned after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetPosted;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDetailsEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateResubmitEInvoiceField;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCanceledEInvoiceField;

  public ConsolidateEInvoiceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsolidateEInvoiceEntity = new EntityInsertionAdapter<ConsolidateEInvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite picks a fresh rowid; for example an
        // entity with rowid 0 gets the next free rowid, while one with rowid 7 is stored as 7 and
        // aborts if a row 7 already exists.
        return "INSERT OR ABORT INTO `ConsolidateEInvoice_table` (`rowid`,`IRBM_INTERNALID`,`AMOUNT`,`IRBM_STATUS`,`IRBM_SUBMITCASHIER`,`IRBM_CANCELCASHIER`,`IRBM_UUID`,`IRBM_LONGID`,`IRBM_SUBMISSIONUID`,`IRBM_SUBMISSIONDATETIME`,`IRBM_VALIDATEDDATETIME`,`IRBM_CANCELDATETIME`,`IRBM_STATUSREASON`,`POSTED`,`POSTDATETIME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsolidateEInvoiceEntity value) {
        // Bind positions follow the column list of the INSERT exactly (1 is rowid, 15 is
        // POSTDATETIME); changing the column order in the query means changing every index here.
        stmt.bindLong(1, value.rowid);
        // Nullable strings go through bindNull so the column holds SQL NULL, which the read
        // methods turn back into a Java null.
        if (value.IRBM_InternalID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.IRBM_InternalID);
        }
        // Amount and status are primitive fields, so they are bound directly and can never be
        // written as NULL by this adapter.
        stmt.bindDouble(3, value.amount);
        stmt.bindLong(4, value.IRBM_Status);
        if (value.IRBM_SubmitCashier == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.IRBM_SubmitCashier);
        }
        if (value.IRBM_CancelCashier == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.IRBM_CancelCashier);
        }
        if (value.IRBM_UUID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IRBM_UUID);
        }
        if (value.IRBM_LongID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.IRBM_LongID);
        }
        if (value.IRBM_SubmissionUID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.IRBM_SubmissionUID);
        }
        if (value.IRBM_submissionDateTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.IRBM_submissionDateTime);
        }
        if (value.IRBM_ValidatedDateTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.IRBM_ValidatedDateTime);
        }
        if (value.IRBM_CancelDateTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IRBM_CancelDateTime);
        }
        if (value.IRBM_StatusReason == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.IRBM_StatusReason);
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; the read methods treat
        // any non-zero value as true.
        _tmp = value.posted ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.postDatetime == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.postDatetime);
        }
      }
    };
    this.__deletionAdapterOfConsolidateEInvoiceEntity = new EntityDeletionOrUpdateAdapter<ConsolidateEInvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // A rowid that matches no row deletes nothing and raises no error.
        return "DELETE FROM `ConsolidateEInvoice_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsolidateEInvoiceEntity value) {
        // Only the rowid is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfConsolidateEInvoiceEntity = new EntityDeletionOrUpdateAdapter<ConsolidateEInvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // The first and last placeholders both receive the entity's rowid, so the row keeps its
        // key while every other column is replaced by the entity's values.
        return "UPDATE OR ABORT `ConsolidateEInvoice_table` SET `rowid` = ?,`IRBM_INTERNALID` = ?,`AMOUNT` = ?,`IRBM_STATUS` = ?,`IRBM_SUBMITCASHIER` = ?,`IRBM_CANCELCASHIER` = ?,`IRBM_UUID` = ?,`IRBM_LONGID` = ?,`IRBM_SUBMISSIONUID` = ?,`IRBM_SUBMISSIONDATETIME` = ?,`IRBM_VALIDATEDDATETIME` = ?,`IRBM_CANCELDATETIME` = ?,`IRBM_STATUSREASON` = ?,`POSTED` = ?,`POSTDATETIME` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsolidateEInvoiceEntity value) {
        // Positions 1 to 15 mirror the insert adapter's binding; position 16 is the WHERE key.
        stmt.bindLong(1, value.rowid);
        if (value.IRBM_InternalID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.IRBM_InternalID);
        }
        stmt.bindDouble(3, value.amount);
        stmt.bindLong(4, value.IRBM_Status);
        if (value.IRBM_SubmitCashier == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.IRBM_SubmitCashier);
        }
        if (value.IRBM_CancelCashier == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.IRBM_CancelCashier);
        }
        if (value.IRBM_UUID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IRBM_UUID);
        }
        if (value.IRBM_LongID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.IRBM_LongID);
        }
        if (value.IRBM_SubmissionUID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.IRBM_SubmissionUID);
        }
        if (value.IRBM_submissionDateTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.IRBM_submissionDateTime);
        }
        if (value.IRBM_ValidatedDateTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.IRBM_ValidatedDateTime);
        }
        if (value.IRBM_CancelDateTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IRBM_CancelDateTime);
        }
        if (value.IRBM_StatusReason == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.IRBM_StatusReason);
        }
        final int _tmp;
        // Same 1/0 encoding as the insert adapter, so updated rows read back with the same posted
        // value.
        _tmp = value.posted ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.postDatetime == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.postDatetime);
        }
        // Binding the rowid again for the WHERE clause; if no row has this rowid the update
        // changes nothing.
        stmt.bindLong(16, value.rowid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table in one statement; rowids are not reused unless SQLite's
        // own rules allow it.
        final String _query = "DELETE FROM ConsolidateEInvoice_table";
        return _query;
      }
    };
    this.__preparedStmtOfSetPosted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Forces POSTED to 1 and stores the caller's timestamp text for one rowid; the timestamp
        // is stored as given, and a null one is stored as NULL.
        final String _query = "UPDATE ConsolidateEInvoice_table SET POSTED = 1, POSTDATETIME = ? WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDetailsEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on IRBM_InternalID rather than rowid, so every row sharing that ID is updated;
        // submit and cancel cashiers, UUID, submission UID, amount and POSTED are left as they
        // were.
        final String _query = "UPDATE ConsolidateEInvoice_table SET IRBM_Status = ?, IRBM_LongID = ?, IRBM_submissionDateTime = ? , IRBM_ValidatedDateTime = ?  ,IRBM_CancelDateTime = ? , IRBM_StatusReason = ? WHERE IRBM_InternalID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateResubmitEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides the bound fields, this resets long ID, cancel cashier, cancel time, status
        // reason and validated time to empty strings rather than NULL and sets POSTED back to 0,
        // so later reads return "" for those fields instead of null.
        final String _query = "UPDATE ConsolidateEInvoice_table SET IRBM_Status = ?, IRBM_submissionDateTime = ? , IRBM_SubmissionUID = ?  ,IRBM_UUID = ?, IRBM_LongID = '', IRBM_CancelCashier = '', IRBM_CancelDateTime = '', IRBM_StatusReason = '', IRBM_ValidatedDateTime = '', POSTED = 0, IRBM_SubmitCashier = ?, AMOUNT = ? WHERE IRBM_InternalID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCanceledEInvoiceField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Records cancellation details for every row with the given IRBM_InternalID and sets
        // POSTED to 0; submission, UUID and amount columns stay untouched.
        final String _query = "UPDATE ConsolidateEInvoice_table SET IRBM_Status = ?, IRBM_CancelDateTime = ?, IRBM_StatusReason = ?, IRBM_CancelCashier = ?, POSTED = 0 WHERE IRBM_InternalID = ?";
        return _query;
      }
    };
  }

  // Inserts a single entity in its own transaction; a conflict on rowid or any other constraint
  // throws out of this method with nothing stored.
  @Override
  public void insert(final ConsolidateEInvoiceEntity consolidateEInvoiceEntity) {
    // Room's check that this blocking call is not made while a suspending transaction holds the
    // connection; it throws instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsolidateEInvoiceEntity.insert(consolidateEInvoiceEntity);
      // Reached only when the insert did not throw; without this call endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committing only if it
      // was marked successful.
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so the batch is all-or-nothing: if the second
  // of three entities aborts on a conflict, the exception skips setTransactionSuccessful and none
  // of the three rows remain; an empty list commits an empty transaction.
  @Override
  public void insertAll(final ArrayList<ConsolidateEInvoiceEntity> consolidateEInvoiceEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsolidateEInvoiceEntity.insert(consolidateEInvoiceEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose rowid equals the entity's rowid; the count of deleted rows returned by
  // the adapter is discarded.
  @Override
  public void delete(final ConsolidateEInvoiceEntity consolidateEInvoiceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConsolidateEInvoiceEntity.handle(consolidateEInvoiceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the stored row with this entity's values, matched by rowid; a rowid
  // with no stored row changes nothing, and the affected-row count is discarded.
  @Override
  public void update(final ConsolidateEInvoiceEntity consolidateEInvoiceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConsolidateEInvoiceEntity.handle(consolidateEInvoiceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction so other work on the same connection never sees a
  // half-finished state.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction starts and released in
    // finally, after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Marks one row as posted with the given timestamp; a rowid that matches no row leaves the table
  // unchanged without error.
  @Override
  public void setPosted(final long rowid, final String dateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPosted.acquire();
    // Placeholder 1 is POSTDATETIME and placeholder 2 is the rowid, in the order they appear in
    // the UPDATE text.
    int _argIndex = 1;
    if (dateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTime);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing puts the compiled statement back for the next caller; skipping it would force a
      // fresh statement to be compiled on later calls.
      __preparedStmtOfSetPosted.release(_stmt);
    }
  }

  // Writes the status details for every row with the given internal ID; the parameters arrive in a
  // different order from the placeholders, so each is bound to its position in the SQL text.
  @Override
  public void updateDetailsEInvoiceField(final String internalID, final int status,
      final String longId, final String eInvoiceSubmissionDateTime, final String dateTimeValidated,
      final String cancelDateTime, final String documentStatusReason) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetailsEInvoiceField.acquire();
    // Status goes to placeholder 1 even though it is the second parameter; the internal ID, listed
    // first, is bound last because it fills the WHERE clause.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (longId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, longId);
    }
    _argIndex = 3;
    if (eInvoiceSubmissionDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eInvoiceSubmissionDateTime);
    }
    _argIndex = 4;
    if (dateTimeValidated == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateTimeValidated);
    }
    _argIndex = 5;
    if (cancelDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cancelDateTime);
    }
    _argIndex = 6;
    if (documentStatusReason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentStatusReason);
    }
    // A null internalID is bound as NULL, and since IRBM_InternalID = NULL is never true in SQL,
    // the update then matches no row.
    _argIndex = 7;
    if (internalID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, internalID);
    }
    __db.beginTransaction();
    try {
      // The number of changed rows is not checked, so an unknown internal ID updates nothing and
      // the method still returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDetailsEInvoiceField.release(_stmt);
    }
  }

  // Rewrites a row for a fresh submission: new status, submission time, submission UID, UUID,
  // submit cashier and amount are bound, while the SQL itself clears the earlier outcome fields
  // and POSTED.
  @Override
  public void updateResubmitEInvoiceField(final String internalID, final int status,
      final String eInvoiceSubmissionDateTime, final String submissionUID, final String UUID,
      final String submitCashier, final double amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResubmitEInvoiceField.acquire();
    // Bind order follows the SET list: status, submission time, submission UID, UUID, cashier,
    // amount, then the internal ID for the WHERE clause at position 7.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (eInvoiceSubmissionDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eInvoiceSubmissionDateTime);
    }
    _argIndex = 3;
    if (submissionUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, submissionUID);
    }
    _argIndex = 4;
    if (UUID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, UUID);
    }
    _argIndex = 5;
    if (submitCashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, submitCashier);
    }
    _argIndex = 6;
    // Amount is a primitive double and so is always stored as a number, never NULL.
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 7;
    if (internalID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, internalID);
    }
    __db.beginTransaction();
    try {
      // Every row sharing the internal ID receives the same resubmission values; a missing ID
      // changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateResubmitEInvoiceField.release(_stmt);
    }
  }

  // Records a cancellation for the rows with the given internal ID and sets POSTED to 0, leaving
  // submission fields as they are.
  @Override
  public void updateCanceledEInvoiceField(final String internalID, final int status,
      final String cancelDateTime, final String statusReason, final String cancelCashier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCanceledEInvoiceField.acquire();
    // Positions 1 to 4 fill the SET list (status, cancel time, reason, cashier) and position 5 is
    // the internal ID in the WHERE clause.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (cancelDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cancelDateTime);
    }
    _argIndex = 3;
    if (statusReason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusReason);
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
      // Released after endTransaction so the statement is reusable even when the update throws.
      __preparedStmtOfUpdateCanceledEInvoiceField.release(_stmt);
    }
  }

  // Reads every row in table order with no sorting; an empty table yields an empty list, never
  // null.
  @Override
  public List<ConsolidateEInvoiceEntity> getAll() {
    final String _sql = "SELECT * FROM ConsolidateEInvoice_table";
    // The query has no placeholders, so the pooled RoomSQLiteQuery is acquired with zero arguments
    // and released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the mapping does not depend on the table's
      // column order; a missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfIRBMINTERNALID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_INTERNALID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfIRBMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUS");
      final int _cursorIndexOfIRBMSUBMITCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMITCASHIER");
      final int _cursorIndexOfIRBMCANCELCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELCASHIER");
      final int _cursorIndexOfIRBMUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_UUID");
      final int _cursorIndexOfIRBMLONGID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_LONGID");
      final int _cursorIndexOfIRBMSUBMISSIONUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONUID");
      final int _cursorIndexOfIRBMSUBMISSIONDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIRBMVALIDATEDDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIRBMCANCELDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIRBMSTATUSREASON = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTDATETIME");
      // The list is sized from the cursor's row count so it does not need to grow while rows are
      // added.
      final List<ConsolidateEInvoiceEntity> _result = new ArrayList<ConsolidateEInvoiceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsolidateEInvoiceEntity _item;
        _item = new ConsolidateEInvoiceEntity();
        // Rowid, amount and status are read through primitive getters without a null check, unlike
        // the string columns below.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        // Each string column is checked for NULL first so a stored NULL becomes a Java null rather
        // than relying on getString's behaviour for NULL.
        if (_cursor.isNull(_cursorIndexOfIRBMINTERNALID)) {
          _item.IRBM_InternalID = null;
        } else {
          _item.IRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMINTERNALID);
        }
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.IRBM_Status = _cursor.getInt(_cursorIndexOfIRBMSTATUS);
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
          _item.IRBM_submissionDateTime = null;
        } else {
          _item.IRBM_submissionDateTime = _cursor.getString(_cursorIndexOfIRBMSUBMISSIONDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMVALIDATEDDATETIME)) {
          _item.IRBM_ValidatedDateTime = null;
        } else {
          _item.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMVALIDATEDDATETIME);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPosted);
        // Any non-zero POSTED value reads as true: 1 gives true, 0 gives false.
        _item.posted = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _item.postDatetime = null;
        } else {
          _item.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by its IRBM_InternalID and returns null when none matches.
  @Override
  public ConsolidateEInvoiceEntity findWithCINo(final String CINo) {
    // LIMIT 1 with no ORDER BY means that if several rows share the same internal ID, one of them
    // is returned and which one is not fixed.
    final String _sql = "SELECT * FROM ConsolidateEInvoice_table WHERE IRBM_InternalID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and IRBM_InternalID = NULL matches no row, so the method
    // returns null.
    if (CINo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, CINo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfIRBMINTERNALID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_INTERNALID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfIRBMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUS");
      final int _cursorIndexOfIRBMSUBMITCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMITCASHIER");
      final int _cursorIndexOfIRBMCANCELCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELCASHIER");
      final int _cursorIndexOfIRBMUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_UUID");
      final int _cursorIndexOfIRBMLONGID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_LONGID");
      final int _cursorIndexOfIRBMSUBMISSIONUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONUID");
      final int _cursorIndexOfIRBMSUBMISSIONDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIRBMVALIDATEDDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIRBMCANCELDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIRBMSTATUSREASON = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTDATETIME");
      final ConsolidateEInvoiceEntity _result;
      // moveToFirst returns false on an empty result, which is the path that returns null to the
      // caller.
      if(_cursor.moveToFirst()) {
        _result = new ConsolidateEInvoiceEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfIRBMINTERNALID)) {
          _result.IRBM_InternalID = null;
        } else {
          _result.IRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMINTERNALID);
        }
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.IRBM_Status = _cursor.getInt(_cursorIndexOfIRBMSTATUS);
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
          _result.IRBM_submissionDateTime = null;
        } else {
          _result.IRBM_submissionDateTime = _cursor.getString(_cursorIndexOfIRBMSUBMISSIONDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMVALIDATEDDATETIME)) {
          _result.IRBM_ValidatedDateTime = null;
        } else {
          _result.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMVALIDATEDDATETIME);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPosted);
        _result.posted = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _result.postDatetime = null;
        } else {
          _result.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
      } else {
        // No row matched, so the caller receives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the row whose internal ID starts with the prefix and has the largest numeric remainder,
  // returning null when no ID starts with it.
  @Override
  public ConsolidateEInvoiceEntity findMaxNumberOfCINo(final String prefix) {
    // The prefix fills both placeholders: LIKE ? || '%' keeps IDs starting with it, and SUBSTR
    // from LENGTH(?) + 1 strips it so the rest is cast to an integer and sorted as a number; with
    // prefix "CI", "CI10" beats "CI9" because 10 > 9, though text order would put "CI9" first.
    final String _sql = "SELECT * FROM ConsolidateEInvoice_table WHERE IRBM_InternalID LIKE ? || '%' ORDER BY CAST(SUBSTR(IRBM_InternalID, LENGTH(?) + 1) AS INTEGER) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same prefix value is bound at positions 1 and 2 because the SQL uses it twice; a null
    // prefix makes LIKE yield NULL, so no row matches and null is returned.
    int _argIndex = 1;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    _argIndex = 2;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfIRBMINTERNALID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_INTERNALID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfIRBMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUS");
      final int _cursorIndexOfIRBMSUBMITCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMITCASHIER");
      final int _cursorIndexOfIRBMCANCELCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELCASHIER");
      final int _cursorIndexOfIRBMUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_UUID");
      final int _cursorIndexOfIRBMLONGID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_LONGID");
      final int _cursorIndexOfIRBMSUBMISSIONUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONUID");
      final int _cursorIndexOfIRBMSUBMISSIONDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIRBMVALIDATEDDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIRBMCANCELDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIRBMSTATUSREASON = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTDATETIME");
      final ConsolidateEInvoiceEntity _result;
      // The single row, if any, is the one with the highest numeric suffix; SQLite's LIKE ignores
      // ASCII case, and a suffix without leading digits casts to 0 and sorts last.
      if(_cursor.moveToFirst()) {
        _result = new ConsolidateEInvoiceEntity();
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfIRBMINTERNALID)) {
          _result.IRBM_InternalID = null;
        } else {
          _result.IRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMINTERNALID);
        }
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.IRBM_Status = _cursor.getInt(_cursorIndexOfIRBMSTATUS);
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
          _result.IRBM_submissionDateTime = null;
        } else {
          _result.IRBM_submissionDateTime = _cursor.getString(_cursorIndexOfIRBMSUBMISSIONDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMVALIDATEDDATETIME)) {
          _result.IRBM_ValidatedDateTime = null;
        } else {
          _result.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMVALIDATEDDATETIME);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPosted);
        _result.posted = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _result.postDatetime = null;
        } else {
          _result.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
      } else {
        // No internal ID began with the prefix, so the caller receives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose submission time falls between From and To, newest first by the full stored
  // text.
  @Override
  public List<ConsolidateEInvoiceEntity> getAllOrderBySpecificTime(final String From,
      final String To) {
    // Only the first ten characters of IRBM_submissionDateTime are compared, as text, with both
    // ends inclusive; rows whose submission time is NULL are never returned because NULL BETWEEN
    // yields NULL.
    final String _sql = "SELECT * FROM ConsolidateEInvoice_table WHERE (SUBSTR(IRBM_submissionDateTime, 1, 10) BETWEEN ? AND ? ) ORDER BY IRBM_submissionDateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // From fills placeholder 1 and To placeholder 2; if From sorts after To as text, BETWEEN
    // matches nothing and the list is empty.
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
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfIRBMINTERNALID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_INTERNALID");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT");
      final int _cursorIndexOfIRBMSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUS");
      final int _cursorIndexOfIRBMSUBMITCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMITCASHIER");
      final int _cursorIndexOfIRBMCANCELCASHIER = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELCASHIER");
      final int _cursorIndexOfIRBMUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_UUID");
      final int _cursorIndexOfIRBMLONGID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_LONGID");
      final int _cursorIndexOfIRBMSUBMISSIONUID = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONUID");
      final int _cursorIndexOfIRBMSUBMISSIONDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_SUBMISSIONDATETIME");
      final int _cursorIndexOfIRBMVALIDATEDDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_VALIDATEDDATETIME");
      final int _cursorIndexOfIRBMCANCELDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CANCELDATETIME");
      final int _cursorIndexOfIRBMSTATUSREASON = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_STATUSREASON");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final int _cursorIndexOfPostDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTDATETIME");
      // Sized from the cursor's row count; an empty range gives an empty list, not null.
      final List<ConsolidateEInvoiceEntity> _result = new ArrayList<ConsolidateEInvoiceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsolidateEInvoiceEntity _item;
        _item = new ConsolidateEInvoiceEntity();
        // Rows arrive already sorted by the SQL, so appending in cursor order keeps the descending
        // submission order.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfIRBMINTERNALID)) {
          _item.IRBM_InternalID = null;
        } else {
          _item.IRBM_InternalID = _cursor.getString(_cursorIndexOfIRBMINTERNALID);
        }
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.IRBM_Status = _cursor.getInt(_cursorIndexOfIRBMSTATUS);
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
          _item.IRBM_submissionDateTime = null;
        } else {
          _item.IRBM_submissionDateTime = _cursor.getString(_cursorIndexOfIRBMSUBMISSIONDATETIME);
        }
        if (_cursor.isNull(_cursorIndexOfIRBMVALIDATEDDATETIME)) {
          _item.IRBM_ValidatedDateTime = null;
        } else {
          _item.IRBM_ValidatedDateTime = _cursor.getString(_cursorIndexOfIRBMVALIDATEDDATETIME);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPosted);
        // Same non-zero test as the other readers, so POSTED values of 0 and 1 round-trip to false
        // and true.
        _item.posted = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPostDatetime)) {
          _item.postDatetime = null;
        } else {
          _item.postDatetime = _cursor.getString(_cursorIndexOfPostDatetime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally, even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters: every column maps to a primitive or a String,
  // and the boolean is converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
