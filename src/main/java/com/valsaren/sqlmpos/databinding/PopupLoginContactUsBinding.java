/*
 * Binds the login contact-us popup, exposing typed fields for a web view, a loading layout, a
 * fallback layout with its message, and buttons to retry, open a browser or website, and close.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up eight views
 * by id in a fixed order and passes them to the private constructor. The root is a LinearLayout
 * with no public field of its own, so getRoot is the only way to reach it.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

/**
 * Fields are final and set only by the private constructor, so a binding always points at the one
 * hierarchy it was built from.
 */
public final class PopupLoginContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The WebView is held like any other view; nothing in this class configures it or loads content,
   * so that is left to the caller.
   */
  @NonNull
  public final WebView contactUsWebView;

  @NonNull
  public final MaterialButton loginContactPopupCloseBtn;

  private PopupLoginContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactUsFallbackLayout,
      @NonNull TextView contactUsFallbackMessage,
      @NonNull LinearLayout contactUsLoadingLayout,
      @NonNull MaterialButton contactUsOpenBrowserBtn,
      @NonNull MaterialButton contactUsOpenWebsiteBtn,
      @NonNull MaterialButton contactUsRetryBtn, @NonNull WebView contactUsWebView,
      @NonNull MaterialButton loginContactPopupCloseBtn) {
    this.rootView = rootView;
    this.contactUsFallbackLayout = contactUsFallbackLayout;
    this.contactUsFallbackMessage = contactUsFallbackMessage;
    this.contactUsLoadingLayout = contactUsLoadingLayout;
    this.contactUsOpenBrowserBtn = contactUsOpenBrowserBtn;
    this.contactUsOpenWebsiteBtn = contactUsOpenWebsiteBtn;
    this.contactUsRetryBtn = contactUsRetryBtn;
    this.contactUsWebView = contactUsWebView;
    this.loginContactPopupCloseBtn = loginContactPopupCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater returns the LinearLayout root itself and lets parent supply its
   * layout parameters. When attachToParent is true, addView is called on parent, which must then
   * not be null.
   */
  @NonNull
  public static PopupLoginContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_login_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because it is cast at the constructor call after all lookups
   * succeed; a root of any other type throws ClassCastException there instead of the missing-view
   * message.
   */
  @NonNull
  public static PopupLoginContactUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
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

      // Example: if contact_us_web_view were missing, the six earlier lookups succeed and this one
      // returns null. The break leaves id equal to R.id.contact_us_web_view, and the message names
      // that id.
      id = R.id.contact_us_web_view;
      WebView contactUsWebView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsWebView == null) {
        break missingId;
      }

      id = R.id.login_contact_popup_close_btn;
      MaterialButton loginContactPopupCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginContactPopupCloseBtn == null) {
        break missingId;
      }

      return new PopupLoginContactUsBinding((LinearLayout) rootView, contactUsFallbackLayout,
          contactUsFallbackMessage, contactUsLoadingLayout, contactUsOpenBrowserBtn,
          contactUsOpenWebsiteBtn, contactUsRetryBtn, contactUsWebView, loginContactPopupCloseBtn);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
