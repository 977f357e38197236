/*
 * Turns an HTML string into bitmaps for printing by loading it into a WebView that is attached,
 * fully transparent, over the activity's content view, so it is laid out and drawable while
 * unseen. Both public entry points run the same sequence on the UI thread: load the page, wait for
 * onPageFinished or a load error plus a short delay (or a 3.5 second fallback), find the height
 * from repeated measure passes, the WebView's content height and a JavaScript query, lay the view
 * out at that height, then draw it. renderHtmlToBitmap draws one capped bitmap, while
 * renderHtmlToBitmapChunks draws strips one at a time, advancing only when the caller runs the
 * supplied next Runnable. Per-call AtomicBoolean flags deliver the final result or error once and
 * tear down the WebView once, with callbacks posted to the main looper.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsaren.sqlmpos.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders HTML in an invisible WebView attached to the activity content and draws it into a
 * Bitmap via View.draw, for POS / thermal printing.
 */
public final class CashSalesWebViewRender {

    private static final String TAG = "CashSalesWebViewRender";
    /**
     * Cap used only by the single-bitmap path, where a 576 px wide ARGB_8888 bitmap of this height
     * already needs about 46 MB; the chunked path applies no cap because each strip it allocates
     * is at most PRINT_CHUNK_HEIGHT_PX tall.
     */
    private static final int MAX_LEGACY_BITMAP_HEIGHT_PX = 20_000;
    /** Delay after the page has loaded before measuring and capturing. */
    private static final int CAPTURE_DELAY_MS = 600;
    /** Maximum height of each streamed chunk. */
    private static final int PRINT_CHUNK_HEIGHT_PX = 4096;
    /** Minimum capture height; below it the document height is asked from JavaScript. */
    private static final int MIN_SANE_HEIGHT_PX = 200;

    /**
     * Called once on the main thread with either a bitmap and a null error or a null bitmap and
     * the failure, including an OutOfMemoryError when the allocation fails.
     */
    public interface BitmapCallback {
        void onResult(@Nullable Bitmap bitmap, @Nullable Throwable error);
    }

    /**
     * Strips arrive in order from index 0 on the main thread; the next one is drawn only after the
     * caller runs next, and running release instead detaches and destroys the WebView without
     * calling onComplete. If the caller runs neither, the hidden WebView stays attached to the
     * content view. Running next after the strip marked isLast leads to onComplete.
     */
    public interface BitmapChunkCallback {
        void onChunk(@NonNull Bitmap chunk, int chunkIndex, boolean isLast,
                     @NonNull Runnable next, @NonNull Runnable release);
        void onComplete();
        void onError(@NonNull Throwable error);
    }

    private CashSalesWebViewRender() {
    }

