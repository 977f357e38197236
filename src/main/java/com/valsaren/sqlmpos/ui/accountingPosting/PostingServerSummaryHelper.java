/*
 * Runs a three-day check of whether this device's bills are marked as posted on the server. It
 * reads at most 200 bill numbers from the local database on a background thread, sends them to
 * CheckBillsPostedApi.queryBatch, and reports the outcome through four views. The loading row,
 * result view, note view and error view are switched so that only the right ones show for each
 * outcome. Every view change after the thread starts is posted back with runOnUiThread.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the server posting summary for the bills of the last three days
 * by querying CheckBillsPostedApi.
 */
public final class PostingServerSummaryHelper {

    /**
     * Only static methods are offered, so the constructor is private and the class is never
     * instantiated.
     */
    private PostingServerSummaryHelper() {
    }

    /**
     * @param activity   for runOnUiThread
     * @param context    for string lookups + DB
     * @param profile    InformationEntity (may be null)
     * @param loadingRow shown while loading
     * @param resultView target for success text
     * @param resultNoteView target for the "first 200 only" hint
     * @param errorView  target for error text
     */
    public static void queryLastThreeDays(
            final FragmentActivity activity,
            final Context context,
            final InformationEntity profile,
            final View loadingRow,
            final TextView resultView,
            final TextView resultNoteView,
            final TextView errorView) {

        // Caps how many bills are sent to the server in one batch; the count query below finds out
        // whether more exist.
        final int SHOW_MAX = 200;
        // Reset all views first so that a repeated call never leaves a stale result, note or error
        // on screen.
        loadingRow.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        resultNoteView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        // Without a license server URL there is nowhere to query, so the error is shown at once
        // and no thread is started.
        if (profile == null
                || profile.activateLicenseServerURL == null
                || profile.activateLicenseServerURL.trim().isEmpty()) {
            loadingRow.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(context.getString(R.string.string_home_checkPosting_serverError,
                    context.getString(R.string.string_accountingPosting_noActivation)));
            return;
        }

        // Calendar months are zero-based, hence the +1. Subtracting two days through DAY_OF_YEAR
        // makes the range today plus the two days before it, and Calendar carries the change
        // across month and year ends.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        final String dateTo = String.format(java.util.Locale.US, "%04d/%02d/%02d",
                cal.get(java.util.Calendar.YEAR),
                cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH));
        cal.add(java.util.Calendar.DAY_OF_YEAR, -2);
        final String dateFrom = String.format(java.util.Locale.US, "%04d/%02d/%02d",
                cal.get(java.util.Calendar.YEAR),
                cal.get(java.util.Calendar.MONTH) + 1,
                cal.get(java.util.Calendar.DAY_OF_MONTH));

        // Database reads must not run on the UI thread, so both queries and the network call start
        // from this worker thread.
        new Thread(() -> {
            // The full count is read separately from the capped page so the UI can tell the user
            // when only part of the range was checked.
            final int totalInRange = PosSysDatabase.getInstance(context)
                    .IOHDDao().countBillsInRange(dateFrom, dateTo);
            List<BillEntity> bills = PosSysDatabase.getInstance(context)
                    .IOHDDao().getBillsInRangePaged(dateFrom, dateTo, SHOW_MAX, 0);
            final List<String> billNos = new ArrayList<>();
            // Bills with a null billNo are dropped, so billNos.size() can be smaller than
            // bills.size() and is used as the checked total.
            for (BillEntity b : bills)
                if (b.billNo != null) billNos.add(b.billNo);
            // With nothing to send, the server is not contacted and a zero-of-zero result is shown
            // without the limit note.
            if (billNos.isEmpty()) {
                activity.runOnUiThread(() -> {
                    loadingRow.setVisibility(View.GONE);
                    resultView.setVisibility(View.VISIBLE);
                    PostingDialogUiHelper.applyServerResult(context, resultView, 0, 0);
                });
                return;
            }
            CheckBillsPostedApi.queryBatch(context, profile, billNos, new CheckBillsPostedApi.BatchCallback() {
                @Override
                public void onSuccess(Map<String, CheckBillsPostedApi.ServerStatus> results) {
                    int posted = 0;
                    // Only non-null statuses with accPosted set are counted, so bills missing from
                    // the result map count as not posted.
                    for (CheckBillsPostedApi.ServerStatus s : results.values())
                        if (s != null && s.accPosted) posted++;
                    final int postedFinal = posted;
                    activity.runOnUiThread(() -> {
                        loadingRow.setVisibility(View.GONE);
                        resultView.setVisibility(View.VISIBLE);
                        PostingDialogUiHelper.applyServerResult(context, resultView, billNos.size(), postedFinal);
                        // For example, with 350 bills in range only 200 are fetched, so the note
                        // appears and shows 350 as the true total.
                        if (totalInRange > bills.size()) {
                            resultNoteView.setVisibility(View.VISIBLE);
                            resultNoteView.setText(context.getString(
                                    R.string.string_home_checkPosting_serverResultLimited,
                                    totalInRange));
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    // The server or network message is embedded in the same error string used for
                    // the missing-activation case.
                    activity.runOnUiThread(() -> {
                        loadingRow.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(context.getString(
                                R.string.string_home_checkPosting_serverError, message));
                    });
                }
            });
        }).start();
    }
}
