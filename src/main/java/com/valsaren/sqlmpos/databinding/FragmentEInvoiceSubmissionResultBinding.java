/*
 * Holds typed references to the views of the fragment_e_invoice_submission_result layout, whose
 * root is a FrameLayout. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * sixteen child views by id in a fixed order and constructs the binding only when all of them are
 * found. The first missing id stops the lookups with a NullPointerException naming that resource.
 * Every reference is final and set once by the private constructor, so a binding never changes
 * which views it points at.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentEInvoiceSubmissionResultBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it receives to FrameLayout, so a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eInvoiceSubmissionResultEmptyText;

  @NonNull
  public final TextView eInvoiceSubmissionResultInvalidCount;

  @NonNull
  public final CardView eInvoiceSubmissionResultInvalidCountCardView;

  @NonNull
  public final TextView eInvoiceSubmissionResultInvalidCountTitle;

  @NonNull
  public final AVLoadingIndicatorView eInvoiceSubmissionResultQueryAvi;

  /**
   * FastScrollRecyclerView is a RecyclerView subclass, so anything written against RecyclerView,
   * such as setting an adapter or layout manager, applies to it directly.
   */
  @NonNull
  public final FastScrollRecyclerView eInvoiceSubmissionResultRecyclerview;

  @NonNull
  public final TextView eInvoiceSubmissionResultSubmissionUID;

  @NonNull
  public final TextView eInvoiceSubmissionResultSubmissionUIDTitle;

  @NonNull
  public final TabLayout eInvoiceSubmissionResultTabLayout;

  @NonNull
  public final TextView eInvoiceSubmissionResultValidCount;

  @NonNull
  public final CardView eInvoiceSubmissionResultValidCountCardView;

  @NonNull
  public final TextView eInvoiceSubmissionResultValidCountTitle;

  @NonNull
  public final TextView eInvoiceSubmissionResultValidatingCount;

  @NonNull
  public final CardView eInvoiceSubmissionResultValidatingCountCardView;

  /**
   * A Space draws nothing and only occupies room, so changing it affects spacing alone; it is
   * still a required lookup and its absence makes bind throw.
   */
  @NonNull
  public final Space eInvoiceSubmissionResultValidatingCountCardViewRightSpace;

  @NonNull
  public final TextView eInvoiceSubmissionResultValidatingCountTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * arguments without further checks.
   */
  private FragmentEInvoiceSubmissionResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eInvoiceSubmissionResultEmptyText,
      @NonNull TextView eInvoiceSubmissionResultInvalidCount,
      @NonNull CardView eInvoiceSubmissionResultInvalidCountCardView,
      @NonNull TextView eInvoiceSubmissionResultInvalidCountTitle,
      @NonNull AVLoadingIndicatorView eInvoiceSubmissionResultQueryAvi,
      @NonNull FastScrollRecyclerView eInvoiceSubmissionResultRecyclerview,
      @NonNull TextView eInvoiceSubmissionResultSubmissionUID,
      @NonNull TextView eInvoiceSubmissionResultSubmissionUIDTitle,
      @NonNull TabLayout eInvoiceSubmissionResultTabLayout,
      @NonNull TextView eInvoiceSubmissionResultValidCount,
      @NonNull CardView eInvoiceSubmissionResultValidCountCardView,
      @NonNull TextView eInvoiceSubmissionResultValidCountTitle,
      @NonNull TextView eInvoiceSubmissionResultValidatingCount,
      @NonNull CardView eInvoiceSubmissionResultValidatingCountCardView,
      @NonNull Space eInvoiceSubmissionResultValidatingCountCardViewRightSpace,
      @NonNull TextView eInvoiceSubmissionResultValidatingCountTitle) {
    this.rootView = rootView;
    this.eInvoiceSubmissionResultEmptyText = eInvoiceSubmissionResultEmptyText;
    this.eInvoiceSubmissionResultInvalidCount = eInvoiceSubmissionResultInvalidCount;
    this.eInvoiceSubmissionResultInvalidCountCardView = eInvoiceSubmissionResultInvalidCountCardView;
    this.eInvoiceSubmissionResultInvalidCountTitle = eInvoiceSubmissionResultInvalidCountTitle;
    this.eInvoiceSubmissionResultQueryAvi = eInvoiceSubmissionResultQueryAvi;
    this.eInvoiceSubmissionResultRecyclerview = eInvoiceSubmissionResultRecyclerview;
    this.eInvoiceSubmissionResultSubmissionUID = eInvoiceSubmissionResultSubmissionUID;
    this.eInvoiceSubmissionResultSubmissionUIDTitle = eInvoiceSubmissionResultSubmissionUIDTitle;
    this.eInvoiceSubmissionResultTabLayout = eInvoiceSubmissionResultTabLayout;
    this.eInvoiceSubmissionResultValidCount = eInvoiceSubmissionResultValidCount;
    this.eInvoiceSubmissionResultValidCountCardView = eInvoiceSubmissionResultValidCountCardView;
    this.eInvoiceSubmissionResultValidCountTitle = eInvoiceSubmissionResultValidCountTitle;
    this.eInvoiceSubmissionResultValidatingCount = eInvoiceSubmissionResultValidatingCount;
    this.eInvoiceSubmissionResultValidatingCountCardView = eInvoiceSubmissionResultValidatingCountCardView;
    this.eInvoiceSubmissionResultValidatingCountCardViewRightSpace = eInvoiceSubmissionResultValidatingCountCardViewRightSpace;
    this.eInvoiceSubmissionResultValidatingCountTitle = eInvoiceSubmissionResultValidatingCountTitle;
  }

  /**
   * Returns the same view that bind received, so attaching it to a container brings every bound
   * child with it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater has no container to
   * build the root's layout parameters from, so whoever attaches the root later supplies them.
   */
  @NonNull
  public static FragmentEInvoiceSubmissionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEInvoiceSubmissionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so that the root gets layout parameters suited to it, and attachment is then
    // done by hand with addView.
    View root = inflater.inflate(R.layout.fragment_e_invoice_submission_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds the required ids, whether freshly inflated or obtained
   * elsewhere. ViewBindings.findChildViewById searches the root's descendants for each id. Its
   * generic result is cast to the declared type on assignment, so a view of the wrong class at one
   * of these ids fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentEInvoiceSubmissionResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found. For example, if the tab layout is absent, the first eight lookups succeed and id is
    // left as R.id.eInvoiceSubmissionResult_TabLayout.
    int id;
    // Each break leaves the block at the first missing view, so later lookups are skipped and only
    // one id is reported even when several are absent.
    missingId: {
      id = R.id.eInvoiceSubmissionResult_emptyText;
      TextView eInvoiceSubmissionResultEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultEmptyText == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_InvalidCount;
      TextView eInvoiceSubmissionResultInvalidCount = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultInvalidCount == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_InvalidCountCardView;
      CardView eInvoiceSubmissionResultInvalidCountCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultInvalidCountCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_InvalidCountTitle;
      TextView eInvoiceSubmissionResultInvalidCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultInvalidCountTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_queryAvi;
      AVLoadingIndicatorView eInvoiceSubmissionResultQueryAvi = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultQueryAvi == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_recyclerview;
      FastScrollRecyclerView eInvoiceSubmissionResultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultRecyclerview == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_SubmissionUID;
      TextView eInvoiceSubmissionResultSubmissionUID = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultSubmissionUID == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_SubmissionUIDTitle;
      TextView eInvoiceSubmissionResultSubmissionUIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultSubmissionUIDTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_TabLayout;
      TabLayout eInvoiceSubmissionResultTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultTabLayout == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_ValidCount;
      TextView eInvoiceSubmissionResultValidCount = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultValidCount == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_ValidCountCardView;
      CardView eInvoiceSubmissionResultValidCountCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultValidCountCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_ValidCountTitle;
      TextView eInvoiceSubmissionResultValidCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultValidCountTitle == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_ValidatingCount;
      TextView eInvoiceSubmissionResultValidatingCount = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultValidatingCount == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_ValidatingCountCardView;
      CardView eInvoiceSubmissionResultValidatingCountCardView = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultValidatingCountCardView == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_ValidatingCountCardViewRightSpace;
      Space eInvoiceSubmissionResultValidatingCountCardViewRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultValidatingCountCardViewRightSpace == null) {
        break missingId;
      }

      id = R.id.eInvoiceSubmissionResult_ValidatingCountTitle;
      TextView eInvoiceSubmissionResultValidatingCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceSubmissionResultValidatingCountTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast happens here, last,
      // so a missing child is reported before a wrong root class would be.
      return new FragmentEInvoiceSubmissionResultBinding((FrameLayout) rootView,
          eInvoiceSubmissionResultEmptyText, eInvoiceSubmissionResultInvalidCount,
          eInvoiceSubmissionResultInvalidCountCardView, eInvoiceSubmissionResultInvalidCountTitle,
          eInvoiceSubmissionResultQueryAvi, eInvoiceSubmissionResultRecyclerview,
          eInvoiceSubmissionResultSubmissionUID, eInvoiceSubmissionResultSubmissionUIDTitle,
          eInvoiceSubmissionResultTabLayout, eInvoiceSubmissionResultValidCount,
          eInvoiceSubmissionResultValidCountCardView, eInvoiceSubmissionResultValidCountTitle,
          eInvoiceSubmissionResultValidatingCount, eInvoiceSubmissionResultValidatingCountCardView,
          eInvoiceSubmissionResultValidatingCountCardViewRightSpace,
          eInvoiceSubmissionResultValidatingCountTitle);
    }
    // Turns the numeric id into its full resource name for the message. Only a break leads here,
    // since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
