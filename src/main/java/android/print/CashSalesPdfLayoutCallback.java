/*
 * Writes a print adapter's output to a file once layout has completed, and reports exactly one
 * outcome to a Listener. When layout finishes, it opens the output file (created or truncated,
 * write-only), asks the adapter to write all pages into it, and takes the result through a
 * CashSalesPdfWriteCallback. Every exit path closes any descriptor that was opened, then calls
 * adapter.onFinish, then notifies the listener. These paths are write finished, write failed or
 * cancelled, an exception while opening or starting the write, and layout failed. The info and
 * changed arguments are not consulted, so a full write is always requested.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public final class CashSalesPdfLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {

    public interface Listener {
        void onSuccess();
        void onError(CharSequence error);
    }

    private final PrintDocumentAdapter adapter;
    private final File outFile;
    private final Listener listener;

    public CashSalesPdfLayoutCallback(PrintDocumentAdapter adapter, File outFile, Listener listener) {
        this.adapter = adapter;
        this.outFile = outFile;
        this.listener = listener;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        ParcelFileDescriptor pfd = null;
        try {
            pfd = ParcelFileDescriptor.open(outFile, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
            // pfd is reassigned after its declaration, so the lambdas below need this effectively
            // final copy to capture it.
            final ParcelFileDescriptor finalPfd = pfd;

            adapter.onWrite(
                    new PageRange[]{PageRange.ALL_PAGES},
                    pfd,
                    new CancellationSignal(),
                    new CashSalesPdfWriteCallback(() -> {
                        closeQuietly(finalPfd);
                        adapter.onFinish();
                        listener.onSuccess();
                    }, error -> {
                        closeQuietly(finalPfd);
                        adapter.onFinish();
                        listener.onError(error);
                    })
            );
        } catch (Exception e) {
            // pfd is still null if open itself threw, and closeQuietly tolerates null.
            closeQuietly(pfd);
            adapter.onFinish();
            // getMessage may be null, so listeners must accept a null error.
            listener.onError(e.getMessage());
        }
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        adapter.onFinish();
        listener.onError(error);
    }

    /**
     * A failed close is swallowed so that cleanup never replaces the outcome already being
     * reported.
     */
    private static void closeQuietly(ParcelFileDescriptor pfd) {
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException ignored) {}
        }
    }
}
