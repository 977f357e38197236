/*
 * Holds the view binding for one bill row; it is made once when the row is inflated, and the
 * adapter sets views through it on each bind.
 */
package com.valsaren.sqlmpos.ui.counter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleBillBinding;

class SingleBillViewHolder extends RecyclerView.ViewHolder {
    public SingleBillBinding binding;

    public SingleBillViewHolder(View itemView, Context context) {
        super(itemView);
        this.binding = SingleBillBinding.bind(itemView);
    }

}
