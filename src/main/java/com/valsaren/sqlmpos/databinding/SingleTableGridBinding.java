/*
 * Wraps the single_table_grid layout, a ConstraintLayout root holding a CardView and a TextView,
 * and exposes both as fields. inflate and bind share one path: inflate creates the root, then bind
 * finds the two children under it and throws if either is absent.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleTableGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView tableGridCardView;

  @NonNull
  public final TextView tableGridTableNo;

  private SingleTableGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView tableGridCardView, @NonNull TextView tableGridTableNo) {
    this.rootView = rootView;
    this.tableGridCardView = tableGridCardView;
    this.tableGridTableNo = tableGridTableNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTableGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater resolves the root's layout attributes against no container, and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTableGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, happens through
    // addView, so a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.single_table_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTableGridBinding bind(@NonNull View rootView) {
    // If the card is missing, id still equals tableGrid_cardView at the break, so the message
    // names the card even though tableGrid_tableNo was never checked.
    int id;
    missingId: {
      id = R.id.tableGrid_cardView;
      CardView tableGridCardView = ViewBindings.findChildViewById(rootView, id);
      if (tableGridCardView == null) {
        break missingId;
      }

      id = R.id.tableGrid_tableNo;
      TextView tableGridTableNo = ViewBindings.findChildViewById(rootView, id);
      if (tableGridTableNo == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root is a ConstraintLayout.
      return new SingleTableGridBinding((ConstraintLayout) rootView, tableGridCardView,
          tableGridTableNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
