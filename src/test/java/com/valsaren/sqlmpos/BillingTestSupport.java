/*
 * Shared setup and UI helpers for the billing tests. launchWithOpenCounter writes the licence
 * rows, the update URL and the master data, then starts MainActivity, marks the licence valid and
 * opens the counter through the Home screen. Tests then drive screens with click, clickRow,
 * chooseMenuItem and enterPasscode, and read results with text, latestToast and db. Every helper
 * reads the inherited activity field, so launchWithOpenCounter has to run first in each test. UI
 * steps idle the main looper, and waitFor polls for up to five seconds for work that finishes
 * later.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.BarCode.BarCodeEntity;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.ui.bill.ItemEditorPopUpWindow;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared start for the billing job tests: MainActivity behind the licence gate, the counter opened
 * through the Home screen, and product rows written as a product download would write them.
 */
public abstract class BillingTestSupport extends CounterTestBase {
    /**
     * Lifecycle controller of the activity built by the latest launch.
     */
    protected ActivityController<MainActivity> controller;

    /** Activation rows, the master rows, MainActivity behind the gate with the counter opened by ADMIN. */
    protected MainActivity launchWithOpenCounter() throws Exception {
        return launchWithOpenCounter("ADMIN", "123456");
    }

    /** As above with the counter opened by the given cashier. */
    protected MainActivity launchWithOpenCounter(String cashier, String password) throws Exception {
        // The licence rows and the update_url preference both point at the test server, under
        // /licence and /update.
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        app.getSharedPreferences("setting", android.content.Context.MODE_PRIVATE).edit()
                .putString("update_url", server.baseUrl() + "/update").commit();
        // Master rows are written before the activity is built, so screens that load products,
        // customers and users find them on their first load.
        TestSetup.inBackground(() -> writeMasterRows(PosSysDatabase.getInstance(app)));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The licence is marked valid only after setup. Idling then lets the result of the gate
        // land on the counter destination checked next.
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_counter, currentDestination());
        openCounterThroughHome();
        // Each counter is opened by ADMIN first, and any other cashier is switched in afterwards
        // through Home's cashier button.
        if (!"ADMIN".equals(cashier)) {
            changeCashier(cashier, password);
        }
        return activity;
    }

    /**
     * The master rows a download would write: two products (APPLE stock-controlled), a barcode of
     * PEAR, a grid category, a template, a price tag with its promotion, a VIP customer, more payment
     * methods, a limited cashier and a promoter.
     */
    protected void writeMasterRows(PosSysDatabase db) {
        ArrayList<ProductEntity> products = new ArrayList<>();
        // APPLE is 5.00 with minimum 4.00 and stock control, and PEAR is 3.52 with minimum 3.00
        // without it. The tests' totals, minimum-price refusals and stock rows all come from these
        // figures.
        products.add(product("APPLE", "Red apple", 5.00, 4.00, true));
        products.add(product("PEAR", "Green pear", 3.52, 3.00, false));
        db.productDao().insertAll(products);
        db.barcodeDao().insert(new BarCodeEntity(PEAR_BARCODE, "PEAR", "UNIT"));
        db.categoryDAO().insert(new CategoryEntity("FRUIT", 1, "FRUIT", "Fruits", 0xFF00AA00, 0xFFFFFFFF, false, true));
        db.categoryProductDAO().insert(new CategoryProductEntity("FRUIT", "APPLE", "FRUIT", 1, 0, "APPLE",
                "Red apple", 0xFFFFFFFF, 0xFF000000, false, true));
        db.templateDAO().insert(new TemplateEntity("PACK1", "Fruit pack", 13.12, true));
        // The template prices APPLE at 4.80 for quantity 2 (9.60) and PEAR at 3.52 for 1, and 9.60
        // + 3.52 gives the header's 13.12.
        db.templateDetailDAO().insert(new TemplateDetailEntity("PACK1", "APPLE", "Apple in pack", 2, "UNIT", 4.80, "", 9.60, ""));
        db.templateDetailDAO().insert(new TemplateDetailEntity("PACK1", "PEAR", "Pear in pack", 1, "UNIT", 3.52, "", 3.52, ""));
        db.priceTagDAO().insert(new PriceTagEntity("VIP"));
        // The promotion ties APPLE in UNIT to the VIP price tag at 4.50, the price the VIP tests
        // expect after repricing.
        db.promotionsDAO().insert(new PromotionsEntity(1, "APPLE", "UNIT", "", "VIP", true, 4.50, 1, "",
                "2000/01/01", "2099/12/31"));
        db.customerDAO().insert(new CustomerEntity("300-V0001", "VIP", "VIP TRADING", "C1234567890", 2, "201901000005",
                "", 0, "1 Jalan VIP", "", "", "", "50000", "Kuala Lumpur", "14", "MYS", "Mr Vip", "vip@example.com",
                "0312345678", "0123456789"));
        // CASH1 with passcode 111111 is the limited cashier, and the 10 matches the cashier's 10 %
        // discount limit that the editor test expects.
        db.userDAO().insert(new UserEntity("CASHIER ONE", "CASH1", "111111", true, false, 10, false,
                false, true, false, false, false, false, false));
        // The extra payment methods give the pay button enough entries to show its menu, which pay
        // relies on.
        ArrayList<PaymentsEntity> payments = new ArrayList<>();
        payments.add(new PaymentsEntity("OTHERS", "510-100", "VOUCHER ACC", true, "VOUCHER", "-", "-"));
        payments.add(new PaymentsEntity("IPAY88", "510-200", "EWALLET ACC", true, "E-WALLET", "M0001", "merchant-key"));
        payments.add(new PaymentsEntity("BankMuamalat Card", "510-300", "CARD ACC", true, "BANK CARD", "-", "-"));
        payments.add(new PaymentsEntity("M1PAY Wallet", "510-400", "M1 ACC", true, "M1 WALLET", "-", "-"));
        db.paymentsDAO().insertAll(payments);
        // PRO1 is the promoter that the price-tag test picks from the promoter menu.
        db.userDAO().insert(new UserEntity("PROMOTER ONE", "PRO1", "222222", false, true, 0, false,
                false, false, false, false, false, false, false));
    }

    protected static final String PEAR_BARCODE = "9555000000017";

    protected static ProductEntity product(String code, String description, double price, double minPrice, boolean stockControl) {
        // Every product gets the same defaults here, and only the code, description, price,
        // minimum price and stock-control flag vary.
        return new ProductEntity(0, code, price, minPrice, 1.0, "UNIT", 1, true, description, 100,
                "DEFAULT", stockControl, "022", true, "", "", false, true);
    }

    /** Home's "open counter": the popup (cashier ADMIN), then ADMIN's passcode. */
    private void openCounterThroughHome() throws Exception {
        View open = activity.findViewById(R.id.home_openCounter);
        assertNotNull("home screen on the counter page", open);
        // Each step idles so that the next window exists before it is looked up: the popup, then
        // its open button, then the passcode dialog.
        open.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = latestPopup();
        popup.getContentView().findViewById(R.id.OpenCounterPopUp_openButton).performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("123456");
        // Waits until the profile reports the counter open with a cashier set, then checks that
        // exactly one counter row was written.
        waitFor(() -> activity.mainViewModel.POSProfile.counterOpening && activity.mainViewModel.userCashier != null);
        assertEquals(1, (int) db(d -> d.counterDao().getAll().size()));
    }

    /** Home's cashier button: the cashier menu, then that cashier's passcode. */
    protected void changeCashier(String cashier, String password) throws Exception {
        click(R.id.home_cashierNowBtn);
        chooseMenuItem(cashier);
        enterPasscode(password);
        // Returns only once the chosen cashier's login id is the current cashier, so a wrong
        // passcode makes the wait time out.
        waitFor(() -> activity.mainViewModel.userCashier != null && cashier.equals(activity.mainViewModel.userCashier.loginId));
    }

    protected static PopupWindow latestPopup() {
        // Robolectric records the most recently shown PopupWindow on the application shadow, which
        // is how the menus and the app's popups are reached.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected int currentDestination() {
        return activity.navController.getCurrentDestination().getId();
    }

    protected Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The screen lives in the nav host's child fragment manager, whose primary navigation
        // fragment is the current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected void enterPasscode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Assumes the passcode dialog is the latest dialog. No button is pressed, so setting the
        // text must be what submits the code.
        assertTrue("passcode dialog shown, got " + dialog, dialog instanceof PasscodeDialog);
        ((PasscodeDialog) dialog).mLayout.etPassword.setText(code);
        ShadowLooper.idleMainLooper();
    }

    /** Lays the recycler out and clicks its row at position. */
    protected void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        // A fixed 1080×1920 measure and layout makes the RecyclerView bind its rows. Without it,
        // findViewHolderForAdapterPosition has no holder to return and the assertion fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps the product name of a bill line: the line editor. */
    protected ItemEditorPopUpWindow openLineEditor(int position) {
        // Tapping the product name, not the whole row, is what opens the line editor.
        row(billList(), position).findViewById(R.id.billing_productname).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = latestPopup();
        assertTrue(String.valueOf(popup), popup instanceof ItemEditorPopUpWindow);
        return (ItemEditorPopUpWindow) popup;
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // Every wait in these tests uses the same five-second limit.
        TestSetup.waitFor(condition, 5000);
    }

    /** Counter FAB "new bill", then the product list: taps the given rows and hands the cart to the bill. */
    protected void newBillFromProductList(int... rows) throws Exception {
        click(R.id.addNewBill);
        assertEquals(R.id.nav_bill, currentDestination());
        addFromProductList(rows);
    }

    /** The bill's product list button: taps the given rows and hands the cart to the bill. */
    protected void addFromProductList(int... rows) throws Exception {
        click(R.id.addProductSelf);
        assertEquals(R.id.nav_productlist, currentDestination());
        RecyclerView list = activity.findViewById(R.id.product_recycleview);
        // Waits for both seeded products so the taps do not land before the list has loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Rows may repeat, and each repeated tap on a row adds quantity to that product's line.
        for (int row : rows) {
            clickRow(list, row);
        }
        click(R.id.product_cartCardView);
        waitFor(() -> currentDestination() == R.id.nav_bill);
        RecyclerView bill = billList();
        // Returns once the bill shows at least one line, so callers can touch bill rows right
        // away.
        waitFor(() -> bill.getAdapter().getItemCount() > 0);
    }

    protected RecyclerView billList() {
        return activity.findViewById(R.id.SingleBillingItemRecyclerView);
    }

    /** The pay button, then the payment menu entry with this name (the menu shows with two or more payments). */
    protected void pay(String paymentName) {
        click(R.id.PayButton);
        chooseMenuItem(paymentName);
    }

    /** The entry titles of the latest PowerMenu. */
    protected List<String> menuTitles() {
        android.widget.ListView items = findView(latestPopup().getContentView(), android.widget.ListView.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            Object item = items.getAdapter().getItem(i);
            // Only PowerMenuItem entries contribute titles, and other adapter items are skipped.
            if (item instanceof com.skydoves.powermenu.PowerMenuItem) {
                titles.add(String.valueOf(((com.skydoves.powermenu.PowerMenuItem) item).title));
            }
        }
        return titles;
    }

    /** Clicks the entry titled {@code title} in the latest PowerMenu. */
    protected void chooseMenuItem(String title) {
        PopupWindow menu = latestPopup();
        assertNotNull("menu shown", menu);
        android.widget.ListView items = findView(menu.getContentView(), android.widget.ListView.class);
        assertNotNull(items);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            Object item = items.getAdapter().getItem(i);
            if (item instanceof com.skydoves.powermenu.PowerMenuItem
                    && title.equals(String.valueOf(((com.skydoves.powermenu.PowerMenuItem) item).title))) {
                // Clicks with no view, passing index i as both the position and the id.
                items.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no PowerMenuItem carries that exact title.
        throw new AssertionError("no menu entry " + title);
    }

    /** Cash screen: the exact amount, then "deal"; waits for the receipt. Returns the saved bill number. */
    protected String payCashExact() throws Exception {
        pay("CASH");
        assertEquals(R.id.nav_cashpay, currentDestination());
        // The bill number is read before paying because the screen moves on to the invoice
        // afterwards.
        String billNo = text(R.id.cashpay_billNo);
        click(R.id.cashpay_exactAmount);
        click(R.id.cashpay_dealbutton);
        waitFor(() -> currentDestination() == R.id.nav_invoice);
        return billNo;
    }

    protected static String latestToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V findView(View v, Class<V> type) {
        // Depth-first search in child order, checking each view before its children. It returns
        // the first match, or null when nothing matches.
        if (type.isInstance(v)) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = findView(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T> T db(java.util.function.Function<PosSysDatabase, T> query) {
        // A one-element array carries the result out of the lambda, because a lambda cannot assign
        // a local. Reading it right after the call relies on inBackground finishing the query
        // before it returns.
        Object[] out = new Object[1];
        TestSetup.inBackground(() -> out[0] = query.apply(PosSysDatabase.getInstance(RuntimeEnvironment.getApplication())));
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }
}
