/*
 * A PopupWindow subclass that declares public fields for a title, cancel and save buttons, a date
 * string, a text input with its prefix label and layout, a context, an int type and a root view.
 * Its constructor takes an activity, a type and two click listeners. The body does nothing with
 * them, so every field keeps its default value of null or zero.
 */
package com.valsaren.sqlmpos.ui.setting.generalSetting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SetLastDocNoPopUpWindow extends PopupWindow {

    public TextView Title;
    public Button btn_cancel;
    public Button btn_save;
    public String date;
    public TextInputEditText lastDocNoEditText;
    public TextView lastDocNoPrefix;
    public TextInputLayout lastDocNoTextField;
    public Context mContext;
    public int type;
    public View view;

    public SetLastDocNoPopUpWindow(Activity mContext, int type, View.OnClickListener cancelOnClick,
            View.OnClickListener saveOnClick) {
    }
}
