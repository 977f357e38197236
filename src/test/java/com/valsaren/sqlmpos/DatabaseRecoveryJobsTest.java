/*
 * Covers the automatic cloud backup made when the counter closes, and the DatabaseErrorActivity
 * flow for a database the app cannot open. The recovery tests upload the broken copy, list and
 * restore backups, refuse unusable restores, and reset the database behind a long hold.
 * openRecoveryScreen builds their common start: it seeds a bill, uploads a good backup, raises the
 * file's user_version past what the app opens and follows SplashActivity to the error screen. The
 * restore tests then work through that screen's cloud tab against the test server.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Automatic cloud backup at close, and recovery from a database that will not open. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRecoveryJobsTest extends LinkServerJobsSetup {

    @Test
    public void closeCounterBacksUpToTheCloudThenReplacesThatBackup() throws Exception {
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        // The database is closed after the flag is written and before start(), so the app opens it
        // again with the flag already stored.
        TestSetup.inBackground(() -> db().informationDAO().setCloseCounterAutoBackup(true));
        closeDatabase();
        start();
        openCounter("0.00");
        saveSale("CS-0001", 10.00, 0, "CASH");
        closeCounterWithPasscode();
        // The upload finishes in the background, and the stored last upload name appears only
        // after it, so that is what the wait watches.
        TestSetup.waitFor(() -> AuthBackupManager.getLastUploadName(app) != null, 10000);
        assertEquals(1, server.backups().size());
        JsonObject backup = server.backups().get(0).getAsJsonObject();
        assertTrue(backup.get("name").getAsString().startsWith("C01_"));
        assertTrue(backup.get("name").getAsString().endsWith("_auto_closecounter"));
        assertEquals(AuthBackupManager.getLastUploadName(app), backup.get("name").getAsString());
        // The uploaded db_version must be 30, the schema version DatabaseTest expects of a fresh
        // database.
        assertEquals(30, backup.get("db_version").getAsInt());
        // Besides the upload, a local copy named with the counter id and the auto_closecounter
        // suffix is kept in the Database export folder.
        assertTrue(new File(activity.getExternalFilesDir(""), "Database/C01_auto_closecounter.db").exists());

        // The next close replaces this counter's automatic backup instead of adding one.
        activity.navController.navigate(R.id.nav_counter);
        ShadowLooper.idleMainLooper();
        openCounter("0.00");
        closeCounterWithPasscode();
        // A second close must send one replace request, leaving the server with one backup and one
        // upload request in total.
        TestSetup.waitFor(() -> server.requests("mpos_backup_replace").size() == 1, 10000);
        assertEquals(1, server.backups().size());
        assertEquals(1, server.requests("mpos_backup_upload").size());
    }

    /**
     * A backup of this counter on the server, then a database the app cannot open (its schema is
     * newer than the app's): SplashActivity sends the user to DatabaseErrorActivity.
     */
    private DatabaseErrorActivity openRecoveryScreen() throws Exception {
        startWithBills("CS-0001", now());
        // Waits until backup credentials are stored before the database is closed and its bytes
        // are taken as the good backup.
        TestSetup.waitFor(() -> AuthBackupManager.hasCredentials(app), 5000);
        closeDatabase();
        File dbFile = app.getDatabasePath("PosSystemDatabase");
        // The copy is read while the database is closed, so the good backup holds the file at
        // version 30.
        uploadBackup(Files.readAllBytes(dbFile.toPath()), "C01_good", 30);
        SQLiteDatabase broken = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Raising user_version to 31, above the version 30 the app opens, makes the file one the
        // app refuses; the error screen detail must later show 31.
        broken.execSQL("PRAGMA user_version = 31");
        // into the file itself even if a background task of the running app holds it open in WAL mode
        DatabaseUtils.longForQuery(broken, "PRAGMA wal_checkpoint(TRUNCATE)", null);
        broken.close();
        closeDatabase(); // in case a background task of the running app opened it again meanwhile

        // setup() runs SplashActivity through its lifecycle; its next started intent must target
        // DatabaseErrorActivity, and that same intent then launches the screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DatabaseErrorActivity.class.getName(), next.getComponent().getClassName());
        DatabaseErrorActivity screen = Robolectric.buildActivity(DatabaseErrorActivity.class, next).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.dbError_detail)).getText().toString().contains("31"));
        return screen;
    }

    @Test
    public void recoveryUploadsTheBrokenDatabaseListsBackupsAndRestoresOne() throws Exception {
        DatabaseErrorActivity screen = openRecoveryScreen();
        ((TabLayout) screen.findViewById(R.id.dbError_tabLayout)).getTabAt(1).select();
        RecyclerView list = screen.findViewById(R.id.dbError_cloudBackupList);
        TestSetup.waitFor(() -> list.getAdapter().getItemCount() == 1, 10000);

        Thread.sleep(1100); // a later upload time, so the broken copy lists first
        screen.findViewById(R.id.dbError_uploadToCloudBtn).performClick();
        TestSetup.waitFor(() -> server.backups().size() == 2, 10000);
        // The broken file becomes the second server entry, under the fixed recovery name and with
        // its raised version 31.
        JsonObject uploaded = server.backups().get(1).getAsJsonObject();
        assertEquals("C01_error_recovery", uploaded.get("name").getAsString());
        assertEquals(31, uploaded.get("db_version").getAsInt());
        // the app refreshes the list a moment after the server's answer arrives
        TestSetup.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 2;
        }, 10000);
        // The broken copy lists first and must be refused before the good backup is restored;
        // afterwards the bill is back and a fresh SplashActivity goes to MainActivity because the
        // database opens again.
        refuseNewerThenRestoreSecond(list, "C01_error_recovery");
        assertEquals(1, server.requests("mpos_backup_download").size());
        assertNotNull(bill("CS-0001"));
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoringABackupThatIsNoDatabaseKeepsTheCurrentOne() throws Exception {
        // Bytes that are not an SQLite file at all must make the restore fail.
        restoreFailsAndKeepsTheCurrentOne("not a database".getBytes());
    }

    /** A backup that opens as a database of this app's version, but holds none of the app's tables. */
    @Test
    public void restoringABackupRoomCannotOpenKeepsTheCurrentOne() throws Exception {
        // Plain SQLite builds a real database file at version 30 in the cache dir, holding only an
        // unrelated notes table.
        File other = new File(app.getCacheDir(), "other.db");
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(other, null)) {
            db.execSQL("CREATE TABLE notes (text TEXT)");
            db.setVersion(30);
        }
        restoreFailsAndKeepsTheCurrentOne(Files.readAllBytes(other.toPath()));
    }

    private void restoreFailsAndKeepsTheCurrentOne(byte[] backup) throws Exception {
        DatabaseErrorActivity screen = openRecoveryScreen();
        Thread.sleep(1100); // a later upload time, so this copy lists first
        uploadBackup(backup, "C01_damaged", 30);
        ((TabLayout) screen.findViewById(R.id.dbError_tabLayout)).getTabAt(1).select();
        RecyclerView list = screen.findViewById(R.id.dbError_cloudBackupList);
        // Each pass runs queued looper work and lays out the list, because view holders exist only
        // after layout; the wait ends once the damaged copy is at row 0.
        TestSetup.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            return list.getAdapter().getItemCount() == 2
                    && textOf(list.findViewHolderForAdapterPosition(0).itemView).contains("C01_damaged");
        }, 10000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) latestDialog();
        // The hold ends once a new dialog has replaced the confirmation, and that dialog's
        // positive button starts the restore.
        hold(confirm.findViewById(R.id.restoreConfirm_holdButton), () -> latestDialog() != confirm, 10000);
        guardExit();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The restore fails in the background and shows the restore-fail text in a dialog; the
        // wait allows up to 15 s.
        TestSetup.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return latestDialog().isShowing() && textOf(latestDialog().getWindow().getDecorView())
                    .contains(screen.getString(R.string.string_databaseMgmtRestoreFail));
        }, 15000);

        File dbFile = app.getDatabasePath("PosSystemDatabase");
        assertTrue(dbFile.exists());
        // The live file must still be the broken version-31 database, so the failed restore left
        // it as it was.
        try (SQLiteDatabase current = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(31, current.getVersion());
        }
    }

    @Test
    public void recoveryResetNeedsAFiveSecondHoldAndTwoConfirmations() throws Exception {
        DatabaseErrorActivity screen = openRecoveryScreen();
        View reset = screen.findViewById(R.id.dbError_clearDatabaseBtn);
        // As on the management screen, a one-second hold gives only the hold toast and leaves the
        // file.
        hold(reset, () -> true, 1000);
        assertEquals(screen.getString(R.string.string_generalPlsHoldButton5Seconds), ShadowToast.getTextOfLatestToast());
        assertTrue(app.getDatabasePath("PosSystemDatabase").exists());

        hold(reset, () -> latestDialog() != null && latestDialog().isShowing() && textOf(latestDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.string_databaseMgmtClearDatabaseConfirmationText)), 10000);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        guardExit();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the two confirmations the app restarts with the database file and the stored
        // credentials gone.
        waitForRestart(5000);
        assertFalse(app.getDatabasePath("PosSystemDatabase").exists());
        assertFalse(AuthBackupManager.hasCredentials(app));
    }
}
