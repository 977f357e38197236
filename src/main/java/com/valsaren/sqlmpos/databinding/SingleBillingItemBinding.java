/*
 * Binds the single_billing_item layout, the largest of these bindings, with twenty-two required
 * child views under a LinearLayout root. inflate creates the tree without attaching it, optionally
 * adds it to a parent, then calls bind. bind checks each ID in a fixed order and fills the private
 * constructor only when all are present, otherwise it throws naming the first absent ID. Field
 * names follow the IDs with underscores removed and the following letter capitalized. For example,
 * billing_discount_box gives billingDiscountBox and billing_Tax gives billingTax, while MinusText
 * keeps its leading capital as declared.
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
import com.valsaren.sqlmpos.ui.componments.SwipeLayout;

public final class SingleBillingItemBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind fills it by casting the passed view to
   * LinearLayout, so the layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its ID MinusText, so unlike the other fields it starts with a capital letter.
   */
  @NonNull
  public final TextView MinusText;

  /**
   * Declared as ImageButton; a view of another type under billing_addButton fails the cast in bind
   * instead of being reported missing.
   */
  @NonNull
  public final ImageButton billingAddButton;

  @NonNull
  public final TextView billingCurrencySymbolAmount;

  @NonNull
  public final TextView billingCurrencySymbolPrice;

  @NonNull
  public final TextView billingDescribe;

  @NonNull
  public final TextView billingDiscountAmount;

  /**
   * A LinearLayout rather than a TextView, matching the billing_discount_box ID; bind requires it
   * like every other field.
   */
  @NonNull
  public final LinearLayout billingDiscountBox;

  /**
   * Must be a ShapeableImageView, or the generic lookup in bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final ShapeableImageView billingImage;

  @NonNull
  public final ImageButton billingMinusButton;

  @NonNull
  public final TextView billingProductname;

  @NonNull
  public final TextView billingQuantity;

  @NonNull
  public final TextView billingSeq;

  /**
   * Card for billing_seqCard. Card fields here are plain CardView, so a layout using a CardView
   * subclass still binds.
   */
  @NonNull
  public final CardView billingSeqCard;

  @NonNull
  public final TextView billingSingleAmount;

  @NonNull
  public final TextView billingSingleTotalAmount;

  @NonNull
  public final TextView billingTax;

  @NonNull
  public final CardView billingTaxCardview;

  @NonNull
  public final TextView billingUOM;

  @NonNull
  public final CardView billingUOMCardview;

  /**
   * drag_item, right_view and swipe_layout use the same IDs as the bill bindings, but here they
   * are found under a LinearLayout root.
   */
  @NonNull
  public final CardView dragItem;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Receives the twenty-two views in the same order bind looked them up. It is reached only after
   * all were non-null, and it stores them without further checks.
   */
  private SingleBillingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView MinusText,
      @NonNull ImageButton billingAddButton, @NonNull TextView billingCurrencySymbolAmount,
      @NonNull TextView billingCurrencySymbolPrice, @NonNull TextView billingDescribe,
      @NonNull TextView billingDiscountAmount, @NonNull LinearLayout billingDiscountBox,
      @NonNull ShapeableImageView billingImage, @NonNull ImageButton billingMinusButton,
      @NonNull TextView billingProductname, @NonNull TextView billingQuantity,
      @NonNull TextView billingSeq, @NonNull CardView billingSeqCard,
      @NonNull TextView billingSingleAmount, @NonNull TextView billingSingleTotalAmount,
      @NonNull TextView billingTax, @NonNull CardView billingTaxCardview,
      @NonNull TextView billingUOM, @NonNull CardView billingUOMCardview,
      @NonNull CardView dragItem, @NonNull LinearLayout rightView,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.MinusText = MinusText;
    this.billingAddButton = billingAddButton;
    this.billingCurrencySymbolAmount = billingCurrencySymbolAmount;
    this.billingCurrencySymbolPrice = billingCurrencySymbolPrice;
    this.billingDescribe = billingDescribe;
    this.billingDiscountAmount = billingDiscountAmount;
    this.billingDiscountBox = billingDiscountBox;
    this.billingImage = billingImage;
    this.billingMinusButton = billingMinusButton;
    this.billingProductname = billingProductname;
    this.billingQuantity = billingQuantity;
    this.billingSeq = billingSeq;
    this.billingSeqCard = billingSeqCard;
    this.billingSingleAmount = billingSingleAmount;
    this.billingSingleTotalAmount = billingSingleTotalAmount;
    this.billingTax = billingTax;
    this.billingTaxCardview = billingTaxCardview;
    this.billingUOM = billingUOM;
    this.billingUOMCardview = billingUOMCardview;
    this.dragItem = dragItem;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBillingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is returned detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBillingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root itself. Any attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.single_billing_item, parent, false);
    // Passing true with a null parent throws NullPointerException at addView; a parent is needed
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared with callers that already hold an inflated view, so both paths apply the same
    // required-view checks.
    return bind(root);
  }

  @NonNull
  public static SingleBillingItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the order of the IDs, uppercase names first. If both billing_Tax and
    // drag_item were absent, billing_Tax would be checked earlier and so would be the one
    // reported. Each break skips the return and lands on the throw with id unchanged.
    missingId: {
      id = R.id.MinusText;
      TextView MinusText = ViewBindings.findChildViewById(rootView, id);
      if (MinusText == null) {
        break missingId;
      }

      id = R.id.billing_addButton;
      ImageButton billingAddButton = ViewBindings.findChildViewById(rootView, id);
      if (billingAddButton == null) {
        break missingId;
      }

      id = R.id.billing_currencySymbolAmount;
      TextView billingCurrencySymbolAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingCurrencySymbolAmount == null) {
        break missingId;
      }

      id = R.id.billing_currencySymbolPrice;
      TextView billingCurrencySymbolPrice = ViewBindings.findChildViewById(rootView, id);
      if (billingCurrencySymbolPrice == null) {
        break missingId;
      }

      id = R.id.billing_describe;
      TextView billingDescribe = ViewBindings.findChildViewById(rootView, id);
      if (billingDescribe == null) {
        break missingId;
      }

      id = R.id.billing_discountAmount;
      TextView billingDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingDiscountAmount == null) {
        break missingId;
      }

      id = R.id.billing_discount_box;
      LinearLayout billingDiscountBox = ViewBindings.findChildViewById(rootView, id);
      if (billingDiscountBox == null) {
        break missingId;
      }

      id = R.id.billing_image;
      ShapeableImageView billingImage = ViewBindings.findChildViewById(rootView, id);
      if (billingImage == null) {
        break missingId;
      }

      id = R.id.billing_minusButton;
      ImageButton billingMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (billingMinusButton == null) {
        break missingId;
      }

      id = R.id.billing_productname;
      TextView billingProductname = ViewBindings.findChildViewById(rootView, id);
      if (billingProductname == null) {
        break missingId;
      }

      id = R.id.billing_quantity;
      TextView billingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (billingQuantity == null) {
        break missingId;
      }

      id = R.id.billing_seq;
      TextView billingSeq = ViewBindings.findChildViewById(rootView, id);
      if (billingSeq == null) {
        break missingId;
      }

      id = R.id.billing_seqCard;
      CardView billingSeqCard = ViewBindings.findChildViewById(rootView, id);
      if (billingSeqCard == null) {
        break missingId;
      }

      id = R.id.billing_singleAmount;
      TextView billingSingleAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingSingleAmount == null) {
        break missingId;
      }

      id = R.id.billing_singleTotalAmount;
      TextView billingSingleTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingSingleTotalAmount == null) {
        break missingId;
      }

      id = R.id.billing_Tax;
      TextView billingTax = ViewBindings.findChildViewById(rootView, id);
      if (billingTax == null) {
        break missingId;
      }

      id = R.id.billing_TaxCardview;
      CardView billingTaxCardview = ViewBindings.findChildViewById(rootView, id);
      if (billingTaxCardview == null) {
        break missingId;
      }

      id = R.id.billing_UOM;
      TextView billingUOM = ViewBindings.findChildViewById(rootView, id);
      if (billingUOM == null) {
        break missingId;
      }

      id = R.id.billing_UOMCardview;
      CardView billingUOMCardview = ViewBindings.findChildViewById(rootView, id);
      if (billingUOMCardview == null) {
        break missingId;
      }

      id = R.id.drag_item;
      CardView dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all child lookups have already passed.
      return new SingleBillingItemBinding((LinearLayout) rootView, MinusText, billingAddButton,
          billingCurrencySymbolAmount, billingCurrencySymbolPrice, billingDescribe,
          billingDiscountAmount, billingDiscountBox, billingImage, billingMinusButton,
          billingProductname, billingQuantity, billingSeq, billingSeqCard, billingSingleAmount,
          billingSingleTotalAmount, billingTax, billingTaxCardview, billingUOM, billingUOMCardview,
          dragItem, rightView, swipeLayout);
    }
    // Converts the failing integer ID to its "package:id/entry" name, so a missing billing_UOM is
    // reported as ":id/billing_UOM" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
