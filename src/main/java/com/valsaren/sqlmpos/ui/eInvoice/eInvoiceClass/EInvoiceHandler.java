/*
 * Talks to the e-invoice REST server for the point-of-sale app. It requests OAuth
 * client-credential tokens, validates and searches taxpayer TINs, submits, cancels and fetches
 * documents and submissions, and looks up QR codes. Every network method is static and blocks on
 * OkHttp's execute(), so it must run off Android's main thread; callers then read the outcome from
 * shared static fields through getStatusCode, getErrorMsg and getReturnJson. Each public network
 * operation takes the processing flag, logs in first when expireTime has passed, runs its private
 * API method, and on a 401 logs in once and retries. checkEInvoiceNotSubmitted separately counts
 * unsent invoices on a worker thread and shows them in a dialog.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.auth0.jwt.JWT;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.JsonParser;
import com.valsaren.sqlmpos.ui.utills.LogHandler;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class EInvoiceHandler {
    /**
     * Parsed body of the last submit, cancel, submission, detail, search or QR call. Each of those
     * private methods sets it to null before its request, and it stays null when the reply is not
     * a JSON object, so a null here after a failed call does not mean the server sent nothing.
     */
    public static JsonObject returnJson;
    /**
     * Bearer token from the last successful token request, sent in the Authorization header of
     * every API call and decoded by verifyAccessTokenIntermediary; resetToken blanks it to the
     * empty string.
     */
    public static String access_token;
    /**
     * token_type and scope are copied from the same token response as access_token and replaced on
     * every successful login.
     */
    public static String token_type;
    public static String scope;
    /**
     * Epoch milliseconds after which the wrappers treat the token as expired; 0 forces the next
     * wrapper call to log in first. Example: a token request started at 1,000,000 ms that returns
     * expires_in 3600 stores 1,000,000 + 3,600,000 = 4,600,000.
     */
    public static long expireTime;

    /**
     * Busy flag shared by all public network operations. While it is true, a further call returns
     * false at once without touching any other field, so errorMsg, statusCode and returnJson then
     * still describe the earlier call.
     */
    public static boolean processing;
    /**
     * Readable failure text for the last operation: a localized string, often prefixed with the
     * HTTP code, or the server's error fields, or a message built from an exception. Set to "" on
     * each success.
     */
    public static String errorMsg = "";
    /**
     * HTTP code of the last response that actually arrived. A connection failure, or a body that
     * fails to parse before the code is read, leaves the code from an older call in place.
     */
    public static int statusCode;

    /**
     * Callers read these getters after a public operation returns, since the operations themselves
     * report only true or false.
     */
    public static int getStatusCode(){ return statusCode; }
    public static String getErrorMsg(){ return errorMsg; }
    public static JsonObject getReturnJson(){ return returnJson; }

    /**
     * Outcome of the last private API or login method. Each of them sets it to false on entry and
     * to true only at the very end of a success path, and the public wrappers return it directly.
     */
    public static boolean resultStatus;

    /**
     * Makes the next wrapper call see System.currentTimeMillis() >= 0 and log in again; the
     * intermediary check calls this whenever a freshly issued token fails a claim test.
     */
    public static void resetToken(){
        expireTime = 0;
        access_token = "";
    }

    /**
     * Logs in as the taxpayer with the client ID from the stored profile, trying client secret 1
     * and, only when that attempt fails for any reason, client secret 2. The return value,
     * errorMsg and statusCode come from the last attempt made. Example: secret 1 rejected with 400
     * and secret 2 accepted returns true with errorMsg cleared.
     */
    public static boolean login(Context context) {
        // Busy guard: returning false here does not change errorMsg, so a caller sees the previous
        // operation's message.
        if (processing) {
            return false;
        } else {
            processing = true;
        }

        String taxTin = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getTIN();
        String clientID = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getClientID();
        String clientSecret1 = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getClientSecret1();

        // The TIN read above is passed along, but the credentials alone decide the outcome of the
        // token request.
        loginAsTaxpayerSystemAPI(context, clientID, clientSecret1, taxTin);
        // Secret 2 is read from the database only when the first attempt fails, including failures
        // that are network errors rather than rejected credentials.
        if (!resultStatus) {
            String clientSecret2 = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getClientSecret2();
            loginAsTaxpayerSystemAPI(context, clientID, clientSecret2, taxTin);
        }
        // The flag is released only after both attempts, so no other operation can slip in between
        // them and see a half-updated token.
        processing = false;
        return resultStatus;
    }

    /**
     * Same two-secret fallback as the overload above, but with all credentials supplied by the
     * caller instead of read from the profile, which lets credentials be tried before they are
     * saved.
     */
    public static boolean login(Context context, String clientID, String clientSecret1, String clientSecret2, String taxTin) {
        if (processing) {
            return false;
        } else {
            processing = true;
        }
        loginAsTaxpayerSystemAPI(context, clientID, clientSecret1, taxTin);
        if (!resultStatus) {
            loginAsTaxpayerSystemAPI(context, clientID, clientSecret2, taxTin);
        }
        processing = false;
        return resultStatus;
    }

    /**
     * Intermediary login for the TIN stored in the profile; resultStatus is true only when the
     * token request succeeds and the token's claims pass verifyAccessTokenIntermediary.
     */
    public static boolean loginAsIntermediary(Context context) {
        if (processing) {
            return false;
        } else {
            processing = true;
        }
        loginAsIntermediarySystemAPI(context);
        processing = false;
        return resultStatus;
    }

    /**
     * Intermediary login for a caller-supplied TIN, with the same claim checks as the
     * profile-based overload.
     */
    public static boolean loginAsIntermediary(Context context,String taxTin) {
        if (processing) {
            return false;
        } else {
            processing = true;
        }
        loginAsIntermediarySystemAPI(context, taxTin);
        processing = false;
        return resultStatus;
    }

    /**
     * Single-attempt taxpayer login with client ID and secret 1 from the profile; unlike
     * login(Context) it does not fall back to secret 2.
     */
    public static boolean loginAsTaxpayer(Context context) {
        if (processing) {
            return false;
        } else {
            processing = true;
        }
        loginAsTaxpayerSystemAPI(context);
        processing = false;
        return resultStatus;
    }

    /**
     * Single-attempt taxpayer login with caller-supplied credentials, without the secret-2
     * fallback of the five-argument login.
     */
    public static boolean loginAsTaxpayer(Context context, String clientID, String clientSecret1, String taxTin) {
        if (processing) {
            return false;
        } else {
            processing = true;
        }
        loginAsTaxpayerSystemAPI(context, clientID, clientSecret1, taxTin);
        processing = false;
        return resultStatus;
    }

    /**
     * Validates a TIN against an ID type and value using the app-level login from loginAsUsAPI
     * instead of the profile's client credentials. On an expired token it logs in and validates
     * once; on a live token it validates, and only a 401 triggers one new login and one retry. Any
     * other failure code is returned as is.
     */
    public static boolean validateTaxpayerSelfTIN(Context context, String taxTin, String queryIDType, String queryIDValue) {
        if (processing) {
            return false;
        } else {
            Log.d("EInvoice", "validate");
            processing = true;
        }
        // expireTime is 0 after resetToken or before the first login, so this comparison is then
        // always true and a login comes first.
        if (System.currentTimeMillis() >= expireTime) { // token expire
            Log.d("EInvoice", "expire");
            loginAsUsAPI(context,taxTin);
            Log.d("EInvoice", "login");
            // If the login fails, validation is skipped and resultStatus, errorMsg and statusCode
            // describe the failed login rather than the TIN.
            if (resultStatus) { // can login as us
                Log.d("EInvoice", "login Success");
               validateTaxpayerTINAPI(context, taxTin, queryIDType, queryIDValue);
            }
        } else {
           validateTaxpayerTINAPI(context, taxTin, queryIDType, queryIDValue);
            // Only a 401 retries; for example a 404 for a mismatched TIN returns false at once
            // with its own message, without a new login.
            if (!resultStatus && statusCode == 401) {
                // Zeroing expireTime before the login means that if the login fails, the next call
                // will also start with a login.
                expireTime = 0;
                // The flag is dropped and retaken around the login in the same pattern as the
                // other wrappers; loginAsUsAPI itself does not read it.
                processing = false;
                loginAsUsAPI(context,taxTin);
                processing = true;
                if (resultStatus) {
                   validateTaxpayerTINAPI(context, taxTin, queryIDType, queryIDValue);
                }
            }
        }
        processing = false;
        return resultStatus;
    }

    /**
     * Validates a TIN against an ID type and value using the profile's taxpayer login with its
     * two-secret fallback. On an expired token it logs in first; on a live token a 401 leads to
     * one login and one retry. Other failure codes are returned without retrying.
     */
    public static boolean validateTaxpayerTIN(Context context, String taxTin, String queryIDType, String queryIDValue) {
        if (processing) {
            return false;
        } else {
            Log.d("EInvoice", "validate");
            processing = true;
        }
        if (System.currentTimeMillis() >= expireTime) { // token expire
            Log.d("EInvoice", "expire");
            // login checks the busy flag and would refuse at once if it were still set, so the
            // flag is cleared for the nested call and taken back right after; login clears it
            // again on its way out.
            processing = false;
            login(context);
            processing = true;
            Log.d("EInvoice", "login");
            if (resultStatus) { // login success
                Log.d("EInvoice", "login Success");
                validateTaxpayerTINAPI(context, taxTin, queryIDType, queryIDValue);
            }
        } else {
            validateTaxpayerTINAPI(context, taxTin, queryIDType, queryIDValue);
            if (!resultStatus && statusCode == 401) {
                processing = false;
                login(context);
                processing = true;
                // Zeroing expireTime after the retry login makes the following operation treat
                // even a fresh token as expired and log in again before its own request.
                expireTime = 0;
                if (resultStatus) {
                    validateTaxpayerTINAPI(context, taxTin, queryIDType, queryIDValue);
                }
            }
        }
        processing = false;
        return resultStatus;
    }


    /**
     * Submits one JSON payload of documents to the submissions endpoint. With an expired token it
     * logs in and submits; with a live token a 401 causes one login and one resubmission. The
     * server's reply, on success or failure, is left in returnJson.
     */
    public static boolean submitInvoiceDocument(Context context, JsonObject invoiceData) {
        if (processing) {
            return false;
        } else {
            processing = true;
        }
        // If this login fails, submitInvoiceDocumentsAPI never runs, so returnJson keeps whatever
        // the previous operation left there instead of being reset.
        if (System.currentTimeMillis() >= expireTime) { // token expire
            processing = false;
            login(context);
            processing = true;
            if (resultStatus) { // valid token
                submitInvoiceDocumentsAPI(context, invoiceData);
            }
        } else {
            submitInvoiceDocumentsAPI(context, invoiceData);
            // A rejected submission with another code, such as 422 or 400, is not retried; its
            // message and parsed body are returned as they are.
            if (!resultStatus && statusCode == 401) {
                processing = false;
                login(context);
                processing = true;
                expireTime = 0;
                if (resultStatus) { // valid token
                    submitInvoiceDocumentsAPI(context, invoiceData);
                }
            }
        }
        processing = false;
        return resultStatus;
    }

    /**
     * Cancels the document identified by UUID, sending cancelData as the body of a PUT. It follows
     * the same order of expiry check, request, and single 401 retry as the other wrappers. On
     * failure, errorMsg holds a code-prefixed message chosen in cancelDocumentAPI.
     */
    public static boolean cancelDocument(Context context, String UUID, JsonObject cancelData){
        if(processing){
            return false;
        } else {
            processing = true;
        }
        if (System.currentTimeMillis() >= expireTime) { // token expire
            processing = false;
            login(context);
            processing = true;
            if (resultStatus) { // valid token
                cancelDocumentAPI(context,UUID,cancelData);
            }
        } else {
            cancelDocumentAPI(context,UUID,cancelData);
            // A second PUT is sent only after a 401, so a failure with another code is reported
            // without repeating the cancellation request.
            if (!resultStatus && statusCode == 401) {
                processing = false;
                login(context);
                processing = true;
                expireTime = 0;
                if (resultStatus) { // valid token
                    cancelDocumentAPI(context,UUID,cancelData);
                }
            }
        }
        processing = false;
        return resultStatus;
    }

    /**
     * Fetches one submission by its UID into returnJson, with the same expiry check and single 401
     * retry as the other wrappers.
     */
    public static boolean getSubmission(Context context, String submissionUID){
        if(processing){
            return false;
        } else {
            processing = true;
        }
        if (System.currentTimeMillis() >= expireTime) { // token expire
            processing = false;
            login(context);
            processing = true;
            if (resultStatus) { // valid token
                getSubmissionAPI(context,submissionUID);
            }
        } else {
            getSubmissionAPI(context,submissionUID);
            if (!resultStatus && statusCode == 401) {
                processing = false;
                login(context);
                processing = true;
                expireTime = 0;
                if (resultStatus) { // valid token
                    getSubmissionAPI(context,submissionUID);
                }
            }
        }
        processing = false;
        return resultStatus;
    }

    /**
     * Fetches the details of one document by UUID into returnJson, logging in first on expiry and
     * retrying once after a 401.
     */
    public static boolean getDocumentDetail(Context context, String UUID){
        if(processing){
            return false;
        } else {
            processing = true;
        }
        if (System.currentTimeMillis() >= expireTime) { // token expire
            processing = false;
            login(context);
            processing = true;
            if (resultStatus) { // valid token
                getDocumentDetailAPI(context,UUID);
            }
        } else {
            getDocumentDetailAPI(context,UUID);
            // Only a 401 leads to a retry; for example a 404 for an unknown UUID returns false at
            // once with the not-found message.
            if (!resultStatus && statusCode == 401) {
                processing = false;
                login(context);
                processing = true;
                expireTime = 0;
                if (resultStatus) { // valid token
                    getDocumentDetailAPI(context,UUID);
                }
            }
        }
        processing = false;
        return resultStatus;
    }

    /**
     * Looks up a TIN either by ID type and value or by taxpayer name; searchTINAPI decides which,
     * and the two are never combined. The result JSON lands in returnJson.
     */
    public static boolean searchTIN(Context context, String idType, String idValue, String taxpayerName){
        if(processing){
            return false;
        } else {
            processing = true;
        }
        if (System.currentTimeMillis() >= expireTime) { // token expire
            processing = false;
            login(context);
            processing = true;
            if (resultStatus) { // valid token
                searchTINAPI(context,idType, idValue, taxpayerName);
            }
        } else {
            searchTINAPI(context,idType, idValue, taxpayerName);
            // When both idValue and taxpayerName are empty, searchTINAPI returns without a
            // request, so statusCode keeps an older value; only an older 401 could then cause a
            // login here.
            if (!resultStatus && statusCode == 401) {
                processing = false;
                login(context);
                processing = true;
                expireTime = 0;
                if (resultStatus) { // valid token
                    searchTINAPI(context,idType, idValue, taxpayerName);
                }
            }
        }
        processing = false;
        return resultStatus;
    }

    /**
     * Sends the raw text of a scanned QR code to the QR info endpoint and leaves the server's JSON
     * reply in returnJson, with the usual login on expiry and one retry after a 401.
     */
    public static boolean inquiryMyInvoisQR(Context context, String QRCode){
        if(processing){
            return false;
        } else {
            processing = true;
        }
        if (System.currentTimeMillis() >= expireTime) { // token expire
            processing = false;
            login(context);
            processing = true;
            if (resultStatus) { // valid token
                inquiryMyInvoisQRAPI(context, QRCode);
            }
        } else {
            inquiryMyInvoisQRAPI(context, QRCode);
            if (!resultStatus && statusCode == 401) {
                processing = false;
                login(context);
                processing = true;
                expireTime = 0;
                if (resultStatus) { // valid token
                    inquiryMyInvoisQRAPI(context, QRCode);
                }
            }
        }
        processing = false;
        return resultStatus;
    }

    // private function

    private static void loginAsTaxpayerSystemAPI(Context context) {
        // Requests a token with the client ID and secret 1 read from the stored profile, without
        // any fallback. resultStatus is cleared first so that every early return and every caught
        // exception below reports failure.
        try {
            resultStatus = false;

            String clientID = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getClientID();
            String clientSecret = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getClientSecret1();

            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            String apiBase = EInvoiceValue.getApiBaseUrl(env);
            // Null and empty credentials get the same message and return before any network call,
            // leaving statusCode and the current token untouched.
            if (clientID == null || clientSecret == null){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerClientIDOrClientSecretIsEmpty);
                return;
            } else if (clientID.isEmpty() || clientSecret.isEmpty()){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerClientIDOrClientSecretIsEmpty);
                return;
            }
            // Client-credentials grant limited to the InvoicingAPI scope; FormBody URL-encodes
            // each value, so secrets containing symbols are sent intact.
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("client_id",clientID);
            formBuilder.add("client_secret",clientSecret);
            formBuilder.add("grant_type","client_credentials");
            formBuilder.add("scope","InvoicingAPI");

            RequestBody formBody = formBuilder.build();
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            // apiBase depends on the environment flag stored in the profile, so switching that
            // flag sends every later request to the other server.
            Request request = new Request.Builder().post(formBody)
                    .url(apiBase + "/connect/token")
                    .build();

            // The time is taken before the request is sent, so the stored expiry falls earlier
            // than the server's by the round-trip time rather than later.
            long currentTime = System.currentTimeMillis();
            // execute() blocks until the reply arrives; try-with-resources closes the response and
            // its body on every exit path, including the exceptions caught below.
            try (Response response = client.newCall(request).execute()) {
                // The body is parsed as JSON before the status check because both success and
                // error replies carry fields. A non-JSON body throws here, jumps to the catch
                // below, and leaves statusCode unchanged.
                String jsonData = response.body().string();
                JSONObject Jobject = new JSONObject(jsonData);
                statusCode = response.code();
                if(response.isSuccessful()){
                    try{
                        access_token = JsonParser.parseJsonString(Jobject,"access_token");
                        token_type = JsonParser.parseJsonString(Jobject,"token_type");
                        scope = JsonParser.parseJsonString(Jobject,"scope");
                        // expires_in is in seconds and expireTime is in milliseconds, hence the
                        // factor 1000; for example 3600 becomes 3,600,000.
                        long eToken = JsonParser.parseJsonLong(Jobject,"expires_in") * 1000;
                        expireTime = currentTime + eToken;
                        // Set only after every field above has parsed, so a reply missing one of
                        // them stays a failure even though its status was 2xx.
                        resultStatus = true;
                        errorMsg = "";
                    } catch (Exception ex){
                        Log.d("LoginLHDN",ex.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
                    }
                } else {
                    // Built from the server's error fields as "error : error_description", without
                    // the status code that the intermediary login puts in front.
                    errorMsg = JsonParser.parseJsonString(Jobject,"error") +
                            " : " +
                            JsonParser.parseJsonString(Jobject,"error_description");

                    Log.d("LoginLHDN",
                            JsonParser.parseJsonString(Jobject,"error") +
                            " : " +
                            JsonParser.parseJsonString(Jobject,"error_description"));
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            // The outer catch covers failures before the request, such as database access or
            // building the request.
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * Same token request as the profile-based version, but with caller-supplied credentials. They
     * are checked before the database is touched, so bad input costs no database read; the
     * database is still read for the environment flag.
     */
    private static void loginAsTaxpayerSystemAPI(Context context, String clientID, String clientSecret1, String taxTin) {
        try {
            resultStatus = false;
            if (clientID == null || clientSecret1 == null){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerClientIDOrClientSecretIsEmpty);
                return;
            } else if (clientID.isEmpty() || clientSecret1.isEmpty()){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerClientIDOrClientSecretIsEmpty);
                return;
            }
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            String apiBase = EInvoiceValue.getApiBaseUrl(env);
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("client_id",clientID);
            formBuilder.add("client_secret", clientSecret1);
            formBuilder.add("grant_type","client_credentials");
            formBuilder.add("scope","InvoicingAPI");
            // Logs the client ID through LogHandler; the secret is not logged.
            LogHandler.show("Einvoice Login", clientID);

            RequestBody formBody = formBuilder.build();
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Request request = new Request.Builder().post(formBody)
                    .url(apiBase + "/connect/token")
                    .build();
            long currentTime = System.currentTimeMillis();
            try (Response response = client.newCall(request).execute()) {
                String jsonData = response.body().string();
                JSONObject Jobject = new JSONObject(jsonData);
                statusCode = response.code();
                if(response.isSuccessful()){
                    try{
                        access_token = JsonParser.parseJsonString(Jobject,"access_token");
                        token_type = JsonParser.parseJsonString(Jobject,"token_type");
                        scope = JsonParser.parseJsonString(Jobject,"scope");
                        // Same seconds-to-milliseconds conversion as in the profile-based login; a
                        // missing or non-numeric expires_in throws into the catch below and leaves
                        // resultStatus false.
                        long eToken = JsonParser.parseJsonLong(Jobject,"expires_in") * 1000;
                        expireTime = currentTime + eToken;
                        resultStatus = true;
                        errorMsg = "";
                    } catch (Exception ex){
                        Log.e("LoginLHDN",ex.toString(),ex);
                        errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
                    }

                } else {
                    errorMsg = JsonParser.parseJsonString(Jobject,"error") +
                            " : " +
                            JsonParser.parseJsonString(Jobject,"error_description");

                    Log.d("LoginLHDN",
                            JsonParser.parseJsonString(Jobject,"error") +
                                    " : " +
                                    JsonParser.parseJsonString(Jobject,"error_description"));
                }
            }catch (Exception ex){
                Log.e("OkHttp",ex.toString(),ex);
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception ex){
            Log.d("LoginLHDN",ex.toString(),ex);
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
        }
    }

    /**
     * Requests a token with the app-level client ID and secret for the current environment, acting
     * on behalf of the TIN stored in the profile. resultStatus turns true only when the request
     * succeeds and verifyAccessTokenIntermediary accepts the token's claims.
     */
    private static void loginAsIntermediarySystemAPI(Context context) {
        try {
            resultStatus = false;
            String taxTin = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getTIN();
            // A missing or empty TIN stops the login before any network call, with the TIN-empty
            // message.
            if(taxTin == null){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerTINIsEmpty);
                return;
            }
            else if(taxTin.isEmpty()){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerTINIsEmpty);
                return;
            }
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            String apiBase = EInvoiceValue.getApiBaseUrl(env);
            // These credentials come from EInvoiceValue per environment, not from the profile, so
            // every device on the same environment sends the same pair.
            String clientID = EInvoiceValue.getClientID(env);
            String clientSecret = EInvoiceValue.getClientSecret(env);

            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("client_id",clientID);
            formBuilder.add("client_secret",clientSecret);
            formBuilder.add("grant_type","client_credentials");
            formBuilder.add("scope","InvoicingAPI");

            RequestBody formBody = formBuilder.build();
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            // The onbehalfof header carries the TIN that the requested token should act for;
            // verifyAccessTokenIntermediary later checks that the token's TaxpayerTIN claim equals
            // this same value.
            Request request = new Request.Builder().post(formBody)
                    .url(apiBase + "/connect/token")
                    .addHeader("onbehalfof", taxTin)
                    .build();

            long currentTime = System.currentTimeMillis();
            try (Response response = client.newCall(request).execute()) {
                String jsonData = response.body().string();
                JSONObject Jobject = new JSONObject(jsonData);
                statusCode = response.code();
                Log.d("EInvoice",String.valueOf(statusCode));
                if(response.isSuccessful()){
                    try{
                        access_token = JsonParser.parseJsonString(Jobject,"access_token");
                        token_type = JsonParser.parseJsonString(Jobject,"token_type");
                        scope = JsonParser.parseJsonString(Jobject,"scope");
                        long eToken = JsonParser.parseJsonLong(Jobject,"expires_in") * 1000;
                        // Token and expiry are stored before the claim check. If the check fails
                        // it calls resetToken, which blanks the token and zeroes expireTime, so a
                        // rejected token cannot be reused by later calls without a new login.
                        expireTime = currentTime + eToken;
                        errorMsg = "";
                            // When verification fails, resultStatus stays false and errorMsg holds
                            // the verifier's message instead of the "" set just above.
                            if(EInvoiceHandler.verifyAccessTokenIntermediary(context,taxTin)){
                                resultStatus = true;
                            }
                    } catch (Exception ex){
                        Log.d("LoginLHDN",ex.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
                    }

                } else {
                    // Prefixed with the status code, for example "401 " followed by the error and
                    // error_description fields.
                    errorMsg = String.valueOf(statusCode) + " " +
                            JsonParser.parseJsonString(Jobject,"error") +
                            " : " +
                            JsonParser.parseJsonString(Jobject,"error_description");


                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * Same intermediary login and claim checks as the overload above, for a TIN given by the
     * caller instead of the one in the profile.
     */
    private static void loginAsIntermediarySystemAPI(Context context,String taxTin) {
        try {
            resultStatus = false;
            if(taxTin == null){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerTINIsEmpty);
                return;
            }
            else if(taxTin.isEmpty()){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerTINIsEmpty);
                return;
            }
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            String apiBase = EInvoiceValue.getApiBaseUrl(env);
            String clientID = EInvoiceValue.getClientID(env);
            String clientSecret = EInvoiceValue.getClientSecret(env);

            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("client_id",clientID);
            formBuilder.add("client_secret",clientSecret);
            formBuilder.add("grant_type","client_credentials");
            formBuilder.add("scope","InvoicingAPI");

            RequestBody formBody = formBuilder.build();
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Request request = new Request.Builder().post(formBody)
                    .url(apiBase + "/connect/token")
                    .addHeader("onbehalfof", taxTin)
                    .build();

            long currentTime = System.currentTimeMillis();
            try (Response response = client.newCall(request).execute()) {
                String jsonData = response.body().string();
                JSONObject Jobject = new JSONObject(jsonData);
                statusCode = response.code();
                Log.d("EInvoice",String.valueOf(statusCode));
                if(response.isSuccessful()){
                    try{
                        access_token = JsonParser.parseJsonString(Jobject,"access_token");
                        token_type = JsonParser.parseJsonString(Jobject,"token_type");
                        scope = JsonParser.parseJsonString(Jobject,"scope");
                        long eToken = JsonParser.parseJsonLong(Jobject,"expires_in") * 1000;
                        expireTime = currentTime + eToken;
                        errorMsg = "";
                        if(EInvoiceHandler.verifyAccessTokenIntermediary(context,taxTin)){
                            resultStatus = true;
                        }
                    } catch (Exception ex){
                        Log.d("LoginLHDN",ex.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
                    }

                } else {
                    // The raw error body is logged before it is reduced to the error and
                    // error_description fields.
                    Log.d("LoginLHDN",Jobject.toString());
                    errorMsg = String.valueOf(statusCode) + " " +
                            JsonParser.parseJsonString(Jobject,"error") +
                            " : " +
                            JsonParser.parseJsonString(Jobject,"error_description");
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * Requests a token with the app-level credentials for the environment, without an onbehalfof
     * header and without any claim checks. taxTin is only checked for being present; it is not
     * sent.
     */
    private static void loginAsUsAPI(Context context, String taxTin) {
        try {
            resultStatus = false;

            // Null and empty TIN both stop here with the same message, before any database read.
            if(taxTin == null){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerTINIsEmpty);
                return;
            }
            else if(taxTin.isEmpty()){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerTINIsEmpty);
                return;
            }
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            String apiBase = EInvoiceValue.getApiBaseUrl(env);
            String clientID = EInvoiceValue.getClientID(env);
            String clientSecret = EInvoiceValue.getClientSecret(env);

            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("client_id", clientID);
            formBuilder.add("client_secret", clientSecret);
            formBuilder.add("grant_type", "client_credentials");
            formBuilder.add("scope", "InvoicingAPI");

            RequestBody formBody = formBuilder.build();
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Request request = new Request.Builder().post(formBody)
                    .url(apiBase + "/connect/token")
                    .build();

            long currentTime = System.currentTimeMillis();
            try (Response response = client.newCall(request).execute()) {
                String jsonData = response.body().string();
                JSONObject Jobject = new JSONObject(jsonData);
                statusCode = response.code();

                Log.d("EInvoice", String.valueOf(statusCode));
                if (response.isSuccessful()) {
                    try {
                        access_token = JsonParser.parseJsonString(Jobject, "access_token");
                        token_type = JsonParser.parseJsonString(Jobject, "token_type");
                        scope = JsonParser.parseJsonString(Jobject, "scope");
                        long eToken = JsonParser.parseJsonLong(Jobject, "expires_in") * 1000;
                        expireTime = currentTime + eToken;
                        errorMsg = "";
                        // Unlike the intermediary logins, success needs only a 2xx reply and
                        // parsable token fields.
                        resultStatus = true;
                    } catch (Exception ex) {
                        Log.d("LoginLHDN", ex.toString());
                        errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
                    }
                } else {
                    Log.d("LoginLHDN", Jobject.toString());
                    errorMsg = JsonParser.parseJsonString(Jobject, "error") +
                            " : " +
                            JsonParser.parseJsonString(Jobject, "error_description");
                }
            } catch (Exception ex) {
                Log.d("OkHttp", ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * Sends a GET to the taxpayer validation endpoint and sets only resultStatus, statusCode and
     * errorMsg; returnJson is neither cleared nor filled here.
     */
    private static void validateTaxpayerTINAPI(Context context, String taxTin, String queryIDType,String queryIDValue) {
        try {
            resultStatus = false;
            // All three inputs must be non-null and non-empty, otherwise the method returns before
            // any request and statusCode keeps its older value.
            if(taxTin == null || queryIDType == null || queryIDValue == null){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerTINOrIDIsEmpty);
                return;
            } else if(taxTin.isEmpty() || queryIDType.isEmpty() || queryIDValue.isEmpty()){
                errorMsg = context.getString(R.string.string_eInvoiceHandlerTINOrIDIsEmpty);
                return;
            }
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            String apiBase = EInvoiceValue.getApiBaseUrl(env);
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);


            // Placeholders are swapped by plain text replacement without URL encoding. Example:
            // TIN "C123", type "NRIC", value "900101" gives
            // ".../taxpayer/validate/C123?idType=NRIC&idValue=900101".
            String endpointTemplate = apiBase + "/api/v1.0/taxpayer/validate/:TIN?idType=:idType&idValue=:idValue";
            String endpoint = endpointTemplate
                    .replace(":TIN", taxTin)
                    .replace(":idType", queryIDType)
                    .replace(":idValue", queryIDValue);
            // No method is set on the builder, so OkHttp sends a GET; the bearer header uses
            // whatever token is current, even an empty one after resetToken.
            Request request = new Request.Builder()
                    .url(endpoint)
                    .addHeader("Authorization", "Bearer " + EInvoiceHandler.access_token)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type","application/json")
                    .build();


            // The body is never read, so success is judged only by the 2xx status code.
            try (Response response = client.newCall(request).execute()) {
                int responseCode = response.code();
                statusCode = responseCode;
                Log.d("EInvoice",String.valueOf(statusCode));
                if(response.isSuccessful()){
                    resultStatus = true;
                } else {
                    // Each known status code maps to a localized string, and any other code falls
                    // to the unknown-error text.
                    switch (statusCode){
                        case 401:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnauthorized);
                            break;
                        case 400:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerNotMatchArgumentStructure);
                            break;
                        case 404:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerTINAndIDInvalid);
                            break;
                        case 429:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerMoreThanThrottlingLimit);
                            break;
                        case 500:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerEncounteredError);
                            break;
                        case 501:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerAPINotImplementedOrSupported);
                            break;
                        case 503:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSolutionEncounterInternalErrors);
                            break;
                        default:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                            break;
                    }
                    // The code is prepended to the chosen text, for example 404 becomes "404 "
                    // followed by the TIN/ID-invalid message.
                    errorMsg = String.valueOf(statusCode) + " " + errorMsg;
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * POSTs the given JSON to the document submissions endpoint. The reply is parsed into
     * returnJson whatever the status code, and resultStatus follows the status code alone.
     */
    private static void submitInvoiceDocumentsAPI(Context context, JsonObject Documents) {
        try {
            resultStatus = false;
            // Cleared first, so a failure before any reply leaves null instead of the previous
            // operation's body.
            returnJson = null;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            String apiBase = EInvoiceValue.getApiBaseUrl(env) + "/api/v1.0/documentsubmissions/";

            // The JsonObject is serialized with toString() as compact JSON; the body carries the
            // application/json media type on top of the explicit Content-type header.
            RequestBody jsonBody = RequestBody.create(
                    MediaType.parse("application/json"),
                    Documents.toString()
            );

            Request request = new Request.Builder()
                    .url(apiBase)
                    .addHeader("Authorization", "Bearer " + EInvoiceHandler.access_token)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type","application/json")
                    .post(jsonBody)
                    .build();

            try (Response response = client.newCall(request).execute()) {
                String responseData = response.body().string();
                Log.d("EInvoice Submit",responseData);

                // Parsing happens before the status check so that rejection details are also
                // available. A non-object reply throws and sets null, and an empty body also
                // yields null from Gson.
                try{
                    Gson gson = new Gson();
                    returnJson = gson.fromJson(responseData,JsonObject.class);
                }catch (Exception ex){
                    returnJson = null;
                }

                // The status is read after the body, so an exception while reading the body leaves
                // statusCode from an earlier call.
                statusCode = response.code();

                if(response.isSuccessful()){
                    resultStatus = true;
                    errorMsg = "";
                } else {
                    switch (statusCode){
                        case 401:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnauthorized);
                            break;
                        case 400:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerBadStructureOrMaximumSizeExceeded);
                            break;
                        case 403:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerNotHaveSubmitPermission);
                            break;
                        case 422:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSubmissionDetectedBasedOnPreviousSubmissions);
                            break;
                        case 404:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerNotFound);
                            break;
                        case 429:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerMoreThanThrottlingLimit);
                            break;
                        case 500:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerEncounteredError);
                            break;
                        case 501:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerAPINotImplementedOrSupported);
                            break;
                        case 503:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSolutionEncounterInternalErrors);
                            break;
                        default:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                            break;
                    }
                    // For example a 422 becomes "422 " followed by the message about submissions
                    // detected from previous submissions.
                    errorMsg = String.valueOf(statusCode) + " " + errorMsg;
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * Sends a PUT carrying the given JSON to the state endpoint of one document and stores the
     * parsed reply in returnJson on success and failure alike.
     */
    private static void cancelDocumentAPI(Context context, String UUID, JsonObject Body) {
        try {
            resultStatus = false;
            returnJson = null;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            // UUID is concatenated without encoding, for example UUID "ABC" gives
            // ".../api/v1.0/documents/state/ABC/state".
            String apiBase = EInvoiceValue.getApiBaseUrl(env) + "/api/v1.0/documents/state/" + UUID + "/state";

            RequestBody jsonBody = RequestBody.create(
                    MediaType.parse("application/json"),
                    Body.toString()
            );

            Request request = new Request.Builder()
                    .url(apiBase)
                    .addHeader("Authorization", "Bearer " + EInvoiceHandler.access_token)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type","application/json")
                    .put(jsonBody)
                    .build();

            try (Response response = client.newCall(request).execute()) {
                String responseData = response.body().string();
                Log.d("EInvoice cancel",responseData);
                // A reply that is not a JSON object leaves returnJson null while resultStatus is
                // still decided by the status code below.
                try{
                    Gson gson = new Gson();
                    returnJson = gson.fromJson(responseData,JsonObject.class);
                }catch (Exception ex){
                    returnJson = null;
                }

                statusCode = response.code();

                if(response.isSuccessful()){
                    resultStatus = true;
                    errorMsg = "";
                } else {
                    // 400 and 403 get cancellation-specific texts here (time limit passed,
                    // document not issued by you), unlike the same codes in the submit method.
                    switch (statusCode){
                        case 401:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnauthorized);
                            break;
                        case 400:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerTimeLimitCancellation);
                            break;
                        case 403:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerDocumentNotIssuedByYou);
                            break;
                        case 404:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerNotFound);
                            break;
                        case 429:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerMoreThanThrottlingLimit);
                            break;
                        case 500:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerEncounteredError);
                            break;
                        case 501:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerAPINotImplementedOrSupported);
                            break;
                        case 503:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSolutionEncounterInternalErrors);
                            break;
                        default:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                            break;
                    }
                    errorMsg = String.valueOf(statusCode) + " " + errorMsg;
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * GETs one submission by UID and parses the reply into returnJson; success depends only on the
     * status code.
     */
    private static void getSubmissionAPI(Context context, String SubmissionUID) {
        try {
            resultStatus = false;
            returnJson = null;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            String apiBase = EInvoiceValue.getApiBaseUrl(env) + "/api/v1.0/documentsubmissions/";

            // The UID is appended as given, without URL encoding, after the trailing slash of the
            // submissions path.
            apiBase += SubmissionUID;
            Request request = new Request.Builder()
                    .url(apiBase)
                    .addHeader("Authorization", "Bearer " + EInvoiceHandler.access_token)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type","application/json")
                    .get()
                    .build();

            try (Response response = client.newCall(request).execute()) {
                String responseData = response.body().string();
                Log.d("EInvoice get Submit",responseData);
                try{
                    Gson gson = new Gson();
                    returnJson = gson.fromJson(responseData,JsonObject.class);
                }catch (Exception ex){
                    returnJson = null;
                }

                statusCode = response.code();

                if(response.isSuccessful()){
                    resultStatus = true;
                    errorMsg = "";
                } else {
                    // There is no case for 400 or 403 here, so those codes fall to the
                    // unknown-error text.
                    switch (statusCode){
                        case 401:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnauthorized);
                            break;
                        case 404:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerNotFound);
                            break;
                        case 429:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerMoreThanThrottlingLimit);
                            break;
                        case 500:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerEncounteredError);
                            break;
                        case 501:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerAPINotImplementedOrSupported);
                            break;
                        case 503:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSolutionEncounterInternalErrors);
                            break;
                        default:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                            break;
                    }
                    errorMsg = String.valueOf(statusCode) + " " + errorMsg;
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * GETs the details of one document by UUID into returnJson, with the same parse-then-check
     * order as the other document calls.
     */
    private static void getDocumentDetailAPI(Context context, String UUID) {
        try {
            resultStatus = false;
            returnJson = null;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            // For example UUID "ABC" gives ".../api/v1.0/documents/ABC/details"; the UUID is not
            // encoded.
            String apiBase = EInvoiceValue.getApiBaseUrl(env) + "/api/v1.0/documents/" + UUID + "/details";

            Request request = new Request.Builder()
                    .url(apiBase)
                    .addHeader("Authorization", "Bearer " + EInvoiceHandler.access_token)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type","application/json")
                    .get()
                    .build();

            try (Response response = client.newCall(request).execute()) {
                String responseData = response.body().string();
                Log.d("EInvoice get Documents",responseData);
                try{
                    Gson gson = new Gson();
                    returnJson = gson.fromJson(responseData,JsonObject.class);
                }catch (Exception ex){
                    returnJson = null;
                }

                statusCode = response.code();

                if(response.isSuccessful()){
                    resultStatus = true;
                    errorMsg = "";
                } else {
                    switch (statusCode){
                        case 401:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnauthorized);
                            break;
                        case 404:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerNotFound);
                            break;
                        case 429:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerMoreThanThrottlingLimit);
                            break;
                        case 500:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerServerEncounteredError);
                            break;
                        case 501:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerAPINotImplementedOrSupported);
                            break;
                        case 503:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSolutionEncounterInternalErrors);
                            break;
                        default:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                            break;
                    }
                    errorMsg = String.valueOf(statusCode) + " " + errorMsg;
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * Builds a TIN search query from either an ID pair or a taxpayer name, then GETs it and parses
     * the reply into returnJson.
     */
    private static void searchTINAPI(Context context, String idType, String idValue, String taxpayerName) {
        try {
            resultStatus = false;
            returnJson = null;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            // The base already ends with "?", so the branch below only appends parameters.
            String apiBase = EInvoiceValue.getApiBaseUrl(env) + "/api/v1.0/taxpayer/search/tin?";


            String apiGet;
            // A non-empty idValue wins even when taxpayerName is also given, and the name is then
            // ignored. A null idType here makes URLEncoder throw, which ends in the outer catch.
            if(idValue != null && !idValue.isEmpty()){
                // Values are UTF-8 URL-encoded, for example a value "A B" is sent as "A+B".
                apiGet = "idType=" + URLEncoder.encode(idType, "UTF-8") + "&idValue=" + URLEncoder.encode(idValue, "UTF-8");
            } else if (taxpayerName != null && !taxpayerName.isEmpty()){
                // Used only when idValue is null or empty.
                apiGet = "&taxpayerName=" + URLEncoder.encode(taxpayerName, "UTF-8");
            } else {
                // Neither search key is present, so nothing is sent; statusCode keeps its older
                // value.
                errorMsg = context.getString(R.string.string_eInvoiceHandlerSearchTINBothEmpty);
                return;
            }
            apiBase += apiGet;
            Log.d("SearchTIN",apiBase);

            Request request = new Request.Builder()
                    .url(apiBase)
                    .addHeader("Authorization", "Bearer " + EInvoiceHandler.access_token)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type","application/json")
                    .get()
                    .build();

            try (Response response = client.newCall(request).execute()) {
                String responseData = response.body().string();
                Log.d("EInvoice get Documents",responseData);
                try{
                    Gson gson = new Gson();
                    returnJson = gson.fromJson(responseData,JsonObject.class);
                }catch (Exception ex){
                    returnJson = null;
                }

                statusCode = response.code();

                if(response.isSuccessful()){
                    resultStatus = true;
                    errorMsg = "";
                } else {
                    // This method has its own mapping, with texts specific to TIN search for 400,
                    // 404 and 429; every other code, including 401, falls to the unknown-error
                    // text.
                    switch (statusCode){
                        case 400:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSearchTINBadArgument);
                            break;
                        case 404:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSearchTINBadRequest);
                            break;
                        case 429:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerSearchTINNotFound);
                            break;
                        default:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                            break;
                    }
                    errorMsg = String.valueOf(statusCode) + " " + errorMsg;
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    /**
     * GETs the QR info for a scanned code and parses the reply into returnJson; only 404 has a
     * specific message.
     */
    private static void inquiryMyInvoisQRAPI(Context context, String QRCode) {
        try {
            resultStatus = false;
            returnJson = null;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            Boolean env = PosSysDatabase.getInstance(context).eInvoiceProfileDAO().getEnvironment();
            // The code is URL-encoded as a single path segment, so characters such as "/" become
            // "%2F" and "+" becomes "%2B" instead of splitting the path.
            String apiBase = EInvoiceValue.getApiBaseUrl(env) + "/api/v1.0/taxpayers/qrcodeinfo/" + URLEncoder.encode(QRCode, "UTF-8");

            Log.d("ScanQR",apiBase);

            Request request = new Request.Builder()
                    .url(apiBase)
                    .addHeader("Authorization", "Bearer " + EInvoiceHandler.access_token)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type","application/json")
                    .get()
                    .build();

            try (Response response = client.newCall(request).execute()) {
                String responseData = response.body().string();
                Log.d("EInvoice get Documents",responseData);
                try{
                    Gson gson = new Gson();
                    returnJson = gson.fromJson(responseData,JsonObject.class);
                }catch (Exception ex){
                    returnJson = null;
                }

                statusCode = response.code();

                if(response.isSuccessful()){
                    resultStatus = true;
                    errorMsg = "";
                } else {
                    // 401 also lands in the default branch, but the wrapper still retries on it
                    // because the check uses statusCode, not errorMsg.
                    switch (statusCode){
                        case 404:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerInquiryMyInvoisQRNotFound);
                            break;
                        default:
                            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                            break;
                    }
                    errorMsg = String.valueOf(statusCode) + " " + errorMsg;
                }
            }catch (Exception ex){
                Log.d("OkHttp",ex.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, ex);
            }
        }catch (Exception EX){
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, EX);
        }
    }

    private static boolean verifyAccessTokenWithTIN(Context context, String compareWithTIN) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DecodedJWT jwt = JWT.decode(access_token);
                Map<String, Claim> claims = jwt.getClaims();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    claims.forEach((key, value) -> {
                        Log.d("EInvoice JWT", key + ": " + value.asString());
                    });
                }
                Log.d("EInvoice", "TaxTin: " + claims.get("TaxpayerTIN"));
                Log.d("EInvoice", "preferred_username: " + claims.get("preferred_username").toString());

                String taxTin = Objects.requireNonNull(claims.get("TaxpayerTIN")).asString().replace("\"","");
                if(taxTin.equals(compareWithTIN)){
                    return true;
                } else {
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerTINNotMatchAccessToken);
                    return false;
                }

            } else {
                // fallback to raw Base64 payload parsing
                String[] parts = access_token.split("\\.");
                if (parts.length != 3) {
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerInvalidAccessTokenFormat);
                    return false;
                }

                // Decode payload (parts[1])
                String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE),
                        StandardCharsets.UTF_8);

                Map<String, Object> claims = parseJsonToMap(payload);
                for (Map.Entry<String, Object> entry : claims.entrySet()) {
                    Log.d("EInvoice JWT",entry.getKey() + ": " + entry.getValue().toString());
                }
                String taxTin = (String) claims.get("TaxpayerTIN");
                if(taxTin != null && taxTin.equals(compareWithTIN)){
                    return true;
                } else {
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerTINNotMatchAccessToken);
                    return false;
                }
            }
        } catch (Exception e) {
            System.err.println("Invalid token: " + e.getMessage());
            return false;
        }
    }

    /**
     * Checks the claims of the freshly issued token: IsIntermediary must be "1", TaxpayerTIN must
     * equal the requested TIN and must differ from the company TIN in EInvoiceValue, and the
     * Permissions list must contain all five listed permissions. The first failed test calls
     * resetToken, sets errorMsg and returns false.
     */
    private static boolean verifyAccessTokenIntermediary(Context context, String compareWithTIN) {
        try {
            Log.d("EInvoice JWT", "verifyAccessTokenIntermediary");
            // On API 26 and above, the auth0 library decodes the token; below it, the middle
            // segment is decoded by hand in the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DecodedJWT jwt = JWT.decode(access_token);
                Map<String, Claim> claims = jwt.getClaims();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    claims.forEach((key, value) -> {
                        Log.d("EInvoice JWT", key + ": " + value.asString());
                    });
                }

                // The claim's text has double quotes stripped before comparing with "1", so a
                // quoted value still matches. A missing claim makes requireNonNull throw into the
                // catch, which sets the generic message without calling resetToken.
                boolean isIntermediary = Objects.requireNonNull(claims.get("IsIntermediary")).toString().replace("\"","").equals("1");
                if(!isIntermediary){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerCantLoginIntemediary);
                    return false;
                }
                // asString() yields a plain string, so stripping quotes leaves it unchanged; the
                // comparison is exact and case-sensitive.
                String taxTin = Objects.requireNonNull(claims.get("TaxpayerTIN")).asString().replace("\"","");
                if(!taxTin.equals(compareWithTIN)){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerTINNotMatchAccessToken);
                    return false;
                }
                // A token whose TIN equals EInvoiceValue's company TIN is refused with the generic
                // unknown-error text.
                if(taxTin.equals(EInvoiceValue.getCompanyTIN())){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                    return false;
                }
                // The Permissions claim is read as a list of strings; a missing claim throws into
                // the catch below.
                List<String> permissions = Objects.requireNonNull(claims.get("Permissions")).asList(String.class);
                boolean cancelDoc = false , rejectDoc = false, submitDoc = false, viewDoc = false, viewNotification = false;
                // Unrecognized permission names are ignored; duplicates change nothing since each
                // only sets its flag.
                for (String perm : permissions) {
                    if(perm.equals("CancelDoc")){
                        cancelDoc = true;
                    } else if(perm.equals("RejectDoc")){
                        rejectDoc = true;
                    } else if(perm.equals("SubmitDoc")){
                        submitDoc = true;
                    } else if(perm.equals("ViewDoc")){
                        viewDoc = true;
                    } else if(perm.equals("ViewNotification")){
                        viewNotification = true;
                    }
                }
                // The checks run in the fixed order cancel, reject, submit, view, notification, so
                // errorMsg names only the first permission missing; for example a token lacking
                // both SubmitDoc and ViewDoc reports no submit permission.
                if(!cancelDoc){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerNoCancelPermission);
                    return false;
                }
                if(!rejectDoc){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerNoRejectPermission);
                    return false;
                }
                if(!submitDoc){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerNoSubmitPermission);
                    return false;
                }
                if(!viewDoc){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerNoViewPermission);
                    return false;
                }
                if(!viewNotification){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerNoGetNotificationPermission);
                    return false;

                }
                return true;
            } else {
                // fallback to raw Base64 payload parsing
                String[] parts = access_token.split("\\.");
                // A JWT has three dot-separated parts (header, payload, signature); any other
                // count is refused before decoding.
                if (parts.length != 3) {
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerInvalidAccessTokenFormat);
                    return false;
                }

                // Decode payload (parts[1])
                String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE),
                        StandardCharsets.UTF_8);

                // An undecodable payload gives an empty map from parseJsonToMap, so the
                // IsIntermediary test below then fails with the cannot-login-as-intermediary
                // message.
                Map<String, Object> claims = parseJsonToMap(payload);
                // Values come straight from org.json, so nested arrays print as JSON text; a JSON
                // null is JSONObject.NULL and prints as "null".
                for (Map.Entry<String, Object> entry : claims.entrySet()) {
                    Log.d("EInvoice JWT",entry.getKey() + ": " + entry.getValue().toString());
                }
                // This path expects string-typed claims; a number or other type makes the cast
                // throw and ends in the catch with the generic message.
                String isIntermediary = (String) claims.get("IsIntermediary");
                if( isIntermediary  == null || !isIntermediary.equals("1") ){
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerCantLoginIntemediary);
                    return false;
                }

                String taxTin = (String) claims.get("TaxpayerTIN");
                // The company-TIN and permission checks run only when the TIN claim is present and
                // equals the requested TIN; otherwise the else branch reports a TIN mismatch.
                if(taxTin != null && taxTin.equals(compareWithTIN)){
                    if(taxTin.equals(EInvoiceValue.getCompanyTIN())){
                        resetToken();
                        errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
                        return false;
                    }
                    // Extract and parse "Permissions"
                    JSONArray permissionsArray = (JSONArray) claims.get("Permissions");
                    // A missing Permissions claim gives null here, and parseJsonArrayToList turns
                    // that into an empty list, so the first check below fails with no cancel
                    // permission.
                    List<String> permissions = parseJsonArrayToList(permissionsArray);

                    // contains() is an exact match, so "canceldoc" in a different case would not
                    // count.
                    boolean cancelDoc = permissions.contains("CancelDoc");
                    boolean rejectDoc = permissions.contains("RejectDoc");
                    boolean submitDoc = permissions.contains("SubmitDoc");
                    boolean viewDoc = permissions.contains("ViewDoc");
                    boolean viewNotification = permissions.contains("ViewNotification");

                    if(!cancelDoc){
                        resetToken();
                        errorMsg = context.getString(R.string.string_eInvoiceHandlerNoCancelPermission);
                        return false;
                    }
                    if(!rejectDoc){
                        resetToken();
                        errorMsg = context.getString(R.string.string_eInvoiceHandlerNoRejectPermission);
                        return false;
                    }
                    if(!submitDoc){
                        resetToken();
                        errorMsg = context.getString(R.string.string_eInvoiceHandlerNoSubmitPermission);
                        return false;
                    }
                    if(!viewDoc){
                        resetToken();
                        errorMsg = context.getString(R.string.string_eInvoiceHandlerNoViewPermission);
                        return false;
                    }
                    if(!viewNotification){
                        resetToken();
                        errorMsg = context.getString(R.string.string_eInvoiceHandlerNoGetNotificationPermission);
                        return false;
                    }
                    return true;
                } else {
                    resetToken();
                    errorMsg = context.getString(R.string.string_eInvoiceHandlerTINNotMatchAccessToken);
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception in either path ends here with the generic message; the token fields
            // are left as stored by the caller, and resultStatus stays false.
            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
            System.err.println("Invalid token: " + e.getMessage());

            errorMsg = context.getString(R.string.string_eInvoiceHandlerUnknownError);
            return false;
        }
    }

    private static void showAccessToken() {
        try {
            DecodedJWT jwt = JWT.decode(access_token);
            Map<String, Claim> claims = jwt.getClaims();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                claims.forEach((key, value) -> {
                    Log.d("EInvoice JWT", key + ": " + value.asString());
                });
            }
            Log.d("EInvoice", "TaxTin: " + claims.get("TaxpayerTIN"));
            Log.d("EInvoice", "preferred_username: " + claims.get("preferred_username").toString());
        } catch (Exception e) {
            System.err.println("Invalid token: " + e.getMessage());
        }
    }

    /**
     * Copies the top-level keys of a JSON object string into a map, keeping org.json value types
     * such as JSONArray and JSONObject.NULL. On invalid input it logs and returns whatever keys
     * were copied before the failure, usually an empty map.
     */
    private static Map<String, Object> parseJsonToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            Log.e("EInvoice JWT", "Failed to parse JSON: " + e.getMessage(), e);
        }
        return map;
    }

    /**
     * Turns a JSON array into a list of strings; a null array gives an empty list, and a failure
     * partway keeps the elements read so far.
     */
    private static List<String> parseJsonArrayToList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    // getString converts numbers and booleans to their text, so [1, "ViewDoc"]
                    // becomes ["1", "ViewDoc"].
                    list.add(array.getString(i));
                }
            } catch (Exception e) {
                Log.e("EInvoice JWT", "Failed to parse JSON array: " + e.getMessage(), e);
            }
        }
        return list;
    }

    /**
     * Shows a progress dialog, counts drafts, unsent e-invoices and unsent consolidated e-invoices
     * on a worker thread, then switches to the UI thread to replace the progress dialog with a
     * summary dialog. The database is read off the main thread and the dialogs are shown on it.
     */
    public static void checkEInvoiceNotSubmitted(Context context, MainActivity mainActivity) {
        try{

            // Created on the calling thread and captured by the worker so the same instance can
            // dismiss the progress dialog later.
            final SweetAlertHandler sweetAlertHandler = new SweetAlertHandler();
            sweetAlertHandler.showProgressDialog(mainActivity,
                    context.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedChecking),
                    "#FDD6AB");
            // Database reads must stay off the main thread, so the counts are taken in this
            // separate thread.
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each count is read once, and their sum is computed when the message is
                    // built; for example 2 drafts, 3 e-invoices and 1 consolidated gives a total
                    // of 6.
                    final int[] draftSize = {
                            PosSysDatabase.getInstance(context).IOHDDao().getDraftCount()};

                    final int[] notSubmitSize = {
                            PosSysDatabase.getInstance(context).IOHDDao().getEInvoiceNotSubmittedCount()};

                    final int[] notSubmitConsolidatedSize = {
                            PosSysDatabase.getInstance(context).IOHDDao().getConsolidateEInvoiceNotSubmittedCount()};

                    // A one-element array lets the inner Runnable assign the created dialog, since
                    // captured local variables must be effectively final.
                    final AlertDialog[] checkNotSubDialog = new AlertDialog[1];
                    // Only the builder is prepared on the worker thread; create() and show() run
                    // on the UI thread below.
                    MaterialAlertDialogBuilder notSubmiteDialog = new MaterialAlertDialogBuilder(mainActivity);
                    notSubmiteDialog
                            .setTitle(context.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedTitle))
                            .setMessage(
                                    context.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedDraftCount) + " : " + String.valueOf(draftSize[0]) + "\n" +
                                            context.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedEInvoiceCount) + " : " + String.valueOf(notSubmitSize[0]) + "\n" +
                                            context.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedConsEInvoiceCount) + " : " + String.valueOf(notSubmitConsolidatedSize[0]) + "\n" +
                                            context.getString(R.string.string_eInvoiceHandlerCheckNotSubmittedTotalCount) + " : " + (String.valueOf(notSubmitSize[0] + draftSize[0] + notSubmitConsolidatedSize[0]))

                            )
                            .setPositiveButton(context.getString(R.string.string_generalOK), (dialog, which) -> {
                            })
                            .setNegativeButton(context.getString(R.string.string_generalCancel), (dialog, which) -> {
                            });

                    // Dialog work has to run on the UI thread, so dismissing and showing are
                    // posted to the activity.
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The progress dialog is dismissed first, so the summary replaces
                                // it rather than appearing beneath it.
                                sweetAlertHandler.dismissDialog(context);
                                checkNotSubDialog[0] = notSubmiteDialog.create();
                                checkNotSubDialog[0].show();
                                // getButton returns the buttons only after show(), which is why
                                // styling and hiding come after the dialog is displayed.
                                checkNotSubDialog[0].getButton(AlertDialog.BUTTON_POSITIVE)
                                        .setTextColor(Color.BLACK);
                                checkNotSubDialog[0].getButton(AlertDialog.BUTTON_NEGATIVE)
                                        .setVisibility(View.GONE);
                            } catch (Exception ex) {
                                Log.d("CounterFragment", ex.toString());
                            }
                        }
                    });
                }
            });
            worker.start();
        }catch (Exception ex){
            // This catches only failures while setting up the dialog and thread; errors inside the
            // worker thread are not caught here.
            System.err.println("checkEInvoice NotSub: " + ex.getMessage());
        }
    }
}
