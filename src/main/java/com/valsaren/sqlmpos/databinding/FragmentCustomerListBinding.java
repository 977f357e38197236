/*
 * Gives typed access to the five required views of the fragment_customer_list layout. inflate
 * builds the layout, adds it to the parent only when asked, and hands the root to bind. bind finds
 * each view by id under the root and either passes all of them to the private constructor or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Instances exist only through bind, so every public field is set and non-null.
 */
public final class FragmentCustomerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button customerListAddNewCustomer;

  @NonNull
  public final LinearLayout customerListBtnLinearLayout;

  @NonNull
  public final TextView customerListEmptyText;

  @NonNull
  public final FastScrollRecyclerView customerListRecyclerview;

  @NonNull
  public final SearchView customerListSearch;

  private FragmentCustomerListBinding(@NonNull FrameLayout rootView,
      @NonNull Button customerListAddNewCustomer,
      @NonNull LinearLayout customerListBtnLinearLayout, @NonNull TextView customerListEmptyText,
      @NonNull FastScrollRecyclerView customerListRecyclerview,
      @NonNull SearchView customerListSearch) {
    this.rootView = rootView;
    this.customerListAddNewCustomer = customerListAddNewCustomer;
    this.customerListBtnLinearLayout = customerListBtnLinearLayout;
    this.customerListEmptyText = customerListEmptyText;
    this.customerListRecyclerview = customerListRecyclerview;
    this.customerListSearch = customerListSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below lets parent supply layout parameters while the
    // flag alone decides attachment; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with both customerList_emptyText and
      // customerList_search missing, emptyText is found missing first and named.
      id = R.id.customerList_addNewCustomer;
      // findChildViewById looks only in the root's children and their subtrees, so the root itself
      // is never returned.
      Button customerListAddNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (customerListAddNewCustomer == null) {
        break missingId;
      }

      id = R.id.customerList_btnLinearLayout;
      LinearLayout customerListBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerListBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.customerList_emptyText;
      TextView customerListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (customerListEmptyText == null) {
        break missingId;
      }

      id = R.id.customerList_recyclerview;
      FastScrollRecyclerView customerListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (customerListRecyclerview == null) {
        break missingId;
      }

      id = R.id.customerList_search;
      SearchView customerListSearch = ViewBindings.findChildViewById(rootView, id);
      if (customerListSearch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout's top view
      // is another type.
      return new FragmentCustomerListBinding((FrameLayout) rootView, customerListAddNewCustomer,
          customerListBtnLinearLayout, customerListEmptyText, customerListRecyclerview,
          customerListSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view ends here, so no binding with a null field is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
