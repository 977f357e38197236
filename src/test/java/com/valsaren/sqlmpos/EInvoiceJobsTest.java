/*
 * Exercises the e-invoice screens end to end under Robolectric, with the API base URL, the portal
 * base URL and the licence server all pointed at the test server in setUp. Helpers navigate
 * through the activity's navController and idle the main looper, find views in the current
 * navigation page, and read the text of showing dialogs so failures report what was on screen.
 * saveBill writes closed bills through BillSaveHelper, and the submission, list and detail screens
 * then pick those bills up. Tests submit, poll, cancel and validate, then check both the server's
 * stored documents and the database rows. Several tests send a request to a socket that never
 * answers, leave the page, and require no uncaught exception or leftover dialog.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.bill.BillRemarkPopUpWindow;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceHandler;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceDetail.CancelDocumentPopUpWindow;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * E-invoice jobs (inventory area 14) behind the licence gate, against the MyInvois stand-in that the
 * "setting" preferences eInvoiceApiBaseUrl / eInvoiceBaseUrl point at.
 */
@RunWith(RobolectricTestRunner.class)
public class EInvoiceJobsTest extends CounterTestBase {
    /**
     * The supplier TIN and client credentials that setUp registers with the server.
     * writeSupplierProfile stores the same values, so the app's logins against the server succeed.
     */
    private static final String TIN = "C1234567890";
    private static final String CLIENT_ID = "client-1";
    private static final String SECRET = "secret-1";

    @Before
    public void setUp() throws Exception {
        // commit writes synchronously, so the URLs are in place before any activity in the test
        // reads them.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putString(EInvoiceValue.PREF_API_BASE_URL, server.baseUrl() + "/myinvois")
                .putString(EInvoiceValue.PREF_BASE_URL, server.baseUrl() + "/myinvois")
                .putString("update_url", server.baseUrl() + "/update")
                .commit();
        server.registerEInvoiceClient(CLIENT_ID, SECRET, TIN, false);
        EInvoiceHandler.resetToken(); // a token of the previous test's server is not carried over
        // The licence rows point at the server's /licence path; launch marks the licence valid on
        // the activity afterwards.
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
    }

    /** Supplier profile with the TIN and the client credentials the stand-in knows. */
    private void writeSupplierProfile() {
        // getInfo must return the existing profile row, which is updated in place. The client id
        // and secret are stored separately through setMyInvoisPortal, with an empty third
        // argument.
        TestSetup.inBackground(() -> {
            EInvoiceProfileEntity p = db().eInvoiceProfileDAO().getInfo();
            p.TIN = TIN;
            p.idType = 1;
            p.idNo = "201901000005";
            p.bizActDesc = "Retail sale";
            p.MSIC = "47111";
            p.state = "14";
            p.contactNo = "60123456789";
            db().eInvoiceProfileDAO().update(p);
            db().eInvoiceProfileDAO().setMyInvoisPortal(CLIENT_ID, SECRET, "");
        });
    }

    private void launch() {
        // setup takes the activity through create, start and resume. The licence is marked valid
        // before the looper is idled, so posted work sees it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
    }

    /** Settings, then its e-invoice tab. */
    private void openEInvoiceSettingsTab() {
        navigate(R.id.nav_setting);
        ViewPager2 pager = activity.findViewById(R.id.settingContainer_viewPager);
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
    }

    private void navigate(int id) {
        activity.navController.navigate(id);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The primary navigation fragment of the NavHostFragment is the page on screen. view therefore
     * searches that page only, never dialogs or popups.
     */
    private Fragment currentFragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        T v = currentFragment().requireView().findViewById(id);
        // A missing view fails with its resource entry name instead of a NullPointerException
        // later on.
        assertNotNull("view " + app.getResources().getResourceEntryName(id), v);
        return v;
    }

