/*
 * Holds typed references to the views of the fragment_category_grid_mgmt layout, whose root is a
 * FrameLayout holding buttons, text views, a MaterialButton and a RecyclerView. inflate builds the
 * view tree and passes its root to bind, which looks up all eight views by id and either returns a
 * filled binding or throws, naming the first id it could not find.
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

public final class FragmentCategoryGridMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button categoryGridMgmtAddProduct;

  @NonNull
  public final Button categoryGridMgmtApplyColorToAllBtn;

  @NonNull
  public final TextView categoryGridMgmtCategory;

  /**
   * Typed as MaterialButton rather than Button, so holders reach Material-only properties without
   * a cast; a plain Button under this id fails the typed assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton categoryGridMgmtColorBtn;

  @NonNull
  public final Button categoryGridMgmtDeleteCategory;

  @NonNull
  public final TextView categoryGridMgmtName;

  @NonNull
  public final RecyclerView categoryGridMgmtRecycleview;

  /**
   * Bound under the unprefixed id emptyText, so the layout must have a descendant with exactly
   * that id; nothing here sets its text or visibility.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Private; only bind calls it, after checking every argument. Three Buttons and three TextViews
   * share types, so a reordered parameter list still compiles but swaps views between fields.
   */
  private FragmentCategoryGridMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button categoryGridMgmtAddProduct, @NonNull Button categoryGridMgmtApplyColorToAllBtn,
      @NonNull TextView categoryGridMgmtCategory, @NonNull MaterialButton categoryGridMgmtColorBtn,
      @NonNull Button categoryGridMgmtDeleteCategory, @NonNull TextView categoryGridMgmtName,
      @NonNull RecyclerView categoryGridMgmtRecycleview, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.categoryGridMgmtAddProduct = categoryGridMgmtAddProduct;
    this.categoryGridMgmtApplyColorToAllBtn = categoryGridMgmtApplyColorToAllBtn;
    this.categoryGridMgmtCategory = categoryGridMgmtCategory;
    this.categoryGridMgmtColorBtn = categoryGridMgmtColorBtn;
    this.categoryGridMgmtDeleteCategory = categoryGridMgmtDeleteCategory;
    this.categoryGridMgmtName = categoryGridMgmtName;
    this.categoryGridMgmtRecycleview = categoryGridMgmtRecycleview;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryGridMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryGridMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that bind gets the inflated root rather than parent;
    // a non-null parent still supplies layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_category_grid_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; the cast at the return runs only after all eight lookups
   * succeed and throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentCategoryGridMgmtBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; on the first missing one, leave the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports; with categoryGridMgmt_name
      // and emptyText both absent, the message names categoryGridMgmt_name.
      id = R.id.categoryGridMgmt_addProduct;
      Button categoryGridMgmtAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridMgmtAddProduct == null) {
        break missingId;
      }

      id = R.id.categoryGridMgmt_applyColorToAllBtn;
      Button categoryGridMgmtApplyColorToAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridMgmtApplyColorToAllBtn == null) {
        break missingId;
      }

      id = R.id.categoryGridMgmt_category;
      TextView categoryGridMgmtCategory = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridMgmtCategory == null) {
        break missingId;
      }

      id = R.id.categoryGridMgmt_colorBtn;
      MaterialButton categoryGridMgmtColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridMgmtColorBtn == null) {
        break missingId;
      }

      id = R.id.categoryGridMgmt_deleteCategory;
      Button categoryGridMgmtDeleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridMgmtDeleteCategory == null) {
        break missingId;
      }

      id = R.id.categoryGridMgmt_name;
      TextView categoryGridMgmtName = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridMgmtName == null) {
        break missingId;
      }

      id = R.id.categoryGridMgmt_recycleview;
      RecyclerView categoryGridMgmtRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridMgmtRecycleview == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FragmentCategoryGridMgmtBinding((FrameLayout) rootView, categoryGridMgmtAddProduct,
          categoryGridMgmtApplyColorToAllBtn, categoryGridMgmtCategory, categoryGridMgmtColorBtn,
          categoryGridMgmtDeleteCategory, categoryGridMgmtName, categoryGridMgmtRecycleview,
          emptyText);
    }
    // Yields a name of the form package:id/entry for the id that failed, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
