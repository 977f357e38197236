/*
 * Drives the cash drawer screen after a counter has been opened. A passcode unlocks the screen,
 * and manual cash-in and cash-out entries change the shown balance and appear in the history tab.
 * A kick sends a drawer pulse to the test printer and logs a kick row, and the history date picker
 * is checked under a time zone west of UTC. Helpers read views from the current screen, reach
 * popups through the window manager's root views, and read drawer rows through
 * TestSetup.inBackground.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerKickEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.cashDrawer.CashDrawerHelper;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.TimeZone;

/** Cash drawer jobs (nav_cashDrawer): passcode gate, current / history, manual cash in and out, kick. */
@RunWith(RobolectricTestRunner.class)
public class CashDrawerJobsTest extends CounterTestBase {

    private void passcode(String code) {
        // The cast assumes the latest dialog is the passcode dialog. Setting the text alone
        // submits the code.
        PasscodeDialog dialog = (PasscodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.mLayout.etPassword.setText(code);
        ShadowLooper.idleMainLooper();
    }

    private View screen() {
        // Views are looked up inside the current fragment's view, not the whole activity.
        return current().getView();
    }

    private String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    private List<CashDrawerEntity> rows() {
        Object[] rows = new Object[1];
        // Every drawer row is read through TestSetup.inBackground and passed out in a one-element
        // array.
        TestSetup.inBackground(() -> rows[0] = PosSysDatabase.getInstance(app).cashDrawerDAO().getAll());
        return (List<CashDrawerEntity>) rows[0];
    }

    /** A view of the given id in any window on screen (the app's popups are PopupWindows). */
    private static View inWindows(int id) throws Exception {
        // Popups have their own window roots outside the fragment's view tree, so
        // WindowManagerGlobal is reached by reflection and its mViews list of roots is searched.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(instance);
        // Walks the roots from the last added to the first, so the newest window wins and views
        // that are not shown are skipped.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    private void manual(int button, String amount, String reason) throws Exception {
        screen().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        passcode("123456");
        // After the button and passcode 123456, the entry popup appears later, so its fields are
        // filled only once the confirm button can be found.
        TestSetup.waitFor(() -> inWindows(R.id.cashDrawerManual_confirmButton) != null, 5000);
        ((TextView) inWindows(R.id.cashDrawerManual_amountEditText)).setText(amount);
        ((TextView) inWindows(R.id.cashDrawerManual_reasonEditText)).setText(reason);
        inWindows(R.id.cashDrawerManual_confirmButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void unlockedDrawerRecordsManualCashInAndOutAndShowsThemInHistory() throws Exception {
        launch(false);
        // The 100.00 opening amount shows as both the open balance and the starting balance below.
        openCounter("100.00");
        navigateFromDrawer(R.id.nav_cashDrawer);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.cashDrawer_lockedLayout).getVisibility());
        passcode("123456");
        TestSetup.waitFor(() -> screen().findViewById(R.id.cashDrawer_contentLayout).getVisibility() == View.VISIBLE
                && "100.00".equals(text(R.id.cashDrawer_balance)), 5000);
        assertEquals("100.00", text(R.id.cashDrawer_openBalance));

        // 30.00 in raises 100.00 to 130.00, and 12.50 out then lowers it to 117.50.
        manual(R.id.cashDrawer_manualInBtn, "30.00", "float top-up");
        TestSetup.waitFor(() -> "130.00".equals(text(R.id.cashDrawer_balance)), 5000);
        manual(R.id.cashDrawer_manualOutBtn, "12.50", "petty cash");
        TestSetup.waitFor(() -> "117.50".equals(text(R.id.cashDrawer_balance)), 5000);

        // Both manual rows must be confirmed, and the helper's net is 30.00 − 12.50 = 17.50.
        int confirmedManual = 0;
        for (CashDrawerEntity row : rows()) {
            if (CashDrawerEntity.SOURCE_MANUAL.equals(row.sourceType) && row.confirmed) confirmedManual++;
        }
        assertEquals(2, confirmedManual);
        double[] manualNet = new double[1];
        TestSetup.inBackground(() -> manualNet[0] = CashDrawerHelper.getManualInOutAmount(app, "1"));
        assertEquals(17.50, manualNet[0], 0.001);

        TabLayout tabs = screen().findViewById(R.id.cashDrawer_tabLayout);
        // Tab 1 is the history, whose record list must contain both reasons.
        tabs.selectTab(tabs.getTabAt(1));
        TestSetup.waitFor(() -> allText(screen().findViewById(R.id.cashDrawer_recordsContainer)).contains("petty cash"), 5000);
        assertTrue(allText(screen().findViewById(R.id.cashDrawer_recordsContainer)).contains("float top-up"));
    }

    @Test
    public void drawerStaysLockedOnAWrongPasscodeAndRefusesAManualEntryWithoutReason() throws Exception {
        launch(false);
        openCounter("0");
        navigateFromDrawer(R.id.nav_cashDrawer);
        passcode("999999");
        // A wrong code only shows the toast and leaves the locked layout up, and the right code
        // unlocks it afterwards.
        TestSetup.waitFor(() -> activity.getString(R.string.string_toastWrongPassword).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.cashDrawer_lockedLayout).getVisibility());
        passcode("123456");
        TestSetup.waitFor(() -> screen().findViewById(R.id.cashDrawer_contentLayout).getVisibility() == View.VISIBLE, 5000);

        manual(R.id.cashDrawer_manualInBtn, "20.00", "");
        // With an empty reason the entry popup stays open, so its confirm button is still found,
        // and no confirmed manual row or manual count appears.
        assertNotNull(inWindows(R.id.cashDrawerManual_confirmButton));
        for (CashDrawerEntity row : rows()) {
            assertFalse(CashDrawerEntity.SOURCE_MANUAL.equals(row.sourceType) && row.confirmed);
        }
        int[] manualCount = {-1};
        TestSetup.inBackground(() -> manualCount[0] = CashDrawerHelper.getManualInOutCount(app, "1"));
        assertEquals(0, manualCount[0]);
    }

