/*
 * Binds the dialog_posting_status_filter layout: a LinearLayout root with apply and cancel
 * MaterialButtons and three CheckBoxes. The checkbox ids are the same as those used by the posting
 * filter status layout. Lookups are made only under the given root, so the two bindings do not
 * interfere. inflate builds the tree and calls bind, which finds the views in a fixed order. bind
 * throws a NullPointerException naming the first id that is absent.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

public final class DialogPostingStatusFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton postingFilterApplyButton;

  @NonNull
  public final MaterialButton postingFilterCancelButton;

  @NonNull
  public final CheckBox postingFilterLocalPending;

  @NonNull
  public final CheckBox postingFilterPosted;

  @NonNull
  public final CheckBox postingFilterServerPending;

  private DialogPostingStatusFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton postingFilterApplyButton,
      @NonNull MaterialButton postingFilterCancelButton,
      @NonNull CheckBox postingFilterLocalPending, @NonNull CheckBox postingFilterPosted,
      @NonNull CheckBox postingFilterServerPending) {
    this.rootView = rootView;
    this.postingFilterApplyButton = postingFilterApplyButton;
    this.postingFilterCancelButton = postingFilterCancelButton;
    this.postingFilterLocalPending = postingFilterLocalPending;
    this.postingFilterPosted = postingFilterPosted;
    this.postingFilterServerPending = postingFilterServerPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostingStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostingStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // addView then attaches the root when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_posting_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostingStatusFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is apply button, cancel button, then the three checkboxes, and a break stops at
    // the first miss with id left on it. For example, if both buttons exist but
    // postingFilter_localPending does not, the message names postingFilter_localPending and the
    // posted and server pending boxes are not checked.
    missingId: {
      id = R.id.postingFilter_applyButton;
      MaterialButton postingFilterApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (postingFilterApplyButton == null) {
        break missingId;
      }

      id = R.id.postingFilter_cancelButton;
      MaterialButton postingFilterCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (postingFilterCancelButton == null) {
        break missingId;
      }

      id = R.id.postingFilter_localPending;
      CheckBox postingFilterLocalPending = ViewBindings.findChildViewById(rootView, id);
      if (postingFilterLocalPending == null) {
        break missingId;
      }

      id = R.id.postingFilter_posted;
      CheckBox postingFilterPosted = ViewBindings.findChildViewById(rootView, id);
      if (postingFilterPosted == null) {
        break missingId;
      }

      id = R.id.postingFilter_serverPending;
      CheckBox postingFilterServerPending = ViewBindings.findChildViewById(rootView, id);
      if (postingFilterServerPending == null) {
        break missingId;
      }

      // Reached only when all five views were found. Because each search runs only under this
      // root, a same-named id in some other dialog has no effect here.
      return new DialogPostingStatusFilterBinding((LinearLayout) rootView, postingFilterApplyButton,
          postingFilterCancelButton, postingFilterLocalPending, postingFilterPosted,
          postingFilterServerPending);
    }
    // Turns the id into its "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
