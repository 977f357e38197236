/*
 * Binds one single_bill layout, rooted at a ConstraintLayout, to typed fields: text views for
 * amount, bill number, customer code and name, payment method, date and three condition labels,
 * plus a CardView, a LinearLayout and a SwipeLayout. Callers create it through inflate or bind an
 * existing root, and bind resolves all twelve ids in a fixed order before the private constructor
 * runs. The object exists only when every lookup returned a view of the declared type; otherwise
 * bind throws and nothing is built. The fields are final, so a binding always points at the tree
 * it was created from, and another tree needs a fresh call to bind.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.SwipeLayout;

public final class SingleBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billAmount;

  @NonNull
  public final TextView billConditionDeal;

  @NonNull
  public final TextView billConditionRefund;

  @NonNull
  public final TextView billConditionVoided;

  @NonNull
  public final TextView billCustomerCode;

  @NonNull
  public final TextView billCustomerName;

  @NonNull
  public final TextView billNo;

  @NonNull
  public final TextView billPaymentMethod;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final CardView dragItem;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Typed as SwipeLayout, so bind accepts only a view of that class under swipe_layout; another
   * view type with that id fails the cast in bind.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Reached only from bind, which has already confirmed each argument is non-null; the constructor
   * adds no checks of its own.
   */
  private SingleBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billAmount,
      @NonNull TextView billConditionDeal, @NonNull TextView billConditionRefund,
      @NonNull TextView billConditionVoided, @NonNull TextView billCustomerCode,
      @NonNull TextView billCustomerName, @NonNull TextView billNo,
      @NonNull TextView billPaymentMethod, @NonNull TextView dateTime, @NonNull CardView dragItem,
      @NonNull LinearLayout rightView, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.billAmount = billAmount;
    this.billConditionDeal = billConditionDeal;
    this.billConditionRefund = billConditionRefund;
    this.billConditionVoided = billConditionVoided;
    this.billCustomerCode = billCustomerCode;
    this.billCustomerName = billCustomerName;
    this.billNo = billNo;
    this.billPaymentMethod = billPaymentMethod;
    this.dateTime = dateTime;
    this.dragItem = dragItem;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied as layout params until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the ConstraintLayout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.single_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBillBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bill_amount;
      TextView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }

      // Each of the three condition labels is required, so a layout that leaves out even one, say
      // bill_condition_voided, makes bind throw naming that id even though the earlier lookups
      // succeeded.
      id = R.id.bill_condition_deal;
      TextView billConditionDeal = ViewBindings.findChildViewById(rootView, id);
      if (billConditionDeal == null) {
        break missingId;
      }

      id = R.id.bill_condition_refund;
      TextView billConditionRefund = ViewBindings.findChildViewById(rootView, id);
      if (billConditionRefund == null) {
        break missingId;
      }

      id = R.id.bill_condition_voided;
      TextView billConditionVoided = ViewBindings.findChildViewById(rootView, id);
      if (billConditionVoided == null) {
        break missingId;
      }

      id = R.id.bill_customerCode;
      TextView billCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (billCustomerCode == null) {
        break missingId;
      }

      id = R.id.bill_customerName;
      TextView billCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (billCustomerName == null) {
        break missingId;
      }

      id = R.id.bill_no;
      TextView billNo = ViewBindings.findChildViewById(rootView, id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.bill_payment_method;
      TextView billPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (billPaymentMethod == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.drag_item;
      CardView dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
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

      // The root cast happens only here, after all twelve lookups, so a wrong root type shows up
      // as ClassCastException and only when every id was found.
      return new SingleBillBinding((ConstraintLayout) rootView, billAmount, billConditionDeal,
          billConditionRefund, billConditionVoided, billCustomerCode, billCustomerName, billNo,
          billPaymentMethod, dateTime, dragItem, rightView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
