/*
 * Binds the product barcode management layout: under a FrameLayout root it finds an add-barcode
 * button, a query result title, an empty-state text, a product text and a RecyclerView, and
 * exposes them as final fields. Callers use either inflate overload or call bind on an existing
 * tree; all paths end in bind, which checks the children in declaration order and throws on the
 * first one absent.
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

public final class FragmentProductBarcodeMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button productBarcodeMgmtAddBarcodeBtn;

  @NonNull
  public final TextView productBarcodeMgmtBarcodeQueryResultTitle;

  @NonNull
  public final TextView productBarcodeMgmtEmptyText;

  @NonNull
  public final TextView productBarcodeMgmtProduct;

  @NonNull
  public final RecyclerView productBarcodeMgmtRecycleview;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private FragmentProductBarcodeMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button productBarcodeMgmtAddBarcodeBtn,
      @NonNull TextView productBarcodeMgmtBarcodeQueryResultTitle,
      @NonNull TextView productBarcodeMgmtEmptyText, @NonNull TextView productBarcodeMgmtProduct,
      @NonNull RecyclerView productBarcodeMgmtRecycleview) {
    this.rootView = rootView;
    this.productBarcodeMgmtAddBarcodeBtn = productBarcodeMgmtAddBarcodeBtn;
    this.productBarcodeMgmtBarcodeQueryResultTitle = productBarcodeMgmtBarcodeQueryResultTitle;
    this.productBarcodeMgmtEmptyText = productBarcodeMgmtEmptyText;
    this.productBarcodeMgmtProduct = productBarcodeMgmtProduct;
    this.productBarcodeMgmtRecycleview = productBarcodeMgmtRecycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBarcodeMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is free to add the returned
    // root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBarcodeMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is fixed at false; when attachToParent is true the root is added
    // by addView afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_product_barcode_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBarcodeMgmtBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // id is overwritten before every lookup, so at a break it holds exactly the id that failed.
    // For example, with the button and title present but no empty text view, the block breaks at
    // the third check and the message names productBarcodeMgmt_emptyText; the product text and the
    // recycler view are never searched.
    missingId: {
      id = R.id.productBarcodeMgmt_addBarcodeBtn;
      Button productBarcodeMgmtAddBarcodeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeMgmtAddBarcodeBtn == null) {
        break missingId;
      }

      id = R.id.productBarcodeMgmt_barcodeQueryResultTitle;
      TextView productBarcodeMgmtBarcodeQueryResultTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeMgmtBarcodeQueryResultTitle == null) {
        break missingId;
      }

      id = R.id.productBarcodeMgmt_emptyText;
      TextView productBarcodeMgmtEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.productBarcodeMgmt_product;
      TextView productBarcodeMgmtProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeMgmtProduct == null) {
        break missingId;
      }

      id = R.id.productBarcodeMgmt_recycleview;
      RecyclerView productBarcodeMgmtRecycleview =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeMgmtRecycleview == null) {
        break missingId;
      }

      // All five children are non-null at this point; casts of the root and the children throw
      // ClassCastException if the layout uses other view types.
      return new FragmentProductBarcodeMgmtBinding((FrameLayout) rootView,
          productBarcodeMgmtAddBarcodeBtn, productBarcodeMgmtBarcodeQueryResultTitle,
          productBarcodeMgmtEmptyText, productBarcodeMgmtProduct, productBarcodeMgmtRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
