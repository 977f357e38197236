/*
 * Exercises the database management screen against the test link server. It covers exporting the
 * local database file, freeing bills by a date range, clearing the whole database behind a hold
 * and two confirmations, and uploading, listing and restoring cloud backups. Most tests seed bills
 * and activation first, open the screen and select tab 1, which holds the export, free, clear and
 * upload controls used here; tab 0 holds the cloud backup list. bills() counts the bills in an
 * exported file, while bill() looks one up in the live database.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Database management (nav_databaseMgmt) — local and cloud tabs. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMgmtJobsTest extends LinkServerJobsSetup {

    /**
     * Selecting a tab queues the page change on the main looper; idling runs it before the test
     * looks up that tab's views.
     */
    private void selectTab(int position) {
        ((TabLayout) activity.findViewById(R.id.databaseMgmt_tabLayout)).getTabAt(position).select();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the file read-only on its own connection and counts rows in InOutHD, so it checks the
     * exported copy and not the app's live database; the connection is closed in finally after the
     * cursor.
     */
    private static int bills(File dbFile) {
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = copy.rawQuery("SELECT COUNT(*) FROM InOutHD", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            copy.close();
        }
    }

    @Test
    public void exportFreeByDateAndClearTheLocalDatabase() throws Exception {
        startWithBills("CS-0001", now(), "CS-0002", "2020/01/15 10:00:00");
        open(R.id.nav_databaseMgmt);
        selectTab(1);

        click(R.id.databaseMgmt_exportFile);
        // The export goes to the Database folder under the app's external files dir, where one
        // file with the counter prefix C01_ is expected.
        File[] exported = new File(activity.getExternalFilesDir(""), "Database").listFiles();
        assertEquals(1, exported.length);
        assertTrue(exported[0].getName().startsWith("C01_"));
        assertEquals(2, bills(exported[0]));

        // Free by date: the default range is today, so today's bill goes and the 2020 one stays.
        click(R.id.databaseMgmt_FreeDatabaseByDate);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Freeing runs in the background and the button is disabled while it runs, so waiting for
        // it to be enabled again shows the work has ended, not just started.
        TestSetup.waitFor(() -> bill("CS-0001") == null
                && activity.findViewById(R.id.databaseMgmt_FreeDatabaseByDate).isEnabled(), 10000);
        assertNotNull(bill("CS-0002"));

        // Clear: a short press only tells to hold; 5 s of holding, then two confirmations.
        View clear = activity.findViewById(R.id.databaseMgmt_ClearDatabase);
        // A one-second hold is too short: only the hold-for-5-seconds toast appears and the
        // database file stays.
        hold(clear, () -> true, 1000);
        assertEquals(activity.getString(R.string.string_generalPlsHoldButton5Seconds),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getDatabasePath("PosSystemDatabase").exists());
        AlertDialog[] first = new AlertDialog[1];
        // The second hold lasts until the confirmation dialog carrying the clear text is showing,
        // capped at 10 s.
        hold(clear, () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && textOf(latestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.string_databaseMgmtClearDatabaseConfirmationText)), 10000);
        first[0] = (AlertDialog) latestDialog();
        first[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // guardExit runs before the last confirmation, whose press leads to the restart after
        // which the database file and the stored credentials must be gone.
        guardExit();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRestart(5000);
        assertFalse(activity.getDatabasePath("PosSystemDatabase").exists());
        assertFalse(AuthBackupManager.hasCredentials(app));
    }

    /** West of UTC, freeing from a start day picked on the calendar keeps the day before it. */
    @Test
    public void freeFromAPickedDayWestOfUtcKeepsTheDayBefore() throws Exception {
        // The default zone is saved here and restored in finally, since the change would otherwise
        // carry into later tests in the same JVM.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            // The second bill is dated one local day back, in the yyyy/MM/dd HH:mm:ss form the
            // seeded bills use.
            java.util.Calendar yesterday = java.util.Calendar.getInstance();
            yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
            startWithBills("CS-0001", now(), "CS-0002",
                    new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss", java.util.Locale.US).format(yesterday.getTime()));
            open(R.id.nav_databaseMgmt);
            selectTab(1);
            click(R.id.databaseMgmt_FreeDatabaseDatePickFromButton);
            androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) activity
                    .getSupportFragmentManager().findFragmentByTag("DATABASE_MGMT_DATE_PICKER");
            // the calendar marks today's cell; a tap on it picks that day
            RecyclerView months = picker.requireDialog().findViewById(com.google.android.material.R.id.mtrl_calendar_months);
            // Robolectric gives the calendar list no children until it is measured and laid out,
            // so the month grids would hold no cells to search without these two calls.
            months.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            months.layout(0, 0, 1000, 1000);
            // With an empty argument the today description yields the prefix that today's cell
            // description starts with; every laid-out month cell with that prefix gets the click.
            String today = activity.getString(com.google.android.material.R.string.mtrl_picker_today_description, "");
            for (int m = 0; m < months.getChildCount(); m++) {
                android.widget.GridView grid = months.getChildAt(m).findViewById(com.google.android.material.R.id.month_grid);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    CharSequence said = grid.getChildAt(i).getContentDescription();
                    if (said != null && said.toString().startsWith(today)) {
                        grid.performItemClick(grid.getChildAt(i), grid.getFirstVisiblePosition() + i, 0);
                    }
                }
            }
            // Confirming hands the picked day back to the screen as the start of the free range.
            picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            ShadowLooper.idleMainLooper();
            click(R.id.databaseMgmt_FreeDatabaseByDate);
            ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSetup.waitFor(() -> bill("CS-0001") == null
                    && activity.findViewById(R.id.databaseMgmt_FreeDatabaseByDate).isEnabled(), 10000);
            assertNotNull(bill("CS-0002"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** The export is made with the app running: the sales of this session are in it. */
    @Test
    public void exportHoldsTheSalesJustMade() throws Exception {
        // Here the sales are saved through the running app after start() instead of being seeded
        // beforehand.
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        start();
        openCounter("0.00");
        saveSale("CS-0001", 10.00, 0, "CASH");
        saveSale("CS-0002", 12.00, 0, "CASH");
        open(R.id.nav_databaseMgmt);
        selectTab(1);
        click(R.id.databaseMgmt_exportFile);
        File[] exported = new File(activity.getExternalFilesDir(""), "Database").listFiles();
        // Both bills saved in this session must be present in the exported copy.
        assertEquals(2, bills(exported[0]));
    }

    @Test
    public void uploadListAndRestoreACloudBackup() throws Exception {
        startWithBills("CS-0001", now());
        open(R.id.nav_databaseMgmt);
        selectTab(1);
        click(R.id.databaseMgmt_exportAndUploadFile);
        // The upload is asynchronous, so the wait needs both the server holding one backup and the
        // cloud total text showing it.
        TestSetup.waitFor(() -> server.backups().size() == 1
                && ((TextView) activity.findViewById(R.id.databaseMgmt_cloudBackupTotalText)).getText().toString().contains("1"), 10000);
        JsonObject backup = server.backups().get(0).getAsJsonObject();
        // The stored record must carry the counter id C01 and product id P0001 that the app sent
        // with the upload.
        assertEquals("C01", backup.get("counterid").getAsString());
        assertEquals("P0001", backup.get("productid").getAsString());
        assertTrue(backup.get("name").getAsString().startsWith("C01_"));
        assertTrue(((TextView) activity.findViewById(R.id.databaseMgmt_backupStatusInfo)).getText().toString()
                .contains(backup.get("name").getAsString()));

        // A backup made by a newer app (schema 99) is listed first (newest) but not restored.
        Thread.sleep(1100); // a later upload time, so it lists first
        // This backup goes straight to the server under schema version 99, not through the app.
        uploadBackup(new byte[]{1, 2, 3}, "C01_newer_app", 99);
        // A sale made after the backup: the restore takes the database back to the backup.
        closedBill("CS-0002", now());
        selectTab(0);
        click(R.id.databaseMgmt_viewCloudBackups);
        RecyclerView list = activity.findViewById(R.id.databaseMgmt_cloudBackupList);
        TestSetup.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000);
        // The helper gets the newer backup's name to refuse before restoring the second entry; a
        // single download request shows only one backup was fetched.
        refuseNewerThenRestoreSecond(list, "C01_newer_app");
        assertNotNull(bill("CS-0001"));
        assertNull(bill("CS-0002"));
        assertEquals(1, server.requests("mpos_backup_download").size());
    }
}
