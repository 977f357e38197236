/*
 * Updates the invoice screen on the UI thread after a card void is accepted. It dismisses the
 * loading dialog, retitles the invoice as a voided cash bill or a voided refund cash bill, and
 * reveals the void-by and void-time rows. It reads curBill, which VoidIpayCallback filled with the
 * cashier and time before posting this task.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.view.View;

import com.valsaren.sqlmpos.R;

class UpdateCashVoidTitleRunnable implements Runnable {
    final VoidIpayCallback callback;

    UpdateCashVoidTitleRunnable(final VoidIpayCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.callback.parent.clickListener.fragment.loadingDialog.dismissWithAnimation();
            // A zero amount counts as a sale; only a negative amount picks the refund title, so
            // -12.50 gives the refund cash-bill title and 0.0 the plain one.
            if (this.callback.parent.clickListener.fragment.curBill.amount >= 0.0) {
                this.callback.parent.clickListener.fragment.binding.invoiceTitle.setText(this.callback.parent.clickListener.fragment.getString(R.string.string_invoiceVoidCashBillTitle));
            }
            else {
                this.callback.parent.clickListener.fragment.binding.invoiceTitle.setText(this.callback.parent.clickListener.fragment.getString(R.string.string_invoiceVoidRefundCashBillTitle));
            }
            // This shows the void-by and void-time rows, filled from the in-memory bill.
            this.callback.parent.clickListener.fragment.binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
            this.callback.parent.clickListener.fragment.binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);
            this.callback.parent.clickListener.fragment.binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
            this.callback.parent.clickListener.fragment.binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);
            this.callback.parent.clickListener.fragment.binding.invoiceVoidCashier.setText(this.callback.parent.clickListener.fragment.curBill.voidCashier);
            this.callback.parent.clickListener.fragment.binding.invoiceVoidDatetime.setText(this.callback.parent.clickListener.fragment.curBill.voidDatetime);
        }
        catch (Exception ex) {
            // Any exception stops the remaining view updates and is only logged.
            Log.d("runOnUiThread", ex.toString());
        }
    }
}
