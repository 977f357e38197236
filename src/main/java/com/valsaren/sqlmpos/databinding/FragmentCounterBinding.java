/*
 * Gives typed references to the views of the fragment_counter layout so callers skip per-view id
 * lookups. inflate builds the layout from R.layout.fragment_counter, adds it to a parent only when
 * asked, and passes the new root to bind. bind can also be called directly on a view the caller
 * already has. bind looks up each required child by id and stops at the first one missing with a
 * NullPointerException naming it. Only when all are found does it call the private constructor,
 * which stores them in final fields that getRoot and callers read.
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
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Only bind can create an instance, since the constructor is private, so each set of fields comes
 * from one lookup pass over one root view.
 */
public final class FragmentCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button CounterDatePickFromButton;

  @NonNull
  public final Button CounterDatePickToButton;

  @NonNull
  public final LinearLayout CounterDatePickerButtonBox;

  @NonNull
  public final LinearLayout CounterListBox;

  @NonNull
  public final LinearLayout CounterQueryBox;

  @NonNull
  public final LinearLayout CounterSearchBox;

  @NonNull
  public final ImageButton DateButton;

  @NonNull
  public final LinearLayout HomeBox;

  @NonNull
  public final ImageButton SearchButton;

  @NonNull
  public final TextView ShowListEmptyInfoText;

  @NonNull
  public final FastScrollRecyclerView SingleBillRecyclerView;

  @NonNull
  public final FloatingActionButton addNewBill;

  @NonNull
  public final FloatingActionButton addNewBillCalculatorModeBtn;

  @NonNull
  public final TabLayout counterTabLayout;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final SearchView searchProduct;

  @NonNull
  public final TextView textView;

  /**
   * Only copies its arguments into fields; every null check for the required views happens in bind
   * before this runs.
   */
  private FragmentCounterBinding(@NonNull FrameLayout rootView,
      @NonNull Button CounterDatePickFromButton, @NonNull Button CounterDatePickToButton,
      @NonNull LinearLayout CounterDatePickerButtonBox, @NonNull LinearLayout CounterListBox,
      @NonNull LinearLayout CounterQueryBox, @NonNull LinearLayout CounterSearchBox,
      @NonNull ImageButton DateButton, @NonNull LinearLayout HomeBox,
      @NonNull ImageButton SearchButton, @NonNull TextView ShowListEmptyInfoText,
      @NonNull FastScrollRecyclerView SingleBillRecyclerView,
      @NonNull FloatingActionButton addNewBill,
      @NonNull FloatingActionButton addNewBillCalculatorModeBtn,
      @NonNull TabLayout counterTabLayout, @NonNull FrameLayout parentLayout,
      @NonNull SearchView searchProduct, @NonNull TextView textView) {
    this.rootView = rootView;
    this.CounterDatePickFromButton = CounterDatePickFromButton;
    this.CounterDatePickToButton = CounterDatePickToButton;
    this.CounterDatePickerButtonBox = CounterDatePickerButtonBox;
    this.CounterListBox = CounterListBox;
    this.CounterQueryBox = CounterQueryBox;
    this.CounterSearchBox = CounterSearchBox;
    this.DateButton = DateButton;
    this.HomeBox = HomeBox;
    this.SearchButton = SearchButton;
    this.ShowListEmptyInfoText = ShowListEmptyInfoText;
    this.SingleBillRecyclerView = SingleBillRecyclerView;
    this.addNewBill = addNewBill;
    this.addNewBillCalculatorModeBtn = addNewBillCalculatorModeBtn;
    this.counterTabLayout = counterTabLayout;
    this.parentLayout = parentLayout;
    this.searchProduct = searchProduct;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static FragmentCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters that suit it, while false
    // leaves attaching to the flag checked below.
    View root = inflater.inflate(R.layout.fragment_counter, parent, false);
    // parent must be non-null whenever attachToParent is true, as it is used here without a check;
    // if bind then fails, root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries the expected ids, not only one made by inflate.
   */
  @NonNull
  public static FragmentCounterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both addNewBill and textView were missing,
      // addNewBill is checked first and is the one named in the exception.
      id = R.id.CounterDatePickFromButton;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when none holds the id.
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

      id = R.id.CounterListBox;
      LinearLayout CounterListBox = ViewBindings.findChildViewById(rootView, id);
      if (CounterListBox == null) {
        break missingId;
      }

      id = R.id.CounterQueryBox;
      LinearLayout CounterQueryBox = ViewBindings.findChildViewById(rootView, id);
      if (CounterQueryBox == null) {
        break missingId;
      }

      id = R.id.CounterSearchBox;
      LinearLayout CounterSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (CounterSearchBox == null) {
        break missingId;
      }

      id = R.id.DateButton;
      ImageButton DateButton = ViewBindings.findChildViewById(rootView, id);
      if (DateButton == null) {
        break missingId;
      }

      id = R.id.HomeBox;
      LinearLayout HomeBox = ViewBindings.findChildViewById(rootView, id);
      if (HomeBox == null) {
        break missingId;
      }

      id = R.id.SearchButton;
      ImageButton SearchButton = ViewBindings.findChildViewById(rootView, id);
      if (SearchButton == null) {
        break missingId;
      }

      id = R.id.ShowListEmptyInfoText;
      TextView ShowListEmptyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ShowListEmptyInfoText == null) {
        break missingId;
      }

      id = R.id.SingleBillRecyclerView;
      FastScrollRecyclerView SingleBillRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SingleBillRecyclerView == null) {
        break missingId;
      }

      id = R.id.addNewBill;
      FloatingActionButton addNewBill = ViewBindings.findChildViewById(rootView, id);
      if (addNewBill == null) {
        break missingId;
      }

      id = R.id.addNewBillCalculatorModeBtn;
      FloatingActionButton addNewBillCalculatorModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewBillCalculatorModeBtn == null) {
        break missingId;
      }

      id = R.id.counter_TabLayout;
      TabLayout counterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterTabLayout == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because the lookups above never return rootView
      // itself; the cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.search_product;
      SearchView searchProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchProduct == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every @NonNull field holds a real
      // view; rootView is passed twice, as the root and as parentLayout.
      return new FragmentCounterBinding((FrameLayout) rootView, CounterDatePickFromButton,
          CounterDatePickToButton, CounterDatePickerButtonBox, CounterListBox, CounterQueryBox,
          CounterSearchBox, DateButton, HomeBox, SearchButton, ShowListEmptyInfoText,
          SingleBillRecyclerView, addNewBill, addNewBillCalculatorModeBtn, counterTabLayout,
          parentLayout, searchProduct, textView);
    }
    // Turns the numeric id into its full resource name, such as com.valsaren.sqlmpos:id/textView,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a missing required view always ends the method
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
