/*
 * Shows a modal dialog for one bill with its header (number, amount, time, deal/void badge), an
 * optional caller-built body and a posting lifecycle line, and lets the user post or repost the
 * bill. Each show call builds a separate Instance that holds all state for that dialog.
 * beginLifecycleQuery reloads the bill on a worker thread, then queryServerLifecycleAfterRefresh
 * picks the lifecycle either locally or from CheckBillsPostedApi, and onLifecycleQueryFinished may
 * schedule a delayed quiet re-query on the main Handler. doPost runs PostingSQL.postBill on a
 * worker thread and switches the buttons to acknowledge or retry mode. The flags postInProgress,
 * lifecycleQueryInFlight and autoRefreshStopped stop work from overlapping, and dismissal sets
 * autoRefreshStopped so that late results are dropped.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.PostingSQL;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 集中管理单据"过账动作"弹窗的单一对话框.
 *
 * <h3>加载模式</h3>
 * <ul>
 *   <li>{@code linkServer = true}: 弹窗打开后先读取本地单据, 已过账且配置了服务器 URL 时再查询服务器过账状态.</li>
 *   <li>{@code linkServer = false}: 只按本地 bill.posted 决定状态, 不发起网络查询.</li>
 * </ul>
 *
 * <h3>自动刷新</h3>
 * 已过账且状态为 SERVER_PENDING, 查询无错误时, 每 3 秒重新查询一次.
 * 关闭弹窗 / 过账中 / 查询出错 / lifecycle 不是 SERVER_PENDING 时停止.
 * 🔄 按钮取消已排定的刷新并立即重新查询.
 */
public class BillPostActionDialog {

    /** 调用方自定义正文的回调. */
    public interface BodyTextBuilder {
        /**
         * @param bill 当前单据对象
         * @param row  当前过账状态
         * @return 正文 CharSequence; null 或空串时该区块不显示
         */
        CharSequence build(BillEntity bill, BillPostingStatusRow row);
    }

    /**
     * The delay is counted from the end of one query, because it is posted only after that query
     * finishes, so a full polling cycle takes the query time plus 3000 ms.
     */
    private final static long AUTO_REFRESH_INTERVAL_MS = 3000L;

    /**
     * Callers use only the static show overloads; nothing is stored at class level.
     */
    private BillPostActionDialog() {}

    /** 不显示 body. */
    public static void show(MainActivity activity, BillEntity bill) {
        // Passing true keeps the neutral "view full status" button, and the null bodyBuilder makes
        // renderBody hide the body section.
        show(activity, bill, /*showViewFullStatus=*/true, /*bodyBuilder=*/null, /*onDismiss=*/null);
    }

    /** 不显示 body, 关闭时回调 onDismiss. */
    public static void show(MainActivity activity, BillEntity bill, Runnable onDismiss) {
        show(activity, bill, /*showViewFullStatus=*/true, /*bodyBuilder=*/null, onDismiss);
    }

    /** 可传 bodyBuilder 并控制是否显示「查看完整过账状态」按钮. */
    public static void show(
            MainActivity activity, BillEntity bill,
            boolean showViewFullStatus, BodyTextBuilder bodyBuilder, Runnable onDismiss) {
        // A new Instance per call means open dialogs never share flags, rows or pending refresh
        // callbacks.
        new Instance(activity, bill, showViewFullStatus, bodyBuilder, onDismiss).show();
    }

    /**
     * UI work for one dialog; worker threads only read the database or post, and every view update
     * is posted back through runOnUiThread.
     */
    private static class Instance {
        final MainActivity activity;
        /**
         * Not final because it is replaced by the reloaded copy after each local read and after a
         * successful post.
         */
        BillEntity bill;
        /**
         * Fixed at construction so every background reload looks up the same bill, whatever later
         * happens to the bill field.
         */
        final String billNo;
        final boolean showViewFullStatus;
        final BodyTextBuilder bodyBuilder;
        final Runnable onDismiss;
        /**
         * Used only for the auto-refresh runnable, so removeCallbacks on this handler can cancel
         * it.
         */
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

