/*
 * Shows the same collected-payment rows as SingleCollectedPMListAdapter, but styled for printed
 * output. Every bound row is recoloured with the thermal-format text colour and given one font
 * size and bold flag through TextViewHandler. The settlement generator creates it with 0 and true
 * for the PDF, and with the printer's item size and bold flag for the printer bitmap.
 */
package com.valsaren.sqlmpos.ui.settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;
import com.valsaren.sqlmpos.ui.utills.TextViewHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleCollectedPMListCustomAdapter extends RecyclerView.Adapter<SingleClPmViewHolder> {
    public ArrayList<CollectedPayment> singleClPmList;
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Passed unchanged to TextViewHandler for both views of each row; it is read at bind time, so
     * a change affects only rows bound afterwards.
     */
    public float FontSize;
    boolean allBold;

    public SingleCollectedPMListCustomAdapter(Context context, MainActivity activity, ArrayList<CollectedPayment> singleClPmList, float FontSize, boolean allBold) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.singleClPmList = singleClPmList;
        this.FontSize = FontSize;
        this.allBold = allBold;
    }


    @Override
    public SingleClPmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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

        // The colour is resolved from the resource with ContextCompat, so setTextColor receives an
        // actual colour value rather than the resource id.
        holder.binding.singleCLPMAmount.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.singleCLPMPaymentType.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));

        TextView[] textViews = new TextView[]{
                holder.binding.singleCLPMAmount,
                holder.binding.singleCLPMPaymentType
        };
        List<TextView> textViewList = Arrays.asList(textViews);
        ArrayList<TextView> textViewArrayList = new ArrayList<>(textViewList);
        // Both views of the row get the same size and weight; the array is copied into an
        // ArrayList because setFontSizeAndBold takes one.
        TextViewHandler.setFontSizeAndBold(textViewArrayList, FontSize, allBold);

    }

    @Override
    public int getItemCount() {
        // A null list is replaced with an empty one, so the adapter reports 0 rows and binding
        // never indexes into a missing list.
        if (singleClPmList == null) singleClPmList = new ArrayList<>();
        return singleClPmList.size();
    }
}
