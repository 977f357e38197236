/*
 * Queues a cash-drawer kick on the same worker thread that AsyncEscPosPrint's print jobs use, so a
 * kick waits behind any job started before it. execute resolves the connection through the
 * overridable hook, kick opens it, sends the command chain and disconnects in every case, and the
 * KickResult is posted to the main thread only when a listener was given.
 */
package com.valsaren.sqlmpos.asyncPrint;

import android.util.Log;

import com.dantsu.escposprinter.EscPosCharsetEncoding;
import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.DeviceConnection;

/**
 * Sends the cash drawer pulse (ESC p 0 25 250) through a printer connection on the shared print
 * thread, then disconnects. The outcome reaches {@link OnKickFinished} on the main thread.
 */
public class AsyncEscPosCashDrawerKickPrint {

    private static final String TAG = "CashDrawerKick";

    /**
     * Built once per task in the constructor and handed to the EscPosPrinterCommands that kick
     * creates.
     */
    private final EscPosCharsetEncoding charsetEncoding;
    private final OnKickFinished onKickFinished;

    public interface OnKickFinished {
        void onKickFinished(KickResult result);
    }

    /**
     * Carries the outcome to the main thread: message is null on success and the exception's
     * message on failure, which can itself be null.
     */
    public static class KickResult {
        private final boolean success;
        public final String message;

        public KickResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return this.success;
        }
    }

    public AsyncEscPosCashDrawerKickPrint(String charsetEncodingName, int charsetEncodingId, OnKickFinished onKickFinished) {
        this.charsetEncoding = new EscPosCharsetEncoding(charsetEncodingName, charsetEncodingId);
        this.onKickFinished = onKickFinished;
    }

    /** The connection to kick through; subclasses may supply one when none is given. */
    protected DeviceConnection resolveConnection(DeviceConnection connection) {
        return connection;
    }

    /**
     * The kick is queued behind any print jobs already waiting on the shared thread, so it never
     * runs while one of them is printing.
     */
    public void execute(DeviceConnection deviceConnection) {
        AsyncEscPosPrint.PRINT_EXECUTOR.execute(() -> {
            KickResult result = this.kick(this.resolveConnection(deviceConnection));
            if (this.onKickFinished != null) {
                AsyncEscPosPrint.postToMainThread(() -> this.onKickFinished.onKickFinished(result));
            }
        });
    }

    /**
     * Runs on the worker thread and reports every failure it catches as a KickResult rather than
     * throwing.
     */
    private KickResult kick(DeviceConnection connection) {
        if (connection == null) {
            // A null connection after resolveConnection fails at once, without creating any
            // command object.
            return new KickResult(false, "No printer connection");
        }
        EscPosPrinterCommands commands = new EscPosPrinterCommands(connection, this.charsetEncoding);
        try {
            // The calls are chained, so the first step that throws skips the rest and lands in the
            // catch below.
            commands.connect().reset().openCashBox().send();
            return new KickResult(true, null);
        } catch (Exception e) {
            Log.e(TAG, "kick: ", e);
            return new KickResult(false, e.getMessage());
        } finally {
            // Disconnect runs on success and on failure alike, unlike print jobs where it depends
            // on disconnectAfterPrint.
            commands.disconnect();
        }
    }
}
