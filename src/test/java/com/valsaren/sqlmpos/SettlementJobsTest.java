package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
        // "Total earned" prints the total and the drawer balance as two right-aligned columns, a
        // space apart, on the printer's 32 characters (bold and alignment commands left out).
        String printed = new String(server.printerBytes(), StandardCharsets.ISO_8859_1).replaceAll("\u001B[Ea].", "");
        assertTrue(printed.contains("\nTotal earned:       80.00 " + Arith.showAmount(counter("1").drawerBalance) + "\n"));
        screen().findViewById(R.id.settlement_printBtn).performClick();
        TestSetup.waitFor(() -> server.printerBytes().length > afterAuto, 10000);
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
