/*
 * Inflates the fragment_e_invoice_list layout and resolves six of its child views (a LinearLayout,
 * two Buttons, a TextView, an ImageButton and a FastScrollRecyclerView) into public final fields,
 * with the root as a FrameLayout. The inflate overloads feed bind, which checks each ID in order
 * and builds the object only when every child is found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Instances are immutable holders that only bind creates, so every view field is non-null once an
 * instance exists.
 */
public final class FragmentEInvoiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout eInvoiceListButtonBox;

  @NonNull
  public final Button eInvoiceListDatePickFromButton;

  @NonNull
  public final Button eInvoiceListDatePickToButton;

  @NonNull
  public final TextView eInvoiceListEmptyText;

  @NonNull
  public final ImageButton eInvoiceListFilterButton;

  @NonNull
  public final FastScrollRecyclerView eInvoiceListRecyclerview;

  /**
   * Parameters are positional and must match the argument order in bind, which looks the views up
   * in this same sequence.
   */
  private FragmentEInvoiceListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout eInvoiceListButtonBox,
      @NonNull Button eInvoiceListDatePickFromButton, @NonNull Button eInvoiceListDatePickToButton,
      @NonNull TextView eInvoiceListEmptyText, @NonNull ImageButton eInvoiceListFilterButton,
      @NonNull FastScrollRecyclerView eInvoiceListRecyclerview) {
    this.rootView = rootView;
    this.eInvoiceListButtonBox = eInvoiceListButtonBox;
    this.eInvoiceListDatePickFromButton = eInvoiceListDatePickFromButton;
    this.eInvoiceListDatePickToButton = eInvoiceListDatePickToButton;
    this.eInvoiceListEmptyText = eInvoiceListEmptyText;
    this.eInvoiceListFilterButton = eInvoiceListFilterButton;
    this.eInvoiceListRecyclerview = eInvoiceListRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here. The attach step is done by addView so that inflate
    // returns the layout root. attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_e_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEInvoiceListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Unlike the other IDs, this one has no underscore after the eInvoiceList prefix. A mismatch
      // between the layout and R.id shows up as this lookup failing first, since nothing else has
      // been checked yet.
      id = R.id.eInvoiceListButtonBox;
      LinearLayout eInvoiceListButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceListButtonBox == null) {
        break missingId;
      }

      id = R.id.eInvoiceList_DatePickFromButton;
      Button eInvoiceListDatePickFromButton = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceListDatePickFromButton == null) {
        break missingId;
      }

      id = R.id.eInvoiceList_DatePickToButton;
      Button eInvoiceListDatePickToButton = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceListDatePickToButton == null) {
        break missingId;
      }

      id = R.id.eInvoiceList_emptyText;
      TextView eInvoiceListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceListEmptyText == null) {
        break missingId;
      }

      id = R.id.eInvoiceList_filterButton;
      ImageButton eInvoiceListFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceListFilterButton == null) {
        break missingId;
      }

      id = R.id.eInvoiceList_recyclerview;
      FastScrollRecyclerView eInvoiceListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceListRecyclerview == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. Another root type throws ClassCastException here
      // even when all six children were found.
      return new FragmentEInvoiceListBinding((FrameLayout) rootView, eInvoiceListButtonBox,
          eInvoiceListDatePickFromButton, eInvoiceListDatePickToButton, eInvoiceListEmptyText,
          eInvoiceListFilterButton, eInvoiceListRecyclerview);
    }
    // id still holds the ID that failed, reported as
    // "com.valsaren.sqlmpos:id/eInvoiceList_emptyText" or similar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
