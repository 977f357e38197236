/*
 * Binds the printer list layout: an empty-state text, an add-printer button, a button row
 * LinearLayout and a FastScrollRecyclerView found under a FrameLayout root. bind looks the four
 * children up in a fixed order and stops at the first one absent, while the fifth field,
 * productFrameLayout, is the root itself rather than a child.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentPrinterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button printerListAddNewPrinter;

  @NonNull
  public final LinearLayout printerListBtnLinearLayout;

  /**
   * Comes from the recyclerview_fastscroll library; the layout element must be of this class or
   * the cast in bind fails.
   */
  @NonNull
  public final FastScrollRecyclerView printerListRecyclerview;

  /**
   * Holds the same object as rootView, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final FrameLayout productFrameLayout;

  private FragmentPrinterListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull Button printerListAddNewPrinter,
      @NonNull LinearLayout printerListBtnLinearLayout,
      @NonNull FastScrollRecyclerView printerListRecyclerview,
      @NonNull FrameLayout productFrameLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.printerListAddNewPrinter = printerListAddNewPrinter;
    this.printerListBtnLinearLayout = printerListBtnLinearLayout;
    this.printerListRecyclerview = printerListRecyclerview;
    this.productFrameLayout = productFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; passing true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.fragment_printer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // Checked first, so when emptyText is absent the error names R.id.emptyText even if other
      // children are missing too.
      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.printerList_addNewPrinter;
      Button printerListAddNewPrinter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (printerListAddNewPrinter == null) {
        break missingId;
      }

      id = R.id.printerList_btnLinearLayout;
      LinearLayout printerListBtnLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (printerListBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.printerList_recyclerview;
      FastScrollRecyclerView printerListRecyclerview =
          (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (printerListRecyclerview == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so this field can never be the reason
      // bind throws.
      FrameLayout productFrameLayout = (FrameLayout) rootView;

      return new FragmentPrinterListBinding((FrameLayout) rootView, emptyText,
          printerListAddNewPrinter, printerListBtnLinearLayout, printerListRecyclerview,
          productFrameLayout);
    }
    // Only a break reaches here, so id is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
