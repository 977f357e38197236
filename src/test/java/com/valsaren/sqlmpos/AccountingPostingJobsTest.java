/*
 * Robolectric tests that drive MainActivity through opening a counter, saving sales, and using the
 * posting and synchronize screens. They then check what the test link server received and the
 * posted flags stored for each bill and counter. Posting runs off the main thread, so each test
 * polls with TestSetup.waitFor under a time limit. Several tests wait for the progress popup to
 * close before asserting, so a run still in progress cannot change the results afterwards. Request
 * counts taken before and after an action prove how many posts that action sent.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.utills.PostingProgressPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Posting sales and settlements to the link (accounting) server. */
@RunWith(RobolectricTestRunner.class)
public class AccountingPostingJobsTest extends LinkServerJobsSetup {

    /**
     * Robolectric records the most recent popup shown in the application. The progress,
     * check-posting and failure popups are all read from here.
     */
    private PopupWindow latestPopup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Waits until the posting run has finished (its progress popup is gone). */
    private void waitPostingDone() throws Exception {
        // Finished means the newest popup is not a progress popup, or it is one that has been
        // dismissed. A later popup of another kind also counts as finished. The limit is 15000 ms.
        TestSetup.waitFor(() -> !(latestPopup() instanceof PostingProgressPopupWindow) || !latestPopup().isShowing(), 15000);
    }

    /** Taps the first bill of the status list and returns the dialog it opens. */
    private AlertDialog openFirstBillDialog() {
        RecyclerView list = activity.findViewById(R.id.posting_recyclerView);
        // Measuring and laying out the list at a fixed 1000 by 2000 pixels makes it bind its first
        // rows, so position 0 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_posting_root).performClick();
        // Runs the work the click queued on the main thread, so the dialog exists before
        // latestDialog reads it.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) latestDialog();
    }

    /** MainActivity with a counter open and sale CS-0001 saved and posted in the background. */
    private void launchWithPostedSale(String openBalance, double amount, double tax) throws Exception {
        launch();
        openCounter(openBalance);
        saveSale("CS-0001", amount, tax, "CASH");
        // The post runs in the background, so the test polls the stored bill until its posted flag
        // is set, for up to 10000 ms.
        activity.postBillInBackground("CS-0001");
        TestSetup.waitFor(() -> bill("CS-0001").posted, 10000);
    }

    @Test
    public void savedBillPostsInTheBackgroundAndCloseCounterPostsTheRestWithTheSettlement() throws Exception {
        launchWithPostedSale("100.00", 50.00, 3.00);
        assertEquals("CS-0001", server.postedBill("CS-0001").getAsJsonObject("bill").get("billNo").getAsString());
        assertEquals(50.00, server.postedBill("CS-0001").getAsJsonObject("bill").get("amount").getAsDouble(), 0.001);

        saveSale("CS-0002", 20.00, 1.00, "CASH");
        closeCounterWithPasscode();
        TestSetup.waitFor(() -> counter("1").posted && bill("CS-0002").posted, 15000);
        waitPostingDone();
        assertNotNull(server.postedBill("CS-0002"));
        // A postCount of 1 shows that closing the counter did not send CS-0001 again after its
        // background post.
        assertEquals(1, server.postedBill("CS-0001").get("postCount").getAsInt());
        assertTrue(server.postedCounters().has("1"));
        // 50.00 + 20.00 = 70.00: the settlement total is the sum of both sale amounts, without
        // their taxes of 3.00 and 1.00.
        assertEquals(70.00, server.postedCounters().getAsJsonObject("1").get("totalSales").getAsDouble(), 0.001);
    }

    @Test
    public void postingAVoidedBillKeepsItsVoidTimeAndRecordsWhenTheVoidWasPosted() throws Exception {
        launch();
        openCounter("0.00");
        saveSale("CS-0001", 10.00, 0, "CASH");
        BillEntity voided = bill("CS-0001");
        // The void is written directly to the database, so posting finds a bill that is already
        // voided.
        voided.voided = true;
        voided.voidDatetime = "2026/01/02 09:30:00";
        TestSetup.inBackground(() -> PosSysDatabase.getInstance(app).IOHDDao().update(voided));
        activity.postBillInBackground("CS-0001");
        TestSetup.waitFor(() -> bill("CS-0001").voidPosted, 10000);
        assertEquals("2026/01/02 09:30:00", bill("CS-0001").voidDatetime);
        // The void is marked as posted at the same time stamp as the bill's own post, while
        // voidDatetime keeps the time set above.
        assertEquals(bill("CS-0001").postDatetime, bill("CS-0001").voidPostedDatetime);
    }

