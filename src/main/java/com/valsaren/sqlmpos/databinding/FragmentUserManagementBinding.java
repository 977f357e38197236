/*
 * Gives typed access to the views of the user list layout: the add-user and change-passcode
 * buttons, the list, its empty-state text and the login id and title labels. inflate builds the
 * tree from R.layout.fragment_user_management and passes it to bind. bind checks the seven ids in
 * order, then calls the private constructor. If any id is not found, it throws naming the first
 * missing one.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

public final class FragmentUserManagementBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts its argument to LinearLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userMgmtAddUserBtn;

  /**
   * Typed as MaterialButton, not Button, so material-specific methods can be called without a
   * cast.
   */
  @NonNull
  public final MaterialButton userMgmtChangePasscodeBtn;

  @NonNull
  public final TextView userMgmtEmptyText;

  @NonNull
  public final TextView userMgmtLoginID;

  /**
   * The RecyclerView and userMgmtEmptyText are separate fields, so callers can switch between
   * showing the list and showing the empty text.
   */
  @NonNull
  public final RecyclerView userMgmtRecyclerview;

  @NonNull
  public final LinearLayout userMgmtUserMgmtLinearLayout;

  @NonNull
  public final TextView userMgmtUserTitle;

  private FragmentUserManagementBinding(@NonNull LinearLayout rootView,
      @NonNull Button userMgmtAddUserBtn, @NonNull MaterialButton userMgmtChangePasscodeBtn,
      @NonNull TextView userMgmtEmptyText, @NonNull TextView userMgmtLoginID,
      @NonNull RecyclerView userMgmtRecyclerview,
      @NonNull LinearLayout userMgmtUserMgmtLinearLayout, @NonNull TextView userMgmtUserTitle) {
    this.rootView = rootView;
    this.userMgmtAddUserBtn = userMgmtAddUserBtn;
    this.userMgmtChangePasscodeBtn = userMgmtChangePasscodeBtn;
    this.userMgmtEmptyText = userMgmtEmptyText;
    this.userMgmtLoginID = userMgmtLoginID;
    this.userMgmtRecyclerview = userMgmtRecyclerview;
    this.userMgmtUserMgmtLinearLayout = userMgmtUserMgmtLinearLayout;
    this.userMgmtUserTitle = userMgmtUserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; inflating with attach false and then
   * calling addView keeps root pointing at the layout's own top view while still using parent to
   * build its LayoutParams.
   */
  @NonNull
  public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view under one of these ids whose class differs from the declared field type causes
   * ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public static FragmentUserManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The first null lookup breaks out with id still set to that view's id; for example, a missing
    // userMgmt_emptyText stops the checks before the list is looked up.
    missingId: {
      id = R.id.userMgmt_addUserBtn;
      Button userMgmtAddUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtAddUserBtn == null) {
        break missingId;
      }

      id = R.id.userMgmt_changePasscodeBtn;
      MaterialButton userMgmtChangePasscodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtChangePasscodeBtn == null) {
        break missingId;
      }

      id = R.id.userMgmt_emptyText;
      TextView userMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.userMgmt_loginID;
      TextView userMgmtLoginID = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtLoginID == null) {
        break missingId;
      }

      id = R.id.userMgmt_recyclerview;
      RecyclerView userMgmtRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtRecyclerview == null) {
        break missingId;
      }

      id = R.id.userMgmt_userMgmtLinearLayout;
      LinearLayout userMgmtUserMgmtLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtUserMgmtLinearLayout == null) {
        break missingId;
      }

      id = R.id.userMgmt_userTitle;
      TextView userMgmtUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtUserTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no field of the new binding is null.
      return new FragmentUserManagementBinding((LinearLayout) rootView, userMgmtAddUserBtn,
          userMgmtChangePasscodeBtn, userMgmtEmptyText, userMgmtLoginID, userMgmtRecyclerview,
          userMgmtUserMgmtLinearLayout, userMgmtUserTitle);
    }
    // The numeric id is turned into its package:id/entry name, so the message identifies the view
    // by its layout name, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
