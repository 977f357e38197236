/*
 * Binds the views of the fragment_cash_drawer layout to twenty-four typed, non-null fields plus a
 * FrameLayout root. Two inflate variants build the tree from the layout resource and pass it to
 * bind. bind can also be called directly on a tree that is already inflated. bind searches below
 * the root for each required id in one fixed sequence and builds the binding only when every
 * search succeeds. When a search fails, the id of that view is turned into its resource name and
 * thrown in a NullPointerException. Because of this, callers never receive a partly filled binding
 * and don't need null checks on the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;

/**
 * Every field is public final and set once in the private constructor, which only bind calls; to
 * point at a different view tree, a caller must obtain a new binding from bind or inflate.
 */
public final class FragmentCashDrawerBinding implements ViewBinding {
    /**
     * Private root of the tree; getRoot returns it, and bind fills it by casting its argument to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cashDrawerActionBar;

    @NonNull
    public final TextView cashDrawerBalance;

    @NonNull
    public final TextView cashDrawerCloseBalance;

    @NonNull
    public final TextView cashDrawerCloseTime;

    @NonNull
    public final LinearLayout cashDrawerContentLayout;

    @NonNull
    public final TextView cashDrawerCounterStatus;

    @NonNull
    public final LinearLayout cashDrawerCurrentHeaderLayout;

    /**
     * Typed as MaterialCardView rather than a button class, so the layout element with this id
     * must be a MaterialCardView or a subclass of it, or bind fails on the assignment with
     * ClassCastException.
     */
    @NonNull
    public final MaterialCardView cashDrawerDateFromBtn;

    @NonNull
    public final TextView cashDrawerDateFromValue;

    @NonNull
    public final MaterialCardView cashDrawerDateToBtn;

    @NonNull
    public final TextView cashDrawerDateToValue;

    @NonNull
    public final LinearLayout cashDrawerHistoryFilterLayout;

    /**
     * This field and the three MaterialButton fields below it require Material buttons in the
     * layout; a plain Button with the same id would fail bind's typed assignment.
     */
    @NonNull
    public final MaterialButton cashDrawerKickBtn;

    @NonNull
    public final MaterialButton cashDrawerLockedCancelButton;

    @NonNull
    public final LinearLayout cashDrawerLockedLayout;

    @NonNull
    public final MaterialButton cashDrawerManualInBtn;

    @NonNull
    public final MaterialButton cashDrawerManualOutBtn;

    @NonNull
    public final TextView cashDrawerOpenBalance;

    @NonNull
    public final TextView cashDrawerOpenTime;

    @NonNull
    public final LinearLayout cashDrawerRecordsContainer;

    @NonNull
    public final LinearLayout cashDrawerRecordsLoadingLayout;

    /**
     * A TabLayout from the Material components library; like the other fields it is only looked up
     * here, and no tabs or listeners are set on it in this class.
     */
    @NonNull
    public final TabLayout cashDrawerTabLayout;

    @NonNull
    public final TextView cashDrawerTotalIn;

    @NonNull
    public final TextView cashDrawerTotalOut;

