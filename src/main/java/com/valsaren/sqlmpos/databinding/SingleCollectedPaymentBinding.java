/*
 * Binds the small single_collected_payment layout: a LinearLayout root with one text view for the
 * amount and one for the payment type. inflate creates the tree and defers to bind. bind requires
 * both IDs and throws NullPointerException naming the first one that is missing.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleCollectedPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleCLPMAmount;

  @NonNull
  public final TextView singleCLPMPaymentType;

  /**
   * Reached only from bind once both text views were found, and it only stores them.
   */
  private SingleCollectedPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleCLPMAmount, @NonNull TextView singleCLPMPaymentType) {
    this.rootView = rootView;
    this.singleCLPMAmount = singleCLPMAmount;
    this.singleCLPMPaymentType = singleCLPMPaymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCollectedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCollectedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned, and the parent affects layout
    // params only.
    View root = inflater.inflate(R.layout.single_collected_payment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCollectedPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Amount is checked before payment type, so a layout missing both reports singleCLPM_amount.
    missingId: {
      id = R.id.singleCLPM_amount;
      TextView singleCLPMAmount = ViewBindings.findChildViewById(rootView, id);
      if (singleCLPMAmount == null) {
        break missingId;
      }

      id = R.id.singleCLPM_paymentType;
      TextView singleCLPMPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (singleCLPMPaymentType == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SingleCollectedPaymentBinding((LinearLayout) rootView, singleCLPMAmount,
          singleCLPMPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
