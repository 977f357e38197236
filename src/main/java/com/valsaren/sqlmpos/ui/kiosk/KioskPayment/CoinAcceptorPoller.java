/*
 * Runs a background loop that reads four holding registers each cycle over the shared USB serial
 * port: the signed balance, the status word, and the unsigned inserted-notes and inserted-coins
 * counts. Amounts are divided by AMOUNT_DIVISOR and delivered on the main looper through
 * Callback.onState. A failure anywhere in a cycle is reported through onError instead, and the
 * loop keeps going. start and stop control the loop with the volatile running flag plus a thread
 * interrupt. Reset and set-target writes run on their own short-lived threads and report back on
 * the main looper.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPayment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Poller: periodically reads coin acceptor balance, status and inserted amount.
 * <p>
 * Uses {@link CoinAcceptorUsbSerial#sendFrame(byte[], int)} for Modbus RQ/RS.
 */
public class CoinAcceptorPoller {
    private static final String TAG = "CoinAcceptorPoller";

    /**
     * The default methods chain downward, so a callback that implements only onAmount still
     * receives the balance. The three-argument onState is the one the poll loop calls.
     */
    public interface Callback {
        void onAmount(double amount);

        default void onState(double amount, int status) {
            onAmount(amount);
        }

        default void onState(double amount, int status, double insertedAmount) {
            onState(amount, status);
        }

        void onError(String message);
    }

    private final CoinAcceptorUsbSerial port;
    private final int unitId;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so the poll thread sees a false written by stop on another thread at its next loop
     * check.
     */
    private volatile boolean running = false;
    private Thread thread;

    public CoinAcceptorPoller(CoinAcceptorUsbSerial port, int unitId) {
        this.port = port;
        this.unitId = unitId;
    }

    /**
     * A second start while running is ignored, so only one poll thread is created per start/stop
     * pair.
     */
    public synchronized void start(Callback cb) {
        if (running) return;
        running = true;
        thread = new Thread(() -> {
            while (running && !Thread.currentThread().isInterrupted()) {
                try {
                    byte[] req = CoinAcceptorModbus.buildReadHoldingRegister(
                            unitId,
                            CoinAcceptorConfig.READ_BALANCE_ADDR,
                            CoinAcceptorConfig.READ_AMOUNT_QTY
                    );
                    // Each read waits up to READ_TIMEOUT_MS, so a silent device can stretch one
                    // cycle to about four timeouts plus the poll interval.
                    byte[] resp = port.sendFrame(req, CoinAcceptorConfig.READ_TIMEOUT_MS);
                    long raw = CoinAcceptorModbus.extractSignedAmountFromResponse(resp);
                    double amount = raw / (double) CoinAcceptorConfig.AMOUNT_DIVISOR;

                    byte[] reqStatus = CoinAcceptorModbus.buildReadHoldingRegister(
                            unitId,
                            CoinAcceptorConfig.READ_STATUS_ADDR,
                            CoinAcceptorConfig.READ_AMOUNT_QTY
                    );
                    byte[] respStatus = port.sendFrame(reqStatus, CoinAcceptorConfig.READ_TIMEOUT_MS);
                    int status = CoinAcceptorModbus.extractSingleRegisterFromResponse(respStatus);

                    // Inserted notes and coins, read as single 16-bit registers
                    byte[] reqNotes = CoinAcceptorModbus.buildReadHoldingRegister(
                            unitId,
                            CoinAcceptorConfig.READ_INSERTED_NOTES_ADDR,
                            CoinAcceptorConfig.READ_AMOUNT_QTY
                    );
                    long notesRaw = CoinAcceptorModbus.extractAmountFromResponse(port.sendFrame(reqNotes, CoinAcceptorConfig.READ_TIMEOUT_MS));

                    byte[] reqCoins = CoinAcceptorModbus.buildReadHoldingRegister(
                            unitId,
                            CoinAcceptorConfig.READ_INSERTED_COINS_ADDR,
                            CoinAcceptorConfig.READ_AMOUNT_QTY
                    );
                    long coinsRaw = CoinAcceptorModbus.extractAmountFromResponse(port.sendFrame(reqCoins, CoinAcceptorConfig.READ_TIMEOUT_MS));

                    // Notes and coins are added before scaling: 1000 and 50 raw give 10.5
                    // inserted.
                    double inserted = (notesRaw + coinsRaw) / (double) CoinAcceptorConfig.AMOUNT_DIVISOR;
                    uiHandler.post(() -> cb.onState(amount, status, inserted));
                } catch (Exception e) {
                    String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                    Log.d(TAG, "poll error: " + msg);
                    uiHandler.post(() -> cb.onError(msg));
                }

                try {
                    // The interrupt from stop ends the sleep early; restoring the interrupt flag
                    // and breaking exits the loop at once instead of waiting for the running
                    // check.
                    Thread.sleep(CoinAcceptorConfig.POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }, "CoinAcceptorPoller");
        thread.start();
    }

    /**
     * Clears the flag and interrupts the thread; it does not wait for the thread to finish, so a
     * read already in flight completes first.
     */
    public synchronized void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    /**
     * Sends the reset coil write on a new thread each call. The callbacks are optional and run on
     * the main looper; onError runs on any exception from building or sending the frame.
     */
    public void sendResetAsync(Runnable onDone, Runnable onError) {
        // Fire-and-forget, but report back on UI thread.
        new Thread(() -> {
            try {
                byte[] req = CoinAcceptorModbus.buildWriteSingleCoil(
                        unitId,
                        CoinAcceptorConfig.RESET_COIL_ADDR,
                        true
                );
                port.sendFrame(req, CoinAcceptorConfig.READ_TIMEOUT_MS);
                if (onDone != null) uiHandler.post(onDone);
            } catch (Exception e) {
                Log.e(TAG, "reset failed", e);
                if (onError != null) uiHandler.post(onError);
            }
        }, "CoinAcceptorReset").start();
    }

    /**
     * The value is masked to 16 bits before writing, just as in CoinAcceptorPlc.writeTargetAmount,
     * and the reply is not parsed.
     */
    public void sendSetTargetAmountAsync(int value, Runnable onDone, Runnable onError) {
        new Thread(() -> {
            try {
                byte[] req = CoinAcceptorModbus.buildWriteSingleRegister(
                        unitId,
                        CoinAcceptorConfig.WRITE_TARGET_AMOUNT_ADDR,
                        value & 0xFFFF
                );
                port.sendFrame(req, CoinAcceptorConfig.READ_TIMEOUT_MS);
                if (onDone != null) uiHandler.post(onDone);
            } catch (Exception e) {
                Log.e(TAG, "set target amount failed", e);
                if (onError != null) uiHandler.post(onError);
            }
        }, "CoinAcceptorSetTarget").start();
    }
}
