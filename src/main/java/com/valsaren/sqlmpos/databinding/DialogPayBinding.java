/*
 * Binds the dialog_pay layout, which is a LinearLayout root holding one PayLayout with the id
 * layout_pay. inflate builds the tree and hands it to bind. bind returns a binding holding both
 * views, or throws a NullPointerException naming layout_pay when that child is absent.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PayLayout;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayLayout layoutPay;

  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull PayLayout layoutPay) {
    this.rootView = rootView;
    this.layoutPay = layoutPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. The root is added to it in the
    // next step when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always means layout_pay was missing, and id still holds
    // it for the message.
    missingId: {
      id = R.id.layout_pay;
      PayLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogPayBinding((LinearLayout) rootView, layoutPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
