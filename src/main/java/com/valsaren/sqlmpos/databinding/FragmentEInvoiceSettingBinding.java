/*
 * Binds the fragment_e_invoice_setting layout to typed view references: inflate turns the layout
 * resource into a view tree, and bind walks that tree to collect 47 child views plus the
 * FrameLayout root into one holder whose fields are all final. Both inflate overloads end in bind,
 * so the lookups and the missing-view check run the same way whichever entry point a caller uses.
 * bind either returns a binding in which every field is non-null or throws, naming the first ID it
 * could not find; a partly filled binding is never produced. The instance holds nothing but these
 * view references, so callers read its public fields directly and use getRoot for the view to show
 * or attach.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.valsaren.sqlmpos.R;

public final class FragmentEInvoiceSettingBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot; bind obtains it by casting
   * the view it was given, so the top element of the layout must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view fields are declared in the same order that bind looks them up and that the
   * constructor takes them. Constructor arguments are positional and most share the TextView type,
   * so reordering one list without the others would put a view into the wrong field without any
   * compile error.
   */
  @NonNull
  public final TextView eInvoiceSettingAddressLine1;

  @NonNull
  public final TextView eInvoiceSettingAddressLine2;

  @NonNull
  public final TextView eInvoiceSettingAddressLine3;

  @NonNull
  public final TextView eInvoiceSettingBusinessActivityDescription;

  @NonNull
  public final TextView eInvoiceSettingCityName;

  @NonNull
  public final TextView eInvoiceSettingClientId;

  @NonNull
  public final TextView eInvoiceSettingClientSecret;

  @NonNull
  public final TextView eInvoiceSettingContactNumber;

  @NonNull
  public final TextView eInvoiceSettingCountry;

  /**
   * Button and CardView fields are typed to match their layout elements. If a view found under
   * this ID were of some other class, bind would fail with a ClassCastException at the typed
   * assignment, not with the missing-view message.
   */
  @NonNull
  public final Button eInvoiceSettingEditClientBtn;

  @NonNull
  public final Button eInvoiceSettingEditSupplierBtn;

  @NonNull
  public final TextView eInvoiceSettingEmail;

  /**
   * The three Button fields are the only Button types in this binding; wiring their click
   * handling, and what each one triggers, is left to whoever holds the binding.
   */
  @NonNull
  public final Button eInvoiceSettingFetchFromServerBtn;

  @NonNull
  public final TextView eInvoiceSettingIDNO;

  @NonNull
  public final TextView eInvoiceSettingMSIC;

  @NonNull
  public final TextView eInvoiceSettingName;

  @NonNull
  public final TextView eInvoiceSettingPostcode;

  @NonNull
  public final TextView eInvoiceSettingProductionEnvironment;

  /**
   * Production and sandbox each get a TextView field and a separate CardView field, each found
   * under its own ID, so a caller can work with the text view and the card view independently.
   */
  @NonNull
  public final CardView eInvoiceSettingProductionEnvironmentCardView;

  @NonNull
  public final TextView eInvoiceSettingSSTRN;

  @NonNull
  public final TextView eInvoiceSettingSandboxEnvironment;

  @NonNull
  public final CardView eInvoiceSettingSandboxEnvironmentCardView;

  @NonNull
  public final TextView eInvoiceSettingState;

  @NonNull
  public final TextView eInvoiceSettingTIN;

  @NonNull
  public final TextView eInvoiceSettingTitleAddressLine1;

  @NonNull
  public final TextView eInvoiceSettingTitleAddressLine2;

  @NonNull
  public final TextView eInvoiceSettingTitleAddressLine3;

  @NonNull
  public final TextView eInvoiceSettingTitleBusinessActivityDescription;

  @NonNull
  public final TextView eInvoiceSettingTitleCityName;

  @NonNull
  public final TextView eInvoiceSettingTitleClientId;

  @NonNull
  public final TextView eInvoiceSettingTitleClientSecret;

  @NonNull
  public final TextView eInvoiceSettingTitleContactNumber;

  @NonNull
  public final TextView eInvoiceSettingTitleCountry;

  @NonNull
  public final TextView eInvoiceSettingTitleEmail;

  @NonNull
  public final TextView eInvoiceSettingTitleEnvironment;

  @NonNull
  public final TextView eInvoiceSettingTitleIDType;

  @NonNull
  public final TextView eInvoiceSettingTitleMSIC;

  @NonNull
  public final TextView eInvoiceSettingTitleName;

  @NonNull
  public final TextView eInvoiceSettingTitlePostcode;

  @NonNull
  public final TextView eInvoiceSettingTitleSSTRN;

  @NonNull
  public final TextView eInvoiceSettingTitleState;

  @NonNull
  public final TextView eInvoiceSettingTitleTIN;

  @NonNull
  public final TextView eInvoiceSettingTitleTourismTaxRN;

  @NonNull
  public final TextView eInvoiceSettingTourismTaxRN;

  /**
   * The two LabeledSwitch fields use the toggle widget from the com.github.angads25.toggle package
   * rather than an Android framework class, so their methods come from that library; their IDs
   * start with setting_ rather than eInvoiceSetting_.
   */
  @NonNull
  public final LabeledSwitch settingEInvoicePreSubmitCheck;

  @NonNull
  public final LabeledSwitch settingEnableQRTIN;

  /**
   * A CardView field whose ID also starts with setting_; it is the last view bind looks up and the
   * last constructor argument.
   */
  @NonNull
  public final CardView settingSubscriptQRTINCardView;

  /**
   * Private, so that instances come only from bind, which has already checked every argument for
   * null. The constructor does no checks of its own and stores each reference exactly as given.
   */
  private FragmentEInvoiceSettingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eInvoiceSettingAddressLine1, @NonNull TextView eInvoiceSettingAddressLine2,
      @NonNull TextView eInvoiceSettingAddressLine3,
      @NonNull TextView eInvoiceSettingBusinessActivityDescription,
      @NonNull TextView eInvoiceSettingCityName, @NonNull TextView eInvoiceSettingClientId,
      @NonNull TextView eInvoiceSettingClientSecret,
      @NonNull TextView eInvoiceSettingContactNumber, @NonNull TextView eInvoiceSettingCountry,
      @NonNull Button eInvoiceSettingEditClientBtn, @NonNull Button eInvoiceSettingEditSupplierBtn,
      @NonNull TextView eInvoiceSettingEmail,
      @NonNull Button eInvoiceSettingFetchFromServerBtn, @NonNull TextView eInvoiceSettingIDNO,
      @NonNull TextView eInvoiceSettingMSIC, @NonNull TextView eInvoiceSettingName,
      @NonNull TextView eInvoiceSettingPostcode,
      @NonNull TextView eInvoiceSettingProductionEnvironment,
      @NonNull CardView eInvoiceSettingProductionEnvironmentCardView,
      @NonNull TextView eInvoiceSettingSSTRN, @NonNull TextView eInvoiceSettingSandboxEnvironment,
      @NonNull CardView eInvoiceSettingSandboxEnvironmentCardView,
      @NonNull TextView eInvoiceSettingState, @NonNull TextView eInvoiceSettingTIN,
      @NonNull TextView eInvoiceSettingTitleAddressLine1,
      @NonNull TextView eInvoiceSettingTitleAddressLine2,
      @NonNull TextView eInvoiceSettingTitleAddressLine3,
      @NonNull TextView eInvoiceSettingTitleBusinessActivityDescription,
      @NonNull TextView eInvoiceSettingTitleCityName, @NonNull TextView eInvoiceSettingTitleClientId,
      @NonNull TextView eInvoiceSettingTitleClientSecret,
      @NonNull TextView eInvoiceSettingTitleContactNumber,
      @NonNull TextView eInvoiceSettingTitleCountry,
      @NonNull TextView eInvoiceSettingTitleEmail,
      @NonNull TextView eInvoiceSettingTitleEnvironment,
      @NonNull TextView eInvoiceSettingTitleIDType, @NonNull TextView eInvoiceSettingTitleMSIC,
      @NonNull TextView eInvoiceSettingTitleName, @NonNull TextView eInvoiceSettingTitlePostcode,
      @NonNull TextView eInvoiceSettingTitleSSTRN, @NonNull TextView eInvoiceSettingTitleState,
      @NonNull TextView eInvoiceSettingTitleTIN,
      @NonNull TextView eInvoiceSettingTitleTourismTaxRN,
      @NonNull TextView eInvoiceSettingTourismTaxRN,
      @NonNull LabeledSwitch settingEInvoicePreSubmitCheck,
      @NonNull LabeledSwitch settingEnableQRTIN,
      @NonNull CardView settingSubscriptQRTINCardView) {
    this.rootView = rootView;
    this.eInvoiceSettingAddressLine1 = eInvoiceSettingAddressLine1;
    this.eInvoiceSettingAddressLine2 = eInvoiceSettingAddressLine2;
    this.eInvoiceSettingAddressLine3 = eInvoiceSettingAddressLine3;
    this.eInvoiceSettingBusinessActivityDescription = eInvoiceSettingBusinessActivityDescription;
    this.eInvoiceSettingCityName = eInvoiceSettingCityName;
    this.eInvoiceSettingClientId = eInvoiceSettingClientId;
    this.eInvoiceSettingClientSecret = eInvoiceSettingClientSecret;
    this.eInvoiceSettingContactNumber = eInvoiceSettingContactNumber;
    this.eInvoiceSettingCountry = eInvoiceSettingCountry;
    this.eInvoiceSettingEditClientBtn = eInvoiceSettingEditClientBtn;
    this.eInvoiceSettingEditSupplierBtn = eInvoiceSettingEditSupplierBtn;
    this.eInvoiceSettingEmail = eInvoiceSettingEmail;
    this.eInvoiceSettingFetchFromServerBtn = eInvoiceSettingFetchFromServerBtn;
    this.eInvoiceSettingIDNO = eInvoiceSettingIDNO;
    this.eInvoiceSettingMSIC = eInvoiceSettingMSIC;
    this.eInvoiceSettingName = eInvoiceSettingName;
    this.eInvoiceSettingPostcode = eInvoiceSettingPostcode;
    this.eInvoiceSettingProductionEnvironment = eInvoiceSettingProductionEnvironment;
    this.eInvoiceSettingProductionEnvironmentCardView = eInvoiceSettingProductionEnvironmentCardView;
    this.eInvoiceSettingSSTRN = eInvoiceSettingSSTRN;
    this.eInvoiceSettingSandboxEnvironment = eInvoiceSettingSandboxEnvironment;
    this.eInvoiceSettingSandboxEnvironmentCardView = eInvoiceSettingSandboxEnvironmentCardView;
    this.eInvoiceSettingState = eInvoiceSettingState;
    this.eInvoiceSettingTIN = eInvoiceSettingTIN;
    this.eInvoiceSettingTitleAddressLine1 = eInvoiceSettingTitleAddressLine1;
    this.eInvoiceSettingTitleAddressLine2 = eInvoiceSettingTitleAddressLine2;
    this.eInvoiceSettingTitleAddressLine3 = eInvoiceSettingTitleAddressLine3;
    this.eInvoiceSettingTitleBusinessActivityDescription = eInvoiceSettingTitleBusinessActivityDescription;
    this.eInvoiceSettingTitleCityName = eInvoiceSettingTitleCityName;
    this.eInvoiceSettingTitleClientId = eInvoiceSettingTitleClientId;
    this.eInvoiceSettingTitleClientSecret = eInvoiceSettingTitleClientSecret;
    this.eInvoiceSettingTitleContactNumber = eInvoiceSettingTitleContactNumber;
    this.eInvoiceSettingTitleCountry = eInvoiceSettingTitleCountry;
    this.eInvoiceSettingTitleEmail = eInvoiceSettingTitleEmail;
    this.eInvoiceSettingTitleEnvironment = eInvoiceSettingTitleEnvironment;
    this.eInvoiceSettingTitleIDType = eInvoiceSettingTitleIDType;
    this.eInvoiceSettingTitleMSIC = eInvoiceSettingTitleMSIC;
    this.eInvoiceSettingTitleName = eInvoiceSettingTitleName;
    this.eInvoiceSettingTitlePostcode = eInvoiceSettingTitlePostcode;
    this.eInvoiceSettingTitleSSTRN = eInvoiceSettingTitleSSTRN;
    this.eInvoiceSettingTitleState = eInvoiceSettingTitleState;
    this.eInvoiceSettingTitleTIN = eInvoiceSettingTitleTIN;
    this.eInvoiceSettingTitleTourismTaxRN = eInvoiceSettingTitleTourismTaxRN;
    this.eInvoiceSettingTourismTaxRN = eInvoiceSettingTourismTaxRN;
    this.settingEInvoicePreSubmitCheck = settingEInvoicePreSubmitCheck;
    this.settingEnableQRTIN = settingEnableQRTIN;
    this.settingSubscriptQRTINCardView = settingSubscriptQRTINCardView;
  }

  /**
   * Returns the FrameLayout that was inflated or passed to bind, typed more narrowly than the View
   * declared by the ViewBinding interface; Java allows this covariant return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by passing a null parent and false. The root then has no parent and no
   * layout params from one, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentEInvoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because when it is true the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentEInvoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching. A non-null parent still lets
    // LayoutInflater build layout params for the root, and the explicit addView then attaches it.
    // With true, inflate would return the parent rather than the layout root, and bind would be
    // handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_e_invoice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails and bind throws, the root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout containing all 47 IDs, whether it was
   * inflated by this class or elsewhere. Each lookup result is assigned to a variable of the
   * expected type, so a view of the wrong class fails at that assignment.
   */
  @NonNull
  public static FragmentEInvoiceSettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Labeled block: any null lookup breaks out to the statement after it, skipping the return,
    // while id still holds the ID just searched. The String variable missingId below reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is set before every lookup, never after, so at a break it names the view that failed.
      // For example, if AddressLine1 and AddressLine2 are found but AddressLine3 returns null, id
      // equals R.id.eInvoiceSetting_AddressLine3 when control leaves the block, and the thrown
      // message names that entry.
      id = R.id.eInvoiceSetting_AddressLine1;
      TextView eInvoiceSettingAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingAddressLine1 == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_AddressLine2;
      TextView eInvoiceSettingAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingAddressLine2 == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_AddressLine3;
      TextView eInvoiceSettingAddressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingAddressLine3 == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_BusinessActivityDescription;
      TextView eInvoiceSettingBusinessActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingBusinessActivityDescription == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_CityName;
      TextView eInvoiceSettingCityName = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingCityName == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_ClientId;
      TextView eInvoiceSettingClientId = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingClientId == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_ClientSecret;
      TextView eInvoiceSettingClientSecret = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingClientSecret == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_ContactNumber;
      TextView eInvoiceSettingContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingContactNumber == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_Country;
      TextView eInvoiceSettingCountry = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingCountry == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_EditClientBtn;
      Button eInvoiceSettingEditClientBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingEditClientBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_EditSupplierBtn;
      Button eInvoiceSettingEditSupplierBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingEditSupplierBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_Email;
      TextView eInvoiceSettingEmail = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingEmail == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_FetchFromServerBtn;
      Button eInvoiceSettingFetchFromServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingFetchFromServerBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_IDNO;
      TextView eInvoiceSettingIDNO = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingIDNO == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_MSIC;
      TextView eInvoiceSettingMSIC = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingMSIC == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_Name;
      TextView eInvoiceSettingName = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingName == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_Postcode;
      TextView eInvoiceSettingPostcode = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingPostcode == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_ProductionEnvironment;
      TextView eInvoiceSettingProductionEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingProductionEnvironment == null) {
        break missingId;
      }

      // Lookups stop at the first gap, so when several IDs are absent only the earliest in this
      // sequence is reported. A layout lacking both the production card view and the TIN view
      // reports only the card view, since it is checked before TIN.
      id = R.id.eInvoiceSetting_ProductionEnvironmentCardView;
      CardView eInvoiceSettingProductionEnvironmentCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingProductionEnvironmentCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_SSTRN;
      TextView eInvoiceSettingSSTRN = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingSSTRN == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_SandboxEnvironment;
      TextView eInvoiceSettingSandboxEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingSandboxEnvironment == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_SandboxEnvironmentCardView;
      CardView eInvoiceSettingSandboxEnvironmentCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingSandboxEnvironmentCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_State;
      TextView eInvoiceSettingState = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingState == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TIN;
      TextView eInvoiceSettingTIN = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTIN == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleAddressLine1;
      TextView eInvoiceSettingTitleAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleAddressLine1 == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleAddressLine2;
      TextView eInvoiceSettingTitleAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleAddressLine2 == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleAddressLine3;
      TextView eInvoiceSettingTitleAddressLine3 = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleAddressLine3 == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleBusinessActivityDescription;
      TextView eInvoiceSettingTitleBusinessActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleBusinessActivityDescription == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleCityName;
      TextView eInvoiceSettingTitleCityName = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleCityName == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleClientId;
      TextView eInvoiceSettingTitleClientId = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleClientId == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleClientSecret;
      TextView eInvoiceSettingTitleClientSecret = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleClientSecret == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleContactNumber;
      TextView eInvoiceSettingTitleContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleContactNumber == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleCountry;
      TextView eInvoiceSettingTitleCountry = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleCountry == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleEmail;
      TextView eInvoiceSettingTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleEmail == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleEnvironment;
      TextView eInvoiceSettingTitleEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleEnvironment == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleIDType;
      TextView eInvoiceSettingTitleIDType = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleIDType == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleMSIC;
      TextView eInvoiceSettingTitleMSIC = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleMSIC == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleName;
      TextView eInvoiceSettingTitleName = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleName == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitlePostcode;
      TextView eInvoiceSettingTitlePostcode = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitlePostcode == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleSSTRN;
      TextView eInvoiceSettingTitleSSTRN = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleSSTRN == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleState;
      TextView eInvoiceSettingTitleState = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleState == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleTIN;
      TextView eInvoiceSettingTitleTIN = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleTIN == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TitleTourismTaxRN;
      TextView eInvoiceSettingTitleTourismTaxRN = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTitleTourismTaxRN == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_TourismTaxRN;
      TextView eInvoiceSettingTourismTaxRN = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingTourismTaxRN == null) {
        break missingId;
      }

      // The remaining IDs use the setting_ prefix. Their R.id constants are generated from the
      // layout, so renaming an ID there breaks this line at compile time until the binding is
      // regenerated.
      id = R.id.setting_eInvoicePreSubmitCheck;
      LabeledSwitch settingEInvoicePreSubmitCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingEInvoicePreSubmitCheck == null) {
        break missingId;
      }

      id = R.id.setting_enableQRTIN;
      LabeledSwitch settingEnableQRTIN = ViewBindings.findChildViewById(rootView, id);
      if (settingEnableQRTIN == null) {
        break missingId;
      }

      // Last lookup in the chain. When it succeeds, control reaches the return with every local
      // non-null, which is what allows the constructor to skip checking its arguments.
      id = R.id.setting_SubscriptQRTINCardView;
      CardView settingSubscriptQRTINCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingSubscriptQRTINCardView == null) {
        break missingId;
      }

      // Reached only when all 47 lookups succeed. The cast of rootView to FrameLayout happens
      // here, after the child lookups, so a root of another class fails with ClassCastException
      // only once every child has been found. Arguments follow the constructor's order exactly.
      return new FragmentEInvoiceSettingBinding((FrameLayout) rootView,
          eInvoiceSettingAddressLine1, eInvoiceSettingAddressLine2, eInvoiceSettingAddressLine3,
          eInvoiceSettingBusinessActivityDescription, eInvoiceSettingCityName, eInvoiceSettingClientId,
          eInvoiceSettingClientSecret, eInvoiceSettingContactNumber, eInvoiceSettingCountry,
          eInvoiceSettingEditClientBtn, eInvoiceSettingEditSupplierBtn, eInvoiceSettingEmail,
          eInvoiceSettingFetchFromServerBtn, eInvoiceSettingIDNO, eInvoiceSettingMSIC, eInvoiceSettingName,
          eInvoiceSettingPostcode, eInvoiceSettingProductionEnvironment,
          eInvoiceSettingProductionEnvironmentCardView, eInvoiceSettingSSTRN,
          eInvoiceSettingSandboxEnvironment, eInvoiceSettingSandboxEnvironmentCardView,
          eInvoiceSettingState, eInvoiceSettingTIN, eInvoiceSettingTitleAddressLine1,
          eInvoiceSettingTitleAddressLine2, eInvoiceSettingTitleAddressLine3,
          eInvoiceSettingTitleBusinessActivityDescription, eInvoiceSettingTitleCityName,
          eInvoiceSettingTitleClientId, eInvoiceSettingTitleClientSecret,
          eInvoiceSettingTitleContactNumber, eInvoiceSettingTitleCountry, eInvoiceSettingTitleEmail,
          eInvoiceSettingTitleEnvironment, eInvoiceSettingTitleIDType, eInvoiceSettingTitleMSIC,
          eInvoiceSettingTitleName, eInvoiceSettingTitlePostcode, eInvoiceSettingTitleSSTRN,
          eInvoiceSettingTitleState, eInvoiceSettingTitleTIN, eInvoiceSettingTitleTourismTaxRN,
          eInvoiceSettingTourismTaxRN, settingEInvoicePreSubmitCheck, settingEnableQRTIN,
          settingSubscriptQRTINCardView);
    }
    // The resource name has the form package:type/entry, for example
    // "com.valsaren.sqlmpos:id/eInvoiceSetting_TIN", which says which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here or in either inflate overload, so it propagates to the
    // caller. Every call therefore yields either a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
