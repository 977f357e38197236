/*
 * Fills a grid of category cards for the kiosk pick screen, loading all categories in sequence
 * order on a background thread and publishing them on the UI thread. Each bound card is styled
 * from the POS profile in mainViewModel. When the picked list is non-empty, a fresh thread per
 * bind sums the qoh of picked products in that category for a badge. Tapping a card hands its
 * category code and name to showProductsForCategory.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;
import java.util.HashSet;

public class KioskCategoryGridAdapter extends RecyclerView.Adapter<KioskCategoryGridViewHolder> {
  private final LayoutInflater inflater;

  private final Context context;
  private final MainActivity activity;
  private final KioskPickFragment kioskPickFragment;
  /**
   * Null until the load finishes, unless getItemCount has already replaced it with an empty list;
   * the background result replaces it wholesale.
   */
  public ArrayList<CategoryEntity> singleCategoryList;

  public KioskCategoryGridAdapter(Context context, MainActivity activity, KioskPickFragment kioskPickFragment) {
    this.inflater = LayoutInflater.from(context);
    this.context = context;
    this.activity = activity;
    this.kioskPickFragment = kioskPickFragment;
    KioskCategoryGridAdapter that = this;

    new Thread(new Runnable() {
      public void run() {
        ArrayList<CategoryEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).categoryDAO().getAllOrderBySeq());

        activity.runOnUiThread(new Runnable() {
          public void run() {
            // Swapped on the UI thread just before notifyDataSetChanged so the list and the
            // notification stay in step; any exception from these calls is logged, not rethrown.
            singleCategoryList = loadedList;
            try {
              notifyDataSetChanged();
              kioskPickFragment.setListEmptyInfoText(that, context.getString(R.string.string_categoryGridNoCategory));
            } catch (Exception e) {
              Log.d("adapter load", e.toString());
            }
          }
        });
      }
    }).start();
  }

  @NonNull
  @Override
  public KioskCategoryGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View currentView = inflater.inflate(R.layout.single_category_grid, parent, false);
    return new KioskCategoryGridViewHolder(currentView, context);
  }

  @Override
  public void onBindViewHolder(@NonNull KioskCategoryGridViewHolder holder, int position) {
    CategoryEntity curCategoryEntity = singleCategoryList.get(position);

    holder.binding.categoryGridCategory.setText(curCategoryEntity.name);

    holder.binding.categoryGridCardView.setCardBackgroundColor(curCategoryEntity.btnColor);
    holder.binding.categoryGridCategory.setTextColor(curCategoryEntity.textColor);
    holder.binding.categoryGridCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.mainViewModel.POSProfile.categoryGridCategoryTitleSize);
    // With truncation on, titles are capped at the profile's max lines with a trailing ellipsis;
    // otherwise the line cap and ellipsis left by a recycled holder are cleared.
    if (activity.mainViewModel.POSProfile.categoryGridCategoryTitleTruncate) {
      holder.binding.categoryGridCategory.setMaxLines(activity.mainViewModel.POSProfile.categoryGridCategoryTitleMaxLines);
      holder.binding.categoryGridCategory.setEllipsize(TextUtils.TruncateAt.END);
    } else {
      holder.binding.categoryGridCategory.setMaxLines(Integer.MAX_VALUE);
      holder.binding.categoryGridCategory.setEllipsize(null);
    }
    int iWidthDip = activity.mainViewModel.POSProfile.categoryGridCategoryCellWidth;
    // Converts the profile's dip width to pixels, e.g. 120 dip at density 2.0 gives 240 px; the
    // layout params are only reassigned when the width differs.
    int iWidthPx = Math.round(iWidthDip * context.getResources().getDisplayMetrics().density);
    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
    if (layoutParams != null && layoutParams.width != iWidthPx) {
      layoutParams.width = iWidthPx;
      holder.itemView.setLayoutParams(layoutParams);
    }

    ArrayList<ProductEntity> productPickedList = kioskPickFragment.getViewModel().getProductPickedList().getValue();
    // Tags the holder with the category it now shows; the background count below checks this tag
    // and drops its result if the holder was rebound meanwhile.
    holder.itemView.setTag(curCategoryEntity);

    if (productPickedList != null && !productPickedList.isEmpty()) {
      new Thread(new Runnable() {
        public void run() {
          ArrayList<CategoryProductEntity> curCategoryProductList = new ArrayList<>(PosSysDatabase.getInstance(context).categoryProductDAO().getByCategoryOrderBySeq(curCategoryEntity.category));

          HashSet<String> curCategoryProductCodeSet = new HashSet<>();
          for (CategoryProductEntity entry : curCategoryProductList) {
            curCategoryProductCodeSet.add(entry.product);
          }

          double countDifference = 0;
          // Sums qoh of picked entries whose product code is in this category's set, e.g. two
          // matching entries with qoh 2 and 1.5 give 3.5.
          for (ProductEntity entry : productPickedList) {
            if (curCategoryProductCodeSet.contains(entry.product)) {
              countDifference = Arith.add(countDifference, entry.qoh);
            }
          }

          double finalCountDifference = countDifference; // anonymous class requires it

          activity.runOnUiThread(new Runnable() {
            public void run() {
              if (holder.itemView.getTag() != curCategoryEntity) {
                return;
              }
              // Only a positive total shows the badge; zero or negative hides it.
              if (finalCountDifference > 0) {
                holder.binding.categoryGridCountCardView.setVisibility(View.VISIBLE);

                holder.binding.categoryGridCountTextView.setText(Arith.showQuantity(finalCountDifference));
              } else {
                holder.binding.categoryGridCountCardView.setVisibility(View.GONE);
              }
            }
          });
        }
      }).start();
    } else {
      // With nothing picked, the badge is hidden at once without starting a thread.
      holder.binding.categoryGridCountCardView.setVisibility(View.GONE);
    }

    holder.binding.getRoot().setOnClickListener(view -> {
      kioskPickFragment.showProductsForCategory(curCategoryEntity.category, curCategoryEntity.name);
    });
  }

  @Override
  public int getItemCount() {
    // If this is called before the load completes, an empty list is substituted so the count is 0
    // rather than a NullPointerException.
    if (singleCategoryList == null) {
      singleCategoryList = new ArrayList<>();
    }
    return singleCategoryList.size();
  }
}
