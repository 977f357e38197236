/*
 * Runs a server link test for the posting screen. When the POS profile has no linked server it
 * only shows a toast. Otherwise it shows a progress dialog, runs DownloadTable.testLinkSQL on a
 * named background thread, and switches that same dialog to success or error on the UI thread.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import android.widget.Toast;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.utills.DownloadTable;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

public final class PostingConnectionTestHelper {

    private PostingConnectionTestHelper() {}

    public static void test(MainActivity activity, SweetAlertHandler sweetAlertHandler) {
        if (!activity.mainViewModel.POSProfile.linkServer) {
            Toast.makeText(activity, activity.getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            return;
        }

        sweetAlertHandler.showProgressDialog(
                activity,
                activity.getString(R.string.string_syncTitleTestLink),
                "#FDD6AB"
        );

        // The test runs off the main thread, and every dialog update is routed back through
        // runOnUiThread.
        Thread testThread = new Thread(() -> {
            String errorMessage = DownloadTable.testLinkSQL(activity);
            activity.runOnUiThread(() -> {
                // Counts as success if testLinkSQL returned no message or the static
                // DownloadTable.testResult flag is set, so the error dialog appears only when both
                // indicate failure.
                if (errorMessage == null || DownloadTable.testResult) {
                    sweetAlertHandler.changeToSuccessType(
                            activity,
                            activity.getString(R.string.string_syncTitleTestLink),
                            activity.getString(R.string.string_syncTestLinkSuccess)
                    );
                } else {
                    sweetAlertHandler.changeToErrorType(
                            activity,
                            activity.getString(R.string.string_syncTitleTestLink),
                            errorMessage
                    );
                }
            });
        }, "PostingConnectionTest");
        testThread.start();
    }
}
