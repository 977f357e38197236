package com.valsaren.sqlmpos.database.InOutHD;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the sales report queries for products and promoters over a date range
 * and maps each result row to a SalesReport.
 */
public final class InOutHDDAO_Impl implements InOutHDDAO {
  private final RoomDatabase __db;

  @Override
  public List<SalesReport> getProductCost(final String From, final String To) {
    // Only lines whose bill header has VOID = 0 and a DATETIME inside the range are summed.
    // BETWEEN includes both ends and compares bound strings as text, so From and To must sort the
    // same way as the stored DATETIME values. A line whose BILLNO matches two headers is summed
    // twice. DESCRIPTION is not aggregated, so SQLite takes it from one of the product's rows and
    // keeps its first 40 characters.
    final String _sql = "SELECT  DT.PRODUCT as showTag, (SUM((DT.QUANTITY * DT.COST))) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes start at 1 and follow the order of the ? marks. From is the lower bound of
    // BETWEEN and To the upper, so swapping them returns no rows.
    int _argIndex = 1;
    // If either bound is null, BETWEEN evaluates to NULL for every row, so the query finds nothing
    // and the method returns an empty list.
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    // Room throws here if this blocking query is called from inside a suspending transaction,
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizing the list from getCount makes the cursor count every result row before the loop
      // starts.
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        // The reads use cursor indexes 0, 1 and 2, which follow the SELECT column order, so
        // reordering the SQL means changing them too. total is read without a null check, unlike
        // the two text columns.
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getProductQuantity(final String From, final String To) {
    // Each line's quantity is scaled before summing. QUANTITY 3 at UOMRATE 12 adds 36 to the
    // product's total.
    final String _sql = "SELECT  DT.PRODUCT as showTag, SUM((DT.QUANTITY * DT.UOMRATE)) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getProductSalesASC(final String From, final String To) {
    // ORDER BY with no direction sorts ascending, smallest total first. Products with equal totals
    // come back in no fixed order.
    final String _sql = "SELECT  DT.PRODUCT as showTag, SUM(DT.AMOUNT) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getProductProfitASC(final String From, final String To) {
    // Profit is worked out per line and then summed. A line with AMOUNT 100, QUANTITY 2 and COST
    // 30 adds 100 - 60 = 40 to the product's total, and a negative total sorts first here.
    final String _sql = "SELECT  DT.PRODUCT as showTag, (SUM(DT.AMOUNT - (DT.QUANTITY * DT.COST))) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getProductCostASC(final String From, final String To) {
    final String _sql = "SELECT  DT.PRODUCT as showTag, (SUM((DT.QUANTITY * DT.COST))) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getProductQuantityASC(final String From, final String To) {
    final String _sql = "SELECT  DT.PRODUCT as showTag, SUM((DT.QUANTITY * DT.UOMRATE)) as total , SUBSTR(DT.DESCRIPTION, 1,40) as description FROM InOutDT AS DT INNER JOIN InOutHD AS HD ON (HD.BILLNO = DT.BILLNO AND HD.VOID = 0 AND (HD.DATETIME BETWEEN ? AND ?)) GROUP BY DT.PRODUCT ORDER BY total ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getPromoterSales(final String From, final String To) {
    // This sums the header AMOUNT, so each bill counts once, whatever lines it has. Bills with a
    // null PROMOTER form a single group whose showTag is null. description is always null for
    // these rows.
    final String _sql = "SELECT PROMOTER as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND  (DATETIME BETWEEN ? AND ?)  GROUP BY PROMOTER ORDER BY total DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalesReport> getPromoterSalesASC(final String From, final String To) {
    // Same as getPromoterSales but with the smallest promoter total first.
    final String _sql = "SELECT PROMOTER as showTag, SUM(AMOUNT) as total,null as description FROM InOutHD WHERE VOID = 0 AND  (DATETIME BETWEEN ? AND ?)  GROUP BY PROMOTER ORDER BY total";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (From == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, From);
    }
    _argIndex = 2;
    if (To == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, To);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SalesReport> _result = new ArrayList<SalesReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SalesReport _item;
        _item = new SalesReport();
        if (_cursor.isNull(0)) {
          _item.showTag = null;
        } else {
          _item.showTag = _cursor.getString(0);
        }
        _item.total = _cursor.getDouble(1);
        if (_cursor.isNull(2)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
