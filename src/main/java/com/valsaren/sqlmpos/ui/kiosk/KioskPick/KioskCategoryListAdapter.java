/*
 * Drives the category column of the kiosk split mode. One background load reads every category and
 * its product codes. The UI thread then publishes the list, seeds per-category quantity badges
 * from the current picked list, and selects the first category. Later cart changes arrive through
 * applyPickedList, which recomputes badges in memory from the cached code sets and notifies only
 * the rows whose total changed. Row clicks move selectedPosition, which onBindViewHolder draws as
 * a highlight, and tell KioskPickFragment which category to show.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Adapter for kiosk category list in split mode.
 */
public class KioskCategoryListAdapter extends RecyclerView.Adapter<KioskCategoryListAdapter.ViewHolder> {
  private final Context context;
  private final LayoutInflater inflater;
  private final MainActivity activity;
  private final KioskPickFragment kioskPickFragment;
  /**
   * Starts empty, so getItemCount is 0 until the background load replaces it.
   */
  private ArrayList<CategoryEntity> categoryList;
  /**
   * Starts at 0 to match the first category that the load auto-selects.
   */
  private int selectedPosition = 0; // Default select first category
  // Category -> set of product codes (from category_product). Used to compute cart qty per category without re-querying DB.
  private final Map<String, HashSet<String>> categoryProductCodes = new HashMap<>();
  // category → last displayed quantity (used for diff-update)
  private final Map<String, Double> lastCategoryQuantities = new HashMap<>();

  public KioskCategoryListAdapter(Context context, MainActivity activity, KioskPickFragment kioskPickFragment) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.activity = activity;
    this.kioskPickFragment = kioskPickFragment;
    this.categoryList = new ArrayList<>();

