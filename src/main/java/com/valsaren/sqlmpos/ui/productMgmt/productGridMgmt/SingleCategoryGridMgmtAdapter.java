/*
 * Supplies the category cells of the product grid management screen, styled from the POS profile.
 * The constructor loads all categories in sequence order from the database on a background thread.
 * It then hands the list to the UI thread, refreshes the adapter and asks the owning fragment to
 * update its empty-list hint. Until that load finishes the item count is zero. Tapping a cell
 * navigates to the category grid screen with that category and the whole list passed as JSON.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productGridMgmt;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.util.ArrayList;

public class SingleCategoryGridMgmtAdapter extends RecyclerView.Adapter<SingleCategoryGridMgmtViewHolder> {

    /**
     * Null until the background load delivers it, unless getItemCount has already replaced it with
     * an empty list; it is only replaced on the UI thread.
     */
    public ArrayList<CategoryEntity> singleCategoryList;

    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private LocalBroadcastManager localBroadcastManager;

    public SingleCategoryGridMgmtAdapter(Context context, MainActivity activity, ProductGridMgmtFragment productGridMgmtFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        SingleCategoryGridMgmtAdapter that = this;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database query runs off the main thread; the result is copied into a new
                // ArrayList before being handed over.
                ArrayList<CategoryEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).categoryDAO().getAllOrderBySeq());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        singleCategoryList = loadedList;
                        // Failures while refreshing or updating the hint, e.g. if the fragment is
                        // no longer attached, are only logged, and the loaded list stays assigned.
                        try{
                            notifyDataSetChanged();
                            productGridMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_productGridMgmtHintNoCategory));
                        }catch (Exception e){
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    public SingleCategoryGridMgmtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_category_grid, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleCategoryGridMgmtViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(SingleCategoryGridMgmtViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the bound position argument to
        // index the list.
        int adapterPosition = holder.getAdapterPosition();
        CategoryEntity category = singleCategoryList.get(adapterPosition);
        holder.binding.categoryGridCategory.setText(category.name);
        holder.binding.categoryGridCardView.setCardBackgroundColor(category.btnColor);
        holder.binding.categoryGridCategory.setTextColor(category.textColor);
        // Text size, truncation and max lines all come from the profile at bind time, so a profile
        // change shows up on the next rebind.
        holder.binding.categoryGridCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.mainViewModel.POSProfile.categoryGridCategoryTitleSize);

        if(activity.mainViewModel.POSProfile.categoryGridCategoryTitleTruncate){
            holder.binding.categoryGridCategory.setMaxLines(activity.mainViewModel.POSProfile.categoryGridCategoryTitleMaxLines);
            holder.binding.categoryGridCategory.setEllipsize(TextUtils.TruncateAt.END);
        }else{
            holder.binding.categoryGridCategory.setMaxLines(Integer.MAX_VALUE);
            holder.binding.categoryGridCategory.setEllipsize(null);
        }

        // The profile width is in dp and is converted to pixels, e.g. 120 dp at density 2.0 gives
        // 240 px. The layout params are only replaced when the width differs, which avoids a
        // relayout on every bind.
        int dp = activity.mainViewModel.POSProfile.categoryGridCategoryCellWidth;
        float density = context.getResources().getDisplayMetrics().density;
        int pixels = Math.round(dp * density);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams.width != pixels) {
            layoutParams.width = pixels;
            holder.itemView.setLayoutParams(layoutParams);
        }

        // The tapped category and the full list are serialized to JSON for the destination. The
        // back stack is popped to the product grid screen, keeping that screen and saving its
        // state.
        holder.binding.getRoot().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            String categoryEntityString = gson.toJson(category);
            bundle.putString("CategoryEntity", categoryEntityString);
            String categoryListString = gson.toJson(singleCategoryList);
            bundle.putString("CategoryList", categoryListString);
            activity.navController.navigate(R.id.nav_categoryGridMgmt, bundle, new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_productGridMgmt,false,true)
                    .build());
        });
    }

    @Override
    public int getItemCount() {
        // A null list is replaced by an empty one, so the count is 0 before the load finishes and
        // onBindViewHolder is never reached with a null list.
        if(singleCategoryList == null)
            singleCategoryList = new ArrayList<>();
        return singleCategoryList.size();
    }
}
