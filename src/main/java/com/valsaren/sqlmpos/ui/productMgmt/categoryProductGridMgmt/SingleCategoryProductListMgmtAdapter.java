/*
 * Lists the products whose code matches one grid entry, for CategoryProductGridMgmtFragment. The
 * constructor queries the database on a background thread and hands the result to the UI thread.
 * There it replaces singleProductList, refreshes the list and lets the fragment decide whether to
 * show its empty message. Until that happens getItemCount creates an empty list and reports zero
 * rows.
 */
package com.valsaren.sqlmpos.ui.productMgmt.categoryProductGridMgmt;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.File;
import java.util.ArrayList;

public class SingleCategoryProductListMgmtAdapter extends RecyclerView.Adapter<SingleCategoryProductListMgmtViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    public ArrayList<ProductEntity> singleProductList;
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private LocalBroadcastManager localBroadcastManager;

    public SingleCategoryProductListMgmtAdapter(final Context context, final MainActivity activity, final String productCode, CategoryProductGridMgmtFragment categoryProductGridMgmtFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        final SingleCategoryProductListMgmtAdapter that = this;

        new Thread(new Runnable() {
            public void run() {
                // The DAO result is copied into a new ArrayList on the worker thread before it is
                // handed to the UI thread.
                final ArrayList<ProductEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).productDao().getProductByCode(productCode));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            singleProductList = loadedList;
                            notifyDataSetChanged();
                            // Exceptions here, for example when the fragment's view is already
                            // gone, are only logged.
                            categoryProductGridMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_productListNoProductMatch));
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    public String getSectionName(int position) {
        // Label for the fast-scroll bubble: the first character of the product name.
        return singleProductList.get(position).product.substring(0, 1);
    }

    @Override
    public SingleCategoryProductListMgmtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_product, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleCategoryProductListMgmtViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(final SingleCategoryProductListMgmtViewHolder holder, final int position) {
        ProductEntity curProduct = singleProductList.get(holder.getAdapterPosition());

        // A dockey of -1 skips the image lookup. Otherwise the image is read from <external files
        // dir>/itemImages/<dockey>.jpg, so dockey 42 gives .../itemImages/42.jpg, and the image
        // view is hidden when that file is absent.
        if (curProduct.dockey != -1) {
            String imagePath = context.getExternalFilesDir("") + "/itemImages/" + String.valueOf(curProduct.dockey) + ".jpg";
            File imgFile = new File(imagePath);

            if (imgFile.exists()) {
                holder.binding.productlistImage.setVisibility(View.VISIBLE);
                long lastModified = imgFile.lastModified();
                // The file's modification time is the Glide cache signature, so a replaced image
                // at the same path is loaded again instead of coming from the cache.
                Glide.with(context).load(imagePath).signature(new ObjectKey(String.valueOf(lastModified))).into(holder.binding.productlistImage);
            } else {
                holder.binding.productlistImage.setVisibility(View.GONE);
            }
        } else {
            holder.binding.productlistImage.setVisibility(View.GONE);
        }

        holder.binding.productlistProductname.setText(curProduct.product);
        holder.binding.productlistDescription.setText(curProduct.description);
        holder.binding.productlistPrice.setText(Arith.showAmount(curProduct.price));
        holder.binding.productlistOUM.setText(curProduct.UOM);
        holder.binding.productlistCurrencySymbolPrice.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));

        // Inactive products get a distinct row background. Every bind sets one of the two
        // backgrounds because row views are recycled.
        if (!curProduct.isActive) {
            holder.binding.productlistLinearLayout.setBackgroundResource(R.drawable.bg_product_list_row_inactive);
        } else {
            holder.binding.productlistLinearLayout.setBackgroundResource(R.drawable.bg_product_list_row);
        }
    }

    @Override
    public int getItemCount() {
        // Creates an empty list while the load is still running, so the RecyclerView sees zero
        // rows instead of a null list.
        if (singleProductList == null) {
            singleProductList = new ArrayList<>();
        }
        return singleProductList.size();
    }
}
