/*
 * Binds six child views of the fragment_template_list_mgmt layout, two Buttons, a LinearLayout, a
 * TextView, a FastScrollRecyclerView and a SearchView, beneath a FrameLayout root, to typed final
 * fields. Either inflate overload builds the tree and passes its root to bind, which can also be
 * called on a tree inflated elsewhere. bind searches each ID in a fixed order and throws at the
 * first one that is absent, so a constructed instance never holds a null field.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentTemplateListMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button templateListMgmtAddNewTemplate;

  @NonNull
  public final LinearLayout templateListMgmtBtnLinearLayout;

  @NonNull
  public final TextView templateListMgmtEmptyText;

  @NonNull
  public final FastScrollRecyclerView templateListMgmtRecyclerView;

  @NonNull
  public final Button templateListMgmtScanBarcodeBtn;

  @NonNull
  public final SearchView templateListMgmtSearchView;

  /**
   * Private; bind is the only caller, and it has already rejected every null view.
   */
  private FragmentTemplateListMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button templateListMgmtAddNewTemplate,
      @NonNull LinearLayout templateListMgmtBtnLinearLayout,
      @NonNull TextView templateListMgmtEmptyText,
      @NonNull FastScrollRecyclerView templateListMgmtRecyclerView,
      @NonNull Button templateListMgmtScanBarcodeBtn,
      @NonNull SearchView templateListMgmtSearchView) {
    this.rootView = rootView;
    this.templateListMgmtAddNewTemplate = templateListMgmtAddNewTemplate;
    this.templateListMgmtBtnLinearLayout = templateListMgmtBtnLinearLayout;
    this.templateListMgmtEmptyText = templateListMgmtEmptyText;
    this.templateListMgmtRecyclerView = templateListMgmtRecyclerView;
    this.templateListMgmtScanBarcodeBtn = templateListMgmtScanBarcodeBtn;
    this.templateListMgmtSearchView = templateListMgmtSearchView;
  }

  /**
   * Returns the root that bind cast to FrameLayout, the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes stay unapplied until a caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentTemplateListMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   * When parent is present it also supplies layout params during inflation.
   */
  @NonNull
  public static FragmentTemplateListMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater returns the layout root that bind needs rather than parent.
    View root = inflater.inflate(R.layout.fragment_template_list_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; otherwise the cast at the end throws ClassCastException once
   * all six lookups have passed.
   */
  @NonNull
  public static FragmentTemplateListMgmtBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step leaves id naming the failed lookup and skips straight to the throw.
    missingId: {
      id = R.id.templateListMgmt_addNewTemplate;
      // The generic lookup casts on assignment, so a view with this ID but a different class
      // throws ClassCastException instead of returning null.
      Button templateListMgmtAddNewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (templateListMgmtAddNewTemplate == null) {
        break missingId;
      }

      id = R.id.templateListMgmt_btnLinearLayout;
      LinearLayout templateListMgmtBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateListMgmtBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.templateListMgmt_emptyText;
      TextView templateListMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (templateListMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.templateListMgmt_recyclerView;
      FastScrollRecyclerView templateListMgmtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateListMgmtRecyclerView == null) {
        break missingId;
      }

      id = R.id.templateListMgmt_scanBarcodeBtn;
      Button templateListMgmtScanBarcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (templateListMgmtScanBarcodeBtn == null) {
        break missingId;
      }

      // Earlier lookups win when several views are missing. For example, if scanBarcodeBtn and
      // searchView are both absent, the message names scanBarcodeBtn and searchView is never
      // searched.
      id = R.id.templateListMgmt_searchView;
      SearchView templateListMgmtSearchView = ViewBindings.findChildViewById(rootView, id);
      if (templateListMgmtSearchView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new FragmentTemplateListMgmtBinding((FrameLayout) rootView,
          templateListMgmtAddNewTemplate, templateListMgmtBtnLinearLayout,
          templateListMgmtEmptyText, templateListMgmtRecyclerView, templateListMgmtScanBarcodeBtn,
          templateListMgmtSearchView);
    }
    // Resolves the failing int ID to its package:type/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
