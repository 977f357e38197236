package com.valsaren.sqlmpos.database.cashSalesReport;

/** Lightweight row for Bill Listing report. */
public class CashBillListingRow {
    public String billNo, companyName, payBy, agent, docTime;
    /**
     * Only docDate starts as an empty string; the other strings stay null until set.
     */
    public String docDate = "";
    public double amount;
}
