/*
 * Shared start for the counter job tests: each test gets a new local server in a temporary folder,
 * writes licence activation rows pointing at it, then starts MainActivity and marks the licence
 * valid so the app gets past its licence gate. The helpers then work on the real UI and database:
 * current and home find the Home tab fragment inside the navigation host, openCounter and saveSale
 * build the shift state, and query and counter read rows back. Database work runs on a background
 * thread through TestSetup.inBackground, and UI steps idle the main looper so posted work is done
 * before the asserts. launch or start must run before any helper that uses activity.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.cashDrawer.CashDrawerHelper;
import com.valsaren.sqlmpos.ui.counter.CounterFragment;
import com.valsaren.sqlmpos.ui.home.HomeFragment;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** Shared start for the counter, settlement and cash drawer job tests: MainActivity behind the gate. */
public abstract class CounterTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected StandInServer server;
    protected Application app;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // The server keeps its files in its own folder under the rule's temporary directory, which
        // JUnit deletes after each test.
        server = StandInServer.start(0, tmp.newFolder("standin").toPath());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void launch(boolean linkServer) {
        // The activation rows must be written before MainActivity is built so the app reads them
        // when it starts; linkServer is handed straight to TestSetup.
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", linkServer);
        start();
    }

    /** Starts MainActivity over the rows already written and marks the licence valid. */
    protected void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
    }

    protected PosSysDatabase db() {
        return PosSysDatabase.getInstance(app);
    }

    /** Reads the database off the main thread, as the app does. */
    protected <T> T query(Callable<T> read) {
        // The array carries the result out of the lambda, and a checked exception from read is
        // rethrown unchecked so that it fails the test rather than being lost; the cast to T is
        // unchecked, so a wrong type fails at the caller.
        Object[] result = new Object[1];
        TestSetup.inBackground(() -> {
            try {
                result[0] = read.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** Points the default printer at the stand-in TCP printer (settlement print and drawer kick). */
    protected void useTcpPrinter(boolean autoPrintSettlement) {
        PosSysDatabase db = PosSysDatabase.getInstance(app);
        TestSetup.inBackground(() -> {
            // get(0) takes the first printer row as the default and throws if the activation setup
            // left no printer row.
            PrinterEntity printer = db.printerDAO().getAll().get(0);
            printer.connectType = PrinterValue.connectType_WifiESC;
            // The loopback host and the server's printer port send printed bytes and drawer kicks
            // to the test server.
            printer.codeID = "127.0.0.1:" + server.printerPort();
            printer.hasCashDrawer = true;
            printer.autoPrintSettlement = autoPrintSettlement;
            db.printerDAO().update(printer);
        });
    }

    protected Fragment current() {
        // The shown screen is the primary navigation fragment of the nav host's child manager,
        // that is, the destination the NavController is showing.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks the activity's view with this id and lets the main looper run what it posted. */
    protected void click(int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected HomeFragment home() {
        // This works only while the counter destination is current: the cast fails on any other
        // screen, and the Home tab is a child fragment of CounterFragment.
        CounterFragment counter = (CounterFragment) current();
        return (HomeFragment) counter.getChildFragmentManager().findFragmentById(R.id.counter_HomeFragment);
    }

    protected void navigateFromDrawer(int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer menu's handler for that item as if it were
        // tapped; the assert then confirms that navigation reached it.
        nav.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(id, activity.navController.getCurrentDestination().getId());
    }

    /** Opens the counter through the Home tab: open popup, balance, ADMIN's passcode. */
    protected void openCounter(String balance) {
        HomeFragment home = home();
        home.getView().findViewById(R.id.home_openCounter).performClick();
        ShadowLooper.idleMainLooper();
        // Each step asserts the next window is showing, so a blocked step fails here rather than
        // at a later check.
        assertTrue(home.openCounterPopWin.isShowing());
        home.openCounterPopWin.balance.setText(balance);
        home.openCounterPopWin.btn_open.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.passcodeDialog.isShowing());
        // 123456 is ADMIN's passcode, and setting the text submits it.
        home.passcodeDialog.mLayout.etPassword.setText("123456");
        ShadowLooper.idleMainLooper();
    }

    /** A paid bill of the open shift, written through the app's own save path (BillSaveHelper). */
    protected void saveSale(String billNo, double amount, double tax, String payBy) {
        // The bill joins the open shift through the profile's closedNo and cashier; the two lists
        // handed to the save are empty.
        BillEntity bill = new BillEntity(activity.mainViewModel.POSProfile.closedNo, billNo, "", "",
                "300-C30001", "CASH SALES", CashDrawerHelper.now(), "", "", 1, 1, 0, amount, tax,
                payBy, payBy, "", "", activity.mainViewModel.POSProfile.cashier, amount, 0, "");
        BillRemarkEntity remark = new BillRemarkEntity();
        remark.billNo = billNo;
        PosSysDatabase db = PosSysDatabase.getInstance(app);
        // The helper writes inside the caller's transaction, so the call is wrapped in
        // runInTransaction on the background thread.
        TestSetup.inBackground(() -> db.runInTransaction(() -> BillSaveHelper.saveClosedBillInCurrentTransaction(
                app, activity, bill, new ArrayList<>(), remark, new ArrayList<>(), false, "")));
    }

    protected CounterEntity counter(String closeNo) {
        CounterEntity[] counter = new CounterEntity[1];
        // getByColesdNo looks the shift up by close number and gives null when no shift has it,
        // which the refused-open test relies on.
        TestSetup.inBackground(() -> counter[0] = PosSysDatabase.getInstance(app).counterDao().getByColesdNo(closeNo));
        return counter[0];
    }
}
