/*
 * Binds every view of the tax detail layout to a final typed field in one pass, so callers use
 * fields instead of repeated id lookups. Either inflate overload builds the tree from
 * R.layout.fragment_tax_detail_mgmt and passes its root to bind. bind looks up each required id in
 * a fixed order and calls the private constructor only after all twenty-four have been found, so a
 * returned instance never holds a null view. A layout missing any listed id fails with a
 * NullPointerException naming the first missing one, and a root that is not a FrameLayout fails on
 * the cast in bind.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;

/**
 * Implements ViewBinding so code written against any binding can reach the root through getRoot.
 * The constructor is private, so every instance comes from bind and has passed its checks.
 */
public final class FragmentTaxDetailMgmtBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed root to that class; getRoot returns this
   * same object on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LabeledSwitch taxDetailMgmtActiveSwitch;

  @NonNull
  public final Button taxDetailMgmtCancelBtn;

  /**
   * The code entry is bound as two separate views with separate ids: this inner edit text and the
   * TextInputLayout wrapper below. Both must exist, and they are not linked to each other here.
   */
  @NonNull
  public final TextInputEditText taxDetailMgmtCodeEditTextField;

  @NonNull
  public final TextInputLayout taxDetailMgmtCodeTextField;

  @NonNull
  public final Button taxDetailMgmtCreateBtn;

  /**
   * This and taxDetailMgmtEditBtnLayout are both required by bind, so the layout must contain both
   * button groups, not just one of them.
   */
  @NonNull
  public final LinearLayout taxDetailMgmtCreateBtnLayout;

  @NonNull
  public final LabeledSwitch taxDetailMgmtDefaultSwitch;

  @NonNull
  public final Button taxDetailMgmtDeleteBtn;

  @NonNull
  public final TextInputEditText taxDetailMgmtDescriptionEditTextField;

  @NonNull
  public final TextInputLayout taxDetailMgmtDescriptionTextField;

  @NonNull
  public final LinearLayout taxDetailMgmtEditBtnLayout;

  @NonNull
  public final Button taxDetailMgmtSaveBtn;

  @NonNull
  public final TextInputEditText taxDetailMgmtTaxAccountEditText;

  @NonNull
  public final TextInputLayout taxDetailMgmtTaxAccountTextField;

  @NonNull
  public final LabeledSwitch taxDetailMgmtTaxInclusiveSwitch;

  /**
   * Typed as the project's MoneyEditText, not TextInputEditText. If the view at this id is some
   * other class, the typed assignment in bind throws ClassCastException rather than reporting a
   * missing view.
   */
  @NonNull
  public final MoneyEditText taxDetailMgmtTaxRateEditTextField;

  @NonNull
  public final TextInputLayout taxDetailMgmtTaxRateTextField;

  /**
   * Only the wrapper is bound for the rate type, and likewise for the tax type below, so callers
   * reach any inner field through the layout, for example with getEditText().
   */
  @NonNull
  public final TextInputLayout taxDetailMgmtTaxRateTypeTextField;

  @NonNull
  public final TextInputEditText taxDetailMgmtTaxReturnAccountEditText;

  @NonNull
  public final TextInputLayout taxDetailMgmtTaxReturnAccountTextField;

  @NonNull
  public final TextInputLayout taxDetailMgmtTaxTypeTextField;

  @NonNull
  public final TextView taxDetailMgmtTitleTaxActive;

  @NonNull
  public final TextView taxDetailMgmtTitleTaxDefault;

  @NonNull
  public final TextView taxDetailMgmtTitleTaxInclusive;

  /**
   * Only stores references and checks nothing. Non-null fields rely on bind having tested each
   * view before this call.
   */
  private FragmentTaxDetailMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull LabeledSwitch taxDetailMgmtActiveSwitch, @NonNull Button taxDetailMgmtCancelBtn,
      @NonNull TextInputEditText taxDetailMgmtCodeEditTextField,
      @NonNull TextInputLayout taxDetailMgmtCodeTextField, @NonNull Button taxDetailMgmtCreateBtn,
      @NonNull LinearLayout taxDetailMgmtCreateBtnLayout,
      @NonNull LabeledSwitch taxDetailMgmtDefaultSwitch, @NonNull Button taxDetailMgmtDeleteBtn,
      @NonNull TextInputEditText taxDetailMgmtDescriptionEditTextField,
      @NonNull TextInputLayout taxDetailMgmtDescriptionTextField,
      @NonNull LinearLayout taxDetailMgmtEditBtnLayout, @NonNull Button taxDetailMgmtSaveBtn,
      @NonNull TextInputEditText taxDetailMgmtTaxAccountEditText,
      @NonNull TextInputLayout taxDetailMgmtTaxAccountTextField,
      @NonNull LabeledSwitch taxDetailMgmtTaxInclusiveSwitch,
      @NonNull MoneyEditText taxDetailMgmtTaxRateEditTextField,
      @NonNull TextInputLayout taxDetailMgmtTaxRateTextField,
      @NonNull TextInputLayout taxDetailMgmtTaxRateTypeTextField,
      @NonNull TextInputEditText taxDetailMgmtTaxReturnAccountEditText,
      @NonNull TextInputLayout taxDetailMgmtTaxReturnAccountTextField,
      @NonNull TextInputLayout taxDetailMgmtTaxTypeTextField,
      @NonNull TextView taxDetailMgmtTitleTaxActive, @NonNull TextView taxDetailMgmtTitleTaxDefault,
      @NonNull TextView taxDetailMgmtTitleTaxInclusive) {
    this.rootView = rootView;
    this.taxDetailMgmtActiveSwitch = taxDetailMgmtActiveSwitch;
    this.taxDetailMgmtCancelBtn = taxDetailMgmtCancelBtn;
    this.taxDetailMgmtCodeEditTextField = taxDetailMgmtCodeEditTextField;
    this.taxDetailMgmtCodeTextField = taxDetailMgmtCodeTextField;
    this.taxDetailMgmtCreateBtn = taxDetailMgmtCreateBtn;
    this.taxDetailMgmtCreateBtnLayout = taxDetailMgmtCreateBtnLayout;
    this.taxDetailMgmtDefaultSwitch = taxDetailMgmtDefaultSwitch;
    this.taxDetailMgmtDeleteBtn = taxDetailMgmtDeleteBtn;
    this.taxDetailMgmtDescriptionEditTextField = taxDetailMgmtDescriptionEditTextField;
    this.taxDetailMgmtDescriptionTextField = taxDetailMgmtDescriptionTextField;
    this.taxDetailMgmtEditBtnLayout = taxDetailMgmtEditBtnLayout;
    this.taxDetailMgmtSaveBtn = taxDetailMgmtSaveBtn;
    this.taxDetailMgmtTaxAccountEditText = taxDetailMgmtTaxAccountEditText;
    this.taxDetailMgmtTaxAccountTextField = taxDetailMgmtTaxAccountTextField;
    this.taxDetailMgmtTaxInclusiveSwitch = taxDetailMgmtTaxInclusiveSwitch;
    this.taxDetailMgmtTaxRateEditTextField = taxDetailMgmtTaxRateEditTextField;
    this.taxDetailMgmtTaxRateTextField = taxDetailMgmtTaxRateTextField;
    this.taxDetailMgmtTaxRateTypeTextField = taxDetailMgmtTaxRateTypeTextField;
    this.taxDetailMgmtTaxReturnAccountEditText = taxDetailMgmtTaxReturnAccountEditText;
    this.taxDetailMgmtTaxReturnAccountTextField = taxDetailMgmtTaxReturnAccountTextField;
    this.taxDetailMgmtTaxTypeTextField = taxDetailMgmtTaxTypeTextField;
    this.taxDetailMgmtTitleTaxActive = taxDetailMgmtTitleTaxActive;
    this.taxDetailMgmtTitleTaxDefault = taxDetailMgmtTitleTaxDefault;
    this.taxDetailMgmtTitleTaxInclusive = taxDetailMgmtTitleTaxInclusive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxDetailMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxDetailMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself. A non-null parent still
    // supplies layout params, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_tax_detail_mgmt, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxDetailMgmtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's resource id.
    // Only the path where every lookup succeeds reaches the return inside, so the code after the
    // block runs only on failure. Example: if taxDetailMgmt_createBtn is absent, the first four
    // lookups succeed, id is left at R.id.taxDetailMgmt_createBtn, and the later lookups are never
    // tried.
    missingId: {
      id = R.id.taxDetailMgmt_ActiveSwitch;
      // Returns null when no view under rootView has this id, which triggers the break. A view of
      // another class at this id makes the assignment throw ClassCastException instead.
      LabeledSwitch taxDetailMgmtActiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtActiveSwitch == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_cancelBtn;
      Button taxDetailMgmtCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtCancelBtn == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_codeEditTextField;
      TextInputEditText taxDetailMgmtCodeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtCodeEditTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_codeTextField;
      TextInputLayout taxDetailMgmtCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtCodeTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_createBtn;
      Button taxDetailMgmtCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtCreateBtn == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_createBtnLayout;
      LinearLayout taxDetailMgmtCreateBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtCreateBtnLayout == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_DefaultSwitch;
      LabeledSwitch taxDetailMgmtDefaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtDefaultSwitch == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_deleteBtn;
      Button taxDetailMgmtDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtDeleteBtn == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_descriptionEditTextField;
      TextInputEditText taxDetailMgmtDescriptionEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtDescriptionEditTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_descriptionTextField;
      TextInputLayout taxDetailMgmtDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtDescriptionTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_editBtnLayout;
      LinearLayout taxDetailMgmtEditBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtEditBtnLayout == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_saveBtn;
      Button taxDetailMgmtSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtSaveBtn == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxAccountEditText;
      TextInputEditText taxDetailMgmtTaxAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxAccountEditText == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxAccountTextField;
      TextInputLayout taxDetailMgmtTaxAccountTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxAccountTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxInclusiveSwitch;
      LabeledSwitch taxDetailMgmtTaxInclusiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxInclusiveSwitch == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxRateEditTextField;
      MoneyEditText taxDetailMgmtTaxRateEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxRateEditTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxRateTextField;
      TextInputLayout taxDetailMgmtTaxRateTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxRateTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxRateTypeTextField;
      TextInputLayout taxDetailMgmtTaxRateTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxRateTypeTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxReturnAccountEditText;
      TextInputEditText taxDetailMgmtTaxReturnAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxReturnAccountEditText == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxReturnAccountTextField;
      TextInputLayout taxDetailMgmtTaxReturnAccountTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxReturnAccountTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_taxTypeTextField;
      TextInputLayout taxDetailMgmtTaxTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTaxTypeTextField == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_TitleTaxActive;
      TextView taxDetailMgmtTitleTaxActive = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTitleTaxActive == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_TitleTaxDefault;
      TextView taxDetailMgmtTitleTaxDefault = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTitleTaxDefault == null) {
        break missingId;
      }

      id = R.id.taxDetailMgmt_TitleTaxInclusive;
      TextView taxDetailMgmtTitleTaxInclusive = ViewBindings.findChildViewById(rootView, id);
      if (taxDetailMgmtTitleTaxInclusive == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups pass and throws ClassCastException if the
      // layout's root is any other class.
      return new FragmentTaxDetailMgmtBinding((FrameLayout) rootView, taxDetailMgmtActiveSwitch,
          taxDetailMgmtCancelBtn, taxDetailMgmtCodeEditTextField, taxDetailMgmtCodeTextField,
          taxDetailMgmtCreateBtn, taxDetailMgmtCreateBtnLayout, taxDetailMgmtDefaultSwitch,
          taxDetailMgmtDeleteBtn, taxDetailMgmtDescriptionEditTextField, taxDetailMgmtDescriptionTextField,
          taxDetailMgmtEditBtnLayout, taxDetailMgmtSaveBtn, taxDetailMgmtTaxAccountEditText,
          taxDetailMgmtTaxAccountTextField, taxDetailMgmtTaxInclusiveSwitch,
          taxDetailMgmtTaxRateEditTextField, taxDetailMgmtTaxRateTextField,
          taxDetailMgmtTaxRateTypeTextField, taxDetailMgmtTaxReturnAccountEditText,
          taxDetailMgmtTaxReturnAccountTextField, taxDetailMgmtTaxTypeTextField,
          taxDetailMgmtTitleTaxActive, taxDetailMgmtTitleTaxDefault, taxDetailMgmtTitleTaxInclusive);
    }
    // Converts the numeric id into its full resource name for a readable message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this one exception type, whichever lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
