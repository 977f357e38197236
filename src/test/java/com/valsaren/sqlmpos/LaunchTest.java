/*
 * Drives the app's launch path under Robolectric. On an empty install it goes from splash to main
 * to login, and when the stored database file carries a schema version newer than the app it goes
 * from splash to the database error screen. It also covers the login screen's activation, which
 * the licence server refuses. Each activity is built from the Intent the previous one started, so
 * each screen sees the extras passed along the chain. The activation test reads private fields by
 * reflection and polls until the background request ends before checking that no information row
 * was written.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends CounterTestBase {

    @Test
    public void freshInstallReachesLoginThroughMain() {
        // setup() runs create, start and resume, so the splash has already chosen where to go and
        // its started Intent can be read from the shadow.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toMain = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // Building MainActivity from toMain gives it exactly the Intent the splash sent; on a
        // fresh install it then starts login itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        Intent toLogin = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertNotNull(toLogin);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
    }

    @Test
    public void databaseThatCannotOpenLeadsToTheErrorScreen() throws Exception {
        // The file must carry the name the app opens, or the splash would create a fresh database
        // and reach main instead.
        File dbFile = app.getDatabasePath("PosSystemDatabase");
        dbFile.getParentFile().mkdirs();
        // a database written by a newer version of the app: Room has no migration down to 30
        try (android.database.sqlite.SQLiteDatabase newer =
                     android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(dbFile, null)) {
            // setVersion writes SQLite's user_version header, and the try block closes the file
            // before the splash opens it.
            newer.setVersion(31);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(DatabaseErrorActivity.class.getName(), next.getComponent().getClassName());
        // The splash carries its failure text in the "error" extra; building the error screen from
        // next hands that same extra on.
        String error = next.getStringExtra("error");
        assertNotNull(error);

        DatabaseErrorActivity screen = Robolectric.buildActivity(DatabaseErrorActivity.class, next).setup().get();
        TextView detail = screen.findViewById(R.id.dbError_detail);
        // A non-empty detail shows the extra's text reached the view.
        assertTrue(detail.getText().length() > 0);
    }

    @Test
    public void activationIsRefusedByTheLicenceServerAndNothingIsWritten() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // binding is private to LoginActivity, so it is read by reflection to reach the hidden
        // views.
        ActivityLoginBinding binding = ReflectionHelpers.getField(login, "binding");

        // an empty key is refused before any request
        binding.loginActivateBtn.performClick();
        assertEquals(login.getString(R.string.string_generalPlsEnterActivateKey), ShadowToast.getTextOfLatestToast());

        // seven taps on the version label reveal the hidden server choice; the URL points at the stand-in
        assertFalse(binding.loginUrlCheckBox.isShown());
        for (int i = 0; i < 7; i++) {
            binding.loginVersionName.performClick();
        }
        assertTrue(binding.loginUrlCheckBox.isShown());
        // The checkbox is cleared before the URL is typed, and the request count below confirms
        // the request reached the test server's licence path.
        binding.loginUrlCheckBox.setChecked(false);
        binding.loginServerUrl.setText(server.baseUrl() + "/licence");
        binding.loginActivateKey.setText("123-456-789");
        binding.loginActivateBtn.performClick();
        // activationInProgress is private; the wait ends once it is false again, which here means
        // the refused request has finished.
        TestSetup.waitFor(() -> !(boolean) ReflectionHelpers.getField(login, "activationInProgress"), 10_000);

        // Exactly one request shows the empty-key click earlier sent nothing.
        assertEquals(1, server.requests("mpos_activate").size());
        TextView title = ReflectionHelpers.getField(login, "activationStatusTitle");
        assertEquals(login.getString(R.string.string_loginActivateFail), title.getText().toString());
        Object[] info = new Object[1];
        // Room queries run off the main thread here; a null result means no information row was
        // written.
        TestSetup.inBackground(() -> info[0] = PosSysDatabase.getInstance(login).informationDAO().getInfo());
        assertNull(info[0]);

        // "Try demo" posts its own key to the same server, which refuses it too
        binding.loginTryDemoBtn.performClick();
        // Idling the looper lets the demo confirmation dialog appear before its private
        // confirmButton is read.
        ShadowLooper.idleMainLooper();
        android.widget.Button confirm = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "confirmButton");
        confirm.performClick();
        // Both the second request and the cleared flag are awaited, since the flag alone is false
        // before the demo request starts.
        TestSetup.waitFor(() -> server.requests("mpos_activate").size() == 2
                && !(boolean) ReflectionHelpers.getField(login, "activationInProgress"), 10_000);
        assertEquals("507-451-151", binding.loginActivateKey.getText().toString());
    }
}
