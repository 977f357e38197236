/*
 * Sends chat messages and PDF attachments through the Green API HTTP service, and builds the
 * message text for cash-sale bills and counter settlements. Each send method builds its own
 * Retrofit service against API_URL or MEDIA_URL, swaps in the class defaults when instanceId is
 * null, and enqueues the call, so it returns before the outcome is known. Outcomes are reported
 * from the callbacks through log lines and toasts. The overload taking a SendWhatsappDialog
 * reports instead through a progress dialog held in the static sweetAlertHandler. The two message
 * builders only assemble strings from MainActivity resources and entity fields.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.componments.SendWhatsappDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceQRCollection;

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
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class GreenAPI {
    /**
     * Used when a caller passes a null instanceId; the token is swapped in at the same moment,
     * replacing any token the caller gave.
     */
    private static final String InstanceId = "YOUR_INSTANCE_ID"; //your id
    private static final String Token = "YOUR_API_TOKEN"; //your token
    /**
     * Text messages go to API_URL; both PDF upload overloads go to MEDIA_URL.
     */
    private static final String API_URL = "https://7103.api.greenapi.com";
    private static final String MEDIA_URL = "https://7103.media.greenapi.com";

    /**
     * Static and shared by every dialog send: getSweetAlertHandler replaces it at the start of
     * each such send, and the callbacks read the field when they fire, not when their own send
     * began.
     */
    static SweetAlertHandler sweetAlertHandler;
    /**
     * Gson serializes this as a JSON object keyed chatId and message, which is the body
     * sendMessage posts.
     */
    public static class MessageBody {
        public String chatId;
        public String message;

        public MessageBody(String chatId, String message) {
            this.chatId = chatId;
            this.message = message;
        }
    }
    /**
     * Filled by Gson from the reply; within this class only idMessage is read, and only for
     * logging.
     */
    public static class ApiResponse {
        public String idMessage;
        public String status;
    }
    public static class SendFileRequest {
        public String chatId;
        public String caption;
        public String fileName;
        public MultipartBody.Part file;
    }

    /**
     * Success is judged from the HTTP status and a non-null body; the sent flag is not consulted
     * in this class.
     */
    public static class SendFileResponse {
        public String idMessage;
        public boolean sent;
    }
    public interface GreenApiService {
        @POST("waInstance{instanceId}/sendMessage/{token}")
        Call<ApiResponse> sendMessage(
                @Path("instanceId") String instanceId,
                @Path("token") String token,
                @Body MessageBody body
        );

        @Multipart
        @POST("waInstance{instanceId}/sendFileByUpload/{token}")
        Call<SendFileResponse> sendFileByUpload(
                @Path("instanceId") String instanceId,
                @Path("token") String token,
                @Part("chatId") RequestBody chatId,
                @Part("caption") RequestBody caption,
                @Part("fileName") RequestBody fileName,
                @Part MultipartBody.Part file
        );

    }

    /**
     * Returns as soon as the request is queued. A successful send is only logged, while HTTP
     * errors and transport failures show a toast with the code and reason or the exception text.
     * Errors while building the client or request are caught and toasted through the Context
     * overload of ErrorMessage.
     */
    public static void sendMessage(Activity activity,
                                   String instanceId, String token,
                                   String phoneNumberWithCountryCode, String message) {
        try {
            // A new Retrofit instance and OkHttp client are built on every call, with the client
            // taken from OkHttpClientHandler using the activity as Context.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(OkHttpClientHandler.getUnsafeOkHttpClient(activity))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            GreenApiService service = retrofit.create(GreenApiService.class);
            String chatId = phoneNumberWithCountryCode + "@c.us";
            MessageBody body = new MessageBody(chatId, message);
            if(instanceId == null) {
                instanceId = InstanceId;
                token = Token;
            }
            // enqueue runs the call off the main thread, and on Android Retrofit delivers the
            // callbacks on the main thread, where the toasts are shown.
            service.sendMessage(instanceId, token, body)
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            // A 2xx reply with no parsable body takes the failure branch and is
                            // toasted with its code.
                            if (response.isSuccessful() && response.body() != null)
                                Log.d("GreenAPI", "Message sent: " + response.body().idMessage);
                            else {
                                Log.e("GreenAPI", "Failed to send message: " + response.code());
                                ToastUtils.toastShort(activity,(response.code() + " : " + response.message()));
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            Log.e("GreenAPI", "Error: " + t.getMessage());
                            ToastUtils.toastShort(activity,(t.getMessage()));
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toastShort(activity,(ErrorMessage.getExceptionErrorMessage(activity, e)));
        }
    }

    /**
     * Uploads a PDF with a caption as a multipart form and reports the outcome as sendMessage
     * does: a log line on success, a toast on failure.
     */
    public static void sendPdfWithMessage(Activity activity,
                                          String instanceId, String token,
                                          String phoneNumberWithCountryCode, File pdfFile, String captionMessage) {
        try {
            String chatId = phoneNumberWithCountryCode + "@c.us";
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MEDIA_URL)
                    .client(OkHttpClientHandler.getUnsafeOkHttpClient(activity))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            GreenApiService service = retrofit.create(GreenApiService.class);

            if(instanceId == null) {
                instanceId = InstanceId;
                token = Token;
            }
            // OkHttp's create(content, type) builds the three text fields; the file name is sent
            // both as the fileName field and as the filename of the file part.
            RequestBody chatIdBody = RequestBody.create(chatId, MediaType.get("text/plain"));
            RequestBody caption = RequestBody.create(captionMessage, MediaType.get("text/plain"));
            RequestBody fileNameBody = RequestBody.create(pdfFile.getName(), MediaType.get("text/plain"));
            // The file is read when the request body is written, so a missing or unreadable file
            // is reported through onFailure. A null pdfFile throws earlier at getName and lands in
            // the catch.
            RequestBody fileBody = RequestBody.create(pdfFile, MediaType.get("application/pdf"));
            MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                    "file",
                    pdfFile.getName(),
                    fileBody
            );
            Call<SendFileResponse> call = service.sendFileByUpload(
                    instanceId,
                    token,
                    chatIdBody,
                    caption,
                    fileNameBody,
                    filePart
            );
            call.enqueue(new Callback<SendFileResponse>() {
                @Override
                public void onResponse(Call<SendFileResponse> call, Response<SendFileResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Log.d("GreenAPI", "发送成功，消息ID: " + response.body().idMessage);
                    } else {
                        Log.e("GreenAPI", "发送失败，状态码: " + response.code());
                        ToastUtils.toastShort(activity,(response.code() + " : " + response.message()));
                    }
                }

                @Override
                public void onFailure(Call<SendFileResponse> call, Throwable t) {
                    Log.e("GreenAPI", "发送出错: " + t.getMessage());
                    ToastUtils.toastShort(activity,(t.getMessage()));
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toastShort(activity,(ErrorMessage.getExceptionErrorMessage(activity, e)));
        }
    }

    /**
     * Shows a progress dialog before building the request, then turns it into a success or error
     * alert from the callbacks. sendWhatsappDialog is dismissed only on success, so after a
     * failure it stays open.
     */
    public static void sendPdfWithMessage(Activity activity,
                                          SendWhatsappDialog sendWhatsappDialog,
                                          String instanceId, String token,
                                          String phoneNumberWithCountryCode, File pdfFile, String captionMessage) {
        try {
            // The return value is ignored and the static field is read instead. If dismissing an
            // earlier dialog throws, that field keeps the old handler, and the progress dialog is
            // shown through it.
            getSweetAlertHandler(activity);
            if (sweetAlertHandler != null) {
                // The colour becomes eight hex digits with alpha first, so an opaque 0xFF2E7D32
                // becomes "#FF2E7D32"; %X prints a negative int as its unsigned value, so the
                // alpha byte is kept.
                sweetAlertHandler.showProgressDialog(activity,activity.getString(R.string.string_WhatsAppSending),
                        String.format("#%08X", (0xFFFFFFFF & ContextCompat.getColor(activity, R.color.blb_green))));
            }
            String chatId = phoneNumberWithCountryCode + "@c.us";
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(MEDIA_URL)
                    .client(OkHttpClientHandler.getUnsafeOkHttpClient(activity))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            GreenApiService service = retrofit.create(GreenApiService.class);

            if(instanceId == null) {
                instanceId = InstanceId;
                token = Token;
            }
            RequestBody chatIdBody = RequestBody.create(chatId, MediaType.get("text/plain"));
            RequestBody caption = RequestBody.create(captionMessage, MediaType.get("text/plain"));
            RequestBody fileNameBody = RequestBody.create(pdfFile.getName(), MediaType.get("text/plain"));
            RequestBody fileBody = RequestBody.create(pdfFile, MediaType.get("application/pdf"));
            MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                    "file",
                    pdfFile.getName(),
                    fileBody
            );

            Call<SendFileResponse> call = service.sendFileByUpload(
                    instanceId,
                    token,
                    chatIdBody,
                    caption,
                    fileNameBody,
                    filePart
            );
            call.enqueue(new Callback<SendFileResponse>() {
                @Override
                public void onResponse(Call<SendFileResponse> call, Response<SendFileResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Log.d("GreenAPI", "发送成功，消息ID: " + response.body().idMessage);
                        sendWhatsappDialog.dismiss();
                        if (sweetAlertHandler != null) {
                            // The phone number is appended straight after the success text, with
                            // no separator added here.
                            sweetAlertHandler.changeToSuccessType(activity,activity.getString(R.string.string_generalSuccessfully),
                                    activity.getString(R.string.string_WhatsAppSendSuccessfully) + phoneNumberWithCountryCode);
                        }

                    } else {
                        Log.e("GreenAPI", "发送失败，状态码: " + response.code());
                        if (sweetAlertHandler != null) {
                            sweetAlertHandler.changeToErrorType(activity,activity.getString(R.string.string_generalFail),
                                    (response.code() + " : " + response.message()));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendFileResponse> call, Throwable t) {
                    Log.e("GreenAPI", "发送出错: " + t.getMessage());
                    if (sweetAlertHandler != null) {
                        sweetAlertHandler.changeToErrorType(activity,activity.getString(R.string.string_WhatsAppSendFail),
                                 (t.getMessage()));
                    }
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
            if (sweetAlertHandler != null) {
                // This catch uses the Context-free ErrorMessage overload, so mapped exceptions get
                // the built-in English phrases rather than resource strings.
                sweetAlertHandler.changeToErrorType(activity,activity.getString(R.string.string_generalFail), (ErrorMessage.getExceptionErrorMessage(e)));
            }
        }
    }

    /**
     * Builds the body for a bill: a bold bill number, the supplier from the POS profile, the
     * buyer, then amount, quantity and item count formatted by Arith, and a bold footer with
     * app_name. It reads mainActivity.mainViewModel.POSProfile directly, so that profile must be
     * loaded before this is called.
     */
    public static String getMessageCashSales(MainActivity mainActivity, BillEntity curBill) {
        String message = "";
        message += getBoldString(mainActivity.getString(R.string.string_invoiceTitleBillNo)+" "+ curBill.billNo) + "\n";
        message += "Supplier : "+ mainActivity.mainViewModel.POSProfile.company +"\n";
        message += "Buyer : "+ curBill.companyTo +"\n";
        message += mainActivity.getString(R.string.string_invoiceTitleTotalAmount) + " "+ Arith.showAmount(curBill.amount) +"\n";
        message += mainActivity.getString(R.string.string_invoiceTitletotalQuantity)+" "+Arith.showQuantity(curBill.quantity)+"\n";
        message += mainActivity.getString(R.string.string_invoiceTitletotalItemCount)+" "+Arith.showQuantity(curBill.itemcount)+"\n";
        // The e-invoice link is added only when the profile enables IRBM_QR_Application, the bill
        // is not voided and IRBM_Status is 0 or 4. The string from generateQR follows the request
        // sentence on the same line.
        if (mainActivity.mainViewModel.POSProfile.IRBM_QR_Application &&
                !curBill.voided &&
                (curBill.IRBM_Status == 0 || curBill.IRBM_Status == 4)){
            String qrcode = EInvoiceQRCollection.generateQR(curBill.billNo,mainActivity.mainViewModel.POSProfile.productId);
            message +=
                    "Visit link to request E-Invoice, please proceed before 2nd day of the following month : ";
            message += qrcode + "\n";
        }
        message += "\n";
        message += getBoldString("Send By "+mainActivity.getString(R.string.app_name)+" System <No Reply>");
        return message;
    }
    /**
     * Builds the settlement report as sections framed by = and - rules: counter header, cash
     * drawer, sales summary, tax summary and collected payments, with every money value formatted
     * by Arith.showAmount.
     */
    public static String getMessageSettlement(MainActivity mainActivity, CounterEntity counterSettlement, ArrayList<CollectedPayment> collectedPaymentArrayList) {

        String message = "";
        message += getBoldString(mainActivity.mainViewModel.POSProfile.company) + "\n";
        message += mainActivity.getString(R.string.string_settlementTitleCounterID) +" "+
                mainActivity.mainViewModel.POSProfile.counterId + "\n";
        // Both branches print the same five fields; a closed counter labels closeCashier and
        // closeTime as closing values, an open one labels them as generated values.
        if (counterSettlement.closed) {
            message += mainActivity.getString(R.string.string_settlementTitleOpenCashier) +" "+
                    counterSettlement.openCashier +"\n";

            message += mainActivity.getString(R.string.string_settlementTitleCloseCashier)+" "+
                    counterSettlement.closeCashier +"\n";

            message += mainActivity.getString(R.string.string_settlementTitleOpentime) +" "+
                    counterSettlement.openTime + "\n";

            message += mainActivity.getString(R.string.string_settlementTitleClosedtime)+" "+
                    counterSettlement.closeTime + "\n";

            message += mainActivity.getString(R.string.string_settlementTitleDuration)+" "+
                    counterSettlement.duration +"\n";
        }
        else {
            message += mainActivity.getString(R.string.string_settlementTitleOpenCashier) +" "+
                    counterSettlement.openCashier +"\n";

            message += mainActivity.getString(R.string.string_settlementTitleGeneratedCashier) +" "+
                    counterSettlement.closeCashier +"\n";

            message += mainActivity.getString(R.string.string_settlementTitleOpentime)+" "+
                    counterSettlement.openTime + "\n";

            message += mainActivity.getString(R.string.string_settlementTitleGeneratedtime)+" "+
                    counterSettlement.closeTime + "\n";

            message += mainActivity.getString(R.string.string_settlementTitleDuration)+" "+
                    counterSettlement.duration + "\n";
        }

        message += "\n";
        message += getBoldString(mainActivity.getString(R.string.string_settlementTitleCashDrawer)) + "\n";
        message += "=========================\n";
        message += mainActivity.getString(R.string.string_settlementTitleOpenBalance) +" "+
                Arith.showAmount(counterSettlement.openBalance) + "\n";
        message += mainActivity.getString(R.string.string_settlementTitleCashCollection)+" "+
                Arith.showAmount(counterSettlement.colection) +"\n";
        // Printed only when manualInOutCount is positive; a zero count hides the line even if
        // manualInOut holds a value.
        if (counterSettlement.manualInOutCount > 0) {
            message += mainActivity.getString(R.string.string_documentCashDrawerManualInOut)+" "+
                    Arith.showAmount(counterSettlement.manualInOut)+"\n";
        }
        message += "--------------------------\n";
        message += getBoldString(mainActivity.getString(R.string.string_settlementTitleDrawerBalance)+" "+
                Arith.showAmount(counterSettlement.drawerBalance)) + "\n";
        message += "=========================\n";
        message += "\n";
        message += getBoldString(mainActivity.getString(R.string.string_settlementTitleSalesSummary)) + "\n";
        message += "=========================\n";
        message += mainActivity.getString(R.string.string_settlementTitleTotalSales)+" "+
                Arith.showAmount(counterSettlement.totalSales) + "\n";
        // The void amount sits between ~ markers, in the same way getBoldString wraps text in *.
        message += mainActivity.getString(R.string.string_settlementTitleVoidAmount) +" ~"+
                Arith.showAmount(counterSettlement.totalVoid) +"~\n";

        message += "--------------------------\n";
        // totalAmount appears three times: as total earned here, as total including tax, and again
        // under collected payments.
        message += getBoldString(mainActivity.getString(R.string.string_settlementTitleTotalEarn)+" "+
                Arith.showAmount(counterSettlement.totalAmount)) +"\n";
        message += "=========================\n";
        message += "\n";
        message += getBoldString(mainActivity.getString(R.string.string_settlementTitleTaxSummary)) +"\n";
        message += "=========================\n";
        message += mainActivity.getString(R.string.string_settlementTitleSalesExcludedTax)+" "+
                Arith.showAmount(counterSettlement.totalExcludedTax)+"\n";
        message += mainActivity.getString(R.string.string_settlementTitleTaxAmount)+" "+
                Arith.showAmount(counterSettlement.totalTax) +"\n";
        message += "--------------------------\n";
        message += getBoldString(mainActivity.getString(R.string.string_settlementTitleTotalSalesIncludedTax)+" "+
                Arith.showAmount(counterSettlement.totalAmount)) +"\n";
        message += "=========================\n";
        message += "\n";
        message += getBoldString(mainActivity.getString(R.string.string_settlementTitleCollectedPayment)) + "\n";
        message += "=========================\n";
        // One line per payment in list order. An empty list leaves just the heading and rules, and
        // a null list throws when the loop starts.
        for (CollectedPayment item : collectedPaymentArrayList) {
            message += item.paymentType + " : " +
                    Arith.showAmount(item.amount) + "\n";
        }

        message += "--------------------------\n";
        message += getBoldString(mainActivity.getString(R.string.string_settlementTitleTotalEarn)+" "+
                Arith.showAmount(counterSettlement.totalAmount)) +"\n";
        message += "=========================\n";
        message += "\n";
        // Unlike getMessageCashSales, this footer is fixed text and does not read app_name.
        message += getBoldString("Send By SQL~mPOS System <No Reply>");
        return message;
    }

    /**
     * Asterisks around text mark it bold in the chat format; a null input gives "*null*" through
     * string concatenation.
     */
    private static String getBoldString(String input) {
        return "*" + input +"*";
    }

    /**
     * The first call just creates a handler. Later calls ask the current handler to dismiss any
     * open dialog and then replace it. If that dismissal throws, the exception is printed and null
     * is returned, while the field still holds the old handler.
     */
    private static SweetAlertHandler getSweetAlertHandler(Context context) {
        if(sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
            return sweetAlertHandler;
        }
        try {
            //如果有视窗在显示，让它消失
            sweetAlertHandler.dismissDialog(context);
            sweetAlertHandler = null;
            sweetAlertHandler = new SweetAlertHandler();
            return sweetAlertHandler;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
