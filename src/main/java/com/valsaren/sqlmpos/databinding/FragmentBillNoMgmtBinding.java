/*
 * Wraps the views of the fragment_bill_no_mgmt layout in one object, with a typed, non-null field
 * for each view. A caller gets an instance either through inflate, which builds the view tree and
 * hands it to bind, or by calling bind on a tree it already holds. bind looks up every required id
 * below the root in a fixed order and passes the results to the private constructor. If any id
 * can't be found, bind stops at that id and throws a NullPointerException naming it, so a returned
 * binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentBillNoMgmtBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable from outside only through getRoot; bind fills it by
     * casting the view it was given to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button billNoMgmtAddDetailBtn;

    @NonNull
    public final LinearLayout billNoMgmtBtnLayout;

    @NonNull
    public final Button billNoMgmtCancelBtn;

    @NonNull
    public final TextInputEditText billNoMgmtDocNoFormatEditTextField;

    @NonNull
    public final TextInputLayout billNoMgmtDocNoFormatTextField;

    @NonNull
    public final LinearLayout billNoMgmtEditDetailBtnLinearLayout;

    @NonNull
    public final TextView billNoMgmtEmptyText;

    @NonNull
    public final TextInputLayout billNoMgmtModeTextField;

    @NonNull
    public final TextInputEditText billNoMgmtNextBillNoEditTextField;

    @NonNull
    public final TextInputLayout billNoMgmtNextBillNoTextField;

    @NonNull
    public final RecyclerView billNoMgmtRecyclerview;

    @NonNull
    public final Button billNoMgmtSaveBtn;

    /**
     * Parameters arrive in the order bind passes them, one per looked-up id; swapping two of the
     * same type, such as two of the three Buttons, would still compile but bind the wrong views.
     */
    private FragmentBillNoMgmtBinding(@NonNull FrameLayout rootView,
            @NonNull Button billNoMgmtAddDetailBtn, @NonNull LinearLayout billNoMgmtBtnLayout,
            @NonNull Button billNoMgmtCancelBtn,
            @NonNull TextInputEditText billNoMgmtDocNoFormatEditTextField,
            @NonNull TextInputLayout billNoMgmtDocNoFormatTextField,
            @NonNull LinearLayout billNoMgmtEditDetailBtnLinearLayout,
            @NonNull TextView billNoMgmtEmptyText, @NonNull TextInputLayout billNoMgmtModeTextField,
            @NonNull TextInputEditText billNoMgmtNextBillNoEditTextField,
            @NonNull TextInputLayout billNoMgmtNextBillNoTextField,
            @NonNull RecyclerView billNoMgmtRecyclerview, @NonNull Button billNoMgmtSaveBtn) {
        this.rootView = rootView;
        this.billNoMgmtAddDetailBtn = billNoMgmtAddDetailBtn;
        this.billNoMgmtBtnLayout = billNoMgmtBtnLayout;
        this.billNoMgmtCancelBtn = billNoMgmtCancelBtn;
        this.billNoMgmtDocNoFormatEditTextField = billNoMgmtDocNoFormatEditTextField;
        this.billNoMgmtDocNoFormatTextField = billNoMgmtDocNoFormatTextField;
        this.billNoMgmtEditDetailBtnLinearLayout = billNoMgmtEditDetailBtnLinearLayout;
        this.billNoMgmtEmptyText = billNoMgmtEmptyText;
        this.billNoMgmtModeTextField = billNoMgmtModeTextField;
        this.billNoMgmtNextBillNoEditTextField = billNoMgmtNextBillNoEditTextField;
        this.billNoMgmtNextBillNoTextField = billNoMgmtNextBillNoTextField;
        this.billNoMgmtRecyclerview = billNoMgmtRecyclerview;
        this.billNoMgmtSaveBtn = billNoMgmtSaveBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillNoMgmtBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to build layout params
        // from, and the tree is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillNoMgmtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent produce layout params for the root,
        // and returns the inflated root itself; passing true would return parent instead, which
        // isn't this layout's root and would break bind.
        View view = inflater.inflate(R.layout.fragment_bill_no_mgmt, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentBillNoMgmtBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still holds the id of the view
        // that wasn't found, which the error message below reads.
        int id;
        // Each step sets id before searching, so the labeled block can exit at the first absent
        // view; for example, if billNoMgmt_addDetailBtn is found but billNoMgmt_BtnLayout is not,
        // the break leaves id at R.id.billNoMgmt_BtnLayout and none of the later ids are searched.
        missingId: {
            id = R.id.billNoMgmt_addDetailBtn;
            // The lookup searches below the root and returns a generically typed result, so a view
            // with this id but an unrelated class fails with ClassCastException on this assignment
            // instead of yielding null.
            Button billNoMgmtAddDetailBtn = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtAddDetailBtn == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_BtnLayout;
            LinearLayout billNoMgmtBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtBtnLayout == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_cancelBtn;
            Button billNoMgmtCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtCancelBtn == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_DocNoFormatEditTextField;
            TextInputEditText billNoMgmtDocNoFormatEditTextField = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtDocNoFormatEditTextField == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_DocNoFormatTextField;
            TextInputLayout billNoMgmtDocNoFormatTextField = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtDocNoFormatTextField == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_editDetailBtnLinearLayout;
            LinearLayout billNoMgmtEditDetailBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtEditDetailBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_emptyText;
            TextView billNoMgmtEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtEmptyText == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_modeTextField;
            TextInputLayout billNoMgmtModeTextField = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtModeTextField == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_NextBillNoEditTextField;
            TextInputEditText billNoMgmtNextBillNoEditTextField = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtNextBillNoEditTextField == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_NextBillNoTextField;
            TextInputLayout billNoMgmtNextBillNoTextField = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtNextBillNoTextField == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_recyclerview;
            RecyclerView billNoMgmtRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtRecyclerview == null) {
                break missingId;
            }

            id = R.id.billNoMgmt_saveBtn;
            Button billNoMgmtSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (billNoMgmtSaveBtn == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the layout's root element isn't a FrameLayout.
            return new FragmentBillNoMgmtBinding((FrameLayout) rootView, billNoMgmtAddDetailBtn, billNoMgmtBtnLayout,
                    billNoMgmtCancelBtn, billNoMgmtDocNoFormatEditTextField, billNoMgmtDocNoFormatTextField,
                    billNoMgmtEditDetailBtnLinearLayout, billNoMgmtEmptyText, billNoMgmtModeTextField,
                    billNoMgmtNextBillNoEditTextField, billNoMgmtNextBillNoTextField, billNoMgmtRecyclerview,
                    billNoMgmtSaveBtn);
        }
        // getResourceName turns the id left by the break into its full "package:id/entry" name, so
        // the message names the exact view the tree lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
