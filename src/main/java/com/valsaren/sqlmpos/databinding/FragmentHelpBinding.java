/*
 * Turns the fragment_help layout into typed references: inflate builds the view tree and hands it
 * to bind, which finds a TabLayout and a ViewPager2 under a FrameLayout root and keeps them in
 * final fields. A caller that already has the inflated tree can call bind directly; either way a
 * missing child stops construction before any reference is handed out.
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

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout helpTabLayout;

  @NonNull
  public final ViewPager2 helpViewPager;

  private FragmentHelpBinding(@NonNull FrameLayout rootView, @NonNull TabLayout helpTabLayout,
      @NonNull ViewPager2 helpViewPager) {
    this.rootView = rootView;
    this.helpTabLayout = helpTabLayout;
    this.helpViewPager = helpViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // id is set before each lookup, so after a break it names the view that came back null, e.g.
    // help_viewPager when only the tab layout was found.
    missingId: {
      id = R.id.help_tabLayout;
      TabLayout helpTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpTabLayout == null) {
        break missingId;
      }

      id = R.id.help_viewPager;
      ViewPager2 helpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (helpViewPager == null) {
        break missingId;
      }

      return new FragmentHelpBinding((FrameLayout) rootView, helpTabLayout, helpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
