/*
 * Binds categories read from the database to grid cells. Each cell is styled from the category's
 * colors and from the POS profile's title size, truncation and cell width settings. A count badge
 * appears when the owning fragment's categoryPicked list has an entry whose key matches the
 * category. Tapping a cell opens ProductGridFragment for that category: on big screens it replaces
 * the billing container, and otherwise it navigates with the nav controller. Once loading ends,
 * the fragment's setListEmptyInfoText is called to show or hide the empty message.
 */
package com.valsaren.sqlmpos.ui.categoryGrid;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.categoryGrid.productGrid.ProductGridFragment;

import java.util.ArrayList;
import java.util.Iterator;

public class SingleCategoryGridAdapter extends RecyclerView.Adapter<SingleCategoryGridViewHolder> {
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Null until the background load finishes, apart from getItemCount swapping in an empty list.
     * It is written only on the UI thread.
     */
    public ArrayList<CategoryEntity> singleCategoryList;
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Supplies categoryPicked for the badges, the empty-list callback and the parent fragment
     * manager used on big screens.
     */
    CategoryGridFragment categoryGridFragment;

    public SingleCategoryGridAdapter(Context context, MainActivity activity, CategoryGridFragment categoryGridFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.categoryGridFragment = categoryGridFragment;

        // Inside the nested Runnable, this refers to the Runnable, so the adapter is captured here
        // to pass to setListEmptyInfoText.
        SingleCategoryGridAdapter that = this;

        // Categories are read off the main thread, ordered by seq, and the list is swapped in on
        // the UI thread before the adapter is notified. Until then getItemCount reports zero.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The DAO result is copied into a new ArrayList, so the adapter holds its own
                // list.
                ArrayList<CategoryEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).categoryDAO().getAllOrderBySeq());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        singleCategoryList = loadedList;
                        // If the fragment's view was destroyed before the load finished, its
                        // binding is null. The exception is logged instead of crashing the UI
                        // thread.
                        try {
                            notifyDataSetChanged();
                            categoryGridFragment.setListEmptyInfoText(that, context.getString(R.string.string_categoryGridNoCategory));
                        } catch (Exception e) {
                            Log.d("adapter load", e.toString());
                        }
                    }
                });
            }
        });
        thread.start();
    }

    @NonNull
    @Override
    public SingleCategoryGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_category_grid, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleCategoryGridViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleCategoryGridViewHolder holder, int position) {
        CategoryEntity tempCategory = singleCategoryList.get(position);

        holder.binding.categoryGridCategory.setText(tempCategory.name);
        holder.binding.categoryGridCardView.setCardBackgroundColor(tempCategory.btnColor);
        holder.binding.categoryGridCategory.setTextColor(tempCategory.textColor);

        // The title size is applied in sp units, so it follows the user's font scale.
        holder.binding.categoryGridCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.mainViewModel.POSProfile.categoryGridCategoryTitleSize);

        // Both branches set maxLines and ellipsize, so a recycled holder never keeps a setting
        // from an earlier bind.
        if(activity.mainViewModel.POSProfile.categoryGridCategoryTitleTruncate){
            holder.binding.categoryGridCategory.setMaxLines(activity.mainViewModel.POSProfile.categoryGridCategoryTitleMaxLines);
            holder.binding.categoryGridCategory.setEllipsize(TextUtils.TruncateAt.END);
        }else{
            holder.binding.categoryGridCategory.setMaxLines(Integer.MAX_VALUE);
            holder.binding.categoryGridCategory.setEllipsize(null);
        }

        // Converts the profile's dp width to pixels. For example, 120 dp at density 2.0 gives 240
        // px, and at density 1.5 gives 180 px.
        float density = context.getResources().getDisplayMetrics().density;
        int cellWidthDips = activity.mainViewModel.POSProfile.categoryGridCategoryCellWidth; // Your desired cell width in dp

        int cellWidthPixels = Math.round(cellWidthDips * density);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Params are only reassigned when the width differs, which avoids a needless layout
        // request. Null params are left alone.
        if (layoutParams != null && layoutParams.width != cellWidthPixels) {
            layoutParams.width = cellWidthPixels;
            holder.itemView.setLayoutParams(layoutParams);
        }


        // Check if the item is in the category picked list
        Iterator<CategoryPicked> itr = categoryGridFragment.categoryPicked.iterator();
        boolean isItemInPickedList = false;

        while (itr.hasNext()) {
            CategoryPicked item = itr.next();
            // Matches on the category key, not the display name, and the first match's count is
            // shown.
            if (item.category.equals(tempCategory.category)) {
                // If the item is in the picked list, update count and make UI visible
                holder.binding.categoryGridCountCardView.setVisibility(View.VISIBLE);
                holder.binding.categoryGridCountTextView.setText(String.valueOf(item.count));
                isItemInPickedList = true;
                break;
            }
        }

        if (!isItemInPickedList) {
            // If the item is not in the picked list, hide UI elements
            holder.binding.categoryGridCountCardView.setVisibility(View.GONE);
        }

        // The bundle keys "Category" and "CategoryName" are the ones ProductGridFragment.onCreate
        // reads.
        holder.binding.getRoot().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("Category", tempCategory.category);
            bundle.putString("CategoryName", tempCategory.name);

            if (activity.bigScreen) {
                ProductGridFragment productGridFragment = new ProductGridFragment();
                productGridFragment.setArguments(bundle);
                FragmentTransaction transaction = categoryGridFragment.getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.billing_fragmentContainer, productGridFragment);
                transaction.commit();
            } else {
                // Pops back to the category grid without removing it and saves the state of what
                // is popped. The category grid stays beneath the product grid.
                activity.navController.navigate(R.id.nav_productGrid, bundle, new NavOptions.Builder()
                        .setPopUpTo(R.id.nav_categoryGrid, false, true).build());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The RecyclerView can ask for the count before the load finishes, so a null list reports
        // zero.
        if (singleCategoryList == null) {
            singleCategoryList = new ArrayList<>();
        }
        return singleCategoryList.size();
    }

}
