/*
 * Holds direct references to every widget of the new-customer form so calling code can read and
 * wire the form without repeated id lookups. The two inflate methods build the layout's view tree
 * and hand its root to bind. bind finds each required child by resource id in a fixed order and
 * passes them all to the private constructor. The resulting object exposes the children as final
 * public fields and the root through getRoot. bind either returns a binding with every field
 * filled or throws, so callers never receive a partly bound form.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by the private rootView field. Every other
 * field is public and final, so a binding stays tied to the one view tree it was built from, and
 * each newly inflated layout needs its own binding.
 */
public final class FragmentNewCustomerBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the root it receives to that class;
   * it is reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the billRemark prefix, unlike every other field, because it mirrors its resource id
   * billRemark_scanMyInvoisQRBtn, which bind looks up first. Renaming this field alone would not
   * change the id the lookup uses.
   */
  @NonNull
  public final Button billRemarkScanMyInvoisQRBtn;

  /**
   * Most inputs below come as a pair: a TextInputEditText that holds the typed text and a
   * TextInputLayout field of the same stem. Values are read from the EditText field. Hints and
   * error messages belong to the TextInputLayout in the Material library, so they are set on the
   * TextField field.
   */
  @NonNull
  public final TextInputEditText newCustomerAddress1EditText;

  @NonNull
  public final TextInputLayout newCustomerAddress1TextField;

  @NonNull
  public final TextInputEditText newCustomerAddress2EditText;

  @NonNull
  public final TextInputLayout newCustomerAddress2TextField;

  @NonNull
  public final TextInputEditText newCustomerAddress3EditText;

  @NonNull
  public final TextInputLayout newCustomerAddress3TextField;

  @NonNull
  public final TextInputEditText newCustomerAddress4EditText;

  @NonNull
  public final TextInputLayout newCustomerAddress4TextField;

  @NonNull
  public final TextInputEditText newCustomerArmyEditText;

  @NonNull
  public final TextInputLayout newCustomerArmyTextField;

  @NonNull
  public final TextInputEditText newCustomerBRNEditText;

  @NonNull
  public final TextInputLayout newCustomerBRNTextField;

  /**
   * Buttons are only referenced here. No listener is set anywhere in this class, so every click
   * handler must be attached by the code that holds the binding.
   */
  @NonNull
  public final Button newCustomerCancelBtn;

  @NonNull
  public final Button newCustomerCheckEInvoiceValidBtn;

  @NonNull
  public final TextInputEditText newCustomerCityNameEditText;

  @NonNull
  public final TextInputLayout newCustomerCityNameTextField;

  @NonNull
  public final TextInputEditText newCustomerCodeEditText;

  /**
   * A LabeledSwitch from the angads25 toggle library, not an Android switch, so its on/off state
   * is read and set through that library's API. It sits between the code EditText and code
   * TextField fields only because fields follow alphabetical id order.
   */
  @NonNull
  public final LabeledSwitch newCustomerCodeFollowAccSwitch;

  @NonNull
  public final TextInputLayout newCustomerCodeTextField;

  @NonNull
  public final TextInputEditText newCustomerCompanyEditText;

  @NonNull
  public final TextInputLayout newCustomerCompanyTextField;

  /**
   * Declared as AutoCompleteTextView rather than TextInputEditText, so code using it works with
   * that type. bind throws ClassCastException if the layout holds an unrelated widget under this
   * id.
   */
  @NonNull
  public final AutoCompleteTextView newCustomerCountryEditText;

  @NonNull
  public final TextInputLayout newCustomerCountryTextField;

  @NonNull
  public final Button newCustomerCreateBtn;

  /**
   * Although it lacks the TextField suffix, this is the TextInputLayout partner of
   * newCustomerEInvoiceSubmissionTypeEditText declared just below it.
   */
  @NonNull
  public final TextInputLayout newCustomerEInvoiceSubmissionType;

  /**
   * Like the country and identification type fields, this entry is an AutoCompleteTextView rather
   * than a TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView newCustomerEInvoiceSubmissionTypeEditText;

  @NonNull
  public final TextInputEditText newCustomerEmailEditText;

  @NonNull
  public final TextInputLayout newCustomerEmailTextField;

  @NonNull
  public final Button newCustomerForeignTINButton;

  @NonNull
  public final Button newCustomerGeneralPublicTINButton;

  /**
   * IC, passport, army, BRN, SSTRN and TIN each get their own EditText and TextInputLayout pair.
   * Whether a pair is shown or hidden is left entirely to the caller.
   */
  @NonNull
  public final TextInputEditText newCustomerICEditText;

  @NonNull
  public final TextInputLayout newCustomerICTextField;

  /**
   * Another AutoCompleteTextView entry, paired with the TextInputLayout on the next field.
   */
  @NonNull
  public final AutoCompleteTextView newCustomerIdentificationTypeEditText;

  @NonNull
  public final TextInputLayout newCustomerIdentificationTypeTextField;

  @NonNull
  public final TextInputEditText newCustomerMobileEditText;

  @NonNull
  public final TextInputLayout newCustomerMobileTextField;

  @NonNull
  public final TextInputEditText newCustomerNameEditText;

  @NonNull
  public final TextInputLayout newCustomerNameTextField;

  @NonNull
  public final TextInputEditText newCustomerPassportEditText;

  @NonNull
  public final TextInputLayout newCustomerPassportTextField;

  @NonNull
  public final TextInputEditText newCustomerPhoneEditText;

  @NonNull
  public final TextInputLayout newCustomerPhoneTextField;

  @NonNull
  public final TextInputEditText newCustomerPostcodeEditText;

  @NonNull
  public final TextInputLayout newCustomerPostcodeTextField;

  /**
   * Second LabeledSwitch in the form, with the same library-API caveat as
   * newCustomerCodeFollowAccSwitch.
   */
  @NonNull
  public final LabeledSwitch newCustomerPriceTagSwitch;

  /**
   * Unlike the other TextField entries, the price tag layout has no EditText field in this class.
   * Its inner text box can only be reached through this TextInputLayout, for example with
   * getEditText(), which may return null.
   */
  @NonNull
  public final TextInputLayout newCustomerPriceTagTextField;

  @NonNull
  public final TextInputEditText newCustomerSSTRNEditText;

  @NonNull
  public final TextInputLayout newCustomerSSTRNTextField;

  /**
   * The search state, search TIN and validate TIN buttons are plain Button fields. The binding
   * only locates them and does not link them to the state or TIN inputs.
   */
  @NonNull
  public final Button newCustomerSearchStateBtn;

  @NonNull
  public final Button newCustomerSearchTINBtn;

  @NonNull
  public final Button newCustomerSpecialBuyerTINButton;

  @NonNull
  public final TextInputEditText newCustomerStateEditText;

  @NonNull
  public final TextInputLayout newCustomerStateTextField;

  @NonNull
  public final TextInputEditText newCustomerTINEditText;

  @NonNull
  public final TextInputLayout newCustomerTINTextField;

  @NonNull
  public final Button newCustomerValidateTINBtn;

  /**
   * Private, so bind is the only way to create an instance. It simply stores each argument. Many
   * neighbouring parameters share a type, so swapping two of them in the call at the end of bind
   * would still compile but wire a field to the wrong widget.
   */
  private FragmentNewCustomerBinding(@NonNull FrameLayout rootView,
      @NonNull Button billRemarkScanMyInvoisQRBtn,
      @NonNull TextInputEditText newCustomerAddress1EditText,
      @NonNull TextInputLayout newCustomerAddress1TextField,
      @NonNull TextInputEditText newCustomerAddress2EditText,
      @NonNull TextInputLayout newCustomerAddress2TextField,
      @NonNull TextInputEditText newCustomerAddress3EditText,
      @NonNull TextInputLayout newCustomerAddress3TextField,
      @NonNull TextInputEditText newCustomerAddress4EditText,
      @NonNull TextInputLayout newCustomerAddress4TextField,
      @NonNull TextInputEditText newCustomerArmyEditText,
      @NonNull TextInputLayout newCustomerArmyTextField,
      @NonNull TextInputEditText newCustomerBRNEditText,
      @NonNull TextInputLayout newCustomerBRNTextField, @NonNull Button newCustomerCancelBtn,
      @NonNull Button newCustomerCheckEInvoiceValidBtn,
      @NonNull TextInputEditText newCustomerCityNameEditText,
      @NonNull TextInputLayout newCustomerCityNameTextField,
      @NonNull TextInputEditText newCustomerCodeEditText,
      @NonNull LabeledSwitch newCustomerCodeFollowAccSwitch,
      @NonNull TextInputLayout newCustomerCodeTextField,
      @NonNull TextInputEditText newCustomerCompanyEditText,
      @NonNull TextInputLayout newCustomerCompanyTextField,
      @NonNull AutoCompleteTextView newCustomerCountryEditText,
      @NonNull TextInputLayout newCustomerCountryTextField, @NonNull Button newCustomerCreateBtn,
      @NonNull TextInputLayout newCustomerEInvoiceSubmissionType,
      @NonNull AutoCompleteTextView newCustomerEInvoiceSubmissionTypeEditText,
      @NonNull TextInputEditText newCustomerEmailEditText,
      @NonNull TextInputLayout newCustomerEmailTextField,
      @NonNull Button newCustomerForeignTINButton,
      @NonNull Button newCustomerGeneralPublicTINButton,
      @NonNull TextInputEditText newCustomerICEditText,
      @NonNull TextInputLayout newCustomerICTextField,
      @NonNull AutoCompleteTextView newCustomerIdentificationTypeEditText,
      @NonNull TextInputLayout newCustomerIdentificationTypeTextField,
      @NonNull TextInputEditText newCustomerMobileEditText,
      @NonNull TextInputLayout newCustomerMobileTextField,
      @NonNull TextInputEditText newCustomerNameEditText,
      @NonNull TextInputLayout newCustomerNameTextField,
      @NonNull TextInputEditText newCustomerPassportEditText,
      @NonNull TextInputLayout newCustomerPassportTextField,
      @NonNull TextInputEditText newCustomerPhoneEditText,
      @NonNull TextInputLayout newCustomerPhoneTextField,
      @NonNull TextInputEditText newCustomerPostcodeEditText,
      @NonNull TextInputLayout newCustomerPostcodeTextField,
      @NonNull LabeledSwitch newCustomerPriceTagSwitch,
      @NonNull TextInputLayout newCustomerPriceTagTextField,
      @NonNull TextInputEditText newCustomerSSTRNEditText,
      @NonNull TextInputLayout newCustomerSSTRNTextField,
      @NonNull Button newCustomerSearchStateBtn, @NonNull Button newCustomerSearchTINBtn,
      @NonNull Button newCustomerSpecialBuyerTINButton,
      @NonNull TextInputEditText newCustomerStateEditText,
      @NonNull TextInputLayout newCustomerStateTextField,
      @NonNull TextInputEditText newCustomerTINEditText,
      @NonNull TextInputLayout newCustomerTINTextField,
      @NonNull Button newCustomerValidateTINBtn) {
    // Stored unchanged; getRoot returns this exact object, which is the inflated layout root and
    // not any parent container.
    this.rootView = rootView;
    this.billRemarkScanMyInvoisQRBtn = billRemarkScanMyInvoisQRBtn;
    this.newCustomerAddress1EditText = newCustomerAddress1EditText;
    this.newCustomerAddress1TextField = newCustomerAddress1TextField;
    this.newCustomerAddress2EditText = newCustomerAddress2EditText;
    this.newCustomerAddress2TextField = newCustomerAddress2TextField;
    this.newCustomerAddress3EditText = newCustomerAddress3EditText;
    this.newCustomerAddress3TextField = newCustomerAddress3TextField;
    this.newCustomerAddress4EditText = newCustomerAddress4EditText;
    this.newCustomerAddress4TextField = newCustomerAddress4TextField;
    this.newCustomerArmyEditText = newCustomerArmyEditText;
    this.newCustomerArmyTextField = newCustomerArmyTextField;
    this.newCustomerBRNEditText = newCustomerBRNEditText;
    this.newCustomerBRNTextField = newCustomerBRNTextField;
    this.newCustomerCancelBtn = newCustomerCancelBtn;
    this.newCustomerCheckEInvoiceValidBtn = newCustomerCheckEInvoiceValidBtn;
    this.newCustomerCityNameEditText = newCustomerCityNameEditText;
    this.newCustomerCityNameTextField = newCustomerCityNameTextField;
    this.newCustomerCodeEditText = newCustomerCodeEditText;
    this.newCustomerCodeFollowAccSwitch = newCustomerCodeFollowAccSwitch;
    this.newCustomerCodeTextField = newCustomerCodeTextField;
    this.newCustomerCompanyEditText = newCustomerCompanyEditText;
    this.newCustomerCompanyTextField = newCustomerCompanyTextField;
    this.newCustomerCountryEditText = newCustomerCountryEditText;
    this.newCustomerCountryTextField = newCustomerCountryTextField;
    this.newCustomerCreateBtn = newCustomerCreateBtn;
    this.newCustomerEInvoiceSubmissionType = newCustomerEInvoiceSubmissionType;
    this.newCustomerEInvoiceSubmissionTypeEditText = newCustomerEInvoiceSubmissionTypeEditText;
    this.newCustomerEmailEditText = newCustomerEmailEditText;
    this.newCustomerEmailTextField = newCustomerEmailTextField;
    this.newCustomerForeignTINButton = newCustomerForeignTINButton;
    this.newCustomerGeneralPublicTINButton = newCustomerGeneralPublicTINButton;
    this.newCustomerICEditText = newCustomerICEditText;
    this.newCustomerICTextField = newCustomerICTextField;
    this.newCustomerIdentificationTypeEditText = newCustomerIdentificationTypeEditText;
    this.newCustomerIdentificationTypeTextField = newCustomerIdentificationTypeTextField;
    this.newCustomerMobileEditText = newCustomerMobileEditText;
    this.newCustomerMobileTextField = newCustomerMobileTextField;
    this.newCustomerNameEditText = newCustomerNameEditText;
    this.newCustomerNameTextField = newCustomerNameTextField;
    this.newCustomerPassportEditText = newCustomerPassportEditText;
    this.newCustomerPassportTextField = newCustomerPassportTextField;
    this.newCustomerPhoneEditText = newCustomerPhoneEditText;
    this.newCustomerPhoneTextField = newCustomerPhoneTextField;
    this.newCustomerPostcodeEditText = newCustomerPostcodeEditText;
    this.newCustomerPostcodeTextField = newCustomerPostcodeTextField;
    this.newCustomerPriceTagSwitch = newCustomerPriceTagSwitch;
    this.newCustomerPriceTagTextField = newCustomerPriceTagTextField;
    this.newCustomerSSTRNEditText = newCustomerSSTRNEditText;
    this.newCustomerSSTRNTextField = newCustomerSSTRNTextField;
    this.newCustomerSearchStateBtn = newCustomerSearchStateBtn;
    this.newCustomerSearchTINBtn = newCustomerSearchTINBtn;
    this.newCustomerSpecialBuyerTINButton = newCustomerSpecialBuyerTINButton;
    this.newCustomerStateEditText = newCustomerStateEditText;
    this.newCustomerStateTextField = newCustomerStateTextField;
    this.newCustomerTINEditText = newCustomerTINEditText;
    this.newCustomerTINTextField = newCustomerTINTextField;
    this.newCustomerValidateTINBtn = newCustomerValidateTINBtn;
  }

  /**
   * Returns the FrameLayout that bind received. After inflate with a parent, this is the child
   * that was added, not the parent itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root element are not resolved
   * against any container and the view is left unattached. The caller decides where it goes.
   */
  @NonNull
  public static FragmentNewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. LayoutInflater called with true returns
    // the parent instead of the inflated root, but bind must receive the inflated root to search
    // its children and cast it to FrameLayout. The parent, when given, still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_customer, parent, false);
    // Attaching is done by hand after inflation. A caller that passes true must also pass a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the exception comes with the view already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout and that contains every id looked up below,
   * whether it came from the inflate methods or was inflated elsewhere.
   */
  @NonNull
  public static FragmentNewCustomerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing breaks out
    // with its id still held in `id`, which is then reported.
    int id;
    // The labelled block is left either by returning a complete binding or by a break on a failed
    // lookup. Reaching the code after the block therefore always means a view was missing, which
    // is why that code only throws.
    missingId: {
      // The lookup order fixes which id is reported when several are missing. For example, with
      // both newCustomer_cancelBtn and newCustomer_createBtn absent, the cancel button is checked
      // earlier and is the one named in the exception.
      id = R.id.billRemark_scanMyInvoisQRBtn;
      // findChildViewById returns null when no view under the root has this id. If a view has the
      // id but the wrong type, the assignment to a Button local throws ClassCastException and
      // never reaches the null check.
      Button billRemarkScanMyInvoisQRBtn = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkScanMyInvoisQRBtn == null) {
        break missingId;
      }

      id = R.id.newCustomer_address1EditText;
      TextInputEditText newCustomerAddress1EditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerAddress1EditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_address1TextField;
      TextInputLayout newCustomerAddress1TextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerAddress1TextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_address2EditText;
      TextInputEditText newCustomerAddress2EditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerAddress2EditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_address2TextField;
      TextInputLayout newCustomerAddress2TextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerAddress2TextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_address3EditText;
      TextInputEditText newCustomerAddress3EditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerAddress3EditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_address3TextField;
      TextInputLayout newCustomerAddress3TextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerAddress3TextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_address4EditText;
      TextInputEditText newCustomerAddress4EditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerAddress4EditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_address4TextField;
      TextInputLayout newCustomerAddress4TextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerAddress4TextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_ArmyEditText;
      TextInputEditText newCustomerArmyEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerArmyEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_ArmyTextField;
      TextInputLayout newCustomerArmyTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerArmyTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_BRNEditText;
      TextInputEditText newCustomerBRNEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerBRNEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_BRNTextField;
      TextInputLayout newCustomerBRNTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerBRNTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_cancelBtn;
      Button newCustomerCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCancelBtn == null) {
        break missingId;
      }

      id = R.id.newCustomer_checkEInvoiceValidBtn;
      Button newCustomerCheckEInvoiceValidBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCheckEInvoiceValidBtn == null) {
        break missingId;
      }

      id = R.id.newCustomer_CityNameEditText;
      TextInputEditText newCustomerCityNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCityNameEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_CityNameTextField;
      TextInputLayout newCustomerCityNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCityNameTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_codeEditText;
      TextInputEditText newCustomerCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCodeEditText == null) {
        break missingId;
      }

      // A LabeledSwitch must sit under this id. A standard Android switch with the same id would
      // fail the implicit cast rather than be reported as missing.
      id = R.id.newCustomer_codeFollowAccSwitch;
      LabeledSwitch newCustomerCodeFollowAccSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCodeFollowAccSwitch == null) {
        break missingId;
      }

      id = R.id.newCustomer_codeTextField;
      TextInputLayout newCustomerCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCodeTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_companyEditText;
      TextInputEditText newCustomerCompanyEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCompanyEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_companyTextField;
      TextInputLayout newCustomerCompanyTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCompanyTextField == null) {
        break missingId;
      }

      // Typed as AutoCompleteTextView, so any subclass of it in the layout passes; a
      // TextInputEditText under this id would fail the cast.
      id = R.id.newCustomer_CountryEditText;
      AutoCompleteTextView newCustomerCountryEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCountryEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_CountryTextField;
      TextInputLayout newCustomerCountryTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCountryTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_createBtn;
      Button newCustomerCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCreateBtn == null) {
        break missingId;
      }

      // The id has no TextField suffix, but this lookup expects a TextInputLayout; its
      // AutoCompleteTextView partner is checked immediately after.
      id = R.id.newCustomer_EInvoiceSubmissionType;
      TextInputLayout newCustomerEInvoiceSubmissionType = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerEInvoiceSubmissionType == null) {
        break missingId;
      }

      id = R.id.newCustomer_EInvoiceSubmissionTypeEditText;
      AutoCompleteTextView newCustomerEInvoiceSubmissionTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerEInvoiceSubmissionTypeEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_emailEditText;
      TextInputEditText newCustomerEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerEmailEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_emailTextField;
      TextInputLayout newCustomerEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerEmailTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_foreignTINButton;
      Button newCustomerForeignTINButton = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerForeignTINButton == null) {
        break missingId;
      }

      id = R.id.newCustomer_generalPublicTINButton;
      Button newCustomerGeneralPublicTINButton = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerGeneralPublicTINButton == null) {
        break missingId;
      }

      id = R.id.newCustomer_ICEditText;
      TextInputEditText newCustomerICEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerICEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_ICTextField;
      TextInputLayout newCustomerICTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerICTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_IdentificationTypeEditText;
      AutoCompleteTextView newCustomerIdentificationTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerIdentificationTypeEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_IdentificationTypeTextField;
      TextInputLayout newCustomerIdentificationTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerIdentificationTypeTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_mobileEditText;
      TextInputEditText newCustomerMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerMobileEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_mobileTextField;
      TextInputLayout newCustomerMobileTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerMobileTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_nameEditText;
      TextInputEditText newCustomerNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerNameEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_nameTextField;
      TextInputLayout newCustomerNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerNameTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_PassportEditText;
      TextInputEditText newCustomerPassportEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerPassportEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_PassportTextField;
      TextInputLayout newCustomerPassportTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerPassportTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_phoneEditText;
      TextInputEditText newCustomerPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerPhoneEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_phoneTextField;
      TextInputLayout newCustomerPhoneTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerPhoneTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_PostcodeEditText;
      TextInputEditText newCustomerPostcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerPostcodeEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_PostcodeTextField;
      TextInputLayout newCustomerPostcodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerPostcodeTextField == null) {
        break missingId;
      }

      // The price tag switch and its TextInputLayout are looked up back to back with no EditText
      // lookup between them, matching the fields declared above.
      id = R.id.newCustomer_priceTagSwitch;
      LabeledSwitch newCustomerPriceTagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerPriceTagSwitch == null) {
        break missingId;
      }

      id = R.id.newCustomer_priceTagTextField;
      TextInputLayout newCustomerPriceTagTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerPriceTagTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_SSTRNEditText;
      TextInputEditText newCustomerSSTRNEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerSSTRNEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_SSTRNTextField;
      TextInputLayout newCustomerSSTRNTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerSSTRNTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_searchStateBtn;
      Button newCustomerSearchStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerSearchStateBtn == null) {
        break missingId;
      }

      id = R.id.newCustomer_searchTINBtn;
      Button newCustomerSearchTINBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerSearchTINBtn == null) {
        break missingId;
      }

      id = R.id.newCustomer_SpecialBuyerTINButton;
      Button newCustomerSpecialBuyerTINButton = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerSpecialBuyerTINButton == null) {
        break missingId;
      }

      id = R.id.newCustomer_StateEditText;
      TextInputEditText newCustomerStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerStateEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_StateTextField;
      TextInputLayout newCustomerStateTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerStateTextField == null) {
        break missingId;
      }

      id = R.id.newCustomer_TINEditText;
      TextInputEditText newCustomerTINEditText = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerTINEditText == null) {
        break missingId;
      }

      id = R.id.newCustomer_TINTextField;
      TextInputLayout newCustomerTINTextField = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerTINTextField == null) {
        break missingId;
      }

      // Only when this final lookup succeeds are all the locals definitely assigned, which lets
      // the constructor call below compile and run.
      id = R.id.newCustomer_validateTINBtn;
      Button newCustomerValidateTINBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerValidateTINBtn == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after every child was found. A root of another
      // type therefore fails with ClassCastException rather than the missing-view exception. The
      // argument order must match the constructor's parameter order exactly.
      return new FragmentNewCustomerBinding((FrameLayout) rootView, billRemarkScanMyInvoisQRBtn,
          newCustomerAddress1EditText, newCustomerAddress1TextField, newCustomerAddress2EditText,
          newCustomerAddress2TextField, newCustomerAddress3EditText, newCustomerAddress3TextField,
          newCustomerAddress4EditText, newCustomerAddress4TextField, newCustomerArmyEditText,
          newCustomerArmyTextField, newCustomerBRNEditText, newCustomerBRNTextField,
          newCustomerCancelBtn, newCustomerCheckEInvoiceValidBtn, newCustomerCityNameEditText,
          newCustomerCityNameTextField, newCustomerCodeEditText, newCustomerCodeFollowAccSwitch,
          newCustomerCodeTextField, newCustomerCompanyEditText, newCustomerCompanyTextField,
          newCustomerCountryEditText, newCustomerCountryTextField, newCustomerCreateBtn,
          newCustomerEInvoiceSubmissionType, newCustomerEInvoiceSubmissionTypeEditText,
          newCustomerEmailEditText, newCustomerEmailTextField, newCustomerForeignTINButton,
          newCustomerGeneralPublicTINButton, newCustomerICEditText, newCustomerICTextField,
          newCustomerIdentificationTypeEditText, newCustomerIdentificationTypeTextField,
          newCustomerMobileEditText, newCustomerMobileTextField, newCustomerNameEditText,
          newCustomerNameTextField, newCustomerPassportEditText, newCustomerPassportTextField,
          newCustomerPhoneEditText, newCustomerPhoneTextField, newCustomerPostcodeEditText,
          newCustomerPostcodeTextField, newCustomerPriceTagSwitch, newCustomerPriceTagTextField,
          newCustomerSSTRNEditText, newCustomerSSTRNTextField, newCustomerSearchStateBtn,
          newCustomerSearchTINBtn, newCustomerSpecialBuyerTINButton, newCustomerStateEditText,
          newCustomerStateTextField, newCustomerTINEditText, newCustomerTINTextField,
          newCustomerValidateTINBtn);
    }
    // getResourceName turns the integer id into a readable package:type/entry string, so a missing
    // create button shows up with a name ending in :id/newCustomer_createBtn instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's result. The
    // message carries the resource name resolved on the line above, which points straight at the
    // id to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
