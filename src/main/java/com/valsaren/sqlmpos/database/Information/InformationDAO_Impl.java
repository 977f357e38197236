/*
 * Stores and reads the point-of-sale settings kept in Information_table, using Room's statement
 * and cursor helpers over one RoomDatabase. The constructor builds three entity adapters (insert,
 * delete by rowid, full update by rowid) and one reusable UPDATE statement per setting; each write
 * binds its arguments, opens a database transaction and commits only if the statement returns
 * without throwing. Every single-setting UPDATE except changeCustomerCode has no WHERE clause, so
 * it rewrites that column in every row, while getInfo, getLinkServer and getCalcDefaultItemCode
 * read only the first row SQLite returns. Booleans are written as 1 or 0 and read back as
 * "non-zero means true", and null strings are bound as SQL NULL.
 */
package com.valsaren.sqlmpos.database.Information;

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
 * Implements InformationDAO with only final references set in the constructor. A shared statement
 * is taken with acquire and given back with release around each call. acquire hands out the cached
 * compiled statement when it is free, or a fresh one when another call holds it, so two threads
 * calling the same setter do not share bindings.
 */
public final class InformationDAO_Impl implements InformationDAO {
  /**
   * The database that every adapter and shared statement compiles against. Each method also uses
   * it to open and close its transaction or to run its query.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a whole InformationEntity. The column order in its SQL fixes placeholder positions 1
   * to 82, and its bind method must fill exactly those positions.
   */
  private final EntityInsertionAdapter<InformationEntity> __insertionAdapterOfInformationEntity;

  /**
   * Deletes by rowid alone. Every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<InformationEntity> __deletionAdapterOfInformationEntity;

  /**
   * Rewrites all 82 columns of the row whose rowid equals the entity's rowid. If no row has that
   * rowid, nothing changes.
   */
  private final EntityDeletionOrUpdateAdapter<InformationEntity> __updateAdapterOfInformationEntity;

