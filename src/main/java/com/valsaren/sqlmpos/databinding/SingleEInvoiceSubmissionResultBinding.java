/*
 * Wraps a view tree inflated from R.layout.single_e_invoice_submission_result in one object
 * exposing its root LinearLayout and seven required descendants, six TextViews and one CardView,
 * as final public fields. Callers obtain it from either inflate overload, or directly from bind
 * when they already have the view; every path goes through bind, which checks the ids one at a
 * time in a fixed order. Only when all seven are present is the object built, so no field can be
 * null afterwards; otherwise a NullPointerException names the first absent id.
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

public final class SingleEInvoiceSubmissionResultBinding implements ViewBinding {
  /**
   * Same view that bind received; getRoot returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleEInvoiceResultAcceptedText;

  @NonNull
  public final TextView singleEInvoiceResultBillAmount;

  @NonNull
  public final TextView singleEInvoiceResultBillNo;

  @NonNull
  public final TextView singleEInvoiceResultDateTime;

  @NonNull
  public final TextView singleEInvoiceResultRejectedText;

  @NonNull
  public final TextView singleEInvoiceResultStatus;

  @NonNull
  public final CardView singleEInvoiceResultStatusCardView;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private SingleEInvoiceSubmissionResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleEInvoiceResultAcceptedText,
      @NonNull TextView singleEInvoiceResultBillAmount, @NonNull TextView singleEInvoiceResultBillNo,
      @NonNull TextView singleEInvoiceResultDateTime,
      @NonNull TextView singleEInvoiceResultRejectedText,
      @NonNull TextView singleEInvoiceResultStatus,
      @NonNull CardView singleEInvoiceResultStatusCardView) {
    this.rootView = rootView;
    this.singleEInvoiceResultAcceptedText = singleEInvoiceResultAcceptedText;
    this.singleEInvoiceResultBillAmount = singleEInvoiceResultBillAmount;
    this.singleEInvoiceResultBillNo = singleEInvoiceResultBillNo;
    this.singleEInvoiceResultDateTime = singleEInvoiceResultDateTime;
    this.singleEInvoiceResultRejectedText = singleEInvoiceResultRejectedText;
    this.singleEInvoiceResultStatus = singleEInvoiceResultStatus;
    this.singleEInvoiceResultStatusCardView = singleEInvoiceResultStatusCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving the root detached for the
   * caller to place.
   */
  @NonNull
  public static SingleEInvoiceSubmissionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false and adds the root to parent by hand afterwards, so a true
   * attachToParent needs a non-null parent; the parent still supplies layout params for the root
   * during inflation.
   */
  @NonNull
  public static SingleEInvoiceSubmissionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_e_invoice_submission_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEInvoiceSubmissionResultBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the exception message.
    int id;
    // A failed lookup breaks out here with id set to the view that was missing. Example: with all
    // views present except rejectedText, the first four lookups pass, id becomes
    // R.id.singleEInvoiceResult_rejectedText and the block exits before status is even searched.
    missingId: {
      id = R.id.singleEInvoiceResult_acceptedText;
      TextView singleEInvoiceResultAcceptedText = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceResultAcceptedText == null) {
        break missingId;
      }

      id = R.id.singleEInvoiceResult_billAmount;
      TextView singleEInvoiceResultBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceResultBillAmount == null) {
        break missingId;
      }

      id = R.id.singleEInvoiceResult_billNo;
      TextView singleEInvoiceResultBillNo = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceResultBillNo == null) {
        break missingId;
      }

      id = R.id.singleEInvoiceResult_dateTime;
      TextView singleEInvoiceResultDateTime = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceResultDateTime == null) {
        break missingId;
      }

      id = R.id.singleEInvoiceResult_rejectedText;
      TextView singleEInvoiceResultRejectedText = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceResultRejectedText == null) {
        break missingId;
      }

      id = R.id.singleEInvoiceResult_status;
      TextView singleEInvoiceResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceResultStatus == null) {
        break missingId;
      }

      id = R.id.singleEInvoiceResult_statusCardView;
      CardView singleEInvoiceResultStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (singleEInvoiceResultStatusCardView == null) {
        break missingId;
      }

      // The cast needs the supplied root itself to be a LinearLayout.
      return new SingleEInvoiceSubmissionResultBinding((LinearLayout) rootView,
          singleEInvoiceResultAcceptedText, singleEInvoiceResultBillAmount,
          singleEInvoiceResultBillNo, singleEInvoiceResultDateTime,
          singleEInvoiceResultRejectedText, singleEInvoiceResultStatus,
          singleEInvoiceResultStatusCardView);
    }
    // getResourceName turns the id number into its name so the failure points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
