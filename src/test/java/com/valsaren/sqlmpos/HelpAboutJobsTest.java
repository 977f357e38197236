/*
 * Robolectric tests that open the help, about and contact screens from the drawer, then check
 * three things: what their web views load, how the release-notes web view client handles each kind
 * of link, and the update offer and download served by the test server. loadedUrls gathers the
 * last loaded URL of every WebView under a view. request builds a fixed main-frame GET request to
 * pass straight to shouldOverrideUrlLoading. waitForDialogWith polls until the newest showing
 * AlertDialog carries a given title, which it reads through shadowTitle. The inherited helpers and
 * the server field do the launching, navigation and waiting.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Help, contact, about and the app update (jobs 21.1-21.4). */
@RunWith(RobolectricTestRunner.class)
public class HelpAboutJobsTest extends SettingsAreaJobsBase {

    /**
     * Depth-first walk of the view tree. The two checks are separate ifs because a WebView is
     * itself a ViewGroup, so its children are walked too. A WebView that never loaded gives null
     * and is skipped, and repeated URLs collapse in the set.
     */
    private static void loadedUrls(View view, Set<String> urls) {
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null) urls.add(url);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loadedUrls(((ViewGroup) view).getChildAt(i), urls);
            }
        }
    }

    /**
     * Only the URL varies. Every other property is fixed as a main-frame GET with a gesture, no
     * redirect and no headers, so the calls in the test differ by URL alone.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    private AlertDialog waitForDialogWith(String title) throws Exception {
        // String.valueOf turns a missing title into the text "null", so a dialog without a title
        // view keeps the wait going instead of throwing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && title.contentEquals(String.valueOf(shadowTitle((AlertDialog) ShadowDialog.getLatestDialog()))));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static CharSequence shadowTitle(AlertDialog dialog) {
        // The title is read from the appcompat alertTitle view of the shown dialog. The result is
        // null when that view is absent.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText();
    }

    @Test
    public void helpPagesLoadAndAnUpdateLinkInTheReleaseNotesOpensTheUpdateCheck() throws Exception {
        launch(false);
        drawer(R.id.nav_help);
        View help = screen().getView();
        TabLayout tabs = help.findViewById(R.id.help_tabLayout);
        Set<String> urls = new HashSet<>();
        // Tabs are selected from index 2 down to 0, with an idle after each so that tab's page is
        // loaded before the tree is scanned. The set is never cleared, so URLs from all three tabs
        // add up.
        for (int tab = 2; tab >= 0; tab--) {
            tabs.getTabAt(tab).select();
            idle();
            loadedUrls(help, urls);
        }
        // The set's contents are the failure message, so a miss shows what did load.
        assertTrue(urls.toString(), urls.contains(str(R.string.string_helpReleaseNoteUrl)));
        assertTrue(urls.toString(), urls.contains(str(R.string.string_helpFAQUrl)));
        assertTrue(urls.toString(), urls.contains(str(R.string.string_helpEInvoiceSetUPGuideLineUrl)));

        // links in the release notes: web pages load inside, files are blocked, the app download opens the update check
        WebView notes = help.findViewById(R.id.releaseNotes_webView);
        // The client is taken from the shadow so its link decisions can be called directly,
        // without real navigation.
        android.webkit.WebViewClient client = shadowOf(notes).getWebViewClient();
        // Cleared so the null check below proves the blocked file link showed no toast, and the
        // later toast can only come from the update check.
        ShadowToast.reset();
        // False leaves the page to load inside the WebView, while true means the client handled
        // the link and the WebView does not load it.
        assertFalse(client.shouldOverrideUrlLoading(notes, request("http://127.0.0.1/help/v2.html")));
        assertTrue(client.shouldOverrideUrlLoading(notes, request("http://127.0.0.1/files/manual.pdf")));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(notes, request("https://download.vendor.example/api/mpos/download")));
        AlertDialog latest = waitForDialogWith(str(R.string.string_update_title)); // the stand-in holds this build's version
        assertTrue(((TextView) latest.findViewById(android.R.id.message)).getText().toString()
                .contains(str(R.string.string_update_latest)));
        // The checking toast shown when the update check started is still the latest one once the
        // result dialog is up.
        assertEquals(str(R.string.string_update_checking), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutChecksTheUpdateServerAndDownloadsTheNewerBuild() throws Exception {
        // The text is 15 characters, so the served file is 75,000 bytes.
        byte[] apk = "new build bytes".repeat(5000).getBytes();
        Files.createDirectories(server.dataDir().resolve("update"));
        Files.write(server.dataDir().resolve("update").resolve("app-50.apk"), apk);
        // The version code is one above this build, so the server reports a newer version named
        // 9.9.9 whose download is the file just written.
        server.setUpdateVersion(BuildConfig.VERSION_CODE + 1, "9.9.9", server.baseUrl() + "/update/app-50.apk", "Faster receipts");
        launch(false);

        drawer(R.id.nav_about);
        assertTrue(((TextView) find(R.id.about_versionName)).getText().toString().contains("v" + BuildConfig.VERSION_NAME));
        click(find(R.id.about_checkUpdateBtn));
        AlertDialog offer = waitForDialogWith(str(R.string.string_update_title));
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("v9.9.9"));
        click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        android.app.Dialog progress = null;
        // The download progress dialog is found by scanning every shown dialog for the progress
        // bar. The last match wins.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.updateDownloadProgressBar) != null) progress = d;
        }
        assertNotNull("download progress dialog", progress);
        // Copied into a final local because progress is reassigned and so cannot be captured by
        // the lambda.
        android.app.Dialog downloading = progress;
        waitFor(() -> !downloading.isShowing());
        ProgressBar bar = downloading.findViewById(R.id.updateDownloadProgressBar);
        // The detail text is the failure message, so a stalled download shows how far it got.
        assertEquals(((TextView) downloading.findViewById(R.id.updateDownloadDetail)).getText().toString(), 100, bar.getProgress());
        // The build is saved as update_ plus the version name under the app's external files dir,
        // and must match the served bytes exactly.
        File saved = new File(app.getExternalFilesDir(""), "update/update_9.9.9.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // then the installer: asked for the install permission first where the app may not install yet
        Intent next = shadowOf(activity).getNextStartedActivity();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The && binds tighter than the ||, so this passes if a VIEW intent was started or the
        // latest dialog is the install-permission request.
        assertTrue(next != null && Intent.ACTION_VIEW.equals(next.getAction())
                || str(R.string.string_update_install_permission_title).contentEquals(shadowTitle(ask)));
    }

    @Test
    public void contactPageFallsBackToTheBrowserWhenItDoesNotLoad() throws Exception {
        launch(false);
        drawer(R.id.nav_contact_us);
        WebView page = find(R.id.contact_us_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("/embed/contact"));
        // Advances the clock 16 s before tapping the browser button.
        idleFor(16000);
        click(find(R.id.contact_us_open_browser_btn));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent carries exactly the URL the web view was given.
        assertEquals(url, browser.getDataString());
    }
}
