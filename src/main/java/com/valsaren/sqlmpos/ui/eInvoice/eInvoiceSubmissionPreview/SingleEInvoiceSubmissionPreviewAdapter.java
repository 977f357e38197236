/*
 * Renders a list of bills as selectable rows for an e-invoice submission preview, with a
 * fast-scroll bubble label taken from each bill number. The caller passes the bill list to the
 * constructor and must assign pickArrayList, one Boolean per bill at the same index, before the
 * list is bound. onBindViewHolder fills each row from its BillEntity: a submission-type label, a
 * status badge tinted by IRBM_Status, the bill number, date and amount. The row checkbox writes
 * back into pickArrayList, so the caller reads that list to learn which bills were picked.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionPreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SingleEInvoiceSubmissionPreviewAdapter extends RecyclerView.Adapter<SingleEInvoiceSubmissionPreviewViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * The constructor stores the caller's list itself, not a copy, so the caller and the adapter
     * share it; getItemCount replaces a null list with an empty one.
     */
    public ArrayList<BillEntity> singleBillList;
    /**
     * Parallel to singleBillList by index and never created here; onBindViewHolder reads it at
     * every bound position, so it must be set and at least as long as singleBillList before the
     * first bind, or get throws.
     */
    public ArrayList<Boolean> pickArrayList;

    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private LocalBroadcastManager localBroadcastManager;

    public SingleEInvoiceSubmissionPreviewAdapter(Context context, MainActivity activity, ArrayList<BillEntity> singleBillList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.singleBillList = singleBillList;
    }

    @Override
    public String getSectionName(int position) {
        // TODO: Fix hard coded
        // Section name taken from the bill number
        try {
            // Takes the text between the first hyphen and the next slash, e.g. "INV-0012/24"
            // splits on "-" to "0012/24", then on "/" to "0012".
            return singleBillList.get(position).billNo.split("-")[1].split("/")[0];
        }catch (Exception e){
            // A bill number with no hyphen gives an out-of-bounds index, and a null one a
            // NullPointerException; both land here and show a dash.
            return "-";
        }
    }

    @Override
    public SingleEInvoiceSubmissionPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.single_e_invoice_submission_preview, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleEInvoiceSubmissionPreviewViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(SingleEInvoiceSubmissionPreviewViewHolder holder, int position) {
        final BillEntity singleEInvoiceData = singleBillList.get(position);
        // The checked state comes from pickArrayList rather than the view, because holders are
        // reused for other positions while scrolling.
        final boolean isPickedAll = pickArrayList.get(position);

        // TODO: Fix hard coded value
        if(singleEInvoiceData.IRBM_SubmissionType == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value))){
            // Every branch makes exactly one of the three type labels visible, so a reused row
            // never keeps a label from its previous bill.
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        }else if(singleEInvoiceData.IRBM_SubmissionType == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value))){
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        }else if(singleEInvoiceData.IRBM_SubmissionType == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value))){
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.VISIBLE);
        }else if(18 == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value))){
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        }else if(18 == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value))){
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        }else if(18 == Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value))){
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.VISIBLE);
        }else {
            // A submission type matching none of the branches above falls back to the draft label.
            holder.binding.singleEInvoiceTypeDraft.setVisibility(View.VISIBLE);
            holder.binding.singleEInvoiceTypeEInvoice.setVisibility(View.GONE);
            holder.binding.singleEInvoiceTypeConsolidatedEInvoice.setVisibility(View.GONE);
        }

        holder.binding.singleEInvoiceBillNo.setText(singleEInvoiceData.billNo);

        // Each status from 0 to 5 gets its own tint; any other value leaves the badge background
        // tint as it was.
        if(singleEInvoiceData.IRBM_Status == 0){
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_blue));
        }else if(singleEInvoiceData.IRBM_Status == 1){
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_purple));
        }else if(singleEInvoiceData.IRBM_Status == 2){
            // Status 2 is split by the reject time: an empty IRBM_RejectDateTime keeps green,
            // while any recorded reject time turns the badge red, the same tint as status 5.
            if(singleEInvoiceData.IRBM_RejectDateTime.isEmpty()){
                holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_green));
            }else{
                holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red));
            }
        }else if(singleEInvoiceData.IRBM_Status == 3){
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red_bright));
        }else if(singleEInvoiceData.IRBM_Status == 4){
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_orange));
        }else if(singleEInvoiceData.IRBM_Status == 5){
            holder.binding.singleEInvoiceStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red));
        }
        // The text comes from the status code alone, so a status 2 bill with a reject time shows a
        // red badge with the status 2 wording.
        holder.binding.singleEInvoiceStatus.setText(EInvoiceValue.getInvoiceStatusString(context, singleEInvoiceData.IRBM_Status));

        holder.binding.singleEInvoiceDateTime.setText(singleEInvoiceData.dateTime);
        holder.binding.singleEInvoiceBillAmount.setText(Arith.showAmount(singleEInvoiceData.amount));

        // PickCheckBox
        holder.binding.singleEInvoicePickCheckBox.setOnCheckedChangeListener(null);
        // The listener was cleared just above so this setChecked cannot fire the previous bind's
        // listener and overwrite another position's entry in pickArrayList.
        holder.binding.singleEInvoicePickCheckBox.setChecked(isPickedAll);
        holder.binding.singleEInvoicePickCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The position is read at click time instead of capturing position, so the right
                // entry is updated even after items shift; NO_POSITION means the row is being
                // removed and nothing is written.
                final int currPosition = holder.getBindingAdapterPosition();
                if (currPosition == RecyclerView.NO_POSITION) return;

                pickArrayList.set(currPosition, b);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is swapped for an empty one, so the count is 0 and later calls see a
        // non-null list.
        if (singleBillList == null)
            singleBillList = new ArrayList<>();
        return singleBillList.size();
    }
}
