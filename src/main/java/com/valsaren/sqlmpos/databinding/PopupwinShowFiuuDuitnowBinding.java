/*
 * Inflates the popupwin_show_fiuu_duitnow layout and turns its six required child views into typed
 * public final fields, while the LinearLayout root stays private and is returned by getRoot. Both
 * inflate overloads end in bind, so bind is the single place where the layout is checked. It looks
 * up each ID in a fixed order and either builds a binding with every field set or throws. The
 * one-argument inflate neither supplies a parent nor attaches, so the caller must place getRoot()
 * in a window or container itself.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class PopupwinShowFiuuDuitnowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout qrContainer;

  @NonNull
  public final Button showFIUUDuitNowCancelBtn;

  @NonNull
  public final AVLoadingIndicatorView showFIUUDuitNowInquiryLoadingView;

  @NonNull
  public final TextView showFIUUDuitNowMerchantName;

  @NonNull
  public final TextView showFIUUDuitNowTitle;

  @NonNull
  public final ImageView showFIUUDuitNowTouchImageView;

  /**
   * Private, and called from bind only after every lookup has succeeded, so a constructed binding
   * never holds a null view.
   */
  private PopupwinShowFiuuDuitnowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout qrContainer, @NonNull Button showFIUUDuitNowCancelBtn,
      @NonNull AVLoadingIndicatorView showFIUUDuitNowInquiryLoadingView,
      @NonNull TextView showFIUUDuitNowMerchantName, @NonNull TextView showFIUUDuitNowTitle,
      @NonNull ImageView showFIUUDuitNowTouchImageView) {
    this.rootView = rootView;
    this.qrContainer = qrContainer;
    this.showFIUUDuitNowCancelBtn = showFIUUDuitNowCancelBtn;
    this.showFIUUDuitNowInquiryLoadingView = showFIUUDuitNowInquiryLoadingView;
    this.showFIUUDuitNowMerchantName = showFIUUDuitNowMerchantName;
    this.showFIUUDuitNowTitle = showFIUUDuitNowTitle;
    this.showFIUUDuitNowTouchImageView = showFIUUDuitNowTouchImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinShowFiuuDuitnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinShowFiuuDuitnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // for the root's layout_ attributes. It still returns the inflated root itself, whereas true
    // would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.popupwin_show_fiuu_duitnow, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinShowFiuuDuitnowBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the view that was not found, so the exception below names the
    // first missing ID in lookup order, and later views are never checked.
    missingId: {
      id = R.id.qrContainer;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null instead of throwing when nothing matches.
      FrameLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.showFIUUDuitNow_cancelBtn;
      Button showFIUUDuitNowCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (showFIUUDuitNowCancelBtn == null) {
        break missingId;
      }

      id = R.id.showFIUUDuitNow_inquiryLoadingView;
      AVLoadingIndicatorView showFIUUDuitNowInquiryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (showFIUUDuitNowInquiryLoadingView == null) {
        break missingId;
      }

      id = R.id.showFIUUDuitNow_MerchantName;
      TextView showFIUUDuitNowMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (showFIUUDuitNowMerchantName == null) {
        break missingId;
      }

      id = R.id.showFIUUDuitNow_Title;
      TextView showFIUUDuitNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (showFIUUDuitNowTitle == null) {
        break missingId;
      }

      id = R.id.showFIUUDuitNow_touchImageView;
      ImageView showFIUUDuitNowTouchImageView = ViewBindings.findChildViewById(rootView, id);
      if (showFIUUDuitNowTouchImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // fails here with ClassCastException, even after every child was found.
      return new PopupwinShowFiuuDuitnowBinding((LinearLayout) rootView, qrContainer,
          showFIUUDuitNowCancelBtn, showFIUUDuitNowInquiryLoadingView, showFIUUDuitNowMerchantName,
          showFIUUDuitNowTitle, showFIUUDuitNowTouchImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