    // Load all category-product mappings once on a background thread; count computation is done locally after.
    new Thread(new Runnable() {
      public void run() {
        ArrayList<CategoryEntity> list = new ArrayList<>(PosSysDatabase.getInstance(context).categoryDAO().getAllOrderBySeq());
        // Build category -> HashSet<productCode> map (one DB call per category, all on background thread)
        Map<String, HashSet<String>> localCategoryProductCodes = new HashMap<>();
        for (CategoryEntity category : list) {
          // One query for the categories plus one per category for its products, e.g. 8 categories
          // cost 9 queries, all off the UI thread.
          ArrayList<CategoryProductEntity> cpList = new ArrayList<>(PosSysDatabase.getInstance(context).categoryProductDAO().getByCategoryOrderBySeq(category.category));
          HashSet<String> codes = new HashSet<>();
          for (CategoryProductEntity cp : cpList) {
            codes.add(cp.product);
          }
          localCategoryProductCodes.put(category.category, codes);
        }

        activity.runOnUiThread(new Runnable() {
          public void run() {
            // Results are built in locals on the worker thread and only copied into the fields
            // inside this UI-thread runnable, so onBindViewHolder, which reads them, never sees a
            // half-built map.
            categoryList = list;
            // Store category->product code sets for later applyPickedList calls
            categoryProductCodes.clear();
            categoryProductCodes.putAll(localCategoryProductCodes);
            // Reset the cached quantities before recomputing them
            lastCategoryQuantities.clear();
            // Compute initial counts using the already-loaded local map and current cart
            ArrayList<ProductEntity> cartList = kioskPickFragment.getViewModel().getProductPickedList().getValue();
            if (cartList != null) {
              for (CategoryEntity category : list) {
                HashSet<String> codes = localCategoryProductCodes.get(category.category);
                if (codes == null) continue;
                double countDifference = 0;
                for (ProductEntity entry : cartList) {
                  if (entry.product != null && codes.contains(entry.product)) {
                    countDifference = Arith.add(countDifference, entry.qoh);
                  }
                }
                // Only positive totals are cached; a category absent from the map reads as zero
                // and shows no badge.
                if (countDifference > 0) {
                  lastCategoryQuantities.put(category.category, countDifference);
                }
              }
            }
            notifyDataSetChanged();
            // Auto-select first category on load
            if (!categoryList.isEmpty()) {
              // Passes the first category to the fragment; selectedPosition already points at row
              // 0, so the highlight agrees with it.
              kioskPickFragment.selectCategoryForSplitMode(categoryList.get(0).category, categoryList.get(0).name);
            }
          }
        });
      }
    }).start();
  }

  /**
   * Bulk update all category badges from a fully-loaded cart list — pure in-memory, no DB I/O.
   */
  public void applyPickedList(final List<ProductEntity> cartList) {
    // Before the load completes the maps are empty and the call is ignored; the load itself then
    // seeds the badges from the cart as it stands at that moment.
    if (categoryList == null || categoryList.isEmpty() || categoryProductCodes.isEmpty()) return;
    for (int i = 0; i < categoryList.size(); i++) {
      CategoryEntity category = categoryList.get(i);
      final HashSet<String> codes = categoryProductCodes.get(category.category);
      if (codes == null) continue;
      double count = 0;
      // A null cart counts as empty, so every category's total becomes 0 and any cached badge is
      // removed.
      if (cartList != null) {
        for (ProductEntity entry : cartList) {
          if (entry.product != null && codes.contains(entry.product)) {
            count = Arith.add(count, entry.qoh);
          }
        }
      }
      // Compares with the cached total using a tolerance so tiny floating-point differences do not
      // trigger redraws; e.g. cached 2 and new 3 refreshes row i, while cached 2 and new 2.000001
      // leaves it alone.
      if (Math.abs(count - quantityOrZero(lastCategoryQuantities, category.category)) > 0.00001) {
        if (count > 0) {
          lastCategoryQuantities.put(category.category, count);
        } else {
          lastCategoryQuantities.remove(category.category);
        }
        notifyItemChanged(i);
      }
    }
  }

  /**
   * Reads a cached total, treating a missing key as 0.
   */
  private static double quantityOrZero(Map<String, Double> map, String key) {
    Double v = map.get(key);
    return v == null ? 0 : v;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_kiosk_category_list, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    CategoryEntity curCategory = categoryList.get(position);

    // Set category name
    holder.categoryName.setText(curCategory.name);

    // Highlight selected category
    if (position == selectedPosition) {
      holder.itemView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
      holder.categoryName.setTextColor(context.getResources().getColor(R.color.blb_purple));
    } else {
      holder.itemView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
      holder.categoryName.setTextColor(context.getResources().getColor(android.R.color.black));
    }

    // Display count badge using cached quantity (no DB call here)
    final Double count = lastCategoryQuantities.get(curCategory.category);
    // The text is Arith.showQuantity of the total wrapped in parentheses; a null or non-positive
    // total hides the badge.
    if (count != null && count > 0) {
      holder.categoryCount.setText("(" + Arith.showQuantity(count) + ")");
      holder.categoryCount.setVisibility(View.VISIBLE);
    } else {
      holder.categoryCount.setVisibility(View.GONE);
    }

    // Use the holder's current adapter position rather than the bound position.
    holder.itemView.setOnClickListener(v -> {
      int clickedPos = holder.getBindingAdapterPosition();
      if (clickedPos == RecyclerView.NO_POSITION) return; // ignore stale/recycled holders
      // Both the old and the new row are rebound so the highlight moves: the old row turns
      // transparent with black text, the new one white with blb_purple text.
      int oldPos = selectedPosition;
      selectedPosition = clickedPos;
      if (oldPos != RecyclerView.NO_POSITION) {
        notifyItemChanged(oldPos);
      }
      notifyItemChanged(selectedPosition);
      // The category code and name come from the entity captured at bind time, not from
      // clickedPos.
      kioskPickFragment.selectCategoryForSplitMode(curCategory.category, curCategory.name);
    });
  }

  @Override
  public int getItemCount() {
    return categoryList != null ? categoryList.size() : 0;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView categoryName;
    TextView categoryCount;

    /**
     * Looks up category_name and category_count once per inflated row.
     */
    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      categoryName = itemView.findViewById(R.id.category_name);
      categoryCount = itemView.findViewById(R.id.category_count);
    }
  }
}