    /**
     * Widths below 16 px are raised to 16 and a null html loads as an empty document; because the
     * view work goes through runOnUiThread, a call made on the UI thread can report a missing
     * content view before this method returns, while every other result arrives through posted
     * tasks.
     */
    public static void renderHtmlToBitmap(@NonNull MainActivity activity, @Nullable String html, int widthPx, @NonNull BitmapCallback cb) {
        if (widthPx < 16) widthPx = 16;
        final int finalWidth = widthPx;
        final String doc = html != null ? html : "";
        activity.runOnUiThread(() -> {
            ViewGroup root = activity.findViewById(android.R.id.content);
            if (root == null) {
                cb.onResult(null, new IllegalStateException("no content"));
                return;
            }
            // finished flips once when a bitmap or error is handed out; captureStarted stops a
            // second page callback from starting a parallel capture while one is running.
            AtomicBoolean finished = new AtomicBoolean(false);
            AtomicBoolean captureStarted = new AtomicBoolean(false);
            // Kept VISIBLE with alpha 0 rather than hidden, so the WebView is laid out and drawn
            // as part of the window while nothing shows on screen.
            FrameLayout holder = new FrameLayout(activity);
            holder.setVisibility(View.VISIBLE);
            holder.setAlpha(0f);
            holder.setClickable(false);
            // Whole-document draw on slow path (helps View.draw()).
            WebView.enableSlowWholeDocumentDraw();
            final WebView wv = new WebView(activity);
            wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The white page background matches the white fill the paint step puts under the
            // drawing.
            wv.setBackgroundColor(Color.WHITE);
            WebSettings ws = wv.getSettings();
            // Overview mode and wide viewport are off so the page lays out at the view's own width
            // instead of a zoomed-out wider width, keeping the printed width equal to widthPx.
            ws.setLoadWithOverviewMode(false);
            ws.setUseWideViewPort(false);
            ws.setDefaultTextEncodingName("utf-8");
            // JavaScript is needed for the document height query that evaluateJavascript runs
            // during capture.
            ws.setJavaScriptEnabled(true);
            // Exact width with the height left to wrap content; the real height is forced later by
            // layout(), not by these params.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            holder.addView(wv, lp);
            root.addView(holder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Measure/layout after the page has loaded, then capture.
            Runnable layoutThenCapture = () -> {
                // Skips when a result was already delivered or a capture is in progress, since
                // page-finished, load error and the timeout can all schedule this Runnable.
                if (finished.get() || !captureStarted.compareAndSet(false, true)) {
                    return;
                }
                try {
                    // Exact width with an unspecified height asks the WebView for its full content
                    // height rather than a screen-bound height.
                    int wspec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
                    int unspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int measured = measureWebViewContentHeight(wv, wspec, unspec);
                    int contentHeight = wv.getContentHeight();
                    // Takes the larger of the stable measured height and getContentHeight because
                    // either can still be small right after loading.
                    int chromeHint = Math.max(measured, contentHeight);
                    Log.d(TAG, "heights: measured=" + wv.getMeasuredHeight()
                            + " contentHeight=" + contentHeight + " combined=" + chromeHint);
                    // Under 200 px the page is treated as not yet sized and the document height is
                    // read from JavaScript; for example a hint of 150 and a JS height of 480 CSS
                    // px at density 2 gives 960 px, kept within 200 to 20,000.
                    if (chromeHint < MIN_SANE_HEIGHT_PX) {
                        wv.evaluateJavascript(
                                "(function(){try{var b=document.body,d=document.documentElement;return Math.max(b.scrollHeight,b.offsetHeight,d.clientHeight,d.scrollHeight,d.offsetHeight);}catch(e){return 0;}})()",
                                js -> {
                                    if (finished.get()) return;
                                    try {
                                        String s = js != null ? js.trim() : "0";
                                        // evaluateJavascript hands the result back as JSON text,
                                        // so a number arrives bare and a string arrives in quotes,
                                        // which are stripped before parsing.
                                        if (s.startsWith("\"")) s = s.substring(1, s.length() - 1);
                                        float cssPx = Float.parseFloat(s);
                                        float density = activity.getResources().getDisplayMetrics().density;
                                        // CSS pixels times screen density, rounded up, gives
                                        // device pixels; 300.5 CSS px at density 1.5 becomes 451.
                                        int jsPx = (int) Math.ceil(cssPx * density);
                                        int finalH;
                                        finalH = Math.max(chromeHint, jsPx);
                                        finalH = Math.max(finalH, MIN_SANE_HEIGHT_PX);
                                        finalH = Math.min(finalH, MAX_LEGACY_BITMAP_HEIGHT_PX);
                                        Log.d(TAG, "JS scrollHeight cssPx=" + cssPx + " -> px=" + jsPx + " finalH=" + finalH);
                                        applyLayoutAndPaint(wv, holder, root, finalWidth, finalH,
                                                finished, cb);
                                    } catch (Exception e) {
                                        // On a parse failure, such as a JS result of null, the
                                        // height falls back to at least 800 px or 1200 dp,
                                        // whichever is larger; at density 2 that is 2400 px, still
                                        // capped at 20,000.
                                        Log.e(TAG, "evaluateJavascript height", e);
                                        int fh = Math.max(chromeHint, Math.max(800, (int) TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP, 1200f, activity.getResources().getDisplayMetrics())));
                                        fh = Math.min(fh, MAX_LEGACY_BITMAP_HEIGHT_PX);
                                        applyLayoutAndPaint(wv, holder, root, finalWidth, fh, finished, cb);
                                    }
                                });
                        // The JavaScript callback finishes the capture, so the synchronous path
                        // stops here.
                        return;
                    }
                    // Heights over the cap are cut, so content below 20,000 px is missing from the
                    // bitmap rather than failing the allocation.
                    int h = Math.min(chromeHint, MAX_LEGACY_BITMAP_HEIGHT_PX);
                    applyLayoutAndPaint(wv, holder, root, finalWidth, h, finished, cb);
                } catch (Throwable t) {
                    captureStarted.set(false);
                    // The error is delivered only if nothing was delivered before, and the WebView
                    // is detached and destroyed before the callback is posted.
                    if (finished.compareAndSet(false, true)) {
                        Log.e(TAG, "layoutThenCapture", t);
                        removeAndDestroy(holder, root, wv);
                        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(null, t));
                    }
                }
            };

            // The load and setWebViewClient run in the same UI-thread task, so the client is
            // installed before any page callback can be dispatched.
            wv.loadDataWithBaseURL(null, doc, "text/html", "UTF-8", null);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The delay gives the page time to settle before measuring; repeated
                    // onPageFinished calls are absorbed by the captureStarted guard.
                    view.postDelayed(layoutThenCapture, CAPTURE_DELAY_MS);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // A load error still captures whatever did render, so the caller gets a bitmap
                    // instead of waiting for the timeout.
                    view.postDelayed(layoutThenCapture, CAPTURE_DELAY_MS);
                }
            });
            // Safety net when no page callback arrives within 3.5 seconds. Resetting
            // captureStarted also lets it start a second capture while a JS height query is still
            // pending; the finished check in paintWebViewToBitmap then lets only one of them draw
            // and deliver.
            wv.postDelayed(() -> {
                if (finished.get()) return;
                Log.w(TAG, "WebView capture fallback timeout");
                captureStarted.set(false);
                layoutThenCapture.run();
            }, 3500L);
        });
    }

    /**
     * Renders the HTML offscreen like {@link #renderHtmlToBitmap} but emits it as vertical strips
     * of up to 4096 px so callers can print long reports without allocating one huge bitmap.
     */
    public static void renderHtmlToBitmapChunks(@NonNull MainActivity activity, @Nullable String html,
                                                int widthPx, @NonNull BitmapChunkCallback cb) {
        // Same width clamping and null handling as renderHtmlToBitmap.
        if (widthPx < 16) widthPx = 16;
        final int finalWidth = widthPx;
        final String doc = html != null ? html : "";
        activity.runOnUiThread(() -> {
            ViewGroup root = activity.findViewById(android.R.id.content);
            if (root == null) {
                cb.onError(new IllegalStateException("no content"));
                return;
            }
            AtomicBoolean finished = new AtomicBoolean(false);
            // streamStarted lets only the first JavaScript height answer start streaming; a
            // capture rerun by the timeout may query again but never starts a second stream.
            AtomicBoolean streamStarted = new AtomicBoolean(false);
            AtomicBoolean captureStarted = new AtomicBoolean(false);
            FrameLayout holder = new FrameLayout(activity);
            holder.setVisibility(View.VISIBLE);
            holder.setAlpha(0f);
            holder.setClickable(false);
            WebView.enableSlowWholeDocumentDraw();
            final WebView wv = new WebView(activity);
            wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            wv.setBackgroundColor(Color.WHITE);
            WebSettings ws = wv.getSettings();
            ws.setLoadWithOverviewMode(false);
            ws.setUseWideViewPort(false);
            ws.setDefaultTextEncodingName("utf-8");
            ws.setJavaScriptEnabled(true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            holder.addView(wv, lp);
            root.addView(holder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            Runnable layoutThenCapture = () -> {
                if (finished.get() || !captureStarted.compareAndSet(false, true)) {
                    return;
                }
                try {
                    int wspec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
                    int unspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int measured = measureWebViewContentHeight(wv, wspec, unspec);
                    int contentHeight = wv.getContentHeight();
                    int combined = Math.max(measured, contentHeight);
                    // Unlike the single-bitmap path, JavaScript is always asked for the document
                    // height, and its answer is combined with the measured height.
                    wv.evaluateJavascript(
                            "(function(){try{var b=document.body,d=document.documentElement;return Math.max(b.scrollHeight,b.offsetHeight,d.clientHeight,d.scrollHeight,d.offsetHeight);}catch(e){return 0;}})()",
                            js -> {
                                if (finished.get() || !streamStarted.compareAndSet(false, true)) return;
                                try {
                                    String s = js != null ? js.trim() : "0";
                                    if (s.startsWith("\"")) s = s.substring(1, s.length() - 1);
                                    float cssPx = Float.parseFloat(s);
                                    float density = activity.getResources().getDisplayMetrics().density;
                                    int jsPx = (int) Math.ceil(cssPx * density);
                                    // No upper cap here: 9,000 CSS px at density 2 gives 18,000
                                    // px, streamed as four 4096 px strips and a last one of 1616
                                    // px.
                                    int finalH = Math.max(combined, jsPx);
                                    finalH = Math.max(finalH, MIN_SANE_HEIGHT_PX);
                                    Log.d(TAG, "chunk heights: combined=" + combined + " js=" + jsPx + " final=" + finalH);
                                    applyLayoutAndPaintChunks(wv, holder, root,
                                            finalWidth, finalH, finished, cb);
                                } catch (Exception e) {
                                    Log.e(TAG, "evaluateJavascript chunk height", e);
                                    // Same 800 px or 1200 dp fallback as the single path, also
                                    // without a cap.
                                    int fh = Math.max(combined, Math.max(800, (int) TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 1200f, activity.getResources().getDisplayMetrics())));
                                    applyLayoutAndPaintChunks(wv, holder, root, finalWidth, fh, finished, cb);
                                }
                            });
                } catch (Throwable t) {
                    // Reports the failure once and tears down the WebView before posting onError.
                    if (finished.compareAndSet(false, true)) {
                        Log.e(TAG, "layoutThenCaptureChunks", t);
                        removeAndDestroy(holder, root, wv);
                        new Handler(Looper.getMainLooper()).post(() -> cb.onError(t));
                    }
                }
            };

            wv.loadDataWithBaseURL(null, doc, "text/html", "UTF-8", null);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    view.postDelayed(layoutThenCapture, CAPTURE_DELAY_MS);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    view.postDelayed(layoutThenCapture, CAPTURE_DELAY_MS);
                }
            });
            // Fallback capture after 3.5 seconds; if streaming already began, streamStarted stops
            // the rerun from restarting it.
            wv.postDelayed(() -> {
                if (finished.get()) return;
                Log.w(TAG, "WebView chunk capture fallback timeout");
                captureStarted.set(false);
                layoutThenCapture.run();
            }, 3500L);
        });
    }

    /**
     * Measures the WebView up to 8 times and returns as soon as two consecutive passes give the
     * same positive height; otherwise the last measured height.
     */
    private static int measureWebViewContentHeight(WebView wv, int wspec, int unspec) {
        // Example: passes giving 0, 1200, 1500, 1500 return 1500 on the fourth pass; a height that
        // keeps changing or stays 0 returns the eighth value as is.
        int last = -1;
        int h = 0;
        for (int i = 0; i < 8; i++) {
            wv.measure(wspec, unspec);
            h = wv.getMeasuredHeight();
            if (h == last && h > 0) {
                return h;
            }
            last = h;
        }
        return h;
    }

    private static void applyLayoutAndPaint(WebView wv, FrameLayout holder, ViewGroup root,
                                            int width, int height, AtomicBoolean finished, BitmapCallback cb) {
        // Forces the WebView to the computed height so draw() covers the whole document; painting
        // is posted so it runs on a later UI-thread turn rather than inside this layout call.
        wv.layout(0, 0, width, height);
        wv.invalidate();
        wv.post(() -> paintWebViewToBitmap(wv, holder, root, width, height, finished, cb));
    }

    private static void applyLayoutAndPaintChunks(WebView wv, FrameLayout holder, ViewGroup root,
                                                  int width, int height, AtomicBoolean finished,
                                                  BitmapChunkCallback cb) {
        wv.layout(0, 0, width, height);
        wv.invalidate();
        // Streaming starts at the top of the page with chunk index 0.
        wv.post(() -> paintWebViewChunk(wv, holder, root, width, height, 0, 0, finished, cb));
    }

    /**
     * Posted after layout; draws the WebView onto a white bitmap and removes it.
     */
        private static void paintWebViewToBitmap(WebView wv, FrameLayout holder, ViewGroup root,
            int width, int height, AtomicBoolean finished, BitmapCallback cb) {
        // Only the first caller to flip finished draws; a second capture started by the timeout
        // returns here without allocating.
        if (!finished.compareAndSet(false, true)) return;
        try {
            // ARGB_8888 takes 4 bytes per pixel; a failed allocation throws OutOfMemoryError,
            // which is caught below and handed to the callback.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.WHITE);
            wv.draw(c);
            // The WebView is detached and destroyed before the callback is posted, so the caller
            // is left holding only the bitmap.
            removeAndDestroy(holder, root, wv);
            new Handler(Looper.getMainLooper()).post(() -> cb.onResult(bmp, null));
        } catch (OutOfMemoryError oom) {
            Log.e(TAG, "paintWebViewToBitmap oom", oom);
            removeAndDestroy(holder, root, wv);
            new Handler(Looper.getMainLooper()).post(() -> cb.onResult(null, oom));
        } catch (Throwable t) {
            Log.e(TAG, "paintWebViewToBitmap", t);
            removeAndDestroy(holder, root, wv);
            new Handler(Looper.getMainLooper()).post(() -> cb.onResult(null, t));
        }
    }

    private static void paintWebViewChunk(WebView wv, FrameLayout holder, ViewGroup root,
                                          int width, int totalHeight, int y, int chunkIndex,
                                          AtomicBoolean finished, BitmapChunkCallback cb) {
        // After release, an error or completion, a pending next does nothing.
        if (finished.get()) return;
        // Reaching totalHeight means the previous strip was the last; onComplete is posted only if
        // release has not already ended the call.
        if (y >= totalHeight) {
            if (finished.compareAndSet(false, true)) {
                removeAndDestroy(holder, root, wv);
                new Handler(Looper.getMainLooper()).post(cb::onComplete);
            }
            return;
        }
        // Each strip is at most 4096 px; with totalHeight 5000, y=0 gives 4096 and y=4096 gives
        // 904.
        int chunkHeight = Math.min(PRINT_CHUNK_HEIGHT_PX, totalHeight - y);
        try {
            Bitmap chunk = Bitmap.createBitmap(width, chunkHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(chunk);
            c.drawColor(Color.WHITE);
            // Shifting the canvas up by y puts the part of the page starting at y at the bitmap's
            // top; the whole page is drawn but only what falls inside the bitmap's bounds lands in
            // it.
            c.translate(0f, -y);
            wv.draw(c);
            // isLast marks the strip that reaches totalHeight, so the caller knows the end without
            // waiting for onComplete.
            boolean last = y + chunkHeight >= totalHeight;
            // Drawing the next strip waits for the caller, so strips are produced no faster than
            // they are consumed; the work is posted through wv so it runs on the WebView's thread.
            Runnable next = () -> {
                if (finished.get()) return;
                wv.post(() -> paintWebViewChunk(wv, holder, root, width, totalHeight,
                        y + chunkHeight, chunkIndex + 1, finished, cb));
            };
            // Lets the caller stop early; compareAndSet makes repeated or late calls harmless, and
            // onComplete is not sent.
            Runnable release = () -> {
                if (finished.compareAndSet(false, true)) {
                    removeAndDestroy(holder, root, wv);
                }
            };
            // Each strip reaches the callback on the main thread together with the Runnables that
            // continue or end the stream.
            new Handler(Looper.getMainLooper()).post(() -> cb.onChunk(chunk, chunkIndex, last, next, release));
        } catch (OutOfMemoryError oom) {
            Log.e(TAG, "paintWebViewChunk oom", oom);
            // An OutOfMemoryError or other failure ends the stream once: the WebView is torn down
            // and onError is posted, unless release already ended the call.
            if (finished.compareAndSet(false, true)) {
                removeAndDestroy(holder, root, wv);
                new Handler(Looper.getMainLooper()).post(() -> cb.onError(oom));
            }
        } catch (Throwable t) {
            Log.e(TAG, "paintWebViewChunk", t);
            if (finished.compareAndSet(false, true)) {
                removeAndDestroy(holder, root, wv);
                new Handler(Looper.getMainLooper()).post(() -> cb.onError(t));
            }
        }
    }
        /**
         * Exceptions from detaching or destroying are swallowed so cleanup never stops the caller
         * from being notified; the holder is removed from the content view before the WebView is
         * destroyed.
         */
        private static void removeAndDestroy(FrameLayout holder, ViewGroup root, WebView wv) {
        try {
            root.removeView(holder);
        } catch (Exception ignored) {
        }
        try {
            wv.destroy();
        } catch (Exception ignored) {
        }
    }
}
