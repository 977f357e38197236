/*
 * Holds the generated view binding for one promotion row, so the adapter sets fields through it.
 * The context argument is not kept.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productPromotionsMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SinglePromotionsBinding;

class SingleProductPromotionsMgmtViewHolder extends RecyclerView.ViewHolder {
    public SinglePromotionsBinding binding;

    public SingleProductPromotionsMgmtViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SinglePromotionsBinding.bind(itemView);
    }
}
