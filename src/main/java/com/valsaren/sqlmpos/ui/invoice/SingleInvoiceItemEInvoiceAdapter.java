/*
 * Shows BillDetailEntity bill lines in a RecyclerView with the single_invoice_item_einvoice
 * layout, one row per entry. onCreateViewHolder inflates each row into a
 * SingleInvoiceItemEInvoiceViewHolder, and onBindViewHolder copies one entry into its views.
 * Unlike the A4 adapters, this one fills in fallbacks for missing values: a default classification
 * code, a hidden description row, an empty unit and a dash for no discount. Amounts, including the
 * tax amount, are formatted with Arith.showAmountWithNoComma. The list is shared by reference
 * through a public field, and redraws follow only after the adapter is notified.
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

public class SingleInvoiceItemEInvoiceAdapter extends RecyclerView.Adapter<SingleInvoiceItemEInvoiceViewHolder> {


    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Can start as null; getItemCount then swaps in an empty list so the adapter shows no rows.
     */
    public ArrayList<BillDetailEntity> invoiceItemList;

    public SingleInvoiceItemEInvoiceAdapter(Context context, MainActivity activity, ArrayList<BillDetailEntity> data) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.invoiceItemList = data;
    }

    @NonNull
    @Override
    public SingleInvoiceItemEInvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View myview = inflater.inflate(R.layout.single_invoice_item_einvoice, parent, false);
        return new SingleInvoiceItemEInvoiceViewHolder(myview, context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SingleInvoiceItemEInvoiceViewHolder holder, int position) {
        // Reads the entry at the holder's current adapter position rather than the bind-time
        // argument.
        BillDetailEntity e = invoiceItemList.get(holder.getAdapterPosition());

        String classification = "";
        if (e.IRBM_Classification != null && !e.IRBM_Classification.isEmpty()) {
            classification = e.IRBM_Classification;
        } else {
            // Null and empty classifications both fall back to "022", so the column is never
            // blank.
            classification = "022"; // default classification code
        }
        // classification
        holder.binding.invoiceItemClassification.setText(classification);

        // product
        holder.binding.invoiceItemProduct.setText(e.product);

        // description
        if (e.description != null && !e.description.isEmpty()) {
            holder.binding.invoiceItemDescription.setText(e.description);
            // Visibility is set in both branches because holders are reused; without VISIBLE here,
            // a row hidden for an earlier entry would stay hidden.
            holder.binding.invoiceItemDescription.setVisibility(View.VISIBLE);
        } else {
            holder.binding.invoiceItemDescription.setVisibility(View.GONE);
        }

        // uom & qty
        String uom = e.UOM;
        if (uom == null) {
            // String.join writes "null" for a null element, so a missing unit becomes empty;
            // quantity "3" with no unit then shows as "3 ".
            uom = "";
        }
        holder.binding.invoiceItemUOMQTY.setText(String.join("", new CharSequence[]{Arith.showQuantity(e.quantity), " ", uom}));

        // price
        holder.binding.invoiceItemPrice.setText(Arith.showAmountWithNoComma(e.price));

        // A dash stands in when the discount is null or empty, so the column is never blank.
        String discount = "-";
        if (e.discount != null && !e.discount.isEmpty()) {
            discount = e.discount;
        }
        // discount
        holder.binding.invoiceItemDiscount.setText(discount);

        // tax amount
        holder.binding.invoiceItemTaxAmount.setText(Arith.showAmountWithNoComma(e.taxAmt));

        // amount
        holder.binding.invoiceItemAmount.setText(Arith.showAmountWithNoComma(e.amount));

    }

    @Override
    public int getItemCount() {
        // A null list becomes an empty one, so the count is 0 and later binds read a real list.
        if (invoiceItemList == null) {
            invoiceItemList = new ArrayList<>();
            return invoiceItemList.size();
        } else {
            return invoiceItemList.size();
        }
    }
}
