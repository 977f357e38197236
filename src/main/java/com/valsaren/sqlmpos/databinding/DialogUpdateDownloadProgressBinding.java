/*
 * Binds the dialog_update_download_progress layout: a LinearLayout root with title and detail
 * TextViews and a ProgressBar. inflate builds the tree and passes it to bind. bind looks up
 * detail, then progress bar, then title, and throws a NullPointerException naming the first one
 * missing. The binding only holds the views; updating the progress or text is left to whoever uses
 * it.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class DialogUpdateDownloadProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView updateDownloadDetail;

  @NonNull
  public final ProgressBar updateDownloadProgressBar;

  @NonNull
  public final TextView updateDownloadTitle;

  private DialogUpdateDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView updateDownloadDetail, @NonNull ProgressBar updateDownloadProgressBar,
      @NonNull TextView updateDownloadTitle) {
    this.rootView = rootView;
    this.updateDownloadDetail = updateDownloadDetail;
    this.updateDownloadProgressBar = updateDownloadProgressBar;
    this.updateDownloadTitle = updateDownloadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is a separate step below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_update_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is detail, progress bar, title, and a break keeps id on the first miss. For
    // example, if updateDownloadDetail is found but updateDownloadProgressBar is not, the message
    // names updateDownloadProgressBar and updateDownloadTitle is never checked.
    missingId: {
      id = R.id.updateDownloadDetail;
      TextView updateDownloadDetail = ViewBindings.findChildViewById(rootView, id);
      if (updateDownloadDetail == null) {
        break missingId;
      }

      id = R.id.updateDownloadProgressBar;
      ProgressBar updateDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.updateDownloadTitle;
      TextView updateDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateDownloadTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that is not a LinearLayout fails this
      // cast.
      return new DialogUpdateDownloadProgressBinding((LinearLayout) rootView, updateDownloadDetail,
          updateDownloadProgressBar, updateDownloadTitle);
    }
    // Converts the id to its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
