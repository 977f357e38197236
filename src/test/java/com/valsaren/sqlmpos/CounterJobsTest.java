/*
 * Robolectric tests of the counter (shift) jobs on the Home tab: opening a shift behind a
 * passcode, closing or force-closing it, previewing its settlement, changing cashier, listing
 * closed shifts and checking the posting and e-invoice backlogs. Each test first calls launch from
 * CounterTestBase, then drives the app's own popups and passcode dialog by clicking their views
 * and idling the main looper so that posted work runs before it checks anything. Rows are set up
 * and read back on a background thread through TestSetup.inBackground and the base's counter
 * helper. The checks read the shift with close number "1", the first shift opened in a fresh test.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.ui.accountingPosting.CheckPostingPopupWindow;
import com.valsaren.sqlmpos.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Counter & shifts jobs (Home tab of nav_counter), started behind the licence gate. */
@RunWith(RobolectricTestRunner.class)
public class CounterJobsTest extends CounterTestBase {

    /**
     * Setting the full code in the field is enough to submit it, because the dialog acts on the
     * text change, so no confirm key is pressed; idling then runs the check and whatever it posts.
     */
    private void enterPasscode(String code) {
        home().passcodeDialog.mLayout.etPassword.setText(code);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the close popup with a click, or with a long click for the force path, asserts the
     * popup is showing and presses the matching button; the caller still has to enter the passcode
     * afterwards.
     */
    private void clickClose(boolean force) {
        View close = home().getView().findViewById(R.id.home_closeCounter);
        if (force) close.performLongClick(); else close.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home().closeCounterPopWin.isShowing());
        (force ? home().closeCounterPopWin.btn_forceClose : home().closeCounterPopWin.btn_close).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openCounterStartsAShiftWithItsOpeningBalanceInTheDrawer() throws Exception {
        launch(false);
        openCounter("150.00");
        CounterEntity counter = counter("1");
        // The one-element array lets the background lambda hand its result back, since a local
        // captured by a lambda must be effectively final.
        List<CashDrawerEntity>[] drawer = new List[1];
        TestSetup.inBackground(() -> drawer[0] = PosSysDatabase.getInstance(app).cashDrawerDAO().getAll());
        assertNotNull(counter);
        assertEquals("ADMIN", counter.openCashier);
        assertEquals(150.00, counter.openBalance, 0.001);
        assertFalse(counter.closed);
        // Opening a shift also writes the opening balance as the first cash drawer entry.
        assertEquals(CashDrawerEntity.SOURCE_OPEN_BALANCE, drawer[0].get(0).sourceType);
        assertEquals(150.00, drawer[0].get(0).amount, 0.001);
        // Once the shift is open, the Home tab shows both the close button and the open status.
        assertEquals(View.VISIBLE, home().getView().findViewById(R.id.home_closeCounter).getVisibility());
        assertEquals(View.VISIBLE, home().getView().findViewById(R.id.home_counterOpenStatus).getVisibility());
    }

    @Test
    public void openCounterRefusesAWrongPasscodeAndAHardExpiredLicence() throws Exception {
        launch(false);
        HomeFragment home = home();
        home.getView().findViewById(R.id.home_openCounter).performClick();
        ShadowLooper.idleMainLooper();
        home.openCounterPopWin.btn_open.performClick();
        ShadowLooper.idleMainLooper();
        // 654321 is not ADMIN's code (123456), so the wrong-password toast shows, no counter row
        // is written and the dialog stays open for another try.
        enterPasscode("654321");
        assertEquals(activity.getString(R.string.string_toastWrongPassword), ShadowToast.getTextOfLatestToast());
        assertNull(counter("1"));
        assertTrue(home.passcodeDialog.isShowing());
        home.passcodeDialog.dismiss();
        home.openCounterPopWin.dismiss();

        // With hardExpired set, the open button brings up the licence-blocked dialog instead of
        // the open popup, so no shift can start.
        activity.mainViewModel.hardExpired = true;
        home.getView().findViewById(R.id.home_openCounter).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogText(ShadowDialog.getLatestDialog())
                .contains(activity.getString(R.string.string_hintLicenseBlockedContent)));
        assertFalse(home.openCounterPopWin.isShowing());
        assertNull(counter("1"));
    }

