/*
 * Wraps the dialog_usb_picker_empty layout, which exposes only its LinearLayout root and no child
 * views. inflate builds the tree and hands it to bind, which checks only that a root was given and
 * casts it.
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

public final class DialogUsbPickerEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogUsbPickerEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsbPickerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsbPickerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens next and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.dialog_usb_picker_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsbPickerEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null root. Casting null succeeds in
    // Java, so without this check bind would return a binding whose getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogUsbPickerEmptyBinding((LinearLayout) rootView);
  }
}
