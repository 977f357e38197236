/*
 * Binds the sales-report layout to typed fields: a LinearLayout root holding a TabLayout and a
 * ViewPager2. inflate creates the tree from fragment_sales_report and delegates to bind. bind
 * resolves the two children by id and fails fast with the missing id's name. The single-argument
 * inflate leaves the view detached. The three-argument form can attach it to a parent after
 * binding succeeds, since attachment happens before bind runs.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentSalesReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout salesReportTabLayout;

  @NonNull
  public final ViewPager2 salesReportViewPager;

  private FragmentSalesReportBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout salesReportTabLayout, @NonNull ViewPager2 salesReportViewPager) {
    this.rootView = rootView;
    this.salesReportTabLayout = salesReportTabLayout;
    this.salesReportViewPager = salesReportViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view's own layout parameters are not applied from a container, which
    // suits roots that the caller attaches elsewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root. Attaching manually
    // below keeps that root in hand for bind.
    View root = inflater.inflate(R.layout.fragment_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesReportBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The tab layout is checked before the pager, so when both are missing the reported id is
    // salesReport_tabLayout.
    missingId: {
      id = R.id.salesReport_tabLayout;
      TabLayout salesReportTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesReportTabLayout == null) {
        break missingId;
      }

      id = R.id.salesReport_viewPager;
      ViewPager2 salesReportViewPager = ViewBindings.findChildViewById(rootView, id);
      if (salesReportViewPager == null) {
        break missingId;
      }

      // getRoot returns a LinearLayout, so the root must be one; a layout whose root is another
      // type fails on this cast.
      return new FragmentSalesReportBinding((LinearLayout) rootView, salesReportTabLayout,
          salesReportViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
