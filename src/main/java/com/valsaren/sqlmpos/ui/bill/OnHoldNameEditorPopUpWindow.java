/*
 * Shows a popup for naming an on-hold bill: the current name goes in the text field, the default
 * display text becomes its hint, and the cancel, clear-all and save buttons get the listeners
 * supplied by the caller. Sizing and dimming match the bill item editor: the width is capped at
 * 600 dp or set to 90% of the screen, and the host activity stays dimmed until dismissal.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public class OnHoldNameEditorPopUpWindow extends PopupWindow {

    private Context mContext;
    private View view;
    /**
     * Public, so the holder of the window reads the typed name from OnHoldName when save runs.
     */
    public Button btn_cancel,btn_save,btn_clearAll;
    public TextInputEditText OnHoldName;
    public TextInputLayout OnHoldNameTextField;

    public OnHoldNameEditorPopUpWindow(final Activity mContext,
                                       boolean canDeleteOnHoldBill,
                                       String defaultDisplayText,
                                       String name,
                                       View.OnClickListener cancelOnClick,
                                       View.OnClickListener deleteOnHoldOnClick,
                                       View.OnClickListener clearAllOnClick,
                                       View.OnClickListener saveOnClick) {
        this.mContext = mContext;
        this.view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_onholdname, null);
        OnHoldName = view.findViewById(R.id.OnHoldnameEditor_OnHoldName);
        OnHoldNameTextField = view.findViewById(R.id.OnHoldnameEditor_OnHoldNameTextField);

        btn_cancel = view.findViewById(R.id.OnHoldnameEditor_cancelButton);
        btn_save = view.findViewById(R.id.OnHoldnameEditor_saveButton);
        btn_clearAll = view.findViewById(R.id.OnHoldnameEditor_clearAllButton);

        // Only these three buttons get listeners here.
        btn_cancel.setOnClickListener(cancelOnClick);
        btn_clearAll.setOnClickListener(clearAllOnClick);
        btn_save.setOnClickListener(saveOnClick);
        // The hint shows while the field is empty, so an empty name still displays the default
        // text.
        OnHoldNameTextField.setHint(defaultDisplayText);
        OnHoldName.setText(name);

        // set view
        this.setOutsideTouchable(true);
        this.setContentView(view);

        Window window = mContext.getWindow();
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        int myWidth = display.getWidth();
        int maxWidthPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, mContext.getResources().getDisplayMetrics());

        // For example, at density 2 the 600 dp cap is 1200 px, so a 720 px wide screen gets 648
        // px.
        if(myWidth > maxWidthPx) {
            this.setWidth(maxWidthPx);
        }else{
            this.setWidth((int)(display.getWidth() * 0.9));
        }

        // The activity window's alpha drops to 0.5 with FLAG_DIM_BEHIND set; the dismiss listener
        // below puts both back.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();

        params.alpha = 0.5f;

        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);

        // Restores full alpha and clears the dim flag; replacing this listener would leave the
        // host dimmed.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Needed so the name field can take keyboard input once the window is shown.
        this.setFocusable(true);
    }
}
