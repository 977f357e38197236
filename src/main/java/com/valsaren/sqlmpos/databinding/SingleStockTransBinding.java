/*
 * Binds the single_stock_trans layout, giving direct references to its six text views: amount,
 * date and time, description, title, and the In and Out texts. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind resolves each child by ID under that root and
 * wraps them, together with the root, in an immutable binding. A missing child makes bind throw
 * NullPointerException, so a returned binding always has every field set. Every reference in one
 * instance points into the single view tree that was passed to bind.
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

public final class SingleStockTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleStockTransAmount;

  @NonNull
  public final TextView singleStockTransDateTime;

  @NonNull
  public final TextView singleStockTransDescription;

  @NonNull
  public final TextView singleStockTransInText;

  @NonNull
  public final TextView singleStockTransOutText;

  @NonNull
  public final TextView singleStockTransTitle;

  private SingleStockTransBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleStockTransAmount, @NonNull TextView singleStockTransDateTime,
      @NonNull TextView singleStockTransDescription, @NonNull TextView singleStockTransInText,
      @NonNull TextView singleStockTransOutText, @NonNull TextView singleStockTransTitle) {
    this.rootView = rootView;
    this.singleStockTransAmount = singleStockTransAmount;
    this.singleStockTransDateTime = singleStockTransDateTime;
    this.singleStockTransDescription = singleStockTransDescription;
    this.singleStockTransInText = singleStockTransInText;
    this.singleStockTransOutText = singleStockTransOutText;
    this.singleStockTransTitle = singleStockTransTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStockTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the new root has no parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleStockTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater resolve the root's layout attributes against
    // that parent without adding the root to it. The addView below does the attaching, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_stock_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleStockTransBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and a break leaves it on the first absent view. The
    // message carries the full resource name, e.g. "Missing required view with ID:
    // com.valsaren.sqlmpos:id/singleStockTrans_InText".
    int id;
    missingId: {
      id = R.id.singleStockTrans_amount;
      TextView singleStockTransAmount = ViewBindings.findChildViewById(rootView, id);
      if (singleStockTransAmount == null) {
        break missingId;
      }

      id = R.id.singleStockTrans_dateTime;
      TextView singleStockTransDateTime = ViewBindings.findChildViewById(rootView, id);
      if (singleStockTransDateTime == null) {
        break missingId;
      }

      id = R.id.singleStockTrans_description;
      TextView singleStockTransDescription = ViewBindings.findChildViewById(rootView, id);
      if (singleStockTransDescription == null) {
        break missingId;
      }

      // The In and Out IDs start with a capital letter, unlike the other IDs here. R.id names must
      // match the layout exactly, so renaming only one side leaves this reference unresolved.
      id = R.id.singleStockTrans_InText;
      TextView singleStockTransInText = ViewBindings.findChildViewById(rootView, id);
      if (singleStockTransInText == null) {
        break missingId;
      }

      id = R.id.singleStockTrans_OutText;
      TextView singleStockTransOutText = ViewBindings.findChildViewById(rootView, id);
      if (singleStockTransOutText == null) {
        break missingId;
      }

      id = R.id.singleStockTrans_title;
      TextView singleStockTransTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleStockTransTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so a layout whose root has another type throws
      // ClassCastException here even when all six children are present.
      return new SingleStockTransBinding((LinearLayout) rootView, singleStockTransAmount,
          singleStockTransDateTime, singleStockTransDescription, singleStockTransInText,
          singleStockTransOutText, singleStockTransTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
