/*
 * Exercises licence handling against the test server's licence endpoints. It covers start-up
 * evaluation of a key that does not verify, refresh from the menu and from Settings, re-activation
 * with a new key, saving changed server URLs, and the customer display on a second screen. Refused
 * requests are checked by reading the licence columns of the information row before the action and
 * comparing them after, so any partial write fails. Requests run off the main thread, so each test
 * polls the recorded request counts. A start-up renewal is sent first, so the refresh tests wait
 * for it before triggering their own.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;
import android.widget.EditText;

import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.componments.MainPresentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Licence dialogs and refresh (start-up evaluation, menu and Settings > Counter), and the customer display. */
@RunWith(RobolectricTestRunner.class)
public class LicenceJobsTest extends CounterTestBase {

    /**
     * The one-element array lets the background lambda hand the row back; the result is null when
     * no information row exists.
     */
    private InformationEntity info() {
        InformationEntity[] info = new InformationEntity[1];
        TestSetup.inBackground(() -> info[0] = PosSysDatabase.getInstance(app).informationDAO().getInfo());
        return info[0];
    }

    /** What a refused refresh must leave as it was. */
    private static List<String> licenceFields(InformationEntity info) {
        // List equality compares element by element and accepts nulls, so one changed or newly
        // cleared column makes the lists differ.
        return Arrays.asList(info.licenseKey, info.expireDate, info.company, info.productId, info.counterId,
                info.token, info.activateLicenseServerURL, info.serverURL);
    }

    /**
     * The generic return lets callers assign the view to any View subtype without a cast.
     */
    private static <T extends View> T find(int id) {
        return TestSetup.shownView(id);
    }

    @Test
    public void startUpShowsTheInvalidLicenceDialogForAKeyThatDoesNotVerify() throws Exception {
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        // MainActivity is built directly here, not through launch, so its start-up licence check
        // runs on these rows.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the invalid-licence dialog be shown before it is inspected.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mainViewModel.hardExpired);
        assertTrue(CounterJobsTest.dialogText(ShadowDialog.getLatestDialog())
                .contains(activity.getString(R.string.string_hintLicenseInvalidContent)));
        // and the silent renewal went to the licence server
        TestSetup.waitFor(() -> server.requests("mpos_auto_activate").size() == 1, 10000);
    }

    @Test
    public void refreshFromTheMenuReachesTheLicenceServerWhichRefuses() throws Exception {
        launch(false);
        // Waiting for the start-up renewal first means the count of 2 below belongs to the menu
        // refresh.
        TestSetup.waitFor(() -> server.requests("mpos_auto_activate").size() == 1, 10000);
        List<String> before = licenceFields(info());
        // Resetting toasts makes the count below cover only this refresh's messages.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.mainAction_syncInfo);
        TestSetup.waitFor(() -> server.requests("mpos_auto_activate").size() == 2, 10000);
        // The second recorded request is the menu's; its counterid header must match C01 from the
        // written rows.
        assertEquals("C01", server.requests("mpos_auto_activate").get(1).header("counterid"));
        TestSetup.waitFor(() -> ShadowToast.shownToastCount() >= 2, 10000); // "sync info", then the refusal
        assertEquals(before, licenceFields(info()));
    }

    @Test
    public void refreshFromSettingsCounterReachesTheLicenceServerWhichRefuses() throws Exception {
        launch(false);
        TestSetup.waitFor(() -> server.requests("mpos_auto_activate").size() == 1, 10000);
        List<String> before = licenceFields(info());
        navigateFromDrawer(R.id.nav_setting);
        View getInfo = find(R.id.setting_getInfoFromServerBtn);
        getInfo.performClick();
        TestSetup.waitFor(() -> server.requests("mpos_auto_activate").size() == 2, 10000);
        // The comparison waits until the button is visible again, after the refused request has
        // been handled.
        TestSetup.waitFor(() -> getInfo.getVisibility() == View.VISIBLE, 10000);
        assertEquals(before, licenceFields(info()));
    }

    @Test
    public void reActivateSendsTheNewKeyAndARefusalChangesNothing() throws Exception {
        launch(false);
        List<String> before = licenceFields(info());
        navigateFromDrawer(R.id.nav_setting);
        find(R.id.setting_activateLicenseBtn).performClick();
        ShadowLooper.idleMainLooper();
        find(R.id.activateLicense_activateButton).performClick(); // no key: refused before any request
        assertEquals(activity.getString(R.string.string_generalPlsEnterActivateKey), ShadowToast.getTextOfLatestToast());
        // A count of zero shows the empty key was refused locally.
        assertEquals(0, server.requests("mpos_activate").size());

        ((EditText) find(R.id.activateLicense_licenseKey)).setText("NEW-KEY-0001");
        find(R.id.activateLicense_activateButton).performClick();
        TestSetup.waitFor(() -> server.requests("mpos_activate").size() == 1, 10000);
        // The body is decoded as UTF-8 and must contain the typed key, showing the new key is what
        // gets sent.
        assertTrue(new String(server.requests("mpos_activate").get(0).body, StandardCharsets.UTF_8).contains("NEW-KEY-0001"));
        TestSetup.waitFor(() -> find(R.id.activateLicense_activateButton).getVisibility() == View.VISIBLE, 10000);
        ShadowLooper.idleMainLooper();
        assertEquals(before, licenceFields(info()));
    }

    @Test
    public void changedServerUrlsAreSavedAndTheNextRefreshUsesThem() throws Exception {
        launch(true);
        navigateFromDrawer(R.id.nav_setting);
        find(R.id.setting_modifyServerUrlBtn).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.CheckBox useDefault = find(R.id.serverEditor_UrlCheckBox);
        // performClick runs the checkbox's listener, and the box is toggled only when checked, so
        // it always ends unchecked.
        if (useDefault.isChecked()) useDefault.performClick();
        ((EditText) find(R.id.serverEditor_activateServerUrl)).setText(server.baseUrl() + "/licence2");
        ((EditText) find(R.id.serverEditor_serverUrl)).setText(server.baseUrl() + "/link");
        find(R.id.serverEditor_saveButton).performClick();
        ShadowLooper.idleMainLooper();
        InformationEntity saved = info();
        assertEquals(server.baseUrl() + "/licence2", saved.activateLicenseServerURL);
        // "/link" is typed but "/link/" is stored, so the save adds the trailing slash.
        assertEquals(server.baseUrl() + "/link/", saved.serverURL);

        // sent is the count before the refresh, so the new request sits at index sent.
        int sent = server.requests("mpos_auto_activate").size();
        shadowOf(activity).clickMenuItem(R.id.mainAction_syncInfo);
        TestSetup.waitFor(() -> server.requests("mpos_auto_activate").size() == sent + 1, 10000);
        assertTrue(server.requests("mpos_auto_activate").get(sent).path.contains("licence2"));
    }

    @Test
    public void dualScreenShowsTheCustomerDisplayOnTheSecondDisplay() throws Exception {
        // commit() writes synchronously, so the preference is in place before MainActivity reads
        // it.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("dual_screen", true).commit();
        // Adding a display makes it the second entry of getDisplays(), read as index 1 below.
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        launch(false);
        Display second = ((DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()[1];
        MainPresentation presentation = null;
        // Every shown dialog is scanned and the last MainPresentation found is kept.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MainPresentation) presentation = (MainPresentation) dialog;
        }
        assertTrue(presentation != null && presentation.isShowing());
        // Equal display ids show the presentation went to the added display rather than the
        // default one.
        assertEquals(second.getDisplayId(), presentation.getDisplay().getDisplayId());
        assertTrue(presentation.imageView != null);
    }
}
