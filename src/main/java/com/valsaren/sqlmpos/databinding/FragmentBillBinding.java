/*
 * Binds the views of the fragment_bill layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the tree from R.layout.fragment_bill and passes its root to
 * bind. bind looks up each child by resource id in a fixed order and either builds the binding or
 * throws, naming the first required view that is absent. Every field except
 * billingFragmentContainer is non-null once an instance exists, because the private constructor is
 * called only from bind after all required lookups succeed. The root must be a LinearLayout, since
 * bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class FragmentBillBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton PayButton;

  @NonNull
  public final RecyclerView SingleBillingItemRecyclerView;

  @NonNull
  public final Button addProductByBarcode;

  @NonNull
  public final Button addProductByCalculator;

  @NonNull
  public final Button addProductByGrid;

  @NonNull
  public final Button addProductByTemplate;

  @NonNull
  public final Button addProductSelf;

  @NonNull
  public final TextView billingBillNo;

  @NonNull
  public final TextView billingCustomer;

  @NonNull
  public final Button billingCustomerBtn;

  @NonNull
  public final TextView billingDatetime;

  /**
   * The only field that may be null: bind stores the lookup result without checking it, so code
   * using this container must test for null first.
   */
  @Nullable
  public final FrameLayout billingFragmentContainer;

  @NonNull
  public final LinearLayout billingItemList;

  @NonNull
  public final Button billingPriceTagBtn;

  @NonNull
  public final Button billingPromoterBtn;

  @NonNull
  public final TextView billingQuantity;

  @NonNull
  public final Button billingRemarkBtn;

  @NonNull
  public final TextView billingTitleCustomer;

  @NonNull
  public final TextView billingTitleDate;

  @NonNull
  public final TextView billingTitleQuantity;

  @NonNull
  public final TextView billingTitlebillNo;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so every instance comes from bind, and it only stores the views it is given. The
   * argument order in bind must match this list, because many parameters share a type and a
   * swapped pair would still compile and put a view in the wrong field.
   */
  private FragmentBillBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton PayButton,
      @NonNull RecyclerView SingleBillingItemRecyclerView, @NonNull Button addProductByBarcode,
      @NonNull Button addProductByCalculator, @NonNull Button addProductByGrid,
      @NonNull Button addProductByTemplate, @NonNull Button addProductSelf,
      @NonNull TextView billingBillNo, @NonNull TextView billingCustomer,
      @NonNull Button billingCustomerBtn, @NonNull TextView billingDatetime,
      @Nullable FrameLayout billingFragmentContainer, @NonNull LinearLayout billingItemList,
      @NonNull Button billingPriceTagBtn, @NonNull Button billingPromoterBtn,
      @NonNull TextView billingQuantity, @NonNull Button billingRemarkBtn,
      @NonNull TextView billingTitleCustomer, @NonNull TextView billingTitleDate,
      @NonNull TextView billingTitleQuantity, @NonNull TextView billingTitlebillNo,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.PayButton = PayButton;
    this.SingleBillingItemRecyclerView = SingleBillingItemRecyclerView;
    this.addProductByBarcode = addProductByBarcode;
    this.addProductByCalculator = addProductByCalculator;
    this.addProductByGrid = addProductByGrid;
    this.addProductByTemplate = addProductByTemplate;
    this.addProductSelf = addProductSelf;
    this.billingBillNo = billingBillNo;
    this.billingCustomer = billingCustomer;
    this.billingCustomerBtn = billingCustomerBtn;
    this.billingDatetime = billingDatetime;
    this.billingFragmentContainer = billingFragmentContainer;
    this.billingItemList = billingItemList;
    this.billingPriceTagBtn = billingPriceTagBtn;
    this.billingPromoterBtn = billingPromoterBtn;
    this.billingQuantity = billingQuantity;
    this.billingRemarkBtn = billingRemarkBtn;
    this.billingTitleCustomer = billingTitleCustomer;
    this.billingTitleDate = billingTitleDate;
    this.billingTitleQuantity = billingTitleQuantity;
    this.billingTitlebillNo = billingTitlebillNo;
    this.emptyText = emptyText;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so it is the view to place on screen
   * for the whole bill layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters suited to
    // parent without adding the view. It also keeps the return value the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's ids, not only one made by inflate.
   */
  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // Each required lookup breaks out of this labeled block on null, skipping the return and
    // falling through to the throw after it. Reaching the return means every required view was
    // found.
    missingId: {
      // Example: with both PayButton and emptyText absent, the break here leaves id at
      // R.id.PayButton. Only PayButton is named in the error, and the later lookups never run.
      id = R.id.PayButton;
      MaterialButton PayButton = ViewBindings.findChildViewById(rootView, id);
      if (PayButton == null) {
        break missingId;
      }

      id = R.id.SingleBillingItemRecyclerView;
      RecyclerView SingleBillingItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SingleBillingItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.addProductByBarcode;
      Button addProductByBarcode = ViewBindings.findChildViewById(rootView, id);
      if (addProductByBarcode == null) {
        break missingId;
      }

      id = R.id.addProductByCalculator;
      Button addProductByCalculator = ViewBindings.findChildViewById(rootView, id);
      if (addProductByCalculator == null) {
        break missingId;
      }

      id = R.id.addProductByGrid;
      Button addProductByGrid = ViewBindings.findChildViewById(rootView, id);
      if (addProductByGrid == null) {
        break missingId;
      }

      id = R.id.addProductByTemplate;
      Button addProductByTemplate = ViewBindings.findChildViewById(rootView, id);
      if (addProductByTemplate == null) {
        break missingId;
      }

      id = R.id.addProductSelf;
      Button addProductSelf = ViewBindings.findChildViewById(rootView, id);
      if (addProductSelf == null) {
        break missingId;
      }

      // Field names drop the underscores of the ids, so the view with id billing_billNo is stored
      // in billingBillNo.
      id = R.id.billing_billNo;
      TextView billingBillNo = ViewBindings.findChildViewById(rootView, id);
      if (billingBillNo == null) {
        break missingId;
      }

      id = R.id.billing_customer;
      TextView billingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (billingCustomer == null) {
        break missingId;
      }

      id = R.id.billing_customerBtn;
      Button billingCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingCustomerBtn == null) {
        break missingId;
      }

      id = R.id.billing_Datetime;
      TextView billingDatetime = ViewBindings.findChildViewById(rootView, id);
      if (billingDatetime == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      FrameLayout billingFragmentContainer = ViewBindings.findChildViewById(rootView,
          R.id.billing_fragmentContainer);

      // The optional lookup above neither sets id nor breaks, so a missing container never reaches
      // the error message and never stops binding.
      id = R.id.billing_itemList;
      LinearLayout billingItemList = ViewBindings.findChildViewById(rootView, id);
      if (billingItemList == null) {
        break missingId;
      }

      id = R.id.billing_priceTagBtn;
      Button billingPriceTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingPriceTagBtn == null) {
        break missingId;
      }

      id = R.id.billing_promoterBtn;
      Button billingPromoterBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingPromoterBtn == null) {
        break missingId;
      }

      id = R.id.billing_quantity;
      TextView billingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (billingQuantity == null) {
        break missingId;
      }

      id = R.id.billing_remarkBtn;
      Button billingRemarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingRemarkBtn == null) {
        break missingId;
      }

      id = R.id.billing_titleCustomer;
      TextView billingTitleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (billingTitleCustomer == null) {
        break missingId;
      }

      id = R.id.billing_titleDate;
      TextView billingTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (billingTitleDate == null) {
        break missingId;
      }

      id = R.id.billing_titleQuantity;
      TextView billingTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (billingTitleQuantity == null) {
        break missingId;
      }

      id = R.id.billing_titlebillNo;
      TextView billingTitlebillNo = ViewBindings.findChildViewById(rootView, id);
      if (billingTitlebillNo == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if every id
      // was found.
      return new FragmentBillBinding((LinearLayout) rootView, PayButton,
          SingleBillingItemRecyclerView, addProductByBarcode, addProductByCalculator,
          addProductByGrid, addProductByTemplate, addProductSelf, billingBillNo, billingCustomer,
          billingCustomerBtn, billingDatetime, billingFragmentContainer, billingItemList,
          billingPriceTagBtn, billingPromoterBtn, billingQuantity, billingRemarkBtn,
          billingTitleCustomer, billingTitleDate, billingTitleQuantity, billingTitlebillNo,
          emptyText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This local reuses the label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers need not catch it. A layout whose ids don't match fails here at
    // bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