        AlertDialog dialog;
        /**
         * True from the start of doPost until its result is handled on the UI thread; while set,
         * refreshAll, quiet refresh and auto-refresh scheduling all do nothing.
         */
        boolean postInProgress;
        /**
         * Set in beginLifecycleQuery and cleared either in onLifecycleQueryFinished or on any
         * early return after the dialog has closed.
         */
        boolean lifecycleQueryInFlight;
        /**
         * Holds the pending delayed refresh, or null when none is scheduled.
         */
        Runnable autoRefreshRunnable;
        /**
         * Set only by stopAutoRefresh on dismiss and never reset, so once the dialog is dismissed
         * this Instance stops polling for good.
         */
        boolean autoRefreshStopped;
        /**
         * Last status row passed to bodyBuilder; stays null until the first lifecycle query
         * finishes.
         */
        BillPostingStatusRow latestRow;
        /**
         * Text shown by the warning detail dialog; cleared to null after a successful server reply
         * or for an unposted bill.
         */
        String lastQueryErrorReason;

        // header
        TextView billNoView, amountView, dateTimeView, badge;
        // body
        TextView bodyView;
        // lifecycle
        ProgressBar lifecycleSpinner;
        TextView lifecycleText;
        ImageButton lifecycleWarning;
        ImageButton refreshButton;
        TextView lifecycleTimestamp;
        // post action (inline panel)
        View actionPanel;
        ProgressBar actionSpinner;
        TextView actionText;

        /**
         * True after a successful post, so that a later reload does not overwrite the OK label
         * with post or repost.
         */
        boolean buttonsAcknowledged;

        Instance(MainActivity activity, BillEntity bill,
                 boolean showViewFullStatus, BodyTextBuilder bodyBuilder, Runnable onDismiss) {
            this.activity = activity;
            this.bill = bill;
            this.billNo = bill.billNo;
            this.showViewFullStatus = showViewFullStatus;
            this.bodyBuilder = bodyBuilder;
            this.onDismiss = onDismiss;
        }

        void show() {
            // A null root is passed because the AlertDialog supplies the container through
            // setView.
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bill_post_action, null, false);
            billNoView     = view.findViewById(R.id.billPostAction_billNo);
            amountView     = view.findViewById(R.id.billPostAction_amount);
            dateTimeView   = view.findViewById(R.id.billPostAction_dateTime);
            badge          = view.findViewById(R.id.billPostAction_badge);
            bodyView       = view.findViewById(R.id.billPostAction_bodyText);
            lifecycleSpinner   = view.findViewById(R.id.billPostAction_lifecycleSpinner);
            lifecycleText      = view.findViewById(R.id.billPostAction_lifecycleText);
            lifecycleWarning   = view.findViewById(R.id.billPostAction_lifecycleWarning);
            refreshButton      = view.findViewById(R.id.billPostAction_refreshButton);
            lifecycleTimestamp = view.findViewById(R.id.billPostAction_lifecycleTimestamp);
            actionPanel    = view.findViewById(R.id.billPostAction_actionPanel);
            actionSpinner  = view.findViewById(R.id.billPostAction_actionSpinner);
            actionText     = view.findViewById(R.id.billPostAction_actionText);

            // Header and body are filled from the bill passed in, so the dialog shows content
            // while the reload is running.
            renderHeader();
            renderBody();
            setLoadingLifecycle();

            // The label comes from the posted flag at open time; beginLifecycleQuery corrects it
            // once the fresh copy is loaded.
            String postLabel = bill.posted
                    ? activity.getString(R.string.string_billPostAction_repost)
                    : activity.getString(R.string.string_billPostAction_post);

