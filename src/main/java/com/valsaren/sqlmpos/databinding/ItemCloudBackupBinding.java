/*
 * Binds the item_cloud_backup layout, rooted in a LinearLayout, to typed references. inflate
 * builds the views and hands the root to bind, which requires eight child views by id before
 * constructing the binding. Callers fill the seven text views, and cloudBackupCard gives them the
 * LinearLayout nested under the root. A missing id makes bind throw rather than return a partial
 * binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class ItemCloudBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, so it is a separate LinearLayout from getRoot(), even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout cloudBackupCard;

  @NonNull
  public final TextView cloudBackupCounter;

  @NonNull
  public final TextView cloudBackupDate;

  @NonNull
  public final TextView cloudBackupDbVersion;

  @NonNull
  public final TextView cloudBackupFileSize;

  @NonNull
  public final TextView cloudBackupName;

  @NonNull
  public final TextView cloudBackupNumber;

  @NonNull
  public final TextView cloudBackupRemark;

  private ItemCloudBackupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cloudBackupCard, @NonNull TextView cloudBackupCounter,
      @NonNull TextView cloudBackupDate, @NonNull TextView cloudBackupDbVersion,
      @NonNull TextView cloudBackupFileSize, @NonNull TextView cloudBackupName,
      @NonNull TextView cloudBackupNumber, @NonNull TextView cloudBackupRemark) {
    this.rootView = rootView;
    this.cloudBackupCard = cloudBackupCard;
    this.cloudBackupCounter = cloudBackupCounter;
    this.cloudBackupDate = cloudBackupDate;
    this.cloudBackupDbVersion = cloudBackupDbVersion;
    this.cloudBackupFileSize = cloudBackupFileSize;
    this.cloudBackupName = cloudBackupName;
    this.cloudBackupNumber = cloudBackupNumber;
    this.cloudBackupRemark = cloudBackupRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ItemCloudBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent while still returning root, which bind needs as its LinearLayout.
    View root = inflater.inflate(R.layout.item_cloud_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudBackupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cloudBackup_card;
      LinearLayout cloudBackupCard = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupCard == null) {
        break missingId;
      }

      id = R.id.cloudBackup_counter;
      TextView cloudBackupCounter = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupCounter == null) {
        break missingId;
      }

      id = R.id.cloudBackup_date;
      TextView cloudBackupDate = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupDate == null) {
        break missingId;
      }

      id = R.id.cloudBackup_dbVersion;
      TextView cloudBackupDbVersion = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupDbVersion == null) {
        break missingId;
      }

      id = R.id.cloudBackup_fileSize;
      TextView cloudBackupFileSize = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupFileSize == null) {
        break missingId;
      }

      id = R.id.cloudBackup_name;
      TextView cloudBackupName = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupName == null) {
        break missingId;
      }

      id = R.id.cloudBackup_number;
      TextView cloudBackupNumber = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupNumber == null) {
        break missingId;
      }

      id = R.id.cloudBackup_remark;
      TextView cloudBackupRemark = ViewBindings.findChildViewById(rootView, id);
      if (cloudBackupRemark == null) {
        break missingId;
      }

      // Reached only with all eight views non-null. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ItemCloudBackupBinding((LinearLayout) rootView, cloudBackupCard, cloudBackupCounter,
          cloudBackupDate, cloudBackupDbVersion, cloudBackupFileSize, cloudBackupName,
          cloudBackupNumber, cloudBackupRemark);
    }
    // The NullPointerException is not caught here, so it propagates out of bind and through either
    // inflate overload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
