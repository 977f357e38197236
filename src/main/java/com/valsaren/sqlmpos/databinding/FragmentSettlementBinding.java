/*
 * Gives typed references to the 38 required views of the fragment_settlement layout so callers
 * need no id lookups of their own. inflate builds the layout from R.layout.fragment_settlement,
 * adds it to a parent if asked, and passes the root to bind. bind looks up each view by id under
 * that root, and only when all are found does it call the private constructor, which stores them
 * in final fields. getRoot returns the LinearLayout root. A view that is not found stops bind with
 * a NullPointerException that names its resource id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

@SuppressWarnings("all")
public final class FragmentSettlementBinding implements ViewBinding {
  /**
   * The layout root; it is private and exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching settlement_ id, for
   * example settlement_addr1 for settlementAddr1; all are final and set once by the constructor.
   */
  @NonNull
  public final TextView settlementAddr1;

  @NonNull
  public final TextView settlementAddr2;

  @NonNull
  public final TextView settlementAddr3;

  @NonNull
  public final TextView settlementAddr4;

  @NonNull
  public final TextView settlementAddr5;

  @NonNull
  public final TextView settlementCashColection;

  @NonNull
  public final MaterialButton settlementCashDrawerRecordsBtn;

  /**
   * This class only holds this container and sets nothing on it; its children are looked up
   * separately by their own ids.
   */
  @NonNull
  public final LinearLayout settlementCashDrawerRecordsSection;

  @NonNull
  public final TextView settlementCloseCashier;

  @NonNull
  public final TextView settlementClosedtime;

  /**
   * Only the view is bound here; no adapter is attached to the RecyclerView by this class.
   */
  @NonNull
  public final RecyclerView settlementCollPMRecyclerView;

  @NonNull
  public final TextView settlementCompanyName;

  @NonNull
  public final TextView settlementCounterID;

  @NonNull
  public final TextView settlementDrawerBalance;

  @NonNull
  public final TextView settlementDuration;

  @NonNull
  public final TextView settlementManualInOut;

  @NonNull
  public final LinearLayout settlementNoPaddingContent;

  @NonNull
  public final TextView settlementOpenBalance;

  @NonNull
  public final TextView settlementOpenCashier;

  @NonNull
  public final TextView settlementOpentime;

  @NonNull
  public final LinearLayout settlementPDFLinearLayout;

  /**
   * This class sets no click listeners on the buttons; callers attach them through these fields.
   */
  @NonNull
  public final MaterialButton settlementPdfBtn;

  @NonNull
  public final MaterialButton settlementPrintBtn;

  @NonNull
  public final TextView settlementRegisterNo;

  @NonNull
  public final MaterialButton settlementReportBtn;

  @NonNull
  public final TextView settlementSalesExcludedTax;

  @NonNull
  public final MaterialButton settlementShareWhatsAppButton;

  @NonNull
  public final TextView settlementShowListEmptyInfoText;

  @NonNull
  public final TextView settlementTaxAmount;

  @NonNull
  public final TextView settlementTitle;

  @NonNull
  public final TextView settlementTitleCloseCashier;

  @NonNull
  public final TextView settlementTitleClosedtime;

  @NonNull
  public final TextView settlementTitleManualInOut;

  @NonNull
  public final TextView settlementTotalCollectionPayment;

  @NonNull
  public final TextView settlementTotalEarn;

  @NonNull
  public final TextView settlementTotalSales;

  @NonNull
  public final TextView settlementTotalSalesIncludedTax;

  @NonNull
  public final TextView settlementVoidAmount;

  /**
   * The constructor is private, so bind is the only way to build a binding, which is why every
   * field can be marked NonNull.
   */
  private FragmentSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settlementAddr1, @NonNull TextView settlementAddr2,
      @NonNull TextView settlementAddr3, @NonNull TextView settlementAddr4,
      @NonNull TextView settlementAddr5, @NonNull TextView settlementCashColection,
      @NonNull MaterialButton settlementCashDrawerRecordsBtn,
      @NonNull LinearLayout settlementCashDrawerRecordsSection,
      @NonNull TextView settlementCloseCashier, @NonNull TextView settlementClosedtime,
      @NonNull RecyclerView settlementCollPMRecyclerView, @NonNull TextView settlementCompanyName,
      @NonNull TextView settlementCounterID, @NonNull TextView settlementDrawerBalance,
      @NonNull TextView settlementDuration, @NonNull TextView settlementManualInOut,
      @NonNull LinearLayout settlementNoPaddingContent, @NonNull TextView settlementOpenBalance,
      @NonNull TextView settlementOpenCashier, @NonNull TextView settlementOpentime,
      @NonNull LinearLayout settlementPDFLinearLayout, @NonNull MaterialButton settlementPdfBtn,
      @NonNull MaterialButton settlementPrintBtn, @NonNull TextView settlementRegisterNo,
      @NonNull MaterialButton settlementReportBtn, @NonNull TextView settlementSalesExcludedTax,
      @NonNull MaterialButton settlementShareWhatsAppButton,
      @NonNull TextView settlementShowListEmptyInfoText, @NonNull TextView settlementTaxAmount,
      @NonNull TextView settlementTitle, @NonNull TextView settlementTitleCloseCashier,
      @NonNull TextView settlementTitleClosedtime, @NonNull TextView settlementTitleManualInOut,
      @NonNull TextView settlementTotalCollectionPayment, @NonNull TextView settlementTotalEarn,
      @NonNull TextView settlementTotalSales, @NonNull TextView settlementTotalSalesIncludedTax,
      @NonNull TextView settlementVoidAmount) {
    // Stores the root as bind passed it, after bind's cast to LinearLayout.
    this.rootView = rootView;
    this.settlementAddr1 = settlementAddr1;
    this.settlementAddr2 = settlementAddr2;
    this.settlementAddr3 = settlementAddr3;
    this.settlementAddr4 = settlementAddr4;
    this.settlementAddr5 = settlementAddr5;
    this.settlementCashColection = settlementCashColection;
    this.settlementCashDrawerRecordsBtn = settlementCashDrawerRecordsBtn;
    this.settlementCashDrawerRecordsSection = settlementCashDrawerRecordsSection;
    this.settlementCloseCashier = settlementCloseCashier;
    this.settlementClosedtime = settlementClosedtime;
    this.settlementCollPMRecyclerView = settlementCollPMRecyclerView;
    this.settlementCompanyName = settlementCompanyName;
    this.settlementCounterID = settlementCounterID;
    this.settlementDrawerBalance = settlementDrawerBalance;
    this.settlementDuration = settlementDuration;
    this.settlementManualInOut = settlementManualInOut;
    this.settlementNoPaddingContent = settlementNoPaddingContent;
    this.settlementOpenBalance = settlementOpenBalance;
    this.settlementOpenCashier = settlementOpenCashier;
    this.settlementOpentime = settlementOpentime;
    this.settlementPDFLinearLayout = settlementPDFLinearLayout;
    this.settlementPdfBtn = settlementPdfBtn;
    this.settlementPrintBtn = settlementPrintBtn;
    this.settlementRegisterNo = settlementRegisterNo;
    this.settlementReportBtn = settlementReportBtn;
    this.settlementSalesExcludedTax = settlementSalesExcludedTax;
    this.settlementShareWhatsAppButton = settlementShareWhatsAppButton;
    this.settlementShowListEmptyInfoText = settlementShowListEmptyInfoText;
    this.settlementTaxAmount = settlementTaxAmount;
    this.settlementTitle = settlementTitle;
    this.settlementTitleCloseCashier = settlementTitleCloseCashier;
    this.settlementTitleClosedtime = settlementTitleClosedtime;
    this.settlementTitleManualInOut = settlementTitleManualInOut;
    this.settlementTotalCollectionPayment = settlementTotalCollectionPayment;
    this.settlementTotalEarn = settlementTotalEarn;
    this.settlementTotalSales = settlementTotalSales;
    this.settlementTotalSalesIncludedTax = settlementTotalSalesIncludedTax;
    // The constructor does no lookups or checks of its own and relies on bind for them.
    this.settlementVoidAmount = settlementVoidAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, so listeners set through the fields stay on the
    // view tree under it.
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached.
   */
  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so its own layout_ attributes have
    // no effect.
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new view tree on every call, so each call gives an independent binding.
   */
  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater take layout params for the root from parent, and
    // returns the layout root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_settlement, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      // Adds root as the last child of parent, using the layout params the inflater took from
      // parent.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is not found the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Can wrap a view inflated elsewhere from fragment_settlement; rootView must be that layout's
   * root so the LinearLayout cast and every lookup succeed.
   */
  @NonNull
  public static FragmentSettlementBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the code after the labeled block reads when a view
    // is not found.
    int id;
    // Each step sets id before its lookup, so on a break id names the first view not found; views
    // after it are never checked.
    missingId: {
      // findChildViewById searches the views below rootView, skipping rootView itself, and returns
      // null when none of them has the id.
      id = R.id.settlement_addr1;
      // The target type comes from the assignment, so a view under this id that is not a TextView
      // fails here with ClassCastException rather than with the NullPointerException below.
      TextView settlementAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddr1 == null) {
        break missingId;
      }

      id = R.id.settlement_addr2;
      TextView settlementAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddr2 == null) {
        break missingId;
      }

      id = R.id.settlement_addr3;
      TextView settlementAddr3 = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddr3 == null) {
        break missingId;
      }

      id = R.id.settlement_addr4;
      TextView settlementAddr4 = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddr4 == null) {
        break missingId;
      }

      id = R.id.settlement_addr5;
      TextView settlementAddr5 = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddr5 == null) {
        break missingId;
      }

      id = R.id.settlement_cashColection;
      TextView settlementCashColection = ViewBindings.findChildViewById(rootView, id);
      if (settlementCashColection == null) {
        break missingId;
      }

      // Typed as MaterialButton, so a plain Button under this id fails at this assignment.
      id = R.id.settlement_cashDrawerRecordsBtn;
      MaterialButton settlementCashDrawerRecordsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settlementCashDrawerRecordsBtn == null) {
        break missingId;
      }

      id = R.id.settlement_CashDrawerRecordsSection;
      LinearLayout settlementCashDrawerRecordsSection = ViewBindings.findChildViewById(rootView, id);
      if (settlementCashDrawerRecordsSection == null) {
        break missingId;
      }

      id = R.id.settlement_closeCashier;
      TextView settlementCloseCashier = ViewBindings.findChildViewById(rootView, id);
      if (settlementCloseCashier == null) {
        break missingId;
      }

      id = R.id.settlement_closedtime;
      TextView settlementClosedtime = ViewBindings.findChildViewById(rootView, id);
      if (settlementClosedtime == null) {
        break missingId;
      }

      // Any RecyclerView subclass under this id also passes.
      id = R.id.settlement_CollPMRecyclerView;
      RecyclerView settlementCollPMRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settlementCollPMRecyclerView == null) {
        break missingId;
      }

      id = R.id.settlement_companyName;
      TextView settlementCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (settlementCompanyName == null) {
        break missingId;
      }

      id = R.id.settlement_counterID;
      TextView settlementCounterID = ViewBindings.findChildViewById(rootView, id);
      if (settlementCounterID == null) {
        break missingId;
      }

      id = R.id.settlement_drawerBalance;
      TextView settlementDrawerBalance = ViewBindings.findChildViewById(rootView, id);
      if (settlementDrawerBalance == null) {
        break missingId;
      }

      id = R.id.settlement_duration;
      TextView settlementDuration = ViewBindings.findChildViewById(rootView, id);
      if (settlementDuration == null) {
        break missingId;
      }

      id = R.id.settlement_manualInOut;
      TextView settlementManualInOut = ViewBindings.findChildViewById(rootView, id);
      if (settlementManualInOut == null) {
        break missingId;
      }

      // The three LinearLayout lookups, here and for the CashDrawerRecordsSection and
      // PDFLinearLayout ids, accept a LinearLayout or a subclass of it.
      id = R.id.settlement_noPaddingContent;
      LinearLayout settlementNoPaddingContent = ViewBindings.findChildViewById(rootView, id);
      if (settlementNoPaddingContent == null) {
        break missingId;
      }

      id = R.id.settlement_openBalance;
      TextView settlementOpenBalance = ViewBindings.findChildViewById(rootView, id);
      if (settlementOpenBalance == null) {
        break missingId;
      }

      id = R.id.settlement_openCashier;
      TextView settlementOpenCashier = ViewBindings.findChildViewById(rootView, id);
      if (settlementOpenCashier == null) {
        break missingId;
      }

      id = R.id.settlement_opentime;
      TextView settlementOpentime = ViewBindings.findChildViewById(rootView, id);
      if (settlementOpentime == null) {
        break missingId;
      }

      id = R.id.settlement_PDFLinearLayout;
      LinearLayout settlementPDFLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settlementPDFLinearLayout == null) {
        break missingId;
      }

      id = R.id.settlement_pdfBtn;
      MaterialButton settlementPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (settlementPdfBtn == null) {
        break missingId;
      }

      id = R.id.settlement_printBtn;
      MaterialButton settlementPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (settlementPrintBtn == null) {
        break missingId;
      }

      id = R.id.settlement_registerNo;
      TextView settlementRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (settlementRegisterNo == null) {
        break missingId;
      }

      id = R.id.settlement_reportBtn;
      MaterialButton settlementReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (settlementReportBtn == null) {
        break missingId;
      }

      id = R.id.settlement_salesExcludedTax;
      TextView settlementSalesExcludedTax = ViewBindings.findChildViewById(rootView, id);
      if (settlementSalesExcludedTax == null) {
        break missingId;
      }

      // Like the other MaterialButton lookups, this checks only that the view is present and has
      // the right type; its text and enabled state come from the layout.
      id = R.id.settlement_shareWhatsAppButton;
      MaterialButton settlementShareWhatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (settlementShareWhatsAppButton == null) {
        break missingId;
      }

      id = R.id.settlement_ShowListEmptyInfoText;
      TextView settlementShowListEmptyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (settlementShowListEmptyInfoText == null) {
        break missingId;
      }

      id = R.id.settlement_taxAmount;
      TextView settlementTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (settlementTaxAmount == null) {
        break missingId;
      }

      // settlement_title and the three settlement_Title ids are separate resources, because
      // resource names are case-sensitive.
      id = R.id.settlement_title;
      TextView settlementTitle = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitle == null) {
        break missingId;
      }

      id = R.id.settlement_TitleCloseCashier;
      TextView settlementTitleCloseCashier = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleCloseCashier == null) {
        break missingId;
      }

      id = R.id.settlement_TitleClosedtime;
      TextView settlementTitleClosedtime = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleClosedtime == null) {
        break missingId;
      }

      id = R.id.settlement_TitleManualInOut;
      TextView settlementTitleManualInOut = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleManualInOut == null) {
        break missingId;
      }

      id = R.id.settlement_totalCollectionPayment;
      TextView settlementTotalCollectionPayment = ViewBindings.findChildViewById(rootView, id);
      if (settlementTotalCollectionPayment == null) {
        break missingId;
      }

      id = R.id.settlement_totalEarn;
      TextView settlementTotalEarn = ViewBindings.findChildViewById(rootView, id);
      if (settlementTotalEarn == null) {
        break missingId;
      }

      id = R.id.settlement_totalSales;
      TextView settlementTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (settlementTotalSales == null) {
        break missingId;
      }

      id = R.id.settlement_totalSalesIncludedTax;
      TextView settlementTotalSalesIncludedTax = ViewBindings.findChildViewById(rootView, id);
      if (settlementTotalSalesIncludedTax == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 38 views were found.
      id = R.id.settlement_voidAmount;
      TextView settlementVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (settlementVoidAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind only accepts
      // the root of fragment_settlement.
      return new FragmentSettlementBinding((LinearLayout) rootView, settlementAddr1,
          settlementAddr2, settlementAddr3, settlementAddr4, settlementAddr5,
          settlementCashColection, settlementCashDrawerRecordsBtn,
          settlementCashDrawerRecordsSection, settlementCloseCashier, settlementClosedtime,
          settlementCollPMRecyclerView, settlementCompanyName, settlementCounterID,
          settlementDrawerBalance, settlementDuration, settlementManualInOut,
          settlementNoPaddingContent, settlementOpenBalance, settlementOpenCashier,
          settlementOpentime, settlementPDFLinearLayout, settlementPdfBtn, settlementPrintBtn,
          settlementRegisterNo, settlementReportBtn, settlementSalesExcludedTax,
          settlementShareWhatsAppButton, settlementShowListEmptyInfoText, settlementTaxAmount,
          settlementTitle, settlementTitleCloseCashier, settlementTitleClosedtime,
          settlementTitleManualInOut, settlementTotalCollectionPayment, settlementTotalEarn,
          settlementTotalSales, settlementTotalSalesIncludedTax, settlementVoidAmount);
    }
    // getResourceName gives package:type/entry, so if settlement_addr3 is not found, the message
    // ends in id/settlement_addr3.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout that lacks a required view, not a null argument, and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
