/*
 * Sets up the Room database for the point-of-sale data. It builds the open helper that creates,
 * drops and checks 29 data tables, lists those tables for change tracking, empties them on request
 * and hands out one lazily built object for each of 30 DAO types. When the file is opened,
 * RoomOpenHelper drives the delegate below. A new file gets createAllTables and onCreate. An older
 * file gets onPreMigrate, the migrations and then onValidateSchema, and every file ends with
 * onOpen. The CREATE statements, the expected TableInfo objects in onValidateSchema and the name
 * lists in dropAllTables, createInvalidationTracker and clearAllTables must all name the same
 * tables and columns, or opening or observing fails.
 */
package com.valsaren.sqlmpos.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valsaren.sqlmpos.database.BarCode.BarCodeDAO;
import com.valsaren.sqlmpos.database.BarCode.BarCodeDAO_Impl;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkDAO;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkDAO_Impl;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerDAO;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerDAO_Impl;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerKickDAO;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerKickDAO_Impl;
import com.valsaren.sqlmpos.database.Category.CategoryDAO;
import com.valsaren.sqlmpos.database.Category.CategoryDAO_Impl;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductDAO;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductDAO_Impl;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceDAO;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceDAO_Impl;
import com.valsaren.sqlmpos.database.Counter.CounterDAO;
import com.valsaren.sqlmpos.database.Counter.CounterDAO_Impl;
import com.valsaren.sqlmpos.database.Customer.CustomerDAO;
import com.valsaren.sqlmpos.database.Customer.CustomerDAO_Impl;
import com.valsaren.sqlmpos.database.DocNo.DocNoDAO;
import com.valsaren.sqlmpos.database.DocNo.DocNoDAO_Impl;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailDAO;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailDAO_Impl;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileDAO;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileDAO_Impl;
import com.valsaren.sqlmpos.database.InOutDT.InOutDTDAO;
import com.valsaren.sqlmpos.database.InOutDT.InOutDTDAO_Impl;
import com.valsaren.sqlmpos.database.InOutHD.InOutHDDAO;
import com.valsaren.sqlmpos.database.InOutHD.InOutHDDAO_Impl;
import com.valsaren.sqlmpos.database.Information.InformationDAO;
import com.valsaren.sqlmpos.database.Information.InformationDAO_Impl;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldDAO;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldDAO_Impl;
import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailDAO;
import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailDAO_Impl;
import com.valsaren.sqlmpos.database.Payments.PaymentsDAO;
import com.valsaren.sqlmpos.database.Payments.PaymentsDAO_Impl;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagDAO;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagDAO_Impl;
import com.valsaren.sqlmpos.database.Printer.PrinterDAO;
import com.valsaren.sqlmpos.database.Printer.PrinterDAO_Impl;
import com.valsaren.sqlmpos.database.Product.ProductDAO;
import com.valsaren.sqlmpos.database.Product.ProductDAO_Impl;
import com.valsaren.sqlmpos.database.Promotions.PromotionsDAO;
import com.valsaren.sqlmpos.database.Promotions.PromotionsDAO_Impl;
import com.valsaren.sqlmpos.database.Stock.StockTransDAO;
import com.valsaren.sqlmpos.database.Stock.StockTransDAO_Impl;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupDAO;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupDAO_Impl;
import com.valsaren.sqlmpos.database.Sync.SyncDAO;
import com.valsaren.sqlmpos.database.Sync.SyncDAO_Impl;
import com.valsaren.sqlmpos.database.Tax.TaxDAO;
import com.valsaren.sqlmpos.database.Tax.TaxDAO_Impl;
import com.valsaren.sqlmpos.database.Template.TemplateDAO;
import com.valsaren.sqlmpos.database.Template.TemplateDAO_Impl;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailDAO;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailDAO_Impl;
import com.valsaren.sqlmpos.database.User.UserDAO;
import com.valsaren.sqlmpos.database.User.UserDAO_Impl;
import com.valsaren.sqlmpos.database.cashSalesReport.CashSalesReportDAO;
import com.valsaren.sqlmpos.database.cashSalesReport.CashSalesReportDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class behind PosSysDatabase. It carries the schema twice: once as SQL strings
 * and once as expected TableInfo objects. It also owns one lazily created instance of each DAO.
 * Room's builder looks up a class with exactly this name next to PosSysDatabase, so the class name
 * and package have to stay as they are. Every DAO implementation receives this object, so all of
 * them share its open helper, its transactions and its invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PosSysDatabase_Impl extends PosSysDatabase {
  // Holds the BarCodeDAO built by barcodeDao() and stays null until the first call. Like every DAO
  // field below, it is volatile. This lets the getter's unlocked first check see the fully
  // constructed object another thread built inside the synchronized block, not a reference whose
  // constructor has not finished. Once set, it is never cleared.
  private volatile BarCodeDAO _barCodeDAO;

  // Set once by billRemarkDAO() and returned on every later call. Nothing resets it, so one DAO
  // object lives as long as this database instance.
  private volatile BillRemarkDAO _billRemarkDAO;

  // Filled lazily by cashDrawerDAO(). Its getter spells the suffix in capitals, so searching for
  // the field name alone does not find the accessor.
  private volatile CashDrawerDAO _cashDrawerDAO;

  // Filled lazily by cashDrawerKickDAO(), under the same lock on this database object that guards
  // every other DAO field.
  private volatile CashDrawerKickDAO _cashDrawerKickDAO;

  // Filled lazily by cashSalesReportDao(). createAllTables creates no table named for this DAO,
  // and no view is registered, so it can only work with the 29 tables created there.
  private volatile CashSalesReportDAO _cashSalesReportDAO;

  // Filled lazily by categoryDAO(). The validator ties Category_table to CategoryEntity.
  private volatile CategoryDAO _categoryDAO;

  // Filled lazily by categoryProductDAO(). The validator ties CategoryProduct_table to
  // CategoryProductEntity.
  private volatile CategoryProductDAO _categoryProductDAO;

  // Filled lazily by consolidateEInvoiceDAO(). The validator ties ConsolidateEInvoice_table to
  // ConsolidateEInvoiceEntity.
  private volatile ConsolidateEInvoiceDAO _consolidateEInvoiceDAO;

  // Filled lazily by counterDao(). The table it shares a package name with is CB_HD, which the
  // validator ties to CounterEntity; a search for a Counter table finds nothing.
  private volatile CounterDAO _counterDAO;

  // Filled lazily by customerDAO(). The validator ties Customer_table to CustomerEntity.
  private volatile CustomerDAO _customerDAO;

  // Filled lazily by docNoDAO(). The validator ties DocNo_table to DocNoEntity.
  private volatile DocNoDAO _docNoDAO;

  // Filled lazily by docNoDetailDAO(). The validator ties DocNoDetail_table to DocNoDetailEntity.
  private volatile DocNoDetailDAO _docNoDetailDAO;

  // Filled lazily by eInvoiceProfileDAO(). That getter starts with a lower-case e even though the
  // type name starts with a capital.
  private volatile EInvoiceProfileDAO _eInvoiceProfileDAO;

  // Filled by IODTDao(), a getter not named after this field. The InOutDT table in the same
  // package name is checked against BillDetailEntity.
  private volatile InOutDTDAO _inOutDTDAO;

  // Filled by IOHDDao(). The InOutHD table in the same package name is checked against BillEntity.
  private volatile InOutHDDAO _inOutHDDAO;

  // Filled lazily by informationDAO(). The validator ties Information_table to InformationEntity.
  private volatile InformationDAO _informationDAO;

  // Filled by OnHoldDetailDao(), which starts with a capital letter. The validator ties
  // OnHoldBillDetail_table to OnHoldBillDetailEntity.
  private volatile OnHoldBillDetailDAO _onHoldBillDetailDAO;

  // Filled by OnHoldDao(). The package name is OnHoldBill, and the matching table OnHoldBill_table
  // is checked against OnHoldBillEntity.
  private volatile OnHoldDAO _onHoldDAO;

  // Filled lazily by paymentsDAO(). The validator ties Payments_table to PaymentsEntity.
  private volatile PaymentsDAO _paymentsDAO;

  // Filled lazily by priceTagDAO(). The validator ties PriceTag_table to PriceTagEntity.
  private volatile PriceTagDAO _priceTagDAO;

  // Filled lazily by printerDAO(). The validator ties Printer_table to PrinterEntity.
  private volatile PrinterDAO _printerDAO;

  // Filled lazily by productDao(). The validator ties Product_table to ProductEntity.
  private volatile ProductDAO _productDAO;

  // Filled lazily by promotionsDAO(). The validator ties Promotions_table to PromotionsEntity.
  private volatile PromotionsDAO _promotionsDAO;

  // Filled lazily by stockGroupDAO(). The table it goes with is ST_GROUP, which the validator ties
  // to StockGroupEntity.
  private volatile StockGroupDAO _stockGroupDAO;

  // Filled lazily by stockTransDAO(). Its package name is Stock, and the validator ties ST_TR to
  // StockTransEntity in that package.
  private volatile StockTransDAO _stockTransDAO;

  // Filled lazily by syncDao(). The validator ties Sync_table to SyncEntity.
  private volatile SyncDAO _syncDAO;

  // Filled lazily by taxDAO(). The validator ties Tax_table to TaxEntity.
  private volatile TaxDAO _taxDAO;

  // Filled lazily by templateDAO(). The validator ties ST_ITEM_TPL to TemplateEntity.
  private volatile TemplateDAO _templateDAO;

  // Filled lazily by templateDetailDAO(). The validator ties ST_ITEM_TPLDTL to
  // TemplateDetailEntity.
  private volatile TemplateDetailDAO _templateDetailDAO;

  // Filled lazily by userDAO(). The validator ties User_table to UserEntity.
  private volatile UserDAO _userDAO;

  // Builds the SupportSQLiteOpenHelper that Room opens the database through. It wraps the schema
  // delegate below in a RoomOpenHelper callback, then asks the configured factory for a helper
  // bound to the configuration's context and file name. Nothing is opened here. The callback
  // methods run only when something first asks the helper for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 30 is the schema version this code expects. RoomOpenHelper compares it with the version
    // stored in the file. A fresh file gets createAllTables and onCreate. An older file is
    // upgraded with the migrations from the configuration, or dropped and rebuilt if destructive
    // fallback was allowed. With neither available, Room throws instead of opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      // Creates the 29 data tables, their indices and room_master_table, both on a new database
      // and after dropAllTables in a destructive migration. Every statement uses IF NOT EXISTS, so
      // an existing table keeps its old columns and any difference shows up in onValidateSchema
      // instead. Each data table declares a column literally named rowid as INTEGER PRIMARY KEY
      // AUTOINCREMENT, so it is SQLite's own row id and ids are never reused. For example, with
      // rows 1 to 5 and row 5 deleted, the next insert gets 6.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Information_table has 82 columns; the rest of the schema uses DEFAULT clauses only here.
        // A column with DEFAULT, such as CASHROUNDING_MODE 1, COINACCEPTOR_BAUD 9600 or
        // CATEGORYGRID_PRODUCTCELLWIDTH 118, takes that value when an INSERT leaves it out. An
        // INSERT that leaves out a NOT NULL column without DEFAULT, such as HASLOGO, fails
        // instead. Each DEFAULT must be repeated as text in the matching TableInfo.Column in
        // onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Information_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PRODUCTID` TEXT, `COUNTERID` TEXT, `COMPANY` TEXT, `EXPIREDATE` TEXT, `REGISTERNUMBER` TEXT, `ADDRESS1` TEXT, `ADDRESS2` TEXT, `ADDRESS3` TEXT, `ADDRESS4` TEXT, `ADDRESS5` TEXT, `FOOTER1` TEXT, `FOOTER2` TEXT, `PROJECT` TEXT, `LOCATION` TEXT, `COMPANYTO` TEXT, `FROMTO` TEXT, `HASLOGO` INTEGER NOT NULL, `SERVERURL` TEXT, `ACTIVATELICENSESERVERURL` TEXT, `TOKEN` TEXT, `LICENSEKEY` TEXT, `LINKSERVER` INTEGER NOT NULL, `CURRENCYSYMBOL` TEXT, `CASHIER` TEXT, `PASSCODE` TEXT, `COUNTEROPENING` INTEGER NOT NULL, `CLOSEDNO` TEXT, `LASTBILLNO` TEXT, `LASTCONSEINVNO` TEXT, `LASTONHOLDNO` TEXT, `APPLYTAX` INTEGER NOT NULL, `IRBM_QR_APPLICATION` INTEGER NOT NULL, `AUTOPUEDITOR` INTEGER NOT NULL, `AUTOPUPICKPAGE` INTEGER NOT NULL, `PICKMODE` INTEGER NOT NULL, `DEFAULTPICKWAY` INTEGER NOT NULL, `MONEYINPUT` INTEGER NOT NULL, `CASHROUNDING_MODE` INTEGER NOT NULL DEFAULT 1, `CASH_AUTO_SHOW_KEYBOARD` INTEGER NOT NULL DEFAULT 1, `AUTOPRINT` INTEGER NOT NULL, `PRINTREF` INTEGER NOT NULL, `PRINTTYPE` INTEGER NOT NULL, `PRINTCUSTOMIZEWIDTH` INTEGER NOT NULL, `PRINTERCHARSETENCODINGNAME` TEXT, `PRINTERCHARSETENCODINGID` INTEGER NOT NULL, `PRINTERDPI` INTEGER NOT NULL, `PRINTERWIDTHMM` REAL NOT NULL, `PRINTERNBRCHARPERLINE` INTEGER NOT NULL, `DEFAULTWHATSAPPNO` TEXT, `WHATSAPP_API_URL` TEXT, `WHATSAPP_TENANTID` TEXT, `WHATSAPP_TOKEN` TEXT, `CALCULATORPICKMODE` INTEGER NOT NULL, `FOODANDBEVERAGEMODE` INTEGER NOT NULL, `NUMBEROFTABLE` INTEGER NOT NULL, `SCANBCALWAYSSEARCH` INTEGER NOT NULL, `VOIDLINKREFUND` INTEGER NOT NULL, `ENABLEKIOSKMODE` INTEGER NOT NULL, `BILLJOINLINE_LIST` INTEGER NOT NULL, `BILLJOINLINE_BARCODE` INTEGER NOT NULL, `BILLSCAN_CONTINUOUS` INTEGER NOT NULL DEFAULT 0, `BILLJOINLINE_CATEGORY` INTEGER NOT NULL, `CALCDEFAULTITEMCODE` TEXT, `CLOSECOUNTER_AUTOBACKUP` INTEGER NOT NULL DEFAULT 1, `CLOSECOUNTER_AUTOSEND_WA` INTEGER NOT NULL DEFAULT 0, `MPOSKEYVERSION` INTEGER NOT NULL DEFAULT 1, `EINVOICE_PRESUBMIT_CHECK` INTEGER NOT NULL DEFAULT 1, `COINACCEPTOR_USB_VIDPID` TEXT DEFAULT '', `COINACCEPTOR_BAUD` INTEGER NOT NULL DEFAULT 9600, `COINACCEPTOR_UNITID` INTEGER NOT NULL DEFAULT 1, `CATEGORYGRID_CATEGORYCELLWIDTH` INTEGER NOT NULL DEFAULT 118, `CATEGORYGRID_PRODUCTCELLWIDTH` INTEGER NOT NULL DEFAULT 118, `CATEGORYGRID_CATEGORYTITLESIZE` INTEGER NOT NULL DEFAULT 18, `CATEGORYGRID_CATEGORYTITLEMAXLINES` INTEGER NOT NULL DEFAULT 2, `CATEGORYGRID_CATEGORYTITLETRUNCATE` INTEGER NOT NULL DEFAULT 0, `CATEGORYGRID_PRODUCTCODESIZE` INTEGER NOT NULL DEFAULT 18, `CATEGORYGRID_PRODUCTCODEMAXLINES` INTEGER NOT NULL DEFAULT 2, `CATEGORYGRID_PRODUCTCODETRUNCATE` INTEGER NOT NULL DEFAULT 1, `CATEGORYGRID_PRODUCTDESCSIZE` INTEGER NOT NULL DEFAULT 14, `CATEGORYGRID_PRODUCTDESCMAXLINES` INTEGER NOT NULL DEFAULT 3, `CATEGORYGRID_PRODUCTDESCTRUNCATE` INTEGER NOT NULL DEFAULT 1)");
        // The permission columns (ISCASHIER, CANVOID, SETCOST and the rest) are INTEGER NOT NULL,
        // and MAXDISCPERC is REAL NOT NULL. No index is declared, so any WHERE on LOGINID or NAME
        // reads every row of User_table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NAME` TEXT, `LOGINID` TEXT, `PASSWORD` TEXT, `ISCASHIER` INTEGER NOT NULL, `ISPROMOTER` INTEGER NOT NULL, `CANVOID` INTEGER NOT NULL, `CANCLOSECOUNT` INTEGER NOT NULL, `CANSETTING` INTEGER NOT NULL, `MAXDISCPERC` REAL NOT NULL, `DISCMINPRICE` INTEGER NOT NULL, `SETPRODUCT` INTEGER NOT NULL, `SETCOST` INTEGER NOT NULL, `VIEWCOST` INTEGER NOT NULL, `SETPRICE` INTEGER NOT NULL)");
        // Ties a BARCODE string to a PRODUCT and UOM pair. Nothing makes BARCODE unique, so the
        // same string can sit in several rows, and a query matching on it can return more than one
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BarCode_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BARCODE` TEXT, `PRODUCT` TEXT, `UOM` TEXT)");
        // Plain ascending index on BARCODE, not UNIQUE. It speeds equality lookups and ordering on
        // BARCODE but rejects no duplicates. onValidateSchema expects it with the same column,
        // order and uniqueness.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BarCode_table_BARCODE` ON `BarCode_table` (`BARCODE`)");
        // Balances and totals in CB_HD are REAL NOT NULL, and POSTED and CLOSED are INTEGER NOT
        // NULL. OPENTIME, CLOSETIME, DURATION and POSTEDDATETIME are TEXT, so any arithmetic on
        // them needs parsing or SQLite date functions rather than plain subtraction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CB_HD` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CLOSENO` TEXT, `OPENCASHIER` TEXT, `CLOSECASHIER` TEXT, `CLOSED` INTEGER NOT NULL, `OPENTIME` TEXT, `CLOSETIME` TEXT, `DURATION` TEXT, `TOTALBILLNUMBER` INTEGER NOT NULL, `OPENBALANCE` REAL NOT NULL, `COLLECTION` REAL NOT NULL, `DRAWERBALANCE` REAL NOT NULL, `MANUALINOUT` REAL NOT NULL, `MANUALINOUTCOUNT` INTEGER NOT NULL, `TOTALSALES` REAL NOT NULL, `TOTALVOID` REAL NOT NULL, `TOTALAMT` REAL NOT NULL, `TOTALEXCLUDEDTAX` REAL NOT NULL, `TOTALTAX` REAL NOT NULL, `TOTALDISCOUNT` REAL NOT NULL, `COLLECTEDPAYMENT` TEXT, `POSTED` INTEGER NOT NULL, `POSTEDDATETIME` TEXT)");
        // Non-unique index on CB_HD.CLOSENO. InOutHD has a CLOSENO column of the same name but no
        // index on it, so fetching InOutHD rows by CLOSENO scans that whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CB_HD_CLOSENO` ON `CB_HD` (`CLOSENO`)");
        // Line table: rows with the same BILLNO value belong together, and SEQ holds their order.
        // Its 26 columns match OnHoldBillDetail_table name for name, except that BILLNO here takes
        // the place of ONHOLDNO there. DISCOUNT and TAXRATE are TEXT while DISCOUNTVALUE and
        // TAXAMT are REAL, so rate and discount strings need converting before any numeric use. No
        // foreign key ties BILLNO to InOutHD.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InOutDT` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BILLNO` TEXT, `SEQ` INTEGER NOT NULL, `BARCODE` TEXT, `DOCKEY` INTEGER NOT NULL, `PRODUCT` TEXT, `DESCRIPTION` TEXT, `IRBM_CLASSIFICATION` TEXT, `QUANTITY` REAL NOT NULL, `COST` REAL NOT NULL, `ORGPRICE` REAL NOT NULL, `PRICE` REAL NOT NULL, `MINPRICE` REAL NOT NULL, `UOM` TEXT, `UOMRATE` REAL NOT NULL, `QOH` REAL NOT NULL, `DISCOUNT` TEXT, `DISCOUNTVALUE` REAL NOT NULL, `TAX` TEXT, `TARIFF` TEXT, `TAXRATE` TEXT, `TAXINCLUSIVE` INTEGER NOT NULL, `TAXAMT` REAL NOT NULL, `SUBTOTAL` REAL NOT NULL, `AMOUNT` REAL NOT NULL, `REMARK` TEXT)");
        // Non-unique index, so many line rows may share one BILLNO. A query for all lines with one
        // bill number can use it instead of scanning InOutDT.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_InOutDT_BILLNO` ON `InOutDT` (`BILLNO`)");
        // The widest table after Information_table, with 53 columns. Amounts are REAL NOT NULL,
        // the status flags POSTED, VOID, VOIDPOSTED, CLOSED, IRBM_STATUS and IRBM_SUBMISSIONTYPE
        // are INTEGER NOT NULL, and every timestamp is TEXT. The column RECEIEVEAMT is spelled
        // that way here, in the validator and, by Room's matching, in BillEntity, so renaming it
        // in one place alone breaks validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InOutHD` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PROJECT` TEXT, `LOCATION` TEXT, `FROMTO` TEXT, `COMPANY` TEXT, `BILLNO` TEXT, `CLOSENO` TEXT, `CLOSED` INTEGER NOT NULL, `DATETIME` TEXT, `ROUNDING` REAL NOT NULL, `AMOUNT` REAL NOT NULL, `TAXAMT` REAL NOT NULL, `PRICETAG` TEXT, `PROMOTER` TEXT, `RECEIEVEAMT` REAL NOT NULL, `CHANGE` REAL NOT NULL, `PAYBY` TEXT, `RECEIVEBY` TEXT, `ACCOUNTCODE` TEXT, `ACCOUNTNAME` TEXT, `CASHIER` TEXT, `QUANTITY` REAL NOT NULL, `ITEMCOUNT` INTEGER NOT NULL, `RESPONSE` TEXT, `PAYMENTID` INTEGER NOT NULL, `TRANSBATNO` TEXT, `TRANSVOUNO` TEXT, `TRANSREFNO` TEXT, `TRANSOUTORDERNO` TEXT, `TRANSQRCODE` TEXT, `MID` TEXT, `TID` TEXT, `VOIDRESPONSE` TEXT, `POSTED` INTEGER NOT NULL, `VOID` INTEGER NOT NULL, `VOIDCASHIER` TEXT, `VOIDPOSTED` INTEGER NOT NULL, `POSTDATETIME` TEXT, `VOIDDATETIME` TEXT, `VOIDPOSTEDDATETIME` TEXT, `IRBM_SUBMISSIONTYPE` INTEGER NOT NULL, `IRBM_SUBMITCASHIER` TEXT, `IRBM_CANCELCASHIER` TEXT, `IRBM_STATUS` INTEGER NOT NULL, `IRBM_INTERNALID` TEXT, `IRBM_UUID` TEXT, `IRBM_LONGID` TEXT, `IRBM_SUBMISSIONUID` TEXT, `IRBM_SUBMISSIONDATETIME` TEXT, `IRBM_VALIDATEDDATETIME` TEXT, `IRBM_REJECTDATETIME` TEXT, `IRBM_CANCELDATETIME` TEXT, `IRBM_STATUSREASON` TEXT)");
        // BILLNO is indexed but not UNIQUE, so two InOutHD rows with the same BILLNO are both
        // stored. Nothing in the schema prevents such a duplicate.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_InOutHD_BILLNO` ON `InOutHD` (`BILLNO`)");
        // DATETIME is TEXT, so this index orders values as strings. For example, "10" sorts before
        // "9". The index gives chronological order only when stored strings are fixed-width with
        // the most significant field first.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_InOutHD_DATETIME` ON `InOutHD` (`DATETIME`)");
        // Per-bill customer and reference fields, tied to a bill only by the BILLNO value. Its
        // customer columns repeat those of Customer_table and OnHoldBill_table. It adds REF1 to
        // REF3 and lacks CODE, PRICETAG and IRBM_SUBMISSIONTYPE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillRemark_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BILLNO` TEXT, `FROMTO` TEXT, `COMPANYNAME` TEXT, `TIN` TEXT, `IDTYPE` INTEGER NOT NULL, `IDNO` TEXT, `SSTRN` TEXT, `OUTSTANDING` REAL NOT NULL, `ADDRESS1` TEXT, `ADDRESS2` TEXT, `ADDRESS3` TEXT, `ADDRESS4` TEXT, `POSTCODE` TEXT, `CITY` TEXT, `STATE` TEXT, `COUNTRY` TEXT, `CUSTOMERNAME` TEXT, `EMAIL` TEXT, `MOBILE` TEXT, `PHONE` TEXT, `REF1` TEXT, `REF2` TEXT, `REF3` TEXT)");
        // Non-unique, so more than one BillRemark_table row per BILLNO can exist, and a lookup by
        // BILLNO may return several.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BillRemark_table_BILLNO` ON `BillRemark_table` (`BILLNO`)");
        // Header for bills put on hold. ONHOLDTYPE, ITEMCOUNT, IDTYPE and IRBM_SUBMISSIONTYPE are
        // INTEGER NOT NULL. Column order differs from BillRemark_table (CUSTOMERNAME follows
        // ADDRESS4 here). Order does not matter to validation, which keys columns by name in a
        // HashMap.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnHoldBill_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ONHOLDTYPE` INTEGER NOT NULL, `NAME` TEXT, `ONHOLDNO` TEXT, `PRICETAG` TEXT, `PROMOTER` TEXT, `CREATEDDATETIME` TEXT, `AMOUNT` REAL NOT NULL, `QUANTITY` REAL NOT NULL, `ITEMCOUNT` INTEGER NOT NULL, `FROMTO` TEXT, `COMPANYNAME` TEXT, `TIN` TEXT, `IDTYPE` INTEGER NOT NULL, `IDNO` TEXT, `SSTRN` TEXT, `OUTSTANDING` REAL NOT NULL, `ADDRESS1` TEXT, `ADDRESS2` TEXT, `ADDRESS3` TEXT, `ADDRESS4` TEXT, `CUSTOMERNAME` TEXT, `POSTCODE` TEXT, `CITY` TEXT, `STATE` TEXT, `COUNTRY` TEXT, `EMAIL` TEXT, `PHONE` TEXT, `MOBILE` TEXT, `REF1` TEXT, `REF2` TEXT, `REF3` TEXT, `IRBM_SUBMISSIONTYPE` INTEGER NOT NULL)");
        // Non-unique index on ONHOLDNO. OnHoldBillDetail_table carries an index on the same column
        // name, so both sides of a match on ONHOLDNO can be reached by index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OnHoldBill_table_ONHOLDNO` ON `OnHoldBill_table` (`ONHOLDNO`)");
        // No index, so any filter on TYPE or ENABLE reads every row. ENABLE is INTEGER NOT NULL,
        // and the other columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payments_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TYPE` TEXT, `ACCOUNTCODE` TEXT, `ACCOUNTNAME` TEXT, `ENABLE` INTEGER NOT NULL, `MERCHANTID` TEXT, `MERCHANTKEY` TEXT, `PAYMENTNAME` TEXT)");
        // 44 columns of print layout settings: font sizes, bold flags and print switches are
        // INTEGER NOT NULL, and PRINTCUSTOMIZEWIDTH, PRINTERWIDTH and LOGO_SIZE are REAL.
        // PRINTCUSTOMIZEWIDTH is REAL here but INTEGER in Information_table, so each table is
        // validated against its own type. No column has a DEFAULT, so every INSERT must supply
        // every NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Printer_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NAME` TEXT, `CONNECTTYPE` INTEGER NOT NULL, `PRINTTYPE` INTEGER NOT NULL, `DEVICENAME` TEXT, `CODEID` TEXT, `PRINTCUSTOMIZEWIDTH` REAL NOT NULL, `PRINTERCHARSETENCODINGNAME` TEXT, `PRINTERCHARSETENCODINGID` INTEGER NOT NULL, `PRINTERDPI` INTEGER NOT NULL, `PRINTERWIDTH` REAL NOT NULL, `PRINTERNBRCHARPERLINE` INTEGER NOT NULL, `LOGO_SIZE` REAL NOT NULL, `COMPANYNAME_FONTSIZE` INTEGER NOT NULL, `ADDRESS_FONTSIZE` INTEGER NOT NULL, `TITLE_FONTSIZE` INTEGER NOT NULL, `HEADER_FONTSIZE` INTEGER NOT NULL, `ITEM_FONTSIZE` INTEGER NOT NULL, `AMOUNT_FONTSIZE` INTEGER NOT NULL, `FOOTER_FONTSIZE` INTEGER NOT NULL, `COMPANYNAME_BOLD` INTEGER NOT NULL, `ADDRESS_BOLD` INTEGER NOT NULL, `TITLE_BOLD` INTEGER NOT NULL, `HEADER_BOLD` INTEGER NOT NULL, `ITEM_BOLD` INTEGER NOT NULL, `AMOUNT_BOLD` INTEGER NOT NULL, `FOOTER_BOLD` INTEGER NOT NULL, `QRSIZE` INTEGER NOT NULL, `BTMPADLINES` INTEGER NOT NULL, `PRINTREF1` INTEGER NOT NULL, `INVOICETITLE` TEXT, `INVOICEQRTINTITLE` TEXT, `INVOICEQRVALIDATEDTITLE` TEXT, `INVOICEFORMAT` INTEGER NOT NULL, `INVOICEITEMFORMAT` INTEGER NOT NULL, `INVOICEITEMLINEBREAK` INTEGER NOT NULL, `PRINTINVOICE` INTEGER NOT NULL, `PRINTSETTLEMENT` INTEGER NOT NULL, `PRINTREPORT` INTEGER NOT NULL, `AUTOPRINTINVOICE` INTEGER NOT NULL, `AUTOPRINTSETTLEMENT` INTEGER NOT NULL, `PRINTITEMREMARK` INTEGER NOT NULL, `QTYPRICESPACE` INTEGER NOT NULL, `HAS_CASH_DRAWER` INTEGER NOT NULL)");
        // Same 26 columns as InOutDT, with ONHOLDNO in place of BILLNO. Moving a line between the
        // two tables therefore carries every field across, as long as the two column lists are
        // changed together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnHoldBillDetail_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ONHOLDNO` TEXT, `SEQ` INTEGER NOT NULL, `BARCODE` TEXT, `DOCKEY` INTEGER NOT NULL, `PRODUCT` TEXT, `DESCRIPTION` TEXT, `IRBM_CLASSIFICATION` TEXT, `QUANTITY` REAL NOT NULL, `COST` REAL NOT NULL, `ORGPRICE` REAL NOT NULL, `PRICE` REAL NOT NULL, `MINPRICE` REAL NOT NULL, `UOM` TEXT, `UOMRATE` REAL NOT NULL, `QOH` REAL NOT NULL, `DISCOUNT` TEXT, `DISCOUNTVALUE` REAL NOT NULL, `TAX` TEXT, `TARIFF` TEXT, `TAXRATE` TEXT, `TAXINCLUSIVE` INTEGER NOT NULL, `TAXAMT` REAL NOT NULL, `SUBTOTAL` REAL NOT NULL, `AMOUNT` REAL NOT NULL, `REMARK` TEXT)");
        // Non-unique index on ONHOLDNO, so many detail rows can share one on-hold number and be
        // fetched without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OnHoldBillDetail_table_ONHOLDNO` ON `OnHoldBillDetail_table` (`ONHOLDNO`)");
        // DOCKEY is INTEGER NOT NULL alongside the PRODUCT text. The column UOMrate is mixed case
        // here, unlike UOMRATE in the bill line tables, and the validator key uses the same mixed
        // case. ISACTIVE, ISBASE, ISNEW, POSTED and STOCKCONTROL are INTEGER NOT NULL flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DOCKEY` INTEGER NOT NULL, `PRODUCT` TEXT, `DESCRIPTION` TEXT, `IRBM_CLASSIFICATION` TEXT, `STOCKGROUP` TEXT, `STOCKCONTROL` INTEGER NOT NULL, `ISACTIVE` INTEGER NOT NULL, `SLTAX` TEXT, `TARIFF` TEXT, `PRICE` REAL NOT NULL, `MINPRICE` REAL NOT NULL, `COST` REAL NOT NULL, `UOM` TEXT, `UOMrate` REAL NOT NULL, `ISBASE` INTEGER NOT NULL, `QOH` REAL NOT NULL, `ISNEW` INTEGER NOT NULL, `POSTED` INTEGER NOT NULL)");
        // Composite index on (PRODUCT, UOM). SQLite can use it for WHERE PRODUCT = ? and for WHERE
        // PRODUCT = ? AND UOM = ?, but not for a filter on UOM alone, because UOM is not the
        // leading column. It is not UNIQUE, so duplicate product and UOM pairs are stored.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Product_table_PRODUCT_UOM` ON `Product_table` (`PRODUCT`, `UOM`)");
        // Thirteen nullable TEXT columns, LASTUPDATEUSERTIME through LASTUPDATEPRODUCTIMAGESTIME,
        // and no index. Comparisons on them in SQL are string comparisons.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sync_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LASTUPDATEUSERTIME` TEXT, `LASTUPDATEPAYMENTSTIME` TEXT, `LASTUPDATEPRODUCTTIME` TEXT, `LASTUPDATETAXTIME` TEXT, `LASTUPDATEBARCODETIME` TEXT, `LASTUPDATESTOCKGROUPTIME` TEXT, `LASTUPDATECATEGORYTIME` TEXT, `LASTUPDATECATEGORYPRODUCTTIME` TEXT, `LASTUPDATEPROMOTIONSTIME` TEXT, `LASTUPDATEPRICETAGTIME` TEXT, `LASTUPDATECUSTOMERTIME` TEXT, `LASTUPDATETEMPLATETIME` TEXT, `LASTUPDATEPRODUCTIMAGESTIME` TEXT)");
        // DATEFROM and DATETO are TEXT, so range checks written in SQL compare strings. DTLKEY is
        // INTEGER NOT NULL, CHANGEPRICE is an INTEGER NOT NULL flag, and DISCOUNT is TEXT while
        // PRICE and QUANTITY are REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Promotions_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DTLKEY` INTEGER NOT NULL, `PRODUCT` TEXT, `UOM` TEXT, `COMPANY` TEXT, `PRICETAG` TEXT, `CHANGEPRICE` INTEGER NOT NULL, `PRICE` REAL NOT NULL, `QUANTITY` REAL NOT NULL, `DISCOUNT` TEXT, `DATEFROM` TEXT, `DATETO` TEXT)");
        // Same (PRODUCT, UOM) leading-column rule as the Product_table index: PRODUCT alone or
        // PRODUCT with UOM can use it, and UOM alone cannot.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Promotions_table_PRODUCT_UOM` ON `Promotions_table` (`PRODUCT`, `UOM`)");
        // Three columns besides rowid: CODE, DESCRIPTION and COSTINGMETHOD, which is INTEGER NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ST_GROUP` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CODE` TEXT, `DESCRIPTION` TEXT, `COSTINGMETHOD` INTEGER NOT NULL)");
        // Non-unique, so two ST_GROUP rows can share one CODE.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ST_GROUP_CODE` ON `ST_GROUP` (`CODE`)");
        // Only one column besides rowid, with no index and no UNIQUE constraint. The same PRICETAG
        // text can therefore be stored more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceTag_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PRICETAG` TEXT)");
        // Customer identity and address fields. CODE and COMPANYNAME are nullable TEXT, while
        // IDTYPE, OUTSTANDING and IRBM_SUBMISSIONTYPE are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Customer_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CODE` TEXT, `PRICETAG` TEXT, `COMPANYNAME` TEXT, `TIN` TEXT, `IDTYPE` INTEGER NOT NULL, `IDNO` TEXT, `SSTRN` TEXT, `OUTSTANDING` REAL NOT NULL, `ADDRESS1` TEXT, `ADDRESS2` TEXT, `ADDRESS3` TEXT, `ADDRESS4` TEXT, `POSTCODE` TEXT, `CITY` TEXT, `STATE` TEXT, `COUNTRY` TEXT, `CUSTOMERNAME` TEXT, `EMAIL` TEXT, `MOBILE` TEXT, `PHONE` TEXT, `IRBM_SUBMISSIONTYPE` INTEGER NOT NULL)");
        // Non-unique index on CODE, so two customers with one CODE are both kept. A lookup by code
        // may return several rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Customer_table_CODE` ON `Customer_table` (`CODE`)");
        // Separate index on COMPANYNAME. A search with LIKE 'abc%' can use it only under SQLite's
        // LIKE optimisation rules, while an equality search on COMPANYNAME can always use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Customer_table_COMPANYNAME` ON `Customer_table` (`COMPANYNAME`)");
        // SEQ is INTEGER NOT NULL and OLDCATEGORY is kept beside CATEGORY. BUTTONCOLOR and
        // TEXTCOLOR are INTEGER NOT NULL, and since SQLite integers hold 64-bit signed values, any
        // Java int, negative ones included, is stored and read back unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `OLDCATEGORY` TEXT, `SEQ` INTEGER NOT NULL, `CATEGORY` TEXT, `NAME` TEXT, `BUTTONCOLOR` INTEGER NOT NULL, `TEXTCOLOR` INTEGER NOT NULL, `ISNEW` INTEGER NOT NULL, `POSTED` INTEGER NOT NULL)");
        // Index on SEQ, so ORDER BY SEQ on Category_table can read rows in index order without a
        // separate sort. It is not UNIQUE, so equal SEQ values may occur.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_table_SEQ` ON `Category_table` (`SEQ`)");
        // Like Category_table, this keeps OLDCATEGORY and adds OLDPRODUCT beside CATEGORY and
        // PRODUCT, plus DOCKEY, SEQ and the two colour integers. No foreign key ties CATEGORY to
        // Category_table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryProduct_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `OLDCATEGORY` TEXT, `OLDPRODUCT` TEXT, `CATEGORY` TEXT, `SEQ` INTEGER NOT NULL, `DOCKEY` INTEGER NOT NULL, `PRODUCT` TEXT, `DESCRIPTION` TEXT, `BUTTONCOLOR` INTEGER NOT NULL, `TEXTCOLOR` INTEGER NOT NULL, `ISNEW` INTEGER NOT NULL, `POSTED` INTEGER NOT NULL)");
        // Composite (CATEGORY, SEQ) index. A query such as WHERE CATEGORY = ? ORDER BY SEQ is
        // served directly from it, returning one category's rows already in SEQ order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CategoryProduct_table_CATEGORY_SEQ` ON `CategoryProduct_table` (`CATEGORY`, `SEQ`)");
        // TAXRATE is TEXT, while TAXTYPE, TAXINCLUSIVE, ISDEFAULT and ISACTIVE are INTEGER NOT
        // NULL. Nothing in the schema restricts ISDEFAULT to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tax_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CODE` TEXT, `DESCRIPTION` TEXT, `TAXTYPE` INTEGER NOT NULL, `TAXACCOUNT` TEXT, `TAXRETURNACCOUNT` TEXT, `TAXRATE` TEXT, `TAXINCLUSIVE` INTEGER NOT NULL, `ISDEFAULT` INTEGER NOT NULL, `ISACTIVE` INTEGER NOT NULL)");
        // Non-unique index on CODE. The bill line tables store a TAX text but have no index on it,
        // so only this side of a match on the tax code is indexed.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tax_table_CODE` ON `Tax_table` (`CODE`)");
        // Template header with CODE, DESCRIPTION, REFPRICE as REAL NOT NULL and ISACTIVE as
        // INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ST_ITEM_TPL` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CODE` TEXT, `DESCRIPTION` TEXT, `REFPRICE` REAL NOT NULL, `ISACTIVE` INTEGER NOT NULL)");
        // Non-unique index on CODE for template lookups; duplicate codes are allowed.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ST_ITEM_TPL_CODE` ON `ST_ITEM_TPL` (`CODE`)");
        // Template lines sharing a CODE value with ST_ITEM_TPL. No foreign key is declared, so
        // deleting a header leaves its lines in place unless they are deleted too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ST_ITEM_TPLDTL` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CODE` TEXT, `PRODUCTCODE` TEXT, `DESCRIPTION` TEXT, `QUANTITY` REAL NOT NULL, `UOM` TEXT, `PRICE` REAL NOT NULL, `DISCOUNT` TEXT, `AMOUNT` REAL NOT NULL, `REMARK` TEXT)");
        // Index on CODE, so fetching the lines of one template avoids a full scan of
        // ST_ITEM_TPLDTL.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ST_ITEM_TPLDTL_CODE` ON `ST_ITEM_TPLDTL` (`CODE`)");
        // Text identity, contact and address fields plus ISPRODUCTION and IDTYPE as INTEGER NOT
        // NULL. No index is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EInvoiceProfile_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ISPRODUCTION` INTEGER NOT NULL, `CLIENTID` TEXT, `CLIENTSECRET1` TEXT, `CLIENTSECRET2` TEXT, `NAME` TEXT, `TIN` TEXT, `IDTYPE` INTEGER NOT NULL, `IDNO` TEXT, `SSTRN` TEXT, `TOURISMTAXRN` TEXT, `CONTACTNO` TEXT, `EMAIL` TEXT, `MSIC` TEXT, `BIZACTDESC` TEXT, `ADDRESS1` TEXT, `ADDRESS2` TEXT, `ADDRESS3` TEXT, `POSTCODE` TEXT, `CITY` TEXT, `STATE` TEXT, `COUNTRY` TEXT)");
        // AMOUNT is REAL NOT NULL, IRBM_STATUS and POSTED are INTEGER NOT NULL, and every IRBM
        // timestamp and POSTDATETIME is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConsolidateEInvoice_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IRBM_INTERNALID` TEXT, `AMOUNT` REAL NOT NULL, `IRBM_STATUS` INTEGER NOT NULL, `IRBM_SUBMITCASHIER` TEXT, `IRBM_CANCELCASHIER` TEXT, `IRBM_UUID` TEXT, `IRBM_LONGID` TEXT, `IRBM_SUBMISSIONUID` TEXT, `IRBM_SUBMISSIONDATETIME` TEXT, `IRBM_VALIDATEDDATETIME` TEXT, `IRBM_CANCELDATETIME` TEXT, `IRBM_STATUSREASON` TEXT, `POSTED` INTEGER NOT NULL, `POSTDATETIME` TEXT)");
        // Non-unique index on IRBM_INTERNALID, so two rows with the same internal id are both
        // stored.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsolidateEInvoice_table_IRBM_INTERNALID` ON `ConsolidateEInvoice_table` (`IRBM_INTERNALID`)");
        // IRBM_SUBMISSIONDATETIME is TEXT, so this index orders rows by string value. Range
        // queries on it follow string order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsolidateEInvoice_table_IRBM_SUBMISSIONDATETIME` ON `ConsolidateEInvoice_table` (`IRBM_SUBMISSIONDATETIME`)");
        // QUANTITY, COST and PRICE are REAL NOT NULL, and TYPE is INTEGER NOT NULL. DATE is TEXT,
        // and the column name is quoted with backticks here and compared as plain DATE by the
        // validator.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ST_TR` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CODE` TEXT, `DATE` TEXT, `TYPE` INTEGER NOT NULL, `DOCNO` TEXT, `QUANTITY` REAL NOT NULL, `COST` REAL NOT NULL, `PRICE` REAL NOT NULL, `DESCRIPTION` TEXT)");
        // Index on CODE, so all ST_TR rows for one code can be found without scanning.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ST_TR_CODE` ON `ST_TR` (`CODE`)");
        // Index on the TEXT DATE column. It supports ranges and ordering only in string order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ST_TR_DATE` ON `ST_TR` (`DATE`)");
        // DOCTYPE and FORMAT are TEXT and MODE is INTEGER NOT NULL. No UNIQUE constraint stops two
        // rows from sharing one DOCTYPE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocNo_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DOCTYPE` TEXT, `FORMAT` TEXT, `MODE` INTEGER NOT NULL)");
        // Non-unique index on DOCTYPE, so a lookup by document type can return several DocNo_table
        // rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DocNo_table_DOCTYPE` ON `DocNo_table` (`DOCTYPE`)");
        // NEXTNO is stored as TEXT, so moving to the next number means reading, converting and
        // writing it outside SQL. In string order, "10" sorts before "9".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocNoDetail_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DOCTYPE` TEXT, `DATE` TEXT, `NEXTNO` TEXT)");
        // Non-unique index on DOCTYPE. Together with DATE it lets one type carry several rows, and
        // lookups by type can use the index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DocNoDetail_table_DOCTYPE` ON `DocNoDetail_table` (`DOCTYPE`)");
        // Cash movement rows: DIRECTION and SOURCE_TYPE are TEXT, AMOUNT is REAL NOT NULL and
        // CONFIRMED is INTEGER NOT NULL. BILLNO is nullable, so a row need not name a bill.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CashDrawer_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BILLNO` TEXT, `DATETIME` TEXT, `CASHIER` TEXT, `SOURCE_TYPE` TEXT, `DIRECTION` TEXT, `AMOUNT` REAL NOT NULL, `REASON` TEXT, `CONFIRMED` INTEGER NOT NULL)");
        // Non-unique index on BILLNO, so several CashDrawer_table rows can carry the same bill
        // number.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CashDrawer_table_BILLNO` ON `CashDrawer_table` (`BILLNO`)");
        // Index on the TEXT DATETIME column, giving string ordering for range and sort queries.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CashDrawer_table_DATETIME` ON `CashDrawer_table` (`DATETIME`)");
        // CASHDRAWER_ROWID and PRINTER_ROWID are INTEGER NOT NULL and hold row ids by value only.
        // No FOREIGN KEY is declared, so SQLite enforces no link to CashDrawer_table or
        // Printer_table rows, and deleting those rows leaves these in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CashDrawerKick_table` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CASHDRAWER_ROWID` INTEGER NOT NULL, `PRINTER_ROWID` INTEGER NOT NULL, `PRINTER_NAME` TEXT, `CONNECT_TYPE` INTEGER NOT NULL, `DEVICE_CODE` TEXT, `KICK_STATUS` TEXT, `MESSAGE` TEXT, `DATETIME` TEXT)");
        // Three separate single-column indices on CASHDRAWER_ROWID, PRINTER_ROWID and DATETIME.
        // Each supports a filter on its own column, but a query filtering on two of them can use
        // only one index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CashDrawerKick_table_CASHDRAWER_ROWID` ON `CashDrawerKick_table` (`CASHDRAWER_ROWID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CashDrawerKick_table_PRINTER_ROWID` ON `CashDrawerKick_table` (`PRINTER_ROWID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CashDrawerKick_table_DATETIME` ON `CashDrawerKick_table` (`DATETIME`)");
        // Room's bookkeeping table. It has no AUTOINCREMENT and does not appear in dropAllTables,
        // clearAllTables or the invalidation tracker list, so it outlives all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity string under the fixed id 42. INSERT OR REPLACE keeps a
        // single row however often this runs. RoomOpenHelper reads it back on later opens and
        // compares it with the strings passed to its constructor, so this literal and the first of
        // those must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d2217eaf611b2967de9d6a364280fa8')");
      }

      // Called by Room when destructive fallback replaces the schema. It drops each of the 29 data
      // tables but not room_master_table, then tells every registered callback through
      // onDestructiveMigration. No foreign keys link these tables, so drop order has no effect.
      // All rows in them are lost, and createAllTables builds them again afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Information_table`");
        _db.execSQL("DROP TABLE IF EXISTS `User_table`");
        _db.execSQL("DROP TABLE IF EXISTS `BarCode_table`");
        _db.execSQL("DROP TABLE IF EXISTS `CB_HD`");
        _db.execSQL("DROP TABLE IF EXISTS `InOutDT`");
        _db.execSQL("DROP TABLE IF EXISTS `InOutHD`");
        _db.execSQL("DROP TABLE IF EXISTS `BillRemark_table`");
        _db.execSQL("DROP TABLE IF EXISTS `OnHoldBill_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Payments_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Printer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `OnHoldBillDetail_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Product_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Sync_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Promotions_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ST_GROUP`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceTag_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Customer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `CategoryProduct_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Tax_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ST_ITEM_TPL`");
        _db.execSQL("DROP TABLE IF EXISTS `ST_ITEM_TPLDTL`");
        _db.execSQL("DROP TABLE IF EXISTS `EInvoiceProfile_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ConsolidateEInvoice_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ST_TR`");
        _db.execSQL("DROP TABLE IF EXISTS `DocNo_table`");
        _db.execSQL("DROP TABLE IF EXISTS `DocNoDetail_table`");
        _db.execSQL("DROP TABLE IF EXISTS `CashDrawer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `CashDrawerKick_table`");
        // mCallbacks holds the callbacks added on the Room builder and is null when none were
        // added, hence the guard. The index loop calls them in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by RoomOpenHelper after createAllTables on a new database. Callbacks added on the
      // builder can therefore insert starting rows into tables that already exist. With no
      // callbacks, nothing happens here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the database is opened, after any creation or migration. mDatabase is set
      // first so that the RoomDatabase methods relying on that field find the open connection. The
      // invalidation tracker is then initialised on the same connection before any user callback
      // can start queries that observers must hear about.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers so a migration can rework tables without them firing. The empty shadow table map
      // in createInvalidationTracker shows no FTS tables are declared, so normally nothing is
      // there to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the open database against the schema this class expects, table by table in
      // createAllTables order. For each table it builds the expected TableInfo, reads the actual
      // one with TableInfo.read and compares the two. It returns at the first mismatch with a
      // message naming the table, its entity class and both descriptions, so later tables go
      // unchecked. Only when all 29 match does it return success. RoomOpenHelper runs it after
      // migrations and throws on a failed result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 82 equals the number of columns put below: one entry per column, keyed by
        // exact column name. Key order in the map is irrelevant; only names and column attributes
        // count.
        final HashMap<String, TableInfo.Column> _columnsInformationTable = new HashMap<String, TableInfo.Column>(82);
        // Column arguments are name, declared type, not-null flag, primary key position and
        // default value text. rowid is the only key column, at position 1, and every other column
        // passes 0. This matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in the CREATE
        // statement.
        _columnsInformationTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRODUCTID", new TableInfo.Column("PRODUCTID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("COUNTERID", new TableInfo.Column("COUNTERID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("COMPANY", new TableInfo.Column("COMPANY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("EXPIREDATE", new TableInfo.Column("EXPIREDATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("REGISTERNUMBER", new TableInfo.Column("REGISTERNUMBER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("ADDRESS1", new TableInfo.Column("ADDRESS1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("ADDRESS2", new TableInfo.Column("ADDRESS2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("ADDRESS3", new TableInfo.Column("ADDRESS3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("ADDRESS4", new TableInfo.Column("ADDRESS4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("ADDRESS5", new TableInfo.Column("ADDRESS5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("FOOTER1", new TableInfo.Column("FOOTER1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("FOOTER2", new TableInfo.Column("FOOTER2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PROJECT", new TableInfo.Column("PROJECT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("LOCATION", new TableInfo.Column("LOCATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("COMPANYTO", new TableInfo.Column("COMPANYTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("FROMTO", new TableInfo.Column("FROMTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns pass false for not-null and INTEGER or REAL columns pass true, mirroring
        // the NOT NULL markers in the CREATE statement. If HASLOGO existed without NOT NULL, the
        // read TableInfo would report false here and the table would fail validation.
        _columnsInformationTable.put("HASLOGO", new TableInfo.Column("HASLOGO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("SERVERURL", new TableInfo.Column("SERVERURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("ACTIVATELICENSESERVERURL", new TableInfo.Column("ACTIVATELICENSESERVERURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("TOKEN", new TableInfo.Column("TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("LICENSEKEY", new TableInfo.Column("LICENSEKEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("LINKSERVER", new TableInfo.Column("LINKSERVER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CURRENCYSYMBOL", new TableInfo.Column("CURRENCYSYMBOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CASHIER", new TableInfo.Column("CASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PASSCODE", new TableInfo.Column("PASSCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("COUNTEROPENING", new TableInfo.Column("COUNTEROPENING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CLOSEDNO", new TableInfo.Column("CLOSEDNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("LASTBILLNO", new TableInfo.Column("LASTBILLNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("LASTCONSEINVNO", new TableInfo.Column("LASTCONSEINVNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("LASTONHOLDNO", new TableInfo.Column("LASTONHOLDNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("APPLYTAX", new TableInfo.Column("APPLYTAX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("IRBM_QR_APPLICATION", new TableInfo.Column("IRBM_QR_APPLICATION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("AUTOPUEDITOR", new TableInfo.Column("AUTOPUEDITOR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("AUTOPUPICKPAGE", new TableInfo.Column("AUTOPUPICKPAGE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PICKMODE", new TableInfo.Column("PICKMODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("DEFAULTPICKWAY", new TableInfo.Column("DEFAULTPICKWAY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("MONEYINPUT", new TableInfo.Column("MONEYINPUT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the SQL text "1", the same as DEFAULT 1 in the CREATE statement.
        // If CASHROUNDING_MODE had been added to an existing file with DEFAULT 0, the read default
        // would be "0", and the comparison would fail even though the column exists.
        _columnsInformationTable.put("CASHROUNDING_MODE", new TableInfo.Column("CASHROUNDING_MODE", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CASH_AUTO_SHOW_KEYBOARD", new TableInfo.Column("CASH_AUTO_SHOW_KEYBOARD", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("AUTOPRINT", new TableInfo.Column("AUTOPRINT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRINTREF", new TableInfo.Column("PRINTREF", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRINTTYPE", new TableInfo.Column("PRINTTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRINTCUSTOMIZEWIDTH", new TableInfo.Column("PRINTCUSTOMIZEWIDTH", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRINTERCHARSETENCODINGNAME", new TableInfo.Column("PRINTERCHARSETENCODINGNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRINTERCHARSETENCODINGID", new TableInfo.Column("PRINTERCHARSETENCODINGID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRINTERDPI", new TableInfo.Column("PRINTERDPI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRINTERWIDTHMM", new TableInfo.Column("PRINTERWIDTHMM", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("PRINTERNBRCHARPERLINE", new TableInfo.Column("PRINTERNBRCHARPERLINE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("DEFAULTWHATSAPPNO", new TableInfo.Column("DEFAULTWHATSAPPNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("WHATSAPP_API_URL", new TableInfo.Column("WHATSAPP_API_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("WHATSAPP_TENANTID", new TableInfo.Column("WHATSAPP_TENANTID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("WHATSAPP_TOKEN", new TableInfo.Column("WHATSAPP_TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CALCULATORPICKMODE", new TableInfo.Column("CALCULATORPICKMODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("FOODANDBEVERAGEMODE", new TableInfo.Column("FOODANDBEVERAGEMODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("NUMBEROFTABLE", new TableInfo.Column("NUMBEROFTABLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("SCANBCALWAYSSEARCH", new TableInfo.Column("SCANBCALWAYSSEARCH", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("VOIDLINKREFUND", new TableInfo.Column("VOIDLINKREFUND", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("ENABLEKIOSKMODE", new TableInfo.Column("ENABLEKIOSKMODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("BILLJOINLINE_LIST", new TableInfo.Column("BILLJOINLINE_LIST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("BILLJOINLINE_BARCODE", new TableInfo.Column("BILLJOINLINE_BARCODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BILLSCAN_CONTINUOUS expects default text "0" while its neighbours BILLJOINLINE_BARCODE
        // and BILLJOINLINE_CATEGORY expect none. Each column's default has to match its own
        // DEFAULT clause, or lack of one, in the CREATE statement.
        _columnsInformationTable.put("BILLSCAN_CONTINUOUS", new TableInfo.Column("BILLSCAN_CONTINUOUS", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("BILLJOINLINE_CATEGORY", new TableInfo.Column("BILLJOINLINE_CATEGORY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CALCDEFAULTITEMCODE", new TableInfo.Column("CALCDEFAULTITEMCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CLOSECOUNTER_AUTOBACKUP", new TableInfo.Column("CLOSECOUNTER_AUTOBACKUP", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CLOSECOUNTER_AUTOSEND_WA", new TableInfo.Column("CLOSECOUNTER_AUTOSEND_WA", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("MPOSKEYVERSION", new TableInfo.Column("MPOSKEYVERSION", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("EINVOICE_PRESUBMIT_CHECK", new TableInfo.Column("EINVOICE_PRESUBMIT_CHECK", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("COINACCEPTOR_USB_VIDPID", new TableInfo.Column("COINACCEPTOR_USB_VIDPID", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // 9600 must match the DEFAULT text on COINACCEPTOR_BAUD in the CREATE statement. Changing
        // the number in only one of the two places makes every existing database fail validation
        // on open.
        _columnsInformationTable.put("COINACCEPTOR_BAUD", new TableInfo.Column("COINACCEPTOR_BAUD", "INTEGER", true, 0, "9600", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("COINACCEPTOR_UNITID", new TableInfo.Column("COINACCEPTOR_UNITID", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // The CATEGORYGRID defaults must match the CREATE statement one by one: 118 for both cell
        // widths, 18 for the title and product code sizes, 14 for the product description size,
        // and the maximum line and truncate values given there.
        _columnsInformationTable.put("CATEGORYGRID_CATEGORYCELLWIDTH", new TableInfo.Column("CATEGORYGRID_CATEGORYCELLWIDTH", "INTEGER", true, 0, "118", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_PRODUCTCELLWIDTH", new TableInfo.Column("CATEGORYGRID_PRODUCTCELLWIDTH", "INTEGER", true, 0, "118", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_CATEGORYTITLESIZE", new TableInfo.Column("CATEGORYGRID_CATEGORYTITLESIZE", "INTEGER", true, 0, "18", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_CATEGORYTITLEMAXLINES", new TableInfo.Column("CATEGORYGRID_CATEGORYTITLEMAXLINES", "INTEGER", true, 0, "2", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_CATEGORYTITLETRUNCATE", new TableInfo.Column("CATEGORYGRID_CATEGORYTITLETRUNCATE", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_PRODUCTCODESIZE", new TableInfo.Column("CATEGORYGRID_PRODUCTCODESIZE", "INTEGER", true, 0, "18", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_PRODUCTCODEMAXLINES", new TableInfo.Column("CATEGORYGRID_PRODUCTCODEMAXLINES", "INTEGER", true, 0, "2", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_PRODUCTCODETRUNCATE", new TableInfo.Column("CATEGORYGRID_PRODUCTCODETRUNCATE", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_PRODUCTDESCSIZE", new TableInfo.Column("CATEGORYGRID_PRODUCTDESCSIZE", "INTEGER", true, 0, "14", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_PRODUCTDESCMAXLINES", new TableInfo.Column("CATEGORYGRID_PRODUCTDESCMAXLINES", "INTEGER", true, 0, "3", TableInfo.CREATED_FROM_ENTITY));
        _columnsInformationTable.put("CATEGORYGRID_PRODUCTDESCTRUNCATE", new TableInfo.Column("CATEGORYGRID_PRODUCTDESCTRUNCATE", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // No table declares a foreign key, so this set and its counterparts for the other tables
        // stay empty. A database table that did have one would then fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInformationTable = new HashSet<TableInfo.ForeignKey>(0);
        // Information_table has no index in createAllTables, so the expected index set is empty,
        // matching the CREATE statements, which add none for it.
        final HashSet<TableInfo.Index> _indicesInformationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInformationTable = new TableInfo("Information_table", _columnsInformationTable, _foreignKeysInformationTable, _indicesInformationTable);
        // TableInfo.read asks SQLite for the live columns, foreign keys and indices of
        // Information_table. For a table that does not exist it yields a description with no
        // columns, which fails the comparison below.
        final TableInfo _existingInformationTable = TableInfo.read(_db, "Information_table");
        // equals compares the table name, the column map, the foreign key set and the index set.
        // Any added, removed, retyped or differently nullable column makes it false.
        if (!_infoInformationTable.equals(_existingInformationTable)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the log shows which column differs. Returning here skips every later
          // table.
          return new RoomOpenHelper.ValidationResult(false, "Information_table(com.valsaren.sqlmpos.database.Information.InformationEntity).\n"
                  + " Expected:\n" + _infoInformationTable + "\n"
                  + " Found:\n" + _existingInformationTable);
        }
        // Capacity 15 matches the 15 User_table columns. No index is expected, in line with the
        // CREATE statement, which declares none.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(15);
        _columnsUserTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("LOGINID", new TableInfo.Column("LOGINID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("PASSWORD", new TableInfo.Column("PASSWORD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("ISCASHIER", new TableInfo.Column("ISCASHIER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("ISPROMOTER", new TableInfo.Column("ISPROMOTER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("CANVOID", new TableInfo.Column("CANVOID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("CANCLOSECOUNT", new TableInfo.Column("CANCLOSECOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("CANSETTING", new TableInfo.Column("CANSETTING", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("MAXDISCPERC", new TableInfo.Column("MAXDISCPERC", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("DISCMINPRICE", new TableInfo.Column("DISCMINPRICE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("SETPRODUCT", new TableInfo.Column("SETPRODUCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("SETCOST", new TableInfo.Column("SETCOST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("VIEWCOST", new TableInfo.Column("VIEWCOST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("SETPRICE", new TableInfo.Column("SETPRICE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("User_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final TableInfo _existingUserTable = TableInfo.read(_db, "User_table");
        if (!_infoUserTable.equals(_existingUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "User_table(com.valsaren.sqlmpos.database.User.UserEntity).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        // Capacity 4 for rowid, BARCODE, PRODUCT and UOM. The index set below expects exactly the
        // one BARCODE index from createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBarCodeTable = new HashMap<String, TableInfo.Column>(4);
        _columnsBarCodeTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarCodeTable.put("BARCODE", new TableInfo.Column("BARCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarCodeTable.put("PRODUCT", new TableInfo.Column("PRODUCT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBarCodeTable.put("UOM", new TableInfo.Column("UOM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBarCodeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBarCodeTable = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and per-column order. false mirrors
        // the plain CREATE INDEX, and "ASC" is the order SQLite reports for a column indexed
        // without a direction.
        _indicesBarCodeTable.add(new TableInfo.Index("index_BarCode_table_BARCODE", false, Arrays.asList("BARCODE"), Arrays.asList("ASC")));
        final TableInfo _infoBarCodeTable = new TableInfo("BarCode_table", _columnsBarCodeTable, _foreignKeysBarCodeTable, _indicesBarCodeTable);
        final TableInfo _existingBarCodeTable = TableInfo.read(_db, "BarCode_table");
        if (!_infoBarCodeTable.equals(_existingBarCodeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "BarCode_table(com.valsaren.sqlmpos.database.BarCode.BarCodeEntity).\n"
                  + " Expected:\n" + _infoBarCodeTable + "\n"
                  + " Found:\n" + _existingBarCodeTable);
        }
        // 23 columns for CB_HD. A failure here names CounterEntity, so a schema change to CB_HD
        // has to be made in that entity, in the CREATE statement and in this map together.
        final HashMap<String, TableInfo.Column> _columnsCbHd = new HashMap<String, TableInfo.Column>(23);
        _columnsCbHd.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("CLOSENO", new TableInfo.Column("CLOSENO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("OPENCASHIER", new TableInfo.Column("OPENCASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("CLOSECASHIER", new TableInfo.Column("CLOSECASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("CLOSED", new TableInfo.Column("CLOSED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("OPENTIME", new TableInfo.Column("OPENTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("CLOSETIME", new TableInfo.Column("CLOSETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("DURATION", new TableInfo.Column("DURATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("TOTALBILLNUMBER", new TableInfo.Column("TOTALBILLNUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("OPENBALANCE", new TableInfo.Column("OPENBALANCE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("COLLECTION", new TableInfo.Column("COLLECTION", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("DRAWERBALANCE", new TableInfo.Column("DRAWERBALANCE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("MANUALINOUT", new TableInfo.Column("MANUALINOUT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("MANUALINOUTCOUNT", new TableInfo.Column("MANUALINOUTCOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("TOTALSALES", new TableInfo.Column("TOTALSALES", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("TOTALVOID", new TableInfo.Column("TOTALVOID", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("TOTALAMT", new TableInfo.Column("TOTALAMT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("TOTALEXCLUDEDTAX", new TableInfo.Column("TOTALEXCLUDEDTAX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("TOTALTAX", new TableInfo.Column("TOTALTAX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("TOTALDISCOUNT", new TableInfo.Column("TOTALDISCOUNT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("COLLECTEDPAYMENT", new TableInfo.Column("COLLECTEDPAYMENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("POSTED", new TableInfo.Column("POSTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCbHd.put("POSTEDDATETIME", new TableInfo.Column("POSTEDDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCbHd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCbHd = new HashSet<TableInfo.Index>(1);
        _indicesCbHd.add(new TableInfo.Index("index_CB_HD_CLOSENO", false, Arrays.asList("CLOSENO"), Arrays.asList("ASC")));
        final TableInfo _infoCbHd = new TableInfo("CB_HD", _columnsCbHd, _foreignKeysCbHd, _indicesCbHd);
        final TableInfo _existingCbHd = TableInfo.read(_db, "CB_HD");
        if (!_infoCbHd.equals(_existingCbHd)) {
          return new RoomOpenHelper.ValidationResult(false, "CB_HD(com.valsaren.sqlmpos.database.Counter.CounterEntity).\n"
                  + " Expected:\n" + _infoCbHd + "\n"
                  + " Found:\n" + _existingCbHd);
        }
        // 26 columns for InOutDT, checked against BillDetailEntity. These entries must stay in
        // step with OnHoldBillDetail_table's block if both tables are to keep identical line
        // columns.
        final HashMap<String, TableInfo.Column> _columnsInOutDt = new HashMap<String, TableInfo.Column>(26);
        _columnsInOutDt.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("BILLNO", new TableInfo.Column("BILLNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("SEQ", new TableInfo.Column("SEQ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("BARCODE", new TableInfo.Column("BARCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("DOCKEY", new TableInfo.Column("DOCKEY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("PRODUCT", new TableInfo.Column("PRODUCT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("IRBM_CLASSIFICATION", new TableInfo.Column("IRBM_CLASSIFICATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("QUANTITY", new TableInfo.Column("QUANTITY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("COST", new TableInfo.Column("COST", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("ORGPRICE", new TableInfo.Column("ORGPRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("PRICE", new TableInfo.Column("PRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("MINPRICE", new TableInfo.Column("MINPRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("UOM", new TableInfo.Column("UOM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("UOMRATE", new TableInfo.Column("UOMRATE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("QOH", new TableInfo.Column("QOH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("DISCOUNT", new TableInfo.Column("DISCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("DISCOUNTVALUE", new TableInfo.Column("DISCOUNTVALUE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("TAX", new TableInfo.Column("TAX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("TARIFF", new TableInfo.Column("TARIFF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("TAXRATE", new TableInfo.Column("TAXRATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("TAXINCLUSIVE", new TableInfo.Column("TAXINCLUSIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("TAXAMT", new TableInfo.Column("TAXAMT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("SUBTOTAL", new TableInfo.Column("SUBTOTAL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("AMOUNT", new TableInfo.Column("AMOUNT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutDt.put("REMARK", new TableInfo.Column("REMARK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInOutDt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInOutDt = new HashSet<TableInfo.Index>(1);
        _indicesInOutDt.add(new TableInfo.Index("index_InOutDT_BILLNO", false, Arrays.asList("BILLNO"), Arrays.asList("ASC")));
        final TableInfo _infoInOutDt = new TableInfo("InOutDT", _columnsInOutDt, _foreignKeysInOutDt, _indicesInOutDt);
        final TableInfo _existingInOutDt = TableInfo.read(_db, "InOutDT");
        if (!_infoInOutDt.equals(_existingInOutDt)) {
          return new RoomOpenHelper.ValidationResult(false, "InOutDT(com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity).\n"
                  + " Expected:\n" + _infoInOutDt + "\n"
                  + " Found:\n" + _existingInOutDt);
        }
        // 53 columns for InOutHD, checked against BillEntity, with two expected indices on BILLNO
        // and DATETIME.
        final HashMap<String, TableInfo.Column> _columnsInOutHd = new HashMap<String, TableInfo.Column>(53);
        _columnsInOutHd.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("PROJECT", new TableInfo.Column("PROJECT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("LOCATION", new TableInfo.Column("LOCATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("FROMTO", new TableInfo.Column("FROMTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("COMPANY", new TableInfo.Column("COMPANY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("BILLNO", new TableInfo.Column("BILLNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("CLOSENO", new TableInfo.Column("CLOSENO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("CLOSED", new TableInfo.Column("CLOSED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("DATETIME", new TableInfo.Column("DATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("ROUNDING", new TableInfo.Column("ROUNDING", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("AMOUNT", new TableInfo.Column("AMOUNT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("TAXAMT", new TableInfo.Column("TAXAMT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("PRICETAG", new TableInfo.Column("PRICETAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("PROMOTER", new TableInfo.Column("PROMOTER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key RECEIEVEAMT has to be spelled exactly as in the CREATE statement; correcting the
        // spelling in only one of the two places fails validation.
        _columnsInOutHd.put("RECEIEVEAMT", new TableInfo.Column("RECEIEVEAMT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("CHANGE", new TableInfo.Column("CHANGE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("PAYBY", new TableInfo.Column("PAYBY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("RECEIVEBY", new TableInfo.Column("RECEIVEBY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("ACCOUNTCODE", new TableInfo.Column("ACCOUNTCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("ACCOUNTNAME", new TableInfo.Column("ACCOUNTNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("CASHIER", new TableInfo.Column("CASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("QUANTITY", new TableInfo.Column("QUANTITY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("ITEMCOUNT", new TableInfo.Column("ITEMCOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("RESPONSE", new TableInfo.Column("RESPONSE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("PAYMENTID", new TableInfo.Column("PAYMENTID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("TRANSBATNO", new TableInfo.Column("TRANSBATNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("TRANSVOUNO", new TableInfo.Column("TRANSVOUNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("TRANSREFNO", new TableInfo.Column("TRANSREFNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("TRANSOUTORDERNO", new TableInfo.Column("TRANSOUTORDERNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("TRANSQRCODE", new TableInfo.Column("TRANSQRCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("MID", new TableInfo.Column("MID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("TID", new TableInfo.Column("TID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("VOIDRESPONSE", new TableInfo.Column("VOIDRESPONSE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("POSTED", new TableInfo.Column("POSTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("VOID", new TableInfo.Column("VOID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("VOIDCASHIER", new TableInfo.Column("VOIDCASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("VOIDPOSTED", new TableInfo.Column("VOIDPOSTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("POSTDATETIME", new TableInfo.Column("POSTDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("VOIDDATETIME", new TableInfo.Column("VOIDDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("VOIDPOSTEDDATETIME", new TableInfo.Column("VOIDPOSTEDDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_SUBMISSIONTYPE", new TableInfo.Column("IRBM_SUBMISSIONTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_SUBMITCASHIER", new TableInfo.Column("IRBM_SUBMITCASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_CANCELCASHIER", new TableInfo.Column("IRBM_CANCELCASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_STATUS", new TableInfo.Column("IRBM_STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_INTERNALID", new TableInfo.Column("IRBM_INTERNALID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_UUID", new TableInfo.Column("IRBM_UUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_LONGID", new TableInfo.Column("IRBM_LONGID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_SUBMISSIONUID", new TableInfo.Column("IRBM_SUBMISSIONUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_SUBMISSIONDATETIME", new TableInfo.Column("IRBM_SUBMISSIONDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_VALIDATEDDATETIME", new TableInfo.Column("IRBM_VALIDATEDDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_REJECTDATETIME", new TableInfo.Column("IRBM_REJECTDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_CANCELDATETIME", new TableInfo.Column("IRBM_CANCELDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInOutHd.put("IRBM_STATUSREASON", new TableInfo.Column("IRBM_STATUSREASON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInOutHd = new HashSet<TableInfo.ForeignKey>(0);
        // Two indices are expected for InOutHD. The set is a HashSet, so the order in which they
        // are added does not matter to the comparison.
        final HashSet<TableInfo.Index> _indicesInOutHd = new HashSet<TableInfo.Index>(2);
        _indicesInOutHd.add(new TableInfo.Index("index_InOutHD_BILLNO", false, Arrays.asList("BILLNO"), Arrays.asList("ASC")));
        _indicesInOutHd.add(new TableInfo.Index("index_InOutHD_DATETIME", false, Arrays.asList("DATETIME"), Arrays.asList("ASC")));
        final TableInfo _infoInOutHd = new TableInfo("InOutHD", _columnsInOutHd, _foreignKeysInOutHd, _indicesInOutHd);
        final TableInfo _existingInOutHd = TableInfo.read(_db, "InOutHD");
        if (!_infoInOutHd.equals(_existingInOutHd)) {
          return new RoomOpenHelper.ValidationResult(false, "InOutHD(com.valsaren.sqlmpos.database.InOutHD.BillEntity).\n"
                  + " Expected:\n" + _infoInOutHd + "\n"
                  + " Found:\n" + _existingInOutHd);
        }
        // 24 columns for BillRemark_table, including REF1 to REF3, with one expected index on
        // BILLNO.
        final HashMap<String, TableInfo.Column> _columnsBillRemarkTable = new HashMap<String, TableInfo.Column>(24);
        _columnsBillRemarkTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("BILLNO", new TableInfo.Column("BILLNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("FROMTO", new TableInfo.Column("FROMTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("COMPANYNAME", new TableInfo.Column("COMPANYNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("TIN", new TableInfo.Column("TIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("IDTYPE", new TableInfo.Column("IDTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("IDNO", new TableInfo.Column("IDNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("SSTRN", new TableInfo.Column("SSTRN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("OUTSTANDING", new TableInfo.Column("OUTSTANDING", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("ADDRESS1", new TableInfo.Column("ADDRESS1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("ADDRESS2", new TableInfo.Column("ADDRESS2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("ADDRESS3", new TableInfo.Column("ADDRESS3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("ADDRESS4", new TableInfo.Column("ADDRESS4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("POSTCODE", new TableInfo.Column("POSTCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("CITY", new TableInfo.Column("CITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("STATE", new TableInfo.Column("STATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("COUNTRY", new TableInfo.Column("COUNTRY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("CUSTOMERNAME", new TableInfo.Column("CUSTOMERNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("MOBILE", new TableInfo.Column("MOBILE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("PHONE", new TableInfo.Column("PHONE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("REF1", new TableInfo.Column("REF1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("REF2", new TableInfo.Column("REF2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillRemarkTable.put("REF3", new TableInfo.Column("REF3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillRemarkTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillRemarkTable = new HashSet<TableInfo.Index>(1);
        _indicesBillRemarkTable.add(new TableInfo.Index("index_BillRemark_table_BILLNO", false, Arrays.asList("BILLNO"), Arrays.asList("ASC")));
        final TableInfo _infoBillRemarkTable = new TableInfo("BillRemark_table", _columnsBillRemarkTable, _foreignKeysBillRemarkTable, _indicesBillRemarkTable);
        final TableInfo _existingBillRemarkTable = TableInfo.read(_db, "BillRemark_table");
        if (!_infoBillRemarkTable.equals(_existingBillRemarkTable)) {
          return new RoomOpenHelper.ValidationResult(false, "BillRemark_table(com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity).\n"
                  + " Expected:\n" + _infoBillRemarkTable + "\n"
                  + " Found:\n" + _existingBillRemarkTable);
        }
        // 33 columns for OnHoldBill_table. The map keys follow the CREATE statement's names, not
        // their order, so CUSTOMERNAME's place among them has no effect.
        final HashMap<String, TableInfo.Column> _columnsOnHoldBillTable = new HashMap<String, TableInfo.Column>(33);
        _columnsOnHoldBillTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("ONHOLDTYPE", new TableInfo.Column("ONHOLDTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("ONHOLDNO", new TableInfo.Column("ONHOLDNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("PRICETAG", new TableInfo.Column("PRICETAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("PROMOTER", new TableInfo.Column("PROMOTER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("CREATEDDATETIME", new TableInfo.Column("CREATEDDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("AMOUNT", new TableInfo.Column("AMOUNT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("QUANTITY", new TableInfo.Column("QUANTITY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("ITEMCOUNT", new TableInfo.Column("ITEMCOUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("FROMTO", new TableInfo.Column("FROMTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("COMPANYNAME", new TableInfo.Column("COMPANYNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("TIN", new TableInfo.Column("TIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("IDTYPE", new TableInfo.Column("IDTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("IDNO", new TableInfo.Column("IDNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("SSTRN", new TableInfo.Column("SSTRN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("OUTSTANDING", new TableInfo.Column("OUTSTANDING", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("ADDRESS1", new TableInfo.Column("ADDRESS1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("ADDRESS2", new TableInfo.Column("ADDRESS2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("ADDRESS3", new TableInfo.Column("ADDRESS3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("ADDRESS4", new TableInfo.Column("ADDRESS4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("CUSTOMERNAME", new TableInfo.Column("CUSTOMERNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("POSTCODE", new TableInfo.Column("POSTCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("CITY", new TableInfo.Column("CITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("STATE", new TableInfo.Column("STATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("COUNTRY", new TableInfo.Column("COUNTRY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("PHONE", new TableInfo.Column("PHONE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("MOBILE", new TableInfo.Column("MOBILE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("REF1", new TableInfo.Column("REF1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("REF2", new TableInfo.Column("REF2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("REF3", new TableInfo.Column("REF3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillTable.put("IRBM_SUBMISSIONTYPE", new TableInfo.Column("IRBM_SUBMISSIONTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnHoldBillTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnHoldBillTable = new HashSet<TableInfo.Index>(1);
        _indicesOnHoldBillTable.add(new TableInfo.Index("index_OnHoldBill_table_ONHOLDNO", false, Arrays.asList("ONHOLDNO"), Arrays.asList("ASC")));
        final TableInfo _infoOnHoldBillTable = new TableInfo("OnHoldBill_table", _columnsOnHoldBillTable, _foreignKeysOnHoldBillTable, _indicesOnHoldBillTable);
        final TableInfo _existingOnHoldBillTable = TableInfo.read(_db, "OnHoldBill_table");
        if (!_infoOnHoldBillTable.equals(_existingOnHoldBillTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OnHoldBill_table(com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity).\n"
                  + " Expected:\n" + _infoOnHoldBillTable + "\n"
                  + " Found:\n" + _existingOnHoldBillTable);
        }
        // 8 columns for Payments_table and an empty index set, since no index is created for it.
        final HashMap<String, TableInfo.Column> _columnsPaymentsTable = new HashMap<String, TableInfo.Column>(8);
        _columnsPaymentsTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentsTable.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentsTable.put("ACCOUNTCODE", new TableInfo.Column("ACCOUNTCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentsTable.put("ACCOUNTNAME", new TableInfo.Column("ACCOUNTNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentsTable.put("ENABLE", new TableInfo.Column("ENABLE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentsTable.put("MERCHANTID", new TableInfo.Column("MERCHANTID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentsTable.put("MERCHANTKEY", new TableInfo.Column("MERCHANTKEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentsTable.put("PAYMENTNAME", new TableInfo.Column("PAYMENTNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentsTable = new TableInfo("Payments_table", _columnsPaymentsTable, _foreignKeysPaymentsTable, _indicesPaymentsTable);
        final TableInfo _existingPaymentsTable = TableInfo.read(_db, "Payments_table");
        if (!_infoPaymentsTable.equals(_existingPaymentsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Payments_table(com.valsaren.sqlmpos.database.Payments.PaymentsEntity).\n"
                  + " Expected:\n" + _infoPaymentsTable + "\n"
                  + " Found:\n" + _existingPaymentsTable);
        }
        // 44 columns for Printer_table and no expected index. The many INTEGER NOT NULL entries
        // have to match the CREATE statement's NOT NULL markers one by one.
        final HashMap<String, TableInfo.Column> _columnsPrinterTable = new HashMap<String, TableInfo.Column>(44);
        _columnsPrinterTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("CONNECTTYPE", new TableInfo.Column("CONNECTTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTTYPE", new TableInfo.Column("PRINTTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("DEVICENAME", new TableInfo.Column("DEVICENAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("CODEID", new TableInfo.Column("CODEID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // PRINTCUSTOMIZEWIDTH is expected as REAL here but as INTEGER in Information_table. Each
        // table's map follows its own CREATE statement, so the two must not be aligned in only one
        // place.
        _columnsPrinterTable.put("PRINTCUSTOMIZEWIDTH", new TableInfo.Column("PRINTCUSTOMIZEWIDTH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTERCHARSETENCODINGNAME", new TableInfo.Column("PRINTERCHARSETENCODINGNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTERCHARSETENCODINGID", new TableInfo.Column("PRINTERCHARSETENCODINGID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTERDPI", new TableInfo.Column("PRINTERDPI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTERWIDTH", new TableInfo.Column("PRINTERWIDTH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTERNBRCHARPERLINE", new TableInfo.Column("PRINTERNBRCHARPERLINE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("LOGO_SIZE", new TableInfo.Column("LOGO_SIZE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("COMPANYNAME_FONTSIZE", new TableInfo.Column("COMPANYNAME_FONTSIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("ADDRESS_FONTSIZE", new TableInfo.Column("ADDRESS_FONTSIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("TITLE_FONTSIZE", new TableInfo.Column("TITLE_FONTSIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("HEADER_FONTSIZE", new TableInfo.Column("HEADER_FONTSIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("ITEM_FONTSIZE", new TableInfo.Column("ITEM_FONTSIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("AMOUNT_FONTSIZE", new TableInfo.Column("AMOUNT_FONTSIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("FOOTER_FONTSIZE", new TableInfo.Column("FOOTER_FONTSIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("COMPANYNAME_BOLD", new TableInfo.Column("COMPANYNAME_BOLD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("ADDRESS_BOLD", new TableInfo.Column("ADDRESS_BOLD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("TITLE_BOLD", new TableInfo.Column("TITLE_BOLD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("HEADER_BOLD", new TableInfo.Column("HEADER_BOLD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("ITEM_BOLD", new TableInfo.Column("ITEM_BOLD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("AMOUNT_BOLD", new TableInfo.Column("AMOUNT_BOLD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("FOOTER_BOLD", new TableInfo.Column("FOOTER_BOLD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("QRSIZE", new TableInfo.Column("QRSIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("BTMPADLINES", new TableInfo.Column("BTMPADLINES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTREF1", new TableInfo.Column("PRINTREF1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("INVOICETITLE", new TableInfo.Column("INVOICETITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("INVOICEQRTINTITLE", new TableInfo.Column("INVOICEQRTINTITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("INVOICEQRVALIDATEDTITLE", new TableInfo.Column("INVOICEQRVALIDATEDTITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("INVOICEFORMAT", new TableInfo.Column("INVOICEFORMAT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("INVOICEITEMFORMAT", new TableInfo.Column("INVOICEITEMFORMAT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("INVOICEITEMLINEBREAK", new TableInfo.Column("INVOICEITEMLINEBREAK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTINVOICE", new TableInfo.Column("PRINTINVOICE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTSETTLEMENT", new TableInfo.Column("PRINTSETTLEMENT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTREPORT", new TableInfo.Column("PRINTREPORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("AUTOPRINTINVOICE", new TableInfo.Column("AUTOPRINTINVOICE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("AUTOPRINTSETTLEMENT", new TableInfo.Column("AUTOPRINTSETTLEMENT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("PRINTITEMREMARK", new TableInfo.Column("PRINTITEMREMARK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("QTYPRICESPACE", new TableInfo.Column("QTYPRICESPACE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterTable.put("HAS_CASH_DRAWER", new TableInfo.Column("HAS_CASH_DRAWER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinterTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinterTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinterTable = new TableInfo("Printer_table", _columnsPrinterTable, _foreignKeysPrinterTable, _indicesPrinterTable);
        final TableInfo _existingPrinterTable = TableInfo.read(_db, "Printer_table");
        if (!_infoPrinterTable.equals(_existingPrinterTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Printer_table(com.valsaren.sqlmpos.database.Printer.PrinterEntity).\n"
                  + " Expected:\n" + _infoPrinterTable + "\n"
                  + " Found:\n" + _existingPrinterTable);
        }
        // 26 columns for OnHoldBillDetail_table, the same names as InOutDT except ONHOLDNO, with
        // one expected index on ONHOLDNO.
        final HashMap<String, TableInfo.Column> _columnsOnHoldBillDetailTable = new HashMap<String, TableInfo.Column>(26);
        _columnsOnHoldBillDetailTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("ONHOLDNO", new TableInfo.Column("ONHOLDNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("SEQ", new TableInfo.Column("SEQ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("BARCODE", new TableInfo.Column("BARCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("DOCKEY", new TableInfo.Column("DOCKEY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("PRODUCT", new TableInfo.Column("PRODUCT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("IRBM_CLASSIFICATION", new TableInfo.Column("IRBM_CLASSIFICATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("QUANTITY", new TableInfo.Column("QUANTITY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("COST", new TableInfo.Column("COST", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("ORGPRICE", new TableInfo.Column("ORGPRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("PRICE", new TableInfo.Column("PRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("MINPRICE", new TableInfo.Column("MINPRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("UOM", new TableInfo.Column("UOM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("UOMRATE", new TableInfo.Column("UOMRATE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("QOH", new TableInfo.Column("QOH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("DISCOUNT", new TableInfo.Column("DISCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("DISCOUNTVALUE", new TableInfo.Column("DISCOUNTVALUE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("TAX", new TableInfo.Column("TAX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("TARIFF", new TableInfo.Column("TARIFF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("TAXRATE", new TableInfo.Column("TAXRATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("TAXINCLUSIVE", new TableInfo.Column("TAXINCLUSIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("TAXAMT", new TableInfo.Column("TAXAMT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("SUBTOTAL", new TableInfo.Column("SUBTOTAL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("AMOUNT", new TableInfo.Column("AMOUNT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnHoldBillDetailTable.put("REMARK", new TableInfo.Column("REMARK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnHoldBillDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnHoldBillDetailTable = new HashSet<TableInfo.Index>(1);
        _indicesOnHoldBillDetailTable.add(new TableInfo.Index("index_OnHoldBillDetail_table_ONHOLDNO", false, Arrays.asList("ONHOLDNO"), Arrays.asList("ASC")));
        final TableInfo _infoOnHoldBillDetailTable = new TableInfo("OnHoldBillDetail_table", _columnsOnHoldBillDetailTable, _foreignKeysOnHoldBillDetailTable, _indicesOnHoldBillDetailTable);
        final TableInfo _existingOnHoldBillDetailTable = TableInfo.read(_db, "OnHoldBillDetail_table");
        if (!_infoOnHoldBillDetailTable.equals(_existingOnHoldBillDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OnHoldBillDetail_table(com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailEntity).\n"
                  + " Expected:\n" + _infoOnHoldBillDetailTable + "\n"
                  + " Found:\n" + _existingOnHoldBillDetailTable);
        }
        // 19 columns for Product_table, with the composite PRODUCT and UOM index as the only
        // expected index.
        final HashMap<String, TableInfo.Column> _columnsProductTable = new HashMap<String, TableInfo.Column>(19);
        _columnsProductTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("DOCKEY", new TableInfo.Column("DOCKEY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("PRODUCT", new TableInfo.Column("PRODUCT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IRBM_CLASSIFICATION", new TableInfo.Column("IRBM_CLASSIFICATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("STOCKGROUP", new TableInfo.Column("STOCKGROUP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("STOCKCONTROL", new TableInfo.Column("STOCKCONTROL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ISACTIVE", new TableInfo.Column("ISACTIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("SLTAX", new TableInfo.Column("SLTAX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("TARIFF", new TableInfo.Column("TARIFF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("PRICE", new TableInfo.Column("PRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("MINPRICE", new TableInfo.Column("MINPRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("COST", new TableInfo.Column("COST", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("UOM", new TableInfo.Column("UOM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key is UOMrate in mixed case, as in the CREATE statement. The line tables use
        // UOMRATE in capitals, so copying a column definition between them needs care with the
        // case.
        _columnsProductTable.put("UOMrate", new TableInfo.Column("UOMrate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ISBASE", new TableInfo.Column("ISBASE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("QOH", new TableInfo.Column("QOH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ISNEW", new TableInfo.Column("ISNEW", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("POSTED", new TableInfo.Column("POSTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductTable = new HashSet<TableInfo.Index>(1);
        // The composite index lists its columns in order PRODUCT then UOM, each ASC. Reversing the
        // column list here without changing createAllTables would fail validation.
        _indicesProductTable.add(new TableInfo.Index("index_Product_table_PRODUCT_UOM", false, Arrays.asList("PRODUCT", "UOM"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoProductTable = new TableInfo("Product_table", _columnsProductTable, _foreignKeysProductTable, _indicesProductTable);
        final TableInfo _existingProductTable = TableInfo.read(_db, "Product_table");
        if (!_infoProductTable.equals(_existingProductTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Product_table(com.valsaren.sqlmpos.database.Product.ProductEntity).\n"
                  + " Expected:\n" + _infoProductTable + "\n"
                  + " Found:\n" + _existingProductTable);
        }
        // 14 columns for Sync_table: rowid and 13 nullable TEXT timestamps, with no expected
        // index.
        final HashMap<String, TableInfo.Column> _columnsSyncTable = new HashMap<String, TableInfo.Column>(14);
        _columnsSyncTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATEUSERTIME", new TableInfo.Column("LASTUPDATEUSERTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATEPAYMENTSTIME", new TableInfo.Column("LASTUPDATEPAYMENTSTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATEPRODUCTTIME", new TableInfo.Column("LASTUPDATEPRODUCTTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATETAXTIME", new TableInfo.Column("LASTUPDATETAXTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATEBARCODETIME", new TableInfo.Column("LASTUPDATEBARCODETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATESTOCKGROUPTIME", new TableInfo.Column("LASTUPDATESTOCKGROUPTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATECATEGORYTIME", new TableInfo.Column("LASTUPDATECATEGORYTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATECATEGORYPRODUCTTIME", new TableInfo.Column("LASTUPDATECATEGORYPRODUCTTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATEPROMOTIONSTIME", new TableInfo.Column("LASTUPDATEPROMOTIONSTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATEPRICETAGTIME", new TableInfo.Column("LASTUPDATEPRICETAGTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATECUSTOMERTIME", new TableInfo.Column("LASTUPDATECUSTOMERTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATETEMPLATETIME", new TableInfo.Column("LASTUPDATETEMPLATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncTable.put("LASTUPDATEPRODUCTIMAGESTIME", new TableInfo.Column("LASTUPDATEPRODUCTIMAGESTIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncTable = new TableInfo("Sync_table", _columnsSyncTable, _foreignKeysSyncTable, _indicesSyncTable);
        final TableInfo _existingSyncTable = TableInfo.read(_db, "Sync_table");
        if (!_infoSyncTable.equals(_existingSyncTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Sync_table(com.valsaren.sqlmpos.database.Sync.SyncEntity).\n"
                  + " Expected:\n" + _infoSyncTable + "\n"
                  + " Found:\n" + _existingSyncTable);
        }
        // 12 columns for Promotions_table, with the composite PRODUCT and UOM index expected.
        final HashMap<String, TableInfo.Column> _columnsPromotionsTable = new HashMap<String, TableInfo.Column>(12);
        _columnsPromotionsTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("DTLKEY", new TableInfo.Column("DTLKEY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("PRODUCT", new TableInfo.Column("PRODUCT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("UOM", new TableInfo.Column("UOM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("COMPANY", new TableInfo.Column("COMPANY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("PRICETAG", new TableInfo.Column("PRICETAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("CHANGEPRICE", new TableInfo.Column("CHANGEPRICE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("PRICE", new TableInfo.Column("PRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("QUANTITY", new TableInfo.Column("QUANTITY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("DISCOUNT", new TableInfo.Column("DISCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("DATEFROM", new TableInfo.Column("DATEFROM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionsTable.put("DATETO", new TableInfo.Column("DATETO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotionsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotionsTable = new HashSet<TableInfo.Index>(1);
        _indicesPromotionsTable.add(new TableInfo.Index("index_Promotions_table_PRODUCT_UOM", false, Arrays.asList("PRODUCT", "UOM"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPromotionsTable = new TableInfo("Promotions_table", _columnsPromotionsTable, _foreignKeysPromotionsTable, _indicesPromotionsTable);
        final TableInfo _existingPromotionsTable = TableInfo.read(_db, "Promotions_table");
        if (!_infoPromotionsTable.equals(_existingPromotionsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Promotions_table(com.valsaren.sqlmpos.database.Promotions.PromotionsEntity).\n"
                  + " Expected:\n" + _infoPromotionsTable + "\n"
                  + " Found:\n" + _existingPromotionsTable);
        }
        // 4 columns for ST_GROUP and one expected index on CODE.
        final HashMap<String, TableInfo.Column> _columnsStGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsStGroup.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStGroup.put("CODE", new TableInfo.Column("CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStGroup.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStGroup.put("COSTINGMETHOD", new TableInfo.Column("COSTINGMETHOD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStGroup = new HashSet<TableInfo.Index>(1);
        _indicesStGroup.add(new TableInfo.Index("index_ST_GROUP_CODE", false, Arrays.asList("CODE"), Arrays.asList("ASC")));
        final TableInfo _infoStGroup = new TableInfo("ST_GROUP", _columnsStGroup, _foreignKeysStGroup, _indicesStGroup);
        final TableInfo _existingStGroup = TableInfo.read(_db, "ST_GROUP");
        if (!_infoStGroup.equals(_existingStGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "ST_GROUP(com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity).\n"
                  + " Expected:\n" + _infoStGroup + "\n"
                  + " Found:\n" + _existingStGroup);
        }
        // Capacity 2 for rowid and PRICETAG, with no index expected.
        final HashMap<String, TableInfo.Column> _columnsPriceTagTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPriceTagTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPriceTagTable.put("PRICETAG", new TableInfo.Column("PRICETAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceTagTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceTagTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceTagTable = new TableInfo("PriceTag_table", _columnsPriceTagTable, _foreignKeysPriceTagTable, _indicesPriceTagTable);
        final TableInfo _existingPriceTagTable = TableInfo.read(_db, "PriceTag_table");
        if (!_infoPriceTagTable.equals(_existingPriceTagTable)) {
          return new RoomOpenHelper.ValidationResult(false, "PriceTag_table(com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity).\n"
                  + " Expected:\n" + _infoPriceTagTable + "\n"
                  + " Found:\n" + _existingPriceTagTable);
        }
        // 22 columns for Customer_table and two expected single-column indices, on CODE and
        // COMPANYNAME.
        final HashMap<String, TableInfo.Column> _columnsCustomerTable = new HashMap<String, TableInfo.Column>(22);
        _columnsCustomerTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("CODE", new TableInfo.Column("CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("PRICETAG", new TableInfo.Column("PRICETAG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("COMPANYNAME", new TableInfo.Column("COMPANYNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("TIN", new TableInfo.Column("TIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("IDTYPE", new TableInfo.Column("IDTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("IDNO", new TableInfo.Column("IDNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("SSTRN", new TableInfo.Column("SSTRN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("OUTSTANDING", new TableInfo.Column("OUTSTANDING", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("ADDRESS1", new TableInfo.Column("ADDRESS1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("ADDRESS2", new TableInfo.Column("ADDRESS2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("ADDRESS3", new TableInfo.Column("ADDRESS3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("ADDRESS4", new TableInfo.Column("ADDRESS4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("POSTCODE", new TableInfo.Column("POSTCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("CITY", new TableInfo.Column("CITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("STATE", new TableInfo.Column("STATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("COUNTRY", new TableInfo.Column("COUNTRY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("CUSTOMERNAME", new TableInfo.Column("CUSTOMERNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("MOBILE", new TableInfo.Column("MOBILE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("PHONE", new TableInfo.Column("PHONE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("IRBM_SUBMISSIONTYPE", new TableInfo.Column("IRBM_SUBMISSIONTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerTable = new HashSet<TableInfo.Index>(2);
        _indicesCustomerTable.add(new TableInfo.Index("index_Customer_table_CODE", false, Arrays.asList("CODE"), Arrays.asList("ASC")));
        _indicesCustomerTable.add(new TableInfo.Index("index_Customer_table_COMPANYNAME", false, Arrays.asList("COMPANYNAME"), Arrays.asList("ASC")));
        final TableInfo _infoCustomerTable = new TableInfo("Customer_table", _columnsCustomerTable, _foreignKeysCustomerTable, _indicesCustomerTable);
        final TableInfo _existingCustomerTable = TableInfo.read(_db, "Customer_table");
        if (!_infoCustomerTable.equals(_existingCustomerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Customer_table(com.valsaren.sqlmpos.database.Customer.CustomerEntity).\n"
                  + " Expected:\n" + _infoCustomerTable + "\n"
                  + " Found:\n" + _existingCustomerTable);
        }
        // 9 columns for Category_table and one expected index on SEQ.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(9);
        _columnsCategoryTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("OLDCATEGORY", new TableInfo.Column("OLDCATEGORY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("SEQ", new TableInfo.Column("SEQ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("CATEGORY", new TableInfo.Column("CATEGORY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("BUTTONCOLOR", new TableInfo.Column("BUTTONCOLOR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("TEXTCOLOR", new TableInfo.Column("TEXTCOLOR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("ISNEW", new TableInfo.Column("ISNEW", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("POSTED", new TableInfo.Column("POSTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(1);
        _indicesCategoryTable.add(new TableInfo.Index("index_Category_table_SEQ", false, Arrays.asList("SEQ"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryTable = new TableInfo("Category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(_db, "Category_table");
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Category_table(com.valsaren.sqlmpos.database.Category.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // 12 columns for CategoryProduct_table, with the composite CATEGORY and SEQ index
        // expected.
        final HashMap<String, TableInfo.Column> _columnsCategoryProductTable = new HashMap<String, TableInfo.Column>(12);
        _columnsCategoryProductTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("OLDCATEGORY", new TableInfo.Column("OLDCATEGORY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("OLDPRODUCT", new TableInfo.Column("OLDPRODUCT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("CATEGORY", new TableInfo.Column("CATEGORY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("SEQ", new TableInfo.Column("SEQ", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("DOCKEY", new TableInfo.Column("DOCKEY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("PRODUCT", new TableInfo.Column("PRODUCT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("BUTTONCOLOR", new TableInfo.Column("BUTTONCOLOR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("TEXTCOLOR", new TableInfo.Column("TEXTCOLOR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("ISNEW", new TableInfo.Column("ISNEW", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProductTable.put("POSTED", new TableInfo.Column("POSTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryProductTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryProductTable = new HashSet<TableInfo.Index>(1);
        _indicesCategoryProductTable.add(new TableInfo.Index("index_CategoryProduct_table_CATEGORY_SEQ", false, Arrays.asList("CATEGORY", "SEQ"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCategoryProductTable = new TableInfo("CategoryProduct_table", _columnsCategoryProductTable, _foreignKeysCategoryProductTable, _indicesCategoryProductTable);
        final TableInfo _existingCategoryProductTable = TableInfo.read(_db, "CategoryProduct_table");
        if (!_infoCategoryProductTable.equals(_existingCategoryProductTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryProduct_table(com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity).\n"
                  + " Expected:\n" + _infoCategoryProductTable + "\n"
                  + " Found:\n" + _existingCategoryProductTable);
        }
        // 10 columns for Tax_table and one expected index on CODE.
        final HashMap<String, TableInfo.Column> _columnsTaxTable = new HashMap<String, TableInfo.Column>(10);
        _columnsTaxTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("CODE", new TableInfo.Column("CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("TAXTYPE", new TableInfo.Column("TAXTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("TAXACCOUNT", new TableInfo.Column("TAXACCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("TAXRETURNACCOUNT", new TableInfo.Column("TAXRETURNACCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("TAXRATE", new TableInfo.Column("TAXRATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("TAXINCLUSIVE", new TableInfo.Column("TAXINCLUSIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("ISDEFAULT", new TableInfo.Column("ISDEFAULT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaxTable.put("ISACTIVE", new TableInfo.Column("ISACTIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxTable = new HashSet<TableInfo.Index>(1);
        _indicesTaxTable.add(new TableInfo.Index("index_Tax_table_CODE", false, Arrays.asList("CODE"), Arrays.asList("ASC")));
        final TableInfo _infoTaxTable = new TableInfo("Tax_table", _columnsTaxTable, _foreignKeysTaxTable, _indicesTaxTable);
        final TableInfo _existingTaxTable = TableInfo.read(_db, "Tax_table");
        if (!_infoTaxTable.equals(_existingTaxTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Tax_table(com.valsaren.sqlmpos.database.Tax.TaxEntity).\n"
                  + " Expected:\n" + _infoTaxTable + "\n"
                  + " Found:\n" + _existingTaxTable);
        }
        // 5 columns for ST_ITEM_TPL; a failure here reports TemplateEntity.
        final HashMap<String, TableInfo.Column> _columnsStItemTpl = new HashMap<String, TableInfo.Column>(5);
        _columnsStItemTpl.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpl.put("CODE", new TableInfo.Column("CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpl.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpl.put("REFPRICE", new TableInfo.Column("REFPRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpl.put("ISACTIVE", new TableInfo.Column("ISACTIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStItemTpl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStItemTpl = new HashSet<TableInfo.Index>(1);
        _indicesStItemTpl.add(new TableInfo.Index("index_ST_ITEM_TPL_CODE", false, Arrays.asList("CODE"), Arrays.asList("ASC")));
        final TableInfo _infoStItemTpl = new TableInfo("ST_ITEM_TPL", _columnsStItemTpl, _foreignKeysStItemTpl, _indicesStItemTpl);
        final TableInfo _existingStItemTpl = TableInfo.read(_db, "ST_ITEM_TPL");
        if (!_infoStItemTpl.equals(_existingStItemTpl)) {
          return new RoomOpenHelper.ValidationResult(false, "ST_ITEM_TPL(com.valsaren.sqlmpos.database.Template.TemplateEntity).\n"
                  + " Expected:\n" + _infoStItemTpl + "\n"
                  + " Found:\n" + _existingStItemTpl);
        }
        // 10 columns for ST_ITEM_TPLDTL; a failure here reports TemplateDetailEntity.
        final HashMap<String, TableInfo.Column> _columnsStItemTpldtl = new HashMap<String, TableInfo.Column>(10);
        _columnsStItemTpldtl.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("CODE", new TableInfo.Column("CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("PRODUCTCODE", new TableInfo.Column("PRODUCTCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("QUANTITY", new TableInfo.Column("QUANTITY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("UOM", new TableInfo.Column("UOM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("PRICE", new TableInfo.Column("PRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("DISCOUNT", new TableInfo.Column("DISCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("AMOUNT", new TableInfo.Column("AMOUNT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStItemTpldtl.put("REMARK", new TableInfo.Column("REMARK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStItemTpldtl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStItemTpldtl = new HashSet<TableInfo.Index>(1);
        _indicesStItemTpldtl.add(new TableInfo.Index("index_ST_ITEM_TPLDTL_CODE", false, Arrays.asList("CODE"), Arrays.asList("ASC")));
        final TableInfo _infoStItemTpldtl = new TableInfo("ST_ITEM_TPLDTL", _columnsStItemTpldtl, _foreignKeysStItemTpldtl, _indicesStItemTpldtl);
        final TableInfo _existingStItemTpldtl = TableInfo.read(_db, "ST_ITEM_TPLDTL");
        if (!_infoStItemTpldtl.equals(_existingStItemTpldtl)) {
          return new RoomOpenHelper.ValidationResult(false, "ST_ITEM_TPLDTL(com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity).\n"
                  + " Expected:\n" + _infoStItemTpldtl + "\n"
                  + " Found:\n" + _existingStItemTpldtl);
        }
        // 22 columns for EInvoiceProfile_table and no expected index.
        final HashMap<String, TableInfo.Column> _columnsEInvoiceProfileTable = new HashMap<String, TableInfo.Column>(22);
        _columnsEInvoiceProfileTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("ISPRODUCTION", new TableInfo.Column("ISPRODUCTION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("CLIENTID", new TableInfo.Column("CLIENTID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("CLIENTSECRET1", new TableInfo.Column("CLIENTSECRET1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("CLIENTSECRET2", new TableInfo.Column("CLIENTSECRET2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("TIN", new TableInfo.Column("TIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("IDTYPE", new TableInfo.Column("IDTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("IDNO", new TableInfo.Column("IDNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("SSTRN", new TableInfo.Column("SSTRN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("TOURISMTAXRN", new TableInfo.Column("TOURISMTAXRN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("CONTACTNO", new TableInfo.Column("CONTACTNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("MSIC", new TableInfo.Column("MSIC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("BIZACTDESC", new TableInfo.Column("BIZACTDESC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("ADDRESS1", new TableInfo.Column("ADDRESS1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("ADDRESS2", new TableInfo.Column("ADDRESS2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("ADDRESS3", new TableInfo.Column("ADDRESS3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("POSTCODE", new TableInfo.Column("POSTCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("CITY", new TableInfo.Column("CITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("STATE", new TableInfo.Column("STATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEInvoiceProfileTable.put("COUNTRY", new TableInfo.Column("COUNTRY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEInvoiceProfileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEInvoiceProfileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEInvoiceProfileTable = new TableInfo("EInvoiceProfile_table", _columnsEInvoiceProfileTable, _foreignKeysEInvoiceProfileTable, _indicesEInvoiceProfileTable);
        final TableInfo _existingEInvoiceProfileTable = TableInfo.read(_db, "EInvoiceProfile_table");
        if (!_infoEInvoiceProfileTable.equals(_existingEInvoiceProfileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "EInvoiceProfile_table(com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity).\n"
                  + " Expected:\n" + _infoEInvoiceProfileTable + "\n"
                  + " Found:\n" + _existingEInvoiceProfileTable);
        }
        // 15 columns for ConsolidateEInvoice_table, with two expected indices on IRBM_INTERNALID
        // and IRBM_SUBMISSIONDATETIME.
        final HashMap<String, TableInfo.Column> _columnsConsolidateEInvoiceTable = new HashMap<String, TableInfo.Column>(15);
        _columnsConsolidateEInvoiceTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_INTERNALID", new TableInfo.Column("IRBM_INTERNALID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("AMOUNT", new TableInfo.Column("AMOUNT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_STATUS", new TableInfo.Column("IRBM_STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_SUBMITCASHIER", new TableInfo.Column("IRBM_SUBMITCASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_CANCELCASHIER", new TableInfo.Column("IRBM_CANCELCASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_UUID", new TableInfo.Column("IRBM_UUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_LONGID", new TableInfo.Column("IRBM_LONGID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_SUBMISSIONUID", new TableInfo.Column("IRBM_SUBMISSIONUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_SUBMISSIONDATETIME", new TableInfo.Column("IRBM_SUBMISSIONDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_VALIDATEDDATETIME", new TableInfo.Column("IRBM_VALIDATEDDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_CANCELDATETIME", new TableInfo.Column("IRBM_CANCELDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("IRBM_STATUSREASON", new TableInfo.Column("IRBM_STATUSREASON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("POSTED", new TableInfo.Column("POSTED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsolidateEInvoiceTable.put("POSTDATETIME", new TableInfo.Column("POSTDATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsolidateEInvoiceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsolidateEInvoiceTable = new HashSet<TableInfo.Index>(2);
        _indicesConsolidateEInvoiceTable.add(new TableInfo.Index("index_ConsolidateEInvoice_table_IRBM_INTERNALID", false, Arrays.asList("IRBM_INTERNALID"), Arrays.asList("ASC")));
        _indicesConsolidateEInvoiceTable.add(new TableInfo.Index("index_ConsolidateEInvoice_table_IRBM_SUBMISSIONDATETIME", false, Arrays.asList("IRBM_SUBMISSIONDATETIME"), Arrays.asList("ASC")));
        final TableInfo _infoConsolidateEInvoiceTable = new TableInfo("ConsolidateEInvoice_table", _columnsConsolidateEInvoiceTable, _foreignKeysConsolidateEInvoiceTable, _indicesConsolidateEInvoiceTable);
        final TableInfo _existingConsolidateEInvoiceTable = TableInfo.read(_db, "ConsolidateEInvoice_table");
        if (!_infoConsolidateEInvoiceTable.equals(_existingConsolidateEInvoiceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsolidateEInvoice_table(com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity).\n"
                  + " Expected:\n" + _infoConsolidateEInvoiceTable + "\n"
                  + " Found:\n" + _existingConsolidateEInvoiceTable);
        }
        // 9 columns for ST_TR, with two expected indices on CODE and DATE; a failure here reports
        // StockTransEntity.
        final HashMap<String, TableInfo.Column> _columnsStTr = new HashMap<String, TableInfo.Column>(9);
        _columnsStTr.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStTr.put("CODE", new TableInfo.Column("CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStTr.put("DATE", new TableInfo.Column("DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStTr.put("TYPE", new TableInfo.Column("TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStTr.put("DOCNO", new TableInfo.Column("DOCNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStTr.put("QUANTITY", new TableInfo.Column("QUANTITY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStTr.put("COST", new TableInfo.Column("COST", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStTr.put("PRICE", new TableInfo.Column("PRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStTr.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStTr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStTr = new HashSet<TableInfo.Index>(2);
        _indicesStTr.add(new TableInfo.Index("index_ST_TR_CODE", false, Arrays.asList("CODE"), Arrays.asList("ASC")));
        _indicesStTr.add(new TableInfo.Index("index_ST_TR_DATE", false, Arrays.asList("DATE"), Arrays.asList("ASC")));
        final TableInfo _infoStTr = new TableInfo("ST_TR", _columnsStTr, _foreignKeysStTr, _indicesStTr);
        final TableInfo _existingStTr = TableInfo.read(_db, "ST_TR");
        if (!_infoStTr.equals(_existingStTr)) {
          return new RoomOpenHelper.ValidationResult(false, "ST_TR(com.valsaren.sqlmpos.database.Stock.StockTransEntity).\n"
                  + " Expected:\n" + _infoStTr + "\n"
                  + " Found:\n" + _existingStTr);
        }
        // 4 columns for DocNo_table and one expected index on DOCTYPE.
        final HashMap<String, TableInfo.Column> _columnsDocNoTable = new HashMap<String, TableInfo.Column>(4);
        _columnsDocNoTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocNoTable.put("DOCTYPE", new TableInfo.Column("DOCTYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocNoTable.put("FORMAT", new TableInfo.Column("FORMAT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocNoTable.put("MODE", new TableInfo.Column("MODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocNoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocNoTable = new HashSet<TableInfo.Index>(1);
        _indicesDocNoTable.add(new TableInfo.Index("index_DocNo_table_DOCTYPE", false, Arrays.asList("DOCTYPE"), Arrays.asList("ASC")));
        final TableInfo _infoDocNoTable = new TableInfo("DocNo_table", _columnsDocNoTable, _foreignKeysDocNoTable, _indicesDocNoTable);
        final TableInfo _existingDocNoTable = TableInfo.read(_db, "DocNo_table");
        if (!_infoDocNoTable.equals(_existingDocNoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DocNo_table(com.valsaren.sqlmpos.database.DocNo.DocNoEntity).\n"
                  + " Expected:\n" + _infoDocNoTable + "\n"
                  + " Found:\n" + _existingDocNoTable);
        }
        // 4 columns for DocNoDetail_table. NEXTNO is expected as nullable TEXT, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDocNoDetailTable = new HashMap<String, TableInfo.Column>(4);
        _columnsDocNoDetailTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocNoDetailTable.put("DOCTYPE", new TableInfo.Column("DOCTYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocNoDetailTable.put("DATE", new TableInfo.Column("DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocNoDetailTable.put("NEXTNO", new TableInfo.Column("NEXTNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocNoDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocNoDetailTable = new HashSet<TableInfo.Index>(1);
        _indicesDocNoDetailTable.add(new TableInfo.Index("index_DocNoDetail_table_DOCTYPE", false, Arrays.asList("DOCTYPE"), Arrays.asList("ASC")));
        final TableInfo _infoDocNoDetailTable = new TableInfo("DocNoDetail_table", _columnsDocNoDetailTable, _foreignKeysDocNoDetailTable, _indicesDocNoDetailTable);
        final TableInfo _existingDocNoDetailTable = TableInfo.read(_db, "DocNoDetail_table");
        if (!_infoDocNoDetailTable.equals(_existingDocNoDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DocNoDetail_table(com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailEntity).\n"
                  + " Expected:\n" + _infoDocNoDetailTable + "\n"
                  + " Found:\n" + _existingDocNoDetailTable);
        }
        // 9 columns for CashDrawer_table, with two expected indices on BILLNO and DATETIME.
        final HashMap<String, TableInfo.Column> _columnsCashDrawerTable = new HashMap<String, TableInfo.Column>(9);
        _columnsCashDrawerTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerTable.put("BILLNO", new TableInfo.Column("BILLNO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerTable.put("DATETIME", new TableInfo.Column("DATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerTable.put("CASHIER", new TableInfo.Column("CASHIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerTable.put("SOURCE_TYPE", new TableInfo.Column("SOURCE_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerTable.put("DIRECTION", new TableInfo.Column("DIRECTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerTable.put("AMOUNT", new TableInfo.Column("AMOUNT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerTable.put("REASON", new TableInfo.Column("REASON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerTable.put("CONFIRMED", new TableInfo.Column("CONFIRMED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashDrawerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashDrawerTable = new HashSet<TableInfo.Index>(2);
        _indicesCashDrawerTable.add(new TableInfo.Index("index_CashDrawer_table_BILLNO", false, Arrays.asList("BILLNO"), Arrays.asList("ASC")));
        _indicesCashDrawerTable.add(new TableInfo.Index("index_CashDrawer_table_DATETIME", false, Arrays.asList("DATETIME"), Arrays.asList("ASC")));
        final TableInfo _infoCashDrawerTable = new TableInfo("CashDrawer_table", _columnsCashDrawerTable, _foreignKeysCashDrawerTable, _indicesCashDrawerTable);
        final TableInfo _existingCashDrawerTable = TableInfo.read(_db, "CashDrawer_table");
        if (!_infoCashDrawerTable.equals(_existingCashDrawerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CashDrawer_table(com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity).\n"
                  + " Expected:\n" + _infoCashDrawerTable + "\n"
                  + " Found:\n" + _existingCashDrawerTable);
        }
        // 9 columns for CashDrawerKick_table, with three expected single-column indices; this is
        // the last table checked.
        final HashMap<String, TableInfo.Column> _columnsCashDrawerKickTable = new HashMap<String, TableInfo.Column>(9);
        _columnsCashDrawerKickTable.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerKickTable.put("CASHDRAWER_ROWID", new TableInfo.Column("CASHDRAWER_ROWID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerKickTable.put("PRINTER_ROWID", new TableInfo.Column("PRINTER_ROWID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerKickTable.put("PRINTER_NAME", new TableInfo.Column("PRINTER_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerKickTable.put("CONNECT_TYPE", new TableInfo.Column("CONNECT_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerKickTable.put("DEVICE_CODE", new TableInfo.Column("DEVICE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerKickTable.put("KICK_STATUS", new TableInfo.Column("KICK_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerKickTable.put("MESSAGE", new TableInfo.Column("MESSAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashDrawerKickTable.put("DATETIME", new TableInfo.Column("DATETIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashDrawerKickTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashDrawerKickTable = new HashSet<TableInfo.Index>(3);
        _indicesCashDrawerKickTable.add(new TableInfo.Index("index_CashDrawerKick_table_CASHDRAWER_ROWID", false, Arrays.asList("CASHDRAWER_ROWID"), Arrays.asList("ASC")));
        _indicesCashDrawerKickTable.add(new TableInfo.Index("index_CashDrawerKick_table_PRINTER_ROWID", false, Arrays.asList("PRINTER_ROWID"), Arrays.asList("ASC")));
        _indicesCashDrawerKickTable.add(new TableInfo.Index("index_CashDrawerKick_table_DATETIME", false, Arrays.asList("DATETIME"), Arrays.asList("ASC")));
        final TableInfo _infoCashDrawerKickTable = new TableInfo("CashDrawerKick_table", _columnsCashDrawerKickTable, _foreignKeysCashDrawerKickTable, _indicesCashDrawerKickTable);
        final TableInfo _existingCashDrawerKickTable = TableInfo.read(_db, "CashDrawerKick_table");
        if (!_infoCashDrawerKickTable.equals(_existingCashDrawerKickTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CashDrawerKick_table(com.valsaren.sqlmpos.database.CashDrawer.CashDrawerKickEntity).\n"
                  + " Expected:\n" + _infoCashDrawerKickTable + "\n"
                  + " Found:\n" + _existingCashDrawerKickTable);
        }
        // Reached only when all 29 tables matched; a null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations and before validation; it has no work to do here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5d2217eaf611b2967de9d6a364280fa8", "ebbb94ca32e7df2ef95f44b248922f29");
    // The helper configuration takes the context and database name from Room's configuration and
    // the RoomOpenHelper built above as its callback. With a null name, SQLite open helpers keep
    // the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so a different SQLite backend can be plugged in
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers which tables changed. It must name every table DAOs
  // read or write, or observers of a left-out table are never notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS table is declared; an FTS table would map its shadow content table
    // here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views; a view would map to the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 29 names, in createAllTables order. A table added to the CREATE statements also needs
    // adding here, in dropAllTables and in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Information_table","User_table","BarCode_table","CB_HD","InOutDT","InOutHD","BillRemark_table","OnHoldBill_table","Payments_table","Printer_table","OnHoldBillDetail_table","Product_table","Sync_table","Promotions_table","ST_GROUP","PriceTag_table","Customer_table","Category_table","CategoryProduct_table","Tax_table","ST_ITEM_TPL","ST_ITEM_TPLDTL","EInvoiceProfile_table","ConsolidateEInvoice_table","ST_TR","DocNo_table","DocNoDetail_table","CashDrawer_table","CashDrawerKick_table");
  }

  // Deletes every row of all 29 data tables in one transaction, then checkpoints the write-ahead
  // log and compacts the file. Table structure and room_master_table stay as they are.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // this deletes every row and then vacuums, all on the calling thread.
    super.assertNotMainThread();
    // Gets the writable connection once and uses it for every statement, the checkpoint and the
    // VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through RoomDatabase's transaction methods, not _db directly, lets the invalidation
      // tracker see the change, so observers of these tables are told after the transaction ends.
      super.beginTransaction();
      // DELETE without WHERE removes every row, but AUTOINCREMENT counters kept by SQLite are not
      // reset. For example, if Product_table's highest rowid was 120, the first row inserted after
      // clearing gets 121.
      _db.execSQL("DELETE FROM `Information_table`");
      _db.execSQL("DELETE FROM `User_table`");
      _db.execSQL("DELETE FROM `BarCode_table`");
      _db.execSQL("DELETE FROM `CB_HD`");
      _db.execSQL("DELETE FROM `InOutDT`");
      _db.execSQL("DELETE FROM `InOutHD`");
      _db.execSQL("DELETE FROM `BillRemark_table`");
      _db.execSQL("DELETE FROM `OnHoldBill_table`");
      _db.execSQL("DELETE FROM `Payments_table`");
      _db.execSQL("DELETE FROM `Printer_table`");
      _db.execSQL("DELETE FROM `OnHoldBillDetail_table`");
      _db.execSQL("DELETE FROM `Product_table`");
      _db.execSQL("DELETE FROM `Sync_table`");
      _db.execSQL("DELETE FROM `Promotions_table`");
      _db.execSQL("DELETE FROM `ST_GROUP`");
      _db.execSQL("DELETE FROM `PriceTag_table`");
      _db.execSQL("DELETE FROM `Customer_table`");
      _db.execSQL("DELETE FROM `Category_table`");
      _db.execSQL("DELETE FROM `CategoryProduct_table`");
      _db.execSQL("DELETE FROM `Tax_table`");
      _db.execSQL("DELETE FROM `ST_ITEM_TPL`");
      _db.execSQL("DELETE FROM `ST_ITEM_TPLDTL`");
      _db.execSQL("DELETE FROM `EInvoiceProfile_table`");
      _db.execSQL("DELETE FROM `ConsolidateEInvoice_table`");
      _db.execSQL("DELETE FROM `ST_TR`");
      _db.execSQL("DELETE FROM `DocNo_table`");
      _db.execSQL("DELETE FROM `DocNoDetail_table`");
      _db.execSQL("DELETE FROM `CashDrawer_table`");
      _db.execSQL("DELETE FROM `CashDrawerKick_table`");
      // Only reached when all 29 deletes succeeded. If one throws, the finally block ends the
      // transaction without success, and every delete is rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran. It runs even
      // after an exception, so the connection never stays inside this transaction.
      super.endTransaction();
      // Copies the write-ahead log into the main database file. The returned cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // the connection is still in it here and the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing, so
  // Room can check at build time that those converters were supplied. There is one entry for each
  // of the 30 DAOs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from the static getRequiredConverters of the matching _Impl class, so a DAO
    // needing no converters contributes an empty list.
    _typeConvertersMap.put(BarCodeDAO.class, BarCodeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CounterDAO.class, CounterDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CashDrawerDAO.class, CashDrawerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CashDrawerKickDAO.class, CashDrawerKickDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InOutDTDAO.class, InOutDTDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InOutHDDAO.class, InOutHDDAO_Impl.getRequiredConverters());
    // CashSalesReportDAO has an entry here like the others, even though no table of its own
    // appears in createAllTables.
    _typeConvertersMap.put(CashSalesReportDAO.class, CashSalesReportDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnHoldDAO.class, OnHoldDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnHoldBillDetailDAO.class, OnHoldBillDetailDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InformationDAO.class, InformationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDAO.class, UserDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentsDAO.class, PaymentsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrinterDAO.class, PrinterDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDAO.class, ProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockGroupDAO.class, StockGroupDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncDAO.class, SyncDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionsDAO.class, PromotionsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PriceTagDAO.class, PriceTagDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(BillRemarkDAO.class, BillRemarkDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDAO.class, CustomerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryProductDAO.class, CategoryProductDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateDAO.class, TemplateDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateDetailDAO.class, TemplateDetailDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaxDAO.class, TaxDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(EInvoiceProfileDAO.class, EInvoiceProfileDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsolidateEInvoiceDAO.class, ConsolidateEInvoiceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockTransDAO.class, StockTransDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocNoDAO.class, DocNoDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocNoDetailDAO.class, DocNoDetailDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because the schema declares no auto-migration specs, so the builder has
  // none to supply.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no auto-migrations. Upgrading a file from an older schema version therefore depends on
  // migrations added on the builder, or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList of an empty array gives a fixed-size empty list; Room only reads it, and
    // adding to it would throw UnsupportedOperationException.
    return Arrays.asList(new Migration[0]);
  }

  // Returns the single BarCodeDAO for this database, creating it on first use with double-checked
  // locking. The unlocked check answers every call after the first. The locked re-check makes sure
  // two threads arriving together build only one instance, and the second returns the first one's
  // object. Every getter below works the same way on its own field.
  @Override
  public BarCodeDAO barcodeDao() {
    // Fast path without locking; the volatile field makes a non-null value here a fully
    // constructed DAO.
    if (_barCodeDAO != null) {
      return _barCodeDAO;
    } else {
      // Locks on this database object. All 30 getters share this lock, so first calls to different
      // getters wait on each other briefly.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_barCodeDAO == null) {
          // The DAO gets this database, so its queries run on the open helper and invalidation
          // tracker set up above.
          _barCodeDAO = new BarCodeDAO_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets whichever instance won the
        // race.
        return _barCodeDAO;
      }
    }
  }

  // Lazily creates and caches the CounterDAO, the DAO whose package holds CounterEntity, the
  // entity checked against CB_HD.
  @Override
  public CounterDAO counterDao() {
    if (_counterDAO != null) {
      return _counterDAO;
    } else {
      synchronized(this) {
        if(_counterDAO == null) {
          _counterDAO = new CounterDAO_Impl(this);
        }
        return _counterDAO;
      }
    }
  }

  // Lazily creates the CashDrawerDAO; its cached field is _cashDrawerDAO despite the getter's
  // capitalised suffix.
  @Override
  public CashDrawerDAO cashDrawerDAO() {
    if (_cashDrawerDAO != null) {
      return _cashDrawerDAO;
    } else {
      synchronized(this) {
        if(_cashDrawerDAO == null) {
          _cashDrawerDAO = new CashDrawerDAO_Impl(this);
        }
        return _cashDrawerDAO;
      }
    }
  }

  // Lazily creates the CashDrawerKickDAO under the shared lock. The same object is returned for
  // the life of this database.
  @Override
  public CashDrawerKickDAO cashDrawerKickDAO() {
    if (_cashDrawerKickDAO != null) {
      return _cashDrawerKickDAO;
    } else {
      synchronized(this) {
        if(_cashDrawerKickDAO == null) {
          _cashDrawerKickDAO = new CashDrawerKickDAO_Impl(this);
        }
        return _cashDrawerKickDAO;
      }
    }
  }

  // Lazily creates the InOutDTDAO. The getter name IODTDao does not follow the field name, so
  // callers search for IODTDao.
  @Override
  public InOutDTDAO IODTDao() {
    if (_inOutDTDAO != null) {
      return _inOutDTDAO;
    } else {
      synchronized(this) {
        if(_inOutDTDAO == null) {
          _inOutDTDAO = new InOutDTDAO_Impl(this);
        }
        return _inOutDTDAO;
      }
    }
  }

  // Lazily creates the InOutHDDAO through IOHDDao, following the same pattern as IODTDao.
  @Override
  public InOutHDDAO IOHDDao() {
    if (_inOutHDDAO != null) {
      return _inOutHDDAO;
    } else {
      synchronized(this) {
        if(_inOutHDDAO == null) {
          _inOutHDDAO = new InOutHDDAO_Impl(this);
        }
        return _inOutHDDAO;
      }
    }
  }

  // Lazily creates the CashSalesReportDAO. Its implementation is constructed with this database
  // like the others, even though no table named for it exists.
  @Override
  public CashSalesReportDAO cashSalesReportDao() {
    if (_cashSalesReportDAO != null) {
      return _cashSalesReportDAO;
    } else {
      synchronized(this) {
        if(_cashSalesReportDAO == null) {
          _cashSalesReportDAO = new CashSalesReportDAO_Impl(this);
        }
        return _cashSalesReportDAO;
      }
    }
  }

  // Lazily creates the OnHoldDAO through OnHoldDao, which starts with a capital letter.
  @Override
  public OnHoldDAO OnHoldDao() {
    if (_onHoldDAO != null) {
      return _onHoldDAO;
    } else {
      synchronized(this) {
        if(_onHoldDAO == null) {
          _onHoldDAO = new OnHoldDAO_Impl(this);
        }
        return _onHoldDAO;
      }
    }
  }

  // Lazily creates the OnHoldBillDetailDAO through OnHoldDetailDao, also capitalised.
  @Override
  public OnHoldBillDetailDAO OnHoldDetailDao() {
    if (_onHoldBillDetailDAO != null) {
      return _onHoldBillDetailDAO;
    } else {
      synchronized(this) {
        if(_onHoldBillDetailDAO == null) {
          _onHoldBillDetailDAO = new OnHoldBillDetailDAO_Impl(this);
        }
        return _onHoldBillDetailDAO;
      }
    }
  }

  // Lazily creates the InformationDAO, which is cached in _informationDAO.
  @Override
  public InformationDAO informationDAO() {
    if (_informationDAO != null) {
      return _informationDAO;
    } else {
      synchronized(this) {
        if(_informationDAO == null) {
          _informationDAO = new InformationDAO_Impl(this);
        }
        return _informationDAO;
      }
    }
  }

  // Lazily creates the UserDAO, which is cached in _userDAO.
  @Override
  public UserDAO userDAO() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  // Lazily creates the PaymentsDAO, which is cached in _paymentsDAO.
  @Override
  public PaymentsDAO paymentsDAO() {
    if (_paymentsDAO != null) {
      return _paymentsDAO;
    } else {
      synchronized(this) {
        if(_paymentsDAO == null) {
          _paymentsDAO = new PaymentsDAO_Impl(this);
        }
        return _paymentsDAO;
      }
    }
  }

  // Lazily creates the PrinterDAO, which is cached in _printerDAO.
  @Override
  public PrinterDAO printerDAO() {
    if (_printerDAO != null) {
      return _printerDAO;
    } else {
      synchronized(this) {
        if(_printerDAO == null) {
          _printerDAO = new PrinterDAO_Impl(this);
        }
        return _printerDAO;
      }
    }
  }

  // Lazily creates the ProductDAO through productDao, with a lower-case suffix unlike most
  // getters.
  @Override
  public ProductDAO productDao() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }

  // Lazily creates the StockGroupDAO, whose entity is checked against the ST_GROUP table.
  @Override
  public StockGroupDAO stockGroupDAO() {
    if (_stockGroupDAO != null) {
      return _stockGroupDAO;
    } else {
      synchronized(this) {
        if(_stockGroupDAO == null) {
          _stockGroupDAO = new StockGroupDAO_Impl(this);
        }
        return _stockGroupDAO;
      }
    }
  }

  // Lazily creates the SyncDAO through syncDao, with a lower-case suffix.
  @Override
  public SyncDAO syncDao() {
    if (_syncDAO != null) {
      return _syncDAO;
    } else {
      synchronized(this) {
        if(_syncDAO == null) {
          _syncDAO = new SyncDAO_Impl(this);
        }
        return _syncDAO;
      }
    }
  }

  // Lazily creates the PromotionsDAO, which is cached in _promotionsDAO.
  @Override
  public PromotionsDAO promotionsDAO() {
    if (_promotionsDAO != null) {
      return _promotionsDAO;
    } else {
      synchronized(this) {
        if(_promotionsDAO == null) {
          _promotionsDAO = new PromotionsDAO_Impl(this);
        }
        return _promotionsDAO;
      }
    }
  }

  // Lazily creates the PriceTagDAO, which is cached in _priceTagDAO.
  @Override
  public PriceTagDAO priceTagDAO() {
    if (_priceTagDAO != null) {
      return _priceTagDAO;
    } else {
      synchronized(this) {
        if(_priceTagDAO == null) {
          _priceTagDAO = new PriceTagDAO_Impl(this);
        }
        return _priceTagDAO;
      }
    }
  }

  // Lazily creates the BillRemarkDAO, which is cached in _billRemarkDAO.
  @Override
  public BillRemarkDAO billRemarkDAO() {
    if (_billRemarkDAO != null) {
      return _billRemarkDAO;
    } else {
      synchronized(this) {
        if(_billRemarkDAO == null) {
          _billRemarkDAO = new BillRemarkDAO_Impl(this);
        }
        return _billRemarkDAO;
      }
    }
  }

  // Lazily creates the CustomerDAO, which is cached in _customerDAO.
  @Override
  public CustomerDAO customerDAO() {
    if (_customerDAO != null) {
      return _customerDAO;
    } else {
      synchronized(this) {
        if(_customerDAO == null) {
          _customerDAO = new CustomerDAO_Impl(this);
        }
        return _customerDAO;
      }
    }
  }

  // Lazily creates the CategoryDAO, which is cached in _categoryDAO.
  @Override
  public CategoryDAO categoryDAO() {
    if (_categoryDAO != null) {
      return _categoryDAO;
    } else {
      synchronized(this) {
        if(_categoryDAO == null) {
          _categoryDAO = new CategoryDAO_Impl(this);
        }
        return _categoryDAO;
      }
    }
  }

  // Lazily creates the CategoryProductDAO, which is cached in _categoryProductDAO.
  @Override
  public CategoryProductDAO categoryProductDAO() {
    if (_categoryProductDAO != null) {
      return _categoryProductDAO;
    } else {
      synchronized(this) {
        if(_categoryProductDAO == null) {
          _categoryProductDAO = new CategoryProductDAO_Impl(this);
        }
        return _categoryProductDAO;
      }
    }
  }

  // Lazily creates the TemplateDAO, whose entity is checked against the ST_ITEM_TPL table.
  @Override
  public TemplateDAO templateDAO() {
    if (_templateDAO != null) {
      return _templateDAO;
    } else {
      synchronized(this) {
        if(_templateDAO == null) {
          _templateDAO = new TemplateDAO_Impl(this);
        }
        return _templateDAO;
      }
    }
  }

  // Lazily creates the TemplateDetailDAO, whose entity is checked against the ST_ITEM_TPLDTL
  // table.
  @Override
  public TemplateDetailDAO templateDetailDAO() {
    if (_templateDetailDAO != null) {
      return _templateDetailDAO;
    } else {
      synchronized(this) {
        if(_templateDetailDAO == null) {
          _templateDetailDAO = new TemplateDetailDAO_Impl(this);
        }
        return _templateDetailDAO;
      }
    }
  }

  // Lazily creates the TaxDAO, which is cached in _taxDAO.
  @Override
  public TaxDAO taxDAO() {
    if (_taxDAO != null) {
      return _taxDAO;
    } else {
      synchronized(this) {
        if(_taxDAO == null) {
          _taxDAO = new TaxDAO_Impl(this);
        }
        return _taxDAO;
      }
    }
  }

  // Lazily creates the EInvoiceProfileDAO through eInvoiceProfileDAO, which starts with a
  // lower-case e.
  @Override
  public EInvoiceProfileDAO eInvoiceProfileDAO() {
    if (_eInvoiceProfileDAO != null) {
      return _eInvoiceProfileDAO;
    } else {
      synchronized(this) {
        if(_eInvoiceProfileDAO == null) {
          _eInvoiceProfileDAO = new EInvoiceProfileDAO_Impl(this);
        }
        return _eInvoiceProfileDAO;
      }
    }
  }

  // Lazily creates the ConsolidateEInvoiceDAO, which is cached in _consolidateEInvoiceDAO.
  @Override
  public ConsolidateEInvoiceDAO consolidateEInvoiceDAO() {
    if (_consolidateEInvoiceDAO != null) {
      return _consolidateEInvoiceDAO;
    } else {
      synchronized(this) {
        if(_consolidateEInvoiceDAO == null) {
          _consolidateEInvoiceDAO = new ConsolidateEInvoiceDAO_Impl(this);
        }
        return _consolidateEInvoiceDAO;
      }
    }
  }

  // Lazily creates the StockTransDAO, whose entity is checked against the ST_TR table.
  @Override
  public StockTransDAO stockTransDAO() {
    if (_stockTransDAO != null) {
      return _stockTransDAO;
    } else {
      synchronized(this) {
        if(_stockTransDAO == null) {
          _stockTransDAO = new StockTransDAO_Impl(this);
        }
        return _stockTransDAO;
      }
    }
  }

  // Lazily creates the DocNoDAO, which is cached in _docNoDAO.
  @Override
  public DocNoDAO docNoDAO() {
    if (_docNoDAO != null) {
      return _docNoDAO;
    } else {
      synchronized(this) {
        if(_docNoDAO == null) {
          _docNoDAO = new DocNoDAO_Impl(this);
        }
        return _docNoDAO;
      }
    }
  }

  // Lazily creates the DocNoDetailDAO, the last of the 30 cached DAOs; it is cached in
  // _docNoDetailDAO.
  @Override
  public DocNoDetailDAO docNoDetailDAO() {
    if (_docNoDetailDAO != null) {
      return _docNoDetailDAO;
    } else {
      synchronized(this) {
        if(_docNoDetailDAO == null) {
          _docNoDetailDAO = new DocNoDetailDAO_Impl(this);
        }
        return _docNoDetailDAO;
      }
    }
  }
}
