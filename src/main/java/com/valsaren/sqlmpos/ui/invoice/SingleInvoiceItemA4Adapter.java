/*
 * Shows a list of BillDetailEntity bill lines in a RecyclerView, one row per entry, using the
 * single_invoice_item_a4 layout. onCreateViewHolder inflates a row and wraps it in
 * SingleInvoiceItemA4ViewHolder, whose binding exposes the row's text views. onBindViewHolder then
 * fills those views from the entry at the holder's position, formatting quantity, price and amount
 * through Arith. The list is kept by reference in a public field, so callers may replace or edit
 * it, but the RecyclerView only redraws after it is notified of the change.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;

public class SingleInvoiceItemA4Adapter extends RecyclerView.Adapter<SingleInvoiceItemA4ViewHolder> {


    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Public and mutable; a null list is swapped for an empty one on the first getItemCount call,
     * so the adapter shows no rows instead of failing.
     */
    public ArrayList<BillDetailEntity> invoiceItemList;

    public SingleInvoiceItemA4Adapter(Context context, MainActivity activity, ArrayList<BillDetailEntity> data) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.invoiceItemList = data;
    }

    @NonNull
    @Override
    public SingleInvoiceItemA4ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View myview = inflater.inflate(R.layout.single_invoice_item_a4, parent, false);
        return new SingleInvoiceItemA4ViewHolder(myview, context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SingleInvoiceItemA4ViewHolder holder, int position) {
        // Reads the entry by getAdapterPosition rather than the position argument; the quantity
        // line joins quantity, the letter x and the unit, so "2" and "PCS" give "2xPCS".
        BillDetailEntity e = invoiceItemList.get(holder.getAdapterPosition());
        // sequence
        holder.binding.invoiceItemNo.setText(String.valueOf(e.seq));

        // product
        holder.binding.invoiceItemProduct.setText(e.product);

        // description
        holder.binding.invoiceItemDescription.setText(e.description);

        // uom & qty
        holder.binding.invoiceItemUOMQTY.setText(String.join("", new CharSequence[]{Arith.showQuantity(e.quantity), "x", e.UOM}));

        // price
        holder.binding.invoiceItemPrice.setText(Arith.showAmountWithNoComma(e.price));

        // amount
        holder.binding.invoiceItemAmount.setText(Arith.showAmountWithNoComma(e.amount));

        // discount
        holder.binding.invoiceItemDiscount.setText(e.discount);

    }

    @Override
    public int getItemCount() {
        // A null list becomes an empty list here, so the count is 0 and any later bind reads from
        // a real list.
        if (invoiceItemList == null) {
            invoiceItemList = new ArrayList<>();
            return invoiceItemList.size();
        } else {
            return invoiceItemList.size();
        }
    }
}