    /**
     * Looks the id up in the current page, requires performClick to report a handled click, and
     * idles the looper so the work the click posted runs.
     */
    @Override
    protected void click(int id) {
        assertTrue(view(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private void setText(int id, String text) {
        this.<TextView>view(id).setText(text);
    }

    /** A bill saved through the app's own save path (BillSaveHelper), as the cash payment saves it. */
    private String saveBill(int submissionType, String buyerName, String buyerTin) {
        // The one-element array carries the result out of the background lambda, which cannot
        // assign a local variable. bill and consolidated use the same pattern.
        String[] no = new String[1];
        TestSetup.inBackground(() -> no[0] = DocNoHandler.getBillNo(activity));
        String billNo = no[0];
        String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        // Every bill has the same amounts and one line; they differ only in bill number, buyer
        // name and submission type. buyerName goes into both the bill and its remark, buyerTin
        // only into the remark.
        BillEntity bill = new BillEntity("", billNo, "", "", "300-C30001", buyerName, now, "", "",
                1, 2, 0, 21.20, 1.20, "CASH", "CASH", "", "", "ADMIN", 50, 28.80, "");
        bill.IRBM_SubmissionType = submissionType;
        ArrayList<BillDetailEntity> lines = new ArrayList<>();
        lines.add(new BillDetailEntity(billNo, 1, "", 1, "P001", "Nasi Lemak", "022",
                2, 5, 10, 10, 0, "UNIT", 1, 0, "", "", "", "", false, ""));
        BillRemarkEntity remark = new BillRemarkEntity(billNo, "300-C30001", buyerName, buyerTin, 1,
                "201901000099", "", 0, "1 Jalan Buyer", "", "", "", "50000", "Kuala Lumpur", "14",
                "MYS", "", "buyer@example.com", "0123456789", "", "", "", "");
        // The save runs on a background thread inside runInTransaction, so bill, lines and remark
        // are written together.
        TestSetup.inBackground(() -> db().runInTransaction(() -> BillSaveHelper.saveClosedBillInCurrentTransaction(
                app, activity, bill, lines, remark, new ArrayList<>(), false, "")));
        return billNo;
    }

    private BillEntity bill(String billNo) {
        BillEntity[] b = new BillEntity[1];
        TestSetup.inBackground(() -> b[0] = db().IOHDDao().findWithBillNo(billNo));
        return b[0];
    }

    /**
     * Collects the text of visible TextViews depth-first, one per line. A ViewGroup is searched
     * whatever its own visibility, so a VISIBLE TextView inside a hidden group is still included.
     */
    private static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(allText(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Text of every dialog on screen. */
    private static String dialogsText() {
        StringBuilder sb = new StringBuilder();
        // Only dialogs that are showing and have a window are read. Each dialog's text ends with a
        // -- separator so a failure message shows where one dialog stops.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                sb.append(allText(d.getWindow().getDecorView())).append("\n--\n");
            }
        }
        return sb.toString();
    }

    /**
     * Polls for up to 10000 ms until some showing dialog contains the text. On timeout it rethrows
     * with every dialog's text, so the failure shows the message the app gave instead.
     */
    private void waitForDialogText(String expected) throws Exception {
        try {
            TestSetup.waitFor(() -> dialogsText().contains(expected), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no dialog shows \"" + expected + "\"; dialogs:\n" + dialogsText());
        }
    }

    /** Submission's Submit opens the preview, whose list fills on a worker behind a progress dialog. */
    private void openSubmissionPreview() throws Exception {
        assertTrue(activity.findViewById(R.id.eInvoiceSubmission_submitBtn).performClick());
        // The adapter is set only once the worker has loaded the bills, so its presence marks the
        // list as ready to submit.
        TestSetup.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.eInvoiceSubmissionPreview_recyclerview)).getAdapter() != null, 10000);
    }

    /** Submits the bills of one submission type, all picked, with the passcode, and waits for the page it leads to. */
    private void submitThroughPreview(int typeRadio, int destination) throws Exception {
        // Used where the submission only has to succeed; callers check the server and the database
        // once the destination is reached.
        navigate(R.id.nav_eInvoiceContainer);
        activity.findViewById(typeRadio).performClick();
        openSubmissionPreview();
        click(R.id.eInvoiceSubmissionPreview_submitBtn);
        enterPasscode("123456");
        waitForDestination(destination);
    }

    private void waitForDestination(int id) throws Exception {
        try {
            // The current destination is read again on each poll. A timeout reports the label of
            // the page reached and the dialogs on screen.
            TestSetup.waitFor(() -> activity.navController.getCurrentDestination().getId() == id, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("not at " + app.getResources().getResourceEntryName(id) + " but "
                    + activity.navController.getCurrentDestination().getLabel() + "; dialogs:\n" + dialogsText());
        }
    }

    private <T extends Dialog> T latestShowing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs newest first and returns the first one of the type that is still
        // showing, so an older dismissed dialog of that type is skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing; dialogs:\n" + dialogsText());
    }

    private void enterPasscode(String code) {
        PasscodeDialog passcode = latestShowing(PasscodeDialog.class);
        // No button is pressed: the digits are set and the looper idled, and the following steps
        // rely on the dialog acting on the entered text. The tests treat 123456 as the right
        // passcode.
        passcode.mLayout.etPassword.setText(code);
        ShadowLooper.idleMainLooper();
    }

    private String string(int id) {
        return app.getString(id);
    }

    // ---- Job 14.1: configure e-invoicing -------------------------------------------------------

