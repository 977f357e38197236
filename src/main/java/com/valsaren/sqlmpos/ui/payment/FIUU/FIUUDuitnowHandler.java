/*
 * Creates a DuitNow QR payment with a payment gateway and later checks whether it has been paid,
 * all over blocking HTTP calls. getPreCreateQR fills in a default store, terminal and reference,
 * signs the fields with an HMAC-SHA256 hex digest, and posts them. It then turns the returned
 * authorizationCode into a coloured QR bitmap. inquiryPaymentStatus signs only the reference and
 * queries the status endpoint. Both calls block on execute(), so callers run them on a background
 * thread, as the DuitNow dialog does. Both report through static fields that each call resets at
 * its start and that callers read once it returns.
 */
package com.valsaren.sqlmpos.ui.payment.FIUU;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.QRCodeHandler;
import com.valsaren.sqlmpos.ui.utills.ToastUtils;

import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class FIUUDuitnowHandler {
    /**
     * Create requests go to the first host and status inquiries go to the second.
     */
    private static final String PROD_OPA_URL = "https://opa.fiuu.com";
    private static final String PROD_API_URL = "https://api.fiuu.com";
    private static final String DEV_URL = "https://sandbox-open.fiuu.app";
    /**
     * version, currencyCode and hashType are sent as request fields and are also part of the
     * signed payload, so changing one also changes the signature.
     */
    private static final String version = "v3";
    private static final String currencyCode = "MYR";
    private static final String hashType = "hmac-sha256";
    private static final String TAG = "Fiuu";

    /**
     * Shared results of the most recent call. Each call overwrites them, so read them right after
     * the call that set them.
     */
    public static boolean resultStatus = false;
    public static String returnMsg = "";
    public static int statusCode = 0;
    public static String errorMsg = "";
    public static boolean billPaid = false;
    /**
     * The cleaned reference that was actually signed and sent. A later inquiry must use this
     * value, not the raw referenceId argument.
     */
    public static String LastReferenceId = "";

    /**
     * Returns the QR bitmap on success. It returns null on a signing failure, a non-2xx response
     * or any exception, and the static fields tell these cases apart.
     */
    public static Bitmap getPreCreateQR(MainActivity activity,
                                        String applicationCode,
                                        String referenceId,
                                        String amount,
                                        String storeId,
                                        String terminalId,
                                        String secretKey)
    {
        // statusCode is not reset here, so after an exception it still holds the HTTP code of the
        // previous call.
        resultStatus = false;
        returnMsg = "";
        errorMsg = "";
        LastReferenceId = "";

        try{

            // 验证并设置storeId
            String storeID;
            // An empty storeId falls back to the POS productId. Every character other than
            // letters, digits and '^' becomes '_', so "SQL-POS 01" becomes "SQL_POS_01".
            if (storeId == null || storeId.isEmpty()) {
                storeID = activity.mainViewModel.POSProfile.productId.replaceAll("[^0-9^a-z^A-Z]", "_");
            } else {
                storeID = storeId;
            }

            // 验证并设置terminalId
            String termID;
            if (terminalId == null || terminalId.isEmpty()) {
                termID = activity.mainViewModel.POSProfile.counterId;
            } else {
                termID = terminalId;
            }

            // 验证并设置referenceId
            String payRef;
            if (referenceId == null || referenceId.isEmpty()) {
                // The default reference is productId plus whole seconds since the epoch. For
                // example, productId "AB1" at 1234567890123 ms gives "AB11234567890".
                payRef = activity.mainViewModel.POSProfile.productId + System.currentTimeMillis() / 1000;
            } else {
                payRef = referenceId;
            }
            // Applies to both given and generated references and drops every character other than
            // letters, digits and '^'. For example, "INV-001/A" becomes "INV001A".
            payRef = payRef.replaceAll("[^0-9^a-z^A-Z]", "");
            LastReferenceId = payRef;

            // Sent as channelId and also signed, so both uses must stay the same value.
            int ChannelId = 24;

            // 生成签名
            String Sign = generatePreCreateHMACSHA256Signature(
                    applicationCode,
                    version,
                    payRef,
                    ChannelId,
                    currencyCode,
                    amount,
                    storeID,
                    termID,
                    secretKey
            );

            // A null signature means the HMAC step threw. The method returns null with errorMsg
            // left empty and resultStatus false.
            if(Sign == null)
            {
                ToastUtils.toastShort(activity, "generate Sign Error");
                return null;
            }
            // 构建Retrofit服务
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(PROD_OPA_URL)
                    .client(OkHttpClientHandler.getUnsafeOkHttpClient(activity))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            FIUUApiService apiService = retrofit.create(FIUUApiService.class);

            // 创建请求
            Call<ResponseBody> call = apiService.createPreCreateQR(
                    applicationCode,
                    version,
                    payRef,
                    ChannelId,
                    currencyCode,
                    amount,
                    storeID,
                    termID,
                    hashType,
                    Sign
            );

            // 输出请求参数
            Log.d(TAG, "请求参数:");
            Log.d(TAG, "applicationCode = " + applicationCode);
            Log.d(TAG, "version = " + version);
            Log.d(TAG, "referenceId = " + payRef);
            Log.d(TAG, "channelId = " + ChannelId);
            Log.d(TAG, "currencyCode = " + currencyCode);
            Log.d(TAG, "amount = " + amount);
            Log.d(TAG, "storeId = " + storeID);
            Log.d(TAG, "terminalId = " + termID);
            Log.d(TAG, "signature = " + Sign);

            // 使用 execute() 方法执行同步请求
            Response<ResponseBody> response = call.execute();

            // 检查响应
            if (response.isSuccessful() && response.body() != null) {
                // An OkHttp response body can be read only once, so the text is kept for logging,
                // returnMsg and parsing.
                String responseBody = response.body().string();
                Log.d(TAG, "原始响应内容: " + responseBody);
                returnMsg = responseBody;

                // 解析响应并生成二维码
                JsonElement responseJson = JsonParser.parseString(responseBody);
                // The response must be a JSON object with authorizationCode. If that key is
                // missing, getAsString is called on null and throws. The catch then returns null
                // while returnMsg still holds the raw body.
                String qrData = responseJson.getAsJsonObject().get("authorizationCode").getAsString();
                statusCode = response.code();
                resultStatus = true;
                errorMsg = "";
                // The QR encodes the authorization code and is drawn in the duitnow_qr colour.
                return QRCodeHandler.getQRCodeWithColor(
                        qrData,
                        null,
                        ContextCompat.getColor(activity, R.color.duitnow_qr));
            } else {
                // 处理错误响应
                String errorBody = response.errorBody() != null ? response.errorBody().string() : "Error";
                Log.e(TAG, "请求失败，HTTP状态码: " + response.code());
                Log.e(TAG, "错误内容: " + errorBody);
                Log.e(TAG, "同步调用失败，状态码: " +  response.message());
                statusCode = response.code();
                resultStatus = false;
                errorMsg = errorBody;
            }
        }
        catch(Exception e){
            e.printStackTrace();
            resultStatus = false;
            errorMsg = ErrorMessage.getExceptionErrorMessage(e);
            return null;
        }
        return null;
    }

    /**
     * Returns true whenever a 2xx JSON reply was parsed, whether paid or not; payment is reported
     * separately through billPaid. It returns false on a signing failure, an HTTP error or an
     * exception.
     */
    public static boolean inquiryPaymentStatus(MainActivity activity,
                                               String applicationCode,
                                               String referenceId,
                                               String secretKey)
    {
        resultStatus = false;
        returnMsg = "";
        billPaid = false;
        errorMsg = "";

        try
        {
            String Sign = generateInquiryHMACSHA256Signature(
                    applicationCode,
                    version,
                    referenceId,
                    secretKey
            );

            if(Sign == null)
            {
                // Unlike the create call, a signing failure here is reported through returnMsg,
                // not a toast.
                returnMsg = "generate Sign Error";
                return false;
            }

            // 构建Retrofit服务
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(PROD_API_URL)
                    .client(OkHttpClientHandler.getUnsafeOkHttpClient(activity))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            FIUUApiService apiService = retrofit.create(FIUUApiService.class);

            Call<ResponseBody> call = apiService.inquiryPaymentStatus(
                    applicationCode,
                    version,
                    referenceId,
                    hashType,
                    Sign
            );

            // This is a GET request, so the logged URL carries every query field, including the
            // signature.
            Log.d(TAG, "Request URL = " + call.request().url());

            Response<ResponseBody> response = call.execute();

            // 检查响应
            if (response.isSuccessful() && response.body() != null) {
                String responseBody = response.body().string();
                Log.d(TAG, "原始响应内容: " + responseBody);
                returnMsg = responseBody;
                JsonElement responseJson = JsonParser.parseString(responseBody);
                // Only "00" counts as paid. Any other code returns true with billPaid false. A
                // missing statusCode key throws and ends in the catch with false.
                String statusCheckCode = responseJson.getAsJsonObject().get("statusCode").getAsString();
                if(Objects.equals(statusCheckCode, "00"))
                {
                    billPaid = true;
                }
                statusCode = response.code();
                resultStatus = true;
                return true;
            } else {
                // 处理错误响应
                String errorBody = response.errorBody() != null ? response.errorBody().string() : "Error";
                Log.e(TAG, "请求失败，HTTP状态码: " + response.code());
                Log.e(TAG, "错误内容: " + errorBody);
                Log.e(TAG, "同步调用失败，状态码: " +  response.message());
                statusCode = response.code();
                resultStatus = false;
                errorMsg = errorBody;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            resultStatus = false;
            errorMsg = ErrorMessage.getExceptionErrorMessage(e);
            return false;
        }
        return false;
    }

    /**
     * Builds the create-request signature and returns the lowercase hex HMAC-SHA256, 64 characters
     * for 32 bytes, or null on any error. hashType comes from the class constant, not a parameter.
     */
    public static String generatePreCreateHMACSHA256Signature(String applicationCode,
                                                            String version,
                                                            String referenceId,
                                                            int channelId,
                                                            String currencyCode,
                                                            String amount,
                                                            String storeId,
                                                            String terminalId,
                                                            String verifyKey)
    {
        try {
            // Payment Amount + Application Code + Channel ID + Currency Code + Hash Type + Reference ID + Store ID + Terminal ID + Version
            String payload = amount + applicationCode + String.valueOf(channelId) +
                    currencyCode + hashType + referenceId + storeId + terminalId + version;

            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            // The key is the UTF-8 bytes of the secret. A null secret throws here, and the method
            // returns null.
            SecretKeySpec secret_key = new SecretKeySpec(verifyKey.getBytes("UTF-8"), "HmacSHA256");
            sha256_HMAC.init(secret_key);

            byte[] hash = sha256_HMAC.doFinal(payload.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();

            // The mask turns each signed byte into 0..255, and single digits are padded. For
            // example, byte 10 gives "a", written as "0a", and byte -1 gives 255, written as "ff".
            for (byte b : hash) {
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString().toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same key handling and hex encoding as the create signature, but the payload has only the
     * four parts listed below.
     */
    public static String generateInquiryHMACSHA256Signature(String applicationCode,
                                                            String version,
                                                            String referenceId,
                                                            String verifyKey)
    {
        try {
            // Application Code + Hash Type + Reference ID + Version
            String payload = applicationCode + hashType + referenceId + version;

            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(verifyKey.getBytes("UTF-8"), "HmacSHA256");
            sha256_HMAC.init(secret_key);

            byte[] hash = sha256_HMAC.doFinal(payload.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();

            for (byte b : hash) {
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString().toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrofit binds this interface to the base URL given at build time. Create is a form-encoded
     * POST, and inquiry sends its fields as query parameters.
     */
    public interface FIUUApiService {

        @FormUrlEncoded
        @POST("/RMS/API/MOLOPA/precreate.php")
        Call<ResponseBody> createPreCreateQR(
                @Field("applicationCode") String applicationCode,
                @Field("version") String version,
                @Field("referenceId") String referenceId,
                @Field("channelId") int channelId,
                @Field("currencyCode") String currencyCode,
                @Field("amount") String amount,
                @Field("storeId") String storeId,
                @Field("terminalId") String terminalId,
                @Field("hashType") String hashType,
                @Field("signature") String signature
        );


        @GET("/RMS/API/MOLOPA/inquiry.php")
        Call<ResponseBody> inquiryPaymentStatus(
                @Query("applicationCode") String applicationCode,
                @Query("version") String version,
                @Query("referenceId") String referenceId,
                @Query("hashType") String hashType,
                @Query("signature") String signature
        );

    }
}
