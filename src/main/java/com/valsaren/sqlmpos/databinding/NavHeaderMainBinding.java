/*
 * Wraps the nav_header_main layout: a LinearLayout root with one ImageView and three TextViews.
 * Callers either inflate it or bind an existing root. bind finds main_imageView, main_textView,
 * main_TitleView and main_versionNoText in turn and constructs the binding only when all four are
 * present. Otherwise it raises a NullPointerException that names the first missing id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final TextView mainTextView;

  @NonNull
  public final TextView mainTitleView;

  @NonNull
  public final TextView mainVersionNoText;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainImageView,
      @NonNull TextView mainTextView, @NonNull TextView mainTitleView,
      @NonNull TextView mainVersionNoText) {
    this.rootView = rootView;
    this.mainImageView = mainImageView;
    this.mainTextView = mainTextView;
    this.mainTitleView = mainTitleView;
    this.mainVersionNoText = mainVersionNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id still set to the view just sought; if main_TitleView
    // alone is absent, two lookups succeed and the message names that id.
    missingId: {
      id = R.id.main_imageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.main_textView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      // This reference must match the layout's id exactly, including the capital T; renaming the
      // id in the layout breaks this reference.
      id = R.id.main_TitleView;
      TextView mainTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleView == null) {
        break missingId;
      }

      id = R.id.main_versionNoText;
      TextView mainVersionNoText = ViewBindings.findChildViewById(rootView, id);
      if (mainVersionNoText == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root to be a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, mainImageView, mainTextView,
          mainTitleView, mainVersionNoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
