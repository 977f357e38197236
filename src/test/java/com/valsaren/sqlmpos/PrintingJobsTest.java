/*
 * Tests the printer set-up screens, test prints, passcode-guarded drawer kicks, and printing
 * receipts, settlements and list reports. Output goes to the test server's TCP printer port, or to
 * USB and Bluetooth connections whose shadows record what is written. setUp writes activation rows
 * without a server link. Each test may rewrite the stored printer, then calls launch, drives
 * screens by ids, and polls with TestSetup.waitFor. Printed output is compared as ISO-8859-1 text,
 * and byte sequences such as DRAWER_KICK are counted with count. Every check reads the database
 * through TestSetup.inBackground.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.navigation.NavigationView;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Area 10: printer set-up, test prints and drawer kicks, and printing documents to the TCP printer stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintingJobsTest.RecordingUsbDeviceConnection.class, PrintingJobsTest.RecordingBluetoothSocket.class})
public class PrintingJobsTest extends CounterTestBase {
    // Byte sequence counted in printer output: none is expected after test prints, and exactly one
    // after an accepted drawer kick.
    private static final byte[] DRAWER_KICK = {0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};

    // The app's database from getInstance; the tests read and change printer rows through it on a
    // background thread.
    private PosSysDatabase db;

    @Before
    public void setUp() throws Exception {
        db = PosSysDatabase.getInstance(app);
        // The false flag leaves the activation without a server link; only the licence rows are
        // written.
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
    }

    private void launch() throws Exception {
        // setup() takes the activity to resumed, and the licence is marked valid before the main
        // looper runs so the gated screens open.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
        // Printer lookups by the screens and print paths use mainViewModel.printerList, so tests
        // start only once it is loaded.
        TestSetup.waitFor(() -> activity.mainViewModel.printerList != null, 5000);
    }

    /** Turns the stored printer into a TCP ESC/POS printer on the stand-in's printer port. */
    private void storeTcpPrinter(boolean hasCashDrawer) {
        // Every test that uses it calls it before launch, and it rewrites the one printer row
        // already in the database.
        TestSetup.inBackground(() -> {
            PrinterEntity printer = db.printerDAO().getAll().get(0);
            printer.connectType = PrinterValue.connectType_WifiESC;
            printer.printType = PrinterValue.getDefaultPrintType(printer.connectType);
            // Sets the 80 mm ESC/POS parameters; codeID then holds host and port joined by a
            // colon, the same shape the printer screen saves.
            PrinterValue.setDefaultParametersESC80mm(printer);
            printer.codeID = "127.0.0.1:" + server.printerPort();
            printer.hasCashDrawer = hasCashDrawer;
            db.printerDAO().update(printer);
        });
    }

    private void openDrawerItem(int id) {
        // Taps the drawer menu item by id and runs the main looper so the navigation completes.
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    private void pick(int textFieldId, String value) {
        // The field is the AutoCompleteTextView inside the TextInputLayout with this id.
        AutoCompleteTextView field = (AutoCompleteTextView) ((TextInputLayout) activity.findViewById(textFieldId)).getEditText();
        field.showDropDown();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (value.equals(field.getAdapter().getItem(i))) {
                // Selecting the entry and then performCompletion acts like tapping it, so the
                // field's item listener runs; if no entry matches, an AssertionError is thrown.
                field.setListSelection(i);
                field.performCompletion();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + value);
    }

    @Override
    protected void click(int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // performClick returns true only if a click listener ran, so a view with no listener fails
        // here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private String printed() {
        // ISO-8859-1 maps each byte to one char, so string indexes equal byte offsets; the report
        // check relies on this when it cuts at a byte count.
        return new String(server.printerBytes(), StandardCharsets.ISO_8859_1);
    }

    private void waitPrinted(String text) throws Exception {
        TestSetup.waitFor(() -> printed().contains(text), 10000);
    }

    // Slides the needle one byte at a time, so overlaps count: needle {1,1} in {1,1,1} is found
    // twice.
    private static int count(byte[] haystack, byte[] needle) {
        int n = 0;
        for (int i = 0; i + needle.length <= haystack.length; i++) {
            boolean match = true;
            for (int j = 0; j < needle.length && match; j++) {
                match = haystack[i + j] == needle[j];
            }
            if (match) n++;
        }
        return n;
    }

    // Builds a new list on each call from a fresh read, so waitFor polls see rows as they are
    // saved.
    private List<PrinterEntity> printers() {
        List<PrinterEntity> result = new ArrayList<>();
        TestSetup.inBackground(() -> result.addAll(db.printerDAO().getAll()));
        return result;
    }

    @Test
    public void setUpTcpPrinterOnThePrinterScreen() throws Exception {
        launch();
        openDrawerItem(R.id.nav_printerContainer);
        assertEquals(R.id.nav_printerContainer, activity.navController.getCurrentDestination().getId());
        // The set-up writes exactly one printer, so the list starts with one row.
        TestSetup.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.printerList_recyclerview)).getAdapter().getItemCount() == 1, 5000);

        click(R.id.printerList_addNewPrinter);
        assertEquals(R.id.nav_printerDetail, activity.navController.getCurrentDestination().getId());
        // Choosing Wi-Fi must show the TCP host and port section that is filled in below.
        pick(R.id.printerDetail_ConnectionTypeTextField, PrinterValue.connectTypeStr_Wifi);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.printerDetail_TcpSection).getVisibility());
        // The 80 mm default sets 48 characters per line.
        click(R.id.printerDetail_UseDefault80mmBtn);
        assertEquals("48", ((EditText) activity.findViewById(R.id.printerDetail_PrinterNbrCharactersPerLine)).getText().toString());
        ((TextInputLayout) activity.findViewById(R.id.printerDetail_TcpHostTextField)).getEditText().setText("127.0.0.1");
        ((TextInputLayout) activity.findViewById(R.id.printerDetail_TcpPortTextField)).getEditText().setText(String.valueOf(server.printerPort()));
        ((LabeledSwitch) activity.findViewById(R.id.printerDetail_HasCashDrawerSwitch)).setOn(true);
        ((LabeledSwitch) activity.findViewById(R.id.printerDetail_PrintAutoPrintInvoiceSwitch)).setOn(false);
        click(R.id.printerDetail_createBtn);
        // The new printer is the second row, after the one written at set-up.
        TestSetup.waitFor(() -> printers().size() == 2, 5000);

        PrinterEntity saved = printers().get(1);
        // The name field was not typed, so the screen's own default name is what gets saved.
        assertEquals("New Printer 2", saved.name);
        assertEquals(PrinterValue.connectType_WifiESC, saved.connectType);
        assertEquals("127.0.0.1:" + server.printerPort(), saved.codeID);
        assertEquals(48, saved.printerNbrCharactersPerLine);
        assertTrue(saved.hasCashDrawer);
        assertFalse(saved.autoPrintInvoice);
        // Invoice printing stays on although auto-printing of invoices was switched off.
        assertTrue(saved.printInvoice);
        TestSetup.waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.nav_printerContainer, 5000);
        // After saving, the screen returns to the list and the view model's printer list holds
        // both printers.
        assertEquals(2, activity.mainViewModel.printerList.size());
    }

    @Test
    public void testPrintsAndPasscodeGuardedDrawerKickFromThePrinterScreen() throws Exception {
        storeTcpPrinter(true);
        launch();
        openDrawerItem(R.id.nav_printerContainer);
        RecyclerView list = activity.findViewById(R.id.printerList_recyclerview);
        TestSetup.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000);
        // Measuring and laying out the list makes its first row exist as a child view, so it can
        // be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(list.getChildAt(0).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_printerDetail, activity.navController.getCurrentDestination().getId());

        // Each test print is waited for by a text it contains; the three run one after another on
        // the same printer.
        click(R.id.printerDetail_TestPrintInvoiceBtn);
        waitPrinted("TEST-0000");
        click(R.id.printerDetail_TestPrintSettlementBtn);
        waitPrinted("3 minutes and 17 seconds");
        click(R.id.printerDetail_TestPrintListReportBtn);
        waitPrinted("Description (4)");
        // None of the test prints sends the drawer kick, even though the printer has a cash
        // drawer.
        assertEquals(0, count(server.printerBytes(), DRAWER_KICK));

        // A code the stored passwords don't match goes to the master-key check, which refuses.
        click(R.id.printerDetail_TestKickDrawerBtn);
        PasscodeDialog passcode = (PasscodeDialog) ShadowDialog.getLatestDialog();
        // Typing six digits is enough for the dialog to check the code; a refused code clears the
        // field, which the wait below detects.
        passcode.mLayout.etPassword.setText("654321");
        TestSetup.waitFor(() -> passcode.mLayout.etPassword.getText().length() == 0, 5000);
        assertEquals(activity.getString(R.string.string_toastWrongPassword), ShadowToast.getTextOfLatestToast());
        // After a refusal the dialog stays open for another try.
        assertTrue(passcode.isShowing());

        // The accepted code closes the dialog and sends exactly one kick sequence.
        passcode.mLayout.etPassword.setText("123456");
        TestSetup.waitFor(() -> count(server.printerBytes(), DRAWER_KICK) == 1, 10000);
        assertFalse(passcode.isShowing());
        TestSetup.waitFor(() -> {
            // A one-element array lets the lambda set the result; |= keeps a match from any
            // cash-drawer row.
            boolean[] recorded = new boolean[1];
            TestSetup.inBackground(() -> db.cashDrawerDAO().getAll().forEach(row -> recorded[0] |=
                    "TEST_KICK".equals(row.sourceType)
                            && db.cashDrawerKickDAO().getByCashDrawerRowId(row.rowid).stream().anyMatch(k -> "SUCCESS".equals(k.kickStatus))));
            return recorded[0];
        }, 5000);
    }

    /** Saves a paid two-line cash bill through the app's own save path. */
    private void saveBill(String billNo) {
        // The header's 12.50 total, 20 received and 7.50 change agree: 20 − 12.50 = 7.50, with
        // lines of 10.00 and 2.50.
        BillEntity bill = new BillEntity("Z-0001", billNo, "", "", "300-C30001", "CASH SALES", "2026/01/05 10:00:00",
                "ADMIN", "", 2, 3, 0, 12.50, 0, "CASH", "CASH", "", "", "ADMIN", 20, 7.50, "");
        ArrayList<BillDetailEntity> lines = new ArrayList<>();
        lines.add(new BillDetailEntity(billNo, 1, "", 1, "NL01", "NASI LEMAK SPECIAL", "022", 2, 0, 5, 5, 5,
                "UNIT", 1, 0, "", "", "", "", false, ""));
        lines.add(new BillDetailEntity(billNo, 2, "", 2, "TT01", "TEH TARIK KURANG", "022", 1, 0, 2.5, 2.5, 2.5,
                "UNIT", 1, 0, "", "", "", "", false, ""));
        for (BillDetailEntity line : lines) {
            line.updateALL();
        }
        BillRemarkEntity remark = new BillRemarkEntity(billNo, "300-C30001", "CASH SALES", "EI00000000010", 1,
                "", "", 0, "", "", "", "", "", "", "17", "MYS", "", "", "", "", "", "", "");
        // Runs the app's closed-bill save inside a transaction the test opens, on a background
        // thread.
        TestSetup.inBackground(() -> db.runInTransaction(() -> BillSaveHelper.saveClosedBillInCurrentTransaction(
                app, activity, bill, lines, remark, new ArrayList<>(), false, "")));
    }

    /** Saves a paid bill and opens its receipt, as the bill list does. */
    private void openReceipt(String billNo) {
        saveBill(billNo);
        Bundle args = new Bundle();
        // The invoice screen gets the bill to show from the billNo argument.
        args.putString("billNo", billNo);
        activity.navController.navigate(R.id.nav_invoice, args);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void printReceiptSettlementAndListReportToTheTcpPrinter() throws Exception {
        storeTcpPrinter(true);
        launch();
        openReceipt("CS-2601/0001");
        // The receipt screen builds its views after navigating, so the print button is awaited
        // before clicking.
        TestSetup.waitFor(() -> activity.findViewById(R.id.invoice_printButton) != null, 5000);
        click(R.id.invoice_printButton);
        // The receipt's last line name is awaited, so the checks below see the complete receipt.
        waitPrinted("TEH TARIK KURANG");
        String receipt = printed();
        assertTrue(receipt.contains("CS-2601/0001"));
        assertTrue(receipt.contains("NASI LEMAK SPECIAL"));
        assertTrue(receipt.contains("12.50"));
        // The receipt must begin with this exact byte prefix, and the four-byte sequence below
        // must appear exactly once in it.
        assertTrue(receipt.startsWith("\u001B@"));
        assertTrue(count(server.printerBytes(), new byte[]{0x1D, 0x56, 0x42, 0x00}) == 1);

        // A closed shift is written directly; drawerBalance 112.50 is the 100 given to the
        // constructor plus the 12.50 collected.
        CounterEntity counter = new CounterEntity("Z-0001", "ADMIN", "2026/01/05 08:00:00", 100);
        counter.closed = true;
        counter.closeCashier = "ADMIN";
        counter.closeTime = "2026/01/05 18:00:00";
        counter.duration = "10 hours";
        counter.totalBillNum = 1;
        counter.totalSales = 12.50;
        counter.totalAmount = 12.50;
        counter.totalExcludedTax = 12.50;
        counter.colection = 12.50;
        counter.drawerBalance = 112.50;
        // Collected payments are stored as a JSON array of amount and payment type per entry.
        counter.collectedPayment = "[{\"amount\":12.5,\"paymentType\":\"CASH\"}]";
        TestSetup.inBackground(() -> db.counterDao().insert(counter));
        Bundle args = new Bundle();
        args.putString("ClosedNo", "Z-0001");
        // The settlement screen loads the closed shift named by the ClosedNo argument.
        activity.navController.navigate(R.id.nav_settlement, args);
        ShadowLooper.idleMainLooper();
        click(R.id.settlement_printBtn);
        waitPrinted("2026/01/05 18:00:00");
        // The printed settlement carries the drawer balance of the shift just written.
        assertTrue(printed().contains("112.50"));

        // The settlement's report button opens the shift's custom report; a list of item sales prints.
        click(R.id.settlement_reportBtn);
        ((RadioButton) activity.findViewById(R.id.CustomizeReport_DimensionsRadio_Item)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.CustomizeReport_DimensionsYRadio_Sales)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.CustomizeReport_Chart_List)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.CustomizeReport_FilterRadio_All)).setChecked(true);
        // The four radio choices above set item rows, sales values, list output and no filter.
        click(R.id.CustomizeReport_generateBtn);
        TestSetup.waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.nav_showChart, 5000);
        ShadowLooper.idleMainLooper();
        // Bytes already printed by the receipt and settlement; the report is read from this offset
        // on.
        int before = server.printerBytes().length;
        click(R.id.showChart_printBtn);
        // Waits for the second line's code, so both item lines are in the report.
        TestSetup.waitFor(() -> printed().substring(before).contains("TT01"), 10000);
        String report = printed().substring(before);
        assertTrue(report.contains("NL01"));
        // The NASI LEMAK line contributes 10.00 of sales.
        assertTrue(report.contains("10.00"));
    }

    @Test
    public void imageModePrinterPrintsTheReceiptAsARasterImage() throws Exception {
        // This printer has no cash drawer, and the stored print type is switched to image mode
        // below.
        storeTcpPrinter(false);
        TestSetup.inBackground(() -> {
            PrinterEntity printer = db.printerDAO().getAll().get(0);
            printer.printType = PrinterValue.printType_ImageMode;
            db.printerDAO().update(printer);
        });
        launch();
        openReceipt("CS-2601/0003");
        click(R.id.invoice_printButton);
        // Presence of this sequence in the output marks that an image was sent.
        byte[] raster = {0x1D, 0x76, 0x30, 0x00};
        // Stops waiting early on an error toast, so a failed print fails the assertion at once
        // instead of timing out.
        TestSetup.waitFor(() -> "Unknown Error".equals(ShadowToast.getTextOfLatestToast())
                || count(server.printerBytes(), raster) > 0, 10000);
        assertFalse("Unknown Error".equals(ShadowToast.getTextOfLatestToast()));
        // In image mode the item names are not sent as text.
        assertFalse(printed().contains("NASI LEMAK SPECIAL"));
    }

    @Test
    public void duplicateNameMissingHostAndDisabledInvoicePrintingAreRefused() throws Exception {
        storeTcpPrinter(false);
        TestSetup.inBackground(() -> {
            PrinterEntity printer = db.printerDAO().getAll().get(0);
            // With invoice printing off on the only printer, the receipt at the end of this test
            // has nowhere to print.
            printer.printInvoice = false;
            db.printerDAO().update(printer);
        });
        launch();
        openDrawerItem(R.id.nav_printerContainer);
        click(R.id.printerList_addNewPrinter);
        ((TextInputLayout) activity.findViewById(R.id.printerDetail_PrinterNameTextField)).getEditText().setText("Default Printer");
        pick(R.id.printerDetail_ConnectionTypeTextField, PrinterValue.connectTypeStr_Wifi);
        click(R.id.printerDetail_createBtn);
        assertEquals(activity.getString(R.string.string_printerMgmtHintPrinterNameExist), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_printerDetail, activity.navController.getCurrentDestination().getId());
        // The refused save leaves only the original printer row.
        assertEquals(1, printers().size());

        // A network printer without a host prints nothing.
        ((TextInputLayout) activity.findViewById(R.id.printerDetail_PrinterNameTextField)).getEditText().setText("Kitchen");
        // Test print on the form with the Wi-Fi type but no host typed.
        click(R.id.printerDetail_TestPrintInvoiceBtn);
        assertEquals("TCP printer host missing", ShadowToast.getTextOfLatestToast());

        // The only printer has invoice printing off: the print button says so and nothing is sent.
        openReceipt("CS-2601/0002");
        click(R.id.invoice_printButton);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.string_printNoPrinterConfigured)));
        // Nothing is expected to arrive, so a short sleep stands in place of waiting for a
        // condition before checking the port got no bytes.
        Thread.sleep(300);
        assertEquals(0, server.printerBytes().length);
    }

    /** What the USB printer's bulk OUT endpoint received. */
    @Implements(UsbDeviceConnection.class)
    public static class RecordingUsbDeviceConnection extends ShadowUsbDeviceConnection {
        /**
         * Shared by every test in this class, so the USB test resets it first; writes and reads
         * lock on the stream itself.
         */
        static final ByteArrayOutputStream received = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            synchronized (received) {
                received.write(buffer, 0, length);
            }
            // Returning the full length reports every byte as sent.
            return length;
        }
    }

    /** What the Bluetooth printer's RFCOMM socket received. */
    @Implements(BluetoothSocket.class)
    public static class RecordingBluetoothSocket extends ShadowBluetoothSocket {
        /**
         * Collects every byte written to any socket; the Bluetooth test resets it first.
         */
        static final ByteArrayOutputStream received = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected OutputStream getOutputStream() {
            // A new stream on each call, all writing one byte at a time into the same shared
            // buffer.
            return new OutputStream() {
                @Override
                public void write(int b) {
                    synchronized (received) {
                        received.write(b);
                    }
                }
            };
        }
    }

    // Locks the same object the writers lock, so a snapshot is not taken in the middle of a write.
    private static String text(ByteArrayOutputStream stream) {
        synchronized (stream) {
            return new String(stream.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    // Taps the first entry of the latest AlertDialog's list whose text starts with the prefix, or
    // fails if none does.
    private void chooseInDialog(String startsWith) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (String.valueOf(items.getAdapter().getItem(i)).startsWith(startsWith)) {
                // The dialog's item listener gets the position only; no row view is passed.
                items.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + startsWith);
    }

    @Test
    public void usbPrinterIsPickedSavedPrintedToAndKicksItsDrawer() throws Exception {
        RecordingUsbDeviceConnection.received.reset();
        // The printer-class interface has one bulk-in and one bulk-out endpoint; writes are
        // recorded through bulkTransfer.
        UsbEndpoint bulkIn = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbEndpoint bulkOut = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface printerInterface = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printerInterface.setEndpoints(new Parcelable[]{bulkIn, bulkOut});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{printerInterface});
        // The two numbers after the device path are what the screen shows in the label and saves
        // as codeID, joined by a colon.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 1208, 514, 0, 0, 0, "Maker",
                "Receipt80", "1.0", new UsbConfiguration[]{configuration}, "SN1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "SN1";
                    }
                });
        // Adds the device to the USB manager with permission already granted, so the app can open
        // it without a prompt.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);

        launch();
        openDrawerItem(R.id.nav_printerContainer);
        click(R.id.printerList_addNewPrinter);
        pick(R.id.printerDetail_ConnectionTypeTextField, PrinterValue.connectTypeStr_USB);
        click(R.id.printerDetail_BrowseUsbPrinterBtn);
        // Chooses the device by its product name from the list the browse button opens.
        chooseInDialog("Receipt80");
        assertEquals("Receipt80 (1208:514)", ((TextView) activity.findViewById(R.id.printerDetail_UsbSelectedLabel)).getText().toString());
        ((LabeledSwitch) activity.findViewById(R.id.printerDetail_HasCashDrawerSwitch)).setOn(true);

        click(R.id.printerDetail_TestPrintInvoiceBtn);
        // The test print reaches the USB connection while the printer is not yet saved.
        TestSetup.waitFor(() -> text(RecordingUsbDeviceConnection.received).contains("TEST-0000"), 10000);
        click(R.id.printerDetail_TestKickDrawerBtn);
        ((PasscodeDialog) ShadowDialog.getLatestDialog()).mLayout.etPassword.setText("123456");
        // The drawer kick was allowed because the switch above turned the cash drawer on.
        TestSetup.waitFor(() -> count(RecordingUsbDeviceConnection.received.toByteArray(), DRAWER_KICK) == 1, 10000);

        // Saving after the test prints stores the USB type, the codeID and the device name.
        click(R.id.printerDetail_createBtn);
        TestSetup.waitFor(() -> printers().size() == 2, 5000);
        PrinterEntity saved = printers().get(1);
        assertEquals(PrinterValue.connectType_USBESC, saved.connectType);
        assertEquals("1208:514", saved.codeID);
        assertEquals("Receipt80", saved.deviceName);
    }

    @Test
    public void bluetoothPrinterIsPickedFromPairedDevicesSavedAndPrintedTo() throws Exception {
        RecordingBluetoothSocket.received.reset();
        // Bluetooth connect and scan permissions are granted so the paired devices can be read.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("BT-58");
        // This one paired device is all the browse dialog can offer.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));

        launch();
        openDrawerItem(R.id.nav_printerContainer);
        click(R.id.printerList_addNewPrinter);
        // A new printer starts with the Bluetooth connection type, so no pick is needed here.
        assertEquals(PrinterValue.connectTypeStr_Bluetooth,
                ((TextInputLayout) activity.findViewById(R.id.printerDetail_ConnectionTypeTextField)).getEditText().getText().toString());
        click(R.id.printerDetail_BrowsePrinterBtn);
        chooseInDialog("BT-58");
        // Picking the device fills the code field with its address.
        assertEquals("00:11:22:33:44:55", ((EditText) activity.findViewById(R.id.printerDetail_CodeIDEditTextField)).getText().toString());
        // The 58 mm default sets 32 characters per line, which is checked on the saved row.
        click(R.id.printerDetail_UseDefault58mmBtn);

        click(R.id.printerDetail_TestPrintSettlementBtn);
        // The settlement test print is awaited through what the recording socket received.
        TestSetup.waitFor(() -> text(RecordingBluetoothSocket.received).contains("3 minutes and 17 seconds"), 10000);

        click(R.id.printerDetail_createBtn);
        TestSetup.waitFor(() -> printers().size() == 2, 5000);
        PrinterEntity saved = printers().get(1);
        assertEquals(PrinterValue.connectType_BluetoothESC, saved.connectType);
        assertEquals("00:11:22:33:44:55", saved.codeID);
        assertEquals("BT-58", saved.deviceName);
        assertEquals(32, saved.printerNbrCharactersPerLine);
    }
}
