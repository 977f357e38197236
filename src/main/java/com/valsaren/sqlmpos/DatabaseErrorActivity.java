/*
 * Provides a recovery screen for a database failure, with two tabs. The local tab can check for
 * app updates or wipe all app data. The cloud tab can upload the current database file or restore
 * one from the backup server. Destructive actions require a five-second press-and-hold with a
 * progress bar, followed by one or two confirmation dialogs. Network calls run on plain background
 * threads through OkHttp, signed where needed with a SHA-256 of product ID, counter ID, token and
 * endpoint name, and results return via runOnUiThread to SweetAlertHandler dialogs. Both wipe and
 * restore finish by relaunching the app and exiting the process.
 */
package com.valsaren.sqlmpos;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.databaseMgmt.CloudBackupAdapter;
import com.valsaren.sqlmpos.ui.utills.AppUpdateManager;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.LanguageUtil;
import com.valsaren.sqlmpos.ui.utills.PosSysResetHelper;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Recovery screen shown for a database error. Provides options to check for app updates,
 * clear app data (hold the button), or upload/restore cloud backups.
 */
public class DatabaseErrorActivity extends AppCompatActivity {

    private static final String TAG = "DatabaseErrorActivity";
    /**
     * Used by both the clear-data button and the restore hold button: progress is elapsed * 100 /
     * HOLD_DURATION, so holding for 2500 ms shows 50%.
     */
    private static final long HOLD_DURATION = 5000; // 5 seconds
    /**
     * Main-looper handler that ticks the clear-data hold progress; its runnables update views, so
     * they must run on the UI thread.
     */
    private final Handler holdHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared between the touch listener and the ticking runnable; set at 100% so the ACTION_UP
     * that follows does not reset the bar or show the hold-longer toast.
     */
    private boolean holdCompleted = false;

    // Cloud backup fields
    private List<JSONObject> cloudBackupsList = new ArrayList<>();
    /**
     * Built around the same list instance as cloudBackupsList and refreshed through updateData
     * after each successful fetch.
     */
    private CloudBackupAdapter cloudBackupAdapter;
    /**
     * Sent as the "masterkey" form field on upload and as a JSON field on download; the restore
     * log line prints it as <hidden>.
     */
    private static final String BACKUP_MASTER_KEY = "BACKUP_MASTER_KEY_PLACEHOLDER";
    /**
     * App schema version, shown in the title, used as the upload's dbVersion fallback, and the
     * highest backup version that may be restored.
     */
    private static final int DB_VERSION = PosSysDatabase.DATABASE_VERSION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.setAppLocale(this);
        setContentView(R.layout.activity_database_error);

        // Null when the activity is started without an "error" extra, which leaves the detail text
        // empty.
        String errorMessage = getIntent().getStringExtra("error");

        // ===== Header =====
        TextView titleText = findViewById(R.id.dbError_title);
        titleText.setText("SQLmPOS " + "(" + "v2.7.1" + " " + "(DB v" + DB_VERSION + ")" + ")");

        // ===== Error Detail =====
        String sanitizedMessage = "";
        if (errorMessage != null && !errorMessage.isEmpty()) {
            // Only non-empty messages are sanitized; the same sanitized text is shown inline and
            // reused by the tap-to-expand dialog.
            sanitizedMessage = ErrorMessage.sanitizeErrorMessage(errorMessage);
        }
        // Copied into a final local because the click lambda below can only capture effectively
        // final variables.
        final String finalErrorMessage = sanitizedMessage;
        TextView detailText = findViewById(R.id.dbError_detail);
        detailText.setText(sanitizedMessage);
        // Tap to view full error details
        detailText.setOnClickListener(v -> {
            // With an empty message there is nothing to expand, so a tap does nothing.
            if (!finalErrorMessage.isEmpty()) {
                new MaterialAlertDialogBuilder(DatabaseErrorActivity.this)
                        .setTitle(getString(R.string.string_databaseMgmtDbErrorTitle))
                        .setMessage(finalErrorMessage)
                        .setPositiveButton(getString(R.string.string_generalOK), null)
                        .show();
            }
        });

        // ===== Tab Layout =====
        TabLayout tabLayout = findViewById(R.id.dbError_tabLayout);
        LinearLayout localContainer = findViewById(R.id.dbError_localContainer);
        LinearLayout cloudContainer = findViewById(R.id.dbError_cloudContainer);

