/*
 * Shows the products of one category as coloured grid cells for editing the category product grid.
 * The constructor queries that category's entries in sequence order on a background thread, then
 * sets singleProductList on the UI thread, refreshes the grid and updates the fragment's
 * empty-list text. Each bound cell takes its colours, optional image and height from the entity.
 * Its text sizes, line limits and width come from the active POS profile. Tapping a cell opens the
 * category product grid setting screen, passing the entity as JSON and popping the back stack to
 * the category grid screen while keeping its saved state.
 */
package com.valsaren.sqlmpos.ui.productMgmt.categoryGridMgmt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.io.File;
import java.util.ArrayList;

public class SingleProductGridMgmtAdapter extends RecyclerView.Adapter<SingleProductGridMgmtViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Null until the background query finishes; getItemCount reports zero while it is null.
     */
    public ArrayList<CategoryProductEntity> singleProductList;
    private LocalBroadcastManager localBroadcastManager;

    // Provide a suitable constructor (depends on the kind of dataset)
    public SingleProductGridMgmtAdapter(Context context,
                                        MainActivity activity,
                                        String category,
                                        CategoryGridMgmtFragment categoryGridMgmtFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;

        // Captures the adapter itself, because `this` inside the Runnables below refers to the
        // Runnable.
        SingleProductGridMgmtAdapter that = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs on the worker thread, and its result is assigned only on the UI
                // thread, where RecyclerView reads the list.
                ArrayList<CategoryProductEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).categoryProductDAO().getByCategoryOrderBySeq(category));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        singleProductList = loadedList;
                        try {
                            notifyDataSetChanged();
                            categoryGridMgmtFragment.setListEmptyInfoText(that,
                                    context.getString(R.string.string_productListNoProductMatch));
                        } catch (Exception ex) {
                            Log.d("runOnUiThread", ex.toString());
                        }
                    }
                });
            }
        }).start();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SingleProductGridMgmtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_product_grid, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleProductGridMgmtViewHolder(view, context);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(SingleProductGridMgmtViewHolder holder, int position) {
        // The entity is read at the holder's adapter position, which the click lambda below then
        // captures.
        CategoryProductEntity curProductEntity = singleProductList.get(holder.getAdapterPosition());

        // Product Text Background: with product_grid_text_black_background and product_grid_text_white_background in the color xml
        ColorStateList colorStateList;
        // When textColor equals -1 the text card is tinted with the black background colour, and
        // any other text colour gets the white one, keeping the text readable over the card.
        if  (curProductEntity.textColor == -1)
            colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.product_grid_text_black_background));
        else
            colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.product_grid_text_white_background));
        ViewCompat.setBackgroundTintList(holder.binding.productGridTextCard, colorStateList);

        // Product Image
        float d = context.getResources().getDisplayMetrics().density;
        // With an image file present the cell is at least 180dp tall, otherwise 102dp, converted
        // to pixels by screen density; at density 2.0 these give 360 and 204 pixels.
        if (curProductEntity.dockey != -1) {
            String filePath = context.getExternalFilesDir("") + "/itemImages/" + String.valueOf(curProductEntity.dockey) + ".jpg";
            File file = new File(filePath);
            if (file.exists()) {
                holder.binding.productGridImage.setVisibility(View.VISIBLE);
                long lastModified = file.lastModified();
                // Using the file's last-modified time as the signature makes Glide reload a
                // replaced image rather than serve the cached one.
                Glide.with(context)
                        .load(filePath)
                        .signature(new ObjectKey(String.valueOf(lastModified)))
                        .into(holder.binding.productGridImage);
                holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(180 * d));
            } else {
                holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(102 * d));
                holder.binding.productGridImage.setVisibility(View.GONE);
            }
        } else {
            holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(102 * d));
            holder.binding.productGridImage.setVisibility(View.GONE);
        }
        holder.binding.productGridProduct.setText(curProductEntity.product);
        holder.binding.productGridDescription.setText(curProductEntity.description);
        holder.binding.productGridCardView.setCardBackgroundColor(curProductEntity.btnColor);
        holder.binding.productGridProduct.setTextColor(curProductEntity.textColor);
        holder.binding.productGridDescription.setTextColor(curProductEntity.textColor);

        // size
        holder.binding.productGridProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP,activity.mainViewModel.POSProfile.categoryGridProductCodeSize);
        holder.binding.productGridDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP,activity.mainViewModel.POSProfile.categoryGridProductDescSize);
        // When truncation is on, the profile's line limit and an end ellipsis apply; otherwise
        // both are reset, since a recycled holder may still carry limits from an earlier cell.
        if (activity.mainViewModel.POSProfile.categoryGridProductCodeTruncate) {
            holder.binding.productGridProduct.setMaxLines(activity.mainViewModel.POSProfile.categoryGridProductCodeMaxLines);
            holder.binding.productGridProduct.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.productGridProduct.setMaxLines(Integer.MAX_VALUE);
            holder.binding.productGridProduct.setEllipsize(null);
        }
        if (activity.mainViewModel.POSProfile.categoryGridProductDescTruncate) {
            holder.binding.productGridDescription.setMaxLines(activity.mainViewModel.POSProfile.categoryGridProductDescMaxLines);
            holder.binding.productGridDescription.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.productGridDescription.setMaxLines(Integer.MAX_VALUE);
            holder.binding.productGridDescription.setEllipsize(null);
        }

        Resources resources = context.getResources();
        // The profile's cell width is in dp and is converted to pixels, e.g. 120dp at density
        // 2.625 gives 315 pixels.
        int size = Math.round(activity.mainViewModel.POSProfile.categoryGridProductCellWidth * resources.getDisplayMetrics().density);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The layout params are reassigned only when the width actually differs, so rebinding a
        // cell of the right width does not call setLayoutParams again.
        if (params != null && params.width != size) {
            params.width = size;
            holder.itemView.setLayoutParams(params);
        }

        // Action: OnClick: open the category product grid setting
        holder.binding.getRoot().setOnClickListener(v -> {
            // The whole entity goes to the next screen as a JSON string under the key
            // "CategoryProductEntity".
            Bundle params1 = new Bundle();
            params1.putString("CategoryProductEntity", new Gson().toJson(curProductEntity));
            // The pop-up-to option keeps nav_categoryGridMgmt (not inclusive) and saves its state,
            // so returning lands on the category grid again.
            activity.navController.navigate(R.id.nav_categoryProductGridMgmt, params1,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_categoryGridMgmt, false, true).build());
        });
    }

    // return the size of the dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        ArrayList<CategoryProductEntity> list = singleProductList;
        // Reads the field once into a local, then reports zero until the background load has set
        // the list.
        return list == null ? 0 : list.size();
    }
}
