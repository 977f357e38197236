/*
 * Holds typed references to the views of the single_counter layout so a counter row can be filled
 * in without repeated id lookups. inflate builds the layout from R.layout.single_counter, attaches
 * it to a parent if asked, and hands the root to bind. bind finds all fourteen child views by id
 * and throws a NullPointerException naming the first one it cannot find. The constructor is
 * private, so bind is the only way an instance is made, and every public field is non-null once it
 * returns. getRoot gives back the ConstraintLayout that the lookups searched beneath.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.SwipeLayout;

public final class SingleCounterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is also the
   * view under which every child lookup in bind searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterListClosedCashier;

  @NonNull
  public final TextView counterListClosedDatetime;

  @NonNull
  public final TextView counterListClosedStatus;

  @NonNull
  public final TextView counterListCounterDate;

  @NonNull
  public final TextView counterListDuration;

  @NonNull
  public final TextView counterListOpenCashier;

  @NonNull
  public final TextView counterListOpenDatetime;

  @NonNull
  public final TextView counterListOpenStatus;

  @NonNull
  public final TextView counterListTitleClosedDatetime;

  @NonNull
  public final TextView counterListTitleDuration;

  @NonNull
  public final TextView counterListTitleOpenDatetime;

  @NonNull
  public final CardView dragItem;

  @NonNull
  public final LinearLayout rightView;

  /**
   * Typed as the app's SwipeLayout, so the view at id swipe_layout must be of that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private SingleCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterListClosedCashier, @NonNull TextView counterListClosedDatetime,
      @NonNull TextView counterListClosedStatus, @NonNull TextView counterListCounterDate,
      @NonNull TextView counterListDuration, @NonNull TextView counterListOpenCashier,
      @NonNull TextView counterListOpenDatetime, @NonNull TextView counterListOpenStatus,
      @NonNull TextView counterListTitleClosedDatetime,
      @NonNull TextView counterListTitleDuration,
      @NonNull TextView counterListTitleOpenDatetime, @NonNull CardView dragItem,
      @NonNull LinearLayout rightView, @NonNull SwipeLayout swipeLayout) {
    // Only bind calls this, and only after every lookup succeeded, so none of these arguments is
    // null.
    this.rootView = rootView;
    this.counterListClosedCashier = counterListClosedCashier;
    this.counterListClosedDatetime = counterListClosedDatetime;
    this.counterListClosedStatus = counterListClosedStatus;
    this.counterListCounterDate = counterListCounterDate;
    this.counterListDuration = counterListDuration;
    this.counterListOpenCashier = counterListOpenCashier;
    this.counterListOpenDatetime = counterListOpenDatetime;
    this.counterListOpenStatus = counterListOpenStatus;
    this.counterListTitleClosedDatetime = counterListTitleClosedDatetime;
    this.counterListTitleDuration = counterListTitleDuration;
    this.counterListTitleOpenDatetime = counterListTitleOpenDatetime;
    this.dragItem = dragItem;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container; use the
    // three-argument form when the row goes into a list or another ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build the root's layout params from
    // parent without attaching it; attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.single_counter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView on a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCounterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried; reaching the return inside means all fourteen views were found.
    missingId: {
      id = R.id.counterList_ClosedCashier;
      TextView counterListClosedCashier = ViewBindings.findChildViewById(rootView, id);
      if (counterListClosedCashier == null) {
        break missingId;
      }

      id = R.id.counterList_ClosedDatetime;
      TextView counterListClosedDatetime = ViewBindings.findChildViewById(rootView, id);
      if (counterListClosedDatetime == null) {
        break missingId;
      }

      id = R.id.counterList_ClosedStatus;
      TextView counterListClosedStatus = ViewBindings.findChildViewById(rootView, id);
      if (counterListClosedStatus == null) {
        break missingId;
      }

      id = R.id.counterList_counterDate;
      TextView counterListCounterDate = ViewBindings.findChildViewById(rootView, id);
      if (counterListCounterDate == null) {
        break missingId;
      }

      id = R.id.counterList_Duration;
      TextView counterListDuration = ViewBindings.findChildViewById(rootView, id);
      if (counterListDuration == null) {
        break missingId;
      }

      id = R.id.counterList_OpenCashier;
      TextView counterListOpenCashier = ViewBindings.findChildViewById(rootView, id);
      if (counterListOpenCashier == null) {
        break missingId;
      }

      id = R.id.counterList_OpenDatetime;
      TextView counterListOpenDatetime = ViewBindings.findChildViewById(rootView, id);
      if (counterListOpenDatetime == null) {
        break missingId;
      }

      id = R.id.counterList_OpenStatus;
      TextView counterListOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (counterListOpenStatus == null) {
        break missingId;
      }

      id = R.id.counterList_TitleClosedDatetime;
      TextView counterListTitleClosedDatetime = ViewBindings.findChildViewById(rootView, id);
      if (counterListTitleClosedDatetime == null) {
        break missingId;
      }

      id = R.id.counterList_TitleDuration;
      TextView counterListTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (counterListTitleDuration == null) {
        break missingId;
      }

      id = R.id.counterList_TitleOpenDatetime;
      TextView counterListTitleOpenDatetime = ViewBindings.findChildViewById(rootView, id);
      if (counterListTitleOpenDatetime == null) {
        break missingId;
      }

      id = R.id.drag_item;
      CardView dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Last lookup: if only swipe_layout is absent, the block is left with id set to
      // R.id.swipe_layout, and the message below names that view.
      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all child lookups have succeeded.
      return new SingleCounterBinding((ConstraintLayout) rootView, counterListClosedCashier,
          counterListClosedDatetime, counterListClosedStatus, counterListCounterDate,
          counterListDuration, counterListOpenCashier, counterListOpenDatetime,
          counterListOpenStatus, counterListTitleClosedDatetime, counterListTitleDuration,
          counterListTitleOpenDatetime, dragItem, rightView, swipeLayout);
    }
    // Turns the numeric id into its full resource name, so a missing drag_item gives a message
    // ending in ":id/drag_item" that names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
