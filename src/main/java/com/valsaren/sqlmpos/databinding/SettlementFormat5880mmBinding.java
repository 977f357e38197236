/*
 * Holds typed references to the views of the settlement_format_58_80mm layout, whose root is a
 * LinearLayout, so callers can fill its fifty child views without looking each one up again. Both
 * inflate overloads build the view tree and pass its root to bind, and bind can also be called
 * directly on a tree already inflated from the same layout. bind finds each child by id in a fixed
 * order and builds the holder only when every lookup succeeds. The first absent id ends binding
 * with a NullPointerException naming that id, and a view of the wrong class ends it with a
 * ClassCastException. A built holder keeps no other state: every field is final, so its references
 * never change.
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

import com.valsaren.sqlmpos.R;

/**
 * Silences every warning for the class body; annotations of this kind have no effect at run time.
 */
@SuppressWarnings("all")
public final class SettlementFormat5880mmBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, stored after a cast to LinearLayout and handed out by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set only by the private constructor, which bind calls only
   * after every lookup has returned a view, so no field of a built instance is null.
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

  /**
   * The field and its id share this spelling, settlement_cashColection; bind refers to the id
   * through R, so renaming the id in the layout means changing the lookup in bind or the class no
   * longer compiles.
   */
  @NonNull
  public final TextView settlementCashColection;

  /**
   * Typed as LinearLayout because bind assigns its lookup to a LinearLayout variable; if the
   * layout puts another view class under this id, bind fails with a ClassCastException at that
   * assignment.
   */
  @NonNull
  public final LinearLayout settlementCashDrawerRecordsSection;

  @NonNull
  public final TextView settlementCloseCashier;

  @NonNull
  public final TextView settlementClosedtime;

  /**
   * The only RecyclerView in the holder; the binding finds it but sets no adapter or layout
   * manager, so no rows appear until the caller supplies both.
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

  /**
   * A second LinearLayout container, held so callers can change its children or visibility; bind
   * checks only that it exists, not what it contains.
   */
  @NonNull
  public final LinearLayout settlementNoPaddingContent;

  @NonNull
  public final TextView settlementOpenBalance;

  @NonNull
  public final TextView settlementOpenCashier;

  @NonNull
  public final TextView settlementOpentime;

  @NonNull
  public final TextView settlementRegisterNo;

  @NonNull
  public final TextView settlementSalesExcludedTax;

  @NonNull
  public final TextView settlementTaxAmount;

  /**
   * The holder never writes text into any of these TextViews, so every label and value shows what
   * the layout supplies until a caller sets it.
   */
  @NonNull
  public final TextView settlementTitle;

  @NonNull
  public final TextView settlementTitleCashCollection;

  @NonNull
  public final TextView settlementTitleCashDrawer;

  @NonNull
  public final TextView settlementTitleCloseCashier;

  @NonNull
  public final TextView settlementTitleClosedtime;

  @NonNull
  public final TextView settlementTitleCollectedPaymentEachAmount;

  @NonNull
  public final TextView settlementTitleCounterID;

  @NonNull
  public final TextView settlementTitleDrawerBalnce;

  @NonNull
  public final TextView settlementTitleDuration;

  @NonNull
  public final TextView settlementTitleManualInOut;

  @NonNull
  public final TextView settlementTitleOpenBalance;

  @NonNull
  public final TextView settlementTitleOpenCashier;

  @NonNull
  public final TextView settlementTitleOpentime;

  @NonNull
  public final TextView settlementTitlePaymentType;

  @NonNull
  public final TextView settlementTitleSalesExcludedTax;

  @NonNull
  public final TextView settlementTitleSalesSummary;

  @NonNull
  public final TextView settlementTitleTaxAmount;

  @NonNull
  public final TextView settlementTitleTaxSummary;

  @NonNull
  public final TextView settlementTitleTotalCollectionPayment;

  @NonNull
  public final TextView settlementTitleTotalEarn;

  @NonNull
  public final TextView settlementTitleTotalSales;

  @NonNull
  public final TextView settlementTitleTotalSalesIncludedTax;

  @NonNull
  public final TextView settlementTitleVoidAmount;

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
   * Private, so bind is the only way to get an instance. It stores each argument as given and
   * checks none of them, relying on bind to have rejected nulls. Argument order must match the
   * call in bind exactly: 47 of the arguments are TextView, so swapping two of them still compiles
   * but wires the wrong view to a field.
   */
  private SettlementFormat5880mmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settlementAddr1, @NonNull TextView settlementAddr2,
      @NonNull TextView settlementAddr3, @NonNull TextView settlementAddr4,
      @NonNull TextView settlementAddr5, @NonNull TextView settlementCashColection,
      @NonNull LinearLayout settlementCashDrawerRecordsSection,
      @NonNull TextView settlementCloseCashier, @NonNull TextView settlementClosedtime,
      @NonNull RecyclerView settlementCollPMRecyclerView, @NonNull TextView settlementCompanyName,
      @NonNull TextView settlementCounterID, @NonNull TextView settlementDrawerBalance,
      @NonNull TextView settlementDuration, @NonNull TextView settlementManualInOut,
      @NonNull LinearLayout settlementNoPaddingContent, @NonNull TextView settlementOpenBalance,
      @NonNull TextView settlementOpenCashier, @NonNull TextView settlementOpentime,
      @NonNull TextView settlementRegisterNo, @NonNull TextView settlementSalesExcludedTax,
      @NonNull TextView settlementTaxAmount, @NonNull TextView settlementTitle,
      @NonNull TextView settlementTitleCashCollection, @NonNull TextView settlementTitleCashDrawer,
      @NonNull TextView settlementTitleCloseCashier, @NonNull TextView settlementTitleClosedtime,
      @NonNull TextView settlementTitleCollectedPaymentEachAmount,
      @NonNull TextView settlementTitleCounterID, @NonNull TextView settlementTitleDrawerBalnce,
      @NonNull TextView settlementTitleDuration, @NonNull TextView settlementTitleManualInOut,
      @NonNull TextView settlementTitleOpenBalance, @NonNull TextView settlementTitleOpenCashier,
      @NonNull TextView settlementTitleOpentime, @NonNull TextView settlementTitlePaymentType,
      @NonNull TextView settlementTitleSalesExcludedTax,
      @NonNull TextView settlementTitleSalesSummary, @NonNull TextView settlementTitleTaxAmount,
      @NonNull TextView settlementTitleTaxSummary,
      @NonNull TextView settlementTitleTotalCollectionPayment,
      @NonNull TextView settlementTitleTotalEarn, @NonNull TextView settlementTitleTotalSales,
      @NonNull TextView settlementTitleTotalSalesIncludedTax,
      @NonNull TextView settlementTitleVoidAmount,
      @NonNull TextView settlementTotalCollectionPayment, @NonNull TextView settlementTotalEarn,
      @NonNull TextView settlementTotalSales, @NonNull TextView settlementTotalSalesIncludedTax,
      @NonNull TextView settlementVoidAmount) {
    // getRoot returns this reference, so the tree bind was given is the one the caller shows or
    // attaches.
    this.rootView = rootView;
    this.settlementAddr1 = settlementAddr1;
    this.settlementAddr2 = settlementAddr2;
    this.settlementAddr3 = settlementAddr3;
    this.settlementAddr4 = settlementAddr4;
    this.settlementAddr5 = settlementAddr5;
    this.settlementCashColection = settlementCashColection;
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
    this.settlementRegisterNo = settlementRegisterNo;
    this.settlementSalesExcludedTax = settlementSalesExcludedTax;
    this.settlementTaxAmount = settlementTaxAmount;
    this.settlementTitle = settlementTitle;
    this.settlementTitleCashCollection = settlementTitleCashCollection;
    this.settlementTitleCashDrawer = settlementTitleCashDrawer;
    this.settlementTitleCloseCashier = settlementTitleCloseCashier;
    this.settlementTitleClosedtime = settlementTitleClosedtime;
    this.settlementTitleCollectedPaymentEachAmount = settlementTitleCollectedPaymentEachAmount;
    this.settlementTitleCounterID = settlementTitleCounterID;
    this.settlementTitleDrawerBalnce = settlementTitleDrawerBalnce;
    this.settlementTitleDuration = settlementTitleDuration;
    this.settlementTitleManualInOut = settlementTitleManualInOut;
    this.settlementTitleOpenBalance = settlementTitleOpenBalance;
    this.settlementTitleOpenCashier = settlementTitleOpenCashier;
    this.settlementTitleOpentime = settlementTitleOpentime;
    this.settlementTitlePaymentType = settlementTitlePaymentType;
    this.settlementTitleSalesExcludedTax = settlementTitleSalesExcludedTax;
    this.settlementTitleSalesSummary = settlementTitleSalesSummary;
    this.settlementTitleTaxAmount = settlementTitleTaxAmount;
    this.settlementTitleTaxSummary = settlementTitleTaxSummary;
    this.settlementTitleTotalCollectionPayment = settlementTitleTotalCollectionPayment;
    this.settlementTitleTotalEarn = settlementTitleTotalEarn;
    this.settlementTitleTotalSales = settlementTitleTotalSales;
    this.settlementTitleTotalSalesIncludedTax = settlementTitleTotalSalesIncludedTax;
    this.settlementTitleVoidAmount = settlementTitleVoidAmount;
    this.settlementTotalCollectionPayment = settlementTotalCollectionPayment;
    this.settlementTotalEarn = settlementTotalEarn;
    this.settlementTotalSales = settlementTotalSales;
    this.settlementTotalSalesIncludedTax = settlementTotalSalesIncludedTax;
    this.settlementVoidAmount = settlementVoidAmount;
  }

  /**
   * Narrows ViewBinding.getRoot from View to LinearLayout, so callers can use LinearLayout methods
   * without a cast; every call returns the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree that is added to no parent, so the caller must place getRoot in a
   * container or window before it can be shown.
   */
  @NonNull
  public static SettlementFormat5880mmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so its own layout_ attributes have
    // no effect.
    return inflate(inflater, null, false);
  }

  /**
   * Shared path for both inflate overloads: inflate the layout, optionally attach it, then bind.
   * Passing a parent with attachToParent false applies that parent's layout params now and leaves
   * the caller to add the root later.
   */
  @NonNull
  public static SettlementFormat5880mmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater take layout params for the root from parent, and
    // returns the layout root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.settlement_format_58_80mm, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      // addView with no index appends the root after parent's existing children, using the layout
      // params the inflater produced from parent.
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required view is missing, the exception propagates
    // while root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from settlement_format_58_80mm, not only trees made by inflate here.
   * It makes 50 lookups in a fixed order and either returns a complete holder or throws; it never
   * returns null or a partly filled holder.
   */
  @NonNull
  public static SettlementFormat5880mmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it stays in scope after a break, where it
    // supplies the error message.
    int id;
    // Each step sets id before its lookup, so on a break id names the first view not found; views
    // after it are never checked.
    missingId: {
      // Worked case: if settlement_addr1 is present but settlement_addr2 is not, the second step
      // sets id to R.id.settlement_addr2, gets null and breaks; the remaining 48 ids are never
      // looked up, and the exception names settlement_addr2.
      id = R.id.settlement_addr1;
      // findChildViewById is generic, so the declared type of the variable decides the cast. A
      // view under this id that is not a TextView raises a ClassCastException here rather than a
      // null break.
      TextView settlementAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddr1 == null) {
        break missingId;
      }

      id = R.id.settlement_addr2;
      TextView settlementAddr2 = ViewBindings.findChildViewById(rootView, id);
      // Every failed check breaks out of missingId instead of returning, so all failures reach the
      // single throw at the end of bind.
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

      id = R.id.settlement_CashDrawerRecordsSection;
      // Here the declared type is LinearLayout, so the view with this id must be a LinearLayout or
      // a subclass, or this assignment throws a ClassCastException.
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

      id = R.id.settlement_CollPMRecyclerView;
      // Typed as RecyclerView, so a plain View or any other class under this id fails the cast at
      // this assignment.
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

      id = R.id.settlement_noPaddingContent;
      // Second LinearLayout lookup; the same cast rule applies as for the cash drawer records
      // section above.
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

      id = R.id.settlement_registerNo;
      TextView settlementRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (settlementRegisterNo == null) {
        break missingId;
      }

      id = R.id.settlement_salesExcludedTax;
      TextView settlementSalesExcludedTax = ViewBindings.findChildViewById(rootView, id);
      if (settlementSalesExcludedTax == null) {
        break missingId;
      }

      id = R.id.settlement_taxAmount;
      TextView settlementTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (settlementTaxAmount == null) {
        break missingId;
      }

      // Reordering these steps changes only which missing id is reported first; a complete layout
      // binds the same way in any order.
      id = R.id.settlement_title;
      TextView settlementTitle = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitle == null) {
        break missingId;
      }

      id = R.id.settlement_TitleCashCollection;
      TextView settlementTitleCashCollection = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleCashCollection == null) {
        break missingId;
      }

      id = R.id.settlement_TitleCashDrawer;
      TextView settlementTitleCashDrawer = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleCashDrawer == null) {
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

      id = R.id.settlement_TitleCollectedPaymentEachAmount;
      TextView settlementTitleCollectedPaymentEachAmount = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleCollectedPaymentEachAmount == null) {
        break missingId;
      }

      id = R.id.settlement_TitleCounterID;
      TextView settlementTitleCounterID = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleCounterID == null) {
        break missingId;
      }

      // Spelled as in the layout, settlement_TitleDrawerBalnce; since the R reference must match
      // the resource name exactly, the id and this line have to change together.
      id = R.id.settlement_TitleDrawerBalnce;
      TextView settlementTitleDrawerBalnce = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleDrawerBalnce == null) {
        break missingId;
      }

      id = R.id.settlement_TitleDuration;
      TextView settlementTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleDuration == null) {
        break missingId;
      }

      id = R.id.settlement_TitleManualInOut;
      TextView settlementTitleManualInOut = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleManualInOut == null) {
        break missingId;
      }

      id = R.id.settlement_TitleOpenBalance;
      TextView settlementTitleOpenBalance = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleOpenBalance == null) {
        break missingId;
      }

      id = R.id.settlement_TitleOpenCashier;
      TextView settlementTitleOpenCashier = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleOpenCashier == null) {
        break missingId;
      }

      id = R.id.settlement_TitleOpentime;
      TextView settlementTitleOpentime = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleOpentime == null) {
        break missingId;
      }

      id = R.id.settlement_TitlePaymentType;
      TextView settlementTitlePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitlePaymentType == null) {
        break missingId;
      }

      id = R.id.settlement_TitleSalesExcludedTax;
      TextView settlementTitleSalesExcludedTax = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleSalesExcludedTax == null) {
        break missingId;
      }

      id = R.id.settlement_TitleSalesSummary;
      TextView settlementTitleSalesSummary = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleSalesSummary == null) {
        break missingId;
      }

      id = R.id.settlement_TitleTaxAmount;
      TextView settlementTitleTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleTaxAmount == null) {
        break missingId;
      }

      id = R.id.settlement_TitleTaxSummary;
      TextView settlementTitleTaxSummary = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleTaxSummary == null) {
        break missingId;
      }

      // settlement_TitleTotalCollectionPayment and settlement_totalCollectionPayment are separate
      // ids that differ in the Title part and in letter case; resource names are case-sensitive,
      // so each gets its own lookup and its own field.
      id = R.id.settlement_TitleTotalCollectionPayment;
      TextView settlementTitleTotalCollectionPayment = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleTotalCollectionPayment == null) {
        break missingId;
      }

      id = R.id.settlement_TitleTotalEarn;
      TextView settlementTitleTotalEarn = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleTotalEarn == null) {
        break missingId;
      }

      id = R.id.settlement_TitleTotalSales;
      TextView settlementTitleTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleTotalSales == null) {
        break missingId;
      }

      id = R.id.settlement_TitleTotalSalesIncludedTax;
      TextView settlementTitleTotalSalesIncludedTax = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleTotalSalesIncludedTax == null) {
        break missingId;
      }

      id = R.id.settlement_TitleVoidAmount;
      TextView settlementTitleVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitleVoidAmount == null) {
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

      // Last of the 50 checks; reaching the return below means every local declared above is
      // non-null.
      id = R.id.settlement_voidAmount;
      TextView settlementVoidAmount = ViewBindings.findChildViewById(rootView, id);
      if (settlementVoidAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind only accepts
      // the root of settlement_format_58_80mm.
      return new SettlementFormat5880mmBinding((LinearLayout) rootView, settlementAddr1,
          settlementAddr2, settlementAddr3, settlementAddr4, settlementAddr5,
          settlementCashColection, settlementCashDrawerRecordsSection, settlementCloseCashier,
          settlementClosedtime, settlementCollPMRecyclerView, settlementCompanyName,
          settlementCounterID, settlementDrawerBalance, settlementDuration, settlementManualInOut,
          settlementNoPaddingContent, settlementOpenBalance, settlementOpenCashier,
          settlementOpentime, settlementRegisterNo, settlementSalesExcludedTax, settlementTaxAmount,
          settlementTitle, settlementTitleCashCollection, settlementTitleCashDrawer,
          settlementTitleCloseCashier, settlementTitleClosedtime,
          settlementTitleCollectedPaymentEachAmount, settlementTitleCounterID,
          settlementTitleDrawerBalnce, settlementTitleDuration, settlementTitleManualInOut,
          settlementTitleOpenBalance, settlementTitleOpenCashier, settlementTitleOpentime,
          settlementTitlePaymentType, settlementTitleSalesExcludedTax, settlementTitleSalesSummary,
          settlementTitleTaxAmount, settlementTitleTaxSummary,
          settlementTitleTotalCollectionPayment, settlementTitleTotalEarn,
          settlementTitleTotalSales, settlementTitleTotalSalesIncludedTax,
          settlementTitleVoidAmount, settlementTotalCollectionPayment, settlementTotalEarn,
          settlementTotalSales, settlementTotalSalesIncludedTax, settlementVoidAmount);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows the
    // id's name, such as one ending in id/settlement_addr2, instead of a raw integer. id is only
    // ever set from R.id constants in this method.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and of both inflate methods
    // either get a holder whose fields need no null checks or get no holder at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
