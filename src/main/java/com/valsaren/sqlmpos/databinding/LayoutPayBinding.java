/*
 * Gives typed access to the views of layout_pay: a LinearLayout root holding a PwdView, a
 * GridView, an ImageView, a MaxHeightNestedScrollView and five TextViews. Both inflate overloads
 * lead into bind. bind looks up the nine children in field order and builds the binding only after
 * all nine are found. Any absent child stops bind with a NullPointerException naming that child's
 * id, so every public field of a returned binding is non-null.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.MaxHeightNestedScrollView;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PwdView;

public final class LayoutPayBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; the nine public fields were all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PwdView etContent;

  @NonNull
  public final GridView gvBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightNestedScrollView passcodeScroll;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutPayBinding(@NonNull LinearLayout rootView, @NonNull PwdView etContent,
      @NonNull GridView gvBtn, @NonNull ImageView ivClose,
      @NonNull MaxHeightNestedScrollView passcodeScroll, @NonNull TextView tvCenter,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.gvBtn = gvBtn;
    this.ivClose = ivClose;
    this.passcodeScroll = passcodeScroll;
    this.tvCenter = tvCenter;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, the addView call
    // attaches the root instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; breaking out skips the constructor and leaves id naming
    // the missing view. For example, with et_content and gv_btn present but iv_close absent, the
    // third check breaks with id equal to R.id.iv_close.
    missingId: {
      id = R.id.et_content;
      // The view with this id must really be a PwdView; the result is cast to the declared type,
      // so a different view class throws ClassCastException rather than returning null.
      PwdView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gv_btn;
      GridView gvBtn = ViewBindings.findChildViewById(rootView, id);
      if (gvBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.passcode_scroll;
      MaxHeightNestedScrollView passcodeScroll = ViewBindings.findChildViewById(rootView, id);
      if (passcodeScroll == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means a layout_pay whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new LayoutPayBinding((LinearLayout) rootView, etContent, gvBtn, ivClose, passcodeScroll,
          tvCenter, tvContent, tvLeft, tvRight, tvTitle);
    }
    // Runs only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
