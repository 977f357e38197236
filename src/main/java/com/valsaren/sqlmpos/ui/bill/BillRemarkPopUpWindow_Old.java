/*
 * Shows a popup window for editing a bill remark's customer fields over a dimmed activity. The
 * constructor inflates the layout, fills each field from the given BillRemarkEntity and wires both
 * buttons to listeners supplied by the caller. Reading the edited values and saving them is left
 * to those listeners, which reach the fields through the public members. A dismiss listener undoes
 * the dimming so the activity is restored however the popup closes.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;

/**
 * Fields are public so the save listener can read the edited text straight from the views.
 */
public class BillRemarkPopUpWindow_Old extends PopupWindow {
    private View view;
    public Button btn_cancel,btn_save;
    private Context mContext;
    public TextView code;
    public EditText companyName,address1,address2,address3,address4,
                    customerName,email,mobile,phone,ref1,ref2,ref3;
    /**
     * billRemark must be non-null, since every field is read from it without checks.
     */
    public BillRemarkPopUpWindow_Old(Activity contx, BillRemarkEntity billRemark, View.OnClickListener cancelOnClick, View.OnClickListener saveOnClick){
        super();
        mContext = contx;
        // Inflating with a null root means the layout's own root layout params are ignored; size
        // is set explicitly below.
        view = LayoutInflater.from(contx).inflate(R.layout.popupwin_bill_remark, null);
        code  =  view.findViewById(R.id.billRemark_code);
        companyName  =  view.findViewById(R.id.billRemark_companyName);
        address1  =  view.findViewById(R.id.billRemark_address1);
        address2  =  view.findViewById(R.id.billRemark_address2);
        address3  =  view.findViewById(R.id.billRemark_address3);
        address4  =  view.findViewById(R.id.billRemark_address4);
        customerName  =  view.findViewById(R.id.billRemark_customerName);
        email  =  view.findViewById(R.id.billRemark_email);
        mobile  =  view.findViewById(R.id.billRemark_mobile);
        phone  =  view.findViewById(R.id.billRemark_phone);
        ref1  =  view.findViewById(R.id.billRemark_ref1);
        ref2  =  view.findViewById(R.id.billRemark_ref2);
        ref3  =  view.findViewById(R.id.billRemark_ref3);



        // The code label shows the remark's fromTo value, not a separate code field.
        code.setText(billRemark.fromTo);
        companyName.setText(billRemark.companyName);
        address1.setText(billRemark.address1);
        address2.setText(billRemark.address2);
        address3.setText(billRemark.address3);
        address4.setText(billRemark.address4);
        customerName.setText(billRemark.customerName);
        email.setText(billRemark.email);
        mobile.setText(billRemark.mobile);
        phone.setText(billRemark.phone);
        ref1.setText(billRemark.ref1);
        ref2.setText(billRemark.ref2);
        ref3.setText(billRemark.ref3);
        btn_cancel  = view.findViewById(R.id.billRemark_cancelButton);
        btn_save = view.findViewById(R.id.billRemark_saveButton);

        // The popup does not react to the buttons itself; cancel and save behaviour come entirely
        // from the passed listeners.
        btn_cancel.setOnClickListener(cancelOnClick);
        btn_save.setOnClickListener(saveOnClick);

        // 设置BillRemarkPopUpWindow_Old的OnTouch监听
        setOutsideTouchable(true);
        // 设置BillRemarkPopUpWindow_Old弹出窗体的视图
        this.setContentView(view);
        // 获取屏幕的高宽
        WindowManager manager=contx.getWindowManager();
        Window window=contx.getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        Display display=manager.getDefaultDisplay();

        // 设置BillRemarkPopUpWindow_Old弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置BillRemarkPopUpWindow_Old弹出窗体的宽
        this.setWidth((int) (display.getWidth() * 0.97));

        // dim the activity behind the popup while it is shown
        WindowManager.LayoutParams lp=contx.getWindow().getAttributes();
        // Lowering the activity window's alpha to 0.5 together with FLAG_DIM_BEHIND fades the
        // screen behind the popup.
        lp.alpha = 0.5f;

        contx.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        contx.getWindow().setAttributes(lp);
        // Restores full alpha and clears the dim flag on dismiss; without this the activity would
        // stay faded after the popup closes.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp= contx.getWindow().getAttributes();
                lp.alpha=1f;
                contx.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                contx.getWindow().setAttributes(lp);
            }
        });

        // 设置BillRemarkPopUpWindow_Old弹出窗体动画效果
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);

        // Focusable is needed so the EditText fields can take keyboard input, and with outside
        // touch enabled a tap outside dismisses the popup.
        setFocusable(true);
    }

}
