package com.valsaren.sqlmpos.database.cashSalesReport;

/** Row for Bill Detail listing. Header fields + body fields joined. */
public class CashJoinedLineRow {
    public String billNo, billDate, billDateTime, companyName;
    /**
     * This value repeats on every line of the same bill, so summing it across rows counts a bill
     * once per line.
     */
    public double billAmount;
    public String productCode, description;
    public double quantity, unitPrice, lineAmount;
    public int lineSeq;
    public String promoter;
}
