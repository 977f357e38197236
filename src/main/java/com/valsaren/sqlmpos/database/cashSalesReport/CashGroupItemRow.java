package com.valsaren.sqlmpos.database.cashSalesReport;

/** Row for grouped item reports. */
public class CashGroupItemRow {
    public String description, itemcode;
    /**
     * Unset numbers read as 0 and unset strings as null.
     */
    public double qty, amount;
}
