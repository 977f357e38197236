/*
 * Binds the item_bill_posting_status layout, whose root is a CardView, to typed references.
 * inflate builds the views and passes the root to bind, which finds seven child views by id and
 * only then constructs the binding. Callers set the six text views and reach the inner
 * LinearLayout and the card through itemPostingRoot and getRoot(). A layout lacking any of the ids
 * makes bind throw instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class ItemBillPostingStatusBinding implements ViewBinding {
  /**
   * The root of the item is a CardView, and getRoot() returns it typed as one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemPostingAmount;

  @NonNull
  public final TextView itemPostingBadge;

  @NonNull
  public final TextView itemPostingBillNo;

  @NonNull
  public final TextView itemPostingDateTime;

  @NonNull
  public final TextView itemPostingLifecycle;

  /**
   * Found by the id item_posting_root below the card, so it is a child of rootView, and it and
   * getRoot() are distinct views.
   */
  @NonNull
  public final LinearLayout itemPostingRoot;

  @NonNull
  public final TextView itemPostingTimestamp;

  private ItemBillPostingStatusBinding(@NonNull CardView rootView,
      @NonNull TextView itemPostingAmount, @NonNull TextView itemPostingBadge,
      @NonNull TextView itemPostingBillNo, @NonNull TextView itemPostingDateTime,
      @NonNull TextView itemPostingLifecycle, @NonNull LinearLayout itemPostingRoot,
      @NonNull TextView itemPostingTimestamp) {
    this.rootView = rootView;
    this.itemPostingAmount = itemPostingAmount;
    this.itemPostingBadge = itemPostingBadge;
    this.itemPostingBillNo = itemPostingBillNo;
    this.itemPostingDateTime = itemPostingDateTime;
    this.itemPostingLifecycle = itemPostingLifecycle;
    this.itemPostingRoot = itemPostingRoot;
    this.itemPostingTimestamp = itemPostingTimestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPostingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillPostingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CardView itself, which bind casts.
    // Attachment, when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_posting_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillPostingStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_posting_amount;
      TextView itemPostingAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPostingAmount == null) {
        break missingId;
      }

      id = R.id.item_posting_badge;
      TextView itemPostingBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemPostingBadge == null) {
        break missingId;
      }

      id = R.id.item_posting_billNo;
      TextView itemPostingBillNo = ViewBindings.findChildViewById(rootView, id);
      if (itemPostingBillNo == null) {
        break missingId;
      }

      id = R.id.item_posting_dateTime;
      TextView itemPostingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPostingDateTime == null) {
        break missingId;
      }

      id = R.id.item_posting_lifecycle;
      TextView itemPostingLifecycle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostingLifecycle == null) {
        break missingId;
      }

      // Searched like the other ids, so this LinearLayout must sit somewhere below the CardView;
      // an id on the root itself does not satisfy this lookup.
      id = R.id.item_posting_root;
      LinearLayout itemPostingRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemPostingRoot == null) {
        break missingId;
      }

      id = R.id.item_posting_timestamp;
      TextView itemPostingTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (itemPostingTimestamp == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new ItemBillPostingStatusBinding((CardView) rootView, itemPostingAmount,
          itemPostingBadge, itemPostingBillNo, itemPostingDateTime, itemPostingLifecycle,
          itemPostingRoot, itemPostingTimestamp);
    }
    // Resolves the failing id to its resource name, so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
