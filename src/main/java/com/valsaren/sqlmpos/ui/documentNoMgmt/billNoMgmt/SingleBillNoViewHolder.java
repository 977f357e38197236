/*
 * Holds the view binding for one document number row, so the adapter can set the row's date and
 * next-number text.
 */
package com.valsaren.sqlmpos.ui.documentNoMgmt.billNoMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleDocnoDetailBinding;

class SingleBillNoViewHolder extends RecyclerView.ViewHolder {

    public SingleDocnoDetailBinding binding;

    public SingleBillNoViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleDocnoDetailBinding.bind(itemView);

    }
}
