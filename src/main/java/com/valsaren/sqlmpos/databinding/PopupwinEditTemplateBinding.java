/*
 * Binds the edit-template popup layout to typed fields. inflate builds the views from
 * R.layout.popupwin_edit_template and gives the root to bind, which finds seven children by id:
 * cancel and save buttons, a title, and code and description inputs, each held as a
 * TextInputLayout and its TextInputEditText. bind passes those views and the root to the private
 * constructor. The binding keeps final, non-null references, so lookups happen once. When any id
 * is absent, bind throws a NullPointerException naming the first missing one. The root must be a
 * LinearLayout, because bind casts it.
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

/**
 * Obtained only through bind or inflate, because the constructor is private; a built instance has
 * no null fields.
 */
public final class PopupwinEditTemplateBinding implements ViewBinding {
    /**
     * Exposed via getRoot as the one view that holds the whole popup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button editTemplatePopUpWinCancelBtn;

    /**
     * The code input is bound twice over: text is read from this TextInputEditText, while hint and
     * error display belong to the TextInputLayout field below.
     */
    @NonNull
    public final TextInputEditText editTemplatePopUpWinCodeEditTextField;

    @NonNull
    public final TextInputLayout editTemplatePopUpWinCodeTextField;

    /**
     * Same split as the code input, with separate ids for the edit text and its layout.
     */
    @NonNull
    public final TextInputEditText editTemplatePopUpWinDescriptionEditTextField;

    @NonNull
    public final TextInputLayout editTemplatePopUpWinDescriptionTextField;

    @NonNull
    public final Button editTemplatePopUpWinSaveBtn;

    @NonNull
    public final TextView editTemplatePopUpWinTitle;

    /**
     * Only bind calls this, once every lookup has returned a view; it assigns the references
     * unchanged.
     */
    private PopupwinEditTemplateBinding(@NonNull LinearLayout rootView, @NonNull Button editTemplatePopUpWinCancelBtn, @NonNull TextInputEditText editTemplatePopUpWinCodeEditTextField, @NonNull TextInputLayout editTemplatePopUpWinCodeTextField, @NonNull TextInputEditText editTemplatePopUpWinDescriptionEditTextField, @NonNull TextInputLayout editTemplatePopUpWinDescriptionTextField, @NonNull Button editTemplatePopUpWinSaveBtn, @NonNull TextView editTemplatePopUpWinTitle) {
        this.rootView = rootView;
        this.editTemplatePopUpWinCancelBtn = editTemplatePopUpWinCancelBtn;
        this.editTemplatePopUpWinCodeEditTextField = editTemplatePopUpWinCodeEditTextField;
        this.editTemplatePopUpWinCodeTextField = editTemplatePopUpWinCodeTextField;
        this.editTemplatePopUpWinDescriptionEditTextField = editTemplatePopUpWinDescriptionEditTextField;
        this.editTemplatePopUpWinDescriptionTextField = editTemplatePopUpWinDescriptionTextField;
        this.editTemplatePopUpWinSaveBtn = editTemplatePopUpWinSaveBtn;
        this.editTemplatePopUpWinTitle = editTemplatePopUpWinTitle;
    }

    /**
     * Returns the root view that bind was given, as a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout_ attributes cannot be resolved and the view comes
     * back detached.
     */
    @NonNull
    public static PopupwinEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only supplies layout params to the inflater. attachToRoot stays false so that the
     * returned view is this layout's root and not the parent, and attaching is left to addView.
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static PopupwinEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
    		@Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.popupwin_edit_template, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return PopupwinEditTemplateBinding.bind(view);
    }

    @NonNull
    public static PopupwinEditTemplateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The seven lookups go in a fixed order, and the first null breaks out with id naming that
        // view. Example: if the cancel button and both code views are found but the description
        // edit text is not, id is editTemplatePopUpWin_descriptionEditTextField when the exception
        // is built, and the remaining lookups are skipped.
        missingId: {
            id = R.id.editTemplatePopUpWin_cancelBtn;
            Button editTemplatePopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (editTemplatePopUpWinCancelBtn == null) {
                break missingId;
            }

            id = R.id.editTemplatePopUpWin_codeEditTextField;
            TextInputEditText editTemplatePopUpWinCodeEditTextField = ViewBindings.findChildViewById(rootView, id);
            if (editTemplatePopUpWinCodeEditTextField == null) {
                break missingId;
            }

            id = R.id.editTemplatePopUpWin_codeTextField;
            TextInputLayout editTemplatePopUpWinCodeTextField = ViewBindings.findChildViewById(rootView, id);
            if (editTemplatePopUpWinCodeTextField == null) {
                break missingId;
            }

            id = R.id.editTemplatePopUpWin_descriptionEditTextField;
            TextInputEditText editTemplatePopUpWinDescriptionEditTextField = ViewBindings.findChildViewById(rootView, id);
            if (editTemplatePopUpWinDescriptionEditTextField == null) {
                break missingId;
            }

            id = R.id.editTemplatePopUpWin_descriptionTextField;
            TextInputLayout editTemplatePopUpWinDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
            if (editTemplatePopUpWinDescriptionTextField == null) {
                break missingId;
            }

            id = R.id.editTemplatePopUpWin_saveBtn;
            Button editTemplatePopUpWinSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (editTemplatePopUpWinSaveBtn == null) {
                break missingId;
            }

            id = R.id.editTemplatePopUpWin_Title;
            TextView editTemplatePopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
            if (editTemplatePopUpWinTitle == null) {
                break missingId;
            }

            // The lookups have all succeeded at this point. A root that is not a LinearLayout
            // still fails here with ClassCastException.
            return new PopupwinEditTemplateBinding((LinearLayout) rootView,
                    editTemplatePopUpWinCancelBtn, editTemplatePopUpWinCodeEditTextField,
                    editTemplatePopUpWinCodeTextField, editTemplatePopUpWinDescriptionEditTextField,
                    editTemplatePopUpWinDescriptionTextField, editTemplatePopUpWinSaveBtn,
                    editTemplatePopUpWinTitle);
        }
        // Entered only through a break. getResourceName turns the int id into its full
        // package:type/entry name so the missing view is identifiable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
