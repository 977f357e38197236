/*
 * Exposes six views of the single_tax layout: the code, default, description and tax rate text
 * views, a CardView and an inner LinearLayout. inflate produces the root view and hands it to
 * bind. bind looks up each child in a fixed order, and the first absent one aborts with a
 * NullPointerException naming its ID. Only when all six are found does it build the immutable
 * binding that callers use to fill the views.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taxListCode;

  @NonNull
  public final TextView taxListDefaultText;

  @NonNull
  public final TextView taxListDescription;

  /**
   * Found with findChildViewById under the root, so this is a descendant LinearLayout and not the
   * root, which getRoot returns separately.
   */
  @NonNull
  public final LinearLayout taxListTax;

  @NonNull
  public final TextView taxListTaxRate;

  @NonNull
  public final CardView taxListTaxRateCardView;

  /**
   * Reached only from bind after all six lookups succeed, so none of the stored references can be
   * null.
   */
  private SingleTaxBinding(@NonNull LinearLayout rootView, @NonNull TextView taxListCode,
      @NonNull TextView taxListDefaultText, @NonNull TextView taxListDescription,
      @NonNull LinearLayout taxListTax, @NonNull TextView taxListTaxRate,
      @NonNull CardView taxListTaxRateCardView) {
    this.rootView = rootView;
    this.taxListCode = taxListCode;
    this.taxListDefaultText = taxListDefaultText;
    this.taxListDescription = taxListDescription;
    this.taxListTax = taxListTax;
    this.taxListTaxRate = taxListTaxRate;
    this.taxListTaxRateCardView = taxListTaxRateCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params only. Attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.single_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTaxBinding bind(@NonNull View rootView) {
    // A labeled block lets every failed lookup share one exit, and id is set before each lookup so
    // the code after the block knows which one failed. For example, if taxList_taxRate is absent
    // after code, defaultText, description and tax were found, id is left at taxList_taxRate.
    int id;
    missingId: {
      id = R.id.taxList_code;
      TextView taxListCode = ViewBindings.findChildViewById(rootView, id);
      if (taxListCode == null) {
        break missingId;
      }

      id = R.id.taxList_defaultText;
      TextView taxListDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (taxListDefaultText == null) {
        break missingId;
      }

      id = R.id.taxList_description;
      TextView taxListDescription = ViewBindings.findChildViewById(rootView, id);
      if (taxListDescription == null) {
        break missingId;
      }

      id = R.id.taxList_tax;
      LinearLayout taxListTax = ViewBindings.findChildViewById(rootView, id);
      if (taxListTax == null) {
        break missingId;
      }

      id = R.id.taxList_taxRate;
      TextView taxListTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (taxListTaxRate == null) {
        break missingId;
      }

      id = R.id.taxList_taxRateCardView;
      CardView taxListTaxRateCardView = ViewBindings.findChildViewById(rootView, id);
      if (taxListTaxRateCardView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new SingleTaxBinding((LinearLayout) rootView, taxListCode, taxListDefaultText,
          taxListDescription, taxListTax, taxListTaxRate, taxListTaxRateCardView);
    }
    // Resolves the failing ID to its full resource name, so the exception text identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
