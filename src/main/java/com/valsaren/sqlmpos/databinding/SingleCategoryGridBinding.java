/*
 * Binds the single_category_grid layout, whose root is a FrameLayout holding two cards and two
 * text views. inflate creates the tree, optionally attaches it, and passes the root to bind. bind
 * resolves the four IDs in turn and builds the binding only if all are present; otherwise it
 * throws NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleCategoryGridBinding implements ViewBinding {
  /**
   * Private FrameLayout root returned by getRoot, filled by casting the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView categoryGridCardView;

  @NonNull
  public final TextView categoryGridCategory;

  /**
   * The count has both a card and a text view, and bind requires both IDs to be present.
   */
  @NonNull
  public final CardView categoryGridCountCardView;

  @NonNull
  public final TextView categoryGridCountTextView;

  /**
   * Only bind calls this, after the four lookups succeeded, so every argument is non-null.
   */
  private SingleCategoryGridBinding(@NonNull FrameLayout rootView,
      @NonNull CardView categoryGridCardView, @NonNull TextView categoryGridCategory,
      @NonNull CardView categoryGridCountCardView, @NonNull TextView categoryGridCountTextView) {
    this.rootView = rootView;
    this.categoryGridCardView = categoryGridCardView;
    this.categoryGridCategory = categoryGridCategory;
    this.categoryGridCountCardView = categoryGridCountCardView;
    this.categoryGridCountTextView = categoryGridCountTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the grid cell root. The parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.single_category_grid, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCategoryGridBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The break target skips the return. id then names the lookup that failed; for example, if
    // only categoryGrid_countTextView is absent, the first three succeed and the fourth is
    // reported.
    missingId: {
      id = R.id.categoryGrid_cardView;
      CardView categoryGridCardView = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridCardView == null) {
        break missingId;
      }

      id = R.id.categoryGrid_category;
      TextView categoryGridCategory = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridCategory == null) {
        break missingId;
      }

      id = R.id.categoryGrid_countCardView;
      CardView categoryGridCountCardView = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridCountCardView == null) {
        break missingId;
      }

      id = R.id.categoryGrid_countTextView;
      TextView categoryGridCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridCountTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SingleCategoryGridBinding((FrameLayout) rootView, categoryGridCardView,
          categoryGridCategory, categoryGridCountCardView, categoryGridCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
