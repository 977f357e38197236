/*
 * Static entry points that route invoice, settlement and report print jobs to a list of
 * GeneralPrinter objects. Each print method first checks the list and uses hasEnabledPrinter to
 * see whether any printer has the matching flag. When none does, it shows a toast through
 * showNoPrinterToast; otherwise it calls the per-printer method on each printer whose flag is set.
 * Manual prints check the print flags, while auto prints check the autoPrint flags and stay
 * silent. The report overloads all lead into one full printListReport, and the cash-sales HTML
 * path hands off to CashSalesHtmlPrint.
 */
package com.valsaren.sqlmpos.ui.printerMgmt;

import android.widget.Toast;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.report.customizeReport.CashSalesHtmlPrint;
import com.valsaren.sqlmpos.ui.report.customizeReport.QuickCashSalesReportResult;
import com.valsaren.sqlmpos.ui.report.customizeReport.ReportMetadataHelper;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxSummary;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;

import java.util.ArrayList;

/**
 * Holds no state; every member is static.
 */
public class PrintHandler {

    /**
     * Chooses which printer flag hasEnabledPrinter checks and which hint text showNoPrinterToast
     * adds.
     */
    public enum PrintJob {
        INVOICE,
        SETTLEMENT,
        REPORT_TEXT,
        REPORT_HTML
    }

    /**
     * Returns true as soon as one non-null printer with a non-null config has the flag for the
     * job; a null or empty list gives false. REPORT_HTML also requires the printer to say it can
     * print the cash sales bitmap.
     */
    public static boolean hasEnabledPrinter(ArrayList<GeneralPrinter> printerList, PrintJob job) {
        if (printerList == null || printerList.isEmpty()) return false;
        for (GeneralPrinter printer : printerList) {
            if (printer == null || printer.printer == null) continue;
            switch (job) {
                case INVOICE:
                    if (printer.printer.printInvoice) return true;
                    break;
                case SETTLEMENT:
                    if (printer.printer.printSettlement) return true;
                    break;
                case REPORT_TEXT:
                    if (printer.printer.printReport) return true;
                    break;
                case REPORT_HTML:
                    if (printer.printer.printReport && printer.canPrintCashSalesReportBitmap()) return true;
                    break;
            }
        }
        return false;
    }

    /**
     * Builds a long two-line toast: the generic no-printer text, a newline, then a job-specific
     * hint. REPORT_TEXT and REPORT_HTML both fall to the report hint. A null activity does
     * nothing, since getString needs it.
     */
    public static void showNoPrinterToast(MainActivity mainActivity, PrintJob job) {
        if (mainActivity == null) return;
        int hint;
        switch (job) {
            case INVOICE:
                hint = R.string.string_printNoPrinterHint_invoice;
                break;
            case SETTLEMENT:
                hint = R.string.string_printNoPrinterHint_settlement;
                break;
            default:
                hint = R.string.string_printNoPrinterHint_report;
                break;
        }
        String message = mainActivity.getString(R.string.string_printNoPrinterConfigured) + "\n" + mainActivity.getString(hint);
        Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
    }



    public static void printInvoice(MainActivity mainActivity, ArrayList<GeneralPrinter> printerList, boolean autoPrint, BillEntity curBill, BillRemarkEntity billRemark, ArrayList<BillDetailEntity> singleBillingItemList, ArrayList<TaxSummary> taxSummaries) {
        // A null or empty list stays silent for auto prints, so automatic printing never raises a
        // toast here.
        if (printerList == null || printerList.isEmpty()) {
            if (!autoPrint) showNoPrinterToast(mainActivity, PrintJob.INVOICE);
            return;
        }
        // The enabled check tests printInvoice only, so it is skipped for auto prints; an auto
        // print with no autoPrintInvoice printer just prints nothing.
        if (!autoPrint && !hasEnabledPrinter(printerList, PrintJob.INVOICE)) {
            showNoPrinterToast(mainActivity, PrintJob.INVOICE);
            return;
        }
        for (GeneralPrinter printer : printerList) {
            if (printer == null || printer.printer == null) continue;
            // Each qualifying printer gets its own call, so two enabled printers print the invoice
            // twice, once each.
            boolean canPrint = autoPrint ? printer.printer.autoPrintInvoice : printer.printer.printInvoice;
            if (!canPrint) continue;
            printer.printInvoice(mainActivity, curBill, billRemark, singleBillingItemList, taxSummaries);
        }
    }


    public static void printSettlement(MainActivity mainActivity, ArrayList<GeneralPrinter> printerList, boolean autoPrint, CounterEntity counterSettlement, ArrayList<CollectedPayment> collectedPaymentArrayList) {
        // Mirrors printInvoice: the same silent auto path, a manual check on printSettlement, and
        // autoPrintSettlement for automatic runs.
        if (printerList == null || printerList.isEmpty()) {
            if (!autoPrint) showNoPrinterToast(mainActivity, PrintJob.SETTLEMENT);
            return;
        }
        if (!autoPrint && !hasEnabledPrinter(printerList, PrintJob.SETTLEMENT)) {
            showNoPrinterToast(mainActivity, PrintJob.SETTLEMENT);
            return;
        }
        for (GeneralPrinter printer : printerList) {
            if (printer == null || printer.printer == null) continue;
            boolean canPrint = autoPrint ? printer.printer.autoPrintSettlement : printer.printer.printSettlement;
            if (!canPrint) continue;
            printer.printSettlement(mainActivity, counterSettlement, collectedPaymentArrayList);
        }
    }

