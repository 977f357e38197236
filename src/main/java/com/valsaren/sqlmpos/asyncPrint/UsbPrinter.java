/*
 * Finds, authorizes and prints to USB ESC/POS printers identified by a decimal
 * "vendorId:productId" string. Picking runs from browseUsbPrinter through a dialog choice to
 * requestPermissionAndNotify. deliverPicked then reports the id and display name both to the
 * callback and as a local ACTION_BROWSE_DONE broadcast. Printing follows the same sequence as
 * TcpPrinter: buildConnection matches codeID against the attached devices and requires a grant
 * already in place; then buildAsyncPrinter, EscPosPrintHandler and printAndDisconnect run with an
 * AsyncUsbEscPosPrint task. buildConnection itself toasts for a device that is absent or not
 * permitted, so the print methods return silently when it gives null. The permission receiver
 * unregisters itself on its first matching broadcast.
 */
package com.valsaren.sqlmpos.asyncPrint;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.connection.usb.UsbPrintersConnections;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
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
 * All USB printing for the app (ESC/POS). Browsing shows a picker dialog of
 * attached USB printers; a granted pick is reported through an
 * {@link OnPickedCallback} and a local broadcast that dialogs can refresh on.
 *
 * Connection id format everywhere (browse, stored codeID, runtime lookup):
 * {@code "vendorId:productId"}.
 */
public class UsbPrinter {

    /**
     * Log tag for this class; the print-finished callbacks log under "UsbPrint" instead.
     */
    private static final String TAG = "UsbPrinter";

    /** USB permission action shared with the manifest. */
    public static final String ACTION_USB_PERMISSION = "com.valsaren.sqlmpos.USB_PERMISSION";

    /** Local broadcast fired after a successful pick so dialogs can refresh the display name. */
    public static final String ACTION_BROWSE_DONE = "browseUsbPrinterDoneLOCALBROADCAST";

    /** Receives the picked device's "vid:pid" id and display name. Runs on the UI thread. */
    public interface OnPickedCallback {
        /**
         * vidPid is decimal, such as "1234:5678", and matches the format buildConnection parses
         * back from codeID.
         */
        void onPicked(String vidPid, String productName);
    }

    /** Enumerates attached USB printers and shows a picker dialog for them. */
    public static void browseUsbPrinter(@NonNull final MainActivity mainActivity,
                                        @NonNull final OnPickedCallback callback) {
        try {
            // The library lists the attached devices it treats as printers; both a null and an
            // empty result end with the "no USB found" toast.
            UsbConnection[] usbConnections = new UsbPrintersConnections(mainActivity).getList();
            if (usbConnections == null || usbConnections.length == 0) {
                Toast.makeText(mainActivity, mainActivity.getString(R.string.string_printerDetailNoUsbFound), Toast.LENGTH_SHORT).show();
                return;
            }
            // names[i] labels usbConnections[i], and the click handler relies on that to map the
            // chosen row back to its device through the same index.
            String[] names = new String[usbConnections.length];
            for (int i=0; i<usbConnections.length; i++) {
                UsbDevice device = usbConnections[i].getDevice();
                // Falls back to the device's system name when it reports no product name; a label
                // reads like "Receipt\n(vid:pid 1234:5678)".
                names[i] = (device.getProductName() != null? device.getProductName() : device.getDeviceName()) + "\n(vid:pid " + device.getVendorId() + ":" + device.getProductId() + ")";
            }
            new MaterialAlertDialogBuilder(mainActivity).setTitle(mainActivity.getString(R.string.string_printerDetailBrowseUsb)).setItems(names, (dialog, which) -> {
                UsbDevice dev = usbConnections[which].getDevice();
                // Picking a row does not report it yet: the callback fires only once permission is
                // known to be granted.
                requestPermissionAndNotify(mainActivity, dev, callback);
            }).setNegativeButton(android.R.string.cancel, null).show();
        } catch (Exception e) {
            // Any failure while listing or building the dialog is only logged, so the user sees no
            // dialog and no message.
            Log.e(TAG, "browseUsbPrinter: ", e);
        }
    }

