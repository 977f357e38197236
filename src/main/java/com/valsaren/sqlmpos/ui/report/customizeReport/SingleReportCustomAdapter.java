/*
 * Renders SalesReport rows into single_report item views for a customizable report, using a font
 * size, bold flag and fixed text colour chosen by the caller. Whether a row gets a sequence number
 * is decided by ReportValue.checkNeedAddSeq for the dataType. The total text comes from
 * ReportListPrintHelper.formatRowTotal, driven by valueType. The five-argument constructor
 * delegates with ReportValue.valueType_Sales. getItemCount swaps a null list for an empty one.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.TextViewHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleReportCustomAdapter extends RecyclerView.Adapter<SingleReportViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    public ArrayList<SalesReport> salesReportArrayList;
    /**
     * Passed unchanged to TextViewHandler.setFontSizeAndBold for all three text views on every
     * bind.
     */
    public float FontSize;
    boolean allBold;
    int dataType;
    int valueType;

    public SingleReportCustomAdapter(Context context, ArrayList<SalesReport> salesReportArrayList, int dataType, float FontSize, boolean allBold) {
        // Delegates to the full constructor, so callers that omit valueType get
        // ReportValue.valueType_Sales.
        this(context, salesReportArrayList, dataType, FontSize, allBold, ReportValue.valueType_Sales);
    }

    public SingleReportCustomAdapter(Context context, ArrayList<SalesReport> salesReportArrayList, int dataType, float FontSize, boolean allBold, int valueType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.salesReportArrayList = salesReportArrayList;
        this.dataType = dataType;
        this.valueType = valueType;
        this.FontSize = FontSize;
        this.allBold = allBold;
    }

    @Override
    public SingleReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_report, parent, false);
        return new SingleReportViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(SingleReportViewHolder holder, int position) {
        SalesReport singleReport = salesReportArrayList.get(position);
        // A null tag becomes "" so neither the numbering prefix nor setText sees null; for
        // example, position 2 with a null tag and numbering on shows "3) ".
        String showText = singleReport.showTag != null ? singleReport.showTag : "";

        if(ReportValue.checkNeedAddSeq(context,dataType)){
            showText = (position + 1) + ")" + " " + showText;
        }
        holder.binding.singleReportShowTag.setText(showText);

        // Trimming means a description of only whitespace is hidden too. The else branch sets GONE
        // explicitly because a recycled holder may still be VISIBLE from an earlier row.
        if (singleReport.description != null && !singleReport.description.trim().isEmpty()) {
            holder.binding.singleReportDescription.setVisibility(View.VISIBLE);
            holder.binding.singleReportDescription.setText(singleReport.description);
        } else {
            holder.binding.singleReportDescription.setVisibility(View.GONE);

        }
        // formatRowTotal receives the whole row together with valueType, so the same row can show
        // different total text depending on the constructor's valueType.
        holder.binding.singleReportTotal.setText(ReportListPrintHelper.formatRowTotal(singleReport, valueType));

        // Styling is reapplied on every bind, so each reused view takes this adapter's FontSize
        // and allBold rather than keeping earlier settings.
        List<TextView> allTextViewList = Arrays.asList(holder.binding.singleReportShowTag, holder.binding.singleReportDescription, holder.binding.singleReportTotal);
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(allTextViewList), FontSize, allBold);

        // All three views get the same colour resource, which overrides whatever colour the layout
        // sets.
        holder.binding.singleReportShowTag.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.singleReportDescription.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.singleReportTotal.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));


    }


    @Override
    public int getItemCount() {
        if (salesReportArrayList == null) {
            salesReportArrayList = new ArrayList<>();
        }

        return salesReportArrayList.size();
    }


}
