/*
 * Holds typed references to the quantity dialog's LinearLayout root, its four MaterialButtons and
 * its TextInputEditText, all found by id in the dialog_kiosk_quantity layout. Callers either call
 * inflate, which builds the view tree and passes it to bind, or call bind on a view tree they
 * already have. bind looks up each child in a fixed order and returns a binding only when all five
 * are found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valsaren.sqlmpos.R;

public final class DialogKioskQuantityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it is given to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnQuantityMinus;

  @NonNull
  public final MaterialButton btnQuantityPlus;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText editQuantity;

  private DialogKioskQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnQuantityMinus,
      @NonNull MaterialButton btnQuantityPlus, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText editQuantity) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnQuantityMinus = btnQuantityMinus;
    this.btnQuantityPlus = btnQuantityPlus;
    this.btnSave = btnSave;
    this.editQuantity = editQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKioskQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKioskQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent without adding it to the parent. Attaching is done in the next step,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kiosk_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKioskQuantityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed, so the error names the first missing view in
    // this order. For example, if btn_cancel is found but btn_quantity_minus is not, the message
    // names btn_quantity_minus and the last three ids are never checked.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_quantity_minus;
      MaterialButton btnQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantityMinus == null) {
        break missingId;
      }

      id = R.id.btn_quantity_plus;
      MaterialButton btnQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantityPlus == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_quantity;
      TextInputEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new DialogKioskQuantityBinding((LinearLayout) rootView, btnCancel, btnQuantityMinus,
          btnQuantityPlus, btnSave, editQuantity);
    }
    // Turns the numeric id into a readable "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
