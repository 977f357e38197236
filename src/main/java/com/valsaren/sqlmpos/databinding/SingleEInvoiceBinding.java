/*
 * Gives typed access to the ten views of the single_e_invoice row: bill amount, bill number, date
 * and time, days remaining and its card, status and its card, and three type labels for
 * consolidated e-invoice, draft and e-invoice. inflate builds the LinearLayout root from
 * R.layout.single_e_invoice and passes it to bind. bind resolves the views in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Instances exist only through
 * bind, so every public field is non-null.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleEInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleEInvoiceBillAmount;

  @NonNull
  public final TextView singleEInvoiceBillNo;

  @NonNull
  public final TextView singleEInvoiceDateTime;

  /**
   * The days-remaining text and its CardView are bound as two separate fields; the layout must put
   * a CardView at singleEInvoice_DayRemainingCardView, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView singleEInvoiceDayRemaining;

  @NonNull
  public final CardView singleEInvoiceDayRemainingCardView;

  @NonNull
  public final TextView singleEInvoiceStatus;

  @NonNull
  public final CardView singleEInvoiceStatusCardView;

  /**
   * The three type labels are separate views and all are required; a layout lacking any one of
   * them makes bind throw rather than return a partial binding.
   */
  @NonNull
  public final TextView singleEInvoiceTypeConsolidatedEInvoice;

  @NonNull
  public final TextView singleEInvoiceTypeDraft;

  @NonNull
  public final TextView singleEInvoiceTypeEInvoice;

  /**
   * Called only from bind, once all ten lookups have succeeded, so every argument is non-null.
   */
  private SingleEInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleEInvoiceBillAmount, @NonNull TextView singleEInvoiceBillNo,
      @NonNull TextView singleEInvoiceDateTime, @NonNull TextView singleEInvoiceDayRemaining,
      @NonNull CardView singleEInvoiceDayRemainingCardView, @NonNull TextView singleEInvoiceStatus,
      @NonNull CardView singleEInvoiceStatusCardView,
      @NonNull TextView singleEInvoiceTypeConsolidatedEInvoice,
      @NonNull TextView singleEInvoiceTypeDraft, @NonNull TextView singleEInvoiceTypeEInvoice) {
    this.rootView = rootView;
    this.singleEInvoiceBillAmount = singleEInvoiceBillAmount;
    this.singleEInvoiceBillNo = singleEInvoiceBillNo;
    this.singleEInvoiceDateTime = singleEInvoiceDateTime;
    this.singleEInvoiceDayRemaining = singleEInvoiceDayRemaining;
    this.singleEInvoiceDayRemainingCardView = singleEInvoiceDayRemainingCardView;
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

  @NonNull
  public static SingleEInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleEInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent, while attaching is left to the check below; a
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.single_e_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // For example, with the status card missing, the lookups from bill amount through status
    // succeed, id is left at singleEInvoice_statusCardView, the three type lookups are skipped,
    // and the message names the status card.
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

      id = R.id.singleEInvoice_DayRemaining;
      TextView singleEInvoiceDayRemaining = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceDayRemaining == null) {
        break missingId;
      }

      id = R.id.singleEInvoice_DayRemainingCardView;
      CardView singleEInvoiceDayRemainingCardView = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceDayRemainingCardView == null) {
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

      // Field names drop the underscores of their ids, so id singleEInvoice_type_draft becomes
      // field singleEInvoiceTypeDraft; the exception reports the id form, so search the layout for
      // that.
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

      // The root must be a LinearLayout; another root type throws a ClassCastException here, even
      // though every child lookup has succeeded.
      return new SingleEInvoiceBinding((LinearLayout) rootView, singleEInvoiceBillAmount,
          singleEInvoiceBillNo, singleEInvoiceDateTime, singleEInvoiceDayRemaining,
          singleEInvoiceDayRemainingCardView, singleEInvoiceStatus, singleEInvoiceStatusCardView,
          singleEInvoiceTypeConsolidatedEInvoice, singleEInvoiceTypeDraft,
          singleEInvoiceTypeEInvoice);
    }
    // getResourceName gives the full "package:id/name" form, so the message points at the exact
    // view missing from single_e_invoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
