/*
 * Binds the fragment_e_invoice_submission_preview layout. Both inflate overloads build the view
 * tree and hand its root to bind, which looks up five child views by resource ID, among them a
 * FastScrollRecyclerView. bind passes them with the FrameLayout root to the private constructor.
 * The lookup stops at the first absent view and throws a NullPointerException naming it, so a
 * returned binding always has every field set.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentEInvoiceSubmissionPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout eInvoiceSubmissionPreviewBillListLayout;

  @NonNull
  public final TextView eInvoiceSubmissionPreviewEmptyText;

  @NonNull
  public final LinearLayout eInvoiceSubmissionPreviewLayout;

  @NonNull
  public final FastScrollRecyclerView eInvoiceSubmissionPreviewRecyclerview;

  @NonNull
  public final Button eInvoiceSubmissionPreviewSubmitBtn;

  /**
   * Only bind calls this, after all five lookups have returned views. The argument order must
   * match that call, since the two LinearLayout parameters could be swapped without a compile
   * error.
   */
  private FragmentEInvoiceSubmissionPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout eInvoiceSubmissionPreviewBillListLayout,
      @NonNull TextView eInvoiceSubmissionPreviewEmptyText,
      @NonNull LinearLayout eInvoiceSubmissionPreviewLayout,
      @NonNull FastScrollRecyclerView eInvoiceSubmissionPreviewRecyclerview,
      @NonNull Button eInvoiceSubmissionPreviewSubmitBtn) {
    this.rootView = rootView;
    this.eInvoiceSubmissionPreviewBillListLayout = eInvoiceSubmissionPreviewBillListLayout;
    this.eInvoiceSubmissionPreviewEmptyText = eInvoiceSubmissionPreviewEmptyText;
    this.eInvoiceSubmissionPreviewLayout = eInvoiceSubmissionPreviewLayout;
    this.eInvoiceSubmissionPreviewRecyclerview = eInvoiceSubmissionPreviewRecyclerview;
    this.eInvoiceSubmissionPreviewSubmitBtn = eInvoiceSubmissionPreviewSubmitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEInvoiceSubmissionPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEInvoiceSubmissionPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The addView below attaches the root when
    // attachToParent is true; with a null parent and false the root stays detached.
    View root = inflater.inflate(R.layout.fragment_e_invoice_submission_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view still throws once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEInvoiceSubmissionPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup's ID.
    // For example, a layout without eInvoiceSubmissionPreview_recyclerview passes the first three
    // lookups and fails on the fourth.
    missingId: {
      id = R.id.eInvoiceSubmissionPreview_BillListLayout;
      LinearLayout eInvoiceSubmissionPreviewBillListLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionPreviewBillListLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionPreview_emptyText;
      TextView eInvoiceSubmissionPreviewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionPreviewEmptyText == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionPreview_Layout;
      LinearLayout eInvoiceSubmissionPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionPreviewLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionPreview_recyclerview;
      FastScrollRecyclerView eInvoiceSubmissionPreviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionPreviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionPreview_submitBtn;
      Button eInvoiceSubmissionPreviewSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionPreviewSubmitBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a FrameLayout,
      // even when all five views were found.
      return new FragmentEInvoiceSubmissionPreviewBinding((FrameLayout) rootView,
          eInvoiceSubmissionPreviewBillListLayout, eInvoiceSubmissionPreviewEmptyText,
          eInvoiceSubmissionPreviewLayout, eInvoiceSubmissionPreviewRecyclerview,
          eInvoiceSubmissionPreviewSubmitBtn);
    }
    // getResourceName gives the full name of the failed ID for the message, and throws
    // Resources.NotFoundException if that ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
