/*
 * Holds one product row for the adapter and binds the inflated single_product view once, so
 * onBindViewHolder reaches the image, name, description, price, unit and currency views through
 * its binding field.
 */
package com.valsaren.sqlmpos.ui.productMgmt.categoryProductGridMgmt;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleProductBinding;

class SingleCategoryProductListMgmtViewHolder extends RecyclerView.ViewHolder {
    public SingleProductBinding binding;

    public SingleCategoryProductListMgmtViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        binding = SingleProductBinding.bind(itemView);
    }
}
