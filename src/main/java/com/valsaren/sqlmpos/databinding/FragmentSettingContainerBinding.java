/*
 * Binds the settings container layout, a TabLayout with a ViewPager2 under a FrameLayout root, to
 * typed fields. inflate builds the tree from fragment_setting_container and hands the root to
 * bind. bind resolves both views by id and keeps them in final fields. A caller therefore gets
 * either a binding in which every field is non-null or an exception that names the first missing
 * id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentSettingContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout settingContainerTabLayout;

  @NonNull
  public final ViewPager2 settingContainerViewPager;

  private FragmentSettingContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout settingContainerTabLayout,
      @NonNull ViewPager2 settingContainerViewPager) {
    this.rootView = rootView;
    this.settingContainerTabLayout = settingContainerTabLayout;
    this.settingContainerViewPager = settingContainerViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the caller decides where the root is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, not the parent. When
    // attachToParent is set, addView attaches that root before it is bound.
    View root = inflater.inflate(R.layout.fragment_setting_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingContainerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The tab layout is looked up before the pager. If only the pager is missing, the message
    // names settingContainer_viewPager; if both are missing, it names settingContainer_tabLayout.
    missingId: {
      id = R.id.settingContainer_tabLayout;
      TabLayout settingContainerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingContainerTabLayout == null) {
        break missingId;
      }

      id = R.id.settingContainer_viewPager;
      ViewPager2 settingContainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (settingContainerViewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot's return type; a layout with a different
      // root type fails here.
      return new FragmentSettingContainerBinding((FrameLayout) rootView, settingContainerTabLayout,
          settingContainerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
