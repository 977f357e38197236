/*
 * Turns the kiosk pick layout into a holder of typed view references. Either inflate overload
 * builds the tree from the layout resource and passes its root to bind. bind finds four required
 * child views and stores them in final fields, together with the FrameLayout root. Callers read
 * the public fields directly and hand getRoot to the framework. A layout lacking any of the IDs
 * fails in bind with a NullPointerException naming the first ID that was not found.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentKioskPickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CardView kioskPickCartCardView;

  @NonNull
  public final TextView kioskPickCartTextView;

  @NonNull
  public final RecyclerView kioskPickRecycleview;

  private FragmentKioskPickBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull CardView kioskPickCartCardView, @NonNull TextView kioskPickCartTextView,
      @NonNull RecyclerView kioskPickRecycleview) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.kioskPickCartCardView = kioskPickCartCardView;
    this.kioskPickCartTextView = kioskPickCartTextView;
    this.kioskPickRecycleview = kioskPickRecycleview;
  }

  /**
   * The covariant return type gives callers the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKioskPickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit the parent's type;
    // attaching happens separately below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_kiosk_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskPickBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, reported if it is missing.
    @SuppressWarnings("ConstantConditions")
    int id;
    // id is set before each lookup, so leaving the block keeps it on the view that came back null;
    // with emptyText present but the cart card absent, the message names kioskPick_cartCardView.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.kioskPick_cartCardView;
      CardView kioskPickCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickCartCardView == null) {
        break missingId;
      }

      id = R.id.kioskPick_cartTextView;
      TextView kioskPickCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickCartTextView == null) {
        break missingId;
      }

      id = R.id.kioskPick_recycleview;
      RecyclerView kioskPickRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickRecycleview == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of any other class throws
      // ClassCastException here.
      return new FragmentKioskPickBinding((FrameLayout) rootView, emptyText, kioskPickCartCardView,
          kioskPickCartTextView, kioskPickRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
