package com.valsaren.sqlmpos.database.cashSalesReport;

/** Row for Group by date, cashier, customer, collection, promoter, etc. */
public class CashGroupSalesRow {
    public String groupLabel;
    public double amount;
    /**
     * cnt stays 0 when not filled, just as amount stays 0.0.
     */
    public int cnt;
}
