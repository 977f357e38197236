/*
 * Shows the cash drawer's movement records behind a passcode gate, with a current-counter view and
 * a date-range history view, and lets staff record manual cash in, cash out and drawer kicks.
 * onCreate resolves the close number from the arguments or the activity's POS profile.
 * onCreateView wires the tabs, date filter and action buttons, then opens the gate; only after the
 * gate passes does reloadRecords query the database. reloadRecords runs on a worker thread, groups
 * the records into per-counter batches by time window, totals them, and posts the result to
 * bindBatches, which builds every card in code. The fields closeNo, unlocked, viewMode and the two
 * date strings are shared between the UI thread and these workers, so each worker snapshots or
 * captures what it needs before it starts.
 */
package com.valsaren.sqlmpos.ui.cashDrawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerKickEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentCashDrawerBinding;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.secure.keygen.SecureKeyGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fragment holding all cash drawer screen state; every database call is made on a plain Thread and
 * every view change is posted back through runOnUiThread.
 */
public class CashDrawerFragment extends Fragment {

    /**
     * Values of viewMode; tab position 1 maps to MODE_HISTORY and any other position to
     * MODE_CURRENT.
     */
    private static final int MODE_CURRENT = 0;
    private static final int MODE_HISTORY = 1;

    /**
     * View binding; worker callbacks check it for null before touching views, so a late result
     * never binds into missing views.
     */
    private FragmentCashDrawerBinding binding;
    /**
     * At most one passcode dialog is live; requirePasswordThen silently dismisses the previous one
     * before creating another.
     */
    private PasscodeDialog passcodeDialog;
    /**
     * Kept so that a second picker request or onPause can dismiss the picker that is already open.
     */
    private MaterialDatePicker<Long> materialDatePicker;

    /**
     * Close number of the counter the screen acts on: the "ClosedNo" argument first, then the
     * profile's closedNo; getActionCloseNo and reloadRecords overwrite it from worker threads.
     */
    private String closeNo = "";
    /**
     * True only when a non-empty "ClosedNo" argument was passed; it pins the current view and the
     * actions to that counter instead of the latest one.
     */
    private boolean hasRequestedCloseNo = false;
    /**
     * Set only after the passcode gate passes; reloadRecords does nothing while it is false, so
     * tab and date changes before unlocking load nothing.
     */
    private boolean unlocked = false;
    /**
     * Raised during dismissPasscodeDialogSilently so that the dismiss listener does not mistake a
     * programmatic close for a user cancel.
     */
    private boolean suppressPasscodeDismiss = false;
    /**
     * From the "ReadOnly" argument; hides the tab bar and the action bar, leaving only the current
     * view.
     */
    private boolean readOnlyMode = false;

