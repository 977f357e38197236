/*
 * Wraps a view tree inflated from R.layout.single_invoice_item_a4 in one object exposing its root
 * LinearLayout and seven required TextViews with invoiceItem ids. The inflate overloads produce
 * the tree and hand it to bind, which looks up each id in a fixed order and builds the object only
 * if all are found, so every field is non-null once constructed. The same seven ids are also
 * required by SingleInvoiceItemA4TaxBinding, which looks them up in its own layout.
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

public final class SingleInvoiceItemA4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceItemAmount;

  @NonNull
  public final TextView invoiceItemDescription;

  @NonNull
  public final TextView invoiceItemDiscount;

  @NonNull
  public final TextView invoiceItemNo;

  @NonNull
  public final TextView invoiceItemPrice;

  @NonNull
  public final TextView invoiceItemProduct;

  @NonNull
  public final TextView invoiceItemUOMQTY;

  /**
   * Private; instances come only from bind after all seven lookups pass.
   */
  private SingleInvoiceItemA4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceItemAmount, @NonNull TextView invoiceItemDescription,
      @NonNull TextView invoiceItemDiscount, @NonNull TextView invoiceItemNo,
      @NonNull TextView invoiceItemPrice, @NonNull TextView invoiceItemProduct,
      @NonNull TextView invoiceItemUOMQTY) {
    this.rootView = rootView;
    this.invoiceItemAmount = invoiceItemAmount;
    this.invoiceItemDescription = invoiceItemDescription;
    this.invoiceItemDiscount = invoiceItemDiscount;
    this.invoiceItemNo = invoiceItemNo;
    this.invoiceItemPrice = invoiceItemPrice;
    this.invoiceItemProduct = invoiceItemProduct;
    this.invoiceItemUOMQTY = invoiceItemUOMQTY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and the caller must attach it.
   */
  @NonNull
  public static SingleInvoiceItemA4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent with attach false, which lets it build layout params for that
   * container without adding the root; addView then attaches it only on request, so parent may be
   * null only when attachToParent is false.
   */
  @NonNull
  public static SingleInvoiceItemA4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_invoice_item_a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleInvoiceItemA4Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the exception message.
    int id;
    // A break exits with id naming the lookup that failed and skips the return. Example: if
    // invoiceItem_price is absent, amount, Description, discount and No are found first, then id
    // stays R.id.invoiceItem_price.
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

      id = R.id.invoiceItem_UOM_QTY;
      TextView invoiceItemUOMQTY = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemUOMQTY == null) {
        break missingId;
      }

      return new SingleInvoiceItemA4Binding((LinearLayout) rootView, invoiceItemAmount,
          invoiceItemDescription, invoiceItemDiscount, invoiceItemNo, invoiceItemPrice,
          invoiceItemProduct, invoiceItemUOMQTY);
    }
    // The message carries the resource name; later ids are never searched once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
