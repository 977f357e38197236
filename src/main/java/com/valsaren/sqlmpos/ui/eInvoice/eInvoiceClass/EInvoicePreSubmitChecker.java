/*
 * Gates e-Invoice submit and void actions behind a status query to the activation server. The
 * public entry points check the POS profile and input, then queryDocsStatus posts the docnos
 * asynchronously, sorts each returned row as blocking or not, and reports display labels or an
 * error through StatusCallback. Each entry point then switches to the UI thread with runOnUiThread
 * to show a dialog or run the caller's OnProceed. Submit checks let the user continue after an
 * error, while void checks stop on any error. Every member is static and no mutable state is
 * shared between calls.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import android.content.Context;
import android.util.Log;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pre-submit gate for QRTIN / e-Invoice submissions.
 *
 * <p>Before a submission, this checker calls {@code mpos_check_docs_status}
 * on the activation server, which returns the QRTIN and e-Invoice status of
 * each docno. If any docno is in a "blocking" state, the submit is blocked
 * and the blocking docnos are shown to the user.
 *
 * <p>On transport or server errors the submit is not blocked outright; the
 * user is warned and asked whether to continue.
 */
public class EInvoicePreSubmitChecker {

    private static final String TAG = "EInvoicePreSubmitCheck";
    /**
     * trimBatch stops after this many non-blank docnos, so a list of 250 sends only the first 200
     * and the remaining 50 are never queried.
     */
    private static final int    MAX_BATCH = 200;

    /** Continue submit when the caller's user confirms a prompt. */
    public interface OnProceed { void proceed(); }

    /**
     * Selects the e-Invoice rule in queryDocsStatus: SUBMIT flags any non-empty status other than
     * NOT_SUBMITTED, while VOID flags only SUBMITTED or VALID. The QRTIN rule is the same for
     * both.
     */
    private enum CheckPurpose { SUBMIT, VOID }

    // ── Entry points ─────────────────────────────────────────────────────────

    /**
     * Primary entry. Checks {@code InformationEntity.eInvoicePreSubmitCheck}
     * flag; if off, proceeds immediately. Otherwise queries the server and
     * either:
     *   • proceeds (no docno flagged),
     *   • blocks with a list of the flagged docnos (blocking QRTIN status or non-NOT_SUBMITTED eInv status),
     *   • warns on error with a "Continue anyway?" dialog.
     *
     * Callers should invoke this BEFORE starting their actual download /
     * submit chain; inside {@link OnProceed#proceed()} they resume the chain.
     */
    public static void check(Context ctx, MainActivity main,
                             List<String> docnos, OnProceed onContinue) {
        // With no profile, or with the flag off, the check is skipped and onContinue runs
        // synchronously on the calling thread.
        InformationEntity info = main.mainViewModel.POSProfile;
        if (info == null || !info.eInvoicePreSubmitCheck) {
            onContinue.proceed();
            return;
        }
        // Missing activation details or an empty list also let the submit go ahead without any
        // request.
        if (!hasServerConfig(info) || docnos == null || docnos.isEmpty()) {
            // Missing activation / no docnos — don't block user.
            onContinue.proceed();
            return;
        }

        // If every entry was null or blank, the trimmed batch is empty and the submit proceeds
        // without a request.
        List<String> batch = trimBatch(docnos);
        if (batch.isEmpty()) {
            onContinue.proceed();
            return;
        }

        // The callback fires on an OkHttp worker thread, so each outcome is posted back to the UI
        // thread before it shows a dialog or resumes the caller's chain.
        queryDocsStatus(ctx, info, batch, CheckPurpose.SUBMIT, new StatusCallback() {
            @Override public void onSuccess(List<String> flagged) {
                if (!flagged.isEmpty()) {
                    // Only an OK dialog is shown and onContinue is never called, so the caller's
                    // submit chain stops here.
                    main.runOnUiThread(() -> showFlaggedDialog(ctx, flagged));
                    return;
                }
                main.runOnUiThread(onContinue::proceed);
            }

            @Override public void onError(String errMsg) {
                // Errors do not block outright: the dialog's Continue button runs onContinue, and
                // Cancel drops the submit.
                main.runOnUiThread(() -> showNetworkErrorDialog(ctx, errMsg, onContinue));
            }
        });
    }

