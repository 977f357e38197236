/*
 * Shows the counter's license and company profile on a settings page and lets the user change
 * parts of it. Values are read from the POSProfile held by MainActivity's view model and written
 * into the bound views. Each edit (address and footer lines, server URLs, license activation)
 * updates that same POSProfile, writes the information row on a worker thread, then refreshes the
 * views. A successful activation also sends a local broadcast, and this fragment's receiver
 * answers it by rebinding the fields. API and file timeouts live in the "setting" shared
 * preferences. Offline counters get a hold-to-reset flow that replaces all users after a passcode.
 */
package com.valsaren.sqlmpos.ui.setting.counterSetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.FragmentSettingCounterBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.setting.SettingValue;
import com.valsaren.sqlmpos.ui.utills.AESUtil;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;
import com.valsaren.sqlmpos.ui.utills.BitmapUtils;
import com.valsaren.sqlmpos.ui.utills.DateConvert;
import com.valsaren.sqlmpos.ui.utills.DownloadTable;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.JsonParser;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.valsaren.sqlmpos.ui.utills.WhatsAppConfigHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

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
 * Every field here is read from, and every save goes back to,
 * mainActivity.mainViewModel.POSProfile. The host activity must be MainActivity, because
 * onCreateView casts requireActivity() to it.
 */
public class SettingCounterFragment extends Fragment {
    // broadcast receiver
    private final BroadcastReceiver profileUpdatedReceiver = new BroadcastReceiver() {
        // Registered at the end of onCreateView for "licenseProfileUpdatedLOCALBROADCAST" and
        // unregistered in onDestroyView. LocalBroadcastManager delivers on the main looper, so the
        // rebind below touches views on the UI thread.
        @Override
        public void onReceive(Context context, Intent intent) {
            rebindProfileFields();
        }
    };
    // window
    private ActivateLicensePopUpWindow ActivateLicensePopWin;
    /**
     * Each popup field holds only the latest instance. The open buttons replace it after
     * closeAllWindow, and the save and cancel listeners built in onCreateView dereference
     * whichever instance is current when their button is pressed.
     */
    private ServerUrlEditorPopUpWindow ServerUrlEditorPopWin;
    private InfoEditorPopUpWindow InfoEditorPopWin;
    /**
     * The passcode dialog and the two reset confirmations are kept as fields so that opening a new
     * one can dismiss the old one, and so closeAllWindow and onDestroyView can close them.
     */
    public PasscodeDialog passcodeDialog;
    /**
     * dialog is the first "reset all users" confirmation, shown after the long press; reset_dialog
     * is the second confirmation, shown after a correct passcode.
     */
    public AlertDialog dialog;
    public AlertDialog reset_dialog;
    /**
     * Working copy of the information row, shared by every worker thread below. Each writer loads
     * it with getInfo(), overwrites some columns and passes it back to update(), so columns it
     * does not touch keep their stored values.
     */
    private InformationEntity Info;
    /**
     * Set in onCreateView; its mainViewModel.POSProfile is the in-memory profile that all views
     * here reflect.
     */
    private MainActivity mainActivity;
    /**
     * Set in onCreateView and set to null in onDestroyView; rebindProfileFields and
     * applyCompanyLogoToHeader return early when it is null.
     */
    FragmentSettingCounterBinding binding;
    /**
     * Created lazily by getSweetAlertHandler, reused for the connection test progress dialog and
     * dismissed in onDestroyView.
     */
    SweetAlertHandler sweetAlertHandler;
    // onClickListener
    private View.OnClickListener cancelActivateLicenseOnClickListener;
    /**
     * These listeners are built once per onCreateView and passed into the popup constructors, so
     * the popups only call back into this fragment.
     */
    private View.OnClickListener activateLicenseOnClickListener;
    private View.OnClickListener cancelServerUrlOnClickListener;
    private View.OnClickListener saveServerUrlOnClickListener;
    private View.OnClickListener cancelEditorOnClickListener;
    private View.OnClickListener modifyEditorOnClickListener;

    // 5 seconds long press
    private static final long LONG_PRESS_DURATION = 5000;
    // variable record is long press too 5 sec
    private boolean isLongPressing = false;
    /**
     * Bound to the main looper so the delayed reset prompt runs on the UI thread; ACTION_UP and
     * ACTION_CANCEL clear its pending callbacks.
     */
    private Handler longPressHandler = new Handler(Looper.getMainLooper());

    /**
     * Takes no arguments; everything shown is read from MainActivity when the view is created.
     */
    public static SettingCounterFragment newInstance() {
        return new SettingCounterFragment();
    }

    /**
     * Wire up click listeners on the row containing each detail title,
     * showing a popup with the full (untruncated) value on tap.
     */
    private void bindCounterDetailClicks() {
        // Each pair is a title view and the value view(s) whose text is shown in full when the
        // title's row is tapped.
        bindFullValueClick(binding.settingTitleProductId, binding.settingProductId);
        bindFullValueClick(binding.settingTitleCounterId, binding.settingCounterId);
        bindFullValueClick(binding.settingTitleCompanyname, binding.settingCompanyname);
        bindFullValueClick(binding.settingTitleRegisterNo, binding.settingRegisterNo);
        bindFullValueClick(binding.settingTitleProject, binding.settingProject);
        bindFullValueClick(binding.settingTitleLocation, binding.settingLocation);
        // The five address lines share one title, so tapping shows them joined by newlines, with
        // blank lines skipped.
        bindFullValueClick(binding.settingTitleAddress1,
                binding.settingAddress1,
                binding.settingAddress2,
                binding.settingAddress3,
                binding.settingAddress4,
                binding.settingAddress5);
        // Both footer lines are shown together under the first footer's title.
        bindFullValueClick(binding.settingTitleFooter1,
                binding.settingFooter1,
                binding.settingFooter2);
        bindFullValueClick(binding.settingTitleDefaultCustomerCode, binding.settingDefaultCustomerCode);
        bindFullValueClick(binding.settingTitleDefaultCompanyName, binding.settingDefaultCompanyName);
    }

    /**
     * The click target is the title's parent view, so each title must sit directly inside its row
     * container. The value text is joined inside the lambda, at tap time, so later setText calls
     * (after a save or rebind) are what the popup shows.
     */
    private void bindFullValueClick(TextView titleView, TextView... valueViews) {
        View row = (View) titleView.getParent();
        row.setClickable(true);
        row.setFocusable(true);
        row.setOnClickListener(v -> showFullValue(
                titleView.getText().toString(),
                joinValues(valueViews)));
    }

    /**
     * Trims each view's text, drops empty ones and joins the rest with "\n". Example: "12 Main
     * Rd", "", "  Town " gives "12 Main Rd\nTown". If every view is empty the result is "-", so
     * the popup never has a blank body.
     */
    private String joinValues(TextView... valueViews) {
        StringBuilder value = new StringBuilder();
        for (TextView valueView : valueViews) {
            // A null text is treated like an empty one, so it is skipped rather than appended as
            // "null".
            String text = valueView.getText() == null ? "" : valueView.getText().toString().trim();
            if (!text.isEmpty()) {
                if (value.length() > 0) {
                    value.append("\n");
                }
                value.append(text);
            }
        }
        return value.length() == 0 ? "-" : value.toString();
    }

    /**
     * Every ":" is removed from the title, e.g. "Address 1 :" becomes "Address 1 " (the trailing
     * space stays). The dialog is created with type 0 and has only a close button.
     */
    private void showFullValue(String title, String value) {
        Sweetalert dialog = new Sweetalert(requireActivity(), 0)
                .setTitleText(title.replace(":", ""))
                .setContentText(value)
                .setConfirmText(getString(R.string.string_generalClose))
                .showConfirmButton(true);
        // The confirm button only dismisses, with animation; nothing else happens on close.
        dialog.setConfirmClickListener(Sweetalert::dismissWithAnimation);
        dialog.show();
        // Runs after show() so that the dialog's content views exist and findViewById can reach
        // the text view.
        makeSweetAlertContentScrollable(dialog);
    }