    /**
     * Parameter order mirrors the lookup order in bind, one parameter per id; many parameters
     * share the type TextView or LinearLayout, so a swapped pair would compile but wire the wrong
     * views.
     */
    private FragmentCashDrawerBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout cashDrawerActionBar, @NonNull TextView cashDrawerBalance,
            @NonNull TextView cashDrawerCloseBalance, @NonNull TextView cashDrawerCloseTime,
            @NonNull LinearLayout cashDrawerContentLayout, @NonNull TextView cashDrawerCounterStatus,
            @NonNull LinearLayout cashDrawerCurrentHeaderLayout,
            @NonNull MaterialCardView cashDrawerDateFromBtn,
            @NonNull TextView cashDrawerDateFromValue, @NonNull MaterialCardView cashDrawerDateToBtn,
            @NonNull TextView cashDrawerDateToValue, @NonNull LinearLayout cashDrawerHistoryFilterLayout,
            @NonNull MaterialButton cashDrawerKickBtn,
            @NonNull MaterialButton cashDrawerLockedCancelButton,
            @NonNull LinearLayout cashDrawerLockedLayout, @NonNull MaterialButton cashDrawerManualInBtn,
            @NonNull MaterialButton cashDrawerManualOutBtn,
            @NonNull TextView cashDrawerOpenBalance, @NonNull TextView cashDrawerOpenTime,
            @NonNull LinearLayout cashDrawerRecordsContainer,
            @NonNull LinearLayout cashDrawerRecordsLoadingLayout,
            @NonNull TabLayout cashDrawerTabLayout, @NonNull TextView cashDrawerTotalIn,
            @NonNull TextView cashDrawerTotalOut) {
        this.rootView = rootView;
        this.cashDrawerActionBar = cashDrawerActionBar;
        this.cashDrawerBalance = cashDrawerBalance;
        this.cashDrawerCloseBalance = cashDrawerCloseBalance;
        this.cashDrawerCloseTime = cashDrawerCloseTime;
        this.cashDrawerContentLayout = cashDrawerContentLayout;
        this.cashDrawerCounterStatus = cashDrawerCounterStatus;
        this.cashDrawerCurrentHeaderLayout = cashDrawerCurrentHeaderLayout;
        this.cashDrawerDateFromBtn = cashDrawerDateFromBtn;
        this.cashDrawerDateFromValue = cashDrawerDateFromValue;
        this.cashDrawerDateToBtn = cashDrawerDateToBtn;
        this.cashDrawerDateToValue = cashDrawerDateToValue;
        this.cashDrawerHistoryFilterLayout = cashDrawerHistoryFilterLayout;
        this.cashDrawerKickBtn = cashDrawerKickBtn;
        this.cashDrawerLockedCancelButton = cashDrawerLockedCancelButton;
        this.cashDrawerLockedLayout = cashDrawerLockedLayout;
        this.cashDrawerManualInBtn = cashDrawerManualInBtn;
        this.cashDrawerManualOutBtn = cashDrawerManualOutBtn;
        this.cashDrawerOpenBalance = cashDrawerOpenBalance;
        this.cashDrawerOpenTime = cashDrawerOpenTime;
        this.cashDrawerRecordsContainer = cashDrawerRecordsContainer;
        this.cashDrawerRecordsLoadingLayout = cashDrawerRecordsLoadingLayout;
        this.cashDrawerTabLayout = cashDrawerTabLayout;
        this.cashDrawerTotalIn = cashDrawerTotalIn;
        this.cashDrawerTotalOut = cashDrawerTotalOut;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container-based layout params and isn't
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the inflated root rather than
        // parent, while a non-null parent still supplies layout params for that root.
        View view = inflater.inflate(R.layout.fragment_cash_drawer, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(view);
        }
        // The tree is bound whether or not it was attached; attaching happens first, so a bind
        // failure still leaves the view inside parent.
        return bind(view);
    }

    @NonNull
    public static FragmentCashDrawerBinding bind(@NonNull View rootView) {
        // Keeps the id of the current search so that, after a break, the code below the block
        // knows which view was absent.
        int id;
        // Searches run strictly in order and the block exits at the first failure; for example, if
        // cashDrawer_dateFromBtn is found but cashDrawer_dateFromValue is not, the break leaves id
        // at R.id.cashDrawer_dateFromValue and the remaining fifteen ids are never searched.
        missingId: {
            id = R.id.cashDrawer_actionBar;
            // The lookup searches below the root and returns a generic result; the assignment to
            // LinearLayout checks the class, so a view with this id of another type throws
            // ClassCastException rather than breaking out.
            LinearLayout cashDrawerActionBar = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerActionBar == null) {
                break missingId;
            }

            id = R.id.cashDrawer_balance;
            TextView cashDrawerBalance = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerBalance == null) {
                break missingId;
            }

            id = R.id.cashDrawer_closeBalance;
            TextView cashDrawerCloseBalance = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerCloseBalance == null) {
                break missingId;
            }

            id = R.id.cashDrawer_closeTime;
            TextView cashDrawerCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerCloseTime == null) {
                break missingId;
            }

            id = R.id.cashDrawer_contentLayout;
            LinearLayout cashDrawerContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerContentLayout == null) {
                break missingId;
            }

            id = R.id.cashDrawer_counterStatus;
            TextView cashDrawerCounterStatus = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerCounterStatus == null) {
                break missingId;
            }

            id = R.id.cashDrawer_currentHeaderLayout;
            LinearLayout cashDrawerCurrentHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerCurrentHeaderLayout == null) {
                break missingId;
            }

            id = R.id.cashDrawer_dateFromBtn;
            MaterialCardView cashDrawerDateFromBtn = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerDateFromBtn == null) {
                break missingId;
            }

            id = R.id.cashDrawer_dateFromValue;
            TextView cashDrawerDateFromValue = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerDateFromValue == null) {
                break missingId;
            }

            id = R.id.cashDrawer_dateToBtn;
            MaterialCardView cashDrawerDateToBtn = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerDateToBtn == null) {
                break missingId;
            }

            id = R.id.cashDrawer_dateToValue;
            TextView cashDrawerDateToValue = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerDateToValue == null) {
                break missingId;
            }

            id = R.id.cashDrawer_historyFilterLayout;
            LinearLayout cashDrawerHistoryFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerHistoryFilterLayout == null) {
                break missingId;
            }

            // Reading id before each search matters: if id were set only after a successful
            // search, a failure here would report the previous id, cashDrawer_historyFilterLayout,
            // instead of cashDrawer_kickBtn.
            id = R.id.cashDrawer_kickBtn;
            MaterialButton cashDrawerKickBtn = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerKickBtn == null) {
                break missingId;
            }

            id = R.id.cashDrawer_lockedCancelButton;
            MaterialButton cashDrawerLockedCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerLockedCancelButton == null) {
                break missingId;
            }

            id = R.id.cashDrawer_lockedLayout;
            LinearLayout cashDrawerLockedLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerLockedLayout == null) {
                break missingId;
            }

            id = R.id.cashDrawer_manualInBtn;
            MaterialButton cashDrawerManualInBtn = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerManualInBtn == null) {
                break missingId;
            }

            id = R.id.cashDrawer_manualOutBtn;
            MaterialButton cashDrawerManualOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerManualOutBtn == null) {
                break missingId;
            }

            id = R.id.cashDrawer_openBalance;
            TextView cashDrawerOpenBalance = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerOpenBalance == null) {
                break missingId;
            }

            id = R.id.cashDrawer_openTime;
            TextView cashDrawerOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerOpenTime == null) {
                break missingId;
            }

            id = R.id.cashDrawer_recordsContainer;
            LinearLayout cashDrawerRecordsContainer = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerRecordsContainer == null) {
                break missingId;
            }

            id = R.id.cashDrawer_recordsLoadingLayout;
            LinearLayout cashDrawerRecordsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerRecordsLoadingLayout == null) {
                break missingId;
            }

            id = R.id.cashDrawer_tabLayout;
            TabLayout cashDrawerTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerTabLayout == null) {
                break missingId;
            }

            id = R.id.cashDrawer_totalIn;
            TextView cashDrawerTotalIn = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerTotalIn == null) {
                break missingId;
            }

            // Last of the twenty-four searches; only after this one succeeds can the constructor
            // below run.
            id = R.id.cashDrawer_totalOut;
            TextView cashDrawerTotalOut = ViewBindings.findChildViewById(rootView, id);
            if (cashDrawerTotalOut == null) {
                break missingId;
            }

            // Every local here is non-null, which matches the constructor's @NonNull parameters;
            // the cast throws ClassCastException if the tree's root isn't a FrameLayout.
            return new FragmentCashDrawerBinding((FrameLayout) rootView, cashDrawerActionBar, cashDrawerBalance,
                    cashDrawerCloseBalance, cashDrawerCloseTime, cashDrawerContentLayout, cashDrawerCounterStatus,
                    cashDrawerCurrentHeaderLayout, cashDrawerDateFromBtn, cashDrawerDateFromValue,
                    cashDrawerDateToBtn, cashDrawerDateToValue, cashDrawerHistoryFilterLayout, cashDrawerKickBtn,
                    cashDrawerLockedCancelButton, cashDrawerLockedLayout, cashDrawerManualInBtn, cashDrawerManualOutBtn,
                    cashDrawerOpenBalance, cashDrawerOpenTime, cashDrawerRecordsContainer, cashDrawerRecordsLoadingLayout,
                    cashDrawerTabLayout, cashDrawerTotalIn, cashDrawerTotalOut);
        }
        // Runs only after a break; for an absent cashDrawer_totalOut the message ends with a name
        // of the form "<package>:id/cashDrawer_totalOut".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
