/*
 * Wraps the price tag management layout, a FrameLayout root holding an add button, an empty-state
 * text, a LinearLayout, a title and a RecyclerView, so callers reach each view through a final
 * field. Both inflate overloads funnel into bind, which looks every child id up in a fixed order
 * and either builds the instance or throws naming the first view it could not find.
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

public final class FragmentPriceTagMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button priceTagMgmtAddPriceTagBtn;

  @NonNull
  public final TextView priceTagMgmtEmptyText;

  @NonNull
  public final LinearLayout priceTagMgmtLinearLayout;

  @NonNull
  public final TextView priceTagMgmtPriceTagTitle;

  @NonNull
  public final RecyclerView priceTagMgmtRecyclerView;

  /**
   * Private so instances come only from bind, after it has found every argument non-null.
   */
  private FragmentPriceTagMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button priceTagMgmtAddPriceTagBtn, @NonNull TextView priceTagMgmtEmptyText,
      @NonNull LinearLayout priceTagMgmtLinearLayout, @NonNull TextView priceTagMgmtPriceTagTitle,
      @NonNull RecyclerView priceTagMgmtRecyclerView) {
    this.rootView = rootView;
    this.priceTagMgmtAddPriceTagBtn = priceTagMgmtAddPriceTagBtn;
    this.priceTagMgmtEmptyText = priceTagMgmtEmptyText;
    this.priceTagMgmtLinearLayout = priceTagMgmtLinearLayout;
    this.priceTagMgmtPriceTagTitle = priceTagMgmtPriceTagTitle;
    this.priceTagMgmtRecyclerView = priceTagMgmtRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceTagMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceTagMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_price_tag_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceTagMgmtBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup stores its id before searching and breaks on null, so later views are never
    // searched. For example, if the button exists but the empty text does not, id is
    // priceTagMgmt_emptyText and the message ends with that resource name.
    missingId: {
      id = R.id.priceTagMgmt_addPriceTagBtn;
      Button priceTagMgmtAddPriceTagBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (priceTagMgmtAddPriceTagBtn == null) {
        break missingId;
      }

      id = R.id.priceTagMgmt_emptyText;
      TextView priceTagMgmtEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTagMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.priceTagMgmt_LinearLayout;
      LinearLayout priceTagMgmtLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceTagMgmtLinearLayout == null) {
        break missingId;
      }

      id = R.id.priceTagMgmt_priceTagTitle;
      TextView priceTagMgmtPriceTagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTagMgmtPriceTagTitle == null) {
        break missingId;
      }

      id = R.id.priceTagMgmt_recyclerView;
      RecyclerView priceTagMgmtRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (priceTagMgmtRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout, as do the
      // child casts above for a view of another type.
      return new FragmentPriceTagMgmtBinding((FrameLayout) rootView, priceTagMgmtAddPriceTagBtn,
          priceTagMgmtEmptyText, priceTagMgmtLinearLayout, priceTagMgmtPriceTagTitle,
          priceTagMgmtRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
