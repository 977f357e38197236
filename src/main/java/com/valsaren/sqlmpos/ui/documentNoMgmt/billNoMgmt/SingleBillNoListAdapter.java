/*
 * Feeds a RecyclerView with document number records held in the fragment's singleBillNoList, which
 * the adapter reads on every call instead of keeping its own copy. Each row shows a record's date
 * and next number, and tapping it replaces any open edit popup with a new one for that record. The
 * new popup uses the fragment's mode and its cancel, save and delete listeners. The adapter also
 * supplies year labels for the fast-scroll bubble and a check of whether the list's first record
 * still falls in the current year, month or day.
 */
package com.valsaren.sqlmpos.ui.documentNoMgmt.billNoMgmt;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailEntity;
import com.valsaren.sqlmpos.ui.documentNoMgmt.SetDocNoDetailPopUpWindow;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SingleBillNoListAdapter extends RecyclerView.Adapter<SingleBillNoViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Self-reference handed to the fragment when setting the empty-list message.
     */
    SingleBillNoListAdapter that;
    BillNoMgmtFragment billNoMgmtFragment;
    DocNoDetailEntity docNoDetailUsed;
    public SingleBillNoListAdapter(Context context, MainActivity activity, BillNoMgmtFragment frag) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.that = this;
        billNoMgmtFragment = frag;

        // The notify call runs before RecyclerView can have attached an observer, and a failure of
        // the fragment call is only logged, so construction still completes.
        try {
            this.notifyDataSetChanged();
            billNoMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_documentNoMgmtEmptyDocNo));
        } catch (Exception x) {
            Log.d("adapter load", x.toString());
        }
    }


    /**
     * Checks only the first record of the list.
     *
     * @param mode 0 All 1 Year Only 2 Month only 3 Day Only
     * @return the first record if it belongs to the current period, otherwise null
     */
    public DocNoDetailEntity getCurrentUseBillRecord(int mode) {
        // Only the first record is examined: mode 0 takes it outright, and other modes parse its
        // date and compare year, then month, then day with today, returning null at the first
        // mismatch. An empty list skips the loop and gives null. A mode outside 0 to 3 parses with
        // yyyy/MM and passes the year and month checks, then reaches the mode != 3 branch, so it
        // always yields null.
        DocNoDetailEntity result = null;
        Calendar today = Calendar.getInstance();
        for (DocNoDetailEntity docNoDetailEntity : billNoMgmtFragment.singleBillNoList) {
            if (mode == 0) {
                //dun have to care who is it
                result = docNoDetailEntity;
                break;
            }
            String pattern = "";
            switch (mode) {
                case 1:
                    pattern = "yyyy";
                    break;
                case 2:
                    pattern = "yyyy/MM";
                    break;
                case 3:
                    pattern = "yyyy/MM/dd";
                    break;
                default:
                    pattern = "yyyy/MM";
            }
            // With mode 3 and a first record dated today in yyyy/MM/dd, year, month and day all
            // match and that record is returned; checked the next day, the same record gives null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            try {
                Date date = simpleDateFormat.parse(docNoDetailEntity.date);
                Calendar DocDate = Calendar.getInstance();
                DocDate.setTime(date);
                if (DocDate.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                    return null;
                } else if (mode == 1) {
                    //already ok here
                    result = docNoDetailEntity;
                    break;
                } else if (DocDate.get(Calendar.MONTH) != today.get(Calendar.MONTH)) {
                    return null;
                } else if (mode == 2) {
                    //already ok here
                    result = docNoDetailEntity;
                    break;
                } else if (mode != 3) {
                    return null;
                } else if (DocDate.get(Calendar.DAY_OF_MONTH) != today.get(Calendar.DAY_OF_MONTH)) {
                    return null;
                } else {
                    //already ok here
                    result = docNoDetailEntity;
                    break;
                }
            } catch (Exception ex) {
                // A date that does not fit the pattern counts as not current.
                ex.printStackTrace();
                return null;
            }
        }
        return result;
    }

    @Override
    public String getSectionName(int position) {
        // The first four characters are the year under every date pattern. A date shorter than
        // four characters throws here.
        return billNoMgmtFragment.singleBillNoList.get(position).date.substring(0, 4);
    }

    @Override
    public SingleBillNoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_docno_detail, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleBillNoViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(SingleBillNoViewHolder viewHolder, int position) {
        // Reads the row by the bound position argument.
        final DocNoDetailEntity myCurrent = billNoMgmtFragment.singleBillNoList.get(position);
        viewHolder.binding.docNoDetailDate.setText(myCurrent.date);
        viewHolder.binding.docNoDetailNextNumber.setText(myCurrent.nextNo);
        // Each bind replaces the click listener, so a recycled row always opens the record it
        // currently shows.
        viewHolder.binding.getRoot().setOnClickListener(
                view -> {
                    // Dismissing the previous popup first keeps at most one open and lets its
                    // dismiss listener clear the dimming before the new popup dims the window
                    // again.
                    if (billNoMgmtFragment.setDocNoDetailPopUpWindow != null) {
                        billNoMgmtFragment.setDocNoDetailPopUpWindow.dismiss();
                    }
                    // isNew is false, so the popup labels its button Save and shows delete.
                    billNoMgmtFragment.setDocNoDetailPopUpWindow = new SetDocNoDetailPopUpWindow(
                            activity,
                            myCurrent,
                            billNoMgmtFragment.docNoEntity.mode,
                            false,
                            billNoMgmtFragment.cancelOnClickListener,
                            billNoMgmtFragment.saveBtnOnClickListener,
                            billNoMgmtFragment.deleteOnClickListener
                    );
                    billNoMgmtFragment.setDocNoDetailPopUpWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
        );
    }

    @Override
    public int getItemCount() {
        // Lazily creates an empty list so the count is 0 instead of failing when the fragment has
        // not filled the list yet.
        if (billNoMgmtFragment.singleBillNoList == null) {
            billNoMgmtFragment.singleBillNoList = new ArrayList<>();
        }
        return billNoMgmtFragment.singleBillNoList.size();
    }
}
