package com.valsaren.sqlmpos.ui.kiosk.KioskCashHandler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Handles cash insertion monitoring for kiosk payment method.
 * Serial port communication is not implemented yet; monitoring only logs a placeholder message.
 */
public class KioskCashHandler {
    private static final String TAG = "KioskCashHandler";

    private Context context;
    private Handler mainHandler;
    private boolean isMonitoring = false;
    private double currentCashAmount = 0.0;
    private CashAmountListener listener;

    /**
     * Interface for receiving cash amount updates
     */
    public interface CashAmountListener {
        void onCashAmountChanged(double amount);
        void onCashInsertionComplete(double totalAmount);
        void onError(String error);
    }

    public KioskCashHandler(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Set a listener to receive cash amount updates
     */
    public void setCashAmountListener(CashAmountListener listener) {
        this.listener = listener;
    }

    /**
     * Start monitoring cash insertion
     */
    public void startMonitoring() {
        if (isMonitoring) {
            Log.w(TAG, "Already monitoring cash insertion");
            return;
        }

        isMonitoring = true;
        Log.d(TAG, "Starting cash monitoring...");

        // Placeholder: Simulate cash reading
        simulateCashReading();
    }

    /**
     * Stop monitoring cash insertion
     */
    public void stopMonitoring() {
        if (!isMonitoring) {
            return;
        }

        isMonitoring = false;
        Log.d(TAG, "Stopping cash monitoring...");
    }

    /**
     * Reset the current cash amount
     */
    public void resetCashAmount() {
        currentCashAmount = 0.0;
        if (listener != null) {
            mainHandler.post(() -> listener.onCashAmountChanged(0.0));
        }
    }

    /**
     * Get the current cash amount
     */
    public double getCurrentCashAmount() {
        return currentCashAmount;
    }

    /**
     * Placeholder for cash reading; only logs that monitoring started.
     */
    private void simulateCashReading() {
        Log.d(TAG, "Simulating cash reading (placeholder - to be replaced with actual serial communication)");
    }

    /**
     * Initialize serial port connection (not implemented)
     */
    private void initializeSerialPort() {
    }

    /**
     * Start background thread to read from serial port (not implemented)
     */
    private void startReadingThread() {
    }

    /**
     * Close serial port connection (not implemented)
     */
    private void closeSerialPort() {
    }

    /**
     * Clean up resources
     * Call this when the handler is no longer needed
     */
    public void cleanup() {
        stopMonitoring();
        listener = null;
    }
}
