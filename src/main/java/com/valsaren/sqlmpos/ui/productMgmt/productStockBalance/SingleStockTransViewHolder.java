/*
 * Holds the generated view binding for one stock transaction row, so the adapter sets its fields
 * through it. The context argument is not kept.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productStockBalance;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleStockTransBinding;

class SingleStockTransViewHolder extends RecyclerView.ViewHolder {
    public SingleStockTransBinding binding;

    public SingleStockTransViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleStockTransBinding.bind(itemView);
    }
}
