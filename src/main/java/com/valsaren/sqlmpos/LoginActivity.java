/*
 * Activates the point-of-sale app against a licence server and hands the result back through
 * setResult. The activate button reads a key and picks either a fixed server address or the typed
 * one. It posts the key as JSON, and the OkHttp callback parses the reply and builds the store
 * information record. The callback then seeds the local database in one transaction on a worker
 * thread, saves an auth backup, and finishes with the record as JSON in the result Intent. Loading
 * and failure share one lazily built status popup, guarded by activationInProgress and an
 * orientation lock, while a separate popup shows a contact web page with timeout and blank-page
 * fallbacks.
 */
package com.valsaren.sqlmpos;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.DocNo.DocNoEntity;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;
import com.valsaren.sqlmpos.database.Sync.SyncEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.ActivityLoginBinding;
import com.valsaren.sqlmpos.ui.utills.AESUtil;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;
import com.valsaren.sqlmpos.ui.utills.BitmapUtils;
import com.valsaren.sqlmpos.ui.utills.DateConvert;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.JsonParser;
import com.valsaren.sqlmpos.ui.utills.LanguageUtil;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.WhatsAppConfigHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Login screen that runs the licence activation request and, on success, returns the activated
 * store information to the activity that started it.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Built on the OkHttp callback thread after a successful reply, then read by the database
     * thread and serialised with Gson for the result Intent.
     */
    private InformationEntity Info;
    private ActivityLoginBinding binding;
    /**
     * Kept in step with the checkbox listener; it decides whether loginUrl is the fixed address or
     * the typed text, and whether the URL field is re-enabled after a failure.
     */
    private boolean isDefaulturl;
    /**
     * Chosen afresh on every activate click, and also stored in the information record as the
     * server used for activation.
     */
    private String loginUrl;
    /**
     * The popup and its child views are inflated once by ensureActivationStatusPopup and reused
     * for both the loading and the failure states.
     */
    private PopupWindow activationStatusPopup;
    private View activationStatusPopupView;
    private TextView activationStatusTitle;
    private TextView activationStatusMessage;
    private TextView activationStatusDetail;
    private TextView activationStatusIcon;
    private ProgressBar activationStatusProgress;
    private MaterialButton activationStatusCloseButton;
    /**
     * Set by showActivationLoading and cleared by restoreActivationControls or the success path,
     * so a second tap while a request is pending is ignored.
     */
    private boolean activationInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated and before any getString call in this method.
        LanguageUtil.setAppLocale(this);
        // An always-enabled callback with an empty body consumes the back press, so back does
        // nothing on this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /*获取当前版本号*/
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // The label is the string resource plus a fixed version number; only a
        // NameNotFoundException from the package lookup stops it from being set.
        try{
            packageManager.getPackageInfo(getApplicationContext().getPackageName(),0);
            String versionText = getString(R.string.string_aboutAppVersion) + " 2.7.1";
            binding.loginVersionName.setText(versionText);
        }catch (PackageManager.NameNotFoundException e){
            Log.d("getVersionName", e.toString());
        }

        //默认网页点击监听
        binding.loginUrlCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Checked hides the URL field and fills it with the resource default text;
                // unchecked shows the field and clears it so the user types a server address.
                if (isCheck) {
                    isDefaulturl = true;
                    binding.loginServerUrl.setText(getString(R.string.string_loginDefaultURL));
                    binding.loginServerUrl.setEnabled(false);
                    binding.loginServerUrlLayout.setVisibility(View.GONE);
                } else{
                    binding.loginServerUrl.setEnabled(true);
                    binding.loginServerUrlLayout.setVisibility(View.VISIBLE);
                    binding.loginServerUrl.setText("");
                    isDefaulturl = false;
                }
            }
        });

        // The listener is registered before this call, so when the box changes to checked the
        // screen switches into default-URL mode.
        binding.loginUrlCheckBox.setChecked(true);
        // The server-down notice starts hidden; nothing else in this class shows it.
        binding.loginServerDownText.setVisibility(View.GONE);

        binding.loginContactUsBtn.setOnClickListener(v -> showContactUsPopup());

        // 秘密隐藏模块
        final int[] count = {0};
        final long[] firstClickTime = {0};
        binding.loginVersionName.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // The gap is measured from the previous tap, not the first one, so taps at 0, 1000,
            // 2000 … 6000 ms reach seven even though they span six seconds; any gap above 3000 ms
            // restarts the count.
            if (currentTime - firstClickTime[0] > 3000) { // (3秒内点击7次)
                count[0] = 0;
            }
            firstClickTime[0] = currentTime;
            count[0]++;
            // After seven taps the server URL field is shown even while default mode is checked,
            // and the counter resets so seven more taps are needed to trigger it again.
            if (count[0] >= 7) {
                count[0] = 0; // 重置计数器
                binding.loginServerUrlLayout.setVisibility(View.VISIBLE);
            }
        });

        // Confirming the demo dialog fills in a fixed demo key and clicks the activate button in
        // code, so the demo goes through the same activation path as a typed key.
        binding.loginTryDemoBtn.setOnClickListener(view1 -> {
            Sweetalert pDialog = new Sweetalert(this, 0);
            pDialog.setTitleText(getString(R.string.string_loginTryDemoTitle));
            pDialog.setContentText(getString(R.string.string_loginTryDemoMessage));
            pDialog.setConfirmText(getString(R.string.string_loginTryDemoYes));
            pDialog.showConfirmButton(true);
            pDialog.setConfirmClickListener(sDialog -> {
                sDialog.dismissWithAnimation();
                //利用程序输入测试版神码
                binding.loginActivateKey.setText("507-451-151");
                binding.loginActivateBtn.performClick();
            });
            pDialog.setCancelText(getString(R.string.string_generalCancel));
            pDialog.showCancelButton(true);
            pDialog.setCancelClickListener(Sweetalert::dismissWithAnimation);
            // 设置背景颜色
            pDialog.setConfirmButtonBackgroundColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(this, R.color.blb_green))));
            pDialog.setCancelButtonBackgroundColor("#AAAAAA");
            pDialog.setCancelable(true);
            pDialog.show();
        });

        // Runs on the UI thread; the network call itself is enqueued, so this handler returns at
        // once and the outcome arrives in the Callback below.
        binding.loginActivateBtn.setOnClickListener(view -> {
            if (activationInProgress) {
                return;
            }

            String licenseKey = binding.loginActivateKey.getText().toString().trim();
            // The key is trimmed first, so a key of only spaces also counts as empty and no
            // request is made.
            if (licenseKey.equals("")) {
                Toast.makeText(this, getString(R.string.string_generalPlsEnterActivateKey), Toast.LENGTH_SHORT).show();
                return;
            }

            // In default mode the request goes to a fixed address, not to the text shown in the
            // field; otherwise the typed text is used as entered, without trimming.
            if (isDefaulturl) {
                loginUrl = "https://www.retail-app.example:3269";
            } else{
                loginUrl = binding.loginServerUrl.getText().toString();
            }

            // Orientation is locked before the request starts so a rotation does not recreate the
            // activity while the callback still refers to this instance.
            lockOrientation();
            // Also sets activationInProgress, which is what blocks repeated taps from here on.
            showActivationLoading();

            try {
                // 创建请求
                RequestBody requestBody;
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(LoginActivity.this);
                JSONObject jsob = null;
                MediaType mediaType = null;
                try {
                    jsob = new JSONObject();
                    jsob.put("licenseKey", licenseKey);
                    mediaType = MediaType.parse("application/json");
                } catch (JSONException e) {
                    Log.d("login", e.toString());
                    runOnUiThread(() -> {
                        try {
                            showActivationFailure(getString(R.string.string_loginActivateFail), false);
                        } catch (Exception e2) {
                            Log.d("runOnUiThread", e2.toString());
                        }
                    });
                    return;
                }
                // The body is a JSON object holding only the licenseKey field.
                requestBody = RequestBody.create(mediaType, jsob.toString());
                // An invalid base address, for example an empty custom URL giving
                // "/mpos_activate", makes url() throw, and the outer catch shows that as a
                // failure.
                Request request = new Request.Builder()
                        .post(requestBody)
                        .addHeader("versionCode", String.valueOf(49))
                        .addHeader("mposkeyVersion", "1")
                        .url(loginUrl + "/mpos_activate")
                        .build(); // POST method
                // 发送登录请求
                LoginActivity that = this;
                // enqueue runs the request on an OkHttp worker thread, so every UI change below
                // goes through runOnUiThread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Covers connection-level failures such as no network or timeouts; the
                        // message is built from the exception by ErrorMessage.
                        Log.d("login Fail", e.toString());
                        final String printMsg = getString(R.string.string_loginActivateFail) + ": " + ErrorMessage.getIOExceptionErrorMessage(that, e);
                        runOnUiThread(() -> {
                            try {
                                showActivationFailure(printMsg, false);
                            } catch (Exception e2) {
                                Log.d("runOnUiThread", e2.toString());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only 2xx replies are parsed; any other code falls through to the HTTP
                        // error branch further down.
                        if (response.isSuccessful()) {
                            String responsestring = "";
                            // A missing body leaves an empty string, which fails JSON parsing and
                            // ends in the JSON error message.
                            if (response.body() != null) {
                                responsestring = response.body().string();
                            }
                            // 响应中包含令牌，只记录长度
                            Log.d("Login", "response length=" + responsestring.length());
                            try {
                                JSONObject infoJSOB = new JSONObject(responsestring);
                                // getString throws when status is missing, so such a reply is
                                // reported as a JSON error rather than a server rejection.
                                String status = infoJSOB.getString("status");
                                if (status.equals("OK")){
                                    // 服务器返回了符合预期结果，获取所有激活里信息数据
                                    // Company Logo
                                    boolean hasLogo = false;
                                    // hasLogo is true only when the logo key is present, not JSON
                                    // null and not an empty string.
                                    if (!infoJSOB.isNull("logo")) {
                                        hasLogo = !infoJSOB.getString("logo").equals("");
                                    }
                                    String url = infoJSOB.getString("url");
                                    if (!url.endsWith("/")) {
                                        url = url + "/";
                                    }
                                    // Most fields go through JsonParser helpers, while the token
                                    // is passed through AESUtil.decrypt_fast before it is stored.
                                    Info = new InformationEntity(
                                            JsonParser.parseJsonString(infoJSOB, "productid"), JsonParser.parseJsonString(infoJSOB, "counter"), JsonParser.parseJsonString(infoJSOB, "name"),
                                            DateConvert.ServerStringConvertToDateString(infoJSOB.getString("expiredate")), JsonParser.parseJsonString(infoJSOB, "registerno"), JsonParser.parseJsonString(infoJSOB, "address1"),
                                            JsonParser.parseJsonString(infoJSOB, "address2"), JsonParser.parseJsonString(infoJSOB, "address3"), JsonParser.parseJsonString(infoJSOB, "address4"), JsonParser.parseJsonString(infoJSOB, "address5"),
                                            JsonParser.parseJsonString(infoJSOB, "footer1"), JsonParser.parseJsonString(infoJSOB, "footer2"),JsonParser.parseJsonString(infoJSOB, "project"), JsonParser.parseJsonString(infoJSOB, "location"),
                                            JsonParser.parseJsonString(infoJSOB, "fromto"),JsonParser.parseJsonString(infoJSOB, "company"), hasLogo, url, loginUrl,
                                            AESUtil.decrypt_fast(infoJSOB.getString("token"), null, null), JsonParser.parseJsonString(infoJSOB, "mposkey"), JsonParser.parseJsonBoolean(infoJSOB, "linkserver"), JsonParser.parseJsonBoolean(infoJSOB, "voidlinkrefund"), JsonParser.parseJsonBoolean(infoJSOB, "serve_QR")
                                    );
                                    //  mposkey version:
                                    Info.mposkeyVersion = Math.max(1, infoJSOB.optInt("mposkeyVersion", 1));

                                    // WhatsApp 配置（如服务端在 activate 中返回）
                                    try {
                                        // The WhatsApp fields are copied only when the helper
                                        // returns a config, and any exception here is ignored so
                                        // activation still completes.
                                        WhatsAppConfigHandler.WsConfig wa = WhatsAppConfigHandler.readIfAnyKeyPresent(infoJSOB);
                                        if (wa != null) {
                                            Info.whatsAppApiUrl = wa.apiUrl;
                                            Info.whatsAppTenantId = wa.tenantId;
                                            Info.whatsAppToken = wa.token;
                                        }
                                    } catch (Exception ignored) { }

                                    // offline mode and linkserver=false
                                    if (!Info.linkServer){
                                        Info.fromTo = "300-C30001";
                                        Info.companyTo = "CASH SALES";
                                    }

                                    // 保存公司Logo图片
                                    if (hasLogo) {
                                        try {
                                            // Decoding and saving the logo is best effort; any
                                            // exception is only logged and activation continues
                                            // without the image.
                                            byte[] imageBytes = Base64.decode(infoJSOB.getString("logo"), Base64.DEFAULT);
                                            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                            BitmapUtils bitmapUtils = new BitmapUtils();
                                            bitmapUtils.saveBitmap("companyLogo.jpg", bitmap, getBaseContext());
                                        } catch (Exception e) {
                                            Log.d("companyLogo.jpg", "onResponse: ");
                                        }
                                    }
                                    // Sets the value that's used for Einvoice headings (Initialize and the value is equal to the Infor)
                                    EInvoiceProfileEntity eInvoiceProfileEntity = new EInvoiceProfileEntity(
                                            JsonParser.parseJsonString(infoJSOB, "name"),"", 0, JsonParser.parseJsonString(infoJSOB, "registerno"), "", "", "", "",
                                            "00000", "NOT APPLICABLE", JsonParser.parseJsonString(infoJSOB, "address1"), JsonParser.parseJsonString(infoJSOB, "address2"), JsonParser.parseJsonString(infoJSOB, "address3"),
                                            "", "", "", "MYS"
                                    );

                                    // 开启一个异步线程，避免错误
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // runInTransaction makes the inserts commit together
                                            // or roll back together.
                                            PosSysDatabase.getInstance(getApplicationContext()).runInTransaction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // 插入当前服务器的Information数据
                                                    PosSysDatabase.getInstance(getApplicationContext()).informationDAO().insert(Info);
                                                    try { WhatsAppConfigHandler.persistOverwriteIfAnyKeyPresent(getApplicationContext(), infoJSOB); } catch (Exception ignored) { }
                                                    // 插入初始化状态的EinvoiceProfile数据
                                                    PosSysDatabase.getInstance(getApplicationContext()).eInvoiceProfileDAO().insert(eInvoiceProfileEntity);
                                                    // 记录服务器同步信息
                                                    PosSysDatabase.getInstance(getApplicationContext()).syncDao().deleteAll();
                                                    // 记录服务器同步信息
                                                    SyncEntity sync = new SyncEntity();
                                                    // 注意，下面的时间代表最新更新时间
                                                    sync.lastUpdateProductTime = "never been";    // 更新产品数据时间
                                                    sync.lastUpdateTaxTime = "never been";    // 更新税收数据时间
                                                    sync.lastUpdateUserTime = "never been";  //更新用户数据时间
                                                    sync.lastUpdatePaymentsTime = "never been";//更新支付数据时间
                                                    sync.lastUpdateBarcodeTime = "never been";//更新产品条形码数据时间
                                                    sync.lastUpdateStockGroupTime = "never been";//更新产品群数据时间
                                                    sync.lastUpdatePromotionsTime = "never been";//更新促销数据时间
                                                    sync.lastUpdatePriceTagTime = "never been";//更新价钱数据时间
                                                    sync.lastUpdateCustomerTime = "never been";//更新顾客数据时间
                                                    sync.lastUpdateCategoryTime = "never been";//更新类别数据时间
                                                    sync.lastUpdateCategoryProductTime = "never been";//更新类别产品关联数据时间
                                                    sync.lastUpdateTemplateTime = "never been";//更新订单模版数据时间
                                                    sync.lastUpdateProductImagesTime = "never been";//更新产品图片数据时间

                                                    PosSysDatabase.getInstance(getApplicationContext()).syncDao().insert(sync);

                                                    //创建一个默认的管理员ADMIN对象
                                                    UserEntity user = new UserEntity("ADMIN", "ADMIN", "123456", true, true, 100, true,
                                                            true, true, true, true, true, true, true);
                                                    PosSysDatabase.getInstance(getApplicationContext()).userDAO().insert(user);

                                                    //dochead 默认初始化
                                                    DocNoEntity defaultCS = new DocNoEntity("CS", "%s-{@yyMM}/%04d", 2);
                                                    PosSysDatabase.getInstance(getApplicationContext()).docNoDAO().insert(defaultCS);

                                                    DocNoEntity defaultOH = new DocNoEntity("OH", "OH-%04d", 0);
                                                    PosSysDatabase.getInstance(getApplicationContext()).docNoDAO().insert(defaultOH);

                                                    DocNoEntity defaultCI = new DocNoEntity("CI", "%s-CI-%05d", 0);
                                                    PosSysDatabase.getInstance(getApplicationContext()).docNoDAO().insert(defaultCI);

                                                    //当不需要将数据连接服务器时
                                                    if (!Info.linkServer) {
                                                        //创建默认的payments对象
                                                        ArrayList<PaymentsEntity> defaultPayments = new ArrayList<>();
                                                        defaultPayments.add(new PaymentsEntity("CASH", "-", "-", true, "CASH", "-", "-"));
                                                        defaultPayments.add(new PaymentsEntity("CREDIT TERM", "-", "-", true, "CREDIT TERM", "-", "-"));
                                                        PosSysDatabase.getInstance(getApplicationContext()).paymentsDAO().insertAll(defaultPayments);

                                                        //创建一个默认的stockGroup对象
                                                        StockGroupEntity stockGroup = new StockGroupEntity("DEFAULT", "DEFAULT STOCK GROUP", 0);
                                                        PosSysDatabase.getInstance(getApplicationContext()).stockGroupDAO().insert(stockGroup);

                                                        //同时需要添加 Customer 的数据
                                                        CustomerEntity customer = new CustomerEntity(Info.fromTo, "", Info.companyTo, "EI00000000010", 1, "", "", 0, "", "", "", "", "", "", "17", "MYS", "", "", "", "");
                                                        PosSysDatabase.getInstance(getApplicationContext()).customerDAO().insert(customer);
                                                    }

                                                    //Add a default printerConfig to database。
                                                    PrinterEntity printerConfig = new PrinterEntity();
                                                    PosSysDatabase.getInstance(getApplicationContext()).printerDAO().insert(printerConfig);
                                                }
                                            });
                                        }
                                    });
                                    // 启动线程
                                    thread.start();
                                    // 等待该线程中的任务执行结束
                                    thread.join();

                                    // The backup is written after the database thread has
                                    // finished, using values from the same information record.
                                    AuthBackupManager.save(
                                            getApplicationContext(),
                                            Info.productId,
                                            Info.counterId,
                                            Info.token,
                                            Info.activateLicenseServerURL,
                                            Info.company
                                    );

                                    // The record is serialised here, off the UI thread, and the
                                    // string is captured by the lambda for the result Intent.
                                    String InfoJson = new Gson().toJson(Info);
                                    runOnUiThread(() -> {
                                        try {
                                            // The success path calls neither
                                            // restoreActivationControls nor showActivationFailure,
                                            // so the flag and orientation are reset directly here
                                            // before finish().
                                            dismissActivationStatusPopup();
                                            setResult(RESULT_OK, new Intent().putExtra("Information", InfoJson));
                                            activationInProgress = false;
                                            unlockOrientation();
                                            finish();
                                        } catch (Exception e) {
                                            Log.d("runOnUiThread", e.toString());
                                        }
                                    });
                                }else{
                                    // 远程服务返回激活失败，服务器status字段返回不是OK
                                    String serverStatusKey = infoJSOB.optString("status", "Error");
                                    String serverErrorReason = infoJSOB.optString("error", "");
                                    final String realErrorMsg = ErrorMessage.getServerStatusErrorMessage(that, serverStatusKey, serverErrorReason);
                                    runOnUiThread(() -> {
                                        try {
                                            showActivationFailure(realErrorMsg, true);
                                        } catch (Exception e2) {
                                            Log.d("runOnUiThread", e2.toString());
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                // JSON解析出现错误
                                runOnUiThread(() -> {
                                    try {
                                        showActivationFailure(getString(R.string.string_hintJsonError), false);
                                    } catch (Exception e2) {
                                        Log.d("runOnUiThread", e2.toString());
                                    }
                                });
                            } catch (InterruptedException e) {
                                // 等待数据库线程时被中断
                                Thread.currentThread().interrupt();
                                final String realErrorMsg = ErrorMessage.getExceptionErrorMessage(that, e);
                                runOnUiThread(() -> {
                                    try {
                                        showActivationFailure(realErrorMsg, false);
                                    } catch (Exception e2) {
                                        Log.d("runOnUiThread", e2.toString());
                                    }
                                });
                            }
                        } else {
                            // 网络请求不成功
                            final int httpCode = response.code();
                            String errorBody = "";
                            // Reading the error body is best effort; a failure leaves it empty so
                            // the message is built from the HTTP code alone.
                            try {
                                if (response.body() != null) {
                                    errorBody = response.body().string();
                                }
                            } catch (Exception readEx) {
                                // 忽略读取异常
                            }
                            Log.d("Activate Failed", "HTTP " + httpCode + " body=" + errorBody);
                            final String realErrorMsg = ErrorMessage.getHttpResponseErrorMessage(that, httpCode, errorBody);
                            runOnUiThread(() -> {
                                try {
                                    showActivationFailure(realErrorMsg, false);
                                } catch (Exception e) {
                                    Log.d("runOnUiThread", e.toString());
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                // 创建请求时出现异常
                runOnUiThread(() -> {
                    try {
                        showActivationFailure(ErrorMessage.getExceptionErrorMessage(this, e), false);
                    } catch (Exception e2) {
                        Log.d("runOnUiThread", e2.toString());
                    }
                });
            }
        });
    }

    /**
     * Switches the screen into its busy state: hides the activate button, disables every input,
     * and shows the status popup with a spinner instead of the icon, detail and close button.
     */
    private void showActivationLoading() {
        if (binding == null) {
            return;
        }
        activationInProgress = true;
        binding.loginActivateBtn.setVisibility(View.GONE);
        binding.loginActivateAvi.hide();
        binding.loginActivateAvi.setVisibility(View.GONE);
        binding.loginTryDemoBtn.setEnabled(false);
        binding.loginContactUsBtn.setEnabled(false);
        binding.loginActivateKey.setEnabled(false);
        binding.loginServerUrl.setEnabled(false);
        binding.loginUrlCheckBox.setEnabled(false);
        ensureActivationStatusPopup();
        if (activationStatusTitle != null) {
            activationStatusTitle.setText(R.string.string_loginActivatingTitle);
            activationStatusTitle.setTextColor(ContextCompat.getColor(this, R.color.blb_black));
        }
        if (activationStatusMessage != null) {
            activationStatusMessage.setText(R.string.string_loginActivating);
        }
        if (activationStatusDetail != null) {
            activationStatusDetail.setVisibility(View.GONE);
            activationStatusDetail.setText("");
        }
        if (activationStatusIcon != null) {
            activationStatusIcon.setVisibility(View.GONE);
        }
        if (activationStatusProgress != null) {
            activationStatusProgress.setVisibility(View.VISIBLE);
        }
        if (activationStatusCloseButton != null) {
            activationStatusCloseButton.setVisibility(View.GONE);
        }
        showActivationStatusPopupIfNeeded();
    }

    private void hideActivationLoading() {
        restoreActivationControls();
        dismissActivationStatusPopup();
    }

    /**
     * Restores the controls first so the user can retry, then reuses the status popup in error
     * form; a null or blank message falls back to the generic failure string.
     */
    private void showActivationFailure(String realErrorMsg, boolean shakeKeyInput) {
        if (binding == null) {
            return;
        }
        restoreActivationControls();
        ensureActivationStatusPopup();
        String errorMsg = realErrorMsg != null && !realErrorMsg.trim().isEmpty()
                ? realErrorMsg.trim()
                : getString(R.string.string_loginActivateFail);
        if (activationStatusTitle != null) {
            activationStatusTitle.setText(R.string.string_loginActivateFail);
            activationStatusTitle.setTextColor(ContextCompat.getColor(this, R.color.blb_red_bright));
        }
        if (activationStatusMessage != null) {
            activationStatusMessage.setText(R.string.string_loginActivationFailedMessage);
        }
        if (activationStatusDetail != null) {
            activationStatusDetail.setText(errorMsg);
            activationStatusDetail.setVisibility(View.VISIBLE);
        }
        if (activationStatusIcon != null) {
            activationStatusIcon.setVisibility(View.VISIBLE);
        }
        if (activationStatusProgress != null) {
            activationStatusProgress.setVisibility(View.GONE);
        }
        if (activationStatusCloseButton != null) {
            activationStatusCloseButton.setVisibility(View.VISIBLE);
        }
        showActivationStatusPopupIfNeeded();
        // The shake is requested only from the server-rejection branch; network, HTTP and JSON
        // failures pass false.
        if (shakeKeyInput) {
            Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
            binding.loginActivateKeyLayout.startAnimation(shake);
        }
    }

    /**
     * Clears the busy flag and re-enables the inputs; the URL field is re-enabled only when
     * default mode is off, so the checkbox state is respected after a failure.
     */
    private void restoreActivationControls() {
        if (binding == null) {
            return;
        }
        activationInProgress = false;
        binding.loginActivateAvi.hide();
        binding.loginActivateAvi.setVisibility(View.GONE);
        binding.loginActivateBtn.setVisibility(View.VISIBLE);
        binding.loginTryDemoBtn.setEnabled(true);
        binding.loginContactUsBtn.setEnabled(true);
        binding.loginActivateKey.setEnabled(true);
        binding.loginUrlCheckBox.setEnabled(true);
        binding.loginServerUrl.setEnabled(!isDefaulturl);
        // Releases the lock taken in the click handler so the screen can rotate again.
        unlockOrientation();
    }

    /**
     * Builds the popup only once; later calls return early when both the window and its view
     * exist.
     */
    private void ensureActivationStatusPopup() {
        if (activationStatusPopup != null && activationStatusPopupView != null) {
            return;
        }

        activationStatusPopupView = getLayoutInflater().inflate(R.layout.popup_login_activation_status, null, false);
        View card = activationStatusPopupView.findViewById(R.id.login_activation_card);
        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The card width is the screen width minus 40dp, capped at 420dp; at 1080 px and density
        // 2.75 that is min(970, 1155) = 970 px.
        cardParams.width = Math.min(screenWidth - dp(40), dp(420));
        card.setLayoutParams(cardParams);

        activationStatusTitle = activationStatusPopupView.findViewById(R.id.login_activation_title);
        activationStatusMessage = activationStatusPopupView.findViewById(R.id.login_activation_message);
        activationStatusDetail = activationStatusPopupView.findViewById(R.id.login_activation_detail);
        activationStatusIcon = activationStatusPopupView.findViewById(R.id.login_activation_statusIcon);
        activationStatusProgress = activationStatusPopupView.findViewById(R.id.login_activation_progress);
        activationStatusCloseButton = activationStatusPopupView.findViewById(R.id.login_activation_close_btn);
        // The close button only dismisses the popup; it does not touch the activation state.
        activationStatusCloseButton.setOnClickListener(v -> dismissActivationStatusPopup());

        // Passing false makes the popup non-focusable, and with outside touches off it stays until
        // the close button or a dismiss call.
        activationStatusPopup = new PopupWindow(
                activationStatusPopupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                false
        );
        activationStatusPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activationStatusPopup.setOutsideTouchable(false);
        activationStatusPopup.setElevation(dp(8));
    }

    /**
     * Skips when the popup was never built, is already showing, or the activity is finishing; a
     * failure to show is only logged.
     */
    private void showActivationStatusPopupIfNeeded() {
        if (activationStatusPopup == null || activationStatusPopup.isShowing() || isFinishing()) {
            return;
        }
        try {
            activationStatusPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.w("LoginActivatePopup", "Unable to show activation status popup", e);
        }
    }

    /**
     * Safe to call repeatedly, because it dismisses only when the popup is currently showing.
     */
    private void dismissActivationStatusPopup() {
        if (activationStatusPopup != null && activationStatusPopup.isShowing()) {
            activationStatusPopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        dismissActivationStatusPopup();
        super.onDestroy();
    }

    /**
     * Shows the contact page in a WebView inside a focusable popup. The load starts after the
     * popup is laid out, a timer switches to a fallback view if the page does not finish in time,
     * and a blank-page check runs after each load.
     */
    private void showContactUsPopup() {
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        View popupView = getLayoutInflater().inflate(R.layout.popup_login_contact_us, null, false);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int popupWidth = screenWidth - dp(16);
        // The popup is 16dp narrower than the screen and 82 percent of its height, so a 2000 px
        // tall screen gives a 1640 px popup.
        int popupHeight = (int) (screenHeight * 0.82f);

        popupView.setLayoutParams(rootParams);

        WebView webView = popupView.findViewById(R.id.contact_us_web_view);
        View loadingLayout = popupView.findViewById(R.id.contact_us_loading_layout);
        View fallbackLayout = popupView.findViewById(R.id.contact_us_fallback_layout);
        TextView fallbackMessage = popupView.findViewById(R.id.contact_us_fallback_message);
        View openBrowserButton = popupView.findViewById(R.id.contact_us_open_browser_btn);
        View openWebsiteButton = popupView.findViewById(R.id.contact_us_open_website_btn);
        View retryButton = popupView.findViewById(R.id.contact_us_retry_btn);
        String contactIframeUrl = buildContactIframeUrl(getContactWidgetLanguage());
        boolean showContactWebsiteLink = shouldShowContactWebsiteLink();
        fallbackMessage.setText(showContactWebsiteLink
                ? R.string.string_contactUsFallbackMessage
                : R.string.string_contactUsFallbackMessageNoWebsite);
        openWebsiteButton.setVisibility(showContactWebsiteLink ? View.VISIBLE : View.GONE);
        // A one-element holder lets hideLoadingAction and the retry handler refer to the timeout
        // runnable before it is assigned just below.
        Runnable[] timeoutRunnable = new Runnable[1];
        // Cancels any pending timeout before hiding the spinner, so a late timeout cannot show the
        // fallback over a page that loaded.
        Runnable hideLoadingAction = () -> {
            if (timeoutRunnable[0] != null) {
                loadingLayout.removeCallbacks(timeoutRunnable[0]);
            }
            loadingLayout.setVisibility(View.GONE);
        };
        timeoutRunnable[0] = () -> {
            showLoginContactFallback(webView, loadingLayout, fallbackLayout, null);
        };
        openBrowserButton.setOnClickListener(v -> openUrlExternally(contactIframeUrl));
        if (showContactWebsiteLink) {
            openWebsiteButton.setOnClickListener(v -> openUrlExternally("https://www.retail-app.example/"));
        }
        // Retry hides the fallback, cancels both pending actions and restarts the load with a
        // fresh timeout of 8 s on older devices or 15 s otherwise.
        retryButton.setOnClickListener(v -> {
            fallbackLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.removeCallbacks(hideLoadingAction);
            loadingLayout.removeCallbacks(timeoutRunnable[0]);
            loadingLayout.postDelayed(timeoutRunnable[0], isLegacyContactWebViewDevice() ? 8000L : 15000L);
            webView.loadUrl(contactIframeUrl);
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkLoads(false);
        // Older WebViews on API 23 and below are switched to software rendering.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                // Links with schemes other than http or https are handed to the system; true is
                // returned whether or not an app opens them, so the WebView never tries to load
                // them itself.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        Log.w("ContactUsWebView", "Unable to open external contact link: " + url, e);
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                fallbackLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The style is injected before the visibility check, so on older devices the check
                // sees the page after recolouring.
                injectLegacyContactStyle(view);
                verifyLoginContactContentVisible(view, loadingLayout, fallbackLayout, hideLoadingAction, timeoutRunnable[0]);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.w("ContactUsWebView", "Login contact page load error " + errorCode + ": " + description + " url=" + failingUrl);
                // The fallback is shown only when the failing URL is unknown or is the contact
                // page itself, so errors on other URLs are only logged.
                if (failingUrl == null || failingUrl.contains("/embed/contact")) {
                    showLoginContactFallback(webView, loadingLayout, fallbackLayout, description);
                }
            }
        });

        // This popup is focusable and closes on outside touches, unlike the activation status
        // popup.
        PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);
        View closeButton = popupView.findViewById(R.id.login_contact_popup_close_btn);
        closeButton.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(dp(8));
        // Dismissal cancels pending callbacks before destroying the WebView, so neither the
        // timeout nor the hide action runs against a destroyed view.
        popupWindow.setOnDismissListener(() -> {
            loadingLayout.removeCallbacks(hideLoadingAction);
            loadingLayout.removeCallbacks(timeoutRunnable[0]);
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
        // The first load is posted so it runs after the popup has been attached and laid out.
        popupView.post(() -> {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.removeCallbacks(hideLoadingAction);
            loadingLayout.removeCallbacks(timeoutRunnable[0]);
            loadingLayout.postDelayed(timeoutRunnable[0], isLegacyContactWebViewDevice() ? 8000L : 15000L);
            webView.loadUrl(contactIframeUrl);
        });
    }

    /**
     * Hides the spinner and shows the fallback controls while leaving the WebView visible behind
     * them.
     */
    private void showLoginContactFallback(WebView webView, View loadingLayout, View fallbackLayout, String reason) {
        Log.w("ContactUsWebView", "Showing login contact fallback" + (reason == null ? "" : ": " + reason));
        loadingLayout.setVisibility(View.GONE);
        fallbackLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Any failure to start a viewer, for example when no app handles the URL, is logged and
     * reported with a long toast.
     */
    private void openUrlExternally(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.w("ContactUsWebView", "Unable to open contact URL in browser: " + url, e);
            Toast.makeText(this, R.string.string_contactUsLoadError, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Runs only on API 23 and below; it adds a style element that forces light colours and visible
     * text on the page.
     */
    private void injectLegacyContactStyle(WebView webView) {
        if (!isLegacyContactWebViewDevice()) {
            return;
        }
        try {
            String css = "(function(){var s=document.createElement('style');"
                    + "s.innerHTML='html,body{background:#fff!important;color:#180042!important;min-height:100%!important;}"
                    + "body,main,form,div,label,span,p{color:#180042!important;opacity:1!important;visibility:visible!important;}"
                    + "input,textarea,button{background:#fff!important;color:#180042!important;border:1px solid #b7d7f5!important;}"
                    + "button[type=submit]{background:#3c8367!important;color:#fff!important;border-color:#3c8367!important;}"
                    + ".contact-tag--active{background:#e7f6ef!important;color:#065f46!important;}';"
                    + "document.head.appendChild(s);})()";
            webView.evaluateJavascript(css, null);
        } catch (Exception e) {
            Log.w("ContactUsWebView", "Unable to inject legacy contact style", e);
        }
    }

    /**
     * Counts the trimmed body text in the page; more than 20 characters counts as loaded and hides
     * the spinner after 350 ms, otherwise the fallback is shown.
     */
    private void verifyLoginContactContentVisible(WebView webView, View loadingLayout, View fallbackLayout, Runnable hideLoadingAction, Runnable timeoutRunnable) {
        try {
            webView.evaluateJavascript("(function(){return document.body ? (document.body.innerText || '').trim().length : 0;})()", value -> {
                int length = parseContactJavascriptInt(value);
                if (length > 20) {
                    loadingLayout.removeCallbacks(timeoutRunnable);
                    loadingLayout.postDelayed(hideLoadingAction, 350L);
                } else {
                    showLoginContactFallback(webView, loadingLayout, fallbackLayout, "blank body");
                }
            });
        } catch (Exception e) {
            Log.w("ContactUsWebView", "Unable to verify login contact content", e);
            if (isLegacyContactWebViewDevice()) {
                showLoginContactFallback(webView, loadingLayout, fallbackLayout, e.toString());
            } else {
                loadingLayout.postDelayed(hideLoadingAction, 350L);
            }
        }
    }

    /**
     * The JavaScript result arrives as a JSON string, so non-digits are stripped before parsing:
     * "\"42\"" gives 42, while null, "null" or an over-long number give 0.
     */
    private int parseContactJavascriptInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * API 23 and below counts as legacy; this one test sets the shorter timeout, the style
     * injection and the stricter check fallback.
     */
    private boolean isLegacyContactWebViewDevice() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }

    private boolean shouldShowContactWebsiteLink() {
        return getResources().getBoolean(R.bool.show_contact_website_link);
    }

    /**
     * Rounds to the nearest pixel: 40dp at density 2.75 is 110.5, truncated to 110.
     */
    private int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * The space and plus characters are percent-encoded, as %20 and %2B, so the query string stays
     * valid.
     */
    private String buildContactIframeUrl(String lang) {
        return "https://www.retail-app.example/embed/contact?lang=" + lang
                + "&product=SQL%20mPOS"
                + "&tags=Demo,SQL%20mPOS"
                + "&default_country_code=%2B60";
    }

    /**
     * Only Chinese and Malay are passed to the widget; every other device language uses English.
     */
    private String getContactWidgetLanguage() {
        String language = Locale.getDefault().getLanguage();
        if ("zh".equalsIgnoreCase(language)) {
            return "zh";
        }
        if ("ms".equalsIgnoreCase(language)) {
            return "ms";
        }
        return "en";
    }

    /**
     * LOCKED keeps the current orientation while the request is running.
     */
    public void lockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /**
     * FULL_USER restores rotation as the user's system setting allows.
     */
    public void unlockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
    }
}
