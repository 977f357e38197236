/*
 * Gives typed access to the views of the fragment_daily_report layout: a FrameLayout root holding
 * a BarChart and a LinearLayout shown while loading. Both inflate overloads load the layout and
 * pass its root to bind. bind can also be used alone on a view that is already inflated. It looks
 * up each child by id and calls the private constructor only when both are present, so both fields
 * of an instance are non-null and fixed.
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

public final class FragmentDailyReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart dailyReportChart;

  @NonNull
  public final LinearLayout dailyReportLoadingLayout;

  private FragmentDailyReportBinding(@NonNull FrameLayout rootView,
      @NonNull BarChart dailyReportChart, @NonNull LinearLayout dailyReportLoadingLayout) {
    this.rootView = rootView;
    this.dailyReportChart = dailyReportChart;
    this.dailyReportLoadingLayout = dailyReportLoadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false makes
    // it return the inflated view rather than parent, which is what bind must receive. Attaching
    // happens on the next lines, where parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dailyReport_chart;
      BarChart dailyReportChart = ViewBindings.findChildViewById(rootView, id);
      if (dailyReportChart == null) {
        break missingId;
      }

      id = R.id.dailyReport_loadingLayout;
      LinearLayout dailyReportLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyReportLoadingLayout == null) {
        break missingId;
      }

      return new FragmentDailyReportBinding((FrameLayout) rootView, dailyReportChart,
          dailyReportLoadingLayout);
    }
    // If the chart is absent, id still holds R.id.dailyReport_chart, so the message ends in a name
    // of the form package:id/dailyReport_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
