/*
 * Holds typed references to the views of the cash payment layout, so callers can reach each view
 * without repeated id lookups. Both inflate methods build the view tree from
 * R.layout.fragment_cash_pay and hand its root to bind. bind looks up every id under that root and
 * passes the results, in a fixed order, to the private constructor. getRoot then gives back the
 * root FrameLayout for the caller to place or return. A missing required view ends bind with a
 * NullPointerException, while the @Nullable views are stored as null when their ids are absent.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;

/**
 * Immutable after construction: every field is final and set once in the constructor, so one
 * instance stays tied to the one view tree it was bound from.
 */
public final class FragmentCashPayBinding implements ViewBinding {
  /**
   * The layout root, cast from the View passed to bind; it is what getRoot returns and is not
   * exposed as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The denomination-named views are typed as plain View, so any view class carrying the id is
   * accepted, whereas the typed fields below fail with a ClassCastException in bind if the view
   * found has another class.
   */
  @NonNull
  public final View cashpay100Cash;

  @NonNull
  public final View cashpay10Cash;

  @NonNull
  public final View cashpay10Sen;

  @NonNull
  public final View cashpay1Cash;

  @NonNull
  public final View cashpay20Cash;

  /**
   * May be null: bind stores whatever the lookup returns for this id without checking it, so
   * callers must test for null before use.
   */
  @Nullable
  public final MaterialButton cashpay20CashExpanded;

  @NonNull
  public final View cashpay20Sen;

  @Nullable
  public final MaterialButton cashpay20SenExpanded;

  @NonNull
  public final View cashpay50Cash;

  @Nullable
  public final MaterialButton cashpay50CashExpanded;

  @NonNull
  public final View cashpay50Sen;

  @Nullable
  public final MaterialButton cashpay50SenExpanded;

  @NonNull
  public final View cashpay5Cash;

  @NonNull
  public final View cashpay5Sen;

  @NonNull
  public final TextView cashpayAmount;

  @NonNull
  public final LinearLayout cashpayAmountPanel;

  @NonNull
  public final LinearLayout cashpayAmountRow;

  @NonNull
  public final TextView cashpayBillNo;

  @NonNull
  public final TextView cashpayChange;

  @NonNull
  public final LinearLayout cashpayChangeRow;

  @NonNull
  public final TextView cashpayDatetime;

  @NonNull
  public final MaterialButton cashpayDealbutton;

  @NonNull
  public final FrameLayout cashpayDragHandle;

  @NonNull
  public final AppCompatImageButton cashpayExactAmount;

  @NonNull
  public final TextView cashpayItemCount;

  @Nullable
  public final LinearLayout cashpayLeftPanel;

  @NonNull
  public final TextView cashpayQuantity;

  /**
   * Nullable for the same reason as cashpayLeftPanel; bind looks it up without checking.
   */
  @Nullable
  public final FrameLayout cashpayQuickDragHandle;

  @NonNull
  public final LinearLayout cashpayQuickPanel;

  /**
   * Nullable, unchecked lookup; code that touches rows of the quick panel must allow for its
   * absence.
   */
  @Nullable
  public final LinearLayout cashpayQuickRowThird;

  @NonNull
  public final FrameLayout cashpayReceiveInputFrame;

  @NonNull
  public final LinearLayout cashpayReceiveRow;

  /**
   * Typed as the app's MoneyEditText, so the view with id cashpay_recieve must be that class or a
   * subclass, or bind fails with a ClassCastException; the field keeps the id's spelling.
   */
  @NonNull
  public final MoneyEditText cashpayRecieve;

  @NonNull
  public final TextView cashpayRounding;

  @NonNull
  public final LinearLayout cashpayRoundingRow;

  /**
   * Nullable, looked up without a check, unlike cashpayDragHandle, which bind requires.
   */
  @Nullable
  public final FrameLayout cashpaySplitDragHandle;

  @NonNull
  public final TextView cashpayTitleAmount;

  @NonNull
  public final TextView cashpayTitleChange;

  @NonNull
  public final TextView cashpayTitleDate;

  @NonNull
  public final TextView cashpayTitleItemCount;

