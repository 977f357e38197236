/*
 * Inflates a layout resource and resolves five required child views by id into public final
 * fields: two Buttons, a TextInputEditText, a TextInputLayout and a TextView. inflate creates and
 * optionally attaches the tree, then hands it to bind. bind performs every lookup, casts the root
 * to LinearLayout and calls the private constructor. An absent id aborts bind with a
 * NullPointerException naming that id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinNewPriceTagBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and never replaced after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newPriceTagPopUpWinCancelBtn;

  @NonNull
  public final TextInputEditText newPriceTagPopUpWinPriceTagEditTextField;

  @NonNull
  public final TextInputLayout newPriceTagPopUpWinPriceTagTextField;

  @NonNull
  public final Button newPriceTagPopUpWinSaveBtn;

  @NonNull
  public final TextView newPriceTagPopUpWinTitle;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * bind's null check.
   */
  private PopupwinNewPriceTagBinding(@NonNull LinearLayout rootView,
      @NonNull Button newPriceTagPopUpWinCancelBtn,
      @NonNull TextInputEditText newPriceTagPopUpWinPriceTagEditTextField,
      @NonNull TextInputLayout newPriceTagPopUpWinPriceTagTextField,
      @NonNull Button newPriceTagPopUpWinSaveBtn, @NonNull TextView newPriceTagPopUpWinTitle) {
    this.rootView = rootView;
    this.newPriceTagPopUpWinCancelBtn = newPriceTagPopUpWinCancelBtn;
    this.newPriceTagPopUpWinPriceTagEditTextField = newPriceTagPopUpWinPriceTagEditTextField;
    this.newPriceTagPopUpWinPriceTagTextField = newPriceTagPopUpWinPriceTagTextField;
    this.newPriceTagPopUpWinSaveBtn = newPriceTagPopUpWinSaveBtn;
    this.newPriceTagPopUpWinTitle = newPriceTagPopUpWinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinNewPriceTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinNewPriceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens through addView below, only when requested,
    // and then a non-null parent is required.
    View root = inflater.inflate(R.layout.popupwin_new_price_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child is detected only after a requested attach has already added the root to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupwinNewPriceTagBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block and is reported.
    int id;
    // Each null lookup breaks to the code after this block, where id still holds the failed
    // lookup's id.
    missingId: {
      id = R.id.newPriceTagPopUpWin_cancelBtn;
      Button newPriceTagPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTagPopUpWinCancelBtn == null) {
        break missingId;
      }

      // Example: if this edit field and the title are both absent, the lookups stop here and the
      // message names only this id.
      id = R.id.newPriceTagPopUpWin_priceTagEditTextField;
      TextInputEditText newPriceTagPopUpWinPriceTagEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTagPopUpWinPriceTagEditTextField == null) {
        break missingId;
      }

      id = R.id.newPriceTagPopUpWin_priceTagTextField;
      TextInputLayout newPriceTagPopUpWinPriceTagTextField = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTagPopUpWinPriceTagTextField == null) {
        break missingId;
      }

      id = R.id.newPriceTagPopUpWin_saveBtn;
      Button newPriceTagPopUpWinSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTagPopUpWinSaveBtn == null) {
        break missingId;
      }

      id = R.id.newPriceTagPopUpWin_Title;
      TextView newPriceTagPopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTagPopUpWinTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups, so a root of another type fails with
      // ClassCastException and not with the missing-view error.
      return new PopupwinNewPriceTagBinding((LinearLayout) rootView, newPriceTagPopUpWinCancelBtn,
          newPriceTagPopUpWinPriceTagEditTextField, newPriceTagPopUpWinPriceTagTextField,
          newPriceTagPopUpWinSaveBtn, newPriceTagPopUpWinTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