    /**
     * QRTIN-enabled variant — when {@code IRBM_QR_Application == true} a
     * warning prompt is shown first, then the standard pre-submit check runs.
     * If the operator cancels the prompt, the submit chain is not invoked at all.
     */
    public static void warnQrtinEnabledThenCheck(Context ctx, MainActivity main,
                                                 List<String> docnos, OnProceed onContinue) {
        InformationEntity info = main.mainViewModel.POSProfile;
        // Without the QRTIN flag, the normal check runs at once. With it, check runs only from the
        // positive button, and the null negative listener just dismisses the dialog.
        if (info == null || !info.IRBM_QR_Application) {
            check(ctx, main, docnos, onContinue);
            return;
        }
        new MaterialAlertDialogBuilder(ctx)
                .setTitle(ctx.getString(R.string.string_eInvoiceQrtinEnabledWarningTitle))
                .setMessage(ctx.getString(R.string.string_eInvoiceQrtinEnabledWarningContent))
                .setPositiveButton(ctx.getString(R.string.string_eInvoicePreSubmitCheckContinue),
                        (d, w) -> check(ctx, main, docnos, onContinue))
                .setNegativeButton(ctx.getString(R.string.string_generalCancel), null)
                .show();
    }

    /**
     * Pre-void guard. Queries the server for the docno's status; if it is in
     * a void-blocking state, the void is blocked with a dialog, otherwise
     * {@code onProceed} runs.
     *
     * <p>On missing activation or any network/server failure an error dialog
     * is shown and the void does not proceed.
     */
    public static void checkBeforeVoid(Context ctx, MainActivity main,
                                        String docno, OnProceed onProceed) {
        InformationEntity info = main.mainViewModel.POSProfile;
        // Unlike check, a missing configuration or a blank docno stops the void with an error
        // dialog. Both cases show the same no-activation message.
        if (!hasServerConfig(info) || docno == null || docno.trim().isEmpty()) {
            showVoidCheckErrorDialog(ctx, ctx.getString(R.string.string_accountingPosting_noActivation));
            return;
        }
        // Only one trimmed docno is sent, classified under the VOID rule.
        queryDocsStatus(ctx, info, Collections.singletonList(docno.trim()),
                CheckPurpose.VOID, new StatusCallback() {
            @Override public void onSuccess(List<String> flagged) {
                if (!flagged.isEmpty()) {
                    main.runOnUiThread(() -> showVoidBlockedDialog(ctx, flagged));
                } else {
                    main.runOnUiThread(onProceed::proceed);
                }
            }
            // Any failure blocks the void: the dialog only has OK and onProceed is never reached.
            @Override public void onError(String errMsg) {
                main.runOnUiThread(() -> showVoidCheckErrorDialog(ctx, errMsg));
            }
        });
    }

    // ── Config / Input guards ────────────────────────────────────────────────

    private static boolean hasServerConfig(InformationEntity info) {
        // The URL must also be non-blank because queryDocsStatus trims it and appends a path to
        // it. The other three fields are only null-checked, so empty strings pass.
        return info != null
                && info.productId != null
                && info.counterId != null
                && info.token != null
                && info.activateLicenseServerURL != null
                && !info.activateLicenseServerURL.trim().isEmpty();
    }

    /**
     * Keeps the input order and any duplicates. Each kept entry is trimmed, so " A1 " is sent as
     * "A1".
     */
    private static List<String> trimBatch(List<String> in) {
        List<String> out = new ArrayList<>();
        for (String s : in) {
            if (s == null || s.trim().isEmpty()) continue;
            out.add(s.trim());
            if (out.size() >= MAX_BATCH) break;
        }
        return out;
    }

    // ── Network ──────────────────────────────────────────────────────────────

    private interface StatusCallback {
        /**
         * The values are display lines made by buildFlagLabel, not raw docnos.
         */
        void onSuccess(List<String> flaggedLabels);
        void onError(String errMsg);
    }