    @Test
    public void postingScreenPostsPendingBillsChecksTheServerAndPostsOneBillFromItsDialog() throws Exception {
        launch();
        openCounter("0.00");
        saveSale("CS-0001", 10.00, 0, "CASH");
        saveSale("CS-0002", 12.00, 0, "CASH");
        open(R.id.nav_accountingPosting);
        // Waits until the status summary counts both unposted sales.
        TestSetup.waitFor(() -> "2".contentEquals(((TextView) activity.findViewById(R.id.posting_summaryLocalPending)).getText()), 5000);

        // Actions tab: check outstanding shows the local counts; Post sends them.
        ((TabLayout) activity.findViewById(R.id.posting_tabLayout)).getTabAt(1).select();
        click(R.id.posting_checkBillSettlementBtn);
        View popup = latestPopup().getContentView();
        // The check popup fills in asynchronously, so the test waits for its Post button to appear
        // before reading the local count.
        TestSetup.waitFor(() -> popup.findViewById(R.id.checkPosting_postButton).getVisibility() == View.VISIBLE, 5000);
        assertTrue(((TextView) popup.findViewById(R.id.checkPosting_localBillCount)).getText().toString().contains("2"));
        // Its server panel asks the licence server about the last three days' bills: none posted yet.
        TestSetup.waitFor(() -> activity.getString(R.string.string_home_checkPosting_serverResult, 0, 2)
                .contentEquals(((TextView) popup.findViewById(R.id.checkPosting_serverResult)).getText()), 5000);
        // Post from the popup sends both pending bills.
        popup.findViewById(R.id.checkPosting_postButton).performClick();
        TestSetup.waitFor(() -> bill("CS-0001").posted && bill("CS-0002").posted, 10000);
        waitPostingDone();
        assertNotNull(server.postedBill("CS-0001"));
        assertNotNull(server.postedBill("CS-0002"));

        // Status tab after the reload: the server check (licence server) reports both posted.
        TestSetup.waitFor(() -> "2".contentEquals(((TextView) activity.findViewById(R.id.posting_summaryPosted)).getText()), 10000);
        // After both posts, no bill is left pending locally.
        assertEquals("0", ((TextView) activity.findViewById(R.id.posting_summaryLocalPending)).getText().toString());
        // The status reload asked the server about the bills through the mpos_check_bills_posted
        // action.
        assertFalse(server.requests("mpos_check_bills_posted").isEmpty());

        // One bill's dialog from the status list: Post again reaches the server (a duplicate there).
        ((TabLayout) activity.findViewById(R.id.posting_tabLayout)).getTabAt(0).select();
        // Counting post_bill requests beforehand proves that the dialog's Post sends exactly one
        // more, even for a bill that is already posted.
        int postsBefore = server.requests("post_bill").size();
        AlertDialog dialog = openFirstBillDialog();
        // Waits for the positive button to become enabled before clicking it.
        TestSetup.waitFor(() -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled(), 5000);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success is detected by the success text appearing anywhere in the dialog's view tree.
        TestSetup.waitFor(() -> textOf(dialog.getWindow().getDecorView())
                .contains(activity.getString(R.string.string_billPostAction_success)), 10000);
        assertEquals(postsBefore + 1, server.requests("post_bill").size());
    }

    @Test
    public void repostRangeSendsTheRangeAgainAndSynchronizeCheckPostsWhatIsPending() throws Exception {
        launchWithPostedSale("0.00", 10.00, 0);
        saveSale("CS-0002", 12.00, 0, "CASH");

        open(R.id.nav_synchronize);
        click(R.id.sync_checkBillSettlementBtn);
        AlertDialog check = (AlertDialog) latestDialog();
        // CS-0001 was already posted, so the check reports one pending bill, CS-0002.
        assertTrue(textOf(check.getWindow().getDecorView()).contains("1"));
        check.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSetup.waitFor(() -> bill("CS-0002").posted, 10000);
        assertNotNull(server.postedBill("CS-0002"));

        open(R.id.nav_accountingPosting);
        ((TabLayout) activity.findViewById(R.id.posting_tabLayout)).getTabAt(1).select();
        int postsBefore = server.requests("post_bill").size();
        click(R.id.posting_repostBillSettlementBtn);
        AlertDialog confirm = (AlertDialog) latestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reposting the range sends both bills again, which makes two more post_bill requests.
        TestSetup.waitFor(() -> server.requests("post_bill").size() == postsBefore + 2 && bill("CS-0001").posted && bill("CS-0002").posted, 10000);
        waitPostingDone();
        // The server still counts CS-0001 as posted once, even though the range sent it again.
        assertEquals(1, server.postedBill("CS-0001").get("postCount").getAsInt());
    }

