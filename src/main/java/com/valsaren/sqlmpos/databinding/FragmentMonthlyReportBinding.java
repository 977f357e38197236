/*
 * Gives typed access to the monthly report layout, a FrameLayout root that holds a bar chart and a
 * LinearLayout. inflate builds the tree, and bind requires both child IDs before it returns. If an
 * ID is missing, bind throws a NullPointerException named after the first one it could not find.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.valsaren.sqlmpos.R;

public final class FragmentMonthlyReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The chart class comes from the MPAndroidChart library, so its API belongs to that library
   * rather than the platform.
   */
  @NonNull
  public final BarChart monthlyReportChart;

  @NonNull
  public final LinearLayout monthlyReportLoadingLayout;

  private FragmentMonthlyReportBinding(@NonNull FrameLayout rootView,
      @NonNull BarChart monthlyReportChart, @NonNull LinearLayout monthlyReportLoadingLayout) {
    this.rootView = rootView;
    this.monthlyReportChart = monthlyReportChart;
    this.monthlyReportLoadingLayout = monthlyReportLoadingLayout;
  }

  /**
   * The root is typed as FrameLayout for callers that need its layout API.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the root is then added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monthly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyReportBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, reported if it is missing.
    @SuppressWarnings("ConstantConditions")
    int id;
    // If the chart is missing, the block is left before the LinearLayout is looked up, so the
    // message names monthlyReport_chart even when both views are absent.
    missingId: {
      id = R.id.monthlyReport_chart;
      BarChart monthlyReportChart = ViewBindings.findChildViewById(rootView, id);
      if (monthlyReportChart == null) {
        break missingId;
      }

      id = R.id.monthlyReport_loadingLayout;
      LinearLayout monthlyReportLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyReportLoadingLayout == null) {
        break missingId;
      }

      // Both children were found; the root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new FragmentMonthlyReportBinding((FrameLayout) rootView, monthlyReportChart,
          monthlyReportLoadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
