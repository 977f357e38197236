/*
 * Lists on-hold bills and lets the user reopen or delete each one. The constructor starts a
 * background thread that reads normal on-hold bills ordered by time, then on the main thread
 * assigns the list, refreshes the rows and has the counter fragment set the empty-list text. Until
 * that finishes, getItemCount reports zero from a fresh empty list. Tapping a row opens the bill
 * screen for its on-hold number. The swipe-revealed delete view asks for confirmation, then
 * deletes the bill and its details off the main thread and drops the row from the list.
 */
package com.valsaren.sqlmpos.ui.counter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;

public class SingleOnHoldListAdapter extends RecyclerView.Adapter<SingleOnHoldBillViewHolder> {
    public ArrayList<OnHoldBillEntity> singleOnHoldList;
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;

    public SingleOnHoldListAdapter(Context context, MainActivity activity, CounterFragment counterFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        // Inside the anonymous Runnable classes, this is the Runnable, so the adapter is captured
        // here to pass to setListEmptyInfoText.
        SingleOnHoldListAdapter that = this;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because it reads the database; the result is copied
                // into a new ArrayList because the field type is ArrayList and deletions later
                // remove from it.
                ArrayList<OnHoldBillEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).OnHoldDao().getAllNormalOrderByTime());
                // The list, notifyDataSetChanged and the empty-list text must be set on the main
                // thread. Any exception there is only logged.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This replaces any empty list that getItemCount created before the load
                        // finished.
                        singleOnHoldList = loadedList;
                        try {
                            notifyDataSetChanged();
                            counterFragment.setListEmptyInfoText(that, context.getString(R.string.string_counterNoOnHoldBillMatch));
                        } catch (Exception e) {
                            Log.d("CounterFragment", e.toString());
                        }
                    }
                });
            }
        })).start();
    }

    @Override
    public SingleOnHoldBillViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {

        View itemView = inflater.inflate(R.layout.single_bill_onhold, parent, false);
        return new SingleOnHoldBillViewHolder(itemView, this.context);
    }

    @Override
    public void onBindViewHolder(SingleOnHoldBillViewHolder holder, int position) {
        if (singleOnHoldList == null || position >= singleOnHoldList.size()) return;
        OnHoldBillEntity curOnHoldBillEntity = singleOnHoldList.get(position);
        // Close any swipe left open by a previous binding before showing the delete view again
        holder.binding.rightView.setVisibility(View.INVISIBLE);
        holder.binding.swipeLayout.close(false);
        // The posted close runs after work already queued on the main thread, and only then is the
        // delete view shown again, so it stays hidden while the swipe resets.
        holder.binding.swipeLayout.post(() -> {
            holder.binding.swipeLayout.close(false);
            holder.binding.rightView.setVisibility(View.VISIBLE);
        });

        holder.binding.billNo.setText(curOnHoldBillEntity.name);
        holder.binding.onHoldNo.setText(curOnHoldBillEntity.onHoldNo);
        holder.binding.dateTime.setText(curOnHoldBillEntity.createdDatetime);
        holder.binding.billAmount.setText(Arith.showAmount(curOnHoldBillEntity.amount));
        // Setting the event listeners
        holder.binding.dragItem.setOnClickListener((View view) -> {
            Bundle bundle = new Bundle();
            // lastTab in the shared view model is set to the on-hold tab before navigating.
            // popUpTo keeps the counter destination under the bill screen.
            bundle.putBoolean("OnHold", true);
            bundle.putString("OnHoldNo", curOnHoldBillEntity.onHoldNo);
            activity.mainViewModel.lastTab = CounterValue.OnHoldTab;
            activity.navController.navigate(R.id.nav_bill, bundle, new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_counter, false)
                    .build());
        });
        holder.binding.rightView.setOnClickListener((View view) -> {
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(activity);
            // The confirmation message shows the on-hold number and the name on separate lines.
            alertDialog.setTitle(context.getString(R.string.string_deleteConfirmationTitle))
                    .setMessage(context.getString(R.string.string_counterOnHoldNo) + " : " + curOnHoldBillEntity.onHoldNo + "\n" + context.getString(R.string.string_counterOnHoldName) + " : " + curOnHoldBillEntity.name)
                    .setPositiveButton(context.getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            (new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Deletes the held bill, then every detail row with the same
                                    // on-hold number, on a separate thread because these are
                                    // database calls.
                                    PosSysDatabase.getInstance(context).OnHoldDao().delete(curOnHoldBillEntity);
                                    PosSysDatabase.getInstance(context).OnHoldDetailDao().deletAllwithOnHoldNo(curOnHoldBillEntity.onHoldNo);
                                }
                            })).start();
                            // The row leaves the list at once on the main thread without waiting
                            // for the delete thread. Its position is read from the holder at the
                            // moment of the click.
                            singleOnHoldList.remove(holder.getAdapterPosition());
                            notifyDataSetChanged();
                        }
                    })
                    .setNegativeButton(context.getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //do nothing
                        }
                    });
            AlertDialog alertDialogCreate = alertDialog.create();
            alertDialogCreate.show();
            // Colors are set after show() because the dialog's buttons are created only when the
            // dialog is shown.
            alertDialogCreate.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
            alertDialogCreate.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

        });
    }

    @Override
    public int getItemCount() {
        // Creating an empty list here lets the adapter report zero rows before the background load
        // assigns the list.
        if (singleOnHoldList == null) singleOnHoldList = new ArrayList<>();
        return singleOnHoldList.size();
    }
}
