/*
 * Shows the issued bill number and returns the kiosk to the pick screen when the customer taps
 * Back to Home or when an inactivity countdown runs out. The countdown length comes from the
 * invoiceTimeoutSeconds argument. Each second it updates the header countdown in MainActivity,
 * touches on the root view restart it, and onPause and onDestroyView cancel it. Going back clears
 * the picked product in the activity-scoped KioskPickViewModel and forwards the mode flags and all
 * four screen timeouts, so the pick screen gets the same settings.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskInvoice;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.kiosk.KioskPick.KioskPickViewModel;

public class KioskInvoiceFragment extends Fragment {

    /**
     * Stays null when no arguments were supplied, and the bill number label is then left as the
     * layout defines it.
     */
    private String billNo;
    
    // Flags to track which mode we came from (split bill or product list)
    private boolean isSplitMode = false;
    /**
     * Neither flag is used on this screen; both are passed back unchanged in the bundle built by
     * navigateBackToPick.
     */
    private boolean isProductListMode = false;

    // Timeout for invoice screen (from arguments)
    private CountDownTimer invoiceTimeoutTimer;
    private Handler timeoutHandler;
    /**
     * A value of zero or less disables the countdown, and -1 is also the default when the argument
     * is missing.
     */
    private int invoiceTimeoutSeconds = -1;

    /**
     * Sets no arguments, so a fragment made this way has a null billNo and no countdown unless
     * arguments are added before onCreate.
     */
    public static KioskInvoiceFragment newInstance() {
        return new KioskInvoiceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            billNo = getArguments().getString("billNo");
            isSplitMode = getArguments().getBoolean("isSplitMode", false);
            isProductListMode = getArguments().getBoolean("isProductListMode", false);
            invoiceTimeoutSeconds = getArguments().getInt("invoiceTimeoutSeconds", -1);
        }
        setHasOptionsMenu(true);
        // Created with the looper of the thread running onCreate; onDestroyView removes anything
        // still queued on it.
        timeoutHandler = new Handler();
        // Do not start timer here: view does not exist yet; start in onCreateView
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_kiosk_invoice, container, false);
        // Display bill no
        TextView billNoText = v.findViewById(R.id.invoice_billNo);
        if (billNoText != null && billNo != null) {
            billNoText.setText("Bill No: " + billNo);
        }
        Button btnBackToHome = v.findViewById(R.id.btn_back_to_home);
        if (btnBackToHome != null) {
            btnBackToHome.setOnClickListener(vv -> {
                navigateBackToPick();
            });
        }

        // Reset timer on touch
        if (v != null) {
            // Each touch restarts the full countdown. Returning false leaves the event unconsumed,
            // so the view's normal touch handling still runs.
            v.setOnTouchListener((view, event) -> {
                resetInvoiceTimeoutTimer();
                return false;
            });
        }

        // Start timer after view is laid out so fragment is attached and on UI thread
        v.post(this::startInvoiceTimeoutTimer);

        return v;
    }

    /**
     * Always cancels the running timer first, so repeated calls (layout post, onResume, touches)
     * leave at most one timer alive. With a limit of 30 the header shows 30 at once and then
     * counts down from there; with a limit of 0 or less it only hides the header countdown.
     */
    private void startInvoiceTimeoutTimer() {
        cancelInvoiceTimeoutTimer();
        if (invoiceTimeoutSeconds <= 0) {
            ((com.valsaren.sqlmpos.MainActivity) requireActivity()).hideKioskTimeoutCountdown();
            return;
        }
        com.valsaren.sqlmpos.MainActivity mainActivity = 
                (com.valsaren.sqlmpos.MainActivity) requireActivity();
        
        // Update header countdown
        mainActivity.runOnUiThread(() -> mainActivity.updateKioskTimeoutCountdown(invoiceTimeoutSeconds));
        
        // Uses the total in milliseconds with one-second ticks; the long multiplier keeps large
        // second counts from overflowing int arithmetic.
        invoiceTimeoutTimer = new CountDownTimer(invoiceTimeoutSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29,980 ms remaining displays as 29.
                long seconds = millisUntilFinished / 1000L;
                ((com.valsaren.sqlmpos.MainActivity) requireActivity()).updateKioskTimeoutCountdown(seconds);
            }

            @Override
            public void onFinish() {
                ((com.valsaren.sqlmpos.MainActivity) requireActivity()).hideKioskTimeoutCountdown();
                Toast.makeText(requireContext(), "Session timeout. Returning to pick.",
                        Toast.LENGTH_SHORT).show();
                // On expiry the header is hidden and a toast is shown before navigating, so the
                // same cleanup runs as for the button.
                navigateBackToPick();
            }
        }.start();
    }

    /**
     * Does nothing when the countdown is disabled, so touches never turn a disabled timer on.
     */
    private void resetInvoiceTimeoutTimer() {
        if (invoiceTimeoutSeconds > 0) {
            startInvoiceTimeoutTimer();
        }
    }

    /**
     * Nulling the field after cancel lets the null check skip later calls, and a stale timer is
     * never cancelled twice.
     */
    private void cancelInvoiceTimeoutTimer() {
        if (invoiceTimeoutTimer != null) {
            invoiceTimeoutTimer.cancel();
            invoiceTimeoutTimer = null;
        }
    }

    /**
     * Navigate back to the kiosk pick screen and clear the picked product.
     * Called from the "Back to Home" button and when the invoice timeout expires.
     */
    public void navigateBackToPick() {
        // Get ViewModel from Activity scope (shared across fragments)
        KioskPickViewModel viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(KioskPickViewModel.class);
        // The model is taken from the activity scope, so the pick screen that shares it sees the
        // product selection cleared.
        viewModel.clearProductPicked();
        
        // Navigate back to kiosk_pick with appropriate flags
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSplitMode", isSplitMode);
        bundle.putBoolean("isProductListMode", isProductListMode);
        // Each timeout falls back to -1 when its key is missing; with no arguments at all, the
        // timeout keys are left out of the bundle entirely.
        if (getArguments() != null) {
            bundle.putInt("pickTimeoutSeconds", getArguments().getInt("pickTimeoutSeconds", -1));
            bundle.putInt("cartTimeoutSeconds", getArguments().getInt("cartTimeoutSeconds", -1));
            bundle.putInt("paymentTimeoutSeconds", getArguments().getInt("paymentTimeoutSeconds", -1));
            bundle.putInt("invoiceTimeoutSeconds", getArguments().getInt("invoiceTimeoutSeconds", -1));
        }
        
        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(requireView());
        // Popping up to the invoice destination inclusively removes this screen from the back
        // stack, so pressing back on the pick screen does not return here.
        navController.navigate(R.id.nav_kiosk_pick, bundle, 
            new androidx.navigation.NavOptions.Builder()
                .setPopUpTo(R.id.nav_kiosk_invoice, true)
                .build());
    }

    /**
     * When a view exists, the start is posted so it runs after pending layout. This can run
     * alongside the post from onCreateView, but the cancel at the top of startInvoiceTimeoutTimer
     * keeps only one timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            view.post(this::startInvoiceTimeoutTimer);
        } else {
            startInvoiceTimeoutTimer();
        }
    }

    /**
     * Stops the countdown and clears the header while the screen is not in the foreground;
     * onResume starts a fresh full countdown.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelInvoiceTimeoutTimer();
        ((com.valsaren.sqlmpos.MainActivity) requireActivity()).hideKioskTimeoutCountdown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled again here in case the view is torn down without a matching pause, so onFinish
        // never navigates from a fragment that has no view.
        cancelInvoiceTimeoutTimer();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
