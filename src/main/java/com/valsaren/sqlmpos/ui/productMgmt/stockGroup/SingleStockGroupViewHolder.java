/*
 * Holds one stock group row and binds the inflated row view once, so the adapter sets its text
 * through generated view references.
 */
package com.valsaren.sqlmpos.ui.productMgmt.stockGroup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleStockGroupBinding;

class SingleStockGroupViewHolder extends RecyclerView.ViewHolder {

    public SingleStockGroupBinding binding;

    public SingleStockGroupViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleStockGroupBinding.bind(itemView);
    }
}
