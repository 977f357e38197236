/*
 * Holds direct references to the views of the popupwin_invoice_item_editor layout, whose root is a
 * LinearLayout. The views are TextViews for product, prices, percent and UOM; a Spinner;
 * description, remark, quantity, new-price and two Disc inputs, each with its own TextInputLayout;
 * a RadioGroup with three RadioButtons; and OK, cancel, remove and check-stock buttons. Both
 * inflate overloads end in bind, which callers can also use on a view they already inflated. bind
 * looks up all twenty-seven views by id and builds the instance only when every one is found;
 * otherwise it throws and names the first missing id. The fields are final, so an instance stays
 * tied to one view tree.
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

public final class PopupwinInvoiceItemEditorBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose override narrows the return type to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the capitalised InvoiceItemEditor prefix of the ids and drop the underscores,
   * so InvoiceItemEditor_DiscRadio_noDisc becomes InvoiceItemEditorDiscRadioNoDisc. Renaming an id
   * means changing the field, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final Button InvoiceItemEditorCancelButton;

  @NonNull
  public final Button InvoiceItemEditorCheckStock;

  /**
   * This class gives the Spinner no adapter or items; it only holds the reference.
   */
  @NonNull
  public final Spinner InvoiceItemEditorClassificationSpinner;

  /**
   * Description, remark, quantity, new price and both Disc values each come as an input view plus
   * a TextInputLayout. Each of the pair is found by its own id, so both ids must be present in the
   * layout.
   */
  @NonNull
  public final TextInputEditText InvoiceItemEditorDescriptionEditText;

  @NonNull
  public final TextInputLayout InvoiceItemEditorDescriptionTextField;

  /**
   * DiscFixValue and NewPrice are typed MoneyEditTextGeneral, while DiscPercent and Quantity are
   * typed MoneyEditText, so code using these fields gets those classes' methods without casting.
   */
  @NonNull
  public final MoneyEditTextGeneral InvoiceItemEditorDiscFixValue;

  @NonNull
  public final TextInputLayout InvoiceItemEditorDiscFixValueField;

  @NonNull
  public final MoneyEditText InvoiceItemEditorDiscPercent;

  @NonNull
  public final TextInputLayout InvoiceItemEditorDiscPercentField;

  /**
   * The RadioGroup and the three RadioButtons are held as separate fields. Nothing in this class
   * links the selected button to the Disc input fields.
   */
  @NonNull
  public final RadioGroup InvoiceItemEditorDiscRadio;

  @NonNull
  public final RadioButton InvoiceItemEditorDiscRadioFixValue;

  @NonNull
  public final RadioButton InvoiceItemEditorDiscRadioNoDisc;

  @NonNull
  public final RadioButton InvoiceItemEditorDiscRadioPercent;

  @NonNull
  public final TextView InvoiceItemEditorMinPrice;

  @NonNull
  public final MoneyEditTextGeneral InvoiceItemEditorNewPrice;

  @NonNull
  public final TextInputLayout InvoiceItemEditorNewPriceTextField;

  @NonNull
  public final Button InvoiceItemEditorOkButton;

  @NonNull
  public final TextView InvoiceItemEditorOrgPrice;

  @NonNull
  public final TextView InvoiceItemEditorPercent;

  @NonNull
  public final TextView InvoiceItemEditorProduct;

  @NonNull
  public final MoneyEditText InvoiceItemEditorQuantity;

  @NonNull
  public final TextInputLayout InvoiceItemEditorQuantityTextField;

  @NonNull
  public final TextInputEditText InvoiceItemEditorRemarkEditText;

  @NonNull
  public final TextInputLayout InvoiceItemEditorRemarkTextField;

  /**
   * This class attaches no listeners to the remove, OK, cancel or check-stock buttons; the caller
   * has to set them.
   */
  @NonNull
  public final Button InvoiceItemEditorRemoveButton;

  @NonNull
  public final TextView InvoiceItemEditorTitleOrgPrice;

  @NonNull
  public final TextView InvoiceItemEditorUOM;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once all
   * twenty-seven lookups succeeded.
   */
  private PopupwinInvoiceItemEditorBinding(@NonNull LinearLayout rootView,
      @NonNull Button InvoiceItemEditorCancelButton,
      @NonNull Button InvoiceItemEditorCheckStock,
      @NonNull Spinner InvoiceItemEditorClassificationSpinner,
      @NonNull TextInputEditText InvoiceItemEditorDescriptionEditText,
      @NonNull TextInputLayout InvoiceItemEditorDescriptionTextField,
      @NonNull MoneyEditTextGeneral InvoiceItemEditorDiscFixValue,
      @NonNull TextInputLayout InvoiceItemEditorDiscFixValueField,
      @NonNull MoneyEditText InvoiceItemEditorDiscPercent,
      @NonNull TextInputLayout InvoiceItemEditorDiscPercentField,
      @NonNull RadioGroup InvoiceItemEditorDiscRadio,
      @NonNull RadioButton InvoiceItemEditorDiscRadioFixValue,
      @NonNull RadioButton InvoiceItemEditorDiscRadioNoDisc,
      @NonNull RadioButton InvoiceItemEditorDiscRadioPercent,
      @NonNull TextView InvoiceItemEditorMinPrice,
      @NonNull MoneyEditTextGeneral InvoiceItemEditorNewPrice,
      @NonNull TextInputLayout InvoiceItemEditorNewPriceTextField,
      @NonNull Button InvoiceItemEditorOkButton,
      @NonNull TextView InvoiceItemEditorOrgPrice, @NonNull TextView InvoiceItemEditorPercent,
      @NonNull TextView InvoiceItemEditorProduct, @NonNull MoneyEditText InvoiceItemEditorQuantity,
      @NonNull TextInputLayout InvoiceItemEditorQuantityTextField,
      @NonNull TextInputEditText InvoiceItemEditorRemarkEditText,
      @NonNull TextInputLayout InvoiceItemEditorRemarkTextField,
      @NonNull Button InvoiceItemEditorRemoveButton,
      @NonNull TextView InvoiceItemEditorTitleOrgPrice, @NonNull TextView InvoiceItemEditorUOM) {
    this.rootView = rootView;
    this.InvoiceItemEditorCancelButton = InvoiceItemEditorCancelButton;
    this.InvoiceItemEditorCheckStock = InvoiceItemEditorCheckStock;
    this.InvoiceItemEditorClassificationSpinner = InvoiceItemEditorClassificationSpinner;
    this.InvoiceItemEditorDescriptionEditText = InvoiceItemEditorDescriptionEditText;
    this.InvoiceItemEditorDescriptionTextField = InvoiceItemEditorDescriptionTextField;
    this.InvoiceItemEditorDiscFixValue = InvoiceItemEditorDiscFixValue;
    this.InvoiceItemEditorDiscFixValueField = InvoiceItemEditorDiscFixValueField;
    this.InvoiceItemEditorDiscPercent = InvoiceItemEditorDiscPercent;
    this.InvoiceItemEditorDiscPercentField = InvoiceItemEditorDiscPercentField;
    this.InvoiceItemEditorDiscRadio = InvoiceItemEditorDiscRadio;
    this.InvoiceItemEditorDiscRadioFixValue = InvoiceItemEditorDiscRadioFixValue;
    this.InvoiceItemEditorDiscRadioNoDisc = InvoiceItemEditorDiscRadioNoDisc;
    this.InvoiceItemEditorDiscRadioPercent = InvoiceItemEditorDiscRadioPercent;
    this.InvoiceItemEditorMinPrice = InvoiceItemEditorMinPrice;
    this.InvoiceItemEditorNewPrice = InvoiceItemEditorNewPrice;
    this.InvoiceItemEditorNewPriceTextField = InvoiceItemEditorNewPriceTextField;
    this.InvoiceItemEditorOkButton = InvoiceItemEditorOkButton;
    this.InvoiceItemEditorOrgPrice = InvoiceItemEditorOrgPrice;
    this.InvoiceItemEditorPercent = InvoiceItemEditorPercent;
    this.InvoiceItemEditorProduct = InvoiceItemEditorProduct;
    this.InvoiceItemEditorQuantity = InvoiceItemEditorQuantity;
    this.InvoiceItemEditorQuantityTextField = InvoiceItemEditorQuantityTextField;
    this.InvoiceItemEditorRemarkEditText = InvoiceItemEditorRemarkEditText;
    this.InvoiceItemEditorRemarkTextField = InvoiceItemEditorRemarkTextField;
    this.InvoiceItemEditorRemoveButton = InvoiceItemEditorRemoveButton;
    this.InvoiceItemEditorTitleOrgPrice = InvoiceItemEditorTitleOrgPrice;
    this.InvoiceItemEditorUOM = InvoiceItemEditorUOM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinInvoiceItemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent LayoutParams
    // and belongs to no view group until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinInvoiceItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater would return the
    // parent rather than the inflated root. A non-null parent still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.popupwin_invoice_item_editor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinInvoiceItemEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block turns each failed lookup into a jump past the return to the throw below,
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in the order written and stop at the first miss. If both okButton and UOM were
      // missing, only okButton would be reported, because its lookup comes first.
      id = R.id.InvoiceItemEditor_cancelButton;
      Button InvoiceItemEditorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorCancelButton == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_checkStock;
      Button InvoiceItemEditorCheckStock = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorCheckStock == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_classificationSpinner;
      // An id that holds a view of another class does not give null. The result of
      // findChildViewById is cast to the local's type, so a wrong class throws ClassCastException
      // here, and only an absent id reaches the missing-view message.
      Spinner InvoiceItemEditorClassificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorClassificationSpinner == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_descriptionEditText;
      TextInputEditText InvoiceItemEditorDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_descriptionTextField;
      TextInputLayout InvoiceItemEditorDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDescriptionTextField == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_DiscFixValue;
      // The layout must use MoneyEditTextGeneral, or a subclass, at this id and at newPrice, and
      // MoneyEditText at DiscPercent and quantity, to pass these assignments.
      MoneyEditTextGeneral InvoiceItemEditorDiscFixValue = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDiscFixValue == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_DiscFixValueField;
      TextInputLayout InvoiceItemEditorDiscFixValueField = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDiscFixValueField == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_DiscPercent;
      MoneyEditText InvoiceItemEditorDiscPercent = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDiscPercent == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_DiscPercentField;
      TextInputLayout InvoiceItemEditorDiscPercentField = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDiscPercentField == null) {
        break missingId;
      }

      // The group is looked up from rootView in the same way as the buttons, instead of the
      // buttons being taken from the group, so each of the four ids is checked on its own.
      id = R.id.InvoiceItemEditor_DiscRadio;
      RadioGroup InvoiceItemEditorDiscRadio = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDiscRadio == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_DiscRadio_fixValue;
      RadioButton InvoiceItemEditorDiscRadioFixValue = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDiscRadioFixValue == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_DiscRadio_noDisc;
      RadioButton InvoiceItemEditorDiscRadioNoDisc = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDiscRadioNoDisc == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_DiscRadio_percent;
      RadioButton InvoiceItemEditorDiscRadioPercent = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorDiscRadioPercent == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_minPrice;
      TextView InvoiceItemEditorMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorMinPrice == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_newPrice;
      MoneyEditTextGeneral InvoiceItemEditorNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorNewPrice == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_newPriceTextField;
      TextInputLayout InvoiceItemEditorNewPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorNewPriceTextField == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_okButton;
      Button InvoiceItemEditorOkButton = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorOkButton == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_orgPrice;
      TextView InvoiceItemEditorOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorOrgPrice == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_percent;
      TextView InvoiceItemEditorPercent = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorPercent == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_product;
      TextView InvoiceItemEditorProduct = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorProduct == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_quantity;
      MoneyEditText InvoiceItemEditorQuantity = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorQuantity == null) {
        break missingId;
      }

      // quantityTextField is checked after quantity, so a layout missing both reports quantity.
      id = R.id.InvoiceItemEditor_quantityTextField;
      TextInputLayout InvoiceItemEditorQuantityTextField = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorQuantityTextField == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_remarkEditText;
      TextInputEditText InvoiceItemEditorRemarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorRemarkEditText == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_remarkTextField;
      TextInputLayout InvoiceItemEditorRemarkTextField = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorRemarkTextField == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_removeButton;
      Button InvoiceItemEditorRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorRemoveButton == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_TitleOrgPrice;
      TextView InvoiceItemEditorTitleOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorTitleOrgPrice == null) {
        break missingId;
      }

      id = R.id.InvoiceItemEditor_UOM;
      TextView InvoiceItemEditorUOM = ViewBindings.findChildViewById(rootView, id);
      if (InvoiceItemEditorUOM == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new PopupwinInvoiceItemEditorBinding((LinearLayout) rootView,
          InvoiceItemEditorCancelButton, InvoiceItemEditorCheckStock,
          InvoiceItemEditorClassificationSpinner, InvoiceItemEditorDescriptionEditText,
          InvoiceItemEditorDescriptionTextField, InvoiceItemEditorDiscFixValue,
          InvoiceItemEditorDiscFixValueField, InvoiceItemEditorDiscPercent,
          InvoiceItemEditorDiscPercentField, InvoiceItemEditorDiscRadio,
          InvoiceItemEditorDiscRadioFixValue, InvoiceItemEditorDiscRadioNoDisc,
          InvoiceItemEditorDiscRadioPercent, InvoiceItemEditorMinPrice, InvoiceItemEditorNewPrice,
          InvoiceItemEditorNewPriceTextField, InvoiceItemEditorOkButton, InvoiceItemEditorOrgPrice,
          InvoiceItemEditorPercent, InvoiceItemEditorProduct, InvoiceItemEditorQuantity,
          InvoiceItemEditorQuantityTextField, InvoiceItemEditorRemarkEditText,
          InvoiceItemEditorRemarkTextField, InvoiceItemEditorRemoveButton,
          InvoiceItemEditorTitleOrgPrice, InvoiceItemEditorUOM);
    }
    // Turns the int id into its full resource name. For example, if UOM alone was missing, this
    // gives com.valsaren.sqlmpos:id/InvoiceItemEditor_UOM.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found before the miss are dropped and no binding is returned; the exception
    // message is the only detail the caller gets.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
