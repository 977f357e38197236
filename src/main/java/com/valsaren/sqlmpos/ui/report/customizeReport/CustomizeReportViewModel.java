/*
 * Keeps the state of the customize report screen in a ViewModel so it outlives configuration
 * changes. Chart rows are exposed through LiveData, while the last cash sales request and result,
 * rendered HTML, form state and preview settings sit in plain public fields that screens read and
 * write directly.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;

public class CustomizeReportViewModel extends ViewModel {
    int theme, reportType, valueType, dataType;
    String startDateTime, endDateTime, duration, title;

    /**
     * Written only through setSalesReport and read as LiveData through getSalesReport; it holds no
     * value until the first set.
     */
    private final MutableLiveData<ArrayList<SalesReport>> salesReportArrayList;

    public CustomizeReportViewModel() {
        salesReportArrayList = new MutableLiveData<>();
    }

    /** Last generated cash sales report and the request that produced it. */
    public CashSalesReportResult lastCashSalesReportResult;
    public CashSalesReportRequest lastCashSalesReportRequest;

    public String reportDateFrom = "";
    public String reportDateTo = "";

    public String cashSalesReportHtml = "";
    public String cashSalesReportHtmlBody = "";
    public String cashSalesCustomerFilterStr = "";
    public String cashSalesCustomerDisplayStr = "";

    /** Saved cash sales report form state. */
    public CashSalesReportFormState cashSalesFormState = new CashSalesReportFormState();

    public boolean cashSalesFormHasState;
    public boolean cashSalesPaperA4;

    /** Chart data and labels for the report preview. */
    public int cashSalesPreviewChartType = ReportValue.reportType_ChartBar;
    /**
     * Preview defaults are a bar chart of sales values with empty rows and labels.
     */
    public int cashSalesPreviewChartValueType = ReportValue.valueType_Sales;
    public ArrayList<SalesReport> cashSalesPreviewChartRows = new ArrayList<>();
    public String cashSalesPreviewTitle = "";
    public String cashSalesPreviewDateFrom = "";
    public String cashSalesPreviewDateTo = "";
    public boolean cashSalesPreviewQuickMode;
    public boolean cashSalesPreviewChartMode;
    /** Cached quick report output. */
    public QuickCashSalesReportResult quickCashSalesReportResult;

    /**
     * setValue has to be called on the main thread, and observers receive the same list instance
     * that was passed in.
     */
    public void setSalesReport(ArrayList<SalesReport> salesReports) {
        salesReportArrayList.setValue(salesReports);
    }

    public LiveData<ArrayList<SalesReport>> getSalesReport() {
        return salesReportArrayList;
    }

}
