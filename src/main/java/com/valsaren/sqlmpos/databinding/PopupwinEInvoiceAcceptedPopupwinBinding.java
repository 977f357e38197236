/*
 * Binds the accepted e-invoice popup layout to typed fields: inflate builds the view tree from
 * R.layout.popupwin_e_invoice_accepted_popupwin and hands it to bind, which looks up seven child
 * views by id and passes them, with the root, to the private constructor. The resulting object
 * holds only final references, so each view is looked up once and is then reached as a plain
 * field. bind fails fast with a NullPointerException naming the first id it cannot find, rather
 * than building an object with null fields. The top-level element of the layout must be a
 * LinearLayout, since bind casts the root to that type.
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

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class PopupwinEInvoiceAcceptedPopupwinBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which is the ViewBinding entry point for the whole
     * popup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button eInvoiceAcceptedPopUpWinCancelBtn;

    @NonNull
    public final TextView eInvoiceAcceptedPopUpWinStatus;

    /**
     * Bound by its own id, separately from the status text view, so the layout must contain both
     * ids.
     */
    @NonNull
    public final CardView eInvoiceAcceptedPopUpWinStatusCardView;

    @NonNull
    public final TextView eInvoiceAcceptedPopUpWinSubmissionDateTime;

    @NonNull
    public final TextView eInvoiceAcceptedPopUpWinSubmissionUID;

    @NonNull
    public final TextView eInvoiceAcceptedPopUpWinTitle;

    @NonNull
    public final TextView eInvoiceAcceptedPopUpWinUUID;

    /**
     * Called only from bind, after every argument has been checked for null; it just assigns the
     * references.
     */
    private PopupwinEInvoiceAcceptedPopupwinBinding(@NonNull LinearLayout rootView, @NonNull Button eInvoiceAcceptedPopUpWinCancelBtn, @NonNull TextView eInvoiceAcceptedPopUpWinStatus, @NonNull CardView eInvoiceAcceptedPopUpWinStatusCardView, @NonNull TextView eInvoiceAcceptedPopUpWinSubmissionDateTime, @NonNull TextView eInvoiceAcceptedPopUpWinSubmissionUID, @NonNull TextView eInvoiceAcceptedPopUpWinTitle, @NonNull TextView eInvoiceAcceptedPopUpWinUUID) {
        this.rootView = rootView;
        this.eInvoiceAcceptedPopUpWinCancelBtn = eInvoiceAcceptedPopUpWinCancelBtn;
        this.eInvoiceAcceptedPopUpWinStatus = eInvoiceAcceptedPopUpWinStatus;
        this.eInvoiceAcceptedPopUpWinStatusCardView = eInvoiceAcceptedPopUpWinStatusCardView;
        this.eInvoiceAcceptedPopUpWinSubmissionDateTime = eInvoiceAcceptedPopUpWinSubmissionDateTime;
        this.eInvoiceAcceptedPopUpWinSubmissionUID = eInvoiceAcceptedPopUpWinSubmissionUID;
        this.eInvoiceAcceptedPopUpWinTitle = eInvoiceAcceptedPopUpWinTitle;
        this.eInvoiceAcceptedPopUpWinUUID = eInvoiceAcceptedPopUpWinUUID;
    }

    /**
     * Returns the same root that bind received, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * own layout_ attributes are not applied and the view stays detached for the caller to place.
     */
    @NonNull
    public static PopupwinEInvoiceAcceptedPopupwinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is given to the inflater only so that layout params are generated for it, always with
     * attachToRoot false. Attaching is done afterwards with addView, so bind receives the inflated
     * root and not the parent. Passing true for attachToParent needs a non-null parent, since
     * addView is called on it directly.
     */
    @NonNull
    public static PopupwinEInvoiceAcceptedPopupwinBinding inflate(@NonNull LayoutInflater inflater,
    		@Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.popupwin_e_invoice_accepted_popupwin, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return PopupwinEInvoiceAcceptedPopupwinBinding.bind(view);
    }

    @NonNull
    public static PopupwinEInvoiceAcceptedPopupwinBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup that returns null breaks out of this block with id still set to that view's
        // id, and the block returns only if all seven succeed. Example: if the cancel button is
        // found but the status text is not, id is eInvoiceAcceptedPopUpWin_Status when the block
        // is left, and that is the name reported.
        missingId: {
            id = R.id.eInvoiceAcceptedPopUpWin_cancelBtn;
            Button eInvoiceAcceptedPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceAcceptedPopUpWinCancelBtn == null) {
                break missingId;
            }

            id = R.id.eInvoiceAcceptedPopUpWin_Status;
            TextView eInvoiceAcceptedPopUpWinStatus = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceAcceptedPopUpWinStatus == null) {
                break missingId;
            }

            id = R.id.eInvoiceAcceptedPopUpWin_StatusCardView;
            CardView eInvoiceAcceptedPopUpWinStatusCardView = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceAcceptedPopUpWinStatusCardView == null) {
                break missingId;
            }

            id = R.id.eInvoiceAcceptedPopUpWin_SubmissionDateTime;
            TextView eInvoiceAcceptedPopUpWinSubmissionDateTime = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceAcceptedPopUpWinSubmissionDateTime == null) {
                break missingId;
            }

            id = R.id.eInvoiceAcceptedPopUpWin_SubmissionUID;
            TextView eInvoiceAcceptedPopUpWinSubmissionUID = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceAcceptedPopUpWinSubmissionUID == null) {
                break missingId;
            }

            id = R.id.eInvoiceAcceptedPopUpWin_Title;
            TextView eInvoiceAcceptedPopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceAcceptedPopUpWinTitle == null) {
                break missingId;
            }

            id = R.id.eInvoiceAcceptedPopUpWin_UUID;
            TextView eInvoiceAcceptedPopUpWinUUID = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceAcceptedPopUpWinUUID == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even though
            // every child was found.
            return new PopupwinEInvoiceAcceptedPopupwinBinding((LinearLayout) rootView,
                    eInvoiceAcceptedPopUpWinCancelBtn, eInvoiceAcceptedPopUpWinStatus,
                    eInvoiceAcceptedPopUpWinStatusCardView, eInvoiceAcceptedPopUpWinSubmissionDateTime,
                    eInvoiceAcceptedPopUpWinSubmissionUID, eInvoiceAcceptedPopUpWinTitle,
                    eInvoiceAcceptedPopUpWinUUID);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
