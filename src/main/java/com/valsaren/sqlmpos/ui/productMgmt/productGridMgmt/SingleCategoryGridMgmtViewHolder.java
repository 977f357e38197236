/*
 * Holds one category cell's view binding, created once per inflated view, so the adapter can set
 * its text, colours and width on every bind without repeated view lookups.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productGridMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleCategoryGridBinding;

class SingleCategoryGridMgmtViewHolder extends RecyclerView.ViewHolder {

    public SingleCategoryGridBinding binding;

    public SingleCategoryGridMgmtViewHolder(View itemView, Context context)
    {
        super(itemView);
        binding = SingleCategoryGridBinding.bind(itemView);
    }



}
