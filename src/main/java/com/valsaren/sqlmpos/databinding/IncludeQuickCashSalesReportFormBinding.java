/*
 * Holds references to the quick cash-sales report form: a CardView root with a mode spinner and a
 * generate button. Both inflate overloads inflate include_quick_cash_sales_report_form and hand
 * the root to bind. bind finds the two children by id, casts the root into its own field, and
 * throws a NullPointerException naming the first missing id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class IncludeQuickCashSalesReportFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button quickCashSalesGenerateBtn;

  @NonNull
  public final Spinner quickCashSalesModeSpinner;

  /**
   * Filled by casting the root view rather than by an id lookup, so it is the same CardView that
   * getRoot() returns.
   */
  @NonNull
  public final CardView quickCashSalesReportFormRoot;

  private IncludeQuickCashSalesReportFormBinding(@NonNull CardView rootView,
      @NonNull Button quickCashSalesGenerateBtn, @NonNull Spinner quickCashSalesModeSpinner,
      @NonNull CardView quickCashSalesReportFormRoot) {
    this.rootView = rootView;
    this.quickCashSalesGenerateBtn = quickCashSalesGenerateBtn;
    this.quickCashSalesModeSpinner = quickCashSalesModeSpinner;
    this.quickCashSalesReportFormRoot = quickCashSalesReportFormRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuickCashSalesReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuickCashSalesReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_quick_cash_sales_report_form, parent, false);
    // When attachToParent is true, parent must be non-null, because the inflater itself never
    // attaches and this addView does the attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuickCashSalesReportFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks past the return to the throw below, with id still naming the view that
    // failed.
    missingId: {
      id = R.id.quickCashSales_generateBtn;
      Button quickCashSalesGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickCashSalesGenerateBtn == null) {
        break missingId;
      }

      id = R.id.quickCashSales_modeSpinner;
      Spinner quickCashSalesModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (quickCashSalesModeSpinner == null) {
        break missingId;
      }

      // Runs only after both lookups pass, so a root that is not a CardView fails with a
      // ClassCastException, not the missing-view message.
      CardView quickCashSalesReportFormRoot = (CardView) rootView;

      return new IncludeQuickCashSalesReportFormBinding((CardView) rootView,
          quickCashSalesGenerateBtn, quickCashSalesModeSpinner, quickCashSalesReportFormRoot);
    }
    // With both views absent, the generate button is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
