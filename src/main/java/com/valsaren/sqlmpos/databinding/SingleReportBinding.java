/*
 * Holds typed references to the three text views of the single_report layout, so callers can fill
 * them without repeated lookups. Both inflate overloads end in bind, which finds each required
 * child under the root and either builds the binding or throws, naming the first child that is
 * absent. A binding is immutable once built, because the root and child references are fixed in
 * the private constructor. Instances can only be obtained through inflate or bind.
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

public final class SingleReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleReportDescription;

  @NonNull
  public final TextView singleReportShowTag;

  @NonNull
  public final TextView singleReportTotal;

  /**
   * Private, so every instance comes from bind, and bind only calls this after each argument has
   * been found under the root.
   */
  private SingleReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleReportDescription, @NonNull TextView singleReportShowTag,
      @NonNull TextView singleReportTotal) {
    this.rootView = rootView;
    this.singleReportDescription = singleReportDescription;
    this.singleReportShowTag = singleReportShowTag;
    this.singleReportTotal = singleReportTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the new root has no parent to take layout params
    // from and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a given parent only supplies the root's
    // layout params. Attaching happens below through addView, so passing true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.single_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleReportBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a break leaves it on the first absent view. For example,
    // if description is found but showTag is not, the message names singleReport_showTag.
    int id;
    missingId: {
      id = R.id.singleReport_description;
      TextView singleReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (singleReportDescription == null) {
        break missingId;
      }

      id = R.id.singleReport_showTag;
      TextView singleReportShowTag = ViewBindings.findChildViewById(rootView, id);
      if (singleReportShowTag == null) {
        break missingId;
      }

      id = R.id.singleReport_total;
      TextView singleReportTotal = ViewBindings.findChildViewById(rootView, id);
      if (singleReportTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SingleReportBinding((LinearLayout) rootView, singleReportDescription,
          singleReportShowTag, singleReportTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
