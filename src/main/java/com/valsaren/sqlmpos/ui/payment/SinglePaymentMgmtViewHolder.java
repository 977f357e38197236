/*
 * Holds one payment row and its generated view binding, which SinglePaymentMgmtAdapter fills in
 * each time a row is bound.
 */
package com.valsaren.sqlmpos.ui.payment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SinglePaymentBinding;

class SinglePaymentMgmtViewHolder extends RecyclerView.ViewHolder
{
    public SinglePaymentBinding binding;

    public SinglePaymentMgmtViewHolder(@NonNull View itemView, Context context)
    {
        super(itemView);
        // Binds to the row view the adapter already inflated, rather than inflating a new one.
        binding = SinglePaymentBinding.bind(itemView);
    }
}
