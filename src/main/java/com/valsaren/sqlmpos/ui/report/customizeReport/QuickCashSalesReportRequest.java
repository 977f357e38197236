package com.valsaren.sqlmpos.ui.report.customizeReport;

/** Input for {@link QuickCashSalesReportGenerator} — three report modes. */
public class QuickCashSalesReportRequest {

    /**
     * Defaults to 0, product summary. Values other than the three constants fall through to daily
     * sales in the generator.
     */
    public int reportMode = MODE_PRODUCT_SUMMARY;
    public String dateFrom = "";
    public String dateTo = "";
    public String companyName = "";
    /** Optional start of the query range, resolved together with dateFrom/dateTo. */
    public String queryRangeStart;
    /** Optional end of the query range, resolved together with dateFrom/dateTo. */
    public String queryRangeEnd;

    public static final int MODE_PRODUCT_SUMMARY = 0;
    public static final int MODE_DAILY_SALES = 1;
    public static final int MODE_PAYMENT_SUMMARY = 2;
}
