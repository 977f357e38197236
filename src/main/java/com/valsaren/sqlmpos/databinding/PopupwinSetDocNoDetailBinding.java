/*
 * Binds the views of the popupwin_set_doc_no_detail layout to typed final fields, so callers can
 * reach each widget without looking it up themselves. Either inflate overload builds the view tree
 * and hands its root to bind. A caller can also call bind directly on a tree inflated elsewhere.
 * bind looks up ten child views by resource ID in a fixed order and passes them, with the root, to
 * the private constructor. The first ID not found stops the lookups and throws a
 * NullPointerException naming that resource, so a returned binding never has a null field.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once, so a binding always refers to the views found when it was built.
 */
public final class PopupwinSetDocNoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton setDocNoDetailPopUpWinAddButton;

  @NonNull
  public final Button setDocNoDetailPopUpWinCancelBtn;

  @NonNull
  public final Button setDocNoDetailPopUpWinDateBtn;

  @NonNull
  public final TextView setDocNoDetailPopUpWinDateTextTitle;

  @NonNull
  public final Button setDocNoDetailPopUpWinDeleteBtn;

  @NonNull
  public final ImageButton setDocNoDetailPopUpWinMinusButton;

  @NonNull
  public final TextInputEditText setDocNoDetailPopUpWinNextBillNoEditTextField;

  @NonNull
  public final TextInputLayout setDocNoDetailPopUpWinNextBillNoTextField;

  @NonNull
  public final Button setDocNoDetailPopUpWinSaveBtn;

  @NonNull
  public final TextView setDocNoDetailPopUpWinTitle;

  /**
   * Only bind calls this, and only after it has checked every lookup. The constructor does no null
   * checks of its own and just stores the references.
   */
  private PopupwinSetDocNoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton setDocNoDetailPopUpWinAddButton,
      @NonNull Button setDocNoDetailPopUpWinCancelBtn, @NonNull Button setDocNoDetailPopUpWinDateBtn,
      @NonNull TextView setDocNoDetailPopUpWinDateTextTitle,
      @NonNull Button setDocNoDetailPopUpWinDeleteBtn,
      @NonNull ImageButton setDocNoDetailPopUpWinMinusButton,
      @NonNull TextInputEditText setDocNoDetailPopUpWinNextBillNoEditTextField,
      @NonNull TextInputLayout setDocNoDetailPopUpWinNextBillNoTextField,
      @NonNull Button setDocNoDetailPopUpWinSaveBtn, @NonNull TextView setDocNoDetailPopUpWinTitle) {
    this.rootView = rootView;
    this.setDocNoDetailPopUpWinAddButton = setDocNoDetailPopUpWinAddButton;
    this.setDocNoDetailPopUpWinCancelBtn = setDocNoDetailPopUpWinCancelBtn;
    this.setDocNoDetailPopUpWinDateBtn = setDocNoDetailPopUpWinDateBtn;
    this.setDocNoDetailPopUpWinDateTextTitle = setDocNoDetailPopUpWinDateTextTitle;
    this.setDocNoDetailPopUpWinDeleteBtn = setDocNoDetailPopUpWinDeleteBtn;
    this.setDocNoDetailPopUpWinMinusButton = setDocNoDetailPopUpWinMinusButton;
    this.setDocNoDetailPopUpWinNextBillNoEditTextField = setDocNoDetailPopUpWinNextBillNoEditTextField;
    this.setDocNoDetailPopUpWinNextBillNoTextField = setDocNoDetailPopUpWinNextBillNoTextField;
    this.setDocNoDetailPopUpWinSaveBtn = setDocNoDetailPopUpWinSaveBtn;
    this.setDocNoDetailPopUpWinTitle = setDocNoDetailPopUpWinTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinSetDocNoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container
    // and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinSetDocNoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachment is wanted, because with true
    // LayoutInflater returns the parent instead of the layout's own root. bind needs that root to
    // cast it and search its children. A non-null parent still lets the inflater build matching
    // layout params.
    View root = inflater.inflate(R.layout.popupwin_set_doc_no_detail, parent, false);
    // Attachment is done by hand here. Passing attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinSetDocNoDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the last ID tried.
    int id;
    // Each lookup either finds its view or breaks out of this block, so the return at the end runs
    // only when all ten are present. Example: if the add button is found but the cancel button is
    // not, id holds the cancel button's ID when the break lands on the throw below.
    missingId: {
      id = R.id.setDocNoDetailPopUpWin_addButton;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. A view of another class under the same ID fails with ClassCastException on assignment.
      ImageButton setDocNoDetailPopUpWinAddButton = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinAddButton == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_cancelBtn;
      Button setDocNoDetailPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinCancelBtn == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_DateBtn;
      Button setDocNoDetailPopUpWinDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinDateBtn == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_DateTextTitle;
      TextView setDocNoDetailPopUpWinDateTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinDateTextTitle == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_deleteBtn;
      Button setDocNoDetailPopUpWinDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinDeleteBtn == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_minusButton;
      ImageButton setDocNoDetailPopUpWinMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinMinusButton == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_nextBillNoEditTextField;
      TextInputEditText setDocNoDetailPopUpWinNextBillNoEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinNextBillNoEditTextField == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_nextBillNoTextField;
      TextInputLayout setDocNoDetailPopUpWinNextBillNoTextField = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinNextBillNoTextField == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_saveBtn;
      Button setDocNoDetailPopUpWinSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinSaveBtn == null) {
        break missingId;
      }

      id = R.id.setDocNoDetailPopUpWin_Title;
      TextView setDocNoDetailPopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (setDocNoDetailPopUpWinTitle == null) {
        break missingId;
      }

      // The root cast comes last and succeeds only if the layout's top view is a FrameLayout.
      return new PopupwinSetDocNoDetailBinding((FrameLayout) rootView, setDocNoDetailPopUpWinAddButton,
          setDocNoDetailPopUpWinCancelBtn, setDocNoDetailPopUpWinDateBtn,
          setDocNoDetailPopUpWinDateTextTitle, setDocNoDetailPopUpWinDeleteBtn,
          setDocNoDetailPopUpWinMinusButton, setDocNoDetailPopUpWinNextBillNoEditTextField,
          setDocNoDetailPopUpWinNextBillNoTextField, setDocNoDetailPopUpWinSaveBtn,
          setDocNoDetailPopUpWinTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind callers are not forced to handle it. It
    // means the layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
