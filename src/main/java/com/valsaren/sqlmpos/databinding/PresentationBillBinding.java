/*
 * Inflates the presentation_bill layout and binds fifteen required child views to public final
 * fields. These are text views for amounts, counts and column titles, an image view, two
 * LinearLayout sections and a RecyclerView, all under a LinearLayout root exposed by getRoot. Both
 * inflate overloads funnel into bind, which resolves the views one at a time in a fixed order. It
 * then either passes them all to the private constructor or throws NullPointerException naming the
 * first missing ID. Nothing in this class fills the views with data; callers set text, images and
 * list contents through the fields afterwards.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class PresentationBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billPresentationAmount;

  @NonNull
  public final TextView billPresentationEmptyText;

  @NonNull
  public final ShapeableImageView billPresentationImageView;

  @NonNull
  public final TextView billPresentationItemCount;

  @NonNull
  public final LinearLayout billPresentationItemList;

  @NonNull
  public final LinearLayout billPresentationPromote;

  @NonNull
  public final TextView billPresentationQuantity;

  /**
   * Only located here: no adapter or layout manager is attached, so the caller must set both
   * before the list can show rows.
   */
  @NonNull
  public final RecyclerView billPresentationSingleInvoiceItemRecyclerView;

  /**
   * Bound from R.id.billPresentation_TitleAmount, with a capital T.
   */
  @NonNull
  public final TextView billPresentationTitleAmount;

  /**
   * Bound from R.id.billPresentation_titleAmount, with a lower-case t; the two IDs differ only in
   * case and are separate resources, hence the 1 suffix on this field.
   */
  @NonNull
  public final TextView billPresentationTitleAmount1;

  @NonNull
  public final TextView billPresentationTitleItemCount;

  @NonNull
  public final TextView billPresentationTitlePrice;

  @NonNull
  public final TextView billPresentationTitleProduct;

  /**
   * Bound from R.id.billPresentation_TitleQty, a different ID from the
   * billPresentation_titleQuantity view behind billPresentationTitleQuantity.
   */
  @NonNull
  public final TextView billPresentationTitleQty;

  @NonNull
  public final TextView billPresentationTitleQuantity;

  /**
   * Private and called only from bind. Eleven parameters are TextViews, so the argument order in
   * bind's final call must follow this list exactly, or fields get the wrong views without any
   * compile error.
   */
  private PresentationBillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billPresentationAmount, @NonNull TextView billPresentationEmptyText,
      @NonNull ShapeableImageView billPresentationImageView,
      @NonNull TextView billPresentationItemCount, @NonNull LinearLayout billPresentationItemList,
      @NonNull LinearLayout billPresentationPromote, @NonNull TextView billPresentationQuantity,
      @NonNull RecyclerView billPresentationSingleInvoiceItemRecyclerView,
      @NonNull TextView billPresentationTitleAmount, @NonNull TextView billPresentationTitleAmount1,
      @NonNull TextView billPresentationTitleItemCount, @NonNull TextView billPresentationTitlePrice,
      @NonNull TextView billPresentationTitleProduct, @NonNull TextView billPresentationTitleQty,
      @NonNull TextView billPresentationTitleQuantity) {
    this.rootView = rootView;
    this.billPresentationAmount = billPresentationAmount;
    this.billPresentationEmptyText = billPresentationEmptyText;
    this.billPresentationImageView = billPresentationImageView;
    this.billPresentationItemCount = billPresentationItemCount;
    this.billPresentationItemList = billPresentationItemList;
    this.billPresentationPromote = billPresentationPromote;
    this.billPresentationQuantity = billPresentationQuantity;
    this.billPresentationSingleInvoiceItemRecyclerView = billPresentationSingleInvoiceItemRecyclerView;
    this.billPresentationTitleAmount = billPresentationTitleAmount;
    this.billPresentationTitleAmount1 = billPresentationTitleAmount1;
    this.billPresentationTitleItemCount = billPresentationTitleItemCount;
    this.billPresentationTitlePrice = billPresentationTitlePrice;
    this.billPresentationTitleProduct = billPresentationTitleProduct;
    this.billPresentationTitleQty = billPresentationTitleQty;
    this.billPresentationTitleQuantity = billPresentationTitleQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attachToRoot stays false
    // so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.presentation_bill, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationBillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: for example, if both billPresentation_promote and
    // billPresentation_quantity were absent, the break at the promote check leaves id on promote,
    // so only that ID is reported.
    missingId: {
      id = R.id.billPresentation_amount;
      TextView billPresentationAmount = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationAmount == null) {
        break missingId;
      }

      id = R.id.billPresentation_emptyText;
      TextView billPresentationEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationEmptyText == null) {
        break missingId;
      }

      id = R.id.billPresentation_imageView;
      ShapeableImageView billPresentationImageView = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationImageView == null) {
        break missingId;
      }

      id = R.id.billPresentation_itemCount;
      TextView billPresentationItemCount = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationItemCount == null) {
        break missingId;
      }

      id = R.id.billPresentation_itemList;
      LinearLayout billPresentationItemList = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationItemList == null) {
        break missingId;
      }

      id = R.id.billPresentation_promote;
      LinearLayout billPresentationPromote = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationPromote == null) {
        break missingId;
      }

      id = R.id.billPresentation_quantity;
      TextView billPresentationQuantity = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationQuantity == null) {
        break missingId;
      }

      // Note the capital S in this ID; the resource entry must match it exactly for the lookup to
      // succeed.
      id = R.id.billPresentation_SingleInvoiceItemRecyclerView;
      RecyclerView billPresentationSingleInvoiceItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationSingleInvoiceItemRecyclerView == null) {
        break missingId;
      }

      // This lookup and the next use IDs that differ only in the case of the T, and both must
      // exist in the layout.
      id = R.id.billPresentation_TitleAmount;
      TextView billPresentationTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationTitleAmount == null) {
        break missingId;
      }

      id = R.id.billPresentation_titleAmount;
      TextView billPresentationTitleAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationTitleAmount1 == null) {
        break missingId;
      }

      id = R.id.billPresentation_titleItemCount;
      TextView billPresentationTitleItemCount = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationTitleItemCount == null) {
        break missingId;
      }

      id = R.id.billPresentation_TitlePrice;
      TextView billPresentationTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationTitlePrice == null) {
        break missingId;
      }

      id = R.id.billPresentation_TitleProduct;
      TextView billPresentationTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationTitleProduct == null) {
        break missingId;
      }

      id = R.id.billPresentation_TitleQty;
      TextView billPresentationTitleQty = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationTitleQty == null) {
        break missingId;
      }

      id = R.id.billPresentation_titleQuantity;
      TextView billPresentationTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (billPresentationTitleQuantity == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast to LinearLayout throws ClassCastException
      // if the layout's root element is of another type.
      return new PresentationBillBinding((LinearLayout) rootView, billPresentationAmount,
          billPresentationEmptyText, billPresentationImageView, billPresentationItemCount,
          billPresentationItemList, billPresentationPromote, billPresentationQuantity,
          billPresentationSingleInvoiceItemRecyclerView, billPresentationTitleAmount,
          billPresentationTitleAmount1, billPresentationTitleItemCount, billPresentationTitlePrice,
          billPresentationTitleProduct, billPresentationTitleQty, billPresentationTitleQuantity);
    }
    // For example, a layout lacking the quantity view produces "Missing required view with ID:
    // com.valsaren.sqlmpos:id/billPresentation_quantity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
