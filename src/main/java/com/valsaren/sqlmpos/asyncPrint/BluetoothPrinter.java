/*
 * Static entry points for printing over Bluetooth from MainActivity. Each flow passes through
 * checkBluetoothPermissions, which either runs its action or asks for the first missing permission
 * and parks the action in a static field. browseBluetoothDevice lets the user pick a paired
 * printer into the static selection fields. Each print method builds an AsyncEscPosPrinter from a
 * PrinterEntity, renders its text with EscPosPrintHandler and hands it to printAndDisconnect,
 * which queues an AsyncBluetoothEscPosPrint that disconnects after printing. Because all state is
 * static, the last choice and the last pending action are shared by every caller.
 */
package com.valsaren.sqlmpos.asyncPrint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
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
 * Bluetooth sibling of {@link TcpPrinter} and {@link UsbPrinter}: runtime permissions, the paired
 * printer picker, and the Print / Settlement / Report flows over a {@link BluetoothConnection}.
 * The picked printer is kept in the static fields below and announced with a local broadcast.
 */
@SuppressLint("MissingPermission")
public class BluetoothPrinter {

    private static final String TAG = "BluetoothPrinter";

    /** Local broadcast fired after the picker closes with a choice (or "None"). */
    public static final String ACTION_BROWSE_DONE = "browseBluetoothPrinterDoneLOCALBROADCAST";

    /** Request codes handed back to MainActivity.onRequestPermissionsResult. */
    public static final int PERMISSION_BLUETOOTH = 1;
    public static final int PERMISSION_BLUETOOTH_ADMIN = 2;
    public static final int PERMISSION_BLUETOOTH_CONNECT = 3;
    public static final int PERMISSION_BLUETOOTH_SCAN = 4;

    /**
     * Written only by the picker, which sets null for None and the chosen connection otherwise.
     * The print methods here take their connection as a parameter and do not read this field.
     */
    public static BluetoothConnection selectedDevice;
    /**
     * Falls back to the device address when the device reports no name.
     */
    public static String selectedPrinterDeviceName;
    public static String selectedPrinterDeviceAddress;

    public interface OnBluetoothPermissionsGranted {
        void onPermissionsGranted();
    }

    /** The action waiting for the permission prompts; MainActivity calls back with it on each grant. */
    public static OnBluetoothPermissionsGranted onBluetoothPermissionsGranted;

