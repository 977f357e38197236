/*
 * Binds the popupwin_closecounter layout, whose root, unlike the other popup bindings, is a
 * FrameLayout. It binds four Buttons, a TextInputLayout and an AutoCompleteTextView. inflate
 * creates the view tree and forwards its root to bind, which finds all six views by id in order.
 * It then returns a binding whose fields are all non-null. When an id has no matching view, bind
 * throws a NullPointerException with that id's resource name, and no binding is created.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinClosecounterBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, so getRoot returns that type. The view passed to bind must therefore
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button CloseCounterPopUpCancelButton;

  @NonNull
  public final TextInputLayout CloseCounterPopUpCashier;

  @NonNull
  public final Button CloseCounterPopUpCashierBtn;

  @NonNull
  public final AutoCompleteTextView CloseCounterPopUpCashierTextView;

  @NonNull
  public final Button CloseCounterPopUpCloseButton;

  @NonNull
  public final Button CloseCounterPopUpForceCloseButton;

  private PopupwinClosecounterBinding(@NonNull FrameLayout rootView,
      @NonNull Button CloseCounterPopUpCancelButton,
      @NonNull TextInputLayout CloseCounterPopUpCashier, @NonNull Button CloseCounterPopUpCashierBtn,
      @NonNull AutoCompleteTextView CloseCounterPopUpCashierTextView,
      @NonNull Button CloseCounterPopUpCloseButton,
      @NonNull Button CloseCounterPopUpForceCloseButton) {
    this.rootView = rootView;
    this.CloseCounterPopUpCancelButton = CloseCounterPopUpCancelButton;
    this.CloseCounterPopUpCashier = CloseCounterPopUpCashier;
    this.CloseCounterPopUpCashierBtn = CloseCounterPopUpCashierBtn;
    this.CloseCounterPopUpCashierTextView = CloseCounterPopUpCashierTextView;
    this.CloseCounterPopUpCloseButton = CloseCounterPopUpCloseButton;
    this.CloseCounterPopUpForceCloseButton = CloseCounterPopUpForceCloseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinClosecounterBinding inflate(@NonNull LayoutInflater inflater) {
    // A no-parent shortcut. The inflated root is neither attached nor given parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinClosecounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned to hand to bind. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popupwin_closecounter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinClosecounterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id it is about to look up. A break then leaves that id for the
      // error message: with cancelButton and cashier found but cashierBtn missing, the message
      // names CloseCounterPopUp_cashierBtn.
      id = R.id.CloseCounterPopUp_cancelButton;
      Button CloseCounterPopUpCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseCounterPopUpCancelButton == null) {
        break missingId;
      }

      // The TextInputLayout and the AutoCompleteTextView further down have separate ids. The
      // layout must contain both for bind to succeed.
      id = R.id.CloseCounterPopUp_cashier;
      TextInputLayout CloseCounterPopUpCashier = ViewBindings.findChildViewById(rootView, id);
      if (CloseCounterPopUpCashier == null) {
        break missingId;
      }

      id = R.id.CloseCounterPopUp_cashierBtn;
      Button CloseCounterPopUpCashierBtn = ViewBindings.findChildViewById(rootView, id);
      if (CloseCounterPopUpCashierBtn == null) {
        break missingId;
      }

      id = R.id.CloseCounterPopUp_cashierTextView;
      AutoCompleteTextView CloseCounterPopUpCashierTextView = ViewBindings.findChildViewById(rootView, id);
      if (CloseCounterPopUpCashierTextView == null) {
        break missingId;
      }

      id = R.id.CloseCounterPopUp_closeButton;
      Button CloseCounterPopUpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseCounterPopUpCloseButton == null) {
        break missingId;
      }

      id = R.id.CloseCounterPopUp_forceCloseButton;
      Button CloseCounterPopUpForceCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseCounterPopUpForceCloseButton == null) {
        break missingId;
      }

      // All six views were found. The cast is the only check on the root's type and throws
      // ClassCastException if the root is not a FrameLayout.
      return new PopupwinClosecounterBinding((FrameLayout) rootView, CloseCounterPopUpCancelButton,
          CloseCounterPopUpCashier, CloseCounterPopUpCashierBtn, CloseCounterPopUpCashierTextView,
          CloseCounterPopUpCloseButton, CloseCounterPopUpForceCloseButton);
    }
    // Maps the numeric id to its package:id/name string, so the NullPointerException below names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
