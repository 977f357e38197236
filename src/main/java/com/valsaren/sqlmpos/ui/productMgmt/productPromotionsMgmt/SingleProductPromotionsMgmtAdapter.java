/*
 * Feeds one product's promotions into a RecyclerView. The constructor reads them by product name
 * from the database on a new thread. On the UI thread it then installs the list, refreshes, and
 * asks the owning fragment to show its empty text if the list is empty. Each row shows unit, price
 * tag, customer, quantity, price change, discount and date range. Tapping a row opens the detail
 * screen with that promotion as JSON.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productPromotionsMgmt;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;

import java.util.ArrayList;

public class SingleProductPromotionsMgmtAdapter extends RecyclerView.Adapter<SingleProductPromotionsMgmtViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Null until the background load assigns it; getItemCount replaces null with an empty list, so
     * the adapter reports zero items in the meantime.
     */
    public ArrayList<PromotionsEntity> singlePromotionsList;
    private LocalBroadcastManager localBroadcastManager;

    public SingleProductPromotionsMgmtAdapter(Context context, MainActivity activity, String product, ProductPromotionsMgmtFragment productPromotionsMgmtFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        SingleProductPromotionsMgmtAdapter that = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The DAO query runs off the main thread, and its result is copied into a new
                // ArrayList.
                final ArrayList<PromotionsEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).promotionsDAO().findByProduct(product));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned only on the UI thread, so the list never changes under
                        // RecyclerView during layout.
                        singlePromotionsList = loadedList;
                        // Exceptions here, such as the fragment's binding being null after its
                        // view was destroyed, are logged and dropped.
                        try {
                            notifyDataSetChanged();
                            productPromotionsMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_productPromotionsHintNoPromotion));
                        } catch (Exception ex) {
                            Log.d("runOnUiThread", ex.toString());
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public SingleProductPromotionsMgmtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_promotions, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleProductPromotionsMgmtViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(SingleProductPromotionsMgmtViewHolder holder, int position) {
        // Reads by the holder's adapter position rather than the position argument.
        final PromotionsEntity promotionsEntity = singlePromotionsList.get(holder.getAdapterPosition());

        holder.binding.promotionsListUOM.setText(promotionsEntity.UOM);
        // An empty price tag or company hides that card and fills in the "none" string.
        if (promotionsEntity.priceTag.isEmpty()) {
            holder.binding.promotionsListPriceTagCard.setVisibility(View.GONE);
            holder.binding.promotionsListPriceTag.setText(context.getString(R.string.string_generalNone));
        } else {
            holder.binding.promotionsListPriceTagCard.setVisibility(View.VISIBLE);
            holder.binding.promotionsListPriceTag.setText(promotionsEntity.priceTag);
        }
        if (promotionsEntity.company.isEmpty()) {
            holder.binding.promotionsListCustomerCard.setVisibility(View.GONE);
            holder.binding.promotionsListCompany.setText(context.getString(R.string.string_generalNone));
        } else {
            holder.binding.promotionsListPriceTagCard.setVisibility(View.GONE);
            holder.binding.promotionsListCustomerCard.setVisibility(View.VISIBLE);
            holder.binding.promotionsListCompany.setText(promotionsEntity.company);
        }
        holder.binding.promotionsListQuantity.setText(Arith.showQuantity(promotionsEntity.quantity));
        holder.binding.promotionsListQuantity.setText(Arith.showQuantity(promotionsEntity.quantity));
        // Without a price change the row shows the "same price" hint and hides the currency
        // symbol. The symbol text is still set from the POS profile in both branches.
        if (promotionsEntity.changePrice) {
            holder.binding.promotionsListChangePriceCurrencySymbol.setVisibility(View.VISIBLE);
            holder.binding.promotionsListChangePriceCurrencySymbol.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));
            holder.binding.promotionsListChangePrice.setText(Arith.showAmount(promotionsEntity.price));
        } else {
            holder.binding.promotionsListChangePrice.setText(context.getString(R.string.string_productPromotionsHintSamePrice));
            holder.binding.promotionsListChangePriceCurrencySymbol.setVisibility(View.GONE);
            holder.binding.promotionsListChangePriceCurrencySymbol.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));
        }
        // An empty discount string shows the "no discount" hint and hides the minus sign;
        // otherwise the discount text is shown as stored.
        if (promotionsEntity.discount.isEmpty()) {
            holder.binding.promotionsListDiscountAmount.setText(context.getString(R.string.string_productPromotionsHintNoDiscount));
            holder.binding.promotionsListMinusText.setVisibility(View.GONE);
        } else {
            holder.binding.promotionsListMinusText.setVisibility(View.VISIBLE);
            holder.binding.promotionsListDiscountAmount.setText(promotionsEntity.discount);
        }
        String Now = context.getString(R.string.string_generalNow);
        String Forever = context.getString(R.string.string_generalForever);
        String from = Now;
        String to = Forever;
        // The sentinel dates 0000/01/01 and 9999/12/31 mean an open start and an open end. A
        // promotion with both shows the "now" and "forever" strings joined by an arrow. A real
        // start date with the end sentinel shows that date followed by the arrow and "forever".
        if (!promotionsEntity.dateFrom.equals("0000/01/01"))
            from = promotionsEntity.dateFrom;
        if (!promotionsEntity.dateTo.equals("9999/12/31"))
            to = promotionsEntity.dateTo;
        holder.binding.promotionsListDate.setText(from + " -> " + to);

        // The whole captured entity is serialized, id included, and no newPromotion flag is sent.
        // Navigation pops back to the product promotions destination without removing it, saving
        // its state.
        holder.binding.promotionsListLinearLayout.setOnClickListener(v -> {
            Bundle args = new Bundle();
            String json = new Gson().toJson(promotionsEntity);
            args.putString("promotion", json);
            activity.navController.navigate(R.id.nav_promotionsDetailMgmt, args, new NavOptions.Builder().setPopUpTo(R.id.nav_productPromotionsMgmt, false, true).build());
        });
    }

    @Override
    public int getItemCount() {
        // Creates an empty list if needed, so calls made before the background load finishes
        // return 0 instead of failing.
        if (singlePromotionsList == null) singlePromotionsList = new ArrayList<>();
        return singlePromotionsList.size();
    }
}
