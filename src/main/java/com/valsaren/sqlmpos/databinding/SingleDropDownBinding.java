/*
 * Wraps the single_drop_down layout, a LinearLayout with one required TextView, so a drop-down
 * entry can be inflated and its text set through a typed field. bind throws a NullPointerException
 * naming singleDropDown_Text when that view is missing.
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

public final class SingleDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleDropDownText;

  private SingleDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleDropDownText) {
    this.rootView = rootView;
    this.singleDropDownText = singleDropDownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; when attachToParent is true, parent must be
    // non-null, because the next step adds the root to it.
    View root = inflater.inflate(R.layout.single_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDropDownBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its id.
    int id;
    missingId: {
      id = R.id.singleDropDown_Text;
      TextView singleDropDownText = ViewBindings.findChildViewById(rootView, id);
      if (singleDropDownText == null) {
        break missingId;
      }

      // Reached only when the text view was found; the root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new SingleDropDownBinding((LinearLayout) rootView, singleDropDownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
