/*
 * Binds the kiosk payment screen: inflate builds the fragment_kiosk_payment layout and passes its
 * root to bind, which looks up thirteen child views by ID and stores them with the FrameLayout
 * root in one immutable object. Six value views, five TextViews plus the EditText cashpayRecieve,
 * each have a title TextView whose name shares their suffix, and a MaterialButton completes the
 * set. bind returns only when every lookup succeeded and otherwise throws naming the first missing
 * ID.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

public final class FragmentKioskPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each value field has a cashpayTitle field with the same suffix, but the two are separate
   * lookups, so renaming one ID in the layout breaks bind even if its partner still matches.
   */
  @NonNull
  public final TextView cashpayAmount;

  @NonNull
  public final TextView cashpayChange;

  @NonNull
  public final TextView cashpayItemCount;

  @NonNull
  public final TextView cashpayQuantity;

  /**
   * The only EditText here, so the only view in this binding whose text the user can edit; a plain
   * TextView under cashpay_recieve would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final EditText cashpayRecieve;

  @NonNull
  public final TextView cashpayRounding;

  @NonNull
  public final TextView cashpayTitleAmount;

  @NonNull
  public final TextView cashpayTitleChange;

  @NonNull
  public final TextView cashpayTitleItemCount;

  @NonNull
  public final TextView cashpayTitleQuantity;

  @NonNull
  public final TextView cashpayTitleRecieve;

  @NonNull
  public final TextView cashpayTitleRounding;

  /**
   * The view under debug_deal_button must be a MaterialButton or a subclass; a plain Button there
   * would throw ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton debugDealButton;

  /**
   * Private and called only from bind after all thirteen lookups succeeded; eleven arguments are
   * TextViews, so their order must match bind's call exactly, or widgets are wired to the wrong
   * fields without a compile error.
   */
  private FragmentKioskPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cashpayAmount, @NonNull TextView cashpayChange,
      @NonNull TextView cashpayItemCount, @NonNull TextView cashpayQuantity,
      @NonNull EditText cashpayRecieve, @NonNull TextView cashpayRounding,
      @NonNull TextView cashpayTitleAmount, @NonNull TextView cashpayTitleChange,
      @NonNull TextView cashpayTitleItemCount, @NonNull TextView cashpayTitleQuantity,
      @NonNull TextView cashpayTitleRecieve, @NonNull TextView cashpayTitleRounding,
      @NonNull MaterialButton debugDealButton) {
    this.rootView = rootView;
    this.cashpayAmount = cashpayAmount;
    this.cashpayChange = cashpayChange;
    this.cashpayItemCount = cashpayItemCount;
    this.cashpayQuantity = cashpayQuantity;
    this.cashpayRecieve = cashpayRecieve;
    this.cashpayRounding = cashpayRounding;
    this.cashpayTitleAmount = cashpayTitleAmount;
    this.cashpayTitleChange = cashpayTitleChange;
    this.cashpayTitleItemCount = cashpayTitleItemCount;
    this.cashpayTitleQuantity = cashpayTitleQuantity;
    this.cashpayTitleRecieve = cashpayTitleRecieve;
    this.cashpayTitleRounding = cashpayTitleRounding;
    this.debugDealButton = debugDealButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentKioskPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kiosk_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskPaymentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be named in the exception.
    int id;
    // Lookups run in the order written and stop at the first null, so only the earliest missing ID
    // is reported; if rootView is not a ViewGroup, nothing is found and cashpay_amount is the one
    // named.
    missingId: {
      id = R.id.cashpay_amount;
      TextView cashpayAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayAmount == null) {
        break missingId;
      }

      id = R.id.cashpay_change;
      TextView cashpayChange = ViewBindings.findChildViewById(rootView, id);
      if (cashpayChange == null) {
        break missingId;
      }

      id = R.id.cashpay_itemCount;
      TextView cashpayItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayItemCount == null) {
        break missingId;
      }

      id = R.id.cashpay_quantity;
      TextView cashpayQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cashpayQuantity == null) {
        break missingId;
      }

      id = R.id.cashpay_recieve;
      EditText cashpayRecieve = ViewBindings.findChildViewById(rootView, id);
      if (cashpayRecieve == null) {
        break missingId;
      }

      id = R.id.cashpay_rounding;
      TextView cashpayRounding = ViewBindings.findChildViewById(rootView, id);
      if (cashpayRounding == null) {
        break missingId;
      }

      id = R.id.cashpay_titleAmount;
      TextView cashpayTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleAmount == null) {
        break missingId;
      }

      id = R.id.cashpay_titleChange;
      TextView cashpayTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleChange == null) {
        break missingId;
      }

      id = R.id.cashpay_titleItemCount;
      TextView cashpayTitleItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleItemCount == null) {
        break missingId;
      }

      id = R.id.cashpay_titleQuantity;
      TextView cashpayTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleQuantity == null) {
        break missingId;
      }

      id = R.id.cashpay_titleRecieve;
      TextView cashpayTitleRecieve = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleRecieve == null) {
        break missingId;
      }

      id = R.id.cashpay_titleRounding;
      TextView cashpayTitleRounding = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleRounding == null) {
        break missingId;
      }

      id = R.id.debug_deal_button;
      MaterialButton debugDealButton = ViewBindings.findChildViewById(rootView, id);
      if (debugDealButton == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a matching subtree under a root of another class
      // still throws, as ClassCastException.
      return new FragmentKioskPaymentBinding((FrameLayout) rootView, cashpayAmount, cashpayChange,
          cashpayItemCount, cashpayQuantity, cashpayRecieve, cashpayRounding, cashpayTitleAmount,
          cashpayTitleChange, cashpayTitleItemCount, cashpayTitleQuantity, cashpayTitleRecieve,
          cashpayTitleRounding, debugDealButton);
    }
    // id keeps the value of the lookup that broke out of the block, so its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
