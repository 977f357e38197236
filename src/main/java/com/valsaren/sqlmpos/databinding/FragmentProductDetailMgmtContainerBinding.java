/*
 * Binds the fragment_product_detail_mgmt_container layout and exposes its TabLayout and ViewPager2
 * as fields, so a caller can connect them without searching the tree. inflate inflates the layout
 * and calls bind. bind looks up both ids and builds the object only when both exist; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentProductDetailMgmtContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout productDetailMgmtContainerTabLayout;

  @NonNull
  public final ViewPager2 productDetailMgmtContainerViewPager;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private FragmentProductDetailMgmtContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout productDetailMgmtContainerTabLayout,
      @NonNull ViewPager2 productDetailMgmtContainerViewPager) {
    this.rootView = rootView;
    this.productDetailMgmtContainerTabLayout = productDetailMgmtContainerTabLayout;
    this.productDetailMgmtContainerViewPager = productDetailMgmtContainerViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailMgmtContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailMgmtContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root rather than parent.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_detail_mgmt_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailMgmtContainerBinding bind(@NonNull View rootView) {
    int id;
    // If the TabLayout lookup fails, the break leaves id at productDetailMgmtContainer_tabLayout.
    // The ViewPager2 lookup then never runs, and the error names the tab layout.
    missingId: {
      id = R.id.productDetailMgmtContainer_tabLayout;
      TabLayout productDetailMgmtContainerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtContainerTabLayout == null) {
        break missingId;
      }

      id = R.id.productDetailMgmtContainer_viewPager;
      ViewPager2 productDetailMgmtContainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtContainerViewPager == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a different root type raises ClassCastException even
      // when both children were found.
      return new FragmentProductDetailMgmtContainerBinding((FrameLayout) rootView,
          productDetailMgmtContainerTabLayout, productDetailMgmtContainerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
