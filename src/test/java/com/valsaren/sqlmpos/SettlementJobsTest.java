package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Settlement jobs (nav_settlement): the closed shift's figures, print, PDF, drill to report and cash drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobsTest extends CounterTestBase {

    /** Opens a shift, sells through the app's save path and closes it: the app lands on nav_settlement. */
    private void closedShiftWithASale(boolean autoPrint) {
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        useTcpPrinter(autoPrint);
        start();
        openCounter("100.00");
        saveSale("CS-0001", 80.00, 4.80, "CASH");
        View close = home().getView().findViewById(R.id.home_closeCounter);
        close.performClick();
        ShadowLooper.idleMainLooper();
        home().closeCounterPopWin.btn_close.performClick();
        ShadowLooper.idleMainLooper();
        home().passcodeDialog.mLayout.etPassword.setText("123456");
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_settlement, activity.navController.getCurrentDestination().getId());
    }

    private View screen() {
        View root = current().getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    @Test
    public void closingAShiftAutoPrintsItsSettlementAndThePrintButtonPrintsAgain() throws Exception {
        closedShiftWithASale(true);
        // The whole settlement has arrived once the paper is cut.
        TestSetup.waitFor(() -> new String(server.printerBytes(), StandardCharsets.ISO_8859_1).endsWith("\u001DVB\u0000"), 10000);
        int afterAuto = server.printerBytes().length;
        // Both "Total earned" lines (sales summary and collected payments) print the total alone,
        // right-aligned on the printer's 32 characters (bold and alignment commands left out).
        String printed = new String(server.printerBytes(), StandardCharsets.ISO_8859_1).replaceAll("\u001B[Ea].", "");
        String totalEarned = "\nTotal earned:              80.00\n";
        assertTrue(printed.indexOf(totalEarned) < printed.lastIndexOf(totalEarned));
        screen().findViewById(R.id.settlement_printBtn).performClick();
        TestSetup.waitFor(() -> server.printerBytes().length > afterAuto, 10000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageModeSettlementPrintShowsTheCounterId() throws Exception {
        closedShiftWithASale(false);
        activity.mainViewModel.printerList.get(0).printer.printType = PrinterValue.printType_ImageMode;
        String[] counterIds = {"C01", "C99"};
        byte[][] prints = new byte[2][];
        for (int i = 0; i < 2; i++) {
            activity.mainViewModel.POSProfile.counterId = counterIds[i];
            int before = server.printerBytes().length;
            screen().findViewById(R.id.settlement_printBtn).performClick();
            TestSetup.waitFor(() -> server.printerBytes().length > before && new String(server.printerBytes(),
                    StandardCharsets.ISO_8859_1).endsWith("\u001DVB\u0000"), 10000);
            prints[i] = Arrays.copyOfRange(server.printerBytes(), before, server.printerBytes().length);
        }
        // The same settlement printed under two counter ids: the printed images differ.
        assertFalse(Arrays.equals(prints[0], prints[1]));
    }

    @Test
    public void settlementPdfIsWrittenAndShared() throws Exception {
        closedShiftWithASale(false);
        screen().findViewById(R.id.settlement_pdfBtn).performClick();
        ShadowLooper.idleMainLooper();
        File[] files = new File(app.getExternalFilesDir(""), "bill").listFiles((d, n) -> n.endsWith(".pdf"));
        assertEquals(1, files.length);
        byte[] head = Files.readAllBytes(files[0].toPath());
        assertEquals("%PDF", new String(head, 0, 4, StandardCharsets.ISO_8859_1));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
    }

    @Test
    public void settlementDrillsIntoTheShiftReportAndItsCashDrawer() throws Exception {
        closedShiftWithASale(false);
        CounterEntity counter = counter("1");
        screen().findViewById(R.id.settlement_reportBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_customizeReport, activity.navController.getCurrentDestination().getId());
        assertEquals(counter.openTime, current().getArguments().getString("startDateTime"));
        assertEquals(counter.closeTime, current().getArguments().getString("endDateTime"));

        activity.navController.popBackStack();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_settlement, activity.navController.getCurrentDestination().getId());
        screen().findViewById(R.id.settlement_cashDrawerRecordsBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_cashDrawer, activity.navController.getCurrentDestination().getId());
        assertTrue(current().getArguments().getBoolean("ReadOnly"));
        assertEquals("1", current().getArguments().getString("ClosedNo"));
    }
}
