/*
 * Binds the printer management layout, whose FrameLayout root is the only view it exposes; with no
 * child ids to look up, bind cannot fail on a missing view.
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

public final class FragmentPrinterMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPrinterMgmtBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to parent only when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_printer_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterMgmtBinding bind(@NonNull View rootView) {
    // An explicit check, since there are no lookups that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPrinterMgmtBinding((FrameLayout) rootView);
  }
}
