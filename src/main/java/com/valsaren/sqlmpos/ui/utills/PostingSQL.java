/*
 * Uploads locally stored bills and counter-close (settlement) records to the configured server as
 * signed JSON POST requests, and marks each row posted in the local database when the server
 * replies "Posted" (or, for bills and consolidations, "Duplicated"). The batch entry points
 * checkNeedPost, autoPosting and repostRange load the pending rows, then a background thread sends
 * them in groups of up to three on a short-lived thread pool, bills first and settlements second,
 * while a progress popup shows the count. The static flags billPosting and settlementPosting do
 * two jobs: they stop a second run from starting, and they act as the stop signal, since the
 * popup's cancel action and any failed post clear them and the loops check them between batches.
 * errorMsg carries the latest failure text to the failure popup or to callers of getErrorMsg.
 * postBill, postBillBackend and postConsolidate are single synchronous posts outside that batch
 * machinery.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostingSQL {
    /**
     * The query-result dialog from checkNeedPost, kept so a repeated call dismisses the old one
     * before showing a new one.
     */
    static AlertDialog checkPostDialog;
    /**
     * Bills loaded by checkNeedPost, autoPosting or repostRange; startLoadedPosting reads this
     * list, so it must be filled before a run starts.
     */
    static ArrayList<BillEntity> needPostBill;
    /**
     * Pending bill count, shown in the checkNeedPost dialog and used by autoPosting to decide
     * whether anything needs sending.
     */
    private static int billNeedPost;
    /**
     * Settlement rows loaded together with needPostBill and read by startLoadedPosting in its
     * second phase.
     */
    static ArrayList<CounterEntity> needPostSettlement;
    private static int settlementNeedPost;
    /**
     * True while the bill phase is active. The entry points refuse to start when it is set, and
     * clearing it (cancel, a failed post, a timed-out batch) stops the bill loop at its next
     * check.
     */
    static boolean billPosting;
    /**
     * Same role as billPosting for the settlement phase; it is raised together with billPosting,
     * so it also blocks new runs during the bill phase.
     */
    static boolean settlementPosting;
    /**
     * Latest failure text, written by the worker threads and the cancel action and shown in the
     * failure popup; reset to empty at the start of each run or single post.
     */
    static String errorMsg = "";
    /**
     * Both the number of records per batch and the largest thread pool used for one batch.
     */
    private static final int POSTING_BATCH_SIZE = 3;
    /**
     * Outcome of the most recent postBill or postConsolidate call, shared by both.
     */
    public static boolean resultStatus;

    /**
     * Pool size is clamped to 1..3, so a final batch of 2 records gets 2 threads; the lower bound
     * of 1 matters because newFixedThreadPool rejects a size of zero.
     */
    private static ExecutorService newPostingExecutor(int taskCount) {
        return Executors.newFixedThreadPool(Math.max(1, Math.min(POSTING_BATCH_SIZE, taskCount)));
    }

    /**
     * Number of records finished once the batch starting at batchStart is done, capped at the
     * total; e.g. 7 records with a batch at index 6 gives min(9, 7) = 7.
     */
    private static int batchProgress(int batchStart, int totalCount) {
        return Math.min(batchStart + POSTING_BATCH_SIZE, totalCount);
    }

    /**
     * Runs onComplete on the UI thread. When a guard is passed, compareAndSet lets only the first
     * caller through, so the success path and the failure popup's callback cannot both run it for
     * the same run; a null guard means no such limit.
     */
    private static void completeOnce(MainActivity mainActivity, Runnable onComplete, AtomicBoolean completed) {
        if (onComplete == null) return;
        if (completed != null && !completed.compareAndSet(false, true)) return;
        mainActivity.runOnUiThread(onComplete);
    }

    /**
     * Swaps the progress popup for a failure popup on the UI thread. onComplete is not run here
     * but handed to the failure popup as its callback, still through the once-only guard.
     */
    private static void showPostingFailure(MainActivity mainActivity,
                                           PostingProgressPopupWindow postingDialog,
                                           String error,
                                           Runnable onComplete,
                                           AtomicBoolean completed) {
        mainActivity.runOnUiThread(() -> {
            if (postingDialog != null && postingDialog.isShowing()) {
                postingDialog.dismiss();
            }
            PostingProgressPopupWindow failDialog = new PostingProgressPopupWindow(mainActivity);
            // An empty or null error shows "-", so the text never ends with a bare colon.
            String showMessage = (error == null || error.isEmpty()) ? "-" : error;
            failDialog.showFailure(
                    mainActivity.getString(R.string.string_generalPostFailTitle),
                    mainActivity.getString(R.string.string_generalPostFailContent) + ": " + showMessage,
                    () -> completeOnce(mainActivity, onComplete, completed)
            );
        });
    }

    /**
     * Posts a progress refresh to the UI thread; the message reads like "<title>: 6 / 7" from the
     * value and max given.
     */
    private static void updatePostingProgress(MainActivity mainActivity,
                                              PostingProgressPopupWindow postingDialog,
                                              String title,
                                              int value,
                                              int max) {
        mainActivity.runOnUiThread(() -> postingDialog.update(
                title,
                title + String.format(": %d / %d", value, max),
                value,
                max
        ));
    }

    /**
     * shutdown accepts no new tasks but lets the submitted posts finish, and the wait is capped at
     * 30 seconds. Returns false on timeout or interrupt after shutdownNow interrupts the running
     * posts. Callers treat false as a cancellation.
     */
    private static boolean awaitPostingBatch(ExecutorService executor) {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                executor.shutdownNow();
                return false;
            }
            return true;
        } catch (InterruptedException ignored) {
            executor.shutdownNow();
            // Restores the interrupt flag cleared by catching InterruptedException, so code
            // further up the worker thread can still see it.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Sends the already loaded needPostBill and then needPostSettlement. Screen orientation is
     * locked for the whole run and unlocked either in the worker's finally block or in the outer
     * catch when setup fails before the worker starts.
     */
    private static void startLoadedPosting(MainActivity mainActivity, Runnable onComplete) {
        // One guard per run, shared by every completion path below, so onComplete fires at most
        // once.
        final AtomicBoolean completed = new AtomicBoolean(false);
        try {
            mainActivity.lockOrientation();
            // Both flags are raised here on the calling thread, before the worker starts, so a
            // second entry-point call made right away is already rejected.
            errorMsg = "";
            billPosting = true;
            settlementPosting = true;

            // A list that was never loaded is treated as empty, so its loop does nothing and that
            // phase counts as a success.
            ArrayList<BillEntity> billItems = needPostBill == null ? new ArrayList<>() : needPostBill;
            ArrayList<CounterEntity> settlementItems = needPostSettlement == null ? new ArrayList<>() : needPostSettlement;

            final PostingProgressPopupWindow postingDialog =
                    new PostingProgressPopupWindow(mainActivity);
            // The progress bar starts at 0 of the bill count.
            postingDialog.showProgress(
                    mainActivity.getString(R.string.string_generalPostingBill),
                    mainActivity.getString(R.string.string_generalPosting),
                    0,
                    billItems.size(),
                    () -> {
                        // Cancelling only clears the flags: posts already in flight finish their
                        // HTTP call, and the loops stop at their next flag check.
                        errorMsg = mainActivity.getString(R.string.string_generalPostBeCancelled);
                        billPosting = false;
                        settlementPosting = false;
                    }
            );

            // Network calls and awaitTermination block, so all posting runs on this worker thread
            // rather than the UI thread.
            new Thread(() -> {
                try {
                    // Walks the bills in slices of three, e.g. 7 bills give [0,3), [3,6) and
                    // [6,7). The flag in the condition stops later batches once any post in an
                    // earlier batch has failed.
                    for (int i = 0; i < billItems.size() && billPosting; i += POSTING_BATCH_SIZE) {
                        final int batchStart = i;
                        // subList is a view of billItems; the list is not resized during the loop,
                        // so the view stays valid.
                        List<BillEntity> batch = billItems.subList(
                                i,
                                Math.min(i + POSTING_BATCH_SIZE, billItems.size())
                        );
                        ExecutorService executor = newPostingExecutor(batch.size());
                        for (BillEntity postBill : batch) {
                            // Stops submitting the rest of a batch once a failure or cancel is
                            // seen; tasks already submitted still run.
                            if (!billPosting) break;
                            // Each submitted task reports failure only by clearing billPosting and
                            // setting errorMsg inside postBillJoin; nothing is returned to this
                            // loop.
                            executor.submit(() -> {
                                Log.d("post bill", String.valueOf(batchStart));
                                PostingSQL.postBillJoin(mainActivity, postBill);
                            });
                        }
                        // Waits for the whole batch before the next one starts, so at most three
                        // bills are in flight at once.
                        boolean completedBatch = awaitPostingBatch(executor);
                        if (!completedBatch) {
                            errorMsg = mainActivity.getString(R.string.string_generalPostBeCancelled);
                            billPosting = false;
                        }
                        // Checked after the wait so the progress bar never advances past a batch
                        // that failed or was cancelled.
                        if (!billPosting) break;
                        updatePostingProgress(
                                mainActivity,
                                postingDialog,
                                mainActivity.getString(R.string.string_generalPostingBill),
                                batchProgress(batchStart, billItems.size()),
                                billItems.size()
                        );
                    }

                    // A failed or cancelled bill phase skips every settlement. Clearing
                    // settlementPosting as well leaves both flags down, so a new run may start.
                    if (!billPosting) {
                        settlementPosting = false;
                        showPostingFailure(mainActivity, postingDialog, errorMsg, onComplete, completed);
                        return;
                    }

                    // Bill phase succeeded; clearing its flag now means a stray clear of
                    // billPosting cannot be mistaken for a settlement failure. settlementPosting
                    // stays up and keeps blocking new runs.
                    billPosting = false;
                    // Reuses the same popup, resetting its title and bar to 0 of the settlement
                    // count.
                    mainActivity.runOnUiThread(() -> postingDialog.update(
                            mainActivity.getString(R.string.string_generalPostingCloseCounter),
                            mainActivity.getString(R.string.string_generalPosting),
                            0,
                            settlementItems.size()
                    ));

                    // Same batching as the bill loop; here the loop index i is passed straight to
                    // batchProgress.
                    for (int i = 0; i < settlementItems.size() && settlementPosting; i += POSTING_BATCH_SIZE) {
                        List<CounterEntity> batch = settlementItems.subList(
                                i,
                                Math.min(i + POSTING_BATCH_SIZE, settlementItems.size())
                        );
                        ExecutorService executor = newPostingExecutor(batch.size());
                        for (CounterEntity postSettlement : batch) {
                            if (!settlementPosting) break;
                            // Each task reports failure by clearing settlementPosting inside
                            // postCloseCounterJoin.
                            executor.submit(() -> PostingSQL.postCloseCounterJoin(mainActivity, postSettlement));
                        }
                        boolean completedBatch = awaitPostingBatch(executor);
                        if (!completedBatch) {
                            errorMsg = mainActivity.getString(R.string.string_generalPostBeCancelled);
                            settlementPosting = false;
                        }
                        if (!settlementPosting) break;
                        updatePostingProgress(
                                mainActivity,
                                postingDialog,
                                mainActivity.getString(R.string.string_generalPostingCloseCounter),
                                batchProgress(i, settlementItems.size()),
                                settlementItems.size()
                        );
                    }

                    // A flag still raised here means every settlement posted; clearing it ends the
                    // run, then the popup is closed and onComplete runs once.
                    if (settlementPosting) {
                        settlementPosting = false;
                        mainActivity.runOnUiThread(() -> {
                            if (postingDialog.isShowing()) postingDialog.dismiss();
                            completeOnce(mainActivity, onComplete, completed);
                        });
                    } else {
                        // The failure popup shows errorMsg, which holds either the cancel text or
                        // the text of the last failing post.
                        showPostingFailure(mainActivity, postingDialog, errorMsg, onComplete, completed);
                    }
                } catch (Exception e) {
                    // Any exception escaping the loops also ends the run: both flags are cleared
                    // and the failure popup shows the exception's message.
                    String error = errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
                    billPosting = false;
                    settlementPosting = false;
                    showPostingFailure(mainActivity, postingDialog, error, onComplete, completed);
                } finally {
                    // Runs on every exit from the worker, including the early return after a
                    // failed bill phase.
                    mainActivity.unlockOrientation();
                }
            }, "PostingSQLAutoPost").start();
        } catch (Exception e) {
            // Reached only if setup throws before the worker starts. There is no popup to swap, so
            // a toast is shown and onComplete runs directly.
            errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_toastPostFail), Toast.LENGTH_SHORT).show();
            billPosting = false;
            settlementPosting = false;
            mainActivity.unlockOrientation();
            completeOnce(mainActivity, onComplete, completed);
        }
    }

    /**
     * Manual flow: counts the pending bills and settlements, shows them in a dialog, and starts
     * startLoadedPosting without a callback when the user confirms. It returns early with a toast
     * if a run is active or the profile has no server link.
     */
    public static void checkNeedPost(MainActivity mainActivity) {
        if (billPosting || settlementPosting) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_generalPosting), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mainActivity.mainViewModel.POSProfile.linkServer) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            return;
        }
        // Counts are reset before the loader thread writes them.
        billNeedPost = 0;
        settlementNeedPost = 0;
        // The queries run on a separate thread, but join below blocks this caller until they
        // finish, so the dialog always shows fresh counts.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                needPostBill = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).IOHDDao().getAllNotPosted());
                billNeedPost = needPostBill.size();
                needPostSettlement = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).counterDao().getAllNotPosted());
                settlementNeedPost = needPostSettlement.size();
            }
        });
        thread.start();
        try {
            // join also makes the loader thread's writes to the static lists and counts visible to
            // this thread.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // An interrupt while waiting restores the flag and surfaces as an unchecked exception,
            // so no dialog is shown.
            throw new RuntimeException(e);
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity);
        builder.setTitle(mainActivity.getString(R.string.string_generalQueryResult))
                .setMessage(mainActivity.getString(R.string.string_syncTitleBill) + " " + billNeedPost + " " + mainActivity.getString(R.string.string_syncTitleBillNeedPost) +
                        "\n" + mainActivity.getString(R.string.string_syncTitleSettlement) + " " + settlementNeedPost + " " + mainActivity.getString(R.string.string_syncTitleSettlementNeedPost))
                .setPositiveButton(mainActivity.getString(R.string.string_generalPost), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The lists loaded above are posted as-is; a manual run has no callback to
                        // notify.
                        startLoadedPosting(mainActivity, null);

                    }
                })
                .setNegativeButton(mainActivity.getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // Only one result dialog stays open at a time.
        if (checkPostDialog != null) {
            checkPostDialog.dismiss();
        }
        checkPostDialog = builder.create();
        checkPostDialog.show();
        // With nothing pending, the Post button is hidden so only Cancel remains.
        if (billNeedPost + settlementNeedPost == 0) {
            checkPostDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
        }
        Button negativeButton = checkPostDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.BLACK);
    }

    /**
     * Same as autoPosting with no completion callback.
     */
    public static void autoPosting(MainActivity mainActivity) {
        autoPosting(mainActivity, null);
    }

    /**
     * Unattended flow with no confirmation dialog. onComplete runs on the UI thread when there is
     * no server link, when nothing is pending, or once when a started run ends; it is not run when
     * a run is already in progress.
     */
    public static void autoPosting(MainActivity mainActivity, Runnable onComplete) {
        if (billPosting || settlementPosting) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_generalPosting), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mainActivity.mainViewModel.POSProfile.linkServer) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            // No run was started here, so the callback is posted directly instead of through
            // completeOnce.
            if (onComplete != null) mainActivity.runOnUiThread(onComplete);
            return;
        }
        billNeedPost = 0;
        settlementNeedPost = 0;
        // Loads the pending rows the same way checkNeedPost does, blocking this caller on join
        // until the queries finish.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                needPostBill = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).IOHDDao().getAllNotPosted());
                billNeedPost = needPostBill.size();
                needPostSettlement = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).counterDao().getAllNotPosted());
                settlementNeedPost = needPostSettlement.size();
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        // Nothing pending: completes at once without showing a progress popup.
        if (billNeedPost + settlementNeedPost == 0) {
            if (onComplete != null) mainActivity.runOnUiThread(onComplete);
            return;
        }
        startLoadedPosting(mainActivity, onComplete);
    }

    /**
     * Re-sends everything in a date range. Bills in the range are marked unposted and reloaded,
     * then posted. Only if every bill succeeds are the range's settlements marked unposted,
     * reloaded and posted. fromDate and toDate go to the DAO queries unchanged, so they must be in
     * the format those queries compare against.
     */
    public static void repostRange(MainActivity mainActivity, String fromDate, String toDate, Runnable onComplete) {
        if (billPosting || settlementPosting) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_generalPosting), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mainActivity.mainViewModel.POSProfile.linkServer) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            if (onComplete != null) mainActivity.runOnUiThread(onComplete);
            return;
        }

        final AtomicBoolean completed = new AtomicBoolean(false);
        try {
            mainActivity.lockOrientation();
            errorMsg = "";
            billPosting = true;
            settlementPosting = true;

            final PostingProgressPopupWindow postingDialog =
                    new PostingProgressPopupWindow(mainActivity);
            // The totals are unknown until the worker has queried the range, so the bar starts at
            // 0 of 0 and is resized below.
            postingDialog.showProgress(
                    mainActivity.getString(R.string.string_generalPostingBill),
                    mainActivity.getString(R.string.string_generalPosting),
                    0,
                    0,
                    () -> {
                        errorMsg = mainActivity.getString(R.string.string_generalPostBeCancelled);
                        billPosting = false;
                        settlementPosting = false;
                    }
            );

            // The database reset and reloads run on this worker with the posting, so the UI thread
            // never waits for them.
            new Thread(() -> {
                try {
                    // The reset runs before the load over the same range, so the list loaded next
                    // reflects the reset.
                    PosSysDatabase.getInstance(mainActivity).IOHDDao().setAllUnpostBySpecificTime(fromDate, toDate);
                    // Overwrites the shared needPostBill, so after this run it holds the range's
                    // bills, not the last checkNeedPost result.
                    needPostBill = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).IOHDDao().getAllNeedPostBySpecificTime(fromDate, toDate));

                    // Resizes the progress bar to the real bill count, posted to the UI thread.
                    mainActivity.runOnUiThread(() -> postingDialog.update(
                            mainActivity.getString(R.string.string_generalPostingBill),
                            mainActivity.getString(R.string.string_generalPosting),
                            0,
                            needPostBill.size()
                    ));

                    // Same three-at-a-time batching and flag checks as startLoadedPosting.
                    for (int i = 0; i < needPostBill.size() && billPosting; i += POSTING_BATCH_SIZE) {
                        List<BillEntity> batch = needPostBill.subList(
                                i,
                                Math.min(i + POSTING_BATCH_SIZE, needPostBill.size())
                        );
                        ExecutorService executor = newPostingExecutor(batch.size());
                        for (BillEntity postBill : batch) {
                            if (!billPosting) break;
                            executor.submit(() -> PostingSQL.postBillJoin(mainActivity, postBill));
                        }
                        boolean completedBatch = awaitPostingBatch(executor);
                        if (!completedBatch) {
                            errorMsg = mainActivity.getString(R.string.string_generalPostBeCancelled);
                            billPosting = false;
                        }
                        if (!billPosting) break;
                        updatePostingProgress(
                                mainActivity,
                                postingDialog,
                                mainActivity.getString(R.string.string_generalPostingBill),
                                batchProgress(i, needPostBill.size()),
                                needPostBill.size()
                        );
                    }

                    // On bill failure the settlement reset below never runs, so the range's
                    // settlements keep their current posted marks.
                    if (!billPosting) {
                        settlementPosting = false;
                        showPostingFailure(mainActivity, postingDialog, errorMsg, onComplete, completed);
                        return;
                    }

                    // Bills are done; the settlement reset and reload happen only now.
                    billPosting = false;
                    PosSysDatabase.getInstance(mainActivity).counterDao().setAllUnpostBySpecificTime(fromDate, toDate);
                    // Loaded with getAllOrderBySpecificTime, not a not-posted query, so every
                    // settlement the DAO returns for the range is sent.
                    needPostSettlement = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).counterDao().getAllOrderBySpecificTime(fromDate, toDate));

                    // Resizes the bar to the settlement count for the second phase.
                    mainActivity.runOnUiThread(() -> postingDialog.update(
                            mainActivity.getString(R.string.string_generalPostingCloseCounter),
                            mainActivity.getString(R.string.string_generalPosting),
                            0,
                            needPostSettlement.size()
                    ));

                    for (int i = 0; i < needPostSettlement.size() && settlementPosting; i += POSTING_BATCH_SIZE) {
                        List<CounterEntity> batch = needPostSettlement.subList(
                                i,
                                Math.min(i + POSTING_BATCH_SIZE, needPostSettlement.size())
                        );
                        ExecutorService executor = newPostingExecutor(batch.size());
                        for (CounterEntity postSettlement : batch) {
                            if (!settlementPosting) break;
                            executor.submit(() -> PostingSQL.postCloseCounterJoin(mainActivity, postSettlement));
                        }
                        boolean completedBatch = awaitPostingBatch(executor);
                        if (!completedBatch) {
                            errorMsg = mainActivity.getString(R.string.string_generalPostBeCancelled);
                            settlementPosting = false;
                        }
                        if (!settlementPosting) break;
                        updatePostingProgress(
                                mainActivity,
                                postingDialog,
                                mainActivity.getString(R.string.string_generalPostingCloseCounter),
                                batchProgress(i, needPostSettlement.size()),
                                needPostSettlement.size()
                        );
                    }

                    // Success path: ends the run, closes the popup and runs onComplete once.
                    if (settlementPosting) {
                        settlementPosting = false;
                        mainActivity.runOnUiThread(() -> {
                            if (postingDialog.isShowing()) postingDialog.dismiss();
                            completeOnce(mainActivity, onComplete, completed);
                        });
                    } else {
                        showPostingFailure(mainActivity, postingDialog, errorMsg, onComplete, completed);
                    }
                } catch (Exception e) {
                    // Any escaped exception clears both flags and shows the failure popup with its
                    // message.
                    String error = errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
                    billPosting = false;
                    settlementPosting = false;
                    showPostingFailure(mainActivity, postingDialog, error, onComplete, completed);
                } finally {
                    // Unlocks orientation on every exit, including the early return after a failed
                    // bill phase.
                    mainActivity.unlockOrientation();
                }
            }, "PostingSQLRepostRange").start();
        } catch (Exception e) {
            // Setup failed before the worker started; unlike startLoadedPosting, the toast here
            // includes the error text.
            errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
            Toast.makeText(mainActivity,
                    mainActivity.getString(R.string.string_generalPostFailTitle) + ": " + errorMsg,
                    Toast.LENGTH_SHORT).show();
            billPosting = false;
            settlementPosting = false;
            mainActivity.unlockOrientation();
            completeOnce(mainActivity, onComplete, completed);
        }
    }

    /**
     * Posts one bill for the batch runs. It never throws and never returns a result; every failure
     * sets errorMsg and clears billPosting, which is how the batch loop learns to stop. Success
     * marks the row posted (or void-posted) both on the passed entity and in the database by
     * rowid.
     */
    public static void postBillJoin(MainActivity mainActivity, BillEntity postBill) {
        try {
            // Item rows for the bill, fetched by billNo; they are only serialized, so their type
            // is left as a wildcard.
            ArrayList<?> billItemList = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).IODTDao().findBillItemWithBillNo(postBill.billNo));
            BillRemarkEntity billRemark = PosSysDatabase.getInstance(mainActivity).billRemarkDAO().findWithBillNo(postBill.billNo);

            Gson gson = new Gson();
            // Bill and remark are serialized with Gson and reparsed as JSONObjects so their fields
            // can be merged. If the remark lookup returns null, Gson writes the text null, the
            // JSONObject parse throws, and the outer catch records the failure.
            String bjString = gson.toJson(postBill);
            String bjString1 = gson.toJson(billRemark);

            JSONObject billRemarkObject = new JSONObject(bjString1);
            JSONObject billJsonObject = new JSONObject(bjString);
            // Every remark field is copied into the bill object as a string via optString,
            // overwriting a bill field of the same name; e.g. a numeric remark value 5 is sent as
            // "5".
            Iterator<String> jsonKeys = billRemarkObject.keys();
            while (jsonKeys.hasNext()) {
                String xKey = jsonKeys.next();
                billJsonObject.put(xKey, billRemarkObject.optString(xKey));
            }
            // Added after the merge, so a remark field cannot override the profile's counter id.
            billJsonObject.put("CounterId", mainActivity.mainViewModel.POSProfile.counterId);
            JSONArray billItemListJsonArray = new JSONArray();
            // Each item is converted to its own JSON object in the list's order.
            for (int itemIndex = 0; itemIndex < billItemList.size(); itemIndex++) {
                Object billItemDetailEntity = billItemList.get(itemIndex);
                String billItemString = gson.toJson(billItemDetailEntity);
                JSONObject billItemObject = new JSONObject(billItemString);
                billItemListJsonArray.put(billItemObject);
            }
            billJsonObject.put("bill_item_list", billItemListJsonArray);
            // The endpoint name is appended directly, so serverURL must already end where an
            // endpoint name can follow.
            String url = mainActivity.mainViewModel.POSProfile.serverURL + "post_bill";
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json"), billJsonObject.toString());
            // Signature input is productId, counterId, token, endpoint name and billNo joined with
            // no separators, then passed through Hash.getSHA256StrJava. The token appears only
            // inside this input, not among the headers.
            String signatureString = mainActivity.mainViewModel.POSProfile.productId + mainActivity.mainViewModel.POSProfile.counterId + mainActivity.mainViewModel.POSProfile.token + "post_bill" + postBill.billNo;
            // Init OkHttp Builder
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(mainActivity);
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", mainActivity.mainViewModel.POSProfile.productId)
                    .addHeader("counterid", mainActivity.mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signatureString))
                    .build();
            // execute is synchronous and blocks this pool thread; try-with-resources closes the
            // response on every path.
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is kept in res for parsing.
                    String res = response.body().string();
                    Log.d("PostBill res", res);

                    try {
                        JSONObject resJSONObject = new JSONObject(res);
                        // getString throws JSONException when "status" is missing; the catch below
                        // then treats the bill as failed.
                        if (resJSONObject.getString("status").equals("Posted")) {
                            postBill.posted = true;
                            long timeMillis = System.currentTimeMillis();
                            // Timestamp is the device's local time in the pattern yyyy/MM/dd
                            // HH:mm:ss.
                            SimpleDateFormat postDatetimeSDF = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date postDatetimeDate = new Date(timeMillis);
                            postBill.postDatetime = postDatetimeSDF.format(postDatetimeDate);
                            // A voided bill is recorded through setVoidPosted with voidPosted
                            // fields; any other bill through setPosted. posted and postDatetime
                            // are set on the entity in both cases.
                            if (postBill.voided) {
                                postBill.voidPosted = true;
                                postBill.voidPostedDatetime = postDatetimeSDF.format(postDatetimeDate);
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setVoidPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            } else {
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            }
                        } else if (resJSONObject.getString("status").equals("Duplicated")) {
                            postBill.posted = true;
                            long timeMillis = System.currentTimeMillis();
                            SimpleDateFormat postDatetimeSDF = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date postDatetimeDate = new Date(timeMillis);
                            postBill.postDatetime = postDatetimeSDF.format(postDatetimeDate);
                            if (postBill.voided) {
                                postBill.voidPosted = true;
                                postBill.voidPostedDatetime = postDatetimeSDF.format(postDatetimeDate);
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setVoidPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            } else {
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            }
                        } else {
                            // Any other status uses the server's error_message; if that key is
                            // missing, the JSONException catch supplies a generic message instead.
                            errorMsg = resJSONObject.getString("error_message");
                            billPosting = false;
                        }
                    } catch (JSONException e) {
                        Log.d("PostBill", e.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
                        billPosting = false;
                    }
                } else {
                    // Non-2xx HTTP reply: a fixed fail message, since the body is not read.
                    errorMsg = mainActivity.getString(R.string.string_toastPostFail);
                    billPosting = false;
                }
            } catch (Exception e) {
                // Network or I/O errors from the call, and errors from the database updates, end
                // up here.
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
                billPosting = false;
            }
        } catch (Exception e) {
            // Failures while building the payload, such as the JSON parses or the lookups.
            Log.d("OkHttp", e.toString());
            errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
            billPosting = false;
        }
    }

    /**
     * Posts one settlement record for the batch runs and reports failure by setting errorMsg and
     * clearing settlementPosting. Only "Posted" counts as success here; any other status,
     * including "Duplicated", is handled as a failure.
     */
    private static void postCloseCounterJoin(MainActivity mainActivity, CounterEntity postSettlement) {
        try {
            // Create JSON using JSONObject
            Gson gson = new Gson();
            String xString = gson.toJson(postSettlement);

            JSONObject xJsonObject = new JSONObject(xString);
            // These two fields are dropped from the payload.
            xJsonObject.remove("manualInOut");
            xJsonObject.remove("manualInOutCount");
            // Added after serialization, so the profile's counter id is what gets sent.
            xJsonObject.put("CounterId", mainActivity.mainViewModel.POSProfile.counterId);

            Log.d("PostCloseCounter", xJsonObject.toString());
            String url = mainActivity.mainViewModel.POSProfile.serverURL + "post_close_counter";
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json"), xJsonObject.toString());
            // Signed like a bill, with the endpoint name and closeNo at the end of the input.
            String signatureString = mainActivity.mainViewModel.POSProfile.productId + mainActivity.mainViewModel.POSProfile.counterId + mainActivity.mainViewModel.POSProfile.token + "post_close_counter" + postSettlement.closeNo;
            // Init OkHttp Builder
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(mainActivity);
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", mainActivity.mainViewModel.POSProfile.productId)
                    .addHeader("counterid", mainActivity.mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signatureString))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    Log.d("PostCloseCounter res", res);
                    try {
                        JSONObject resJSONObject = new JSONObject(res);
                        if (resJSONObject.getString("status").equals("Posted")) {
                            postSettlement.posted = true;
                            long timeMillis = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date resultdate = new Date(timeMillis);
                            postSettlement.postDatetime = sdf.format(resultdate);
                            // On success the whole entity is written back with update, not a
                            // single-field setter.
                            PosSysDatabase.getInstance(mainActivity).counterDao().update(postSettlement);
                        } else {
                            // A missing error_message key throws JSONException and falls to the
                            // catch below.
                            errorMsg = resJSONObject.getString("error_message");
                            settlementPosting = false;
                        }
                    } catch (JSONException e) {
                        Log.d("PostCloseCounter", e.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
                        settlementPosting = false;
                    }
                } else {
                    errorMsg = mainActivity.getString(R.string.string_toastPostFail);
                    settlementPosting = false;
                }
            } catch (Exception e) {
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
                settlementPosting = false;
            }
        } catch (JSONException e) {
            // Raised by the initial JSON parse of the serialized entity.
            errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
            settlementPosting = false;
        } catch (Exception e) {
            Log.d("OkHttp", e.toString());
            errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
            settlementPosting = false;
        }
    }

    /**
     * Result of the last postBill or postConsolidate, whichever ran most recently.
     */
    public static boolean getResultStatus() {
        return resultStatus;
    }

    /**
     * Never returns null; null becomes an empty string.
     */
    public static String getErrorMsg() {
        return errorMsg != null ? errorMsg : "";
    }

    /**
     * Synchronous single-bill post that returns true once the server replies "Posted" or
     * "Duplicated" and the row has been marked. It does network and database work on the calling
     * thread, so callers must not be on the UI thread. It resets resultStatus and errorMsg but
     * leaves the batch flags untouched.
     */
    public static boolean postBill(MainActivity mainActivity, BillEntity postBill) {
        resultStatus = false;
        errorMsg = "";
        try {
            // Builds the same payload and signature as postBillJoin.
            ArrayList<?> billItemList = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).IODTDao().findBillItemWithBillNo(postBill.billNo));
            BillRemarkEntity billRemark = PosSysDatabase.getInstance(mainActivity).billRemarkDAO().findWithBillNo(postBill.billNo);

            Gson gson = new Gson();
            String bjString = gson.toJson(postBill);
            String bjString1 = gson.toJson(billRemark);

            JSONObject billRemarkObject = new JSONObject(bjString1);
            JSONObject billJsonObject = new JSONObject(bjString);
            Iterator<String> jsonKeys = billRemarkObject.keys();
            while (jsonKeys.hasNext()) {
                String xKey = jsonKeys.next();
                billJsonObject.put(xKey, billRemarkObject.optString(xKey));
            }
            billJsonObject.put("CounterId", mainActivity.mainViewModel.POSProfile.counterId);
            JSONArray billItemListJsonArray = new JSONArray();
            for (int itemIndex = 0; itemIndex < billItemList.size(); itemIndex++) {
                Object billItemDetailEntity = billItemList.get(itemIndex);
                String billItemString = gson.toJson(billItemDetailEntity);
                JSONObject billItemObject = new JSONObject(billItemString);
                billItemListJsonArray.put(billItemObject);
            }
            billJsonObject.put("bill_item_list", billItemListJsonArray);
            String url = mainActivity.mainViewModel.POSProfile.serverURL + "post_bill";
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json"), billJsonObject.toString());
            String signatureString = mainActivity.mainViewModel.POSProfile.productId + mainActivity.mainViewModel.POSProfile.counterId + mainActivity.mainViewModel.POSProfile.token + "post_bill" + postBill.billNo;
            // Init OkHttp Builder
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(mainActivity);
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", mainActivity.mainViewModel.POSProfile.productId)
                    .addHeader("counterid", mainActivity.mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signatureString))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    Log.d("PostBill res", res);

                    try {
                        JSONObject resJSONObject = new JSONObject(res);
                        // Success paths set resultStatus only after the database update; if that
                        // update throws, the outer catch records the error and false is returned.
                        if (resJSONObject.getString("status").equals("Posted")) {
                            postBill.posted = true;
                            long timeMillis = System.currentTimeMillis();
                            SimpleDateFormat postDatetimeSDF = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date postDatetimeDate = new Date(timeMillis);
                            postBill.postDatetime = postDatetimeSDF.format(postDatetimeDate);
                            if (postBill.voided) {
                                postBill.voidPosted = true;
                                postBill.voidPostedDatetime = postDatetimeSDF.format(postDatetimeDate);
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setVoidPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            } else {
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            }
                            resultStatus = true;
                        } else if (resJSONObject.getString("status").equals("Duplicated")) {
                            postBill.posted = true;
                            long timeMillis = System.currentTimeMillis();
                            SimpleDateFormat postDatetimeSDF = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date postDatetimeDate = new Date(timeMillis);
                            postBill.postDatetime = postDatetimeSDF.format(postDatetimeDate);
                            if (postBill.voided) {
                                postBill.voidPosted = true;
                                postBill.voidPostedDatetime = postDatetimeSDF.format(postDatetimeDate);
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setVoidPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            } else {
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            }
                            resultStatus = true;
                        } else {
                            // Rejected by the server: false is returned and getErrorMsg holds the
                            // server's message.
                            errorMsg = resJSONObject.getString("error_message");
                        }
                    } catch (JSONException e) {
                        Log.d("PostBill", e.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
                    }
                } else {
                    // Non-2xx reply: errorMsg gets a fixed fail message and false is returned.
                    errorMsg = mainActivity.getString(R.string.string_toastPostFail);
                }
            } catch (Exception e) {
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
            }
        } catch (Exception e) {
            Log.d("OkHttp", e.toString());
            errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
        }
        return resultStatus;
    }

    /**
     * Single-bill post that reports nothing: no return value, no errorMsg, no flags. Every failure
     * is only logged, and the bill stays unposted in the database.
     */
    public static void postBillBackend(MainActivity mainActivity, BillEntity postBill) {
        try {
            // Payload, signature and headers are built the same way as in postBillJoin.
            ArrayList<?> billItemList = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).IODTDao().findBillItemWithBillNo(postBill.billNo));
            BillRemarkEntity billRemark = PosSysDatabase.getInstance(mainActivity).billRemarkDAO().findWithBillNo(postBill.billNo);

            Gson gson = new Gson();
            String bjString = gson.toJson(postBill);
            String bjString1 = gson.toJson(billRemark);

            JSONObject billRemarkObject = new JSONObject(bjString1);
            JSONObject billJsonObject = new JSONObject(bjString);
            Iterator<String> jsonKeys = billRemarkObject.keys();
            while (jsonKeys.hasNext()) {
                String xKey = jsonKeys.next();
                billJsonObject.put(xKey, billRemarkObject.optString(xKey));
            }
            billJsonObject.put("CounterId", mainActivity.mainViewModel.POSProfile.counterId);
            JSONArray billItemListJsonArray = new JSONArray();
            for (int itemIndex = 0; itemIndex < billItemList.size(); itemIndex++) {
                Object billItemDetailEntity = billItemList.get(itemIndex);
                String billItemString = gson.toJson(billItemDetailEntity);
                JSONObject billItemObject = new JSONObject(billItemString);
                billItemListJsonArray.put(billItemObject);
            }
            billJsonObject.put("bill_item_list", billItemListJsonArray);
            String url = mainActivity.mainViewModel.POSProfile.serverURL + "post_bill";
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json"), billJsonObject.toString());
            String signatureString = mainActivity.mainViewModel.POSProfile.productId + mainActivity.mainViewModel.POSProfile.counterId + mainActivity.mainViewModel.POSProfile.token + "post_bill" + postBill.billNo;
            // Init OkHttp Builder
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(mainActivity);
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", mainActivity.mainViewModel.POSProfile.productId)
                    .addHeader("counterid", mainActivity.mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signatureString))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    Log.d("PostBill res", res);

                    try {
                        JSONObject resJSONObject = new JSONObject(res);
                        // Same handling of "Posted" and "Duplicated" as the other bill posts; any
                        // other status is ignored without a log line.
                        if (resJSONObject.getString("status").equals("Posted")) {
                            postBill.posted = true;
                            long timeMillis = System.currentTimeMillis();
                            SimpleDateFormat postDatetimeSDF = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date postDatetimeDate = new Date(timeMillis);
                            postBill.postDatetime = postDatetimeSDF.format(postDatetimeDate);
                            if (postBill.voided) {
                                postBill.voidPosted = true;
                                postBill.voidPostedDatetime = postDatetimeSDF.format(postDatetimeDate);
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setVoidPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            } else {
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            }
                        } else if (resJSONObject.getString("status").equals("Duplicated")) {
                            postBill.posted = true;
                            long timeMillis = System.currentTimeMillis();
                            SimpleDateFormat postDatetimeSDF = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date postDatetimeDate = new Date(timeMillis);
                            postBill.postDatetime = postDatetimeSDF.format(postDatetimeDate);
                            if (postBill.voided) {
                                postBill.voidPosted = true;
                                postBill.voidPostedDatetime = postDatetimeSDF.format(postDatetimeDate);
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setVoidPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            } else {
                                PosSysDatabase.getInstance(mainActivity).IOHDDao().setPosted(postBill.rowid, postDatetimeSDF.format(postDatetimeDate));
                            }
                        }
                    } catch (JSONException e) {
                        Log.d("PostBill", e.toString());
                    }
                }
            } catch (Exception e) {
                Log.d("OkHttp", e.toString());
            }
        } catch (Exception e) {
            Log.d("OkHttp", e.toString());
        }
    }

    /**
     * Posts a consolidated e-invoice header together with the billNo of every bill that shares its
     * IRBM_InternalID. On success the consolidation row and all of those bills are marked posted
     * in one transaction. Returns the same value stored in resultStatus.
     */
    public static boolean postConsolidate(MainActivity mainActivity, ConsolidateEInvoiceEntity consolidateEInvoice) {
        resultStatus = false;
        errorMsg = "";
        try {
            // Only each bill's billNo is sent below; the full rows are kept for marking them after
            // success.
            ArrayList<BillEntity> singleBillList = new ArrayList<>(PosSysDatabase.getInstance(mainActivity).IOHDDao().getAllByInternalID(consolidateEInvoice.IRBM_InternalID));

            Gson gson = new Gson();
            String xString = gson.toJson(consolidateEInvoice);

            JSONObject xJsonObject = new JSONObject(xString);
            xJsonObject.put("CounterId", mainActivity.mainViewModel.POSProfile.counterId);

            JSONArray billListJsonArray = new JSONArray();
            for (int itemIndex = 0; itemIndex < singleBillList.size(); itemIndex++) {
                String billNo = singleBillList.get(itemIndex).billNo;
                JSONObject billNoJsonObject = new JSONObject();
                // Each entry is an object with a single "billNo" key.
                billNoJsonObject.put("billNo", billNo);
                billListJsonArray.put(billNoJsonObject);
            }
            xJsonObject.put("bill_list", billListJsonArray);
            String url = mainActivity.mainViewModel.POSProfile.serverURL + "post_consolidate";
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json"), xJsonObject.toString());
            // Signed with the endpoint name and IRBM_InternalID at the end of the input.
            String signatureString = mainActivity.mainViewModel.POSProfile.productId + mainActivity.mainViewModel.POSProfile.counterId + mainActivity.mainViewModel.POSProfile.token + "post_consolidate" + consolidateEInvoice.IRBM_InternalID;
            // Init OkHttp Builder
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(mainActivity);
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", mainActivity.mainViewModel.POSProfile.productId)
                    .addHeader("counterid", mainActivity.mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signatureString))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    Log.d("PostBill res", res);

                    try {
                        JSONObject resJSONObject = new JSONObject(res);
                        // Unlike postCloseCounterJoin, "Duplicated" is accepted here as success.
                        if (resJSONObject.getString("status").equals("Posted") || resJSONObject.getString("status").equals("Duplicated")) {
                            long timeMillis = System.currentTimeMillis();
                            SimpleDateFormat postDatetimeSDF = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date postDatetimeDate = new Date(timeMillis);

                            // One timestamp is shared by the consolidation row and every bill in
                            // it.
                            String postDatetime = postDatetimeSDF.format(postDatetimeDate);
                            // The consolidation update and every bill update are grouped in a
                            // single database transaction, so the mark is applied to all of them
                            // together.
                            PosSysDatabase.getInstance(mainActivity.getApplicationContext()).runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    consolidateEInvoice.posted = true;
                                    consolidateEInvoice.postDatetime = postDatetime;
                                    PosSysDatabase.getInstance(mainActivity.getApplicationContext()).consolidateEInvoiceDAO().setPosted(consolidateEInvoice.rowid, postDatetime);
                                    for (BillEntity singleBill : singleBillList) {
                                        // Voided bills get the void-posted mark; the rest are
                                        // marked posted.
                                        if (singleBill.voided) {
                                            PosSysDatabase.getInstance(mainActivity).IOHDDao().setVoidPosted(singleBill.rowid, postDatetime);
                                        } else {
                                            PosSysDatabase.getInstance(mainActivity).IOHDDao().setPosted(singleBill.rowid, postDatetime);
                                        }
                                    }
                                }
                            });
                            // Set only after runInTransaction returns; an exception there skips
                            // this line, and the catch below records the message.
                            resultStatus = true;
                        } else {
                            // Rejected by the server: nothing is marked and the server's
                            // error_message is kept.
                            errorMsg = resJSONObject.getString("error_message");
                        }
                    } catch (JSONException e) {
                        Log.d("PostBill", e.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
                    }
                } else {
                    errorMsg = mainActivity.getString(R.string.string_toastPostFail);
                }
            } catch (Exception e) {
                Log.d("OkHttp", e.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
            }
        } catch (Exception e) {
            Log.d("OkHttp", e.toString());
            errorMsg = ErrorMessage.getExceptionErrorMessage(mainActivity, e);
        }
        return resultStatus;
    }
}