    /** Opens the OS USB permission prompt unless a grant already exists. */
    private static void requestPermissionAndNotify(@NonNull final MainActivity mainActivity,
                                                   @NonNull final UsbDevice picked,
                                                   @NonNull final OnPickedCallback callback) {
        UsbManager usbManager = (UsbManager) mainActivity.getSystemService(Context.USB_SERVICE);
        // Without the USB service the pick is dropped silently and the callback is never called.
        if (usbManager == null) return;
        // An existing grant skips the prompt and delivers the pick at once, without registering a
        // receiver.
        if (usbManager.hasPermission(picked)) {
            deliverPicked(mainActivity, picked, callback);
            return;
        }

        // Register the receiver BEFORE the system prompt is requested — otherwise a fast grant could
        // arrive before we're listening. NOT_EXPORTED: this is an internal hand-off that never leaves the app.
        BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action check ignores any other broadcast; the receiver is only registered
                // for this one action.
                if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                    try {
                        // Unregistering first keeps the receiver to a single reply; the exception
                        // is swallowed in case it is already unregistered.
                        mainActivity.unregisterReceiver(this);
                    } catch (Exception ignored) {
                    }
                    // A missing extra defaults to false and is treated as a denial.
                    boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // Delivers the device from the reply intent, not the picked one; a null device
                    // also counts as a denial and shows the toast.
                    if (granted && dev != null) {
                        deliverPicked(mainActivity, dev, callback);
                    } else {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.string_printerDetailUsbPermissionDenied), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        ContextCompat.registerReceiver(mainActivity, usbPermissionReceiver,
                new IntentFilter(ACTION_USB_PERMISSION), ContextCompat.RECEIVER_NOT_EXPORTED);

        // PendingIntent for the permission broadcast — MUTABLE on API 31+ (the system fills the granted/device
        // extras), no flags below — and targeted at our own package since the receiver is NOT_EXPORTED.
        int permIntentFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PendingIntent permissionIntent = PendingIntent.getBroadcast(mainActivity, 0,
                new Intent(ACTION_USB_PERMISSION).setPackage(mainActivity.getPackageName()), permIntentFlag);
        // Returns immediately; the outcome arrives later through the receiver registered above.
        usbManager.requestPermission(picked, permissionIntent);
    }

    /** Reports a granted device via {@code callback} (UI thread) plus the local broadcast for Edit-dialog refresh. */
    private static void deliverPicked(@NonNull MainActivity mainActivity,
                                      @NonNull UsbDevice dev,
                                      @Nullable OnPickedCallback callback) {
        // Both values use the same rule as the dialog label: vendor 1234 and product 5678 give
        // "1234:5678", and the name falls back to the system device name.
        final String vidPid = dev.getVendorId() + ":" + dev.getProductId();
        final String productName = (dev.getProductName() != null ? dev.getProductName() : dev.getDeviceName());
        if (callback != null) {
            // runOnUiThread runs the callback inline when already on the UI thread and posts it
            // otherwise, so callers may update views directly.
            mainActivity.runOnUiThread(() -> callback.onPicked(vidPid, productName));
        }
        // Listeners must read the extras under the keys "vidPid" and "productName". A failure to
        // send is ignored, and the callback above has already run.
        try {
            LocalBroadcastManager.getInstance(mainActivity.getApplicationContext())
                    .sendBroadcast(new Intent(ACTION_BROWSE_DONE)
                            .putExtra("vidPid", vidPid)
                            .putExtra("productName", productName));
        } catch (Exception ignored) {
        }
    }

