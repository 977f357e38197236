package com.valsaren.sqlmpos.database;

import com.valsaren.sqlmpos.database.BillRemark.BillRemarkDAO;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkDAO_Impl;
import com.valsaren.sqlmpos.database.Category.CategoryDAO;
import com.valsaren.sqlmpos.database.Category.CategoryDAO_Impl;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductDAO;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductDAO_Impl;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceDAO;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceDAO_Impl;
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

/*
 * Each data access object is created on first use with double-checked locking
 * and the same instance is returned afterwards.
 */
public final class PosSysDatabase_Impl extends PosSysDatabase {
  /**
   * Every DAO field must stay volatile for the double-checked locking below to hold. Without it, a
   * thread taking the unlocked fast path could see a non-null reference to an object whose
   * constructor writes are not yet visible to it.
   */
  private volatile InOutDTDAO _inOutDTDAO;

  private volatile InOutHDDAO _inOutHDDAO;

  private volatile CashSalesReportDAO _cashSalesReportDAO;

  private volatile OnHoldDAO _onHoldDAO;

  private volatile OnHoldBillDetailDAO _onHoldBillDetailDAO;

  private volatile InformationDAO _informationDAO;

  private volatile UserDAO _userDAO;

  private volatile PaymentsDAO _paymentsDAO;

  private volatile PrinterDAO _printerDAO;

  private volatile ProductDAO _productDAO;

  private volatile StockGroupDAO _stockGroupDAO;

  private volatile SyncDAO _syncDAO;

  private volatile PromotionsDAO _promotionsDAO;

  private volatile PriceTagDAO _priceTagDAO;

  private volatile BillRemarkDAO _billRemarkDAO;

  private volatile CustomerDAO _customerDAO;

  private volatile CategoryDAO _categoryDAO;

  private volatile CategoryProductDAO _categoryProductDAO;

  private volatile TemplateDAO _templateDAO;

  private volatile TemplateDetailDAO _templateDetailDAO;

  private volatile TaxDAO _taxDAO;

  private volatile EInvoiceProfileDAO _eInvoiceProfileDAO;

  private volatile ConsolidateEInvoiceDAO _consolidateEInvoiceDAO;

  private volatile StockTransDAO _stockTransDAO;

  private volatile DocNoDAO _docNoDAO;

  /**
   * A new DAO getter needs its own volatile field and the same shape as the methods below:
   * unlocked null check, lock on this, re-check, construct, return the field.
   */
  private volatile DocNoDetailDAO _docNoDetailDAO;

  /**
   * Returns the single InOutDTDAO for this database, creating it on the first call. It never
   * returns null.
   */
  @Override
  public InOutDTDAO IODTDao() {
    // The fast path reads the field twice, once here and once in the return. That is only sound
    // because these fields change just once, from null to non-null, and nothing here ever sets
    // them back to null. Code that clears a field would let this path return null.
    if (_inOutDTDAO != null) {
      return _inOutDTDAO;
    } else {
      // All getters lock on this database object, so first calls to different DAOs wait on each
      // other briefly. Any other code that synchronizes on this instance contends for the same
      // lock.
      synchronized(this) {
        // The second check is needed because another thread may have built the DAO while this one
        // waited for the lock. Without it, both threads would construct one, the later write would
        // replace the earlier, and callers could end up holding two different instances.
        if(_inOutDTDAO == null) {
          // The DAO is given this database object. At most one DAO of each type is constructed per
          // database instance.
          _inOutDTDAO = new InOutDTDAO_Impl(this);
        }
        // This reads the field under the lock, so it returns whichever instance won, never a
        // second one.
        return _inOutDTDAO;
      }
    }
  }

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

  /**
   * Like every other getter, this one keeps the volatile read, the re-check inside the lock and
   * the return of the field. Dropping any of them breaks the one-instance rule under concurrent
   * first use.
   */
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
