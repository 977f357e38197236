/*
 * Shows the stored price tags in a RecyclerView and, when the POS profile is not linked to a
 * server, lets the user delete one by long-pressing it. The constructor loads every price tag from
 * the database on a background thread, then on the UI thread assigns the list, refreshes the view
 * and asks the fragment to update its empty-list text. Binding attaches a tap listener that only
 * shows a hint and a long-press listener that opens a confirmation dialog. Confirming runs a
 * database transaction on a new thread and, without waiting for it, removes the tag from the
 * in-memory list and refreshes the view.
 */
package com.valsaren.sqlmpos.ui.productMgmt.priceTag;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;

import java.util.ArrayList;

/**
 * Adapter for managing price tags within a RecyclerView.
 * Displays a list of price tags, allowing users to delete them with confirmation.
 */
public class SinglePriceTagMgmtAdapter extends RecyclerView.Adapter<SinglePriceTagMgmtViewHolder> {
    /**
     * Stays null until the background load posts its result; getItemCount replaces null with an
     * empty list, and the load and the delete handler both change it on the UI thread.
     */
    public ArrayList<PriceTagEntity> priceTagList;
    private final LayoutInflater inflater;
    private final Context context;
    private MainActivity mainActivity;
    PriceTagMgmtFragment priceTagMgmtFragment;
    /**
     * Holds the confirmation dialog last shown, so a new long-press can dismiss the previous
     * dialog before opening another.
     */
    public AlertDialog dialog;

    /**
     * Constructor for SinglePriceTagMgmtAdapter.
     *
     * @param context          The context.
     * @param mainActivity     Reference to the main activity.
     * @param priceTagMgmtFragment Reference to the price tag management fragment.
     */
    public SinglePriceTagMgmtAdapter(Context context, MainActivity mainActivity, PriceTagMgmtFragment priceTagMgmtFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.priceTagMgmtFragment = priceTagMgmtFragment;
        this.mainActivity = mainActivity;

        // Captures the adapter, because inside the anonymous Runnable below `this` refers to the
        // Runnable and not to the adapter that setListEmptyInfoText needs.
        SinglePriceTagMgmtAdapter that = this;
        /**
         * Fetches the list of price tags from the database on a separate thread.
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Wrapping the query result in a new ArrayList gives the adapter its own list,
                // which the delete handler can remove items from.
                ArrayList<PriceTagEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).priceTagDAO().getAll());

                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is assigned on the UI thread, the same thread that calls
                        // getItemCount and onBindViewHolder, so the RecyclerView never sees it
                        // change mid-layout.
                        priceTagList = loadedList;
                        // An exception from the refresh or the fragment call is only logged; the
                        // list has already been assigned before either runs.
                        try {
                            notifyDataSetChanged();
                            priceTagMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_priceTagNoPriceTag));
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        }).start();
    }

    @NonNull
    @Override
    public SinglePriceTagMgmtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_price_tag, parent, false);
        return new SinglePriceTagMgmtViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull SinglePriceTagMgmtViewHolder holder, int position) {
        // The position is an index into priceTagList, whose size getItemCount reports.
        final PriceTagEntity priceTagEntity = priceTagList.get(position);
        holder.binding.priceTagCode.setText(priceTagEntity.priceTag);

        // Tap and long-press listeners are set only when the profile is not linked to a server;
        // otherwise the rows only display codes.
        if(!mainActivity.mainViewModel.POSProfile.linkServer) {
            /**
             * Sets up a click listener for the price tag item, showing a hint on deleting the tag.
             */
            holder.binding.priceTagLinearLayout.setOnClickListener(view -> {
                // A plain tap never deletes; it shakes the row and shows a hint that deleting
                // needs a long press.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
                holder.binding.priceTagLinearLayout.startAnimation(animation);
                Toast.makeText(mainActivity, context.getString(R.string.string_priceTagHintHoldToDelete), Toast.LENGTH_SHORT).show();
            });

            // Captured for the same reason as in the constructor, since it is used inside the
            // dialog's anonymous OnClickListener.
            SinglePriceTagMgmtAdapter that = this;
            /**
             * Sets up a long click listener to confirm deletion of the price tag.
             */
            holder.binding.priceTagLinearLayout.setOnLongClickListener(view -> {
                // The long press shakes the row and builds a confirmation dialog that names the
                // tag being deleted.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
                holder.binding.priceTagLinearLayout.startAnimation(animation);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity);
                // The message reads, for a tag "A": the confirmation text, " : ", a line break,
                // the price-tag label, " : A ?", a line break, then the delete hint in
                // parentheses.
                builder.setTitle(context.getString(R.string.string_deleteConfirmationTitle))
                        .setMessage(context.getString(R.string.string_deleteConfirmationContent) + " : \n"
                                + context.getString(R.string.string_generalPriceTag) + " : " + priceTagEntity.priceTag + " ?" + "\n ( " + context.getString(R.string.string_priceTagHintDeletePriceTag) + " ) ")
                        .setPositiveButton(context.getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // linkServer is checked again when Delete is pressed, so a change
                                // to the setting after the dialog opened stops the delete.
                                if(!mainActivity.mainViewModel.POSProfile.linkServer) {
                                    try {
                                        Thread deletePriceTagThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The three statements run in one transaction and
                                                // succeed or fail together: the tag row is deleted,
                                                // promotions using the tag are deleted, and
                                                // customers that reference it have the tag cleared.
                                                PosSysDatabase.getInstance(mainActivity.getApplicationContext()).runInTransaction(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PosSysDatabase.getInstance(context).priceTagDAO().delete(priceTagEntity);
                                                        PosSysDatabase.getInstance(context).promotionsDAO().deleteByPriceTag(priceTagEntity.priceTag);
                                                        PosSysDatabase.getInstance(context).customerDAO().clearPriceTagByPriceTag(priceTagEntity.priceTag);
                                                    }
                                                });
                                            }
                                        });

