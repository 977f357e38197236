/*
 * Holds one billing-list row for a RecyclerView, binding its view once so that row's child views
 * are reached through the binding field.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleBillingItemBinding;

class SingleBillingItemViewHolder extends RecyclerView.ViewHolder {

    public SingleBillingItemBinding binding;

    public SingleBillingItemViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleBillingItemBinding.bind(itemView);
    }
}
