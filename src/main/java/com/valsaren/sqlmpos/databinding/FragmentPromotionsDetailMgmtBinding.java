/*
 * Gives a fragment typed references to every view in the promotion detail management layout, so it
 * can reach them without repeated lookups. An instance comes from inflate, which inflates
 * R.layout.fragment_promotions_detail_mgmt and hands the root to bind, or from bind called
 * directly on a view inflated elsewhere. bind finds each required child by ID and throws at the
 * first one that is absent. Only when all are found does it pass them to the private constructor,
 * which stores them in final fields. The root must be a FrameLayout; getRoot returns it, and
 * promotionDetailMgmtFrameLayout refers to that same object.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing which
 * layout this class wraps.
 */
public final class FragmentPromotionsDetailMgmtBinding implements ViewBinding {
  /**
   * The inflated layout root, private and reached only through getRoot, which narrows the
   * interface's return type from View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup promotionDetailMgmtBasedOnRadio;

  @NonNull
  public final RadioButton promotionDetailMgmtBasedOnRadioCompany;

  @NonNull
  public final RadioButton promotionDetailMgmtBasedOnRadioPriceTag;

  @NonNull
  public final TextView promotionDetailMgmtBasedOnTitle;

  @NonNull
  public final Button promotionDetailMgmtCancelBtn;

  /**
   * Typed as the toggle library's LabeledSwitch rather than a platform widget, so callers read and
   * set its state through that library class.
   */
  @NonNull
  public final LabeledSwitch promotionDetailMgmtChangePriceSwitch;

  @NonNull
  public final Button promotionDetailMgmtCreateBtn;

  /**
   * The create button and its LinearLayout container are separate required IDs; bind fails if
   * either one is absent.
   */
  @NonNull
  public final LinearLayout promotionDetailMgmtCreateBtnLayout;

  @NonNull
  public final Button promotionDetailMgmtCustomerCodeBtn;

  @NonNull
  public final TextView promotionDetailMgmtCustomerCompanyName;

  @NonNull
  public final Button promotionDetailMgmtDeleteBtn;

  /**
   * Declared as MoneyEditTextGeneral, while the percent and quantity inputs are MoneyEditText; the
   * XML view with this ID must be of this type, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MoneyEditTextGeneral promotionDetailMgmtDiscFixValue;

  @NonNull
  public final TextInputLayout promotionDetailMgmtDiscFixValueField;

  @NonNull
  public final MoneyEditText promotionDetailMgmtDiscPercent;

  @NonNull
  public final TextInputLayout promotionDetailMgmtDiscPercentField;

  /**
   * bind checks this group and its three buttons as four independent IDs; it does not verify that
   * the buttons sit inside the group, only that each exists under the root.
   */
  @NonNull
  public final RadioGroup promotionDetailMgmtDiscRadio;

  @NonNull
  public final RadioButton promotionDetailMgmtDiscRadioFixValue;

  @NonNull
  public final RadioButton promotionDetailMgmtDiscRadioNoDisc;

  @NonNull
  public final RadioButton promotionDetailMgmtDiscRadioPercent;

  @NonNull
  public final Button promotionDetailMgmtExpiredDateBtn;

  @NonNull
  public final TextView promotionDetailMgmtExpiredDateText;

  @NonNull
  public final TextView promotionDetailMgmtExpiredDateTitle;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout promotionDetailMgmtFrameLayout;

  @NonNull
  public final TextView promotionDetailMgmtOrgPrice;

  @NonNull
  public final TextView promotionDetailMgmtPercent;

  @NonNull
  public final TextInputLayout promotionDetailMgmtPriceTagTextField;

  @NonNull
  public final TextView promotionDetailMgmtProduct;

  /**
   * Typed as MoneyEditText, the same class as the percent input, unlike the unit price field,
   * which is MoneyEditTextGeneral.
   */
  @NonNull
  public final MoneyEditText promotionDetailMgmtQuantityEditTextField;

  @NonNull
  public final TextInputLayout promotionDetailMgmtQuantityTextField;

  @NonNull
  public final Button promotionDetailMgmtSaveBtn;