    @Test
    public void configureClientCredentialsValidateAndSwitchToProduction() throws Exception {
        // The licence server answers P0001 with two parts. The qrtin part carries TIN, client id
        // and environment; the sqlAccProfile part carries the company details, with EMAIL as JSON
        // null.
        server.setQrtinProfile("P0001", "{\"qrtin\":{\"TIN\":\"" + TIN + "\",\"IRBM_CLIENTID\":\"" + CLIENT_ID + "\",\"EINVENV\":1},"
                + "\"sqlAccProfile\":{\"COMPANYNAME\":\"TEST TRADING SDN BHD\",\"IDTYPE\":1,\"BRN\":\"201901000005\",\"STATE\":\"14\",\"EMAIL\":null}}");
        launch();
        openEInvoiceSettingsTab();

        // Settings fetched from the licence server fill the supplier profile.
        assertTrue(activity.findViewById(R.id.eInvoiceSetting_FetchFromServerBtn).performClick());
        EInvoiceProfileEntity[] saved = new EInvoiceProfileEntity[1];
        // The fetch runs in the background, so the profile row is read again on each poll until
        // its TIN matches.
        TestSetup.waitFor(() -> {
            TestSetup.inBackground(() -> saved[0] = db().eInvoiceProfileDAO().getInfo());
            return TIN.equals(saved[0].TIN);
        }, 10000);
        assertEquals(CLIENT_ID, saved[0].clientId);
        assertEquals("TEST TRADING SDN BHD", saved[0].name);
        assertEquals("201901000005", saved[0].idNo);
        assertEquals("", saved[0].email); // a JSON null, not the text "null"
        assertTrue(activity.findViewById(R.id.eInvoiceSetting_EditClientBtn).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_eInvoiceMyInvoisEdit, activity.navController.getCurrentDestination().getId());

        // A wrong secret is refused by the tax authority.
        assertEquals(CLIENT_ID, this.<TextView>view(R.id.eInvoiceProfileEdit_ClientIDEditText).getText().toString());
        // A wrong secret reaches the server, and its refusal, invalid_client, appears in a dialog.
        setText(R.id.eInvoiceProfileEdit_ClientSecret1EditText, "wrong");
        click(R.id.eInvoiceProfileEdit_validateClientSecret1Btn);
        waitForDialogText("invalid_client");

        setText(R.id.eInvoiceProfileEdit_ClientSecret1EditText, SECRET);
        click(R.id.eInvoiceProfileEdit_validateClientSecret1Btn);
        waitForDialogText(string(R.string.string_eInvoiceSettingTestingLoginSuccessfully));

        // Save keeps the validated secret, and the profile stays in sandbox.
        click(R.id.eInvoiceProfileEdit_saveBtn);
        TestSetup.inBackground(() -> saved[0] = db().eInvoiceProfileDAO().getInfo());
        assertEquals(CLIENT_ID, saved[0].clientId);
        assertEquals(SECRET, saved[0].clientSecret1);
        assertFalse(saved[0].isProduction);

        // Sandbox -> production: hold 5 s, confirm, passcode (a wrong one first), confirm again.
        View switchBtn = view(R.id.eInvoiceProfileEdit_changeToProductionBtn);
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent. Five seconds of looper time then pass with the press held,
        // which is what opens the first confirmation.
        switchBtn.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AlertDialog confirm = latestShowing(AlertDialog.class);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A wrong passcode leaves isProduction false. The right one brings a second confirmation
        // that must be a different dialog from the first.
        enterPasscode("654321");
        TestSetup.inBackground(() -> saved[0] = db().eInvoiceProfileDAO().getInfo());
        assertFalse(saved[0].isProduction);
        enterPasscode("123456");
        AlertDialog sure = latestShowing(AlertDialog.class);
        assertTrue(sure != confirm);
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForDialogText(string(R.string.string_generalSuccessfully));
        TestSetup.inBackground(() -> saved[0] = db().eInvoiceProfileDAO().getInfo());
        assertTrue(saved[0].isProduction);
        assertEquals("C01-CI-00000", activity.mainViewModel.POSProfile.lastConsEInvNo);
    }

