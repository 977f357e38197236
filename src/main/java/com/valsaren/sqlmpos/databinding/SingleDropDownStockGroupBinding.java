/*
 * Binds the single_drop_down_stock_group layout, whose root is itself a TextView. There are no
 * children to look up, so the binding holds only the root. inflate creates the view and bind
 * checks it and casts it.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsaren.sqlmpos.R;

public final class SingleDropDownStockGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SingleDropDownStockGroupBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDropDownStockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDropDownStockGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_drop_down_stock_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDropDownStockGroupBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null passed from Java, so this check makes that case fail at
    // once with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root view that is not a TextView fails this cast with a ClassCastException.
    return new SingleDropDownStockGroupBinding((TextView) rootView);
  }
}
