/*
 * Binds one row of the dialog_usb_picker_row layout: a LinearLayout root with a RadioButton and
 * three TextViews (chip, name, vidpid). Each inflated row gets its own binding, holding the four
 * children found under that row's root. inflate builds the row and calls bind, which finds the
 * children in order. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class DialogUsbPickerRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. The bind cast requires the row root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView usbPickerRowChip;

  @NonNull
  public final TextView usbPickerRowName;

  @NonNull
  public final RadioButton usbPickerRowRadio;

  @NonNull
  public final TextView usbPickerRowVidpid;

  private DialogUsbPickerRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView usbPickerRowChip, @NonNull TextView usbPickerRowName,
      @NonNull RadioButton usbPickerRowRadio, @NonNull TextView usbPickerRowVidpid) {
    this.rootView = rootView;
    this.usbPickerRowChip = usbPickerRowChip;
    this.usbPickerRowName = usbPickerRowName;
    this.usbPickerRowRadio = usbPickerRowRadio;
    this.usbPickerRowVidpid = usbPickerRowVidpid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsbPickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsbPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row get layout params that suit that parent without being added
    // to it. attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_usb_picker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsbPickerRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is chip, name, radio, vidpid, and a break leaves id on the first miss. For
    // example, if usbPickerRow_chip and usbPickerRow_name are found but usbPickerRow_radio is not,
    // the message names usbPickerRow_radio and usbPickerRow_vidpid is not looked up.
    missingId: {
      id = R.id.usbPickerRow_chip;
      TextView usbPickerRowChip = ViewBindings.findChildViewById(rootView, id);
      if (usbPickerRowChip == null) {
        break missingId;
      }

      id = R.id.usbPickerRow_name;
      TextView usbPickerRowName = ViewBindings.findChildViewById(rootView, id);
      if (usbPickerRowName == null) {
        break missingId;
      }

      id = R.id.usbPickerRow_radio;
      RadioButton usbPickerRowRadio = ViewBindings.findChildViewById(rootView, id);
      if (usbPickerRowRadio == null) {
        break missingId;
      }

      id = R.id.usbPickerRow_vidpid;
      TextView usbPickerRowVidpid = ViewBindings.findChildViewById(rootView, id);
      if (usbPickerRowVidpid == null) {
        break missingId;
      }

      // Reached only when all four children were found under this row's root, so views from one
      // row never end up in another row's binding.
      return new DialogUsbPickerRowBinding((LinearLayout) rootView, usbPickerRowChip,
          usbPickerRowName, usbPickerRowRadio, usbPickerRowVidpid);
    }
    // Turns the numeric id into its "package:id/name" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
