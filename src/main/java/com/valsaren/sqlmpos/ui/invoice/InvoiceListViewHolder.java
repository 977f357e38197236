/*
 * Row holder that binds a single_invoice_item view once, so InvoiceListCustomAdapter reaches its
 * child views through the binding on every bind.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleInvoiceItemBinding;

class InvoiceListViewHolder extends RecyclerView.ViewHolder {
    public SingleInvoiceItemBinding binding;
    public InvoiceListViewHolder(View view, Context context) {
        super(view);
        binding = SingleInvoiceItemBinding.bind(view);
    }
}