  @NonNull
  public final TextView cashpayTitleQuantity;

  @NonNull
  public final TextView cashpayTitleRecieve;

  @NonNull
  public final TextView cashpayTitleRounding;

  @NonNull
  public final TextView cashpayTitlebillNo;

  /**
   * Private so instances come only from bind. Arguments are positional and many share a type
   * (View, TextView, LinearLayout), so a swapped pair in the call from bind still compiles but
   * binds the wrong view; the order here must match that call exactly.
   */
  private FragmentCashPayBinding(@NonNull FrameLayout rootView, @NonNull View cashpay100Cash,
      @NonNull View cashpay10Cash, @NonNull View cashpay10Sen, @NonNull View cashpay1Cash,
      @NonNull View cashpay20Cash, @Nullable MaterialButton cashpay20CashExpanded,
      @NonNull View cashpay20Sen, @Nullable MaterialButton cashpay20SenExpanded,
      @NonNull View cashpay50Cash, @Nullable MaterialButton cashpay50CashExpanded,
      @NonNull View cashpay50Sen, @Nullable MaterialButton cashpay50SenExpanded,
      @NonNull View cashpay5Cash, @NonNull View cashpay5Sen, @NonNull TextView cashpayAmount,
      @NonNull LinearLayout cashpayAmountPanel, @NonNull LinearLayout cashpayAmountRow,
      @NonNull TextView cashpayBillNo, @NonNull TextView cashpayChange,
      @NonNull LinearLayout cashpayChangeRow, @NonNull TextView cashpayDatetime,
      @NonNull MaterialButton cashpayDealbutton, @NonNull FrameLayout cashpayDragHandle,
      @NonNull AppCompatImageButton cashpayExactAmount, @NonNull TextView cashpayItemCount,
      @Nullable LinearLayout cashpayLeftPanel, @NonNull TextView cashpayQuantity,
      @Nullable FrameLayout cashpayQuickDragHandle, @NonNull LinearLayout cashpayQuickPanel,
      @Nullable LinearLayout cashpayQuickRowThird, @NonNull FrameLayout cashpayReceiveInputFrame,
      @NonNull LinearLayout cashpayReceiveRow, @NonNull MoneyEditText cashpayRecieve,
      @NonNull TextView cashpayRounding, @NonNull LinearLayout cashpayRoundingRow,
      @Nullable FrameLayout cashpaySplitDragHandle, @NonNull TextView cashpayTitleAmount,
      @NonNull TextView cashpayTitleChange, @NonNull TextView cashpayTitleDate,
      @NonNull TextView cashpayTitleItemCount, @NonNull TextView cashpayTitleQuantity,
      @NonNull TextView cashpayTitleRecieve, @NonNull TextView cashpayTitleRounding,
      @NonNull TextView cashpayTitlebillNo) {
    // Plain field assignments with no null checks: the @NonNull guarantee comes from bind having
    // already rejected missing required views.
    this.rootView = rootView;
    this.cashpay100Cash = cashpay100Cash;
    this.cashpay10Cash = cashpay10Cash;
    this.cashpay10Sen = cashpay10Sen;
    this.cashpay1Cash = cashpay1Cash;
    this.cashpay20Cash = cashpay20Cash;
    this.cashpay20CashExpanded = cashpay20CashExpanded;
    this.cashpay20Sen = cashpay20Sen;
    this.cashpay20SenExpanded = cashpay20SenExpanded;
    this.cashpay50Cash = cashpay50Cash;
    this.cashpay50CashExpanded = cashpay50CashExpanded;
    this.cashpay50Sen = cashpay50Sen;
    this.cashpay50SenExpanded = cashpay50SenExpanded;
    this.cashpay5Cash = cashpay5Cash;
    this.cashpay5Sen = cashpay5Sen;
    this.cashpayAmount = cashpayAmount;
    this.cashpayAmountPanel = cashpayAmountPanel;
    this.cashpayAmountRow = cashpayAmountRow;
    this.cashpayBillNo = cashpayBillNo;
    this.cashpayChange = cashpayChange;
    this.cashpayChangeRow = cashpayChangeRow;
    this.cashpayDatetime = cashpayDatetime;
    this.cashpayDealbutton = cashpayDealbutton;
    this.cashpayDragHandle = cashpayDragHandle;
    this.cashpayExactAmount = cashpayExactAmount;
    this.cashpayItemCount = cashpayItemCount;
    this.cashpayLeftPanel = cashpayLeftPanel;
    this.cashpayQuantity = cashpayQuantity;
    this.cashpayQuickDragHandle = cashpayQuickDragHandle;
    this.cashpayQuickPanel = cashpayQuickPanel;
    this.cashpayQuickRowThird = cashpayQuickRowThird;
    this.cashpayReceiveInputFrame = cashpayReceiveInputFrame;
    this.cashpayReceiveRow = cashpayReceiveRow;
    this.cashpayRecieve = cashpayRecieve;
    this.cashpayRounding = cashpayRounding;
    this.cashpayRoundingRow = cashpayRoundingRow;
    this.cashpaySplitDragHandle = cashpaySplitDragHandle;
    this.cashpayTitleAmount = cashpayTitleAmount;
    this.cashpayTitleChange = cashpayTitleChange;
    this.cashpayTitleDate = cashpayTitleDate;
    this.cashpayTitleItemCount = cashpayTitleItemCount;
    this.cashpayTitleQuantity = cashpayTitleQuantity;
    this.cashpayTitleRecieve = cashpayTitleRecieve;
    this.cashpayTitleRounding = cashpayTitleRounding;
    this.cashpayTitlebillNo = cashpayTitlebillNo;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, which is sound because bind casts the
   * root to FrameLayout before construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated without a parent to generate its
   * layout params from; the caller must supply params when adding it.
   */
  @NonNull
  public static FragmentCashPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static FragmentCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when the parent is given, so the returned View is
    // the layout root itself rather than the parent; the parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_cash_pay, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the root has already been
      // added to parent when the exception is thrown.
      parent.addView(root);
    }
    // Shares the single lookup path with direct callers of bind, so both inflate methods enforce
    // the same required-view rule.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout and contains the required ids. The view may
   * have been inflated elsewhere, but a non-FrameLayout root causes a ClassCastException at
   * construction.
   */
  @NonNull
  public static FragmentCashPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each required lookup, because after a break it is the only record of which
    // lookup failed.
    missingId: {
      // Required views are checked in this order and the first failure wins. For example, if both
      // cashpay_10Cash and cashpay_amount were absent, the error would name cashpay_10Cash, and
      // cashpay_amount would never be looked up.
      id = R.id.cashpay_100Cash;
      View cashpay100Cash = ViewBindings.findChildViewById(rootView, id);
      if (cashpay100Cash == null) {
        break missingId;
      }

      id = R.id.cashpay_10Cash;
      View cashpay10Cash = ViewBindings.findChildViewById(rootView, id);
      if (cashpay10Cash == null) {
        break missingId;
      }

      id = R.id.cashpay_10Sen;
      View cashpay10Sen = ViewBindings.findChildViewById(rootView, id);
      if (cashpay10Sen == null) {
        break missingId;
      }

      id = R.id.cashpay_1Cash;
      View cashpay1Cash = ViewBindings.findChildViewById(rootView, id);
      if (cashpay1Cash == null) {
        break missingId;
      }

      id = R.id.cashpay_20Cash;
      View cashpay20Cash = ViewBindings.findChildViewById(rootView, id);
      if (cashpay20Cash == null) {
        break missingId;
      }

      // Optional lookups do not assign id and never break, so id still holds the last required id;
      // that value is harmless because it is only read after a break.
      MaterialButton cashpay20CashExpanded = ViewBindings.findChildViewById(rootView,
          R.id.cashpay_20CashExpanded);

      id = R.id.cashpay_20Sen;
      View cashpay20Sen = ViewBindings.findChildViewById(rootView, id);
      if (cashpay20Sen == null) {
        break missingId;
      }

      // Unchecked like the other expanded buttons; a null result is passed straight to the
      // constructor.
      MaterialButton cashpay20SenExpanded = ViewBindings.findChildViewById(rootView,
          R.id.cashpay_20SenExpanded);

      id = R.id.cashpay_50Cash;
      View cashpay50Cash = ViewBindings.findChildViewById(rootView, id);
      if (cashpay50Cash == null) {
        break missingId;
      }

      MaterialButton cashpay50CashExpanded = ViewBindings.findChildViewById(rootView,
          R.id.cashpay_50CashExpanded);

      id = R.id.cashpay_50Sen;
      View cashpay50Sen = ViewBindings.findChildViewById(rootView, id);
      if (cashpay50Sen == null) {
        break missingId;
      }

      MaterialButton cashpay50SenExpanded = ViewBindings.findChildViewById(rootView,
          R.id.cashpay_50SenExpanded);

      id = R.id.cashpay_5Cash;
      View cashpay5Cash = ViewBindings.findChildViewById(rootView, id);
      if (cashpay5Cash == null) {
        break missingId;
      }

      id = R.id.cashpay_5Sen;
      View cashpay5Sen = ViewBindings.findChildViewById(rootView, id);
      if (cashpay5Sen == null) {
        break missingId;
      }

      // From here the required views have specific types, so the checkcast the compiler inserts on
      // the generic return can fail here, before the null test.
      id = R.id.cashpay_amount;
      TextView cashpayAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayAmount == null) {
        break missingId;
      }

