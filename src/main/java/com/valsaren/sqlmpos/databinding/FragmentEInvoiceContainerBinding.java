/*
 * Binds the fragment_e_invoice_container layout: a FrameLayout root with a TabLayout and a
 * ViewPager2 child. The inflate overloads load the layout and pass the root to bind. bind finds
 * the tab layout first and then the pager, and constructs the binding only when both exist.
 * Otherwise it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentEInvoiceContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout eInvoiceContainerTabLayout;

  @NonNull
  public final ViewPager2 eInvoiceContainerViewPager;

  private FragmentEInvoiceContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout eInvoiceContainerTabLayout,
      @NonNull ViewPager2 eInvoiceContainerViewPager) {
    this.rootView = rootView;
    this.eInvoiceContainerTabLayout = eInvoiceContainerTabLayout;
    this.eInvoiceContainerViewPager = eInvoiceContainerViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEInvoiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEInvoiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind, while parent still supplies its
    // layout params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_e_invoice_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEInvoiceContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are missing, the break happens at the tab layout, so the error names
    // eInvoiceContainer_tabLayout and the pager is never looked up.
    missingId: {
      id = R.id.eInvoiceContainer_tabLayout;
      TabLayout eInvoiceContainerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceContainerTabLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceContainer_viewPager;
      ViewPager2 eInvoiceContainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceContainerViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentEInvoiceContainerBinding((FrameLayout) rootView,
          eInvoiceContainerTabLayout, eInvoiceContainerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
