/*
 * Holds the view binding for one on-hold bill row; it is made once at inflation and reused by the
 * adapter each time the row is rebound.
 */
package com.valsaren.sqlmpos.ui.counter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleBillOnholdBinding;

class SingleOnHoldBillViewHolder extends RecyclerView.ViewHolder {
    public SingleBillOnholdBinding binding;

    public SingleOnHoldBillViewHolder(View itemView, Context context) {
        super(itemView);
        this.binding = SingleBillOnholdBinding.bind(itemView);
    }

}