      id = R.id.cashpay_amountPanel;
      LinearLayout cashpayAmountPanel = ViewBindings.findChildViewById(rootView, id);
      if (cashpayAmountPanel == null) {
        break missingId;
      }

      id = R.id.cashpay_amountRow;
      LinearLayout cashpayAmountRow = ViewBindings.findChildViewById(rootView, id);
      if (cashpayAmountRow == null) {
        break missingId;
      }

      id = R.id.cashpay_billNo;
      TextView cashpayBillNo = ViewBindings.findChildViewById(rootView, id);
      if (cashpayBillNo == null) {
        break missingId;
      }

      id = R.id.cashpay_change;
      TextView cashpayChange = ViewBindings.findChildViewById(rootView, id);
      if (cashpayChange == null) {
        break missingId;
      }

      id = R.id.cashpay_changeRow;
      LinearLayout cashpayChangeRow = ViewBindings.findChildViewById(rootView, id);
      if (cashpayChangeRow == null) {
        break missingId;
      }

      id = R.id.cashpay_Datetime;
      TextView cashpayDatetime = ViewBindings.findChildViewById(rootView, id);
      if (cashpayDatetime == null) {
        break missingId;
      }

      id = R.id.cashpay_dealbutton;
      MaterialButton cashpayDealbutton = ViewBindings.findChildViewById(rootView, id);
      if (cashpayDealbutton == null) {
        break missingId;
      }

