/*
 * Holds a billing-row view binding for one item in the template detail list, created once per item
 * view so the adapter can set row widgets without repeated lookups.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateDetailListMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleBillingItemBinding;

class SingleTemplateDetailMgmtViewHolder extends RecyclerView.ViewHolder {

    public SingleBillingItemBinding binding;

    public SingleTemplateDetailMgmtViewHolder(View itemView, Context context) {
        super(itemView);
        binding= SingleBillingItemBinding.bind(itemView);


    }


}
