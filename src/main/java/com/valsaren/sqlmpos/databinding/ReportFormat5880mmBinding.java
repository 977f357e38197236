/*
 * Wraps one inflated instance of the report_format_58_80mm layout and exposes its views as typed
 * final fields, so callers can fill report headers, address lines, times, totals and the list
 * without repeated lookups. Control always ends in bind: both inflate overloads create the view
 * tree and pass its root there, and bind resolves every required id against that root before the
 * private constructor runs. A binding object is therefore complete, with every field non-null, or
 * it is never created, because the first id that cannot be found raises an exception naming that
 * id. Nothing is shared between instances; each binding refers only to the tree it was built from.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class ReportFormat5880mmBinding implements ViewBinding {
  /**
   * The tree's top view, handed back by getRoot; it is the same object stored in
   * showChartFrameLayout, since bind fills both from a cast of the one root view.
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
  public final TextView showChartClosedtime;

  @NonNull
  public final TextView showChartCompanyName;

  @NonNull
  public final TextView showChartCounterID;

  @NonNull
  public final TextView showChartDuration;

  @NonNull
  public final TextView showChartFooterTotal;

  /**
   * Holds the root itself rather than a child: bind fills it by casting the passed view, not by an
   * id lookup, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout showChartFrameLayout;

  @NonNull
  public final LinearLayout showChartHeader;

  @NonNull
  public final FrameLayout showChartListFrameLayout;

  @NonNull
  public final RecyclerView showChartListRecyclerView;

  @NonNull
  public final NestedScrollView showChartListScrollView;

  @NonNull
  public final TextView showChartMetaSubtitle;

  @NonNull
  public final LinearLayout showChartNoPaddingContent;

  @NonNull
  public final TextView showChartOpentime;

  @NonNull
  public final LinearLayout showChartPDFLinearLayout;

  @NonNull
  public final TextView showChartPrintOn;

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
  public final TextView showChartTitlePrintOn;

  @NonNull
  public final TextView showChartTitleRight;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; the constructor itself stores the references with no checks of its own.
   */
  private ReportFormat5880mmBinding(@NonNull FrameLayout rootView, @NonNull TextView showChartAddr1,
      @NonNull TextView showChartAddr2, @NonNull TextView showChartAddr3,
      @NonNull TextView showChartAddr4, @NonNull TextView showChartAddr5,
      @NonNull TextView showChartClosedtime, @NonNull TextView showChartCompanyName,
      @NonNull TextView showChartCounterID, @NonNull TextView showChartDuration,
      @NonNull TextView showChartFooterTotal, @NonNull FrameLayout showChartFrameLayout,
      @NonNull LinearLayout showChartHeader, @NonNull FrameLayout showChartListFrameLayout,
      @NonNull RecyclerView showChartListRecyclerView, @NonNull NestedScrollView showChartListScrollView,
      @NonNull TextView showChartMetaSubtitle, @NonNull LinearLayout showChartNoPaddingContent,
      @NonNull TextView showChartOpentime, @NonNull LinearLayout showChartPDFLinearLayout,
      @NonNull TextView showChartPrintOn, @NonNull TextView showChartRegisterNo,
      @NonNull TextView showChartReportTitle, @NonNull TextView showChartTitleClosedtime,
      @NonNull TextView showChartTitleCounterID, @NonNull TextView showChartTitleDuration,
      @NonNull TextView showChartTitleLeft, @NonNull TextView showChartTitleOpentime,
      @NonNull TextView showChartTitlePrintOn, @NonNull TextView showChartTitleRight) {
    this.rootView = rootView;
    this.showChartAddr1 = showChartAddr1;
    this.showChartAddr2 = showChartAddr2;
    this.showChartAddr3 = showChartAddr3;
    this.showChartAddr4 = showChartAddr4;
    this.showChartAddr5 = showChartAddr5;
    this.showChartClosedtime = showChartClosedtime;
    this.showChartCompanyName = showChartCompanyName;
    this.showChartCounterID = showChartCounterID;
    this.showChartDuration = showChartDuration;
    this.showChartFooterTotal = showChartFooterTotal;
    this.showChartFrameLayout = showChartFrameLayout;
    this.showChartHeader = showChartHeader;
    this.showChartListFrameLayout = showChartListFrameLayout;
    this.showChartListRecyclerView = showChartListRecyclerView;
    this.showChartListScrollView = showChartListScrollView;
    this.showChartMetaSubtitle = showChartMetaSubtitle;
    this.showChartNoPaddingContent = showChartNoPaddingContent;
    this.showChartOpentime = showChartOpentime;
    this.showChartPDFLinearLayout = showChartPDFLinearLayout;
    this.showChartPrintOn = showChartPrintOn;
    this.showChartRegisterNo = showChartRegisterNo;
    this.showChartReportTitle = showChartReportTitle;
    this.showChartTitleClosedtime = showChartTitleClosedtime;
    this.showChartTitleCounterID = showChartTitleCounterID;
    this.showChartTitleDuration = showChartTitleDuration;
    this.showChartTitleLeft = showChartTitleLeft;
    this.showChartTitleOpentime = showChartTitleOpentime;
    this.showChartTitlePrintOn = showChartTitlePrintOn;
    this.showChartTitleRight = showChartTitleRight;
  }

  /**
   * Returns the stored root without rebuilding anything, so repeated calls hand back the same
   * FrameLayout that all the bound views live under.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching; without a parent the root's layout_
   * attributes are not turned into layout params, so they apply only once the caller adds the view
   * to a container.
   */
  @NonNull
  public static ReportFormat5880mmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFormat5880mmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the layout's own root
    // instead of the parent; a given parent is used only to build matching layout params for that
    // root, and attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.report_format_58_80mm, parent, false);
    // parent must be non-null whenever attachToParent is true, because the next line calls addView
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, but the lookups search only under root, so other children of
    // the parent never satisfy one of these ids.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as it is this layout's root: every id is searched
   * among the root's descendants through ViewBindings.findChildViewById, which does not match the
   * root view itself, and the root is cast to FrameLayout instead, throwing ClassCastException for
   * any other type.
   */
  @NonNull
  public static ReportFormat5880mmBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The declared type on the left fixes the cast inside findChildViewById, so a view with this
      // id that is not a TextView fails with ClassCastException rather than the missing-view
      // exception below.
      id = R.id.showChart_addr1;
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

      id = R.id.showChart_footerTotal;
      TextView showChartFooterTotal = ViewBindings.findChildViewById(rootView, id);
      if (showChartFooterTotal == null) {
        break missingId;
      }

      // This cast comes after ten successful lookups, so a root that is not a FrameLayout surfaces
      // as ClassCastException only once the five address views and the time, company, counter,
      // duration and footer views are all found; if any of those is absent the missing-id
      // exception is thrown instead.
      FrameLayout showChartFrameLayout = (FrameLayout) rootView;

      // Order decides which id is named: if showChart_header and showChart_TitleRight are both
      // absent, the break happens here and the message names only showChart_header, since the
      // later lookups never run.
      id = R.id.showChart_header;
      LinearLayout showChartHeader = ViewBindings.findChildViewById(rootView, id);
      if (showChartHeader == null) {
        break missingId;
      }

      id = R.id.showChart_ListFrameLayout;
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

      id = R.id.showChart_metaSubtitle;
      TextView showChartMetaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (showChartMetaSubtitle == null) {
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

      id = R.id.showChart_printOn;
      TextView showChartPrintOn = ViewBindings.findChildViewById(rootView, id);
      if (showChartPrintOn == null) {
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

      id = R.id.showChart_TitlePrintOn;
      TextView showChartTitlePrintOn = ViewBindings.findChildViewById(rootView, id);
      if (showChartTitlePrintOn == null) {
        break missingId;
      }

      id = R.id.showChart_TitleRight;
      TextView showChartTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (showChartTitleRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so getRoot() and showChartFrameLayout refer to the same object.
      return new ReportFormat5880mmBinding((FrameLayout) rootView, showChartAddr1, showChartAddr2,
          showChartAddr3, showChartAddr4, showChartAddr5, showChartClosedtime, showChartCompanyName,
          showChartCounterID, showChartDuration, showChartFooterTotal, showChartFrameLayout,
          showChartHeader, showChartListFrameLayout, showChartListRecyclerView,
          showChartListScrollView, showChartMetaSubtitle, showChartNoPaddingContent,
          showChartOpentime, showChartPDFLinearLayout, showChartPrintOn, showChartRegisterNo,
          showChartReportTitle, showChartTitleClosedtime, showChartTitleCounterID,
          showChartTitleDuration, showChartTitleLeft, showChartTitleOpentime, showChartTitlePrintOn,
          showChartTitleRight);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found; getResourceName turns it into the package:type/entry form, so the message
    // points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller that catches it never holds a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
