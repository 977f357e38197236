/*
 * Binds the fragment_category_grid layout to typed references: a FrameLayout root holding a cart
 * card with its text, a RecyclerView, and an empty-state text. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the four views in order and constructs the
 * binding only if all are present, otherwise throwing with the name of the first missing ID.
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

public final class FragmentCategoryGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView categoryGridCartCardView;

  @NonNull
  public final TextView categoryGridCartTextView;

  @NonNull
  public final RecyclerView categoryGridRecycleview;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so only bind creates instances, with every view already confirmed non-null.
   */
  private FragmentCategoryGridBinding(@NonNull FrameLayout rootView,
      @NonNull CardView categoryGridCartCardView, @NonNull TextView categoryGridCartTextView,
      @NonNull RecyclerView categoryGridRecycleview, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.categoryGridCartCardView = categoryGridCartCardView;
    this.categoryGridCartTextView = categoryGridCartTextView;
    this.categoryGridRecycleview = categoryGridRecycleview;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters for the root, while addView below does any
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryGridBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id set to that view's ID. For instance, a layout lacking
    // emptyText reaches the throw with id equal to R.id.emptyText, after the other three views
    // were found.
    missingId: {
      id = R.id.categoryGrid_cartCardView;
      CardView categoryGridCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridCartCardView == null) {
        break missingId;
      }

      id = R.id.categoryGrid_cartTextView;
      TextView categoryGridCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridCartTextView == null) {
        break missingId;
      }

      id = R.id.categoryGrid_recycleview;
      RecyclerView categoryGridRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridRecycleview == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a FrameLayout.
      return new FragmentCategoryGridBinding((FrameLayout) rootView, categoryGridCartCardView,
          categoryGridCartTextView, categoryGridRecycleview, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