    private static void queryDocsStatus(Context ctx, InformationEntity info,
                                        List<String> docnos, CheckPurpose purpose,
                                        StatusCallback cb) {
        String baseUrl = info.activateLicenseServerURL.trim();
        if (baseUrl.endsWith("/")) baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        String url = baseUrl + "/mpos_check_docs_status";

        // The body has the form {"docnos":[...]}. A failure while building it reports onError
        // synchronously on the caller's thread, before any request is made.
        JSONObject body = new JSONObject();
        try {
            JSONArray arr = new JSONArray();
            for (String d : docnos) arr.put(d);
            body.put("docnos", arr);
        } catch (Exception e) {
            Log.e(TAG, "build body", e);
            cb.onError(ErrorMessage.getExceptionErrorMessage(ctx, e));
            return;
        }

        // The signature hashes productId, counterId, token, the millisecond timestamp and the
        // endpoint name, joined with no separators. The token is never sent as a header and
        // reaches the server only through this hash.
        long ts = System.currentTimeMillis();
        String signature = Hash.getSHA256StrJava(
                info.productId + info.counterId + info.token + ts + "mpos_check_docs_status");

        Request.Builder rb = new Request.Builder()
                .url(url)
                .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                .addHeader("productid",   info.productId)
                .addHeader("counterid",   info.counterId)
                .addHeader("timestamp",   String.valueOf(ts))
                .addHeader("signature",   signature)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));

        OkHttpClientHandler.getUnsafeOkHttpClient(ctx).newCall(rb.build()).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure", e);
                cb.onError(ErrorMessage.getIOExceptionErrorMessage(ctx, e));
            }
            @Override public void onResponse(Call call, Response r) {
                // try-with-resources closes the response on every path, including the early
                // returns and exceptions.
                try (Response resp = r) {
                    // The body is read before the success check so that HTTP error messages can
                    // include the server's text.
                    String s = resp.body() != null ? resp.body().string() : "";
                    if (!resp.isSuccessful()) {
                        cb.onError(ErrorMessage.getHttpResponseErrorMessage(ctx, resp.code(), s));
                        return;
                    }
                    // A non-JSON body throws here and is reported through the catch below as
                    // onError.
                    JSONObject json = new JSONObject(s);
                    String status = json.optString("status", "");
                    // The status must be "OK" in any letter case. A missing status becomes "" and
                    // is treated as a server error.
                    if (!"OK".equalsIgnoreCase(status)) {
                        String err = json.optString("error", "");
                        cb.onError(ErrorMessage.getServerStatusErrorMessage(ctx, status, err));
                        return;
                    }

                    List<String> flagged = new ArrayList<>();
                    // A missing results array leaves the flagged list empty, which counts as
                    // success with nothing blocking.
                    JSONArray results = json.optJSONArray("results");
                    if (results != null) {
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject row = results.optJSONObject(i);
                            if (row == null) continue;
                            String rdocno       = row.optString("docno", "");
                            JSONObject qrtin    = row.optJSONObject("qrtin");
                            JSONObject einvoice = row.optJSONObject("einvoice");
                            // A missing qrtin or einvoice object gives an empty status, and an
                            // empty status never blocks under either rule.
                            String qrState      = qrtin    != null ? qrtin.optString("status", "")    : "";
                            String einvState   = einvoice != null ? einvoice.optString("status", "") : "";

                            boolean qrBlocking   = isBlockingQrtinStatus(qrState);
                            // Example: an e-Invoice status of "REJECTED" blocks a submit but not a
                            // void, while "VALID" blocks both.
                            boolean einvBlocking = purpose == CheckPurpose.SUBMIT
                                    ? (!einvState.isEmpty() && !"NOT_SUBMITTED".equalsIgnoreCase(einvState))
                                    : isVoidBlockingEinvoiceStatus(einvState);

                            if (qrBlocking || einvBlocking) {
                                // A row without a docno is still flagged, with an empty docno in
                                // its label.
                                flagged.add(buildFlagLabel(rdocno, qrState, einvState));
                            }
                        }
                    }
                    cb.onSuccess(flagged);
                } catch (Exception e) {
                    Log.e(TAG, "onResponse", e);
                    cb.onError(ErrorMessage.getExceptionErrorMessage(ctx, e));
                }
            }
        });
    }

    // ── State classifier ─────────────────────────────────────────────────────

    private static boolean isBlockingQrtinStatus(String s) {
        // Input is trimmed and upper-cased first, so " filled " counts as FILLED and null counts
        // as "".
        switch (normalizeStatus(s)) {
            case "FILLED":
            case "SUBMITTED":
            case "VALID":
                return true;
            default:
                return false;
        }
    }

    private static boolean isVoidBlockingEinvoiceStatus(String s) {
        switch (normalizeStatus(s)) {
            case "SUBMITTED":
            case "VALID":
                return true;
            default:
                return false;
        }
    }

    private static String normalizeStatus(String status) {
        if (status == null) return "";
        // Locale.US keeps upper-casing independent of the device language, for example the Turkish
        // dotted and dotless i.
        return status.trim().toUpperCase(Locale.US);
    }

    /**
     * The raw state text is shown as received. For example, "INV1" with QRTIN "valid" and
     * e-Invoice "NOT_SUBMITTED" gives "- INV1  [QRTIN: valid]". The e-Invoice tag always follows
     * the submit rule, even for void checks.
     */
    private static String buildFlagLabel(String docno, String qrState, String einvState) {
        StringBuilder sb = new StringBuilder();
        sb.append("- ").append(docno);
        if (isBlockingQrtinStatus(qrState)) {
            sb.append("  [QRTIN: ").append(qrState).append("]");
        }
        if (!einvState.isEmpty() && !"NOT_SUBMITTED".equalsIgnoreCase(einvState)) {
            sb.append("  [E-Invoice: ").append(einvState).append("]");
        }
        return sb.toString();
    }

    // ── Dialogs ──────────────────────────────────────────────────────────────

    private static void showFlaggedDialog(Context ctx, List<String> flagged) {
        StringBuilder msg = new StringBuilder();
        msg.append(ctx.getString(R.string.string_eInvoicePreSubmitCheckBlockedContent));
        msg.append("\n\n");
        appendFlagged(msg, flagged);
        new MaterialAlertDialogBuilder(ctx)
                .setTitle(ctx.getString(R.string.string_eInvoicePreSubmitCheckBlockedTitle))
                .setMessage(msg.toString().trim())
                .setPositiveButton(ctx.getString(R.string.string_generalOK), null)
                .show();
    }

    /**
     * Shown when the status check failed. Offers the user the option to
     * continue the submission anyway.
     */
    private static void showNetworkErrorDialog(Context ctx, String errMsg,
                                               OnProceed onContinue) {
        new MaterialAlertDialogBuilder(ctx)
                .setTitle(ctx.getString(R.string.string_eInvoicePreSubmitCheckErrorTitle))
                .setMessage(ctx.getString(R.string.string_eInvoicePreSubmitCheckErrorContent)
                        + "\n\n" + errMsg)
                .setPositiveButton(ctx.getString(R.string.string_eInvoicePreSubmitCheckContinue),
                        (d, w) -> onContinue.proceed())
                .setNegativeButton(ctx.getString(R.string.string_generalCancel), null)
                .show();
    }

    private static void showVoidBlockedDialog(Context ctx, List<String> flagged) {
        StringBuilder msg = new StringBuilder();
        msg.append(ctx.getString(R.string.string_eInvoiceVoidBlockedContent));
        msg.append("\n\n");
        appendFlagged(msg, flagged);
        new MaterialAlertDialogBuilder(ctx)
                .setTitle(ctx.getString(R.string.string_eInvoiceVoidBlockedTitle))
                .setMessage(msg.toString().trim())
                .setPositiveButton(ctx.getString(R.string.string_generalOK), null)
                .show();
    }

    private static void showVoidCheckErrorDialog(Context ctx, String errMsg) {
        new MaterialAlertDialogBuilder(ctx)
                .setTitle(ctx.getString(R.string.string_eInvoiceVoidCheckErrorTitle))
                .setMessage(ctx.getString(R.string.string_eInvoiceVoidCheckErrorContent)
                        + "\n\n" + errMsg)
                .setPositiveButton(ctx.getString(R.string.string_generalOK), null)
                .show();
    }

    private static void appendFlagged(StringBuilder msg, List<String> flagged) {
        // At most 20 labels are listed: with 25 flagged, 20 lines print followed by "... +5".
        int show = Math.min(flagged.size(), 20);
        for (int i = 0; i < show; i++) msg.append(flagged.get(i)).append("\n");
        if (flagged.size() > show) {
            msg.append("... +").append(flagged.size() - show);
        }
    }
}
