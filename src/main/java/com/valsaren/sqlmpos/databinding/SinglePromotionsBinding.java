/*
 * Binds the single_promotions layout, exposing fourteen of its views as typed fields: price and
 * currency-symbol texts, company, date, discount, quantity and UOM texts, and the cards and boxes
 * that hold them. inflate builds the layout without attaching it and passes the root to bind. bind
 * finds each view by id under the LinearLayout root, in a fixed order, and either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find. Only bind calls the constructor, so these checks hold for every instance.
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

import com.valsaren.sqlmpos.R;

public final class SinglePromotionsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the root it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promotionsListChangePrice;

  @NonNull
  public final TextView promotionsListChangePriceCurrencySymbol;

  @NonNull
  public final TextView promotionsListCompany;

  @NonNull
  public final CardView promotionsListCustomerCard;

  @NonNull
  public final TextView promotionsListDate;

  @NonNull
  public final TextView promotionsListDiscountAmount;

  @NonNull
  public final LinearLayout promotionsListDiscountBox;

  /**
   * Found among the root's descendants by findChildViewById, so this is a different view from the
   * LinearLayout returned by getRoot, even though both have the same type.
   */
  @NonNull
  public final LinearLayout promotionsListLinearLayout;

  @NonNull
  public final TextView promotionsListMinusText;

  @NonNull
  public final TextView promotionsListPriceTag;

  @NonNull
  public final CardView promotionsListPriceTagCard;

  @NonNull
  public final TextView promotionsListQuantity;

  @NonNull
  public final TextView promotionsListQuantityTitle;

  @NonNull
  public final TextView promotionsListUOM;

  /**
   * Many parameters share the type TextView, so the compiler cannot catch two swapped arguments;
   * the argument order in bind's constructor call must match this list exactly, or fields would
   * point at the wrong views.
   */
  private SinglePromotionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promotionsListChangePrice,
      @NonNull TextView promotionsListChangePriceCurrencySymbol,
      @NonNull TextView promotionsListCompany, @NonNull CardView promotionsListCustomerCard,
      @NonNull TextView promotionsListDate, @NonNull TextView promotionsListDiscountAmount,
      @NonNull LinearLayout promotionsListDiscountBox,
      @NonNull LinearLayout promotionsListLinearLayout,
      @NonNull TextView promotionsListMinusText, @NonNull TextView promotionsListPriceTag,
      @NonNull CardView promotionsListPriceTagCard, @NonNull TextView promotionsListQuantity,
      @NonNull TextView promotionsListQuantityTitle, @NonNull TextView promotionsListUOM) {
    this.rootView = rootView;
    this.promotionsListChangePrice = promotionsListChangePrice;
    this.promotionsListChangePriceCurrencySymbol = promotionsListChangePriceCurrencySymbol;
    this.promotionsListCompany = promotionsListCompany;
    this.promotionsListCustomerCard = promotionsListCustomerCard;
    this.promotionsListDate = promotionsListDate;
    this.promotionsListDiscountAmount = promotionsListDiscountAmount;
    this.promotionsListDiscountBox = promotionsListDiscountBox;
    this.promotionsListLinearLayout = promotionsListLinearLayout;
    this.promotionsListMinusText = promotionsListMinusText;
    this.promotionsListPriceTag = promotionsListPriceTag;
    this.promotionsListPriceTagCard = promotionsListPriceTagCard;
    this.promotionsListQuantity = promotionsListQuantity;
    this.promotionsListQuantityTitle = promotionsListQuantityTitle;
    this.promotionsListUOM = promotionsListUOM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and nothing
   * is attached.
   */
  @NonNull
  public static SinglePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, which bind needs; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.single_promotions, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePromotionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // The fourteen lookups run in field order and stop at the first miss: if
    // promotionsList_discount_box is absent, the six lookups before it succeed, id keeps
    // R.id.promotionsList_discount_box, and the seven after it are skipped.
    missingId: {
      id = R.id.promotionsList_changePrice;
      TextView promotionsListChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListChangePrice == null) {
        break missingId;
      }

      id = R.id.promotionsList_changePriceCurrencySymbol;
      TextView promotionsListChangePriceCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListChangePriceCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.promotionsList_company;
      TextView promotionsListCompany = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListCompany == null) {
        break missingId;
      }

      id = R.id.promotionsList_customerCard;
      CardView promotionsListCustomerCard = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListCustomerCard == null) {
        break missingId;
      }

      id = R.id.promotionsList_date;
      TextView promotionsListDate = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListDate == null) {
        break missingId;
      }

      id = R.id.promotionsList_discountAmount;
      TextView promotionsListDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListDiscountAmount == null) {
        break missingId;
      }

      id = R.id.promotionsList_discount_box;
      LinearLayout promotionsListDiscountBox = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListDiscountBox == null) {
        break missingId;
      }

      id = R.id.promotionsList_linearLayout;
      LinearLayout promotionsListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListLinearLayout == null) {
        break missingId;
      }

      id = R.id.promotionsList_MinusText;
      TextView promotionsListMinusText = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListMinusText == null) {
        break missingId;
      }

      id = R.id.promotionsList_priceTag;
      TextView promotionsListPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListPriceTag == null) {
        break missingId;
      }

      id = R.id.promotionsList_priceTagCard;
      CardView promotionsListPriceTagCard = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListPriceTagCard == null) {
        break missingId;
      }

      id = R.id.promotionsList_quantity;
      TextView promotionsListQuantity = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListQuantity == null) {
        break missingId;
      }

      id = R.id.promotionsList_quantityTitle;
      TextView promotionsListQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListQuantityTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fourteen views were found.
      id = R.id.promotionsList_UOM;
      TextView promotionsListUOM = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListUOM == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to LinearLayout, so a
      // root of another view type fails here with a ClassCastException even after every lookup has
      // succeeded.
      return new SinglePromotionsBinding((LinearLayout) rootView, promotionsListChangePrice,
          promotionsListChangePriceCurrencySymbol, promotionsListCompany, promotionsListCustomerCard,
          promotionsListDate, promotionsListDiscountAmount, promotionsListDiscountBox,
          promotionsListLinearLayout, promotionsListMinusText, promotionsListPriceTag,
          promotionsListPriceTagCard, promotionsListQuantity, promotionsListQuantityTitle,
          promotionsListUOM);
    }
    // getResourceName gives the package:type/entry name of the missing id, so the message reads
    // like com.valsaren.sqlmpos:id/promotionsList_date instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
