/*
 * Saves and reads a set of per-area sync timestamps, kept as text columns in Sync_table, through a
 * RoomDatabase. The constructor builds an insert adapter, an update adapter, one reusable
 * statement for each single-column update and one for deleting all rows. Every write method runs
 * its statement in its own transaction, which commits only if the statement returns without
 * throwing. Whole rows go in through insert and update. The updateX methods change one timestamp
 * column on every row, and getSynctime reads the first row back into a SyncEntity, or returns null
 * when the table is empty.
 */
package com.valsaren.sqlmpos.database.Sync;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Implements SyncDAO by mapping each SyncEntity field to a Sync_table column by hand. The column
 * order here must match across the insert adapter, the update adapter and the cursor reads in
 * getSynctime. Adding or renaming a column therefore means editing all three places, plus the
 * matching prepared statement if it gets its own setter.
 */
public final class SyncDAO_Impl implements SyncDAO {
  /**
   * The database that every adapter and statement is bound to. It also supplies the
   * beginTransaction, setTransactionSuccessful and endTransaction calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement used by insert. The adapter keeps the compiled statement
   * for reuse, so repeated inserts do not recompile the SQL.
   */
  private final EntityInsertionAdapter<SyncEntity> __insertionAdapterOfSyncEntity;

  /**
   * Binds the UPDATE statement that rewrites a whole row, matched by its rowid. Used only by
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<SyncEntity> __updateAdapterOfSyncEntity;

  /**
   * Each of these SharedSQLiteStatement fields holds one parameterised UPDATE for a single
   * timestamp column. Each is taken with acquire before binding and must be given back with
   * release after it runs, so later calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePayments;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProduct;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTax;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBarcode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStockGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryProduct;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePromotions;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePriceTag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomer;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTemplate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProductImages;

  /**
   * Statement with no parameters that empties Sync_table. It is used only by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the adapter and statement objects here. The SQL strings
   * they return are compiled on first use, so building the DAO runs no query.
   */
  public SyncDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Inserts one SyncEntity as a new row, binding its fourteen fields in the order of the column
    // list below.
    this.__insertionAdapterOfSyncEntity = new EntityInsertionAdapter<SyncEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound rowid of 0 into NULL and passes any other value through
        // unchanged. For example, rowid 0 is stored as NULL and rowid 7 as 7. With OR ABORT, a
        // constraint conflict fails the statement and the insert throws.
        return "INSERT OR ABORT INTO `Sync_table` (`rowid`,`LASTUPDATEUSERTIME`,`LASTUPDATEPAYMENTSTIME`,`LASTUPDATEPRODUCTTIME`,`LASTUPDATETAXTIME`,`LASTUPDATEBARCODETIME`,`LASTUPDATESTOCKGROUPTIME`,`LASTUPDATECATEGORYTIME`,`LASTUPDATECATEGORYPRODUCTTIME`,`LASTUPDATEPROMOTIONSTIME`,`LASTUPDATEPRICETAGTIME`,`LASTUPDATECUSTOMERTIME`,`LASTUPDATETEMPLATETIME`,`LASTUPDATEPRODUCTIMAGESTIME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncEntity value) {
        // Parameter 1 feeds nullif, so an entity whose rowid field is still 0 sends NULL for the
        // key, not the number 0.
        stmt.bindLong(1, value.rowid);
        // Each nullable String field is bound as SQL NULL when null and as text otherwise.
        // Parameters 2 to 14 follow the column order of the INSERT list exactly, so swapping two
        // blocks would write one timestamp into another column.
        if (value.lastUpdateUserTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lastUpdateUserTime);
        }
        if (value.lastUpdatePaymentsTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lastUpdatePaymentsTime);
        }
        if (value.lastUpdateProductTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lastUpdateProductTime);
        }
        if (value.lastUpdateTaxTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lastUpdateTaxTime);
        }
        if (value.lastUpdateBarcodeTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastUpdateBarcodeTime);
        }
        if (value.lastUpdateStockGroupTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lastUpdateStockGroupTime);
        }
        if (value.lastUpdateCategoryTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.lastUpdateCategoryTime);
        }
        if (value.lastUpdateCategoryProductTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lastUpdateCategoryProductTime);
        }
        if (value.lastUpdatePromotionsTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.lastUpdatePromotionsTime);
        }
        if (value.lastUpdatePriceTagTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lastUpdatePriceTagTime);
        }
        if (value.lastUpdateCustomerTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.lastUpdateCustomerTime);
        }
        if (value.lastUpdateTemplateTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.lastUpdateTemplateTime);
        }
        if (value.lastUpdateProductImagesTime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.lastUpdateProductImagesTime);
        }
      }
    };
    // Rewrites every column of the row whose rowid equals the entity's rowid. If no row has that
    // rowid, nothing changes and no error is raised.
    this.__updateAdapterOfSyncEntity = new EntityDeletionOrUpdateAdapter<SyncEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the INSERT column order, with a fifteenth parameter for the WHERE
        // clause. OR ABORT makes a constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `Sync_table` SET `rowid` = ?,`LASTUPDATEUSERTIME` = ?,`LASTUPDATEPAYMENTSTIME` = ?,`LASTUPDATEPRODUCTTIME` = ?,`LASTUPDATETAXTIME` = ?,`LASTUPDATEBARCODETIME` = ?,`LASTUPDATESTOCKGROUPTIME` = ?,`LASTUPDATECATEGORYTIME` = ?,`LASTUPDATECATEGORYPRODUCTTIME` = ?,`LASTUPDATEPROMOTIONSTIME` = ?,`LASTUPDATEPRICETAGTIME` = ?,`LASTUPDATECUSTOMERTIME` = ?,`LASTUPDATETEMPLATETIME` = ?,`LASTUPDATEPRODUCTIMAGESTIME` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncEntity value) {
        // Parameters 1 to 14 are bound the same way as in the insert adapter, except that rowid is
        // bound directly, without nullif.
        stmt.bindLong(1, value.rowid);
        if (value.lastUpdateUserTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lastUpdateUserTime);
        }
        if (value.lastUpdatePaymentsTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lastUpdatePaymentsTime);
        }
        if (value.lastUpdateProductTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lastUpdateProductTime);
        }
        if (value.lastUpdateTaxTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lastUpdateTaxTime);
        }
        if (value.lastUpdateBarcodeTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastUpdateBarcodeTime);
        }
        if (value.lastUpdateStockGroupTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lastUpdateStockGroupTime);
        }
        if (value.lastUpdateCategoryTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.lastUpdateCategoryTime);
        }
        if (value.lastUpdateCategoryProductTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lastUpdateCategoryProductTime);
        }
        if (value.lastUpdatePromotionsTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.lastUpdatePromotionsTime);
        }
        if (value.lastUpdatePriceTagTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lastUpdatePriceTagTime);
        }
        if (value.lastUpdateCustomerTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.lastUpdateCustomerTime);
        }
        if (value.lastUpdateTemplateTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.lastUpdateTemplateTime);
        }
        if (value.lastUpdateProductImagesTime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.lastUpdateProductImagesTime);
        }
        // The rowid is bound a second time as the WHERE key. For an entity with rowid 3 the
        // statement becomes SET rowid = 3 … WHERE rowid = 3, so the key stays the same and only
        // the timestamps change.
        stmt.bindLong(15, value.rowid);
      }
    };
    // This statement and the eleven after it differ only in the column they set.
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in Sync_table gets the new value. With two rows,
        // for example, both end up holding the same LASTUPDATEUSERTIME.
        final String _query = "UPDATE Sync_table SET LASTUPDATEUSERTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePayments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATEPAYMENTSTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATEPRODUCTTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATETAXTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBarcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATEBARCODETIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStockGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATESTOCKGROUPTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATECATEGORYTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATECATEGORYPRODUCTTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePromotions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATEPROMOTIONSTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePriceTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATEPRICETAGTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATECUSTOMERTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTemplate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATETEMPLATETIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProductImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Sync_table SET LASTUPDATEPRODUCTIMAGESTIME = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. Afterwards getSynctime returns null until a new row is inserted.
        final String _query = "Delete FROM Sync_table";
        return _query;
      }
    };
  }

  /**
   * Adds one row for syncEntiy in its own transaction. Any exception thrown by the adapter skips
   * setTransactionSuccessful, so endTransaction rolls the insert back.
   */
  @Override
  public void insert(final SyncEntity syncEntiy) {
    // Throws if called from inside a coroutine-based Room transaction, where blocking calls like
    // this one are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its cached INSERT. Its returned row id is not used.
      __insertionAdapterOfSyncEntity.insert(syncEntiy);
      // Marks the transaction as committed. It is reached only if the insert did not throw, and
      // endTransaction in the finally block then either commits or rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same rowid as syncEntiy, using the same transaction
   * pattern as insert.
   */
  @Override
  public void update(final SyncEntity syncEntiy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is not used here. A rowid that matches no
      // row therefore goes unnoticed.
      __updateAdapterOfSyncEntity.handle(syncEntiy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets LASTUPDATEUSERTIME on every row to newtime. A null newtime clears the column to SQL NULL.
   */
  @Override
  public void updateUser(final String newtime) {
    __db.assertNotSuspendingTransaction();
    // Acquire comes before beginTransaction, and release is in the finally block, so the statement
    // is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
    // Binding happens before the transaction starts. The transaction covers only
    // executeUpdateDelete.
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which is not used. On an empty table it changes
      // nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, so the statement is never handed back for reuse while
      // this call is still using it.
      __preparedStmtOfUpdateUser.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, transaction and release steps as updateUser, applied to
   * LASTUPDATEPAYMENTSTIME on every row.
   */
  @Override
  public void updatePayments(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePayments.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePayments.release(_stmt);
    }
  }

  /**
   * Writes newtime, or NULL when newtime is null, into LASTUPDATEPRODUCTTIME on all rows, in one
   * transaction.
   */
  @Override
  public void updateProduct(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProduct.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProduct.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATETAXTIME on all rows. It has no effect when the table is empty.
   */
  @Override
  public void updateTax(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTax.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTax.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATEBARCODETIME on all rows. The statement is released in finally,
   * even if the update fails.
   */
  @Override
  public void updateBarcode(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBarcode.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBarcode.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATESTOCKGROUPTIME on all rows, using the shared stock-group
   * statement.
   */
  @Override
  public void updateStockGroup(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStockGroup.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStockGroup.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATECATEGORYTIME on all rows. Other timestamp columns are left as
   * they were.
   */
  @Override
  public void updateCategory(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategory.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategory.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATECATEGORYPRODUCTTIME on all rows. This column is separate from
   * LASTUPDATECATEGORYTIME, and each has its own method.
   */
  @Override
  public void updateCategoryProduct(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryProduct.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryProduct.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATEPROMOTIONSTIME on all rows, in its own transaction.
   */
  @Override
  public void updatePromotions(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePromotions.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePromotions.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATEPRICETAGTIME on all rows. A null newtime stores SQL NULL.
   */
  @Override
  public void updatePriceTag(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePriceTag.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePriceTag.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATECUSTOMERTIME on all rows, following the same acquire and release
   * order as the other setters.
   */
  @Override
  public void updateCustomer(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomer.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCustomer.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATETEMPLATETIME on all rows.
   */
  @Override
  public void updateTemplate(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTemplate.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTemplate.release(_stmt);
    }
  }

  /**
   * Writes newtime into LASTUPDATEPRODUCTIMAGESTIME on all rows. It does not check whether the
   * table has a row.
   */
  @Override
  public void updateProductImages(final String newtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductImages.acquire();
    if (newtime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newtime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProductImages.release(_stmt);
    }
  }

  /**
   * Deletes every row of Sync_table in one transaction. If the delete throws, the rows stay.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No binding is needed, since the DELETE has no parameters.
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

  /**
   * Reads at most one row and copies its columns into a new SyncEntity. Returns null when the
   * table has no rows. Unlike the write methods, it runs without a transaction.
   */
  @Override
  public SyncEntity getSynctime() {
    // LIMIT 1 has no ORDER BY, so if the table ever holds several rows, which one comes back is
    // left to SQLite.
    final String _sql = "SELECT * FROM Sync_table LIMIT 1";
    // Takes a query object with zero arguments from Room's pool. It must be released after the
    // cursor is closed, which happens in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false and null arguments mean the cursor is not
    // copied and there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up every column index before reading. A column missing from the result throws an
      // IllegalArgumentException here, even when the table is empty.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfLastUpdateUserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATEUSERTIME");
      final int _cursorIndexOfLastUpdatePaymentsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATEPAYMENTSTIME");
      final int _cursorIndexOfLastUpdateProductTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATEPRODUCTTIME");
      final int _cursorIndexOfLastUpdateTaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATETAXTIME");
      final int _cursorIndexOfLastUpdateBarcodeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATEBARCODETIME");
      final int _cursorIndexOfLastUpdateStockGroupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATESTOCKGROUPTIME");
      final int _cursorIndexOfLastUpdateCategoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATECATEGORYTIME");
      final int _cursorIndexOfLastUpdateCategoryProductTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATECATEGORYPRODUCTTIME");
      final int _cursorIndexOfLastUpdatePromotionsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATEPROMOTIONSTIME");
      final int _cursorIndexOfLastUpdatePriceTagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATEPRICETAGTIME");
      final int _cursorIndexOfLastUpdateCustomerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATECUSTOMERTIME");
      final int _cursorIndexOfLastUpdateTemplateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATETEMPLATETIME");
      final int _cursorIndexOfLastUpdateProductImagesTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTUPDATEPRODUCTIMAGESTIME");
      final SyncEntity _result;
      // False when the table is empty, in which case the method returns null without building an
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new SyncEntity();
        // rowid is read as a plain long. A NULL rowid would read as 0.
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        // Each timestamp is copied as null when the column is SQL NULL and as its text otherwise.
        // This mirrors how the adapters bind them.
        if (_cursor.isNull(_cursorIndexOfLastUpdateUserTime)) {
          _result.lastUpdateUserTime = null;
        } else {
          _result.lastUpdateUserTime = _cursor.getString(_cursorIndexOfLastUpdateUserTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatePaymentsTime)) {
          _result.lastUpdatePaymentsTime = null;
        } else {
          _result.lastUpdatePaymentsTime = _cursor.getString(_cursorIndexOfLastUpdatePaymentsTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateProductTime)) {
          _result.lastUpdateProductTime = null;
        } else {
          _result.lastUpdateProductTime = _cursor.getString(_cursorIndexOfLastUpdateProductTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateTaxTime)) {
          _result.lastUpdateTaxTime = null;
        } else {
          _result.lastUpdateTaxTime = _cursor.getString(_cursorIndexOfLastUpdateTaxTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateBarcodeTime)) {
          _result.lastUpdateBarcodeTime = null;
        } else {
          _result.lastUpdateBarcodeTime = _cursor.getString(_cursorIndexOfLastUpdateBarcodeTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateStockGroupTime)) {
          _result.lastUpdateStockGroupTime = null;
        } else {
          _result.lastUpdateStockGroupTime = _cursor.getString(_cursorIndexOfLastUpdateStockGroupTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateCategoryTime)) {
          _result.lastUpdateCategoryTime = null;
        } else {
          _result.lastUpdateCategoryTime = _cursor.getString(_cursorIndexOfLastUpdateCategoryTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateCategoryProductTime)) {
          _result.lastUpdateCategoryProductTime = null;
        } else {
          _result.lastUpdateCategoryProductTime = _cursor.getString(_cursorIndexOfLastUpdateCategoryProductTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatePromotionsTime)) {
          _result.lastUpdatePromotionsTime = null;
        } else {
          _result.lastUpdatePromotionsTime = _cursor.getString(_cursorIndexOfLastUpdatePromotionsTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatePriceTagTime)) {
          _result.lastUpdatePriceTagTime = null;
        } else {
          _result.lastUpdatePriceTagTime = _cursor.getString(_cursorIndexOfLastUpdatePriceTagTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateCustomerTime)) {
          _result.lastUpdateCustomerTime = null;
        } else {
          _result.lastUpdateCustomerTime = _cursor.getString(_cursorIndexOfLastUpdateCustomerTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateTemplateTime)) {
          _result.lastUpdateTemplateTime = null;
        } else {
          _result.lastUpdateTemplateTime = _cursor.getString(_cursorIndexOfLastUpdateTemplateTime);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateProductImagesTime)) {
          _result.lastUpdateProductImagesTime = null;
        } else {
          _result.lastUpdateProductImagesTime = _cursor.getString(_cursorIndexOfLastUpdateProductImagesTime);
        }
      } else {
        // An empty table gives null, not an entity with all fields null, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query to its pool, whether the read succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list tells Room that none of the columns here need a type converter, since every
   * field is a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