    @Test
    public void closeCounterTotalsTheShiftClosesItsBillsAndShowsTheSettlement() throws Exception {
        launch(false);
        openCounter("100.00");
        // Expected totals from these three sales: 3 bills; sales 50 + 20 = 70, with CS-0003's 15
        // counted as void; tax 3 + 1 = 4; sales excluding tax 70 - 4 = 66; a collection of 50, the
        // CASH sale that was not voided, while CREDIT TERM is listed among the collected payments.
        saveSale("CS-0001", 50.00, 3.00, "CASH");
        saveSale("CS-0002", 20.00, 1.00, "CREDIT TERM");
        saveSale("CS-0003", 15.00, 1.20, "CASH");
        // The bill is marked voided straight in the database after saving, so it still counts in
        // the bill number but its amount goes to totalVoid.
        TestSetup.inBackground(() -> { // voided as the void path leaves a bill
            BillEntity voided = PosSysDatabase.getInstance(app).IOHDDao().findWithBillNo("CS-0003");
            voided.voided = true;
            voided.voidCashier = "ADMIN";
            PosSysDatabase.getInstance(app).IOHDDao().update(voided);
        });
        clickClose(false);
        enterPasscode("123456");
        ShadowLooper.idleMainLooper();

        CounterEntity counter = counter("1");
        assertTrue(counter.closed);
        assertEquals("ADMIN", counter.closeCashier);
        assertEquals(3, counter.totalBillNum);
        assertEquals(70.00, counter.totalSales, 0.001);
        assertEquals(15.00, counter.totalVoid, 0.001);
        assertEquals(4.00, counter.totalTax, 0.001);
        assertEquals(66.00, counter.totalExcludedTax, 0.001);
        assertEquals(50.00, counter.colection, 0.001);
        assertTrue(counter.collectedPayment.contains("CREDIT TERM"));
        BillEntity[] bill = new BillEntity[1];
        TestSetup.inBackground(() -> bill[0] = PosSysDatabase.getInstance(app).IOHDDao().findWithBillNo("CS-0002"));
        // Closing the counter also marks the shift's bills closed and clears counterOpening in the
        // profile.
        assertTrue(bill[0].closed);
        assertFalse(activity.mainViewModel.POSProfile.counterOpening);

        // After the close, the app goes to the settlement screen, which shows the same totals with
        // two decimals.
        assertEquals(R.id.nav_settlement, activity.navController.getCurrentDestination().getId());
        View screen = current().getView();
        assertEquals("70.00", text(screen, R.id.settlement_totalSales));
        assertEquals("4.00", text(screen, R.id.settlement_taxAmount));
        assertEquals("66.00", text(screen, R.id.settlement_salesExcludedTax));
        assertEquals("50.00", text(screen, R.id.settlement_cashColection));
        assertEquals("100.00", text(screen, R.id.settlement_openBalance));
        assertEquals("ADMIN", text(screen, R.id.settlement_closeCashier));
        assertEquals("15.00", text(screen, R.id.settlement_voidAmount));
    }

