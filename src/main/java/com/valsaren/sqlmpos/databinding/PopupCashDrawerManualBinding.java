/*
 * Binds the popup_cash_drawer_manual layout: a FrameLayout root holding a MoneyEditTextGeneral, a
 * TextInputEditText, two TextInputLayouts, two Buttons and a TextView. inflate passes the inflated
 * root to bind. bind resolves the seven ids in field order and only then calls the private
 * constructor; the first id not found ends bind with a NullPointerException carrying its resource
 * name. Every field is final and non-null once constructed, so the binding can be held as long as
 * the inflated view without rechecking.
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
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

public final class PopupCashDrawerManualBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as FrameLayout; the public fields were all found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MoneyEditTextGeneral cashDrawerManualAmountEditText;

  @NonNull
  public final TextInputLayout cashDrawerManualAmountTextField;

  @NonNull
  public final Button cashDrawerManualCancelButton;

  @NonNull
  public final Button cashDrawerManualConfirmButton;

  @NonNull
  public final TextInputEditText cashDrawerManualReasonEditText;

  @NonNull
  public final TextInputLayout cashDrawerManualReasonTextField;

  @NonNull
  public final TextView cashDrawerManualTitle;

  /**
   * Takes the views in the order bind resolves them; adding a view means extending this signature,
   * the fields and bind together.
   */
  private PopupCashDrawerManualBinding(@NonNull FrameLayout rootView,
      @NonNull MoneyEditTextGeneral cashDrawerManualAmountEditText,
      @NonNull TextInputLayout cashDrawerManualAmountTextField,
      @NonNull Button cashDrawerManualCancelButton, @NonNull Button cashDrawerManualConfirmButton,
      @NonNull TextInputEditText cashDrawerManualReasonEditText,
      @NonNull TextInputLayout cashDrawerManualReasonTextField,
      @NonNull TextView cashDrawerManualTitle) {
    this.rootView = rootView;
    this.cashDrawerManualAmountEditText = cashDrawerManualAmountEditText;
    this.cashDrawerManualAmountTextField = cashDrawerManualAmountTextField;
    this.cashDrawerManualCancelButton = cashDrawerManualCancelButton;
    this.cashDrawerManualConfirmButton = cashDrawerManualConfirmButton;
    this.cashDrawerManualReasonEditText = cashDrawerManualReasonEditText;
    this.cashDrawerManualReasonTextField = cashDrawerManualReasonTextField;
    this.cashDrawerManualTitle = cashDrawerManualTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCashDrawerManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCashDrawerManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the attachToParent branch below adds it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_cash_drawer_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCashDrawerManualBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so the code after this block can report which one failed. For
    // example, if cashDrawerManual_reasonEditText is absent, four lookups succeed, the fifth
    // breaks, and the message ends with "id/cashDrawerManual_reasonEditText".
    missingId: {
      id = R.id.cashDrawerManual_amountEditText;
      // The result is cast to the declared type, so a view with this id that is not a
      // MoneyEditTextGeneral throws ClassCastException instead of producing null.
      MoneyEditTextGeneral cashDrawerManualAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerManualAmountEditText == null) {
        break missingId;
      }

      id = R.id.cashDrawerManual_amountTextField;
      TextInputLayout cashDrawerManualAmountTextField = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerManualAmountTextField == null) {
        break missingId;
      }

      id = R.id.cashDrawerManual_cancelButton;
      Button cashDrawerManualCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerManualCancelButton == null) {
        break missingId;
      }

      id = R.id.cashDrawerManual_confirmButton;
      Button cashDrawerManualConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerManualConfirmButton == null) {
        break missingId;
      }

      id = R.id.cashDrawerManual_reasonEditText;
      TextInputEditText cashDrawerManualReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerManualReasonEditText == null) {
        break missingId;
      }

      id = R.id.cashDrawerManual_reasonTextField;
      TextInputLayout cashDrawerManualReasonTextField = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerManualReasonTextField == null) {
        break missingId;
      }

      id = R.id.cashDrawerManual_title;
      TextView cashDrawerManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashDrawerManualTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root is cast, so it must be a FrameLayout.
      return new PopupCashDrawerManualBinding((FrameLayout) rootView, cashDrawerManualAmountEditText,
          cashDrawerManualAmountTextField, cashDrawerManualCancelButton, cashDrawerManualConfirmButton,
          cashDrawerManualReasonEditText, cashDrawerManualReasonTextField, cashDrawerManualTitle);
    }
    // Only reached through a break, when id is the first cashDrawerManual id that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
