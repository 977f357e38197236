/*
 * Binds the dialog_restore_confirm layout, whose root is a ScrollView rather than a LinearLayout.
 * The layout holds a CheckBox, two TextViews for backup info and a hold button, and a ProgressBar.
 * inflate builds the tree and passes it to bind, which finds the four children in order. bind
 * returns a binding whose getRoot gives back the ScrollView, or throws a NullPointerException
 * naming the first child that is missing.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class DialogRestoreConfirmBinding implements ViewBinding {
  /**
   * Typed as ScrollView. getRoot returns this narrower type, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox restoreConfirmAutoBackupCheckbox;

  @NonNull
  public final TextView restoreConfirmBackupInfo;

  /**
   * Declared as a TextView, so any widget that extends TextView may carry this id in the layout.
   */
  @NonNull
  public final TextView restoreConfirmHoldButton;

  @NonNull
  public final ProgressBar restoreConfirmHoldProgress;

  private DialogRestoreConfirmBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox restoreConfirmAutoBackupCheckbox,
      @NonNull TextView restoreConfirmBackupInfo, @NonNull TextView restoreConfirmHoldButton,
      @NonNull ProgressBar restoreConfirmHoldProgress) {
    this.rootView = rootView;
    this.restoreConfirmAutoBackupCheckbox = restoreConfirmAutoBackupCheckbox;
    this.restoreConfirmBackupInfo = restoreConfirmBackupInfo;
    this.restoreConfirmHoldButton = restoreConfirmHoldButton;
    this.restoreConfirmHoldProgress = restoreConfirmHoldProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The root is attached in
    // the next step, and attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_restore_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup. For example, if restoreConfirm_autoBackupCheckbox
    // and restoreConfirm_backupInfo are found but restoreConfirm_holdButton is not, the message
    // names restoreConfirm_holdButton and the progress bar is not looked up.
    missingId: {
      id = R.id.restoreConfirm_autoBackupCheckbox;
      CheckBox restoreConfirmAutoBackupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmAutoBackupCheckbox == null) {
        break missingId;
      }

      id = R.id.restoreConfirm_backupInfo;
      TextView restoreConfirmBackupInfo = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmBackupInfo == null) {
        break missingId;
      }

      id = R.id.restoreConfirm_holdButton;
      TextView restoreConfirmHoldButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmHoldButton == null) {
        break missingId;
      }

      id = R.id.restoreConfirm_holdProgress;
      ProgressBar restoreConfirmHoldProgress = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmHoldProgress == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a ScrollView; a LinearLayout root here would
      // throw ClassCastException.
      return new DialogRestoreConfirmBinding((ScrollView) rootView, restoreConfirmAutoBackupCheckbox,
          restoreConfirmBackupInfo, restoreConfirmHoldButton, restoreConfirmHoldProgress);
    }
    // Gives the readable "package:id/name" form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
