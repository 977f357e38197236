/*
 * Collects the five required views of the fragment_customer_mgmt layout into final fields for
 * direct use. A caller gets an instance from inflate, or from bind on an existing view. inflate
 * builds the layout, attaches it only when attachToParent is true and then binds it. bind checks
 * each id in turn and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding never holds a null view.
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

public final class FragmentCustomerMgmtBinding implements ViewBinding {
  /**
   * The same view bind received, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button customerMgmtAddNewCustomer;

  @NonNull
  public final LinearLayout customerMgmtBtnLinearLayout;

  @NonNull
  public final TextView customerMgmtEmptyText;

  @NonNull
  public final FastScrollRecyclerView customerMgmtRecyclerview;

  @NonNull
  public final SearchView customerMgmtSearch;

  private FragmentCustomerMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button customerMgmtAddNewCustomer,
      @NonNull LinearLayout customerMgmtBtnLinearLayout, @NonNull TextView customerMgmtEmptyText,
      @NonNull FastScrollRecyclerView customerMgmtRecyclerview,
      @NonNull SearchView customerMgmtSearch) {
    this.rootView = rootView;
    this.customerMgmtAddNewCustomer = customerMgmtAddNewCustomer;
    this.customerMgmtBtnLinearLayout = customerMgmtBtnLinearLayout;
    this.customerMgmtEmptyText = customerMgmtEmptyText;
    this.customerMgmtRecyclerview = customerMgmtRecyclerview;
    this.customerMgmtSearch = customerMgmtSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_mgmt, parent, false);
    // parent is used here without a null check, so attachToParent true requires a non-null parent;
    // the attach happens before bind, so a bind failure leaves root added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerMgmtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: if customerMgmt_addNewCustomer and
      // customerMgmt_recyclerview were both missing, the first is checked earlier and is the one
      // named.
      id = R.id.customerMgmt_addNewCustomer;
      Button customerMgmtAddNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (customerMgmtAddNewCustomer == null) {
        break missingId;
      }

      id = R.id.customerMgmt_btnLinearLayout;
      LinearLayout customerMgmtBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerMgmtBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.customerMgmt_emptyText;
      TextView customerMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (customerMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.customerMgmt_recyclerview;
      FastScrollRecyclerView customerMgmtRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (customerMgmtRecyclerview == null) {
        break missingId;
      }

      id = R.id.customerMgmt_search;
      SearchView customerMgmtSearch = ViewBindings.findChildViewById(rootView, id);
      if (customerMgmtSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the cast fails with
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentCustomerMgmtBinding((FrameLayout) rootView, customerMgmtAddNewCustomer,
          customerMgmtBtnLinearLayout, customerMgmtEmptyText, customerMgmtRecyclerview,
          customerMgmtSearch);
    }
    // id still holds the id from the failed lookup, which getResourceName turns into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
