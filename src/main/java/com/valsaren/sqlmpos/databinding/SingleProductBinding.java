/*
 * Binds the single_product layout, exposing the root LinearLayout, a ShapeableImageView and five
 * text views as typed final fields. The inflate overloads create the view tree and call bind. bind
 * looks up each child by ID in order, reuses the root for the layout field, and builds the binding
 * only when every lookup succeeds. Otherwise it throws an exception naming the first missing ID.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class SingleProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productlistCurrencySymbolPrice;

  @NonNull
  public final TextView productlistDescription;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView under this ID would fail with a
   * ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView productlistImage;

  /**
   * This is the root view itself, not a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout productlistLinearLayout;

  @NonNull
  public final TextView productlistOUM;

  @NonNull
  public final TextView productlistPrice;

  @NonNull
  public final TextView productlistProductname;

  /**
   * Private, so instances come only from bind once every child lookup has succeeded.
   */
  private SingleProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productlistCurrencySymbolPrice, @NonNull TextView productlistDescription,
      @NonNull ShapeableImageView productlistImage,
      @NonNull LinearLayout productlistLinearLayout, @NonNull TextView productlistOUM,
      @NonNull TextView productlistPrice, @NonNull TextView productlistProductname) {
    this.rootView = rootView;
    this.productlistCurrencySymbolPrice = productlistCurrencySymbolPrice;
    this.productlistDescription = productlistDescription;
    this.productlistImage = productlistImage;
    this.productlistLinearLayout = productlistLinearLayout;
    this.productlistOUM = productlistOUM;
    this.productlistPrice = productlistPrice;
    this.productlistProductname = productlistProductname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.single_product, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleProductBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings({"ConstantConditions", "UnnecessaryLocalVariable"})
    int id;
    // Lookups stop at the first null, so only one ID is ever reported. If productlist_image and
    // productlist_price are both absent, the error names productlist_image.
    missingId: {
      id = R.id.productlist_currencySymbolPrice;
      TextView productlistCurrencySymbolPrice = ViewBindings.findChildViewById(rootView, id);
      if (productlistCurrencySymbolPrice == null) {
        break missingId;
      }

      id = R.id.productlist_description;
      TextView productlistDescription = ViewBindings.findChildViewById(rootView, id);
      if (productlistDescription == null) {
        break missingId;
      }

      id = R.id.productlist_image;
      ShapeableImageView productlistImage = ViewBindings.findChildViewById(rootView, id);
      if (productlistImage == null) {
        break missingId;
      }

      // This step leaves id untouched and cannot jump to the throw. A later failure on
      // productlist_OUM therefore still reports the ID stored just before that lookup, while a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout productlistLinearLayout = (LinearLayout) rootView;

      id = R.id.productlist_OUM;
      TextView productlistOUM = ViewBindings.findChildViewById(rootView, id);
      if (productlistOUM == null) {
        break missingId;
      }

      id = R.id.productlist_price;
      TextView productlistPrice = ViewBindings.findChildViewById(rootView, id);
      if (productlistPrice == null) {
        break missingId;
      }

      id = R.id.productlist_productname;
      TextView productlistProductname = ViewBindings.findChildViewById(rootView, id);
      if (productlistProductname == null) {
        break missingId;
      }

      return new SingleProductBinding((LinearLayout) rootView, productlistCurrencySymbolPrice,
          productlistDescription, productlistImage, productlistLinearLayout, productlistOUM,
          productlistPrice, productlistProductname);
    }
    // Resolves the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
