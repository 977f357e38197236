/*
 * Binds the popupwin_set_doc_no layout's two labels, two buttons, a TextInputEditText and a
 * TextInputLayout to typed final fields. inflate creates the layout and passes its root to bind.
 * bind finds the six children by id in order, stops at the first absent one and throws a
 * NullPointerException with that resource name. The root is a FrameLayout, and bind casts to that
 * type once every child has been found.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinSetDocNoBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, so getRoot returns that type and the cast in bind fails with
   * ClassCastException for any other root class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView setLastDocNoPopUpWinBillNoPrefix;

  @NonNull
  public final Button setLastDocNoPopUpWinCancelBtn;

  /**
   * The edit field and the TextInputLayout are separate ids and separate lookups; a layout lacking
   * either one makes bind throw.
   */
  @NonNull
  public final TextInputEditText setLastDocNoPopUpWinLastBillNoEditTextField;

  @NonNull
  public final TextInputLayout setLastDocNoPopUpWinLastBillNoTextField;

  @NonNull
  public final Button setLastDocNoPopUpWinSaveBtn;

  @NonNull
  public final TextView setLastDocNoPopUpWinTitle;

  /**
   * Private, so bind is the only way in and every argument has already been checked for null.
   */
  private PopupwinSetDocNoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView setLastDocNoPopUpWinBillNoPrefix,
      @NonNull Button setLastDocNoPopUpWinCancelBtn,
      @NonNull TextInputEditText setLastDocNoPopUpWinLastBillNoEditTextField,
      @NonNull TextInputLayout setLastDocNoPopUpWinLastBillNoTextField,
      @NonNull Button setLastDocNoPopUpWinSaveBtn, @NonNull TextView setLastDocNoPopUpWinTitle) {
    this.rootView = rootView;
    this.setLastDocNoPopUpWinBillNoPrefix = setLastDocNoPopUpWinBillNoPrefix;
    this.setLastDocNoPopUpWinCancelBtn = setLastDocNoPopUpWinCancelBtn;
    this.setLastDocNoPopUpWinLastBillNoEditTextField = setLastDocNoPopUpWinLastBillNoEditTextField;
    this.setLastDocNoPopUpWinLastBillNoTextField = setLastDocNoPopUpWinLastBillNoTextField;
    this.setLastDocNoPopUpWinSaveBtn = setLastDocNoPopUpWinSaveBtn;
    this.setLastDocNoPopUpWinTitle = setLastDocNoPopUpWinTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, so callers can attach or show the whole popup tree
    // through it.
    return rootView;
  }

  @NonNull
  public static PopupwinSetDocNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinSetDocNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: a given parent only shapes the root's LayoutParams. addView
    // below does the attaching, so bind always gets the layout root, which must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popupwin_set_doc_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinSetDocNoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Example: if billNoPrefix and cancelBtn are found but the lastBillNoEditTextField lookup
    // gives null, the break leaves id equal to R.id.setLastDocNoPopUpWin_lastBillNoEditTextField,
    // the last three lookups are skipped, and that name is reported.
    missingId: {
      id = R.id.setLastDocNoPopUpWin_billNoPrefix;
      TextView setLastDocNoPopUpWinBillNoPrefix = ViewBindings.findChildViewById(rootView, id);
      if (setLastDocNoPopUpWinBillNoPrefix == null) {
        break missingId;
      }

      id = R.id.setLastDocNoPopUpWin_cancelBtn;
      Button setLastDocNoPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (setLastDocNoPopUpWinCancelBtn == null) {
        break missingId;
      }

      id = R.id.setLastDocNoPopUpWin_lastBillNoEditTextField;
      TextInputEditText setLastDocNoPopUpWinLastBillNoEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (setLastDocNoPopUpWinLastBillNoEditTextField == null) {
        break missingId;
      }

      id = R.id.setLastDocNoPopUpWin_lastBillNoTextField;
      TextInputLayout setLastDocNoPopUpWinLastBillNoTextField = ViewBindings.findChildViewById(rootView, id);
      if (setLastDocNoPopUpWinLastBillNoTextField == null) {
        break missingId;
      }

      id = R.id.setLastDocNoPopUpWin_saveBtn;
      Button setLastDocNoPopUpWinSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (setLastDocNoPopUpWinSaveBtn == null) {
        break missingId;
      }

      id = R.id.setLastDocNoPopUpWin_Title;
      TextView setLastDocNoPopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (setLastDocNoPopUpWinTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist; the FrameLayout cast is the last check that can
      // fail.
      return new PopupwinSetDocNoBinding((FrameLayout) rootView, setLastDocNoPopUpWinBillNoPrefix,
          setLastDocNoPopUpWinCancelBtn, setLastDocNoPopUpWinLastBillNoEditTextField,
          setLastDocNoPopUpWinLastBillNoTextField, setLastDocNoPopUpWinSaveBtn,
          setLastDocNoPopUpWinTitle);
    }
    // Turns the failing numeric id into its resource name, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
