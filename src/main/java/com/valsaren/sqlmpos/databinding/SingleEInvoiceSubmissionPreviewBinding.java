/*
 * Wraps a view tree inflated from R.layout.single_e_invoice_submission_preview in one object
 * holding typed references to its root LinearLayout and nine named descendants: seven TextViews,
 * one CheckBox and one CardView. Both inflate overloads end in bind, which looks up every id in a
 * fixed order and builds the object only once all of them are found, so each public field is
 * non-null for the life of the binding. A missing id stops the lookup and throws a
 * NullPointerException naming that resource.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleEInvoiceSubmissionPreviewBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the supplied view to LinearLayout, so
   * the layout's top element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleEInvoiceBillAmount;

  @NonNull
  public final TextView singleEInvoiceBillNo;

  @NonNull
  public final TextView singleEInvoiceDateTime;

  @NonNull
  public final CheckBox singleEInvoicePickCheckBox;

  @NonNull
  public final TextView singleEInvoiceStatus;

  @NonNull
  public final CardView singleEInvoiceStatusCardView;

  @NonNull
  public final TextView singleEInvoiceTypeConsolidatedEInvoice;

  @NonNull
  public final TextView singleEInvoiceTypeDraft;

  @NonNull
  public final TextView singleEInvoiceTypeEInvoice;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way to
   * create an instance.
   */
  private SingleEInvoiceSubmissionPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleEInvoiceBillAmount, @NonNull TextView singleEInvoiceBillNo,
      @NonNull TextView singleEInvoiceDateTime, @NonNull CheckBox singleEInvoicePickCheckBox,
      @NonNull TextView singleEInvoiceStatus, @NonNull CardView singleEInvoiceStatusCardView,
      @NonNull TextView singleEInvoiceTypeConsolidatedEInvoice,
      @NonNull TextView singleEInvoiceTypeDraft, @NonNull TextView singleEInvoiceTypeEInvoice) {
    this.rootView = rootView;
    this.singleEInvoiceBillAmount = singleEInvoiceBillAmount;
    this.singleEInvoiceBillNo = singleEInvoiceBillNo;
    this.singleEInvoiceDateTime = singleEInvoiceDateTime;
    this.singleEInvoicePickCheckBox = singleEInvoicePickCheckBox;
    this.singleEInvoiceStatus = singleEInvoiceStatus;
    this.singleEInvoiceStatusCardView = singleEInvoiceStatusCardView;
    this.singleEInvoiceTypeConsolidatedEInvoice = singleEInvoiceTypeConsolidatedEInvoice;
    this.singleEInvoiceTypeDraft = singleEInvoiceTypeDraft;
    this.singleEInvoiceTypeEInvoice = singleEInvoiceTypeEInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is returned detached and without container layout params; the caller
   * must add getRoot() to a hierarchy to show it.
   */
  @NonNull
  public static SingleEInvoiceSubmissionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params are built for that
   * container, with attach always false; attaching happens afterwards through addView, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static SingleEInvoiceSubmissionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_e_invoice_submission_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEInvoiceSubmissionPreviewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the exception message.
    int id;
    // Each break leaves this block with id still holding the lookup that just failed, skipping the
    // return and reaching the throw. Example: if billAmount is found but billNo is not, id ends as
    // R.id.singleEInvoice_billNo and the message names that resource.
    missingId: {
      id = R.id.singleEInvoice_billAmount;
      TextView singleEInvoiceBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceBillAmount == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_billNo;
      TextView singleEInvoiceBillNo = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceBillNo == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_dateTime;
      TextView singleEInvoiceDateTime = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceDateTime == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_pickCheckBox;
      CheckBox singleEInvoicePickCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoicePickCheckBox == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_status;
      TextView singleEInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_statusCardView;
      CardView singleEInvoiceStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceStatusCardView == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_type_consolidatedEInvoice;
      TextView singleEInvoiceTypeConsolidatedEInvoice = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceTypeConsolidatedEInvoice == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_type_draft;
      TextView singleEInvoiceTypeDraft = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceTypeDraft == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_type_eInvoice;
      TextView singleEInvoiceTypeEInvoice = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceTypeEInvoice == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new SingleEInvoiceSubmissionPreviewBinding((LinearLayout) rootView,
          singleEInvoiceBillAmount, singleEInvoiceBillNo, singleEInvoiceDateTime,
          singleEInvoicePickCheckBox, singleEInvoiceStatus, singleEInvoiceStatusCardView,
          singleEInvoiceTypeConsolidatedEInvoice, singleEInvoiceTypeDraft,
          singleEInvoiceTypeEInvoice);
    }
    // Converts the numeric id to its resource name for the message; when several views are absent,
    // only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
