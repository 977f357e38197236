/*
 * Binds the fragment_document_no_mgmt layout: a FrameLayout root holding three parallel groups of
 * views tagged CI, CS and OH. Each group has the same four members, TextViews for Format, Mode and
 * NextDocNo plus a CardView, giving twelve fields in all. The inflate overloads load the layout
 * and pass its root to bind. bind fetches the twelve views group by group and builds an instance
 * only when none is missing; otherwise it throws, naming the first absent id.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentDocumentNoMgmtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First group, CI. The CS and OH groups below repeat its four-field pattern, so adding a field
   * to one group also means adding a lookup in bind and a constructor parameter.
   */
  @NonNull
  public final TextView docNoMgmtCIFormat;

  @NonNull
  public final TextView docNoMgmtCIMode;

  @NonNull
  public final TextView docNoMgmtCINextDocNo;

  /**
   * The CardView closes each group; bind looks it up after the group's three TextViews.
   */
  @NonNull
  public final CardView docNoMgmtCINoCardView;

  @NonNull
  public final TextView docNoMgmtCSFormat;

  @NonNull
  public final TextView docNoMgmtCSMode;

  @NonNull
  public final TextView docNoMgmtCSNextDocNo;

  @NonNull
  public final CardView docNoMgmtCSNoCardView;

  @NonNull
  public final TextView docNoMgmtOHFormat;

  @NonNull
  public final TextView docNoMgmtOHMode;

  @NonNull
  public final TextView docNoMgmtOHNextDocNo;

  @NonNull
  public final CardView docNoMgmtOHNoCardView;

  /**
   * Parameter order is CI, CS, OH, each as Format, Mode, NextDocNo, CardView. This matches both
   * the field order and the argument order at the end of bind. Since same-typed TextViews sit next
   * to each other, swapping two would still compile.
   */
  private FragmentDocumentNoMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull TextView docNoMgmtCIFormat, @NonNull TextView docNoMgmtCIMode,
      @NonNull TextView docNoMgmtCINextDocNo, @NonNull CardView docNoMgmtCINoCardView,
      @NonNull TextView docNoMgmtCSFormat, @NonNull TextView docNoMgmtCSMode,
      @NonNull TextView docNoMgmtCSNextDocNo, @NonNull CardView docNoMgmtCSNoCardView,
      @NonNull TextView docNoMgmtOHFormat, @NonNull TextView docNoMgmtOHMode,
      @NonNull TextView docNoMgmtOHNextDocNo, @NonNull CardView docNoMgmtOHNoCardView) {
    this.rootView = rootView;
    this.docNoMgmtCIFormat = docNoMgmtCIFormat;
    this.docNoMgmtCIMode = docNoMgmtCIMode;
    this.docNoMgmtCINextDocNo = docNoMgmtCINextDocNo;
    this.docNoMgmtCINoCardView = docNoMgmtCINoCardView;
    this.docNoMgmtCSFormat = docNoMgmtCSFormat;
    this.docNoMgmtCSMode = docNoMgmtCSMode;
    this.docNoMgmtCSNextDocNo = docNoMgmtCSNextDocNo;
    this.docNoMgmtCSNoCardView = docNoMgmtCSNoCardView;
    this.docNoMgmtOHFormat = docNoMgmtOHFormat;
    this.docNoMgmtOHMode = docNoMgmtOHMode;
    this.docNoMgmtOHNextDocNo = docNoMgmtOHNextDocNo;
    this.docNoMgmtOHNoCardView = docNoMgmtOHNoCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragmentDocumentNoMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentNoMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. false keeps the returned value the
    // inflated root, which bind expects, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_document_no_mgmt, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentNoMgmtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so a break leaves the failing one there for the
      // error message.
      id = R.id.docNoMgmt_CI_Format;
      TextView docNoMgmtCIFormat = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtCIFormat == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_CI_Mode;
      TextView docNoMgmtCIMode = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtCIMode == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_CI_NextDocNo;
      TextView docNoMgmtCINextDocNo = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtCINextDocNo == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_CI_No_CardView;
      CardView docNoMgmtCINoCardView = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtCINoCardView == null) {
        break missingId;
      }

      // CS lookups start only after all four CI views have been found.
      id = R.id.docNoMgmt_CS_Format;
      TextView docNoMgmtCSFormat = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtCSFormat == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_CS_Mode;
      TextView docNoMgmtCSMode = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtCSMode == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_CS_NextDocNo;
      TextView docNoMgmtCSNextDocNo = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtCSNextDocNo == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_CS_No_CardView;
      CardView docNoMgmtCSNoCardView = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtCSNoCardView == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_OH_Format;
      TextView docNoMgmtOHFormat = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtOHFormat == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_OH_Mode;
      TextView docNoMgmtOHMode = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtOHMode == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_OH_NextDocNo;
      TextView docNoMgmtOHNextDocNo = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtOHNextDocNo == null) {
        break missingId;
      }

      id = R.id.docNoMgmt_OH_No_CardView;
      CardView docNoMgmtOHNoCardView = ViewBindings.findChildViewById(rootView, id);
      if (docNoMgmtOHNoCardView == null) {
        break missingId;
      }

      // Arguments here must follow the constructor's order exactly, and the cast requires the
      // layout root to be a FrameLayout.
      return new FragmentDocumentNoMgmtBinding((FrameLayout) rootView, docNoMgmtCIFormat,
          docNoMgmtCIMode, docNoMgmtCINextDocNo, docNoMgmtCINoCardView, docNoMgmtCSFormat,
          docNoMgmtCSMode, docNoMgmtCSNextDocNo, docNoMgmtCSNoCardView, docNoMgmtOHFormat,
          docNoMgmtOHMode, docNoMgmtOHNextDocNo, docNoMgmtOHNoCardView);
    }
    // If, say, docNoMgmt_OH_Mode is absent, the message ends in a name of the form
    // package:id/docNoMgmt_OH_Mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
