/*
 * Shows an invoice's BillDetailEntity rows in a RecyclerView and opens an InvoiceItemPopUpWindow
 * when a row is tapped. The three popup button listeners are built once in the constructor and
 * shared by every popup. They look up the item through the invoiceItemPopUpWindow field and its
 * curPosition, so they always act on the most recently opened popup. Saving copies description,
 * remark and classification code into the list item and refreshes the row at once. A background
 * thread then updates the database row, flags the parent bill for repost and, when the profile
 * links to a server, posts the bill.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.componments.StockBalanceDialogFragment;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.PostingSQL;

import java.util.ArrayList;
import java.util.Objects;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Holds the most recently opened popup. It is null until the first row tap, and the listeners
     * assume it has been set.
     */
    public InvoiceItemPopUpWindow invoiceItemPopUpWindow;
    public ArrayList<BillDetailEntity> invoiceItemList;
    public View.OnClickListener removeOnClickListener;
    public View.OnClickListener checkStockOnClickListener;
    public View.OnClickListener cancelOnClickListener;
    public View.OnClickListener saveOnClickListener;
    /**
     * Passed to every popup to decide whether description and classification can be changed.
     */
    public boolean enableEdit;


    public InvoiceListAdapter(Context context, MainActivity activity, ArrayList<BillDetailEntity> invoiceItemList, boolean enableEdit) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.invoiceItemList = invoiceItemList;
        this.enableEdit = enableEdit;

        checkStockOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stock lookup runs only when the profile links to a server. Otherwise a "coming
                // soon" toast appears, and any exception is shown as a toast.
                try {
                    BillDetailEntity billItem = invoiceItemList.get(invoiceItemPopUpWindow.curPosition);
                    if (activity.mainViewModel.POSProfile.linkServer) {
                        StockBalanceDialogFragment stockBalanceDialogFragment = new StockBalanceDialogFragment();
                        StockBalanceDialogFragment dialogFragment = StockBalanceDialogFragment.newInstance(billItem);
                        dialogFragment.show(activity.getSupportFragmentManager(), "StockBalanceDialog");
                    } else {
                        Toast.makeText(activity, context.getString(R.string.string_generalComingSoon), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        cancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invoiceItemPopUpWindow.dismiss();
            }
        };

        saveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changedItem is the same object held in the list, so the edits below are visible
                // to onBindViewHolder before the database write finishes.
                BillDetailEntity changedItem = invoiceItemList.get(invoiceItemPopUpWindow.curPosition);
                // Only description, classification, and remark are user-editable.
                changedItem.description = Objects.requireNonNull(invoiceItemPopUpWindow.descriptionEditText.getText()).toString();
                // requireNonNull runs outside any try. A null text from either field throws before
                // the save thread starts, and the popup stays open.
                changedItem.remark = Objects.requireNonNull(invoiceItemPopUpWindow.remarkEditText.getText()).toString();
                try {
                    // The selected text has the form "Code : Description" built by the popup.
                    // Splitting on " : " keeps the code, so "022 : X" stores "022". If the spinner
                    // has no adapter, getSelectedItem returns null. The exception is ignored, and
                    // the classification is left unchanged.
                    String selectClassification = invoiceItemPopUpWindow.classificationSpinner.getSelectedItem().toString();
                    selectClassification = selectClassification.split(" : ")[0];
                    changedItem.IRBM_Classification = selectClassification;
                } catch (Exception ignored) {}

                try {
                    // The database work runs off the UI thread in a fixed order: update the line,
                    // flag the parent bill, then read the bill again and post it. Posting
                    // therefore sees the bill after it has been flagged.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PosSysDatabase.getInstance(context).IODTDao().update(changedItem);
                                // Mark the parent bill for accounting reposting after an item edit.
                                PosSysDatabase.getInstance(context).IOHDDao().setNeedsRepost(changedItem.billNo);
                                Log.d("AccountingPosting", "Item edit saved: billNo=" + changedItem.billNo
                                        + " desc='" + changedItem.description
                                        + "' classification='" + changedItem.IRBM_Classification
                                        + "' → setNeedsRepost fired");
                                // This branch checks for a null profile, unlike the stock
                                // listener. Without a link to a server, the bill stays flagged and
                                // is not posted here.
                                if (activity.mainViewModel.POSProfile != null && activity.mainViewModel.POSProfile.linkServer) {
                                    BillEntity parentBill = PosSysDatabase.getInstance(context).IOHDDao().findWithBillNo(changedItem.billNo);
                                    if(parentBill!= null){
                                        PostingSQL.postBillJoin(activity, parentBill);
                                    }
                                }
                            } catch (Exception saveException) {
                                // Save failures are only logged. The list row and popup have
                                // already been updated and dismissed by then.
                                Log.e("AccountingPosting", "Item edit save failed", saveException);
                            }
                        }
                    }).start();
                } catch (Exception ignored) {
                }

                // The row to refresh is found with indexOf on the edited object rather than from
                // curPosition.
                notifyItemChanged(invoiceItemList.indexOf(changedItem));
                invoiceItemPopUpWindow.dismiss();
            }
        };

    }

    @NonNull
    @Override
    public InvoiceListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the view to the RecyclerView.
        View itemView = inflater.inflate(R.layout.single_invoice_item, parent, false);
        return new InvoiceListViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceListViewHolder holder, int position) {
        // The item is read at the holder's adapter position rather than from the position
        // argument.
        final BillDetailEntity invoiceItem = invoiceItemList.get(holder.getAdapterPosition());
        // The title joins seq and product with a dot, so seq 3 and product "Tea" show "3.Tea". The
        // next line joins quantity, "x" and UOM, for example "2xPCS".
        holder.binding.invoiceitemProduct.setText(invoiceItem.seq + "." + invoiceItem.product);
        holder.binding.invoiceitemUOMQTY.setText(String.join("", Arith.showQuantity(invoiceItem.quantity), "x", invoiceItem.UOM));
        holder.binding.invoiceitemPrice.setText(Arith.showAmountWithNoComma(invoiceItem.price));
        holder.binding.invoiceitemAmount.setText(Arith.showAmountWithNoComma(invoiceItem.amount));
        holder.binding.invoiceitemDescribe.setText(invoiceItem.description);

        // An empty discount hides its view. Otherwise the discount is shown with a leading minus,
        // so "10%" shows as "-10%". Tax follows the same rule, without the sign.
        if (Objects.equals(invoiceItem.discount, "")) {
            holder.binding.invoiceitemDiscount.setVisibility(View.GONE);
        } else {
            holder.binding.invoiceitemDiscount.setVisibility(View.VISIBLE);
            holder.binding.invoiceitemDiscount.setText("-" + invoiceItem.discount);
        }

        if (Objects.equals(invoiceItem.tax, "")) {
            holder.binding.invoiceitemTax.setVisibility(View.GONE);
        } else {
            holder.binding.invoiceitemTax.setVisibility(View.VISIBLE);
            holder.binding.invoiceitemTax.setText(invoiceItem.tax);
        }
        // The click handler keeps the item captured at bind time but reads the adapter position
        // fresh when clicked.
        holder.binding.getRoot().setOnClickListener(view -> {
            // close any popup that is still open before opening a new one
            if (invoiceItemPopUpWindow != null) {
                invoiceItemPopUpWindow.dismiss();
            }
            // The popup gets the holder's current adapter position at click time. The shared
            // listeners use it as the list index.
            invoiceItemPopUpWindow = new InvoiceItemPopUpWindow(activity
                    , invoiceItem
                    , holder.getAdapterPosition()
                    , this.enableEdit
                    , this.checkStockOnClickListener
                    , this.cancelOnClickListener
                    , this.saveOnClickListener);
            invoiceItemPopUpWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

    }

    @Override
    public int getItemCount() {
        // A null list is replaced with an empty one, so the RecyclerView sees zero rows and later
        // calls use that same list.
        if (invoiceItemList == null) {
            invoiceItemList = new ArrayList<>();
        }
        return invoiceItemList.size();
    }

}
