/*
 * Holds one row of the tax A4 invoice list: the constructor binds the generated
 * SingleInvoiceItemA4TaxBinding to the inflated view, and the adapter writes each field through
 * that binding.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleInvoiceItemA4TaxBinding;

class SingleInvoiceItemA4TaxViewHolder extends RecyclerView.ViewHolder {

    public SingleInvoiceItemA4TaxBinding binding;

    public SingleInvoiceItemA4TaxViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        binding = SingleInvoiceItemA4TaxBinding.bind(itemView);
    }

}
