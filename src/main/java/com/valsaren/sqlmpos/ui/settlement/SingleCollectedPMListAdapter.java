/*
 * Lists collected payments in a RecyclerView, one single_collected_payment row per entry, showing
 * the formatted amount and the payment type with the layout's own styling. Rows are inflated into
 * SingleClPmViewHolder and filled in onBindViewHolder from singleClPmList, a public field that
 * callers may replace.
 */
package com.valsaren.sqlmpos.ui.settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;

import java.util.ArrayList;

public class SingleCollectedPMListAdapter extends RecyclerView.Adapter<SingleClPmViewHolder> {
    public ArrayList<CollectedPayment> singleClPmList;
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;

    public SingleCollectedPMListAdapter(Context context, MainActivity activity, ArrayList<CollectedPayment> singleClPmList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.singleClPmList = singleClPmList;
    }


    @Override
    public SingleClPmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are built for it.
        View view = inflater.inflate(R.layout.single_collected_payment, parent, false);
        return new SingleClPmViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(SingleClPmViewHolder holder, int position) {
        /*
         * use the holder's adapter position so list order changes are respected
         * */
        CollectedPayment currentClPmItem = singleClPmList.get(holder.getAdapterPosition());
        holder.binding.singleCLPMAmount.setText(Arith.showAmount(currentClPmItem.amount));
        holder.binding.singleCLPMPaymentType.setText(currentClPmItem.paymentType);
    }

    @Override
    public int getItemCount() {
        // A null list is replaced with an empty one, so the adapter reports 0 rows and
        // onBindViewHolder is never asked for an item.
        if (singleClPmList == null) singleClPmList = new ArrayList<>();
        return singleClPmList.size();
    }
}
