/*
 * Binds a list of SalesReport rows into single_report item views for a RecyclerView, and formats
 * each row's label according to the dataType constant given to the constructor. onCreateViewHolder
 * inflates the layout and wraps it in a SingleReportViewHolder. onBindViewHolder reads the row at
 * the given position and fills in the tag, an optional description and the total. getItemCount
 * replaces a null list with an empty one, so the public list field is the only state the adapter
 * shares with its owner.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;

public class SingleReportAdapter extends RecyclerView.Adapter<SingleReportViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Public and not final; once getItemCount has met a null list, the field holds an empty list
     * and the adapter reports zero rows.
     */
    public ArrayList<SalesReport> salesReportArrayList;
    int dataType;

    public SingleReportAdapter(Context context, ArrayList<SalesReport> salesReportArrayList, int dataType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.salesReportArrayList = salesReportArrayList;
        this.dataType = dataType;
    }

    @Override
    public SingleReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_report, parent, false);
        return new SingleReportViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(SingleReportViewHolder holder, int position) {
        SalesReport singleReport = salesReportArrayList.get(position);

        // The branch is chosen by comparing dataType with the ReportValue constants; a value that
        // matches none of them falls through to the plain-tag else branch.
        if (this.dataType == ReportValue.dataType_Time) {
            holder.binding.singleReportShowTag.setText(singleReport.showTag);

        } else if (this.dataType == ReportValue.dataType_Item) {
            // Item and promoter rows prefix a 1-based sequence number, so position 0 with tag
            // "Cash" shows "1) Cash".
            String showText = (position + 1) + ")" + " " + singleReport.showTag;
            holder.binding.singleReportShowTag.setText(showText);
            holder.binding.singleReportDescription.setVisibility(View.VISIBLE);
            holder.binding.singleReportDescription.setText(singleReport.description);
        } else if (this.dataType == ReportValue.dataType_Promoter) {
            String showText = (position + 1) + ")" + " " + singleReport.showTag;
            holder.binding.singleReportShowTag.setText(showText);

        } else if (this.dataType == ReportValue.dataType_Payment) {
            holder.binding.singleReportShowTag.setText(singleReport.showTag);
            // The description is shown only when it is non-null and non-empty; otherwise GONE
            // hides it so it takes no space in the row.
            if (singleReport.description != null && !singleReport.description.isEmpty()) {
                holder.binding.singleReportDescription.setVisibility(View.VISIBLE);
                holder.binding.singleReportDescription.setText(singleReport.description);
            } else {
                holder.binding.singleReportDescription.setVisibility(View.GONE);
            }
        } else {
            holder.binding.singleReportShowTag.setText(singleReport.showTag);
        }


        // Every branch ends here, so the total is always formatted by Arith.showAmount, whatever
        // the dataType.
        holder.binding.singleReportTotal.setText(Arith.showAmount(singleReport.total));

    }


    @Override
    public int getItemCount() {
        // A null list is replaced rather than just guarded, so size() then returns 0 and later
        // binds see the same empty list.
        if (salesReportArrayList == null) {
            salesReportArrayList = new ArrayList<>();
        }

        return salesReportArrayList.size();
    }


}
