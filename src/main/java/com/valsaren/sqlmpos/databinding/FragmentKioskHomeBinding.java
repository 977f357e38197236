/*
 * Binds the kiosk home settings screen to typed fields: inflate builds the fragment_kiosk_home
 * layout and passes its root to bind, which finds twenty-four child views by ID and stores them
 * with the FrameLayout root in one immutable object. Callers then reach each widget through a
 * public final field instead of calling findViewById. bind either returns a binding with every
 * field set or throws on the first ID it cannot find, so it never returns a partly filled binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from; a new tree needs a new inflate or bind call.
 */
public final class FragmentKioskHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnResetCashMachine;

  @NonNull
  public final Button btnStartKiosk;

  /**
   * These switches are LabeledSwitch widgets from the angads25 toggle library, not platform Switch
   * views, so code that handles them must use that widget type.
   */
  @NonNull
  public final LabeledSwitch kioskHomeAutoCounterSwitch;

  @NonNull
  public final LabeledSwitch kioskHomeAutoResumeSwitch;

  /**
   * Cart, invoice, payment and pick timeouts each have the same trio: a TextInputEditText, a
   * LabeledSwitch and a TextInputLayout. Each member is its own lookup in bind, so one missing ID
   * fails the whole binding even when the other two exist.
   */
  @NonNull
  public final TextInputEditText kioskHomeCartTimeoutEditText;

  @NonNull
  public final LabeledSwitch kioskHomeCartTimeoutSwitch;

  @NonNull
  public final TextInputLayout kioskHomeCartTimeoutTextField;

  /**
   * The six fields from here to kioskHomeCoinAcceptorUsbStatus serve the coin acceptor settings;
   * the baud value comes from a Spinner, so it is read as a selection rather than as typed text.
   */
  @NonNull
  public final Spinner kioskHomeCoinAcceptorBaud;

  /**
   * A container, so setting its visibility shows or hides all the views nested inside it at once.
   */
  @NonNull
  public final LinearLayout kioskHomeCoinAcceptorSection;

  @NonNull
  public final TextInputEditText kioskHomeCoinAcceptorUnitId;

  @NonNull
  public final TextInputLayout kioskHomeCoinAcceptorUnitIdField;

  @NonNull
  public final MaterialButton kioskHomeCoinAcceptorUsbDevicePicker;

  @NonNull
  public final TextView kioskHomeCoinAcceptorUsbStatus;

  @NonNull
  public final TextInputEditText kioskHomeInvoiceTimeoutEditText;

  @NonNull
  public final LabeledSwitch kioskHomeInvoiceTimeoutSwitch;

  @NonNull
  public final TextInputLayout kioskHomeInvoiceTimeoutTextField;

  /**
   * An AutoCompleteTextView rather than a TextInputEditText, so unlike the timeout inputs it can
   * offer suggestions from an adapter set on it in code.
   */
  @NonNull
  public final AutoCompleteTextView kioskHomeModeAutoComplete;

  @NonNull
  public final TextInputLayout kioskHomeModeTextField;

  @NonNull
  public final TextInputEditText kioskHomePaymentTimeoutEditText;

  @NonNull
  public final LabeledSwitch kioskHomePaymentTimeoutSwitch;

  @NonNull
  public final TextInputLayout kioskHomePaymentTimeoutTextField;

  @NonNull
  public final TextInputEditText kioskHomePickTimeoutEditText;

  @NonNull
  public final LabeledSwitch kioskHomePickTimeoutSwitch;

  @NonNull
  public final TextInputLayout kioskHomePickTimeoutTextField;

  private FragmentKioskHomeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnResetCashMachine, @NonNull Button btnStartKiosk,
      @NonNull LabeledSwitch kioskHomeAutoCounterSwitch,
      @NonNull LabeledSwitch kioskHomeAutoResumeSwitch,
      @NonNull TextInputEditText kioskHomeCartTimeoutEditText,
      @NonNull LabeledSwitch kioskHomeCartTimeoutSwitch,
      @NonNull TextInputLayout kioskHomeCartTimeoutTextField,
      @NonNull Spinner kioskHomeCoinAcceptorBaud,
      @NonNull LinearLayout kioskHomeCoinAcceptorSection,
      @NonNull TextInputEditText kioskHomeCoinAcceptorUnitId,
      @NonNull TextInputLayout kioskHomeCoinAcceptorUnitIdField,
      @NonNull MaterialButton kioskHomeCoinAcceptorUsbDevicePicker,
      @NonNull TextView kioskHomeCoinAcceptorUsbStatus,
      @NonNull TextInputEditText kioskHomeInvoiceTimeoutEditText,
      @NonNull LabeledSwitch kioskHomeInvoiceTimeoutSwitch,
      @NonNull TextInputLayout kioskHomeInvoiceTimeoutTextField,
      @NonNull AutoCompleteTextView kioskHomeModeAutoComplete,
      @NonNull TextInputLayout kioskHomeModeTextField,
      @NonNull TextInputEditText kioskHomePaymentTimeoutEditText,
      @NonNull LabeledSwitch kioskHomePaymentTimeoutSwitch,
      @NonNull TextInputLayout kioskHomePaymentTimeoutTextField,
      @NonNull TextInputEditText kioskHomePickTimeoutEditText,
      @NonNull LabeledSwitch kioskHomePickTimeoutSwitch,
      @NonNull TextInputLayout kioskHomePickTimeoutTextField) {
    this.rootView = rootView;
    this.btnResetCashMachine = btnResetCashMachine;
    this.btnStartKiosk = btnStartKiosk;
    this.kioskHomeAutoCounterSwitch = kioskHomeAutoCounterSwitch;
    this.kioskHomeAutoResumeSwitch = kioskHomeAutoResumeSwitch;
    this.kioskHomeCartTimeoutEditText = kioskHomeCartTimeoutEditText;
    this.kioskHomeCartTimeoutSwitch = kioskHomeCartTimeoutSwitch;
    this.kioskHomeCartTimeoutTextField = kioskHomeCartTimeoutTextField;
    this.kioskHomeCoinAcceptorBaud = kioskHomeCoinAcceptorBaud;
    this.kioskHomeCoinAcceptorSection = kioskHomeCoinAcceptorSection;
    this.kioskHomeCoinAcceptorUnitId = kioskHomeCoinAcceptorUnitId;
    this.kioskHomeCoinAcceptorUnitIdField = kioskHomeCoinAcceptorUnitIdField;
    this.kioskHomeCoinAcceptorUsbDevicePicker = kioskHomeCoinAcceptorUsbDevicePicker;
    this.kioskHomeCoinAcceptorUsbStatus = kioskHomeCoinAcceptorUsbStatus;
    this.kioskHomeInvoiceTimeoutEditText = kioskHomeInvoiceTimeoutEditText;
    this.kioskHomeInvoiceTimeoutSwitch = kioskHomeInvoiceTimeoutSwitch;
    this.kioskHomeInvoiceTimeoutTextField = kioskHomeInvoiceTimeoutTextField;
    this.kioskHomeModeAutoComplete = kioskHomeModeAutoComplete;
    this.kioskHomeModeTextField = kioskHomeModeTextField;
    this.kioskHomePaymentTimeoutEditText = kioskHomePaymentTimeoutEditText;
    this.kioskHomePaymentTimeoutSwitch = kioskHomePaymentTimeoutSwitch;
    this.kioskHomePaymentTimeoutTextField = kioskHomePaymentTimeoutTextField;
    this.kioskHomePickTimeoutEditText = kioskHomePickTimeoutEditText;
    this.kioskHomePickTimeoutSwitch = kioskHomePickTimeoutSwitch;
    this.kioskHomePickTimeoutTextField = kioskHomePickTimeoutTextField;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to resolve the root's layout_* attributes
   * against and drops them; the three-argument overload avoids this when a container exists.
   */
  @NonNull
  public static FragmentKioskHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the container
    // without attaching it; the explicit addView below does the attaching, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.fragment_kiosk_home, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the subtrees of rootView's
   * children but not rootView itself, so rootView's own ID never matches, and a rootView that is
   * not a ViewGroup makes the first lookup fail.
   */
  @NonNull
  public static FragmentKioskHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be named in the exception.
    int id;
    // A labeled block stands in for repeated throw statements: each failed lookup breaks out to
    // the shared error code after the block, while success returns from inside it, so that code
    // runs only on failure. Lookups stop at the first null, so only the earliest missing ID in
    // this order is reported even when several are absent.
    missingId: {
      // findChildViewById is generic, so assigning its result to MaterialButton inserts a cast; if
      // the view under this ID has another class, bind throws ClassCastException here instead of
      // the missing-view exception.
      id = R.id.btn_reset_cash_machine;
      MaterialButton btnResetCashMachine = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCashMachine == null) {
        break missingId;
      }

      id = R.id.btn_start_kiosk;
      Button btnStartKiosk = ViewBindings.findChildViewById(rootView, id);
      if (btnStartKiosk == null) {
        break missingId;
      }

      id = R.id.kiosk_home_autoCounterSwitch;
      LabeledSwitch kioskHomeAutoCounterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeAutoCounterSwitch == null) {
        break missingId;
      }

      id = R.id.kiosk_home_autoResumeSwitch;
      LabeledSwitch kioskHomeAutoResumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeAutoResumeSwitch == null) {
        break missingId;
      }

      id = R.id.kiosk_home_cartTimeoutEditText;
      TextInputEditText kioskHomeCartTimeoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCartTimeoutEditText == null) {
        break missingId;
      }

      id = R.id.kiosk_home_cartTimeoutSwitch;
      LabeledSwitch kioskHomeCartTimeoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCartTimeoutSwitch == null) {
        break missingId;
      }

      id = R.id.kiosk_home_cartTimeoutTextField;
      TextInputLayout kioskHomeCartTimeoutTextField = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCartTimeoutTextField == null) {
        break missingId;
      }

      id = R.id.kiosk_home_coinAcceptorBaud;
      Spinner kioskHomeCoinAcceptorBaud = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCoinAcceptorBaud == null) {
        break missingId;
      }

      id = R.id.kiosk_home_coinAcceptorSection;
      LinearLayout kioskHomeCoinAcceptorSection = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCoinAcceptorSection == null) {
        break missingId;
      }

      id = R.id.kiosk_home_coinAcceptorUnitId;
      TextInputEditText kioskHomeCoinAcceptorUnitId = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCoinAcceptorUnitId == null) {
        break missingId;
      }

      id = R.id.kiosk_home_coinAcceptorUnitIdField;
      TextInputLayout kioskHomeCoinAcceptorUnitIdField = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCoinAcceptorUnitIdField == null) {
        break missingId;
      }

      id = R.id.kiosk_home_coinAcceptorUsbDevicePicker;
      MaterialButton kioskHomeCoinAcceptorUsbDevicePicker = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCoinAcceptorUsbDevicePicker == null) {
        break missingId;
      }

      id = R.id.kiosk_home_coinAcceptorUsbStatus;
      TextView kioskHomeCoinAcceptorUsbStatus = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeCoinAcceptorUsbStatus == null) {
        break missingId;
      }

      id = R.id.kiosk_home_invoiceTimeoutEditText;
      TextInputEditText kioskHomeInvoiceTimeoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeInvoiceTimeoutEditText == null) {
        break missingId;
      }

      id = R.id.kiosk_home_invoiceTimeoutSwitch;
      LabeledSwitch kioskHomeInvoiceTimeoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeInvoiceTimeoutSwitch == null) {
        break missingId;
      }

      id = R.id.kiosk_home_invoiceTimeoutTextField;
      TextInputLayout kioskHomeInvoiceTimeoutTextField = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeInvoiceTimeoutTextField == null) {
        break missingId;
      }

      id = R.id.kiosk_home_modeAutoComplete;
      AutoCompleteTextView kioskHomeModeAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeModeAutoComplete == null) {
        break missingId;
      }

      id = R.id.kiosk_home_modeTextField;
      TextInputLayout kioskHomeModeTextField = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomeModeTextField == null) {
        break missingId;
      }

      id = R.id.kiosk_home_paymentTimeoutEditText;
      TextInputEditText kioskHomePaymentTimeoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomePaymentTimeoutEditText == null) {
        break missingId;
      }

      id = R.id.kiosk_home_paymentTimeoutSwitch;
      LabeledSwitch kioskHomePaymentTimeoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomePaymentTimeoutSwitch == null) {
        break missingId;
      }

      id = R.id.kiosk_home_paymentTimeoutTextField;
      TextInputLayout kioskHomePaymentTimeoutTextField = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomePaymentTimeoutTextField == null) {
        break missingId;
      }

      id = R.id.kiosk_home_pickTimeoutEditText;
      TextInputEditText kioskHomePickTimeoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomePickTimeoutEditText == null) {
        break missingId;
      }

      id = R.id.kiosk_home_pickTimeoutSwitch;
      LabeledSwitch kioskHomePickTimeoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomePickTimeoutSwitch == null) {
        break missingId;
      }

      id = R.id.kiosk_home_pickTimeoutTextField;
      TextInputLayout kioskHomePickTimeoutTextField = ViewBindings.findChildViewById(rootView, id);
      if (kioskHomePickTimeoutTextField == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a FrameLayout; a root of another class passes
      // all twenty-four lookups and then throws ClassCastException here.
      return new FragmentKioskHomeBinding((FrameLayout) rootView, btnResetCashMachine, btnStartKiosk,
          kioskHomeAutoCounterSwitch, kioskHomeAutoResumeSwitch, kioskHomeCartTimeoutEditText,
          kioskHomeCartTimeoutSwitch, kioskHomeCartTimeoutTextField, kioskHomeCoinAcceptorBaud,
          kioskHomeCoinAcceptorSection, kioskHomeCoinAcceptorUnitId,
          kioskHomeCoinAcceptorUnitIdField, kioskHomeCoinAcceptorUsbDevicePicker,
          kioskHomeCoinAcceptorUsbStatus, kioskHomeInvoiceTimeoutEditText,
          kioskHomeInvoiceTimeoutSwitch, kioskHomeInvoiceTimeoutTextField,
          kioskHomeModeAutoComplete, kioskHomeModeTextField, kioskHomePaymentTimeoutEditText,
          kioskHomePaymentTimeoutSwitch, kioskHomePaymentTimeoutTextField,
          kioskHomePickTimeoutEditText, kioskHomePickTimeoutSwitch, kioskHomePickTimeoutTextField);
    }
    // id still holds the value from the lookup that failed; getResourceName turns it into a name
    // of the form package:id/entry, ending in id/btn_start_kiosk when the second lookup is the one
    // that fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause; with the name above, the message reads Missing
    // required view with ID: followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
