/*
 * Binds the fragment_product_grid layout to five typed view fields: a TextView with id emptyText,
 * a FloatingActionButton, a CardView and a TextView for the cart, and a RecyclerView. inflate
 * inflates the layout and passes the root to bind. bind finds each id below the root in turn and
 * constructs the object only if all five are present. A missing id ends the search and is reported
 * through a NullPointerException carrying its resource name.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsaren.sqlmpos.R;

/**
 * Every field is final and non-null after construction, so one instance belongs to exactly one
 * inflated tree.
 */
public final class FragmentProductGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton productGridBackButton;

  @NonNull
  public final CardView productGridCartCardView;

  /**
   * productGridCartTextView and productGridCartCardView come from separate lookups. This class
   * does not record whether the text sits inside the card.
   */
  @NonNull
  public final TextView productGridCartTextView;

  @NonNull
  public final RecyclerView productGridRecycleview;

  private FragmentProductGridBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull FloatingActionButton productGridBackButton,
      @NonNull CardView productGridCartCardView, @NonNull TextView productGridCartTextView,
      @NonNull RecyclerView productGridRecycleview) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.productGridBackButton = productGridBackButton;
    this.productGridCartCardView = productGridCartCardView;
    this.productGridCartTextView = productGridCartTextView;
    this.productGridRecycleview = productGridRecycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout root, which bind needs.
    // Attaching is done separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.emptyText is shared by name across layouts, so a different view with this id
      // elsewhere in rootView's children could be matched if it comes first.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.productGrid_backButton;
      FloatingActionButton productGridBackButton = ViewBindings.findChildViewById(rootView, id);
      if (productGridBackButton == null) {
        break missingId;
      }

      id = R.id.productGrid_cartCardView;
      CardView productGridCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (productGridCartCardView == null) {
        break missingId;
      }

      id = R.id.productGrid_cartTextView;
      TextView productGridCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (productGridCartTextView == null) {
        break missingId;
      }

      id = R.id.productGrid_recycleview;
      // Being last, this lookup runs only when the four before it succeeded.
      RecyclerView productGridRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (productGridRecycleview == null) {
        break missingId;
      }

      // Only here is rootView cast to FrameLayout. A root of another type throws
      // ClassCastException after all five children were already found.
      return new FragmentProductGridBinding((FrameLayout) rootView, emptyText, productGridBackButton,
          productGridCartCardView, productGridCartTextView, productGridRecycleview);
    }
    // Built from the last value of id. For example, a layout lacking productGrid_cartCardView
    // produces a message ending in id/productGrid_cartCardView, because the loop stopped there and
    // never set id to the cart text or RecyclerView ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
