/*
 * Gives static entry points for device setup, teardown, barcode scanning and printing of test
 * pages, bitmaps, HTML text, invoices, settlements and list reports. Every body is empty, so each
 * call returns at once, ignores its arguments and gives no result. No state is kept between calls,
 * so the order of calls has no effect.
 */
package com.valsaren.sqlmpos.hardware;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxSummary;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;

import java.util.ArrayList;

public class POSDevice {


    public static void initializeApplication() {
        // NO-OP
    }

    public static void initialize(Context context) {
        // NO-OP
    }

    public static void destroy() {
        // NO-OP
    }

    /**
     * Takes the Fragment that would receive the scan and returns nothing, unlike
     * HardwareDevice.scan, which returns a String.
     */
    public static void scan(Fragment fragment) {
        // NO-OP
    }

    public static void printTest(final MainActivity act) {
        // NO-OP
    }

    /**
     * needLogo is accepted alongside the bitmap and target printer but is not read.
     */
    public static void printBitmap(final MainActivity act, PrinterEntity printer, Bitmap bitmap, boolean needLogo) {
        // NO-OP
    }

    public static void printCashSalesHtmlText(MainActivity act, PrinterEntity posPrinter, String htmlStr) {
        // NO-OP
    }

    /**
     * Receives a precomputed list of tax summaries in addition to the bill, its remark and detail
     * lines.
     */
    public static void printInvoice(final MainActivity act, PrinterEntity posPrinter, BillEntity bill, BillRemarkEntity billRemark, ArrayList<BillDetailEntity> billDetailEntityArrayList, ArrayList<TaxSummary> taxSummaryList) {
        // NO-OP
    }

    public static void printSettlement(final MainActivity act, PrinterEntity printerEntity, CounterEntity settlement,
                                       ArrayList<CollectedPayment> paymentList) {
        // NO-OP
    }

    /**
     * First of three overloads: the later two add metaSubtitle, then printFooterDisplayLine. None
     * of them forwards to another, so each must be changed separately.
     */
    public static void printListReport(final MainActivity act, PrinterEntity printerEntity, ArrayList<SalesReport> salesReportArrayList, String title, String startDateTime, String endDateTime, String duration, int dataType, int valueType) {
        // NO-OP
    }

    public static void printListReport(final MainActivity act, PrinterEntity printerEntity, ArrayList<SalesReport> salesReportArrayList, String title, String startDateTime, String endDateTime, String duration, int dataType, int valueType, String metaSubtitle) {
        // NO-OP
    }

    /**
     * The widest overload, taking both the metaSubtitle and the printFooterDisplayLine text.
     */
    public static void printListReport(final MainActivity act, PrinterEntity printerEntity, ArrayList<SalesReport> salesReportArrayList, String title, String startDateTime, String endDateTime, String duration, int dataType, int valueType, String metaSubtitle, String printFooterDisplayLine) {
        // NO-OP
    }
}