  /**
   * Writes CASHIER and PASSCODE together in one statement, so the two values are never stored from
   * different calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetCashier;

  /**
   * Writes FROMTO and COMPANYTO together. setDefaultCustomer binds its code argument to FROMTO and
   * its name argument to COMPANYTO.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetDefaultCustomer;

  private final SharedSQLiteStatement __preparedStmtOfSetMoneyEntryMode;

  private final SharedSQLiteStatement __preparedStmtOfSetCashRoundingMode;

  private final SharedSQLiteStatement __preparedStmtOfSetCashAutoShowKeyboard;

  private final SharedSQLiteStatement __preparedStmtOfSetAutoPrint;

  private final SharedSQLiteStatement __preparedStmtOfSetPrintRef;

  private final SharedSQLiteStatement __preparedStmtOfSetAutoPopUpItemEditor;

  private final SharedSQLiteStatement __preparedStmtOfSetApplyTax;

  private final SharedSQLiteStatement __preparedStmtOfSetEnableQRTIN;

  private final SharedSQLiteStatement __preparedStmtOfSetAutoPopUpPickPage;

  private final SharedSQLiteStatement __preparedStmtOfSetPickMode;

  private final SharedSQLiteStatement __preparedStmtOfSetDefaultPickWay;

  private final SharedSQLiteStatement __preparedStmtOfSetLastBillNo;

  private final SharedSQLiteStatement __preparedStmtOfSetLastConsolidateNo;

  private final SharedSQLiteStatement __preparedStmtOfSetLastOnHoldNo;

  /**
   * Uses the same SQL text as the LASTCONSEINVNO statement above. Both write that one column, from
   * separate compiled statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfEInvoiceChangeToProduction;

  private final SharedSQLiteStatement __preparedStmtOfSetCurrencySymbol;

  private final SharedSQLiteStatement __preparedStmtOfSetCalculatorPickMode;

  private final SharedSQLiteStatement __preparedStmtOfSetDefaultWhatsAppNo;

  /**
   * Sets the three WhatsApp API columns together: URL, tenant id and token, in that placeholder
   * order.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetWhatsAppOwnApiConfig;

  /**
   * The only shared statement here with a WHERE clause. It changes FROMTO only in rows whose
   * current FROMTO equals the old code.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeCustomerCode;

  private final SharedSQLiteStatement __preparedStmtOfSetEnableKioskMode;

  private final SharedSQLiteStatement __preparedStmtOfSetBillJoinSameLineList;

  private final SharedSQLiteStatement __preparedStmtOfSetBillJoinSameLineBarcode;

  private final SharedSQLiteStatement __preparedStmtOfSetBillScanContinuous;

  private final SharedSQLiteStatement __preparedStmtOfSetBillJoinSameLineCategory;

  private final SharedSQLiteStatement __preparedStmtOfSetCalcDefaultItemCode;

  private final SharedSQLiteStatement __preparedStmtOfSetActivateLicenseServerURL;

  private final SharedSQLiteStatement __preparedStmtOfSetCloseCounterAutoBackup;

  private final SharedSQLiteStatement __preparedStmtOfSetCloseCounterAutoSendWhatsApp;

  private final SharedSQLiteStatement __preparedStmtOfSetEInvoicePreSubmitCheck;

  private final SharedSQLiteStatement __preparedStmtOfSetCoinAcceptorUsbVidPid;

  private final SharedSQLiteStatement __preparedStmtOfSetCoinAcceptorBaud;

  private final SharedSQLiteStatement __preparedStmtOfSetCoinAcceptorUnitId;

  /**
   * This statement and the ten below each write one category-grid display column. Sizes, widths
   * and max-lines values are bound as longs; truncate flags are bound as 1 or 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridCategoryCellWidth;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridProductCellWidth;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridCategoryTitleSize;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridCategoryTitleMaxLines;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridCategoryTitleTruncate;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridProductCodeSize;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridProductCodeMaxLines;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridProductCodeTruncate;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridProductDescSize;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridProductDescMaxLines;

  private final SharedSQLiteStatement __preparedStmtOfSetCategoryGridProductDescTruncate;

  /**
   * Creates every adapter and shared statement once, so later calls reuse the same objects. Each
   * createQuery only returns SQL text. The statement is compiled from that text when it is first
   * acquired or used, not here.
   */
  public InformationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous insertion adapter pairs the INSERT text with a bind method. Positions in bind
    // must match the column list one for one: adding a column means adding it in the same place in
    // both, or later values shift into the wrong columns.
    this.__insertionAdapterOfInformationEntity = new EntityInsertionAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a rowid of 0 into NULL, and SQLite then picks a new rowid itself,
        // usually one more than the largest present. For example, an entity with rowid 0 inserted
        // into a table holding rowid 1 normally gets rowid 2. A non-zero rowid is kept as given;
        // if that rowid already exists, the insert fails and OR ABORT undoes this statement.
        return "INSERT OR ABORT INTO `Information_table` (`rowid`,`PRODUCTID`,`COUNTERID`,`COMPANY`,`EXPIREDATE`,`REGISTERNUMBER`,`ADDRESS1`,`ADDRESS2`,`ADDRESS3`,`ADDRESS4`,`ADDRESS5`,`FOOTER1`,`FOOTER2`,`PROJECT`,`LOCATION`,`COMPANYTO`,`FROMTO`,`HASLOGO`,`SERVERURL`,`ACTIVATELICENSESERVERURL`,`TOKEN`,`LICENSEKEY`,`LINKSERVER`,`CURRENCYSYMBOL`,`CASHIER`,`PASSCODE`,`COUNTEROPENING`,`CLOSEDNO`,`LASTBILLNO`,`LASTCONSEINVNO`,`LASTONHOLDNO`,`APPLYTAX`,`IRBM_QR_APPLICATION`,`AUTOPUEDITOR`,`AUTOPUPICKPAGE`,`PICKMODE`,`DEFAULTPICKWAY`,`MONEYINPUT`,`CASHROUNDING_MODE`,`CASH_AUTO_SHOW_KEYBOARD`,`AUTOPRINT`,`PRINTREF`,`PRINTTYPE`,`PRINTCUSTOMIZEWIDTH`,`PRINTERCHARSETENCODINGNAME`,`PRINTERCHARSETENCODINGID`,`PRINTERDPI`,`PRINTERWIDTHMM`,`PRINTERNBRCHARPERLINE`,`DEFAULTWHATSAPPNO`,`WHATSAPP_API_URL`,`WHATSAPP_TENANTID`,`WHATSAPP_TOKEN`,`CALCULATORPICKMODE`,`FOODANDBEVERAGEMODE`,`NUMBEROFTABLE`,`SCANBCALWAYSSEARCH`,`VOIDLINKREFUND`,`ENABLEKIOSKMODE`,`BILLJOINLINE_LIST`,`BILLJOINLINE_BARCODE`,`BILLSCAN_CONTINUOUS`,`BILLJOINLINE_CATEGORY`,`CALCDEFAULTITEMCODE`,`CLOSECOUNTER_AUTOBACKUP`,`CLOSECOUNTER_AUTOSEND_WA`,`MPOSKEYVERSION`,`EINVOICE_PRESUBMIT_CHECK`,`COINACCEPTOR_USB_VIDPID`,`COINACCEPTOR_BAUD`,`COINACCEPTOR_UNITID`,`CATEGORYGRID_CATEGORYCELLWIDTH`,`CATEGORYGRID_PRODUCTCELLWIDTH`,`CATEGORYGRID_CATEGORYTITLESIZE`,`CATEGORYGRID_CATEGORYTITLEMAXLINES`,`CATEGORYGRID_CATEGORYTITLETRUNCATE`,`CATEGORYGRID_PRODUCTCODESIZE`,`CATEGORYGRID_PRODUCTCODEMAXLINES`,`CATEGORYGRID_PRODUCTCODETRUNCATE`,`CATEGORYGRID_PRODUCTDESCSIZE`,`CATEGORYGRID_PRODUCTDESCMAXLINES`,`CATEGORYGRID_PRODUCTDESCTRUNCATE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final InformationEntity value) {
        // The entity's rowid feeds the nullif placeholder, so 0 here means "let SQLite choose" and
        // any other value is used as the real key.
        stmt.bindLong(1, value.rowid);
        // Every String field follows this pattern: Java null becomes SQL NULL, otherwise the text
        // is bound as it is, with no trimming or length limit.
        if (value.productId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.productId);
        }
        if (value.counterId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.counterId);
        }
        if (value.company == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.company);
        }
        if (value.expireDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.expireDate);
        }
        if (value.registerNo == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.registerNo);
        }
        if (value.address1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.address3);
        }
        if (value.address4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address4);
        }
        if (value.address5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.address5);
        }
        if (value.footer1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.footer1);
        }
        if (value.footer2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.footer2);
        }
        if (value.project == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.project);
        }
        if (value.location == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.location);
        }
        if (value.companyTo == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.companyTo);
        }
        if (value.fromTo == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.fromTo);
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. getInfo reverses
        // this by treating any non-zero value as true.
        final int _tmp = value.hasLogo ? 1 : 0;
        stmt.bindLong(18, _tmp);
        if (value.serverURL == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.serverURL);
        }
        if (value.activateLicenseServerURL == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.activateLicenseServerURL);
        }
        if (value.token == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.token);
        }
        if (value.licenseKey == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.licenseKey);
        }
        final int _tmp_1 = value.linkServer ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.currencySymbol == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.currencySymbol);
        }
        if (value.cashier == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.cashier);
        }
        if (value.passcode == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.passcode);
        }
        final int _tmp_2 = value.counterOpening ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        if (value.closedNo == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.closedNo);
        }
        if (value.lastBillNo == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.lastBillNo);
        }
        if (value.lastConsEInvNo == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.lastConsEInvNo);
        }
        if (value.lastOnHoldNo == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.lastOnHoldNo);
        }
        final int _tmp_3 = value.applyTax ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        final int _tmp_4 = value.IRBM_QR_Application ? 1 : 0;
        stmt.bindLong(33, _tmp_4);
        final int _tmp_5 = value.autoPopUpItemEditor ? 1 : 0;
        stmt.bindLong(34, _tmp_5);
        final int _tmp_6 = value.autoPopUpPickPage ? 1 : 0;
        stmt.bindLong(35, _tmp_6);
        // Integer settings such as pickMode are bound as longs without any range check. A negative
        // value or a value outside what the screens expect is stored exactly as given.
        stmt.bindLong(36, value.pickMode);
        stmt.bindLong(37, value.defaultPickWay);
        final int _tmp_7 = value.moneyInputNormal ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        stmt.bindLong(39, value.cashRoundingMode);
        final int _tmp_8 = value.cashAutoShowKeyboard ? 1 : 0;
        stmt.bindLong(40, _tmp_8);
        final int _tmp_9 = value.autoPrint ? 1 : 0;
        stmt.bindLong(41, _tmp_9);
        final int _tmp_10 = value.printRef ? 1 : 0;
        stmt.bindLong(42, _tmp_10);
        stmt.bindLong(43, value.printType);
        stmt.bindLong(44, value.printCustomizeWidth);
        if (value.printerCharsetEncodingName == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.printerCharsetEncodingName);
        }
        stmt.bindLong(46, value.printerCharsetEncodingId);
        stmt.bindLong(47, value.printerDpi);
        // printerWidthMM goes in through bindDouble, and getInfo reads it back with getFloat. A
        // width of 58.0 therefore round-trips as 58.0.
        stmt.bindDouble(48, value.printerWidthMM);
        stmt.bindLong(49, value.printerNbrCharactersPerLine);
        if (value.defaultWhatsAppNo == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.defaultWhatsAppNo);
        }
        if (value.whatsAppApiUrl == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.whatsAppApiUrl);
        }
        if (value.whatsAppTenantId == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.whatsAppTenantId);
        }
        if (value.whatsAppToken == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.whatsAppToken);
        }
        stmt.bindLong(54, value.calculatorPickMode);
        final int _tmp_11 = value.foodAndBeverageMode ? 1 : 0;
        stmt.bindLong(55, _tmp_11);
        stmt.bindLong(56, value.numberOfTable);
        final int _tmp_12 = value.scanBarcodeAlwaysSearch ? 1 : 0;
        stmt.bindLong(57, _tmp_12);
        final int _tmp_13 = value.voidLinkRefund ? 1 : 0;
        stmt.bindLong(58, _tmp_13);
        final int _tmp_14 = value.enableKioskMode ? 1 : 0;
        stmt.bindLong(59, _tmp_14);
        final int _tmp_15 = value.billJoinSameLineList ? 1 : 0;
        stmt.bindLong(60, _tmp_15);
        final int _tmp_16 = value.billJoinSameLineBarcode ? 1 : 0;
        stmt.bindLong(61, _tmp_16);
        final int _tmp_17 = value.billScanContinuous ? 1 : 0;
        stmt.bindLong(62, _tmp_17);
        final int _tmp_18 = value.billJoinSameLineCategory ? 1 : 0;
        stmt.bindLong(63, _tmp_18);
        if (value.calcDefaultItemCode == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.calcDefaultItemCode);
        }
        final int _tmp_19 = value.closeCounterAutoBackup ? 1 : 0;
        stmt.bindLong(65, _tmp_19);
        final int _tmp_20 = value.closeCounterAutoSendWhatsApp ? 1 : 0;
        stmt.bindLong(66, _tmp_20);
        // mposkeyVersion is bound as a plain integer. Nothing in this file changes it except
        // insert and update of the whole entity.
        stmt.bindLong(67, value.mposkeyVersion);
        final int _tmp_21 = value.eInvoicePreSubmitCheck ? 1 : 0;
        stmt.bindLong(68, _tmp_21);
        if (value.coinAcceptorUsbVidPid == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.coinAcceptorUsbVidPid);
        }
        stmt.bindLong(70, value.coinAcceptorBaud);
        stmt.bindLong(71, value.coinAcceptorUnitId);
        stmt.bindLong(72, value.categoryGridCategoryCellWidth);
        stmt.bindLong(73, value.categoryGridProductCellWidth);
        stmt.bindLong(74, value.categoryGridCategoryTitleSize);
        stmt.bindLong(75, value.categoryGridCategoryTitleMaxLines);
        final int _tmp_22 = value.categoryGridCategoryTitleTruncate ? 1 : 0;
        stmt.bindLong(76, _tmp_22);
        stmt.bindLong(77, value.categoryGridProductCodeSize);
        stmt.bindLong(78, value.categoryGridProductCodeMaxLines);
        final int _tmp_23 = value.categoryGridProductCodeTruncate ? 1 : 0;
        stmt.bindLong(79, _tmp_23);
        stmt.bindLong(80, value.categoryGridProductDescSize);
        stmt.bindLong(81, value.categoryGridProductDescMaxLines);
        final int _tmp_24 = value.categoryGridProductDescTruncate ? 1 : 0;
        // Position 82 is the last placeholder; the SQL holds exactly 82 question marks, counting
        // the one inside nullif.
        stmt.bindLong(82, _tmp_24);
      }
    };
    // The delete adapter builds a DELETE statement that uses only the key, so an entity whose
    // other fields are out of date still deletes the right row.
    this.__deletionAdapterOfInformationEntity = new EntityDeletionOrUpdateAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on rowid means at most one row is removed. If the rowid matches nothing, the
        // call removes nothing and raises no error.
        return "DELETE FROM `Information_table` WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final InformationEntity value) {
        // Only position 1 is used; the entity's other fields are never read here.
        stmt.bindLong(1, value.rowid);
      }
    };
    // The update adapter's SET list repeats the insert column order, and the WHERE key comes last,
    // making 83 placeholders in all.
    this.__updateAdapterOfInformationEntity = new EntityDeletionOrUpdateAdapter<InformationEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets rowid too, to the same value it is matched on, so the key is left
        // as it was. A constraint failure aborts this statement and the exception leaves update
        // before the transaction is marked successful.
        return "UPDATE OR ABORT `Information_table` SET `rowid` = ?,`PRODUCTID` = ?,`COUNTERID` = ?,`COMPANY` = ?,`EXPIREDATE` = ?,`REGISTERNUMBER` = ?,`ADDRESS1` = ?,`ADDRESS2` = ?,`ADDRESS3` = ?,`ADDRESS4` = ?,`ADDRESS5` = ?,`FOOTER1` = ?,`FOOTER2` = ?,`PROJECT` = ?,`LOCATION` = ?,`COMPANYTO` = ?,`FROMTO` = ?,`HASLOGO` = ?,`SERVERURL` = ?,`ACTIVATELICENSESERVERURL` = ?,`TOKEN` = ?,`LICENSEKEY` = ?,`LINKSERVER` = ?,`CURRENCYSYMBOL` = ?,`CASHIER` = ?,`PASSCODE` = ?,`COUNTEROPENING` = ?,`CLOSEDNO` = ?,`LASTBILLNO` = ?,`LASTCONSEINVNO` = ?,`LASTONHOLDNO` = ?,`APPLYTAX` = ?,`IRBM_QR_APPLICATION` = ?,`AUTOPUEDITOR` = ?,`AUTOPUPICKPAGE` = ?,`PICKMODE` = ?,`DEFAULTPICKWAY` = ?,`MONEYINPUT` = ?,`CASHROUNDING_MODE` = ?,`CASH_AUTO_SHOW_KEYBOARD` = ?,`AUTOPRINT` = ?,`PRINTREF` = ?,`PRINTTYPE` = ?,`PRINTCUSTOMIZEWIDTH` = ?,`PRINTERCHARSETENCODINGNAME` = ?,`PRINTERCHARSETENCODINGID` = ?,`PRINTERDPI` = ?,`PRINTERWIDTHMM` = ?,`PRINTERNBRCHARPERLINE` = ?,`DEFAULTWHATSAPPNO` = ?,`WHATSAPP_API_URL` = ?,`WHATSAPP_TENANTID` = ?,`WHATSAPP_TOKEN` = ?,`CALCULATORPICKMODE` = ?,`FOODANDBEVERAGEMODE` = ?,`NUMBEROFTABLE` = ?,`SCANBCALWAYSSEARCH` = ?,`VOIDLINKREFUND` = ?,`ENABLEKIOSKMODE` = ?,`BILLJOINLINE_LIST` = ?,`BILLJOINLINE_BARCODE` = ?,`BILLSCAN_CONTINUOUS` = ?,`BILLJOINLINE_CATEGORY` = ?,`CALCDEFAULTITEMCODE` = ?,`CLOSECOUNTER_AUTOBACKUP` = ?,`CLOSECOUNTER_AUTOSEND_WA` = ?,`MPOSKEYVERSION` = ?,`EINVOICE_PRESUBMIT_CHECK` = ?,`COINACCEPTOR_USB_VIDPID` = ?,`COINACCEPTOR_BAUD` = ?,`COINACCEPTOR_UNITID` = ?,`CATEGORYGRID_CATEGORYCELLWIDTH` = ?,`CATEGORYGRID_PRODUCTCELLWIDTH` = ?,`CATEGORYGRID_CATEGORYTITLESIZE` = ?,`CATEGORYGRID_CATEGORYTITLEMAXLINES` = ?,`CATEGORYGRID_CATEGORYTITLETRUNCATE` = ?,`CATEGORYGRID_PRODUCTCODESIZE` = ?,`CATEGORYGRID_PRODUCTCODEMAXLINES` = ?,`CATEGORYGRID_PRODUCTCODETRUNCATE` = ?,`CATEGORYGRID_PRODUCTDESCSIZE` = ?,`CATEGORYGRID_PRODUCTDESCMAXLINES` = ?,`CATEGORYGRID_PRODUCTDESCTRUNCATE` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, final InformationEntity value) {
        // Positions 1 to 82 mirror the insertion binding exactly. The only difference is position
        // 83, which feeds the WHERE clause.
        stmt.bindLong(1, value.rowid);
        if (value.productId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.productId);
        }
        if (value.counterId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.counterId);
        }
        if (value.company == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.company);
        }
        if (value.expireDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.expireDate);
        }
        if (value.registerNo == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.registerNo);
        }
        if (value.address1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.address3);
        }
        if (value.address4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address4);
        }
        if (value.address5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.address5);
        }
        if (value.footer1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.footer1);
        }
        if (value.footer2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.footer2);
        }
        if (value.project == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.project);
        }
        if (value.location == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.location);
        }
        if (value.companyTo == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.companyTo);
        }
        if (value.fromTo == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.fromTo);
        }
        final int _tmp = value.hasLogo ? 1 : 0;
        stmt.bindLong(18, _tmp);
        if (value.serverURL == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.serverURL);
        }
        if (value.activateLicenseServerURL == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.activateLicenseServerURL);
        }
        if (value.token == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.token);
        }
        if (value.licenseKey == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.licenseKey);
        }
        final int _tmp_1 = value.linkServer ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        if (value.currencySymbol == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.currencySymbol);
        }
        if (value.cashier == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.cashier);
        }
        if (value.passcode == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.passcode);
        }
        final int _tmp_2 = value.counterOpening ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        if (value.closedNo == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.closedNo);
        }
        if (value.lastBillNo == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.lastBillNo);
        }
        if (value.lastConsEInvNo == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.lastConsEInvNo);
        }
        if (value.lastOnHoldNo == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.lastOnHoldNo);
        }
        final int _tmp_3 = value.applyTax ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        final int _tmp_4 = value.IRBM_QR_Application ? 1 : 0;
        stmt.bindLong(33, _tmp_4);
        final int _tmp_5 = value.autoPopUpItemEditor ? 1 : 0;
        stmt.bindLong(34, _tmp_5);
        final int _tmp_6 = value.autoPopUpPickPage ? 1 : 0;
        stmt.bindLong(35, _tmp_6);
        stmt.bindLong(36, value.pickMode);
        stmt.bindLong(37, value.defaultPickWay);
        final int _tmp_7 = value.moneyInputNormal ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        stmt.bindLong(39, value.cashRoundingMode);
        final int _tmp_8 = value.cashAutoShowKeyboard ? 1 : 0;
        stmt.bindLong(40, _tmp_8);
        final int _tmp_9 = value.autoPrint ? 1 : 0;
        stmt.bindLong(41, _tmp_9);
        final int _tmp_10 = value.printRef ? 1 : 0;
        stmt.bindLong(42, _tmp_10);
        stmt.bindLong(43, value.printType);
        stmt.bindLong(44, value.printCustomizeWidth);
        if (value.printerCharsetEncodingName == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.printerCharsetEncodingName);
        }
        stmt.bindLong(46, value.printerCharsetEncodingId);
        stmt.bindLong(47, value.printerDpi);
        stmt.bindDouble(48, value.printerWidthMM);
        stmt.bindLong(49, value.printerNbrCharactersPerLine);
        if (value.defaultWhatsAppNo == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.defaultWhatsAppNo);
        }
        if (value.whatsAppApiUrl == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.whatsAppApiUrl);
        }
        if (value.whatsAppTenantId == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.whatsAppTenantId);
        }
        if (value.whatsAppToken == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.whatsAppToken);
        }
        stmt.bindLong(54, value.calculatorPickMode);
        final int _tmp_11 = value.foodAndBeverageMode ? 1 : 0;
        stmt.bindLong(55, _tmp_11);
        stmt.bindLong(56, value.numberOfTable);
        final int _tmp_12 = value.scanBarcodeAlwaysSearch ? 1 : 0;
        stmt.bindLong(57, _tmp_12);
        final int _tmp_13 = value.voidLinkRefund ? 1 : 0;
        stmt.bindLong(58, _tmp_13);
        final int _tmp_14 = value.enableKioskMode ? 1 : 0;
        stmt.bindLong(59, _tmp_14);
        final int _tmp_15 = value.billJoinSameLineList ? 1 : 0;
        stmt.bindLong(60, _tmp_15);
        final int _tmp_16 = value.billJoinSameLineBarcode ? 1 : 0;
        stmt.bindLong(61, _tmp_16);
        final int _tmp_17 = value.billScanContinuous ? 1 : 0;
        stmt.bindLong(62, _tmp_17);
        final int _tmp_18 = value.billJoinSameLineCategory ? 1 : 0;
        stmt.bindLong(63, _tmp_18);
        if (value.calcDefaultItemCode == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.calcDefaultItemCode);
        }
        final int _tmp_19 = value.closeCounterAutoBackup ? 1 : 0;
        stmt.bindLong(65, _tmp_19);
        final int _tmp_20 = value.closeCounterAutoSendWhatsApp ? 1 : 0;
        stmt.bindLong(66, _tmp_20);
        stmt.bindLong(67, value.mposkeyVersion);
        final int _tmp_21 = value.eInvoicePreSubmitCheck ? 1 : 0;
        stmt.bindLong(68, _tmp_21);
        if (value.coinAcceptorUsbVidPid == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.coinAcceptorUsbVidPid);
        }
        stmt.bindLong(70, value.coinAcceptorBaud);
        stmt.bindLong(71, value.coinAcceptorUnitId);
        stmt.bindLong(72, value.categoryGridCategoryCellWidth);
        stmt.bindLong(73, value.categoryGridProductCellWidth);
        stmt.bindLong(74, value.categoryGridCategoryTitleSize);
        stmt.bindLong(75, value.categoryGridCategoryTitleMaxLines);
        final int _tmp_22 = value.categoryGridCategoryTitleTruncate ? 1 : 0;
        stmt.bindLong(76, _tmp_22);
        stmt.bindLong(77, value.categoryGridProductCodeSize);
        stmt.bindLong(78, value.categoryGridProductCodeMaxLines);
        final int _tmp_23 = value.categoryGridProductCodeTruncate ? 1 : 0;
        stmt.bindLong(79, _tmp_23);
        stmt.bindLong(80, value.categoryGridProductDescSize);
        stmt.bindLong(81, value.categoryGridProductDescMaxLines);
        final int _tmp_24 = value.categoryGridProductDescTruncate ? 1 : 0;
        stmt.bindLong(82, _tmp_24);
        // Binds the rowid a second time, for WHERE rowid = ?. Leaving this out would leave the
        // placeholder unbound, and SQLite treats an unbound placeholder as NULL, which matches no
        // row.
        stmt.bindLong(83, value.rowid);
      }
    };
    // Each SharedSQLiteStatement below only supplies its SQL text. The matching setter binds the
    // values, runs the statement and releases it.
    this.__preparedStmtOfSetCashier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: the cashier and passcode are written into every row of the table. On an
        // empty table the statement changes nothing and reports no error.
        final String _query = "UPDATE Information_table SET CASHIER = ? , PASSCODE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetDefaultCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is FROMTO first and COMPANYTO second. setDefaultCustomer binds code at
        // 1 and customerName at 2 to match.
        final String _query = "UPDATE Information_table SET FROMTO = ? , COMPANYTO = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetMoneyEntryMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET MONEYINPUT = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCashRoundingMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CASHROUNDING_MODE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCashAutoShowKeyboard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CASH_AUTO_SHOW_KEYBOARD = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetAutoPrint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET AUTOPRINT = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetPrintRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET PRINTREF = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetAutoPopUpItemEditor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET AUTOPUEDITOR = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetApplyTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET APPLYTAX = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetEnableQRTIN = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET IRBM_QR_APPLICATION = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetAutoPopUpPickPage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET AUTOPUPICKPAGE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetPickMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET PICKMODE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetDefaultPickWay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET DEFAULTPICKWAY = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastBillNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET LASTBILLNO = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastConsolidateNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET LASTCONSEINVNO = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetLastOnHoldNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET LASTONHOLDNO = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfEInvoiceChangeToProduction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Identical to the LASTCONSEINVNO statement used by setLastConsolidateNo. Calling either
        // setter with the same string leaves the table in the same state.
        final String _query = "UPDATE Information_table SET LASTCONSEINVNO = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCurrencySymbol = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CURRENCYSYMBOL = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCalculatorPickMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CALCULATORPICKMODE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetDefaultWhatsAppNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET DEFAULTWHATSAPPNO = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetWhatsAppOwnApiConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders, bound in order as URL, tenant id and token by
        // setWhatsAppOwnApiConfig.
        final String _query = "UPDATE Information_table SET WHATSAPP_API_URL = ?, WHATSAPP_TENANTID = ?, WHATSAPP_TOKEN = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCustomerCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new FROMTO value and the second is the value to match.
        // changeCustomerCode binds its arguments in that order, not in its own parameter order.
        final String _query = "UPDATE Information_table SET FROMTO = ?  WHERE FROMTO =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetEnableKioskMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET ENABLEKIOSKMODE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetBillJoinSameLineList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET BILLJOINLINE_LIST = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetBillJoinSameLineBarcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET BILLJOINLINE_BARCODE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetBillScanContinuous = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET BILLSCAN_CONTINUOUS = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetBillJoinSameLineCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET BILLJOINLINE_CATEGORY = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCalcDefaultItemCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CALCDEFAULTITEMCODE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetActivateLicenseServerURL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET ACTIVATELICENSESERVERURL = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCloseCounterAutoBackup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CLOSECOUNTER_AUTOBACKUP = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCloseCounterAutoSendWhatsApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CLOSECOUNTER_AUTOSEND_WA = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetEInvoicePreSubmitCheck = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET EINVOICE_PRESUBMIT_CHECK = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCoinAcceptorUsbVidPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET COINACCEPTOR_USB_VIDPID = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCoinAcceptorBaud = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET COINACCEPTOR_BAUD = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCoinAcceptorUnitId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET COINACCEPTOR_UNITID = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridCategoryCellWidth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_CATEGORYCELLWIDTH = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridProductCellWidth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_PRODUCTCELLWIDTH = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridCategoryTitleSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_CATEGORYTITLESIZE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridCategoryTitleMaxLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_CATEGORYTITLEMAXLINES = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridCategoryTitleTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_CATEGORYTITLETRUNCATE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridProductCodeSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_PRODUCTCODESIZE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridProductCodeMaxLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_PRODUCTCODEMAXLINES = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridProductCodeTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_PRODUCTCODETRUNCATE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridProductDescSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_PRODUCTDESCSIZE = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridProductDescMaxLines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_PRODUCTDESCMAXLINES = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCategoryGridProductDescTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Information_table SET CATEGORYGRID_PRODUCTDESCTRUNCATE = ? ";
        return _query;
      }
    };
  }

  /**
   * Inserts one settings row inside its own transaction. If the adapter throws, for example on a
   * duplicate rowid, setTransactionSuccessful is skipped, endTransaction rolls back, and the
   * exception reaches the caller.
   */
  @Override
  public void insert(final InformationEntity info) {
    // Each public method starts with this check. It fails fast when called on a thread that is
    // inside a suspending Room transaction, where a blocking call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInformationEntity.insert(info);
      // Marks the work to be committed. It is reached only when the insert returned normally, so a
      // failed insert is never committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching info.rowid, inside a transaction. The number of deleted rows that
   * handle returns is discarded, so a caller cannot tell whether anything was removed.
   */
  @Override
  public void delete(final InformationEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInformationEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces every stored column of the row with info.rowid with the entity's values, inside a
   * transaction. Fields left null in the entity overwrite stored text with NULL, so callers
   * normally start from a getInfo result rather than a fresh entity.
   */
  @Override
  public void update(final InformationEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInformationEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores cashier and passcode together. Values are bound before the transaction opens, the
   * UPDATE runs inside it, and release in finally returns the statement for reuse even when
   * execution throws. Passing null for either writes SQL NULL to that column.
   */
  @Override
  public void setCashier(final String cashier, final String passcode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCashier.acquire();
    // Placeholder indexes start at 1, as SQLite counts them; _argIndex is set explicitly for each
    // value to follow the SQL's placeholder order.
    int _argIndex = 1;
    if (cashier == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cashier);
    }
    _argIndex = 2;
    if (passcode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, passcode);
    }
    // The transaction wraps a single statement, so it mainly guarantees the write is committed or
    // rolled back as one unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even if executeUpdateDelete throws. Without
      // it, the next call could not get the cached statement back and would have to compile a new
      // one.
      __preparedStmtOfSetCashier.release(_stmt);
    }
  }

  /**
   * Writes code to FROMTO and customerName to COMPANYTO in every row. Example: ("C001", "Walk-in")
   * leaves FROMTO = "C001" and COMPANYTO = "Walk-in". changeCustomerCode can later move rows off
   * "C001".
   */
  @Override
  public void setDefaultCustomer(final String code, final String customerName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefaultCustomer.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    _argIndex = 2;
    if (customerName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDefaultCustomer.release(_stmt);
    }
  }

  /**
   * Stores the money-entry choice in MONEYINPUT as 1 for normal=true and 0 for false; getInfo
   * exposes it as moneyInputNormal.
   */
  @Override
  public void setMoneyEntryMode(final boolean normal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMoneyEntryMode.acquire();
    int _argIndex = 1;
    final int _tmp = normal ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMoneyEntryMode.release(_stmt);
    }
  }

  /**
   * Stores the cash rounding mode as an integer in CASHROUNDING_MODE. Any int is accepted
   * unchanged; this layer gives no meaning to particular values.
   */
  @Override
  public void setCashRoundingMode(final int mode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCashRoundingMode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCashRoundingMode.release(_stmt);
    }
  }

  /**
   * Sets CASH_AUTO_SHOW_KEYBOARD to 1 or 0 for every row. An empty table stays empty, because
   * UPDATE never creates a row.
   */
  @Override
  public void setCashAutoShowKeyboard(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCashAutoShowKeyboard.acquire();
    int _argIndex = 1;
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCashAutoShowKeyboard.release(_stmt);
    }
  }

  /**
   * Writes the AUTOPRINT flag as 1 or 0. Like the other setters, it runs one UPDATE in its own
   * transaction and releases the statement in finally.
   */
  @Override
  public void setAutoPrint(final boolean autoPrint) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAutoPrint.acquire();
    int _argIndex = 1;
    final int _tmp = autoPrint ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAutoPrint.release(_stmt);
    }
  }

  /**
   * Writes the PRINTREF flag as 1 or 0 across all rows.
   */
  @Override
  public void setPrintRef(final boolean printRef) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPrintRef.acquire();
    int _argIndex = 1;
    final int _tmp = printRef ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPrintRef.release(_stmt);
    }
  }

  /**
   * Writes the AUTOPUEDITOR column, exposed as autoPopUpItemEditor on the entity, as 1 for true
   * and 0 for false.
   */
  @Override
  public void setAutoPopUpItemEditor(final boolean autoPopUpItemEditor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAutoPopUpItemEditor.acquire();
    int _argIndex = 1;
    final int _tmp = autoPopUpItemEditor ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAutoPopUpItemEditor.release(_stmt);
    }
  }

  /**
   * Writes APPLYTAX as 1 or 0. getInfo turns any non-zero stored value back into true.
   */
  @Override
  public void setApplyTax(final boolean applyTax) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetApplyTax.acquire();
    int _argIndex = 1;
    final int _tmp = applyTax ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetApplyTax.release(_stmt);
    }
  }

  /**
   * The flag goes to column IRBM_QR_APPLICATION, which getInfo returns through the
   * IRBM_QR_Application constructor argument rather than a field assignment.
   */
  @Override
  public void setEnableQRTIN(final boolean enableQRTIN) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEnableQRTIN.acquire();
    int _argIndex = 1;
    final int _tmp = enableQRTIN ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetEnableQRTIN.release(_stmt);
    }
  }

  /**
   * Writes AUTOPUPICKPAGE as 1 or 0 for every row.
   */
  @Override
  public void setAutoPopUpPickPage(final boolean autoPopUpPickPage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAutoPopUpPickPage.acquire();
    int _argIndex = 1;
    final int _tmp = autoPopUpPickPage ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAutoPopUpPickPage.release(_stmt);
    }
  }

  /**
   * Stores pickMode as given in PICKMODE. There is no range check; the value is read back as an
   * int by getInfo.
   */
  @Override
  public void setPickMode(final int pickMode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPickMode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pickMode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPickMode.release(_stmt);
    }
  }

  /**
   * Stores defaultPickWay as given in DEFAULTPICKWAY, bound as a long and read back with getInt.
   */
  @Override
  public void setDefaultPickWay(final int defaultPickWay) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefaultPickWay.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, defaultPickWay);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDefaultPickWay.release(_stmt);
    }
  }

  /**
   * Stores the bill number as text in LASTBILLNO. It only writes the given string; it does not
   * read or step the previous value, so two calls with the same string leave the same number
   * stored.
   */
  @Override
  public void setLastBillNo(final String lastBillNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastBillNo.acquire();
    int _argIndex = 1;
    if (lastBillNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastBillNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastBillNo.release(_stmt);
    }
  }

  /**
   * Writes LASTCONSEINVNO, exposed on the entity as lastConsEInvNo. A null argument stores SQL
   * NULL, which getInfo returns as null.
   */
  @Override
  public void setLastConsolidateNo(final String lastConsolidateNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastConsolidateNo.acquire();
    int _argIndex = 1;
    if (lastConsolidateNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastConsolidateNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastConsolidateNo.release(_stmt);
    }
  }

  /**
   * Writes the on-hold counter text to LASTONHOLDNO. Null is allowed and stored as SQL NULL.
   */
  @Override
  public void setLastOnHoldNo(final String lastOnHold) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastOnHoldNo.acquire();
    int _argIndex = 1;
    if (lastOnHold == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastOnHold);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastOnHoldNo.release(_stmt);
    }
  }

  /**
   * Writes lastCINo into LASTCONSEINVNO and nothing else. Its effect on the table is the same as
   * setLastConsolidateNo with the same string.
   */
  @Override
  public void EInvoiceChangeToProduction(final String lastCINo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEInvoiceChangeToProduction.acquire();
    int _argIndex = 1;
    if (lastCINo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastCINo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfEInvoiceChangeToProduction.release(_stmt);
    }
  }

  /**
   * Writes the currency symbol string to CURRENCYSYMBOL. An empty string is stored as empty text,
   * distinct from null, which is stored as SQL NULL.
   */
  @Override
  public void setCurrencySymbol(final String symbol) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCurrencySymbol.acquire();
    int _argIndex = 1;
    if (symbol == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, symbol);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCurrencySymbol.release(_stmt);
    }
  }

  /**
   * Stores the calculator pick mode integer in CALCULATORPICKMODE unchanged.
   */
  @Override
  public void setCalculatorPickMode(final int pickMode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCalculatorPickMode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pickMode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCalculatorPickMode.release(_stmt);
    }
  }

  /**
   * Writes DEFAULTWHATSAPPNO as text, so leading zeros or a plus sign are kept exactly as given.
   */
  @Override
  public void setDefaultWhatsAppNo(final String newNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefaultWhatsAppNo.acquire();
    int _argIndex = 1;
    if (newNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDefaultWhatsAppNo.release(_stmt);
    }
  }

  /**
   * Writes URL, tenant id and token in one UPDATE, so a reader never sees a mix of old and new
   * values from one call. Any of the three may be null and is then stored as SQL NULL.
   */
  @Override
  public void setWhatsAppOwnApiConfig(final String apiUrl, final String tenantId, final String token) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetWhatsAppOwnApiConfig.acquire();
    int _argIndex = 1;
    if (apiUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apiUrl);
    }
    _argIndex = 2;
    if (tenantId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tenantId);
    }
    _argIndex = 3;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetWhatsAppOwnApiConfig.release(_stmt);
    }
  }

  /**
   * Renames a customer code in FROMTO only where it equals oriCustomerCode. Example: ("C001",
   * "C100") turns rows with FROMTO "C001" into "C100" and leaves "C002" alone. With
   * oriCustomerCode null, FROMTO = NULL is never true in SQL, so nothing changes.
   */
  @Override
  public void changeCustomerCode(final String oriCustomerCode, final String newCustomerCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCustomerCode.acquire();
    int _argIndex = 1;
    // newCustomerCode goes to placeholder 1, the SET value, even though it is the second
    // parameter. Swapping these two bindings would reverse the rename.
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

  /**
   * Writes ENABLEKIOSKMODE as 1 or 0. The value takes effect for readers after this transaction
   * commits.
   */
  @Override
  public void setEnableKioskMode(final boolean enableKioskMode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEnableKioskMode.acquire();
    int _argIndex = 1;
    final int _tmp = enableKioskMode ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetEnableKioskMode.release(_stmt);
    }
  }

  /**
   * Writes BILLJOINLINE_LIST as 1 or 0 for every row.
   */
  @Override
  public void setBillJoinSameLineList(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBillJoinSameLineList.acquire();
    int _argIndex = 1;
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetBillJoinSameLineList.release(_stmt);
    }
  }

  /**
   * Writes BILLJOINLINE_BARCODE as 1 or 0 for every row.
   */
  @Override
  public void setBillJoinSameLineBarcode(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBillJoinSameLineBarcode.acquire();
    int _argIndex = 1;
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetBillJoinSameLineBarcode.release(_stmt);
    }
  }

  /**
   * Writes BILLSCAN_CONTINUOUS as 1 or 0 for every row.
   */
  @Override
  public void setBillScanContinuous(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBillScanContinuous.acquire();
    int _argIndex = 1;
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetBillScanContinuous.release(_stmt);
    }
  }

  /**
   * Writes BILLJOINLINE_CATEGORY as 1 or 0. getInfo reads it into billJoinSameLineCategory.
   */
  @Override
  public void setBillJoinSameLineCategory(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBillJoinSameLineCategory.acquire();
    int _argIndex = 1;
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetBillJoinSameLineCategory.release(_stmt);
    }
  }

  /**
   * Stores the calculator's default item code. getCalcDefaultItemCode reads back this same column,
   * and returns null both for a stored null and for an empty table.
   */
  @Override
  public void setCalcDefaultItemCode(final String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCalcDefaultItemCode.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCalcDefaultItemCode.release(_stmt);
    }
  }

  /**
   * Writes the URL text to ACTIVATELICENSESERVERURL exactly as given; the text is not checked or
   * parsed here.
   */
  @Override
  public void setActivateLicenseServerURL(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetActivateLicenseServerURL.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetActivateLicenseServerURL.release(_stmt);
    }
  }

  /**
   * Writes CLOSECOUNTER_AUTOBACKUP as 1 or 0 for every row.
   */
  @Override
  public void setCloseCounterAutoBackup(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCloseCounterAutoBackup.acquire();
    int _argIndex = 1;
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCloseCounterAutoBackup.release(_stmt);
    }
  }

  /**
   * Writes CLOSECOUNTER_AUTOSEND_WA as 1 or 0; the entity field is closeCounterAutoSendWhatsApp.
   */
  @Override
  public void setCloseCounterAutoSendWhatsApp(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCloseCounterAutoSendWhatsApp.acquire();
    int _argIndex = 1;
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCloseCounterAutoSendWhatsApp.release(_stmt);
    }
  }

  /**
   * Writes EINVOICE_PRESUBMIT_CHECK as 1 or 0 for every row.
   */
  @Override
  public void setEInvoicePreSubmitCheck(final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEInvoicePreSubmitCheck.acquire();
    int _argIndex = 1;
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetEInvoicePreSubmitCheck.release(_stmt);
    }
  }

  /**
   * Stores the coin acceptor's USB identifier string in COINACCEPTOR_USB_VIDPID, exactly as given;
   * its format is not checked here.
   */
  @Override
  public void setCoinAcceptorUsbVidPid(final String vidPid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCoinAcceptorUsbVidPid.acquire();
    int _argIndex = 1;
    if (vidPid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vidPid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCoinAcceptorUsbVidPid.release(_stmt);
    }
  }

  /**
   * Stores the baud rate as an integer, for example 9600 stays 9600. An int always fits the long
   * binding, so no value is cut.
   */
  @Override
  public void setCoinAcceptorBaud(final int baud) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCoinAcceptorBaud.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, baud);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCoinAcceptorBaud.release(_stmt);
    }
  }

  /**
   * Stores the coin acceptor unit id in COINACCEPTOR_UNITID, bound as a long and read back with
   * getInt.
   */
  @Override
  public void setCoinAcceptorUnitId(final int unitId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCoinAcceptorUnitId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unitId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCoinAcceptorUnitId.release(_stmt);
    }
  }

  /**
   * Sets CATEGORYGRID_CATEGORYCELLWIDTH to width. Zero or negative widths are stored unchanged;
   * nothing here checks the range.
   */
  @Override
  public void setCategoryGridCategoryCellWidth(final int width) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridCategoryCellWidth.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, width);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridCategoryCellWidth.release(_stmt);
    }
  }

  /**
   * Sets CATEGORYGRID_PRODUCTCELLWIDTH to width for every row, with no range check.
   */
  @Override
  public void setCategoryGridProductCellWidth(final int width) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridProductCellWidth.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, width);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridProductCellWidth.release(_stmt);
    }
  }

  /**
   * Sets CATEGORYGRID_CATEGORYTITLESIZE to size as given.
   */
  @Override
  public void setCategoryGridCategoryTitleSize(final int size) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridCategoryTitleSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, size);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridCategoryTitleSize.release(_stmt);
    }
  }

  /**
   * Sets CATEGORYGRID_CATEGORYTITLEMAXLINES; a value such as 2 is stored and read back as 2.
   */
  @Override
  public void setCategoryGridCategoryTitleMaxLines(final int maxLines) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridCategoryTitleMaxLines.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxLines);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridCategoryTitleMaxLines.release(_stmt);
    }
  }

  /**
   * Writes CATEGORYGRID_CATEGORYTITLETRUNCATE as 1 or 0.
   */
  @Override
  public void setCategoryGridCategoryTitleTruncate(final boolean truncate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridCategoryTitleTruncate.acquire();
    int _argIndex = 1;
    final int _tmp = truncate ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridCategoryTitleTruncate.release(_stmt);
    }
  }

  /**
   * Sets CATEGORYGRID_PRODUCTCODESIZE to size as given.
   */
  @Override
  public void setCategoryGridProductCodeSize(final int size) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridProductCodeSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, size);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridProductCodeSize.release(_stmt);
    }
  }

  /**
   * Sets CATEGORYGRID_PRODUCTCODEMAXLINES as given.
   */
  @Override
  public void setCategoryGridProductCodeMaxLines(final int maxLines) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridProductCodeMaxLines.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxLines);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridProductCodeMaxLines.release(_stmt);
    }
  }

  /**
   * Writes CATEGORYGRID_PRODUCTCODETRUNCATE as 1 or 0.
   */
  @Override
  public void setCategoryGridProductCodeTruncate(final boolean truncate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridProductCodeTruncate.acquire();
    int _argIndex = 1;
    final int _tmp = truncate ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridProductCodeTruncate.release(_stmt);
    }
  }

  /**
   * Sets CATEGORYGRID_PRODUCTDESCSIZE to size as given.
   */
  @Override
  public void setCategoryGridProductDescSize(final int size) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridProductDescSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, size);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridProductDescSize.release(_stmt);
    }
  }

  /**
   * Sets CATEGORYGRID_PRODUCTDESCMAXLINES as given.
   */
  @Override
  public void setCategoryGridProductDescMaxLines(final int maxLines) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridProductDescMaxLines.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxLines);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridProductDescMaxLines.release(_stmt);
    }
  }

  /**
   * Writes CATEGORYGRID_PRODUCTDESCTRUNCATE as 1 or 0. This is the last of the single-column
   * setters; each one follows the same acquire, bind, transaction, release order.
   */
  @Override
  public void setCategoryGridProductDescTruncate(final boolean truncate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCategoryGridProductDescTruncate.acquire();
    int _argIndex = 1;
    final int _tmp = truncate ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCategoryGridProductDescTruncate.release(_stmt);
    }
  }

  /**
   * Returns the first settings row as an entity, or null when the table is empty. It looks up all
   * column indexes first, then builds the entity from 24 constructor values and assigns the
   * remaining fields one by one. The cursor and query are released in finally, even if a lookup
   * throws.
   */
  @Override
  public InformationEntity getInfo() {
    // LIMIT 1 without ORDER BY returns whichever row SQLite yields first. With several rows, the
    // other rows' values are never seen here, even though the setters write all of them.
    final String _sql = "SELECT * FROM Information_table LIMIT 1";
    // Takes a pooled query object with zero arguments; _statement.release() in finally gives it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is missing from the result. A schema lacking any
      // one of these columns therefore fails the whole read instead of returning a partial entity.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCTID");
      final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTERID");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANY");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIREDATE");
      final int _cursorIndexOfRegisterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "REGISTERNUMBER");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS2");
      final int _cursorIndexOfAddress3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS3");
      final int _cursorIndexOfAddress4 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS4");
      final int _cursorIndexOfAddress5 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS5");
      final int _cursorIndexOfFooter1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FOOTER1");
      final int _cursorIndexOfFooter2 = CursorUtil.getColumnIndexOrThrow(_cursor, "FOOTER2");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "PROJECT");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfCompanyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPANYTO");
      final int _cursorIndexOfFromTo = CursorUtil.getColumnIndexOrThrow(_cursor, "FROMTO");
      final int _cursorIndexOfHasLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "HASLOGO");
      final int _cursorIndexOfServerURL = CursorUtil.getColumnIndexOrThrow(_cursor, "SERVERURL");
      final int _cursorIndexOfActivateLicenseServerURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTIVATELICENSESERVERURL");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "TOKEN");
      final int _cursorIndexOfLicenseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "LICENSEKEY");
      final int _cursorIndexOfLinkServer = CursorUtil.getColumnIndexOrThrow(_cursor, "LINKSERVER");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENCYSYMBOL");
      final int _cursorIndexOfCashier = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHIER");
      final int _cursorIndexOfPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "PASSCODE");
      final int _cursorIndexOfCounterOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTEROPENING");
      final int _cursorIndexOfClosedNo = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSEDNO");
      final int _cursorIndexOfLastBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTBILLNO");
      final int _cursorIndexOfLastConsEInvNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTCONSEINVNO");
      final int _cursorIndexOfLastOnHoldNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTONHOLDNO");
      final int _cursorIndexOfApplyTax = CursorUtil.getColumnIndexOrThrow(_cursor, "APPLYTAX");
      final int _cursorIndexOfIRBMQRApplication = CursorUtil.getColumnIndexOrThrow(_cursor, "IRBM_QR_APPLICATION");
      final int _cursorIndexOfAutoPopUpItemEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPUEDITOR");
      final int _cursorIndexOfAutoPopUpPickPage = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPUPICKPAGE");
      final int _cursorIndexOfPickMode = CursorUtil.getColumnIndexOrThrow(_cursor, "PICKMODE");
      final int _cursorIndexOfDefaultPickWay = CursorUtil.getColumnIndexOrThrow(_cursor, "DEFAULTPICKWAY");
      final int _cursorIndexOfMoneyInputNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "MONEYINPUT");
      final int _cursorIndexOfCashRoundingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "CASHROUNDING_MODE");
      final int _cursorIndexOfCashAutoShowKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "CASH_AUTO_SHOW_KEYBOARD");
      final int _cursorIndexOfAutoPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "AUTOPRINT");
      final int _cursorIndexOfPrintRef = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTREF");
      final int _cursorIndexOfPrintType = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTTYPE");
      final int _cursorIndexOfPrintCustomizeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTCUSTOMIZEWIDTH");
      final int _cursorIndexOfPrinterCharsetEncodingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERCHARSETENCODINGNAME");
      final int _cursorIndexOfPrinterCharsetEncodingId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERCHARSETENCODINGID");
      final int _cursorIndexOfPrinterDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERDPI");
      final int _cursorIndexOfPrinterWidthMm = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERWIDTHMM");
      final int _cursorIndexOfPrinterNbrCharactersPerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "PRINTERNBRCHARPERLINE");
      final int _cursorIndexOfDefaultWhatsAppNo = CursorUtil.getColumnIndexOrThrow(_cursor, "DEFAULTWHATSAPPNO");
      final int _cursorIndexOfWhatsAppApiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "WHATSAPP_API_URL");
      final int _cursorIndexOfWhatsAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "WHATSAPP_TENANTID");
      final int _cursorIndexOfWhatsAppToken = CursorUtil.getColumnIndexOrThrow(_cursor, "WHATSAPP_TOKEN");
      final int _cursorIndexOfCalculatorPickMode = CursorUtil.getColumnIndexOrThrow(_cursor, "CALCULATORPICKMODE");
      final int _cursorIndexOfFoodAndBeverageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "FOODANDBEVERAGEMODE");
      final int _cursorIndexOfNumberOfTable = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBEROFTABLE");
      final int _cursorIndexOfScanBarcodeAlwaysSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "SCANBCALWAYSSEARCH");
      final int _cursorIndexOfVoidLinkRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "VOIDLINKREFUND");
      final int _cursorIndexOfEnableKioskMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ENABLEKIOSKMODE");
      final int _cursorIndexOfBillJoinSameLineList = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLJOINLINE_LIST");
      final int _cursorIndexOfBillJoinSameLineBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLJOINLINE_BARCODE");
      final int _cursorIndexOfBillScanContinuous = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLSCAN_CONTINUOUS");
      final int _cursorIndexOfBillJoinSameLineCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "BILLJOINLINE_CATEGORY");
      final int _cursorIndexOfCalcDefaultItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CALCDEFAULTITEMCODE");
      final int _cursorIndexOfCloseCounterAutoBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSECOUNTER_AUTOBACKUP");
      final int _cursorIndexOfCloseCounterAutoSendWhatsApp = CursorUtil.getColumnIndexOrThrow(_cursor, "CLOSECOUNTER_AUTOSEND_WA");
      final int _cursorIndexOfMposkeyVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MPOSKEYVERSION");
      final int _cursorIndexOfEInvoicePreSubmitCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "EINVOICE_PRESUBMIT_CHECK");
      final int _cursorIndexOfCoinAcceptorUsbVidPid = CursorUtil.getColumnIndexOrThrow(_cursor, "COINACCEPTOR_USB_VIDPID");
      final int _cursorIndexOfCoinAcceptorBaud = CursorUtil.getColumnIndexOrThrow(_cursor, "COINACCEPTOR_BAUD");
      final int _cursorIndexOfCoinAcceptorUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "COINACCEPTOR_UNITID");
      final int _cursorIndexOfCategoryGridCategoryCellWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_CATEGORYCELLWIDTH");
      final int _cursorIndexOfCategoryGridProductCellWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_PRODUCTCELLWIDTH");
      final int _cursorIndexOfCategoryGridCategoryTitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_CATEGORYTITLESIZE");
      final int _cursorIndexOfCategoryGridCategoryTitleMaxLines = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_CATEGORYTITLEMAXLINES");
      final int _cursorIndexOfCategoryGridCategoryTitleTruncate = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_CATEGORYTITLETRUNCATE");
      final int _cursorIndexOfCategoryGridProductCodeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_PRODUCTCODESIZE");
      final int _cursorIndexOfCategoryGridProductCodeMaxLines = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_PRODUCTCODEMAXLINES");
      final int _cursorIndexOfCategoryGridProductCodeTruncate = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_PRODUCTCODETRUNCATE");
      final int _cursorIndexOfCategoryGridProductDescSize = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_PRODUCTDESCSIZE");
      final int _cursorIndexOfCategoryGridProductDescMaxLines = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_PRODUCTDESCMAXLINES");
      final int _cursorIndexOfCategoryGridProductDescTruncate = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORYGRID_PRODUCTDESCTRUNCATE");
      final InformationEntity _result;
      // moveToFirst returns false only when the table has no rows; that path sets _result to null,
      // so callers must handle a null return.
      if(_cursor.moveToFirst()) {
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpCounterId;
        if (_cursor.isNull(_cursorIndexOfCounterId)) {
          _tmpCounterId = null;
        } else {
          _tmpCounterId = _cursor.getString(_cursorIndexOfCounterId);
        }
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        final String _tmpExpireDate;
        if (_cursor.isNull(_cursorIndexOfExpireDate)) {
          _tmpExpireDate = null;
        } else {
          _tmpExpireDate = _cursor.getString(_cursorIndexOfExpireDate);
        }
        final String _tmpRegisterNo;
        if (_cursor.isNull(_cursorIndexOfRegisterNo)) {
          _tmpRegisterNo = null;
        } else {
          _tmpRegisterNo = _cursor.getString(_cursorIndexOfRegisterNo);
        }
        final String _tmpAddress1;
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _tmpAddress1 = null;
        } else {
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        final String _tmpAddress2;
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _tmpAddress2 = null;
        } else {
          _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        final String _tmpAddress3;
        if (_cursor.isNull(_cursorIndexOfAddress3)) {
          _tmpAddress3 = null;
        } else {
          _tmpAddress3 = _cursor.getString(_cursorIndexOfAddress3);
        }
        final String _tmpAddress4;
        if (_cursor.isNull(_cursorIndexOfAddress4)) {
          _tmpAddress4 = null;
        } else {
          _tmpAddress4 = _cursor.getString(_cursorIndexOfAddress4);
        }
        final String _tmpAddress5;
        if (_cursor.isNull(_cursorIndexOfAddress5)) {
          _tmpAddress5 = null;
        } else {
          _tmpAddress5 = _cursor.getString(_cursorIndexOfAddress5);
        }
        final String _tmpFooter1;
        if (_cursor.isNull(_cursorIndexOfFooter1)) {
          _tmpFooter1 = null;
        } else {
          _tmpFooter1 = _cursor.getString(_cursorIndexOfFooter1);
        }
        final String _tmpFooter2;
        if (_cursor.isNull(_cursorIndexOfFooter2)) {
          _tmpFooter2 = null;
        } else {
          _tmpFooter2 = _cursor.getString(_cursorIndexOfFooter2);
        }
        final String _tmpProject;
        if (_cursor.isNull(_cursorIndexOfProject)) {
          _tmpProject = null;
        } else {
          _tmpProject = _cursor.getString(_cursorIndexOfProject);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpCompanyTo;
        if (_cursor.isNull(_cursorIndexOfCompanyTo)) {
          _tmpCompanyTo = null;
        } else {
          _tmpCompanyTo = _cursor.getString(_cursorIndexOfCompanyTo);
        }
        final String _tmpFromTo;
        if (_cursor.isNull(_cursorIndexOfFromTo)) {
          _tmpFromTo = null;
        } else {
          _tmpFromTo = _cursor.getString(_cursorIndexOfFromTo);
        }
        // Flags are read with getInt and compared with 0, so a stored 1, or any other non-zero
        // such as 2, becomes true.
        final boolean _tmpHasLogo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasLogo);
        _tmpHasLogo = _tmp != 0;
        final String _tmpServerURL;
        if (_cursor.isNull(_cursorIndexOfServerURL)) {
          _tmpServerURL = null;
        } else {
          _tmpServerURL = _cursor.getString(_cursorIndexOfServerURL);
        }
        final String _tmpActivateLicenseServerURL;
        if (_cursor.isNull(_cursorIndexOfActivateLicenseServerURL)) {
          _tmpActivateLicenseServerURL = null;
        } else {
          _tmpActivateLicenseServerURL = _cursor.getString(_cursorIndexOfActivateLicenseServerURL);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpLicenseKey;
        if (_cursor.isNull(_cursorIndexOfLicenseKey)) {
          _tmpLicenseKey = null;
        } else {
          _tmpLicenseKey = _cursor.getString(_cursorIndexOfLicenseKey);
        }
        final boolean _tmpLinkServer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLinkServer);
        _tmpLinkServer = _tmp_1 != 0;
        final boolean _tmpIRBM_QR_Application;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIRBMQRApplication);
        _tmpIRBM_QR_Application = _tmp_2 != 0;
        final boolean _tmpVoidLinkRefund;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVoidLinkRefund);
        _tmpVoidLinkRefund = _tmp_3 != 0;
        // Constructor arguments follow the constructor's own parameter order, not the column
        // order: FROMTO is passed before COMPANYTO, and VOIDLINKREFUND before IRBM_QR_APPLICATION.
        // Reordering these would silently swap values.
        _result = new InformationEntity(_tmpProductId,_tmpCounterId,_tmpCompany,_tmpExpireDate,_tmpRegisterNo,_tmpAddress1,_tmpAddress2,_tmpAddress3,_tmpAddress4,_tmpAddress5,_tmpFooter1,_tmpFooter2,_tmpProject,_tmpLocation,_tmpFromTo,_tmpCompanyTo,_tmpHasLogo,_tmpServerURL,_tmpActivateLicenseServerURL,_tmpToken,_tmpLicenseKey,_tmpLinkServer,_tmpVoidLinkRefund,_tmpIRBM_QR_Application);
        // rowid is set after construction because it is not a constructor argument; it is read
        // with getInt.
        _result.rowid = _cursor.getInt(_cursorIndexOfRowid);
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _result.currencySymbol = null;
        } else {
          _result.currencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        }
        if (_cursor.isNull(_cursorIndexOfCashier)) {
          _result.cashier = null;
        } else {
          _result.cashier = _cursor.getString(_cursorIndexOfCashier);
        }
        if (_cursor.isNull(_cursorIndexOfPasscode)) {
          _result.passcode = null;
        } else {
          _result.passcode = _cursor.getString(_cursorIndexOfPasscode);
        }
        final boolean _tmpCounterOpening;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCounterOpening);
        _tmpCounterOpening = _tmp_4 != 0;
        _result.counterOpening = _tmpCounterOpening;
        if (_cursor.isNull(_cursorIndexOfClosedNo)) {
          _result.closedNo = null;
        } else {
          _result.closedNo = _cursor.getString(_cursorIndexOfClosedNo);
        }
        if (_cursor.isNull(_cursorIndexOfLastBillNo)) {
          _result.lastBillNo = null;
        } else {
          _result.lastBillNo = _cursor.getString(_cursorIndexOfLastBillNo);
        }
        if (_cursor.isNull(_cursorIndexOfLastConsEInvNo)) {
          _result.lastConsEInvNo = null;
        } else {
          _result.lastConsEInvNo = _cursor.getString(_cursorIndexOfLastConsEInvNo);
        }
        if (_cursor.isNull(_cursorIndexOfLastOnHoldNo)) {
          _result.lastOnHoldNo = null;
        } else {
          _result.lastOnHoldNo = _cursor.getString(_cursorIndexOfLastOnHoldNo);
        }
        final boolean _tmpApplyTax;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfApplyTax);
        _tmpApplyTax = _tmp_5 != 0;
        _result.applyTax = _tmpApplyTax;
        final boolean _tmpAutoPopUpItemEditor;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAutoPopUpItemEditor);
        _tmpAutoPopUpItemEditor = _tmp_6 != 0;
        _result.autoPopUpItemEditor = _tmpAutoPopUpItemEditor;
        final boolean _tmpAutoPopUpPickPage;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAutoPopUpPickPage);
        _tmpAutoPopUpPickPage = _tmp_7 != 0;
        _result.autoPopUpPickPage = _tmpAutoPopUpPickPage;
        _result.pickMode = _cursor.getInt(_cursorIndexOfPickMode);
        _result.defaultPickWay = _cursor.getInt(_cursorIndexOfDefaultPickWay);
        final boolean _tmpMoneyInputNormal;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfMoneyInputNormal);
        _tmpMoneyInputNormal = _tmp_8 != 0;
        _result.moneyInputNormal = _tmpMoneyInputNormal;
        _result.cashRoundingMode = _cursor.getInt(_cursorIndexOfCashRoundingMode);
        final boolean _tmpCashAutoShowKeyboard;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCashAutoShowKeyboard);
        _tmpCashAutoShowKeyboard = _tmp_9 != 0;
        _result.cashAutoShowKeyboard = _tmpCashAutoShowKeyboard;
        final boolean _tmpAutoPrint;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfAutoPrint);
        _tmpAutoPrint = _tmp_10 != 0;
        _result.autoPrint = _tmpAutoPrint;
        final boolean _tmpPrintRef;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfPrintRef);
        _tmpPrintRef = _tmp_11 != 0;
        _result.printRef = _tmpPrintRef;
        _result.printType = _cursor.getInt(_cursorIndexOfPrintType);
        _result.printCustomizeWidth = _cursor.getInt(_cursorIndexOfPrintCustomizeWidth);
        if (_cursor.isNull(_cursorIndexOfPrinterCharsetEncodingName)) {
          _result.printerCharsetEncodingName = null;
        } else {
          _result.printerCharsetEncodingName = _cursor.getString(_cursorIndexOfPrinterCharsetEncodingName);
        }
        _result.printerCharsetEncodingId = _cursor.getInt(_cursorIndexOfPrinterCharsetEncodingId);
        _result.printerDpi = _cursor.getInt(_cursorIndexOfPrinterDpi);
        // PRINTERWIDTHMM is read with getFloat to match the entity field, the reverse of the
        // bindDouble used on write.
        _result.printerWidthMM = _cursor.getFloat(_cursorIndexOfPrinterWidthMm);
        _result.printerNbrCharactersPerLine = _cursor.getInt(_cursorIndexOfPrinterNbrCharactersPerLine);
        if (_cursor.isNull(_cursorIndexOfDefaultWhatsAppNo)) {
          _result.defaultWhatsAppNo = null;
        } else {
          _result.defaultWhatsAppNo = _cursor.getString(_cursorIndexOfDefaultWhatsAppNo);
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppApiUrl)) {
          _result.whatsAppApiUrl = null;
        } else {
          _result.whatsAppApiUrl = _cursor.getString(_cursorIndexOfWhatsAppApiUrl);
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTenantId)) {
          _result.whatsAppTenantId = null;
        } else {
          _result.whatsAppTenantId = _cursor.getString(_cursorIndexOfWhatsAppTenantId);
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppToken)) {
          _result.whatsAppToken = null;
        } else {
          _result.whatsAppToken = _cursor.getString(_cursorIndexOfWhatsAppToken);
        }
        _result.calculatorPickMode = _cursor.getInt(_cursorIndexOfCalculatorPickMode);
        final boolean _tmpFoodAndBeverageMode;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfFoodAndBeverageMode);
        _tmpFoodAndBeverageMode = _tmp_12 != 0;
        _result.foodAndBeverageMode = _tmpFoodAndBeverageMode;
        _result.numberOfTable = _cursor.getInt(_cursorIndexOfNumberOfTable);
        final boolean _tmpScanBarcodeAlwaysSearch;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfScanBarcodeAlwaysSearch);
        _tmpScanBarcodeAlwaysSearch = _tmp_13 != 0;
        _result.scanBarcodeAlwaysSearch = _tmpScanBarcodeAlwaysSearch;
        final boolean _tmpEnableKioskMode;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfEnableKioskMode);
        _tmpEnableKioskMode = _tmp_14 != 0;
        _result.enableKioskMode = _tmpEnableKioskMode;
        final boolean _tmpBillJoinSameLineList;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfBillJoinSameLineList);
        _tmpBillJoinSameLineList = _tmp_15 != 0;
        _result.billJoinSameLineList = _tmpBillJoinSameLineList;
        final boolean _tmpBillJoinSameLineBarcode;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfBillJoinSameLineBarcode);
        _tmpBillJoinSameLineBarcode = _tmp_16 != 0;
        _result.billJoinSameLineBarcode = _tmpBillJoinSameLineBarcode;
        final boolean _tmpBillScanContinuous;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfBillScanContinuous);
        _tmpBillScanContinuous = _tmp_17 != 0;
        _result.billScanContinuous = _tmpBillScanContinuous;
        final boolean _tmpBillJoinSameLineCategory;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfBillJoinSameLineCategory);
        _tmpBillJoinSameLineCategory = _tmp_18 != 0;
        _result.billJoinSameLineCategory = _tmpBillJoinSameLineCategory;
        if (_cursor.isNull(_cursorIndexOfCalcDefaultItemCode)) {
          _result.calcDefaultItemCode = null;
        } else {
          _result.calcDefaultItemCode = _cursor.getString(_cursorIndexOfCalcDefaultItemCode);
        }
        final boolean _tmpCloseCounterAutoBackup;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfCloseCounterAutoBackup);
        _tmpCloseCounterAutoBackup = _tmp_19 != 0;
        _result.closeCounterAutoBackup = _tmpCloseCounterAutoBackup;
        final boolean _tmpCloseCounterAutoSendWhatsApp;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfCloseCounterAutoSendWhatsApp);
        _tmpCloseCounterAutoSendWhatsApp = _tmp_20 != 0;
        _result.closeCounterAutoSendWhatsApp = _tmpCloseCounterAutoSendWhatsApp;
        _result.mposkeyVersion = _cursor.getInt(_cursorIndexOfMposkeyVersion);
        final boolean _tmpEInvoicePreSubmitCheck;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfEInvoicePreSubmitCheck);
        _tmpEInvoicePreSubmitCheck = _tmp_21 != 0;
        _result.eInvoicePreSubmitCheck = _tmpEInvoicePreSubmitCheck;
        if (_cursor.isNull(_cursorIndexOfCoinAcceptorUsbVidPid)) {
          _result.coinAcceptorUsbVidPid = null;
        } else {
          _result.coinAcceptorUsbVidPid = _cursor.getString(_cursorIndexOfCoinAcceptorUsbVidPid);
        }
        _result.coinAcceptorBaud = _cursor.getInt(_cursorIndexOfCoinAcceptorBaud);
        _result.coinAcceptorUnitId = _cursor.getInt(_cursorIndexOfCoinAcceptorUnitId);
        _result.categoryGridCategoryCellWidth = _cursor.getInt(_cursorIndexOfCategoryGridCategoryCellWidth);
        _result.categoryGridProductCellWidth = _cursor.getInt(_cursorIndexOfCategoryGridProductCellWidth);
        _result.categoryGridCategoryTitleSize = _cursor.getInt(_cursorIndexOfCategoryGridCategoryTitleSize);
        _result.categoryGridCategoryTitleMaxLines = _cursor.getInt(_cursorIndexOfCategoryGridCategoryTitleMaxLines);
        final boolean _tmpCategoryGridCategoryTitleTruncate;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfCategoryGridCategoryTitleTruncate);
        _tmpCategoryGridCategoryTitleTruncate = _tmp_22 != 0;
        _result.categoryGridCategoryTitleTruncate = _tmpCategoryGridCategoryTitleTruncate;
        _result.categoryGridProductCodeSize = _cursor.getInt(_cursorIndexOfCategoryGridProductCodeSize);
        _result.categoryGridProductCodeMaxLines = _cursor.getInt(_cursorIndexOfCategoryGridProductCodeMaxLines);
        final boolean _tmpCategoryGridProductCodeTruncate;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfCategoryGridProductCodeTruncate);
        _tmpCategoryGridProductCodeTruncate = _tmp_23 != 0;
        _result.categoryGridProductCodeTruncate = _tmpCategoryGridProductCodeTruncate;
        _result.categoryGridProductDescSize = _cursor.getInt(_cursorIndexOfCategoryGridProductDescSize);
        _result.categoryGridProductDescMaxLines = _cursor.getInt(_cursorIndexOfCategoryGridProductDescMaxLines);
        final boolean _tmpCategoryGridProductDescTruncate;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfCategoryGridProductDescTruncate);
        _tmpCategoryGridProductDescTruncate = _tmp_24 != 0;
        _result.categoryGridProductDescTruncate = _tmpCategoryGridProductDescTruncate;
      } else {
        // Reached only for an empty table; no default entity is created here.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run on every exit, including a throw
      // from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads LINKSERVER from the first row and defaults to true when there is none. IFNULL(..., 1)
   * yields 1 both when the table is empty and when the stored value is NULL, so only a stored 0
   * gives false.
   */
  @Override
  public boolean getLinkServer() {
    // The outer SELECT has no FROM, so it always returns exactly one row, even when the inner
    // subquery finds nothing.
    final String _sql = "SELECT IFNULL((SELECT LINKSERVER FROM Information_table LIMIT 1), 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is the only column of the scalar result; any non-zero value counts as linked.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Fallback for a cursor with no row. Given the one-row SELECT above, the normal path
        // always goes through the branch before.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns CALCDEFAULTITEMCODE from the first row. The result is null both when the table is
   * empty and when the stored value is NULL, so callers cannot tell these two cases apart.
   */
  @Override
  public String getCalcDefaultItemCode() {
    final String _sql = "SELECT CALCDEFAULTITEMCODE FROM Information_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Checks for NULL before getString so a stored NULL comes back as Java null rather than
        // whatever the cursor would return for it.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * Returns an empty list: every column here maps to a String, int, float or boolean with no type
   * converter, so none is required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
