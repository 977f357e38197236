/*
 * Wraps the invoice_format_a4size layout and gives typed access to its child views: text fields
 * for addresses, customer data, totals, payment and void details and their titles, two image
 * views, a footer container, a tax table, and a RecyclerView. Both inflate overloads inflate that
 * layout without attaching it, optionally add the result to a parent, and then hand the root to
 * bind. bind looks up every required child id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that resource. Only when every lookup
 * succeeds does it cast the root to LinearLayout and call the private constructor. The constructor
 * stores each view in a final field, so a binding never changes which views it points at.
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
 * Holds one final reference per required child view plus the root, and can only be obtained
 * through inflate or bind because the constructor is private; a caller therefore never sees a
 * half-filled binding, since bind either returns with every field set or throws.
 */
public final class InvoiceFormatA4sizeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, stored after the cast to LinearLayout at the end of a
   * successful bind; if the layout's root element were not a LinearLayout, that cast would throw
   * ClassCastException even after every child lookup had passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly like its id SingleInvoiceItemRecyclerView, capital first letter included, while
   * most other fields come from ids such as invoice_addr1 with the invoice_ prefix joined and the
   * next letter capitalised, giving invoiceAddr1.
   */
  @NonNull
  public final RecyclerView SingleInvoiceItemRecyclerView;

  /**
   * One of five address lines, invoiceAddr1 to invoiceAddr5, looked up from invoice_addr1 to
   * invoice_addr5 in that order, so if several are missing the lowest-numbered one is the id
   * reported.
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

  /**
   * Looked up from invoice_companyName; the camel-case part of each id after invoice_ is kept as
   * written, so the layout id must keep that exact spelling and case for the lookup to succeed.
   */
  @NonNull
  public final TextView invoiceCompanyName;

  @NonNull
  public final TextView invoiceCompanyTo;

  /**
   * The four customer address lines come from invoice_customerAddr1 to invoice_customerAddr4,
   * separate ids from the five invoice_addr lines above, and each is required.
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

  /**
   * Comes from invoice_Datetime, whose upper-case D after the underscore differs from most ids
   * here; resource ids are case-sensitive, so invoice_datetime in the layout would not match.
   */
  @NonNull
  public final TextView invoiceDatetime;

  /**
   * Typed as ShapeableImageView, so the view at invoice_eInvoiceQRImageView must be that class or
   * a subclass; the generic lookup result is cast on assignment in bind and a different view class
   * throws ClassCastException there rather than being reported as missing.
   */
  @NonNull
  public final ShapeableImageView invoiceEInvoiceQRImageView;

  /**
   * A LinearLayout container found by invoice_footer, distinct from the TextViews invoiceFooter1
   * and invoiceFooter2, which come from their own ids invoice_footer1 and invoice_footer2.
   */
  @NonNull
  public final LinearLayout invoiceFooter;

  @NonNull
  public final TextView invoiceFooter1;

  @NonNull
  public final TextView invoiceFooter2;

  @NonNull
  public final TextView invoiceItemcount;

  /**
   * Second ShapeableImageView, from invoice_logoImageView; the same class rule as for the QR image
   * applies.
   */
  @NonNull
  public final ShapeableImageView invoiceLogoImageView;

  /**
   * From invoice_MID, which keeps upper-case letters after the prefix; invoiceTID likewise comes
   * from invoice_TID.
   */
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

  /**
   * One of three TextViews from the invoice_taxTableColum ids, for amount, tax amount and tax
   * code; together with the tax table layout, row and image view below they are all required by
   * bind.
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
   * Typed as TableLayout and found by invoice_taxTableLayout; the view at that id must be a
   * TableLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TableLayout invoiceTaxTableLayout;

  /**
   * Typed as TableRow and found by invoice_taxTableRowColumTitle, with the same class requirement
   * as the table layout.
   */
  @NonNull
  public final TableRow invoiceTaxTableRowColumTitle;

  /**
   * Comes from invoice_title, while the many invoiceTitle fields after it use longer ids; some of
   * those ids use an upper-case T (invoice_TitleAmount, invoice_TitleDescription,
   * invoice_TitleDiscount, invoice_TitlePrice, invoice_TitleProduct, invoice_TitleQty,
   * invoice_TitleSeq) and the rest a lower-case t, and each must match the layout exactly.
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
   * From invoice_TitleQty, a separate id from invoice_titleQuantity used by invoiceTitleQuantity
   * below; both are required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView invoiceTitleQty;

  @NonNull
  public final TextView invoiceTitleQuantity;

  /**
   * Field and id keep the spelling Recievetype as it stands; renaming one without the other breaks
   * the lookup.
   */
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
   * Lower-case b in invoiceTitlebillNo follows its id invoice_titlebillNo, whereas invoiceBillNo
   * comes from invoice_billNo.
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
   * From invoice_VoidCashier; with invoiceVoidDatetime from invoice_VoidDatetime these are the
   * last two ids bind checks.
   */
  @NonNull
  public final TextView invoiceVoidCashier;

  @NonNull
  public final TextView invoiceVoidDatetime;

  /**
   * Only called from bind after every lookup has returned non-null, so each parameter can be
   * declared NonNull; almost all parameters share the type TextView, so the argument order in bind
   * must line up with this parameter list, because swapping two of them would still compile but
   * point fields at the wrong views.
   */
  private InvoiceFormatA4sizeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView SingleInvoiceItemRecyclerView, @NonNull TextView invoiceAddr1,
      @NonNull TextView invoiceAddr2, @NonNull TextView invoiceAddr3, @NonNull TextView invoiceAddr4,
      @NonNull TextView invoiceAddr5, @NonNull TextView invoiceAmount, @NonNull TextView invoiceAttn,
      @NonNull TextView invoiceBillNo, @NonNull TextView invoiceCashier,
      @NonNull TextView invoiceChange, @NonNull TextView invoiceCompanyName,
      @NonNull TextView invoiceCompanyTo, @NonNull TextView invoiceCustomerAddr1,
      @NonNull TextView invoiceCustomerAddr2, @NonNull TextView invoiceCustomerAddr3,
      @NonNull TextView invoiceCustomerAddr4, @NonNull TextView invoiceCustomerCode,
      @NonNull TextView invoiceCustomerIdNo, @NonNull TextView invoiceCustomerTIN,
      @NonNull TextView invoiceDatetime, @NonNull ShapeableImageView invoiceEInvoiceQRImageView,
      @NonNull LinearLayout invoiceFooter, @NonNull TextView invoiceFooter1,
      @NonNull TextView invoiceFooter2, @NonNull TextView invoiceItemcount,
      @NonNull ShapeableImageView invoiceLogoImageView, @NonNull TextView invoiceMID,
      @NonNull TextView invoicePayby, @NonNull TextView invoicePhone,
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
      @NonNull TextView invoiceTitleDiscount, @NonNull TextView invoiceTitleItemCount,
      @NonNull TextView invoiceTitleMID, @NonNull TextView invoiceTitlePayby,
      @NonNull TextView invoiceTitlePhone, @NonNull TextView invoiceTitlePrice,
      @NonNull TextView invoiceTitleProduct, @NonNull TextView invoiceTitlePromoter,
      @NonNull TextView invoiceTitleQty, @NonNull TextView invoiceTitleQuantity,
      @NonNull TextView invoiceTitleRecievetype, @NonNull TextView invoiceTitleReference,
      @NonNull TextView invoiceTitleRounding, @NonNull TextView invoiceTitleSeq,
      @NonNull TextView invoiceTitleTID, @NonNull TextView invoiceTitleTotalAmount,
      @NonNull TextView invoiceTitleTransBatNo, @NonNull TextView invoiceTitleTransRefNo,
      @NonNull TextView invoiceTitleTransVouNo, @NonNull TextView invoiceTitleVoidBy,
      @NonNull TextView invoiceTitleVoidTime, @NonNull TextView invoiceTitlebillNo,
      @NonNull TextView invoiceTransBatNo, @NonNull TextView invoiceTransRefNo,
      @NonNull TextView invoiceTransVouNo, @NonNull TextView invoiceVoidCashier,
      @NonNull TextView invoiceVoidDatetime) {
    // The root is kept separately from the children so getRoot can return it without another
    // lookup.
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
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use the root as
   * a LinearLayout without casting; the returned object is the one bind received.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no LayoutParams from a
   * parent; callers that need them or want the view added should use the three-argument overload.
   */
  @NonNull
  public static InvoiceFormatA4sizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent only when attachToParent is true, and returns the
   * binding built by bind over the new root.
   */
  @NonNull
  public static InvoiceFormatA4sizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching even when attachToParent is true, because LayoutInflater
    // returns the parent instead of the inflated view when it attaches; passing parent still lets
    // the root's layout attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.invoice_format_a4size, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; with
    // a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces here as the NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any root view, whether it came from inflate or from a layout inflated elsewhere, and
   * looks up each required id inside that root; the first id that cannot be found ends the lookups
   * and leads to the exception below.
   */
  @NonNull
  public static InvoiceFormatA4sizeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup share one exit: break skips the return and falls
    // through to the code that reports the missing id, so after the block id always holds the id
    // whose lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing id is
      // reported per call; for example, if invoice_addr3 and invoice_amount are both absent,
      // invoice_addr1 and invoice_addr2 are found first and the message names invoice_addr3.
      id = R.id.SingleInvoiceItemRecyclerView;
      RecyclerView SingleInvoiceItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.invoice_Datetime;
      TextView invoiceDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDatetime == null) {
        break missingId;
      }

      // The found view is cast to ShapeableImageView when it is assigned, so a view of another
      // class at this id fails here with ClassCastException instead of reaching the missing-id
      // message.
      id = R.id.invoice_eInvoiceQRImageView;
      ShapeableImageView invoiceEInvoiceQRImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEInvoiceQRImageView == null) {
        break missingId;
      }

      // The footer container is cast to LinearLayout, and its two text lines are looked up next
      // under their own ids.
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

      // Assigned as TableLayout; the two lookups after it expect a TableRow and then ordinary
      // TextViews again.
      id = R.id.invoice_taxTableLayout;
      TableLayout invoiceTaxTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableLayout == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableRowColumTitle;
      TableRow invoiceTaxTableRowColumTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableRowColumTitle == null) {
        break missingId;
      }

      // From here the title views are checked; their ids mix upper-case and lower-case T after the
      // prefix, as the fields above show, and each is looked up exactly as spelled.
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

      // Last required lookup; passing it means every local above is non-null, which is the
      // precondition for the constructor call that follows.
      id = R.id.invoice_VoidDatetime;
      TextView invoiceVoidDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVoidDatetime == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all children are found, so a root of
      // another type fails with ClassCastException rather than a missing-id error; the arguments
      // follow the constructor's parameter order one for one.
      return new InvoiceFormatA4sizeBinding((LinearLayout) rootView,
          SingleInvoiceItemRecyclerView, invoiceAddr1, invoiceAddr2, invoiceAddr3, invoiceAddr4,
          invoiceAddr5, invoiceAmount, invoiceAttn, invoiceBillNo, invoiceCashier, invoiceChange,
          invoiceCompanyName, invoiceCompanyTo, invoiceCustomerAddr1, invoiceCustomerAddr2,
          invoiceCustomerAddr3, invoiceCustomerAddr4, invoiceCustomerCode, invoiceCustomerIdNo,
          invoiceCustomerTIN, invoiceDatetime, invoiceEInvoiceQRImageView, invoiceFooter,
          invoiceFooter1, invoiceFooter2, invoiceItemcount, invoiceLogoImageView, invoiceMID,
          invoicePayby, invoicePhone, invoicePromoter, invoiceQRDetail, invoiceQuantity,
          invoiceReceive, invoiceReference, invoiceRegisterNo, invoiceRounding, invoiceTID,
          invoiceTaxTableColumAmount, invoiceTaxTableColumTaxAmt, invoiceTaxTableColumTaxCode,
          invoiceTaxTableImageView, invoiceTaxTableLayout, invoiceTaxTableRowColumTitle, invoiceTitle,
          invoiceTitleAmount, invoiceTitleAttn, invoiceTitleCashier, invoiceTitleChange,
          invoiceTitleCustomer, invoiceTitleCustomerCode, invoiceTitleCustomerIdNo,
          invoiceTitleCustomerTIN, invoiceTitleDate, invoiceTitleDescription, invoiceTitleDiscount,
          invoiceTitleItemCount, invoiceTitleMID, invoiceTitlePayby, invoiceTitlePhone,
          invoiceTitlePrice, invoiceTitleProduct, invoiceTitlePromoter, invoiceTitleQty,
          invoiceTitleQuantity, invoiceTitleRecievetype, invoiceTitleReference, invoiceTitleRounding,
          invoiceTitleSeq, invoiceTitleTID, invoiceTitleTotalAmount, invoiceTitleTransBatNo,
          invoiceTitleTransRefNo, invoiceTitleTransVouNo, invoiceTitleVoidBy, invoiceTitleVoidTime,
          invoiceTitlebillNo, invoiceTransBatNo, invoiceTransRefNo, invoiceTransVouNo,
          invoiceVoidCashier, invoiceVoidDatetime);
    }
    // Reached only through a break, with id set to the failing lookup; getResourceName turns the
    // integer into its readable name in package:type/entry form, for example
    // package:id/invoice_addr3, so the message points at the layout id to fix.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding reports a missing view as NullPointerException with the resource name appended,
    // so the message text always begins with Missing required view with ID: and ends with that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
