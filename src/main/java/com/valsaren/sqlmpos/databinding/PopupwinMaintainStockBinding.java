/*
 * Inflates a layout resource and resolves its twelve required child views by id into public final
 * fields, so callers reach the widgets through one object instead of repeated lookups. Control
 * runs from inflate to bind to the private constructor. inflate only creates and optionally
 * attaches the view tree. bind does every lookup and the cast of the root to LinearLayout, and the
 * constructor just stores what bind found. If any required id is absent under the root, no
 * instance is built and a NullPointerException names the first missing id in bind's lookup order.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

public final class PopupwinMaintainStockBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button maintainStockCancelButton;

  @NonNull
  public final RadioButton maintainStockInRadio;

  @NonNull
  public final RadioButton maintainStockOutRadio;

  /**
   * Declared as MoneyEditTextGeneral, while the quantity field uses MoneyEditText; bind assigns
   * each lookup into these declared types, so a layout widget of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final MoneyEditTextGeneral maintainStockPrice;

  @NonNull
  public final TextInputLayout maintainStockPriceTextField;

  @NonNull
  public final TextView maintainStockProduct;

  @NonNull
  public final MoneyEditText maintainStockQuantity;

  @NonNull
  public final TextInputLayout maintainStockQuantityTextField;

  @NonNull
  public final Button maintainStockSaveButton;

  @NonNull
  public final RadioButton maintainStockTotalPriceRadio;

  /**
   * The radio group is resolved as a view of its own, apart from the four radio buttons; bind does
   * not check which buttons sit inside it.
   */
  @NonNull
  public final RadioGroup maintainStockTypeRadioGroup;

  @NonNull
  public final RadioButton maintainStockUnitPriceRadio;

  /**
   * Reachable only through bind, which null-checks each argument first, so every field is non-null
   * once an instance exists.
   */
  private PopupwinMaintainStockBinding(@NonNull LinearLayout rootView,
      @NonNull Button maintainStockCancelButton, @NonNull RadioButton maintainStockInRadio,
      @NonNull RadioButton maintainStockOutRadio,
      @NonNull MoneyEditTextGeneral maintainStockPrice,
      @NonNull TextInputLayout maintainStockPriceTextField,
      @NonNull TextView maintainStockProduct, @NonNull MoneyEditText maintainStockQuantity,
      @NonNull TextInputLayout maintainStockQuantityTextField,
      @NonNull Button maintainStockSaveButton,
      @NonNull RadioButton maintainStockTotalPriceRadio,
      @NonNull RadioGroup maintainStockTypeRadioGroup, @NonNull RadioButton maintainStockUnitPriceRadio) {
    this.rootView = rootView;
    this.maintainStockCancelButton = maintainStockCancelButton;
    this.maintainStockInRadio = maintainStockInRadio;
    this.maintainStockOutRadio = maintainStockOutRadio;
    this.maintainStockPrice = maintainStockPrice;
    this.maintainStockPriceTextField = maintainStockPriceTextField;
    this.maintainStockProduct = maintainStockProduct;
    this.maintainStockQuantity = maintainStockQuantity;
    this.maintainStockQuantityTextField = maintainStockQuantityTextField;
    this.maintainStockSaveButton = maintainStockSaveButton;
    this.maintainStockTotalPriceRadio = maintainStockTotalPriceRadio;
    this.maintainStockTypeRadioGroup = maintainStockTypeRadioGroup;
    this.maintainStockUnitPriceRadio = maintainStockUnitPriceRadio;
  }

  /**
   * Returns the same LinearLayout on every call; callers place this view to show the bound
   * widgets.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout parameters of the layout's root element are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static PopupwinMaintainStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinMaintainStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so a non-null parent still
    // supplies layout parameters while the attach is done explicitly below.
    View root = inflater.inflate(R.layout.popupwin_maintain_stock, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate always passes false,
    // so this branch is skipped there.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is detected only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere; that view must be a LinearLayout and
   * contain all twelve ids, or a ClassCastException or NullPointerException results.
   */
  @NonNull
  public static PopupwinMaintainStockBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block and is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that was just tried.
    missingId: {
      // Lookup order decides what is reported: if both this button and the save button are absent,
      // only this id appears in the message.
      id = R.id.maintainStock_cancelButton;
      Button maintainStockCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockCancelButton == null) {
        break missingId;
      }

      id = R.id.maintainStock_InRadio;
      RadioButton maintainStockInRadio = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockInRadio == null) {
        break missingId;
      }

      id = R.id.maintainStock_OutRadio;
      RadioButton maintainStockOutRadio = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockOutRadio == null) {
        break missingId;
      }

      id = R.id.maintainStock_price;
      MoneyEditTextGeneral maintainStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockPrice == null) {
        break missingId;
      }

      id = R.id.maintainStock_priceTextField;
      TextInputLayout maintainStockPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockPriceTextField == null) {
        break missingId;
      }

      id = R.id.maintainStock_product;
      TextView maintainStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockProduct == null) {
        break missingId;
      }

      id = R.id.maintainStock_quantity;
      MoneyEditText maintainStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockQuantity == null) {
        break missingId;
      }

      id = R.id.maintainStock_quantityTextField;
      TextInputLayout maintainStockQuantityTextField = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockQuantityTextField == null) {
        break missingId;
      }

      id = R.id.maintainStock_saveButton;
      Button maintainStockSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockSaveButton == null) {
        break missingId;
      }

      id = R.id.maintainStock_TotalPriceRadio;
      RadioButton maintainStockTotalPriceRadio = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockTotalPriceRadio == null) {
        break missingId;
      }

      id = R.id.maintainStock_TypeRadioGroup;
      RadioGroup maintainStockTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.maintainStock_UnitPriceRadio;
      RadioButton maintainStockUnitPriceRadio = ViewBindings.findChildViewById(rootView, id);
      if (maintainStockUnitPriceRadio == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException only once every child was found.
      return new PopupwinMaintainStockBinding((LinearLayout) rootView, maintainStockCancelButton,
          maintainStockInRadio, maintainStockOutRadio, maintainStockPrice,
          maintainStockPriceTextField, maintainStockProduct, maintainStockQuantity,
          maintainStockQuantityTextField, maintainStockSaveButton, maintainStockTotalPriceRadio,
          maintainStockTypeRadioGroup, maintainStockUnitPriceRadio);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so callers of inflate and bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
