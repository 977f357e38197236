/*
 * Settings and start screen for kiosk mode. The operator picks an order layout, per-stage
 * timeouts, auto counter and auto resume switches, and coin acceptor unit id, USB device and baud
 * rate. Layout, timeouts and switches persist in the private "kiosk_settings" preferences file;
 * acceptor settings are written into MainActivity's shared POSProfile and then to the database on
 * worker threads. Start runs verifyPasswordAndStartKiosk, optionally opens a counter, then
 * checkCashMachineBeforeStart, and ends in doStartKioskMode, which navigates to the pick screen
 * with a bundle of mode flags and timeouts. The counter open and close listeners share
 * cashierDoingName, cashierDoingPasscode, gotUser and lastCounter with the worker threads they
 * start and join.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskHome;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.ui.cashDrawer.CashDrawerHelper;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.counter.CounterValue;
import com.valsaren.sqlmpos.ui.home.CloseCounterInfoPopUpWindow;
import com.valsaren.sqlmpos.ui.home.OpenCounterInfoPopUpWindow;
import com.valsaren.sqlmpos.ui.kiosk.KioskPayment.CoinAcceptorPlc;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;
import com.secure.keygen.SecureKeyGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;

/**
 * Counter listeners are built in onCreate before any view exists, and the views are wired in
 * onCreateView. Both listeners read the popup fields only when clicked, so a popup created later
 * is the one they see.
 */
public class KioskHomeFragment extends Fragment {

    /**
     * Every setting key below is stored in this one private preferences file. The mode is stored
     * as its display label, so renaming a label in modeList changes what loadSavedSettings
     * restores and what doStartKioskMode matches.
     */
    private static final String KIOSK_SETTINGS_PREFS = "kiosk_settings";
    private static final String KEY_MODE = "kiosk_mode";
    private static final String KEY_PICK_TIMEOUT_ENABLED = "pick_timeout_enabled";
    /**
     * Timeout values are stored as the raw trimmed text typed by the operator, with no validation
     * here; parseTimeout only interprets them when kiosk starts.
     */
    private static final String KEY_PICK_TIMEOUT_VALUE = "pick_timeout_value";
    private static final String KEY_CART_TIMEOUT_ENABLED = "cart_timeout_enabled";
    private static final String KEY_CART_TIMEOUT_VALUE = "cart_timeout_value";
    private static final String KEY_PAYMENT_TIMEOUT_ENABLED = "payment_timeout_enabled";
    private static final String KEY_PAYMENT_TIMEOUT_VALUE = "payment_timeout_value";
    private static final String KEY_INVOICE_TIMEOUT_ENABLED = "invoice_timeout_enabled";
    private static final String KEY_INVOICE_TIMEOUT_VALUE = "invoice_timeout_value";
    /**
     * When on and no counter is open, Start opens a counter first. It also gates the close counter
     * popup in showCloseCounterPopup. The default when unsaved is false.
     */
    private static final String KEY_AUTO_COUNTER_ENABLED = "auto_counter_enabled";
    /**
     * Written by the auto resume switch and read by loadAutoResumeSetting, with false as the
     * default.
     */
    private static final String KEY_AUTO_RESUME_ENABLED = "auto_resume_enabled";

    private View rootView;
    /**
     * Current open counter popup; it is replaced and the old one dismissed each time
     * verifyPasswordAndStartKiosk shows a new one.
     */
    private OpenCounterInfoPopUpWindow openCounterPopWin;
    private CloseCounterInfoPopUpWindow closeCounterPopWin;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * At most one passcode dialog is kept: every flow that shows one first dismisses the previous
     * instance held here.
     */
    private PasscodeDialog passcodeDialog;
    /**
     * Set by the user lookup thread to the looked-up user's password, compared inside the passcode
     * dialog, and copied into POSProfile.passcode after a counter opens or closes.
     */
    private String cashierDoingPasscode;
    private String cashierDoingName;
    /**
     * Written on the lookup thread and read on the UI thread only after join() returns; join
     * guarantees the write is visible to the reader.
     */
    private boolean gotUser = false;
    /**
     * The counter row being opened or closed. After every write it is replaced by a fresh read of
     * the same closedNo, and closeCounter returns at once if it is null.
     */
    private CounterEntity lastCounter;

    private View.OnClickListener cancelOpenOnClickListener;
    private View.OnClickListener openCounterOnClickListener;
    private View.OnClickListener closeCounterOnClickListener;
    private View.OnClickListener forceCloseCounterOnClickListener;
    private View.OnClickListener cancelCloseOnClickListener;
    
    // Mode adapter kept as a field so it can be re-bound to the dropdown on click and on resume.
    private ArrayAdapter<String> modeAdapter;

    /**
     * Creates a fragment with no arguments; nothing in this class reads fragment arguments.
     */
    public static KioskHomeFragment newInstance() {
        return new KioskHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained here because both counter flows send "changeCashierLOCALBROADCAST" through it.
        // It needs the activity to be attached, which holds in onCreate.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        // Builds the cancel and open listeners once per fragment instance.
        // closeCounterOnClickListener is left null here and built lazily by showCloseCounterPopup.
        setupCounterListeners();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kiosk_home, container, false);
        // Kept for later view lookups in onResume and doStartKioskMode, and as the anchor for the
        // popups. It is replaced on each onCreateView.
        rootView = root;

        // Setup dropdown for order mode selection
        TextInputLayout orderModeLayout = root.findViewById(R.id.kiosk_home_modeTextField);
        AutoCompleteTextView orderModeAutoComplete = root.findViewById(R.id.kiosk_home_modeAutoComplete);
        // List order is the dropdown order. The strings double as stored values and are compared
        // literally later: "Split View Mode" sets isSplitMode, "Product List Mode" sets
        // isProductListMode, and any other text, including "Category Grid Mode", leaves both
        // false.
        ArrayList<String> modeList = new ArrayList<String>();
        modeList.add("Category Grid Mode");
        modeList.add("Split View Mode");
        modeList.add("Product List Mode");
        
