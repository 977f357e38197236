/*
 * Binds the webview_dialog_simple layout: a FrameLayout root with a WebView, an error TextView and
 * a loading ProgressBar. inflate builds the layout and passes its root to bind, which finds the
 * three children by ID in that order. If any child is missing, bind throws with the name of the
 * first one not found; otherwise it returns a binding whose final fields point at the found views.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class WebviewDialogSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webviewSimple;

  @NonNull
  public final TextView webviewSimpleError;

  @NonNull
  public final ProgressBar webviewSimpleLoading;

  private WebviewDialogSimpleBinding(@NonNull FrameLayout rootView, @NonNull WebView webviewSimple,
      @NonNull TextView webviewSimpleError, @NonNull ProgressBar webviewSimpleLoading) {
    this.rootView = rootView;
    this.webviewSimple = webviewSimple;
    this.webviewSimpleError = webviewSimpleError;
    this.webviewSimpleLoading = webviewSimpleLoading;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the result is the layout root even
    // when attaching. Passing true for attachToParent together with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.webview_dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewDialogSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the view that was sought.
    // The WebView is checked first, then the error text, then the progress bar.
    missingId: {
      id = R.id.webview_simple;
      WebView webviewSimple = ViewBindings.findChildViewById(rootView, id);
      if (webviewSimple == null) {
        break missingId;
      }

      id = R.id.webview_simple_error;
      TextView webviewSimpleError = ViewBindings.findChildViewById(rootView, id);
      if (webviewSimpleError == null) {
        break missingId;
      }

      id = R.id.webview_simple_loading;
      ProgressBar webviewSimpleLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewSimpleLoading == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new WebviewDialogSimpleBinding((FrameLayout) rootView, webviewSimple,
          webviewSimpleError, webviewSimpleLoading);
    }
    // Converts the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
