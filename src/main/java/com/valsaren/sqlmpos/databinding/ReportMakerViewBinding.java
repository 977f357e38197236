/*
 * Binds the report_maker_view layout, a ConstraintLayout root with two TextViews, into an object
 * whose fields are never null. Both inflate overloads end in bind, which looks up the two ids in
 * order and throws naming the first one not found.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class ReportMakerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ReportMakerViewShowTag;

  @NonNull
  public final TextView ReportMakerViewTotal;

  private ReportMakerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ReportMakerViewShowTag, @NonNull TextView ReportMakerViewTotal) {
    this.rootView = rootView;
    this.ReportMakerViewShowTag = ReportMakerViewShowTag;
    this.ReportMakerViewTotal = ReportMakerViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportMakerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportMakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.report_maker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportMakerViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both text views are absent, only ReportMakerView_showTag is named, since its lookup
      // runs first and breaks out before the second.
      id = R.id.ReportMakerView_showTag;
      TextView ReportMakerViewShowTag = ViewBindings.findChildViewById(rootView, id);
      if (ReportMakerViewShowTag == null) {
        break missingId;
      }

      id = R.id.ReportMakerView_total;
      TextView ReportMakerViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (ReportMakerViewTotal == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view exception.
      return new ReportMakerViewBinding((ConstraintLayout) rootView, ReportMakerViewShowTag,
          ReportMakerViewTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
