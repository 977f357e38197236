/*
 * Row holder that binds the single_user layout once, so the adapter sets each row's fields through
 * the binding without repeated view lookups.
 */
package com.valsaren.sqlmpos.ui.userMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleUserBinding;

class SingleUserMgmtViewHolder extends RecyclerView.ViewHolder {
    public SingleUserBinding binding;

    public SingleUserMgmtViewHolder(View itemView, final Context context) {
        super(itemView);
        binding = SingleUserBinding.bind(itemView);
    }
}
