/*
 * Wraps the split kiosk pick layout in a typed holder; the layout carries both a category list and
 * a product list next to the cart views. inflate creates the LinearLayout-rooted tree. bind looks
 * up five required children in a fixed order before building the instance through the private
 * constructor. Any missing child aborts with a NullPointerException naming the first absent ID, so
 * callers never receive a partly filled binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentKioskPickSplitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CardView kioskPickCartCardView;

  @NonNull
  public final TextView kioskPickCartTextView;

  /**
   * This is one of two RecyclerView fields; bind checks the category list before the product list.
   */
  @NonNull
  public final RecyclerView kioskPickCategoryList;

  @NonNull
  public final RecyclerView kioskPickProductList;

  private FragmentKioskPickSplitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull CardView kioskPickCartCardView,
      @NonNull TextView kioskPickCartTextView, @NonNull RecyclerView kioskPickCategoryList,
      @NonNull RecyclerView kioskPickProductList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.kioskPickCartCardView = kioskPickCartCardView;
    this.kioskPickCartTextView = kioskPickCartTextView;
    this.kioskPickCategoryList = kioskPickCategoryList;
    this.kioskPickProductList = kioskPickProductList;
  }

  /**
   * Returns the root as a LinearLayout rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKioskPickSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, which leaves adding the root to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskPickSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kiosk_pick_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskPickSplitBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, reported if it is missing.
    @SuppressWarnings("ConstantConditions")
    int id;
    // Lookups run in this order: emptyText, cart card, cart text, category list, product list. If
    // the category and product lists are both missing, only kioskPick_categoryList is reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.kioskPick_cartCardView;
      CardView kioskPickCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickCartCardView == null) {
        break missingId;
      }

      id = R.id.kioskPick_cartTextView;
      TextView kioskPickCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickCartTextView == null) {
        break missingId;
      }

      id = R.id.kioskPick_categoryList;
      // findChildViewById is generic, so its result is cast to RecyclerView on assignment; a view
      // of another class under this ID throws ClassCastException instead of being treated as
      // missing.
      RecyclerView kioskPickCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickCategoryList == null) {
        break missingId;
      }

      id = R.id.kioskPick_productList;
      RecyclerView kioskPickProductList = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickProductList == null) {
        break missingId;
      }

      // The root is cast after all five views are found, so a root of the wrong type surfaces as
      // ClassCastException only once the children check out.
      return new FragmentKioskPickSplitBinding((LinearLayout) rootView, emptyText,
          kioskPickCartCardView, kioskPickCartTextView, kioskPickCategoryList,
          kioskPickProductList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
