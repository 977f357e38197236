/*
 * Binds the accounting-posting screen layout into typed final fields, one per required view, so
 * fragment code reaches each widget directly instead of calling findViewById. Control enters
 * through one of the inflate overloads, which inflate the layout and pass its root to bind, or
 * through bind on a view already inflated. bind looks up all twenty-nine children in field order
 * and either returns a binding with every field set or throws naming the first id it could not
 * find. Nothing is looked up again after construction, so the fields keep referring to the views
 * found at bind time.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;

@SuppressWarnings("all")
public final class FragmentAccountingPostingBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the passed view to LinearLayout, so if
   * the layout root changes type, binding fails with ClassCastException before any field is used.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView postingActionsTab;

  @NonNull
  public final Button postingCheckBillSettlementBtn;

  @NonNull
  public final MaterialButton postingDateFromButton;

  @NonNull
  public final MaterialButton postingDateToButton;

  @NonNull
  public final TextView postingEmptyText;

  @NonNull
  public final ImageButton postingFilterButton;

  @NonNull
  public final LinearLayout postingFooterBar;

  @NonNull
  public final TextView postingFooterText;

  @NonNull
  public final ProgressBar postingLoadMoreProgress;

  @NonNull
  public final LinearLayout postingLoadingLayout;

  @NonNull
  public final ProgressBar postingProgressBar;

  @NonNull
  public final RecyclerView postingRecyclerView;

  @NonNull
  public final ImageButton postingRefreshButton;

  @NonNull
  public final Button postingRepostBillSettlementBtn;

  @NonNull
  public final Button postingRepostDateFromButton;

  @NonNull
  public final Button postingRepostDateToButton;

  @NonNull
  public final ImageButton postingSearchClearButton;

  @NonNull
  public final EditText postingSearchInput;

  @NonNull
  public final LinearLayout postingStatusTab;

  @NonNull
  public final LinearLayout postingSummaryLocalColumn;

  @NonNull
  public final TextView postingSummaryLocalPending;

  @NonNull
  public final TextView postingSummaryPosted;

  @NonNull
  public final TextView postingSummaryPostedLabel;

  @NonNull
  public final LinearLayout postingSummaryServerColumn;

  @NonNull
  public final TextView postingSummaryServerPending;

  @NonNull
  public final ImageButton postingSummaryWarning;

  @NonNull
  public final TabLayout postingTabLayout;

  @NonNull
  public final Button postingTestServerConnections;

  @NonNull
  public final ViewFlipper postingViewFlipper;

  /**
   * Private, so instances exist only through bind, which passes a non-null view for every
   * parameter; the non-null annotations on the fields hold because of that.
   */
  private FragmentAccountingPostingBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView postingActionsTab,
      @NonNull Button postingCheckBillSettlementBtn,
      @NonNull MaterialButton postingDateFromButton,
      @NonNull MaterialButton postingDateToButton, @NonNull TextView postingEmptyText,
      @NonNull ImageButton postingFilterButton, @NonNull LinearLayout postingFooterBar,
      @NonNull TextView postingFooterText, @NonNull ProgressBar postingLoadMoreProgress,
      @NonNull LinearLayout postingLoadingLayout, @NonNull ProgressBar postingProgressBar,
      @NonNull RecyclerView postingRecyclerView, @NonNull ImageButton postingRefreshButton,
      @NonNull Button postingRepostBillSettlementBtn,
      @NonNull Button postingRepostDateFromButton, @NonNull Button postingRepostDateToButton,
      @NonNull ImageButton postingSearchClearButton, @NonNull EditText postingSearchInput,
      @NonNull LinearLayout postingStatusTab, @NonNull LinearLayout postingSummaryLocalColumn,
      @NonNull TextView postingSummaryLocalPending, @NonNull TextView postingSummaryPosted,
      @NonNull TextView postingSummaryPostedLabel,
      @NonNull LinearLayout postingSummaryServerColumn,
      @NonNull TextView postingSummaryServerPending, @NonNull ImageButton postingSummaryWarning,
      @NonNull TabLayout postingTabLayout, @NonNull Button postingTestServerConnections,
      @NonNull ViewFlipper postingViewFlipper) {
    // Plain field assignments; the order of the parameters must match the order of arguments in
    // the call at the end of bind, since many share a type and a swap would still compile.
    this.rootView = rootView;
    this.postingActionsTab = postingActionsTab;
    this.postingCheckBillSettlementBtn = postingCheckBillSettlementBtn;
    this.postingDateFromButton = postingDateFromButton;
    this.postingDateToButton = postingDateToButton;
    this.postingEmptyText = postingEmptyText;
    this.postingFilterButton = postingFilterButton;
    this.postingFooterBar = postingFooterBar;
    this.postingFooterText = postingFooterText;
    this.postingLoadMoreProgress = postingLoadMoreProgress;
    this.postingLoadingLayout = postingLoadingLayout;
    this.postingProgressBar = postingProgressBar;
    this.postingRecyclerView = postingRecyclerView;
    this.postingRefreshButton = postingRefreshButton;
    this.postingRepostBillSettlementBtn = postingRepostBillSettlementBtn;
    this.postingRepostDateFromButton = postingRepostDateFromButton;
    this.postingRepostDateToButton = postingRepostDateToButton;
    this.postingSearchClearButton = postingSearchClearButton;
    this.postingSearchInput = postingSearchInput;
    this.postingStatusTab = postingStatusTab;
    this.postingSummaryLocalColumn = postingSummaryLocalColumn;
    this.postingSummaryLocalPending = postingSummaryLocalPending;
    this.postingSummaryPosted = postingSummaryPosted;
    this.postingSummaryPostedLabel = postingSummaryPostedLabel;
    this.postingSummaryServerColumn = postingSummaryServerColumn;
    this.postingSummaryServerPending = postingSummaryServerPending;
    this.postingSummaryWarning = postingSummaryWarning;
    this.postingTabLayout = postingTabLayout;
    this.postingTestServerConnections = postingTestServerConnections;
    this.postingViewFlipper = postingViewFlipper;
  }

  /**
   * Returns the view that callers hand to the fragment as its content view; it is the same object
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentAccountingPostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced below; when
   * false, parent may be null and is used only for layout params.
   */
  @NonNull
  public static FragmentAccountingPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the new root; with true it would return the parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_accounting_posting, parent, false);
    // Attaching by hand after inflation keeps the root in hand for bind while still placing it in
    // the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers must pass the root of this layout; a view of another layout fails on the first id that
   * is absent beneath it.
   */
  @NonNull
  public static FragmentAccountingPostingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to id before searching, so a break leaves id naming the view that
    // was missing. Example: if every view up to posting_footerBar is found but posting_footerText
    // is not, the break happens with id equal to R.id.posting_footerText, and the exception reads
    // "Missing required view with ID: <package>:id/posting_footerText". Only the first missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.posting_actionsTab;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches; the generic return is assigned to the declared type without a check, so
      // an id on a view of another class would fail with ClassCastException here rather than a
      // null.
      NestedScrollView postingActionsTab = ViewBindings.findChildViewById(rootView, id);
      if (postingActionsTab == null) {
        break missingId;
      }

      id = R.id.posting_checkBillSettlementBtn;
      Button postingCheckBillSettlementBtn = ViewBindings.findChildViewById(rootView, id);
      if (postingCheckBillSettlementBtn == null) {
        break missingId;
      }

      id = R.id.posting_dateFromButton;
      MaterialButton postingDateFromButton = ViewBindings.findChildViewById(rootView, id);
      if (postingDateFromButton == null) {
        break missingId;
      }

      id = R.id.posting_dateToButton;
      MaterialButton postingDateToButton = ViewBindings.findChildViewById(rootView, id);
      if (postingDateToButton == null) {
        break missingId;
      }

      id = R.id.posting_emptyText;
      TextView postingEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (postingEmptyText == null) {
        break missingId;
      }

      id = R.id.posting_filterButton;
      ImageButton postingFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (postingFilterButton == null) {
        break missingId;
      }

      id = R.id.posting_footerBar;
      LinearLayout postingFooterBar = ViewBindings.findChildViewById(rootView, id);
      if (postingFooterBar == null) {
        break missingId;
      }

      id = R.id.posting_footerText;
      TextView postingFooterText = ViewBindings.findChildViewById(rootView, id);
      if (postingFooterText == null) {
        break missingId;
      }

      id = R.id.posting_loadMoreProgress;
      ProgressBar postingLoadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (postingLoadMoreProgress == null) {
        break missingId;
      }

      id = R.id.posting_loadingLayout;
      LinearLayout postingLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (postingLoadingLayout == null) {
        break missingId;
      }

      id = R.id.posting_progressBar;
      ProgressBar postingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (postingProgressBar == null) {
        break missingId;
      }

      id = R.id.posting_recyclerView;
      // The list widget is bound like the others; its adapter and layout manager are not set here,
      // so the caller must attach them before items appear.
      RecyclerView postingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postingRecyclerView == null) {
        break missingId;
      }

      id = R.id.posting_refreshButton;
      ImageButton postingRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (postingRefreshButton == null) {
        break missingId;
      }

      id = R.id.posting_repostBillSettlementBtn;
      Button postingRepostBillSettlementBtn = ViewBindings.findChildViewById(rootView, id);
      if (postingRepostBillSettlementBtn == null) {
        break missingId;
      }

      id = R.id.posting_repostDateFromButton;
      Button postingRepostDateFromButton = ViewBindings.findChildViewById(rootView, id);
      if (postingRepostDateFromButton == null) {
        break missingId;
      }

      id = R.id.posting_repostDateToButton;
      Button postingRepostDateToButton = ViewBindings.findChildViewById(rootView, id);
      if (postingRepostDateToButton == null) {
        break missingId;
      }

      id = R.id.posting_searchClearButton;
      ImageButton postingSearchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (postingSearchClearButton == null) {
        break missingId;
      }

      id = R.id.posting_searchInput;
      // An EditText is bound by id alone; listeners and input type are left to the caller.
      EditText postingSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (postingSearchInput == null) {
        break missingId;
      }

      id = R.id.posting_statusTab;
      LinearLayout postingStatusTab = ViewBindings.findChildViewById(rootView, id);
      if (postingStatusTab == null) {
        break missingId;
      }

      id = R.id.posting_summaryLocalColumn;
      LinearLayout postingSummaryLocalColumn = ViewBindings.findChildViewById(rootView, id);
      if (postingSummaryLocalColumn == null) {
        break missingId;
      }

      id = R.id.posting_summaryLocalPending;
      TextView postingSummaryLocalPending = ViewBindings.findChildViewById(rootView, id);
      if (postingSummaryLocalPending == null) {
        break missingId;
      }

      id = R.id.posting_summaryPosted;
      TextView postingSummaryPosted = ViewBindings.findChildViewById(rootView, id);
      if (postingSummaryPosted == null) {
        break missingId;
      }

      id = R.id.posting_summaryPostedLabel;
      TextView postingSummaryPostedLabel = ViewBindings.findChildViewById(rootView, id);
      if (postingSummaryPostedLabel == null) {
        break missingId;
      }

      id = R.id.posting_summaryServerColumn;
      LinearLayout postingSummaryServerColumn = ViewBindings.findChildViewById(rootView, id);
      if (postingSummaryServerColumn == null) {
        break missingId;
      }

      id = R.id.posting_summaryServerPending;
      TextView postingSummaryServerPending = ViewBindings.findChildViewById(rootView, id);
      if (postingSummaryServerPending == null) {
        break missingId;
      }

      id = R.id.posting_summaryWarning;
      ImageButton postingSummaryWarning = ViewBindings.findChildViewById(rootView, id);
      if (postingSummaryWarning == null) {
        break missingId;
      }

      id = R.id.posting_tabLayout;
      // The tab strip and the flipper below are bound separately, so nothing here connects a
      // selected tab to a flipper child; the caller must wire them.
      TabLayout postingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (postingTabLayout == null) {
        break missingId;
      }

      id = R.id.posting_testServerConnections;
      Button postingTestServerConnections = ViewBindings.findChildViewById(rootView, id);
      if (postingTestServerConnections == null) {
        break missingId;
      }

      id = R.id.posting_viewFlipper;
      // Last lookup; reaching the return below means all twenty-nine checks passed.
      ViewFlipper postingViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (postingViewFlipper == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast is the only point
      // where the root's type is checked.
      return new FragmentAccountingPostingBinding((LinearLayout) rootView, postingActionsTab,
          postingCheckBillSettlementBtn, postingDateFromButton, postingDateToButton,
          postingEmptyText, postingFilterButton, postingFooterBar, postingFooterText,
          postingLoadMoreProgress, postingLoadingLayout, postingProgressBar, postingRecyclerView,
          postingRefreshButton, postingRepostBillSettlementBtn, postingRepostDateFromButton,
          postingRepostDateToButton, postingSearchClearButton, postingSearchInput,
          postingStatusTab, postingSummaryLocalColumn, postingSummaryLocalPending,
          postingSummaryPosted, postingSummaryPostedLabel, postingSummaryServerColumn,
          postingSummaryServerPending, postingSummaryWarning, postingTabLayout,
          postingTestServerConnections, postingViewFlipper);
    }
    // Reached only by a break, so id always holds a value set by one of the lookups above;
    // getResourceName turns it into a readable "package:type/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view; it is thrown before any
    // binding exists, so no partly filled instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
