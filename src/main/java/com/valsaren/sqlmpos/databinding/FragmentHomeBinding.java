/*
 * Binds the fragment_home layout to twenty-five typed view references held under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and then calls bind,
 * which looks up each child by id in a fixed order and passes all of them to the private
 * constructor at once, so a FragmentHomeBinding exists only when every listed view was found. No
 * static state is kept; each call yields a new object whose final fields point into the tree it
 * was given, and getRoot returns that tree's root for the caller to place on screen.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field typed as AppCompatButton; the five other buttons are plain Button, so the view
   * under home_cashierNowBtn must be an AppCompatButton or a subclass of it.
   */
  @NonNull
  public final AppCompatButton homeCashierNowBtn;

  @NonNull
  public final Button homeCheckNotSubmittedEInvoiceButton;

  @NonNull
  public final Button homeCheckPostingButton;

  @NonNull
  public final Button homeCloseCounter;

  @NonNull
  public final TextView homeCounterClosedCashier;

  @NonNull
  public final TextView homeCounterClosedDatetime;

  @NonNull
  public final TextView homeCounterClosedStatus;

  @NonNull
  public final TextView homeCounterDate;

  @NonNull
  public final TextView homeCounterDuration;

  @NonNull
  public final TextView homeCounterOpenCashier;

  @NonNull
  public final TextView homeCounterOpenDatetime;

  @NonNull
  public final TextView homeCounterOpenStatus;

  @NonNull
  public final CardView homeCounterStatusCard;

  @NonNull
  public final TextView homeCounterTitleClosedDatetime;

  @NonNull
  public final TextView homeCounterTitleDuration;

  @NonNull
  public final TextView homeCounterTitleOpenDatetime;

  /**
   * TextClock and, below, DigitalClock update their own text from the system clock, so text set on
   * them by other code is replaced on the next tick.
   */
  @NonNull
  public final TextClock homeDateTime;

  @NonNull
  public final Button homeOpenCounter;

  @NonNull
  public final AVLoadingIndicatorView homeOpencounterAvi;

  @NonNull
  public final DigitalClock homeSimpleDigitalClock;

  @NonNull
  public final Button homeSyncAllButton;

  @NonNull
  public final TextView homeWeatherDesc;

  @NonNull
  public final TextView homeWeatherLocation;

  @NonNull
  public final LinearLayout homeWeatherPanel;

  @NonNull
  public final TextView homeWeatherTemp;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them as given without checks of its own.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton homeCashierNowBtn,
      @NonNull Button homeCheckNotSubmittedEInvoiceButton, @NonNull Button homeCheckPostingButton,
      @NonNull Button homeCloseCounter, @NonNull TextView homeCounterClosedCashier,
      @NonNull TextView homeCounterClosedDatetime, @NonNull TextView homeCounterClosedStatus,
      @NonNull TextView homeCounterDate, @NonNull TextView homeCounterDuration,
      @NonNull TextView homeCounterOpenCashier, @NonNull TextView homeCounterOpenDatetime,
      @NonNull TextView homeCounterOpenStatus, @NonNull CardView homeCounterStatusCard,
      @NonNull TextView homeCounterTitleClosedDatetime,
      @NonNull TextView homeCounterTitleDuration,
      @NonNull TextView homeCounterTitleOpenDatetime, @NonNull TextClock homeDateTime,
      @NonNull Button homeOpenCounter, @NonNull AVLoadingIndicatorView homeOpencounterAvi,
      @NonNull DigitalClock homeSimpleDigitalClock, @NonNull Button homeSyncAllButton,
      @NonNull TextView homeWeatherDesc, @NonNull TextView homeWeatherLocation,
      @NonNull LinearLayout homeWeatherPanel, @NonNull TextView homeWeatherTemp) {
    this.rootView = rootView;
    this.homeCashierNowBtn = homeCashierNowBtn;
    this.homeCheckNotSubmittedEInvoiceButton = homeCheckNotSubmittedEInvoiceButton;
    this.homeCheckPostingButton = homeCheckPostingButton;
    this.homeCloseCounter = homeCloseCounter;
    this.homeCounterClosedCashier = homeCounterClosedCashier;
    this.homeCounterClosedDatetime = homeCounterClosedDatetime;
    this.homeCounterClosedStatus = homeCounterClosedStatus;
    this.homeCounterDate = homeCounterDate;
    this.homeCounterDuration = homeCounterDuration;
    this.homeCounterOpenCashier = homeCounterOpenCashier;
    this.homeCounterOpenDatetime = homeCounterOpenDatetime;
    this.homeCounterOpenStatus = homeCounterOpenStatus;
    this.homeCounterStatusCard = homeCounterStatusCard;
    this.homeCounterTitleClosedDatetime = homeCounterTitleClosedDatetime;
    this.homeCounterTitleDuration = homeCounterTitleDuration;
    this.homeCounterTitleOpenDatetime = homeCounterTitleOpenDatetime;
    this.homeDateTime = homeDateTime;
    this.homeOpenCounter = homeOpenCounter;
    this.homeOpencounterAvi = homeOpencounterAvi;
    this.homeSimpleDigitalClock = homeSimpleDigitalClock;
    this.homeSyncAllButton = homeSyncAllButton;
    this.homeWeatherDesc = homeWeatherDesc;
    this.homeWeatherLocation = homeWeatherLocation;
    this.homeWeatherPanel = homeWeatherPanel;
    this.homeWeatherTemp = homeWeatherTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Added here rather than through the inflater's attach flag because that flag would make
      // inflate return the parent, while bind needs the layout's own root to cast to
      // ConstraintLayout. A true flag with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that contains all twenty-five ids, not
   * only one produced by inflate above.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // The code after this block runs only when a break leaves it, since the success path returns
    // inside; at that point id still holds the id whose lookup came back null.
    missingId: {
      id = R.id.home_cashierNowBtn;
      // The found view is cast to the declared type at this assignment, so a view with this id but
      // an unrelated type throws ClassCastException instead of breaking out to the missing-view
      // error.
      AppCompatButton homeCashierNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeCashierNowBtn == null) {
        break missingId;
      }

      id = R.id.home_checkNotSubmittedEInvoice_button;
      Button homeCheckNotSubmittedEInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCheckNotSubmittedEInvoiceButton == null) {
        break missingId;
      }

      id = R.id.home_checkPosting_button;
      Button homeCheckPostingButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCheckPostingButton == null) {
        break missingId;
      }

      id = R.id.home_closeCounter;
      Button homeCloseCounter = ViewBindings.findChildViewById(rootView, id);
      if (homeCloseCounter == null) {
        break missingId;
      }

      id = R.id.home_counterClosedCashier;
      TextView homeCounterClosedCashier = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterClosedCashier == null) {
        break missingId;
      }

      id = R.id.home_counterClosedDatetime;
      TextView homeCounterClosedDatetime = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterClosedDatetime == null) {
        break missingId;
      }

      id = R.id.home_counterClosedStatus;
      TextView homeCounterClosedStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterClosedStatus == null) {
        break missingId;
      }

      id = R.id.home_counterDate;
      TextView homeCounterDate = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterDate == null) {
        break missingId;
      }

      id = R.id.home_counterDuration;
      TextView homeCounterDuration = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterDuration == null) {
        break missingId;
      }

      id = R.id.home_counterOpenCashier;
      TextView homeCounterOpenCashier = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterOpenCashier == null) {
        break missingId;
      }

      id = R.id.home_counterOpenDatetime;
      TextView homeCounterOpenDatetime = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterOpenDatetime == null) {
        break missingId;
      }

      id = R.id.home_counterOpenStatus;
      TextView homeCounterOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterOpenStatus == null) {
        break missingId;
      }

      id = R.id.home_counterStatusCard;
      CardView homeCounterStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterStatusCard == null) {
        break missingId;
      }

      id = R.id.home_counterTitleClosedDatetime;
      TextView homeCounterTitleClosedDatetime = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterTitleClosedDatetime == null) {
        break missingId;
      }

      id = R.id.home_counterTitleDuration;
      TextView homeCounterTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterTitleDuration == null) {
        break missingId;
      }

      id = R.id.home_counterTitleOpenDatetime;
      TextView homeCounterTitleOpenDatetime = ViewBindings.findChildViewById(rootView, id);
      if (homeCounterTitleOpenDatetime == null) {
        break missingId;
      }

      id = R.id.home_date_time;
      TextClock homeDateTime = ViewBindings.findChildViewById(rootView, id);
      if (homeDateTime == null) {
        break missingId;
      }

      id = R.id.home_openCounter;
      Button homeOpenCounter = ViewBindings.findChildViewById(rootView, id);
      if (homeOpenCounter == null) {
        break missingId;
      }

      id = R.id.home_opencounter_avi;
      AVLoadingIndicatorView homeOpencounterAvi = ViewBindings.findChildViewById(rootView, id);
      if (homeOpencounterAvi == null) {
        break missingId;
      }

      id = R.id.home_simpleDigitalClock;
      DigitalClock homeSimpleDigitalClock = ViewBindings.findChildViewById(rootView, id);
      if (homeSimpleDigitalClock == null) {
        break missingId;
      }

      id = R.id.home_syncAll_button;
      Button homeSyncAllButton = ViewBindings.findChildViewById(rootView, id);
      if (homeSyncAllButton == null) {
        break missingId;
      }

      id = R.id.home_weatherDesc;
      TextView homeWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherDesc == null) {
        break missingId;
      }

      id = R.id.home_weatherLocation;
      TextView homeWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherLocation == null) {
        break missingId;
      }

      id = R.id.home_weatherPanel;
      LinearLayout homeWeatherPanel = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherPanel == null) {
        break missingId;
      }

      // Last of the twenty-five lookups; if the first twenty-four succeed and this one fails, the
      // error names home_weatherTemp.
      id = R.id.home_weatherTemp;
      TextView homeWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherTemp == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast to ConstraintLayout still throws
      // ClassCastException if the root is of another type, even though all children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeCashierNowBtn,
          homeCheckNotSubmittedEInvoiceButton, homeCheckPostingButton, homeCloseCounter,
          homeCounterClosedCashier, homeCounterClosedDatetime, homeCounterClosedStatus,
          homeCounterDate, homeCounterDuration, homeCounterOpenCashier, homeCounterOpenDatetime,
          homeCounterOpenStatus, homeCounterStatusCard, homeCounterTitleClosedDatetime,
          homeCounterTitleDuration, homeCounterTitleOpenDatetime, homeDateTime, homeOpenCounter,
          homeOpencounterAvi, homeSimpleDigitalClock, homeSyncAllButton, homeWeatherDesc,
          homeWeatherLocation, homeWeatherPanel, homeWeatherTemp);
    }
    // getResourceName returns the full name of the form package:id/entry, e.g.
    // package:id/home_weatherTemp; it throws Resources.NotFoundException if the id has no name in
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller catching other exception types will not
    // intercept a layout that lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
