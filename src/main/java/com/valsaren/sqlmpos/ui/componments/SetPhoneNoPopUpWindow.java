/*
 * Builds a popup for editing a phone number. The field starts with the given number, Cancel
 * dismisses, and Save runs the caller's listener, which can read the public fields such as
 * NoEditText. The constructor also sets the width, dims the host activity until dismissal, and
 * opens the keyboard on the field after a delay. It creates a Handler, so it must run on a thread
 * with a Looper.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public class SetPhoneNoPopUpWindow extends PopupWindow {

    public Context mContext;
    public View view;

    public Button btn_cancel;
    public Button btn_save;

    public TextInputEditText NoEditText;
    public TextInputLayout NoTextField;


    public SetPhoneNoPopUpWindow(Activity context, String orgNo, @NonNull final View.OnClickListener saveOnClick) {

        this.mContext = context;
        // 导入布局
        view = LayoutInflater.from(context).inflate(R.layout.popupwin_set_phone_number, null);

        NoEditText = view.findViewById(R.id.setPhoneNoPopUpWin_PhoneNoEditTextField);
        NoTextField = view.findViewById(R.id.setPhoneNoPopUpWin_PhoneNoTextField);
        btn_cancel = view.findViewById(R.id.setPhoneNoPopUpWin_cancelBtn);
        btn_save = view.findViewById(R.id.setPhoneNoPopUpWin_saveBtn);

        NoEditText.setText(orgNo);


        btn_cancel.setOnClickListener(view -> dismiss());

        // Save does not dismiss the popup here; closing after a save is left to the given
        // listener.
        btn_save.setOnClickListener(saveOnClick);

        NoEditText.setFocusable(true);
        NoEditText.setFocusableInTouchMode(true);
        NoEditText.requestFocus();
        final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // After 200 ms the keyboard is requested with flag 1, which is
        // InputMethodManager.SHOW_IMPLICIT, and the cursor moves to the end of the number.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                inputManager.showSoftInput(NoEditText, 1);
                NoEditText.setSelection(NoEditText.getText().length());
            }
        }, 200);

        setOutsideTouchable(true);

// 设置弹出窗体的布局
        this.setContentView(view);

// 获取屏幕的高宽
        Display defaultDisplay = context.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams windowManagewidthPixelmeterPixelsdPerInch = context.getWindow().getAttributes();
        // Height wraps the content. Width is capped at 600 dp, otherwise 90% of the display width.
        // Example: a 1080 px display at density 3 has 600 dp = 1800 px, so the width is 972 px.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (defaultDisplay.getWidth() > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics())) {

            setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics()));
        } else {
            setWidth((int) (defaultDisplay.getWidth() * 0.9));
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Fades the whole activity window to half opacity; the dismiss listener below restores
        // alpha 1 and clears the dim flag.
        lp.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });

// 进入/退出的动画
        setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Focusable lets the edit field inside the popup take key input, and, together with
        // setOutsideTouchable, lets a touch outside dismiss the popup.
        setFocusable(true);
    }

}
