/*
 * Binds the fragment_contact_us layout's views to fields: a WebView, a loading layout, a fallback
 * layout, a fallback message text and three MaterialButtons. inflate hands bind the layout's own
 * FrameLayout root rather than any parent. bind resolves the seven children one at a time before
 * building the object. The first child not found ends the search and raises a NullPointerException
 * naming it, so every public field is non-null in any returned binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contactUsFallbackLayout;

  @NonNull
  public final TextView contactUsFallbackMessage;

  @NonNull
  public final LinearLayout contactUsLoadingLayout;

  @NonNull
  public final MaterialButton contactUsOpenBrowserBtn;

  @NonNull
  public final MaterialButton contactUsOpenWebsiteBtn;

  @NonNull
  public final MaterialButton contactUsRetryBtn;

  @NonNull
  public final WebView contactUsWebView;

  /**
   * Private, so instances come only from bind, which calls it after all seven lookups have
   * succeeded.
   */
  private FragmentContactUsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contactUsFallbackLayout, @NonNull TextView contactUsFallbackMessage,
      @NonNull LinearLayout contactUsLoadingLayout, @NonNull MaterialButton contactUsOpenBrowserBtn,
      @NonNull MaterialButton contactUsOpenWebsiteBtn, @NonNull MaterialButton contactUsRetryBtn,
      @NonNull WebView contactUsWebView) {
    this.rootView = rootView;
    this.contactUsFallbackLayout = contactUsFallbackLayout;
    this.contactUsFallbackMessage = contactUsFallbackMessage;
    this.contactUsLoadingLayout = contactUsLoadingLayout;
    this.contactUsOpenBrowserBtn = contactUsOpenBrowserBtn;
    this.contactUsOpenWebsiteBtn = contactUsOpenWebsiteBtn;
    this.contactUsRetryBtn = contactUsRetryBtn;
    this.contactUsWebView = contactUsWebView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout without a parent.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root has no LayoutParams from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout, optionally adding it to {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent used for the root View's LayoutParams, and to which the inflated
   *     View is added if {@code attachToParent} is true.
   */
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout root; attaching is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and read only after a break; e.g. if
    // contact_us_retry_btn is absent, the first five lookups succeed, id holds the retry button's
    // id, and the WebView is never looked up.
    int id;
    missingId: {
      id = R.id.contact_us_fallback_layout;
      LinearLayout contactUsFallbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsFallbackLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_fallback_message;
      TextView contactUsFallbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactUsFallbackMessage == null) {
        break missingId;
      }

      id = R.id.contact_us_loading_layout;
      LinearLayout contactUsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_open_browser_btn;
      MaterialButton contactUsOpenBrowserBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactUsOpenBrowserBtn == null) {
        break missingId;
      }

      id = R.id.contact_us_open_website_btn;
      MaterialButton contactUsOpenWebsiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactUsOpenWebsiteBtn == null) {
        break missingId;
      }

      id = R.id.contact_us_retry_btn;
      MaterialButton contactUsRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactUsRetryBtn == null) {
        break missingId;
      }

      id = R.id.contact_us_web_view;
      WebView contactUsWebView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsWebView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentContactUsBinding((FrameLayout) rootView, contactUsFallbackLayout,
          contactUsFallbackMessage, contactUsLoadingLayout, contactUsOpenBrowserBtn,
          contactUsOpenWebsiteBtn, contactUsRetryBtn, contactUsWebView);
    }
    // Converts the id of the failed lookup to its resource name so the exception names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
