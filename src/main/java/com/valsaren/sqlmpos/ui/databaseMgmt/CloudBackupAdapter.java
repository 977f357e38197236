/*
 * Shows a list of backup records, each a JSONObject, as numbered rows in a RecyclerView and
 * reports taps back through a callback. updateData swaps the whole list and redraws every row.
 * onBindViewHolder reads each field with JSON opt defaults, so a missing key shows a placeholder
 * instead of throwing. ViewHolder looks up a row's views once, when the row is inflated.
 */
package com.valsaren.sqlmpos.ui.databaseMgmt;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.R;

import java.util.List;

import org.json.JSONObject;

public class CloudBackupAdapter extends RecyclerView.Adapter<CloudBackupAdapter.ViewHolder> {

    /**
     * The list is held by reference and may be null, in which case getItemCount reports zero rows.
     */
    private List<JSONObject> backups;
    private final OnBackupClickListener listener;

    public interface OnBackupClickListener {
        void onClick(JSONObject entry);
    }

    public CloudBackupAdapter(List<JSONObject> backups, OnBackupClickListener listener) {
        this.backups = backups;
        this.listener = listener;
    }

    public void updateData(List<JSONObject> newBackups) {
        this.backups = newBackups;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cloud_backup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        JSONObject entry = backups.get(position);

        // The shown number is 1-based, so position 0 displays "1".
        h.number.setText(String.valueOf(position + 1));

        // Name — fall back to filename if name is empty
        String name = entry.optString("name", "");
        // An empty name falls back to filename, then to "Unnamed" when filename is missing too.
        if (name.isEmpty()) name = entry.optString("filename", "Unnamed");
        h.name.setText(name);

        // DB version
        h.dbVersion.setText("v" + entry.optInt("db_version", 0));

        // Counter
        h.counter.setText("Counter: " + entry.optString("counterid", "-"));

        // File size
        long fileSize = entry.optLong("filesize", 0);
        // Turns the raw byte count into a short size with units, using the row's context; a
        // missing key counts as 0 bytes.
        h.fileSize.setText(Formatter.formatFileSize(h.itemView.getContext(), fileSize));

        // Upload date
        h.date.setText(entry.optString("upload_date", ""));

        // Remark — show only if non-empty
        String remark = entry.optString("remark", "");
        // Both branches are needed because holders are recycled: a row that hid its remark must be
        // made visible again when it is rebound to an entry that has one.
        if (!remark.isEmpty()) {
            h.remark.setVisibility(View.VISIBLE);
            h.remark.setText(remark);
        } else {
            h.remark.setVisibility(View.GONE);
        }

        // Captures the entry bound at this moment, so a tap reports that record; a null listener
        // makes taps do nothing.
        View.OnClickListener clickListener = v -> {
            if (listener != null) {
                listener.onClick(entry);
            }
        };
        h.itemView.setOnClickListener(clickListener);
        // Also set on the card view, so a tap that the card handles itself still reaches the same
        // callback.
        h.card.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return backups != null ? backups.size() : 0;
    }

    /**
     * Finds the row's views once per inflation, so binding does not search the layout again each
     * time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View card;
        TextView number, name, dbVersion, counter, fileSize, date, remark;

        ViewHolder(View v) {
            super(v);
            card = v.findViewById(R.id.cloudBackup_card);
            number = v.findViewById(R.id.cloudBackup_number);
            name = v.findViewById(R.id.cloudBackup_name);
            dbVersion = v.findViewById(R.id.cloudBackup_dbVersion);
            counter = v.findViewById(R.id.cloudBackup_counter);
            fileSize = v.findViewById(R.id.cloudBackup_fileSize);
            date = v.findViewById(R.id.cloudBackup_date);
            remark = v.findViewById(R.id.cloudBackup_remark);
        }
    }
}
