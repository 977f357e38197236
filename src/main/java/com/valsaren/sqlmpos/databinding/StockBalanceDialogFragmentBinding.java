/*
 * Binds the stock_balance_dialog_fragment layout: a LinearLayout root holding a close Button and a
 * FrameLayout container. inflate creates the layout and calls bind, which resolves both children
 * by ID or throws naming the first absent one. The binding keeps the views in final fields for the
 * dialog code to use through its getters.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class StockBalanceDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button stockBalanceDialogFragmentCloseBtn;

  @NonNull
  public final FrameLayout stockBalanceDialogFragmentFragmentContainer;

  private StockBalanceDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button stockBalanceDialogFragmentCloseBtn,
      @NonNull FrameLayout stockBalanceDialogFragmentFragmentContainer) {
    this.rootView = rootView;
    this.stockBalanceDialogFragmentCloseBtn = stockBalanceDialogFragmentCloseBtn;
    this.stockBalanceDialogFragmentFragmentContainer = stockBalanceDialogFragmentFragmentContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBalanceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockBalanceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false and attaching is done by hand below, so the value
    // handed to bind is always the inflated layout's own root, not the parent. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.stock_balance_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockBalanceDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that leaving the block early keeps the ID of the view
    // that was not found. The close button is checked first, then the container.
    missingId: {
      id = R.id.stockBalanceDialogFragment_closeBtn;
      Button stockBalanceDialogFragmentCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockBalanceDialogFragmentCloseBtn == null) {
        break missingId;
      }

      id = R.id.stockBalanceDialogFragment_fragmentContainer;
      FrameLayout stockBalanceDialogFragmentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockBalanceDialogFragmentFragmentContainer == null) {
        break missingId;
      }

      // Only reached once both lookups succeed. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new StockBalanceDialogFragmentBinding((LinearLayout) rootView,
          stockBalanceDialogFragmentCloseBtn, stockBalanceDialogFragmentFragmentContainer);
    }
    // The resource name of the last ID tried is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
