/*
 * Talks to a DuitNow QR payment server with blocking OkHttp POSTs. getQRFromServer requests a QR
 * image for a bill, and paymentInquiryFromServer or statusInquiryFromServer ask whether that bill
 * has been paid. Each method returns only a success flag and leaves its details in the public
 * static fields, so a caller reads them right after the call, and the next call overwrites them.
 * getQrCodeBitmap turns the QRCode left by a successful getQRFromServer into a Bitmap. Because
 * execute() blocks, callers run the requests off the main thread, as the dialog in this package
 * does.
 */
package com.valsaren.sqlmpos.ui.payment.RHB;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.ui.utills.AESUtil;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.JsonParser;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class RHBDuitnowHandler {
    /**
     * Base address; each request URL is this plus one of the three endpoint paths below.
     */
    private static String ServerUrl = "https://dnqr.example:2718";

    private static String getQRAPI ="/PosDuitNow";
    private static String statusInquiryAPI ="/PosStatusInquiry";
    private static String paymentInquiryAPI ="/PosPaymentInquiry";

    /**
     * Set false at the start of every request and true only when the server gave a usable answer;
     * for the inquiries, true does not mean paid, which billPaid tells.
     */
    public static boolean resultStatus = false;
    /**
     * Message for the last failure, taken from the response's statusMsg or built by ErrorMessage
     * from an exception; set back to empty on success.
     */
    public static String errorMsg = "";

    /**
     * Base64 image data from the last QR request that reached the qrCode field; a request that
     * fails earlier leaves it holding the previous bill's code.
     */
    public static String QRCode = "";
    /**
     * Filled only by the inquiry methods when paymentStatus is FOUND; both this and billPaid are
     * reset at the start of each inquiry.
     */
    public static String referenceNo = "";
    public static boolean billPaid = false;

    /**
     * HTTP status of the last response, assigned only after its body parsed as JSON, so a body
     * that is not JSON leaves the value from an earlier call.
     */
    public static int statusCode = 0;

    /**
     * Raw response body of the last inquiry, stored even when the status is not 2xx;
     * getQRFromServer does not touch it.
     */
    public static String returnMsg = "";

    /**
     * Returns true only when the response is 2xx and carries a non-empty qrCode; every other
     * outcome returns false with errorMsg set.
     */
    public static boolean getQRFromServer(Context context, MainActivity mainActivity, String merchantCode, String userId, double Amount, String billNumber) {

        try {

            resultStatus = false;

            // The billNumber sent is the POS bill number joined to the profile's productId, cut to
            // 25 characters: "INV0001234567890123" with productId "ABCDEFGH" makes 28 characters,
            // trimmed to "INV0001234567890123_ABCDE". The untrimmed bill number goes separately as
            // transactionReference.
            String billNoWithProductId = billNumber + "_"
                    + mainActivity.mainViewModel.POSProfile.productId;

            if (billNoWithProductId.length() > 25)
                billNoWithProductId = billNoWithProductId.substring(0, 25);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("merchantCode", merchantCode);
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("transactionAmount", Arith.getAmount(Amount));
            jsonObject.addProperty("billNumber", billNoWithProductId);
            jsonObject.addProperty("transactionReference", billNumber);


            // The Authorization value comes from the trimmed key plus the raw bill number, passed
            // through AESUtil.encrypt_fast; the inquiry methods use the trimmed key alone, so the
            // two kinds of request send different values for the same bill.
            String tempPassword = billNoWithProductId + "-AUTH-SALT-PLACEHOLDER-" + billNumber;
            String encrypt_aes_password = AESUtil.encrypt_fast(tempPassword, null, null);


            MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(ServerUrl + getQRAPI)
                    .addHeader("Authorization", encrypt_aes_password)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type", "application/json")
                    .post(body)
                    .build();

            // try-with-resources closes the response on every exit path; execute() blocks this
            // thread until the server answers or the call fails.
            try (Response response = okHttpClient.newCall(request).execute()) {

                String responseBody = response.body().string();

                Log.d("RHBDuitnow res", responseBody);

                // A body that is not JSON throws here and is caught below, so the method returns
                // false with an exception message instead of statusMsg.
                JSONObject responseJson = new JSONObject(responseBody);

                statusCode = response.code();

                // Non-2xx: errorMsg comes from the body's statusMsg, and QRCode keeps its previous
                // value.
                if (!response.isSuccessful()) {

                    errorMsg = JsonParser.parseJsonString(responseJson, "statusMsg");

                    Log.d("RHBDuitnow", JsonParser.parseJsonString(responseJson, "statusMsg"));

                    return false;
                }

                try {

                    QRCode = JsonParser.parseJsonString(responseJson, "qrCode");

                    // A 2xx reply without a QR still counts as failure; the server's statusMsg is
                    // kept as the reason.
                    if (QRCode.isEmpty()) {

                        resultStatus = false;
                        errorMsg = JsonParser.parseJsonString(responseJson, "statusMsg");
                        return false;
                    }

                    resultStatus = true;
                    errorMsg = "";

                } catch (Exception exception) {

                    Log.d("RHBDuitnow", exception.toString());
                    errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
                    return false;

                }

            } catch (Exception exception) {

                // Network failures, unreadable bodies and JSON parse errors end here.
                Log.d("OkHttp", exception.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
                return false;

            }


        } catch (Exception exception) {
            // Catches failures before the request is sent, such as a missing view model or profile
            // while the key is built.
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
            return false;
        }

        return true;
    }


    /**
     * Returns true whenever the server answered 2xx with readable JSON, paid or not, so the caller
     * must check billPaid. Its request body and flow are the same as statusInquiryFromServer; only
     * the endpoint path differs.
     */
    public static boolean paymentInquiryFromServer(Context context, MainActivity mainActivity, String billNumber) {

        try {

            // All result fields are cleared first, so a failed call never leaves a paid flag or
            // reference from an earlier bill.
            resultStatus = false;

            billPaid = false;

            referenceNo = "";

            returnMsg="";

            // Built exactly as in getQRFromServer, so the billNumber sent matches the one the QR
            // was requested with.
            String billNoWithProductId = billNumber + "_"
                    + mainActivity.mainViewModel.POSProfile.productId;

            if (billNoWithProductId.length() > 25)
                billNoWithProductId = billNoWithProductId.substring(0, 25);

            JsonObject jsonObject = new JsonObject();
            // userId and referenceNo are sent empty; only billNumber identifies the bill.
            jsonObject.addProperty("userId", "");
            jsonObject.addProperty("billNumber", billNoWithProductId);
            jsonObject.addProperty("referenceNo", "");

            String tempPassword = billNoWithProductId + "-AUTH-SALT-PLACEHOLDER-";
            String encrypt_aes_password = AESUtil.encrypt_fast(tempPassword, null, null);


            MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(ServerUrl + paymentInquiryAPI)
                    .addHeader("Authorization", encrypt_aes_password)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type", "application/json")
                    .post(body)
                    .build();

            try (Response response = okHttpClient.newCall(request).execute()) {

                String responseBody = response.body().string();

                // Stored before parsing, so callers can see the raw reply even when it is not JSON
                // or not 2xx.
                returnMsg = responseBody;

                Log.d("RHBDuitnow res", responseBody);

                JSONObject responseJson = new JSONObject(responseBody);

                statusCode = response.code();

                if (!response.isSuccessful()) {

                    errorMsg = JsonParser.parseJsonString(responseJson, "statusMsg");

                    Log.d("RHBDuitnow", JsonParser.parseJsonString(responseJson, "statusMsg"));

                    return false;
                }

                try {

                    String status = JsonParser.parseJsonString(responseJson, "paymentStatus");
                    // Only the exact string FOUND marks the bill paid; any other value is a normal
                    // not-yet-paid answer that still returns true.
                    if (status.equals("FOUND")) {
                        referenceNo = JsonParser.parseJsonString(responseJson, "referenceNo");
                        billPaid = true;
                        resultStatus = true;
                        errorMsg = "";
                    } else {
                        resultStatus = true;
                        errorMsg = "";
                    }

                } catch (Exception exception) {

                    Log.d("RHBDuitnow", exception.toString());
                    errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
                    return false;

                }

            } catch (Exception exception) {

                Log.d("OkHttp", exception.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
                return false;

            }


        } catch (Exception exception) {
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
            return false;
        }

        return true;
    }


    /**
     * Same request and result handling as paymentInquiryFromServer, sent to the status-inquiry
     * path; the dialog uses it for its manual check button.
     */
    public static boolean statusInquiryFromServer(Context context, MainActivity mainActivity, String billNumber) {

        try {

            resultStatus = false;

            billPaid = false;

            referenceNo = "";

            returnMsg = "";

            String billNoWithProductId = billNumber + "_"
                    + mainActivity.mainViewModel.POSProfile.productId;

            if (billNoWithProductId.length() > 25)
                billNoWithProductId = billNoWithProductId.substring(0, 25);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", "");
            jsonObject.addProperty("billNumber", billNoWithProductId);
            jsonObject.addProperty("referenceNo", "");

            String tempPassword = billNoWithProductId + "-AUTH-SALT-PLACEHOLDER-";
            String encrypt_aes_password = AESUtil.encrypt_fast(tempPassword, null, null);


            MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(ServerUrl + statusInquiryAPI)
                    .addHeader("Authorization", encrypt_aes_password)
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "en")
                    .addHeader("Content-type", "application/json")
                    .post(body)
                    .build();

            try (Response response = okHttpClient.newCall(request).execute()) {

                String responseBody = response.body().string();

                returnMsg = responseBody;

                Log.d("RHBDuitnow res", responseBody);

                JSONObject responseJson = new JSONObject(responseBody);

                statusCode = response.code();

                if (!response.isSuccessful()) {

                    errorMsg = JsonParser.parseJsonString(responseJson, "statusMsg");

                    Log.d("RHBDuitnow", JsonParser.parseJsonString(responseJson, "statusMsg"));

                    return false;
                }

                try {

                    // As in the payment inquiry, FOUND is the only value that sets billPaid and
                    // referenceNo.
                    String status = JsonParser.parseJsonString(responseJson, "paymentStatus");
                    if (status.equals("FOUND")) {
                        referenceNo = JsonParser.parseJsonString(responseJson, "referenceNo");
                        billPaid = true;
                        resultStatus = true;
                        errorMsg = "";
                    } else {
                        resultStatus = true;
                        errorMsg = "";
                    }

                } catch (Exception exception) {

                    Log.d("RHBDuitnow", exception.toString());
                    errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
                    return false;

                }

            } catch (Exception exception) {

                Log.d("OkHttp", exception.toString());
                errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
                return false;

            }


        } catch (Exception exception) {
            errorMsg = ErrorMessage.getExceptionErrorMessage(context, exception);
            return false;
        }

        return true;
    }


    /**
     * Decodes the Base64 QRCode into a Bitmap, so it is meant to follow a getQRFromServer that
     * returned true; an empty QRCode decodes to no bytes, and BitmapFactory then returns null.
     */
    public static Bitmap getQrCodeBitmap() {
        byte[] imageBlob = Base64.decode(QRCode, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBlob, 0, imageBlob.length);
    }
}
