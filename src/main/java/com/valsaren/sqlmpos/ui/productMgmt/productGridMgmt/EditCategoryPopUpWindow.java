/*
 * Builds, but does not show, a popup form for creating or editing a category's name and display
 * name. The isCreating flag only switches the title and the save button text between create and
 * edit strings. The fields, layouts and buttons are public so the caller's cancel and save
 * listeners can read the input and set errors. Editing a field clears its error. The constructor
 * focuses the category field, opens the keyboard after a short delay, sizes the popup with a 600
 * dp width cap, and dims the activity until dismissal.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productGridMgmt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public class EditCategoryPopUpWindow extends PopupWindow  {

    public View view;
    public Context mContext;

    public TextInputEditText categoryEditText;
    public TextInputEditText showNameEditText;
    public TextInputLayout categoryTextField;
    public TextInputLayout showNameTextField;
    public Button btn_cancel;
    public Button btn_save;

    /**
     * The context must be created on a thread with a Looper because of the Handler below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EditCategoryPopUpWindow(Activity context, boolean isCreating, View.OnClickListener cancelOnClickListener , View.OnClickListener saveOnClickListener)
    {

        mContext = context;
        //Create a View object yourself through inflater
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.popupwin_edit_category, null);

        categoryEditText = (TextInputEditText)view.findViewById(R.id.editCategoryPopUpWin_categoryEditTextField);
        showNameEditText = (TextInputEditText)view.findViewById(R.id.editCategoryPopUpWin_showNameEditTextField);
        categoryTextField = (TextInputLayout)view.findViewById(R.id.editCategoryPopUpWin_categoryTextField);
        showNameTextField = (TextInputLayout)view.findViewById(R.id.editCategoryPopUpWin_showNameTextField);

        btn_cancel = view.findViewById(R.id.editCategoryPopUpWin_cancelBtn);
        btn_save = view.findViewById(R.id.editCategoryPopUpWin_saveBtn);

        if(isCreating){
            ((TextView)view.findViewById(R.id.editCategoryPopUpWin_Title)).setText(context.getString(R.string.string_editCategoryPopUpWinCreateTitle));
            btn_save.setText(context.getString(R.string.string_editCategoryPopUpWinCreateBtn));
        }else{
            ((TextView)view.findViewById(R.id.editCategoryPopUpWin_Title)).setText(context.getString(R.string.string_editCategoryPopUpWinEditTitle));
            btn_save.setText(context.getString(R.string.string_editCategoryPopUpWinSaveBtn));
        }

        // Any edit to the category text clears the error on its layout, so an error set by the
        // save handler disappears as soon as the user types.
        categoryEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                categoryTextField.setError(null);
            }
        });

        // Same error clearing for the display-name field, independent of the category field.
        showNameEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showNameTextField.setError(null);
            }
        });

        btn_cancel.setOnClickListener(cancelOnClickListener);
        btn_save.setOnClickListener(saveOnClickListener);

        categoryEditText.setFocusable(true);
        categoryEditText.setFocusableInTouchMode(true);
        categoryEditText.requestFocus();
        //Force open Keyboard
        final InputMethodManager inputManager = (InputMethodManager)  context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Deferred 200 ms so the field is in the shown popup window when the keyboard is
        // requested. Moving the cursor to the end keeps any text the caller pre-filled for
        // editing, instead of placing the cursor at the start.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputManager.showSoftInput(categoryEditText, InputMethodManager.SHOW_IMPLICIT);
                categoryEditText.setSelection(categoryEditText.getText().length());
            }
        }, 200);


        // Together with setFocusable(true) below, a touch outside the popup dismisses it, and that
        // triggers the dimming reversal.
        this.setOutsideTouchable(true);
        this.setContentView(view);

        Window window = context.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = window.getAttributes();

        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.setHeight(height);
        // Width starts at 90% of the display width and is capped at 600 dp in pixels. At density 2
        // a 2000 px display gives 1800 px, above the 1200 px cap, so 1200 is used. At density 3 a
        // 1080 px display is under the 1800 px cap and keeps 972 px.
        int width = (int) (display.getWidth()*0.9);
        if(display.getWidth() > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics())){
            width =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());
        }
        this.setWidth(width);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The activity window's alpha drops to 0.5 and FLAG_DIM_BEHIND is set; the dismiss
        // listener restores alpha 1 and clears the flag.
        lp.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context
                        .getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Without focus the popup's text fields could not receive keyboard input.
        this.setFocusable(true);
    }

}
