package com.valsaren.sqlmpos;

import android.content.Context;
import android.view.View;

import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.DocNo.DocNoEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;
import com.valsaren.sqlmpos.database.Sync.SyncEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Test-side setup behind the licence gate: writes the rows that a successful activation writes
 * (LoginActivity), with a licence key that is NOT valid (no valid key is ever computed), and lets a
 * test mark MainActivity's session as a valid licence would leave it.
 */
public final class TestSetup {
    public static final String NOT_A_VALID_KEY = "test-key-not-valid";

    private TestSetup() {
    }

    /** The rows LoginActivity writes after an accepted activation (offline mode: linkServer false). */
    public static InformationEntity writeActivationRows(Context context, String serverUrl, boolean linkServer) {
        PosSysDatabase db = PosSysDatabase.getInstance(context);
        InformationEntity info = new InformationEntity("P0001", "C01", "TEST TRADING",
                "2099/12/31", "REG-123", "1 Jalan Test", "Taman Test", "50000 Kuala Lumpur", "", "",
                "Thank you", "Please come again", "", "", "", "", false, serverUrl + "/", serverUrl,
                "token", NOT_A_VALID_KEY, linkServer, false, false);
        if (!linkServer) {
            info.fromTo = "300-C30001";
            info.companyTo = "CASH SALES";
        }
        inBackground(() -> db.runInTransaction(() -> {
            db.informationDAO().insert(info);
            db.eInvoiceProfileDAO().insert(new EInvoiceProfileEntity("TEST TRADING", "", 0, "REG-123",
                    "", "", "", "", "00000", "NOT APPLICABLE", "1 Jalan Test", "Taman Test",
                    "50000 Kuala Lumpur", "", "", "", "MYS"));
            db.syncDao().deleteAll();
            db.syncDao().insert(new SyncEntity());
            db.userDAO().insert(new UserEntity("ADMIN", "ADMIN", "123456", true, true, 100, true,
                    true, true, true, true, true, true, true));
            db.docNoDAO().insert(new DocNoEntity("CS", "%s-{@yyMM}/%04d", 2));
            db.docNoDAO().insert(new DocNoEntity("OH", "OH-%04d", 0));
            db.docNoDAO().insert(new DocNoEntity("CI", "%s-CI-%05d", 0));
            if (!linkServer) {
                ArrayList<PaymentsEntity> payments = new ArrayList<>();
                payments.add(new PaymentsEntity("CASH", "-", "-", true, "CASH", "-", "-"));
                payments.add(new PaymentsEntity("CREDIT TERM", "-", "-", true, "CREDIT TERM", "-", "-"));
                db.paymentsDAO().insertAll(payments);
                db.stockGroupDAO().insert(new StockGroupEntity("DEFAULT", "DEFAULT STOCK GROUP", 0));
                db.customerDAO().insert(new CustomerEntity(info.fromTo, "", info.companyTo, "EI00000000010", 1,
                        "", "", 0, "", "", "", "", "", "", "17", "MYS", "", "", "", ""));
            }
            db.printerDAO().insert(new PrinterEntity());
        }));
        AuthBackupManager.save(context, info.productId, info.counterId, info.token,
                info.activateLicenseServerURL, info.company);
        return info;
    }

    /** What a valid, unexpired licence leaves in the session (MainActivity.updateLicenseState NORMAL). */
    public static void markLicenceValid(MainActivity activity) {
        activity.mainViewModel.activated = true;
        activity.mainViewModel.expired = false;
        activity.mainViewModel.hardExpired = false;
    }

    /** Runs work on a worker thread and waits for it, as the app does for database work (Room refuses the main thread). */
    public static void inBackground(Runnable work) {
        RuntimeException[] failure = new RuntimeException[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (RuntimeException e) {
                failure[0] = e;
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * Runs the main looper until the condition holds (background threads post their results to it).
     * A condition that throws counts as not yet; at the timeout its last failure is thrown.
     */
    public static void waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        Throwable last = null;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (AssertionError | RuntimeException e) {
                last = e;
            }
            Thread.sleep(20);
        }
        AssertionError timeout = new AssertionError("condition not reached in " + timeoutMs + " ms");
        if (last != null) {
            timeout.initCause(last);
        }
        throw timeout;
    }

    /** The shown view with this id in the topmost window that has one (popups, dialogs, the activity), waiting for it. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shownView(int id) {
        View[] found = new View[1];
        try {
            waitFor(() -> (found[0] = findShown(id)) != null, 5000);
        } catch (Exception e) {
            throw new AssertionError(e);
        } catch (AssertionError e) {
            throw new AssertionError("no shown view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        return (T) found[0];
    }

    private static View findShown(int id) throws ClassNotFoundException {
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        String[] names = ReflectionHelpers.callInstanceMethod(windows, "getViewRootNames");
        for (int i = names.length - 1; i >= 0; i--) {
            View root = ReflectionHelpers.callInstanceMethod(windows, "getRootView",
                    ReflectionHelpers.ClassParameter.from(String.class, names[i]));
            View found = root == null ? null : root.findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }
}
