package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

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
import com.valsaren.sqlmpos.ui.printerMgmt.GeneralPrinter;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Area 10: printer set-up, test prints and drawer kicks, and printing documents to the TCP printer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrintingJobsTest {
    private static final byte[] DRAWER_KICK = {0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private Application app;
    private PosSysDatabase db;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = StandInServer.start(0, tmp.newFolder("standin").toPath());
        app = RuntimeEnvironment.getApplication();
        db = PosSysDatabase.getInstance(app);
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
        TestSetup.waitFor(() -> activity.mainViewModel.printerList != null, 5000);
    }

    /** Turns the stored printer into a TCP ESC/POS printer on the stand-in's printer port. */
    private void storeTcpPrinter(boolean hasCashDrawer) {
        TestSetup.inBackground(() -> {
            PrinterEntity printer = db.printerDAO().getAll().get(0);
            printer.connectType = PrinterValue.connectType_WifiESC;
            printer.printType = PrinterValue.getDefaultPrintType(printer.connectType);
            PrinterValue.setDefaultParametersESC80mm(printer);
            printer.codeID = "127.0.0.1:" + server.printerPort();
            printer.hasCashDrawer = hasCashDrawer;
            db.printerDAO().update(printer);
        });
    }

    private void openDrawerItem(int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    private void pick(int textFieldId, String value) {
        AutoCompleteTextView field = (AutoCompleteTextView) ((TextInputLayout) activity.findViewById(textFieldId)).getEditText();
        field.showDropDown();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (value.equals(field.getAdapter().getItem(i))) {
                field.setListSelection(i);
                field.performCompletion();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no item " + value);
    }

    private void click(int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private String printed() {
        return new String(server.printerBytes(), StandardCharsets.ISO_8859_1);
    }

    private void waitPrinted(String text) throws Exception {
        TestSetup.waitFor(() -> printed().contains(text), 10000);
    }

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
        TestSetup.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.printerList_recyclerview)).getAdapter().getItemCount() == 1, 5000);

        click(R.id.printerList_addNewPrinter);
        assertEquals(R.id.nav_printerDetail, activity.navController.getCurrentDestination().getId());
        pick(R.id.printerDetail_ConnectionTypeTextField, PrinterValue.connectTypeStr_Wifi);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.printerDetail_TcpSection).getVisibility());
        click(R.id.printerDetail_UseDefault80mmBtn);
        assertEquals("48", ((EditText) activity.findViewById(R.id.printerDetail_PrinterNbrCharactersPerLine)).getText().toString());
        ((TextInputLayout) activity.findViewById(R.id.printerDetail_TcpHostTextField)).getEditText().setText("127.0.0.1");
        ((TextInputLayout) activity.findViewById(R.id.printerDetail_TcpPortTextField)).getEditText().setText(String.valueOf(server.printerPort()));
        ((LabeledSwitch) activity.findViewById(R.id.printerDetail_HasCashDrawerSwitch)).setOn(true);
        ((LabeledSwitch) activity.findViewById(R.id.printerDetail_PrintAutoPrintInvoiceSwitch)).setOn(false);
        click(R.id.printerDetail_createBtn);
        TestSetup.waitFor(() -> printers().size() == 2, 5000);

        PrinterEntity saved = printers().get(1);
        assertEquals("New Printer 2", saved.name);
        assertEquals(PrinterValue.connectType_WifiESC, saved.connectType);
        assertEquals("127.0.0.1:" + server.printerPort(), saved.codeID);
        assertEquals(48, saved.printerNbrCharactersPerLine);
        assertTrue(saved.hasCashDrawer);
        assertFalse(saved.autoPrintInvoice);
        assertTrue(saved.printInvoice);
        TestSetup.waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.nav_printerContainer, 5000);
        assertEquals(2, activity.mainViewModel.printerList.size());
    }

    @Test
    public void testPrintsAndPasscodeGuardedDrawerKickFromThePrinterScreen() throws Exception {
        storeTcpPrinter(true);
        launch();
        openDrawerItem(R.id.nav_printerContainer);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.printerList_recyclerview);
        TestSetup.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(list.getChildAt(0).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_printerDetail, activity.navController.getCurrentDestination().getId());

        click(R.id.printerDetail_TestPrintInvoiceBtn);
        waitPrinted("TEST-0000");
        click(R.id.printerDetail_TestPrintSettlementBtn);
        waitPrinted("3 minutes and 17 seconds");
        click(R.id.printerDetail_TestPrintListReportBtn);
        waitPrinted("Description (4)");
        assertEquals(0, count(server.printerBytes(), DRAWER_KICK));

        // A code the stored passwords don't match goes to the master-key check, which refuses.
        click(R.id.printerDetail_TestKickDrawerBtn);
        PasscodeDialog passcode = (PasscodeDialog) ShadowDialog.getLatestDialog();
        passcode.mLayout.etPassword.setText("654321");
        TestSetup.waitFor(() -> passcode.mLayout.etPassword.getText().length() == 0, 5000);
        assertEquals(activity.getString(R.string.string_toastWrongPassword), ShadowToast.getTextOfLatestToast());
        assertTrue(passcode.isShowing());

        passcode.mLayout.etPassword.setText("123456");
        TestSetup.waitFor(() -> count(server.printerBytes(), DRAWER_KICK) == 1, 10000);
        assertFalse(passcode.isShowing());
        TestSetup.waitFor(() -> {
            boolean[] recorded = new boolean[1];
            TestSetup.inBackground(() -> db.cashDrawerDAO().getAll().forEach(row -> recorded[0] |=
                    "TEST_KICK".equals(row.sourceType)
                            && db.cashDrawerKickDAO().getByCashDrawerRowId(row.rowid).stream().anyMatch(k -> "SUCCESS".equals(k.kickStatus))));
            return recorded[0];
        }, 5000);
    }

    /** Saves a paid two-line cash bill through the app's own save path. */
    private void saveBill(String billNo) {
        BillEntity bill = new BillEntity("", billNo, "", "", "300-C30001", "CASH SALES", "2026/01/05 10:00",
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
        TestSetup.inBackground(() -> db.runInTransaction(() -> BillSaveHelper.saveClosedBillInCurrentTransaction(
                app, activity, bill, lines, remark, new ArrayList<>(), false, "")));
    }

    @Test
    public void printReceiptAndSettlementToTheTcpPrinter() throws Exception {
        storeTcpPrinter(true);
        launch();
        saveBill("CS-2601/0001");
        Bundle args = new Bundle();
        args.putString("billNo", "CS-2601/0001");
        activity.navController.navigate(R.id.nav_invoice, args);
        ShadowLooper.idleMainLooper();
        TestSetup.waitFor(() -> activity.findViewById(R.id.invoice_printButton) != null, 5000);
        click(R.id.invoice_printButton);
        Thread.sleep(3000); ShadowLooper.idleMainLooper(); System.out.println("DBGP " + printed());
        waitPrinted("TEH TARIK KURANG");
        String receipt = printed();
        assertTrue(receipt.contains("CS-2601/0001"));
        assertTrue(receipt.contains("NASI LEMAK SPECIAL"));
        assertTrue(receipt.contains("12.50"));
        assertTrue(receipt.startsWith("\u001B@"));
        assertTrue(count(server.printerBytes(), new byte[]{0x1D, 0x56, 0x42, 0x00}) == 1);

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
        counter.collectedPayment = "[{\"amount\":12.5,\"paymentType\":\"CASH\"}]";
        TestSetup.inBackground(() -> db.counterDao().insert(counter));
        args = new Bundle();
        args.putString("ClosedNo", "Z-0001");
        activity.navController.navigate(R.id.nav_settlement, args);
        ShadowLooper.idleMainLooper();
        click(R.id.settlement_printBtn);
        waitPrinted("Z-0001");
        assertTrue(printed().contains("112.50"));
    }
}
