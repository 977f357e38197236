/*
 * Connects the fragment_stock_group_mgmt layout to typed fields: an add button, an empty-state
 * text, a linear layout, a title text and a recycler view. inflate creates the tree and hands its
 * root to bind. bind resolves the five children by id and returns an instance through the private
 * constructor, or throws naming the first id it could not find. The root must be a FrameLayout.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentStockGroupMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button stockGroupMgmtAddStockGroupBtn;

  @NonNull
  public final TextView stockGroupMgmtEmptyText;

  @NonNull
  public final LinearLayout stockGroupMgmtLinearLayout;

  @NonNull
  public final TextView stockGroupMgmtPriceTagTitle;

  /**
   * Only the view is bound; nothing here sets an adapter on it.
   */
  @NonNull
  public final RecyclerView stockGroupMgmtRecyclerView;

  private FragmentStockGroupMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button stockGroupMgmtAddStockGroupBtn, @NonNull TextView stockGroupMgmtEmptyText,
      @NonNull LinearLayout stockGroupMgmtLinearLayout,
      @NonNull TextView stockGroupMgmtPriceTagTitle,
      @NonNull RecyclerView stockGroupMgmtRecyclerView) {
    this.rootView = rootView;
    this.stockGroupMgmtAddStockGroupBtn = stockGroupMgmtAddStockGroupBtn;
    this.stockGroupMgmtEmptyText = stockGroupMgmtEmptyText;
    this.stockGroupMgmtLinearLayout = stockGroupMgmtLinearLayout;
    this.stockGroupMgmtPriceTagTitle = stockGroupMgmtPriceTagTitle;
    this.stockGroupMgmtRecyclerView = stockGroupMgmtRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, so the caller gets the container type without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentStockGroupMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockGroupMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for building layout params; attachToRoot is false so attaching happens
    // solely through addView below.
    View root = inflater.inflate(R.layout.fragment_stock_group_mgmt, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockGroupMgmtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id names it in the error.
    int id;
    // Each null lookup breaks out of this labeled block to the error path, with id still set to
    // the child that was missing.
    missingId: {
      id = R.id.stockGroupMgmt_addStockGroupBtn;
      Button stockGroupMgmtAddStockGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupMgmtAddStockGroupBtn == null) {
        break missingId;
      }

      id = R.id.stockGroupMgmt_emptyText;
      TextView stockGroupMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupMgmtEmptyText == null) {
        break missingId;
      }

      // The lookup order is fixed, so with several children absent only the first, e.g. the add
      // button before this layout, appears in the message.
      id = R.id.stockGroupMgmt_LinearLayout;
      LinearLayout stockGroupMgmtLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupMgmtLinearLayout == null) {
        break missingId;
      }

      id = R.id.stockGroupMgmt_priceTagTitle;
      TextView stockGroupMgmtPriceTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupMgmtPriceTagTitle == null) {
        break missingId;
      }

      id = R.id.stockGroupMgmt_recyclerView;
      RecyclerView stockGroupMgmtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupMgmtRecyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other type throws a ClassCastException here.
      return new FragmentStockGroupMgmtBinding((FrameLayout) rootView,
          stockGroupMgmtAddStockGroupBtn, stockGroupMgmtEmptyText, stockGroupMgmtLinearLayout,
          stockGroupMgmtPriceTagTitle, stockGroupMgmtRecyclerView);
    }
    // The int id is turned into its package:type/entry name so the NullPointerException below
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
