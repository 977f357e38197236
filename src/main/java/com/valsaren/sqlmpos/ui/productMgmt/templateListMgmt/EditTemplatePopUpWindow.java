/*
 * Builds a centred popup for creating or editing a template's code and description. The caller
 * supplies the host activity, a create-or-edit flag and the cancel and save click handlers, so
 * this class only lays out and wires the dialog and leaves the save and cancel logic to the
 * caller. While the popup is open it dims the host activity's window, and its dismiss listener
 * undoes that. Typing in either field clears that field's error, and the code field gets focus and
 * the soft keyboard shortly after construction.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateListMgmt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public class EditTemplatePopUpWindow extends PopupWindow {

    public View view;
    public TextInputLayout codeTextField,descriptionTextField;

    public TextInputEditText codeEditText,descriptionEditText;

    public Button btn_save,btn_cancel;
    public Activity mContext;

    /**
     * The window is fully configured once the constructor returns, but it is not shown; the caller
     * must still display it, for example with showAtLocation. createNewTemplate only changes the
     * title and the save button label; both modes use the same fields and handlers.
     */
    public EditTemplatePopUpWindow(Activity context,boolean createNewTemplate,View.OnClickListener cancelOnClick,View.OnClickListener saveOnClick) {

        mContext=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.popupwin_edit_template, null);

        codeEditText = view.findViewById(R.id.editTemplatePopUpWin_codeEditTextField);
        descriptionEditText = view.findViewById(R.id.editTemplatePopUpWin_descriptionEditTextField);
        codeTextField=view.findViewById(R.id.editTemplatePopUpWin_codeTextField);
        descriptionTextField=view.findViewById(R.id.editTemplatePopUpWin_descriptionTextField);

        btn_cancel= view.findViewById(R.id.editTemplatePopUpWin_cancelBtn);
        btn_save= view.findViewById(R.id.editTemplatePopUpWin_saveBtn);


        if (createNewTemplate) {
            TextView txtV_ProdTemplatePopUpWinTitle = view.findViewById(R.id.editTemplatePopUpWin_Title);
            txtV_ProdTemplatePopUpWinTitle.setText(context.getString(R.string.string_editTemplatePopUpWinCreateTitle));

            btn_save.setText(context.getString(R.string.string_editTemplatePopUpWinCreateBtn));


        }
        else {

            TextView txtV_ProdTemplatePopUpWinTitle = view.findViewById(R.id.editTemplatePopUpWin_Title);
            txtV_ProdTemplatePopUpWinTitle.setText(context.getString(R.string.string_editTemplatePopUpWinEditTitle));

            btn_save.setText(context.getString(R.string.string_editTemplatePopUpWinSaveBtn));




        }


        // Clears the code field's error as soon as its text changes, so an error set by the save
        // handler disappears once the user edits the field.
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                codeTextField.setError(null);
            }
        });


        descriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clears the error on the description edit text itself, not on its
                // TextInputLayout, after any change.
                descriptionEditText.setError(null);
            }
        });



        //On Cancel button pressed
        btn_cancel.setOnClickListener(cancelOnClick);


        //On Save button pressed

        btn_save.setOnClickListener(saveOnClick);


        // The code field must be focusable and focused before showSoftInput, or the IME has no
        // target view to attach to.
        codeEditText.setFocusable(true);
        codeEditText.setFocusableInTouchMode(true);
        codeEditText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard request is delayed 200 ms so the popup window can be attached first;
        // calling showSoftInput too early is typically ignored. The cursor is then moved to the
        // end of any existing code text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                inputManager.showSoftInput(codeEditText, InputMethodManager.SHOW_IMPLICIT);
                codeEditText.setSelection(codeEditText.getText().length());

            }
        }, 200);


        // Lets a touch outside the popup dismiss it, which also runs the dismiss listener that
        // restores the activity window.
        setOutsideTouchable(true);
        setContentView(view);






        // -- Grayed Out background pop up
        Window wind_bg = context.getWindow();
        Display display;
        android.view.WindowManager wm = context.getWindowManager();
        display = wm.getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = wind_bg.getAttributes();
        int width=0;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is capped at 600 dp, converted to pixels. On a density of 2, 600 dp is 1200
        // px, so a 1600 px display gives 1200 px and a 1080 px display gives 90 percent, which is
        // 972 px.
        if (display.getWidth()>TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics())){
            width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());
        }else{
            width= (int) (display.getWidth() * 0.9);
        }
        setWidth(width);

        // Changing the transparence of the layout
        params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);

// To re-activate the transparency when poping out the pop up
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                android.view.WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });

        setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Making the popup focusable lets its edit texts take key input and the soft keyboard, and
        // lets the back key dismiss it.
        setFocusable(true);
    }

}
