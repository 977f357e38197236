/*
 * Exercises the WhatsApp settings and sending against the test server, which records each message
 * it receives so the tests can read them back. The first test rejects link text that is not JSON,
 * saves a valid link into the information row, follows the status from disconnected to connected
 * once the server links the tenant, and sends a test message. The second writes the WhatsApp
 * settings directly, builds a new MainActivity, opens and closes the counter and checks that the
 * settlement PDF is sent automatically to the default number, then shares it again by hand.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.ui.componments.SendWhatsappDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WhatsApp (jobs 19.1-19.3) against the stand-in tenant API, which keeps what it is sent. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppJobsTest extends SettingsAreaJobsBase {

    /**
     * The saved API URL must equal this string, trailing slash included, as the check after saving
     * shows.
     */
    private String api() {
        return server.baseUrl() + "/";
    }

    @Test
    public void linkTheAccountThenATestMessageReachesTheNumber() throws Exception {
        launch(false);
        drawer(R.id.nav_setting);
        click(find(R.id.setting_WhatsAppOwnApiManageBtn));
        assertEquals(R.id.nav_whatsappManage, destination());

        // a link JSON that is not one is refused
        EditText link = ((TextInputLayout) find(R.id.whatsappManage_linkJsonInput)).getEditText();
        link.setText("{not json");
        // Clearing the toast record makes the next check see only the toast raised by this click.
        ShadowToast.reset();
        click(find(R.id.whatsappManage_applyJsonBtn));
        assertEquals(str(R.string.string_whatsappManageJsonInvalid), ShadowToast.getTextOfLatestToast());

        // A link carrying api, tenantId and token; applying it fills the form and saving writes
        // all three to the information row.
        link.setText("{\"api\":\"" + api() + "\",\"tenantId\":\"shop1\",\"token\":\"tok-1\"}");
        click(find(R.id.whatsappManage_applyJsonBtn));
        click(find(R.id.whatsappManage_saveBtn));
        InformationEntity info = query(() -> db().informationDAO().getInfo());
        assertEquals(api(), info.whatsAppApiUrl);
        assertEquals("shop1", info.whatsAppTenantId);
        assertEquals("tok-1", info.whatsAppToken);
        // a tenant not linked yet is logged out with a QR: the open-link button shows
        TextView status = find(R.id.whatsappManage_statusText);
        // The status arrives from the server later, so it is polled rather than read at once.
        waitFor(() -> "disconnected".equals(status.getText().toString()));
        View openLink = find(R.id.whatsappManage_openLinkBtn);
        // the link page it opens shows the tenant's state and the QR value to scan
        click(openLink);
        WebView page = latestDialog().findViewById(R.id.webview_simple);
        // Robolectric's WebView only records the URL it was given, so the test fetches that page
        // itself and checks the tenant state and the QR value beginning "link:shop1:".
        okhttp3.Request get = new okhttp3.Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build();
        String html = new okhttp3.OkHttpClient().newCall(get).execute().body().string();
        assertTrue(html, html.contains("disconnected") && html.contains("link:shop1:"));
        // once linked on the phone, the refreshed status names the account and hides the button
        server.linkWhatsAppTenant("shop1", "60123000111");
        // The status does not change by itself after the tenant is linked; it is read again only
        // on refresh.
        click(find(R.id.whatsappManage_refreshStatusBtn));
        waitFor(() -> "connected".equals(status.getText().toString()));
        // The linked account is shown as the tenant id followed by the WhatsApp address of the
        // number.
        assertEquals("shop1 (60123000111@s.whatsapp.net)", ((TextView) find(R.id.whatsappManage_linkedUserText)).getText().toString());
        assertEquals(View.GONE, openLink.getVisibility());

        // test send: with no number typed and no default number nothing is sent
        click(find(R.id.whatsappManage_testSendBtn));
        SendWhatsappDialog dialog = (SendWhatsappDialog) latestDialog();
        ShadowToast.reset();
        // With no number typed and no default number set, sending only shows a toast and nothing
        // reaches the server.
        click(dialog.findViewById(R.id.sendWhatsapp_sendButton));
        assertEquals(str(R.string.string_WhatsAppEmptyPhoneNo), ShadowToast.getTextOfLatestToast());
        // Typed with a plus, spaces and dashes, the number is sent as digits only: "+60 12-345
        // 6789" arrives as "60123456789".
        type(dialog.findViewById(R.id.sendWhatsapp_sendNumberTextField), "+60 12-345 6789");
        click(dialog.findViewById(R.id.sendWhatsapp_sendButton));
        waitFor(() -> server.whatsAppMessages().size() == 1);
        JsonObject sent = server.whatsAppMessages().get(0).getAsJsonObject();
        assertEquals("shop1", sent.get("tenantId").getAsString());
        assertEquals("60123456789", sent.get("to").getAsString());
        assertTrue(sent.get("message").getAsString().contains("Testing whatsapp function"));
    }

    @Test
    public void closingTheCounterSendsTheSettlementToTheDefaultNumber() throws Exception {
        launch(false);
        // Room refuses the main thread, so the settings are written on a worker thread;
        // auto-backup is turned off so only the WhatsApp send runs at close.
        TestSetup.inBackground(() -> {
            db().informationDAO().setWhatsAppOwnApiConfig(api(), "shop1", "tok-1");
            db().informationDAO().setDefaultWhatsAppNo("60198765432");
            db().informationDAO().setCloseCounterAutoSendWhatsApp(true);
            db().informationDAO().setCloseCounterAutoBackup(false);
        });
        // A new activity is built after the settings are written, and its session is marked
        // licensed again.
        activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.markLicenceValid(activity);
        idle();

        click(find(R.id.home_openCounter));
        click(find(R.id.OpenCounterPopUp_openButton));
        // 123456 is ADMIN's passcode in the activation rows; opening and closing each need it.
        enterPasscode("123456");
        click(find(R.id.home_closeCounter));
        click(find(R.id.CloseCounterPopUp_closeButton));
        enterPasscode("123456");

        // The close sends the settlement on its own; the message names a PDF file that exists and
        // is not empty.
        waitFor(() -> server.whatsAppMessages().size() == 1);
        JsonObject sent = server.whatsAppMessages().get(0).getAsJsonObject();
        assertEquals("60198765432", sent.get("to").getAsString());
        assertTrue(sent.get("filename").getAsString().endsWith(".pdf"));
        assertTrue(new java.io.File(sent.get("file").getAsString()).length() > 0);

        // and from the settlement shown after the close, by hand to the default number
        assertEquals(R.id.nav_settlement, destination());
        click(find(R.id.settlement_shareWhatsAppButton));
        SendWhatsappDialog dialog = (SendWhatsappDialog) latestDialog();
        // The default-number button fills in the stored 60198765432.
        click(dialog.findViewById(R.id.sendWhatsapp_defaultNoBtn));
        click(dialog.findViewById(R.id.sendWhatsapp_sendButton));
        waitFor(() -> server.whatsAppMessages().size() == 2);
        JsonObject shared = server.whatsAppMessages().get(1).getAsJsonObject();
        assertEquals("60198765432", shared.get("to").getAsString());
        // Same file name as the automatic send, so both messages carry the same settlement report.
        assertEquals(sent.get("filename").getAsString(), shared.get("filename").getAsString());
    }
}
