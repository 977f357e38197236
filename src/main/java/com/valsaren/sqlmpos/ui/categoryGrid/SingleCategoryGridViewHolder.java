/*
 * Holds the generated binding for one category cell. The binding is made once per holder, so every
 * rebind reuses the same view references.
 */
package com.valsaren.sqlmpos.ui.categoryGrid;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleCategoryGridBinding;

class SingleCategoryGridViewHolder extends RecyclerView.ViewHolder {
    public SingleCategoryGridBinding binding;

    public SingleCategoryGridViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.binding = SingleCategoryGridBinding.bind(itemView);
    }
}
