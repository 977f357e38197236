/*
 * Shows the kiosk cart's bill lines in a RecyclerView and lets the customer add lines, change
 * quantities and remove lines. The list given to the constructor is stored as is, so the fragment
 * and this adapter edit the same list of BillDetailEntity objects. addProduct and
 * addProductWithBarcode either merge into an existing line or append a new one with its tax looked
 * up in the database, then post a row notification to the UI thread. Each row button edits the
 * list or entity in place, sends the local "changeAmountLOCALBROADCAST" broadcast and notifies the
 * row. Only then does it ask the fragment to refresh its view model and totals, in that order.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskCartList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.ui.componments.ShowImagePopUpWindow;
import com.valsaren.sqlmpos.ui.kiosk.KioskCart.KioskCartFragment;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxParser;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.skydoves.powermenu.PowerMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class KioskCartListAdapter extends RecyclerView.Adapter<KioskCartListViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final MainActivity activity;
    /**
     * Index of the line last touched by an add call. It is reset to 0 at the start of each call
     * and read later by the posted notify task, so a second add before that task runs changes
     * which row gets notified.
     */
    public int addProPosition;
    public PowerMenu powerMenuChangeUOM;
    public ArrayList<ProductEntity> productUOMList;
    /**
     * Backing data for the list, so row positions are indexes into it. New lines take their seq
     * from its size plus one at creation, and seq is not renumbered when lines are removed.
     */
    public ArrayList<BillDetailEntity> singleBillingItemList;
    private final KioskCartFragment kioskCartFragment;

    public KioskCartListAdapter(Context context, MainActivity activity, ArrayList<BillDetailEntity> singleBillingItemList, KioskCartFragment kioskCartFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.singleBillingItemList = singleBillingItemList;
        this.kioskCartFragment = kioskCartFragment;
    }

    /**
     * The intent carries no extras, so receivers must recompute totals from shared state.
     * LocalBroadcastManager delivers it only inside this app process.
     */
    public void changeTotalAmountBroadcast() {
        Intent intent = new Intent("changeAmountLOCALBROADCAST");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Adds quantity to the first line whose product code and UOM both match, so one product sold
     * in two UOMs gives two lines. Otherwise it appends a new line, and it returns the index of
     * the touched line. Example: if the list holds A/PCS with qty 2, adding A/PCS qty 3 calls
     * addBillItem(3) and returns 0, while adding A/BOX appends and returns 1.
     */
    public int addProduct(String bill, ProductEntity product, double quantity) {
        boolean flag = false;
        addProPosition = 0;
        for (int ii = 0; ii < singleBillingItemList.size(); ii++) {
            if (singleBillingItemList.get(ii).product.equals(product.product) && singleBillingItemList.get(ii).UOM.equals(product.UOM)) {
                singleBillingItemList.get(ii).addBillItem(quantity);
                addProPosition = ii;
                flag = true;
                break;
            }
        }
        if (!flag) {
            BillDetailEntity getEntity;
            // Tax is looked up only when the POS profile applies tax. The product's salesTax code
            // is tried first, and the default tax is used when that code is empty or not found. If
            // neither exists, the line gets empty tax fields and taxInclusive false, the same as
            // when tax is off. These database queries run on the calling thread.
            if (activity.mainViewModel.POSProfile.applyTax) {
                TaxEntity taxEntity;
                if (product.salesTax.isEmpty()) {
                    taxEntity = PosSysDatabase.getInstance(context).taxDAO().getDefaultTax();// sending null if not found
                } else {
                    taxEntity = PosSysDatabase.getInstance(context).taxDAO().getTaxByCode(product.salesTax);// sending null if not found
                    if (taxEntity == null) {
                        taxEntity = PosSysDatabase.getInstance(context).taxDAO().getDefaultTax();// sending null if not found
                    }
                }
                if (taxEntity != null) {
                    // seq is list size plus one, so the first line in an empty cart gets 1. The
                    // barcode field is left empty on this path.
                    getEntity = new BillDetailEntity(bill, singleBillingItemList.size() + 1, "", product.dockey, product.product, product.description, product.IRBM_Classification, quantity, product.cost, product.price, product.price, product.minPrice, product.UOM, product.UOMrate, product.qoh, "", taxEntity.code, product.tariff, TaxParser.parseTax(taxEntity.taxRate, taxEntity.taxType), taxEntity.taxInclusive, "");
                } else {
                    getEntity = new BillDetailEntity(bill, singleBillingItemList.size() + 1, "", product.dockey, product.product, product.description, product.IRBM_Classification, quantity, product.cost, product.price, product.price, product.minPrice, product.UOM, product.UOMrate, product.qoh, "", "", "", "", false, "");
                }

            } else {
                getEntity = new BillDetailEntity(bill, singleBillingItemList.size() + 1, "", product.dockey, product.product, product.description, product.IRBM_Classification, quantity, product.cost, product.price, product.price, product.minPrice, product.UOM, product.UOMrate, product.qoh, "", "", "", "", false, "");
            }
            singleBillingItemList.add(getEntity);
            // The new line is always appended at the end, so its position is size minus one.
            addProPosition = singleBillingItemList.size() - 1;
        }
        // Notifications are posted to the UI thread so this method can be called off it. The task
        // reads addProPosition when it runs, not when it is posted, and a failure is only logged.
        // An appended line is notified as an insertion, a merged one as a change.
        final boolean inserted = !flag;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (inserted) {
                        notifyItemInserted(addProPosition);
                    } else {
                        notifyItemChanged(addProPosition);
                    }
                } catch (Exception ee) {
                    Log.d("runOnUiThread", ee.toString());
                }
            }
        });
        return addProPosition;
    }

    /**
     * Works like addProduct with a fixed quantity of 1 and stores the scanned barcode on a newly
     * created line. When it merges into an existing line, that line keeps whatever barcode it
     * already had.
     */
    public int addProductWithBarcode(String bill, String barcode, ProductEntity product) {
        boolean flag = false;
        addProPosition = 0;
        for (int ii = 0; ii < singleBillingItemList.size(); ii++) {
            if (singleBillingItemList.get(ii).product.equals(product.product)&& singleBillingItemList.get(ii).UOM.equals(product.UOM)) {
                singleBillingItemList.get(ii).addBillItem(1);
                addProPosition = ii;
                flag = true;
                break;
            }
        }
        if (!flag) {
            BillDetailEntity getEntity;
            // Uses the same tax fallback as addProduct: the product's code, then the default tax,
            // then no tax.
            if (activity.mainViewModel.POSProfile.applyTax) {
                TaxEntity taxEntity;
                if (product.salesTax.isEmpty()) {
                    taxEntity = PosSysDatabase.getInstance(context).taxDAO().getDefaultTax();// sending null if not found
                } else {
                    taxEntity = PosSysDatabase.getInstance(context).taxDAO().getTaxByCode(product.salesTax);// sending null if not found
                    if (taxEntity == null) {
                        taxEntity = PosSysDatabase.getInstance(context).taxDAO().getDefaultTax();// sending null if not found
                    }
                }
                if (taxEntity != null) {
                    getEntity = new BillDetailEntity(bill, singleBillingItemList.size() + 1, barcode, product.dockey, product.product, product.description, product.IRBM_Classification, 1, product.cost, product.price, product.price, product.minPrice, product.UOM, product.UOMrate, product.qoh, "", taxEntity.code, product.tariff, TaxParser.parseTax(taxEntity.taxRate, taxEntity.taxType), taxEntity.taxInclusive, "");
                } else {
                    getEntity = new BillDetailEntity(bill, singleBillingItemList.size() + 1, barcode, product.dockey, product.product, product.description, product.IRBM_Classification, 1, product.cost, product.price, product.price, product.minPrice, product.UOM, product.UOMrate, product.qoh, "", "", "", "", false, "");
                }

            } else {
                getEntity = new BillDetailEntity(bill, singleBillingItemList.size() + 1, barcode, product.dockey, product.product, product.description, product.IRBM_Classification, 1, product.cost, product.price, product.price, product.minPrice, product.UOM, product.UOMrate, product.qoh, "", "", "", "", false, "");
            }
            singleBillingItemList.add(getEntity);
            addProPosition = singleBillingItemList.size() - 1;
        }
        // Same notification step as addProduct: an insertion for a new line, a change for a merged
        // one.
        final boolean inserted = !flag;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (inserted) {
                        notifyItemInserted(addProPosition);
                    } else {
                        notifyItemChanged(addProPosition);
                    }
                } catch (Exception ee) {
                    Log.d("runOnUiThread", ee.toString());
                }
            }
        });
        return addProPosition;
    }

    @NonNull
    @Override
    public KioskCartListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.single_billing_item, parent, false);
        return new KioskCartListViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull KioskCartListViewHolder holder, int position) {
        BillDetailEntity getEntity = singleBillingItemList.get(position);

        // load image from >>getExternalFilesDir/itemImages/xxxx.jpg
        String finalPath = context.getExternalFilesDir("") + "/itemImages/" + getEntity.dockey + ".jpg";
        File file = new File(finalPath);
        if (file.exists()) {
            holder.binding.billingImage.setVisibility(View.VISIBLE);

            // The file's last-modified time is used as the Glide cache signature, so replacing the
            // image on disk with the same name still loads the new picture. The popup gets the
            // same timestamp.
            long ts = file.lastModified();
            Glide
                    .with(context)
                    .load(finalPath)
                    .signature((new ObjectKey(String.valueOf(ts))))
                    .into(holder.binding.billingImage);

            holder.binding.billingImage.setOnClickListener((v) -> {
                ShowImagePopUpWindow popImage = new ShowImagePopUpWindow(activity, finalPath, ts);
                popImage.showAtLocation(v, Gravity.CENTER, 0, 0);
            });
        } else {
            holder.binding.billingImage.setVisibility(View.GONE);
        }
        holder.binding.billingDescribe.setText(getEntity.description);
        holder.binding.billingSingleAmount.setText(Arith.showAmount(getEntity.price));
        holder.binding.billingProductname.setText(getEntity.product);
        holder.binding.billingQuantity.setText(Arith.showQuantity(getEntity.quantity));
        holder.binding.billingUOM.setText(getEntity.UOM);
        holder.binding.billingSingleTotalAmount.setText(Arith.showAmount(getEntity.amount));
        holder.binding.billingSeq.setText(String.valueOf(getEntity.seq));
        holder.binding.billingCurrencySymbolPrice.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));
        holder.binding.billingCurrencySymbolAmount.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));

        // The position is read at click time rather than captured at bind time, because earlier
        // removals shift indexes. The bounds check drops clicks on rows that are already gone.
        // Rows after the removed one keep their old seq text.
        holder.binding.rightView.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION && currentPosition < singleBillingItemList.size()) {
                singleBillingItemList.remove(currentPosition);
                changeTotalAmountBroadcast();
                notifyItemRemoved(currentPosition);

                kioskCartFragment.updateViewModelFromBillDetail();
                kioskCartFragment.updateTotals();
            }
        });

        // The unit price is display only here.
        holder.binding.billingSingleAmount.setClickable(false);
        holder.binding.billingSingleAmount.setFocusable(false);

        // discount is a preformatted string; an empty string hides the discount box and any other
        // value is shown as is.
        if (Objects.equals(getEntity.discount, "")) {
            holder.binding.billingDiscountBox.setVisibility(View.GONE);
        } else {
            holder.binding.billingDiscountBox.setVisibility(View.VISIBLE);
            holder.binding.billingDiscountAmount.setText(getEntity.discount);
        }
        // An empty tax code hides the tax badge. Inclusive tax gets a dark tint with white text,
        // and exclusive tax gets a light tint with text colored like the UOM label.
        if (Objects.equals(getEntity.tax, "")) {
            holder.binding.billingTaxCardview.setVisibility(View.GONE);
        } else {
            if (getEntity.taxInclusive) {
                int color = ContextCompat.getColor(context, R.color.blb_purple_dark);
                holder.binding.billingTaxCardview.getBackground().setTint(color);
                holder.binding.billingTax.setTextColor(Color.WHITE);
            } else {
                int color = ContextCompat.getColor(context, R.color.blb_purple_light);
                holder.binding.billingTaxCardview.getBackground().setTint(color);
                holder.binding.billingTax.setTextColor(holder.binding.billingUOM.getTextColors());
            }
            holder.binding.billingTaxCardview.setVisibility(View.VISIBLE);
            holder.binding.billingTax.setText(getEntity.tax);
        }

        holder.binding.billingQuantity.setClickable(true);
        holder.binding.billingQuantity.setFocusable(true);
        // Hands the live entity and its current position to the fragment's quantity dialog, which
        // does the edit.
        holder.binding.billingQuantity.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION && currentPosition < singleBillingItemList.size()) {

                kioskCartFragment.showQuantityDialog(singleBillingItemList.get(currentPosition), currentPosition);
            }
        });
        // getEntity is captured at bind time, so the increment goes to that object. Promotions are
        // reapplied before the broadcast so listeners see the promoted amounts.
        holder.binding.billingAddButton.setOnClickListener(view -> {
            getEntity.addBillItem(1);
            kioskCartFragment.applyPromotionsToBillDetail(getEntity);
            changeTotalAmountBroadcast();
            notifyItemChanged(holder.getAdapterPosition());

            kioskCartFragment.updateViewModelFromBillDetail();
            kioskCartFragment.updateTotals();
        });
        holder.binding.billingMinusButton.setOnClickListener((View view) -> {

            // Only quantities above 1 are decremented. At 1 or below the line is removed instead.
            // Example: 1.5 becomes 0.5 and stays, while a later tap at 0.5 removes it.
            if (getEntity.quantity > 1) {
                getEntity.minusBillItem(1);
                kioskCartFragment.applyPromotionsToBillDetail(getEntity);
                changeTotalAmountBroadcast();
                notifyItemChanged(holder.getAdapterPosition());
                kioskCartFragment.updateViewModelFromBillDetail();
                kioskCartFragment.updateTotals();
            } else {
                // quantity would drop below one: remove the line instead
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION && currentPosition < singleBillingItemList.size()) {
                    singleBillingItemList.remove(currentPosition);
                    changeTotalAmountBroadcast();
                    notifyItemRemoved(currentPosition);

                    kioskCartFragment.updateViewModelFromBillDetail();
                    kioskCartFragment.updateTotals();
                }
            }

        });

        // The UOM label cannot be tapped in the kiosk cart.
        holder.binding.billingUOMCardview.setClickable(false);
        holder.binding.billingUOMCardview.setFocusable(false);

    }


    @Override
    public int getItemCount() {
        // The count comes from the live shared list, so every change to it must be followed by a
        // matching notify call, as the add and remove paths here do.
        return singleBillingItemList.size();
    }


}
