/*
 * Keeps the SingleTemplateBinding bound to one inflated template row, through which the adapter
 * sets the code, description, price and count badge.
 */
package com.valsaren.sqlmpos.ui.template;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleTemplateBinding;

class SingleTemplateViewHolder extends RecyclerView.ViewHolder {
    public SingleTemplateBinding binding;

    public SingleTemplateViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleTemplateBinding.bind(itemView);
    }
}
