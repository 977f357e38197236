/*
 * Binds the popupwin_change_cashier layout: a cancel button, a change button, a Spinner and a
 * title TextView under a LinearLayout root. inflate creates the tree and calls bind, and bind
 * resolves each of the four ids in turn. It returns a filled binding only if all four are found.
 * Otherwise it throws a NullPointerException naming the first id that is missing.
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

import com.valsaren.sqlmpos.R;

public final class PopupwinChangeCashierBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root is held separately from the four child fields and is not itself
   * looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ChangeCashierPopUpCancelButton;

  @NonNull
  public final Spinner ChangeCashierPopUpCashierSpinner;

  @NonNull
  public final Button ChangeCashierPopUpChangeButton;

  @NonNull
  public final TextView ChangeCashierPopUpTitleCashier;

  private PopupwinChangeCashierBinding(@NonNull LinearLayout rootView,
      @NonNull Button ChangeCashierPopUpCancelButton, @NonNull Spinner ChangeCashierPopUpCashierSpinner,
      @NonNull Button ChangeCashierPopUpChangeButton,
      @NonNull TextView ChangeCashierPopUpTitleCashier) {
    this.rootView = rootView;
    this.ChangeCashierPopUpCancelButton = ChangeCashierPopUpCancelButton;
    this.ChangeCashierPopUpCashierSpinner = ChangeCashierPopUpCashierSpinner;
    this.ChangeCashierPopUpChangeButton = ChangeCashierPopUpChangeButton;
    this.ChangeCashierPopUpTitleCashier = ChangeCashierPopUpTitleCashier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinChangeCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinChangeCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here and is never attached during inflation. Attaching
    // happens below and only when asked for, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwin_change_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinChangeCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the failing view. For
      // example, with cancelButton present but CashierSpinner absent, the error names
      // ChangeCashierPopUp_CashierSpinner.
      id = R.id.ChangeCashierPopUp_cancelButton;
      Button ChangeCashierPopUpCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ChangeCashierPopUpCancelButton == null) {
        break missingId;
      }

      id = R.id.ChangeCashierPopUp_CashierSpinner;
      Spinner ChangeCashierPopUpCashierSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ChangeCashierPopUpCashierSpinner == null) {
        break missingId;
      }

      id = R.id.ChangeCashierPopUp_changeButton;
      Button ChangeCashierPopUpChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (ChangeCashierPopUpChangeButton == null) {
        break missingId;
      }

      id = R.id.ChangeCashierPopUp_TitleCashier;
      TextView ChangeCashierPopUpTitleCashier = ViewBindings.findChildViewById(rootView, id);
      if (ChangeCashierPopUpTitleCashier == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. A root of any type other than LinearLayout fails
      // this cast with ClassCastException.
      return new PopupwinChangeCashierBinding((LinearLayout) rootView,
          ChangeCashierPopUpCancelButton, ChangeCashierPopUpCashierSpinner,
          ChangeCashierPopUpChangeButton, ChangeCashierPopUpTitleCashier);
    }
    // Converts the numeric id into its package:id/name form, so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
