/*
 * Holds typed references to the views of the single_user layout: a LinearLayout root with cashier,
 * login-ID and promoter TextViews and an inner LinearLayout under userList_user. Both inflate
 * overloads create the layout and pass its root to bind, which looks up each view by ID and builds
 * an immutable binding. getRoot then hands back that root for callers to show or attach.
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

public final class SingleUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userListCashier;

  @NonNull
  public final TextView userListLoginId;

  @NonNull
  public final TextView userListPromoter;

  @NonNull
  public final LinearLayout userListUser;

  private SingleUserBinding(@NonNull LinearLayout rootView, @NonNull TextView userListCashier,
      @NonNull TextView userListLoginId, @NonNull TextView userListPromoter,
      @NonNull LinearLayout userListUser) {
    this.rootView = rootView;
    this.userListCashier = userListCashier;
    this.userListLoginId = userListLoginId;
    this.userListPromoter = userListPromoter;
    this.userListUser = userListUser;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent layout params are applied and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view as the
    // layout root itself, while passing parent still lets its layout params apply. When
    // attachToParent is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.single_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup. If a view is absent, the break leaves id
    // naming that view for the message below. Lookups run in field order and stop at the first
    // missing one.
    missingId: {
      id = R.id.userList_cashier;
      TextView userListCashier = ViewBindings.findChildViewById(rootView, id);
      if (userListCashier == null) {
        break missingId;
      }

      id = R.id.userList_loginId;
      TextView userListLoginId = ViewBindings.findChildViewById(rootView, id);
      if (userListLoginId == null) {
        break missingId;
      }

      id = R.id.userList_promoter;
      TextView userListPromoter = ViewBindings.findChildViewById(rootView, id);
      if (userListPromoter == null) {
        break missingId;
      }

      id = R.id.userList_user;
      LinearLayout userListUser = ViewBindings.findChildViewById(rootView, id);
      if (userListUser == null) {
        break missingId;
      }

      // The cast means bind accepts only a root that is a LinearLayout or a subclass of it; any
      // other root throws ClassCastException.
      return new SingleUserBinding((LinearLayout) rootView, userListCashier, userListLoginId,
          userListPromoter, userListUser);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
