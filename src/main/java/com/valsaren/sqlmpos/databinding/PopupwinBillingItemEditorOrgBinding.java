/*
 * Builds the same kind of typed view holder for the popupwin_billing_item_editor_org layout:
 * inflate picks the layout and an optional parent, bind resolves twenty-one views by id in a fixed
 * order, and the private constructor only stores them. A binding object exists only after every
 * lookup succeeds; otherwise bind throws before any instance is created. getRoot hands back the
 * LinearLayout the tree was bound from, and the fields never change afterwards.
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

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

/**
 * Holds the views of the popupwin_billing_item_editor_org layout. It resolves its views through
 * the same R.id names as the old editor binding, but it has title labels and no
 * TextInputLayout wrappers or stock button.
 */
public final class PopupwinBillingItemEditorOrgBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there; it is not one of the id lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null only because bind does not construct the binding until this lookup and all others
   * have returned a view; the annotation performs no check of its own.
   */
  @NonNull
  public final Button BillItemEditorCancelButton;

  @NonNull
  public final TextView BillItemEditorDescription;

  /**
   * Uses MoneyEditTextGeneral while the percent input below uses MoneyEditText, so code reading
   * both discount values deals with two different types.
   */
  @NonNull
  public final MoneyEditTextGeneral BillItemEditorDiscFixValue;

  @NonNull
  public final MoneyEditText BillItemEditorDiscPercent;

  /**
   * The group and the three radio buttons that follow are each found by their own id, not taken
   * from the group's children.
   */
  @NonNull
  public final RadioGroup BillItemEditorDiscRadio;

  @NonNull
  public final RadioButton BillItemEditorDiscRadioFixValue;

  @NonNull
  public final RadioButton BillItemEditorDiscRadioNoDisc;

  @NonNull
  public final RadioButton BillItemEditorDiscRadioPercent;

  /**
   * Required like the other labels even though nothing in this class writes to it; setting its
   * text is left to the code that holds the binding.
   */
  @NonNull
  public final TextView BillItemEditorMinprice;

  @NonNull
  public final MoneyEditTextGeneral BillItemEditorNewprice;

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
  public final Button BillItemEditorRemoveButton;

  /**
   * The four Title fields are TextViews found last in bind, so a layout missing one of them fails
   * only after every input and button has been found.
   */
  @NonNull
  public final TextView BillItemEditorTitleDisc;

  @NonNull
  public final TextView BillItemEditorTitleNewprice;

  @NonNull
  public final TextView BillItemEditorTitleOrgprice;

  @NonNull
  public final TextView BillItemEditorTitleQuantity;

  @NonNull
  public final TextView BillItemEditorUOM;

  /**
   * Only bind creates instances; each argument is stored unchanged, and because most parameters
   * are TextViews the call in bind must list them in exactly this order or views end up swapped
   * without any compile error.
   */
  private PopupwinBillingItemEditorOrgBinding(@NonNull LinearLayout rootView,
      @NonNull Button BillItemEditorCancelButton, @NonNull TextView BillItemEditorDescription,
      @NonNull MoneyEditTextGeneral BillItemEditorDiscFixValue,
      @NonNull MoneyEditText BillItemEditorDiscPercent,
      @NonNull RadioGroup BillItemEditorDiscRadio,
      @NonNull RadioButton BillItemEditorDiscRadioFixValue,
      @NonNull RadioButton BillItemEditorDiscRadioNoDisc,
      @NonNull RadioButton BillItemEditorDiscRadioPercent, @NonNull TextView BillItemEditorMinprice,
      @NonNull MoneyEditTextGeneral BillItemEditorNewprice, @NonNull Button BillItemEditorOkButton,
      @NonNull TextView BillItemEditorOrgprice, @NonNull TextView BillItemEditorPercent,
      @NonNull TextView BillItemEditorProduct, @NonNull MoneyEditText BillItemEditorQuantity,
      @NonNull Button BillItemEditorRemoveButton, @NonNull TextView BillItemEditorTitleDisc,
      @NonNull TextView BillItemEditorTitleNewprice, @NonNull TextView BillItemEditorTitleOrgprice,
      @NonNull TextView BillItemEditorTitleQuantity, @NonNull TextView BillItemEditorUOM) {
    this.rootView = rootView;
    this.BillItemEditorCancelButton = BillItemEditorCancelButton;
    this.BillItemEditorDescription = BillItemEditorDescription;
    this.BillItemEditorDiscFixValue = BillItemEditorDiscFixValue;
    this.BillItemEditorDiscPercent = BillItemEditorDiscPercent;
    this.BillItemEditorDiscRadio = BillItemEditorDiscRadio;
    this.BillItemEditorDiscRadioFixValue = BillItemEditorDiscRadioFixValue;
    this.BillItemEditorDiscRadioNoDisc = BillItemEditorDiscRadioNoDisc;
    this.BillItemEditorDiscRadioPercent = BillItemEditorDiscRadioPercent;
    this.BillItemEditorMinprice = BillItemEditorMinprice;
    this.BillItemEditorNewprice = BillItemEditorNewprice;
    this.BillItemEditorOkButton = BillItemEditorOkButton;
    this.BillItemEditorOrgprice = BillItemEditorOrgprice;
    this.BillItemEditorPercent = BillItemEditorPercent;
    this.BillItemEditorProduct = BillItemEditorProduct;
    this.BillItemEditorQuantity = BillItemEditorQuantity;
    this.BillItemEditorRemoveButton = BillItemEditorRemoveButton;
    this.BillItemEditorTitleDisc = BillItemEditorTitleDisc;
    this.BillItemEditorTitleNewprice = BillItemEditorTitleNewprice;
    this.BillItemEditorTitleOrgprice = BillItemEditorTitleOrgprice;
    this.BillItemEditorTitleQuantity = BillItemEditorTitleQuantity;
    this.BillItemEditorUOM = BillItemEditorUOM;
  }

  /**
   * Gives back the same object bind received, so the binding and the caller's inflated view share
   * one root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, leaving the root detached and without layout params drawn
   * from a container.
   */
  @NonNull
  public static PopupwinBillingItemEditorOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent because the parent is dereferenced when the
   * view is added; with false the parent is only consulted during inflation.
   */
  @NonNull
  public static PopupwinBillingItemEditorOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root, which bind must
    // receive instead of the parent.
    View root = inflater.inflate(R.layout.popupwin_billing_item_editor_org, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a missing view raises the exception with the root already
      // placed in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in lookup order is the one reported; a root that is not a LinearLayout
   * passes every lookup and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static PopupwinBillingItemEditorOrgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaching the code
    // after it always means a view was missing and id names it.
    missingId: {
      // If every view were missing, bind would stop here and report only the cancel button.
      id = R.id.BillItemEditor_cancelButton;
      Button BillItemEditorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorCancelButton == null) {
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

      id = R.id.BillItemEditor_DiscPercent;
      MoneyEditText BillItemEditorDiscPercent = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorDiscPercent == null) {
        break missingId;
      }

      // The group id is required separately from the button ids, so a layout with the buttons but
      // no group stops at this check.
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

      id = R.id.BillItemEditor_removeButton;
      Button BillItemEditorRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorRemoveButton == null) {
        break missingId;
      }

      // From here on the title labels are checked; unlike the old binding, which has only the
      // original-price title, all four are required.
      id = R.id.BillItemEditor_TitleDisc;
      TextView BillItemEditorTitleDisc = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorTitleDisc == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_TitleNewprice;
      TextView BillItemEditorTitleNewprice = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorTitleNewprice == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_TitleOrgprice;
      TextView BillItemEditorTitleOrgprice = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorTitleOrgprice == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_TitleQuantity;
      TextView BillItemEditorTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorTitleQuantity == null) {
        break missingId;
      }

      id = R.id.BillItemEditor_UOM;
      TextView BillItemEditorUOM = ViewBindings.findChildViewById(rootView, id);
      if (BillItemEditorUOM == null) {
        break missingId;
      }

      // Runs only when all lookups above succeeded; the cast and argument order must match the
      // private constructor.
      return new PopupwinBillingItemEditorOrgBinding((LinearLayout) rootView,
          BillItemEditorCancelButton, BillItemEditorDescription, BillItemEditorDiscFixValue,
          BillItemEditorDiscPercent, BillItemEditorDiscRadio, BillItemEditorDiscRadioFixValue,
          BillItemEditorDiscRadioNoDisc, BillItemEditorDiscRadioPercent, BillItemEditorMinprice,
          BillItemEditorNewprice, BillItemEditorOkButton, BillItemEditorOrgprice,
          BillItemEditorPercent, BillItemEditorProduct, BillItemEditorQuantity,
          BillItemEditorRemoveButton, BillItemEditorTitleDisc, BillItemEditorTitleNewprice,
          BillItemEditorTitleOrgprice, BillItemEditorTitleQuantity, BillItemEditorUOM);
    }
    // Turns the failing id into its full name for the message, e.g.
    // com.valsaren.sqlmpos:id/BillItemEditor_TitleDisc.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no partial binding reaches the caller, and bind itself
    // does not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
