/*
 * Implements PaymentsDAO against a RoomDatabase. Each write runs its statement inside its own
 * transaction, and each read binds its arguments, runs a query and maps every cursor row to a
 * PaymentsEntity. The four statement objects are built once in the constructor and kept for the
 * life of the instance, so their compiled forms can be reused. Every DAO method blocks the calling
 * thread until SQLite returns. The parameter order in the insert and update binders must match the
 * column lists in their SQL strings exactly.
 */
package com.valsaren.sqlmpos.database.Payments;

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
public final class PaymentsDAO_Impl implements PaymentsDAO {
    // The database that every statement and transaction in this class runs against.
    private final RoomDatabase __db;

    // Binds all eight columns; both insert and insertAll use it.
    private final EntityInsertionAdapter<PaymentsEntity> __insertionAdapterOfPaymentsEntity;

    private final EntityDeletionOrUpdateAdapter<PaymentsEntity> __deletionAdapterOfPaymentsEntity;

    // Binds nine parameters: the eight columns for SET plus rowid again for WHERE.
    private final EntityDeletionOrUpdateAdapter<PaymentsEntity> __updateAdapterOfPaymentsEntity;

    // Reusable compiled form of the unconditional table wipe used by deletAll. Each acquire must
    // be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfDeletAll;

