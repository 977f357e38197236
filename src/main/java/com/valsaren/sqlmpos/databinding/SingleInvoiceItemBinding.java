/*
 * Binds the single_invoice_item layout so callers reach its eleven named views, plus the root
 * LinearLayout, through typed final fields instead of repeated ID lookups. Both inflate methods
 * build the view tree and then hand it to bind, and bind can also be called directly on a view
 * that was inflated elsewhere. bind looks up each required ID in a fixed order and builds an
 * instance only when every lookup succeeds. Otherwise it throws, naming the first ID that was not
 * found. The fields are assigned once in the constructor and never change.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleInvoiceItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceitemAmount;

  @NonNull
  public final TextView invoiceitemDescribe;

  @NonNull
  public final TextView invoiceitemDiscount;

  /**
   * Both Space views are looked up like the text views, so the layout must still carry both IDs
   * even though these views only take up room.
   */
  @NonNull
  public final Space invoiceitemLineBreakBottom;

  @NonNull
  public final Space invoiceitemLineBreakTop;

  @NonNull
  public final TextView invoiceitemPrice;

  @NonNull
  public final TextView invoiceitemProduct;

  @NonNull
  public final TextView invoiceitemRemark;

  @NonNull
  public final TextView invoiceitemTax;

  @NonNull
  public final TextView invoiceitemUOMQTY;

  /**
   * Typed as LinearLayout, so a view of another type under the priceBox ID makes the lookup
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout priceBox;

  /**
   * Private, so each instance comes out of bind, which passes only views whose lookups returned
   * non-null.
   */
  private SingleInvoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceitemAmount, @NonNull TextView invoiceitemDescribe,
      @NonNull TextView invoiceitemDiscount, @NonNull Space invoiceitemLineBreakBottom,
      @NonNull Space invoiceitemLineBreakTop, @NonNull TextView invoiceitemPrice,
      @NonNull TextView invoiceitemProduct, @NonNull TextView invoiceitemRemark,
      @NonNull TextView invoiceitemTax, @NonNull TextView invoiceitemUOMQTY,
      @NonNull LinearLayout priceBox) {
    this.rootView = rootView;
    this.invoiceitemAmount = invoiceitemAmount;
    this.invoiceitemDescribe = invoiceitemDescribe;
    this.invoiceitemDiscount = invoiceitemDiscount;
    this.invoiceitemLineBreakBottom = invoiceitemLineBreakBottom;
    this.invoiceitemLineBreakTop = invoiceitemLineBreakTop;
    this.invoiceitemPrice = invoiceitemPrice;
    this.invoiceitemProduct = invoiceitemProduct;
    this.invoiceitemRemark = invoiceitemRemark;
    this.invoiceitemTax = invoiceitemTax;
    this.invoiceitemUOMQTY = invoiceitemUOMQTY;
    this.priceBox = priceBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params that suit that container, but never
    // attaches here. With attach true, inflate would return the parent rather than the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.single_invoice_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout root, because the constructor call below casts it and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static SingleInvoiceItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings({"ConstantConditions", "UnnecessaryLocalVariable"})
    int id;
    // Each step stores its ID before looking it up and leaves the block at the first null. As a
    // result, the throw reports exactly one name. If both invoiceitem_price and invoiceitem_tax
    // are absent, only invoiceitem_price is named, because it is checked first.
    missingId: {
      id = R.id.invoiceitem_amount;
      TextView invoiceitemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemAmount == null) {
        break missingId;
      }

      id = R.id.invoiceitem_describe;
      TextView invoiceitemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemDescribe == null) {
        break missingId;
      }

      id = R.id.invoiceitem_discount;
      TextView invoiceitemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemDiscount == null) {
        break missingId;
      }

      id = R.id.invoiceitem_lineBreakBottom;
      Space invoiceitemLineBreakBottom = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemLineBreakBottom == null) {
        break missingId;
      }

      id = R.id.invoiceitem_lineBreakTop;
      Space invoiceitemLineBreakTop = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemLineBreakTop == null) {
        break missingId;
      }

      id = R.id.invoiceitem_price;
      TextView invoiceitemPrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemPrice == null) {
        break missingId;
      }

      id = R.id.invoiceitem_product;
      TextView invoiceitemProduct = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemProduct == null) {
        break missingId;
      }

      id = R.id.invoiceitem_remark;
      TextView invoiceitemRemark = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemRemark == null) {
        break missingId;
      }

      id = R.id.invoiceitem_tax;
      TextView invoiceitemTax = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemTax == null) {
        break missingId;
      }

      id = R.id.invoiceitem_UOM_QTY;
      TextView invoiceitemUOMQTY = ViewBindings.findChildViewById(rootView, id);
      if (invoiceitemUOMQTY == null) {
        break missingId;
      }

      id = R.id.priceBox;
      LinearLayout priceBox = ViewBindings.findChildViewById(rootView, id);
      if (priceBox == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so every constructor argument is
      // non-null.
      return new SingleInvoiceItemBinding((LinearLayout) rootView, invoiceitemAmount,
          invoiceitemDescribe, invoiceitemDiscount, invoiceitemLineBreakBottom,
          invoiceitemLineBreakTop, invoiceitemPrice, invoiceitemProduct, invoiceitemRemark,
          invoiceitemTax, invoiceitemUOMQTY, priceBox);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in a readable name such as id/invoiceitem_remark rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built partly: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
