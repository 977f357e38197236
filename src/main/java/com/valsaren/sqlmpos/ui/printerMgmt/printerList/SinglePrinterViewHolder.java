/*
 * Row holder that binds the single_printer layout once when created, so the adapter reaches the
 * row's views through binding; the context argument is not stored.
 */
package com.valsaren.sqlmpos.ui.printerMgmt.printerList;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SinglePrinterBinding;

class SinglePrinterViewHolder extends RecyclerView.ViewHolder {
    public SinglePrinterBinding binding;

    public SinglePrinterViewHolder(final View itemView, Context context) {
        super(itemView);
        binding = SinglePrinterBinding.bind(itemView);
    }


}
