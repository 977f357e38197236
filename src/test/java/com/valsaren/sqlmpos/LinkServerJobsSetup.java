package com.valsaren.sqlmpos;

import android.app.Dialog;
import android.view.View;

import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * Shared start of the synchronize / posting / backup job tests (on the counter tests' start): the
 * rows an activation with a link server writes, information.serverURL pointed at the stand-in link
 * server, and MainActivity started behind the licence gate.
 */
public abstract class LinkServerJobsSetup extends CounterTestBase {

    /**
     * Activation rows with the link server on, serverURL set through the app's DAO, then MainActivity.
     * The link server holds the ADMIN user and CASH payment, since opening a counter downloads them.
     */
    protected MainActivity launch() throws Exception {
        server.putRows("user", "[{\"name\":\"ADMIN\",\"loginId\":\"ADMIN\",\"password\":\"123456\",\"isCashier\":true,"
                + "\"isPromoter\":true,\"canMaxDiscPercent\":100,\"canDiscMinPrice\":true,\"canvoid\":true,\"canCloseCounter\":true,"
                + "\"canSetting\":true,\"setProduct\":true,\"setCost\":true,\"viewCost\":true,\"setPrice\":true}]");
        server.putRows("payment", "[{\"type\":\"CASH\",\"accountCode\":\"320-000\",\"accountName\":\"CASH\",\"enable\":true,"
                + "\"paymentName\":\"CASH\",\"merchantID\":\"\",\"merchantKey\":\"\"}]");
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", true);
        TestSetup.inBackground(() -> {
            InformationEntity info = db().informationDAO().getInfo();
            info.serverURL = server.baseUrl() + "/link/";
            db().informationDAO().update(info);
        });
        start();
        TestSetup.waitFor(() -> activity.mainViewModel.POSProfile != null
                && activity.mainViewModel.POSProfile.serverURL.endsWith("/link/"), 5000);
        return activity;
    }

    protected void open(int destination) {
        activity.navController.navigate(destination);
        ShadowLooper.idleMainLooper();
    }

    protected PosSysDatabase db() {
        return PosSysDatabase.getInstance(app);
    }

    /** Reads from the database off the main thread, as the app does. */
    protected <T> T read(Callable<T> query) {
        Object[] result = new Object[1];
        TestSetup.inBackground(() -> {
            try {
                result[0] = query.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    protected void click(int id) {
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of every TextView in a view tree, joined, to look for a message on screen. */
    protected static String textOf(View view) {
        StringBuilder sb = new StringBuilder();
        collectText(view, sb);
        return sb.toString();
    }

    private static void collectText(View view, StringBuilder sb) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), sb);
        }
    }

    protected static android.widget.Button button(Dialog dialog, String text) {
        android.widget.Button found = findButton(dialog.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no button " + text + " in " + textOf(dialog.getWindow().getDecorView()));
        return found;
    }

    protected static android.widget.Button findButton(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())
                && view.getVisibility() == View.VISIBLE) {
            return (android.widget.Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.Button b = findButton(group.getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
