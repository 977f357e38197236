/*
 * Binds the product management layout, which holds a tab layout and a ViewPager2 under a
 * FrameLayout root. Both inflate overloads pass the inflated root to bind, which looks up the tab
 * layout first and then the pager, throwing with the name of the first one absent; a returned
 * binding therefore has both views set.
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

public final class FragmentProductMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout productMgmtTabLayout;

  @NonNull
  public final ViewPager2 productMgmtViewPager;

  private FragmentProductMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout productMgmtTabLayout, @NonNull ViewPager2 productMgmtViewPager) {
    this.rootView = rootView;
    this.productMgmtTabLayout = productMgmtTabLayout;
    this.productMgmtViewPager = productMgmtViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a view tree before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at inflation; attaching is done by the addView below,
    // after which bind reads the same root.
    View root = inflater.inflate(R.layout.fragment_product_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductMgmtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run tab layout first, then pager; if both are missing the error names
      // productMgmt_tabLayout, because the first break leaves id there.
      id = R.id.productMgmt_tabLayout;
      TabLayout productMgmtTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productMgmtTabLayout == null) {
        break missingId;
      }

      id = R.id.productMgmt_viewPager;
      ViewPager2 productMgmtViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productMgmtViewPager == null) {
        break missingId;
      }

      // The cast raises ClassCastException if bind is given a root that is not a FrameLayout.
      return new FragmentProductMgmtBinding((FrameLayout) rootView, productMgmtTabLayout,
          productMgmtViewPager);
    }
    // The id is turned into its resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
