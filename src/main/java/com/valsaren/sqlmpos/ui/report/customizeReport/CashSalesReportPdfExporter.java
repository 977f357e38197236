/*
 * Turns cash-sales report HTML into a PDF file through a WebView, choosing between two routes by
 * isA4. For A4, the HTML is loaded into a WebView, laid out at the A4 capture width, and the
 * WebView's print adapter is passed to writeAdapterToFile, which calls onStart and onLayout with
 * fixed print attributes. Thermal output goes to exportThermalLongPageAsync, which sizes one tall
 * page from native measurement and a JavaScript height query, then draws the WebView directly onto
 * a PdfDocument canvas. Each route guards its start with an AtomicBoolean, so page-finished,
 * load-error and a 5-second fallback timer can all trigger it while only one export writes the
 * file.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.os.Looper;
import android.print.CashSalesPdfLayoutCallback;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.valsaren.sqlmpos.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Android print stack to PDF: POS80 = one long page.
 * A4 = WebView paginated PDF.
 */
public final class CashSalesReportPdfExporter {

    private static final String TAG = "CashSalesReportPdf";

    /**
     * Delay after page-finished or a load error before the export starts, so measuring happens
     * after the WebView has had time to settle its layout.
     */
    private static final int LOAD_DELAY_MS = 750;

    private CashSalesReportPdfExporter() {
    }

    /**
     * Gets either the written file with a null error, or a null file with the cause; on success
     * the file is the same out argument that was passed in.
     */
    public interface ResultCallback {
        void onDone(File pdf, Throwable error);
    }

    /**
     * Internal error channel from writeAdapterToFile, turned into ResultCallback.onDone(null,
     * error) by its callers.
     */
    private interface ErrorCallback {
        void onError(Throwable t);
    }

    /** Printable width in px at 144 dpi. */
    public static int captureWidthPx(boolean isA4) {
        // Converts paper width from millimetres to inches, then to 144-dpi pixels, and floors the
        // result: A4's 210 mm gives 1190 px and 80 mm gives 453 px.
        float mm = isA4 ? 210f : 80f;
        return (int) Math.floor(mm / 25.4f * 144f);
    }

    /**
     * Uses a WebView already attached to the visible window (A4); thermal output goes to the long-page path.
     */
    public static void exportFromVisibleWebView(final MainActivity activity, final WebView webView,
                                               String rawHtml, final boolean isA4, final File out,
                                               final ResultCallback callback) {
        // Thermal output ignores the passed WebView and builds its own hidden one, so only A4 uses
        // the visible view.
        if (!isA4) {
            exportThermalLongPageAsync(activity, rawHtml, out, callback);
            return;
        }
        // A missing WebView is reported at once on the calling thread, not posted to the main
        // looper.
        if (webView == null) {
            callback.onDone(null, new IllegalStateException("no WebView"));
            return;
        }
        WebView web = webView;
        final PrintAttributes attrs = buildPrintAttributes(isA4);
        final AtomicBoolean started = new AtomicBoolean(false);
        // A null HTML string becomes empty; this route loads the HTML as given, without
        // CashSalesReportPdfHtml.wrap.
        final String html = rawHtml == null ? "" : rawHtml;

        final Runnable startPrint = () -> {
            // Claims the single start; a later trigger from the timer, an error callback or a
            // second page-finished returns here without printing.
            if (!started.compareAndSet(false, true)) return;
            try {
                int pageCssWidthPx = captureWidthPx(isA4);
                layoutWebViewForPrint(web, pageCssWidthPx);
                PrintDocumentAdapter adapter = web.createPrintDocumentAdapter("CashSalesReport");
                // Success and failure are both posted to the main looper, so the caller sees
                // onDone on the main thread for either outcome of the adapter run.
                writeAdapterToFile(adapter, attrs, out,
                        () -> new Handler(Looper.getMainLooper()).post(() -> callback.onDone(out, null)),
                        err -> new Handler(Looper.getMainLooper()).post(() -> callback.onDone(null, err)));
            } catch (Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onDone(null, t));
            }
        };

