/*
 * Implements ProductDAO on a Room database by running fixed SQL against Product_table, whose rows
 * carry a product code, unit of measure, prices, cost, stock quantity, several 1/0 flags and a
 * rowid key. Writes go through three entity adapters (insert, delete by rowid, full-row update) or
 * five reusable shared statements. Each write runs in its own transaction that is marked
 * successful only after the statement returns, so a thrown error leaves the table unchanged. Reads
 * bind their arguments into a pooled query, walk the cursor, rebuild ProductEntity objects column
 * by column and set rowid after construction. Every public DAO method first asserts it is not
 * inside a suspending transaction, and each releases its statement and cursor in a finally block.
 */
package com.valsaren.sqlmpos.database.Product;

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

/**
 * Holds the database plus one adapter or shared statement for each write operation, all built once
 * in the constructor and reused for the life of the object. Read queries are instead taken from
 * Room's query pool on each call and handed back before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDAO_Impl implements ProductDAO {
    // Database used by every method: its transaction calls wrap each write and its query method
    // runs each read. All adapters and shared statements below are bound to this same instance.
    private final RoomDatabase __db;

    // Insert adapter for all 19 columns, including rowid, shared by insert and insertAll so single
    // and bulk inserts bind columns identically.
    private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

    // Delete adapter keyed on rowid alone; every other field of the entity passed to delete is
    // ignored.
    private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

    // Update adapter that overwrites all 19 columns of the row whose rowid equals the entity's
    // rowid.
    private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

    // Reusable statement that changes DOCKEY on the single row chosen by rowid.
    private final SharedSQLiteStatement __preparedStmtOfApplyDockey;

    // Reusable statement with no WHERE clause, so executing it empties the whole table.
    private final SharedSQLiteStatement __preparedStmtOfDeletAll;

    // Reusable statement that removes every row carrying a given product code, whatever its unit
    // of measure.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCode;

    // Reusable statement that removes only rows matching both the product code and the unit of
    // measure.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCodeAndUOM;

    // Reusable statement that rewrites the product code on every row carrying the old code.
    private final SharedSQLiteStatement __preparedStmtOfChangeProductCode;

    // Builds every write adapter and shared statement against the given database. Nothing is
    // executed here: each object only supplies its SQL through createQuery, and values are bound
    // later on each call.
    public ProductDAO_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
            // INSERT OR ABORT makes a constraint violation throw and undo this statement.
            // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite picks a fresh rowid. For
            // example, an entity with rowid 0 gets a new id. One with rowid 57 is stored at 57,
            // and the insert aborts if 57 is already taken.
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Product_table` (`rowid`,`DOCKEY`,`PRODUCT`,`DESCRIPTION`,`IRBM_CLASSIFICATION`,`STOCKGROUP`,`STOCKCONTROL`,`ISACTIVE`,`SLTAX`,`TARIFF`,`PRICE`,`MINPRICE`,`COST`,`UOM`,`UOMrate`,`ISBASE`,`QOH`,`ISNEW`,`POSTED`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the 19 placeholders in the column order of the INSERT text above, starting
            // with rowid at 1 and ending with POSTED at 19. Reordering either the column list or
            // these binds without the other would put values into the wrong columns without any
            // error.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
                stmt.bindLong(1, value.rowid);
                stmt.bindLong(2, value.dockey);
                // Null strings go through bindNull so the column stores SQL NULL. The same pattern
                // repeats for every string field below.
                if (value.product == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.product);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                if (value.IRBM_Classification == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.IRBM_Classification);
                }
                if (value.stockGroup == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.stockGroup);
                }
                // Booleans are stored as the integers 1 and 0. Every reader in this class turns
                // any non-zero value back into true, and the ISACTIVE = 1 filters rely on true
                // being written as exactly 1.
                final int _tmp;
                _tmp = value.stockControl ? 1 : 0;
                stmt.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isActive ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.salesTax == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.salesTax);
                }
                if (value.tariff == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.tariff);
                }
                // Price, minimum price and cost are bound as doubles with no null branch, unlike
                // the string columns.
                stmt.bindDouble(11, value.price);
                stmt.bindDouble(12, value.minPrice);
                stmt.bindDouble(13, value.cost);
                if (value.UOM == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.UOM);
                }
                // UOMrate and QOH are bound as doubles, so fractional rates and quantities such as
                // 0.5 are kept as written.
                stmt.bindDouble(15, value.UOMrate);
                final int _tmp_2;
                _tmp_2 = value.isBase ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                stmt.bindDouble(17, value.qoh);
                final int _tmp_3;
                _tmp_3 = value.isNew ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.posted ? 1 : 0;
                stmt.bindLong(19, _tmp_4);
            }
        };
        // Delete adapter whose only placeholder is the rowid. An entity still holding rowid 0
        // normally deletes nothing, because the insert adapter never stores 0 as a rowid.
        this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Product_table` WHERE `rowid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
                stmt.bindLong(1, value.rowid);
            }
        };
        // UPDATE OR ABORT makes a constraint failure throw and undo the statement. SET rowid = ?
        // receives the same value as the WHERE rowid, so the row keeps its id while every other
        // column is replaced.
        this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Product_table` SET `rowid` = ?,`DOCKEY` = ?,`PRODUCT` = ?,`DESCRIPTION` = ?,`IRBM_CLASSIFICATION` = ?,`STOCKGROUP` = ?,`STOCKCONTROL` = ?,`ISACTIVE` = ?,`SLTAX` = ?,`TARIFF` = ?,`PRICE` = ?,`MINPRICE` = ?,`COST` = ?,`UOM` = ?,`UOMrate` = ?,`ISBASE` = ?,`QOH` = ?,`ISNEW` = ?,`POSTED` = ? WHERE `rowid` = ?";
            }

            // Positions 1 to 19 mirror the insert binding exactly, and position 20 repeats the
            // rowid for the WHERE clause. If no row has that rowid, the update changes nothing and
            // raises no error.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final ProductEntity value) {
                stmt.bindLong(1, value.rowid);
                stmt.bindLong(2, value.dockey);
                if (value.product == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.product);
                }
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                if (value.IRBM_Classification == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.IRBM_Classification);
                }
                if (value.stockGroup == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.stockGroup);
                }
                final int _tmp;
                _tmp = value.stockControl ? 1 : 0;
                stmt.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isActive ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                if (value.salesTax == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.salesTax);
                }
                if (value.tariff == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.tariff);
                }
                stmt.bindDouble(11, value.price);
                stmt.bindDouble(12, value.minPrice);
                stmt.bindDouble(13, value.cost);
                if (value.UOM == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.UOM);
                }
                stmt.bindDouble(15, value.UOMrate);
                final int _tmp_2;
                _tmp_2 = value.isBase ? 1 : 0;
                stmt.bindLong(16, _tmp_2);
                stmt.bindDouble(17, value.qoh);
                final int _tmp_3;
                _tmp_3 = value.isNew ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.posted ? 1 : 0;
                stmt.bindLong(19, _tmp_4);
                // WHERE value. Because it equals position 1, changing one without the other would
                // either move the row to a new rowid or rewrite a different row.
                stmt.bindLong(20, value.rowid);
            }
        };
        // DOCKEY is the first placeholder and ROWID the second, which fixes the bind order used in
        // applyDockey.
        this.__preparedStmtOfApplyDockey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE Product_table SET DOCKEY = ? WHERE ROWID = ? ";
                return _query;
            }
        };
        // No placeholders, so nothing is bound before execution.
        this.__preparedStmtOfDeletAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Product_table";
                return _query;
            }
        };
        // Equality test on PRODUCT. A null code binds NULL, and PRODUCT = NULL is never true in
        // SQL, so such a call deletes nothing.
        this.__preparedStmtOfDeleteByProductCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Product_table WHERE PRODUCT = ?";
                return _query;
            }
        };
        // Both conditions must hold. Rows with the code but another unit of measure, or with a
        // NULL UOM, are kept.
        this.__preparedStmtOfDeleteByProductCodeAndUOM = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Product_table WHERE PRODUCT = ? AND UOM = ?";
                return _query;
            }
        };
        // The SET placeholder comes before the WHERE placeholder, so the new code binds at 1 and
        // the old code at 2.
        this.__preparedStmtOfChangeProductCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE Product_table SET PRODUCT = ?  WHERE PRODUCT =?";
                return _query;
            }
        };
    }

    // Inserts one entity in its own transaction and returns the rowid SQLite stored. This is a
    // fresh id when the entity's rowid is 0, and the given rowid otherwise. This method does not
    // copy the id back into product.rowid, so a caller that later updates or deletes the same
    // object must set the id itself.
    @Override
    public long insert(final ProductEntity product) {
        // Rejects the call when a suspending transaction is active, because this blocking
        // transaction would not be part of it. Every public DAO method here starts with this
        // check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId throws on an aborted insert. setTransactionSuccessful is then
            // skipped, and endTransaction in the finally block rolls the transaction back.
            final long _result = __insertionAdapterOfProductEntity.insertAndReturnId(product);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts the whole list inside one transaction. If any row aborts, say the third of five has
    // a rowid already in the table, none of the five remain. An empty list commits an empty
    // transaction.
    @Override
    public void insertAll(final ArrayList<ProductEntity> productlist) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is bound and executed in list order through the same compiled insert.
            // The new rowids are not returned or written back into the elements.
            __insertionAdapterOfProductEntity.insert(productlist);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the row whose rowid equals the entity's rowid. The affected-row count from handle is
    // discarded, so deleting an absent row does nothing and reports nothing.
    @Override
    public void delete(final ProductEntity product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfProductEntity.handle(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites every column of the matching row from the entity, so a field the caller left unset
    // in the object overwrites the stored value too. Reading the row first, changing fields and
    // passing it back keeps the rest intact.
    @Override
    public void update(final ProductEntity product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count returned by handle is discarded, so an entity whose rowid matches no row
            // passes without error.
            __updateAdapterOfProductEntity.handle(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Applies the full-row update to each entity in list order within one transaction. An abort on
    // a later element rolls back the updates already made for earlier ones.
    @Override
    public void updateAll(final ArrayList<ProductEntity> productList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfProductEntity.handleMultiple(productList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Sets DOCKEY on one row. The arguments arrive as (rowid, dockey) but are bound as dockey at 1
    // and rowid at 2 to match the SQL text. For example, applyDockey(12, 300) runs SET DOCKEY =
    // 300 WHERE ROWID = 12. No other column, including POSTED, is changed.
    @Override
    public void applyDockey(final long rowid, final int dockey) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement for this query. It is handed back
        // through release in the finally block so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfApplyDockey.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dockey);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, rowid);
        // Binding happens before the transaction starts; only execution and the success mark are
        // inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Runs whether or not the update threw, after the transaction has ended.
            __preparedStmtOfApplyDockey.release(_stmt);
        }
    }

    // Removes every row of Product_table in one statement and one transaction. Any ProductEntity
    // objects still held by callers keep their old rowids, which no longer match anything.
    @Override
    public void deletAll() {
        __db.assertNotSuspendingTransaction();
        // No arguments to bind, so the acquired statement goes straight to execution inside the
        // transaction.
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

    // Deletes all rows for one product code, across every unit of measure. A null code deletes
    // nothing because = NULL never matches. The number of rows removed is not reported.
    @Override
    public void deleteByProductCode(final String productCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCode.acquire();
        int _argIndex = 1;
        // A null code is bound as SQL NULL rather than passed to bindString.
        if (productCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productCode);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByProductCode.release(_stmt);
        }
    }

    // Deletes only rows whose code and UOM both match, for example ("A1", "BOX") keeps the ("A1",
    // "PCS") row. A null for either argument deletes nothing, since = NULL never matches.
    @Override
    public void deleteByProductCodeAndUOM(final String productCode, final String UOM) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCodeAndUOM.acquire();
        int _argIndex = 1;
        if (productCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, productCode);
        }
        // The second placeholder belongs to UOM in the SQL, so the index is set to 2 before
        // binding it.
        _argIndex = 2;
        if (UOM == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, UOM);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByProductCodeAndUOM.release(_stmt);
        }
    }

    // Moves every row carrying oriProductCode to newProductCode in one statement, so all
    // unit-of-measure rows of the product change together. For example, changeProductCode("A1",
    // "B2") binds "B2" at 1 and "A1" at 2. Rows that already have "B2" are left as they are, and
    // both sets then share the code. A null oriProductCode changes nothing.
    @Override
    public void changeProductCode(final String oriProductCode, final String newProductCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeProductCode.acquire();
        // The new code is bound first because the SET placeholder precedes the WHERE placeholder
        // in the SQL, the reverse of the parameter order.
        int _argIndex = 1;
        if (newProductCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newProductCode);
        }
        _argIndex = 2;
        if (oriProductCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, oriProductCode);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfChangeProductCode.release(_stmt);
        }
    }

    // Reads the STOCKCONTROL flag of one row with this code and returns a Boolean. The result is
    // null when no row matches or the stored value is NULL. Otherwise any non-zero integer gives
    // true (1 or 5 give true, 0 gives false). With LIMIT 1 and no ORDER BY, the query text does
    // not say which row is read when several units of measure share the code.
    @Override
    public Boolean getStockControlByCode(final String product) {
        final String _sql = "SELECT STOCKCONTROL FROM Product_table WHERE PRODUCT = ? LIMIT 1";
        // Takes a pooled query with room for one argument. It goes back to the pool through
        // release in the finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (product == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, product);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the read on the calling thread. The null argument means no cancellation signal is
        // passed, so the query cannot be cancelled from outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                // Column 0 is the only selected column. It is tested for NULL before getInt so
                // that a NULL can come back as null instead of false.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns active rows, those whose ISACTIVE is exactly 1, sorted by product code ascending.
    // With no match it returns an empty list, never null.
    @Override
    public List<ProductEntity> getAllActive() {
        final String _sql = "SELECT * FROM Product_table WHERE ISACTIVE = 1 ORDER BY PRODUCT ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop. A missing column throws
            // IllegalArgumentException instead of letting a value be read from the wrong position.
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
            final int _cursorIndexOfStockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
            final int _cursorIndexOfStockControl = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
            final int _cursorIndexOfSalesTax = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
            final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
            final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
            final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
            final int _cursorIndexOfIsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
            final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
            final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
            // getCount sizes the list to the number of rows up front.
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpDockey;
                // DOCKEY and the other numeric columns are read without a NULL test, unlike the
                // string columns.
                _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIRBM_Classification;
                if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
                    _tmpIRBM_Classification = null;
                } else {
                    _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
                }
                final String _tmpStockGroup;
                if (_cursor.isNull(_cursorIndexOfStockGroup)) {
                    _tmpStockGroup = null;
                } else {
                    _tmpStockGroup = _cursor.getString(_cursorIndexOfStockGroup);
                }
                final boolean _tmpStockControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStockControl);
                // Any non-zero stored value becomes true, matching the 1/0 encoding used when
                // writing.
                _tmpStockControl = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final String _tmpSalesTax;
                if (_cursor.isNull(_cursorIndexOfSalesTax)) {
                    _tmpSalesTax = null;
                } else {
                    _tmpSalesTax = _cursor.getString(_cursorIndexOfSalesTax);
                }
                final String _tmpTariff;
                if (_cursor.isNull(_cursorIndexOfTariff)) {
                    _tmpTariff = null;
                } else {
                    _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final double _tmpMinPrice;
                _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                final double _tmpCost;
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                final String _tmpUOM;
                if (_cursor.isNull(_cursorIndexOfUOM)) {
                    _tmpUOM = null;
                } else {
                    _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
                }
                final double _tmpUOMrate;
                _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
                final boolean _tmpIsBase;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                _tmpIsBase = _tmp_2 != 0;
                final double _tmpQoh;
                _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
                final boolean _tmpIsNew;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_3 != 0;
                final boolean _tmpPosted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
                _tmpPosted = _tmp_4 != 0;
                // The constructor takes values in its own order, not column order: dockey,
                // product, price, minPrice, cost, UOM, UOMrate, isBase, description, qoh,
                // stockGroup, stockControl, classification, isActive, salesTax, tariff, isNew,
                // posted. Swapping two doubles here would still compile and would silently
                // exchange, say, price and cost.
                final ProductEntity _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSalesTax,_tmpTariff,_tmpIsNew,_tmpPosted);
                // rowid is not a constructor argument, so it is assigned after construction.
                // Without it, update and delete, which key on rowid, could not reach the row this
                // object came from.
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                _item.rowid = _tmpRowid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first active row matching both code and UOM, or null when there is none. Callers
    // must handle null rather than an empty list. A null code or UOM always yields null, since =
    // NULL never matches.
    @Override
    public ProductEntity getActiveProductByCodeAndUOM(final String product, final String UOM) {
        final String _sql = "SELECT * FROM Product_table WHERE PRODUCT = ? AND UOM = ? AND ISACTIVE = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (product == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, product);
        }
        // The UOM placeholder is second in the SQL, after PRODUCT.
        _argIndex = 2;
        if (UOM == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, UOM);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved even when the cursor holds no row; the lookup only needs
            // the column names.
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
            final int _cursorIndexOfStockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
            final int _cursorIndexOfStockControl = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
            final int _cursorIndexOfSalesTax = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
            final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
            final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
            final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
            final int _cursorIndexOfIsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
            final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
            final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
            final ProductEntity _result;
            // moveToFirst returns false when the query found nothing, which leads to the null
            // result below. LIMIT 1 means at most this one row is read.
            if (_cursor.moveToFirst()) {
                final int _tmpDockey;
                _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIRBM_Classification;
                if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
                    _tmpIRBM_Classification = null;
                } else {
                    _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
                }
                final String _tmpStockGroup;
                if (_cursor.isNull(_cursorIndexOfStockGroup)) {
                    _tmpStockGroup = null;
                } else {
                    _tmpStockGroup = _cursor.getString(_cursorIndexOfStockGroup);
                }
                final boolean _tmpStockControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStockControl);
                _tmpStockControl = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final String _tmpSalesTax;
                if (_cursor.isNull(_cursorIndexOfSalesTax)) {
                    _tmpSalesTax = null;
                } else {
                    _tmpSalesTax = _cursor.getString(_cursorIndexOfSalesTax);
                }
                final String _tmpTariff;
                if (_cursor.isNull(_cursorIndexOfTariff)) {
                    _tmpTariff = null;
                } else {
                    _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final double _tmpMinPrice;
                _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                final double _tmpCost;
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                final String _tmpUOM;
                if (_cursor.isNull(_cursorIndexOfUOM)) {
                    _tmpUOM = null;
                } else {
                    _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
                }
                final double _tmpUOMrate;
                _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
                final boolean _tmpIsBase;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                _tmpIsBase = _tmp_2 != 0;
                final double _tmpQoh;
                _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
                final boolean _tmpIsNew;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_3 != 0;
                final boolean _tmpPosted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
                _tmpPosted = _tmp_4 != 0;
                // Same constructor order as the list readers; rowid is assigned right after
                // construction.
                _result = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSalesTax,_tmpTariff,_tmpIsNew,_tmpPosted);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                _result.rowid = _tmpRowid;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every active row for one code, for example one per unit of measure. There is no
    // ORDER BY, so the list order is whatever SQLite yields. With no match, or a null code, the
    // list is empty.
    @Override
    public List<ProductEntity> getActiveProductByCode(final String product) {
        final String _sql = "SELECT * FROM Product_table WHERE PRODUCT = ? AND ISACTIVE = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (product == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, product);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
            final int _cursorIndexOfStockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
            final int _cursorIndexOfStockControl = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
            final int _cursorIndexOfSalesTax = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
            final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
            final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
            final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
            final int _cursorIndexOfIsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
            final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
            final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
            // Sized from the cursor's row count before filling.
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpDockey;
                _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIRBM_Classification;
                if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
                    _tmpIRBM_Classification = null;
                } else {
                    _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
                }
                final String _tmpStockGroup;
                if (_cursor.isNull(_cursorIndexOfStockGroup)) {
                    _tmpStockGroup = null;
                } else {
                    _tmpStockGroup = _cursor.getString(_cursorIndexOfStockGroup);
                }
                final boolean _tmpStockControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStockControl);
                _tmpStockControl = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final String _tmpSalesTax;
                if (_cursor.isNull(_cursorIndexOfSalesTax)) {
                    _tmpSalesTax = null;
                } else {
                    _tmpSalesTax = _cursor.getString(_cursorIndexOfSalesTax);
                }
                final String _tmpTariff;
                if (_cursor.isNull(_cursorIndexOfTariff)) {
                    _tmpTariff = null;
                } else {
                    _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final double _tmpMinPrice;
                _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                final double _tmpCost;
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                final String _tmpUOM;
                if (_cursor.isNull(_cursorIndexOfUOM)) {
                    _tmpUOM = null;
                } else {
                    _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
                }
                final double _tmpUOMrate;
                _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
                final boolean _tmpIsBase;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                _tmpIsBase = _tmp_2 != 0;
                final double _tmpQoh;
                _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
                final boolean _tmpIsNew;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_3 != 0;
                final boolean _tmpPosted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
                _tmpPosted = _tmp_4 != 0;
                final ProductEntity _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSalesTax,_tmpTariff,_tmpIsNew,_tmpPosted);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                // Copies the stored rowid onto the entity so it can be passed back to update or
                // delete.
                _item.rowid = _tmpRowid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Searches active rows by code or description. target is bound unchanged to both LIKE
    // placeholders, so the caller supplies any wildcards: "%tea%" matches any code or description
    // containing tea, while "tea" matches only that whole value. Only the columns pass through
    // LOWER, not target. The parentheses keep ISACTIVE = 1 applied to both halves of the OR.
    // Without them, AND would bind to the description test alone, and inactive rows matching by
    // code would be returned.
    @Override
    public List<ProductEntity> getAllActiveBySearch(final String target) {
        final String _sql = "SELECT * FROM Product_table WHERE (LOWER(PRODUCT) Like ? OR LOWER(DESCRIPTION) Like ?) AND ISACTIVE = 1 ORDER BY PRODUCT ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The same target value goes into both placeholders, one for PRODUCT and one for
            // DESCRIPTION.
            _statement.bindString(_argIndex, target);
        }
        _argIndex = 2;
        // A null target binds NULL in both places, and LIKE NULL matches no row, so the result is
        // an empty list.
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, target);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
            final int _cursorIndexOfStockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
            final int _cursorIndexOfStockControl = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
            final int _cursorIndexOfSalesTax = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
            final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
            final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
            final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
            final int _cursorIndexOfIsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
            final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
            final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
            // Each row that passes the combined filter becomes one entity. A row matching on both
            // code and description still appears only once.
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpDockey;
                _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIRBM_Classification;
                if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
                    _tmpIRBM_Classification = null;
                } else {
                    _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
                }
                final String _tmpStockGroup;
                if (_cursor.isNull(_cursorIndexOfStockGroup)) {
                    _tmpStockGroup = null;
                } else {
                    _tmpStockGroup = _cursor.getString(_cursorIndexOfStockGroup);
                }
                final boolean _tmpStockControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStockControl);
                _tmpStockControl = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final String _tmpSalesTax;
                if (_cursor.isNull(_cursorIndexOfSalesTax)) {
                    _tmpSalesTax = null;
                } else {
                    _tmpSalesTax = _cursor.getString(_cursorIndexOfSalesTax);
                }
                final String _tmpTariff;
                if (_cursor.isNull(_cursorIndexOfTariff)) {
                    _tmpTariff = null;
                } else {
                    _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final double _tmpMinPrice;
                _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                final double _tmpCost;
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                final String _tmpUOM;
                if (_cursor.isNull(_cursorIndexOfUOM)) {
                    _tmpUOM = null;
                } else {
                    _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
                }
                final double _tmpUOMrate;
                _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
                final boolean _tmpIsBase;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                _tmpIsBase = _tmp_2 != 0;
                final double _tmpQoh;
                _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
                final boolean _tmpIsNew;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_3 != 0;
                final boolean _tmpPosted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
                _tmpPosted = _tmp_4 != 0;
                final ProductEntity _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSalesTax,_tmpTariff,_tmpIsNew,_tmpPosted);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                _item.rowid = _tmpRowid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row regardless of ISACTIVE, sorted by code ascending. Rows with a NULL PRODUCT
    // come first, because SQLite orders NULL before any value in ascending order. An empty table
    // gives an empty list.
    @Override
    public List<ProductEntity> getAll() {
        final String _sql = "SELECT * FROM Product_table ORDER BY PRODUCT ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Reads the whole table into memory in one pass. The list size equals the table's row
        // count.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
            final int _cursorIndexOfStockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
            final int _cursorIndexOfStockControl = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
            final int _cursorIndexOfSalesTax = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
            final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
            final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
            final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
            final int _cursorIndexOfIsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
            final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
            final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpDockey;
                _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIRBM_Classification;
                if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
                    _tmpIRBM_Classification = null;
                } else {
                    _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
                }
                final String _tmpStockGroup;
                if (_cursor.isNull(_cursorIndexOfStockGroup)) {
                    _tmpStockGroup = null;
                } else {
                    _tmpStockGroup = _cursor.getString(_cursorIndexOfStockGroup);
                }
                final boolean _tmpStockControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStockControl);
                _tmpStockControl = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final String _tmpSalesTax;
                if (_cursor.isNull(_cursorIndexOfSalesTax)) {
                    _tmpSalesTax = null;
                } else {
                    _tmpSalesTax = _cursor.getString(_cursorIndexOfSalesTax);
                }
                final String _tmpTariff;
                if (_cursor.isNull(_cursorIndexOfTariff)) {
                    _tmpTariff = null;
                } else {
                    _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final double _tmpMinPrice;
                _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                final double _tmpCost;
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                final String _tmpUOM;
                if (_cursor.isNull(_cursorIndexOfUOM)) {
                    _tmpUOM = null;
                } else {
                    _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
                }
                final double _tmpUOMrate;
                _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
                final boolean _tmpIsBase;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                _tmpIsBase = _tmp_2 != 0;
                final double _tmpQoh;
                _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
                final boolean _tmpIsNew;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_3 != 0;
                final boolean _tmpPosted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
                _tmpPosted = _tmp_4 != 0;
                // Inactive rows are included, so isActive on the returned entities may be false.
                final ProductEntity _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSalesTax,_tmpTariff,_tmpIsNew,_tmpPosted);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                _item.rowid = _tmpRowid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same lookup as getActiveProductByCodeAndUOM without the ISACTIVE filter, so inactive rows
    // are found too. Returns null when nothing matches. With LIMIT 1 and no ORDER BY, the query
    // does not say which row comes back if several share the code and UOM.
    @Override
    public ProductEntity getProductByCodeAndUOM(final String product, final String UOM) {
        final String _sql = "SELECT * FROM Product_table WHERE PRODUCT = ? AND UOM = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (product == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, product);
        }
        // UOM binds second, matching the order of the two conditions in the SQL.
        _argIndex = 2;
        if (UOM == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, UOM);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
            final int _cursorIndexOfStockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
            final int _cursorIndexOfStockControl = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
            final int _cursorIndexOfSalesTax = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
            final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
            final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
            final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
            final int _cursorIndexOfIsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
            final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
            final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
            final ProductEntity _result;
            // Without a first row the result is null; otherwise the single row is mapped below.
            if (_cursor.moveToFirst()) {
                final int _tmpDockey;
                _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIRBM_Classification;
                if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
                    _tmpIRBM_Classification = null;
                } else {
                    _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
                }
                final String _tmpStockGroup;
                if (_cursor.isNull(_cursorIndexOfStockGroup)) {
                    _tmpStockGroup = null;
                } else {
                    _tmpStockGroup = _cursor.getString(_cursorIndexOfStockGroup);
                }
                final boolean _tmpStockControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStockControl);
                _tmpStockControl = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final String _tmpSalesTax;
                if (_cursor.isNull(_cursorIndexOfSalesTax)) {
                    _tmpSalesTax = null;
                } else {
                    _tmpSalesTax = _cursor.getString(_cursorIndexOfSalesTax);
                }
                final String _tmpTariff;
                if (_cursor.isNull(_cursorIndexOfTariff)) {
                    _tmpTariff = null;
                } else {
                    _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final double _tmpMinPrice;
                _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                final double _tmpCost;
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                final String _tmpUOM;
                if (_cursor.isNull(_cursorIndexOfUOM)) {
                    _tmpUOM = null;
                } else {
                    _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
                }
                final double _tmpUOMrate;
                _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
                final boolean _tmpIsBase;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                _tmpIsBase = _tmp_2 != 0;
                final double _tmpQoh;
                _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
                final boolean _tmpIsNew;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_3 != 0;
                final boolean _tmpPosted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
                _tmpPosted = _tmp_4 != 0;
                _result = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSalesTax,_tmpTariff,_tmpIsNew,_tmpPosted);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                // The rowid read here lets the caller update or delete exactly this row
                // afterwards.
                _result.rowid = _tmpRowid;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns all rows for one code, active or not, in no guaranteed order. With no match, or a
    // null code, the list is empty.
    @Override
    public List<ProductEntity> getProductByCode(final String product) {
        final String _sql = "SELECT * FROM Product_table WHERE PRODUCT = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (product == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, product);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
            final int _cursorIndexOfStockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
            final int _cursorIndexOfStockControl = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
            final int _cursorIndexOfSalesTax = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
            final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
            final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
            final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
            final int _cursorIndexOfIsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
            final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
            final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
            // Holds one entity per matching row, for example one per unit of measure of the
            // product.
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpDockey;
                _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIRBM_Classification;
                if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
                    _tmpIRBM_Classification = null;
                } else {
                    _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
                }
                final String _tmpStockGroup;
                if (_cursor.isNull(_cursorIndexOfStockGroup)) {
                    _tmpStockGroup = null;
                } else {
                    _tmpStockGroup = _cursor.getString(_cursorIndexOfStockGroup);
                }
                final boolean _tmpStockControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStockControl);
                _tmpStockControl = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final String _tmpSalesTax;
                if (_cursor.isNull(_cursorIndexOfSalesTax)) {
                    _tmpSalesTax = null;
                } else {
                    _tmpSalesTax = _cursor.getString(_cursorIndexOfSalesTax);
                }
                final String _tmpTariff;
                if (_cursor.isNull(_cursorIndexOfTariff)) {
                    _tmpTariff = null;
                } else {
                    _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final double _tmpMinPrice;
                _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                final double _tmpCost;
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                final String _tmpUOM;
                if (_cursor.isNull(_cursorIndexOfUOM)) {
                    _tmpUOM = null;
                } else {
                    _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
                }
                final double _tmpUOMrate;
                _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
                final boolean _tmpIsBase;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                _tmpIsBase = _tmp_2 != 0;
                final double _tmpQoh;
                _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
                final boolean _tmpIsNew;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_3 != 0;
                final boolean _tmpPosted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
                _tmpPosted = _tmp_4 != 0;
                final ProductEntity _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSalesTax,_tmpTariff,_tmpIsNew,_tmpPosted);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                // Each entity gets its stored rowid before being added to the list.
                _item.rowid = _tmpRowid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same search as getAllActiveBySearch without the ISACTIVE filter. No parentheses are needed
    // because the OR is the whole condition. target is bound as given to both placeholders, so
    // wildcards such as "%cup%" must come from the caller, and a null target returns an empty
    // list.
    @Override
    public List<ProductEntity> getAllBySearch(final String target) {
        final String _sql = "SELECT * FROM Product_table WHERE LOWER(PRODUCT) Like ? OR LOWER(DESCRIPTION) Like ? ORDER BY PRODUCT ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            // First placeholder tests the lowercased product code.
            _statement.bindString(_argIndex, target);
        }
        _argIndex = 2;
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Second placeholder tests the lowercased description with the same target value.
            _statement.bindString(_argIndex, target);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
            final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            final int _cursorIndexOfIRBMClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_CLASSIFICATION");
            final int _cursorIndexOfStockGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKGROUP");
            final int _cursorIndexOfStockControl = CursorUtil.getColumnIndexOrThrow(_cursor, "STOCKCONTROL");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ISACTIVE");
            final int _cursorIndexOfSalesTax = CursorUtil.getColumnIndexOrThrow(_cursor, "SLTAX");
            final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "TARIFF");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MINPRICE");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "COST");
            final int _cursorIndexOfUOM = CursorUtil.getColumnIndexOrThrow(_cursor, "UOM");
            final int _cursorIndexOfUOMrate = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMrate");
            final int _cursorIndexOfIsBase = CursorUtil.getColumnIndexOrThrow(_cursor, "ISBASE");
            final int _cursorIndexOfQoh = CursorUtil.getColumnIndexOrThrow(_cursor, "QOH");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
            final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
            // Rows are added in PRODUCT ascending order as the ORDER BY delivers them.
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpDockey;
                _tmpDockey = _cursor.getInt(_cursorIndexOfDockey);
                final String _tmpProduct;
                if (_cursor.isNull(_cursorIndexOfProduct)) {
                    _tmpProduct = null;
                } else {
                    _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpIRBM_Classification;
                if (_cursor.isNull(_cursorIndexOfIRBMClassification)) {
                    _tmpIRBM_Classification = null;
                } else {
                    _tmpIRBM_Classification = _cursor.getString(_cursorIndexOfIRBMClassification);
                }
                final String _tmpStockGroup;
                if (_cursor.isNull(_cursorIndexOfStockGroup)) {
                    _tmpStockGroup = null;
                } else {
                    _tmpStockGroup = _cursor.getString(_cursorIndexOfStockGroup);
                }
                final boolean _tmpStockControl;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStockControl);
                _tmpStockControl = _tmp != 0;
                final boolean _tmpIsActive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_1 != 0;
                final String _tmpSalesTax;
                if (_cursor.isNull(_cursorIndexOfSalesTax)) {
                    _tmpSalesTax = null;
                } else {
                    _tmpSalesTax = _cursor.getString(_cursorIndexOfSalesTax);
                }
                final String _tmpTariff;
                if (_cursor.isNull(_cursorIndexOfTariff)) {
                    _tmpTariff = null;
                } else {
                    _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final double _tmpMinPrice;
                _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
                final double _tmpCost;
                _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                final String _tmpUOM;
                if (_cursor.isNull(_cursorIndexOfUOM)) {
                    _tmpUOM = null;
                } else {
                    _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
                }
                final double _tmpUOMrate;
                _tmpUOMrate = _cursor.getDouble(_cursorIndexOfUOMrate);
                final boolean _tmpIsBase;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBase);
                _tmpIsBase = _tmp_2 != 0;
                final double _tmpQoh;
                _tmpQoh = _cursor.getDouble(_cursorIndexOfQoh);
                final boolean _tmpIsNew;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp_3 != 0;
                final boolean _tmpPosted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
                _tmpPosted = _tmp_4 != 0;
                // Entities from this search may be inactive; the flag is copied as stored.
                final ProductEntity _item = new ProductEntity(_tmpDockey,_tmpProduct,_tmpPrice,_tmpMinPrice,_tmpCost,_tmpUOM,_tmpUOMrate,_tmpIsBase,_tmpDescription,_tmpQoh,_tmpStockGroup,_tmpStockControl,_tmpIRBM_Classification,_tmpIsActive,_tmpSalesTax,_tmpTariff,_tmpIsNew,_tmpPosted);
                final long _tmpRowid;
                _tmpRowid = _cursor.getLong(_cursorIndexOfRowid);
                _item.rowid = _tmpRowid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list, so no type converters are registered for this DAO. Every column is
    // bound and read through the statement's and cursor's own string, integer and double methods.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
