/*
 * Holds the single-template row binding for one template list item, bound once per item view, so
 * the adapter reads code, description, price and background widgets directly.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateListMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleTemplateBinding;

class SingleTemplateMgmtViewHolder extends RecyclerView.ViewHolder {

    public SingleTemplateBinding binding;

    public SingleTemplateMgmtViewHolder(View itemView, Context context) {
        super(itemView);
        binding= SingleTemplateBinding.bind(itemView);


    }


}
