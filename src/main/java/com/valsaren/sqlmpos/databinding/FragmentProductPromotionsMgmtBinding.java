/*
 * Binds the product promotions management layout: an add-promotion button, an empty-state text, a
 * product text, a query result title and a recycler list under a FrameLayout root. Both inflate
 * overloads inflate the layout and hand its root to bind, which resolves the five children by id
 * in declaration order and throws on the first one missing. Unlike the other product layouts, its
 * empty-state text is found under the prefixed id productPromotionsMgmt_emptyText rather than the
 * shared emptyText id, so a view carrying only the shared id would not satisfy this binding.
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

public final class FragmentProductPromotionsMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button productPromotionsMgmtAddPromotionBtn;

  /**
   * Looked up by the prefixed id productPromotionsMgmt_emptyText, not by the plain emptyText id
   * the other product bindings use.
   */
  @NonNull
  public final TextView productPromotionsMgmtEmptyText;

  @NonNull
  public final TextView productPromotionsMgmtProduct;

  @NonNull
  public final TextView productPromotionsMgmtPromotionsQueryResultTitle;

  @NonNull
  public final RecyclerView productPromotionsMgmtRecycleview;

  private FragmentProductPromotionsMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button productPromotionsMgmtAddPromotionBtn,
      @NonNull TextView productPromotionsMgmtEmptyText,
      @NonNull TextView productPromotionsMgmtProduct,
      @NonNull TextView productPromotionsMgmtPromotionsQueryResultTitle,
      @NonNull RecyclerView productPromotionsMgmtRecycleview) {
    this.rootView = rootView;
    this.productPromotionsMgmtAddPromotionBtn = productPromotionsMgmtAddPromotionBtn;
    this.productPromotionsMgmtEmptyText = productPromotionsMgmtEmptyText;
    this.productPromotionsMgmtProduct = productPromotionsMgmtProduct;
    this.productPromotionsMgmtPromotionsQueryResultTitle = productPromotionsMgmtPromotionsQueryResultTitle;
    this.productPromotionsMgmtRecycleview = productPromotionsMgmtRecycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPromotionsMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root lacks container layout params until the
    // caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPromotionsMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation; attaching is left to the addView below
    // so bind always works on the same root.
    View root = inflater.inflate(R.layout.fragment_product_promotions_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPromotionsMgmtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order with id set before each one, so a break leaves id on the first
      // missing view; if the button and both texts are found but the result title is not, id is
      // productPromotionsMgmt_promotionsQueryResultTitle.
      id = R.id.productPromotionsMgmt_addPromotionBtn;
      Button productPromotionsMgmtAddPromotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (productPromotionsMgmtAddPromotionBtn == null) {
        break missingId;
      }

      id = R.id.productPromotionsMgmt_emptyText;
      TextView productPromotionsMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (productPromotionsMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.productPromotionsMgmt_product;
      TextView productPromotionsMgmtProduct = ViewBindings.findChildViewById(rootView, id);
      if (productPromotionsMgmtProduct == null) {
        break missingId;
      }

      id = R.id.productPromotionsMgmt_promotionsQueryResultTitle;
      TextView productPromotionsMgmtPromotionsQueryResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (productPromotionsMgmtPromotionsQueryResultTitle == null) {
        break missingId;
      }

      id = R.id.productPromotionsMgmt_recycleview;
      RecyclerView productPromotionsMgmtRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (productPromotionsMgmtRecycleview == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast raises ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentProductPromotionsMgmtBinding((FrameLayout) rootView,
          productPromotionsMgmtAddPromotionBtn, productPromotionsMgmtEmptyText,
          productPromotionsMgmtProduct, productPromotionsMgmtPromotionsQueryResultTitle,
          productPromotionsMgmtRecycleview);
    }
    // Maps the failing id to its resource name so the NullPointerException reports which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
