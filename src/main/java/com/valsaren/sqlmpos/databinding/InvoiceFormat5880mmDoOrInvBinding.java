/*
 * Binds the views of the invoice_format_58_80mm_do_or_inv layout to typed final fields, so callers
 * reach each view without doing their own lookups. Both inflate overloads end in bind. bind walks
 * a fixed list of IDs under the root and stops at the first one it cannot find; if all are found,
 * it hands every view to the private constructor. Instances are immutable holders: each field is
 * set once, and getRoot returns the same FrameLayout object that invoiceFrameLayout holds. A
 * caller inflates or binds once per layout instance and then fills the views with data; the
 * binding itself sets no text, image or adapter.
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

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot. The class is final and its constructor is private, so the static bind, directly or
 * through inflate, is the only way to obtain an instance.
 */
public final class InvoiceFormat5880mmDoOrInvBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to FrameLayout, so a root of
   * another ViewGroup type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID among the root's descendants. This class only hands the RecyclerView out and never
   * sets an adapter or layout manager, so the caller must supply both before any rows can show.
   */
  @NonNull
  public final RecyclerView SingleInvoiceItemRecyclerView;

  /**
   * A second RecyclerView, looked up separately from SingleInvoiceItemRecyclerView. The two share
   * no adapter, data or state through this class, so each must be set up on its own.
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
   * Typed as Space, a view that draws nothing, so only its size and visibility matter to callers.
   * If a view with this ID is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space invoiceBottomSpace;

  @NonNull
  public final TextView invoiceCashier;

  @NonNull
  public final TextView invoiceChange;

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

  @NonNull
  public final TextView invoiceDatetime;

  /**
   * A ShapeableImageView rather than a plain ImageView, so callers can set a shape appearance on
   * it as well as an image. Its lookup fails bind like any other if the ID is absent from the
   * tree.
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
   * Holds the very object stored in rootView, because bind fills it by casting the root rather
   * than by a child lookup. A change made through either field affects the same view.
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
   * A NestedScrollView found below the root. Like other scroll containers it takes a single direct
   * child, which constrains how the layout beneath it can be rearranged.
   */
  @NonNull
  public final NestedScrollView invoiceScrollView;

  @NonNull
  public final TextView invoiceTID;

  @NonNull
  public final TextView invoiceTaxTableColumAmount;

  @NonNull
  public final TextView invoiceTaxTableColumTaxAmt;

  @NonNull
  public final TextView invoiceTaxTableColumTaxCode;

  /**
   * The third ShapeableImageView field, alongside invoiceEInvoiceQRImageView and
   * invoiceLogoImageView. bind treats all three alike: each must be present under its own ID or
   * binding fails.
   */
  @NonNull
  public final ShapeableImageView invoiceTaxTableImageView;

  @NonNull
  public final LinearLayout invoiceTaxTableLayout;

  @NonNull
  public final LinearLayout invoiceTaxTableTitleLayout;

  @NonNull
  public final TextView invoiceTitle;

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
   * Separate from invoiceTitleQuantity. The two come from distinct IDs, invoice_TitleQty and
   * invoice_titleQuantity, so setting text on one leaves the other untouched.
   */
  @NonNull
  public final TextView invoiceTitleQty;

  @NonNull
  public final TextView invoiceTitleQuantity;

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

  @NonNull
  public final TextView invoiceTitlebillNo;

  @NonNull
  public final TextView invoiceTransBatNo;

  @NonNull
  public final TextView invoiceTransRefNo;

  @NonNull
  public final TextView invoiceTransVouNo;

  @NonNull
  public final TextView invoiceVoidCashier;

  @NonNull
  public final TextView invoiceVoidDatetime;

  /**
   * leftLine and rightLine are plain TextViews bound from left_line and right_line. The binding
   * gives them no link to each other, so any pairing between them is up to callers.
   */
  @NonNull
  public final TextView leftLine;

  @NonNull
  public final TextView rightLine;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * parameter order matches bind's argument list position by position. Most parameters share the
   * TextView type, so two swapped arguments would still compile while wiring the wrong view to a
   * field.
   */
  private InvoiceFormat5880mmDoOrInvBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView SingleInvoiceItemRecyclerView,
      @NonNull RecyclerView SingleTaxTableRecyclerView, @NonNull TextView invoiceAddr1,
      @NonNull TextView invoiceAddr2, @NonNull TextView invoiceAddr3, @NonNull TextView invoiceAddr4,
      @NonNull TextView invoiceAddr5, @NonNull TextView invoiceAmount, @NonNull TextView invoiceAttn,
      @NonNull TextView invoiceBillNo, @NonNull Space invoiceBottomSpace,
      @NonNull TextView invoiceCashier, @NonNull TextView invoiceChange,
      @NonNull LinearLayout invoiceChopAndSignLayout, @NonNull TextView invoiceCompanyName,
      @NonNull TextView invoiceCompanyTo, @NonNull LinearLayout invoiceContent,
      @NonNull TextView invoiceCustomerAddr1, @NonNull TextView invoiceCustomerAddr2,
      @NonNull TextView invoiceCustomerAddr3, @NonNull TextView invoiceCustomerAddr4,
      @NonNull TextView invoiceCustomerCode, @NonNull TextView invoiceCustomerIdNo,
      @NonNull TextView invoiceCustomerTIN, @NonNull TextView invoiceDatetime,
      @NonNull ShapeableImageView invoiceEInvoiceQRImageView, @NonNull LinearLayout invoiceFooter,
      @NonNull TextView invoiceFooter1, @NonNull TextView invoiceFooter2,
      @NonNull FrameLayout invoiceFrameLayout, @NonNull LinearLayout invoiceHeader,
      @NonNull TextView invoiceItemcount, @NonNull LinearLayout invoiceLinearLayout,
      @NonNull ShapeableImageView invoiceLogoImageView, @NonNull TextView invoiceMID,
      @NonNull LinearLayout invoiceNoPaddingContent, @NonNull TextView invoicePayby,
      @NonNull TextView invoicePhone, @NonNull TextView invoicePromoter,
      @NonNull TextView invoiceQRDetail, @NonNull TextView invoiceQuantity,
      @NonNull TextView invoiceReceive, @NonNull TextView invoiceReceiveByTitle,
      @NonNull TextView invoiceReference, @NonNull TextView invoiceRegisterNo,
      @NonNull TextView invoiceRounding, @NonNull NestedScrollView invoiceScrollView,
      @NonNull TextView invoiceTID, @NonNull TextView invoiceTaxTableColumAmount,
      @NonNull TextView invoiceTaxTableColumTaxAmt, @NonNull TextView invoiceTaxTableColumTaxCode,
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
      @NonNull TextView invoiceVoidCashier, @NonNull TextView invoiceVoidDatetime,
      @NonNull TextView leftLine, @NonNull TextView rightLine) {
    // Each assignment stores one reference. Nothing is checked here because bind validates every
    // lookup before calling, and the fields being final means a binding never points at a
    // different view later.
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
    this.leftLine = leftLine;
    this.rightLine = rightLine;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, which spares callers a cast.
   * The result is whatever view was passed to bind; after inflate, that is the inflated layout
   * root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against and the view stays detached. This suits callers that attach the root themselves, for
   * example by setting it as an activity's content.
   */
  @NonNull
  public static InvoiceFormat5880mmDoOrInvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the one combination that can never
    // reach addView.
    return inflate(inflater, null, false);
  }

  /**
   * Whenever attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView. With attachToParent false, parent may be null and only affects layout
   * parameters.
   */
  @NonNull
  public static InvoiceFormat5880mmDoOrInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from the parent without attaching it. The call then returns the layout's own root; with
    // attach true it would return the parent instead, and bind's FrameLayout cast would target the
    // wrong view.
    View root = inflater.inflate(R.layout.invoice_format_58_80mm_do_or_inv, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's top view while still
      // giving the parent the child the caller asked for.
      parent.addView(root);
    }
    // Lookups run after attachment, but bind searches only below root, so views elsewhere in the
    // parent can never satisfy an ID here.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one produced by inflate. If
   * rootView is not a ViewGroup, the first lookup returns null and bind ends in the
   * NullPointerException at its end. A ViewGroup that is not a FrameLayout passes the earlier
   * lookups and then fails at the root cast with ClassCastException.
   */
  @NonNull
  public static InvoiceFormat5880mmDoOrInvBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // The labelled block lets any failed check skip all remaining lookups with one break, while id
    // still holds the constant being searched. Because checks run in a fixed order, only the first
    // absent view is reported, even when several are absent.
    missingId: {
      // findChildViewById tries the root's children in order, and each child searches itself and
      // its subtree. The first match wins, so if two views reused this ID, the one under the
      // earlier child is bound.
      id = R.id.SingleInvoiceItemRecyclerView;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this ID but of another class throws ClassCastException here
      // instead of being reported as absent.
      RecyclerView SingleInvoiceItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SingleInvoiceItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.SingleTaxTableRecyclerView;
      RecyclerView SingleTaxTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SingleTaxTableRecyclerView == null) {
        break missingId;
      }

      // The constant's spelling follows the layout resource name, invoice_addr1, while the local
      // and field use camel case. R.id is shared across the whole app, so an ID defined by another
      // layout still compiles here and only fails at run time if this tree lacks it.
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

      // R.id.invoice_Datetime keeps a capital D, while title IDs such as invoice_titleDate do not.
      // The field names hide this difference, so check the R.id constant when matching this code
      // to the layout file.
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

      // This is not a lookup: the root is cast to FrameLayout, because findChildViewById searches
      // only the root's children and below and never matches the root itself. The cast runs after
      // the footer checks, so a non-FrameLayout root whose earlier children are all present throws
      // ClassCastException here rather than the NullPointerException below.
      FrameLayout invoiceFrameLayout = (FrameLayout) rootView;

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

      // Searched from the root like every other ID, not from its container. Views inside the
      // scroll view are therefore found whether their checks come before or after this one.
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

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      // invoice_TitleAmount starts with an upper-case T, as do invoice_TitlePrice,
      // invoice_TitleProduct and invoice_TitleQty, unlike neighbours such as invoice_titleAttn.
      // Each is a distinct resource name and must be spelled exactly.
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

      id = R.id.invoice_VoidDatetime;
      TextView invoiceVoidDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVoidDatetime == null) {
        break missingId;
      }

      id = R.id.left_line;
      TextView leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      // The last check. Reaching the return below means every lookup above found a view of the
      // declared type.
      id = R.id.right_line;
      TextView rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // Passes (FrameLayout) rootView as the root and invoiceFrameLayout, the result of the same
      // cast, as a field, so both refer to one view. The argument order must track the
      // constructor's parameter list, and since most arguments are TextViews, the compiler will
      // not catch a transposed pair.
      return new InvoiceFormat5880mmDoOrInvBinding((FrameLayout) rootView,
          SingleInvoiceItemRecyclerView, SingleTaxTableRecyclerView, invoiceAddr1, invoiceAddr2,
          invoiceAddr3, invoiceAddr4, invoiceAddr5, invoiceAmount, invoiceAttn, invoiceBillNo,
          invoiceBottomSpace, invoiceCashier, invoiceChange, invoiceChopAndSignLayout,
          invoiceCompanyName, invoiceCompanyTo, invoiceContent, invoiceCustomerAddr1,
          invoiceCustomerAddr2, invoiceCustomerAddr3, invoiceCustomerAddr4, invoiceCustomerCode,
          invoiceCustomerIdNo, invoiceCustomerTIN, invoiceDatetime, invoiceEInvoiceQRImageView,
          invoiceFooter, invoiceFooter1, invoiceFooter2, invoiceFrameLayout, invoiceHeader,
          invoiceItemcount, invoiceLinearLayout, invoiceLogoImageView, invoiceMID,
          invoiceNoPaddingContent, invoicePayby, invoicePhone, invoicePromoter, invoiceQRDetail,
          invoiceQuantity, invoiceReceive, invoiceReceiveByTitle, invoiceReference, invoiceRegisterNo,
          invoiceRounding, invoiceScrollView, invoiceTID, invoiceTaxTableColumAmount,
          invoiceTaxTableColumTaxAmt, invoiceTaxTableColumTaxCode, invoiceTaxTableImageView,
          invoiceTaxTableLayout, invoiceTaxTableTitleLayout, invoiceTitle, invoiceTitleAmount,
          invoiceTitleAttn, invoiceTitleCashier, invoiceTitleChange, invoiceTitleCustomer,
          invoiceTitleCustomerCode, invoiceTitleCustomerIdNo, invoiceTitleCustomerTIN,
          invoiceTitleDate, invoiceTitleItemCount, invoiceTitleMID, invoiceTitlePayby,
          invoiceTitlePhone, invoiceTitlePrice, invoiceTitleProduct, invoiceTitlePromoter,
          invoiceTitleQty, invoiceTitleQuantity, invoiceTitleRecievetype, invoiceTitleReference,
          invoiceTitleRounding, invoiceTitleTID, invoiceTitleTotalAmount, invoiceTitleTransBatNo,
          invoiceTitleTransRefNo, invoiceTitleTransVouNo, invoiceTitleVoidBy, invoiceTitleVoidTime,
          invoiceTitlebillNo, invoiceTransBatNo, invoiceTransRefNo, invoiceTransVouNo,
          invoiceVoidCashier, invoiceVoidDatetime, leftLine, rightLine);
    }
    // Reached only through a break, so id is the constant of the first absent view.
    // getResourceName returns the full name in package:type/entry form; an absent invoice_addr3,
    // for example, yields a name ending in id/invoice_addr3, so the failure reads as a resource
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing is dereferenced. Callers that wrap bind
    // must catch this type, and the message names the view whose ID the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