    /**
     * Convenience overload that passes a null metaSubtitle.
     */
    public static void printListReport(MainActivity mainActivity,
                                       ArrayList<GeneralPrinter> printerList,
                                       ArrayList<SalesReport> salesReportArrayList,
                                       String title, String startDateTime, String endDateTime,
                                       String duration, int dataType, int valueType) {
        printListReport(mainActivity, printerList, salesReportArrayList, title, startDateTime, endDateTime,
                duration, dataType, valueType, null);
    }

    /**
     * Passes null for both footer lines.
     */
    public static void printListReport(MainActivity mainActivity,
                                       ArrayList<GeneralPrinter> printerList,
                                       ArrayList<SalesReport> salesReportArrayList,
                                       String title, String startDateTime, String endDateTime,
                                       String duration, int dataType, int valueType,
                                       String metaSubtitle) {
        printListReport(mainActivity, printerList, salesReportArrayList, title, startDateTime, endDateTime,
                duration, dataType, valueType, metaSubtitle, null, null);
    }

    /**
     * Reports have no auto mode: an empty list, or no printer with printReport, always shows the
     * toast. Each printReport printer receives every argument unchanged.
     */
    public static void printListReport(MainActivity mainActivity,
                                       ArrayList<GeneralPrinter> printerList,
                                       ArrayList<SalesReport> salesReportArrayList,
                                       String title, String startDateTime, String endDateTime,
                                       String duration, int dataType, int valueType,
                                       String metaSubtitle,
                                       String printFooterEscLine,
                                       String printFooterDisplayLine) {
        if (printerList == null || printerList.isEmpty()) {
            showNoPrinterToast(mainActivity, PrintJob.REPORT_TEXT);
            return;
        }
        if (!hasEnabledPrinter(printerList, PrintJob.REPORT_TEXT)) {
            showNoPrinterToast(mainActivity, PrintJob.REPORT_TEXT);
            return;
        }
        for (GeneralPrinter printer : printerList) {
            if (printer == null || printer.printer == null) continue;
            if (!printer.printer.printReport) continue;
            printer.printListReport(mainActivity, salesReportArrayList, title, startDateTime, endDateTime,
                    duration, dataType, valueType, metaSubtitle, printFooterEscLine, printFooterDisplayLine);
        }
    }

    public static void printCashSalesReport(MainActivity mainActivity,
                                            ArrayList<GeneralPrinter> printerList,
                                            String html) {
        // Only a null list falls back to the view model's printer list; an empty list is passed
        // through as it is. No printer check is done here, and the list goes straight to
        // CashSalesHtmlPrint.
        if (printerList == null && mainActivity != null && mainActivity.mainViewModel != null) {
            printerList = mainActivity.mainViewModel.printerList;
        }
        CashSalesHtmlPrint.printReportHtml(mainActivity, printerList, html);
    }

    public static void printQuickCashSalesReport(MainActivity mainActivity,
                                                 ArrayList<GeneralPrinter> printerList,
                                                 QuickCashSalesReportResult result) {
        // A null result does nothing, not even the no-printer toast.
        if (result == null) return;
        if (printerList == null || printerList.isEmpty()) {
            showNoPrinterToast(mainActivity, PrintJob.REPORT_TEXT);
            return;
        }
        if (!hasEnabledPrinter(printerList, PrintJob.REPORT_TEXT)) {
            showNoPrinterToast(mainActivity, PrintJob.REPORT_TEXT);
            return;
        }
        // A non-empty stored duration wins; otherwise ReportMetadataHelper computes it from the
        // start and end times.
        String duration = result.duration != null && !result.duration.isEmpty()
                ? result.duration
                : ReportMetadataHelper.computeDuration(result.startDateTime, result.endDateTime);
        // A null title becomes empty. The rows go through the full printListReport with a null
        // metaSubtitle, and that method repeats the printer checks.
        String title = result.title != null ? result.title : "";
        printListReport(mainActivity, printerList, result.rows, title,
                result.startDateTime, result.endDateTime, duration, result.dataType, result.valueType,
                null, result.printFooterEscLine, result.printFooterDisplayLine);
    }

    /** Disconnects every printer in the list. */
    public static void disconnectDevice(ArrayList<GeneralPrinter> printerList) {
        // A null list is ignored and null entries are skipped. Unlike printing, each printer is
        // disconnected whether or not its config is null.
        if (printerList == null) {
            return;
        }
        for (GeneralPrinter printer : printerList) {
            if (printer == null) continue;
            printer.disconnectDevice();
        }
    }



}