    /** Refresh tapped again while the status list is still loading: each bill is counted once. */
    @Test
    public void refreshTappedTwiceCountsEachBillOnce() throws Exception {
        launch();
        openCounter("0.00");
        saveSale("CS-0001", 10.00, 0, "CASH");
        saveSale("CS-0002", 12.00, 0, "CASH");
        open(R.id.nav_accountingPosting);
        TextView localPending = activity.findViewById(R.id.posting_summaryLocalPending);
        TestSetup.waitFor(() -> "2".contentEquals(localPending.getText()), 5000);

        activity.findViewById(R.id.posting_refreshButton).performClick();
        // Both taps happen before the first load finishes. The second must not add another copy of
        // the rows.
        activity.findViewById(R.id.posting_refreshButton).performClick();
        // Sleeps so the background loads from both taps can finish, then runs their results on the
        // main thread.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals("2", localPending.getText().toString());
        // The summary and the list must both show 2 bills, not 4.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.posting_recyclerView)).getAdapter().getItemCount());
    }

    /** West of UTC, confirming the status date picker on the shown day keeps that day. */
    @Test
    public void statusDatePickedWestOfUtcKeepsTheDay() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Uses a zone behind UTC, where a UTC-based date selection read as local time would fall
        // on the previous day.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            launch();
            open(R.id.nav_accountingPosting);
            TextView from = activity.findViewById(R.id.posting_dateFromButton);
            String shown = from.getText().toString();
            click(R.id.posting_dateFromButton);
            androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) activity
                    .getSupportFragmentManager().findFragmentByTag("POSTING_STATUS_DATE_PICKER");
            // Confirms without picking another day, so the button text must stay as it was.
            picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(shown, from.getText().toString());
        } finally {
            // Restores the default zone so later tests in the same JVM keep their own zone.
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** A bill the link server has posted once: its dialog counts that one post. */
    @Test
    public void billDialogShowsTheServersPostCount() throws Exception {
        launchWithPostedSale("0.00", 10.00, 0);
        open(R.id.nav_accountingPosting);
        TestSetup.waitFor(() -> "1".contentEquals(((TextView) activity.findViewById(R.id.posting_summaryPosted)).getText()), 10000);
        AlertDialog dialog = openFirstBillDialog();
        // The expected text is a count of 1 followed by the post-count label, inside parentheses.
        String counted = "(1 " + activity.getString(R.string.string_accountingPosting_postCount) + ")";
        TestSetup.waitFor(() -> textOf(dialog.getWindow().getDecorView()).contains(counted), 5000);
    }

    /** The link server down: posting leaves the bills pending and shows the failure. */
    @Test
    public void postingWithTheLinkServerDownLeavesBillsPendingAndReportsTheFailure() throws Exception {
        launch();
        openCounter("0.00");
        saveSale("CS-0001", 10.00, 0, "CASH");
        // Stops the server before the background post, so that post fails as well.
        server.stop();
        activity.postBillInBackground("CS-0001");
        open(R.id.nav_accountingPosting);
        ((TabLayout) activity.findViewById(R.id.posting_tabLayout)).getTabAt(1).select();
        click(R.id.posting_checkBillSettlementBtn);
        View popup = latestPopup().getContentView();
        TestSetup.waitFor(() -> popup.findViewById(R.id.checkPosting_postButton).getVisibility() == View.VISIBLE, 5000);
        popup.findViewById(R.id.checkPosting_postButton).performClick();
        // The failure appears in the latest popup, shown by the post-failure title string.
        TestSetup.waitFor(() -> textOf(latestPopup().getContentView())
                .contains(activity.getString(R.string.string_generalPostFailTitle)), 10000);
        // The failed run leaves the bill unposted locally and absent on the server.
        assertFalse(bill("CS-0001").posted);
        assertNull(server.postedBill("CS-0001"));
    }

    /** The Synchronize screen left while its repost waits on the server: the run ends and the screen may turn again. */
    @Test
    public void leavingSynchronizeWhileRepostingUnlocksTheScreen() throws Exception {
        launch();
        openCounter("0.00");
        saveSale("CS-0001", 10.00, 0, "CASH");
        open(R.id.nav_synchronize);
        // A listening socket on a free port accepts the repost's connection but never replies,
        // which keeps the run waiting.
        try (java.net.ServerSocket link = new java.net.ServerSocket(0)) {
            // Makes accept() give up after 10000 ms instead of blocking the test forever.
            link.setSoTimeout(10000);
            activity.mainViewModel.POSProfile.serverURL = "http://127.0.0.1:" + link.getLocalPort() + "/";
            click(R.id.sync_repostBillSettlementBtn);
            ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            java.net.Socket post = link.accept();
            // Leaves the Synchronize screen while the request is still open. Closing the socket
            // then fails the pending post.
            activity.navController.popBackStack();
            ShadowLooper.idleMainLooper();
            post.close();
        }
        // The run locks the screen orientation. The test passes once leaving the screen has ended
        // the run and released the lock.
        TestSetup.waitFor(() -> activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LOCKED, 10000);
    }
}
