/*
 * Holds one row of the e-invoice item list: the constructor binds the generated
 * SingleInvoiceItemEinvoiceBinding to the inflated view, and the adapter sets every field and
 * visibility through that binding.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleInvoiceItemEinvoiceBinding;

class SingleInvoiceItemEInvoiceViewHolder extends RecyclerView.ViewHolder {

    public SingleInvoiceItemEinvoiceBinding binding;

    public SingleInvoiceItemEInvoiceViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        binding = SingleInvoiceItemEinvoiceBinding.bind(itemView);
    }

}
