/*
 * Binds the kiosk payment-selection popup so callers get its cancel button, payment-method list,
 * total-amount text and content card as typed fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up three views by id and takes the root itself as the
 * background frame. If a view is missing, it fails with the name of the first missing id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valsaren.sqlmpos.R;

public final class PopupKioskPaymentSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton paymentCancelButton;

  @NonNull
  public final RecyclerView paymentMethodsRecycler;

  @NonNull
  public final TextView paymentTotalAmount;

  @NonNull
  public final FrameLayout popupBackground;

  @NonNull
  public final MaterialCardView popupContentCard;

  /**
   * Private; it is reached only through bind once every view has been found.
   */
  private PopupKioskPaymentSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton paymentCancelButton, @NonNull RecyclerView paymentMethodsRecycler,
      @NonNull TextView paymentTotalAmount, @NonNull FrameLayout popupBackground,
      @NonNull MaterialCardView popupContentCard) {
    this.rootView = rootView;
    this.paymentCancelButton = paymentCancelButton;
    this.paymentMethodsRecycler = paymentMethodsRecycler;
    this.paymentTotalAmount = paymentTotalAmount;
    this.popupBackground = popupBackground;
    this.popupContentCard = popupContentCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKioskPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so it returns the popup root and still uses parent for
   * the root's layout parameters. parent must be non-null when attachToParent is true, since
   * addView is called on it.
   */
  @NonNull
  public static PopupKioskPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_kiosk_payment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKioskPaymentSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.payment_cancel_button;
      MaterialButton paymentCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentCancelButton == null) {
        break missingId;
      }

      id = R.id.payment_methods_recycler;
      RecyclerView paymentMethodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecycler == null) {
        break missingId;
      }

      id = R.id.payment_total_amount;
      TextView paymentTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalAmount == null) {
        break missingId;
      }

      // The background is the root view itself, cast rather than looked up, so popupBackground and
      // getRoot return the same FrameLayout; a root of another type fails here with
      // ClassCastException.
      FrameLayout popupBackground = (FrameLayout) rootView;

      id = R.id.popup_content_card;
      MaterialCardView popupContentCard = ViewBindings.findChildViewById(rootView, id);
      if (popupContentCard == null) {
        break missingId;
      }

      return new PopupKioskPaymentSelectionBinding((FrameLayout) rootView, paymentCancelButton,
          paymentMethodsRecycler, paymentTotalAmount, popupBackground, popupContentCard);
    }
    // Example: if popup_content_card were absent, the earlier lookups succeed and id stays
    // R.id.popup_content_card at the break, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
