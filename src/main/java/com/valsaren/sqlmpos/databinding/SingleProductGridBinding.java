/*
 * Holds typed references to the views of the single_product_grid layout, so callers look each view
 * up by id only once. Either inflate method builds the layout detached from any parent and hands
 * its root to bind. bind finds eight descendants by id and throws a NullPointerException naming
 * the first one it cannot find. Only bind calls the private constructor, so every public field of
 * a returned instance is a view found under the same FrameLayout root.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class SingleProductGridBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to FrameLayout, so a root of any other
   * view type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView productGridCardView;

  @NonNull
  public final CardView productGridCountCardView;

  @NonNull
  public final TextView productGridCountTextView;

  @NonNull
  public final TextView productGridDescription;

  @NonNull
  public final ShapeableImageView productGridImage;

  @NonNull
  public final LinearLayout productGridLinearLayout;

  @NonNull
  public final TextView productGridProduct;

  @NonNull
  public final CardView productGridTextCard;

  /**
   * Private so that instances come only from bind, which passes each view only after checking it
   * is non-null.
   */
  private SingleProductGridBinding(@NonNull FrameLayout rootView,
      @NonNull CardView productGridCardView, @NonNull CardView productGridCountCardView,
      @NonNull TextView productGridCountTextView, @NonNull TextView productGridDescription,
      @NonNull ShapeableImageView productGridImage, @NonNull LinearLayout productGridLinearLayout,
      @NonNull TextView productGridProduct, @NonNull CardView productGridTextCard) {
    this.rootView = rootView;
    this.productGridCardView = productGridCardView;
    this.productGridCountCardView = productGridCountCardView;
    this.productGridCountTextView = productGridCountTextView;
    this.productGridDescription = productGridDescription;
    this.productGridImage = productGridImage;
    this.productGridLinearLayout = productGridLinearLayout;
    this.productGridProduct = productGridProduct;
    this.productGridTextCard = productGridTextCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout_ attributes into layout params;
   * use the three-argument form when the view will sit inside a container.
   */
  @NonNull
  public static SingleProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // the parent, which is the view bind needs; a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.single_product_grid, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleProductGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups run in this order and stop at the first miss: if productGrid_description is absent,
    // the three lookups before it succeed, id is left at R.id.productGrid_description, and the
    // four later views are never searched.
    missingId: {
      id = R.id.productGrid_cardView;
      CardView productGridCardView = ViewBindings.findChildViewById(rootView, id);
      if (productGridCardView == null) {
        break missingId;
      }

      id = R.id.productGrid_countCardView;
      CardView productGridCountCardView = ViewBindings.findChildViewById(rootView, id);
      if (productGridCountCardView == null) {
        break missingId;
      }

      id = R.id.productGrid_countTextView;
      TextView productGridCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (productGridCountTextView == null) {
        break missingId;
      }

      id = R.id.productGrid_description;
      TextView productGridDescription = ViewBindings.findChildViewById(rootView, id);
      if (productGridDescription == null) {
        break missingId;
      }

      id = R.id.productGrid_Image;
      ShapeableImageView productGridImage = ViewBindings.findChildViewById(rootView, id);
      if (productGridImage == null) {
        break missingId;
      }

      id = R.id.productGrid_linearLayout;
      LinearLayout productGridLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productGridLinearLayout == null) {
        break missingId;
      }

      id = R.id.productGrid_product;
      TextView productGridProduct = ViewBindings.findChildViewById(rootView, id);
      if (productGridProduct == null) {
        break missingId;
      }

      id = R.id.productGrid_textCard;
      CardView productGridTextCard = ViewBindings.findChildViewById(rootView, id);
      if (productGridTextCard == null) {
        break missingId;
      }

      return new SingleProductGridBinding((FrameLayout) rootView, productGridCardView,
          productGridCountCardView, productGridCountTextView, productGridDescription,
          productGridImage, productGridLinearLayout, productGridProduct, productGridTextCard);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view, as in com.valsaren.sqlmpos:id/productGrid_description, rather than giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
