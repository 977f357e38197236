/*
 * Binds one product grid cell's views at creation, giving the grid management adapter direct
 * access to the cell's card, image and text views.
 */
package com.valsaren.sqlmpos.ui.productMgmt.categoryGridMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleProductGridBinding;

class SingleProductGridMgmtViewHolder extends RecyclerView.ViewHolder {
    public SingleProductGridBinding binding;

    public SingleProductGridMgmtViewHolder(View v, Context context) {
        super(v);
        binding= SingleProductGridBinding.bind(v);
    }
}
