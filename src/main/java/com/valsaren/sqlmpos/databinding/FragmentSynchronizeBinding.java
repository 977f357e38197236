/*
 * Binds the views of the fragment_synchronize layout to typed, non-null fields, so callers reach
 * buttons, text views and loading indicators without looking them up themselves. Callers either
 * inflate the layout through an inflate method or pass an already inflated root to bind, and both
 * paths end in bind. bind looks up each child id in a fixed order and stops at the first one it
 * cannot find. Only when every lookup succeeds does it call the private constructor, so a live
 * instance holds all its views, and a missing view becomes a NullPointerException that names its
 * resource entry.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds one public final field per child view that bind looks up, plus the private root. Instances
 * come only from bind, since the constructor is private, so every field is set to a non-null view
 * taken from the same inflated tree. The binding keeps references to the views but does not
 * inflate or change them itself; reading or wiring them is left to the caller.
 */
public final class FragmentSynchronizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. Its type is fixed by
   * the cast in bind, so a layout whose top element is not a FrameLayout fails there with a
   * ClassCastException, not here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.sync_checkBillSettlementBtn. Like every field below, it refers to a view
   * inside rootView's tree, so it stays valid only as long as that tree is the one on screen.
   */
  @NonNull
  public final Button syncCheckBillSettlementBtn;

  /**
   * The two date-pick buttons, this one and the next, are looked up second and third in bind,
   * right after the check button. That order only matters for which id is reported when more than
   * one is missing.
   */
  @NonNull
  public final Button syncDatePickFromButton;

  @NonNull
  public final Button syncDatePickToButton;

  /**
   * This field and the next are the two product-image buttons. Their ids start with an upper-case
   * D and a lower-case d, and bind uses each exact spelling in its R.id lookup.
   */
  @NonNull
  public final Button syncDeleteAllProductImages;

  @NonNull
  public final Button syncDownloadProductImages;

  /**
   * First of the text views whose names begin with syncLastUpdate or syncLastDownload. Each one is
   * paired by name with a syncTitle field further down, so a layout change that drops one half of
   * a pair makes bind fail on the id that is gone.
   */
  @NonNull
  public final TextView syncLastDownloadProductImagesTime;

  @NonNull
  public final TextView syncLastUpdateBarcodeTime;

  @NonNull
  public final TextView syncLastUpdateCategoryProductTime;

  @NonNull
  public final TextView syncLastUpdateCategoryTime;

  @NonNull
  public final TextView syncLastUpdateCustomerTime;

  @NonNull
  public final TextView syncLastUpdatePaymentsTime;

  @NonNull
  public final TextView syncLastUpdatePriceTagTime;

  @NonNull
  public final TextView syncLastUpdateProductTime;

  @NonNull
  public final TextView syncLastUpdatePromotionsTime;

  @NonNull
  public final TextView syncLastUpdateStockGroupTime;

  @NonNull
  public final TextView syncLastUpdateTaxTime;

  @NonNull
  public final TextView syncLastUpdateTemplateTime;

  @NonNull
  public final TextView syncLastUpdateUserTime;

  /**
   * Found under R.id.sync_repostBillSettlementBtn, one of the few buttons here without a matching
   * loading indicator or time label.
   */
  @NonNull
  public final Button syncRepostBillSettlementBtn;

  /**
   * Bound from R.id.sync_TestServerConnections; despite the name lacking a Btn suffix, the field
   * type is Button, and bind assigns it straight from findChildViewById without a separate check
   * of the view's class.
   */
  @NonNull
  public final Button syncTestServerConnections;

  /**
   * First of the title text views that label the syncLast fields above. Each title field name is
   * its partner's name with Title inserted after sync, for example syncTitleLastUpdateTaxTime
   * beside syncLastUpdateTaxTime.
   */
  @NonNull
  public final TextView syncTitleLastDownloadProductImagesTime;

  @NonNull
  public final TextView syncTitleLastUpdateBarcodeTime;

  @NonNull
  public final TextView syncTitleLastUpdateCategoryProductTime;

  @NonNull
  public final TextView syncTitleLastUpdateCategoryTime;

  @NonNull
  public final TextView syncTitleLastUpdateCustomerTime;

  @NonNull
  public final TextView syncTitleLastUpdatePaymentsTime;

  @NonNull
  public final TextView syncTitleLastUpdatePriceTagTime;

  @NonNull
  public final TextView syncTitleLastUpdateProductTime;

  @NonNull
  public final TextView syncTitleLastUpdatePromotionsTime;

  @NonNull
  public final TextView syncTitleLastUpdateStockGroupTime;

  @NonNull
  public final TextView syncTitleLastUpdateTaxTime;

  @NonNull
  public final TextView syncTitleLastUpdateTemplateTime;

  @NonNull
  public final TextView syncTitleLastUpdateUserTime;

  /**
   * Single button with no indicator or label partner, checked in bind just before the first
   * indicator lookup.
   */
  @NonNull
  public final Button syncUpdateAllBtn;

  /**
   * From here to the end, fields come in indicator and button pairs for twelve names: Barcode,
   * Category, CategoryProduct, Customer, Payments, PriceTag, Product, Promotions, StockGroup, Tax,
   * Template and User. Each indicator id ends in _avi, and bind looks up the indicator before the
   * button of the same name.
   */
  @NonNull
  public final AVLoadingIndicatorView syncUpdateBarcodeAvi;

  @NonNull
  public final Button syncUpdateBarcodeBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdateCategoryAvi;

  @NonNull
  public final Button syncUpdateCategoryBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdateCategoryProductAvi;

  @NonNull
  public final Button syncUpdateCategoryProductBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdateCustomerAvi;

  @NonNull
  public final Button syncUpdateCustomerBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdatePaymentsAvi;

  @NonNull
  public final Button syncUpdatePaymentsBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdatePriceTagAvi;

  @NonNull
  public final Button syncUpdatePriceTagBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdateProductAvi;

  @NonNull
  public final Button syncUpdateProductBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdatePromotionsAvi;

  @NonNull
  public final Button syncUpdatePromotionsBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdateStockGroupAvi;

  @NonNull
  public final Button syncUpdateStockGroupBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdateTaxAvi;

  @NonNull
  public final Button syncUpdateTaxBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdateTemplateAvi;

  @NonNull
  public final Button syncUpdateTemplateBtn;

  @NonNull
  public final AVLoadingIndicatorView syncUpdateUserAvi;

  @NonNull
  public final Button syncUpdateUserBtn;

  /**
   * Takes every view already resolved by bind, in the same order bind passes them. Many arguments
   * share a type, so swapping two Buttons or two TextViews in either list would still compile but
   * would bind each field to the other view.
   */
  private FragmentSynchronizeBinding(@NonNull FrameLayout rootView,
      @NonNull Button syncCheckBillSettlementBtn, @NonNull Button syncDatePickFromButton,
      @NonNull Button syncDatePickToButton, @NonNull Button syncDeleteAllProductImages,
      @NonNull Button syncDownloadProductImages,
      @NonNull TextView syncLastDownloadProductImagesTime,
      @NonNull TextView syncLastUpdateBarcodeTime,
      @NonNull TextView syncLastUpdateCategoryProductTime,
      @NonNull TextView syncLastUpdateCategoryTime, @NonNull TextView syncLastUpdateCustomerTime,
      @NonNull TextView syncLastUpdatePaymentsTime, @NonNull TextView syncLastUpdatePriceTagTime,
      @NonNull TextView syncLastUpdateProductTime, @NonNull TextView syncLastUpdatePromotionsTime,
      @NonNull TextView syncLastUpdateStockGroupTime, @NonNull TextView syncLastUpdateTaxTime,
      @NonNull TextView syncLastUpdateTemplateTime, @NonNull TextView syncLastUpdateUserTime,
      @NonNull Button syncRepostBillSettlementBtn, @NonNull Button syncTestServerConnections,
      @NonNull TextView syncTitleLastDownloadProductImagesTime,
      @NonNull TextView syncTitleLastUpdateBarcodeTime,
      @NonNull TextView syncTitleLastUpdateCategoryProductTime,
      @NonNull TextView syncTitleLastUpdateCategoryTime,
      @NonNull TextView syncTitleLastUpdateCustomerTime,
      @NonNull TextView syncTitleLastUpdatePaymentsTime,
      @NonNull TextView syncTitleLastUpdatePriceTagTime,
      @NonNull TextView syncTitleLastUpdateProductTime,
      @NonNull TextView syncTitleLastUpdatePromotionsTime,
      @NonNull TextView syncTitleLastUpdateStockGroupTime,
      @NonNull TextView syncTitleLastUpdateTaxTime,
      @NonNull TextView syncTitleLastUpdateTemplateTime,
      @NonNull TextView syncTitleLastUpdateUserTime, @NonNull Button syncUpdateAllBtn,
      @NonNull AVLoadingIndicatorView syncUpdateBarcodeAvi, @NonNull Button syncUpdateBarcodeBtn,
      @NonNull AVLoadingIndicatorView syncUpdateCategoryAvi,
      @NonNull Button syncUpdateCategoryBtn,
      @NonNull AVLoadingIndicatorView syncUpdateCategoryProductAvi,
      @NonNull Button syncUpdateCategoryProductBtn,
      @NonNull AVLoadingIndicatorView syncUpdateCustomerAvi,
      @NonNull Button syncUpdateCustomerBtn,
      @NonNull AVLoadingIndicatorView syncUpdatePaymentsAvi,
      @NonNull Button syncUpdatePaymentsBtn, @NonNull AVLoadingIndicatorView syncUpdatePriceTagAvi,
      @NonNull Button syncUpdatePriceTagBtn, @NonNull AVLoadingIndicatorView syncUpdateProductAvi,
      @NonNull Button syncUpdateProductBtn,
      @NonNull AVLoadingIndicatorView syncUpdatePromotionsAvi,
      @NonNull Button syncUpdatePromotionsBtn,
      @NonNull AVLoadingIndicatorView syncUpdateStockGroupAvi,
      @NonNull Button syncUpdateStockGroupBtn, @NonNull AVLoadingIndicatorView syncUpdateTaxAvi,
      @NonNull Button syncUpdateTaxBtn, @NonNull AVLoadingIndicatorView syncUpdateTemplateAvi,
      @NonNull Button syncUpdateTemplateBtn, @NonNull AVLoadingIndicatorView syncUpdateUserAvi,
      @NonNull Button syncUpdateUserBtn) {
    // Plain field assignments with no checks; the non-null guarantee rests entirely on bind
    // returning early only after all lookups succeed.
    this.rootView = rootView;
    this.syncCheckBillSettlementBtn = syncCheckBillSettlementBtn;
    this.syncDatePickFromButton = syncDatePickFromButton;
    this.syncDatePickToButton = syncDatePickToButton;
    this.syncDeleteAllProductImages = syncDeleteAllProductImages;
    this.syncDownloadProductImages = syncDownloadProductImages;
    this.syncLastDownloadProductImagesTime = syncLastDownloadProductImagesTime;
    this.syncLastUpdateBarcodeTime = syncLastUpdateBarcodeTime;
    this.syncLastUpdateCategoryProductTime = syncLastUpdateCategoryProductTime;
    this.syncLastUpdateCategoryTime = syncLastUpdateCategoryTime;
    this.syncLastUpdateCustomerTime = syncLastUpdateCustomerTime;
    this.syncLastUpdatePaymentsTime = syncLastUpdatePaymentsTime;
    this.syncLastUpdatePriceTagTime = syncLastUpdatePriceTagTime;
    this.syncLastUpdateProductTime = syncLastUpdateProductTime;
    this.syncLastUpdatePromotionsTime = syncLastUpdatePromotionsTime;
    this.syncLastUpdateStockGroupTime = syncLastUpdateStockGroupTime;
    this.syncLastUpdateTaxTime = syncLastUpdateTaxTime;
    this.syncLastUpdateTemplateTime = syncLastUpdateTemplateTime;
    this.syncLastUpdateUserTime = syncLastUpdateUserTime;
    this.syncRepostBillSettlementBtn = syncRepostBillSettlementBtn;
    this.syncTestServerConnections = syncTestServerConnections;
    this.syncTitleLastDownloadProductImagesTime = syncTitleLastDownloadProductImagesTime;
    this.syncTitleLastUpdateBarcodeTime = syncTitleLastUpdateBarcodeTime;
    this.syncTitleLastUpdateCategoryProductTime = syncTitleLastUpdateCategoryProductTime;
    this.syncTitleLastUpdateCategoryTime = syncTitleLastUpdateCategoryTime;
    this.syncTitleLastUpdateCustomerTime = syncTitleLastUpdateCustomerTime;
    this.syncTitleLastUpdatePaymentsTime = syncTitleLastUpdatePaymentsTime;
    this.syncTitleLastUpdatePriceTagTime = syncTitleLastUpdatePriceTagTime;
    this.syncTitleLastUpdateProductTime = syncTitleLastUpdateProductTime;
    this.syncTitleLastUpdatePromotionsTime = syncTitleLastUpdatePromotionsTime;
    this.syncTitleLastUpdateStockGroupTime = syncTitleLastUpdateStockGroupTime;
    this.syncTitleLastUpdateTaxTime = syncTitleLastUpdateTaxTime;
    this.syncTitleLastUpdateTemplateTime = syncTitleLastUpdateTemplateTime;
    this.syncTitleLastUpdateUserTime = syncTitleLastUpdateUserTime;
    this.syncUpdateAllBtn = syncUpdateAllBtn;
    this.syncUpdateBarcodeAvi = syncUpdateBarcodeAvi;
    this.syncUpdateBarcodeBtn = syncUpdateBarcodeBtn;
    this.syncUpdateCategoryAvi = syncUpdateCategoryAvi;
    this.syncUpdateCategoryBtn = syncUpdateCategoryBtn;
    this.syncUpdateCategoryProductAvi = syncUpdateCategoryProductAvi;
    this.syncUpdateCategoryProductBtn = syncUpdateCategoryProductBtn;
    this.syncUpdateCustomerAvi = syncUpdateCustomerAvi;
    this.syncUpdateCustomerBtn = syncUpdateCustomerBtn;
    this.syncUpdatePaymentsAvi = syncUpdatePaymentsAvi;
    this.syncUpdatePaymentsBtn = syncUpdatePaymentsBtn;
    this.syncUpdatePriceTagAvi = syncUpdatePriceTagAvi;
    this.syncUpdatePriceTagBtn = syncUpdatePriceTagBtn;
    this.syncUpdateProductAvi = syncUpdateProductAvi;
    this.syncUpdateProductBtn = syncUpdateProductBtn;
    this.syncUpdatePromotionsAvi = syncUpdatePromotionsAvi;
    this.syncUpdatePromotionsBtn = syncUpdatePromotionsBtn;
    this.syncUpdateStockGroupAvi = syncUpdateStockGroupAvi;
    this.syncUpdateStockGroupBtn = syncUpdateStockGroupBtn;
    this.syncUpdateTaxAvi = syncUpdateTaxAvi;
    this.syncUpdateTaxBtn = syncUpdateTaxBtn;
    this.syncUpdateTemplateAvi = syncUpdateTemplateAvi;
    this.syncUpdateTemplateBtn = syncUpdateTemplateBtn;
    this.syncUpdateUserAvi = syncUpdateUserAvi;
    this.syncUpdateUserBtn = syncUpdateUserBtn;
  }

  /**
   * Returns the FrameLayout that bind received, which is also the view to hand back from a
   * fragment's onCreateView when this binding drives that fragment.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent, the root's own layout parameters
   * are not resolved against any container, so it is suited to cases where the caller attaches the
   * view itself later.
   */
  @NonNull
  public static FragmentSynchronizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_synchronize and binds it in one step. When attachToParent is true, parent
   * must not be null, because the code calls parent.addView with no null check.
   */
  @NonNull
  public static FragmentSynchronizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when the caller asked to attach. With true,
    // LayoutInflater returns the parent, not the new root, and bind would then search the wrong
    // view and fail its FrameLayout cast; attaching by hand below keeps root as the inflated
    // layout.
    View root = inflater.inflate(R.layout.fragment_synchronize, parent, false);
    // Adds the inflated root as the last child of parent. The parent's layout parameters were
    // already used during inflation, so the view is measured as that container expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path finishes here, so the id checks and the missing-view error apply the same
    // way whether the caller inflated the layout or bind did.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView and returns a full binding, or throws if any child is
   * absent. Calling it twice on the same root gives two bindings that hold the same view objects.
   */
  @NonNull
  public static FragmentSynchronizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each break missingId jumps past the return to the lines after the block,
    // where the id last stored names the view that was not found. Only a complete run of lookups
    // reaches the return.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root element would never match here.
      id = R.id.sync_checkBillSettlementBtn;
      Button syncCheckBillSettlementBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncCheckBillSettlementBtn == null) {
        break missingId;
      }

      id = R.id.sync_DatePickFromButton;
      Button syncDatePickFromButton = ViewBindings.findChildViewById(rootView, id);
      if (syncDatePickFromButton == null) {
        break missingId;
      }

      id = R.id.sync_DatePickToButton;
      Button syncDatePickToButton = ViewBindings.findChildViewById(rootView, id);
      if (syncDatePickToButton == null) {
        break missingId;
      }

      id = R.id.sync_DeleteAllProductImages;
      Button syncDeleteAllProductImages = ViewBindings.findChildViewById(rootView, id);
      if (syncDeleteAllProductImages == null) {
        break missingId;
      }

      id = R.id.sync_downloadProductImages;
      Button syncDownloadProductImages = ViewBindings.findChildViewById(rootView, id);
      if (syncDownloadProductImages == null) {
        break missingId;
      }

      // Lookups in this stretch read the syncLast text views, in the same order as their fields.
      // For example, if sync_lastUpdateTaxTime were absent, id would hold that id when the break
      // fires, and every later lookup would be skipped.
      id = R.id.sync_lastDownloadProductImagesTime;
      TextView syncLastDownloadProductImagesTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastDownloadProductImagesTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateBarcodeTime;
      TextView syncLastUpdateBarcodeTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateBarcodeTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateCategoryProductTime;
      TextView syncLastUpdateCategoryProductTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateCategoryProductTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateCategoryTime;
      TextView syncLastUpdateCategoryTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateCategoryTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateCustomerTime;
      TextView syncLastUpdateCustomerTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateCustomerTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdatePaymentsTime;
      TextView syncLastUpdatePaymentsTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdatePaymentsTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdatePriceTagTime;
      TextView syncLastUpdatePriceTagTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdatePriceTagTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateProductTime;
      TextView syncLastUpdateProductTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateProductTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdatePromotionsTime;
      TextView syncLastUpdatePromotionsTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdatePromotionsTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateStockGroupTime;
      TextView syncLastUpdateStockGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateStockGroupTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateTaxTime;
      TextView syncLastUpdateTaxTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateTaxTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateTemplateTime;
      TextView syncLastUpdateTemplateTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateTemplateTime == null) {
        break missingId;
      }

      id = R.id.sync_lastUpdateUserTime;
      TextView syncLastUpdateUserTime = ViewBindings.findChildViewById(rootView, id);
      if (syncLastUpdateUserTime == null) {
        break missingId;
      }

      // Lookup order follows field order, not screen position. When two ids are missing, for
      // instance sync_repostBillSettlementBtn and sync_UpdateUserBtn, only the one checked first,
      // here the repost button, appears in the exception.
      id = R.id.sync_repostBillSettlementBtn;
      Button syncRepostBillSettlementBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncRepostBillSettlementBtn == null) {
        break missingId;
      }

      id = R.id.sync_TestServerConnections;
      Button syncTestServerConnections = ViewBindings.findChildViewById(rootView, id);
      if (syncTestServerConnections == null) {
        break missingId;
      }

      // Title text views are checked as a block after the time labels, so a layout missing both a
      // time label and its title reports the time label.
      id = R.id.sync_TitleLastDownloadProductImagesTime;
      TextView syncTitleLastDownloadProductImagesTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastDownloadProductImagesTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateBarcodeTime;
      TextView syncTitleLastUpdateBarcodeTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateBarcodeTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateCategoryProductTime;
      TextView syncTitleLastUpdateCategoryProductTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateCategoryProductTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateCategoryTime;
      TextView syncTitleLastUpdateCategoryTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateCategoryTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateCustomerTime;
      TextView syncTitleLastUpdateCustomerTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateCustomerTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdatePaymentsTime;
      TextView syncTitleLastUpdatePaymentsTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdatePaymentsTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdatePriceTagTime;
      TextView syncTitleLastUpdatePriceTagTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdatePriceTagTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateProductTime;
      TextView syncTitleLastUpdateProductTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateProductTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdatePromotionsTime;
      TextView syncTitleLastUpdatePromotionsTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdatePromotionsTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateStockGroupTime;
      TextView syncTitleLastUpdateStockGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateStockGroupTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateTaxTime;
      TextView syncTitleLastUpdateTaxTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateTaxTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateTemplateTime;
      TextView syncTitleLastUpdateTemplateTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateTemplateTime == null) {
        break missingId;
      }

      id = R.id.sync_TitleLastUpdateUserTime;
      TextView syncTitleLastUpdateUserTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTitleLastUpdateUserTime == null) {
        break missingId;
      }

      // After this single button, lookups alternate between an _avi indicator and its button for
      // each of the twelve names, indicator first.
      id = R.id.sync_UpdateAllBtn;
      Button syncUpdateAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateAllBtn == null) {
        break missingId;
      }

      // The indicator type comes from the com.wang.avi library; a view with this id that is not an
      // AVLoadingIndicatorView would fail only when the value is assigned, not in the null check.
      id = R.id.sync_UpdateBarcode_avi;
      AVLoadingIndicatorView syncUpdateBarcodeAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateBarcodeAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdateBarcodeBtn;
      Button syncUpdateBarcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateBarcodeBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdateCategory_avi;
      AVLoadingIndicatorView syncUpdateCategoryAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateCategoryAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdateCategoryBtn;
      Button syncUpdateCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateCategoryBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdateCategoryProduct_avi;
      AVLoadingIndicatorView syncUpdateCategoryProductAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateCategoryProductAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdateCategoryProductBtn;
      Button syncUpdateCategoryProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateCategoryProductBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdateCustomer_avi;
      AVLoadingIndicatorView syncUpdateCustomerAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateCustomerAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdateCustomerBtn;
      Button syncUpdateCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateCustomerBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdatePayments_avi;
      AVLoadingIndicatorView syncUpdatePaymentsAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdatePaymentsAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdatePaymentsBtn;
      Button syncUpdatePaymentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdatePaymentsBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdatePriceTag_avi;
      AVLoadingIndicatorView syncUpdatePriceTagAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdatePriceTagAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdatePriceTagBtn;
      Button syncUpdatePriceTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdatePriceTagBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdateProduct_avi;
      AVLoadingIndicatorView syncUpdateProductAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateProductAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdateProductBtn;
      Button syncUpdateProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateProductBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdatePromotions_avi;
      AVLoadingIndicatorView syncUpdatePromotionsAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdatePromotionsAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdatePromotionsBtn;
      Button syncUpdatePromotionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdatePromotionsBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdateStockGroup_avi;
      AVLoadingIndicatorView syncUpdateStockGroupAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateStockGroupAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdateStockGroupBtn;
      Button syncUpdateStockGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateStockGroupBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdateTax_avi;
      AVLoadingIndicatorView syncUpdateTaxAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateTaxAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdateTaxBtn;
      Button syncUpdateTaxBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateTaxBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdateTemplate_avi;
      AVLoadingIndicatorView syncUpdateTemplateAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateTemplateAvi == null) {
        break missingId;
      }

      id = R.id.sync_UpdateTemplateBtn;
      Button syncUpdateTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateTemplateBtn == null) {
        break missingId;
      }

      id = R.id.sync_UpdateUser_avi;
      AVLoadingIndicatorView syncUpdateUserAvi = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateUserAvi == null) {
        break missingId;
      }

      // Last lookup; passing its null check means all earlier checks passed too, so the
      // constructor call below receives no null arguments.
      id = R.id.sync_UpdateUserBtn;
      Button syncUpdateUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncUpdateUserBtn == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all child lookups succeed, so a wrong root type
      // surfaces as a ClassCastException here, never as the missing-view error below.
      return new FragmentSynchronizeBinding((FrameLayout) rootView, syncCheckBillSettlementBtn,
          syncDatePickFromButton, syncDatePickToButton, syncDeleteAllProductImages,
          syncDownloadProductImages, syncLastDownloadProductImagesTime, syncLastUpdateBarcodeTime,
          syncLastUpdateCategoryProductTime, syncLastUpdateCategoryTime, syncLastUpdateCustomerTime,
          syncLastUpdatePaymentsTime, syncLastUpdatePriceTagTime, syncLastUpdateProductTime,
          syncLastUpdatePromotionsTime, syncLastUpdateStockGroupTime, syncLastUpdateTaxTime,
          syncLastUpdateTemplateTime, syncLastUpdateUserTime, syncRepostBillSettlementBtn,
          syncTestServerConnections, syncTitleLastDownloadProductImagesTime,
          syncTitleLastUpdateBarcodeTime, syncTitleLastUpdateCategoryProductTime,
          syncTitleLastUpdateCategoryTime, syncTitleLastUpdateCustomerTime,
          syncTitleLastUpdatePaymentsTime, syncTitleLastUpdatePriceTagTime,
          syncTitleLastUpdateProductTime, syncTitleLastUpdatePromotionsTime,
          syncTitleLastUpdateStockGroupTime, syncTitleLastUpdateTaxTime,
          syncTitleLastUpdateTemplateTime, syncTitleLastUpdateUserTime, syncUpdateAllBtn,
          syncUpdateBarcodeAvi, syncUpdateBarcodeBtn, syncUpdateCategoryAvi, syncUpdateCategoryBtn,
          syncUpdateCategoryProductAvi, syncUpdateCategoryProductBtn, syncUpdateCustomerAvi,
          syncUpdateCustomerBtn, syncUpdatePaymentsAvi, syncUpdatePaymentsBtn,
          syncUpdatePriceTagAvi, syncUpdatePriceTagBtn, syncUpdateProductAvi, syncUpdateProductBtn,
          syncUpdatePromotionsAvi, syncUpdatePromotionsBtn, syncUpdateStockGroupAvi,
          syncUpdateStockGroupBtn, syncUpdateTaxAvi, syncUpdateTaxBtn, syncUpdateTemplateAvi,
          syncUpdateTemplateBtn, syncUpdateUserAvi, syncUpdateUserBtn);
    }
    // Reached only by a break. getResourceName returns the full package:type/entry form, for
    // example com.valsaren.sqlmpos:id/sync_UpdateUserBtn for the last lookup, and it throws
    // Resources.NotFoundException if the id has no entry in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so the missing view reads as a null that was never allowed into
    // the @NonNull fields; the message ends with the full resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
