/*
 * Gives typed access to the five child views of the popupwin_set_phone_number layout, whose root
 * is a LinearLayout. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up each child by resource ID in field order and constructs the binding only when all five are
 * present. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinSetPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sendWhatsappLogo;

  @NonNull
  public final Button setPhoneNoPopUpWinCancelBtn;

  @NonNull
  public final TextInputEditText setPhoneNoPopUpWinPhoneNoEditTextField;

  @NonNull
  public final TextInputLayout setPhoneNoPopUpWinPhoneNoTextField;

  @NonNull
  public final Button setPhoneNoPopUpWinSaveBtn;

  private PopupwinSetPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sendWhatsappLogo, @NonNull Button setPhoneNoPopUpWinCancelBtn,
      @NonNull TextInputEditText setPhoneNoPopUpWinPhoneNoEditTextField,
      @NonNull TextInputLayout setPhoneNoPopUpWinPhoneNoTextField,
      @NonNull Button setPhoneNoPopUpWinSaveBtn) {
    this.rootView = rootView;
    this.sendWhatsappLogo = sendWhatsappLogo;
    this.setPhoneNoPopUpWinCancelBtn = setPhoneNoPopUpWinCancelBtn;
    this.setPhoneNoPopUpWinPhoneNoEditTextField = setPhoneNoPopUpWinPhoneNoEditTextField;
    this.setPhoneNoPopUpWinPhoneNoTextField = setPhoneNoPopUpWinPhoneNoTextField;
    this.setPhoneNoPopUpWinSaveBtn = setPhoneNoPopUpWinSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinSetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the view is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinSetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself, not the
    // parent. When attachment is requested it happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwin_set_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinSetPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // skipping the return. For example, a layout lacking only the save button passes the first
    // four checks and reaches the throw with id equal to the save button's ID.
    missingId: {
      id = R.id.sendWhatsapp_logo;
      // Returns null when no descendant of rootView has this ID. A view of a different class under
      // the ID fails with ClassCastException.
      ImageView sendWhatsappLogo = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappLogo == null) {
        break missingId;
      }

      id = R.id.setPhoneNoPopUpWin_cancelBtn;
      Button setPhoneNoPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneNoPopUpWinCancelBtn == null) {
        break missingId;
      }

      id = R.id.setPhoneNoPopUpWin_PhoneNoEditTextField;
      TextInputEditText setPhoneNoPopUpWinPhoneNoEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneNoPopUpWinPhoneNoEditTextField == null) {
        break missingId;
      }

      id = R.id.setPhoneNoPopUpWin_PhoneNoTextField;
      TextInputLayout setPhoneNoPopUpWinPhoneNoTextField = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneNoPopUpWinPhoneNoTextField == null) {
        break missingId;
      }

      id = R.id.setPhoneNoPopUpWin_saveBtn;
      Button setPhoneNoPopUpWinSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneNoPopUpWinSaveBtn == null) {
        break missingId;
      }

      // Reached only when all five views are non-null. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopupwinSetPhoneNumberBinding((LinearLayout) rootView, sendWhatsappLogo,
          setPhoneNoPopUpWinCancelBtn, setPhoneNoPopUpWinPhoneNoEditTextField,
          setPhoneNoPopUpWinPhoneNoTextField, setPhoneNoPopUpWinSaveBtn);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