    private int viewMode = MODE_CURRENT;
    /**
     * Filter bounds as "yyyy/MM/dd" strings in the default time zone; reloadRecords appends "
     * 00:00:00" and " 23:59:59" to turn them into a whole-day range.
     */
    private String dateFrom = "";
    private String dateTo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are optional; without a bundle the fragment behaves as a normal, editable
        // current-counter screen.
        if (getArguments() != null) {
            closeNo = getArguments().getString("ClosedNo", "");
            hasRequestedCloseNo = closeNo != null && !closeNo.isEmpty();
            readOnlyMode = getArguments().getBoolean("ReadOnly", false);
        }
        // Falls back to the profile's close number; any exception on that path, such as a cast
        // failure or a null view model or profile, leaves closeNo empty rather than crashing.
        if (closeNo == null || closeNo.isEmpty()) {
            try {
                closeNo = ((MainActivity) requireActivity()).mainViewModel.POSProfile.closedNo;
            } catch (Exception e) {
                closeNo = "";
            }
        }
        // Both bounds default to today, so the history tab first shows a single day.
        dateFrom = formatDate(Calendar.getInstance());
        dateTo = dateFrom;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before the setup calls, which all reach views through it.
        binding = FragmentCashDrawerBinding.inflate(inflater, container, false);
        setupTabs();
        setupDateFilter();
        setupActions();
        binding.cashDrawerLockedCancelButton.setOnClickListener(v -> exitLockedCashDrawer());
        // The gate runs last, after the listeners are wired, and it hides the content until the
        // passcode passes.
        showPasscodeGate();
        return binding.getRoot();
    }

    private void setupTabs() {
        // Both tabs are always added; in read-only mode the bar is hidden and no listener is
        // attached, so viewMode can never leave MODE_CURRENT.
        binding.cashDrawerTabLayout.addTab(binding.cashDrawerTabLayout.newTab()
                .setText(R.string.string_cashDrawerTabCurrent));
        binding.cashDrawerTabLayout.addTab(binding.cashDrawerTabLayout.newTab()
                .setText(R.string.string_cashDrawerTabHistory));
        if (readOnlyMode) {
            viewMode = MODE_CURRENT;
            binding.cashDrawerTabLayout.setVisibility(View.GONE);
            // Applies the read-only layout at once, which also hides the action bar, since nothing
            // later recomputes it for this path.
            updateDateFilterVisibility();
            return;
        }
        binding.cashDrawerTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs changes the visible filter or header and reloads, and the reload
                // is a no-op until the gate has been passed.
                viewMode = tab.getPosition() == 1 ? MODE_HISTORY : MODE_CURRENT;
                updateDateFilterVisibility();
                reloadRecords();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Applies the starting MODE_CURRENT layout: header shown, history filter hidden.
        updateDateFilterVisibility();
    }

    private void setupDateFilter() {
        // Writes today's default bounds into the labels before any picker opens.
        updateDateButtons();
        binding.cashDrawerDateFromBtn.setOnClickListener(v -> showDatePicker(true));
        binding.cashDrawerDateToBtn.setOnClickListener(v -> showDatePicker(false));
    }

    private void setupActions() {
        // Each action asks for the passcode again, even after the gate was passed; the action only
        // runs from the dialog's success path.
        binding.cashDrawerManualInBtn.setOnClickListener(
                v -> requirePasswordThen(() -> startManual("IN")));
        binding.cashDrawerManualOutBtn.setOnClickListener(
                v -> requirePasswordThen(() -> startManual("OUT")));
        // Activity, application context and cashier are captured on the UI thread, because
        // requireActivity and requireContext throw once the fragment is detached and the worker
        // may outlive it.
        binding.cashDrawerKickBtn.setOnClickListener(v -> requirePasswordThen(() -> {
            MainActivity activity = (MainActivity) requireActivity();
            Context appContext = requireContext().getApplicationContext();
            String cashier = activity.getCashier();
            new Thread(() -> {
                // Resolving the close number can query the counter table, so it runs on the worker
                // thread.
                String actionCloseNo = getActionCloseNo(PosSysDatabase.getInstance(appContext));
                // Whether an enabled drawer exists only decides the toast text; the kick row is
                // recorded either way and the toast is shown even if no row was written.
                boolean connected = CashDrawerHelper.hasEnabledDrawer(activity);
                long rowId = CashDrawerHelper.recordKickOnly(appContext, activity, actionCloseNo, cashier);
                activity.runOnUiThread(() -> {
                    // The fragment's view may be gone by the time the worker finishes.
                    if (binding == null) return;
                    Toast.makeText(requireContext(),
                                    getString(connected
                                            ? R.string.string_cashDrawerKickCommandSent
                                            : R.string.string_cashDrawerNoEnabledPrinter),
                                    Toast.LENGTH_SHORT)
                            .show();
                    // A positive row id means a row was inserted, so only then is the list
                    // refreshed to show it.
                    if (rowId > 0) {
                        reloadRecords();
                    }
                });
            }).start();
        }));
    }

    /**
     * Exactly one of the history filter and the current header is visible; the action bar is shown
     * only in current mode outside read-only.
     */
    private void updateDateFilterVisibility() {
        if (binding == null) return;
        boolean history = viewMode == MODE_HISTORY;
        binding.cashDrawerHistoryFilterLayout.setVisibility(history ? View.VISIBLE : View.GONE);
        binding.cashDrawerCurrentHeaderLayout.setVisibility(history ? View.GONE : View.VISIBLE);
        // Example: readOnlyMode true with MODE_CURRENT gives a visible header, a hidden filter and
        // a hidden action bar.
        binding.cashDrawerActionBar.setVisibility(history || readOnlyMode ? View.GONE : View.VISIBLE);
    }

    private void updateDateButtons() {
        if (binding == null) return;
        binding.cashDrawerDateFromValue.setText(dateFrom);
        binding.cashDrawerDateToValue.setText(dateTo);
    }

    private void showDatePicker(boolean isFrom) {
        // Dismissing the old picker first keeps only one picker on screen and lets the field
        // always point at the visible one.
        if (materialDatePicker != null) {
            materialDatePicker.dismiss();
            materialDatePicker = null;
        }
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(getString(isFrom ? R.string.string_hintPickStartDate : R.string.string_hintPickEndDate));
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        // Preselects the bound being edited, converted to the UTC-midnight value the picker works
        // in.
        builder.setSelection(dateStringToPickerSelection(isFrom ? dateFrom : dateTo));
        materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // The picker returns UTC midnight of the chosen day; reading year, month and day
                // in UTC and rebuilding them in the default zone keeps that day. Example: at UTC-5
                // the selection is 19:00 local on the previous day, so formatting it directly
                // would show one day early.
                Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                utcCalendar.setTimeInMillis(selection);
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes the time fields so only the chosen date remains before
                // formatting.
                calendar.clear();
                calendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH),
                        utcCalendar.get(Calendar.DAY_OF_MONTH));
                String value = formatDate(calendar);
                // Only the bound that opened the picker changes, and its label is updated
                // directly; no ordering between from and to is applied here.
                if (isFrom) {
                    dateFrom = value;
                    binding.cashDrawerDateFromValue.setText(dateFrom);
                } else {
                    dateTo = value;
                    binding.cashDrawerDateToValue.setText(dateTo);
                }
                // Reloads with the new bound; in current mode the dates are not used by the query,
                // so only the reload cost is paid.
                reloadRecords();
            }
        });
        // Shown with the activity's fragment manager under a fixed tag.
        materialDatePicker.show(requireActivity().getSupportFragmentManager(), "CASH_DRAWER_DATE_PICKER");
    }

    /**
     * The locked layout stays visible until the passcode passes; cancelling the dialog leaves the
     * screen through exitLockedCashDrawer.
     */
    private void showPasscodeGate() {
        binding.cashDrawerLockedLayout.setVisibility(View.VISIBLE);
        binding.cashDrawerContentLayout.setVisibility(View.GONE);
        // Success flips unlocked before calling reloadRecords, because reloadRecords returns at
        // once while unlocked is false.
        requirePasswordThen(() -> {
            unlocked = true;
            binding.cashDrawerLockedLayout.setVisibility(View.GONE);
            binding.cashDrawerContentLayout.setVisibility(View.VISIBLE);
            reloadRecords();
        }, this::exitLockedCashDrawer);
    }

    /**
     * Overload with no cancel action, so closing the dialog without a valid passcode simply leaves
     * the screen as it was.
     */
    private void requirePasswordThen(Runnable onPassed) {
        requirePasswordThen(onPassed, null);
    }

    private void requirePasswordThen(Runnable onPassed, Runnable onCancelled) {
        // The old dialog is closed silently so that its cancel callback, such as the gate's exit,
        // does not fire when it is replaced.
        if (passcodeDialog != null) {
            dismissPasscodeDialogSilently();
        }
        passcodeDialog = new PasscodeDialog(requireContext());
        // A one-element array lets the lambdas mark success; the dismiss listener reads it to tell
        // a pass from a cancel.
        final boolean[] passed = {false};
        passcodeDialog.setText(getString(R.string.menu_cashDrawer),
                        getString(R.string.string_generalPlsEnterPassword),
                        null,
                        null,
                        null)
                .setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void fillContent(String content) {
                        // Input that could still grow into a known password is not checked yet;
                        // see shouldWaitForMorePasswordInput.
                        if (shouldWaitForMorePasswordInput(content)) {
                            return;
                        }
                        // Validation runs off the UI thread and its result is posted back.
                        new Thread(() -> {
                            boolean valid = isPasswordValid(content);
                            android.app.Activity hostActivity = getActivity();
                            // A detached fragment has no activity, so the result is dropped.
                            if (hostActivity == null) return;
                            hostActivity.runOnUiThread(() -> {
                                // Ignores the result if this dialog was closed or replaced while
                                // validation ran.
                                if (passcodeDialog == null || !passcodeDialog.isShowing()) return;
                                if (valid) {
                                    // passed is set before dismiss so that the dismiss listener
                                    // sees success and does not run onCancelled.
                                    passed[0] = true;
                                    passcodeDialog.dismiss();
                                    // The success action runs after the dialog is gone, so any
                                    // dialog or popup it opens is not covered by it.
                                    onPassed.run();
                                } else {
                                    Toast.makeText(requireContext(),
                                                    getString(R.string.string_toastWrongPassword),
                                                    Toast.LENGTH_SHORT)
                                            .show();
                                    // A wrong password keeps the dialog open: shake the field and
                                    // clear it for another attempt.
                                    Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                    passcodeDialog.mLayout.etPassword.setText("");
                                }
                            });
                        }).start();
                    }

                    @Override
                    public void leftBtn() {
                    }

                    @Override
                    public void centerBtn() {
                    }

                    @Override
                    public void rightBtn() {
                    }
                });
        passcodeDialog.setOnDismissListener(dialog -> {
            // The cancel action runs only on a real user dismissal: not after success, not during
            // a silent dismiss, only when one was given, and only while the fragment is attached.
            if (!passed[0] && !suppressPasscodeDismiss && onCancelled != null && isAdded()) {
                onCancelled.run();
            }
        });
        passcodeDialog.show();
    }

    /**
     * Removing the listener and raising the flag both stop the cancel callback; the flag is
     * lowered again right after dismiss returns.
     */
    private void dismissPasscodeDialogSilently() {
        if (passcodeDialog == null) return;
        suppressPasscodeDismiss = true;
        passcodeDialog.setOnDismissListener(null);
        passcodeDialog.dismiss();
        suppressPasscodeDismiss = false;
    }

    /**
     * Leaves the screen through navigateUp, and goes to the home destination when there is nothing
     * to go up to.
     */
    private void exitLockedCashDrawer() {
        if (!isAdded()) return;
        dismissPasscodeDialogSilently();
        try {
            MainActivity mainActivity = (MainActivity) requireActivity();
            // A null navController skips navigateUp, and the navigate call that follows then
            // throws, which ends in the back-press fallback below.
            if (mainActivity.navController != null && mainActivity.navController.navigateUp()) {
                return;
            }
            mainActivity.navController.navigate(R.id.nav_home);
        } catch (Exception e) {
            // Any failure on the navigation path falls back to a system back press.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Accepts, in this order: the profile passcode, the logged-in cashier's password, then for
     * inputs of six or more characters SecureKeyGenerator.verify; blank input or any exception
     * gives false.
     */
    private boolean isPasswordValid(String content) {
        try {
            if (content == null || content.trim().isEmpty()) return false;
            String password = content.trim();
            MainActivity mainActivity = (MainActivity) requireActivity();
            if (mainActivity.mainViewModel.POSProfile.passcode != null
                    && mainActivity.mainViewModel.POSProfile.passcode.equals(password)) {
                return true;
            }
            if (mainActivity.mainViewModel.userCashier != null
                    && mainActivity.mainViewModel.userCashier.password != null
                    && mainActivity.mainViewModel.userCashier.password.equals(password)) {
                return true;
            }
            return password.length() >= 6 && SecureKeyGenerator.verify(password);
        } catch (Exception e) {
            return false;
        }
    }

    // Returns true while the typed input could still grow into a known password.
    private boolean shouldWaitForMorePasswordInput(String content) {
        // Blank input always waits, so nothing is validated before at least one character is
        // typed.
        if (content == null || content.trim().isEmpty()) {
            return true;
        }
        String input = content.trim();
        // Inputs shorter than four characters always wait, whatever the stored passwords are.
        if (input.length() < 4) {
            return true;
        }
        MainActivity mainActivity = (MainActivity) requireActivity();
        String posPassword = mainActivity.mainViewModel.POSProfile.passcode;
        // A missing cashier is read as an empty password, so the comparisons below do not face a
        // null cashier.
        String cashierPassword = mainActivity.mainViewModel.userCashier == null
                ? ""
                : mainActivity.mainViewModel.userCashier.password;
        // Waits while the input is a strict prefix of either stored password, or is under six
        // characters and matches neither. Example: passcode "4321" and cashier "246810": "2468"
        // waits, "4321" is validated, "9999" waits, and "999999" is validated.
        return isPrefixOfLongerPassword(input, posPassword)
                || isPrefixOfLongerPassword(input, cashierPassword)
                || (input.length() < 6
                && !input.equals(posPassword)
                && !input.equals(cashierPassword));
    }

    /**
     * Strict prefix only: an input equal to the password returns false, and so does a null
     * password.
     */
    private boolean isPrefixOfLongerPassword(String input, String password) {
        return password != null
                && password.length() > input.length()
                && password.startsWith(input);
    }

    /**
     * A pending, unconfirmed row is inserted first; the dialog then fills in the amount and reason
     * through confirmManual, so a cancelled dialog leaves that row unconfirmed.
     */
    private void startManual(String direction) {
        MainActivity activity = (MainActivity) requireActivity();
        Context appContext = requireContext().getApplicationContext();
        String cashier = activity.getCashier();
        new Thread(() -> {
            PosSysDatabase db = PosSysDatabase.getInstance(appContext);
            String actionCloseNo = getActionCloseNo(db);
            long rowId = CashDrawerHelper.recordManualKick(appContext, activity, actionCloseNo, cashier);
            activity.runOnUiThread(() -> {
                if (binding == null) return;
                if (rowId > 0) {
                    reloadRecords();
                    // The list is reloaded before the dialog opens so that the pending row already
                    // shows, marked as unconfirmed.
                    showManualDialog(rowId, direction);
                }
            });
        }).start();
    }

    /**
     * A requested close number always wins; otherwise the latest counter's close number is used
     * and cached in closeNo, and without a counter the cached value or an empty string is
     * returned.
     */
    private String getActionCloseNo(PosSysDatabase db) {
        if (hasRequestedCloseNo && closeNo != null && !closeNo.isEmpty()) {
            return closeNo;
        }
        CounterEntity counter = db.counterDao().getLastCounter();
        if (counter != null && counter.closeNo != null && !counter.closeNo.isEmpty()) {
            closeNo = counter.closeNo;
            return counter.closeNo;
        }
        return closeNo == null ? "" : closeNo;
    }

    private void showManualDialog(final long rowId, final String direction) {
        View popupView = LayoutInflater.from(requireContext())
                .inflate(R.layout.popup_cash_drawer_manual, null);
        TextView titleView = popupView.findViewById(R.id.cashDrawerManual_title);
        // Any direction other than "IN" gets the take-out title.
        titleView.setText("IN".equals(direction)
                ? getString(R.string.string_cashDrawerPutIn)
                : getString(R.string.string_cashDrawerTakeOut));

        TextInputLayout amountLayout = popupView.findViewById(R.id.cashDrawerManual_amountTextField);
        MoneyEditTextGeneral amountEdit = popupView.findViewById(R.id.cashDrawerManual_amountEditText);
        // Applies the profile's money input mode to the amount field.
        amountEdit.setMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        TextInputLayout reasonLayout = popupView.findViewById(R.id.cashDrawerManual_reasonTextField);
        TextInputEditText reasonEdit = popupView.findViewById(R.id.cashDrawerManual_reasonEditText);
        Button cancelButton = popupView.findViewById(R.id.cashDrawerManual_cancelButton);
        Button confirmButton = popupView.findViewById(R.id.cashDrawerManual_confirmButton);

        // The popup is shown before the buttons are wired, so their handlers can capture and
        // dismiss this window.
        PopupWindow window = showOpenCounterStylePopup(popupView);
        cancelButton.setOnClickListener(v -> window.dismiss());
        confirmButton.setOnClickListener(v -> {
            // Both fields are trimmed, and a null Editable is read as empty text.
            String amountText = amountEdit.getText() == null ? "" : amountEdit.getText().toString().trim();
            String reason = reasonEdit.getText() == null ? "" : reasonEdit.getText().toString().trim();
            // Empty amount text becomes "0", so it fails the positive-amount check below.
            double amount = Arith.getAmount(amountText.isEmpty() ? "0" : amountText);
            // The amount is checked before the reason; each error is set on its input layout and
            // the popup stays open.
            if (amount <= 0) {
                amountLayout.setError(getString(R.string.string_cashDrawerAmountRequired));
                return;
            }
            if (reason.isEmpty()) {
                reasonLayout.setError(getString(R.string.string_cashDrawerReasonRequired));
                return;
            }
            // Activity, context and cashier are read on the UI thread before the worker starts.
            MainActivity activity = (MainActivity) requireActivity();
            Context appContext = requireContext().getApplicationContext();
            String cashier = activity.getCashier();
            new Thread(() -> {
                Exception saveError = null;
                try {
                    // Confirms the pending row in place with direction, amount, reason, the
                    // current time and the cashier.
                    PosSysDatabase.getInstance(appContext).cashDrawerDAO()
                            .confirmManual(rowId, direction, amount, reason, CashDrawerHelper.now(), cashier);
                } catch (Exception e) {
                    saveError = e;
                }
                // Copied to an effectively final local so the UI lambda can read it.
                Exception finalSaveError = saveError;
                activity.runOnUiThread(() -> {
                    if (binding == null) return;
                    // On success the popup closes and the list reloads; on failure the popup stays
                    // open and the toast shows the exception text.
                    if (finalSaveError == null) {
                        window.dismiss();
                        reloadRecords();
                        Toast.makeText(requireContext(),
                                        getString(R.string.string_generalSuccessfully),
                                        Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(requireContext(),
                                        getString(R.string.string_generalSaveFail) + " : " + finalSaveError,
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }).start();
        });

        // Focus goes to the amount field, and the keyboard is asked for 200 ms later, after the
        // popup has been shown.
        amountEdit.requestFocus();
        popupView.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(amountEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * Nothing loads while the screen is locked or has no view. Mode, dates and close number are
     * copied into finals so that the worker uses one consistent set even if the user changes tab
     * or date during the query.
     */
    private void reloadRecords() {
        if (!unlocked || binding == null) return;
        // The loading overlay stays up until bindBatches clears it; when the host activity is
        // gone, the result is never posted.
        setRecordsLoading(true);
        Context appContext = requireContext().getApplicationContext();
        final int mode = viewMode;
        final String from = dateFrom;
        final String to = dateTo;
        final String actionCloseNo = closeNo;
        final boolean byCloseNo = hasRequestedCloseNo;
        new Thread(() -> {
            PosSysDatabase db = PosSysDatabase.getInstance(appContext);
            ArrayList<CounterEntity> counters = new ArrayList<>();
            ArrayList<CashDrawerEntity> records = new ArrayList<>();
            // History takes every counter inside the whole-day range, then for each counter the
            // records from its open time to its close time, or to now while it is still open.
            if (mode == MODE_HISTORY) {
                counters.addAll(db.counterDao().getCashDrawerCountersInRange(
                        from + " 00:00:00",
                        to + " 23:59:59"));
                for (CounterEntity historyCounter : counters) {
                    if (historyCounter.openTime == null || historyCounter.openTime.isEmpty()) {
                        continue;
                    }
                    // A counter counts as finished only when it is closed and has a close time;
                    // any other counter's window runs up to now.
                    String endTime = historyCounter.closed && historyCounter.closeTime != null
                            && !historyCounter.closeTime.isEmpty()
                            ? historyCounter.closeTime
                            : CashDrawerHelper.now();
                    addUniqueRecords(records, db.cashDrawerDAO().getByDateTimeRange(
                            historyCounter.openTime,
                            endTime));
                }
                // Also adds records inside the raw date range that fall in no counter's window;
                // addUniqueRecords drops rows already taken from counter windows.
                addUniqueRecords(records, db.cashDrawerDAO().getByDateTimeRange(
                        from + " 00:00:00",
                        to + " 23:59:59"));
            } else {
                // Current mode uses the requested counter when one was passed, otherwise the
                // latest counter.
                CounterEntity counter = null;
                if (byCloseNo && actionCloseNo != null && !actionCloseNo.isEmpty()) {
                    counter = db.counterDao().getByColesdNo(actionCloseNo);
                } else {
                    counter = db.counterDao().getLastCounter();
                }
                if (counter != null) {
                    counters.add(counter);
                    if (counter.openTime != null && !counter.openTime.isEmpty()) {
                        // The window ends at the close time only for a requested, closed counter;
                        // for the latest counter the window runs to now, even when that counter is
                        // closed.
                        String endTime = byCloseNo && counter.closed && counter.closeTime != null
                                && !counter.closeTime.isEmpty()
                                ? counter.closeTime
                                : CashDrawerHelper.now();
                        addUniqueRecords(records, db.cashDrawerDAO().getByDateTimeRange(
                                counter.openTime,
                                endTime));
                    }
                } else {
                    // With no counter at all, every record is loaded, and because counters stays
                    // empty they all end up in the unmatched batch.
                    addUniqueRecords(records, db.cashDrawerDAO().getAll());
                }
            }

            // Each record is assigned to the first counter in list order whose window contains its
            // time.
            HashMap<String, ArrayList<CashDrawerEntity>> recordsByCloseNo = new HashMap<>();
            ArrayList<CashDrawerEntity> unmatchedRecords = new ArrayList<>();
            if (!records.isEmpty()) {
                for (CashDrawerEntity record : records) {
                    String counterKey = findCounterKeyByRecordTime(counters, record);
                    // A counter with a null or empty close number yields the key "", which is
                    // treated like no match, so its records go to the unmatched batch.
                    if (counterKey == null || counterKey.isEmpty()) {
                        unmatchedRecords.add(record);
                        continue;
                    }
                    if (!recordsByCloseNo.containsKey(counterKey)) {
                        recordsByCloseNo.put(counterKey, new ArrayList<>());
                    }
                    recordsByCloseNo.get(counterKey).add(record);
                }
            }

            ArrayList<CashDrawerBatch> batches = new ArrayList<>();
            double totalIn = 0.0d;
            double totalOut = 0.0d;
            // One batch per counter, in query order, even when the counter has no records; the
            // batch totals are summed into the grand totals with Arith.add.
            for (CounterEntity counterEntity : counters) {
                String key = counterEntity.closeNo == null ? "" : counterEntity.closeNo;
                ArrayList<CashDrawerEntity> batchRecords = recordsByCloseNo.containsKey(key)
                        ? recordsByCloseNo.get(key)
                        : new ArrayList<>();
                CashDrawerBatch batch = buildBatch(appContext, db, counterEntity, batchRecords);
                batches.add(batch);
                totalIn = Arith.add(totalIn, batch.totalIn);
                totalOut = Arith.add(totalOut, batch.totalOut);
            }

            // Records that match no counter form one extra batch with a null counter, always
            // placed last.
            if (!unmatchedRecords.isEmpty()) {
                CashDrawerBatch unmatchedBatch = buildBatch(appContext, db, null, unmatchedRecords);
                batches.add(unmatchedBatch);
                totalIn = Arith.add(totalIn, unmatchedBatch.totalIn);
                totalOut = Arith.add(totalOut, unmatchedBatch.totalOut);
            }

            double finalTotalIn = totalIn;
            double finalTotalOut = totalOut;
            // In current mode the first batch's close number is stored back into the shared
            // closeNo field from this worker thread.
            if (mode == MODE_CURRENT && !batches.isEmpty()
                    && batches.get(0).counter != null
                    && batches.get(0).counter.closeNo != null
                    && !batches.get(0).counter.closeNo.isEmpty()) {
                closeNo = batches.get(0).counter.closeNo;
            }
            // A detached fragment gets no UI update.
            android.app.Activity hostActivity = getActivity();
            if (hostActivity == null) return;
            hostActivity.runOnUiThread(() -> bindBatches(mode, from, to, batches, finalTotalIn, finalTotalOut));
        }).start();
    }

    /**
     * Only confirmed rows count, and only the "IN" and "OUT" directions; for a real counter the
     * helper's missing open balance is added to the in total. Example: confirmed IN 100, OUT 30,
     * unconfirmed IN 50 and a missing open balance of 20 give in 120, out 30, balance 90.
     */
    private CashDrawerBatch buildBatch(Context context, PosSysDatabase db, CounterEntity counter,
                                       ArrayList<CashDrawerEntity> records) {
        double totalIn = 0.0d;
        double totalOut = 0.0d;
        for (CashDrawerEntity record : records) {
            if (!record.confirmed) {
                continue;
            }
            if ("IN".equals(record.direction)) {
                totalIn = Arith.add(totalIn, record.amount);
            } else if ("OUT".equals(record.direction)) {
                totalOut = Arith.add(totalOut, record.amount);
            }
        }
        if (counter != null) {
            totalIn = Arith.add(totalIn, CashDrawerHelper.getMissingOpenBalance(context, counter.closeNo));
        }
        return new CashDrawerBatch(counter, records, totalIn, totalOut);
    }

    /**
     * Removes duplicates by rowid with a nested scan over target; the first copy of a row is kept
     * and the order is preserved.
     */
    private void addUniqueRecords(ArrayList<CashDrawerEntity> target, List<CashDrawerEntity> source) {
        if (source == null || source.isEmpty()) return;
        for (CashDrawerEntity record : source) {
            boolean exists = false;
            for (CashDrawerEntity current : target) {
                if (current.rowid == record.rowid) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                target.add(record);
            }
        }
    }

    private String findCounterKeyByRecordTime(ArrayList<CounterEntity> counters, CashDrawerEntity record) {
        // A record with no time cannot be placed in any window and returns null, so it joins the
        // unmatched batch.
        if (record == null || record.dateTime == null || record.dateTime.isEmpty()) {
            return null;
        }
        for (CounterEntity counter : counters) {
            if (isRecordInsideCounter(counter, record.dateTime)) {
                return counter.closeNo == null ? "" : counter.closeNo;
            }
        }
        return null;
    }

    /**
     * Compares the times as strings after turning '-' into '/', which orders correctly only when
     * both use the same zero-padded year-month-day time layout.
     */
    private boolean isRecordInsideCounter(CounterEntity counter, String recordDateTime) {
        if (counter == null || counter.openTime == null || counter.openTime.isEmpty()) {
            return false;
        }
        String recordValue = normalizeDateTime(recordDateTime);
        String openValue = normalizeDateTime(counter.openTime);
        // The open time is inclusive; a counter that is not fully closed has no upper bound.
        if (recordValue.compareTo(openValue) < 0) {
            return false;
        }
        if (counter.closed && counter.closeTime != null && !counter.closeTime.isEmpty()) {
            String closeValue = normalizeDateTime(counter.closeTime);
            // The close time is inclusive too, so a record stamped exactly at close belongs to
            // this counter.
            return recordValue.compareTo(closeValue) <= 0;
        }
        return true;
    }

    /**
     * Shows the grand totals and the balance (in minus out), refreshes the current header, then
     * rebuilds the list from scratch.
     */
    private void bindBatches(int mode, String from, String to, ArrayList<CashDrawerBatch> batches,
                             double totalIn, double totalOut) {
        if (binding == null) return;
        setRecordsLoading(false);
        binding.cashDrawerTotalIn.setText(Arith.showAmount(totalIn));
        binding.cashDrawerTotalOut.setText(Arith.showAmount(totalOut));
        binding.cashDrawerBalance.setText(Arith.showAmount(Arith.sub(totalIn, totalOut)));
        bindCurrentCounterHeader(mode, batches);

        binding.cashDrawerRecordsContainer.removeAllViews();
        // No batches at all gives one "no records" line.
        if (batches.isEmpty()) {
            addEmptyRecordView(binding.cashDrawerRecordsContainer, getString(R.string.string_cashDrawerNoRecords));
            return;
        }

        boolean hasRecords = false;
        for (CashDrawerBatch batch : batches) {
            // Only history mode puts a header card above each batch; in current mode batches
            // follow one another without headers.
            if (mode == MODE_HISTORY) {
                binding.cashDrawerRecordsContainer.addView(createBatchHeader(batch));
            }
            // An empty batch shows its own "no records" line, under its header in history mode.
            if (batch.records.isEmpty()) {
                addEmptyRecordView(binding.cashDrawerRecordsContainer, getString(R.string.string_cashDrawerNoRecords));
                continue;
            }
            for (CashDrawerEntity record : batch.records) {
                binding.cashDrawerRecordsContainer.addView(createRecordRow(record));
                hasRecords = true;
            }
        }
        if (!hasRecords && batches.isEmpty()) {
            addEmptyRecordView(binding.cashDrawerRecordsContainer, getString(R.string.string_cashDrawerNoRecords));
        }
    }

    /**
     * While loading, the list is dimmed to 35 percent opacity and the loading layout is shown.
     */
    private void setRecordsLoading(boolean loading) {
        if (binding == null) return;
        binding.cashDrawerRecordsLoadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.cashDrawerRecordsContainer.setAlpha(loading ? 0.35f : 1f);
    }

    /**
     * Current mode only, and driven by the first batch; when that batch has no counter, the status
     * reads no counter and every field shows "-".
     */
    private void bindCurrentCounterHeader(int mode, ArrayList<CashDrawerBatch> batches) {
        if (mode == MODE_HISTORY || binding == null) return;
        CounterEntity counter = batches.isEmpty() ? null : batches.get(0).counter;
        if (counter == null) {
            binding.cashDrawerCounterStatus.setText(R.string.string_cashDrawerNoCounter);
            binding.cashDrawerCounterStatus.setTextColor(getResources().getColor(R.color.blb_black));
            binding.cashDrawerOpenTime.setText("-");
            binding.cashDrawerCloseTime.setText("-");
            binding.cashDrawerOpenBalance.setText("-");
            binding.cashDrawerCloseBalance.setText("-");
            return;
        }
        binding.cashDrawerCounterStatus.setText(counter.closed
                ? getString(R.string.string_counterListClosed)
                : getString(R.string.string_counterListOpening));
        // Open counters are green and closed ones black.
        binding.cashDrawerCounterStatus.setTextColor(getResources().getColor(counter.closed
                ? R.color.blb_black
                : R.color.blb_green));
        binding.cashDrawerOpenTime.setText(safeText(counter.openTime));
        binding.cashDrawerCloseTime.setText(counter.closed ? safeText(counter.closeTime) : "-");
        binding.cashDrawerOpenBalance.setText(Arith.showAmount(counter.openBalance));
        // The close time and the drawer balance are shown only for closed counters.
        binding.cashDrawerCloseBalance.setText(counter.closed ? Arith.showAmount(counter.drawerBalance) : "-");
    }

    /**
     * Builds a history header card: a status line, then time and balance rows for a real counter,
     * and in, out and balance amounts only when the batch has a counter.
     */
    private View createBatchHeader(CashDrawerBatch batch) {
        MaterialCardView card = createCard(0, dp(10), 0, dp(8));
        card.setCardBackgroundColor(Color.rgb(255, 255, 255));
        card.setStrokeColor(Color.rgb(228, 232, 240));
        card.setStrokeWidth(dp(1));

        LinearLayout contentLayout = new LinearLayout(requireContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp(12), dp(10), dp(12), dp(10));
        card.addView(contentLayout);

        TextView statusView = new TextView(requireContext());
        // Open means a real counter that is not closed; the unmatched batch counts as not open and
        // is drawn in black.
        boolean opening = batch.counter != null && !batch.counter.closed;
        statusView.setText(batch.counter == null
                ? getString(R.string.string_cashDrawerNoCounter)
                : getString(batch.counter.closed
                ? R.string.string_counterListClosed
                : R.string.string_counterListOpening));
        statusView.setTextColor(getResources().getColor(opening ? R.color.blb_green : R.color.blb_black));
        statusView.setTextSize(16f);
        statusView.setTypeface(statusView.getTypeface(), android.graphics.Typeface.BOLD);
        contentLayout.addView(statusView);

        if (batch.counter == null) {
            TextView noCounter = new TextView(requireContext());
            noCounter.setText(getString(R.string.string_cashDrawerNoCounter));
            noCounter.setTextColor(getResources().getColor(R.color.blb_black_lighter));
            noCounter.setTextSize(12f);
            noCounter.setPadding(0, dp(6), 0, 0);
            contentLayout.addView(noCounter);
        } else {
            LinearLayout timeRow = new LinearLayout(requireContext());
            timeRow.setOrientation(LinearLayout.HORIZONTAL);
            timeRow.setPadding(0, dp(8), 0, 0);
            contentLayout.addView(timeRow);

            addBatchInfoBlock(timeRow,
                    getString(R.string.string_cashDrawerOpenTime),
                    safeText(batch.counter.openTime));
            addBatchInfoBlock(timeRow,
                    getString(R.string.string_cashDrawerCloseTime),
                    batch.counter.closed ? safeText(batch.counter.closeTime) : "-");

            LinearLayout balanceRow = new LinearLayout(requireContext());
            balanceRow.setOrientation(LinearLayout.HORIZONTAL);
            balanceRow.setPadding(0, dp(8), 0, 0);
            contentLayout.addView(balanceRow);

            addBatchInfoBlock(balanceRow,
                    getString(R.string.string_settlementTitleOpenBalance),
                    Arith.showAmount(batch.counter.openBalance));
            addBatchInfoBlock(balanceRow,
                    getString(R.string.string_cashDrawerCloseBalance),
                    batch.counter.closed ? Arith.showAmount(batch.counter.drawerBalance) : "-");
        }

        if (batch.counter != null) {
            LinearLayout amountRow = new LinearLayout(requireContext());
            amountRow.setOrientation(LinearLayout.HORIZONTAL);
            amountRow.setGravity(Gravity.CENTER_VERTICAL);
            amountRow.setPadding(0, dp(8), 0, 0);
            contentLayout.addView(amountRow);

            addBatchAmount(amountRow, getString(R.string.string_cashDrawerIn),
                    Arith.showAmount(batch.totalIn), R.color.blb_green);
            addBatchAmount(amountRow, getString(R.string.string_cashDrawerOut),
                    Arith.showAmount(batch.totalOut), R.color.blb_red_bright);
            addBatchAmount(amountRow, getString(R.string.string_cashDrawerBalance),
                    Arith.showAmount(batch.balance()), R.color.blb_blue);
        }
        return card;
    }

    /**
     * Each block has weight 1 in a horizontal row, so blocks share the width equally; the value is
     * a single line cut with an ellipsis.
     */
    private void addBatchInfoBlock(LinearLayout parent, String label, String value) {
        LinearLayout block = new LinearLayout(requireContext());
        block.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.setMarginEnd(dp(8));
        block.setLayoutParams(params);

        TextView labelView = new TextView(requireContext());
        labelView.setText(label);
        labelView.setTextColor(getResources().getColor(R.color.blb_black_lighter));
        labelView.setTextSize(11f);
        labelView.setTypeface(labelView.getTypeface(), android.graphics.Typeface.BOLD);
        block.addView(labelView);

        TextView valueView = new TextView(requireContext());
        valueView.setText(value);
        valueView.setTextColor(getResources().getColor(R.color.blb_black));
        valueView.setTextSize(13f);
        valueView.setSingleLine(true);
        valueView.setEllipsize(TextUtils.TruncateAt.END);
        block.addView(valueView);
        parent.addView(block);
    }

    /**
     * Adds one centered, equal-width column whose label takes the given color resource, with the
     * value below in bold black.
     */
    private void addBatchAmount(LinearLayout parent, String label, String value, int colorRes) {
        LinearLayout block = new LinearLayout(requireContext());
        block.setOrientation(LinearLayout.VERTICAL);
        block.setGravity(Gravity.CENTER);
        block.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView labelView = new TextView(requireContext());
        labelView.setText(label);
        labelView.setTextColor(getResources().getColor(colorRes));
        labelView.setTextSize(11f);
        labelView.setTypeface(labelView.getTypeface(), android.graphics.Typeface.BOLD);
        block.addView(labelView);

        TextView valueView = new TextView(requireContext());
        valueView.setText(value);
        valueView.setTextColor(getResources().getColor(R.color.blb_black));
        valueView.setTextSize(15f);
        valueView.setTypeface(valueView.getTypeface(), android.graphics.Typeface.BOLD);
        block.addView(valueView);
        parent.addView(block);
    }

    /**
     * Builds a record card: a title from the source type with the signed amount on the right, a
     * line with time, cashier and any bill number, and the reason when present; tapping the card
     * opens its details.
     */
    private View createRecordRow(CashDrawerEntity record) {
        MaterialCardView card = createCard(0, 0, 0, dp(8));
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dp(12), dp(10), dp(12), dp(10));
        card.addView(layout);

        LinearLayout topLayout = new LinearLayout(requireContext());
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(topLayout);

        TextView title = new TextView(requireContext());
        title.setText(getRecordTitle(record));
        title.setTextSize(14f);
        title.setTextColor(getResources().getColor(R.color.blb_black));
        title.setTypeface(title.getTypeface(), android.graphics.Typeface.BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        title.setLayoutParams(titleParams);
        topLayout.addView(title);

        TextView amount = new TextView(requireContext());
        amount.setText(getSignedAmount(record));
        amount.setTextSize(15f);
        amount.setTextColor(getAmountColor(record));
        amount.setTypeface(amount.getTypeface(), android.graphics.Typeface.BOLD);
        topLayout.addView(amount);

        TextView meta = new TextView(requireContext());
        // Missing time or cashier shows as "-"; the bill number is appended only when present.
        String metaText = safeText(record.dateTime) + "  |  " + safeText(record.cashier);
        if (record.billNo != null && !record.billNo.isEmpty()) {
            metaText += "  |  " + record.billNo;
        }
        meta.setText(metaText);
        meta.setTextSize(12f);
        meta.setTextColor(getResources().getColor(R.color.blb_black_lighter));
        meta.setPadding(0, dp(2), 0, 0);
        layout.addView(meta);

        if (record.reason != null && !record.reason.isEmpty()) {
            TextView reason = new TextView(requireContext());
            reason.setText(record.reason);
            reason.setTextSize(12f);
            reason.setTextColor(getResources().getColor(R.color.blb_black_lighter));
            reason.setPadding(0, dp(2), 0, 0);
            layout.addView(reason);
        }
        card.setOnClickListener(v -> showRecordDetail(record));
        return card;
    }

    /**
     * The margins are raw pixels, so callers pass values already converted through dp().
     */
    private MaterialCardView createCard(int left, int top, int right, int bottom) {
        MaterialCardView card = new MaterialCardView(requireContext());
        card.setCardElevation(0f);
        card.setRadius(dp(8));
        card.setStrokeWidth(dp(1));
        card.setStrokeColor(Color.rgb(228, 232, 240));
        card.setCardBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        card.setLayoutParams(params);
        return card;
    }

    /**
     * Loads the kick attempts for this record by its rowid on a worker thread, then opens the
     * detail popup on the UI thread.
     */
    private void showRecordDetail(CashDrawerEntity record) {
        Context appContext = requireContext().getApplicationContext();
        new Thread(() -> {
            PosSysDatabase db = PosSysDatabase.getInstance(appContext);
            List<CashDrawerKickEntity> kickDetails = db.cashDrawerKickDAO().getByCashDrawerRowId(record.rowid);
            android.app.Activity hostActivity = getActivity();
            if (hostActivity == null) return;
            hostActivity.runOnUiThread(() -> showRecordDetailDialog(record, kickDetails));
        }).start();
    }

    /**
     * Builds the detail popup: a header with the title and a close "X", then a scroll area holding
     * the amount, the detail rows and the kick attempts.
     */
    private void showRecordDetailDialog(CashDrawerEntity record, List<CashDrawerKickEntity> kickDetails) {
        MaterialCardView popupCard = createPopupCard();
        LinearLayout popupLayout = new LinearLayout(requireContext());
        popupLayout.setOrientation(LinearLayout.VERTICAL);
        popupCard.addView(popupLayout);

        LinearLayout headerLayout = new LinearLayout(requireContext());
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setPadding(dp(18), dp(14), dp(12), dp(10));
        popupLayout.addView(headerLayout);

        TextView titleView = new TextView(requireContext());
        titleView.setText(getRecordTitle(record));
        titleView.setTextColor(getResources().getColor(R.color.blb_black));
        titleView.setTextSize(20f);
        titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        titleView.setLayoutParams(titleParams);
        headerLayout.addView(titleView);

        TextView closeButton = new TextView(requireContext());
        closeButton.setText("X");
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setTextColor(getResources().getColor(R.color.blb_black_lighter));
        closeButton.setTextSize(16f);
        closeButton.setTypeface(closeButton.getTypeface(), android.graphics.Typeface.BOLD);
        headerLayout.addView(closeButton, new LinearLayout.LayoutParams(dp(42), dp(42)));

        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.setFillViewport(false);
        LinearLayout contentLayout = new LinearLayout(requireContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp(18), 0, dp(18), dp(14));
        scrollView.addView(contentLayout);

        // The scroll area is fixed at 62 percent of the screen height, whatever its content; for
        // example a 1920 px screen gives 1190 px.
        popupLayout.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(getResources().getDisplayMetrics().heightPixels * 0.62f)));

        TextView amount = new TextView(requireContext());
        amount.setText(getSignedAmount(record));
        amount.setTextColor(getAmountColor(record));
        amount.setTextSize(26f);
        amount.setTypeface(amount.getTypeface(), android.graphics.Typeface.BOLD);
        contentLayout.addView(amount);

        addDetailRow(contentLayout, getString(R.string.string_cashDrawerRecordType), getRecordTitle(record));
        addDetailRow(contentLayout, getString(R.string.string_invoiceTitleBillNo),
                record.billNo == null || record.billNo.isEmpty() ? "-" : record.billNo);
        addDetailRow(contentLayout, getString(R.string.string_cashDrawerCashier), safeText(record.cashier));
        addDetailRow(contentLayout, getString(R.string.string_cashDrawerTime), safeText(record.dateTime));
        addDetailRow(contentLayout, getString(R.string.string_cashDrawerReason),
                record.reason == null || record.reason.isEmpty() ? "-" : record.reason);

        TextView kickTitle = new TextView(requireContext());
        kickTitle.setText(R.string.string_cashDrawerKickDetails);
        kickTitle.setTextColor(getResources().getColor(R.color.blb_black));
        kickTitle.setTextSize(15f);
        kickTitle.setTypeface(kickTitle.getTypeface(), android.graphics.Typeface.BOLD);
        kickTitle.setPadding(0, dp(14), 0, dp(6));
        contentLayout.addView(kickTitle);

        // An empty kick list shows a single placeholder line instead of cards.
        if (kickDetails.isEmpty()) {
            TextView emptyView = new TextView(requireContext());
            emptyView.setText(R.string.string_cashDrawerNoKickDetails);
            emptyView.setTextColor(getResources().getColor(R.color.blb_black_lighter));
            emptyView.setTextSize(13f);
            contentLayout.addView(emptyView);
        } else {
            for (CashDrawerKickEntity kickDetail : kickDetails) {
                contentLayout.addView(createKickDetailCard(kickDetail));
            }
        }

        // The close button is wired after showing, since it needs the window returned by
        // showCashDrawerPopup.
        PopupWindow window = showCashDrawerPopup(popupCard);
        closeButton.setOnClickListener(v -> window.dismiss());
    }

    private View createKickDetailCard(CashDrawerKickEntity detail) {
        MaterialCardView card = createCard(0, 0, 0, dp(8));
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dp(10), dp(8), dp(10), dp(8));
        card.addView(layout);

        // A kick without a printer name is labelled as an external drawer.
        String deviceName = detail.printerName == null || detail.printerName.isEmpty()
                ? getString(R.string.string_cashDrawerExternalDrawer)
                : detail.printerName;
        addDetailRow(layout, getString(R.string.string_cashDrawerDevice), deviceName);
        addDetailRow(layout, getString(R.string.string_cashDrawerStatus), safeText(detail.kickStatus));
        addDetailRow(layout, getString(R.string.string_cashDrawerMessage), safeText(detail.message));
        // A connect type of 0 shows "-"; any other value is turned into text by PrinterValue.
        addDetailRow(layout, "Connect", detail.connectType == 0 ? "-" : PrinterValue.getConnectTypeUIString(detail.connectType));
        addDetailRow(layout, "Code", detail.deviceCode == null || detail.deviceCode.isEmpty() ? "-" : detail.deviceCode);
        return card;
    }

    /**
     * Clickable so that taps on the card are consumed by the card.
     */
    private MaterialCardView createPopupCard() {
        MaterialCardView card = new MaterialCardView(requireContext());
        card.setCardElevation(dp(8));
        card.setRadius(dp(12));
        card.setStrokeWidth(dp(1));
        card.setStrokeColor(Color.rgb(228, 232, 240));
        card.setCardBackgroundColor(Color.WHITE);
        card.setClickable(true);
        return card;
    }

    /**
     * Wraps the content in a full-screen overlay of translucent black (alpha 0x66 out of 0xFF);
     * tapping the overlay outside the card dismisses the popup.
     */
    private PopupWindow showCashDrawerPopup(View popupContent) {
        FrameLayout overlay = new FrameLayout(requireContext());
        overlay.setBackgroundColor(0x66000000);
        overlay.setPadding(dp(16), dp(16), dp(16), dp(16));
        overlay.addView(popupContent, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        PopupWindow popupWindow = new PopupWindow(overlay,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        overlay.setOnClickListener(v -> popupWindow.dismiss());
        // Swallow clicks on the card so they do not reach the dismissing overlay.
        popupContent.setOnClickListener(v -> { });
        popupWindow.showAtLocation(requireView(), Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * Opens a focusable popup capped in width that resizes for the keyboard, and dims the activity
     * window while it is open.
     */
    private PopupWindow showOpenCounterStylePopup(View popupView) {
        PopupWindow popupWindow = new PopupWindow(popupView,
                getResponsivePopupWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);

        // Setting the window's alpha to 0.5 makes the whole activity window half transparent; the
        // dismiss listener sets it back to 1 and clears the dim flag.
        WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams resetParams = requireActivity().getWindow().getAttributes();
            resetParams.alpha = 1f;
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            requireActivity().getWindow().setAttributes(resetParams);
        });
        popupWindow.showAtLocation(requireView(), Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * The width is the screen width capped at 560 dp; example: at density 2 the cap is 1120 px, so
     * an 800 px screen gives 800.
     */
    private int getResponsivePopupWidth() {
        int screenWidth = requireActivity().getWindowManager().getDefaultDisplay().getWidth();
        return Math.min(screenWidth, dp(560));
    }

    /**
     * Builds a compact 40 dp button with its insets and minimum sizes removed; primary is filled
     * green with white text, otherwise white with a light stroke.
     */
    private MaterialButton createPopupButton(String text, boolean primary) {
        MaterialButton button = new MaterialButton(requireContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(13f);
        button.setMinHeight(0);
        button.setMinWidth(0);
        button.setInsetTop(0);
        button.setInsetBottom(0);
        button.setPadding(dp(14), 0, dp(14), 0);
        button.setCornerRadius(dp(8));
        button.setStrokeWidth(dp(1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(40));
        params.setMargins(dp(8), 0, 0, 0);
        button.setLayoutParams(params);

        if (primary) {
            button.setBackgroundColor(getResources().getColor(R.color.blb_green));
            button.setTextColor(Color.WHITE);
            button.setStrokeColorResource(R.color.blb_green);
        } else {
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(getResources().getColor(R.color.blb_black_lighter));
            button.setStrokeColorResource(R.color.bill_action_button_stroke);
        }
        return button;
    }

    /**
     * Same button stretched to an equal share of the row at 46 dp, with a 6 dp gap on the side
     * facing its partner.
     */
    private MaterialButton createWidePopupButton(String text, boolean primary) {
        MaterialButton button = createPopupButton(text, primary);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, dp(46), 1f);
        if (primary) {
            params.setMargins(dp(6), 0, 0, 0);
        } else {
            params.setMargins(0, 0, dp(6), 0);
        }
        button.setLayoutParams(params);
        button.setTextSize(15f);
        button.setTypeface(button.getTypeface(), android.graphics.Typeface.BOLD);
        return button;
    }

    /**
     * Adds a label-and-value row: a fixed 110 dp label column, and a value that takes the rest of
     * the width and shows "-" when null or empty.
     */
    private void addDetailRow(LinearLayout parent, String title, String value) {
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp(3), 0, dp(3));

        TextView titleView = new TextView(requireContext());
        titleView.setText(title);
        titleView.setTextColor(getResources().getColor(R.color.blb_black_lighter));
        titleView.setTextSize(12f);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(dp(110), ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(titleView);

        TextView valueView = new TextView(requireContext());
        valueView.setText(value == null || value.isEmpty() ? "-" : value);
        valueView.setTextColor(getResources().getColor(R.color.blb_black));
        valueView.setTextSize(13f);
        valueView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(valueView);
        parent.addView(row);
    }

    /**
     * Adds a centered grey message with 22 dp of vertical padding.
     */
    private void addEmptyRecordView(LinearLayout parent, String message) {
        TextView emptyView = new TextView(requireContext());
        emptyView.setText(message);
        emptyView.setTextSize(14f);
        emptyView.setTextColor(getResources().getColor(R.color.blb_black_lighter));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, dp(22), 0, dp(22));
        parent.addView(emptyView);
    }

    /**
     * Counts only batches backed by a counter, so the unmatched batch is left out.
     */
    private int countCounterBatches(ArrayList<CashDrawerBatch> batches) {
        int count = 0;
        for (CashDrawerBatch batch : batches) {
            if (batch.counter != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Maps the source type to a label; an unknown or null type falls through to the generic kick
     * label, since the constant is on the left of each equals.
     */
    private String getRecordTitle(CashDrawerEntity record) {
        if ("OPEN_BALANCE".equals(record.sourceType)) {
            return getString(R.string.string_settlementTitleOpenBalance);
        }
        if ("CASH_PAYMENT".equals(record.sourceType)) {
            return getString(R.string.string_cashDrawerCashPayment);
        }
        if ("CHANGE_OUT".equals(record.sourceType)) {
            return getString(R.string.string_cashDrawerChangeOut);
        }
        if ("VOID_CASH_REFUND".equals(record.sourceType)) {
            return getString(R.string.string_cashDrawerVoidCashRefund);
        }
        if ("MANUAL".equals(record.sourceType)) {
            return getString(R.string.string_cashDrawerManual);
        }
        if ("TEST_KICK".equals(record.sourceType)) {
            return getString(R.string.string_cashDrawerTestKick);
        }
        return getString(R.string.string_cashDrawerKick);
    }

    /**
     * Unconfirmed rows show a label instead of a number; "OUT" gets "-", "NONE" no sign, and any
     * other direction "+". Example: a confirmed "IN" of 25 gives "+" followed by
     * Arith.showAmount(25).
     */
    private String getSignedAmount(CashDrawerEntity record) {
        if (!record.confirmed) {
            return getString(R.string.string_cashDrawerUnconfirmed);
        }
        String sign = "OUT".equals(record.direction) ? "-" : "+";
        if ("NONE".equals(record.direction)) {
            sign = "";
        }
        return sign + Arith.showAmount(record.amount);
    }

    /**
     * Grey for unconfirmed, red for out, green for in, and blue for every other direction.
     */
    private int getAmountColor(CashDrawerEntity record) {
        if (!record.confirmed) {
            return getResources().getColor(R.color.blb_black_lighter);
        }
        if ("OUT".equals(record.direction)) {
            return getResources().getColor(R.color.blb_red_bright);
        }
        if ("IN".equals(record.direction)) {
            return getResources().getColor(R.color.blb_green);
        }
        return getResources().getColor(R.color.blb_blue);
    }

    private String safeText(String value) {
        return value == null || value.isEmpty() ? "-" : value;
    }

    /**
     * Turns a null into an empty string, and '-' into '/' so that both date styles compare the
     * same way as strings.
     */
    private String normalizeDateTime(String value) {
        if (value == null) return "";
        return value.replace('-', '/');
    }

    // Shifts the local date by the time zone offset so the picker shows the same calendar day.
    private long dateStringToPickerSelection(String dateString) {
        // Parses the string as local midnight in the default zone; a null result or a parse
        // failure falls back to the current time, not to midnight.
        long dateUtcMidnight;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            sdf.setTimeZone(TimeZone.getDefault());
            Date date = sdf.parse(dateString);
            dateUtcMidnight = date != null ? date.getTime() : Calendar.getInstance().getTimeInMillis();
        } catch (Exception e) {
            dateUtcMidnight = Calendar.getInstance().getTimeInMillis();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateUtcMidnight);
        // Adding the zone offset moves local midnight onto UTC midnight of the same day; example:
        // at UTC+8 local midnight is 16:00 UTC the day before, and adding 8 hours gives 00:00 UTC
        // of the intended day.
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(calendar.getTimeInMillis()));
        return calendar.getTimeInMillis();
    }

    /**
     * Uses the default time zone, which matches the local Calendar objects passed in by this
     * class.
     */
    private String formatDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        return sdf.format(calendar.getTime());
    }

    /**
     * Converts dp to pixels with rounding; at density 1.5, 10 becomes 15 and 1 becomes 2.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The passcode dialog is closed silently, so pausing does not trigger the gate's exit; no
        // code here reopens it when the fragment resumes.
        if (passcodeDialog != null) {
            dismissPasscodeDialogSilently();
        }
        // The date picker is dismissed and dropped as well, so a fresh one is built next time.
        if (materialDatePicker != null) {
            materialDatePicker.dismiss();
            materialDatePicker = null;
        }
    }

    /**
     * Holds the result for one counter, or for the unmatched records when counter is null, with
     * the in and out totals computed by buildBatch.
     */
    private static class CashDrawerBatch {
        final CounterEntity counter;
        final ArrayList<CashDrawerEntity> records;
        final double totalIn;
        final double totalOut;

        CashDrawerBatch(CounterEntity counter, ArrayList<CashDrawerEntity> records,
                        double totalIn, double totalOut) {
            this.counter = counter;
            this.records = records;
            this.totalIn = totalIn;
            this.totalOut = totalOut;
        }

        /**
         * In minus out, computed with Arith.sub, as used for the history header cards.
         */
        double balance() {
            return Arith.sub(totalIn, totalOut);
        }
    }
}
