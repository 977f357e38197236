/*
 * Holds typed references to the five views of the popupwin_change_pricetag layout: a CheckBox, two
 * Buttons, a Spinner and a TextView, under a LinearLayout root. inflate builds the tree from the
 * layout and passes its root to bind. bind can also be given any tree already built from the same
 * layout. bind searches the ids in a fixed order and either returns a binding with every field
 * set, or throws a NullPointerException for the first one it cannot find, so callers never see a
 * partly filled binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class PopupwinChangePricetagBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout rather than a plain View, which saves callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the four below are final and set once in the constructor. Nothing in this class
   * swaps or clears them later.
   */
  @NonNull
  public final CheckBox ChangePriceTagPopUpApplyPriceTagCheckBox;

  @NonNull
  public final Button ChangePriceTagPopUpCancelButton;

  @NonNull
  public final Button ChangePriceTagPopUpChangeButton;

  @NonNull
  public final Spinner ChangePriceTagPopUpPriceTagSpinner;

  @NonNull
  public final TextView ChangePriceTagPopUpSpinnerTitle;

  private PopupwinChangePricetagBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ChangePriceTagPopUpApplyPriceTagCheckBox,
      @NonNull Button ChangePriceTagPopUpCancelButton,
      @NonNull Button ChangePriceTagPopUpChangeButton,
      @NonNull Spinner ChangePriceTagPopUpPriceTagSpinner,
      @NonNull TextView ChangePriceTagPopUpSpinnerTitle) {
    this.rootView = rootView;
    this.ChangePriceTagPopUpApplyPriceTagCheckBox = ChangePriceTagPopUpApplyPriceTagCheckBox;
    this.ChangePriceTagPopUpCancelButton = ChangePriceTagPopUpCancelButton;
    this.ChangePriceTagPopUpChangeButton = ChangePriceTagPopUpChangeButton;
    this.ChangePriceTagPopUpPriceTagSpinner = ChangePriceTagPopUpPriceTagSpinner;
    this.ChangePriceTagPopUpSpinnerTitle = ChangePriceTagPopUpSpinnerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinChangePricetagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. The root then gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinChangePricetagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is this layout's root, which bind
    // expects. addView below does the attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwin_change_pricetag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinChangePricetagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is assigned before each lookup, a failing check leaves it holding exactly the
      // id that was missing. If only the SpinnerTitle view is absent, the first four checks pass
      // and the error names ChangePriceTagPopUp_SpinnerTitle.
      id = R.id.ChangePriceTagPopUp_applyPriceTagCheckBox;
      CheckBox ChangePriceTagPopUpApplyPriceTagCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ChangePriceTagPopUpApplyPriceTagCheckBox == null) {
        break missingId;
      }

      id = R.id.ChangePriceTagPopUp_cancelButton;
      Button ChangePriceTagPopUpCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ChangePriceTagPopUpCancelButton == null) {
        break missingId;
      }

      id = R.id.ChangePriceTagPopUp_changeButton;
      Button ChangePriceTagPopUpChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (ChangePriceTagPopUpChangeButton == null) {
        break missingId;
      }

      id = R.id.ChangePriceTagPopUp_PriceTagSpinner;
      Spinner ChangePriceTagPopUpPriceTagSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ChangePriceTagPopUpPriceTagSpinner == null) {
        break missingId;
      }

      id = R.id.ChangePriceTagPopUp_SpinnerTitle;
      TextView ChangePriceTagPopUpSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ChangePriceTagPopUpSpinnerTitle == null) {
        break missingId;
      }

      // Reached only after all five views are found. Only the root's type is checked here: a
      // non-LinearLayout root throws ClassCastException.
      return new PopupwinChangePricetagBinding((LinearLayout) rootView,
          ChangePriceTagPopUpApplyPriceTagCheckBox, ChangePriceTagPopUpCancelButton,
          ChangePriceTagPopUpChangeButton, ChangePriceTagPopUpPriceTagSpinner,
          ChangePriceTagPopUpSpinnerTitle);
    }
    // The resource name, in package:id/name form, makes the failure message readable. The
    // exception is thrown rather than returning null, keeping bind's @NonNull result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