      id = R.id.cashpay_dragHandle;
      FrameLayout cashpayDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (cashpayDragHandle == null) {
        break missingId;
      }

      id = R.id.cashpay_exactAmount;
      AppCompatImageButton cashpayExactAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayExactAmount == null) {
        break missingId;
      }

      id = R.id.cashpay_itemCount;
      TextView cashpayItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayItemCount == null) {
        break missingId;
      }

      // Optional: no id assignment or null check, so binding continues whether or not the layout
      // has this panel.
      LinearLayout cashpayLeftPanel = ViewBindings.findChildViewById(rootView,
          R.id.cashpay_leftPanel);

      id = R.id.cashpay_quantity;
      TextView cashpayQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cashpayQuantity == null) {
        break missingId;
      }

      // Optional handle, stored as found.
      FrameLayout cashpayQuickDragHandle = ViewBindings.findChildViewById(rootView,
          R.id.cashpay_quickDragHandle);

      id = R.id.cashpay_quickPanel;
      LinearLayout cashpayQuickPanel = ViewBindings.findChildViewById(rootView, id);
      if (cashpayQuickPanel == null) {
        break missingId;
      }

      // Optional row, stored as found.
      LinearLayout cashpayQuickRowThird = ViewBindings.findChildViewById(rootView,
          R.id.cashpay_quickRowThird);

      id = R.id.cashpay_receiveInputFrame;
      FrameLayout cashpayReceiveInputFrame = ViewBindings.findChildViewById(rootView, id);
      if (cashpayReceiveInputFrame == null) {
        break missingId;
      }

      id = R.id.cashpay_receiveRow;
      LinearLayout cashpayReceiveRow = ViewBindings.findChildViewById(rootView, id);
      if (cashpayReceiveRow == null) {
        break missingId;
      }

      id = R.id.cashpay_recieve;
      MoneyEditText cashpayRecieve = ViewBindings.findChildViewById(rootView, id);
      if (cashpayRecieve == null) {
        break missingId;
      }

      id = R.id.cashpay_rounding;
      TextView cashpayRounding = ViewBindings.findChildViewById(rootView, id);
      if (cashpayRounding == null) {
        break missingId;
      }

      id = R.id.cashpay_roundingRow;
      LinearLayout cashpayRoundingRow = ViewBindings.findChildViewById(rootView, id);
      if (cashpayRoundingRow == null) {
        break missingId;
      }

      // Optional handle, stored as found.
      FrameLayout cashpaySplitDragHandle = ViewBindings.findChildViewById(rootView,
          R.id.cashpay_splitDragHandle);

      id = R.id.cashpay_titleAmount;
      TextView cashpayTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleAmount == null) {
        break missingId;
      }

      id = R.id.cashpay_titleChange;
      TextView cashpayTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleChange == null) {
        break missingId;
      }

      id = R.id.cashpay_titleDate;
      TextView cashpayTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleDate == null) {
        break missingId;
      }

      id = R.id.cashpay_titleItemCount;
      TextView cashpayTitleItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleItemCount == null) {
        break missingId;
      }

      id = R.id.cashpay_titleQuantity;
      TextView cashpayTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleQuantity == null) {
        break missingId;
      }

      id = R.id.cashpay_titleRecieve;
      TextView cashpayTitleRecieve = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleRecieve == null) {
        break missingId;
      }

      id = R.id.cashpay_titleRounding;
      TextView cashpayTitleRounding = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitleRounding == null) {
        break missingId;
      }

      // Last required check; passing it means all required lookups succeeded and the constructor
      // can assume they are non-null.
      id = R.id.cashpay_titlebillNo;
      TextView cashpayTitlebillNo = ViewBindings.findChildViewById(rootView, id);
      if (cashpayTitlebillNo == null) {
        break missingId;
      }

      // The rootView cast happens only here, after all lookups, so a missing view is reported
      // before a wrong root type would be.
      return new FragmentCashPayBinding((FrameLayout) rootView, cashpay100Cash, cashpay10Cash,
          cashpay10Sen, cashpay1Cash, cashpay20Cash, cashpay20CashExpanded, cashpay20Sen,
          cashpay20SenExpanded, cashpay50Cash, cashpay50CashExpanded, cashpay50Sen,
          cashpay50SenExpanded, cashpay5Cash, cashpay5Sen, cashpayAmount, cashpayAmountPanel,
          cashpayAmountRow, cashpayBillNo, cashpayChange, cashpayChangeRow, cashpayDatetime,
          cashpayDealbutton, cashpayDragHandle, cashpayExactAmount, cashpayItemCount,
          cashpayLeftPanel, cashpayQuantity, cashpayQuickDragHandle, cashpayQuickPanel,
          cashpayQuickRowThird, cashpayReceiveInputFrame, cashpayReceiveRow, cashpayRecieve,
          cashpayRounding, cashpayRoundingRow, cashpaySplitDragHandle, cashpayTitleAmount,
          cashpayTitleChange, cashpayTitleDate, cashpayTitleItemCount, cashpayTitleQuantity,
          cashpayTitleRecieve, cashpayTitleRounding, cashpayTitlebillNo);
    }
    // Only reached through a break, so id is one of the R.id values above. getResourceName turns
    // it into the package:type/entry form, for example a name ending in id/cashpay_amount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding whose
    // @NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
