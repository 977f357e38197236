/*
 * Inflates the popupwin_show_rhb_duitnow layout and binds seven required views to public final
 * fields. These are a FrameLayout, two Buttons, a loading indicator, two TextViews and an
 * ImageView, held under a LinearLayout root returned by getRoot. Control always runs inflate, then
 * bind, then the private constructor. bind checks the views in declaration order and throws
 * NullPointerException for the first one the layout lacks, so no binding is ever built with a view
 * missing.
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

public final class PopupwinShowRhbDuitnowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through R.id.qrContainer, the same ID that PopupwinShowFiuuDuitnowBinding uses, so
   * renaming that ID in either layout affects both bindings.
   */
  @NonNull
  public final FrameLayout qrContainer;

  @NonNull
  public final Button showRHBDuitNowCancelBtn;

  @NonNull
  public final AVLoadingIndicatorView showRHBDuitNowInquiryLoadingView;

  @NonNull
  public final Button showRHBDuitNowInquiryMenuallyBtn;

  @NonNull
  public final TextView showRHBDuitNowMerchantName;

  @NonNull
  public final TextView showRHBDuitNowTitle;

  @NonNull
  public final ImageView showRHBDuitNowTouchImageView;

  /**
   * Private; its parameter order must match the argument order of the call at the end of bind,
   * because several parameters share a type and a swap would still compile.
   */
  private PopupwinShowRhbDuitnowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout qrContainer, @NonNull Button showRHBDuitNowCancelBtn,
      @NonNull AVLoadingIndicatorView showRHBDuitNowInquiryLoadingView,
      @NonNull Button showRHBDuitNowInquiryMenuallyBtn,
      @NonNull TextView showRHBDuitNowMerchantName, @NonNull TextView showRHBDuitNowTitle,
      @NonNull ImageView showRHBDuitNowTouchImageView) {
    this.rootView = rootView;
    this.qrContainer = qrContainer;
    this.showRHBDuitNowCancelBtn = showRHBDuitNowCancelBtn;
    this.showRHBDuitNowInquiryLoadingView = showRHBDuitNowInquiryLoadingView;
    this.showRHBDuitNowInquiryMenuallyBtn = showRHBDuitNowInquiryMenuallyBtn;
    this.showRHBDuitNowMerchantName = showRHBDuitNowMerchantName;
    this.showRHBDuitNowTitle = showRHBDuitNowTitle;
    this.showRHBDuitNowTouchImageView = showRHBDuitNowTouchImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinShowRhbDuitnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinShowRhbDuitnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and keeps the inflated root as the return
    // value; a root returned as the parent would not be the LinearLayout bind expects.
    View root = inflater.inflate(R.layout.popupwin_show_rhb_duitnow, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinShowRhbDuitnowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw, with id
    // identifying the view that was not found.
    missingId: {
      id = R.id.qrContainer;
      FrameLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.showRHBDuitNow_cancelBtn;
      Button showRHBDuitNowCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (showRHBDuitNowCancelBtn == null) {
        break missingId;
      }

      id = R.id.showRHBDuitNow_inquiryLoadingView;
      AVLoadingIndicatorView showRHBDuitNowInquiryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (showRHBDuitNowInquiryLoadingView == null) {
        break missingId;
      }

      // The ID must match the resource entry exactly as spelled, including
      // showRHBDuitNow_inquiryMenuallyBtn; a differently spelled ID in the XML leaves this lookup
      // null and bind throws.
      id = R.id.showRHBDuitNow_inquiryMenuallyBtn;
      Button showRHBDuitNowInquiryMenuallyBtn = ViewBindings.findChildViewById(rootView, id);
      if (showRHBDuitNowInquiryMenuallyBtn == null) {
        break missingId;
      }

      id = R.id.showRHBDuitNow_MerchantName;
      TextView showRHBDuitNowMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (showRHBDuitNowMerchantName == null) {
        break missingId;
      }

      id = R.id.showRHBDuitNow_Title;
      TextView showRHBDuitNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (showRHBDuitNowTitle == null) {
        break missingId;
      }

      id = R.id.showRHBDuitNow_touchImageView;
      ImageView showRHBDuitNowTouchImageView = ViewBindings.findChildViewById(rootView, id);
      if (showRHBDuitNowTouchImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast raises ClassCastException
      // if the layout root is not a LinearLayout.
      return new PopupwinShowRhbDuitnowBinding((LinearLayout) rootView, qrContainer,
          showRHBDuitNowCancelBtn, showRHBDuitNowInquiryLoadingView, showRHBDuitNowInquiryMenuallyBtn,
          showRHBDuitNowMerchantName, showRHBDuitNowTitle, showRHBDuitNowTouchImageView);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.valsaren.sqlmpos:id/showRHBDuitNow_Title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
