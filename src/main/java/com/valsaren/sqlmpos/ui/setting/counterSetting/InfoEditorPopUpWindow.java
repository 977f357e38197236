/*
 * Shows a popup filled with the POS profile's five address lines and two footer lines so they can
 * be edited; cancel and modify clicks go to caller listeners, and the EditText fields are public.
 * The constructor reads the profile through the MainActivity's view model, so the host must be a
 * MainActivity with a non-null POSProfile. The popup is 90% of the display width with content
 * height, and the host window stays dimmed until dismissal restores it.
 */
package com.valsaren.sqlmpos.ui.setting.counterSetting;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;

public class InfoEditorPopUpWindow extends PopupWindow {
    private View view;
    private Context mContext;
    public MainActivity mainActivity;
    public EditText line1, line2, line3, line4, line5, footer1, footer2;
    public Button btn_cancel, btn_modify;

    public InfoEditorPopUpWindow(Activity pContext, View.OnClickListener cancelOnClicklistener, View.OnClickListener modifyOnClicklistener) {
        super();
        this.mContext = pContext;
        this.view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_info_editor, null);
        this.mainActivity = (MainActivity) pContext;

        this.line1 = view.findViewById(R.id.infoEditor_address1);
        this.line2 = view.findViewById(R.id.infoEditor_address2);
        this.line3 = view.findViewById(R.id.infoEditor_address3);
        this.line4 = view.findViewById(R.id.infoEditor_address4);
        this.line5 = view.findViewById(R.id.infoEditor_address5);
        this.footer1 = view.findViewById(R.id.infoEditor_footer1);
        this.footer2 = view.findViewById(R.id.infoEditor_footer2);
        this.btn_cancel = view.findViewById(R.id.infoEditor_cancelButton);
        this.btn_modify = view.findViewById(R.id.infoEditor_modifyButton);

        // The fields are filled once at construction, so later profile changes do not reach an
        // open popup. Nothing here writes the edited text back to the profile.
        this.line1.setText(mainActivity.mainViewModel.POSProfile.address1);
        this.line2.setText(mainActivity.mainViewModel.POSProfile.address2);
        this.line3.setText(mainActivity.mainViewModel.POSProfile.address3);
        this.line4.setText(mainActivity.mainViewModel.POSProfile.address4);
        this.line5.setText(mainActivity.mainViewModel.POSProfile.address5);
        this.footer1.setText(mainActivity.mainViewModel.POSProfile.footer1);
        this.footer2.setText(mainActivity.mainViewModel.POSProfile.footer2);

        btn_cancel.setOnClickListener(cancelOnClicklistener);
        btn_modify.setOnClickListener(modifyOnClicklistener);

        //PopupWindow屬性設定
        this.setOutsideTouchable(true);
        this.setContentView(view);
        /* 判斷螢幕大小和對話框比例，給定windowHeight及windowWidth */
        Window window = pContext.getWindow();
        Display defaultDisplay = pContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int windowHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        this.setHeight(windowHeight);
        int windowWidth;
        // Unlike the licence popup, the width has no 600 dp cap; for example, a 1080 px display
        // gives 972 px, and a 2560 px display gives 2304 px.
        windowWidth = (int) (defaultDisplay.getWidth() * 0.9);
        this.setWidth(windowWidth);
        //用來設定蒙版參數
        WindowManager.LayoutParams lp = pContext.getWindow().getAttributes();
        // The dimmed alpha and the flag stay on the activity window until the dismiss listener
        // below resets them.
        lp.alpha = 0.5f;
        pContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        pContext.getWindow().setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = pContext.getWindow().getAttributes();
                lp.alpha = 1f;
                pContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                pContext.getWindow().setAttributes(lp);
            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);

        // Focusability is needed so the seven text fields can take keyboard input.
        this.setFocusable(true);
    }
}
