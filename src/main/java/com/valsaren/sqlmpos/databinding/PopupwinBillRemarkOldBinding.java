/*
 * Binds the views of the popupwin_bill_remark_old layout, a LinearLayout form of labelled customer
 * and reference entries, to typed, final fields. The layout holds twelve EditText inputs, fifteen
 * TextViews (a code value, a heading and a label per entry) and save and cancel buttons. inflate
 * builds the tree and passes it to bind, which resolves all twenty-nine children by id in a fixed
 * order. bind constructs the binding only when every lookup succeeds; otherwise it throws an
 * exception naming the first id it failed to find. Callers then read values from the EditText
 * fields and attach handlers to the two buttons.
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

public final class PopupwinBillRemarkOldBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; bind casts it to LinearLayout, so the layout's
     * root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four address inputs are separate EditTexts rather than one multi-line field, and each
     * has a matching label field further down.
     */
    @NonNull
    public final EditText billRemarkAddress1;

    @NonNull
    public final EditText billRemarkAddress2;

    @NonNull
    public final EditText billRemarkAddress3;

    @NonNull
    public final EditText billRemarkAddress4;

    @NonNull
    public final Button billRemarkCancelButton;

    /**
     * Declared as TextView, not EditText like the other value fields, so callers get only the
     * TextView API for the code value.
     */
    @NonNull
    public final TextView billRemarkCode;

    @NonNull
    public final EditText billRemarkCompanyName;

    @NonNull
    public final EditText billRemarkCustomerName;

    @NonNull
    public final EditText billRemarkEmail;

    @NonNull
    public final EditText billRemarkMobile;

    @NonNull
    public final EditText billRemarkPhone;

    /**
     * The three reference inputs follow the same numbering as their labels, billRemarkTitleRef1 to
     * billRemarkTitleRef3.
     */
    @NonNull
    public final EditText billRemarkRef1;

    @NonNull
    public final EditText billRemarkRef2;

    @NonNull
    public final EditText billRemarkRef3;

    @NonNull
    public final Button billRemarkSaveButton;

    /**
     * Heading of the form, distinct from the per-field labels that follow.
     */
    @NonNull
    public final TextView billRemarkTitle;

    /**
     * Labels from here down are TextViews paired by name with the value fields above:
     * TitleAddress1 with billRemarkAddress1, TitleCode with billRemarkCode, and so on.
     */
    @NonNull
    public final TextView billRemarkTitleAddress1;

    @NonNull
    public final TextView billRemarkTitleAddress2;

    @NonNull
    public final TextView billRemarkTitleAddress3;

    @NonNull
    public final TextView billRemarkTitleAddress4;

    @NonNull
    public final TextView billRemarkTitleCode;

    @NonNull
    public final TextView billRemarkTitleCompanyName;

    @NonNull
    public final TextView billRemarkTitleCustomerName;

    @NonNull
    public final TextView billRemarkTitleEmail;

    @NonNull
    public final TextView billRemarkTitleMobile;

    @NonNull
    public final TextView billRemarkTitlePhone;

    @NonNull
    public final TextView billRemarkTitleRef1;

    @NonNull
    public final TextView billRemarkTitleRef2;

    @NonNull
    public final TextView billRemarkTitleRef3;

    /**
     * Private, so bind is its only caller and every argument has been null-checked there. The
     * parameters run in long stretches of the same type (four EditTexts, then later eleven
     * TextViews in a row). Two neighbours swapped in the call in bind would therefore compile and
     * silently bind a field to the wrong view, so the argument order there must match this list
     * exactly.
     */
    private PopupwinBillRemarkOldBinding(@NonNull LinearLayout rootView,
            @NonNull EditText billRemarkAddress1, @NonNull EditText billRemarkAddress2,
            @NonNull EditText billRemarkAddress3, @NonNull EditText billRemarkAddress4,
            @NonNull Button billRemarkCancelButton, @NonNull TextView billRemarkCode,
            @NonNull EditText billRemarkCompanyName, @NonNull EditText billRemarkCustomerName,
            @NonNull EditText billRemarkEmail, @NonNull EditText billRemarkMobile,
            @NonNull EditText billRemarkPhone, @NonNull EditText billRemarkRef1,
            @NonNull EditText billRemarkRef2, @NonNull EditText billRemarkRef3,
            @NonNull Button billRemarkSaveButton, @NonNull TextView billRemarkTitle,
            @NonNull TextView billRemarkTitleAddress1, @NonNull TextView billRemarkTitleAddress2,
            @NonNull TextView billRemarkTitleAddress3, @NonNull TextView billRemarkTitleAddress4,
            @NonNull TextView billRemarkTitleCode, @NonNull TextView billRemarkTitleCompanyName,
            @NonNull TextView billRemarkTitleCustomerName, @NonNull TextView billRemarkTitleEmail,
            @NonNull TextView billRemarkTitleMobile, @NonNull TextView billRemarkTitlePhone,
            @NonNull TextView billRemarkTitleRef1, @NonNull TextView billRemarkTitleRef2,
            @NonNull TextView billRemarkTitleRef3) {
        // Each parameter is stored in the field of the same name; none is copied or wrapped, so
        // the fields refer to the very views inside rootView.
        this.rootView = rootView;
        this.billRemarkAddress1 = billRemarkAddress1;
        this.billRemarkAddress2 = billRemarkAddress2;
        this.billRemarkAddress3 = billRemarkAddress3;
        this.billRemarkAddress4 = billRemarkAddress4;
        this.billRemarkCancelButton = billRemarkCancelButton;
        this.billRemarkCode = billRemarkCode;
        this.billRemarkCompanyName = billRemarkCompanyName;
        this.billRemarkCustomerName = billRemarkCustomerName;
        this.billRemarkEmail = billRemarkEmail;
        this.billRemarkMobile = billRemarkMobile;
        this.billRemarkPhone = billRemarkPhone;
        this.billRemarkRef1 = billRemarkRef1;
        this.billRemarkRef2 = billRemarkRef2;
        this.billRemarkRef3 = billRemarkRef3;
        this.billRemarkSaveButton = billRemarkSaveButton;
        this.billRemarkTitle = billRemarkTitle;
        this.billRemarkTitleAddress1 = billRemarkTitleAddress1;
        this.billRemarkTitleAddress2 = billRemarkTitleAddress2;
        this.billRemarkTitleAddress3 = billRemarkTitleAddress3;
        this.billRemarkTitleAddress4 = billRemarkTitleAddress4;
        this.billRemarkTitleCode = billRemarkTitleCode;
        this.billRemarkTitleCompanyName = billRemarkTitleCompanyName;
        this.billRemarkTitleCustomerName = billRemarkTitleCustomerName;
        this.billRemarkTitleEmail = billRemarkTitleEmail;
        this.billRemarkTitleMobile = billRemarkTitleMobile;
        this.billRemarkTitlePhone = billRemarkTitlePhone;
        this.billRemarkTitleRef1 = billRemarkTitleRef1;
        this.billRemarkTitleRef2 = billRemarkTitleRef2;
        this.billRemarkTitleRef3 = billRemarkTitleRef3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwinBillRemarkOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; without a parent the inflater cannot build
        // layout params, so the root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwinBillRemarkOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot. A non-null parent only provides layout params, and
        // the addView below performs the attach, so parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.popupwin_bill_remark_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwinBillRemarkOldBinding bind(@NonNull View rootView) {

        int id;
        // Each step writes its id before searching, so a break leaves id at the failing view. The
        // order is the address fields, cancel button, code, company and customer names, contact
        // fields, references, save button, heading, then every label. If, say, both
        // billRemark_email and billRemark_TitleRef3 were absent, the block would stop at email and
        // report only that id.
        missingId: {
            id = R.id.billRemark_address1;
            EditText billRemarkAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkAddress1 == null) {
                break missingId;
            }

            id = R.id.billRemark_address2;
            EditText billRemarkAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkAddress2 == null) {
                break missingId;
            }

            id = R.id.billRemark_address3;
            EditText billRemarkAddress3 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkAddress3 == null) {
                break missingId;
            }

            id = R.id.billRemark_address4;
            EditText billRemarkAddress4 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkAddress4 == null) {
                break missingId;
            }

            id = R.id.billRemark_cancelButton;
            Button billRemarkCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkCancelButton == null) {
                break missingId;
            }

            id = R.id.billRemark_code;
            // Looked up with a TextView target type, matching the field, even though most
            // neighbouring value views are EditTexts.
            TextView billRemarkCode = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkCode == null) {
                break missingId;
            }

            id = R.id.billRemark_companyName;
            EditText billRemarkCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkCompanyName == null) {
                break missingId;
            }

            id = R.id.billRemark_customerName;
            EditText billRemarkCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkCustomerName == null) {
                break missingId;
            }

            id = R.id.billRemark_email;
            EditText billRemarkEmail = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkEmail == null) {
                break missingId;
            }

            id = R.id.billRemark_mobile;
            EditText billRemarkMobile = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkMobile == null) {
                break missingId;
            }

            id = R.id.billRemark_phone;
            EditText billRemarkPhone = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkPhone == null) {
                break missingId;
            }

            id = R.id.billRemark_ref1;
            EditText billRemarkRef1 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkRef1 == null) {
                break missingId;
            }

            id = R.id.billRemark_ref2;
            EditText billRemarkRef2 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkRef2 == null) {
                break missingId;
            }

            id = R.id.billRemark_ref3;
            EditText billRemarkRef3 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkRef3 == null) {
                break missingId;
            }

            id = R.id.billRemark_saveButton;
            Button billRemarkSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkSaveButton == null) {
                break missingId;
            }

            // From here on the lookups are the heading and the labels, all TextViews. A missing
            // label fails bind just as a missing input does.
            id = R.id.billRemark_Title;
            TextView billRemarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitle == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleAddress1;
            TextView billRemarkTitleAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleAddress1 == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleAddress2;
            TextView billRemarkTitleAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleAddress2 == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleAddress3;
            TextView billRemarkTitleAddress3 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleAddress3 == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleAddress4;
            TextView billRemarkTitleAddress4 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleAddress4 == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleCode;
            TextView billRemarkTitleCode = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleCode == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleCompanyName;
            TextView billRemarkTitleCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleCompanyName == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleCustomerName;
            TextView billRemarkTitleCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleCustomerName == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleEmail;
            TextView billRemarkTitleEmail = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleEmail == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleMobile;
            TextView billRemarkTitleMobile = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleMobile == null) {
                break missingId;
            }

            id = R.id.billRemark_TitlePhone;
            TextView billRemarkTitlePhone = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitlePhone == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleRef1;
            TextView billRemarkTitleRef1 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleRef1 == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleRef2;
            TextView billRemarkTitleRef2 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleRef2 == null) {
                break missingId;
            }

            id = R.id.billRemark_TitleRef3;
            TextView billRemarkTitleRef3 = ViewBindings.findChildViewById(rootView, id);
            if (billRemarkTitleRef3 == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. The LinearLayout
            // cast runs only after all twenty-nine lookups succeed and throws ClassCastException
            // if the root is another type.
            return new PopupwinBillRemarkOldBinding((LinearLayout) rootView, billRemarkAddress1,
                    billRemarkAddress2, billRemarkAddress3, billRemarkAddress4, billRemarkCancelButton,
                    billRemarkCode, billRemarkCompanyName, billRemarkCustomerName, billRemarkEmail,
                    billRemarkMobile, billRemarkPhone, billRemarkRef1, billRemarkRef2, billRemarkRef3,
                    billRemarkSaveButton, billRemarkTitle, billRemarkTitleAddress1, billRemarkTitleAddress2,
                    billRemarkTitleAddress3, billRemarkTitleAddress4, billRemarkTitleCode,
                    billRemarkTitleCompanyName, billRemarkTitleCustomerName, billRemarkTitleEmail,
                    billRemarkTitleMobile, billRemarkTitlePhone, billRemarkTitleRef1, billRemarkTitleRef2,
                    billRemarkTitleRef3);
        }
        // Reached only through a break out of the labelled block. This string reuses the label's
        // name without a clash, because labels and variables are separate namespaces in Java.
        // getResourceName turns the id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
