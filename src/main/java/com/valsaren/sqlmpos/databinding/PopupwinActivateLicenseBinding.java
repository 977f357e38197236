/*
 * Binds the views of the popupwin_activate_license layout to typed, final fields: a loading
 * indicator, activate and cancel buttons, a key entry field and two title texts. Callers use
 * inflate, which builds the view tree and passes it to bind, or call bind directly on a tree they
 * already hold. bind looks up every child by id and calls the private constructor only when all
 * six are found. The fields never change after construction, so each binding stays tied to the one
 * root it was built from.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class PopupwinActivateLicenseBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it is typed LinearLayout because bind casts the
     * root to that class before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView activateLicenseActivateAvi;

    @NonNull
    public final Button activateLicenseActivateButton;

    @NonNull
    public final Button activateLicenseCancelButton;

    @NonNull
    public final EditText activateLicenseLicenseKey;

    @NonNull
    public final TextView activateLicenseTitle;

    @NonNull
    public final TextView activateLicenseTitleLicenseKey;

    /**
     * Private, so bind is the only caller, and bind passes a view it has null-checked for every
     * argument. The two Buttons are adjacent parameters, as are the two TextViews, so swapping
     * them in the call would still compile but would bind each field to the wrong view.
     */
    private PopupwinActivateLicenseBinding(@NonNull LinearLayout rootView,
            @NonNull AVLoadingIndicatorView activateLicenseActivateAvi,
            @NonNull Button activateLicenseActivateButton,
            @NonNull Button activateLicenseCancelButton, @NonNull EditText activateLicenseLicenseKey,
            @NonNull TextView activateLicenseTitle, @NonNull TextView activateLicenseTitleLicenseKey) {
        this.rootView = rootView;
        this.activateLicenseActivateAvi = activateLicenseActivateAvi;
        this.activateLicenseActivateButton = activateLicenseActivateButton;
        this.activateLicenseCancelButton = activateLicenseCancelButton;
        this.activateLicenseLicenseKey = activateLicenseLicenseKey;
        this.activateLicenseTitle = activateLicenseTitle;
        this.activateLicenseTitleLicenseKey = activateLicenseTitleLicenseKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwinActivateLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent to build layout params from, and the
        // layout_ attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwinActivateLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so the parent only
        // supplies layout params and the addView below does the attaching. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.popupwin_activate_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwinActivateLicenseBinding bind(@NonNull View rootView) {

        int id;
        // Each step stores its id in id before searching, so a break leaves id holding the first
        // id not found, in the order below. For example, if the indicator is present but the
        // activate button is absent, the block exits at the second step and the message names the
        // activate button's id.
        missingId: {
            id = R.id.activateLicense_activateAvi;
            AVLoadingIndicatorView activateLicenseActivateAvi = ViewBindings.findChildViewById(rootView, id);
            if (activateLicenseActivateAvi == null) {
                break missingId;
            }

            id = R.id.activateLicense_activateButton;
            Button activateLicenseActivateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateLicenseActivateButton == null) {
                break missingId;
            }

            id = R.id.activateLicense_cancelButton;
            Button activateLicenseCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (activateLicenseCancelButton == null) {
                break missingId;
            }

            id = R.id.activateLicense_licenseKey;
            EditText activateLicenseLicenseKey = ViewBindings.findChildViewById(rootView, id);
            if (activateLicenseLicenseKey == null) {
                break missingId;
            }

            id = R.id.activateLicense_Title;
            TextView activateLicenseTitle = ViewBindings.findChildViewById(rootView, id);
            if (activateLicenseTitle == null) {
                break missingId;
            }

            id = R.id.activateLicense_TitleLicenseKey;
            TextView activateLicenseTitleLicenseKey = ViewBindings.findChildViewById(rootView, id);
            if (activateLicenseTitleLicenseKey == null) {
                break missingId;
            }

            // This cast throws ClassCastException when rootView is not a LinearLayout, even after
            // every child lookup has succeeded.
            return new PopupwinActivateLicenseBinding((LinearLayout) rootView, activateLicenseActivateAvi,
                    activateLicenseActivateButton, activateLicenseCancelButton, activateLicenseLicenseKey,
                    activateLicenseTitle, activateLicenseTitleLicenseKey);
        }
        // Reached only through a break. The string shares its name with the label above, which is
        // legal because labels and variables live in separate namespaces. getResourceName turns
        // the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
