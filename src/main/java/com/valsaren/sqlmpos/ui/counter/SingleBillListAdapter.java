/*
 * Binds a list of bills to RecyclerView rows showing bill number, customer code and name, date,
 * amount, payment method and one status badge. The list is a public field filled by callers;
 * getItemCount replaces null with an empty list. Tapping a row opens the invoice destination for
 * that bill number. Swiping is enabled only when the POS profile's linkServer is true, and the
 * swipe-revealed view opens the bill post action dialog. The fast-scroll label comes from the
 * bill's date text.
 */
package com.valsaren.sqlmpos.ui.counter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.accountingPosting.BillPostActionDialog;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SingleBillListAdapter extends RecyclerView.Adapter<SingleBillViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    public ArrayList<BillEntity> singleBillList;
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;

    public SingleBillListAdapter(Context context, MainActivity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        try {
            // Takes characters 5 to 9 of dateTime, so "abcd-ef-gh" gives "ef-gh"; a null entry, a
            // bad position or a shorter string throws and shows "-".
            return singleBillList.get(position).dateTime.substring(5, 10);
        } catch (Exception ignored) {
            return "-";
        }
    }

    @Override
    public SingleBillViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {

        View itemView = inflater.inflate(R.layout.single_bill, parent, false);
        return new SingleBillViewHolder(itemView, this.context);
    }

    @Override
    public void onBindViewHolder(SingleBillViewHolder holder, int position) {
        // Skips binding when the list is missing or the position is past its end.
        if (singleBillList == null || position >= singleBillList.size()) return;
        BillEntity curBillEntity = singleBillList.get(position);
        holder.binding.billNo.setText(curBillEntity.billNo);
        String fromTo = curBillEntity.fromTo;
        String companyTo = curBillEntity.companyTo;
        holder.binding.billCustomerCode.setText(curBillEntity.fromTo);
        holder.binding.billCustomerName.setText(curBillEntity.companyTo);
        holder.binding.dateTime.setText(curBillEntity.dateTime);
        holder.binding.billAmount.setText(Arith.showAmount(curBillEntity.amount));
        holder.binding.billPaymentMethod.setText(curBillEntity.payBy);
        // Rows are recycled, so every branch sets all three badges and either sets or clears the
        // strike-through. Voided wins over the amount; otherwise a negative amount shows the
        // refund badge, and zero or more shows the deal badge.
        if (curBillEntity.voided) {
            holder.binding.billConditionDeal.setVisibility(View.GONE);
            holder.binding.billConditionVoided.setVisibility(View.VISIBLE);
            holder.binding.billNo.setPaintFlags(holder.binding.billNo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.billConditionRefund.setVisibility(View.GONE);
        } else {
            holder.binding.billNo.setPaintFlags(holder.binding.billNo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            if (curBillEntity.amount >= 0) {
                holder.binding.billConditionDeal.setVisibility(View.VISIBLE);
                holder.binding.billConditionVoided.setVisibility(View.GONE);
                holder.binding.billConditionRefund.setVisibility(View.GONE);
            }else{
                holder.binding.billConditionDeal.setVisibility(View.GONE);
                holder.binding.billConditionVoided.setVisibility(View.GONE);
                holder.binding.billConditionRefund.setVisibility(View.VISIBLE);
            }
        }

        // Setting the event listeners
        holder.binding.dragItem.setOnClickListener((View view) -> {
            // Listeners capture the entity bound now and are replaced on each rebind. popUpTo with
            // inclusive false keeps the counter destination on the back stack under the invoice.
            Bundle bundle = new Bundle();
            bundle.putString("billNo", curBillEntity.billNo);
            activity.navController.navigate(R.id.nav_invoice, bundle, new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_counter, false)
                    .build());
        });
        // Swiping is enabled only when the profile links to a server, so the right view cannot be
        // reached without it.
        holder.binding.swipeLayout.setEnabledSwipe(activity.mainViewModel.POSProfile.linkServer);
        holder.binding.rightView.setOnClickListener((View view) -> {
            // The right view revealed by the swipe opens the post action dialog for this row's
            // bill.
            BillPostActionDialog.show(activity, curBillEntity);
        });
    }


    @Override
    public int getItemCount() {
        // Creating an empty list here lets the adapter report zero rows before any list is
        // assigned.
        if (singleBillList == null) singleBillList = new ArrayList<>();
        return singleBillList.size();
    }
}
