/*
 * Binds the view tree of R.layout.invoice_format_58_80mm to typed final fields, one for each
 * required child view plus the root, so callers can fill in an invoice without repeated id
 * lookups. Both inflate overloads inflate that layout and hand the new root to bind. bind looks up
 * every required id under that root, stops at the first one that is absent, and otherwise passes
 * all the found views to the private constructor. The instance holds nothing but these references.
 * The root FrameLayout is stored twice, as rootView and as invoiceFrameLayout, and getRoot returns
 * it.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class InvoiceFormat5880mmBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored in invoiceFrameLayout, because bind casts
   * the root and passes it for both constructor parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.SingleInvoiceItemRecyclerView, the one id here without the invoice_ prefix.
   * This class sets no adapter or layout manager on it, so the code that uses the binding must
   * supply both.
   */
  @NonNull
  public final RecyclerView SingleInvoiceItemRecyclerView;

  /**
   * Found under R.id.SingleTaxTableRecyclerView. As with the item list, any adapter or layout
   * manager must be set from outside this class.
   */
  @NonNull
  public final RecyclerView SingleTaxTableRecyclerView;

  @NonNull
  public final TextView invoiceAddr1;

  @NonNull
  public final TextView invoiceAddr2;

  @NonNull
  public final TextView invoiceAddr3;

  @NonNull
  public final TextView invoiceAddr4;

  @NonNull
  public final TextView invoiceAddr5;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceAttn;

  @NonNull
  public final TextView invoiceBillNo;

  /**
   * Typed as Space, so the element under R.id.invoice_bottomSpace must be a Space or a subclass of
   * it. Otherwise the cast implied by the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Space invoiceBottomSpace;

  @NonNull
  public final TextView invoiceCashier;

  @NonNull
  public final TextView invoiceChange;

  /**
   * Bound from R.id.invoice_ChopAndSignLayout, whose capital C differs from the field name, so
   * search the layout by the id rather than the field.
   */
  @NonNull
  public final LinearLayout invoiceChopAndSignLayout;

  @NonNull
  public final TextView invoiceCompanyName;

  @NonNull
  public final TextView invoiceCompanyTo;

  @NonNull
  public final LinearLayout invoiceContent;

  @NonNull
  public final TextView invoiceCustomerAddr1;

  @NonNull
  public final TextView invoiceCustomerAddr2;

  @NonNull
  public final TextView invoiceCustomerAddr3;

  @NonNull
  public final TextView invoiceCustomerAddr4;

  @NonNull
  public final TextView invoiceCustomerCode;

  @NonNull
  public final TextView invoiceCustomerIdNo;

  @NonNull
  public final TextView invoiceCustomerTIN;

  /**
   * Bound from R.id.invoice_Datetime, whose capital D differs from the field name.
   */
  @NonNull
  public final TextView invoiceDatetime;

  /**
   * Bound from R.id.invoice_eInvoiceQRImageView and held as a ShapeableImageView, so callers can
   * use that type's shape and image methods without a cast.
   */
  @NonNull
  public final ShapeableImageView invoiceEInvoiceQRImageView;

  @NonNull
  public final LinearLayout invoiceFooter;

  @NonNull
  public final TextView invoiceFooter1;

  @NonNull
  public final TextView invoiceFooter2;

  /**
   * Not looked up by id. bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout invoiceFrameLayout;

  @NonNull
  public final LinearLayout invoiceHeader;

  @NonNull
  public final TextView invoiceItemcount;

  @NonNull
  public final LinearLayout invoiceLinearLayout;

  @NonNull
  public final ShapeableImageView invoiceLogoImageView;

  /**
   * The ids R.id.invoice_MID and R.id.invoice_TID keep their upper-case suffixes, and their fields
   * follow them.
   */
  @NonNull
  public final TextView invoiceMID;

  @NonNull
  public final LinearLayout invoiceNoPaddingContent;

  @NonNull
  public final TextView invoicePayby;

  @NonNull
  public final TextView invoicePhone;

  @NonNull
  public final TextView invoicePromoter;

  /**
   * Bound from R.id.invoice_QRDetail, which keeps the upper-case QR.
   */
  @NonNull
  public final TextView invoiceQRDetail;

  @NonNull
  public final TextView invoiceQuantity;

  @NonNull
  public final TextView invoiceReceive;

  @NonNull
  public final TextView invoiceReceiveByTitle;

  @NonNull
  public final TextView invoiceReference;

  @NonNull
  public final TextView invoiceRegisterNo;

  @NonNull
  public final TextView invoiceRounding;

  /**
   * A NestedScrollView found among the root's descendants under R.id.invoice_scrollView. It is not
   * the root, so this field and getRoot() are different views.
   */
  @NonNull
  public final NestedScrollView invoiceScrollView;

  @NonNull
  public final TextView invoiceTID;

  /**
   * The three column ids keep the spelling Colum, as in R.id.invoice_taxTableColumAmount, and the
   * field names follow that spelling.
   */
  @NonNull
  public final TextView invoiceTaxTableColumAmount;

  @NonNull
  public final TextView invoiceTaxTableColumTaxAmt;

  @NonNull
  public final TextView invoiceTaxTableColumTaxCode;

  @NonNull
  public final ShapeableImageView invoiceTaxTableImageView;

  /**
   * invoiceTaxTableLayout and invoiceTaxTableTitleLayout come from two different ids,
   * invoice_taxTableLayout and invoice_taxTableTitleLayout, and are bound independently of each
   * other.
   */
  @NonNull
  public final LinearLayout invoiceTaxTableLayout;

  @NonNull
  public final LinearLayout invoiceTaxTableTitleLayout;

  /**
   * Bound from the plain R.id.invoice_title. It is separate from the many invoiceTitle-prefixed
   * fields below, each of which has its own id.
   */
  @NonNull
  public final TextView invoiceTitle;

  /**
   * Its id is R.id.invoice_TitleAmount with a capital T, as are invoice_TitlePrice,
   * invoice_TitleProduct and invoice_TitleQty. The other title ids start in lower case, so copy
   * each id exactly.
   */
  @NonNull
  public final TextView invoiceTitleAmount;

  @NonNull
  public final TextView invoiceTitleAttn;

  @NonNull
  public final TextView invoiceTitleCashier;

  @NonNull
  public final TextView invoiceTitleChange;

  @NonNull
  public final TextView invoiceTitleCustomer;

  @NonNull
  public final TextView invoiceTitleCustomerCode;

  @NonNull
  public final TextView invoiceTitleCustomerIdNo;

  @NonNull
  public final TextView invoiceTitleCustomerTIN;

  @NonNull
  public final TextView invoiceTitleDate;

  @NonNull
  public final TextView invoiceTitleItemCount;

  @NonNull
  public final TextView invoiceTitleMID;

  @NonNull
  public final TextView invoiceTitlePayby;

  @NonNull
  public final TextView invoiceTitlePhone;

  @NonNull
  public final TextView invoiceTitlePrice;

  @NonNull
  public final TextView invoiceTitleProduct;

  @NonNull
  public final TextView invoiceTitlePromoter;

  /**
   * invoiceTitleQty and invoiceTitleQuantity are bound to two separate ids, invoice_TitleQty and
   * invoice_titleQuantity. Editing one in the layout leaves the other untouched.
   */
  @NonNull
  public final TextView invoiceTitleQty;

  @NonNull
  public final TextView invoiceTitleQuantity;

  /**
   * The field and its id, R.id.invoice_titleRecievetype, share this spelling. Renaming only one
   * side breaks the lookup in bind.
   */
  @NonNull
  public final TextView invoiceTitleRecievetype;

  @NonNull
  public final TextView invoiceTitleReference;

  @NonNull
  public final TextView invoiceTitleRounding;

  @NonNull
  public final TextView invoiceTitleTID;

  @NonNull
  public final TextView invoiceTitleTotalAmount;

  @NonNull
  public final TextView invoiceTitleTransBatNo;

  @NonNull
  public final TextView invoiceTitleTransRefNo;

  @NonNull
  public final TextView invoiceTitleTransVouNo;

  @NonNull
  public final TextView invoiceTitleVoidBy;

  @NonNull
  public final TextView invoiceTitleVoidTime;

  /**
   * Ends in lower-case billNo to match R.id.invoice_titlebillNo, unlike invoiceBillNo, which maps
   * to R.id.invoice_billNo.
   */
  @NonNull
  public final TextView invoiceTitlebillNo;

  @NonNull
  public final TextView invoiceTransBatNo;

  @NonNull
  public final TextView invoiceTransRefNo;

  @NonNull
  public final TextView invoiceTransVouNo;

  /**
   * This id and the next, R.id.invoice_VoidCashier and R.id.invoice_VoidDatetime, both start with
   * a capital V.
   */
  @NonNull
  public final TextView invoiceVoidCashier;

  @NonNull
  public final TextView invoiceVoidDatetime;

  private InvoiceFormat5880mmBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView SingleInvoiceItemRecyclerView,
      @NonNull RecyclerView SingleTaxTableRecyclerView, @NonNull TextView invoiceAddr1,
      @NonNull TextView invoiceAddr2, @NonNull TextView invoiceAddr3, @NonNull TextView invoiceAddr4,
      @NonNull TextView invoiceAddr5, @NonNull TextView invoiceAmount,
      @NonNull TextView invoiceAttn, @NonNull TextView invoiceBillNo,
      @NonNull Space invoiceBottomSpace, @NonNull TextView invoiceCashier,
      @NonNull TextView invoiceChange, @NonNull LinearLayout invoiceChopAndSignLayout,
      @NonNull TextView invoiceCompanyName, @NonNull TextView invoiceCompanyTo,
      @NonNull LinearLayout invoiceContent, @NonNull TextView invoiceCustomerAddr1,
      @NonNull TextView invoiceCustomerAddr2, @NonNull TextView invoiceCustomerAddr3,
      @NonNull TextView invoiceCustomerAddr4, @NonNull TextView invoiceCustomerCode,
      @NonNull TextView invoiceCustomerIdNo, @NonNull TextView invoiceCustomerTIN,
      @NonNull TextView invoiceDatetime,
      @NonNull ShapeableImageView invoiceEInvoiceQRImageView,
      @NonNull LinearLayout invoiceFooter, @NonNull TextView invoiceFooter1,
      @NonNull TextView invoiceFooter2, @NonNull FrameLayout invoiceFrameLayout,
      @NonNull LinearLayout invoiceHeader, @NonNull TextView invoiceItemcount,
      @NonNull LinearLayout invoiceLinearLayout,
      @NonNull ShapeableImageView invoiceLogoImageView, @NonNull TextView invoiceMID,
      @NonNull LinearLayout invoiceNoPaddingContent, @NonNull TextView invoicePayby,
      @NonNull TextView invoicePhone, @NonNull TextView invoicePromoter,
      @NonNull TextView invoiceQRDetail, @NonNull TextView invoiceQuantity,
      @NonNull TextView invoiceReceive, @NonNull TextView invoiceReceiveByTitle,
      @NonNull TextView invoiceReference, @NonNull TextView invoiceRegisterNo,
      @NonNull TextView invoiceRounding, @NonNull NestedScrollView invoiceScrollView,
      @NonNull TextView invoiceTID, @NonNull TextView invoiceTaxTableColumAmount,
      @NonNull TextView invoiceTaxTableColumTaxAmt,
      @NonNull TextView invoiceTaxTableColumTaxCode,
      @NonNull ShapeableImageView invoiceTaxTableImageView,
      @NonNull LinearLayout invoiceTaxTableLayout,
      @NonNull LinearLayout invoiceTaxTableTitleLayout, @NonNull TextView invoiceTitle,
      @NonNull TextView invoiceTitleAmount, @NonNull TextView invoiceTitleAttn,
      @NonNull TextView invoiceTitleCashier, @NonNull TextView invoiceTitleChange,
      @NonNull TextView invoiceTitleCustomer, @NonNull TextView invoiceTitleCustomerCode,
      @NonNull TextView invoiceTitleCustomerIdNo, @NonNull TextView invoiceTitleCustomerTIN,
      @NonNull TextView invoiceTitleDate, @NonNull TextView invoiceTitleItemCount,
      @NonNull TextView invoiceTitleMID, @NonNull TextView invoiceTitlePayby,
      @NonNull TextView invoiceTitlePhone, @NonNull TextView invoiceTitlePrice,
      @NonNull TextView invoiceTitleProduct, @NonNull TextView invoiceTitlePromoter,
      @NonNull TextView invoiceTitleQty, @NonNull TextView invoiceTitleQuantity,
      @NonNull TextView invoiceTitleRecievetype, @NonNull TextView invoiceTitleReference,
      @NonNull TextView invoiceTitleRounding, @NonNull TextView invoiceTitleTID,
      @NonNull TextView invoiceTitleTotalAmount, @NonNull TextView invoiceTitleTransBatNo,
      @NonNull TextView invoiceTitleTransRefNo, @NonNull TextView invoiceTitleTransVouNo,
      @NonNull TextView invoiceTitleVoidBy, @NonNull TextView invoiceTitleVoidTime,
      @NonNull TextView invoiceTitlebillNo, @NonNull TextView invoiceTransBatNo,
      @NonNull TextView invoiceTransRefNo, @NonNull TextView invoiceTransVouNo,
      @NonNull TextView invoiceVoidCashier, @NonNull TextView invoiceVoidDatetime) {
    // Plain assignments with no copying: each field is the very view inside the inflated tree, so
    // text set through a field shows up in that tree.
    this.rootView = rootView;
    this.SingleInvoiceItemRecyclerView = SingleInvoiceItemRecyclerView;
    this.SingleTaxTableRecyclerView = SingleTaxTableRecyclerView;
    this.invoiceAddr1 = invoiceAddr1;
    this.invoiceAddr2 = invoiceAddr2;
    this.invoiceAddr3 = invoiceAddr3;
    this.invoiceAddr4 = invoiceAddr4;
    this.invoiceAddr5 = invoiceAddr5;
    this.invoiceAmount = invoiceAmount;
    this.invoiceAttn = invoiceAttn;
    this.invoiceBillNo = invoiceBillNo;
    this.invoiceBottomSpace = invoiceBottomSpace;
    this.invoiceCashier = invoiceCashier;
    this.invoiceChange = invoiceChange;
    this.invoiceChopAndSignLayout = invoiceChopAndSignLayout;
    this.invoiceCompanyName = invoiceCompanyName;
    this.invoiceCompanyTo = invoiceCompanyTo;
    this.invoiceContent = invoiceContent;
    this.invoiceCustomerAddr1 = invoiceCustomerAddr1;
    this.invoiceCustomerAddr2 = invoiceCustomerAddr2;
    this.invoiceCustomerAddr3 = invoiceCustomerAddr3;
    this.invoiceCustomerAddr4 = invoiceCustomerAddr4;
    this.invoiceCustomerCode = invoiceCustomerCode;
    this.invoiceCustomerIdNo = invoiceCustomerIdNo;
    this.invoiceCustomerTIN = invoiceCustomerTIN;
    this.invoiceDatetime = invoiceDatetime;
    this.invoiceEInvoiceQRImageView = invoiceEInvoiceQRImageView;
    this.invoiceFooter = invoiceFooter;
    this.invoiceFooter1 = invoiceFooter1;
    this.invoiceFooter2 = invoiceFooter2;
    this.invoiceFrameLayout = invoiceFrameLayout;
    this.invoiceHeader = invoiceHeader;
    this.invoiceItemcount = invoiceItemcount;
    this.invoiceLinearLayout = invoiceLinearLayout;
    this.invoiceLogoImageView = invoiceLogoImageView;
    this.invoiceMID = invoiceMID;
    this.invoiceNoPaddingContent = invoiceNoPaddingContent;
    this.invoicePayby = invoicePayby;
    this.invoicePhone = invoicePhone;
    this.invoicePromoter = invoicePromoter;
    this.invoiceQRDetail = invoiceQRDetail;
    this.invoiceQuantity = invoiceQuantity;
    this.invoiceReceive = invoiceReceive;
    this.invoiceReceiveByTitle = invoiceReceiveByTitle;
    this.invoiceReference = invoiceReference;
    this.invoiceRegisterNo = invoiceRegisterNo;
    this.invoiceRounding = invoiceRounding;
    this.invoiceScrollView = invoiceScrollView;
    this.invoiceTID = invoiceTID;
    this.invoiceTaxTableColumAmount = invoiceTaxTableColumAmount;
    this.invoiceTaxTableColumTaxAmt = invoiceTaxTableColumTaxAmt;
    this.invoiceTaxTableColumTaxCode = invoiceTaxTableColumTaxCode;
    this.invoiceTaxTableImageView = invoiceTaxTableImageView;
    this.invoiceTaxTableLayout = invoiceTaxTableLayout;
    this.invoiceTaxTableTitleLayout = invoiceTaxTableTitleLayout;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleAmount = invoiceTitleAmount;
    this.invoiceTitleAttn = invoiceTitleAttn;
    this.invoiceTitleCashier = invoiceTitleCashier;
    this.invoiceTitleChange = invoiceTitleChange;
    this.invoiceTitleCustomer = invoiceTitleCustomer;
    this.invoiceTitleCustomerCode = invoiceTitleCustomerCode;
    this.invoiceTitleCustomerIdNo = invoiceTitleCustomerIdNo;
    this.invoiceTitleCustomerTIN = invoiceTitleCustomerTIN;
    this.invoiceTitleDate = invoiceTitleDate;
    this.invoiceTitleItemCount = invoiceTitleItemCount;
    this.invoiceTitleMID = invoiceTitleMID;
    this.invoiceTitlePayby = invoiceTitlePayby;
    this.invoiceTitlePhone = invoiceTitlePhone;
    this.invoiceTitlePrice = invoiceTitlePrice;
    this.invoiceTitleProduct = invoiceTitleProduct;
    this.invoiceTitlePromoter = invoiceTitlePromoter;
    this.invoiceTitleQty = invoiceTitleQty;
    this.invoiceTitleQuantity = invoiceTitleQuantity;
    this.invoiceTitleRecievetype = invoiceTitleRecievetype;
    this.invoiceTitleReference = invoiceTitleReference;
    this.invoiceTitleRounding = invoiceTitleRounding;
    this.invoiceTitleTID = invoiceTitleTID;
    this.invoiceTitleTotalAmount = invoiceTitleTotalAmount;
    this.invoiceTitleTransBatNo = invoiceTitleTransBatNo;
    this.invoiceTitleTransRefNo = invoiceTitleTransRefNo;
    this.invoiceTitleTransVouNo = invoiceTitleTransVouNo;
    this.invoiceTitleVoidBy = invoiceTitleVoidBy;
    this.invoiceTitleVoidTime = invoiceTitleVoidTime;
    this.invoiceTitlebillNo = invoiceTitlebillNo;
    this.invoiceTransBatNo = invoiceTransBatNo;
    this.invoiceTransRefNo = invoiceTransRefNo;
    this.invoiceTransVouNo = invoiceTransVouNo;
    this.invoiceVoidCashier = invoiceVoidCashier;
    this.invoiceVoidDatetime = invoiceVoidDatetime;
  }

  /**
   * Fulfils ViewBinding with the narrower FrameLayout return type, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then builds no layout params for the root, so the root's
   * own layout_ attributes have no effect until it is added to a container with params.
   */
  @NonNull
  public static InvoiceFormat5880mmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must not be
   * null, because parent.addView is called on it directly and would throw NullPointerException.
   */
  @NonNull
  public static InvoiceFormat5880mmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the new root, and bind needs the layout's own root. Passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.invoice_format_58_80mm, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing id, the root
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, not only one freshly inflated here. Each
   * lookup's generic result is cast to the declared local type, so a view of the wrong class under
   * a correct id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static InvoiceFormat5880mmBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing breaks out
    // with its id so the error below can name it.
    int id;
    // A labeled block rather than a loop. break missingId jumps to the error code after the block,
    // while the return inside the block ends the method, so the error code runs only after a
    // failed lookup.
    missingId: {
      // Lookups run in this fixed order. When several ids are absent, the message names the first
      // absent one in this order, starting with the item list.
      id = R.id.SingleInvoiceItemRecyclerView;
      RecyclerView SingleInvoiceItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SingleInvoiceItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.SingleTaxTableRecyclerView;
      RecyclerView SingleTaxTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SingleTaxTableRecyclerView == null) {
        break missingId;
      }

      // Each of invoice_addr1 through invoice_addr5 must exist in the layout, whatever text it
      // will later hold, or bind stops at the first one that is missing.
      id = R.id.invoice_addr1;
      TextView invoiceAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr1 == null) {
        break missingId;
      }

      id = R.id.invoice_addr2;
      TextView invoiceAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr2 == null) {
        break missingId;
      }

      id = R.id.invoice_addr3;
      TextView invoiceAddr3 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr3 == null) {
        break missingId;
      }

      id = R.id.invoice_addr4;
      TextView invoiceAddr4 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr4 == null) {
        break missingId;
      }

      id = R.id.invoice_addr5;
      TextView invoiceAddr5 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr5 == null) {
        break missingId;
      }

      id = R.id.invoice_amount;
      TextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoice_attn;
      TextView invoiceAttn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAttn == null) {
        break missingId;
      }

      id = R.id.invoice_billNo;
      TextView invoiceBillNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBillNo == null) {
        break missingId;
      }

      // Same pattern with a Space local. Only a Space or a subclass under this id passes the cast.
      id = R.id.invoice_bottomSpace;
      Space invoiceBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBottomSpace == null) {
        break missingId;
      }

      id = R.id.invoice_cashier;
      TextView invoiceCashier = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCashier == null) {
        break missingId;
      }

      id = R.id.invoice_change;
      TextView invoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (invoiceChange == null) {
        break missingId;
      }

      id = R.id.invoice_ChopAndSignLayout;
      LinearLayout invoiceChopAndSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceChopAndSignLayout == null) {
        break missingId;
      }

      id = R.id.invoice_companyName;
      TextView invoiceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyName == null) {
        break missingId;
      }

      id = R.id.invoice_companyTo;
      TextView invoiceCompanyTo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyTo == null) {
        break missingId;
      }

      id = R.id.invoice_content;
      LinearLayout invoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContent == null) {
        break missingId;
      }

      // The customer address lines invoice_customerAddr1 through invoice_customerAddr4 are all
      // required in the same way as the company address lines.
      id = R.id.invoice_customerAddr1;
      TextView invoiceCustomerAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerAddr1 == null) {
        break missingId;
      }

      id = R.id.invoice_customerAddr2;
      TextView invoiceCustomerAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerAddr2 == null) {
        break missingId;
      }

      id = R.id.invoice_customerAddr3;
      TextView invoiceCustomerAddr3 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerAddr3 == null) {
        break missingId;
      }

      id = R.id.invoice_customerAddr4;
      TextView invoiceCustomerAddr4 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerAddr4 == null) {
        break missingId;
      }

      id = R.id.invoice_customerCode;
      TextView invoiceCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerCode == null) {
        break missingId;
      }

      id = R.id.invoice_customerIdNo;
      TextView invoiceCustomerIdNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerIdNo == null) {
        break missingId;
      }

      id = R.id.invoice_customerTIN;
      TextView invoiceCustomerTIN = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerTIN == null) {
        break missingId;
      }

      id = R.id.invoice_Datetime;
      TextView invoiceDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDatetime == null) {
        break missingId;
      }

      id = R.id.invoice_eInvoiceQRImageView;
      ShapeableImageView invoiceEInvoiceQRImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEInvoiceQRImageView == null) {
        break missingId;
      }

      id = R.id.invoice_footer;
      LinearLayout invoiceFooter = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFooter == null) {
        break missingId;
      }

      id = R.id.invoice_footer1;
      TextView invoiceFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFooter1 == null) {
        break missingId;
      }

      id = R.id.invoice_footer2;
      TextView invoiceFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFooter2 == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for. The cast runs only after every lookup
      // above has succeeded. A root that is not a FrameLayout throws ClassCastException here, but
      // if an earlier id is absent, the missing-view error comes first instead.
      FrameLayout invoiceFrameLayout = (FrameLayout) rootView;

      // Lookups resume after the root cast. A missing id from here on still reports through the
      // same break.
      id = R.id.invoice_header;
      LinearLayout invoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHeader == null) {
        break missingId;
      }

      id = R.id.invoice_itemcount;
      TextView invoiceItemcount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemcount == null) {
        break missingId;
      }

      id = R.id.invoice_linearLayout;
      LinearLayout invoiceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLinearLayout == null) {
        break missingId;
      }

      id = R.id.invoice_logoImageView;
      ShapeableImageView invoiceLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLogoImageView == null) {
        break missingId;
      }

      id = R.id.invoice_MID;
      TextView invoiceMID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMID == null) {
        break missingId;
      }

      id = R.id.invoice_noPaddingContent;
      LinearLayout invoiceNoPaddingContent = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNoPaddingContent == null) {
        break missingId;
      }

      id = R.id.invoice_payby;
      TextView invoicePayby = ViewBindings.findChildViewById(rootView, id);
      if (invoicePayby == null) {
        break missingId;
      }

      id = R.id.invoice_phone;
      TextView invoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (invoicePhone == null) {
        break missingId;
      }

      id = R.id.invoice_promoter;
      TextView invoicePromoter = ViewBindings.findChildViewById(rootView, id);
      if (invoicePromoter == null) {
        break missingId;
      }

      id = R.id.invoice_QRDetail;
      TextView invoiceQRDetail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceQRDetail == null) {
        break missingId;
      }

      id = R.id.invoice_quantity;
      TextView invoiceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (invoiceQuantity == null) {
        break missingId;
      }

      id = R.id.invoice_receive;
      TextView invoiceReceive = ViewBindings.findChildViewById(rootView, id);
      if (invoiceReceive == null) {
        break missingId;
      }

      id = R.id.invoice_receiveByTitle;
      TextView invoiceReceiveByTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceReceiveByTitle == null) {
        break missingId;
      }

      id = R.id.invoice_reference;
      TextView invoiceReference = ViewBindings.findChildViewById(rootView, id);
      if (invoiceReference == null) {
        break missingId;
      }

      id = R.id.invoice_registerNo;
      TextView invoiceRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRegisterNo == null) {
        break missingId;
      }

      id = R.id.invoice_rounding;
      TextView invoiceRounding = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRounding == null) {
        break missingId;
      }

      // The scroll view is found like any other descendant. Nothing here checks where it is
      // nested, so the layout can move it as long as it stays under the root with this id.
      id = R.id.invoice_scrollView;
      NestedScrollView invoiceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceScrollView == null) {
        break missingId;
      }

      id = R.id.invoice_TID;
      TextView invoiceTID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTID == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableColumAmount;
      TextView invoiceTaxTableColumAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableColumAmount == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableColumTaxAmt;
      TextView invoiceTaxTableColumTaxAmt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableColumTaxAmt == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableColumTaxCode;
      TextView invoiceTaxTableColumTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableColumTaxCode == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableImageView;
      ShapeableImageView invoiceTaxTableImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableImageView == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableLayout;
      LinearLayout invoiceTaxTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableLayout == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableTitleLayout;
      LinearLayout invoiceTaxTableTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableTitleLayout == null) {
        break missingId;
      }

      // The title ids below mix invoice_Title and invoice_title spellings, so copy each one
      // exactly as the layout declares it.
      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoice_TitleAmount;
      TextView invoiceTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleAmount == null) {
        break missingId;
      }

      id = R.id.invoice_titleAttn;
      TextView invoiceTitleAttn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleAttn == null) {
        break missingId;
      }

      id = R.id.invoice_titleCashier;
      TextView invoiceTitleCashier = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCashier == null) {
        break missingId;
      }

      id = R.id.invoice_titleChange;
      TextView invoiceTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleChange == null) {
        break missingId;
      }

      id = R.id.invoice_titleCustomer;
      TextView invoiceTitleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCustomer == null) {
        break missingId;
      }

      id = R.id.invoice_titleCustomerCode;
      TextView invoiceTitleCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCustomerCode == null) {
        break missingId;
      }

      id = R.id.invoice_titleCustomerIdNo;
      TextView invoiceTitleCustomerIdNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCustomerIdNo == null) {
        break missingId;
      }

      id = R.id.invoice_titleCustomerTIN;
      TextView invoiceTitleCustomerTIN = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCustomerTIN == null) {
        break missingId;
      }

      id = R.id.invoice_titleDate;
      TextView invoiceTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleDate == null) {
        break missingId;
      }

      id = R.id.invoice_titleItemCount;
      TextView invoiceTitleItemCount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleItemCount == null) {
        break missingId;
      }

      id = R.id.invoice_titleMID;
      TextView invoiceTitleMID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleMID == null) {
        break missingId;
      }

      id = R.id.invoice_titlePayby;
      TextView invoiceTitlePayby = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePayby == null) {
        break missingId;
      }

      id = R.id.invoice_titlePhone;
      TextView invoiceTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePhone == null) {
        break missingId;
      }

      id = R.id.invoice_TitlePrice;
      TextView invoiceTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePrice == null) {
        break missingId;
      }

      id = R.id.invoice_TitleProduct;
      TextView invoiceTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleProduct == null) {
        break missingId;
      }

      id = R.id.invoice_titlePromoter;
      TextView invoiceTitlePromoter = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePromoter == null) {
        break missingId;
      }

      id = R.id.invoice_TitleQty;
      TextView invoiceTitleQty = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleQty == null) {
        break missingId;
      }

      // Distinct from invoice_TitleQty above. If both are absent, the error names
      // invoice_TitleQty, because that lookup runs first.
      id = R.id.invoice_titleQuantity;
      TextView invoiceTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleQuantity == null) {
        break missingId;
      }

      id = R.id.invoice_titleRecievetype;
      TextView invoiceTitleRecievetype = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleRecievetype == null) {
        break missingId;
      }

      id = R.id.invoice_titleReference;
      TextView invoiceTitleReference = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleReference == null) {
        break missingId;
      }

      id = R.id.invoice_titleRounding;
      TextView invoiceTitleRounding = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleRounding == null) {
        break missingId;
      }

      id = R.id.invoice_titleTID;
      TextView invoiceTitleTID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTID == null) {
        break missingId;
      }

      id = R.id.invoice_titleTotalAmount;
      TextView invoiceTitleTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTotalAmount == null) {
        break missingId;
      }

      id = R.id.invoice_titleTransBatNo;
      TextView invoiceTitleTransBatNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTransBatNo == null) {
        break missingId;
      }

      id = R.id.invoice_titleTransRefNo;
      TextView invoiceTitleTransRefNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTransRefNo == null) {
        break missingId;
      }

      id = R.id.invoice_titleTransVouNo;
      TextView invoiceTitleTransVouNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTransVouNo == null) {
        break missingId;
      }

      id = R.id.invoice_titleVoidBy;
      TextView invoiceTitleVoidBy = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleVoidBy == null) {
        break missingId;
      }

      id = R.id.invoice_titleVoidTime;
      TextView invoiceTitleVoidTime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleVoidTime == null) {
        break missingId;
      }

      id = R.id.invoice_titlebillNo;
      TextView invoiceTitlebillNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlebillNo == null) {
        break missingId;
      }

      id = R.id.invoice_transBatNo;
      TextView invoiceTransBatNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTransBatNo == null) {
        break missingId;
      }

      id = R.id.invoice_transRefNo;
      TextView invoiceTransRefNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTransRefNo == null) {
        break missingId;
      }

      id = R.id.invoice_transVouNo;
      TextView invoiceTransVouNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTransVouNo == null) {
        break missingId;
      }

      id = R.id.invoice_VoidCashier;
      TextView invoiceVoidCashier = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVoidCashier == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every id looked up in this block
      // was found.
      id = R.id.invoice_VoidDatetime;
      TextView invoiceVoidDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVoidDatetime == null) {
        break missingId;
      }

      // rootView is cast again here and invoiceFrameLayout comes from the earlier cast, so both
      // constructor slots receive the same object. The arguments are positional in the
      // constructor's order.
      return new InvoiceFormat5880mmBinding((FrameLayout) rootView, SingleInvoiceItemRecyclerView,
          SingleTaxTableRecyclerView, invoiceAddr1, invoiceAddr2, invoiceAddr3, invoiceAddr4,
          invoiceAddr5, invoiceAmount, invoiceAttn, invoiceBillNo, invoiceBottomSpace, invoiceCashier,
          invoiceChange, invoiceChopAndSignLayout, invoiceCompanyName, invoiceCompanyTo,
          invoiceContent, invoiceCustomerAddr1, invoiceCustomerAddr2, invoiceCustomerAddr3,
          invoiceCustomerAddr4, invoiceCustomerCode, invoiceCustomerIdNo, invoiceCustomerTIN,
          invoiceDatetime, invoiceEInvoiceQRImageView, invoiceFooter, invoiceFooter1, invoiceFooter2,
          invoiceFrameLayout, invoiceHeader, invoiceItemcount, invoiceLinearLayout,
          invoiceLogoImageView, invoiceMID, invoiceNoPaddingContent, invoicePayby, invoicePhone,
          invoicePromoter, invoiceQRDetail, invoiceQuantity, invoiceReceive, invoiceReceiveByTitle,
          invoiceReference, invoiceRegisterNo, invoiceRounding, invoiceScrollView, invoiceTID,
          invoiceTaxTableColumAmount, invoiceTaxTableColumTaxAmt, invoiceTaxTableColumTaxCode,
          invoiceTaxTableImageView, invoiceTaxTableLayout, invoiceTaxTableTitleLayout, invoiceTitle,
          invoiceTitleAmount, invoiceTitleAttn, invoiceTitleCashier, invoiceTitleChange,
          invoiceTitleCustomer, invoiceTitleCustomerCode, invoiceTitleCustomerIdNo,
          invoiceTitleCustomerTIN, invoiceTitleDate, invoiceTitleItemCount, invoiceTitleMID,
          invoiceTitlePayby, invoiceTitlePhone, invoiceTitlePrice, invoiceTitleProduct,
          invoiceTitlePromoter, invoiceTitleQty, invoiceTitleQuantity, invoiceTitleRecievetype,
          invoiceTitleReference, invoiceTitleRounding, invoiceTitleTID, invoiceTitleTotalAmount,
          invoiceTitleTransBatNo, invoiceTitleTransRefNo, invoiceTitleTransVouNo, invoiceTitleVoidBy,
          invoiceTitleVoidTime, invoiceTitlebillNo, invoiceTransBatNo, invoiceTransRefNo,
          invoiceTransVouNo, invoiceVoidCashier, invoiceVoidDatetime);
    }
    // id still holds the id of the lookup that returned null, because it is reassigned before
    // every lookup and nothing changes it after the break. For example, a missing invoice_title
    // gives a message ending in "com.valsaren.sqlmpos:id/invoice_title". If that id has no
    // resource name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception reaches the caller of bind or inflate. With
    // inflate(..., true), the root has already been added to parent by the time this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
