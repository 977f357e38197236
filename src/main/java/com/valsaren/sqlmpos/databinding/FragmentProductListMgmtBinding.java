/*
 * Binds the product list management layout, giving typed access to its empty text, add-product and
 * scan-barcode buttons, their enclosing linear layout, a fast-scroll recycler and a search view.
 * Both inflate overloads inflate the layout and call bind, which checks each id-based child in
 * order and throws naming the first one absent. The FrameLayout root appears both as the private
 * rootView behind getRoot and as the public productListMgmtFragment field, one object under two
 * names.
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
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentProductListMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button productListMgmtAddNewProduct;

  /**
   * The container of the two buttons, bound by its own id, so it is checked like any other child.
   */
  @NonNull
  public final LinearLayout productListMgmtBtnLinearLayout;

  /**
   * Refers to the root frame itself; bind sets it by casting the root, with no lookup, so it is
   * present whenever bind succeeds.
   */
  @NonNull
  public final FrameLayout productListMgmtFragment;

  @NonNull
  public final Button productListMgmtScanBarcodeBtn;

  /**
   * Uses the same ids as the product list layout, product_recycleview and search_product, but bind
   * only searches below this binding's own root, so the two layouts do not collide.
   */
  @NonNull
  public final FastScrollRecyclerView productRecycleview;

  @NonNull
  public final SearchView searchProduct;

  private FragmentProductListMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyText, @NonNull Button productListMgmtAddNewProduct,
      @NonNull LinearLayout productListMgmtBtnLinearLayout,
      @NonNull FrameLayout productListMgmtFragment, @NonNull Button productListMgmtScanBarcodeBtn,
      @NonNull FastScrollRecyclerView productRecycleview, @NonNull SearchView searchProduct) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.productListMgmtAddNewProduct = productListMgmtAddNewProduct;
    this.productListMgmtBtnLinearLayout = productListMgmtBtnLinearLayout;
    this.productListMgmtFragment = productListMgmtFragment;
    this.productListMgmtScanBarcodeBtn = productListMgmtScanBarcodeBtn;
    this.productRecycleview = productRecycleview;
    this.searchProduct = searchProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the parent to supply layout params only; addView below attaches it when
    // asked, and bind then sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_product_list_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListMgmtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id at the view that failed; for example, with
      // the two buttons found but the linear layout missing, id is
      // productListMgmt_btnLinearLayout.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.productListMgmt_addNewProduct;
      Button productListMgmtAddNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (productListMgmtAddNewProduct == null) {
        break missingId;
      }

      id = R.id.productListMgmt_btnLinearLayout;
      LinearLayout productListMgmtBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListMgmtBtnLinearLayout == null) {
        break missingId;
      }

      // Taken by casting the root instead of by id, so this step has no break; a non-FrameLayout
      // root raises ClassCastException here.
      FrameLayout productListMgmtFragment = (FrameLayout) rootView;

      id = R.id.productListMgmt_scanBarcodeBtn;
      Button productListMgmtScanBarcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (productListMgmtScanBarcodeBtn == null) {
        break missingId;
      }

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

      // The root is passed as both rootView and productListMgmtFragment, so getRoot() and that
      // field return the same view.
      return new FragmentProductListMgmtBinding((FrameLayout) rootView, emptyText,
          productListMgmtAddNewProduct, productListMgmtBtnLinearLayout, productListMgmtFragment,
          productListMgmtScanBarcodeBtn, productRecycleview, searchProduct);
    }
    // Resolves the failed id to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
