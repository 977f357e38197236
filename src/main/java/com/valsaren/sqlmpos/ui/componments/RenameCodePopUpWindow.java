/*
 * A popup for editing a name. It shows the given title, hint and original name, caps input at
 * maxCount characters, and wires cancel to dismiss and save to the caller's listener. On
 * construction it focuses the field and requests the keyboard after 200 ms with the caret at the
 * end. It also sizes itself and dims the host activity, and its dismiss listener undoes the
 * dimming. The save button only runs the supplied listener, so the popup stays open unless that
 * listener closes it.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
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

public class RenameCodePopUpWindow extends PopupWindow {
    public Context mContext;

    public View view;
    public TextView title;
    public TextInputEditText NameEditText;
    public TextInputLayout NameTextField;
    public Button btn_cancel, btn_save;

    public RenameCodePopUpWindow(Activity mContext, String Title, String Hint, String OrgName, int maxCount, View.OnClickListener saveOnClick) {
        this.mContext = mContext;

        view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_rename_code, null);

        title = view.findViewById(R.id.renameCodePopUpWin_Title);
        NameEditText = view.findViewById(R.id.renameCodePopUpWin_nameEditTextField);

        NameTextField = view.findViewById(R.id.renameCodePopUpWin_nameTextField);
        btn_cancel = view.findViewById(R.id.renameCodePopUpWin_cancelBtn);
        btn_save = view.findViewById(R.id.renameCodePopUpWin_saveBtn);
        title.setText(Title);
        NameEditText.setText(OrgName);
        NameTextField.setHint(Hint);

        // The LengthFilter is what enforces maxCount; the layout's counter limit only drives the
        // counter display.
        NameEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        NameTextField.setCounterMaxLength(maxCount);
        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // 销毁弹出框
                dismiss();
            }
        });
        // 保存按钮
        btn_save.setOnClickListener(saveOnClick);

        NameEditText.setFocusable(true);
        NameEditText.setFocusableInTouchMode(true);
        NameEditText.requestFocus();

        final InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                inputManager.showSoftInput(NameEditText, 1);
                // Runs with the delayed keyboard request, after the original name is set, so
                // editing starts at its end.
                NameEditText.setSelection(NameEditText.getText().length());
            }

        }, 200);

        setOutsideTouchable(true);

        // 给菜单窗口设置布局
        setContentView(view);

        // 设置弹出窗口尺寸
        Window window = mContext.getWindow();
        Display display = mContext.getWindowManager().getDefaultDisplay();
        window.getAttributes();

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The width is capped at 600 dp, and below that it is 90% of the display. For example,
        // 1080 px at density 3 (600 dp = 1800 px) gives 972 px, while 2560 px at density 2 gives
        // 1200 px.
        if (display.getWidth() > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, mContext.getResources().getDisplayMetrics()))
            setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, mContext.getResources().getDisplayMetrics()));
        else
            setWidth((int) (display.getWidth() * 0.9));

        // 背景颜色变暗
        WindowManager.LayoutParams lp2 = mContext.getWindow().getAttributes();
        // Dimming starts at construction rather than when the popup is shown, and only the dismiss
        // listener reverses it.
        lp2.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp2);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // 背景颜色恢复为原来
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });

        // The show animation comes from the powermenu library's styles.
        setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        setFocusable(true);
    }


}