            MaterialAlertDialogBuilder materialBuilder = new MaterialAlertDialogBuilder(activity)
                    .setView(view)
                    .setNegativeButton(R.string.string_generalCancel, null)
                    .setPositiveButton(postLabel, null);
            // The neutral button exists only when this flag is set, so every later neutral-button
            // call checks the same flag.
            if (showViewFullStatus) {
                materialBuilder.setNeutralButton(R.string.string_accountingPosting_viewFullStatus, null);
            }
            dialog = materialBuilder.create();
            // 按钮 OnClickListener 走 show() 后设, 以免自动绑 dismiss
            dialog.setOnShowListener(dlg -> {
                if (showViewFullStatus) {
                    dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                            .setOnClickListener(v -> navigateToPostingPage());
                }
                // Replacing the default listener means a tap on post runs doPost and leaves the
                // dialog open for the progress and result panel.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> doPost());
            });
            // Runs on any dismissal (cancel, back, OK, navigation) and stops polling before the
            // caller's onDismiss runs.
            dialog.setOnDismissListener(dlg -> {
                stopAutoRefresh();
                if (onDismiss != null) onDismiss.run();
            });

            refreshButton.setOnClickListener(v -> refreshAll());
            lifecycleWarning.setOnClickListener(v -> showWarningDetailDialog());

            // Must come before beginLifecycleQuery, because the query's UI callbacks drop their
            // result unless dialog.isShowing() is true, and they also change the dialog buttons.
            dialog.show();
            beginLifecycleQuery();
        }

        // ---- header ----

        private void renderHeader() {
            billNoView.setText(bill.billNo);
            amountView.setText(Arith.showAmount(bill.amount));
            // A null dateTime shows as empty text rather than "null".
            dateTimeView.setText(bill.dateTime == null ? "" : bill.dateTime);
            applyDealVoidBadge(badge, bill.voided);
        }

        private void renderBody() {
            if (bodyBuilder == null) {
                bodyView.setVisibility(View.GONE);
                return;
            }
            // Before the first query finishes, the builder gets a row built only from the local
            // bill.
            BillPostingStatusRow row = (this.latestRow != null) ? this.latestRow : new BillPostingStatusRow(bill);
            CharSequence sequence = bodyBuilder.build(bill, row);
            // A builder that returns null or an empty sequence hides the body section, so callers
            // can show a body only in some states.
            if (sequence == null || sequence.length() == 0) {
                bodyView.setVisibility(View.GONE);
                return;
            }
            bodyView.setText(sequence);
            bodyView.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the warning and the timestamp so that a previous query's error icon or posting
         * time does not stay on screen during loading.
         */
        private void setLoadingLifecycle() {
            lifecycleSpinner.setVisibility(View.VISIBLE);
            lifecycleText.setText(R.string.string_billPostAction_loading);
            lifecycleText.setTextColor(0xFF666666);
            lifecycleWarning.setVisibility(View.GONE);
            lifecycleTimestamp.setVisibility(View.GONE);
        }

        /**
         * Manual refresh, ignored while a query or a post is running. It also hides the action
         * panel and restores the post buttons, so a success OK mode or a retry message is cleared.
         */
        private void refreshAll() {
            if (lifecycleQueryInFlight || postInProgress) return;
            cancelScheduledAutoRefresh();
            actionPanel.setVisibility(View.GONE);
            restorePrePostButtons();
            setLoadingLifecycle();
            beginLifecycleQuery();
        }

        /**
         * Called only from the auto-refresh runnable; the flags are checked again because the
         * state may change during the delay. It leaves the action panel and buttons alone, so OK
         * mode after a post survives polling.
         */
        private void refreshLifecycleQuietly() {
            if (lifecycleQueryInFlight || postInProgress || autoRefreshStopped
                    || dialog == null || !dialog.isShowing()) return;
            setLoadingLifecycle();
            beginLifecycleQuery();
        }

        private void beginLifecycleQuery() {
            // Allows only one query at a time, and cancels any pending timer so that it cannot
            // fire in the middle of this query.
            if (lifecycleQueryInFlight) return;
            lifecycleQueryInFlight = true;
            cancelScheduledAutoRefresh();

            // 后台重新读取本地单据
            new Thread(() -> {
                BillEntity fresh = PosSysDatabase.getInstance(activity)
                        .IOHDDao().findWithBillNo(billNo);
                activity.runOnUiThread(() -> {
                    // If the dialog was dismissed while reading, clear the flag and discard the
                    // result.
                    if (autoRefreshStopped || dialog == null || !dialog.isShowing()) {
                        lifecycleQueryInFlight = false;
                        return;
                    }
                    // When the bill is not found, the previous bill object is kept and the server
                    // step runs with it.
                    if (fresh != null) {
                        bill = fresh;
                        renderHeader();
                        renderBody();
                        // Keeps the label in line with the reloaded posted flag unless the buttons
                        // are in acknowledge mode.
                        if (!buttonsAcknowledged) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setText(activity.getString(bill.posted
                                            ? R.string.string_billPostAction_repost
                                            : R.string.string_billPostAction_post));
                        }
                    }
                    queryServerLifecycleAfterRefresh();
                });
            }).start();
        }

