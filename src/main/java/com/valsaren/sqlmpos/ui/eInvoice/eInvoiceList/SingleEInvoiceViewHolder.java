/*
 * Wraps one inflated e-invoice row and binds it once on creation, so the adapter reaches the row's
 * child views through the binding field.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceList;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleEInvoiceBinding;

public class SingleEInvoiceViewHolder extends RecyclerView.ViewHolder {
    public SingleEInvoiceBinding binding;

    public SingleEInvoiceViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleEInvoiceBinding.bind(itemView);

    }

}
