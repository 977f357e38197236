/*
 * Binds the printer container layout, a FrameLayout root with a TabLayout and a ViewPager2,
 * exposing both as final fields. The inflate overloads build the view tree and hand it to bind,
 * which checks the tab layout first and then the pager, failing on the first one absent.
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

public final class FragmentPrinterContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout printerContainerTabLayout;

  @NonNull
  public final ViewPager2 printerContainerViewPager;

  private FragmentPrinterContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout printerContainerTabLayout,
      @NonNull ViewPager2 printerContainerViewPager) {
    this.rootView = rootView;
    this.printerContainerTabLayout = printerContainerTabLayout;
    this.printerContainerViewPager = printerContainerViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent only decides whether addView runs, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_printer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // If the tab layout is missing the pager is never looked up, so in that case the exception
    // names the tab layout id.
    missingId: {
      id = R.id.printerContainer_tabLayout;
      TabLayout printerContainerTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (printerContainerTabLayout == null) {
        break missingId;
      }

      id = R.id.printerContainer_viewPager;
      ViewPager2 printerContainerViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (printerContainerViewPager == null) {
        break missingId;
      }

      // Both children are non-null here; casting the root throws if the layout root is some other
      // view group.
      return new FragmentPrinterContainerBinding((FrameLayout) rootView, printerContainerTabLayout,
          printerContainerViewPager);
    }
    // getResourceName turns the stored int id back into a readable name, such as
    // package:id/printerContainer_viewPager, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
