/*
 * Sends one HTML report to every printer that is flagged for reports and supports cash sales
 * bitmap reports. A null or empty printer list, or one with no enabled printer, shows the
 * no-printer toast. If printers exist but none qualifies, a separate long toast says that no
 * supported report printer is available.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.widget.Toast;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.printerMgmt.GeneralPrinter;
import com.valsaren.sqlmpos.ui.printerMgmt.PrintHandler;

import java.util.ArrayList;

/** Sends the cash sales report HTML to every report printer that can print it. */
public final class CashSalesHtmlPrint {

    private CashSalesHtmlPrint() {}

    public static void printReportHtml(MainActivity activity,
                                       ArrayList<GeneralPrinter> printers,
                                       String fullHtml) {
        // Without an activity there is no context for toasts or for printing, so the call does
        // nothing.
        if (activity == null) return;
        if (printers == null || printers.isEmpty()) {
            PrintHandler.showNoPrinterToast(activity, PrintHandler.PrintJob.REPORT_HTML);
            return;
        }
        if (!PrintHandler.hasEnabledPrinter(printers, PrintHandler.PrintJob.REPORT_TEXT)) {
            PrintHandler.showNoPrinterToast(activity, PrintHandler.PrintJob.REPORT_HTML);
            return;
        }
        // The whole list is filtered first, so the unsupported-printer toast is decided before any
        // job starts.
        ArrayList<GeneralPrinter> eligible = new ArrayList<>();
        for (GeneralPrinter g : printers) {
            // Null entries and entries without printer settings are skipped instead of aborting
            // the run.
            if (g == null || g.printer == null) continue;
            if (!g.printer.printReport) continue;
            if (!g.canPrintCashSalesReportBitmap()) continue;
            eligible.add(g);
        }
        if (eligible.isEmpty()) {
            Toast.makeText(activity,
                    activity.getString(R.string.string_cashSalesNoSupportedReportPrinter), Toast.LENGTH_LONG).show();
            return;
        }
        for (GeneralPrinter g : eligible) {
            g.printCashSalesReport(activity, fullHtml);
        }
    }
}
