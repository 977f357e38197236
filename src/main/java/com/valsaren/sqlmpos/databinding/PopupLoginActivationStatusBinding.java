/*
 * Binds the login activation status popup, giving callers typed fields for its card, close button,
 * detail and message texts, progress bar, status icon text and title. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up all seven views by id in a fixed
 * order and passes them to the private constructor. The root is kept only in the private field
 * behind getRoot, and no public field names it.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valsaren.sqlmpos.R;

/**
 * Every view field is final and non-null once built, since bind refuses to construct an instance
 * while any lookup is missing.
 */
public final class PopupLoginActivationStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView loginActivationCard;

  @NonNull
  public final MaterialButton loginActivationCloseBtn;

  @NonNull
  public final TextView loginActivationDetail;

  @NonNull
  public final TextView loginActivationMessage;

  @NonNull
  public final ProgressBar loginActivationProgress;

  @NonNull
  public final TextView loginActivationStatusIcon;

  @NonNull
  public final TextView loginActivationTitle;

  private PopupLoginActivationStatusBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView loginActivationCard,
      @NonNull MaterialButton loginActivationCloseBtn, @NonNull TextView loginActivationDetail,
      @NonNull TextView loginActivationMessage, @NonNull ProgressBar loginActivationProgress,
      @NonNull TextView loginActivationStatusIcon, @NonNull TextView loginActivationTitle) {
    this.rootView = rootView;
    this.loginActivationCard = loginActivationCard;
    this.loginActivationCloseBtn = loginActivationCloseBtn;
    this.loginActivationDetail = loginActivationDetail;
    this.loginActivationMessage = loginActivationMessage;
    this.loginActivationProgress = loginActivationProgress;
    this.loginActivationStatusIcon = loginActivationStatusIcon;
    this.loginActivationTitle = loginActivationTitle;
  }

  /**
   * Returns the root as a FrameLayout. bind casts to that type only at the constructor call, so a
   * root of another type passes all seven lookups and then fails with ClassCastException.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginActivationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the popup root rather than parent,
   * while still using parent to build the root's layout parameters. Attachment, when asked for, is
   * done by addView, which needs a non-null parent.
   */
  @NonNull
  public static PopupLoginActivationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_login_activation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order and stop at the first null, so if several views were missing
   * only the first is named in the exception; with all of them missing, that is
   * login_activation_card.
   */
  @NonNull
  public static PopupLoginActivationStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.login_activation_card;
      MaterialCardView loginActivationCard = ViewBindings.findChildViewById(rootView, id);
      if (loginActivationCard == null) {
        break missingId;
      }

      id = R.id.login_activation_close_btn;
      MaterialButton loginActivationCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginActivationCloseBtn == null) {
        break missingId;
      }

      id = R.id.login_activation_detail;
      TextView loginActivationDetail = ViewBindings.findChildViewById(rootView, id);
      if (loginActivationDetail == null) {
        break missingId;
      }

      id = R.id.login_activation_message;
      TextView loginActivationMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginActivationMessage == null) {
        break missingId;
      }

      id = R.id.login_activation_progress;
      ProgressBar loginActivationProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginActivationProgress == null) {
        break missingId;
      }

      id = R.id.login_activation_statusIcon;
      TextView loginActivationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginActivationStatusIcon == null) {
        break missingId;
      }

      id = R.id.login_activation_title;
      TextView loginActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginActivationTitle == null) {
        break missingId;
      }

      return new PopupLoginActivationStatusBinding((FrameLayout) rootView, loginActivationCard,
          loginActivationCloseBtn, loginActivationDetail, loginActivationMessage,
          loginActivationProgress, loginActivationStatusIcon, loginActivationTitle);
    }
    // Only a break leads here, with id holding the failed lookup; getResourceName turns that
    // number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
