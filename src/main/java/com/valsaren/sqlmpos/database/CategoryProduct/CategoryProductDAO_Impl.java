/*
 * Stores and reads the rows of CategoryProduct_table through Room; each row links a category to a
 * product, with its position, button and text colours, and sync flags. Whole-entity writes go
 * through three adapters keyed on rowid. Targeted updates and deletes reuse shared prepared
 * statements, and four queries turn cursor rows back into entities. Every write runs in its own
 * transaction and commits only if its statement finishes without throwing. The seq, colour,
 * product and category edits clear POSTED so that getAllNeedPost returns the changed rows, and
 * updateSync sets POSTED and clears ISNEW once a row has been sent.
 */
package com.valsaren.sqlmpos.database.CategoryProduct;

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
 * Each method works against the one RoomDatabase passed in. Writes open a transaction, run one
 * statement, mark it successful and end it in a finally block. Reads acquire a pooled query, walk
 * a cursor and release both in a finally block. An exception at any step therefore rolls back the
 * write or frees the cursor before it propagates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryProductDAO_Impl implements CategoryProductDAO {
  // Database handle shared by every adapter and statement below; all transactions and queries in
  // this class go through it.
  private final RoomDatabase __db;

  // Writes a whole entity as a new row; see the INSERT text below for how rowid 0 is handled.
  private final EntityInsertionAdapter<CategoryProductEntity> __insertionAdapterOfCategoryProductEntity;

  // Deletes by rowid only; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<CategoryProductEntity> __deletionAdapterOfCategoryProductEntity;

  // Rewrites every column of the row whose rowid matches the entity's rowid.
  private final EntityDeletionOrUpdateAdapter<CategoryProductEntity> __updateAdapterOfCategoryProductEntity;

  // Each SharedSQLiteStatement holds one compiled statement that is handed out by acquire and
  // returned by release, so repeated calls don't recompile the SQL. A method must release the
  // statement it acquired, which is why every release sits in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSeq;

  private final SharedSQLiteStatement __preparedStmtOfUpdateColors;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProduct;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSync;

  // Empties the whole table in one statement; nothing is filtered by category or sync state.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRowId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

  // Deletes only rows of one category that still carry ISNEW = 1, that is, rows updateSync has not
  // yet cleared.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryWhereIsNew;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProductCode;

  // Renames a product code in place on every matching row, whatever the category.
  private final SharedSQLiteStatement __preparedStmtOfChangeProductCode;

  // Builds all adapters and statements up front. createQuery only supplies the SQL text; Room
  // compiles it when a statement is first acquired or used.
  public CategoryProductDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryProductEntity = new EntityInsertionAdapter<CategoryProductEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns the next rowid itself. For
        // example, rowid 0 is stored under a fresh id, while rowid 7 is written as 7. OR ABORT
        // makes a constraint clash, such as an existing rowid 7, throw and undo this statement.
        return "INSERT OR ABORT INTO `CategoryProduct_table` (`rowid`,`OLDCATEGORY`,`OLDPRODUCT`,`CATEGORY`,`SEQ`,`DOCKEY`,`PRODUCT`,`DESCRIPTION`,`BUTTONCOLOR`,`TEXTCOLOR`,`ISNEW`,`POSTED`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryProductEntity value) {
        // Placeholder indexes follow the column list in the INSERT text exactly: 1 is rowid, 2 to
        // 4 are the old and current category fields, and so on. Reordering either one without the
        // other would write values into the wrong columns.
        stmt.bindLong(1, value.rowid);
        // Nullable string fields are bound with bindNull when null, because bindString does not
        // accept a null value.
        if (value.oldCategory == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.oldCategory);
        }
        if (value.oldProduct == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.oldProduct);
        }
        if (value.category == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.category);
        }
        // The int fields are widened to long by bindLong; their values are unchanged.
        stmt.bindLong(5, value.seq);
        stmt.bindLong(6, value.dockey);
        if (value.product == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.product);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.btnColor);
        stmt.bindLong(10, value.textColor);
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        _tmp = value.isNew ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.posted ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__deletionAdapterOfCategoryProductEntity = new EntityDeletionOrUpdateAdapter<CategoryProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is matched. A rowid that no longer exists deletes nothing and does
        // not throw.
        return "DELETE FROM `CategoryProduct_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryProductEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    this.__updateAdapterOfCategoryProductEntity = new EntityDeletionOrUpdateAdapter<CategoryProductEntity>(__db) {
      @Override
      public String createQuery() {
        // rowid appears both in SET and in WHERE. Both are bound from the same field, so the key
        // itself never changes; only the other eleven columns are rewritten.
        return "UPDATE OR ABORT `CategoryProduct_table` SET `rowid` = ?,`OLDCATEGORY` = ?,`OLDPRODUCT` = ?,`CATEGORY` = ?,`SEQ` = ?,`DOCKEY` = ?,`PRODUCT` = ?,`DESCRIPTION` = ?,`BUTTONCOLOR` = ?,`TEXTCOLOR` = ?,`ISNEW` = ?,`POSTED` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryProductEntity value) {
        // Indexes 1 to 12 mirror the INSERT binding, so the SET list must keep the same column
        // order.
        stmt.bindLong(1, value.rowid);
        if (value.oldCategory == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.oldCategory);
        }
        if (value.oldProduct == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.oldProduct);
        }
        if (value.category == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.category);
        }
        stmt.bindLong(5, value.seq);
        stmt.bindLong(6, value.dockey);
        if (value.product == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.product);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.btnColor);
        stmt.bindLong(10, value.textColor);
        final int _tmp;
        _tmp = value.isNew ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.posted ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // Index 13 is the WHERE rowid; with rowid 5, the row with key 5 is rewritten, and no row
        // changes if none has that key.
        stmt.bindLong(13, value.rowid);
      }
    };
    this.__preparedStmtOfUpdateSeq = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting POSTED = 0 with the new position marks the row as changed, so getAllNeedPost
        // picks it up.
        final String _query = "UPDATE CategoryProduct_table SET SEQ = ?, POSTED = 0 WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateColors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both colours change together and POSTED is reset, so one call counts as one pending
        // change.
        final String _query = "UPDATE CategoryProduct_table SET BUTTONCOLOR = ?, TEXTCOLOR = ?,  POSTED = 0  WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces the product reference on one row, including its dockey and description, and
        // marks that row unposted.
        final String _query = "UPDATE CategoryProduct_table SET DOCKEY = ?, PRODUCT = ?,  DESCRIPTION = ?,  POSTED = 0  WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves one row to another category by rowid and flags it for posting again.
        final String _query = "UPDATE CategoryProduct_table SET CATEGORY = ?,  POSTED = 0  WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Runs after a row has been sent. It records the category and product that were sent into
        // the OLD columns, clears ISNEW and sets POSTED = 1, so the row drops out of
        // getAllNeedPost and out of deleteByCategoryWhereIsNew.
        final String _query = "UPDATE CategoryProduct_table SET OLDCATEGORY = ?, OLDPRODUCT = ?,  ISNEW = 0 ,  POSTED = 1  WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategoryProduct_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRowId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategoryProduct_table WHERE rowid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An equality test against NULL is never true in SQL, so binding a null category here
        // deletes no rows.
        final String _query = "DELETE FROM CategoryProduct_table WHERE CATEGORY = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategoryWhereIsNew = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows inserted with isNew false, or already cleared by updateSync, survive this delete
        // even when their category matches.
        final String _query = "DELETE FROM CategoryProduct_table WHERE CATEGORY = ? AND ISNEW = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the product from every category it appears in, not only from one.
        final String _query = "DELETE FROM CategoryProduct_table WHERE PRODUCT = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeProductCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new code and the second is the current one, the reverse of
        // the method's parameter order. Unlike the edit statements above, this one leaves POSTED
        // unchanged.
        final String _query = "UPDATE CategoryProduct_table SET PRODUCT = ?  WHERE PRODUCT =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CategoryProductEntity categoryProduct) {
    // Room throws here if the call comes from inside a suspending transaction, where this blocking
    // style of transaction must not run.
    __db.assertNotSuspendingTransaction();
    // If the caller already has a transaction open, this one is nested inside it and its changes
    // commit only when the outer one does.
    __db.beginTransaction();
    try {
      // The id SQLite assigns for rowid 0 is not copied back into the entity here, so the caller's
      // object keeps rowid 0.
      __insertionAdapterOfCategoryProductEntity.insert(categoryProduct);
      // Reached only if the insert did not throw; without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the insert succeeded, so a failed insert never leaves
      // the transaction open.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ArrayList<CategoryProductEntity> categoryProductArrayList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If the third of three entities clashes on rowid, OR
      // ABORT throws, setTransactionSuccessful is skipped and the first two rows are rolled back
      // as well. An empty list inserts nothing and still commits.
      __insertionAdapterOfCategoryProductEntity.insert(categoryProductArrayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CategoryProductEntity categoryProduct) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity's rowid and returns the number of rows removed,
      // which is discarded here.
      __deletionAdapterOfCategoryProductEntity.handle(categoryProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CategoryProductEntity categoryProduct) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The entity's posted and isNew values are written as given, so unlike the targeted updates
      // this call does not reset POSTED by itself.
      __updateAdapterOfCategoryProductEntity.handle(categoryProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSeq(final long rowId, final int newPos) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; values bound here stay
    // bound until release clears it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeq.acquire();
    int _argIndex = 1;
    // Binding order must match the SQL: index 1 is the new SEQ and index 2 is the rowid in WHERE.
    _stmt.bindLong(_argIndex, newPos);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      // A rowid with no matching row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the update threw, so the shared statement returns
      // to the pool.
      __preparedStmtOfUpdateSeq.release(_stmt);
    }
  }

  @Override
  public void updateColors(final long rowId, final int btnColor, final int txtColor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColors.acquire();
    int _argIndex = 1;
    // Button colour, then text colour, then rowid, matching the three placeholders in order.
    _stmt.bindLong(_argIndex, btnColor);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, txtColor);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateColors.release(_stmt);
    }
  }

  @Override
  public void updateProduct(final long rowId, final int dockey, final String product,
      final String description) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProduct.acquire();
    int _argIndex = 1;
    // dockey goes to index 1, product to 2, description to 3 and rowid to 4, in the order of the
    // SQL's placeholders.
    _stmt.bindLong(_argIndex, dockey);
    _argIndex = 2;
    // A null product or description is stored as NULL rather than rejected.
    if (product == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, product);
    }
    _argIndex = 3;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProduct.release(_stmt);
    }
  }

  @Override
  public void updateCategory(final long rowId, final String category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategory.acquire();
    int _argIndex = 1;
    // A null category is written as NULL; the row then matches none of the category queries, since
    // CATEGORY = ? is never true for NULL.
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategory.release(_stmt);
    }
  }

  @Override
  public void updateSync(final long rowId, final String oldCategory, final String oldProduct) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSync.acquire();
    int _argIndex = 1;
    // Null values are allowed and stored as NULL in the OLD columns.
    if (oldCategory == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldCategory);
    }
    _argIndex = 2;
    if (oldProduct == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldProduct);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSync.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No parameters are bound; the statement removes every row in one step inside the
      // transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByRowId(final long rowId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRowId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRowId.release(_stmt);
    }
  }

  @Override
  public void deleteByCategory(final String category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
    int _argIndex = 1;
    // With a null argument the WHERE test matches nothing, so the call deletes no rows rather than
    // deleting rows whose category is NULL.
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCategory.release(_stmt);
    }
  }

  @Override
  public void deleteByCategoryWhereIsNew(final String category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryWhereIsNew.acquire();
    int _argIndex = 1;
    // Same null rule as deleteByCategory: a null category removes nothing.
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCategoryWhereIsNew.release(_stmt);
    }
  }

  @Override
  public void deleteByProductCode(final String productCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProductCode.acquire();
    int _argIndex = 1;
    // A null product code matches no row, so nothing is deleted.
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

  @Override
  public void changeProductCode(final String oriProductCode, final String newProductCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeProductCode.acquire();
    int _argIndex = 1;
    // For example, changeProductCode("A1", "B2") binds B2 first and A1 second, giving SET PRODUCT
    // = 'B2' WHERE PRODUCT = 'A1'. A null original code updates no rows.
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
    // Every matching row is updated within one transaction, so either all of them get the new code
    // or, on failure, none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeProductCode.release(_stmt);
    }
  }

  @Override
  public List<CategoryProductEntity> getAll() {
    // Reads every row with no filter or ordering, so rows come back in whatever order SQLite
    // returns them.
    final String _sql = "SELECT * FROM CategoryProduct_table";
    // acquire takes a pooled query object sized for 0 arguments; it must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory first, and null means the
    // query cannot be cancelled; rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws here
      // instead of returning partial data.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOldCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDCATEGORY");
      final int _cursorIndexOfOldProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDPRODUCT");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfBtnColor = CursorUtil.getColumnIndexOrThrow(_cursor, "BUTTONCOLOR");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "TEXTCOLOR");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      // The list is presized to the cursor's row count, so it does not grow while rows are added;
      // an empty table yields an empty list, never null.
      final List<CategoryProductEntity> _result = new ArrayList<CategoryProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryProductEntity _item;
        final String _tmpOldCategory;
        // String columns are checked with isNull first so a NULL in the table comes back as a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfOldCategory)) {
          _tmpOldCategory = null;
        } else {
          _tmpOldCategory = _cursor.getString(_cursorIndexOfOldCategory);
        }
        final String _tmpOldProduct;
        if (_cursor.isNull(_cursorIndexOfOldProduct)) {
          _tmpOldProduct = null;
        } else {
          _tmpOldProduct = _cursor.getString(_cursorIndexOfOldProduct);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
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
        final int _tmpBtnColor;
        _tmpBtnColor = _cursor.getInt(_cursorIndexOfBtnColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        // Any non-zero stored value counts as true, so 1 and 2 both read as true and only 0 reads
        // as false.
        _tmpIsNew = _tmp != 0;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        // The constructor takes every column except rowid; rowid is set right after, so objects
        // read here carry the table's real key for later update, delete and updateSync calls.
        _item = new CategoryProductEntity(_tmpOldCategory,_tmpOldProduct,_tmpCategory,_tmpSeq,_tmpDockey,_tmpProduct,_tmpDescription,_tmpBtnColor,_tmpTextColor,_tmpIsNew,_tmpPosted);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryProductEntity> getAllNeedPost() {
    // Returns only rows with POSTED = 0: rows the seq, colour, product and category edits touched,
    // plus rows inserted or updated with posted false. updateSync removes a row from this set.
    final String _sql = "SELECT * FROM CategoryProduct_table WHERE POSTED = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOldCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDCATEGORY");
      final int _cursorIndexOfOldProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDPRODUCT");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfBtnColor = CursorUtil.getColumnIndexOrThrow(_cursor, "BUTTONCOLOR");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "TEXTCOLOR");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final List<CategoryProductEntity> _result = new ArrayList<CategoryProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryProductEntity _item;
        final String _tmpOldCategory;
        if (_cursor.isNull(_cursorIndexOfOldCategory)) {
          _tmpOldCategory = null;
        } else {
          _tmpOldCategory = _cursor.getString(_cursorIndexOfOldCategory);
        }
        final String _tmpOldProduct;
        if (_cursor.isNull(_cursorIndexOfOldProduct)) {
          _tmpOldProduct = null;
        } else {
          _tmpOldProduct = _cursor.getString(_cursorIndexOfOldProduct);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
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
        final int _tmpBtnColor;
        _tmpBtnColor = _cursor.getInt(_cursorIndexOfBtnColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item = new CategoryProductEntity(_tmpOldCategory,_tmpOldProduct,_tmpCategory,_tmpSeq,_tmpDockey,_tmpProduct,_tmpDescription,_tmpBtnColor,_tmpTextColor,_tmpIsNew,_tmpPosted);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryProductEntity> getProductByCategory(final String category) {
    // No ORDER BY, so rows of the category come back in no defined order; use
    // getByCategoryOrderBySeq when position matters.
    final String _sql = "SELECT * FROM CategoryProduct_table WHERE CATEGORY = ? ";
    // The 1 sizes the pooled query for its single CATEGORY placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category is bound as NULL, which CATEGORY = ? never matches, so the result is an
    // empty list.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOldCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDCATEGORY");
      final int _cursorIndexOfOldProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDPRODUCT");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfBtnColor = CursorUtil.getColumnIndexOrThrow(_cursor, "BUTTONCOLOR");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "TEXTCOLOR");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final List<CategoryProductEntity> _result = new ArrayList<CategoryProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryProductEntity _item;
        final String _tmpOldCategory;
        if (_cursor.isNull(_cursorIndexOfOldCategory)) {
          _tmpOldCategory = null;
        } else {
          _tmpOldCategory = _cursor.getString(_cursorIndexOfOldCategory);
        }
        final String _tmpOldProduct;
        if (_cursor.isNull(_cursorIndexOfOldProduct)) {
          _tmpOldProduct = null;
        } else {
          _tmpOldProduct = _cursor.getString(_cursorIndexOfOldProduct);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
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
        final int _tmpBtnColor;
        _tmpBtnColor = _cursor.getInt(_cursorIndexOfBtnColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item = new CategoryProductEntity(_tmpOldCategory,_tmpOldProduct,_tmpCategory,_tmpSeq,_tmpDockey,_tmpProduct,_tmpDescription,_tmpBtnColor,_tmpTextColor,_tmpIsNew,_tmpPosted);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryProductEntity> getByCategoryOrderBySeq(final String category) {
    // Sorted by SEQ ascending, so positions 3, 1 and 2 come back as 1, 2, 3; rows with equal SEQ
    // have no defined order among themselves.
    final String _sql = "SELECT * FROM CategoryProduct_table WHERE CATEGORY = ? ORDER BY SEQ ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null gives an empty list here too, for the same NULL comparison rule as
    // getProductByCategory.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfOldCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDCATEGORY");
      final int _cursorIndexOfOldProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "OLDPRODUCT");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQ");
      final int _cursorIndexOfDockey = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCKEY");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfBtnColor = CursorUtil.getColumnIndexOrThrow(_cursor, "BUTTONCOLOR");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "TEXTCOLOR");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ISNEW");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "POSTED");
      final List<CategoryProductEntity> _result = new ArrayList<CategoryProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryProductEntity _item;
        final String _tmpOldCategory;
        if (_cursor.isNull(_cursorIndexOfOldCategory)) {
          _tmpOldCategory = null;
        } else {
          _tmpOldCategory = _cursor.getString(_cursorIndexOfOldCategory);
        }
        final String _tmpOldProduct;
        if (_cursor.isNull(_cursorIndexOfOldProduct)) {
          _tmpOldProduct = null;
        } else {
          _tmpOldProduct = _cursor.getString(_cursorIndexOfOldProduct);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpSeq;
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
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
        final int _tmpBtnColor;
        _tmpBtnColor = _cursor.getInt(_cursorIndexOfBtnColor);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        final boolean _tmpPosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPosted);
        _tmpPosted = _tmp_1 != 0;
        _item = new CategoryProductEntity(_tmpOldCategory,_tmpOldProduct,_tmpCategory,_tmpSeq,_tmpDockey,_tmpProduct,_tmpDescription,_tmpBtnColor,_tmpTextColor,_tmpIsNew,_tmpPosted);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Boolean columns are converted inline with 1/0 and != 0, so no type converters are needed and
    // the list is empty.
    return Collections.emptyList();
  }
}
