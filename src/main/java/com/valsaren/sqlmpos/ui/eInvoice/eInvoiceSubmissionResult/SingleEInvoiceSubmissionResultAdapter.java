/*
 * Lists e-invoice submission results in a RecyclerView, one row per bill, with fast-scroll section
 * labels cut from each bill number. The accepted flag is fixed at construction and, for every row,
 * decides which of two status labels is visible and which popup a tap opens. The accepted popup
 * receives the bill itself. The rejected popup receives the bill number and the error response at
 * the same position. handlerFreePopUpWin dismisses and drops whichever popups the public fields
 * still hold.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SingleEInvoiceSubmissionResultAdapter extends RecyclerView.Adapter<SingleEInvoiceSubmissionResultViewHolder> implements FastScrollRecyclerView.SectionedAdapter {


    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Public, so it can be read and replaced from outside. getItemCount swaps a null list for an
     * empty one, so the list then shows no rows.
     */
    public ArrayList<BillEntity> singleBillList;
    /**
     * Set only by the five-argument constructor and read only when accepted is false. Entry n must
     * belong to bill n, because the rejected popup takes it by the tapped row's position.
     */
    public ArrayList<EInvoiceErrorResponse> eInvoiceErrorResponseArrayList;
    private final MainActivity activity;

    private LocalBroadcastManager localBroadcastManager;
    /**
     * Each row tap stores its new popup here or in the rejected field below, replacing the
     * previous one. So handlerFreePopUpWin can dismiss only the latest popup of each kind.
     */
    public EInvoiceAcceptedPopUpWindow eInvoiceAcceptedPopUpWindow;
    public EInvoiceRejectedPopUpWindow eInvoiceRejectedPopUpWindow;
    /**
     * When true, every row shows the accepted label and opens the accepted popup; when false, the
     * rejected ones.
     */
    boolean accepted;


    /**
     * Leaves the error list null; rows read that list only when accepted is false.
     */
    public SingleEInvoiceSubmissionResultAdapter(Context context, MainActivity activity, ArrayList<BillEntity> billList,boolean accepted) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.singleBillList = billList;
        this.accepted = accepted;
    }

    public SingleEInvoiceSubmissionResultAdapter(Context context, MainActivity activity, ArrayList<BillEntity> billList,ArrayList<EInvoiceErrorResponse> errorResponseArrayList,boolean accepted) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.singleBillList = billList;
        this.eInvoiceErrorResponseArrayList = errorResponseArrayList;
        this.accepted = accepted;
    }

    /**
     * Gives the fast-scroll bubble text: the part of billNo after the first '-' and before the
     * next '/'. For example, 'ABC-0012/24' splits into 'ABC' and '0012/24', then gives '0012'. A
     * null entry, a null billNo or a number with no '-' throws inside the try and yields '-'.
     */
    @NonNull
    @Override
    public String getSectionName(int position) {
        try {
            return singleBillList.get(position).billNo.split("-")[1].split("/")[0];
        } catch (Exception e) {
            return "-";
        }

    }

    /**
     * Inflates one row without attaching it, leaving RecyclerView to add it to parent.
     */
    @NonNull
    @Override
    public SingleEInvoiceSubmissionResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_e_invoice_submission_result, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleEInvoiceSubmissionResultViewHolder(view, context);
    }

    /**
     * Fills a row from the bill at the holder's current adapter position, picks the label for the
     * accepted flag, tints the status badge, and attaches a tap handler that builds a new popup on
     * each tap.
     */
    @Override
    public void onBindViewHolder(@NonNull SingleEInvoiceSubmissionResultViewHolder viewHolder, int i) {
        final BillEntity entity = singleBillList.get(viewHolder.getAdapterPosition());
        if (accepted) {
            viewHolder.binding.singleEInvoiceResultAcceptedText.setVisibility(View.VISIBLE);
            viewHolder.binding.singleEInvoiceResultRejectedText.setVisibility(View.GONE);
        }else {
            viewHolder.binding.singleEInvoiceResultAcceptedText.setVisibility(View.GONE);
            viewHolder.binding.singleEInvoiceResultRejectedText.setVisibility(View.VISIBLE);
        }
        viewHolder.binding.singleEInvoiceResultBillNo.setText(entity.billNo);
        // Tint the status badge by IRBM status
        if (entity.IRBM_Status == 0) {
            viewHolder.binding.singleEInvoiceResultStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_blue));
        } else if (entity.IRBM_Status == 1) {
            viewHolder.binding.singleEInvoiceResultStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_purple));
        } else if (entity.IRBM_Status == 2) {
            // Status 2 depends on whether a reject time was recorded: an empty string gives green,
            // and anything else gives the same red as status 5.
            if (entity.IRBM_RejectDateTime.isEmpty()) {
                viewHolder.binding.singleEInvoiceResultStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_green));
            } else {
                viewHolder.binding.singleEInvoiceResultStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red));
            }
        } else if (entity.IRBM_Status == 3) {
            viewHolder.binding.singleEInvoiceResultStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red_bright));
        } else if (entity.IRBM_Status == 4) {
            viewHolder.binding.singleEInvoiceResultStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_orange));
        } else if (entity.IRBM_Status == 5) {
            viewHolder.binding.singleEInvoiceResultStatusCardView.getBackground().setTint(ContextCompat.getColor(context, R.color.blb_red));
        }

        // The badge text comes from EInvoiceValue for the same status code that chose the tint.
        viewHolder.binding.singleEInvoiceResultStatus.setText(EInvoiceValue.getInvoiceStatusString(context,entity.IRBM_Status));
        viewHolder.binding.singleEInvoiceResultDateTime.setText(entity.dateTime);
        viewHolder.binding.singleEInvoiceResultBillAmount.setText(Arith.showAmount(entity.amount));


        // The listener captures entity at bind time but reads the adapter position again at tap
        // time to pick the error response. The two stay paired only while both lists keep the same
        // order.
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            if (accepted) {
                eInvoiceAcceptedPopUpWindow = new EInvoiceAcceptedPopUpWindow(activity,entity);
                eInvoiceAcceptedPopUpWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }else {
                eInvoiceRejectedPopUpWindow = new EInvoiceRejectedPopUpWindow(activity,entity.billNo,eInvoiceErrorResponseArrayList.get(viewHolder.getAdapterPosition()));
                eInvoiceRejectedPopUpWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });

    }


    /**
     * Dismisses each held popup that is not null and clears its field, so a second call does
     * nothing.
     */
    public void handlerFreePopUpWin() {
        if (eInvoiceAcceptedPopUpWindow != null) {
            eInvoiceAcceptedPopUpWindow.dismiss();
            eInvoiceAcceptedPopUpWindow = null;
        }
        if (eInvoiceRejectedPopUpWindow != null) {
            eInvoiceRejectedPopUpWindow.dismiss();
            eInvoiceRejectedPopUpWindow = null;
        }


    }

    /**
     * Replaces a null bill list with an empty one before counting, so a null list reports zero
     * rows.
     */
    @Override
    public int getItemCount() {
        if (singleBillList == null) {
            singleBillList = new ArrayList<>();
        }
        return singleBillList.size();
    }

}
