/*
 * Gives typed, final references to the views of the layout fragment_e_invoice_profile_edit, so
 * callers reach each field, dropdown and button without their own lookups. Both inflate overloads
 * end in bind, which looks up each required child id in a fixed order through
 * ViewBindings.findChildViewById and either hands all of them to the private constructor or throws
 * a NullPointerException naming the first id it could not find. The root view must be a
 * FrameLayout, because bind casts it before constructing. After construction an instance only
 * holds references: nothing here sets text, listeners or adapters, so the calling screen must do
 * that after binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

import io.github.glailton.expandabletextview.ExpandableTextView;

public final class FragmentEInvoiceProfileEditBinding implements ViewBinding {
  /**
   * Kept as FrameLayout rather than View because bind casts the root to that type. If the layout's
   * top element became another class, that cast would throw ClassCastException, and this field,
   * the constructor parameter and getRoot would all need the new type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Most text inputs come as a pair: a TextInputEditText that holds the typed text and the
   * TextInputLayout around it, the Material container that can show hint and error text. Text is
   * read and written through the edit view. The three address lines, city, contact number, email,
   * name, postcode and the other plain fields all follow this pattern.
   */
  @NonNull
  public final TextInputEditText eInvoiceProfileEditAddressLine1EditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditAddressLine1TextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditAddressLine2EditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditAddressLine2TextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditAddressLine3EditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditAddressLine3TextField;

  /**
   * Army, BRN, IC and Passport each have three views rather than two: the edit text, an
   * ExpandableTextView from the io.github.glailton.expandabletextview package, and the wrapping
   * TextInputLayout. All three are required, so a layout that drops any of them fails in bind.
   */
  @NonNull
  public final TextInputEditText eInvoiceProfileEditArmyEditText;

  @NonNull
  public final ExpandableTextView eInvoiceProfileEditArmyExpandableTextView;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditArmyTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditBRNEditText;

  @NonNull
  public final ExpandableTextView eInvoiceProfileEditBRNExpandableTextView;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditBRNTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditBusinessActivityDescriptionEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditBusinessActivityDescriptionTextField;

  /**
   * Buttons are only references here. No click listener is attached in this class, so a button
   * does nothing until the caller sets one.
   */
  @NonNull
  public final Button eInvoiceProfileEditCancelBtn;

  @NonNull
  public final Button eInvoiceProfileEditCheckValidBtn;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditCityNameEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditCityNameTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditContactNumberEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditContactNumberTextField;

  /**
   * Country is an AutoCompleteTextView, not a TextInputEditText, so it can take an adapter of
   * choices. IdentificationType, MSIC and State follow the same pattern. Code that treats all edit
   * fields alike must allow for both types, since they share no type closer than EditText.
   */
  @NonNull
  public final AutoCompleteTextView eInvoiceProfileEditCountryEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditCountryTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditEmailEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditEmailTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditICEditText;

  @NonNull
  public final ExpandableTextView eInvoiceProfileEditICExpandableTextView;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditICTextField;

  @NonNull
  public final AutoCompleteTextView eInvoiceProfileEditIdentificationTypeEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditIdentificationTypeTextField;

  @NonNull
  public final AutoCompleteTextView eInvoiceProfileEditMSICEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditMSICTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditNameEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditNameTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditPassportEditText;

  @NonNull
  public final ExpandableTextView eInvoiceProfileEditPassportExpandableTextView;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditPassportTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditPostcodeEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditPostcodeTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditSSTRNEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditSSTRNTextField;

  /**
   * Save, ScanMyInvoisQR and SearchTIN are plain Button references like the others, with no
   * behaviour attached here.
   */
  @NonNull
  public final Button eInvoiceProfileEditSaveBtn;

  @NonNull
  public final Button eInvoiceProfileEditScanMyInvoisQRBtn;

  @NonNull
  public final Button eInvoiceProfileEditSearchTINBtn;

  @NonNull
  public final AutoCompleteTextView eInvoiceProfileEditStateEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditStateTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditTINEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditTINTextField;

  /**
   * TestIntermediary and ValidateTIN are further action buttons and, like the rest, are required:
   * a layout without them makes bind throw instead of returning a binding with a null button.
   */
  @NonNull
  public final Button eInvoiceProfileEditTestIntermediaryBtn;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditTourismTaxRNEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditTourismTaxRNTextField;

  @NonNull
  public final Button eInvoiceProfileEditValidateTINBtn;

  /**
   * Many parameters share a type, such as the long runs of TextInputEditText and TextInputLayout.
   * If two arguments were swapped in the call at the end of bind, the code would still compile but
   * silently store the wrong views. The parameter order must stay in step with that call whenever
   * a view is added or removed.
   */
  private FragmentEInvoiceProfileEditBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText eInvoiceProfileEditAddressLine1EditText,
      @NonNull TextInputLayout eInvoiceProfileEditAddressLine1TextField,
      @NonNull TextInputEditText eInvoiceProfileEditAddressLine2EditText,
      @NonNull TextInputLayout eInvoiceProfileEditAddressLine2TextField,
      @NonNull TextInputEditText eInvoiceProfileEditAddressLine3EditText,
      @NonNull TextInputLayout eInvoiceProfileEditAddressLine3TextField,
      @NonNull TextInputEditText eInvoiceProfileEditArmyEditText,
      @NonNull ExpandableTextView eInvoiceProfileEditArmyExpandableTextView,
      @NonNull TextInputLayout eInvoiceProfileEditArmyTextField,
      @NonNull TextInputEditText eInvoiceProfileEditBRNEditText,
      @NonNull ExpandableTextView eInvoiceProfileEditBRNExpandableTextView,
      @NonNull TextInputLayout eInvoiceProfileEditBRNTextField,
      @NonNull TextInputEditText eInvoiceProfileEditBusinessActivityDescriptionEditText,
      @NonNull TextInputLayout eInvoiceProfileEditBusinessActivityDescriptionTextField,
      @NonNull Button eInvoiceProfileEditCancelBtn, @NonNull Button eInvoiceProfileEditCheckValidBtn,
      @NonNull TextInputEditText eInvoiceProfileEditCityNameEditText,
      @NonNull TextInputLayout eInvoiceProfileEditCityNameTextField,
      @NonNull TextInputEditText eInvoiceProfileEditContactNumberEditText,
      @NonNull TextInputLayout eInvoiceProfileEditContactNumberTextField,
      @NonNull AutoCompleteTextView eInvoiceProfileEditCountryEditText,
      @NonNull TextInputLayout eInvoiceProfileEditCountryTextField,
      @NonNull TextInputEditText eInvoiceProfileEditEmailEditText,
      @NonNull TextInputLayout eInvoiceProfileEditEmailTextField,
      @NonNull TextInputEditText eInvoiceProfileEditICEditText,
      @NonNull ExpandableTextView eInvoiceProfileEditICExpandableTextView,
      @NonNull TextInputLayout eInvoiceProfileEditICTextField,
      @NonNull AutoCompleteTextView eInvoiceProfileEditIdentificationTypeEditText,
      @NonNull TextInputLayout eInvoiceProfileEditIdentificationTypeTextField,
      @NonNull AutoCompleteTextView eInvoiceProfileEditMSICEditText,
      @NonNull TextInputLayout eInvoiceProfileEditMSICTextField,
      @NonNull TextInputEditText eInvoiceProfileEditNameEditText,
      @NonNull TextInputLayout eInvoiceProfileEditNameTextField,
      @NonNull TextInputEditText eInvoiceProfileEditPassportEditText,
      @NonNull ExpandableTextView eInvoiceProfileEditPassportExpandableTextView,
      @NonNull TextInputLayout eInvoiceProfileEditPassportTextField,
      @NonNull TextInputEditText eInvoiceProfileEditPostcodeEditText,
      @NonNull TextInputLayout eInvoiceProfileEditPostcodeTextField,
      @NonNull TextInputEditText eInvoiceProfileEditSSTRNEditText,
      @NonNull TextInputLayout eInvoiceProfileEditSSTRNTextField,
      @NonNull Button eInvoiceProfileEditSaveBtn,
      @NonNull Button eInvoiceProfileEditScanMyInvoisQRBtn,
      @NonNull Button eInvoiceProfileEditSearchTINBtn,
      @NonNull AutoCompleteTextView eInvoiceProfileEditStateEditText,
      @NonNull TextInputLayout eInvoiceProfileEditStateTextField,
      @NonNull TextInputEditText eInvoiceProfileEditTINEditText,
      @NonNull TextInputLayout eInvoiceProfileEditTINTextField,
      @NonNull Button eInvoiceProfileEditTestIntermediaryBtn,
      @NonNull TextInputEditText eInvoiceProfileEditTourismTaxRNEditText,
      @NonNull TextInputLayout eInvoiceProfileEditTourismTaxRNTextField,
      @NonNull Button eInvoiceProfileEditValidateTINBtn) {
    // There are no null checks here, because the only caller, bind, has already rejected a null
    // for every view. Each assignment copies a reference; the views are not cloned.
    this.rootView = rootView;
    this.eInvoiceProfileEditAddressLine1EditText = eInvoiceProfileEditAddressLine1EditText;
    this.eInvoiceProfileEditAddressLine1TextField = eInvoiceProfileEditAddressLine1TextField;
    this.eInvoiceProfileEditAddressLine2EditText = eInvoiceProfileEditAddressLine2EditText;
    this.eInvoiceProfileEditAddressLine2TextField = eInvoiceProfileEditAddressLine2TextField;
    this.eInvoiceProfileEditAddressLine3EditText = eInvoiceProfileEditAddressLine3EditText;
    this.eInvoiceProfileEditAddressLine3TextField = eInvoiceProfileEditAddressLine3TextField;
    this.eInvoiceProfileEditArmyEditText = eInvoiceProfileEditArmyEditText;
    this.eInvoiceProfileEditArmyExpandableTextView = eInvoiceProfileEditArmyExpandableTextView;
    this.eInvoiceProfileEditArmyTextField = eInvoiceProfileEditArmyTextField;
    this.eInvoiceProfileEditBRNEditText = eInvoiceProfileEditBRNEditText;
    this.eInvoiceProfileEditBRNExpandableTextView = eInvoiceProfileEditBRNExpandableTextView;
    this.eInvoiceProfileEditBRNTextField = eInvoiceProfileEditBRNTextField;
    this.eInvoiceProfileEditBusinessActivityDescriptionEditText = eInvoiceProfileEditBusinessActivityDescriptionEditText;
    this.eInvoiceProfileEditBusinessActivityDescriptionTextField = eInvoiceProfileEditBusinessActivityDescriptionTextField;
    this.eInvoiceProfileEditCancelBtn = eInvoiceProfileEditCancelBtn;
    this.eInvoiceProfileEditCheckValidBtn = eInvoiceProfileEditCheckValidBtn;
    this.eInvoiceProfileEditCityNameEditText = eInvoiceProfileEditCityNameEditText;
    this.eInvoiceProfileEditCityNameTextField = eInvoiceProfileEditCityNameTextField;
    this.eInvoiceProfileEditContactNumberEditText = eInvoiceProfileEditContactNumberEditText;
    this.eInvoiceProfileEditContactNumberTextField = eInvoiceProfileEditContactNumberTextField;
    this.eInvoiceProfileEditCountryEditText = eInvoiceProfileEditCountryEditText;
    this.eInvoiceProfileEditCountryTextField = eInvoiceProfileEditCountryTextField;
    this.eInvoiceProfileEditEmailEditText = eInvoiceProfileEditEmailEditText;
    this.eInvoiceProfileEditEmailTextField = eInvoiceProfileEditEmailTextField;
    this.eInvoiceProfileEditICEditText = eInvoiceProfileEditICEditText;
    this.eInvoiceProfileEditICExpandableTextView = eInvoiceProfileEditICExpandableTextView;
    this.eInvoiceProfileEditICTextField = eInvoiceProfileEditICTextField;
    this.eInvoiceProfileEditIdentificationTypeEditText = eInvoiceProfileEditIdentificationTypeEditText;
    this.eInvoiceProfileEditIdentificationTypeTextField = eInvoiceProfileEditIdentificationTypeTextField;
    this.eInvoiceProfileEditMSICEditText = eInvoiceProfileEditMSICEditText;
    this.eInvoiceProfileEditMSICTextField = eInvoiceProfileEditMSICTextField;
    this.eInvoiceProfileEditNameEditText = eInvoiceProfileEditNameEditText;
    this.eInvoiceProfileEditNameTextField = eInvoiceProfileEditNameTextField;
    this.eInvoiceProfileEditPassportEditText = eInvoiceProfileEditPassportEditText;
    this.eInvoiceProfileEditPassportExpandableTextView = eInvoiceProfileEditPassportExpandableTextView;
    this.eInvoiceProfileEditPassportTextField = eInvoiceProfileEditPassportTextField;
    this.eInvoiceProfileEditPostcodeEditText = eInvoiceProfileEditPostcodeEditText;
    this.eInvoiceProfileEditPostcodeTextField = eInvoiceProfileEditPostcodeTextField;
    this.eInvoiceProfileEditSSTRNEditText = eInvoiceProfileEditSSTRNEditText;
    this.eInvoiceProfileEditSSTRNTextField = eInvoiceProfileEditSSTRNTextField;
    this.eInvoiceProfileEditSaveBtn = eInvoiceProfileEditSaveBtn;
    this.eInvoiceProfileEditScanMyInvoisQRBtn = eInvoiceProfileEditScanMyInvoisQRBtn;
    this.eInvoiceProfileEditSearchTINBtn = eInvoiceProfileEditSearchTINBtn;
    this.eInvoiceProfileEditStateEditText = eInvoiceProfileEditStateEditText;
    this.eInvoiceProfileEditStateTextField = eInvoiceProfileEditStateTextField;
    this.eInvoiceProfileEditTINEditText = eInvoiceProfileEditTINEditText;
    this.eInvoiceProfileEditTINTextField = eInvoiceProfileEditTINTextField;
    this.eInvoiceProfileEditTestIntermediaryBtn = eInvoiceProfileEditTestIntermediaryBtn;
    this.eInvoiceProfileEditTourismTaxRNEditText = eInvoiceProfileEditTourismTaxRNEditText;
    this.eInvoiceProfileEditTourismTaxRNTextField = eInvoiceProfileEditTourismTaxRNTextField;
    this.eInvoiceProfileEditValidateTINBtn = eInvoiceProfileEditValidateTINBtn;
  }

  /**
   * Narrows the return type of the ViewBinding method from View to FrameLayout, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received as rootView, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Convenience overload for a detached root. With a null parent, LayoutInflater cannot build
   * layout params from the root element's layout attributes, so those attributes take effect only
   * once the view is added to a parent that sets params.
   */
  @NonNull
  public static FragmentEInvoiceProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false together with the null parent keeps the three-argument overload away from
    // parent.addView, which would otherwise dereference null.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true, inflation
   * still succeeds, but parent.addView then throws NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentEInvoiceProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, yet still passes parent, so LayoutInflater can
    // build layout params of the parent's type for the new root. Attaching is then done by hand,
    // so the returned root is the layout's own FrameLayout. If the inflater attached it, it would
    // return the parent instead, and bind would search the wrong tree and fail the FrameLayout
    // cast.
    View root = inflater.inflate(R.layout.fragment_e_invoice_profile_edit, parent, false);
    // When attaching, the root is added only after it is fully inflated.
    if (attachToParent) {
      // addView without an index appends the root as the parent's last child.
      parent.addView(root);
    }
    // The views are looked up on the freshly inflated root. A missing view therefore surfaces as
    // an exception from inflate, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is the FrameLayout root of this layout.
   * The lookups search below rootView, so every required id must be present in that subtree.
   */
  @NonNull
  public static FragmentEInvoiceProfileEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A labeled block in place of a helper: every failed lookup breaks out to the shared throw
    // below the block, and only the path where all lookups succeed reaches the return inside it.
    missingId: {
      // id is overwritten before each lookup and never after. At any break it therefore still
      // holds the id that just returned null.
      id = R.id.eInvoiceProfileEdit_AddressLine1EditText;
      // The generic findChildViewById result is assigned to a typed local, so a view with this id
      // but another class throws ClassCastException here rather than producing the missing-view
      // message. Every lookup below follows the same find, check and break steps.
      TextInputEditText eInvoiceProfileEditAddressLine1EditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditAddressLine1EditText == null) {
        break missingId;
      }

      // Worked case: if AddressLine1EditText is found but this layout is missing, the previous
      // step succeeds, id is set to eInvoiceProfileEdit_AddressLine1TextField, the lookup returns
      // null, and the exception names that entry.
      id = R.id.eInvoiceProfileEdit_AddressLine1TextField;
      TextInputLayout eInvoiceProfileEditAddressLine1TextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditAddressLine1TextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_AddressLine2EditText;
      TextInputEditText eInvoiceProfileEditAddressLine2EditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditAddressLine2EditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_AddressLine2TextField;
      TextInputLayout eInvoiceProfileEditAddressLine2TextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditAddressLine2TextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_AddressLine3EditText;
      TextInputEditText eInvoiceProfileEditAddressLine3EditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditAddressLine3EditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_AddressLine3TextField;
      TextInputLayout eInvoiceProfileEditAddressLine3TextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditAddressLine3TextField == null) {
        break missingId;
      }

      // The three Army views are checked one after another. Each is required even though the field
      // could work without some of them, so removing any one from the layout breaks every screen
      // that binds it.
      id = R.id.eInvoiceProfileEdit_ArmyEditText;
      TextInputEditText eInvoiceProfileEditArmyEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditArmyEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ArmyExpandableTextView;
      ExpandableTextView eInvoiceProfileEditArmyExpandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditArmyExpandableTextView == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ArmyTextField;
      TextInputLayout eInvoiceProfileEditArmyTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditArmyTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_BRNEditText;
      TextInputEditText eInvoiceProfileEditBRNEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditBRNEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_BRNExpandableTextView;
      ExpandableTextView eInvoiceProfileEditBRNExpandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditBRNExpandableTextView == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_BRNTextField;
      TextInputLayout eInvoiceProfileEditBRNTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditBRNTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_BusinessActivityDescriptionEditText;
      TextInputEditText eInvoiceProfileEditBusinessActivityDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditBusinessActivityDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_BusinessActivityDescriptionTextField;
      TextInputLayout eInvoiceProfileEditBusinessActivityDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditBusinessActivityDescriptionTextField == null) {
        break missingId;
      }

      // The id spells cancelBtn in lower camel case after the underscore, while the field is
      // eInvoiceProfileEditCancelBtn. Renaming the id in the layout means updating both this R.id
      // reference and the matching field name.
      id = R.id.eInvoiceProfileEdit_cancelBtn;
      Button eInvoiceProfileEditCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditCancelBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_checkValidBtn;
      Button eInvoiceProfileEditCheckValidBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditCheckValidBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_CityNameEditText;
      TextInputEditText eInvoiceProfileEditCityNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditCityNameEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_CityNameTextField;
      TextInputLayout eInvoiceProfileEditCityNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditCityNameTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ContactNumberEditText;
      TextInputEditText eInvoiceProfileEditContactNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditContactNumberEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ContactNumberTextField;
      TextInputLayout eInvoiceProfileEditContactNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditContactNumberTextField == null) {
        break missingId;
      }

      // The local is typed AutoCompleteTextView to match the field. If the layout switched this
      // element to a TextInputEditText, which is not an AutoCompleteTextView, this assignment
      // would throw ClassCastException.
      id = R.id.eInvoiceProfileEdit_CountryEditText;
      AutoCompleteTextView eInvoiceProfileEditCountryEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditCountryEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_CountryTextField;
      TextInputLayout eInvoiceProfileEditCountryTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditCountryTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_EmailEditText;
      TextInputEditText eInvoiceProfileEditEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditEmailEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_EmailTextField;
      TextInputLayout eInvoiceProfileEditEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditEmailTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ICEditText;
      TextInputEditText eInvoiceProfileEditICEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditICEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ICExpandableTextView;
      ExpandableTextView eInvoiceProfileEditICExpandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditICExpandableTextView == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ICTextField;
      TextInputLayout eInvoiceProfileEditICTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditICTextField == null) {
        break missingId;
      }

      // IdentificationType is another AutoCompleteTextView. Its lookup order relative to IC
      // decides which id is reported when both are missing: IC is checked first.
      id = R.id.eInvoiceProfileEdit_IdentificationTypeEditText;
      AutoCompleteTextView eInvoiceProfileEditIdentificationTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditIdentificationTypeEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_IdentificationTypeTextField;
      TextInputLayout eInvoiceProfileEditIdentificationTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditIdentificationTypeTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_MSICEditText;
      AutoCompleteTextView eInvoiceProfileEditMSICEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditMSICEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_MSICTextField;
      TextInputLayout eInvoiceProfileEditMSICTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditMSICTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_NameEditText;
      TextInputEditText eInvoiceProfileEditNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditNameEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_NameTextField;
      TextInputLayout eInvoiceProfileEditNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditNameTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_PassportEditText;
      TextInputEditText eInvoiceProfileEditPassportEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditPassportEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_PassportExpandableTextView;
      ExpandableTextView eInvoiceProfileEditPassportExpandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditPassportExpandableTextView == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_PassportTextField;
      TextInputLayout eInvoiceProfileEditPassportTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditPassportTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_PostcodeEditText;
      TextInputEditText eInvoiceProfileEditPostcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditPostcodeEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_PostcodeTextField;
      TextInputLayout eInvoiceProfileEditPostcodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditPostcodeTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_SSTRNEditText;
      TextInputEditText eInvoiceProfileEditSSTRNEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditSSTRNEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_SSTRNTextField;
      TextInputLayout eInvoiceProfileEditSSTRNTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditSSTRNTextField == null) {
        break missingId;
      }

      // The lookup order is fixed by the sequence of these blocks, not by position in the layout.
      // Reordering the blocks changes which id is named when several views are missing, but not
      // whether binding succeeds.
      id = R.id.eInvoiceProfileEdit_saveBtn;
      Button eInvoiceProfileEditSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditSaveBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_scanMyInvoisQRBtn;
      Button eInvoiceProfileEditScanMyInvoisQRBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditScanMyInvoisQRBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_searchTINBtn;
      Button eInvoiceProfileEditSearchTINBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditSearchTINBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_StateEditText;
      AutoCompleteTextView eInvoiceProfileEditStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditStateEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_StateTextField;
      TextInputLayout eInvoiceProfileEditStateTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditStateTextField == null) {
        break missingId;
      }

      // TIN has only the edit text and layout pair. It has no ExpandableTextView, unlike Army,
      // BRN, IC and Passport.
      id = R.id.eInvoiceProfileEdit_TINEditText;
      TextInputEditText eInvoiceProfileEditTINEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditTINEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_TINTextField;
      TextInputLayout eInvoiceProfileEditTINTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditTINTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_testIntermediaryBtn;
      Button eInvoiceProfileEditTestIntermediaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditTestIntermediaryBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_TourismTaxRNEditText;
      TextInputEditText eInvoiceProfileEditTourismTaxRNEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditTourismTaxRNEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_TourismTaxRNTextField;
      TextInputLayout eInvoiceProfileEditTourismTaxRNTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditTourismTaxRNTextField == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its check means all required views were found, so
      // the constructor call below can run.
      id = R.id.eInvoiceProfileEdit_validateTINBtn;
      Button eInvoiceProfileEditValidateTINBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditValidateTINBtn == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a missing child is reported before a
      // root of the wrong type. The argument list mirrors the constructor's parameter order one to
      // one, so both must change together.
      return new FragmentEInvoiceProfileEditBinding((FrameLayout) rootView,
          eInvoiceProfileEditAddressLine1EditText, eInvoiceProfileEditAddressLine1TextField,
          eInvoiceProfileEditAddressLine2EditText, eInvoiceProfileEditAddressLine2TextField,
          eInvoiceProfileEditAddressLine3EditText, eInvoiceProfileEditAddressLine3TextField,
          eInvoiceProfileEditArmyEditText, eInvoiceProfileEditArmyExpandableTextView,
          eInvoiceProfileEditArmyTextField, eInvoiceProfileEditBRNEditText,
          eInvoiceProfileEditBRNExpandableTextView, eInvoiceProfileEditBRNTextField,
          eInvoiceProfileEditBusinessActivityDescriptionEditText,
          eInvoiceProfileEditBusinessActivityDescriptionTextField, eInvoiceProfileEditCancelBtn,
          eInvoiceProfileEditCheckValidBtn, eInvoiceProfileEditCityNameEditText,
          eInvoiceProfileEditCityNameTextField, eInvoiceProfileEditContactNumberEditText,
          eInvoiceProfileEditContactNumberTextField, eInvoiceProfileEditCountryEditText,
          eInvoiceProfileEditCountryTextField, eInvoiceProfileEditEmailEditText,
          eInvoiceProfileEditEmailTextField, eInvoiceProfileEditICEditText,
          eInvoiceProfileEditICExpandableTextView, eInvoiceProfileEditICTextField,
          eInvoiceProfileEditIdentificationTypeEditText,
          eInvoiceProfileEditIdentificationTypeTextField, eInvoiceProfileEditMSICEditText,
          eInvoiceProfileEditMSICTextField, eInvoiceProfileEditNameEditText,
          eInvoiceProfileEditNameTextField, eInvoiceProfileEditPassportEditText,
          eInvoiceProfileEditPassportExpandableTextView, eInvoiceProfileEditPassportTextField,
          eInvoiceProfileEditPostcodeEditText, eInvoiceProfileEditPostcodeTextField,
          eInvoiceProfileEditSSTRNEditText, eInvoiceProfileEditSSTRNTextField,
          eInvoiceProfileEditSaveBtn, eInvoiceProfileEditScanMyInvoisQRBtn,
          eInvoiceProfileEditSearchTINBtn, eInvoiceProfileEditStateEditText,
          eInvoiceProfileEditStateTextField, eInvoiceProfileEditTINEditText,
          eInvoiceProfileEditTINTextField, eInvoiceProfileEditTestIntermediaryBtn,
          eInvoiceProfileEditTourismTaxRNEditText, eInvoiceProfileEditTourismTaxRNTextField,
          eInvoiceProfileEditValidateTINBtn);
    }
    // Reached only through a break, so id is the first missing view in lookup order. Later views
    // that are also missing are not reported. getResourceName gives the full package:type/entry
    // form, for example com.valsaren.sqlmpos:id/eInvoiceProfileEdit_saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, giving for example "Missing required
    // view with ID: com.valsaren.sqlmpos:id/eInvoiceProfileEdit_saveBtn". The type is
    // NullPointerException, so code that wants to handle a missing view must catch that type, not
    // a resource or layout exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
