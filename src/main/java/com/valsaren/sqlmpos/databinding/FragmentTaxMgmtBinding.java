/*
 * Binds the seven views of the tax list layout to final typed fields in one pass. The flow matches
 * the detail binding: inflate builds the tree from R.layout.fragment_tax_mgmt, and bind looks up
 * each required id in order. Only when all are found does bind call the private constructor, so
 * fields are never null. A missing id ends in a NullPointerException naming the first one not
 * found.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

/**
 * Instances come only from bind because the constructor is private, and getRoot always returns the
 * FrameLayout captured there.
 */
public final class FragmentTaxMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView taxMgmtActiveIcon;

  @NonNull
  public final Button taxMgmtAddTaxBtn;

  @NonNull
  public final TextView taxMgmtEmptyText;

  @NonNull
  public final ImageView taxMgmtInactiveIcon;

  @NonNull
  public final LinearLayout taxMgmtLinearLayout;

  /**
   * Required like every other view here. A layout without this list fails in bind even if the list
   * is never used.
   */
  @NonNull
  public final RecyclerView taxMgmtRecyclerView;

  @NonNull
  public final TextView taxMgmtTaxTitle;

  private FragmentTaxMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView taxMgmtActiveIcon, @NonNull Button taxMgmtAddTaxBtn,
      @NonNull TextView taxMgmtEmptyText, @NonNull ImageView taxMgmtInactiveIcon,
      @NonNull LinearLayout taxMgmtLinearLayout, @NonNull RecyclerView taxMgmtRecyclerView,
      @NonNull TextView taxMgmtTaxTitle) {
    this.rootView = rootView;
    this.taxMgmtActiveIcon = taxMgmtActiveIcon;
    this.taxMgmtAddTaxBtn = taxMgmtAddTaxBtn;
    this.taxMgmtEmptyText = taxMgmtEmptyText;
    this.taxMgmtInactiveIcon = taxMgmtInactiveIcon;
    this.taxMgmtLinearLayout = taxMgmtLinearLayout;
    this.taxMgmtRecyclerView = taxMgmtRecyclerView;
    this.taxMgmtTaxTitle = taxMgmtTaxTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; a non-null parent still provides layout
    // params. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tax_mgmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxMgmtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id holding its resource id; only full success reaches the
    // return. Example: if taxMgmt_recyclerView is absent, five lookups succeed first, id ends as
    // R.id.taxMgmt_recyclerView, and taxMgmt_taxTitle is never looked up.
    missingId: {
      id = R.id.taxMgmt_activeIcon;
      ImageView taxMgmtActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxMgmtActiveIcon == null) {
        break missingId;
      }

      id = R.id.taxMgmt_addTaxBtn;
      Button taxMgmtAddTaxBtn = ViewBindings.findChildViewById(rootView, id);
      if (taxMgmtAddTaxBtn == null) {
        break missingId;
      }

      id = R.id.taxMgmt_emptyText;
      TextView taxMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (taxMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.taxMgmt_inactiveIcon;
      ImageView taxMgmtInactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxMgmtInactiveIcon == null) {
        break missingId;
      }

      id = R.id.taxMgmt_LinearLayout;
      LinearLayout taxMgmtLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxMgmtLinearLayout == null) {
        break missingId;
      }

      id = R.id.taxMgmt_recyclerView;
      RecyclerView taxMgmtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxMgmtRecyclerView == null) {
        break missingId;
      }

      id = R.id.taxMgmt_taxTitle;
      TextView taxMgmtTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxMgmtTaxTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, after every
      // lookup has passed.
      return new FragmentTaxMgmtBinding((FrameLayout) rootView, taxMgmtActiveIcon, taxMgmtAddTaxBtn,
          taxMgmtEmptyText, taxMgmtInactiveIcon, taxMgmtLinearLayout, taxMgmtRecyclerView,
          taxMgmtTaxTitle);
    }
    // Turns the failing id into its resource name so the message names the missing view. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
