/*
 * Stores printer settings in Printer_table and maps its rows to PrinterEntity objects and back,
 * implementing PrinterDAO on top of a RoomDatabase. The constructor builds four reusable
 * statements, all tied to the same database: an insert, a delete by rowid, an update by rowid and
 * a delete of every row. Each write method runs its statement inside a transaction that commits
 * only when the statement returns normally. The three read methods run a SELECT, find all 44
 * column indices by name and copy each row field by field into a new PrinterEntity. Flags travel
 * as integers 1 or 0, nullable strings as SQL NULL, and a rowid of 0 on insert lets SQLite choose
 * the key.
 */
package com.valsaren.sqlmpos.database.Printer;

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
 * Every write goes through one of the four statement holders created in the constructor, and every
 * read takes a pooled RoomSQLiteQuery and hands it back in a finally block, so an instance keeps
 * no per-call state beyond those holders.
 */
public final class PrinterDAO_Impl implements PrinterDAO {
  /**
   * Database that owns every statement and transaction used here; the adapters below are built
   * against this same instance, so their statements run inside the transactions that the DAO
   * methods open on it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR ABORT statement covering all 44 columns; both insert and insertAll send
   * their entities through it.
   */
  private final EntityInsertionAdapter<PrinterEntity> __insertionAdapterOfPrinterEntity;

  /**
   * Reusable DELETE keyed only on rowid, so every other field of the entity passed to delete is
   * ignored when choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<PrinterEntity> __deletionAdapterOfPrinterEntity;

  /**
   * Reusable UPDATE that rewrites all 44 columns of the row whose rowid equals the entity's rowid.
   */
  private final EntityDeletionOrUpdateAdapter<PrinterEntity> __updateAdapterOfPrinterEntity;

