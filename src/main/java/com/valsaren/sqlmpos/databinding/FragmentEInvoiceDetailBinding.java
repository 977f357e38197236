/*
 * Binds the views of the fragment_e_invoice_detail layout to typed fields so callers can reach
 * each view without looking it up themselves. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * 33 child views by id and hands them to the private constructor. The resulting object holds final
 * references, so it always points at the view tree it was built from, and a newly inflated tree
 * needs a new binding. If any required id is absent, no object is created and bind throws instead.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

/**
 * Holds final references to one inflated layout; every field is set once in the constructor, and
 * getRoot exposes the layout root as a FrameLayout.
 */
public final class FragmentEInvoiceDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * FrameLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field below is assigned exactly once by the constructor. Because bind refuses
   * to construct the object when any lookup returns null, none of these fields is ever null once a
   * binding exists.
   */
  @NonNull
  public final TextView eInvoiceDetailCancelCashier;

  @NonNull
  public final TextView eInvoiceDetailCancelCashierTitle;

  @NonNull
  public final Button eInvoiceDetailCancelEInvoiceBtn;

  @NonNull
  public final TextView eInvoiceDetailCancelledDateTime;

  @NonNull
  public final TextView eInvoiceDetailCancelledDateTimeTitle;

  @NonNull
  public final TextView eInvoiceDetailDayRemaining;

  /**
   * Declared as CardView, so the view with this id must be a CardView or a subclass; any other
   * widget type fails with ClassCastException at the matching assignment inside bind.
   */
  @NonNull
  public final CardView eInvoiceDetailDayRemainingCardView;

  @NonNull
  public final Button eInvoiceDetailGetDocumentStatusBtn;

  @NonNull
  public final TextView eInvoiceDetailRejectedDateTime;

  @NonNull
  public final TextView eInvoiceDetailRejectedDateTimeTitle;

  @NonNull
  public final Button eInvoiceDetailShowQRCodeBtn;

  @NonNull
  public final TextView eInvoiceDetailStatus;

  @NonNull
  public final CardView eInvoiceDetailStatusCardView;

  @NonNull
  public final TextView eInvoiceDetailStatusReason;

  @NonNull
  public final TextView eInvoiceDetailStatusReasonTitle;

  @NonNull
  public final TextView eInvoiceDetailStatusTitle;

  @NonNull
  public final TextView eInvoiceDetailSubmissionDateTime;

  @NonNull
  public final TextView eInvoiceDetailSubmissionDateTimeTitle;

  @NonNull
  public final TextView eInvoiceDetailSubmissionUID;

  @NonNull
  public final TextView eInvoiceDetailSubmissionUIDTitle;

  @NonNull
  public final TextView eInvoiceDetailSubmitCashier;

  @NonNull
  public final TextView eInvoiceDetailSubmitCashierTitle;

  @NonNull
  public final Button eInvoiceDetailSubmitEInvoiceBtn;

  @NonNull
  public final TextView eInvoiceDetailUUID;

  @NonNull
  public final TextView eInvoiceDetailUUIDTitle;

  @NonNull
  public final TextView eInvoiceDetailValidatedDateTime;

  @NonNull
  public final TextView eInvoiceDetailValidatedDateTimeTitle;

  @NonNull
  public final TextView eInvoiceSettingInternalID;

  @NonNull
  public final LinearLayout eInvoiceSettingInternalIDLinearLayout;

  /**
   * Typed as AutoCompleteTextView rather than plain TextView, so callers can attach an adapter or
   * read the entered text directly through this field.
   */
  @NonNull
  public final AutoCompleteTextView eInvoiceSettingSubmissionTypeEditText;

  @NonNull
  public final LinearLayout eInvoiceSettingSubmissionTypeLinearLayout;

  /**
   * Material TextInputLayout, bound as its own field and independent of the AutoCompleteTextView
   * above; bind checks each id separately, so a missing one of the two still fails on its own.
   */
  @NonNull
  public final TextInputLayout eInvoiceSettingSubmissionTypeTextField;

  @NonNull
  public final TextView eInvoiceSettingSubmissionTypeTextView;

  /**
   * Private so that bind is the only way to build an instance. It takes the arguments in the same
   * order as the fields are declared, and bind must pass them in that order: most share the type
   * TextView, so a swapped pair would compile without error.
   */
  private FragmentEInvoiceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eInvoiceDetailCancelCashier,
      @NonNull TextView eInvoiceDetailCancelCashierTitle,
      @NonNull Button eInvoiceDetailCancelEInvoiceBtn,
      @NonNull TextView eInvoiceDetailCancelledDateTime,
      @NonNull TextView eInvoiceDetailCancelledDateTimeTitle,
      @NonNull TextView eInvoiceDetailDayRemaining,
      @NonNull CardView eInvoiceDetailDayRemainingCardView,
      @NonNull Button eInvoiceDetailGetDocumentStatusBtn,
      @NonNull TextView eInvoiceDetailRejectedDateTime,
      @NonNull TextView eInvoiceDetailRejectedDateTimeTitle,
      @NonNull Button eInvoiceDetailShowQRCodeBtn, @NonNull TextView eInvoiceDetailStatus,
      @NonNull CardView eInvoiceDetailStatusCardView, @NonNull TextView eInvoiceDetailStatusReason,
      @NonNull TextView eInvoiceDetailStatusReasonTitle,
      @NonNull TextView eInvoiceDetailStatusTitle,
      @NonNull TextView eInvoiceDetailSubmissionDateTime,
      @NonNull TextView eInvoiceDetailSubmissionDateTimeTitle,
      @NonNull TextView eInvoiceDetailSubmissionUID,
      @NonNull TextView eInvoiceDetailSubmissionUIDTitle,
      @NonNull TextView eInvoiceDetailSubmitCashier,
      @NonNull TextView eInvoiceDetailSubmitCashierTitle,
      @NonNull Button eInvoiceDetailSubmitEInvoiceBtn, @NonNull TextView eInvoiceDetailUUID,
      @NonNull TextView eInvoiceDetailUUIDTitle,
      @NonNull TextView eInvoiceDetailValidatedDateTime,
      @NonNull TextView eInvoiceDetailValidatedDateTimeTitle,
      @NonNull TextView eInvoiceSettingInternalID,
      @NonNull LinearLayout eInvoiceSettingInternalIDLinearLayout,
      @NonNull AutoCompleteTextView eInvoiceSettingSubmissionTypeEditText,
      @NonNull LinearLayout eInvoiceSettingSubmissionTypeLinearLayout,
      @NonNull TextInputLayout eInvoiceSettingSubmissionTypeTextField,
      @NonNull TextView eInvoiceSettingSubmissionTypeTextView) {
    this.rootView = rootView;
    this.eInvoiceDetailCancelCashier = eInvoiceDetailCancelCashier;
    this.eInvoiceDetailCancelCashierTitle = eInvoiceDetailCancelCashierTitle;
    this.eInvoiceDetailCancelEInvoiceBtn = eInvoiceDetailCancelEInvoiceBtn;
    this.eInvoiceDetailCancelledDateTime = eInvoiceDetailCancelledDateTime;
    this.eInvoiceDetailCancelledDateTimeTitle = eInvoiceDetailCancelledDateTimeTitle;
    this.eInvoiceDetailDayRemaining = eInvoiceDetailDayRemaining;
    this.eInvoiceDetailDayRemainingCardView = eInvoiceDetailDayRemainingCardView;
    this.eInvoiceDetailGetDocumentStatusBtn = eInvoiceDetailGetDocumentStatusBtn;
    this.eInvoiceDetailRejectedDateTime = eInvoiceDetailRejectedDateTime;
    this.eInvoiceDetailRejectedDateTimeTitle = eInvoiceDetailRejectedDateTimeTitle;
    this.eInvoiceDetailShowQRCodeBtn = eInvoiceDetailShowQRCodeBtn;
    this.eInvoiceDetailStatus = eInvoiceDetailStatus;
    this.eInvoiceDetailStatusCardView = eInvoiceDetailStatusCardView;
    this.eInvoiceDetailStatusReason = eInvoiceDetailStatusReason;
    this.eInvoiceDetailStatusReasonTitle = eInvoiceDetailStatusReasonTitle;
    this.eInvoiceDetailStatusTitle = eInvoiceDetailStatusTitle;
    this.eInvoiceDetailSubmissionDateTime = eInvoiceDetailSubmissionDateTime;
    this.eInvoiceDetailSubmissionDateTimeTitle = eInvoiceDetailSubmissionDateTimeTitle;
    this.eInvoiceDetailSubmissionUID = eInvoiceDetailSubmissionUID;
    this.eInvoiceDetailSubmissionUIDTitle = eInvoiceDetailSubmissionUIDTitle;
    this.eInvoiceDetailSubmitCashier = eInvoiceDetailSubmitCashier;
    this.eInvoiceDetailSubmitCashierTitle = eInvoiceDetailSubmitCashierTitle;
    this.eInvoiceDetailSubmitEInvoiceBtn = eInvoiceDetailSubmitEInvoiceBtn;
    this.eInvoiceDetailUUID = eInvoiceDetailUUID;
    this.eInvoiceDetailUUIDTitle = eInvoiceDetailUUIDTitle;
    this.eInvoiceDetailValidatedDateTime = eInvoiceDetailValidatedDateTime;
    this.eInvoiceDetailValidatedDateTimeTitle = eInvoiceDetailValidatedDateTimeTitle;
    this.eInvoiceSettingInternalID = eInvoiceSettingInternalID;
    this.eInvoiceSettingInternalIDLinearLayout = eInvoiceSettingInternalIDLinearLayout;
    this.eInvoiceSettingSubmissionTypeEditText = eInvoiceSettingSubmissionTypeEditText;
    this.eInvoiceSettingSubmissionTypeLinearLayout = eInvoiceSettingSubmissionTypeLinearLayout;
    this.eInvoiceSettingSubmissionTypeTextField = eInvoiceSettingSubmissionTypeTextField;
    this.eInvoiceSettingSubmissionTypeTextView = eInvoiceSettingSubmissionTypeTextView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers can return
   * it directly or use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * layout params for the root from a container, so the root's layout_width and layout_height
   * attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static FragmentEInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. Parent may be null only when attachToParent is false, since
   * the attach branch calls parent.addView and a null parent would throw NullPointerException
   * there.
   */
  @NonNull
  public static FragmentEInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout root itself
    // rather than the parent. Parent is still supplied so that its generateLayoutParams shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_e_invoice_detail, parent, false);
    if (attachToParent) {
      // Attaches the view by hand after inflation; root has no parent yet because the inflater was
      // told not to attach it, so addView accepts it.
      parent.addView(root);
    }
    // Binding happens after attaching, so with attachToParent true a missing id throws only after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that is already inflated, such as one a fragment receives
   * after creating its view; it does no inflation itself.
   */
  @NonNull
  public static FragmentEInvoiceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every lookup first writes its id into the shared local id, so when a null check leaves this
    // block, id still names the view that failed. Code after the block runs only on that failure
    // path, because the success path returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if several ids are missing
      // only the earliest in this sequence is reported. For example, with both
      // eInvoiceDetail_Status and eInvoiceDetail_UUID absent, the error names
      // eInvoiceDetail_Status.
      id = R.id.eInvoiceDetail_CancelCashier;
      // ViewBindings.findChildViewById returns null when no view with this id is found. Its
      // generic result is cast to the declared local type here, so a view of the wrong class
      // surfaces as ClassCastException rather than as the missing-view error below.
      TextView eInvoiceDetailCancelCashier = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailCancelCashier == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_CancelCashierTitle;
      TextView eInvoiceDetailCancelCashierTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailCancelCashierTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_cancelEInvoiceBtn;
      // Buttons are bound the same way as the TextViews; bind attaches no listeners, so the caller
      // must set up click handling through the public field.
      Button eInvoiceDetailCancelEInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailCancelEInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_CancelledDateTime;
      TextView eInvoiceDetailCancelledDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailCancelledDateTime == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_CancelledDateTimeTitle;
      TextView eInvoiceDetailCancelledDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailCancelledDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_DayRemaining;
      TextView eInvoiceDetailDayRemaining = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailDayRemaining == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_DayRemainingCardView;
      CardView eInvoiceDetailDayRemainingCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailDayRemainingCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_getDocumentStatusBtn;
      Button eInvoiceDetailGetDocumentStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailGetDocumentStatusBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_RejectedDateTime;
      TextView eInvoiceDetailRejectedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailRejectedDateTime == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_RejectedDateTimeTitle;
      TextView eInvoiceDetailRejectedDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailRejectedDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_showQRCodeBtn;
      Button eInvoiceDetailShowQRCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailShowQRCodeBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_Status;
      TextView eInvoiceDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailStatus == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_StatusCardView;
      CardView eInvoiceDetailStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailStatusCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_StatusReason;
      TextView eInvoiceDetailStatusReason = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailStatusReason == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_StatusReasonTitle;
      TextView eInvoiceDetailStatusReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailStatusReasonTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_StatusTitle;
      TextView eInvoiceDetailStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailStatusTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_SubmissionDateTime;
      TextView eInvoiceDetailSubmissionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailSubmissionDateTime == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_SubmissionDateTimeTitle;
      TextView eInvoiceDetailSubmissionDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailSubmissionDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_SubmissionUID;
      TextView eInvoiceDetailSubmissionUID = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailSubmissionUID == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_SubmissionUIDTitle;
      TextView eInvoiceDetailSubmissionUIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailSubmissionUIDTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_SubmitCashier;
      TextView eInvoiceDetailSubmitCashier = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailSubmitCashier == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_SubmitCashierTitle;
      TextView eInvoiceDetailSubmitCashierTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailSubmitCashierTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_submitEInvoiceBtn;
      Button eInvoiceDetailSubmitEInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailSubmitEInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_UUID;
      TextView eInvoiceDetailUUID = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailUUID == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_UUIDTitle;
      TextView eInvoiceDetailUUIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailUUIDTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_ValidatedDateTime;
      TextView eInvoiceDetailValidatedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailValidatedDateTime == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetail_ValidatedDateTimeTitle;
      TextView eInvoiceDetailValidatedDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailValidatedDateTimeTitle == null) {
        break missingId;
      }

      // The remaining ids use the eInvoiceSetting_ prefix instead of eInvoiceDetail_, but they are
      // required in the same way: if the layout lacks any of them, bind fails even though every
      // eInvoiceDetail_ view was found.
      id = R.id.eInvoiceSetting_InternalID;
      TextView eInvoiceSettingInternalID = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingInternalID == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_InternalIDLinearLayout;
      LinearLayout eInvoiceSettingInternalIDLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingInternalIDLinearLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_SubmissionTypeEditText;
      AutoCompleteTextView eInvoiceSettingSubmissionTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingSubmissionTypeEditText == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_SubmissionTypeLinearLayout;
      LinearLayout eInvoiceSettingSubmissionTypeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingSubmissionTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_SubmissionTypeTextField;
      TextInputLayout eInvoiceSettingSubmissionTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingSubmissionTypeTextField == null) {
        break missingId;
      }

      id = R.id.eInvoiceSetting_SubmissionTypeTextView;
      TextView eInvoiceSettingSubmissionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSettingSubmissionTypeTextView == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeeded. The cast requires the layout root to be a
      // FrameLayout; a different root type throws ClassCastException here, even though every child
      // was found.
      return new FragmentEInvoiceDetailBinding((FrameLayout) rootView, eInvoiceDetailCancelCashier,
          eInvoiceDetailCancelCashierTitle, eInvoiceDetailCancelEInvoiceBtn,
          eInvoiceDetailCancelledDateTime, eInvoiceDetailCancelledDateTimeTitle,
          eInvoiceDetailDayRemaining, eInvoiceDetailDayRemainingCardView,
          eInvoiceDetailGetDocumentStatusBtn, eInvoiceDetailRejectedDateTime,
          eInvoiceDetailRejectedDateTimeTitle, eInvoiceDetailShowQRCodeBtn, eInvoiceDetailStatus,
          eInvoiceDetailStatusCardView, eInvoiceDetailStatusReason, eInvoiceDetailStatusReasonTitle,
          eInvoiceDetailStatusTitle, eInvoiceDetailSubmissionDateTime,
          eInvoiceDetailSubmissionDateTimeTitle, eInvoiceDetailSubmissionUID,
          eInvoiceDetailSubmissionUIDTitle, eInvoiceDetailSubmitCashier,
          eInvoiceDetailSubmitCashierTitle, eInvoiceDetailSubmitEInvoiceBtn, eInvoiceDetailUUID,
          eInvoiceDetailUUIDTitle, eInvoiceDetailValidatedDateTime,
          eInvoiceDetailValidatedDateTimeTitle, eInvoiceSettingInternalID,
          eInvoiceSettingInternalIDLinearLayout, eInvoiceSettingSubmissionTypeEditText,
          eInvoiceSettingSubmissionTypeLinearLayout, eInvoiceSettingSubmissionTypeTextField,
          eInvoiceSettingSubmissionTypeTextView);
    }
    // Runs only after a break, with id holding the failing id. getResourceName returns the full
    // package:type/entry form, for example com.valsaren.sqlmpos:id/eInvoiceDetail_UUID, and itself
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers never receive a
    // partial binding. The message reads like Missing required view with ID:
    // com.valsaren.sqlmpos:id/eInvoiceDetail_UUID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
