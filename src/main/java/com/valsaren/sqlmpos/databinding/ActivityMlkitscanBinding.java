/*
 * Wraps the activity_mlkitscan layout, whose root is a FrameLayout, and exposes its children as
 * final public fields. Callers either call inflate, which builds the view tree and hands it to
 * bind, or call bind on a tree they already have. bind resolves ten children by id and reuses the
 * root itself for the root field. It constructs the object only after all ten are found, so no
 * public field of an instance is null; a missing id throws instead.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class ActivityMlkitscanBinding implements ViewBinding {
  /**
   * Same object as the public root field, reached through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final ImageButton btnTorch;

  @NonNull
  public final View finder;

  @NonNull
  public final PreviewView previewView;

  /**
   * Not searched for by id: bind assigns the root view itself here, so root and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView scanCartCardView;

  @NonNull
  public final TextView scanCartTextView;

  @NonNull
  public final LinearLayout scannerLoadingOverlay;

  @NonNull
  public final TextView scannerLoadingText;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Private, and called only from bind after every lookup returned non-null, so each argument that
   * reaches it is a view that was found.
   */
  private ActivityMlkitscanBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnSwitchCamera, @NonNull ImageButton btnTorch, @NonNull View finder,
      @NonNull PreviewView previewView, @NonNull FrameLayout root,
      @NonNull CardView scanCartCardView, @NonNull TextView scanCartTextView,
      @NonNull LinearLayout scannerLoadingOverlay, @NonNull TextView scannerLoadingText,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTorch = btnTorch;
    this.finder = finder;
    this.previewView = previewView;
    this.root = root;
    this.scanCartCardView = scanCartCardView;
    this.scanCartTextView = scanCartTextView;
    this.scannerLoadingOverlay = scannerLoadingOverlay;
    this.scannerLoadingText = scannerLoadingText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMlkitscanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMlkitscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false still lets the inflater create layout params
    // suited to that parent, while adding the view stays a separate step below.
    View root = inflater.inflate(R.layout.activity_mlkitscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMlkitscanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btnTorch;
      ImageButton btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = R.id.finder;
      View finder = ViewBindings.findChildViewById(rootView, id);
      if (finder == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails here with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scanCartCardView;
      CardView scanCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (scanCartCardView == null) {
        break missingId;
      }

      id = R.id.scanCartTextView;
      TextView scanCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanCartTextView == null) {
        break missingId;
      }

      id = R.id.scannerLoadingOverlay;
      LinearLayout scannerLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scannerLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.scannerLoadingText;
      TextView scannerLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (scannerLoadingText == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityMlkitscanBinding((FrameLayout) rootView, btnClose, btnSwitchCamera,
          btnTorch, finder, previewView, root, scanCartCardView, scanCartTextView,
          scannerLoadingOverlay, scannerLoadingText, topBar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; if the third
    // lookup failed, the entry is btnTorch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
