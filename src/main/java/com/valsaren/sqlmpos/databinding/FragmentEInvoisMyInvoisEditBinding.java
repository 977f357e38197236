/*
 * Gives typed access to the views of the fragment_e_invois_my_invois_edit layout, rooted in a
 * FrameLayout: seven Buttons plus three pairs of TextInputEditText and TextInputLayout. The
 * inflate methods produce the root and hand it to bind. bind resolves thirteen ids in a fixed
 * order and returns a binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing resource. All references are final once the
 * private constructor sets them.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentEInvoisMyInvoisEditBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to FrameLayout only after all children are found, so a root of
   * another class throws a ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button eInvoiceProfileEditCancelBtn;

  @NonNull
  public final Button eInvoiceProfileEditChangeToProductionBtn;

  /**
   * Each edit text and its enclosing TextInputLayout are separate lookups with separate ids. Text
   * is read from the edit text, while hint and error display belong to the layout, so code
   * touching both needs both references.
   */
  @NonNull
  public final TextInputEditText eInvoiceProfileEditClientIDEditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditClientIDTextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditClientSecret1EditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditClientSecret1TextField;

  @NonNull
  public final TextInputEditText eInvoiceProfileEditClientSecret2EditText;

  @NonNull
  public final TextInputLayout eInvoiceProfileEditClientSecret2TextField;

  @NonNull
  public final Button eInvoiceProfileEditSaveBtn;

  @NonNull
  public final Button eInvoiceProfileEditTestAllBtn;

  @NonNull
  public final Button eInvoiceProfileEditTestIntermediaryBtn;

  @NonNull
  public final Button eInvoiceProfileEditValidateClientSecret1Btn;

  @NonNull
  public final Button eInvoiceProfileEditValidateClientSecret2Btn;

  /**
   * Private; the only path to an instance is bind, after each of the thirteen views has been
   * found.
   */
  private FragmentEInvoisMyInvoisEditBinding(@NonNull FrameLayout rootView,
      @NonNull Button eInvoiceProfileEditCancelBtn,
      @NonNull Button eInvoiceProfileEditChangeToProductionBtn,
      @NonNull TextInputEditText eInvoiceProfileEditClientIDEditText,
      @NonNull TextInputLayout eInvoiceProfileEditClientIDTextField,
      @NonNull TextInputEditText eInvoiceProfileEditClientSecret1EditText,
      @NonNull TextInputLayout eInvoiceProfileEditClientSecret1TextField,
      @NonNull TextInputEditText eInvoiceProfileEditClientSecret2EditText,
      @NonNull TextInputLayout eInvoiceProfileEditClientSecret2TextField,
      @NonNull Button eInvoiceProfileEditSaveBtn,
      @NonNull Button eInvoiceProfileEditTestAllBtn,
      @NonNull Button eInvoiceProfileEditTestIntermediaryBtn,
      @NonNull Button eInvoiceProfileEditValidateClientSecret1Btn,
      @NonNull Button eInvoiceProfileEditValidateClientSecret2Btn) {
    this.rootView = rootView;
    this.eInvoiceProfileEditCancelBtn = eInvoiceProfileEditCancelBtn;
    this.eInvoiceProfileEditChangeToProductionBtn = eInvoiceProfileEditChangeToProductionBtn;
    this.eInvoiceProfileEditClientIDEditText = eInvoiceProfileEditClientIDEditText;
    this.eInvoiceProfileEditClientIDTextField = eInvoiceProfileEditClientIDTextField;
    this.eInvoiceProfileEditClientSecret1EditText = eInvoiceProfileEditClientSecret1EditText;
    this.eInvoiceProfileEditClientSecret1TextField = eInvoiceProfileEditClientSecret1TextField;
    this.eInvoiceProfileEditClientSecret2EditText = eInvoiceProfileEditClientSecret2EditText;
    this.eInvoiceProfileEditClientSecret2TextField = eInvoiceProfileEditClientSecret2TextField;
    this.eInvoiceProfileEditSaveBtn = eInvoiceProfileEditSaveBtn;
    this.eInvoiceProfileEditTestAllBtn = eInvoiceProfileEditTestAllBtn;
    this.eInvoiceProfileEditTestIntermediaryBtn = eInvoiceProfileEditTestIntermediaryBtn;
    this.eInvoiceProfileEditValidateClientSecret1Btn = eInvoiceProfileEditValidateClientSecret1Btn;
    this.eInvoiceProfileEditValidateClientSecret2Btn = eInvoiceProfileEditValidateClientSecret2Btn;
  }

  /**
   * Returns the exact root given to bind, not a copy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflated root has no parent-derived layout
   * parameters until a caller attaches it.
   */
  @NonNull
  public static FragmentEInvoisMyInvoisEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEInvoisMyInvoisEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only supplies layout parameters,
    // and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_e_invois_my_invois_edit, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so a
    // parent is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view beneath rootView by id, in declaration order. A view found at an id but of
   * a different class fails with a ClassCastException at the assignment, not with the missing-view
   * message.
   */
  @NonNull
  public static FragmentEInvoisMyInvoisEditBinding bind(@NonNull View rootView) {
    // Kept outside the block so its last value names the failing lookup. For example, with the
    // save button absent, eight lookups succeed and id holds R.id.eInvoiceProfileEdit_saveBtn when
    // the break fires.
    int id;
    // The first null ends the block, so lookups after it never run and only that one id is
    // reported.
    missingId: {
      id = R.id.eInvoiceProfileEdit_cancelBtn;
      Button eInvoiceProfileEditCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditCancelBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_changeToProductionBtn;
      Button eInvoiceProfileEditChangeToProductionBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditChangeToProductionBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ClientIDEditText;
      TextInputEditText eInvoiceProfileEditClientIDEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditClientIDEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ClientIDTextField;
      TextInputLayout eInvoiceProfileEditClientIDTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditClientIDTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ClientSecret1EditText;
      TextInputEditText eInvoiceProfileEditClientSecret1EditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditClientSecret1EditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ClientSecret1TextField;
      TextInputLayout eInvoiceProfileEditClientSecret1TextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditClientSecret1TextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ClientSecret2EditText;
      TextInputEditText eInvoiceProfileEditClientSecret2EditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditClientSecret2EditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_ClientSecret2TextField;
      TextInputLayout eInvoiceProfileEditClientSecret2TextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditClientSecret2TextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_saveBtn;
      Button eInvoiceProfileEditSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditSaveBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_testAllBtn;
      Button eInvoiceProfileEditTestAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditTestAllBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_testIntermediaryBtn;
      Button eInvoiceProfileEditTestIntermediaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditTestIntermediaryBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_validateClientSecret1Btn;
      Button eInvoiceProfileEditValidateClientSecret1Btn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditValidateClientSecret1Btn == null) {
        break missingId;
      }

      id = R.id.eInvoiceProfileEdit_validateClientSecret2Btn;
      Button eInvoiceProfileEditValidateClientSecret2Btn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceProfileEditValidateClientSecret2Btn == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which upholds the @NonNull fields.
      return new FragmentEInvoisMyInvoisEditBinding((FrameLayout) rootView,
          eInvoiceProfileEditCancelBtn, eInvoiceProfileEditChangeToProductionBtn,
          eInvoiceProfileEditClientIDEditText, eInvoiceProfileEditClientIDTextField,
          eInvoiceProfileEditClientSecret1EditText, eInvoiceProfileEditClientSecret1TextField,
          eInvoiceProfileEditClientSecret2EditText, eInvoiceProfileEditClientSecret2TextField,
          eInvoiceProfileEditSaveBtn, eInvoiceProfileEditTestAllBtn,
          eInvoiceProfileEditTestIntermediaryBtn, eInvoiceProfileEditValidateClientSecret1Btn,
          eInvoiceProfileEditValidateClientSecret2Btn);
    }
    // Only a break reaches this line, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
