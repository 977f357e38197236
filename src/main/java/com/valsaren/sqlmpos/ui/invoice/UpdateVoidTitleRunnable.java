/*
 * Updates the invoice screen on the UI thread once a passcode-approved void is done. It chooses
 * one of four titles from the payment type and the sign of the amount, then shows the void-by and
 * void-time rows filled from curBill. Unlike the card-void version, it does not touch the loading
 * dialog.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.view.View;

import com.valsaren.sqlmpos.R;

class UpdateVoidTitleRunnable implements Runnable {
    final VoidPasscodeListener parent;

    UpdateVoidTitleRunnable(final VoidPasscodeListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            // Only the exact string CREDIT TERM selects the invoice titles; every other receiveBy
            // value falls through to the cash-bill titles. A null receiveBy throws here and is
            // caught below, so the title stays unchanged.
            if (this.parent.clickListener.fragment.curBill.receiveBy.equals("CREDIT TERM")) {
                if (this.parent.clickListener.fragment.curBill.amount >= 0.0) {
                    this.parent.clickListener.fragment.binding.invoiceTitle.setText(this.parent.clickListener.fragment.getString(R.string.string_invoiceVoidInvoiceTitle));
                }
                else {
                    this.parent.clickListener.fragment.binding.invoiceTitle.setText(this.parent.clickListener.fragment.getString(R.string.string_invoiceVoidRefundInvoiceTitle));
                }
            }
            else if (this.parent.clickListener.fragment.curBill.amount >= 0.0) {
                this.parent.clickListener.fragment.binding.invoiceTitle.setText(this.parent.clickListener.fragment.getString(R.string.string_invoiceVoidCashBillTitle));
            }
            else {
                this.parent.clickListener.fragment.binding.invoiceTitle.setText(this.parent.clickListener.fragment.getString(R.string.string_invoiceVoidRefundCashBillTitle));
            }
            this.parent.clickListener.fragment.binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
            this.parent.clickListener.fragment.binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);
            this.parent.clickListener.fragment.binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
            this.parent.clickListener.fragment.binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);
            this.parent.clickListener.fragment.binding.invoiceVoidCashier.setText(this.parent.clickListener.fragment.curBill.voidCashier);
            this.parent.clickListener.fragment.binding.invoiceVoidDatetime.setText(this.parent.clickListener.fragment.curBill.voidDatetime);
        }
        catch (Exception ex) {
            Log.d("runOnUiThread", ex.toString());
        }
    }
}
