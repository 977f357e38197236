/*
 * Binds the single_template layout, giving callers typed references to a count card and its text,
 * a description, a reference price with its currency symbol text, a template code, and the root
 * LinearLayout under a second name. inflate creates the view tree and passes the root to bind.
 * bind looks up the six children in order and throws a NullPointerException naming the first
 * absent one. When all six are found, bind returns an immutable binding whose every field is
 * non-null, and the root and the layout field share one object.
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

public final class SingleTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView templateListCountCardView;

  @NonNull
  public final TextView templateListCountTextView;

  @NonNull
  public final TextView templateListDescription;

  /**
   * The same object as rootView, because bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout templateListLinearLayout;

  @NonNull
  public final TextView templateListRefPrice;

  @NonNull
  public final TextView templateListRefPriceCurrencySymbol;

  @NonNull
  public final TextView templateListTemplateCode;

  private SingleTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView templateListCountCardView, @NonNull TextView templateListCountTextView,
      @NonNull TextView templateListDescription, @NonNull LinearLayout templateListLinearLayout,
      @NonNull TextView templateListRefPrice, @NonNull TextView templateListRefPriceCurrencySymbol,
      @NonNull TextView templateListTemplateCode) {
    this.rootView = rootView;
    this.templateListCountCardView = templateListCountCardView;
    this.templateListCountTextView = templateListCountTextView;
    this.templateListDescription = templateListDescription;
    this.templateListLinearLayout = templateListLinearLayout;
    this.templateListRefPrice = templateListRefPrice;
    this.templateListRefPriceCurrencySymbol = templateListRefPriceCurrencySymbol;
    this.templateListTemplateCode = templateListTemplateCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only determines the root's layout params. The addView below attaches
    // it, and that call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.single_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTemplateBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it names the view that was not found.
    // For example, if the count views and description are present but templateList_refPrice is
    // not, id holds the refPrice ID.
    int id;
    missingId: {
      id = R.id.templateList__countCardView;
      CardView templateListCountCardView = ViewBindings.findChildViewById(rootView, id);
      if (templateListCountCardView == null) {
        break missingId;
      }

      id = R.id.templateList_countTextView;
      TextView templateListCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (templateListCountTextView == null) {
        break missingId;
      }

      id = R.id.templateList_description;
      TextView templateListDescription = ViewBindings.findChildViewById(rootView, id);
      if (templateListDescription == null) {
        break missingId;
      }

      // Cast between lookups without changing id. If a later lookup fails, id names that later
      // view, and a root of another type throws ClassCastException here before any later lookup
      // runs.
      LinearLayout templateListLinearLayout = (LinearLayout) rootView;

      id = R.id.templateList_refPrice;
      TextView templateListRefPrice = ViewBindings.findChildViewById(rootView, id);
      if (templateListRefPrice == null) {
        break missingId;
      }

      id = R.id.templateList_refPriceCurrencySymbol;
      TextView templateListRefPriceCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (templateListRefPriceCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.templateList_templateCode;
      TextView templateListTemplateCode = ViewBindings.findChildViewById(rootView, id);
      if (templateListTemplateCode == null) {
        break missingId;
      }

      // rootView and templateListLinearLayout are the same view, passed twice so it is reachable
      // both through getRoot and through its own field.
      return new SingleTemplateBinding((LinearLayout) rootView, templateListCountCardView,
          templateListCountTextView, templateListDescription, templateListLinearLayout,
          templateListRefPrice, templateListRefPriceCurrencySymbol, templateListTemplateCode);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
