/*
 * Wraps a view tree inflated from R.layout.single_invoice_einvoice in one object with typed
 * references to its root LinearLayout and six required TextViews whose ids begin with
 * invoice_Title. The inflate overloads create the tree and pass it to bind; bind finds each view
 * by id in a fixed order and constructs the object only when all six exist, so every field is
 * non-null afterwards, while a missing view ends in a NullPointerException naming its id.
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

public final class SingleInvoiceEinvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceTitleAmount;

  @NonNull
  public final TextView invoiceTitleDescription;

  @NonNull
  public final TextView invoiceTitleDiscount;

  @NonNull
  public final TextView invoiceTitlePrice;

  @NonNull
  public final TextView invoiceTitleQty;

  @NonNull
  public final TextView invoiceTitleSeq;

  /**
   * Reachable only from bind, which has already null-checked each view.
   */
  private SingleInvoiceEinvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceTitleAmount, @NonNull TextView invoiceTitleDescription,
      @NonNull TextView invoiceTitleDiscount, @NonNull TextView invoiceTitlePrice,
      @NonNull TextView invoiceTitleQty, @NonNull TextView invoiceTitleSeq) {
    this.rootView = rootView;
    this.invoiceTitleAmount = invoiceTitleAmount;
    this.invoiceTitleDescription = invoiceTitleDescription;
    this.invoiceTitleDiscount = invoiceTitleDiscount;
    this.invoiceTitlePrice = invoiceTitlePrice;
    this.invoiceTitleQty = invoiceTitleQty;
    this.invoiceTitleSeq = invoiceTitleSeq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; the caller decides where the root goes.
   */
  @NonNull
  public static SingleInvoiceEinvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because the root is added with addView after
   * inflating with attach false.
   */
  @NonNull
  public static SingleInvoiceEinvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_invoice_einvoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleInvoiceEinvoiceBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the exception message.
    int id;
    // Every lookup stores its id first, so a break leaves the id of the missing view behind; e.g.
    // if invoice_TitleDiscount is absent, the two earlier lookups succeed and the message names
    // that resource.
    missingId: {
      id = R.id.invoice_TitleAmount;
      TextView invoiceTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleAmount == null) {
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

      id = R.id.invoice_TitlePrice;
      TextView invoiceTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePrice == null) {
        break missingId;
      }

      id = R.id.invoice_TitleQty;
      TextView invoiceTitleQty = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleQty == null) {
        break missingId;
      }

      id = R.id.invoice_TitleSeq;
      TextView invoiceTitleSeq = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleSeq == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new SingleInvoiceEinvoiceBinding((LinearLayout) rootView, invoiceTitleAmount,
          invoiceTitleDescription, invoiceTitleDiscount, invoiceTitlePrice, invoiceTitleQty,
          invoiceTitleSeq);
    }
    // Only the first missing id in lookup order reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