  /**
   * Parameterless statement that empties the table; deleteAll acquires it for each call and
   * releases it afterwards so it can be used again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders, and no SQL runs here, so constructing the DAO does not
   * touch the table. In each adapter the column order of the SQL string must match the bind
   * indices of its bind method, or values land in the wrong columns without any error.
   */
  public PrinterDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinterEntity = new EntityInsertionAdapter<PrinterEntity>(__db) {
      @Override
      public String createQuery() {
        // The nullif(?, 0) around the first placeholder turns a rowid of 0 into NULL, so an entity
        // that has never been saved (rowid 0) gets a key chosen by SQLite, while any other value,
        // say 7, is written as given. OR ABORT means a clash on a key or unique constraint throws
        // and undoes this statement, and the transaction in insert or insertAll then ends without
        // being marked successful.
        return "INSERT OR ABORT INTO `Printer_table` (`rowid`,`NAME`,`CONNECTTYPE`,`PRINTTYPE`,`DEVICENAME`,`CODEID`,`PRINTCUSTOMIZEWIDTH`,`PRINTERCHARSETENCODINGNAME`,`PRINTERCHARSETENCODINGID`,`PRINTERDPI`,`PRINTERWIDTH`,`PRINTERNBRCHARPERLINE`,`LOGO_SIZE`,`COMPANYNAME_FONTSIZE`,`ADDRESS_FONTSIZE`,`TITLE_FONTSIZE`,`HEADER_FONTSIZE`,`ITEM_FONTSIZE`,`AMOUNT_FONTSIZE`,`FOOTER_FONTSIZE`,`COMPANYNAME_BOLD`,`ADDRESS_BOLD`,`TITLE_BOLD`,`HEADER_BOLD`,`ITEM_BOLD`,`AMOUNT_BOLD`,`FOOTER_BOLD`,`QRSIZE`,`BTMPADLINES`,`PRINTREF1`,`INVOICETITLE`,`INVOICEQRTINTITLE`,`INVOICEQRVALIDATEDTITLE`,`INVOICEFORMAT`,`INVOICEITEMFORMAT`,`INVOICEITEMLINEBREAK`,`PRINTINVOICE`,`PRINTSETTLEMENT`,`PRINTREPORT`,`AUTOPRINTINVOICE`,`AUTOPRINTSETTLEMENT`,`PRINTITEMREMARK`,`QTYPRICESPACE`,`HAS_CASH_DRAWER`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterEntity value) {
        // Parameters are numbered from 1 in the column order of the INSERT above, from 1 for rowid
        // through 44 for HAS_CASH_DRAWER. Adding, removing or reordering a column means changing
        // the SQL, this method, the update adapter and all three readers together.
        stmt.bindLong(1, value.rowid);
        // Nullable strings are bound as SQL NULL when the field is null, so the readers' isNull
        // checks give back null rather than a string; the device name, code id, charset name and
        // the three invoice titles follow the same pattern.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.connectType);
        stmt.bindLong(4, value.printType);
        if (value.deviceName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.deviceName);
        }
        if (value.codeID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.codeID);
        }
        // Bound as a REAL value through bindDouble; the readers fetch this column, and the printer
        // width at parameter 11, back with getFloat.
        stmt.bindDouble(7, value.printCustomizeWidth);
        if (value.printerCharsetEncodingName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.printerCharsetEncodingName);
        }
        // Charset id, DPI, characters per line and the seven font sizes that follow are plain
        // integers, stored as given with no range check here.
        stmt.bindLong(9, value.printerCharsetEncodingId);
        stmt.bindLong(10, value.printerDpi);
        stmt.bindDouble(11, value.printerWidth);
        stmt.bindLong(12, value.printerNbrCharactersPerLine);
        stmt.bindDouble(13, value.logoSize);
        stmt.bindLong(14, value.companyNameFontSize);
        stmt.bindLong(15, value.addressFontSize);
        stmt.bindLong(16, value.titleFontSize);
        stmt.bindLong(17, value.headerFontSize);
        stmt.bindLong(18, value.itemFontSize);
        stmt.bindLong(19, value.amountFontSize);
        stmt.bindLong(20, value.footerFontSize);
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false, and
        // the readers turn any non-zero value back into true. Seventeen flags use this pattern, at
        // parameters 21 to 27, 30 and 36 to 44.
        final int _tmp;
        _tmp = value.companyNameBold ? 1 : 0;
        stmt.bindLong(21, _tmp);
        final int _tmp_1;
        _tmp_1 = value.addressBold ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.titleBold ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.headerBold ? 1 : 0;
        stmt.bindLong(24, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.itemBold ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.amountBold ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.footerBold ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        // QR size and bottom padding lines are bound as plain integers with no range check.
        stmt.bindLong(28, value.QRSize);
        stmt.bindLong(29, value.bottomPaddingLines);
        final int _tmp_7;
        _tmp_7 = value.printReference1 ? 1 : 0;
        stmt.bindLong(30, _tmp_7);
        // The three invoice title strings occupy parameters 31 to 33 and may each be NULL
        // independently of the others.
        if (value.invoiceTitle == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.invoiceTitle);
        }
        if (value.invoiceQRTINTitle == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.invoiceQRTINTitle);
        }
        if (value.invoiceQRValidatedTitle == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.invoiceQRValidatedTitle);
        }
        // Invoice format and item format are stored as raw integers; nothing in this DAO limits
        // which numbers are allowed.
        stmt.bindLong(34, value.invoiceFormat);
        stmt.bindLong(35, value.invoiceItemFormat);
        final int _tmp_8;
        _tmp_8 = value.invoiceItemLineBreak ? 1 : 0;
        stmt.bindLong(36, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.printInvoice ? 1 : 0;
        stmt.bindLong(37, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.printSettlement ? 1 : 0;
        stmt.bindLong(38, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.printReport ? 1 : 0;
        stmt.bindLong(39, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.autoPrintInvoice ? 1 : 0;
        stmt.bindLong(40, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.autoPrintSettlement ? 1 : 0;
        stmt.bindLong(41, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.printItemRemark ? 1 : 0;
        stmt.bindLong(42, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.qtyPriceSpace ? 1 : 0;
        stmt.bindLong(43, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.hasCashDrawer ? 1 : 0;
        stmt.bindLong(44, _tmp_16);
      }
    };
    // Deletes by key only: bind supplies just the rowid, so an entity whose rowid matches no row
    // deletes nothing and raises no error.
    this.__deletionAdapterOfPrinterEntity = new EntityDeletionOrUpdateAdapter<PrinterEntity>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is parameter 1, the entity's rowid.
        return "DELETE FROM `Printer_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterEntity value) {
        stmt.bindLong(1, value.rowid);
      }
    };
    // Overwrites every column of the matching row with the entity's current values, so any field
    // left at its default in the passed object replaces the stored value.
    this.__updateAdapterOfPrinterEntity = new EntityDeletionOrUpdateAdapter<PrinterEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes rowid back along with the other 43 columns, and a 45th placeholder
        // in the WHERE clause picks the row; an entity whose rowid is not in the table changes
        // nothing. OR ABORT undoes only this statement if a constraint fails and makes it throw.
        return "UPDATE OR ABORT `Printer_table` SET `rowid` = ?,`NAME` = ?,`CONNECTTYPE` = ?,`PRINTTYPE` = ?,`DEVICENAME` = ?,`CODEID` = ?,`PRINTCUSTOMIZEWIDTH` = ?,`PRINTERCHARSETENCODINGNAME` = ?,`PRINTERCHARSETENCODINGID` = ?,`PRINTERDPI` = ?,`PRINTERWIDTH` = ?,`PRINTERNBRCHARPERLINE` = ?,`LOGO_SIZE` = ?,`COMPANYNAME_FONTSIZE` = ?,`ADDRESS_FONTSIZE` = ?,`TITLE_FONTSIZE` = ?,`HEADER_FONTSIZE` = ?,`ITEM_FONTSIZE` = ?,`AMOUNT_FONTSIZE` = ?,`FOOTER_FONTSIZE` = ?,`COMPANYNAME_BOLD` = ?,`ADDRESS_BOLD` = ?,`TITLE_BOLD` = ?,`HEADER_BOLD` = ?,`ITEM_BOLD` = ?,`AMOUNT_BOLD` = ?,`FOOTER_BOLD` = ?,`QRSIZE` = ?,`BTMPADLINES` = ?,`PRINTREF1` = ?,`INVOICETITLE` = ?,`INVOICEQRTINTITLE` = ?,`INVOICEQRVALIDATEDTITLE` = ?,`INVOICEFORMAT` = ?,`INVOICEITEMFORMAT` = ?,`INVOICEITEMLINEBREAK` = ?,`PRINTINVOICE` = ?,`PRINTSETTLEMENT` = ?,`PRINTREPORT` = ?,`AUTOPRINTINVOICE` = ?,`AUTOPRINTSETTLEMENT` = ?,`PRINTITEMREMARK` = ?,`QTYPRICESPACE` = ?,`HAS_CASH_DRAWER` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterEntity value) {
        // Indices 1 to 44 repeat the insert binding exactly, in SET order; a column change made to
        // the insert adapter has to be made here too.
        stmt.bindLong(1, value.rowid);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.connectType);
        stmt.bindLong(4, value.printType);
        if (value.deviceName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.deviceName);
        }
        if (value.codeID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.codeID);
        }
        // Same REAL binding as the insert: widened to double here and narrowed back with getFloat
        // by the readers.
        stmt.bindDouble(7, value.printCustomizeWidth);
        if (value.printerCharsetEncodingName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.printerCharsetEncodingName);
        }
        stmt.bindLong(9, value.printerCharsetEncodingId);
        stmt.bindLong(10, value.printerDpi);
        stmt.bindDouble(11, value.printerWidth);
        stmt.bindLong(12, value.printerNbrCharactersPerLine);
        stmt.bindDouble(13, value.logoSize);
        stmt.bindLong(14, value.companyNameFontSize);
        stmt.bindLong(15, value.addressFontSize);
        stmt.bindLong(16, value.titleFontSize);
        stmt.bindLong(17, value.headerFontSize);
        stmt.bindLong(18, value.itemFontSize);
        stmt.bindLong(19, value.amountFontSize);
        stmt.bindLong(20, value.footerFontSize);
        // Flags are again written as 1 or 0, matching the insert, so a row read back and updated
        // unchanged keeps the same stored numbers.
        final int _tmp;
        _tmp = value.companyNameBold ? 1 : 0;
        stmt.bindLong(21, _tmp);
        final int _tmp_1;
        _tmp_1 = value.addressBold ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.titleBold ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.headerBold ? 1 : 0;
        stmt.bindLong(24, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.itemBold ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.amountBold ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.footerBold ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        stmt.bindLong(28, value.QRSize);
        stmt.bindLong(29, value.bottomPaddingLines);
        final int _tmp_7;
        _tmp_7 = value.printReference1 ? 1 : 0;
        stmt.bindLong(30, _tmp_7);
        // Null titles are written as SQL NULL, which clears any title previously stored in that
        // column.
        if (value.invoiceTitle == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.invoiceTitle);
        }
        if (value.invoiceQRTINTitle == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.invoiceQRTINTitle);
        }
        if (value.invoiceQRValidatedTitle == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.invoiceQRValidatedTitle);
        }
        stmt.bindLong(34, value.invoiceFormat);
        stmt.bindLong(35, value.invoiceItemFormat);
        final int _tmp_8;
        _tmp_8 = value.invoiceItemLineBreak ? 1 : 0;
        stmt.bindLong(36, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.printInvoice ? 1 : 0;
        stmt.bindLong(37, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.printSettlement ? 1 : 0;
        stmt.bindLong(38, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.printReport ? 1 : 0;
        stmt.bindLong(39, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.autoPrintInvoice ? 1 : 0;
        stmt.bindLong(40, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.autoPrintSettlement ? 1 : 0;
        stmt.bindLong(41, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.printItemRemark ? 1 : 0;
        stmt.bindLong(42, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.qtyPriceSpace ? 1 : 0;
        stmt.bindLong(43, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.hasCashDrawer ? 1 : 0;
        stmt.bindLong(44, _tmp_16);
        // The 45th parameter feeds the WHERE clause; since it is the same rowid as parameter 1,
        // the key itself never changes through this update.
        stmt.bindLong(45, value.rowid);
      }
    };
    // Kept as one shared statement so repeated deleteAll calls reuse a single compiled DELETE
    // instead of compiling it each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every printer row is removed.
        return "DELETE FROM Printer_table";
      }
    };
  }

  /**
   * Inserts one entity in its own transaction. The key SQLite picks for a rowid of 0 is not
   * written back into printerEntity, so the object still holds 0 afterwards and needs to be
   * re-read, for example by name, before it can be passed to update or delete.
   */
  @Override
  public void insert(final PrinterEntity printerEntity) {
    // Room guard that throws if this blocking call is made from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing: it only becomes visible once endTransaction
    // commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinterEntity.insert(printerEntity);
      // Reached only if the insert returned normally; if it threw, this is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed, and an exception
      // from the insert still reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * All entities go in inside one transaction: if any fails, for example on a duplicate key, the
   * rows already inserted by this call are rolled back as well. An empty list inserts nothing and
   * commits an empty transaction.
   */
  @Override
  public void insertAll(final ArrayList<PrinterEntity> printerEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload binds and runs the shared insert statement once per element, in list
      // order, so a failure at element 3 of 5 stops before elements 4 and 5.
      __insertionAdapterOfPrinterEntity.insert(printerEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose rowid equals printerEntity.rowid; the other fields of the object play no
   * part.
   */
  @Override
  public void delete(final PrinterEntity printerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so the caller cannot
      // tell whether a row existed.
      __deletionAdapterOfPrinterEntity.handle(printerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the entity's values over the row with the same rowid; with rowid 0, or any rowid that
   * matches nothing, the update changes nothing and still commits.
   */
  @Override
  public void update(final PrinterEntity printerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows from handle is dropped, as in delete.
      __updateAdapterOfPrinterEntity.handle(printerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole table in one transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and handed back in the finally block
    // after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row with no ORDER BY, so the list order is whatever SQLite returns and should not
   * be relied on. An empty table gives an empty list, never null.
   */
  @Override
  public List<PrinterEntity> getAll() {
    final String _sql = "SELECT * FROM Printer_table";
    // Takes a pooled query object declared with zero arguments; release in the finally block
    // returns it to the pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database with no cancellation signal; the cursor it returns is closed
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name once, before the loop, so the order of columns in
      // SELECT * does not matter; a column missing from the table throws here before any row is
      // read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONNECTTYPE");
      final int _cursorIndexOfPrintType = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTTYPE");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICENAME");
      final int _cursorIndexOfCodeID = CursorUtil.getColumnIndexOrThrow(_cursor, "CODEID");
      final int _cursorIndexOfPrintCustomizeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTCUSTOMIZEWIDTH");
      final int _cursorIndexOfPrinterCharsetEncodingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERCHARSETENCODINGNAME");
      final int _cursorIndexOfPrinterCharsetEncodingId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERCHARSETENCODINGID");
      final int _cursorIndexOfPrinterDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERDPI");
      final int _cursorIndexOfPrinterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERWIDTH");
      final int _cursorIndexOfPrinterNbrCharactersPerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERNBRCHARPERLINE");
      final int _cursorIndexOfLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGO_SIZE");
      final int _cursorIndexOfCompanyNameFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME_FONTSIZE");
      final int _cursorIndexOfAddressFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_FONTSIZE");
      final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE_FONTSIZE");
      final int _cursorIndexOfHeaderFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "HEADER_FONTSIZE");
      final int _cursorIndexOfItemFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEM_FONTSIZE");
      final int _cursorIndexOfAmountFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT_FONTSIZE");
      final int _cursorIndexOfFooterFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FOOTER_FONTSIZE");
      final int _cursorIndexOfCompanyNameBold = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME_BOLD");
      final int _cursorIndexOfAddressBold = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_BOLD");
      final int _cursorIndexOfTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE_BOLD");
      final int _cursorIndexOfHeaderBold = CursorUtil.getColumnIndexOrThrow(_cursor, "HEADER_BOLD");
      final int _cursorIndexOfItemBold = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEM_BOLD");
      final int _cursorIndexOfAmountBold = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT_BOLD");
      final int _cursorIndexOfFooterBold = CursorUtil.getColumnIndexOrThrow(_cursor, "FOOTER_BOLD");
      final int _cursorIndexOfQRSize = CursorUtil.getColumnIndexOrThrow(_cursor, "QRSIZE");
      final int _cursorIndexOfBottomPaddingLines = CursorUtil.getColumnIndexOrThrow(_cursor, "BTMPADLINES");
      final int _cursorIndexOfPrintReference1 = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTREF1");
      final int _cursorIndexOfInvoiceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICETITLE");
      final int _cursorIndexOfInvoiceQRTINTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEQRTINTITLE");
      final int _cursorIndexOfInvoiceQRValidatedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEQRVALIDATEDTITLE");
      final int _cursorIndexOfInvoiceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEFORMAT");
      final int _cursorIndexOfInvoiceItemFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEITEMFORMAT");
      final int _cursorIndexOfInvoiceItemLineBreak = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEITEMLINEBREAK");
      final int _cursorIndexOfPrintInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTINVOICE");
      final int _cursorIndexOfPrintSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTSETTLEMENT");
      final int _cursorIndexOfPrintReport = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTREPORT");
      final int _cursorIndexOfAutoPrintInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPRINTINVOICE");
      final int _cursorIndexOfAutoPrintSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPRINTSETTLEMENT");
      final int _cursorIndexOfPrintItemRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTITEMREMARK");
      final int _cursorIndexOfQtyPriceSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "QTYPRICESPACE");
      final int _cursorIndexOfHasCashDrawer = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_CASH_DRAWER");
      // getCount sizes the list in advance; with 3 printer rows the list starts with capacity 3
      // and the loop fills it.
      final List<PrinterEntity> _result = new ArrayList<PrinterEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends when it returns false.
      while(_cursor.moveToNext()) {
        final PrinterEntity _item;
        // Name and connection type are read first because they are the constructor's two
        // arguments; every other field is assigned after construction, overwriting whatever the
        // constructor set.
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        _item = new PrinterEntity(_tmpName,_tmpConnectType);
        // rowid is read back as a long so a later update or delete on this object targets exactly
        // this row.
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.printType = _cursor.getInt(_cursorIndexOfPrintType);
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceName = null;
        } else {
          _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        if (_cursor.isNull(_cursorIndexOfCodeID)) {
          _item.codeID = null;
        } else {
          _item.codeID = _cursor.getString(_cursorIndexOfCodeID);
        }
        // REAL columns written with bindDouble come back with getFloat here and for the printer
        // width, and with getDouble for the logo size.
        _item.printCustomizeWidth = _cursor.getFloat(_cursorIndexOfPrintCustomizeWidth);
        if (_cursor.isNull(_cursorIndexOfPrinterCharsetEncodingName)) {
          _item.printerCharsetEncodingName = null;
        } else {
          _item.printerCharsetEncodingName = _cursor.getString(_cursorIndexOfPrinterCharsetEncodingName);
        }
        _item.printerCharsetEncodingId = _cursor.getInt(_cursorIndexOfPrinterCharsetEncodingId);
        _item.printerDpi = _cursor.getInt(_cursorIndexOfPrinterDpi);
        _item.printerWidth = _cursor.getFloat(_cursorIndexOfPrinterWidth);
        _item.printerNbrCharactersPerLine = _cursor.getInt(_cursorIndexOfPrinterNbrCharactersPerLine);
        _item.logoSize = _cursor.getDouble(_cursorIndexOfLogoSize);
        _item.companyNameFontSize = _cursor.getInt(_cursorIndexOfCompanyNameFontSize);
        _item.addressFontSize = _cursor.getInt(_cursorIndexOfAddressFontSize);
        _item.titleFontSize = _cursor.getInt(_cursorIndexOfTitleFontSize);
        _item.headerFontSize = _cursor.getInt(_cursorIndexOfHeaderFontSize);
        _item.itemFontSize = _cursor.getInt(_cursorIndexOfItemFontSize);
        _item.amountFontSize = _cursor.getInt(_cursorIndexOfAmountFontSize);
        _item.footerFontSize = _cursor.getInt(_cursorIndexOfFooterFontSize);
        final boolean _tmpCompanyNameBold;
        final int _tmp;
        // Each flag column is read as an int and compared to 0: 1 gives true, 0 gives false, and
        // any other stored number, such as 2, also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfCompanyNameBold);
        _tmpCompanyNameBold = _tmp != 0;
        _item.companyNameBold = _tmpCompanyNameBold;
        final boolean _tmpAddressBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAddressBold);
        _tmpAddressBold = _tmp_1 != 0;
        _item.addressBold = _tmpAddressBold;
        final boolean _tmpTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTitleBold);
        _tmpTitleBold = _tmp_2 != 0;
        _item.titleBold = _tmpTitleBold;
        final boolean _tmpHeaderBold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHeaderBold);
        _tmpHeaderBold = _tmp_3 != 0;
        _item.headerBold = _tmpHeaderBold;
        final boolean _tmpItemBold;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfItemBold);
        _tmpItemBold = _tmp_4 != 0;
        _item.itemBold = _tmpItemBold;
        final boolean _tmpAmountBold;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAmountBold);
        _tmpAmountBold = _tmp_5 != 0;
        _item.amountBold = _tmpAmountBold;
        final boolean _tmpFooterBold;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFooterBold);
        _tmpFooterBold = _tmp_6 != 0;
        _item.footerBold = _tmpFooterBold;
        // QR size and bottom padding lines are copied as plain ints, unchecked.
        _item.QRSize = _cursor.getInt(_cursorIndexOfQRSize);
        _item.bottomPaddingLines = _cursor.getInt(_cursorIndexOfBottomPaddingLines);
        final boolean _tmpPrintReference1;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPrintReference1);
        _tmpPrintReference1 = _tmp_7 != 0;
        _item.printReference1 = _tmpPrintReference1;
        // isNull is checked first so a stored NULL stays null in the entity rather than being read
        // through getString.
        if (_cursor.isNull(_cursorIndexOfInvoiceTitle)) {
          _item.invoiceTitle = null;
        } else {
          _item.invoiceTitle = _cursor.getString(_cursorIndexOfInvoiceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfInvoiceQRTINTitle)) {
          _item.invoiceQRTINTitle = null;
        } else {
          _item.invoiceQRTINTitle = _cursor.getString(_cursorIndexOfInvoiceQRTINTitle);
        }
        if (_cursor.isNull(_cursorIndexOfInvoiceQRValidatedTitle)) {
          _item.invoiceQRValidatedTitle = null;
        } else {
          _item.invoiceQRValidatedTitle = _cursor.getString(_cursorIndexOfInvoiceQRValidatedTitle);
        }
        _item.invoiceFormat = _cursor.getInt(_cursorIndexOfInvoiceFormat);
        _item.invoiceItemFormat = _cursor.getInt(_cursorIndexOfInvoiceItemFormat);
        final boolean _tmpInvoiceItemLineBreak;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfInvoiceItemLineBreak);
        _tmpInvoiceItemLineBreak = _tmp_8 != 0;
        _item.invoiceItemLineBreak = _tmpInvoiceItemLineBreak;
        final boolean _tmpPrintInvoice;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPrintInvoice);
        _tmpPrintInvoice = _tmp_9 != 0;
        _item.printInvoice = _tmpPrintInvoice;
        final boolean _tmpPrintSettlement;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPrintSettlement);
        _tmpPrintSettlement = _tmp_10 != 0;
        _item.printSettlement = _tmpPrintSettlement;
        final boolean _tmpPrintReport;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfPrintReport);
        _tmpPrintReport = _tmp_11 != 0;
        _item.printReport = _tmpPrintReport;
        final boolean _tmpAutoPrintInvoice;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoPrintInvoice);
        _tmpAutoPrintInvoice = _tmp_12 != 0;
        _item.autoPrintInvoice = _tmpAutoPrintInvoice;
        final boolean _tmpAutoPrintSettlement;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAutoPrintSettlement);
        _tmpAutoPrintSettlement = _tmp_13 != 0;
        _item.autoPrintSettlement = _tmpAutoPrintSettlement;
        final boolean _tmpPrintItemRemark;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfPrintItemRemark);
        _tmpPrintItemRemark = _tmp_14 != 0;
        _item.printItemRemark = _tmpPrintItemRemark;
        final boolean _tmpQtyPriceSpace;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfQtyPriceSpace);
        _tmpQtyPriceSpace = _tmp_15 != 0;
        _item.qtyPriceSpace = _tmpQtyPriceSpace;
        final boolean _tmpHasCashDrawer;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfHasCashDrawer);
        _tmpHasCashDrawer = _tmp_16 != 0;
        _item.hasCashDrawer = _tmpHasCashDrawer;
        // Rows are added in cursor order, one new PrinterEntity per row, so no two list entries
        // share an object.
        _result.add(_item);
      }
      // Returned only after every row is mapped; the finally block still closes the cursor and
      // releases the query.
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, for example on a
      // missing column.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one printer by exact name match and returns null when none matches, including when name
   * is null, because the SQL comparison NAME = NULL is never true.
   */
  @Override
  public PrinterEntity getPrinterByName(final String name) {
    // LIMIT 1 with no ORDER BY means that if several rows share the name, which one comes back is
    // not fixed by the query; getAllPrinterByName returns them all.
    final String _sql = "SELECT * FROM Printer_table WHERE NAME = ? LIMIT 1";
    // Pooled query declared with one argument, which must be bound before the query runs and is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL; since NAME = NULL matches no row, the method then returns
    // null rather than failing.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup as in getAll, so all three readers throw in the same way if
      // the table loses a column.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONNECTTYPE");
      final int _cursorIndexOfPrintType = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTTYPE");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICENAME");
      final int _cursorIndexOfCodeID = CursorUtil.getColumnIndexOrThrow(_cursor, "CODEID");
      final int _cursorIndexOfPrintCustomizeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTCUSTOMIZEWIDTH");
      final int _cursorIndexOfPrinterCharsetEncodingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERCHARSETENCODINGNAME");
      final int _cursorIndexOfPrinterCharsetEncodingId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERCHARSETENCODINGID");
      final int _cursorIndexOfPrinterDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERDPI");
      final int _cursorIndexOfPrinterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERWIDTH");
      final int _cursorIndexOfPrinterNbrCharactersPerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERNBRCHARPERLINE");
      final int _cursorIndexOfLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGO_SIZE");
      final int _cursorIndexOfCompanyNameFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME_FONTSIZE");
      final int _cursorIndexOfAddressFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_FONTSIZE");
      final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE_FONTSIZE");
      final int _cursorIndexOfHeaderFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "HEADER_FONTSIZE");
      final int _cursorIndexOfItemFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEM_FONTSIZE");
      final int _cursorIndexOfAmountFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT_FONTSIZE");
      final int _cursorIndexOfFooterFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FOOTER_FONTSIZE");
      final int _cursorIndexOfCompanyNameBold = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME_BOLD");
      final int _cursorIndexOfAddressBold = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_BOLD");
      final int _cursorIndexOfTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE_BOLD");
      final int _cursorIndexOfHeaderBold = CursorUtil.getColumnIndexOrThrow(_cursor, "HEADER_BOLD");
      final int _cursorIndexOfItemBold = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEM_BOLD");
      final int _cursorIndexOfAmountBold = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT_BOLD");
      final int _cursorIndexOfFooterBold = CursorUtil.getColumnIndexOrThrow(_cursor, "FOOTER_BOLD");
      final int _cursorIndexOfQRSize = CursorUtil.getColumnIndexOrThrow(_cursor, "QRSIZE");
      final int _cursorIndexOfBottomPaddingLines = CursorUtil.getColumnIndexOrThrow(_cursor, "BTMPADLINES");
      final int _cursorIndexOfPrintReference1 = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTREF1");
      final int _cursorIndexOfInvoiceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICETITLE");
      final int _cursorIndexOfInvoiceQRTINTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEQRTINTITLE");
      final int _cursorIndexOfInvoiceQRValidatedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEQRVALIDATEDTITLE");
      final int _cursorIndexOfInvoiceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEFORMAT");
      final int _cursorIndexOfInvoiceItemFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEITEMFORMAT");
      final int _cursorIndexOfInvoiceItemLineBreak = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEITEMLINEBREAK");
      final int _cursorIndexOfPrintInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTINVOICE");
      final int _cursorIndexOfPrintSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTSETTLEMENT");
      final int _cursorIndexOfPrintReport = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTREPORT");
      final int _cursorIndexOfAutoPrintInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPRINTINVOICE");
      final int _cursorIndexOfAutoPrintSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPRINTSETTLEMENT");
      final int _cursorIndexOfPrintItemRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTITEMREMARK");
      final int _cursorIndexOfQtyPriceSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "QTYPRICESPACE");
      final int _cursorIndexOfHasCashDrawer = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_CASH_DRAWER");
      final PrinterEntity _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch below
      // instead of reading from a cursor with no row.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        // Built with the same two-argument constructor and field-by-field copy as in getAll; a
        // change to the mapping has to be made in all three readers.
        _result = new PrinterEntity(_tmpName,_tmpConnectType);
        _result.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _result.printType = _cursor.getInt(_cursorIndexOfPrintType);
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _result.deviceName = null;
        } else {
          _result.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        if (_cursor.isNull(_cursorIndexOfCodeID)) {
          _result.codeID = null;
        } else {
          _result.codeID = _cursor.getString(_cursorIndexOfCodeID);
        }
        _result.printCustomizeWidth = _cursor.getFloat(_cursorIndexOfPrintCustomizeWidth);
        if (_cursor.isNull(_cursorIndexOfPrinterCharsetEncodingName)) {
          _result.printerCharsetEncodingName = null;
        } else {
          _result.printerCharsetEncodingName = _cursor.getString(_cursorIndexOfPrinterCharsetEncodingName);
        }
        _result.printerCharsetEncodingId = _cursor.getInt(_cursorIndexOfPrinterCharsetEncodingId);
        _result.printerDpi = _cursor.getInt(_cursorIndexOfPrinterDpi);
        _result.printerWidth = _cursor.getFloat(_cursorIndexOfPrinterWidth);
        _result.printerNbrCharactersPerLine = _cursor.getInt(_cursorIndexOfPrinterNbrCharactersPerLine);
        _result.logoSize = _cursor.getDouble(_cursorIndexOfLogoSize);
        _result.companyNameFontSize = _cursor.getInt(_cursorIndexOfCompanyNameFontSize);
        _result.addressFontSize = _cursor.getInt(_cursorIndexOfAddressFontSize);
        _result.titleFontSize = _cursor.getInt(_cursorIndexOfTitleFontSize);
        _result.headerFontSize = _cursor.getInt(_cursorIndexOfHeaderFontSize);
        _result.itemFontSize = _cursor.getInt(_cursorIndexOfItemFontSize);
        _result.amountFontSize = _cursor.getInt(_cursorIndexOfAmountFontSize);
        _result.footerFontSize = _cursor.getInt(_cursorIndexOfFooterFontSize);
        final boolean _tmpCompanyNameBold;
        final int _tmp;
        // Flags read as int and tested against 0, matching the 1 or 0 that the insert and update
        // adapters write.
        _tmp = _cursor.getInt(_cursorIndexOfCompanyNameBold);
        _tmpCompanyNameBold = _tmp != 0;
        _result.companyNameBold = _tmpCompanyNameBold;
        final boolean _tmpAddressBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAddressBold);
        _tmpAddressBold = _tmp_1 != 0;
        _result.addressBold = _tmpAddressBold;
        final boolean _tmpTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTitleBold);
        _tmpTitleBold = _tmp_2 != 0;
        _result.titleBold = _tmpTitleBold;
        final boolean _tmpHeaderBold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHeaderBold);
        _tmpHeaderBold = _tmp_3 != 0;
        _result.headerBold = _tmpHeaderBold;
        final boolean _tmpItemBold;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfItemBold);
        _tmpItemBold = _tmp_4 != 0;
        _result.itemBold = _tmpItemBold;
        final boolean _tmpAmountBold;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAmountBold);
        _tmpAmountBold = _tmp_5 != 0;
        _result.amountBold = _tmpAmountBold;
        final boolean _tmpFooterBold;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFooterBold);
        _tmpFooterBold = _tmp_6 != 0;
        _result.footerBold = _tmpFooterBold;
        _result.QRSize = _cursor.getInt(_cursorIndexOfQRSize);
        _result.bottomPaddingLines = _cursor.getInt(_cursorIndexOfBottomPaddingLines);
        final boolean _tmpPrintReference1;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPrintReference1);
        _tmpPrintReference1 = _tmp_7 != 0;
        _result.printReference1 = _tmpPrintReference1;
        // Null invoice titles stay null in the returned entity, as in the other readers.
        if (_cursor.isNull(_cursorIndexOfInvoiceTitle)) {
          _result.invoiceTitle = null;
        } else {
          _result.invoiceTitle = _cursor.getString(_cursorIndexOfInvoiceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfInvoiceQRTINTitle)) {
          _result.invoiceQRTINTitle = null;
        } else {
          _result.invoiceQRTINTitle = _cursor.getString(_cursorIndexOfInvoiceQRTINTitle);
        }
        if (_cursor.isNull(_cursorIndexOfInvoiceQRValidatedTitle)) {
          _result.invoiceQRValidatedTitle = null;
        } else {
          _result.invoiceQRValidatedTitle = _cursor.getString(_cursorIndexOfInvoiceQRValidatedTitle);
        }
        _result.invoiceFormat = _cursor.getInt(_cursorIndexOfInvoiceFormat);
        _result.invoiceItemFormat = _cursor.getInt(_cursorIndexOfInvoiceItemFormat);
        final boolean _tmpInvoiceItemLineBreak;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfInvoiceItemLineBreak);
        _tmpInvoiceItemLineBreak = _tmp_8 != 0;
        _result.invoiceItemLineBreak = _tmpInvoiceItemLineBreak;
        final boolean _tmpPrintInvoice;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPrintInvoice);
        _tmpPrintInvoice = _tmp_9 != 0;
        _result.printInvoice = _tmpPrintInvoice;
        final boolean _tmpPrintSettlement;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPrintSettlement);
        _tmpPrintSettlement = _tmp_10 != 0;
        _result.printSettlement = _tmpPrintSettlement;
        final boolean _tmpPrintReport;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfPrintReport);
        _tmpPrintReport = _tmp_11 != 0;
        _result.printReport = _tmpPrintReport;
        final boolean _tmpAutoPrintInvoice;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoPrintInvoice);
        _tmpAutoPrintInvoice = _tmp_12 != 0;
        _result.autoPrintInvoice = _tmpAutoPrintInvoice;
        final boolean _tmpAutoPrintSettlement;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAutoPrintSettlement);
        _tmpAutoPrintSettlement = _tmp_13 != 0;
        _result.autoPrintSettlement = _tmpAutoPrintSettlement;
        final boolean _tmpPrintItemRemark;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfPrintItemRemark);
        _tmpPrintItemRemark = _tmp_14 != 0;
        _result.printItemRemark = _tmpPrintItemRemark;
        final boolean _tmpQtyPriceSpace;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfQtyPriceSpace);
        _tmpQtyPriceSpace = _tmp_15 != 0;
        _result.qtyPriceSpace = _tmpQtyPriceSpace;
        final boolean _tmpHasCashDrawer;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfHasCashDrawer);
        _tmpHasCashDrawer = _tmp_16 != 0;
        _result.hasCashDrawer = _tmpHasCashDrawer;
      } else {
        // No matching row: the caller gets null, not an empty entity, and must check for it before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs whether a row was found or not, so the cursor and the pooled query are freed on every
      // path.
      _statement.release();
    }
  }

  /**
   * Returns every printer whose NAME equals the argument; a null name matches nothing and gives an
   * empty list.
   */
  @Override
  public List<PrinterEntity> getAllPrinterByName(final String name) {
    // No LIMIT, so rows sharing a name, which getPrinterByName would reduce to one, all appear
    // here; the list is empty, never null, when nothing matches.
    final String _sql = "SELECT * FROM Printer_table WHERE NAME = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null is bound as SQL NULL, which under SQL comparison rules yields no rows rather than an
    // error.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices resolved by name before the loop, exactly as in getAll.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONNECTTYPE");
      final int _cursorIndexOfPrintType = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTTYPE");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICENAME");
      final int _cursorIndexOfCodeID = CursorUtil.getColumnIndexOrThrow(_cursor, "CODEID");
      final int _cursorIndexOfPrintCustomizeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTCUSTOMIZEWIDTH");
      final int _cursorIndexOfPrinterCharsetEncodingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERCHARSETENCODINGNAME");
      final int _cursorIndexOfPrinterCharsetEncodingId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERCHARSETENCODINGID");
      final int _cursorIndexOfPrinterDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERDPI");
      final int _cursorIndexOfPrinterWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERWIDTH");
      final int _cursorIndexOfPrinterNbrCharactersPerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERNBRCHARPERLINE");
      final int _cursorIndexOfLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGO_SIZE");
      final int _cursorIndexOfCompanyNameFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME_FONTSIZE");
      final int _cursorIndexOfAddressFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_FONTSIZE");
      final int _cursorIndexOfTitleFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE_FONTSIZE");
      final int _cursorIndexOfHeaderFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "HEADER_FONTSIZE");
      final int _cursorIndexOfItemFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEM_FONTSIZE");
      final int _cursorIndexOfAmountFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT_FONTSIZE");
      final int _cursorIndexOfFooterFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "FOOTER_FONTSIZE");
      final int _cursorIndexOfCompanyNameBold = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYNAME_BOLD");
      final int _cursorIndexOfAddressBold = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_BOLD");
      final int _cursorIndexOfTitleBold = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE_BOLD");
      final int _cursorIndexOfHeaderBold = CursorUtil.getColumnIndexOrThrow(_cursor, "HEADER_BOLD");
      final int _cursorIndexOfItemBold = CursorUtil.getColumnIndexOrThrow(_cursor, "ITEM_BOLD");
      final int _cursorIndexOfAmountBold = CursorUtil.getColumnIndexOrThrow(_cursor, "AMOUNT_BOLD");
      final int _cursorIndexOfFooterBold = CursorUtil.getColumnIndexOrThrow(_cursor, "FOOTER_BOLD");
      final int _cursorIndexOfQRSize = CursorUtil.getColumnIndexOrThrow(_cursor, "QRSIZE");
      final int _cursorIndexOfBottomPaddingLines = CursorUtil.getColumnIndexOrThrow(_cursor, "BTMPADLINES");
      final int _cursorIndexOfPrintReference1 = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTREF1");
      final int _cursorIndexOfInvoiceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICETITLE");
      final int _cursorIndexOfInvoiceQRTINTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEQRTINTITLE");
      final int _cursorIndexOfInvoiceQRValidatedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEQRVALIDATEDTITLE");
      final int _cursorIndexOfInvoiceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEFORMAT");
      final int _cursorIndexOfInvoiceItemFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEITEMFORMAT");
      final int _cursorIndexOfInvoiceItemLineBreak = CursorUtil.getColumnIndexOrThrow(_cursor, "INVOICEITEMLINEBREAK");
      final int _cursorIndexOfPrintInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTINVOICE");
      final int _cursorIndexOfPrintSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTSETTLEMENT");
      final int _cursorIndexOfPrintReport = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTREPORT");
      final int _cursorIndexOfAutoPrintInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPRINTINVOICE");
      final int _cursorIndexOfAutoPrintSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPRINTSETTLEMENT");
      final int _cursorIndexOfPrintItemRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTITEMREMARK");
      final int _cursorIndexOfQtyPriceSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "QTYPRICESPACE");
      final int _cursorIndexOfHasCashDrawer = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_CASH_DRAWER");
      // Sized from the match count; for two printers named the same, the list starts with capacity
      // 2.
      final List<PrinterEntity> _result = new ArrayList<PrinterEntity>(_cursor.getCount());
      // Visits each matching row once, in the order SQLite returns them.
      while(_cursor.moveToNext()) {
        final PrinterEntity _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpConnectType;
        _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
        // Same construction order as the other readers: constructor arguments first, then the
        // remaining fields assigned from the row.
        _item = new PrinterEntity(_tmpName,_tmpConnectType);
        _item.rowid = _cursor.getLong(_cursorIndexOfRowid);
        _item.printType = _cursor.getInt(_cursorIndexOfPrintType);
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceName = null;
        } else {
          _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        if (_cursor.isNull(_cursorIndexOfCodeID)) {
          _item.codeID = null;
        } else {
          _item.codeID = _cursor.getString(_cursorIndexOfCodeID);
        }
        _item.printCustomizeWidth = _cursor.getFloat(_cursorIndexOfPrintCustomizeWidth);
        if (_cursor.isNull(_cursorIndexOfPrinterCharsetEncodingName)) {
          _item.printerCharsetEncodingName = null;
        } else {
          _item.printerCharsetEncodingName = _cursor.getString(_cursorIndexOfPrinterCharsetEncodingName);
        }
        _item.printerCharsetEncodingId = _cursor.getInt(_cursorIndexOfPrinterCharsetEncodingId);
        _item.printerDpi = _cursor.getInt(_cursorIndexOfPrinterDpi);
        _item.printerWidth = _cursor.getFloat(_cursorIndexOfPrinterWidth);
        _item.printerNbrCharactersPerLine = _cursor.getInt(_cursorIndexOfPrinterNbrCharactersPerLine);
        _item.logoSize = _cursor.getDouble(_cursorIndexOfLogoSize);
        _item.companyNameFontSize = _cursor.getInt(_cursorIndexOfCompanyNameFontSize);
        _item.addressFontSize = _cursor.getInt(_cursorIndexOfAddressFontSize);
        _item.titleFontSize = _cursor.getInt(_cursorIndexOfTitleFontSize);
        _item.headerFontSize = _cursor.getInt(_cursorIndexOfHeaderFontSize);
        _item.itemFontSize = _cursor.getInt(_cursorIndexOfItemFontSize);
        _item.amountFontSize = _cursor.getInt(_cursorIndexOfAmountFontSize);
        _item.footerFontSize = _cursor.getInt(_cursorIndexOfFooterFontSize);
        final boolean _tmpCompanyNameBold;
        final int _tmp;
        // Non-zero means true, so a flag is only false when the stored value is exactly 0.
        _tmp = _cursor.getInt(_cursorIndexOfCompanyNameBold);
        _tmpCompanyNameBold = _tmp != 0;
        _item.companyNameBold = _tmpCompanyNameBold;
        final boolean _tmpAddressBold;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAddressBold);
        _tmpAddressBold = _tmp_1 != 0;
        _item.addressBold = _tmpAddressBold;
        final boolean _tmpTitleBold;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTitleBold);
        _tmpTitleBold = _tmp_2 != 0;
        _item.titleBold = _tmpTitleBold;
        final boolean _tmpHeaderBold;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHeaderBold);
        _tmpHeaderBold = _tmp_3 != 0;
        _item.headerBold = _tmpHeaderBold;
        final boolean _tmpItemBold;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfItemBold);
        _tmpItemBold = _tmp_4 != 0;
        _item.itemBold = _tmpItemBold;
        final boolean _tmpAmountBold;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAmountBold);
        _tmpAmountBold = _tmp_5 != 0;
        _item.amountBold = _tmpAmountBold;
        final boolean _tmpFooterBold;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFooterBold);
        _tmpFooterBold = _tmp_6 != 0;
        _item.footerBold = _tmpFooterBold;
        _item.QRSize = _cursor.getInt(_cursorIndexOfQRSize);
        _item.bottomPaddingLines = _cursor.getInt(_cursorIndexOfBottomPaddingLines);
        final boolean _tmpPrintReference1;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPrintReference1);
        _tmpPrintReference1 = _tmp_7 != 0;
        _item.printReference1 = _tmpPrintReference1;
        if (_cursor.isNull(_cursorIndexOfInvoiceTitle)) {
          _item.invoiceTitle = null;
        } else {
          _item.invoiceTitle = _cursor.getString(_cursorIndexOfInvoiceTitle);
        }
        if (_cursor.isNull(_cursorIndexOfInvoiceQRTINTitle)) {
          _item.invoiceQRTINTitle = null;
        } else {
          _item.invoiceQRTINTitle = _cursor.getString(_cursorIndexOfInvoiceQRTINTitle);
        }
        if (_cursor.isNull(_cursorIndexOfInvoiceQRValidatedTitle)) {
          _item.invoiceQRValidatedTitle = null;
        } else {
          _item.invoiceQRValidatedTitle = _cursor.getString(_cursorIndexOfInvoiceQRValidatedTitle);
        }
        _item.invoiceFormat = _cursor.getInt(_cursorIndexOfInvoiceFormat);
        _item.invoiceItemFormat = _cursor.getInt(_cursorIndexOfInvoiceItemFormat);
        final boolean _tmpInvoiceItemLineBreak;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfInvoiceItemLineBreak);
        _tmpInvoiceItemLineBreak = _tmp_8 != 0;
        _item.invoiceItemLineBreak = _tmpInvoiceItemLineBreak;
        final boolean _tmpPrintInvoice;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPrintInvoice);
        _tmpPrintInvoice = _tmp_9 != 0;
        _item.printInvoice = _tmpPrintInvoice;
        final boolean _tmpPrintSettlement;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfPrintSettlement);
        _tmpPrintSettlement = _tmp_10 != 0;
        _item.printSettlement = _tmpPrintSettlement;
        final boolean _tmpPrintReport;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfPrintReport);
        _tmpPrintReport = _tmp_11 != 0;
        _item.printReport = _tmpPrintReport;
        final boolean _tmpAutoPrintInvoice;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoPrintInvoice);
        _tmpAutoPrintInvoice = _tmp_12 != 0;
        _item.autoPrintInvoice = _tmpAutoPrintInvoice;
        final boolean _tmpAutoPrintSettlement;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAutoPrintSettlement);
        _tmpAutoPrintSettlement = _tmp_13 != 0;
        _item.autoPrintSettlement = _tmpAutoPrintSettlement;
        final boolean _tmpPrintItemRemark;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfPrintItemRemark);
        _tmpPrintItemRemark = _tmp_14 != 0;
        _item.printItemRemark = _tmpPrintItemRemark;
        final boolean _tmpQtyPriceSpace;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfQtyPriceSpace);
        _tmpQtyPriceSpace = _tmp_15 != 0;
        _item.qtyPriceSpace = _tmpQtyPriceSpace;
        final boolean _tmpHasCashDrawer;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfHasCashDrawer);
        _tmpHasCashDrawer = _tmp_16 != 0;
        _item.hasCashDrawer = _tmpHasCashDrawer;
        // Each entity is fully filled before it is added to the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters: every column maps to a primitive, a flag
   * stored as an int or a String, so an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
