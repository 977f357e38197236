/*
 * RecyclerView adapter listing every stored stock group. The constructor starts a thread that
 * reads all rows, then on the UI thread swaps in the list, refreshes the view and asks the owning
 * management fragment to toggle its empty message. Until that load finishes the list counts as
 * empty, because getItemCount puts an empty list in place of null. Tapping a row navigates to the
 * detail screen with the row's code under the StockGroup key.
 */
package com.valsaren.sqlmpos.ui.productMgmt.stockGroup;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;
import com.valsaren.sqlmpos.ui.productMgmt.ProductValue;

import java.util.ArrayList;

public class SingleStockGroupAdapter extends RecyclerView.Adapter<SingleStockGroupViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Null until the background load delivers it; it is replaced as a whole, never appended to.
     */
    public ArrayList<StockGroupEntity> stockGroupList;
    /**
     * The management fragment dismisses this when its view is destroyed, if it is non-null.
     */
    public AlertDialog dialog;

    StockGroupMgmtFragment stockGroupMgmtFragment;
    private MainActivity mainActivity;

    public SingleStockGroupAdapter(Context context, MainActivity mainActivity, StockGroupMgmtFragment stockGroupMgmtFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.stockGroupMgmtFragment = stockGroupMgmtFragment;
        this.mainActivity = mainActivity;
        // Captures the adapter for use inside the inner Runnable, where this would refer to the
        // Runnable.
        SingleStockGroupAdapter that = this;

        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<StockGroupEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).stockGroupDAO().getAll());

                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned on the UI thread, so getItemCount and onBindViewHolder do not
                        // read it while the load thread writes it.
                        stockGroupList = loadedList;
                        // Any exception from the refresh or the callback is logged instead of
                        // thrown.
                        try {
                            notifyDataSetChanged();
                            stockGroupMgmtFragment.setListEmptyInfoText(that, "No stock group");
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }


                    }
                });
            }
        }).start();


    }

    @Override
    public SingleStockGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_stock_group, parent, false);
        return new SingleStockGroupViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(SingleStockGroupViewHolder holder, int position) {
        final StockGroupEntity stockGroup = stockGroupList.get(position);


        holder.binding.singleStockGroupStockGroup.setText(stockGroup.code);
        holder.binding.singleStockGroupDescription.setText(stockGroup.description);

        // Any costing value other than the FIFO constant is shown as fixed costing.
        if (stockGroup.costingMethod == ProductValue.CostingMethod_FIFO) {
            holder.binding.singleStockGroupCostingMethod.setText("FIFO");
        } else {
            holder.binding.singleStockGroupCostingMethod.setText("Fixed Costing");
        }

        holder.binding.singleStockGroupLinearLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The detail screen reads this key in onCreate to load the group by its code.
            bundle.putString("StockGroup", stockGroup.code);

            // Pops everything above the list destination, keeps the list itself, and saves the
            // state of the entries it pops.
            mainActivity.navController.navigate(R.id.nav_stockGroupDetail, bundle, new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_stockGroup, false, true)
                    .build());

        });


    }

    @Override
    public int getItemCount() {
        // Replaces null with an empty list, so the RecyclerView can ask for the count before
        // loading finishes.
        if (stockGroupList == null) {
            stockGroupList = new ArrayList<>();
        }
        return stockGroupList.size();
    }
}
