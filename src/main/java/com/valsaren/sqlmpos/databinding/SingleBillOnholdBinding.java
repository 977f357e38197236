/*
 * Binds the single_bill_onhold layout. A layout inflated by inflate, or any view passed to bind,
 * is searched for eight required child views, and the result is a binding holding them in final
 * fields with a ConstraintLayout root. A missing view stops bind with a NullPointerException that
 * names the absent ID, so a binding that exists always has every field set. The constructor is
 * private, so bind is the only path that creates an instance.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.SwipeLayout;

public final class SingleBillOnholdBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the passed view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billAmount;

  @NonNull
  public final TextView billCondition;

  @NonNull
  public final TextView billNo;

  @NonNull
  public final TextView dateTime;

  /**
   * Unlike the plain CardView in similar bindings, drag_item here must be a MaterialCardView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView dragItem;

  @NonNull
  public final TextView onHoldNo;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Called only by bind once every lookup has returned a view; it just copies the arguments into
   * the fields.
   */
  private SingleBillOnholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billAmount, @NonNull TextView billCondition, @NonNull TextView billNo,
      @NonNull TextView dateTime, @NonNull MaterialCardView dragItem, @NonNull TextView onHoldNo,
      @NonNull LinearLayout rightView, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.billAmount = billAmount;
    this.billCondition = billCondition;
    this.billNo = billNo;
    this.dateTime = dateTime;
    this.dragItem = dragItem;
    this.onHoldNo = onHoldNo;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBillOnholdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBillOnholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root. The parent argument
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.single_bill_onhold, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBillOnholdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in ID order. If both bill_condition and on_hold_no are absent, bill_condition is
    // checked first, so it is the one named in the exception.
    missingId: {
      id = R.id.bill_amount;
      TextView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }

      id = R.id.bill_condition;
      TextView billCondition = ViewBindings.findChildViewById(rootView, id);
      if (billCondition == null) {
        break missingId;
      }

      id = R.id.bill_no;
      TextView billNo = ViewBindings.findChildViewById(rootView, id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.drag_item;
      MaterialCardView dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.on_hold_no;
      TextView onHoldNo = ViewBindings.findChildViewById(rootView, id);
      if (onHoldNo == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type fails this cast with
      // ClassCastException.
      return new SingleBillOnholdBinding((ConstraintLayout) rootView, billAmount, billCondition,
          billNo, dateTime, dragItem, onHoldNo, rightView, swipeLayout);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null, and
    // getResourceName expands it to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
