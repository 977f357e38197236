/*
 * Binds design_navigation_item_subheader, whose whole content is a single TextView, so the binding
 * holds only its root and looks up no children.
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

public final class DesignNavigationItemSubheaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DesignNavigationItemSubheaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignNavigationItemSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignNavigationItemSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.design_navigation_item_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignNavigationItemSubheaderBinding bind(@NonNull View rootView) {
    // No child ids are searched, so the only check is on the root itself, reported with the bare
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new DesignNavigationItemSubheaderBinding((TextView) rootView);
  }
}
