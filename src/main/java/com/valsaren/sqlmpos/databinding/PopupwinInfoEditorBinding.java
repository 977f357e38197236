/*
 * Holds direct references to the views of the popupwin_info_editor layout, whose root is a
 * LinearLayout: five address and two footer EditText inputs, one Title-prefixed TextView for each
 * of those seven inputs, and modify and cancel buttons. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a view they already inflated. bind looks up
 * every view by id and builds the instance only when all of them are found; otherwise it throws
 * and names the missing id. The fields never change after construction, so one instance stays tied
 * to one view tree.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class PopupwinInfoEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose override returns LinearLayout instead of
   * View, so callers get the concrete root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose id is the same name with an underscore, for example
   * infoEditor_address1 for infoEditorAddress1. The references are final and non-null, so callers
   * read and set the inputs directly through them.
   */
  @NonNull
  public final EditText infoEditorAddress1;

  @NonNull
  public final EditText infoEditorAddress2;

  @NonNull
  public final EditText infoEditorAddress3;

  @NonNull
  public final EditText infoEditorAddress4;

  @NonNull
  public final EditText infoEditorAddress5;

  /**
   * This class attaches no listeners to either button, so any click handling has to be set by the
   * caller on these references.
   */
  @NonNull
  public final Button infoEditorCancelButton;

  @NonNull
  public final EditText infoEditorFooter1;

  @NonNull
  public final EditText infoEditorFooter2;

  @NonNull
  public final Button infoEditorModifyButton;

  /**
   * The Title-prefixed TextViews match the address and footer inputs by number, seven in all, one
   * for each EditText field.
   */
  @NonNull
  public final TextView infoEditorTitleAddress1;

  @NonNull
  public final TextView infoEditorTitleAddress2;

  @NonNull
  public final TextView infoEditorTitleAddress3;

  @NonNull
  public final TextView infoEditorTitleAddress4;

  @NonNull
  public final TextView infoEditorTitleAddress5;

  @NonNull
  public final TextView infoEditorTitleFooter1;

  @NonNull
  public final TextView infoEditorTitleFooter2;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null.
   */
  private PopupwinInfoEditorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText infoEditorAddress1, @NonNull EditText infoEditorAddress2,
      @NonNull EditText infoEditorAddress3, @NonNull EditText infoEditorAddress4,
      @NonNull EditText infoEditorAddress5, @NonNull Button infoEditorCancelButton,
      @NonNull EditText infoEditorFooter1, @NonNull EditText infoEditorFooter2,
      @NonNull Button infoEditorModifyButton, @NonNull TextView infoEditorTitleAddress1,
      @NonNull TextView infoEditorTitleAddress2, @NonNull TextView infoEditorTitleAddress3,
      @NonNull TextView infoEditorTitleAddress4, @NonNull TextView infoEditorTitleAddress5,
      @NonNull TextView infoEditorTitleFooter1, @NonNull TextView infoEditorTitleFooter2) {
    this.rootView = rootView;
    this.infoEditorAddress1 = infoEditorAddress1;
    this.infoEditorAddress2 = infoEditorAddress2;
    this.infoEditorAddress3 = infoEditorAddress3;
    this.infoEditorAddress4 = infoEditorAddress4;
    this.infoEditorAddress5 = infoEditorAddress5;
    this.infoEditorCancelButton = infoEditorCancelButton;
    this.infoEditorFooter1 = infoEditorFooter1;
    this.infoEditorFooter2 = infoEditorFooter2;
    this.infoEditorModifyButton = infoEditorModifyButton;
    this.infoEditorTitleAddress1 = infoEditorTitleAddress1;
    this.infoEditorTitleAddress2 = infoEditorTitleAddress2;
    this.infoEditorTitleAddress3 = infoEditorTitleAddress3;
    this.infoEditorTitleAddress4 = infoEditorTitleAddress4;
    this.infoEditorTitleAddress5 = infoEditorTitleAddress5;
    this.infoEditorTitleFooter1 = infoEditorTitleFooter1;
    this.infoEditorTitleFooter2 = infoEditorTitleFooter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent LayoutParams and
   * belongs to no view group until the caller places it.
   */
  @NonNull
  public static PopupwinInfoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinInfoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater would return the
    // parent instead of the inflated root. A non-null parent still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.popupwin_info_editor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinInfoEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block turns each failed lookup into a jump past the return to the throw below,
    // with id still holding the id that failed. Lookups run in the order written and stop at the
    // first miss.
    missingId: {
      id = R.id.infoEditor_address1;
      EditText infoEditorAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorAddress1 == null) {
        break missingId;
      }

      id = R.id.infoEditor_address2;
      EditText infoEditorAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorAddress2 == null) {
        break missingId;
      }

      id = R.id.infoEditor_address3;
      EditText infoEditorAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorAddress3 == null) {
        break missingId;
      }

      id = R.id.infoEditor_address4;
      EditText infoEditorAddress4 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorAddress4 == null) {
        break missingId;
      }

      id = R.id.infoEditor_address5;
      EditText infoEditorAddress5 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorAddress5 == null) {
        break missingId;
      }

      id = R.id.infoEditor_cancelButton;
      Button infoEditorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorCancelButton == null) {
        break missingId;
      }

      id = R.id.infoEditor_footer1;
      EditText infoEditorFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorFooter1 == null) {
        break missingId;
      }

      id = R.id.infoEditor_footer2;
      EditText infoEditorFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorFooter2 == null) {
        break missingId;
      }

      id = R.id.infoEditor_modifyButton;
      Button infoEditorModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorModifyButton == null) {
        break missingId;
      }

      id = R.id.infoEditor_TitleAddress1;
      TextView infoEditorTitleAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorTitleAddress1 == null) {
        break missingId;
      }

      id = R.id.infoEditor_TitleAddress2;
      TextView infoEditorTitleAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorTitleAddress2 == null) {
        break missingId;
      }

      id = R.id.infoEditor_TitleAddress3;
      TextView infoEditorTitleAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorTitleAddress3 == null) {
        break missingId;
      }

      id = R.id.infoEditor_TitleAddress4;
      TextView infoEditorTitleAddress4 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorTitleAddress4 == null) {
        break missingId;
      }

      id = R.id.infoEditor_TitleAddress5;
      TextView infoEditorTitleAddress5 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorTitleAddress5 == null) {
        break missingId;
      }

      id = R.id.infoEditor_TitleFooter1;
      TextView infoEditorTitleFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorTitleFooter1 == null) {
        break missingId;
      }

      id = R.id.infoEditor_TitleFooter2;
      TextView infoEditorTitleFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (infoEditorTitleFooter2 == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new PopupwinInfoEditorBinding((LinearLayout) rootView, infoEditorAddress1,
          infoEditorAddress2, infoEditorAddress3, infoEditorAddress4, infoEditorAddress5,
          infoEditorCancelButton, infoEditorFooter1, infoEditorFooter2, infoEditorModifyButton,
          infoEditorTitleAddress1, infoEditorTitleAddress2, infoEditorTitleAddress3,
          infoEditorTitleAddress4, infoEditorTitleAddress5, infoEditorTitleFooter1,
          infoEditorTitleFooter2);
    }
    // Turns the int id into its full resource name. For example, if the footer1 lookup was the
    // first to fail, this gives com.valsaren.sqlmpos:id/infoEditor_footer1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
