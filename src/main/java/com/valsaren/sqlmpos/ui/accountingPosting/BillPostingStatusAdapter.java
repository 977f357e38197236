/*
 * Binds a list of BillPostingStatusRow objects into RecyclerView items, one per bill. Each item
 * shows the bill number, amount and date, a deal/void badge, and a lifecycle chip driven by the
 * row's lifecycle() result. Callers push a full replacement list through submit, which redraws
 * everything. Each bind reads the row at its position, picks the chip label and colours from the
 * lifecycle phase and server state, and shows a posting timestamp only for posted bills. Taps are
 * forwarded with the bound row to the optional OnRowClick listener.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillPostingStatusAdapter
        extends RecyclerView.Adapter<BillPostingStatusAdapter.VH> {

    /**
     * Receives the row that was bound to the tapped item.
     */
    public interface OnRowClick {
        void onClick(BillPostingStatusRow row);
    }

    private final List<BillPostingStatusRow> rows = new ArrayList<>();
    private final Context context;
    private final OnRowClick clickListener;

    public BillPostingStatusAdapter(Context context, OnRowClick clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the whole list rather than merging, and a null argument leaves the list empty.
     * notifyDataSetChanged redraws every visible item because no per-item change is computed.
     */
    public void submit(List<BillPostingStatusRow> newRows) {
        rows.clear();
        if (newRows != null) {
            rows.addAll(newRows);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bill_posting_status, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        BillPostingStatusRow row = rows.get(position);

        h.billNo.setText(row.bill.billNo);
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so an amount
        // of 12.5 renders as "RM 12.50".
        h.amount.setText(String.format(Locale.US, "RM %.2f", row.bill.amount));
        h.dateTime.setText(row.bill.dateTime != null ? row.bill.dateTime : "");

        // Deal / Void scope badge.
        if (row.bill.voided || row.serverVoided) {
            // A bill counts as void if it was voided locally or the server reports it voided, so a
            // void known only to the server still gets the void badge.
            h.badge.setText(R.string.string_accountingPosting_badgeVoid);
            setBadgeBackground(h.badge, 0xFFE65100);
        } else {
            h.badge.setText(R.string.string_accountingPosting_badgeDeal);
            setBadgeBackground(h.badge, 0xFF2E7D32);
        }

        // Lifecycle chip + optional timestamp suffix.
        String postedAtSuffix = "";
        // lifecycle() returns LOCAL_PENDING until the local posted flag (voidPosted for voided
        // bills) is set. It returns SERVER_PENDING until the server state is FOUND with the deal
        // posted, plus the void posting when the server voided the bill, and only then POSTED.
        BillPostingStatusRow.Lifecycle life = row.lifecycle();
        switch (life) {
            case LOCAL_PENDING:
                h.lifecycle.setText(context.getString(R.string.string_accountingPosting_lifecycleLocal));
                h.lifecycle.setTextColor(0xFFD32F2F);
                setChipBackground(h.lifecycle, 0xFFFFF4F1, 0xFFF2D0C8);
                break;
            case SERVER_PENDING:
                // Loading and not-found get their own labels; every other state shows
                // the generic "sent to server" chip.
                if (row.serverState == BillPostingStatusRow.ServerState.LOADING) {
                    h.lifecycle.setText(context.getString(R.string.string_accountingPosting_serverLoading));
                    h.lifecycle.setTextColor(0xFF4C4552);
                    setChipBackground(h.lifecycle, 0xFFF4F1EC, 0xFFE0D7CC);
                } else if (row.serverState == BillPostingStatusRow.ServerState.NOT_FOUND) {
                    h.lifecycle.setText(context.getString(R.string.string_accountingPosting_serverNotFound));
                    h.lifecycle.setTextColor(0xFFFF6F00);
                    setChipBackground(h.lifecycle, 0xFFFFF8EA, 0xFFEAD7A7);
                } else {
                    h.lifecycle.setText(context.getString(R.string.string_accountingPosting_lifecycleServer));
                    h.lifecycle.setTextColor(0xFFFF6F00);
                    setChipBackground(h.lifecycle, 0xFFFFF8EA, 0xFFEAD7A7);
                }
                break;
            case POSTED:
                h.lifecycle.setText(context.getString(R.string.string_accountingPosting_lifecyclePosted));
                h.lifecycle.setTextColor(0xFF2E7D32);
                setChipBackground(h.lifecycle, 0xFFEFF8F3, 0xFFC8E4D3);
                // A locally voided bill prefers the void posting time and falls back to the deal
                // posting time; e.g. voided with accPostedOnVoid null and accPostedOn set shows
                // accPostedOn. Every other phase keeps the suffix empty.
                postedAtSuffix = row.bill.voided && row.accPostedOnVoid != null
                        ? row.accPostedOnVoid
                        : (row.accPostedOn != null ? row.accPostedOn : "");
                break;
        }
        h.timestamp.setText(postedAtSuffix);
        // An empty suffix hides the view with GONE so it takes no space in the item layout.
        h.timestamp.setVisibility(postedAtSuffix.isEmpty() ? View.GONE : View.VISIBLE);

        // The lambda captures the row bound now and a new listener is set on every bind, so a
        // recycled view reports the row it currently shows. A null listener makes taps do nothing.
        h.root.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(row);
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Each call builds a new drawable, so badges on different items never share mutable background
     * state; the corner radius is in pixels.
     */
    private static void setBadgeBackground(TextView tv, int fillColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(fillColor);
        bg.setCornerRadius(8f);
        tv.setBackground(bg);
    }

    /**
     * Like the badge background, but with a 1 px outline and a larger corner radius for the chip
     * shape.
     */
    private static void setChipBackground(TextView tv, int fillColor, int strokeColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(fillColor);
        bg.setStroke(1, strokeColor);
        bg.setCornerRadius(18f);
        tv.setBackground(bg);
    }

    /**
     * Looks up the child views once per inflated item, so binding only sets values.
     */
    static class VH extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView badge;
        TextView billNo;
        TextView amount;
        TextView lifecycle;
        TextView dateTime;
        TextView timestamp;

        VH(@NonNull View v) {
            super(v);
            root = v.findViewById(R.id.item_posting_root);
            badge = v.findViewById(R.id.item_posting_badge);
            billNo = v.findViewById(R.id.item_posting_billNo);
            amount = v.findViewById(R.id.item_posting_amount);
            lifecycle = v.findViewById(R.id.item_posting_lifecycle);
            dateTime = v.findViewById(R.id.item_posting_dateTime);
            timestamp = v.findViewById(R.id.item_posting_timestamp);
        }
    }
}
