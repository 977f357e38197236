/*
 * Binds the product list layout: empty-state text, a cart card with its text, a fast-scroll
 * recycler and a search view, all under a FrameLayout root. Either inflate overload inflates the
 * layout and passes its root to bind, which resolves each child by id in a fixed order and throws
 * on the first one missing. The root frame is exposed twice, as the private rootView behind
 * getRoot and as the public productFrameLayout field, and both refer to one object.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CardView productCartCardView;

  @NonNull
  public final TextView productCartTextView;

  /**
   * Holds the layout's root itself rather than a child; bind fills it by casting the root, so it
   * has no id lookup and no missing-view check.
   */
  @NonNull
  public final FrameLayout productFrameLayout;

  @NonNull
  public final FastScrollRecyclerView productRecycleview;

  @NonNull
  public final SearchView searchProduct;

  private FragmentProductListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull CardView productCartCardView, @NonNull TextView productCartTextView,
      @NonNull FrameLayout productFrameLayout,
      @NonNull FastScrollRecyclerView productRecycleview, @NonNull SearchView searchProduct) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.productCartCardView = productCartCardView;
    this.productCartTextView = productCartTextView;
    this.productFrameLayout = productFrameLayout;
    this.productRecycleview = productRecycleview;
    this.searchProduct = searchProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no container layout params; the caller
    // adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through addView
    // so bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in field order and id is updated before each, so after a break it names the
      // first absent view, such as product_cartTextView when the text and card are found but the
      // cart text is not.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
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

      // The root is cast instead of looked up by id, so this step cannot break out; a root of
      // another type raises ClassCastException here.
      FrameLayout productFrameLayout = (FrameLayout) rootView;

      id = R.id.product_recycleview;
      FastScrollRecyclerView productRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (productRecycleview == null) {
        break missingId;
      }

      id = R.id.search_product;
      SearchView searchProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchProduct == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as productFrameLayout, so getRoot() and
      // productFrameLayout return the same view.
      return new FragmentProductListBinding((FrameLayout) rootView, emptyText, productCartCardView,
          productCartTextView, productFrameLayout, productRecycleview, searchProduct);
    }
    // Converts the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
