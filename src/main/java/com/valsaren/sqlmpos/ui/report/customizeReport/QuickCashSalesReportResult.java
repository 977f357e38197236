/*
 * Carries what QuickCashSalesReportGenerator.generate produces: metadata copied from the request,
 * the sorted SalesReport rows, the preview HTML and both printed footer lines. Every field starts
 * non-null, as an empty string or an empty list.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;

public class QuickCashSalesReportResult {

    public String title = "";
    public String reportTitle = "";
    public String dateFrom = "";
    public String dateTo = "";
    public String startDateTime = "";
    public String endDateTime = "";
    public String duration = "";
    public String html = "";
    public int reportMode = QuickCashSalesReportRequest.MODE_PRODUCT_SUMMARY;
    public int dataType = ReportValue.dataType_Item;
    public int valueType = ReportValue.valueType_Sales;
    public ArrayList<SalesReport> rows = new ArrayList<>();
    public String printFooterEscLine = "";
    public String printFooterDisplayLine = "";
}
