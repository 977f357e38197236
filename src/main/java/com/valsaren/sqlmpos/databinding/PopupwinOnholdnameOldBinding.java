/*
 * Wraps the LinearLayout root of the popupwin_onholdname_old layout and exposes no child views;
 * both inflate overloads end in bind, which only casts the root.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsaren.sqlmpos.R;

public final class PopupwinOnholdnameOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupwinOnholdnameOldBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinOnholdnameOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinOnholdnameOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes this call return the layout root rather than parent. Attaching
    // happens separately with addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwin_onholdname_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinOnholdnameOldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here, but a root of any type other than LinearLayout throws
    // ClassCastException at this cast.
    return new PopupwinOnholdnameOldBinding((LinearLayout) rootView);
  }
}
