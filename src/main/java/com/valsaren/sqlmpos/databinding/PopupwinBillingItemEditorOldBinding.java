/*
 * Gives typed access to the views of the popupwin_billing_item_editor_old layout. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or hands an
 * existing view tree straight to bind. bind looks up twenty-three child views by id in a fixed
 * order, and only when every one is found does it call the private constructor, which stores them
 * in public final fields. getRoot then returns the outer LinearLayout, and no field changes after
 * construction, so a binding stays tied to the one view tree it was built from.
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

public final class PopupwinBillingItemEditorOldBinding implements ViewBinding {
  /**
   * Root of the tree, stored already cast to LinearLayout by bind; unlike the other fields it is
   * never looked up by id, it is the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null only because bind refuses to construct the binding unless the lookup for
   * BillItemEditor_cancelButton succeeded; the annotation itself checks nothing at run time, and
   * the same holds for every field below.
   */
  @NonNull
  public final Button BillItemEditorCancelButton;

  /**
   * This button has no counterpart in the org binding, so code written against one binding cannot
   * be switched to the other without dropping its use.
   */
  @NonNull
  public final Button BillItemEditorCheckStock;

  @NonNull
  public final TextView BillItemEditorDescription;

  /**
   * Looked up under its own id, separately from the TextInputLayout that follows; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final MoneyEditTextGeneral BillItemEditorDiscFixValue;

  @NonNull
  public final TextInputLayout BillItemEditorDiscFixValueField;

  /**
   * Typed as MoneyEditText, while the fixed-value and new-price inputs use MoneyEditTextGeneral,
   * so the two discount inputs do not share a type.
   */
  @NonNull
  public final MoneyEditText BillItemEditorDiscPercent;

  @NonNull
  public final TextInputLayout BillItemEditorDiscPercentField;

  /**
   * The group and its three radio buttons below are each resolved by their own id rather than the
   * buttons being read out of this group.
   */
  @NonNull
  public final RadioGroup BillItemEditorDiscRadio;

  @NonNull
  public final RadioButton BillItemEditorDiscRadioFixValue;

  @NonNull
  public final RadioButton BillItemEditorDiscRadioNoDisc;

  @NonNull
  public final RadioButton BillItemEditorDiscRadioPercent;

  @NonNull
  public final TextView BillItemEditorMinprice;

  /**
   * Same MoneyEditTextGeneral type as the fixed-value discount input, with its own TextInputLayout
   * field found by a separate id.
   */
  @NonNull
  public final MoneyEditTextGeneral BillItemEditorNewprice;

  @NonNull
  public final TextInputLayout BillItemEditorNewpriceTextField;

  @NonNull
  public final Button BillItemEditorOkButton;

  @NonNull
  public final TextView BillItemEditorOrgprice;

  @NonNull
  public final TextView BillItemEditorPercent;

  @NonNull
  public final TextView BillItemEditorProduct;

  @NonNull
  public final MoneyEditText BillItemEditorQuantity;

  @NonNull
  public final TextInputLayout BillItemEditorQuantityTextField;

  @NonNull
  public final Button BillItemEditorRemoveButton;

  @NonNull
  public final TextView BillItemEditorTitleOrgprice;

  @NonNull
  public final TextView BillItemEditorUOM;

  /**
   * Only bind calls this, and it stores each argument as given; since many parameters share a
   * type, the argument order in bind's call must match this list exactly, because swapping two
   * TextViews would still compile but wire the wrong views.
   */
  private PopupwinBillingItemEditorOldBinding(@NonNull LinearLayout rootView,
      @NonNull Button BillItemEditorCancelButton, @NonNull Button BillItemEditorCheckStock,
      @NonNull TextView BillItemEditorDescription,
      @NonNull MoneyEditTextGeneral BillItemEditorDiscFixValue,
      @NonNull TextInputLayout BillItemEditorDiscFixValueField,
      @NonNull MoneyEditText BillItemEditorDiscPercent,
      @NonNull TextInputLayout BillItemEditorDiscPercentField,
      @NonNull RadioGroup BillItemEditorDiscRadio,
      @NonNull RadioButton BillItemEditorDiscRadioFixValue,
      @NonNull RadioButton BillItemEditorDiscRadioNoDisc,
      @NonNull RadioButton BillItemEditorDiscRadioPercent, @NonNull TextView BillItemEditorMinprice,
      @NonNull MoneyEditTextGeneral BillItemEditorNewprice,
      @NonNull TextInputLayout BillItemEditorNewpriceTextField,
      @NonNull Button BillItemEditorOkButton, @NonNull TextView BillItemEditorOrgprice,
      @NonNull TextView BillItemEditorPercent, @NonNull TextView BillItemEditorProduct,
      @NonNull MoneyEditText BillItemEditorQuantity,
      @NonNull TextInputLayout BillItemEditorQuantityTextField,
      @NonNull Button BillItemEditorRemoveButton, @NonNull TextView BillItemEditorTitleOrgprice,
      @NonNull TextView BillItemEditorUOM) {
    this.rootView = rootView;
    this.BillItemEditorCancelButton = BillItemEditorCancelButton;
    this.BillItemEditorCheckStock = BillItemEditorCheckStock;
    this.BillItemEditorDescription = BillItemEditorDescription;
    this.BillItemEditorDiscFixValue = BillItemEditorDiscFixValue;
    this.BillItemEditorDiscFixValueField = BillItemEditorDiscFixValueField;
    this.BillItemEditorDiscPercent = BillItemEditorDiscPercent;
    this.BillItemEditorDiscPercentField = BillItemEditorDiscPercentField;
    this.BillItemEditorDiscRadio = BillItemEditorDiscRadio;
    this.BillItemEditorDiscRadioFixValue = BillItemEditorDiscRadioFixValue;
    this.BillItemEditorDiscRadioNoDisc = BillItemEditorDiscRadioNoDisc;
    this.BillItemEditorDiscRadioPercent = BillItemEditorDiscRadioPercent;
    this.BillItemEditorMinprice = BillItemEditorMinprice;
    this.BillItemEditorNewprice = BillItemEditorNewprice;
    this.BillItemEditorNewpriceTextField = BillItemEditorNewpriceTextField;
    this.BillItemEditorOkButton = BillItemEditorOkButton;
    this.BillItemEditorOrgprice = BillItemEditorOrgprice;
    this.BillItemEditorPercent = BillItemEditorPercent;
    this.BillItemEditorProduct = BillItemEditorProduct;
    this.BillItemEditorQuantity = BillItemEditorQuantity;
    this.BillItemEditorQuantityTextField = BillItemEditorQuantityTextField;
    this.BillItemEditorRemoveButton = BillItemEditorRemoveButton;
    this.BillItemEditorTitleOrgprice = BillItemEditorTitleOrgprice;
    this.BillItemEditorUOM = BillItemEditorUOM;
  }

  /**
   * Returns the very object passed to bind, so the binding and the inflated tree refer to the same
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the inflater has no container to build layout
   * params for the root from, and the returned tree stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static PopupwinBillingItemEditorOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the parent is dereferenced at the addView
   * call; with false the parent only informs inflation and is never modified.
   */
  @NonNull
  public static PopupwinBillingItemEditorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which is what bind must search from and cast.
    View root = inflater.inflate(R.layout.popupwin_billing_item_editor_old, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing the exception is
      // thrown with the root already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and the first one that fails ends the method, so a layout
   * missing several ids reports only the earliest in this order; rootView must also be a
   * LinearLayout, or the cast at the constructor call throws ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  public static PopupwinBillingItemEditorOldBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    // The only way out of this block other than the return is a break, so reaching the code after
    // it means some lookup failed; the label and the String declared later share the name
    // missingId without clashing because labels have their own namespace.
    missingId: {
      // If both the cancel and OK buttons were missing, id would still hold the cancel button's id
      // when the first break fires, so the message names the cancel button.
      id = R.id.BillItemEditor_cancelButton;
      Button BillItemEditorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorCancelButton == null) {
        break missingId;
      }

      // Required here even though the org layout has no view with this role; a layout without it
      // cannot be bound by this class.
      id = R.id.BillItemEditor_checkStock;
      Button BillItemEditorCheckStock = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorCheckStock == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_description;
      TextView BillItemEditorDescription = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDescription == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_DiscFixValue;
      MoneyEditTextGeneral BillItemEditorDiscFixValue = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscFixValue == null) {
        break missingId;
      }

      // Checked independently of BillItemEditor_DiscFixValue, so a layout that keeps the input but
      // drops this wrapper id still fails.
      id = R.id.BillItemEditor_DiscFixValueField;
      TextInputLayout BillItemEditorDiscFixValueField = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscFixValueField == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_DiscPercent;
      MoneyEditText BillItemEditorDiscPercent = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscPercent == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_DiscPercentField;
      TextInputLayout BillItemEditorDiscPercentField = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscPercentField == null) {
        break missingId;
      }

      // The group is required in its own right: a layout holding the three radio buttons without
      // this group id stops here before the buttons are checked.
      id = R.id.BillItemEditor_DiscRadio;
      RadioGroup BillItemEditorDiscRadio = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscRadio == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_DiscRadio_fixValue;
      RadioButton BillItemEditorDiscRadioFixValue = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscRadioFixValue == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_DiscRadio_noDisc;
      RadioButton BillItemEditorDiscRadioNoDisc = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscRadioNoDisc == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_DiscRadio_percent;
      RadioButton BillItemEditorDiscRadioPercent = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscRadioPercent == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_minprice;
      TextView BillItemEditorMinprice = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorMinprice == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_newprice;
      MoneyEditTextGeneral BillItemEditorNewprice = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorNewprice == null) {
        break missingId;
      }

      // Same pattern as the discount fields: the new-price input and this TextInputLayout are two
      // required lookups, and losing either one ends bind.
      id = R.id.BillItemEditor_newpriceTextField;
      TextInputLayout BillItemEditorNewpriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorNewpriceTextField == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_okButton;
      Button BillItemEditorOkButton = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorOkButton == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_orgprice;
      TextView BillItemEditorOrgprice = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorOrgprice == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_percent;
      TextView BillItemEditorPercent = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorPercent == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_product;
      TextView BillItemEditorProduct = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorProduct == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_quantity;
      MoneyEditText BillItemEditorQuantity = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorQuantity == null) {
        break missingId;
      }

      // The quantity input and this TextInputLayout are checked one after the other, so if both
      // are absent the message names the quantity input.
      id = R.id.BillItemEditor_quantityTextField;
      TextInputLayout BillItemEditorQuantityTextField = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorQuantityTextField == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_removeButton;
      Button BillItemEditorRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorRemoveButton == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_TitleOrgprice;
      TextView BillItemEditorTitleOrgprice = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorTitleOrgprice == null) {
        break missingId;
      }

      // Last lookup; once this passes, every local used in the constructor call is known to be
      // non-null.
      id = R.id.BillItemEditor_UOM;
      TextView BillItemEditorUOM = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorUOM == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list; the cast is unchecked until
      // here, so a non-LinearLayout root fails at this point rather than at a lookup.
      return new PopupwinBillingItemEditorOldBinding((LinearLayout) rootView,
          BillItemEditorCancelButton, BillItemEditorCheckStock, BillItemEditorDescription,
          BillItemEditorDiscFixValue, BillItemEditorDiscFixValueField, BillItemEditorDiscPercent,
          BillItemEditorDiscPercentField, BillItemEditorDiscRadio, BillItemEditorDiscRadioFixValue,
          BillItemEditorDiscRadioNoDisc, BillItemEditorDiscRadioPercent, BillItemEditorMinprice,
          BillItemEditorNewprice, BillItemEditorNewpriceTextField, BillItemEditorOkButton,
          BillItemEditorOrgprice, BillItemEditorPercent, BillItemEditorProduct,
          BillItemEditorQuantity, BillItemEditorQuantityTextField, BillItemEditorRemoveButton,
          BillItemEditorTitleOrgprice, BillItemEditorUOM);
    }
    // The message carries the full resource name, e.g.
    // com.valsaren.sqlmpos:id/BillItemEditor_okButton when the OK button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding, and
    // nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
