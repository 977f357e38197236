/*
 * Wraps the fragment_stock_balance view tree in an object with a final field for each of its six
 * looked-up views, so callers skip repeated id lookups. inflate builds the tree and passes its
 * root to bind, which resolves the ids in order and throws NullPointerException naming the first
 * absent one. Otherwise it hands the views to the private constructor, and getRoot returns the
 * root as a FrameLayout.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.valsaren.sqlmpos.R;

public final class FragmentStockBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the com.github.clans.fab button class, not the Material one, so the view under this id
   * must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton productStockBalanceClearAndSettlementButton;

  @NonNull
  public final TextView productStockBalanceEmptyText;

  @NonNull
  public final Button productStockBalanceMaintainStockBtn;

  @NonNull
  public final TextView productStockBalanceProduct;

  @NonNull
  public final RecyclerView productStockBalanceRecyclerView;

  @NonNull
  public final TextView productStockBalanceStockBalance;

  /**
   * Private; only bind calls it, after each view has passed its null check.
   */
  private FragmentStockBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton productStockBalanceClearAndSettlementButton,
      @NonNull TextView productStockBalanceEmptyText,
      @NonNull Button productStockBalanceMaintainStockBtn,
      @NonNull TextView productStockBalanceProduct,
      @NonNull RecyclerView productStockBalanceRecyclerView,
      @NonNull TextView productStockBalanceStockBalance) {
    this.rootView = rootView;
    this.productStockBalanceClearAndSettlementButton = productStockBalanceClearAndSettlementButton;
    this.productStockBalanceEmptyText = productStockBalanceEmptyText;
    this.productStockBalanceMaintainStockBtn = productStockBalanceMaintainStockBtn;
    this.productStockBalanceProduct = productStockBalanceProduct;
    this.productStockBalanceRecyclerView = productStockBalanceRecyclerView;
    this.productStockBalanceStockBalance = productStockBalanceStockBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned View is this layout's own root, which
    // bind casts to FrameLayout; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_stock_balance, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is added before bind runs,
      // so a failed lookup leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is set before its lookup so a break leaves it naming the failing view; with both
      // this button and emptyText missing, the message names this button, since it is looked up
      // first.
      id = R.id.productStockBalance_clearAndSettlementButton;
      FloatingActionButton productStockBalanceClearAndSettlementButton = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceClearAndSettlementButton == null) {
        break missingId;
      }

      id = R.id.productStockBalance_emptyText;
      TextView productStockBalanceEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceEmptyText == null) {
        break missingId;
      }

      id = R.id.productStockBalance_maintainStockBtn;
      Button productStockBalanceMaintainStockBtn = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceMaintainStockBtn == null) {
        break missingId;
      }

      id = R.id.productStockBalance_product;
      TextView productStockBalanceProduct = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceProduct == null) {
        break missingId;
      }

      id = R.id.productStockBalance_recyclerView;
      RecyclerView productStockBalanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.productStockBalance_stockBalance;
      TextView productStockBalanceStockBalance = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceStockBalance == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; no field aliases the root, so a root that
      // is not a FrameLayout throws ClassCastException only at this cast.
      return new FragmentStockBalanceBinding((FrameLayout) rootView,
          productStockBalanceClearAndSettlementButton, productStockBalanceEmptyText,
          productStockBalanceMaintainStockBtn, productStockBalanceProduct,
          productStockBalanceRecyclerView, productStockBalanceStockBalance);
    }
    // id holds the first absent view in lookup order. A missing emptyText view gives "Missing
    // required view with ID: com.valsaren.sqlmpos:id/productStockBalance_emptyText".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both bind and inflate; no binding object is created on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
