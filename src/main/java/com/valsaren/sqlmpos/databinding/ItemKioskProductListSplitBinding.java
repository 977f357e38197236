/*
 * Holds the views of the item_kiosk_product_list_split layout: a LinearLayout root plus twelve
 * children, namely two ImageButtons, a ShapeableImageView, two LinearLayouts, a CardView and six
 * TextViews. The inflate overloads inflate the layout detached and pass the root to bind. bind
 * resolves all twelve ids one after another and constructs the binding only if every lookup
 * succeeds. A missing view aborts the whole bind with a NullPointerException, so callers never
 * receive a partly filled binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class ItemKioskProductListSplitBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as LinearLayout, narrower than the View the ViewBinding
   * interface returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton productAddQuantityButton;

  @NonNull
  public final TextView productCurrencySymbol;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final LinearLayout productInfoContainer;

  @NonNull
  public final ImageButton productMinusButton;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final LinearLayout productQuantityContainer;

  @NonNull
  public final TextView productUom;

  @NonNull
  public final CardView productUomCard;

  /**
   * Reached only through bind, which passes views that were all found under the same root, in
   * field order.
   */
  private ItemKioskProductListSplitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton productAddQuantityButton, @NonNull TextView productCurrencySymbol,
      @NonNull TextView productDescription, @NonNull ShapeableImageView productImage,
      @NonNull LinearLayout productInfoContainer, @NonNull ImageButton productMinusButton,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productQuantity, @NonNull LinearLayout productQuantityContainer,
      @NonNull TextView productUom, @NonNull CardView productUomCard) {
    this.rootView = rootView;
    this.productAddQuantityButton = productAddQuantityButton;
    this.productCurrencySymbol = productCurrencySymbol;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productInfoContainer = productInfoContainer;
    this.productMinusButton = productMinusButton;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.productQuantityContainer = productQuantityContainer;
    this.productUom = productUom;
    this.productUomCard = productUomCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKioskProductListSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKioskProductListSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added separately, so parent
    // must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_kiosk_product_list_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKioskProductListSplitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.product_add_quantity_button;
      ImageButton productAddQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (productAddQuantityButton == null) {
        break missingId;
      }

      id = R.id.product_currencySymbol;
      TextView productCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (productCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      // The first absent view wins. For example, if product_image is missing, the three earlier
      // views resolve, id is left as R.id.product_image, and the exception message ends with that
      // resource's name.
      id = R.id.product_image;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_info_container;
      LinearLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.product_minus_button;
      ImageButton productMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (productMinusButton == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.product_quantity_container;
      LinearLayout productQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityContainer == null) {
        break missingId;
      }

      id = R.id.product_uom;
      TextView productUom = ViewBindings.findChildViewById(rootView, id);
      if (productUom == null) {
        break missingId;
      }

      id = R.id.product_uom_card;
      // findChildViewById returns whatever type is assigned to, so a view with this id that is not
      // a CardView throws ClassCastException here instead of yielding null.
      CardView productUomCard = ViewBindings.findChildViewById(rootView, id);
      if (productUomCard == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass, so every constructor argument is non-null.
      return new ItemKioskProductListSplitBinding((LinearLayout) rootView, productAddQuantityButton,
          productCurrencySymbol, productDescription, productImage, productInfoContainer,
          productMinusButton, productName, productPrice, productQuantity,
          productQuantityContainer, productUom, productUomCard);
    }
    // getResourceName yields the package-qualified form, such as
    // "com.valsaren.sqlmpos:id/product_uom", which makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
