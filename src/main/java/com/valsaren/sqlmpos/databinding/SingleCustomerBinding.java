/*
 * Binds the five text views of the single_customer layout, whose root is a CardView, into one
 * object used to fill a customer row. inflate creates the layout and passes its root to bind. bind
 * looks up the code, company name, mobile, name and phone views in that order. It either returns a
 * binding that holds all five or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customerListCode;

  @NonNull
  public final TextView customerListCompanyName;

  @NonNull
  public final TextView customerListMobile;

  @NonNull
  public final TextView customerListName;

  @NonNull
  public final TextView customerListPhone;

  /**
   * Private, so every instance comes from bind and holds five non-null text views.
   */
  private SingleCustomerBinding(@NonNull CardView rootView, @NonNull TextView customerListCode,
      @NonNull TextView customerListCompanyName, @NonNull TextView customerListMobile,
      @NonNull TextView customerListName, @NonNull TextView customerListPhone) {
    this.rootView = rootView;
    this.customerListCode = customerListCode;
    this.customerListCompanyName = customerListCompanyName;
    this.customerListMobile = customerListMobile;
    this.customerListName = customerListName;
    this.customerListPhone = customerListPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; the root is
    // attached in the next step, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // For example, if customerList_mobile is absent, the block is left with id set to that id, the
    // name and phone lookups never run, and the exception names the mobile view.
    missingId: {
      id = R.id.customerList_code;
      TextView customerListCode = ViewBindings.findChildViewById(rootView, id);
      if (customerListCode == null) {
        break missingId;
      }

      id = R.id.customerList_companyName;
      TextView customerListCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (customerListCompanyName == null) {
        break missingId;
      }

      id = R.id.customerList_mobile;
      TextView customerListMobile = ViewBindings.findChildViewById(rootView, id);
      if (customerListMobile == null) {
        break missingId;
      }

      id = R.id.customerList_name;
      TextView customerListName = ViewBindings.findChildViewById(rootView, id);
      if (customerListName == null) {
        break missingId;
      }

      id = R.id.customerList_phone;
      TextView customerListPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerListPhone == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast with a
      // ClassCastException.
      return new SingleCustomerBinding((CardView) rootView, customerListCode, customerListCompanyName,
          customerListMobile, customerListName, customerListPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
