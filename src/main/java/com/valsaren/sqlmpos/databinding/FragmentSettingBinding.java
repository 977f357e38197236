/*
 * Connects the settings screen layout to typed, final view fields so callers don't search for
 * views by ID themselves. Each inflate overload builds the view tree from
 * R.layout.fragment_setting and passes it to bind. bind looks up every required view by its R.id,
 * in a fixed order. If all are found, it casts the root to FrameLayout and hands the views to the
 * private constructor. If one is not found, it throws a NullPointerException naming the missing
 * ID's resource name. A binding that exists therefore holds a non-null reference for every field,
 * and getRoot exposes the tree so a fragment can return it as its content view.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

/**
 * Implements the androidx ViewBinding contract, whose only method is getRoot. Instances come only
 * from inflate or bind, because the constructor is private. Fields are declared in alphabetical
 * order of their names, and the constructor's parameter list and bind's lookups follow that same
 * order.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout. It owns every other view held here, so keeping a
   * binding alive keeps the whole tree alive.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.setting_applyTaxSwitch. LabeledSwitch is the toggle widget from the
   * com.github.angads25.toggle library, not the platform Switch, so listeners and state accessors
   * follow that library's API.
   */
  @NonNull
  public final LabeledSwitch settingApplyTaxSwitch;

  @NonNull
  public final LabeledSwitch settingAutoPopUpItemEditorSwitch;

  @NonNull
  public final LabeledSwitch settingAutoPopUpPickPageSwitch;

  /**
   * A plain TextView found by R.id.setting_backupStatusInfo. Nothing here sets its text; whatever
   * writes to it lives outside this class.
   */
  @NonNull
  public final TextView settingBackupStatusInfo;

  @NonNull
  public final LabeledSwitch settingBillJoinSameLineBarcodeSwitch;

  @NonNull
  public final LabeledSwitch settingBillJoinSameLineCategorySwitch;

  @NonNull
  public final LabeledSwitch settingBillJoinSameLineListSwitch;

  /**
   * This is the TextInputLayout wrapper, not the text field inside it. To read or change the text,
   * callers go through the layout's getEditText, which is the standard Material API and may return
   * null if the layout holds no EditText.
   */
  @NonNull
  public final TextInputLayout settingBillScanMode;

  @NonNull
  public final LabeledSwitch settingCalculatorClickVibrationSwitch;

  @NonNull
  public final LabeledSwitch settingCalculatorClickVoiceSwitch;

  /**
   * Declared as android.widget.Button. The lookup in bind casts to Button, so the layout may use
   * Button or any subclass of it for this ID.
   */
  @NonNull
  public final Button settingCalculatorDefaultItemBtn;

  @NonNull
  public final TextInputLayout settingCalculatorPickMode;

  /**
   * Paired by name with settingCalculatorScaleText below, but this class does not link them.
   * Keeping the text in step with the bar's progress is up to whoever registers a SeekBar
   * listener.
   */
  @NonNull
  public final SeekBar settingCalculatorScaleSeekBar;

  @NonNull
  public final TextView settingCalculatorScaleText;

  @NonNull
  public final LabeledSwitch settingCashAutoKeyboardSwitch;

  @NonNull
  public final TextView settingCashRoundingHint;

  @NonNull
  public final TextInputLayout settingCashRoundingMode;

  @NonNull
  public final Button settingCategoryGridEditBtn;

  @NonNull
  public final TextView settingCategoryGridSummaryCategoryTitle;

  @NonNull
  public final TextView settingCategoryGridSummaryCellWidth;

  @NonNull
  public final TextView settingCategoryGridSummaryProductCode;

  @NonNull
  public final TextView settingCategoryGridSummaryProductDesc;

  @NonNull
  public final LabeledSwitch settingCloseCounterAutoBackupSwitch;

  /**
   * The resource ID is setting_CloseCounterAutoSendWASwitch. Here, as elsewhere, the ID starts
   * with setting_ and has its own capitalisation, so searching the layout for the field name will
   * not find it. Search for the ID instead.
   */
  @NonNull
  public final LabeledSwitch settingCloseCounterAutoSendWASwitch;

  /**
   * A Spinner. This class sets no adapter or selection; it only holds the reference.
   */
  @NonNull
  public final Spinner settingCoinAcceptorBaud;

  /**
   * A LinearLayout container. Because the views inside it are also bound as separate fields,
   * changing the container's visibility hides or shows them without touching those fields.
   */
  @NonNull
  public final LinearLayout settingCoinAcceptorSection;

  /**
   * The inner TextInputEditText, bound directly by R.id.setting_coinAcceptorUnitId. Callers can
   * read its text without going through settingCoinAcceptorUnitIdField.
   */
  @NonNull
  public final TextInputEditText settingCoinAcceptorUnitId;

  /**
   * The TextInputLayout found by R.id.setting_coinAcceptorUnitIdField. It is a separate lookup
   * from settingCoinAcceptorUnitId, so both IDs must exist in the layout or bind fails.
   */
  @NonNull
  public final TextInputLayout settingCoinAcceptorUnitIdField;

  /**
   * Typed as MaterialButton, unlike the plain Button fields. The layout view with this ID must
   * therefore be a MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton settingCoinAcceptorUsbDevicePicker;

  @NonNull
  public final TextView settingCoinAcceptorUsbStatus;

  @NonNull
  public final Button settingCurrencySymbolBtn;

  @NonNull
  public final Button settingDefaultCustomerCodeBtn;

  @NonNull
  public final TextView settingDefaultCustomerCompanyName;

  /**
   * A LinearLayout found by R.id.setting_defaultCustomerLinearLayout. It is held as a container,
   * and no child views are read from it here.
   */
  @NonNull
  public final LinearLayout settingDefaultCustomerLinearLayout;

  @NonNull
  public final TextInputLayout settingDefaultPickPage;

  @NonNull
  public final LabeledSwitch settingDualScreenSwitch;

  @NonNull
  public final LabeledSwitch settingEnableKioskModeSwitch;

  @NonNull
  public final Button settingGoToCloudBackupButton;

  /**
   * A CardView from androidx.cardview. It is bound only as a container; this class reads nothing
   * inside it through the card.
   */
  @NonNull
  public final CardView settingLanguageCardView;

  /**
   * Another TextInputLayout wrapper. As with settingBillScanMode, its text is reached through
   * getEditText.
   */
  @NonNull
  public final TextInputLayout settingLanguagePickerTextInput;

  @NonNull
  public final LabeledSwitch settingModernEntryModeSwitch;

  @NonNull
  public final TextInputLayout settingPickMode;

  /**
   * Found by R.id.setting_showRef1Switch. The lower-case s in the ID differs from several
   * neighbouring switch IDs, which begin with an upper-case letter after setting_.
   */
  @NonNull
  public final LabeledSwitch settingShowRef1Switch;

  /**
   * The settingTitle fields that start here are bound like any other view. Each needs its own ID
   * in the layout, even if it only shows a label next to a switch.
   */
  @NonNull
  public final TextView settingTitleApplyTax;

  @NonNull
  public final TextView settingTitleAutoPopUpItemEditor;

  @NonNull
  public final TextView settingTitleAutoPopUpPickPage;

  @NonNull
  public final TextView settingTitleCalculatorScale;

  @NonNull
  public final TextView settingTitleCalculatorVibration;

  @NonNull
  public final TextView settingTitleCalculatorVoice;

  @NonNull
  public final TextView settingTitleCashAutoKeyboard;

  @NonNull
  public final TextView settingTitleCurrencySymbol;

  @NonNull
  public final TextView settingTitleDefaultWhatsAppNo;

  /**
   * Although its name sits among the settingTitle TextViews, this field is a Button, and bind
   * casts the view with this ID to Button.
   */
  @NonNull
  public final Button settingTitleDefaultWhatsAppNoBtn;

  @NonNull
  public final TextView settingTitleDualScreen;

  @NonNull
  public final TextView settingTitleEnableKioskMode;

  @NonNull
  public final TextView settingTitleModernEntryMode;

  @NonNull
  public final TextView settingTitleVoidLinkRefund;

  @NonNull
  public final TextView settingTitleWhatsAppOwnApi;

  /**
   * A TextView found by R.id.setting_VoidLinkRefund. It is distinct from
   * settingTitleVoidLinkRefund, and both IDs are required.
   */
  @NonNull
  public final TextView settingVoidLinkRefund;

  /**
   * The CardView around the void-link-refund entries, found by
   * R.id.setting_VoidLinkRefundCardView.
   */
  @NonNull
  public final CardView settingVoidLinkRefundCardView;

  /**
   * The last field in alphabetical order and the last lookup in bind. Whatever field is appended
   * after it must be added at the same position in the constructor and in the call at the end of
   * bind.
   */
  @NonNull
  public final Button settingWhatsAppOwnApiManageBtn;

  /**
   * Private, so only bind creates instances. Many parameters share a type, such as TextView or
   * LabeledSwitch, so swapping two arguments of the same type at the call site still compiles but
   * wires the wrong view to a field. Keep parameter order and argument order identical.
   */
  private FragmentSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LabeledSwitch settingApplyTaxSwitch,
      @NonNull LabeledSwitch settingAutoPopUpItemEditorSwitch,
      @NonNull LabeledSwitch settingAutoPopUpPickPageSwitch,
      @NonNull TextView settingBackupStatusInfo,
      @NonNull LabeledSwitch settingBillJoinSameLineBarcodeSwitch,
      @NonNull LabeledSwitch settingBillJoinSameLineCategorySwitch,
      @NonNull LabeledSwitch settingBillJoinSameLineListSwitch,
      @NonNull TextInputLayout settingBillScanMode,
      @NonNull LabeledSwitch settingCalculatorClickVibrationSwitch,
      @NonNull LabeledSwitch settingCalculatorClickVoiceSwitch,
      @NonNull Button settingCalculatorDefaultItemBtn,
      @NonNull TextInputLayout settingCalculatorPickMode,
      @NonNull SeekBar settingCalculatorScaleSeekBar, @NonNull TextView settingCalculatorScaleText,
      @NonNull LabeledSwitch settingCashAutoKeyboardSwitch,
      @NonNull TextView settingCashRoundingHint,
      @NonNull TextInputLayout settingCashRoundingMode, @NonNull Button settingCategoryGridEditBtn,
      @NonNull TextView settingCategoryGridSummaryCategoryTitle,
      @NonNull TextView settingCategoryGridSummaryCellWidth,
      @NonNull TextView settingCategoryGridSummaryProductCode,
      @NonNull TextView settingCategoryGridSummaryProductDesc,
      @NonNull LabeledSwitch settingCloseCounterAutoBackupSwitch,
      @NonNull LabeledSwitch settingCloseCounterAutoSendWASwitch,
      @NonNull Spinner settingCoinAcceptorBaud, @NonNull LinearLayout settingCoinAcceptorSection,
      @NonNull TextInputEditText settingCoinAcceptorUnitId,
      @NonNull TextInputLayout settingCoinAcceptorUnitIdField,
      @NonNull MaterialButton settingCoinAcceptorUsbDevicePicker,
      @NonNull TextView settingCoinAcceptorUsbStatus, @NonNull Button settingCurrencySymbolBtn,
      @NonNull Button settingDefaultCustomerCodeBtn,
      @NonNull TextView settingDefaultCustomerCompanyName,
      @NonNull LinearLayout settingDefaultCustomerLinearLayout,
      @NonNull TextInputLayout settingDefaultPickPage,
      @NonNull LabeledSwitch settingDualScreenSwitch,
      @NonNull LabeledSwitch settingEnableKioskModeSwitch,
      @NonNull Button settingGoToCloudBackupButton, @NonNull CardView settingLanguageCardView,
      @NonNull TextInputLayout settingLanguagePickerTextInput,
      @NonNull LabeledSwitch settingModernEntryModeSwitch, @NonNull TextInputLayout settingPickMode,
      @NonNull LabeledSwitch settingShowRef1Switch, @NonNull TextView settingTitleApplyTax,
      @NonNull TextView settingTitleAutoPopUpItemEditor,
      @NonNull TextView settingTitleAutoPopUpPickPage,
      @NonNull TextView settingTitleCalculatorScale,
      @NonNull TextView settingTitleCalculatorVibration,
      @NonNull TextView settingTitleCalculatorVoice,
      @NonNull TextView settingTitleCashAutoKeyboard,
      @NonNull TextView settingTitleCurrencySymbol,
      @NonNull TextView settingTitleDefaultWhatsAppNo,
      @NonNull Button settingTitleDefaultWhatsAppNoBtn,
      @NonNull TextView settingTitleDualScreen,
      @NonNull TextView settingTitleEnableKioskMode,
      @NonNull TextView settingTitleModernEntryMode,
      @NonNull TextView settingTitleVoidLinkRefund,
      @NonNull TextView settingTitleWhatsAppOwnApi, @NonNull TextView settingVoidLinkRefund,
      @NonNull CardView settingVoidLinkRefundCardView,
      @NonNull Button settingWhatsAppOwnApiManageBtn) {
    // Plain assignments with no null checks. The @NonNull promise on each field rests on bind
    // having already rejected every null lookup.
    this.rootView = rootView;
    this.settingApplyTaxSwitch = settingApplyTaxSwitch;
    this.settingAutoPopUpItemEditorSwitch = settingAutoPopUpItemEditorSwitch;
    this.settingAutoPopUpPickPageSwitch = settingAutoPopUpPickPageSwitch;
    this.settingBackupStatusInfo = settingBackupStatusInfo;
    this.settingBillJoinSameLineBarcodeSwitch = settingBillJoinSameLineBarcodeSwitch;
    this.settingBillJoinSameLineCategorySwitch = settingBillJoinSameLineCategorySwitch;
    this.settingBillJoinSameLineListSwitch = settingBillJoinSameLineListSwitch;
    this.settingBillScanMode = settingBillScanMode;
    this.settingCalculatorClickVibrationSwitch = settingCalculatorClickVibrationSwitch;
    this.settingCalculatorClickVoiceSwitch = settingCalculatorClickVoiceSwitch;
    this.settingCalculatorDefaultItemBtn = settingCalculatorDefaultItemBtn;
    this.settingCalculatorPickMode = settingCalculatorPickMode;
    this.settingCalculatorScaleSeekBar = settingCalculatorScaleSeekBar;
    this.settingCalculatorScaleText = settingCalculatorScaleText;
    this.settingCashAutoKeyboardSwitch = settingCashAutoKeyboardSwitch;
    this.settingCashRoundingHint = settingCashRoundingHint;
    this.settingCashRoundingMode = settingCashRoundingMode;
    this.settingCategoryGridEditBtn = settingCategoryGridEditBtn;
    this.settingCategoryGridSummaryCategoryTitle = settingCategoryGridSummaryCategoryTitle;
    this.settingCategoryGridSummaryCellWidth = settingCategoryGridSummaryCellWidth;
    this.settingCategoryGridSummaryProductCode = settingCategoryGridSummaryProductCode;
    this.settingCategoryGridSummaryProductDesc = settingCategoryGridSummaryProductDesc;
    this.settingCloseCounterAutoBackupSwitch = settingCloseCounterAutoBackupSwitch;
    this.settingCloseCounterAutoSendWASwitch = settingCloseCounterAutoSendWASwitch;
    this.settingCoinAcceptorBaud = settingCoinAcceptorBaud;
    this.settingCoinAcceptorSection = settingCoinAcceptorSection;
    this.settingCoinAcceptorUnitId = settingCoinAcceptorUnitId;
    this.settingCoinAcceptorUnitIdField = settingCoinAcceptorUnitIdField;
    this.settingCoinAcceptorUsbDevicePicker = settingCoinAcceptorUsbDevicePicker;
    this.settingCoinAcceptorUsbStatus = settingCoinAcceptorUsbStatus;
    this.settingCurrencySymbolBtn = settingCurrencySymbolBtn;
    this.settingDefaultCustomerCodeBtn = settingDefaultCustomerCodeBtn;
    this.settingDefaultCustomerCompanyName = settingDefaultCustomerCompanyName;
    this.settingDefaultCustomerLinearLayout = settingDefaultCustomerLinearLayout;
    this.settingDefaultPickPage = settingDefaultPickPage;
    this.settingDualScreenSwitch = settingDualScreenSwitch;
    this.settingEnableKioskModeSwitch = settingEnableKioskModeSwitch;
    this.settingGoToCloudBackupButton = settingGoToCloudBackupButton;
    this.settingLanguageCardView = settingLanguageCardView;
    this.settingLanguagePickerTextInput = settingLanguagePickerTextInput;
    this.settingModernEntryModeSwitch = settingModernEntryModeSwitch;
    this.settingPickMode = settingPickMode;
    this.settingShowRef1Switch = settingShowRef1Switch;
    this.settingTitleApplyTax = settingTitleApplyTax;
    this.settingTitleAutoPopUpItemEditor = settingTitleAutoPopUpItemEditor;
    this.settingTitleAutoPopUpPickPage = settingTitleAutoPopUpPickPage;
    this.settingTitleCalculatorScale = settingTitleCalculatorScale;
    this.settingTitleCalculatorVibration = settingTitleCalculatorVibration;
    this.settingTitleCalculatorVoice = settingTitleCalculatorVoice;
    this.settingTitleCashAutoKeyboard = settingTitleCashAutoKeyboard;
    this.settingTitleCurrencySymbol = settingTitleCurrencySymbol;
    this.settingTitleDefaultWhatsAppNo = settingTitleDefaultWhatsAppNo;
    this.settingTitleDefaultWhatsAppNoBtn = settingTitleDefaultWhatsAppNoBtn;
    this.settingTitleDualScreen = settingTitleDualScreen;
    this.settingTitleEnableKioskMode = settingTitleEnableKioskMode;
    this.settingTitleModernEntryMode = settingTitleModernEntryMode;
    this.settingTitleVoidLinkRefund = settingTitleVoidLinkRefund;
    this.settingTitleWhatsAppOwnApi = settingTitleWhatsAppOwnApi;
    this.settingVoidLinkRefund = settingVoidLinkRefund;
    this.settingVoidLinkRefundCardView = settingVoidLinkRefundCardView;
    this.settingWhatsAppOwnApiManageBtn = settingWhatsAppOwnApiManageBtn;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call. It does not inflate or look anything up again.
    return rootView;
  }

  /**
   * Convenience form with no parent. With a null parent, LayoutInflater creates no LayoutParams
   * for the root, so the layout_width and layout_height set on the root tag take effect only once
   * a container later adds the view.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This avoids the precondition of the
    // three-argument overload that parent be non-null when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams suited to that parent, while attaching is done by hand
    // below so that root stays the layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching happens after inflation and before bind. The view lookups work either way, because
    // bind searches only under root.
    if (attachToParent) {
      // addView uses the LayoutParams made at inflation. A null parent here throws a
      // NullPointerException before any binding is created.
      parent.addView(root);
    }
    // Returns the binding for the newly inflated root. If the layout lacks any required ID, bind
    // throws and nothing has been returned to the caller, though with attachToParent true the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Binds views under an existing root, such as one a fragment received elsewhere. rootView must
   * be a FrameLayout, or the cast at the end throws ClassCastException. Every ID below must be
   * present beneath it, or a NullPointerException names the first one missing.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing ends the search and is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found. For
      // example, if setting_BillScanMode were absent, the block would exit with id equal to
      // R.id.setting_BillScanMode.
      id = R.id.setting_applyTaxSwitch;
      // ViewBindings.findChildViewById searches the root's descendants for the ID. The generic
      // result is cast to the type of the local variable, so a view with the right ID but the
      // wrong class throws ClassCastException here instead of being reported as missing.
      LabeledSwitch settingApplyTaxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingApplyTaxSwitch == null) {
        break missingId;
      }

      id = R.id.setting_AutoPopUpItemEditorSwitch;
      LabeledSwitch settingAutoPopUpItemEditorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingAutoPopUpItemEditorSwitch == null) {
        break missingId;
      }

      id = R.id.setting_AutoPopUpPickPageSwitch;
      LabeledSwitch settingAutoPopUpPickPageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingAutoPopUpPickPageSwitch == null) {
        break missingId;
      }

      id = R.id.setting_backupStatusInfo;
      TextView settingBackupStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingBackupStatusInfo == null) {
        break missingId;
      }

      id = R.id.setting_BillJoinSameLineBarcodeSwitch;
      LabeledSwitch settingBillJoinSameLineBarcodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingBillJoinSameLineBarcodeSwitch == null) {
        break missingId;
      }

      id = R.id.setting_BillJoinSameLineCategorySwitch;
      LabeledSwitch settingBillJoinSameLineCategorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingBillJoinSameLineCategorySwitch == null) {
        break missingId;
      }

      id = R.id.setting_BillJoinSameLineListSwitch;
      LabeledSwitch settingBillJoinSameLineListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingBillJoinSameLineListSwitch == null) {
        break missingId;
      }

      // Looked up as a TextInputLayout. If the layout put the ID on the inner EditText instead,
      // the cast fails at this line.
      id = R.id.setting_BillScanMode;
      TextInputLayout settingBillScanMode = ViewBindings.findChildViewById(rootView, id);
      if (settingBillScanMode == null) {
        break missingId;
      }

      id = R.id.setting_calculatorClickVibrationSwitch;
      LabeledSwitch settingCalculatorClickVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingCalculatorClickVibrationSwitch == null) {
        break missingId;
      }

      id = R.id.setting_calculatorClickVoiceSwitch;
      LabeledSwitch settingCalculatorClickVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingCalculatorClickVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.setting_calculatorDefaultItemBtn;
      // The cast is to Button. A MaterialButton in the layout would also pass, because
      // MaterialButton is a Button subclass.
      Button settingCalculatorDefaultItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingCalculatorDefaultItemBtn == null) {
        break missingId;
      }

      id = R.id.setting_CalculatorPickMode;
      TextInputLayout settingCalculatorPickMode = ViewBindings.findChildViewById(rootView, id);
      if (settingCalculatorPickMode == null) {
        break missingId;
      }

      // The cast is to SeekBar. Its range and progress come from the layout or later code, not
      // from bind.
      id = R.id.setting_calculatorScaleSeekBar;
      SeekBar settingCalculatorScaleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (settingCalculatorScaleSeekBar == null) {
        break missingId;
      }

      id = R.id.setting_calculatorScaleText;
      TextView settingCalculatorScaleText = ViewBindings.findChildViewById(rootView, id);
      if (settingCalculatorScaleText == null) {
        break missingId;
      }

      id = R.id.setting_CashAutoKeyboardSwitch;
      LabeledSwitch settingCashAutoKeyboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingCashAutoKeyboardSwitch == null) {
        break missingId;
      }

      id = R.id.setting_CashRoundingHint;
      TextView settingCashRoundingHint = ViewBindings.findChildViewById(rootView, id);
      if (settingCashRoundingHint == null) {
        break missingId;
      }

      id = R.id.setting_CashRoundingMode;
      TextInputLayout settingCashRoundingMode = ViewBindings.findChildViewById(rootView, id);
      if (settingCashRoundingMode == null) {
        break missingId;
      }

      id = R.id.setting_categoryGridEditBtn;
      Button settingCategoryGridEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingCategoryGridEditBtn == null) {
        break missingId;
      }

      id = R.id.setting_categoryGridSummaryCategoryTitle;
      TextView settingCategoryGridSummaryCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingCategoryGridSummaryCategoryTitle == null) {
        break missingId;
      }

      id = R.id.setting_categoryGridSummaryCellWidth;
      TextView settingCategoryGridSummaryCellWidth = ViewBindings.findChildViewById(rootView, id);
      if (settingCategoryGridSummaryCellWidth == null) {
        break missingId;
      }

      id = R.id.setting_categoryGridSummaryProductCode;
      TextView settingCategoryGridSummaryProductCode = ViewBindings.findChildViewById(rootView, id);
      if (settingCategoryGridSummaryProductCode == null) {
        break missingId;
      }

      id = R.id.setting_categoryGridSummaryProductDesc;
      TextView settingCategoryGridSummaryProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingCategoryGridSummaryProductDesc == null) {
        break missingId;
      }

      id = R.id.setting_CloseCounterAutoBackupSwitch;
      LabeledSwitch settingCloseCounterAutoBackupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingCloseCounterAutoBackupSwitch == null) {
        break missingId;
      }

      id = R.id.setting_CloseCounterAutoSendWASwitch;
      LabeledSwitch settingCloseCounterAutoSendWASwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingCloseCounterAutoSendWASwitch == null) {
        break missingId;
      }

      // The cast is to Spinner. Adapters and listeners are attached elsewhere once the binding
      // exists.
      id = R.id.setting_coinAcceptorBaud;
      Spinner settingCoinAcceptorBaud = ViewBindings.findChildViewById(rootView, id);
      if (settingCoinAcceptorBaud == null) {
        break missingId;
      }

      // The container is checked like any leaf view. If it is missing, bind stops even if the
      // views meant to sit inside it are present.
      id = R.id.setting_coinAcceptorSection;
      LinearLayout settingCoinAcceptorSection = ViewBindings.findChildViewById(rootView, id);
      if (settingCoinAcceptorSection == null) {
        break missingId;
      }

      // The edit text is found by its own ID, not through the TextInputLayout looked up next. Both
      // lookups must succeed.
      id = R.id.setting_coinAcceptorUnitId;
      TextInputEditText settingCoinAcceptorUnitId = ViewBindings.findChildViewById(rootView, id);
      if (settingCoinAcceptorUnitId == null) {
        break missingId;
      }

      id = R.id.setting_coinAcceptorUnitIdField;
      TextInputLayout settingCoinAcceptorUnitIdField = ViewBindings.findChildViewById(rootView, id);
      if (settingCoinAcceptorUnitIdField == null) {
        break missingId;
      }

      // Unlike the Button lookups, this cast needs a MaterialButton, so a plain Button with this
      // ID throws ClassCastException.
      id = R.id.setting_coinAcceptorUsbDevicePicker;
      MaterialButton settingCoinAcceptorUsbDevicePicker = ViewBindings.findChildViewById(rootView, id);
      if (settingCoinAcceptorUsbDevicePicker == null) {
        break missingId;
      }

      id = R.id.setting_coinAcceptorUsbStatus;
      TextView settingCoinAcceptorUsbStatus = ViewBindings.findChildViewById(rootView, id);
      if (settingCoinAcceptorUsbStatus == null) {
        break missingId;
      }

      id = R.id.setting_CurrencySymbolBtn;
      Button settingCurrencySymbolBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingCurrencySymbolBtn == null) {
        break missingId;
      }

      id = R.id.setting_defaultCustomerCodeBtn;
      Button settingDefaultCustomerCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingDefaultCustomerCodeBtn == null) {
        break missingId;
      }

      // This ID has an extra underscore, setting_default_CustomerCompanyName, unlike
      // setting_defaultCustomerCodeBtn and setting_defaultCustomerLinearLayout. Renaming it in the
      // layout without changing this line makes bind fail.
      id = R.id.setting_default_CustomerCompanyName;
      TextView settingDefaultCustomerCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (settingDefaultCustomerCompanyName == null) {
        break missingId;
      }

      id = R.id.setting_defaultCustomerLinearLayout;
      LinearLayout settingDefaultCustomerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingDefaultCustomerLinearLayout == null) {
        break missingId;
      }

      id = R.id.setting_DefaultPickPage;
      TextInputLayout settingDefaultPickPage = ViewBindings.findChildViewById(rootView, id);
      if (settingDefaultPickPage == null) {
        break missingId;
      }

      id = R.id.setting_DualScreenSwitch;
      LabeledSwitch settingDualScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingDualScreenSwitch == null) {
        break missingId;
      }

      id = R.id.setting_enableKioskModeSwitch;
      LabeledSwitch settingEnableKioskModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableKioskModeSwitch == null) {
        break missingId;
      }

      // The cast is to Button for R.id.setting_goToCloudBackupButton. Any click handling is set up
      // outside this class.
      id = R.id.setting_goToCloudBackupButton;
      Button settingGoToCloudBackupButton = ViewBindings.findChildViewById(rootView, id);
      if (settingGoToCloudBackupButton == null) {
        break missingId;
      }

      id = R.id.setting_LanguageCardView;
      CardView settingLanguageCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguageCardView == null) {
        break missingId;
      }

      id = R.id.setting_LanguagePickerTextInput;
      TextInputLayout settingLanguagePickerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguagePickerTextInput == null) {
        break missingId;
      }

      id = R.id.setting_ModernEntryModeSwitch;
      LabeledSwitch settingModernEntryModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingModernEntryModeSwitch == null) {
        break missingId;
      }

      id = R.id.setting_PickMode;
      TextInputLayout settingPickMode = ViewBindings.findChildViewById(rootView, id);
      if (settingPickMode == null) {
        break missingId;
      }

      id = R.id.setting_showRef1Switch;
      LabeledSwitch settingShowRef1Switch = ViewBindings.findChildViewById(rootView, id);
      if (settingShowRef1Switch == null) {
        break missingId;
      }

      id = R.id.setting_TitleApplyTax;
      TextView settingTitleApplyTax = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleApplyTax == null) {
        break missingId;
      }

      id = R.id.setting_TitleAutoPopUpItemEditor;
      TextView settingTitleAutoPopUpItemEditor = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleAutoPopUpItemEditor == null) {
        break missingId;
      }

      id = R.id.setting_TitleAutoPopUpPickPage;
      TextView settingTitleAutoPopUpPickPage = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleAutoPopUpPickPage == null) {
        break missingId;
      }

      id = R.id.setting_TitleCalculatorScale;
      TextView settingTitleCalculatorScale = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleCalculatorScale == null) {
        break missingId;
      }

      id = R.id.setting_TitleCalculatorVibration;
      TextView settingTitleCalculatorVibration = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleCalculatorVibration == null) {
        break missingId;
      }

      id = R.id.setting_TitleCalculatorVoice;
      TextView settingTitleCalculatorVoice = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleCalculatorVoice == null) {
        break missingId;
      }

      id = R.id.setting_TitleCashAutoKeyboard;
      TextView settingTitleCashAutoKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleCashAutoKeyboard == null) {
        break missingId;
      }

      id = R.id.setting_TitleCurrencySymbol;
      TextView settingTitleCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.setting_TitleDefaultWhatsAppNo;
      TextView settingTitleDefaultWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleDefaultWhatsAppNo == null) {
        break missingId;
      }

      // The cast here is to Button, though the name sits among the title TextViews. A TextView
      // with this ID would throw ClassCastException.
      id = R.id.setting_TitleDefaultWhatsAppNoBtn;
      Button settingTitleDefaultWhatsAppNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleDefaultWhatsAppNoBtn == null) {
        break missingId;
      }

      id = R.id.setting_TitleDualScreen;
      TextView settingTitleDualScreen = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleDualScreen == null) {
        break missingId;
      }

      id = R.id.setting_TitleEnableKioskMode;
      TextView settingTitleEnableKioskMode = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleEnableKioskMode == null) {
        break missingId;
      }

      id = R.id.setting_TitleModernEntryMode;
      TextView settingTitleModernEntryMode = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleModernEntryMode == null) {
        break missingId;
      }

      id = R.id.setting_TitleVoidLinkRefund;
      TextView settingTitleVoidLinkRefund = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleVoidLinkRefund == null) {
        break missingId;
      }

      id = R.id.setting_TitleWhatsAppOwnApi;
      TextView settingTitleWhatsAppOwnApi = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleWhatsAppOwnApi == null) {
        break missingId;
      }

      id = R.id.setting_VoidLinkRefund;
      TextView settingVoidLinkRefund = ViewBindings.findChildViewById(rootView, id);
      if (settingVoidLinkRefund == null) {
        break missingId;
      }

      id = R.id.setting_VoidLinkRefundCardView;
      CardView settingVoidLinkRefundCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingVoidLinkRefundCardView == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means no local view variable is null.
      id = R.id.setting_WhatsAppOwnApiManageBtn;
      Button settingWhatsAppOwnApiManageBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingWhatsAppOwnApiManageBtn == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only once every lookup has succeeded. A non-FrameLayout
      // root that contains all the IDs therefore fails here, and one missing an ID fails with the
      // missing-ID message first.
      return new FragmentSettingBinding((FrameLayout) rootView, settingApplyTaxSwitch,
          settingAutoPopUpItemEditorSwitch, settingAutoPopUpPickPageSwitch, settingBackupStatusInfo,
          settingBillJoinSameLineBarcodeSwitch, settingBillJoinSameLineCategorySwitch,
          settingBillJoinSameLineListSwitch, settingBillScanMode,
          settingCalculatorClickVibrationSwitch, settingCalculatorClickVoiceSwitch,
          settingCalculatorDefaultItemBtn, settingCalculatorPickMode, settingCalculatorScaleSeekBar,
          settingCalculatorScaleText, settingCashAutoKeyboardSwitch, settingCashRoundingHint,
          settingCashRoundingMode, settingCategoryGridEditBtn, settingCategoryGridSummaryCategoryTitle,
          settingCategoryGridSummaryCellWidth, settingCategoryGridSummaryProductCode,
          settingCategoryGridSummaryProductDesc, settingCloseCounterAutoBackupSwitch,
          settingCloseCounterAutoSendWASwitch, settingCoinAcceptorBaud, settingCoinAcceptorSection,
          settingCoinAcceptorUnitId, settingCoinAcceptorUnitIdField, settingCoinAcceptorUsbDevicePicker,
          settingCoinAcceptorUsbStatus, settingCurrencySymbolBtn, settingDefaultCustomerCodeBtn,
          settingDefaultCustomerCompanyName, settingDefaultCustomerLinearLayout,
          settingDefaultPickPage, settingDualScreenSwitch, settingEnableKioskModeSwitch,
          settingGoToCloudBackupButton, settingLanguageCardView, settingLanguagePickerTextInput,
          settingModernEntryModeSwitch, settingPickMode, settingShowRef1Switch, settingTitleApplyTax,
          settingTitleAutoPopUpItemEditor, settingTitleAutoPopUpPickPage, settingTitleCalculatorScale,
          settingTitleCalculatorVibration, settingTitleCalculatorVoice, settingTitleCashAutoKeyboard,
          settingTitleCurrencySymbol, settingTitleDefaultWhatsAppNo, settingTitleDefaultWhatsAppNoBtn,
          settingTitleDualScreen, settingTitleEnableKioskMode, settingTitleModernEntryMode,
          settingTitleVoidLinkRefund, settingTitleWhatsAppOwnApi, settingVoidLinkRefund,
          settingVoidLinkRefundCardView, settingWhatsAppOwnApiManageBtn);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a package:type/entry
    // string, for example <package>:id/setting_BillScanMode, so the message shows the readable ID
    // name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name. Callers
    // that catch it can tell which ID was absent from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
