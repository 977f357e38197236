/*
 * Holds the view binding of one grid cell, created once per inflated view so the adapter can reach
 * every child without repeated lookups.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleProductGridBinding;

class KioskProductGridViewHolder extends RecyclerView.ViewHolder {
    public SingleProductGridBinding binding;

    public KioskProductGridViewHolder(View itemView, Context context) {
        super(itemView);

        binding = SingleProductGridBinding.bind(itemView);
    }
}
