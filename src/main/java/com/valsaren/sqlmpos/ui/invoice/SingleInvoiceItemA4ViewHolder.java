/*
 * Holds one row of the A4 invoice list by binding the generated SingleInvoiceItemA4Binding to the
 * inflated view, so the adapter can set each text field directly.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleInvoiceItemA4Binding;

class SingleInvoiceItemA4ViewHolder extends RecyclerView.ViewHolder {

    public SingleInvoiceItemA4Binding binding;

    public SingleInvoiceItemA4ViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        binding = SingleInvoiceItemA4Binding.bind(itemView);
    }

}
