/*
 * Builds a popup form for recording a stock movement of one product: quantity, price, description,
 * in or out, and total or unit price. The caller passes the save and cancel handlers, reads the
 * inputs through the public fields and must show the window itself. While the popup is built, the
 * host activity window is dimmed, and dismissing the popup undoes that.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productStockBalance;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;
import com.valsaren.sqlmpos.ui.componments.QuantityInputFilter;
import com.valsaren.sqlmpos.ui.utills.Arith;

public class StockMaintainPopUpWindow extends PopupWindow {
    private View view;
    private Context mContext;
    public MoneyEditText quantity;
    public MoneyEditTextGeneral price;
    public TextInputEditText descriptionEditText;
    public Button btn_save, btn_cancel;
    public RadioGroup RadioGroup;
    public RadioButton radioIn, radioOut, radioTotalPrice, radioUnitPrice;
    public TextView productname;
    public TextInputLayout PriceTextField;
    public TextInputLayout quantityTextField;

    /**
     * mContext must be a MainActivity, whose POS profile sets the price input mode.
     */
    public StockMaintainPopUpWindow(final Activity mContext, String product, View.OnClickListener cancelOnClick, View.OnClickListener okOnClick) {
        this.mContext = mContext;
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwin_maintain_stock, null);

        price = (MoneyEditTextGeneral) view.findViewById(R.id.maintainStock_price);
        quantity = (MoneyEditText) view.findViewById(R.id.maintainStock_quantity);
        productname = (TextView) view.findViewById(R.id.maintainStock_product);
        btn_cancel = (Button) view.findViewById(R.id.maintainStock_cancelButton);
        btn_save = (Button) view.findViewById(R.id.maintainStock_saveButton);
        RadioGroup = (RadioGroup) view.findViewById(R.id.maintainStock_TypeRadioGroup);
        radioIn = (RadioButton) view.findViewById(R.id.maintainStock_InRadio);
        radioOut = (RadioButton) view.findViewById(R.id.maintainStock_OutRadio);
        radioTotalPrice = (RadioButton) view.findViewById(R.id.maintainStock_TotalPriceRadio);
        radioUnitPrice = (RadioButton) view.findViewById(R.id.maintainStock_UnitPriceRadio);
        PriceTextField = (TextInputLayout) view.findViewById(R.id.maintainStock_priceTextField);
        quantityTextField = (TextInputLayout) view.findViewById(R.id.maintainStock_quantityTextField);

        price.setMode(((MainActivity) mContext).mainViewModel.POSProfile.moneyInputNormal);
        // Defaults to a stock-in entry priced as a total.
        radioIn.setChecked(true);
        radioTotalPrice.setChecked(true);

        btn_cancel.setOnClickListener(cancelOnClick);
        btn_save.setOnClickListener(okOnClick);
        productname.setText(product);
        // setFilters replaces any filters the quantity field already had with this single quantity
        // filter.
        quantity.setFilters(new InputFilter[]{new QuantityInputFilter(true)});
        // The price starts at zero, formatted through Arith.
        price.safeSetText(Arith.showAmountWithNoComma(0));

        // 设置外部可点击
        this.setOutsideTouchable(true);
        this.setContentView(view);
        Window window = mContext.getWindow();
        Display defaultDisplay = mContext.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams params = window.getAttributes();
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is the smaller of 600 dp and 95% of the screen. On a 1080 px screen at density 3,
        // 600 dp is 1800 px, so the window takes 95% of the screen, 1026 px. On a 2560 px screen
        // at density 2 it is capped at 1200 px.
        int screenWidth = defaultDisplay.getWidth();
        float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600f, mContext.getResources().getDisplayMetrics());
        this.setWidth(screenWidth > maxWidth ? (int) maxWidth : (int) (defaultDisplay.getWidth() * 0.95));
        // 设置背景透明

        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Halves the opacity of the activity window behind the popup. The dismiss listener
        // restores full opacity and clears the dim flag, so every path that closes the popup
        // undoes the dimming.
        lp.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
        // Uses an animation style from the powermenu library's resources.
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Focusable so the text fields receive keyboard input; with outside touch enabled, a tap
        // outside closes the popup and runs the dismiss listener.
        this.setFocusable(true);
    }
}