    /**
     * Looks up the "content_text" id first in the app's package and then in the Sweetalert
     * library's package, because getIdentifier returns 0 when the name is not found in the given
     * package. If the view is a TextView it is capped at 10 visible lines and made scrollable, so
     * long values scroll inside the dialog instead of stretching it. Any failure is swallowed and
     * leaves the normal dialog.
     */
    private void makeSweetAlertContentScrollable(Sweetalert dialog) {
        try {
            int contentId = dialog.getContext().getResources().getIdentifier(
                    "content_text", "id", dialog.getContext().getPackageName());
            if (contentId == 0) {
                contentId = dialog.getContext().getResources().getIdentifier(
                        "content_text", "id", "taimoor.sultani.sweetalert2");
            }
            if (contentId != 0) {
                View contentView = dialog.findViewById(contentId);
                if (contentView instanceof TextView) {
                    TextView contentText = (TextView) contentView;
                    contentText.setMaxLines(10);
                    contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
            }
        } catch (Exception e) {
            // If the content view cannot be found, the default confirm-only dialog is still usable.
        }
    }

    /**
     * Fills every profile view from POSProfile, then wires the timeout, server URL, connection
     * test, info refresh, license activation and user-reset controls, and finally registers the
     * profile receiver. Popups and dialogs opened from here are tracked in fields so that
     * closeAllWindow and onDestroyView can dismiss them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view binding
        binding = FragmentSettingCounterBinding.inflate(inflater, container, false);
        // get mainActivity
        mainActivity = (MainActivity) requireActivity();

        // setting
        binding.settingProductId.setText(mainActivity.mainViewModel.POSProfile.productId);
        // These setText calls copy POSProfile strings as they are; a null field shows as an empty
        // view.
        binding.settingCounterId.setText(mainActivity.mainViewModel.POSProfile.counterId);
        binding.settingCompanyname.setText(mainActivity.mainViewModel.POSProfile.company);
        // binding was assigned above, so the null guard inside passes; this may reload the logo
        // from the saved file and cache it in the view model.
        applyCompanyLogoToHeader();
        binding.settingProject.setText(mainActivity.mainViewModel.POSProfile.project);
        binding.settingLocation.setText(mainActivity.mainViewModel.POSProfile.location);
        binding.settingRegisterNo.setText(mainActivity.mainViewModel.POSProfile.registerNo);
        binding.settingAddress1.setText(mainActivity.mainViewModel.POSProfile.address1);
        binding.settingAddress2.setText(mainActivity.mainViewModel.POSProfile.address2);
        binding.settingAddress3.setText(mainActivity.mainViewModel.POSProfile.address3);
        binding.settingAddress4.setText(mainActivity.mainViewModel.POSProfile.address4);
        binding.settingAddress5.setText(mainActivity.mainViewModel.POSProfile.address5);
        binding.settingFooter1.setText(mainActivity.mainViewModel.POSProfile.footer1);
        binding.settingFooter2.setText(mainActivity.mainViewModel.POSProfile.footer2);
        binding.settingDefaultCustomerCode.setText(mainActivity.mainViewModel.POSProfile.fromTo);
        binding.settingDefaultCompanyName.setText(mainActivity.mainViewModel.POSProfile.companyTo);
        // Installed after the values are set, but the popups read the text at tap time, so the
        // order is not load-bearing.
        bindCounterDetailClicks();

        // ================ Setting （API / File Timeout） ================
        refreshTimeoutButtons();

        // Each button opens the same editor with its own preference key and default; the dialog
        // prefills the stored value or that default.
        binding.settingApiTimeoutBtn.setOnClickListener(v ->
                showTimeoutEditDialog(getString(R.string.string_settingApiTimeout), "api_timeout", SettingValue.DEFAULT_API_TIMEOUT));

        binding.settingFileTimeoutBtn.setOnClickListener(v ->
                showTimeoutEditDialog(getString(R.string.string_settingFileTimeout), "file_timeout", SettingValue.DEFAULT_FILE_TIMEOUT));

        // Removing both keys, rather than writing defaults, makes later reads fall back to
        // whatever default their reader supplies; the buttons are then refreshed to show it.
        binding.settingResetTimeoutBtn.setOnClickListener(v -> {
            requireContext().getSharedPreferences("setting", Context.MODE_PRIVATE)
                    .edit()
                    .remove("api_timeout")
                    .remove("file_timeout")
                    .apply();
            refreshTimeoutButtons();
            Toast.makeText(requireContext(), "Reset to default", Toast.LENGTH_SHORT).show();
        });

        // ================ Setting （Server URL / Activate Server URL） ================
        binding.settingServerUrl.setText(mainActivity.mainViewModel.POSProfile.serverURL);
        // When the activation URL equals the built-in default, a localized "(Default)" label is
        // shown instead of the URL. The same literal is used by the save listener and passed to
        // ServerUrlEditorPopUpWindow, so all three must stay identical. activateLicenseServerURL
        // must be non-null here.
        if (mainActivity.mainViewModel.POSProfile.activateLicenseServerURL.equals("https://activation.example:3269")) {
            String string_generalDefault = getString(R.string.string_generalDefault);
            binding.settingActivateServerUrl.setText("(" + string_generalDefault + ")");
        } else {
            binding.settingActivateServerUrl.setText(mainActivity.mainViewModel.POSProfile.activateLicenseServerURL);
        }
        // view status
        if(mainActivity.mainViewModel.POSProfile.linkServer){
            binding.settingServerUrlLinearLayout.setVisibility(View.VISIBLE);
            binding.settingLicenseLinkServer.setText(getString(R.string.string_settingCounterLinkServer));
        }else {
            binding.settingServerUrlLinearLayout.setVisibility(View.GONE);
            binding.settingLicenseLinkServer.setText(getString(R.string.string_settingCounterNoLinkServer));
        }
        // ================ Setting （Expired Date） ================
        binding.settingLicenseExpiredDate.setText(mainActivity.mainViewModel.POSProfile.expireDate);

        // ================ Setting （Popup Window for modify the address lines ） ================

        // onClickListener for cancelEditorOnClickListener at PopupWindow.
        cancelEditorOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses the popup; nothing is saved and POSProfile is untouched.
                InfoEditorPopWin.dismiss();
            }
        };

        // onClickListener for modifyEditorOnClickListener at PopupWindow.
        modifyEditorOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The database read and write run on a worker thread. The row is fetched fresh so
                // that only the seven address and footer columns change and the rest keep their
                // stored values.
                Thread threadChangeInfo = new Thread(new Runnable(){
                    @Override
                    public void run() {

                        // getContext() is resolved on the worker thread; the join below keeps the
                        // fragment attached while the thread runs.
                        Info = PosSysDatabase.getInstance(getContext()).informationDAO().getInfo();
                        Info.address1 = InfoEditorPopWin.line1.getText().toString();
                        Info.address2 = InfoEditorPopWin.line2.getText().toString();
                        Info.address3 = InfoEditorPopWin.line3.getText().toString();
                        Info.address4 = InfoEditorPopWin.line4.getText().toString();
                        Info.address5 = InfoEditorPopWin.line5.getText().toString();
                        Info.footer1 = InfoEditorPopWin.footer1.getText().toString();
                        Info.footer2 = InfoEditorPopWin.footer2.getText().toString();
                        PosSysDatabase.getInstance(getContext()).informationDAO().update(Info);

                    }
                });
                threadChangeInfo.start();

                // The in-memory profile is updated from the same popup fields the worker reads, so
                // memory and database end up with the same text.
                mainActivity.mainViewModel.POSProfile.address1 = InfoEditorPopWin.line1.getText().toString();
                mainActivity.mainViewModel.POSProfile.address2 = InfoEditorPopWin.line2.getText().toString();
                mainActivity.mainViewModel.POSProfile.address3 = InfoEditorPopWin.line3.getText().toString();
                mainActivity.mainViewModel.POSProfile.address4 = InfoEditorPopWin.line4.getText().toString();
                mainActivity.mainViewModel.POSProfile.address5 = InfoEditorPopWin.line5.getText().toString();
                mainActivity.mainViewModel.POSProfile.footer1 = InfoEditorPopWin.footer1.getText().toString();
                mainActivity.mainViewModel.POSProfile.footer2 = InfoEditorPopWin.footer2.getText().toString();

                // Called from a click handler already on the UI thread, so runOnUiThread runs this
                // immediately and the views show the new lines before the popup closes.
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.settingAddress1.setText(mainActivity.mainViewModel.POSProfile.address1);
                        binding.settingAddress2.setText(mainActivity.mainViewModel.POSProfile.address2);
                        binding.settingAddress3.setText(mainActivity.mainViewModel.POSProfile.address3);
                        binding.settingAddress4.setText(mainActivity.mainViewModel.POSProfile.address4);
                        binding.settingAddress5.setText(mainActivity.mainViewModel.POSProfile.address5);
                        binding.settingFooter1.setText(mainActivity.mainViewModel.POSProfile.footer1);
                        binding.settingFooter2.setText(mainActivity.mainViewModel.POSProfile.footer2);
                    }
                });

                try {
                    // Waits for the database write so the popup closes only after the row is
                    // saved; the UI thread is held for that time.
                    threadChangeInfo.join();
                } catch (InterruptedException e) {
                    // On interruption the flag is restored and a generic error toast is attempted;
                    // requireContext() throws if the fragment is detached, hence the inner catch.
                    android.util.Log.d("threadChangeInfo",e.toString());
                    Thread.currentThread().interrupt();//It's good practice to re-interrupt
                    try {
                        Toast.makeText(requireContext(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                    }catch (Exception e1){
                    }
                }

                // Dismissed after the join, whether or not the save was interrupted.
                InfoEditorPopWin.dismiss();
            }
        };

        // Users without canSetting get a toast and no popup; the server URL, info refresh and
        // activation buttons use the same check.
        binding.settingChangeAddressLineBtn.setOnClickListener(view -> {
            if (!mainActivity.mainViewModel.userCashier.canSetting){
                Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                return;
            }

            // Only one popup or dialog is open at a time; every other tracked window is dismissed
            // first.
            closeAllWindow();

            // A new popup is built on every open, so its fields start from what the popup class
            // loads, not from text left in a previous instance.
            InfoEditorPopWin = new InfoEditorPopUpWindow((MainActivity) requireActivity(),
                    cancelEditorOnClickListener,
                    modifyEditorOnClickListener);
            // Centered over the fragment's root view; getView() is non-null here because the click
            // can only come from a live view.
            InfoEditorPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });

        // ================ Setting （Popup Window for modify the server urls ） ================

        // onClickListener for cancelServerUrlOnClickListener at PopupWindow.
        cancelServerUrlOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without saving; serverURL and the activation URL stay as they were.
                ServerUrlEditorPopWin.dismiss();
            }
        };

        // onClickListener for saveServerUrlOnClickListener at PopupWindow.
        saveServerUrlOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // set the sqlServerUrl to POSProfile
                mainActivity.mainViewModel.POSProfile.serverURL = ServerUrlEditorPopWin.sqlServerUrl.getText().toString();
                // correct the sqlServerUrl
                if(!mainActivity.mainViewModel.POSProfile.serverURL.endsWith("/")){
                    mainActivity.mainViewModel.POSProfile.serverURL += "/";
                }

                // set the UrlCheckBox status.
                if(ServerUrlEditorPopWin.urlCheckBox.isChecked()){
                    // set the default url
                    mainActivity.mainViewModel.POSProfile.activateLicenseServerURL = "https://activation.example:3269";
                }else{
                    // set the ActivateServerUrl
                    mainActivity.mainViewModel.POSProfile.activateLicenseServerURL = ServerUrlEditorPopWin.ActivateServerUrl.getText().toString();
                }

                // change setting url on database.
                Thread threadModifyUrl = new Thread(new Runnable() {
                    // The worker copies both URLs from POSProfile, which was already updated above
                    // on the UI thread before start(), so it sees the new values.
                    @Override
                    public void run() {
                        // After the row update the auth backup is rewritten from the same row, so
                        // it carries the new activation URL together with the existing product id,
                        // counter id, token and company.
                        Info = PosSysDatabase.getInstance(getContext()).informationDAO().getInfo();
                        Info.serverURL = mainActivity.mainViewModel.POSProfile.serverURL;
                        Info.activateLicenseServerURL = mainActivity.mainViewModel.POSProfile.activateLicenseServerURL;
                        PosSysDatabase.getInstance(getContext()).informationDAO().update(Info);
                        // UPDATE BACKUP
                        AuthBackupManager.save(getContext(),
                                Info.productId, Info.counterId, Info.token, Info.activateLicenseServerURL, Info.company);
                    }
                });
                // The view updates below run in parallel with the worker; the join afterwards
                // holds the popup until the write ends.
                threadModifyUrl.start();

                // change the setting view
                binding.settingServerUrl.setText(mainActivity.mainViewModel.POSProfile.serverURL);
                // Same default-label rule as in the initial binding: the built-in default URL is
                // shown as "(Default)", anything else is shown verbatim.
                if (mainActivity.mainViewModel.POSProfile.activateLicenseServerURL.equals("https://activation.example:3269")) {
                    String string_generalDefault = getString(R.string.string_generalDefault);
                    binding.settingActivateServerUrl.setText("(" + string_generalDefault + ")");
                } else {
                    binding.settingActivateServerUrl.setText(mainActivity.mainViewModel.POSProfile.activateLicenseServerURL);
                }

                try {
                    // The popup is dismissed only after the database and backup write finish, or
                    // after an interruption is reported.
                    threadModifyUrl.join();
                } catch (InterruptedException e) {
                    android.util.Log.d("threadChangeInfo",e.toString());
                    Thread.currentThread().interrupt();//It's good practice to re-interrupt
                    try {
                        Toast.makeText(requireContext(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                    }catch (Exception e1){
                    }
                }

                ServerUrlEditorPopWin.dismiss();
            }
        };

        // sweetAlertHandler
        sweetAlertHandler = getSweetAlertHandler();

        // link server test button
        binding.settingTestServerConnectionBtn.setOnClickListener(view -> {
            // Unlinked counters have nothing to test: the button shakes, a toast explains why, and
            // no thread starts.
            if(!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer){
                Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.settingTestServerConnectionBtn.startAnimation(anim);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
                return;
            }
            // The existing handler is reused if there is one, so onDestroyView can dismiss
            // whatever progress dialog is open.
            sweetAlertHandler = getSweetAlertHandler();
            sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_syncTitleTestLink), "#FDD6AB");

            // The link test runs off the UI thread; both outcomes are posted back to change the
            // same progress dialog into an error or a success state.
            Thread down_thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String returnMessage = DownloadTable.testLinkSQL((MainActivity) requireActivity());
                    // An error is shown only when a message came back and DownloadTable.testResult
                    // is false. A null message, or testResult true, is reported as success, so a
                    // null return with testResult false still shows success.
                    if(returnMessage != null && !DownloadTable.testResult){
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_syncTitleTestLink), returnMessage);
                            }
                        });
                    }else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_syncTitleTestLink), getString(R.string.string_syncTestLinkSuccess));
                            }
                        });
                    }
                }
            });
            down_thread.start();

        });

        // modify server url
        binding.settingModifyServerUrlBtn.setOnClickListener(v -> {
            // Same canSetting gate as the address editor.
            if (!mainActivity.mainViewModel.userCashier.canSetting){
                Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                return;
            }

            closeAllWindow();

            // The popup receives the built-in default activation URL and the link flag, and uses
            // them to set up its checkbox and which fields it shows.
            ServerUrlEditorPopWin = new ServerUrlEditorPopUpWindow((MainActivity) requireActivity(),
                    "https://activation.example:3269",
                    mainActivity.mainViewModel.POSProfile.linkServer,
                    cancelServerUrlOnClickListener,
                    saveServerUrlOnClickListener);
            ServerUrlEditorPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });

        // re activate to get info from server(Update old "information" table data from server)
        binding.settingGetInfoFromServerBtn.setOnClickListener(v -> {
            // Same canSetting gate; the button is replaced by a spinner until the callback
            // restores it.
            if (!mainActivity.mainViewModel.userCashier.canSetting){
                Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                return;
            }

            // button and avi view switch
            binding.settingGetInfoFromServerBtn.setVisibility(View.GONE);
            // The button is hidden first so it cannot be pressed again while a refresh is running.
            binding.settingGetInfoFromServerAvi.smoothToShow();

            // start to get info from server to company profile
            mainActivity.autoActivateFromServer(() -> requireActivity().runOnUiThread(() -> {
                // The completion callback is posted to the UI thread. It rebinds the company,
                // address, footer, server and license fields from POSProfile, but not the product
                // or counter id and not the logo.
                try {
                    if (mainActivity.mainViewModel.POSProfile != null) {
                        // Re-bind the whole profile to the UI from the current POSProfile.
                        InformationEntity p = mainActivity.mainViewModel.POSProfile;
                        binding.settingCompanyname.setText(p.company);
                        binding.settingProject.setText(p.project);
                        binding.settingLocation.setText(p.location);
                        binding.settingRegisterNo.setText(p.registerNo);
                        binding.settingAddress1.setText(p.address1);
                        binding.settingAddress2.setText(p.address2);
                        binding.settingAddress3.setText(p.address3);
                        binding.settingAddress4.setText(p.address4);
                        binding.settingAddress5.setText(p.address5);
                        binding.settingFooter1.setText(p.footer1);
                        binding.settingFooter2.setText(p.footer2);
                        binding.settingServerUrl.setText(p.serverURL);
                        binding.settingDefaultCustomerCode.setText(p.fromTo);
                        binding.settingDefaultCompanyName.setText(p.companyTo);
                        if (p.linkServer) {
                            binding.settingLicenseLinkServer.setText(getString(R.string.string_settingCounterLinkServer));
                        } else {
                            binding.settingLicenseLinkServer.setText(getString(R.string.string_settingCounterNoLinkServer));
                        }
                        binding.settingLicenseExpiredDate.setText(p.expireDate);
                    }
                } catch (Exception e) {
                    // Failures while rebinding are logged and do not stop the button from being
                    // restored below.
                    android.util.Log.d("update ui", e.toString());
                }
                // button and avi view restore
                try {
                    // Runs whether or not the rebind succeeded. If the view was destroyed
                    // meanwhile, binding is null and the exception is swallowed.
                    binding.settingGetInfoFromServerAvi.smoothToHide();
                    binding.settingGetInfoFromServerBtn.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }));
        });

        // ================ Setting （Popup Window for modify  License ） ================

        // onClickListener for closeActivateLicenseOnClickListener at PopupWindow.
        cancelActivateLicenseOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without contacting the server.
                ActivateLicensePopWin.dismiss();
            }
        };

        // onClickListener for ActivateLicenseOnClickListener at PopupWindow.
        activateLicenseOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty key never reaches the network; the popup stays open for input.
                if(ActivateLicensePopWin.licenseKey.getText().toString().equals("")) {
                    Toast.makeText(requireContext(), getString(R.string.string_generalPlsEnterActivateKey), Toast.LENGTH_SHORT).show();
                    return;
                }

                ((MainActivity)requireActivity()).lockOrientation();

                // The button is swapped for a spinner. The JSON error path, onFailure and
                // onResponse below swap it back.
                ActivateLicensePopWin.btn_activate.setVisibility(View.GONE);
                ActivateLicensePopWin.avi_activate.smoothToShow();

                // The outer try catches synchronous failures while building the client or request.
                // For example, Request.Builder.url() throws IllegalArgumentException when the
                // activation URL is not an http or https URL; the catch then shows a toast and
                // unlocks orientation.
                try{
                    // 1. Create a client
                    OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
                    // 2. Create a body
                    RequestBody body;
                    try {
                        // The request body is the JSON object {"licenseKey": "<entered key>"}.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("licenseKey", ActivateLicensePopWin.licenseKey.getText().toString());
                        // Create a request body with JSON data
                        body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
                    } catch (JSONException e) {
                        android.util.Log.d("activate",e.toString());
                        // Already on the UI thread, so this runs at once and restores the popup
                        // before the return.
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ActivateLicensePopWin.avi_activate.hide();
                                ActivateLicensePopWin.btn_activate.setVisibility(View.VISIBLE);
                                Toast.makeText(requireActivity(), getString(R.string.string_generalActivateFail), Toast.LENGTH_SHORT).show();
                                ((MainActivity)requireActivity()).unlockOrientation();
                            }
                        });
                        return;
                    }
                    // 3. build a request
                    Request request = new Request.Builder()
                            .post(body)
                            .addHeader("versionCode", String.valueOf(49))
                            .addHeader("mposkeyVersion", "1")
                            .url(mainActivity.mainViewModel.POSProfile.activateLicenseServerURL+"/mpos_activate")
                            .build();
                    // 4. Create a call and enqueue it for asynchronous execution
                    Call call = client.newCall(request);
                    // enqueue() runs the request on OkHttp's own threads, so both callbacks must
                    // post view changes through runOnUiThread.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Network-level failure with no HTTP response; ErrorMessage turns the
                            // exception into readable text, which is appended to the generic
                            // failure string.
                            android.util.Log.d("Activate Fail", e.toString());
                            String errorMessage = getString(R.string.string_generalActivateFail)
                                    + ": " + ErrorMessage.getIOExceptionErrorMessage(requireContext(), e);
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ActivateLicensePopWin.avi_activate.hide();
                                    ActivateLicensePopWin.btn_activate.setVisibility(View.VISIBLE);
                                    Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_LONG).show();
                                    ((MainActivity) requireActivity()).unlockOrientation();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // 5. Update the UI with the response
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The spinner is cleared first, whatever the outcome of the
                                    // response handling.
                                    ActivateLicensePopWin.avi_activate.smoothToHide();
                                    ActivateLicensePopWin.btn_activate.setVisibility(View.VISIBLE);
                                }
                            });
                            // Only 2xx codes go through JSON handling; other codes go to the error
                            // branch at the end.
                            if (response.isSuccessful()) {
                                // The body is read once into a string; the response body can only
                                // be consumed a single time.
                                String responseBody = response.body().string();
                                android.util.Log.d("Activate", "HTTP " + response.code());
                                try {
                                    JSONObject jsonObject = new JSONObject(responseBody);
                                    // Only status "OK" updates the profile. "url" and "expiredate"
                                    // are read with getString, so a reply missing either throws
                                    // JSONException and nothing is saved.
                                    if(JsonParser.parseJsonString(jsonObject,"status").equals("OK")){
                                        String serverURL = jsonObject.getString("url");
                                        // look for the sqlServerUrl's last character
                                        if (!serverURL.endsWith("/")) {
                                            // add / to the end
                                            serverURL = serverURL + "/";
                                        }
                                        // set the server profile
                                        mainActivity.mainViewModel.POSProfile.productId = JsonParser.parseJsonString(jsonObject,"productid");
                                        // These fields are written into POSProfile on OkHttp's
                                        // thread before any UI or database step, so everything
                                        // later reads the new values from memory.
                                        mainActivity.mainViewModel.POSProfile.counterId = JsonParser.parseJsonString(jsonObject,"counter");
                                        mainActivity.mainViewModel.POSProfile.company = JsonParser.parseJsonString(jsonObject,"name");
                                        // get expire date
                                        mainActivity.mainViewModel.POSProfile.expireDate = DateConvert.ServerStringConvertToDateString(jsonObject.getString("expiredate"));
                                        mainActivity.mainViewModel.POSProfile.registerNo = JsonParser.parseJsonString(jsonObject,"registerno");
                                        mainActivity.mainViewModel.POSProfile.address1 = JsonParser.parseJsonString(jsonObject,"address1");
                                        mainActivity.mainViewModel.POSProfile.address2 = JsonParser.parseJsonString(jsonObject,"address2");
                                        mainActivity.mainViewModel.POSProfile.address3 = JsonParser.parseJsonString(jsonObject,"address3");
                                        mainActivity.mainViewModel.POSProfile.address4 = JsonParser.parseJsonString(jsonObject,"address4");
                                        mainActivity.mainViewModel.POSProfile.address5 = JsonParser.parseJsonString(jsonObject,"address5");
                                        mainActivity.mainViewModel.POSProfile.footer1 = JsonParser.parseJsonString(jsonObject,"footer1");
                                        mainActivity.mainViewModel.POSProfile.footer2 = JsonParser.parseJsonString(jsonObject,"footer2");
                                        mainActivity.mainViewModel.POSProfile.project = JsonParser.parseJsonString(jsonObject,"project");
                                        mainActivity.mainViewModel.POSProfile.location = JsonParser.parseJsonString(jsonObject,"location");
                                        // The link flag decides whether the default customer code
                                        // and company are taken from this reply.
                                        mainActivity.mainViewModel.POSProfile.linkServer = JsonParser.parseJsonBoolean(jsonObject,"linkserver");
                                        if(mainActivity.mainViewModel.POSProfile.linkServer){
                                            // fromTo and companyTo are replaced only for linked
                                            // counters; for unlinked ones they keep their earlier
                                            // values.
                                            mainActivity.mainViewModel.POSProfile.fromTo = JsonParser.parseJsonString(jsonObject,"fromto");
                                            mainActivity.mainViewModel.POSProfile.companyTo = JsonParser.parseJsonString(jsonObject,"company");
                                        }
                                        mainActivity.mainViewModel.POSProfile.serverURL = serverURL;
                                        // The token is run through AESUtil.decrypt_fast before it
                                        // is stored in the profile.
                                        mainActivity.mainViewModel.POSProfile.token = AESUtil.decrypt_fast(JsonParser.parseJsonString(jsonObject,"token"),null,null);
                                        mainActivity.mainViewModel.POSProfile.voidLinkRefund = JsonParser.parseJsonBoolean(jsonObject,"voidlinkrefund");
                                        // A non-empty "logo" string means a logo exists; its data
                                        // is decoded further below.
                                        boolean logo = !JsonParser.parseJsonString(jsonObject,"logo").equals("");
                                        mainActivity.mainViewModel.POSProfile.hasLogo = logo;
                                        // WhatsApp config (optional)
                                        try {
                                            // This config is optional. A null result means none of
                                            // its keys were in the reply, and the current values
                                            // are kept. Any exception is ignored so activation
                                            // continues.
                                            WhatsAppConfigHandler.WsConfig wsCfg = WhatsAppConfigHandler.readIfAnyKeyPresent(jsonObject);
                                            if (wsCfg != null) {
                                                mainActivity.mainViewModel.POSProfile.whatsAppApiUrl = wsCfg.apiUrl;
                                                mainActivity.mainViewModel.POSProfile.whatsAppTenantId = wsCfg.tenantId;
                                                mainActivity.mainViewModel.POSProfile.whatsAppToken = wsCfg.token;
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        // Rebinds every profile view, including product and
                                        // counter id. It is wrapped in try because the view may
                                        // have been destroyed by the time this runs.
                                        mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    binding.settingProductId.setText(mainActivity.mainViewModel.POSProfile.productId);
                                                    binding.settingCounterId.setText(mainActivity.mainViewModel.POSProfile.counterId);
                                                    binding.settingCompanyname.setText(mainActivity.mainViewModel.POSProfile.company);
                                                    binding.settingCompanyname.setText(mainActivity.mainViewModel.POSProfile.company);
                                                    binding.settingProject.setText(mainActivity.mainViewModel.POSProfile.project);
                                                    binding.settingLocation.setText(mainActivity.mainViewModel.POSProfile.location);
                                                    binding.settingRegisterNo.setText(mainActivity.mainViewModel.POSProfile.registerNo);
                                                    binding.settingAddress1.setText(mainActivity.mainViewModel.POSProfile.address1);
                                                    binding.settingAddress2.setText(mainActivity.mainViewModel.POSProfile.address2);
                                                    binding.settingAddress3.setText(mainActivity.mainViewModel.POSProfile.address3);
                                                    binding.settingAddress4.setText(mainActivity.mainViewModel.POSProfile.address4);
                                                    binding.settingAddress5.setText(mainActivity.mainViewModel.POSProfile.address5);
                                                    binding.settingFooter1.setText(mainActivity.mainViewModel.POSProfile.footer1);
                                                    binding.settingFooter2.setText(mainActivity.mainViewModel.POSProfile.footer2);
                                                    binding.settingServerUrl.setText(mainActivity.mainViewModel.POSProfile.serverURL);
                                                    binding.settingDefaultCustomerCode.setText(mainActivity.mainViewModel.POSProfile.fromTo);
                                                    binding.settingDefaultCompanyName.setText(mainActivity.mainViewModel.POSProfile.companyTo);
                                                    if(mainActivity.mainViewModel.POSProfile.linkServer){
                                                        binding.settingLicenseLinkServer.setText(getString(R.string.string_settingCounterLinkServer));
                                                    }else {
                                                        binding.settingLicenseLinkServer.setText(getString(R.string.string_settingCounterNoLinkServer));
                                                    }
                                                    binding.settingLicenseExpiredDate.setText(mainActivity.mainViewModel.POSProfile.expireDate);
                                                } catch (Exception e) {
                                                    android.util.Log.d("update ui", e.toString());
                                                }
                                            }
                                        });
                                        // The logo is Base64-decoded and turned into a Bitmap.
                                        // BitmapFactory returns null when the bytes are not an
                                        // image; the header step below then falls back to the app
                                        // logo and clears hasLogo. The file name matches the one
                                        // applyCompanyLogoToHeader reads back.
                                        if (logo) {
                                            byte[] logoBytes = Base64.decode(JsonParser.parseJsonString(jsonObject,"logo"), Base64.DEFAULT);
                                            Bitmap companyLogo = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);
                                            BitmapUtils bitmapUtils = new BitmapUtils();
                                            bitmapUtils.saveBitmap("companyLogo.jpg",companyLogo,requireContext());
                                            mainActivity.mainViewModel.companyLogo = companyLogo;
                                        }
                                        // The worker loads the row and copies the whole new
                                        // profile into it, plus the raw license key and key
                                        // version taken straight from the reply.
                                        Thread threadChangeInfo = new Thread(new Runnable(){
                                            @Override
                                            public void run() {
                                                Info = PosSysDatabase.getInstance(getContext()).informationDAO().getInfo();
                                                Info.productId = mainActivity.mainViewModel.POSProfile.productId;
                                                Info.counterId = mainActivity.mainViewModel.POSProfile.counterId;
                                                Info.company = mainActivity.mainViewModel.POSProfile.company;
                                                Info.expireDate = mainActivity.mainViewModel.POSProfile.expireDate;
                                                Info.registerNo = mainActivity.mainViewModel.POSProfile.registerNo;
                                                Info.address1 = mainActivity.mainViewModel.POSProfile.address1;
                                                Info.address2 = mainActivity.mainViewModel.POSProfile.address2;
                                                Info.address3 = mainActivity.mainViewModel.POSProfile.address3;
                                                Info.address4 = mainActivity.mainViewModel.POSProfile.address4;
                                                Info.address5 = mainActivity.mainViewModel.POSProfile.address5;
                                                Info.footer1 = mainActivity.mainViewModel.POSProfile.footer1;
                                                Info.footer2 = mainActivity.mainViewModel.POSProfile.footer2;
                                                Info.project = mainActivity.mainViewModel.POSProfile.project;
                                                Info.location = mainActivity.mainViewModel.POSProfile.location;
                                                Info.fromTo = mainActivity.mainViewModel.POSProfile.fromTo;
                                                Info.companyTo = mainActivity.mainViewModel.POSProfile.companyTo;
                                                Info.serverURL = mainActivity.mainViewModel.POSProfile.serverURL;
                                                Info.linkServer = mainActivity.mainViewModel.POSProfile.linkServer;
                                                Info.licenseKey = JsonParser.parseJsonString(jsonObject,"mposkey");
                                                // The key version defaults to 1 when absent and is
                                                // never below 1. For example, absent gives 1, 0
                                                // gives 1, -2 gives 1 and 3 gives 3. The profile is
                                                // given the same value.
                                                Info.mposkeyVersion = Math.max(1, jsonObject.optInt("mposkeyVersion", 1));
                                                mainActivity.mainViewModel.POSProfile.mposkeyVersion = Info.mposkeyVersion;
                                                Info.token = mainActivity.mainViewModel.POSProfile.token;
                                                Info.hasLogo = mainActivity.mainViewModel.POSProfile.hasLogo;
                                                Info.voidLinkRefund = mainActivity.mainViewModel.POSProfile.voidLinkRefund;
                                                // This column is copied from the existing in-memory
                                                // profile; the reply does not set it.
                                                Info.IRBM_QR_Application = mainActivity.mainViewModel.POSProfile.IRBM_QR_Application;
                                                // Persist WhatsApp config only when any key exists
                                                try {
                                                    WhatsAppConfigHandler.WsConfig cfg2 = WhatsAppConfigHandler.readIfAnyKeyPresent(jsonObject);
                                                    if (cfg2 != null) {
                                                        Info.whatsAppApiUrl = cfg2.apiUrl;
                                                        Info.whatsAppTenantId = cfg2.tenantId;
                                                        Info.whatsAppToken = cfg2.token;
                                                    }
                                                } catch (Exception ignore) {
                                                }
                                                // The row is written first, then the auth backup is
                                                // refreshed from it, then the stored config is
                                                // overwritten only if the reply carries any of its
                                                // keys.
                                                PosSysDatabase.getInstance(getContext()).informationDAO().update(Info);
                                                // UPDATE BACKUP
                                                AuthBackupManager.save(getContext(),
                                                        Info.productId, Info.counterId, Info.token, Info.activateLicenseServerURL, Info.company);
                                                // Overwrite WhatsApp config only when any key exists
                                                try {
                                                    WhatsAppConfigHandler.persistOverwriteIfAnyKeyPresent(getContext(), jsonObject);
                                                } catch (Exception ignore) {}
                                            }
                                        });
                                        // The remaining steps run while the row is being written;
                                        // the join further down waits for it.
                                        threadChangeInfo.start();
                                        // Closes the popup and updates MainActivity's header
                                        // image, title and counter label from the new profile.
                                        mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    binding.settingLicenseExpiredDate.setText(mainActivity.mainViewModel.POSProfile.expireDate);
                                                    ActivateLicensePopWin.dismiss();
                                                    // change counter page information
                                                    if(mainActivity.mainViewModel.POSProfile.hasLogo && mainActivity.mainViewModel.companyLogo != null){
                                                        mainActivity.mainImageView.setImageBitmap(mainActivity.mainViewModel.companyLogo);
                                                    }else{
                                                        mainActivity.mainImageView.setImageResource(R.drawable.app_logo);
                                                        mainActivity.mainViewModel.POSProfile.hasLogo = false;
                                                    }
                                                    mainActivity.mainTitleTextView.setText(mainActivity.mainViewModel.POSProfile.company);
                                                    mainActivity.mainTextView.setText("CounterID : " + mainActivity.mainViewModel.POSProfile.counterId);
                                                    Toast.makeText(requireContext(), getString(R.string.string_generalActivateSuccessfully), Toast.LENGTH_SHORT).show();
                                                } catch (Exception e) {
                                                    android.util.Log.d("update ui", e.toString());
                                                }
                                            }
                                        });
                                        // check the mposkey
                                        mainActivity.checkLicense(JsonParser.parseJsonString(jsonObject,"mposkey"));
                                        // Notify listeners that the license profile was updated
                                        androidx.localbroadcastmanager.content.LocalBroadcastManager
                                                .getInstance(requireContext().getApplicationContext())
                                                .sendBroadcast(new android.content.Intent("licenseProfileUpdatedLOCALBROADCAST"));
                                        // Waits on OkHttp's thread for the database write. The
                                        // broadcast above may already have been handled by then,
                                        // but receivers read POSProfile, which was updated
                                        // earlier.
                                        threadChangeInfo.join();
                                    }else {
                                        // Non-OK status: map the status / error code to a readable message.
                                        String status = JsonParser.parseJsonString(jsonObject, "status");
                                        // For a non-OK status, the status and error code from the
                                        // reply are mapped by ErrorMessage to readable text.
                                        // Nothing in the profile or database changes.
                                        String errorCode = JsonParser.parseJsonString(jsonObject, "error");
                                        String errorMessage = ErrorMessage.getServerStatusErrorMessage(
                                                requireContext(), status, errorCode);
                                        mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }

                                } catch (JSONException e) {
                                    // Reached for a body that is not JSON, or an OK reply missing
                                    // "url" or "expiredate".
                                    String errorMessage = getString(R.string.string_generalActivateFail)
                                            + ": " + ErrorMessage.getExceptionErrorMessage(requireContext(), e);
                                    mainActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_LONG).show();
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    // Restores the interrupt flag. Orientation is unlocked inside
                                    // the posted runnable, and the return skips the unlock at the
                                    // end of onResponse.
                                    android.util.Log.d("Activate", "Interrupted: " + e);
                                    Thread.currentThread().interrupt();//It's good practice to re-interrupt
                                    mainActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(requireActivity(), getString(R.string.string_generalActivateFail), Toast.LENGTH_SHORT).show();
                                            }catch (Exception e){
                                            }
                                            ((MainActivity)requireActivity()).unlockOrientation();
                                        }
                                    });
                                    return;
                                }
                            } else {
                                // Non-2xx response: the body is read defensively and may be empty,
                                // logged with the code, and mapped to a message.
                                int httpCode = response.code();
                                String bodyText = "";
                                try {
                                    if (response.body() != null) {
                                        bodyText = response.body().string();
                                    }
                                } catch (Exception ignored) {
                                }
                                android.util.Log.d("Activate Failed", "HTTP " + httpCode + " body=" + bodyText);
                                String errorMessage = ErrorMessage.getHttpResponseErrorMessage(requireContext(), httpCode, bodyText);
                                // 6. Handle the UI update if needed
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                            ((MainActivity)requireActivity()).unlockOrientation();
                        }
                    });
                } catch (Exception e){
                    // Synchronous setup failure; unlike the paths above, the activate button is
                    // not restored here.
                    android.util.Log.d("OkHttp",e.toString());
                    Toast.makeText(requireActivity(),ErrorMessage.getExceptionErrorMessage(requireContext(), e), Toast.LENGTH_SHORT).show();
                    ((MainActivity)requireActivity()).unlockOrientation();
                }
            }
        };

        // re activate counter to get info from server(Update old "information" table data from server)
        binding.settingActivateLicenseBtn.setOnClickListener(view -> {
            // Same canSetting gate.
            if (!mainActivity.mainViewModel.userCashier.canSetting){
                Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                return;
            }

            closeAllWindow();

            // A fresh activation popup wired to the cancel and activate listeners built above.
            ActivateLicensePopWin = new ActivateLicensePopUpWindow((MainActivity) requireActivity(),
                    cancelActivateLicenseOnClickListener,
                    activateLicenseOnClickListener);
            ActivateLicensePopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });

        //  reset users (ONLY OFFLINE version can use )
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer){
            // Linked counters do not show the card at all, and none of the reset listeners below
            // are attached.
            binding.settingUserCardView.setVisibility(View.GONE);
        }
        else {
            binding.settingUserCardView.setVisibility(View.VISIBLE);

            // A normal tap never resets anything; it only shakes the button and tells the user to
            // hold it for five seconds.
            binding.settingResetUserBtn.setOnClickListener(v -> {
                // shock！
                Animation anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                binding.settingResetUserBtn.startAnimation(anim);
                // hint
                Toast.makeText(requireActivity(),getString(R.string.string_generalPlsHoldButton5Seconds),Toast.LENGTH_SHORT).show();
            });

            // The touch listener returns false, so the button's own touch handling, and with it
            // the click listener above, still runs.
            binding.settingResetUserBtn.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    // Each press clears the flag and schedules the prompt for LONG_PRESS_DURATION
                    // (5000 ms) later. Lifting or cancelling the touch before then removes it, so
                    // the prompt appears only if the finger stays down the full five seconds.
                    case MotionEvent.ACTION_DOWN:
                        // Reset the long press flag when pressed
                        isLongPressing = false;
                        // Delay the execution of the long press action
                        longPressHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Long press detected after the specified duration
                                if (!isLongPressing) {
                                    // shock！
                                    Animation anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    binding.settingResetUserBtn.startAnimation(anim);
                                    // First confirmation, with a red confirm button. Confirming
                                    // opens the passcode dialog; cancelling does nothing.
                                    MaterialAlertDialogBuilder materialAlertDialogBuilder3 = new MaterialAlertDialogBuilder(requireActivity());
                                    materialAlertDialogBuilder3.setTitle(getString(R.string.string_settingCounterResetAllUserTitle))
                                            .setMessage(getString(R.string.string_settingCounterResetAllUserContent))
                                            .setPositiveButton(getString(R.string.string_settingCounterResetAllUserBtn), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // password dialog
                                                    if(passcodeDialog != null){
                                                        passcodeDialog.dismiss();
                                                    }
                                                    passcodeDialog = new PasscodeDialog(requireContext());
                                                    // The passcode dialog gets a title and message only;
                                                    // its three optional texts are null.
                                                    passcodeDialog.setText(
                                                            getString(R.string.string_settingCounterResetAllUserTitle),
                                                            getString(R.string.string_settingCounterResetAllUserPasscodeContent),
                                                            null,null,null
                                                    ).setListener(new PasscodeDialog.DialogListener() {
                                                        // The passcode dialog's three buttons do nothing;
                                                        // everything happens in fillContent.
                                                        @Override
                                                        public void leftBtn() {}

                                                        @Override
                                                        public void rightBtn() {}

                                                        @Override
                                                        public void centerBtn() {}

                                                        @Override
                                                        public void fillContent(String content) {
                                                            // Checking starts only once exactly six characters
                                                            // have been entered; shorter input is ignored.
                                                            if(content.length() == 6){
                                                                // validate the passcode ======
                                                                // get the month year like: 2001/05
                                                                long currentTime = System.currentTimeMillis();
                                                                // The expected code is derived from a fixed string
                                                                // and the device's current year and month, so the
                                                                // code changes each calendar month.
                                                                String currentMonth =  new SimpleDateFormat("yyyy/MM").format(new Date(currentTime));
                                                                String correctPassword = "SQLmPOS-20001219-"+currentMonth;
                                                                // The first six characters of the hash are mapped to
                                                                // digits with Character.getNumericValue(c) % 10.
                                                                // Digits stay as they are and letters a–z map to
                                                                // 10–35, keeping the last digit. For example,
                                                                // "9c0e4a" maps to 9, 12→2, 0, 14→4, 4, 10→0, giving
                                                                // "920440".
                                                                String shaResult = Hash.getSHA256StrJava(correctPassword).substring(0,6);
                                                                String hashResult = "";
                                                                for (char c : shaResult.toCharArray()){
                                                                    hashResult += String.valueOf( Character.getNumericValue(c) % 10 );
                                                                }

                                                                // A match opens the second confirmation; a mismatch
                                                                // clears the input and closes the passcode dialog,
                                                                // so the user must hold the button again.
                                                                if(hashResult.equals(content)){

                                                                    // confirm to delete all ======
                                                                    MaterialAlertDialogBuilder materialAlertDialogBuilder3 = new MaterialAlertDialogBuilder(requireActivity());
                                                                    materialAlertDialogBuilder3.setTitle(getString(R.string.string_settingCounterResetAllUserDoubleTitle))
                                                                            .setMessage(getString(R.string.string_settingCounterResetAllUserDoubleContent))
                                                                            .setPositiveButton(getString(R.string.string_settingCounterResetAllUserDoubleBtn), new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                    // The user table is emptied and one default ADMIN
                                                                                    // user, built with fixed arguments, is inserted on a
                                                                                    // worker thread. A toast confirms it on the UI
                                                                                    // thread.
                                                                                    Thread thread_user = new Thread(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            PosSysDatabase.getInstance(requireContext()).userDAO().deleteAll();
                                                                                            PosSysDatabase.getInstance(requireContext()).userDAO().insert(new UserEntity("ADMIN","ADMIN", "123456", true,true,100.0,true,true,true,true,true,true,true,true));
                                                                                            requireActivity().runOnUiThread(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                    Toast.makeText(requireContext(), getString(R.string.string_settingCounterResetAllUserSuccessfully), Toast.LENGTH_LONG).show();
                                                                                                }
                                                                                            });
                                                                                        }
                                                                                    });
                                                                                    thread_user.start();
                                                                                }
                                                                            })
                                                                            .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                }
                                                                            });
                                                                    // Any previous second confirmation is dismissed
                                                                    // before the new one is created.
                                                                    if(reset_dialog != null){
                                                                        reset_dialog.dismiss();
                                                                    }
                                                                    reset_dialog = materialAlertDialogBuilder3.create();
                                                                    // add red style
                                                                    reset_dialog.show();
                                                                    // getButton() returns the buttons only after show(),
                                                                    // so the colours are set after the dialog is shown.
                                                                    reset_dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                                                                    reset_dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                                                                    // =======

                                                                    passcodeDialog.dismiss();

                                                                }else{
                                                                    // Wrong code: toast, shake the field, clear it and
                                                                    // close the dialog.
                                                                    Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                                    // shock！
                                                                    Animation anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                                    passcodeDialog.mLayout.etPassword.startAnimation(anim);
                                                                    passcodeDialog.mLayout.etPassword.setText("");
                                                                    passcodeDialog.dismiss();
                                                                }

                                                            }
                                                        }
                                                    });
                                                    // Shown after the listener is attached, so
                                                    // fillContent is in place before any input.
                                                    passcodeDialog.show();
                                                }
                                            })
                                            .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                    // Before the first confirmation opens, any passcode or
                                    // confirmation dialog left from an earlier attempt is closed.
                                    if(passcodeDialog != null){
                                        passcodeDialog.dismiss();
                                    }
                                    if(reset_dialog != null){
                                        reset_dialog.dismiss();
                                    }
                                    if(dialog != null){
                                        dialog.dismiss();
                                    }
                                    // The first confirmation is kept in dialog so that
                                    // closeAllWindow and onDestroyView can dismiss it.
                                    dialog = materialAlertDialogBuilder3.create();
                                    // add red style
                                    dialog.show();
                                    // The button colours are set after show(), for the same reason
                                    // as with the second confirmation.
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                                    // Set after the prompt is shown; the next press clears it
                                    // again.
                                    isLongPressing = true;
                                }
                            }
                        }, LONG_PRESS_DURATION);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cancel the delayed long press action if touch is released or canceled
                        longPressHandler.removeCallbacksAndMessages(null);
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own press handling
                // still sees it.
                return false;
            });
        }

        // Refresh the profile fields when the license profile is updated.
        androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(requireContext().getApplicationContext())
                .registerReceiver(profileUpdatedReceiver,
                        new android.content.IntentFilter("licenseProfileUpdatedLOCALBROADCAST"));

        // The receiver registered just above is removed in onDestroyView, so each created view
        // registers it once.
        return binding.getRoot();
    }

    // re-render the profile + logo fields with fresh data (called on broadcast)
    private void rebindProfileFields() {
        // Returns early when the view is gone or there is no profile yet, so a broadcast arriving
        // after onDestroyView is harmless.
        if (binding == null || mainActivity == null || mainActivity.mainViewModel == null
                || mainActivity.mainViewModel.POSProfile == null) {
            return;
        }
        // Rebinds the same fields as the server refresh (not product or counter id), then the
        // logo. Any exception is logged.
        try {
            InformationEntity p = mainActivity.mainViewModel.POSProfile;
            binding.settingCompanyname.setText(p.company);
            binding.settingProject.setText(p.project);
            binding.settingLocation.setText(p.location);
            binding.settingRegisterNo.setText(p.registerNo);
            binding.settingAddress1.setText(p.address1);
            binding.settingAddress2.setText(p.address2);
            binding.settingAddress3.setText(p.address3);
            binding.settingAddress4.setText(p.address4);
            binding.settingAddress5.setText(p.address5);
            binding.settingFooter1.setText(p.footer1);
            binding.settingFooter2.setText(p.footer2);
            binding.settingServerUrl.setText(p.serverURL);
            binding.settingDefaultCustomerCode.setText(p.fromTo);
            binding.settingDefaultCompanyName.setText(p.companyTo);
            if (p.linkServer) {
                binding.settingLicenseLinkServer.setText(getString(R.string.string_settingCounterLinkServer));
            } else {
                binding.settingLicenseLinkServer.setText(getString(R.string.string_settingCounterNoLinkServer));
            }
            binding.settingLicenseExpiredDate.setText(p.expireDate);
            // The logo is refreshed too, because an activation may have changed hasLogo or the
            // saved image.
            applyCompanyLogoToHeader();
        } catch (Exception e) {
            android.util.Log.d("rebindProfileFields", e.toString());
        }
    }

    // render the counter page logo from the current profile (with saved-file fallback)
    private void applyCompanyLogoToHeader() {
        // Same guard as rebindProfileFields; it also protects the call made from onCreateView.
        if (binding == null || mainActivity == null || mainActivity.mainViewModel == null
                || mainActivity.mainViewModel.POSProfile == null) {
            return;
        }
        // The bitmap held in the view model is preferred. The saved file is read only when that
        // bitmap is missing and the profile says a logo exists.
        Bitmap bitmap = mainActivity.mainViewModel.companyLogo;
        // Reload the saved logo into companyLogo if hasLogo is set
        // but the in-memory bitmap is empty.
        if (bitmap == null && mainActivity.mainViewModel.POSProfile.hasLogo) {
            // A bitmap loaded from the file is cached back into the view model, so later calls
            // skip the file read. A read failure is ignored and the logo stays hidden.
            try {
                bitmap = new com.valsaren.sqlmpos.ui.utills.BitmapUtils()
                        .getBitmap("companyLogo.jpg", requireContext());
                if (bitmap != null) {
                    mainActivity.mainViewModel.companyLogo = bitmap;
                }
            } catch (Exception ignored) {
            }
        }
        // Show the image only when a bitmap exists AND the profile says it's available.
        if (bitmap != null && mainActivity.mainViewModel.POSProfile.hasLogo) {
            // Shown only when both a bitmap and hasLogo are present. For example, a cached bitmap
            // with hasLogo false stays hidden, and hasLogo true with no readable file also stays
            // hidden.
            binding.settingCompanyLogo.setImageBitmap(bitmap);
            binding.settingCompanyLogo.setVisibility(View.VISIBLE);
        } else {
            // The drawable is cleared as well as hidden, so an old logo does not remain on the
            // view.
            binding.settingCompanyLogo.setImageDrawable(null);
            binding.settingCompanyLogo.setVisibility(View.GONE);
        }
    }

    // close all window
    private void closeAllWindow(){
        // Dismisses each tracked popup and dialog that exists, but keeps the references; the open
        // handlers then replace the popup they need.
        if(ActivateLicensePopWin != null){
            ActivateLicensePopWin.dismiss();
        }
        if(ServerUrlEditorPopWin != null){
            ServerUrlEditorPopWin.dismiss();
        }
        if(InfoEditorPopWin != null){
            InfoEditorPopWin.dismiss();
        }
        if(passcodeDialog != null){
            passcodeDialog.dismiss();
        }
        if(dialog != null){
            dialog.dismiss();
        }
        if(reset_dialog != null){
            reset_dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered first. requireContext() can throw if the fragment is
        // already detached, so the call is guarded.
        super.onDestroyView();
        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager
                    .getInstance(requireContext().getApplicationContext())
                    .unregisterReceiver(profileUpdatedReceiver);
        } catch (Exception ignored) {
        }
        // binding is cleared before the dismissals, so the async callbacks' null guards see the
        // view as gone.
        binding = null;
        // cancel all window
        if(ActivateLicensePopWin != null){
            // Every popup and dialog this fragment may have opened is closed so none outlives the
            // view.
            ActivateLicensePopWin.dismiss();
        }
        if(ServerUrlEditorPopWin != null){
            ServerUrlEditorPopWin.dismiss();
        }
        if(InfoEditorPopWin != null){
            InfoEditorPopWin.dismiss();
        }
        if(passcodeDialog != null){
            passcodeDialog.dismiss();
        }
        if(dialog != null){
            dialog.dismiss();
        }
        if(reset_dialog != null){
            reset_dialog.dismiss();
        }
        if(sweetAlertHandler != null){
            // Closes the connection-test progress dialog if one was ever created.
            sweetAlertHandler.dismissDialog(requireContext());
        }
        // clear all window
        reset_dialog = null;
        // Clearing the references makes the next onCreateView and closeAllWindow start with no
        // stale windows.
        passcodeDialog = null;
        ActivateLicensePopWin = null;
        ServerUrlEditorPopWin = null;
        InfoEditorPopWin = null;
    }

    // get SweetAlertHandler
    private SweetAlertHandler getSweetAlertHandler() {
        // Lazily creates the single handler instance; later calls return that same instance.
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        return sweetAlertHandler;
    }

    /**
     * Shows the effective timeouts in seconds, as read through OkHttpClientHandler; for example 30
     * is shown as "30s".
     */
    private void refreshTimeoutButtons() {
        int apiTimeout = OkHttpClientHandler.getApiTimeout(requireContext());
        int fileTimeout = OkHttpClientHandler.getFileTimeout(requireContext());
        binding.settingApiTimeoutBtn.setText(apiTimeout + "s");
        binding.settingFileTimeoutBtn.setText(fileTimeout + "s");
    }

    /**
     * Prefills the stored value or the given default and saves only a positive integer under
     * spKey, then refreshes both buttons.
     */
    private void showTimeoutEditDialog(String title, String spKey, int defaultVal) {
        android.content.SharedPreferences sp = requireContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Reads the same "setting" preferences file that the reset button clears.
        int currentValue = sp.getInt(spKey, defaultVal);

        // build input view
        android.widget.LinearLayout container = new android.widget.LinearLayout(requireContext());
        container.setOrientation(android.widget.LinearLayout.VERTICAL);
        // setPadding takes pixels, so the inset is not scaled by screen density.
        container.setPadding(48, 16, 48, 0);

        com.google.android.material.textfield.TextInputLayout til =
                new com.google.android.material.textfield.TextInputLayout(
                        requireContext(), null,
                        com.google.android.material.R.attr.textInputOutlinedStyle);
        // An outlined text field with a clear-text icon and an "s" suffix, so the unit is always
        // visible.
        til.setHint(getString(R.string.string_settingTimeoutDialogTitle));
        til.setEndIconMode(com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT);
        til.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        til.setSuffixText("s");

        com.google.android.material.textfield.TextInputEditText et =
                new com.google.android.material.textfield.TextInputEditText(til.getContext());
        // Numeric keyboard with digits only. Any rejected value is handled by the save handler
        // below.
        et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        et.setText(String.valueOf(currentValue));

        // The edit text must be a child of the TextInputLayout for the hint, suffix and clear icon
        // to apply to it.
        til.addView(et);
        container.addView(til);

        new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireActivity())
                .setTitle(title)
                .setView(container)
                .setPositiveButton(getString(R.string.string_generalSave), (dialog, which) -> {
                    // Input is trimmed before parsing. For example, "45" saves 45, "0" shows "Must
                    // be > 0", and "" or "99999999999" (beyond int range) raises
                    // NumberFormatException and shows "Invalid number". The dialog closes in every
                    // case, so an invalid entry needs a reopen.
                    String input = et.getText().toString().trim();
                    try {
                        int v = Integer.parseInt(input);
                        if (v <= 0) {
                            Toast.makeText(requireContext(), "Must be > 0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The value is saved with apply(), so it is written asynchronously; the
                        // buttons are refreshed at once.
                        requireContext().getSharedPreferences("setting", Context.MODE_PRIVATE)
                                .edit().putInt(spKey, v).apply();
                        refreshTimeoutButtons();
                    } catch (NumberFormatException e) {
                        Toast.makeText(requireContext(), "Invalid number", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.string_generalCancel), null)
                .show();

        // auto-focus + show keyboard
        et.requestFocus();
        // The 200 ms delay lets the dialog's window become visible and focused before the keyboard
        // is requested. The cursor is then moved to the end of the prefilled value.
        et.postDelayed(() -> {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
            et.setSelection(et.getText().length());
        }, 200);
    }

}
