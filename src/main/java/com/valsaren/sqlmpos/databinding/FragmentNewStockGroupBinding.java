/*
 * Binds the fragment_new_stock_group layout to typed, final fields: inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by ID and either builds the
 * binding or throws, naming the first ID it could not find. A binding holds the root FrameLayout,
 * two buttons and three TextInputLayout fields, and keeps referring to the one view tree it was
 * built from.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentNewStockGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button newStockGroupCancelButton;

  @NonNull
  public final TextInputLayout newStockGroupCostingMethodTextField;

  @NonNull
  public final Button newStockGroupCreateButton;

  @NonNull
  public final TextInputLayout newStockGroupDescriptionTextField;

  @NonNull
  public final TextInputLayout newStockGroupStockGroupTextField;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists.
   */
  private FragmentNewStockGroupBinding(@NonNull FrameLayout rootView,
      @NonNull Button newStockGroupCancelButton,
      @NonNull TextInputLayout newStockGroupCostingMethodTextField,
      @NonNull Button newStockGroupCreateButton,
      @NonNull TextInputLayout newStockGroupDescriptionTextField,
      @NonNull TextInputLayout newStockGroupStockGroupTextField) {
    this.rootView = rootView;
    this.newStockGroupCancelButton = newStockGroupCancelButton;
    this.newStockGroupCostingMethodTextField = newStockGroupCostingMethodTextField;
    this.newStockGroupCreateButton = newStockGroupCreateButton;
    this.newStockGroupDescriptionTextField = newStockGroupDescriptionTextField;
    this.newStockGroupStockGroupTextField = newStockGroupStockGroupTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStockGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done by hand below, because inflating with attach set to true would return the parent
    // instead of the root that bind needs. attachToParent set to true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_new_stock_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStockGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the absent view. When several are absent, the first in this sequence is reported: a
    // layout lacking both buttons reports newStockGroup_cancelButton.
    missingId: {
      id = R.id.newStockGroup_cancelButton;
      Button newStockGroupCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (newStockGroupCancelButton == null) {
        break missingId;
      }

      id = R.id.newStockGroup_costingMethodTextField;
      TextInputLayout newStockGroupCostingMethodTextField = ViewBindings.findChildViewById(rootView, id);
      if (newStockGroupCostingMethodTextField == null) {
        break missingId;
      }

      id = R.id.newStockGroup_createButton;
      Button newStockGroupCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (newStockGroupCreateButton == null) {
        break missingId;
      }

      id = R.id.newStockGroup_descriptionTextField;
      TextInputLayout newStockGroupDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (newStockGroupDescriptionTextField == null) {
        break missingId;
      }

      id = R.id.newStockGroup_stockGroupTextField;
      TextInputLayout newStockGroupStockGroupTextField = ViewBindings.findChildViewById(rootView, id);
      if (newStockGroupStockGroupTextField == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentNewStockGroupBinding((FrameLayout) rootView, newStockGroupCancelButton,
          newStockGroupCostingMethodTextField, newStockGroupCreateButton,
          newStockGroupDescriptionTextField, newStockGroupStockGroupTextField);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // package:id/newStockGroup_createButton, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
