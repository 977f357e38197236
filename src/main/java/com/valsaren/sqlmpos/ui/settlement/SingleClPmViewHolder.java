/*
 * Row holder for one collected payment: it binds the inflated single_collected_payment view once,
 * so both adapters reach that row's amount and payment-type views through the binding field.
 */
package com.valsaren.sqlmpos.ui.settlement;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleCollectedPaymentBinding;

class SingleClPmViewHolder extends RecyclerView.ViewHolder {
    public SingleCollectedPaymentBinding binding;

    public SingleClPmViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleCollectedPaymentBinding.bind(itemView);
    }
}
