/*
 * Connects the fragment_stock_balance_sql layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up nine required children by id and either returns an
 * instance holding them or throws. The constructor is private, so bind is the only way to get an
 * instance, and every field refers to a view found under that same root. Callers reach the
 * children through the public final fields and the whole tree through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentStockBalanceSqlBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than as
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView productStockBalanceEmptyText;

  @NonNull
  public final LinearLayout productStockBalanceListLayout;

  @NonNull
  public final TextView productStockBalanceProduct;

  /**
   * Declared with the com.wang.avi indicator type, so the view at this id in the layout must be of
   * that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView productStockBalanceRefreshAvi;

  @NonNull
  public final Button productStockBalanceRefreshBtn;

  @NonNull
  public final NestedScrollView productStockBalanceScrollView;

  @NonNull
  public final LinearLayout productStockBalanceSummaryPanel;

  @NonNull
  public final TextView productStockBalanceTotalAvailable;

  @NonNull
  public final TextView productStockBalanceTotalQty;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is why each field
   * can be marked NonNull.
   */
  private FragmentStockBalanceSqlBinding(@NonNull FrameLayout rootView,
      @NonNull TextView productStockBalanceEmptyText,
      @NonNull LinearLayout productStockBalanceListLayout,
      @NonNull TextView productStockBalanceProduct,
      @NonNull AVLoadingIndicatorView productStockBalanceRefreshAvi,
      @NonNull Button productStockBalanceRefreshBtn,
      @NonNull NestedScrollView productStockBalanceScrollView,
      @NonNull LinearLayout productStockBalanceSummaryPanel,
      @NonNull TextView productStockBalanceTotalAvailable,
      @NonNull TextView productStockBalanceTotalQty) {
    this.rootView = rootView;
    this.productStockBalanceEmptyText = productStockBalanceEmptyText;
    this.productStockBalanceListLayout = productStockBalanceListLayout;
    this.productStockBalanceProduct = productStockBalanceProduct;
    this.productStockBalanceRefreshAvi = productStockBalanceRefreshAvi;
    this.productStockBalanceRefreshBtn = productStockBalanceRefreshBtn;
    this.productStockBalanceScrollView = productStockBalanceScrollView;
    this.productStockBalanceSummaryPanel = productStockBalanceSummaryPanel;
    this.productStockBalanceTotalAvailable = productStockBalanceTotalAvailable;
    this.productStockBalanceTotalQty = productStockBalanceTotalQty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBalanceSqlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBalanceSqlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // false keeps it unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_stock_balance_sql, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStockBalanceSqlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id names it in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found; only a run where every lookup succeeds reaches the
    // return.
    missingId: {
      // Lookups run in this fixed order, so only the first missing child is reported; with both
      // emptyText and totalQty absent, the message names emptyText.
      id = R.id.productStockBalance_emptyText;
      // The result goes into a typed local, so a view that exists but has a different class fails
      // here with a ClassCastException rather than the missing-view error.
      TextView productStockBalanceEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceEmptyText == null) {
        break missingId;
      }

      id = R.id.productStockBalance_listLayout;
      LinearLayout productStockBalanceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceListLayout == null) {
        break missingId;
      }

      id = R.id.productStockBalance_product;
      TextView productStockBalanceProduct = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceProduct == null) {
        break missingId;
      }

      id = R.id.productStockBalance_refreshAvi;
      AVLoadingIndicatorView productStockBalanceRefreshAvi = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceRefreshAvi == null) {
        break missingId;
      }

      id = R.id.productStockBalance_refreshBtn;
      Button productStockBalanceRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceRefreshBtn == null) {
        break missingId;
      }

      id = R.id.productStockBalance_scrollView;
      NestedScrollView productStockBalanceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceScrollView == null) {
        break missingId;
      }

      id = R.id.productStockBalance_summaryPanel;
      LinearLayout productStockBalanceSummaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceSummaryPanel == null) {
        break missingId;
      }

      id = R.id.productStockBalance_totalAvailable;
      TextView productStockBalanceTotalAvailable = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceTotalAvailable == null) {
        break missingId;
      }

      id = R.id.productStockBalance_totalQty;
      TextView productStockBalanceTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (productStockBalanceTotalQty == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other root type throws
      // here, even when all nine children were found.
      return new FragmentStockBalanceSqlBinding((FrameLayout) rootView,
          productStockBalanceEmptyText, productStockBalanceListLayout, productStockBalanceProduct,
          productStockBalanceRefreshAvi, productStockBalanceRefreshBtn,
          productStockBalanceScrollView, productStockBalanceSummaryPanel,
          productStockBalanceTotalAvailable, productStockBalanceTotalQty);
    }
    // Turns the int id into its full resource name, of the form package:type/entry, so the message
    // shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
