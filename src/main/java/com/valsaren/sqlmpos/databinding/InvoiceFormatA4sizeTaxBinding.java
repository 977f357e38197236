/*
 * Holds typed references to the views of the invoice_format_a4size_tax layout, whose root is a
 * LinearLayout, so callers can fill in an A4 tax invoice without repeated findViewById calls. Both
 * inflate overloads build the view tree from that layout and pass it to bind. bind searches under
 * the root for each required id in a fixed order and stops at the first one it cannot find. A
 * missing view ends in a NullPointerException that names the resource; a complete tree goes in one
 * call to the private constructor, which stores each reference in a final field. An instance keeps
 * no state beyond those references.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

/**
 * Final, and its constructor is private, so bind is the only way to get an instance. Each binding
 * therefore matches exactly one view tree, and holding the binding keeps that whole tree reachable
 * for as long as the binding is referenced.
 */
public final class InvoiceFormatA4sizeTaxBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout. It is returned unchanged by
   * getRoot so callers can place the invoice into a container or window.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name matches the id R.id.SingleInvoiceItemRecyclerView exactly. Nothing in
   * this class sets an adapter or layout manager, so the caller must supply both before the list
   * can show rows.
   */
  @NonNull
  public final RecyclerView SingleInvoiceItemRecyclerView;

  /**
   * invoiceAddr1 through invoiceAddr5 are looked up one by one as separate TextViews. bind fails
   * if any of the five ids is absent from the layout, even if a caller leaves some of them blank.
   */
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

  @NonNull
  public final TextView invoiceCashier;

  @NonNull
  public final TextView invoiceChange;

  @NonNull
  public final TextView invoiceCompanyName;

  @NonNull
  public final TextView invoiceCompanyTo;

  /**
   * The four customer address lines follow the same rule as the company address lines: each id is
   * required on its own, so removing one from the layout makes bind throw.
   */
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
   * Declared as the Material ShapeableImageView, not a plain ImageView. The layout element with id
   * invoice_eInvoiceQRImageView must be of that class, or the generic lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView invoiceEInvoiceQRImageView;

  /**
   * Container for the footer section. invoiceFooter1 and invoiceFooter2 are found by searching
   * from the root, not from this container, so bind does not check that they actually sit inside
   * it.
   */
  @NonNull
  public final LinearLayout invoiceFooter;

  @NonNull
  public final TextView invoiceFooter1;

  @NonNull
  public final TextView invoiceFooter2;

  @NonNull
  public final TextView invoiceItemcount;

  @NonNull
  public final ShapeableImageView invoiceLogoImageView;

  @NonNull
  public final TextView invoiceMID;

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
  public final TextView invoiceReference;

  @NonNull
  public final TextView invoiceRegisterNo;

  @NonNull
  public final TextView invoiceRounding;

  @NonNull
  public final TextView invoiceTID;

  @NonNull
  public final TextView invoiceTaxTableColumAmount;

  @NonNull
  public final TextView invoiceTaxTableColumTaxAmt;

  @NonNull
  public final TextView invoiceTaxTableColumTaxCode;

  @NonNull
  public final ShapeableImageView invoiceTaxTableImageView;

  /**
   * Tax table. Its column title row and the three column TextViews are bound individually; any
   * rows a caller adds to the table later are not tracked by this binding.
   */
  @NonNull
  public final TableLayout invoiceTaxTableLayout;

  /**
   * Typed as TableRow, so the layout element with id invoice_taxTableRowColumTitle must be a
   * TableRow or a subclass of it.
   */
  @NonNull
  public final TableRow invoiceTaxTableRowColumTitle;

  /**
   * invoiceTitle comes from its own id, invoice_title, and is a separate view from each of the
   * invoiceTitle-prefixed fields that follow.
   */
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
  public final TextView invoiceTitleDescription;

  @NonNull
  public final TextView invoiceTitleDiscount;

  @NonNull
  public final TextView invoiceTitleExcludingTax;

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
   * invoiceTitleQty and invoiceTitleQuantity come from different ids, invoice_TitleQty and
   * invoice_titleQuantity. Both must exist for bind to succeed.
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
  public final TextView invoiceTitleSeq;

  @NonNull
  public final TextView invoiceTitleTID;

  @NonNull
  public final TextView invoiceTitleTaxRate;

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

  private InvoiceFormatA4sizeTaxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView SingleInvoiceItemRecyclerView, @NonNull TextView invoiceAddr1,
      @NonNull TextView invoiceAddr2, @NonNull TextView invoiceAddr3,
      @NonNull TextView invoiceAddr4, @NonNull TextView invoiceAddr5,
      @NonNull TextView invoiceAmount, @NonNull TextView invoiceAttn, @NonNull TextView invoiceBillNo,
      @NonNull TextView invoiceCashier, @NonNull TextView invoiceChange,
      @NonNull TextView invoiceCompanyName, @NonNull TextView invoiceCompanyTo,
      @NonNull TextView invoiceCustomerAddr1, @NonNull TextView invoiceCustomerAddr2,
      @NonNull TextView invoiceCustomerAddr3, @NonNull TextView invoiceCustomerAddr4,
      @NonNull TextView invoiceCustomerCode, @NonNull TextView invoiceCustomerIdNo,
      @NonNull TextView invoiceCustomerTIN, @NonNull TextView invoiceDatetime,
      @NonNull ShapeableImageView invoiceEInvoiceQRImageView, @NonNull LinearLayout invoiceFooter,
      @NonNull TextView invoiceFooter1, @NonNull TextView invoiceFooter2,
      @NonNull TextView invoiceItemcount, @NonNull ShapeableImageView invoiceLogoImageView,
      @NonNull TextView invoiceMID, @NonNull TextView invoicePayby, @NonNull TextView invoicePhone,
      @NonNull TextView invoicePromoter, @NonNull TextView invoiceQRDetail,
      @NonNull TextView invoiceQuantity, @NonNull TextView invoiceReceive,
      @NonNull TextView invoiceReference, @NonNull TextView invoiceRegisterNo,
      @NonNull TextView invoiceRounding, @NonNull TextView invoiceTID,
      @NonNull TextView invoiceTaxTableColumAmount, @NonNull TextView invoiceTaxTableColumTaxAmt,
      @NonNull TextView invoiceTaxTableColumTaxCode,
      @NonNull ShapeableImageView invoiceTaxTableImageView,
      @NonNull TableLayout invoiceTaxTableLayout,
      @NonNull TableRow invoiceTaxTableRowColumTitle, @NonNull TextView invoiceTitle,
      @NonNull TextView invoiceTitleAmount, @NonNull TextView invoiceTitleAttn,
      @NonNull TextView invoiceTitleCashier, @NonNull TextView invoiceTitleChange,
      @NonNull TextView invoiceTitleCustomer, @NonNull TextView invoiceTitleCustomerCode,
      @NonNull TextView invoiceTitleCustomerIdNo, @NonNull TextView invoiceTitleCustomerTIN,
      @NonNull TextView invoiceTitleDate, @NonNull TextView invoiceTitleDescription,
      @NonNull TextView invoiceTitleDiscount, @NonNull TextView invoiceTitleExcludingTax,
      @NonNull TextView invoiceTitleItemCount, @NonNull TextView invoiceTitleMID,
      @NonNull TextView invoiceTitlePayby, @NonNull TextView invoiceTitlePhone,
      @NonNull TextView invoiceTitlePrice, @NonNull TextView invoiceTitleProduct,
      @NonNull TextView invoiceTitlePromoter, @NonNull TextView invoiceTitleQty,
      @NonNull TextView invoiceTitleQuantity, @NonNull TextView invoiceTitleRecievetype,
      @NonNull TextView invoiceTitleReference, @NonNull TextView invoiceTitleRounding,
      @NonNull TextView invoiceTitleSeq, @NonNull TextView invoiceTitleTID,
      @NonNull TextView invoiceTitleTaxRate, @NonNull TextView invoiceTitleTotalAmount,
      @NonNull TextView invoiceTitleTransBatNo, @NonNull TextView invoiceTitleTransRefNo,
      @NonNull TextView invoiceTitleTransVouNo, @NonNull TextView invoiceTitleVoidBy,
      @NonNull TextView invoiceTitleVoidTime, @NonNull TextView invoiceTitlebillNo,
      @NonNull TextView invoiceTransBatNo, @NonNull TextView invoiceTransRefNo,
      @NonNull TextView invoiceTransVouNo, @NonNull TextView invoiceVoidCashier,
      @NonNull TextView invoiceVoidDatetime) {
    // Each final field must be assigned exactly once here or the class does not compile. The order
    // of assignment has no effect, because nothing is read back until construction ends.
    this.rootView = rootView;
    this.SingleInvoiceItemRecyclerView = SingleInvoiceItemRecyclerView;
    this.invoiceAddr1 = invoiceAddr1;
    this.invoiceAddr2 = invoiceAddr2;
    this.invoiceAddr3 = invoiceAddr3;
    this.invoiceAddr4 = invoiceAddr4;
    this.invoiceAddr5 = invoiceAddr5;
    this.invoiceAmount = invoiceAmount;
    this.invoiceAttn = invoiceAttn;
    this.invoiceBillNo = invoiceBillNo;
    this.invoiceCashier = invoiceCashier;
    this.invoiceChange = invoiceChange;
    this.invoiceCompanyName = invoiceCompanyName;
    this.invoiceCompanyTo = invoiceCompanyTo;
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
    this.invoiceItemcount = invoiceItemcount;
    this.invoiceLogoImageView = invoiceLogoImageView;
    this.invoiceMID = invoiceMID;
    this.invoicePayby = invoicePayby;
    this.invoicePhone = invoicePhone;
    this.invoicePromoter = invoicePromoter;
    this.invoiceQRDetail = invoiceQRDetail;
    this.invoiceQuantity = invoiceQuantity;
    this.invoiceReceive = invoiceReceive;
    this.invoiceReference = invoiceReference;
    this.invoiceRegisterNo = invoiceRegisterNo;
    this.invoiceRounding = invoiceRounding;
    this.invoiceTID = invoiceTID;
    this.invoiceTaxTableColumAmount = invoiceTaxTableColumAmount;
    this.invoiceTaxTableColumTaxAmt = invoiceTaxTableColumTaxAmt;
    this.invoiceTaxTableColumTaxCode = invoiceTaxTableColumTaxCode;
    this.invoiceTaxTableImageView = invoiceTaxTableImageView;
    this.invoiceTaxTableLayout = invoiceTaxTableLayout;
    this.invoiceTaxTableRowColumTitle = invoiceTaxTableRowColumTitle;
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
    this.invoiceTitleDescription = invoiceTitleDescription;
    this.invoiceTitleDiscount = invoiceTitleDiscount;
    this.invoiceTitleExcludingTax = invoiceTitleExcludingTax;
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
    this.invoiceTitleSeq = invoiceTitleSeq;
    this.invoiceTitleTID = invoiceTitleTID;
    this.invoiceTitleTaxRate = invoiceTitleTaxRate;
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
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater creates no
   * LayoutParams for the root, so its layout_ attributes only take effect once the caller adds the
   * root to a container.
   */
  @NonNull
  public static InvoiceFormatA4sizeTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one inflate-then-bind
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is used to create LayoutParams that suit its type. attachToParent
   * decides only whether the root is also added to parent here.
   */
  @NonNull
  public static InvoiceFormatA4sizeTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, and attaches by hand below if asked. This way the value
    // handed to bind is the inflated root itself, not the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.invoice_format_a4size_tax, parent, false);
    // A true attachToParent with a null parent leads to a NullPointerException on the next line,
    // so a non-null parent is a precondition for attaching.
    if (attachToParent) {
      // addView places the root last among parent's children. This happens before bind runs, so if
      // bind then throws, the root stays attached to parent.
      parent.addView(root);
    }
    // Hands the fresh tree to bind, which checks every required id. A layout edited to drop an id
    // fails here at inflation time, not later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as rootView is a LinearLayout
   * containing every required id. The lookups follow field order, and the first miss decides the
   * error.
   */
  @NonNull
  public static InvoiceFormatA4sizeTaxBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it still names the view that was not
    // found, which the error message then reports.
    int id;
    // The labelled block gives every failed lookup one shared exit: break jumps straight past the
    // return to the code that builds the error message.
    missingId: {
      // Example of a failure: if addr1 and addr2 are found but invoice_addr3 is missing, id holds
      // R.id.invoice_addr3 at the break. The exception then reads "Missing required view with ID:
      // " followed by that resource's full name.
      id = R.id.SingleInvoiceItemRecyclerView;
      // findChildViewById is generic, so the result is cast to the declared type as it is
      // assigned. A view of the wrong class under this id throws ClassCastException, not the
      // missing-view error.
      RecyclerView SingleInvoiceItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first absent view, so later ids are not searched. A layout with several
      // missing ids reports only the earliest one in this order.
      if (SingleInvoiceItemRecyclerView == null) {
        break missingId;
      }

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

      // R.id names must match the layout ids exactly, including case. invoice_billNo and
      // invoice_titlebillNo differ in capitalisation, and renaming either in the layout breaks
      // this reference at compile time.
      id = R.id.invoice_billNo;
      TextView invoiceBillNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBillNo == null) {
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

      // invoice_Datetime starts its suffix with a capital D, unlike most ids here; the field name
      // invoiceDatetime is derived from it.
      id = R.id.invoice_Datetime;
      TextView invoiceDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDatetime == null) {
        break missingId;
      }

      // Declared as ShapeableImageView, so the implicit cast rejects a plain ImageView in the
      // layout even though it has the right id.
      id = R.id.invoice_eInvoiceQRImageView;
      ShapeableImageView invoiceEInvoiceQRImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEInvoiceQRImageView == null) {
        break missingId;
      }

      // Found from the root like every other view. The two footer TextViews that follow are also
      // searched from the root, not from inside this container.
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

      id = R.id.invoice_itemcount;
      TextView invoiceItemcount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemcount == null) {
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

      id = R.id.invoice_TID;
      TextView invoiceTID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTID == null) {
        break missingId;
      }

      // The three tax column ids are spelled with "Colum" in the layout, and the references here
      // must keep that spelling to compile.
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

      // A TableLayout is itself a LinearLayout subclass, but the declared type here requires the
      // element to be a TableLayout or a subclass of it.
      id = R.id.invoice_taxTableLayout;
      TableLayout invoiceTaxTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableLayout == null) {
        break missingId;
      }

      // The title row is bound on its own even though it likely sits inside the tax table. bind
      // does not check that relationship, so either view can move in the layout without affecting
      // this code.
      id = R.id.invoice_taxTableRowColumTitle;
      TableRow invoiceTaxTableRowColumTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableRowColumTitle == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      // Several ids, such as invoice_TitleAmount, use a capital T while others, such as
      // invoice_titleAttn, use lower case. Both map to fields starting with invoiceTitle, so the
      // id, not the field name, is what must match the layout.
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

      id = R.id.invoice_TitleDescription;
      TextView invoiceTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleDescription == null) {
        break missingId;
      }

      id = R.id.invoice_TitleDiscount;
      TextView invoiceTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleDiscount == null) {
        break missingId;
      }

      id = R.id.invoice_TitleExcludingTax;
      TextView invoiceTitleExcludingTax = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleExcludingTax == null) {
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

      id = R.id.invoice_TitleSeq;
      TextView invoiceTitleSeq = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleSeq == null) {
        break missingId;
      }

      id = R.id.invoice_titleTID;
      TextView invoiceTitleTID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTID == null) {
        break missingId;
      }

      id = R.id.invoice_TitleTaxRate;
      TextView invoiceTitleTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTaxRate == null) {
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

      // invoice_titlebillNo keeps its lower-case b in both the id and the field
      // invoiceTitlebillNo. It is a separate view from invoice_billNo.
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

      // The last lookup in the chain. Reaching the return below means every earlier lookup found a
      // view of the expected type.
      id = R.id.invoice_VoidDatetime;
      TextView invoiceVoidDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVoidDatetime == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a LinearLayout; otherwise ClassCastException is
      // thrown here, after all lookups have passed. The arguments must follow the constructor's
      // parameter order. Since most are TextViews, swapping two of them still compiles but binds
      // the wrong views to those fields.
      return new InvoiceFormatA4sizeTaxBinding((LinearLayout) rootView,
          SingleInvoiceItemRecyclerView, invoiceAddr1, invoiceAddr2, invoiceAddr3, invoiceAddr4,
          invoiceAddr5, invoiceAmount, invoiceAttn, invoiceBillNo, invoiceCashier, invoiceChange,
          invoiceCompanyName, invoiceCompanyTo, invoiceCustomerAddr1, invoiceCustomerAddr2,
          invoiceCustomerAddr3, invoiceCustomerAddr4, invoiceCustomerCode, invoiceCustomerIdNo,
          invoiceCustomerTIN, invoiceDatetime, invoiceEInvoiceQRImageView, invoiceFooter,
          invoiceFooter1, invoiceFooter2, invoiceItemcount, invoiceLogoImageView, invoiceMID,
          invoicePayby, invoicePhone, invoicePromoter, invoiceQRDetail, invoiceQuantity,
          invoiceReceive, invoiceReference, invoiceRegisterNo, invoiceRounding, invoiceTID,
          invoiceTaxTableColumAmount, invoiceTaxTableColumTaxAmt, invoiceTaxTableColumTaxCode,
          invoiceTaxTableImageView, invoiceTaxTableLayout, invoiceTaxTableRowColumTitle,
          invoiceTitle, invoiceTitleAmount, invoiceTitleAttn, invoiceTitleCashier,
          invoiceTitleChange, invoiceTitleCustomer, invoiceTitleCustomerCode,
          invoiceTitleCustomerIdNo, invoiceTitleCustomerTIN, invoiceTitleDate,
          invoiceTitleDescription, invoiceTitleDiscount, invoiceTitleExcludingTax,
          invoiceTitleItemCount, invoiceTitleMID, invoiceTitlePayby, invoiceTitlePhone,
          invoiceTitlePrice, invoiceTitleProduct, invoiceTitlePromoter, invoiceTitleQty,
          invoiceTitleQuantity, invoiceTitleRecievetype, invoiceTitleReference, invoiceTitleRounding,
          invoiceTitleSeq, invoiceTitleTID, invoiceTitleTaxRate, invoiceTitleTotalAmount,
          invoiceTitleTransBatNo, invoiceTitleTransRefNo, invoiceTitleTransVouNo, invoiceTitleVoidBy,
          invoiceTitleVoidTime, invoiceTitlebillNo, invoiceTransBatNo, invoiceTransRefNo,
          invoiceTransVouNo, invoiceVoidCashier, invoiceVoidDatetime);
    }
    // Reached only through a break. getResourceName turns the saved id into a readable
    // "package:type/entry" string, and throws Resources.NotFoundException if the id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that wrap bind or inflate must catch that
    // type to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
