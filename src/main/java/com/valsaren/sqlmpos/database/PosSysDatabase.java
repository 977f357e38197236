/*
 * Defines the one Room database the point-of-sale code shares: the annotation lists the entity
 * tables, abstract accessors hand out Room-generated DAOs, and getInstance lazily builds a single
 * instance on the application context. Twenty-nine Migration objects take an existing file from
 * version 1 to DATABASE_VERSION, rebuilding tables where columns are renamed, dropped or reshaped
 * and backfilling data that new tables need. exportFile copies the live file out after a
 * write-ahead-log checkpoint; importFile swaps a backup in and opens it with the same migration
 * chain, restoring the old file on failure. Two private helpers parse stored document numbers for
 * the version 26 step.
 */
package com.valsaren.sqlmpos.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valsaren.sqlmpos.database.BarCode.BarCodeDAO;
import com.valsaren.sqlmpos.database.BarCode.BarCodeEntity;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkDAO;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerDAO;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerKickDAO;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerKickEntity;
import com.valsaren.sqlmpos.database.Category.CategoryDAO;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductDAO;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceDAO;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.Counter.CounterDAO;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.Customer.CustomerDAO;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.DocNo.DocNoDAO;
import com.valsaren.sqlmpos.database.DocNo.DocNoEntity;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailDAO;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileDAO;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutDT.InOutDTDAO;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.InOutHDDAO;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Information.InformationDAO;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldDAO;
import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailDAO;
import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsDAO;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagDAO;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.database.Printer.PrinterDAO;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.database.Product.ProductDAO;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsDAO;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.database.Stock.StockTransDAO;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupDAO;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;
import com.valsaren.sqlmpos.database.Sync.SyncDAO;
import com.valsaren.sqlmpos.database.Sync.SyncEntity;
import com.valsaren.sqlmpos.database.Tax.TaxDAO;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.database.Template.TemplateDAO;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailDAO;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.database.User.UserDAO;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.database.cashSalesReport.CashSalesReportDAO;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.utills.MyFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Room creates one table per listed entity, and after any upgrade it compares each table with its
 * entity. A column or index added to an entity class therefore needs a matching statement in a new
 * migration. The version is read from DATABASE_VERSION so the annotation and the migration chain
 * stay tied to one constant. exportSchema false means Room writes no schema JSON, which leaves the
 * migrations below as the only record of each step.
 */
@Database(entities = {InformationEntity.class, UserEntity.class, SyncEntity.class, PriceTagEntity.class, ProductEntity.class, CategoryProductEntity.class, CategoryEntity.class, BillEntity.class, BillDetailEntity.class, BarCodeEntity.class, OnHoldBillEntity.class, OnHoldBillDetailEntity.class, CustomerEntity.class, BillRemarkEntity.class, PaymentsEntity.class,
        CounterEntity.class, PromotionsEntity.class, StockGroupEntity.class, StockTransEntity.class, TaxEntity.class, TemplateEntity.class, TemplateDetailEntity.class,EInvoiceProfileEntity.class, ConsolidateEInvoiceEntity.class, DocNoEntity.class, DocNoDetailEntity.class, PrinterEntity.class, CashDrawerEntity.class, CashDrawerKickEntity.class}, version = PosSysDatabase.DATABASE_VERSION, exportSchema = false)
public abstract class PosSysDatabase extends RoomDatabase {
    // Schema version stored in the database file. Raising it needs a new MIGRATION_n_n+1 whose end
    // matches the new value, listed in both getInstance and importFile; without one, Room cannot
    // open a file still at the old version. At 30 the chain below runs 1 to 2 through 29 to 30.
    public static final int DATABASE_VERSION = 30;
    // File name under the app's database directory. getInstance, exportFile and importFile all
    // resolve the same file through it, so renaming it would leave the data of existing installs
    // behind in the old file.
    public static final String databaseName = "PosSystemDatabase";
    // Shared instance, set by getInstance and replaced by importFile. It is volatile so a thread
    // that reads it outside the lock sees the fully built object another thread stored.
    private static volatile PosSysDatabase INSTANCE;


