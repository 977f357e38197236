/*
 * Binds bills to e-invoice list rows for a fast-scroll RecyclerView. onCreateViewHolder inflates a
 * row, and onBindViewHolder fills in the type badge, bill number, status tint, remaining cancel
 * time, date and amount. Tapping a row opens the detail screen with that bill number. The fragment
 * sets singleBillList after construction, getItemCount turns a null list into an empty one, and
 * getSectionName supplies the fast-scroll bubble text from each bill number.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SingleEInvoiceAdapter extends RecyclerView.Adapter<SingleEInvoiceViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Public so the fragment can fill it after using the two-argument constructor, which leaves it
     * null.
     */
    public ArrayList<BillEntity> singleBillList;


    public SingleEInvoiceAdapter(Context context, MainActivity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
    }

    public SingleEInvoiceAdapter(Context context, MainActivity activity, ArrayList<BillEntity> singleBillList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.singleBillList = singleBillList;
    }

    @Override
    public String getSectionName(int position) {
        try {
            // Takes the text between the first '-' and the next '/', so "A-12/3" gives "12". A
            // missing list, a null bill number or a number without '-' throws and yields "-".
            return singleBillList.get(position).billNo.split("-")[1].split("/")[0];
        } catch (Exception e) {
            return "-";
        }
    }

    @NonNull
    @Override
    public SingleEInvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_e_invoice, parent, false);
        // Fetched for each created row from the parent's context and kept in a field.
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleEInvoiceViewHolder(view, this.context);
    }


    @Override
    public void onBindViewHolder(@NonNull SingleEInvoiceViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Reads the bill at the holder's current adapter position rather than at the position
        // argument.
        BillEntity bill = singleBillList.get(holder.getAdapterPosition());
        // show the badge for the submission type
        if (bill.IRBM_SubmissionType == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value))) {
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        } else if (bill.IRBM_SubmissionType == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value))) {
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        } else if (bill.IRBM_SubmissionType == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value))) {
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.VISIBLE);
        } else if (18 == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value))) {
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        } else if (18 == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value))) {
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        } else if (18 == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value))) {
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.VISIBLE);
        } else {
            //SET AS DRAFT AS DEFAULT
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        }
        holder.binding.singleEInvoiceBillNo.setText(bill.billNo);
        // Sets or clears the flag with bit operations so other paint flags stay. Both branches are
        // needed because a recycled row keeps the previous row's flags.
        if (bill.voided) {
            holder.binding.singleEInvoiceBillNo.setPaintFlags(holder.binding.singleEInvoiceBillNo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.binding.singleEInvoiceBillNo.setPaintFlags(holder.binding.singleEInvoiceBillNo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // tint the status card by status
        int statusValue = bill.IRBM_Status;
        // Status 2 turns red instead of green when a reject time is recorded, so
        // IRBM_RejectDateTime must not be null there. Statuses outside 0 to 5 leave whatever tint
        // a recycled row already had.
        if (bill.IRBM_Status == 0) {
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_blue));
        } else if (bill.IRBM_Status == 1) {
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_purple));
        } else if (bill.IRBM_Status == 2) {
            if (bill.IRBM_RejectDateTime.isEmpty()) {
                holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_green));
            } else {
                holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red));
            }
        } else if (bill.IRBM_Status == 3) {
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red_bright));
        } else if (bill.IRBM_Status == 4) {
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_orange));
        } else if (bill.IRBM_Status == 5) {
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red));
        }
        // Passes the status and validated time, and a null result hides the remaining-days card.
        String remainingDayCancel = EInvoiceValue.getCancelTimeRemaining(statusValue, bill.IRBM_ValidatedDateTime);
        if (remainingDayCancel != null) {
            holder.binding.singleEInvoiceDayRemainingCardView.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceDayRemaining.setText(remainingDayCancel);
        } else {
            holder.binding.singleEInvoiceDayRemainingCardView.setVisibility(View.GONE);
        }
        holder.binding.singleEInvoiceStatus.setText(EInvoiceValue.getInvoiceStatusString(context, bill.IRBM_Status));
        holder.binding.singleEInvoiceDateTime.setText(bill.dateTime);
        holder.binding.singleEInvoiceBillAmount.setText(Arith.showAmount(bill.amount));

        holder.binding.getRoot().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("billNo", bill.billNo);
            // popUpTo with inclusive false clears the screens above the list but keeps the list
            // itself to return to.
            activity.navController.navigate(R.id.nav_eInvoiceDetail, bundle, new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_eInvoiceList, false) // keep the list on the back stack
                    .build());
        });
    }


    @Override
    public int getItemCount() {
        // Creates the list on the first count, so a null list is reported as zero rows and later
        // reads of it get an empty list.
        if (singleBillList == null) {
            singleBillList = new ArrayList<>();
        }
        return singleBillList.size();
    }
}
