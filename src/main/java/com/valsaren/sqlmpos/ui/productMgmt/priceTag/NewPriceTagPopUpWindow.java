/*
 * Builds a modal pop-up that asks for one price tag code and wires caller-supplied Cancel and Save
 * handlers to its two buttons. The constructor inflates the layout and clears the field's error on
 * every edit. It focuses the field and opens the soft keyboard after a short delay, then sizes the
 * pop-up and dims the host activity's window until dismissal. Callers read priceTagEditText and
 * set errors on priceTagTextField through the public fields, and must show the pop-up themselves,
 * for example with showAtLocation.
 */
package com.valsaren.sqlmpos.ui.productMgmt.priceTag;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public class NewPriceTagPopUpWindow extends PopupWindow {
    public Context mContext;
    public View view;
    public TextInputLayout priceTagTextField;
    public TextInputEditText priceTagEditText;
    public Button btn_cancel;
    public Button btn_save;

    /**
     * Takes an Activity rather than any Context because its window is dimmed and its default
     * display measured; mContext holds the same Activity and is cast back to it below.
     */
    public NewPriceTagPopUpWindow(Activity context, View.OnClickListener clickListenerCancel, View.OnClickListener clickListenerSave) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.popupwin_new_price_tag, null);
        priceTagEditText = view.findViewById(R.id.newPriceTagPopUpWin_priceTagEditTextField);
        priceTagTextField = view.findViewById(R.id.newPriceTagPopUpWin_priceTagTextField);
        btn_cancel = view.findViewById(R.id.newPriceTagPopUpWin_cancelBtn);
        btn_save = view.findViewById(R.id.newPriceTagPopUpWin_saveBtn);

        priceTagEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit clears an error previously set by the Save handler, so the message
                // goes away as soon as the user starts correcting the code.
                priceTagTextField.setError(null);
            }
        });



        btn_cancel.setOnClickListener(clickListenerCancel);
        btn_save.setOnClickListener(clickListenerSave);
        priceTagEditText.setFocusable(true);
        priceTagEditText.setFocusableInTouchMode(true);
        priceTagEditText.requestFocus();

        final InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Handler mHandler = new Handler();
        // The keyboard request is posted with a 200 ms delay, so it runs after the constructor has
        // returned and the caller has had the chance to show the pop-up; the cursor is then moved
        // past any existing text.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(priceTagEditText, InputMethodManager.SHOW_IMPLICIT);
                // move the cursor to the end of the text
                priceTagEditText.setSelection(priceTagEditText.getText().length());
            }
        }, 200);

        // make pop-up close on outside touch
        this.setOutsideTouchable(true);
        // set the pop-up's view
        this.setContentView(view);
        Window window = context.getWindow();
        // get display information
        Display display = context.getWindowManager().getDefaultDisplay();
        // get View window object layout parameter
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // set the pop-up's height
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 600 dp converted to pixels for this screen's density, e.g. 1200 px at a density of 2.0.
        int widthPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());
        // set the pop-up's width
        if (display.getWidth()>widthPixel){
            this.setWidth(widthPixel);
        }else{
            this.setWidth((int) (display.getWidth() * 0.9));
        }
        // float number of transparency
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        // Half alpha plus FLAG_DIM_BEHIND on the activity window gives the dimmed backdrop; it
        // stays until the dismiss listener below undoes both.
        params.alpha = 0.5f;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(params);

        // restore transparency on dismiss
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and clears the dim flag on every dismissal, whether by a
                // button, an outside touch or the back key.
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1.0f;
                ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
        // set the pop-up's animation style
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);

        // Making the pop-up focusable lets the edit text take keyboard input and lets the back key
        // dismiss it.
        this.setFocusable(true);
    }
}
