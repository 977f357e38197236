/*
 * Binds the popupwin_rename_code layout: a LinearLayout root holding a title TextView, a
 * TextInputLayout, a TextInputEditText, and save and cancel buttons. inflate turns the layout
 * resource into views and hands the root to bind, which resolves all five children by ID before it
 * constructs the binding. A missing child ends the lookups early and raises a NullPointerException
 * carrying that child's resource name. As a result, callers never receive a binding with absent
 * fields.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinRenameCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button renameCodePopUpWinCancelBtn;

  @NonNull
  public final TextInputEditText renameCodePopUpWinNameEditTextField;

  @NonNull
  public final TextInputLayout renameCodePopUpWinNameTextField;

  @NonNull
  public final Button renameCodePopUpWinSaveBtn;

  @NonNull
  public final TextView renameCodePopUpWinTitle;

  /**
   * Private constructor; bind is its only caller and passes views it has already checked for null.
   */
  private PopupwinRenameCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button renameCodePopUpWinCancelBtn,
      @NonNull TextInputEditText renameCodePopUpWinNameEditTextField,
      @NonNull TextInputLayout renameCodePopUpWinNameTextField,
      @NonNull Button renameCodePopUpWinSaveBtn, @NonNull TextView renameCodePopUpWinTitle) {
    this.rootView = rootView;
    this.renameCodePopUpWinCancelBtn = renameCodePopUpWinCancelBtn;
    this.renameCodePopUpWinNameEditTextField = renameCodePopUpWinNameEditTextField;
    this.renameCodePopUpWinNameTextField = renameCodePopUpWinNameTextField;
    this.renameCodePopUpWinSaveBtn = renameCodePopUpWinSaveBtn;
    this.renameCodePopUpWinTitle = renameCodePopUpWinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinRenameCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinRenameCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout root rather than parent.
    // Attaching, if requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwin_rename_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinRenameCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the throw after the block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.renameCodePopUpWin_cancelBtn;
      Button renameCodePopUpWin_cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (renameCodePopUpWin_cancelBtn == null) {
        break missingId;
      }

      id = R.id.renameCodePopUpWin_nameEditTextField;
      TextInputEditText renameCodePopUpWin_nameEditTextField =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (renameCodePopUpWin_nameEditTextField == null) {
        break missingId;
      }

      id = R.id.renameCodePopUpWin_nameTextField;
      TextInputLayout renameCodePopUpWin_nameTextField =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (renameCodePopUpWin_nameTextField == null) {
        break missingId;
      }

      id = R.id.renameCodePopUpWin_saveBtn;
      Button renameCodePopUpWin_saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (renameCodePopUpWin_saveBtn == null) {
        break missingId;
      }

      // Last lookup. If only the title is missing, the four views found earlier are discarded when
      // the exception is thrown.
      id = R.id.renameCodePopUpWin_Title;
      TextView renameCodePopUpWin_Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (renameCodePopUpWin_Title == null) {
        break missingId;
      }

      return new PopupwinRenameCodeBinding((LinearLayout) rootView, renameCodePopUpWin_cancelBtn,
          renameCodePopUpWin_nameEditTextField, renameCodePopUpWin_nameTextField,
          renameCodePopUpWin_saveBtn, renameCodePopUpWin_Title);
    }
    // Reached only by a break. The message is the fixed prefix followed by the full resource name
    // of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
