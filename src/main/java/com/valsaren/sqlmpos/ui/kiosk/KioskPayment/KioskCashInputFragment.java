/*
 * Runs a cash-only kiosk payment against a USB coin acceptor. On start, the fragment finds the
 * configured device, asks for USB permission if it lacks it, and opens the serial link. It then
 * creates a CoinAcceptorPoller, which resets the machine, sends the amount due in cents and
 * reports machine state back. onPolledState turns each report into the shown totals, a
 * change-return status or settlement. A countdown restarts on touch and on new cash; when it runs
 * out, a dialog gives five seconds to continue before the payment is canceled. Settling or
 * canceling stops polling, resets the machine and then either opens the payment screen with
 * autoSettle or pops the back stack, and the settled and canceling flags make each of those
 * endings run at most once.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPayment;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

/**
 * Dual-phase fragment for kiosk cash-only payments (single fragment, two phases):
 *
 * Phase A — Collecting: insert cash until the total is covered.
 * Phase B — Dispensing: machine returns change, then settle.
 */
public class KioskCashInputFragment extends Fragment {

    private static final String TAG = "KioskCashInput";

    /**
     * Delay before the status shows the dispense-timeout message; each poll that reports change
     * being returned reposts it, so the 30 seconds count from the latest such poll.
     */
    private static final long DISPENSE_TIMEOUT_MS = 30_000L;
    /**
     * Action of the broadcast that the permission PendingIntent sends back; the receiver ignores
     * intents with any other action.
     */
    private static final String ACTION_USB_PERMISSION =
            "com.valsaren.sqlmpos.USB_PERMISSION";

    private MainActivity activity;

    // Payment data from arguments
    private double amountDue;
    /**
     * Zero or below disables the inactivity countdown: startPaymentTimeoutTimer then only hides
     * the indicator and returns.
     */
    private int paymentTimeoutSeconds = -1;

    // State
    private double amountInserted;
    /**
     * Absolute value of the latest negative difference the machine reported; shown in the
     * dispensing status and zeroed when a poll is not negative.
     */
    private double changeToGive;
    private boolean dispensing;
    /**
     * One-way end flags: once settled or canceling is set, settle, cancelAndReset, requestCancel
     * and the timeout dialog all return early, and settled also makes onPolledState drop every
     * later poll.
     */
    private boolean settled;
    private boolean canceling;

    // Poller
    private CoinAcceptorPoller poller;
    private CoinAcceptorUsbSerial usbSerial;
    private BroadcastReceiver usbPermissionReceiver;
    private CountDownTimer paymentTimeoutTimer;
    private AlertDialog timeoutDialog;
    private CountDownTimer timeoutConfirmTimer;
    /**
     * True while the timeout dialog is open; it stops touches and new cash from restarting the
     * countdown behind the dialog.
     */
    private boolean timeoutDialogShowing;

    // UI
    private TextView dueView;
    private TextView insertedView;
    private TextView remainingView;
    private TextView statusView;
    private Button cancelBtn;

