/*
 * Binds the fragment_database_mgmt layout to typed fields: a LinearLayout root plus seventeen
 * children, among them buttons, progress bars, text views, a tab layout, a RecyclerView and two
 * LinearLayout containers. Both inflate overloads load the layout and hand the root to bind, and
 * bind can also be used on its own for a view already inflated. bind resolves all seventeen ids in
 * a fixed order and reaches the private constructor only if none is missing, so a returned binding
 * never holds a null field. A missing view ends binding with a NullPointerException naming that
 * view's resource.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentDatabaseMgmtBinding implements ViewBinding {
  /**
   * The root is private and is exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once from the view that bind found under its matching
   * id, this one from R.id.databaseMgmt_backupStatusInfo. Callers read the fields directly rather
   * than calling findViewById.
   */
  @NonNull
  public final TextView databaseMgmtBackupStatusInfo;

  @NonNull
  public final MaterialButton databaseMgmtClearDatabase;

  @NonNull
  public final ProgressBar databaseMgmtClearDatabaseProgress;

  @NonNull
  public final TextView databaseMgmtCloudBackupEmptyText;

  @NonNull
  public final RecyclerView databaseMgmtCloudBackupList;

  @NonNull
  public final TextView databaseMgmtCloudBackupTotalText;

  @NonNull
  public final LinearLayout databaseMgmtCloudContainer;

  @NonNull
  public final TextView databaseMgmtDatabaseVersionText;

  @NonNull
  public final MaterialButton databaseMgmtExportAndUploadFile;

  @NonNull
  public final MaterialButton databaseMgmtExportFile;

  @NonNull
  public final MaterialButton databaseMgmtFreeDatabaseByDate;

  @NonNull
  public final MaterialButton databaseMgmtFreeDatabaseDatePickFromButton;

  @NonNull
  public final MaterialButton databaseMgmtFreeDatabaseDatePickToButton;

  @NonNull
  public final ProgressBar databaseMgmtFreeDatabaseProgress;

  @NonNull
  public final LinearLayout databaseMgmtLocalContainer;

  @NonNull
  public final TabLayout databaseMgmtTabLayout;

  @NonNull
  public final MaterialButton databaseMgmtViewCloudBackups;

  /**
   * Private, so instances come only from bind after every argument has been null-checked; the
   * arguments arrive in the same order as the fields.
   */
  private FragmentDatabaseMgmtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView databaseMgmtBackupStatusInfo,
      @NonNull MaterialButton databaseMgmtClearDatabase,
      @NonNull ProgressBar databaseMgmtClearDatabaseProgress,
      @NonNull TextView databaseMgmtCloudBackupEmptyText,
      @NonNull RecyclerView databaseMgmtCloudBackupList,
      @NonNull TextView databaseMgmtCloudBackupTotalText,
      @NonNull LinearLayout databaseMgmtCloudContainer,
      @NonNull TextView databaseMgmtDatabaseVersionText,
      @NonNull MaterialButton databaseMgmtExportAndUploadFile,
      @NonNull MaterialButton databaseMgmtExportFile,
      @NonNull MaterialButton databaseMgmtFreeDatabaseByDate,
      @NonNull MaterialButton databaseMgmtFreeDatabaseDatePickFromButton,
      @NonNull MaterialButton databaseMgmtFreeDatabaseDatePickToButton,
      @NonNull ProgressBar databaseMgmtFreeDatabaseProgress,
      @NonNull LinearLayout databaseMgmtLocalContainer, @NonNull TabLayout databaseMgmtTabLayout,
      @NonNull MaterialButton databaseMgmtViewCloudBackups) {
    this.rootView = rootView;
    this.databaseMgmtBackupStatusInfo = databaseMgmtBackupStatusInfo;
    this.databaseMgmtClearDatabase = databaseMgmtClearDatabase;
    this.databaseMgmtClearDatabaseProgress = databaseMgmtClearDatabaseProgress;
    this.databaseMgmtCloudBackupEmptyText = databaseMgmtCloudBackupEmptyText;
    this.databaseMgmtCloudBackupList = databaseMgmtCloudBackupList;
    this.databaseMgmtCloudBackupTotalText = databaseMgmtCloudBackupTotalText;
    this.databaseMgmtCloudContainer = databaseMgmtCloudContainer;
    this.databaseMgmtDatabaseVersionText = databaseMgmtDatabaseVersionText;
    this.databaseMgmtExportAndUploadFile = databaseMgmtExportAndUploadFile;
    this.databaseMgmtExportFile = databaseMgmtExportFile;
    this.databaseMgmtFreeDatabaseByDate = databaseMgmtFreeDatabaseByDate;
    this.databaseMgmtFreeDatabaseDatePickFromButton = databaseMgmtFreeDatabaseDatePickFromButton;
    this.databaseMgmtFreeDatabaseDatePickToButton = databaseMgmtFreeDatabaseDatePickToButton;
    this.databaseMgmtFreeDatabaseProgress = databaseMgmtFreeDatabaseProgress;
    this.databaseMgmtLocalContainer = databaseMgmtLocalContainer;
    this.databaseMgmtTabLayout = databaseMgmtTabLayout;
    this.databaseMgmtViewCloudBackups = databaseMgmtViewCloudBackups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout, so it is the same object the inflate
    // overloads produced.
    return rootView;
  }

  @NonNull
  public static FragmentDatabaseMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so layout_
    // attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatabaseMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. false keeps inflate returning the
    // new view instead of parent, because bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_database_mgmt, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws for a missing id,
    // the view stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDatabaseMgmtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds exactly the id
      // that came back null.
      id = R.id.databaseMgmt_backupStatusInfo;
      TextView databaseMgmtBackupStatusInfo = ViewBindings.findChildViewById(rootView, id);
      // Lookups run top to bottom and stop at the first null. If both this view and
      // databaseMgmt_tabLayout were absent, only databaseMgmt_backupStatusInfo would be reported.
      if (databaseMgmtBackupStatusInfo == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_ClearDatabase;
      MaterialButton databaseMgmtClearDatabase = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtClearDatabase == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_clearDatabaseProgress;
      ProgressBar databaseMgmtClearDatabaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtClearDatabaseProgress == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_cloudBackupEmptyText;
      TextView databaseMgmtCloudBackupEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtCloudBackupEmptyText == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_cloudBackupList;
      RecyclerView databaseMgmtCloudBackupList = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtCloudBackupList == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_cloudBackupTotalText;
      TextView databaseMgmtCloudBackupTotalText = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtCloudBackupTotalText == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_cloudContainer;
      LinearLayout databaseMgmtCloudContainer = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtCloudContainer == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_databaseVersionText;
      TextView databaseMgmtDatabaseVersionText = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtDatabaseVersionText == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_exportAndUploadFile;
      MaterialButton databaseMgmtExportAndUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtExportAndUploadFile == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_exportFile;
      MaterialButton databaseMgmtExportFile = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtExportFile == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_FreeDatabaseByDate;
      MaterialButton databaseMgmtFreeDatabaseByDate = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtFreeDatabaseByDate == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_FreeDatabaseDatePickFromButton;
      MaterialButton databaseMgmtFreeDatabaseDatePickFromButton = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtFreeDatabaseDatePickFromButton == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_FreeDatabaseDatePickToButton;
      MaterialButton databaseMgmtFreeDatabaseDatePickToButton = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtFreeDatabaseDatePickToButton == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_freeDatabaseProgress;
      ProgressBar databaseMgmtFreeDatabaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtFreeDatabaseProgress == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_localContainer;
      LinearLayout databaseMgmtLocalContainer = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtLocalContainer == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_tabLayout;
      TabLayout databaseMgmtTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtTabLayout == null) {
        break missingId;
      }

      id = R.id.databaseMgmt_viewCloudBackups;
      MaterialButton databaseMgmtViewCloudBackups = ViewBindings.findChildViewById(rootView, id);
      if (databaseMgmtViewCloudBackups == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast assumes the layout root is a
      // LinearLayout; any other root type raises ClassCastException here rather than the
      // missing-view error.
      return new FragmentDatabaseMgmtBinding((LinearLayout) rootView, databaseMgmtBackupStatusInfo,
          databaseMgmtClearDatabase, databaseMgmtClearDatabaseProgress,
          databaseMgmtCloudBackupEmptyText, databaseMgmtCloudBackupList,
          databaseMgmtCloudBackupTotalText, databaseMgmtCloudContainer,
          databaseMgmtDatabaseVersionText, databaseMgmtExportAndUploadFile,
          databaseMgmtExportFile, databaseMgmtFreeDatabaseByDate,
          databaseMgmtFreeDatabaseDatePickFromButton, databaseMgmtFreeDatabaseDatePickToButton,
          databaseMgmtFreeDatabaseProgress, databaseMgmtLocalContainer, databaseMgmtTabLayout,
          databaseMgmtViewCloudBackups);
    }
    // getResourceName turns the failing id into a package:type/entry string, for example one
    // ending in id/databaseMgmt_exportFile when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means no field of a constructed
    // instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
