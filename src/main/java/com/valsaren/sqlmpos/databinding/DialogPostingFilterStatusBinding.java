/*
 * Binds the three CheckBoxes of the dialog_posting_filter_status layout under a LinearLayout root.
 * inflate builds the view tree and passes it to bind, which looks the boxes up as local pending,
 * then posted, then server pending. bind throws a NullPointerException naming the first one it
 * cannot find. The binding only exposes the views; it neither reads nor sets their checked state.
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

import com.valsaren.sqlmpos.R;

public final class DialogPostingFilterStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox postingFilterLocalPending;

  @NonNull
  public final CheckBox postingFilterPosted;

  @NonNull
  public final CheckBox postingFilterServerPending;

  private DialogPostingFilterStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox postingFilterLocalPending, @NonNull CheckBox postingFilterPosted,
      @NonNull CheckBox postingFilterServerPending) {
    this.rootView = rootView;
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
  public static DialogPostingFilterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostingFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's kind of layout
    // params. addView then attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_posting_filter_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostingFilterStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break keeps id at the failed lookup. For example, if postingFilter_localPending is
    // found but postingFilter_posted is not, the exception names postingFilter_posted and
    // postingFilter_serverPending is never looked up.
    missingId: {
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

      // Reached only when all three checkboxes were found.
      return new DialogPostingFilterStatusBinding((LinearLayout) rootView,
          postingFilterLocalPending, postingFilterPosted, postingFilterServerPending);
    }
    // getResourceName gives the "package:id/name" form, so the message shows a name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
