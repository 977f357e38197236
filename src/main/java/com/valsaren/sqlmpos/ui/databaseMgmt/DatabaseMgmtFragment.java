/*
 * Runs the database management screen, which switches between a cloud container and a local
 * container. It drives export, range deletion and full clearing of the app database, plus upload,
 * listing and restore of cloud backups. Long work runs on plain threads and returns to the UI
 * through runOnUi, which drops results once the view is gone. Cloud requests read the ids, token
 * and server URL from MainActivity's POS profile. Destructive actions need a press held for
 * HOLD_DURATION, followed by confirmation dialogs. Clearing wipes app data and restarts the app.
 * Restoring downloads a backup, checks its schema version, imports it and restarts. One
 * main-thread handler runs both hold timers and is emptied in onDestroyView.
 */
package com.valsaren.sqlmpos.ui.databaseMgmt;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentDatabaseMgmtBinding;
import com.valsaren.sqlmpos.ui.utills.AppUpdateManager;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.MyFileUtils;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.PosSysResetHelper;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Drawer destination nav_databaseMgmt. Tab 0 is the cloud backup (list, restore), tab 1 the local
 * database (export, export and upload, free data by date range, clear with a 5 s hold). The
 * "startTab" argument picks the first tab. The cloud calls are the same mpos_backup_upload /
 * mpos_backup_list / mpos_backup_download requests as DatabaseErrorActivity, signed with the
 * licence of the POS profile.
 */
public class DatabaseMgmtFragment extends Fragment {
    private static final String TAG = "DatabaseMgmtFragment";
    /**
     * Hold length in milliseconds; progress is elapsed time times 100 divided by this value.
     */
    private static final long HOLD_DURATION = 5000;
    /**
     * Sent as the masterkey form field on upload and as the masterkey field of the download body.
     */
    private static final String BACKUP_MASTER_KEY = "BACKUP_MASTER_KEY_PLACEHOLDER";

    /**
     * Null between onDestroyView and the next onCreateView; runOnUi checks it before touching
     * views.
     */
    FragmentDatabaseMgmtBinding binding;
    private DatabaseMgmtViewModel mViewModel;
    /**
     * Shared by the clear-hold timer and the restore-hold timer, so clearing all its callbacks
     * stops both.
     */
    private final Handler holdHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the clear hold reaches 100, so the release that follows neither resets the bar nor
     * shows the hold hint.
     */
    private boolean holdCompleted;
    /**
     * Backing list for the adapter; each successful fetch replaces its contents completely.
     */
    private final List<JSONObject> cloudBackupsList = new ArrayList<>();
    private CloudBackupAdapter cloudBackupAdapter;
    /**
     * The range for freeDatabase as yyyy/MM/dd strings; both ends start at today's local date.
     */
    private String dateFrom;
    private String dateTo;

    public static DatabaseMgmtFragment newInstance() {
        return new DatabaseMgmtFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(DatabaseMgmtViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDatabaseMgmtBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.databaseMgmtDatabaseVersionText.setText("DB v" + PosSysDatabase.DATABASE_VERSION);

        // Tabs: 0 cloud, 1 local.
        TabLayout tabLayout = binding.databaseMgmtTabLayout;
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.string_databaseMgmtTabCloud)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.string_databaseMgmtTabLocal)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Without arguments the start tab is 0. An index with no tab leaves the first added tab
        // selected.
        int startTab = getArguments() != null ? getArguments().getInt("startTab", 0) : 0;
        TabLayout.Tab tab = tabLayout.getTabAt(startTab);
        if (tab != null) tab.select();
        // Needed because the first added tab is selected before the listener exists. Selecting it
        // again reaches onTabReselected, not onTabSelected, so without this call the containers
        // would keep their layout visibility.
        showTab(tabLayout.getSelectedTabPosition());

