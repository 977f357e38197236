/*
 * Binds the popupwin_opencounter layout, a FrameLayout root with eleven required child views:
 * three checkboxes, three buttons, two TextInputLayouts, an AutoCompleteTextView, a Space and a
 * MoneyEditTextGeneral field. Callers get an instance either from inflate, which builds the view
 * tree from the layout resource, or from bind, which takes a tree that is already inflated. Both
 * paths end in bind, which looks up every child by ID in a fixed order and passes them all to the
 * private constructor. If any lookup comes back empty, no binding is returned; instead a
 * NullPointerException names the first missing resource. All fields are final, so a binding stays
 * tied to one view tree.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

public final class PopupwinOpencounterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed FrameLayout because bind casts
   * the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox OpenCounterPopUpAutoKeyboardCheckBox;

  @NonNull
  public final Button OpenCounterPopUpCancelButton;

  @NonNull
  public final TextInputLayout OpenCounterPopUpCashier;

  @NonNull
  public final Button OpenCounterPopUpCashierBtn;

  @NonNull
  public final AutoCompleteTextView OpenCounterPopUpCashierTextView;

  @NonNull
  public final Space OpenCounterPopUpCheckBoxSpace;

  /**
   * Typed as the app's own MoneyEditTextGeneral, so the layout must declare that exact class under
   * this ID or the cast in bind fails.
   */
  @NonNull
  public final MoneyEditTextGeneral OpenCounterPopUpOpenBalanceEditTextField;

  @NonNull
  public final TextInputLayout OpenCounterPopUpOpenBalanceTextField;

  @NonNull
  public final Button OpenCounterPopUpOpenButton;

  @NonNull
  public final CheckBox OpenCounterPopUpSyncAllCheckBox;

  @NonNull
  public final CheckBox OpenCounterPopUpSyncInfoCheckBox;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded; each
   * argument is stored as given.
   */
  private PopupwinOpencounterBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox OpenCounterPopUpAutoKeyboardCheckBox,
      @NonNull Button OpenCounterPopUpCancelButton,
      @NonNull TextInputLayout OpenCounterPopUpCashier,
      @NonNull Button OpenCounterPopUpCashierBtn,
      @NonNull AutoCompleteTextView OpenCounterPopUpCashierTextView,
      @NonNull Space OpenCounterPopUpCheckBoxSpace,
      @NonNull MoneyEditTextGeneral OpenCounterPopUpOpenBalanceEditTextField,
      @NonNull TextInputLayout OpenCounterPopUpOpenBalanceTextField,
      @NonNull Button OpenCounterPopUpOpenButton,
      @NonNull CheckBox OpenCounterPopUpSyncAllCheckBox,
      @NonNull CheckBox OpenCounterPopUpSyncInfoCheckBox) {
    this.rootView = rootView;
    this.OpenCounterPopUpAutoKeyboardCheckBox = OpenCounterPopUpAutoKeyboardCheckBox;
    this.OpenCounterPopUpCancelButton = OpenCounterPopUpCancelButton;
    this.OpenCounterPopUpCashier = OpenCounterPopUpCashier;
    this.OpenCounterPopUpCashierBtn = OpenCounterPopUpCashierBtn;
    this.OpenCounterPopUpCashierTextView = OpenCounterPopUpCashierTextView;
    this.OpenCounterPopUpCheckBoxSpace = OpenCounterPopUpCheckBoxSpace;
    this.OpenCounterPopUpOpenBalanceEditTextField = OpenCounterPopUpOpenBalanceEditTextField;
    this.OpenCounterPopUpOpenBalanceTextField = OpenCounterPopUpOpenBalanceTextField;
    this.OpenCounterPopUpOpenButton = OpenCounterPopUpOpenButton;
    this.OpenCounterPopUpSyncAllCheckBox = OpenCounterPopUpSyncAllCheckBox;
    this.OpenCounterPopUpSyncInfoCheckBox = OpenCounterPopUpSyncInfoCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinOpencounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinOpencounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with true the inflater would return
    // parent instead. Giving parent still lets it supply layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.popupwin_opencounter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinOpencounterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The cast throws ClassCastException if the view it finds is of another type.
      id = R.id.OpenCounterPopUp_autoKeyboardCheckBox;
      CheckBox OpenCounterPopUp_autoKeyboardCheckBox =
          (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_autoKeyboardCheckBox == null) {
        // Breaking out of missingId skips the remaining lookups and the return, landing on the
        // throw after the block.
        break missingId;
      }

      id = R.id.OpenCounterPopUp_cancelButton;
      Button OpenCounterPopUp_cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_cancelButton == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_cashier;
      TextInputLayout OpenCounterPopUp_cashier =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_cashier == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_cashierBtn;
      Button OpenCounterPopUp_cashierBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_cashierBtn == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_cashierTextView;
      AutoCompleteTextView OpenCounterPopUp_cashierTextView =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_cashierTextView == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_CheckBoxSpace;
      Space OpenCounterPopUp_CheckBoxSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_CheckBoxSpace == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_openBalanceEditTextField;
      MoneyEditTextGeneral OpenCounterPopUp_openBalanceEditTextField =
          (MoneyEditTextGeneral) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_openBalanceEditTextField == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_openBalanceTextField;
      TextInputLayout OpenCounterPopUp_openBalanceTextField =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_openBalanceTextField == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_openButton;
      Button OpenCounterPopUp_openButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_openButton == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_syncAllCheckBox;
      CheckBox OpenCounterPopUp_syncAllCheckBox =
          (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_syncAllCheckBox == null) {
        break missingId;
      }

      id = R.id.OpenCounterPopUp_syncInfoCheckBox;
      CheckBox OpenCounterPopUp_syncInfoCheckBox =
          (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (OpenCounterPopUp_syncInfoCheckBox == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. rootView is cast to FrameLayout, so a
      // layout with a different root type throws here.
      return new PopupwinOpencounterBinding((FrameLayout) rootView,
          OpenCounterPopUp_autoKeyboardCheckBox, OpenCounterPopUp_cancelButton,
          OpenCounterPopUp_cashier, OpenCounterPopUp_cashierBtn, OpenCounterPopUp_cashierTextView,
          OpenCounterPopUp_CheckBoxSpace, OpenCounterPopUp_openBalanceEditTextField,
          OpenCounterPopUp_openBalanceTextField, OpenCounterPopUp_openButton,
          OpenCounterPopUp_syncAllCheckBox, OpenCounterPopUp_syncInfoCheckBox);
    }
    // getResourceName returns the full package:type/entry form. For example, if only the cancel
    // button is missing, the message ends with id/OpenCounterPopUp_cancelButton after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
