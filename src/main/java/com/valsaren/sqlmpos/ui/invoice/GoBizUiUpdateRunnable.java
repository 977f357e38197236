/*
 * Switches the fragment's invoice header to its voided form using the void fields already set on
 * curBill: first a void title, then the void-by and void-time labels filled with the void cashier
 * and datetime.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.view.View;

import com.valsaren.sqlmpos.R;

/** Shows the void title and void details of the GoBiz bill. */
class GoBizUiUpdateRunnable implements Runnable {
    final GoBizResultListener listener;

    GoBizUiUpdateRunnable(GoBizResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null receiveBy or a failing binding call throws inside the try and is only logged,
        // which can leave the header partly updated.
        try {
            // Credit-term bills get an invoice title and all other bills a cash-bill title, and a
            // negative amount picks the refund variant. For example, a cash bill of -12.50 gets
            // the void refund cash bill title, while 0 or more gets the plain void cash bill
            // title.
            if (listener.fragment.curBill.receiveBy.equals("CREDIT TERM")) {
                if (listener.fragment.curBill.amount >= 0.)
                    listener.fragment.binding.invoiceTitle.setText(listener.fragment.getString(R.string.string_invoiceVoidInvoiceTitle));
                else
                    listener.fragment.binding.invoiceTitle.setText(listener.fragment.getString(R.string.string_invoiceVoidRefundInvoiceTitle));
            } else {
                if (listener.fragment.curBill.amount >= 0.)
                    listener.fragment.binding.invoiceTitle.setText(listener.fragment.getString(R.string.string_invoiceVoidCashBillTitle));
                else
                    listener.fragment.binding.invoiceTitle.setText(listener.fragment.getString(R.string.string_invoiceVoidRefundCashBillTitle));
            }
            // All four void labels are made visible before their text is set, so they appear
            // together.
            listener.fragment.binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
            listener.fragment.binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);
            listener.fragment.binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
            listener.fragment.binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);
            listener.fragment.binding.invoiceVoidCashier.setText(listener.fragment.curBill.voidCashier);
            listener.fragment.binding.invoiceVoidDatetime.setText(listener.fragment.curBill.voidDatetime);
        } catch (Exception e) {
            Log.d("CounterFragment", e.toString());
        }
    }
}
