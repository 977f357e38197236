/*
 * Binds the invoice_format_einvoice layout to typed references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up thirty-one child views by id and only then
 * calls the private constructor, which stores them in final fields. Callers fill the twenty-eight
 * text views, the two image views and the RecyclerView through these fields, and show the layout
 * by attaching getRoot(). Instances share no state, and each call to inflate or bind yields a new
 * binding over the view tree it was given. A layout lacking any of these ids makes bind throw
 * instead of returning a partial binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class InvoiceFormatEinvoiceBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated layout, kept private and exposed only through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only locates this RecyclerView and sets no adapter or layout manager on it, so that setup
   * is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView SingleInvoiceItemRecyclerView;

  /**
   * Like every public view field here, it is set once by the constructor and is non-null for any
   * binding made through bind, which refuses to build one while any lookup returns null.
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
  public final TextView invoiceBuyerAddress;

  @NonNull
  public final TextView invoiceBuyerContact;

  @NonNull
  public final TextView invoiceBuyerEmail;

  @NonNull
  public final TextView invoiceBuyerName;

  @NonNull
  public final TextView invoiceBuyerSSTID;

  @NonNull
  public final TextView invoiceBuyerTIN;

  @NonNull
  public final TextView invoiceCompanyName;

  @NonNull
  public final TextView invoiceCurrency;

  @NonNull
  public final TextView invoiceDatetime;

  @NonNull
  public final TextView invoiceDocNo;

  /**
   * Declared as ShapeableImageView, so the view carrying invoice_eInvoiceQRImageView must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView invoiceEInvoiceQRImageView;

  @NonNull
  public final ShapeableImageView invoiceLogoImageView;

  @NonNull
  public final TextView invoicePageNo;

  @NonNull
  public final TextView invoiceQrDetail;

  @NonNull
  public final TextView invoiceRegisterNo;

  @NonNull
  public final TextView invoiceSubTotal;

  @NonNull
  public final TextView invoiceSupplierMSIC;

  @NonNull
  public final TextView invoiceSupplierRegNo;

  @NonNull
  public final TextView invoiceSupplierSSTID;

  @NonNull
  public final TextView invoiceSupplierTIN;

  @NonNull
  public final TextView invoiceTaxAmount;

  @NonNull
  public final TextView invoiceTotalExcludingTax;

  @NonNull
  public final TextView invoiceTotalPayable;

  @NonNull
  public final TextView invoiceUII;

  @NonNull
  public final TextView invoiceValidatedOn;

  /**
   * Private, so bind, called directly or through inflate, is the only way in. The argument order
   * must match the call at the end of bind, which passes the views in the same order as the fields
   * are declared.
   */
  private InvoiceFormatEinvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView SingleInvoiceItemRecyclerView, @NonNull TextView invoiceAddr1,
      @NonNull TextView invoiceAddr2, @NonNull TextView invoiceAddr3, @NonNull TextView invoiceAddr4,
      @NonNull TextView invoiceAddr5, @NonNull TextView invoiceBuyerAddress,
      @NonNull TextView invoiceBuyerContact, @NonNull TextView invoiceBuyerEmail,
      @NonNull TextView invoiceBuyerName, @NonNull TextView invoiceBuyerSSTID,
      @NonNull TextView invoiceBuyerTIN, @NonNull TextView invoiceCompanyName,
      @NonNull TextView invoiceCurrency, @NonNull TextView invoiceDatetime,
      @NonNull TextView invoiceDocNo, @NonNull ShapeableImageView invoiceEInvoiceQRImageView,
      @NonNull ShapeableImageView invoiceLogoImageView, @NonNull TextView invoicePageNo,
      @NonNull TextView invoiceQrDetail, @NonNull TextView invoiceRegisterNo,
      @NonNull TextView invoiceSubTotal, @NonNull TextView invoiceSupplierMSIC,
      @NonNull TextView invoiceSupplierRegNo, @NonNull TextView invoiceSupplierSSTID,
      @NonNull TextView invoiceSupplierTIN, @NonNull TextView invoiceTaxAmount,
      @NonNull TextView invoiceTotalExcludingTax, @NonNull TextView invoiceTotalPayable,
      @NonNull TextView invoiceUII, @NonNull TextView invoiceValidatedOn) {
    this.rootView = rootView;
    this.SingleInvoiceItemRecyclerView = SingleInvoiceItemRecyclerView;
    this.invoiceAddr1 = invoiceAddr1;
    this.invoiceAddr2 = invoiceAddr2;
    this.invoiceAddr3 = invoiceAddr3;
    this.invoiceAddr4 = invoiceAddr4;
    this.invoiceAddr5 = invoiceAddr5;
    this.invoiceBuyerAddress = invoiceBuyerAddress;
    this.invoiceBuyerContact = invoiceBuyerContact;
    this.invoiceBuyerEmail = invoiceBuyerEmail;
    this.invoiceBuyerName = invoiceBuyerName;
    this.invoiceBuyerSSTID = invoiceBuyerSSTID;
    this.invoiceBuyerTIN = invoiceBuyerTIN;
    this.invoiceCompanyName = invoiceCompanyName;
    this.invoiceCurrency = invoiceCurrency;
    this.invoiceDatetime = invoiceDatetime;
    this.invoiceDocNo = invoiceDocNo;
    this.invoiceEInvoiceQRImageView = invoiceEInvoiceQRImageView;
    this.invoiceLogoImageView = invoiceLogoImageView;
    this.invoicePageNo = invoicePageNo;
    this.invoiceQrDetail = invoiceQrDetail;
    this.invoiceRegisterNo = invoiceRegisterNo;
    this.invoiceSubTotal = invoiceSubTotal;
    this.invoiceSupplierMSIC = invoiceSupplierMSIC;
    this.invoiceSupplierRegNo = invoiceSupplierRegNo;
    this.invoiceSupplierSSTID = invoiceSupplierSSTID;
    this.invoiceSupplierTIN = invoiceSupplierTIN;
    this.invoiceTaxAmount = invoiceTaxAmount;
    this.invoiceTotalExcludingTax = invoiceTotalExcludingTax;
    this.invoiceTotalPayable = invoiceTotalPayable;
    this.invoiceUII = invoiceUII;
    this.invoiceValidatedOn = invoiceValidatedOn;
  }

  /**
   * Returns the view that bind received, already cast to LinearLayout. This is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static InvoiceFormatEinvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. The inflater still uses
   * parent to build layout parameters for root, but returns root itself rather than parent, and
   * bind needs root because it casts its argument to LinearLayout. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static InvoiceFormatEinvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_format_einvoice, parent, false);
    if (attachToParent) {
      // Adding the view after inflation leaves the same child in parent as attachToRoot true
      // would, while keeping the inflated root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each of the 31 ids in a fixed order and stops at the first one not found; only when all
   * 31 are present does it build the binding. The lookups search below rootView, so rootView need
   * not carry any of these ids itself, but it must be a LinearLayout for the cast in the return
   * statement.
   */
  @NonNull
  public static InvoiceFormatEinvoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block is a single failure exit: every break missingId skips the return and lands
    // on the error code after the block, with id still holding the id that failed.
    missingId: {
      // Only the first missing id in this order is reported. If the RecyclerView is absent, the
      // error names SingleInvoiceItemRecyclerView even when later views are missing too.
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

      id = R.id.invoice_buyerAddress;
      TextView invoiceBuyerAddress = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBuyerAddress == null) {
        break missingId;
      }

      id = R.id.invoice_buyerContact;
      TextView invoiceBuyerContact = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBuyerContact == null) {
        break missingId;
      }

      id = R.id.invoice_buyerEmail;
      TextView invoiceBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBuyerEmail == null) {
        break missingId;
      }

      id = R.id.invoice_buyerName;
      TextView invoiceBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBuyerName == null) {
        break missingId;
      }

      id = R.id.invoice_buyerSSTID;
      TextView invoiceBuyerSSTID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBuyerSSTID == null) {
        break missingId;
      }

      id = R.id.invoice_buyerTIN;
      TextView invoiceBuyerTIN = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBuyerTIN == null) {
        break missingId;
      }

      id = R.id.invoice_companyName;
      TextView invoiceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyName == null) {
        break missingId;
      }

      id = R.id.invoice_currency;
      TextView invoiceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCurrency == null) {
        break missingId;
      }

      id = R.id.invoice_datetime;
      TextView invoiceDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDatetime == null) {
        break missingId;
      }

      id = R.id.invoice_docNo;
      TextView invoiceDocNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDocNo == null) {
        break missingId;
      }

      // findChildViewById returns its result typed to the receiving variable. A view with this id
      // that is not a ShapeableImageView therefore fails with ClassCastException at this
      // assignment, not with the missing-view error.
      id = R.id.invoice_eInvoiceQRImageView;
      ShapeableImageView invoiceEInvoiceQRImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEInvoiceQRImageView == null) {
        break missingId;
      }

      id = R.id.invoice_logoImageView;
      ShapeableImageView invoiceLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLogoImageView == null) {
        break missingId;
      }

      id = R.id.invoice_pageNo;
      TextView invoicePageNo = ViewBindings.findChildViewById(rootView, id);
      if (invoicePageNo == null) {
        break missingId;
      }

      id = R.id.invoice_qrDetail;
      TextView invoiceQrDetail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceQrDetail == null) {
        break missingId;
      }

      id = R.id.invoice_registerNo;
      TextView invoiceRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRegisterNo == null) {
        break missingId;
      }

      id = R.id.invoice_subTotal;
      TextView invoiceSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSubTotal == null) {
        break missingId;
      }

      id = R.id.invoice_supplierMSIC;
      TextView invoiceSupplierMSIC = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSupplierMSIC == null) {
        break missingId;
      }

      id = R.id.invoice_supplierRegNo;
      TextView invoiceSupplierRegNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSupplierRegNo == null) {
        break missingId;
      }

      id = R.id.invoice_supplierSSTID;
      TextView invoiceSupplierSSTID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSupplierSSTID == null) {
        break missingId;
      }

      id = R.id.invoice_supplierTIN;
      TextView invoiceSupplierTIN = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSupplierTIN == null) {
        break missingId;
      }

      id = R.id.invoice_taxAmount;
      TextView invoiceTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxAmount == null) {
        break missingId;
      }

      id = R.id.invoice_totalExcludingTax;
      TextView invoiceTotalExcludingTax = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalExcludingTax == null) {
        break missingId;
      }

      id = R.id.invoice_totalPayable;
      TextView invoiceTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalPayable == null) {
        break missingId;
      }

      id = R.id.invoice_UII;
      TextView invoiceUII = ViewBindings.findChildViewById(rootView, id);
      if (invoiceUII == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all 31 local views are
      // non-null.
      id = R.id.invoice_validatedOn;
      TextView invoiceValidatedOn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceValidatedOn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. The views
      // are passed in the constructor's parameter order, which must be kept in step whenever a
      // view is added or removed.
      return new InvoiceFormatEinvoiceBinding((LinearLayout) rootView, SingleInvoiceItemRecyclerView,
          invoiceAddr1, invoiceAddr2, invoiceAddr3, invoiceAddr4, invoiceAddr5, invoiceBuyerAddress,
          invoiceBuyerContact, invoiceBuyerEmail, invoiceBuyerName, invoiceBuyerSSTID,
          invoiceBuyerTIN, invoiceCompanyName, invoiceCurrency, invoiceDatetime, invoiceDocNo,
          invoiceEInvoiceQRImageView, invoiceLogoImageView, invoicePageNo, invoiceQrDetail,
          invoiceRegisterNo, invoiceSubTotal, invoiceSupplierMSIC, invoiceSupplierRegNo,
          invoiceSupplierSSTID, invoiceSupplierTIN, invoiceTaxAmount, invoiceTotalExcludingTax,
          invoiceTotalPayable, invoiceUII, invoiceValidatedOn);
    }
    // Worked case: if invoice_addr3 were absent, the RecyclerView, invoice_addr1 and invoice_addr2
    // lookups pass and id is set to R.id.invoice_addr3. The null check then breaks out, and
    // getResourceName turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate only
    // ever receive a binding whose views are all present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
