package android.print;

/**
 * Runs onFinished once the adapter reports that writing is finished.
 */
public final class CashSalesPdfWriteCallback extends PrintDocumentAdapter.WriteResultCallback {

    private final Runnable onFinished;

    public CashSalesPdfWriteCallback(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    @Override
    public void onWriteFinished(PageRange[] pages) {
        onFinished.run();
    }
}
