/*
 * Builds a centred popup for entering a licence key. Its cancel and activate clicks go to
 * listeners supplied by the caller, and the key field, buttons and loading indicator are public
 * fields. The constructor inflates the layout and sizes the window. It then dims the host
 * activity's window by setting its alpha to 0.5 with FLAG_DIM_BEHIND, and the dismiss listener
 * restores alpha 1 and clears that flag. The host must be a MainActivity because the constructor
 * casts it.
 */
package com.valsaren.sqlmpos.ui.setting.counterSetting;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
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
import com.wang.avi.AVLoadingIndicatorView;

public class ActivateLicensePopUpWindow extends PopupWindow {
    private View view;
    private Context mContext;
    public MainActivity mainActivity;
    public EditText licenseKey;
    public Button btn_cancel, btn_activate;
    public AVLoadingIndicatorView avi_activate;

    public ActivateLicensePopUpWindow(Activity pContext, View.OnClickListener cancelOnClicklistener, View.OnClickListener activateOnClicklistener) {
        super();
        this.mContext = pContext;
        // Inflated with no parent, so the window size comes from the setWidth and setHeight calls
        // below rather than from the layout root.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_activate_license, null);
        // The cast throws ClassCastException if the activity passed in is not a MainActivity.
        this.mainActivity = (MainActivity) pContext;

        this.licenseKey = view.findViewById(R.id.activateLicense_licenseKey);
        // The key field starts empty each time a popup is constructed.
        this.licenseKey.setText("");
        this.btn_cancel = view.findViewById(R.id.activateLicense_cancelButton);
        this.btn_activate = view.findViewById(R.id.activateLicense_activateButton);
        this.avi_activate = view.findViewById(R.id.activateLicense_activateAvi);

        btn_cancel.setOnClickListener(cancelOnClicklistener);
        btn_activate.setOnClickListener(activateOnClicklistener);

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
        // The width is capped at 600 dp. At density 2.0, 600 dp is 1200 px: a 1080 px screen gets
        // 90%, which is 972 px, while a 2560 px screen gets 1200 px.
        if (defaultDisplay.getWidth() > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, pContext.getResources().getDisplayMetrics())) {
            windowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, pContext.getResources().getDisplayMetrics());
        } else {
            windowWidth = (int) (defaultDisplay.getWidth() * 0.9);
        }
        this.setWidth(windowWidth);
        //用來設定蒙版參數
        WindowManager.LayoutParams lp = pContext.getWindow().getAttributes();
        // These changes to the activity window persist until onDismiss runs, so the screen stays
        // dimmed for as long as the popup has not been dismissed.
        lp.alpha = 0.5f;
        pContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        pContext.getWindow().setAttributes(lp);
        // Undoes the dimming on every dismissal, whether it comes from a button handler, an
        // outside touch or the back key.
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

        // Focusability lets the key EditText receive keyboard input, and together with outside
        // touchability lets a touch outside the popup dismiss it.
        this.setFocusable(true);
    }
}
