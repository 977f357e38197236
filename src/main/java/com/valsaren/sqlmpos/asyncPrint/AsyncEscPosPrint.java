/*
 * Runs ESC/POS print jobs off the main thread and turns each outcome into a FINISH_ code. execute
 * queues a job on PRINT_EXECUTOR; on that worker, print resolves the connection through the
 * resolveConnection hook, prints each text in order and may disconnect. The result is then posted
 * to the main thread and routed to onSuccess or onError. Subclasses change only how a missing
 * connection is filled in.
 */
package com.valsaren.sqlmpos.asyncPrint;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Prints an {@link AsyncEscPosPrinter}'s texts on a background thread and reports the outcome
 * through {@link OnPrintFinished} on the main thread. All print and drawer-kick jobs share one
 * worker thread, so jobs reach the printers one after another in the order they were started.
 */
public abstract class AsyncEscPosPrint {

    private static final String TAG = "AsyncEscPosPrint";

    /**
     * These values reach OnPrintFinished.onError; FINISH_SUCCESS never does, because execute
     * routes it to onSuccess instead.
     */
    public static final int FINISH_SUCCESS = 1;
    public static final int FINISH_NO_PRINTER = 2;
    public static final int FINISH_PRINTER_DISCONNECTED = 3;
    public static final int FINISH_PARSER_ERROR = 4;
    public static final int FINISH_ENCODING_ERROR = 5;

    /**
     * One thread is created with the class and is never shut down. It is package-visible so the
     * drawer kick queues on it too, which means two jobs started back to back run in start order
     * and never interleave.
     */
    static final ExecutorService PRINT_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Held weakly so a queued job does not keep an Activity alive; subclasses must handle get()
     * returning null.
     */
    protected final WeakReference<Context> weakContext;
    private final OnPrintFinished onPrintFinished;
    private final boolean disconnectAfterPrint;

    public interface OnPrintFinished {
        void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException);

        void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter);
    }

    public AsyncEscPosPrint(Context context, OnPrintFinished onPrintFinished, boolean disconnectAfterPrint) {
        this.weakContext = new WeakReference<>(context);
        this.onPrintFinished = onPrintFinished;
        this.disconnectAfterPrint = disconnectAfterPrint;
    }

    /** The connection to print on; subclasses may supply one when the job has none. */
    protected DeviceConnection resolveConnection(DeviceConnection connection) {
        return connection;
    }

    public void execute(AsyncEscPosPrinter printerData) {
        PRINT_EXECUTOR.execute(() -> {
            int result = this.print(printerData);
            // Without a listener the job still prints, and its result is simply dropped.
            if (this.onPrintFinished == null) {
                return;
            }
            // Posted rather than called directly, so the callbacks always run on the main thread
            // after the print has finished on the worker.
            postToMainThread(() -> {
                if (result == FINISH_SUCCESS) {
                    this.onPrintFinished.onSuccess(printerData);
                } else {
                    this.onPrintFinished.onError(printerData, result);
                }
            });
        });
    }

    /**
     * Each call builds a Handler on the main Looper and posts to its queue, so the runnable runs
     * later even when called from the main thread.
     */
    static void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private int print(AsyncEscPosPrinter printerData) {
        DeviceConnection connection = this.resolveConnection(printerData.getPrinterConnection());
        // Nothing is opened or printed when neither the job nor the subclass hook supplies a
        // connection.
        if (connection == null) {
            return FINISH_NO_PRINTER;
        }
        EscPosPrinter printer = new EscPosPrinter(connection, printerData.getPrinterDpi(),
                printerData.getPrinterWidthMM(), printerData.getPrinterNbrCharactersPerLine(),
                printerData.getCharsetEncoding());
        try {
            // Texts print in list order. With three texts and a failure on the second, the first
            // is already on paper, the third is skipped and onError gets the mapped code. An empty
            // list returns FINISH_SUCCESS without printing anything.
            for (String text : printerData.getTextsToPrint()) {
                if (printerData.isCutAfterEachText()) {
                    printer.printFormattedTextAndCut(text);
                } else {
                    printer.printFormattedText(text);
                }
            }
            return FINISH_SUCCESS;
        } catch (EscPosConnectionException e) {
            Log.e(TAG, "print: ", e);
            return FINISH_PRINTER_DISCONNECTED;
        } catch (EscPosParserException e) {
            Log.e(TAG, "print: ", e);
            return FINISH_PARSER_ERROR;
        } catch (EscPosEncodingException e) {
            Log.e(TAG, "print: ", e);
            return FINISH_ENCODING_ERROR;
        } finally {
            // Runs after success and after each caught failure; with disconnectAfterPrint false
            // the connection is left as it was.
            if (this.disconnectAfterPrint) {
                printer.disconnectPrinter();
            }
        }
    }
}
