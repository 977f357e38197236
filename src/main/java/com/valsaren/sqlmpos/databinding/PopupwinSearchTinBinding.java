/*
 * Binds the popupwin_search_tin layout, exposing a LinearLayout root and eight children. These are
 * TextInputLayout and TextInputEditText fields for company and identification number, an
 * identification type Spinner, a searchTIN TextView, and two buttons with setPhoneNoPopUpWin IDs.
 * Both inflate overloads end in bind, which fetches each child by resource ID in declaration
 * order. Lookups stop at the first missing view, and bind then throws a NullPointerException whose
 * message contains that view's resource name. A binding is therefore only returned with all eight
 * fields non-null.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinSearchTinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText billRemarkCompanyEditText;

  @NonNull
  public final TextInputLayout billRemarkCompanyTextField;

  @NonNull
  public final TextInputEditText billRemarkIdentificationNoEditText;

  @NonNull
  public final TextInputLayout billRemarkIdentificationNoTextField;

  @NonNull
  public final Spinner billRemarkIdentificationTypeSpinner;

  /**
   * Keeps its layout ID name unchanged. The billRemark_ IDs, by contrast, lose the underscore and
   * capitalise the next letter in their field names.
   */
  @NonNull
  public final TextView searchTIN;

  /**
   * Found by the ID setPhoneNoPopUpWin_cancelBtn. findChildViewById searches only under this
   * binding's root, so the lookup stays within this popup's tree.
   */
  @NonNull
  public final Button setPhoneNoPopUpWinCancelBtn;

  @NonNull
  public final Button setPhoneNoPopUpWinSaveBtn;

  private PopupwinSearchTinBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText billRemarkCompanyEditText,
      @NonNull TextInputLayout billRemarkCompanyTextField,
      @NonNull TextInputEditText billRemarkIdentificationNoEditText,
      @NonNull TextInputLayout billRemarkIdentificationNoTextField,
      @NonNull Spinner billRemarkIdentificationTypeSpinner, @NonNull TextView searchTIN,
      @NonNull Button setPhoneNoPopUpWinCancelBtn, @NonNull Button setPhoneNoPopUpWinSaveBtn) {
    this.rootView = rootView;
    this.billRemarkCompanyEditText = billRemarkCompanyEditText;
    this.billRemarkCompanyTextField = billRemarkCompanyTextField;
    this.billRemarkIdentificationNoEditText = billRemarkIdentificationNoEditText;
    this.billRemarkIdentificationNoTextField = billRemarkIdentificationNoTextField;
    this.billRemarkIdentificationTypeSpinner = billRemarkIdentificationTypeSpinner;
    this.searchTIN = searchTIN;
    this.setPhoneNoPopUpWinCancelBtn = setPhoneNoPopUpWinCancelBtn;
    this.setPhoneNoPopUpWinSaveBtn = setPhoneNoPopUpWinSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinSearchTinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinSearchTinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while still returning the
    // root itself. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popupwin_search_tin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinSearchTinBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; its value when a break leaves the block names the failing view.
    int id;
    missingId: {
      id = R.id.billRemark_companyEditText;
      TextInputEditText billRemark_companyEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (billRemark_companyEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_companyTextField;
      TextInputLayout billRemark_companyTextField =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (billRemark_companyTextField == null) {
        break missingId;
      }

      id = R.id.billRemark_IdentificationNoEditText;
      TextInputEditText billRemark_IdentificationNoEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (billRemark_IdentificationNoEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_IdentificationNoTextField;
      TextInputLayout billRemark_IdentificationNoTextField =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (billRemark_IdentificationNoTextField == null) {
        break missingId;
      }

      // Cast to Spinner. A view of another type under this ID throws ClassCastException before the
      // null check runs.
      id = R.id.billRemark_IdentificationTypeSpinner;
      Spinner billRemark_IdentificationTypeSpinner =
          (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (billRemark_IdentificationTypeSpinner == null) {
        break missingId;
      }

      id = R.id.searchTIN;
      TextView searchTIN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTIN == null) {
        break missingId;
      }

      id = R.id.setPhoneNoPopUpWin_cancelBtn;
      Button setPhoneNoPopUpWin_cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (setPhoneNoPopUpWin_cancelBtn == null) {
        break missingId;
      }

      id = R.id.setPhoneNoPopUpWin_saveBtn;
      Button setPhoneNoPopUpWin_saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (setPhoneNoPopUpWin_saveBtn == null) {
        break missingId;
      }

      // All eight checks passed. The root is cast to LinearLayout, so a layout with a different
      // root type fails here.
      return new PopupwinSearchTinBinding((LinearLayout) rootView, billRemark_companyEditText,
          billRemark_companyTextField, billRemark_IdentificationNoEditText,
          billRemark_IdentificationNoTextField, billRemark_IdentificationTypeSpinner, searchTIN,
          setPhoneNoPopUpWin_cancelBtn, setPhoneNoPopUpWin_saveBtn);
    }
    // Example: if billRemark_IdentificationNoEditText is missing, the first two lookups succeed
    // and id stays at that ID. The message then ends with id/billRemark_IdentificationNoEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