    /**
     * Runs the action once every Bluetooth permission is granted. The first missing permission is
     * requested instead, and the action waits in {@link #onBluetoothPermissionsGranted}.
     */
    public static void checkBluetoothPermissions(OnBluetoothPermissionsGranted onPermissionsGranted, MainActivity mainActivity) {
        // Stored before the checks so the action is still reachable after this call returns early
        // to request a permission; each call replaces any action stored earlier.
        onBluetoothPermissionsGranted = onPermissionsGranted;
        String[] permissions;
        int[] requestCodes;
        // From API level S on, Bluetooth needs the runtime CONNECT and SCAN permissions; earlier
        // levels use the BLUETOOTH and BLUETOOTH_ADMIN pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
            // requestCodes is index-aligned with permissions, so the code sent with a request
            // identifies which permission was asked for.
            requestCodes = new int[]{PERMISSION_BLUETOOTH_CONNECT, PERMISSION_BLUETOOTH_SCAN};
        } else {
            permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
            requestCodes = new int[]{PERMISSION_BLUETOOTH, PERMISSION_BLUETOOTH_ADMIN};
        }
        // Asks for at most one permission per call and then returns. For example, on API S with
        // neither permission granted, this call requests only BLUETOOTH_CONNECT and the action
        // does not run here.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(mainActivity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mainActivity, new String[]{permissions[i]}, requestCodes[i]);
                return;
            }
        }
        // Reached only when every permission in the list is already granted.
        if (onPermissionsGranted != null) {
            onPermissionsGranted.onPermissionsGranted();
        }
    }

    /** Shows the paired printers, with "None" first to clear the choice. */
    public static void browseBluetoothDevice(@NonNull MainActivity mainActivity) {
        checkBluetoothPermissions(() -> {
            try {
                BluetoothConnection[] bluetoothConnections = new BluetoothPrintersConnections().getList();
                // A null list shows a toast and no dialog, while an empty list still opens the
                // dialog with only the None row.
                if (bluetoothConnections == null) {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.string_printerDetailBluetoothNotAvailable), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Row 0 is None, so the dialog has one more row than there are paired printers.
                String[] items = new String[bluetoothConnections.length + 1];
                items[0] = mainActivity.getString(R.string.string_generalNone);
                for (int i = 0; i < bluetoothConnections.length; i++) {
                    String name = bluetoothConnections[i].getDevice().getName();
                    // Each row shows the name and address on two lines; a device without a name
                    // shows "-" here.
                    items[i + 1] = (name != null ? name : "-") + "\n" + bluetoothConnections[i].getDevice().getAddress();
                }
                new MaterialAlertDialogBuilder(mainActivity).setTitle(mainActivity.getString(R.string.string_printerDetailBrowseBluetooth)).setItems(items, (dialog, which) -> {
                    // which is the tapped dialog row. With two paired printers, tapping row 2
                    // selects bluetoothConnections[1].
                    if (which == 0) {
                        selectedDevice = null;
                        selectedPrinterDeviceName = null;
                        selectedPrinterDeviceAddress = null;
                    } else {
                        selectedDevice = bluetoothConnections[which - 1];
                        String name = selectedDevice.getDevice().getName();
                        // The stored name falls back to the address rather than to the "-" that
                        // the list showed.
                        selectedPrinterDeviceName = name != null ? name : selectedDevice.getDevice().getAddress();
                        selectedPrinterDeviceAddress = selectedDevice.getDevice().getAddress();
                    }
                    // Sent for both None and a printer choice. Cancel closes the dialog without a
                    // broadcast and leaves the selection unchanged.
                    LocalBroadcastManager.getInstance(mainActivity.getApplicationContext())
                            .sendBroadcast(new Intent(ACTION_BROWSE_DONE));
                }).setNegativeButton(android.R.string.cancel, null).show();
            } catch (Exception e) {
                // Failures while listing devices or building the dialog are only logged, and the
                // user sees nothing.
                Log.e(TAG, "browseBluetoothDevice: ", e);
            }
        }, mainActivity);
    }

    /** Small helper: construct the {@link AsyncEscPosPrinter} with driver + charset metadata inline. */
    @NonNull
    private static AsyncEscPosPrinter buildAsyncPrinter(
            @NonNull PrinterEntity printer,
            @Nullable BluetoothConnection conn) {
        return new AsyncEscPosPrinter(
                conn,
                printer.printerDpi,
                printer.printerWidth,
                printer.printerNbrCharactersPerLine,
                printer.printerCharsetEncodingName,
                printer.printerCharsetEncodingId);
    }

    /**
     * Common execution tail. The text is already built, so the caller may recycle its bitmaps; the
     * permission check and the task start run on the UI thread. A null connection prints on the
     * first paired printer.
     */
    private static void printAndDisconnect(@NonNull AsyncEscPosPrinter asyncEscPosPrinter,
                                           @NonNull String textToPrint,
                                           @NonNull MainActivity mainActivity) {
        asyncEscPosPrinter.addTextToPrint(textToPrint);
        // Moves the permission check and the task start onto the UI thread. The print itself runs
        // later on the shared print thread, so its failures reach only the log lines below and
        // never the callers' catch blocks. The task is created with disconnectAfterPrint set to
        // true.
        mainActivity.runOnUiThread(() -> checkBluetoothPermissions(() ->
                new AsyncBluetoothEscPosPrint(
                        mainActivity,
                        new AsyncEscPosPrint.OnPrintFinished() {
                            @Override
                            public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                                // codeException is one of AsyncEscPosPrint's FINISH_ codes and is
                                // only written to the log.
                                Log.e("BluetoothPrint", "AsyncEscPosPrint.OnPrintFinished : An error occurred (code " + codeException + ")");
                            }

                            @Override
                            public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                                Log.i("BluetoothPrint", "AsyncEscPosPrint.OnPrintFinished : Print is finished");
                            }
                        },
                        true)
                        .execute(asyncEscPosPrinter), mainActivity));
    }

    public static void printInvoice(
            @NonNull MainActivity mainActivity,
            @NonNull PrinterEntity printerEntity,
            @Nullable BluetoothConnection conn,
            BillEntity curBill,
            BillRemarkEntity billRemark,
            ArrayList<BillDetailEntity> singleBillingItemList,
            @NonNull ArrayList<TaxSummary> taxSummaries
    ) {
        // Catches failures while building the job or rendering the invoice text. This is the one
        // flow here that also tells the user, with a toast.
        try {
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

    public static void printBitmap(
            @NonNull MainActivity mainActivity,
            @NonNull PrinterEntity printerEntity,
            @Nullable BluetoothConnection conn,
            Bitmap noPaddingBitmap,
            boolean needLogo) {
        // Rendering failures are only logged here, unlike printInvoice, which also shows a toast.
        try {
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintBitmapStr(
                            asyncEscPosPrinter, mainActivity, printerEntity, noPaddingBitmap, needLogo
                    ).toString(),
                    mainActivity);
        } catch (Exception e) {
            Log.e(TAG, "printBitmap: ", e);
        }
    }

    public static void printSettlement(
            @NonNull MainActivity mainActivity,
            @NonNull PrinterEntity printerEntity,
            @Nullable BluetoothConnection conn,
            CounterEntity counterSettlement,
            ArrayList<CollectedPayment> collectedPaymentArrayList
    ) {
        // Same tail as the other flows: render the text, then queue it. A failure before queuing
        // is only logged.
        try {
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

    public static void printListReport(
            @NonNull MainActivity mainActivity,
            @NonNull PrinterEntity printerEntity,
            @Nullable BluetoothConnection conn,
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
        // reportMetaLine and printFooterEscLine may be null and are passed to the handler
        // unchanged.
        try {
            AsyncEscPosPrinter asyncEscPosPrinter = buildAsyncPrinter(printerEntity, conn);
            printAndDisconnect(
                    asyncEscPosPrinter,
                    EscPosPrintHandler.getPrintListReportStr(
                            asyncEscPosPrinter, mainActivity, printerEntity, salesReportArrayList, headerTitleStr,
                            startDateTime, endDateTime, durationStr,
                            dataType, reportType, reportMetaLine, printFooterEscLine
                    ).toString(),
                    mainActivity);
        } catch (Exception e) {
            Log.e(TAG, "printListReport: ", e);
        }
    }
}
