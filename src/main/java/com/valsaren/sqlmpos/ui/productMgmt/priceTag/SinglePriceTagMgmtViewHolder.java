package com.valsaren.sqlmpos.ui.productMgmt.priceTag;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SinglePriceTagBinding;

/**
 * ViewHolder for single price tag item in RecyclerView.
 * Binds UI elements for easy data updates and interactions.
 */
class SinglePriceTagMgmtViewHolder extends RecyclerView.ViewHolder {
    /**
     * Generated binding for the single price tag layout; the adapter reaches the row views through
     * it.
     */
    public SinglePriceTagBinding binding;

    /**
     * Constructor for ViewHolder.
     *
     * @param view    The root view of the item layout.
     * @param context The context (not used).
     */
    public SinglePriceTagMgmtViewHolder(View view, Context context) {
        super(view);
        binding = SinglePriceTagBinding.bind(view);
    }
}
