/*
 * Binds the single_payment layout: one inner LinearLayout and two text views, plus the root. The
 * inflate overloads create the view tree and pass it to bind. bind resolves the three IDs in order
 * and throws, naming the first one missing, if any lookup fails.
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

public final class SinglePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an inner LinearLayout found by ID, separate from rootView, so the layout must hold it
   * as a child of the root.
   */
  @NonNull
  public final LinearLayout paymentListPaymentLayout;

  @NonNull
  public final TextView paymentListPaymentName;

  @NonNull
  public final TextView paymentListPaymentType;

  private SinglePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentListPaymentLayout, @NonNull TextView paymentListPaymentName,
      @NonNull TextView paymentListPaymentType) {
    this.rootView = rootView;
    this.paymentListPaymentLayout = paymentListPaymentLayout;
    this.paymentListPaymentName = paymentListPaymentName;
    this.paymentListPaymentType = paymentListPaymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view as the layout root while
    // still giving it layout params from parent.
    View root = inflater.inflate(R.layout.single_payment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePaymentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings({"ConstantConditions", "UnnecessaryLocalVariable"})
    int id;
    // The lookups stop at the first missing ID. For example, if paymentList_paymentName is absent,
    // paymentList_paymentType is never looked up, and the message names paymentList_paymentName.
    missingId: {
      id = R.id.paymentList_paymentLayout;
      LinearLayout paymentListPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentListPaymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentList_paymentName;
      TextView paymentListPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentListPaymentName == null) {
        break missingId;
      }

      id = R.id.paymentList_paymentType;
      TextView paymentListPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentListPaymentType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new SinglePaymentBinding((LinearLayout) rootView, paymentListPaymentLayout,
          paymentListPaymentName, paymentListPaymentType);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
