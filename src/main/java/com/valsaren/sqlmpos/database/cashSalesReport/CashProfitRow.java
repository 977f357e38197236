package com.valsaren.sqlmpos.database.cashSalesReport;

/** Row for Profit reports. */
public class CashProfitRow {
    public String groupLabel;
    /**
     * No profit field is kept; callers work it out from these amounts.
     */
    public double salesAmt, costAmt, taxAmt;
}
