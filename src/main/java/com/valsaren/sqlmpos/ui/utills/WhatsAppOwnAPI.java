/*
 * Sends text messages and PDF files through a self-hosted WhatsApp bot HTTP API, and checks a
 * tenant's connection status. Each public send method normalizes the base URL, builds a fresh
 * Retrofit client, and enqueues one call whose callback runs on the main thread and updates a
 * progress dialog kept in the static sweetAlertHandler field. The field is replaced at the start
 * of each interactive send, so callbacks update whichever dialog is current when they run. The
 * counter-close path needs no dialog: it builds a settlement PDF and a text summary on a
 * background thread, uploads both in one call, and reports the result with toasts. The message
 * builders wrap headings in asterisks and the void amount in tildes, which WhatsApp renders as
 * bold and strikethrough.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.componments.SendWhatsappDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceQRCollection;
import com.valsaren.sqlmpos.ui.settlement.SettlementPDFGenerator;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Client for the own WhatsApp bot API.
 *
 * - Parses link JSON into a {@link LinkPayload} (api / tenantId / token).
 * - Fetches tenant connection status via
 *   GET apiUrl + "/api/tenants/" + tenantId + "/status?token=" + token
 * - Sends text messages and PDF files to a phone number.
 */
public class WhatsAppOwnAPI {

    /** {api, tenantId, token} link configuration. */
    public static class LinkPayload {
        /**
         * Base URL of the bot server; callers pass it through normalizeBaseUrl, which turns a
         * trailing "/api" into the server root.
         */
        public String api;
        public String tenantId;
        /**
         * Sent as the "token" query parameter on every request, not as a header.
         */
        public String token;
    }

    /**
     * Gson fills fields by matching JSON key names, so a key missing from the reply leaves its
     * field null.
     */
    public static class User {
        public String id;
        public String name;
    }

    public static class TenantStatus {
        public String tenantId;
        public String qr;
        public User user;
        public String lastError;
        public String status;
        /**
         * Boxed Boolean, so an absent key stays null instead of becoming false.
         */
        public Boolean loggedOut;
    }

    /**
     * Outer reply object of the status call; the tenant details sit in the nested status object.
     */
    public static class StatusEnvelope {
        public boolean success;
        public TenantStatus status;
    }

    /**
     * Reply to the file upload; only success, jid and error are read here.
     */
    public static class SendFileResponse {
        public boolean success;

        public String to;

        public String caption;

        public String filename;

        public String mimetype;

        public String jid;

        public String timestamp;

        /**
         * Read only when success is false, to give a specific failure text.
         */
        public String error;
    }

    public static class SendMessageResponse {
        public boolean success;

        public String to;

        public String message;

        public String jid;

        public String timestamp;

        public String error;
    }

    /**
     * Serialized by the Gson converter as a JSON object with the keys "to" and "message".
     */
    public static class SendMessageBody {
        public String to;

        public String message;
        public SendMessageBody(String to, String message) {
            this.to = to;
            this.message = message;
        }
    }

    public interface WhatsAppOwnApiService {
        /**
         * Retrofit URL-encodes the tenant id path value and appends the token as a query string.
         */
        @GET("api/tenants/{tenantId}/status")
        Call<StatusEnvelope> getStatus(
                @Path("tenantId") String tenantId,
                @Query("token") String token);

        /**
         * Multipart form: to, caption and fileName go as named text parts, and the file part
         * carries its own form name and filename.
         */
        @Multipart
        @POST("api/tenants/{tenantId}/sendFileByUpload")
        Call<SendFileResponse> sendFileByUpload(
                @Path("tenantId") String tenantId,
                @Query("token") String token,
                @Part("to") RequestBody to,
                @Part("caption") RequestBody caption,
                @Part("fileName") RequestBody fileName,
                @Part MultipartBody.Part file);

        /**
         * JSON POST of SendMessageBody; the tenant and token travel in the URL as in the other
         * endpoints.
         */
        @POST("api/tenants/{tenantId}/send-message")
        Call<SendMessageResponse> sendMessage(
                @Path("tenantId") String tenantId,
                @Query("token") String token,
                @Body SendMessageBody body);
    }

