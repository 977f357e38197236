/*
 * Sends ESC/POS jobs to a network printer whose PrinterEntity.codeID holds "host" or "host:port".
 * Every print method follows the same path: buildConnection parses codeID into a TcpConnection,
 * and buildAsyncPrinter wraps it with the dpi, width, characters per line and charset from the
 * same entity. EscPosPrintHandler then formats the job into one string, and printAndDisconnect
 * hands that string to an AsyncTcpEscPosPrint task. A missing host stops a job with a short toast.
 * Each method catches its own setup exceptions: the invoice and cash drawer methods show a toast,
 * the rest only log. No state is kept between calls.
 */
package com.valsaren.sqlmpos.asyncPrint;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dantsu.escposprinter.connection.tcp.TcpConnection;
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

/**
 * Sibling to {@link UsbPrinter}: the actual {@link TcpConnection} and the
 * Print / Settlement / Report / CashDrawer print flows for network printers.
 */
public class TcpPrinter {

    private static final String TAG = "TcpPrinter";
    /**
     * Port used when codeID has no port part, or when the port text cannot be parsed as an
     * integer.
     */
    private static final int DEFAULT_TCP_PORT = 9100;
    /**
     * Connection timeout in milliseconds, passed to every TcpConnection built here.
     */
    private static final int TCP_TIMEOUT_MS = 15000;

    /**
     * Build a {@link TcpConnection} from a Printer entity (no permission
     * flow). Input format {@code "ip:port"} or just {@code "ip"} (defaults
     * to RAW port {@value DEFAULT_TCP_PORT}). Returns null when the
     * non-blank host is missing; falls back to the default port for any
     * unparseable port.
     */
    @Nullable
    public static TcpConnection buildConnection(@Nullable PrinterEntity printer) {
        // A null entity is rejected here, which is what lets the public methods later read fields
        // of a @Nullable printerEntity without their own null check.
        if (printer == null || printer.codeID == null) {
            return null;
        }
        String raw = printer.codeID.trim();
        if (raw.isEmpty()) {
            return null;
        }
        String host;
        int port = DEFAULT_TCP_PORT;
        int colon = raw.lastIndexOf(':');
        if (colon > 0 && colon < raw.length() - 1) {
            host = raw.substring(0, colon).trim();
            String portStr = raw.substring(colon + 1).trim();
            try {
                // Any integer Integer.parseInt accepts becomes the port; text such as "abc"
                // throws, is swallowed, and leaves the default 9100.
                port = Integer.parseInt(portStr);
            } catch (NumberFormatException ignored) {
            }
        } else {
            host = raw;
        }
        if (host.isEmpty()) {
            return null;
        }
        return new TcpConnection(host, port, TCP_TIMEOUT_MS);
    }

    /** Small helper: construct the {@link AsyncEscPosPrinter} with driver + charset metadata inline. */
    @NonNull
    private static AsyncEscPosPrinter buildAsyncPrinter(
            @NonNull PrinterEntity printer,
            @NonNull TcpConnection conn) {
        // One printer object carries the paper and charset settings; the same instance is passed
        // both to EscPosPrintHandler, which formats the job, and to the print task, so the two
        // cannot disagree on width or encoding.
        return new AsyncEscPosPrinter(
                conn,
                printer.printerDpi,
                printer.printerWidth,
                printer.printerNbrCharactersPerLine,
                printer.printerCharsetEncodingName,
                printer.printerCharsetEncodingId);
    }

