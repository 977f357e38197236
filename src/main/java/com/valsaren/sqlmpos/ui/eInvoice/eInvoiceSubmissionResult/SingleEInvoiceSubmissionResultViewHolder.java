/*
 * Holds the view binding for one submission result row, so the adapter sets row fields without
 * repeated view lookups.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.databinding.SingleEInvoiceSubmissionResultBinding;

class SingleEInvoiceSubmissionResultViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound once to itemView in the constructor.
         */
        public SingleEInvoiceSubmissionResultBinding binding;

        public SingleEInvoiceSubmissionResultViewHolder(View itemView, Context mContext) {
            super(itemView);

            binding = SingleEInvoiceSubmissionResultBinding.bind(itemView);

        }

    }
