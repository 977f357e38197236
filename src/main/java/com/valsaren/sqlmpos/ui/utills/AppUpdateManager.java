/*
 * Checks for, downloads and installs a newer APK. checkForUpdateOnce and checkForUpdateManual both
 * call check, which fetches the update JSON on a worker thread and goes back to the UI thread to
 * either offer the update or, for a manual check, report that the app is current. Accepting the
 * offer runs download, which streams the APK to a file while a progress dialog is shown, and then
 * calls install. If the install permission is missing, install stores the file in pendingApk, and
 * onResume retries it. The static flags checkedOnce and pendingApk are shared across all
 * activities in the process.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.DialogUpdateDownloadProgressBinding;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App update check and download.
 * <p>
 * Protocol: GET {update url} answers JSON {"versionCode": int, "versionName": string,
 * "url": string (the APK to download), "notes": string}. An update exists when versionCode is
 * above BuildConfig.VERSION_CODE. The update url is the "setting" preferences key
 * {@link #PREF_UPDATE_URL}, falling back to {@link #DEFAULT_UPDATE_URL}.
 * <p>
 * The APK is saved under external-files "update/" and handed to the package installer through
 * the app's FileProvider.
 */
public class AppUpdateManager {
    private static final String TAG = "AppUpdateManager";
    public static final String PREF_UPDATE_URL = "update_url";
    public static final String DEFAULT_UPDATE_URL = "https://vendor.example/api/mpos/update";

    /** The silent start-up check runs once per process. */
    private static boolean checkedOnce = false;
    /** An APK waiting for the install permission; offered again on resume. */
    private static File pendingApk = null;

    public static String getUpdateUrl(Context context) {
        String url = context.getApplicationContext().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString(PREF_UPDATE_URL, "");
        return url == null || url.trim().isEmpty() ? DEFAULT_UPDATE_URL : url.trim();
    }

    /** Start-up check: silent unless an update is found. */
    public static void checkForUpdateOnce(Activity activity) {
        // The flag is set before the request, so a failed start-up check is not repeated; every
        // later call in the same process returns here.
        if (checkedOnce) return;
        checkedOnce = true;
        check(activity, false);
    }

    /** Check from a button: tells the user the result either way. */
    public static void checkForUpdateManual(Activity activity) {
        // Shown at once, because the check itself runs on a background thread and reports later.
        Toast.makeText(activity, activity.getString(R.string.string_update_checking), Toast.LENGTH_SHORT).show();
        check(activity, true);
    }

    /** Offers the install again after the user came back from the install-permission settings. */
    public static void onResume(Activity activity) {
        // If the file was removed, nothing happens. If the permission is still missing, the APK
        // stays pending for the next resume.
        if (pendingApk != null && pendingApk.exists() && canInstall(activity)) {
            File apk = pendingApk;
            // Cleared before install, so one resume triggers at most one install attempt; install
            // sets it again if the permission is gone.
            pendingApk = null;
            install(activity, apk);
        }
    }