    @Test
    public void closeCounterNeedsTheCloseCounterRight() throws Exception {
        launch(false);
        TestSetup.inBackground(() -> PosSysDatabase.getInstance(app).userDAO().insert(new UserEntity("CLERK", "CLERK",
                "111111", true, false, 0, false, false, false, false, false, false, false, false)));
        // ADMIN opens the shift, then the close is tried in CLERK's name; the refusal toast comes
        // straight after the close button, before any passcode, and the shift stays open.
        openCounter("0");
        View close = home().getView().findViewById(R.id.home_closeCounter);
        close.performClick();
        ShadowLooper.idleMainLooper();
        home().closeCounterPopWin.cashierTextField.getEditText().setText("CLERK");
        home().closeCounterPopWin.btn_close.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.string_missingPermissionCloseCounter), ShadowToast.getTextOfLatestToast());
        assertFalse(counter("1").closed);
    }

    @Test
    public void forceCloseCounterClosesTheShift() throws Exception {
        launch(false);
        openCounter("10.00");
        saveSale("CS-0001", 12.50, 0, "CASH");
        // A long click on the close button takes the force path; it still needs ADMIN's passcode,
        // still totals the sales and still goes to settlement.
        clickClose(true);
        enterPasscode("123456");
        CounterEntity counter = counter("1");
        assertTrue(counter.closed);
        assertEquals(12.50, counter.totalSales, 0.001);
        assertEquals(R.id.nav_settlement, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void statusCardPreviewsTheRunningShiftWithoutClosingIt() throws Exception {
        launch(false);
        openCounter("20.00");
        saveSale("CS-0001", 30.00, 0, "CASH");
        // Tapping the status card and giving the passcode opens settlement under its opening
        // title: it shows the running totals but leaves the shift open and counterOpening set.
        home().getView().findViewById(R.id.home_counterStatusCard).performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("123456");
        assertEquals(R.id.nav_settlement, activity.navController.getCurrentDestination().getId());
        View screen = current().getView();
        assertEquals(activity.getString(R.string.string_settlementTitleOpening), text(screen, R.id.settlement_title));
        assertEquals("30.00", text(screen, R.id.settlement_totalSales));
        assertFalse(counter("1").closed);
        assertTrue(activity.mainViewModel.POSProfile.counterOpening);
    }

    @Test
    public void openingTheCounterAsAnotherCashierPutsThemOnDuty() throws Exception {
        launch(false);
        TestSetup.inBackground(() -> PosSysDatabase.getInstance(app).userDAO().insert(new UserEntity("MARY", "MARY",
                "222222", true, false, 0, false, false, true, false, false, false, false, false)));
        home().getView().findViewById(R.id.home_openCounter).performClick();
        ShadowLooper.idleMainLooper();
        // Naming MARY in the open popup makes her passcode the one asked for; she is put on duty
        // asynchronously, so the test waits up to 5 s for userCashier to change.
        home().openCounterPopWin.cashierTextField.getEditText().setText("MARY");
        home().openCounterPopWin.btn_open.performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("222222");
        TestSetup.waitFor(() -> "MARY".equals(activity.mainViewModel.userCashier.loginId), 5000);
        home().getView().findViewById(R.id.home_counterStatusCard).performClick();
        ShadowLooper.idleMainLooper();
        // Her passcode opens the preview again, and its close-cashier field shows she is the one
        // on duty.
        enterPasscode("222222");
        assertEquals("MARY", text(current().getView(), R.id.settlement_closeCashier));
    }

    @Test
    public void changeCashierFromTheOptionsMenuSwitchesAfterThatCashiersPasscode() throws Exception {
        launch(false);
        TestSetup.inBackground(() -> PosSysDatabase.getInstance(app).userDAO().insert(new UserEntity("MARY", "MARY",
                "222222", true, false, 0, false, false, false, false, false, false, false, false)));
        // The options menu opens a PowerMenu of cashiers; MARY's index is found by title rather
        // than assumed.
        shadowOf(activity).clickMenuItem(R.id.mainAction_changeCashier);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.powerMenuCashier.isShowing());
        int mary = -1;
        for (int i = 0; i < activity.powerMenuCashier.getItemList().size(); i++) {
            if ("MARY".contentEquals(((com.skydoves.powermenu.PowerMenuItem) activity.powerMenuCashier.getItemList().get(i)).title)) mary = i;
        }
        activity.powerMenuCashier.getMenuListView().performItemClick(null, mary, 0);
        ShadowLooper.idleMainLooper();
        // ADMIN's code is not accepted for this switch, which needs the chosen cashier's own code,
        // so the profile still names ADMIN.
        activity.passcodeDialog.mLayout.etPassword.setText("123456");
        ShadowLooper.idleMainLooper();
        assertEquals("ADMIN", activity.mainViewModel.POSProfile.cashier);
        activity.passcodeDialog.mLayout.etPassword.setText("222222");
        // The switch is saved to the information table off the main thread, so each poll reads it
        // again until it says MARY; only then is the Home button label checked.
        TestSetup.waitFor(() -> {
            String[] cashier = new String[1];
            TestSetup.inBackground(() -> cashier[0] = PosSysDatabase.getInstance(app).informationDAO().getInfo().cashier);
            return "MARY".equals(cashier[0]);
        }, 5000);
        assertEquals("MARY", ((TextView) home().getView().findViewById(R.id.home_cashierNowBtn)).getText().toString());
    }

    @Test
    public void shiftHistoryListsClosedShiftsAndOpensTheirSettlement() throws Exception {
        launch(false);
        openCounter("5.00");
        clickClose(false);
        enterPasscode("123456");
        // After the close has moved to settlement, the test goes back to the counter so the drawer
        // can open shift history.
        activity.navController.navigate(R.id.nav_counter);
        ShadowLooper.idleMainLooper();
        navigateFromDrawer(R.id.nav_counterList);
        RecyclerView list = current().getView().findViewById(R.id.counterList_recyclerview);
        // The RecyclerView is measured and laid out by hand so it creates its row views; without
        // this getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking a row's drag_item opens that shift's settlement, which shows its opening
        // balance of 5.00.
        list.getChildAt(0).findViewById(R.id.drag_item).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_settlement, activity.navController.getCurrentDestination().getId());
        assertEquals("5.00", text(current().getView(), R.id.settlement_openBalance));
    }

    @Test
    public void checkPostingShowsTheLocalBacklog() throws Exception {
        // launch(true) links the licence server, whose summary request the test waits for at the
        // end.
        launch(true);
        openCounter("0");
        saveSale("CS-0001", 10.00, 0, "CASH");
        home().getView().findViewById(R.id.home_checkPosting_button).performClick();
        ShadowLooper.idleMainLooper();
        CheckPostingPopupWindow popup = latestPostingPopup();
        assertTrue(popup.isShowing());
        // The one saved bill counts as local backlog; no settlement is counted while the shift is
        // still open.
        assertEquals("1", text(popup.getPopupContent(), R.id.checkPosting_localBillCount));
        assertEquals("0", text(popup.getPopupContent(), R.id.checkPosting_localSettlementCount));
        // the server summary of the last three days is asked of the licence server
        TestSetup.waitFor(() -> !server.requests("mpos_check_bills_posted").isEmpty(), 5000);
    }

    @Test
    public void eInvoicesNotSubmittedAreCounted() throws Exception {
        launch(false);
        openCounter("0");
        saveSale("CS-0001", 10.00, 0, "CASH");
        // The not-submitted check finishes off the main thread, so the test polls the latest
        // dialog until its title shows; the one saved bill then appears as 1 on both the
        // ConsEInvoice line and the total line.
        home().getView().findViewById(R.id.home_checkNotSubmittedEInvoice_button).performClick();
        TestSetup.waitFor(() -> dialogText(ShadowDialog.getLatestDialog())
                .contains(activity.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedTitle)), 5000);
        String message = dialogText(ShadowDialog.getLatestDialog());
        assertTrue(message, message.contains(activity.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedConsEInvoiceCount) + " : 1"));
        assertTrue(message, message.contains(activity.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedTotalCount) + " : 1"));
    }

    /**
     * checkPostDialog is private in HomeFragment, so reflection reads the popup it holds.
     */
    private CheckPostingPopupWindow latestPostingPopup() throws Exception {
        java.lang.reflect.Field f = HomeFragment.class.getDeclaredField("checkPostDialog");
        f.setAccessible(true);
        return (CheckPostingPopupWindow) f.get(home());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gathers the text of every TextView in a showing dialog, one per line, so checks can find
     * strings anywhere in it; a null or hidden dialog gives an empty string, on which contains
     * checks fail.
     */
    static String dialogText(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Walks the view tree depth first, appending each TextView's text before looking into any
     * children.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
