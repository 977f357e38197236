/*
 * Renders stock transactions as list rows from the public stockTransList, which the caller fills.
 * Each row is titled with its document number for cash sales, or with a maintenance title
 * otherwise. The sign of quantity marks a row as stock in or out; when quantity is zero, cost
 * decides instead. In rows show quantity times cost, out rows show quantity times price, and the
 * amount passes the negated quantity and that value to Arith.mul.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productStockBalance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.StringHandler;
import com.valsaren.sqlmpos.ui.productMgmt.ProductValue;

import java.util.ArrayList;

public class SingleStockTransAdapter extends RecyclerView.Adapter<SingleStockTransViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Filled by the caller; the adapter only reads it, so changes appear once the caller notifies
     * the adapter.
     */
    public ArrayList<StockTransEntity> stockTransList;
    private LocalBroadcastManager localBroadcastManager;

    public SingleStockTransAdapter(Context context, MainActivity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public SingleStockTransViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_stock_trans, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleStockTransViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(SingleStockTransViewHolder holder, int position) {
        final StockTransEntity transEntity = stockTransList.get(position);
        // Only cash-sales rows use their document number as the title, passed through
        // StringHandler.getNotNullString.
        if (transEntity.type == ProductValue.StockTransType_CashSales) {
            holder.binding.singleStockTransTitle.setText(StringHandler.getNotNullString(transEntity.docNo));
        } else {
            holder.binding.singleStockTransTitle.setText(context.getString(R.string.string_productStockMaintainTypeMaintainTitle));
        }
        // With zero quantity the sign cannot decide direction, so zero cost is treated as out and
        // nonzero cost as in. The quantity handed to Arith.mul is then zero in either case.
        if (transEntity.quantity == 0) {
            if (transEntity.cost == 0) {
                //out
                holder.binding.singleStockTransInText.setVisibility(View.GONE);
                holder.binding.singleStockTransOutText.setVisibility(View.VISIBLE);
                String text = Arith.showQuantity(transEntity.quantity) + " x " + Arith.showAmount(transEntity.price);
                holder.binding.singleStockTransOutText.setText(text);
                // Arith.mul gets the negated quantity, the unit price and 2.
                double amount = Arith.mul(-transEntity.quantity, transEntity.price, 2);
                holder.binding.singleStockTransAmount.setText(Arith.showAmount(amount));
            } else {
                //in
                holder.binding.singleStockTransInText.setVisibility(View.VISIBLE);
                holder.binding.singleStockTransOutText.setVisibility(View.GONE);
                String text = Arith.showQuantity(transEntity.quantity) + " x " + Arith.showAmount(transEntity.cost);
                holder.binding.singleStockTransInText.setText(text);
                double amount = Arith.mul(-transEntity.quantity, transEntity.cost, 2);
                holder.binding.singleStockTransAmount.setText(Arith.showAmount(amount));
            }
        } else {
            // A positive quantity is stock in, valued at cost; a negative one is stock out, valued
            // at price.
            if (transEntity.quantity > 0) {
                //in
                holder.binding.singleStockTransInText.setVisibility(View.VISIBLE);
                holder.binding.singleStockTransOutText.setVisibility(View.GONE);
                String text = Arith.showQuantity(transEntity.quantity) + " x " + Arith.showAmount(transEntity.cost);
                holder.binding.singleStockTransInText.setText(text);
                // Quantity is positive here, so the value passed to Arith.mul is negative; for
                // example, quantity 4 at cost 1.25 passes -4 and 1.25.
                double amount = Arith.mul(-transEntity.quantity, transEntity.cost, 2);
                holder.binding.singleStockTransAmount.setText(Arith.showAmount(amount));
            } else {
                //out
                holder.binding.singleStockTransInText.setVisibility(View.GONE);
                holder.binding.singleStockTransOutText.setVisibility(View.VISIBLE);
                String text = Arith.showQuantity(transEntity.quantity) + " x " + Arith.showAmount(transEntity.price);
                holder.binding.singleStockTransOutText.setText(text);
                // Quantity is negative here, so the negated value is positive; for example,
                // quantity -3 at price 2.50 passes 3 and 2.50.
                double amount = Arith.mul(-transEntity.quantity, transEntity.price, 2);
                holder.binding.singleStockTransAmount.setText(Arith.showAmount(amount));
            }
        }
        holder.binding.singleStockTransDescription.setText(transEntity.description);
        holder.binding.singleStockTransDateTime.setText(transEntity.date);
    }

    @Override
    public int getItemCount() {
        // Null until the caller sets the list, so it is replaced by an empty list and the count is
        // 0.
        if (stockTransList == null) stockTransList = new ArrayList<>();
        return stockTransList.size();
    }
}