        // Replaces the visible WebView's current client; a load error still schedules printing, so
        // a failed resource cannot stall the export.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.postDelayed(startPrint, LOAD_DELAY_MS);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.postDelayed(startPrint, LOAD_DELAY_MS);
            }
        });

        // The client must be set before this load, otherwise page-finished for this document could
        // be missed and only the fallback timer would start printing.
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        // Fallback if onPageFinished never fires
        web.postDelayed(() -> {
            // Runs only if neither client callback has claimed the start within 5 seconds;
            // startPrint's own compareAndSet still prevents a double start.
            if (!started.get()) {
                Log.w(TAG, "visible WebView PDF fallback timeout");
                startPrint.run();
            }
        }, 5000);
    }

    /**
     * Path when no attached WebView is available; uses a transparent host added to the content view.
     */
    public static void exportAsync(final MainActivity activity, String rawHtml, final boolean isA4,
                                   final File out, final ResultCallback callback) {
        // Keeps the WebView width at 16 px or more; with the current captureWidthPx values this
        // floor is never reached.
        final int pageCssWidthPx = Math.max(16, captureWidthPx(isA4));
        // The wrapped HTML is built before the branch, but the thermal route takes rawHtml and
        // wraps it again itself.
        final String html = CashSalesReportPdfHtml.wrap(rawHtml, isA4, pageCssWidthPx);
        if (!isA4) {
            exportThermalLongPageAsync(activity, rawHtml, out, callback);
            return;
        }
        final PrintAttributes attrs = buildPrintAttributes(isA4);

        activity.runOnUiThread(() -> {
            final ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                callback.onDone(null, new IllegalStateException("no content"));
                return;
            }
            final AtomicBoolean started = new AtomicBoolean(false);
            // The host stays VISIBLE with alpha 0, so the window measures and draws it while the
            // user cannot see it; setClickable(false) keeps it from consuming touches.
            final FrameLayout host = new FrameLayout(activity);
            host.setVisibility(View.VISIBLE);
            host.setAlpha(0f);
            host.setClickable(false);

            // WebView requires this before any WebView is created, so it runs before the
            // constructor; it makes drawing cover the whole document and not only the visible
            // part.
            WebView.enableSlowWholeDocumentDraw();
            final WebView web = new WebView(activity);
            web.setBackgroundColor(Color.WHITE);
            WebSettings s = web.getSettings();
            s.setLoadWithOverviewMode(false);
            s.setUseWideViewPort(false);
            s.setDefaultTextEncodingName("utf-8");
            s.setJavaScriptEnabled(true);

            // The WebView width is fixed to the capture width (1190 px for A4), and its height
            // wraps the content; it is centred at the top of the host.
            FrameLayout.LayoutParams webLp = new FrameLayout.LayoutParams(
                    pageCssWidthPx,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            webLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            host.addView(web, webLp);
            // The host fills the activity's content view, overlaying it until detachAndDestroy
            // removes it.
            content.addView(host, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            final Runnable startPrint = () -> {
                if (!started.compareAndSet(false, true)) return;
                try {
                    layoutWebViewForPrint(web, pageCssWidthPx);
                    PrintDocumentAdapter adapter = web.createPrintDocumentAdapter("CashSalesReport");
                    // Cleanup runs before the callback is posted, so the hidden host is already
                    // gone when the caller sees the result.
                    writeAdapterToFile(adapter, attrs, out, () -> {
                        detachAndDestroy(host, content, web);
                        new Handler(Looper.getMainLooper()).post(() -> callback.onDone(out, null));
                    }, err -> {
                        detachAndDestroy(host, content, web);
                        new Handler(Looper.getMainLooper()).post(() -> callback.onDone(null, err));
                    });
                } catch (Throwable t) {
                    detachAndDestroy(host, content, web);
                    new Handler(Looper.getMainLooper()).post(() -> callback.onDone(null, t));
                }
            };

            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    view.postDelayed(startPrint, LOAD_DELAY_MS);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    view.postDelayed(startPrint, LOAD_DELAY_MS);
                }
            });

            web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

            web.postDelayed(() -> {
                if (!started.get()) {
                    Log.w(TAG, "off-screen PDF export fallback timeout");
                    startPrint.run();
                }
            }, 5000);
        });
    }

    /**
     * POS/thermal: single page, page height from measured HTML.
     * Uses a software layer so the WebView draws into the PDF canvas.
     */
    private static void exportThermalLongPageAsync(final MainActivity activity, String rawHtml,
                                                  final File out, final ResultCallback callback) {
        // Fixed to thermal, so the page width is 453 px and the HTML gets the 80 mm styles.
        final boolean isA4 = false;
        final int pageCssWidthPx = Math.max(16, captureWidthPx(isA4));
        final String html = CashSalesReportPdfHtml.wrap(rawHtml, isA4, pageCssWidthPx);

        activity.runOnUiThread(() -> {
            final ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                callback.onDone(null, new IllegalStateException("no content"));
                return;
            }
            final AtomicBoolean started = new AtomicBoolean(false);
            final FrameLayout host = new FrameLayout(activity);
            host.setVisibility(View.VISIBLE);
            host.setAlpha(0f);
            host.setClickable(false);

            WebView.enableSlowWholeDocumentDraw();
            final WebView web = new WebView(activity);
            // A software layer makes draw() render into the PdfDocument canvas used by
            // writeSinglePagePdf.
            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            web.setBackgroundColor(Color.WHITE);
            WebSettings s = web.getSettings();
            s.setLoadWithOverviewMode(false);
            s.setUseWideViewPort(false);
            s.setDefaultTextEncodingName("utf-8");
            s.setJavaScriptEnabled(true);

            FrameLayout.LayoutParams webLp = new FrameLayout.LayoutParams(
                    pageCssWidthPx,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            webLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            host.addView(web, webLp);
            content.addView(host, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            final Runnable startExport = () -> {
                // This check does not claim the start; the claim happens in the JavaScript
                // callback, so a timer run while a query is pending only queues a second query,
                // and compareAndSet drops its result.
                if (started.get()) return;
                int widthSpec = View.MeasureSpec.makeMeasureSpec(pageCssWidthPx, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // Native measurement with unbounded height, then the larger of that and
                // getContentHeight is kept as a lower bound for the page height.
                int measuredH = measureWebViewContentHeight(web, widthSpec, heightSpec);
                int contentLegacyH = web.getContentHeight();
                measuredH = Math.max(measuredH, contentLegacyH);
                final int finalMeasuredH = measuredH;

                // The script returns the largest of the body and document heights in CSS pixels,
                // or 0 if it throws.
                web.evaluateJavascript(
                        "(function(){try{var b=document.body,d=document.documentElement;return Math.max("
                                + "b.scrollHeight,b.offsetHeight,d.clientHeight,d.scrollHeight,d.offsetHeight);"
                                + "}catch(e){return 0;}})()",
                        jsValue -> {
                            if (!started.compareAndSet(false, true)) return;
                            try {
                                int jsH = jsHeightPx(activity, jsValue);
                                // The page height is the largest of the native and scaled
                                // JavaScript heights, with a floor of 200: measured 900 and JS
                                // 1624 gives 1624, and all zeros gives 200.
                                int contentH = Math.max(
                                        Math.max(finalMeasuredH, jsH),
                                        200);
                                // An exact measure and layout at the final size must come before
                                // drawing, or draw() would use the earlier unbounded layout.
                                layoutWebViewForPdf(web, pageCssWidthPx, contentH);
                                writeSinglePagePdf(web, pageCssWidthPx, contentH, out);
                                detachAndDestroy(host, content, web);
                                new Handler(Looper.getMainLooper()).post(() -> callback.onDone(out, null));
                            } catch (Throwable t) {
                                detachAndDestroy(host, content, web);
                                new Handler(Looper.getMainLooper()).post(() -> callback.onDone(null, t));
                            }
                        });
            };

            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    view.postDelayed(startExport, LOAD_DELAY_MS);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    view.postDelayed(startExport, LOAD_DELAY_MS);
                }
            });

            web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

            web.postDelayed(() -> {
                if (!started.get()) {
                    Log.w(TAG, "thermal long PDF fallback timeout");
                    startExport.run();
                }
            }, 5000);
        });
    }

    /**
     * Measures up to six times until two consecutive passes give the same positive height, then
     * lays out at max(height, getContentHeight); for example, passes of 800, 1400 and 1400 stop at
     * the third with 1400. A result under 200 is replaced by 1200.
     */
    private static void layoutWebViewForPrint(WebView web, int pageCssWidthPx) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(pageCssWidthPx, View.MeasureSpec.EXACTLY);
        // Unbounded height so the full document height is measured.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int prev = -1;
        int h = 0;
        for (int i = 0; i < 6; i++) {
            web.measure(widthSpec, heightSpec);
            h = web.getMeasuredHeight();
            if (h == prev && h > 0) break;
            prev = h;
        }
        int layoutH = Math.max(h, web.getContentHeight());
        if (layoutH < 200) {
            layoutH = 1200;
        }
        web.layout(0, 0, pageCssWidthPx, layoutH);
        web.invalidate();
    }

    /** Lays the WebView out at an exact size before drawing it into the PDF page. */
    private static void layoutWebViewForPdf(WebView web, int pageCssWidthPx, int pageCssHeightPx) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(pageCssWidthPx, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(pageCssHeightPx, View.MeasureSpec.EXACTLY);
        web.measure(widthSpec, heightSpec);
        web.layout(0, 0, pageCssWidthPx, pageCssHeightPx);
        web.invalidate();
    }

    /**
     * Same settle loop with up to eight passes; it returns the last height even if it never
     * settled, which may be 0.
     */
    private static int measureWebViewContentHeight(WebView web, int widthSpec, int heightSpec) {
        int prev = -1;
        int h = 0;
        for (int i = 0; i < 8; i++) {
            web.measure(widthSpec, heightSpec);
            h = web.getMeasuredHeight();
            if (h == prev && h > 0) break;
            prev = h;
        }
        return h;
    }

    /**
     * Strips one pair of surrounding quotes, parses CSS pixels and scales by display density:
     * "812.5" at density 2.75 gives ceil(2234.375) = 2235. A null value, "null" or any parse
     * failure gives 0.
     */
    private static int jsHeightPx(MainActivity activity, String jsValue) {
        try {
            String raw = jsValue == null ? "0" : jsValue.trim();
            if (raw.startsWith("\"") && raw.length() > 1) {
                raw = raw.substring(1, raw.length() - 1);
            }
            float css = Float.parseFloat(raw);
            float density = activity.getResources().getDisplayMetrics().density;
            return (int) Math.ceil(css * density);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * PdfDocument page sizes are in PostScript points, so each layout pixel becomes one point on a
     * single page. The stream and the document are closed in finally even when drawing or writing
     * throws, and the IOException reaches the caller's catch.
     */
    private static void writeSinglePagePdf(WebView web, int pageWidthPx, int pageHeightPx, File out)
            throws IOException {
        PdfDocument pdf = new PdfDocument();
        OutputStream os = null;
        try {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(
                    pageWidthPx, pageHeightPx, 1).create();
            PdfDocument.Page page = pdf.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            canvas.drawColor(Color.WHITE);
            web.draw(canvas);
            pdf.finishPage(page);
            os = new FileOutputStream(out);
            pdf.writeTo(os);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            pdf.close();
        }
    }

    private static PrintAttributes buildPrintAttributes(boolean isA4) {
        // Sets 600 dpi and zero minimum margins so the adapter lays the document out on the full
        // page.
        PrintAttributes.Builder b = new PrintAttributes.Builder()
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS);
        if (isA4) {
            b.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        } else {
            final float POS80_WIDTH_MILS = 80f / 25.4f * 1000f;
            final float POS80_HEIGHT_MILS = 297f / 25.4f * 1000f;
            b.setMediaSize(new PrintAttributes.MediaSize(
                    "ISO_80MM",
                    "ISO_80MM",
                    Math.round(POS80_WIDTH_MILS),
                    Math.round(POS80_HEIGHT_MILS)));
        }
        return b.build();
    }

    private static void writeAdapterToFile(PrintDocumentAdapter adapter, PrintAttributes attrs, File out,
                                           Runnable onSuccess, ErrorCallback onError) {
        // onStart must come before onLayout; null old attributes, cancellation signal and extras
        // are passed, and the layout result goes to CashSalesPdfLayoutCallback, which reports back
        // through the listener below.
        adapter.onStart();
        PrintDocumentAdapter.LayoutResultCallback layoutCb = new CashSalesPdfLayoutCallback(adapter, out,
                new CashSalesPdfLayoutCallback.Listener() {
                    @Override
                    public void onSuccess() {
                        onSuccess.run();
                    }

                    @Override
                    public void onError(CharSequence msg) {
                        // A null message from the listener becomes the generic "PDF export failed"
                        // IOException.
                        onError.onError(new IOException(msg != null ? msg.toString() : "PDF export failed"));
                    }
                });
        adapter.onLayout(null, attrs, null, layoutCb, null);
    }

    /**
     * Removes the host before destroying the WebView; each step swallows its exception, so the
     * result callback that follows still runs.
     */
    private static void detachAndDestroy(FrameLayout host, ViewGroup content, WebView web) {
        try {
            content.removeView(host);
        } catch (Exception ignored) { }
        try {
            web.destroy();
        } catch (Exception ignored) { }
    }
}
