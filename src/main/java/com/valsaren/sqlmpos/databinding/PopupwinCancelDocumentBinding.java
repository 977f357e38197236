/*
 * Gives typed access to the views of the popupwin_cancel_document layout. Either inflate overload
 * builds the view tree and hands its root to bind, which can also be called directly on a tree
 * inflated elsewhere. bind looks up all fourteen required child views by id, in a fixed order, and
 * stores them in final public fields. A binding is either complete or never created: the first id
 * that is not found ends the lookup with a NullPointerException naming it. The root must be a
 * LinearLayout, because bind casts it to one and getRoot returns it as that type.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinCancelDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDocumentPopUpWinAmount;

  @NonNull
  public final TextView cancelDocumentPopUpWinBillNo;

  @NonNull
  public final Button cancelDocumentPopUpWinCancelBtn;

  @NonNull
  public final Button cancelDocumentPopUpWinCancelDocumentBtn;

  /**
   * This edit field and the TextInputLayout below are bound as two separate fields, each found by
   * its own id, so the layout must carry both ids.
   */
  @NonNull
  public final TextInputEditText cancelDocumentPopUpWinCancelReasonEditTextField;

  @NonNull
  public final TextInputLayout cancelDocumentPopUpWinCancelReasonTextField;

  @NonNull
  public final TextView cancelDocumentPopUpWinCustomerCode;

  @NonNull
  public final LinearLayout cancelDocumentPopUpWinCustomerCodeLinearLayout;

  @NonNull
  public final LinearLayout cancelDocumentPopUpWinCustomerLinearLayout;

  @NonNull
  public final TextView cancelDocumentPopUpWinCustomerName;

  @NonNull
  public final TextView cancelDocumentPopUpWinStatus;

  @NonNull
  public final CardView cancelDocumentPopUpWinStatusCardView;

  @NonNull
  public final TextView cancelDocumentPopUpWinTitle;

  @NonNull
  public final TextView cancelDocumentPopUpWinUUID;

  private PopupwinCancelDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelDocumentPopUpWinAmount, @NonNull TextView cancelDocumentPopUpWinBillNo,
      @NonNull Button cancelDocumentPopUpWinCancelBtn,
      @NonNull Button cancelDocumentPopUpWinCancelDocumentBtn,
      @NonNull TextInputEditText cancelDocumentPopUpWinCancelReasonEditTextField,
      @NonNull TextInputLayout cancelDocumentPopUpWinCancelReasonTextField,
      @NonNull TextView cancelDocumentPopUpWinCustomerCode,
      @NonNull LinearLayout cancelDocumentPopUpWinCustomerCodeLinearLayout,
      @NonNull LinearLayout cancelDocumentPopUpWinCustomerLinearLayout,
      @NonNull TextView cancelDocumentPopUpWinCustomerName,
      @NonNull TextView cancelDocumentPopUpWinStatus,
      @NonNull CardView cancelDocumentPopUpWinStatusCardView,
      @NonNull TextView cancelDocumentPopUpWinTitle, @NonNull TextView cancelDocumentPopUpWinUUID) {
    this.rootView = rootView;
    this.cancelDocumentPopUpWinAmount = cancelDocumentPopUpWinAmount;
    this.cancelDocumentPopUpWinBillNo = cancelDocumentPopUpWinBillNo;
    this.cancelDocumentPopUpWinCancelBtn = cancelDocumentPopUpWinCancelBtn;
    this.cancelDocumentPopUpWinCancelDocumentBtn = cancelDocumentPopUpWinCancelDocumentBtn;
    this.cancelDocumentPopUpWinCancelReasonEditTextField = cancelDocumentPopUpWinCancelReasonEditTextField;
    this.cancelDocumentPopUpWinCancelReasonTextField = cancelDocumentPopUpWinCancelReasonTextField;
    this.cancelDocumentPopUpWinCustomerCode = cancelDocumentPopUpWinCustomerCode;
    this.cancelDocumentPopUpWinCustomerCodeLinearLayout = cancelDocumentPopUpWinCustomerCodeLinearLayout;
    this.cancelDocumentPopUpWinCustomerLinearLayout = cancelDocumentPopUpWinCustomerLinearLayout;
    this.cancelDocumentPopUpWinCustomerName = cancelDocumentPopUpWinCustomerName;
    this.cancelDocumentPopUpWinStatus = cancelDocumentPopUpWinStatus;
    this.cancelDocumentPopUpWinStatusCardView = cancelDocumentPopUpWinStatusCardView;
    this.cancelDocumentPopUpWinTitle = cancelDocumentPopUpWinTitle;
    this.cancelDocumentPopUpWinUUID = cancelDocumentPopUpWinUUID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams, since no
   * parent exists to generate them.
   */
  @NonNull
  public static PopupwinCancelDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinCancelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and that root can be handed to bind. A non-null parent is still used to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.popupwin_cancel_document, parent, false);
    // Attaching is done by hand instead. A true flag needs a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes inflation fail here at once, not later when the view is used.
    return bind(root);
  }

  @NonNull
  public static PopupwinCancelDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if amount is found but billNo is not, the block is left with id equal
      // to R.id.cancelDocumentPopUpWin_billNo.
      id = R.id.cancelDocumentPopUpWin_amount;
      // The lookups stop at the first null, so when several views are missing, only the first in
      // this order is reported. The result is checked against the declared type, so a view of
      // another class with this id throws ClassCastException.
      TextView cancelDocumentPopUpWinAmount = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinAmount == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_billNo;
      TextView cancelDocumentPopUpWinBillNo = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinBillNo == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_cancelBtn;
      Button cancelDocumentPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinCancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_cancelDocumentBtn;
      Button cancelDocumentPopUpWinCancelDocumentBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinCancelDocumentBtn == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_cancelReasonEditTextField;
      TextInputEditText cancelDocumentPopUpWinCancelReasonEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinCancelReasonEditTextField == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_cancelReasonTextField;
      TextInputLayout cancelDocumentPopUpWinCancelReasonTextField = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinCancelReasonTextField == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_customerCode;
      TextView cancelDocumentPopUpWinCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinCustomerCode == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_customerCodeLinearLayout;
      LinearLayout cancelDocumentPopUpWinCustomerCodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinCustomerCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_customerLinearLayout;
      LinearLayout cancelDocumentPopUpWinCustomerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinCustomerLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_customerName;
      TextView cancelDocumentPopUpWinCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinCustomerName == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_status;
      TextView cancelDocumentPopUpWinStatus = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinStatus == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_statusCardView;
      CardView cancelDocumentPopUpWinStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinStatusCardView == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_Title;
      TextView cancelDocumentPopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinTitle == null) {
        break missingId;
      }

      id = R.id.cancelDocumentPopUpWin_UUID;
      TextView cancelDocumentPopUpWinUUID = ViewBindings.findChildViewById(rootView, id);
      if (cancelDocumentPopUpWinUUID == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. Only the root is cast here, so a
      // root that is not a LinearLayout throws ClassCastException.
      return new PopupwinCancelDocumentBinding((LinearLayout) rootView, cancelDocumentPopUpWinAmount,
          cancelDocumentPopUpWinBillNo, cancelDocumentPopUpWinCancelBtn,
          cancelDocumentPopUpWinCancelDocumentBtn, cancelDocumentPopUpWinCancelReasonEditTextField,
          cancelDocumentPopUpWinCancelReasonTextField, cancelDocumentPopUpWinCustomerCode,
          cancelDocumentPopUpWinCustomerCodeLinearLayout, cancelDocumentPopUpWinCustomerLinearLayout,
          cancelDocumentPopUpWinCustomerName, cancelDocumentPopUpWinStatus,
          cancelDocumentPopUpWinStatusCardView, cancelDocumentPopUpWinTitle,
          cancelDocumentPopUpWinUUID);
    }
    // getResourceName turns the numeric id into package:type/name form, e.g.
    // ...:id/cancelDocumentPopUpWin_billNo, so the error names the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
