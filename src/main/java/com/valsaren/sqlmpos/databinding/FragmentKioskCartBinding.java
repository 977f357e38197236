/*
 * Binds the fragment_kiosk_cart layout, a FrameLayout root holding a RecyclerView, two buttons, a
 * LinearLayout, a CardView and a TextView, to six final fields. inflate builds the tree and passes
 * it to bind, which checks the six ids in order and builds the object only when all are present;
 * otherwise it throws, naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentKioskCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one field name starting with a capital letter, matching its id; being a RecyclerView, it
   * shows rows only after other code sets an adapter on it.
   */
  @NonNull
  public final RecyclerView SingleBillingItemRecyclerView;

  @NonNull
  public final Button addProductByGrid;

  @NonNull
  public final Button addProductSelf;

  @NonNull
  public final LinearLayout billingItemList;

  @NonNull
  public final CardView productCartCardView;

  @NonNull
  public final TextView productCartTextView;

  /**
   * Private so only bind, after its null checks, can create instances; the arguments are stored as
   * given.
   */
  private FragmentKioskCartBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView SingleBillingItemRecyclerView, @NonNull Button addProductByGrid,
      @NonNull Button addProductSelf, @NonNull LinearLayout billingItemList,
      @NonNull CardView productCartCardView, @NonNull TextView productCartTextView) {
    this.rootView = rootView;
    this.SingleBillingItemRecyclerView = SingleBillingItemRecyclerView;
    this.addProductByGrid = addProductByGrid;
    this.addProductSelf = addProductSelf;
    this.billingItemList = billingItemList;
    this.productCartCardView = productCartCardView;
    this.productCartTextView = productCartTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKioskCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params here; if attachToParent is true,
    // the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_kiosk_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // Lookups follow field order, so if both SingleBillingItemRecyclerView and addProductSelf
      // are missing, the error names only SingleBillingItemRecyclerView.
      id = R.id.SingleBillingItemRecyclerView;
      RecyclerView SingleBillingItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SingleBillingItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.addProductByGrid;
      Button addProductByGrid = ViewBindings.findChildViewById(rootView, id);
      if (addProductByGrid == null) {
        break missingId;
      }

      id = R.id.addProductSelf;
      Button addProductSelf = ViewBindings.findChildViewById(rootView, id);
      if (addProductSelf == null) {
        break missingId;
      }

      id = R.id.billing_itemList;
      LinearLayout billingItemList = ViewBindings.findChildViewById(rootView, id);
      if (billingItemList == null) {
        break missingId;
      }

      id = R.id.product_cartCardView;
      CardView productCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (productCartCardView == null) {
        break missingId;
      }

      id = R.id.product_cartTextView;
      TextView productCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (productCartTextView == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; a root that is not a FrameLayout fails this cast
      // with ClassCastException.
      return new FragmentKioskCartBinding((FrameLayout) rootView, SingleBillingItemRecyclerView,
          addProductByGrid, addProductSelf, billingItemList, productCartCardView, productCartTextView);
    }
    // The message carries the full resource name of the id held at the break, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
