package com.valsaren.sqlmpos.database.cashSalesReport;

/** Row for Group by Item Price. */
public class CashItemPriceRow {
    public String description, itemcode;
    /**
     * When grouped by price, one itemcode can appear on several rows, one per unitPrice.
     */
    public double unitPrice, qty, amount;
}
