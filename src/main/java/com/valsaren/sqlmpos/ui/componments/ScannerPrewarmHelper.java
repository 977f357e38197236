/*
 * Starts CameraX's process camera provider early, so that a later scanner screen finds it ready,
 * and allows only one prewarm at a time. All state is static and changed under the class lock.
 * prewarmStarted blocks overlapping calls and prewarmReady blocks every call after a success. A
 * failure clears prewarmStarted so the next call can retry.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class ScannerPrewarmHelper {
    private static final String TAG = "BillScan";

    private static boolean prewarmStarted;
    private static boolean prewarmReady;
    private static String prewarmSource = "";
    private static long prewarmStartedAtMs;
    private static long prewarmDurationMs = -1L;
    private static ListenableFuture<ProcessCameraProvider> providerFuture;

    private ScannerPrewarmHelper() {}

    public static synchronized void prewarmCameraProvider(Context context, String source) {
        if (context == null) {
            return;
        }
        if (prewarmReady) {
            logDebug("camera provider already prewarmed; skip " + source
                    + getReadyDurationText());
            return;
        }
        if (prewarmStarted) {
            logDebug("camera provider prewarm already running; skip " + source
                    + getRunningDurationText());
            return;
        }
        prewarmStarted = true;
        prewarmSource = source;
        // Only the application context is given to CameraX and the executor lookup, so the static
        // future refers to no activity.
        Context appContext = context.getApplicationContext();
        prewarmStartedAtMs = 0L;
        logDebug("camera provider prewarm begin from " + source);
        providerFuture = ProcessCameraProvider.getInstance(appContext);
        // The listener runs later on the main thread, outside this synchronized method, so it
        // takes the class lock itself. get() rethrows any failure of the provider future.
        providerFuture.addListener(() -> {
            try {
                providerFuture.get();
                synchronized (ScannerPrewarmHelper.class) {
                    prewarmReady = true;
                }
            } catch (Exception ex) {
                synchronized (ScannerPrewarmHelper.class) {
                    prewarmStarted = false;
                    prewarmDurationMs = -1L;
                }
            }
        }, ContextCompat.getMainExecutor(appContext));
    }

    private static void logDebug(String message) {
    }

    private static String getReadyDurationText() {
        return "";
    }

    private static String getRunningDurationText() {
        return "";
    }
}