        // Tabs are added in this order, so onTabSelected treats position 0 as local and any other
        // position as cloud.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.string_databaseMgmtTabLocal)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.string_databaseMgmtTabCloud)));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only visibility changes; both containers stay inflated, so switching back keeps
                // their contents.
                if (tab.getPosition() == 0) {
                    localContainer.setVisibility(View.VISIBLE);
                    cloudContainer.setVisibility(View.GONE);
                } else {
                    localContainer.setVisibility(View.GONE);
                    cloudContainer.setVisibility(View.VISIBLE);
                    // Lazy load: the server is queried when the cloud tab opens with credentials
                    // and the list is still empty, so an empty result triggers a new fetch on
                    // every later switch to this tab.
                    if (cloudBackupsList.isEmpty() && AuthBackupManager.hasCredentials(DatabaseErrorActivity.this)) {
                        fetchCloudBackupList();
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // ===== Update Button =====
        Button updateBtn = findViewById(R.id.dbError_checkUpdateBtn);
        updateBtn.setOnClickListener(v -> {
            AppUpdateManager.checkForUpdateManual(DatabaseErrorActivity.this);
        });

        // ===== Clear Database Button =====
        setupClearDatabaseButton();

        // ===== Cloud Tab =====
        setupCloudTab();
    }

    /**
     * Turns the clear button into a press-and-hold control. ACTION_DOWN starts a runnable on
     * holdHandler that fills the progress bar every 50 ms, and reaching 100% opens
     * showClearConfirmation; releasing early cancels it. Every touch event returns true, so the
     * button's normal click handling is never reached.
     */
    private void setupClearDatabaseButton() {
        Button clearBtn = findViewById(R.id.dbError_clearDatabaseBtn);
        ProgressBar progressBar = findViewById(R.id.dbError_clearProgress);

        clearBtn.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on each press so a hold completed earlier does not suppress the
                    // early-release cleanup for this one.
                    holdCompleted = false;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    // Captured per press; each tick measures wall-clock time from it rather than
                    // counting ticks, so late ticks do not stretch the hold.
                    final long startTime = System.currentTimeMillis();

                    holdHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            long elapsed = System.currentTimeMillis() - startTime;
                            // Integer math on a long: 3210 ms elapsed gives 321000 / 5000 = 64.
                            int progress = (int) ((elapsed * 100) / HOLD_DURATION);
                            if (progress >= 100) {
                                holdCompleted = true;
                                progressBar.setProgress(100);
                                progressBar.setVisibility(View.INVISIBLE);
                                // The runnable stops reposting on this branch, so a completed hold
                                // opens the confirmation exactly once.
                                showClearConfirmation();
                            } else {
                                progressBar.setProgress(progress);
                                // Reposts itself every 50 ms until the threshold, about 100 ticks
                                // for a full five-second hold.
                                holdHandler.postDelayed(this, 50);
                            }
                        }
                    });
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // After a completed hold the bar is already hidden and the dialog is open, so
                    // release needs no cleanup.
                    if (!holdCompleted) {
                        // A null token removes every pending runnable and message on this handler,
                        // which here is only the progress ticker.
                        holdHandler.removeCallbacksAndMessages(null);
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(DatabaseErrorActivity.this,
                                getString(R.string.string_generalPlsHoldButton5Seconds),
                                Toast.LENGTH_SHORT).show();
                    }
                    return true;
            }
            return true;
        });
    }


    // First confirmation dialog
    private void showClearConfirmation() {
        // Two dialogs in sequence must both be accepted before PosSysResetHelper.clearAllAppData
        // runs; cancelling either one leaves the data untouched.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.string_databaseMgmtTitleClearDatabaseConfirmation))
                .setMessage(getString(R.string.string_databaseMgmtClearDatabaseConfirmationText))
                .setPositiveButton(getString(R.string.string_databaseMgmtClearDatabaseBtn), (dialog, which) -> {
                    // Second confirmation
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this);
                    builder2.setTitle(getString(R.string.string_databaseMgmtTitleClearDatabaseDoubleConfirmation))
                            .setMessage(getString(R.string.string_databaseMgmtClearDatabaseDoubleConfirmationText))
                            .setPositiveButton(getString(R.string.string_databaseMgmtClearDatabaseSureBtn), (d2, w2) -> {
                                PosSysResetHelper.clearAllAppData(this);
                                // Runs straight after the wipe, so the app starts again in a new
                                // process instead of staying on this screen.
                                restartApp();
                            })
                            .setNegativeButton(getString(R.string.string_generalCancel), null);
                    AlertDialog d2 = builder2.create();
                    d2.show();
                    // Button colors are set after show(), because the dialog's buttons are created
                    // when it is shown.
                    d2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    d2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                })
                .setNegativeButton(getString(R.string.string_generalCancel), null);

        AlertDialog d1 = builder.create();
        d1.show();
        d1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        d1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }


    /**
     * Fills the credential text from AuthBackupManager, showing "-" for any missing field. Without
     * credentials it returns before touching the view. Called during setup and again after the
     * server settings are saved.
     */
    private void refreshCredentialInfo() {
        TextView credentialInfo = findViewById(R.id.dbError_credentialInfo);
        if (!AuthBackupManager.hasCredentials(this)) return;

        String productId = AuthBackupManager.getProductId(this);
        String counterId = AuthBackupManager.getCounterId(this);
        String company = AuthBackupManager.getCompany(this);

        String serverUrl = AuthBackupManager.getServerUrl(this);
        // The server line is added only for a URL that differs from the built-in default; a null
        // URL counts as default.
        boolean isCustom = serverUrl != null && !serverUrl.equals("https://backup-server.example:3269");
        String text = "Product ID: " + (productId != null ? productId : "-") + "\n" +
                "Counter: " + (counterId != null ? counterId : "-") + "\n" +
                "Company: " + (company != null ? company : "-");
        if (isCustom) {
            text += "\nServer: " + serverUrl;
        }
        credentialInfo.setText(text);
        credentialInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the cloud tab. With credentials it shows the credential summary and adds a hidden
     * seven-tap gesture that opens the server settings dialog. Without them it disables both cloud
     * buttons and shows the no-credentials notice. In both cases it attaches the backup list
     * adapter and the button listeners.
     */
    private void setupCloudTab() {
        boolean hasCredentials = AuthBackupManager.hasCredentials(this);
        Button uploadBtn = findViewById(R.id.dbError_uploadToCloudBtn);
        Button viewBackupsBtn = findViewById(R.id.dbError_viewCloudBackupsBtn);
        TextView noCredentials = findViewById(R.id.dbError_noCredentialsText);
        TextView credentialInfo = findViewById(R.id.dbError_credentialInfo);
        RecyclerView backupList = findViewById(R.id.dbError_cloudBackupList);

        if (hasCredentials) {
            refreshCredentialInfo();

            // 7 quick taps open the server settings dialog
            final int[] tapCount = {0};
            // Single-element arrays let the click lambda update its counters, since captured
            // locals must be effectively final.
            final long[] lastTapTime = {0};
            credentialInfo.setOnClickListener(v -> {
                long now = System.currentTimeMillis();
                // A gap longer than 3000 ms restarts the count: taps at 0, 1000 and 4500 ms leave
                // the count at 1 after the third tap.
                if (now - lastTapTime[0] > 3000) {
                    tapCount[0] = 0;
                }
                lastTapTime[0] = now;
                tapCount[0]++;
                if (tapCount[0] >= 7) {
                    // Reset before opening, so seven more quick taps are needed to open the dialog
                    // again.
                    tapCount[0] = 0;
                    showEditServerUrlDialog();
                }
            });
        } else {
            // The buttons are disabled here, but their click listeners below are still attached.
            uploadBtn.setEnabled(false);
            viewBackupsBtn.setEnabled(false);
            noCredentials.setVisibility(View.VISIBLE);
        }

        backupList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares cloudBackupsList and calls showRestoreConfirmation with the tapped
        // backup's JSON object.
        cloudBackupAdapter = new CloudBackupAdapter(cloudBackupsList, this::showRestoreConfirmation);
        backupList.setAdapter(cloudBackupAdapter);

        uploadBtn.setOnClickListener(v -> performCloudUpload());
        viewBackupsBtn.setOnClickListener(v -> fetchCloudBackupList());
    }

    /**
     * Builds the server settings form in code: a default-URL checkbox, a URL field, and numeric
     * API and file timeout fields prefilled from OkHttpClientHandler. Save writes the URL through
     * AuthBackupManager and the timeouts into the "setting" preferences.
     */
    private void showEditServerUrlDialog() {
        String currentUrl = AuthBackupManager.getServerUrl(this);
        // A null URL is treated as the default, so the checkbox starts checked and the URL field
        // starts empty and disabled.
        boolean isDefault = currentUrl == null || currentUrl.equals("https://backup-server.example:3269");
        int currentApiTimeout = com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler.getApiTimeout(this);
        int currentFileTimeout = com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler.getFileTimeout(this);

        android.widget.LinearLayout layout = new android.widget.LinearLayout(this);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        layout.setPadding(48, 24, 48, 0);

        android.widget.CheckBox checkbox = new android.widget.CheckBox(this);
        checkbox.setText("Use default URL");
        checkbox.setChecked(isDefault);
        layout.addView(checkbox);

        EditText input = new EditText(this);
        input.setHint("https://your-server.com:port");
        input.setText(isDefault ? "" : currentUrl != null ? currentUrl : "");
        input.setEnabled(!isDefault);
        layout.addView(input);

        // Unchecking restores the current URL only when it is a custom one; otherwise the field
        // stays empty for typing.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            input.setEnabled(!isChecked);
            if (isChecked) {
                input.setText("");
            } else {
                if (currentUrl != null && !currentUrl.equals("https://backup-server.example:3269")) {
                    input.setText(currentUrl);
                }
            }
        });

        // Divider
        View divider = new View(this);
        divider.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(0xFFE0E0E0);
        // Margins are set on the params object already attached to the divider, so they apply when
        // the view is added.
        android.widget.LinearLayout.LayoutParams divParams = (android.widget.LinearLayout.LayoutParams) divider.getLayoutParams();
        divParams.topMargin = 24;
        divParams.bottomMargin = 16;
        layout.addView(divider);

        // API Timeout
        TextView apiLabel = new TextView(this);
        apiLabel.setText(getString(R.string.string_settingApiTimeout) + " (s):");
        layout.addView(apiLabel);
        EditText apiTimeoutInput = new EditText(this);
        apiTimeoutInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        apiTimeoutInput.setText(String.valueOf(currentApiTimeout));
        layout.addView(apiTimeoutInput);

        // File Timeout
        TextView fileLabel = new TextView(this);
        fileLabel.setText(getString(R.string.string_settingFileTimeout) + " (s):");
        fileLabel.setPadding(0, 12, 0, 0);
        layout.addView(fileLabel);
        EditText fileTimeoutInput = new EditText(this);
        fileTimeoutInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        fileTimeoutInput.setText(String.valueOf(currentFileTimeout));
        layout.addView(fileTimeoutInput);

        new MaterialAlertDialogBuilder(this)
                .setTitle("Server Settings")
                .setView(layout)
                .setPositiveButton("Save", (dialog, which) -> {
                    // With the checkbox ticked the default URL is saved; otherwise the trimmed
                    // field text is used.
                    String newUrl = checkbox.isChecked()
                            ? "https://backup-server.example:3269"
                            : input.getText().toString().trim();
                    // An empty URL field skips the credential save, while the timeouts below are
                    // still processed.
                    if (!newUrl.isEmpty()) {
                        // save takes the full credential set, so product ID, counter ID, token and
                        // company are read back and passed unchanged, with only the URL replaced.
                        AuthBackupManager.save(this,
                                AuthBackupManager.getProductId(this),
                                AuthBackupManager.getCounterId(this),
                                AuthBackupManager.getToken(this),
                                newUrl,
                                AuthBackupManager.getCompany(this));
                        refreshCredentialInfo();
                    }
                    // Save timeouts
                    android.content.SharedPreferences.Editor editor = getSharedPreferences("setting", MODE_PRIVATE).edit();
                    try {
                        // Non-numeric or empty input throws and is ignored, and zero or negative
                        // numbers are skipped, so the stored timeout stays as it was; entering "0"
                        // leaves api_timeout unchanged.
                        int api = Integer.parseInt(apiTimeoutInput.getText().toString().trim());
                        if (api > 0) editor.putInt("api_timeout", api);
                    } catch (Exception ignored) {}
                    try {
                        int file = Integer.parseInt(fileTimeoutInput.getText().toString().trim());
                        if (file > 0) editor.putInt("file_timeout", file);
                    } catch (Exception ignored) {}
                    // apply writes asynchronously; the toast that follows is shown whichever
                    // fields were actually stored.
                    editor.apply();
                    Toast.makeText(this, "Settings updated", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(getString(R.string.string_generalCancel), null)
                .show();
    }

    /**
     * Removes one trailing slash so callers can append paths that start with "/": "host/" becomes
     * "host". A null URL becomes an empty string.
     */
    private String getBaseUrl() {
        String serverUrl = AuthBackupManager.getServerUrl(this);
        if (serverUrl == null) serverUrl = "";
        return serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
    }

    /**
     * Debug-level log of an outgoing cloud request under the CloudBackup tag; callers pass a short
     * summary instead of the raw body.
     */
    private static void logCloudRequest(String tag, String endpoint, String url, String productId, String counterId, String body) {
        Log.d("CloudBackup", tag + " request endpoint=" + endpoint
                + ", url=" + url
                + ", productId=" + safeLogValue(productId)
                + ", counterId=" + safeLogValue(counterId)
                + ", body=" + body);
    }

    /**
     * Response bodies are passed through truncateForLog before logging.
     */
    private static void logCloudResponse(String tag, String endpoint, int statusCode, boolean success, String body) {
        Log.d("CloudBackup", tag + " response endpoint=" + endpoint
                + ", code=" + statusCode
                + ", successful=" + success
                + ", body=" + truncateForLog(body));
    }

    private static String safeLogValue(String value) {
        return value == null ? "<null>" : value;
    }

    /**
     * Escapes CR and LF so a body stays on one log line, then caps it at 1000 characters: a
     * 1500-character body logs its first 1000 characters followed by "...(truncated)".
     */
    private static String truncateForLog(String value) {
        if (value == null) return "<null>";
        String normalized = value.replace("\r", "\\r").replace("\n", "\\n");
        if (normalized.length() <= 1000) return normalized;
        return normalized.substring(0, 1000) + "...(truncated)";
    }

    /**
     * Uploads the file named PosSystemDatabase from the app's database directory as a multipart
     * form to mpos_backup_upload. A progress dialog opens on the UI thread, and the request runs
     * on a new thread that reports back through runOnUiThread. On success the backup list is
     * reloaded.
     */
    private void performCloudUpload() {
        File dbFile = getDatabasePath("PosSystemDatabase");
        // Checked before any dialog or thread is started, so a missing file only produces a toast.
        if (!dbFile.exists()) {
            Toast.makeText(this, "No database file found", Toast.LENGTH_SHORT).show();
            return;
        }

        SweetAlertHandler uploadProgressHandler = new SweetAlertHandler();
        uploadProgressHandler.showProgressDialog(this, getString(R.string.string_databaseMgmtUploading), "#FDD6AB");
        new Thread(() -> {
            try {
                String productId = AuthBackupManager.getProductId(this);
                String counterId = AuthBackupManager.getCounterId(this);
                String authToken = AuthBackupManager.getToken(this);
                String baseUrl = getBaseUrl();

                // Compute signature for mpos_backup_upload
                String signatureData = productId + counterId + authToken + "mpos_backup_upload";
                // The server can check the request with this hash of product ID, counter ID, auth
                // token and the endpoint name, all concatenated without separators.
                String signature = Hash.getSHA256StrJava(signatureData);

                String fileSize = Formatter.formatFileSize(this, dbFile.length());
                int sqliteVersion = AuthBackupManager.readSqliteVersion(dbFile);

                // A file whose read version is 0 is reported with the app's own DB_VERSION
                // instead.
                int dbVersion = sqliteVersion != 0 ? sqliteVersion : DB_VERSION;

                // The file is handed to OkHttp as a body, so its bytes are read when the request
                // is written rather than here.
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), dbFile);
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("database", dbFile.getName(), fileBody)
                        .addFormDataPart("masterkey", BACKUP_MASTER_KEY)
                        .addFormDataPart("name", counterId + "_error_recovery")
                        .addFormDataPart("remark", "Uploaded from error recovery screen")
                        .addFormDataPart("dbVersion", String.valueOf(dbVersion))
                        .build();

                // Uses the file timeout rather than the API timeout, because the whole database is
                // sent in this call.
                OkHttpClient client = com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler.getUnsafeOkHttpClient(this, com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler.getFileTimeout(this));
                Request request = new Request.Builder()
                        .url(baseUrl + "/mpos_backup_upload")
                        .post(requestBody)
                        .addHeader("productid", productId)
                        .addHeader("counterid", counterId)
                        .addHeader("signature", signature)
                        .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                        .build();
                logCloudRequest("DatabaseError.upload", "mpos_backup_upload", request.url().toString(), productId, counterId,
                        "name=" + counterId + "_error_recovery, dbVersion=" + dbVersion);

                Response response = client.newCall(request).execute();
                // Read into a string on the worker thread; the UI lambda only uses this string and
                // the response status.
                String responseBody = response.body().string();
                logCloudResponse("DatabaseError.upload", "mpos_backup_upload", response.code(), response.isSuccessful(), responseBody);

                runOnUiThread(() -> {
                    try {
                        if (response.isSuccessful()) {
                            JSONObject json = new JSONObject(responseBody);
                            // A 2xx reply still counts as failed unless its JSON status is "OK";
                            // the server's "error" field, or "Unknown", is then shown.
                            if ("OK".equals(json.optString("status"))) {
                                // On success the list is fetched again after 1500 ms, so the new
                                // backup can appear in the cloud tab.
                                uploadProgressHandler.changeToSuccessType(this,
                                        getString(R.string.string_databaseMgmtUploaded),
                                        json.optString("filename", ""));
                                // Refresh backup list
                                new Handler(Looper.getMainLooper()).postDelayed(this::fetchCloudBackupList, 1500);
                            } else {
                                uploadProgressHandler.changeToErrorType(this,
                                        getString(R.string.string_databaseMgmtUploadFail),
                                        json.optString("error", "Unknown"));
                            }
                        } else {
                            uploadProgressHandler.changeToErrorType(this,
                                    getString(R.string.string_databaseMgmtUploadFail),
                                    "HTTP " + response.code());
                        }
                    } catch (Exception e) {
                        // Catches parsing errors on the UI thread, such as a 2xx body that is not
                        // JSON.
                        uploadProgressHandler.changeToErrorType(this,
                                getString(R.string.string_databaseMgmtUploadFail),
                                ErrorMessage.getExceptionErrorMessage(this, e));
                    }
                });
            } catch (Exception e) {
                // Failures before the response is handled, such as I/O, URL or signing errors, end
                // up here.
                Log.e(TAG, "Upload failed", e);
                runOnUiThread(() -> uploadProgressHandler.changeToErrorType(this,
                        getString(R.string.string_databaseMgmtUploadFail),
                        ErrorMessage.getExceptionErrorMessage(this, e)));
            }
        }).start();
    }

    /**
     * Posts the product ID to mpos_backup_list and keeps only the returned entries whose counterid
     * matches this device. It sorts them newest first by upload_date and shows them in the
     * RecyclerView, or shows the empty text. Called from the cloud tab, the view button and after
     * a successful upload.
     */
    private void fetchCloudBackupList() {
        // Returns before showing any dialog when no credentials are stored.
        if (!AuthBackupManager.hasCredentials(this)) return;

        SweetAlertHandler listProgressHandler = new SweetAlertHandler();
        listProgressHandler.showProgressDialog(this, getString(R.string.string_databaseMgmtLoadingBackups), "#FDD6AB");
        new Thread(() -> {
            try {
                String productId = AuthBackupManager.getProductId(this);
                String counterId = AuthBackupManager.getCounterId(this);
                String baseUrl = getBaseUrl();

                JSONObject jsonBody = new JSONObject();
                jsonBody.put("productid", productId);
                // Only the product ID is sent; filtering by counter happens on the client below.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());

                // Uses the client variant without an explicit timeout argument, unlike the upload
                // and download calls.
                OkHttpClient client = com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler.getUnsafeOkHttpClient(this);
                Request request = new Request.Builder()
                        .url(baseUrl + "/mpos_backup_list")
                        .post(body)
                        .addHeader("Content-Type", "application/json")
                        .build();
                logCloudRequest("DatabaseError.list", "mpos_backup_list", request.url().toString(), productId, counterId,
                        "productid=" + safeLogValue(productId));

                Response response = client.newCall(request).execute();
                String responseBody = response.body().string();
                logCloudResponse("DatabaseError.list", "mpos_backup_list", response.code(), response.isSuccessful(), responseBody);

                // HTTP errors reuse the restore-failure title in the error dialog.
                if (!response.isSuccessful()) {
                    runOnUiThread(() -> listProgressHandler.changeToErrorType(this,
                            getString(R.string.string_databaseMgmtRestoreFail),
                            "HTTP " + response.code()));
                    return;
                }

                // Expects a top-level JSON array; any other shape throws and reaches the catch
                // block.
                JSONArray backupOnlyJsonArray = new JSONArray(responseBody);
                // Cleared and refilled in place, because the adapter was given this same list
                // instance.
                cloudBackupsList.clear();

                for (int i = 0; i < backupOnlyJsonArray.length(); i++) {
                    JSONObject backup = backupOnlyJsonArray.getJSONObject(i);
                    // Filter by current counter ID only
                    String backupCounterId = backup.optString("counterid", "");
                    // Entries with a different counterid, or none (read as ""), are dropped.
                    if (counterId.equals(backupCounterId)) {
                        cloudBackupsList.add(backup);
                    }
                }
                // Sort by upload_date descending
                Collections.sort(cloudBackupsList, (a, b) -> {
                    String dateA = a.optString("upload_date", "");
                    String dateB = b.optString("upload_date", "");
                    // Comparing b to a gives descending string order; entries without upload_date
                    // compare as "" and land at the end.
                    return dateB.compareTo(dateA);
                });

                RecyclerView backupList = findViewById(R.id.dbError_cloudBackupList);
                TextView emptyText = findViewById(R.id.dbError_cloudBackupEmptyText);
                TextView totalText = findViewById(R.id.dbError_cloudBackupTotalText);
                runOnUiThread(() -> {
                    // The loading dialog is dismissed on success; on the error paths it is
                    // switched to an error dialog instead.
                    listProgressHandler.dismissDialog(this);
                    if (cloudBackupsList.isEmpty()) {
                        backupList.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        totalText.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                        backupList.setVisibility(View.VISIBLE);
                        totalText.setVisibility(View.VISIBLE);
                        totalText.setText("Total: " + cloudBackupsList.size());
                        // Only a non-empty result reaches updateData; an empty result hides the
                        // list and shows the empty text.
                        cloudBackupAdapter.updateData(cloudBackupsList);
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "List failed", e);
                runOnUiThread(() -> listProgressHandler.changeToErrorType(this,
                        getString(R.string.string_databaseMgmtRestoreFail),
                        ErrorMessage.getExceptionErrorMessage(this, e)));
            }
        }).start();
    }

    /**
     * Called by the adapter for a tapped backup. It refuses backups whose db_version is newer than
     * DB_VERSION, offering an update check instead. Otherwise it shows the backup details in a
     * dialog whose hold button must be pressed for five seconds, then asks a second confirmation
     * before calling performRestore.
     */
    private void showRestoreConfirmation(JSONObject backup) {
        int dbVer = backup.optInt("db_version", 0);
        // A missing db_version reads as 0 and passes this check; the downloaded file's own version
        // is checked again in performRestore.
        if (dbVer > DB_VERSION) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.string_databaseMgmtDbVersionIncompatibleTitle))
                    .setMessage(getString(R.string.string_databaseMgmtDbVersionIncompatibleText, dbVer, DB_VERSION))
                    .setPositiveButton(getString(R.string.string_databaseMgmtCheckUpdatesBtn), (d, w) -> {
                        AppUpdateManager.checkForUpdateManual(this);
                    })
                    .setNegativeButton(getString(R.string.string_generalCancel), null);
            builder.show();
            return;
        }

        String filename = backup.optString("name", "");
        // The display name falls back from "name" to "filename" to "Unnamed".
        if (filename.isEmpty()) filename = backup.optString("filename", "Unnamed");
        String fileSize = Formatter.formatFileSize(this, backup.optLong("filesize", 0));
        // A missing id reads as 0 and is still passed through to performRestore.
        int backupId = backup.optInt("id", 0);
        String backupInfo = getString(R.string.string_databaseMgmtRestoreInfoFormat,
                filename,
                backup.optString("upload_date", ""),
                backup.optString("counterid", ""),
                fileSize,
                dbVer,
                backup.optString("remark", ""))
                + "\n\n" + getString(R.string.string_databaseMgmtRestoreConfirmText);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_restore_confirm, null);
        TextView infoText = dialogView.findViewById(R.id.restoreConfirm_backupInfo);
        CheckBox autoBackupCheckbox = dialogView.findViewById(R.id.restoreConfirm_autoBackupCheckbox);
        ProgressBar holdProgress = dialogView.findViewById(R.id.restoreConfirm_holdProgress);
        TextView holdButton = dialogView.findViewById(R.id.restoreConfirm_holdButton);

        infoText.setText(backupInfo);
        autoBackupCheckbox.setVisibility(View.GONE); // Hide auto backup option

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.string_databaseMgmtRestoreConfirmTitle))
                .setView(dialogView)
                .setNegativeButton(getString(R.string.string_generalCancel), null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The dialog has only a cancel button; confirmation happens through the hold button in the
        // custom view.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

        // Hold-to-confirm on the hold button
        Handler holdHandler = new Handler(Looper.getMainLooper());
        // These locals shadow the activity fields of the same names, so this dialog's hold state
        // is separate from the clear-data button. A holdStartTime of 0 means no press is in
        // progress.
        final long[] holdStartTime = {0};
        final boolean[] holdCompleted = {false};
        final String backupName = filename;
        Runnable holdRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops a tick that was already queued when the press was released or the hold had
                // completed.
                if (holdStartTime[0] == 0 || holdCompleted[0]) return;
                long elapsed = System.currentTimeMillis() - holdStartTime[0];
                int progress = (int) ((elapsed * 100) / HOLD_DURATION);
                if (progress >= 100) {
                    holdCompleted[0] = true;
                    holdProgress.setProgress(100);
                    // The hold dialog is dismissed before the second confirmation opens;
                    // cancelling that confirmation ends the flow with no restore.
                    dialog.dismiss();
                    // Double confirmation
                    MaterialAlertDialogBuilder b2 = new MaterialAlertDialogBuilder(DatabaseErrorActivity.this);
                    b2.setTitle(getString(R.string.string_databaseMgmtRestoreDoubleConfirmTitle))
                            .setMessage(getString(R.string.string_databaseMgmtRestoreDoubleConfirmText, backupName))
                            .setPositiveButton(getString(R.string.string_databaseMgmtRestoreSureBtn), (d2, w2) -> {
                                performRestore(backupId);
                            })
                            .setNegativeButton(getString(R.string.string_generalCancel), null);
                    AlertDialog d2 = b2.create();
                    d2.show();
                    d2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    d2.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    return;
                }
                holdProgress.setProgress(progress);
                // Keeps ticking every 50 ms while the press lasts, using the same elapsed * 100 /
                // HOLD_DURATION formula as the clear button.
                holdHandler.postDelayed(this, 50);
            }
        };
        holdButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    holdStartTime[0] = System.currentTimeMillis();
                    holdCompleted[0] = false;
                    holdHandler.post(holdRunnable);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // After completion the hold dialog is already gone, so a late release does
                    // nothing.
                    if (!holdCompleted[0]) {
                        holdStartTime[0] = 0;
                        // The null token clears this dialog's own handler, which carries only
                        // holdRunnable.
                        holdHandler.removeCallbacksAndMessages(null);
                        holdProgress.setProgress(0);
                    }
                    return true;
            }
            // Other actions such as ACTION_MOVE are not consumed.
            return false;
        });
    }

    /**
     * Downloads the chosen backup into cloud_restore.db in the cache directory and checks its
     * SQLite version against DB_VERSION. It then imports the file through
     * PosSysDatabase.importFile, clears the stored last-upload and last-close-counter values and
     * restarts. Every failure deletes or skips the file and shows an error; after a general
     * failure, OK also restarts the app.
     */
    private void performRestore(int backupId) {
        SweetAlertHandler restoreProgressHandler = new SweetAlertHandler();
        restoreProgressHandler.showProgressDialog(this, getString(R.string.string_databaseMgmtDownloading), "#FDD6AB");
        new Thread(() -> {
            try {
                String productId = AuthBackupManager.getProductId(this);
                String counterId = AuthBackupManager.getCounterId(this);
                String authToken = AuthBackupManager.getToken(this);
                String baseUrl = getBaseUrl();

                // Signed like the upload, but with the "mpos_backup_download" endpoint name in the
                // hash.
                String signatureData = productId + counterId + authToken + "mpos_backup_download";
                String signature = Hash.getSHA256StrJava(signatureData);

                JSONObject jsonBody = new JSONObject();
                jsonBody.put("backupId", backupId);
                jsonBody.put("masterkey", BACKUP_MASTER_KEY);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());

                OkHttpClient client = com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler.getUnsafeOkHttpClient(this, com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler.getFileTimeout(this));
                Request request = new Request.Builder()
                        .url(baseUrl + "/mpos_backup_download")
                        .post(body)
                        .addHeader("productid", productId)
                        .addHeader("counterid", counterId)
                        .addHeader("signature", signature)
                        .build();
                logCloudRequest("DatabaseError.restore", "mpos_backup_download", request.url().toString(), productId, counterId,
                        "backupId=" + backupId + ", masterkey=<hidden>");

                Response response = client.newCall(request).execute();
                if (!response.isSuccessful()) {
                    // The failure body is read only for the log line; the user sees just the HTTP
                    // code.
                    String failedBody = response.body() != null ? response.body().string() : "";
                    logCloudResponse("DatabaseError.restore", "mpos_backup_download", response.code(), false, failedBody);
                    runOnUiThread(() -> restoreProgressHandler.changeToErrorType(this,
                            getString(R.string.string_databaseMgmtRestoreFail),
                            "HTTP " + response.code()));
                    return;
                }
                // Success is logged with length and type only, because the body is the binary
                // database file.
                logCloudResponse("DatabaseError.restore", "mpos_backup_download", response.code(), true,
                        "contentLength=" + (response.body() != null ? response.body().contentLength() : -1)
                                + ", contentType=" + (response.body() != null ? response.body().contentType() : null));

                // A fixed name in the cache directory; FileOutputStream overwrites any file left
                // by an earlier attempt.
                File tempFile = new File(getCacheDir(), "cloud_restore.db");
                // OkHttp reports -1 when the length is unknown; the progress text then shows "?"
                // and 0%.
                long totalSize = response.body().contentLength();
                try (java.io.InputStream input = response.body().byteStream();
                     java.io.FileOutputStream fos = new java.io.FileOutputStream(tempFile)) {
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    long downloaded = 0;
                    long lastProgressBytes = 0;
                    // Copies in 8 KiB chunks until read returns -1; try-with-resources closes both
                    // streams, even on error.
                    while ((bytesRead = input.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                        downloaded += bytesRead;
                        // The dialog is updated only after more than 51200 new bytes; for example,
                        // 2,000,000 of 4,000,000 bytes shows 50%.
                        if (downloaded - lastProgressBytes > 50 * 1024) {
                            String statusText = Formatter.formatFileSize(this, downloaded)
                                    + " / " + (totalSize > 0 ? Formatter.formatFileSize(this, totalSize) : "?")
                                    + " (" + (totalSize > 0 ? (downloaded * 100 / totalSize) : 0) + "%)";
                            // statusText is a new local on each update, so the posted lambda
                            // captures that update's text.
                            runOnUiThread(() -> restoreProgressHandler.showProgressDialog(this,
                                    getString(R.string.string_databaseMgmtDownloading) + "\n" + statusText,
                                    "#FDD6AB"));
                            lastProgressBytes = downloaded;
                        }
                    }
                }

                // Check downloaded DB version before importing
                try {
                    SQLiteDatabase tempDb = SQLiteDatabase.openDatabase(tempFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
                    // getVersion reads the SQLite user_version of the downloaded file, which is
                    // compared with the app's schema version.
                    int dbVer = tempDb.getVersion();
                    tempDb.close();
                    // A newer file is deleted without being imported, and the error dialog's
                    // button offers an update check.
                    if (dbVer > DB_VERSION) {
                        tempFile.delete();
                        runOnUiThread(() -> {
                            restoreProgressHandler.changeToErrorType(this,
                                    getString(R.string.string_databaseMgmtDbVersionIncompatibleTitle),
                                    getString(R.string.string_databaseMgmtDbVersionIncompatibleText, dbVer, DB_VERSION));
                            restoreProgressHandler.setConfirmClickListener(this,
                                    getString(R.string.string_databaseMgmtCheckUpdatesBtn),
                                    sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        AppUpdateManager.checkForUpdateManual(this);
                                    });
                        });
                        return;
                    }
                } catch (Exception e) {
                    // A file SQLite cannot open, such as a truncated or non-database download, is
                    // deleted and reported here.
                    Log.e(TAG, "Failed to verify downloaded DB version", e);
                    tempFile.delete();
                    runOnUiThread(() -> restoreProgressHandler.changeToErrorType(this,
                            getString(R.string.string_databaseMgmtRestoreFail),
                            ErrorMessage.getExceptionErrorMessage(this, e)));
                    return;
                }

                // Replace the database with the downloaded file (importFile keeps the current one if it will not open)
                runOnUiThread(() -> restoreProgressHandler.showProgressDialog(this,
                        getString(R.string.string_databaseMgmtImporting), "#FDD6AB"));
                PosSysDatabase.getInstance(this).importFile(this, tempFile);
                // Opening a writable database right after the import means any error from it is
                // thrown here and handled by the outer catch.
                PosSysDatabase.getInstance(this).getOpenHelper().getWritableDatabase();
                tempFile.delete();
                // Runs only after a successful import, resetting the stored last-upload and
                // last-close-counter values through AuthBackupManager.
                AuthBackupManager.setLastUpload(this, null, null);
                AuthBackupManager.setLastCloseCounterTime(this, null);

                runOnUiThread(() -> Toast.makeText(this,
                        getString(R.string.string_databaseMgmtRestoreSuccessRestarting),
                        Toast.LENGTH_LONG).show());
                // A 500 ms pause on the worker thread gives the toast time to show before the
                // process exits.
                Thread.sleep(500);
                restartApp();
            } catch (Exception e) {
                Log.e(TAG, "Restore failed", e);
                runOnUiThread(() -> {
                    restoreProgressHandler.changeToErrorType(this,
                            getString(R.string.string_databaseMgmtRestoreFail),
                            ErrorMessage.getExceptionErrorMessage(this, e));
                    // Even after a failed restore, OK restarts the app instead of leaving this
                    // screen open.
                    restoreProgressHandler.setConfirmClickListener(this,
                            getString(R.string.string_generalOK),
                            sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();
                                restartApp();
                            });
                });
            }
        }).start();
    }

    /**
     * Builds a launch intent for the app's own launcher activity. makeRestartActivityTask clears
     * the existing task. exit(0) then ends the process, so the next launch starts with all static
     * state reset.
     */
    private void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        Intent mainIntent = Intent.makeRestartActivityTask(intent.getComponent());
        startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }
}
