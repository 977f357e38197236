/*
 * Gives typed access to the views of the fragment_counter_list layout. inflate builds the layout,
 * adds it to a parent only when asked, and passes the root to bind; bind looks up each child by id
 * and builds the binding through the private constructor. Six of the views are required, and a
 * missing one ends bind with a NullPointerException naming its id. counterListFragmentContainer is
 * optional and simply stays null when absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentCounterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button CounterDatePickFromButton;

  @NonNull
  public final Button CounterDatePickToButton;

  @NonNull
  public final LinearLayout CounterDatePickerButtonBox;

  @NonNull
  public final TextView ShowListEmptyInfoText;

  /**
   * Null when the bound view has no child with the counterList_fragmentContainer id; unlike the
   * other fields, callers must check it before use.
   */
  @Nullable
  public final FrameLayout counterListFragmentContainer;

  @NonNull
  public final RecyclerView counterListRecyclerview;

  @NonNull
  public final TextView textView;

  private FragmentCounterListBinding(@NonNull FrameLayout rootView,
      @NonNull Button CounterDatePickFromButton, @NonNull Button CounterDatePickToButton,
      @NonNull LinearLayout CounterDatePickerButtonBox, @NonNull TextView ShowListEmptyInfoText,
      @Nullable FrameLayout counterListFragmentContainer,
      @NonNull RecyclerView counterListRecyclerview, @NonNull TextView textView) {
    this.rootView = rootView;
    this.CounterDatePickFromButton = CounterDatePickFromButton;
    this.CounterDatePickToButton = CounterDatePickToButton;
    this.CounterDatePickerButtonBox = CounterDatePickerButtonBox;
    this.ShowListEmptyInfoText = ShowListEmptyInfoText;
    this.counterListFragmentContainer = counterListFragmentContainer;
    this.counterListRecyclerview = counterListRecyclerview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand below, so parent, if given, only shapes the root's layout
    // parameters here; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_counter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first missing required id is the one reported.
      id = R.id.CounterDatePickFromButton;
      Button CounterDatePickFromButton = ViewBindings.findChildViewById(rootView, id);
      if (CounterDatePickFromButton == null) {
        break missingId;
      }

      id = R.id.CounterDatePickToButton;
      Button CounterDatePickToButton = ViewBindings.findChildViewById(rootView, id);
      if (CounterDatePickToButton == null) {
        break missingId;
      }

      id = R.id.CounterDatePickerButtonBox;
      LinearLayout CounterDatePickerButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (CounterDatePickerButtonBox == null) {
        break missingId;
      }

      id = R.id.ShowListEmptyInfoText;
      TextView ShowListEmptyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ShowListEmptyInfoText == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      FrameLayout counterListFragmentContainer = ViewBindings.findChildViewById(rootView,
          R.id.counterList_fragmentContainer);

      // id must be set again here because the optional lookup above does not touch it; if this
      // view were missing, counterList_recyclerview, not ShowListEmptyInfoText, would be named in
      // the exception.
      id = R.id.counterList_recyclerview;
      RecyclerView counterListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (counterListRecyclerview == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached when all six required lookups succeed, while the optional container may still be
      // null; the cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentCounterListBinding((FrameLayout) rootView, CounterDatePickFromButton,
          CounterDatePickToButton, CounterDatePickerButtonBox, ShowListEmptyInfoText,
          counterListFragmentContainer, counterListRecyclerview, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id back into its package:type/name form so the message
    // identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
