package com.valsaren.sqlmpos.database;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
 * Generated database implementation: invalidation tracker setup, clearing every
 * table, the required type converter map, auto-migration hooks, and lazily
 * created DAO accessors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PosSysDatabase_Impl extends PosSysDatabase {
  // Each DAO is created on first use and then reused. volatile lets the unlocked null check in the
  // accessor see a fully built instance written by another thread.
  private volatile BarCodeDAO _barCodeDAO;

  private volatile CounterDAO _counterDAO;

  private volatile CashDrawerDAO _cashDrawerDAO;

  private volatile CashDrawerKickDAO _cashDrawerKickDAO;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the entity table names exactly, or observers of a missing table get
    // no change notifications. Both maps are empty because there are no FTS shadow tables and no
    // views. clearAllTables deletes the same 29 tables, so a new entity table must be added to
    // both lists.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Information_table","User_table","BarCode_table","CB_HD","InOutDT","InOutHD","BillRemark_table","OnHoldBill_table","Payments_table","Printer_table","OnHoldBillDetail_table","Product_table","Sync_table","Promotions_table","ST_GROUP","PriceTag_table","Customer_table","Category_table","CategoryProduct_table","Tax_table","ST_ITEM_TPL","ST_ITEM_TPLDTL","EInvoiceProfile_table","ConsolidateEInvoice_table","ST_TR","DocNo_table","DocNoDetail_table","CashDrawer_table","CashDrawerKick_table");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread, because this does 29 deletes and a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so no table is left partly cleared.
      super.beginTransaction();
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
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even when a DELETE failed and the transaction rolled back. A FULL checkpoint
      // moves the write-ahead log into the main database file before VACUUM rebuilds that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If a caller already held one, endTransaction
      // only closed this nested level, so the rebuild is skipped and the freed space stays in the
      // file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // at initialisation that each one was given to the builder. It holds 30 DAO keys, which
    // differs from the 29 tables.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BarCodeDAO.class, BarCodeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CounterDAO.class, CounterDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CashDrawerDAO.class, CashDrawerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CashDrawerKickDAO.class, CashDrawerKickDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InOutDTDAO.class, InOutDTDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InOutHDDAO.class, InOutHDDAO_Impl.getRequiredConverters());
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

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since no auto migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations exist, so Room performs no schema version change on its own.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public BarCodeDAO barcodeDao() {
    if (_barCodeDAO != null) {
      return _barCodeDAO;
    } else {
      // Two threads can both see null before the lock. The second check under the lock makes only
      // the first one build the instance, and later calls return from the unlocked check without
      // locking.
      synchronized(this) {
        if(_barCodeDAO == null) {
          _barCodeDAO = new BarCodeDAO_Impl(this);
        }
        return _barCodeDAO;
      }
    }
  }

  @Override
  public CounterDAO counterDao() {
    // Same double-checked creation as barcodeDao.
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

  @Override
  public CashDrawerDAO cashDrawerDAO() {
    // Same double-checked creation as barcodeDao.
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

  @Override
  public CashDrawerKickDAO cashDrawerKickDAO() {
    // Same double-checked creation as barcodeDao.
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
}
