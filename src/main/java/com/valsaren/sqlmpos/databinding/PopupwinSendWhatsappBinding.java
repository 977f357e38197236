/*
 * Binds the views of the popupwin_send_whatsapp layout to typed final fields, so callers reach
 * each button, label, container and input without their own id lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up fourteen child views by id in a
 * fixed order and builds the binding only when every one is present. The first absent view stops
 * the search and is reported as a NullPointerException naming its resource id. All fields are set
 * once in the private constructor, so a binding refers to exactly one inflated view tree.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinSendWhatsappBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind casts the view it receives to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is filled by bind with a view it actually found, so none is null once a
   * binding exists; the annotations state that guarantee to callers.
   */
  @NonNull
  public final Button sendWhatsappCancelButton;

  @NonNull
  public final TextView sendWhatsappCustomerAttn;

  @NonNull
  public final TextView sendWhatsappCustomerCompanyName;

  @NonNull
  public final LinearLayout sendWhatsappCustomerLinearLayout;

  @NonNull
  public final LinearLayout sendWhatsappDefaultLinearLayout;

  @NonNull
  public final Button sendWhatsappDefaultNoBtn;

  @NonNull
  public final ImageView sendWhatsappLogo;

  @NonNull
  public final LinearLayout sendWhatsappMobileLinearLayout;

  @NonNull
  public final Button sendWhatsappMobileNoBtn;

  @NonNull
  public final LinearLayout sendWhatsappPhoneLinearLayout;

  @NonNull
  public final Button sendWhatsappPhoneNoBtn;

  @NonNull
  public final Button sendWhatsappSendButton;

  /**
   * The edit field and the TextInputLayout are two separate lookups, so the layout must give each
   * its own id or bind fails on whichever is missing.
   */
  @NonNull
  public final TextInputEditText sendWhatsappSendNumberEditTextField;

  @NonNull
  public final TextInputLayout sendWhatsappSendNumberTextField;

  /**
   * Private so that bind is the only way to build a binding, which keeps the rule that every view
   * was found before any field is assigned.
   */
  private PopupwinSendWhatsappBinding(@NonNull LinearLayout rootView,
      @NonNull Button sendWhatsappCancelButton, @NonNull TextView sendWhatsappCustomerAttn,
      @NonNull TextView sendWhatsappCustomerCompanyName,
      @NonNull LinearLayout sendWhatsappCustomerLinearLayout,
      @NonNull LinearLayout sendWhatsappDefaultLinearLayout,
      @NonNull Button sendWhatsappDefaultNoBtn, @NonNull ImageView sendWhatsappLogo,
      @NonNull LinearLayout sendWhatsappMobileLinearLayout,
      @NonNull Button sendWhatsappMobileNoBtn,
      @NonNull LinearLayout sendWhatsappPhoneLinearLayout, @NonNull Button sendWhatsappPhoneNoBtn,
      @NonNull Button sendWhatsappSendButton,
      @NonNull TextInputEditText sendWhatsappSendNumberEditTextField,
      @NonNull TextInputLayout sendWhatsappSendNumberTextField) {
    this.rootView = rootView;
    this.sendWhatsappCancelButton = sendWhatsappCancelButton;
    this.sendWhatsappCustomerAttn = sendWhatsappCustomerAttn;
    this.sendWhatsappCustomerCompanyName = sendWhatsappCustomerCompanyName;
    this.sendWhatsappCustomerLinearLayout = sendWhatsappCustomerLinearLayout;
    this.sendWhatsappDefaultLinearLayout = sendWhatsappDefaultLinearLayout;
    this.sendWhatsappDefaultNoBtn = sendWhatsappDefaultNoBtn;
    this.sendWhatsappLogo = sendWhatsappLogo;
    this.sendWhatsappMobileLinearLayout = sendWhatsappMobileLinearLayout;
    this.sendWhatsappMobileNoBtn = sendWhatsappMobileNoBtn;
    this.sendWhatsappPhoneLinearLayout = sendWhatsappPhoneLinearLayout;
    this.sendWhatsappPhoneNoBtn = sendWhatsappPhoneNoBtn;
    this.sendWhatsappSendButton = sendWhatsappSendButton;
    this.sendWhatsappSendNumberEditTextField = sendWhatsappSendNumberEditTextField;
    this.sendWhatsappSendNumberTextField = sendWhatsappSendNumberTextField;
  }

  /**
   * Returns the LinearLayout given to bind, typed narrowly so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to turn the root's layout_ attributes into
   * LayoutParams, so those attributes are not applied here.
   */
  @NonNull
  public static PopupwinSendWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinSendWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies LayoutParams for the
    // root. Attaching is done by addView below, because an attaching inflate returns the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.popupwin_send_whatsapp, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout: each required child is searched for
   * beneath it, and the root itself is cast to LinearLayout at the end.
   */
  @NonNull
  public static PopupwinSendWhatsappBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks past the return to the throw below, with id still
    // holding the id that failed. For example, if the cancel button is found but the customerAttn
    // lookup gives null, id equals R.id.sendWhatsapp_customerAttn, the remaining lookups are
    // skipped, and the message names that resource.
    missingId: {
      id = R.id.sendWhatsapp_cancelButton;
      // findChildViewById returns null rather than throwing when nothing beneath rootView has the
      // id, which the null checks depend on; the result's type comes from the assignment, so a
      // view of another class fails with ClassCastException.
      Button sendWhatsappCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappCancelButton == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_customerAttn;
      TextView sendWhatsappCustomerAttn = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappCustomerAttn == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_customerCompanyName;
      TextView sendWhatsappCustomerCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappCustomerCompanyName == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_customerLinearLayout;
      LinearLayout sendWhatsappCustomerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappCustomerLinearLayout == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_defaultLinearLayout;
      LinearLayout sendWhatsappDefaultLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappDefaultLinearLayout == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_defaultNoBtn;
      Button sendWhatsappDefaultNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappDefaultNoBtn == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_logo;
      ImageView sendWhatsappLogo = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappLogo == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_mobileLinearLayout;
      LinearLayout sendWhatsappMobileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappMobileLinearLayout == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_mobileNoBtn;
      Button sendWhatsappMobileNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappMobileNoBtn == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_phoneLinearLayout;
      LinearLayout sendWhatsappPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_phoneNoBtn;
      Button sendWhatsappPhoneNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappPhoneNoBtn == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_sendButton;
      Button sendWhatsappSendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappSendButton == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_sendNumberEditTextField;
      TextInputEditText sendWhatsappSendNumberEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappSendNumberEditTextField == null) {
        break missingId;
      }

      id = R.id.sendWhatsapp_sendNumberTextField;
      TextInputLayout sendWhatsappSendNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (sendWhatsappSendNumberTextField == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new PopupwinSendWhatsappBinding((LinearLayout) rootView, sendWhatsappCancelButton,
          sendWhatsappCustomerAttn, sendWhatsappCustomerCompanyName,
          sendWhatsappCustomerLinearLayout, sendWhatsappDefaultLinearLayout,
          sendWhatsappDefaultNoBtn, sendWhatsappLogo, sendWhatsappMobileLinearLayout,
          sendWhatsappMobileNoBtn, sendWhatsappPhoneLinearLayout, sendWhatsappPhoneNoBtn,
          sendWhatsappSendButton, sendWhatsappSendNumberEditTextField,
          sendWhatsappSendNumberTextField);
    }
    // Turns the numeric id left in id into its full resource name, so the message identifies the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the search stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
