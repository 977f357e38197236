/*
 * Typed view binding for the activity_database_error layout. inflate builds the view tree from the
 * layout resource, and bind looks up fifteen child views by id and hands them to the private
 * constructor. The resulting object exposes those views as final fields, and getRoot returns the
 * top LinearLayout. Because construction only happens through bind, a binding never exists with a
 * missing view: the first absent id stops the lookup and raises a NullPointerException naming that
 * id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;

public final class ActivityDatabaseErrorBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed through getRoot, which narrows
   * the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dbErrorCheckUpdateBtn;

  @NonNull
  public final Button dbErrorClearDatabaseBtn;

  @NonNull
  public final ProgressBar dbErrorClearProgress;

  @NonNull
  public final TextView dbErrorCloudBackupEmptyText;

  /**
   * bind only locates this list; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView dbErrorCloudBackupList;

  @NonNull
  public final TextView dbErrorCloudBackupTotalText;

  @NonNull
  public final LinearLayout dbErrorCloudContainer;

  @NonNull
  public final TextView dbErrorCredentialInfo;

  @NonNull
  public final TextView dbErrorDetail;

  @NonNull
  public final LinearLayout dbErrorLocalContainer;

  @NonNull
  public final TextView dbErrorNoCredentialsText;

  @NonNull
  public final TabLayout dbErrorTabLayout;

  @NonNull
  public final TextView dbErrorTitle;

  @NonNull
  public final Button dbErrorUploadToCloudBtn;

  @NonNull
  public final Button dbErrorViewCloudBackupsBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores the references.
   */
  private ActivityDatabaseErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button dbErrorCheckUpdateBtn, @NonNull Button dbErrorClearDatabaseBtn,
      @NonNull ProgressBar dbErrorClearProgress, @NonNull TextView dbErrorCloudBackupEmptyText,
      @NonNull RecyclerView dbErrorCloudBackupList, @NonNull TextView dbErrorCloudBackupTotalText,
      @NonNull LinearLayout dbErrorCloudContainer, @NonNull TextView dbErrorCredentialInfo,
      @NonNull TextView dbErrorDetail, @NonNull LinearLayout dbErrorLocalContainer,
      @NonNull TextView dbErrorNoCredentialsText, @NonNull TabLayout dbErrorTabLayout,
      @NonNull TextView dbErrorTitle, @NonNull Button dbErrorUploadToCloudBtn,
      @NonNull Button dbErrorViewCloudBackupsBtn) {
    this.rootView = rootView;
    this.dbErrorCheckUpdateBtn = dbErrorCheckUpdateBtn;
    this.dbErrorClearDatabaseBtn = dbErrorClearDatabaseBtn;
    this.dbErrorClearProgress = dbErrorClearProgress;
    this.dbErrorCloudBackupEmptyText = dbErrorCloudBackupEmptyText;
    this.dbErrorCloudBackupList = dbErrorCloudBackupList;
    this.dbErrorCloudBackupTotalText = dbErrorCloudBackupTotalText;
    this.dbErrorCloudContainer = dbErrorCloudContainer;
    this.dbErrorCredentialInfo = dbErrorCredentialInfo;
    this.dbErrorDetail = dbErrorDetail;
    this.dbErrorLocalContainer = dbErrorLocalContainer;
    this.dbErrorNoCredentialsText = dbErrorNoCredentialsText;
    this.dbErrorTabLayout = dbErrorTabLayout;
    this.dbErrorTitle = dbErrorTitle;
    this.dbErrorUploadToCloudBtn = dbErrorUploadToCloudBtn;
    this.dbErrorViewCloudBackupsBtn = dbErrorViewCloudBackupsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no container layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDatabaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatabaseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the call returns the layout root rather than
    // parent. The root is still given parent's layout params when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_database_error, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. A root that is not a LinearLayout fails the final
   * cast with ClassCastException, and a child whose type differs from its variable fails on
   * assignment from the generic lookup.
   */
  @NonNull
  public static ActivityDatabaseErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization of very large methods.
    // Do not modify the contents of this method. Any required changes should be
    // performed in the corresponding source file: res/layout/activity_database_error.xml
    int id;
    // Labelled block: each step records the id before looking it up, so when a lookup returns null
    // the break leaves id holding the failed one for the message below. Lookups run in field-name
    // order, so if several views are missing only the first in that order is reported; for
    // example, a missing dbError_detail is named even if dbError_title is also absent.
    missingId: {
      id = R.id.dbError_checkUpdateBtn;
      Button dbErrorCheckUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorCheckUpdateBtn == null) {
        break missingId;
      }

      id = R.id.dbError_clearDatabaseBtn;
      Button dbErrorClearDatabaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorClearDatabaseBtn == null) {
        break missingId;
      }

      id = R.id.dbError_clearProgress;
      ProgressBar dbErrorClearProgress = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorClearProgress == null) {
        break missingId;
      }

      id = R.id.dbError_cloudBackupEmptyText;
      TextView dbErrorCloudBackupEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorCloudBackupEmptyText == null) {
        break missingId;
      }

      id = R.id.dbError_cloudBackupList;
      RecyclerView dbErrorCloudBackupList = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorCloudBackupList == null) {
        break missingId;
      }

      id = R.id.dbError_cloudBackupTotalText;
      TextView dbErrorCloudBackupTotalText = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorCloudBackupTotalText == null) {
        break missingId;
      }

      id = R.id.dbError_cloudContainer;
      LinearLayout dbErrorCloudContainer = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorCloudContainer == null) {
        break missingId;
      }

      id = R.id.dbError_credentialInfo;
      TextView dbErrorCredentialInfo = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorCredentialInfo == null) {
        break missingId;
      }

      id = R.id.dbError_detail;
      TextView dbErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorDetail == null) {
        break missingId;
      }

      id = R.id.dbError_localContainer;
      LinearLayout dbErrorLocalContainer = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorLocalContainer == null) {
        break missingId;
      }

      id = R.id.dbError_noCredentialsText;
      TextView dbErrorNoCredentialsText = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorNoCredentialsText == null) {
        break missingId;
      }

      id = R.id.dbError_tabLayout;
      TabLayout dbErrorTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorTabLayout == null) {
        break missingId;
      }

      id = R.id.dbError_title;
      TextView dbErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorTitle == null) {
        break missingId;
      }

      id = R.id.dbError_uploadToCloudBtn;
      Button dbErrorUploadToCloudBtn = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorUploadToCloudBtn == null) {
        break missingId;
      }

      id = R.id.dbError_viewCloudBackupsBtn;
      Button dbErrorViewCloudBackupsBtn = ViewBindings.findChildViewById(rootView, id);
      if (dbErrorViewCloudBackupsBtn == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView itself is passed as the root, cast to LinearLayout.
      return new ActivityDatabaseErrorBinding((LinearLayout) rootView, dbErrorCheckUpdateBtn,
          dbErrorClearDatabaseBtn, dbErrorClearProgress, dbErrorCloudBackupEmptyText,
          dbErrorCloudBackupList, dbErrorCloudBackupTotalText, dbErrorCloudContainer,
          dbErrorCredentialInfo, dbErrorDetail, dbErrorLocalContainer, dbErrorNoCredentialsText,
          dbErrorTabLayout, dbErrorTitle, dbErrorUploadToCloudBtn, dbErrorViewCloudBackupsBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id from the failed step into
    // its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
