/*
 * Holds one product grid cell and binds its inflated view once through the generated binding, so
 * the adapter reaches the child views as fields.
 */
package com.valsaren.sqlmpos.ui.categoryGrid.productGrid;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleProductGridBinding;

class SingleProductGridViewHolder extends RecyclerView.ViewHolder {
    public SingleProductGridBinding binding;

    public SingleProductGridViewHolder(View view, Context context) {
        super(view);
        binding = SingleProductGridBinding.bind(view);
    }
}
