/*
 * Sends one signed POST to the license server's check-bills-posted endpoint with a JSON list of
 * bill document numbers. It turns the JSON reply into a map from document number to ServerStatus.
 * queryBatch checks the activation record and input, builds the body and a SHA-256 signature over
 * the license fields, timestamp and endpoint, then enqueues the call. Results arrive
 * asynchronously through BatchCallback. chunk splits long lists into batches no larger than
 * MAX_BATCH, so a caller can issue several queryBatch calls and merge the maps.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP client for {@code mpos_check_bills_posted}. Queries server posting status for a
 * batch of bill docnos.
 *
 * Request shape (POST JSON, up to 200 docnos):
 *   { "docnos": ["<docno1>", "<docno2>", ...] }
 *
 * Response shape on 200 OK:
 *   {
 *     "status": "OK",
 *     "results": [
 *       { "docno": "...", "notFound": ...,
 *         "posted": ..., "postedOn": ..., "postCount": ...,
 *         "void": ..., "voidReason": ..., "postedVoid": ..., "postedOnVoid": ..., "postCountVoid": ...,
 *         "msg": ...
 *       }, ...
 *     ]
 *   }
 */
public class CheckBillsPostedApi {
    private static final String TAG = "CheckBillsPosted";
    private static final String ENDPOINT = "mpos_check_bills_posted";
    /**
     * Upper bound on document numbers per request: queryBatch truncates anything beyond it, and
     * chunk never produces a larger batch.
     */
    public static final int MAX_BATCH = 200;

    /**
     * Parsed result for one document. Booleans and counts stay false and 0, and the two posting
     * times stay null, when the server omits them; voidReason and msg default to an empty string
     * rather than null.
     */
    public static class ServerStatus {
        public boolean notFound;
        public boolean accPosted;
        public String accPostedOn;
        public int postCount;
        public boolean voided;
        public String voidReason = "";
        public boolean accPostedVoid;
        public String accPostedOnVoid;
        public int postCountVoid;
        public String msg = "";
    }

    /**
     * onError runs synchronously on the calling thread for invalid input. Otherwise both methods
     * run on OkHttp's background callback thread, so any UI work must be moved to the main thread
     * by the caller.
     */
    public interface BatchCallback {
        void onError(@NonNull String message);
        void onSuccess(@NonNull Map<String, ServerStatus> resultsByDocNo);
    }

