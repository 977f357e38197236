/*
 * Connects the fragment_stock_group_detail layout to typed fields for its three buttons, two
 * text-input containers and one text view. Both inflate overloads end in bind, which resolves each
 * of the six children by id under the root and builds the instance through the private
 * constructor. If any child is missing, bind throws with that child's resource name instead of
 * returning. The root must be a FrameLayout, because bind casts it without checking.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentStockGroupDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button StockGroupDetailCancelButton;

  /**
   * Only the TextInputLayout container is held here; any editable field inside it is not bound by
   * this class and has to be reached through this view.
   */
  @NonNull
  public final TextInputLayout StockGroupDetailCostingMethodTextField;

  @NonNull
  public final Button StockGroupDetailDeleteStockGroupBtn;

  @NonNull
  public final TextInputLayout StockGroupDetailDescriptionTextField;

  @NonNull
  public final Button StockGroupDetailSaveButton;

  @NonNull
  public final TextView StockGroupDetailStockGroup;

  /**
   * Parameters arrive in the same order bind looks the views up, and each one was checked for null
   * before this call.
   */
  private FragmentStockGroupDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Button StockGroupDetailCancelButton,
      @NonNull TextInputLayout StockGroupDetailCostingMethodTextField,
      @NonNull Button StockGroupDetailDeleteStockGroupBtn,
      @NonNull TextInputLayout StockGroupDetailDescriptionTextField,
      @NonNull Button StockGroupDetailSaveButton, @NonNull TextView StockGroupDetailStockGroup) {
    this.rootView = rootView;
    this.StockGroupDetailCancelButton = StockGroupDetailCancelButton;
    this.StockGroupDetailCostingMethodTextField = StockGroupDetailCostingMethodTextField;
    this.StockGroupDetailDeleteStockGroupBtn = StockGroupDetailDeleteStockGroupBtn;
    this.StockGroupDetailDescriptionTextField = StockGroupDetailDescriptionTextField;
    this.StockGroupDetailSaveButton = StockGroupDetailSaveButton;
    this.StockGroupDetailStockGroup = StockGroupDetailStockGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params, but leaves attaching to
    // the step below.
    View root = inflater.inflate(R.layout.fragment_stock_group_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null, since addView
      // is called on it.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStockGroupDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id names it in the error.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call, with id left on
    // the view that was not found.
    missingId: {
      id = R.id.StockGroupDetail_cancelButton;
      Button StockGroupDetailCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (StockGroupDetailCancelButton == null) {
        break missingId;
      }

      // A view at this id that is not a TextInputLayout fails with a ClassCastException when
      // assigned to this typed local, not with the missing-view error.
      id = R.id.StockGroupDetail_costingMethodTextField;
      TextInputLayout StockGroupDetailCostingMethodTextField = ViewBindings.findChildViewById(rootView, id);
      if (StockGroupDetailCostingMethodTextField == null) {
        break missingId;
      }

      id = R.id.StockGroupDetail_deleteStockGroupBtn;
      Button StockGroupDetailDeleteStockGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (StockGroupDetailDeleteStockGroupBtn == null) {
        break missingId;
      }

      id = R.id.StockGroupDetail_descriptionTextField;
      TextInputLayout StockGroupDetailDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (StockGroupDetailDescriptionTextField == null) {
        break missingId;
      }

      id = R.id.StockGroupDetail_saveButton;
      Button StockGroupDetailSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (StockGroupDetailSaveButton == null) {
        break missingId;
      }

      id = R.id.StockGroupDetail_stockGroup;
      TextView StockGroupDetailStockGroup = ViewBindings.findChildViewById(rootView, id);
      if (StockGroupDetailStockGroup == null) {
        break missingId;
      }

      // The unchecked FrameLayout cast means a root of any other type throws here, even after all
      // six children are found.
      return new FragmentStockGroupDetailBinding((FrameLayout) rootView,
          StockGroupDetailCancelButton, StockGroupDetailCostingMethodTextField,
          StockGroupDetailDeleteStockGroupBtn, StockGroupDetailDescriptionTextField,
          StockGroupDetailSaveButton, StockGroupDetailStockGroup);
    }
    // The resource name of the last id tried is looked up only on this failure path, so the
    // message shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
