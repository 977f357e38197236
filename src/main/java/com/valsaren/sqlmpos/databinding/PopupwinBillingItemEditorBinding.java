/*
 * Holds typed references to every view of the billing item editor layout, so callers can reach
 * each control without their own id lookups. Callers get an instance from one of the two inflate
 * overloads, which build the view tree from the layout resource, or from bind when a tree already
 * exists; both inflate paths end in bind. bind looks up each required view by resource id in a
 * fixed order and passes them all to the private constructor, so an instance exists only when
 * every lookup succeeded. The references are final and set once, and getRoot exposes the top-level
 * LinearLayout.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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

/**
 * Carries view references and no behaviour of its own, so all view state lives in the view tree,
 * not in this object.
 */
public final class PopupwinBillingItemEditorBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is kept private and reached through getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BillItemEditorCancelButton;

  @NonNull
  public final Button BillItemEditorCheckStock;

  @NonNull
  public final Spinner BillItemEditorClassificationSpinner;

  @NonNull
  public final TextInputEditText BillItemEditorDescriptionEditText;

  @NonNull
  public final TextInputLayout BillItemEditorDescriptionTextField;

  /**
   * The fixed-value discount input is a MoneyEditTextGeneral while the percent discount input
   * below is a MoneyEditText. If either class changes in the layout, the field type here and the
   * lookup in bind must change with it.
   */
  @NonNull
  public final MoneyEditTextGeneral BillItemEditorDiscFixValue;

  @NonNull
  public final TextInputLayout BillItemEditorDiscFixValueField;

  @NonNull
  public final MoneyEditText BillItemEditorDiscPercent;

  @NonNull
  public final TextInputLayout BillItemEditorDiscPercentField;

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

  /**
   * Quantity uses the same MoneyEditText class as the percent discount. The declared type must
   * match the view class in the layout, or bind fails with ClassCastException instead of
   * returning.
   */
  @NonNull
  public final MoneyEditText BillItemEditorQuantity;

  @NonNull
  public final TextInputLayout BillItemEditorQuantityTextField;

  @NonNull
  public final Button BillItemEditorRefundOrSales;

  @NonNull
  public final TextInputEditText BillItemEditorRemarkEditText;

  @NonNull
  public final TextInputLayout BillItemEditorRemarkTextField;

  @NonNull
  public final Button BillItemEditorRemoveButton;

  @NonNull
  public final TextView BillItemEditorTitleOrgprice;

  @NonNull
  public final TextView BillItemEditorUOM;

  /**
   * Private, so the only way to get an instance is through bind, which supplies a non-null view
   * for every argument. The argument order must match the call in bind exactly, because many
   * neighbouring parameters share a type (Button, TextView, TextInputLayout), and a swap would
   * still compile.
   */
  private PopupwinBillingItemEditorBinding(@NonNull LinearLayout rootView,
      @NonNull Button BillItemEditorCancelButton, @NonNull Button BillItemEditorCheckStock,
      @NonNull Spinner BillItemEditorClassificationSpinner,
      @NonNull TextInputEditText BillItemEditorDescriptionEditText,
      @NonNull TextInputLayout BillItemEditorDescriptionTextField,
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
      @NonNull Button BillItemEditorRefundOrSales,
      @NonNull TextInputEditText BillItemEditorRemarkEditText,
      @NonNull TextInputLayout BillItemEditorRemarkTextField,
      @NonNull Button BillItemEditorRemoveButton, @NonNull TextView BillItemEditorTitleOrgprice,
      @NonNull TextView BillItemEditorUOM) {
    // Plain assignments with no checks; the non-null guarantee rests on bind having rejected any
    // missing view first.
    this.rootView = rootView;
    this.BillItemEditorCancelButton = BillItemEditorCancelButton;
    this.BillItemEditorCheckStock = BillItemEditorCheckStock;
    this.BillItemEditorClassificationSpinner = BillItemEditorClassificationSpinner;
    this.BillItemEditorDescriptionEditText = BillItemEditorDescriptionEditText;
    this.BillItemEditorDescriptionTextField = BillItemEditorDescriptionTextField;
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
    this.BillItemEditorRefundOrSales = BillItemEditorRefundOrSales;
    this.BillItemEditorRemarkEditText = BillItemEditorRemarkEditText;
    this.BillItemEditorRemarkTextField = BillItemEditorRemarkTextField;
    this.BillItemEditorRemoveButton = BillItemEditorRemoveButton;
    this.BillItemEditorTitleOrgprice = BillItemEditorTitleOrgprice;
    this.BillItemEditorUOM = BillItemEditorUOM;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a window or view itself.
   */
  @NonNull
  public static PopupwinBillingItemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static PopupwinBillingItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards, because LayoutInflater.inflate with true
    // returns the parent rather than the inflated root, and bind needs the root. The parent, when
    // given, still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.popupwin_billing_item_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required view throws only after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a LinearLayout holding every id looked up below, or the call
   * throws.
   */
  @NonNull
  public static PopupwinBillingItemEditorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // view that was not found.
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips the return and
    // lands on the error at the end. Only passing all the checks reaches the constructor.
    missingId: {
      // id is set before each lookup, so after a break it holds the id of the lookup that just
      // returned null.
      id = R.id.BillItemEditor_cancelButton;
      // findChildViewById returns null when the id is not found under rootView. Its result type is
      // inferred from the variable, so a view with this id but of another class throws
      // ClassCastException here rather than reaching the missing-id error.
      Button BillItemEditorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorCancelButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both the checkStock and UOM
      // ids are absent, the message names checkStock only.
      id = R.id.BillItemEditor_checkStock;
      Button BillItemEditorCheckStock = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorCheckStock == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_classificationSpinner;
      Spinner BillItemEditorClassificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorClassificationSpinner == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_descriptionEditText;
      TextInputEditText BillItemEditorDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_descriptionTextField;
      TextInputLayout BillItemEditorDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDescriptionTextField == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_DiscFixValue;
      MoneyEditTextGeneral BillItemEditorDiscFixValue = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscFixValue == null) {
        break missingId;
      }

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

      // The radio group and its three radio buttons are each looked up by their own id. A layout
      // that keeps the group but renames one button still fails here with that button's id.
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

      id = R.id.BillItemEditor_quantityTextField;
      TextInputLayout BillItemEditorQuantityTextField = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorQuantityTextField == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_refundOrSales;
      Button BillItemEditorRefundOrSales = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorRefundOrSales == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_remarkEditText;
      TextInputEditText BillItemEditorRemarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorRemarkEditText == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_remarkTextField;
      TextInputLayout BillItemEditorRemarkTextField = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorRemarkTextField == null) {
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

      // This is the last check; a layout missing only this id fails here, after all the earlier
      // views were found.
      id = R.id.BillItemEditor_UOM;
      TextView BillItemEditorUOM = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorUOM == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout. Otherwise it throws
      // ClassCastException even though every child view was found.
      return new PopupwinBillingItemEditorBinding((LinearLayout) rootView,
          BillItemEditorCancelButton, BillItemEditorCheckStock, BillItemEditorClassificationSpinner,
          BillItemEditorDescriptionEditText, BillItemEditorDescriptionTextField,
          BillItemEditorDiscFixValue, BillItemEditorDiscFixValueField,
          BillItemEditorDiscPercent, BillItemEditorDiscPercentField,
          BillItemEditorDiscRadio, BillItemEditorDiscRadioFixValue,
          BillItemEditorDiscRadioNoDisc, BillItemEditorDiscRadioPercent, BillItemEditorMinprice,
          BillItemEditorNewprice, BillItemEditorNewpriceTextField, BillItemEditorOkButton,
          BillItemEditorOrgprice, BillItemEditorPercent, BillItemEditorProduct,
          BillItemEditorQuantity, BillItemEditorQuantityTextField, BillItemEditorRefundOrSales,
          BillItemEditorRemarkEditText, BillItemEditorRemarkTextField, BillItemEditorRemoveButton,
          BillItemEditorTitleOrgprice, BillItemEditorUOM);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message shows the readable id. It throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and no partly bound object is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
