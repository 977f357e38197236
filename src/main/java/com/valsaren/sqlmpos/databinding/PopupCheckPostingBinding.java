/*
 * Wraps the check-posting popup's inflated layout in one object that holds a typed, non-null
 * reference to each named view, so callers read fields instead of searching the tree. Both inflate
 * overloads inflate the layout and hand its root to bind. bind can also be called directly on a
 * hierarchy inflated elsewhere. It looks every required view up in a fixed order and passes them
 * to the private constructor. Any view missing from the layout stops construction with an
 * exception naming its id, so a built instance never holds a null view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;

/**
 * Instances do not change: every field is final and set once by the constructor, and the only way
 * to get one is through bind, called directly or via inflate.
 */
public final class PopupCheckPostingBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot; bind passes the same
   * object in as checkPostingPopupRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout checkPostingActionBar;

  @NonNull
  public final MaterialButton checkPostingCancelButton;

  @NonNull
  public final LinearLayout checkPostingContentArea;

  @NonNull
  public final TextView checkPostingLocalBillCount;

  @NonNull
  public final LinearLayout checkPostingLocalPanel;

  @NonNull
  public final TextView checkPostingLocalSettlementCount;

  @NonNull
  public final LinearLayout checkPostingPopupCard;

  @NonNull
  public final LinearLayout checkPostingPopupCenter;

  @NonNull
  public final NestedScrollView checkPostingPopupOuterScroll;

  /**
   * The popup's outer frame, which bind never looks up by id; it casts the root view itself, so
   * this field and getRoot return one object.
   */
  @NonNull
  public final FrameLayout checkPostingPopupRoot;

  @NonNull
  public final TextView checkPostingPopupTitle;

  @NonNull
  public final MaterialButton checkPostingPostButton;

  @NonNull
  public final TextView checkPostingServerError;

  @NonNull
  public final LinearLayout checkPostingServerLoadingRow;

  @NonNull
  public final LinearLayout checkPostingServerPanel;

  @NonNull
  public final TextView checkPostingServerResult;

  @NonNull
  public final TextView checkPostingServerResultNote;

  @NonNull
  public final TextView checkPostingServerSectionTitle;

  @NonNull
  public final MaterialButton checkPostingTestConnectionButton;

  @NonNull
  public final MaterialButton checkPostingViewFullStatusButton;

  /**
   * Private so that only bind can create an instance, after it has checked that each view argument
   * was found; the arguments arrive in the same order as the fields they fill.
   */
  private PopupCheckPostingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout checkPostingActionBar, @NonNull MaterialButton checkPostingCancelButton,
      @NonNull LinearLayout checkPostingContentArea, @NonNull TextView checkPostingLocalBillCount,
      @NonNull LinearLayout checkPostingLocalPanel,
      @NonNull TextView checkPostingLocalSettlementCount,
      @NonNull LinearLayout checkPostingPopupCard, @NonNull LinearLayout checkPostingPopupCenter,
      @NonNull NestedScrollView checkPostingPopupOuterScroll,
      @NonNull FrameLayout checkPostingPopupRoot, @NonNull TextView checkPostingPopupTitle,
      @NonNull MaterialButton checkPostingPostButton, @NonNull TextView checkPostingServerError,
      @NonNull LinearLayout checkPostingServerLoadingRow,
      @NonNull LinearLayout checkPostingServerPanel, @NonNull TextView checkPostingServerResult,
      @NonNull TextView checkPostingServerResultNote,
      @NonNull TextView checkPostingServerSectionTitle,
      @NonNull MaterialButton checkPostingTestConnectionButton,
      @NonNull MaterialButton checkPostingViewFullStatusButton) {
    this.rootView = rootView;
    this.checkPostingActionBar = checkPostingActionBar;
    this.checkPostingCancelButton = checkPostingCancelButton;
    this.checkPostingContentArea = checkPostingContentArea;
    this.checkPostingLocalBillCount = checkPostingLocalBillCount;
    this.checkPostingLocalPanel = checkPostingLocalPanel;
    this.checkPostingLocalSettlementCount = checkPostingLocalSettlementCount;
    this.checkPostingPopupCard = checkPostingPopupCard;
    this.checkPostingPopupCenter = checkPostingPopupCenter;
    this.checkPostingPopupOuterScroll = checkPostingPopupOuterScroll;
    this.checkPostingPopupRoot = checkPostingPopupRoot;
    this.checkPostingPopupTitle = checkPostingPopupTitle;
    this.checkPostingPostButton = checkPostingPostButton;
    this.checkPostingServerError = checkPostingServerError;
    this.checkPostingServerLoadingRow = checkPostingServerLoadingRow;
    this.checkPostingServerPanel = checkPostingServerPanel;
    this.checkPostingServerResult = checkPostingServerResult;
    this.checkPostingServerResultNote = checkPostingServerResultNote;
    this.checkPostingServerSectionTitle = checkPostingServerSectionTitle;
    this.checkPostingTestConnectionButton = checkPostingTestConnectionButton;
    this.checkPostingViewFullStatusButton = checkPostingViewFullStatusButton;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout, which holds because bind only builds an instance
   * after casting the root to that type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout
   * parameters from and nothing is attached; the caller must place the returned root itself.
   */
  @NonNull
  public static PopupCheckPostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the popup root rather than parent, while still
   * using parent to build the root's layout parameters; attachment is then done here by addView.
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PopupCheckPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_check_posting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks an already inflated hierarchy: each required id is looked up in turn, and the first one
   * not found ends the search. The root must be a FrameLayout because it is cast twice below; a
   * root of another type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static PopupCheckPostingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The block only ends normally through its return statement, so reaching the code after it
    // always means a lookup came back null.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds the id that was just
      // not found.
      id = R.id.checkPosting_actionBar;
      LinearLayout checkPostingActionBar = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingActionBar == null) {
        break missingId;
      }

      id = R.id.checkPosting_cancelButton;
      MaterialButton checkPostingCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingCancelButton == null) {
        break missingId;
      }

      id = R.id.checkPosting_contentArea;
      LinearLayout checkPostingContentArea = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingContentArea == null) {
        break missingId;
      }

      id = R.id.checkPosting_localBillCount;
      TextView checkPostingLocalBillCount = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingLocalBillCount == null) {
        break missingId;
      }

      id = R.id.checkPosting_localPanel;
      LinearLayout checkPostingLocalPanel = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingLocalPanel == null) {
        break missingId;
      }

      id = R.id.checkPosting_localSettlementCount;
      TextView checkPostingLocalSettlementCount = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingLocalSettlementCount == null) {
        break missingId;
      }

      id = R.id.checkPosting_popupCard;
      LinearLayout checkPostingPopupCard = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingPopupCard == null) {
        break missingId;
      }

      id = R.id.checkPosting_popupCenter;
      LinearLayout checkPostingPopupCenter = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingPopupCenter == null) {
        break missingId;
      }

      id = R.id.checkPosting_popupOuterScroll;
      NestedScrollView checkPostingPopupOuterScroll = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingPopupOuterScroll == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated and no null check follows; a root that is not
      // a FrameLayout throws ClassCastException at this cast.
      FrameLayout checkPostingPopupRoot = (FrameLayout) rootView;

      id = R.id.checkPosting_popupTitle;
      TextView checkPostingPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingPopupTitle == null) {
        break missingId;
      }

      id = R.id.checkPosting_postButton;
      MaterialButton checkPostingPostButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingPostButton == null) {
        break missingId;
      }

      // Example: if the layout lacked this view, the eleven lookups before it succeed and this one
      // returns null. id still holds R.id.checkPosting_serverError at the break, and the message
      // ends with a name of the form package:id/checkPosting_serverError.
      id = R.id.checkPosting_serverError;
      TextView checkPostingServerError = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerError == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverLoadingRow;
      LinearLayout checkPostingServerLoadingRow = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerLoadingRow == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverPanel;
      LinearLayout checkPostingServerPanel = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerPanel == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverResult;
      TextView checkPostingServerResult = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerResult == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverResultNote;
      TextView checkPostingServerResultNote = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerResultNote == null) {
        break missingId;
      }

      id = R.id.checkPosting_serverSectionTitle;
      TextView checkPostingServerSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingServerSectionTitle == null) {
        break missingId;
      }

      id = R.id.checkPosting_testConnectionButton;
      MaterialButton checkPostingTestConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingTestConnectionButton == null) {
        break missingId;
      }

      // This is the last of the nineteen lookups, and control reaches the constructor call only
      // when it succeeds.
      id = R.id.checkPosting_viewFullStatusButton;
      MaterialButton checkPostingViewFullStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPostingViewFullStatusButton == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView and once for
      // checkPostingPopupRoot, so both fields refer to the same FrameLayout.
      return new PopupCheckPostingBinding((FrameLayout) rootView, checkPostingActionBar,
          checkPostingCancelButton, checkPostingContentArea, checkPostingLocalBillCount,
          checkPostingLocalPanel, checkPostingLocalSettlementCount, checkPostingPopupCard,
          checkPostingPopupCenter, checkPostingPopupOuterScroll, checkPostingPopupRoot,
          checkPostingPopupTitle, checkPostingPostButton, checkPostingServerError,
          checkPostingServerLoadingRow, checkPostingServerPanel, checkPostingServerResult,
          checkPostingServerResultNote, checkPostingServerSectionTitle,
          checkPostingTestConnectionButton, checkPostingViewFullStatusButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