                                        // The thread is started and not joined, so the list update
                                        // below can run before the transaction has committed.
                                        deletePriceTagThread.start();
                                        try {
                                            // The first entry is matched by its tag string, not by
                                            // object identity; the break is needed because
                                            // continuing a for-each loop after remove would throw
                                            // ConcurrentModificationException.
                                            for(PriceTagEntity priceTag : priceTagList) {
                                                if(priceTag.priceTag.equals(priceTagEntity.priceTag)) {
                                                    priceTagList.remove(priceTag);
                                                    break;
                                                }
                                            }
                                            // The dialog callback already runs on the UI thread,
                                            // so runOnUiThread runs this Runnable immediately
                                            // instead of queuing it.
                                            mainActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        notifyDataSetChanged();
                                                        // After the removal the fragment gets the adapter
                                                        // again so it can show the empty-list text if the
                                                        // last tag was deleted.
                                                        priceTagMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_priceTagNoPriceTag));

                                                        Toast.makeText(context, context.getString(R.string.string_priceTagDeletePriceTagSuccessfully), Toast.LENGTH_SHORT).show();
                                                    } catch (Exception e) {
                                                        Log.d("delete PriceTag", e.toString());
                                                    }
                                                }
                                            });
                                            // The database transaction finishes on its own thread;
                                            // the handler does not wait for it.
                                        } catch (Exception e) {
                                            Log.d("delete PriceTag", e.toString());
                                        }
                                    } catch (Exception e) {
                                        Log.d("delete PriceTag", e.toString());
                                    }
                                }
                            }
                        })
                        .setNegativeButton(context.getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                // Only one confirmation dialog is kept open; a second long press replaces the
                // first.
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                this.dialog = builder.create();
                this.dialog.show();
                // The button colours are set after show(), because the dialog's buttons are only
                // available once it has been shown.
                this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // Creates an empty list if the RecyclerView asks for the count before the background load
        // has finished.
        if(priceTagList == null) {
            priceTagList = new ArrayList<>();
        }
        return priceTagList.size();
    }
}
