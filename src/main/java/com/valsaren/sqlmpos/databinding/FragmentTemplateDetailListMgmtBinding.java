/*
 * Binds the fourteen child views of the fragment_template_detail_list_mgmt layout, which sit
 * beneath a FrameLayout root, to typed final fields so callers can reach them without repeated
 * lookups. Callers either use an inflate overload, which builds the view tree and hands it to
 * bind, or call bind on a tree they already inflated. bind looks up each ID in a fixed order and
 * stops at the first one that is absent, throwing with that ID's resource name, so an instance
 * exists only when every field holds a view. The object keeps no state beyond these references and
 * the root.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

public final class FragmentTemplateDetailListMgmtBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so callers reach it only through getRoot, typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once in the constructor. Because bind rejects any null lookup before
   * constructing, none of them is ever null while the binding exists.
   */
  @NonNull
  public final ImageView templateDetailListMgmtActiveIcon;

  @NonNull
  public final Button templateDetailListMgmtActiveTemplateBtn;

  @NonNull
  public final Button templateDetailListMgmtAddNewItem;

  @NonNull
  public final LinearLayout templateDetailListMgmtBtnLinearLayout;

  @NonNull
  public final Button templateDetailListMgmtDeleteTemplateBtn;

  @NonNull
  public final TextView templateDetailListMgmtEmptyText;

  @NonNull
  public final ImageView templateDetailListMgmtInactiveIcon;

  @NonNull
  public final Button templateDetailListMgmtInactiveTemplateBtn;

  @NonNull
  public final RecyclerView templateDetailListMgmtRecyclerView;

  @NonNull
  public final MoneyEditTextGeneral templateDetailListMgmtRefPrice;

  @NonNull
  public final TextInputLayout templateDetailListMgmtRefPriceTextField;

  @NonNull
  public final Button templateDetailListMgmtSaveTemplateBtn;

  @NonNull
  public final TextView templateDetailListMgmtTemplateCode;

  @NonNull
  public final TextView templateDetailListMgmtTemplateDescription;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Parameters follow the field order.
   */
  private FragmentTemplateDetailListMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView templateDetailListMgmtActiveIcon,
      @NonNull Button templateDetailListMgmtActiveTemplateBtn,
      @NonNull Button templateDetailListMgmtAddNewItem,
      @NonNull LinearLayout templateDetailListMgmtBtnLinearLayout,
      @NonNull Button templateDetailListMgmtDeleteTemplateBtn,
      @NonNull TextView templateDetailListMgmtEmptyText,
      @NonNull ImageView templateDetailListMgmtInactiveIcon,
      @NonNull Button templateDetailListMgmtInactiveTemplateBtn,
      @NonNull RecyclerView templateDetailListMgmtRecyclerView,
      @NonNull MoneyEditTextGeneral templateDetailListMgmtRefPrice,
      @NonNull TextInputLayout templateDetailListMgmtRefPriceTextField,
      @NonNull Button templateDetailListMgmtSaveTemplateBtn,
      @NonNull TextView templateDetailListMgmtTemplateCode,
      @NonNull TextView templateDetailListMgmtTemplateDescription) {
    this.rootView = rootView;
    this.templateDetailListMgmtActiveIcon = templateDetailListMgmtActiveIcon;
    this.templateDetailListMgmtActiveTemplateBtn = templateDetailListMgmtActiveTemplateBtn;
    this.templateDetailListMgmtAddNewItem = templateDetailListMgmtAddNewItem;
    this.templateDetailListMgmtBtnLinearLayout = templateDetailListMgmtBtnLinearLayout;
    this.templateDetailListMgmtDeleteTemplateBtn = templateDetailListMgmtDeleteTemplateBtn;
    this.templateDetailListMgmtEmptyText = templateDetailListMgmtEmptyText;
    this.templateDetailListMgmtInactiveIcon = templateDetailListMgmtInactiveIcon;
    this.templateDetailListMgmtInactiveTemplateBtn = templateDetailListMgmtInactiveTemplateBtn;
    this.templateDetailListMgmtRecyclerView = templateDetailListMgmtRecyclerView;
    this.templateDetailListMgmtRefPrice = templateDetailListMgmtRefPrice;
    this.templateDetailListMgmtRefPriceTextField = templateDetailListMgmtRefPriceTextField;
    this.templateDetailListMgmtSaveTemplateBtn = templateDetailListMgmtSaveTemplateBtn;
    this.templateDetailListMgmtTemplateCode = templateDetailListMgmtTemplateCode;
    this.templateDetailListMgmtTemplateDescription = templateDetailListMgmtTemplateDescription;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout, which holds because bind cast the root to that
   * type. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes are not applied until a caller adds
   * it to a parent.
   */
  @NonNull
  public static FragmentTemplateDetailListMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation. attachToParent set to true
   * requires a non-null parent, because that path reaches parent.addView and a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentTemplateDetailListMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent. With
    // true it would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_template_detail_list_mgmt, parent, false);
    // Attachment is done here, after inflation, so bind below receives the inflated root whether
    // or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. rootView must be this layout's FrameLayout root, because
   * the cast at the end throws ClassCastException otherwise, and that only happens after every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentTemplateDetailListMgmtBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. Each step assigns it before its lookup so that, after a break,
    // it still names the view that was missing.
    int id;
    // Labelled block: any break skips the return and falls through to the single throw below. The
    // label shares its name with a local string declared after the block, which Java allows
    // because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.templateDetailListMgmt_activeIcon;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but another class throws ClassCastException here rather than yielding
      // null.
      ImageView templateDetailListMgmtActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtActiveIcon == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_activeTemplateBtn;
      Button templateDetailListMgmtActiveTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtActiveTemplateBtn == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_addNewItem;
      Button templateDetailListMgmtAddNewItem = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtAddNewItem == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_btnLinearLayout;
      LinearLayout templateDetailListMgmtBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_deleteTemplateBtn;
      Button templateDetailListMgmtDeleteTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtDeleteTemplateBtn == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_emptyText;
      TextView templateDetailListMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtEmptyText == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_inactiveIcon;
      ImageView templateDetailListMgmtInactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtInactiveIcon == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_inactiveTemplateBtn;
      Button templateDetailListMgmtInactiveTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtInactiveTemplateBtn == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first is reported.
      // For example, if emptyText and recyclerView are both missing, the message names emptyText
      // and recyclerView is never searched.
      id = R.id.templateDetailListMgmt_recyclerView;
      RecyclerView templateDetailListMgmtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtRecyclerView == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_refPrice;
      MoneyEditTextGeneral templateDetailListMgmtRefPrice = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtRefPrice == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_refPriceTextField;
      TextInputLayout templateDetailListMgmtRefPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtRefPriceTextField == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_saveTemplateBtn;
      Button templateDetailListMgmtSaveTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtSaveTemplateBtn == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_templateCode;
      TextView templateDetailListMgmtTemplateCode = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtTemplateCode == null) {
        break missingId;
      }

      id = R.id.templateDetailListMgmt_templateDescription;
      TextView templateDetailListMgmtTemplateDescription = ViewBindings.findChildViewById(rootView, id);
      if (templateDetailListMgmtTemplateDescription == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentTemplateDetailListMgmtBinding((FrameLayout) rootView,
          templateDetailListMgmtActiveIcon, templateDetailListMgmtActiveTemplateBtn,
          templateDetailListMgmtAddNewItem, templateDetailListMgmtBtnLinearLayout,
          templateDetailListMgmtDeleteTemplateBtn, templateDetailListMgmtEmptyText,
          templateDetailListMgmtInactiveIcon, templateDetailListMgmtInactiveTemplateBtn,
          templateDetailListMgmtRecyclerView, templateDetailListMgmtRefPrice,
          templateDetailListMgmtRefPriceTextField, templateDetailListMgmtSaveTemplateBtn,
          templateDetailListMgmtTemplateCode, templateDetailListMgmtTemplateDescription);
    }
    // Converts the int ID left in id into its full resource name, in package:type/entry form, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here as a NullPointerException, instead of returning null, surfaces a layout
    // mismatch at bind time rather than at a later dereference of a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
