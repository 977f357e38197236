/*
 * Typed view binding for the activity_login layout with a FrameLayout root. inflate creates the
 * view tree and hands it to bind, which resolves fifteen child views, including a
 * ShapeableImageView, an AVLoadingIndicatorView and a MaterialButton, and passes them to the
 * private constructor. The finished object exposes those views as final fields. A missing view
 * aborts bind with a NullPointerException naming the first absent id, so a returned binding always
 * holds every view.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot typed as a FrameLayout rather than a plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name follows its id, imageView, which lacks the login_ prefix that the other ids
   * carry.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AVLoadingIndicatorView loginActivateAvi;

  @NonNull
  public final Button loginActivateBtn;

  @NonNull
  public final EditText loginActivateKey;

  @NonNull
  public final LinearLayout loginActivateKeyLayout;

  @NonNull
  public final MaterialButton loginContactUsBtn;

  @NonNull
  public final TextView loginServerDownText;

  @NonNull
  public final EditText loginServerUrl;

  @NonNull
  public final LinearLayout loginServerUrlEditLayout;

  @NonNull
  public final LinearLayout loginServerUrlLayout;

  @NonNull
  public final TextView loginTitleActivateKey;

  @NonNull
  public final TextView loginTitleServerUrl;

  @NonNull
  public final Button loginTryDemoBtn;

  @NonNull
  public final CheckBox loginUrlCheckBox;

  @NonNull
  public final TextView loginVersionName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all fields are set and none
   * is null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull AVLoadingIndicatorView loginActivateAvi,
      @NonNull Button loginActivateBtn, @NonNull EditText loginActivateKey,
      @NonNull LinearLayout loginActivateKeyLayout, @NonNull MaterialButton loginContactUsBtn,
      @NonNull TextView loginServerDownText, @NonNull EditText loginServerUrl,
      @NonNull LinearLayout loginServerUrlEditLayout, @NonNull LinearLayout loginServerUrlLayout,
      @NonNull TextView loginTitleActivateKey, @NonNull TextView loginTitleServerUrl,
      @NonNull Button loginTryDemoBtn, @NonNull CheckBox loginUrlCheckBox,
      @NonNull TextView loginVersionName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loginActivateAvi = loginActivateAvi;
    this.loginActivateBtn = loginActivateBtn;
    this.loginActivateKey = loginActivateKey;
    this.loginActivateKeyLayout = loginActivateKeyLayout;
    this.loginContactUsBtn = loginContactUsBtn;
    this.loginServerDownText = loginServerDownText;
    this.loginServerUrl = loginServerUrl;
    this.loginServerUrlEditLayout = loginServerUrlEditLayout;
    this.loginServerUrlLayout = loginServerUrlLayout;
    this.loginTitleActivateKey = loginTitleActivateKey;
    this.loginTitleServerUrl = loginTitleServerUrl;
    this.loginTryDemoBtn = loginTryDemoBtn;
    this.loginUrlCheckBox = loginUrlCheckBox;
    this.loginVersionName = loginVersionName;
  }

  /**
   * Overriding with a narrower return type lets callers get the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root is built without container layout params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Manual attach after inflation; parent must be non-null when this flag is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names come from ids by dropping the underscore and upper-casing the next letter:
   * login_activateKey gives loginActivateKey, and login_TitleActivateKey and login_UrlCheckBox
   * give loginTitleActivateKey and loginUrlCheckBox. The cast to FrameLayout at the end throws
   * ClassCastException if the layout root is any other type.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization of very large methods.
    // Do not modify the contents of this method. Any required changes should be
    // performed in the corresponding source file: res/layout/activity_login.xml
    int id;
    // Each lookup sets id first, so a failed lookup breaks out with id still naming the missing
    // view. Checks run from imageView to login_versionName and stop at the first gap.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_activateAvi;
      // The third-party loading indicator is looked up like any standard widget; the generic
      // helper casts to whatever type the variable declares.
      AVLoadingIndicatorView loginActivateAvi = ViewBindings.findChildViewById(rootView, id);
      if (loginActivateAvi == null) {
        break missingId;
      }

      id = R.id.login_activateBtn;
      Button loginActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginActivateBtn == null) {
        break missingId;
      }

      id = R.id.login_activateKey;
      EditText loginActivateKey = ViewBindings.findChildViewById(rootView, id);
      if (loginActivateKey == null) {
        break missingId;
      }

      id = R.id.login_activateKeyLayout;
      LinearLayout loginActivateKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginActivateKeyLayout == null) {
        break missingId;
      }

      id = R.id.login_contactUsBtn;
      MaterialButton loginContactUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginContactUsBtn == null) {
        break missingId;
      }

      id = R.id.login_serverDownText;
      TextView loginServerDownText = ViewBindings.findChildViewById(rootView, id);
      if (loginServerDownText == null) {
        break missingId;
      }

      id = R.id.login_serverUrl;
      EditText loginServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (loginServerUrl == null) {
        break missingId;
      }

      id = R.id.login_serverUrlEditLayout;
      LinearLayout loginServerUrlEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginServerUrlEditLayout == null) {
        break missingId;
      }

      id = R.id.login_serverUrlLayout;
      LinearLayout loginServerUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginServerUrlLayout == null) {
        break missingId;
      }

      id = R.id.login_TitleActivateKey;
      TextView loginTitleActivateKey = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleActivateKey == null) {
        break missingId;
      }

      id = R.id.login_TitleServerUrl;
      TextView loginTitleServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleServerUrl == null) {
        break missingId;
      }

      id = R.id.login_tryDemoBtn;
      Button loginTryDemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginTryDemoBtn == null) {
        break missingId;
      }

      id = R.id.login_UrlCheckBox;
      CheckBox loginUrlCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginUrlCheckBox == null) {
        break missingId;
      }

      id = R.id.login_versionName;
      TextView loginVersionName = ViewBindings.findChildViewById(rootView, id);
      if (loginVersionName == null) {
        break missingId;
      }

      // All fifteen lookups passed, and the views go to the constructor in the order of its
      // parameters.
      return new ActivityLoginBinding((FrameLayout) rootView, imageView, loginActivateAvi,
          loginActivateBtn, loginActivateKey, loginActivateKeyLayout, loginContactUsBtn,
          loginServerDownText, loginServerUrl, loginServerUrlEditLayout, loginServerUrlLayout,
          loginTitleActivateKey, loginTitleServerUrl, loginTryDemoBtn, loginUrlCheckBox,
          loginVersionName);
    }
    // Turns the numeric id from the failed step into its resource name; for example, the name ends
    // in id/login_serverUrl if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