    /** Common execution tail: wrap the built string in an AsyncTcpEscPosPrint and fire it. */
    private static void printAndDisconnect(@NonNull AsyncEscPosPrinter asyncEscPosPrinter,
                                           @NonNull String textToPrint,
                                           @NonNull MainActivity mainActivity) {
        // The task receives the printer with the formatted text already added. Both callbacks only
        // write to the log, so a failure during the network print raises no toast from this class.
        new AsyncTcpEscPosPrint(
                mainActivity,
                new AsyncEscPosPrint.OnPrintFinished() {
                    @Override
                    public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                        Log.e("TcpPrint", "AsyncEscPosPrint.OnPrintFinished : An error occurred (code " + codeException + ")");
                    }

                    @Override
                    public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                        Log.i("TcpPrint", "AsyncEscPosPrint.OnPrintFinished : Print is finished");
                    }
                },
                true)
                .execute(asyncEscPosPrinter.addTextToPrint(textToPrint));
    }

    /**
     * Unlike the print flows, only the entity's charset name and id are used, and the raw
     * connection goes straight to AsyncEscPosCashDrawerKickPrint with no formatted text.
     */
    public static void kickCashDrawer(@NonNull MainActivity mainActivity, @Nullable PrinterEntity printerEntity) {
        try {
            TcpConnection conn = buildConnection(printerEntity);
            // Covers a null entity as well as a blank or host-less codeID, so the printerEntity
            // field reads below only run on a non-null entity.
            if (conn == null) {
                Toast.makeText(mainActivity, "TCP printer host missing", Toast.LENGTH_SHORT).show();
                return;
            }
            new AsyncEscPosCashDrawerKickPrint(
                    printerEntity.printerCharsetEncodingName,
                    printerEntity.printerCharsetEncodingId,
                    null
            ).execute(conn);
        } catch (Exception e) {
            Toast.makeText(mainActivity, "Open Cash Drawer Failed", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "kickCashDrawer: ", e);
        }
    }

    /**
     * Builds the invoice text on the calling thread before the task starts, so a formatting
     * exception lands in this catch and shows "Print Failed".
     */
    public static void printInvoice(
            @NonNull MainActivity mainActivity,
            @Nullable PrinterEntity printerEntity,
            BillEntity curBill,
            BillRemarkEntity billRemark,
            ArrayList<BillDetailEntity> singleBillingItemList,
            @NonNull ArrayList<TaxSummary> taxSummaries
    ) {
        try {
            TcpConnection conn = buildConnection(printerEntity);
            if (conn == null) {
                Toast.makeText(mainActivity, "TCP printer host missing", Toast.LENGTH_SHORT).show();
                return;
            }
            // Must be created before formatting, because getPrintInvoiceStr receives this printer
            // and builds the text for its settings.
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintInvoiceStr(
                            asyncEscPosPrinter, mainActivity, printerEntity, curBill, billRemark, singleBillingItemList, taxSummaries
                    ).toString(),
                    mainActivity);
        } catch (Exception e) {
            Toast.makeText(mainActivity, "Print Failed", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "printInvoice: ", e);
        }
    }

    /**
     * printerEntity has no annotation, but a null value is still handled because buildConnection
     * returns null for it.
     */
    public static void printBitmap(
            @NonNull MainActivity mainActivity,
            PrinterEntity printerEntity,
            Bitmap noPaddingBitmap,
            boolean needLogo) {
        try {
            TcpConnection conn = buildConnection(printerEntity);
            if (conn == null) {
                Toast.makeText(mainActivity, "TCP printer host missing", Toast.LENGTH_SHORT).show();
                return;
            }
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintBitmapStr(
                            asyncEscPosPrinter, mainActivity, printerEntity, noPaddingBitmap, needLogo
                    ).toString(),
                    mainActivity);
        } catch (Exception e) {
            // Unlike printInvoice, a failure here is only logged and the user sees no toast.
            Log.e(TAG, "printBitmap: ", e);
        }
    }

    /**
     * Formats a settlement from the counter record and its collected payments; it follows the same
     * connect, format and print sequence as printInvoice.
     */
    public static void printSettlement(
            @NonNull MainActivity mainActivity,
            @Nullable PrinterEntity printerEntity,
            CounterEntity counterSettlement,
            ArrayList<CollectedPayment> collectedPaymentArrayList
    ) {
        try {
            TcpConnection conn = buildConnection(printerEntity);
            if (conn == null) {
                Toast.makeText(mainActivity, "TCP printer host missing", Toast.LENGTH_SHORT).show();
                return;
            }
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintSettlementStr(
                            asyncEscPosPrinter, mainActivity, printerEntity, counterSettlement, collectedPaymentArrayList
                    ).toString(),
                    mainActivity);
        } catch (Exception e) {
            Log.e(TAG, "printSettlement: ", e);
        }
    }

    /**
     * Shortest overload: forwards with a null meta line, which in turn forwards a null footer
     * line.
     */
    public static void printListReport(
            @NonNull MainActivity mainActivity,
            @Nullable PrinterEntity printerEntity,
            ArrayList<SalesReport> salesReportArrayList,
            String headerTitleStr,
            String startDateTime,
            String endDateTime,
            String durationStr,
            int dataType,
            int reportType
    ) {
        printListReport(mainActivity, printerEntity, salesReportArrayList, headerTitleStr, startDateTime,
                endDateTime, durationStr, dataType, reportType, null);
    }

    /**
     * Middle overload: forwards reportMetaLine and adds a null printFooterEscLine.
     */
    public static void printListReport(
            @NonNull MainActivity mainActivity,
            @Nullable PrinterEntity printerEntity,
            ArrayList<SalesReport> salesReportArrayList,
            String headerTitleStr,
            String startDateTime,
            String endDateTime,
            String durationStr,
            int dataType,
            int reportType,
            @Nullable String reportMetaLine
    ) {
        printListReport(mainActivity, printerEntity, salesReportArrayList, headerTitleStr, startDateTime,
                endDateTime, durationStr, dataType, reportType, reportMetaLine, null);
    }

    /**
     * Full overload, reached by both shorter ones. All report arguments pass unchanged to
     * getPrintListReportStr, so any meaning of dataType and reportType lives there.
     */
    public static void printListReport(
            @NonNull MainActivity mainActivity,
            @Nullable PrinterEntity printerEntity,
            ArrayList<SalesReport> salesReportArrayList,
            String headerTitleStr,
            String startDateTime,
            String endDateTime,
            String durationStr,
            int dataType,
            int reportType,
            @Nullable String reportMetaLine,
            @Nullable String printFooterEscLine
    ) {
        try {
            TcpConnection conn = buildConnection(printerEntity);
            if (conn == null) {
                Toast.makeText(mainActivity, "TCP printer host missing", Toast.LENGTH_SHORT).show();
                return;
            }
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintListReportStr(
                            asyncEscPosPrinter, mainActivity, printerEntity, salesReportArrayList, headerTitleStr,
                            startDateTime, endDateTime, durationStr,
                            dataType, reportType, reportMetaLine, printFooterEscLine
                    ).toString(),
                    mainActivity
            );
        } catch (Exception e) {
            Log.e(TAG, "printListReport: ", e);
        }
    }

    /** Small test receipt — confirms the TCP path end-to-end. */
    public static void printTest(
            @NonNull MainActivity mainActivity,
            @Nullable PrinterEntity printerEntity
    ) {
        try {
            // Exercises the same connection parsing and settings as real jobs, so a successful
            // test confirms that codeID and the paper settings work.
            TcpConnection conn = buildConnection(printerEntity);
            if (conn == null) {
                Toast.makeText(mainActivity, "TCP printer host missing", Toast.LENGTH_SHORT).show();
                return;
            }
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintTestStr(asyncEscPosPrinter, mainActivity, printerEntity).toString(),
                    mainActivity);
        } catch (Exception e) {
            Log.e(TAG, "printTest: ", e);
        }
    }
}
