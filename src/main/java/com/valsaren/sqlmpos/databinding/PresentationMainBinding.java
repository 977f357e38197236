/*
 * Inflates the presentation_main layout and binds one required ShapeableImageView to a public
 * final field, keeping the LinearLayout root for getRoot. Both inflate overloads end in bind,
 * which finds the image view below the root and builds the binding. If the view is absent, bind
 * throws NullPointerException with the resource name of mainPresentation_imageView.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class PresentationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView mainPresentationImageView;

  private PresentationMainBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView mainPresentationImageView) {
    this.rootView = rootView;
    this.mainPresentationImageView = mainPresentationImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind; the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.presentation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationMainBinding bind(@NonNull View rootView) {
    int id;
    // The search covers the root's descendants only, so an image view placed as the root element
    // itself would not be found.
    missingId: {
      id = R.id.mainPresentation_imageView;
      ShapeableImageView mainPresentationImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainPresentationImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root element is not a LinearLayout.
      return new PresentationMainBinding((LinearLayout) rootView, mainPresentationImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
