/*
 * Binds the dialog_check_posting layout, a ScrollView root with ten required children: six
 * TextViews, three LinearLayouts and one Button. Callers get an instance through inflate, which
 * inflates and delegates, or through bind on an existing tree. bind searches every id in a fixed
 * order before calling the private constructor, so a constructed instance has no null field. A
 * layout lacking any of the ids throws instead of returning.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class DialogCheckPostingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound to R.id.checkPosting_localBillCount; every field maps to its id by dropping the
   * underscore after the checkPosting prefix.
   */
  @NonNull
  public final TextView checkPostingLocalBillCount;

  /**
   * First of three LinearLayout fields, along with checkPostingServerLoadingRow and
   * checkPostingServerPanel; each is bound to its own id.
   */
  @NonNull
  public final LinearLayout checkPostingLocalPanel;

  @NonNull
  public final TextView checkPostingLocalSettlementCount;

  @NonNull
  public final TextView checkPostingServerError;

  @NonNull
  public final LinearLayout checkPostingServerLoadingRow;

  @NonNull
  public final LinearLayout checkPostingServerPanel;

  @NonNull
  public final TextView checkPostingServerResult;

  @NonNull
  public final TextView checkPostingServerResultNote;

  @NonNull
  public final TextView checkPostingServerSectionTitle;

  /**
   * The only Button among the bound views; if the layout declares this id with another widget
   * type, bind fails with ClassCastException.
   */
  @NonNull
  public final Button checkPostingTestConnectionButton;

  /**
   * Argument order matches the field order, which is alphabetical by id, and bind passes arguments
   * in that same order. Six parameters share the TextView type, so a swap among them compiles but
   * assigns the wrong views.
   */
  private DialogCheckPostingBinding(@NonNull ScrollView rootView,
      @NonNull TextView checkPostingLocalBillCount,
      @NonNull LinearLayout checkPostingLocalPanel,
      @NonNull TextView checkPostingLocalSettlementCount,
      @NonNull TextView checkPostingServerError,
      @NonNull LinearLayout checkPostingServerLoadingRow,
      @NonNull LinearLayout checkPostingServerPanel,
      @NonNull TextView checkPostingServerResult,
      @NonNull TextView checkPostingServerResultNote,
      @NonNull TextView checkPostingServerSectionTitle,
      @NonNull Button checkPostingTestConnectionButton) {
    this.rootView = rootView;
    this.checkPostingLocalBillCount = checkPostingLocalBillCount;
    this.checkPostingLocalPanel = checkPostingLocalPanel;
    this.checkPostingLocalSettlementCount = checkPostingLocalSettlementCount;
    this.checkPostingServerError = checkPostingServerError;
    this.checkPostingServerLoadingRow = checkPostingServerLoadingRow;
    this.checkPostingServerPanel = checkPostingServerPanel;
    this.checkPostingServerResult = checkPostingServerResult;
    this.checkPostingServerResultNote = checkPostingServerResultNote;
    this.checkPostingServerSectionTitle = checkPostingServerSectionTitle;
    this.checkPostingTestConnectionButton = checkPostingTestConnectionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_check_posting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPostingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The reported id is the earliest missing one in this order, even when several ids are absent.
    missingId: {
      id = R.id.checkPosting_localBillCount;
      TextView checkPostingLocalBillCount = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingLocalBillCount == null) {
        break missingId;
      }

      id = R.id.checkPosting_localPanel;
      LinearLayout checkPostingLocalPanel = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingLocalPanel == null) {
        break missingId;
      }

      id = R.id.checkPosting_localSettlementCount;
      TextView checkPostingLocalSettlementCount = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingLocalSettlementCount == null) {
        break missingId;
      }

      // For example, a layout missing both checkPosting_serverError and checkPosting_serverResult
      // breaks here with the serverError id, and serverResult is never searched.
      id = R.id.checkPosting_serverError;
      TextView checkPostingServerError = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerError == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverLoadingRow;
      LinearLayout checkPostingServerLoadingRow = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerLoadingRow == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverPanel;
      LinearLayout checkPostingServerPanel = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerPanel == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverResult;
      TextView checkPostingServerResult = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerResult == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverResultNote;
      TextView checkPostingServerResultNote = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerResultNote == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverSectionTitle;
      TextView checkPostingServerSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerSectionTitle == null) {
        break missingId;
      }

      // Last of the ten lookups; getting past it means every earlier one succeeded.
      id = R.id.checkPosting_testConnectionButton;
      Button checkPostingTestConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingTestConnectionButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ScrollView.
      return new DialogCheckPostingBinding((ScrollView) rootView, checkPostingLocalBillCount,
          checkPostingLocalPanel, checkPostingLocalSettlementCount, checkPostingServerError,
          checkPostingServerLoadingRow, checkPostingServerPanel, checkPostingServerResult,
          checkPostingServerResultNote, checkPostingServerSectionTitle,
          checkPostingTestConnectionButton);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing button yields a
    // message ending in id/checkPosting_testConnectionButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the compiler does not force callers of inflate and bind to
    // handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