    /**
     * Fire one batch request. Caller is responsible for splitting docnos > {@link #MAX_BATCH}
     * into multiple calls and merging the result maps.
     */
    public static void queryBatch(Context ctx,
                                  InformationEntity information,
                                  List<String> docnos,
                                  BatchCallback callback) {
        // Validation failures are reported through onError before any network work starts.
        if (information == null) {
            callback.onError("not activated");
            return;
        }
        String productId = information.productId;
        String counterId = information.counterId;
        String token = information.token;
        String serverUrl = information.activateLicenseServerURL;
        if (productId == null || counterId == null || token == null
                || serverUrl == null || serverUrl.trim().isEmpty() || docnos == null || docnos.isEmpty()) {
            callback.onError("missing license / docnos");
            return;
        }

        String base = serverUrl.trim();
        // Strips one trailing slash so that joining with "/" plus the endpoint never yields a
        // double slash; a base ending in "//" keeps one slash.
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        // Only the first MAX_BATCH entries are sent, so the rest get no entry in the result map.
        if (docnos.size() > MAX_BATCH) {
            // Defensive: caller should pre-split, but truncate as a safety net.
            docnos = docnos.subList(0, MAX_BATCH);
        }

        // Build JSON body.
        JSONObject body = new JSONObject();
        try {
            JSONArray arr = new JSONArray();
            // Null and empty entries are dropped, so the array can be shorter than docnos; a list
            // of only nulls still sends an empty array.
            for (String d : docnos) {
                if (d != null && !d.isEmpty()) arr.put(d);
            }
            body.put("docnos", arr);
        } catch (Exception e) {
            callback.onError("build body: " + e.getMessage());
            return;
        }

        long ts = System.currentTimeMillis();
        // The signature is SHA-256 over productId, counterId, token, the millisecond timestamp and
        // the endpoint name, concatenated with no separators. The timestamp and ids travel as
        // headers, but the token itself is not in the request.
        String signature = Hash.getSHA256StrJava(productId + counterId + token + ts + ENDPOINT);
        String url = base + "/" + ENDPOINT;

        // Only the first eight characters of the signature are logged.
        Log.d(TAG, "POST " + url
                + "  body=" + body.toString()
                + "  ts=" + ts
                + "  sig=" + signature.substring(0, Math.min(8, signature.length())) + "...");

        Request request = new Request.Builder()
                .url(url)
                .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                .addHeader("productid", productId)
                .addHeader("counterid", counterId)
                .addHeader("timestamp", String.valueOf(ts))
                .addHeader("signature", signature)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .build();

        OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(ctx);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "onFailure", e);
                callback.onError(ErrorMessage.getIOExceptionErrorMessage(ctx, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response on every path, including the early
                // returns below.
                try (Response r = response) {
                    String respBody = r.body() != null ? r.body().string() : "";
                    Log.d(TAG, "HTTP " + r.code() + "  body=" + respBody);
                    // A non-2xx code is reported with the raw body text before any JSON parsing.
                    if (!r.isSuccessful()) {
                        callback.onError(ErrorMessage.getHttpResponseErrorMessage(ctx, r.code(), respBody));
                        return;
                    }
                    JSONObject j = new JSONObject(respBody);
                    String status = j.optString("status", "");
                    // The status comparison ignores case. A missing status becomes "" and is
                    // reported as an error together with the server's "error" field.
                    if (!"OK".equalsIgnoreCase(status)) {
                        callback.onError(ErrorMessage.getServerStatusErrorMessage(
                                ctx, status, j.optString("error", "")));
                        return;
                    }
                    JSONArray results = j.optJSONArray("results");
                    Map<String, ServerStatus> out = new HashMap<>();
                    if (results != null) {
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject ri = results.optJSONObject(i);
                            // Entries that are not objects, or that lack a docno, are skipped. A
                            // repeated docno keeps its last entry because HashMap.put overwrites.
                            if (ri == null) continue;
                            String docno = ri.optString("docno", "");
                            if (docno.isEmpty()) continue;
                            ServerStatus ss = new ServerStatus();
                            ss.notFound = ri.optBoolean("notFound", false);
                            ss.accPosted = ri.optBoolean("posted", false);
                            // isNull is true both for a missing key and for a JSON null, so either
                            // case yields a Java null rather than depending on what optString
                            // returns for JSON null.
                            ss.accPostedOn = ri.isNull("postedOn") ? null : ri.optString("postedOn", null);
                            ss.postCount = ri.optInt("postCount", 0);
                            ss.voided = ri.optBoolean("void", false);
                            ss.voidReason = ri.optString("voidReason", "");
                            ss.accPostedVoid = ri.optBoolean("postedVoid", false);
                            ss.accPostedOnVoid = ri.isNull("postedOnVoid") ? null : ri.optString("postedOnVoid", null);
                            ss.postCountVoid = ri.optInt("postCountVoid", 0);
                            ss.msg = ri.optString("msg", "");
                            out.put(docno, ss);
                        }
                    }
                    // A missing results array yields an empty map, which is still reported as
                    // success.
                    callback.onSuccess(out);
                } catch (Exception e) {
                    Log.e(TAG, "parse", e);
                    // The catch covers JSON errors, body-read IOExceptions and anything thrown by
                    // onSuccess itself, so in that last case onError follows onSuccess.
                    callback.onError(e.getMessage() != null ? e.getMessage() : "parse error");
                }
            }
        });
    }

    /**
     * Convenience: split a big docno list into batches of at most {@link #MAX_BATCH}.
     *
     * @return list of sub-lists (each with at most MAX_BATCH elements).
     */
    public static List<List<String>> chunk(List<String> docnos, int size) {
        List<List<String>> chunks = new ArrayList<>();
        if (docnos == null || docnos.isEmpty()) return chunks;
        // The batch size is capped at MAX_BATCH whatever size is requested; e.g. 450 docnos with
        // size 500 give chunks of 200, 200 and 50. Each chunk is a copy, so later changes to the
        // input list don't affect it, and null or empty input gives an empty list.
        int sz = Math.min(size, MAX_BATCH);
        for (int i = 0; i < docnos.size(); i += sz) {
            int end = Math.min(i + sz, docnos.size());
            chunks.add(new ArrayList<>(docnos.subList(i, end)));
        }
        return chunks;
    }
}
