/*
 * Holds references to the cash-sales report form, a CardView holding seven spinners, three
 * buttons, three text views, two text input wrappers with their edit texts, and a radio group with
 * two radio buttons. Both inflate overloads inflate include_cash_sales_report_form and pass the
 * root to bind. bind resolves twenty child ids in field-name order, takes the root itself by
 * casting it, and only then builds the binding through the private constructor. If any id is
 * missing, the first one in that order is reported in a NullPointerException, so an instance never
 * holds a null view.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class IncludeCashSalesReportFormBinding implements ViewBinding {
  /**
   * The same object as cashSalesReportFormRoot; bind passes the one root view into both
   * constructor slots.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Spinner cashSalesCashierSpinner;

  @NonNull
  public final Button cashSalesClearCustomerBtn;

  @NonNull
  public final TextView cashSalesCustomerDisplay;

  @NonNull
  public final Button cashSalesGenerateBtn;

  @NonNull
  public final Spinner cashSalesModeSpinner;

  @NonNull
  public final Spinner cashSalesPaperSpinner;

  /**
   * The product filter is held both as this edit text and as its wrapping layout, so the text can
   * be read directly without going through the layout's getEditText().
   */
  @NonNull
  public final TextInputEditText cashSalesProductFilterEdit;

  @NonNull
  public final TextInputLayout cashSalesProductFilterLayout;

  @NonNull
  public final Spinner cashSalesPromoterSpinner;

  /**
   * Not found by id like the other fields: bind casts the root view itself into this field, so it
   * and getRoot() always refer to the same CardView.
   */
  @NonNull
  public final CardView cashSalesReportFormRoot;

  @NonNull
  public final Button cashSalesSelectCustomerBtn;

  @NonNull
  public final TextView cashSalesSubLabel;

  @NonNull
  public final Spinner cashSalesSubSpinner;

  @NonNull
  public final TextView cashSalesTertiaryLabel;

  @NonNull
  public final Spinner cashSalesTertiarySpinner;

  /**
   * The two radio buttons and their radio group are separate lookups, so any one of them missing
   * fails the whole bind even if the rest are present.
   */
  @NonNull
  public final RadioButton cashSalesTopModeAll;

  @NonNull
  public final RadioGroup cashSalesTopModeRadioGroup;

  @NonNull
  public final RadioButton cashSalesTopModeTopK;

  /**
   * The top-N count input is held both as this edit text and as its wrapping layout below, in the
   * same way as the product filter.
   */
  @NonNull
  public final TextInputEditText cashSalesTopNEdit;

  @NonNull
  public final TextInputLayout cashSalesTopNLayout;

  @NonNull
  public final Spinner cashSalesViewAsSpinner;

  /**
   * Private so that bind is the only caller, which guarantees all twenty-one views were found
   * before any field is set.
   */
  private IncludeCashSalesReportFormBinding(@NonNull CardView rootView,
      @NonNull Spinner cashSalesCashierSpinner, @NonNull Button cashSalesClearCustomerBtn,
      @NonNull TextView cashSalesCustomerDisplay, @NonNull Button cashSalesGenerateBtn,
      @NonNull Spinner cashSalesModeSpinner, @NonNull Spinner cashSalesPaperSpinner,
      @NonNull TextInputEditText cashSalesProductFilterEdit,
      @NonNull TextInputLayout cashSalesProductFilterLayout,
      @NonNull Spinner cashSalesPromoterSpinner, @NonNull CardView cashSalesReportFormRoot,
      @NonNull Button cashSalesSelectCustomerBtn, @NonNull TextView cashSalesSubLabel,
      @NonNull Spinner cashSalesSubSpinner, @NonNull TextView cashSalesTertiaryLabel,
      @NonNull Spinner cashSalesTertiarySpinner, @NonNull RadioButton cashSalesTopModeAll,
      @NonNull RadioGroup cashSalesTopModeRadioGroup, @NonNull RadioButton cashSalesTopModeTopK,
      @NonNull TextInputEditText cashSalesTopNEdit, @NonNull TextInputLayout cashSalesTopNLayout,
      @NonNull Spinner cashSalesViewAsSpinner) {
    this.rootView = rootView;
    this.cashSalesCashierSpinner = cashSalesCashierSpinner;
    this.cashSalesClearCustomerBtn = cashSalesClearCustomerBtn;
    this.cashSalesCustomerDisplay = cashSalesCustomerDisplay;
    this.cashSalesGenerateBtn = cashSalesGenerateBtn;
    this.cashSalesModeSpinner = cashSalesModeSpinner;
    this.cashSalesPaperSpinner = cashSalesPaperSpinner;
    this.cashSalesProductFilterEdit = cashSalesProductFilterEdit;
    this.cashSalesProductFilterLayout = cashSalesProductFilterLayout;
    this.cashSalesPromoterSpinner = cashSalesPromoterSpinner;
    this.cashSalesReportFormRoot = cashSalesReportFormRoot;
    this.cashSalesSelectCustomerBtn = cashSalesSelectCustomerBtn;
    this.cashSalesSubLabel = cashSalesSubLabel;
    this.cashSalesSubSpinner = cashSalesSubSpinner;
    this.cashSalesTertiaryLabel = cashSalesTertiaryLabel;
    this.cashSalesTertiarySpinner = cashSalesTertiarySpinner;
    this.cashSalesTopModeAll = cashSalesTopModeAll;
    this.cashSalesTopModeRadioGroup = cashSalesTopModeRadioGroup;
    this.cashSalesTopModeTopK = cashSalesTopModeTopK;
    this.cashSalesTopNEdit = cashSalesTopNEdit;
    this.cashSalesTopNLayout = cashSalesTopNLayout;
    this.cashSalesViewAsSpinner = cashSalesViewAsSpinner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCashSalesReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCashSalesReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the addView below does it.
    // In that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_cash_sales_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCashSalesReportFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block past the return, leaving id holding the
    // view that was not found for the message below.
    missingId: {
      id = R.id.cashSales_cashierSpinner;
      Spinner cashSalesCashierSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesCashierSpinner == null) {
        break missingId;
      }

      id = R.id.cashSales_clearCustomerBtn;
      Button cashSalesClearCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesClearCustomerBtn == null) {
        break missingId;
      }

      id = R.id.cashSales_customerDisplay;
      TextView cashSalesCustomerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesCustomerDisplay == null) {
        break missingId;
      }

      id = R.id.cashSales_generateBtn;
      Button cashSalesGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesGenerateBtn == null) {
        break missingId;
      }

      id = R.id.cashSales_modeSpinner;
      Spinner cashSalesModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesModeSpinner == null) {
        break missingId;
      }

      id = R.id.cashSales_paperSpinner;
      Spinner cashSalesPaperSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPaperSpinner == null) {
        break missingId;
      }

      id = R.id.cashSales_productFilterEdit;
      TextInputEditText cashSalesProductFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesProductFilterEdit == null) {
        break missingId;
      }

      id = R.id.cashSales_productFilterLayout;
      TextInputLayout cashSalesProductFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesProductFilterLayout == null) {
        break missingId;
      }

      id = R.id.cashSales_promoterSpinner;
      Spinner cashSalesPromoterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPromoterSpinner == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches the root's
      // children and would not match the root itself. The cast sits mid-sequence, so a
      // non-CardView root throws a ClassCastException here: after any earlier missing view has
      // been reported, but before the later lookups run.
      CardView cashSalesReportFormRoot = (CardView) rootView;

      id = R.id.cashSales_selectCustomerBtn;
      Button cashSalesSelectCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesSelectCustomerBtn == null) {
        break missingId;
      }

      id = R.id.cashSales_subLabel;
      TextView cashSalesSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesSubLabel == null) {
        break missingId;
      }

      id = R.id.cashSales_subSpinner;
      Spinner cashSalesSubSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesSubSpinner == null) {
        break missingId;
      }

      id = R.id.cashSales_tertiaryLabel;
      TextView cashSalesTertiaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesTertiaryLabel == null) {
        break missingId;
      }

      id = R.id.cashSales_tertiarySpinner;
      Spinner cashSalesTertiarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesTertiarySpinner == null) {
        break missingId;
      }

      id = R.id.cashSales_topModeAll;
      RadioButton cashSalesTopModeAll = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesTopModeAll == null) {
        break missingId;
      }

      id = R.id.cashSales_topModeRadioGroup;
      RadioGroup cashSalesTopModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesTopModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.cashSales_topModeTopK;
      RadioButton cashSalesTopModeTopK = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesTopModeTopK == null) {
        break missingId;
      }

      id = R.id.cashSales_topNEdit;
      TextInputEditText cashSalesTopNEdit = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesTopNEdit == null) {
        break missingId;
      }

      id = R.id.cashSales_topNLayout;
      TextInputLayout cashSalesTopNLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesTopNLayout == null) {
        break missingId;
      }

      id = R.id.cashSales_viewAsSpinner;
      Spinner cashSalesViewAsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesViewAsSpinner == null) {
        break missingId;
      }

      // Casts the same root again for the private rootView field; by this point the earlier cast
      // has already proved it is a CardView.
      return new IncludeCashSalesReportFormBinding((CardView) rootView, cashSalesCashierSpinner,
          cashSalesClearCustomerBtn, cashSalesCustomerDisplay, cashSalesGenerateBtn,
          cashSalesModeSpinner, cashSalesPaperSpinner, cashSalesProductFilterEdit,
          cashSalesProductFilterLayout, cashSalesPromoterSpinner, cashSalesReportFormRoot,
          cashSalesSelectCustomerBtn, cashSalesSubLabel, cashSalesSubSpinner, cashSalesTertiaryLabel,
          cashSalesTertiarySpinner, cashSalesTopModeAll, cashSalesTopModeRadioGroup,
          cashSalesTopModeTopK, cashSalesTopNEdit, cashSalesTopNLayout, cashSalesViewAsSpinner);
    }
    // getResourceName turns the numeric id into a "package:id/entry" name. For example, if both
    // the sub spinner and the view-as spinner are missing, only the sub spinner is named, because
    // its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
