/*
 * Gives typed access to the views of the user detail layout, so screen code can reach the login
 * and password fields, the permission switches, the discount field and the buttons without looking
 * them up itself. An instance is obtained only through inflate or bind. inflate builds the tree
 * from R.layout.fragment_user_detail_mgmt and passes it to bind. bind looks up each id in a fixed
 * order, then either calls the private constructor or throws naming the first id it could not
 * find. All references are final, so they stay fixed after construction.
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

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;

/**
 * Implements ViewBinding so generic callers can reach the tree through getRoot; every public field
 * is final and set once, so an instance always points at the same view objects it was bound to.
 */
public final class FragmentUserDetailMgmtBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to FrameLayout before storing it here,
   * so a root of any other class fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Buttons found under the userDetailMgmt ids; they are non-null because bind refuses to build
   * the object when any lookup returns null.
   */
  @NonNull
  public final Button userDetailMgmtCancelBtn;

  @NonNull
  public final Button userDetailMgmtCreateBtn;

  /**
   * The two LinearLayouts are kept as separate fields from the buttons, so callers can act on each
   * layout as a whole while still holding the buttons themselves.
   */
  @NonNull
  public final LinearLayout userDetailMgmtCreateBtnLayout;

  @NonNull
  public final Button userDetailMgmtDeleteBtn;

  @NonNull
  public final LinearLayout userDetailMgmtEditBtnLayout;

  /**
   * Login id and password each come as a TextInputEditText and its surrounding TextInputLayout,
   * held separately so text can be read from the former while the latter stays reachable on its
   * own.
   */
  @NonNull
  public final TextInputEditText userDetailMgmtLoginIdEditText;

  @NonNull
  public final TextInputLayout userDetailMgmtLoginIdTextField;

  @NonNull
  public final TextInputEditText userDetailMgmtPasswordEditText;

  @NonNull
  public final TextInputLayout userDetailMgmtPasswordTextField;

  @NonNull
  public final Button userDetailMgmtSaveBtn;

  /**
   * Permission toggles are LabeledSwitch views from the com.github.angads25.toggle library rather
   * than platform switches, so their state API is that library's, not CompoundButton's.
   */
  @NonNull
  public final LabeledSwitch userMgmtCanCloseCounterSwitch;

  @NonNull
  public final LabeledSwitch userMgmtCanSettingSwitch;

  @NonNull
  public final LabeledSwitch userMgmtCanVoidSwitch;

  @NonNull
  public final LabeledSwitch userMgmtDiscMinPriceSwitch;

  @NonNull
  public final LabeledSwitch userMgmtIsCashierSwitch;

  @NonNull
  public final LabeledSwitch userMgmtIsPromoterSwitch;

  /**
   * MoneyEditText is the project's own input component; it is paired with the TextInputLayout on
   * the next field in the same way as the login and password fields.
   */
  @NonNull
  public final MoneyEditText userMgmtMaxDiscPercEditText;

  @NonNull
  public final TextInputLayout userMgmtMaxDiscPercEditTextField;

  @NonNull
  public final LabeledSwitch userMgmtSetCostSwitch;

  @NonNull
  public final LabeledSwitch userMgmtSetPriceSwitch;

  @NonNull
  public final LabeledSwitch userMgmtSetProductSwitch;

  /**
   * Title TextViews for the permission rows; they are bound separately from the switches, so text
   * can be changed without touching the switch state.
   */
  @NonNull
  public final TextView userMgmtTitleCanCloseCounter;

  @NonNull
  public final TextView userMgmtTitleCanSetting;

  @NonNull
  public final TextView userMgmtTitleCanVoid;

  @NonNull
  public final TextView userMgmtTitleDiscMinPrice;

  @NonNull
  public final TextView userMgmtTitleIsCashier;

  @NonNull
  public final TextView userMgmtTitleIsPromoter;

  @NonNull
  public final TextView userMgmtTitleSetCost;

  @NonNull
  public final TextView userMgmtTitleSetPrice;

  @NonNull
  public final TextView userMgmtTitleSetProduct;

  @NonNull
  public final TextView userMgmtTitleViewCost;

  /**
   * Declared last because bind looks up userMgmt_ViewCostSwitch last; if it is the only view
   * missing, every earlier lookup has already succeeded before the error is raised.
   */
  @NonNull
  public final LabeledSwitch userMgmtViewCostSwitch;

  /**
   * Private, so the only way to build an instance is bind, which passes a non-null reference for
   * each of the thirty-three views plus the root.
   */
  private FragmentUserDetailMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button userDetailMgmtCancelBtn, @NonNull Button userDetailMgmtCreateBtn,
      @NonNull LinearLayout userDetailMgmtCreateBtnLayout, @NonNull Button userDetailMgmtDeleteBtn,
      @NonNull LinearLayout userDetailMgmtEditBtnLayout,
      @NonNull TextInputEditText userDetailMgmtLoginIdEditText,
      @NonNull TextInputLayout userDetailMgmtLoginIdTextField,
      @NonNull TextInputEditText userDetailMgmtPasswordEditText,
      @NonNull TextInputLayout userDetailMgmtPasswordTextField,
      @NonNull Button userDetailMgmtSaveBtn,
      @NonNull LabeledSwitch userMgmtCanCloseCounterSwitch,
      @NonNull LabeledSwitch userMgmtCanSettingSwitch,
      @NonNull LabeledSwitch userMgmtCanVoidSwitch,
      @NonNull LabeledSwitch userMgmtDiscMinPriceSwitch,
      @NonNull LabeledSwitch userMgmtIsCashierSwitch,
      @NonNull LabeledSwitch userMgmtIsPromoterSwitch,
      @NonNull MoneyEditText userMgmtMaxDiscPercEditText,
      @NonNull TextInputLayout userMgmtMaxDiscPercEditTextField,
      @NonNull LabeledSwitch userMgmtSetCostSwitch,
      @NonNull LabeledSwitch userMgmtSetPriceSwitch,
      @NonNull LabeledSwitch userMgmtSetProductSwitch,
      @NonNull TextView userMgmtTitleCanCloseCounter, @NonNull TextView userMgmtTitleCanSetting,
      @NonNull TextView userMgmtTitleCanVoid, @NonNull TextView userMgmtTitleDiscMinPrice,
      @NonNull TextView userMgmtTitleIsCashier, @NonNull TextView userMgmtTitleIsPromoter,
      @NonNull TextView userMgmtTitleSetCost, @NonNull TextView userMgmtTitleSetPrice,
      @NonNull TextView userMgmtTitleSetProduct, @NonNull TextView userMgmtTitleViewCost,
      @NonNull LabeledSwitch userMgmtViewCostSwitch) {
    // Plain field assignment; no view is copied or changed here, so the binding shares the very
    // objects held in the inflated tree.
    this.rootView = rootView;
    this.userDetailMgmtCancelBtn = userDetailMgmtCancelBtn;
    this.userDetailMgmtCreateBtn = userDetailMgmtCreateBtn;
    this.userDetailMgmtCreateBtnLayout = userDetailMgmtCreateBtnLayout;
    this.userDetailMgmtDeleteBtn = userDetailMgmtDeleteBtn;
    this.userDetailMgmtEditBtnLayout = userDetailMgmtEditBtnLayout;
    this.userDetailMgmtLoginIdEditText = userDetailMgmtLoginIdEditText;
    this.userDetailMgmtLoginIdTextField = userDetailMgmtLoginIdTextField;
    this.userDetailMgmtPasswordEditText = userDetailMgmtPasswordEditText;
    this.userDetailMgmtPasswordTextField = userDetailMgmtPasswordTextField;
    this.userDetailMgmtSaveBtn = userDetailMgmtSaveBtn;
    this.userMgmtCanCloseCounterSwitch = userMgmtCanCloseCounterSwitch;
    this.userMgmtCanSettingSwitch = userMgmtCanSettingSwitch;
    this.userMgmtCanVoidSwitch = userMgmtCanVoidSwitch;
    this.userMgmtDiscMinPriceSwitch = userMgmtDiscMinPriceSwitch;
    this.userMgmtIsCashierSwitch = userMgmtIsCashierSwitch;
    this.userMgmtIsPromoterSwitch = userMgmtIsPromoterSwitch;
    this.userMgmtMaxDiscPercEditText = userMgmtMaxDiscPercEditText;
    this.userMgmtMaxDiscPercEditTextField = userMgmtMaxDiscPercEditTextField;
    this.userMgmtSetCostSwitch = userMgmtSetCostSwitch;
    this.userMgmtSetPriceSwitch = userMgmtSetPriceSwitch;
    this.userMgmtSetProductSwitch = userMgmtSetProductSwitch;
    this.userMgmtTitleCanCloseCounter = userMgmtTitleCanCloseCounter;
    this.userMgmtTitleCanSetting = userMgmtTitleCanSetting;
    this.userMgmtTitleCanVoid = userMgmtTitleCanVoid;
    this.userMgmtTitleDiscMinPrice = userMgmtTitleDiscMinPrice;
    this.userMgmtTitleIsCashier = userMgmtTitleIsCashier;
    this.userMgmtTitleIsPromoter = userMgmtTitleIsPromoter;
    this.userMgmtTitleSetCost = userMgmtTitleSetCost;
    this.userMgmtTitleSetPrice = userMgmtTitleSetPrice;
    this.userMgmtTitleSetProduct = userMgmtTitleSetProduct;
    this.userMgmtTitleViewCost = userMgmtTitleViewCost;
    this.userMgmtViewCostSwitch = userMgmtViewCostSwitch;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, which works because bind has
   * already cast the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent; because the parent is null, the layout params
   * on the layout's root element are not turned into real LayoutParams until the caller attaches
   * the view.
   */
  @NonNull
  public static FragmentUserDetailMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentUserDetailMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build LayoutParams that match the parent's
    // type without adding the view; the add, when wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_user_detail_mgmt, parent, false);
    if (attachToParent) {
      // Adding here instead of letting inflate attach means root is always the layout's own top
      // view, which bind requires.
      parent.addView(root);
    }
    // Delegating to bind means inflated and pre-existing trees go through the same id checks and
    // the same failure message.
    return bind(root);
  }

  /**
   * Takes a tree that already exists, such as a fragment's view, and fails fast if any required id
   * is absent rather than leaving a null field.
   */
  @NonNull
  public static FragmentUserDetailMgmtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Each break jumps past the constructor call to the error code below, and id still holds the
    // last id tried, which is the missing one.
    missingId: {
      id = R.id.userDetailMgmt_cancelBtn;
      // ViewBindings.findChildViewById searches the views beneath rootView, and the result is
      // assigned to the declared type without a check, so a view of another class under this id
      // fails with ClassCastException, not with the null branch.
      Button userDetailMgmtCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtCancelBtn == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_createBtn;
      Button userDetailMgmtCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtCreateBtn == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_createBtnLayout;
      LinearLayout userDetailMgmtCreateBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtCreateBtnLayout == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_deleteBtn;
      Button userDetailMgmtDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtDeleteBtn == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_editBtnLayout;
      LinearLayout userDetailMgmtEditBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtEditBtnLayout == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_loginIdEditText;
      TextInputEditText userDetailMgmtLoginIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtLoginIdEditText == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_loginIdTextField;
      TextInputLayout userDetailMgmtLoginIdTextField = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtLoginIdTextField == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_passwordEditText;
      TextInputEditText userDetailMgmtPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtPasswordEditText == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_passwordTextField;
      TextInputLayout userDetailMgmtPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtPasswordTextField == null) {
        break missingId;
      }

      id = R.id.userDetailMgmt_saveBtn;
      Button userDetailMgmtSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (userDetailMgmtSaveBtn == null) {
        break missingId;
      }

      // Switch lookups begin here. The order is only the order of the ids in this method, so when
      // several views are missing only the earliest is reported; for example, if both
      // userMgmt_CanVoidSwitch and userMgmt_SetCostSwitch are absent, the message names
      // CanVoidSwitch.
      id = R.id.userMgmt_CanCloseCounterSwitch;
      LabeledSwitch userMgmtCanCloseCounterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtCanCloseCounterSwitch == null) {
        break missingId;
      }

      id = R.id.userMgmt_CanSettingSwitch;
      LabeledSwitch userMgmtCanSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtCanSettingSwitch == null) {
        break missingId;
      }

      id = R.id.userMgmt_CanVoidSwitch;
      LabeledSwitch userMgmtCanVoidSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtCanVoidSwitch == null) {
        break missingId;
      }

      id = R.id.userMgmt_DiscMinPriceSwitch;
      LabeledSwitch userMgmtDiscMinPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtDiscMinPriceSwitch == null) {
        break missingId;
      }

      id = R.id.userMgmt_IsCashierSwitch;
      LabeledSwitch userMgmtIsCashierSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtIsCashierSwitch == null) {
        break missingId;
      }

      id = R.id.userMgmt_IsPromoterSwitch;
      LabeledSwitch userMgmtIsPromoterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtIsPromoterSwitch == null) {
        break missingId;
      }

      // The discount input and its TextInputLayout are looked up one after the other, so a layout
      // that drops only the wrapper reports userMgmt_MaxDiscPercEditTextField.
      id = R.id.userMgmt_MaxDiscPercEditText;
      MoneyEditText userMgmtMaxDiscPercEditText = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtMaxDiscPercEditText == null) {
        break missingId;
      }

      id = R.id.userMgmt_MaxDiscPercEditTextField;
      TextInputLayout userMgmtMaxDiscPercEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtMaxDiscPercEditTextField == null) {
        break missingId;
      }

      id = R.id.userMgmt_SetCostSwitch;
      LabeledSwitch userMgmtSetCostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtSetCostSwitch == null) {
        break missingId;
      }

      id = R.id.userMgmt_SetPriceSwitch;
      LabeledSwitch userMgmtSetPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtSetPriceSwitch == null) {
        break missingId;
      }

      id = R.id.userMgmt_SetProductSwitch;
      LabeledSwitch userMgmtSetProductSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtSetProductSwitch == null) {
        break missingId;
      }

      // From here on the checks cover the title TextViews; a title removed from the layout makes
      // bind fail even though the matching switch is still present.
      id = R.id.userMgmt_TitleCanCloseCounter;
      TextView userMgmtTitleCanCloseCounter = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleCanCloseCounter == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleCanSetting;
      TextView userMgmtTitleCanSetting = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleCanSetting == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleCanVoid;
      TextView userMgmtTitleCanVoid = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleCanVoid == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleDiscMinPrice;
      TextView userMgmtTitleDiscMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleDiscMinPrice == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleIsCashier;
      TextView userMgmtTitleIsCashier = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleIsCashier == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleIsPromoter;
      TextView userMgmtTitleIsPromoter = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleIsPromoter == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleSetCost;
      TextView userMgmtTitleSetCost = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleSetCost == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleSetPrice;
      TextView userMgmtTitleSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleSetPrice == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleSetProduct;
      TextView userMgmtTitleSetProduct = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleSetProduct == null) {
        break missingId;
      }

      id = R.id.userMgmt_TitleViewCost;
      TextView userMgmtTitleViewCost = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtTitleViewCost == null) {
        break missingId;
      }

      id = R.id.userMgmt_ViewCostSwitch;
      LabeledSwitch userMgmtViewCostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userMgmtViewCostSwitch == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null, so every constructor
      // argument satisfies its @NonNull mark.
      return new FragmentUserDetailMgmtBinding((FrameLayout) rootView, userDetailMgmtCancelBtn,
          userDetailMgmtCreateBtn, userDetailMgmtCreateBtnLayout, userDetailMgmtDeleteBtn,
          userDetailMgmtEditBtnLayout, userDetailMgmtLoginIdEditText, userDetailMgmtLoginIdTextField,
          userDetailMgmtPasswordEditText, userDetailMgmtPasswordTextField, userDetailMgmtSaveBtn,
          userMgmtCanCloseCounterSwitch, userMgmtCanSettingSwitch, userMgmtCanVoidSwitch,
          userMgmtDiscMinPriceSwitch, userMgmtIsCashierSwitch, userMgmtIsPromoterSwitch,
          userMgmtMaxDiscPercEditText, userMgmtMaxDiscPercEditTextField, userMgmtSetCostSwitch,
          userMgmtSetPriceSwitch, userMgmtSetProductSwitch, userMgmtTitleCanCloseCounter,
          userMgmtTitleCanSetting, userMgmtTitleCanVoid, userMgmtTitleDiscMinPrice,
          userMgmtTitleIsCashier, userMgmtTitleIsPromoter, userMgmtTitleSetCost,
          userMgmtTitleSetPrice, userMgmtTitleSetProduct, userMgmtTitleViewCost,
          userMgmtViewCostSwitch);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, for example
    // ending in id/userDetailMgmt_saveBtn when the save button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only other exception types will not
    // catch a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
