/*
 * Gives typed access to five views of the single_stock_group layout: three text views, a CardView
 * and an inner LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind, and both paths end in bind. bind finds each child
 * under the root in a fixed order and stops at the first one that is absent. A successful bind
 * returns a binding whose fields are all non-null. A failed one throws NullPointerException
 * carrying the resource name of the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleStockGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleStockGroupCostingMethod;

  @NonNull
  public final CardView singleStockGroupCostingMethodCardView;

  @NonNull
  public final TextView singleStockGroupDescription;

  /**
   * Looked up with findChildViewById, which searches below the root and skips the root itself, so
   * this is never the same object as rootView.
   */
  @NonNull
  public final LinearLayout singleStockGroupLinearLayout;

  @NonNull
  public final TextView singleStockGroupStockGroup;

  private SingleStockGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleStockGroupCostingMethod,
      @NonNull CardView singleStockGroupCostingMethodCardView,
      @NonNull TextView singleStockGroupDescription,
      @NonNull LinearLayout singleStockGroupLinearLayout,
      @NonNull TextView singleStockGroupStockGroup) {
    this.rootView = rootView;
    this.singleStockGroupCostingMethod = singleStockGroupCostingMethod;
    this.singleStockGroupCostingMethodCardView = singleStockGroupCostingMethodCardView;
    this.singleStockGroupDescription = singleStockGroupDescription;
    this.singleStockGroupLinearLayout = singleStockGroupLinearLayout;
    this.singleStockGroupStockGroup = singleStockGroupStockGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root still has to be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleStockGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params of the right type. The
    // single addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.single_stock_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleStockGroupBinding bind(@NonNull View rootView) {
    // The lookup order decides which ID is reported. For example, if both costingMethod and
    // description are absent, the message names costingMethod, because that lookup comes first and
    // the break skips the rest.
    int id;
    missingId: {
      id = R.id.singleStockGroup_costingMethod;
      TextView singleStockGroupCostingMethod = ViewBindings.findChildViewById(rootView, id);
      if (singleStockGroupCostingMethod == null) {
        break missingId;
      }

      id = R.id.singleStockGroup_costingMethodCardView;
      CardView singleStockGroupCostingMethodCardView = ViewBindings.findChildViewById(rootView, id);
      if (singleStockGroupCostingMethodCardView == null) {
        break missingId;
      }

      id = R.id.singleStockGroup_description;
      TextView singleStockGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (singleStockGroupDescription == null) {
        break missingId;
      }

      id = R.id.singleStockGroup_linearLayout;
      LinearLayout singleStockGroupLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleStockGroupLinearLayout == null) {
        break missingId;
      }

      id = R.id.singleStockGroup_stockGroup;
      TextView singleStockGroupStockGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleStockGroupStockGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and this throws ClassCastException if the layout's root
      // has another type, even when every child was found.
      return new SingleStockGroupBinding((LinearLayout) rootView, singleStockGroupCostingMethod,
          singleStockGroupCostingMethodCardView, singleStockGroupDescription,
          singleStockGroupLinearLayout, singleStockGroupStockGroup);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
