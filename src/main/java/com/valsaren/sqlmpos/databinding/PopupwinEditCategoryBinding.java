/*
 * Binds the edit-category popup layout to typed fields. inflate creates the views from
 * R.layout.popupwin_edit_category and passes the root to bind, which finds seven children by id:
 * two buttons, a title, and two text inputs, each as a TextInputLayout and its TextInputEditText.
 * Those views and the root go to the private constructor. The resulting object holds final,
 * non-null references. If an id is not found, bind throws a NullPointerException that names the
 * first missing view. The layout root must be a LinearLayout, since bind casts it.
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
 * The constructor is private, so bind is the only way to get an instance, and it never passes
 * null.
 */
public final class PopupwinEditCategoryBinding implements ViewBinding {
    /**
     * Exposed through getRoot as the view that holds the whole popup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button editCategoryPopUpWinCancelBtn;

    /**
     * Both the TextInputEditText and the TextInputLayout are bound. TextInputLayout is the
     * Material widget that shows hint and error text, while the entered text is read from the
     * TextInputEditText.
     */
    @NonNull
    public final TextInputEditText editCategoryPopUpWinCategoryEditTextField;

    @NonNull
    public final TextInputLayout editCategoryPopUpWinCategoryTextField;

    @NonNull
    public final Button editCategoryPopUpWinSaveBtn;

    /**
     * Second text input, again bound as a separate edit text and layout with two ids that must
     * both exist.
     */
    @NonNull
    public final TextInputEditText editCategoryPopUpWinShowNameEditTextField;

    @NonNull
    public final TextInputLayout editCategoryPopUpWinShowNameTextField;

    @NonNull
    public final TextView editCategoryPopUpWinTitle;

    /**
     * Called only by bind after all seven lookups have succeeded; it assigns the references
     * unchanged.
     */
    private PopupwinEditCategoryBinding(@NonNull LinearLayout rootView, @NonNull Button editCategoryPopUpWinCancelBtn, @NonNull TextInputEditText editCategoryPopUpWinCategoryEditTextField, @NonNull TextInputLayout editCategoryPopUpWinCategoryTextField, @NonNull Button editCategoryPopUpWinSaveBtn, @NonNull TextInputEditText editCategoryPopUpWinShowNameEditTextField, @NonNull TextInputLayout editCategoryPopUpWinShowNameTextField, @NonNull TextView editCategoryPopUpWinTitle) {
        this.rootView = rootView;
        this.editCategoryPopUpWinCancelBtn = editCategoryPopUpWinCancelBtn;
        this.editCategoryPopUpWinCategoryEditTextField = editCategoryPopUpWinCategoryEditTextField;
        this.editCategoryPopUpWinCategoryTextField = editCategoryPopUpWinCategoryTextField;
        this.editCategoryPopUpWinSaveBtn = editCategoryPopUpWinSaveBtn;
        this.editCategoryPopUpWinShowNameEditTextField = editCategoryPopUpWinShowNameEditTextField;
        this.editCategoryPopUpWinShowNameTextField = editCategoryPopUpWinShowNameTextField;
        this.editCategoryPopUpWinTitle = editCategoryPopUpWinTitle;
    }

    /**
     * Returns the root that bind received, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent leaves the root's layout_ attributes unresolved and the view
     * unattached.
     */
    @NonNull
    public static PopupwinEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only to build layout params, with attachToRoot fixed to false so the inflater
     * returns this layout's root. Attaching is done afterwards with addView. attachToParent true
     * requires a non-null parent.
     */
    @NonNull
    public static PopupwinEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
    		@Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.popupwin_edit_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return PopupwinEditCategoryBinding.bind(view);
    }

    @NonNull
    public static PopupwinEditCategoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in a fixed order, and a null result breaks out with id set to that view's
        // id. Example: if the cancel button and the category edit text are found but the category
        // TextInputLayout is not, id is editCategoryPopUpWin_categoryTextField at the throw. The
        // later ids are never checked.
        missingId: {
            id = R.id.editCategoryPopUpWin_cancelBtn;
            Button editCategoryPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (editCategoryPopUpWinCancelBtn == null) {
                break missingId;
            }

            id = R.id.editCategoryPopUpWin_categoryEditTextField;
            TextInputEditText editCategoryPopUpWinCategoryEditTextField = ViewBindings.findChildViewById(rootView, id);
            if (editCategoryPopUpWinCategoryEditTextField == null) {
                break missingId;
            }

            id = R.id.editCategoryPopUpWin_categoryTextField;
            TextInputLayout editCategoryPopUpWinCategoryTextField = ViewBindings.findChildViewById(rootView, id);
            if (editCategoryPopUpWinCategoryTextField == null) {
                break missingId;
            }

            id = R.id.editCategoryPopUpWin_saveBtn;
            Button editCategoryPopUpWinSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (editCategoryPopUpWinSaveBtn == null) {
                break missingId;
            }

            id = R.id.editCategoryPopUpWin_showNameEditTextField;
            TextInputEditText editCategoryPopUpWinShowNameEditTextField = ViewBindings.findChildViewById(rootView, id);
            if (editCategoryPopUpWinShowNameEditTextField == null) {
                break missingId;
            }

            id = R.id.editCategoryPopUpWin_showNameTextField;
            TextInputLayout editCategoryPopUpWinShowNameTextField = ViewBindings.findChildViewById(rootView, id);
            if (editCategoryPopUpWinShowNameTextField == null) {
                break missingId;
            }

            id = R.id.editCategoryPopUpWin_Title;
            TextView editCategoryPopUpWinTitle = ViewBindings.findChildViewById(rootView, id);
            if (editCategoryPopUpWinTitle == null) {
                break missingId;
            }

            // The views are all present here. The cast still throws ClassCastException if the root
            // is not a LinearLayout.
            return new PopupwinEditCategoryBinding((LinearLayout) rootView,
                    editCategoryPopUpWinCancelBtn, editCategoryPopUpWinCategoryEditTextField,
                    editCategoryPopUpWinCategoryTextField, editCategoryPopUpWinSaveBtn,
                    editCategoryPopUpWinShowNameEditTextField, editCategoryPopUpWinShowNameTextField,
                    editCategoryPopUpWinTitle);
        }
        // Only reached by a break. getResourceName converts the int id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