    @Test
    public void kickOpensTheDrawerThroughItsPrinterAndLogsTheKick() throws Exception {
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        // The printer is configured before this test starts the app itself, and the test server
        // collects the bytes sent to it.
        useTcpPrinter(false);
        start();
        openCounter("0");
        // Opening the counter already kicked the drawer with the opening balance.
        TestSetup.waitFor(() -> server.printerBytes().length > 0, 10000);
        // Bytes up to this point come from the kick at counter opening, so only later ones are
        // searched for the pulse.
        int afterOpen = server.printerBytes().length;
        navigateFromDrawer(R.id.nav_cashDrawer);
        passcode("123456");
        TestSetup.waitFor(() -> screen().findViewById(R.id.cashDrawer_contentLayout).getVisibility() == View.VISIBLE, 5000);
        screen().findViewById(R.id.cashDrawer_kickBtn).performClick();
        ShadowLooper.idleMainLooper();
        passcode("123456");
        TestSetup.waitFor(() -> server.printerBytes().length > afterOpen, 10000);
        byte[] bytes = server.printerBytes();
        boolean pulse = false;
        // Looks for the byte pair 0x1B 'p' after the opening output, and i + 1 < length keeps the
        // second byte in range.
        for (int i = afterOpen; i + 1 < bytes.length; i++) {
            if (bytes[i] == 0x1B && bytes[i + 1] == 'p') pulse = true;
        }
        assertTrue("ESC p drawer pulse sent", pulse);
        CashDrawerEntity kick = null;
        for (CashDrawerEntity row : rows()) {
            // The last kick-only row in the list is taken as this kick.
            if (CashDrawerEntity.SOURCE_KICK_ONLY.equals(row.sourceType)) kick = row;
        }
        assertNotNull(kick);
        long kickRow = kick.rowid;
        // The kick detail row may arrive later, so the first detail for that drawer row is polled
        // until its status is success.
        TestSetup.waitFor(() -> {
            Object[] details = new Object[1];
            TestSetup.inBackground(() -> details[0] = PosSysDatabase.getInstance(app).cashDrawerKickDAO().getByCashDrawerRowId(kickRow));
            List<CashDrawerKickEntity> list = (List<CashDrawerKickEntity>) details[0];
            return !list.isEmpty() && CashDrawerKickEntity.STATUS_SUCCESS.equals(list.get(0).kickStatus);
        }, 10000);
    }

    @Test
    public void historyDateKeepsThePickedDayWestOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The process-wide default time zone is swapped for New York and restored in finally, so
        // later tests see the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            launch(false);
            openCounter("0");
            navigateFromDrawer(R.id.nav_cashDrawer);
            passcode("123456");
            TestSetup.waitFor(() -> screen().findViewById(R.id.cashDrawer_contentLayout).getVisibility() == View.VISIBLE, 5000);
            TabLayout tabs = screen().findViewById(R.id.cashDrawer_tabLayout);
            tabs.selectTab(tabs.getTabAt(1));
            ShadowLooper.idleMainLooper();
            // The shown day is captured before the picker opens on it, and after confirming it
            // must be unchanged.
            String shown = text(R.id.cashDrawer_dateFromValue);
            // the picker opens on the shown day; confirming it keeps that day
            screen().findViewById(R.id.cashDrawer_dateFromBtn).performClick();
            ShadowLooper.idleMainLooper();
            MaterialDatePicker<?> picker = (MaterialDatePicker<?>) activity.getSupportFragmentManager()
                    .findFragmentByTag("CASH_DRAWER_DATE_PICKER");
            picker.getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(shown, text(R.id.cashDrawer_dateFromValue));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static String allText(View v) {
        // Joins the text of every TextView under v, one per line, in depth-first order.
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
