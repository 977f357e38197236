/*
 * Binds the views of the popupwin_add_barcode layout to typed, final fields: add, cancel, scan and
 * UOM buttons, a title, and two text input layouts, one of which has its inner edit text bound
 * separately. inflate builds the tree from the layout and hands it to bind. bind resolves each
 * child by id in a fixed order and builds the object only when all eight exist; otherwise it
 * throws with the name of the first missing id. getRoot then returns the same LinearLayout that
 * bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class PopupwinAddBarcodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addBarcodePopUpWinAddBtn;

    /**
     * The edit text inside the barcode input layout is bound as its own field, so callers read the
     * typed barcode from here rather than through addBarcodePopUpWinBarcodeTextField.
     */
    @NonNull
    public final TextInputEditText addBarcodePopUpWinBarcodeEditTextField;

    @NonNull
    public final TextInputLayout addBarcodePopUpWinBarcodeTextField;

    @NonNull
    public final Button addBarcodePopUpWinCancelBtn;

    @NonNull
    public final Button addBarcodePopUpWinScanBarcode;

    @NonNull
    public final TextView addBarcodePopUpWinTitle;

    @NonNull
    public final Button addBarcodePopUpWinUOMBtn;

    /**
     * Only the layout wrapper is bound for the UOM field; no inner edit text for it is looked up.
     */
    @NonNull
    public final TextInputLayout addBarcodePopUpWinUOMTextField;

    /**
     * Private, so every instance comes from bind with all eight views checked. Four parameters are
     * Buttons and two are TextInputLayouts, so a reordering in the call would compile but attach
     * fields to the wrong views.
     */
    private PopupwinAddBarcodeBinding(@NonNull LinearLayout rootView,
            @NonNull Button addBarcodePopUpWinAddBtn,
            @NonNull TextInputEditText addBarcodePopUpWinBarcodeEditTextField,
            @NonNull TextInputLayout addBarcodePopUpWinBarcodeTextField,
            @NonNull Button addBarcodePopUpWinCancelBtn, @NonNull Button addBarcodePopUpWinScanBarcode,
            @NonNull TextView addBarcodePopUpWinTitle, @NonNull Button addBarcodePopUpWinUOMBtn,
            @NonNull TextInputLayout addBarcodePopUpWinUOMTextField) {
        this.rootView = rootView;
        this.addBarcodePopUpWinAddBtn = addBarcodePopUpWinAddBtn;
        this.addBarcodePopUpWinBarcodeEditTextField = addBarcodePopUpWinBarcodeEditTextField;
        this.addBarcodePopUpWinBarcodeTextField = addBarcodePopUpWinBarcodeTextField;
        this.addBarcodePopUpWinCancelBtn = addBarcodePopUpWinCancelBtn;
        this.addBarcodePopUpWinScanBarcode = addBarcodePopUpWinScanBarcode;
        this.addBarcodePopUpWinTitle = addBarcodePopUpWinTitle;
        this.addBarcodePopUpWinUOMBtn = addBarcodePopUpWinUOMBtn;
        this.addBarcodePopUpWinUOMTextField = addBarcodePopUpWinUOMTextField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwinAddBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the root's layout_ attributes then have no
        // parent to resolve against and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwinAddBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With a parent, it only supplies layout params, and
        // the explicit addView attaches the view, which requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.popupwin_add_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwinAddBarcodeBinding bind(@NonNull View rootView) {

        int id;
        // id is reassigned before every search, so after a break it names the view that failed.
        // Because addBtn is checked first, if several views are absent the message always reports
        // the earliest one in this sequence, not all of them.
        missingId: {
            id = R.id.addBarcodePopUpWin_addBtn;
            Button addBarcodePopUpWinAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBarcodePopUpWinAddBtn == null) {
                break missingId;
            }

            id = R.id.addBarcodePopUpWin_barcodeEditTextField;
            // The inner edit text and its TextInputLayout are found by two separate ids, so a
            // layout that keeps the wrapper but renames the inner field still fails here.
            TextInputEditText addBarcodePopUpWinBarcodeEditTextField = ViewBindings.findChildViewById(rootView, id);
            if (addBarcodePopUpWinBarcodeEditTextField == null) {
                break missingId;
            }

            id = R.id.addBarcodePopUpWin_barcodeTextField;
            TextInputLayout addBarcodePopUpWinBarcodeTextField = ViewBindings.findChildViewById(rootView, id);
            if (addBarcodePopUpWinBarcodeTextField == null) {
                break missingId;
            }

            id = R.id.addBarcodePopUpWin_cancelBtn;
            Button addBarcodePopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBarcodePopUpWinCancelBtn == null) {
                break missingId;
            }

            id = R.id.addBarcodePopUpWin_scanBarcode;
            Button addBarcodePopUpWinScanBarcode = ViewBindings.findChildViewById(rootView, id);
            if (addBarcodePopUpWinScanBarcode == null) {
                break missingId;
            }

            id = R.id.addBarcodePopUpWin_Title;
            TextView addBarcodePopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
            if (addBarcodePopUpWinTitle == null) {
                break missingId;
            }

            id = R.id.addBarcodePopUpWin_UOMBtn;
            Button addBarcodePopUpWinUOMBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBarcodePopUpWinUOMBtn == null) {
                break missingId;
            }

            id = R.id.addBarcodePopUpWin_UOMTextField;
            TextInputLayout addBarcodePopUpWinUOMTextField = ViewBindings.findChildViewById(rootView, id);
            if (addBarcodePopUpWinUOMTextField == null) {
                break missingId;
            }

            // The LinearLayout cast assumes the layout's root element is a LinearLayout and throws
            // ClassCastException otherwise.
            return new PopupwinAddBarcodeBinding((LinearLayout) rootView, addBarcodePopUpWinAddBtn,
                    addBarcodePopUpWinBarcodeEditTextField, addBarcodePopUpWinBarcodeTextField,
                    addBarcodePopUpWinCancelBtn, addBarcodePopUpWinScanBarcode, addBarcodePopUpWinTitle,
                    addBarcodePopUpWinUOMBtn, addBarcodePopUpWinUOMTextField);
        }
        // Runs only after a break. The label and this string share a name without conflict, since
        // Java keeps labels apart from variables. The resource name gives a readable id in place
        // of the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
