/*
 * Holds direct references to each view of the bill remark popup layout, so callers can read and
 * fill its address, contact, identification and reference inputs and wire up its buttons and
 * spinners without repeated ID lookups. Both inflate methods turn the layout resource into a view
 * tree and pass its root to bind. bind is the only caller of the private constructor. It resolves
 * the views by resource ID in a fixed order and stops at the first one that is absent, throwing an
 * exception that names that ID, so an instance exists only when every field is non-null. The root
 * must be a LinearLayout; getRoot returns it, and billRemarkPopUpWindowLinearLayout holds it too.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinBillRemarkBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with a ClassCastException instead of producing
   * a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text inputs appear as EditText and TextField pairs with matching names; bind looks up each
   * member of a pair on its own, so both must exist in the layout even if only one is used.
   */
  @NonNull
  public final TextInputEditText billRemarkAddress1EditText;

  @NonNull
  public final TextInputLayout billRemarkAddress1TextField;

  @NonNull
  public final TextInputEditText billRemarkAddress2EditText;

  @NonNull
  public final TextInputLayout billRemarkAddress2TextField;

  @NonNull
  public final TextInputEditText billRemarkAddress3EditText;

  @NonNull
  public final TextInputLayout billRemarkAddress3TextField;

  @NonNull
  public final TextInputEditText billRemarkAddress4EditText;

  @NonNull
  public final TextInputLayout billRemarkAddress4TextField;

  @NonNull
  public final TextInputEditText billRemarkAttentionEditText;

  @NonNull
  public final TextInputLayout billRemarkAttentionTextField;

  /**
   * Buttons are exposed without listeners; nothing in this class attaches click handling, so the
   * code holding the binding must do that after bind returns.
   */
  @NonNull
  public final Button billRemarkCancelButton;

  @NonNull
  public final Button billRemarkCheckEInvoiceValidBtn;

  @NonNull
  public final TextInputEditText billRemarkCityNameEditText;

  @NonNull
  public final TextInputLayout billRemarkCityNameTextField;

  @NonNull
  public final TextInputEditText billRemarkCompanyEditText;

  @NonNull
  public final TextInputLayout billRemarkCompanyTextField;

  /**
   * Spinners get no adapter from this class; the caller has to supply entries and selection
   * handling before reading a selection.
   */
  @NonNull
  public final Spinner billRemarkCountrySpinner;

  @NonNull
  public final Spinner billRemarkEInvoiceSubmissionTypeSpinner;

  @NonNull
  public final TextInputEditText billRemarkEmailEditText;

  @NonNull
  public final TextInputLayout billRemarkEmailTextField;

  @NonNull
  public final Button billRemarkForeignTINButton;

  @NonNull
  public final Button billRemarkGeneralPublicTINButton;

  @NonNull
  public final TextInputEditText billRemarkIdentificationNoEditText;

  @NonNull
  public final TextInputLayout billRemarkIdentificationNoTextField;

  /**
   * The identification type spinner and the identification number pair are separate views, and
   * nothing in this class links the chosen type to the number entered.
   */
  @NonNull
  public final Spinner billRemarkIdentificationTypeSpinner;

  @NonNull
  public final TextInputEditText billRemarkMobileEditText;

  @NonNull
  public final TextInputLayout billRemarkMobileTextField;

  @NonNull
  public final TextInputEditText billRemarkPhoneEditText;

  @NonNull
  public final TextInputLayout billRemarkPhoneTextField;

  /**
   * Not found by ID: bind fills it with the root view itself, so it refers to the same object as
   * rootView and the result of getRoot.
   */
  @NonNull
  public final LinearLayout billRemarkPopUpWindowLinearLayout;

  @NonNull
  public final TextInputEditText billRemarkPostcodeEditText;

  @NonNull
  public final TextInputLayout billRemarkPostcodeTextField;

  @NonNull
  public final TextInputEditText billRemarkRef1EditText;

  @NonNull
  public final TextInputLayout billRemarkRef1TextField;

  @NonNull
  public final TextInputEditText billRemarkRef2EditText;

  @NonNull
  public final TextInputLayout billRemarkRef2TextField;

  @NonNull
  public final TextInputEditText billRemarkRef3EditText;

  @NonNull
  public final TextInputLayout billRemarkRef3TextField;

  @NonNull
  public final TextInputEditText billRemarkSSTRNEditText;

  @NonNull
  public final TextInputLayout billRemarkSSTRNTextField;

  @NonNull
  public final Button billRemarkSaveButton;

  @NonNull
  public final Button billRemarkScanMyInvoisQRBtn;

  @NonNull
  public final Button billRemarkSearchStateBtn;

  @NonNull
  public final Button billRemarkSearchTINBtn;

  @NonNull
  public final Button billRemarkSpecialBuyerTINButton;

  @NonNull
  public final TextInputEditText billRemarkStateEditText;

  @NonNull
  public final TextInputLayout billRemarkStateTextField;

  /**
   * The TIN text pair is independent of the TIN-related buttons; the binding only holds references
   * and none of those buttons reads or writes this field through it.
   */
  @NonNull
  public final TextInputEditText billRemarkTINEditText;

  @NonNull
  public final TextInputLayout billRemarkTINTextField;

  /**
   * The popup's heading, typed only as TextView, so any TextView subclass carrying this ID in the
   * layout also satisfies the lookup.
   */
  @NonNull
  public final TextView billRemarkTitle;

  @NonNull
  public final Button billRemarkValidateTINBtn;

  private PopupwinBillRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText billRemarkAddress1EditText,
      @NonNull TextInputLayout billRemarkAddress1TextField,
      @NonNull TextInputEditText billRemarkAddress2EditText,
      @NonNull TextInputLayout billRemarkAddress2TextField,
      @NonNull TextInputEditText billRemarkAddress3EditText,
      @NonNull TextInputLayout billRemarkAddress3TextField,
      @NonNull TextInputEditText billRemarkAddress4EditText,
      @NonNull TextInputLayout billRemarkAddress4TextField,
      @NonNull TextInputEditText billRemarkAttentionEditText,
      @NonNull TextInputLayout billRemarkAttentionTextField, @NonNull Button billRemarkCancelButton,
      @NonNull Button billRemarkCheckEInvoiceValidBtn,
      @NonNull TextInputEditText billRemarkCityNameEditText,
      @NonNull TextInputLayout billRemarkCityNameTextField,
      @NonNull TextInputEditText billRemarkCompanyEditText,
      @NonNull TextInputLayout billRemarkCompanyTextField,
      @NonNull Spinner billRemarkCountrySpinner,
      @NonNull Spinner billRemarkEInvoiceSubmissionTypeSpinner,
      @NonNull TextInputEditText billRemarkEmailEditText,
      @NonNull TextInputLayout billRemarkEmailTextField, @NonNull Button billRemarkForeignTINButton,
      @NonNull Button billRemarkGeneralPublicTINButton,
      @NonNull TextInputEditText billRemarkIdentificationNoEditText,
      @NonNull TextInputLayout billRemarkIdentificationNoTextField,
      @NonNull Spinner billRemarkIdentificationTypeSpinner,
      @NonNull TextInputEditText billRemarkMobileEditText,
      @NonNull TextInputLayout billRemarkMobileTextField,
      @NonNull TextInputEditText billRemarkPhoneEditText,
      @NonNull TextInputLayout billRemarkPhoneTextField,
      @NonNull LinearLayout billRemarkPopUpWindowLinearLayout,
      @NonNull TextInputEditText billRemarkPostcodeEditText,
      @NonNull TextInputLayout billRemarkPostcodeTextField,
      @NonNull TextInputEditText billRemarkRef1EditText,
      @NonNull TextInputLayout billRemarkRef1TextField,
      @NonNull TextInputEditText billRemarkRef2EditText,
      @NonNull TextInputLayout billRemarkRef2TextField,
      @NonNull TextInputEditText billRemarkRef3EditText,
      @NonNull TextInputLayout billRemarkRef3TextField,
      @NonNull TextInputEditText billRemarkSSTRNEditText,
      @NonNull TextInputLayout billRemarkSSTRNTextField, @NonNull Button billRemarkSaveButton,
      @NonNull Button billRemarkScanMyInvoisQRBtn, @NonNull Button billRemarkSearchStateBtn,
      @NonNull Button billRemarkSearchTINBtn, @NonNull Button billRemarkSpecialBuyerTINButton,
      @NonNull TextInputEditText billRemarkStateEditText,
      @NonNull TextInputLayout billRemarkStateTextField,
      @NonNull TextInputEditText billRemarkTINEditText,
      @NonNull TextInputLayout billRemarkTINTextField, @NonNull TextView billRemarkTitle,
      @NonNull Button billRemarkValidateTINBtn) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.billRemarkAddress1EditText = billRemarkAddress1EditText;
    this.billRemarkAddress1TextField = billRemarkAddress1TextField;
    this.billRemarkAddress2EditText = billRemarkAddress2EditText;
    this.billRemarkAddress2TextField = billRemarkAddress2TextField;
    this.billRemarkAddress3EditText = billRemarkAddress3EditText;
    this.billRemarkAddress3TextField = billRemarkAddress3TextField;
    this.billRemarkAddress4EditText = billRemarkAddress4EditText;
    this.billRemarkAddress4TextField = billRemarkAddress4TextField;
    this.billRemarkAttentionEditText = billRemarkAttentionEditText;
    this.billRemarkAttentionTextField = billRemarkAttentionTextField;
    this.billRemarkCancelButton = billRemarkCancelButton;
    this.billRemarkCheckEInvoiceValidBtn = billRemarkCheckEInvoiceValidBtn;
    this.billRemarkCityNameEditText = billRemarkCityNameEditText;
    this.billRemarkCityNameTextField = billRemarkCityNameTextField;
    this.billRemarkCompanyEditText = billRemarkCompanyEditText;
    this.billRemarkCompanyTextField = billRemarkCompanyTextField;
    this.billRemarkCountrySpinner = billRemarkCountrySpinner;
    this.billRemarkEInvoiceSubmissionTypeSpinner = billRemarkEInvoiceSubmissionTypeSpinner;
    this.billRemarkEmailEditText = billRemarkEmailEditText;
    this.billRemarkEmailTextField = billRemarkEmailTextField;
    this.billRemarkForeignTINButton = billRemarkForeignTINButton;
    this.billRemarkGeneralPublicTINButton = billRemarkGeneralPublicTINButton;
    this.billRemarkIdentificationNoEditText = billRemarkIdentificationNoEditText;
    this.billRemarkIdentificationNoTextField = billRemarkIdentificationNoTextField;
    this.billRemarkIdentificationTypeSpinner = billRemarkIdentificationTypeSpinner;
    this.billRemarkMobileEditText = billRemarkMobileEditText;
    this.billRemarkMobileTextField = billRemarkMobileTextField;
    this.billRemarkPhoneEditText = billRemarkPhoneEditText;
    this.billRemarkPhoneTextField = billRemarkPhoneTextField;
    // Receives the same object as rootView, from the cast in bind, rather than a separately found
    // child.
    this.billRemarkPopUpWindowLinearLayout = billRemarkPopUpWindowLinearLayout;
    this.billRemarkPostcodeEditText = billRemarkPostcodeEditText;
    this.billRemarkPostcodeTextField = billRemarkPostcodeTextField;
    this.billRemarkRef1EditText = billRemarkRef1EditText;
    this.billRemarkRef1TextField = billRemarkRef1TextField;
    this.billRemarkRef2EditText = billRemarkRef2EditText;
    this.billRemarkRef2TextField = billRemarkRef2TextField;
    this.billRemarkRef3EditText = billRemarkRef3EditText;
    this.billRemarkRef3TextField = billRemarkRef3TextField;
    this.billRemarkSSTRNEditText = billRemarkSSTRNEditText;
    this.billRemarkSSTRNTextField = billRemarkSSTRNTextField;
    this.billRemarkSaveButton = billRemarkSaveButton;
    this.billRemarkScanMyInvoisQRBtn = billRemarkScanMyInvoisQRBtn;
    this.billRemarkSearchStateBtn = billRemarkSearchStateBtn;
    this.billRemarkSearchTINBtn = billRemarkSearchTINBtn;
    this.billRemarkSpecialBuyerTINButton = billRemarkSpecialBuyerTINButton;
    this.billRemarkStateEditText = billRemarkStateEditText;
    this.billRemarkStateTextField = billRemarkStateTextField;
    this.billRemarkTINEditText = billRemarkTINEditText;
    this.billRemarkTINTextField = billRemarkTINTextField;
    this.billRemarkTitle = billRemarkTitle;
    this.billRemarkValidateTINBtn = billRemarkValidateTINBtn;
  }

  /**
   * Satisfies ViewBinding by returning the root LinearLayout; this is the view to place in a
   * window or container to show the popup's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to generate
   * layout parameters from, so the root element's layout_width and layout_height are not applied,
   * and the caller must supply parameters when adding the view.
   */
  @NonNull
  public static PopupwinBillRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the popup layout, optionally adds it to parent, and binds its views. A non-null
   * parent is passed to the inflater so the root gets layout parameters generated for that parent.
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static PopupwinBillRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; if parent were returned instead, bind would search the wrong tree and the
    // LinearLayout cast would not match.
    View root = inflater.inflate(R.layout.popupwin_bill_remark, parent, false);
    // Attaching is done by hand after inflation, so the view handed to bind is the same whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind, and by then the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated popup tree, whether from inflate or from another inflation path,
   * after checking that all 50 child views it looks up are present. A root that is not a
   * LinearLayout fails at the cast before the postcode lookups, provided the earlier lookups
   * succeed.
   */
  @NonNull
  public static PopupwinBillRemarkBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is reassigned before each lookup, so after a break it names
    // exactly the view that was missing. It is declared outside the labeled block so the error
    // code after the block can read it.
    int id;
    // Labeled block used as a single failure exit: every null check breaks out to the error code
    // below, and running to the end means success through the return. Lookups run in a fixed order
    // and the first missing ID decides the error. For example, if both billRemark_cancelButton and
    // billRemark_Title are absent, the break happens at the cancel button and only its name is
    // reported.
    missingId: {
      id = R.id.billRemark_address1EditText;
      // findChildViewById searches the views beneath rootView and returns null when the ID is
      // absent. Its result is cast to the declared type, so a view with the right ID but a
      // different class throws a ClassCastException here instead of being reported as missing.
      TextInputEditText billRemarkAddress1EditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAddress1EditText == null) {
        break missingId;
      }

      id = R.id.billRemark_address1TextField;
      TextInputLayout billRemarkAddress1TextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAddress1TextField == null) {
        break missingId;
      }

      id = R.id.billRemark_address2EditText;
      TextInputEditText billRemarkAddress2EditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAddress2EditText == null) {
        break missingId;
      }

      id = R.id.billRemark_address2TextField;
      TextInputLayout billRemarkAddress2TextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAddress2TextField == null) {
        break missingId;
      }

      id = R.id.billRemark_address3EditText;
      TextInputEditText billRemarkAddress3EditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAddress3EditText == null) {
        break missingId;
      }

      id = R.id.billRemark_address3TextField;
      TextInputLayout billRemarkAddress3TextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAddress3TextField == null) {
        break missingId;
      }

      id = R.id.billRemark_address4EditText;
      TextInputEditText billRemarkAddress4EditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAddress4EditText == null) {
        break missingId;
      }

      id = R.id.billRemark_address4TextField;
      TextInputLayout billRemarkAddress4TextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAddress4TextField == null) {
        break missingId;
      }

      id = R.id.billRemark_attentionEditText;
      TextInputEditText billRemarkAttentionEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAttentionEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_attentionTextField;
      TextInputLayout billRemarkAttentionTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkAttentionTextField == null) {
        break missingId;
      }

      // Buttons are checked the same way; a layout variant that drops any one of them, even one
      // meant to stay hidden, makes bind throw.
      id = R.id.billRemark_cancelButton;
      Button billRemarkCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkCancelButton == null) {
        break missingId;
      }

      id = R.id.billRemark_checkEInvoiceValidBtn;
      Button billRemarkCheckEInvoiceValidBtn = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkCheckEInvoiceValidBtn == null) {
        break missingId;
      }

      id = R.id.billRemark_CityNameEditText;
      TextInputEditText billRemarkCityNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkCityNameEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_CityNameTextField;
      TextInputLayout billRemarkCityNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkCityNameTextField == null) {
        break missingId;
      }

      id = R.id.billRemark_companyEditText;
      TextInputEditText billRemarkCompanyEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkCompanyEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_companyTextField;
      TextInputLayout billRemarkCompanyTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkCompanyTextField == null) {
        break missingId;
      }

      // Spinner lookups are typed as Spinner, so the layout must declare these IDs on Spinner
      // views or their subclasses.
      id = R.id.billRemark_CountrySpinner;
      Spinner billRemarkCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkCountrySpinner == null) {
        break missingId;
      }

      id = R.id.billRemark_EInvoiceSubmissionTypeSpinner;
      Spinner billRemarkEInvoiceSubmissionTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkEInvoiceSubmissionTypeSpinner == null) {
        break missingId;
      }

      id = R.id.billRemark_emailEditText;
      TextInputEditText billRemarkEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkEmailEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_emailTextField;
      TextInputLayout billRemarkEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkEmailTextField == null) {
        break missingId;
      }

      id = R.id.billRemark_foreignTINButton;
      Button billRemarkForeignTINButton = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkForeignTINButton == null) {
        break missingId;
      }

      id = R.id.billRemark_generalPublicTINButton;
      Button billRemarkGeneralPublicTINButton = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkGeneralPublicTINButton == null) {
        break missingId;
      }

      id = R.id.billRemark_IdentificationNoEditText;
      TextInputEditText billRemarkIdentificationNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkIdentificationNoEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_IdentificationNoTextField;
      TextInputLayout billRemarkIdentificationNoTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkIdentificationNoTextField == null) {
        break missingId;
      }

      id = R.id.billRemark_IdentificationTypeSpinner;
      Spinner billRemarkIdentificationTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkIdentificationTypeSpinner == null) {
        break missingId;
      }

      id = R.id.billRemark_mobileEditText;
      TextInputEditText billRemarkMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkMobileEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_mobileTextField;
      TextInputLayout billRemarkMobileTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkMobileTextField == null) {
        break missingId;
      }

      id = R.id.billRemark_phoneEditText;
      TextInputEditText billRemarkPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkPhoneEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_phoneTextField;
      TextInputLayout billRemarkPhoneTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkPhoneTextField == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because the child lookup examines
      // views beneath the root and never the root itself. This cast is also where a
      // non-LinearLayout root fails, with a ClassCastException rather than the missing-ID error.
      LinearLayout billRemarkPopUpWindowLinearLayout = (LinearLayout) rootView;

      id = R.id.billRemark_PostcodeEditText;
      TextInputEditText billRemarkPostcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkPostcodeEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_PostcodeTextField;
      TextInputLayout billRemarkPostcodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkPostcodeTextField == null) {
        break missingId;
      }

      id = R.id.billRemark_Ref1EditText;
      TextInputEditText billRemarkRef1EditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkRef1EditText == null) {
        break missingId;
      }

      id = R.id.billRemark_Ref1TextField;
      TextInputLayout billRemarkRef1TextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkRef1TextField == null) {
        break missingId;
      }

      id = R.id.billRemark_Ref2EditText;
      TextInputEditText billRemarkRef2EditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkRef2EditText == null) {
        break missingId;
      }

      id = R.id.billRemark_Ref2TextField;
      TextInputLayout billRemarkRef2TextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkRef2TextField == null) {
        break missingId;
      }

      id = R.id.billRemark_Ref3EditText;
      TextInputEditText billRemarkRef3EditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkRef3EditText == null) {
        break missingId;
      }

      id = R.id.billRemark_Ref3TextField;
      TextInputLayout billRemarkRef3TextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkRef3TextField == null) {
        break missingId;
      }

      id = R.id.billRemark_SSTRNEditText;
      TextInputEditText billRemarkSSTRNEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkSSTRNEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_SSTRNTextField;
      TextInputLayout billRemarkSSTRNTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkSSTRNTextField == null) {
        break missingId;
      }

      id = R.id.billRemark_saveButton;
      Button billRemarkSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkSaveButton == null) {
        break missingId;
      }

      id = R.id.billRemark_scanMyInvoisQRBtn;
      Button billRemarkScanMyInvoisQRBtn = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkScanMyInvoisQRBtn == null) {
        break missingId;
      }

      id = R.id.billRemark_searchStateBtn;
      Button billRemarkSearchStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkSearchStateBtn == null) {
        break missingId;
      }

      id = R.id.billRemark_searchTINBtn;
      Button billRemarkSearchTINBtn = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkSearchTINBtn == null) {
        break missingId;
      }

      id = R.id.billRemark_SpecialBuyerTINButton;
      Button billRemarkSpecialBuyerTINButton = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkSpecialBuyerTINButton == null) {
        break missingId;
      }

      id = R.id.billRemark_StateEditText;
      TextInputEditText billRemarkStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkStateEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_StateTextField;
      TextInputLayout billRemarkStateTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkStateTextField == null) {
        break missingId;
      }

      id = R.id.billRemark_TINEditText;
      TextInputEditText billRemarkTINEditText = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkTINEditText == null) {
        break missingId;
      }

      id = R.id.billRemark_TINTextField;
      TextInputLayout billRemarkTINTextField = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkTINTextField == null) {
        break missingId;
      }

      // Looked up as TextView, so a Button or EditText with this ID would also pass, since both
      // extend TextView.
      id = R.id.billRemark_Title;
      TextView billRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkTitle == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local passed to the constructor below is non-null.
      id = R.id.billRemark_validateTINBtn;
      Button billRemarkValidateTINBtn = ViewBindings.findChildViewById(rootView, id);
      if (billRemarkValidateTINBtn == null) {
        break missingId;
      }

      // Reached only when no break ran, so all 50 looked-up views are non-null here. The root is
      // cast again for the rootView parameter, and the same object also goes in as
      // billRemarkPopUpWindowLinearLayout.
      return new PopupwinBillRemarkBinding((LinearLayout) rootView, billRemarkAddress1EditText,
          billRemarkAddress1TextField, billRemarkAddress2EditText, billRemarkAddress2TextField,
          billRemarkAddress3EditText, billRemarkAddress3TextField, billRemarkAddress4EditText,
          billRemarkAddress4TextField, billRemarkAttentionEditText, billRemarkAttentionTextField,
          billRemarkCancelButton, billRemarkCheckEInvoiceValidBtn, billRemarkCityNameEditText,
          billRemarkCityNameTextField, billRemarkCompanyEditText, billRemarkCompanyTextField,
          billRemarkCountrySpinner, billRemarkEInvoiceSubmissionTypeSpinner, billRemarkEmailEditText,
          billRemarkEmailTextField, billRemarkForeignTINButton, billRemarkGeneralPublicTINButton,
          billRemarkIdentificationNoEditText, billRemarkIdentificationNoTextField,
          billRemarkIdentificationTypeSpinner, billRemarkMobileEditText, billRemarkMobileTextField,
          billRemarkPhoneEditText, billRemarkPhoneTextField, billRemarkPopUpWindowLinearLayout,
          billRemarkPostcodeEditText, billRemarkPostcodeTextField, billRemarkRef1EditText,
          billRemarkRef1TextField, billRemarkRef2EditText, billRemarkRef2TextField,
          billRemarkRef3EditText, billRemarkRef3TextField, billRemarkSSTRNEditText,
          billRemarkSSTRNTextField, billRemarkSaveButton, billRemarkScanMyInvoisQRBtn,
          billRemarkSearchStateBtn, billRemarkSearchTINBtn, billRemarkSpecialBuyerTINButton,
          billRemarkStateEditText, billRemarkStateTextField, billRemarkTINEditText,
          billRemarkTINTextField, billRemarkTitle, billRemarkValidateTINBtn);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns that integer into a package:type/entry name ending in something like
    // id/billRemark_Title, which is far easier to trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch RuntimeException will also catch it;
    // no binding object exists at this point because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
