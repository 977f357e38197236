/*
 * Gives typed references to the views of the fragment_e_invoice_submission layout, so callers need
 * no separate findViewById calls. Either inflate overload inflates that layout and hands the root
 * to bind. bind resolves nineteen child views by resource ID and passes them, with the root, to
 * the private constructor. Construction happens only after every lookup has succeeded, so every
 * public field is set once and never reassigned. A missing view ends binding with a
 * NullPointerException naming the first absent ID, and a root that is not a FrameLayout fails on
 * the cast in bind.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

/**
 * Every field is final, so one binding stays tied to the view tree it was built from; a fresh tree
 * needs a new inflate or bind call.
 */
public final class FragmentEInvoiceSubmissionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which can return it as a FrameLayout because
   * bind casts the root to that type before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names follow the layout IDs with underscores removed and the next letter capitalised, so
   * R.id.CustomizeReport_StatusTitle becomes CustomizeReportStatusTitle and
   * R.id.eInvoiceSubmission_endDateBtn becomes eInvoiceSubmissionEndDateBtn.
   */
  @NonNull
  public final TextView CustomizeReportStatusTitle;

  @NonNull
  public final LinearLayout eInvoiceSubmissionDateLayout;

  @NonNull
  public final Button eInvoiceSubmissionEndDateBtn;

  @NonNull
  public final Button eInvoiceSubmissionPickLastMonthBtn;

  @NonNull
  public final Button eInvoiceSubmissionPickThisMonthBtn;

  @NonNull
  public final Button eInvoiceSubmissionStartDateBtn;

  @NonNull
  public final CheckBox eInvoiceSubmissionStatusCancelledCheckBox;

  @NonNull
  public final CheckBox eInvoiceSubmissionStatusInvalidCheckBox;

  @NonNull
  public final CheckBox eInvoiceSubmissionStatusPendingCheckBox;

  @NonNull
  public final CheckBox eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox;

  @NonNull
  public final CheckBox eInvoiceSubmissionSubmissionTypeDraftCheckBox;

  @NonNull
  public final CheckBox eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox;

  @NonNull
  public final TextView eInvoiceSubmissionSubmissionTypeTagTitle;

  @NonNull
  public final Button eInvoiceSubmissionSubmitBtn;

  @NonNull
  public final RadioButton eInvoiceSubmissionTypeConsolidatedEInvoiceRadio;

  @NonNull
  public final RadioButton eInvoiceSubmissionTypeEInvoiceRadio;

  @NonNull
  public final LinearLayout eInvoiceSubmissionTypeLayout;

  @NonNull
  public final RadioGroup eInvoiceSubmissionTypeRadioGroup;

  @NonNull
  public final TextView eInvoiceSubmissionTypeTitle;

  /**
   * Private, so instances come only from bind, which calls it only with views it has found. The
   * argument order must match that call exactly, because many parameters share a type (six
   * CheckBoxes, five Buttons, three TextViews) and a swap would still compile while binding the
   * wrong view to a field.
   */
  private FragmentEInvoiceSubmissionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView CustomizeReportStatusTitle,
      @NonNull LinearLayout eInvoiceSubmissionDateLayout,
      @NonNull Button eInvoiceSubmissionEndDateBtn,
      @NonNull Button eInvoiceSubmissionPickLastMonthBtn,
      @NonNull Button eInvoiceSubmissionPickThisMonthBtn,
      @NonNull Button eInvoiceSubmissionStartDateBtn,
      @NonNull CheckBox eInvoiceSubmissionStatusCancelledCheckBox,
      @NonNull CheckBox eInvoiceSubmissionStatusInvalidCheckBox,
      @NonNull CheckBox eInvoiceSubmissionStatusPendingCheckBox,
      @NonNull CheckBox eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox,
      @NonNull CheckBox eInvoiceSubmissionSubmissionTypeDraftCheckBox,
      @NonNull CheckBox eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox,
      @NonNull TextView eInvoiceSubmissionSubmissionTypeTagTitle,
      @NonNull Button eInvoiceSubmissionSubmitBtn,
      @NonNull RadioButton eInvoiceSubmissionTypeConsolidatedEInvoiceRadio,
      @NonNull RadioButton eInvoiceSubmissionTypeEInvoiceRadio,
      @NonNull LinearLayout eInvoiceSubmissionTypeLayout,
      @NonNull RadioGroup eInvoiceSubmissionTypeRadioGroup,
      @NonNull TextView eInvoiceSubmissionTypeTitle) {
    this.rootView = rootView;
    this.CustomizeReportStatusTitle = CustomizeReportStatusTitle;
    this.eInvoiceSubmissionDateLayout = eInvoiceSubmissionDateLayout;
    this.eInvoiceSubmissionEndDateBtn = eInvoiceSubmissionEndDateBtn;
    this.eInvoiceSubmissionPickLastMonthBtn = eInvoiceSubmissionPickLastMonthBtn;
    this.eInvoiceSubmissionPickThisMonthBtn = eInvoiceSubmissionPickThisMonthBtn;
    this.eInvoiceSubmissionStartDateBtn = eInvoiceSubmissionStartDateBtn;
    this.eInvoiceSubmissionStatusCancelledCheckBox = eInvoiceSubmissionStatusCancelledCheckBox;
    this.eInvoiceSubmissionStatusInvalidCheckBox = eInvoiceSubmissionStatusInvalidCheckBox;
    this.eInvoiceSubmissionStatusPendingCheckBox = eInvoiceSubmissionStatusPendingCheckBox;
    this.eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox = eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox;
    this.eInvoiceSubmissionSubmissionTypeDraftCheckBox = eInvoiceSubmissionSubmissionTypeDraftCheckBox;
    this.eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox = eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox;
    this.eInvoiceSubmissionSubmissionTypeTagTitle = eInvoiceSubmissionSubmissionTypeTagTitle;
    this.eInvoiceSubmissionSubmitBtn = eInvoiceSubmissionSubmitBtn;
    this.eInvoiceSubmissionTypeConsolidatedEInvoiceRadio = eInvoiceSubmissionTypeConsolidatedEInvoiceRadio;
    this.eInvoiceSubmissionTypeEInvoiceRadio = eInvoiceSubmissionTypeEInvoiceRadio;
    this.eInvoiceSubmissionTypeLayout = eInvoiceSubmissionTypeLayout;
    this.eInvoiceSubmissionTypeRadioGroup = eInvoiceSubmissionTypeRadioGroup;
    this.eInvoiceSubmissionTypeTitle = eInvoiceSubmissionTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received as its root, so changes made through it appear in the
    // bound view tree.
    return rootView;
  }

  @NonNull
  public static FragmentEInvoiceSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout parameters from a parent and is left
    // detached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEInvoiceSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters for the root; attaching is always left
    // false here, so the addView call below attaches the root only when attachToParent is true,
    // adding it as the last child of parent.
    View root = inflater.inflate(R.layout.fragment_e_invoice_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true a missing view throws only after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEInvoiceSubmissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    // A break out of this labelled block skips the constructor call and drops to the throw below;
    // the block cannot fall through, because it ends in a return.
    missingId: {
      id = R.id.CustomizeReport_StatusTitle;
      // Each step stores the ID in id before searching under rootView. Assigning it first means a
      // null result leaves id naming exactly the view that failed.
      TextView CustomizeReportStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportStatusTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_DateLayout;
      LinearLayout eInvoiceSubmissionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionDateLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_endDateBtn;
      Button eInvoiceSubmissionEndDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionEndDateBtn == null) {
        break missingId;
      }

      // For example, if the layout lacked eInvoiceSubmission_pickLastMonthBtn, the first three
      // lookups would succeed and id would be set here. The search would then return null, and the
      // break would carry that ID to the exception message.
      id = R.id.eInvoiceSubmission_pickLastMonthBtn;
      Button eInvoiceSubmissionPickLastMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionPickLastMonthBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_pickThisMonthBtn;
      Button eInvoiceSubmissionPickThisMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionPickThisMonthBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_startDateBtn;
      Button eInvoiceSubmissionStartDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionStartDateBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_StatusCancelledCheckBox;
      CheckBox eInvoiceSubmissionStatusCancelledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionStatusCancelledCheckBox == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_StatusInvalidCheckBox;
      CheckBox eInvoiceSubmissionStatusInvalidCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionStatusInvalidCheckBox == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_StatusPendingCheckBox;
      CheckBox eInvoiceSubmissionStatusPendingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionStatusPendingCheckBox == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_SubmissionTypeConsolidateEInvoiceCheckBox;
      CheckBox eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_SubmissionTypeDraftCheckBox;
      CheckBox eInvoiceSubmissionSubmissionTypeDraftCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionSubmissionTypeDraftCheckBox == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_SubmissionTypeEInvoiceCheckBox;
      CheckBox eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_SubmissionTypeTagTitle;
      TextView eInvoiceSubmissionSubmissionTypeTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionSubmissionTypeTagTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_submitBtn;
      Button eInvoiceSubmissionSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionSubmitBtn == null) {
        break missingId;
      }

      // Each radio button is looked up from rootView on its own, not through the radio group found
      // further down. The order of these lookups therefore decides only which missing ID is
      // reported first, not whether binding succeeds.
      id = R.id.eInvoiceSubmission_TypeConsolidatedEInvoiceRadio;
      RadioButton eInvoiceSubmissionTypeConsolidatedEInvoiceRadio = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionTypeConsolidatedEInvoiceRadio == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_TypeEInvoiceRadio;
      RadioButton eInvoiceSubmissionTypeEInvoiceRadio = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionTypeEInvoiceRadio == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_TypeLayout;
      LinearLayout eInvoiceSubmissionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionTypeLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_TypeRadioGroup;
      RadioGroup eInvoiceSubmissionTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmission_TypeTitle;
      TextView eInvoiceSubmissionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionTypeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all
      // nineteen views were found.
      return new FragmentEInvoiceSubmissionBinding((FrameLayout) rootView,
          CustomizeReportStatusTitle, eInvoiceSubmissionDateLayout, eInvoiceSubmissionEndDateBtn,
          eInvoiceSubmissionPickLastMonthBtn, eInvoiceSubmissionPickThisMonthBtn,
          eInvoiceSubmissionStartDateBtn, eInvoiceSubmissionStatusCancelledCheckBox,
          eInvoiceSubmissionStatusInvalidCheckBox, eInvoiceSubmissionStatusPendingCheckBox,
          eInvoiceSubmissionSubmissionTypeConsolidateEInvoiceCheckBox,
          eInvoiceSubmissionSubmissionTypeDraftCheckBox,
          eInvoiceSubmissionSubmissionTypeEInvoiceCheckBox, eInvoiceSubmissionSubmissionTypeTagTitle,
          eInvoiceSubmissionSubmitBtn, eInvoiceSubmissionTypeConsolidatedEInvoiceRadio,
          eInvoiceSubmissionTypeEInvoiceRadio, eInvoiceSubmissionTypeLayout,
          eInvoiceSubmissionTypeRadioGroup, eInvoiceSubmissionTypeTitle);
    }
    // Reached only through a break, so id is the first missing view's ID. getResourceName turns it
    // into the full resource name for the message, and throws Resources.NotFoundException if that
    // ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. bind never returns null, so
    // a caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
