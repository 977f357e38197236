/*
 * Builds, but does not show, a popup form for entering a new unit of measure with its price,
 * minimum price, cost and rate. The constructor inflates the layout and binds every field. It
 * applies the money input mode from the hosting MainActivity's POS profile and attaches the
 * caller's cancel and create listeners. It sizes the popup and dims the activity until dismissal.
 * The caller must show the popup and read the public fields when its create listener fires.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productDetailMgmt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;
import com.valsaren.sqlmpos.ui.componments.QuantityInputFilter;

import java.util.ArrayList;
import java.util.Objects;

public class NewUOMPopUpWindow extends PopupWindow  {

    public View view;
    public Context mContext;

    public TextInputLayout UOMTextField;
    public TextInputEditText UOMEditTextField;
    public TextInputLayout priceTextField;
    public TextInputLayout minPriceTextField;
    public TextInputLayout costTextField;
    public TextInputLayout UOMRateTextField;

    public MoneyEditTextGeneral priceEditTextField;
    public MoneyEditTextGeneral minPriceEditTextField;
    public MoneyEditTextGeneral costEditTextField;

    public Button btn_cancel;
    public Button btn_create;

    /**
     * The context must be a MainActivity, because the money fields read their mode from its view
     * model, and it must be created on a thread with a Looper because of the Handler below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public NewUOMPopUpWindow(Activity context, ArrayList<ProductEntity> productEntiyArrayList, View.OnClickListener cancelOnClickListener , View.OnClickListener createOnClickListener)
    {

        mContext = context;
        //Create a View object yourself through inflater
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.popupwin_new_uom, null);

        UOMTextField = (TextInputLayout)view.findViewById(R.id.newUOMPopUpWin_UOMTextField);
        UOMEditTextField = (TextInputEditText)view.findViewById(R.id.newUOMPopUpWin_UOMEditTextField);

        priceTextField = (TextInputLayout)view.findViewById(R.id.newUOMPopUpWin_priceTextField);
        minPriceTextField = (TextInputLayout)view.findViewById(R.id.newUOMPopUpWin_minPriceTextField);
        costTextField = (TextInputLayout)view.findViewById(R.id.newUOMPopUpWin_costTextField);
        UOMRateTextField = (TextInputLayout)view.findViewById(R.id.newUOMPopUpWin_UOMRateTextField);

        priceEditTextField = (MoneyEditTextGeneral) view.findViewById(R.id.newUOMPopUpWin_priceEditTextField);
        minPriceEditTextField = (MoneyEditTextGeneral) view.findViewById(R.id.newUOMPopUpWin_minPriceEditTextField);
        costEditTextField = (MoneyEditTextGeneral) view.findViewById(R.id.newUOMPopUpWin_costEditTextField);

        // Throws NullPointerException if the rate layout has no child EditText; otherwise typed
        // rate input goes through QuantityInputFilter.
        Objects.requireNonNull(UOMRateTextField.getEditText()).setFilters(new InputFilter[]{new QuantityInputFilter()});
        // Casting to MainActivity throws ClassCastException for any other Activity, so all three
        // money fields share one profile-wide input mode.
        priceEditTextField.setMode(((MainActivity)context).mainViewModel.POSProfile.moneyInputNormal);
        minPriceEditTextField.setMode(((MainActivity)context).mainViewModel.POSProfile.moneyInputNormal);
        costEditTextField.setMode(((MainActivity)context).mainViewModel.POSProfile.moneyInputNormal);

        btn_cancel = view.findViewById(R.id.newUOMPopUpWin_cancelBtn);
        btn_create = view.findViewById(R.id.newUOMPopUpWin_createBtn);
        btn_cancel.setOnClickListener(cancelOnClickListener);
        btn_create.setOnClickListener(createOnClickListener);

        UOMEditTextField.setFocusable(true);
        UOMEditTextField.setFocusableInTouchMode(true);
        UOMEditTextField.requestFocus();
        //Force open Keyboard
        final InputMethodManager inputManager = (InputMethodManager)  context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard request is deferred by 200 ms because the field is not yet in any shown
        // window while the constructor runs; the caller normally shows the popup within that
        // delay.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputManager.showSoftInput(UOMEditTextField, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);



        // With setFocusable(true) below, a touch outside the popup dismisses it, which runs the
        // dismiss listener that undoes the dimming.
        this.setOutsideTouchable(true);
        this.setContentView(view);

        Window window = context.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = window.getAttributes();

        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.setHeight(height);
        // The width is 90% of the display width in pixels, e.g. 1080 px gives 972 px; the height
        // follows the content.
        int width = (int) (display.getWidth()*0.90);
        this.setWidth(width);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The activity window's alpha drops to 0.5 and FLAG_DIM_BEHIND is set for as long as the
        // popup is open; the dismiss listener restores alpha 1 and clears the flag.
        lp.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context
                        .getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // A PopupWindow is not focusable by default, and without focus the text fields could not
        // take keyboard input.
        this.setFocusable(true);
    }

}
