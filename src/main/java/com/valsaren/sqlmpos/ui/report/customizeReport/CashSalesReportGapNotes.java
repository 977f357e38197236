/*
 * Holds fixed text constants, each explaining why one report feature has no data source in this
 * app's database. The private constructor prevents instances.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

/**
 * Notes on report features that have no equivalent in this app.
 */
public final class CashSalesReportGapNotes {

    private CashSalesReportGapNotes() {}

    public static final String POINTS =
            "Point listing requires a points column per bill; not stored on InOutHD in this app.";

    public static final String CASH_BOOK =
            "Cash in/out listing requires cb_hd/cb_dt style tables; not available in SQLmPOS local database.";

    public static final String PAYMENT_SPLIT =
            "Multi-line tender (payment_received) is not used; summaries use header PAYBY instead.";
}
