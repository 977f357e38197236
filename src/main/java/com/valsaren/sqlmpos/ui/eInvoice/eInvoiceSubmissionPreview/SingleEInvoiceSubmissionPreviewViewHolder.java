/*
 * Row holder for the submission preview list, keeping a view binding so the adapter reaches each
 * row's views without repeated lookups.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionPreview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleEInvoiceSubmissionPreviewBinding;

class SingleEInvoiceSubmissionPreviewViewHolder extends RecyclerView.ViewHolder {
    public SingleEInvoiceSubmissionPreviewBinding binding;

    public SingleEInvoiceSubmissionPreviewViewHolder(View item, Context context) {
        super(item);
        // Binds to the already inflated row passed in rather than inflating a new one.
        binding = SingleEInvoiceSubmissionPreviewBinding.bind(item);
    }
}
