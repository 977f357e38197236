/*
 * Inflates the fragment_e_invoice_detail_consolidate layout and resolves 30 child views from it
 * into public final fields, with the root kept as a FrameLayout. Both inflate overloads end in
 * bind, which looks up each child ID in a fixed order and calls the private constructor only when
 * every lookup succeeds. If any lookup fails, bind throws a NullPointerException that names the
 * first missing ID instead of returning a partly filled object. Nothing is shared between
 * instances, and after construction an instance only hands out the views it holds.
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

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor here, so code holding an instance can use any view field without a null check.
 */
public final class FragmentEInvoiceDetailConsolidateBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it is given to that type. getRoot returns it
   * with this narrower type, which the ViewBinding interface allows through a covariant return.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each view field holds the child that bind found under a matching R.id, but the ID spelling
   * differs from the field name. For example, field eInvoiceDetailConsolidateAmount comes from
   * eInvoiceDetailConsolidate_amount and eInvoiceDetailConsolidateCancelEInvoiceBtn from
   * eInvoiceDetailConsolidate_cancelEInvoiceBtn, so search the layout by the ID form.
   */
  @NonNull
  public final TextView eInvoiceDetailConsolidateAmount;

  @NonNull
  public final TextView eInvoiceDetailConsolidateAmountTitle;

  @NonNull
  public final TextView eInvoiceDetailConsolidateCancelCashier;

  @NonNull
  public final TextView eInvoiceDetailConsolidateCancelCashierTitle;

  @NonNull
  public final Button eInvoiceDetailConsolidateCancelEInvoiceBtn;

  @NonNull
  public final TextView eInvoiceDetailConsolidateCancelledDateTime;

  @NonNull
  public final TextView eInvoiceDetailConsolidateCancelledDateTimeTitle;

  @NonNull
  public final TextView eInvoiceDetailConsolidateDayRemaining;

  @NonNull
  public final CardView eInvoiceDetailConsolidateDayRemainingCardView;

  @NonNull
  public final TextView eInvoiceDetailConsolidateEmptyText;

  @NonNull
  public final Button eInvoiceDetailConsolidateGetDocumentStatusBtn;

  @NonNull
  public final TextView eInvoiceDetailConsolidateQueryResultTitle;

  @NonNull
  public final FastScrollRecyclerView eInvoiceDetailConsolidateRecyclerView;

  @NonNull
  public final Button eInvoiceDetailConsolidateShowQRCodeBtn;

  @NonNull
  public final TextView eInvoiceDetailConsolidateStatus;

  @NonNull
  public final CardView eInvoiceDetailConsolidateStatusCardView;

  @NonNull
  public final TextView eInvoiceDetailConsolidateStatusReason;

  @NonNull
  public final TextView eInvoiceDetailConsolidateStatusReasonTitle;

  @NonNull
  public final TextView eInvoiceDetailConsolidateStatusTitle;

  @NonNull
  public final TextView eInvoiceDetailConsolidateSubmissionDateTime;

  @NonNull
  public final TextView eInvoiceDetailConsolidateSubmissionDateTimeTitle;

  @NonNull
  public final TextView eInvoiceDetailConsolidateSubmissionUID;

  @NonNull
  public final TextView eInvoiceDetailConsolidateSubmissionUIDTitle;

  @NonNull
  public final TextView eInvoiceDetailConsolidateSubmitCashier;

  @NonNull
  public final TextView eInvoiceDetailConsolidateSubmitCashierTitle;

  @NonNull
  public final Button eInvoiceDetailConsolidateSubmitEInvoiceBtn;

  @NonNull
  public final TextView eInvoiceDetailConsolidateUUID;

  @NonNull
  public final TextView eInvoiceDetailConsolidateUUIDTitle;

  @NonNull
  public final TextView eInvoiceDetailConsolidateValidatedDateTime;

  @NonNull
  public final TextView eInvoiceDetailConsolidateValidatedDateTimeTitle;

  /**
   * Takes the root plus 30 child views by position, in the same order that bind looks them up and
   * passes them. Adding or removing a view means changing the field, this parameter list, the
   * assignment below and the argument list in bind together, or arguments land in the wrong
   * fields.
   */
  private FragmentEInvoiceDetailConsolidateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eInvoiceDetailConsolidateAmount,
      @NonNull TextView eInvoiceDetailConsolidateAmountTitle,
      @NonNull TextView eInvoiceDetailConsolidateCancelCashier,
      @NonNull TextView eInvoiceDetailConsolidateCancelCashierTitle,
      @NonNull Button eInvoiceDetailConsolidateCancelEInvoiceBtn,
      @NonNull TextView eInvoiceDetailConsolidateCancelledDateTime,
      @NonNull TextView eInvoiceDetailConsolidateCancelledDateTimeTitle,
      @NonNull TextView eInvoiceDetailConsolidateDayRemaining,
      @NonNull CardView eInvoiceDetailConsolidateDayRemainingCardView,
      @NonNull TextView eInvoiceDetailConsolidateEmptyText,
      @NonNull Button eInvoiceDetailConsolidateGetDocumentStatusBtn,
      @NonNull TextView eInvoiceDetailConsolidateQueryResultTitle,
      @NonNull FastScrollRecyclerView eInvoiceDetailConsolidateRecyclerView,
      @NonNull Button eInvoiceDetailConsolidateShowQRCodeBtn,
      @NonNull TextView eInvoiceDetailConsolidateStatus,
      @NonNull CardView eInvoiceDetailConsolidateStatusCardView,
      @NonNull TextView eInvoiceDetailConsolidateStatusReason,
      @NonNull TextView eInvoiceDetailConsolidateStatusReasonTitle,
      @NonNull TextView eInvoiceDetailConsolidateStatusTitle,
      @NonNull TextView eInvoiceDetailConsolidateSubmissionDateTime,
      @NonNull TextView eInvoiceDetailConsolidateSubmissionDateTimeTitle,
      @NonNull TextView eInvoiceDetailConsolidateSubmissionUID,
      @NonNull TextView eInvoiceDetailConsolidateSubmissionUIDTitle,
      @NonNull TextView eInvoiceDetailConsolidateSubmitCashier,
      @NonNull TextView eInvoiceDetailConsolidateSubmitCashierTitle,
      @NonNull Button eInvoiceDetailConsolidateSubmitEInvoiceBtn,
      @NonNull TextView eInvoiceDetailConsolidateUUID,
      @NonNull TextView eInvoiceDetailConsolidateUUIDTitle,
      @NonNull TextView eInvoiceDetailConsolidateValidatedDateTime,
      @NonNull TextView eInvoiceDetailConsolidateValidatedDateTimeTitle) {
    this.rootView = rootView;
    this.eInvoiceDetailConsolidateAmount = eInvoiceDetailConsolidateAmount;
    this.eInvoiceDetailConsolidateAmountTitle = eInvoiceDetailConsolidateAmountTitle;
    this.eInvoiceDetailConsolidateCancelCashier = eInvoiceDetailConsolidateCancelCashier;
    this.eInvoiceDetailConsolidateCancelCashierTitle = eInvoiceDetailConsolidateCancelCashierTitle;
    this.eInvoiceDetailConsolidateCancelEInvoiceBtn = eInvoiceDetailConsolidateCancelEInvoiceBtn;
    this.eInvoiceDetailConsolidateCancelledDateTime = eInvoiceDetailConsolidateCancelledDateTime;
    this.eInvoiceDetailConsolidateCancelledDateTimeTitle = eInvoiceDetailConsolidateCancelledDateTimeTitle;
    this.eInvoiceDetailConsolidateDayRemaining = eInvoiceDetailConsolidateDayRemaining;
    this.eInvoiceDetailConsolidateDayRemainingCardView = eInvoiceDetailConsolidateDayRemainingCardView;
    this.eInvoiceDetailConsolidateEmptyText = eInvoiceDetailConsolidateEmptyText;
    this.eInvoiceDetailConsolidateGetDocumentStatusBtn = eInvoiceDetailConsolidateGetDocumentStatusBtn;
    this.eInvoiceDetailConsolidateQueryResultTitle = eInvoiceDetailConsolidateQueryResultTitle;
    this.eInvoiceDetailConsolidateRecyclerView = eInvoiceDetailConsolidateRecyclerView;
    this.eInvoiceDetailConsolidateShowQRCodeBtn = eInvoiceDetailConsolidateShowQRCodeBtn;
    this.eInvoiceDetailConsolidateStatus = eInvoiceDetailConsolidateStatus;
    this.eInvoiceDetailConsolidateStatusCardView = eInvoiceDetailConsolidateStatusCardView;
    this.eInvoiceDetailConsolidateStatusReason = eInvoiceDetailConsolidateStatusReason;
    this.eInvoiceDetailConsolidateStatusReasonTitle = eInvoiceDetailConsolidateStatusReasonTitle;
    this.eInvoiceDetailConsolidateStatusTitle = eInvoiceDetailConsolidateStatusTitle;
    this.eInvoiceDetailConsolidateSubmissionDateTime = eInvoiceDetailConsolidateSubmissionDateTime;
    this.eInvoiceDetailConsolidateSubmissionDateTimeTitle = eInvoiceDetailConsolidateSubmissionDateTimeTitle;
    this.eInvoiceDetailConsolidateSubmissionUID = eInvoiceDetailConsolidateSubmissionUID;
    this.eInvoiceDetailConsolidateSubmissionUIDTitle = eInvoiceDetailConsolidateSubmissionUIDTitle;
    this.eInvoiceDetailConsolidateSubmitCashier = eInvoiceDetailConsolidateSubmitCashier;
    this.eInvoiceDetailConsolidateSubmitCashierTitle = eInvoiceDetailConsolidateSubmitCashierTitle;
    this.eInvoiceDetailConsolidateSubmitEInvoiceBtn = eInvoiceDetailConsolidateSubmitEInvoiceBtn;
    this.eInvoiceDetailConsolidateUUID = eInvoiceDetailConsolidateUUID;
    this.eInvoiceDetailConsolidateUUIDTitle = eInvoiceDetailConsolidateUUIDTitle;
    this.eInvoiceDetailConsolidateValidatedDateTime = eInvoiceDetailConsolidateValidatedDateTime;
    this.eInvoiceDetailConsolidateValidatedDateTimeTitle = eInvoiceDetailConsolidateValidatedDateTimeTitle;
  }

  /**
   * Returns the root given to bind rather than creating a view, so repeated calls yield the same
   * instance.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEInvoiceDetailConsolidateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so LayoutInflater drops the
    // root element's layout_ attributes until the caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly and a null parent then throws NullPointerException.
   */
  @NonNull
  public static FragmentEInvoiceDetailConsolidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent's
    // type while leaving attachment to the explicit addView below. With true, LayoutInflater would
    // return parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_e_invoice_detail_consolidate, parent, false);
    // addView runs before bind, so if a required child is missing, the exception is thrown after
    // the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one created by inflate, provided that view is a
   * FrameLayout and all 30 IDs resolve under it.
   */
  @NonNull
  public static FragmentEInvoiceDetailConsolidateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The block's last statement returns, so the only way to leave it early is break missingId.
    // Code after the block therefore runs only when a lookup failed, and id is declared outside
    // the block so that it is still in scope there.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both the showQRCodeBtn and
      // UUID views were absent, only the 14th lookup's ID would be reported, and the 27th would
      // never be tried.
      id = R.id.eInvoiceDetailConsolidate_amount;
      // findChildViewById is generic, so the type check happens at this assignment. A view that
      // exists under this ID but is not a TextView throws ClassCastException here rather than the
      // missing-view error at the end of bind.
      TextView eInvoiceDetailConsolidateAmount = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateAmount == null) {
        break missingId;
      }

      // id is reassigned just before each lookup so that at any break it names the view just
      // sought. Moving a lookup ahead of its id assignment would make the error report the
      // previous view's ID.
      id = R.id.eInvoiceDetailConsolidate_AmountTitle;
      TextView eInvoiceDetailConsolidateAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateAmountTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_CancelCashier;
      TextView eInvoiceDetailConsolidateCancelCashier = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateCancelCashier == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_CancelCashierTitle;
      TextView eInvoiceDetailConsolidateCancelCashierTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateCancelCashierTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_cancelEInvoiceBtn;
      Button eInvoiceDetailConsolidateCancelEInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateCancelEInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_CancelledDateTime;
      TextView eInvoiceDetailConsolidateCancelledDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateCancelledDateTime == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_CancelledDateTimeTitle;
      TextView eInvoiceDetailConsolidateCancelledDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateCancelledDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_DayRemaining;
      TextView eInvoiceDetailConsolidateDayRemaining = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateDayRemaining == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_DayRemainingCardView;
      CardView eInvoiceDetailConsolidateDayRemainingCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateDayRemainingCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_emptyText;
      TextView eInvoiceDetailConsolidateEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateEmptyText == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_getDocumentStatusBtn;
      Button eInvoiceDetailConsolidateGetDocumentStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateGetDocumentStatusBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_queryResultTitle;
      TextView eInvoiceDetailConsolidateQueryResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateQueryResultTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_recyclerView;
      // The view under this ID must be a FastScrollRecyclerView or a subclass of it. A plain
      // RecyclerView here fails the typed assignment with ClassCastException.
      FastScrollRecyclerView eInvoiceDetailConsolidateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateRecyclerView == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_showQRCodeBtn;
      Button eInvoiceDetailConsolidateShowQRCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateShowQRCodeBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_Status;
      TextView eInvoiceDetailConsolidateStatus = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateStatus == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_StatusCardView;
      CardView eInvoiceDetailConsolidateStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateStatusCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_StatusReason;
      TextView eInvoiceDetailConsolidateStatusReason = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateStatusReason == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_StatusReasonTitle;
      TextView eInvoiceDetailConsolidateStatusReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateStatusReasonTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_StatusTitle;
      TextView eInvoiceDetailConsolidateStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateStatusTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_SubmissionDateTime;
      TextView eInvoiceDetailConsolidateSubmissionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateSubmissionDateTime == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_SubmissionDateTimeTitle;
      TextView eInvoiceDetailConsolidateSubmissionDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateSubmissionDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_SubmissionUID;
      TextView eInvoiceDetailConsolidateSubmissionUID = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateSubmissionUID == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_SubmissionUIDTitle;
      TextView eInvoiceDetailConsolidateSubmissionUIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateSubmissionUIDTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_SubmitCashier;
      TextView eInvoiceDetailConsolidateSubmitCashier = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateSubmitCashier == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_SubmitCashierTitle;
      TextView eInvoiceDetailConsolidateSubmitCashierTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateSubmitCashierTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_submitEInvoiceBtn;
      Button eInvoiceDetailConsolidateSubmitEInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateSubmitEInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_UUID;
      TextView eInvoiceDetailConsolidateUUID = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateUUID == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_UUIDTitle;
      TextView eInvoiceDetailConsolidateUUIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateUUIDTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_ValidatedDateTime;
      TextView eInvoiceDetailConsolidateValidatedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateValidatedDateTime == null) {
        break missingId;
      }

      id = R.id.eInvoiceDetailConsolidate_ValidatedDateTimeTitle;
      TextView eInvoiceDetailConsolidateValidatedDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceDetailConsolidateValidatedDateTimeTitle == null) {
        break missingId;
      }

      // This cast succeeds only if rootView itself is a FrameLayout. Any other root type throws
      // ClassCastException even after all 30 child lookups have passed. The arguments follow the
      // constructor's positional order exactly.
      return new FragmentEInvoiceDetailConsolidateBinding((FrameLayout) rootView,
          eInvoiceDetailConsolidateAmount, eInvoiceDetailConsolidateAmountTitle,
          eInvoiceDetailConsolidateCancelCashier, eInvoiceDetailConsolidateCancelCashierTitle,
          eInvoiceDetailConsolidateCancelEInvoiceBtn, eInvoiceDetailConsolidateCancelledDateTime,
          eInvoiceDetailConsolidateCancelledDateTimeTitle, eInvoiceDetailConsolidateDayRemaining,
          eInvoiceDetailConsolidateDayRemainingCardView, eInvoiceDetailConsolidateEmptyText,
          eInvoiceDetailConsolidateGetDocumentStatusBtn, eInvoiceDetailConsolidateQueryResultTitle,
          eInvoiceDetailConsolidateRecyclerView, eInvoiceDetailConsolidateShowQRCodeBtn,
          eInvoiceDetailConsolidateStatus, eInvoiceDetailConsolidateStatusCardView,
          eInvoiceDetailConsolidateStatusReason, eInvoiceDetailConsolidateStatusReasonTitle,
          eInvoiceDetailConsolidateStatusTitle, eInvoiceDetailConsolidateSubmissionDateTime,
          eInvoiceDetailConsolidateSubmissionDateTimeTitle, eInvoiceDetailConsolidateSubmissionUID,
          eInvoiceDetailConsolidateSubmissionUIDTitle, eInvoiceDetailConsolidateSubmitCashier,
          eInvoiceDetailConsolidateSubmitCashierTitle, eInvoiceDetailConsolidateSubmitEInvoiceBtn,
          eInvoiceDetailConsolidateUUID, eInvoiceDetailConsolidateUUIDTitle,
          eInvoiceDetailConsolidateValidatedDateTime, eInvoiceDetailConsolidateValidatedDateTimeTitle);
    }
    // After a break, id still holds the last ID tried, which is the missing one. The message takes
    // the form "com.valsaren.sqlmpos:id/eInvoiceDetailConsolidate_UUID".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure leaves bind and either inflate overload as an unchecked NullPointerException,
    // never as a null return, so a caller gets either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
