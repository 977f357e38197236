/*
 * Holds the SingleCategoryGridBinding bound once to an inflated category cell, through which
 * KioskCategoryGridAdapter reads and styles that cell's views.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleCategoryGridBinding;

class KioskCategoryGridViewHolder extends RecyclerView.ViewHolder {
  public SingleCategoryGridBinding binding;

  public KioskCategoryGridViewHolder(View currentView, Context context) {
    super(currentView);
    binding = SingleCategoryGridBinding.bind(currentView);
  }
}
