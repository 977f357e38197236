/*
 * Wraps the view tree of the fragment_show_chart layout in an object whose final fields point
 * straight at its views, so callers skip repeated id lookups. Either inflate builds the tree from
 * the layout resource and hands its root to bind, or a caller passes an existing root to bind
 * directly. bind resolves each required child by id in a fixed order and throws
 * NullPointerException naming the first one that is absent. Otherwise it passes every view to the
 * private constructor, which only stores them. The root FrameLayout is exposed through getRoot and
 * also as showChartFrameLayout, and it holds AnyChart and MPAndroidChart charts alongside a
 * RecyclerView, text views and two extended action buttons.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anychart.AnyChartView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.valsaren.sqlmpos.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; the class and all its
 * fields are final, so a binding never points at different views after bind returns.
 */
public final class FragmentShowChartBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout; it is the same object that was passed to bind, and
   * showChartFrameLayout refers to it as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView showChartAddr1;

  @NonNull
  public final TextView showChartAddr2;

  @NonNull
  public final TextView showChartAddr3;

  @NonNull
  public final TextView showChartAddr4;

  @NonNull
  public final TextView showChartAddr5;

  @NonNull
  public final ConstraintLayout showChartAnyChartLayout;

  @NonNull
  public final AnyChartView showChartAnyChartView;

  @NonNull
  public final ProgressBar showChartAnyChartprogressBar;

  @NonNull
  public final BarChart showChartBarChart;

  @NonNull
  public final TextView showChartClosedtime;

  @NonNull
  public final TextView showChartCompanyName;

  @NonNull
  public final TextView showChartCounterID;

  @NonNull
  public final TextView showChartDuration;

  @NonNull
  public final TextView showChartEmptyText;

  /**
   * Unlike every other field, this one comes from casting the root rather than from an id lookup,
   * so it can never be the reason bind throws NullPointerException.
   */
  @NonNull
  public final FrameLayout showChartFrameLayout;

  @NonNull
  public final LinearLayout showChartHeader;

  @NonNull
  public final HorizontalBarChart showChartHorizontalBarChart;

  @NonNull
  public final LineChart showChartLineChart;

  @NonNull
  public final FrameLayout showChartListFrameLayout;

  @NonNull
  public final RecyclerView showChartListRecyclerView;

  @NonNull
  public final NestedScrollView showChartListScrollView;

  @NonNull
  public final LinearLayout showChartNoPaddingContent;

  @NonNull
  public final TextView showChartOpentime;

  @NonNull
  public final LinearLayout showChartPDFLinearLayout;

  @NonNull
  public final ExtendedFloatingActionButton showChartPdfBtn;

  @NonNull
  public final PieChart showChartPieChart;

  @NonNull
  public final ExtendedFloatingActionButton showChartPrintBtn;

  @NonNull
  public final TextView showChartRegisterNo;

  @NonNull
  public final TextView showChartReportTitle;

  @NonNull
  public final TextView showChartTitleClosedtime;

  @NonNull
  public final TextView showChartTitleCounterID;

  @NonNull
  public final TextView showChartTitleDuration;

  @NonNull
  public final TextView showChartTitleLeft;

  @NonNull
  public final TextView showChartTitleOpentime;

  @NonNull
  public final TextView showChartTitleRight;

  private FragmentShowChartBinding(@NonNull FrameLayout rootView, @NonNull TextView showChartAddr1,
      @NonNull TextView showChartAddr2, @NonNull TextView showChartAddr3,
      @NonNull TextView showChartAddr4, @NonNull TextView showChartAddr5,
      @NonNull ConstraintLayout showChartAnyChartLayout, @NonNull AnyChartView showChartAnyChartView,
      @NonNull ProgressBar showChartAnyChartprogressBar, @NonNull BarChart showChartBarChart,
      @NonNull TextView showChartClosedtime, @NonNull TextView showChartCompanyName,
      @NonNull TextView showChartCounterID, @NonNull TextView showChartDuration,
      @NonNull TextView showChartEmptyText, @NonNull FrameLayout showChartFrameLayout,
      @NonNull LinearLayout showChartHeader, @NonNull HorizontalBarChart showChartHorizontalBarChart,
      @NonNull LineChart showChartLineChart, @NonNull FrameLayout showChartListFrameLayout,
      @NonNull RecyclerView showChartListRecyclerView,
      @NonNull NestedScrollView showChartListScrollView,
      @NonNull LinearLayout showChartNoPaddingContent, @NonNull TextView showChartOpentime,
      @NonNull LinearLayout showChartPDFLinearLayout,
      @NonNull ExtendedFloatingActionButton showChartPdfBtn, @NonNull PieChart showChartPieChart,
      @NonNull ExtendedFloatingActionButton showChartPrintBtn,
      @NonNull TextView showChartRegisterNo, @NonNull TextView showChartReportTitle,
      @NonNull TextView showChartTitleClosedtime, @NonNull TextView showChartTitleCounterID,
      @NonNull TextView showChartTitleDuration, @NonNull TextView showChartTitleLeft,
      @NonNull TextView showChartTitleOpentime, @NonNull TextView showChartTitleRight) {
    this.rootView = rootView;
    this.showChartAddr1 = showChartAddr1;
    this.showChartAddr2 = showChartAddr2;
    this.showChartAddr3 = showChartAddr3;
    this.showChartAddr4 = showChartAddr4;
    this.showChartAddr5 = showChartAddr5;
    this.showChartAnyChartLayout = showChartAnyChartLayout;
    this.showChartAnyChartView = showChartAnyChartView;
    this.showChartAnyChartprogressBar = showChartAnyChartprogressBar;
    this.showChartBarChart = showChartBarChart;
    this.showChartClosedtime = showChartClosedtime;
    this.showChartCompanyName = showChartCompanyName;
    this.showChartCounterID = showChartCounterID;
    this.showChartDuration = showChartDuration;
    this.showChartEmptyText = showChartEmptyText;
    this.showChartFrameLayout = showChartFrameLayout;
    this.showChartHeader = showChartHeader;
    this.showChartHorizontalBarChart = showChartHorizontalBarChart;
    this.showChartLineChart = showChartLineChart;
    this.showChartListFrameLayout = showChartListFrameLayout;
    this.showChartListRecyclerView = showChartListRecyclerView;
    this.showChartListScrollView = showChartListScrollView;
    this.showChartNoPaddingContent = showChartNoPaddingContent;
    this.showChartOpentime = showChartOpentime;
    this.showChartPDFLinearLayout = showChartPDFLinearLayout;
    this.showChartPdfBtn = showChartPdfBtn;
    this.showChartPieChart = showChartPieChart;
    this.showChartPrintBtn = showChartPrintBtn;
    this.showChartRegisterNo = showChartRegisterNo;
    this.showChartReportTitle = showChartReportTitle;
    this.showChartTitleClosedtime = showChartTitleClosedtime;
    this.showChartTitleCounterID = showChartTitleCounterID;
    this.showChartTitleDuration = showChartTitleDuration;
    this.showChartTitleLeft = showChartTitleLeft;
    this.showChartTitleOpentime = showChartTitleOpentime;
    this.showChartTitleRight = showChartTitleRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root stays detached and
    // LayoutInflater has no parent to create its layout params, so a caller adding it to a
    // container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns parent instead of
    // the layout's own root, and bind would then cast the parent to FrameLayout; passing parent
    // still lets it generate the root's layout params.
    View root = inflater.inflate(R.layout.fragment_show_chart, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly; the root is added before bind runs, so a failed lookup throws with the root
      // already inside parent.
      parent.addView(root);
    }
    // inflate adds no checks of its own, so the NullPointerException or ClassCastException from
    // bind passes straight through to its caller.
    return bind(root);
  }

  @NonNull
  public static FragmentShowChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup rather than after, so at any break it already holds the
      // resource that failed; if only showChart_addr3 is absent, the two lookups before it succeed
      // and the message names showChart_addr3.
      id = R.id.showChart_addr1;
      // findChildViewById searches the descendants of rootView; its generic result is cast to the
      // declared type on assignment, so an id that sits on a view of an unrelated class throws
      // ClassCastException here instead of breaking out.
      TextView showChartAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (showChartAddr1 == null) {
        break missingId;
      }

      id = R.id.showChart_addr2;
      TextView showChartAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (showChartAddr2 == null) {
        break missingId;
      }

      id = R.id.showChart_addr3;
      TextView showChartAddr3 = ViewBindings.findChildViewById(rootView, id);
      if (showChartAddr3 == null) {
        break missingId;
      }

      id = R.id.showChart_addr4;
      TextView showChartAddr4 = ViewBindings.findChildViewById(rootView, id);
      if (showChartAddr4 == null) {
        break missingId;
      }

      id = R.id.showChart_addr5;
      TextView showChartAddr5 = ViewBindings.findChildViewById(rootView, id);
      if (showChartAddr5 == null) {
        break missingId;
      }

      id = R.id.showChart_anyChartLayout;
      ConstraintLayout showChartAnyChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (showChartAnyChartLayout == null) {
        break missingId;
      }

      id = R.id.showChart_anyChartView;
      AnyChartView showChartAnyChartView = ViewBindings.findChildViewById(rootView, id);
      if (showChartAnyChartView == null) {
        break missingId;
      }

      id = R.id.showChart_anyChartprogressBar;
      ProgressBar showChartAnyChartprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (showChartAnyChartprogressBar == null) {
        break missingId;
      }

      id = R.id.showChart_barChart;
      BarChart showChartBarChart = ViewBindings.findChildViewById(rootView, id);
      if (showChartBarChart == null) {
        break missingId;
      }

      id = R.id.showChart_closedtime;
      TextView showChartClosedtime = ViewBindings.findChildViewById(rootView, id);
      if (showChartClosedtime == null) {
        break missingId;
      }

      id = R.id.showChart_companyName;
      TextView showChartCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (showChartCompanyName == null) {
        break missingId;
      }

      id = R.id.showChart_counterID;
      TextView showChartCounterID = ViewBindings.findChildViewById(rootView, id);
      if (showChartCounterID == null) {
        break missingId;
      }

      id = R.id.showChart_duration;
      TextView showChartDuration = ViewBindings.findChildViewById(rootView, id);
      if (showChartDuration == null) {
        break missingId;
      }

      id = R.id.showChart_emptyText;
      TextView showChartEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (showChartEmptyText == null) {
        break missingId;
      }

      // With no lookup and no null check, this step cannot break out of the block; its position
      // between emptyText and header only decides whether ClassCastException or
      // NullPointerException comes first when the root is the wrong class and a later id is also
      // missing.
      FrameLayout showChartFrameLayout = (FrameLayout) rootView;

      id = R.id.showChart_header;
      LinearLayout showChartHeader = ViewBindings.findChildViewById(rootView, id);
      if (showChartHeader == null) {
        break missingId;
      }

      id = R.id.showChart_horizontalBarChart;
      HorizontalBarChart showChartHorizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (showChartHorizontalBarChart == null) {
        break missingId;
      }

      id = R.id.showChart_lineChart;
      LineChart showChartLineChart = ViewBindings.findChildViewById(rootView, id);
      if (showChartLineChart == null) {
        break missingId;
      }

      id = R.id.showChart_ListFrameLayout;
      // No view here is optional: the list container, its RecyclerView and the NestedScrollView
      // must all be present, just like the charts, or bind throws.
      FrameLayout showChartListFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (showChartListFrameLayout == null) {
        break missingId;
      }

      id = R.id.showChart_ListRecyclerView;
      RecyclerView showChartListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (showChartListRecyclerView == null) {
        break missingId;
      }

      id = R.id.showChart_ListScrollView;
      NestedScrollView showChartListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (showChartListScrollView == null) {
        break missingId;
      }

      id = R.id.showChart_noPaddingContent;
      LinearLayout showChartNoPaddingContent = ViewBindings.findChildViewById(rootView, id);
      if (showChartNoPaddingContent == null) {
        break missingId;
      }

      id = R.id.showChart_opentime;
      TextView showChartOpentime = ViewBindings.findChildViewById(rootView, id);
      if (showChartOpentime == null) {
        break missingId;
      }

      id = R.id.showChart_PDFLinearLayout;
      LinearLayout showChartPDFLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (showChartPDFLinearLayout == null) {
        break missingId;
      }

      id = R.id.showChart_pdfBtn;
      ExtendedFloatingActionButton showChartPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (showChartPdfBtn == null) {
        break missingId;
      }

      id = R.id.showChart_pieChart;
      PieChart showChartPieChart = ViewBindings.findChildViewById(rootView, id);
      if (showChartPieChart == null) {
        break missingId;
      }

      id = R.id.showChart_printBtn;
      ExtendedFloatingActionButton showChartPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (showChartPrintBtn == null) {
        break missingId;
      }

      id = R.id.showChart_registerNo;
      TextView showChartRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (showChartRegisterNo == null) {
        break missingId;
      }

      id = R.id.showChart_reportTitle;
      TextView showChartReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (showChartReportTitle == null) {
        break missingId;
      }

      id = R.id.showChart_TitleClosedtime;
      TextView showChartTitleClosedtime = ViewBindings.findChildViewById(rootView, id);
      if (showChartTitleClosedtime == null) {
        break missingId;
      }

      id = R.id.showChart_TitleCounterID;
      TextView showChartTitleCounterID = ViewBindings.findChildViewById(rootView, id);
      if (showChartTitleCounterID == null) {
        break missingId;
      }

      id = R.id.showChart_TitleDuration;
      TextView showChartTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (showChartTitleDuration == null) {
        break missingId;
      }

      id = R.id.showChart_TitleLeft;
      TextView showChartTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (showChartTitleLeft == null) {
        break missingId;
      }

      id = R.id.showChart_TitleOpentime;
      TextView showChartTitleOpentime = ViewBindings.findChildViewById(rootView, id);
      if (showChartTitleOpentime == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local the constructor needs is bound and non-null.
      id = R.id.showChart_TitleRight;
      TextView showChartTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (showChartTitleRight == null) {
        break missingId;
      }

      // Reached only after all 34 lookups return views; rootView is cast again for the private
      // root field, so getRoot and showChartFrameLayout return the same object.
      return new FragmentShowChartBinding((FrameLayout) rootView, showChartAddr1, showChartAddr2,
          showChartAddr3, showChartAddr4, showChartAddr5, showChartAnyChartLayout,
          showChartAnyChartView, showChartAnyChartprogressBar, showChartBarChart,
          showChartClosedtime, showChartCompanyName, showChartCounterID, showChartDuration,
          showChartEmptyText, showChartFrameLayout, showChartHeader, showChartHorizontalBarChart,
          showChartLineChart, showChartListFrameLayout, showChartListRecyclerView,
          showChartListScrollView, showChartNoPaddingContent, showChartOpentime,
          showChartPDFLinearLayout, showChartPdfBtn, showChartPieChart, showChartPrintBtn,
          showChartRegisterNo, showChartReportTitle, showChartTitleClosedtime,
          showChartTitleCounterID, showChartTitleDuration, showChartTitleLeft,
          showChartTitleOpentime, showChartTitleRight);
    }
    // Reached only when a lookup broke out of the block, so id still holds the failing resource.
    // getResourceName gives the full "package:type/entry" form. A missing header gives "Missing
    // required view with ID: com.valsaren.sqlmpos:id/showChart_header".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches the caller of bind or inflate unless caught there,
    // and since the constructor runs only at the end of the block, no partly filled binding ever
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
