/*
 * Wraps the product grid management layout, holding typed references to its empty-state text,
 * add-category button, recycler list and sync button under a FrameLayout root. Both inflate
 * overloads end in bind, and callers may also call bind on a root they inflated themselves. bind
 * looks up each required child in a fixed order and throws on the first one absent, so every child
 * field of a returned binding is non-null.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentProductGridMgmtBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot hands it back so the caller can place or return the
   * inflated tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button productGridMgmtAddCategory;

  @NonNull
  public final RecyclerView productGridMgmtRecycleview;

  @NonNull
  public final Button productGridMgmtSyncToServerBtn;

  private FragmentProductGridMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyText, @NonNull Button productGridMgmtAddCategory,
      @NonNull RecyclerView productGridMgmtRecycleview,
      @NonNull Button productGridMgmtSyncToServerBtn) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.productGridMgmtAddCategory = productGridMgmtAddCategory;
    this.productGridMgmtRecycleview = productGridMgmtRecycleview;
    this.productGridMgmtSyncToServerBtn = productGridMgmtSyncToServerBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductGridMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductGridMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent only supply layout params; the addView below does the
    // attaching, so bind sees the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_product_grid_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductGridMgmtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each search, so a break reports that view;
      // for example, if emptyText is found but the add-category button is not, id holds
      // productGridMgmt_addCategory.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.productGridMgmt_addCategory;
      Button productGridMgmtAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (productGridMgmtAddCategory == null) {
        break missingId;
      }

      id = R.id.productGridMgmt_recycleview;
      RecyclerView productGridMgmtRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (productGridMgmtRecycleview == null) {
        break missingId;
      }

      id = R.id.productGridMgmt_syncToServerBtn;
      Button productGridMgmtSyncToServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (productGridMgmtSyncToServerBtn == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the view handed to bind is not a FrameLayout.
      return new FragmentProductGridMgmtBinding((FrameLayout) rootView, emptyText,
          productGridMgmtAddCategory, productGridMgmtRecycleview, productGridMgmtSyncToServerBtn);
    }
    // Turns the numeric id into its resource name so the thrown NullPointerException names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
