/*
 * Binds the dialog_bill_post_action layout, a ScrollView root with thirteen required children:
 * eight TextViews, two ProgressBars, two ImageButtons and one LinearLayout. inflate builds the
 * tree and passes it to bind, or a caller may bind an existing tree directly. bind resolves the
 * ids in a fixed order and calls the private constructor only once all thirteen are found. As a
 * result, every public field of an instance points at a real view inside the tree returned by
 * getRoot.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class DialogBillPostActionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field is bound to the id with the same words plus an underscore after the prefix; this
   * one is R.id.billPostAction_actionPanel.
   */
  @NonNull
  public final LinearLayout billPostActionActionPanel;

  /**
   * One of two ProgressBar fields; this field and billPostActionLifecycleSpinner are bound to
   * different ids and are separate views.
   */
  @NonNull
  public final ProgressBar billPostActionActionSpinner;

  @NonNull
  public final TextView billPostActionActionText;

  @NonNull
  public final TextView billPostActionAmount;

  /**
   * The badge, bill number and amount are three distinct TextViews, so the type alone does not
   * tell them apart; only the field name does.
   */
  @NonNull
  public final TextView billPostActionBadge;

  @NonNull
  public final TextView billPostActionBillNo;

  @NonNull
  public final TextView billPostActionBodyText;

  @NonNull
  public final TextView billPostActionDateTime;

  @NonNull
  public final ProgressBar billPostActionLifecycleSpinner;

  @NonNull
  public final TextView billPostActionLifecycleText;

  @NonNull
  public final TextView billPostActionLifecycleTimestamp;

  /**
   * The view with id billPostAction_lifecycleWarning must be an ImageButton in the layout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton billPostActionLifecycleWarning;

  @NonNull
  public final ImageButton billPostActionRefreshButton;

  /**
   * Parameters follow the field order, which is alphabetical by id, and bind passes its arguments
   * in that same order. Because eight of them are TextViews, swapping two would still compile yet
   * bind each field to the wrong view.
   */
  private DialogBillPostActionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout billPostActionActionPanel,
      @NonNull ProgressBar billPostActionActionSpinner,
      @NonNull TextView billPostActionActionText,
      @NonNull TextView billPostActionAmount, @NonNull TextView billPostActionBadge,
      @NonNull TextView billPostActionBillNo, @NonNull TextView billPostActionBodyText,
      @NonNull TextView billPostActionDateTime,
      @NonNull ProgressBar billPostActionLifecycleSpinner,
      @NonNull TextView billPostActionLifecycleText,
      @NonNull TextView billPostActionLifecycleTimestamp,
      @NonNull ImageButton billPostActionLifecycleWarning,
      @NonNull ImageButton billPostActionRefreshButton) {
    this.rootView = rootView;
    this.billPostActionActionPanel = billPostActionActionPanel;
    this.billPostActionActionSpinner = billPostActionActionSpinner;
    this.billPostActionActionText = billPostActionActionText;
    this.billPostActionAmount = billPostActionAmount;
    this.billPostActionBadge = billPostActionBadge;
    this.billPostActionBillNo = billPostActionBillNo;
    this.billPostActionBodyText = billPostActionBodyText;
    this.billPostActionDateTime = billPostActionDateTime;
    this.billPostActionLifecycleSpinner = billPostActionLifecycleSpinner;
    this.billPostActionLifecycleText = billPostActionLifecycleText;
    this.billPostActionLifecycleTimestamp = billPostActionLifecycleTimestamp;
    this.billPostActionLifecycleWarning = billPostActionLifecycleWarning;
    this.billPostActionRefreshButton = billPostActionRefreshButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillPostActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching is the separate
    // step below.
    View root = inflater.inflate(R.layout.dialog_bill_post_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillPostActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The order here matches the constructor parameters. Because the block exits at the first
    // null, later ids go unchecked and the error names one missing view at most.
    missingId: {
      id = R.id.billPostAction_actionPanel;
      LinearLayout billPostActionActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionActionPanel == null) {
        break missingId;
      }

      id = R.id.billPostAction_actionSpinner;
      ProgressBar billPostActionActionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionActionSpinner == null) {
        break missingId;
      }

      id = R.id.billPostAction_actionText;
      TextView billPostActionActionText = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionActionText == null) {
        break missingId;
      }

      // If both billPostAction_amount and billPostAction_badge were missing, control breaks here
      // with id set to the amount id, and the badge is never searched.
      id = R.id.billPostAction_amount;
      TextView billPostActionAmount = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionAmount == null) {
        break missingId;
      }

      id = R.id.billPostAction_badge;
      TextView billPostActionBadge = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionBadge == null) {
        break missingId;
      }

      id = R.id.billPostAction_billNo;
      TextView billPostActionBillNo = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionBillNo == null) {
        break missingId;
      }

      id = R.id.billPostAction_bodyText;
      TextView billPostActionBodyText = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionBodyText == null) {
        break missingId;
      }

      id = R.id.billPostAction_dateTime;
      TextView billPostActionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionDateTime == null) {
        break missingId;
      }

      id = R.id.billPostAction_lifecycleSpinner;
      ProgressBar billPostActionLifecycleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionLifecycleSpinner == null) {
        break missingId;
      }

      id = R.id.billPostAction_lifecycleText;
      TextView billPostActionLifecycleText = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionLifecycleText == null) {
        break missingId;
      }

      id = R.id.billPostAction_lifecycleTimestamp;
      TextView billPostActionLifecycleTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionLifecycleTimestamp == null) {
        break missingId;
      }

      id = R.id.billPostAction_lifecycleWarning;
      ImageButton billPostActionLifecycleWarning = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionLifecycleWarning == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twelve earlier ones also succeeded.
      id = R.id.billPostAction_refreshButton;
      ImageButton billPostActionRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (billPostActionRefreshButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new DialogBillPostActionBinding((ScrollView) rootView, billPostActionActionPanel,
          billPostActionActionSpinner, billPostActionActionText, billPostActionAmount,
          billPostActionBadge, billPostActionBillNo, billPostActionBodyText, billPostActionDateTime,
          billPostActionLifecycleSpinner, billPostActionLifecycleText,
          billPostActionLifecycleTimestamp, billPostActionLifecycleWarning,
          billPostActionRefreshButton);
    }
    // id names the view whose lookup failed, so with only the refresh button missing the name ends
    // in id/billPostAction_refreshButton.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind get no compile-time
    // reminder to handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
