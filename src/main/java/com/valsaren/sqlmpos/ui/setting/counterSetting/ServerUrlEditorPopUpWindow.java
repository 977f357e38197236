/*
 * Edits the POS profile's SQL server URL and its licence activation server URL in a popup. A check
 * box marks the activation URL as default: when checked, the field shows the general default
 * string in parentheses and is disabled; when unchecked, it shows the remembered custom value.
 * nowEditServerUrl holds that custom value across toggles. The caller can hide the SQL server row,
 * and save and cancel clicks go to listeners the caller supplies. Window sizing, dimming and
 * restoring on dismiss follow the same steps as the other popups in this package.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;

public class ServerUrlEditorPopUpWindow extends PopupWindow {
    private View view;
    private Context mContext;
    public MainActivity mainActivity;
    public EditText sqlServerUrl, ActivateServerUrl;
    public CheckBox urlCheckBox;
    public Button btn_cancel, btn_save;

    /**
     * The custom activation URL, remembered while the field shows the default label; it is empty
     * when the profile starts on the default URL.
     */
    private String nowEditServerUrl;

    /**
     * @param showSqlServerVisible     true=Show SQL server URL editor
     */
    public ServerUrlEditorPopUpWindow(Activity pContext, String defaulturl, boolean showSqlServerVisible, View.OnClickListener cancelOnClicklistener, View.OnClickListener modifyOnClicklistener) {
        super();
        this.mContext = pContext;
        this.view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_server_url, null);
        this.mainActivity = (MainActivity) pContext;

        LinearLayout serverUrlLinearLayout = view.findViewById(R.id.serverEditor_serverUrlLinearLayout);
        // GONE removes the row from the layout, but sqlServerUrl is still found and filled below,
        // so it holds the profile value even when hidden.
        if (showSqlServerVisible) {
            serverUrlLinearLayout.setVisibility(View.VISIBLE);
        } else {
            serverUrlLinearLayout.setVisibility(View.GONE);
        }

        this.sqlServerUrl = view.findViewById(R.id.serverEditor_serverUrl);
        this.ActivateServerUrl = view.findViewById(R.id.serverEditor_activateServerUrl);
        this.urlCheckBox = view.findViewById(R.id.serverEditor_UrlCheckBox);
        this.btn_cancel = view.findViewById(R.id.serverEditor_cancelButton);
        this.btn_save = view.findViewById(R.id.serverEditor_saveButton);

        this.sqlServerUrl.setText(mainActivity.mainViewModel.POSProfile.serverURL);
        // The profile's activation URL must be non-null here. Only an exact string match with
        // defaulturl starts in default mode, so for example a URL that differs only by a trailing
        // slash counts as custom.
        if (mainActivity.mainViewModel.POSProfile.activateLicenseServerURL.equals(defaulturl)) {
            this.nowEditServerUrl = "";
            this.ActivateServerUrl.setText("(" + mContext.getString(R.string.string_generalDefault) + ")");
            ActivateServerUrl.setEnabled(false);
            this.urlCheckBox.setChecked(true);
        } else {
            this.nowEditServerUrl = mainActivity.mainViewModel.POSProfile.activateLicenseServerURL;
            ActivateServerUrl.setText(mainActivity.mainViewModel.POSProfile.activateLicenseServerURL);
            ActivateServerUrl.setEnabled(true);
            this.urlCheckBox.setChecked(false);
        }
        urlCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // Checking the box saves the field's current text before overwriting it with the
                // label, and unchecking puts that text back; for example, typing a URL, checking
                // and then unchecking restores the URL. If the popup opens in default mode,
                // unchecking shows an empty field. While the box is checked, ActivateServerUrl
                // holds the label text rather than a URL, so the check box state tells which
                // applies.
                if (isCheck) {
                    nowEditServerUrl = ActivateServerUrl.getText().toString();
                    ActivateServerUrl.setText("(" + mContext.getString(R.string.string_generalDefault) + ")");
                    ActivateServerUrl.setEnabled(false);
                } else {
                    ActivateServerUrl.setText(nowEditServerUrl);
                    ActivateServerUrl.setEnabled(true);
                }
            }
        });

        btn_cancel.setOnClickListener(cancelOnClicklistener);
        btn_save.setOnClickListener(modifyOnClicklistener);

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
        // The width is 90% of the display width with no upper cap; for example, a 1080 px display
        // gives 972 px.
        windowWidth = (int) (defaultDisplay.getWidth() * 0.9);
        this.setWidth(windowWidth);
        //用來設定蒙版參數
        WindowManager.LayoutParams lp = pContext.getWindow().getAttributes();
        // The host window stays at half alpha with dimming until the dismiss listener below
        // restores it.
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

        // Focusability lets both URL fields receive keyboard input.
        this.setFocusable(true);
    }
}
