/*
 * Holds one barcode row, binding the inflated single_barcode view through its generated binding so
 * the adapter can set texts and listeners.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productBarcodeMgmt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleBarcodeBinding;

class SingleProductBarcodeMgmtViewHolder extends RecyclerView.ViewHolder {

    public SingleBarcodeBinding binding;

    public SingleProductBarcodeMgmtViewHolder(View itemView,Context context){
        super(itemView);
        binding = SingleBarcodeBinding.bind(itemView);

    }
}