        // Local tab
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        // Today is formatted in the device time zone. Picked dates are formatted in UTC below, and
        // both yield plain calendar days.
        dateFrom = dateFormat.format(new Date());
        dateTo = dateFrom;
        binding.databaseMgmtFreeDatabaseDatePickFromButton.setText(dateFrom);
        binding.databaseMgmtFreeDatabaseDatePickToButton.setText(dateTo);
        binding.databaseMgmtFreeDatabaseDatePickFromButton.setOnClickListener(v -> showDatePicker(true));
        binding.databaseMgmtFreeDatabaseDatePickToButton.setOnClickListener(v -> showDatePicker(false));
        binding.databaseMgmtFreeDatabaseByDate.setOnClickListener(v -> confirmFreeDatabase());
        binding.databaseMgmtExportFile.setOnClickListener(v -> exportDatabase());
        binding.databaseMgmtExportAndUploadFile.setOnClickListener(v -> performCloudUpload());
        setupClearDatabaseButton();

        // Cloud tab
        binding.databaseMgmtCloudBackupList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Each row's tap passes that row's JSON object to showRestoreConfirmation.
        cloudBackupAdapter = new CloudBackupAdapter(cloudBackupsList, this::showRestoreConfirmation);
        binding.databaseMgmtCloudBackupList.setAdapter(cloudBackupAdapter);
        binding.databaseMgmtViewCloudBackups.setOnClickListener(v -> fetchCloudBackupList());
        // Fills the status line from the stored last-upload values before any network call.
        refreshBackupStatus();
    }

    private void showTab(int position) {
        // Any position other than 0 shows the local container.
        binding.databaseMgmtCloudContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.databaseMgmtLocalContainer.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    private InformationEntity getProfile() {
        // The host is cast to MainActivity, so under any other activity this throws
        // ClassCastException. The profile is read fresh on every call.
        return ((MainActivity) requireActivity()).mainViewModel.POSProfile;
    }

    private String getBaseUrl() {
        String serverUrl = getProfile().activateLicenseServerURL;
        if (serverUrl == null) serverUrl = "";
        // A null URL becomes an empty base. One trailing slash is removed so endpoint paths join
        // with a single slash: a URL ending in "/api/" ends in "/api".
        return serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
    }

    private void refreshBackupStatus() {
        String lastTime = AuthBackupManager.getLastUploadTime(requireContext());
        String lastName = AuthBackupManager.getLastUploadName(requireContext());
        if (lastTime == null) {
            binding.databaseMgmtBackupStatusInfo.setText(getString(R.string.string_backupStatusNever));
        } else {
            // Appends the backup name in brackets only when one was stored.
            binding.databaseMgmtBackupStatusInfo.setText("Last Backup: " + lastTime
                    + (lastName != null ? " (" + lastName + ")" : ""));
        }
    }

    // region Local

    /** Exports the database to external-files/Database/ and returns the file, or null. */
    private File exportToDatabaseFolder() {
        String dir = requireContext().getExternalFilesDir("") + "/Database/";
        // If fileIsExist returns false, the export stops with null, and callers report that as a
        // folder failure.
        if (!MyFileUtils.fileIsExist(dir)) return null;
        // Names the file counterId_yyMMdd_HHmmss, so two exports in the same second get the same
        // name.
        String fileName = getProfile().counterId + "_" + new SimpleDateFormat("yyMMdd_HHmmss", Locale.US).format(new Date());
        PosSysDatabase.getInstance(requireContext()).exportFile(requireContext(), dir, fileName);
        File file = new File(dir + fileName + ".db");
        // Success is judged only by the expected .db file existing afterwards.
        return file.exists() ? file : null;
    }

    private void exportDatabase() {
        File file = exportToDatabaseFolder();
        if (file == null) {
            Toast.makeText(requireContext(), getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireContext(), file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    private void showDatePicker(boolean isFrom) {
        // Each tap builds a new picker, and the choice is applied to the from date or the to date
        // depending on isFrom.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(getString(isFrom ? R.string.string_hintPickStartDate : R.string.string_hintPickEndDate));
        MaterialDatePicker<Long> picker = builder.build();
        picker.addOnPositiveButtonClickListener(selection -> {
            // MaterialDatePicker returns UTC midnight of the chosen day. Formatting in UTC keeps
            // that day; formatting in a zone west of UTC would show the previous day.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(selection);
            SimpleDateFormat pickedFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            pickedFormat.setTimeZone(calendar.getTimeZone());
            String value = pickedFormat.format(calendar.getTime());
            if (isFrom) {
                dateFrom = value;
                binding.databaseMgmtFreeDatabaseDatePickFromButton.setText(value);
            } else {
                dateTo = value;
                binding.databaseMgmtFreeDatabaseDatePickToButton.setText(value);
            }
        });
        picker.show(requireActivity().getSupportFragmentManager(), "DATABASE_MGMT_DATE_PICKER");
    }

    private void confirmFreeDatabase() {
        // The range is copied now, so a later picker change cannot alter what the open dialog
        // deletes.
        final String from = dateFrom;
        final String to = dateTo;
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.string_generalWarning))
                .setMessage(getString(R.string.string_generalDelete) + " : " + from + " - " + to)
                .setPositiveButton(getString(R.string.string_generalDelete), (d, w) -> freeDatabase(from, to))
                .setNegativeButton(getString(R.string.string_generalCancel), null)
                .show();
    }

    /** Deletes the documents (bills with their lines, settlements, drawer records...) dated in the range. */
    private void freeDatabase(String from, String to) {
        // The button stays disabled while the thread runs, so deletes cannot overlap.
        binding.databaseMgmtFreeDatabaseProgress.setVisibility(View.VISIBLE);
        binding.databaseMgmtFreeDatabaseByDate.setEnabled(false);
        new Thread(() -> {
            PosSysDatabase db = PosSysDatabase.getInstance(requireContext());
            try {
                // The range deletes compare the day part of each date, so they take the days as
                // picked. Lines and remarks are found through their bills, so the DAO deletes
                // them before the bills.
                db.runInTransaction(() -> {
                    db.IOHDDao().deleteAllCashSalesRecordInRange(from, to);
                    db.IOHDDao().deleteStockTransInDateRange(from, to);
                    // Kicks are found through their drawer rows, so they go first.
                    db.cashDrawerKickDAO().deleteByClosedCounterDateRange(from, to);
                    // All four deletes share one transaction, so if any of them throws, none take
                    // effect.
                    db.cashDrawerDAO().deleteByClosedCounterDateRange(from, to);
                });
                // VACUUM cannot run inside a transaction, so it comes after the commit. It
                // rebuilds the file so freed pages are returned.
                db.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
                runOnUi(() -> Toast.makeText(requireContext(), getString(R.string.string_generalDeleted), Toast.LENGTH_SHORT).show());
            } catch (Exception e) {
                Log.e(TAG, "free database failed", e);
                runOnUi(() -> Toast.makeText(requireContext(), getString(R.string.string_generalDeleteFail), Toast.LENGTH_SHORT).show());
            }
            // Runs after either outcome so the progress bar hides and the button comes back.
            runOnUi(() -> {
                binding.databaseMgmtFreeDatabaseProgress.setVisibility(View.GONE);
                binding.databaseMgmtFreeDatabaseByDate.setEnabled(true);
            });
        }).start();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupClearDatabaseButton() {
        ProgressBar progressBar = binding.databaseMgmtClearDatabaseProgress;
        // The listener consumes every event, so the button's own click handling never runs.
        binding.databaseMgmtClearDatabase.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    holdCompleted = false;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    // The start time is captured per press. Every 50 ms the runnable recomputes
                    // progress from it instead of counting ticks.
                    final long startTime = System.currentTimeMillis();
                    holdHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Holding for 2,500 ms gives 2500 * 100 / 5000 = 50.
                            int progress = (int) (((System.currentTimeMillis() - startTime) * 100) / HOLD_DURATION);
                            if (progress >= 100) {
                                holdCompleted = true;
                                progressBar.setProgress(100);
                                progressBar.setVisibility(View.INVISIBLE);
                                // Triggered by the timer rather than the release, so the first
                                // dialog opens while the finger is still down.
                                showClearConfirmation();
                            } else {
                                progressBar.setProgress(progress);
                                holdHandler.postDelayed(this, 50);
                            }
                        }
                    });
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!holdCompleted) {
                        // Removes the pending tick, which stops the timer.
                        holdHandler.removeCallbacksAndMessages(null);
                        progressBar.setProgress(0);
                        progressBar.setVisibility(View.INVISIBLE);
                        // Any release before the hold completes, including a quick tap, shows the
                        // hold hint.
                        Toast.makeText(requireContext(), getString(R.string.string_generalPlsHoldButton5Seconds), Toast.LENGTH_SHORT).show();
                    }
                    return true;
            }
            return true;
        });
    }

    /**
     * Two dialogs in a row; the wipe happens only from the second dialog's positive button.
     */
    private void showClearConfirmation() {
        AlertDialog d1 = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.string_databaseMgmtTitleClearDatabaseConfirmation))
                .setMessage(getString(R.string.string_databaseMgmtClearDatabaseConfirmationText))
                .setPositiveButton(getString(R.string.string_databaseMgmtClearDatabaseBtn), (dialog, which) -> {
                    AlertDialog d2 = new MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.string_databaseMgmtTitleClearDatabaseDoubleConfirmation))
                            .setMessage(getString(R.string.string_databaseMgmtClearDatabaseDoubleConfirmationText))
                            .setPositiveButton(getString(R.string.string_databaseMgmtClearDatabaseSureBtn), (dd, ww) -> {
                                // The database is closed before app data is cleared, so its file
                                // is not held open while it is removed.
                                PosSysDatabase.getInstance(requireContext()).close();
                                PosSysResetHelper.clearAllAppData(requireContext());
                                // restartApp starts a fresh task and ends the process.
                                restartApp();
                            })
                            .setNegativeButton(getString(R.string.string_generalCancel), null)
                            .show();
                    // getButton returns the button only after show(), so the colour is set here.
                    d2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                })
                .setNegativeButton(getString(R.string.string_generalCancel), null)
                .show();
        // Colours the first dialog's positive button red, after show() as well.
        d1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
    }

    // endregion

    // region Cloud

    private void performCloudUpload() {
        // Uploads a fresh export of the database, not the live database file.
        File dbFile = exportToDatabaseFolder();
        if (dbFile == null) {
            Toast.makeText(requireContext(), "No database file found", Toast.LENGTH_SHORT).show();
            return;
        }
        InformationEntity profile = getProfile();
        SweetAlertHandler progress = new SweetAlertHandler();
        // The dialog object is then updated from the worker thread's results through runOnUi.
        progress.showProgressDialog(requireContext(), getString(R.string.string_databaseMgmtUploading), "#FDD6AB");
        new Thread(() -> {
            try {
                // The signature runs the concatenated productId, counterId, token and endpoint
                // name through Hash.getSHA256StrJava, so it differs per endpoint.
                String signature = Hash.getSHA256StrJava(profile.productId + profile.counterId + profile.token + "mpos_backup_upload");
                int sqliteVersion = AuthBackupManager.readSqliteVersion(dbFile);
                // A 0 from readSqliteVersion falls back to the app's schema version.
                int dbVersion = sqliteVersion != 0 ? sqliteVersion : PosSysDatabase.DATABASE_VERSION;
                // Removes the .db suffix, so "C1_yyMMdd_HHmmss.db" becomes "C1_yyMMdd_HHmmss".
                String backupName = dbFile.getName().replace(".db", "");
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("database", dbFile.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), dbFile))
                        .addFormDataPart("masterkey", BACKUP_MASTER_KEY)
                        .addFormDataPart("name", backupName)
                        .addFormDataPart("remark", "Uploaded from database management")
                        .addFormDataPart("dbVersion", String.valueOf(dbVersion))
                        .build();
                // Upload and download use the client with the getFileTimeout setting; the list
                // request uses the other overload.
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext(), OkHttpClientHandler.getFileTimeout(requireContext()));
                Request request = new Request.Builder()
                        .url(getBaseUrl() + "/mpos_backup_upload")
                        .post(requestBody)
                        .addHeader("productid", profile.productId)
                        .addHeader("counterid", profile.counterId)
                        .addHeader("signature", signature)
                        .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                        .build();
                try (Response response = client.newCall(request).execute()) {
                    // The body is read before the status check. A non-2xx reply is not parsed and
                    // is reported by its HTTP code.
                    String responseBody = response.body().string();
                    JSONObject json = response.isSuccessful() ? new JSONObject(responseBody) : null;
                    // Success needs a 2xx status and status OK in the JSON. A 2xx body that is not
                    // JSON throws and ends up in the catch.
                    if (json != null && "OK".equals(json.optString("status"))) {
                        // The time and name are stored only after the server confirms;
                        // refreshBackupStatus then displays them.
                        AuthBackupManager.setLastUpload(requireContext(),
                                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()), backupName);
                        runOnUi(() -> {
                            progress.changeToSuccessType(requireContext(), getString(R.string.string_databaseMgmtUploaded), json.optString("filename", ""));
                            refreshBackupStatus();
                            // Reloads the list so the new backup appears; this opens a second
                            // progress dialog.
                            fetchCloudBackupList();
                        });
                    } else {
                        String reason = json != null ? json.optString("error", "Unknown") : "HTTP " + response.code();
                        runOnUi(() -> progress.changeToErrorType(requireContext(), getString(R.string.string_databaseMgmtUploadFail), reason));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Upload failed", e);
                runOnUi(() -> progress.changeToErrorType(requireContext(), getString(R.string.string_databaseMgmtUploadFail),
                        ErrorMessage.getExceptionErrorMessage(requireContext(), e)));
            }
        }).start();
    }

    private void fetchCloudBackupList() {
        InformationEntity profile = getProfile();
        SweetAlertHandler progress = new SweetAlertHandler();
        progress.showProgressDialog(requireContext(), getString(R.string.string_databaseMgmtLoadingBackups), "#FDD6AB");
        new Thread(() -> {
            try {
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("productid", profile.productId);
                // The list request sends only the product id and no signature; rows are limited to
                // this counter below.
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
                Request request = new Request.Builder()
                        .url(getBaseUrl() + "/mpos_backup_list")
                        .post(RequestBody.create(MediaType.parse("application/json"), jsonBody.toString()))
                        .addHeader("Content-Type", "application/json")
                        .build();
                List<JSONObject> list = new ArrayList<>();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        // Returning inside try-with-resources still closes the response, and the
                        // dialog switches to an error.
                        runOnUi(() -> progress.changeToErrorType(requireContext(), getString(R.string.string_databaseMgmtRestoreFail), "HTTP " + response.code()));
                        return;
                    }
                    JSONArray array = new JSONArray(response.body().string());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject backup = array.getJSONObject(i);
                        // Only this counter's backups
                        if (profile.counterId != null && profile.counterId.equals(backup.optString("counterid", ""))) {
                            list.add(backup);
                        }
                    }
                }
                // Newest first, by comparing upload_date text in descending order. String order
                // matches time order only for fixed-width, year-first formats.
                Collections.sort(list, (a, b) -> b.optString("upload_date", "").compareTo(a.optString("upload_date", "")));
                runOnUi(() -> {
                    // The list and the visibility of its views change only after a successful
                    // fetch; a failure keeps the old rows.
                    progress.dismissDialog(requireContext());
                    cloudBackupsList.clear();
                    cloudBackupsList.addAll(list);
                    boolean empty = cloudBackupsList.isEmpty();
                    binding.databaseMgmtCloudBackupList.setVisibility(empty ? View.GONE : View.VISIBLE);
                    binding.databaseMgmtCloudBackupEmptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
                    binding.databaseMgmtCloudBackupTotalText.setVisibility(empty ? View.GONE : View.VISIBLE);
                    binding.databaseMgmtCloudBackupTotalText.setText("Total: " + cloudBackupsList.size());
                    cloudBackupAdapter.updateData(cloudBackupsList);
                });
            } catch (Exception e) {
                Log.e(TAG, "List failed", e);
                runOnUi(() -> progress.changeToErrorType(requireContext(), getString(R.string.string_databaseMgmtRestoreFail),
                        ErrorMessage.getExceptionErrorMessage(requireContext(), e)));
            }
        }).start();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showRestoreConfirmation(JSONObject backup) {
        // This first check uses the server-reported db_version; a missing value reads as 0 and
        // passes.
        int dbVer = backup.optInt("db_version", 0);
        if (dbVer > PosSysDatabase.DATABASE_VERSION) {
            // A backup from a newer schema cannot be restored, so the only action offered is the
            // manual update check.
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.string_databaseMgmtDbVersionIncompatibleTitle))
                    .setMessage(getString(R.string.string_databaseMgmtDbVersionIncompatibleText, dbVer, PosSysDatabase.DATABASE_VERSION))
                    .setPositiveButton(getString(R.string.string_databaseMgmtCheckUpdatesBtn), (d, w) -> AppUpdateManager.checkForUpdateManual(requireActivity()))
                    .setNegativeButton(getString(R.string.string_generalCancel), null)
                    .show();
            return;
        }
        String name = backup.optString("name", "");
        // The dialogs name the backup by name, then by filename, then as Unnamed.
        if (name.isEmpty()) name = backup.optString("filename", "Unnamed");
        final String backupName = name;
        // A missing id reads as 0 and is passed on to performRestore unchanged.
        int backupId = backup.optInt("id", 0);
        String backupInfo = getString(R.string.string_databaseMgmtRestoreInfoFormat,
                name,
                backup.optString("upload_date", ""),
                backup.optString("counterid", ""),
                Formatter.formatFileSize(requireContext(), backup.optLong("filesize", 0)),
                dbVer,
                backup.optString("remark", ""))
                + "\n\n" + getString(R.string.string_databaseMgmtRestoreConfirmText);

        // Inflated with no parent because the dialog provides its own container.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_restore_confirm, null);
        ((TextView) dialogView.findViewById(R.id.restoreConfirm_backupInfo)).setText(backupInfo);
        CheckBox autoBackupCheckbox = dialogView.findViewById(R.id.restoreConfirm_autoBackupCheckbox);
        ProgressBar holdProgress = dialogView.findViewById(R.id.restoreConfirm_holdProgress);
        TextView holdButton = dialogView.findViewById(R.id.restoreConfirm_holdButton);

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.string_databaseMgmtRestoreConfirmTitle))
                .setView(dialogView)
                .setNegativeButton(getString(R.string.string_generalCancel), null)
                .show();

        // One-element arrays let the listener and the runnable change this dialog's state.
        // holdStart 0 means no press is in progress, and done marks a completed hold.
        final long[] holdStart = {0};
        final boolean[] done = {false};
        Runnable holdRunnable = new Runnable() {
            @Override
            public void run() {
                // A tick left over from a released press sees holdStart 0 and stops without
                // posting again.
                if (holdStart[0] == 0 || done[0]) return;
                int p = (int) (((System.currentTimeMillis() - holdStart[0]) * 100) / HOLD_DURATION);
                if (p >= 100) {
                    done[0] = true;
                    holdProgress.setProgress(100);
                    dialog.dismiss();
                    // The checkbox is read after dismiss; its view still holds the checked state.
                    boolean backupFirst = autoBackupCheckbox.isChecked();
                    AlertDialog d2 = new MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.string_databaseMgmtRestoreDoubleConfirmTitle))
                            .setMessage(getString(R.string.string_databaseMgmtRestoreDoubleConfirmText, backupName))
                            .setPositiveButton(getString(R.string.string_databaseMgmtRestoreSureBtn), (dd, ww) -> {
                                // If back-up-first is checked and the local export fails, the
                                // restore is abandoned.
                                if (backupFirst && exportToDatabaseFolder() == null) {
                                    Toast.makeText(requireContext(), getString(R.string.string_generalCreateFolderFail), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                performRestore(backupId);
                            })
                            .setNegativeButton(getString(R.string.string_generalCancel), null)
                            .show();
                    d2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    return;
                }
                holdProgress.setProgress(p);
                holdHandler.postDelayed(this, 50);
            }
        };
        // Same hold pattern as the clear button, but removeCallbacks removes only this runnable.
        holdButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    holdStart[0] = System.currentTimeMillis();
                    done[0] = false;
                    holdHandler.post(holdRunnable);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!done[0]) {
                        holdStart[0] = 0;
                        holdHandler.removeCallbacks(holdRunnable);
                        holdProgress.setProgress(0);
                    }
                    return true;
            }
            // Move events return false; since ACTION_DOWN was consumed, the view still receives
            // the rest of the gesture.
            return false;
        });
    }

    /**
     * Downloads, checks the version, imports and restarts. Any exception along the way ends in one
     * error dialog.
     */
    private void performRestore(int backupId) {
        InformationEntity profile = getProfile();
        SweetAlertHandler progress = new SweetAlertHandler();
        progress.showProgressDialog(requireContext(), getString(R.string.string_databaseMgmtDownloading), "#FDD6AB");
        new Thread(() -> {
            try {
                String signature = Hash.getSHA256StrJava(profile.productId + profile.counterId + profile.token + "mpos_backup_download");
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("backupId", backupId);
                jsonBody.put("masterkey", BACKUP_MASTER_KEY);
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext(), OkHttpClientHandler.getFileTimeout(requireContext()));
                Request request = new Request.Builder()
                        .url(getBaseUrl() + "/mpos_backup_download")
                        .post(RequestBody.create(MediaType.parse("application/json"), jsonBody.toString()))
                        .addHeader("productid", profile.productId)
                        .addHeader("counterid", profile.counterId)
                        .addHeader("signature", signature)
                        .build();
                // A fixed name in the cache directory, so each download overwrites any earlier
                // file there.
                File tempFile = new File(requireContext().getCacheDir(), "cloud_restore.db");
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        runOnUi(() -> progress.changeToErrorType(requireContext(), getString(R.string.string_databaseMgmtRestoreFail), "HTTP " + response.code()));
                        return;
                    }
                    // Copies in 8 KB chunks, so the whole backup is never held in memory.
                    try (InputStream input = response.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(tempFile)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            fos.write(buffer, 0, read);
                        }
                    }
                }
                // Check the schema version before importing
                SQLiteDatabase tempDb = SQLiteDatabase.openDatabase(tempFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
                // Reads SQLite's user_version from the downloaded file itself, independent of the
                // server's db_version.
                int dbVer = tempDb.getVersion();
                tempDb.close();
                // A newer schema is refused and its temporary file is deleted.
                if (dbVer > PosSysDatabase.DATABASE_VERSION) {
                    tempFile.delete();
                    runOnUi(() -> progress.changeToErrorType(requireContext(),
                            getString(R.string.string_databaseMgmtDbVersionIncompatibleTitle),
                            getString(R.string.string_databaseMgmtDbVersionIncompatibleText, dbVer, PosSysDatabase.DATABASE_VERSION)));
                    return;
                }
                // The same dialog object is shown again with the importing text.
                runOnUi(() -> progress.showProgressDialog(requireContext(), getString(R.string.string_databaseMgmtImporting), "#FDD6AB"));
                PosSysDatabase.getInstance(requireContext()).importFile(requireContext(), tempFile);
                // Opens the imported file once through the open helper before the restart.
                PosSysDatabase.getInstance(requireContext()).getOpenHelper().getWritableDatabase();
                tempFile.delete();
                // Resets the stored last-upload and close-counter values after the data has been
                // replaced.
                AuthBackupManager.setLastUpload(requireContext(), null, null);
                AuthBackupManager.setLastCloseCounterTime(requireContext(), null);
                runOnUi(() -> {
                    Toast.makeText(requireContext(), getString(R.string.string_databaseMgmtRestoreSuccessRestarting), Toast.LENGTH_LONG).show();
                    restartApp();
                });
            } catch (Exception e) {
                Log.e(TAG, "Restore failed", e);
                runOnUi(() -> progress.changeToErrorType(requireContext(), getString(R.string.string_databaseMgmtRestoreFail),
                        ErrorMessage.getExceptionErrorMessage(requireContext(), e)));
            }
        }).start();
    }

    // endregion

    private void runOnUi(Runnable runnable) {
        // Skips the work once detached. The binding check inside the posted runnable also drops
        // results that arrive after onDestroyView.
        if (getActivity() == null) return;
        requireActivity().runOnUiThread(() -> {
            if (binding != null) runnable.run();
        });
    }

    private void restartApp() {
        Intent intent = requireContext().getPackageManager().getLaunchIntentForPackage(requireContext().getPackageName());
        // makeRestartActivityTask clears the task and starts the launch activity as its root.
        Intent mainIntent = Intent.makeRestartActivityTask(intent.getComponent());
        startActivity(mainIntent);
        // Exiting the process drops all in-memory state, including the open database instance.
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any hold timer so it cannot update views or open dialogs after the view is gone.
        holdHandler.removeCallbacksAndMessages(null);
        // Setting the binding to null is what makes runOnUi drop late results.
        binding = null;
    }
}
