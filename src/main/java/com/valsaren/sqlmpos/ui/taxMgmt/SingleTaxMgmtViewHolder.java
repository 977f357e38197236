/*
 * Holds the SingleTaxBinding for one inflated tax row, made once per view so the adapter can reset
 * the row's fields on each rebind without looking views up again.
 */
package com.valsaren.sqlmpos.ui.taxMgmt;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleTaxBinding;

class SingleTaxMgmtViewHolder extends RecyclerView.ViewHolder {
    public SingleTaxBinding binding;

    public SingleTaxMgmtViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        binding = SingleTaxBinding.bind(itemView);
    }
}
