/*
 * Binds the single_invoice_item_einvoice layout, exposing its eight text views and the root
 * LinearLayout as typed final fields. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind. bind checks the IDs
 * one after another and constructs the binding only after all of them resolve. Otherwise it throws
 * an exception that names the first ID it could not find.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleInvoiceItemEinvoiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and never replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceItemAmount;

  @NonNull
  public final TextView invoiceItemClassification;

  @NonNull
  public final TextView invoiceItemDescription;

  @NonNull
  public final TextView invoiceItemDiscount;

  @NonNull
  public final TextView invoiceItemPrice;

  @NonNull
  public final TextView invoiceItemProduct;

  @NonNull
  public final TextView invoiceItemTaxAmount;

  @NonNull
  public final TextView invoiceItemUOMQTY;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SingleInvoiceItemEinvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceItemAmount, @NonNull TextView invoiceItemClassification,
      @NonNull TextView invoiceItemDescription, @NonNull TextView invoiceItemDiscount,
      @NonNull TextView invoiceItemPrice, @NonNull TextView invoiceItemProduct,
      @NonNull TextView invoiceItemTaxAmount, @NonNull TextView invoiceItemUOMQTY) {
    this.rootView = rootView;
    this.invoiceItemAmount = invoiceItemAmount;
    this.invoiceItemClassification = invoiceItemClassification;
    this.invoiceItemDescription = invoiceItemDescription;
    this.invoiceItemDiscount = invoiceItemDiscount;
    this.invoiceItemPrice = invoiceItemPrice;
    this.invoiceItemProduct = invoiceItemProduct;
    this.invoiceItemTaxAmount = invoiceItemTaxAmount;
    this.invoiceItemUOMQTY = invoiceItemUOMQTY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleInvoiceItemEinvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleInvoiceItemEinvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater size the root for that
    // container while still returning the root itself, which bind needs. With attach true, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.single_invoice_item_einvoice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, because the cast at construction throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static SingleInvoiceItemEinvoiceBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings({"ConstantConditions", "UnnecessaryLocalVariable"})
    int id;
    // The lookups run in a fixed order, and the first null jumps straight past the return. For
    // example, with invoiceItem_classification and invoiceItem_taxAmount both absent, the error
    // names only invoiceItem_classification.
    missingId: {
      id = R.id.invoiceItem_amount;
      TextView invoiceItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemAmount == null) {
        break missingId;
      }

      id = R.id.invoiceItem_classification;
      TextView invoiceItemClassification = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemClassification == null) {
        break missingId;
      }

      id = R.id.invoiceItem_description;
      TextView invoiceItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemDescription == null) {
        break missingId;
      }

      id = R.id.invoiceItem_discount;
      TextView invoiceItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemDiscount == null) {
        break missingId;
      }

      id = R.id.invoiceItem_price;
      TextView invoiceItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemPrice == null) {
        break missingId;
      }

      id = R.id.invoiceItem_product;
      TextView invoiceItemProduct = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemProduct == null) {
        break missingId;
      }

      id = R.id.invoiceItem_taxAmount;
      TextView invoiceItemTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemTaxAmount == null) {
        break missingId;
      }

      id = R.id.invoiceItem_UOM_QTY;
      TextView invoiceItemUOMQTY = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemUOMQTY == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point, so no field can be null.
      return new SingleInvoiceItemEinvoiceBinding((LinearLayout) rootView, invoiceItemAmount,
          invoiceItemClassification, invoiceItemDescription, invoiceItemDiscount, invoiceItemPrice,
          invoiceItemProduct, invoiceItemTaxAmount, invoiceItemUOMQTY);
    }
    // Converts the last assigned ID into its full resource name, ending in a form like
    // id/invoiceItem_description, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