        // ArrayAdapter with a no-op filter so it doesn't filter as user types
        modeAdapter = new ArrayAdapter<String>(requireContext(),
            R.layout.single_drop_down, R.id.singleDropDown_Text, modeList) {
            @Override
            public android.widget.Filter getFilter() {
                return new android.widget.Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        // The constraint is ignored, so the dropdown always lists all three modes.
                        // A normal filter would narrow it to entries matching the field's current
                        // text; with "Split View Mode" already shown, only that one entry would
                        // appear.
                        FilterResults results = new FilterResults();
                        // Always return full list, ignoring what user typed
                        results.values = modeList;
                        results.count = modeList.size();
                        return results;
                    }
                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        // With the fixed three-item list the count is always 3, so the invalidated
                        // branch runs only if modeList were emptied.
                        if (results != null && results.count > 0) {
                            notifyDataSetChanged();
                        } else {
                            notifyDataSetInvalidated();
                        }
                    }
                };
            }
        };
        
        // The dropdown is optional in the layout; every lookup of it below is null-checked the
        // same way.
        if (orderModeAutoComplete != null) {
            orderModeAutoComplete.setThreshold(0);
            orderModeAutoComplete.setAdapter(modeAdapter);

            // Save selection immediately when an item is picked.
            orderModeAutoComplete.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    String selected = (String) parent.getItemAtPosition(position);
                    // The picked label is saved at once, so the choice persists even if kiosk is
                    // never started.
                    saveModeSetting(selected);
                }
            });

            // Re-bind the adapter and open the dropdown on each click.
            orderModeAutoComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AutoCompleteTextView tv = (AutoCompleteTextView) v;
                    tv.setThreshold(0);
                    tv.setAdapter(modeAdapter);
                    // Opening the list explicitly on each tap shows it even when the field already
                    // holds a selection.
                    tv.showDropDown();
                }
            });
        }

        // Setup timeout switches and their value fields
        setupTimeoutSwitch(root, R.id.kiosk_home_pickTimeoutSwitch, R.id.kiosk_home_pickTimeoutTextField, KEY_PICK_TIMEOUT_ENABLED, KEY_PICK_TIMEOUT_VALUE);
        // Each call ties one switch to its text field's enabled state and alpha and saves the
        // switch state under its own key; the four stages share the same logic.
        setupTimeoutSwitch(root, R.id.kiosk_home_cartTimeoutSwitch, R.id.kiosk_home_cartTimeoutTextField, KEY_CART_TIMEOUT_ENABLED, KEY_CART_TIMEOUT_VALUE);
        setupTimeoutSwitch(root, R.id.kiosk_home_paymentTimeoutSwitch, R.id.kiosk_home_paymentTimeoutTextField, KEY_PAYMENT_TIMEOUT_ENABLED, KEY_PAYMENT_TIMEOUT_VALUE);
        setupTimeoutSwitch(root, R.id.kiosk_home_invoiceTimeoutSwitch, R.id.kiosk_home_invoiceTimeoutTextField, KEY_INVOICE_TIMEOUT_ENABLED, KEY_INVOICE_TIMEOUT_VALUE);

        // Setup timeout value text change listeners (saves on every change)
        setupTimeoutValueListener(root, R.id.kiosk_home_pickTimeoutEditText, KEY_PICK_TIMEOUT_VALUE);
        // These watchers are attached before loadSavedSettings calls setText, so loading fires
        // afterTextChanged and writes the loaded values straight back to the same keys.
        setupTimeoutValueListener(root, R.id.kiosk_home_cartTimeoutEditText, KEY_CART_TIMEOUT_VALUE);
        setupTimeoutValueListener(root, R.id.kiosk_home_paymentTimeoutEditText, KEY_PAYMENT_TIMEOUT_VALUE);
        setupTimeoutValueListener(root, R.id.kiosk_home_invoiceTimeoutEditText, KEY_INVOICE_TIMEOUT_VALUE);

        // Setup auto counter switch
        setupAutoCounterSwitch(root);
        // The auto counter and auto resume switches only save their state when toggled; no other
        // view changes with them.
        setupAutoResumeSwitch(root);
        // Reads the current acceptor values from POSProfile into the views and registers the USB
        // state receiver, which onDestroy unregisters.
        setupCoinAcceptorSettings(root);

        // Load saved values on startup
        loadSavedSettings(root, modeAdapter);

        // Update initial state of input fields based on current switch state
        updateInputFieldStates(root);

        // Setup Start button with password verification
        Button btnStartKiosk = root.findViewById(R.id.btn_start_kiosk);
        // Start is the only entry into kiosk mode from this screen; every path to doStartKioskMode
        // begins here or in the open counter listener.
        if (btnStartKiosk != null) {
            btnStartKiosk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyPasswordAndStartKiosk(v);
                }
            });
        }

        return root;
    }

    /**
     * Runs each time the screen returns, including after leaving kiosk mode.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Re-bind the cached mode adapter.
        if (rootView != null && modeAdapter != null) {
            // The adapter is set on the dropdown again here each time the screen resumes, so the
            // list still shows all three modes after returning.
            AutoCompleteTextView tv = rootView.findViewById(R.id.kiosk_home_modeAutoComplete);
            if (tv != null) {
                tv.setThreshold(0);
                tv.setAdapter(modeAdapter);
            }
        }

        // Show Close Counter popup when requested after exiting kiosk
        MainActivity activity = (MainActivity) requireActivity();
        // The flag is cleared before showing, so a later onResume does not show the popup again.
        // showCloseCounterPopup may still decide not to show it.
        if (activity.shouldShowCloseCounterAfterExit) {
            activity.shouldShowCloseCounterAfterExit = false;
            showCloseCounterPopup();
        }
    }

    private void showCloseCounterPopup() {
        // Only when auto counter is enabled and a counter is open
        if (!loadAutoCounterSetting()) {
            return;
        }
        // POSProfile.counterOpening is the in-memory record of whether a counter is open; with
        // none open there is nothing to close.
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
            return;
        }

        // The current cashier pre-fills the popup. The listener later reads whatever id is in the
        // popup at click time, which may differ.
        String cashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;

        // Dismiss if already showing
        if (closeCounterPopWin != null) {
            // Dismissing any earlier popup and passcode dialog keeps a single instance of each on
            // screen.
            closeCounterPopWin.dismiss();
        }
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }

        // Built lazily because setupCounterListeners leaves this listener null.
        if (closeCounterOnClickListener == null) {
            setupCloseCounterListener();
        }

        closeCounterPopWin = new CloseCounterInfoPopUpWindow(requireActivity(), null, cashier, false, cancelCloseOnClickListener, closeCounterOnClickListener, null);
        // Shown centred over rootView, so the view must already be created, which holds once
        // onResume runs.
        closeCounterPopWin.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    private void setupCloseCounterListener() {
        // Close flow: look up the typed cashier, ask for a 6-digit passcode, then close the
        // counter for POSProfile.closedNo on a worker thread that the UI thread joins.
        closeCounterOnClickListener = new View.OnClickListener() {
            private String CounterCashier;

            @Override
            public void onClick(View v) {
                // The cashier id is read from the popup at click time, not from POSProfile.
                CounterCashier = closeCounterPopWin.getCashier();

                if (CounterCashier.isEmpty()) {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalEmptyUser), Toast.LENGTH_LONG).show();
                } else {
                    // The lookup blocks the UI thread through join. When no user matches,
                    // a toast is shown and the passcode dialog does not open.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The query runs on a worker thread while the UI thread waits in join,
                            // so the handler reads its result synchronously.
                            UserEntity currentUser = PosSysDatabase.getInstance(getContext()).userDAO().findUserByLoginId(CounterCashier);
                            if (currentUser != null) {
                                // The typed id becomes closeCashier and POSProfile.cashier inside
                                // closeCounter.
                                cashierDoingName = CounterCashier;
                                cashierDoingPasscode = currentUser.password;
                                gotUser = true;
                            } else {
                                gotUser = false;
                            }
                        }
                    });
                    thread.start();

                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        // An interrupt while waiting is rethrown unchecked rather than continuing
                        // with an unknown gotUser.
                        throw new RuntimeException(e);
                    }

                    if (!gotUser) {
                        Toast.makeText(requireActivity(), getString(R.string.string_generalEmptyUser), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Replaces any passcode dialog left from another flow before creating this
                    // one.
                    if (passcodeDialog != null) {
                        passcodeDialog.dismiss();
                    }

                    passcodeDialog = new PasscodeDialog(requireContext());
                    passcodeDialog.setText(getString(R.string.string_homeCloseCounterPopUpWinTitle),
                            getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                                @Override
                                public void fillContent(String content) {
                                    // The dialog reports every change. Only exactly 6 characters
                                    // trigger a check, so "12345" does nothing and the operator
                                    // keeps typing.
                                    if (content.length() == 6) {
                                        boolean check;
                                        // The user's stored password is tried first. On a mismatch
                                        // SecureKeyGenerator.verify gets a second chance, and any
                                        // exception from it leaves check false.
                                        if (cashierDoingPasscode.equals(content)) {
                                            check = true;
                                        } else {
                                            check = false;
                                            try {
                                                check = SecureKeyGenerator.verify(content);
                                            } catch (Exception ignored) {
                                            }
                                        }

                                        if (check) {
                                            // Both windows are dismissed before the blocking
                                            // database work, so neither stays on screen during it.
                                            passcodeDialog.dismiss();
                                            // Dismiss popup
                                            closeCounterPopWin.dismiss();
                                            ((MainActivity) requireActivity()).lockOrientation();

                                            // Reads the counter row for the current closedNo; when
                                            // one exists it closes it with the bills of that
                                            // closedNo and then reads the updated row back.
                                            Thread insertCounter = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                            lastCounter = PosSysDatabase.getInstance(getContext()).counterDao()
                                                                    .getByColesdNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo);
                                                            if (lastCounter != null) {
                                                                ArrayList<BillEntity> curBillList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).IOHDDao()
                                                                        .findWithClosedNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo));
                                                                // closeCounter runs on this worker thread. Its
                                                                // navigation is posted with runOnUiThread, so it
                                                                // executes only after the UI thread leaves join and
                                                                // this click handler returns.
                                                                closeCounter(curBillList);
                                                                lastCounter = PosSysDatabase.getInstance(getContext()).counterDao()
                                                                        .getByColesdNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo);
                                                            }
                                                        }
                                                        });
                                            insertCounter.start();
                                            try {
                                                // The UI thread blocks here until the counter close
                                                // and database writes finish, so the toast below
                                                // follows them.
                                                insertCounter.join();
                                            } catch (InterruptedException e) {
                                                throw new RuntimeException(e);
                                            }

                                            ((MainActivity) requireActivity()).unlockOrientation();
                                            // Orientation was locked above; unlocking happens only
                                            // after the worker has finished.
                                            Toast.makeText(requireActivity(), "Counter closed", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // A wrong 6-digit entry shakes and clears the field so
                                            // the operator can retry in the same dialog.
                                            Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                            Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                            passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                            passcodeDialog.mLayout.etPassword.setText("");
                                        }
                                    }
                                }

                                // The dialog's buttons have no extra behaviour here; only
                                // fillContent drives this flow.
                                @Override
                                public void centerBtn() {

                                }

                                @Override
                                public void leftBtn() {

                                }

                                @Override
                                public void rightBtn() {

                                }
                            });

                    passcodeDialog.show();
                }
            }
        };
    }

    // ==================== TIMEOUT SWITCH SETUP ====================

    private void setupTimeoutSwitch(View root, int switchId, int textFieldId,
            String enabledPrefKey, String valuePrefKey) {

        // Both views are optional; when either is missing, the switch gets no listener for this
        // stage.
        LabeledSwitch switchControl = root.findViewById(switchId);
        TextInputLayout textField = root.findViewById(textFieldId);

        if (switchControl != null && textField != null) {
            switchControl.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    // Disabled and half transparent when off, the same rule updateInputFieldStates
                    // applies at startup.
                    textField.setEnabled(isOn);
                    textField.setAlpha(isOn ? 1.0f : 0.5f);
                    saveTimeoutSwitchSetting(enabledPrefKey, isOn);
                }
            });
        }
    }

    /**
     * Saves the field's trimmed text under prefKey after every edit.
     */
    private void setupTimeoutValueListener(View root, int editTextId, String prefKey) {
        TextInputEditText editText = root.findViewById(editTextId);
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed before saving, so " 90 " is stored as "90". An emptied field stores
                    // "", which parseTimeout later treats as off.
                    String val = s.toString().trim();
                    saveTimeoutValueSetting(prefKey, val);
                }
            });
        }
    }

    // ==================== SAVE SETTINGS ====================

    private void saveModeSetting(String mode) {
        // apply() writes asynchronously; the in-memory preferences see the new value immediately.
        SharedPreferences prefs = requireContext().getSharedPreferences(KIOSK_SETTINGS_PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_MODE, mode).apply();
    }

    private void saveTimeoutSwitchSetting(String enabledKey, boolean enabled) {
        SharedPreferences prefs = requireContext().getSharedPreferences(KIOSK_SETTINGS_PREFS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(enabledKey, enabled).apply();
    }

    private void saveTimeoutValueSetting(String valueKey, String value) {
        SharedPreferences prefs = requireContext().getSharedPreferences(KIOSK_SETTINGS_PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString(valueKey, value).apply();
    }

    /**
     * Reads the timeout value from a TextInputEditText.
     * Returns the value in seconds if it is a positive number.
     * Returns -1 if missing or invalid (meaning feature off).
     */
    private int parseTimeout(TextInputEditText editText) {
        // Examples: "90" gives 90; " 0 " and "-5" give -1 because only positive values count;
        // "abc" and "99999999999", which overflows int, throw NumberFormatException and give -1.
        if (editText == null) return -1;
        String val = editText.getText().toString().trim();
        if (val.isEmpty()) return -1;
        try {
            int parsed = Integer.parseInt(val);
            return parsed > 0 ? parsed : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ==================== LOAD SETTINGS ON STARTUP ====================

    private void loadSavedSettings(View root, ArrayAdapter<String> orderModeAdapter) {
        SharedPreferences prefs = requireContext().getSharedPreferences(KIOSK_SETTINGS_PREFS, Context.MODE_PRIVATE);

        // Load order mode
        AutoCompleteTextView orderModeAutoComplete = root.findViewById(R.id.kiosk_home_modeAutoComplete);
        // With nothing saved the dropdown starts on "Split View Mode".
        String savedMode = prefs.getString(KEY_MODE, "Split View Mode");
        if (orderModeAutoComplete != null) {
            orderModeAutoComplete.setThreshold(0);
            orderModeAutoComplete.setAdapter(orderModeAdapter);
            // Passing false sets the text without running the filter, so restoring the value does
            // not pop the dropdown open.
            orderModeAutoComplete.setText(savedMode, false);
            orderModeAutoComplete.setAdapter(orderModeAdapter);
        }

        // Load pick timeout
        LabeledSwitch pickSwitch = root.findViewById(R.id.kiosk_home_pickTimeoutSwitch);
        TextInputEditText pickValue = root.findViewById(R.id.kiosk_home_pickTimeoutEditText);
        // Every timeout stage defaults to enabled with "180" when nothing has been saved.
        boolean pickEnabled = prefs.getBoolean(KEY_PICK_TIMEOUT_ENABLED, true);
        String pickSeconds = prefs.getString(KEY_PICK_TIMEOUT_VALUE, "180");
        if (pickSwitch != null) pickSwitch.setOn(pickEnabled);
        if (pickValue != null) pickValue.setText(pickSeconds);

        // Load cart timeout
        LabeledSwitch cartSwitch = root.findViewById(R.id.kiosk_home_cartTimeoutSwitch);
        TextInputEditText cartValue = root.findViewById(R.id.kiosk_home_cartTimeoutEditText);
        boolean cartEnabled = prefs.getBoolean(KEY_CART_TIMEOUT_ENABLED, true);
        String cartSeconds = prefs.getString(KEY_CART_TIMEOUT_VALUE, "180");
        if (cartSwitch != null) cartSwitch.setOn(cartEnabled);
        if (cartValue != null) cartValue.setText(cartSeconds);

        // Load payment timeout
        LabeledSwitch paymentSwitch = root.findViewById(R.id.kiosk_home_paymentTimeoutSwitch);
        TextInputEditText paymentValue = root.findViewById(R.id.kiosk_home_paymentTimeoutEditText);
        boolean paymentEnabled = prefs.getBoolean(KEY_PAYMENT_TIMEOUT_ENABLED, true);
        String paymentSeconds = prefs.getString(KEY_PAYMENT_TIMEOUT_VALUE, "180");
        if (paymentSwitch != null) paymentSwitch.setOn(paymentEnabled);
        if (paymentValue != null) paymentValue.setText(paymentSeconds);

        // Load invoice timeout
        LabeledSwitch invoiceSwitch = root.findViewById(R.id.kiosk_home_invoiceTimeoutSwitch);
        TextInputEditText invoiceValue = root.findViewById(R.id.kiosk_home_invoiceTimeoutEditText);
        boolean invoiceEnabled = prefs.getBoolean(KEY_INVOICE_TIMEOUT_ENABLED, true);
        String invoiceSeconds = prefs.getString(KEY_INVOICE_TIMEOUT_VALUE, "180");
        if (invoiceSwitch != null) invoiceSwitch.setOn(invoiceEnabled);
        if (invoiceValue != null) invoiceValue.setText(invoiceSeconds);

        // Load auto counter
        LabeledSwitch autoCounterSwitch = root.findViewById(R.id.kiosk_home_autoCounterSwitch);
        // Auto counter and auto resume both default to off.
        boolean autoCounterEnabled = prefs.getBoolean(KEY_AUTO_COUNTER_ENABLED, false);
        if (autoCounterSwitch != null) autoCounterSwitch.setOn(autoCounterEnabled);

        LabeledSwitch autoResumeSwitch = root.findViewById(R.id.kiosk_home_autoResumeSwitch);
        boolean autoResumeEnabled = prefs.getBoolean(KEY_AUTO_RESUME_ENABLED, false);
        if (autoResumeSwitch != null) autoResumeSwitch.setOn(autoResumeEnabled);
    }

    /**
     * Updates the enabled/disabled state of all timeout input fields
     * based on their corresponding switch states.
     * Greyed out (disabled) when switch is OFF, enabled when switch is ON.
     */
    private void updateInputFieldStates(View root) {
        // Pick mode
        LabeledSwitch pickSwitch = root.findViewById(R.id.kiosk_home_pickTimeoutSwitch);
        TextInputLayout pickField = root.findViewById(R.id.kiosk_home_pickTimeoutTextField);
        if (pickSwitch != null && pickField != null) {
            // Reads the switch state just restored by loadSavedSettings, so this must run after it
            // or the fields would reflect the layout default.
            boolean isOn = pickSwitch.isOn();
            pickField.setEnabled(isOn);
            pickField.setAlpha(isOn ? 1.0f : 0.5f);
        }

        // Cart mode
        LabeledSwitch cartSwitch = root.findViewById(R.id.kiosk_home_cartTimeoutSwitch);
        TextInputLayout cartField = root.findViewById(R.id.kiosk_home_cartTimeoutTextField);
        if (cartSwitch != null && cartField != null) {
            boolean isOn = cartSwitch.isOn();
            cartField.setEnabled(isOn);
            cartField.setAlpha(isOn ? 1.0f : 0.5f);
        }

        // Payment mode
        LabeledSwitch paymentSwitch = root.findViewById(R.id.kiosk_home_paymentTimeoutSwitch);
        TextInputLayout paymentField = root.findViewById(R.id.kiosk_home_paymentTimeoutTextField);
        if (paymentSwitch != null && paymentField != null) {
            boolean isOn = paymentSwitch.isOn();
            paymentField.setEnabled(isOn);
            paymentField.setAlpha(isOn ? 1.0f : 0.5f);
        }

        // Invoice mode
        LabeledSwitch invoiceSwitch = root.findViewById(R.id.kiosk_home_invoiceTimeoutSwitch);
        TextInputLayout invoiceField = root.findViewById(R.id.kiosk_home_invoiceTimeoutTextField);
        if (invoiceSwitch != null && invoiceField != null) {
            boolean isOn = invoiceSwitch.isOn();
            invoiceField.setEnabled(isOn);
            invoiceField.setAlpha(isOn ? 1.0f : 0.5f);
        }
    }

    /**
     * Only calls through; all setup happens in onCreate and onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // ==================== COUNTER LOGIC ====================

    private void setupCounterListeners() {
        // Dismisses the open counter popup without opening anything; it checks for null because it
        // may fire after the popup field was cleared or never set.
        cancelOpenOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openCounterPopWin != null) {
                    openCounterPopWin.dismiss();
                }
            }
        };

        // Open flow: look up the typed cashier, ask for a passcode, insert a new counter row under
        // an incremented closedNo, optionally sync from the server, then start kiosk.
        openCounterOnClickListener = new View.OnClickListener() {
            private String CounterCashier;

            @Override
            public void onClick(View v) {
                CounterCashier = openCounterPopWin.getCashier();

                if (CounterCashier.isEmpty()) {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalEmptyUser), Toast.LENGTH_SHORT).show();
                } else {
                    // An empty balance becomes "0.00" so Double.valueOf on the worker thread can
                    // parse it. requireNonNull throws if the field's text is null.
                    if (Objects.requireNonNull(openCounterPopWin.balance.getText()).toString().isEmpty()) {
                        openCounterPopWin.balance.setText("0.00");
                    }

                    // Find user
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserEntity user = PosSysDatabase.getInstance(getContext()).userDAO().findUserByLoginId(CounterCashier);
                            if (user != null) {
                                cashierDoingName = CounterCashier;
                                cashierDoingPasscode = user.password;
                                gotUser = true;
                            } else {
                                gotUser = false;
                            }
                        }
                    });
                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    // Only a found user reaches the passcode dialog; otherwise the else branch
                    // shows the empty user toast.
                    if (gotUser) {
                        // Show password dialog
                        if (passcodeDialog != null) {
                            passcodeDialog.dismiss();
                        }

                        passcodeDialog = new PasscodeDialog(requireContext());
                        passcodeDialog.setText(getString(R.string.string_homeOpenCounterPopUpWinTitle),
                                getString(R.string.string_generalPlsEnterPassword), null, null, null).setListener(new PasscodeDialog.DialogListener() {
                                    @Override
                                    public void fillContent(String content) {
                                        // Same rule as the close flow: only exactly 6 characters
                                        // are checked, the stored password first and
                                        // SecureKeyGenerator.verify second.
                                        if (content.length() == 6) {
                                            boolean check;
                                            if (cashierDoingPasscode.equals(content)) {
                                                check = true;
                                            } else {
                                                check = false;
                                                try {
                                                    check = SecureKeyGenerator.verify(content);
                                                } catch (Exception ignored) {
                                                }
                                            }

                                            if (check) {
                                                passcodeDialog.dismiss();
                                                openCounterPopWin.dismiss();
                                                ((MainActivity) requireActivity()).lockOrientation();

                                                // All counter and profile writes for opening happen
                                                // on this worker thread while the UI thread waits in
                                                // join below.
                                                Thread insertCounter = new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // openTime is formatted as "yyyy/MM/dd HH:mm:ss" in
                                                        // the device's default zone; closeCounter later
                                                        // parses this field to compute duration.
                                                        long timestamp = System.currentTimeMillis();
                                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                                        Date date = new Date(timestamp);

                                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo =
                                                                String.valueOf(Integer.valueOf(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo) + 1);
                                                        // closedNo was just parsed as an int and
                                                        // incremented, so "41" becomes "42"; text that is
                                                        // not a number throws on this thread. The new row is
                                                        // keyed by that number, and the balance text is
                                                        // parsed with Double.valueOf, so "0.00" becomes 0.0.
                                                        lastCounter = new CounterEntity(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo,
                                                                CounterCashier, simpleDateFormat.format(date), Double.valueOf(openCounterPopWin.balance.getText().toString()));
                                                            // The profile save, counter insert and cash drawer
                                                            // opening balance run in one database transaction,
                                                            // so they commit together.
                                                            PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                ((MainActivity) requireActivity()).saveInfoNoThread();
                                                                PosSysDatabase.getInstance(getContext()).counterDao().insert(lastCounter);
                                                                CashDrawerHelper.recordOpenBalance(getContext(),
                                                                        (MainActivity) requireActivity(),
                                                                        lastCounter.closeNo,
                                                                        lastCounter.openCashier,
                                                                        lastCounter.openTime,
                                                                        lastCounter.openBalance);
                                                                }
                                                            });

                                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier = CounterCashier;
                                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode = cashierDoingPasscode;
                                                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening = true;

                                                        // Sent after counter insertion but before the
                                                        // POSProfile cashier and counterOpening fields above
                                                        // are all set? No: the fields are set just before
                                                        // this, so receivers see the new cashier.
                                                        Intent intent = new Intent("changeCashierLOCALBROADCAST");
                                                        localBroadcastManager.sendBroadcast(intent);

                                                        // Read back so lastCounter holds the row as stored,
                                                        // including any values the database fills in.
                                                        lastCounter = PosSysDatabase.getInstance(getContext()).counterDao()
                                                                .getByColesdNo(((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo);
                                                    }
                                                });
                                                insertCounter.start();
                                                try {
                                                    // Blocks the UI thread until the counter is
                                                    // inserted, so the sync and kiosk start below see
                                                    // counterOpening true.
                                                    insertCounter.join();
                                                } catch (InterruptedException e) {
                                                    throw new RuntimeException(e);
                                                }

                                                ((MainActivity) requireActivity()).unlockOrientation();

                                                // Sync if needed
                                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                                                    // The sync checkboxes are read only when the profile
                                                    // is linked to a server; otherwise they are ignored
                                                    // and not saved.
                                                    boolean syncAll = openCounterPopWin.syncAllCheckBox.isChecked();
                                                    boolean syncInfo = openCounterPopWin.syncInfoCheckBox.isChecked();

                                                    // Save checkbox state for next open
                                                    requireContext().getSharedPreferences("open_counter_prefs", Context.MODE_PRIVATE)
                                                            .edit()
                                                            .putBoolean("syncAll", syncAll)
                                                            .putBoolean("syncInfo", syncInfo)
                                                            .apply();

                                                    // The later delayed updates capture this activity
                                                    // reference rather than calling requireActivity
                                                    // again.
                                                    MainActivity mainActivity = (MainActivity) requireActivity();

                                                    if (syncInfo) {
                                                        // Profile info sync is independent of the full sync
                                                        // below; both, either or neither may run.
                                                        mainActivity.autoActivateFromServer();
                                                    }

                                                    if (syncAll) {
                                                        mainActivity.updateUsers();
                                                        mainActivity.updatePayments();
                                                        mainActivity.updateTax();
                                                        mainActivity.updateProduct();
                                                        // The full sync is staggered: four updates now, four
                                                        // more after 2000 ms and four after 4000 ms. The
                                                        // no-argument Handler binds to this thread's looper,
                                                        // which is the UI thread here.
                                                        new Handler().postDelayed(() -> {
                                                            mainActivity.updateBarcode();
                                                            mainActivity.updateStockGroup();
                                                            mainActivity.updatePromotions();
                                                            mainActivity.updatePriceTag();
                                                        }, 2000);
                                                        new Handler().postDelayed(() -> {
                                                            mainActivity.updateCustomers();
                                                            mainActivity.updateCategory();
                                                            mainActivity.updateCategoryProduct();
                                                            mainActivity.updateTemplate();
                                                        }, 4000);
                                                    }
                                                }

                                                // Counter opened → start kiosk
                                                startKioskMode();
                                            } else {
                                                // Wrong password
                                                ((MainActivity) requireActivity()).unlockOrientation();
                                                // Wrong password in the open flow: toast, shake and
                                                // clear, leaving the popup and dialog open for
                                                // another try.
                                                Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                                passcodeDialog.mLayout.etPassword.setText("");
                                            }
                                        }
                                    }

                                    @Override
                                    public void centerBtn() {

                                    }

                                    @Override
                                    public void leftBtn() {

                                    }

                                    @Override
                                    public void rightBtn() {

                                    }
                                });

                        // Shown only after a user was found; the counter is opened from
                        // fillContent, not here.
                        passcodeDialog.show();
                    } else {
                        // This handler already runs on the UI thread, so the toast is simply
                        // posted to run after it returns.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(requireActivity(), getString(R.string.string_generalEmptyUser), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        };

        // Dismisses the close counter popup without closing the counter.
        cancelCloseOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeCounterPopWin != null) {
                    closeCounterPopWin.dismiss();
                }
            }
        };

        // Built on demand by showCloseCounterPopup, which checks for null.
        closeCounterOnClickListener = null; // will be set up when needed
        forceCloseCounterOnClickListener = null; // not used in kiosk
    }

    private void setupAutoCounterSwitch(View root) {
        LabeledSwitch autoCounterSwitch = root.findViewById(R.id.kiosk_home_autoCounterSwitch);
        if (autoCounterSwitch != null) {
            autoCounterSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    // Only persists the value; it takes effect the next time Start or the close
                    // counter popup reads it.
                    saveAutoCounterSetting(isOn);
                }
            });
        }
    }

    private void setupAutoResumeSwitch(View root) {
        LabeledSwitch autoResumeSwitch = root.findViewById(R.id.kiosk_home_autoResumeSwitch);
        if (autoResumeSwitch != null) {
            autoResumeSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    saveAutoResumeSetting(isOn);
                }
            });
        }
    }

    /**
     * Wire the coin/bill acceptor settings on the Kiosk Home config page. Unit id, USB
     * device and baud rate are read from and written back to {@code InformationEntity}
     * via background threads.
     */
    private void setupCoinAcceptorSettings(@NonNull View root) {
        // This profile is the same object MainActivity holds, so edits below change it in memory
        // at once and are then persisted on worker threads.
        final InformationEntity profile = ((MainActivity) requireActivity()).mainViewModel.POSProfile;

        // ---- Unit ID ----
        TextInputEditText unitIdEdit = root.findViewById(R.id.kiosk_home_coinAcceptorUnitId);
        if (unitIdEdit != null) {
            unitIdEdit.setText(String.valueOf(profile.coinAcceptorUnitId));
            // The value is committed when the field loses focus, not on each keystroke. "7" gives
            // 7; anything that fails to parse gives 0.
            unitIdEdit.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    int parsed;
                    try {
                        parsed = Integer.parseInt(unitIdEdit.getText().toString().trim());
                    } catch (Exception ignored) {
                        parsed = 0x00;
                    }
                    profile.coinAcceptorUnitId = parsed;
                    final int unitIdValue = parsed;
                    // Fire-and-forget write; nothing waits for it or reports failure.
                    new Thread(() -> PosSysDatabase.getInstance(getContext()).informationDAO()
                            .setCoinAcceptorUnitId(unitIdValue)).start();
                }
            });
        }

        // ---- USB device picker: opens a VID:PID picker dialog ----
        final com.google.android.material.button.MaterialButton usbDevicePickerBtn =
                root.findViewById(R.id.kiosk_home_coinAcceptorUsbDevicePicker);
        if (usbDevicePickerBtn != null) {
            // The label is filled before the first tap and refreshed by the USB state receiver and
            // by the picker's buttons.
            updateCoinAcceptorUsbPickerLabel();
            usbDevicePickerBtn.setOnClickListener(v -> showCoinAcceptorUsbPickerDialog());
        }

        // ---- Baud rate ----
        final Spinner baudSpinner = root.findViewById(R.id.kiosk_home_coinAcceptorBaud);
        if (baudSpinner != null) {
            // The spinner position indexes this array directly, so the order of bauds and labels
            // must match.
            final Integer[] bauds = {9600, 19200, 38400, 57600, 115200};
            java.util.ArrayList<String> labels = new java.util.ArrayList<>();
            for (int b : bauds) labels.add(String.valueOf(b));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    requireContext(), android.R.layout.simple_spinner_item, labels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            baudSpinner.setAdapter(adapter);

            int currentBaud = profile.coinAcceptorBaud;
            // Selects the stored baud if it is in the list; when it is not, no selection is made
            // here.
            for (int i = 0; i < bauds.length; i++) {
                if (bauds[i] == currentBaud) {
                    baudSpinner.setSelection(i);
                    break;
                }
            }

            baudSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    int newBaud = bauds[position];
                    // Skips the write when the spinner reports the value already stored, such as
                    // when setSelection above restores it.
                    if (newBaud == profile.coinAcceptorBaud) return;
                    profile.coinAcceptorBaud = newBaud;
                    new Thread(() -> PosSysDatabase.getInstance(getContext()).informationDAO()
                            .setCoinAcceptorBaud(newBaud)).start();
                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> parent) {}
            });
        }

        // ---- Manual cash machine reset ----
        MaterialButton resetCashMachineBtn = root.findViewById(R.id.btn_reset_cash_machine);
        if (resetCashMachineBtn != null) {
            // Asks for confirmation before resetting; this reset never starts kiosk mode.
            resetCashMachineBtn.setOnClickListener(v -> confirmResetCashMachineOnly());
        }

        // ---- Live USB connection state badge ----
        updateCoinAcceptorUsbStateRow();
        // Registered once per fragment; the null guard inside makes repeat calls no-ops.
        registerCoinAcceptorUsbStateReceiver();
    }

    /** Refresh the USB picker's label to show the currently-picked device, or a hint
     * if nothing is picked. Match by VID:PID against UsbManager.getDeviceList(); when the
     * device is not attached we fall back to the raw VID:PID. */
    private void updateCoinAcceptorUsbPickerLabel() {
        // The receiver may fire after the view is gone or the fragment detached, so both are
        // checked before touching views.
        if (rootView == null || !isAdded()) return;
        com.google.android.material.button.MaterialButton btn =
                rootView.findViewById(R.id.kiosk_home_coinAcceptorUsbDevicePicker);
        if (btn == null) return;
        String vidPid = ((MainActivity) requireActivity()).mainViewModel.POSProfile.coinAcceptorUsbVidPid;
        // With no device chosen the button shows the no device hint.
        if (vidPid == null || vidPid.isEmpty()) {
            btn.setText(R.string.string_coinAcceptorSettingNoDevice);
            return;
        }
        UsbManager usb = (UsbManager) requireContext().getSystemService(Context.USB_SERVICE);
        if (usb == null) {
            btn.setText(vidPid);
            return;
        }
        // Look up the friendly name from the current attached devices when available.
        String friendly = vidPid;
        // The stored value is the "vid:pid" text written by the picker. When it parses and a
        // matching device is attached, the button shows that device's name and the id.
        int[] vp = com.valsaren.sqlmpos.ui.kiosk.KioskPayment.CoinAcceptorUsbSerial.parseVidPid(vidPid);
        if (vp != null) {
            for (UsbDevice d : usb.getDeviceList().values()) {
                if (d.getVendorId() == vp[0] && d.getProductId() == vp[1]) {
                    String name = d.getProductName();
                    if (name == null || name.isEmpty()) name = d.getDeviceName();
                    // Example: a device named "Acceptor" stored as "1234:5678" shows "Acceptor
                    // (1234:5678)". With no product or device name it shows "USB (1234:5678)".
                    friendly = (name != null ? name : "USB") + " (" + vidPid + ")";
                    break;
                }
            }
        }
        btn.setText(friendly);
    }

    /** Ask the operator to confirm before resetting the cash machine. */
    private void confirmResetCashMachineOnly() {
        // Reset runs only from the positive button; cancel closes the dialog.
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.string_kioskCashResetConfirmTitle)
                .setMessage(R.string.string_kioskCashResetConfirmMessage)
                .setPositiveButton(R.string.string_kioskCashReset, (d, w) -> resetCashMachineOnly())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Reset the cash machine on a background thread and report the outcome on the UI thread. */
    private void resetCashMachineOnly() {
        final InformationEntity profile = ((MainActivity) requireActivity()).mainViewModel.POSProfile;
        // Opens the acceptor, resets it and closes it on a worker thread; try-with-resources
        // closes the connection even when reset throws.
        new Thread(() -> {
            try (CoinAcceptorPlc plc = CoinAcceptorPlc.open(requireContext(), profile)) {
                plc.reset();
                requireActivity().runOnUiThread(() -> {
                    // The result arrives later; if the fragment has been detached meanwhile,
                    // nothing is shown.
                    if (!isAdded()) return;
                    Toast.makeText(requireActivity(), R.string.string_kioskCashResetDone,
                            Toast.LENGTH_SHORT).show();
                });
            } catch (Exception e) {
                // Exceptions without a message fall back to toString, so the toast always names a
                // reason.
                String reason = e.getMessage() == null ? e.toString() : e.getMessage();
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded()) return;
                    Toast.makeText(requireActivity(),
                            getString(R.string.string_kioskCashResetFailed, reason),
                            Toast.LENGTH_SHORT).show();
                });
            }
        }, "KioskCashManualReset").start();
    }

    /**
     * Used both for the permission PendingIntent and the receiver filter; the intent is limited to
     * this package and the receiver is not exported.
     */
    private static final String ACTION_KIOSK_CASH_USB_PERMISSION =
            "com.valsaren.sqlmpos.KIOSK_CASH_USB_PERMISSION";

    /** Refresh the USB connection badge from the attached devices, or from the sticky
     * {@code USB_STATE} broadcast when no device is attached. */
    private void updateCoinAcceptorUsbStateRow() {
        // Called from the USB receiver as well as setup, so it checks the view and attachment
        // first.
        if (rootView == null || !isAdded()) return;
        TextView state = rootView.findViewById(R.id.kiosk_home_coinAcceptorUsbStatus);
        if (state == null) return;

        // Count attached devices.
        UsbManager usb = (UsbManager) requireContext().getSystemService(Context.USB_SERVICE);
        // Counts attached devices with the same vendor-id exclusion the picker uses, so the badge
        // count matches the picker list.
        int deviceCount = 0;
        if (usb != null) {
            for (UsbDevice d : usb.getDeviceList().values()) {
                if (d.getVendorId() == 0x1D6B) continue; // skip Linux root hubs
                deviceCount++;
            }
        }

        int bgColor;
        String text;
        // Green with the device count when any device is attached, for example a count of 2
        // formatted into the host state string.
        if (deviceCount > 0) {
            bgColor = Color.parseColor("#C8E6C9"); // green
            text = getString(R.string.string_coinAcceptorSettingUsbStateHost, deviceCount);
        } else {
            // No device attached: fall back to the sticky USB_STATE broadcast.
            Intent usbState = requireContext().registerReceiver(
                    null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
            // Registering a null receiver returns the last sticky USB_STATE broadcast without
            // subscribing. A missing broadcast reads as not connected.
            boolean connected = usbState != null && usbState.getBooleanExtra("connected", false);
            boolean host = usbState != null && usbState.getBooleanExtra("host_connected", false);
            // Three amber cases: connected with host connected, connected only, and neither, each
            // with its own message.
            if (connected && host) {
                bgColor = Color.parseColor("#FFE0B2"); // amber
                text = getString(R.string.string_coinAcceptorSettingUsbStateDevice);
            } else if (connected) {
                bgColor = Color.parseColor("#FFE0B2"); // amber
                text = getString(R.string.string_coinAcceptorSettingUsbStateHostNone);
            } else {
                bgColor = Color.parseColor("#FFE0B2"); // amber
                text = getString(R.string.string_coinAcceptorSettingUsbStateIdle);
            }
        }
        state.setText(text);
        // The tint is applied through ViewCompat so it works on every API level the app supports.
        androidx.core.view.ViewCompat.setBackgroundTintList(state, ColorStateList.valueOf(bgColor));
    }

    /**
     * Listens for attach, detach and USB state changes and refreshes both the badge and the picker
     * label.
     */
    private BroadcastReceiver coinAcceptorUsbStateReceiver;

    private void registerCoinAcceptorUsbStateReceiver() {
        // A non-null receiver means it is already registered, so a second registration is skipped.
        if (coinAcceptorUsbStateReceiver != null) return;
        coinAcceptorUsbStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                updateCoinAcceptorUsbStateRow();
                updateCoinAcceptorUsbPickerLabel();
            }
        };
        IntentFilter f = new IntentFilter();
        f.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        f.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        f.addAction("android.hardware.usb.action.USB_STATE");
        try {
            // The flag overload exists from API 33; older versions use the plain registration.
            // Registration failures are ignored and the badge then updates only on setup.
            if (Build.VERSION.SDK_INT >= 33) {
                requireContext().registerReceiver(coinAcceptorUsbStateReceiver, f, Context.RECEIVER_NOT_EXPORTED);
            } else {
                requireContext().registerReceiver(coinAcceptorUsbStateReceiver, f);
            }
        } catch (Exception ignored) {}
    }

    private void unregisterCoinAcceptorUsbStateReceiver() {
        // Clears the field after unregistering so a later register call can create a new receiver.
        if (coinAcceptorUsbStateReceiver == null) return;
        try { requireContext().unregisterReceiver(coinAcceptorUsbStateReceiver); } catch (Exception ignored) {}
        coinAcceptorUsbStateReceiver = null;
    }

    /**
     * Pop a picker dialog listing every currently-attached USB device (excluding VID
     * 0x1D6B). For each row, shows the friendly product name plus VID:PID plus a chip
     * that shows whether the default usb-serial prober has a driver for it. On OK, writes
     * the chosen VID:PID to {@code InformationEntity.coinAcceptorUsbVidPid} off-thread.
     */
    private void showCoinAcceptorUsbPickerDialog() {
        // Collects four parallel lists with one entry per shown device; index i refers to the same
        // device in each list.
        UsbManager usb = (UsbManager) requireContext().getSystemService(Context.USB_SERVICE);
        final ArrayList<UsbDevice> devices = new ArrayList<>();
        final ArrayList<String> vidPids = new ArrayList<>();
        final ArrayList<String> names = new ArrayList<>();
        final ArrayList<Boolean> driverOk = new ArrayList<>();
        if (usb != null) {
            for (UsbDevice d : usb.getDeviceList().values()) {
                // Skip root hubs (VID 0x1D6B); every other attached device is shown.
                if (d.getVendorId() == 0x1D6B) continue;
                // Name fallback: product name, then device name, then the literal "USB device".
                String nm = d.getProductName();
                if (nm == null || nm.isEmpty()) nm = d.getDeviceName();
                if (nm == null || nm.isEmpty()) nm = "USB device";
                boolean ok;
                // The driver chip reflects whether the default prober returns a driver; a probe
                // that throws counts as unsupported.
                try {
                    ok = com.hoho.android.usbserial.driver.UsbSerialProber
                            .getDefaultProber().probeDevice(d) != null;
                } catch (Exception e) { ok = false; }
                devices.add(d);
                // Decimal vendor and product ids joined by a colon; this exact text is what gets
                // stored and compared with coinAcceptorUsbVidPid.
                vidPids.add(d.getVendorId() + ":" + d.getProductId());
                names.add(nm);
                driverOk.add(ok);
            }
        }

        com.google.android.material.dialog.MaterialAlertDialogBuilder builder =
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.string_coinAcceptorSettingPickerTitle);

        // With nothing to pick, only an informational dialog with OK is shown and no setting
        // changes.
        if (devices.isEmpty()) {
            builder.setView(getLayoutInflater().inflate(R.layout.dialog_usb_picker_empty, null))
                    .setPositiveButton(android.R.string.ok, null);
            builder.show();
            return;
        }

        final InformationEntity profile =
                ((MainActivity) requireActivity()).mainViewModel.POSProfile;
        final int initialIdx;
        String prevVidPid = profile.coinAcceptorUsbVidPid;
        // Stays -1 when nothing is stored or the stored device is not attached, which leaves no
        // row checked.
        int found = -1;
        if (prevVidPid != null && !prevVidPid.isEmpty()) {
            for (int i = 0; i < vidPids.size(); i++) {
                if (prevVidPid.equals(vidPids.get(i))) { found = i; break; }
            }
        }
        initialIdx = found;

        // A one-element array lets the click lambda and getView share and update the checked
        // index.
        final int[] checkedIdx = { initialIdx };
        android.widget.ArrayAdapter<String> pickerAdapter = new android.widget.ArrayAdapter<String>(
                requireContext(), R.layout.dialog_usb_picker_row, vidPids) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                // Reuses row views the list recycles and inflates only when none is given.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.dialog_usb_picker_row, parent, false);
                }
                android.widget.RadioButton radio = convertView.findViewById(R.id.usbPickerRow_radio);
                // Radio state comes from checkedIdx, not from the list's own choice state, so it
                // must be redrawn after each pick.
                radio.setChecked(position == checkedIdx[0]);
                ((TextView) convertView.findViewById(R.id.usbPickerRow_name)).setText(names.get(position));
                ((TextView) convertView.findViewById(R.id.usbPickerRow_vidpid)).setText(vidPids.get(position));
                TextView chip = convertView.findViewById(R.id.usbPickerRow_chip);
                boolean ok = driverOk.get(position);
                chip.setText(getString(ok
                        ? R.string.string_coinAcceptorSettingDriverSupported
                        : R.string.string_coinAcceptorSettingDriverUnsupported));
                int bg = ok ? Color.parseColor("#C8E6C9") : Color.parseColor("#FFE0B2");
                int fg = ok ? Color.parseColor("#1B5E20") : Color.parseColor("#E65100");
                androidx.core.view.ViewCompat.setBackgroundTintList(chip, ColorStateList.valueOf(bg));
                chip.setTextColor(fg);
                return convertView;
            }
        };
        builder.setSingleChoiceItems(pickerAdapter, initialIdx, (d, which) -> {
            checkedIdx[0] = which;
            // Refreshes the adapter so getView redraws every radio against the new checkedIdx.
            android.widget.ListView lv = ((AlertDialog) d).getListView();
            if (lv != null) ((android.widget.ArrayAdapter<?>) lv.getAdapter()).notifyDataSetChanged();
        });

        builder.setPositiveButton(android.R.string.ok, (d, w) -> {
            int idx = checkedIdx[0];
            // Pressing OK with no row picked changes nothing.
            if (idx < 0 || idx >= vidPids.size()) return;
            String vp = vidPids.get(idx);
            // Re-picking the current device skips the database write and label refresh.
            if (vp.equals(profile.coinAcceptorUsbVidPid)) return;
            profile.coinAcceptorUsbVidPid = vp;
            new Thread(() -> PosSysDatabase.getInstance(getContext())
                    .informationDAO().setCoinAcceptorUsbVidPid(vp)).start();
            updateCoinAcceptorUsbPickerLabel();
        });
        // Clear is offered only when the stored device is among the attached rows; if it is stored
        // but not attached, the dialog has no Clear button.
        if (initialIdx >= 0) {
            // Only offer Clear when there's something to clear.
            builder.setNeutralButton(R.string.string_coinAcceptorSettingPickerClear, (d, w) -> {
                // Clearing stores an empty string, which checkCashMachineBeforeStart treats as no
                // configured device.
                profile.coinAcceptorUsbVidPid = "";
                new Thread(() -> PosSysDatabase.getInstance(getContext())
                        .informationDAO().setCoinAcceptorUsbVidPid("")).start();
                updateCoinAcceptorUsbPickerLabel();
            });
        }
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    private void saveAutoResumeSetting(boolean enabled) {
        SharedPreferences prefs = requireContext().getSharedPreferences(KIOSK_SETTINGS_PREFS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_AUTO_RESUME_ENABLED, enabled).apply();
    }

    private boolean loadAutoResumeSetting() {
        SharedPreferences prefs = requireContext().getSharedPreferences(KIOSK_SETTINGS_PREFS, Context.MODE_PRIVATE);
        // Unsaved means auto resume is off.
        return prefs.getBoolean(KEY_AUTO_RESUME_ENABLED, false);
    }

    private void verifyPasswordAndStartKiosk(View v) {
        // Cashier, passcode and counter state are captured at tap time, and the dialog's listener
        // compares against these snapshots.
        String cashier = ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier;
        String passcode = ((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode;
        boolean counterOpening = ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening;
        boolean autoCounterEnabled = loadAutoCounterSetting();

        // If counter is not open and auto counter is off, prompt user to open counter
        if (!autoCounterEnabled && !counterOpening) {
            // With auto counter off, Start requires a counter already open from elsewhere.
            Toast.makeText(requireActivity(), "Please open counter first", Toast.LENGTH_SHORT).show();
            return;
        }

        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }

        passcodeDialog = new PasscodeDialog(requireContext());
        passcodeDialog.setText("Start Kiosk Mode", getString(R.string.string_generalPlsEnterPassword), null, null, null)
                .setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void fillContent(String content) {
                        if (content.length() == 6) {
                            boolean check;
                            // The profile's current passcode is tried first, then
                            // SecureKeyGenerator.verify, with exceptions treated as a failed
                            // check.
                            if (passcode.equals(content)) {
                                check = true;
                            } else {
                                check = false;
                                try {
                                    check = SecureKeyGenerator.verify(content);
                                } catch (Exception ignored) {
                                }
                            }

                            if (check) {
                                passcodeDialog.dismiss();

                                // Auto counter on with no open counter shows the open counter
                                // popup, whose listener starts kiosk after opening. A counter
                                // already open goes straight to startKioskMode.
                                if (autoCounterEnabled && !counterOpening) {
                                    // Auto counter ON: show Open Counter popup first
                                    if (openCounterPopWin != null) {
                                        openCounterPopWin.dismiss();
                                    }
                                    // The popup is pre-filled with the snapshot cashier and uses
                                    // the listeners built in onCreate.
                                    openCounterPopWin = new OpenCounterInfoPopUpWindow(requireActivity(), null, cashier,
                                            cancelOpenOnClickListener, openCounterOnClickListener);
                                    openCounterPopWin.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                                } else {
                                    // Counter already open: proceed directly to kiosk
                                    startKioskMode();
                                }
                            } else {
                                Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                passcodeDialog.mLayout.etPassword.setText("");
                            }
                        }
                    }

                    @Override
                    public void centerBtn() {}

                    @Override
                    public void leftBtn() {}

                    @Override
                    public void rightBtn() {}
                });

        passcodeDialog.show();
    }

    /**
     * Every start passes through the cash machine preflight; doStartKioskMode is reached only from
     * there or from its follow-ups.
     */
    private void startKioskMode() {
        // Step 1: Check cash machine status over USB before proceeding.
        checkCashMachineBeforeStart();
    }

    /** Run the actual kiosk start sequence. Called when the cash machine is clear, after a
     * successful reset, or when the cash machine check could not be completed. */
    private void doStartKioskMode() {
        // Save kiosk state
        ((MainActivity) requireActivity()).saveKioskModeState(true);

        // Read current settings from views
        AutoCompleteTextView modeAutoComplete = rootView.findViewById(R.id.kiosk_home_modeAutoComplete);
        // The mode comes from the dropdown's current text, not from preferences; with no dropdown
        // the text is "", which sets neither mode flag.
        String selectedMode = modeAutoComplete != null ? modeAutoComplete.getText().toString() : "";
        boolean isSplitMode = "Split View Mode".equals(selectedMode);
        boolean isProductListMode = "Product List Mode".equals(selectedMode);

        LabeledSwitch pickSwitch = rootView.findViewById(R.id.kiosk_home_pickTimeoutSwitch);
        LabeledSwitch cartSwitch = rootView.findViewById(R.id.kiosk_home_cartTimeoutSwitch);
        LabeledSwitch paymentSwitch = rootView.findViewById(R.id.kiosk_home_paymentTimeoutSwitch);
        LabeledSwitch invoiceSwitch = rootView.findViewById(R.id.kiosk_home_invoiceTimeoutSwitch);
        TextInputEditText pickValue = rootView.findViewById(R.id.kiosk_home_pickTimeoutEditText);
        TextInputEditText cartValue = rootView.findViewById(R.id.kiosk_home_cartTimeoutEditText);
        TextInputEditText paymentValue = rootView.findViewById(R.id.kiosk_home_paymentTimeoutEditText);
        TextInputEditText invoiceValue = rootView.findViewById(R.id.kiosk_home_invoiceTimeoutEditText);

        // A stage is -1 when its switch is off or missing, or its text is not a positive integer.
        // Switch on with "120" gives 120; switch off gives -1 even with "120".
        int pickSeconds = (pickSwitch != null && pickSwitch.isOn()) ? parseTimeout(pickValue) : -1;
        int cartSeconds = (cartSwitch != null && cartSwitch.isOn()) ? parseTimeout(cartValue) : -1;
        int paymentSeconds = (paymentSwitch != null && paymentSwitch.isOn()) ? parseTimeout(paymentValue) : -1;
        int invoiceSeconds = (invoiceSwitch != null && invoiceSwitch.isOn()) ? parseTimeout(invoiceValue) : -1;

        // These six keys are what the pick screen receives; renaming any of them here changes what
        // that screen can read.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSplitMode", isSplitMode);
        bundle.putBoolean("isProductListMode", isProductListMode);
        bundle.putInt("pickTimeoutSeconds", pickSeconds);
        bundle.putInt("cartTimeoutSeconds", cartSeconds);
        bundle.putInt("paymentTimeoutSeconds", paymentSeconds);
        bundle.putInt("invoiceTimeoutSeconds", invoiceSeconds);

        // popUpTo nav_kiosk_home, not inclusive, clears anything above home so the back stack
        // holds home directly under the pick screen.
        Navigation.findNavController(rootView).navigate(
                R.id.nav_kiosk_pick,
                bundle,
                new NavOptions.Builder().setPopUpTo(R.id.nav_kiosk_home, false).build()
        );
    }

    // ==================== Cash-machine startup preflight ====================

    /**
     * Pre-flight on Start Kiosk: open the acceptor over USB, read its status, and
     * decide whether to proceed straight into kiosk or prompt a cash reset.
     *
     * <ul>
     *   <li>Status {@code 0x00} → device is healthy, jump into {@link #doStartKioskMode()}.</li>
     *   <li>Any other status → {@link #showCashResetRequiredDialog(int)}.</li>
     *   <li>Any failure (device not found, permission denied, connection errors) → toast the
     *       reason and fall through to {@link #doStartKioskMode()}.</li>
     * </ul>
     */
    private void checkCashMachineBeforeStart() {
        // Called again from the permission receiver, possibly after the fragment was removed, so
        // it stops if detached.
        if (!isAdded()) return;
        final InformationEntity profile = ((MainActivity) requireActivity()).mainViewModel.POSProfile;
        String vidPid = profile.coinAcceptorUsbVidPid;
        // An empty or null vidPid means no acceptor is configured, so kiosk starts without any USB
        // work.
        if (vidPid == null || vidPid.isEmpty()) {
            // No configured peripheral — start without a cash machine check.
            doStartKioskMode();
            return;
        }

        UsbManager usb = (UsbManager) requireActivity().getSystemService(Context.USB_SERVICE);
        // Looks the stored id up among attached devices; null means it is not plugged in.
        UsbDevice device = com.valsaren.sqlmpos.ui.kiosk.KioskPayment.CoinAcceptorUsbSerial
                .findDevice(usb, vidPid);
        if (device == null) {
            // Configured device is not attached: warn and continue.
            Toast.makeText(requireActivity(),
                    getString(R.string.string_kioskCashConnectFailed, "USB device not found"),
                    Toast.LENGTH_SHORT).show();
            doStartKioskMode();
            return;
        }

        // Without permission the flow pauses here and resumes in the permission receiver, either
        // re-entering this method or starting kiosk.
        if (!usb.hasPermission(device)) {
            requestCashUsbPermission(usb, device);
            return;
        }

        Toast.makeText(requireActivity(), R.string.string_kioskCashInputPreparing,
                Toast.LENGTH_SHORT).show();
        // Opening the device and reading status happen off the UI thread, and the decision is
        // posted back to it.
        new Thread(() -> {
            try (CoinAcceptorPlc plc = CoinAcceptorPlc.open(requireContext(), profile)) {
                int status = plc.readStatus();
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded()) return;
                    // Status 0x00 starts kiosk; any other value, for example 0x03, is shown in the
                    // reset dialog.
                    if (status == 0x00) {
                        doStartKioskMode();
                    } else {
                        showCashResetRequiredDialog(status);
                    }
                });
            } catch (Exception e) {
                String reason = e.getMessage() == null ? e.toString() : e.getMessage();
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded()) return;
                    Toast.makeText(requireActivity(),
                            getString(R.string.string_kioskCashConnectFailed, reason),
                            Toast.LENGTH_SHORT).show();
                    // Continue into kiosk even if the acceptor check fails.
                    doStartKioskMode();
                });
            }
        }, "KioskCashStatusCheck").start();
    }

    /**
     * Held so it can be replaced on a repeat request and unregistered in onDestroy.
     */
    private BroadcastReceiver cashUsbPermissionReceiver;

    private void requestCashUsbPermission(UsbManager usb, UsbDevice device) {
        // A previous pending request's receiver is removed first so only one is ever registered.
        if (cashUsbPermissionReceiver != null) {
            try { requireActivity().unregisterReceiver(cashUsbPermissionReceiver); }
            catch (Exception ignored) {}
            cashUsbPermissionReceiver = null;
        }
        cashUsbPermissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The filter only admits this action, so this is a guard. The receiver unregisters
                // itself because each request gets its own receiver.
                if (!ACTION_KIOSK_CASH_USB_PERMISSION.equals(intent.getAction())) return;
                try { ctx.unregisterReceiver(this); } catch (Exception ignored) {}
                cashUsbPermissionReceiver = null;
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (granted) {
                    // Permission is now held, so the re-entry passes hasPermission and goes on to
                    // read status.
                    checkCashMachineBeforeStart();
                } else {
                    Toast.makeText(requireActivity(),
                            R.string.string_kioskCashInputUsbPermissionDenied, Toast.LENGTH_SHORT).show();
                    // Denied permission shouldn't block the Start Kiosk flow — fall through.
                    doStartKioskMode();
                }
            }
        };
        IntentFilter f = new IntentFilter(ACTION_KIOSK_CASH_USB_PERMISSION);
        // ContextCompat applies the not-exported flag on every API level.
        androidx.core.content.ContextCompat.registerReceiver(requireActivity(), cashUsbPermissionReceiver, f,
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);

        // From API 31 the PendingIntent must be mutable so the system can add
        // EXTRA_PERMISSION_GRANTED to it. The explicit package makes the broadcast reach only this
        // app.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= PendingIntent.FLAG_MUTABLE;
        PendingIntent pi = PendingIntent.getBroadcast(requireActivity(), 0,
                new Intent(ACTION_KIOSK_CASH_USB_PERMISSION).setPackage(requireActivity().getPackageName()),
                flags);
        // The system asks the user, and the answer arrives at the receiver above.
        usb.requestPermission(device, pi);
    }

    /** Offer the operator a reset of the cash machine before entering kiosk mode.
     * Reset starts kiosk on success; Cancel just closes the dialog. */
    private void showCashResetRequiredDialog(int status) {
        // The numeric status is formatted into the message. Cancel leaves kiosk not started.
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.string_kioskCashResetRequiredTitle)
                .setMessage(getString(R.string.string_kioskCashResetRequiredMessage, status))
                .setPositiveButton(R.string.string_kioskCashReset,
                        (d, w) -> resetCashMachineThenStart())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Unlike the manual reset, a successful reset here goes straight into kiosk. A failed reset
     * only shows a toast and does not start kiosk.
     */
    private void resetCashMachineThenStart() {
        final InformationEntity profile = ((MainActivity) requireActivity()).mainViewModel.POSProfile;
        new Thread(() -> {
            try (CoinAcceptorPlc plc = CoinAcceptorPlc.open(requireContext(), profile)) {
                plc.reset();
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded()) return;
                    doStartKioskMode();
                });
            } catch (Exception e) {
                String reason = e.getMessage() == null ? e.toString() : e.getMessage();
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded()) return;
                    Toast.makeText(requireActivity(),
                            getString(R.string.string_kioskCashResetFailed, reason),
                            Toast.LENGTH_SHORT).show();
                });
            }
        }, "KioskCashReset").start();
    }

    private void saveAutoCounterSetting(boolean enabled) {
        // Persists the auto counter switch, read back by loadAutoCounterSetting.
        SharedPreferences prefs = requireContext().getSharedPreferences(KIOSK_SETTINGS_PREFS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_AUTO_COUNTER_ENABLED, enabled).apply();
    }

    private boolean loadAutoCounterSetting() {
        SharedPreferences prefs = requireContext().getSharedPreferences(KIOSK_SETTINGS_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_AUTO_COUNTER_ENABLED, false);
    }

    @Override
    public void onDestroy() {
        // Both receivers are released here; a permission receiver is still registered if the user
        // never answered the request.
        if (cashUsbPermissionReceiver != null) {
            try { requireActivity().unregisterReceiver(cashUsbPermissionReceiver); }
            catch (Exception ignored) {}
            cashUsbPermissionReceiver = null;
        }
        unregisterCoinAcceptorUsbStateReceiver();
        super.onDestroy();
    }

    // ==================== CLOSE COUNTER LOGIC ====================

    private void closeCounter(ArrayList<BillEntity> curBillList) {
        // Runs on the close flow's worker thread, so the database calls below execute off the UI
        // thread.
        if (lastCounter == null) return;

        // Totals are rebuilt from the bills each time, so closing never adds onto stale values.
        lastCounter.totalAmount = 0;
        lastCounter.totalSales = 0;
        lastCounter.totalVoid = 0;
        lastCounter.closed = true;

        long timestamp = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date(timestamp);

        lastCounter.closeTime = simpleDateFormat.format(date);
        lastCounter.totalBillNum = curBillList.size();
        // The close cashier is the id looked up in the close flow, not the cashier who opened the
        // counter.
        lastCounter.closeCashier = cashierDoingName;

        ArrayList<CollectedPayment> allPayment = new ArrayList<>();
        // CASH is always entry 0, even with no cash bills, because colection reads index 0 below.
        allPayment.add(new CollectedPayment("CASH", 0));

        lastCounter.totalExcludedTax = 0;
        lastCounter.totalTax = 0;

        // Example: cash 10.00 with tax 0.60, card 5.00 with tax 0.30, and a voided cash 3.00 with
        // tax 0.18 give sales 15.00, void 3.00, tax 1.08, payments CASH 10.00 and CARD 5.00, and
        // excluded tax 13.92.
        for (int i = 0; i < curBillList.size(); i++) {
            // Every bill is marked closed, voided ones included, before the batch update below.
            curBillList.get(i).closed = true;
            if (!curBillList.get(i).voided) {
                lastCounter.totalSales = Arith.add(lastCounter.totalSales, curBillList.get(i).amount);
                lastCounter.totalAmount = Arith.add(lastCounter.totalAmount, curBillList.get(i).amount);
                boolean add = true;

                for (int j = 0; j < allPayment.size(); j++) {
                    // Payments are grouped by exact payBy text; an unseen type gets a new entry
                    // after the existing ones.
                    if (allPayment.get(j).paymentType.equals(curBillList.get(i).payBy)) {
                        allPayment.get(j).amount = Arith.add(allPayment.get(j).amount, curBillList.get(i).amount);
                        add = false;
                        break;
                    }
                }

                if (add) {
                    allPayment.add(new CollectedPayment(curBillList.get(i).payBy, curBillList.get(i).amount));
                }
            } else {
                lastCounter.totalVoid = Arith.add(lastCounter.totalVoid, curBillList.get(i).amount);
            }
            // Tax is added for every bill, including voided ones.
            lastCounter.totalTax = Arith.add(lastCounter.totalTax, curBillList.get(i).taxAmt);
        }

        lastCounter.totalExcludedTax = Arith.sub(lastCounter.totalAmount, lastCounter.totalTax);
        // Collection is the CASH total only, with other payment types excluded.
        lastCounter.colection = allPayment.get(0).amount;
        // The whole payment breakdown is stored on the counter as a JSON array.
        lastCounter.collectedPayment = new Gson().toJson(allPayment);

        lastCounter.manualInOut = CashDrawerHelper.getManualInOutAmount(getContext(), lastCounter.closeNo);
        lastCounter.manualInOutCount = CashDrawerHelper.getManualInOutCount(getContext(), lastCounter.closeNo);
        // With cash drawer records for this closeNo the drawer balance comes from them; otherwise
        // it is the open balance plus cash, such as 100.00 plus 10.00 giving 110.00.
        if (PosSysDatabase.getInstance(getContext()).cashDrawerDAO().countByCloseNo(lastCounter.closeNo) > 0) {
            lastCounter.drawerBalance = CashDrawerHelper.getDrawerBalance(getContext(), lastCounter.closeNo);
        } else {
            lastCounter.drawerBalance = Arith.add(lastCounter.openBalance, lastCounter.colection);
        }

        // The duration is the period from openTime to closeTime, both parsed with the formatter
        // below in one fixed zone and printed as words by Joda's default period format.
        DateTimeZone MY_TZ = DateTimeZone.forID("Asia/Kuala_Lumpur");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yy/MM/dd HH:mm:ss").withZone(MY_TZ);
        DateTime startDateTime = formatter.parseDateTime(lastCounter.openTime);
        DateTime endDateTime = formatter.parseDateTime(lastCounter.closeTime);
        Period period = new Period(startDateTime, endDateTime);
        PeriodFormatter periodFormatter = PeriodFormat.getDefault();
        lastCounter.duration = periodFormatter.print(period);

        ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier = cashierDoingName;

        // Sent after POSProfile.cashier changes so receivers see the closing cashier.
        Intent intent = new Intent("changeCashierLOCALBROADCAST");
        localBroadcastManager.sendBroadcast(intent);

        ((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode = cashierDoingPasscode;
        ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening = false;

        // Bills, counter row and profile are saved in one transaction, so the closed flags and
        // totals commit together.
        PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
            @Override
            public void run() {
            PosSysDatabase.getInstance(getContext()).IOHDDao().updateAll(curBillList);
            PosSysDatabase.getInstance(getContext()).counterDao().update(lastCounter);
            ((MainActivity) requireActivity()).saveInfoNoThread();
            }
        });

        String closedNo = lastCounter.closeNo;
        // Read back so the settlement auto-send and navigation below use the stored row.
        lastCounter = PosSysDatabase.getInstance(getContext()).counterDao().getByColesdNo(closedNo);

        // Auto-send settlement to WhatsApp if enabled in settings.
        // Non-fatal: any failure is logged and counter close continues normally.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.closeCounterAutoSendWhatsApp) {
            // The auto-send runs only when the profile setting is on; any exception is logged and
            // closing continues.
            try {
                com.valsaren.sqlmpos.ui.utills.WhatsAppOwnAPI.autoSendSettlementOnCloseCounter(
                        (MainActivity) requireActivity(), lastCounter);
            } catch (Exception e) {
                android.util.Log.e("autoSendWA", "kiosk trigger crashed prevented", e);
            }
        }

        // Navigation must run on the UI thread. Posted from this worker, it runs only after the
        // close listener's join returns.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ClosedNo", closedNo);
                    // The settlement screen receives the closed number with auto post and auto
                    // print turned on, and popUpTo keeps kiosk home under it.
                    bundle.putBoolean("AutoPost", true);
                    bundle.putBoolean("AutoPrint", true);
                    ((MainActivity) requireActivity()).mainViewModel.lastTab = CounterValue.CounterTab;
                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_settlement,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_kiosk_home, false).build()
                    );
                }
            }
        });
    }
}