    private static void check(Activity activity, boolean manual) {
        // The worker uses the application context for preferences and HTTP, and uses the activity
        // only to post results to the UI thread.
        Context app = activity.getApplicationContext();
        new Thread(() -> {
            try {
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(app);
                Request request = new Request.Builder().url(getUpdateUrl(app)).get().build();
                JSONObject json;
                // The response is closed by try-with-resources. A non-2xx status becomes an
                // exception and is handled like a network failure.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) throw new Exception("HTTP " + response.code());
                    json = new JSONObject(response.body().string());
                }
                // A missing versionCode reads as 0, which is below any valid Android version code,
                // so it counts as no update.
                int versionCode = json.optInt("versionCode", 0);
                String versionName = json.optString("versionName", "");
                String url = json.optString("url", "");
                String notes = json.optString("notes", "");
                activity.runOnUiThread(() -> {
                    // The activity may have finished while the request was running; in that case
                    // no dialog is shown.
                    if (activity.isFinishing()) return;
                    // For example, a server code of 42 against a build code of 41 offers the
                    // update. An equal code shows the "latest" dialog only for a manual check.
                    if (versionCode > BuildConfig.VERSION_CODE) {
                        showUpdateDialog(activity, versionName, url, notes);
                    } else if (manual) {
                        new MaterialAlertDialogBuilder(activity)
                                .setTitle(activity.getString(R.string.string_update_title))
                                .setMessage(activity.getString(R.string.string_update_latest) + "\nv" + BuildConfig.VERSION_NAME)
                                .setPositiveButton(activity.getString(R.string.string_generalOK), null)
                                .show();
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "update check failed", e);
                // A silent start-up check fails without telling the user; the error is only
                // logged.
                if (manual) {
                    activity.runOnUiThread(() -> Toast.makeText(activity,
                            ErrorMessage.getExceptionErrorMessage(activity, e), Toast.LENGTH_LONG).show());
                }
            }
        }).start();
    }

    private static void showUpdateDialog(Activity activity, String versionName, String url, String notes) {
        // Reads like the update message followed by "\nv1.2 → v1.3", with the server's notes
        // appended after a blank line when they are non-empty.
        String message = activity.getString(R.string.string_update_message) + "\nv" + BuildConfig.VERSION_NAME + " → v" + versionName;
        if (!notes.isEmpty()) message += "\n\n" + notes;
        new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.string_update_title))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.string_update_btn_update), (d, w) -> {
                    // Without a download url the user gets a toast and nothing is fetched.
                    if (url.isEmpty()) {
                        Toast.makeText(activity, activity.getString(R.string.string_update_no_download_url), Toast.LENGTH_LONG).show();
                    } else {
                        download(activity, url, versionName);
                    }
                })
                .setNegativeButton(activity.getString(R.string.string_update_btn_later), null)
                .show();
    }

    private static void download(Activity activity, String url, String versionName) {
        DialogUpdateDownloadProgressBinding binding = DialogUpdateDownloadProgressBinding.inflate(activity.getLayoutInflater());
        binding.updateDownloadTitle.setText(activity.getString(R.string.string_update_downloading));
        // The bar is measured in whole percent, from 0 to 100.
        binding.updateDownloadProgressBar.setMax(100);
        binding.updateDownloadProgressBar.setProgress(0);
        binding.updateDownloadDetail.setText("");
        // Not cancelable, so the dialog stays until the worker dismisses it on success or on
        // failure.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setView(binding.getRoot())
                .setCancelable(false)
                .show();
        Context app = activity.getApplicationContext();
        new Thread(() -> {
            try {
                File dir = new File(app.getExternalFilesDir(""), "update");
                if (!dir.exists() && !dir.mkdirs()) throw new Exception("Cannot create " + dir);
                // Named after the offered version, for example "update_1.3.apk"; downloading the
                // same version again overwrites the file.
                File apk = new File(dir, "update_" + versionName + ".apk");
                // Uses a client with the longer file timeout, because an APK takes far longer to
                // fetch than the JSON.
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(app, OkHttpClientHandler.getFileTimeout(app));
                try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
                    if (!response.isSuccessful()) throw new Exception("HTTP " + response.code());
                    // OkHttp reports -1 when the server sends no length.
                    long total = response.body().contentLength();
                    try (InputStream in = response.body().byteStream();
                         FileOutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // For example, 3 MB read of 12 MB gives 25. With an unknown length the
                            // percent stays 0, so only the first chunk is posted to the UI.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // The UI is posted to only when the whole percent changes, which is at
                            // most 101 times for a known length rather than once per 8 KB chunk.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                // A fixed copy for the lambda, because done keeps changing after
                                // the post.
                                final long doneBytes = done;
                                activity.runOnUiThread(() -> {
                                    binding.updateDownloadProgressBar.setProgress(percent);
                                    binding.updateDownloadDetail.setText(activity.getString(R.string.string_update_downloading_progress, percent)
                                            + " (" + android.text.format.Formatter.formatFileSize(activity, doneBytes)
                                            + (total > 0 ? " / " + android.text.format.Formatter.formatFileSize(activity, total) : "") + ")");
                                });
                            }
                        }
                    }
                }
                // Runs after both streams are closed, so the file on disk is complete before the
                // installer opens it.
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    // The dialog is dismissed in every case, but the install is skipped when the
                    // activity is finishing.
                    if (!activity.isFinishing()) install(activity, apk);
                });
            } catch (Exception e) {
                Log.e(TAG, "update download failed", e);
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    if (activity.isFinishing()) return;
                    new MaterialAlertDialogBuilder(activity)
                            .setTitle(activity.getString(R.string.string_update_download_failed))
                            .setMessage(activity.getString(R.string.string_update_download_failed_reason, ErrorMessage.getExceptionErrorMessage(activity, e)))
                            .setPositiveButton(activity.getString(R.string.string_generalOK), null)
                            .show();
                });
            }
        }).start();
    }

    private static boolean canInstall(Context context) {
        // Before Android O, installing from unknown sources is a system-wide setting and not a
        // per-app grant, so no check is made there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    private static void install(Activity activity, File apk) {
        if (!canInstall(activity)) {
            // Kept until the user returns from the settings screen (see onResume).
            pendingApk = apk;
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(activity.getString(R.string.string_update_install_permission_title))
                    .setMessage(activity.getString(R.string.string_update_install_permission_content))
                    .setPositiveButton(activity.getString(R.string.string_update_btn_go_settings), (d, w) ->
                            activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                    Uri.parse("package:" + activity.getPackageName()))))
                    .setNegativeButton(activity.getString(R.string.string_update_btn_later), null)
                    .show();
            return;
        }
        // The authority has to match the provider declared for the app, and the file has to lie in
        // a path that provider exposes; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the package installer open the content URI. The new-task flag starts
        // the installer as its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
