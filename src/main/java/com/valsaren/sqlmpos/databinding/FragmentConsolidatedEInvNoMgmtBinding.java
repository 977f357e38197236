package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsaren.sqlmpos.R;

/**
 * This layout has no child views to bind. The binding only wraps the FrameLayout root.
 */
public final class FragmentConsolidatedEInvNoMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentConsolidatedEInvNoMgmtBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout without a parent.
   */
  @NonNull
  public static FragmentConsolidatedEInvNoMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout, optionally adding it to {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent used for the root View's LayoutParams, and to which the inflated
   *     View is added if {@code attachToParent} is true.
   */
  @NonNull
  public static FragmentConsolidatedEInvNoMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_consolidated_e_inv_no_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsolidatedEInvNoMgmtBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds. Without this check a null
    // root would be stored, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentConsolidatedEInvNoMgmtBinding((FrameLayout) rootView);
  }
}
