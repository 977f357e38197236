package com.valsaren.sqlmpos;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Shared start for the product, customer and tax/payment job tests: the stand-in server, the rows
 * of an accepted activation, MainActivity behind the licence gate, and the ways a user reaches
 * screens and answers the app's dialogs.
 */
public abstract class MgmtJobsBase extends CounterTestBase {
    /** Activation rows, then MainActivity behind the gate on nav_counter; the link server stand-in when asked. */
    @Override
    protected void launch(boolean linkServer) {
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", linkServer);
        if (linkServer) {
            TestSetup.inBackground(() -> {
                PosSysDatabase database = db();
                InformationEntity info = database.informationDAO().getInfo();
                info.serverURL = server.baseUrl() + "/link/";
                database.informationDAO().update(info);
            });
        }
        start();
    }

    protected void waitFor(Callable<Boolean> condition) throws Exception {
        TestSetup.waitFor(condition, 10000);
    }

    protected void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Taps a drawer item. */
    protected void drawer(int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    protected int destination() {
        return activity.navController.getCurrentDestination().getId();
    }

    /** The fragment the navigation host shows. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T screen() {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void type(TextInputLayout field, String text) {
        field.getEditText().setText(text);
    }

    /** Taps row position of a list, after a posted data change has run and the list is laid out. */
    protected View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets delayed work (a debounced search, a later post) run by moving the looper clock on. */
    protected void idleFor(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The shown view with this id in the topmost window that has one (popup windows, dialogs, the activity). */
    protected <T extends View> T find(int id) {
        return TestSetup.shownView(id);
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Enters a six-digit passcode on the keypad of the open PasscodeDialog. */
    protected void enterPasscode(String code) {
        PasscodeDialog dialog = (PasscodeDialog) latestDialog();
        GridView keys = dialog.findViewById(R.id.gv_btn);
        for (char c : code.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(keys.getAdapter().getView(position, null, keys), position, position);
        }
        idle();
    }

    /** Taps the button of the open dialog (e.g. a Sweetalert's confirm) showing this text. */
    protected void dialogButton(String text) {
        Button button = findButton(latestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button " + text + " in the latest dialog");
        }
        click(button);
    }

    protected static Button findButton(View view, String text) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE
                && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void seedProduct(String code, String uom, double price) {
        TestSetup.inBackground(() -> db().productDao().insert(new ProductEntity(0, code, price, price, 1, uom, 1,
                true, code + " DESC", 0, "DEFAULT", false, "022", true, "", "", true, false)));
    }

    /** In the product list (management or picker), searches the code and taps its row. */
    protected void pickProduct(String code) throws Exception {
        SearchView search = find(R.id.search_product);
        search.setQuery(code, false);
        idleFor(400);
        RecyclerView rows = find(R.id.product_recycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        click(row(rows, 0));
    }

    /** Opens the drop-down of the field and taps the entry with this text. */
    protected void choose(AutoCompleteTextView field, String item) {
        field.showDropDown();
        idle();
        ListPopupWindow popup = ReflectionHelpers.getField(field, "mPopup");
        ListView list = popup.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + item);
    }

    protected String str(int id) {
        return activity.getString(id);
    }

    protected static void setText(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
