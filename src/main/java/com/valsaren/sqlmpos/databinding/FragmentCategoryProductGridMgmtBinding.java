/*
 * Binds the views of the fragment_category_product_grid_mgmt layout to typed fields: three
 * buttons, three text views, a RecyclerView and an empty-state text. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and calls the
 * private constructor only when all eight are present. A missing child stops construction with a
 * NullPointerException, so a returned instance holds only non-null references, all tied to that
 * one inflated tree.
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

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

public final class FragmentCategoryProductGridMgmtBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to FrameLayout, so
   * a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button categoryProductGridMgmtChangeProductBtn;

  @NonNull
  public final MaterialButton categoryProductGridMgmtColorBtn;

  @NonNull
  public final Button categoryProductGridMgmtDeleteCategoryProductBtn;

  @NonNull
  public final TextView categoryProductGridMgmtDescription;

  @NonNull
  public final TextView categoryProductGridMgmtProduct;

  @NonNull
  public final TextView categoryProductGridMgmtQueryResultTitle;

  @NonNull
  public final RecyclerView categoryProductGridMgmtRecycleview;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so the only way to get an instance is through bind after every child has been found;
   * it just stores the references it is handed.
   */
  private FragmentCategoryProductGridMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button categoryProductGridMgmtChangeProductBtn,
      @NonNull MaterialButton categoryProductGridMgmtColorBtn,
      @NonNull Button categoryProductGridMgmtDeleteCategoryProductBtn,
      @NonNull TextView categoryProductGridMgmtDescription,
      @NonNull TextView categoryProductGridMgmtProduct,
      @NonNull TextView categoryProductGridMgmtQueryResultTitle,
      @NonNull RecyclerView categoryProductGridMgmtRecycleview, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.categoryProductGridMgmtChangeProductBtn = categoryProductGridMgmtChangeProductBtn;
    this.categoryProductGridMgmtColorBtn = categoryProductGridMgmtColorBtn;
    this.categoryProductGridMgmtDeleteCategoryProductBtn = categoryProductGridMgmtDeleteCategoryProductBtn;
    this.categoryProductGridMgmtDescription = categoryProductGridMgmtDescription;
    this.categoryProductGridMgmtProduct = categoryProductGridMgmtProduct;
    this.categoryProductGridMgmtQueryResultTitle = categoryProductGridMgmtQueryResultTitle;
    this.categoryProductGridMgmtRecycleview = categoryProductGridMgmtRecycleview;
    this.emptyText = emptyText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout without a parent.
   */
  @NonNull
  public static FragmentCategoryProductGridMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout, optionally adding it to {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent used for the root View's LayoutParams, and to which the inflated
   *     View is added if {@code attachToParent} is true.
   */
  @NonNull
  public static FragmentCategoryProductGridMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own root;
    // parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_category_product_grid_mgmt, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryProductGridMgmtBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each lookup below leaves this labelled block at the first null, and later ids are not tried;
    // for example, if the description view is absent, the three buttons are found, id is set to
    // categoryProductGridMgmt_description, and the exception names that id.
    missingId: {
      id = R.id.categoryProductGridMgmt_changeProductBtn;
      Button categoryProductGridMgmtChangeProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductGridMgmtChangeProductBtn == null) {
        break missingId;
      }

      id = R.id.categoryProductGridMgmt_colorBtn;
      MaterialButton categoryProductGridMgmtColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductGridMgmtColorBtn == null) {
        break missingId;
      }

      id = R.id.categoryProductGridMgmt_deleteCategoryProductBtn;
      Button categoryProductGridMgmtDeleteCategoryProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductGridMgmtDeleteCategoryProductBtn == null) {
        break missingId;
      }

      id = R.id.categoryProductGridMgmt_description;
      TextView categoryProductGridMgmtDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductGridMgmtDescription == null) {
        break missingId;
      }

      id = R.id.categoryProductGridMgmt_product;
      TextView categoryProductGridMgmtProduct = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductGridMgmtProduct == null) {
        break missingId;
      }

      id = R.id.categoryProductGridMgmt_queryResultTitle;
      TextView categoryProductGridMgmtQueryResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductGridMgmtQueryResultTitle == null) {
        break missingId;
      }

      id = R.id.categoryProductGridMgmt_recycleview;
      RecyclerView categoryProductGridMgmtRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductGridMgmtRecycleview == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new FragmentCategoryProductGridMgmtBinding((FrameLayout) rootView,
          categoryProductGridMgmtChangeProductBtn, categoryProductGridMgmtColorBtn,
          categoryProductGridMgmtDeleteCategoryProductBtn, categoryProductGridMgmtDescription,
          categoryProductGridMgmtProduct, categoryProductGridMgmtQueryResultTitle,
          categoryProductGridMgmtRecycleview, emptyText);
    }
    // Runs only on the break path; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