    /** Parse JSON into a LinkPayload. Returns null on any error. */
    public static LinkPayload parseLinkPayload(String json) {
        // Null, empty and whitespace-only input return null before Gson is called.
        if (json == null) return null;
        json = json.trim();
        if (json.isEmpty()) return null;
        try {
            // Unknown keys are ignored and missing keys leave fields null, so a non-null result
            // can still be incomplete; check it with isConfigComplete.
            return new Gson().fromJson(json, LinkPayload.class);
        } catch (JsonSyntaxException e) {
            // Malformed JSON gives null, the same result as missing input.
            return null;
        }
    }

    /** True only when all three values are present & non-empty. */
    public static boolean isConfigComplete(String apiUrl, String tenantId, String token) {
        // Whitespace-only values count as missing, so "  " for the token makes the config
        // incomplete.
        return apiUrl != null && !apiUrl.trim().isEmpty()
                && tenantId != null && !tenantId.trim().isEmpty()
                && token != null && !token.trim().isEmpty();
    }

    private static String normalizeBaseUrl(String apiUrl) {
        if (apiUrl == null) return null;
        apiUrl = apiUrl.trim();
        if (apiUrl.isEmpty()) return null;
        if (!(apiUrl.startsWith("http://") || apiUrl.startsWith("https://"))) return null;
        // A base ending in "/api" already names the API root, as the tenant link page takes it.
        apiUrl = apiUrl.replaceFirst("/api/*$", "");
        // Adds the trailing slash only when one is absent, so an already-normalized URL passes
        // through unchanged.
        return apiUrl.endsWith("/") ? apiUrl : (apiUrl + "/");
    }

    /**
     * Builds a new Retrofit instance on every call; nothing is cached between sends.
     */
    private static WhatsAppOwnApiService createService(Activity activity, String apiUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(OkHttpClientHandler.getUnsafeOkHttpClient(activity))
                // Callbacks touch views: deliver them on the main thread on any VM.
                .callbackExecutor(ContextCompat.getMainExecutor(activity))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit generates the implementation of the interface from its annotations.
        return retrofit.create(WhatsAppOwnApiService.class);
    }

    /** Fetch tenant connection status. callback receives the parsed envelope. */
    public static void fetchStatus(Activity activity, String apiUrl, String tenantId, String token,
                                   retrofit2.Callback<StatusEnvelope> callback) {
        // Only null is rejected for the tenant and token here; blank values still reach the server
        // after trimming.
        apiUrl = normalizeBaseUrl(apiUrl);
        if (apiUrl == null || tenantId == null || token == null) {
            // Reports bad config synchronously on the caller's thread with a null Call, so the
            // callback must not use its call argument.
            callback.onFailure(null, new IllegalArgumentException("Missing/invalid WhatsApp API config"));
            return;
        }
        WhatsAppOwnApiService service = createService(activity, apiUrl);
        // Trimming here means stray spaces copied into the settings do not end up in the URL.
        Call<StatusEnvelope> call = service.getStatus(tenantId.trim(), token.trim());
        // Asynchronous; the result comes back through the main-thread executor set in
        // createService.
        call.enqueue(callback);
    }

    /**
     * Send a WhatsApp text message using the own API.
     *
     * @param activity      activity context (used for building the dialog and Retrofit client)
     * @param apiUrl        own-bot base URL
     * @param tenantId      tenant id
     * @param token         access token
     * @param phoneDigitsOnly phone number digits only
     * @param message       final message body
     */
    public static void sendMessage(Activity activity, String apiUrl, String tenantId, String token,
                                   String phoneDigitsOnly, String message) {
        // With no send dialog to close, success only changes the progress dialog.
        sendTextWithMessage(activity, null, apiUrl, tenantId, token, phoneDigitsOnly, message);
    }

