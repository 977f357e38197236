/*
 * Binds the fragment_payment_mgmt layout to final fields: an add-payment button, a title, a text
 * view named emptyText, a LinearLayout and a RecyclerView. inflate creates the view tree and
 * passes its root to bind. bind finds each child by ID in a fixed sequence and either builds the
 * binding or throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentPaymentMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button paymentMgmtAddPaymentBtn;

  @NonNull
  public final TextView paymentMgmtEmptyText;

  @NonNull
  public final LinearLayout paymentMgmtLinearLayout;

  @NonNull
  public final TextView paymentMgmtPaymentTitle;

  /**
   * bind only finds the RecyclerView and attaches no adapter, so items appear only once the caller
   * sets one.
   */
  @NonNull
  public final RecyclerView paymentMgmtRecyclerView;

  private FragmentPaymentMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button paymentMgmtAddPaymentBtn, @NonNull TextView paymentMgmtEmptyText,
      @NonNull LinearLayout paymentMgmtLinearLayout, @NonNull TextView paymentMgmtPaymentTitle,
      @NonNull RecyclerView paymentMgmtRecyclerView) {
    this.rootView = rootView;
    this.paymentMgmtAddPaymentBtn = paymentMgmtAddPaymentBtn;
    this.paymentMgmtEmptyText = paymentMgmtEmptyText;
    this.paymentMgmtLinearLayout = paymentMgmtLinearLayout;
    this.paymentMgmtPaymentTitle = paymentMgmtPaymentTitle;
    this.paymentMgmtRecyclerView = paymentMgmtRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by hand so that the root, not
    // the parent, reaches bind; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMgmtBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is set before each search, so a break leaves it naming the absent view. For example, a
    // layout lacking both text views reports paymentMgmt_emptyText, which is looked up before
    // paymentMgmt_paymentTitle.
    missingId: {
      id = R.id.paymentMgmt_addPaymentBtn;
      Button paymentMgmtAddPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentMgmtAddPaymentBtn == null) {
        break missingId;
      }

      id = R.id.paymentMgmt_emptyText;
      TextView paymentMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.paymentMgmt_LinearLayout;
      LinearLayout paymentMgmtLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMgmtLinearLayout == null) {
        break missingId;
      }

      id = R.id.paymentMgmt_paymentTitle;
      TextView paymentMgmtPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMgmtPaymentTitle == null) {
        break missingId;
      }

      id = R.id.paymentMgmt_recyclerView;
      RecyclerView paymentMgmtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMgmtRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // FrameLayout.
      return new FragmentPaymentMgmtBinding((FrameLayout) rootView, paymentMgmtAddPaymentBtn,
          paymentMgmtEmptyText, paymentMgmtLinearLayout, paymentMgmtPaymentTitle,
          paymentMgmtRecyclerView);
    }
    // The resource name, of the form package:id/entry, makes the exception message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
