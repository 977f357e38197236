/*
 * Holds the output of one cash sales report run as public fields: the rendered HTML, its title and
 * filter text, the date range, chart rows with their ReportValue type codes, and two footer lines
 * for printing. Strings start empty and chartRows starts as a fresh list per instance, so a result
 * that was never filled reads as empty values rather than null.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;

public class CashSalesReportResult {
    public String html = "";
    public String htmlBody = "";
    public String title = "";
    public String promoterFilter = "";
    public String cashierFilter = "";
    public String customerFilter = "";
    public String productFilter = "";
    public int topN = 0;

    public String filterLine = "";
    public String titleExtra = "";
    public String metaSubtitle = "";

    public String reportTitle = "";
    public String dateFrom = "";
    public String dateTo = "";
    public String queryStart = "";
    public String queryEnd = "";
    public String duration = "";
    public int dataType = ReportValue.dataType_Time;
    public int valueType = ReportValue.valueType_Sales;
    public ArrayList<SalesReport> chartRows = new ArrayList<>();
    public int chartValueType = ReportValue.valueType_Sales;

    public String printFooterEscLine = "";
    public String printFooterDisplayLine = "";
}
