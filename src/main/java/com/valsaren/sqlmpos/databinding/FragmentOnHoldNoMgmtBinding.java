/*
 * Binds the fragment_on_hold_no_mgmt layout, which exposes no child views here, so the binding
 * holds only its root FrameLayout. inflate creates the view tree and bind wraps it.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsaren.sqlmpos.R;

public final class FragmentOnHoldNoMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOnHoldNoMgmtBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnHoldNoMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnHoldNoMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens separately so that the root
    // itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_on_hold_no_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnHoldNoMgmtBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root.
    // Without it, a null root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOnHoldNoMgmtBinding((FrameLayout) rootView);
  }
}
