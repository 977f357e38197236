/*
 * Keeps the view binding of one single_billing_item row so the adapter reaches its child views
 * through binding fields instead of repeated lookups.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskCartList;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleBillingItemBinding;

class KioskCartListViewHolder extends RecyclerView.ViewHolder {
    public SingleBillingItemBinding binding;

    public KioskCartListViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleBillingItemBinding.bind(itemView);
    }
}
