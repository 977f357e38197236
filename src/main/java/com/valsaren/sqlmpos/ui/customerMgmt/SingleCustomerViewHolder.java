/*
 * Holds one customer row and its SingleCustomerBinding, bound once at creation so the management
 * adapter can fill row fields directly on each bind.
 */
package com.valsaren.sqlmpos.ui.customerMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleCustomerBinding;

class SingleCustomerViewHolder extends RecyclerView.ViewHolder {
    public SingleCustomerBinding binding;

    public SingleCustomerViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleCustomerBinding.bind(itemView);
    }
}
