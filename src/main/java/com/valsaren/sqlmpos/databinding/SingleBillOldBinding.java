/*
 * Binds the single_bill_old layout. inflate builds the view tree and hands its root to bind, which
 * looks up eleven required child views by ID and keeps them as final public fields next to the
 * root ConstraintLayout. Callers read those fields instead of calling findViewById. The
 * constructor is private, so a binding comes only from inflate or bind. Every stored reference is
 * non-null, because bind throws before construction if any view is absent.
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

public final class SingleBillOldBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, and it is typed
   * ConstraintLayout because bind casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billAmount;

  /**
   * Deal, refund and voided each have their own TextView, and bind requires all three, so the
   * layout must declare every one of them.
   */
  @NonNull
  public final TextView billConditionDeal;

  @NonNull
  public final TextView billConditionRefund;

  @NonNull
  public final TextView billConditionVoided;

  @NonNull
  public final TextView billCustomer;

  @NonNull
  public final TextView billNo;

  @NonNull
  public final TextView billPaymentMethod;

  @NonNull
  public final TextView dateTime;

  /**
   * bind assigns the lookup for drag_item to a CardView. A view of an unrelated type under that ID
   * fails with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final CardView dragItem;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Reached only from bind after all lookups succeed. It only stores references and does no
   * searching or checking of its own.
   */
  private SingleBillOldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billAmount,
      @NonNull TextView billConditionDeal, @NonNull TextView billConditionRefund,
      @NonNull TextView billConditionVoided, @NonNull TextView billCustomer,
      @NonNull TextView billNo, @NonNull TextView billPaymentMethod, @NonNull TextView dateTime,
      @NonNull CardView dragItem, @NonNull LinearLayout rightView,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.billAmount = billAmount;
    this.billConditionDeal = billConditionDeal;
    this.billConditionRefund = billConditionRefund;
    this.billConditionVoided = billConditionVoided;
    this.billCustomer = billCustomer;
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

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static SingleBillOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBillOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build matching layout params, but attachToRoot is
    // always false. The call therefore returns the layout root itself rather than the parent, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.single_bill_old, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding an existing view both go through bind, so they apply the same
    // required-view checks.
    return bind(root);
  }

  @NonNull
  public static SingleBillOldBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks straight to the throw below, with id still holding the
    // ID that failed. The return inside is reached only when all eleven views were found.
    missingId: {
      id = R.id.bill_amount;
      TextView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }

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

      id = R.id.bill_customer;
      TextView billCustomer = ViewBindings.findChildViewById(rootView, id);
      if (billCustomer == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SingleBillOldBinding((ConstraintLayout) rootView, billAmount, billConditionDeal,
          billConditionRefund, billConditionVoided, billCustomer, billNo, billPaymentMethod,
          dateTime, dragItem, rightView, swipeLayout);
    }
    // getResourceName turns the integer ID into its "package:type/entry" name. For example, a
    // layout lacking bill_no yields a message ending in ":id/bill_no" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