    @Test
    public void backBeforeTheFetchAnswersDoesNotCrash() throws Exception {
        // The default uncaught-exception handler is replaced by one that records a crash from any
        // thread. It is restored in finally so later tests keep the previous handler.
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        // A licence server that takes the fetch and never answers.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            launch();
            // The licence URL is changed on the live profile after launch, so only this fetch goes
            // to the silent socket.
            activity.mainViewModel.POSProfile.activateLicenseServerURL = "http://127.0.0.1:" + silent.getLocalPort();
            openEInvoiceSettingsTab();
            assertTrue(activity.findViewById(R.id.eInvoiceSetting_FetchFromServerBtn).performClick());
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            silent.close(); // the fetch fails once its screen is gone
            // The wait ends on a recorded crash, or once the requested orientation is no longer
            // SCREEN_ORIENTATION_LOCKED, which here marks the request as finished. The assertion
            // then requires that no crash came.
            TestSetup.waitFor(() -> uncaught[0] != null || activity.getRequestedOrientation()
                    != ActivityInfo.SCREEN_ORIENTATION_LOCKED, 10000);
            assertNull("uncaught: " + uncaught[0], uncaught[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    /**
     * Points the MyInvois API at a server that takes the request and never answers, presses the button that sends it,
     * leaves the page and lets the request fail: nothing crashes and no progress dialog stays.
     */
    private void leaveWhileTheRequestWaits(int button, String page) throws Exception {
        // CopyOnWriteArrayList lets worker threads add crashes while the main thread reads the
        // list.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                    .putString(EInvoiceValue.PREF_API_BASE_URL, "http://127.0.0.1:" + silent.getLocalPort()).commit();
            click(button);
            // The progress Sweetalert is captured while the request waits, so its state can be
            // checked after the page is gone.
            Sweetalert progress = latestShowing(Sweetalert.class);
            Thread[] worker = new Thread[1];
            // The worker is the first thread with a stack frame containing the page's class name
            // followed by $, that is, code in a nested or anonymous class of that fragment.
            TestSetup.waitFor(() -> (worker[0] = Thread.getAllStackTraces().entrySet().stream()
                    .filter(t -> Arrays.toString(t.getValue()).contains(page + "$")).map(Map.Entry::getKey)
                    .findFirst().orElse(null)) != null, 10000);
            activity.navController.popBackStack(); // as Cancel leaves the page
            ShadowLooper.idleMainLooper();
            silent.close(); // the request fails once its page is gone
            // The worker must end within 10 s of the socket closing, with no crash recorded and
            // the progress dialog no longer showing.
            worker[0].join(10000);
            assertFalse(worker[0].isAlive());
            ShadowLooper.idleMainLooper();
            assertTrue(uncaught.toString(), uncaught.isEmpty());
            assertFalse(progress.isShowing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    /**
     * The supplier profile is written before launch so the client editor opens with the registered
     * client id.
     */
    private void openClientEditor() {
        writeSupplierProfile();
        launch();
        openEInvoiceSettingsTab();
        assertTrue(activity.findViewById(R.id.eInvoiceSetting_EditClientBtn).performClick());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void leavingTheClientPageWhileATestLoginWaitsDoesNotCrash() throws Exception {
        openClientEditor();
        leaveWhileTheRequestWaits(R.id.eInvoiceProfileEdit_validateClientSecret1Btn, "EInvoisMyInvoisEditFragment");
    }

    @Test
    public void emptySecretMarkIsClearedByAValidLogin() throws Exception {
        openClientEditor();
        emptyMarkIsClearedByAValidValue(R.id.eInvoiceProfileEdit_ClientSecret1EditText, R.id.eInvoiceProfileEdit_validateClientSecret1Btn,
                R.string.string_eInvoiceSettingEmptyClientSecret1, SECRET, R.string.string_eInvoiceSettingTestingLoginSuccessfully);
    }

    /** Validates the field empty (its mark shows), then with a value the stand-in accepts (the mark is gone). */
    private void emptyMarkIsClearedByAValidValue(int field, int validateBtn, int emptyMark, String valid, int accepted) throws Exception {
        // The error is read right after validating the empty field, with no wait. The valid value
        // is validated through the server, and after its success dialog getError must be null.
        TextView text = view(field);
        text.setText("");
        click(validateBtn);
        assertEquals(string(emptyMark), String.valueOf(text.getError()));

        text.setText(valid);
        click(validateBtn);
        waitForDialogText(string(accepted));
        assertNull(text.getError());
    }

    // ---- Job 14.2: batch submission, individual ------------------------------------------------

    @Test
    public void submitIndividualEInvoicesInABatch() throws Exception {
        writeSupplierProfile();
        launch();
        // Both bills are of submission type 17 with the same buyer TIN. The second has an empty
        // buyer name in both the bill and the remark.
        String first = saveBill(17, "BUYER SDN BHD", "C9876543210");
        String second = saveBill(17, "", "C9876543210");

        navigate(R.id.nav_eInvoiceContainer);
        // The individual type is chosen before the preview opens, so the preview lists these two
        // bills.
        activity.findViewById(R.id.eInvoiceSubmission_TypeEInvoiceRadio).performClick();
        openSubmissionPreview();
        assertEquals(R.id.nav_eInvoiceSubmissionPreview, activity.navController.getCurrentDestination().getId());

        // A bill without a buyer name stops the whole batch before anything is sent.
        click(R.id.eInvoiceSubmissionPreview_submitBtn);
        enterPasscode("123456");
        waitForDialogText(string(R.string.string_eInvoiceHandlerHintEmptyBuyerName));
        // The empty name stops the batch before anything is sent, so the server holds no document.
        assertEquals(0, server.eInvoiceDocuments().size());

        // The buyer name is put right (as the bill remark popup does), then the batch goes through.
        TestSetup.inBackground(() -> {
            BillRemarkEntity remark = db().billRemarkDAO().findWithBillNo(second);
            remark.companyName = "SECOND BUYER";
            db().billRemarkDAO().update(remark);
        });
        // The hint dialog is dismissed before submitting again; the corrected name was written
        // only to the remark row.
        latestShowing(Dialog.class).dismiss();
        click(R.id.eInvoiceSubmissionPreview_submitBtn);
        enterPasscode("123456");
        waitForDestination(R.id.nav_eInvoiceSubmissionResult);
        // The server keys documents by UUID. Each document's internalId is a bill number, and that
        // bill must store the same key as IRBM_UUID and keep type 17.
        JsonObject docs = server.eInvoiceDocuments();
        assertEquals(2, docs.size());
        for (Map.Entry<String, JsonElement> e : docs.entrySet()) {
            JsonObject doc = e.getValue().getAsJsonObject();
            assertEquals(doc.toString(), "Valid", doc.get("status").getAsString());
            BillEntity b = bill(doc.get("internalId").getAsString());
            assertEquals(e.getKey(), b.IRBM_UUID);
            assertEquals(17, b.IRBM_SubmissionType);
        }
        // The result screen polls the submission and stores the validation.
        TestSetup.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the next poll, as time passes
            // The loop ends when both bills read status 2; each pass first lets one second of
            // looper time run so the result screen's next poll fires.
            return bill(first).IRBM_Status == 2 && bill(second).IRBM_Status == 2;
        }, 10000);
        // A long id is stored along with the validation.
        assertFalse(bill(first).IRBM_LongID.isEmpty());
    }

    @Test
    public void leavingTheResultPageWhileAPollWaitsForTheServerDoesNotCrash() throws Exception {
        writeSupplierProfile();
        launch();
        saveBill(17, "BUYER SDN BHD", "C9876543210");
        submitThroughPreview(R.id.eInvoiceSubmission_TypeEInvoiceRadio, R.id.nav_eInvoiceSubmissionResult);

        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        // setSoTimeout bounds accept to 10000 ms, so a poll that never connects fails the test
        // instead of hanging it.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The first poll's request reaches a server that accepts and never answers.
            app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                    .putString(EInvoiceValue.PREF_API_BASE_URL, "http://127.0.0.1:" + silent.getLocalPort()).commit();
            silent.setSoTimeout(10000);
            // Two seconds of looper time let the result screen's next poll fire at the new base
            // URL; accept returns once that poll connects.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Socket request = silent.accept();
            // get fails the test if no thread's stack mentions the result fragment.
            Thread worker = Thread.getAllStackTraces().entrySet().stream()
                    .filter(t -> Arrays.toString(t.getValue()).contains("EInvoiceSubmissionResultFragment"))
                    .findFirst().get().getKey();
            activity.navController.popBackStack(); // as exitConfirm leaves the page
            ShadowLooper.idleMainLooper();
            silent.close();
            // Closing the accepted connection makes the waiting poll fail after the page has gone.
            request.close(); // the poll fails after the page is gone
            worker.join(10000);
            assertFalse(worker.isAlive());
            ShadowLooper.idleMainLooper();
            // The requested orientation must no longer be locked once the failed poll has been
            // handled.
            assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // Crashes are checked after the handler is restored; the list still holds anything
        // recorded while the worker ran.
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }

    // ---- Job 14.2: batch submission, consolidated ----------------------------------------------

    @Test
    public void submitConsolidatedEInvoice() throws Exception {
        writeSupplierProfile();
        launch();
        // Both type-18 bills share the buyer name and TIN, and below they end up in a single
        // consolidated document.
        String first = saveBill(18, "CASH SALES", "EI00000000010");
        String second = saveBill(18, "CASH SALES", "EI00000000010");

        // No type radio is clicked, so the screen's initial type is the one that picks up these
        // bills.
        navigate(R.id.nav_eInvoiceContainer);
        openSubmissionPreview();
        click(R.id.eInvoiceSubmissionPreview_submitBtn);
        enterPasscode("123456");
        waitForDestination(R.id.nav_eInvoiceDetailConsolidate);

        JsonObject docs = server.eInvoiceDocuments();
        // Two bills give one document whose internalId is C01-CI-00001. Both bills and the
        // profile's lastConsEInvNo record that number, and a consolidated row is stored under it.
        assertEquals(1, docs.size());
        JsonObject doc = docs.entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("C01-CI-00001", doc.get("internalId").getAsString());
        assertEquals(doc.toString(), "Valid", doc.get("status").getAsString());
        assertEquals("C01-CI-00001", bill(first).IRBM_InternalID);
        assertEquals("C01-CI-00001", bill(second).IRBM_InternalID);
        assertEquals("C01-CI-00001", activity.mainViewModel.POSProfile.lastConsEInvNo);
        assertNotNull(consolidated("C01-CI-00001"));

        // Job 14.5: the consolidated e-invoice screen queries the new document, then cancels it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestSetup.waitFor(() -> consolidated("C01-CI-00001").IRBM_Status == 2 && bill(first).IRBM_Status == 2, 10000);
        assertFalse(consolidated("C01-CI-00001").IRBM_LongID.isEmpty());
        click(R.id.eInvoiceDetailConsolidate_cancelEInvoiceBtn);
        // The cancel popup is the latest PopupWindow the application shadow saw. Its fields are
        // public, so the test fills in the reason and presses cancel directly.
        CancelDocumentPopUpWindow cancel = (CancelDocumentPopUpWindow) shadowOf(app).getLatestPopupWindow();
        cancel.cancelReasonEditText.setText("Wrong period");
        cancel.btn_cancelDocument.performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("123456");
        // Cancelling sets status 4 on the consolidated row and on its bills, and the server marks
        // that UUID Cancelled.
        TestSetup.waitFor(() -> consolidated("C01-CI-00001").IRBM_Status == 4 && bill(second).IRBM_Status == 4, 10000);
        String uuid = consolidated("C01-CI-00001").IRBM_UUID;
        assertEquals("Cancelled", server.eInvoiceDocuments().getAsJsonObject(uuid).get("status").getAsString());
    }

    /**
     * Reads the consolidated row by its CI number off the main thread; the result is null if no
     * such row exists.
     */
    private ConsolidateEInvoiceEntity consolidated(String internalId) {
        ConsolidateEInvoiceEntity[] c = new ConsolidateEInvoiceEntity[1];
        TestSetup.inBackground(() -> c[0] = db().consolidateEInvoiceDAO().findWithCINo(internalId));
        return c[0];
    }

    // ---- Jobs 14.3 / 14.4: browse e-invoices, work on one ------------------------------------

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void browseSubmitRefreshShowQrAndCancelOneEInvoice() throws Exception {
        // The native graphics mode set on this test makes BitmapFactory decode real pixels, as the
        // drawable check further down requires.
        writeSupplierProfile();
        launch();
        String billNo = saveBill(17, "BUYER SDN BHD", "C9876543210");

        // The e-invoice list (tab 2 of the E-Invoice screen) opens the bill's e-invoice.
        navigate(R.id.nav_eInvoiceContainer);
        ViewPager2 pager = activity.findViewById(R.id.eInvoiceContainer_viewPager);
        // The list is tab 2 of the container pager. setCurrentItem without smooth scrolling,
        // followed by an idle, shows it at once.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.eInvoiceList_recyclerview);
        // Waits until the adapter holds exactly the one saved bill and its first row is laid out,
        // so the click lands on a real item view.
        TestSetup.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null, 5000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_eInvoiceDetail, activity.navController.getCurrentDestination().getId());

        // Submit this one bill.
        click(R.id.eInvoiceDetail_submitEInvoiceBtn);
        enterPasscode("123456");
        // Submission runs in the background; the wait needs one document on the server and status
        // 1 on the bill.
        TestSetup.waitFor(() -> server.eInvoiceDocuments().size() == 1 && bill(billNo).IRBM_Status == 1, 10000);
        String uuid = bill(billNo).IRBM_UUID;
        assertEquals(billNo, server.eInvoiceDocuments().getAsJsonObject(uuid).get("internalId").getAsString());

        // Refresh the status: validated.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds pass before the refresh. The refresh must then bring status 2 and a long id.
        click(R.id.eInvoiceDetail_getDocumentStatusBtn);
        TestSetup.waitFor(() -> bill(billNo).IRBM_Status == 2, 10000);
        assertFalse(bill(billNo).IRBM_LongID.isEmpty());

        // The validation QR links to the portal share page of this document.
        click(R.id.eInvoiceDetail_showQRCodeBtn);
        PopupWindow qr = shadowOf(app).getLatestPopupWindow();
        assertTrue(qr.isShowing());
        // The QR popup must show the share link built from the portal base URL, the document UUID
        // and its long id. The assertion message prints the popup's text on failure.
        assertTrue(allText(qr.getContentView()), allText(qr.getContentView()).contains(
                server.baseUrl() + "/myinvois/" + uuid + "/share/" + bill(billNo).IRBM_LongID));
        // the LHDN mark that the QR codes carry decodes as a bitmap
        assertNotNull(android.graphics.BitmapFactory.decodeResource(activity.getResources(), R.drawable.lhdn));
        qr.dismiss();

        // Cancel within the window: an empty reason is refused, then reason + passcode cancel it.
        click(R.id.eInvoiceDetail_cancelEInvoiceBtn);
        CancelDocumentPopUpWindow cancel = (CancelDocumentPopUpWindow) shadowOf(app).getLatestPopupWindow();
        // Pressing cancel with no reason sets the empty-reason error on the text field and sends
        // nothing.
        cancel.btn_cancelDocument.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(string(R.string.string_eInvoiceHintEmptyCancelReason), String.valueOf(cancel.cancelReasonTextField.getError()));
        cancel.cancelReasonEditText.setText("Wrong buyer");
        cancel.btn_cancelDocument.performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("123456");
        TestSetup.waitFor(() -> bill(billNo).IRBM_Status == 4, 10000);
        // The server keeps the typed reason as documentStatusReason.
        JsonObject doc = server.eInvoiceDocuments().getAsJsonObject(uuid);
        assertEquals("Cancelled", doc.get("status").getAsString());
        assertEquals("Wrong buyer", doc.get("documentStatusReason").getAsString());
    }

    // ---- Job 14.6: taxpayer validate / search / MyInvois QR (profile screen) -----------------

    /** Settings › E-Invoice › Edit supplier, with the supplier's TIN known to the stand-in. */
    private void openSupplierProfileEditor() {
        writeSupplierProfile();
        // The app's own intermediary credentials validate the supplier's own TIN.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putString(EInvoiceValue.PREF_INTERMEDIARY_CLIENT_ID + "Sandbox", "intermediary")
                .putString(EInvoiceValue.PREF_INTERMEDIARY_CLIENT_SECRET + "Sandbox", "intermediary-secret")
                .commit();
        // This intermediary client matches the credentials stored under the Sandbox-suffixed
        // preference keys, in line with the sandbox profile.
        server.registerEInvoiceClient("intermediary", "intermediary-secret", "C0000000001", true);
        // The supplier's taxpayer record; QR-SUPPLIER is the QR text the scan step later returns.
        server.addTaxpayer("{\"tin\":\"" + TIN + "\",\"name\":\"TEST TRADING SDN BHD\",\"idType\":\"BRN\",\"idNumber\":\"201901000005\"}", "QR-SUPPLIER");
        launch();
        openEInvoiceSettingsTab();
        assertTrue(activity.findViewById(R.id.eInvoiceSetting_EditSupplierBtn).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_eInvoiceProfileEdit, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void validateSearchAndScanTaxpayerOnTheSupplierProfile() throws Exception {
        openSupplierProfileEditor();

        // A TIN that does not belong to the BRN is refused.
        setText(R.id.eInvoiceProfileEdit_TINEditText, "C1111111111");
        // A TIN that the server does not pair with the profile's id number is reported invalid.
        click(R.id.eInvoiceProfileEdit_validateTINBtn);
        waitForDialogText(string(R.string.string_eInvoiceHandlerTINAndIDInvalid));
        latestShowing(Dialog.class).dismiss();

        // Search by BRN fills the TIN, which then validates.
        setText(R.id.eInvoiceProfileEdit_TINEditText, "");
        // A search with an empty TIN fills the field from the server; the wait reads the field
        // until it equals TIN.
        click(R.id.eInvoiceProfileEdit_searchTINBtn);
        TestSetup.waitFor(() -> TIN.equals(this.<TextView>view(R.id.eInvoiceProfileEdit_TINEditText).getText().toString()), 10000);
        latestShowing(Dialog.class).dismiss();
        click(R.id.eInvoiceProfileEdit_validateTINBtn);
        waitForDialogText(string(R.string.string_titleWindowTINIsMatch));
        latestShowing(Dialog.class).dismiss();

        // The MyInvois QR of the taxpayer fills name and TIN.
        setText(R.id.eInvoiceProfileEdit_TINEditText, "");
        setText(R.id.eInvoiceProfileEdit_NameEditText, "");
        click(R.id.eInvoiceProfileEdit_scanMyInvoisQRBtn);
        // The scan button starts an activity for result. The test answers it with RESULT_OK and a
        // SCAN_RESULT extra holding the QR text in Base64.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("SCAN_RESULT",
                Base64.getEncoder().encodeToString("QR-SUPPLIER".getBytes()));
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, result);
        TestSetup.waitFor(() -> "TEST TRADING SDN BHD".equals(this.<TextView>view(R.id.eInvoiceProfileEdit_NameEditText).getText().toString()), 10000);
        assertEquals(TIN, this.<TextView>view(R.id.eInvoiceProfileEdit_TINEditText).getText().toString());
        latestShowing(Dialog.class).dismiss();

        // Saving stores the scanned name and TIN, and idType stays 1.
        click(R.id.eInvoiceProfileEdit_saveBtn);
        EInvoiceProfileEntity[] saved = new EInvoiceProfileEntity[1];
        TestSetup.inBackground(() -> saved[0] = db().eInvoiceProfileDAO().getInfo());
        assertEquals("TEST TRADING SDN BHD", saved[0].name);
        assertEquals(TIN, saved[0].TIN);
        assertEquals(1, saved[0].idType);
    }

    @Test
    public void leavingTheSupplierProfileWhileATinSearchWaitsDoesNotCrash() throws Exception {
        openSupplierProfileEditor();
        leaveWhileTheRequestWaits(R.id.eInvoiceProfileEdit_searchTINBtn, "EInvoiceProfileEditFragment");
    }

    @Test
    public void emptyTinMarkIsClearedByAValidTinOnTheSupplierProfile() throws Exception {
        openSupplierProfileEditor();
        emptyMarkIsClearedByAValidValue(R.id.eInvoiceProfileEdit_TINEditText, R.id.eInvoiceProfileEdit_validateTINBtn,
                R.string.string_hintEmptyTIN, TIN, R.string.string_titleWindowTINIsMatch);
    }

    @Test
    public void validateAndSearchBuyerTinOnTheNewCustomerScreen() throws Exception {
        writeSupplierProfile();
        server.addTaxpayer("{\"tin\":\"C9876543210\",\"name\":\"BUYER SDN BHD\",\"idType\":\"BRN\",\"idNumber\":\"201901000099\",\"state\":\"01\"}", "QR-BUYER");
        launch();
        navigate(R.id.nav_newCustomer);
        AutoCompleteTextView idType = view(R.id.newCustomer_IdentificationTypeEditText);
        // The id type is set through the dropdown text without filtering, then the BRN that the
        // taxpayer record carries is entered.
        idType.setText(string(R.string.string_eInvoiceSettingTitleIdentificationType1), false);
        setText(R.id.newCustomer_BRNEditText, "201901000099");

        setText(R.id.newCustomer_TINEditText, "C1111111111");
        click(R.id.newCustomer_validateTINBtn);
        waitForDialogText(string(R.string.string_eInvoiceHandlerTINAndIDInvalid));
        latestShowing(Dialog.class).dismiss();

        setText(R.id.newCustomer_TINEditText, "");
        click(R.id.newCustomer_searchTINBtn);
        TestSetup.waitFor(() -> "C9876543210".equals(this.<TextView>view(R.id.newCustomer_TINEditText).getText().toString()), 10000);
        latestShowing(Dialog.class).dismiss();
        click(R.id.newCustomer_validateTINBtn);
        waitForDialogText(string(R.string.string_titleWindowTINIsMatch));
        latestShowing(Dialog.class).dismiss();

        // The buyer's MyInvois QR fills the State from its state code.
        click(R.id.billRemark_scanMyInvoisQRBtn);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", Base64.getEncoder().encodeToString("QR-BUYER".getBytes())));
        waitForDialogText(string(R.string.string_eInvoiceInquiryMyInvoisQRSuccessfully));
        // The taxpayer record's state code 01 shows as Johor in the State field.
        assertEquals("Johor", this.<TextView>view(R.id.newCustomer_StateEditText).getText().toString());
    }

    @Test
    public void searchAndValidateBuyerTinInTheBillRemark() throws Exception {
        writeSupplierProfile();
        server.addTaxpayer("{\"tin\":\"C9876543210\",\"name\":\"BUYER SDN BHD\",\"idType\":\"BRN\",\"idNumber\":\"201901000099\"}", null);
        launch();
        // Home's "open counter" (cashier ADMIN, passcode), then the counter's new-bill button.
        assertTrue(activity.findViewById(R.id.home_openCounter).performClick());
        ShadowLooper.idleMainLooper();
        // Opening the counter takes the popup's open button and the passcode. The wait ends once
        // the profile reports the counter open and a cashier is set.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.OpenCounterPopUp_openButton).performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("123456");
        TestSetup.waitFor(() -> activity.mainViewModel.POSProfile.counterOpening && activity.mainViewModel.userCashier != null, 5000);
        assertTrue(activity.findViewById(R.id.addNewBill).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_bill, activity.navController.getCurrentDestination().getId());

        click(R.id.billing_remarkBtn);
        // The remark popup exposes its fields, so name, id number and TIN are set directly;
        // validate and search are buttons in its content view.
        BillRemarkPopUpWindow remark = (BillRemarkPopUpWindow) shadowOf(app).getLatestPopupWindow();
        remark.companyName.setText("BUYER SDN BHD");
        remark.IdentificationNo.setText("201901000099");
        remark.TINEditText.setText("C1111111111");
        remark.getContentView().findViewById(R.id.billRemark_validateTINBtn).performClick();
        waitForDialogText(string(R.string.string_eInvoiceHandlerTINAndIDInvalid));
        latestShowing(Dialog.class).dismiss();

        remark.TINEditText.setText("");
        remark.getContentView().findViewById(R.id.billRemark_searchTINBtn).performClick();
        TestSetup.waitFor(() -> "C9876543210".equals(remark.TINEditText.getText().toString()), 10000);
        latestShowing(Dialog.class).dismiss();
        remark.getContentView().findViewById(R.id.billRemark_validateTINBtn).performClick();
        // With name, id number and the TIN found by the search, validation reports every value
        // valid.
        waitForDialogText(string(R.string.string_titleWindowAllValid));
    }

    @Test
    public void consolidatedEInvoiceIsPostedToTheLinkServer() throws Exception {
        // The link server is given an ADMIN user whose password equals the passcode entered during
        // the submission.
        server.putRows("user", "[{\"name\":\"ADMIN\",\"loginId\":\"ADMIN\",\"password\":\"123456\",\"isCashier\":true,"
                + "\"canvoid\":true,\"canCloseCounter\":true,\"canSetting\":true}]");
        // The information row is switched to link mode with the server's /link/ URL before launch.
        // The profile read at launch then has linkServer set, as the next assertion checks.
        TestSetup.inBackground(() -> {
            InformationEntity info = db().informationDAO().getInfo();
            info.linkServer = true;
            info.serverURL = server.baseUrl() + "/link/";
            db().informationDAO().update(info);
        });
        writeSupplierProfile();
        launch();
        assertTrue(activity.mainViewModel.POSProfile.linkServer);
        String first = saveBill(18, "CASH SALES", "EI00000000010");
        String second = saveBill(18, "CASH SALES", "EI00000000010");

        submitThroughPreview(R.id.eInvoiceSubmission_TypeConsolidatedEInvoiceRadio, R.id.nav_eInvoiceDetailConsolidate);
        // Submission posts the consolidated document to the link server under its CI number, and
        // the posted body must mention both bill numbers.
        TestSetup.waitFor(() -> server.postedConsolidates().has("C01-CI-00001"), 10000);
        String posted = server.postedConsolidates().get("C01-CI-00001").toString();
        assertTrue(posted, posted.contains(first) && posted.contains(second));
    }
}