  /**
   * As with the create row, the save button and its LinearLayout container must both be present
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout promotionDetailMgmtSaveBtnLayout;

  @NonNull
  public final LabeledSwitch promotionDetailMgmtSetExpiredDateSwitch;

  @NonNull
  public final LabeledSwitch promotionDetailMgmtSetStartDateSwitch;

  @NonNull
  public final Button promotionDetailMgmtStartDateBtn;

  @NonNull
  public final TextView promotionDetailMgmtStartDateText;

  @NonNull
  public final TextView promotionDetailMgmtStartDateTitle;

  @NonNull
  public final TextInputLayout promotionDetailMgmtUOMTextField;

  @NonNull
  public final MoneyEditTextGeneral promotionDetailMgmtUnitPriceEditTextField;

  @NonNull
  public final TextInputLayout promotionDetailMgmtUnitPriceTextField;

  /**
   * Only bind calls this private constructor, and only after every lookup returned non-null, so no
   * argument needs checking here; each parameter lands in the field of the same name.
   */
  private FragmentPromotionsDetailMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup promotionDetailMgmtBasedOnRadio,
      @NonNull RadioButton promotionDetailMgmtBasedOnRadioCompany,
      @NonNull RadioButton promotionDetailMgmtBasedOnRadioPriceTag,
      @NonNull TextView promotionDetailMgmtBasedOnTitle, @NonNull Button promotionDetailMgmtCancelBtn,
      @NonNull LabeledSwitch promotionDetailMgmtChangePriceSwitch,
      @NonNull Button promotionDetailMgmtCreateBtn,
      @NonNull LinearLayout promotionDetailMgmtCreateBtnLayout,
      @NonNull Button promotionDetailMgmtCustomerCodeBtn,
      @NonNull TextView promotionDetailMgmtCustomerCompanyName,
      @NonNull Button promotionDetailMgmtDeleteBtn,
      @NonNull MoneyEditTextGeneral promotionDetailMgmtDiscFixValue,
      @NonNull TextInputLayout promotionDetailMgmtDiscFixValueField,
      @NonNull MoneyEditText promotionDetailMgmtDiscPercent,
      @NonNull TextInputLayout promotionDetailMgmtDiscPercentField,
      @NonNull RadioGroup promotionDetailMgmtDiscRadio,
      @NonNull RadioButton promotionDetailMgmtDiscRadioFixValue,
      @NonNull RadioButton promotionDetailMgmtDiscRadioNoDisc,
      @NonNull RadioButton promotionDetailMgmtDiscRadioPercent,
      @NonNull Button promotionDetailMgmtExpiredDateBtn,
      @NonNull TextView promotionDetailMgmtExpiredDateText,
      @NonNull TextView promotionDetailMgmtExpiredDateTitle,
      @NonNull FrameLayout promotionDetailMgmtFrameLayout,
      @NonNull TextView promotionDetailMgmtOrgPrice, @NonNull TextView promotionDetailMgmtPercent,
      @NonNull TextInputLayout promotionDetailMgmtPriceTagTextField,
      @NonNull TextView promotionDetailMgmtProduct,
      @NonNull MoneyEditText promotionDetailMgmtQuantityEditTextField,
      @NonNull TextInputLayout promotionDetailMgmtQuantityTextField,
      @NonNull Button promotionDetailMgmtSaveBtn, @NonNull LinearLayout promotionDetailMgmtSaveBtnLayout,
      @NonNull LabeledSwitch promotionDetailMgmtSetExpiredDateSwitch,
      @NonNull LabeledSwitch promotionDetailMgmtSetStartDateSwitch,
      @NonNull Button promotionDetailMgmtStartDateBtn,
      @NonNull TextView promotionDetailMgmtStartDateText,
      @NonNull TextView promotionDetailMgmtStartDateTitle,
      @NonNull TextInputLayout promotionDetailMgmtUOMTextField,
      @NonNull MoneyEditTextGeneral promotionDetailMgmtUnitPriceEditTextField,
      @NonNull TextInputLayout promotionDetailMgmtUnitPriceTextField) {
    this.rootView = rootView;
    this.promotionDetailMgmtBasedOnRadio = promotionDetailMgmtBasedOnRadio;
    this.promotionDetailMgmtBasedOnRadioCompany = promotionDetailMgmtBasedOnRadioCompany;
    this.promotionDetailMgmtBasedOnRadioPriceTag = promotionDetailMgmtBasedOnRadioPriceTag;
    this.promotionDetailMgmtBasedOnTitle = promotionDetailMgmtBasedOnTitle;
    this.promotionDetailMgmtCancelBtn = promotionDetailMgmtCancelBtn;
    this.promotionDetailMgmtChangePriceSwitch = promotionDetailMgmtChangePriceSwitch;
    this.promotionDetailMgmtCreateBtn = promotionDetailMgmtCreateBtn;
    this.promotionDetailMgmtCreateBtnLayout = promotionDetailMgmtCreateBtnLayout;
    this.promotionDetailMgmtCustomerCodeBtn = promotionDetailMgmtCustomerCodeBtn;
    this.promotionDetailMgmtCustomerCompanyName = promotionDetailMgmtCustomerCompanyName;
    this.promotionDetailMgmtDeleteBtn = promotionDetailMgmtDeleteBtn;
    this.promotionDetailMgmtDiscFixValue = promotionDetailMgmtDiscFixValue;
    this.promotionDetailMgmtDiscFixValueField = promotionDetailMgmtDiscFixValueField;
    this.promotionDetailMgmtDiscPercent = promotionDetailMgmtDiscPercent;
    this.promotionDetailMgmtDiscPercentField = promotionDetailMgmtDiscPercentField;
    this.promotionDetailMgmtDiscRadio = promotionDetailMgmtDiscRadio;
    this.promotionDetailMgmtDiscRadioFixValue = promotionDetailMgmtDiscRadioFixValue;
    this.promotionDetailMgmtDiscRadioNoDisc = promotionDetailMgmtDiscRadioNoDisc;
    this.promotionDetailMgmtDiscRadioPercent = promotionDetailMgmtDiscRadioPercent;
    this.promotionDetailMgmtExpiredDateBtn = promotionDetailMgmtExpiredDateBtn;
    this.promotionDetailMgmtExpiredDateText = promotionDetailMgmtExpiredDateText;
    this.promotionDetailMgmtExpiredDateTitle = promotionDetailMgmtExpiredDateTitle;
    this.promotionDetailMgmtFrameLayout = promotionDetailMgmtFrameLayout;
    this.promotionDetailMgmtOrgPrice = promotionDetailMgmtOrgPrice;
    this.promotionDetailMgmtPercent = promotionDetailMgmtPercent;
    this.promotionDetailMgmtPriceTagTextField = promotionDetailMgmtPriceTagTextField;
    this.promotionDetailMgmtProduct = promotionDetailMgmtProduct;
    this.promotionDetailMgmtQuantityEditTextField = promotionDetailMgmtQuantityEditTextField;
    this.promotionDetailMgmtQuantityTextField = promotionDetailMgmtQuantityTextField;
    this.promotionDetailMgmtSaveBtn = promotionDetailMgmtSaveBtn;
    this.promotionDetailMgmtSaveBtnLayout = promotionDetailMgmtSaveBtnLayout;
    this.promotionDetailMgmtSetExpiredDateSwitch = promotionDetailMgmtSetExpiredDateSwitch;
    this.promotionDetailMgmtSetStartDateSwitch = promotionDetailMgmtSetStartDateSwitch;
    this.promotionDetailMgmtStartDateBtn = promotionDetailMgmtStartDateBtn;
    this.promotionDetailMgmtStartDateText = promotionDetailMgmtStartDateText;
    this.promotionDetailMgmtStartDateTitle = promotionDetailMgmtStartDateTitle;
    this.promotionDetailMgmtUOMTextField = promotionDetailMgmtUOMTextField;
    this.promotionDetailMgmtUnitPriceEditTextField = promotionDetailMgmtUnitPriceEditTextField;
    this.promotionDetailMgmtUnitPriceTextField = promotionDetailMgmtUnitPriceTextField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; the binding never replaces its root.
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsDetailMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached: root layout attributes that need a parent's
    // LayoutParams are not applied, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView runs on
   * it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentPromotionsDetailMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps root pointing at the inflated layout; with
    // true, LayoutInflater.inflate would return the parent instead, and bind would then treat the
    // parent as the root. parent is still passed so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.fragment_promotions_detail_mgmt, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root as the parent's last child.
      parent.addView(root);
    }
    // bind only searches inside root, so attaching it to parent first does not change which views
    // it finds.
    return bind(root);
  }

  /**
   * Works on any already inflated view, provided it is a FrameLayout containing every required ID;
   * otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentPromotionsDetailMgmtBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block is left by break as soon as a lookup fails, with id still holding the ID
    // just tried; only passing every check reaches the return, so the code after the block runs
    // only on failure. Example: if the views up to promotionDetailMgmt_basedOnTitle exist but that
    // one does not, control jumps out with id equal to R.id.promotionDetailMgmt_basedOnTitle, and
    // no later view is searched.
    missingId: {
      id = R.id.promotionDetailMgmt_basedOnRadio;
      // ViewBindings.findChildViewById looks among the root's descendants and returns null when
      // none has the ID; its generic result is cast to the declared local type, so a view of
      // another class under this ID throws ClassCastException rather than yielding null.
      RadioGroup promotionDetailMgmtBasedOnRadio = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtBasedOnRadio == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_basedOnRadio_company;
      RadioButton promotionDetailMgmtBasedOnRadioCompany = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtBasedOnRadioCompany == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_basedOnRadio_priceTag;
      RadioButton promotionDetailMgmtBasedOnRadioPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtBasedOnRadioPriceTag == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_basedOnTitle;
      TextView promotionDetailMgmtBasedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtBasedOnTitle == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_cancelBtn;
      Button promotionDetailMgmtCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtCancelBtn == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_changePriceSwitch;
      LabeledSwitch promotionDetailMgmtChangePriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtChangePriceSwitch == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_createBtn;
      Button promotionDetailMgmtCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtCreateBtn == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_createBtnLayout;
      LinearLayout promotionDetailMgmtCreateBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtCreateBtnLayout == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_customerCodeBtn;
      Button promotionDetailMgmtCustomerCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtCustomerCodeBtn == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_customerCompanyName;
      TextView promotionDetailMgmtCustomerCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtCustomerCompanyName == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_deleteBtn;
      Button promotionDetailMgmtDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDeleteBtn == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_DiscFixValue;
      MoneyEditTextGeneral promotionDetailMgmtDiscFixValue = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDiscFixValue == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_DiscFixValueField;
      TextInputLayout promotionDetailMgmtDiscFixValueField = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDiscFixValueField == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_DiscPercent;
      MoneyEditText promotionDetailMgmtDiscPercent = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDiscPercent == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_DiscPercentField;
      TextInputLayout promotionDetailMgmtDiscPercentField = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDiscPercentField == null) {
        break missingId;
      }

      // The discount group's lookup comes after the two discount inputs and their fields, so if
      // several views are missing, the one earliest in this sequence is the one reported.
      id = R.id.promotionDetailMgmt_DiscRadio;
      RadioGroup promotionDetailMgmtDiscRadio = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDiscRadio == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_DiscRadio_fixValue;
      RadioButton promotionDetailMgmtDiscRadioFixValue = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDiscRadioFixValue == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_DiscRadio_noDisc;
      RadioButton promotionDetailMgmtDiscRadioNoDisc = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDiscRadioNoDisc == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_DiscRadio_percent;
      RadioButton promotionDetailMgmtDiscRadioPercent = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtDiscRadioPercent == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_expiredDateBtn;
      Button promotionDetailMgmtExpiredDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtExpiredDateBtn == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_expiredDateText;
      TextView promotionDetailMgmtExpiredDateText = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtExpiredDateText == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_expiredDateTitle;
      TextView promotionDetailMgmtExpiredDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtExpiredDateTitle == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot break out of the block. The cast throws
      // ClassCastException before any later lookup if the layout root is not a FrameLayout.
      FrameLayout promotionDetailMgmtFrameLayout = (FrameLayout) rootView;

      id = R.id.promotionDetailMgmt_orgPrice;
      TextView promotionDetailMgmtOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtOrgPrice == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_percent;
      TextView promotionDetailMgmtPercent = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtPercent == null) {
        break missingId;
      }

      // Each text field layout is checked as its own ID; bind requires it to exist but does not
      // link it to any radio button or edit field.
      id = R.id.promotionDetailMgmt_priceTagTextField;
      TextInputLayout promotionDetailMgmtPriceTagTextField = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtPriceTagTextField == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_product;
      TextView promotionDetailMgmtProduct = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtProduct == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_quantityEditTextField;
      MoneyEditText promotionDetailMgmtQuantityEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtQuantityEditTextField == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_quantityTextField;
      TextInputLayout promotionDetailMgmtQuantityTextField = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtQuantityTextField == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_saveBtn;
      Button promotionDetailMgmtSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtSaveBtn == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_saveBtnLayout;
      LinearLayout promotionDetailMgmtSaveBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtSaveBtnLayout == null) {
        break missingId;
      }

      // Both date switches, both date buttons and both date text and title views are required, so
      // a layout that drops either date section fails to bind.
      id = R.id.promotionDetailMgmt_setExpiredDateSwitch;
      LabeledSwitch promotionDetailMgmtSetExpiredDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtSetExpiredDateSwitch == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_setStartDateSwitch;
      LabeledSwitch promotionDetailMgmtSetStartDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtSetStartDateSwitch == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_startDateBtn;
      Button promotionDetailMgmtStartDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtStartDateBtn == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_startDateText;
      TextView promotionDetailMgmtStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtStartDateText == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_startDateTitle;
      TextView promotionDetailMgmtStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtStartDateTitle == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_UOMTextField;
      TextInputLayout promotionDetailMgmtUOMTextField = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtUOMTextField == null) {
        break missingId;
      }

      id = R.id.promotionDetailMgmt_unitPriceEditTextField;
      MoneyEditTextGeneral promotionDetailMgmtUnitPriceEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtUnitPriceEditTextField == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every field the constructor needs has a non-null local.
      id = R.id.promotionDetailMgmt_unitPriceTextField;
      TextInputLayout promotionDetailMgmtUnitPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailMgmtUnitPriceTextField == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, giving the same object as
      // promotionDetailMgmtFrameLayout. The arguments must follow the constructor's parameter
      // order exactly, because many neighbours share a type and a swap would still compile.
      return new FragmentPromotionsDetailMgmtBinding((FrameLayout) rootView,
          promotionDetailMgmtBasedOnRadio, promotionDetailMgmtBasedOnRadioCompany,
          promotionDetailMgmtBasedOnRadioPriceTag, promotionDetailMgmtBasedOnTitle,
          promotionDetailMgmtCancelBtn, promotionDetailMgmtChangePriceSwitch,
          promotionDetailMgmtCreateBtn, promotionDetailMgmtCreateBtnLayout,
          promotionDetailMgmtCustomerCodeBtn, promotionDetailMgmtCustomerCompanyName,
          promotionDetailMgmtDeleteBtn, promotionDetailMgmtDiscFixValue,
          promotionDetailMgmtDiscFixValueField, promotionDetailMgmtDiscPercent,
          promotionDetailMgmtDiscPercentField, promotionDetailMgmtDiscRadio,
          promotionDetailMgmtDiscRadioFixValue, promotionDetailMgmtDiscRadioNoDisc,
          promotionDetailMgmtDiscRadioPercent, promotionDetailMgmtExpiredDateBtn,
          promotionDetailMgmtExpiredDateText, promotionDetailMgmtExpiredDateTitle,
          promotionDetailMgmtFrameLayout, promotionDetailMgmtOrgPrice, promotionDetailMgmtPercent,
          promotionDetailMgmtPriceTagTextField, promotionDetailMgmtProduct,
          promotionDetailMgmtQuantityEditTextField, promotionDetailMgmtQuantityTextField,
          promotionDetailMgmtSaveBtn, promotionDetailMgmtSaveBtnLayout,
          promotionDetailMgmtSetExpiredDateSwitch, promotionDetailMgmtSetStartDateSwitch,
          promotionDetailMgmtStartDateBtn, promotionDetailMgmtStartDateText,
          promotionDetailMgmtStartDateTitle, promotionDetailMgmtUOMTextField,
          promotionDetailMgmtUnitPriceEditTextField, promotionDetailMgmtUnitPriceTextField);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry,
    // for example com.valsaren.sqlmpos:id/promotionDetailMgmt_saveBtn, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this class surfaces as NullPointerException with a message
    // naming the one missing ID; no binding object is returned, so callers never see half-filled
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
