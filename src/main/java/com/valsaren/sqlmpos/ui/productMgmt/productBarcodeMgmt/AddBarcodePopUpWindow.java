/*
 * Builds a popup for adding a barcode to a product: the user scans or types the barcode and picks
 * a unit of measure from the product's rows. The constructor loads those rows by product code on a
 * worker thread and blocks until the query returns. On API 25 and lower it shows a UOM button that
 * delegates to the fragment's chooseUOM; on newer versions it shows an autocomplete field listing
 * each row's UOM. It then focuses the barcode field, opens the keyboard after a delay, sizes the
 * window and dims the activity until the popup is dismissed. The caller supplies the close and add
 * listeners, and getUOM reads the UOM from whichever control was enabled.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productBarcodeMgmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;

import java.util.ArrayList;
import java.util.Objects;

public class AddBarcodePopUpWindow extends PopupWindow {
    public Button btn_add;
    public Button btn_UOM;
    public Button btn_cancel;
    ProductBarcodeMgmtFragment productBarcodeMgmtFragment;
    public View view;
    public Context mContext;
    public TextInputLayout UOMTextField;
    public TextInputLayout barcodeTextField;
    /**
     * Filled by the worker thread before join() returns and used only to build the UOM choices.
     */
    public ArrayList<ProductEntity> productList;

    public AddBarcodePopUpWindow(Activity context, String productCode, ProductBarcodeMgmtFragment productBarcodeMgmtFragment, View.OnClickListener onCloseBtn, View.OnClickListener onAddBarcodeBtn) throws InterruptedException {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.popupwin_add_barcode, null);
        this.productBarcodeMgmtFragment = productBarcodeMgmtFragment;
        barcodeTextField = view.findViewById(R.id.addBarcodePopUpWin_barcodeTextField);
        UOMTextField = view.findViewById(R.id.addBarcodePopUpWin_UOMTextField);
        btn_cancel = view.findViewById(R.id.addBarcodePopUpWin_cancelBtn);
        btn_add = view.findViewById(R.id.addBarcodePopUpWin_addBtn);
        btn_UOM = view.findViewById(R.id.addBarcodePopUpWin_UOMBtn);
        Button btn_scanBarcode = view.findViewById(R.id.addBarcodePopUpWin_scanBarcode);

        // Sets the fragment's scanning flag and launches the scan activity through the fragment's
        // launcher, so the scan result is handled by the fragment and not by this popup.
        btn_scanBarcode.setOnClickListener(v -> {
            productBarcodeMgmtFragment.scanning = true;
            Intent intent = new Intent(context, MLKitScanActivity.class);
            productBarcodeMgmtFragment.barcodeLauncher.launch(intent);
        });

        // requireNonNull throws NullPointerException if the text field holds no EditText.
        Objects.requireNonNull(barcodeTextField.getEditText()).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a validation error shown on the barcode field.
                barcodeTextField.setError(null);
            }
        });

        Thread uomDropDown = new Thread(new Runnable() {
            @Override
            public void run() {
                productList = new ArrayList<>(PosSysDatabase.getInstance(context).productDao().getProductByCode(productCode));
            }
        });
        uomDropDown.start();
        // join() blocks the calling thread until the query finishes, so productList is set before
        // the code below reads it; an interrupt propagates to the caller as InterruptedException.
        uomDropDown.join();

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            UOMTextField.setVisibility(View.GONE);
            btn_UOM.setVisibility(View.VISIBLE);
            // The first row's UOM is the initial choice; if the product code has no rows, get(0)
            // throws IndexOutOfBoundsException.
            btn_UOM.setText(productList.get(0).UOM);

            btn_UOM.setOnClickListener(v -> {
                productBarcodeMgmtFragment.chooseUOM(btn_UOM);
            });
        } else {
            UOMTextField.setVisibility(View.VISIBLE);
            btn_UOM.setVisibility(View.GONE);

            // Each row adds one entry, so duplicate UOM values stay in the list.
            ArrayList<String> UOMList = new ArrayList<>();

            for (ProductEntity product : productList) {
                UOMList.add(product.UOM);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.single_drop_down_stock_group, UOMList);

            // The dropdown adapter is attached only when the field's editor is an
            // AutoCompleteTextView; otherwise no choices are offered.
            if (UOMTextField.getEditText() instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) UOMTextField.getEditText()).setAdapter(adapter);
            }
        }

        btn_cancel.setOnClickListener(onCloseBtn);
        btn_add.setOnClickListener(onAddBarcodeBtn);

        //auto focus barcode text
        barcodeTextField.getEditText().setFocusable(true);
        barcodeTextField.getEditText().setFocusableInTouchMode(true);
        barcodeTextField.getEditText().requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard request is posted with a 200 ms delay instead of being made at once, after
        // focus was requested above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(barcodeTextField.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);

        this.setOutsideTouchable(true);
        this.setContentView(view);

        //set width and height
        Window window = context.getWindow();
        Display display = context.getWindowManager().getDefaultDisplay();
        window.getAttributes();

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is capped at 600dp in pixels; for example, at density 2.0 the cap is 1200 px, so a
        // 1080 px-wide screen falls to the else branch and gets 972 px (90%).
        int width = display.getWidth();
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, r.getDisplayMetrics());
        if (width > px) {
            setWidth((int) px);
        } else {
            setWidth((int) (display.getWidth() * 0.9));
        }

        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // The activity window's alpha is set to 0.5 with the dim flag; onDismiss restores alpha
        // 1.0 and clears the flag.
        params.alpha = 0.5f;

        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(params);

                // On API 25 and lower the fragment's UOM menu is dismissed too, so it does not
                // stay open after the popup closes.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    if(productBarcodeMgmtFragment != null && productBarcodeMgmtFragment.UOMPowerMenu != null) {
                        productBarcodeMgmtFragment.UOMPowerMenu.dismiss();
                    }
                }
            }
        });

        setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Making the popup focusable lets its text fields take keyboard input.
        setFocusable(true);
    }

    /**
     * Reads the UOM from the button or the text field using the same API-level test the
     * constructor used, so it matches the control that was visible.
     */
    public String getUOM() {
        String selectedUOM;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            selectedUOM = btn_UOM.getText().toString();
        } else {
            selectedUOM = Objects.requireNonNull(UOMTextField.getEditText()).getText().toString();
        }

        return selectedUOM;
    }
}
