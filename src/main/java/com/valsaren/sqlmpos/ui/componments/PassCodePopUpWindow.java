/*
 * Builds a popup holding one passcode field. The caller's watcher receives every change to the
 * field, and the keyboard is requested shortly after construction. The popup takes the full
 * display width and half its height, and it is focusable so the field can take key input.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.valsaren.sqlmpos.R;

public class PassCodePopUpWindow extends PopupWindow {
    private Context mContext;
    private View view;

    public EditText passcodein;
    private InputMethodManager inputManager;

    public PassCodePopUpWindow(Activity mContext, TextWatcher editPasscodeListener) {
        this.mContext = mContext;

        view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_passcode, null);

        passcodein = view.findViewById(R.id.passcode_NumberPassword);
        passcodein.setFocusable(true);
        passcodein.setFocusableInTouchMode(true);
        passcodein.requestFocus();

        inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard request runs 100 ms later, giving the caller time to show the popup; flag 1
        // is SHOW_IMPLICIT.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(passcodein, 1);
            }

        }, 100);

        passcodein.addTextChangedListener(editPasscodeListener);

        setOutsideTouchable(true);

        // 给菜单窗口设置布局
        setContentView(view);

        // 设置弹出窗口尺寸
        Window window = mContext.getWindow();
        Display display = mContext.getWindowManager().getDefaultDisplay();
        window.getAttributes();

        // Sizes come from the default display; for example, a 1080 × 2340 display gives a 1080 ×
        // 1170 popup.
        setHeight((int) (display.getHeight() * 0.5));
        setWidth(display.getWidth());

        // 设置菜单可点击
        setFocusable(true);
    }


}
