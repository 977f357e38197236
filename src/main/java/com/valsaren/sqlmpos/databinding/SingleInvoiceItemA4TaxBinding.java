/*
 * Wraps a view tree inflated from R.layout.single_invoice_item_a4_tax in one object exposing its
 * root LinearLayout and nine required TextViews. It looks up the same seven invoiceItem ids as
 * SingleInvoiceItemA4Binding plus invoiceItem_excludingTax and invoiceItem_taxRate, placed among
 * them in the lookup order. Either inflate overload builds the tree and passes it to bind, which
 * checks every id in a fixed order and constructs the object only when all nine exist; a missing
 * one raises a NullPointerException naming it, so fields are never null after construction.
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

public final class SingleInvoiceItemA4TaxBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; bind's cast makes the root type a requirement of the
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceItemAmount;

  @NonNull
  public final TextView invoiceItemDescription;

  @NonNull
  public final TextView invoiceItemDiscount;

  @NonNull
  public final TextView invoiceItemExcludingTax;

  @NonNull
  public final TextView invoiceItemNo;

  @NonNull
  public final TextView invoiceItemPrice;

  @NonNull
  public final TextView invoiceItemProduct;

  @NonNull
  public final TextView invoiceItemTaxRate;

  @NonNull
  public final TextView invoiceItemUOMQTY;

  /**
   * Only bind calls this, with every view already confirmed non-null.
   */
  private SingleInvoiceItemA4TaxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceItemAmount, @NonNull TextView invoiceItemDescription,
      @NonNull TextView invoiceItemDiscount, @NonNull TextView invoiceItemExcludingTax,
      @NonNull TextView invoiceItemNo, @NonNull TextView invoiceItemPrice,
      @NonNull TextView invoiceItemProduct, @NonNull TextView invoiceItemTaxRate,
      @NonNull TextView invoiceItemUOMQTY) {
    this.rootView = rootView;
    this.invoiceItemAmount = invoiceItemAmount;
    this.invoiceItemDescription = invoiceItemDescription;
    this.invoiceItemDiscount = invoiceItemDiscount;
    this.invoiceItemExcludingTax = invoiceItemExcludingTax;
    this.invoiceItemNo = invoiceItemNo;
    this.invoiceItemPrice = invoiceItemPrice;
    this.invoiceItemProduct = invoiceItemProduct;
    this.invoiceItemTaxRate = invoiceItemTaxRate;
    this.invoiceItemUOMQTY = invoiceItemUOMQTY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent to take layout params from.
   */
  @NonNull
  public static SingleInvoiceItemA4TaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false at inflation; a true attachToParent then calls parent.addView, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static SingleInvoiceItemA4TaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_invoice_item_a4_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleInvoiceItemA4TaxBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the exception message.
    int id;
    // id is overwritten before each lookup so a break carries the failing id out. Example: with a
    // layout missing only taxRate, seven lookups succeed, id becomes R.id.invoiceItem_taxRate, and
    // invoiceItem_UOM_QTY is never searched.
    missingId: {
      id = R.id.invoiceItem_amount;
      TextView invoiceItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemAmount == null) {
        break missingId;
      }

      id = R.id.invoiceItem_Description;
      TextView invoiceItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemDescription == null) {
        break missingId;
      }

      id = R.id.invoiceItem_discount;
      TextView invoiceItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemDiscount == null) {
        break missingId;
      }

      id = R.id.invoiceItem_excludingTax;
      TextView invoiceItemExcludingTax = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemExcludingTax == null) {
        break missingId;
      }

      id = R.id.invoiceItem_No;
      TextView invoiceItemNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemNo == null) {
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

      id = R.id.invoiceItem_taxRate;
      TextView invoiceItemTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemTaxRate == null) {
        break missingId;
      }

      id = R.id.invoiceItem_UOM_QTY;
      TextView invoiceItemUOMQTY = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemUOMQTY == null) {
        break missingId;
      }

      // Reached only after all nine lookups; the supplied root must itself be a LinearLayout for
      // this cast.
      return new SingleInvoiceItemA4TaxBinding((LinearLayout) rootView, invoiceItemAmount,
          invoiceItemDescription, invoiceItemDiscount, invoiceItemExcludingTax, invoiceItemNo,
          invoiceItemPrice, invoiceItemProduct, invoiceItemTaxRate, invoiceItemUOMQTY);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
