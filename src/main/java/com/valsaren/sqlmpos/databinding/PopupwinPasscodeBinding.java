/*
 * Binds the popupwin_passcode layout, whose LinearLayout root must contain an EditText with ID
 * passcode_NumberPassword. inflate builds the tree and delegates to bind, which looks that field
 * up and throws a NullPointerException naming the ID when it is absent.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class PopupwinPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passcodeNumberPassword;

  private PopupwinPasscodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passcodeNumberPassword) {
    this.rootView = rootView;
    this.passcodeNumberPassword = passcodeNumberPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. When attachToParent is true the root is
    // added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwin_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinPasscodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passcode_NumberPassword;
      EditText passcodeNumberPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumberPassword == null) {
        break missingId;
      }

      return new PopupwinPasscodeBinding((LinearLayout) rootView, passcodeNumberPassword);
    }
    // Only reachable through the single break above, so id always equals passcode_NumberPassword
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
