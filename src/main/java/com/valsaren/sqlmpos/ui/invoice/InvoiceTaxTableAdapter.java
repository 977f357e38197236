/*
 * Shows a list of tax summary entries, such as the one built by
 * InvoiceTaxTable.calculateTaxSummary, as RecyclerView rows using the single_tax_table layout.
 * Each bind writes the code, amount and tax amount into three columns, colours them and applies
 * the adapter's font size and bold setting.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.SingleTaxTableBinding;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxSummary;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.TextViewHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoiceTaxTableAdapter extends RecyclerView.Adapter<InvoiceTaxTableAdapter.TaxTableListViewHolder> {
    private final MainActivity activity;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Stored by reference; getItemCount replaces null with an empty list, leaving zero rows.
     */
    ArrayList<TaxSummary> taxSummaryArrayList;
    public float itemFontSize;
    public boolean allBold;
    public InvoiceTaxTableAdapter(Context context, MainActivity activity, ArrayList<TaxSummary> taxSummaryArrayList, float itemFontSize, boolean allBold){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.taxSummaryArrayList = taxSummaryArrayList;
        this.itemFontSize = itemFontSize;
        this.allBold = allBold;
    }
    @Override
    public TaxTableListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.single_tax_table, parent, false);
        return new TaxTableListViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(TaxTableListViewHolder holder, int position) {
        TaxSummary taxSummary = taxSummaryArrayList.get(position);
        // Colour is resolved on every bind for all three columns.
        int textColor = context.getResources().getColor(R.color.invoice_thermalFormatTextColor);
        Log.d("InvoiceTaxTableAdapter", "onBindViewHolder: "+taxSummary.taxCode);
        holder.binding.singleTaxTableTaxTableColumTaxCode.setText(taxSummary.taxCode);
        holder.binding.singleTaxTableTaxTableColumTaxCode.setTextColor(textColor);
        // Amount and tax amount are both formatted by Arith.showAmount, as in the TableLayout
        // renderers.
        holder.binding.singleTaxTableTaxTableColumAmount.setText(Arith.showAmount(taxSummary.amount));
        holder.binding.singleTaxTableTaxTableColumAmount.setTextColor(textColor);
        holder.binding.singleTaxTableTaxTableColumTaxAmt.setText(Arith.showAmount(taxSummary.taxAmount));
        holder.binding.singleTaxTableTaxTableColumTaxAmt.setTextColor(textColor);
        List<TextView> fontSizeChooseDemoTextViews = Arrays.asList(holder.binding.singleTaxTableTaxTableColumTaxCode,
                holder.binding.singleTaxTableTaxTableColumAmount, holder.binding.singleTaxTableTaxTableColumTaxAmt);
        // All three columns follow allBold for every row, so unlike the TableLayout renderers, the
        // last, Total entry is not bolded on its own.
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(fontSizeChooseDemoTextViews), itemFontSize, allBold);
    }

    @Override
    public int getItemCount() {
        if (taxSummaryArrayList == null){
            taxSummaryArrayList = new ArrayList<>();
        }
        return taxSummaryArrayList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; the binding is
     * created once per inflated row.
     */
    class TaxTableListViewHolder extends RecyclerView.ViewHolder{
        public SingleTaxTableBinding binding;
        public TaxTableListViewHolder(View view, Context context) {
            super(view);
            binding = SingleTaxTableBinding.bind(view);
        }
    }
}
