/*
 * Binds products into list rows and decides what a row tap does. The constructor loads products on
 * a worker thread, only active ones when adding to a template and all of them otherwise. Back on
 * the main thread it swaps the list in, refreshes, and asks the fragment to show or hide its empty
 * text. Each row shows an optional stored image, the name, description, formatted price, unit and
 * currency symbol, with a separate background for inactive products. In the three pick modes a tap
 * broadcasts the product as JSON and pops back; otherwise it opens the product's detail screen.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productListMgmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.componments.ShowImagePopUpWindow;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.File;
import java.util.ArrayList;

public class SingleProductListMgmtAdapter extends RecyclerView.Adapter<SingleProductMgmtViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Replaced as a whole by the constructor's load and by the fragment's search, both on the main
     * thread and followed by notifyDataSetChanged. It stays null until the first load, and
     * getItemCount turns that null into an empty list.
     */
    public ArrayList<ProductEntity> singleProductList;
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private LocalBroadcastManager localBroadcastManager;
   /**
    * Same mode flags as the fragment. A tap checks them in declaration order, so the first true
    * flag decides what happens.
    */
   public boolean gridMgmtChangeProduct;
    public boolean gridMgmtAddProduct;
    public boolean templateDetailListMgmtAddProduct;

    ProductListMgmtFragment productListMgmtFragment;

    public SingleProductListMgmtAdapter(Context context, MainActivity activity,
                                        ProductListMgmtFragment productListMgmtFragment,
                                        boolean gridMgmtChangeProduct,
                                        boolean gridMgmtAddProduct,boolean templateDetailListMgmtAddProduct) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.gridMgmtChangeProduct = gridMgmtChangeProduct;
        this.gridMgmtAddProduct = gridMgmtAddProduct;
        this.templateDetailListMgmtAddProduct = templateDetailListMgmtAddProduct;
        this.productListMgmtFragment = productListMgmtFragment;
        //get product list
        SingleProductListMgmtAdapter that = this;
        new Thread(new Runnable() {
            public void run() {
                ArrayList<ProductEntity> loaded;
                //adding product to a template: active products only
                if (templateDetailListMgmtAddProduct){
                    loaded = new ArrayList<>(PosSysDatabase.getInstance(context)
                            .productDao().getAllActive());
                }
                else {
                    loaded = new ArrayList<>(PosSysDatabase.getInstance(context)
                            .productDao().getAll());
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            singleProductList = loaded;
                            notifyDataSetChanged();
                            //setup list empty text
                            productListMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_productListNoProductMatch));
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
    public String getSectionName(int position) {
        // The fast-scroll bubble shows the first character of the product name; for example,
        // "Apple juice" gives "A".
        return singleProductList.get(position).product.substring(0, 1);
    }

    @NonNull
    @Override
    public SingleProductMgmtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.single_product, parent, false);

        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleProductMgmtViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(SingleProductMgmtViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument.
        ProductEntity entity = singleProductList.get(holder.getAdapterPosition());
        // A dockey of -1 skips the image lookup. Otherwise the path is the external files
        // directory plus /itemImages/<dockey>.jpg, for example .../itemImages/42.jpg, and the
        // image view is hidden when that file does not exist.
        if (entity.dockey != -1) {
            String image = context.getExternalFilesDir("") + "/itemImages/" + entity.dockey + ".jpg";
            File imageFile = new File(image);
            if (imageFile.exists()) {
                holder.binding.productlistImage.setVisibility(View.VISIBLE);
                // The file's last-modified time is used as Glide's cache signature. A replaced
                // image at the same path therefore gets a new key and loads fresh instead of from
                // cache. The same time is also passed to the pop-up.
                long timeStamp = imageFile.lastModified();
                Glide.with(context)
                        .load(image)
                        .signature(new ObjectKey(String.valueOf(timeStamp)))
                        .into(holder.binding.productlistImage);
                holder.binding.productlistImage.setOnClickListener(view -> {
                    ShowImagePopUpWindow popupWindow;
                    popupWindow = new ShowImagePopUpWindow(activity, image, timeStamp);
                    // show the popup window
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                });
            } else {
                holder.binding.productlistImage.setVisibility(View.GONE);
            }
        } else {
            holder.binding.productlistImage.setVisibility(View.GONE);
        }
        holder.binding.productlistProductname.setText(entity.product);
        holder.binding.productlistDescription.setText(entity.description);
        holder.binding.productlistPrice.setText(Arith.showAmount(entity.price));
        holder.binding.productlistOUM.setText(entity.UOM);
        holder.binding.productlistCurrencySymbolPrice.setText(CurrencyHandler.getCurrencySymbol(
                activity.mainViewModel.POSProfile.currencySymbol));
        if (!entity.isActive) {
            holder.binding.productlistLinearLayout.setBackgroundResource(R.drawable.bg_product_list_row_inactive);
        } else {
            holder.binding.productlistLinearLayout.setBackgroundResource(R.drawable.bg_product_list_row);
        }

        holder.binding.getRoot().setOnClickListener(view -> {
            // In a pick mode, the tapped product is sent as JSON in a local broadcast and the list
            // pops back to the screen that opened it. Change mode uses the "changeProduct" extra,
            // and both add modes use "addProduct" with different actions.
            if (gridMgmtChangeProduct) {
                //send BROADCASTS
                Intent intent = new Intent("gridMgmtChangeProductLOCALBROADCAST");
                intent.putExtra("changeProduct", new Gson().toJson(entity));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.navController.popBackStack();
            } else if (gridMgmtAddProduct){
                //send BROADCASTS
                Intent intent = new Intent("gridMgmtAddProductLOCALBROADCAST");
                intent.putExtra("addProduct", new Gson().toJson(entity));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.navController.popBackStack();
            }else if (templateDetailListMgmtAddProduct){
                //send BROADCASTS
                Intent intent = new Intent("templateDetailListMgmtAddProductLOCALBROADCAST");
                intent.putExtra("addProduct", new Gson().toJson(entity));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.navController.popBackStack();
            }
            else {
                // In plain management mode, a tap opens the detail screen with the product as
                // JSON, popping back to nav_productListMgmt without removing it.
                Bundle bundle = new Bundle();
                bundle.putString("product", new Gson().toJson(entity));

                activity.navController.navigate(R.id.nav_productDetailMgmtContainer, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_productListMgmt, false, true).build());
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Replaces a null list with an empty one, so RecyclerView can ask for a count before the
        // constructor's background load finishes.
        if (singleProductList == null) {
            singleProductList = new ArrayList<>();
        }
        return singleProductList.size();
    }
}