        private void cancelScheduledAutoRefresh() {
            if (autoRefreshRunnable != null) {
                mainHandler.removeCallbacks(autoRefreshRunnable);
                autoRefreshRunnable = null;
            }
        }

        private void stopAutoRefresh() {
            autoRefreshStopped = true;
            cancelScheduledAutoRefresh();
        }

        /**
         * Every completed query path ends here. The flag is cleared first because
         * refreshLifecycleQuietly does nothing while it is set.
         */
        private void onLifecycleQueryFinished(BillPostingStatusRow.Lifecycle lifecycle, boolean serverQueryFailed) {
            lifecycleQueryInFlight = false;
            scheduleAutoRefreshIfNeeded(lifecycle, serverQueryFailed);
        }

        /**
         * Polls only after a successful server reply that says SERVER_PENDING. For example, with
         * linkServer off a posted bill gives SERVER_PENDING with serverQueryFailed true, so it
         * returns at the failure check.
         */
        private void scheduleAutoRefreshIfNeeded(BillPostingStatusRow.Lifecycle lifecycle, boolean serverQueryFailed) {
            if (autoRefreshStopped || dialog == null || !dialog.isShowing()) return;
            if (postInProgress) return;
            if (serverQueryFailed) return;
            if (lifecycle != BillPostingStatusRow.Lifecycle.SERVER_PENDING) return;

            // Repeats the checks from queryServerLifecycleAfterRefresh, so only bills that were
            // actually sent to the server are polled.
            InformationEntity profile = activity.mainViewModel.POSProfile;
            boolean shouldRefresh = profile != null
                    && profile.linkServer
                    && bill.posted
                    && profile.activateLicenseServerURL != null
                    && !profile.activateLicenseServerURL.trim().isEmpty();
            if (!shouldRefresh) return;

            cancelScheduledAutoRefresh();
            autoRefreshRunnable = () -> {
                // The runnable clears its own reference first, so that a later cancel does not try
                // to remove a callback that has already run.
                autoRefreshRunnable = null;
                refreshLifecycleQuietly();
            };
            mainHandler.postDelayed(autoRefreshRunnable, AUTO_REFRESH_INTERVAL_MS);
        }

