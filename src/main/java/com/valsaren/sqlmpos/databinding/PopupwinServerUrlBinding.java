/*
 * Binds the views of the popupwin_server_url layout to typed final fields: two EditText inputs, a
 * check box, save and cancel buttons, three title labels and one nested LinearLayout. The inflate
 * overloads build the layout and pass its root to bind. bind looks up the nine children by id in
 * order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id. The root must be a LinearLayout, which bind
 * casts to after the lookups.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class PopupwinServerUrlBinding implements ViewBinding {
  /**
   * Private root, set from the view handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind matches fields to views only by id and class, so this is whatever EditText carries
   * serverEditor_activateServerUrl in the layout.
   */
  @NonNull
  public final EditText serverEditorActivateServerUrl;

  @NonNull
  public final Button serverEditorCancelButton;

  @NonNull
  public final Button serverEditorSaveButton;

  @NonNull
  public final EditText serverEditorServerUrl;

  @NonNull
  public final LinearLayout serverEditorServerUrlLinearLayout;

  @NonNull
  public final TextView serverEditorTitle;

  @NonNull
  public final TextView serverEditorTitleActivateServerUrl;

  @NonNull
  public final TextView serverEditorTitleServerUrl;

  @NonNull
  public final CheckBox serverEditorUrlCheckBox;

  /**
   * Only bind calls this, after all nine lookups returned non-null views, which is why every field
   * can be final and non-null.
   */
  private PopupwinServerUrlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText serverEditorActivateServerUrl, @NonNull Button serverEditorCancelButton,
      @NonNull Button serverEditorSaveButton, @NonNull EditText serverEditorServerUrl,
      @NonNull LinearLayout serverEditorServerUrlLinearLayout,
      @NonNull TextView serverEditorTitle,
      @NonNull TextView serverEditorTitleActivateServerUrl,
      @NonNull TextView serverEditorTitleServerUrl, @NonNull CheckBox serverEditorUrlCheckBox) {
    this.rootView = rootView;
    this.serverEditorActivateServerUrl = serverEditorActivateServerUrl;
    this.serverEditorCancelButton = serverEditorCancelButton;
    this.serverEditorSaveButton = serverEditorSaveButton;
    this.serverEditorServerUrl = serverEditorServerUrl;
    this.serverEditorServerUrlLinearLayout = serverEditorServerUrlLinearLayout;
    this.serverEditorTitle = serverEditorTitle;
    this.serverEditorTitleActivateServerUrl = serverEditorTitleActivateServerUrl;
    this.serverEditorTitleServerUrl = serverEditorTitleServerUrl;
    this.serverEditorUrlCheckBox = serverEditorUrlCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static PopupwinServerUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes yield no LayoutParams until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinServerUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built for it; attachment is left to addView so
    // that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.popupwin_server_url, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinServerUrlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If, say, serverEditor_saveButton resolves to null, the break runs with id still holding that
    // id, the later lookups are never tried, and the throw below names serverEditor_saveButton.
    missingId: {
      id = R.id.serverEditor_activateServerUrl;
      EditText serverEditorActivateServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorActivateServerUrl == null) {
        break missingId;
      }

      id = R.id.serverEditor_cancelButton;
      Button serverEditorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorCancelButton == null) {
        break missingId;
      }

      id = R.id.serverEditor_saveButton;
      Button serverEditorSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorSaveButton == null) {
        break missingId;
      }

      id = R.id.serverEditor_serverUrl;
      EditText serverEditorServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorServerUrl == null) {
        break missingId;
      }

      id = R.id.serverEditor_serverUrlLinearLayout;
      LinearLayout serverEditorServerUrlLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorServerUrlLinearLayout == null) {
        break missingId;
      }

      // Field names are camel-cased from the ids, so serverEditor_Title binds to
      // serverEditorTitle; the R constant must match the layout's spelling and capitals exactly.
      id = R.id.serverEditor_Title;
      TextView serverEditorTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorTitle == null) {
        break missingId;
      }

      id = R.id.serverEditor_TitleActivateServerUrl;
      TextView serverEditorTitleActivateServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorTitleActivateServerUrl == null) {
        break missingId;
      }

      id = R.id.serverEditor_TitleServerUrl;
      TextView serverEditorTitleServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorTitleServerUrl == null) {
        break missingId;
      }

      id = R.id.serverEditor_UrlCheckBox;
      CheckBox serverEditorUrlCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (serverEditorUrlCheckBox == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is another type, even
      // though every child was found.
      return new PopupwinServerUrlBinding((LinearLayout) rootView, serverEditorActivateServerUrl,
          serverEditorCancelButton, serverEditorSaveButton, serverEditorServerUrl,
          serverEditorServerUrlLinearLayout, serverEditorTitle, serverEditorTitleActivateServerUrl,
          serverEditorTitleServerUrl, serverEditorUrlCheckBox);
    }
    // Converts the failing id to its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, carrying the resource name of the single view that stopped
    // the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
