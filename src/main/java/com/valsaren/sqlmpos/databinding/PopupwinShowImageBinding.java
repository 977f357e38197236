/*
 * Inflates the popupwin_show_image layout and resolves three required views (a cancel Button, a
 * TextView and a TouchImageView) into public final fields behind a LinearLayout root.
 * inflate(inflater) delegates to the three-argument inflate, which inflates without attaching,
 * adds the root to the parent only when asked, and hands it to bind. bind either returns a fully
 * populated binding or throws, naming the missing view.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.ortiz.touchview.TouchImageView;

public final class PopupwinShowImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button showImageCancelBtn;

  @NonNull
  public final TextView showImageLinkTextView;

  @NonNull
  public final TouchImageView showImageTouchImageView;

  private PopupwinShowImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button showImageCancelBtn, @NonNull TextView showImageLinkTextView,
      @NonNull TouchImageView showImageTouchImageView) {
    this.rootView = rootView;
    this.showImageCancelBtn = showImageCancelBtn;
    this.showImageLinkTextView = showImageLinkTextView;
    this.showImageTouchImageView = showImageTouchImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent but
    // returns the inflated view, which bind needs; any attaching happens separately just below.
    View root = inflater.inflate(R.layout.popupwin_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinShowImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel button, then link text, then touch image. On the first null the block is
    // left with id still set to that view, and only that ID appears in the message.
    missingId: {
      id = R.id.showImage_cancelBtn;
      Button showImageCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (showImageCancelBtn == null) {
        break missingId;
      }

      id = R.id.showImage_linkTextView;
      TextView showImageLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (showImageLinkTextView == null) {
        break missingId;
      }

      id = R.id.showImage_touchImageView;
      TouchImageView showImageTouchImageView = ViewBindings.findChildViewById(rootView, id);
      if (showImageTouchImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new PopupwinShowImageBinding((LinearLayout) rootView, showImageCancelBtn,
          showImageLinkTextView, showImageTouchImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
