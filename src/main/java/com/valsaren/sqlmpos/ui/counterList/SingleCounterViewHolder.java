/*
 * Holds the view binding of one single_counter row, bound once when the holder is created, so the
 * adapter reaches the child views through it.
 */
package com.valsaren.sqlmpos.ui.counterList;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleCounterBinding;

class SingleCounterViewHolder extends RecyclerView.ViewHolder {

    public SingleCounterBinding binding;

    public SingleCounterViewHolder(View itemView, Context ctx) {
        super(itemView);
        binding = SingleCounterBinding.bind(itemView);


    }
}