    public static void sendTextWithMessage(Activity activity, SendWhatsappDialog sendWhatsappDialog, String apiUrl, String tenantId,
                                           String token, String phoneDigitsOnly, String message) {

        try {
            // Dismisses and replaces the shared handler; the code below reads the field, not the
            // return value, so the field must be set before the progress dialog is shown.
            getSweetAlertHandler(activity);
            if (sweetAlertHandler != null) {
                // Formats the color int as eight hex digits with alpha first, for example
                // 0xFF4CAF50 becomes "#FF4CAF50".
                sweetAlertHandler.showProgressDialog(activity, activity.getString(R.string.string_WhatsAppSending),
                        String.format("#%08X", ContextCompat.getColor(activity, R.color.blb_green)));
            }

            // The progress dialog is already showing, so bad config turns it into an error instead
            // of failing silently.
            apiUrl = normalizeBaseUrl(apiUrl);
            if (apiUrl == null || tenantId == null || token == null) {
                if (sweetAlertHandler != null) {
                    sweetAlertHandler.changeToErrorType(activity, activity.getString(R.string.string_generalFail),
                            activity.getString(R.string.string_whatsappOwnApiConfigMissing));
                }
                return;
            }

            WhatsAppOwnApiService service = createService(activity, apiUrl);
            SendMessageBody bodyRequest = new SendMessageBody(phoneDigitsOnly, message);

            // Everything after this runs later, on the main thread, once the HTTP call completes.
            service.sendMessage(tenantId.trim(), token.trim(), bodyRequest).enqueue(new
                    retrofit2.Callback<SendMessageResponse>() {
                        @Override
                        public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {

                            // Success needs a 2xx status, a parsed body and the body's own success
                            // flag; a 200 reply with success false is treated as a failure.
                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                Log.d("WhatsAppOwnAPI", "Message sent: " + response.body().jid);
                                if (sendWhatsappDialog != null) sendWhatsappDialog.dismiss();
                                if (sweetAlertHandler != null) {
                                    sweetAlertHandler.changeToSuccessType(activity,
                                            activity.getString(R.string.string_generalSuccessfully),
                                            activity.getString(R.string.string_WhatsAppSendSuccessfully) + phoneDigitsOnly);
                                }
                            } else {
                                // Default text, for example "500 : Internal Server Error".
                                String err = response.code() + " : " + response.message();
                                String bodyError = null;
                                try {
                                    // Retrofit leaves body() null for non-2xx codes, so a server
                                    // error text is only picked up from a 2xx reply whose success
                                    // flag is false.
                                    if (response.body() != null) bodyError = response.body().error;
                                } catch (Exception ignore) {}

                                if (bodyError != null && !bodyError.isEmpty()) err = bodyError;
                                // Status codes are checked first and override any body text. For
                                // example, a 401 always shows the dealer-contact message, while a
                                // 200 reply with error "Session not connected" matches the
                                // lower-cased "not connected" test and shows the not-connected
                                // message.
                                if (response.code() == 401 || response.code() == 404) {
                                    err = activity.getString(R.string.string_whatsappDealerContact);
                                } else if (response.code() == 503) {
                                    err = activity.getString(R.string.string_whatsappNotConnected);
                                } else if (err != null && err.toLowerCase().contains("not connected")) {
                                    err = activity.getString(R.string.string_whatsappNotConnected);
                                } else if (err == null || err.trim().isEmpty()) {
                                    err = activity.getString(R.string.string_generalFail);
                                }

                                if (sweetAlertHandler != null) {
                                    sweetAlertHandler.changeToErrorType(activity, activity.getString(R.string.string_WhatsAppSendFail), err);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SendMessageResponse> call, Throwable t) {
                            // Network errors such as timeouts arrive here; the exception message
                            // is shown as is, with the general failure text as fallback.
                            String err = (t != null && t.getMessage() != null) ? t.getMessage() : activity.getString(R.string.string_generalFail);
                            if (sweetAlertHandler != null) {
                                sweetAlertHandler.changeToErrorType(activity, activity.getString(R.string.string_WhatsAppSendFail), err);
                            }
                        }
                    });

        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueueing the request; if no handler
            // exists, a toast is shown instead.
            if (sweetAlertHandler != null) {
                sweetAlertHandler.changeToErrorType(activity, activity.getString(R.string.string_generalFail),
                        ErrorMessage.getExceptionErrorMessage(activity, e));
            } else {
                ToastUtils.toastShort(activity, ErrorMessage.getExceptionErrorMessage(activity, e));
            }
        }
    }

    /**
     * Uploads one PDF with a caption to one number. The flow is the same as the text send:
     * progress dialog, config check, then multipart upload with the same error mapping.
     */
    public static void sendPdfWithMessage(
            Activity activity,
            SendWhatsappDialog sendWhatsappDialog,
            String apiUrl,
            String tenantId,
            String token,
            String phoneDigitsOnly,
            File pdfFile,
            String captionMessage) {

        try {
            // Replaces the shared handler before the progress dialog is shown; any earlier dialog
            // is dismissed first.
            getSweetAlertHandler(activity);

            if (sweetAlertHandler != null) {
                sweetAlertHandler.showProgressDialog(
                        activity,
                        activity.getString(R.string.string_WhatsAppSending),
                        String.format("#%08X", ContextCompat.getColor(activity, R.color.blb_green)));
            }

            // A null result covers a missing, blank or non-http(s) URL.
            apiUrl = normalizeBaseUrl(apiUrl);

            if (apiUrl == null || tenantId == null || token == null) {
                if (sweetAlertHandler != null) {
                    sweetAlertHandler.changeToErrorType(
                            activity,
                            activity.getString(R.string.string_generalFail),
                            activity.getString(R.string.string_whatsappOwnApiConfigMissing));
                }
                return;
            }

            WhatsAppOwnApiService service = createService(activity, apiUrl);

            // The phone digits go as a plain-text form part named "to".
            RequestBody toBody = RequestBody.create(
                    phoneDigitsOnly,
                    MediaType.get("text/plain"));

            RequestBody captionBody = RequestBody.create(
                    captionMessage,
                    MediaType.get("text/plain"));

            // Repeats the file name as its own text part, in addition to the filename on the file
            // part.
            RequestBody fileNameBody = RequestBody.create(
                    pdfFile.getName(),
                    MediaType.get("text/plain"));

            // The file is read when the request is written, not now, so it must still exist when
            // the enqueued call runs.
            RequestBody fileBody = RequestBody.create(
                    pdfFile,
                    MediaType.get("application/pdf"));

            // The form field "file" and the file's own name become the multipart
            // Content-Disposition.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                    "file",
                    pdfFile.getName(),
                    fileBody);

            // The tenant id and token are trimmed here as in the other calls.
            service.sendFileByUpload(
                    tenantId.trim(),
                    token.trim(),
                    toBody,
                    captionBody,
                    fileNameBody,
                    filePart).enqueue(new retrofit2.Callback<SendFileResponse>() {
                @Override
                public void onResponse(Call<SendFileResponse> call, Response<SendFileResponse> response) {

                    // Same three-part success test as the text send.
                    if (response.isSuccessful()
                            && response.body() != null
                            && response.body().success) {

                        Log.d("WhatsAppOwnAPI", "sendFileByUpload success: " + response.body().jid);

                        // Closes the caller's send dialog only after the server confirms delivery,
                        // so on failure the user can retry from it.
                        sendWhatsappDialog.dismiss();

                        if (sweetAlertHandler != null) {
                            sweetAlertHandler.changeToSuccessType(
                                    activity,
                                    activity.getString(R.string.string_generalSuccessfully),
                                    activity.getString(R.string.string_WhatsAppSendSuccessfully)
                                            + phoneDigitsOnly);
                        }

                    } else {

                        // Starts from code and reason; replaced below by the body's error text
                        // when present.
                        String err = response.code() + " : " + response.message();

                        if (response.body() != null &&
                                response.body().error != null &&
                                !response.body().error.isEmpty()) {

                            err = response.body().error;
                        }

                        // Same code-first mapping as the text send, but there is no empty-text
                        // fallback and the title is the general failure string.
                        if (response.code() == 401 || response.code() == 404) {
                            err = activity.getString(R.string.string_whatsappDealerContact);

                        } else if (response.code() == 503) {
                            err = activity.getString(R.string.string_whatsappNotConnected);

                        } else if (err != null && err.toLowerCase().contains("not connected")) {
                            err = activity.getString(R.string.string_whatsappNotConnected);
                        }

                        if (sweetAlertHandler != null) {
                            sweetAlertHandler.changeToErrorType(
                                    activity,
                                    activity.getString(R.string.string_generalFail),
                                    err);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendFileResponse> call, Throwable t) {

                    // Transport failures show the exception message under the send-failure title.
                    if (sweetAlertHandler != null) {
                        sweetAlertHandler.changeToErrorType(
                                activity,
                                activity.getString(R.string.string_WhatsAppSendFail),
                                t.getMessage());
                    }
                }
            });

        } catch (Exception e) {

            // Exceptions thrown before enqueue land here, for example a null pdfFile failing at
            // getName or a base URL that Retrofit rejects.
            if (sweetAlertHandler != null) {

                sweetAlertHandler.changeToErrorType(
                        activity,
                        activity.getString(R.string.string_generalFail),
                        ErrorMessage.getExceptionErrorMessage(e));
            }
        }
    }

    // shared dialog handler, recreated for each send
    static SweetAlertHandler sweetAlertHandler;

    /**
     * Sends the settlement of a just-closed counter to the profile's default number without any
     * dialog. Setup checks run on the caller's thread; PDF generation and the upload are started
     * on a new background thread.
     */
    public static void autoSendSettlementOnCloseCounter(final MainActivity activity, final CounterEntity counter) {
        // Null arguments return silently without a toast.
        if (activity == null || counter == null) return;

        String apiUrl = activity.mainViewModel.POSProfile.whatsAppApiUrl;
        String tenantId = activity.mainViewModel.POSProfile.whatsAppTenantId;
        String token = activity.mainViewModel.POSProfile.whatsAppToken;
        String defaultNo = activity.mainViewModel.POSProfile.defaultWhatsAppNo;

        // Needs the API config and a default number; the URL format itself is only checked later,
        // on the worker thread.
        if (!isConfigComplete(apiUrl, tenantId, token)
                || defaultNo == null || defaultNo.isEmpty()) {
            Log.d("autoSendWA", "skipped — config or default number missing");
            // Posts the toast to the main thread, so this method can be called from any thread;
            // the try block keeps a toast failure from escaping.
            activity.runOnUiThread(() -> {
                try {
                    Toast.makeText(activity, activity.getString(R.string.string_closeCounterWhatsAppSkipped), Toast.LENGTH_SHORT).show();
                } catch (Exception ignore) {
                }
            });
            return;
        }

        // The derived number is checked again, because a non-empty setting can still produce no
        // usable number.
        final String phoneDigits = SendWhatsappDialog.extractPhoneNumber(defaultNo);
        if (phoneDigits == null || phoneDigits.isEmpty()) {
            Log.d("autoSendWA", "skipped — default number empty after normalization");
            activity.runOnUiThread(() -> {
                try {
                    Toast.makeText(activity, activity.getString(R.string.string_closeCounterWhatsAppSkipped), Toast.LENGTH_SHORT).show();
                } catch (Exception ignore) {
                }
            });
            return;
        }

        // Settlement PDF generation and file access run off the main thread; the upload itself is
        // still asynchronous through enqueue.
        new Thread(() -> {
            try {
                // parse collected payments from counter object
                java.lang.reflect.Type t = new TypeToken<ArrayList<CollectedPayment>>() {
                }.getType();
                ArrayList<CollectedPayment> collectedPayments;
                try {
                    // A parse failure aborts the whole send with only a log entry and no toast.
                    collectedPayments = new Gson().fromJson(counter.collectedPayment, t);
                } catch (Exception parseEx) {
                    Log.e("autoSendWA", "collectedPayment JSON parse failed", parseEx);
                    return;
                }

                // Gson returns null for null input or the JSON literal null; an empty list lets
                // the send go ahead with no payment lines.
                if (collectedPayments == null) collectedPayments = new ArrayList<>();

                // generate PDF
                String dirPath = activity.getExternalFilesDir("") + "/bill";
                // The company name keeps only ASCII letters, so "Acme Co. 2" becomes "AcmeCo". The
                // close time keeps its first ten characters with every slash removed, or becomes
                // empty if it is shorter than ten characters.
                String fileName = AppValueHandler.getAppNameNoSpace(activity)
                        + "_" + (activity.mainViewModel.POSProfile.company == null ? "" :
                        activity.mainViewModel.POSProfile.company.replaceAll("[^a-zA-Z]", ""))
                        + "_" + "CloseCounter" + "-"
                        + (counter.closeTime == null || counter.closeTime.length() < 10 ? ""
                        : counter.closeTime.substring(0, 10).replace("/", ""))
                        + ".pdf";

                // Writes the file to dirPath/fileName; the existence check below is the only sign
                // of whether it worked.
                SettlementPDFGenerator.exportFormat58_88(activity, dirPath, fileName, counter, collectedPayments);
                // Rebuilds the same path the generator was given, so the upload picks up the file
                // just written.
                File pdfFile = new File(dirPath + "/" + fileName);
                // A missing file stops the send with only a log entry.
                if (!pdfFile.exists()) {
                    Log.e("autoSendWA", "PDF not generated: " + pdfFile.getAbsolutePath());
                    return;
                }

                // build text summary
                String messageSettlement = getMessageSettlement(activity, counter, collectedPayments);

                // send via own API
                String baseUrl = normalizeBaseUrl(apiUrl);
                // A URL that is not http(s) stops the send with only a log entry, after the PDF
                // has already been written.
                if (baseUrl == null) {
                    Log.e("autoSendWA", "apiUrl normalize failed");
                    return;
                }
                WhatsAppOwnApiService service = createService(activity, baseUrl);

                // Same multipart layout as sendPdfWithMessage, with the settlement summary as the
                // caption.
                RequestBody toBody = RequestBody.create(phoneDigits, MediaType.get("text/plain"));
                RequestBody captionBody = RequestBody.create(messageSettlement, MediaType.get("text/plain"));
                RequestBody fileNameBody = RequestBody.create(pdfFile.getName(), MediaType.get("text/plain"));
                RequestBody fileBody = RequestBody.create(pdfFile, MediaType.get("application/pdf"));
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", pdfFile.getName(), fileBody);

                service.sendFileByUpload(tenantId.trim(), token.trim(), toBody, captionBody, fileNameBody, filePart)
                        .enqueue(new retrofit2.Callback<SendFileResponse>() {
                            @Override
                            public void onResponse(Call<SendFileResponse> call, Response<SendFileResponse> response) {
                                // Only a 2xx reply with success true counts as sent; every other
                                // case shows the same failure toast.
                                if (response.isSuccessful() && response.body() != null && response.body().success) {
                                    Log.d("autoSendWA", "sent to " + phoneDigits);
                                    // The callback already runs on the main thread through
                                    // createService's executor, so runOnUiThread here runs the
                                    // toast at once.
                                    activity.runOnUiThread(() -> {
                                        try {
                                            Toast.makeText(activity, activity.getString(R.string.string_closeCounterWhatsAppSent), Toast.LENGTH_SHORT).show();
                                        } catch (Exception ignore) {
                                        }
                                    });
                                } else {
                                    Log.e("autoSendWA", "send failed HTTP " + response.code());
                                    activity.runOnUiThread(() -> {
                                        try {
                                            Toast.makeText(activity, activity.getString(R.string.string_closeCounterWhatsAppFailed), Toast.LENGTH_SHORT).show();
                                        } catch (Exception ignore) {
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<SendFileResponse> call, Throwable t) {
                                Log.e("autoSendWA", "send onFailure", t);
                                activity.runOnUiThread(() -> {
                                    try {
                                        Toast.makeText(activity, activity.getString(R.string.string_closeCounterWhatsAppFailed), Toast.LENGTH_SHORT).show();
                                    } catch (Exception ignore) {
                                    }
                                });
                            }
                        });

            } catch (Exception e) {
                // Catches anything thrown on the worker thread so it cannot end the app; the user
                // gets no toast in this case.
                Log.e("autoSendWA", "crashed prevented", e);
            }
        }).start();
    }

    /**
     * Builds the plain-text bill summary: the bill number as a bold heading, then supplier, buyer,
     * totals and counts, with an optional e-invoice link and a bold footer. Amounts and quantities
     * are formatted by Arith.
     */
    public static String getMessageCashSales(MainActivity activity, BillEntity curBill) {
        String txtReceipt = getBoldString(activity.getString(R.string.string_invoiceTitleBillNo) + " " + curBill.billNo) + "\n";
        txtReceipt += "Supplier : " + activity.mainViewModel.POSProfile.company + "\n";
        txtReceipt += "Buyer : " + curBill.companyTo + "\n";
        txtReceipt += activity.getString(R.string.string_invoiceTitleTotalAmount) + " " + Arith.showAmount(curBill.amount) + "\n";
        txtReceipt += activity.getString(R.string.string_invoiceTitletotalQuantity) + " " + Arith.showQuantity(curBill.quantity) + "\n";
        txtReceipt += activity.getString(R.string.string_invoiceTitletotalItemCount) + " " + Arith.showQuantity(curBill.itemcount) + "\n";
        // The e-invoice link is added only when the profile setting is on, the bill is not voided,
        // and its status is 0 or 4.
        if (activity.mainViewModel.POSProfile.IRBM_QR_Application) {
            if (curBill.voided) {
                //not show e invoice link
            } else {
                if (curBill.IRBM_Status == 0 || curBill.IRBM_Status == 4) {
                    // The QR link is built from the bill number and the profile's product id.
                    String generatedQR = EInvoiceQRCollection.generateQR(curBill.billNo, activity.mainViewModel.POSProfile.productId);
                    txtReceipt += "Visit link to request E-Invoice, please proceed before 2nd day of the following month : ";
                    txtReceipt += generatedQR + "\n";
                }

            }
        }

        txtReceipt += "\n";
        // The footer uses the app's name from resources.
        txtReceipt += getBoldString("Send By " + activity.getString(R.string.app_name) + " System <No Reply>");
        return txtReceipt;
    }

    /**
     * Builds the settlement text in blocks: header, cash drawer, sales, tax and collected
     * payments, each block framed by rule lines. The block totals are copied from the counter
     * record, not computed from the payment list.
     */
    public static String getMessageSettlement(MainActivity activity, CounterEntity counterSettlement,
                                              ArrayList<CollectedPayment> collectedPaymentArrayList) {
        String txtReceipt = getBoldString(activity.mainViewModel.POSProfile.company) + "\n";
        txtReceipt += activity.getString(R.string.string_settlementTitleCounterID) + " " + activity.mainViewModel.POSProfile.counterId + "\n";
        // Closed counters get close labels; an open counter's interim report uses the generated
        // labels for the same closeCashier and closeTime fields.
        if (counterSettlement.closed) {
            txtReceipt += activity.getString(R.string.string_settlementTitleOpenCashier) + " " + counterSettlement.openCashier + "\n";
            txtReceipt += activity.getString(R.string.string_settlementTitleCloseCashier) + " " + counterSettlement.closeCashier + "\n";
            txtReceipt += activity.getString(R.string.string_settlementTitleOpentime) + " " + counterSettlement.openTime + "\n";
            txtReceipt += activity.getString(R.string.string_settlementTitleClosedtime) + " " + counterSettlement.closeTime + "\n";
            txtReceipt += activity.getString(R.string.string_settlementTitleDuration) + " " + counterSettlement.duration + "\n";
        } else {
            txtReceipt += activity.getString(R.string.string_settlementTitleOpenCashier) + " " + counterSettlement.openCashier + "\n";
            txtReceipt += activity.getString(R.string.string_settlementTitleGeneratedCashier) + " " + counterSettlement.closeCashier + "\n";
            txtReceipt += activity.getString(R.string.string_settlementTitleOpentime) + " " + counterSettlement.openTime + "\n";
            txtReceipt += activity.getString(R.string.string_settlementTitleGeneratedtime) + " " + counterSettlement.closeTime + "\n";
            txtReceipt += activity.getString(R.string.string_settlementTitleDuration) + " " + counterSettlement.duration + "\n";
        }

        txtReceipt += "\n";
        txtReceipt += getBoldString(activity.getString(R.string.string_settlementTitleCashDrawer)) + "\n";
        txtReceipt += "=========================\n";
        txtReceipt += activity.getString(R.string.string_settlementTitleOpenBalance) + " " + Arith.showAmount(counterSettlement.openBalance) + "\n";
        txtReceipt += activity.getString(R.string.string_settlementTitleCashCollection) + " " + Arith.showAmount(counterSettlement.colection) + "\n";
        // The manual cash in/out line appears only when at least one such entry exists.
        if (counterSettlement.manualInOutCount > 0)
            txtReceipt += activity.getString(R.string.string_documentCashDrawerManualInOut) + " " + Arith.showAmount(counterSettlement.manualInOut) + "\n";
        txtReceipt += "--------------------------\n";
        txtReceipt += getBoldString(activity.getString(R.string.string_settlementTitleDrawerBalance) + " " + Arith.showAmount(counterSettlement.drawerBalance)) + "\n";
        txtReceipt += "=========================\n";

        txtReceipt += "\n";
        txtReceipt += getBoldString(activity.getString(R.string.string_settlementTitleSalesSummary)) + "\n";
        txtReceipt += "=========================\n";
        txtReceipt += activity.getString(R.string.string_settlementTitleTotalSales) + " " + Arith.showAmount(counterSettlement.totalSales) + "\n";
        // Tildes around the amount make WhatsApp show the void total struck through.
        txtReceipt += activity.getString(R.string.string_settlementTitleVoidAmount) + " ~" + Arith.showAmount(counterSettlement.totalVoid) + "~\n";
        txtReceipt += "--------------------------\n";
        txtReceipt += getBoldString(activity.getString(R.string.string_settlementTitleTotalEarn) + " " + Arith.showAmount(counterSettlement.totalAmount)) + "\n";
        txtReceipt += "=========================\n";

        txtReceipt += "\n";
        txtReceipt += getBoldString(activity.getString(R.string.string_settlementTitleTaxSummary)) + "\n";
        txtReceipt += "=========================\n";
        txtReceipt += activity.getString(R.string.string_settlementTitleSalesExcludedTax) + " " + Arith.showAmount(counterSettlement.totalExcludedTax) + "\n";
        txtReceipt += activity.getString(R.string.string_settlementTitleTaxAmount) + " " + Arith.showAmount(counterSettlement.totalTax) + "\n";
        txtReceipt += "--------------------------\n";
        txtReceipt += getBoldString(activity.getString(R.string.string_settlementTitleTotalSalesIncludedTax) + " " + Arith.showAmount(counterSettlement.totalAmount)) + "\n";
        txtReceipt += "=========================\n";

        txtReceipt += "\n";
        txtReceipt += getBoldString(activity.getString(R.string.string_settlementTitleCollectedPayment)) + "\n";
        txtReceipt += "=========================\n";

        // One line per payment type in list order, for example "Cash : 120.00"; an empty list
        // leaves only the header and the total.
        for (CollectedPayment cp : collectedPaymentArrayList) {
            txtReceipt += cp.paymentType + " : " + Arith.showAmount(cp.amount) + "\n";
        }

        txtReceipt += "--------------------------\n";
        // The total under collected payments is the counter's totalAmount, the same figure shown
        // as total earned above.
        txtReceipt += getBoldString(activity.getString(R.string.string_settlementTitleTotalEarn) + " " + Arith.showAmount(counterSettlement.totalAmount)) + "\n";
        txtReceipt += "=========================\n";

        txtReceipt += "\n";
        // Unlike the cash-sales footer, this one is a fixed literal.
        txtReceipt += getBoldString("Send By SQL~mPOS System <No Reply>");

        return txtReceipt;
    }

    /**
     * Example: "Total" becomes "*Total*"; string concatenation turns a null value into "*null*".
     */
    private static String getBoldString(String value) {
        return "*" + value + "*";
    }

    /**
     * The first call only creates a handler. Later calls dismiss the current dialog and swap in a
     * new handler. If dismissal throws, it returns null and the field keeps the old handler, which
     * callers then still use.
     */
    private static SweetAlertHandler getSweetAlertHandler(Context context) {
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
            return sweetAlertHandler;
        } else {
            try {
                sweetAlertHandler.dismissDialog(context);
                sweetAlertHandler = null;
                sweetAlertHandler = new SweetAlertHandler();
                return sweetAlertHandler;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