    /** Build a {@link UsbConnection} for the device matching {@code printerEntity.codeID} (format "vid:pid"), or null if absent/unplugged. */
    public static @Nullable UsbConnection buildConnection(@NonNull MainActivity mainActivity, @Nullable PrinterEntity printerEntity) {
        // A null entity or a blank codeID gives null without a toast, unlike the device-level
        // failures below.
        if (printerEntity == null || printerEntity.codeID == null || printerEntity.codeID.trim().isEmpty()) return null;
        String raw = printerEntity.codeID.trim();
        // Splits at the first colon, unlike TcpPrinter's last colon: "12:34:56" leaves "34:56" as
        // the product part, which fails to parse and returns null.
        int colon = raw.indexOf(':');
        // A colon at the start or end, or no colon at all, returns null silently.
        if (colon <= 0 || colon >= raw.length() - 1) return null;
        int vid, pid;
        try {
            // Both parts must be decimal; a hex form such as "0a1b:0c2d" throws and returns null
            // without a toast.
            vid = Integer.parseInt(raw.substring(0, colon).trim());
            pid = Integer.parseInt(raw.substring(colon + 1).trim());
        } catch (NumberFormatException nfe) { return null; }
        UsbManager usbManager = (UsbManager) mainActivity.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) return null;
        // The first device matching both ids wins, so with two identical printers attached, map
        // order decides which one prints.
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            if (d.getVendorId() == vid && d.getProductId() == pid) {
                // No permission prompt is shown here; the grant must already exist, normally from
                // browseUsbPrinter. Otherwise the "permission denied" toast is shown.
                if (!usbManager.hasPermission(d)) {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.string_printerDetailUsbPermissionDenied), Toast.LENGTH_SHORT).show();
                    return null;
                }
                return new UsbConnection(usbManager, d);
            }
        }
        // Reached when no attached device carries the stored vid and pid, for example when the
        // printer is unplugged.
        Toast.makeText(mainActivity, mainActivity.getString(R.string.string_printerDetailNoUsbFound), Toast.LENGTH_SHORT).show();
        return null;
    }

    /** Small helper: construct the {@link AsyncEscPosPrinter} with driver + charset metadata inline. */
    @NonNull
    private static AsyncEscPosPrinter buildAsyncPrinter(
            @NonNull PrinterEntity printer,
            @NonNull UsbConnection conn) {
        // One printer object carries the paper and charset settings, and the same instance is used
        // for formatting and by the print task.
        return new AsyncEscPosPrinter(
                conn,
                printer.printerDpi,
                printer.printerWidth,
                printer.printerNbrCharactersPerLine,
                printer.printerCharsetEncodingName,
                printer.printerCharsetEncodingId);
    }

    /** Common execution tail: wrap the built string in an AsyncUsbEscPosPrint and fire it. */
    private static void printAndDisconnect(@NonNull AsyncEscPosPrinter asyncEscPosPrinter,
                                           @NonNull String textToPrint,
                                           @NonNull MainActivity mainActivity) {
        // The text is added to the printer before the task runs. Both callbacks only log under
        // "UsbPrint", so a write failure raises no toast from this class.
        new AsyncUsbEscPosPrint(
                mainActivity,
                new AsyncEscPosPrint.OnPrintFinished() {
                    @Override
                    public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                        Log.e("UsbPrint", "AsyncEscPosPrint.OnPrintFinished : An error occurred (code " + codeException + ")");
                    }

                    @Override
                    public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                        Log.i("UsbPrint", "AsyncEscPosPrint.OnPrintFinished : Print is finished");
                    }
                },
                true)
                .execute(asyncEscPosPrinter.addTextToPrint(textToPrint));
    }

    /**
     * Null covers a null entity too, so the printerEntity reads below only run on a non-null
     * entity; buildConnection has already shown any toast.
     */
    public static void kickCashDrawer(@NonNull MainActivity mainActivity, @Nullable PrinterEntity printerEntity) {
        try {
            UsbConnection conn = buildConnection(mainActivity, printerEntity);
            if (conn == null) return;
            // Only the charset name and id are used; the connection goes straight to the kick task
            // with no formatted text.
            new AsyncEscPosCashDrawerKickPrint(printerEntity.printerCharsetEncodingName,
                    printerEntity.printerCharsetEncodingId,
                    null).execute(conn);
        } catch (Exception e) {
            Toast.makeText(mainActivity, "Open Cash Drawer Failed", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "kickCashDrawer: ", e);
        }
    }

    /**
     * The invoice text is built on the calling thread before the task starts, so a formatting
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
            UsbConnection conn = buildConnection(mainActivity, printerEntity);
            if (conn == null) return;
            // Must exist before formatting, because the handler builds the text for this printer's
            // settings.
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);

            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintInvoiceStr(asyncEscPosPrinter, mainActivity, printerEntity,
                            curBill, billRemark, singleBillingItemList, taxSummaries).toString(),
                    mainActivity);

        } catch (Exception e) {
            Toast.makeText(mainActivity, "Print Failed", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "printInvoice: ", e);
        }
    }

    /**
     * printerEntity has no annotation, but buildConnection returns null for a null entity, so the
     * method then returns without printing.
     */
    public static void printBitmap(
            @NonNull MainActivity mainActivity,
            PrinterEntity printerEntity,
            Bitmap noPaddingBitmap,
            boolean needLogo) {
        try {
            UsbConnection conn = buildConnection(mainActivity, printerEntity);
            if (conn == null) return;
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);

            // The bitmap is turned into printable text here, before the task starts, so conversion
            // errors reach the catch below and are only logged.
            String printStr = EscPosPrintHandler.getPrintBitmapStr(
                    asyncEscPosPrinter, mainActivity, printerEntity, noPaddingBitmap, needLogo).toString();
            printAndDisconnect(asyncEscPosPrinter, printStr, mainActivity);
        } catch (Exception e) {
            Log.e(TAG, "printBitmap: ", e);
        }
    }

    /**
     * Formats a settlement from the counter record and its collected payments; failures are logged
     * without a toast.
     */
    public static void printSettlement(
            @NonNull MainActivity mainActivity,
            @Nullable PrinterEntity printerEntity,
            CounterEntity counterSettlement,
            ArrayList<CollectedPayment> collectedPaymentArrayList
    ) {
        try {
            UsbConnection conn = buildConnection(mainActivity, printerEntity);
            if (conn == null) return;
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintSettlementStr(asyncEscPosPrinter, mainActivity, printerEntity,
                            counterSettlement, collectedPaymentArrayList).toString(),
                    mainActivity);
        } catch (Exception e) {
            Log.e(TAG, "printSettlement: ", e);
        }
    }

    /**
     * Shortest overload: forwards a null meta line, which in turn forwards a null footer line.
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
     * Middle overload: keeps reportMetaLine and adds a null printFooterEscLine.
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
     * Full overload, reached by both shorter ones. Report arguments pass unchanged to
     * getPrintListReportStr, so dataType and reportType are interpreted there.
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
            UsbConnection conn = buildConnection(mainActivity, printerEntity);
            if (conn == null) return;
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintListReportStr(asyncEscPosPrinter, mainActivity, printerEntity,
                            salesReportArrayList, headerTitleStr, startDateTime, endDateTime, durationStr,
                            dataType, reportType, reportMetaLine, printFooterEscLine).toString(),
                    mainActivity);
        } catch (Exception e) {
            Log.e(TAG, "printListReport: ", e);
        }
    }

    /** Small test receipt — confirms USB runtime lookup + write path end-to-end. */
    public static void printTest(
            @NonNull MainActivity mainActivity,
            @Nullable PrinterEntity printerEntity
    ) {
        try {
            // Runs the same codeID lookup and permission check as real jobs, so a successful test
            // confirms that the stored vid:pid still matches an attached, permitted device.
            UsbConnection conn = buildConnection(mainActivity, printerEntity);
            if (conn == null) return;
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