        /**
         * Undoes both acknowledge and retry modes: rebinds doPost, shows the negative button that
         * acknowledge mode hid, and re-enables all buttons.
         */
        private void restorePrePostButtons() {
            buttonsAcknowledged = false;
            String postLabel = activity.getString(bill.posted
                    ? R.string.string_billPostAction_repost
                    : R.string.string_billPostAction_post);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(postLabel);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> doPost());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);
            if (showViewFullStatus) {
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(true);
            }
        }

        /**
         * 根据 linkServer / 服务器 URL / 本地过账状态决定 lifecycle, 必要时查询服务器.
         */
        private void queryServerLifecycleAfterRefresh() {
            if (autoRefreshStopped || dialog == null || !dialog.isShowing()) {
                lifecycleQueryInFlight = false;
                return;
            }
            InformationEntity profile = activity.mainViewModel.POSProfile;
            // linkServer=false: 不查服务器, 按本地 bill.posted 决定状态
            if (profile == null || !profile.linkServer) {
                // With linkServer off, a posted bill shows as SERVER_PENDING with the warning icon
                // (offlineHasError true) and this reason; an unposted bill shows LOCAL_PENDING
                // with no warning. Neither case polls.
                this.lastQueryErrorReason = activity.getString(R.string.string_NoLinkServerShowMessage);
                BillPostingStatusRow offline = new BillPostingStatusRow(bill);
                this.latestRow = offline;
                BillPostingStatusRow.Lifecycle lc = bill.posted
                        ? BillPostingStatusRow.Lifecycle.SERVER_PENDING
                        : BillPostingStatusRow.Lifecycle.LOCAL_PENDING;
                boolean offlineHasError = bill.posted;
                renderLifecycle(lc, offlineHasError);
                renderBody();
                onLifecycleQueryFinished(lc, offlineHasError);
                return;
            }
            // 服务器 URL 为空
            if (profile.activateLicenseServerURL == null
                    || profile.activateLicenseServerURL.trim().isEmpty()) {
                // With an empty URL the lifecycle is always LOCAL_PENDING with no warning, even
                // for a posted bill; the reason is stored but its icon stays hidden.
                this.lastQueryErrorReason = activity.getString(R.string.string_accountingPosting_noActivation);
                BillPostingStatusRow fallback = new BillPostingStatusRow(bill);
                this.latestRow = fallback;
                BillPostingStatusRow.Lifecycle fallbackLc = BillPostingStatusRow.Lifecycle.LOCAL_PENDING;
                renderLifecycle(fallbackLc, /*serverQueryFailed=*/false);
                renderBody();
                onLifecycleQueryFinished(fallbackLc, false);
                return;
            }
            // 本地未过账: 不查服务器
            if (!bill.posted) {
                this.lastQueryErrorReason = null;
                BillPostingStatusRow unpostedRow = new BillPostingStatusRow(bill);
                this.latestRow = unpostedRow;
                BillPostingStatusRow.Lifecycle lc = BillPostingStatusRow.Lifecycle.LOCAL_PENDING;
                renderLifecycle(lc, false);
                renderBody();
                onLifecycleQueryFinished(lc, false);
                return;
            }
            // 已过账: 直查服务器核实
            List<String> singleton = Collections.singletonList(bill.billNo);
            CheckBillsPostedApi.queryBatch(activity, profile, singleton,
                    new CheckBillsPostedApi.BatchCallback() {
                @Override
                public void onSuccess(Map<String, CheckBillsPostedApi.ServerStatus> batch) {
                    CheckBillsPostedApi.ServerStatus s = batch.get(bill.billNo);
                    BillPostingStatusRow row = new BillPostingStatusRow(bill);
                    // A missing key in the reply is treated the same as an explicit notFound.
                    if (s == null || s.notFound) {
                        // 服务器上找不到该单据
                        row.serverState = BillPostingStatusRow.ServerState.NOT_FOUND;
                    } else {
                        // Copies the server fields so that row.lifecycle() can derive the state
                        // from them.
                        row.serverState      = BillPostingStatusRow.ServerState.FOUND;
                        row.accPosted        = s.accPosted;
                        row.accPostedOn      = s.accPostedOn;
                        row.postCount        = s.postCount;
                        row.serverVoided     = s.voided;
                        row.voidReason       = s.voidReason;
                        row.accPostedVoid    = s.accPostedVoid;
                        row.accPostedOnVoid  = s.accPostedOnVoid;
                        row.postCountVoid    = s.postCountVoid;
                        row.serverMsg        = s.msg;
                    }
                    // The row and reason are stored before the UI work is posted, so the body and
                    // warning dialog read the newest values.
                    lastQueryErrorReason = null;
                    latestRow = row;
                    activity.runOnUiThread(() -> {
                        if (autoRefreshStopped || dialog == null || !dialog.isShowing()) {
                            lifecycleQueryInFlight = false;
                            return;
                        }
                        renderLifecycleFromRow(row, /*serverQueryFailed=*/false);
                        renderBody();
                        onLifecycleQueryFinished(row.lifecycle(), false);
                    });
                }

                @Override
                public void onError(String errorMessage) {
                    // A failed query is shown as SERVER_PENDING with the warning icon. Because
                    // serverQueryFailed is true, no auto refresh follows; recovery is through the
                    // refresh button or the warning dialog.
                    lastQueryErrorReason = errorMessage;
                    BillPostingStatusRow fallback = new BillPostingStatusRow(bill);
                    fallback.serverState  = BillPostingStatusRow.ServerState.ERROR;
                    fallback.errorMessage = errorMessage;
                    latestRow = fallback;
                    activity.runOnUiThread(() -> {
                        if (autoRefreshStopped || dialog == null || !dialog.isShowing()) {
                            lifecycleQueryInFlight = false;
                            return;
                        }
                        renderLifecycle(BillPostingStatusRow.Lifecycle.SERVER_PENDING,
                                /*serverQueryFailed=*/true);
                        renderBody();
                        onLifecycleQueryFinished(BillPostingStatusRow.Lifecycle.SERVER_PENDING, true);
                    });
                }
            });
        }

        private void showWarningDetailDialog() {
            // A null or empty reason is shown as "-".
            String reason = (lastQueryErrorReason == null || lastQueryErrorReason.isEmpty())
                    ? "-" : lastQueryErrorReason;
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.string_accountingPosting_errorDialogTitle)
                    .setMessage(activity.getString(R.string.string_billPostAction_failure, reason))
                    .setNeutralButton(R.string.string_accountingPosting_detailRefresh,
                            (d, w) -> refreshAll())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        /**
         * A timestamp is shown only for POSTED. Any other lifecycle hides it.
         */
        private void renderLifecycleFromRow(BillPostingStatusRow row, boolean serverQueryFailed) {
            BillPostingStatusRow.Lifecycle lc = row.lifecycle();
            renderLifecycle(lc, serverQueryFailed);
            String targetTimestamp = null;
            if (lc == BillPostingStatusRow.Lifecycle.POSTED) {
                // The choice uses the local bill.voided, not row.serverVoided: a voided bill shows
                // the void posting time.
                targetTimestamp = bill.voided ? row.accPostedOnVoid : row.accPostedOn;
            }
            if (targetTimestamp != null && !targetTimestamp.isEmpty()) {
                lifecycleTimestamp.setText(targetTimestamp);
                lifecycleTimestamp.setVisibility(View.VISIBLE);
            } else {
                lifecycleTimestamp.setVisibility(View.GONE);
            }
        }

        private void renderLifecycle(BillPostingStatusRow.Lifecycle lifecycle, boolean serverQueryFailed) {
            lifecycleSpinner.setVisibility(View.GONE);
            lifecycleWarning.setVisibility(serverQueryFailed ? View.VISIBLE : View.GONE);
            // On failure a fixed summary text replaces the lifecycle text, whatever lifecycle was
            // passed.
            if (serverQueryFailed) {
                lifecycleText.setText(R.string.string_accountingPosting_summaryServerAcc);
                lifecycleText.setTextColor(0xFFFF6F00);
                return;
            }
            switch (lifecycle) {
                case LOCAL_PENDING:
                    lifecycleText.setText("⚪ " + activity.getString(R.string.string_accountingPosting_lifecycleLocal));
                    lifecycleText.setTextColor(0xFFD32F2F);
                    break;
                case SERVER_PENDING:
                    lifecycleText.setText("⏳ " + activity.getString(R.string.string_accountingPosting_lifecycleServer));
                    lifecycleText.setTextColor(0xFF000000);
                    break;
                case POSTED:
                    lifecycleText.setText("✅ " + activity.getString(R.string.string_accountingPosting_lifecyclePosted));
                    lifecycleText.setTextColor(0xFF2E7D32);
                    break;
            }
        }

        // ---- 过账动作 ----

        private void doPost() {
            // Posting needs linkServer; without it a toast is shown and nothing else changes. The
            // server URL is not checked here.
            if (activity.mainViewModel.POSProfile == null
                    || !activity.mainViewModel.POSProfile.linkServer) {
                Toast.makeText(activity,
                        activity.getString(R.string.string_NoLinkServerShowMessage),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Buttons are disabled and postInProgress is set before the thread starts, so repeated
            // taps and refreshes are ignored.
            setButtonsEnabled(false);
            postInProgress = true;
            // Cancels only a scheduled refresh; a query already running is not stopped.
            cancelScheduledAutoRefresh();

            actionPanel.setVisibility(View.VISIBLE);
            actionSpinner.setVisibility(View.VISIBLE);
            actionText.setText(R.string.string_billPostAction_posting);
            actionText.setTextColor(0xFF000000);

            new Thread(() -> {
                // Posts the latest stored copy; if none is found, the dialog's bill is posted
                // instead.
                BillEntity fresh = PosSysDatabase.getInstance(activity)
                        .IOHDDao().findWithBillNo(bill.billNo);
                if (fresh == null) fresh = bill;
                boolean ok = PostingSQL.postBill(activity, fresh);
                // The error text is read on the same worker thread right after postBill fails.
                String err = ok ? null : PostingSQL.getErrorMsg();
                BillEntity finalFresh = fresh;
                activity.runOnUiThread(() -> {
                    postInProgress = false;
                    if (ok) {
                        // The copy taken before posting replaces bill; the following
                        // beginLifecycleQuery reloads it and refreshes the lifecycle. If a query
                        // is still running, that call does nothing.
                        bill = finalFresh;
                        actionSpinner.setVisibility(View.GONE);
                        actionText.setText(R.string.string_billPostAction_success);
                        actionText.setTextColor(0xFF2E7D32);
                        rebuildButtonsAsAcknowledge();
                        beginLifecycleQuery();
                    } else {
                        actionSpinner.setVisibility(View.GONE);
                        String detail = (err == null || err.isEmpty()) ? "-" : err;
                        actionText.setText(activity.getString(R.string.string_billPostAction_failure, detail));
                        actionText.setTextColor(0xFFD32F2F);
                        // Retry mode keeps the failure text in the panel and re-enables the cancel
                        // button.
                        rebuildButtonsAsRetry();
                    }
                });
            }).start();
        }

        private void setButtonsEnabled(boolean enabled) {
            // Guards calls made before the dialog has been created.
            if (dialog == null) return;
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enabled);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(enabled);
            if (showViewFullStatus) {
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(enabled);
            }
        }

        /**
         * Acknowledge mode hides the cancel button and turns the positive button into OK, so the
         * user can keep watching the polled lifecycle.
         */
        private void rebuildButtonsAsAcknowledge() {
            buttonsAcknowledged = true;
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(android.R.string.ok);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            // 点 OK 才关闭, 以便继续看到自动刷新的 lifecycle
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> dialog.dismiss());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
            if (showViewFullStatus) {
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(true);
            }
        }

        /**
         * Retry mode rebinds doPost under a retry label and does not change the cancel button's
         * visibility.
         */
        private void rebuildButtonsAsRetry() {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.string_billPostAction_retry);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> doPost());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);
            if (showViewFullStatus) {
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(true);
            }
        }

        /**
         * Prefers the drawer menu item so that NavigationUI handles the navigation, and otherwise
         * navigates by the destination id. Any exception is swallowed before dismiss, which leaves
         * the dialog open.
         */
        private void navigateToPostingPage() {
            try {
                NavigationView navView = activity.findViewById(R.id.nav_view);
                MenuItem item = navView == null ? null
                        : navView.getMenu().findItem(R.id.nav_accountingPosting);
                if (item != null) {
                    NavigationUI.onNavDestinationSelected(item, activity.navController);
                } else {
                    activity.navController.navigate(R.id.nav_accountingPosting);
                }
                dialog.dismiss();
            } catch (Exception ignored) { }
        }

        /**
         * Builds a new rounded background on each call, so a header re-render after a void change
         * shows the matching text and colour.
         */
        private void applyDealVoidBadge(TextView view, boolean voided) {
            view.setText(voided ? R.string.string_accountingPosting_badgeVoid
                                : R.string.string_accountingPosting_badgeDeal);
            int bgColor = voided ? 0xFFE65100 : 0xFF2E7D32;
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setColor(bgColor);
            bg.setCornerRadius(6f);
            view.setBackground(bg);
        }
    }
}
