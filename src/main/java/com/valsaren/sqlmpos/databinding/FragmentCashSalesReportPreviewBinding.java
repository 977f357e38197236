/*
 * Binds the fragment_cash_sales_report_preview layout to typed references for its ten required
 * child views: four chart types, a chart container with an empty-state text, a WebView, and PDF,
 * print and WhatsApp buttons. Callers either use one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or call bind directly on a root that is already inflated. bind
 * looks up each view by ID in a fixed order and builds an instance only when every lookup
 * succeeds. Otherwise it throws, naming the first ID that was not found. The binding holds only
 * final references, so it reflects the view tree as it stood when bound.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.valsaren.sqlmpos.R;

public final class FragmentCashSalesReportPreviewBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it is given to FrameLayout, so the layout's
   * top-level element must be a FrameLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart cashSalesPreviewBarChart;

  @NonNull
  public final FrameLayout cashSalesPreviewChartContainer;

  @NonNull
  public final TextView cashSalesPreviewChartEmptyText;

  @NonNull
  public final HorizontalBarChart cashSalesPreviewHorizontalBarChart;

  @NonNull
  public final LineChart cashSalesPreviewLineChart;

  @NonNull
  public final FloatingActionButton cashSalesPreviewPdfButton;

  @NonNull
  public final PieChart cashSalesPreviewPieChart;

  @NonNull
  public final ExtendedFloatingActionButton cashSalesPreviewPrintButton;

  @NonNull
  public final WebView cashSalesPreviewWebView;

  @NonNull
  public final FloatingActionButton cashSalesPreviewWhatsAppButton;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * a found, non-null view.
   */
  private FragmentCashSalesReportPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull BarChart cashSalesPreviewBarChart,
      @NonNull FrameLayout cashSalesPreviewChartContainer,
      @NonNull TextView cashSalesPreviewChartEmptyText,
      @NonNull HorizontalBarChart cashSalesPreviewHorizontalBarChart,
      @NonNull LineChart cashSalesPreviewLineChart,
      @NonNull FloatingActionButton cashSalesPreviewPdfButton,
      @NonNull PieChart cashSalesPreviewPieChart,
      @NonNull ExtendedFloatingActionButton cashSalesPreviewPrintButton,
      @NonNull WebView cashSalesPreviewWebView,
      @NonNull FloatingActionButton cashSalesPreviewWhatsAppButton) {
    this.rootView = rootView;
    this.cashSalesPreviewBarChart = cashSalesPreviewBarChart;
    this.cashSalesPreviewChartContainer = cashSalesPreviewChartContainer;
    this.cashSalesPreviewChartEmptyText = cashSalesPreviewChartEmptyText;
    this.cashSalesPreviewHorizontalBarChart = cashSalesPreviewHorizontalBarChart;
    this.cashSalesPreviewLineChart = cashSalesPreviewLineChart;
    this.cashSalesPreviewPdfButton = cashSalesPreviewPdfButton;
    this.cashSalesPreviewPieChart = cashSalesPreviewPieChart;
    this.cashSalesPreviewPrintButton = cashSalesPreviewPrintButton;
    this.cashSalesPreviewWebView = cashSalesPreviewWebView;
    this.cashSalesPreviewWhatsAppButton = cashSalesPreviewWhatsAppButton;
  }

  /**
   * Satisfies ViewBinding by returning the root that all the child references were looked up
   * under.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCashSalesReportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashSalesReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. This lets a given parent still supply
    // layout parameters for the root, while the attaching is done separately by addView below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cash_sales_report_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashSalesReportPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup just failed and can be named in the exception.
    int id;
    // Each step assigns id first and breaks out on null, so the first missing view in this order
    // stops binding. For example, if the chart container is absent, id holds
    // R.id.cashSalesPreview_chartContainer when control reaches the throw, and no later view is
    // looked up.
    missingId: {
      id = R.id.cashSalesPreview_barChart;
      BarChart cashSalesPreviewBarChart = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewBarChart == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_chartContainer;
      FrameLayout cashSalesPreviewChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewChartContainer == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_chartEmptyText;
      TextView cashSalesPreviewChartEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewChartEmptyText == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_horizontalBarChart;
      HorizontalBarChart cashSalesPreviewHorizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewHorizontalBarChart == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_lineChart;
      LineChart cashSalesPreviewLineChart = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewLineChart == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_pdfButton;
      FloatingActionButton cashSalesPreviewPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewPdfButton == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_pieChart;
      PieChart cashSalesPreviewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewPieChart == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_printButton;
      ExtendedFloatingActionButton cashSalesPreviewPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewPrintButton == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_webView;
      WebView cashSalesPreviewWebView = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewWebView == null) {
        break missingId;
      }

      id = R.id.cashSalesPreview_whatsAppButton;
      FloatingActionButton cashSalesPreviewWhatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesPreviewWhatsAppButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view.
      return new FragmentCashSalesReportPreviewBinding((FrameLayout) rootView,
          cashSalesPreviewBarChart, cashSalesPreviewChartContainer, cashSalesPreviewChartEmptyText,
          cashSalesPreviewHorizontalBarChart, cashSalesPreviewLineChart, cashSalesPreviewPdfButton,
          cashSalesPreviewPieChart, cashSalesPreviewPrintButton, cashSalesPreviewWebView,
          cashSalesPreviewWhatsAppButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
