/*
 * Binds the release-notes layout to typed fields. inflate builds the view tree from
 * fragment_release_notes and passes its root to bind. bind looks up the loading layout, progress
 * bar and web view by id and stores them with the root in final fields, so a binding keeps the
 * same view objects for its whole life. If any of the three ids is absent, bind throws instead of
 * returning a partial binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout releaseNotesLoadingLayout;

  @NonNull
  public final ProgressBar releaseNotesProgressBar;

  @NonNull
  public final WebView releaseNotesWebView;

  private FragmentReleaseNotesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout releaseNotesLoadingLayout,
      @NonNull ProgressBar releaseNotesProgressBar, @NonNull WebView releaseNotesWebView) {
    this.rootView = rootView;
    this.releaseNotesLoadingLayout = releaseNotesLoadingLayout;
    this.releaseNotesProgressBar = releaseNotesProgressBar;
    this.releaseNotesWebView = releaseNotesWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be resolved against it. Attach stays
    // false here because inflating with attach true would return the parent rather than the layout
    // root. Attaching is done afterwards by addView, so bind still receives the root.
    View root = inflater.inflate(R.layout.fragment_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseNotesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Views are checked in a fixed order, so only the first absent one is reported: if both the
    // progress bar and the web view are missing, the message names the progress-bar id.
    missingId: {
      id = R.id.releaseNotes_loadingLayout;
      LinearLayout releaseNotesLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesLoadingLayout == null) {
        break missingId;
      }

      id = R.id.releaseNotes_progressBar;
      ProgressBar releaseNotesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesProgressBar == null) {
        break missingId;
      }

      id = R.id.releaseNotes_webView;
      WebView releaseNotesWebView = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentReleaseNotesBinding((FrameLayout) rootView, releaseNotesLoadingLayout,
          releaseNotesProgressBar, releaseNotesWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
