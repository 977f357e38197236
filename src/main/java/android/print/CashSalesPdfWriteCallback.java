package android.print;

import java.util.function.Consumer;

/**
 * Runs onFinished once the adapter reports that writing is finished, and onFailed once it reports
 * that writing failed (with its error) or was cancelled (with null).
 */
public final class CashSalesPdfWriteCallback extends PrintDocumentAdapter.WriteResultCallback {

    private final Runnable onFinished;
    private final Consumer<CharSequence> onFailed;

    public CashSalesPdfWriteCallback(Runnable onFinished, Consumer<CharSequence> onFailed) {
        this.onFinished = onFinished;
        this.onFailed = onFailed;
    }

    @Override
    public void onWriteFinished(PageRange[] pages) {
        onFinished.run();
    }

    @Override
    public void onWriteFailed(CharSequence error) {
        onFailed.accept(error);
    }

    @Override
    public void onWriteCancelled() {
        onFailed.accept(null);
    }
}
