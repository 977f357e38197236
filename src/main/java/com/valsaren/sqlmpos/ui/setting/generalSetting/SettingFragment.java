/*
 * Shows the POS general settings screen and writes each change back to two places: the in-memory
 * profile held by the activity's view model, and the database through informationDAO on a
 * short-lived worker thread. onCreateView seeds the widgets from POSProfile, from the "calculator"
 * and "user_prefs" SharedPreferences, or from the activity's settingSP. It attaches most change
 * handlers only when userCashier.canSetting allows; otherwise most controls are disabled and
 * answer clicks with a permission toast. Outside changes arrive by broadcast: the customer-change
 * receiver lives from onCreate to onDestroy, the profile-updated receiver from onCreateView to
 * onDestroyView, and a system USB receiver from onResume to onPause. Many asynchronous UI
 * callbacks test binding for null, because onDestroyView clears it.
 */
package com.valsaren.sqlmpos.ui.setting.generalSetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentSettingBinding;
import com.valsaren.sqlmpos.ui.bill.billCalculator.calculator.CalculatorValue;
import com.valsaren.sqlmpos.ui.componments.RenameCodePopUpWindow;
import com.valsaren.sqlmpos.ui.componments.SetPhoneNoPopUpWindow;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.kiosk.KioskPayment.CoinAcceptorUsbSerial;
import com.valsaren.sqlmpos.ui.utills.AuthBackupManager;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class SettingFragment extends Fragment {

    /**
     * br_changeCustomer is registered on localBroadcastManager in onCreate and removed in
     * onDestroy. br_coinAcceptorUsbState is a system receiver, and whether it is null records
     * whether it is currently registered, which lets the register and unregister helpers be called
     * repeatedly from onResume and onPause.
     */
    private BroadcastReceiver br_browsePrinter, br_changeCustomer, br_coinAcceptorUsbState;

    /**
     * Takes no arguments; all state is loaded from the activity's view model and from preferences
     * once the view is created.
     */
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    // 授權資料更新時刷新預設客戶顯示的廣播接收器
    private final BroadcastReceiver profileUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so this can touch views directly;
            // rebindProfileFields returns early when the view is gone or when linkServer hides the
            // block.
            rebindProfileFields();
        }
    };

    /**
     * Non-null only between onCreateView and onDestroyView. Workers and posted runnables that
     * touch views test it first, because a worker can finish after the view has been torn down.
     */
    private FragmentSettingBinding binding;
    /**
     * Cached in onCreateView and used by the listeners to read and write mainViewModel.POSProfile.
     * It must be set before setupCashRoundingControls runs, because that method reads the profile
     * through it.
     */
    private MainActivity mainActivity;
    /**
     * Popup handles are kept so closeAllWindow can dismiss whichever one is open, both before a
     * new popup is shown and when the view is destroyed.
     */
    public PasscodeDialog passcodeDialog;
    public SetPhoneNoPopUpWindow setPhoneNoPopUpWindow;
    private SetPrinterPopUpWindow SetPrinterPopWin;
    public RenameCodePopUpWindow renameCodePopWin;
    private LocalBroadcastManager localBroadcastManager;
    private InformationEntity Info;
    /**
     * Holds the last restart prompt built by the dual-screen or language handler. Each handler
     * dismisses the previous prompt before creating its own, so at most one prompt is on screen.
     */
    public AlertDialog Dialog;

    /**
     * Save handlers are created once in onCreate and passed to the rename and phone-number popups.
     * They read the text field of whatever popup is stored in renameCodePopWin or
     * setPhoneNoPopUpWindow at the moment Save is pressed.
     */
    public View.OnClickListener renameCodeSaveOnClickListener, setWhatsAppPhoneNoSaveOnClickListener;
    private View.OnClickListener saveSetPrinterOnClickListener, cancelSetPrinterOnClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so requireActivity succeeds here.
        // onDestroy uses this same manager instance to unregister.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());

        IntentFilter IntentFilter = new IntentFilter();
        // The action string must match the sender's exactly. Because this receiver stays
        // registered for the fragment's whole lifetime, it can still update POSProfile and the
        // database after the view is gone.
        IntentFilter.addAction("changeCustomerLOCALBROADCAST");
        br_changeCustomer = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // The extra carries a CustomerEntity serialized as JSON, and only its code and
                // companyName are used. When the extra is missing, Gson returns null; the
                // model.code read inside the worker then throws, the catch logs it, and the
                // profile and database stay unchanged.
                String receivedBroadcastCompany = intent.getStringExtra("changeCustomer");
                Gson gson = new Gson();
                CustomerEntity model = gson.fromJson(receivedBroadcastCompany, CustomerEntity.class);

                // The worker runs in this order: in-memory profile first, then the database write,
                // then a UI refresh that reads the values back from the profile. All three sit in
                // one try, so a failure in the database step also skips the refresh.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo = model.code;
                            ((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo = model.companyName;
                            PosSysDatabase.getInstance(requireContext()).informationDAO().setDefaultCustomer(model.code, model.companyName);
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The view may have been destroyed while the worker ran.
                                        // In that case the profile and database are still updated,
                                        // and only the labels are skipped.
                                        if(binding != null) {
                                            binding.settingDefaultCustomerCodeBtn.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo);
                                            binding.settingDefaultCustomerCompanyName.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo);
                                        }
                                    } catch (Exception e) {
                                        Log.d("runOnUiThread", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("search Company", e.toString());
                        }
                    }
                });
                thread.start();
            }
        };
        localBroadcastManager.registerReceiver(br_changeCustomer, IntentFilter);

        // Saves a new currency symbol from the rename popup. The worker writes the database and
        // then posts the profile, popup and label updates to the main thread. join makes onClick
        // wait for the write, but the posted block runs only after onClick returns, because it is
        // queued on the same thread.
        renameCodeSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws if the popup's field has no EditText. The text is used
                // exactly as typed, with no trimming.
                String newCode = Objects.requireNonNull(renameCodePopWin.NameTextField.getEditText()).getText().toString();

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(requireContext()).informationDAO().setCurrencySymbol(newCode);

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol = newCode;
                                // Unlike the toggle handlers, this one changes the in-memory
                                // currencySymbol after the database write, not before it. The
                                // popup is dismissed whatever the state of binding; only the label
                                // and the toast depend on the view still existing.
                                renameCodePopWin.dismiss();
                                if(binding != null) {
                                    binding.settingCurrencySymbolBtn.setText(newCode);
                                    Toast.makeText(getContext(), getString(R.string.string_generalRenameSuccessfully), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
                thread.start();

                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        };

        // Same shape as the currency handler: read the popup field, persist it with
        // setDefaultWhatsAppNo on a worker, then update the profile, close the popup and refresh
        // the button on the main thread. An empty entry is stored as empty, and onCreateView later
        // shows it as a dash.
        setWhatsAppPhoneNoSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newNo = Objects.requireNonNull(setPhoneNoPopUpWindow.NoTextField.getEditText()).getText().toString();

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(requireContext()).informationDAO().setDefaultWhatsAppNo(newNo);

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultWhatsAppNo = newNo;
                                setPhoneNoPopUpWindow.dismiss();
                                if(binding != null) {
                                    binding.settingTitleDefaultWhatsAppNoBtn.setText(newNo);
                                    Toast.makeText(getContext(), getString(R.string.string_generalSaveSuccessfully), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
                thread.start();

                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    /**
     * Kept on the fragment rather than on the view, so the expanded or collapsed state survives
     * view re-creation within the same fragment instance. It is never persisted.
     */
    private boolean cashRoundingHintExpanded = false;

    /**
     * Builds the cash rounding dropdown. The list order is the contract with the stored int:
     * position 0 is none, 1 the first rounding step and 2 the second, matching
     * getCashRoundingModeText. The listener is attached whatever the permission; onCreateView sets
     * the field's enabled state later.
     */
    private void setupCashRoundingControls() {
        ArrayList<String> roundingModes = new ArrayList<>();
        roundingModes.add(getString(R.string.string_cashRoundingModeNone));
        roundingModes.add(getString(R.string.string_cashRoundingMode005));
        roundingModes.add(getString(R.string.string_cashRoundingMode010));

        // The adapter and listener are attached only when the layout's edit text is an
        // AutoCompleteTextView; otherwise only the hint behaviour below is wired.
        if (binding.settingCashRoundingMode.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView actv = (AutoCompleteTextView) binding.settingCashRoundingMode.getEditText();
            actv.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, roundingModes));
            // Passing false for filtering shows the current label without opening the suggestion
            // list.
            actv.setText(getCashRoundingModeText(mainActivity.mainViewModel.POSProfile.cashRoundingMode), false);
            actv.setOnItemClickListener((parent, view, position, id) -> {
                // Positions map directly to mode numbers, and anything unexpected falls back to 0.
                // For example, picking the third row gives position 2, so mode 2 goes into the
                // profile and setCashRoundingMode(2) is called.
                int mode = position == 1 ? 1 : (position == 2 ? 2 : 0);
                mainActivity.mainViewModel.POSProfile.cashRoundingMode = mode;
                // join holds the click handler until the write finishes, so the database matches
                // the profile when the handler returns.
                Thread thread = new Thread(() -> PosSysDatabase.getInstance(getContext()).informationDAO().setCashRoundingMode(mode));
                thread.start();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            });
        }

        updateCashRoundingHint();
        // Each tap flips the flag and redraws the hint.
        binding.settingCashRoundingHint.setOnClickListener(v -> {
            cashRoundingHintExpanded = !cashRoundingHintExpanded;
            updateCashRoundingHint();
        });
    }

    /**
     * Collapsed shows the short string limited to one line; expanded shows the long string with no
     * line limit.
     */
    private void updateCashRoundingHint() {
        binding.settingCashRoundingHint.setText(cashRoundingHintExpanded
                ? getString(R.string.string_cashRoundingHintExpanded)
                : getString(R.string.string_cashRoundingHintCollapsed));
        binding.settingCashRoundingHint.setMaxLines(cashRoundingHintExpanded ? Integer.MAX_VALUE : 1);
    }

    /**
     * Reverse of the dropdown mapping. 1 and 2 get their own labels; every other value, including
     * 0 and unknown numbers, shows the none label.
     */
    private String getCashRoundingModeText(int mode) {
        if (mode == 1) {
            return getString(R.string.string_cashRoundingMode005);
        }
        if (mode == 2) {
            return getString(R.string.string_cashRoundingMode010);
        }
        return getString(R.string.string_cashRoundingModeNone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates and seeds the whole screen. binding and mainActivity must be assigned first,
        // because the helpers below dereference them. canSetting is read while wiring, and some
        // handlers read it again when they fire.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        mainActivity = (MainActivity) requireActivity();

        // The switch shows the opposite of moneyInputNormal: on means modern entry, which is
        // stored as moneyInputNormal false. The toggle handler keeps the same inversion.
        binding.settingModernEntryModeSwitch.setOn(!((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        binding.settingAutoPopUpItemEditorSwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpItemEditor);
        binding.settingAutoPopUpPickPageSwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpPickPage);
        binding.settingBillJoinSameLineListSwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineList);
        binding.settingBillJoinSameLineBarcodeSwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineBarcode);
        binding.settingBillJoinSameLineCategorySwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.billJoinSameLineCategory);
        binding.settingCloseCounterAutoBackupSwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.closeCounterAutoBackup);
        binding.settingCloseCounterAutoSendWASwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.closeCounterAutoSendWhatsApp);
        binding.settingCashAutoKeyboardSwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.cashAutoShowKeyboard);
        // Must run after binding and mainActivity are set, because it reads the profile's rounding
        // mode and the text field.
        setupCashRoundingControls();

        // Pick mode options in index order 0, 1 and 2. The handler maps back by comparing label
        // text, so the three strings must all differ.
        ArrayList<String> pickMode = new ArrayList<>();
        pickMode.add(getString(R.string.string_settingTitlePickMode0));
        pickMode.add(getString(R.string.string_settingTitlePickMode1));
        pickMode.add(getString(R.string.string_settingTitlePickMode2));

        ArrayAdapter<String> stringArrayAdapterMode = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down_stock_group, pickMode);

        if (binding.settingPickMode.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView actv = (AutoCompleteTextView) binding.settingPickMode.getEditText();
            actv.setAdapter(stringArrayAdapterMode);

            // A stored value outside 0 to 2 shows the mode 0 label but stays unchanged in the
            // profile until the user picks an item.
            if (mainActivity.mainViewModel.POSProfile.pickMode == 0)
                actv.setText(getString(R.string.string_settingTitlePickMode0), false);
            else if (mainActivity.mainViewModel.POSProfile.pickMode == 1)
                actv.setText(getString(R.string.string_settingTitlePickMode1), false);
            else if (mainActivity.mainViewModel.POSProfile.pickMode == 2)
                actv.setText(getString(R.string.string_settingTitlePickMode2), false);
            else
                actv.setText(getString(R.string.string_settingTitlePickMode0), false);

            // Attached whatever the permission. The chosen label is turned back into 0, 1 or 2
            // (unknown text becomes 0) and written to the profile, then persisted on a joined
            // worker, so the handler returns only after the database holds the same value.
            actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String select = parent.getItemAtPosition(position).toString();
                    Log.d("PickMOde", "onItemSelected: ");
                    if (select.equals(getString(R.string.string_settingTitlePickMode0)))
                        mainActivity.mainViewModel.POSProfile.pickMode = 0;
                    else if (select.equals(getString(R.string.string_settingTitlePickMode1)))
                        mainActivity.mainViewModel.POSProfile.pickMode = 1;
                    else if (select.equals(getString(R.string.string_settingTitlePickMode2)))
                        mainActivity.mainViewModel.POSProfile.pickMode = 2;
                    else
                        mainActivity.mainViewModel.POSProfile.pickMode = 0;

                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setPickMode(mainActivity.mainViewModel.POSProfile.pickMode);
                        }
                    });

                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }

        //defaultPickPage
        ArrayList<String> pickWay = new ArrayList<>();
        // Same scheme as pick mode, with four options mapped to 0 to 3. A stored value outside
        // that range shows option 0's label.
        pickWay.add(getString(R.string.string_settingTitleDefaultPickWay0));
        pickWay.add(getString(R.string.string_settingTitleDefaultPickWay1));
        pickWay.add(getString(R.string.string_settingTitleDefaultPickWay2));
        pickWay.add(getString(R.string.string_settingTitleDefaultPickWay3));

        ArrayAdapter<String> stringArrayAdapterWay = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down_stock_group, pickWay);

        if (binding.settingDefaultPickPage.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView actv2 = (AutoCompleteTextView) binding.settingDefaultPickPage.getEditText();
            actv2.setAdapter(stringArrayAdapterWay);

            if (mainActivity.mainViewModel.POSProfile.defaultPickWay == 0)
                actv2.setText(getString(R.string.string_settingTitleDefaultPickWay0), false);
            else if (mainActivity.mainViewModel.POSProfile.defaultPickWay == 1)
                actv2.setText(getString(R.string.string_settingTitleDefaultPickWay1), false);
            else if (mainActivity.mainViewModel.POSProfile.defaultPickWay == 2)
                actv2.setText(getString(R.string.string_settingTitleDefaultPickWay2), false);
            else if (mainActivity.mainViewModel.POSProfile.defaultPickWay == 3)
                actv2.setText(getString(R.string.string_settingTitleDefaultPickWay3), false);
            else
                actv2.setText(getString(R.string.string_settingTitleDefaultPickWay0), false);

            // The worker reads defaultPickWay from the profile after this handler has set it, so
            // the persisted value is the one just chosen.
            actv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String select = parent.getItemAtPosition(position).toString();
                    Log.d("PickWay", "onItemSelected: ");
                    if (select.equals(getString(R.string.string_settingTitleDefaultPickWay0)))
                        mainActivity.mainViewModel.POSProfile.defaultPickWay = 0;
                    else if (select.equals(getString(R.string.string_settingTitleDefaultPickWay1)))
                        mainActivity.mainViewModel.POSProfile.defaultPickWay = 1;
                    else if (select.equals(getString(R.string.string_settingTitleDefaultPickWay2)))
                        mainActivity.mainViewModel.POSProfile.defaultPickWay = 2;
                    else if (select.equals(getString(R.string.string_settingTitleDefaultPickWay3)))
                        mainActivity.mainViewModel.POSProfile.defaultPickWay = 3;
                    else
                        mainActivity.mainViewModel.POSProfile.defaultPickWay = 0;

                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setDefaultPickWay(mainActivity.mainViewModel.POSProfile.defaultPickWay);
                        }
                    });

                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }

        // Only the label is set here. The selection listener is attached later in the permission
        // branch; without permission the field is disabled and a click shows a toast.
        // billScanContinuous true shows the continuous label.
        ArrayList<String> scanModes = new ArrayList<>();
        scanModes.add(getString(R.string.string_settingBillScanModeSingle));
        scanModes.add(getString(R.string.string_settingBillScanModeContinuous));
        ArrayAdapter<String> scanModeAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, scanModes);
        if (binding.settingBillScanMode.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView actvScan = (AutoCompleteTextView) binding.settingBillScanMode.getEditText();
            actvScan.setAdapter(scanModeAdapter);
            boolean isCont = ((MainActivity) requireActivity()).mainViewModel.POSProfile.billScanContinuous;
            actvScan.setText(isCont ? getString(R.string.string_settingBillScanModeContinuous) : getString(R.string.string_settingBillScanModeSingle), false);
        }

        //showRef1
        binding.settingShowRef1Switch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.printRef);
        // Both branches attach a toggle listener. The permitted one checks canSetting again when
        // it fires; the other only shows the permission toast.
        if (((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
            binding.settingShowRef1Switch.setEnabled(true);
            binding.settingShowRef1Switch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    if (!mainActivity.mainViewModel.userCashier.canSetting) {
                        Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ((MainActivity) requireActivity()).lockOrientation();
                    // Each switch handler here that writes through informationDAO follows this
                    // order: lock orientation, start the worker, set the profile field, join,
                    // unlock.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setPrintRef(isOn);
                        }
                    });

                    thread.start();
                    mainActivity.mainViewModel.POSProfile.printRef = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });
        } else {
            binding.settingShowRef1Switch.setEnabled(false);
            binding.settingShowRef1Switch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    if (!mainActivity.mainViewModel.userCashier.canSetting) {
                        Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            });
        }

        //calculator pick mode
        //calculator Scale
        //calculator vibration

        SharedPreferences mPref = requireActivity().getSharedPreferences("calculator", 0);

        // The label is filled in for every user, but the option adapter is attached only in the
        // permitted branch, so without permission the field shows the current mode with nothing to
        // pick.
        if (binding.settingCalculatorPickMode.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView actv2 = (AutoCompleteTextView) binding.settingCalculatorPickMode.getEditText();
            actv2.setText(CalculatorValue.getCalculatorModesStr(requireContext(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode), false);
        }

        // Calculator scale and click feedback live in the private "calculator" preferences, not
        // the database. When a key has never been written, the defaults are scale 4, vibration on
        // and voice off.
        int calculatorScale = mPref.getInt("scale", 4);
        // setProgress runs before the change listener is attached, so the label beside the bar is
        // set by hand on the next line.
        binding.settingCalculatorScaleSeekBar.setProgress(calculatorScale);
        binding.settingCalculatorScaleText.setText(String.valueOf(calculatorScale));

        boolean calculatorClickVibration = mPref.getBoolean("click_vibration", true);
        boolean calculatorClickVoice = mPref.getBoolean("click_voice", false);

        binding.settingCalculatorClickVibrationSwitch.setOn(calculatorClickVibration);
        binding.settingCalculatorClickVoiceSwitch.setOn(calculatorClickVoice);

        // With permission, the calculator controls are enabled and get their handlers; otherwise
        // they are only disabled.
        if (((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
            binding.settingCalculatorPickMode.setEnabled(true);
            binding.settingCalculatorScaleSeekBar.setEnabled(true);
            binding.settingCalculatorClickVibrationSwitch.setEnabled(true);
            binding.settingCalculatorClickVoiceSwitch.setEnabled(true);

            ArrayAdapter<String> stringCalculatorModeAdapterWay = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down_stock_group, CalculatorValue.getECalculatorModeStringList(requireContext()));

            if (binding.settingCalculatorPickMode.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView actv2 = (AutoCompleteTextView) binding.settingCalculatorPickMode.getEditText();
                actv2.setAdapter(stringCalculatorModeAdapterWay);

                actv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The picked label is converted back to the profile's int through
                        // CalculatorValue and then persisted on a joined worker. This path does
                        // not lock orientation.
                        String select = parent.getItemAtPosition(position).toString();
                        Log.d("PickWay", "onItemSelected: ");
                        ((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode = CalculatorValue.getCalculatorModeInt(requireContext(), select);

                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(getContext()).informationDAO().setCalculatorPickMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.calculatorPickMode);
                            }
                        });

                        thread.start();
                        try {
                            thread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }

            binding.settingCalculatorScaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Updates the label on every step while dragging; nothing is saved until the
                    // finger lifts.
                    binding.settingCalculatorScaleText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Saves once per drag. Dragging from 4 to 6 shows 5 and then 6 in the label
                    // but writes only scale 6. apply updates the in-memory preferences at once and
                    // writes to disk in the background.
                    int n = seekBar.getProgress();
                    SharedPreferences.Editor editor = mPref.edit();
                    editor.putInt("scale", n);
                    editor.apply();
                }
            });
            binding.settingCalculatorClickVibrationSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    // The calculator switches write straight to preferences with apply, without
                    // touching POSProfile or the database.
                    SharedPreferences.Editor editor = mPref.edit();
                    editor.putBoolean("click_vibration", isOn);
                    editor.apply();
                }
            });
            binding.settingCalculatorClickVoiceSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    SharedPreferences.Editor editor = mPref.edit();
                    editor.putBoolean("click_voice", isOn);
                    editor.apply();
                }
            });

            // Loads the saved default item code into the button. onResume calls this again, so the
            // label shows a choice made on the product list.
            refreshCalculatorDefaultItemBtn();
            // Opens the product list with FromSettingCalculatorDefault set to true. No pop-up rule
            // is set, so this screen stays on the back stack beneath it.
            binding.settingCalculatorDefaultItemBtn.setOnClickListener(v -> {
                NavOptions navOptions = new NavOptions.Builder().build();
                Bundle bundle = new Bundle();
                bundle.putBoolean("FromSettingCalculatorDefault", true);
                ((MainActivity) requireActivity()).navController.navigate(R.id.nav_productlist, bundle, navOptions);
            });
        } else {
            binding.settingCalculatorPickMode.setEnabled(false);
            binding.settingCalculatorScaleSeekBar.setEnabled(false);
            binding.settingCalculatorClickVibrationSwitch.setEnabled(false);
            binding.settingCalculatorClickVoiceSwitch.setEnabled(false);
            binding.settingCalculatorDefaultItemBtn.setEnabled(false);
        }

        // The summary is filled in for every user and refreshed on resume; the edit button is
        // enabled only with permission.
        refreshCategoryGridSummary();
        binding.settingCategoryGridEditBtn.setEnabled(mainActivity.mainViewModel.userCashier.canSetting);
        binding.settingCategoryGridEditBtn.setOnClickListener(v -> {
            // popUpTo nav_setting, not inclusive, clears anything above this screen and keeps it
            // beneath the editor, so Back returns here.
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_setting, false).build();
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_categoryGridDisplayEdit, null, navOptions);
        });
        // A null or empty number is shown as a dash.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultWhatsAppNo != null && !((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultWhatsAppNo.isEmpty()) {
            binding.settingTitleDefaultWhatsAppNoBtn.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultWhatsAppNo);
        } else {
            binding.settingTitleDefaultWhatsAppNoBtn.setText("-");
        }

        // Permission is checked at tap time, so this button stays enabled but refuses to navigate
        // without canSetting.
        binding.settingWhatsAppOwnApiManageBtn.setOnClickListener(v -> {
            if (!((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
                Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                return;
            }
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_setting, false).build();
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_whatsappManage, null, navOptions);
        });

        // Dual screen is a flag on the activity, saved in its settingSP under "dual_screen". The
        // change is stored at once but takes effect only after a restart.
        binding.settingDualScreenSwitch.setOn(mainActivity.dualScreen);
        if (((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
            binding.settingDualScreenSwitch.setEnabled(true);
            binding.settingDualScreenSwitch.setOnToggledListener(new OnToggledListener() {
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    mainActivity.dualScreen = isOn;
                    SharedPreferences.Editor mPrefEdit = mainActivity.settingSP.edit();
                    mPrefEdit.putBoolean("dual_screen", isOn);
                    mPrefEdit.apply();
                    // Builds the restart prompt. Its Later button is hidden after the dialog is
                    // shown, which leaves Restart as the only button.
                    MaterialAlertDialogBuilder dialogBuilderReload = new MaterialAlertDialogBuilder(requireActivity());
                    dialogBuilderReload.setTitle("Need Restart To Apply Change")
                            .setMessage("Dual Screen Already Change Need Restart App for Apply Change?")
                            .setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // makeRestartActivityTask starts the launch activity as the
                                    // root of a fresh task. exit(0) then ends the current process,
                                    // so the relaunch reads the saved preference from scratch.
                                    Intent mStartActivity = Intent.makeRestartActivityTask(requireContext().getPackageManager().getLaunchIntentForPackage(requireContext().getPackageName()).getComponent());
                                    requireContext().startActivity(mStartActivity);
                                    Runtime.getRuntime().exit(0);
                                }
                            })
                            .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //Do Nothing
                                }
                            });
                    // A previous prompt, from this handler or from the language handler, is closed
                    // before the new one is created.
                    if (Dialog != null) {
                        Dialog.dismiss();
                    }
                    // The toggle callback already runs on the main thread, so runOnUiThread runs
                    // the block immediately. The dialog's buttons exist only after show, which is
                    // why they are fetched afterwards.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Dialog = dialogBuilderReload.create();
                            Dialog.show();
                            Dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.blb_purple));
                            Dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            binding.settingDualScreenSwitch.setEnabled(false);
        }

        binding.settingApplyTaxSwitch.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.applyTax);
        // Kiosk mode is forced off on every view creation. The coin acceptor section is hidden,
        // but its fields are still bound, so they keep showing the stored values.
        binding.settingEnableKioskModeSwitch.setOn(false);
        disableKioskModeForThisRelease();
        binding.settingCoinAcceptorSection.setVisibility(View.GONE);
        binding.settingCoinAcceptorUnitId.setText(
                String.valueOf(((MainActivity) requireActivity()).mainViewModel.POSProfile.coinAcceptorUnitId));
        // The unit id is committed when the field loses focus. The text is parsed to an int
        // (invalid or empty text gives 0), put on the profile and saved on a worker that is not
        // joined.
        bindCoinAcceptorIntFieldCommit(binding.settingCoinAcceptorUnitId, v -> {
            mainActivity.mainViewModel.POSProfile.coinAcceptorUnitId = v;
            new Thread(() -> PosSysDatabase.getInstance(getContext()).informationDAO()
                    .setCoinAcceptorUnitId(v)).start();
        });
        // The USB label and status are drawn now and again in onResume, where the attach and
        // detach receiver is also registered.
        updateCoinAcceptorUsbPickerLabel();
        binding.settingCoinAcceptorUsbDevicePicker.setOnClickListener(v -> showCoinAcceptorUsbPickerDialog());
        updateCoinAcceptorUsbStateRow();

        // Supported baud rates. The spinner shows them as text in this order, and the selected
        // position indexes back into this array.
        final Integer[] bauds = {9600, 19200, 38400, 57600, 115200};
        java.util.ArrayList<String> baudLabels = new java.util.ArrayList<>();
        for (int b : bauds) baudLabels.add(String.valueOf(b));
        android.widget.ArrayAdapter<String> baudAdapter = new android.widget.ArrayAdapter<>(
                requireContext(), android.R.layout.simple_spinner_item, baudLabels);
        baudAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.settingCoinAcceptorBaud.setAdapter(baudAdapter);
        int curBaud = ((MainActivity) requireActivity()).mainViewModel.POSProfile.coinAcceptorBaud;
        // Selects the stored rate when it is one of the five listed; otherwise no selection is
        // made here.
        for (int i = 0; i < bauds.length; i++) {
            if (bauds[i] == curBaud) { binding.settingCoinAcceptorBaud.setSelection(i); break; }
        }
        binding.settingCoinAcceptorBaud.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(android.widget.AdapterView<?> p, android.view.View v, int pos, long id) {
                int newBaud = bauds[pos];
                // Spinner also reports its initial selection. This guard turns that callback, and
                // any reselection of the same rate, into a no-op, so the database is written only
                // on a real change.
                if (newBaud == mainActivity.mainViewModel.POSProfile.coinAcceptorBaud) return;
                mainActivity.mainViewModel.POSProfile.coinAcceptorBaud = newBaud;
                new Thread(() -> PosSysDatabase.getInstance(getContext()).informationDAO()
                        .setCoinAcceptorBaud(newBaud)).start();
            }
            @Override public void onNothingSelected(android.widget.AdapterView<?> p) {}
        });

        // The refund card is shown only when voidLinkRefund is already true in the profile;
        // nothing on this screen changes that flag.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.voidLinkRefund){
            binding.settingVoidLinkRefundCardView.setVisibility(View.VISIBLE);
        }else{
            binding.settingVoidLinkRefundCardView.setVisibility(View.GONE);
        }

        // Permitted branch: each control is enabled and given a handler that updates the profile
        // field and the database together.
        if (((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
            binding.settingModernEntryModeSwitch.setEnabled(true);
            binding.settingModernEntryModeSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    // Inverted mapping: on stores moneyInputNormal false and off stores true, in
                    // both the database and the profile.
                    if (isOn) {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(getContext()).informationDAO().setMoneyEntryMode(false);
                            }
                        });
                        thread.start();
                        mainActivity.mainViewModel.POSProfile.moneyInputNormal = false;
                        try {
                            thread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(getContext()).informationDAO().setMoneyEntryMode(true);
                            }
                        });
                        thread.start();
                        mainActivity.mainViewModel.POSProfile.moneyInputNormal = true;
                        try {
                            thread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            binding.settingAutoPopUpItemEditorSwitch.setEnabled(true);
            binding.settingAutoPopUpItemEditorSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setAutoPopUpItemEditor(isOn);
                        }
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.autoPopUpItemEditor = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            binding.settingAutoPopUpPickPageSwitch.setEnabled(true);
            binding.settingAutoPopUpPickPageSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setAutoPopUpPickPage(isOn);
                        }
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.autoPopUpPickPage = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            binding.settingBillJoinSameLineListSwitch.setEnabled(true);
            binding.settingBillJoinSameLineListSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setBillJoinSameLineList(isOn);
                        }
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.billJoinSameLineList = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            binding.settingBillJoinSameLineBarcodeSwitch.setEnabled(true);
            binding.settingBillJoinSameLineBarcodeSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setBillJoinSameLineBarcode(isOn);
                        }
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.billJoinSameLineBarcode = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            binding.settingBillScanMode.setEnabled(true);
            if (binding.settingBillScanMode.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView actvScanMode = (AutoCompleteTextView) binding.settingBillScanMode.getEditText();
                actvScanMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String selected = parent.getItemAtPosition(position).toString();
                        // Only the continuous label gives true; any other label, including the
                        // single label, saves false.
                        boolean isContinuous = selected.equals(getString(R.string.string_settingBillScanModeContinuous));
                        ((MainActivity) requireActivity()).lockOrientation();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(getContext()).informationDAO().setBillScanContinuous(isContinuous);
                            }
                        });
                        thread.start();
                        mainActivity.mainViewModel.POSProfile.billScanContinuous = isContinuous;
                        try {
                            thread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        ((MainActivity) requireActivity()).unlockOrientation();
                    }
                });
            }

            binding.settingBillJoinSameLineCategorySwitch.setEnabled(true);
            binding.settingBillJoinSameLineCategorySwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setBillJoinSameLineCategory(isOn);
                        }
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.billJoinSameLineCategory = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            binding.settingCloseCounterAutoBackupSwitch.setEnabled(true);
            binding.settingCloseCounterAutoBackupSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(() -> {
                        PosSysDatabase.getInstance(getContext()).informationDAO().setCloseCounterAutoBackup(isOn);
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.closeCounterAutoBackup = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            // Go to Cloud Backup 按鈕：跳到 Database Management 的 Cloud Backup tab
            binding.settingGoToCloudBackupButton.setOnClickListener(v -> {
                // Opens Database Management with startTab 0. launchSingleTop reuses a copy already
                // on top, and popUpTo the graph's start destination (not inclusive, no state
                // saved) first clears the screens above start. Any navigation exception is
                // swallowed, so a failed tap does nothing.
                try {
                    com.valsaren.sqlmpos.MainActivity act = (com.valsaren.sqlmpos.MainActivity) requireActivity();
                    androidx.navigation.NavOptions opts = new androidx.navigation.NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(act.navController.getGraph().getStartDestinationId(), false, false)
                        .build();
                    android.os.Bundle args = new android.os.Bundle();
                    args.putInt("startTab", 0); // Cloud Backup tab
                    act.navController.navigate(R.id.nav_databaseMgmt, args, opts);
                } catch (Exception ignored) {}
            });

            binding.settingCloseCounterAutoSendWASwitch.setEnabled(true);
            binding.settingCloseCounterAutoSendWASwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(() -> {
                        PosSysDatabase.getInstance(getContext()).informationDAO().setCloseCounterAutoSendWhatsApp(isOn);
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.closeCounterAutoSendWhatsApp = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });
            // Only the enabled state of the rounding field is set here; its selection listener was
            // attached earlier for every user.
            binding.settingCashRoundingMode.setEnabled(true);

            binding.settingCashAutoKeyboardSwitch.setEnabled(true);
            binding.settingCashAutoKeyboardSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(() -> {
                        PosSysDatabase.getInstance(getContext()).informationDAO().setCashAutoShowKeyboard(isOn);
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.cashAutoShowKeyboard = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            // 备份状态：异步刷新
            refreshBackupStatus();

            binding.settingTitleDefaultWhatsAppNoBtn.setEnabled(true);
            // Closes any open popup first, then opens the phone-number popup filled with the
            // current number; its Save goes to setWhatsAppPhoneNoSaveOnClickListener. The
            // permission check is repeated here, although this branch already requires it.
            binding.settingTitleDefaultWhatsAppNoBtn.setOnClickListener(v -> {
                if (!((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
                    Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                    return;
                }
                closeAllWindow();
                setPhoneNoPopUpWindow = new SetPhoneNoPopUpWindow(requireActivity(), ((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultWhatsAppNo, setWhatsAppPhoneNoSaveOnClickListener);
                setPhoneNoPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            });

            binding.settingApplyTaxSwitch.setEnabled(true);
            // Checks permission again when it fires, then persists the flag like the other
            // switches.
            binding.settingApplyTaxSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    if (!mainActivity.mainViewModel.userCashier.canSetting) {
                        Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.d("applyTax", "onSwitchStateChange: " + String.valueOf(isOn));
                    ((MainActivity) requireActivity()).lockOrientation();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setApplyTax(isOn);
                        }
                    });
                    thread.start();
                    mainActivity.mainViewModel.POSProfile.applyTax = isOn;
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });

            // Second call. The earlier call already cleared enableKioskMode, so this one writes
            // nothing to the database; it only re-applies the disabled switch state and sends the
            // kiosk broadcast again.
            disableKioskModeForThisRelease();

        } else {
            // Without permission, the switches are disabled and their click listeners only show
            // the permission toast. The rounding field and the phone-number button are disabled
            // with no toast, and the kiosk switch reports coming soon.
            binding.settingModernEntryModeSwitch.setEnabled(false);
            binding.settingModernEntryModeSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());

            binding.settingAutoPopUpItemEditorSwitch.setEnabled(false);
            binding.settingAutoPopUpItemEditorSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingAutoPopUpPickPageSwitch.setEnabled(false);
            binding.settingAutoPopUpPickPageSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingBillJoinSameLineListSwitch.setEnabled(false);
            binding.settingBillJoinSameLineListSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingBillJoinSameLineBarcodeSwitch.setEnabled(false);
            binding.settingBillJoinSameLineBarcodeSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingBillScanMode.setEnabled(false);
            binding.settingBillScanMode.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingBillJoinSameLineCategorySwitch.setEnabled(false);
            binding.settingBillJoinSameLineCategorySwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingCloseCounterAutoBackupSwitch.setEnabled(false);
            binding.settingCloseCounterAutoBackupSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingCloseCounterAutoSendWASwitch.setEnabled(false);
            binding.settingCloseCounterAutoSendWASwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingCashRoundingMode.setEnabled(false);
            binding.settingCashAutoKeyboardSwitch.setEnabled(false);
            binding.settingCashAutoKeyboardSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingTitleDefaultWhatsAppNoBtn.setEnabled(false);
            binding.settingApplyTaxSwitch.setEnabled(false);
            binding.settingApplyTaxSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show());
            binding.settingEnableKioskModeSwitch.setEnabled(false);
            binding.settingEnableKioskModeSwitch.setOnClickListener(v -> Toast.makeText(getContext(), getString(R.string.string_generalComingSoon), Toast.LENGTH_SHORT).show());
        }

        //default company
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            // When linked to a server, the default customer row is hidden and no lookup or click
            // handler is set up.
            binding.settingDefaultCustomerLinearLayout.setVisibility(View.GONE);
        } else {
            binding.settingDefaultCustomerLinearLayout.setVisibility(View.VISIBLE);
            // Shows the profile's stored code and company first. A worker then looks the code up
            // in the customer table and replaces the company name with the one from the current
            // record.
            binding.settingDefaultCustomerCompanyName.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.companyTo);
            binding.settingDefaultCustomerCodeBtn.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        CustomerEntity model = PosSysDatabase.getInstance(requireContext()).customerDAO().findWithCode(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo);
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The click handler is attached only after the lookup has
                                    // posted back, and before the null check, so the button opens
                                    // the customer list even when no customer matches. setPopUpTo
                                    // with saveState true keeps this screen on the stack and saves
                                    // the state of anything popped above it.
                                    binding.settingDefaultCustomerCodeBtn.setOnClickListener(v -> {
                                        Bundle bundle = new Bundle();
                                        ((MainActivity) requireActivity()).navController.navigate(R.id.nav_customerlist, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_setting, false, true).build());
                                    });
                                    // When no customer matches, the profile's company name stays
                                    // on screen.
                                    if (model == null) return;
                                    binding.settingDefaultCustomerCompanyName.setText(model.companyName);
                                } catch (Exception e) {
                                    Log.d("runOnUiThread", e.toString());
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.d("search Company", e.toString());
                    }
                }
            });
            thread.start();
        }

        // A short press only tells the user to hold the button, or refuses; the rename popup opens
        // on a long press. Returning true from the long-click handler consumes the event, so the
        // short-press toast does not also appear.
        binding.settingCurrencySymbolBtn.setText(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol);
        binding.settingCurrencySymbolBtn.setOnClickListener(v -> {
            if (((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
                Toast.makeText(getContext(), getString(R.string.string_generalPlsHoldButton), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
        });
        binding.settingCurrencySymbolBtn.setOnLongClickListener(v -> {
            if (((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
                closeAllWindow();
                // The popup is filled with the current symbol and uses
                // renameCodeSaveOnClickListener from onCreate as its Save action.
                renameCodePopWin = new RenameCodePopUpWindow(requireActivity(), getString(R.string.string_settingTitleRenameCurrencySymbol), getString(R.string.string_settingTitleCurrencySymbol), ((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol, 10, renameCodeSaveOnClickListener);
                renameCodePopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            } else
                Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
            return true;
        });

        // The display labels double as keys, because both the restore code and the handler compare
        // these exact strings. Storage uses "en", "ms" and "zh" under "user_prefs"; System Default
        // means the key is absent.
        ArrayList<String> language = new ArrayList<>();
        language.add("System Default");
        language.add("English");
        language.add("Bahasa Melayu");
        language.add("中文");

        ArrayAdapter<String> stringArrayAdapterLanguage = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down_stock_group, language);

        if (binding.settingLanguagePickerTextInput.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView actv3 = (AutoCompleteTextView) binding.settingLanguagePickerTextInput.getEditText();
            actv3.setAdapter(stringArrayAdapterLanguage);

            SharedPreferences userPrefs = requireContext().getSharedPreferences("user_prefs", 0);

            Locale deviceLocale = Locale.getDefault();
            String saveLanguage = userPrefs.getString("app_language", deviceLocale.getLanguage());

            // Presence is tested first because the getString default is the device language. On a
            // device set to Chinese with no saved choice, saveLanguage is "zh", yet the field
            // shows System Default. Unknown stored codes also show System Default.
            if (!userPrefs.contains("app_language")) {// System Default
                actv3.setText("System Default", false);
            } else if (saveLanguage.equals("en")) {
                actv3.setText("English", false);
            } else if (saveLanguage.equals("zh")) {
                actv3.setText("中文", false);
            } else if (saveLanguage.equals("ms")) {
                actv3.setText("Bahasa Melayu", false);
            } else
                actv3.setText("System Default", false);

            actv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String select = parent.getItemAtPosition(position).toString();
                    Log.d("PrintType", "onItemSelected: ");
                    SharedPreferences.Editor editor = userPrefs.edit();
                    // System Default removes the key instead of storing the device language, so
                    // the app follows any later change of device language. Unknown labels do the
                    // same.
                    if (select.equals("System Default"))
                        editor.remove("app_language");// System Default
                    else if (select.equals("English"))
                        editor.putString("app_language", "en");
                    else if (select.equals("中文"))
                        editor.putString("app_language", "zh");
                    else if (select.equals("Bahasa Melayu"))
                        editor.putString("app_language", "ms");
                    else
                        editor.remove("app_language");// System Default

                    editor.apply();

                    // Same restart prompt as the dual-screen switch: Restart relaunches the task
                    // and ends the process so the saved language is read fresh, and Later is
                    // hidden.
                    MaterialAlertDialogBuilder dialogBuilderReload = new MaterialAlertDialogBuilder(requireActivity());
                    dialogBuilderReload.setTitle("Need Restart To Apply Change")
                            .setMessage("Language Already Change Need Restart App for Apply Change?")
                            .setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent mStartActivity = Intent.makeRestartActivityTask(requireContext().getPackageManager().getLaunchIntentForPackage(requireContext().getPackageName()).getComponent());
                                    requireContext().startActivity(mStartActivity);
                                    Runtime.getRuntime().exit(0);
                                }
                            })
                            .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //Do Nothing
                                }
                            });
                    if (Dialog != null) {
                        Dialog.dismiss();
                    }
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Dialog = dialogBuilderReload.create();
                            Dialog.show();
                            Dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.blb_purple));
                            Dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
                        }
                    });
                }
            });
        }

        // 註冊接收器，授權資料更新時刷新顯示
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext())
                .registerReceiver(profileUpdatedReceiver, new IntentFilter("licenseProfileUpdatedLOCALBROADCAST"));

        // The profile receiver registered just above is unregistered in onDestroyView, so
        // registrations stay paired across view re-creation.
        return binding.getRoot();
    }

    /**
     * Forces kiosk mode off. It records whether the profile had the mode on, turns the switch off
     * and disables it, hides the coin acceptor section and clears the profile flag. It writes
     * false to the database only when the mode had been on, and always broadcasts enableKioskMode
     * false.
     */
    private void disableKioskModeForThisRelease() {
        if (binding == null) return;

        // previous is false when any link in this chain is null, which also skips the database
        // write.
        boolean previous = mainActivity != null
                && mainActivity.mainViewModel != null
                && mainActivity.mainViewModel.POSProfile != null
                && mainActivity.mainViewModel.POSProfile.enableKioskMode;

        binding.settingEnableKioskModeSwitch.setOn(false);
        binding.settingEnableKioskModeSwitch.setEnabled(false);
        binding.settingEnableKioskModeSwitch.setOnClickListener(v ->
                Toast.makeText(getContext(), getString(R.string.string_generalComingSoon), Toast.LENGTH_SHORT).show());
        binding.settingCoinAcceptorSection.setVisibility(View.GONE);

        if (mainActivity != null
                && mainActivity.mainViewModel != null
                && mainActivity.mainViewModel.POSProfile != null) {
            mainActivity.mainViewModel.POSProfile.enableKioskMode = false;
        }

        // The write uses the application context and is not joined, so once started it does not
        // depend on the fragment staying attached.
        if (previous) {
            new Thread(() ->
                    PosSysDatabase.getInstance(requireContext().getApplicationContext()).informationDAO().setEnableKioskMode(false)
            ).start();
        }

        // Sent on every call, even when nothing changed, so receivers of this action always get
        // false.
        Intent intent = new Intent("updateKioskMenuVisibilityLOCALBROADCAST");
        intent.putExtra("enableKioskMode", false);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Single-method callbacks that let the focus-loss commit helpers pass the parsed value to
     * whatever profile field and DAO setter the caller chooses.
     */
    private interface CoinAcceptorIntSetter { void accept(int value); }
    private interface CoinAcceptorStringSetter { void accept(String value); }

    // フォーカスが外れたときに入力欄の文字列 (trim 済み) を setter に渡す。
    private void bindCoinAcceptorFieldCommit(EditText et, CoinAcceptorStringSetter setter) {
        // A null EditText leaves nothing bound. Otherwise the value is committed on every focus
        // loss, whether or not the text changed.
        if (et == null) return;
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) return;
            String t = et.getText() != null ? et.getText().toString().trim() : "";
            setter.accept(t);
        });
    }

    // POSProfile の VID:PID を接続中デバイスから解決して USB デバイスラベルを更新する。
    // 未接続なら VID:PID そのままを表示する。
    private void updateCoinAcceptorUsbPickerLabel() {
        // Returns without change when the view or the profile is unavailable.
        if (binding == null || mainActivity == null || mainActivity.mainViewModel == null
            || mainActivity.mainViewModel.POSProfile == null) return;
        String vp = mainActivity.mainViewModel.POSProfile.coinAcceptorUsbVidPid;
        if (vp == null || vp.isEmpty()) {
            binding.settingCoinAcceptorUsbDevicePicker.setText(R.string.string_coinAcceptorSettingNoDevice);
            return;
        }
        // 現在接続されている device の中から VID:PID 一致したら product 名をラベルに追加
        android.hardware.usb.UsbManager mgr = (android.hardware.usb.UsbManager)
            requireContext().getSystemService(android.content.Context.USB_SERVICE);
        // label starts as the raw stored string and is replaced only when a currently attached
        // device matches; the first match wins. A matching device with an empty product name falls
        // back to its device name, giving "name (vp)".
        String label = vp;
        if (mgr != null) {
            // When parseVidPid returns null, the raw stored string stays as the label.
            int[] parts = CoinAcceptorUsbSerial.parseVidPid(vp);
            if (parts != null) {
                for (android.hardware.usb.UsbDevice d : mgr.getDeviceList().values()) {
                    if (d.getVendorId() == parts[0] && d.getProductId() == parts[1]) {
                        String name = d.getProductName();
                        if (name == null || name.isEmpty()) name = d.getDeviceName();
                        if (name == null) name = "USB";
                        label = name + " (" + vp + ")";
                        break;
                    }
                }
            }
        }
        binding.settingCoinAcceptorUsbDevicePicker.setText(label);
    }

    // 接続中の USB デバイス数、デバイスが無ければ USB_STATE のガジェット状態を表示する行を更新。
    private void updateCoinAcceptorUsbStateRow() {
        if (binding == null) return;
        android.hardware.usb.UsbManager mgr = (android.hardware.usb.UsbManager)
            requireContext().getSystemService(android.content.Context.USB_SERVICE);
        // Counts attached devices, skipping the same excluded vendor id as the picker dialog.
        int hostCount = 0;
        if (mgr != null) {
            for (android.hardware.usb.UsbDevice d : mgr.getDeviceList().values()) {
                if (d.getVendorId() != 0x1D6b) hostCount++; // Linux foundation VID を除く
            }
        }
        String label;
        int color;
        if (hostCount > 0) {
            label = "● " + getString(R.string.string_coinAcceptorSettingUsbStateHost, hostCount);
            color = android.graphics.Color.parseColor("#C8E6C9"); // 緑
        } else {
            // デバイスが無い場合は sticky な USB_STATE から判定する。
            boolean gadgetConnected = false;
            boolean gadgetTetheredToPc = false;
            // registerReceiver with a null receiver registers nothing and just returns the last
            // sticky USB_STATE intent. When there is none, both flags stay false and the row shows
            // idle.
            android.content.Intent sticky =
                requireContext().registerReceiver(null, new android.content.IntentFilter("android.hardware.usb.action.USB_STATE"));
            if (sticky != null) {
                gadgetConnected = sticky.getBooleanExtra("connected", false);
                gadgetTetheredToPc = sticky.getBooleanExtra("host_connected", false);
            }
            // Gadget cases: connected together with host_connected gives the device label,
            // connected alone gives the no-host label, and neither gives the idle label. All three
            // share one tint; only the host-count case uses another.
            if (gadgetConnected && gadgetTetheredToPc) {
                label = "● " + getString(R.string.string_coinAcceptorSettingUsbStateDevice);
                color = android.graphics.Color.parseColor("#FFE0B2"); // 橙
            } else if (gadgetConnected) {
                label = "● " + getString(R.string.string_coinAcceptorSettingUsbStateHostNone);
                color = android.graphics.Color.parseColor("#FFE0B2"); // 橙
            } else {
                label = "● " + getString(R.string.string_coinAcceptorSettingUsbStateIdle);
                color = android.graphics.Color.parseColor("#FFE0B2"); // 橙
            }
        }
        binding.settingCoinAcceptorUsbStatus.setText(label);
        androidx.core.view.ViewCompat.setBackgroundTintList(
            binding.settingCoinAcceptorUsbStatus,
            android.content.res.ColorStateList.valueOf(color));
    }

    private void registerCoinAcceptorUsbStateReceiver() {
        // The early return keeps a single registration when onResume runs many times without a
        // matching unregister.
        if (br_coinAcceptorUsbState != null) return;
        br_coinAcceptorUsbState = new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) {
                // The receiver can fire after onDestroyView; a null binding means there is no view
                // to update.
                if (binding == null) return;
                // 抜き差し (ATTACHED/DETACHED) と USB_STATE のたびに状態ラベルとデバイスラベルを更新する。
                updateCoinAcceptorUsbStateRow();
                updateCoinAcceptorUsbPickerLabel();
            }
        };
        android.content.IntentFilter f = new android.content.IntentFilter();
        f.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        f.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        f.addAction("android.hardware.usb.action.USB_STATE");
        try {
            // The overload that takes a flag exists from API 33. The receiver is marked not
            // exported, so other apps cannot send to it. Registration errors are ignored.
            if (Build.VERSION.SDK_INT >= 33) requireContext().registerReceiver(br_coinAcceptorUsbState, f, android.content.Context.RECEIVER_NOT_EXPORTED);
            else                              requireContext().registerReceiver(br_coinAcceptorUsbState, f);
        } catch (Exception ignored) {}
    }
    private void unregisterCoinAcceptorUsbStateReceiver() {
        if (br_coinAcceptorUsbState == null) return;
        // Unregister errors are ignored, and the field is cleared either way, so the next onResume
        // registers again.
        try { requireContext().unregisterReceiver(br_coinAcceptorUsbState); } catch (Exception ignored) {}
        br_coinAcceptorUsbState = null;
    }

    // Android USB マネージャーのデバイス一覧からユーザーが デバイス 1つ 選択する ダイアログ。
    // 選択結果は POSProfile.coinAcceptorUsbVidPid に "VID:PID" 形式で保存する。
    private void showCoinAcceptorUsbPickerDialog() {
        android.hardware.usb.UsbManager mgr = (android.hardware.usb.UsbManager)
            requireContext().getSystemService(android.content.Context.USB_SERVICE);
        // Four lists filled in lockstep, so one index addresses the same device's object, VID:PID
        // string, display name and driver flag. The VID:PID here is built from the ints as decimal
        // text, and it must equal the saved string for that row to be preselected.
        java.util.ArrayList<android.hardware.usb.UsbDevice> all = new java.util.ArrayList<>();
        java.util.ArrayList<String> fVidPids = new java.util.ArrayList<>();
        java.util.ArrayList<String> fNames = new java.util.ArrayList<>();
        java.util.ArrayList<Boolean> fDriverOk = new java.util.ArrayList<>();
        if (mgr != null) {
            for (android.hardware.usb.UsbDevice d : mgr.getDeviceList().values()) {
                if (d.getVendorId() == 0x1D6b) continue; // Linux foundation VID は除外
                String n = d.getProductName();
                if (n == null || n.isEmpty()) n = d.getDeviceName();
                if (n == null || n.isEmpty()) n = "USB device";
                // usb-serial-for-android の標準 prober が対応可能なデバイスか事前チェック。
                boolean driverOk = false;
                // Asks the default prober of usb-serial-for-android for a driver. A null result or
                // any exception marks the device unsupported, but it can still be chosen.
                try {
                    driverOk = com.hoho.android.usbserial.driver.UsbSerialProber
                        .getDefaultProber().probeDevice(d) != null;
                } catch (Exception ignored) {}
                all.add(d);
                fVidPids.add(d.getVendorId() + ":" + d.getProductId());
                fNames.add(n);
                fDriverOk.add(driverOk);
            }
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.string_coinAcceptorSettingPickerTitle);
        // With no devices, only the empty layout and an OK button are shown, and the method stops;
        // nothing is saved.
        if (all.isEmpty()) {
            // デバイスが無いときは空状態レイアウトを表示
            View emptyView = getLayoutInflater().inflate(R.layout.dialog_usb_picker_empty, null);
            builder.setView(emptyView)
                .setPositiveButton(android.R.string.ok, null);
            builder.show();
            return;
        }
        // 保存済みの VID:PID を初期選択にする
        String prevVp = mainActivity.mainViewModel.POSProfile.coinAcceptorUsbVidPid;
        // -1 means no row is preselected, either because nothing is saved or because the saved
        // device is not attached right now.
        int initialChecked = -1;
        if (prevVp != null && !prevVp.isEmpty()) {
            for (int i = 0; i < fVidPids.size(); i++) {
                if (prevVp.equals(fVidPids.get(i))) { initialChecked = i; break; }
            }
        }
        // A one-element array, so the click lambdas can update the current choice; getView draws
        // each radio button from it.
        final int[] checkedIdx = { initialChecked };
        // setSingleChoiceItems with custom ArrayAdapter that returns our per-row XML
        final java.util.List<String> fVP = fVidPids;
        final java.util.List<String> fNM = fNames;
        final java.util.List<Boolean> fOK = fDriverOk;
        android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
            requireContext(), R.layout.dialog_usb_picker_row, fVP) {
            @Override
            public View getView(int pos, View convertView, android.view.ViewGroup parent) {
                // Rows are recycled, so every field, including the radio state, is set again on
                // each call.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.dialog_usb_picker_row, parent, false);
                }
                android.widget.RadioButton radio = convertView.findViewById(R.id.usbPickerRow_radio);
                radio.setChecked(pos == checkedIdx[0]);
                ((android.widget.TextView) convertView.findViewById(R.id.usbPickerRow_name)).setText(fNM.get(pos));
                ((android.widget.TextView) convertView.findViewById(R.id.usbPickerRow_vidpid)).setText(fVP.get(pos));
                android.widget.TextView chip = convertView.findViewById(R.id.usbPickerRow_chip);
                boolean ok = fOK.get(pos);
                chip.setText(getString(ok
                    ? R.string.string_coinAcceptorSettingDriverSupported
                    : R.string.string_coinAcceptorSettingDriverUnsupported));
                int chipBg, chipFg;
                if (ok) {
                    chipBg = android.graphics.Color.parseColor("#C8E6C9"); // 緑 solid
                    chipFg = android.graphics.Color.parseColor("#1B5E20");
                } else {
                    chipBg = android.graphics.Color.parseColor("#FFE0B2"); // 橙 solid
                    chipFg = android.graphics.Color.parseColor("#E65100");
                }
                androidx.core.view.ViewCompat.setBackgroundTintList(
                    chip,
                    android.content.res.ColorStateList.valueOf(chipBg));
                chip.setTextColor(chipFg);
                return convertView;
            }
        };
        // The custom row ignores the list's own checked state, so the adapter is told to redraw
        // after each tap to move the radio mark.
        builder.setSingleChoiceItems(adapter, initialChecked, (di, w) -> {
            checkedIdx[0] = w;
            // ラジオ表示を更新するため adapter を再描画する
            android.widget.ListView lv = ((androidx.appcompat.app.AlertDialog) di).getListView();
            if (lv != null) ((android.widget.ArrayAdapter<?>) lv.getAdapter()).notifyDataSetChanged();
        });
        builder.setPositiveButton(android.R.string.ok, (di, w) -> {
            // OK with nothing picked, or with the device already saved, changes nothing. Otherwise
            // the profile is updated, the value is saved on a worker that is not joined, and the
            // label is redrawn.
            if (checkedIdx[0] < 0 || checkedIdx[0] >= fVP.size()) return;
            String newVp = fVP.get(checkedIdx[0]);
            if (newVp.equals(mainActivity.mainViewModel.POSProfile.coinAcceptorUsbVidPid)) return;
            mainActivity.mainViewModel.POSProfile.coinAcceptorUsbVidPid = newVp;
            new Thread(() -> PosSysDatabase.getInstance(getContext()).informationDAO()
                .setCoinAcceptorUsbVidPid(newVp)).start();
            updateCoinAcceptorUsbPickerLabel();
        });
        // Clear is offered only when the saved device is attached and preselected. It stores an
        // empty string, which the label then shows as no device.
        if (initialChecked >= 0) {
            builder.setNeutralButton(R.string.string_coinAcceptorSettingPickerClear, (di, w) -> {
                mainActivity.mainViewModel.POSProfile.coinAcceptorUsbVidPid = "";
                new Thread(() -> PosSysDatabase.getInstance(getContext()).informationDAO()
                    .setCoinAcceptorUsbVidPid("")).start();
                updateCoinAcceptorUsbPickerLabel();
            });
        }
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Parses on focus loss. " 12 " gives 12, while empty or non-numeric text gives 0, and the
     * setter is called with the result either way.
     */
    private void bindCoinAcceptorIntFieldCommit(EditText et, CoinAcceptorIntSetter setter) {
        if (et == null) return;
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) return;
            int value = 0;
            try { value = Integer.parseInt(et.getText().toString().trim()); }
            catch (Exception ignored) {}
            setter.accept(value);
        });
    }

    /**
     * Builds three text-size lines and one width line from the profile. For a title size of 14, 2
     * max lines and truncation on, the first line reads the title label, then ": 14sp / 2 ", the
     * lines label and " / ON". Widths of 120 and 100 give "120 × 100 dp".
     */
    private void refreshCategoryGridSummary() {
        if (binding == null || mainActivity == null || mainActivity.mainViewModel == null
                || mainActivity.mainViewModel.POSProfile == null) return;
        InformationEntity p = mainActivity.mainViewModel.POSProfile;
        String LN = getString(R.string.string_settingTitleCategoryGridMaxLines);
        binding.settingCategoryGridSummaryCategoryTitle.setText(
                getString(R.string.string_settingTitleCategoryGridCategoryTitle) + ": "
                + p.categoryGridCategoryTitleSize + "sp / "
                + p.categoryGridCategoryTitleMaxLines + " " + LN + " / "
                + (p.categoryGridCategoryTitleTruncate ? "ON" : "OFF"));
        binding.settingCategoryGridSummaryProductCode.setText(
                getString(R.string.string_settingTitleCategoryGridProductCode) + ": "
                + p.categoryGridProductCodeSize + "sp / "
                + p.categoryGridProductCodeMaxLines + " " + LN + " / "
                + (p.categoryGridProductCodeTruncate ? "ON" : "OFF"));
        binding.settingCategoryGridSummaryProductDesc.setText(
                getString(R.string.string_settingTitleCategoryGridProductDesc) + ": "
                + p.categoryGridProductDescSize + "sp / "
                + p.categoryGridProductDescMaxLines + " " + LN + " / "
                + (p.categoryGridProductDescTruncate ? "ON" : "OFF"));
        binding.settingCategoryGridSummaryCellWidth.setText(
                getString(R.string.string_settingTitleCategoryGridCellWidth) + ": "
                + p.categoryGridCategoryCellWidth + " × "
                + p.categoryGridProductCellWidth + " dp");
    }

    // 收到授權資料更新廣播後，更新 Code / Company Name 顯示
    private void rebindProfileFields() {
        if (binding == null) return;
        // getActivity is tested instead of calling requireActivity, so a detached fragment returns
        // quietly instead of throwing.
        if (!(getActivity() instanceof MainActivity)) return;
        MainActivity act = (MainActivity) requireActivity();
        if (act.mainViewModel == null || act.mainViewModel.POSProfile == null) return;
        // linkServer=ON 時這個區塊是被設成 GONE 的，不要強制 show
        if (act.mainViewModel.POSProfile.linkServer) return;
        try {
            binding.settingDefaultCustomerCodeBtn.setText(act.mainViewModel.POSProfile.fromTo);
            binding.settingDefaultCustomerCompanyName.setText(act.mainViewModel.POSProfile.companyTo);
        } catch (Exception e) {
            android.util.Log.d("rebindProfileFields", e.toString());
        }
    }

    /**
     * Closes the other popups, then opens the printer settings popup filled from the profile's
     * printer fields. Cancel and Save go to the two printer listener fields.
     */
    private void setPrinterPopUpWin(){
        closeAllWindow();
        SetPrinterPopWin = new SetPrinterPopUpWindow(mainActivity, mainActivity.mainViewModel.POSProfile.printerDpi, mainActivity.mainViewModel.POSProfile.printerWidthMM, mainActivity.mainViewModel.POSProfile.printerNbrCharactersPerLine, mainActivity.mainViewModel.POSProfile.printerCharsetEncodingName, mainActivity.mainViewModel.POSProfile.printerCharsetEncodingId, mainActivity.mainViewModel.POSProfile.printCustomizeWidth,cancelSetPrinterOnClickListener,saveSetPrinterOnClickListener );
        SetPrinterPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Dismisses each popup that exists. The references are kept, except the ones onDestroyView
     * clears afterwards.
     */
    private void closeAllWindow() {
        if (SetPrinterPopWin != null) {
            SetPrinterPopWin.dismiss();
        }

        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }
        if (renameCodePopWin != null) {
            renameCodePopWin.dismiss();
        }
        if (setPhoneNoPopUpWindow != null) {
            setPhoneNoPopUpWindow.dismiss();
        }
    }

    /**
     * The USB receiver is registered only while the fragment is resumed; onResume registers it
     * again and redraws the USB rows.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterCoinAcceptorUsbStateReceiver();
    }

    /**
     * Removes the local receivers registered on this manager in onCreate. The profile receiver is
     * removed in onDestroyView instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(br_browsePrinter);
        localBroadcastManager.unregisterReceiver(br_changeCustomer);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes what can change while another screen is on top: the calculator default item,
        // the category grid settings and the attached USB devices.
        if (binding != null) {
            refreshCalculatorDefaultItemBtn();
            refreshCategoryGridSummary();
            updateCoinAcceptorUsbStateRow();
            updateCoinAcceptorUsbPickerLabel();
            registerCoinAcceptorUsbStateReceiver();
        }
    }

    /**
     * Works out the backup status on a worker and posts the text to the main thread. It prefers
     * the cached close-counter time and falls back to the latest counter row in the database.
     */
    private void refreshBackupStatus() {
        if (binding == null) return;
        new Thread(() -> {
            // 讀取上次上傳資訊
            String lastTime = AuthBackupManager.getLastUploadTime(requireContext());
            String lastName = AuthBackupManager.getLastUploadName(requireContext());
            // 讀取最近一次 Close Counter 時間（若無值，fallback 到 DB 最新的計數器）
            String lastCounterClose = AuthBackupManager.getLastCloseCounterTime(requireContext());
            if (lastCounterClose == null) {
                try {
                    com.valsaren.sqlmpos.database.Counter.CounterEntity last =
                        PosSysDatabase.getInstance(requireContext()).counterDao().getLastCounter();
                    if (last != null && last.closeTime != null && !last.closeTime.isEmpty()) {
                        lastCounterClose = last.closeTime;
                        // Caches the value from the database, so later refreshes skip the query.
                        AuthBackupManager.setLastCloseCounterTime(requireContext(), lastCounterClose);
                    }
                } catch (Exception ignored) {}
            }
            final String finalLastCounterClose = lastCounterClose;
            requireActivity().runOnUiThread(() -> {
                if (binding == null) return;
                // With neither a backup nor a counter close, only the plain gray "never" message
                // is shown.
                if (lastTime == null && finalLastCounterClose == null) {
                    // 從未備份 + 從未結帳
                    binding.settingBackupStatusInfo.setText(
                        getString(R.string.string_backupStatusNever));
                    binding.settingBackupStatusInfo.setTextColor(Color.GRAY);
                    binding.settingBackupStatusInfo.setVisibility(View.VISIBLE);
                } else {
                    // 判斷狀態：從未備份 / 備份過舊 / 已同步
                    String statusLine;
                    int statusColor;
                    // Backup and close times are compared as strings, so the order is
                    // chronological only while both use the same fixed-width format with the
                    // largest unit first. No backup counts as outdated, a backup earlier than the
                    // last close is outdated, and anything else is synced.
                    if (lastTime == null) {
                        statusLine = "● " + getString(R.string.string_backupStatusOutdated);
                        statusColor = Color.parseColor("#E53935");  // 紅：從未備份
                    } else if (finalLastCounterClose != null
                               && lastTime.compareTo(finalLastCounterClose) < 0) {
                        statusLine = "● " + getString(R.string.string_backupStatusOutdated);
                        statusColor = Color.parseColor("#E53935");  // 紅：備份比最新結帳舊
                    } else {
                        statusLine = "● " + getString(R.string.string_backupStatusSynced);
                        statusColor = Color.parseColor("#4CAF50");  // 綠：已同步
                    }

                    // 組成多行訊息（每個資訊用 \n 分隔，各自一行）
                    StringBuilder sb = new StringBuilder();
                    if (finalLastCounterClose != null) {
                        sb.append("Last Close Counter: ").append(finalLastCounterClose);
                    }
                    if (lastTime != null) {
                        if (sb.length() > 0) sb.append("\n");
                        sb.append("Last Backup: ").append(lastTime);
                        if (lastName != null) sb.append(" (").append(lastName).append(")");
                    }
                    // The status line always comes last, after a newline. The span runs from the
                    // first occurrence of the status text to the end of the text.
                    sb.append("\n");
                    sb.append(statusLine);

                    // 用 Span 為狀態行上色並加粗
                    SpannableString spannable = new SpannableString(sb.toString());
                    int start = sb.indexOf(statusLine);
                    int end = sb.length();
                    spannable.setSpan(new ForegroundColorSpan(statusColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The base text color below grays the detail lines; the span keeps its own
                    // color and bold weight on the status line.
                    binding.settingBackupStatusInfo.setText(spannable);
                    // 其他行灰色
                    binding.settingBackupStatusInfo.setTextColor(Color.parseColor("#555555"));
                    binding.settingBackupStatusInfo.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }

    /**
     * Reads the saved calculator default item code on a worker and shows it, or a dash when it is
     * null or empty. The UI step checks binding, because onResume and onCreateView can both start
     * this call.
     */
    private void refreshCalculatorDefaultItemBtn() {
        new Thread(() -> {
            String code = PosSysDatabase.getInstance(requireContext()).informationDAO().getCalcDefaultItemCode();
            requireActivity().runOnUiThread(() -> {
                if (binding == null) return;
                if (code == null || code.isEmpty()) {
                    binding.settingCalculatorDefaultItemBtn.setText("-");
                } else {
                    binding.settingCalculatorDefaultItemBtn.setText(code);
                }
            });
        }).start();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the profile receiver that onCreateView registered and clears binding, so
        // pending workers skip their UI updates. It then closes the popups and drops the passcode
        // and printer references.
        super.onDestroyView();
        try {
            LocalBroadcastManager.getInstance(requireContext().getApplicationContext())
                    .unregisterReceiver(profileUpdatedReceiver);
        } catch (Exception ignored) { }
        binding = null;
        closeAllWindow();
        passcodeDialog = null;
        SetPrinterPopWin = null;
    }
}