    // Each Migration is keyed by its start and end version. Room picks the chain from the file's
    // stored version up to DATABASE_VERSION and runs the steps in order, so a file at 5 runs 5 to
    // 6, then 6 to 7, and so on. This step adds two merchant text columns to Payments_table, and
    // every existing row gets the empty-string default.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // The upgrade runs inside the transaction that Android's SQLiteOpenHelper opens for
        // onUpgrade. A statement that throws therefore leaves the file at its old version, and the
        // chain is tried again on the next open.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Payments_table  ADD COLUMN MERCHANTID TEXT DEFAULT '';");
            database.execSQL("ALTER TABLE Payments_table  ADD COLUMN MERCHANTKEY TEXT DEFAULT '';");
        }
    };

    // Reshapes product and category data. SQLite's ALTER TABLE can add a column but cannot drop
    // one or change a column's type or NOT NULL flag, so Category_table, CategoryProduct_table and
    // CB_HD are each rebuilt. Each rebuild creates a _new table with the target shape, copies rows
    // with INSERT ... SELECT, drops the original, renames the copy, then recreates indexes,
    // because dropping a table drops its indexes too. Copying rowid keeps each row's id unchanged.
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Plain ADD COLUMN is enough here because the new columns only need a default. Every
            // existing product becomes not new (ISNEW 0) and posted (POSTED 1), the same values
            // the rebuilt category tables write below.
            database.execSQL("ALTER TABLE Product_table  ADD COLUMN ISNEW INTEGER NOT NULL DEFAULT 0");
            // In the category rebuilds that follow, CATEGORY and PRODUCT are copied into both the
            // OLD columns and the current ones, so every row starts with its old key equal to its
            // current key. SEQ starts at 0 for every row. The button colour is ORed with the same
            // constant that every row receives as its text colour.
            database.execSQL("ALTER TABLE Product_table  ADD COLUMN POSTED INTEGER NOT NULL DEFAULT 1");
            // --------------------------------------------------------------------------------------------
            // Table CategoryProduct_table
            // create new_CategoryProduct_table
            database.execSQL("CREATE TABLE new_CategoryProduct_table (" +
                    "rowid INTEGER PRIMARY KEY NOT NULL, " +
                    "OLDCATEGORY TEXT, " +
                    "OLDPRODUCT TEXT, " +
                    "CATEGORY TEXT," +
                    "SEQ INTEGER NOT NULL, " +
                    "PRODUCT TEXT, " +
                    "DESCRIPTION TEXT, " +
                    "BUTTONCOLOR INTEGER NOT NULL, " +
                    "TEXTCOLOR INTEGER NOT NULL, " +
                    "ISNEW INTEGER NOT NULL, " +
                    "POSTED INTEGER NOT NULL" +
                    ")");
            // insert data to new_CategoryProduct_table
            database.execSQL("INSERT INTO new_CategoryProduct_table (rowid, OLDCATEGORY, OLDPRODUCT, CATEGORY, SEQ, PRODUCT, DESCRIPTION, BUTTONCOLOR, TEXTCOLOR, ISNEW, POSTED) " +
                    "SELECT rowid, CATEGORY, PRODUCT, CATEGORY, 0, PRODUCT, DESCRIPTION, -16777216 | BUTTONCOLOR, -16777216, 0, 1 FROM CategoryProduct_table");
            // remove old table
            database.execSQL("DROP TABLE CategoryProduct_table");
            // rename to new table
            database.execSQL("ALTER TABLE new_CategoryProduct_table RENAME TO CategoryProduct_table");
            // recreate indexing
            database.execSQL("CREATE INDEX index_CategoryProduct_table_CATEGORY_seq ON CategoryProduct_table(CATEGORY, SEQ)");

            // --------------------------------------------------------------------------------------------
            // Table Category_table
            // create new_Category_table
            database.execSQL("CREATE TABLE new_Category_table (" +
                    "rowid INTEGER PRIMARY KEY NOT NULL, " +
                    "OLDCATEGORY TEXT, " +
                    "SEQ INTEGER NOT NULL, " +
                    "CATEGORY TEXT, " +
                    "NAME TEXT, " +
                    "BUTTONCOLOR INTEGER NOT NULL, " +
                    "TEXTCOLOR INTEGER NOT NULL, " +
                    "ISNEW INTEGER NOT NULL, " +
                    "POSTED INTEGER NOT NULL" +
                    ")");
            // insert data to new_Category_table
            database.execSQL("INSERT INTO new_Category_table (rowid, OLDCATEGORY, SEQ, CATEGORY, NAME, BUTTONCOLOR, TEXTCOLOR, ISNEW, POSTED) " +
                    "SELECT rowid, CATEGORY, 0, CATEGORY, NAME, -16777216 | BUTTONCOLOR, -16777216, 0, 1 FROM Category_table");
            // remove old table
            database.execSQL("DROP TABLE Category_table");
            // rename to new table
            database.execSQL("ALTER TABLE new_Category_table RENAME TO Category_table");
            // recreate indexing
            database.execSQL("CREATE INDEX index_Category_table_SEQ ON Category_table (SEQ)");

            // --------------------------------------------------------------------------------------------
            // Table CB_HD
            // create CB_HD_new
            database.execSQL("CREATE TABLE CB_HD_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "CLOSENO TEXT, " +
                    "OPENCASHIER TEXT, " +
                    "CLOSECASHIER TEXT, " +
                    "CLOSED INTEGER NOT NULL, " +
                    "OPENTIME TEXT, " +
                    "CLOSETIME TEXT, " +
                    "DURATION TEXT, " +
                    "TOTALBILLNUMBER INTEGER NOT NULL, " +
                    "OPENBALANCE REAL NOT NULL, " +
                    "COLLECTION REAL NOT NULL, " +
                    "DRAWERBALANCE REAL NOT NULL, " +
                    "TOTALSALES REAL NOT NULL, " +
                    "TOTALVOID REAL NOT NULL, " +
                    "TOTALAMT REAL NOT NULL, " +
                    "TOTALTAX REAL NOT NULL, " +
                    "TOTALDISCOUNT REAL NOT NULL, " +
                    "COLLECTEDPAYMENT TEXT, " +
                    "POSTED INTEGER NOT NULL, " +
                    "POSTEDDATETIME TEXT" +
                    ")");
            // insert data to CB_HD_new
            database.execSQL("INSERT INTO CB_HD_new (rowid, CLOSENO, OPENCASHIER, CLOSECASHIER, CLOSED, OPENTIME, CLOSETIME, DURATION, TOTALBILLNUMBER, OPENBALANCE, COLLECTION, DRAWERBALANCE, TOTALSALES, TOTALVOID, TOTALAMT, TOTALTAX, TOTALDISCOUNT, COLLECTEDPAYMENT, POSTED, POSTEDDATETIME) " +
                    "SELECT rowid, CLOSENO, OPENCASHIER, CLOSECASHIER, CLOSED, OPENTIME, CLOSETIME, DURATION, TOTALBILLNUMBER, OPENBALANCE, COLLECTION, DRAWERBALANCE, TOTALSALES, TOTALVOID, TOTALAMT, TOTALTAX, TOTALDISCOUNT, COLLECTEDPAYMENT, POSTED, POSTEDDATETIME FROM CB_HD");
            // CB_HD is copied column for column under the same names. The new definition declares
            // rowid AUTOINCREMENT, so SQLite does not hand out the id of a deleted row again.
            database.execSQL("DROP TABLE CB_HD");
            // The copy is renamed only after the old table is dropped, which frees the name. If a
            // statement in between failed, the upgrade transaction would roll back to the original
            // table.
            database.execSQL("ALTER TABLE CB_HD_new RENAME TO CB_HD");
            // The index name follows Room's index_<table>_<column> pattern, which Room's
            // post-upgrade check compares against the index declared on the entity.
            database.execSQL("CREATE INDEX index_CB_HD_CLOSENO ON CB_HD (CLOSENO)");


            // --------------------------------------------------------------------------------------------
            //create ST_GROUP
            database.execSQL("CREATE TABLE ST_GROUP (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "CODE TEXT, " +
                    "DESCRIPTION TEXT, " +
                    "COSTINGMETHOD INTEGER NOT NULL" +
                    ")");
            // ST_GROUP starts empty. The Sync_table column added below gives stock groups their
            // own last-update time, which starts at a fixed text default.
            database.execSQL("CREATE INDEX index_ST_GROUP_CODE ON ST_GROUP(CODE)");


            //alter Product_table
            database.execSQL("ALTER TABLE Product_table ADD COLUMN STOCKGROUP TEXT DEFAULT '-'");
            // Every existing product is marked active, and STOCKGROUP defaults to a dash so that
            // each row holds a group value before any group exists.
            database.execSQL("ALTER TABLE Product_table ADD COLUMN ISACTIVE INTEGER NOT NULL DEFAULT 1");

            database.execSQL("ALTER TABLE Sync_table ADD COLUMN LASTUPDATESTOCKGROUPTIME TEXT DEFAULT 'never been'");

            // Rewrites the two promotion date markers whose month and day are zero or out of range
            // into values with a valid month and day at the same extremes. Rows with any other
            // dates are untouched.
            database.execSQL("UPDATE Promotions_table SET DATEFROM = '0000/01/01' WHERE DATEFROM = '0000/00/00'");
            database.execSQL("UPDATE Promotions_table SET DATETO = '9999/12/31' WHERE DATETO = '9999/99/99'");

            // Four permission flags are added as 0 for every user. The update after them sets all
            // four to 1 only for the row whose LOGINID is ADMIN, so the ALTERs must run first for
            // that UPDATE to find the columns.
            database.execSQL("ALTER TABLE User_table ADD COLUMN SETPRODUCT INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE User_table ADD COLUMN SETCOST INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE User_table ADD COLUMN VIEWCOST INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE User_table ADD COLUMN SETPRICE INTEGER NOT NULL DEFAULT 0");
            database.execSQL("UPDATE User_table SET SETPRODUCT = 1,SETCOST = 1,VIEWCOST = 1, SETPRICE = 1 WHERE LOGINID = 'ADMIN'");
        }
    };

    // Adds print settings to Information_table. The version 20 step reads these columns by name to
    // seed a default printer, so their names must stay as written here.
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Information_table  ADD COLUMN PRINTTYPE INTEGER NOT NULL DEFAULT 0");
            // The character-set name and its numeric id are stored as a pair. Both defaults are
            // copied together into the default printer in the version 20 step.
            database.execSQL("ALTER TABLE Information_table  ADD COLUMN PRINTERCHARSETENCODINGNAME TEXT DEFAULT 'windows-1252'");
            database.execSQL("ALTER TABLE Information_table  ADD COLUMN PRINTERCHARSETENCODINGID INTEGER NOT NULL DEFAULT 16");
            database.execSQL("ALTER TABLE Information_table  ADD COLUMN PRINTCUSTOMIZEWIDTH INTEGER NOT NULL DEFAULT 1080");
        }
    };

    // Reworks payment methods and server settings. PAYMENTNAME gets a text default for every row.
    // Rows of type CASH and CREDIT TERM then get their type as their name. Rows of two other types
    // are deleted outright.
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Payments_table ADD COLUMN PAYMENTNAME TEXT DEFAULT 'pls Sync'");
            // CASH and CREDIT TERM rows are matched on their exact TYPE text. Rows of any other
            // surviving type keep the default name that the ADD COLUMN wrote.
            database.execSQL("UPDATE Payments_table SET PAYMENTNAME = 'CASH' WHERE TYPE = 'CASH'");
            database.execSQL("UPDATE Payments_table SET PAYMENTNAME = 'CREDIT TERM' WHERE TYPE = 'CREDIT TERM'");
            database.execSQL("DELETE FROM Payments_table  WHERE TYPE = 'GHL' OR TYPE = 'IPAY88'");
            // Overwrites the licence server address in every Information_table row, not only in
            // rows that match some condition.
            database.execSQL("UPDATE Information_table SET activateLicenseServerURL = 'https://app-server.example'");
            // These columns are added before the conditional UPDATE below because that UPDATE
            // writes PRODUCTID and LICENSEKEY.
            database.execSQL("ALTER TABLE Information_table ADD COLUMN PRODUCTID TEXT DEFAULT '-'");
            database.execSQL("ALTER TABLE Information_table  ADD COLUMN FOODANDBEVERAGEMODE INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Information_table  ADD COLUMN NUMBEROFTABLE INTEGER NOT NULL DEFAULT 8");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN LINKSERVER INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN LICENSEKEY TEXT DEFAULT '-'");
            // Only rows still pointing at one specific server address have their connection,
            // counter, company, expiry and licence fields replaced, all in a single statement.
            // Rows pointing anywhere else keep their values.
            database.execSQL("UPDATE Information_table SET " +
                    "SERVERURL = 'https://app-server.example:3002/', " +
                    "PRODUCTID = 'YOUR_PRODUCT_ID', " +
                    "COUNTERID = 'M1', " +
                    "COMPANY = 'DEMO COMPANY 3002'," +
                    "EXPIREDATE = '2025/01/08', " +
                    "TOKEN = 'YOUR_TOKEN' ," +
                    "LICENSEKEY = 'YOUR_LICENSE_KEY'  " +
                    "WHERE SERVERURL = 'http://app-server.example:3001/'");
        }
    };

    // Adds hold types and document keys. DOCKEY defaults to -1 on products, bill lines, category
    // buttons and held lines, so every existing row carries -1 until something writes a real key.
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every existing held bill gets ONHOLDTYPE 0.
            database.execSQL("ALTER TABLE OnHoldBill_table ADD COLUMN ONHOLDTYPE INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE  Product_table ADD COLUMN DOCKEY INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE  InOutDT ADD COLUMN DOCKEY INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE  CategoryProduct_table ADD COLUMN DOCKEY INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE OnHoldBillDetail_table ADD COLUMN DOCKEY INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE Sync_table ADD COLUMN LASTUPDATEPRODUCTIMAGESTIME TEXT DEFAULT 'never been'");
        }
    };

    // Splits the received-by method out of PAYBY. The column is added empty and then filled from
    // PAYBY, so every existing bill reads the same method in both columns.
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN RECEIVEBY TEXT DEFAULT ''");
            // Runs over every bill whatever its status, so void and posted bills are filled too. A
            // bill whose PAYBY is NULL gets NULL in RECEIVEBY.
            database.execSQL("UPDATE InOutHD SET RECEIVEBY = PAYBY");
        }
    };

    // Replaces InOutHD's REFNO with a set of transaction reference columns. The rebuild copies
    // REFNO into TRANSREFNO, MERCHANTCODE into MID and TRANSID into TID. It writes empty text into
    // TRANSBATNO, TRANSVOUNO, TRANSOUTORDERNO and TRANSQRCODE and carries every other column under
    // its own name. The SELECT list pairs with the INSERT list by position, and spellings such as
    // RECEIEVEAMT must match the existing table exactly.
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Add VoidLinkRefund switch to InfoTable
            database.execSQL("ALTER TABLE Information_table  ADD COLUMN VOIDLINKREFUND INTEGER NOT NULL DEFAULT 0");

            // Drop REFNO column from InOutHD
            // create InOutHD_new
            database.execSQL("CREATE TABLE InOutHD_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "PROJECT TEXT, " +
                    "LOCATION TEXT, " +
                    "FROMTO TEXT," +
                    "COMPANY TEXT, " +
                    "BILLNO TEXT," +
                    "CLOSENO TEXT, " +
                    "CLOSED INTEGER NOT NULL, " +
                    "DATETIME TEXT, " +
                    "ROUNDING REAL NOT NULL," +
                    "AMOUNT REAL NOT NULL, " +
                    "PRICETAG TEXT, " +
                    "PROMOTER TEXT, " +
                    "RECEIEVEAMT REAL NOT NULL," +
                    "CHANGE REAL NOT NULL, " +
                    "PAYBY TEXT, " +
                    "RECEIVEBY TEXT, " +
                    "ACCOUNTCODE TEXT, " +
                    "ACCOUNTNAME TEXT, " +
                    "CASHIER TEXT, " +
                    "QUANTITY REAL NOT NULL, " +
                    "ITEMCOUNT INTEGER NOT NULL," +
                    "RESPONSE TEXT, " +
                    "PAYMENTID INTEGER NOT NULL, " +
                    "TRANSBATNO TEXT, " +
                    "TRANSVOUNO TEXT, " +
                    "TRANSREFNO TEXT, " +
                    "TRANSOUTORDERNO TEXT, " +
                    "TRANSQRCODE TEXT, " +
                    "MID TEXT, " +
                    "TID TEXT," +
                    "VOIDRESPONSE TEXT, " +
                    "POSTED INTEGER NOT NULL, " +
                    "VOID INTEGER NOT NULL," +
                    "VOIDCASHIER TEXT," +
                    "VOIDPOSTED INTEGER NOT NULL, " +
                    "POSTDATETIME TEXT, " +
                    "VOIDDATETIME TEXT, " +
                    "VOIDPOSTEDDATETIME TEXT" +
                    ")");
            // insert data to InOutHD_new
            database.execSQL("INSERT INTO InOutHD_new (rowid, PROJECT, LOCATION, FROMTO, COMPANY, BILLNO, CLOSENO," +
                    "CLOSED, DATETIME, ROUNDING, AMOUNT, PRICETAG, PROMOTER, RECEIEVEAMT, CHANGE, PAYBY," +
                    "RECEIVEBY, ACCOUNTCODE, ACCOUNTNAME, CASHIER, QUANTITY, ITEMCOUNT, RESPONSE, PAYMENTID," +
                    "TRANSBATNO, TRANSVOUNO, TRANSREFNO, TRANSOUTORDERNO, TRANSQRCODE, MID, TID, VOIDRESPONSE," +
                    " POSTED, VOID, VOIDCASHIER, VOIDPOSTED, POSTDATETIME, VOIDDATETIME, VOIDPOSTEDDATETIME) " +
                    "SELECT rowid, PROJECT,LOCATION, FROMTO, COMPANY, BILLNO, CLOSENO, CLOSED, DATETIME, ROUNDING, " +
                    "AMOUNT, PRICETAG, PROMOTER, RECEIEVEAMT, CHANGE, PAYBY, RECEIVEBY, ACCOUNTCODE," +
                    "ACCOUNTNAME, CASHIER, QUANTITY, ITEMCOUNT, RESPONSE, PAYMENTID, '', '', REFNO, " +
                    "'', '',MERCHANTCODE, TRANSID, VOIDRESPONSE, POSTED, VOID, VOIDCASHIER, VOIDPOSTED, " +
                    "POSTDATETIME, VOIDDATETIME, VOIDPOSTEDDATETIME FROM InOutHD");
            // drop old InOutHD
            database.execSQL("DROP TABLE InOutHD");
            // rename to InOutHD
            database.execSQL("ALTER TABLE InOutHD_new RENAME TO InOutHD");
            // recreate indexing
            database.execSQL("CREATE INDEX IF NOT EXISTS index_BILLNO ON InOutHD (BILLNO)");
            // IF NOT EXISTS guards both index creations. The version 17 rebuild drops this table
            // and creates differently named indexes on the same columns.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_DATETIME ON InOutHD (DATETIME)");
        }
    };

    // Introduces tax. Product_table gains SLTAX and TARIFF, and Tax_table is created empty. Both
    // bill-line tables are rebuilt with five tax columns placed between DISCOUNTVALUE and
    // SUBTOTAL: TAX, TARIFF and TAXRATE empty, TAXINCLUSIVE 0 and TAXAMT 0, so every old line
    // reads as untaxed. ADD COLUMN would only append at the end, so placing columns in the middle
    // takes a rebuild, and the INSERT and SELECT lists pair by position.
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //add & set new column SLTAX & TARIFF in Product_table
            database.execSQL("ALTER TABLE  Product_table ADD COLUMN SLTAX TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE  Product_table ADD COLUMN TARIFF TEXT DEFAULT ''");
            //create new table Tax_table
            database.execSQL("CREATE TABLE Tax_table (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "CODE TEXT, " +
                    "DESCRIPTION TEXT, " +
                    "TAXTYPE INTEGER NOT NULL, " +
                    "TAXACCOUNT TEXT, " +
                    "TAXRETURNACCOUNT TEXT, " +
                    "TAXRATE TEXT, " +
                    "TAXINCLUSIVE INTEGER NOT NULL, " +
                    "ISDEFAULT INTEGER NOT NULL, " +
                    "ISACTIVE INTEGER NOT NULL" +
                    ")");
            database.execSQL("CREATE INDEX index_Tax_table_CODE ON Tax_table(CODE)");
            //alter InOutDT
            // create InOutDT_new
            database.execSQL("CREATE TABLE InOutDT_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "BILLNO TEXT, " +
                    "SEQ INTEGER NOT NULL, " +
                    "BARCODE TEXT, " +
                    "DOCKEY INTEGER NOT NULL, " +
                    "PRODUCT TEXT, " +
                    "DESCRIPTION TEXT, " +
                    "QUANTITY REAL NOT NULL, " +
                    "COST REAL NOT NULL," +
                    "ORGPRICE REAL NOT NULL, " +
                    "PRICE REAL NOT NULL, " +
                    "MINPRICE REAL NOT NULL, " +
                    "UOM TEXT, " +
                    "UOMRATE REAL NOT NULL, " +
                    "QOH REAL NOT NULL, " +
                    "DISCOUNT TEXT, " +
                    "DISCOUNTVALUE REAL NOT NULL, " +
                    "TAX TEXT, " +
                    "TARIFF TEXT, " +
                    "TAXRATE TEXT, " +
                    "TAXINCLUSIVE INTEGER NOT NULL, " +
                    "TAXAMT REAL NOT NULL, " +
                    "SUBTOTAL REAL NOT NULL, " +
                    "AMOUNT REAL NOT NULL" +
                    ")");
            // insert data to InOutDT_new
            database.execSQL("INSERT INTO InOutDT_new (rowid, BILLNO, SEQ, BARCODE, DOCKEY," +
                    " PRODUCT, DESCRIPTION, QUANTITY, COST, ORGPRICE, PRICE, MINPRICE, UOM, UOMRATE," +
                    " QOH, DISCOUNT, DISCOUNTVALUE, TAX, TARIFF, TAXRATE, TAXINCLUSIVE, TAXAMT, SUBTOTAL, AMOUNT) " +
                    "SELECT rowid, BILLNO, SEQ, BARCODE, DOCKEY, " +
                    "PRODUCT, DESCRIPTION, QUANTITY, COST, ORGPRICE, PRICE, MINPRICE, UOM, UOMRATE, " +
                    "QOH, DISCOUNT, DISCOUNTVALUE,'', '', '', 0, 0.00, SUBTOTAL, AMOUNT FROM InOutDT");
            // drop old table
            database.execSQL("DROP TABLE InOutDT");
            // rename InOutDT_new to InOutDT
            database.execSQL("ALTER TABLE InOutDT_new RENAME TO InOutDT");
            //recreate indexing
            database.execSQL("CREATE INDEX index_InOutDT_BILLNO ON InOutDT (BILLNO)");

            // ------------------------------------------------------------------------------------
            // create OnHoldBillDetail_table_new
            database.execSQL("CREATE TABLE OnHoldBillDetail_table_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "ONHOLDNO TEXT, " +
                    "SEQ INTEGER NOT NULL, " +
                    "BARCODE TEXT, " +
                    "DOCKEY INTEGER NOT NULL, " +
                    "PRODUCT TEXT, " +
                    "DESCRIPTION TEXT, " +
                    "QUANTITY REAL NOT NULL, " +
                    "COST REAL NOT NULL," +
                    "ORGPRICE REAL NOT NULL, " +
                    "PRICE REAL NOT NULL, " +
                    "MINPRICE REAL NOT NULL, " +
                    "UOM TEXT, " +
                    "UOMRATE REAL NOT NULL, " +
                    "QOH REAL NOT NULL, " +
                    "DISCOUNT TEXT, " +
                    "DISCOUNTVALUE REAL NOT NULL, " +
                    "TAX TEXT, " +
                    "TARIFF TEXT, " +
                    "TAXRATE TEXT, " +
                    "TAXINCLUSIVE INTEGER NOT NULL, " +
                    "TAXAMT REAL NOT NULL, " +
                    "SUBTOTAL REAL NOT NULL, " +
                    "AMOUNT REAL NOT NULL" +
                    ")");
            // insert data to OnHoldBillDetail_table_new
            database.execSQL("INSERT INTO OnHoldBillDetail_table_new (rowid, ONHOLDNO, SEQ, BARCODE, DOCKEY," +
                    " PRODUCT, DESCRIPTION, QUANTITY, COST, ORGPRICE, PRICE, MINPRICE, UOM, UOMRATE," +
                    " QOH, DISCOUNT, DISCOUNTVALUE, TAX, TARIFF, TAXRATE, TAXINCLUSIVE, TAXAMT, SUBTOTAL, AMOUNT) " +
                    "SELECT rowid, ONHOLDNO, SEQ, BARCODE, DOCKEY, " +
                    "PRODUCT, DESCRIPTION, QUANTITY, COST, ORGPRICE, PRICE, MINPRICE, UOM, UOMRATE, " +
                    "QOH, DISCOUNT, DISCOUNTVALUE,'', '', '', 0, 0.0, SUBTOTAL, AMOUNT FROM OnHoldBillDetail_table");

            // drop old table
            database.execSQL("DROP TABLE OnHoldBillDetail_table");
            // rename new table
            database.execSQL("ALTER TABLE OnHoldBillDetail_table_new RENAME TO OnHoldBillDetail_table");
            // recreate indexing
            database.execSQL("CREATE INDEX index_OnHoldBillDetail_table_ONHOLDNO ON OnHoldBillDetail_table (ONHOLDNO)");

            //alter InOutHD and CB_HD
            database.execSQL("ALTER TABLE  InOutHD ADD COLUMN TAXAMT REAL NOT NULL DEFAULT 0.00");
            // The bill header gets TAXAMT and the session header gets a total that excludes tax.
            // Old sessions carry no tax split, so TOTALEXCLUDEDTAX is set to TOTALAMT and TOTALTAX
            // to zero. For example, a session with TOTALAMT 250.00 ends with TOTALEXCLUDEDTAX
            // 250.00 and TOTALTAX 0.00.
            database.execSQL("ALTER TABLE  CB_HD ADD COLUMN TOTALEXCLUDEDTAX REAL NOT NULL DEFAULT 0.00");
            // This must follow the ADD COLUMN above. The column default alone would leave every
            // session at 0.00 instead of its total.
            database.execSQL("UPDATE CB_HD SET TOTALEXCLUDEDTAX = TOTALAMT");
            database.execSQL("UPDATE CB_HD SET TOTALTAX = 0.00");


            // The tax sync time starts at its text default. APPLYTAX, added next, defaults to 0,
            // so tax stays off for an upgraded install until the setting is changed.
            database.execSQL("ALTER TABLE Sync_table ADD COLUMN LASTUPDATETAXTIME TEXT DEFAULT 'never been'");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN APPLYTAX INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Adds a base-unit flag, a promotion detail key and two Information_table switches, and every
    // existing row takes the column default. DTLKEY starts at -1, like the DOCKEY columns added at
    // version 6.
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // ISBASE 0 means that no existing product unit row is flagged as the base.
            database.execSQL("ALTER TABLE  Product_table ADD COLUMN ISBASE INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE  Promotions_table ADD COLUMN DTLKEY INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN AUTOPUEDITOR INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN PRINTREF INTEGER NOT NULL DEFAULT 0");
        }
    };

    // PICKMODE is declared with default 1, but the UPDATE right after it sets every existing row
    // to 0, so an upgraded install ends with 0. The default 1 applies only to rows later inserted
    // without that column.
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Information_table ADD COLUMN AUTOPUPICKPAGE INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN PICKMODE INTEGER NOT NULL DEFAULT 1");
            database.execSQL("UPDATE Information_table SET PICKMODE = 0");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN DEFAULTPICKWAY INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Repairs bill lines stored with a unit rate of 0. For each such line, the correlated
            // subquery looks up Product_table by the same PRODUCT and UOM, and COALESCE keeps the
            // line's own 0 when no product matches. For example, a line for product A in unit BOX
            // with UOMRate 0, where Product_table holds A/BOX at 12, ends at 12. A line whose
            // product no longer exists stays at 0. If several product rows match, SQLite uses the
            // first row the subquery returns.
            database.execSQL("UPDATE InOutDT SET UOMRate = COALESCE((SELECT Product_table.UOMRate FROM Product_table WHERE (Product_table.PRODUCT = InOutDT.PRODUCT AND Product_table.UOM = InOutDT.UOM)), UOMRate) WHERE UOMRate = 0");
        }
    };

    // Creates an item template header table and a detail table, both indexed on CODE, plus a sync
    // time for templates. Both tables start empty.
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //create ST_ITEM_TPL
            database.execSQL("CREATE TABLE ST_ITEM_TPL (" + "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, CODE TEXT, DESCRIPTION TEXT, REFPRICE REAL NOT NULL," + "ISACTIVE INTEGER NOT NULL)");
            database.execSQL("CREATE INDEX index_ST_ITEM_TPL_CODE ON ST_ITEM_TPL(CODE)");
            //create ST_ITEM_TPLDTL
            database.execSQL("CREATE TABLE ST_ITEM_TPLDTL (" + "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "CODE TEXT, PRODUCTCODE TEXT, DESCRIPTION TEXT, QUANTITY REAL NOT NULL, UOM TEXT, PRICE REAL NOT NULL," + "DISCOUNT TEXT,AMOUNT REAL NOT NULL)");
            database.execSQL("CREATE INDEX index_ST_ITEM_TPLDTL_CODE ON ST_ITEM_TPLDTL(CODE)");
            // new Sync time
            database.execSQL("ALTER TABLE Sync_table ADD COLUMN LASTUPDATETEMPLATETIME TEXT DEFAULT 'never been'");
        }
    };

    // Creates the e-invoice profile and seeds it from Information_table, writing one profile row
    // per information row. Each row gets the company name as NAME, the three address lines copied
    // over, country MYS and fixed texts for the remaining identifiers. Because the INSERT runs
    // right after the CREATE, the profile table ends with exactly as many rows as
    // Information_table had.
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //create EInvoiceProfile_table
            database.execSQL("CREATE TABLE EInvoiceProfile_table (rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "NAME TEXT, " +
                    "TIN TEXT, " +
                    "IDTYPE INTEGER NOT NULL, " +
                    "BRN TEXT, " +
                    "NRIC TEXT, " +
                    "PASSPORT TEXT, " +
                    "SSTRN TEXT, " +
                    "TOURISMTAXRN TEXT," +
                    "CONTACTNO TEXT, " +
                    "EMAIL TEXT," +
                    "MSIC TEXT, " +
                    "BIZACTDESC TEXT, " +
                    "ADDRESS1 TEXT," +
                    "ADDRESS2 TEXT," +
                    "ADDRESS3 TEXT," +
                    "POSTALZONE TEXT," +
                    "CITY TEXT," +
                    "STATE TEXT, " +
                    "COUNTRY TEXT" +
                    ")");
            database.execSQL("INSERT INTO EInvoiceProfile_table (NAME, TIN, IDTYPE," +
                    "BRN ,NRIC, PASSPORT, SSTRN," +
                    "TOURISMTAXRN ,CONTACTNO ,EMAIL ,MSIC , BIZACTDESC , ADDRESS1 ," +
                    "ADDRESS2 ,ADDRESS3 ,POSTALZONE ,CITY ,STATE , COUNTRY ) " +
                    "SELECT " +
                    " COMPANY, '', 0, " +
                    "'', '', '', 'NA', 'NA'," +
                    "'', '', '00000', 'NOT APPLICABLE', ADDRESS1, ADDRESS2, ADDRESS3, '', '', ''," +
                    "'MYS' FROM Information_table");

            //add remark in InOutDT,ST_ITEM_TPLDTL,OnHoldBillDetail_table COLUMN
            database.execSQL("ALTER TABLE InOutDT ADD COLUMN REMARK TEXT DEFAULT ''");
            // REMARK is added to bill lines, template lines and held lines with an empty default,
            // so every existing line has an empty remark.
            database.execSQL("ALTER TABLE ST_ITEM_TPLDTL ADD COLUMN REMARK TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE OnHoldBillDetail_table ADD COLUMN REMARK TEXT DEFAULT ''");
        }
    };

    // Points every Information_table row at new server addresses unconditionally, replacing
    // whatever each row held.
    static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("UPDATE Information_table SET ACTIVATELICENSESERVERURL = 'https://app-server.example:3269'");
            database.execSQL("UPDATE Information_table SET SERVERURL = 'https://app-server.example:3006/'");
        }
    };

    // Rebuilds EInvoiceProfile_table so that the separate BRN, NRIC and PASSPORT columns become a
    // single IDNO. Only BRN is carried into IDNO, and IDTYPE is reset to 0 for every row, so NRIC
    // and PASSPORT values are not copied into the new table.
    static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //alter EInvoiceProfile_table
            //create new EInvoiceProfile_table
            database.execSQL("CREATE TABLE EInvoiceProfile_table_new (rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "NAME TEXT, " +
                    "TIN TEXT, " +
                    "IDTYPE INTEGER NOT NULL, " +
                    "IDNO TEXT, " +
                    "SSTRN TEXT, " +
                    "TOURISMTAXRN TEXT," +
                    "CONTACTNO TEXT, " +
                    "EMAIL TEXT," +
                    "MSIC TEXT, " +
                    "BIZACTDESC TEXT, " +
                    "ADDRESS1 TEXT," +
                    "ADDRESS2 TEXT," +
                    "ADDRESS3 TEXT," +
                    "POSTALZONE TEXT," +
                    "CITY TEXT," +
                    "STATE TEXT, " +
                    "COUNTRY TEXT" +
                    ")");
            // insert data
            database.execSQL("INSERT INTO EInvoiceProfile_table_new " +
                    "(rowid, NAME, TIN, IDTYPE, IDNO, SSTRN," +
                    "TOURISMTAXRN ,CONTACTNO ,EMAIL ," +
                    "MSIC , BIZACTDESC , ADDRESS1 ," +
                    "ADDRESS2 ,ADDRESS3 ,POSTALZONE ," +
                    "CITY ,STATE , COUNTRY )" +
                    "SELECT " +
                    "rowid, NAME, TIN, 0, BRN, SSTRN," +
                    "TOURISMTAXRN ,CONTACTNO ,EMAIL ," +
                    "MSIC , BIZACTDESC , ADDRESS1 ," +
                    "ADDRESS2 ,ADDRESS3 ,POSTALZONE ," +
                    "CITY ,STATE , COUNTRY " +
                    "FROM EInvoiceProfile_table");
            // drop old table
            database.execSQL("DROP TABLE EInvoiceProfile_table");
            // rename to old table
            database.execSQL("ALTER TABLE EInvoiceProfile_table_new RENAME TO EInvoiceProfile_table");

            //add CLIENTID, CLIENTSECRET1, CLIENTSECRET2 column
            database.execSQL("ALTER TABLE EInvoiceProfile_table ADD COLUMN CLIENTID TEXT DEFAULT ''");
            // The client credential columns are added after the rename, with empty defaults.
            // Adding them before the rebuild would have put them on the table that is dropped.
            database.execSQL("ALTER TABLE EInvoiceProfile_table ADD COLUMN CLIENTSECRET1 TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE EInvoiceProfile_table ADD COLUMN CLIENTSECRET2 TEXT DEFAULT ''");


            //alter InOutHD
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN EINVOICETYPE INTEGER NOT NULL DEFAULT 0");
            // Eight e-invoice tracking columns are appended to InOutHD with neutral defaults. The
            // version 17 rebuild copies them into IRBM_ columns and drops these names, so they
            // exist only between versions 16 and 17.
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN EINVOICESTATUS INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN EINVOICEUUID TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN EINVOICEVALIDATIONURL TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN EINVOICESUBMISSIONDATETIME TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN EINVOICEVALIDATEDDATETIME TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN EINVOICECANCELDATETIME TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE InOutHD ADD COLUMN EINVOICESTATUSREASON TEXT DEFAULT ''");

            //alter Product_table, InOutDT, OnHoldBillDetail_table
            database.execSQL("ALTER TABLE Product_table ADD COLUMN IRBMCLASSIFICATION TEXT DEFAULT '022'");
            // Products, bill lines and held lines all get the same classification default, so an
            // existing line reads the same classification as an upgraded product. The version 17
            // rebuild renames this column to IRBM_CLASSIFICATION in all three tables.
            database.execSQL("ALTER TABLE InOutDT ADD COLUMN IRBMCLASSIFICATION TEXT DEFAULT '022'");
            database.execSQL("ALTER TABLE OnHoldBillDetail_table ADD COLUMN IRBMCLASSIFICATION TEXT DEFAULT '022'");
        }
    };

    // Rebuilds eight tables with the create, copy, drop, rename, reindex pattern and creates
    // ConsolidateEInvoice_table and ST_TR. In every rebuild the SELECT list pairs with the INSERT
    // column list by position, so changing one list without the other shifts values into the wrong
    // columns or breaks a NOT NULL constraint. Along the way, EInvoiceProfile_table gets
    // ISPRODUCTION 0 for every row and its POSTALZONE values move to POSTCODE.
    static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Table : InOutHD
            // create InOutHD_new
            database.execSQL("CREATE TABLE InOutHD_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "PROJECT TEXT, " +
                    "LOCATION TEXT, " +
                    "FROMTO TEXT," +
                    "COMPANY TEXT, " +
                    "BILLNO TEXT," +
                    "CLOSENO TEXT, " +
                    "CLOSED INTEGER NOT NULL, " +
                    "DATETIME TEXT, " +
                    "ROUNDING REAL NOT NULL," +
                    "AMOUNT REAL NOT NULL, " +
                    "TAXAMT REAL NOT NULL, " +
                    "PRICETAG TEXT, " +
                    "PROMOTER TEXT, " +
                    "RECEIEVEAMT REAL NOT NULL," +
                    "CHANGE REAL NOT NULL, " +
                    "PAYBY TEXT, " +
                    "RECEIVEBY TEXT, " +
                    "ACCOUNTCODE TEXT, " +
                    "ACCOUNTNAME TEXT, " +
                    "CASHIER TEXT, " +
                    "QUANTITY REAL NOT NULL, " +
                    "ITEMCOUNT INTEGER NOT NULL," +
                    "RESPONSE TEXT, " +
                    "PAYMENTID INTEGER NOT NULL, " +
                    "TRANSBATNO TEXT, " +
                    "TRANSVOUNO TEXT, " +
                    "TRANSREFNO TEXT, " +
                    "TRANSOUTORDERNO TEXT, " +
                    "TRANSQRCODE TEXT, " +
                    "MID TEXT, " +
                    "TID TEXT," +
                    "VOIDRESPONSE TEXT, " +
                    "POSTED INTEGER NOT NULL, " +
                    "VOID INTEGER NOT NULL," +
                    "VOIDCASHIER TEXT," +
                    "VOIDPOSTED INTEGER NOT NULL, " +
                    "POSTDATETIME TEXT, " +
                    "VOIDDATETIME TEXT, " +
                    "VOIDPOSTEDDATETIME TEXT, " +
                    "IRBM_SUBMISSIONTYPE INTEGER NOT NULL, " +
                    "IRBM_SUBMITCASHIER TEXT, " +
                    "IRBM_CANCELCASHIER TEXT, " +
                    "IRBM_STATUS INTEGER NOT NULL, " +
                    "IRBM_INTERNALID TEXT, " +
                    "IRBM_UUID TEXT, " +
                    " IRBM_LONGID TEXT, " +
                    " IRBM_SUBMISSIONUID TEXT, " +
                    "IRBM_SUBMISSIONDATETIME TEXT, " +
                    "IRBM_VALIDATEDDATETIME TEXT, " +
                    "IRBM_REJECTDATETIME TEXT, " +
                    "IRBM_CANCELDATETIME TEXT, " +
                    "IRBM_STATUSREASON TEXT " +
                    ")");
            // insert data to InOutHD_new
            database.execSQL("INSERT INTO InOutHD_new (rowid, PROJECT, LOCATION, FROMTO, COMPANY, BILLNO, CLOSENO," +
                    " CLOSED, DATETIME, ROUNDING, AMOUNT, TAXAMT, PRICETAG, PROMOTER, RECEIEVEAMT, CHANGE, PAYBY," +
                    " RECEIVEBY, ACCOUNTCODE, ACCOUNTNAME, CASHIER, QUANTITY, ITEMCOUNT, RESPONSE, PAYMENTID," +
                    " TRANSBATNO, TRANSVOUNO, TRANSREFNO, TRANSOUTORDERNO, TRANSQRCODE, MID, TID, VOIDRESPONSE," +
                    " POSTED, VOID, VOIDCASHIER, VOIDPOSTED, POSTDATETIME, VOIDDATETIME, VOIDPOSTEDDATETIME," +
                    " IRBM_SUBMISSIONTYPE, IRBM_SUBMITCASHIER, IRBM_CANCELCASHIER, IRBM_STATUS, IRBM_INTERNALID," +
                    " IRBM_UUID, IRBM_LONGID, IRBM_SUBMISSIONUID, IRBM_SUBMISSIONDATETIME, IRBM_VALIDATEDDATETIME," +
                    " IRBM_REJECTDATETIME, IRBM_CANCELDATETIME, IRBM_STATUSREASON) " +
                    "SELECT rowid, PROJECT, LOCATION, FROMTO, COMPANY, BILLNO, CLOSENO, CLOSED, DATETIME, ROUNDING, " +
                    "AMOUNT, TAXAMT, PRICETAG, PROMOTER, RECEIEVEAMT, CHANGE, PAYBY, RECEIVEBY, ACCOUNTCODE, " +
                    "ACCOUNTNAME, CASHIER, QUANTITY, ITEMCOUNT, RESPONSE, PAYMENTID, TRANSBATNO, TRANSVOUNO, " +
                    "TRANSREFNO, TRANSOUTORDERNO, TRANSQRCODE, MID, TID, VOIDRESPONSE, POSTED, VOID, VOIDCASHIER, " +
                    "VOIDPOSTED, POSTDATETIME, VOIDDATETIME, VOIDPOSTEDDATETIME, EINVOICETYPE, '', '', " +
                    "EINVOICESTATUS, '', EINVOICEUUID, EINVOICEVALIDATIONURL, '', EINVOICESUBMISSIONDATETIME, " +
                    "EINVOICEVALIDATEDDATETIME, '', EINVOICECANCELDATETIME, EINVOICESTATUSREASON " +
                    "FROM InOutHD");
            // drop old InOutHD
            database.execSQL("DROP TABLE InOutHD");
            // rename to InOutHD
            database.execSQL("ALTER TABLE InOutHD_new RENAME TO InOutHD");
            // recreate indexing
            database.execSQL("CREATE INDEX IF NOT EXISTS index_InOutHD_BILLNO ON InOutHD (BILLNO)");
            // The InOutHD copy above maps the old e-invoice columns by position: type to
            // IRBM_SUBMISSIONTYPE, status to IRBM_STATUS, UUID to IRBM_UUID and validation URL to
            // IRBM_LONGID, with the three date-times going to their IRBM_ counterparts. The two
            // cashier fields, IRBM_INTERNALID, IRBM_SUBMISSIONUID and IRBM_REJECTDATETIME start
            // empty.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_InOutHD_DATETIME ON InOutHD (DATETIME)");

            // --------------------------------------------------------------------------------------------
            // Table EInvoiceProfile_table
            // create EInvoiceProfile_table_new
            database.execSQL("CREATE TABLE EInvoiceProfile_table_new (rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "ISPRODUCTION INTEGER NOT NULL, " +
                    "CLIENTID TEXT, " +
                    "CLIENTSECRET1 TEXT, " +
                    "CLIENTSECRET2 TEXT, " +
                    "NAME TEXT, " +
                    "TIN TEXT, " +
                    "IDTYPE INTEGER NOT NULL, " +
                    "IDNO TEXT, " +
                    "SSTRN TEXT, " +
                    "TOURISMTAXRN TEXT," +
                    "CONTACTNO TEXT, " +
                    "EMAIL TEXT," +
                    "MSIC TEXT, " +
                    "BIZACTDESC TEXT, " +
                    "ADDRESS1 TEXT," +
                    "ADDRESS2 TEXT," +
                    "ADDRESS3 TEXT," +
                    "POSTCODE TEXT," +
                    "CITY TEXT," +
                    "STATE TEXT, " +
                    "COUNTRY TEXT" +
                    ")");
            // insert data to EInvoiceProfile_table_new
            database.execSQL("INSERT INTO EInvoiceProfile_table_new (rowid, ISPRODUCTION," +
                    " CLIENTID, CLIENTSECRET1, CLIENTSECRET2, NAME, TIN, IDTYPE, IDNO, SSTRN, TOURISMTAXRN, CONTACTNO," +
                    " EMAIL, MSIC, BIZACTDESC, ADDRESS1, ADDRESS2, ADDRESS3, POSTCODE, CITY, STATE, COUNTRY) " +
                    "SELECT rowid, 0," +
                    " CLIENTID, CLIENTSECRET1, CLIENTSECRET2, NAME, TIN, IDTYPE, IDNO, SSTRN, TOURISMTAXRN, CONTACTNO," +
                    " EMAIL, MSIC, BIZACTDESC, ADDRESS1, ADDRESS2, ADDRESS3, POSTALZONE, CITY, STATE, COUNTRY " +
                    "FROM EInvoiceProfile_table");
            // drop old table
            database.execSQL("DROP TABLE EInvoiceProfile_table");
            // rename to old table
            database.execSQL("ALTER TABLE EInvoiceProfile_table_new RENAME TO EInvoiceProfile_table");

            // --------------------------------------------------------------------------------------------
            // Table Customer_table
            // create Customer_table_new
            database.execSQL("CREATE TABLE Customer_table_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "CODE TEXT, " +
                    "PRICETAG TEXT, " +
                    "COMPANYNAME TEXT, " +
                    "TIN TEXT DEFAULT ''," +
                    "IDTYPE INTEGER NOT NULL DEFAULT 0, " +
                    "IDNO TEXT, " +
                    "SSTRN TEXT DEFAULT ''," +
                    "OUTSTANDING REAL NOT NULL," +
                    "ADDRESS1 TEXT, " +
                    "ADDRESS2 TEXT," +
                    "ADDRESS3 TEXT," +
                    "ADDRESS4 TEXT," +
                    "POSTCODE TEXT DEFAULT ''," +
                    "CITY TEXT DEFAULT ''," +
                    "STATE TEXT DEFAULT ''," +
                    "COUNTRY TEXT DEFAULT 'MYS'," +
                    "CUSTOMERNAME TEXT, " +
                    "EMAIL TEXT," +
                    "MOBILE TEXT, " +
                    "PHONE TEXT," +
                    "IRBM_SUBMISSIONTYPE INTEGER NOT NULL DEFAULT 18" +
                    ")");
            // insert data to Customer_table_new
            database.execSQL("INSERT INTO Customer_table_new (rowid, CODE, PRICETAG, COMPANYNAME, TIN, IDTYPE, IDNO, SSTRN," +
                    " OUTSTANDING, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, POSTCODE, CITY, STATE, COUNTRY," +
                    " CUSTOMERNAME, EMAIL, MOBILE, PHONE, IRBM_SUBMISSIONTYPE) " +
                    "SELECT rowid, CODE, PRICETAG, COMPANYNAME, '', 0, BRN, '', OUTSTANDING, ADDRESS1, ADDRESS2, ADDRESS3," +
                    " ADDRESS4, '', '', '', 'MYS', CUSTOMERNAME, EMAIL, MOBILE, PHONE, 18 FROM Customer_table");
            // drop Old Customer_table
            database.execSQL("DROP TABLE Customer_table");
            // rename Customer_table_new to Customer_table
            database.execSQL("ALTER TABLE Customer_table_new RENAME TO Customer_table");
            // recreate indexing
            database.execSQL("CREATE INDEX IF NOT EXISTS index_Customer_table_CODE ON Customer_table (CODE)");
            // The Customer_table copy above moves BRN into IDNO. For every customer it sets TIN
            // and SSTRN to empty text, IDTYPE to 0, postcode, city and state to empty, country to
            // MYS and IRBM_SUBMISSIONTYPE to 18. Both indexes have to be recreated because DROP
            // TABLE removed the originals.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_Customer_table_COMPANYNAME ON Customer_table (COMPANYNAME)");

            // --------------------------------------------------------------------------------------------
            // Table BillRemark_table
            // create BillRemark_table_new
            database.execSQL("CREATE TABLE BillRemark_table_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "BILLNO TEXT, " +
                    "FROMTO TEXT, " +
                    "COMPANYNAME TEXT, " +
                    "TIN TEXT DEFAULT ''," +
                    "IDTYPE INTEGER NOT NULL DEFAULT 0, " +
                    "IDNO TEXT, " +
                    "SSTRN TEXT DEFAULT 'NA'," +
                    "OUTSTANDING REAL NOT NULL," +
                    "ADDRESS1 TEXT, " +
                    "ADDRESS2 TEXT," +
                    "ADDRESS3 TEXT," +
                    "ADDRESS4 TEXT," +
                    "POSTCODE TEXT DEFAULT ''," +
                    "CITY TEXT DEFAULT ''," +
                    "STATE TEXT DEFAULT ''," +
                    "COUNTRY TEXT DEFAULT 'MYS'," +
                    "CUSTOMERNAME TEXT, " +
                    "EMAIL TEXT," +
                    "MOBILE TEXT, " +
                    "PHONE TEXT," +
                    "REF1 TEXT," +
                    "REF2 TEXT," +
                    "REF3 TEXT" +
                    ")");
            // insert data to BillRemark_table_new
            database.execSQL("INSERT INTO BillRemark_table_new (rowid, BILLNO, FROMTO, COMPANYNAME, TIN, IDTYPE, IDNO, SSTRN," +
                    " OUTSTANDING, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, POSTCODE, CITY, STATE, COUNTRY," +
                    " CUSTOMERNAME, EMAIL, MOBILE, PHONE, REF1, REF2, REF3) " +
                    "SELECT rowid, BILLNO, FROMTO, COMPANYNAME, '', 0, BRN, '', OUTSTANDING, ADDRESS1, ADDRESS2, ADDRESS3," +
                    " ADDRESS4, '', '', '', 'MYS', CUSTOMERNAME, EMAIL, MOBILE, PHONE, REF1, REF2, REF3 FROM BillRemark_table");
            // drop old table
            database.execSQL("DROP TABLE BillRemark_table");
            // rename to old table
            database.execSQL("ALTER TABLE BillRemark_table_new RENAME TO BillRemark_table");
            // recreate indexing
            database.execSQL("CREATE INDEX IF NOT EXISTS index_BillRemark_table_BILLNO ON BillRemark_table(BILLNO)");

            // --------------------------------------------------------------------------------------------
            // Table OnHoldBill_table
            // create OnHoldBill_table_new
            database.execSQL("CREATE TABLE OnHoldBill_table_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "ONHOLDTYPE INTEGER NOT NULL, " +
                    "NAME TEXT, " +
                    "ONHOLDNO TEXT, " +
                    "PRICETAG TEXT, " +
                    "PROMOTER TEXT, " +
                    "CREATEDDATETIME TEXT, " +
                    "AMOUNT REAL NOT NULL, " +
                    "QUANTITY REAL NOT NULL, " +
                    "ITEMCOUNT INTEGER NOT NULL, " +
                    "FROMTO TEXT, " +
                    "COMPANYNAME TEXT, " +
                    "TIN TEXT DEFAULT ''," +
                    "IDTYPE INTEGER NOT NULL DEFAULT 0, " +
                    "IDNO TEXT, " +
                    "SSTRN TEXT DEFAULT ''," +
                    "OUTSTANDING REAL NOT NULL," +
                    "ADDRESS1 TEXT, " +
                    "ADDRESS2 TEXT," +
                    "ADDRESS3 TEXT," +
                    "ADDRESS4 TEXT," +
                    "CUSTOMERNAME TEXT, " +
                    "POSTCODE TEXT DEFAULT ''," +
                    "CITY TEXT DEFAULT ''," +
                    "STATE TEXT DEFAULT ''," +
                    "COUNTRY TEXT DEFAULT 'MYS'," +
                    "EMAIL TEXT," +
                    "PHONE TEXT," +
                    "MOBILE TEXT, " +
                    "REF1 TEXT," +
                    "REF2 TEXT," +
                    "REF3 TEXT," +
                    "IRBM_SUBMISSIONTYPE INTEGER NOT NULL DEFAULT 0" +
                    ")");
            // insert data to OnHoldBill_table_new
            database.execSQL("INSERT INTO OnHoldBill_table_new (rowid, ONHOLDTYPE, NAME, ONHOLDNO, PRICETAG, PROMOTER," +
                    " CREATEDDATETIME, AMOUNT, QUANTITY, ITEMCOUNT, FROMTO, COMPANYNAME, TIN, IDTYPE, IDNO, SSTRN, OUTSTANDING," +
                    " ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CUSTOMERNAME, POSTCODE, CITY, STATE, COUNTRY, EMAIL, PHONE," +
                    " MOBILE, REF1, REF2, REF3, IRBM_SUBMISSIONTYPE) " +
                    "SELECT rowid, ONHOLDTYPE, NAME, ONHOLDNO, PRICETAG, PROMOTER, CREATEDDATETIME, AMOUNT, QUANTITY," +
                    " ITEMCOUNT, FROMTO, COMPANYNAME, '', 0, BRN, '', OUTSTANDING, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4," +
                    " CUSTOMERNAME, '', '', '', 'MYS', EMAIL, PHONE, MOBILE, REF1, REF2, REF3, 0 FROM OnHoldBill_table");
            // drop old table
            database.execSQL("DROP TABLE OnHoldBill_table");
            // rename to old table
            database.execSQL("ALTER TABLE OnHoldBill_table_new RENAME TO OnHoldBill_table");
            // recreate indexing
            database.execSQL("CREATE INDEX IF NOT EXISTS index_OnHoldBill_table_ONHOLDNO ON OnHoldBill_table(ONHOLDNO)");

            //create ConsolidateEInvoice_table
            database.execSQL("CREATE TABLE ConsolidateEInvoice_table (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "IRBM_INTERNALID TEXT, " +
                    "AMOUNT REAL NOT NULL," +
                    "IRBM_STATUS INTEGER NOT NULL, " +
                    "IRBM_SUBMITCASHIER TEXT , " +
                    "IRBM_CANCELCASHIER TEXT , " +
                    "IRBM_UUID TEXT, " +
                    "IRBM_LONGID TEXT, " +
                    "IRBM_SUBMISSIONUID TEXT, " +
                    "IRBM_SUBMISSIONDATETIME TEXT, " +
                    "IRBM_VALIDATEDDATETIME TEXT, " +
                    "IRBM_CANCELDATETIME TEXT, " +
                    "IRBM_STATUSREASON TEXT, " +
                    "POSTED INTEGER NOT NULL, " +
                    "POSTDATETIME TEXT" +
                    ")");
            // The consolidated e-invoice table starts empty, with indexes on IRBM_INTERNALID and
            // IRBM_SUBMISSIONDATETIME. The BillRemark and OnHoldBill rebuilds above follow the
            // customer pattern, with BRN moving to IDNO and OnHoldBill getting IRBM_SUBMISSIONTYPE
            // 0. BillRemark's SSTRN is written as empty text despite its 'NA' column default,
            // because the INSERT supplies a value.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_IRBM_INTERNALID ON ConsolidateEInvoice_table(IRBM_INTERNALID)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_IRBM_SUBMISSIONDATETIME ON ConsolidateEInvoice_table(IRBM_SUBMISSIONDATETIME)");

            // LASTCONSEINVNO holds the last consolidated invoice number as text. The version 26
            // step takes its trailing digits plus one as the next counter, so the default trailing
            // 00000 leads to a next number of 1.
            database.execSQL("ALTER TABLE Information_table ADD COLUMN LASTCONSEINVNO TEXT DEFAULT 'CC-CI-00000'");

            // STOCKCONTROL has to be added here, before the Product_table rebuild below, because
            // that rebuild's SELECT reads STOCKCONTROL from the old table; moving this line after
            // it would make the copy fail. The rebuild also renames IRBMCLASSIFICATION to
            // IRBM_CLASSIFICATION and creates one composite index on PRODUCT and UOM. InOutDT and
            // OnHoldBillDetail_table then get the same rename, with REMARK carried over.
            database.execSQL("ALTER TABLE Product_table ADD COLUMN STOCKCONTROL INTEGER NOT NULL DEFAULT 0");

            database.execSQL("CREATE TABLE ST_TR (rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "CODE TEXT, DATE TEXT, TYPE INTEGER NOT NULL, DOCNO TEXT, " +
                    " QUANTITY REAL NOT NULL, COST REAL NOT NULL, PRICE REAL NOT NULL, " +
                    "DESCRIPTION TEXT" +
                    ")");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_CODE ON ST_TR(CODE)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_DATE ON ST_TR(DATE)");

            // --------------------------------------------------------------------------------------------
            // Table Product_table
            // create Product_table_new
            database.execSQL("CREATE TABLE Product_table_new (rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "DOCKEY INTEGER NOT NULL, " +
                    "PRODUCT TEXT, " +
                    "DESCRIPTION TEXT, " +
                    "IRBM_CLASSIFICATION TEXT, " +
                    "STOCKGROUP TEXT, " +
                    "STOCKCONTROL INTEGER NOT NULL, " +
                    "ISACTIVE INTEGER NOT NULL, " +
                    "SLTAX TEXT, " +
                    "TARIFF TEXT, " +
                    "PRICE REAL NOT NULL, " +
                    "MINPRICE REAL NOT NULL, " +
                    "COST REAL NOT NULL, " +
                    "UOM TEXT, " +
                    "UOMrate REAL NOT NULL, " +
                    "ISBASE INTEGER NOT NULL, " +
                    "QOH REAL NOT NULL, " +
                    "ISNEW INTEGER NOT NULL, " +
                    "POSTED INTEGER NOT NULL" +
                    ")");
            // insert data to Product_table_new
            database.execSQL("INSERT INTO Product_table_new (rowid, DOCKEY, PRODUCT, DESCRIPTION, " +
                    "IRBM_CLASSIFICATION, STOCKGROUP, STOCKCONTROL, ISACTIVE, SLTAX, TARIFF, PRICE, MINPRICE," +
                    " COST, UOM, UOMrate, ISBASE, QOH, ISNEW, POSTED) " +
                    "SELECT rowid, DOCKEY, PRODUCT, DESCRIPTION, " +
                    "IRBMCLASSIFICATION, STOCKGROUP, STOCKCONTROL, ISACTIVE, SLTAX, TARIFF," +
                    " PRICE, MINPRICE, COST, UOM, UOMrate, ISBASE, QOH, ISNEW, POSTED FROM Product_table");
            // drop Old Product_table
            database.execSQL("DROP TABLE Product_table");
            // rename Product_table_new to Product_table
            database.execSQL("ALTER TABLE Product_table_new RENAME TO Product_table");
            // recreate indexing
            database.execSQL("CREATE INDEX IF NOT EXISTS index_Product_table_PRODUCT_UOM ON Product_table(PRODUCT, UOM)");

            // --------------------------------------------------------------------------------------------
            // Table InOutDT
            // create InOutDT_new
            database.execSQL("CREATE TABLE InOutDT_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "BILLNO TEXT, " +
                    "SEQ INTEGER NOT NULL, " +
                    "BARCODE TEXT, " +
                    "DOCKEY INTEGER NOT NULL, " +
                    "PRODUCT TEXT, " +
                    "DESCRIPTION TEXT, " +
                    "IRBM_CLASSIFICATION TEXT, " +
                    "QUANTITY REAL NOT NULL, " +
                    "COST REAL NOT NULL, " +
                    "ORGPRICE REAL NOT NULL, " +
                    "PRICE REAL NOT NULL, " +
                    "MINPRICE REAL NOT NULL, " +
                    "UOM TEXT, " +
                    "UOMRATE REAL NOT NULL, " +
                    "QOH REAL NOT NULL, " +
                    "DISCOUNT TEXT, " +
                    "DISCOUNTVALUE REAL NOT NULL, " +
                    "TAX TEXT, " +
                    "TARIFF TEXT, " +
                    "TAXRATE TEXT, " +
                    "TAXINCLUSIVE INTEGER NOT NULL, " +
                    "TAXAMT REAL NOT NULL, " +
                    "SUBTOTAL REAL NOT NULL, " +
                    "AMOUNT REAL NOT NULL, " +
                    "REMARK TEXT" +
                    ")");
            // insert data to InOutDT_new
            database.execSQL("INSERT INTO InOutDT_new (rowid, BILLNO, SEQ, BARCODE, DOCKEY, PRODUCT, DESCRIPTION, IRBM_CLASSIFICATION," +
                    " QUANTITY, COST, ORGPRICE, PRICE, MINPRICE, UOM, UOMRATE, QOH, DISCOUNT, DISCOUNTVALUE," +
                    " TAX, TARIFF, TAXRATE, TAXINCLUSIVE, TAXAMT, SUBTOTAL, AMOUNT, REMARK) " +
                    "SELECT rowid, BILLNO, SEQ, BARCODE, DOCKEY, PRODUCT, DESCRIPTION, IRBMCLASSIFICATION," +
                    " QUANTITY, COST, ORGPRICE, PRICE, MINPRICE, UOM, UOMRATE, QOH, DISCOUNT, DISCOUNTVALUE," +
                    " TAX, TARIFF, TAXRATE, TAXINCLUSIVE, TAXAMT, SUBTOTAL, AMOUNT, REMARK " +
                    "FROM InOutDT");
            // drop old table
            database.execSQL("DROP TABLE InOutDT");
            // rename to old table
            database.execSQL("ALTER TABLE InOutDT_new RENAME TO InOutDT");
            // recreate indexing
            database.execSQL("CREATE INDEX IF NOT EXISTS index_InOutDT_BILLNO ON InOutDT(BILLNO)");

            // --------------------------------------------------------------------------------------------
            // Table OnHoldBillDetail_table
            // create new OnHoldBillDetail_table_new
            database.execSQL("CREATE TABLE OnHoldBillDetail_table_new (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "ONHOLDNO TEXT, " +
                    "SEQ INTEGER NOT NULL, " +
                    "BARCODE TEXT, " +
                    "DOCKEY INTEGER NOT NULL, " +
                    "PRODUCT TEXT, " +
                    "DESCRIPTION TEXT, " +
                    "IRBM_CLASSIFICATION TEXT, " +
                    "QUANTITY REAL NOT NULL, " +
                    "COST REAL NOT NULL, " +
                    "ORGPRICE REAL NOT NULL, " +
                    "PRICE REAL NOT NULL, " +
                    "MINPRICE REAL NOT NULL, " +
                    "UOM TEXT, " +
                    "UOMRATE REAL NOT NULL, " +
                    "QOH REAL NOT NULL, " +
                    "DISCOUNT TEXT, " +
                    "DISCOUNTVALUE REAL NOT NULL, " +
                    "TAX TEXT, " +
                    "TARIFF TEXT, " +
                    "TAXRATE TEXT, " +
                    "TAXINCLUSIVE INTEGER NOT NULL, " +
                    "TAXAMT REAL NOT NULL, " +
                    "SUBTOTAL REAL NOT NULL, " +
                    "AMOUNT REAL NOT NULL, " +
                    "REMARK TEXT" +
                    ")");
            // insert data to new OnHoldBillDetail_table_new
            database.execSQL("INSERT INTO OnHoldBillDetail_table_new " +
                    "(rowid, ONHOLDNO, SEQ, BARCODE, DOCKEY, PRODUCT, DESCRIPTION, IRBM_CLASSIFICATION," +
                    " QUANTITY, COST, ORGPRICE, PRICE, MINPRICE, UOM, UOMRATE, QOH, DISCOUNT, DISCOUNTVALUE," +
                    " TAX, TARIFF, TAXRATE, TAXINCLUSIVE, TAXAMT, SUBTOTAL, AMOUNT, REMARK) " +
                    "SELECT rowid, ONHOLDNO, SEQ, BARCODE, DOCKEY, PRODUCT, DESCRIPTION, IRBMCLASSIFICATION," +
                    " QUANTITY, COST, ORGPRICE, PRICE, MINPRICE, UOM, UOMRATE, QOH, DISCOUNT, DISCOUNTVALUE," +
                    " TAX, TARIFF, TAXRATE, TAXINCLUSIVE, TAXAMT, SUBTOTAL, AMOUNT, REMARK " +
                    "FROM OnHoldBillDetail_table");
            // drop Old OnHoldBillDetail_table
            database.execSQL("DROP TABLE OnHoldBillDetail_table");
            // rename OnHoldBillDetail_table_new to OnHoldBillDetail_table
            database.execSQL("ALTER TABLE OnHoldBillDetail_table_new RENAME TO OnHoldBillDetail_table");
            // recreate indexing
            database.execSQL("CREATE INDEX IF NOT EXISTS index_OnHoldBillDetail_table_ONHOLDNO ON OnHoldBillDetail_table(ONHOLDNO)");
        }
    };

    // Adds a currency symbol setting, and existing rows get the default text.
    static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CURRENCYSYMBOL TEXT DEFAULT 'RM'");
        }
    };

    static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Information_table ADD COLUMN IRBM_QR_APPLICATION INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Moves printer settings out of Information_table into a new Printer_table. After creating the
    // table, the step reads the first Information_table row and inserts one default printer built
    // from its values. The whole copy sits in a try block that logs and swallows any exception, so
    // a missing column or a failed insert leaves Printer_table empty while the upgrade still
    // completes.
    static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // info
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CALCULATORPICKMODE INTEGER NOT NULL DEFAULT 0");
            // These two settings are added before the printer copy and do not depend on it, so
            // they remain even if the copy fails.
            database.execSQL("ALTER TABLE Information_table ADD COLUMN DEFAULTWHATSAPPNO TEXT DEFAULT ''");

            // create new Table
            database.execSQL("CREATE TABLE Printer_table (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "NAME TEXT, " +
                    "CONNECTTYPE INTEGER NOT NULL, " +
                    "PRINTTYPE INTEGER NOT NULL, " +
                    "DEVICENAME TEXT, " +                       // device name identifier
                    "CODEID TEXT, " +                           // device code
                    "PRINTCUSTOMIZEWIDTH REAL NOT NULL, " +     // Page width
                    "PRINTERCHARSETENCODINGNAME TEXT, " +       // printer char set encoding code
                    "PRINTERCHARSETENCODINGID INTEGER NOT NULL, " +
                    "PRINTERDPI INTEGER NOT NULL, " +           // Printer DPI
                    "PRINTERWIDTH REAL NOT NULL, " +            // Printer Width MM
                    "PRINTERNBRCHARPERLINE INTEGER NOT NULL, " +    // number of characters per line on the bill

                    // Print Font and Image
                    "LOGO_SIZE REAL NOT NULL, " +
                    "COMPANYNAME_FONTSIZE INTEGER NOT NULL, " +
                    "ADDRESS_FONTSIZE INTEGER NOT NULL, " +
                    "TITLE_FONTSIZE INTEGER NOT NULL, " +
                    "HEADER_FONTSIZE INTEGER NOT NULL, " +
                    "ITEM_FONTSIZE INTEGER NOT NULL, " +
                    "AMOUNT_FONTSIZE INTEGER NOT NULL, " +
                    "FOOTER_FONTSIZE INTEGER NOT NULL, " +
                    "COMPANYNAME_BOLD INTEGER NOT NULL, " +   // 1 is true, 0 is false
                    "ADDRESS_BOLD INTEGER NOT NULL, " +   // 1 is true, 0 is false
                    "TITLE_BOLD INTEGER NOT NULL, " +   // 1 is true, 0 is false
                    "HEADER_BOLD INTEGER NOT NULL, " +   // 1 is true, 0 is false
                    "ITEM_BOLD INTEGER NOT NULL, " +   // 1 is true, 0 is false
                    "AMOUNT_BOLD INTEGER NOT NULL, " +   // 1 is true, 0 is false
                    "FOOTER_BOLD INTEGER NOT NULL, " +   // 1 is true, 0 is false
                    "QRSIZE INTEGER NOT NULL, " +

                    // Page Layout
                    "BTMPADLINES INTEGER NOT NULL, " +         // Printer bottom spacing

                    // Print Contents
                    "PRINTREF1 INTEGER NOT NULL, " +                // print reference 1
                    "PRINTINVOICE INTEGER NOT NULL, " +             // print invoice
                    "PRINTSETTLEMENT INTEGER NOT NULL, " +          // print settlement
                    "AUTOPRINTINVOICE INTEGER NOT NULL, " +         // auto print invoice
                    "AUTOPRINTSETTLEMENT INTEGER NOT NULL)");       // auto print settlement

            // copy the old print settings into a default printer
            try (Cursor cursor = database.query("SELECT " +
                    "rowid, " +
                    "PRINTTYPE, " +
                    "PRINTCUSTOMIZEWIDTH, " +
                    "PRINTERCHARSETENCODINGNAME, " +
                    "PRINTERCHARSETENCODINGID, " +
                    "PRINTERDPI, " +
                    "PRINTERWIDTHMM, " +
                    "PRINTERNBRCHARPERLINE, " +
                    "AUTOPRINT, " +
                    "PRINTREF " +
                    "FROM Information_table LIMIT 1")) {
                // moveToFirst returns false when Information_table has no rows. In that case no
                // default printer is written and the table stays empty.
                if (cursor.moveToFirst()) {
                    cursor.getLong(cursor.getColumnIndexOrThrow("rowid"));
                    int printType = cursor.getInt(cursor.getColumnIndexOrThrow("PRINTTYPE"));
                    int printWidth = cursor.getInt(cursor.getColumnIndexOrThrow("PRINTCUSTOMIZEWIDTH"));
                    String printCharsetName = cursor.getString(cursor.getColumnIndexOrThrow("PRINTERCHARSETENCODINGNAME"));
                    int printCharsetId = cursor.getInt(cursor.getColumnIndexOrThrow("PRINTERCHARSETENCODINGID"));
                    int printerDPI = cursor.getInt(cursor.getColumnIndexOrThrow("PRINTERDPI"));
                    // The printer width is read as a float because Printer_table stores it as
                    // REAL. The customised width, also REAL in the new table, is read as an int
                    // from the old column.
                    float printerMM = cursor.getFloat(cursor.getColumnIndexOrThrow("PRINTERWIDTHMM"));
                    int printerChars = cursor.getInt(cursor.getColumnIndexOrThrow("PRINTERNBRCHARPERLINE"));
                    // A stored flag counts as true only when it equals 1 exactly; any other value
                    // gives false.
                    boolean autoPrint = (cursor.getInt(cursor.getColumnIndexOrThrow("AUTOPRINT")) == 1);
                    boolean printRefSetting = (cursor.getInt(cursor.getColumnIndexOrThrow("PRINTREF")) == 1);

                    // Only the name and connect type come from the constructor arguments. Every
                    // field not assigned below is written with whatever value the entity's
                    // constructor and field initialisers left in it. This covers font sizes, bold
                    // flags, logo and QR size, device name, code id and padding lines.
                    PrinterEntity defPrinter = new PrinterEntity("Default Printer", 0);
                    // Old print types 0 and 1 both map to image mode, and every other value maps
                    // to text mode; for example, a stored 2 becomes text mode.
                    defPrinter.printType = printType == 0 || printType == 1 ? PrinterValue.printTypeESC_ImageMode : PrinterValue.printTypeESC_TextMode;
                    defPrinter.printCustomizeWidth = printWidth;
                    defPrinter.printerCharsetEncodingName = printCharsetName;
                    defPrinter.printerCharsetEncodingId = printCharsetId;
                    defPrinter.printerDpi = printerDPI;
                    defPrinter.printerWidth = printerMM;
                    defPrinter.printerNbrCharactersPerLine = printerChars;
                    defPrinter.printReference1 = printRefSetting;
                    // Invoice and settlement printing are switched on for the default printer. The
                    // single old AUTOPRINT flag drives both auto-print settings.
                    defPrinter.printInvoice = true;
                    defPrinter.printSettlement = true;
                    defPrinter.autoPrintInvoice = autoPrint;
                    defPrinter.autoPrintSettlement = autoPrint;

                    // Values are bound through the Object array rather than joined into the SQL
                    // text, so text such as a charset name needs no quoting. The array order must
                    // match the 33 listed columns and the 33 placeholders one for one. Booleans
                    // are converted to 1 or 0 because those columns are INTEGER NOT NULL.
                    database.execSQL("INSERT INTO Printer_table (" +
                                    "NAME, CONNECTTYPE, PRINTTYPE, DEVICENAME, CODEID, " +
                                    "PRINTCUSTOMIZEWIDTH, PRINTERCHARSETENCODINGNAME, PRINTERCHARSETENCODINGID, " +
                                    "PRINTERDPI, PRINTERWIDTH, PRINTERNBRCHARPERLINE, " +
                                    "LOGO_SIZE, COMPANYNAME_FONTSIZE, ADDRESS_FONTSIZE, TITLE_FONTSIZE, " +
                                    "HEADER_FONTSIZE, ITEM_FONTSIZE, AMOUNT_FONTSIZE, FOOTER_FONTSIZE, " +
                                    "COMPANYNAME_BOLD, ADDRESS_BOLD, TITLE_BOLD, HEADER_BOLD," +
                                    " ITEM_BOLD, AMOUNT_BOLD, FOOTER_BOLD, QRSIZE, BTMPADLINES, " +
                                    "PRINTREF1, PRINTINVOICE, PRINTSETTLEMENT, AUTOPRINTINVOICE, AUTOPRINTSETTLEMENT ) " +
                                    "VALUES " +
                                    "(?, ?, ?, ?, ?," +
                                    " ?, ?, ?, ?, ?, ?, ?, ?, ?," +
                                    " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
                                    ")",
                            new Object[]{
                                    defPrinter.name,
                                    defPrinter.connectType,
                                    defPrinter.printType,
                                    defPrinter.deviceName,
                                    defPrinter.codeID,
                                    defPrinter.printCustomizeWidth,
                                    defPrinter.printerCharsetEncodingName,
                                    defPrinter.printerCharsetEncodingId,
                                    defPrinter.printerDpi,
                                    defPrinter.printerWidth,
                                    defPrinter.printerNbrCharactersPerLine,

                                    defPrinter.logoSize,
                                    defPrinter.companyNameFontSize,
                                    defPrinter.addressFontSize,
                                    defPrinter.titleFontSize,
                                    defPrinter.headerFontSize,
                                    defPrinter.itemFontSize,
                                    defPrinter.amountFontSize,
                                    defPrinter.footerFontSize,
                                    defPrinter.companyNameBold ? 1 : 0,
                                    defPrinter.addressBold ? 1 : 0,
                                    defPrinter.titleBold ? 1 : 0,
                                    defPrinter.headerBold ? 1 : 0,
                                    defPrinter.itemBold ? 1 : 0,
                                    defPrinter.amountBold ? 1 : 0,
                                    defPrinter.footerBold ? 1 : 0,
                                    defPrinter.QRSize,
                                    defPrinter.bottomPaddingLines,

                                    defPrinter.printReference1 ? 1 : 0,
                                    defPrinter.printInvoice ? 1 : 0,
                                    defPrinter.printSettlement ? 1 : 0,
                                    defPrinter.autoPrintInvoice ? 1 : 0,
                                    defPrinter.autoPrintSettlement ? 1 : 0,
                            });
                }
            } catch (Exception e) {
                // Because the exception is swallowed, Room still records the file as version 20,
                // so this copy is not attempted again on a later open.
                Log.e("Database", "migrate: ", e);
            }
        }
    };

    // Adds an invoice format selector to each printer, starting at 0. The version 25 step changes
    // the title of printers whose value here is 3.
    static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN INVOICEFORMAT INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Adds the invoice item format, starting at 0. The version 25 step later moves printers
    // holding 1 to 2.
    static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN INVOICEITEMFORMAT INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Converts numeric state codes in three address-bearing tables into full state names. Each
    // pair is applied to each table as its own UPDATE, so 20 pairs times 3 tables make 60
    // statements. A row changes only when its STATE text equals the code exactly. For example,
    // STATE 10 becomes Selangor, while a value with a leading space, or a name already spelled
    // out, is left alone.
    static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // update state name
            String[][] states = {
                    // Number | Full name
                    {"01", "Johor"},
                    {"02", "Kedah"},
                    {"03", "Kelantan"},
                    {"04", "Melaka"},
                    {"05", "Negeri Sembilan"},
                    {"06", "Pahang"},
                    {"07", "Pulau Pinang"},
                    {"08", "Perak"},
                    {"09", "Perlis"},
                    {"10", "Selangor"},
                    {"11", "Terengganu"},
                    {"12", "Sabah"},
                    {"13", "Sarawak"},
                    {"14", "Wilayah Persekutuan Kuala Lumpur"},
                    {"15", "Wilayah Persekutuan Labuan"},
                    {"16", "Wilayah Persekutuan Putrajaya"},
                    {"17", "Not Applicable"},

                    {"00", ""},
                    {"0", ""},
                    {"", ""},
            };

            // The last three pairs turn the codes 00, 0 and empty text into empty text, and the
            // loop further down turns NULL into empty text too. Afterwards, those forms of a
            // missing state are all stored as ''. EInvoiceProfile_table's STATE is not in this
            // list and is left as it was.
            String[] FTableNames = {"Customer_table", "BillRemark_table", "OnHoldBill_table"};

            for (String[] state : states) {
                String stateNbr = state[0];
                String stateFullName = state[1];

                for (String FTableName : FTableNames) {
                    // Names and codes are spliced straight into the SQL text, so any pair added to
                    // the table must not contain a single quote.
                    database.execSQL("UPDATE " + FTableName + " SET STATE = '" + stateFullName + "' WHERE STATE = '" + stateNbr + "'");

                }
            }

            // NULL never matches STATE = '', so it needs this separate IS NULL pass.
            for (String FTableName : FTableNames) {
                database.execSQL("UPDATE " + FTableName + " SET STATE = '' WHERE STATE IS NULL");
            }
        }
    };

    // Replaces the licence activation address in every Information_table row.
    static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("UPDATE Information_table SET " +
                    "ACTIVATELICENSESERVERURL = 'https://www.license-portal.example:3269'");
        }
    };

    // Adds printer invoice text settings. INVOICETITLE gets a default for every printer, and then
    // printers whose INVOICEFORMAT is 3 get a different title. That UPDATE must therefore follow
    // the ADD COLUMN.
    static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // add print invoice settings
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN INVOICETITLE TEXT DEFAULT 'CASH BILL'");

            // update default tax invoice title
            database.execSQL("UPDATE Printer_table SET INVOICETITLE = 'DELIVERY ORDER / INVOICE' WHERE INVOICEFORMAT = 3");

            // add QR message titles
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN INVOICEQRTINTITLE TEXT DEFAULT 'This QR is valid for 3 days to submit E-Invoice'");
            // The item format rewrite below maps a stored 1 to 2 and leaves 0 and 2 unchanged, so
            // printers that held 1 or 2 both end at 2. INVOICEITEMLINEBREAK then starts at 1 for
            // every printer.
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN INVOICEQRVALIDATEDTITLE TEXT DEFAULT 'Validated E-Invoice, Scan to View'");

            // update print item format
            database.execSQL("UPDATE Printer_table SET INVOICEITEMFORMAT = 2 WHERE INVOICEITEMFORMAT = 1");

            // add item line break
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN INVOICEITEMLINEBREAK INTEGER NOT NULL DEFAULT 1");
        }
    };

    // Introduces numbering per document type. DocNo_table holds one format and reset mode per
    // type, and DocNoDetail_table holds the next number per type and period. Three types are
    // seeded: CS as monthly, with a date token in its format, and CI and OH as daily, without one.
    // The last numbers kept in Information_table are then turned into next numbers, each being the
    // last number plus one.
    static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            final String DOCTYPE_CS = "CS";
            final String DOCTYPE_CI = "CI";
            final String DOCTYPE_OH = "OH";
            final int MODE_DAILY = 0;
            final int MODE_MONTHLY = 2;

            // create table
            database.execSQL("CREATE TABLE IF NOT EXISTS DocNo_table " +
                    "(rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "DOCTYPE TEXT, " +
                    "FORMAT TEXT, " +
                    "MODE INTEGER NOT NULL)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_DocNo_table_DOCTYPE ON DocNo_table (DOCTYPE)");

            database.execSQL("CREATE TABLE IF NOT EXISTS DocNoDetail_table " +
                    "(rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "DOCTYPE TEXT, " +
                    "DATE TEXT, " +
                    "NEXTNO TEXT)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_DocNoDetail_table_DOCTYPE ON DocNoDetail_table (DOCTYPE)");

            // default document number type
            database.execSQL("INSERT INTO DocNo_table (DOCTYPE, FORMAT, MODE) VALUES ('" + DOCTYPE_CS + "', '%s-{@yyMM}/%04d', " + MODE_MONTHLY + ")");
            // The CS format carries a {@yyMM} token, which getDateFromLast reads to recover the
            // month of the last bill. The CI and OH formats have no token, so their detail rows
            // below use '-' as the date.
            database.execSQL("INSERT INTO DocNo_table (DOCTYPE, FORMAT, MODE) VALUES ('" + DOCTYPE_CI + "', '%s-CI-%05d', " + MODE_DAILY + ")");
            database.execSQL("INSERT INTO DocNo_table (DOCTYPE, FORMAT, MODE) VALUES ('" + DOCTYPE_OH + "', 'OH-%04d', " + MODE_DAILY + ")");

            // default document number
            try (Cursor cursor = database.query("SELECT LASTBILLNO, LASTCONSEINVNO, LASTONHOLDNO FROM Information_table LIMIT 1"))
            {
                // Only the first Information_table row is read, and with no rows nothing goes into
                // DocNoDetail_table. Any exception is logged and swallowed, which leaves the three
                // DocNo_table rows written above in place.
                if (cursor.moveToFirst()) {
                    // query last document number
                    String lastBillNo = cursor.getString(cursor.getColumnIndexOrThrow("LASTBILLNO"));
                    String lastConseInvNo = cursor.getString(cursor.getColumnIndexOrThrow("LASTCONSEINVNO"));
                    String lastOnHoldNo = cursor.getString(cursor.getColumnIndexOrThrow("LASTONHOLDNO"));

                    // next numbers and last document date
                    int cs_lastNo = getNextNumberFromLast(lastBillNo);
                    // The CS date is taken from the bill number using the same format string that
                    // was seeded for CS. For a last bill number of M1-2403/0012, this gives
                    // cs_lastNo 13 and cs_lastDate 2024/03.
                    String cs_lastDate = getDateFromLast(lastBillNo, "%s-{@yyMM}/%04d");
                    // The consolidated and on-hold counters use only the trailing digits. With
                    // LASTCONSEINVNO at its default, the next CI number is 1, and an empty last
                    // number or one with no trailing digits also restarts at 1.
                    int ci_lastNo = getNextNumberFromLast(lastConseInvNo);
                    int oh_lastNo = getNextNumberFromLast(lastOnHoldNo);

                    // A CS detail row is written only when a month could be recovered; otherwise
                    // no CS detail row exists at all.
                    if (!cs_lastDate.isEmpty()) {
                        // NEXTNO is a TEXT column, so the integer is quoted: 13 is stored as '13'.
                        database.execSQL("INSERT INTO DocNoDetail_table (DOCTYPE, DATE, NEXTNO) " +
                                "VALUES ('" + DOCTYPE_CS + "', '" + cs_lastDate + "', '" + cs_lastNo + "')");
                    }

                    // Once the first row has been read, the CI and OH detail rows are written
                    // unconditionally, each with '-' as DATE.
                    database.execSQL("INSERT INTO DocNoDetail_table (DOCTYPE, DATE, NEXTNO) " +
                            "VALUES ('" + DOCTYPE_CI + "', '" + "-" + "', '" + ci_lastNo + "')");

                    database.execSQL("INSERT INTO DocNoDetail_table (DOCTYPE, DATE, NEXTNO) " +
                            "VALUES ('" + DOCTYPE_OH + "', '" + "-" + "', '" + oh_lastNo + "')");
                }
            }
            catch (Exception e) {
                // Swallowing the exception lets the upgrade finish, so a failure here leaves
                // DocNoDetail_table partly or wholly empty while the file is still recorded at
                // version 26.
                Log.e("Database", "migrate: ", e);
            }
        }
    };

    // Adds a kiosk mode switch, which is off for existing installs.
    static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Information_table ADD COLUMN ENABLEKIOSKMODE INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Adds three empty text settings for a messaging API: a URL, a tenant id and a token.
    static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // WhatsApp API settings
            database.execSQL("ALTER TABLE Information_table ADD COLUMN WHATSAPP_API_URL TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN WHATSAPP_TENANTID TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN WHATSAPP_TOKEN TEXT DEFAULT ''");
        }
    };

    // Adds many display and behaviour settings. Every column is NOT NULL with a default, so
    // existing Information_table and Printer_table rows get the listed values without a separate
    // data pass. For example, each install starts with category and product cell widths of 118 and
    // a product description max-lines value of 3.
    static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Information_table ADD COLUMN BILLJOINLINE_LIST INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN BILLJOINLINE_BARCODE INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN BILLJOINLINE_CATEGORY INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CALCDEFAULTITEMCODE TEXT DEFAULT ''");
            // For existing installs, the close-counter auto-backup flag starts at 1 and the
            // auto-send flag added two lines below starts at 0.
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CLOSECOUNTER_AUTOBACKUP INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN MPOSKEYVERSION INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CLOSECOUNTER_AUTOSEND_WA INTEGER NOT NULL DEFAULT 0");

            // For each existing printer, report printing starts at 1, item remark printing at 0
            // and quantity-price spacing at 0.
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN PRINTREPORT INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN PRINTITEMREMARK INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN QTYPRICESPACE INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE Information_table ADD COLUMN EINVOICE_PRESUBMIT_CHECK INTEGER NOT NULL DEFAULT 1");

            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_CATEGORYCELLWIDTH INTEGER NOT NULL DEFAULT 118");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_PRODUCTCELLWIDTH INTEGER NOT NULL DEFAULT 118");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_CATEGORYTITLESIZE INTEGER NOT NULL DEFAULT 18");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_CATEGORYTITLEMAXLINES INTEGER NOT NULL DEFAULT 2");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_CATEGORYTITLETRUNCATE INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_PRODUCTCODESIZE INTEGER NOT NULL DEFAULT 18");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_PRODUCTCODEMAXLINES INTEGER NOT NULL DEFAULT 2");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_PRODUCTCODETRUNCATE INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_PRODUCTDESCSIZE INTEGER NOT NULL DEFAULT 14");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_PRODUCTDESCMAXLINES INTEGER NOT NULL DEFAULT 3");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CATEGORYGRID_PRODUCTDESCTRUNCATE INTEGER NOT NULL DEFAULT 1");
        }
    };

    // Adds coin-acceptor and cash settings, a cash-drawer flag per printer and manual cash in/out
    // totals per session. It then creates the cash drawer ledger and fills it from existing
    // sessions and bills, so past data has ledger rows. The backfill runs in this order: opening
    // balances, cash payments, change given, void refunds, then the manual totals per session.
    static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Information_table ADD COLUMN COINACCEPTOR_USB_VIDPID TEXT DEFAULT ''");
            // The coin acceptor serial settings default to a baud rate of 9600 and unit id 1, with
            // an empty USB identifier.
            database.execSQL("ALTER TABLE Information_table ADD COLUMN COINACCEPTOR_BAUD INTEGER NOT NULL DEFAULT 9600");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN COINACCEPTOR_UNITID INTEGER NOT NULL DEFAULT 1");
            // For existing installs, cash rounding mode starts at 1 and the cash keyboard
            // auto-show at 1, while continuous bill scanning starts at 0.
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CASHROUNDING_MODE INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN CASH_AUTO_SHOW_KEYBOARD INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Information_table ADD COLUMN BILLSCAN_CONTINUOUS INTEGER NOT NULL DEFAULT 0");
            // HAS_CASH_DRAWER starts at 0 for every existing printer.
            database.execSQL("ALTER TABLE Printer_table ADD COLUMN HAS_CASH_DRAWER INTEGER NOT NULL DEFAULT 0");
            // MANUALINOUT and MANUALINOUTCOUNT start at 0, and the last two statements of this
            // step recompute them.
            database.execSQL("ALTER TABLE CB_HD ADD COLUMN MANUALINOUT REAL NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE CB_HD ADD COLUMN MANUALINOUTCOUNT INTEGER NOT NULL DEFAULT 0");

            // Each ledger row records one drawer movement: SOURCE_TYPE names its origin and
            // DIRECTION is IN or OUT. Every backfill below stores AMOUNT as a non-negative value
            // and sets CONFIRMED to 1.
            database.execSQL("CREATE TABLE IF NOT EXISTS CashDrawer_table (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "BILLNO TEXT, " +
                    "DATETIME TEXT, " +
                    "CASHIER TEXT, " +
                    "SOURCE_TYPE TEXT, " +
                    "DIRECTION TEXT, " +
                    "AMOUNT REAL NOT NULL, " +
                    "REASON TEXT, " +
                    "CONFIRMED INTEGER NOT NULL" +
                    ")");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_CashDrawer_table_BILLNO ON CashDrawer_table (BILLNO)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_CashDrawer_table_DATETIME ON CashDrawer_table (DATETIME)");

            // The kick log links each attempt to a ledger row and to a printer by their rowids. It
            // is created empty, and no backfill writes to it.
            database.execSQL("CREATE TABLE IF NOT EXISTS CashDrawerKick_table (" +
                    "rowid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "CASHDRAWER_ROWID INTEGER NOT NULL, " +
                    "PRINTER_ROWID INTEGER NOT NULL, " +
                    "PRINTER_NAME TEXT, " +
                    "CONNECT_TYPE INTEGER NOT NULL, " +
                    "DEVICE_CODE TEXT, " +
                    "KICK_STATUS TEXT, " +
                    "MESSAGE TEXT, " +
                    "DATETIME TEXT" +
                    ")");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_CashDrawerKick_table_CASHDRAWER_ROWID ON CashDrawerKick_table (CASHDRAWER_ROWID)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_CashDrawerKick_table_PRINTER_ROWID ON CashDrawerKick_table (PRINTER_ROWID)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_CashDrawerKick_table_DATETIME ON CashDrawerKick_table (DATETIME)");

            // Writes one OPEN_BALANCE IN row per session, timed at OPENTIME and attributed to the
            // opening cashier. A NULL balance counts as 0, and a negative balance is stored as its
            // absolute value. The NOT EXISTS check skips a session when the table already holds an
            // OPEN_BALANCE row with an empty bill number and the same time.
            database.execSQL("INSERT INTO CashDrawer_table (BILLNO, DATETIME, CASHIER, SOURCE_TYPE, DIRECTION, AMOUNT, REASON, CONFIRMED) " +
                    "SELECT '', CB.OPENTIME, CB.OPENCASHIER, 'OPEN_BALANCE', 'IN', ABS(COALESCE(CB.OPENBALANCE, 0)), 'Open balance backfill', 1 " +
                    "FROM CB_HD CB " +
                    "WHERE NOT EXISTS (" +
                    "SELECT 1 FROM CashDrawer_table CD " +
                    "WHERE COALESCE(CD.BILLNO, '') = '' " +
                    "AND COALESCE(CD.DATETIME, '') = COALESCE(CB.OPENTIME, '') " +
                    "AND CD.SOURCE_TYPE = 'OPEN_BALANCE')");

            // Writes one CASH_PAYMENT IN row per bill paid or received in cash, matched
            // case-insensitively. The amount is the received amount when positive, otherwise the
            // bill amount; for example, 50.00 received on a 42.30 bill records 50.00, and 0
            // received records 42.30. Void bills are included here, and their refund is written
            // separately below.
            database.execSQL("INSERT INTO CashDrawer_table (BILLNO, DATETIME, CASHIER, SOURCE_TYPE, DIRECTION, AMOUNT, REASON, CONFIRMED) " +
                    "SELECT HD.BILLNO, HD.DATETIME, HD.CASHIER, 'CASH_PAYMENT', 'IN', " +
                    "CASE WHEN COALESCE(HD.RECEIEVEAMT, 0) > 0 THEN ABS(HD.RECEIEVEAMT) ELSE ABS(COALESCE(HD.AMOUNT, 0)) END, " +
                    "'Cash payment backfill', 1 " +
                    "FROM InOutHD HD " +
                    "WHERE (UPPER(COALESCE(HD.RECEIVEBY, '')) = 'CASH' OR UPPER(COALESCE(HD.PAYBY, '')) = 'CASH') " +
                    "AND NOT EXISTS (" +
                    "SELECT 1 FROM CashDrawer_table CD " +
                    "WHERE COALESCE(CD.BILLNO, '') = COALESCE(HD.BILLNO, '') " +
                    "AND CD.SOURCE_TYPE = 'CASH_PAYMENT')");

            // Writes one CHANGE_OUT OUT row per cash bill that gave change. In the example above,
            // change of 7.70 is recorded, so payment minus change nets the drawer to 42.30. Bills
            // with zero change write nothing.
            database.execSQL("INSERT INTO CashDrawer_table (BILLNO, DATETIME, CASHIER, SOURCE_TYPE, DIRECTION, AMOUNT, REASON, CONFIRMED) " +
                    "SELECT HD.BILLNO, HD.DATETIME, HD.CASHIER, 'CHANGE_OUT', 'OUT', ABS(COALESCE(HD.CHANGE, 0)), 'Change backfill', 1 " +
                    "FROM InOutHD HD " +
                    "WHERE ABS(COALESCE(HD.CHANGE, 0)) > 0 " +
                    "AND (UPPER(COALESCE(HD.RECEIVEBY, '')) = 'CASH' OR UPPER(COALESCE(HD.PAYBY, '')) = 'CASH') " +
                    "AND NOT EXISTS (" +
                    "SELECT 1 FROM CashDrawer_table CD " +
                    "WHERE COALESCE(CD.BILLNO, '') = COALESCE(HD.BILLNO, '') " +
                    "AND CD.SOURCE_TYPE = 'CHANGE_OUT')");

            // For void cash bills, writes an OUT row for what the drawer kept: the same
            // received-or-amount figure used for payments, minus the change, floored at 0. With
            // 50.00 received and 7.70 change, the refund is 42.30. Rows where that result is 0.004
            // or less are skipped. Time and cashier come from the void fields when those are
            // non-empty, otherwise from the bill.
            database.execSQL("INSERT INTO CashDrawer_table (BILLNO, DATETIME, CASHIER, SOURCE_TYPE, DIRECTION, AMOUNT, REASON, CONFIRMED) " +
                    "SELECT HD.BILLNO, " +
                    "CASE WHEN COALESCE(HD.VOIDDATETIME, '') != '' THEN HD.VOIDDATETIME ELSE HD.DATETIME END, " +
                    "CASE WHEN COALESCE(HD.VOIDCASHIER, '') != '' THEN HD.VOIDCASHIER ELSE HD.CASHIER END, " +
                    "'VOID_CASH_REFUND', 'OUT', " +
                    "MAX((CASE WHEN COALESCE(HD.RECEIEVEAMT, 0) > 0 THEN ABS(COALESCE(HD.RECEIEVEAMT, 0)) ELSE ABS(COALESCE(HD.AMOUNT, 0)) END) - ABS(COALESCE(HD.CHANGE, 0)), 0), " +
                    "'Void cash refund backfill', 1 " +
                    "FROM InOutHD HD " +
                    "WHERE COALESCE(HD.VOID, 0) = 1 " +
                    "AND (UPPER(COALESCE(HD.RECEIVEBY, '')) = 'CASH' OR UPPER(COALESCE(HD.PAYBY, '')) = 'CASH') " +
                    "AND MAX((CASE WHEN COALESCE(HD.RECEIEVEAMT, 0) > 0 THEN ABS(COALESCE(HD.RECEIEVEAMT, 0)) ELSE ABS(COALESCE(HD.AMOUNT, 0)) END) - ABS(COALESCE(HD.CHANGE, 0)), 0) > 0.004 " +
                    "AND NOT EXISTS (" +
                    "SELECT 1 FROM CashDrawer_table CD " +
                    "WHERE COALESCE(CD.BILLNO, '') = COALESCE(HD.BILLNO, '') " +
                    "AND CD.SOURCE_TYPE = 'VOID_CASH_REFUND')");

            // Sums the confirmed MANUAL rows whose time falls inside each session: IN adds and OUT
            // subtracts, so 20.00 in and 5.00 out give 15.00. Dashes are replaced by slashes on
            // both sides so that text times written with either separator compare in the same
            // order. An open session, or a closed one without CLOSETIME, uses a far-future upper
            // bound. COALESCE turns a session with no matching rows into 0. None of the backfills
            // above writes MANUAL rows, so only rows already in the table contribute.
            database.execSQL("UPDATE CB_HD SET MANUALINOUT = COALESCE((" +
                    "SELECT SUM(CASE " +
                    "WHEN CD.DIRECTION = 'IN' THEN ABS(COALESCE(CD.AMOUNT, 0)) " +
                    "WHEN CD.DIRECTION = 'OUT' THEN -ABS(COALESCE(CD.AMOUNT, 0)) " +
                    "ELSE 0 END) " +
                    "FROM CashDrawer_table CD " +
                    "WHERE CD.CONFIRMED = 1 " +
                    "AND CD.SOURCE_TYPE = 'MANUAL' " +
                    "AND REPLACE(CD.DATETIME, '-', '/') >= REPLACE(CB_HD.OPENTIME, '-', '/') " +
                    "AND REPLACE(CD.DATETIME, '-', '/') <= CASE WHEN CB_HD.CLOSED = 1 AND COALESCE(CB_HD.CLOSETIME, '') != '' THEN REPLACE(CB_HD.CLOSETIME, '-', '/') ELSE '9999/12/31 23:59:59' END" +
                    "), 0)");

            // Counts the same rows that the sum above selects, with identical filters and time
            // window. Any change to one WHERE clause has to be copied to the other for the two
            // columns to agree.
            database.execSQL("UPDATE CB_HD SET MANUALINOUTCOUNT = COALESCE((" +
                    "SELECT COUNT(*) " +
                    "FROM CashDrawer_table CD " +
                    "WHERE CD.CONFIRMED = 1 " +
                    "AND CD.SOURCE_TYPE = 'MANUAL' " +
                    "AND REPLACE(CD.DATETIME, '-', '/') >= REPLACE(CB_HD.OPENTIME, '-', '/') " +
                    "AND REPLACE(CD.DATETIME, '-', '/') <= CASE WHEN CB_HD.CLOSED = 1 AND COALESCE(CB_HD.CLOSETIME, '') != '' THEN REPLACE(CB_HD.CLOSETIME, '-', '/') ELSE '9999/12/31 23:59:59' END" +
                    "), 0)");
        }
    };

    // Builds the shared instance on the first call and returns the same object afterwards. Room is
    // given the application context, so the database does not hold on to an activity. The
    // migration list must contain every step from the oldest file version in use up to
    // DATABASE_VERSION, because Room throws on open when it finds no path and no fallback is
    // configured. The list is duplicated in importFile, and both copies need the same edits.
    public static synchronized PosSysDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (PosSysDatabase.class) {
                if (INSTANCE == null) {
                    // build() does not open the file. Migrations run on the first database access,
                    // through a DAO or the open helper, not here.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), PosSysDatabase.class, databaseName)
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4,
                                    MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,
                                    MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12,
                                    MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16,
                                    MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20,
                                    MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29, MIGRATION_29_30)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    // Room generates the body of each abstract accessor below. After importFile, DAOs should be
    // fetched again through getInstance, because importFile stores a new instance in INSTANCE.
    public abstract UserDAO userDAO();

    public abstract SyncDAO syncDao();

    public abstract PriceTagDAO priceTagDAO();

    public abstract ProductDAO productDao();

    public abstract CategoryProductDAO categoryProductDAO();

    public abstract CategoryDAO categoryDAO();

    // As the imports pair them, IOHDDao serves the InOutHD bill headers (BillEntity) and IODTDao
    // serves the InOutDT lines (BillDetailEntity).
    public abstract InOutHDDAO IOHDDao();

    public abstract InOutDTDAO IODTDao();

    public abstract OnHoldDAO OnHoldDao();

    public abstract OnHoldBillDetailDAO OnHoldDetailDao();

    public abstract CustomerDAO customerDAO();

    public abstract BillRemarkDAO billRemarkDAO();

    public abstract PaymentsDAO paymentsDAO();

    public abstract CounterDAO counterDao();

    // No entity of its own is listed for this DAO, so its queries can only read tables declared by
    // the other entities.
    public abstract CashSalesReportDAO cashSalesReportDao();

    public abstract InformationDAO informationDAO();

    public abstract PromotionsDAO promotionsDAO();

    public abstract BarCodeDAO barcodeDao();

    public abstract StockGroupDAO stockGroupDAO();

    public abstract StockTransDAO stockTransDAO();

    public abstract TaxDAO taxDAO();

    public abstract TemplateDAO templateDAO();

    public abstract TemplateDetailDAO templateDetailDAO();

    public abstract EInvoiceProfileDAO eInvoiceProfileDAO();

    public abstract ConsolidateEInvoiceDAO consolidateEInvoiceDAO();

    public abstract DocNoDAO docNoDAO();

    public abstract DocNoDetailDAO docNoDetailDAO();

    public abstract PrinterDAO printerDAO();

    public abstract CashDrawerDAO cashDrawerDAO();
    public abstract CashDrawerKickDAO cashDrawerKickDAO();


    // Copies the database file to TargetPath + fileName + ".db". TargetPath is joined without a
    // separator, so it must already end with one; for example, "backups/" and "pos" give
    // "backups/pos.db". A missing target folder or a missing database file makes it return
    // quietly, and I/O errors are only logged, so the caller gets no signal of failure.
    public void exportFile(Context context, String TargetPath, String fileName) {
        String currentPath = context.getDatabasePath(databaseName).getPath();

        if (!MyFileUtils.fileIsExist(TargetPath)) {
            Log.d("Export DB", "TargetPath isn't exist");
            return;
        }
        String targetPath = TargetPath + fileName + ".db";

        File currentDB = new File(currentPath);
        File backupDB = new File(targetPath);

        if (currentDB.exists()) {
            // Only IOException is caught here. A failure of the checkpoint query surfaces as a
            // runtime exception to the caller.
            try {
                // Room keeps recent writes in the write-ahead log: move them into the file first.
                // The PRAGMA runs only when its cursor is stepped.
                try (Cursor checkpoint = getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)")) {
                    checkpoint.moveToFirst();
                }
                // FileOutputStream truncates any existing file of the same name before the copy
                // starts, so an earlier backup under that name is replaced.
                try (FileChannel src = new FileInputStream(currentDB).getChannel();
                     FileChannel dst = new FileOutputStream(backupDB)
                        .getChannel()) {
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
            } catch (IOException e) {
                Log.d("Database", "exportToFile: fail" + e.toString());
            }
        }
    }

    // Replaces the current database with a backup. An unreadable or missing backup leaves
    // everything untouched; so does a backup that fails to open, whose error is then thrown.
    public void importFile(Context context, File backupDBPath) {
        // The order of steps matters. The live instance must be closed before its file is renamed,
        // and the database name must be free, because Room's createFromFile copies the prepackaged
        // file only when no database file exists yet.
        if (backupDBPath.exists() && backupDBPath.canRead()) {
            // close current database
            getInstance(context).close();
            // keep the current database file aside until the backup has opened
            File current = context.getDatabasePath(databaseName);
            File kept = new File(current.getPath() + ".kept");
            current.renameTo(kept);
            // deleteDatabase removes whatever remains under the database name, including its
            // journal and WAL companion files, so Room finds no file and copies the backup.
            context.deleteDatabase(databaseName);
            // create database file and import backup db
            try {
                // The migration list must stay identical to getInstance's. An older backup is
                // copied in and then migrated up to DATABASE_VERSION on first open, below.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), PosSysDatabase.class, databaseName)
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                                MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10,
                                MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14,
                                MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18,
                                MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22,
                                MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29, MIGRATION_29_30)
                        .createFromFile(backupDBPath)
                        .build();
            } catch (Exception e) {
                Log.e("DATABASE", "importFile: ", e);
            }
            try {
                // Building opens nothing, so this call forces the copy and any migrations to
                // happen now. A backup at version 20, for example, is copied and then taken
                // through steps 20 to 21 up to 29 to 30 here, inside the try, where a failure can
                // still be undone.
                INSTANCE.getOpenHelper().getWritableDatabase();
            } catch (RuntimeException e) {
                // put the current database back in place of the copy that would not open
                INSTANCE.close();
                // The copy that failed is removed before the kept file is renamed back, so the
                // rename finds the name free.
                context.deleteDatabase(databaseName);
                kept.renameTo(current);
                throw e;
            }
            // This is reached only after the backup has opened, so the previous database file is
            // discarded at this point.
            kept.delete();
        }
    }


    // Helper method to get next number from last number
    private static int getNextNumberFromLast(String lastNo) {
        // Returns the trailing digits of lastNo plus one. Null or empty input, a string that does
        // not end in a digit, and a digit run too long for an int all give 1. For example, OH-0099
        // gives 100, CS-2403/0012 gives 13 and ABC gives 1.
        if (lastNo == null || lastNo.isEmpty()) {
            return 1; // Start from 1 if no previous number
        }

        // The $ anchor restricts the match to the final run of digits, so digits earlier in the
        // string, such as a month in the middle, are ignored.
        Pattern pattern = Pattern.compile("(\\d+)$");
        Matcher matcher = pattern.matcher(lastNo);
        if (matcher.find()) {
            String numberStr = matcher.group(1);
            try {
                // parseInt drops leading zeros, so 0012 becomes 12 and the result returned is 13
                // without padding.
                int number = Integer.parseInt(numberStr);
                return number + 1;
            } catch (NumberFormatException e) {
                return 1; // Fallback to 1 if parsing fails
            }
        }

        return 1; // Default to 1 if no number found
    }

    // Helper method to extract and format date from last number using format
    private static String getDateFromLast(String lastNo, String format) {
        // Recovers the year and month of a last document number as yyyy/MM, using the {@...} token
        // inside format. It returns empty text when lastNo is null or empty, when format has no
        // token, when no digit run of the right length is found, or when parsing fails.
        if (lastNo == null || lastNo.isEmpty()) {
            return ""; // No date if no previous number
        }

        // Extract date pattern from format (e.g., "%s-{@yyMM}/%04d" -> "yyMM")
        Pattern patternDateFormat = Pattern.compile("\\{@([^}]+)\\}");
        Matcher matcherDateFormat = patternDateFormat.matcher(format);
        if (!matcherDateFormat.find()) {
            return ""; // No date pattern found in format
        }

        String dateFormat = matcherDateFormat.group(1); // e.g., "yyMM"

        // Extract date from lastNo using the dateFormat pattern
        // Convert dateFormat to regex pattern
        String datePattern = dateFormat
                .replaceAll("[yMdHms]", "\\\\d"); // Replace y, M, d, etc. with digit patterns
        // Each y, M, d, H, m or s becomes one \d, so yyMM becomes four digit classes, and the
        // first run of four consecutive digits anywhere in lastNo is taken; for M1-2403/0012 that
        // run is 2403. A prefix containing four consecutive digits would be matched first. Other
        // letters and separators in the token stay literal in the regex.
        Pattern patternDate = Pattern.compile(datePattern);
        Matcher matcherDate = patternDate.matcher(lastNo);

        if (matcherDate.find()) {
            String extractedDate = matcherDate.group();
            try {
                // Parse the extracted date using the date format
                SimpleDateFormat inputFormat = new SimpleDateFormat(dateFormat, Locale.US);
                // parse throws ParseException on text it cannot read, and the catch below turns
                // that into empty text.
                Date date = inputFormat.parse(extractedDate);

                // Convert to Calendar
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                // For "yyMM" format, set day to 1
                // For "yyyyMM" format, set day to 1
                if (dateFormat.equals("yyMM") || dateFormat.equals("yyyyMM")) {
                    // For yyMM and yyyyMM, the year and month are read again from the digits
                    // directly. SimpleDateFormat places a two-digit year within a window around
                    // the current date, while here 24 always becomes 2024 and 99 becomes 2099. The
                    // day is then forced to 1.
                    int year, month;
                    if (dateFormat.equals("yyMM")) {
                        year = Integer.parseInt(extractedDate.substring(0, 2)) + 2000;
                        month = Integer.parseInt(extractedDate.substring(2));
                    } else { // yyyyMM
                        year = Integer.parseInt(extractedDate.substring(0, 4));
                        month = Integer.parseInt(extractedDate.substring(4));
                    }
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month - 1); // Calendar months are 0-based
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                }

                // Format to yyyy/MM for database storage
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM", Locale.US);
                // This path always outputs a year and a month, so two bills from the same month
                // map to the same DocNoDetail date; for 2403 it returns 2024/03.
                return outputFormat.format(cal.getTime());
            } catch (Exception e) {
                // Any exception from parsing or from the digit substrings ends here as empty text,
                // and the version 26 step then writes no CS detail row.
                return ""; // Return empty if parsing fails
            }
        }

        // Reached when format has a token but lastNo holds no matching digit run, for example
        // CS/12, which has too few consecutive digits.
        return "";
    }
}
