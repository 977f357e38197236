/*
 * Binds the three children of the fragment_f_a_q layout, a LinearLayout, a ProgressBar and a
 * WebView, beneath a FrameLayout root. Both inflate methods lead to bind, which looks the views up
 * in that order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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

public final class FragmentFAQBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout faqLoadingLayout;

  @NonNull
  public final ProgressBar faqProgressBar;

  /**
   * Bound like any other child: bind only finds this WebView, without loading content into it or
   * configuring it.
   */
  @NonNull
  public final WebView faqWebView;

  private FragmentFAQBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout faqLoadingLayout, @NonNull ProgressBar faqProgressBar,
      @NonNull WebView faqWebView) {
    this.rootView = rootView;
    this.faqLoadingLayout = faqLoadingLayout;
    this.faqProgressBar = faqProgressBar;
    this.faqWebView = faqWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFAQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout parameters, and
    // addView attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_f_a_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFAQBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the missing view. For example, if the web
    // view is absent, two lookups succeed and id is R.id.faq_webView.
    int id;
    missingId: {
      id = R.id.faq_loadingLayout;
      LinearLayout faqLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLoadingLayout == null) {
        break missingId;
      }

      id = R.id.faq_progressBar;
      ProgressBar faqProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (faqProgressBar == null) {
        break missingId;
      }

      id = R.id.faq_webView;
      WebView faqWebView = ViewBindings.findChildViewById(rootView, id);
      if (faqWebView == null) {
        break missingId;
      }

      // Runs only when all three views were found. The root is cast to FrameLayout here, so any
      // other root class fails with a ClassCastException.
      return new FragmentFAQBinding((FrameLayout) rootView, faqLoadingLayout, faqProgressBar,
          faqWebView);
    }
    // Only reachable by a break, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