    // Dispense timeout
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks can find and cancel exactly the callback that
     * was posted.
     */
    private final Runnable timeoutRunnable = this::onDispenseTimeout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment relies on being hosted in MainActivity; orientation is locked here and
        // unlocked in onDestroy, so the lock spans the whole fragment, not just its view.
        activity = (MainActivity) requireActivity();
        activity.lockOrientation();
        if (getArguments() != null) {
            // Without arguments, amountDue stays 0.0 and the timeout stays -1; with a zero amount
            // due, any state-2 poll settles at once.
            amountDue = getArguments().getDouble("totalAmount", 0.0);
            paymentTimeoutSeconds = getArguments().getInt("paymentTimeoutSeconds", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kiosk_cash_input,
                container, false);

        dueView = view.findViewById(R.id.kioskCashInput_due);
        insertedView = view.findViewById(R.id.kioskCashInput_inserted);
        remainingView = view.findViewById(R.id.kioskCashInput_remaining);
        statusView = view.findViewById(R.id.kioskCashInput_status);
        cancelBtn = view.findViewById(R.id.kioskCashInput_cancelBtn);

        dueView.setText("RM " + Arith.showAmount(amountDue));
        // amountInserted is zero on a fresh fragment, so remaining first shows the full amount
        // due.
        updateAmountsUi();

        cancelBtn.setOnClickListener(v -> requestCancel());

        // Any touch resets the payment timeout countdown
        view.setOnTouchListener((v, event) -> {
            resetPaymentTimeoutTimer();
            // Returning false leaves the event unconsumed, so the view's normal touch handling
            // still runs.
            return false;
        });

        // Back goes through the same confirmation as the cancel button; binding to the view
        // lifecycle owner removes the callback when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override public void handleOnBackPressed() { requestCancel(); }
                });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because onStop detaches, each return to the foreground reopens the port and runs the
        // reset and target setup again.
        attachToCoinMachine();
        startPaymentTimeoutTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the poller, the port and any pending permission receiver while the fragment is
        // not visible.
        detachFromCoinMachine();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Repeating detach here does nothing for parts already released, because detach nulls each
        // field after releasing it.
        detachFromCoinMachine();
        cancelPaymentTimeoutTimer();
        cancelTimeoutConfirmTimer();
        if (timeoutDialog != null) { timeoutDialog.dismiss(); timeoutDialog = null; }
        ((MainActivity) requireActivity()).hideKioskTimeoutCountdown();
    }

    // ── Phase A: Cash collection ─────────────────────────────────────────────

    /**
     * Opens the configured USB-host coin acceptor and starts the poller.
     */
    private void attachToCoinMachine() {
        // Null or empty means no device is configured; then only a status message appears and no
        // poller is ever created.
        String vidPid = activity.mainViewModel.POSProfile.coinAcceptorUsbVidPid;
        if (vidPid != null && !vidPid.isEmpty()) {
            attachViaUsbSerial(vidPid);
            return;
        }
        statusView.setText(R.string.string_kioskCashInputUsbNotConfigured);
    }

    private void attachViaUsbSerial(String vidPid) {
        UsbManager usbManager =
                (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        // findDevice returns null both for a malformed VID:PID string and for an absent device, so
        // both cases show device-not-found.
        UsbDevice device = CoinAcceptorUsbSerial.findDevice(usbManager, vidPid);
        if (device == null) {
            statusView.setText(R.string.string_kioskCashInputUsbDeviceNotFound);
            return;
        }

        // With permission already held, the port opens right away; otherwise the result arrives
        // later through the broadcast receiver.
        if (usbManager.hasPermission(device)) {
            openSerialAndStartPoller(usbManager, device);
            return;
        }

        requestUsbPermission(usbManager, device);
    }

    private void requestUsbPermission(UsbManager usbManager, UsbDevice device) {
        statusView.setText(R.string.string_kioskCashInputWaitingPermission);

        usbPermissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!ACTION_USB_PERMISSION.equals(intent.getAction())) return;
                synchronized (this) {
                    UsbDevice granted =
                            intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    boolean ok = intent.getBooleanExtra(
                            UsbManager.EXTRA_PERMISSION_GRANTED, false);

                    // The receiver unregisters itself on the first result, so it handles a single
                    // answer, and nulls the field so detach does not unregister it again.
                    try { context.unregisterReceiver(this); } catch (Exception ignored) {}
                    usbPermissionReceiver = null;

                    // The answer can arrive after the fragment left or lost its view; in that case
                    // nothing is opened.
                    if (!isAdded() || statusView == null) return;
                    if (ok && granted != null) {
                        // Opens the device carried in the permission intent, not the object passed
                        // to requestPermission.
                        openSerialAndStartPoller(usbManager, granted);
                    } else {
                        statusView.setText(R.string.string_kioskCashInputUsbPermissionDenied);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // A non-exported receiver only gets broadcasts from this app, which matches the package
        // set on the PendingIntent below.
        ContextCompat.registerReceiver(activity, usbPermissionReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        int flags = 0;
        // From Android 12, a PendingIntent must declare its mutability; mutable lets UsbManager
        // add the device and granted extras that onReceive reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= PendingIntent.FLAG_MUTABLE;
        PendingIntent permissionIntent = PendingIntent.getBroadcast(activity, 0,
                new Intent(ACTION_USB_PERMISSION).setPackage(activity.getPackageName()), flags);
        usbManager.requestPermission(device, permissionIntent);
    }

    private void openSerialAndStartPoller(UsbManager usbManager, UsbDevice device) {
        InformationEntity pos = activity.mainViewModel.POSProfile;
        // Profile values of zero or below fall back to the CoinAcceptorConfig defaults; for
        // example, a stored baud of 0 opens at DEFAULT_BAUD.
        int baud = pos.coinAcceptorBaud > 0 ? pos.coinAcceptorBaud : CoinAcceptorConfig.DEFAULT_BAUD;
        int unitId = pos.coinAcceptorUnitId > 0 ? pos.coinAcceptorUnitId : CoinAcceptorConfig.DEFAULT_UNIT_ID;

        try {
            // Any open failure (no matching driver, no ports, openDevice returning null or
            // configuration failing) shows its message and leaves the fragment without a poller.
            usbSerial = CoinAcceptorUsbSerial.open(usbManager, device, baud);
        } catch (Exception e) {
            Log.e(TAG, "USB serial open failed", e);
            statusView.setText(getString(R.string.string_kioskCashInputUsbOpenFailed,
                    e.getMessage() == null ? "" : e.getMessage()));
            return;
        }

        // The poller uses this transport; detach stops the poller before closing it, and sendFrame
        // on a closed transport throws instead of touching the port.
        poller = new CoinAcceptorPoller(usbSerial, unitId);
        statusView.setText(R.string.string_kioskCashInputPreparing);

        // Reset the machine first; cash collection starts whether or not the reset succeeds.
        poller.sendResetAsync(this::startCashCollection, this::startCashCollection);
    }

    private void startCashCollection() {
        if (!isAdded() || statusView == null || poller == null) return;
        // Rounding rather than truncating keeps a floating-point product just under a whole
        // number, such as 1229.9999999, from becoming 1229 cents.
        int targetCents = (int) Math.round(amountDue * 100);
        statusView.setText(R.string.string_kioskCashInputPreparing);
        // Setting the target runs alongside polling: success shows the insert prompt, failure
        // shows the set-target error, and polling starts in both cases.
        poller.sendSetTargetAmountAsync(targetCents,
                () -> { if (isAdded() && statusView != null) statusView.setText(R.string.string_kioskCashInputPleaseInsertCash); },
                () -> {
                    if (isAdded() && statusView != null)
                        statusView.setText(R.string.string_kioskCashInputSetTargetFailed);
                });

        // Every callback funnels into onPolledState, which only runs while the fragment is added
        // and has a view.
        poller.start(new CoinAcceptorPoller.Callback() {
            @Override
            public void onAmount(double amountInserted) {
                if (isAdded() && statusView != null) {
                    // onAmount passes the reported amount as the difference, state -1 and the
                    // current total as the base, so the shown total does not change and a
                    // non-negative amount clears dispensing and shows the insert prompt.
                    KioskCashInputFragment.this.onPolledState(amountInserted, -1, KioskCashInputFragment.this.amountInserted);
                }
            }

            @Override
            public void onState(double diffAmount, int stateCode) {
                if (isAdded() && statusView != null) {
                    // Without a machine total, the fragment's own amountInserted is kept as the
                    // base.
                    KioskCashInputFragment.this.onPolledState(diffAmount, stateCode, KioskCashInputFragment.this.amountInserted);
                }
            }

            @Override
            public void onState(double diffAmount, int stateCode, double baseAmountReceived) {
                if (isAdded() && statusView != null) {
                    // The machine's running total replaces amountInserted here.
                    KioskCashInputFragment.this.onPolledState(diffAmount, stateCode, baseAmountReceived);
                }
            }

            @Override
            public void onError(String message) {
                // Errors do not overwrite the change message while change is being returned.
                if (isAdded() && statusView != null && !dispensing) {
                    statusView.setText(getString(R.string.string_kioskCashInputMachineError, message));
                }
            }
        });
    }

    private void detachFromCoinMachine() {
        // The poller stops before the port closes, so no poll runs against a closed port.
        if (poller != null) { poller.stop(); poller = null; }
        if (usbSerial != null) { usbSerial.close(); usbSerial = null; }
        if (usbPermissionReceiver != null) {
            try { activity.unregisterReceiver(usbPermissionReceiver); } catch (Exception ignored) {}
            usbPermissionReceiver = null;
        }
        // Drops any pending dispense-timeout message along with the machine connection.
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    // ── Payment timeout ──────────────────────────────────────────────────────

    private void startPaymentTimeoutTimer() {
        // Cancels any running timer first, so only one countdown exists and each restart counts
        // from the full timeout.
        cancelPaymentTimeoutTimer();
        if (paymentTimeoutSeconds <= 0 || settled || canceling || timeoutDialogShowing) {
            ((MainActivity) requireActivity()).hideKioskTimeoutCountdown();
            return;
        }
        // For example, 60 seconds gives a 60,000 ms timer that ticks every second; integer
        // division shows 59,400 ms left as 59.
        paymentTimeoutTimer = new CountDownTimer(paymentTimeoutSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((MainActivity) requireActivity())
                        .updateKioskTimeoutCountdown(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                ((MainActivity) requireActivity()).hideKioskTimeoutCountdown();
                showPaymentTimeoutDialog();
            }
        };
        paymentTimeoutTimer.start();
    }

    private void resetPaymentTimeoutTimer() {
        // While the dialog is open, only its continue button restarts the countdown.
        if (paymentTimeoutSeconds <= 0 || timeoutDialogShowing) return;
        startPaymentTimeoutTimer();
    }

    private void cancelPaymentTimeoutTimer() {
        if (paymentTimeoutTimer != null) {
            paymentTimeoutTimer.cancel();
            paymentTimeoutTimer = null;
        }
    }

    private void cancelTimeoutConfirmTimer() {
        if (timeoutConfirmTimer != null) {
            timeoutConfirmTimer.cancel();
            timeoutConfirmTimer = null;
        }
    }

    private void showPaymentTimeoutDialog() {
        // The timer can finish after settlement or cancel has started; then no dialog appears.
        if (!isAdded() || settled || canceling || timeoutDialogShowing) return;
        timeoutDialogShowing = true;
        timeoutDialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.string_kioskCashTimeoutTitle)
                .setMessage(R.string.string_kioskCashTimeoutMessage)
                .setPositiveButton(R.string.string_kioskCashTimeoutContinue, null)
                .setCancelable(false)
                .create();
        // The positive button only exists once the dialog is shown, so its click handler and the
        // five-second countdown are wired in the show listener.
        timeoutDialog.setOnShowListener(dialog -> {
            Button continueButton = timeoutDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            continueButton.setOnClickListener(v -> {
                cancelTimeoutConfirmTimer();
                timeoutDialogShowing = false;
                timeoutDialog.dismiss();
                timeoutDialog = null;
                startPaymentTimeoutTimer();
            });
            timeoutConfirmTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up to whole seconds and never shows 0: 4,980 ms gives (4980+999)/1000
                    // = 5, and 980 ms gives 1.
                    long sec = Math.max(1, (millisUntilFinished + 999) / 1000);
                    continueButton.setText(
                            getString(R.string.string_kioskCashTimeoutContinueCountdown, sec));
                }

                @Override
                public void onFinish() {
                    // With no response, the dialog closes and the payment is canceled without the
                    // confirmation that requestCancel shows.
                    timeoutDialogShowing = false;
                    if (timeoutDialog != null) {
                        timeoutDialog.dismiss();
                        timeoutDialog = null;
                    }
                    cancelAndReset();
                }
            };
            timeoutConfirmTimer.start();
        });
        timeoutDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with lockOrientation in onCreate; the null check covers a destroy before the
        // activity was stored.
        if (activity != null) activity.unlockOrientation();
    }

    // ── UI update ────────────────────────────────────────────────────────────

    private void updateAmountsUi() {
        // Clamped at zero: due 10.00 with 12.50 inserted shows 0.00 remaining, not -2.50.
        double remaining = Math.max(0, amountDue - amountInserted);
        insertedView.setText("RM " + Arith.showAmount(amountInserted));
        remainingView.setText("RM " + Arith.showAmount(remaining));
    }

    // ── Polled state handling ────────────────────────────────────────────────

    /**
     * Called from the CoinAcceptorPoller callback.
     * Decides whether we're still collecting, dispensing or done:
     *  - stateCode 2 and amount covered → settle.
     *  - stateCode 1/-1 and diffAmount below zero → dispensing |diffAmount| as change.
     */
    private void onPolledState(double diffAmount, int stateCode, double amountInsertedInMachine) {
        // After settlement, later polls are ignored; a negative machine total is clamped to zero.
        if (settled) return;
        double previousInserted = amountInserted;
        amountInserted = Math.max(0, amountInsertedInMachine);
        // New cash counts as customer activity and restarts the payment countdown.
        if (Math.abs(amountInserted - previousInserted) > 0.0001) resetPaymentTimeoutTimer();

        updateAmountsUi();

        if (stateCode == 2) {
            // The 0.0001 tolerance absorbs floating-point error: due 5.00 with a total of
            // 4.9999999 counts as covered, while 4.95 keeps asking for cash.
            if (amountInserted + 0.0001 < amountDue) {
                statusView.setText(R.string.string_kioskCashInputPleaseInsertCash);
                return;
            }
            statusView.setText(R.string.string_kioskCashInputPaymentCompleted);
            settle();
            return;
        }

        if (stateCode == 1 || stateCode == -1) {
            // A negative difference means change is being returned.
            if (diffAmount < -0.0001) {
                // For example, a difference of -1.50 sets changeToGive to 1.50.
                dispensing = true;
                changeToGive = Math.abs(diffAmount);
                // Keep the payment countdown from expiring while change is being returned.
                resetPaymentTimeoutTimer();
                statusView.setText(getString(R.string.string_kioskCashInputDispensingChange,
                        Arith.showAmount(changeToGive)));
                // Removing before posting restarts the 30-second wait from this poll; a later
                // non-negative poll removes it entirely.
                timeoutHandler.removeCallbacks(timeoutRunnable);
                timeoutHandler.postDelayed(timeoutRunnable, DISPENSE_TIMEOUT_MS);
                return;
            }
            dispensing = false;
            changeToGive = 0;
            statusView.setText(R.string.string_kioskCashInputPleaseInsertCash);
            timeoutHandler.removeCallbacks(timeoutRunnable);
            return;
        }

        if (stateCode == 0) {
            // State 0 shows the preparing message; any other state code only updates the amounts.
            statusView.setText(R.string.string_kioskCashInputPreparing);
        }
    }

    /**
     * Derives change from the fragment's own totals: 12.50 inserted against 10.00 due gives 2.50,
     * and anything under half a cent settles at once.
     */
    private void enterDispensing() {
        dispensing = true;
        changeToGive = Math.max(0, amountInserted - amountDue);
        if (changeToGive < 0.005) {
            settle();
            return;
        }
        statusView.setText(getString(R.string.string_kioskCashInputDispensingChange,
                Arith.showAmount(changeToGive)));
        timeoutHandler.postDelayed(timeoutRunnable, DISPENSE_TIMEOUT_MS);
    }

    private void onDispenseTimeout() {
        // The callback can fire after settlement or after the view is gone; then it shows nothing.
        if (settled || !isAdded() || statusView == null) return;
        statusView.setText(R.string.string_kioskCashInputDispenseTimeout);
    }

    // ── Settlement ───────────────────────────────────────────────────────────

    private void settle() {
        // Runs once; the flag also stops further polls and prevents later cancel requests.
        if (settled) return;
        settled = true;
        cancelPaymentTimeoutTimer();
        cancelTimeoutConfirmTimer();
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // Polling stops before the reset so no further state arrives; the reset's success and
        // failure both lead to settlement.
        if (poller != null) poller.stop();
        // Reset the machine before moving on; without a poller, go to settlement directly.
        if (poller != null) {
            poller.sendResetAsync(this::navigateToSettlement, this::navigateToSettlement);

        } else {
            navigateToSettlement();
        }
    }

    private void navigateToSettlement() {

        if (!isAdded()) return;
        // Copies the original arguments, so the payment screen still gets totalAmount and any
        // other keys it was given, plus the two added below.
        Bundle args = (getArguments() != null)
                ? new Bundle(getArguments())
                : new Bundle();
        args.putBoolean("autoSettle", true);
        // Never below the amount due: 12.50 inserted against 10.00 sends 12.50, and 9.9999
        // accepted by the tolerance sends 10.00.
        args.putDouble("receivedAmount", Math.max(amountDue, amountInserted));
        activity.navController.navigate(R.id.nav_kiosk_payment, args);
    }

    // ── Cancel ───────────────────────────────────────────────────────────────

    public void requestCancel() {
        // No confirmation dialog once settlement or cancel is under way, or when the fragment is
        // detached.
        if (settled || canceling || !isAdded()) return;
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.string_kioskCashCancelConfirmTitle)
                .setMessage(R.string.string_kioskCashCancelConfirmMessage)
                .setPositiveButton(android.R.string.ok, (d, w) -> cancelAndReset())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void cancelAndReset() {
        if (settled || canceling) return;
        // Set before anything else, so a second cancel request or timer firing during the reset
        // returns early.
        canceling = true;
        cancelPaymentTimeoutTimer();
        cancelTimeoutConfirmTimer();
        ((MainActivity) requireActivity()).hideKioskTimeoutCountdown();
        if (poller != null) {
            poller.stop();
            // Both the reset's success and its failure leave the screen, each only while the
            // fragment is still added.
            poller.sendResetAsync(
                    () -> { if (isAdded()) activity.navController.popBackStack(); },
                    () -> { if (isAdded()) activity.navController.popBackStack(); }
            );
        } else {
            // With no poller, for example when the device was never opened, there is no machine to
            // reset, so the screen is left at once.
            activity.navController.popBackStack();
        }
    }
}
