/*
 * Binds the views of the about-screen layout into typed final fields so callers reach them without
 * repeated lookups. A binding comes either from inflate, which inflates the layout and hands its
 * root to bind, or from bind directly on a view already inflated. bind looks up each required
 * child by id and throws if one is absent, so a returned binding has every field set.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

@SuppressWarnings("all")
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to FrameLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton aboutCheckUpdateBtn;

  @NonNull
  public final LinearLayout aboutContentPanel;

  @NonNull
  public final TextView aboutDeviceFlavor;

  @NonNull
  public final LinearLayout aboutInfoPanel;

  @NonNull
  public final LinearLayout aboutLinkPanel;

  @NonNull
  public final TextView aboutVersionName;

  /**
   * Private, so bind is the only path to an instance and no field can be left null.
   */
  private FragmentAboutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton aboutCheckUpdateBtn, @NonNull LinearLayout aboutContentPanel,
      @NonNull TextView aboutDeviceFlavor, @NonNull LinearLayout aboutInfoPanel,
      @NonNull LinearLayout aboutLinkPanel, @NonNull TextView aboutVersionName) {
    this.rootView = rootView;
    this.aboutCheckUpdateBtn = aboutCheckUpdateBtn;
    this.aboutContentPanel = aboutContentPanel;
    this.aboutDeviceFlavor = aboutDeviceFlavor;
    this.aboutInfoPanel = aboutInfoPanel;
    this.aboutLinkPanel = aboutLinkPanel;
    this.aboutVersionName = aboutVersionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed because with true the inflater returns the parent instead of the new root,
    // and bind would search the wrong view; the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // not found; checks run in field order.
    missingId: {
      id = R.id.about_checkUpdateBtn;
      MaterialButton aboutCheckUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutCheckUpdateBtn == null) {
        break missingId;
      }

      id = R.id.about_contentPanel;
      LinearLayout aboutContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (aboutContentPanel == null) {
        break missingId;
      }

      id = R.id.about_device_flavor;
      TextView aboutDeviceFlavor = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceFlavor == null) {
        break missingId;
      }

      id = R.id.about_infoPanel;
      LinearLayout aboutInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (aboutInfoPanel == null) {
        break missingId;
      }

      id = R.id.about_linkPanel;
      LinearLayout aboutLinkPanel = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinkPanel == null) {
        break missingId;
      }

      id = R.id.about_versionName;
      TextView aboutVersionName = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionName == null) {
        break missingId;
      }

      return new FragmentAboutBinding((FrameLayout) rootView, aboutCheckUpdateBtn,
          aboutContentPanel, aboutDeviceFlavor, aboutInfoPanel, aboutLinkPanel, aboutVersionName);
    }
    // getResourceName yields the full "package:type/name" form, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
