/*
 * Holds a SingleReportBinding bound to an inflated single_report view, so both report adapters
 * reach its text views through binding; the context argument is not kept.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleReportBinding;

class SingleReportViewHolder extends RecyclerView.ViewHolder {

    public SingleReportBinding binding;
    public SingleReportViewHolder(View itemView, Context context) {
        super(itemView);
        binding = SingleReportBinding.bind(itemView);
    }
}
