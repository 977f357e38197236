/*
 * Binds the single_tax_table layout: three column text views for amount, tax amount and tax code,
 * plus the root LinearLayout exposed a second time under its own field name. bind checks the three
 * children in order and throws on the first one that is missing. The layout field needs no lookup,
 * because it is the root itself. Callers reach bind either directly with an existing view or
 * through one of the inflate overloads.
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

public final class SingleTaxTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleTaxTableTaxTableColumAmount;

  @NonNull
  public final TextView singleTaxTableTaxTableColumTaxAmt;

  @NonNull
  public final TextView singleTaxTableTaxTableColumTaxCode;

  /**
   * The same object as rootView and getRoot(), so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout singleTaxTableTaxTableLayout;

  private SingleTaxTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleTaxTableTaxTableColumAmount,
      @NonNull TextView singleTaxTableTaxTableColumTaxAmt,
      @NonNull TextView singleTaxTableTaxTableColumTaxCode,
      @NonNull LinearLayout singleTaxTableTaxTableLayout) {
    this.rootView = rootView;
    this.singleTaxTableTaxTableColumAmount = singleTaxTableTaxTableColumAmount;
    this.singleTaxTableTaxTableColumTaxAmt = singleTaxTableTaxTableColumTaxAmt;
    this.singleTaxTableTaxTableColumTaxCode = singleTaxTableTaxTableColumTaxCode;
    this.singleTaxTableTaxTableLayout = singleTaxTableTaxTableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTaxTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTaxTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens via addView
    // below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.single_tax_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTaxTableBinding bind(@NonNull View rootView) {
    // If only singleTaxTable_taxTableColumTaxCode is missing, the first two lookups succeed, id
    // ends on the tax code ID, and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.singleTaxTable_taxTableColumAmount;
      TextView singleTaxTableTaxTableColumAmount = ViewBindings.findChildViewById(rootView, id);
      if (singleTaxTableTaxTableColumAmount == null) {
        break missingId;
      }

      id = R.id.singleTaxTable_taxTableColumTaxAmt;
      TextView singleTaxTableTaxTableColumTaxAmt = ViewBindings.findChildViewById(rootView, id);
      if (singleTaxTableTaxTableColumTaxAmt == null) {
        break missingId;
      }

      id = R.id.singleTaxTable_taxTableColumTaxCode;
      TextView singleTaxTableTaxTableColumTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (singleTaxTableTaxTableColumTaxCode == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be reported missing.
      // Because this cast comes after the three lookups, a root that is not a LinearLayout but
      // also lacks a child still reports the missing ID first.
      LinearLayout singleTaxTableTaxTableLayout = (LinearLayout) rootView;

      return new SingleTaxTableBinding((LinearLayout) rootView,
          singleTaxTableTaxTableColumAmount, singleTaxTableTaxTableColumTaxAmt,
          singleTaxTableTaxTableColumTaxCode, singleTaxTableTaxTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
