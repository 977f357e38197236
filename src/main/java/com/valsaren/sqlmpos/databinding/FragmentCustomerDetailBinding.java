/*
 * Binds the fragment_customer_detail layout to typed references, so a customer-detail screen can
 * reach its inputs, buttons and switch without calling findViewById itself. Callers get an
 * instance from inflate, which inflates the layout and hands its root to bind, or call bind
 * directly on a root they already have. bind looks up each of the 56 child views by ID, in a fixed
 * sequence. If any one is missing it throws instead of returning a partial object. Otherwise it
 * passes every view to the private constructor, which stores them in public final fields and keeps
 * the root for getRoot.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

/**
 * An instance holds nothing but view references, all fixed at construction. It exposes no other
 * state or behaviour, so all wiring of listeners and values is left to the code that obtains it.
 * While a caller keeps this object reachable, every referenced view stays reachable too.
 */
public final class FragmentCustomerDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the root to that class. Outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four numbered address rows each come as a TextInputEditText plus a TextInputLayout field.
   * Most text inputs below follow the same EditText and TextField naming pair.
   */
  @NonNull
  public final TextInputEditText customerDetailAddress1EditText;

  @NonNull
  public final TextInputLayout customerDetailAddress1TextField;

  @NonNull
  public final TextInputEditText customerDetailAddress2EditText;

  @NonNull
  public final TextInputLayout customerDetailAddress2TextField;

  @NonNull
  public final TextInputEditText customerDetailAddress3EditText;

  @NonNull
  public final TextInputLayout customerDetailAddress3TextField;

  @NonNull
  public final TextInputEditText customerDetailAddress4EditText;

  @NonNull
  public final TextInputLayout customerDetailAddress4TextField;

  /**
   * Buttons are exposed as plain Button references. This class attaches no listeners, so click
   * handling must be set by whoever holds the binding.
   */
  @NonNull
  public final Button customerDetailApplyBtn;

  @NonNull
  public final TextInputEditText customerDetailArmyEditText;

  @NonNull
  public final TextInputLayout customerDetailArmyTextField;

  @NonNull
  public final TextInputEditText customerDetailBRNEditText;

  @NonNull
  public final TextInputLayout customerDetailBRNTextField;

  @NonNull
  public final Button customerDetailCancelBtn;

  @NonNull
  public final Button customerDetailCheckEInvoiceValidBtn;

  @NonNull
  public final TextInputEditText customerDetailCityNameEditText;

  @NonNull
  public final TextInputLayout customerDetailCityNameTextField;

  /**
   * Unlike the inputs around it, the code field is a plain TextView rather than a
   * TextInputEditText. Code that treats it as an editable input field will not compile against
   * this type.
   */
  @NonNull
  public final TextView customerDetailCode;

  @NonNull
  public final TextInputEditText customerDetailCompanyEditText;

  @NonNull
  public final TextInputLayout customerDetailCompanyTextField;

  /**
   * Country is typed AutoCompleteTextView, not TextInputEditText. Code that swaps its widget in
   * the layout must keep this type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView customerDetailCountryEditText;

  @NonNull
  public final TextInputLayout customerDetailCountryTextField;

  @NonNull
  public final Button customerDetailDeleteCustomerBtn;

  /**
   * This TextInputLayout is named without the TextField suffix the other layouts use. Its input
   * widget is the AutoCompleteTextView declared just after it.
   */
  @NonNull
  public final TextInputLayout customerDetailEInvoiceSubmissionType;

  @NonNull
  public final AutoCompleteTextView customerDetailEInvoiceSubmissionTypeEditText;

  @NonNull
  public final TextInputEditText customerDetailEmailEditText;

  @NonNull
  public final TextInputLayout customerDetailEmailTextField;

  @NonNull
  public final Button customerDetailForeignTINButton;

  @NonNull
  public final Button customerDetailGeneralPublicTINButton;

  @NonNull
  public final TextInputEditText customerDetailICEditText;

  @NonNull
  public final TextInputLayout customerDetailICTextField;

  /**
   * Identification type is the third AutoCompleteTextView field, alongside country and e-invoice
   * submission type. All the other text inputs are TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView customerDetailIdentificationTypeEditText;

  @NonNull
  public final TextInputLayout customerDetailIdentificationTypeTextField;

  @NonNull
  public final TextInputEditText customerDetailMobileEditText;

  @NonNull
  public final TextInputLayout customerDetailMobileTextField;

  @NonNull
  public final TextInputEditText customerDetailNameEditText;

  @NonNull
  public final TextInputLayout customerDetailNameTextField;

  @NonNull
  public final TextInputEditText customerDetailPassportEditText;

  @NonNull
  public final TextInputLayout customerDetailPassportTextField;

  @NonNull
  public final TextInputEditText customerDetailPhoneEditText;

  @NonNull
  public final TextInputLayout customerDetailPhoneTextField;

  @NonNull
  public final TextInputEditText customerDetailPostcodeEditText;

  @NonNull
  public final TextInputLayout customerDetailPostcodeTextField;

  /**
   * The price-tag toggle is a LabeledSwitch from the angads25 toggle library, not a framework
   * switch. Its state must be read and set through that library's API.
   */
  @NonNull
  public final LabeledSwitch customerDetailPriceTagSwitch;

  @NonNull
  public final TextInputLayout customerDetailPriceTagTextField;

  @NonNull
  public final TextInputEditText customerDetailSSTRNEditText;

  @NonNull
  public final TextInputLayout customerDetailSSTRNTextField;

  @NonNull
  public final Button customerDetailScanMyInvoisQRBtn;

  @NonNull
  public final Button customerDetailSearchStateBtn;

  @NonNull
  public final Button customerDetailSearchTINBtn;

  @NonNull
  public final Button customerDetailSpecialBuyerTINButton;

  @NonNull
  public final TextInputEditText customerDetailStateEditText;

  @NonNull
  public final TextInputLayout customerDetailStateTextField;

  @NonNull
  public final TextInputEditText customerDetailTINEditText;

  @NonNull
  public final TextInputLayout customerDetailTINTextField;

  @NonNull
  public final Button customerDetailValidateTINBtn;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null. Arguments are matched by position, and many neighbours share a type.
   * Swapping two TextInputLayout or Button arguments in the bind call would still compile, yet
   * leave fields pointing at the wrong views.
   */
  private FragmentCustomerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText customerDetailAddress1EditText,
      @NonNull TextInputLayout customerDetailAddress1TextField,
      @NonNull TextInputEditText customerDetailAddress2EditText,
      @NonNull TextInputLayout customerDetailAddress2TextField,
      @NonNull TextInputEditText customerDetailAddress3EditText,
      @NonNull TextInputLayout customerDetailAddress3TextField,
      @NonNull TextInputEditText customerDetailAddress4EditText,
      @NonNull TextInputLayout customerDetailAddress4TextField, @NonNull Button customerDetailApplyBtn,
      @NonNull TextInputEditText customerDetailArmyEditText,
      @NonNull TextInputLayout customerDetailArmyTextField,
      @NonNull TextInputEditText customerDetailBRNEditText,
      @NonNull TextInputLayout customerDetailBRNTextField, @NonNull Button customerDetailCancelBtn,
      @NonNull Button customerDetailCheckEInvoiceValidBtn,
      @NonNull TextInputEditText customerDetailCityNameEditText,
      @NonNull TextInputLayout customerDetailCityNameTextField, @NonNull TextView customerDetailCode,
      @NonNull TextInputEditText customerDetailCompanyEditText,
      @NonNull TextInputLayout customerDetailCompanyTextField,
      @NonNull AutoCompleteTextView customerDetailCountryEditText,
      @NonNull TextInputLayout customerDetailCountryTextField,
      @NonNull Button customerDetailDeleteCustomerBtn,
      @NonNull TextInputLayout customerDetailEInvoiceSubmissionType,
      @NonNull AutoCompleteTextView customerDetailEInvoiceSubmissionTypeEditText,
      @NonNull TextInputEditText customerDetailEmailEditText,
      @NonNull TextInputLayout customerDetailEmailTextField,
      @NonNull Button customerDetailForeignTINButton,
      @NonNull Button customerDetailGeneralPublicTINButton,
      @NonNull TextInputEditText customerDetailICEditText,
      @NonNull TextInputLayout customerDetailICTextField,
      @NonNull AutoCompleteTextView customerDetailIdentificationTypeEditText,
      @NonNull TextInputLayout customerDetailIdentificationTypeTextField,
      @NonNull TextInputEditText customerDetailMobileEditText,
      @NonNull TextInputLayout customerDetailMobileTextField,
      @NonNull TextInputEditText customerDetailNameEditText,
      @NonNull TextInputLayout customerDetailNameTextField,
      @NonNull TextInputEditText customerDetailPassportEditText,
      @NonNull TextInputLayout customerDetailPassportTextField,
      @NonNull TextInputEditText customerDetailPhoneEditText,
      @NonNull TextInputLayout customerDetailPhoneTextField,
      @NonNull TextInputEditText customerDetailPostcodeEditText,
      @NonNull TextInputLayout customerDetailPostcodeTextField,
      @NonNull LabeledSwitch customerDetailPriceTagSwitch,
      @NonNull TextInputLayout customerDetailPriceTagTextField,
      @NonNull TextInputEditText customerDetailSSTRNEditText,
      @NonNull TextInputLayout customerDetailSSTRNTextField,
      @NonNull Button customerDetailScanMyInvoisQRBtn, @NonNull Button customerDetailSearchStateBtn,
      @NonNull Button customerDetailSearchTINBtn,
      @NonNull Button customerDetailSpecialBuyerTINButton,
      @NonNull TextInputEditText customerDetailStateEditText,
      @NonNull TextInputLayout customerDetailStateTextField,
      @NonNull TextInputEditText customerDetailTINEditText,
      @NonNull TextInputLayout customerDetailTINTextField, @NonNull Button customerDetailValidateTINBtn) {
    // Each final field is assigned exactly once here. Each one stores the very view object found
    // in the hierarchy, so changes made through a field show on screen directly.
    this.rootView = rootView;
    this.customerDetailAddress1EditText = customerDetailAddress1EditText;
    this.customerDetailAddress1TextField = customerDetailAddress1TextField;
    this.customerDetailAddress2EditText = customerDetailAddress2EditText;
    this.customerDetailAddress2TextField = customerDetailAddress2TextField;
    this.customerDetailAddress3EditText = customerDetailAddress3EditText;
    this.customerDetailAddress3TextField = customerDetailAddress3TextField;
    this.customerDetailAddress4EditText = customerDetailAddress4EditText;
    this.customerDetailAddress4TextField = customerDetailAddress4TextField;
    this.customerDetailApplyBtn = customerDetailApplyBtn;
    this.customerDetailArmyEditText = customerDetailArmyEditText;
    this.customerDetailArmyTextField = customerDetailArmyTextField;
    this.customerDetailBRNEditText = customerDetailBRNEditText;
    this.customerDetailBRNTextField = customerDetailBRNTextField;
    this.customerDetailCancelBtn = customerDetailCancelBtn;
    this.customerDetailCheckEInvoiceValidBtn = customerDetailCheckEInvoiceValidBtn;
    this.customerDetailCityNameEditText = customerDetailCityNameEditText;
    this.customerDetailCityNameTextField = customerDetailCityNameTextField;
    this.customerDetailCode = customerDetailCode;
    this.customerDetailCompanyEditText = customerDetailCompanyEditText;
    this.customerDetailCompanyTextField = customerDetailCompanyTextField;
    this.customerDetailCountryEditText = customerDetailCountryEditText;
    this.customerDetailCountryTextField = customerDetailCountryTextField;
    this.customerDetailDeleteCustomerBtn = customerDetailDeleteCustomerBtn;
    this.customerDetailEInvoiceSubmissionType = customerDetailEInvoiceSubmissionType;
    this.customerDetailEInvoiceSubmissionTypeEditText = customerDetailEInvoiceSubmissionTypeEditText;
    this.customerDetailEmailEditText = customerDetailEmailEditText;
    this.customerDetailEmailTextField = customerDetailEmailTextField;
    this.customerDetailForeignTINButton = customerDetailForeignTINButton;
    this.customerDetailGeneralPublicTINButton = customerDetailGeneralPublicTINButton;
    this.customerDetailICEditText = customerDetailICEditText;
    this.customerDetailICTextField = customerDetailICTextField;
    this.customerDetailIdentificationTypeEditText = customerDetailIdentificationTypeEditText;
    this.customerDetailIdentificationTypeTextField = customerDetailIdentificationTypeTextField;
    this.customerDetailMobileEditText = customerDetailMobileEditText;
    this.customerDetailMobileTextField = customerDetailMobileTextField;
    this.customerDetailNameEditText = customerDetailNameEditText;
    this.customerDetailNameTextField = customerDetailNameTextField;
    this.customerDetailPassportEditText = customerDetailPassportEditText;
    this.customerDetailPassportTextField = customerDetailPassportTextField;
    this.customerDetailPhoneEditText = customerDetailPhoneEditText;
    this.customerDetailPhoneTextField = customerDetailPhoneTextField;
    this.customerDetailPostcodeEditText = customerDetailPostcodeEditText;
    this.customerDetailPostcodeTextField = customerDetailPostcodeTextField;
    this.customerDetailPriceTagSwitch = customerDetailPriceTagSwitch;
    this.customerDetailPriceTagTextField = customerDetailPriceTagTextField;
    this.customerDetailSSTRNEditText = customerDetailSSTRNEditText;
    this.customerDetailSSTRNTextField = customerDetailSSTRNTextField;
    this.customerDetailScanMyInvoisQRBtn = customerDetailScanMyInvoisQRBtn;
    this.customerDetailSearchStateBtn = customerDetailSearchStateBtn;
    this.customerDetailSearchTINBtn = customerDetailSearchTINBtn;
    this.customerDetailSpecialBuyerTINButton = customerDetailSpecialBuyerTINButton;
    this.customerDetailStateEditText = customerDetailStateEditText;
    this.customerDetailStateTextField = customerDetailStateTextField;
    this.customerDetailTINEditText = customerDetailTINEditText;
    this.customerDetailTINTextField = customerDetailTINTextField;
    this.customerDetailValidateTINBtn = customerDetailValidateTINBtn;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout. Callers can use FrameLayout
   * methods without casting; the object is the same one bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater cannot build layout
   * params from the root element's layout_ attributes. The returned root therefore has none until
   * something adds it to a container.
   */
  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly. A null parent in that case throws at that call.
   */
  @NonNull
  public static FragmentCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. With attachToRoot
    // true the inflater returns the parent instead of the layout's own root. bind would then
    // search the wrong view, and the FrameLayout cast could fail. Passing the parent still lets it
    // supply layout params.
    View root = inflater.inflate(R.layout.fragment_customer_detail, parent, false);
    // Attaching happens here, by hand, after inflation. It comes before bind, so if bind throws
    // for a missing view, the root is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result and any exception come straight from bind. Both inflate overloads end here, so
    // both share bind's checks.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate. The caller must pass the layout's root, since
   * both the ID lookups and the FrameLayout cast below depend on it.
   */
  @NonNull
  public static FragmentCustomerDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search
    // and its ID is reported in the exception below.
    int id;
    // The labeled block acts as a single exit for failure. Any break jumps past the return to the
    // code after the block, and id still holds the last ID tried.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. A
      // root view that happened to carry one of these IDs would not satisfy the lookup.
      id = R.id.customerDetail_address1EditText;
      // findChildViewById is generic, so the view is cast to TextInputEditText on assignment. A
      // view with this ID but of another class throws ClassCastException here rather than reaching
      // the missing-view exception.
      TextInputEditText customerDetailAddress1EditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailAddress1EditText == null) {
        break missingId;
      }

      // Suppose address1EditText is found but address1TextField is not. Then id equals
      // R.id.customerDetail_address1TextField when the break runs, and the exception names that
      // entry. Later IDs are never checked, even if they are missing too.
      id = R.id.customerDetail_address1TextField;
      TextInputLayout customerDetailAddress1TextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailAddress1TextField == null) {
        break missingId;
      }

      // Each step repeats the same three moves: set id, look up, break on null. The next ID must
      // be assigned before its lookup, or a failure would report the previous view's name.
      id = R.id.customerDetail_address2EditText;
      TextInputEditText customerDetailAddress2EditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailAddress2EditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_address2TextField;
      TextInputLayout customerDetailAddress2TextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailAddress2TextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_address3EditText;
      TextInputEditText customerDetailAddress3EditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailAddress3EditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_address3TextField;
      TextInputLayout customerDetailAddress3TextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailAddress3TextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_address4EditText;
      TextInputEditText customerDetailAddress4EditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailAddress4EditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_address4TextField;
      TextInputLayout customerDetailAddress4TextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailAddress4TextField == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. When several views are missing, this sequence
      // decides which single ID the exception reports.
      id = R.id.customerDetail_applyBtn;
      Button customerDetailApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailApplyBtn == null) {
        break missingId;
      }

      id = R.id.customerDetail_ArmyEditText;
      TextInputEditText customerDetailArmyEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailArmyEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_ArmyTextField;
      TextInputLayout customerDetailArmyTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailArmyTextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_BRNEditText;
      TextInputEditText customerDetailBRNEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailBRNEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_BRNTextField;
      TextInputLayout customerDetailBRNTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailBRNTextField == null) {
        break missingId;
      }

      // The cancel button is found the same way as apply. Neither lookup checks the button's text
      // or visibility; only presence and class count.
      id = R.id.customerDetail_cancelBtn;
      Button customerDetailCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCancelBtn == null) {
        break missingId;
      }

      id = R.id.customerDetail_checkEInvoiceValidBtn;
      Button customerDetailCheckEInvoiceValidBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCheckEInvoiceValidBtn == null) {
        break missingId;
      }

      id = R.id.customerDetail_CityNameEditText;
      TextInputEditText customerDetailCityNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCityNameEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_CityNameTextField;
      TextInputLayout customerDetailCityNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCityNameTextField == null) {
        break missingId;
      }

      // Found and cast as a plain TextView. A TextInputEditText with this ID would also pass the
      // cast, as that class extends TextView.
      id = R.id.customerDetail_code;
      TextView customerDetailCode = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCode == null) {
        break missingId;
      }

      id = R.id.customerDetail_companyEditText;
      TextInputEditText customerDetailCompanyEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCompanyEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_companyTextField;
      TextInputLayout customerDetailCompanyTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCompanyTextField == null) {
        break missingId;
      }

      // Cast to AutoCompleteTextView on assignment. Putting a TextInputEditText here in the layout
      // would throw ClassCastException, because that class does not extend AutoCompleteTextView.
      id = R.id.customerDetail_CountryEditText;
      AutoCompleteTextView customerDetailCountryEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCountryEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_CountryTextField;
      TextInputLayout customerDetailCountryTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailCountryTextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_deleteCustomerBtn;
      Button customerDetailDeleteCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailDeleteCustomerBtn == null) {
        break missingId;
      }

      // Looked up under the ID without the TextField suffix, matching the field name. Renaming the
      // ID in the layout alone would make this lookup return null.
      id = R.id.customerDetail_EInvoiceSubmissionType;
      TextInputLayout customerDetailEInvoiceSubmissionType = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailEInvoiceSubmissionType == null) {
        break missingId;
      }

      // The submission-type input comes right after its layout in the sequence. If both are
      // missing, only the layout's ID is reported.
      id = R.id.customerDetail_EInvoiceSubmissionTypeEditText;
      AutoCompleteTextView customerDetailEInvoiceSubmissionTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailEInvoiceSubmissionTypeEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_emailEditText;
      TextInputEditText customerDetailEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailEmailEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_emailTextField;
      TextInputLayout customerDetailEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailEmailTextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_foreignTINButton;
      Button customerDetailForeignTINButton = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailForeignTINButton == null) {
        break missingId;
      }

      id = R.id.customerDetail_generalPublicTINButton;
      Button customerDetailGeneralPublicTINButton = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailGeneralPublicTINButton == null) {
        break missingId;
      }

      id = R.id.customerDetail_ICEditText;
      TextInputEditText customerDetailICEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailICEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_ICTextField;
      TextInputLayout customerDetailICTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailICTextField == null) {
        break missingId;
      }

      // The identification type lookup also requires an AutoCompleteTextView. This matches the
      // field type set by the constructor.
      id = R.id.customerDetail_IdentificationTypeEditText;
      AutoCompleteTextView customerDetailIdentificationTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailIdentificationTypeEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_IdentificationTypeTextField;
      TextInputLayout customerDetailIdentificationTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailIdentificationTypeTextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_mobileEditText;
      TextInputEditText customerDetailMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailMobileEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_mobileTextField;
      TextInputLayout customerDetailMobileTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailMobileTextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_nameEditText;
      TextInputEditText customerDetailNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailNameEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_nameTextField;
      TextInputLayout customerDetailNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailNameTextField == null) {
        break missingId;
      }

      // The passport, IC and army rows are checked like every other row. Having one of them is not
      // enough: all must exist for bind to succeed.
      id = R.id.customerDetail_PassportEditText;
      TextInputEditText customerDetailPassportEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailPassportEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_PassportTextField;
      TextInputLayout customerDetailPassportTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailPassportTextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_phoneEditText;
      TextInputEditText customerDetailPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailPhoneEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_phoneTextField;
      TextInputLayout customerDetailPhoneTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailPhoneTextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_PostcodeEditText;
      TextInputEditText customerDetailPostcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailPostcodeEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_PostcodeTextField;
      TextInputLayout customerDetailPostcodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailPostcodeTextField == null) {
        break missingId;
      }

      // Requires an actual LabeledSwitch instance under this ID, so the layout must use that
      // library widget. A framework switch with the same ID throws ClassCastException.
      id = R.id.customerDetail_priceTagSwitch;
      LabeledSwitch customerDetailPriceTagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailPriceTagSwitch == null) {
        break missingId;
      }

      id = R.id.customerDetail_priceTagTextField;
      TextInputLayout customerDetailPriceTagTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailPriceTagTextField == null) {
        break missingId;
      }

      id = R.id.customerDetail_SSTRNEditText;
      TextInputEditText customerDetailSSTRNEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailSSTRNEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_SSTRNTextField;
      TextInputLayout customerDetailSSTRNTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailSSTRNTextField == null) {
        break missingId;
      }

      // The scan, search and validate buttons are all required in the same way. A layout that
      // leaves any of them out makes bind throw, even if the screen never uses that button.
      id = R.id.customerDetail_scanMyInvoisQRBtn;
      Button customerDetailScanMyInvoisQRBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailScanMyInvoisQRBtn == null) {
        break missingId;
      }

      id = R.id.customerDetail_searchStateBtn;
      Button customerDetailSearchStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailSearchStateBtn == null) {
        break missingId;
      }

      id = R.id.customerDetail_searchTINBtn;
      Button customerDetailSearchTINBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailSearchTINBtn == null) {
        break missingId;
      }

      id = R.id.customerDetail_SpecialBuyerTINButton;
      Button customerDetailSpecialBuyerTINButton = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailSpecialBuyerTINButton == null) {
        break missingId;
      }

      id = R.id.customerDetail_StateEditText;
      TextInputEditText customerDetailStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailStateEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_StateTextField;
      TextInputLayout customerDetailStateTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailStateTextField == null) {
        break missingId;
      }

      // The TIN input and its layout are separate lookups. As elsewhere, the TextInputLayout is
      // checked second, so a missing pair reports the EditText's ID.
      id = R.id.customerDetail_TINEditText;
      TextInputEditText customerDetailTINEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailTINEditText == null) {
        break missingId;
      }

      id = R.id.customerDetail_TINTextField;
      TextInputLayout customerDetailTINTextField = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailTINTextField == null) {
        break missingId;
      }

      // Last lookup in the sequence. Getting past this check means all 56 child views were found
      // and cast, so every constructor argument is non-null.
      id = R.id.customerDetail_validateTINBtn;
      Button customerDetailValidateTINBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailValidateTINBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all child lookups succeed. So a layout with
      // both a missing child and a non-FrameLayout root reports the missing child, not a
      // ClassCastException.
      return new FragmentCustomerDetailBinding((FrameLayout) rootView,
          customerDetailAddress1EditText, customerDetailAddress1TextField,
          customerDetailAddress2EditText, customerDetailAddress2TextField,
          customerDetailAddress3EditText, customerDetailAddress3TextField,
          customerDetailAddress4EditText, customerDetailAddress4TextField, customerDetailApplyBtn,
          customerDetailArmyEditText, customerDetailArmyTextField, customerDetailBRNEditText,
          customerDetailBRNTextField, customerDetailCancelBtn, customerDetailCheckEInvoiceValidBtn,
          customerDetailCityNameEditText, customerDetailCityNameTextField, customerDetailCode,
          customerDetailCompanyEditText, customerDetailCompanyTextField, customerDetailCountryEditText,
          customerDetailCountryTextField, customerDetailDeleteCustomerBtn,
          customerDetailEInvoiceSubmissionType, customerDetailEInvoiceSubmissionTypeEditText,
          customerDetailEmailEditText, customerDetailEmailTextField, customerDetailForeignTINButton,
          customerDetailGeneralPublicTINButton, customerDetailICEditText, customerDetailICTextField,
          customerDetailIdentificationTypeEditText, customerDetailIdentificationTypeTextField,
          customerDetailMobileEditText, customerDetailMobileTextField, customerDetailNameEditText,
          customerDetailNameTextField, customerDetailPassportEditText, customerDetailPassportTextField,
          customerDetailPhoneEditText, customerDetailPhoneTextField, customerDetailPostcodeEditText,
          customerDetailPostcodeTextField, customerDetailPriceTagSwitch,
          customerDetailPriceTagTextField, customerDetailSSTRNEditText, customerDetailSSTRNTextField,
          customerDetailScanMyInvoisQRBtn, customerDetailSearchStateBtn, customerDetailSearchTINBtn,
          customerDetailSpecialBuyerTINButton, customerDetailStateEditText, customerDetailStateTextField,
          customerDetailTINEditText, customerDetailTINTextField, customerDetailValidateTINBtn);
    }
    // Reached only through a break. getResourceName turns the integer ID into a full name of the
    // form package:type/entry, for example com.valsaren.sqlmpos:id/customerDetail_cancelBtn. The
    // message therefore names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a binding with a missing field.
    // This holds for inflate too, which returns bind's result without catching the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
