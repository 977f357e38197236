/*
 * Holds one product row's view together with its view binding, which the adapter uses to fill the
 * row and attach its click handlers.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productListMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleProductBinding;

class SingleProductMgmtViewHolder extends RecyclerView.ViewHolder {
    public SingleProductBinding binding;
    public SingleProductMgmtViewHolder(View itemView, Context context) {
        super(itemView);

        binding =SingleProductBinding.bind(itemView);
    }
}
