/*
 * Inflates a layout resource and resolves thirteen required child views by id into public final
 * fields. These are two Buttons, a TextView, five TextInputLayouts, and five editing widgets split
 * across TextInputEditText, MoneyEditText and MoneyEditTextGeneral. inflate creates and optionally
 * attaches the tree, and bind then looks up each id in a fixed order, casts the root to
 * LinearLayout and passes everything to the private constructor. If a lookup returns null, bind
 * stops at once and throws a NullPointerException naming that resource id, so no partly filled
 * instance can exist.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

public final class PopupwinNewUomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newUOMPopUpWinCancelBtn;

  /**
   * Cost, minimum price and price all use MoneyEditTextGeneral, while the rate field uses
   * MoneyEditText; bind assigns each lookup into these declared types, so a layout widget of a
   * different class fails with ClassCastException.
   */
  @NonNull
  public final MoneyEditTextGeneral newUOMPopUpWinCostEditTextField;

  @NonNull
  public final TextInputLayout newUOMPopUpWinCostTextField;

  @NonNull
  public final Button newUOMPopUpWinCreateBtn;

  @NonNull
  public final MoneyEditTextGeneral newUOMPopUpWinMinPriceEditTextField;

  @NonNull
  public final TextInputLayout newUOMPopUpWinMinPriceTextField;

  @NonNull
  public final MoneyEditTextGeneral newUOMPopUpWinPriceEditTextField;

  @NonNull
  public final TextInputLayout newUOMPopUpWinPriceTextField;

  @NonNull
  public final TextView newUOMPopUpWinTitle;

  /**
   * The only plain TextInputEditText among the five editing widgets; the other four are project
   * money fields.
   */
  @NonNull
  public final TextInputEditText newUOMPopUpWinUOMEditTextField;

  @NonNull
  public final MoneyEditText newUOMPopUpWinUOMRateEditTextField;

  @NonNull
  public final TextInputLayout newUOMPopUpWinUOMRateTextField;

  @NonNull
  public final TextInputLayout newUOMPopUpWinUOMTextField;

  /**
   * Private, so bind is the single way to build an instance; each argument has already passed
   * bind's null check, making all thirteen fields non-null.
   */
  private PopupwinNewUomBinding(@NonNull LinearLayout rootView,
      @NonNull Button newUOMPopUpWinCancelBtn,
      @NonNull MoneyEditTextGeneral newUOMPopUpWinCostEditTextField,
      @NonNull TextInputLayout newUOMPopUpWinCostTextField,
      @NonNull Button newUOMPopUpWinCreateBtn,
      @NonNull MoneyEditTextGeneral newUOMPopUpWinMinPriceEditTextField,
      @NonNull TextInputLayout newUOMPopUpWinMinPriceTextField,
      @NonNull MoneyEditTextGeneral newUOMPopUpWinPriceEditTextField,
      @NonNull TextInputLayout newUOMPopUpWinPriceTextField, @NonNull TextView newUOMPopUpWinTitle,
      @NonNull TextInputEditText newUOMPopUpWinUOMEditTextField,
      @NonNull MoneyEditText newUOMPopUpWinUOMRateEditTextField,
      @NonNull TextInputLayout newUOMPopUpWinUOMRateTextField,
      @NonNull TextInputLayout newUOMPopUpWinUOMTextField) {
    this.rootView = rootView;
    this.newUOMPopUpWinCancelBtn = newUOMPopUpWinCancelBtn;
    this.newUOMPopUpWinCostEditTextField = newUOMPopUpWinCostEditTextField;
    this.newUOMPopUpWinCostTextField = newUOMPopUpWinCostTextField;
    this.newUOMPopUpWinCreateBtn = newUOMPopUpWinCreateBtn;
    this.newUOMPopUpWinMinPriceEditTextField = newUOMPopUpWinMinPriceEditTextField;
    this.newUOMPopUpWinMinPriceTextField = newUOMPopUpWinMinPriceTextField;
    this.newUOMPopUpWinPriceEditTextField = newUOMPopUpWinPriceEditTextField;
    this.newUOMPopUpWinPriceTextField = newUOMPopUpWinPriceTextField;
    this.newUOMPopUpWinTitle = newUOMPopUpWinTitle;
    this.newUOMPopUpWinUOMEditTextField = newUOMPopUpWinUOMEditTextField;
    this.newUOMPopUpWinUOMRateEditTextField = newUOMPopUpWinUOMRateEditTextField;
    this.newUOMPopUpWinUOMRateTextField = newUOMPopUpWinUOMRateTextField;
    this.newUOMPopUpWinUOMTextField = newUOMPopUpWinUOMTextField;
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

  @NonNull
  public static PopupwinNewUomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinNewUomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout parameters here and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.popupwin_new_uom, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate passes false, so it
    // never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate; the view must be a LinearLayout holding all
   * thirteen ids, or a ClassCastException or NullPointerException results.
   */
  @NonNull
  public static PopupwinNewUomBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block and is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the id that was just
    // tried, which the code after the block reports.
    missingId: {
      // Only the first missing id in this order is reported: with both the create button and the
      // title absent, the create button is named because it is tried earlier.
      id = R.id.newUOMPopUpWin_cancelBtn;
      Button newUOMPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinCancelBtn == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_costEditTextField;
      MoneyEditTextGeneral newUOMPopUpWinCostEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinCostEditTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_costTextField;
      TextInputLayout newUOMPopUpWinCostTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinCostTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_createBtn;
      Button newUOMPopUpWinCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinCreateBtn == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_minPriceEditTextField;
      MoneyEditTextGeneral newUOMPopUpWinMinPriceEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinMinPriceEditTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_minPriceTextField;
      TextInputLayout newUOMPopUpWinMinPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinMinPriceTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_priceEditTextField;
      MoneyEditTextGeneral newUOMPopUpWinPriceEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinPriceEditTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_priceTextField;
      TextInputLayout newUOMPopUpWinPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinPriceTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_Title;
      TextView newUOMPopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinTitle == null) {
        break missingId;
      }

      // The UOM editor is looked up here, but its UOMTextField layout is looked up last, after the
      // rate pair; a missing layout is therefore reported only once the rate views are found.
      id = R.id.newUOMPopUpWin_UOMEditTextField;
      TextInputEditText newUOMPopUpWinUOMEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinUOMEditTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_UOMRateEditTextField;
      MoneyEditText newUOMPopUpWinUOMRateEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinUOMRateEditTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_UOMRateTextField;
      TextInputLayout newUOMPopUpWinUOMRateTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinUOMRateTextField == null) {
        break missingId;
      }

      id = R.id.newUOMPopUpWin_UOMTextField;
      TextInputLayout newUOMPopUpWinUOMTextField = ViewBindings.findChildViewById(rootView, id);
      if (newUOMPopUpWinUOMTextField == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds, so a non-LinearLayout root
      // gives ClassCastException rather than the missing-view error.
      return new PopupwinNewUomBinding((LinearLayout) rootView, newUOMPopUpWinCancelBtn,
          newUOMPopUpWinCostEditTextField, newUOMPopUpWinCostTextField, newUOMPopUpWinCreateBtn,
          newUOMPopUpWinMinPriceEditTextField, newUOMPopUpWinMinPriceTextField,
          newUOMPopUpWinPriceEditTextField, newUOMPopUpWinPriceTextField, newUOMPopUpWinTitle,
          newUOMPopUpWinUOMEditTextField, newUOMPopUpWinUOMRateEditTextField,
          newUOMPopUpWinUOMRateTextField, newUOMPopUpWinUOMTextField);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
