/*
 * Wraps the single_product_pick layout, whose root is a LinearLayout, with typed fields for its
 * text, image and count views. inflate builds the layout detached and passes its root to bind.
 * bind finds eight views by id among the root's descendants and uses the root itself for
 * productlistLinearLayout, so only bind's checks stand between the layout file and the non-null
 * fields. A missing view ends bind with a NullPointerException naming the first id it could not
 * find.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class SingleProductPickBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView productlistCountCardView;

  @NonNull
  public final TextView productlistCountTextView;

  @NonNull
  public final TextView productlistCurrencySymbolPrice;

  @NonNull
  public final TextView productlistDescription;

  @NonNull
  public final ShapeableImageView productlistImage;

  /**
   * The same object as rootView, so changes made through this field and through getRoot act on one
   * view.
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
   * Private so that every instance comes from bind, after all eight lookups have returned non-null
   * views.
   */
  private SingleProductPickBinding(@NonNull LinearLayout rootView,
      @NonNull CardView productlistCountCardView, @NonNull TextView productlistCountTextView,
      @NonNull TextView productlistCurrencySymbolPrice, @NonNull TextView productlistDescription,
      @NonNull ShapeableImageView productlistImage, @NonNull LinearLayout productlistLinearLayout,
      @NonNull TextView productlistOUM, @NonNull TextView productlistPrice,
      @NonNull TextView productlistProductname) {
    this.rootView = rootView;
    this.productlistCountCardView = productlistCountCardView;
    this.productlistCountTextView = productlistCountTextView;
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

  /**
   * Passes no parent, so the root's layout_ attributes are not applied as layout params.
   */
  @NonNull
  public static SingleProductPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleProductPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's root instead of
    // the parent, which is what bind expects; attaching happens afterwards, only on request.
    View root = inflater.inflate(R.layout.single_product_pick, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleProductPickBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // The views are checked in field order and the first missing one stops the search; for
    // example, if productlist_price is absent, id holds R.id.productlist_price and
    // productlist_productname is never searched.
    missingId: {
      id = R.id.productlist_countCardView;
      CardView productlistCountCardView = ViewBindings.findChildViewById(rootView, id);
      if (productlistCountCardView == null) {
        break missingId;
      }

      id = R.id.productlist_countTextView;
      TextView productlistCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (productlistCountTextView == null) {
        break missingId;
      }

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

      // findChildViewById searches only the root's descendants, so this field takes the root
      // itself rather than a looked-up child; the cast fails with a ClassCastException if the root
      // is not a LinearLayout.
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

      return new SingleProductPickBinding((LinearLayout) rootView, productlistCountCardView,
          productlistCountTextView, productlistCurrencySymbolPrice, productlistDescription,
          productlistImage, productlistLinearLayout, productlistOUM, productlistPrice,
          productlistProductname);
    }
    // The message carries the resource name of the missing id, in the package:type/entry form, for
    // example com.valsaren.sqlmpos:id/productlist_OUM.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
