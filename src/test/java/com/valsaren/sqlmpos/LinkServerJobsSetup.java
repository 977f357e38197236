package com.valsaren.sqlmpos;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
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

    /**
     * The app was closed since the rows were written: the database is closed, which writes its
     * write-ahead log into the database file (as TestApp does between tests).
     */
    protected void closeDatabase() {
        PosSysDatabase open = org.robolectric.util.ReflectionHelpers.getStaticField(PosSysDatabase.class, "INSTANCE");
        if (open != null) {
            open.close();
            org.robolectric.util.ReflectionHelpers.setStaticField(PosSysDatabase.class, "INSTANCE", null);
        }
    }

    /** A closed (settled) bill as the counter leaves it. */
    protected void closedBill(String billNo, String dateTime) {
        BillEntity bill = new BillEntity("1", billNo, "", "", "300-C30001", "CASH SALES", dateTime, "", "", 1, 1, 0,
                10.00, 0, "CASH", "CASH", "", "", "ADMIN", 10.00, 0, "");
        bill.closed = true;
        TestSetup.inBackground(() -> db().IOHDDao().insert(bill));
    }

    protected BillEntity bill(String billNo) {
        return query(() -> db().IOHDDao().findWithBillNo(billNo));
    }

    protected static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Activation rows and the given closed bills from an earlier session, then MainActivity. */
    protected void startWithBills(String... billNoAndDate) {
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        for (int i = 0; i < billNoAndDate.length; i += 2) closedBill(billNoAndDate[i], billNoAndDate[i + 1]);
        closeDatabase();
        start();
    }

    /** Closes the open counter through the Home tab: close popup, ADMIN's passcode. */
    protected void closeCounterWithPasscode() {
        home().getView().findViewById(R.id.home_closeCounter).performClick();
        ShadowLooper.idleMainLooper();
        home().closeCounterPopWin.btn_close.performClick();
        ShadowLooper.idleMainLooper();
        home().passcodeDialog.mLayout.etPassword.setText("123456");
        ShadowLooper.idleMainLooper();
    }

    /** Puts a backup of this counter on the backup (licence) server, as another app's upload would. */
    protected void uploadBackup(byte[] database, String name, int dbVersion) throws java.io.IOException {
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("database", name + ".db", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), database))
                .addFormDataPart("masterkey", "key").addFormDataPart("name", name).addFormDataPart("dbVersion", String.valueOf(dbVersion))
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "/licence/mpos_backup_upload").post(body)
                .addHeader("productid", "P0001").addHeader("counterid", "C01").build();
        new okhttp3.OkHttpClient().newCall(request).execute().close();
    }

    protected void open(int destination) {
        activity.navController.navigate(destination);
        ShadowLooper.idleMainLooper();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * On a listed backup pair: the first (a schema newer than the app) is refused before any
     * download; the second is restored after the hold and the confirmation, and the app restarts.
     * Waits until the laid-out first row shows newerName: the list is filled on a worker thread.
     */
    protected void refuseNewerThenRestoreSecond(RecyclerView list, String newerName) throws Exception {
        TestSetup.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            return textOf(list.findViewHolderForAdapterPosition(0).itemView).contains(newerName);
        }, 10000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(textOf(latestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.string_databaseMgmtDbVersionIncompatibleTitle)));
        latestDialog().dismiss();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) latestDialog();
        hold(confirm.findViewById(R.id.restoreConfirm_holdButton), () -> latestDialog() != confirm, 10000);
        guardExit();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRestart(15000);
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

    /**
     * The app restarts itself after a restore or a reset with Runtime.exit(0); while the guard is
     * on, that exit throws instead (counted in exitCalls) so the test can look at what it left.
     */
    protected static final java.util.concurrent.atomic.AtomicInteger exitCalls = new java.util.concurrent.atomic.AtomicInteger();

    @SuppressWarnings("removal")
    protected static void guardExit() {
        exitCalls.set(0);
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exitCalls.incrementAndGet();
                throw new SecurityException("the app's restart (exit " + status + ") stopped by the test");
            }
        });
    }

    @org.junit.After
    @SuppressWarnings("removal")
    public void releaseExit() {
        if (System.getSecurityManager() != null) System.setSecurityManager(null);
    }

    /** Runs the main looper until the app has tried to restart itself. */
    protected static void waitForRestart(long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (exitCalls.get() == 0) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app did not restart in " + timeoutMs + " ms");
            try {
                ShadowLooper.idleMainLooper();
            } catch (SecurityException expected) {
                // the restart, stopped by the guard
            }
            Thread.sleep(20);
        }
    }

    /** Presses and holds a view (real time, as the app measures it) until the condition holds. */
    protected static void hold(View view, Callable<Boolean> until, long timeoutMs) throws Exception {
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        long end = System.currentTimeMillis() + timeoutMs;
        while (!Boolean.TRUE.equals(until.call())) {
            if (System.currentTimeMillis() > end) throw new AssertionError("hold did not complete in " + timeoutMs + " ms");
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        long up = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }
}
