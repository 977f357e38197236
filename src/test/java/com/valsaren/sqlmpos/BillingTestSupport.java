package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Shared start for the billing job tests: MainActivity behind the licence gate, the counter opened
 * through the Home screen, and product rows written as a product download would write them.
 */
public abstract class BillingTestSupport {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected StandInServer server;
    protected Application app;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, tmp.newFolder("standin").toPath());
        app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Activation rows, the products, MainActivity behind the gate on nav_counter with the counter open. */
    protected MainActivity launchWithOpenCounter() throws Exception {
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        PosSysDatabase db = PosSysDatabase.getInstance(app);
        TestSetup.inBackground(() -> {
            ArrayList<ProductEntity> products = new ArrayList<>();
            products.add(product("APPLE", "Red apple", 5.00, 4.00));
            products.add(product("PEAR", "Green pear", 3.50, 3.00));
            db.productDao().insertAll(products);
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_counter, currentDestination());
        openCounterThroughHome();
        return activity;
    }

    protected static ProductEntity product(String code, String description, double price, double minPrice) {
        return new ProductEntity(0, code, price, minPrice, 1.0, "UNIT", 1, true, description, 100,
                "DEFAULT", false, "022", true, "", "", false, true);
    }

    /** Home's "open counter": the popup, then the cashier's passcode. */
    private void openCounterThroughHome() throws Exception {
        View open = activity.findViewById(R.id.home_openCounter);
        assertNotNull("home screen on the counter page", open);
        open.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = latestPopup();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.OpenCounterPopUp_openButton).performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("123456");
        TestSetup.waitFor(() -> activity.mainViewModel.POSProfile.counterOpening, 5000);
        TestSetup.inBackground(() -> assertEquals(1,
                PosSysDatabase.getInstance(app).counterDao().getAll().size()));
    }

    protected static PopupWindow latestPopup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected int currentDestination() {
        return activity.navController.getCurrentDestination().getId();
    }

    protected Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected void enterPasscode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("passcode dialog shown, got " + dialog, dialog instanceof PasscodeDialog);
        ((PasscodeDialog) dialog).mLayout.etPassword.setText(code);
        ShadowLooper.idleMainLooper();
    }

    protected void click(int id) {
        View v = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the button of the latest dialog (e.g. a Sweetalert) whose text is {@code text}. */
    protected void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Button b = findButton(dialog.getWindow().getDecorView(), text);
        assertNotNull("button '" + text + "' in latest dialog", b);
        b.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Button findButton(View v, String text) {
        if (v instanceof Button && v.getVisibility() == View.VISIBLE
                && text.equalsIgnoreCase(((Button) v).getText().toString())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Lays the recycler out and clicks its row at position. */
    protected void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void waitFor(Callable<Boolean> condition) throws Exception {
        TestSetup.waitFor(condition, 5000);
    }

    protected static <T> T db(java.util.function.Function<PosSysDatabase, T> query) {
        Object[] out = new Object[1];
        TestSetup.inBackground(() -> out[0] = query.apply(PosSysDatabase.getInstance(RuntimeEnvironment.getApplication())));
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }
}
