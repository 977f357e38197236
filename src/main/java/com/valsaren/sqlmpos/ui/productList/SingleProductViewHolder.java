/*
 * Holds the view binding for one product pick row so the list adapter can reach its views
 * directly.
 */
package com.valsaren.sqlmpos.ui.productList;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleProductPickBinding;

class SingleProductViewHolder extends RecyclerView.ViewHolder {
    public SingleProductPickBinding binding;

    public SingleProductViewHolder(View v, Context context) {
        super(v);
        binding= SingleProductPickBinding.bind(v);
    }
}
