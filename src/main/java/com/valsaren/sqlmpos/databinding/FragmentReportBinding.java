/*
 * Binds the report layout, a tab strip over a ViewPager2, to typed fields. Either inflate
 * fragment_report and bind its root in one step, or call bind on a root that is already inflated.
 * bind resolves both views by id and returns a binding only when both are present; otherwise it
 * throws and names the missing id.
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

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout reportTabLayout;

  @NonNull
  public final ViewPager2 reportViewPager;

  private FragmentReportBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout reportTabLayout, @NonNull ViewPager2 reportViewPager) {
    this.rootView = rootView;
    this.reportTabLayout = reportTabLayout;
    this.reportViewPager = reportViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflater returns the layout root and not the parent, which
    // bind could not use. A requested attachment is done by the addView call below instead.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The tab layout is looked up first, so if neither view exists the exception names
    // report_tabLayout.
    missingId: {
      id = R.id.report_tabLayout;
      TabLayout reportTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportTabLayout == null) {
        break missingId;
      }

      id = R.id.report_viewPager;
      ViewPager2 reportViewPager = ViewBindings.findChildViewById(rootView, id);
      if (reportViewPager == null) {
        break missingId;
      }

      // Casting the root to FrameLayout ties this binding to a layout whose top element is a
      // FrameLayout.
      return new FragmentReportBinding((FrameLayout) rootView, reportTabLayout, reportViewPager);
    }
    // The numeric id is turned into its full resource name, such as package:id/entry, so the
    // failure message can be read without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