    public PaymentsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPaymentsEntity = new EntityInsertionAdapter<PaymentsEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowid of 0 into NULL, so a new entity with the default
                // rowid gets a fresh id from SQLite, while a non-zero rowid is written as given.
                // OR ABORT makes a duplicate non-zero rowid fail the statement with an exception.
                return "INSERT OR ABORT INTO `Payments_table` (`rowid`,`TYPE`,`ACCOUNTCODE`,`ACCOUNTNAME`,`ENABLE`,`MERCHANTID`,`MERCHANTKEY`,`PAYMENTNAME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PaymentsEntity value) {
                // Index 1 is rowid; indexes 2 to 8 follow the column list above in the same order.
                stmt.bindLong(1, value.rowid);
                // Each String field binds SQL NULL when it is null, because bindString rejects a
                // null value.
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                if (value.accountCode == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.accountCode);
                }
                if (value.accountName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.accountName);
                }
                final int _tmp;
                // SQLite has no boolean type, so enable is stored as 1 or 0.
                _tmp = value.enable ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.merchantID == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.merchantID);
                }
                if (value.merchantKey == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.merchantKey);
                }
                if (value.paymentName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.paymentName);
                }
            }
        };
        this.__deletionAdapterOfPaymentsEntity = new EntityDeletionOrUpdateAdapter<PaymentsEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the primary key is used. All other fields of the passed entity are ignored,
                // and a rowid with no matching row deletes nothing without raising an error.
                return "DELETE FROM `Payments_table` WHERE `rowid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PaymentsEntity value) {
                stmt.bindLong(1, value.rowid);
            }
        };
        this.__updateAdapterOfPaymentsEntity = new EntityDeletionOrUpdateAdapter<PaymentsEntity>(__db) {
            @Override
            public String createQuery() {
                // rowid appears in both SET and WHERE with the same value, so an update never
                // moves a row to a new id. A rowid of 0, or one not in the table, updates nothing
                // and raises no error.
                return "UPDATE OR ABORT `Payments_table` SET `rowid` = ?,`TYPE` = ?,`ACCOUNTCODE` = ?,`ACCOUNTNAME` = ?,`ENABLE` = ?,`MERCHANTID` = ?,`MERCHANTKEY` = ?,`PAYMENTNAME` = ? WHERE `rowid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PaymentsEntity value) {
                stmt.bindLong(1, value.rowid);
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                if (value.accountCode == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.accountCode);
                }
                if (value.accountName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.accountName);
                }
                final int _tmp;
                _tmp = value.enable ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.merchantID == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.merchantID);
                }
                if (value.merchantKey == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.merchantKey);
                }
                if (value.paymentName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.paymentName);
                }
                // Parameter 9 is the WHERE rowid. It must equal parameter 1 so that setting rowid
                // leaves it unchanged.
                stmt.bindLong(9, value.rowid);
            }
        };
        this.__preparedStmtOfDeletAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Payments_table";
                return _query;
            }
        };
    }

    @Override
    public void insert(final PaymentsEntity paymentsEntity) {
        // Room's check that this blocking call is not made inside a suspending coroutine
        // transaction.
        __db.assertNotSuspendingTransaction();
        // If binding or the insert throws, setTransactionSuccessful is never reached, so
        // endTransaction in finally rolls the work back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPaymentsEntity.insert(paymentsEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final ArrayList<PaymentsEntity> paymentsEntiylist) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows share one transaction, so a failure on any row, such as a duplicate
            // non-zero rowid, rolls back the rows already inserted in this call. An empty list
            // inserts nothing and commits.
            __insertionAdapterOfPaymentsEntity.insert(paymentsEntiylist);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PaymentsEntity paymentsEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is discarded here, so a caller
            // cannot tell whether a row was actually removed.
            __deletionAdapterOfPaymentsEntity.handle(paymentsEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PaymentsEntity paymentsEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with delete, a rowid that matches no row is not reported.
            __updateAdapterOfPaymentsEntity.handle(paymentsEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it stays reserved while it runs. Releasing it lets the next deletAll reuse the
        // compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletAll.release(_stmt);
        }
    }

    @Override
    public List<PaymentsEntity> getAll() {
        final String _sql = "SELECT * FROM Payments_table";
        // Pooled query object sized for zero arguments. It is released in finally so it goes back
        // to the pool even when mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false returns the cursor directly instead of copying it into memory; null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once before the loop, so the mapping does not
            // depend on the column order of SELECT *. A missing or renamed column throws here.
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfAccountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTCODE");
            final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTNAME");
            final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE");
            final int _cursorIndexOfMerchantID = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANTID");
            final int _cursorIndexOfMerchantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANTKEY");
            final int _cursorIndexOfPaymentName = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENTNAME");
            // Presized from the row count. An empty table yields an empty list, never null.
            final List<PaymentsEntity> _result = new ArrayList<PaymentsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PaymentsEntity _item;
                final String _tmpType;
                // SQL NULL is read back as a null String, matching how the binders write null
                // fields.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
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
                final boolean _tmpEnable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                // Any non-zero value reads as true, for example 1 or 2, and only 0 reads as false.
                // A NULL ENABLE comes back from getInt as 0 and so reads as false.
                _tmpEnable = _tmp != 0;
                final String _tmpMerchantID;
                if (_cursor.isNull(_cursorIndexOfMerchantID)) {
                    _tmpMerchantID = null;
                } else {
                    _tmpMerchantID = _cursor.getString(_cursorIndexOfMerchantID);
                }
                final String _tmpMerchantKey;
                if (_cursor.isNull(_cursorIndexOfMerchantKey)) {
                    _tmpMerchantKey = null;
                } else {
                    _tmpMerchantKey = _cursor.getString(_cursorIndexOfMerchantKey);
                }
                final String _tmpPaymentName;
                if (_cursor.isNull(_cursorIndexOfPaymentName)) {
                    _tmpPaymentName = null;
                } else {
                    _tmpPaymentName = _cursor.getString(_cursorIndexOfPaymentName);
                }
                // The arguments follow the constructor's parameter order, not the column order:
                // paymentName is fifth, and merchantID and merchantKey are last. Swapping them
                // would put values into the wrong fields.
                _item = new PaymentsEntity(_tmpType,_tmpAccountCode,_tmpAccountName,_tmpEnable,_tmpPaymentName,_tmpMerchantID,_tmpMerchantKey);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                // The constructor does not take rowid, so it is set afterwards. Without this step
                // every returned entity would have rowid 0, and update or delete on it would
                // affect nothing.
                _item.rowid = _tmpRowid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PaymentsEntity findPaymentByName(final String paymentName) {
        final String _sql = "SELECT * FROM Payments_table WHERE PAYMENTNAME = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and PAYMENTNAME = NULL is never true in SQL. A null argument
        // therefore always returns null, even if some rows have a null name.
        if (paymentName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, paymentName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
            final int _cursorIndexOfAccountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTCODE");
            final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNTNAME");
            final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLE");
            final int _cursorIndexOfMerchantID = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANTID");
            final int _cursorIndexOfMerchantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "MERCHANTKEY");
            final int _cursorIndexOfPaymentName = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYMENTNAME");
            final PaymentsEntity _result;
            // LIMIT 1 returns at most one row. If several rows share a name, which one comes back
            // is not fixed, because there is no ORDER BY.
            if(_cursor.moveToFirst()) {
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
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
                final boolean _tmpEnable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                _tmpEnable = _tmp != 0;
                final String _tmpMerchantID;
                if (_cursor.isNull(_cursorIndexOfMerchantID)) {
                    _tmpMerchantID = null;
                } else {
                    _tmpMerchantID = _cursor.getString(_cursorIndexOfMerchantID);
                }
                final String _tmpMerchantKey;
                if (_cursor.isNull(_cursorIndexOfMerchantKey)) {
                    _tmpMerchantKey = null;
                } else {
                    _tmpMerchantKey = _cursor.getString(_cursorIndexOfMerchantKey);
                }
                final String _tmpPaymentName;
                if (_cursor.isNull(_cursorIndexOfPaymentName)) {
                    _tmpPaymentName = null;
                } else {
                    _tmpPaymentName = _cursor.getString(_cursorIndexOfPaymentName);
                }
                _result = new PaymentsEntity(_tmpType,_tmpAccountCode,_tmpAccountName,_tmpEnable,_tmpPaymentName,_tmpMerchantID,_tmpMerchantKey);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                _result.rowid = _tmpRowid;
            } else {
                // No match yields null rather than an empty entity.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column maps to String, long or boolean, and each is
    // handled inline without a type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
