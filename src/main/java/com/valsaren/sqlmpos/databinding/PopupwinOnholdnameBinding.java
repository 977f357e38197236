/*
 * Inflates a layout resource and resolves five required child views by id into public final
 * fields: three Buttons, a TextInputEditText and a TextInputLayout. inflate creates and optionally
 * attaches the tree, bind performs the lookups and the root cast, and the private constructor only
 * stores the results. An absent id stops bind with a NullPointerException naming that id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinOnholdnameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OnHoldnameEditorCancelButton;

  @NonNull
  public final Button OnHoldnameEditorClearAllButton;

  @NonNull
  public final TextInputEditText OnHoldnameEditorOnHoldName;

  @NonNull
  public final TextInputLayout OnHoldnameEditorOnHoldNameTextField;

  @NonNull
  public final Button OnHoldnameEditorSaveButton;

  /**
   * Private, so bind is the only way in; each argument has already passed bind's null check.
   */
  private PopupwinOnholdnameBinding(@NonNull LinearLayout rootView,
      @NonNull Button OnHoldnameEditorCancelButton,
      @NonNull Button OnHoldnameEditorClearAllButton,
      @NonNull TextInputEditText OnHoldnameEditorOnHoldName,
      @NonNull TextInputLayout OnHoldnameEditorOnHoldNameTextField,
      @NonNull Button OnHoldnameEditorSaveButton) {
    this.rootView = rootView;
    this.OnHoldnameEditorCancelButton = OnHoldnameEditorCancelButton;
    this.OnHoldnameEditorClearAllButton = OnHoldnameEditorClearAllButton;
    this.OnHoldnameEditorOnHoldName = OnHoldnameEditorOnHoldName;
    this.OnHoldnameEditorOnHoldNameTextField = OnHoldnameEditorOnHoldNameTextField;
    this.OnHoldnameEditorSaveButton = OnHoldnameEditorSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinOnholdnameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinOnholdnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below does the attaching, only when asked.
    View root = inflater.inflate(R.layout.popupwin_onholdname, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupwinOnholdnameBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block and is reported.
    int id;
    // Each null lookup breaks out of this block, with id still holding the id that was just tried.
    missingId: {
      id = R.id.OnHoldnameEditor_cancelButton;
      Button OnHoldnameEditorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (OnHoldnameEditorCancelButton == null) {
        break missingId;
      }

      // Example: if this button and the save button are both absent, the lookups stop here and
      // only this id is reported.
      id = R.id.OnHoldnameEditor_clearAllButton;
      Button OnHoldnameEditorClearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (OnHoldnameEditorClearAllButton == null) {
        break missingId;
      }

      id = R.id.OnHoldnameEditor_OnHoldName;
      TextInputEditText OnHoldnameEditorOnHoldName = ViewBindings.findChildViewById(rootView, id);
      if (OnHoldnameEditorOnHoldName == null) {
        break missingId;
      }

      id = R.id.OnHoldnameEditor_OnHoldNameTextField;
      TextInputLayout OnHoldnameEditorOnHoldNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (OnHoldnameEditorOnHoldNameTextField == null) {
        break missingId;
      }

      id = R.id.OnHoldnameEditor_saveButton;
      Button OnHoldnameEditorSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (OnHoldnameEditorSaveButton == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException.
      return new PopupwinOnholdnameBinding((LinearLayout) rootView, OnHoldnameEditorCancelButton,
          OnHoldnameEditorClearAllButton, OnHoldnameEditorOnHoldName,
          OnHoldnameEditorOnHoldNameTextField, OnHoldnameEditorSaveButton);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
