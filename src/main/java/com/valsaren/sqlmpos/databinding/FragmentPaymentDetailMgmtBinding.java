/*
 * Binds the fragment_payment_detail_mgmt layout to twenty typed fields. These cover payment name
 * and type, account code and name, merchant ID and key, an enable switch with its label, and
 * create, cancel, save and delete buttons with their enclosing layouts. inflate builds the view
 * tree and passes its root to bind. bind fetches each child by ID in a fixed sequence and either
 * returns a binding holding all of them or throws, naming the first absent ID. Five of the six
 * text inputs are bound twice, once as a TextInputLayout and once as a TextInputEditText with a
 * matching name; payment type has only the layout.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentPaymentDetailMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText paymentDetailMgmtAccountCodeEditText;

  @NonNull
  public final TextInputLayout paymentDetailMgmtAccountCodeTextField;

  @NonNull
  public final TextInputEditText paymentDetailMgmtAccountNameEditText;

  @NonNull
  public final TextInputLayout paymentDetailMgmtAccountNameTextField;

  @NonNull
  public final Button paymentDetailMgmtCancelBtn;

  @NonNull
  public final Button paymentDetailMgmtCreateBtn;

  @NonNull
  public final LinearLayout paymentDetailMgmtCreateBtnLayout;

  /**
   * Like every field here, this is never null: bind builds no binding unless the button was found,
   * so callers need no null check before setting listeners.
   */
  @NonNull
  public final Button paymentDetailMgmtDeleteBtn;

  @NonNull
  public final LinearLayout paymentDetailMgmtEditBtnLayout;

  @NonNull
  public final TextInputEditText paymentDetailMgmtMerchantIDEditText;

  @NonNull
  public final TextInputLayout paymentDetailMgmtMerchantIDTextField;

  @NonNull
  public final TextInputEditText paymentDetailMgmtMerchantKeyEditText;

  @NonNull
  public final TextInputLayout paymentDetailMgmtMerchantKeyTextField;

  @NonNull
  public final LinearLayout paymentDetailMgmtMerchantLayout;

  @NonNull
  public final LabeledSwitch paymentDetailMgmtPaymentEnableSwitch;

  @NonNull
  public final TextInputEditText paymentDetailMgmtPaymentNameEditText;

  @NonNull
  public final TextInputLayout paymentDetailMgmtPaymentNameTextField;

  @NonNull
  public final TextInputLayout paymentDetailMgmtPaymentTypeTextField;

  @NonNull
  public final Button paymentDetailMgmtSaveBtn;

  @NonNull
  public final TextView paymentDetailMgmtTitlePaymentEnable;

  /**
   * Receives every view already resolved by bind. Many parameters share a type, so the argument
   * order in bind's return must match this list exactly; a swap would still compile but would bind
   * the wrong view to a field.
   */
  private FragmentPaymentDetailMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText paymentDetailMgmtAccountCodeEditText,
      @NonNull TextInputLayout paymentDetailMgmtAccountCodeTextField,
      @NonNull TextInputEditText paymentDetailMgmtAccountNameEditText,
      @NonNull TextInputLayout paymentDetailMgmtAccountNameTextField,
      @NonNull Button paymentDetailMgmtCancelBtn, @NonNull Button paymentDetailMgmtCreateBtn,
      @NonNull LinearLayout paymentDetailMgmtCreateBtnLayout,
      @NonNull Button paymentDetailMgmtDeleteBtn,
      @NonNull LinearLayout paymentDetailMgmtEditBtnLayout,
      @NonNull TextInputEditText paymentDetailMgmtMerchantIDEditText,
      @NonNull TextInputLayout paymentDetailMgmtMerchantIDTextField,
      @NonNull TextInputEditText paymentDetailMgmtMerchantKeyEditText,
      @NonNull TextInputLayout paymentDetailMgmtMerchantKeyTextField,
      @NonNull LinearLayout paymentDetailMgmtMerchantLayout,
      @NonNull LabeledSwitch paymentDetailMgmtPaymentEnableSwitch,
      @NonNull TextInputEditText paymentDetailMgmtPaymentNameEditText,
      @NonNull TextInputLayout paymentDetailMgmtPaymentNameTextField,
      @NonNull TextInputLayout paymentDetailMgmtPaymentTypeTextField,
      @NonNull Button paymentDetailMgmtSaveBtn, @NonNull TextView paymentDetailMgmtTitlePaymentEnable) {
    this.rootView = rootView;
    this.paymentDetailMgmtAccountCodeEditText = paymentDetailMgmtAccountCodeEditText;
    this.paymentDetailMgmtAccountCodeTextField = paymentDetailMgmtAccountCodeTextField;
    this.paymentDetailMgmtAccountNameEditText = paymentDetailMgmtAccountNameEditText;
    this.paymentDetailMgmtAccountNameTextField = paymentDetailMgmtAccountNameTextField;
    this.paymentDetailMgmtCancelBtn = paymentDetailMgmtCancelBtn;
    this.paymentDetailMgmtCreateBtn = paymentDetailMgmtCreateBtn;
    this.paymentDetailMgmtCreateBtnLayout = paymentDetailMgmtCreateBtnLayout;
    this.paymentDetailMgmtDeleteBtn = paymentDetailMgmtDeleteBtn;
    this.paymentDetailMgmtEditBtnLayout = paymentDetailMgmtEditBtnLayout;
    this.paymentDetailMgmtMerchantIDEditText = paymentDetailMgmtMerchantIDEditText;
    this.paymentDetailMgmtMerchantIDTextField = paymentDetailMgmtMerchantIDTextField;
    this.paymentDetailMgmtMerchantKeyEditText = paymentDetailMgmtMerchantKeyEditText;
    this.paymentDetailMgmtMerchantKeyTextField = paymentDetailMgmtMerchantKeyTextField;
    this.paymentDetailMgmtMerchantLayout = paymentDetailMgmtMerchantLayout;
    this.paymentDetailMgmtPaymentEnableSwitch = paymentDetailMgmtPaymentEnableSwitch;
    this.paymentDetailMgmtPaymentNameEditText = paymentDetailMgmtPaymentNameEditText;
    this.paymentDetailMgmtPaymentNameTextField = paymentDetailMgmtPaymentNameTextField;
    this.paymentDetailMgmtPaymentTypeTextField = paymentDetailMgmtPaymentTypeTextField;
    this.paymentDetailMgmtSaveBtn = paymentDetailMgmtSaveBtn;
    this.paymentDetailMgmtTitlePaymentEnable = paymentDetailMgmtTitlePaymentEnable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done by hand below, because inflating with attach set to true would return the parent
    // instead of the root that bind needs. attachToParent set to true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_payment_detail_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailMgmtBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup assigns its ID to id before searching, so a break leaves id naming the view that
    // was absent. The sequence below alone decides which ID is reported when several are missing.
    // For example, if both merchant edit texts are absent, paymentDetailMgmt_MerchantIDEditText is
    // reported because it is looked up first.
    missingId: {
      id = R.id.paymentDetailMgmt_AccountCodeEditText;
      TextInputEditText paymentDetailMgmtAccountCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtAccountCodeEditText == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_AccountCodeTextField;
      TextInputLayout paymentDetailMgmtAccountCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtAccountCodeTextField == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_AccountNameEditText;
      TextInputEditText paymentDetailMgmtAccountNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtAccountNameEditText == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_AccountNameTextField;
      TextInputLayout paymentDetailMgmtAccountNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtAccountNameTextField == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_cancelBtn;
      Button paymentDetailMgmtCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtCancelBtn == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_createBtn;
      Button paymentDetailMgmtCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtCreateBtn == null) {
        break missingId;
      }

      // Enclosing layouts are required as well. A layout that drops the create-button container
      // fails here, even though the create button itself was already found.
      id = R.id.paymentDetailMgmt_createBtnLayout;
      LinearLayout paymentDetailMgmtCreateBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtCreateBtnLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_deleteBtn;
      Button paymentDetailMgmtDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtDeleteBtn == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_editBtnLayout;
      LinearLayout paymentDetailMgmtEditBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtEditBtnLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_MerchantIDEditText;
      TextInputEditText paymentDetailMgmtMerchantIDEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtMerchantIDEditText == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_MerchantIDTextField;
      TextInputLayout paymentDetailMgmtMerchantIDTextField = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtMerchantIDTextField == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_MerchantKeyEditText;
      TextInputEditText paymentDetailMgmtMerchantKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtMerchantKeyEditText == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_MerchantKeyTextField;
      TextInputLayout paymentDetailMgmtMerchantKeyTextField = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtMerchantKeyTextField == null) {
        break missingId;
      }

      // The merchant container is looked up after the merchant fields. A layout missing both the
      // container and its fields therefore reports a field ID, not the container's.
      id = R.id.paymentDetailMgmt_MerchantLayout;
      LinearLayout paymentDetailMgmtMerchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtMerchantLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_paymentEnableSwitch;
      // The lookup's generic result is cast at this assignment. The layout must declare a
      // LabeledSwitch, or a subclass of it, under this ID; any other view class makes bind fail
      // with ClassCastException rather than return null. The same holds for every typed lookup
      // here.
      LabeledSwitch paymentDetailMgmtPaymentEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtPaymentEnableSwitch == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_paymentNameEditText;
      TextInputEditText paymentDetailMgmtPaymentNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtPaymentNameEditText == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_paymentNameTextField;
      TextInputLayout paymentDetailMgmtPaymentNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtPaymentNameTextField == null) {
        break missingId;
      }

      // Payment type is bound only as a TextInputLayout. Unlike the other text inputs there is no
      // edit-text lookup for it, so its content must be reached through this layout.
      id = R.id.paymentDetailMgmt_paymentTypeTextField;
      TextInputLayout paymentDetailMgmtPaymentTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtPaymentTypeTextField == null) {
        break missingId;
      }

      id = R.id.paymentDetailMgmt_saveBtn;
      Button paymentDetailMgmtSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtSaveBtn == null) {
        break missingId;
      }

      // The label for the enable switch is looked up last. A layout missing only this label fails
      // after every other view was found, reporting paymentDetailMgmt_TitlePaymentEnable.
      id = R.id.paymentDetailMgmt_TitlePaymentEnable;
      TextView paymentDetailMgmtTitlePaymentEnable = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailMgmtTitlePaymentEnable == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentPaymentDetailMgmtBinding((FrameLayout) rootView,
          paymentDetailMgmtAccountCodeEditText, paymentDetailMgmtAccountCodeTextField,
          paymentDetailMgmtAccountNameEditText, paymentDetailMgmtAccountNameTextField,
          paymentDetailMgmtCancelBtn, paymentDetailMgmtCreateBtn, paymentDetailMgmtCreateBtnLayout,
          paymentDetailMgmtDeleteBtn, paymentDetailMgmtEditBtnLayout,
          paymentDetailMgmtMerchantIDEditText, paymentDetailMgmtMerchantIDTextField,
          paymentDetailMgmtMerchantKeyEditText, paymentDetailMgmtMerchantKeyTextField,
          paymentDetailMgmtMerchantLayout, paymentDetailMgmtPaymentEnableSwitch,
          paymentDetailMgmtPaymentNameEditText, paymentDetailMgmtPaymentNameTextField,
          paymentDetailMgmtPaymentTypeTextField, paymentDetailMgmtSaveBtn,
          paymentDetailMgmtTitlePaymentEnable);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // package:id/paymentDetailMgmt_saveBtn, so the thrown message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
