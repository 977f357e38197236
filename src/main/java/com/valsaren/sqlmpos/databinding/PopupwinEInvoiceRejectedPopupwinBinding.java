/*
 * Binds the rejected e-invoice popup layout to typed fields. inflate builds the view tree from
 * R.layout.popupwin_e_invoice_rejected_popupwin and passes it to bind, which looks up nine child
 * views by id, including a JsonViewer, two buttons and a card view. bind then hands them with the
 * root to the private constructor. The object keeps final references only, so views are looked up
 * once. If any id is absent, bind throws a NullPointerException naming the first missing one
 * instead of returning a partly filled binding. The layout's top-level element must be a
 * LinearLayout, because bind casts the root to it.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.paulvarry.jsonviewer.JsonViewer;

/**
 * Only bind creates instances, since the constructor is private, and every field is non-null once
 * built.
 */
public final class PopupwinEInvoiceRejectedPopupwinBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot as the single view that represents the whole popup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button eInvoiceRejectedPopUpWinCancelBtn;

    @NonNull
    public final TextView eInvoiceRejectedPopUpWinErrorCode;

    @NonNull
    public final TextView eInvoiceRejectedPopUpWinErrorDetailMessage;

    /**
     * JsonViewer comes from the jsonviewer library rather than the platform, so the layout must
     * declare that class under this id.
     */
    @NonNull
    public final JsonViewer eInvoiceRejectedPopUpWinErrorJsonViewer;

    @NonNull
    public final TextView eInvoiceRejectedPopUpWinErrorMessage;

    /**
     * Held only as a reference. This class sets no visibility or content on it, or on the
     * show-error button below.
     */
    @NonNull
    public final CardView eInvoiceRejectedPopUpWinErrorViewerCardView;

    @NonNull
    public final Button eInvoiceRejectedPopUpWinShowErrorBtn;

    @NonNull
    public final TextView eInvoiceRejectedPopUpWinStatus;

    @NonNull
    public final TextView eInvoiceRejectedPopUpWinTitle;

    /**
     * Called only from bind, once all nine lookups have succeeded; it stores the references as
     * given.
     */
    private PopupwinEInvoiceRejectedPopupwinBinding(@NonNull LinearLayout rootView, @NonNull Button eInvoiceRejectedPopUpWinCancelBtn, @NonNull TextView eInvoiceRejectedPopUpWinErrorCode, @NonNull TextView eInvoiceRejectedPopUpWinErrorDetailMessage, @NonNull JsonViewer eInvoiceRejectedPopUpWinErrorJsonViewer, @NonNull TextView eInvoiceRejectedPopUpWinErrorMessage, @NonNull CardView eInvoiceRejectedPopUpWinErrorViewerCardView, @NonNull Button eInvoiceRejectedPopUpWinShowErrorBtn, @NonNull TextView eInvoiceRejectedPopUpWinStatus, @NonNull TextView eInvoiceRejectedPopUpWinTitle) {
        this.rootView = rootView;
        this.eInvoiceRejectedPopUpWinCancelBtn = eInvoiceRejectedPopUpWinCancelBtn;
        this.eInvoiceRejectedPopUpWinErrorCode = eInvoiceRejectedPopUpWinErrorCode;
        this.eInvoiceRejectedPopUpWinErrorDetailMessage = eInvoiceRejectedPopUpWinErrorDetailMessage;
        this.eInvoiceRejectedPopUpWinErrorJsonViewer = eInvoiceRejectedPopUpWinErrorJsonViewer;
        this.eInvoiceRejectedPopUpWinErrorMessage = eInvoiceRejectedPopUpWinErrorMessage;
        this.eInvoiceRejectedPopUpWinErrorViewerCardView = eInvoiceRejectedPopUpWinErrorViewerCardView;
        this.eInvoiceRejectedPopUpWinShowErrorBtn = eInvoiceRejectedPopUpWinShowErrorBtn;
        this.eInvoiceRejectedPopUpWinStatus = eInvoiceRejectedPopUpWinStatus;
        this.eInvoiceRejectedPopUpWinTitle = eInvoiceRejectedPopUpWinTitle;
    }

    /**
     * Returns the root that bind received, cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to resolve
     * against and the view is returned detached.
     */
    @NonNull
    public static PopupwinEInvoiceRejectedPopupwinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is passed to the inflater only to generate layout params, and attachToRoot is always
     * false, so the inflater returns the popup's own root instead of the parent. Attachment then
     * happens through addView. attachToParent true requires a non-null parent, because addView is
     * called on it without a check.
     */
    @NonNull
    public static PopupwinEInvoiceRejectedPopupwinBinding inflate(@NonNull LayoutInflater inflater,
    		@Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.popupwin_e_invoice_rejected_popupwin, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return PopupwinEInvoiceRejectedPopupwinBinding.bind(view);
    }

    @NonNull
    public static PopupwinEInvoiceRejectedPopupwinBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The nine lookups run in a fixed order, and the first one that returns null leaves the
        // block with id naming that view. Example: if the first eight views are found but the
        // title is not, id is eInvoiceRejectedPopUpWin_Title when control reaches the throw. When
        // several ids are missing, only the earliest in this order is reported.
        missingId: {
            id = R.id.eInvoiceRejectedPopUpWin_cancelBtn;
            Button eInvoiceRejectedPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinCancelBtn == null) {
                break missingId;
            }

            id = R.id.eInvoiceRejectedPopUpWin_ErrorCode;
            TextView eInvoiceRejectedPopUpWinErrorCode = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinErrorCode == null) {
                break missingId;
            }

            id = R.id.eInvoiceRejectedPopUpWin_ErrorDetailMessage;
            TextView eInvoiceRejectedPopUpWinErrorDetailMessage = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinErrorDetailMessage == null) {
                break missingId;
            }

            id = R.id.eInvoiceRejectedPopUpWin_ErrorJsonViewer;
            // findChildViewById is generic, so the cast to JsonViewer happens at this assignment.
            // A different view class under this id throws ClassCastException here rather than the
            // missing-view exception.
            JsonViewer eInvoiceRejectedPopUpWinErrorJsonViewer = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinErrorJsonViewer == null) {
                break missingId;
            }

            id = R.id.eInvoiceRejectedPopUpWin_ErrorMessage;
            TextView eInvoiceRejectedPopUpWinErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinErrorMessage == null) {
                break missingId;
            }

            id = R.id.eInvoiceRejectedPopUpWin_ErrorViewerCardView;
            CardView eInvoiceRejectedPopUpWinErrorViewerCardView = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinErrorViewerCardView == null) {
                break missingId;
            }

            id = R.id.eInvoiceRejectedPopUpWin_showErrorBtn;
            Button eInvoiceRejectedPopUpWinShowErrorBtn = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinShowErrorBtn == null) {
                break missingId;
            }

            id = R.id.eInvoiceRejectedPopUpWin_Status;
            TextView eInvoiceRejectedPopUpWinStatus = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinStatus == null) {
                break missingId;
            }

            id = R.id.eInvoiceRejectedPopUpWin_Title;
            TextView eInvoiceRejectedPopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceRejectedPopUpWinTitle == null) {
                break missingId;
            }

            // Reached only when all nine views were found. A root that is not a LinearLayout still
            // fails here with ClassCastException.
            return new PopupwinEInvoiceRejectedPopupwinBinding((LinearLayout) rootView,
                    eInvoiceRejectedPopUpWinCancelBtn, eInvoiceRejectedPopUpWinErrorCode,
                    eInvoiceRejectedPopUpWinErrorDetailMessage, eInvoiceRejectedPopUpWinErrorJsonViewer,
                    eInvoiceRejectedPopUpWinErrorMessage, eInvoiceRejectedPopUpWinErrorViewerCardView,
                    eInvoiceRejectedPopUpWinShowErrorBtn, eInvoiceRejectedPopUpWinStatus,
                    eInvoiceRejectedPopUpWinTitle);
        }
        // Only reachable via break missingId. getResourceName gives the full package:type/entry
        // name of the id that was not found, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
